/*
 * Callbacks for editor tool actions: close, the colour and canvas-colour pickers, colour choice by
 * position, opacity, an image path, tint state and both flips.
 */
package unnamed;

public interface EditorToolListener {

    void btnClose();

    void openColorPicker();

    void onColorSelect(int color, int pos);

    void openCanvasColorPicker();

    void hideCanvasColorPicker();

    void onOpacityChange(int opacity);

    void onImageSelect(String path);

    void onTintIntensity(boolean isOpen);

    void btnFlipHorizontal();

    void btnFlipVertical();

}
