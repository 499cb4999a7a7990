package unnamed;

/**
 * Sets the vertical spacing bar of the pictogram panel after layout: kind 0 to the shared value,
 * kind 1 to the bar's top of 300 when the value is above it.
 */
public final class ZoomRunnable implements Runnable {
    public final PictogramZoomFragment3 fragment;
    public final int kind;

    public ZoomRunnable(PictogramZoomFragment3 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (fragment.seekBar != null) {
            fragment.seekBar.setProgress(kind == 0 ? EditorState.pictogramVerticalSpacing : 300);
        }
    }
}
