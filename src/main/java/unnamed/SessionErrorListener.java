/*
 * Reacts to a failed catalog request on behalf of its CatalogSync owner and does nothing once the
 * owner's context is no longer valid.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback: on 400 requests again, on 401 stores the returned token and syncs.
 */
public final class SessionErrorListener implements Response.ErrorListener
{
    //  <editor-fold defaultstate="collapsed" desc="fields and properties">
    public final CatalogSync owner;
    //  </editor-fold>

    public SessionErrorListener(CatalogSync owner)
    {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(final VolleyError error)
    {
        CatalogSync owner = this.owner;
        // Checked first so that no retry or token update runs against a context that fails this
        // check.
        if (!AppUtils.isContextValid(owner.context))
        {
            return;
        }

        if (error instanceof ApiError2)
        {
            final ApiError2 apiError = (ApiError2) error;
            // Codes other than 400 and 401 match no case, so they are neither retried nor logged.
            switch (ViewMathUtils.getErrorCode(apiError))
            {
                case 400:
                    owner.requestEmptyPayload(0);
                    break;

                case 401:
                    String message = apiError.getErrCause();
                    // A null or empty cause leaves the token unchanged and skips the sync.
                    if (message != null && !message.isEmpty())
                    {
                        SessionManager s = SessionManager.getInstanceG();
                        s.setSessionToken(message);
                        owner.syncCategories();
                    }
                    break;
            }
        }
        else
        {
            // Errors that are not of type ApiError2 are only logged.
            ErrorLogger.log(error);
        }
    }
}
