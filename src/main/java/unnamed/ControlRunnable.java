package unnamed;

/**
 * Deferred jobs of the letter spacing panel: kind 0 shows the shared spacing on the seek bar,
 * kind 1 repeats the held button's step every holdDelay ms until the touch ends.
 */
public final class ControlRunnable implements Runnable {
    public final HoldRepeatControlFragment fragment;
    public final int kind;

    public ControlRunnable(HoldRepeatControlFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (fragment.seekBar == null) {
            return;
        }
        if (kind == 0) {
            fragment.seekBar.setProgress((int) EditorDefaults.letterSpacing);
            return;
        }
        // direction 0 is the left button; ends of the bar stop the steps but not the repeat.
        if (fragment.direction == 0) {
            if (fragment.seekBar.getProgress() != 0) {
                fragment.seekBar.setProgress(fragment.seekBar.getProgress() - 1);
            }
        } else if (fragment.seekBar.getProgress() != fragment.seekBar.getMax()) {
            fragment.seekBar.setProgress(fragment.seekBar.getProgress() + 1);
        }
        if (fragment.handler != null) {
            fragment.handler.postDelayed(this, fragment.holdDelay);
        }
    }
}
