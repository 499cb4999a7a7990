/*
 * Fragment page that lets the user set a sticker's Z-axis rotation with a seek bar and two
 * hold-to-repeat buttons. onCreateView maps EditorState.stickerAngleZ into seek bar progress, and
 * onViewCreated attaches the listeners and shows the value. User changes are mapped back to a
 * signed angle and sent to the PlayerListener with code 3. Pressing a button steps once and posts
 * a repeating runnable on a Handler, which release or cancel removes before the listener is told
 * the rotation stopped.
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

/**
 * Class for Fragment of sticker Z axis rotation
 **/
public class StickerZRotationFragment2 extends BaseFragment2 implements SeekBar.OnSeekBarChangeListener,
        View.OnClickListener, View.OnTouchListener {
    public ImageView rotateClockwiseView;
    public ImageView rotateAntiClockwiseView;
    public PlayerListener listener;
    public SeekBar seekBar;
    public TextView valueView;

    /**
     * Created on the first button press and reused by later presses, so removeCallbacks on release
     * targets the same handler and runnable.
     */
    public Handler handler;
    public RepeatRunnable3 repeatRunnable;

    /**
     * Maps a signed angle in -180..180 onto a 0..360 display scale with 0 at 180. For example, 90
     * gives 270 and -90 gives 90, while 0, values strictly between -1 and 1, and values outside
     * the range give 180.
     */
    public static float toDisplayAngle(float angle) {
        float result = 180.0f;
        if (angle >= 1.0f && angle <= 180.0f) {
            result = angle + 180.0f;
        } else if (angle <= -1.0f && angle >= -180.0f) {
            result = 180.0f - Math.abs(angle);
        }
        return result;
    }

    /**
     * Inverse of toDisplayAngle for seek bar progress, which counts half degrees. Progress is
     * halved and rounded. Then 181..359 maps to 1..179, 1..179 maps to -179..-1, 0 maps to -180,
     * 360 maps to 180, and anything else, including 180, maps to 0. For example, progress 540
     * halves to 270, which gives 90.
     */
    public static float toSignedAngle(float result) {
        result = Math.round(result / 2);
        if (result >= 181.0f && result <= 359.0f) {
            result = 180.0f - result;
            result = Math.abs(result);
        } else if (result >= 1.0f && result <= 179.0f) {
            result = 180.0f - result;
            result = 0.0f - result;
        } else if (result == 0.0f) {
            result = -180.0f;
        } else if (result == 360.0f) {
            result = 180.0f;
        } else result = 0.0f;
        return result;
    }

    public final void rotateAntiClockwise() {
        // Stops at progress 0 so the bar is not pushed below its lower end; both views must exist
        // because the displayed value is refreshed too.
        if (valueView == null || (seekBar == null) || seekBar.getProgress() == 0)
            return;

        ViewMathUtils.decrementProgress(seekBar, 2);
        ViewMathUtils.showScaledProgress(seekBar, 360, 2, valueView);
        if (listener != null)
            listener.onStickerRotationChanged(toSignedAngle(seekBar.getProgress()), 3);
    }

    public final void rotateClockwise() {
        if (valueView != null && (seekBar != null)) {
            ViewMathUtils.incrementProgress(seekBar, 2);
            if (listener != null) {
                listener.onStickerRotationChanged(toSignedAngle(seekBar.getProgress()), 3);
            }
            ViewMathUtils.showScaledProgress(seekBar, 360, 2, valueView);
            int val = seekBar.getProgress();
        }
    }

    public final void updateValueText() {
        try {
            if (!AppUtils.isContextValid(activity)) {
                return;
            }
            // Only refresh when portrait.
            if (isAdded()
                    && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                    && seekBar != null) {
                seekBar.post(new RepeatRunnable3(this, 0));
            }
            float val = EditorState.stickerAngleZ;
            if (valueView != null) {
                // if val is 360 it is same as 0
                valueView.setText(String.valueOf(val == 360 ? 0 : Math.round(val)));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void onClick(View v) {
        try {
            // Cancel pops this page off the fragment back stack when an entry exists.
            if (v.getId() == R.id.btnCancel) {
                FragmentManager fm = getFragmentManager();
                if (fm != null && fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_z_rotation_fragment, container, false);
        try {
            rotateAntiClockwiseView = view.findViewById(R.id.btnAntiClockWiseRotate);
            rotateClockwiseView = view.findViewById(R.id.btnClockWiseRotate);
            valueView = view.findViewById(R.id.txtValue);
            seekBar = view.findViewById(R.id.uiControl);
            if (seekBar != null) {
                // Progress holds twice the display angle; for example, a stored angle of 90 gives
                // display 270 and progress 540, and 0 gives 360.
                int val = Math.round(toDisplayAngle(EditorState.stickerAngleZ) * 2);
                seekBar.setProgress(val);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return view;
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing listeners and nulling fields keeps the fragment from holding the destroyed view
        // hierarchy, and later calls such as rotateClockwise then return early on their null
        // checks.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }
        if (rotateClockwiseView != null) {
            rotateClockwiseView.setOnTouchListener(null);
            rotateClockwiseView = null;
        }
        if (rotateAntiClockwiseView != null) {
            rotateAntiClockwiseView.setOnTouchListener(null);
            rotateAntiClockwiseView = null;
        }
        if (valueView != null) {
            valueView = null;
        }
    }

    public void onDetach() {
        super.onDetach();
    }

    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (b && (listener != null) && (valueView != null)) {
            // Progress 350..370, which is display 175..185, snaps to 360 so the sticker lands
            // exactly on angle 0; the nested setProgress call arrives with fromUser false, so the
            // guard above ignores it.
            if (seekBar.getProgress() >= 350 && seekBar.getProgress() <= 370) {
                seekBar.setProgress(360);
            }
            listener.onStickerRotationChanged(toSignedAngle(seekBar.getProgress()), 3);
            int j = seekBar.getProgress();
            ViewMathUtils.showScaledProgress(seekBar, 360, 2, valueView);
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Dragging ends with onStopped, matching the button release path in onTouch.
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null)
            listener.onStopped();
    }

    /**
     * Consumes every event; only down, up and cancel are handled, and other actions such as moves
     * leave the repeat timer running.
     */
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        int rd = 1;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                action = v.getId();
                if (action != R.id.btnAntiClockWiseRotate) {
                    if (action == R.id.btnClockWiseRotate) {
                        // rotateDirection records which button is held: 1 for clockwise and 0 for
                        // anti-clockwise.
                        rotateDirection = rd;
                        rotateClockwise();
                    }
                } else {
                    rotateDirection = 0;
                    rotateAntiClockwise();
                }

                // The first step happens at once, and the repeat runnable is posted only after
                // repeatDelay milliseconds, so a quick tap yields one step.
                v.setPressed(true);
                if (handler == null) {
                    handler = new Handler();
                }
                final Handler handler = this.handler;
                if (repeatRunnable == null) {
                    repeatRunnable = new RepeatRunnable3(this, 1);
                }
                handler.postDelayed(repeatRunnable, repeatDelay);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both buttons require a valid activity, an attached fragment and a listener
                // before reporting onStopped.
                rd = v.getId();
                if (rd != R.id.btnAntiClockWiseRotate) {
                    if (rd == R.id.btnClockWiseRotate
                            && AppUtils.isContextValid(activity)
                            && isAdded() && listener != null) {
                        listener.onStopped();
                    }

                } else {
                    if (AppUtils.isContextValid(activity)
                            && isAdded() && listener != null) {
                        listener.onStopped();

                    }
                }
                // Removing the pending runnable ends the repeat started on press down; the null
                // check covers a release with no earlier press.
                if (this.handler != null && repeatRunnable != null)
                    this.handler.removeCallbacks(repeatRunnable);
                v.setPressed(false);
        }

        return true;
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (rotateAntiClockwiseView != null) {
            rotateAntiClockwiseView.setOnTouchListener(this);
        }
        if (rotateClockwiseView != null) {
            rotateClockwiseView.setOnTouchListener(this);
        }
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }
        // Listeners are wired only after onCreateView has found the views, and then the value text
        // is refreshed.
        updateValueText();
    }

    // 0 while rotating anti-clockwise, clockwiseDirection while rotating clockwise
    public int rotateDirection = -1;
    public final int clockwiseDirection = 1;
    /**
     * Delay in milliseconds before the first repeat step after a press.
     */
    public final int repeatDelay = 200;


    /**
     * Refreshes the value text each time the page becomes visible.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
            updateValueText();
    }


}
