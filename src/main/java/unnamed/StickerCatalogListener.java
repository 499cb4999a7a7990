package unnamed;

import com.android.volley.Response;

/**
 * Reply of the frame tool's guest login: stores the new session token and, for type 1, loads the
 * frame catalogs again with the progress indicator.
 */
public final class StickerCatalogListener implements Response.Listener {
    public final FrameToolFragment owner;
    public final int type;

    public StickerCatalogListener(FrameToolFragment owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void onResponse(Object response) {
        CatalogModel catalogModel = (CatalogModel) response;
        // A reply after the fragment left is ignored.
        if (AppUtils.isContextValid(owner.activity) && owner.isAdded()) {
            String sessionToken = catalogModel.getResponse().getSessionToken();
            if (sessionToken != null && sessionToken.length() > 0) {
                StringUtils.saveSession(catalogModel, SessionManager.getInstance());
                if (type == 1) {
                    owner.fetchCatalogList(true);
                }
            }
        }
    }
}
