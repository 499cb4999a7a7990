/*
 * Fragment with a seek bar and two step buttons for the text stroke size, which reports to a
 * PlayerListener. onCreateView binds the views and loads the starting value, onViewCreated
 * attaches this fragment as the listener, and onDestroyView detaches it. currentValue is the value
 * the bar is held to when a change does not come from the user. The listener receives
 * onBorderSizeChanged for values, onSliderReleased after a drag or a step, and onDismissPickers on
 * cancel.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

/**
 * Slider fragment for the stroke size; the slider value is EditorDefaults.textStrokeWidth scaled by 6.5 and
 * rounded.
 */
public class StrokeSizeFragment extends ProgressFragment2 implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Copy of the base class's activity taken in onAttach and cleared in onDestroy and onDetach.
     */
    public Activity hostActivity;

    public TextView valueText;

    public ImageView leftButton, rightButton;
    /**
     * Updated by the buttons and by value loads; programmatic progress changes snap back to it.
     */
    public int currentValue = 0;

    public AppCompatSeekBar seekBar;

    /**
     * Null-checked before every call, so with no listener the changes only show locally.
     */
    public PlayerListener listener;

    /**
     * Re-reads EditorDefaults.textStrokeWidth so the slider and label match the shared size, e.g. textStrokeWidth =
     * 4 gives 26. Errors are printed and swallowed.
     */
    public final void syncValueDisplay() {
        try {
            if (seekBar != null) {
                // currentValue is what the change callback puts the bar back to; the layer's own value
                // is set while the bar is not listening, so it reports no change (no undo step).
                currentValue = Math.round(EditorDefaults.textStrokeWidth * 6.5f);
                seekBar.setOnSeekBarChangeListener(null);
                seekBar.setProgress(Math.round(EditorDefaults.textStrokeWidth * 6.5f));
                seekBar.setOnSeekBarChangeListener(this);
            }

            if (valueText != null)
                valueText.setText(String.valueOf(Math.round(EditorDefaults.textStrokeWidth * 6.5f)));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public StrokeSizeFragment() {
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // Cancel notifies the listener, then pops the fragment manager's back stack if it has
            // entries.
            case R.id.btnCancel:
                if (listener != null) {
                    listener.onDismissPickers();
                }
                try {
                    FragmentManager fm = getFragmentManager();
                    if (fm != null && fm.getBackStackEntryCount() > 0) {
                        fm.popBackStackImmediate();
                    }
                    else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                break;
            case R.id.btnControlLeft:
                // Steps down by 1 unless the bar is at 0. currentValue is set first, so the
                // callback caused by setProgress lands on the same value. Example: progress 10
                // sets currentValue to 9, then setProgress(9) fires onProgressChanged with
                // fromUser false, which keeps 9 and reports it, and onSliderReleased follows.
                if (seekBar != null && seekBar.getProgress() != 0) {
                    currentValue = seekBar.getProgress() - 1;
                    seekBar.setProgress(seekBar.getProgress() - 1);
                    onStopTrackingTouch(seekBar);
                }
                break;
            case R.id.btnControlRight:
                // Steps up by 1 unless the bar is at getMax(), in the same sequence as the left
                // button.
                if (seekBar != null && seekBar.getProgress() != seekBar.getMax()) {
                    currentValue = seekBar.getProgress() + 1;
                    seekBar.setProgress(seekBar.getProgress() + 1);
                    onStopTrackingTouch(seekBar);
                }
                break;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.stroke_size_fragment, container, false);

        valueText = v.findViewById(R.id.txtValue);

        leftButton = v.findViewById(R.id.btnControlLeft);
        rightButton = v.findViewById(R.id.btnControlRight);

        seekBar = v.findViewById(R.id.sbControl);

        // The listener is attached only later, in onViewCreated, so this load reports nothing.
        currentValue = Math.round(EditorDefaults.textStrokeWidth * 6.5f);
        seekBar.setProgress(Math.round(EditorDefaults.textStrokeWidth * 6.5f));

        if (valueText != null)
            valueText.setText(String.valueOf(Math.round(EditorDefaults.textStrokeWidth * 6.5f)));

        return v;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (hostActivity != null) {
            hostActivity = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Drops the listeners and view references with the view; onViewCreated attaches them again
        // to the next view.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }

        if (leftButton != null) {
            leftButton.setOnClickListener(null);
            leftButton = null;
        }

        if (rightButton != null) {
            rightButton.setOnClickListener(null);
            rightButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        if (hostActivity != null) {
            hostActivity = null;
        }
    }

    /**
     * User drags report the bar's own progress. Any other change snaps the bar back to
     * currentValue and reports that value. Example: code sets 30 while currentValue is 26, so the
     * bar returns to 26 and 26 is reported. The nested setProgress(26) changes nothing, so the
     * recursion ends.
     */
    @Override
    public final void onProgressChanged(@NonNull SeekBar seekBar, int progress, boolean fromUser) {
        if (valueText != null) {
            ViewMathUtils.showProgress(seekBar, valueText);
        }
        if (fromUser) {
            if (listener != null) {
                listener.onBorderSizeChanged(seekBar.getProgress());
            }
        }
        else {
            seekBar.setProgress(currentValue);
            if (listener != null) {
                listener.onBorderSizeChanged(currentValue);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(@NonNull SeekBar seekBar) {

    }

    /**
     * Runs when a drag ends and is also called directly by the step buttons, so each step ends
     * with one release.
     */
    @Override
    public final void onStopTrackingTouch(@NonNull SeekBar seekBar) {
        if (listener != null) {
            listener.onSliderReleased();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Click listeners are set only when both buttons were found.
        if ((leftButton != null && rightButton != null)) {
            leftButton.setOnClickListener(this);
            rightButton.setOnClickListener(this);
        }

        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Resyncs on becoming visible, since another screen may have changed textStrokeWidth while this one
        // was hidden.
        if (isVisibleToUser) {
            syncValueDisplay();
        }
    }
}
