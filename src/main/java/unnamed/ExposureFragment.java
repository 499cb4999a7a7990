/*
 * Slider panel that keeps one exposure position from 0 to 100 and shows it as progress minus 50.
 * Dragging updates the label at once, but the listener is told only on release. The step buttons
 * change the value by one and report straight away. All instances share the value through a static
 * field. The view references live only between onCreateView and onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nra.productmarketingmaker.R;

/**
 * Exposure tab of the sticker adjust panel: a -50..50 slider (progress 0..100, 50 = none) with
 * step buttons; the value goes to the listener when the slider is released or a step is taken.
 */
public class ExposureFragment extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    /**
     * Because this field is static, it outlives the view and every instance shares it, so a
     * re-created panel shows the last position.
     */
    public static int progress = 50;
    public PlayerListener listener;
    public SeekBar seekBar;
    public TextView valueText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_adjustment_fragment, container, false);
        seekBar = view.findViewById(R.id.sbControl);
        valueText = view.findViewById(R.id.txtValue);
        ImageView left = view.findViewById(R.id.btnControlLeft);
        ImageView right = view.findViewById(R.id.btnControlRight);
        left.setOnClickListener(this);
        right.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        refreshValue();
        return view;
    }

    /** Shows the current exposure again. */
    public void refreshValue() {
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
        if (valueText != null) {
            // The label is offset from the slider, for example progress 75 shows "25" and progress
            // 0 shows "-50".
            valueText.setText(String.valueOf(progress - 50));
        }
    }

    public void report() {
        if (listener != null) {
            // The raw 0..100 progress is passed on, not the -50..50 label value.
            listener.onAdjustmentChanged(progress, "Exposure");
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
        // Each move is stored and labelled here, but report only runs from onStopTrackingTouch, so
        // a drag sends one value.
        progress = value;
        if (valueText != null) {
            valueText.setText(String.valueOf(value - 50));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        report();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Steps stop at 0 and 100. A tap at a bound, or from any other view, returns before
        // refreshing or reporting.
        if (id == R.id.btnControlLeft && progress > 0) {
            progress--;
        } else if (id == R.id.btnControlRight && progress < 100) {
            progress++;
        } else {
            return;
        }
        refreshValue();
        report();
    }

    @Override
    public void onDestroyView() {
        // The listener is detached before the references are dropped, so the bar no longer calls
        // back into this fragment.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
        }
        seekBar = null;
        valueText = null;
        super.onDestroyView();
    }
}
