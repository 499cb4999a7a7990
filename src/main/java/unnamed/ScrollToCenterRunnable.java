/*
 * A Runnable that scrolls a RecyclerView to a stored position when run. Modes 0 to 2 smooth-scroll
 * with a CenterSmoothScroller built with that same mode number, each logging under its own tag.
 * Mode 3, set by the PagerRecyclerView constructor, and any other mode use the RecyclerView's own
 * smoothScrollToPosition.
 */
package unnamed;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToCenterRunnable implements Runnable {
    /**
     * Picks the branch taken in run; for modes 0 to 2 it is also passed on to
     * CenterSmoothScroller.
     */
    public final int mode;
    public final RecyclerView recyclerView;
    public final int position;

    public ScrollToCenterRunnable(RecyclerView recyclerView, int i, int mode) {
        this.mode = mode;
        this.recyclerView = recyclerView;
        this.position = i;
    }

    public ScrollToCenterRunnable(int i, PagerRecyclerView pagerRecyclerView) {
        this.mode = 3;
        this.position = i;
        this.recyclerView = pagerRecyclerView;
    }

    @Override
    public final void run() {
        int i = this.position;
        RecyclerView recyclerView = this.recyclerView;
        switch (mode) {
            case 0:
                if (recyclerView != null) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Skips the scroll when there is no layout manager or the position is
                    // negative; the layout manager must be a LinearLayoutManager, or the cast
                    // throws ClassCastException.
                    if (linearLayoutManager != null && i >= 0 && i >= 0) {
                        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext(), linearLayoutManager, 0);
                        Log.i("AppUtils", "scrollToCenter: clickPosition " + i);
                        // The target position is set before startSmoothScroll, since the scroller
                        // needs its target when it starts.
                        smoothScroller.setTargetPosition(i);
                        linearLayoutManager.startSmoothScroll(smoothScroller);
                    }
                }
                break;
            case 1:
                if (recyclerView != null) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Same checks as mode 0; only the scroller mode and the log tag differ.
                    if (linearLayoutManager != null && i >= 0 && i >= 0) {
                        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext(), linearLayoutManager, 1);
                        Log.i("ObColorPickerAppUtils", "scrollToCenter: clickPosition " + i);
                        smoothScroller.setTargetPosition(i);
                        linearLayoutManager.startSmoothScroll(smoothScroller);
                    }
                }
                break;
            case 2:
                if (recyclerView != null) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Same checks again, with scroller mode 2 and its own log tag.
                    if (linearLayoutManager != null && i >= 0 && i >= 0) {
                        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext(), linearLayoutManager, 2);
                        Log.i("L10", "scrollToCenter: clickPosition " + i);
                        smoothScroller.setTargetPosition(i);
                        linearLayoutManager.startSmoothScroll(smoothScroller);
                    }
                }
                break;
            default:
                // This path hands the position straight to the RecyclerView, with no
                // layout-manager cast.
                recyclerView.smoothScrollToPosition(i);
                break;
        }
    }
}
