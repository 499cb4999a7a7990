/*
 * Volley listener that handles a session-catalog response for a sticker search screen and resumes
 * the request that needed it. When the host activity is still valid, it checks for a non-empty
 * session token. If the token is present, it saves the catalog and reruns the tag load (mode 0) or
 * the sticker search (mode 1) with the stored page, flag and query. If the token is missing, it
 * stops that mode's refresh spinner and shows that mode's error. Any other mode does nothing in
 * either case.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;

import java.util.Objects;

public final class SessionResponseListener10 implements Response.Listener {
    public final StickerSearchFragment2 host;
    public final int mode;
    public final Boolean keepExisting;
    public final int page;
    public final String query;

    /**
     * The argument order differs from the field order: i is mode, i2 is page, bool is keepExisting
     * and query comes last.
     */
    public SessionResponseListener10(StickerSearchFragment2 searchFragment, int i, int i2, Boolean bool, String query) {
        this.host = searchFragment;
        this.mode = i;
        this.page = i2;
        this.keepExisting = bool;
        this.query = query;
    }

    @Override
    public final void onResponse(Object result) {
        CatalogModel catalog = (CatalogModel) result;
        StickerSearchFragment2 fragment = this.host;
        // If the activity is gone, the response is dropped so that no view of a finished screen is
        // touched.
        if (AppUtils.isContextValid(fragment.hostActivity)) {
            Objects.toString(catalog);
            final int i = this.mode;
            // A null catalog, response or token is handled the same as a failed request.
            if (catalog == null || catalog.getResponse() == null || catalog.getResponse().getSessionToken() == null) {
                Objects.toString(catalog);
                if (i == 0) {
                    SwipeRefreshLayout swipeRefreshLayout = fragment.tagSwipeRefresh;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    fragment.showTagError();
                    return;
                } else if (i == 1) {
                    SwipeRefreshLayout swipeRefresh = fragment.swipeRefresh;
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                    }
                    fragment.showStickerError();
                    return;
                } else {
                    return;
                }
            } else {
                String sessionToken = catalog.getResponse().getSessionToken();
                // An empty token string takes the same error path as a missing one.
                if (sessionToken != null && sessionToken.length() > 0) {
                    // The catalog is saved before the retry, so the reload can use the new
                    // session.
                    StringUtils.persistCatalog(catalog, SessionManager.getInstanceG());
                    final Boolean bool = this.keepExisting;
                    final int page = this.page;
                    if (i == 0) {
                        fragment.loadTags(page, bool);
                        return;
                    } else if (i == 1) {
                        // loadStickerSearch takes the flag first and the page second, while
                        // loadTags takes the page first.
                        fragment.loadStickerSearch(bool, page, this.query);
                        return;
                    } else {
                        return;
                    }
                } else if (i == 0) {
                    SwipeRefreshLayout tagSwipeRefresh = fragment.tagSwipeRefresh;
                    if (tagSwipeRefresh != null) {
                        tagSwipeRefresh.setRefreshing(false);
                    }
                    fragment.showTagError();
                    return;
                } else if (i == 1) {
                    SwipeRefreshLayout swipeRefresh = fragment.swipeRefresh;
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                    }
                    fragment.showStickerError();
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
