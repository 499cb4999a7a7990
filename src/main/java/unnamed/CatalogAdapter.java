/*
 * Shows a catalog's images as thumbnails and keeps one selected. Bind loads each compressed image
 * and draws the border when its url equals selectedPath. A tap sends the item to
 * itemClickListener, moves the border from selectedPosition to the tapped row and records both.
 * The loaded flag closes the tap gate on every tap and nothing here clears it, so taps after the
 * first depend on handler and refreshRunnable being set.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * Horizontal list of the images of one catalog (frames); a tap hands the image to the item click
 * listener and marks it as selected. Taps are ignored until refreshRunnable reopens the gate.
 */
public final class CatalogAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public ImageLoader2 imageLoader;
    public ItemClickListener itemClickListener;
    /**
     * Kept from onAttachedToRecyclerView so a tap can find the row that holds the old border.
     */
    public RecyclerView recyclerView;
    public String selectedPath;
    public int selectedPosition;
    // Catalog is free for everyone: no pro label on its images.
    public boolean freeForAll;
    public Handler handler;
    public Runnable refreshRunnable;
    /**
     * Set by each tap and never cleared in this class; while true, taps are ignored.
     */
    public boolean loaded;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        StickerItem2 image = (StickerItem2) this.items.get(position);
        String thumbnailUrl = null;
        // An empty compressed url counts as none, so the row hides its progress bar and loads
        // nothing.
        if (image.getCompressedImg() != null && image.getCompressedImg().length() > 0) {
            thumbnailUrl = image.getCompressedImg();
        }
        if (thumbnailUrl != null) {
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            this.imageLoader.loadImage(viewHolder.imageView, thumbnailUrl, new ImageLoadCallback3(viewHolder, 7));
        } else {
            viewHolder.progressBar.setVisibility(View.GONE);
        }
        // With freeForAll false, an isFree of 0 shows the pro label and an isFree of 1 hides it.
        viewHolder.overlayImage.setVisibility(!this.freeForAll && image.getIsFree() != 1 ? View.VISIBLE : View.GONE);
        String selected = this.selectedPath;
        // Selection is matched by url rather than position, so a recycled row gets its border
        // right when it is bound again.
        viewHolder.container.setVisibility(selected != null && selected.equals(thumbnailUrl) ? View.VISIBLE : View.GONE);
        final String url = thumbnailUrl;
        viewHolder.itemView.setOnClickListener(v -> onImageClick(viewHolder, url));
    }

    private void onImageClick(ItemViewHolder viewHolder, String url) {
        if (this.loaded) {
            return;
        }
        this.loaded = true;
        // A position of -1 means the row has left the adapter. Nothing is picked then, but the
        // gate still closes and the delayed post still runs.
        int position = viewHolder.getAbsoluteAdapterPosition();
        if (position != -1 && this.itemClickListener != null) {
            this.itemClickListener.onItemClick(position, this.items.get(position));
            ItemViewHolder previous = this.recyclerView != null
                    ? (ItemViewHolder) this.recyclerView.findViewHolderForAdapterPosition(this.selectedPosition) : null;
            if (previous != null && previous.container != null) {
                previous.container.setVisibility(View.GONE);
            }
            viewHolder.container.setVisibility(View.VISIBLE);
            this.selectedPosition = position;
            this.selectedPath = url;
        }
        // Reopens the tap gate shortly after, so a double tap does not pick twice.
        if (this.handler != null && this.refreshRunnable != null) {
            this.handler.postDelayed(this.refreshRunnable, 500L);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = ListUtils.inflate(parent, R.layout.overlay_card_sticker, null);
        ItemViewHolder holder = new ItemViewHolder(rootView);
        holder.imageView = (ImageView) rootView.findViewById(R.id.stickerThumb);
        holder.progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        holder.overlayImage = (ImageView) rootView.findViewById(R.id.proLabel);
        holder.container = (RelativeLayout) rootView.findViewById(R.id.borderlayout);
        // New rows start without a border, and bind shows it only for the selected url.
        holder.container.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        if (this.imageLoader != null && holder.imageView != null) {
            // Clears the image so a recycled row does not keep the previous thumbnail while the
            // next one loads.
            this.imageLoader.clearImage(holder.imageView);
        }
    }
}
