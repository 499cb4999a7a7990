/*
 * One of two delayed tasks for ForwardingTouchListener, chosen by field. Case 0 stops the parent
 * from intercepting touches; any other value tries to start forwarding.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class LongPressRunnable implements Runnable {
    public final int field;
    public final ForwardingTouchListener owner;

    public LongPressRunnable(ForwardingTouchListener owner, int field) {
        this.field = field;
        this.owner = owner;
    }

    public final void run() {
        switch (this.field) {
            case 0:
                final ViewParent parent = owner.sourceView.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                break;
            default:
                final ForwardingTouchListener forwarder = this.owner;
                forwarder.cancelPendingRunnables();
                final View sourceView = forwarder.sourceView;
                // Forwarding starts only for an enabled view that is not long-clickable itself,
                // and only when onForwardingStarted returns true.
                if (sourceView.isEnabled() && !sourceView.isLongClickable() && forwarder.onForwardingStarted()) {
                    sourceView.getParent().requestDisallowInterceptTouchEvent(true);
                    final long uptimeMillis = SystemClock.uptimeMillis();
                    // A synthetic ACTION_CANCEL stamped with the current time ends the source
                    // view's own gesture handling. It is recycled straight away because
                    // MotionEvent objects are pooled.
                    final MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                    sourceView.onTouchEvent(obtain);
                    obtain.recycle();
                    forwarder.forwarding = true;
                }
                break;
        }
    }
}
