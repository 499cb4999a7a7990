package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The guest login of CatalogListFragment failed: the list shows its error view (tap to retry) and
 * the reason in a snackbar, while the fragment is still there.
 */
public final class SessionTokenErrorListener implements Response.ErrorListener {
    public final CatalogListFragment fragment;

    public SessionTokenErrorListener(CatalogListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CatalogListFragment fragment = this.fragment;
        if (AppUtils.isContextValid(fragment.activity41) && fragment.isAdded()) {
            ErrorLogger.logError(error);
            CatalogListFragment.updateErrorView(fragment);
            CatalogListFragment.loadItemsIfVisible(fragment, ErrorLogger.getErrorMessage(error));
        }
    }
}
