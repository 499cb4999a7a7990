package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.nra.productmarketingmaker.R;

/**
 * Text rotation panel: 0 to 359 degrees, kept in EditorDefaults.textOrPictogramAngle (where 360 also means upright).
 */
public class TextRotationFragment extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public PlayerListener listener;
    public AppCompatSeekBar seekBar;
    public ImageView leftButton;
    public ImageView rightButton;
    public TextView valueText;

    /** Shows the selected text's value from EditorDefaults. */
    public final void refreshRotation() {
        // A text's angle runs from -180 to 180; the bar's from 0 to 359.
        int value = Math.floorMod(Math.round(EditorDefaults.textOrPictogramAngle), 360);
        if (seekBar != null) {
            seekBar.setProgress(value);
        }
        if (valueText != null) {
            valueText.setText(String.valueOf(value));
        }
    }

    public final void applyValue(int value) {
        EditorDefaults.textOrPictogramAngle = value;
        if (valueText != null) {
            valueText.setText(String.valueOf(value));
        }
        if (listener != null) {
            listener.onRotationChanged(value);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_control_fragment, container, false);
        leftButton = view.findViewById(R.id.btnControlLeft);
        rightButton = view.findViewById(R.id.btnControlRight);
        valueText = view.findViewById(R.id.txtValue);
        seekBar = view.findViewById(R.id.sbControl);
        seekBar.setMax(360);
        // The panel shows this same fragment again: the bar starts from the text's angle, not
        // from the one it showed last (a pinch may have turned the text since).
        seekBar.setSaveEnabled(false);
        refreshRotation();
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        seekBar.setOnSeekBarChangeListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (seekBar == null) {
            return;
        }
        // Each tap moves one step; the bar clamps the value to its range.
        if (v.getId() == R.id.btnControlLeft) {
            seekBar.setProgress(seekBar.getProgress() - 1);
        } else if (v.getId() == R.id.btnControlRight) {
            seekBar.setProgress(seekBar.getProgress() + 1);
        }
        applyValue(seekBar.getProgress());
        // A step ends like a finished drag, so the page records each step on its own.
        onStopTrackingTouch(seekBar);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            applyValue(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStopped();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }
        valueText = null;
        leftButton = null;
        rightButton = null;
    }
}
