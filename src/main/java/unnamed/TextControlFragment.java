/*
 * onCreate copies the "auto_alignment" and "text_type" arguments into the static EditorDefaults
 * fields, so the values outlive this instance. onCreateView then pushes textAutoAlignment into the
 * seek bar and label, and onViewCreated registers the listeners afterwards. A button press steps
 * the bar by one through stepDown or stepUp, sets tracking, and posts a DispatchRunnable after 200
 * ms, which release removes. onProgressChanged forwards changes made by the user or during a
 * press; any other change is undone by restoring the stored progress, then reported with onEnd.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.nra.productmarketingmaker.R;

/**
 * Seek bar with left and right hold-to-repeat buttons. The value is kept in
 * EditorDefaults.textAutoAlignment, and EditorDefaults.textCurrentType set to 2 sends progress changes to
 * onAutoParagraphChanged.
 */
public class TextControlFragment extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {
    public Handler handler;
    public PlayerListener listener;
    /**
     * Copy of the "auto_alignment" argument; stays 0 when there are no arguments.
     */
    public float alignment = 0;
    public AppCompatSeekBar seekBar;
    public ImageView leftButton;
    public ImageView rightButton;
    public TextView valueText;
    public final int holdDelay = 200;
    /**
     * Last value set by the buttons or syncProgress; onProgressChanged puts the bar back to it
     * after any change that is neither from the user nor made during a press.
     */
    public int progress;
    /**
     * Built on the first press and then reused, so release cancels the same instance that was
     * posted.
     */
    public DispatchRunnable repeater;
    /**
     * -1 until a press; the left button sets step, which is 1, and the right button sets 0.
     */
    public int direction = -1;
    public final int step = 1;
    public boolean tracking = false;

    public TextControlFragment() {
        int opacity = EditorDefaults.opacityA;
    }

    /**
     * Does nothing when the activity check fails or the fragment is not added. At 40 the bar moves
     * to 39, and because the press set tracking, onProgressChanged reports 39.
     */
    public final void stepDown() {
        if (!AppUtils.isContextValid(this.activity) || !this.isAdded()) {
            return;
        }
        if (this.seekBar != null) {
            // Routes the next progress callbacks to onAutoParagraphChanged.
            EditorDefaults.textCurrentType = 2;
            int newProgress = this.seekBar.getProgress() - 1;
            this.progress = newProgress;
            this.seekBar.setProgress(newProgress);
        }
    }

    public final void stepUp() {
        if (!AppUtils.isContextValid(this.activity) || !this.isAdded()) {
            return;
        }
        if (this.seekBar != null) {
            EditorDefaults.textCurrentType = 2;
            // Runs before the increment. During a press tracking is true, so this first reports
            // the current value; with tracking false it would instead restore progress and call
            // onEnd.
            this.onProgressChanged(this.seekBar, 0, false);
            int newProgress = this.seekBar.getProgress() + 1;
            this.progress = newProgress;
            this.seekBar.setProgress(newProgress);
        }
    }

    /**
     * Pushes the stored textAutoAlignment into the seek bar and label, truncated to int, for example 37.8
     * becomes 37.
     */
    public final void syncProgress() {
        try {
            if (this.seekBar != null) {
                // Also updates progress, so the restore in onProgressChanged returns to this
                // stored value.
                progress = (int) EditorDefaults.textAutoAlignment;
                this.seekBar.setProgress(progress);
            }

            if (this.valueText != null) {
                this.valueText.setText(String.valueOf((int) EditorDefaults.textAutoAlignment));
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
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the shared values are left as they are; with arguments but a missing
        // key, Bundle returns 0, which overwrites them.
        Bundle arguments = getArguments();
        if (arguments != null) {
            alignment = arguments.getFloat("auto_alignment");
            int text_type = arguments.getInt("text_type");
            EditorDefaults.textAutoAlignment = alignment;
            EditorDefaults.textCurrentType = text_type;
        }

    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_control_fragment, container, false);
        try {
            this.leftButton = view.findViewById(R.id.btnControlLeft);
            this.rightButton = view.findViewById(R.id.btnControlRight);
            this.valueText = view.findViewById(R.id.txtValue);
            this.seekBar = view.findViewById(R.id.sbControl);
            // The change listener is not set until onViewCreated, so these first setProgress calls
            // reach no listener. A missing seek bar throws here and is caught, which skips
            // syncProgress.
            this.seekBar.setProgress((int) EditorDefaults.textAutoAlignment);
            syncProgress();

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
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(null);
            this.seekBar = null;
        }
        if (this.valueText != null) {
            this.valueText = null;

        }
        if (this.leftButton != null) {
            this.leftButton.setOnClickListener(null);
            this.leftButton = null;
        }
        if (this.rightButton != null) {
            this.rightButton.setOnClickListener(null);
            this.rightButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if ((fromUser || tracking)) {
            if (this.valueText != null) {
                ViewMathUtils.showProgress(seekBar, this.valueText);
            }
            if (this.listener != null) {

                // Only textCurrentType 2 reaches onAutoParagraphChanged; stepDown, stepUp and
                // onStartTrackingTouch set it.
                if (EditorDefaults.textCurrentType == 2) {
                    this.listener.onAutoParagraphChanged(seekBar.getProgress());
                } else {
                    Log.i("I6", "onProgressChanged: ");
                }

                // During a press, reaching 0 or 100 also calls onStopped, for example when the
                // right button is held until the bar shows 100.
                if (tracking && (seekBar.getProgress() <= 0 || seekBar.getProgress() >= 100)) {
                    listener.onStopped();
                }
            }
        } else {
            // For example, with stored progress 25, a programmatic setProgress(30) snaps the bar
            // back to 25, sets the label to 25 and calls onEnd.
            if (seekBar != null) {
                seekBar.setProgress(this.progress);
            }
            if (this.valueText != null)
                this.valueText.setText(String.valueOf(this.progress));
            if (this.listener != null) {
                this.listener.onEnd();
            }
        }
    }

    /**
     * Sets type 2 so that a drag is reported through onAutoParagraphChanged.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        EditorDefaults.textCurrentType = 2;
    }


    /**
     * Leaves tracking alone; onTouch clears it after calling this on release.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (this.listener != null) {
            this.listener.onSliderReleased();
        }
    }

    /**
     * Returning true consumes every event, so the release still reaches this listener, and the
     * setPressed calls keep the pressed state by hand.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                tracking = true;
                switch (v.getId()) {
                    case R.id.btnControlLeft:
                        direction = step;
                        stepDown();
                        break;
                    case R.id.btnControlRight:
                        direction = 0;
                        stepUp();
                        break;
                }
                v.setPressed(true);
                if (handler == null) {
                    handler = new Handler();
                }
                handler.postDelayed(repeater == null ? (repeater = new DispatchRunnable(this, 4)) : repeater, holdDelay);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // On release, onStopTrackingTouch is reported only while the activity check passes
                // and the fragment is added; the pending repeater is removed in every case.
                if (AppUtils.isContextValid(this.activity) && this.isAdded()) {
                    if (this.seekBar != null) {
                        this.onStopTrackingTouch(this.seekBar);
                    }
                }
                if (handler != null && repeater != null)
                    handler.removeCallbacks(repeater);
                v.setPressed(false);
                tracking = false;
                break;
            }
        }
        return true;

    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(this);
        }
        View leftButton = this.leftButton;
        View rightButton = this.rightButton;
        if (leftButton != null && rightButton != null) {
            leftButton.setOnTouchListener(this);
            rightButton.setOnTouchListener(this);
        }

    }

    /**
     * Resyncs from textAutoAlignment each time the fragment is reported visible.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.syncProgress();
        }
    }
}
