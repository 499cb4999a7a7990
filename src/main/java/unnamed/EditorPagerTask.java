package unnamed;

/**
 * Posted on the editor's pager after a page was inserted behind the page at index: shows the new
 * page. Kind 1 follows an added page, kind 2 a duplicated one.
 */
public final class EditorPagerTask implements Runnable {
    public final EditorFragment editor;
    public final int index;
    public final int kind;

    public EditorPagerTask(EditorFragment editor, int index, int kind) {
        this.editor = editor;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (editor.pager != null && editor.pagerAdapter != null
                && index + 1 < editor.pagerAdapter.getItemCount()) {
            editor.pager.setCurrentItem(index + 1, true);
        }
    }
}
