/*
 * A Runnable that carries one sticker, its saved JSON settings, an id, a placement and a rotation,
 * and applies them to a StickerView when run. The mode chooses the route: 0 and 1 call addSticker,
 * 2 calls addSticker2, any other value except 3 calls replaceLogoSticker, and 3 does the restore
 * inline. In that inline path the view's current size is compared with the stored base size to
 * rescale the offsets, the sticker matrix is updated, each non-null or non-empty JSON field is
 * copied onto the sticker, and the sticker is then appended to the view and made current.
 */
package unnamed;

import android.graphics.Color;

import com.ui.view.sticker.StickerView;

public final class StickerUpdateTask2 implements Runnable {
    /**
     * Picks the branch in run; it is fixed when the task is built.
     */
    public final int mode;
    public final StickerView stickerView;
    public final Sticker sticker;
    public final StickerJson settings;
    public final int stickerId;
    public final float offsetX;
    public final float offsetY;
    /**
     * Base width and height are the reference size the offsets were measured against; mode 3
     * divides the view's width and height by them to get the scale factors.
     */
    public final float baseWidth;
    public final float baseHeight;
    /**
     * Passed to Matrix.postRotate, which takes degrees.
     */
    public final double rotation;

    /**
     * The sticker is stored in a field typed as the wider Sticker, so mode 3 checks again for
     * DrawableSticker before it applies any settings.
     */
    public StickerUpdateTask2(StickerView stickerView, DrawableSticker sticker, StickerJson settings, int stickerId, float offsetX, float offsetY, float baseWidth, float baseHeight, float unusedFloat, double rotation, int mode) {
        this.mode = mode;
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.settings = settings;
        this.stickerId = stickerId;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        this.rotation = rotation;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Modes 0 and 1 make the identical addSticker call with the stored values.
            case 0: {
                float width = baseWidth;
                stickerView.addSticker(
                    sticker,
                    settings,
                    stickerId,
                    offsetX,
                    offsetY,
                    width,
                    baseHeight,
                    rotation);
                return;
            }
            case 1: {
                float width = baseWidth;
                stickerView.addSticker(sticker, settings, stickerId, offsetX, offsetY, width, baseHeight, rotation);
                return;
            }
            case 2: {
                float width = baseWidth;
                stickerView.addSticker2(sticker, settings, stickerId, offsetX, offsetY, width, baseHeight, rotation);
                return;
            }
            case 3: {
                // Restores a saved sticker from its JSON, scaled to the current view size.
                StickerView stickerView = this.stickerView;
                // Dereferences the view at once, so a null view fails here with
                // NullPointerException before anything changes.
                stickerView.getClass();
                Sticker sticker = this.sticker;
                // With a null sticker or null settings the task returns and leaves the view
                // unchanged.
                if (sticker != null) {
                    StickerJson json = this.settings;
                    if (json != null) {
                        float viewWidth = (float) stickerView.getWidth();
                        float viewHeight = (float) stickerView.getHeight();
                        sticker.getWidth();
                        sticker.getHeight();
                        // Worked example: a view 1080 wide with baseWidth 540 gives scaleX 2, so
                        // offsetX 100 becomes translateX 200; a base size of 0 yields an infinite
                        // or NaN scale rather than an exception.
                        float scaleX = viewWidth / this.baseWidth;
                        float scaleY = viewHeight / this.baseHeight;
                        float translateX = this.offsetX * scaleX;
                        float translateY = scaleY * this.offsetY;
                        // The post-operations compose in call order, so the translation comes last
                        // and is neither rotated nor scaled; reordering them would rotate and
                        // scale the offset as well.
                        sticker.getMatrix().postRotate((float) this.rotation);
                        sticker.getMatrix().postScale(stickerView.getScaleX(), stickerView.getScaleY());
                        sticker.getMatrix().postTranslate(translateX, translateY);
                        // Only a DrawableSticker gets its settings applied and is added to the
                        // view; any other Sticker keeps the matrix change but is never added.
                        if (sticker instanceof DrawableSticker) {
                            sticker.setId(this.stickerId);
                            sticker.setTempScale(sticker.getCurrentScale());
                            sticker.setStickerType(sticker.getStickerType());
                            sticker.setStickerVisible(json.getStickerVisible());
                            sticker.setStickerLock(json.getStickerLock());
                            sticker.setAlpha(json.getOpacity());
                            sticker.setStickerType(json.getStickerType());
                            // Dividing by the view scale undoes the postScale above; a mapped x of
                            // 300 with scaleX 1.5 stores 200.
                            sticker.setStickerXpos(sticker.getMappedBoundPoints()[0] / stickerView.getScaleX());
                            sticker.setStickerYpos(sticker.getMappedBoundPoints()[1] / stickerView.getScaleY());
                            if (json.getXAngle() != null) {
                                sticker.setXrotate(json.getXAngle().floatValue());
                            }
                            if (json.getYAngle() != null) {
                                sticker.setYrotate(json.getYAngle().floatValue());
                            }
                            // Null or empty color strings are skipped; any other string is
                            // normalized and then passed to Color.parseColor, which throws
                            // IllegalArgumentException if it cannot parse it.
                            if (!(json.getColor() == null || json.getColor().isEmpty())) {
                                sticker.setColor(Color.parseColor(AppUtils.normalizeColorCode(json.getColor())));
                            }
                            if (!(json.getStickerMaskColor() == null || json.getStickerMaskColor().isEmpty())) {
                                sticker.setStickerMaskColor(Color.parseColor(AppUtils.normalizeColorCode(json.getStickerMaskColor())));
                            }
                            if (json.getStickerMaskObGradientColor() != null) {
                                sticker.setStickerMaskObGradientColor(json.getStickerMaskObGradientColor());
                            }
                            if (!(json.getStickerMaskPattern() == null || json.getStickerMaskPattern().isEmpty())) {
                                sticker.setStickerMaskPattern(json.getStickerMaskPattern());
                            }
                            if (json.getStickerMaskPatternType() != null) {
                                sticker.setStickerMaskPatternType(json.getStickerMaskPatternType());
                            }
                            if (!(json.getStickerMaskEffect() == null || json.getStickerMaskEffect().isEmpty())) {
                                sticker.setStickerMaskEffect(json.getStickerMaskEffect());
                            }
                            // The flips are only ever set to true, so a false in the JSON keeps
                            // whatever flip state the sticker already has.
                            if (json.getIsFlipVertical()) {
                                sticker.setStickerFlipVertically(true);
                            }
                            if (json.getIsFlipHorizontal()) {
                                sticker.setStickerFlipHorizontally(true);
                            }
                            if (json.getShadowEnable() != null) {
                                sticker.setShadowEnable(json.getShadowEnable());
                            }
                            // The shadow width sets both the horizontal shadow offset and the
                            // stored shadow width, and the height below does the same for the
                            // vertical pair.
                            if (json.getShadowWidth() != null) {
                                sticker.setStickerShadowDx(json.getShadowWidth());
                                sticker.setStickerShadowWidth(json.getShadowWidth());
                            }
                            if (json.getShadowHeight() != null) {
                                sticker.setStickerShadowDy(json.getShadowHeight());
                                sticker.setStickerShadowHeight(json.getShadowHeight());
                            }
                            if (json.getShadowRadius() != null) {
                                sticker.setStickerShadowBlurRadius(json.getShadowRadius());
                            }
                            if (json.getShadowOpacity() != null) {
                                sticker.setStickerShadowOpacity(json.getShadowOpacity());
                            }
                            if (json.getShadowColor() != null) {
                                sticker.setStickerShadowColor(Color.parseColor(AppUtils.normalizeColorCode(json.getShadowColor())));
                            }
                            if (json.getStrokeEnable() != null) {
                                sticker.setStickerStrokeEnable(json.getStrokeEnable());
                            }
                            if (json.getStrokeWidth() != null) {
                                sticker.setStickerStrokeSize(json.getStrokeWidth());
                            }
                            if (json.getStrokeColor() != null) {
                                sticker.setStickerStrokeColor(Color.parseColor(AppUtils.normalizeColorCode(json.getStrokeColor())));
                            }
                            if (json.getStrokeOpacity() != null) {
                                sticker.setStickerStrokeOpacity(json.getStrokeOpacity());
                            }
                            if (json.getStrokeGlow() != null) {
                                sticker.setStickerStrokeGlow(json.getStrokeGlow());
                            }
                            // The filter value is applied only together with a non-empty filter
                            // name.
                            if (!(json.getFilterName() == null || json.getFilterName().isEmpty())) {
                                sticker.setStickerFilterName(json.getFilterName());
                                sticker.setStickerFilterValue(json.getFilterValue());
                            }
                            if (json.getBrightness() != null) {
                                sticker.setStickerBrightnessChange(json.getBrightness());
                            }
                            if (json.getContrast() != null) {
                                sticker.setStickerContrastChange(json.getContrast());
                            }
                            if (json.getExposure() != null) {
                                sticker.setStickerExposureChange(json.getExposure());
                            }
                            if (json.getSaturation() != null) {
                                sticker.setStickerSaturationChange(json.getSaturation());
                            }
                            if (json.getWarmth() != null) {
                                sticker.setStickerWarmthChange(json.getWarmth());
                            }
                            if (json.getSharpness() != null) {
                                sticker.setStickerSharpnessChange(json.getSharpness());
                            }
                            if (json.getHighlights() != null) {
                                sticker.setStickerHighlightChange(json.getHighlights());
                            }
                            if (json.getVignette() != null) {
                                sticker.setStickerVignetteChange(json.getVignette());
                            }
                            if (json.getBlurValue() != null) {
                                sticker.setStickerBlurChange(json.getBlurValue());
                            }
                            if (!(json.getMaskImage() == null || json.getMaskImage().isEmpty())) {
                                sticker.setMaskImage(json.getMaskImage());
                            }
                            if (!(json.getBlendFilter() == null || json.getBlendFilter().isEmpty())) {
                                sticker.setStickerBlendFilter(json.getBlendFilter());
                            }
                            if (json.getLinkJson() != null) {
                                sticker.setStickerLink(json.getLinkJson());
                            }
                            if (json.getLinkAdded() != null) {
                                sticker.setISStickerLinkAdded(json.getLinkAdded());
                            }
                            json.toString();
                            // The sticker is added before setIndex because the index is read from
                            // the list size; a third sticker gets index 2.
                            stickerView.currentSticker = sticker;
                            stickerView.stickers.add(sticker);
                            sticker.setIndex(stickerView.stickers.size() - 1);
                            // The listener, if one is set, is told through onStickerLocked about
                            // the newly current sticker before the view applies its changes.
                            StickerEventListener stickerEventListener = stickerView.stickerListener;
                            if (stickerEventListener != null) {
                                stickerEventListener.onStickerLocked(stickerView.currentSticker);
                            }
                            stickerView.applyStickerChanges();
                            stickerView.setStickerVisibilityNew(sticker);
                        }
                    }
                }
                return;
            }
            // Reached for any mode other than 0 to 3.
            default: {
                float width = baseWidth;
                stickerView.replaceLogoSticker(sticker, settings, stickerId, offsetX, offsetY, width, baseHeight, rotation);
            }
        }
    }

    /**
     * Assigns exactly the same fields as the constructor above.
     */
    public StickerUpdateTask2(StickerView stickerView, DrawableSticker sticker, StickerJson settings, int stickerId, float offsetX, float offsetY, float baseWidth, float baseHeight, float unusedFloat, double rotation, boolean unusedFlag, int mode) {
        this.mode = mode;
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.settings = settings;
        this.stickerId = stickerId;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        this.rotation = rotation;
    }
}
