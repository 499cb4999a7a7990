package unnamed;

/**
 * Deferred work of the page list dialog: kind 1 lets button taps through again after the short
 * lock; kind 0 runs after a page is deleted: the editor drops that page too, as ItemInsertTask adds
 * one, shows its neighbour and saves the design, and the selection, which pointed at it, goes.
 */
public final class ResetClickTask implements Runnable {
    public final AddPageDialog dialog;
    public final int kind;

    public ResetClickTask(AddPageDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            EditorFragment editor = (EditorFragment) dialog.pageListener;
            int position = dialog.selectedPosition;
            if (editor != null && position >= 0 && position < editor.cardDataList.size() && editor.pagerAdapter != null) {
                editor.cardDataList.remove(position);
                editor.pagerAdapter.fragments.remove(position);
                if (editor.bkProject != null) {
                    editor.bkProject.setJsonListObjArrayList(editor.cardDataList);
                }
                if (editor.pageCountText != null) {
                    editor.pageCountText.setText(String.valueOf(editor.pagerAdapter.fragments.size()));
                }
                // Shows the page now at that place (the last one when it was the last) and saves,
                // before the change is told: the page indicator reads the pager's page then.
                new ScrollToPageTask(editor, position, 3).run();
                editor.pagerAdapter.notifyDataSetChanged();
            }
            dialog.selectedPosition = -1;
            dialog.selectedPage = null;
        }
        dialog.clickLocked = false;
    }
}
