package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A helper class for creating a drag-to-open listener for a popup's anchor
 * view.
 */
public abstract class ForwardingTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Scaled touch slop, used for detecting movement outside bounds.
     */
    public final float touchSlop;

    /**
     * Delay before the tap runnable runs.
     */
    public final int tapTimeout;

    /**
     * Delay before the long-press runnable runs.
     */
    public final int longPressTimeout;

    /**
     * Source view from which events are forwarded.
     */
    public final View sourceView;

    /**
     * Runnable posted after the tap timeout.
     */
    public LongPressRunnable pendingTapRunnable;

    /**
     * Runnable posted after the long-press timeout.
     */
    public LongPressRunnable pendingLongPressRunnable;

    public final int[] location = new int[2];

    /**
     * Id of the pointer that's currently being forwarded.
     */
    public int activePointerId;

    /**
     * Whether the listener is currently forwarding touch events.
     */
    public boolean forwarding;

    public ForwardingTouchListener(View source) {
        sourceView = source;
        source.setLongClickable(true);
        source.addOnAttachStateChangeListener(this);

        touchSlop = ViewConfiguration.get(source.getContext()).getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();

        // Use a medium-press timeout. Halfway between tap and long-press.
        longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    /**
     * Returns the popup to which this listener is forwarding events.
     */
    public abstract ShowablePopup getPopup();

    /**
     * Called when forwarding would like to start.
     */
    public abstract boolean onForwardingStarted();

    /**
     * Always returns true, so in onTouch a failed forward ends forwarding after the popup is
     * dismissed.
     */
    public boolean dismissPopup() {
        final ShowablePopup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final boolean wasForwarding = forwarding;
        final boolean forwarding;
        if (wasForwarding) {
            // Once forwarding, the source view sees no further events from this stream.
            forwarding = onTouchForwarded(event) || !dismissPopup();
        } else {
            forwarding = onTouchObserved(event);

            // Make sure we cancel any ongoing source event stream.
            if (forwarding) {
                final long now = SystemClock.uptimeMillis();
                // A synthetic cancel ends the source view's own press or long-click handling
                // before events go to the popup.
                final MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                sourceView.onTouchEvent(e);
                e.recycle();
            }
        }

        this.forwarding = forwarding;
        // The event that ends forwarding is still reported as consumed.
        return forwarding || wasForwarding;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Ignore.
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        forwarding = false;
        // -1 means no pointer is being tracked.
        activePointerId = -1;
        if (pendingTapRunnable != null) {
            sourceView.removeCallbacks(pendingTapRunnable);
        }
    }

    /**
     * Processes a touch event received while the listener is forwarding touches
     * from the source view.
     *
     * @param event a touch event
     * @return whether forwarding should continue
     */
    private boolean onTouchForwarded(MotionEvent event) {
        final ShowablePopup popup = getPopup();
        if (popup == null || !popup.isShowing()) {
            return false;
        }

        final PopupListView ho = popup.getListView();
        if (ho == null || !ho.isShown()) {
            return false;
        }

        // Convert event to the list's local coordinates and forward it.
        final MotionEvent eCopy = MotionEvent.obtainNoHistory(event);
        // The shared array is reused for both lookups. The offsets move the event to screen
        // coordinates, then into the list's local space.
        final int[] location = this.location;
        sourceView.getLocationOnScreen(location);
        eCopy.offsetLocation(location[0], location[1]);

        ho.getLocationOnScreen(location);
        eCopy.offsetLocation(-location[0], -location[1]);
        final boolean handled = ho.onForwardedEvent(eCopy, activePointerId);
        eCopy.recycle();

        // Always cancel forwarding when the touch stream ends.
        final int action = event.getActionMasked();
        final boolean keepForwarding = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;

        return handled && keepForwarding;
    }

    /**
     * Observes a touch event on the source view while not forwarding.
     *
     * @param event a touch event
     * @return true if forwarding started
     */
    private boolean onTouchObserved(MotionEvent event) {
        final View src = sourceView;
        if (!src.isEnabled()) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);

                if (pendingTapRunnable == null) {
                    pendingTapRunnable = new LongPressRunnable(this, 0);
                }
                src.postDelayed(pendingTapRunnable, tapTimeout);

                if (pendingLongPressRunnable == null) {
                    pendingLongPressRunnable = new LongPressRunnable(this, 1);
                }
                src.postDelayed(pendingLongPressRunnable, longPressTimeout);
                break;
            case MotionEvent.ACTION_MOVE:
                final int activePointerIndex = event.findPointerIndex(activePointerId);
                // The tracked pointer is not in this event, so there is nothing to test.
                if (activePointerIndex < 0) {
                    break;
                }

                final float x = event.getX(activePointerIndex);
                final float y = event.getY(activePointerIndex);

                // Has the pointer moved outside of the view?
                if (x < -touchSlop || y < -touchSlop
                        || x >= src.getRight() - src.getLeft() + touchSlop
                        || y >= src.getBottom() - src.getTop() + touchSlop) {

                    // Don't let the parent intercept our events.
                    cancelPendingRunnables();
                    src.getParent().requestDisallowInterceptTouchEvent(true);
                    return onForwardingStarted();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                cancelPendingRunnables();
                break;
        }

        return false;
    }

    public final void cancelPendingRunnables() {
        if (pendingLongPressRunnable != null) {
            sourceView.removeCallbacks(pendingLongPressRunnable);
        }

        if (pendingTapRunnable != null) {
            sourceView.removeCallbacks(pendingTapRunnable);
        }
    }

}
