/*
 * Snaps a RecyclerView to a target view once scrolling stops, but only if the list actually moved
 * since the last snap.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class SnapScrollListener extends BaseScrollListener {

    public final SnapHelperBase snapHelper;
    public boolean scrolled;

    public SnapScrollListener(SnapHelperBase snapHelper) {
        this.snapHelper = snapHelper;
        this.scrolled = false;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
            // Cleared before snapping, so a later idle state snaps only after new movement is
            // reported.
            scrolled = false;
            snapHelper.snapToTargetExistingView();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Calls with zero movement in both directions leave the flag as it is.
        if (dx != 0 || dy != 0) scrolled = true;
    }
}
