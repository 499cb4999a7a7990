/*
 * A zoom-control Runnable. Action 0 copies the stored sticker zoom size into the seek bar. Any
 * other action moves the zoom one step and re-posts the owner's repeat task after repeatDelayMs,
 * so it keeps running for as long as it is re-posted.
 */
package unnamed;

import android.os.Handler;
import android.widget.ProgressBar;

public final class ProgressUpdater implements Runnable {
    public final int action;
    public final StickerZoomFragment2 owner;

    public ProgressUpdater(StickerZoomFragment2 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                ProgressBar seekBar = this.owner.seekBar;
                if (seekBar != null) {
                    // The float is truncated and made positive. Example: -35.7 becomes -35, so the
                    // bar shows 35.
                    int value = (int) EditorDefaults.stickerZoomSize;
                    seekBar.setProgress(Math.abs(value));
                }
                return;
            }
            default: {
                StickerZoomFragment2 owner = this.owner;
                int direction = owner.zoomDirection;
                // The zoom-in direction steps up while the bar is below 1024, and direction 0
                // steps down while it is above 20. Any other direction changes nothing but still
                // re-posts.
                if (direction == owner.zoomInDirection) {
                    if (owner.zoomListener != null && owner.seekBar.getProgress() < 1024) {
                        owner.updateZoomValue(owner.seekBar.getProgress() + 1);
                    }
                } else if (direction == 0 && owner.zoomListener != null && owner.seekBar.getProgress() > 20) {
                    owner.updateZoomValue(owner.seekBar.getProgress() - 1);
                }

                // The handler and repeat task are created once and stored on the owner, so each
                // tick posts the same Runnable instance.
                if (owner.handler == null) {
                    owner.handler = new Handler();
                }
                Handler handler = owner.handler;
                if (owner.repeatTask == null) {
                    owner.repeatTask = new ProgressUpdater(owner, 1);
                }
                // keep repeating while the zoom button is held
                handler.postDelayed(owner.repeatTask, owner.repeatDelayMs);
                return;
            }
        }
    }
}
