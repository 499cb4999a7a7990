package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Paged list of the learn-design blog cards: items, a progress row (null entry) and a reload
 * row (blog id -11), as in the learn-tools list.
 */
public final class RetryHolder extends RecyclerView.Adapter {
    public static final int VIEW_ITEM = 1;
    public static final int VIEW_PROG = 0;
    public static final int VIEW_RELOAD = 2;

    // Shared with the fragment, which edits it and notifies this adapter.
    public ArrayList list;
    public ArrayList catalogList;
    public Boolean isLoading;
    public Boolean guestMode;
    public int loadState;
    // Current search text; paging runs only while it is empty.
    public String query;
    public ImageLoader2 imageLoader;
    public LoadMoreListener loadMoreListener;
    public Callback2 scrollCallback;
    // Opens a blog (onItemRemoved(blogId, title)).
    public ItemListener retryLoaderListener;
    public int totalItemCount;
    public int lastVisibleItem;
    public int page = 1;
    public Boolean hasMore = Boolean.TRUE;

    /**
     * A title is JSON with text_color, text_size and text_value; fields that fail to parse stay
     * null.
     */
    public static TextItem parseTextItem(String titleJson) {
        TextItem textItem = new TextItem();
        if (!titleJson.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(titleJson);
                textItem.setTextColor(jsonObject.getString("text_color"));
                textItem.setTextSize(Integer.valueOf(jsonObject.getString("text_size")));
                textItem.setTextValue(jsonObject.getString("text_value"));
            } catch (Exception ignored) {
            }
        }
        return textItem;
    }

    /**
     * Rebuilds list from catalogList: an empty query restores everything, otherwise only blogs
     * whose title text contains the query, ignoring case, are kept. The listener is told whether
     * the result is empty.
     */
    public final void filter(String searchText) {
        query = searchText;
        String lowerQuery = searchText.toLowerCase();
        list.clear();
        if (lowerQuery.length() == 0) {
            list.addAll(catalogList);
        } else {
            for (Object item : catalogList) {
                ListItem2 listItem = (ListItem2) item;
                if (listItem != null && listItem.getTitle() != null) {
                    String textValue = parseTextItem(listItem.getTitle()).getTextValue();
                    if (textValue != null && textValue.toLowerCase().contains(lowerQuery)) {
                        list.add(listItem);
                    }
                }
            }
        }
        notifyDataSetChanged();
        if (retryLoaderListener != null) {
            retryLoaderListener.onItemChecked(0, list.size() == 0);
        }
    }

    @Override
    public final int getItemCount() {
        return list.size();
    }

    @Override
    public final int getItemViewType(int position) {
        ListItem2 item = (ListItem2) list.get(position);
        if (item == null) {
            return VIEW_PROG;
        }
        return item.getBlogId() != null && item.getBlogId() == -11 ? VIEW_RELOAD : VIEW_ITEM;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageCardViewHolder) {
            ImageCardViewHolder viewHolder = (ImageCardViewHolder) holder;
            ListItem2 item = (ListItem2) list.get(position);
            if (item == null) {
                return;
            }
            String imgUrl = item.getCompressedImg();
            if (imgUrl != null && imgUrl.length() > 0) {
                imageLoader.loadImage(viewHolder.image, imgUrl, null, LoadPriority.IMMEDIATE);
            }
            viewHolder.progressBar.setVisibility(View.GONE);
            String title = item.getTitle();
            viewHolder.title.setText("");
            if (title != null && !title.isEmpty()) {
                TextItem textItem = parseTextItem(title);
                if (textItem.getTextValue() != null && textItem.getTextColor() != null && textItem.getTextSize() != null) {
                    viewHolder.title.setText(textItem.getTextValue());
                    try {
                        viewHolder.title.setTextColor(Color.parseColor(textItem.getTextColor()));
                    } catch (IllegalArgumentException | StringIndexOutOfBoundsException ignored) {
                    }
                    viewHolder.title.setTextSize(textItem.getTextSize());
                }
            }
            holder.itemView.setOnClickListener(new ClickHandler2(11, this, item));
        } else if (holder instanceof RefreshViewHolder) {
            holder.itemView.setOnClickListener(new ClickDispatcher2(this, 14));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_PROG) {
            return new LoadingViewHolder(ListUtils.inflate(parent, R.layout.view_loading_item, parent, false));
        } else if (viewType == VIEW_RELOAD) {
            return new RefreshViewHolder(ListUtils.inflate(parent, R.layout.view_refresh_item, parent, false));
        }
        return new ImageCardViewHolder(this, ListUtils.inflate(parent, R.layout.view_learn_design, parent, false));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // A late load must not land on a reused card.
        if (holder instanceof ImageCardViewHolder) {
            imageLoader.clearImage(((ImageCardViewHolder) holder).image);
        }
    }
}
