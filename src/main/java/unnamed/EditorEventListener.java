package unnamed;

/**
 * The drawing editor's on-canvas colour picker (EditorCallback): while the loupe is dragged the
 * colour under it waits in pendingBrushColor and is applied when the picker closes. It also
 * answers the exit confirmation dialog (onChoice).
 */
public final class EditorEventListener implements EditorCallback, DialogChoiceListener {
    public final DrawingEditorFragment editor;

    public EditorEventListener(DrawingEditorFragment editor) {
        this.editor = editor;
    }

    // A new touch on the loupe: the brush keeps its colour until a colour is sampled.
    @Override
    public void onDismiss() {
    }

    // A long press drops the colour sampled so far.
    @Override
    public void onReset() {
        this.editor.pendingBrushColor = null;
    }

    @Override
    public void onCanvasColorPicked(int color, String hex) {
        this.editor.pendingBrushColor = color;
    }

    @Override
    public void onChoice(android.content.DialogInterface dialog, int which) {
        this.editor.onExitDialogResult(which);
    }
}
