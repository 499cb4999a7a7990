/*
 * Places one image sticker's container inside a StickerView. It first fits a rectangle with the
 * design's aspect ratio into the view, filling the view's height or width according to the
 * design's orientation, the view's orientation and, in two cases, canvasWidth / canvasHeight;
 * stored positions and sizes are then scaled into that rectangle and centred. The container and
 * its image view are sized and positioned, given either the saved image placement or a deferred
 * fit, and wired to filters, operation handlers, history, redraw and the update listener.
 * Placement needs positive canvas and source sizes and a container.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.nra.productmarketingmaker.R;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.ParentFrameLayout;
import com.ui.view.sticker.StickerView;

/**
 * Runnable task handling the geometry transformation and visual placement
 * of a sticker layout within the host StickerView.
 */
public final class StickerPlacementTask2 implements Runnable {
    /**
     * Receives the base size, filters, history entry and redraw; its current width and height
     * drive the fit.
     */
    public final StickerView stickerView;
    public final View container;
    public final StickerJson2 stickerData;
    public final Bitmap bitmap;

    /**
     * Position in design units; each axis is multiplied by its scale and shifted by half the
     * leftover space.
     */
    public final float relativeX;
    public final float relativeY;
    /**
     * Units of the saved image offsets, converted by fitWidth / sourceWidth and fitHeight /
     * sourceHeight.
     */
    public final float sourceWidth;
    public final float sourceHeight;
    /**
     * Written to the view's base size and used as the tie-break ratio in two branches.
     */
    public final float canvasWidth;
    public final float canvasHeight;
    /**
     * Design ratio; equal values take the square branch, and both divide the scales, so neither
     * may be zero.
     */
    public final float aspectWidth;
    public final float aspectHeight;
    public final double rotation;
    public final int index;
    public final float[] bounds;
    /**
     * Container size in design units, scaled like the position and rounded up.
     */
    public final float stickerWidth;
    public final float stickerHeight;
    public final boolean shouldNotify;

    public StickerPlacementTask2(StickerView stickerView, int ignoredInt, Bitmap bitmap, View container, StickerJson2 stickerData, float relativeX, float relativeY, float sourceWidth, float sourceHeight, float canvasWidth, float canvasHeight, float aspectWidth, float aspectHeight, double rotation, int index, float[] bounds, float stickerWidth, float stickerHeight, boolean shouldNotify) {
        this.stickerView = stickerView;
        this.bitmap = bitmap;
        this.container = container;
        this.stickerData = stickerData;
        this.relativeX = relativeX;
        this.relativeY = relativeY;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.aspectWidth = aspectWidth;
        this.aspectHeight = aspectHeight;
        this.rotation = rotation;
        this.index = index;
        this.bounds = bounds;
        this.stickerWidth = stickerWidth;
        this.stickerHeight = stickerHeight;
        this.shouldNotify = shouldNotify;
    }

    @Override
    public final void run() {
        // size of the area fitted into the view with the design's aspect ratio
        float fitWidth;
        float fitHeight;
        // Every branch sets scaleMultiplier = fitWidth / aspectWidth, targetEdgeX = fitHeight /
        // aspectHeight (the vertical scale), targetOffsetY = view width − fitWidth (the horizontal
        // leftover) and targetEdgeY = view height; branches differ only in which view side
        // fitWidth or fitHeight takes.
        float targetEdgeX;
        float targetOffsetY;
        float targetEdgeY;

        // Set before the guard below, so the view's base size changes even when nothing is placed.
        this.stickerView.baseWidth2 = this.canvasWidth;
        this.stickerView.baseHeight2 = this.canvasHeight;

        float scaleMultiplier;

        if (this.aspectWidth < this.aspectHeight) {
            android.util.Log.i("StickerView", "updateStickerPosition: PORTRAIT ");
            // A portrait design in a landscape or square view is limited by the view's height.
            if (this.stickerView.getWidth() >= this.stickerView.getHeight()) {
                android.util.Log.i("StickerView", "updateStickerPosition: PORTRAIT to LAND or SQUARE");
                fitHeight = this.stickerView.getHeight();
                fitWidth = (fitHeight * this.aspectWidth) / this.aspectHeight;
                scaleMultiplier = fitWidth / this.aspectWidth;
                targetEdgeX = fitHeight / this.aspectHeight;
                targetOffsetY = this.stickerView.getWidth() - fitWidth;
                targetEdgeY = this.stickerView.getHeight();
            } else {
                android.util.Log.i("StickerView", "updateStickerPosition: PORTRAIT to PORT ");
                // When both are portrait, a design wider in ratio than canvasWidth / canvasHeight
                // fills the view's width; otherwise it fills the height.
                if (this.aspectWidth / this.aspectHeight > this.canvasWidth / this.canvasHeight) {
                    android.util.Log.i("StickerView", "updateStickerPosition: PORTRAIT to PORT S>B");
                    fitWidth = this.stickerView.getWidth();
                    fitHeight = (fitWidth * this.aspectHeight) / this.aspectWidth;
                    scaleMultiplier = fitWidth / this.aspectWidth;
                    targetEdgeX = fitHeight / this.aspectHeight;
                    targetOffsetY = this.stickerView.getWidth() - fitWidth;
                    targetEdgeY = this.stickerView.getHeight();
                } else {
                    android.util.Log.i("StickerView", "updateStickerPosition: PORTRAIT to PORT B>S");
                    fitHeight = this.stickerView.getHeight();
                    fitWidth = (fitHeight * this.aspectWidth) / this.aspectHeight;
                    scaleMultiplier = fitWidth / this.aspectWidth;
                    targetEdgeX = fitHeight / this.aspectHeight;
                    targetOffsetY = this.stickerView.getWidth() - fitWidth;
                    targetEdgeY = this.stickerView.getHeight();
                }
            }
        } else if (this.aspectWidth == this.aspectHeight) {
            android.util.Log.i("StickerView", "updateStickerPosition: ********** SQUARE ");
            // A square design fills the shorter view side; a square view takes this height branch.
            if (this.stickerView.getWidth() >= this.stickerView.getHeight()) {
                android.util.Log.i("StickerView", "updateStickerPosition: ********** SQUARE to LAND or SQUARE ");
                fitHeight = this.stickerView.getHeight();
                fitWidth = (fitHeight * this.aspectWidth) / this.aspectHeight;
                scaleMultiplier = fitWidth / this.aspectWidth;
                targetEdgeX = fitHeight / this.aspectHeight;
                targetOffsetY = this.stickerView.getWidth() - fitWidth;
                targetEdgeY = this.stickerView.getHeight();
            } else {
                android.util.Log.i("StickerView", "updateStickerPosition: ********** SQUARE to PORT ");
                fitWidth = this.stickerView.getWidth();
                fitHeight = (fitWidth * this.aspectHeight) / this.aspectWidth;
                scaleMultiplier = fitWidth / this.aspectWidth;
                targetEdgeX = fitHeight / this.aspectHeight;
                targetOffsetY = this.stickerView.getWidth() - fitWidth;
                targetEdgeY = this.stickerView.getHeight();
            }
        } else {
            android.util.Log.i("StickerView", "updateStickerPosition: LAND ********");
            // Only a strictly wider view enters here; a square view falls to the width-filling
            // else branch.
            if (this.stickerView.getWidth() > this.stickerView.getHeight()) {
                android.util.Log.i("StickerView", "updateStickerPosition: LAND to LAND ");
                // A design narrower in ratio than the canvas fills the view's height; otherwise it
                // fills the width.
                if (this.aspectWidth / this.aspectHeight < this.canvasWidth / this.canvasHeight) {
                    android.util.Log.i("StickerView", "updateStickerPosition: LAND to LAND  S>B");
                    fitHeight = this.stickerView.getHeight();
                    fitWidth = (fitHeight * this.aspectWidth) / this.aspectHeight;
                    scaleMultiplier = fitWidth / this.aspectWidth;
                    targetEdgeX = fitHeight / this.aspectHeight;
                    targetOffsetY = this.stickerView.getWidth() - fitWidth;
                    targetEdgeY = this.stickerView.getHeight();
                } else {
                    android.util.Log.i("StickerView", "updateStickerPosition: LAND to LAND  B>S");
                    fitWidth = this.stickerView.getWidth();
                    fitHeight = (fitWidth * this.aspectHeight) / this.aspectWidth;
                    scaleMultiplier = fitWidth / this.aspectWidth;
                    targetEdgeX = fitHeight / this.aspectHeight;
                    targetOffsetY = this.stickerView.getWidth() - fitWidth;
                    targetEdgeY = this.stickerView.getHeight();
                }
            } else {
                android.util.Log.i("StickerView", "updateStickerPosition: LAND to Port or Square *********************");
                fitWidth = this.stickerView.getWidth();
                fitHeight = (fitWidth * this.aspectHeight) / this.aspectWidth;
                scaleMultiplier = fitWidth / this.aspectWidth;
                targetEdgeX = fitHeight / this.aspectHeight;
                targetOffsetY = this.stickerView.getWidth() - fitWidth;
                targetEdgeY = this.stickerView.getHeight();
            }
        }

        // Example: a 1000 × 1000 view and a 1080 × 1920 design give fitHeight 1000, fitWidth
        // 562.5, both scales 0.5208, a horizontal leftover of 437.5 and baseOffsetY 0, so
        // relativeX 540 maps to 281.25 + 218.75 = 500, the view's centre.
        float baseOffsetY = targetEdgeY - fitHeight;
        // Half of each leftover is added, centring the fit rectangle in the view.
        float finalX = (this.relativeX * scaleMultiplier) + (targetOffsetY / 2.0f);
        float finalY = (this.relativeY * targetEdgeX) + (baseOffsetY / 2.0f);

        // All five conditions must hold; otherwise the task ends after recording the base size.
        if (this.canvasWidth > 0.0f && this.canvasHeight > 0.0f && this.container != null && this.sourceWidth > 0.0f && this.sourceHeight > 0.0f) {
            CustomImageView customImageView = this.container.findViewById(R.id.customImage);
            ParentFrameLayout layAddImage = this.container.findViewById(R.id.layAddImage);
            RelativeLayout layEmptyImage = this.container.findViewById(R.id.layEmptyImage);

            // The image frame replaces the empty placeholder only when both views are found.
            if (layAddImage != null && layEmptyImage != null) {
                layAddImage.setVisibility(View.VISIBLE);
                layEmptyImage.setVisibility(View.GONE);
            }

            // The container starts one pixel up and left of the point and is two pixels larger
            // each way, leaving a one-pixel margin around the image area.
            this.container.setX(finalX - 1.0f);
            this.container.setY(finalY - 1.0f);
            // ceil rounds up: stickerWidth 200 at scale 0.5208 is 104.17, so 105, and the
            // container becomes 107 wide.
            int calculatedWidth = (int) Math.ceil(this.stickerWidth * scaleMultiplier);
            int calculatedHeight = (int) Math.ceil(this.stickerHeight * targetEdgeX);
            this.container.getLayoutParams().width = calculatedWidth + 2;
            this.container.getLayoutParams().height = calculatedHeight + 2;
            this.container.setRotation((float) this.rotation);

            // The image view gets the unshifted point and unpadded size; requestLayout follows
            // because the layout params were changed directly.
            customImageView.setXpos(finalX);
            customImageView.setYpos(finalY);
            customImageView.setStickerWidth(calculatedWidth);
            customImageView.setStickerHeight(calculatedHeight);
            customImageView.setX(finalX);
            customImageView.setY(finalY);
            this.container.requestLayout();

            customImageView.setInteractive(true);
            customImageView.setImage(this.bitmap);

            // A quarter of the size; for example, 105 gives 26.25.
            customImageView.setStickerFirstTimeDrawWidth((float) calculatedWidth / 4.0f);
            customImageView.setStickerFirstTimeDrawHeight((float) calculatedHeight / 4.0f);

            // A saved image placement is restored only when all five image fields are present; any
            // null falls back to the deferred fit.
            boolean hasValidStickerData = this.stickerData != null && this.stickerData.getImageXPos() != null && this.stickerData.getImageYPos() != null && this.stickerData.getImageWidth() != null && this.stickerData.getImageHeight() != null && this.stickerData.getImageAngle() != null;

            if (hasValidStickerData) {
                customImageView.setViewWidth((float) calculatedWidth);
                customImageView.setViewHeight((float) calculatedHeight);

                // Overrides the X and Y set above, converting saved offsets from source units:
                // imageXPos 100 with fitWidth 562.5 over sourceWidth 1080 gives 52.08.
                customImageView.setX(this.stickerData.getImageXPos() * (fitWidth / this.sourceWidth));
                customImageView.setY(this.stickerData.getImageYPos() * (fitHeight / this.sourceHeight));

                // intValue drops the fraction before scaling, and the cast truncates the product
                // again.
                customImageView.getLayoutParams().width = (int) (this.stickerData.getImageWidth().intValue() * (fitWidth / this.sourceWidth));
                customImageView.getLayoutParams().height = (int) (this.stickerData.getImageHeight().intValue() * (fitHeight / this.sourceHeight));
                customImageView.setRotation(this.stickerData.getImageAngle());
                customImageView.requestLayout();
            } else {
                // Deferred so the fit runs after the layout requested above has been done.
                customImageView.scheduleFitToView();
            }

            customImageView.setInCurrentFrameStickerArea(false);
            // Filters are applied first, then the color filter using the image view's own color.
            this.stickerView.applyFilters(customImageView);

            this.stickerView.applyColorFilter(customImageView.getColor(), customImageView);

            // Tags the frame with the image's id.
            layAddImage.setFrameId(customImageView.getImgId());

            customImageView.setOnStickerOperationListener(new StickerOperationHandler(this.stickerView, customImageView, 4));
            layAddImage.setOnParentVideoFrameLayoutOperationListener(new StickerViewCallback(this.stickerView, customImageView, 4));

            if (layEmptyImage != null) {
                layEmptyImage.setOnClickListener(new StickerOperationHandler(this.stickerView, customImageView, 4));
            }

            // The image is added to history only when the view has one.
            if (this.stickerView.history != null) {
                this.stickerView.history.add(customImageView);
            }

            this.stickerView.invalidate();

            // The listener is told only when shouldNotify is false.
            if (!this.shouldNotify && this.stickerView.stickerListener != null) {
                this.stickerView.stickerListener.onStickerUpdated(customImageView);
            }
        }
    }
}
