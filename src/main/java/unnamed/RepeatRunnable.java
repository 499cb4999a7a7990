/*
 * Runnable for a StickerZoomFragment whose type picks one of two jobs. Type 0 syncs the progress
 * bar with the stored zoom size. Any other type zooms in or out by one step and schedules the
 * fragment's repeat runnable again after repeatDelay.
 */
package unnamed;

import android.os.Handler;
import android.widget.ProgressBar;

public final class RepeatRunnable implements Runnable {
    public final int type;
    public final StickerZoomFragment fragment;

    public RepeatRunnable(StickerZoomFragment stickerZoomFragment, int type) {
        this.type = type;
        this.fragment = stickerZoomFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ProgressBar seekBar = fragment.seekBar;
                if (seekBar != null) {
                    // The cast truncates toward zero before Math.abs, so a zoom size of -3.7
                    // becomes progress 3.
                    seekBar.setProgress(Math.abs((int) EditorDefaults.svgZoomSize));
                }
                int opacity = EditorDefaults.opacity;
                return;
            default:
                // increaseZoom runs when direction equals step, and decreaseZoom runs when
                // direction is 0. Any other direction only reschedules.
                if (fragment.direction == fragment.step) {
                    fragment.increaseZoom();
                } else if (fragment.direction == 0) {
                    fragment.decreaseZoom();
                }
                if (fragment.handler == null) {
                    fragment.handler = new Handler();
                }
                Handler handler = fragment.handler;
                // The repeat runnable created here has type 1, so once posted it keeps calling
                // back into this branch and posting itself again.
                if (fragment.repeatRunnable == null) {
                    fragment.repeatRunnable = new RepeatRunnable(fragment, 1);
                }
                handler.postDelayed(fragment.repeatRunnable, fragment.repeatDelay);
                return;
        }
    }
}
