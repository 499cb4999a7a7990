package unnamed;

/**
 * Turns an image overlay tool button back on after its short lock against double taps: 0 the
 * adjustment button, 1 the overlay button.
 */
public final class EnableButtonRunnable implements Runnable {
    public final ImageOverlayEditorFragment fragment;
    public final int kind;

    public EnableButtonRunnable(ImageOverlayEditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            if (fragment.btnAdjustment != null) {
                fragment.btnAdjustment.setEnabled(true);
            }
        } else if (fragment.btnOverlay != null) {
            fragment.btnOverlay.setEnabled(true);
        }
    }
}
