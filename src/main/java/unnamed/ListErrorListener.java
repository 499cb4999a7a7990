/*
 * Volley error handler for a stock image page request that either retries, logs in as guest or
 * shows the failure. It does nothing unless the network is reported available. For ApiError2, a
 * 400, or a 401 that carries a cause, hands off to a new request and returns. A 201 and any other
 * code fall through to a snackbar and a reset of the paging and empty-state views. Any other error
 * type shows a no-internet message and the error view.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ListErrorListener implements Response.ErrorListener {
    public final StockImageListFragment fragment;

    /**
     * Page number and refresh flag of the failed request, passed unchanged to any retry and to
     * handlePageResult.
     */
    public final Integer page;

    public final boolean refresh;

    public ListErrorListener(StockImageListFragment fragment, Integer page, boolean refresh) {
        this.fragment = fragment;
        this.page = page;
        this.refresh = refresh;

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        StockImageListFragment fragment = this.fragment;
        // When the network is down nothing runs, and the progress indicator and refresh spinner
        // are left as they are.
        if (NetworkUtil.isAvailable(fragment.activity)) {
            fragment.progressIndicator.setVisibility(View.GONE);
            Integer page = this.page;
            if (error instanceof ApiError2) {
                ApiError2 apiError = (ApiError2) error;
                String fragmentTag = StockImageListFragment.TAG;
                apiError.getCode();
                ActivityUtils2.logCurrentState();
                switch (apiError.getCode()) {
                    // A 201 counts one stock video reward only while shouldReloadImages is set,
                    // then clears the flag so a repeated 201 does not count again; the error is
                    // still shown below.
                    case 201:

                        try {
                            if (fragment.shouldReloadImages) {
                                SessionManager.getInstanceF().setStockVideoRewardCount(SessionManager.getInstanceF().getStockVideoRewardCount() + 1);
                                SessionManager.getInstanceF().getStockVideoRewardCount();
                                ActivityUtils2.logCurrentState();
                                fragment.shouldReloadImages = false;

                            }

                        } catch (Throwable th) {
                            th.printStackTrace();

                        }
                        break;

                    // A 400 runs the guest login and returns without taking the 401 token
                    // refresh path.
                    case 400:
                        fragment.fetchGuestLogin(page, refresh);
                        return;

                    case 401:
                        String errCause = apiError.getErrCause();
                        // Without an error cause nothing is retried, and the error is shown as for
                        // any other code.
                        if (errCause != null && !errCause.isEmpty()) {
                            // The stock image fragment held in AppState2, if one is registered,
                            // gets the cause to refresh its token before the same page is
                            // requested again.
                            StockImageFragment stockImageFragment = AppState2.getInstance().downloadConfig;
                            if (stockImageFragment != null) {
                                stockImageFragment.onRefreshToken(errCause);

                            }

                            fragment.fetchImagePage(refresh, page);
                            return;
                        }
                        break;

                }

                String tag = StockImageListFragment.TAG;
                apiError.getMessage();
                ActivityUtils2.logCurrentState();

                try {
                    StockImageListFragment.showSnackbar(fragment, error.getMessage());

                } catch (Exception e) {
                    e.printStackTrace();

                }

                // Stops the pull-to-refresh spinner and passes the page back with the true flag
                // before the empty state is rechecked.
                fragment.swipeRefresh.setRefreshing(false);
                StockImageListFragment.handlePageResult(fragment, page, true);
                StockImageListFragment.updateEmptyState(fragment);

            } else {

                // Errors that are not ApiError2 show the no-internet format string filled with the
                // application name; failures here are only logged.
                try {
                    StockImageListFragment.showSnackbar(fragment, String.format(fragment.getString(StockLandscapeStrings.obstockimage_err_no_internet), fragment.getString(StockLandscapeStrings.obstockimage_application)));
                    fragment.swipeRefresh.setRefreshing(false);
                    StockImageListFragment.handlePageResult(fragment, page, true);
                    fragment.showErrorView();

                } catch (Exception e2) {
                    e2.printStackTrace();

                }

            }

        }

    }

}
