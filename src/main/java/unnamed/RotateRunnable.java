package unnamed;

/**
 * Tasks of the rotation panel: kind 0 puts the seek bar at the current angle (posted from
 * refreshUi), kind 1 repeats a rotate step while a rotate button is held and posts itself again
 * until the button is released (RotationFragment.onTouch removes it then).
 */
public final class RotateRunnable implements Runnable {
    public final RotationFragment fragment;
    public final int kind;

    public RotateRunnable(RotationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        RotationFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // The bar runs on a doubled 0..360 scale (see toProgress).
                if (fragment.seekBar != null) {
                    fragment.seekBar.setProgress((int) (RotationFragment.toProgress(EditorDefaults.svgAngleX) * 2.0f));
                }
                return;
            default:
                // direction 0 is the anti-clockwise button, step the clockwise one.
                if (fragment.direction == 0) {
                    fragment.decrementProgress();
                } else if (fragment.direction == fragment.step) {
                    fragment.incrementProgress();
                }
                if (fragment.handler != null) {
                    fragment.handler.postDelayed(this, fragment.longPressDelay);
                }
        }
    }
}
