/*
 * Defers click handling: each accepted click bumps clickCount and posts a SwitchTaskRunnable built
 * from this listener and the clicked view, to run after delayMillis. The Handler binds to the
 * constructing thread's looper, so construct this on a looper thread.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Handler handler;

    public final long delayMillis;

    public boolean isClicking;

    public int clickCount;
    public final CompletionCallbacks listener;
    public DebouncedClickListener(CompletionCallbacks listener)  {
        this.handler = new Handler();
        this.listener = listener;
        this.delayMillis = 200L;
        this.isClicking = false;
    }

    @Override
    public final void onClick(View view) {

        if (!this.isClicking) {
            this.isClicking = true;
            // clickCount is never reset here, so it counts every accepted click over the
            // listener's lifetime.
            ++this.clickCount;
            this.handler.postDelayed(new SwitchTaskRunnable(11, this, view), this.delayMillis);
            this.isClicking = false;
        }
    }
}
