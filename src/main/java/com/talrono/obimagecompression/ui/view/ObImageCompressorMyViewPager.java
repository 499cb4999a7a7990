package com.talrono.obimagecompression.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** Pager of the compressor's before/after previews. */
public class ObImageCompressorMyViewPager extends ViewPager {

    public ObImageCompressorMyViewPager(Context context) {
        super(context);
    }

    public ObImageCompressorMyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
