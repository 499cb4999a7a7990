package unnamed;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the item nearest the middle of a horizontal list to the middle. Mode 0 turns one page per
 * fling (ViewPager2); mode 1 lets a fling coast and centres the item where the list stops
 * (thumbnail strips).
 */
public class CenterSnapHelper extends SnapHelperBase {
    public final int mode;
    public OrientationHelper helper;

    public CenterSnapHelper(int mode) {
        this.mode = mode;
    }

    public OrientationHelper getHelper(RecyclerView.LayoutManager layoutManager) {
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return helper;
    }

    /** Signed distance from the view's centre to the list's centre; positive means past it. */
    public static int distanceToCenter(RecyclerView.LayoutManager layoutManager, View view, OrientationHelper helper) {
        int childCenter = helper.getDecoratedStart(view) + helper.getDecoratedMeasurement(view) / 2;
        int center = layoutManager.getClipToPadding()
                ? helper.getStartAfterPadding() + helper.getTotalSpace() / 2
                : helper.getEnd() / 2;
        return childCenter - center;
    }

    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(layoutManager, targetView, getHelper(layoutManager));
        }
        return out;
    }

    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        int count = layoutManager.getChildCount();
        if (count == 0 || !layoutManager.canScrollHorizontally()) {
            return null;
        }
        OrientationHelper h = getHelper(layoutManager);
        View closest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            View child = layoutManager.getChildAt(i);
            int d = Math.abs(distanceToCenter(layoutManager, child, h));
            if (d < best) {
                best = d;
                closest = child;
            }
        }
        return closest;
    }

    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (mode != 0) {
            // Let the fling run; the view nearest the centre is snapped once the list stops.
            return RecyclerView.NO_POSITION;
        }
        int itemCount = layoutManager.getItemCount();
        View center = findSnapView(layoutManager);
        if (itemCount == 0 || center == null) {
            return RecyclerView.NO_POSITION;
        }
        int position = layoutManager.getPosition(center);
        int target = velocityX > 0 ? position + 1 : velocityX < 0 ? position - 1 : position;
        return Math.max(0, Math.min(itemCount - 1, target));
    }
}
