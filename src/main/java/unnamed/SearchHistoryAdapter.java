package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// Adapter for displaying search history items in a RecyclerView.
public final class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList items;

    public RecentKeywordListener itemClickListener;

    public Boolean hasMore;
    public int totalPages;
    public int pageIndex;

    // Returns total number of history items
    @Override
    public final int getItemCount() {
        // Throws if items is null.
        return items.size();
    }

    // Returns view type. Only supports default type 0.
    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows of any other holder type are left unbound.
        if (holder instanceof ItemViewHolder12) { // Ensure correct ViewHolder type.
            ItemViewHolder12 itemViewHolder = (ItemViewHolder12) holder;
            final String tag = (String) items.get(position); // Get search term from list.

            // A null or empty term leaves the old text of a recycled row in place.
            if (tag != null && !tag.isEmpty()) {
                itemViewHolder.titleText.setText(tag); // Set search term in TextView.
            }

            // Click and long-click handlers for the item.
            itemViewHolder.itemLayout.setOnClickListener(new DispatchingClickListener(this, 13, itemViewHolder, tag));
            ItemLongClickListener longClickListener = new ItemLongClickListener(this, itemViewHolder, tag, 1);
            itemViewHolder.itemLayout.setOnLongClickListener(longClickListener);
        }
    }

    // Inflates layout for each history item based on view type.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Any view type other than 0 returns null, which RecyclerView does not accept.
        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.ob_font_card_search_history, parent, false);
            ItemViewHolder12 itemViewHolder = new ItemViewHolder12(itemView);
            itemViewHolder.titleText = itemView.findViewById(ViewIds5.tagName);
            itemViewHolder.itemLayout = itemView.findViewById(ViewIds5.tagItemLay);
            return itemViewHolder;
        }
        return null;
    }
}
