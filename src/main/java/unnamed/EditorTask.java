package unnamed;

/**
 * Work posted on the editor's views; kind picks it:
 * 5 - shows the given page in the editor's pager.
 */
public final class EditorTask implements Runnable {
    public final EditorFragment editor;
    public final int position;
    public final int kind;

    public EditorTask(EditorFragment editor, int position, int kind) {
        this.editor = editor;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                editor.pager.setCurrentItem(position);
                return;
            default:
        }
    }
}
