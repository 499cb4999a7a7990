/*
 * Edits the thickness of a text effect with a seek bar and two step buttons. refreshThickness
 * copies EditorDefaults.textEffectThickness onto the bar and label. applyThickness goes the other
 * way: it stores the value and updates the label, and when both textEffect and listener are set it
 * writes the value onto the effect and passes the effect to the listener. Drags apply on every
 * user change, button taps apply only while pressed is true, and only the end of a drag calls
 * listener.onStopped. Views are bound in onCreateView and dropped in onDestroyView, which is why
 * each method checks them for null.
 */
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
 * Thickness tab of a text effect (Hollow, Splice): 1 to 100, kept in EditorDefaults.textEffectThickness and on
 * textEffect, which goes to listener on each change.
 */
public class TextEffectThicknessFragment extends ProgressFragment2 implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public PlayerListener listener;
    public TextEffect textEffect;
    /** Set by the options panel; the value is pushed to the editor also for button taps. */
    public boolean pressed;
    public AppCompatSeekBar seekBar;
    public ImageView leftButton;
    public ImageView rightButton;
    public TextView valueText;

    /**
     * Only displays the value: a setProgress from code reports fromUser false, so
     * onProgressChanged does not push the value back to the editor.
     */
    public final void refreshThickness() {
        if (seekBar != null) {
            seekBar.setProgress(EditorDefaults.textEffectThickness);
        }
        if (valueText != null) {
            valueText.setText(String.valueOf(EditorDefaults.textEffectThickness));
        }
    }

    public final void applyThickness(int value) {
        // The thickness never drops below MIN_SCALE.
        int thickness = Math.max(value, EditorDefaults.MIN_SCALE);
        // Stored before the null checks, so the value is kept even when no effect or listener is
        // attached.
        EditorDefaults.textEffectThickness = thickness;
        if (valueText != null) {
            valueText.setText(String.valueOf(thickness));
        }
        if (textEffect != null && listener != null) {
            textEffect.setTextEffectThickness(thickness);
            listener.onTextEffectEdited(textEffect);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_effect_intensity, container, false);
        leftButton = view.findViewById(R.id.btnControlLeft);
        rightButton = view.findViewById(R.id.btnControlRight);
        valueText = view.findViewById(R.id.txtValue);
        seekBar = view.findViewById(R.id.sbControl);
        seekBar.setMax(100);
        refreshThickness();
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
        // setProgress here is a change from code, so onProgressChanged ignores it. With pressed
        // false, a tap from 50 to 51 moves the bar but leaves the label and the stored value at
        // 50.
        if (v.getId() == R.id.btnControlLeft) {
            seekBar.setProgress(seekBar.getProgress() - 1);
        } else if (v.getId() == R.id.btnControlRight) {
            seekBar.setProgress(seekBar.getProgress() + 1);
        }
        if (pressed) {
            applyThickness(seekBar.getProgress());
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            applyThickness(progress);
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
