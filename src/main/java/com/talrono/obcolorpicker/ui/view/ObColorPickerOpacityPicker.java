package com.talrono.obcolorpicker.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import unnamed.SeekBarListener;

/** Opacity slider of the colour picker (0 transparent to 255 opaque). */
public class ObColorPickerOpacityPicker extends FrameLayout {
    public int op = 255;
    public final SeekBar seekBar;

    public ObColorPickerOpacityPicker(Context context) {
        this(context, null);
    }

    public ObColorPickerOpacityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.seekBar = new SeekBar(context);
        this.seekBar.setMax(255);
        this.seekBar.setProgress(this.op);
        this.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        addView(this.seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOp(int op) {
        this.op = op;
        if (this.seekBar.getProgress() != op) {
            this.seekBar.setProgress(op);
        }
    }
}
