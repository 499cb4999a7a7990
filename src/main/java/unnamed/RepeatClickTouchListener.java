/*
 * Turns a press into an immediate click plus a delayed runnable: ACTION_DOWN clicks at once and
 * posts repeatRunnable after 400 ms, and ACTION_UP or ACTION_CANCEL removes it and clears the
 * pressed state.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

// Custom OnTouchListener for handling repeated click actions while pressed.
public final class RepeatClickTouchListener implements View.OnTouchListener {
    /**
     * Bound to the thread that creates the listener, so the listener should be built on the UI
     * thread.
     */
    public final Handler handler = new Handler();
    public final DelayedAction repeatRunnable = new DelayedAction(this, 3);
    public final int initialDelay;
    public final int repeatInterval;
    public final View.OnClickListener clickListener;

    public View pressedView;

    // Constructor initializes with click listener and default timings.
    public RepeatClickTouchListener(View.OnClickListener clickListener) {
        if (clickListener == null) {
            throw new IllegalArgumentException("null runnable");
        }
        this.initialDelay = 400;
        this.repeatInterval = 100;
        this.clickListener = clickListener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Removing any earlier post first means a new press starts its 400 ms wait afresh.
                handler.removeCallbacks(repeatRunnable);
                handler.postDelayed(repeatRunnable, initialDelay);
                pressedView = view;
                pressedView.setPressed(true);

                clickListener.onClick(view);
                // Returning true consumes the down event, so the view goes on to receive the
                // matching up or cancel.
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatRunnable);
                pressedView.setPressed(false);
                pressedView = null;
                return true;
        }
        return false;
    }
}
