/*
 * RecyclerView adapter for a sticker grid. Each StickerItem2 row shows its compressed thumbnail, a
 * pro label unless the user is premium or the sticker's isFree is 1, and a border when its
 * thumbnail URL equals selectedPath. Selection is tracked by path for drawing and by position for
 * clearSelection, which needs the RecyclerView captured in onAttachedToRecyclerView. Clicks go to
 * DispatchingClickListener with the row's holder and URL, and recycled rows have their image
 * cleared through the loader.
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

public final class StickerAdapter extends RecyclerView.Adapter {
    public String selectedPath;
    public boolean isPremium;
    public ItemClickListener placeholderLoader;
    public RecyclerView recyclerView;
    public ArrayList items;
    public ImageLoader imageLoader;
    /**
     * A value of -1 means no selection, but the field starts at 0 until clearSelection sets it.
     */
    public int selectedPosition;
    public Handler handler;
    public ReleaseTask clickListener;
    public boolean loaded;

    public final void clearSelection() {
        RecyclerView rv = this.recyclerView;
        // Before the adapter is attached, nothing is cleared, not even selectedPath.
        if (rv != null) {
            // The holder is null when the selected row is off screen. notifyDataSetChanged below
            // still redraws every bound row against the reset path.
            ItemViewHolder holder = (ItemViewHolder) rv.findViewHolderForAdapterPosition(this.selectedPosition);
            if (holder != null) {
                RelativeLayout relativeLayout = holder.container;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.GONE);
                }
            }
            this.selectedPath = "";
            this.selectedPosition = -1;
            notifyDataSetChanged();
        }
    }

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
        // Every item must be a StickerItem2, or the cast throws ClassCastException.
        Object item = items.get(position);
        StickerItem2 sticker = (StickerItem2) item;
        String thumbnailUrl = null;
        // A null or empty compressed image counts as none, so the sticker gets no load and no
        // progress bar.
        if (sticker.getCompressedImg() != null && sticker.getCompressedImg().length() > 0) {
            thumbnailUrl = sticker.getCompressedImg();
        }

        if (thumbnailUrl != null) {
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            ImageLoader loader = this.imageLoader;
            String url = thumbnailUrl;
            ImageView imageView = viewHolder.imageView;
            ImageLoader2 imageLoader = (ImageLoader2) loader;
            ImageLoadCallback3 callback = new ImageLoadCallback3(viewHolder, 7);
            imageLoader.loadImage(imageView, url, callback);
        } else {
            viewHolder.progressBar.setVisibility(View.GONE);
        }

        // For a non-premium user, any isFree value other than 1 counts as paid and shows the pro
        // label.
        if (!this.isPremium && sticker.getIsFree() != 1) {
            viewHolder.overlayImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.overlayImage.setVisibility(View.GONE);
        }

        String selectedPath = this.selectedPath;
        // A row without a thumbnail URL never shows the border.
        if (selectedPath != null && selectedPath.equals(thumbnailUrl)) {
            viewHolder.container.setVisibility(View.VISIBLE);
        } else {
            viewHolder.container.setVisibility(View.GONE);
        }

        // The listener gets the holder and the URL computed for this bind, which may be null.
        viewHolder.itemView.setOnClickListener(new DispatchingClickListener(this, 4, viewHolder, thumbnailUrl));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.overlay_card_sticker;
        View rootView = ListUtils.inflate(parent, layoutId, null);
        ItemViewHolder holder = new ItemViewHolder(rootView);

        // Set imageView from rootView
        ImageView imageView = rootView.findViewById(R.id.stickerThumb);
        holder.imageView = imageView;

        // Find and set progressBar from holder
        ProgressBar progressBar = (ProgressBar) holder.itemView.findViewById(R.id.progressBar);
        holder.progressBar = progressBar;

        // Find and set overlayImage from holder
        ImageView overlayImage = (ImageView) holder.itemView.findViewById(R.id.proLabel);
        holder.overlayImage = overlayImage;

        // Find and set container from holder
        RelativeLayout container = (RelativeLayout) holder.itemView.findViewById(R.id.borderlayout);
        holder.container = container;

        // Ensure container is initially hidden
        container.setVisibility(View.GONE);

        return holder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        super.onViewRecycled(holder);

        ImageLoader loader = this.imageLoader;
        // The clear is skipped when either the loader or the holder's image view is absent.
        if (loader != null) {
            ImageView imageView = holder.imageView;
            if (imageView != null) {
                ((ImageLoader2) loader).clearImage(imageView);
            }
        }
    }
}
