package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes of a grid; kind picks the grid. Kind 1 is the gradient grid, where every swatch
 * takes one cell.
 */
public final class SpanSizeLookupImpl extends GridLayoutManager.SpanSizeLookup {
    public final int kind;

    public SpanSizeLookupImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
