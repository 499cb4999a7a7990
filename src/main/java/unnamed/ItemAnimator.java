package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An item animation to report as finished: the list's item animator and the holder it animated.
 */
public final class ItemAnimator {
    public final RecyclerView.ItemAnimator p;
    public final RecyclerView.ViewHolder c;

    public ItemAnimator(RecyclerView.ItemAnimator animator, RecyclerView.ViewHolder holder) {
        this.p = animator;
        this.c = holder;
    }
}
