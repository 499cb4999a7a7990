/*
 * Sticker rotation control: a seek bar and two hold-to-repeat buttons drive an angle in [-180,
 * 180] degrees, which is reported to rotationCallback with code 3 and shown rounded in valueText.
 * The two static mappers convert between that angle and half the seek position, so the seek
 * position is twice a 0..360 value. Views are found in onCreateView, listeners are attached in
 * onViewCreated, and both are cleared in onDestroyView, which is why the handlers null-check them.
 * The starting angle comes from the shared EditorDefaults.stickerAngle and is read again when the
 * fragment becomes visible.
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

public class StickerZRotationFragment extends ProgressFragment2
        implements SeekBar.OnSeekBarChangeListener,
                   View.OnClickListener,
                   View.OnTouchListener {

    /**
     * Delay in milliseconds before the repeat task runs after a button is pressed.
     */
    public final int repeatDelay = 200;
    public ImageView antiClockwiseButton;
    public ImageView clockwiseButton;
    public final int counterClockStep = 1;
    /**
     * Set to 0 on an anticlockwise press and to counterClockStep (1) on a clockwise press; stays
     * -1 until the first press.
     */
    public int direction = -1;
    /**
     * Created on the first press and reused, so removeCallbacks on release targets the same queue
     * that postDelayed used.
     */
    public Handler handler;
    public ReleaseTask repeatTask;
    public PlayerListener rotationCallback;
    public SeekBar seekBar;
    public TextView valueText;

    // Maps an angle in [-180, 180] to half of the seek bar position (0..360).
    public static float toSeekProgress(float rotationAngle) {
        // Example: 90 gives 270 (seek 540) and -90 gives 90 (seek 180); values strictly between -1
        // and 1, such as 0.5, and anything outside ±180 fall through to 180, the 0-degree centre.
        if (rotationAngle >= 1.0f && rotationAngle <= 180.0f) {
            return rotationAngle + 180.0f;
        }
        return (rotationAngle <= -1.0f && rotationAngle >= -180.0f) ? 180.0f - Math.abs(rotationAngle) : 180.0f;
    }

    // Maps a seek bar position (0..720) back to an angle in [-180, 180].
    public static float toRotationAngle(float seekProgress) {
        // Halve and round first: progress 540 becomes 270, giving 90 degrees; 180 becomes 90,
        // giving -90; 719 rounds to 360, giving 180; the centre 360 becomes 180 and reaches the
        // final 0.
        seekProgress = (float) Math.round(seekProgress / 2.0f);
        if (seekProgress >= 181.0f && seekProgress <= 359.0f) {
            return Math.abs(180.0f - seekProgress);
        }
        if (seekProgress >= 1.0f && seekProgress <= 179.0f) {
            return 0.0f - (180.0f - seekProgress);
        }
        if (seekProgress == 0.0f) {
            return -180.0f;
        }
        if (seekProgress == 360.0f) {
            return 180.0f;
        }
        return 0.0f;
    }

    public final void rotateAntiClockwise() {
        if (this.valueText != null && this.seekBar != null) {
            // Steps the seek bar down through ViewMathUtils with step 2, refreshes valueText, then
            // reports the resulting angle.
            ViewMathUtils.decrementProgress(this.seekBar, 2);
            ViewMathUtils.showScaledProgress(this.seekBar, 360, 2, this.valueText);
            if (this.rotationCallback != null) {
                this.rotationCallback.onStickerRotationChanged(toRotationAngle((float) this.seekBar.getProgress()), 3);
            }
        }
    }

    public final void rotateClockwise() {
        if (this.valueText != null && this.seekBar != null) {
            // Works like rotateAntiClockwise, except that the angle is reported before valueText
            // is refreshed.
            ViewMathUtils.incrementProgress(this.seekBar, 2);
            if (this.rotationCallback != null) {
                this.rotationCallback.onStickerRotationChanged(toRotationAngle((float) this.seekBar.getProgress()), 3);
            }
            ViewMathUtils.showScaledProgress(this.seekBar, 360, 2, this.valueText);
            this.seekBar.getProgress();
        }
    }

    public final void updateViews() {
        try {
            if (AppUtils.isContextValid(this.activity)) {
                // The seek bar is repositioned from the shared angle only in portrait; the text
                // below is updated in either orientation.
                if (isAdded() && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && this.seekBar != null) {
                    this.seekBar.setProgress((int) (toSeekProgress(EditorDefaults.stickerAngle) * 2.0f));
                }
                float rotationAngle = EditorDefaults.stickerAngle;
                if (this.valueText != null) {
                    // An angle of exactly 180 is shown as 0, the same as in onViewCreated.
                    if (rotationAngle == 180.0f) {
                        rotationAngle = 0.0f;
                    }
                    this.valueText.setText(String.valueOf(Math.round(rotationAngle)));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btnCancel) {
            try {
                FragmentManager fragmentManager = getFragmentManager();
                // With no back stack entry to pop, the cancel press does nothing.
                if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
                    getChildFragmentManager().getBackStackEntryCount();
                    return;
                }
                fragmentManager.popBackStack();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_z_rotation_fragment, container, false);
        try {
            this.antiClockwiseButton = (ImageView) view.findViewById(R.id.btnAntiClockWiseRotate);
            this.clockwiseButton = (ImageView) view.findViewById(R.id.btnClockWiseRotate);
            this.valueText = (TextView) view.findViewById(R.id.txtValue);
            this.seekBar = (SeekBar) view.findViewById(R.id.uiControl);
            if (this.seekBar != null) {
                // Start at the shared sticker angle; for example, 45 degrees maps to 225 and then
                // to seek position 450.
                this.seekBar.setProgress(Math.round(toSeekProgress(EditorDefaults.stickerAngle) * 2.0f));
            }
        } catch (Throwable th) {
            th.printStackTrace();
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
        // Listeners are detached and views dropped so that later seek events, rotate calls or
        // updateViews calls find null fields and skip their work.
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(null);
            this.seekBar = null;
        }
        if (this.clockwiseButton != null) {
            this.clockwiseButton.setOnTouchListener(null);
            this.clockwiseButton = null;
        }
        if (this.antiClockwiseButton != null) {
            this.antiClockwiseButton.setOnTouchListener(null);
            this.antiClockwiseButton = null;
        }
        if (this.valueText != null) {
            this.valueText = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are handled; the setProgress below reports fromUser as false, so its
        // nested callback returns here without reporting a second time.
        if (fromUser && this.rotationCallback != null && this.valueText != null) {
            // Snap to the centre (0 degrees) when close to it
            if (seekBar.getProgress() >= 350 && seekBar.getProgress() <= 370) {
                // Progress 350..370 halves to about 175..185; snapping to 360 makes
                // toRotationAngle return exactly 0.
                seekBar.setProgress(360);
            }
            this.rotationCallback.onStickerRotationChanged(toRotationAngle((float) seekBar.getProgress()), 3);
            seekBar.getProgress();
            ViewMathUtils.showScaledProgress(seekBar, 360, 2, this.valueText);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (this.rotationCallback != null) {
            // Signals the end of a drag to the listener.
            this.rotationCallback.onStopped();
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // DOWN starts rotating and UP or CANCEL ends it; other actions, such as MOVE, are consumed
        // without effect.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Either button reports onStopped on release, but only while the fragment is
                // attached and its activity is valid.
                if (AppUtils.isContextValid(this.activity) && isAdded()) {
                    int id = view.getId();
                    if (id != R.id.btnAntiClockWiseRotate) {
                        if (id == R.id.btnClockWiseRotate && AppUtils.isContextValid(this.activity) && isAdded()
                                && this.rotationCallback != null) {
                            this.rotationCallback.onStopped();
                        }
                    } else if (AppUtils.isContextValid(this.activity) && isAdded() && this.rotationCallback != null) {
                        this.rotationCallback.onStopped();
                    }
                }
                // Cancels the pending repeat so rotation stops when the finger lifts.
                if (this.handler != null && this.repeatTask != null) {
                    this.handler.removeCallbacks(this.repeatTask);
                }
                view.setPressed(false);
            }
        } else {
            // One step is applied immediately, so a quick tap still rotates before the delayed
            // repeat is posted.
            int id = view.getId();
            if (id != R.id.btnAntiClockWiseRotate) {
                if (id == R.id.btnClockWiseRotate) {
                    this.direction = this.counterClockStep;
                    rotateClockwise();
                }
            } else {
                this.direction = 0;
                rotateAntiClockwise();
            }
            view.setPressed(true);
            if (this.handler == null) {
                this.handler = new Handler();
            }
            if (this.repeatTask == null) {
                // Created once with this fragment and code 2, then reused for every press.
                this.repeatTask = new ReleaseTask(this, 2);
            }
            // Keep rotating while the button is held down
            this.handler.postDelayed(this.repeatTask, (long) this.repeatDelay);
        }
        // Returning true consumes the DOWN, so the matching UP or CANCEL is delivered here.
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached only after onCreateView has looked up the views; any of them is
        // null if the layout lacks it.
        if (this.antiClockwiseButton != null) {
            this.antiClockwiseButton.setOnTouchListener(this);
        }
        if (this.clockwiseButton != null) {
            this.clockwiseButton.setOnTouchListener(this);
        }
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(this);
        }
        if (this.valueText != null) {
            float rotationAngle = EditorDefaults.stickerAngle;
            TextView textView = this.valueText;
            if (rotationAngle == 180.0f) {
                rotationAngle = 0.0f;
            }
            textView.setText(String.valueOf(Math.round(rotationAngle)));
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes each time the fragment becomes visible, so the controls follow the current
        // EditorDefaults.stickerAngle.
        if (isVisibleToUser) {
            updateViews();
        }
    }
}
