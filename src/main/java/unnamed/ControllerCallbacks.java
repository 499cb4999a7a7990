/*
 * Every method has an empty default body, so an event no host handles does nothing, and a new
 * method breaks no implementer. Several events come in near-duplicate pairs (undo and redo twice,
 * two onFontSelected overloads, combined and separate shadow and flip calls). A host that
 * overrides one member of a pair receives nothing through the other.
 */
package unnamed;

/**
 * What the editor's tool panels (text, sticker, layer, colour, filter and history controls) report
 * to their host. The editor screen implements it and passes each call on to the page being
 * edited; a panel host overrides what it handles.
 */
public interface ControllerCallbacks {
    default void onShadowStyleSelected(TextJson2 textData) {
    }

    default void applyBackgroundSettings() {
    }

    /**
     * This is separate from onGradientChanged, so a host that handles only one of them ignores the
     * other.
     */
    default void onStickerGradientChanged(GradientColor gradientColor) {
    }

    default void onLowerCaseClick() {
    }

    /**
     * This is separate from onUndo. Overriding only one of them leaves calls to the other doing
     * nothing.
     */
    default void onUndoClick() {
    }

    default void onOptionSelected(OptionListAdapter.Option option, int position) {
    }

    /**
     * This pairs with onRedo in the same way that onUndoClick pairs with onUndo.
     */
    default void onRedoClick() {
    }

    default void onTextSizeChanged(float size) {
    }

    default void onFlipHorizontal() {
    }

    default void onTextColorChanged(int color) {
    }

    default void onFlipVertical() {
    }

    default void onTextAlignmentChanged(int alignment) {
    }

    default void onTextEffectSelected(TextEffect effect) {
    }

    /**
     * Radius and colour arrive together here. onShadowRadiusChanged and onShadowColorChanged are
     * their own calls and do not route through this one.
     */
    default void onShadowChanged(float radius, int color) {
    }

    default void onShadowColorChanged(int color) {
    }

    default void onVisibilityToggled(boolean visible) {
    }

    default void onStrokeColorChanged(int color) {
    }

    default void onTextureSelected(int position) {
    }

    default void onDuplicateClick() {
    }

    default void onOpacityChanged(int opacity) {
    }

    default void onDeleteClick() {
    }

    default void onLetterSpacingChanged(int value) {
    }

    default void onDeactivated() {
    }

    default void onTextChanged(String text, boolean apply) {
    }

    default void onLockClick() {
    }

    default void onBringToFront() {
    }

    default void onLineSpacingChanged(int value) {
    }

    default void onUnderlineToggled(boolean enabled) {
    }

    default void onBlendModeChanged(int mode) {
    }

    default void onFilterSelected(int position) {
    }

    /**
     * Java picks between this method and onFontSelected(String) by argument types, so each
     * overload must be overridden on its own.
     */
    default void onFontSelected(int position, String fontPath) {
    }

    default void onShadowRadiusChanged(float radius) {
    }

    default void onImagePicked(String path) {
    }

    default void onStrokeWidthChanged(float width) {
    }

    default void onStickerColorChanged(int color) {
    }

    default void onLayerSelected(int position) {
    }

    default void onSendToBack() {
    }

    /**
     * onFlipHorizontal and onFlipVertical are separate defaults; overriding this method does not
     * cover them.
     */
    default void onFlipChanged(int value) {
    }

    default void showToolsLayout() {
    }

    default void onAlignmentChanged(int value) {
    }

    default void onTextStyleSelected(StyleOption style) {
    }

    default void onUndo() {
    }

    default void onRedo() {
    }

    default void onFontSelected(String value) {
    }

    default void onBackgroundBlendChanged(int color, int opacity, boolean noTrim) {
    }

    default void onItemSelected(EditorItem item) {
    }

    default void onRotateSticker(float angle) {
    }

    default void onZoomOut() {
    }

    default void onStopped() {
    }

    default void onVolumeUpdate(int level) {
    }

    default void onItalicClick() {
    }

    default void showErrorDialog() {
    }

    default void onFontChanged(int position, String name, boolean selected) {
    }

    default void onPositionChanged(int first, int second) {
    }

    default void onGradientChanged(GradientColor gradientColor) {
    }
}
