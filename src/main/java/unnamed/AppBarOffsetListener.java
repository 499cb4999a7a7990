package unnamed;

import com.google.android.material.appbar.AppBarLayout;
import com.ui.activity.BusinessCardMainActivity;

/**
 * Fades the catalog screen's toolbar background as the app bar collapses or expands, and pauses
 * the marketing-card slider while the bar is collapsed.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final BusinessCardMainActivity activity;
    /** Makes each transition run once per state change instead of on every offset callback. */
    public boolean isCollapsed;

    public AppBarOffsetListener(BusinessCardMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Collapsed only when scrolled by the full range.
        if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
            if (!isCollapsed) {
                if (activity.transition != null) {
                    activity.transition.startTransition(500);
                }
                if (activity.handler != null && activity.adRunnable != null) {
                    activity.handler.removeCallbacks(activity.adRunnable);
                }
                isCollapsed = true;
            }
        } else if (isCollapsed) {
            if (activity.transition != null) {
                activity.transition.reverseTransition(500);
            }
            if (activity.handler != null && activity.adRunnable != null) {
                activity.handler.removeCallbacks(activity.adRunnable);
                activity.handler.postDelayed(activity.adRunnable, 5000);
            }
            isCollapsed = false;
        }
    }
}
