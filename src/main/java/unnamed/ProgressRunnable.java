/*
 * Runnable for TextSizeFragment with two modes chosen by field: 0 sets the seek bar to the
 * absolute default text size, and any other value repeats zoom steps.
 */
package unnamed;

import android.os.Handler;
import android.widget.ProgressBar;

public final class ProgressRunnable implements Runnable {
	public final int field;
	public final TextSizeFragment owner;

	public ProgressRunnable(TextSizeFragment owner, int field) {
		this.field = field;
		this.owner = owner;
	}

	public final void run() {
		int mode = this.field;
		TextSizeFragment fragment = this.owner;
		if (mode == 0) {
			ProgressBar progressBar = fragment.seekBar;
			if (progressBar != null) {
				int width = (int) EditorDefaults.textSize;
				progressBar.setProgress(Math.abs(width));
			}
		} else {
			// Zooms in when pressDirection equals zoomInDirection, and zooms out only when it is
			// 0; otherwise it just reschedules.
			if (fragment.pressDirection == this.owner.zoomInDirection) {
				this.owner.zoomIn();
			} else {
				int currentValue = this.owner.pressDirection;
				if (currentValue == 0) {
					this.owner.zoomOut();
				}
			}

			if (this.owner.handler == null) {
				this.owner.handler = new Handler();
			}

			if (this.owner.repeatRunnable == null) {
				this.owner.repeatRunnable = new ProgressRunnable(this.owner, 1);
			}

			// Reposts the shared repeat runnable after repeatDelay, so each run schedules the next
			// one.
			this.owner.handler.postDelayed(this.owner.repeatRunnable, this.owner.repeatDelay);
		}
	}
}
