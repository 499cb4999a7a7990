/*
 * Rotation panel for the sticker view of ObCShapeMainActivity: a seek bar and two hold buttons
 * rotate the selected sticker about the view's mid point. Bar progress is 360 plus twice the angle
 * in degrees, so the middle means 0 and each unit is half a degree. Dragging sets an absolute
 * angle in onProgressChanged; a button press turns the sticker 0.1 degree, moves the bar to match
 * and schedules a ReleaseTask 200 ms later, which release removes. Button releases and drag ends
 * log an event naming the control used.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.talrono.obshapecrop.ui.view.sticker.ObCShapeStickerView;

public class RotateControlFragment extends Fragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {
    public MaterialButton antiClockwiseButton;
    public MaterialButton clockwiseButton;
    /**
     * Every use casts this to ObCShapeMainActivity to reach its stickerView, so it must be that
     * activity; while it is null, rotation does nothing.
     */
    public ShapeActivityRef editor;
    /**
     * Which button is held: -1 none, 0 anticlockwise, 1 (clockwiseDirection) clockwise;
     * onStopTrackingTouch reads it to pick the event name.
     */
    public int pressDirection = -1;
    /**
     * Created once on the first press and reused, so removeCallbacks on release finds the same
     * instance that was posted.
     */
    public ReleaseTask repeatRunnable;
    /**
     * Created lazily on the first press; new Handler() binds to the calling thread's Looper, here
     * the UI thread that delivers touches.
     */
    public Handler repeatHandler;
    public final int clockwiseDirection = 1;
    /**
     * Milliseconds before the ReleaseTask runs after a press.
     */
    public final int repeatDelay = 200;
    public SeekBar seekBar;
    public TextView valueText;

    /**
     * Turns the sticker 0.1 degree clockwise and syncs the bar. Nothing happens when the activity
     * is gone, the fragment is detached, a view is missing, the bar is at its maximum, the view is
     * locked or no sticker is selected.
     */
    public final void stepClockwise() {
        if (ActivityAliveUtils.isActivityAlive(getActivity()) && isAdded() && this.valueText != null) {
            SeekBar seekBar = this.seekBar;
            if (seekBar != null && seekBar.getProgress() != this.seekBar.getMax() && this.editor != null) {
                ViewMathUtils.showScaledProgress(this.seekBar, 360, 2, this.valueText);
                ShapeActivityRef activityRef = this.editor;
                ObCShapeStickerView obCShapeStickerView = ((ObCShapeMainActivity) activityRef).stickerView;
                if (obCShapeStickerView == null) {
                    return;
                }
                obCShapeStickerView.syncHandlingSticker();
                if (!obCShapeStickerView.isLocked()) {
                    StickerBase iconSticker = obCShapeStickerView.handlingSticker;
                    if (iconSticker != null) {
                        // Starts from the sticker's current matrix so the 0.1 degree adds to its
                        // rotation instead of replacing it.
                        obCShapeStickerView.moveMatrix.set(iconSticker.matrix);
                        StickerBase iconSticker2 = obCShapeStickerView.handlingSticker;
                        float currentRotation = iconSticker2.getRotation(iconSticker2.matrix);
                        float midX = obCShapeStickerView.midPoint.x;
                        Math.round(currentRotation);
                        Math.round(currentRotation);
                        obCShapeStickerView.moveMatrix.postRotate(0.1f, obCShapeStickerView.midPoint.x, obCShapeStickerView.midPoint.y);
                        obCShapeStickerView.handlingSticker.setMatrix(obCShapeStickerView.moveMatrix);
                        obCShapeStickerView.isModified = true;
                        obCShapeStickerView.invalidate();
                        // The bar (half degrees from its middle) and its label follow the photo's angle.
                        this.seekBar.setProgress(360 + Math.round(2 * iconSticker2.getRotation(iconSticker2.matrix)));
                        // setProgress from code reports fromUser as false, so onProgressChanged
                        // does not rotate the sticker a second time.
                        ViewMathUtils.showScaledProgress(this.seekBar, 360, 2, this.valueText);
                    }
                }
            }
        }
    }

    /**
     * Mirror of stepClockwise turning -0.1 degree; it stops when the bar is at 0, its lowest
     * value.
     */
    public final void stepAntiClockwise() {
        if (ActivityAliveUtils.isActivityAlive(getActivity()) && isAdded() && this.valueText != null && this.seekBar != null && this.seekBar.getProgress() != 0 && this.editor != null) {
            ViewMathUtils.showScaledProgress(this.seekBar, 360, 2, this.valueText);
            ShapeActivityRef activityRef = this.editor;
            ObCShapeStickerView obCShapeStickerView = ((ObCShapeMainActivity) activityRef).stickerView;
            if (obCShapeStickerView == null) {
                return;
            }
            obCShapeStickerView.syncHandlingSticker();
            if (!obCShapeStickerView.isLocked()) {
                StickerBase iconSticker = obCShapeStickerView.handlingSticker;
                if (iconSticker != null) {
                    obCShapeStickerView.moveMatrix.set(iconSticker.matrix);
                    StickerBase iconSticker2 = obCShapeStickerView.handlingSticker;
                    float currentRotation = iconSticker2.getRotation(iconSticker2.matrix);
                    float midX = obCShapeStickerView.midPoint.x;
                    Math.round(currentRotation);
                    Math.round(currentRotation);
                    obCShapeStickerView.moveMatrix.postRotate(-0.1f, obCShapeStickerView.midPoint.x, obCShapeStickerView.midPoint.y);
                    obCShapeStickerView.handlingSticker.setMatrix(obCShapeStickerView.moveMatrix);
                    obCShapeStickerView.isModified = true;
                    obCShapeStickerView.invalidate();
                    // Example: a sticker at -10.05 degrees gives round(-20.1) = -20, so progress
                    // 340; each 0.1 degree step moves only 0.2 units, so the bar may not change on
                    // every press.
                    this.seekBar.setProgress(360 + Math.round(2 * iconSticker2.getRotation(iconSticker2.matrix)));
                    ViewMathUtils.showScaledProgress(this.seekBar, 360, 2, this.valueText);
                }
            }
        }
    }

    /**
     * Only the cancel id is handled: it pops the top back-stack entry right away when the fragment
     * manager has one, and otherwise does nothing; errors are printed.
     */
    public final void onClick(View view) {
        if (view.getId() == PatternIdRes.btnCancel) {
            try {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    childFragmentManager.getBackStackEntryCount();
                    return;
                }
                fragmentManager.popBackStackImmediate();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Inflates the panel and starts the bar at 360, its 0-degree middle; a failure is printed and
     * the view is still returned, with any field not yet assigned left null.
     */
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(LayoutIds.ob_cs_rotate_ui_control_fragment, viewGroup, false);
        try {
            this.antiClockwiseButton = (MaterialButton) inflate.findViewById(PatternIdRes.btnAntiClockWiseRotate);
            this.clockwiseButton = (MaterialButton) inflate.findViewById(PatternIdRes.btnClockWiseRotate);
            this.valueText = (TextView) inflate.findViewById(PatternIdRes.txtValue);
            this.seekBar = (SeekBar) inflate.findViewById(PatternIdRes.uiControl);
            SeekBar seekBar = this.seekBar;
            if (seekBar != null) {
                seekBar.setProgress((int) 360.0f);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return inflate;
    }

    /**
     * Drops the bar and button references; the step methods and onTouch test seekBar for null, so
     * later calls leave it alone.
     */
    public final void onDestroy() {
        super.onDestroy();
        if (this.seekBar != null) {
            this.seekBar = null;
        }
        if (this.clockwiseButton != null) {
            this.clockwiseButton = null;
        }
        if (this.antiClockwiseButton != null) {
            this.antiClockwiseButton = null;
        }
    }

    /**
     * Sets the sticker to the absolute angle the bar shows; only user drags count, so setProgress
     * from code never rotates.
     */
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        if (fromUser) {
            ShapeActivityRef activityRef = this.editor;
            if (activityRef != null) {
                float targetAngle = 180.0f;
                // Progress is halved, so 720 steps give 360 half-degree units. Example: progress
                // 500 gives round 250, so targetAngle = 70; progress 100 gives round 50, so targetAngle = -130.
                float round = (float) Math.round(((float) seekBar.getProgress()) / 2.0f);
                // Across 0..360 every branch yields round - 180 (180 gives 0, 360 keeps 180); a
                // round outside that range gives 0.
                if (round >= 181.0f && round <= 359.0f) {
                    targetAngle = Math.abs(180.0f - round);
                } else if (round >= 1.0f && round <= 179.0f) {
                    targetAngle = 0.0f - (180.0f - round);
                } else if (round == 0.0f) {
                    targetAngle = -180.0f;
                } else if (round != 360.0f) {
                    targetAngle = 0.0f;
                }
                ObCShapeStickerView obCShapeStickerView = ((ObCShapeMainActivity) activityRef).stickerView;
                if (obCShapeStickerView != null) {
                    obCShapeStickerView.syncHandlingSticker();
                    if (!obCShapeStickerView.isLocked()) {
                        StickerBase iconSticker = obCShapeStickerView.handlingSticker;
                        if (iconSticker != null) {
                            obCShapeStickerView.moveMatrix.set(iconSticker.matrix);
                            StickerBase iconSticker2 = obCShapeStickerView.handlingSticker;
                            // Rotates by the difference between target and current angle, so the
                            // result is absolute: current 30 and target 70 turn by 40.
                            obCShapeStickerView.moveMatrix.postRotate(targetAngle - iconSticker2.getRotation(iconSticker2.matrix), obCShapeStickerView.midPoint.x, obCShapeStickerView.midPoint.y);
                            obCShapeStickerView.handlingSticker.setMatrix(obCShapeStickerView.moveMatrix);
                            obCShapeStickerView.isModified = true;
                            obCShapeStickerView.invalidate();
                        }
                    }
                }
                // The label is refreshed only on user changes with an editor set.
                TextView textView = this.valueText;
                if (textView != null) {
                    ViewMathUtils.showScaledProgress(seekBar, 360, 2, textView);
                }
            }
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Logs which control was used: the held button's direction, else the seek bar. pressDirection
     * is reset after a button event so a later drag logs as seekbar_use.
     */
    public final void onStopTrackingTouch(SeekBar seekBar) {
        ShapeActivityRef activityRef = this.editor;
        if (activityRef != null) {
            activityRef.getClass();
        }
        int i = this.pressDirection;
        if (i == this.clockwiseDirection) {
            ActivityUtils.logEvent("btn_rotation_clockwise", "cropshape_menu_adjustment_rotate", ShapeCropConfig.getInstance().shapeSource);
            this.pressDirection = -1;
        } else if (i == 0) {
            ActivityUtils.logEvent("btn_rotation_anti_clockwise", "cropshape_menu_adjustment_rotate", ShapeCropConfig.getInstance().shapeSource);
            this.pressDirection = -1;
        } else {
            ActivityUtils.logEvent("seekbar_use", "cropshape_menu_adjustment_rotate", ShapeCropConfig.getInstance().shapeSource);
        }
    }

    /**
     * On press it runs one rotation step and schedules the repeat task; on release or cancel it
     * logs, removes the pending task and clears the pressed look. Returning true consumes every
     * event, so the button's own touch handling never runs and the pressed state is set here by
     * hand.
     */
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // UP and CANCEL both stop the repeat.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (ActivityAliveUtils.isActivityAlive(getActivity()) && isAdded()) {
                    SeekBar seekBar = this.seekBar;
                    if (seekBar != null) {
                        // Button releases go through the same logging as the end of a drag.
                        onStopTrackingTouch(seekBar);
                    }
                }
                Handler handler = this.repeatHandler;
                if (!(handler == null || this.repeatRunnable == null)) {
                    handler.removeCallbacks(this.repeatRunnable);
                }
                view.setPressed(false);
            }
        } else {
            // Other views still get the pressed state and the repeat task, but no step or
            // direction.
            if (view.getId() == PatternIdRes.btnAntiClockWiseRotate) {
                this.pressDirection = 0;
                stepAntiClockwise();
            } else if (view.getId() == PatternIdRes.btnClockWiseRotate) {
                this.pressDirection = this.clockwiseDirection;
                stepClockwise();
            }
            view.setPressed(true);
            if (this.repeatHandler == null) {
                this.repeatHandler = new Handler();
            }
            Handler repeatHandler = this.repeatHandler;
            if (this.repeatRunnable == null) {
                this.repeatRunnable = new ReleaseTask(this, 22);
            }
            // A post is made on each press and release removes it, so a press shorter than 200 ms
            // runs no ReleaseTask.
            repeatHandler.postDelayed(this.repeatRunnable, (long) this.repeatDelay);
        }
        return true;
    }

    /**
     * Attaches touch handlers to both buttons and the bar listener; the bar's thumb is set only
     * while the activity is alive, and the label starts at 0 to match the middle position.
     */
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        MaterialButton materialButton = this.antiClockwiseButton;
        if (materialButton != null) {
            materialButton.setOnTouchListener(this);
        }
        MaterialButton clockwiseButton = this.clockwiseButton;
        if (clockwiseButton != null) {
            clockwiseButton.setOnTouchListener(this);
        }
        if (ActivityAliveUtils.isActivityAlive(getActivity())) {
            SeekBar seekBar = this.seekBar;
            if (seekBar != null) {
                seekBar.setOnSeekBarChangeListener(this);
                this.seekBar.setThumb(ColorUtils2.getDrawable(getActivity(), DrawableResources2.ob_cs_ic_bkg_op_thumb));
            }
        }
        TextView textView = this.valueText;
        if (textView != null) {
            textView.setText(String.valueOf(0));
        }
    }

    /**
     * When the page becomes visible the bar returns to its middle and the label to 0; because
     * setProgress from code is not fromUser, the sticker keeps its current rotation.
     */
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                if (this.seekBar != null) {
                    this.seekBar.setProgress((int) 360.0f);
                }
                if (this.valueText != null) {
                    this.valueText.setText(String.valueOf(0));
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
