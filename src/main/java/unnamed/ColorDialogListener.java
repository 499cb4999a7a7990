package unnamed;

/**
 * Colour picked in the drawing editor's colour dialog (kind 16): it becomes the brush colour of
 * the canvas and the selection of the colour tab.
 */
public final class ColorDialogListener {
    public final DrawingEditorFragment editor;
    public final int kind;

    public ColorDialogListener(DrawingEditorFragment editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    public final void onColorSelected(int color) {
        DrawingEditorFragment editor = this.editor;
        editor.currentBrushColor = color;
        if (editor.drawingView != null) {
            editor.drawingView.setCurrentBrushColor(color);
        }
        if (editor.colorFragment != null) {
            editor.colorFragment.selectedColor = color;
            editor.colorFragment.scrollToSelectedColor();
        }
    }
}
