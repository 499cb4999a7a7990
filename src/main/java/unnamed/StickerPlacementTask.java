/*
 * Runs against a sticker view to place one sticker, chosen by mode. Mode 0 fills an image frame
 * with a bitmap, and mode 1 shows an empty image frame sized from a StickerJson2. Mode 2 positions
 * a Sticker as a drawable sticker, and any other value positions it as a vector sticker. Each
 * branch writes the base size to the view and calls updateStickerPosition, whose six returned
 * floats are the x and y scale, box width and height, and box left and top. Frame branches size,
 * move and rotate the frame view, attach handlers and record it in history; sticker branches
 * rebuild the sticker's matrix. Unless silent, the view's listener is told afterward.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.nra.productmarketingmaker.R;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.ParentFrameLayout;
import com.ui.view.sticker.StickerView;

public final class StickerPlacementTask implements Runnable {
    public final int mode;
    /**
     * A View in modes 0 and 1, a StickerJson in mode 2 and an SvgSticker in the default branch,
     * each cast inside its own branch.
     */
    public final Object view;
    public final StickerView stickerView;
    /**
     * A Bitmap in mode 0, a StickerJson2 in mode 1 and a Sticker otherwise.
     */
    public final Object content;
    public final float startX;
    public final float startY;
    public final float width;
    public final float height;
    public final float originX;
    public final float originY;
    public final double rotation;
    /**
     * When true, no listener callback is made after placement.
     */
    public final boolean silent;

    /**
     * The caller chooses the mode; this is the form for modes 2 and up, where view carries the
     * sticker's data object and content is the Sticker.
     */
    public StickerPlacementTask(StickerView stickerView, Object view, Sticker content,
                                   float startX, float startY, float width, float height,
                                   float originX, float originY,
                                   double rotation, boolean silent,
                                boolean isStickerAdded, int mode) {
        this.mode = mode;
        this.stickerView = stickerView;
        this.view = view;
        this.content = content;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.originX = originX;
        this.originY = originY;
        this.rotation = rotation;
        this.silent = silent;
    }

    /**
     * Fixes mode 0; ignoreEdgeLimits is stored as silent and so only decides whether the listener
     * is told.
     */
    public StickerPlacementTask(StickerView stickerView, View view, Bitmap content,
                                int id, float startX, float startY, float width, float height, float originX, float originY,
                                float canvasScale, double rotation, boolean ignoreEdgeLimits) {
        mode = 0;
        this.stickerView = stickerView;
        this.view = view;
        this.content = content;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.originX = originX;
        this.originY = originY;
        this.rotation = rotation;
        this.silent = ignoreEdgeLimits;
    }

    /**
     * Fixes mode 1, an empty frame sized from the StickerJson2 content.
     */
    public StickerPlacementTask(StickerView stickerView, View view, StickerJson2 content, int darkColor,
                                float startX, float startY, float width, float height, float originX, float originY,
                                        double rotation, boolean silent) {
        mode = 1;
        this.stickerView = stickerView;
        this.view = view;
        this.content = content;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.originX = originX;
        this.originY = originY;
        this.rotation = rotation;
        this.silent = silent;
    }

    @Override
    public final void run() {
        // 0: image frame from a bitmap, 1: empty image frame, 2: drawable sticker, other: vector sticker
        switch(mode) {
            case 0: {
                StickerView sv = stickerView;
                // Base size is recorded before updateStickerPosition, which receives the same
                // width and height as arguments.
                sv.baseWidth2 = width;
                sv.baseHeight2 = height;

                // Local width and height below shadow the fields; the later check uses this.width
                // and this.height, the sizes given to the constructor.
                float[] placementParams = sv.updateStickerPosition(startX, startY, originX, originY, width, height);

                float canvasScale = placementParams[0];
                float scale = placementParams[1];
                float width = placementParams[2];
                float height = placementParams[3];
                float relativeX = placementParams[4];
                float relativeY = placementParams[5];
                // Example: box width 200 and left 50 give centerX 150, and the frame view is then
                // placed at x 149.
                float centerX = width / 2 + relativeX;
                float centerY = height / 2 + relativeY;

                // Nothing is placed unless the constructor sizes are positive and a view was
                // given.
                if (this.width > 0 && this.height > 0 && view != null) {
                    View parentView = (View) view;
                    Bitmap bitmap = null;

                    // A null or empty bitmap returns at once, with no redraw or listener call.
                    if (content == null ) {
                        return;
                    } else {
                        bitmap = (Bitmap) content;
                        if (bitmap.getHeight() <= 0 || bitmap.getWidth() <= 0) {
                            return;
                        }
                    }

                    CustomImageView customImageView = parentView.findViewById(R.id.customImage);
                    ParentFrameLayout layAddImage = parentView.findViewById(R.id.layAddImage);
                    RelativeLayout layEmptyImage = parentView.findViewById(R.id.layEmptyImage);
                    if (layAddImage != null && layEmptyImage != null) {
                        layAddImage.setVisibility(View.VISIBLE);
                        layEmptyImage.setVisibility(View.GONE);
                    }

                    // The frame sits 1 px up and left of the computed point and is 2 px larger
                    // than the image, leaving a 1 px margin on each side.
                    parentView.setX(centerX - 1.0f);
                    parentView.setY(centerY - 1.0f);

                    // Width uses the x scale and height the y scale, rounded up to whole pixels; a
                    // 100 by 50 bitmap at scales 1.5 and 2 gives 150 by 100 and a 152 by 102
                    // frame.
                    width = (int) Math.ceil(bitmap.getWidth() * canvasScale);
                    height = (int) Math.ceil(bitmap.getHeight() * scale);

                    parentView.getLayoutParams().width = (int) (width + 2.0f);
                    parentView.getLayoutParams().height = (int) (height + 2.0f);
                    parentView.setRotation((float) rotation);

                    customImageView.setXpos(centerX);
                    customImageView.setYpos(centerY);
                    customImageView.setStickerWidth(width);
                    customImageView.setStickerHeight(height);
                    parentView.requestLayout();

                    customImageView.setInteractive(true);
                    customImageView.setImage(bitmap);
                    customImageView.setViewWidth(width);
                    customImageView.setViewHeight(height);
                    customImageView.getLayoutParams().width = (int) width;
                    customImageView.getLayoutParams().height = (int) height;
                    customImageView.requestLayout();
                    customImageView.setInCurrentFrameStickerArea(false);

                    stickerView.applyFilters(customImageView);
                    stickerView.applyColorFilter(customImageView.getColor(), customImageView);
                    layAddImage.setFrameId(customImageView.getImgId());

                    // First-time draw size is a quarter of the scaled size, for example 37.5 for
                    // width 150.
                    customImageView.setStickerFirstTimeDrawWidth(width / 4.0f);
                    customImageView.setStickerFirstTimeDrawHeight(height / 4.0f);

                    customImageView.requestLayout();

                    // Handlers get tag 3 for bitmap frames here and tag 5 for empty frames in mode
                    // 1.
                    customImageView.setOnStickerOperationListener(new StickerOperationHandler(stickerView , customImageView , 3));
                    layAddImage.setOnParentVideoFrameLayoutOperationListener(new StickerViewCallback(stickerView , customImageView , 3));

                    if (layEmptyImage != null) {
                        layEmptyImage.setOnClickListener(new StickerOperationHandler(stickerView , customImageView , 3));
                    }

                    // History is optional; when it is absent the frame is placed but not recorded.
                    if (stickerView.history != null) {
                        stickerView.history.add(customImageView);
                    }

                    stickerView.invalidate();
                    // Frame branches call onStickerUpdated, while sticker branches call
                    // onStickerFlipped.
                    if (!silent && stickerView.stickerListener != null) {
                        stickerView.stickerListener.onStickerUpdated(customImageView);
                    }
                }
                break;
            }

            case 1: {
                StickerView sv = stickerView;
                // Unlike mode 0, the base size is written only after the size, view and content
                // checks pass.
                if (this.width > 0 && this.height > 0 && view != null && content != null) {
                    View parentView = (View) view;
                    StickerJson2 stickerJson = (StickerJson2) content;
                    sv.baseWidth2 = width;
                    sv.baseHeight2 = height;

                    float[] placementParams = sv.updateStickerPosition(startX, startY, originX, originY, width, height);

                    float scaleX = placementParams[0];
                    float scaleY = placementParams[1];
                    float centerX = placementParams[2] / 2 + placementParams[4];
                    float centerY = placementParams[3] / 2 + placementParams[5];

                    CustomImageView customImageView = parentView.findViewById(R.id.customImage);
                    ParentFrameLayout layAddImage = parentView.findViewById(R.id.layAddImage);
                    RelativeLayout layEmptyImage = parentView.findViewById(R.id.layEmptyImage);
                    // The reverse of mode 0: the add-image layer is hidden and the empty
                    // placeholder shown.
                    if (layAddImage != null && layEmptyImage != null) {
                        layAddImage.setVisibility(View.GONE);
                        layEmptyImage.setVisibility(View.VISIBLE);
                    }

                    parentView.setX(centerX - 1.0f);
                    parentView.setY(centerY - 1.0f);
                    sv.invalidate();

                    // Frame size comes from the JSON's width and height times the scales; 80 by 40
                    // at scales 1.25 and 2 gives 100 by 80 and a 102 by 82 frame.
                    int imageWidth = (int) Math.ceil(stickerJson.getWidth() * scaleX);
                    int imageHeight = (int) Math.ceil(stickerJson.getHeight() * scaleY);

                    parentView.getLayoutParams().width = imageWidth + 2;
                    parentView.getLayoutParams().height = imageHeight + 2;
                    parentView.setRotation((float) rotation);

                    customImageView.setXpos(centerX);
                    customImageView.setYpos(centerY);
                    customImageView.setStickerWidth((float) imageWidth);
                    customImageView.setStickerHeight((float) imageHeight);
                    parentView.requestLayout();
                    int frameWidth = parentView.getLayoutParams().width;
                    int frameHeight = parentView.getLayoutParams().height;

                    customImageView.setInCurrentFrameStickerArea(false);
                    customImageView.setViewWidth((float) imageWidth);
                    customImageView.setViewHeight((float) imageHeight);
                    layAddImage.setFrameId(customImageView.getImgId());

                    customImageView.setOnStickerOperationListener(new StickerOperationHandler(sv, customImageView, 5));
                    layAddImage.setOnParentVideoFrameLayoutOperationListener(new StickerViewCallback(sv, customImageView, 5));

                    if (layEmptyImage != null) {
                        layEmptyImage.setOnClickListener(new StickerOperationHandler(sv, customImageView, 5));
                    }

                    if (sv.history != null) {
                        sv.history.add(customImageView);
                    }

                    sv.invalidate();
                    if (!silent && sv.stickerListener != null) {
                        sv.stickerListener.onStickerUpdated(customImageView);
                    }
                }
                break;
            }

            // Matrix-based placement: content must be a Sticker, while a null view skips only the
            // size update below.
            case 2:
                StickerView dsView = stickerView;
                dsView.baseWidth2 = width;
                dsView.baseHeight2 = height;

                Sticker dsSticker = (Sticker) content;

                // Resetting first makes placement absolute, so running again does not stack
                // transforms.
                dsSticker.getMatrix().reset();

                float[] dsParams = dsView.updateStickerPosition(startX, startY, originX, originY, width, height);
                float dsScaleX = dsParams[0];
                float dsScaleY = dsParams[1];
                float dsWidth = dsParams[2];
                float dsHeight = dsParams[3];
                float dsLeft = dsParams[4];
                float dsTop = dsParams[5];

                // Post calls apply after the earlier ones: rotation about the origin, then the
                // view's scale, then a move to the box center; left 20 and width 100 put the
                // center at x 70.
                dsSticker.getMatrix().postRotate((float) rotation);
                dsSticker.getMatrix().postScale(stickerView.getScaleX(), stickerView.getScaleY());
                dsSticker.getMatrix().postTranslate(dsLeft + dsWidth / 2, dsTop + dsHeight / 2);

                if (dsSticker instanceof DrawableSticker) {
                    DrawableSticker ds = (DrawableSticker) dsSticker;
                    if (view != null) {
                        StickerJson stickerData = (StickerJson) view;
                        // A sticker width or height of 0 falls back to the JSON size.
                        float baseWidth = dsSticker.getWidth() != 0 ? dsSticker.getWidth() : stickerData.getWidth();
                        float baseHeight = dsSticker.getHeight() != 0 ? dsSticker.getHeight() : stickerData.getHeight();

                        float stickerW, stickerH;
                        // With a stroke, the size comes from getStickerSize instead of the base
                        // size; either way it is divided by the view's scale because the matrix
                        // applies that scale again, so base 200, box scale 0.5 and view scale 2
                        // give 50.
                        if (dsSticker.isStickerStrokeEnable()) {
                            stickerW = (dsScaleX * dsView.getStickerSize(dsSticker)[0]) / stickerView.getScaleX();
                            stickerH = (dsScaleY * dsView.getStickerSize(dsSticker)[1]) / stickerView.getScaleY();
                        } else {
                            stickerW = baseWidth * dsScaleX / stickerView.getScaleX();
                            stickerH = baseHeight * dsScaleY / stickerView.getScaleY();
                        }

                        ds.setStickerWidthAndHeight(stickerW, stickerH);

                        if (dsSticker.isStickerStrokeEnable()) {
                            // Shadow size is scaled by the new size over the previous first-time
                            // size before that size is replaced; shadow 10, size 300 and previous
                            // 150 give 20, and a previous size of 0 yields an infinite or NaN
                            // value.
                            dsSticker.setStickerShadowWidth(
                                    dsSticker.getStickerShadowWidth() * dsView.getStickerSize(dsSticker)[0] / dsSticker.getStickerFirstTimeDrawWidth()
                            );
                            dsSticker.setStickerShadowHeight(
                                    dsSticker.getStickerShadowHeight() * dsView.getStickerSize(dsSticker)[1] / dsSticker.getStickerFirstTimeDrawHeight()
                            );
                            dsSticker.setStickerFirstTimeDrawWidth(dsView.getStickerSize(dsSticker)[0]);
                            dsSticker.setStickerFirstTimeDrawHeight(dsView.getStickerSize(dsSticker)[1]);
                        } else {
                            // Without a stroke, the base size becomes the first-time size
                            // directly.
                            dsSticker.setStickerFirstTimeDrawWidth(baseWidth);
                            dsSticker.setStickerFirstTimeDrawHeight(baseHeight);
                            dsSticker.setStickerShadowWidth(
                                    dsSticker.getStickerShadowWidth() * baseWidth / dsSticker.getStickerFirstTimeDrawWidth()
                            );
                            dsSticker.setStickerShadowHeight(
                                    dsSticker.getStickerShadowHeight() * baseHeight / dsSticker.getStickerFirstTimeDrawHeight()
                            );
                        }

                        dsSticker.setOldStrokeSize(dsSticker.getOldStrokeSize());
                    }
                }

                dsView.invalidate();
                // The placed sticker becomes the view's current sticker before visibility and
                // changes are applied.
                dsView.currentSticker = dsSticker;
                dsView.setStickerVisibilityNew(dsSticker);
                dsView.applyStickerChanges();

                if (!silent && dsView.stickerListener != null) {
                    dsView.stickerListener.onStickerFlipped(dsSticker);
                }
                dsView.invalidate();
                break;

            // Same steps as mode 2, for StickerDrawable content with SvgSticker data.
            default:
                StickerView svView = stickerView;
                svView.baseWidth2 = width;
                svView.baseHeight2 = height;

                Sticker svSticker = (Sticker) content;

                svSticker.getMatrix().reset();

                float[] svParams = svView.updateStickerPosition(startX, startY, originX, originY, width, height);

                float svScaleX = svParams[0];
                float svScaleY = svParams[1];
                float svWidth = svParams[2];
                float svHeight = svParams[3];
                float svLeft = svParams[4];
                float svTop = svParams[5];

                svSticker.getMatrix().postRotate((float) rotation);
                svSticker.getMatrix().postScale(stickerView.getScaleX(), stickerView.getScaleY());
                svSticker.getMatrix().postTranslate(svLeft + svWidth / 2, svTop + svHeight / 2);

                // Vector stickers have no stroke sizing, and their size is rounded to whole
                // numbers, so 50.4 becomes 50.
                if (svSticker instanceof StickerDrawable) {
                    StickerDrawable sd = (StickerDrawable) svSticker;
                    if (view != null) {
                        SvgSticker vector = (SvgSticker) view;
                        float baseWidth = svSticker.getWidth() != 0 ? svSticker.getWidth() : vector.getWidth();
                        float baseHeight = svSticker.getHeight() != 0 ? svSticker.getHeight() : vector.getHeight();

                        float stickerW = baseWidth * svScaleX / stickerView.getScaleX();
                        float stickerH = baseHeight * svScaleY / stickerView.getScaleY();

                        sd.setStickerWidthAndHeight(Math.round(stickerW), Math.round(stickerH));
                        svSticker.setStickerFirstTimeDrawWidth(baseWidth);
                        svSticker.setStickerFirstTimeDrawHeight(baseHeight);
                    }
                }

                svView.invalidate();
                svView.currentSticker = svSticker;
                svView.setStickerVisibilityNew(svSticker);
                // This branch finishes with applyFlipAndRotation, where mode 2 uses
                // applyStickerChanges.
                svView.applyFlipAndRotation();

                if (!silent && svView.stickerListener != null) {
                    svView.stickerListener.onStickerFlipped(svSticker);
                }
                svView.invalidate();
                break;
        }
    }
}
