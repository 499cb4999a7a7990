/*
 * Volley success handler. It stores a non-null session token from the SessionResponse in
 * AppState2's cachePath. It then asks the fragment to fetch the page this handler was built with,
 * passing the refresh flag.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionTokenListener4 implements Response.Listener {
    public final StockImageListFragment fragment;
    public final int page;
    public final boolean refresh;

    public SessionTokenListener4(StockImageListFragment stockImageListFragment, int page, boolean refresh) {
        this.fragment = stockImageListFragment;
        this.page = page;
        this.refresh = refresh;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object result) {
        // The response must be a SessionResponse, or this cast throws ClassCastException.
        SessionResponse sessionResponse = (SessionResponse) result;
        String sessionToken = sessionResponse.getResponse().getSessionToken();
        if (sessionToken != null) {
            AppState2.getInstance().cachePath = sessionToken;
        }
        String tag = StockImageListFragment.TAG;
        ActivityUtils2.getInstance();
        this.fragment.fetchImagePage(this.refresh, Integer.valueOf(this.page));
    }
}
