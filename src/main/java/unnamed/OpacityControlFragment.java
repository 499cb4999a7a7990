/*
 * Editor panel that adjusts an opacity value with a seek bar, a value label and two step buttons.
 * The starting value comes from the "opacity" argument in onCreate and is applied to the label and
 * bar in onCreateView. onViewCreated then attaches the listeners, but only while the activity is
 * valid and the fragment is added. Each progress change updates the label through
 * ViewMathUtils.showProgress and is forwarded to the EditorToolListener when one is set. Pressing
 * a step button steps once at once and posts a DelayedAction after 200 ms; release or cancel
 * removes it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nra.productmarketingmaker.R;

public class OpacityControlFragment extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnTouchListener {
    public ImageView leftButton, rightButton;
    public TextView valueText;
    public SeekBar seekBar;
    /**
     * 0 when there are no arguments or no "opacity" key, since Bundle.getInt defaults to 0.
     */
    public int opacity;

    /**
     * Delay in milliseconds before the posted DelayedAction runs after a press.
     */
    public final int REPEAT_DELAY = 200;
    /**
     * -1 until the first press. It becomes 0 after a press on the left button and STEP (1) after a
     * press on the right one.
     */
    public int direction = -1;

    public Handler handler;
    /**
     * Created on the first press and reused afterwards, so removeCallbacks in onTouch targets the
     * same instance that was posted.
     */
    public DelayedAction repeatRunnable;

    public final int STEP = 1;

    /**
     * Assigned from outside through this public field; while it is null, progress changes only
     * update the label.
     */
    public EditorToolListener listener;

    public OpacityControlFragment() {
    }

    /**
     * fromUser is ignored, so button steps and setProgress calls are forwarded just like drags.
     * The initial setProgress in onCreateView runs before this listener is attached, so it is not
     * forwarded.
     */
    @Override
    public final void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {

        ViewMathUtils.showProgress(seek, valueText);

        if (listener != null)
            listener.onOpacityChange(seek.getProgress());
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            opacity = bundle.getInt("opacity");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The callback is released in both onDestroy and onDetach, whichever runs first.
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // The change listener is removed before the reference is dropped, so the old bar cannot
        // call back into this fragment.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }
        if (valueText != null) {
            valueText = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If the check fails, no listeners are attached and the bar and buttons do not respond.
        if (AppUtils.isContextValid(activity) && isAdded()) {
            seekBar.setOnSeekBarChangeListener(this);
            leftButton.setOnTouchListener(this);
            rightButton.setOnTouchListener(this);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_control_fragment, container, false);
        // Any failure here, such as a missing view id, is only printed. The view is still
        // returned, and fields not yet assigned stay null.
        try {
            leftButton = view.findViewById(R.id.btnControlLeft);
            rightButton = view.findViewById(R.id.btnControlRight);

            valueText = view.findViewById(R.id.txtValue);
            seekBar = view.findViewById(R.id.sbControl);

            valueText.setText(String.valueOf(opacity));
            seekBar.setProgress(opacity);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN steps once, marks the view pressed and schedules the repeat; ACTION_UP and
        // ACTION_CANCEL unschedule it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                switch (v.getId()) {
                    case R.id.btnControlLeft:
                        direction = 0;
                        stepDown();
                        break;
                    case R.id.btnControlRight:
                        direction = STEP;
                        stepUp();
                        break;
                }

                v.setPressed(true);

                if (handler == null) handler = new Handler();
                // Each press posts the same runnable, so a single removeCallbacks cancels it.
                handler.postDelayed(repeatRunnable == null ? (repeatRunnable = new DelayedAction(OpacityControlFragment.this, 6)) : repeatRunnable, REPEAT_DELAY);

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (AppUtils.isContextValid(activity) && isAdded()) {
                    switch (v.getId()) {
                        case R.id.btnControlLeft:
                            if (AppUtils.isContextValid(activity) && isAdded()) {
                                if (seekBar != null) {
                                    int seekValue = seekBar.getProgress();
                                }
                            }
                            break;
                        case R.id.btnControlRight:
                            if (AppUtils.isContextValid(activity) && isAdded()) {
                                if (seekBar != null) {
                                    int seekValue = seekBar.getProgress();
                                    int seekMax = seekBar.getMax();
                                }
                            }
                            break;
                    }
                }

                // Removing the pending callback ends the press-and-hold repeat.
                if (handler != null && repeatRunnable != null) handler.removeCallbacks(repeatRunnable);
                v.setPressed(false);
                break;
        }
        // Always consumes the event, so the buttons' own click handling never sees these touches.
        return true;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Does nothing at the maximum or when the activity or fragment check fails; otherwise it calls
     * ViewMathUtils.incrementProgress with STEP. Example: with max 100, a bar at 100 is left
     * alone, while a bar at 40 is passed on.
     */
    public final void stepUp() {
        if (AppUtils.isContextValid(activity) && isAdded()) {
            if (this.seekBar != null && this.seekBar.getProgress() != this.seekBar.getMax()) {
                ViewMathUtils.incrementProgress(seekBar, STEP);
            }
        }
    }

    /**
     * Mirror of stepUp with 0 as the lower stop: a bar at 0 is left alone.
     */
    public final void stepDown() {
        if (AppUtils.isContextValid(activity) && isAdded()) {
            if (this.seekBar != null && this.seekBar.getProgress() != 0) {
                ViewMathUtils.decrementProgress(seekBar, STEP);
            }
        }
    }
}
