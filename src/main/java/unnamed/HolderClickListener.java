package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row click of a filter list (kind 2: TabAdapterSecond): the tapped filter becomes the selected
 * one, the list redraws its highlight and the selection listener gets the filter's name.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final TabAdapterSecond adapter;
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final String filterName;

    public HolderClickListener(TabAdapterSecond adapter, int kind, RecyclerView.ViewHolder holder, String filterName) {
        this.adapter = adapter;
        this.kind = kind;
        this.holder = holder;
        this.filterName = filterName;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.selectedFilter = filterName;
        adapter.notifyDataSetChanged();
        if (adapter.selectionListener != null) {
            adapter.selectionListener.onItemClick(position, filterName);
        }
    }
}
