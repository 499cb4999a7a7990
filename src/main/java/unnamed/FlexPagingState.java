package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * The featured-search tag list: tag chips in a flexbox, a progress row (null entry) and a
 * reload row (id -11), with the paging state its scroll listener reads and sets.
 */
public final class FlexPagingState extends RecyclerView.Adapter {
    public static final int VIEW_ITEM = 0;
    public static final int VIEW_PROG = 1;
    public static final int VIEW_RELOAD = 2;

    // Shared with the activity, which edits it and notifies this adapter.
    public ArrayList<TagItem2> items;
    public Boolean loadMoreEnabled;
    public Boolean isLoading;
    public int currentPage;
    public int totalItemCount;
    public int lastVisibleItem;
    // Told of a tapped tag.
    public ItemClickListener onItemClickListener;
    // Told when the reload row is tapped; its enabled state follows the scroll position.
    public Callback2 onLoadMoreListener;
    // Asked for the next page near the end of the list.
    public BooleanValueListener valueDelegate;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        TagItem2 item = items.get(position);
        if (item == null) {
            return VIEW_PROG;
        }
        return item.getId() != null && item.getId() == -11 ? VIEW_RELOAD : VIEW_ITEM;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_PROG) {
            return new LoadingViewHolder(ListUtils.inflate(parent, R.layout.view_loading_item, parent, false));
        } else if (viewType == VIEW_RELOAD) {
            return new SimpleViewHolder2(ListUtils.inflate(parent, R.layout.view_refresh_item, parent, false));
        }
        View view = ListUtils.inflate(parent, R.layout.card_tag, parent, false);
        TagItemViewHolder2 holder = new TagItemViewHolder2(view);
        holder.tagNameView = view.findViewById(R.id.textTagName);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TagItemViewHolder2) {
            TagItem2 tagItem = items.get(position);
            if (tagItem != null && tagItem.getTagName() != null) {
                ((TagItemViewHolder2) holder).tagNameView.setText(tagItem.getTagName());
            } else {
                ((TagItemViewHolder2) holder).tagNameView.setText("");
            }
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getBindingAdapterPosition(), (Object) tagItem);
                }
            });
        } else if (holder instanceof SimpleViewHolder2) {
            holder.itemView.setOnClickListener(v -> {
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore(currentPage);
                }
            });
        }
    }
}
