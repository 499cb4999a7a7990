package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes of a grid; kind picks the grid. Kind 1 is the collage's gradient grid of six
 * columns, where every swatch takes one cell and the headers that GradientPickerSheet puts at
 * 0, 2 and 39 take the row.
 */
public final class SpanSizeLookupImpl extends GridLayoutManager.SpanSizeLookup {
    public final int kind;

    public SpanSizeLookupImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 || position == 2 || position == 39 ? 6 : 1;
    }
}
