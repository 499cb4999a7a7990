/*
 * A RecyclerView that lays out its items in a grid whose column count follows its own width, and
 * that feeds grid positions to layout animations. The constructor reads android:columnWidth in
 * pixels and installs a GridLayoutManager with one span; each measure pass then recomputes the
 * span count from the measured width.
 */
package com.talrono.obimagecompression.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ObImageCompressorAutofitRecyclerView extends RecyclerView {
    public final GridLayoutManager gridLayoutManager;
    public int columnWidth = -1;

    public ObImageCompressorAutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            int[] attrsArray = {android.R.attr.columnWidth};
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            // -1 marks the attribute as absent, and onMeasure then never changes the span count
            // from 1.
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(gridLayoutManager);
    }

    @Override
    public final void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        LayoutManager layoutManager = getLayoutManager();
        if (getAdapter() != null && layoutManager instanceof GridLayoutManager) {
            GridLayoutAnimationController.AnimationParameters animationParams = (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;
            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }
            int columns = ((GridLayoutManager) layoutManager).getSpanCount();
            animationParams.count = count;
            animationParams.index = index;
            animationParams.columnsCount = columns;
            animationParams.rowsCount = count / columns;
            // Positions are counted from the last child, so the last item lands in the
            // bottom-right cell; with 9 items in 3 columns, index 8 gets column 2, row 2 and index
            // 0 gets column 0, row 0.
            int invertedIndex = count - 1 - index;
            animationParams.column = columns - 1 - invertedIndex % columns;
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns;
        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {
            // Integer division, floored at 1: 1080 px wide with 250 px columns gives 4 spans, and
            // 200 px gives 0, raised to 1.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            gridLayoutManager.setSpanCount(spanCount);
        }
    }
}
