/*
 * Answers axis-neutral layout questions for a RecyclerView layout manager along one axis: child
 * start, end and size, container padding, space and measure mode, and child offsetting. The
 * orientation fixed at construction picks the axis, and every method switches on it to read either
 * horizontal or vertical values of the inherited layoutManager. Child edges and sizes include item
 * decorations plus the child's margins. The InOther methods report the cross axis instead. The two
 * transformed-bound methods reuse the inherited tmpRect, filling it and reading one edge straight
 * away.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Orientation 0 measures along the horizontal axis, any other value along the vertical axis.
public final class AxisOrientationHelper extends OrientationHelper2 {
    /**
     * Final, so one instance keeps the axis it was built with; measuring the other axis needs a
     * second helper.
     */
    public final int orientation;

    public AxisOrientationHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        super(layoutManager);
        this.orientation = orientation;
    }

    @Override
    public final int getDecoratedEnd(View view) {
        switch (orientation) {
            case 0: {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                return layoutManager.getDecoratedRight(view) + params.rightMargin;
            }
            default: {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                return layoutManager.getDecoratedBottom(view) + params.bottomMargin;
            }
        }
    }

    @Override
    public final int getDecoratedMeasurement(View view) {
        switch (orientation) {
            case 0: {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                return layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            }
            default: {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                return layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
            }
        }
    }

    @Override
    public final int getDecoratedMeasurementInOther(View view) {
        switch (orientation) {
            case 0: {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                return layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
            }
            default: {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                return layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            }
        }
    }

    @Override
    public final int getDecoratedStart(View view) {
        switch (orientation) {
            case 0: {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                return layoutManager.getDecoratedLeft(view) - params.leftMargin;
            }
            default: {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                return layoutManager.getDecoratedTop(view) - params.topMargin;
            }
        }
    }

    @Override
    public final int getEnd() {
        switch (orientation) {
            case 0:
                return layoutManager.getWidth();
            default:
                return layoutManager.getHeight();
        }
    }

    @Override
    public final int getEndAfterPadding() {
        switch (orientation) {
            case 0:
                return layoutManager.getWidth() - layoutManager.getPaddingRight();
            default:
                return layoutManager.getHeight() - layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getEndPadding() {
        switch (orientation) {
            case 0:
                return layoutManager.getPaddingRight();
            default:
                return layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getMode() {
        switch (orientation) {
            case 0:
                return layoutManager.getWidthMode();
            default:
                return layoutManager.getHeightMode();
        }
    }

    @Override
    public final int getModeInOther() {
        switch (orientation) {
            case 0:
                return layoutManager.getHeightMode();
            default:
                return layoutManager.getWidthMode();
        }
    }

    @Override
    public final int getStartAfterPadding() {
        switch (orientation) {
            case 0:
                return layoutManager.getPaddingLeft();
            default:
                return layoutManager.getPaddingTop();
        }
    }

    @Override
    public final int getTotalSpace() {
        switch (orientation) {
            case 0:
                return layoutManager.getWidth() - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight();
            default:
                return layoutManager.getHeight() - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getTransformedEnd(View view) {
        switch (orientation) {
            case 0:
                layoutManager.getTransformedBoundingBox(view, true, tmpRect);
                return tmpRect.right;
            default:
                layoutManager.getTransformedBoundingBox(view, true, tmpRect);
                return tmpRect.bottom;
        }
    }

    @Override
    public final int getTransformedStart(View view) {
        switch (orientation) {
            case 0:
                layoutManager.getTransformedBoundingBox(view, true, tmpRect);
                return tmpRect.left;
            default:
                layoutManager.getTransformedBoundingBox(view, true, tmpRect);
                return tmpRect.top;
        }
    }

    @Override
    public final void offsetChildren(int amount) {
        switch (orientation) {
            case 0:
                layoutManager.offsetChildrenHorizontal(amount);
                return;
            default:
                layoutManager.offsetChildrenVertical(amount);
                return;
        }
    }
}
