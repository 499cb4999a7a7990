/*
 * RecyclerView scroll listener whose type selects what it drives. Type 0 recomputes a
 * FastScrollbar's thumb sizes and positions on each scroll and shows or hides the bar through
 * setState. Type 1 stops a PremiumFragment's handler callback once the list can no longer scroll
 * right and has come to rest. Other type values do nothing.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollListener extends BaseScrollListener {
    public final int type;
    public final Object target;

    public ScrollListener(Object object, int type) {
        this.type = type;
        this.target = object;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        switch (this.type) {
            case 0:
            default:
                break;
            // canScrollHorizontally(1) is false at the right end, and state 0 is
            // SCROLL_STATE_IDLE. Both must hold, and the handler and runnable must be non-null,
            // before the pending callback is removed.
            case 1:
                // stop the auto-scroll once the end is reached and scrolling has stopped
                if (!recyclerView.canScrollHorizontally(1) && state == 0 && ((PremiumFragment) target).handler != null && ((PremiumFragment) target).runnable != null) {
                    ((PremiumFragment) target).handler.removeCallbacks(((PremiumFragment) target).runnable);
                }

                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.type) {
            case 0:
                int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                FastScrollbar scrollbar = (FastScrollbar) target;
                final int verticalScrollRange = ((FastScrollbar) target).recyclerView.computeVerticalScrollRange();
                final int containerHeight = ((FastScrollbar) target).recyclerViewHeight;
                // A vertical bar is needed only when the content is taller than the view and the
                // view is at least minimumRange tall. The horizontal test below works the same way
                // with widths.
                scrollbar.needVerticalScrollbar = verticalScrollRange - containerHeight > 0 && containerHeight >= ((FastScrollbar) target).minimumRange;
                final int horizontalScrollRange = ((FastScrollbar) target).recyclerView.computeHorizontalScrollRange();
                final int containerWidth = ((FastScrollbar) target).recyclerViewWidth;
                ((FastScrollbar) target).needHorizontalScrollbar = horizontalScrollRange - containerWidth > 0 && containerWidth >= ((FastScrollbar) target).minimumRange;
                // With neither bar needed, the scrollbar is moved to state 0 unless it is already
                // there.
                if (!((FastScrollbar) target).needVerticalScrollbar && !((FastScrollbar) target).needHorizontalScrollbar) {
                    if (((FastScrollbar) target).state != 0) {
                        ((FastScrollbar) target).setState(0);
                    }
                } else {
                    // Worked example: height 1000, range 4000, offset 1500 gives a thumb centre of
                    // 1000*(500+1500)/4000 = 500 and a thumb height of min(1000, 1000000/4000) =
                    // 250. The height uses integer division.
                    if (((FastScrollbar) target).needVerticalScrollbar) {
                        ((FastScrollbar) target).verticalThumbCenterY = (int) (containerHeight * (containerHeight / 2.0F + verticalOffset) / verticalScrollRange);
                        ((FastScrollbar) target).verticalThumbHeight = Math.min(containerHeight, (containerHeight * containerHeight) / verticalScrollRange);
                    }

                    if (((FastScrollbar) target).needHorizontalScrollbar) {
                        ((FastScrollbar) target).horizontalThumbCenterX = (int) (containerWidth * (containerWidth / 2.0F + horizontalOffset) / horizontalScrollRange);
                        ((FastScrollbar) target).horizontalThumbWidth = Math.min(containerWidth, (containerWidth * containerWidth) / horizontalScrollRange);
                    }

                    // Only states 0 and 1 are moved to 1; any other state is left for the
                    // scrollbar to manage.
                    if (((FastScrollbar) target).state == 0 || ((FastScrollbar) target).state == 1) {
                        ((FastScrollbar) target).setState(1);
                    }
                }
                break;
            case 1:
                break;
        }
    }
}
