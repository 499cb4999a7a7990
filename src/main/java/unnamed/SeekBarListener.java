/*
 * Routes SeekBar events to one of four targets, chosen by mode. Mode 0 is a hue picker, mode 1 is
 * an opacity picker, mode 2 is a color picker fragment, and any other value is an image
 * compression dialog. The target is stored as an Object and cast for each mode, so the mode passed
 * to the constructor must match the target's type or a ClassCastException is thrown. The start and
 * stop tracking events act only in modes 0 and 2.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Switch;
import android.widget.TextView;

import com.talrono.obcolorpicker.ui.view.ObColorPickerHuePicker;
import com.talrono.obcolorpicker.ui.view.ObColorPickerOpacityPicker;

public final class SeekBarListener implements OnSeekBarChangeListener {
    public final int mode;
    public final Object target;

    public SeekBarListener(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    private final void onDragEnd(SeekBar seekBar) {
    }

    private final void onDragStart(SeekBar seekBar) {
    }

    private final void onReset(SeekBar seekBar) {
    }

    private final void onValueChanged(SeekBar seekBar) {
    }

    /**
     * The progress value i is used exactly as the SeekBar reports it, and the boolean flag for
     * user-initiated changes is ignored.
     */
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (this.mode) {
            case 0:
                ObColorPickerHuePicker obColorPickerHuePicker = (ObColorPickerHuePicker) this.target;
                ProgressListener progressListener = obColorPickerHuePicker.i;
                if (progressListener == null) {
                    return;
                }
                // The picker's j flag decides whether each step calls onProgressChanged or
                // onProgressUpdate. When j is set, onStopTrackingTouch also sends one final
                // onProgressUpdate with the resting value.
                if (obColorPickerHuePicker.j) {
                    progressListener.onProgressChanged(i);
                    return;
                } else {
                    progressListener.onProgressUpdate(i);
                    return;
                }
            case 1:
                ((ObColorPickerOpacityPicker) this.target).setOp(i);
                return;
            case 2:
                ColorPickerFragment colorPickerFragment = (ColorPickerFragment) this.target;
                colorPickerFragment.progress = i;
                if (colorPickerFragment.previewView != null) {
                    // The scale is derived from the progress and the preview's current width and
                    // height. Without a preview view it falls back to 1.0, and the preview is
                    // redrawn in both cases.
                    colorPickerFragment.scale = ColorPickerFragment.computeScale(i, colorPickerFragment.previewView.getWidth(), colorPickerFragment.previewView.getHeight());
                } else {
                    colorPickerFragment.scale = 1.0F;
                }
                colorPickerFragment.updatePreview();
                return;
            default:
                ImageCompressDialog imageCompressDialog = (ImageCompressDialog) this.target;
                imageCompressDialog.getClass();
                Switch switchR = imageCompressDialog.formatSwitch;
                if (switchR != null) {
                    // The format switch is checked only at exactly 100. For example, 100 checks it
                    // and 99 unchecks it.
                    switchR.setChecked(i == 100);
                }
                TextView textView = imageCompressDialog.tvSize;
                if (textView != null) {
                    // Values below 20 are pushed back to 20 instead of being stored.
                    // SeekBar.setProgress(20) fires this callback again with 20, which then
                    // updates the label and the quality. If the size label is null, the quality is
                    // not updated at all.
                    if (i >= 20) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(i);
                        stringBuilder.append("%");
                        textView.setText(stringBuilder.toString());
                        imageCompressDialog.quality = i;
                        return;
                    }
                    seekBar.setProgress(20);
                    return;
                }
                return;
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                // In mode 0, the hue picker's listener, if one is set, is told that a drag has
                // started.
                ProgressListener progressListener = ((ObColorPickerHuePicker) this.target).i;
                if (progressListener != null) {
                    progressListener.onProgressStart();
                    return;
                }
                return;
            case 1:
                return;
            case 2:
                // Mode 2 wraps each drag in the fragment's beginTracking call here and its
                // endTracking call in onStopTrackingTouch.
                ColorPickerFragment.beginTracking((ColorPickerFragment) this.target);
                return;
            default:
                return;
        }
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                ObColorPickerHuePicker obColorPickerHuePicker = (ObColorPickerHuePicker) this.target;
                // Mode 0 reports the final position only when j is set, and it reads the value
                // again from the SeekBar.
                if (obColorPickerHuePicker.j) {
                    int progress = seekBar.getProgress();
                    ProgressListener progressListener = obColorPickerHuePicker.i;
                    if (progressListener != null) {
                        progressListener.onProgressUpdate(progress);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                return;
            case 2:
                ColorPickerFragment.endTracking((ColorPickerFragment) this.target);
                return;
            default:
                return;
        }
    }
}
