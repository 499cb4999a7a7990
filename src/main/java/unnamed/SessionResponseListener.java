/*
 * Handles the Volley success response for StickerSearchFragment's session request. When the
 * response carries a non-empty session token, it saves the response and then runs the request it
 * was created for: popular tags for type 0, or a sticker search for type 1. Without a token, it
 * stops that list's swipe-refresh spinner and asks the fragment to update the list's state.
 * Nothing happens once the fragment's host activity is no longer valid.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;

import java.util.Objects;

public final class SessionResponseListener implements Response.Listener {
    public final StickerSearchFragment fragment;
    /**
     * 0 selects popular tags and 1 selects sticker search. Any other value saves the token if one
     * is present but triggers no follow-up.
     */
    public final int requestType;
    public final int position;
    public final String query;

    public SessionResponseListener(StickerSearchFragment stickerSearchFragment, int requestType, int position, Boolean forceRefresh, String query) {
        this.fragment = stickerSearchFragment;
        this.requestType = requestType;
        this.position = position;
        this.forceRefresh = forceRefresh;
        this.query = query;
    }

    @Override
    public final void onResponse(Object result) {
        CatalogModel  catalogModel = (CatalogModel) result;
        StickerSearchFragment stickerSearchFragment = this.fragment;
        // Skips all work when the host activity is gone, so no views of a finished screen are
        // touched.
        if (AppUtils.isContextValid(stickerSearchFragment.hostActivity)) {
            Objects.toString(catalogModel);
            int type = this.requestType;
            boolean hasToken = false;
            // A null model, a null response and a null or empty token all count as having no
            // token.
            if (catalogModel != null) {
                if (catalogModel.getResponse() != null) {
                    String sessionToken = catalogModel.getResponse().getSessionToken();
                    if (sessionToken != null) {
                        if (sessionToken.length() > 0) {
                            hasToken = true;
                        }
                    }
                }
            }
            if (hasToken) {
                // The token is saved before the follow-up call, so that call can use the new
                // session.
                StringUtils.saveResponse(catalogModel, SessionManager.getInstanceG());
                if (type != 0) {
                    if (type == 1) {
                        // The stored position, refresh flag and query are passed through
                        // unchanged.
                        stickerSearchFragment.searchStickers(this.forceRefresh, this.position, this.query);
                    }
                } else {
                    stickerSearchFragment.loadPopularTags(this.position, this.forceRefresh);
                }
            } else if (type != 0) {
                if (type == 1) {
                    // Without a token, the spinner is stopped so the refresh indicator does not
                    // keep spinning; the null check covers a layout that has not been bound.
                    SwipeRefreshLayout stickerRefresh = stickerSearchFragment.swipeRefresh;
                    if (stickerRefresh != null) {
                        stickerRefresh.setRefreshing(false);
                    }
                    stickerSearchFragment.updateStickerState();
                }
            } else {
                SwipeRefreshLayout tagRefresh = stickerSearchFragment.swipeTagRefresh;
                if (tagRefresh != null) {
                    tagRefresh.setRefreshing(false);
                }
                stickerSearchFragment.updatePopularTagState();
            }
        }
    }
    /**
     * This field is a boxed Boolean and is passed to the fragment as is.
     */
    public final Boolean forceRefresh;
}
