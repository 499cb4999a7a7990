package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CatalogErrorListener implements Response.ErrorListener {
    public final StickerListFragment fragment;

    public CatalogErrorListener(StickerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();

        StickerListFragment fragment = this.fragment;
        // A late error for a detached fragment, or one whose activity is invalid, is neither
        // logged nor shown.
        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
            ErrorLogger.logError(error);

            fragment.updateEmptyState();
        }
    }
}
