package com.talrono.obdrawing.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Drawing tool pager that the user cannot swipe; pages change only from the tool tabs, so a stroke on a slider never flips the page.
 */
public class ObDrawingNonSwipeableViewPager extends ViewPager {

    public ObDrawingNonSwipeableViewPager(Context context) {
        super(context);
    }

    public ObDrawingNonSwipeableViewPager(Context context, AttributeSet attrs) {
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

    @Override
    public void setCurrentItem(int item) {
        // Jumps straight to the tab's page instead of scrolling through the ones between.
        super.setCurrentItem(item, false);
    }
}
