/*
 * RecyclerView adapter for tool cards. items is the list on screen and is a filtered copy of
 * allItems. A null entry shows as a loading row, an entry with blog id -11 shows as a reload row,
 * and everything else shows as a tool card. Each title holds JSON with a text value, colour and
 * size, and parseTextItem decodes it both for display and for search. filter rebuilds items and
 * tells filterListener whether anything matched. onViewRecycled clears the image of each recycled
 * card.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ToolsAdapter extends RecyclerView.Adapter {
    private final int VIEW_PROG = 1;
    private final int VIEW_ITEM = 0;
    private final int VIEW_RELOAD = 2;
    /**
     * Unfiltered source list; filter copies from it into items, while counting and binding read
     * only items.
     */
    public ArrayList allItems;
    public ArrayList gradientDrawables;
    public ItemListener filterListener;
    public ArrayList items;
    public ImageLoader imageLoader;
    public String query;
    public LoadMoreListener viewCache;
    public Boolean isEmptyVisible;
    public Boolean isSearchEnabled;
    public int scrollPosition;
    public int lastPosition;
    public Callback2 itemDecoration;
    public Integer selectedCount;

    /**
     * All three keys are read before any setter runs, so a missing key leaves every field null. A
     * non-numeric size throws after the colour has been set, leaving only the colour. An empty
     * string returns an empty item.
     */
    public static TextItem parseTextItem(String responseJson) {
        TextItem textItem = new TextItem();
        if (!responseJson.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(responseJson);
                String textColor = jsonObject.getString("text_color");
                String textSize = jsonObject.getString("text_size");
                String textValue = jsonObject.getString("text_value");
                textItem.setTextColor(textColor);
                textItem.setTextSize(Integer.valueOf(textSize));
                textItem.setTextValue(textValue);
            } catch (Exception ignored) {
            }
        }
        return textItem;
    }

    public final void filter(String tempQuery) {
        query = tempQuery;
        // query keeps the original case, but matching is case-insensitive: a search for Sale
        // matches the text value Big SALE.
        tempQuery = tempQuery.toLowerCase();
        items.clear();
        // An empty query restores every entry, including null loading entries; the search path
        // skips nulls and titles without a text value.
        if (tempQuery.length() == 0) {
            items.addAll(allItems);
        } else {
            for (ListItem2 listItem : (ArrayList<ListItem2>) allItems) {
                if (listItem != null && listItem.getTitle() != null) {
                    TextItem textItem = parseTextItem(listItem.getTitle());
                    if (textItem.getTextValue() != null) {
                        String textValue = textItem.getTextValue();
                        if (!textValue.isEmpty() && textValue.toLowerCase().contains(tempQuery)) {
                            items.add(listItem);
                        }
                    }
                }

            }
        }
        this.notifyDataSetChanged();
        // The listener receives FALSE when results exist and TRUE when the list is empty, always
        // at position 0.
        if (this.items.size() > 0 && filterListener != null) {
            filterListener.onItemChecked(0, Boolean.FALSE);
        } else {
            if (filterListener != null)
                filterListener.onItemChecked(0, Boolean.TRUE);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Null gives VIEW_PROG and a blog id of -11 gives VIEW_RELOAD; everything else, including
        // a null blog id, gives VIEW_ITEM.
        return items.get(position) == null ? VIEW_PROG
                : ((items.get(position) == null || ((ListItem2) items.get(position)).getBlogId() == null || !(((ListItem2) items.get(position)).getBlogId() == -11)) ? VIEW_ITEM
                : VIEW_RELOAD);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ToolViewHolder) {
            ToolViewHolder viewHolder = ((ToolViewHolder) holder);
            ListItem2 item = (ListItem2) items.get(position);
            if (item != null) {
                // The progress bar is shown before the load starts and hidden again if the loader
                // throws; items without a compressed image URL skip loading.
                if (item.getCompressedImg() != null && item.getCompressedImg().length() > 0) {
                    String imgUrl = item.getCompressedImg();
                    if (imgUrl != null) {
                        try {
                            viewHolder.progressBar.setVisibility(View.VISIBLE);
                            ((ImageLoader2) viewHolder.adapter.imageLoader).loadImage(viewHolder.iconView, imgUrl, new ImageLoadCallback3(viewHolder, 9), LoadPriority.IMMEDIATE);
                        } catch (Throwable ignored) {
                            viewHolder.progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.progressBar.setVisibility(View.GONE);
                    }
                }
                String strTitle = item.getTitle();
                if (strTitle != null && !strTitle.isEmpty()) {
                    TextItem textItem = parseTextItem(strTitle);
                    // Title text is applied only when all three parsed fields exist; a colour that
                    // does not parse keeps the view's current colour but still sets the text and
                    // size.
                    if (textItem.getTextValue() != null && textItem.getTextColor() != null && textItem.getTextSize() != null) {
                        viewHolder.nameView.setText(textItem.getTextValue());
                        try {
                            int color = Color.parseColor(textItem.getTextColor());
                            viewHolder.nameView.setTextColor(color);
                        } catch (IllegalArgumentException | StringIndexOutOfBoundsException ignored) {
                        }
                        viewHolder.nameView.setTextSize(textItem.getTextSize());
                    }
                }
                if (item.getGradient_id() != null) {
                    int gradientId = item.getGradient_id();
                    // For ids 0 and above this equals gradientId % 7, so 9 becomes 2 and 15
                    // becomes 1; gradientDrawables needs seven entries to cover that range.
                    while (gradientId > 6) {
                        gradientId -= 7;
                    }
                    Drawable drawable = (Drawable) gradientDrawables.get(gradientId);
                    viewHolder.toolsLayout.setBackground(drawable);
                }
                // A new click handler carrying the current item is set on every bind, so a reused
                // view never keeps a previous item's handler.
                holder.itemView.setOnClickListener(new ClickHandler2(12, this, item));
            }
        } else if (holder instanceof RefreshViewHolder) {
            ((RefreshViewHolder) holder).itemView.setOnClickListener(new ClickDispatcher2(this, 16));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type leaves this null.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == VIEW_ITEM) {
            View view = ListUtils.inflate(parent, R.layout.view_learn_tools, parent, false);
            viewHolder = new ToolViewHolder(this, view);
        } else if (viewType == VIEW_PROG) {
            View view = ListUtils.inflate(parent, R.layout.view_loading_item, parent, false);
            viewHolder = new LoadingViewHolder(view);
            ProgressBar loadMore = (ProgressBar) view.findViewById(R.id.loadMore);
        } else if (viewType == VIEW_RELOAD) {
            View view = ListUtils.inflate(parent, R.layout.view_refresh_item, parent, false);
            viewHolder = new RefreshViewHolder(view);
            ImageView imageView = (ImageView) view.findViewById(R.id.btnLoadMore);
        }
        return viewHolder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only tool cards load images, so only they have their image view cleared when recycled.
        if (holder instanceof ToolViewHolder) {
            ImageView imageView = ((ToolViewHolder) holder).iconView;
            ((ImageLoader2) imageLoader).clearImage(imageView);
        }
    }
}
