/*
 * Drives the text curve angle from a seek bar and two step buttons. Bar changes are turned into an
 * angle by normalizeAngle, shown in valueText and forwarded to curveListener only while
 * EditorDefaults.textCurrentType is 1, which a drag start or button press sets; the stored
 * EditorDefaults.textCurve flows back into the bar on view creation and whenever the page becomes
 * visible. A held button steps once on press and schedules DispatchRunnable on a shared Handler
 * after repeatDelay, and release cancels it. Views are bound in onCreateView, get listeners in
 * onViewCreated and lose them in onDestroyView.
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

public class TextCurveFragment extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {
    // Maps the seek bar range (0..720) to a curve angle centred on 360.
    public static float normalizeAngle(float newProgress) {
        float normalizedProgress = 0.0f;
        if (newProgress > 360.0f) {
            normalizedProgress = 360.0f - (720.0f - newProgress);
        }else if (newProgress < 360.0f) {
            normalizedProgress = 0.0f-(360.0f - newProgress);
        }
        return normalizedProgress;
    }

    /**
     * pressDirection takes this value on a right press and 0 on a left press; it starts at -1.
     */
    public final int directionRight = 1;
    public Handler handler;
    public DispatchRunnable repeatTask;
    public SeekBar seekBar;

    public PlayerListener curveListener;
    public TextView valueText;
    public ImageView btnControlRight;
    public ImageView btnControlLeft;
    /**
     * Milliseconds before the first repeat step is posted after a press.
     */
    public final int repeatDelay = 200;
    public int pressDirection = -1;
    /**
     * Progress at ACTION_DOWN, compared on release to decide whether to send a stop notification;
     * -1 when no bar is bound.
     */
    private int pressStartProgress = -1;

    public TextCurveFragment() {
    }

    public void advanceProgress() {
        // Listener updates in onProgressChanged pass only while textCurrentType is 1, so a button step
        // must set it before moving the bar.
        EditorDefaults.textCurrentType = 1;
        if(seekBar!=null){
            // At the maximum the step is skipped, so a held right button stops at the top.
            if (seekBar.getProgress() != seekBar.getMax())
                ViewMathUtils.incrementProgress(seekBar, 1);
        }

    }

    public void updateProgressDisplay() {
        try {
            if (seekBar != null) {
                // Inverse of normalizeAngle: a textCurve of -45 puts the bar at 315.
                seekBar.setProgress((int) (360.0f + EditorDefaults.textCurve));
            }
            if (valueText != null) {
                valueText.setText(String.valueOf((int) EditorDefaults.textCurve));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.text_curve_ui_control_fragment, viewGroup, false);
        try {
            this.valueText = inflate.findViewById(R.id.txtValue);
            btnControlLeft = inflate.findViewById(R.id.btnControlLeft);
            btnControlRight = inflate.findViewById(R.id.btnControlRight);
            this.seekBar = inflate.findViewById(R.id.uiControl);
            // Listeners are attached only later in onViewCreated, so this first sync does not
            // reach this fragment's onProgressChanged.
            updateProgressDisplay();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cleanup needs both handler and task; onDetach does the same, and whichever runs first
        // nulls the fields so the other skips it.
        if (this.handler != null && this.repeatTask != null) {
            this.handler.removeCallbacks(this.repeatTask);
            this.handler = null;
            this.repeatTask = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (seekBar != null) {
            // Nulling the views lets every other method take a null bar or button as no view after
            // it is destroyed.
            seekBar.setOnSeekBarChangeListener(null);
            this.seekBar = null;
        }


        if (btnControlRight != null) {
            btnControlRight.setOnTouchListener(null);
            this.btnControlRight = null;
        }
        if (btnControlLeft != null) {
            btnControlLeft.setOnTouchListener(null);
            this.btnControlLeft = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.handler != null && this.repeatTask != null) {
            this.handler.removeCallbacks(this.repeatTask);
            this.handler = null;
            this.repeatTask = null;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.valueText != null) {
            if (fromUser) {
                // A drag that lands on 351 to 359 snaps to 360, so the angle shows 0 instead of -9
                // to -1.
                if (seekBar.getProgress() > 350 && seekBar.getProgress() < 360) {
                    seekBar.setProgress(360);
                    progress = seekBar.getProgress();
                    progress = (int) normalizeAngle(progress);
                    valueText.setText(String.valueOf(progress));
                    // Forwarded only while textCurrentType is 1, which a drag start or a button press
                    // sets.
                    if (this.curveListener != null && EditorDefaults.textCurrentType == 1) {
                        this.curveListener.onCurveChanged((float) progress);
                    }
                }else{
                    progress = seekBar.getProgress();
                    progress = (int) normalizeAngle(progress);
                    valueText.setText(String.valueOf(progress));
                    if (this.curveListener != null && EditorDefaults.textCurrentType == 1) {
                        this.curveListener.onCurveChanged((float) progress);
                    }
                }
            } else {
                // Programmatic moves, such as button steps or a resync, take the same path; a
                // resync while textCurrentType is not 1 only updates the label.
                progress = seekBar.getProgress();
                progress = (int) normalizeAngle(progress);
                valueText.setText(String.valueOf(progress));
                if (this.curveListener != null && EditorDefaults.textCurrentType == 1) {
                    this.curveListener.onCurveChanged((float) progress);
                }
            }


        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        EditorDefaults.textCurrentType = 1;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Sent for real drags and also from onTouch when a button press moved the bar.
        if (this.curveListener != null) {
            this.curveListener.onSliderReleased();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Taken before the step below, so a press at either end, where the step is
                // skipped, leaves the bar at its start value.
                pressStartProgress = seekBar != null ? seekBar.getProgress() : -1;
                int id = view.getId();
                if (id == R.id.btnControlLeft) {
                    pressDirection = 0;
                    EditorDefaults.textCurrentType = 1;
                    if (seekBar != null) {
                        // Mirrors advanceProgress for the left button: textCurrentType is set
                        // first, then the bar steps down unless at 0.
                        if (seekBar.getProgress() != 0)
                            ViewMathUtils.decrementProgress(seekBar, 1);}

                } else if (id == R.id.btnControlRight) {
                    pressDirection = directionRight;
                    advanceProgress();
                }
                view.setPressed(true);

                // Handler and repeat task are made on the first press and reused by later ones
                // until onDestroy or onDetach clears them.
                if (handler == null) {
                    handler = new Handler();
                }
                final Handler handler = this.handler;
                if (repeatTask == null) {
                    repeatTask = new DispatchRunnable(this, 16);
                }
                // The first repeat waits repeatDelay, so a tap released sooner makes only the
                // single step above.
                handler.postDelayed(repeatTask, repeatDelay);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Stop notifications need an attached fragment with a valid activity, but the
                // pending repeat is cancelled either way.
                if (AppUtils.isContextValid(activity) && isAdded()) {
                    id = view.getId();
                    if (id == R.id.btnControlLeft) {
                        if (AppUtils.isContextValid(activity) && isAdded()) {
                            if (seekBar != null) {
                                // A press that did not move the bar ends without a stop
                                // notification.
                                if (seekBar.getProgress() != pressStartProgress)
                                    onStopTrackingTouch(seekBar);
                            }
                        }
                    } else if (id == R.id.btnControlRight) {
                        if (AppUtils.isContextValid(activity) && isAdded()) {
                            if (seekBar != null) {
                                if (seekBar.getProgress() != pressStartProgress)
                                    onStopTrackingTouch(seekBar);
                            }
                        }
                    }
                }
                if (this.handler != null && repeatTask != null)
                    this.handler.removeCallbacks(repeatTask);
                view.setPressed(false);
                break;
        }
        // Returning true consumes every event on the buttons, so no click is performed and onClick
        // plays no part for them.
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Touch listeners attach only when both buttons were found.
        if (btnControlLeft != null && btnControlRight != null) {
            btnControlLeft.setOnTouchListener(this);
            btnControlRight.setOnTouchListener(this);
        }
        if (seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Resyncs from EditorDefaults.textCurve each time the page becomes visible.
        if (isVisibleToUser) {
            updateProgressDisplay();
        }
    }
}
