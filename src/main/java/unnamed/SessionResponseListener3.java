/*
 * Volley success listener that saves a catalog response carrying a session token and then asks the
 * fragment to load the page and option captured at construction.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionResponseListener3 implements Response.Listener {
    public final Boolean loadOption;
    public final int page;
    public final SampleImageListFragment fragment;

    public SessionResponseListener3(SampleImageListFragment sampleImageListFragment, int i, Boolean bool) {
        this.fragment = sampleImageListFragment;
        this.page = i;
        this.loadOption = bool;
    }

    @Override
    public final void onResponse(Object result) {
        CatalogModel catalogModel = (CatalogModel) result;
        SampleImageListFragment sampleImageListFragment = this.fragment;
        // Nothing happens unless the fragment's activity is valid, the fragment is still added,
        // and every link from the response down to the session token is non-null.
        if (AppUtils.isContextValid(sampleImageListFragment.activity) && sampleImageListFragment.isAdded() && catalogModel != null && catalogModel.getResponse() != null && catalogModel.getResponse().getSessionToken() != null) {
            String sessionToken = catalogModel.getResponse().getSessionToken();
            // An empty token is ignored as well; only a non-empty one is saved before loadPage
            // runs, so a page load here always follows a stored session.
            if (sessionToken != null && sessionToken.length() > 0) {
                StringUtils.saveCatalogModel(catalogModel, SessionManager.getInstanceG());
                sampleImageListFragment.loadPage(this.page, this.loadOption);
            }
        }
    }
}
