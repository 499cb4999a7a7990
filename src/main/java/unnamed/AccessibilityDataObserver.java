/*
 * Adapter observer that turns every kind of change, whether the whole set or a range changed with
 * or without payload, inserted, removed or moved, into a single call of the owner's
 * updatePageActions.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches the pager's adapter: any change of its pages updates the pager's page-up/page-down
 * accessibility actions.
 */
public final class AccessibilityDataObserver extends RecyclerView.AdapterDataObserver {
    public final ImageLoader2 owner;
    public final int kind;

    public AccessibilityDataObserver(ImageLoader2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        this.owner.updatePageActions();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // Each range callback routes through onChanged and drops its positions and counts, so
        // onChanged is the one place that decides what any change triggers.
        onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
