package com.talrono.obcollaggrid.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Collage grid tab pager that the user cannot swipe; pages change only from the tabs, so a drag
 * inside a grid never flips the page.
 */
public class ObCollageGrid_NonSwipeableViewPager extends ViewPager {

    public ObCollageGrid_NonSwipeableViewPager(Context context) {
        super(context);
    }

    public ObCollageGrid_NonSwipeableViewPager(Context context, AttributeSet attrs) {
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
