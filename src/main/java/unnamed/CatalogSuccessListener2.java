package unnamed;

import com.android.volley.Response;

/**
 * Guest session response of StickerListFragment: stores the new session and asks for the page
 * again. An empty token is ignored, and so is a response after the fragment is gone.
 */
public final class CatalogSuccessListener2 implements Response.Listener {
    public final StickerListFragment fragment;
    public final int page;
    public final Boolean showProgress;

    public CatalogSuccessListener2(StickerListFragment fragment, int page, Boolean showProgress) {
        this.fragment = fragment;
        this.page = page;
        this.showProgress = showProgress;
    }

    @Override
    public void onResponse(Object response) {
        CatalogModel catalogModel = (CatalogModel) response;
        if (!AppUtils.isContextValid(fragment.activity54) || !fragment.isAdded()) return;
        String sessionToken = catalogModel.getResponse().getSessionToken();
        if (sessionToken != null && sessionToken.length() > 0) {
            StringUtils.storeCatalog(catalogModel, SessionManager.getInstance());
            fragment.loadPage(page, showProgress);
        }
    }
}
