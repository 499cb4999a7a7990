package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes of the font search grid: a font card takes one cell, the loading and refresh rows
 * (view types 1 and 2) take the whole row.
 */
public final class FooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int kind;
    public final FontSearchAdapter adapter;

    /** Cells in a row; the search grid has two. */
    public int spanCount = 2;

    public FooterSpanSizeLookup(int kind, FontSearchAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.getItemViewType(position) == 0 ? 1 : spanCount;
    }
}
