/*
 * Runnable that, when run, either refreshes the owning editor's toolbar through
 * StickerEditFragment.refreshToolbarUi (action 1) or clears the editor's frameToastShown flag
 * (every other action value).
 */
package unnamed;

/**
 * Deferred action run on the editor of the owning listener; action 1 refreshes the undo/redo
 * buttons after an undo entry was recorded.
 */
public final class FlagResetTask implements Runnable {

    public final StickerEventListener2 owner;
    /**
     * Fixed at construction; it selects the branch taken each time run() is called, so one
     * instance always repeats the same effect.
     */
    public final int action;

    public FlagResetTask(final StickerEventListener2 owner, final int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void run() {

        // Cases 0 and 2 to 8 and the default all do the same thing, so any value other than 1,
        // including negatives or values above 8, resets frameToastShown to false.
        switch (action) {
            case 0: {
                owner.editor.frameToastShown = false;
                break;
            }
            case 1: {
                StickerEditFragment.refreshToolbarUi(owner.editor);
                break;
            }
            case 2: {
                owner.editor.frameToastShown = false;
                break;
            }
            case 3: {
                owner.editor.frameToastShown = false;
                break;
            }
            case 4: {
                owner.editor.frameToastShown = false;
                break;
            }
            case 5: {
                owner.editor.frameToastShown = false;
                break;
            }
            case 6: {
                owner.editor.frameToastShown = false;
                break;
            }
            case 7: {
                owner.editor.frameToastShown = false;
                break;
            }
            case 8: {
                owner.editor.frameToastShown = false;
                break;
            }
            default: {
                owner.editor.frameToastShown = false;
            }
        }
    }
}
