/*
 * Runnable that calls applyBackground on the given sticker edit fragment when run.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
    public final StickerEditFragment fragment;

    public DeferredRunnable(StickerEditFragment instance) {
        fragment = instance;
    }

    public final void run() {
        fragment.applyBackground();
    }
}
