/*
 * Does one of two size-dependent setups on a ColorPickerFragment during layout, chosen by mode.
 * Mode 0 records the preview view's center and a scale the first time the center is unknown. Any
 * other mode waits until the image view has a size, then scales the source bitmap and centers it
 * through the fragment's image matrix.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewTreeObserver;

public final class ImageFitLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final ColorPickerFragment host;

    public ImageFitLayoutListener(ColorPickerFragment host, int i) {
        this.mode = i;
        this.host = host;
    }

    @Override
    public final void onGlobalLayout() {
        // Mode 0 selects the preview setup; every other value takes the image-fitting path.
        switch (this.mode) {
            case 0:
                ColorPickerFragment colorPickerFragment = this.host;
                // -1 marks an unset center; the listener is removed only after a successful
                // measurement, and if the center was already set or the view is null, scale is
                // reset to 1 and the listener stays registered.
                if (colorPickerFragment.centerX == -1 || colorPickerFragment.centerY == -1) {
                    View view = colorPickerFragment.previewView;
                    if (view != null) {
                        // Integer halving: a 1081 x 720 view gives the center (540, 360).
                        colorPickerFragment.centerX = view.getWidth() / 2;
                        colorPickerFragment.centerY = colorPickerFragment.previewView.getHeight() / 2;
                        colorPickerFragment.scale = ColorPickerFragment.computeScale(19, colorPickerFragment.previewView.getWidth(), colorPickerFragment.previewView.getHeight());
                        colorPickerFragment.previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        return;
                    }
                }
                colorPickerFragment.scale = 1.0f;
                return;
            default:
                ColorPickerFragment colorPickerFragment2 = this.host;
                // Runs only while either stored size is 0; once both are set, later layout passes
                // return at once, and this path never unregisters the listener.
                if (colorPickerFragment2.imageViewHeight == 0 || colorPickerFragment2.imageViewWidth == 0) {
                    View imageView = colorPickerFragment2.imageView;
                    // Waits for a positive view size and a source bitmap; otherwise it returns and
                    // tries again on the next layout pass.
                    if (imageView != null && colorPickerFragment2.sourceBitmap != null && imageView.getWidth() > 0 && colorPickerFragment2.imageView.getHeight() > 0) {
                        colorPickerFragment2.imageViewHeight = colorPickerFragment2.imageView.getHeight();
                        colorPickerFragment2.imageViewWidth = colorPickerFragment2.imageView.getWidth();
                        Matrix matrix = new Matrix();
                        // Both axes scale to the smaller view side, so the bitmap fills a square
                        // of that side: a 1000 x 800 view and a 400 x 200 bitmap give scales 2.0
                        // and 4.0, an 800 x 800 result.
                        matrix.postScale((float) Math.min(colorPickerFragment2.imageViewWidth, colorPickerFragment2.imageViewHeight) / colorPickerFragment2.sourceBitmap.getWidth(), (float) Math.min(colorPickerFragment2.imageViewWidth, colorPickerFragment2.imageViewHeight) / colorPickerFragment2.sourceBitmap.getHeight());
                        Bitmap sourceBitmap = colorPickerFragment2.sourceBitmap;
                        colorPickerFragment2.scaledBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), colorPickerFragment2.sourceBitmap.getHeight(), matrix, false);
                        Bitmap scaledBitmap = colorPickerFragment2.scaledBitmap;
                        if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
                            // Offsets that center the scaled bitmap in the view; for the 1000 x
                            // 800 view and the 800 x 800 bitmap they are (100, 0).
                            float width = (colorPickerFragment2.imageViewWidth / 2.0f) - (colorPickerFragment2.scaledBitmap.getWidth() / 2.0f);
                            float height = (colorPickerFragment2.imageViewHeight / 2.0f) - (colorPickerFragment2.scaledBitmap.getHeight() / 2.0f);
                            if (colorPickerFragment2.imageView != null) {
                                Matrix imageMatrix = colorPickerFragment2.imageMatrix;
                                // The translation is added to whatever imageMatrix already holds,
                                // and with no matrix the bitmap is not set on the view.
                                if (imageMatrix != null) {
                                    imageMatrix.postTranslate(width, height);
                                    colorPickerFragment2.imageView.setImageBitmap(colorPickerFragment2.scaledBitmap);
                                    colorPickerFragment2.imageView.setImageMatrix(colorPickerFragment2.imageMatrix);
                                    return;
                                }
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }
}
