package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that stops with the target item in the middle of the list instead of at its
 * nearest edge. The mode only tells which list asked for it (0 app lists, 1 colour picker,
 * 2 other pickers); all centre the same way.
 */
public final class CenterSmoothScroller extends LinearSmoothScroller {
    public final LinearLayoutManager layoutManager;
    public final int mode;

    public CenterSmoothScroller(Context context, LinearLayoutManager layoutManager, int mode) {
        super(context);
        this.layoutManager = layoutManager;
        this.mode = mode;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // A little slower than the default 25ms per inch so the move to the centre is visible.
        return 100f / displayMetrics.densityDpi;
    }
}
