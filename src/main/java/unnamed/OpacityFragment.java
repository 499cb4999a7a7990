/*
 * The opacity field, the seek bar and the shared EditorDefaults.stickerOpacity are kept in step:
 * onCreate picks the start value, onCreateView shows it, and onViewCreated wires the listeners.
 * Each finished drag or step writes the value back to EditorDefaults and to whichever listener is
 * set. onDestroyView drops the views, which is why refreshOpacity, syncSeekBar and onClick check
 * them for null.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

/**
 * Opacity tab of the sticker and overlay panels: a seek bar from 0 to 100 with step buttons. The
 * start value is the "opacity" argument when given, else EditorDefaults.stickerOpacity; a finished
 * drag or step is reported to the panel's listener as the "Opacity" extra.
 */
public class OpacityFragment extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public SeekBar seekBar;
    public ImageView leftButton, rightButton;
    public TextView valueText;
    // The sticker panels set listener; the frame sticker panel sets callback.
    public PlayerListener listener;
    public PlayerListener callback;
    /**
     * Only holds until onCreate replaces it.
     */
    public int opacity = 100;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The int cast cuts off any fraction of the shared value.
        opacity = arguments != null && arguments.containsKey("opacity")
                ? arguments.getInt("opacity") : (int) EditorDefaults.stickerOpacity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stroke_opacity_fragment, container, false);
        valueText = view.findViewById(R.id.txtValue);
        leftButton = view.findViewById(R.id.btnControlLeft);
        rightButton = view.findViewById(R.id.btnControlRight);
        seekBar = view.findViewById(R.id.sbControl);
        // The maximum is set before the progress, so setProgress clamps the start value to 0..100.
        seekBar.setMax(100);
        seekBar.setProgress(opacity);
        valueText.setText(String.valueOf(opacity));
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached after the first setProgress, so that call reports nothing.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }
        if (leftButton != null && rightButton != null) {
            leftButton.setOnClickListener(this);
            rightButton.setOnClickListener(this);
        }
    }

    /**
     * Shows the selected sticker's opacity again after the selection changed.
     */
    public final void refreshOpacity() {
        // Reads the shared value, not the argument; setUserVisibleHint calls this only for
        // fragments started without an "opacity" argument.
        opacity = (int) EditorDefaults.stickerOpacity;
        if (seekBar != null) {
            seekBar.setProgress(opacity);
        }
        if (valueText != null) {
            valueText.setText(String.valueOf(opacity));
        }
    }

    /**
     * Moves the bar to opacity after the host changed it.
     */
    public final void syncSeekBar() {
        if (seekBar != null) {
            seekBar.setProgress(opacity);
        }
        if (valueText != null) {
            valueText.setText(String.valueOf(opacity));
        }
    }

    /**
     * When both are set, listener takes precedence.
     */
    private PlayerListener target() {
        return listener != null ? listener : callback;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Also fires for setProgress calls from refreshOpacity, syncSeekBar and the step buttons,
        // keeping opacity and the label in step.
        opacity = progress;
        if (valueText != null) {
            valueText.setText(String.valueOf(progress));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Stored in the shared value that refreshOpacity reads back on another selection or tab.
        EditorDefaults.stickerOpacity = seekBar.getProgress();
        if (target() != null) {
            target().onAdjustmentChanged(seekBar.getProgress(), "Opacity");
            // The value lands at the drag's end, which ends it for the page's history too.
            target().onStopped();
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Pops the back stack only when it has entries; any error is printed and swallowed.
        if (id == R.id.btnCancel) {
            try {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (id == R.id.btnControlLeft) {
            // Example: at 57 a left tap sets 56 and reports 56 as a finished change; at 0 the tap
            // does nothing.
            if (seekBar != null && seekBar.getProgress() != 0) {
                seekBar.setProgress(seekBar.getProgress() - 1);
                onStopTrackingTouch(seekBar);
            }
        } else if (id == R.id.btnControlRight) {
            // At the maximum of 100 a right tap does nothing.
            if (seekBar != null && seekBar.getProgress() != seekBar.getMax()) {
                seekBar.setProgress(seekBar.getProgress() + 1);
                onStopTrackingTouch(seekBar);
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A fragment with no arguments bundle at all is not refreshed here either.
        if (isVisibleToUser && getArguments() != null && !getArguments().containsKey("opacity")) {
            refreshOpacity();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removing the listeners stops callbacks from old views from reaching this fragment;
        // nulling the fields lets the null checks skip them until onCreateView runs again.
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
        valueText = null;
    }
}
