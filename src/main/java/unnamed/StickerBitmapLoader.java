/*
 * Runs once a sticker bitmap has loaded: it copies the adjustments stored in the sticker's JSON
 * data onto its CustomImageView and hands the bitmap to the editor's frame sticker view. The
 * constructor captures placement values; matches uses them for a direct placement of a new sticker
 * or a queued placement of a re-edited one, which also takes canvas size, index, matrix and
 * shadow. Each callback then increments the editor's otherStickerCount and opens the signup
 * fragment once it equals imageStickerCount.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.ui.view.sticker.CustomImageView;

public final class StickerBitmapLoader implements ImageLoadCallback9
{

    public final StickerEditFragment editor;
    public final View view;
    /**
     * Read only for re-edited stickers, to pass the canvas width and height to the queued
     * placement.
     */
    public final JsonListObj canvasInfo;
    public final float posX;
    public final float posY;
    public final float width;
    public final float height;
    public final float rotation;
    /**
     * Passed to the direct placement together with the static StickerEditFragment.canvasScale, and
     * alone to the queued one.
     */
    public final float scale;
    public final double alpha;
    public final boolean isFlipped;
    /**
     * The canvas index, matrix values and shadow values are used only by the queued placement of
     * re-edited stickers.
     */
    public final int canvasIndex;
    public final float[] matrixValues;
    public final float shadowRadius;
    public final float shadowOffset;
    public final StickerJson2 stickerData;
    public final CustomImageView stickerView;
    public StickerBitmapLoader(StickerEditFragment editor, CustomImageView stickerView, StickerJson2 stickerData, View view,
                               float posX, float posY, float width, float height, float rotation, float scale,
                               double alpha, boolean isFlipped, JsonListObj canvasInfo, int canvasIndex,
                               float[] matrixValues, float shadowRadius, float shadowOffset) {
        this.editor = editor;
        this.stickerView = stickerView;
        this.stickerData = stickerData;
        this.view = view;
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.scale = scale;
        this.alpha = alpha;
        this.isFlipped = isFlipped;
        this.canvasInfo = canvasInfo;
        this.canvasIndex = canvasIndex;
        this.matrixValues = matrixValues;
        this.shadowRadius = shadowRadius;
        this.shadowOffset = shadowOffset;
    }

    /**
     * Always returns false; the argument is cast to Bitmap before the try, so anything else throws
     * ClassCastException before any state changes.
     */
    @Override
    public final boolean matches(Object o) {
        Bitmap bitmap = (Bitmap) o;
        StickerEditFragment editor = StickerBitmapLoader.this.editor;
        CustomImageView stickerView = StickerBitmapLoader.this.stickerView;
        StickerJson2 stickerData = StickerBitmapLoader.this.stickerData;
        JsonListObj canvasInfo = StickerBitmapLoader.this.canvasInfo;
        try{
            stickerView.setUrl(stickerData.getStickerImage());
            stickerView.setOpacity(stickerData.getOpacity());
            stickerView.setStickerBlurChange(stickerData.getBlurValue());
            stickerView.setStickerBlendFilter(stickerData.getBlendFilter());
            stickerView.setStickerFilterName(stickerData.getFilterName());
            stickerView.setStickerFilterValue(stickerData.getFilterValue());
            stickerView.setStickerBrightnessChange(stickerData.getBrightness());
            stickerView.setStickerContrastChange(stickerData.getContrast());
            stickerView.setStickerExposureChange(stickerData.getExposure());
            stickerView.setStickerSaturationChange(stickerData.getSaturation());
            stickerView.setStickerWarmthChange(stickerData.getWarmth());
            stickerView.setStickerSharpnessChange(stickerData.getSharpness());
            stickerView.setStickerHighlightChange(stickerData.getHighlights());
            stickerView.setStickerVignetteChange(stickerData.getVignette());

            // A non-empty color string marks the sticker as recolored, on the data here and on the
            // view just below.
            boolean isColorChanged = stickerData.getColor() != null && !stickerData.getColor().isEmpty();
            stickerData.setStickerColorChange(isColorChanged);

            isColorChanged = stickerData.getColor() != null && !stickerData.getColor().isEmpty();
            stickerView.setStickerColorChange(isColorChanged);

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse; the
            // catch below prints it and skips placing this sticker.
            if (stickerData.getColor() != null && !stickerData.getColor().isEmpty()) {
                stickerView.setColor(Color.parseColor(AppUtils.normalizeColorCode(stickerData.getColor())));
            }
            // New stickers are placed directly with the editor's counter as id, while re-edited
            // ones go through the queued path that also restores matrix and shadow.
            if (!stickerData.getReEdited()) {
                editor.frameStickerView.postBitmapPlacement(StickerBitmapLoader.this.view, bitmap, editor.stickerCounter,
                        StickerBitmapLoader.this.posX, StickerBitmapLoader.this.posY, StickerBitmapLoader.this.width, StickerBitmapLoader.this.height,
                        StickerBitmapLoader.this.rotation, StickerBitmapLoader.this.scale, StickerEditFragment.canvasScale, StickerBitmapLoader.this.alpha, StickerBitmapLoader.this.isFlipped);
            } else {
                editor.frameStickerView.queueStickerPlacement(editor.stickerCounter, bitmap, StickerBitmapLoader.this.view,
                        StickerBitmapLoader.this.stickerData,
                        StickerBitmapLoader.this.posX, StickerBitmapLoader.this.posY, canvasInfo.getCanvasWidth(),
                        canvasInfo.getCanvasHeight(), StickerBitmapLoader.this.width, StickerBitmapLoader.this.height,
                        StickerBitmapLoader.this.rotation, StickerBitmapLoader.this.scale, StickerBitmapLoader.this.alpha,
                        StickerBitmapLoader.this.canvasIndex, StickerBitmapLoader.this.matrixValues, StickerBitmapLoader.this.shadowRadius,
                        StickerBitmapLoader.this.shadowOffset, StickerBitmapLoader.this.isFlipped);
            }
        }catch (Throwable t){
            t.printStackTrace();
        }

        // The count runs outside the try, so a sticker whose setup failed still counts. Example:
        // with imageStickerCount 3, the third callback raises otherStickerCount to 3 and opens the
        // signup fragment; an imageStickerCount of 0 never triggers it.
        StickerEditFragment editor_ = StickerBitmapLoader.this.editor;
        editor_.otherStickerCount = editor_.otherStickerCount + 1;
        if (editor_.otherStickerCount != 0 && editor_.imageStickerCount != 0 &&
                editor_.otherStickerCount == editor_.imageStickerCount) {
            editor_.openSignupFragment();
        }
        return false;
    }

    /**
     * Left empty; all work happens in matches.
     */
    @Override
    public final void consume(ImageRequest2 request) {
    }
}
