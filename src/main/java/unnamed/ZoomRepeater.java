package unnamed;

/**
 * Deferred jobs of the pictogram zoom panel: kind 0 shows the shared zoom level on the seek bar,
 * kind 1 repeats the held button's step every repeatDelay ms until the touch ends.
 */
public final class ZoomRepeater implements Runnable {
    public final ZoomControlFragment2 fragment;
    public final int kind;

    public ZoomRepeater(ZoomControlFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            if (fragment.seekBar != null) {
                fragment.seekBar.setProgress((int) EditorDefaults.zoomLevel);
            }
            return;
        }
        if (fragment.zoomDirection == fragment.zoomInValue) {
            fragment.zoomIn();
        } else {
            fragment.zoomOut();
        }
        if (fragment.handler != null) {
            fragment.handler.postDelayed(this, fragment.repeatDelay);
        }
    }
}
