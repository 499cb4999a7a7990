/*
 * Receives a loaded bitmap, scales it to a fixed size and shows it in the host fragment's image
 * views. The constructor fixes the host, target size and kind. loadModel then casts host according
 * to kind and hides the fragment's progress bar. When the bitmap is not recycled, it writes the
 * scaled copy into the fragment's bitmap fields and then sets it on two image views. The second
 * argument of loadModel is not read.
 */
package unnamed;

import android.graphics.Bitmap;

public  final class ScaledBitmapCallback extends SizeTarget {

    public final int kind;
    public final androidx.fragment.app.Fragment host;
    /**
     * Target size in pixels, kept as floats. loadModel truncates each toward zero, so 640.9f
     * becomes 640. A result of 0 or less makes createScaledBitmap throw, and the catch absorbs
     * that.
     */
    public final float width2;
    public final float height2;

    /**
     * The kind value must match the real type of fragment, or the cast in loadModel throws
     * ClassCastException, which the catch there swallows.
     */
    public ScaledBitmapCallback(androidx.fragment.app.Fragment fragment, float width, float height, int kind) {
        super();
        this.kind = kind;
        this.host = fragment;
        this.width2 = width;
        this.height2 = height;
    }

    @Override
    public final void loadModel(Object bitmapObj, Filter2 param) {
        // Kind 0 targets ImageFilterFragment; every other value is treated as PhotoFragment.
        switch (kind){
            case 0: {
                Bitmap bitmap = (Bitmap) bitmapObj;
                ImageFilterFragment fragment = (ImageFilterFragment) host;
                try {
                    // The progress bar is hidden before the recycled check, so it goes away even
                    // when no image is shown.
                    fragment.hideDefaultProgressBar();
                    if (!bitmap.isRecycled()) {
                        fragment.bitmapTempSave = null;

                        // Passing false scales without bilinear filtering.
                        fragment.bitmapTempSave = Bitmap.createScaledBitmap(bitmap, (int) width2, (int) height2, false);

                        if (fragment.bitmapTempSave != null) {
                            // The views are updated only when both exist. Otherwise the scaled
                            // bitmap is still kept in bitmapTempSave.
                            if (fragment.filterImageView != null && fragment.originalImageView != null) {
                                fragment.filterImageView.setImageBitmap(fragment.bitmapTempSave);
                                fragment.originalImageView.setImageBitmap(fragment.bitmapTempSave);
                            }
                        }
                    } else {
                        bitmap.isRecycled();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                break;
            }

            default:{
                Bitmap bitmap = (Bitmap) bitmapObj;
                PhotoFragment fragment = (PhotoFragment) host;
                try {
                    fragment.hideDefaultProgressBar();
                    if (!bitmap.isRecycled()) {
                        fragment.bitmapTintColor = fragment.bitmapAdjustment = fragment.bitmapTempSave = null;
                        // One scaled bitmap is shared by all three fields, so recycling it through
                        // any of them affects the others.
                        fragment.bitmapTintColor = fragment.bitmapAdjustment = fragment.bitmapTempSave = Bitmap.createScaledBitmap(bitmap, (int) width2, (int) height2, false);

                        // Same rule as kind 0: both views must be non-null, and both end up
                        // showing the same bitmap instance.
                        if (fragment.bitmapTempSave != null && fragment.adjustmentImageView != null && fragment.originalImageView != null) {
                            fragment.adjustmentImageView.setImageBitmap(fragment.bitmapTempSave);
                            fragment.originalImageView.setImageBitmap(fragment.bitmapTempSave);
                        }
                    } else {
                        bitmap.isRecycled();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                break;
            }
        }

        }



}
