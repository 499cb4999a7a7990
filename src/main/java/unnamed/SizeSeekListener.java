package unnamed;

import android.widget.SeekBar;

import com.talrono.obimagecompression.ui.activity.ObImageCompressionActivity;

/**
 * Size slider of the compression screen: the percentage both sides are scaled to. The ratio
 * switch (keep the original size) stays checked only at 100.
 */
public final class SizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ObImageCompressionActivity activity;

    public SizeSeekListener(ObImageCompressionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Same 20 percent floor as onCreate sets: lower positions snap back to 20.
        if (progress < 20) {
            seekBar.setProgress(20);
            return;
        }
        activity.sizePercent = progress;
        if (activity.sizeLabel != null) {
            activity.sizeLabel.setText(progress + "%");
        }
        if (activity.ratioSwitch != null) {
            activity.ratioSwitch.setChecked(progress == 100);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
