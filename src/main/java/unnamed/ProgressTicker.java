package unnamed;

import android.os.Handler;

public final class ProgressTicker implements Runnable {
    public final int mode;
    public final StickerRotationFragment2 owner;

    public ProgressTicker(StickerRotationFragment2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Mode 0 sets the bar once. Every other mode repeats the held button's step and then
        // reposts itself.
        int i = this.mode;
        StickerRotationFragment2 owner = this.owner;
        switch (i) {
            case 0:
                // The converted angle is doubled before it is cast to an int progress value.
                owner.seekBar.setProgress((int) (StickerRotationFragment2.toSeekBarAngle(EditorState.svgAngleY) * 2.0f));
                return;
            default:
                // Repeats the step of the held button, then reschedules the repeating ticker.
                int step = owner.direction;
                if (step == owner.clockwiseDirection) {
                    owner.applyClockwiseStep();
                } else if (step == 0) {
                    owner.applyAntiClockwiseStep();
                }
                // The handler and ticker are created lazily and reused, so only one ticker
                // instance is reposted.
                if (owner.handler == null) {
                    owner.handler = new Handler();
                }
                Handler handler = owner.handler;
                if (owner.repeatRunnable == null) {
                    owner.repeatRunnable = new ProgressTicker(owner, 1);
                }
                // This reposts unconditionally, so the loop runs until someone removes the ticker
                // callbacks from the handler.
                handler.postDelayed(owner.repeatRunnable, owner.repeatDelayMs);
                return;
        }
    }

}
