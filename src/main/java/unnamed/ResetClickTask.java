package unnamed;

/**
 * Deferred work of the page list dialog: kind 1 lets button taps through again after the short
 * lock; kind 0 runs after a page is deleted and drops the selection, which pointed at that page.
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
            dialog.selectedPosition = -1;
            dialog.selectedPage = null;
        }
        dialog.clickLocked = false;
    }
}
