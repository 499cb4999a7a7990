/*
 * Receives editor and player events through one callback interface. Nearly every method has an
 * empty default, so an implementer overrides only the events it handles, and calls to the rest do
 * nothing. Seven methods declared here have no default: onSubtitleChanged, onBorderToggled,
 * onPositionChanged, onErrorCode, isActive, onProgressChanged and onSelectionChanged. Because more
 * than one method is abstract, the interface cannot be implemented with a lambda.
 */
package unnamed;

import android.graphics.Typeface;

public interface PlayerListener extends ControllerCallbacks {
    // A slider's drag or step ended; the editor's page takes it as EditorFragment.onStopped (named
    // onStop, it was the fragment's own lifecycle onStop).
    default void onStopped() {
    }

    default void onSvgColorOption(int value) {
    }

    /**
     * Abstract, so every new implementer must supply a body here, even an empty one.
     */
    void onSubtitleChanged();

    default void onStickerShadowToggled(boolean enabled) {
    }

    default void onLevelChanged(int value) {
    }

    default void onSvgColorCardSelected(SvgColor color) {
    }

    default void onFillColorOption(int value) {
    }

    default void onBorderSizeChanged(int value) {
    }

    default void onSvgColorPicked(int color, boolean fromPicker) {
    }

    default void onBegin() {
    }

    default void onSpacingSliderChanged(float value) {
    }

    default void onBorderColorChanged(int color) {
    }

    /**
     * Same single GradientColor parameter as onGradientChanged; overriding one of them does not
     * route calls for the other.
     */
    default void onPlayerChanged(GradientColor color) {
    }

    default void onReady() {
    }

    default void onEnd() {
    }

    default void onGain2(float value) {
    }

    default void onStickerSizeChanged(int value) {
    }

    default void onShadowColorOption(int value) {
    }

    default void onReset() {
    }

    default void onFilterItemIntensityChanged(FilterResponse.FilterItem item, int intensity) {
    }

    default void onZoomIn() {
    }

    default void onAudioVolumeChanged(float value) {
    }

    default void onSliderReleased() {
    }

    default void onPageBorderColorOption(int value) {
    }

    /**
     * Every parameter here is a reference type, so any of them may be null; an implementer that
     * unboxes color or type without a check throws NullPointerException.
     */
    default void onPageBorderChanged(Integer color, GradientColor gradient, String texture, Integer type) {
    }

    default void onUpperCaseClick() {
    }

    default void onShadowOpacityChanged(int value) {
    }

    default void onTextEffectChanged(TextEffect effect) {
    }

    default void onStickerRotationChanged(float angle, int axis) {
    }

    default void onCountChanged(int value) {
    }

    /**
     * Same parameter shape as onTextBackgroundPicked (int color, GradientColor, String, int kind);
     * an implementer handling both must override both, because neither default forwards to the
     * other.
     */
    default void onTextFillChanged(int color, GradientColor gradient, String pattern, int kind) {
    }

    default void onTrackInfoChanged(int value, String text, boolean enabled) {
    }

    /**
     * Abstract, so each implementer must handle the border (stroke) going on or off itself.
     */
    void onBorderToggled(boolean enabled);

    default void onBorderStyleChanged(int value) {
    }

    default void onPickBackgroundPhoto(int source) {
    }

    default void onDismissPickers() {
    }

    default void onTextShadowColorChanged(int color) {
    }

    default void onEnded() {
    }

    default void onColorListOption(int value) {
    }

    default void onZoomOutClick() {
    }

    default void onPlaybackModeChanged(String text, boolean enabled) {
    }

    default void onSizeUpdate() {
    }

    default void onEvent() {
    }

    default void onFilterIdSelected(int value) {
    }

    default void onDirectionStep(int value) {
    }

    default void onZoomSlide(boolean larger) {
    }

    default void onBackgroundBlurChanged(int value) {
    }

    /**
     * Abstract, like onProgressChanged and onSelectionChanged, which also take one int; all three
     * need a body in every implementer.
     */
    void onPositionChanged(int value);

    default void onFilterApplied(int intensity, String name) {
    }

    // A five-step intensity slider's level (1 to 5) for the selected item.
    default void onLevelSelected(int level, Object item) {
    }

    default void onCurveChanged(float value) {
    }

    default void onNameChanged(String text) {
    }

    default void onAutoParagraphChanged(float value) {
    }

    default void onBlendColorOption(int value) {
    }

    default void onSizeTabChanged(int value) {
    }

    default void onPrepared() {
    }

    default void onFontSizeChanged(int value) {
    }

    default void onWidthChanged(float value) {
    }

    default void onMoveLeft() {
    }

    default void onBackgroundScaleChanged(int value) {
    }

    default void onRotationChanged(int value) {
    }

    default void onTextBackgroundPicked(int color, GradientColor gradient, String pattern, int kind) {
    }

    default void onFlipClick(int value) {
    }

    default void onPanelTabChanged() {
    }

    default void onShadowBlurChanged(int value) {
    }

    default void onTextEffectEdited(TextEffect effect) {
    }

    default void onZoomInClick() {
    }

    default void onStrikeClick() {
    }

    default void onLayerOrderClick(String key) {
    }

    default void onItemSpacingChanged(int spacing, int axis) {
    }

    /**
     * Same (int, String) shape as onBackgroundImageSelected; each call reaches only the method it
     * names.
     */
    default void onPatternPicked(int type, String path) {
    }

    default void onContrastChanged(float value) {
    }

    default void onMirrorChanged(boolean enabled) {
    }

    default void onKeyReleased() {
    }

    default void onTimeout() {
    }

    default void onBackgroundColorSelected(int color, int type, boolean enabled) {
    }

    default void onBackgroundImageSelected(int type, String path) {
    }

    default void onToolPanelClosed(int value) {
    }

    default void onBufferingChanged(int value) {
    }

    default void onBulletClick() {
    }

    default void onMoveDown() {
    }

    default void onTextThemeSelected(TextJson2 json) {
    }

    default void onResizePanelShown(float value) {
    }

    default void onBlendModeSelected(String text) {
    }

    default void onRemoveBackground() {
    }

    default void onEnabledChanged(boolean enabled) {
    }

    default void onShadowOff() {
    }

    default void onRateChanged(float value) {
    }

    default void onDeviceInfo(int value) {
    }

    default void onMoveSticker(int direction) {
    }

    default void onRotateY(float value) {
    }

    default void onAdStarted() {
    }

    default void onCanvasResize(float width, float height, boolean isCustomSize, boolean applyToAll, CanvasRatio ratio, boolean isAutoResize) {
    }

    default void onTime(int value) {
    }

    default void onFontChanged(int value, String text, Typeface typeface) {
    }

    default void onPlayerReleased() {
    }

    /**
     * Abstract; an implementer with nothing to do for an error code still needs an empty body.
     */
    void onErrorCode(int value);

    default void onDecoderChanged(HyperLink link) {
    }

    default void onColorOptionClick(int value) {
    }

    default void onHoldChanged() {
    }

    default void onShadowEnabled(boolean enabled) {
    }

    default void onItemCountChanged(int value) {
    }

    default void onStart() {
    }

    default void onStrokeColorPicked(int value) {
    }

    /**
     * The only method here that returns a value, and it has no default, so every implementer must
     * decide what to return.
     */
    boolean isActive();

    default void onTextColorPicked(int value, boolean enabled) {
    }

    /**
     * Differs from onCanvasResize: it passes an int ratio id and a page number in place of the
     * custom-size and auto-resize flags.
     */
    default void onCanvasResizeConfirmed(float width, float height, int ratioId, boolean applyToAll, CanvasRatio ratio, int pageNo) {
    }

    default void onSizeChanged(int width, int height) {
    }

    default void onUnderlineClick(boolean enabled) {
    }

    default void onPreviewStart() {
    }

    default void onFilledCountChanged(int value) {
    }

    /**
     * Abstract, so it cannot be left out of any implementer.
     */
    void onProgressChanged(int value);

    default void onMoveUp() {
    }

    default void onAlignmentClick(int alignment) {
    }

    default void onMessageChanged(String text) {
    }

    /**
     * Same parameter list as onLinkChanged; the Boolean is boxed and may be null, so it needs a
     * check before it is unboxed.
     */
    default void onDetailsChanged(int index, String first, String second, String third, String fourth, Boolean flag, int position) {
    }

    default void onSkipForward() {
    }

    default void onGradientChanged(GradientColor color) {
    }

    default void onPictogramColorChanged(int first, int second) {
    }

    default void onTextEffectIntensityChanged(TextEffect effect) {
    }

    default void onSelectionMoved(int first, int second, boolean enabled) {
    }

    default void onScrubStop(int value) {
    }

    default void onMoveRight() {
    }

    default void onAdPosition(int value) {
    }

    /**
     * Abstract; the last of the seven methods that have no default.
     */
    void onSelectionChanged(int value);

    default void onIconSelected(IconModel model) {
    }

    default void onSvgColorChanged(SvgColor color) {
    }

    default void onAdjustmentChanged(int value, String name) {
    }

    default void onTitleCaseClick() {
    }

    default void onTextBackgroundOption(int value) {
    }

    default void onColumnCountChanged(int value) {
    }

    default void onStickerColorPicked(int value, boolean enabled) {
    }

    default void onLinkChanged(int index, String first, String second, String third, String fourth, Boolean flag, int position) {
    }

    default void onBlurChanged(int value) {
    }

    default void onRemoveSticker(int value) {
    }

    default void onBoldClick() {
    }

    default void onLayoutChanged(int value) {
    }

    default void onTextPositionClick(String text) {
    }

    /** Edit button of the text panel (TextEditorPanelFragment). */
    default void onEditText() {
    }

    /** Sticker tab of the sticker panel: opens the sticker picker. */
    default void openStickerPicker() {
    }

    /** Border opacity from StrokeOpacityFragment. */
    default void onStrokeOpacityChange(int opacity) {
    }
}
