package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller of the page thumbnail strips (kind 1 EditActivity, 2 FullScreenActivity): it
 * brings the chosen thumbnail to the middle of the strip, matching the centre snap helper.
 */
public final class PreviewSmoothScroller extends LinearSmoothScroller {
    // Milliseconds per inch scrolled.
    public static final float MILLIS_PER_INCH = 100f;

    public final Object activity;
    public final LinearLayoutManager layoutManager;
    public final int kind;

    public PreviewSmoothScroller(Object activity, Context context, LinearLayoutManager layoutManager, int kind) {
        super(context);
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Distance that puts the view's centre on the box's centre.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return MILLIS_PER_INCH / displayMetrics.densityDpi;
    }
}
