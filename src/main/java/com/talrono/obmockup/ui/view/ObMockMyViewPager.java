package com.talrono.obmockup.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the mockup edit panels that the user cannot swipe: pages change only from the tabs, so
 * dragging a seek bar never flips the page.
 */
public class ObMockMyViewPager extends ViewPager {

    public ObMockMyViewPager(Context context) {
        super(context);
    }

    public ObMockMyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
