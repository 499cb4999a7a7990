/*
 * Edits the shared StickerRotationState.rotationY angle through a seek bar and two press-and-hold
 * buttons, and reports each change to rotationController. The angle is held in degrees from -180
 * to 180, while the bar holds twice a 0..360 scale; the two static converters move between these
 * scales. Listeners are attached in onViewCreated and removed in onDestroyView. A press applies
 * one step at once and posts a reusable repeat task, which release or cancel removes.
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

public class YRotationFragment extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {
    public ImageView antiClockwiseButton;
    public ImageView clockwiseButton;
    public TextView valueText;
    public SeekBar seekBar;
    public PlayerListener rotationController;
    public Handler handler;
    public PeriodicUpdateTask repeatRunnable;
    /**
     * Milliseconds before the first repeat while a rotate button is held.
     */
    public final int repeatDelay = 200;
    /**
     * Records which button is held: 0 for anticlockwise, 1 for clockwise, and -1 before any press.
     */
    public int direction = -1;
    public final int directionStep = 1;

    public YRotationFragment() {
    }

    /**
     * Maps a signed angle to 0..360 with 180 standing for zero: 1..180 become 181..360 and
     * -180..-1 become 0..179. Zero, fractions strictly between -1 and 1, and values beyond ±180
     * all give 180.
     */
    public static float rotationToProgress(float rotation) {
        float progress = 180.0F;
        if (rotation >= 1.0F && rotation <= 180.0F) {
            progress = 180.0F + rotation;
        } else if (rotation <= -1.0F && rotation >= -180.0F) {
            progress = 180.0F - Math.abs(rotation);
        }

        return progress;
    }

    /**
     * Halves the progress and rounds it to whole degrees, then subtracts 180; for example, 200
     * gives 100 and then -80. Degrees 0 and 360 give -180 and 180, and anything above 360 gives 0.
     */
    public static float progressToRotation(float progress) {
        int degrees = Math.round(progress / 2.0F);
        return (float) degrees >= 181.0F && (float) degrees <= 359.0F ? Math.abs(180.0F - (float) degrees) : ((float) degrees >= 1.0F && (float) degrees <= 179.0F ? 0.0F - (180.0F - (float) degrees) : ((float) degrees == 0.0F ? -180.0F : ((float) degrees == 360.0F ? 180.0F : 0.0F)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // The angle is kept in a static field, so it is shared by every instance of this
            // fragment. It must be set here, before onCreateView reads it.
            StickerRotationState.rotationY = arguments.getFloat("rotation");
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_y_rotation_fragment, container, false);

        try {
            this.antiClockwiseButton = (ImageView) view.findViewById(R.id.btnAntiClockWiseRotate);
            this.clockwiseButton = (ImageView) view.findViewById(R.id.btnClockWiseRotate);
            this.valueText = (TextView) view.findViewById(R.id.txtValue);
            this.seekBar = (SeekBar) view.findViewById(R.id.uiControl);
            if (this.seekBar != null) {
                // Doubles the 0..360 value onto the bar, giving half-degree steps. For example,
                // -30 maps to 150, so the progress is 300.
                float progress = rotationToProgress(StickerRotationState.rotationY) * 2.0F;
                this.seekBar.setProgress((int) progress);
            }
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
        // Clearing the listeners and dropping the views keeps later callbacks from reaching views
        // of the destroyed layout.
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
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached only after onCreateView, so the setProgress call made there fires
        // no change callback.
        if (this.antiClockwiseButton != null) {
            this.antiClockwiseButton.setOnTouchListener(this);
        }

        if (this.clockwiseButton != null) {
            this.clockwiseButton.setOnTouchListener(this);
        }

        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(this);
        }

        this.updateRotationText();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.updateRotationText();
        }

    }

    public final void updateRotationText() {
        try {
            if (AppUtils.isContextValid(activity)) {
                if (this.seekBar != null) {
                    // Posted, so the task runs later from the bar's message queue instead of
                    // inside this call.
                    this.seekBar.post(new PeriodicUpdateTask(this, 0));
                }

                if (this.valueText != null) {
                    float rotation = StickerRotationState.rotationY;
                    // 360 is shown as 0. Other values are truncated toward zero, so -12.7 shows as
                    // -12.
                    this.valueText.setText(String.valueOf(rotation == 360.0F ? 0 : (int) rotation));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Only user drags are handled. Programmatic setProgress calls, including the snap below,
        // arrive with fromUser false and are ignored.
        if (fromUser) {
            if (this.rotationController != null && this.valueText != null) {
                bar.getProgress();
                // Snap to the middle of the bar when close to it.
                if (bar.getProgress() >= 350 && bar.getProgress() <= 370) {
                    // Progress 350..370 is rotation -5..+5. It is pulled to 360 so that the angle
                    // becomes exactly 0.
                    bar.setProgress(360);
                }

                // Reports the converted angle. For example, progress 500 gives round(250) - 180 =
                // 70 degrees.
                this.rotationController.onStickerRotationChanged(progressToRotation(bar.getProgress()), 2);
                ViewMathUtils.showScaledProgress(bar, 360, 2, this.valueText);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
        if (this.rotationController != null) {
            // Ending a drag tells the controller to stop, as releasing a button does.
            this.rotationController.onStopped();
        }

    }

    @Override
    public final void onClick(View view) {
        view.getId();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // The first step is applied at once, and repeats start
            // repeatDelay later.
            case MotionEvent.ACTION_DOWN:
                switch (view.getId()) {
                    case R.id.btnAntiClockWiseRotate:
                        this.direction = 0;
                        this.refreshAntiClockwise();
                        break;
                    case R.id.btnClockWiseRotate:
                        this.direction = this.directionStep;
                        this.refreshClockwise();
                        break;
                }

                view.setPressed(true);
                // The Handler is created on the first press and bound to the looper of the thread
                // delivering touches.
                if (this.handler == null) {
                    this.handler = new Handler();
                }

                // The repeat task is created once and reused, so removeCallbacks on release finds
                // the same instance that was posted.
                this.handler.postDelayed(this.repeatRunnable == null ? (this.repeatRunnable = new PeriodicUpdateTask(this, 1)) : this.repeatRunnable, (long) this.repeatDelay);
                return true;
            // Both stop the repeat so a cancelled gesture
            // does not keep rotating.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both buttons end the gesture the same way, by telling the controller to stop.
                // The repeat is removed below even when the fragment is no longer added.
                if (AppUtils.isContextValid(activity) && this.isAdded()) {
                    switch (view.getId()) {
                        case R.id.btnAntiClockWiseRotate:
                            if (AppUtils.isContextValid(activity) && this.isAdded() && this.rotationController != null) {
                                this.rotationController.onStopped();
                            }
                            break;
                        case R.id.btnClockWiseRotate:
                            if (AppUtils.isContextValid(activity) && this.isAdded() && this.rotationController != null) {
                                this.rotationController.onStopped();
                            }
                            break;
                    }
                }

                if (this.handler != null && this.repeatRunnable != null) {
                    this.handler.removeCallbacks(this.repeatRunnable);
                }

                view.setPressed(false);
            // Every action is consumed, so these touches never reach the view's own click
            // handling.
            default:
                return true;
        }
    }

    public final void refreshAntiClockwise() {
        // Both the bar and the text are required. After onDestroyView both are null, so a step
        // then does nothing.
        if (this.valueText != null && this.seekBar != null) {
            // Each step is 2 progress units, which is one degree on the bar's half-degree scale.
            ViewMathUtils.decrementProgress(this.seekBar, 2);
            if (this.rotationController != null) {
                this.rotationController.onStickerRotationChanged(progressToRotation(this.seekBar.getProgress()), 2);
            }

            ViewMathUtils.showScaledProgress(this.seekBar, 360, 2, this.valueText);
        }
    }

    public final void refreshClockwise() {
        if (this.seekBar != null && this.valueText != null) {
            // Mirrors refreshAntiClockwise, with the bar moving up by 2 units instead of down.
            ViewMathUtils.incrementProgress(this.seekBar, 2);
            if (this.rotationController != null) {
                this.rotationController.onStickerRotationChanged(progressToRotation(this.seekBar.getProgress()), 2);
            }

            ViewMathUtils.showScaledProgress(this.seekBar, 360, 2, this.valueText);
        }
    }
}
