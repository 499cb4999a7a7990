/*
 * Drives a rotation control made of a seek bar whose progress maps to an angle from -180 to 180,
 * plus two buttons that nudge the angle and keep nudging while held. The starting angle comes from
 * the shared EditorDefaults.svgAngleX, which onCreate fills from the arguments. onCreateView
 * places the bar at that angle, and onViewCreated attaches the listeners and refreshes the label.
 * Drags and presses report angles to rotationListener through onStickerRotationChanged, and
 * onStopped when they end. onDestroyView detaches the listeners and drops the view references.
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

import androidx.annotation.Nullable;

import com.nra.productmarketingmaker.R;

public class RotationFragment extends ProgressFragment2 implements
                                                        SeekBar.OnSeekBarChangeListener,
                                                        View.OnClickListener,
                                                        View.OnTouchListener {
    /**
     * Delay in milliseconds, passed to Handler.postDelayed, before a held button starts repeating.
     */
    public final int longPressDelay = 200;
    public @Nullable SeekBar seekBar;
    public @Nullable PlayerListener rotationListener;
    public @Nullable TextView valueText;
    public @Nullable ImageView clockWiseButton;
    public @Nullable ImageView antiClockWiseButton;
    /**
     * Used as the direction value for a clockwise press, so clockwise is 1 and anticlockwise is 0.
     */
    public final int step = 1;
    public Handler handler;
    public RotateRunnable repeatRunnable;

    public RotationFragment() {
        super();
    }

    /**
     * Moves the bar, then reports the new angle via toRotation and updates the label. It does
     * nothing before onCreateView or after onDestroyView, because seekBar is null then.
     */
    public final void decrementProgress() {
        if (seekBar != null) {
            ViewMathUtils.decrementProgress(seekBar, 2);
            if (rotationListener != null)
                rotationListener.onStickerRotationChanged(toRotation(seekBar.getProgress()), 1);
            ViewMathUtils.showScaledProgress(seekBar, 360, 2, valueText);
        }
    }

    public final void incrementProgress() {
        if (seekBar != null) {
            ViewMathUtils.incrementProgress(seekBar, 2);
            if (rotationListener != null)
                rotationListener.onStickerRotationChanged(toRotation(seekBar.getProgress()), 1);
            ViewMathUtils.showScaledProgress(seekBar, 360, 2, valueText);
        }
    }

    // Seek bar progress (0..720) to an angle in -180..180
    public static float toRotation(float progress) {
        // Math.round of a float gives a whole number, so only whole angles reach the checks below.
        // For example, progress 400 gives 200 and returns 20, and progress 100 gives 50 and
        // returns -130. Progress 360 gives 180, matches no branch and returns 0.
        float angle = Math.round(progress / 2);
        if (angle >= 181 && angle <= 359) {
            return Math.abs(180 - angle);
        }
        if (angle >= 1 && angle <= 179) {
            return 0 - (180 - angle);
        }
        if (angle == 0) {
            return -180;
        }
        if (angle == 360) {
            return 180;
        }
        return 0;
    }

    /**
     * Both branches equal 180 + angle, so -90 gives 90, and callers double that to progress 180.
     * An angle of 0, one strictly between -1 and 1, or one outside ±180 falls to 180, the centre.
     */
    public static float toProgress(float angle) {
        if (angle >= 1 && angle <= 180) {
            return 180 + angle;
        } else if (angle <= -1 && angle >= -180) {
            return 180 - Math.abs(angle);
        } else {
            return 180;
        }
    }

    public final void refreshUi() {
        try {
            if (!AppUtils.isContextValid(activity))
                return;

            if (seekBar != null) {
                seekBar.post(new RotateRunnable(this, 0));
            }

            if (valueText != null) {
                // An angle of 360 is shown as 0. Any other angle is truncated toward zero, so 12.7
                // shows as 12.
                float angle = EditorDefaults.svgAngleX == 360 ? 0 : (int) EditorDefaults.svgAngleX;
                valueText.setText(String.valueOf((int) angle));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // A missing "rotation" key yields 0, which centres the bar. The value goes into the
            // shared EditorDefaults.svgAngleX that refreshUi reads.
            EditorDefaults.svgAngleX = bundle.getFloat("rotation");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sticker_x_rotation_fragment, container, false);
        try {
            antiClockWiseButton = v.findViewById(R.id.btnAntiClockWiseRotate);
            clockWiseButton = v.findViewById(R.id.btnClockWiseRotate);
            valueText = v.findViewById(R.id.txtValue);
            seekBar = v.findViewById(R.id.uiControl);

            if (seekBar != null) {
                float angle = EditorDefaults.svgAngleX;
                // The doubling undoes the halving in toRotation. An angle of 20 puts the bar at
                // 400, and toRotation(400) returns 20 again.
                float progress = toProgress(angle) * 2;
                seekBar.setProgress((int) progress);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The fragment can outlive its view, so the listeners and references are cleared here.
        // Otherwise callbacks could still reach views that are no longer shown.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }

        if (valueText != null) {
            valueText = null;
        }

        if (clockWiseButton != null) {
            clockWiseButton.setOnTouchListener(null);
            clockWiseButton = null;
        }


        if (antiClockWiseButton != null) {
            antiClockWiseButton.setOnTouchListener(null);
            antiClockWiseButton = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            if (rotationListener != null) {
                seekBar.getProgress();
                // Progress 350 to 370 is angle 175 to 185, and it is forced to 360, which
                // toRotation maps to 0. This gives a detent at no rotation before the value is
                // reported.
                if (seekBar.getProgress() >= 350 && seekBar.getProgress() <= 370) {
                    seekBar.setProgress(360);
                }
                rotationListener.onStickerRotationChanged(toRotation(seekBar.getProgress()), 1);
                ViewMathUtils.showScaledProgress(seekBar, 360, 2, valueText);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The end of a drag is reported separately from the stream of angle changes.
        if (rotationListener != null)
            rotationListener.onStopped();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press applies one step at once, so a short tap still rotates. The direction is
                // recorded before the step.
                int viewId = v.getId();
                if (viewId == R.id.btnAntiClockWiseRotate) {
                    direction = 0;
                    decrementProgress();
                }else if (viewId == R.id.btnClockWiseRotate) {
                    direction = step;
                    incrementProgress();
                }
                v.setPressed(true);

                // The Handler is created on first press on the thread handling touch events. The
                // repeat runnable is also created once and reused for later presses.
                if (handler == null) {
                    handler = new Handler();
                }
                // Start repeating while the button is held
                handler.postDelayed(repeatRunnable == null ? (repeatRunnable = new RotateRunnable(this, 1)) : repeatRunnable, longPressDelay);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int viewId2 = v.getId();
                if (viewId2 == R.id.btnAntiClockWiseRotate) {
                    // onStopped is sent only while the fragment is added and its activity is valid.
                    if (AppUtils.isContextValid(activity) && isAdded()) {
                        if (rotationListener != null) {
                            rotationListener.onStopped();
                        }
                    }
                }else if (viewId2 == R.id.btnClockWiseRotate) {
                    if (AppUtils.isContextValid(activity) && isAdded()) {
                        if (rotationListener != null) {
                            rotationListener.onStopped();
                        }
                    }
                }
                // Removing the pending runnable stops the hold action on release or cancel.
                // Without this, the runnable posted at press time would still run after the finger
                // lifts.
                if (handler != null && repeatRunnable != null) {
                    handler.removeCallbacks(repeatRunnable);
                }
                v.setPressed(false);
                break;
        }
        // Returning true consumes ACTION_DOWN, which the view needs in order to receive the
        // matching ACTION_UP or ACTION_CANCEL.
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached here because onCreateView looks up the views. A view stays null,
        // and is skipped, if the layout lacks its id or the lookup threw.
        if (antiClockWiseButton != null)
            antiClockWiseButton.setOnTouchListener(this);

        if (clockWiseButton != null)
            clockWiseButton.setOnTouchListener(this);

        if (seekBar != null)
            seekBar.setOnSeekBarChangeListener(this);

        refreshUi();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Refresh on becoming visible, since svgAngleX is shared and may have changed while hidden.
        if (isVisibleToUser)
            refreshUi();
    }

    /**
     * Holds -1 until the first button press sets it to 0 or 1.
     */
    public int direction = -1;

}
