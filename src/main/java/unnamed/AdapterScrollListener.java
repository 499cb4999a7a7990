package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Scroll listener of a staggered colour grid. Kind 0: once scrolling stops, the spans are
 * re-assigned so cells of the same size close the gaps left while scrolling.
 */
public final class AdapterScrollListener extends RecyclerView.OnScrollListener {
    public final ColorPickerAdapter adapter;
    public final StaggeredGridLayoutManager layoutManager;
    public final int kind;

    public AdapterScrollListener(ColorPickerAdapter adapter, StaggeredGridLayoutManager layoutManager, int kind) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (kind == 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
            layoutManager.invalidateSpanAssignments();
        }
    }
}
