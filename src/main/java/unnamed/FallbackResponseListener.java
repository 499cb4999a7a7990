package unnamed;

import com.android.volley.Response;

/**
 * Guest login answer of the learn-design list: the new session token is stored and the page is
 * requested again with it; without a token the list ends empty.
 */
public final class FallbackResponseListener implements Response.Listener<CatalogModel> {
    public final LearnDesignFragment fragment;
    public final int page;
    public final Boolean isPullToRefresh;

    public FallbackResponseListener(LearnDesignFragment fragment, int page, Boolean isPullToRefresh) {
        this.fragment = fragment;
        this.page = page;
        this.isPullToRefresh = isPullToRefresh;
    }

    @Override
    public void onResponse(CatalogModel response) {
        if (!AppUtils.isContextValid(fragment.hostActivity) || !fragment.isAdded()) {
            return;
        }
        if (response != null && response.getResponse() != null
                && response.getResponse().getSessionToken() != null
                && !response.getResponse().getSessionToken().isEmpty()) {
            StringUtils.saveResponse(response, SessionManager.getInstance());
            fragment.loadPage(page, isPullToRefresh);
        } else {
            LearnDesignFragment.handleLoadResult(fragment, page, isPullToRefresh);
            fragment.showEmptyState();
        }
    }
}
