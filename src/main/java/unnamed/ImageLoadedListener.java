package unnamed;

import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;

/**
 * Load listener of one picked photo of the collage. A loaded bitmap goes on to BitmapLoadTarget;
 * a failed one still counts, so the collage is built from the photos that did load.
 */
public final class ImageLoadedListener implements ImageLoadCallback9 {
    public final ObCollageGrid_CollageActivity activity;
    public final int targetCount;
    public final boolean finishOnLoad;

    public ImageLoadedListener(ObCollageGrid_CollageActivity activity, int targetCount, boolean finishOnLoad) {
        this.activity = activity;
        this.targetCount = targetCount;
        this.finishOnLoad = finishOnLoad;
    }

    @Override
    public boolean matches(Object resource) {
        // false hands the bitmap to the target
        return false;
    }

    @Override
    public void consume(ImageRequest2 failure) {
        ObCollageGrid_CollageActivity activity = this.activity;
        activity.loadedCount++;
        if (activity.loadedCount == this.targetCount) {
            ObCollageGrid_CollageActivity.setupCollage(activity, this.finishOnLoad);
            activity.isBusy = false;
        }
    }
}
