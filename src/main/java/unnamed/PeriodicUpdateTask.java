/*
 * Runnable for a Y-rotation fragment. Mode 0 syncs the seek bar once to the shared rotationY
 * value. Any other mode applies one rotation step chosen by direction, then reposts on the
 * fragment's Handler after repeatDelay.
 */
package unnamed;

import android.os.Handler;

public final class PeriodicUpdateTask implements Runnable {
    public final int mode;
    public final YRotationFragment fragment;

    public PeriodicUpdateTask(YRotationFragment yRotationFragment, int i) {
        this.mode = i;
        this.fragment = yRotationFragment;
    }

    @Override
    public final void run() {
        int i = this.mode;
        YRotationFragment rotationFragment = this.fragment;
        switch (i) {
            case 0:
                // The rotationToProgress output is doubled and truncated, so 12.7 becomes 25.4 and
                // is set as 25.
                rotationFragment.seekBar.setProgress((int) (YRotationFragment.rotationToProgress(StickerRotationState.rotationY) * 2.0f));
                return;
            default:
                int value = rotationFragment.direction;
                // The held button's step repeats (clockwise at directionStep, anticlockwise at 0);
                // rescheduling happens either way.
                if (value == rotationFragment.directionStep) {
                    rotationFragment.refreshClockwise();
                } else if (value == 0) {
                    rotationFragment.refreshAntiClockwise();
                }
                // new Handler() binds to the calling thread's Looper, so the first repeat must run
                // on a Looper thread.
                if (rotationFragment.handler == null) {
                    rotationFragment.handler = new Handler();
                }
                Handler handler = rotationFragment.handler;
                // From the first repeat on, only the stored repeatRunnable is posted, even when
                // this run came from another mode-1 instance.
                if (rotationFragment.repeatRunnable == null) {
                    rotationFragment.repeatRunnable = new PeriodicUpdateTask(rotationFragment, 1);
                }
                // The task reposts itself without end; stopping it is up to whoever removes
                // repeatRunnable from the handler.
                handler.postDelayed(rotationFragment.repeatRunnable, rotationFragment.repeatDelay);
                return;
        }
    }
}
