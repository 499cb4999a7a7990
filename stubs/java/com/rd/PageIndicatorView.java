// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), used because that library is
// not served by the Maven registry. A plain dot indicator: one circle per page, the selected one
// filled white and larger, the others translucent; it follows a ViewPager's pages and adapter.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import unnamed.AnimationType;
import unnamed.DataSetChangeListener;

public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    /** Shared main-thread handler of the indicator views. */
    public static final Handler f = new Handler(Looper.getMainLooper());

    public int count;
    public int selection;
    public AnimationType animationType = AnimationType.NONE;
    public ViewPager viewPager;
    public DataSetChangeListener adapterObserver;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float radius, padding;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 6 * density;
        padding = 8 * density;
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (selection >= this.count) selection = Math.max(0, this.count - 1);
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setSelection(int position) {
        selection = Math.max(0, Math.min(position, count - 1));
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    public void setAnimationType(AnimationType type) {
        animationType = type != null ? type : AnimationType.NONE;
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            if (viewPager.getAdapter() != null && adapterObserver != null) {
                viewPager.getAdapter().unregisterDataSetObserver(adapterObserver);
            }
        }
        viewPager = pager;
        if (pager == null) return;
        pager.addOnPageChangeListener(this);
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            // The adapter's changes reach g() through this observer, so the count follows the pages.
            adapter.registerDataSetObserver(adapterObserver = new DataSetChangeListener(this, 4));
        }
        g();
    }

    /** Re-reads the page count and the current page from the ViewPager. */
    public void g() {
        if (viewPager == null || viewPager.getAdapter() == null) return;
        setCount(viewPager.getAdapter().getCount());
        setSelection(viewPager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * padding) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = count * 2 * radius + Math.max(0, count - 1) * padding;
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            boolean selected = i == selection;
            paint.setColor(selected ? Color.WHITE : 0x66FFFFFF);
            // With the scale animation the selected dot is drawn at full size and the others smaller.
            float r = animationType == AnimationType.SCALE && !selected ? radius * 0.7f : radius;
            canvas.drawCircle(x, y, r, paint);
            x += 2 * radius + padding;
        }
    }
}
