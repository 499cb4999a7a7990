package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the premium carousel (kind 1) looping: the adapter repeats the cards five times, so once
 * the last card is in view the list jumps back to the first copy and the auto-scroll goes on.
 */
public final class PremiumScrollListener extends RecyclerView.OnScrollListener {
    public final PremiumFragment fragment;
    public final int kind;

    public PremiumScrollListener(PremiumFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(manager instanceof LinearLayoutManager) || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        if (((LinearLayoutManager) manager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            recyclerView.scrollToPosition(0);
        }
    }
}
