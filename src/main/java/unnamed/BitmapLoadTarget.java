/*
 * Collects bitmaps for the collage activity: each delivered bitmap is counted, scaled to fit
 * within 1024 px, appended to activity.bitmaps, and when the count reaches targetCount the collage
 * is set up and isBusy cleared.
 */
package unnamed;

import android.graphics.Bitmap;

import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;

import java.util.ArrayList;

public final class BitmapLoadTarget extends SizeTarget {
    public final ObCollageGrid_CollageActivity activity;
    public final boolean finishOnLoad;
    public final int targetCount;

    public BitmapLoadTarget(ObCollageGrid_CollageActivity activity, int targetCount, boolean finishOnLoad) {
        this.activity = activity;
        this.targetCount = targetCount;
        this.finishOnLoad = finishOnLoad;
    }

    @Override
    public final void loadModel(Object resource, Filter2 filter) {
        Bitmap it = (Bitmap) resource;
        ObCollageGrid_CollageActivity activity = this.activity;
        // The count goes up before the check below, so setup runs when the count equals
        // targetCount, and any delivery past that count skips setup.
        activity.loadedCount++;
        String tag = ObCollageGrid_CollageActivity.TAG;
        ArrayList bitmaps = activity.bitmaps;
        int width = it.getWidth();
        int height = it.getHeight();
        // scale down so that neither side exceeds 1024 px, keeping the aspect ratio
        if (width > 1024 || height > 1024) {
            float ratio = (float) width / height;
            if (ratio > 1.0F) {
                // E.g. 3000x2000 gives ratio 1.5 and becomes 1024x682; a 2000x2000 square gives
                // ratio 1.0, takes the else branch and becomes 1024x1024.
                height = (int) (1024 / ratio);
                width = 1024;
            } else {
                width = (int) (1024 * ratio);
                height = 1024;
            }
        }
        bitmaps.add(Bitmap.createScaledBitmap(it, width, height, true));
        if (activity.loadedCount == targetCount) {
            ObCollageGrid_CollageActivity.setupCollage(activity, finishOnLoad);
            activity.isBusy = false;
        }
    }

}
