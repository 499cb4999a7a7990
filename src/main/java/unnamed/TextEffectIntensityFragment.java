/*
 * A fragment that adjusts a text effect's intensity with a seek bar and two step buttons.
 * onCreateView finds the views and sets them to the shared default; onViewCreated then attaches
 * the listeners, so it relies on those fields already being set. Pressing a button takes one step
 * and schedules repeats through a Handler. Each progress change updates the label and the effect
 * and notifies the listener. Effects other than "Lift" are held at EditorDefaults.MIN_SCALE or
 * above. Teardown cancels pending repeats and detaches listeners, after which the step methods see
 * a null bar and do nothing.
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

import androidx.appcompat.widget.AppCompatSeekBar;

import com.nra.productmarketingmaker.R;

public class TextEffectIntensityFragment extends ProgressFragment2 implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {
    /**
     * Set on each press: 0 for the left button and step for the right; starts at -1.
     */
    public int direction;
    public Handler handler;
    public ImageView leftButton;
    public PlayerListener listener;
    public AppCompatSeekBar seekBar;
    public SwitchRunnable seekRunnable;
    public TextEffect textEffect;
    public ImageView rightButton;
    /**
     * Both step methods clear it, and onProgressChanged snaps the bar back to the shared value
     * only while it is true.
     */
    public boolean pressed;
    /**
     * Milliseconds from a press to the first repeat.
     */
    public final int repeatDelay;
    public final int step;
    public TextView valueText;

    public TextEffectIntensityFragment() {
        pressed = false;
        repeatDelay = 200;
        direction = -1;
        step = 1;
    }

    public final void decrementProgress() {
        pressed = false;
        if (this.seekBar != null && this.seekBar.getProgress() != 0) {
            // For "Lift" the bar may go down to 0. Other effects stop at EditorDefaults.MIN_SCALE,
            // and a value already below it is raised to it.
            if (textEffect.equals("Lift")) {
                seekBar.setProgress(seekBar.getProgress() - 1);
            } else if (seekBar.getProgress() > EditorDefaults.MIN_SCALE) {
                seekBar.setProgress(seekBar.getProgress() - 1);
            } else {
                seekBar.setProgress(EditorDefaults.MIN_SCALE);
            }
        }
    }

    public final void incrementProgress() {
        pressed = false;
        // Stops at the bar's maximum; a null bar does nothing.
        if (this.seekBar != null && this.seekBar.getProgress() != this.seekBar.getMax()) {
            seekBar.setProgress(seekBar.getProgress() + 1);
        }
    }

    /**
     * Puts both the bar and the label at the shared EditorDefaults.textEffectIntensity. It runs on
     * view creation and on every visibility-hint change, and failures are printed rather than
     * thrown.
     */
    public final void resetProgress() {
        try {
            if (seekBar != null) {
                seekBar.setProgress(EditorDefaults.textEffectIntensity);
            }
            if (valueText != null) {
                valueText.setText(String.valueOf(EditorDefaults.textEffectIntensity));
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
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.text_effect_intensity, container, false);
        try {
            leftButton = (ImageView) rootView.findViewById(R.id.btnControlLeft);
            rightButton = (ImageView) rootView.findViewById(R.id.btnControlRight);
            valueText = (TextView) rootView.findViewById(R.id.txtValue);
            seekBar = (AppCompatSeekBar) rootView.findViewById(R.id.sbControl);
            // Runs after the views are found, so the bar and label start from the shared default.
            resetProgress();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Cancels any pending repeat and drops the handler; the next press creates them again.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null && seekRunnable != null) {
            handler.removeCallbacks(seekRunnable);
            handler = null;
            seekRunnable = null;
        }
    }

    /**
     * Detaches listeners before dropping the views, so later calls that null-check the fields skip
     * their work.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (leftButton != null) {
            leftButton.setOnTouchListener(null);
            leftButton = null;
        }
        if (rightButton != null) {
            rightButton.setOnTouchListener(null);
            rightButton = null;
        }
        if (valueText != null) {
            valueText = null;
        }
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (handler != null && seekRunnable != null) {
            handler.removeCallbacks(seekRunnable);
            handler = null;
            seekRunnable = null;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Snaps the bar back to the shared value only for programmatic changes, while the shared
        // intensity equals DEFAULT_ALPHA and pressed is set.
        if (!fromUser && EditorDefaults.textEffectIntensity == EditorDefaults.DEFAULT_ALPHA && pressed) {
            if (valueText != null) {
                valueText.setText(String.valueOf(EditorDefaults.textEffectIntensity));
            }
            if (this.seekBar != null) {
                this.seekBar.setProgress(EditorDefaults.textEffectIntensity);
            }
        } else if (textEffect != null) {
            if (textEffect.equals("Lift")) {
                if (valueText != null) {
                    ViewMathUtils.showProgress(seekBar, valueText);
                }
            } else if (valueText != null) {
                // Below MIN_SCALE the label shows MIN_SCALE instead of the bar's value.
                if (seekBar.getProgress() >= EditorDefaults.MIN_SCALE) {
                    ViewMathUtils.showProgress(seekBar, valueText);
                } else {
                    valueText.setText(String.valueOf(EditorDefaults.MIN_SCALE));
                }
            }
        }

        // The effect receives the bar's value, or MIN_SCALE when a non-"Lift" bar is below it, and
        // the listener is notified after the effect changes.
        if (textEffect != null) {
            if (textEffect.equals("Lift")) {
                if (!(listener == null || seekBar == null)) {
                    textEffect.setTextEffectIntensity(seekBar.getProgress());
                    listener.onTextEffectIntensityChanged(textEffect);
                }
            } else if (listener != null && seekBar != null) {
                if (seekBar.getProgress() >= EditorDefaults.MIN_SCALE) {
                    textEffect.setTextEffectIntensity(seekBar.getProgress());
                    if (listener != null) {
                        listener.onTextEffectIntensityChanged(textEffect);
                    }
                } else {
                    textEffect.setTextEffectIntensity(EditorDefaults.MIN_SCALE);
                    if (listener != null) {
                        listener.onTextEffectIntensityChanged(textEffect);
                    }
                }
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Also called from onTouch when a step button is released, so both paths report the stop the
     * same way.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStopped();
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // Take one step now, then schedule repeats after repeatDelay
            // (200 ms) while the button is held.
            case MotionEvent.ACTION_DOWN: {
                int id = v.getId();
                if (id == R.id.btnControlLeft) {
                    direction = 0;
                    decrementProgress();
                } else if (id == R.id.btnControlRight) {
                    direction = step;
                    incrementProgress();
                }
                v.setPressed(true);
                // The handler and runnable are created on first use and reused across presses;
                // onDestroy and onDetach drop them.
                if (handler == null) {
                    handler = new Handler();
                }
                // Keeps stepping while the button is held.
                if (seekRunnable == null) {
                    seekRunnable = new SwitchRunnable(this, 15);
                }
                handler.postDelayed(seekRunnable, repeatDelay);
                break;
            }
            case MotionEvent.ACTION_UP:
            // ACTION_UP (1) and ACTION_CANCEL (3) end the hold. Stop is reported, also when the
            // step reached that end, and pending repeats are always cancelled.
            case MotionEvent.ACTION_CANCEL: {
                // The stop callback fires only while the activity is valid, the fragment is added
                // and the bar exists.
                if (AppUtils.isContextValid(activity) && isAdded()) {
                    int id = v.getId();
                    if (id == R.id.btnControlLeft) {
                        if (AppUtils.isContextValid(activity) && isAdded() && this.seekBar != null) {
                            onStopTrackingTouch(this.seekBar);
                        }
                    } else if (id == R.id.btnControlRight) {
                        if (AppUtils.isContextValid(activity) && isAdded() && this.seekBar != null) {
                            onStopTrackingTouch(this.seekBar);
                        }
                    }
                }
                if (handler != null && seekRunnable != null) {
                    handler.removeCallbacks(seekRunnable);
                }
                v.setPressed(false);
                break;
            }
            default:
                break;
        }
        // Returning true consumes the whole gesture, so the button keeps receiving its up and
        // cancel events.
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Touch listeners are attached only when both buttons were found.
        if (!(leftButton == null || rightButton == null)) {
            leftButton.setOnTouchListener(this);
            rightButton.setOnTouchListener(this);
        }
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-applies the shared default each time the visibility hint changes.
        resetProgress();
    }

}
