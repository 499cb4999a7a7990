package unnamed;

import android.os.Handler;
import android.widget.ProgressBar;

/**
 * Type 0 syncs the seek bar once. Type 1 steps the zoom and then reposts itself through the
 * fragment handler.
 */
public final class RepeatRunnable implements Runnable {
    public final int type;
    public final StickerZoomFragment fragment;

    public RepeatRunnable(StickerZoomFragment stickerZoomFragment, int type) {
        this.type = type;
        this.fragment = stickerZoomFragment;
    }

    // The opacity bar of the pictogram panel (TextControlFragment2) uses the same two types.
    public TextControlFragment2 opacityControl;

    public RepeatRunnable(TextControlFragment2 opacityControl, int type) {
        this.type = type;
        this.fragment = null;
        this.opacityControl = opacityControl;
    }

    @Override
    public final void run() {
        if (opacityControl != null) {
            runOpacityControl();
            return;
        }
        switch (this.type) {
            case 0:
                ProgressBar seekBar = fragment.seekBar;
                if (seekBar != null) {
                    // The progress is cast to int and shown as a non-negative value.
                    seekBar.setProgress(Math.abs((int) EditorDefaults.offsetC2));
                }
                int opacity = EditorDefaults.opacity;
                return;
            default:
                // If direction equals step, zoom increases; if direction is 0, zoom decreases; any
                // other value only reposts.
                if (fragment.direction == fragment.step) {
                    fragment.increaseZoom();
                } else if (fragment.direction == 0) {
                    fragment.decreaseZoom();
                }
                if (fragment.handler == null) {
                    fragment.handler = new Handler();
                }
                Handler handler = fragment.handler;
                // One shared instance is posted each time, so a single removeCallbacks on it stops
                // the loop.
                if (fragment.repeatRunnable == null) {
                    fragment.repeatRunnable = new RepeatRunnable(fragment, 1);
                }
                handler.postDelayed(fragment.repeatRunnable, fragment.repeatDelay);
                return;
        }
    }

    /** Type 0 puts the bar at the stored opacity; type 1 steps it while a button is held. */
    private void runOpacityControl() {
        TextControlFragment2 control = opacityControl;
        if (type == 0) {
            if (control.seekBar != null) {
                control.seekBar.setProgress(EditorDefaults.opacity);
            }
            return;
        }
        if (control.stepDirection == control.rightStep) {
            control.stepUp();
        } else if (control.stepDirection == 0) {
            control.stepDown();
        }
        if (control.repeatHandler == null) {
            control.repeatHandler = new Handler();
        }
        control.repeatHandler.postDelayed(this, control.repeatDelay);
    }
}
