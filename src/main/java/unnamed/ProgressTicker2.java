/*
 * Runs against a TextControlFragment2. In the repeating mode it steps the fragment's value once
 * and then reposts the fragment's stored repeatTask after repeatDelay, so each run schedules the
 * next one.
 */
package unnamed;

import android.os.Handler;

/**
 * Mode 0 sets the fragment's bar to the shared opacity (EditorDefaults.opacity, as its text
 * shows). Any other mode steps once and reposts itself.
 */
public final class ProgressTicker2 implements Runnable {
    public final TextControlFragment2 fragment;
    public final int mode;

    public ProgressTicker2(TextControlFragment2 textControlFragment, int mode) {
        this.mode = mode;
        this.fragment = textControlFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                TextControlFragment2 textControlFragment = this.fragment;
                float size = EditorDefaults.opacity;
                // The shared value is truncated; for example, 37.8 becomes 37 for both the field
                // and the bar.
                textControlFragment.currentValue = (int) size;
                textControlFragment.seekBar.setProgress((int) size);
                return;
            default:
                TextControlFragment2 textControlFragment2 = this.fragment;
                int right = textControlFragment2.rightStep;
                int direction = textControlFragment2.stepDirection;
                // The rightStep check is made first, so when rightStep and stepDirection are both
                // 0, stepUp wins. Any other direction steps nothing but still reposts.
                if (right == direction) {
                    textControlFragment2.stepUp();
                } else if (direction == 0) {
                    textControlFragment2.stepDown();
                }
                // The handler and the task are created once and stored on the fragment, so every
                // repost reuses the same mode 1 task.
                if (textControlFragment2.repeatHandler == null) {
                    textControlFragment2.repeatHandler = new Handler();
                }
                Handler handler = textControlFragment2.repeatHandler;
                if (textControlFragment2.repeatTask == null) {
                    textControlFragment2.repeatTask = new ProgressTicker2(textControlFragment2, 1);
                }
                handler.postDelayed(textControlFragment2.repeatTask, textControlFragment2.repeatDelay);
                return;
        }
    }
}
