/*
 * Edits one shared spacing value with a 0 to 300 seek bar and two one-step buttons. Each change is
 * written to EditorDefaults.pictogramHorizontalSpacing and reported to listener at once, while
 * onStopped follows each button tap and the end of each drag. refreshControls reads the shared
 * value back into the controls when the view is built and whenever the page becomes visible.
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
 * Horizontal spacing of a pictogram: 0 to 300, kept in EditorDefaults.pictogramHorizontalSpacing. Each value goes to
 * listener as onItemSpacingChanged(value, 1); the vertical panel sends 2.
 */
public class HorizontalSpacingFragment extends BaseFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public static final int MAX_SPACING = 300;
    public PlayerListener listener;
    public ImageView zoomInButton, zoomOutButton;
    public SeekBar seekBar;
    public TextView valueText;

    /** Shows the selected pictogram's spacing. */
    public final void refreshControls() {
        // A stored value above 300, say 350, is shown as 300 without being written back.
        int value = Math.min(EditorDefaults.pictogramHorizontalSpacing, MAX_SPACING);
        if (seekBar != null) {
            seekBar.setProgress(value);
        }
        if (valueText != null) {
            valueText.setText(String.valueOf(value));
        }
    }

    public final void applySpacing(int value) {
        EditorDefaults.pictogramHorizontalSpacing = value;
        if (valueText != null) {
            valueText.setText(String.valueOf(value));
        }
        if (listener != null) {
            listener.onItemSpacingChanged(value, 1);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pictogram_ui_item_fragment, container, false);
        zoomInButton = view.findViewById(R.id.btnZoomIn);
        zoomOutButton = view.findViewById(R.id.btnZoomOut);
        valueText = view.findViewById(R.id.txtValue);
        seekBar = view.findViewById(R.id.uiControl);
        // The max is set before refreshControls because SeekBar clamps setProgress to its current
        // max, 100 by default, so 250 would show as 100.
        seekBar.setMax(MAX_SPACING);
        refreshControls();
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        seekBar.setOnSeekBarChangeListener(this);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (seekBar == null) {
            return;
        }
        // A setProgress call from code reports fromUser false, so onProgressChanged skips it and
        // applySpacing runs here. At 300, zoom-in still reapplies 300.
        if (v.getId() == R.id.btnZoomIn) {
            seekBar.setProgress(Math.min(MAX_SPACING, seekBar.getProgress() + 1));
        } else if (v.getId() == R.id.btnZoomOut) {
            seekBar.setProgress(Math.max(0, seekBar.getProgress() - 1));
        }
        applySpacing(seekBar.getProgress());
        if (listener != null) {
            listener.onStopped();
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Drag steps are applied live; changes made from code are applied by the methods that make
        // them.
        if (fromUser) {
            applySpacing(progress);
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
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Brings the controls in line with a value changed while this page was hidden.
        if (isVisibleToUser) {
            refreshControls();
        }
    }
}
