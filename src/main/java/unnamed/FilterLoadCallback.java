package unnamed;

/**
 * Runs on the main thread after BitmapFilterTask made one filter preview (kind 0): moves on to
 * the next filter of the editor's background filter list.
 */
public final class FilterLoadCallback implements ResultCallback5 {
    public final EditorFragment editor;
    public final int kind;

    public FilterLoadCallback(EditorFragment editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object result) {
        editor.filterIndex++;
        editor.loadBackgroundFilter();
    }
}
