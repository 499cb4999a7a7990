/*
 * Runs the size tab of the border panel, a seek bar plus two step buttons. The shared
 * BorderSettings.borderSize is the source of truth: updateSize copies it onto the bar and label
 * when the view is built and whenever the tab becomes visible. Dragging changes only the label and
 * size until the touch ends. onStopTrackingTouch then writes the store and tells the listener. The
 * step buttons reuse that same commit path.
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
 * Size tab of the background border panel: a seek bar with step buttons for the border width. The
 * panel restores it from BorderSettings.borderSize; a finished change is reported to the listener
 * as the "BorderSize" extra.
 */
public class SizeOptionFragment extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public PlayerListener listener;
    public SeekBar progressBar;
    public ImageView leftButton, rightButton;
    public TextView valueText;
    public int size = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stroke_size_fragment, container, false);
        valueText = view.findViewById(R.id.txtValue);
        leftButton = view.findViewById(R.id.btnControlLeft);
        rightButton = view.findViewById(R.id.btnControlRight);
        progressBar = view.findViewById(R.id.sbControl);
        // Runs before onViewCreated attaches the bar listener, so this setProgress triggers no
        // callbacks and leaves the store as it is.
        updateSize(BorderSettings.borderSize);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (progressBar != null) {
            progressBar.setOnSeekBarChangeListener(this);
        }
        if (leftButton != null && rightButton != null) {
            leftButton.setOnClickListener(this);
            rightButton.setOnClickListener(this);
        }
    }

    /**
     * Shows the given border size on the bar and the label.
     */
    public final void updateSize(int size) {
        this.size = size;
        if (progressBar != null) {
            progressBar.setProgress(size);
        }
        if (valueText != null) {
            valueText.setText(String.valueOf(size));
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the label follows the drag; the store and the listener are updated once, when the
        // touch ends.
        size = progress;
        if (valueText != null) {
            valueText.setText(String.valueOf(progress));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The store is written before the listener hears of it, so anything reading borderSize in
        // the callback sees the new width.
        BorderSettings.borderSize = seekBar.getProgress();
        if (listener != null) {
            listener.onAdjustmentChanged(seekBar.getProgress(), "BorderSize");
        }
    }

    @Override
    public final void onClick(View view) {
        if (progressBar == null) {
            return;
        }
        int id = view.getId();
        // Each press moves the bar one step within 0..max. setProgress does not end a drag, so the
        // commit is called by hand: progress 5 with the left button becomes 4, and the listener
        // gets (4, "BorderSize"). At 0 the left button does nothing.
        if (id == R.id.btnControlLeft && progressBar.getProgress() > 0) {
            progressBar.setProgress(progressBar.getProgress() - 1);
            onStopTrackingTouch(progressBar);
        } else if (id == R.id.btnControlRight && progressBar.getProgress() < progressBar.getMax()) {
            progressBar.setProgress(progressBar.getProgress() + 1);
            onStopTrackingTouch(progressBar);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Re-reads the shared value when the tab becomes visible, so the bar shows the stored
            // width.
            updateSize(BorderSettings.borderSize);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (progressBar != null) {
            // With the listener removed and the views nulled, the null checks above make later
            // callbacks do nothing after the view is gone.
            progressBar.setOnSeekBarChangeListener(null);
            progressBar = null;
        }
        leftButton = null;
        rightButton = null;
        valueText = null;
    }
}
