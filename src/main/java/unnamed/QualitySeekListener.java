/*
 * Keeps the compression screen's quality field in step with the slider on every change, whether
 * user-made or programmatic. It also mirrors the value in the label when one is bound.
 */
package unnamed;

import android.widget.SeekBar;

import com.talrono.obimagecompression.ui.activity.ObImageCompressionActivity;

/** Quality slider of the compression screen: the encoder quality, shown as a percentage. */
public final class QualitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ObImageCompressionActivity activity;

    public QualitySeekListener(ObImageCompressionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The raw progress is stored unchanged, so the quality range is the SeekBar's own min and
        // max.
        activity.quality = progress;
        if (activity.qualityLabel != null) {
            activity.qualityLabel.setText(progress + "%");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
