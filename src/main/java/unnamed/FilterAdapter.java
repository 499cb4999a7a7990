/*
 * Shows one card per FilterItem in filterItems. Each card shows the item's name, and the asset
 * image it names is loaded into the card's preview. The card whose name matches selectedFilterName
 * gets the selected border. A tap reports the card's current position and item to listener.
 * selectedFilterName and listener are read at bind and tap time, so callers set them and then
 * notify the adapter.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * Horizontal strip of filters or blend modes (FilterItem): each row shows its asset preview,
 * sized to the strip by ImageLoadCallback4, and its name; the row whose name is
 * selectedFilterName is highlighted. A tap goes to listener with the row's position and item.
 */
public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ImageLoader imageLoader;
    public final Activity activity;
    /**
     * Raw list whose entries onBindViewHolder casts to FilterItem; any other entry type fails
     * there.
     */
    public final ArrayList filterItems;
    public ItemClickListener listener;
    /**
     * Matched by name with equals; null highlights no card.
     */
    public String selectedFilterName;
    /**
     * Saved when the adapter is attached to its list.
     */
    public RecyclerView recyclerView;

    public FilterAdapter(ImageLoader imageLoader, Activity activity, ArrayList filterItems) {
        this.imageLoader = imageLoader;
        this.activity = activity;
        this.filterItems = filterItems;
    }

    @Override
    public int getItemCount() {
        return filterItems.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position uses the same card layout, so viewType is not checked.
        return new StickerPreviewViews(ListUtils.inflate(parent, R.layout.filter_card_sticker_tools, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StickerPreviewViews views = (StickerPreviewViews) holder;
        FilterItem item = (FilterItem) filterItems.get(position);
        views.titleText.setText(item.getFilterName());
        // Hidden on every bind, including when no image is loaded.
        views.progressBar.setVisibility(View.GONE);
        // A null or empty asset path skips loading, and the preview keeps what the recycled card
        // showed before.
        if (item.getOriginalImg() != null && !item.getOriginalImg().isEmpty()) {
            ((ImageLoader2) imageLoader).loadImageWithOptions(views.previewView,
                    "file:///android_asset/" + item.getOriginalImg(), new ImageLoadCallback4(0, this, views), LoadPriority.IMMEDIATE);
        }
        // Two filters with the same name would both be highlighted.
        boolean selected = selectedFilterName != null && selectedFilterName.equals(item.getFilterName());
        views.previewFrame.setBackgroundResource(selected ? R.drawable.select_bkg_pattern_border : R.drawable.select_bkg_pattern_border_white);
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time rather than captured at bind, because items may have moved since;
            // NO_POSITION means the card is being removed, so the tap is ignored.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(adapterPosition, filterItems.get(adapterPosition));
            }
        });
    }
}
