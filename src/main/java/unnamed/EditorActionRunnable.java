package unnamed;

/**
 * An editor page action posted to run on the next loop pass. Action 23: the masking dialog was
 * confirmed, so the mask is applied to the current sticker as when masking completes.
 */
public final class EditorActionRunnable implements Runnable {
    public final StickerEditFragment fragment;
    public final int action;

    public EditorActionRunnable(StickerEditFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void run() {
        if (this.action == 23) {
            new StickerEditorCallbacks(this.fragment).onComplete();
        }
    }
}
