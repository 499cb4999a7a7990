/*
 * A fragment that sets a sticker rotation through a seek bar and two press-and-hold buttons.
 * Progress is in half-degree units, and 360 means 0 degrees. toSeekBarAngle and toRotationAngle
 * convert between the signed angle and that scale, and each change reaches rotationListener with 2
 * as the second argument. The starting angle comes from the "rotation" argument through the static
 * EditorDefaults.svgAngleY. Views are bound in onCreateView, listeners are attached in
 * onViewCreated, and both are released in onDestroyView.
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

public class StickerRotationFragment2 extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {
    public ImageView antiClockWiseButton;
    public ImageView clockWiseButton;
    public Handler handler;
    /**
     * Delay in milliseconds between the immediate step on press and the first scheduled repeat.
     */
    public final int repeatDelayMs = 200;
    /**
     * Created on the first press and kept, because removeCallbacks only cancels the same instance
     * that was posted.
     */
    public ProgressTicker repeatRunnable;
    public PlayerListener rotationListener;
    public SeekBar seekBar;
    public TextView valueText;
    public final int clockwiseDirection = 1;
    /**
     * Stays -1 until a button is pressed, then becomes 0 for anticlockwise or clockwiseDirection
     * (1) for clockwise.
     */
    public int direction = -1;

    /**
     * Maps a signed angle onto the 0 to 360 seek scale. Values from 1 to 180 gain 180 (90 becomes
     * 270), and values from -180 to -1 become 180 minus their magnitude (-90 becomes 90).
     * Everything else, including 0, fractions between -1 and 1, and values beyond ±180 such as
     * 200, maps to 180, the zero point.
     */
    public static float toSeekBarAngle(float angle) {
        if (angle >= 1.0f && angle <= 180.0f) {
            return angle + 180.0f;
        }
        return (angle <= -1.0f && angle >= -180.0f) ? 180.0f - Math.abs(angle) : 180.0f;
    }

    /**
     * Turns progress back into a signed angle by halving and rounding first. Half-angles 181 to
     * 359 become 1 to 179 (540 gives 270, then 90), and 1 to 179 become -179 to -1 (180 gives 90,
     * then -90). 0 becomes -180, 360 becomes 180, and 180 or anything outside 0 to 360 becomes 0.
     * Rounding goes half up, so progress 361 gives 181 and then 1 degree.
     */
    public static float toRotationAngle(float angle) {
        float halfAngle = (float) Math.round(angle / 2.0f);
        if (halfAngle < 181.0f || halfAngle > 359.0f) {
            return halfAngle < 1.0f || halfAngle > 179.0f ? halfAngle == 0.0f ? -180f : halfAngle == 360.0f ? 180.0f : 0.0f : 0.0f - (180.0f - halfAngle);
        }
        return Math.abs(180.0f - halfAngle);
    }

    public final void applyAntiClockwiseStep() {
        // Both views are required, since the step, the listener angle and the text refresh all
        // read the seek bar after it has changed.
        if (this.valueText == null || this.seekBar == null) {
            return;
        }
        ViewMathUtils.decrementProgress(this.seekBar, 2);
        PlayerListener rotationListener = this.rotationListener;
        if (rotationListener != null) {
            // The listener receives the angle from the progress after the step, and this happens
            // before the text refresh.
            rotationListener.onStickerRotationChanged(toRotationAngle(this.seekBar.getProgress()), 2);
        }
        ViewMathUtils.showScaledProgress(this.seekBar, 360, 2, this.valueText);
    }

    public final void applyClockwiseStep() {
        if (this.seekBar == null || this.valueText == null) {
            return;
        }
        ViewMathUtils.incrementProgress(this.seekBar, 2);
        PlayerListener listener = this.rotationListener;
        if (listener != null) {
            listener.onStickerRotationChanged(toRotationAngle(this.seekBar.getProgress()), 2);
        }
        ViewMathUtils.showScaledProgress(this.seekBar, 360, 2, this.valueText);
    }

    public final void updateValueText() {
        try {
            if (!AppUtils.isContextValid(this.activity)) {
                return;
            }
            SeekBar bar = this.seekBar;
            if (bar != null) {
                // Posted rather than run at once, so it runs on the bar's UI thread after the
                // current work finishes.
                bar.post(new ProgressTicker(this, 0));
            }
            TextView text = this.valueText;
            if (text != null) {
                float angle = EditorDefaults.svgAngleY;
                // 360 is shown as 0. The int cast truncates toward zero, so 45.7 shows "45" and
                // -12.3 shows "-12".
                if (angle == 360.0f) angle = 0.0f;
                text.setText("" + ((int) angle));
            }
        } catch(Throwable e) {
            e.printStackTrace();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        view.getId();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // If arguments exist but lack "rotation", Bundle.getFloat returns 0. With no arguments at
        // all, svgAngleY keeps whatever static value it already held.
        if (arguments != null) {
            // Seeds the shared EditorDefaults.svgAngleY, which the seek bar and text read later.
            EditorDefaults.svgAngleY = arguments.getFloat("rotation");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sticker_y_rotation_fragment, container, false);
        // A failure while binding is printed and the inflated view is still returned, so fields
        // may stay null. Every later use checks them for null first.
        try {
            this.antiClockWiseButton = (ImageView) v.findViewById(R.id.btnAntiClockWiseRotate);
            this.clockWiseButton = (ImageView) v.findViewById(R.id.btnClockWiseRotate);
            this.valueText = (TextView) v.findViewById(R.id.txtValue);
            this.seekBar = (SeekBar) v.findViewById(R.id.uiControl);
            SeekBar seekBar = this.seekBar;
            if (seekBar != null) {
                // Progress is twice the seek angle: svgAngleY 90 gives 270 and then 540, and 0
                // gives 180 and then 360. The change listener is not attached until onViewCreated,
                // so this initial setProgress sends nothing to rotationListener.
                seekBar.setProgress((int) (toSeekBarAngle(EditorDefaults.svgAngleY) * 2.0f));
            }
        } catch(Throwable e) {
            e.printStackTrace();
        }
        return v;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Detaches listeners and drops the view references, so this fragment, which can outlive
        // its view, does not hold the destroyed hierarchy.
        super.onDestroyView();
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(null);
            this.seekBar = null;
        }
        View clockWiseButton = this.clockWiseButton;
        if (clockWiseButton != null) {
            clockWiseButton.setOnTouchListener(null);
            this.clockWiseButton = null;
        }
        View antiClockWiseButton = this.antiClockWiseButton;
        if (antiClockWiseButton != null) {
            antiClockWiseButton.setOnTouchListener(null);
            this.antiClockWiseButton = null;
        }
        if (this.valueText != null) {
            this.valueText = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are forwarded. Programmatic changes, such as the snap to 360 below,
        // arrive with fromUser false and are ignored here.
        if (fromUser && this.rotationListener != null && this.valueText != null) {
            seekBar.getProgress();
            // Snap to the zero-rotation midpoint when close to it
            if (seekBar.getProgress() >= 350 && seekBar.getProgress() <= 370) {
                // Example: progress 355 rounds to half-angle 178, which is -2 degrees, and it is
                // snapped to 360, which is 0 degrees. The band of ±10 progress is about ±5
                // degrees.
                seekBar.setProgress(360);
            }
            // Reads the progress again after any snap, so the listener gets the snapped angle.
            this.rotationListener.onStickerRotationChanged(toRotationAngle(seekBar.getProgress()), 2);
            ViewMathUtils.showScaledProgress(seekBar, 360, 2, this.valueText);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The end of a drag sends the same onStopped call that a button release sends.
        PlayerListener listener = this.rotationListener;
        if (listener != null) {
            listener.onStopped();
        }
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // A press applies one step
        // at once and schedules the repeat. Release or cancel notifies stop and cancels the
        // repeat.
        if (action != MotionEvent.ACTION_DOWN) {
            // Only UP and CANCEL end a press. MOVE and other actions do nothing, but the touch is
            // still consumed by returning true.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                int id = view.getId();
                if (id != R.id.btnClockWiseRotate) {
                    if (id != R.id.btnAntiClockWiseRotate) {
                    } else if (AppUtils.isContextValid(this.activity) && this.isAdded()) {
                        PlayerListener listener = this.rotationListener;
                        if (listener != null) {
                            listener.onStopped();
                        }
                    }
                } else if (AppUtils.isContextValid(this.activity) && this.isAdded()) {
                    PlayerListener rotationListener = this.rotationListener;
                    if (rotationListener != null) {
                        rotationListener.onStopped();
                    }
                }
                Handler handler = this.handler;
                if (handler != null && this.repeatRunnable != null) {
                    handler.removeCallbacks(this.repeatRunnable);
                }
                view.setPressed(false);
            }
        } else {
            int id = view.getId();
            if (id != R.id.btnClockWiseRotate) {
                if (id != R.id.btnAntiClockWiseRotate) {
                } else {
                    // Each press applies one step immediately, before any repeat is scheduled.
                    this.direction = 0;
                    this.applyAntiClockwiseStep();
                }
            } else {
                this.direction = clockwiseDirection;
                this.applyClockwiseStep();
            }
            view.setPressed(true);
            // Created lazily on the touch thread, which is the UI thread, so the posted repeats
            // run there.
            if (this.handler == null) {
                this.handler = new Handler();
            }
            Handler repeatHandler = this.handler;
            if (this.repeatRunnable == null) {
                this.repeatRunnable = new ProgressTicker(this, 1);
            }
            // A view with any other id still gets the pressed state and a scheduled repeat, but it
            // gets no immediate step.
            repeatHandler.postDelayed(this.repeatRunnable, this.repeatDelayMs);
        }
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        if (this.antiClockWiseButton != null) {
            this.antiClockWiseButton.setOnTouchListener(this);
        }
        if (this.clockWiseButton != null) {
            this.clockWiseButton.setOnTouchListener(this);
        }
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(this);
        }
        // Refreshes the display from svgAngleY once the listeners are wired.
        this.updateValueText();
    }

    @Override // androidx.fragment.app.Fragment
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Keeps the shown value in step with svgAngleY each time the page becomes visible.
        // updateValueText itself returns early if the activity is no longer valid.
        if (isVisibleToUser) {
            this.updateValueText();
        }
    }
}
