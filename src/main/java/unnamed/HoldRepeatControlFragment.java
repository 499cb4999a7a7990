/*
 * Inflates text_control_fragment and wires its seek bar and two buttons back to this fragment.
 * Pressing a button moves the bar one step, sets tracking, and posts a ControlRunnable after 200
 * ms; releasing or cancelling removes that runnable and reports onSliderReleased.
 * onProgressChanged forwards changes made by the user or during a press, and reports onEnd for any
 * other change. refreshValue runs when the view is built and when the fragment becomes visible; it
 * posts a second ControlRunnable to the bar and writes letterSpacing to the label.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.nra.productmarketingmaker.R;

/**
 * Seek bar with hold-to-repeat buttons that reports changes through onSpacingSliderChanged. The label
 * shows EditorDefaults.letterSpacing.
 */
public class HoldRepeatControlFragment extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {

    /**
     * May be null; every callback checks it first.
     */
    public PlayerListener listener;
    public AppCompatSeekBar seekBar;
    /**
     * Milliseconds between a button press and the run of the posted repeater.
     */
    public final int holdDelay = 200;
    public ImageView leftButton;
    public ImageView rightButton;
    public TextView valueText;
    /**
     * Built on the first press and then reused, so removeCallbacks on release cancels the same
     * instance that was posted.
     */
    public ControlRunnable repeater;
    /**
     * -1 until a press; the left button sets 0 and the right button sets step, which is 1.
     */
    public int direction = -1;
    public final int step = 1;
    /**
     * True from a button's ACTION_DOWN until release, so onProgressChanged treats the buttons'
     * setProgress calls like user changes.
     */
    public boolean tracking = false;


    public HoldRepeatControlFragment() {

    }

    /**
     * Created on the first press with the no-argument constructor, which binds it to the Looper of
     * the thread delivering touch events.
     */
    public Handler handler;

    public final void refreshValue() {
        try {
            if (this.seekBar != null) {
                // post queues the runnable on the bar's UI thread rather than running it during
                // this call.
                seekBar.post(new ControlRunnable(this, 0));
            }
            if (this.valueText != null) {
                // Truncates toward zero, so a letterSpacing of 3.7 shows as 3.
                this.valueText.setText(String.valueOf((int) EditorDefaults.letterSpacing));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onClick(View v) {
        v.getId();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_control_fragment, container, false);
        try {
            this.valueText = view.findViewById(R.id.txtValue);
            this.leftButton = view.findViewById(R.id.btnControlLeft);
            this.rightButton = view.findViewById(R.id.btnControlRight);
            this.seekBar = view.findViewById(R.id.sbControl);
            this.refreshValue();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(null);
            this.seekBar = null;
        }
        if (this.leftButton != null) {
            this.leftButton.setOnClickListener(null);
            this.leftButton = null;
        }
        if (this.rightButton != null) {
            this.rightButton.setOnClickListener(null);
            this.rightButton = null;
        }
        if (this.valueText != null) {
            this.valueText = null;

        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    /**
     * A drag to 12 shows 12 through ViewMathUtils.showProgress and calls
     * onSpacingSliderChanged(12); a change that is neither from the user nor made during a press
     * only calls onEnd.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if ((fromUser || tracking)) {
            if (this.valueText != null) {
                ViewMathUtils.showProgress(seekBar, this.valueText);
            }
            if (this.listener != null) {
                this.listener.onSpacingSliderChanged(seekBar.getProgress());
            }
        } else {
            if (this.listener != null) {
                this.listener.onEnd();
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {


    }


    /**
     * onTouch also calls this on release; clearing tracking here sends later programmatic changes
     * to onEnd.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (this.listener != null) {
            this.listener.onSliderReleased();
        }
        tracking = false;
    }

    /**
     * Returning true consumes every event, so the later ACTION_UP still comes to this view. On a
     * press the left button lowers the bar by one unless it is at 0, and the right button raises
     * it unless it is at the maximum: at 5 the left gives 4, and at 0 it stays 0.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i = event.getAction();
        switch (i) {
            case MotionEvent.ACTION_DOWN: {
                tracking = true;
                switch (v.getId()) {
                    case R.id.btnControlLeft:
                        direction = 0;

                        if (seekBar != null && seekBar.getProgress() != 0) {

                            seekBar.setProgress(seekBar.getProgress() - 1);
                        }
                        break;

                    case R.id.btnControlRight:
                        direction = step;
                        if (seekBar != null && seekBar.getProgress() != seekBar.getMax()) {

                            seekBar.setProgress(seekBar.getProgress() + 1);
                        }
                        break;
                }
                // Pressed state is set by hand because the consumed touch never reaches the view's
                // own touch handling.
                v.setPressed(true);
                if (handler == null)
                    handler = new Handler();
                handler.postDelayed(repeater == null ? (repeater = new ControlRunnable(this, 1)) : repeater, holdDelay);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (this.seekBar != null) {
                    this.onStopTrackingTouch(this.seekBar);
                }
                if (handler != null && repeater != null)
                    handler.removeCallbacks(repeater);
                v.setPressed(false);
                tracking = false;
                break;
            }
        }
        return true;
    }

    /**
     * Touch listeners are attached only when both buttons were found in the layout.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View rightButton = this.rightButton;
        View leftButton = this.leftButton;
        if (rightButton != null && leftButton != null) {
            rightButton.setOnTouchListener(this);
            leftButton.setOnTouchListener(this);
        }
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(this);
        }
    }

    /**
     * Refreshes the bar and label each time the fragment is reported visible.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.refreshValue();
        }
    }
}
