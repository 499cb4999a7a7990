/*
 * A RecyclerView on a grid layout whose column count follows its measured width: each measure pass
 * divides the width by the columnWidth attribute and updates the span count. It also gives grid
 * layout animations the row and column of each child, using the current span count, so those
 * animations follow the same grid.
 */
package com.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutofitRecyclerView extends RecyclerView {

    public final GridLayoutManager gridLayoutManager;
    public int columnWidth = -1;

    public AutofitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            int[] attrsArray = {
                    android.R.attr.columnWidth
            };
            // Reads android:columnWidth in pixels; -1 when the attribute is absent, which leaves
            // the span count untouched in onMeasure.
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }
        // Starts with one span until the first measure pass sets the real count.
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(gridLayoutManager);
    }

    @Override
    public final void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        RecyclerView.Adapter adapter = getAdapter();

        // Grid animation values are filled only when an adapter is set and a grid manager is in
        // use; otherwise the default parameters apply.
        if (adapter != null && layoutManager instanceof GridLayoutManager) {
            GridLayoutAnimationController.AnimationParameters animationParameters = (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;

            // Parameters are created once and stored on the child's layout params for reuse.
            if (animationParameters == null) {
                animationParameters = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParameters;
            }

            int columns = ((GridLayoutManager) layoutManager).getSpanCount();
            animationParameters.count = count;
            animationParameters.index = index;
            animationParameters.columnsCount = columns;
            // Rounded up: 10 items in 3 columns gives 4 rows, so a partial row is counted.
            animationParameters.rowsCount = (count + columns - 1) / columns;

            // Positions are counted from the first item, so the first item always sits at the
            // top-left cell. With count 10, columns 3 and index 9 this gives column 0 and row
            // 3.
            animationParameters.column = index % columns;
            animationParameters.row = index / columns;

        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        if (columnWidth > 0) {
            // With a 1080 px width and 300 px columns this gives 3 spans; widths under one column
            // still give 1.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            gridLayoutManager.setSpanCount(spanCount);
        }
    }
}
