/*
 * Touch handling of the four arrow buttons. A press records which arrow is held, sends one step,
 * and posts repeatRunnable on a handler created at the first press. A release or cancel sends
 * onStopped and removes the pending repeat. onDestroy drops both the handler and the runnable, so
 * a press after that builds them afresh.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nra.productmarketingmaker.R;

/**
 * Resize pad of the editor: holding an arrow grows or shrinks the selected sticker on that side.
 * The press reports one step at once; SwitchRunnable kind 14 repeats it every repeatDelay ms
 * until release. Modes sent to the listener: 1 top, 2 bottom, 3 left, 4 right.
 */
public class ResizeControlFragment extends BaseFragment2 implements View.OnTouchListener {
    /**
     * Created inside onTouch, so it posts to the looper of the thread that delivers touches.
     */
    public Handler handler;
    public SwitchRunnable repeatRunnable;
    public final int repeatDelay = 50;
    // Which arrow is held: 0 left, or one of the codes below; -1 when none.
    public int pressedControl = -1;
    /**
     * These held-arrow codes differ from the mode numbers sent to the listener: right is held as 1
     * but sent as 4.
     */
    public final int rightCode = 1;
    public final int topCode = 2;
    public final int bottomCode = 3;
    public PlayerListener listener;
    public ImageView topButton, bottomButton, leftButton, rightButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_fragment_main_sub, container, false);
        rightButton = view.findViewById(R.id.btnControlRight);
        leftButton = view.findViewById(R.id.btnControlLeft);
        bottomButton = view.findViewById(R.id.btnControlBottom);
        topButton = view.findViewById(R.id.btnControlTop);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Touch handling is wired only when the layout has all four arrows; if any is missing, no
        // arrow reacts.
        if (rightButton != null && leftButton != null && bottomButton != null && topButton != null) {
            rightButton.setOnTouchListener(this);
            leftButton.setOnTouchListener(this);
            bottomButton.setOnTouchListener(this);
            topButton.setOnTouchListener(this);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int id = v.getId();
                if (id == R.id.btnControlTop) {
                    pressedControl = topCode;
                    // With no listener set, notifyMode drops the step, but the repeat is still
                    // scheduled.
                    notifyMode(1);
                } else if (id == R.id.btnControlBottom) {
                    pressedControl = bottomCode;
                    notifyMode(2);
                } else if (id == R.id.btnControlLeft) {
                    pressedControl = 0;
                    notifyMode(3);
                } else if (id == R.id.btnControlRight) {
                    pressedControl = rightCode;
                    notifyMode(4);
                }
                // The pressed state is set by hand because the touch is consumed before the view
                // could set it.
                v.setPressed(true);
                if (handler == null) {
                    handler = new Handler();
                }
                if (repeatRunnable == null) {
                    repeatRunnable = new SwitchRunnable(this, 14);
                }
                // The first repeat comes repeatDelay ms, that is 50, after the press, not at once.
                handler.postDelayed(repeatRunnable, repeatDelay);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopped();
                }
                // Both can be null if a release arrives without an earlier press.
                if (handler != null && repeatRunnable != null) {
                    handler.removeCallbacks(repeatRunnable);
                }
                // Cleared after the callbacks are removed, so a repeat that is still pending
                // cannot run with a stale arrow.
                pressedControl = -1;
                v.setPressed(false);
                break;
        }
        // Consumed, so the arrows never get click events of their own.
        return true;
    }

    public final void notifyMode(int mode) {
        if (listener != null) {
            listener.onMoveSticker(mode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending repeat stops it from running after the fragment is gone.
        if (handler != null && repeatRunnable != null) {
            handler.removeCallbacks(repeatRunnable);
        }
        handler = null;
        repeatRunnable = null;
    }
}
