/*
 * Runnable that performs one of three UI steps on ObBgRemoverMainActivity, chosen by mode. Mode 0
 * starts the scale-out animation on the input image. Mode 1 shows the second processing-stage text
 * and schedules a progress update. Any other value advances the progress bar by one, forming a
 * tick loop with scheduleProgressUpdate that pauses at 33 and 66 to hand control to
 * updateProgress(false).
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;

public final class BgRemoverUiTask implements Runnable {
    public final ObBgRemoverMainActivity activity;
    public final int mode;

    public BgRemoverUiTask(ObBgRemoverMainActivity obBgRemoverMainActivity, int i) {
        this.mode = i;
        this.activity = obBgRemoverMainActivity;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                ObBgRemoverMainActivity obBgRemoverMainActivity = this.activity;
                View view = obBgRemoverMainActivity.inputImageView;
                if (view != null) {
                    view.startAnimation(obBgRemoverMainActivity.scaleOutAnimation);
                    return;
                }
                return;
            case 1:
                ObBgRemoverMainActivity obBgRemoverMainActivity2 = this.activity;
                TextView textView = obBgRemoverMainActivity2.progressText;
                if (textView != null) {
                    textView.setText(BgRemoverStringIds.obBgRemoverProcessingStage2Text);
                }
                // This is scheduled even when the text view is null, so progress keeps moving.
                obBgRemoverMainActivity2.scheduleProgressUpdate();
                return;
            default:
                ObBgRemoverMainActivity obBgRemoverMainActivity3 = this.activity;
                ProgressBar progressBar = obBgRemoverMainActivity3.progressBar;
                // With no progress bar nothing is scheduled, which ends the tick loop.
                if (progressBar != null) {
                    progressBar.incrementProgressBy(1);
                    int progress = obBgRemoverMainActivity3.progressBar.getProgress();
                    // For example, a tick from 32 to 33 stops the self-scheduling and calls
                    // updateProgress(false) instead. Every other value schedules the next tick.
                    if (progress == 33 || progress == 66) {
                        obBgRemoverMainActivity3.updateProgress(false);
                    } else {
                        obBgRemoverMainActivity3.scheduleProgressUpdate();
                    }
                }
                return;
        }
    }
}
