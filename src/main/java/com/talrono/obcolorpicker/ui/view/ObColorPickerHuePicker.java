package com.talrono.obcolorpicker.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import unnamed.ProgressListener;
import unnamed.SeekBarListener;

/**
 * Hue slider of the colour picker (0 to 360). i gets the changes; with j set, drags report
 * onProgressChanged and the value at release onProgressUpdate, else every change is an update.
 */
public class ObColorPickerHuePicker extends FrameLayout {
    public ProgressListener i;
    public boolean j;
    public final SeekBar seekBar;

    public ObColorPickerHuePicker(Context context) {
        this(context, null);
    }

    public ObColorPickerHuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.seekBar = new SeekBar(context);
        this.seekBar.setMax(360);
        this.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        addView(this.seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
