/*
 * A fragment with a seek bar and two hold-to-repeat buttons that edits a sticker's rotation, kept
 * in the static EditorDefaults.stickerAngleX, and reports each change to a PlayerListener. Angles
 * from -180 to 180 map to seek bar positions through angleToProgress and back through
 * progressToAngle, and the progress holds twice the mapped position. onCreateView finds the views,
 * onViewCreated attaches the listeners, and onDestroyView detaches them and nulls the fields. A
 * press posts a RepeatRunnable2 through a Handler after repeatDelay, and release or cancel removes
 * it.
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

public class StickerRotationFragment extends ProgressFragment2
        implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {

    /**
     * Its progress is twice the value from angleToProgress, so the angle 0 sits at progress 360.
     */
    public SeekBar seekBar;

    public TextView valueText;

    public ImageView clockwiseButton;
    public ImageView antiClockwiseButton;

    public PlayerListener listener;

    /**
     * Delay in milliseconds between a button press and the first run of repeatRunnable.
     */
    public final int repeatDelay = 200;

    public Handler handler;

    // Repeats the rotation step while a button is held down
    public RepeatRunnable2 repeatRunnable;

    // Direction of the held button: 0 anti-clockwise, clockwiseValue clockwise, -1 none
    public int direction = -1;

    public final int clockwiseValue = 1;




    public StickerRotationFragment() {
    }

    /**
     * Shifts an angle by 180: 45 gives 225, -90 gives 90. The angle 0, any value strictly between
     * -1 and 1 (such as 0.5), and anything beyond ±180 all give 180.
     */
    public static float angleToProgress(float progress) {
        float progress1 = 180;
        if (progress >= 1 && progress <= 180) {
            progress1 = progress + 180;
        } else if (progress <= -1 && progress >= -180) {
            progress1 = 180 - Math.abs(progress);
        }
        return progress1;
    }

    /**
     * Takes seek bar progress, halves it with rounding, and maps the result back to an angle. For
     * example 450 gives 225 and then 45, 180 gives 90 and then -90, 0 gives -180, and 720 gives
     * 180. A halved value of exactly 180 falls to the else branch and gives 0.
     */
    public static float progressToAngle(float angle) {
        float angle1 = Math.round(angle / 2);
        if (angle1 >= 181 && angle1 <= 359) {
            angle1 = Math.abs(180 - angle1);

        } else if (angle1 >= 1 && angle1 <= 179) {
            angle1 = 0 - (180 - angle1);

        } else if (angle1 == 0) {
            angle1 = -180;

        } else if (angle1 == 360) {
            angle1 = 180;
        } else {
            angle1 = 0;
        }
        return angle1;
    }



    /**
     * Steps the seek bar down through ViewMathUtils, reports the converted angle, and updates the
     * caption. Calls after onDestroyView do nothing because seekBar is then null.
     */
    public final void rotateAntiClockwise() {
        if (seekBar != null) {
            ViewMathUtils.decrementProgress(seekBar, 2);
            if (listener != null) {
                listener.onStickerRotationChanged(progressToAngle(seekBar.getProgress()), 1);
            }
            ViewMathUtils.showScaledProgress(seekBar, 360, 2, valueText);
        }
    }

    public final void rotateClockwise() {
        if (seekBar != null) {
            ViewMathUtils.incrementProgress(seekBar, 2);
            if (listener != null) {
                listener.onStickerRotationChanged(progressToAngle(seekBar.getProgress()), 1);
            }
            ViewMathUtils.showScaledProgress(seekBar, 360, 2, valueText);
        }
    }

    /**
     * Syncs the seek bar and the value caption with the current rotation
     */
    public final void refreshRotation() {
        try {
            if (AppUtils.isContextValid(activity)) {
                if (seekBar != null) {
                    // Posting to the seek bar queues the runnable on the UI thread instead of
                    // running it here.
                    seekBar.post(new RepeatRunnable2(this, 0));
                }
                if (valueText != null) {
                    // A stored 360 is shown as "0". Other angles are cut to whole numbers, so
                    // -45.7 shows "-45".
                    valueText.setText(EditorDefaults.stickerAngleX == 360 ? "0" : String.valueOf((int) (EditorDefaults.stickerAngleX)));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Overwrites the shared angle with the "rotation" argument. A missing key gives 0.0f.
            EditorDefaults.stickerAngleX = bundle.getFloat("rotation");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_x_rotation_fragment, container, false);
        try {
            antiClockwiseButton = (ImageView) view.findViewById(R.id.btnAntiClockWiseRotate);
            clockwiseButton = (ImageView) view.findViewById(R.id.btnClockWiseRotate);
            valueText = (TextView) view.findViewById(R.id.txtValue);
            seekBar = (SeekBar) view.findViewById(R.id.uiControl);
            if (seekBar != null) {
                // For example, an angle of 45 gives 225, which sets progress 450.
                seekBar.setProgress((int) (angleToProgress(EditorDefaults.stickerAngleX) * 2));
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
        // Listeners are detached and fields nulled so that later rotate or refresh calls find null
        // views and skip their work.
        super.onDestroyView();
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }
        if (valueText != null) {
            valueText = null;
        }
        if (clockwiseButton != null) {
            clockwiseButton.setOnTouchListener(null);
            clockwiseButton = null;
        }
        if (antiClockwiseButton != null) {
            antiClockwiseButton.setOnTouchListener(null);
            antiClockwiseButton = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are reported, so the setProgress call below, which is not from the user,
        // does not report a second time.
        if (fromUser && listener != null) {
            seekBar.getProgress();
            // Snaps progress 350–370 to 360, which progressToAngle turns into 0, so the sticker
            // locks upright within about five degrees either side.
            if (seekBar.getProgress() >= 350 && seekBar.getProgress() <= 370){
                seekBar.setProgress(360);
            }
            listener.onStickerRotationChanged(progressToAngle(seekBar.getProgress()), 1);
            ViewMathUtils.showScaledProgress(seekBar, 360, 2, valueText);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The end of a drag is reported as a stop, just like releasing a rotate button.
        if (listener != null) {
            listener.onStopped();
        }
    }

    /**
     * Handles touches on the controls for developing spinner-like behavior
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // The first step is applied at once. repeatRunnable is created once and reused, so the
            // removeCallbacks call on release finds the same instance.
            case MotionEvent.ACTION_DOWN:
                switch (view.getId()) {
                    case R.id.btnAntiClockWiseRotate:
                        direction = 0;
                        rotateAntiClockwise();
                        break;
                    case R.id.btnClockWiseRotate:
                        direction = clockwiseValue;
                        rotateClockwise();
                        break;
                }
                view.setPressed(true);
                if (handler == null) {
                    handler = new Handler();
                }
                handler.postDelayed(
                        repeatRunnable == null ? repeatRunnable = new RepeatRunnable2(this, 1) : repeatRunnable,
                        repeatDelay);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onStopped is signalled only while the fragment is still attached.
                if (AppUtils.isContextValid(activity) && isAdded()) {
                    switch (view.getId()) {
                        case R.id.btnAntiClockWiseRotate:
                            if (AppUtils.isContextValid(activity) && isAdded()) {
                                if (listener != null) {
                                    listener.onStopped();
                                }
                            }
                            break;
                        case R.id.btnClockWiseRotate:
                            if (AppUtils.isContextValid(activity) && isAdded()) {
                                if (listener != null) {
                                    listener.onStopped();
                                }
                            }

                            break;
                        default:
                            break;
                    }
                }
                // Removing the pending runnable stops the repeat scheduled on press.
                if (handler != null && repeatRunnable != null) {
                    handler.removeCallbacks(repeatRunnable);
                }
                view.setPressed(false);
                break;
        }
        // Returning true consumes the DOWN event, which is needed for the view to receive the
        // later UP or CANCEL that stops the repeat.
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (antiClockwiseButton != null) {
            antiClockwiseButton.setOnTouchListener(this);
        }
        if (clockwiseButton != null) {
            clockwiseButton.setOnTouchListener(this);
        }
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }

        // Syncs the caption and the seek bar with the shared angle once the listeners are in
        // place.
        refreshRotation();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-reads the shared static angle each time the page becomes visible.
        if (isVisibleToUser) {
            refreshRotation();
        }
    }
}
