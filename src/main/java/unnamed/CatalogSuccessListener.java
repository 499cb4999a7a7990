/*
 * A Volley success listener that casts the response to CatalogModel. If the owning fragment is
 * still attached to a valid activity and the response carries a non-empty session token, it saves
 * the session and reloads stickers.
 */
package unnamed;

import com.android.volley.Response;

public final class CatalogSuccessListener implements Response.Listener {
    public final StickerCategoryFragment owner;
    /**
     * The only constructor sets this to 1, so the sticker reload branch is always taken.
     */
    public final int mode;

    public CatalogSuccessListener(StickerCategoryFragment owner) {
        this.owner = owner;
        this.mode = 1;
    }

    @Override
    public final void onResponse(Object response) {
        CatalogModel catalogModel = (CatalogModel) response;

        // Skips everything once the fragment is detached or its activity is no longer valid.
        if (AppUtils.isContextValid(this.owner.activity21) && this.owner.isAdded()) {
            CatalogModelResponse catalogModelResponse = catalogModel.getResponse();
            String sessionToken = catalogModelResponse.getSessionToken();

            // A null or empty token means nothing is saved and nothing is reloaded.
            if (sessionToken != null && sessionToken.length() > 0) {
                StringUtils.saveSession(catalogModel, SessionManager.getInstance());

                if (this.mode == 1) {
                    this.owner.loadStickers(false);
                }
            }
        }
    }
}
