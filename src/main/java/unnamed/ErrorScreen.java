package unnamed;

import android.view.View;

/**
 * The "Games" tab of the in-house ads screen (shown when the ads config turns it on): the same
 * ads list as the "Apps" tab, with the same loading, retry and install-click handling.
 */
public class ErrorScreen extends ProgressFragment {

    /** Leaves the loading state once a request ended, whether it worked or not. */
    public static void hideLoading(ErrorScreen screen) {
        updateLoadingState(screen);
    }

    /** Items arrived, so the empty view goes away. */
    public static void hideEmptyState(ErrorScreen screen) {
        if (screen.emptyView != null) {
            screen.emptyView.setVisibility(View.GONE);
        }
    }
}
