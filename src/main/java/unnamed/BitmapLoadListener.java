/*
 * Places a freshly loaded bitmap as an image sticker on the owning fragment's sticker view. It
 * then counts the finished load in shared fragment state, so the fragment hears once when the last
 * expected image sticker has arrived. The fragment's fromCanvasAutoResize flag chooses how the
 * sticker is placed: at once through placeScaledImageSticker, or later by posting an AnimRunnable
 * to the sticker view's message queue.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.ui.view.sticker.StickerView;

public final class BitmapLoadListener implements ImageLoadCallback9 {
    public final StickerEditFragment owner;
    public final StickerJson2 view;
    public final View targetView;
    public final float startX;
    public final float startY;
    public final double rotation;

    /**
     * The cardHeight and newHeight arguments become startX and startY, the position later handed
     * on for placement.
     */
    public BitmapLoadListener(StickerEditFragment context, StickerJson2 v, View selectedView, float cardHeight, float newHeight, double rotation) {
        this.owner = context;
        this.view = v;
        this.targetView = selectedView;
        this.startX = cardHeight;
        this.startY = newHeight;
        this.rotation = rotation;
    }

    @Override
    public final void consume(ImageRequest2 imageRequest2) {}

    @Override
    public final boolean matches(Object resource) {
        // The resource must be a Bitmap; any other type throws ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        view.setIsScaleType(1);

        if (owner.fromCanvasAutoResize) {
            owner.frameStickerView.placeScaledImageSticker(targetView, bitmap,
                    owner.stickerCounter, startX, startY,
                    owner.canvasWidth, owner.canvasHeight,
                    owner.oldCardWidth, owner.oldCardHeight,
                    StickerEditFragment.canvasScale,
                    rotation, false);
        } else {
            StickerView sv = owner.frameStickerView;
            int stickerCounter = owner.stickerCounter;
            float canvasWidth = owner.canvasWidth;
            float canvasHeight = owner.canvasHeight;
            float canvasScale = StickerEditFragment.canvasScale;
            // Base size is written now, while the posted AnimRunnable runs only later from the
            // view's queue.
            sv.baseWidth2 = canvasWidth;
            sv.baseHeight2 = canvasHeight;
            sv.post(new AnimRunnable(sv, targetView, bitmap, stickerCounter, startX, startY, canvasWidth, canvasHeight, canvasScale, rotation, 0));
        }

        int newCount = owner.otherStickerCount + 1;
        owner.otherStickerCount = newCount;

        if (newCount != 0) {
            int totalImages = owner.imageStickerCount;
            // A zero imageStickerCount never fires this; with 3 expected images the third load
            // fires it once, and a fourth load would not match.
            if (totalImages != 0 && newCount == totalImages) {
                owner.onAllImageStickersLoaded();
            }
        }
        return false;
    }
}
