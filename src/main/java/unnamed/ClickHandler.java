package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click listener of the list cells; kind picks the list:
 * 0 / 1 - a page thumbnail (0) or the empty placeholder (1) of AspectRatioAdapter: reports the
 *         tapped position to the adapter's itemClickListener;
 * 4     - the retry row of AspectRatioAdapter2: asks its data loader for the current page again.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object item;
    public final Object holder;

    public ClickHandler(Object owner, Object holder, int kind) {
        this(owner, kind, null, holder);
    }

    public ClickHandler(Object owner, int kind) {
        this(owner, kind, null, null);
    }

    public ClickHandler(Object owner, int kind, Object item, Object holder) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1: {
                AspectRatioAdapter adapter = (AspectRatioAdapter) owner;
                int position = ((RecyclerView.ViewHolder) holder).getBindingAdapterPosition();
                if (adapter.itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    adapter.itemClickListener.onItemClick(position, "");
                }
                return;
            }
            case 4: {
                AspectRatioAdapter2 adapter = (AspectRatioAdapter2) owner;
                if (adapter.dataLoader != null) {
                    adapter.dataLoader.onLoadMore(adapter.currentPage);
                }
                return;
            }
            default:
        }
    }
}
