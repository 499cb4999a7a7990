/*
 * Places a loaded sticker on a StickerView when run. The variant value picks the path: 0 expects a
 * DrawableSticker with StickerJson data, and any other value expects a StickerDrawable with
 * SvgSticker data. Both paths can first carry the sticker's old matrix over to the view's new
 * size. They then store base bounds on the view, ask updateStickerPosition for size, centre and
 * translation, and rebuild the matrix. Last, they copy saved attributes onto the sticker and
 * append it to the view's stickers list. baseWidth2 and baseHeight2 persist on the view, so each
 * run sets the reference size the next keepRelative run scales against.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;

import com.ui.view.sticker.StickerView;

import java.util.ArrayList;

public final class StickerApplyTask implements Runnable {
    /**
     * Read by run's switch: 0 takes the DrawableSticker and StickerJson path, and every other
     * value takes the StickerDrawable and SvgSticker path.
     */
    public final int variant;
    public final StickerView stickerView;
    public final float posX;
    public final float posY;
    public final float boundSizeCur;
    public final double angle;
    public final float boundSizePrev;
    public final float offsetX;
    public final float offsetY;
    /**
     * When true, run first re-maps the sticker's current matrix by the ratio of the view's present
     * size to its stored baseWidth2 and baseHeight2, and takes the start position from the result.
     */
    public final boolean keepRelative;
    public final int stickerId;
    public final Sticker sticker;
    /**
     * Cast in run to StickerJson for variant 0 or to SvgSticker otherwise; the cast happens only
     * after the sticker passes the matching instanceof test.
     */
    public final Object data;
    /**
     * onStickerFlipped on the view's stickerListener is called only when this is false and a
     * listener is set.
     */
    public final boolean notifyListener;

    /**
     * Stores every argument unchanged; the view and sticker are not touched until run is called.
     */
    public StickerApplyTask(StickerView stickerView, int stickerId, Sticker sticker, Object data, float posX, float posY,
                             float boundSizePrev, float boundSizeCur, float offsetX, float offsetY,
                             double angle, boolean notifyListener, boolean keepRelative, int variant) {
        this.variant = variant;
        this.stickerView = stickerView;
        this.stickerId = stickerId;
        this.sticker = sticker;
        this.data = data;
        this.posX = posX;
        this.posY = posY;
        this.boundSizePrev = boundSizePrev;
        this.boundSizeCur = boundSizeCur;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.angle = angle;
        this.notifyListener = notifyListener;
        this.keepRelative = keepRelative;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                StickerView stickerView = this.stickerView;
                Sticker sticker = this.sticker;
                float posX = this.posX;
                float posY = this.posY;
                double angle = this.angle;
                // Example: a view now 1080 wide with baseWidth2 540 gives scaleX 2, so posX 100
                // becomes a translation of 200; rotation is applied about the sticker's centre
                // before that scale and translation.
                if (this.keepRelative) {
                    float currentW = stickerView.getWidth();
                    float currentH = stickerView.getHeight();
                    float prevW = stickerView.baseWidth2;
                    float prevH = stickerView.baseHeight2;
                    float scaleX = currentW / prevW;
                    float scaleY = currentH / prevH;
                    float cx = sticker.getCenterPoint().x;
                    float cy = sticker.getCenterPoint().y;
                    Matrix matrix = sticker.getMatrix();
                    matrix.postRotate((float) angle, cx, cy);
                    Matrix matrix2 = sticker.getMatrix();
                    matrix2.postScale(scaleX, scaleY);
                    Matrix matrix3 = sticker.getMatrix();
                    matrix3.postTranslate(posX * scaleX, posY * scaleY);
                    // points[0] and points[1] are the first mapped bound point; dividing by the
                    // view's own scale turns them back into unscaled coordinates that replace posX
                    // and posY for updateStickerPosition.
                    float[] points = sticker.getMappedBoundPoints();
                    posX = points[0] / stickerView.getScaleX();
                    points = sticker.getMappedBoundPoints();
                    posY = points[1] / stickerView.getScaleY();
                }
                // The base size is stored before updateStickerPosition so the next keepRelative
                // call scales against these bounds. baseHeight2 takes boundSizeCur, not a height.
                stickerView.baseWidth2 = this.boundSizePrev;
                stickerView.baseHeight2 = this.boundSizeCur;
                // The six returned floats are read by index: two used below as width and height
                // multipliers, two halved as centre offsets, and two added as translation.
                float[] result = stickerView.updateStickerPosition(posX, posY, this.offsetX, this.offsetY, 
                    this.boundSizePrev, this.boundSizeCur);
                float mappedW = result[0];
                float mappedH = result[1];
                float centerX = result[2];
                float centerY = result[3];
                float transX = result[4];
                float transY = result[5];
                // The matrix is rebuilt from scratch, so the keepRelative transforms above only
                // served to derive posX and posY; order is rotation about the origin, then the
                // view's scale, then the shift. Example: transX 10 and centerX 100 give an x shift
                // of 10 + 100 / 2 = 60.
                sticker.getMatrix().reset();
                sticker.getMatrix().postRotate((float) angle);
                sticker.getMatrix().postScale(stickerView.getScaleX(), stickerView.getScaleY());
                sticker.getMatrix().postTranslate(transX + centerX / 2.0f, transY + centerY / 2.0f);
                stickerView.invalidate();
                Sticker finalSticker = this.sticker;
                // Attributes are copied only onto a DrawableSticker; any other sticker keeps just
                // the rebuilt matrix, is not added to stickers and triggers no listener.
                if (finalSticker instanceof DrawableSticker) {
                    finalSticker.setId(this.stickerId);
                    // The current scale is saved as the temporary scale before the resize further
                    // down changes the sticker.
                    finalSticker.setTempScale(finalSticker.getCurrentScale());
                    finalSticker.setStickerType(finalSticker.getStickerType());
                    StickerJson json = (StickerJson) this.data;
                    finalSticker.setStickerVisible(json.getStickerVisible());
                    finalSticker.setAlpha(json.getOpacity());
                    finalSticker.setStickerLock(json.getStickerLock());
                    finalSticker.setDrawingSticker(json.isDrawingSticker());
                    // Stored positions are the first mapped bound point in unscaled view units;
                    // they are read again after the resize below, because resizing moves that
                    // point.
                    finalSticker.setStickerXpos(finalSticker.getMappedBoundPoints()[0] / stickerView.getScaleX());
                    finalSticker.setStickerYpos(finalSticker.getMappedBoundPoints()[1] / stickerView.getScaleY());
                    json.toString();
                    // Each optional attribute is applied only when present in the JSON: boxed
                    // values when non-null, strings also when non-empty; an absent one leaves the
                    // sticker's own value in place.
                    if (json.getXAngle() != null) {
                        finalSticker.setXrotate(json.getXAngle().floatValue());
                    }
                    if (json.getYAngle() != null) {
                        finalSticker.setYrotate(json.getYAngle().floatValue());
                    }
                    if (json.getColor() != null && !json.getColor().isEmpty()) {
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // read, which ends run here with every later attribute unset and the
                        // sticker not added.
                        finalSticker.setColor(Color.parseColor(AppUtils.normalizeColorCode(json.getColor())));
                    }
                    if (json.getStickerMaskColor() != null && !json.getStickerMaskColor().isEmpty()) {
                        finalSticker.setStickerMaskColor(Color.parseColor(AppUtils.normalizeColorCode(json.getStickerMaskColor())));
                    }
                    if (json.getStickerMaskObGradientColor() != null) {
                        finalSticker.setStickerMaskObGradientColor(json.getStickerMaskObGradientColor());
                    }
                    if (json.getStickerMaskPattern() != null && !json.getStickerMaskPattern().isEmpty()) {
                        finalSticker.setStickerMaskPattern(json.getStickerMaskPattern());
                    }
                    if (json.getStickerMaskPatternType() != null) {
                        finalSticker.setStickerMaskPatternType(json.getStickerMaskPatternType());
                    }
                    if (json.getStickerMaskEffect() != null && !json.getStickerMaskEffect().isEmpty()) {
                        finalSticker.setStickerMaskEffect(json.getStickerMaskEffect());
                    }
                    // Flips are only switched on here; a false flag leaves any existing flip
                    // unchanged.
                    if (json.getIsFlipVertical()) {
                        finalSticker.setStickerFlipVertically(true);
                    }
                    if (json.getIsFlipHorizontal()) {
                        finalSticker.setStickerFlipHorizontally(true);
                    }
                    if (json.getShadowEnable() != null) {
                        finalSticker.setShadowEnable(json.getShadowEnable());
                    }
                    // The saved shadow width feeds both the x offset and the stored width; the
                    // height below likewise feeds the y offset and the stored height.
                    if (json.getShadowWidth() != null) {
                        finalSticker.setStickerShadowDx(json.getShadowWidth());
                        finalSticker.setStickerShadowWidth(json.getShadowWidth());
                    }
                    if (json.getShadowHeight() != null) {
                        finalSticker.setStickerShadowDy(json.getShadowHeight());
                        finalSticker.setStickerShadowHeight(json.getShadowHeight());
                    }
                    if (json.getShadowRadius() != null) {
                        finalSticker.setStickerShadowBlurRadius(json.getShadowRadius());
                    }
                    if (json.getShadowOpacity() != null) {
                        finalSticker.setStickerShadowOpacity(json.getShadowOpacity());
                    }
                    if (json.getShadowColor() != null) {
                        finalSticker.setStickerShadowColor(Color.parseColor(AppUtils.normalizeColorCode(json.getShadowColor())));
                    }
                    if (json.getStrokeEnable() != null) {
                        finalSticker.setStickerStrokeEnable(json.getStrokeEnable());
                    }
                    if (json.getStrokeWidth() != null) {
                        finalSticker.setStickerStrokeSize(json.getStrokeWidth());
                    }
                    if (json.getStrokeColor() != null) {
                        finalSticker.setStickerStrokeColor(Color.parseColor(AppUtils.normalizeColorCode(json.getStrokeColor())));
                    }
                    if (json.getStrokeOpacity() != null) {
                        finalSticker.setStickerStrokeOpacity(json.getStrokeOpacity());
                    }
                    if (json.getStrokeGlow() != null) {
                        finalSticker.setStickerStrokeGlow(json.getStrokeGlow());
                    }
                    // The filter value is copied only together with a non-empty filter name, so a
                    // value without a name is dropped.
                    if (json.getFilterName() != null && !json.getFilterName().isEmpty()) {
                        finalSticker.setStickerFilterName(json.getFilterName());
                        finalSticker.setStickerFilterValue(json.getFilterValue());
                    }
                    if (json.getBrightness() != null) {
                        finalSticker.setStickerBrightnessChange(json.getBrightness());
                    }
                    if (json.getContrast() != null) {
                        finalSticker.setStickerContrastChange(json.getContrast());
                    }
                    if (json.getExposure() != null) {
                        finalSticker.setStickerExposureChange(json.getExposure());
                    }
                    if (json.getSaturation() != null) {
                        finalSticker.setStickerSaturationChange(json.getSaturation());
                    }
                    if (json.getWarmth() != null) {
                        finalSticker.setStickerWarmthChange(json.getWarmth());
                    }
                    if (json.getSharpness() != null) {
                        finalSticker.setStickerSharpnessChange(json.getSharpness());
                    }
                    if (json.getHighlights() != null) {
                        finalSticker.setStickerHighlightChange(json.getHighlights());
                    }
                    if (json.getVignette() != null) {
                        finalSticker.setStickerVignetteChange(json.getVignette());
                    }
                    if (json.getBlurValue() != null) {
                        finalSticker.setStickerBlurChange(json.getBlurValue());
                    }
                    if (json.getMaskImage() != null && !json.getMaskImage().isEmpty()) {
                        finalSticker.setMaskImage(json.getMaskImage());
                    }
                    if (json.getBlendFilter() != null && !json.getBlendFilter().isEmpty()) {
                        finalSticker.setStickerBlendFilter(json.getBlendFilter());
                    }
                    // -1 means no saved index; such a sticker gets its index from setIndexFromEnd
                    // after it joins the list.
                    if (json.getStickerIndex() != -1) {
                        finalSticker.setIndex(json.getStickerIndex());
                    }
                    if (json.getLinkJson() != null) {
                        finalSticker.setStickerLink(json.getLinkJson());
                    }
                    if (json.getLinkAdded() != null) {
                        finalSticker.setISStickerLinkAdded(json.getLinkAdded());
                    }
                    json.toString();
                    // Size before resizing, kept as the denominators that scale the shadow to the
                    // new size.
                    int oldW = finalSticker.getWidth();
                    int oldH = finalSticker.getHeight();
                    if (finalSticker instanceof DrawableSticker) {
                        // Example: result[0] of 0.5, sticker width 400 and view scaleX 2 give w =
                        // 0.5 * 400 / 2 = 100.
                        float w = mappedW * finalSticker.getWidth() / stickerView.getScaleX();
                        float h = mappedH * finalSticker.getHeight() / stickerView.getScaleY();
                        ((DrawableSticker) finalSticker).setStickerWidthAndHeight(w, h);
                        // Scale the shadow size by the change in sticker size
                        float newW = finalSticker.getWidth();
                        // Example: width 400 resized to 100 turns shadow width 20 into 20 * 100 /
                        // 400 = 5; height follows the same rule.
                        finalSticker.setStickerShadowWidth(finalSticker.getStickerShadowWidth() * newW / oldW);
                        float newH = finalSticker.getHeight();
                        finalSticker.setStickerShadowHeight(finalSticker.getStickerShadowHeight() * newH / oldH);
                        finalSticker.setStickerXpos(finalSticker.getMappedBoundPoints()[0] / stickerView.getScaleX());
                        finalSticker.setStickerYpos(finalSticker.getMappedBoundPoints()[1] / stickerView.getScaleY());
                    }
                    stickerView.currentSticker = finalSticker;
                    // The first-draw size is the drawable's intrinsic size, not the resized width
                    // and height set above.
                    finalSticker.setStickerFirstTimeDrawWidth(finalSticker.getDrawable().getIntrinsicWidth());
                    finalSticker.setStickerFirstTimeDrawHeight(finalSticker.getDrawable().getIntrinsicHeight());
                    stickerView.applyStickerChanges();
                    stickerView.setStickerVisibilityNew(finalSticker);
                    ArrayList<Sticker> stickers = stickerView.stickers;
                    // The sticker is appended at the end of stickers, and setIndexFromEnd is
                    // called only after the add, when the list already holds it.
                    stickers.add(finalSticker);
                    if (finalSticker.getIndex() == -1) {
                        ViewMathUtils.setIndexFromEnd(stickers, 1, finalSticker);
                    }
                    if (!this.notifyListener) {
                        StickerEventListener listener = stickerView.stickerListener;
                        if (listener != null) {
                            listener.onStickerFlipped(finalSticker);
                        }
                    }
                }
                // Redraws with the attributes and the list change; it runs even when the
                // instanceof test failed.
                stickerView.invalidate();
                break;
                
            // Same positioning steps as variant 0 on the same fields, followed by the
            // StickerDrawable and SvgSticker attribute copy.
            default:
                StickerView stickerView2 = this.stickerView;
                Sticker stickerB = this.sticker;
                float bPosX = this.posX;
                float bPosY = this.posY;
                double bAngle = this.angle;
                if (this.keepRelative) {
                    float currentW = stickerView2.getWidth();
                    float currentH = stickerView2.getHeight();
                    float prevW = stickerView2.baseWidth2;
                    float prevH = stickerView2.baseHeight2;
                    float scaleX = currentW / prevW;
                    float scaleY = currentH / prevH;
                    float cx = stickerB.getCenterPoint().x;
                    float cy = stickerB.getCenterPoint().y;
                    Matrix matrix = stickerB.getMatrix();
                    matrix.postRotate((float) bAngle, cx, cy);
                    Matrix matrix2 = stickerB.getMatrix();
                    matrix2.postScale(scaleX, scaleY);
                    Matrix matrix3 = stickerB.getMatrix();
                    matrix3.postTranslate(bPosX * scaleX, bPosY * scaleY);
                    float[] points = stickerB.getMappedBoundPoints();
                    bPosX = points[0] / stickerView2.getScaleX();
                    points = stickerB.getMappedBoundPoints();
                    bPosY = points[1] / stickerView2.getScaleY();
                }
                stickerView2.baseWidth2 = this.boundSizePrev;
                stickerView2.baseHeight2 = this.boundSizeCur;
                float[] result2 = stickerView2.updateStickerPosition(bPosX, bPosY, this.offsetX, this.offsetY, 
                    this.boundSizePrev, this.boundSizeCur);
                float mappedW2 = result2[0];
                float mappedH2 = result2[1];
                float centerX2 = result2[2];
                float centerY2 = result2[3];
                float transX2 = result2[4];
                float transY2 = result2[5];
                stickerB.getMatrix().reset();
                stickerB.getMatrix().postRotate((float) bAngle);
                stickerB.getMatrix().postScale(stickerView2.getScaleX(), stickerView2.getScaleY());
                stickerB.getMatrix().postTranslate(transX2 + centerX2 / 2.0f, transY2 + centerY2 / 2.0f);
                stickerView2.invalidate();
                Sticker finalStickerB = this.sticker;
                // Only a StickerDrawable gets attributes, resizing and a place in stickers; any
                // other type keeps only the rebuilt matrix.
                if (finalStickerB instanceof StickerDrawable) {
                    finalStickerB.setId(this.stickerId);
                    finalStickerB.setStickerType(finalStickerB.getStickerType());
                    SvgSticker svgData = (SvgSticker) this.data;
                    // Visibility, flips, rotation and link come from svgData only when it is
                    // non-null; unlike variant 0, flips here are set to the saved values, true or
                    // false.
                    if (svgData != null) {
                        finalStickerB.setStickerVisible(svgData.getStickerVisible());
                        finalStickerB.setStickerFlipVertically(svgData.getFlipY_isFlipVertical());
                        finalStickerB.setStickerFlipHorizontally(svgData.getFlipX_isFlipHorizontal());
                        // X and y rotation are applied only as a pair, when both saved angles are
                        // present.
                        if (svgData.getXAngle() != null && svgData.getYAngle() != null) {
                            finalStickerB.setXrotate(svgData.getXAngle().floatValue());
                            finalStickerB.setYrotate(svgData.getYAngle().floatValue());
                        }
                        if (svgData.getLinkJson() != null) {
                            finalStickerB.setStickerLink(svgData.getLinkJson());
                        }
                        if (svgData.getLinkAdded() != null) {
                            finalStickerB.setISStickerLinkAdded(svgData.getLinkAdded());
                        }
                    }
                    svgData.toString();
                    stickerView2.currentSticker = finalStickerB;
                    float mappedW_B = mappedW2;
                    float mappedH_B = mappedH2;
                    // Same size rule as variant 0, but w and h are truncated to int when passed
                    // on, so 99.8 becomes 99, and the shadow is not rescaled on this path.
                    float w = mappedW_B * finalStickerB.getWidth() / stickerView2.getScaleX();
                    float h = mappedH_B * finalStickerB.getHeight() / stickerView2.getScaleY();
                    ((StickerDrawable) finalStickerB).setStickerWidthAndHeight((int) w, (int) h);
                    // Positions are read once, after the resize, since no earlier read is made on
                    // this path.
                    finalStickerB.setStickerXpos(finalStickerB.getMappedBoundPoints()[0] / stickerView2.getScaleX());
                    finalStickerB.setStickerYpos(finalStickerB.getMappedBoundPoints()[1] / stickerView2.getScaleY());
                    finalStickerB.setStickerFirstTimeDrawWidth(finalStickerB.getDrawable().getIntrinsicWidth());
                    finalStickerB.setStickerFirstTimeDrawHeight(finalStickerB.getDrawable().getIntrinsicHeight());
                    stickerView2.setStickerVisibilityNew(finalStickerB);
                    // This path calls applyFlipAndRotation after visibility is set, where variant
                    // 0 calls applyStickerChanges before it.
                    stickerView2.applyFlipAndRotation();
                    ArrayList<Sticker> stickers2 = stickerView2.stickers;
                    // Appended at the end of stickers; a -1 index is handled by setIndexFromEnd as
                    // in variant 0.
                    stickers2.add(finalStickerB);
                    if (finalStickerB.getIndex() == -1) {
                        ViewMathUtils.setIndexFromEnd(stickers2, 1, finalStickerB);
                    }
                    if (!this.notifyListener) {
                        StickerEventListener listener = stickerView2.stickerListener;
                        if (listener != null) {
                            listener.onStickerFlipped(finalStickerB);
                        }
                    }
                }
                stickerView2.invalidate();
                break;
        }
    }
}
