/*
 * A horizontal scroll view whose scrolling can be switched off. While scrollDisabled is true,
 * onInterceptTouchEvent returns false without consulting the parent class, so it never takes a
 * gesture away from its children.
 */
package com.talrono.obcolorpicker.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class ObColorPickerCompatHorizontalScrollView extends HorizontalScrollView {
    public boolean scrollDisabled;

    public ObColorPickerCompatHorizontalScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.scrollDisabled = false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Short-circuit evaluation skips the parent class entirely while disabled.
        return !this.scrollDisabled && super.onInterceptTouchEvent(motionEvent);
    }

    public void setScrollDisabled(boolean scrollDisabled) {
        this.scrollDisabled = scrollDisabled;
    }
}
