/*
 * Captures layout bounds, a state value and extras at construction, so that run() can later
 * forward them unchanged to the host holder's callback as one layout event.
 */
package unnamed;

import android.os.Bundle;

public final class LayoutRunnable implements Runnable {
    public final int bottom;
    public final Bundle extras;
    public final ActivityHolder host;
    public final int left;
    public final int right;
    public final int state;
    public final int top;

    public LayoutRunnable(ActivityHolder host, int left, int top, int right, int bottom, int state, Bundle extras) {
        this.host = host;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.state = state;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // host.callback is read when the task runs, not when it is built, so whichever callback is
        // current at run time receives the event.
        host.callback.onActivityLayout(left, top, right, bottom, state, extras);
    }
}
