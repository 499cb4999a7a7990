/*
 * Handles the guest login reply for StickerSearchFragment3 and does nothing once the host activity
 * is no longer valid. A non-empty session token is saved and the request that needed it is
 * retried: mode 0 reloads tags with index and flag, and mode 1 reloads pages with flag, index and
 * tag. Any other reply stops the matching refresh spinner and shows the tag empty state (mode 0)
 * or the page error (mode 1). Other mode values only save the token.
 */
package unnamed;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;

public final class TagSuccessListener implements Response.Listener {
    public final StickerSearchFragment3 owner;

    public final int mode;

    public final int index;

    public final Boolean flag;

    public final String tag;


    public TagSuccessListener(StickerSearchFragment3 stickerSearchFragment3, int mode, int index, Boolean bool, String tag) {
        this.owner = stickerSearchFragment3;
        this.mode = mode;
        this.index = index;
        this.flag = bool;
        this.tag = tag;

    }

    @Override
    public final void onResponse(Object catalogResult) {
        CatalogModel guestLoginResponse = (CatalogModel) catalogResult;
        StickerSearchFragment3 stickerSearchFragment3 = this.owner;
        if (Logger.isActivityValid(stickerSearchFragment3.hostActivity)) {
            Log.i("tS", "onResponse: response: " + guestLoginResponse);
            int mode = this.mode;
            // The whole response chain must be present and the token non-null to reach the token
            // branch.
            if (guestLoginResponse != null && guestLoginResponse.getResponse() != null && guestLoginResponse.getResponse().getSessionToken() != null) {
                String sessionToken = guestLoginResponse.getResponse().getSessionToken();
                LayoutInfo.logValue("doGuestLoginRequest Response Token : ", sessionToken, "tS");
                // The outer check already excludes null, so only an empty token takes this branch.
                if (sessionToken == null || sessionToken.length() <= 0) {
                    LayoutInfo.logValue("onResponse: Tag result: token: ", sessionToken, "tS");
                    if (mode == 0) {
                        SwipeRefreshLayout tagRefreshLayout = stickerSearchFragment3.tagSwipeRefreshLayout;
                        if (tagRefreshLayout != null) {
                            tagRefreshLayout.setRefreshing(false);
                        }
                        stickerSearchFragment3.showTagEmptyState();
                    } else if (mode == 1) {
                        SwipeRefreshLayout refreshLayout = stickerSearchFragment3.swipeRefreshLayout;
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                        stickerSearchFragment3.showPageError();
                    }
                } else {
                    // The token is saved before the retry, so the reloaded request can read it.
                    CollageGridPrefs.getAltInstance().setSessionToken(guestLoginResponse.getResponse().getSessionToken());
                    Log.e("tS", "onResponse: called from guest");
                    Boolean bool = this.flag;
                    int index = this.index;
                    if (mode == 0) {
                        stickerSearchFragment3.loadTags(index, bool);
                    } else if (mode == 1) {
                        stickerSearchFragment3.loadPages(bool, index, this.tag);
                    }
                }
            } else {
                // Missing response, inner response or token: the same failure handling as for an
                // empty token.
                Log.i("tS", "onResponse: Tag Result; response " + guestLoginResponse);
                if (mode == 0) {
                    SwipeRefreshLayout tagRefreshLayout = stickerSearchFragment3.tagSwipeRefreshLayout;
                    if (tagRefreshLayout != null) {
                        tagRefreshLayout.setRefreshing(false);
                    }
                    stickerSearchFragment3.showTagEmptyState();
                } else if (mode == 1) {
                    SwipeRefreshLayout refreshLayout = stickerSearchFragment3.swipeRefreshLayout;
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                    stickerSearchFragment3.showPageError();
                }
            }
        }
    }
}
