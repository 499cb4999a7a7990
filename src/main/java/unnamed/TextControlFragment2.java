/*
 * Opacity control panel: a seek bar initialised from the static EditorDefaults.opacity, a value
 * label and left/right buttons report changes to a PlayerListener. The start value comes from the
 * "opacity" argument in onCreate and is shown in onCreateView. Listeners are attached in
 * onViewCreated and removed in onDestroyView. Holding a button steps by one at once, then hands
 * repetition to a ProgressTicker2 posted on a Handler after 200 ms; release reports
 * onSliderReleased and cancels the repeat.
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
import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

public class TextControlFragment2 extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener
{
    public TextView valueText;
    public AppCompatSeekBar seekBar;
    public ImageView leftButton;
    public ImageView rightButton;
    public Handler repeatHandler;
    /**
     * Last value set by a button step; programmatic progress changes are forced back to it.
     */
    public int currentValue;
    /**
     * 0 after a left press, rightStep (1) after a right press, and -1 before any press.
     */
    public int stepDirection;
    public final int repeatDelay;
    public final int rightStep;
    public PlayerListener listener;
    public ProgressTicker2 repeatTask;

    public TextControlFragment2() {
        this.repeatDelay = 200;
        this.stepDirection = -1;
        this.rightStep = 1;
    }

    /**
     * currentValue is updated before setProgress because setProgress fires onProgressChanged with
     * fromUser false, which re-applies currentValue. For example, progress 5 becomes 4 in both,
     * and the label shows 4. At 0 nothing changes.
     */
    public final void stepDown() {
        if (this.seekBar != null && this.seekBar.getProgress() != 0) {
            this.currentValue = this.seekBar.getProgress() - 1;
            this.seekBar.setProgress(this.seekBar.getProgress() - 1);
        }
    }

    /**
     * Mirror of stepDown, stopping at the seek bar's max.
     */
    public final void stepUp() {
        if (this.seekBar != null && this.seekBar.getProgress() != this.seekBar.getMax()) {
            this.currentValue = 1 + this.seekBar.getProgress();
            this.seekBar.setProgress(1 + this.seekBar.getProgress());
        }
    }

    /**
     * The label shows the stored EditorDefaults.opacity, not the current seek bar progress; any
     * exception is only printed.
     */
    public final void refreshValueText() {
        try {
            if (this.seekBar != null) {
                this.seekBar.post(new ProgressTicker2(this, 0));
            }
            if (this.valueText != null) {
                this.valueText.setText(String.valueOf(EditorDefaults.opacity));
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public final void onClick(View view) {
        int id;
        id = view.getId();
        // Only the cancel button is handled: it pops this fragment manager's back stack when that
        // stack has entries.
        if (id == R.id.btnCancel) {
            try {
                FragmentManager f = getFragmentManager();
                if (f != null && f.getBackStackEntryCount() > 0) {
                    f.popBackStack();
                }
                else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Bundle getArguments = getArguments();
        if (getArguments != null) {
            // A missing opacity key makes Bundle.getInt return 0, so the shared opacity resets to
            // 0 whenever arguments exist without it.
            EditorDefaults.opacity = getArguments.getInt("opacity");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        int progress;
        final View inflate = layoutInflater.inflate(R.layout.text_control_fragment, viewGroup, false);
        try {
            this.valueText = (TextView)inflate.findViewById(R.id.txtValue);
            this.leftButton = (ImageView)inflate.findViewById(R.id.btnControlLeft);
            this.rightButton = (ImageView)inflate.findViewById(R.id.btnControlRight);
            this.seekBar = (AppCompatSeekBar)inflate.findViewById(R.id.sbControl);
            progress = EditorDefaults.opacity;
            this.currentValue = progress;
            // The change listener is not attached yet, so this initial setProgress fires no
            // callback into this fragment.
            this.seekBar.setProgress(progress);
            if (this.valueText != null) {
                this.valueText.setText(String.valueOf(EditorDefaults.opacity));
            }
        }
        catch (Throwable t) {
            // A missing view or a failed cast is only printed, and the inflated view is still
            // returned.
            t.printStackTrace();
        }
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels a pending repeat and drops the handler and task; onDetach does the same, and
        // whichever runs second finds them null.
        if (this.repeatHandler != null && this.repeatTask != null) {
            this.repeatHandler.removeCallbacks(this.repeatTask);
            this.repeatHandler = null;
            this.repeatTask = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unhooks listeners and drops view references so nothing calls back into, or keeps hold
        // of, a destroyed view.
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(null);
            this.seekBar = null;
        }
        if (this.rightButton != null) {
            this.rightButton.setOnTouchListener(null);
            this.rightButton = null;
        }
        if (this.leftButton != null) {
            this.leftButton.setOnTouchListener(null);
            this.leftButton = null;
        }
        if (this.valueText != null) {
            this.valueText = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.repeatHandler != null && this.repeatTask != null) {
            this.repeatHandler.removeCallbacks(this.repeatTask);
            this.repeatHandler = null;
            this.repeatTask = null;
        }
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int currentValue, final boolean b) {
        // User drags update the label and send onRateChanged. Programmatic changes, such as button
        // steps, reassert currentValue, send onWidthChanged and write that value to the label.
        if (b) {
            if (this.valueText != null) {
                ViewMathUtils.showProgress(seekBar, this.valueText);
            }
            if (this.listener != null) {
                this.listener.onRateChanged(seekBar.getProgress());
            }
        }
        else {
            if (this.seekBar != null) {
                this.seekBar.setProgress(this.currentValue);
            }
            if (this.listener != null) {
                this.listener.onWidthChanged(this.currentValue);
            }
            if (this.valueText != null) {
                this.valueText.setText(String.valueOf(this.currentValue));
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        // Also invoked on button release, so both drag ends and button presses end in
        // onSliderReleased.
        if (this.listener != null) {
            this.listener.onSliderReleased();
        }
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // A press steps once immediately, then schedules the repeat task after repeatDelay;
            // the task is created once and reused across presses.
            case MotionEvent.ACTION_DOWN: {
                // A touch on any other view skips the step but still schedules the repeat.
                switch (view.getId()) {
                    case R.id.btnControlLeft: {
                        this.stepDirection = 0;
                        this.stepDown();
                        break;
                    }
                    case R.id.btnControlRight: {
                        this.stepDirection = rightStep;
                        this.stepUp();
                        break;
                    }
                }
                view.setPressed(true);
                if (this.repeatHandler == null) {
                    this.repeatHandler = new Handler();
                }
                this.repeatHandler.postDelayed(((this.repeatTask == null) ? (this.repeatTask = new ProgressTicker2(this, 1)) : this.repeatTask), (long)this.repeatDelay);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Release is reported only while the activity context is valid, the fragment is
                // added and the seek bar still exists.
                if (AppUtils.isContextValid(this.activity) && this.isAdded()) {
                    switch (view.getId()) {
                        case R.id.btnControlRight: {
                            // Cuts are reported on release, including when the step reached max
                            // for right or 0 for left.
                            if (AppUtils.isContextValid(this.activity) && this.isAdded() && this.seekBar != null) {
                                this.onStopTrackingTouch(this.seekBar);
                            }
                            break;
                        }
                        case R.id.btnControlLeft: {
                            if (AppUtils.isContextValid(this.activity) && this.isAdded() && this.seekBar != null) {
                                this.onStopTrackingTouch(this.seekBar);
                            }
                            break;
                        }
                    }
                }
                // The pending repeat is cancelled whether or not the release was reported.
                if (this.repeatHandler != null && this.repeatTask != null) {
                    this.repeatHandler.removeCallbacks(this.repeatTask);
                }
                view.setPressed(false);
                break;
            }
        }
        // Returning true consumes every touch event, so click handling for these buttons does not
        // run.
        return true;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Touch listeners are attached only when both buttons were found.
        if (this.leftButton != null && this.rightButton != null) {
            this.rightButton.setOnTouchListener(this);
            this.leftButton.setOnTouchListener(this);
        }
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(this);
        }
    }

    @Override
    public final void setUserVisibleHint(final boolean b) {
        super.setUserVisibleHint(b);
        // Becoming visible refreshes the label from the shared opacity.
        if (b) {
            this.refreshValueText();
        }
    }
}
