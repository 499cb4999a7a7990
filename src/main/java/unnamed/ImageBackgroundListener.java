package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;

/**
 * Load listener of a background image picked for the collage (kind 23): the loaded bitmap becomes
 * the background of each collage view that exists.
 */
public final class ImageBackgroundListener implements ImageLoadCallback9 {
    public final ObCollageGrid_CollageActivity activity;
    public final int kind;

    public ImageBackgroundListener(ObCollageGrid_CollageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean matches(Object resource) {
        if (!(resource instanceof Bitmap) || ((Bitmap) resource).isRecycled()) {
            return false;
        }
        Bitmap bitmap = (Bitmap) resource;
        ObCollageGrid_CollageActivity activity = this.activity;
        PatternCanvasView single = activity.singleCollageView;
        if (single != null) {
            single.backgroundBitmap = bitmap;
            single.backgroundLoaded = true;
            single.setBackground(new BitmapDrawable(single.getResources(), bitmap));
            single.postInvalidate();
        }
        GridCollageView grid = activity.multiCollageView;
        if (grid != null) {
            grid.backgroundBitmap = bitmap;
            grid.setBackground(new BitmapDrawable(grid.getResources(), bitmap));
            grid.postInvalidate();
        }
        PatternView mixed = activity.mixedCollageView;
        if (mixed != null) {
            mixed.patternBitmap = bitmap;
            mixed.setBackground(new BitmapDrawable(mixed.getResources(), bitmap));
            mixed.postInvalidate();
        }
        CollageView2 large = activity.largeCollageView;
        if (large != null) {
            large.bitmap = bitmap;
            large.setBackground(new BitmapDrawable(large.getResources(), bitmap));
            large.postInvalidate();
        }
        // the bitmap is shown; the loader's target has nothing left to do
        return true;
    }

    @Override
    public void consume(ImageRequest2 failure) {
        this.activity.showSnackbar(this.activity.getString(CollageStrings.ob_collage_grid_err_failed_to_pick_img));
    }
}
