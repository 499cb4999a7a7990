/*
 * Tells a GridLayoutManager how many columns each item spans, for several adapter classes. The
 * type chosen at construction selects which adapter class is cast to read the item's view type.
 * Every adapter follows the same rule, so header-like rows stretch across the grid while ordinary
 * items fill single cells.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridItemSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final GridLayoutManager layoutManager;
    public final RecyclerView.Adapter adapter;
    /**
     * 0 ProductAdapter, 1 ColorAdapter, 2 StickerAdapter3, 3 StockImageAdapter, 4 and 6
     * BackgroundAdapter, 5 StickerAdapter2, any other value GridPagingState2. The adapter passed
     * in must be that class, or the first layout pass throws ClassCastException.
     */
    public final int type;

    public GridItemSpanLookup(RecyclerView.Adapter adapter, GridLayoutManager layoutManager, int type) {
        this.type = type;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    // View types 1 and 2 take the whole row; every other item takes one span.
    @Override
    public final int getSpanSize(int index) {
        // The span count is read on each call, so a later setSpanCount takes effect. Example: with
        // 3 spans, view type 2 returns 3 and view type 0 returns 1, so three such items share a
        // row.
        GridLayoutManager gridLayoutManager = this.layoutManager;
        RecyclerView.Adapter adapter = this.adapter;
        switch (type) {
            case 0:
                int itemViewType = ((ProductAdapter) adapter).getItemViewType(index);
                if (itemViewType == 1) {
                    return gridLayoutManager.getSpanCount();
                }
                return itemViewType != 2 ? 1 : gridLayoutManager.getSpanCount();
            case 1:
                int itemViewType2 = ((ColorAdapter) adapter).getItemViewType(index);
                if (itemViewType2 == 1) {
                    return gridLayoutManager.getSpanCount();
                }
                return itemViewType2 != 2 ? 1 : gridLayoutManager.getSpanCount();
            case 2:
                int itemViewType3 = ((StickerAdapter3) adapter).getItemViewType(index);
                if (itemViewType3 == 1) {
                    return gridLayoutManager.getSpanCount();
                }
                return itemViewType3 != 2 ? 1 : gridLayoutManager.getSpanCount();
            case 3:
                int itemViewType4 = ((StockImageAdapter) adapter).getItemViewType(index);
                if (itemViewType4 == 1) {
                    return gridLayoutManager.getSpanCount();
                }
                return itemViewType4 != 2 ? 1 : gridLayoutManager.getSpanCount();
            case 4:
                int itemViewType5 = ((BackgroundAdapter) adapter).getItemViewType(index);
                if (itemViewType5 == 1) {
                    return gridLayoutManager.getSpanCount();
                }
                return itemViewType5 != 2 ? 1 : gridLayoutManager.getSpanCount();
            case 5:
                int itemViewType6 = ((StickerAdapter2) adapter).getItemViewType(index);
                if (itemViewType6 == 1) {
                    return gridLayoutManager.getSpanCount();
                }
                return itemViewType6 != 2 ? 1 : gridLayoutManager.getSpanCount();
            case 6:
                int itemViewType7 = ((BackgroundAdapter) adapter).getItemViewType(index);
                if (itemViewType7 == 1) {
                    return gridLayoutManager.getSpanCount();
                }
                return itemViewType7 != 2 ? 1 : gridLayoutManager.getSpanCount();
            // Also covers negative type values and any above 6.
            default:
                int itemViewType8 = ((GridPagingState2) adapter).getItemViewType(index);
                if (itemViewType8 == 1) {
                    return gridLayoutManager.getSpanCount();
                }
                return itemViewType8 != 2 ? 1 : gridLayoutManager.getSpanCount();
        }
    }
}
