/*
 * Forwards editor events to DrawingEditorFragment. An index change goes to onExitDialogResult, and
 * a picked canvas color becomes the fragment's brush color. The color is first stored as
 * pendingBrushColor. When the drawing view, brush fragment and host activity all exist, the
 * pending value is applied and cleared, and the palette scrolls to it.
 */
package unnamed;

public final class ColorPickerCallback implements EditorCallback, IndexListener {
    public final DrawingEditorFragment owner;

    public ColorPickerCallback(DrawingEditorFragment drawingEditorFragment) {
        this.owner = drawingEditorFragment;
    }

    @Override
    public void onIndexChanged(int i) {
        this.owner.onExitDialogResult(i);
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onCanvasColorPicked(int i, String value) {
        // If drawingView is null, the color stays in pendingBrushColor and nothing else is
        // applied.
        Integer color = i;
        DrawingEditorFragment owner = this.owner;
        owner.pendingBrushColor = color;
        if (owner.resultCallback != null) {
            Logger.logEvent("color_click");
        }
        if (owner.drawingView != null) {
            if (owner.brushFragment != null && owner.hostActivity != null) {
                Integer pending = owner.pendingBrushColor;
                if (pending != null) {
                    owner.currentBrushColor = pending;
                    owner.drawingView.setCurrentBrushColor(owner.pendingBrushColor);
                    ColorPickerFragment4 palette = owner.colorFragment;
                    if (palette != null) {
                        palette.selectedColor = owner.pendingBrushColor;
                        palette.scrollToSelectedColor();
                    }
                    owner.pendingBrushColor = null;
                }
            }
            // Runs whether or not the pending path applied, so the drawing view ends with the
            // color just picked.
            owner.currentBrushColor = i;
            owner.drawingView.setCurrentBrushColor(i);
        }
    }
}
