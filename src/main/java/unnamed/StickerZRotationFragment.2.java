/*
 * Fragment that rotates a sticker through a SeekBar and two press-and-hold buttons. SeekBar
 * progress is twice a display angle from 0 to 360, with 360 as the centre. toRotationAngle turns
 * progress into a signed angle for listener.onStickerRotationChanged, and toDisplayAngle turns the
 * stored EditorDefaults.angleG2 back into progress. Views are found in onCreateView, get listeners
 * in onViewCreated and are detached and nulled in onDestroyView. A button press steps once and
 * posts repeatRunnable after holdDelay; release or cancel removes it and calls listener.onStop.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

public class StickerZRotationFragment extends BaseFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {

    public SeekBar seekBar;
    public ImageView clockWiseButton;
    public ImageView antiClockWiseButton;
    public TextView valueText;
    public final int CLOCKWISE_DIRECTION = 1;
    /**
     * Starts at -1; each press sets it to 0 for the anticlockwise button or CLOCKWISE_DIRECTION
     * for the clockwise one.
     */
    public int direction = -1;
    public PlayerListener listener;
    public Handler handler;
    /**
     * Milliseconds between a button press and the run of repeatRunnable.
     */
    public final int holdDelay = 200;
    public RotationTask repeatRunnable;


    /**
     * Maps a signed rotation to the 0 to 360 display scale. Example: 90 gives 270, -90 gives 90,
     * and 0, values between -1 and 1, and anything beyond ±180 give 180.
     */
    public static float toDisplayAngle(float f2) {
        if (f2 >= 1f && f2 <= 180) {
            return (180f) + f2;
        } else if (f2 <= -1f && f2 >= -180) {
            return 180f - Math.abs(f2);
        } else {
            return 180f;
        }
    }

    /**
     * Inverse of toDisplayAngle on progress (two units per degree): value = round(progress / 2).
     * Example: 540 gives value 270 and returns 90; 180 gives value 90 and returns -90; 720 returns
     * 180, 0 returns -180, and 360 gives value 180, which falls through to 0.
     */
    public static float toRotationAngle(float f2) {
        float value = Math.round(f2 / 2);
        if (value >= 181 && value <= 359) {
            //-1 to -179 degree range
            return Math.abs(180 - value);
        } else if (value >= 1 && value <= 179) {
            //1 to 179 degree range
            return 0 - (180 - value);

        } else if (value == 0) {
            //-180 degree
            return -180f;
        } else if (value == 360) {
            //180 degree
            return 180f;
        }
        return 0f;
    }


    public void startAntiClockWise() {
        // Does nothing at progress 0, so the bar cannot step below its minimum; the text is
        // updated before the listener is told.
        if (valueText != null && seekBar != null && seekBar.getProgress() != 0) {
            ViewMathUtils.decrementProgress(seekBar, 2);
            ViewMathUtils.showScaledProgress(seekBar, 360, 2, valueText);

            if (listener != null) {
                listener.onStickerRotationChanged(toRotationAngle(seekBar.getProgress()), 3);

            }
        }
    }

    public void startClockWise() {

        if (valueText != null && seekBar != null) {
            // No upper check here, unlike the anticlockwise step at 0.
            ViewMathUtils.incrementProgress(seekBar, 2);
            if (listener != null) {
                listener.onStickerRotationChanged(toRotationAngle(seekBar.getProgress()), 3);
            }
            ViewMathUtils.showScaledProgress(seekBar, 360, 2, valueText);
            seekBar.getProgress();
        }
    }

    public void refreshValue() {
        try {
            if (!AppUtils.isContextValid(activity)) {
                return;
            }
            // The RotationTask is posted only in portrait, while the value text below is refreshed
            // in any orientation.
            if (isAdded() && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (seekBar != null) {
                    seekBar.post(new RotationTask(this, 0));
                }
            }
            final float progress = EditorDefaults.angleG2;
            if (valueText != null) {
                // A stored angle of 360 is shown as 0; any other value is rounded.
                valueText.setText(String.valueOf((progress == 360f) ? 0 : Math.round(progress)));
            }
        } catch (final Throwable e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onClick(final View v) {
        // Only btnCancel is handled: C() above zero on the parent manager leads to O(), otherwise
        // C() is called on the child manager.
        if (v.getId() == R.id.btnCancel) {
            try {
                final FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null && fragmentManager.C() > 0) {
                    fragmentManager.O();
                } else {
                    getChildFragmentManager().C();
                }
            } catch (final Throwable e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.sticker_z_rotation_fragment, container, false);
        try {
            antiClockWiseButton = view.findViewById(R.id.btnAntiClockWiseRotate);
            clockWiseButton = view.findViewById(R.id.btnClockWiseRotate);
            valueText = view.findViewById(R.id.txtValue);
            seekBar = view.findViewById(R.id.uiControl);
            if (seekBar != null) {
                // Example: angleG2 of -45 gives display angle 135 and progress 270.
                seekBar.setProgress(Math.round(toDisplayAngle(EditorDefaults.angleG2) * 2));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed and fields nulled, so later calls to the step and refresh methods,
        // which check these fields, skip the view work.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }
        if (clockWiseButton != null) {
            clockWiseButton.setOnTouchListener(null);
            clockWiseButton = null;
        }
        if (antiClockWiseButton != null) {
            antiClockWiseButton.setOnTouchListener(null);
            antiClockWiseButton = null;
        }

        if (valueText != null) {
            valueText = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // Only user drags are handled; the programmatic setProgress(360) below re-enters with
        // fromUser false and so does not loop.
        if (fromUser && listener != null && valueText != null) {
            // snap to the centre when close to it
            if (seekBar.getProgress() >= (360 - 10) && seekBar.getProgress() <= (360 + 10)) {
                seekBar.setProgress(360);
            }
            listener.onStickerRotationChanged(toRotationAngle(seekBar.getProgress()), 3);
            seekBar.getProgress();
            ViewMathUtils.showScaledProgress(seekBar, 360, 2, valueText);

        }
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // Ends the change sequence when a drag finishes, as button release does.
        if (listener != null) {
            listener.onStop();
        }
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                switch (v.getId()) {
                    case R.id.btnAntiClockWiseRotate:
                        direction = 0;
                        startAntiClockWise();
                        break;
                    case R.id.btnClockWiseRotate:
                        direction = CLOCKWISE_DIRECTION;
                        startClockWise();
                        break;
                }
                v.setPressed(true);
                // Handler is created on first press, on the thread delivering touches.
                if (handler == null) {
                    handler = new Handler();
                }
                // The same repeatRunnable instance is reused so removeCallbacks on release cancels
                // exactly what was posted.
                handler.postDelayed(repeatRunnable == null ? (repeatRunnable = new RotationTask(this, 1)) : repeatRunnable, holdDelay);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (AppUtils.isContextValid(activity) && isAdded()) {
                    switch (v.getId()) {
                        case R.id.btnAntiClockWiseRotate:
                            if (AppUtils.isContextValid(activity) && isAdded()) {
                                if (listener != null) {
                                    listener.onStop();
                                }
                            }
                            break;
                        case R.id.btnClockWiseRotate:
                            if (AppUtils.isContextValid(activity) && isAdded()) {
                                if (listener != null) {
                                    listener.onStop();
                                }
                            }
                            break;
                    }
                }
                // Runs on every release or cancel, even when the context check above fails, so no
                // posted step remains.
                if (handler != null && repeatRunnable != null) {
                    handler.removeCallbacks(repeatRunnable);
                }
                v.setPressed(false);
                break;
        }
        // Consuming every event keeps the UP or CANCEL for the pressed button coming to this
        // listener.
        return true;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (antiClockWiseButton != null) {
            antiClockWiseButton.setOnTouchListener(this);
        }
        if (clockWiseButton != null) {
            clockWiseButton.setOnTouchListener(this);
        }
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }
        refreshValue();
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-reads the stored angle each time the fragment becomes visible.
        if (isVisibleToUser) {
            refreshValue();
        }
    }
}
