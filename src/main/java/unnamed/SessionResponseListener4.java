/*
 * Success callback bound to one EditActivity and one requestId. It does nothing if the activity is
 * no longer valid or if the returned token is null or empty.
 */
package unnamed;

import com.android.volley.Response;
import com.ui.activity.EditActivity;

/**
 * Stores the session from the response and then requests the card JSON.
 */
public final class SessionResponseListener4 implements Response.Listener<CatalogModel>
{

    //  <editor-fold defaultstate="collapsed" desc="fields and properties">
    public final EditActivity activity;
    public final int requestId;
    //  </editor-fold>

    public SessionResponseListener4(EditActivity owner, int requestId)
    {
        this.activity = owner;
        this.requestId = requestId;
    }

    @Override
    public void onResponse(CatalogModel response)
    {
        EditActivity activity = this.activity;
        if (!AppUtils.isContextValid(activity))
        {
            return;
        }
        String sessionToken = response.getResponse().getSessionToken();
        if (sessionToken != null && sessionToken.length() > 0)
        {
            // The model is saved before requestCardJson runs, so the card request is made with the
            // new session already stored; requestId is passed on unchanged.
            StringUtils.saveModel(response, SessionManager.getInstanceG());
            activity.requestCardJson(requestId);
        }
    }

}
