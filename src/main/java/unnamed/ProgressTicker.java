package unnamed;

import android.os.Handler;

public final class ProgressTicker implements Runnable {
    public final int mode;
    public final ProgressPanel owner;

    public ProgressTicker(ProgressPanel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Mode 0 sets the bar once. Every other mode fires the end-point callbacks and then
        // reposts itself.
        int i = this.mode;
        ProgressPanel owner = this.owner;
        switch (i) {
            case 0:
                // The converted angle is doubled before it is cast to an int progress value.
                owner.progressBar.setProgress((int) (ProgressPanel.toProgress(EditorState.angleF2) * 2.0f));
                return;
            default:
                // Handles the end points, then reschedules the repeating ticker.
                int step = owner.currentStep;
                if (step == owner.maxStep) {
                    owner.onMaxReached();
                } else if (step == 0) {
                    owner.onStartReached();
                }
                // The handler and ticker are created lazily and reused, so only one ticker
                // instance is reposted.
                if (owner.handler == null) {
                    owner.handler = new Handler();
                }
                Handler handler = owner.handler;
                if (owner.ticker == null) {
                    owner.ticker = new ProgressTicker(owner, 1);
                }
                // This reposts unconditionally, so the loop runs until someone removes the ticker
                // callbacks from the handler.
                handler.postDelayed(owner.ticker, owner.tickDelay);
                return;
        }
    }

}
