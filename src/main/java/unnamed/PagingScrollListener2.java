/*
 * Scroll listener for a HorizontalShapeAdapter's list. On each scroll it toggles the adapter's
 * clickListener according to how far the list has moved, and records the item count and last
 * visible position on the adapter. Near the end of the list it asks mediaListener for more items.
 * It also applies the unselected look to a pending row once that row is on screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PagingScrollListener2 extends BaseScrollListener {
    public final HorizontalShapeAdapter owner;
    public final Context context;
    public final LinearLayoutManager layoutManager;

    public PagingScrollListener2(HorizontalShapeAdapter horizontalShapeAdapter, LinearLayoutManager linearLayoutManager, Activity activity) {
        this.owner = horizontalShapeAdapter;
        this.layoutManager = linearLayoutManager;
        this.context = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        int childCount = linearLayoutManager.getChildCount();
        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        HorizontalShapeAdapter horizontalShapeAdapter = this.owner;
        // Visible child count plus first visible index reaching 20 reports true; e.g. 6 children
        // from index 14 give 20, while the same 6 from index 13 give 19 and report false.
        if (childCount + firstVisiblePosition >= 20) {
            StateCallback stateCallback = horizontalShapeAdapter.clickListener;
            if (stateCallback != null) {
                stateCallback.onEnabledChanged(true);
            }
        } else {
            StateCallback clickListener = horizontalShapeAdapter.clickListener;
            if (clickListener != null) {
                clickListener.onEnabledChanged(false);
            }
        }
        horizontalShapeAdapter.pageSize = linearLayoutManager.getItemCount();
        horizontalShapeAdapter.currentPage = linearLayoutManager.findLastVisibleItemPosition();
        // request the next page once the last visible item is within 5 items of the end
        if (!horizontalShapeAdapter.showFreeBadge && horizontalShapeAdapter.pageSize <= horizontalShapeAdapter.currentPage + 5) {
            if (horizontalShapeAdapter.mediaListener != null) {
                horizontalShapeAdapter.mediaListener.onLoadMore(horizontalShapeAdapter.imageSizeLimit, horizontalShapeAdapter.hidePaid);
            }
            horizontalShapeAdapter.showFreeBadge = Boolean.TRUE;
        }
        // A pendingPosition of -1 means nothing to restyle. Otherwise the row is restyled only
        // when it lies between the first and last visible positions and its holder is a
        // SelectableViewHolder, and the position stays pending until then.
        int position = horizontalShapeAdapter.pendingPosition;
        if (position >= 0 && position >= firstVisiblePosition && position <= horizontalShapeAdapter.currentPage) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder instanceof SelectableViewHolder) {
                SelectableViewHolder selectableViewHolder = (SelectableViewHolder) viewHolder;
                selectableViewHolder.imageView.setColorFilter(ColorUtils2.getColor(this.context, ColorRes.ob_cs_shape_dis_selected_color), PorterDuff.Mode.SRC_ATOP);
                selectableViewHolder.container.setBackgroundResource(DrawableResources2.ob_cs_unselect_border);
                horizontalShapeAdapter.pendingPosition = -1;
            }
        }
    }
}
