package com.talrono.obshapecrop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Shape crop option pager that the user cannot swipe; pages change only from the option tabs, so a drag on a control never flips the page.
 */
public class ObCShapeNonSwipeableViewPager extends ViewPager {

    public ObCShapeNonSwipeableViewPager(Context context) {
        super(context);
    }

    public ObCShapeNonSwipeableViewPager(Context context, AttributeSet attrs) {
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
