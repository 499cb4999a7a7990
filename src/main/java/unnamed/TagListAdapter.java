/*
 * RecyclerView adapter over a list in which each null entry shows a loading row, an entry with id
 * -11 shows a refresh row, and any other TagItem2 shows a tag chip. Tapping a tag sends its id and
 * name to tagListener. Tapping the refresh row passes selectedTagId to searchHost.onIndex. Both
 * listeners are read at tap time, so they can be set after binding.
 */
package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class TagListAdapter extends RecyclerView.Adapter {

    public static final int TYPE_TAG = 0;

    public FontSearchState searchState;
    public ArrayList tags;
    public int pageSize, pageIndex;
    public Boolean hasMore;
    public Boolean searching;
    public Integer selectedTagId;
    public RecentKeywordListener tagListener;
    public DownloadProgressListener searchHost;


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // 1: loading row, 2: refresh row, 0: tag row
        if (this.tags.get(position) == null) {
            return 1;
        } else {
            // Every entry that is not null must be a TagItem2, or this cast throws.
            return (((TagItem2) this.tags.get(position)).getId() == -1*11) ?
                    2 : TYPE_TAG;
        }
    }

    @Override
    public int getItemCount() {
        // tags must be set before the adapter is used, because every method here dereferences it.
        return this.tags.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type inflates its own layout. The tag holder's titleText and container are
        // filled in here because onBindViewHolder relies on both.
        if (viewType == TYPE_TAG) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds2.ob_font_card_search_tag, parent, false);
            FontViewHolder3 vh = new FontViewHolder3(v);
            vh.titleText = v.findViewById(ViewIds5.tagName);
            vh.container = v.findViewById(ViewIds5.tagItemLay);
            return vh;
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.ob_font_view_loading_item, parent, false);
            LoadingViewHolder viewHolder = new LoadingViewHolder(view);
            ProgressBar progressBar = view.findViewById(ViewIds5.ob_font_loadMore);
            return viewHolder;
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.ob_font_view_refresh_item, parent, false);
            EmptyViewHolder viewHolder = new EmptyViewHolder(view);
            // The refresh row hides its button, so the whole row becomes the tap target set in
            // onBindViewHolder.
            ImageView button = view.findViewById(ViewIds5.btnLoadMore);
            if (button != null) {
                button.setVisibility(View.GONE);
            }
            return viewHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FontViewHolder3) {
            FontViewHolder3 vh_tag = (FontViewHolder3) holder;
            TagItem2 tagItem = (TagItem2) this.tags.get(position);
            String name = tagItem.getTagName();
            Log.e("tV", "onBindViewHolder: tagname: " + name);

            // A null or empty name clears whatever text the recycled holder showed before.
            if (name != null && !name.isEmpty()) {
                vh_tag.titleText.setText(name);
            } else {
                vh_tag.titleText.setText("");
            }

            if (name != null && !name.isEmpty()) {
                vh_tag.container.setTooltipText(name);
            }

            // The lambda captures this position's item and name. Each bind replaces the recycled
            // container's previous click listener.
            vh_tag.container.setOnClickListener((view) -> {
                if (tagListener != null) {
                    tagListener.onTagItemClick(tagItem.getId(), name);
                }
            });
        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder viewHolder = (EmptyViewHolder) holder;
            // searchHost is checked at tap time, so a tap before it is set does nothing.
            viewHolder.itemView.setOnClickListener(v -> {
                if (searchHost != null) {
                    // Retries the page that failed: selectedTagId, the page that paging asks for
                    // next (pageIndex is the last visible row).
                    searchHost.onIndex(selectedTagId);
                }
            });
        }
    }

}
