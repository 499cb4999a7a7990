/*
 * Adapter that shows the FilterItem entries of filterItems as cards inflated from
 * filter_card_sticker_tools. Each card has a thumbnail and a title taken from filterNames by
 * position. The card whose filter name equals selectedFilter is highlighted. onCreateViewHolder
 * looks up the card's views once and stores them on a TabViewHolderSecond. onBindViewHolder resets
 * and restyles them on every bind, because holders are reused across positions. Clicks are
 * forwarded through HolderClickListener and ValueClickListener with the item's filter name.
 * filterItems, filterNames and context are public and must be set before the first bind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

public final class TabAdapterSecond extends RecyclerView.Adapter {

    public static final int DEFAULT_VIEW_TYPE = 0;
    /**
     * Raw list whose elements are cast to FilterItem when bound; its size is the item count, so it
     * must be non-null once the RecyclerView queries the adapter.
     */
    public ArrayList filterItems;
    public ImageLoader listener;
    public RecyclerView recyclerView;
    public TabSelectListener overlayHelper;
    public ItemClickListener selectionListener;
    public Context context;
    /**
     * Compared by equals with each item's filter name to choose the highlighted card; null
     * highlights none.
     */
    public String selectedFilter;
    public int itemSpacing;
    /**
     * Titles indexed by adapter position; a position at or past its length keeps whatever title
     * the reused holder last showed.
     */
    public String[] filterNames;

    @Override
    public int getItemCount() {
        return filterItems.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (!(holder instanceof TabViewHolderSecond)) return;

        TabViewHolderSecond viewHolder = (TabViewHolderSecond) holder;
        FilterItem item = (FilterItem) filterItems.get(position);
        String type = item.getFilterName();
        int srcId = item.getImgId();
        // A resource id of 0 or less leaves the previous image in place, which on a reused holder
        // belongs to another item.
        if (srcId > 0) viewHolder.image.setImageResource(srcId);
        int adapterPosition = position;

        if (adapterPosition < filterNames.length) {
            viewHolder.titleText.setText(filterNames[position]);
        }
        // Background, progress bar and overlay are reset before the selection check so a recycled
        // holder does not carry over the previous item's state.
        viewHolder.itemContainer.setBackgroundColor(context.getResources().getColor(R.color.white));
        viewHolder.progressBar.setVisibility(View.GONE);

        ImageView overlay = viewHolder.overlay;

        overlay.setVisibility(View.GONE);

        // On a name match the card gets the pattern border, the selected title background, white
        // text and a visible overlay; otherwise it gets a white background, the normal title
        // background, colorStart text and a hidden overlay.
        if ((selectedFilter != null) && selectedFilter.equals(type)) {
            viewHolder.itemContainer.setBackgroundResource(R.drawable.select_bkg_pattern_border);
            viewHolder.titleText.setBackgroundResource(R.drawable.bg_filter_text_selected);
            viewHolder.titleText.setTextColor(ColorUtils2.getColor(context, R.color.white));
            overlay.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemContainer.setBackgroundColor(ColorUtils2.getColor(context, R.color.white));
            viewHolder.titleText.setBackgroundResource(R.drawable.bg_filter_text);
            viewHolder.titleText.setTextColor(ColorUtils2.getColor(context, R.color.colorStart));
            overlay.setVisibility(View.GONE);

        }
        // Listeners are replaced on every bind so the click always carries this position's holder
        // and filter name.
        holder.itemView.setOnClickListener(new HolderClickListener(this, 2, viewHolder, type));

        // The overlay, which is visible only on the selected card, has its own click handler with
        // the same filter name.
        overlay.setOnClickListener(new ValueClickListener(8, this, type));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Views are found once here and cached on the holder, so onBindViewHolder does no lookups.
        View filterView = ListUtils.inflate(parent, R.layout.filter_card_sticker_tools, null);

        TabViewHolderSecond viewHolder = new TabViewHolderSecond(filterView);
        viewHolder.image = filterView.findViewById(R.id.stickerThumb);
        viewHolder.progressBar = viewHolder.itemView.findViewById(R.id.progressBar);
        viewHolder.itemContainer = viewHolder.itemView.findViewById(R.id.borderlayout);
        viewHolder.overlay = viewHolder.itemView.findViewById(R.id.opacityBar);
        viewHolder.titleText = filterView.findViewById(R.id.txtFilterName);

        viewHolder.itemContainer.setBackgroundColor(Color.WHITE);
        return viewHolder;
    }


    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        // Only TabViewHolderSecond images are cleared, and only when a listener has been set.
        if (holder instanceof TabViewHolderSecond) {
            TabViewHolderSecond viewHolder = (TabViewHolderSecond) holder;
            // listener must be an ImageLoader2; any other implementation makes this cast throw.
            if ((listener != null) && (viewHolder.image != null)) {
                ((ImageLoader2) listener).clearImage(viewHolder.image);
            }
        }
    }
}
