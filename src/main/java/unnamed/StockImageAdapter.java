/*
 * Shows a grid of stock images from items, with three kinds of row chosen in getItemViewType: a
 * null entry is a loading row, a PixabayUser with id -11 is a refresh row, and any other entry is
 * an image row. Image rows are sized from itemWidthRatio and itemHeightRatio when both are
 * positive and load the web-format URL through the holder owner's image loader. Their menu and row
 * taps go to ButtonClickListener, while taps on a refresh row go to ClickDispatcher3.
 * onViewRecycled calls clear on imageLoader for a recycled thumbnail.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class StockImageAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public static Boolean FALSE_VALUE;
    public static Boolean TRUE_VALUE;
    public int columnCount;
    public int rowCount;
    public ImageLoader imageLoader;
    /**
     * Entries are PixabayUser objects or null; getItemViewType and onBindViewHolder cast every
     * non-null entry to PixabayUser.
     */
    public ArrayList items;
    public ToolMarker loadMoreListener;
    public StockInfoDialogListener gridConfig;
    public StockImageListener listener;
    public Integer itemWidth;
    public float itemHeightRatio;
    public float itemWidthRatio;

    static {
        Boolean bool = Boolean.TRUE;
        TRUE_VALUE = bool;
        Boolean bool2 = Boolean.FALSE;
        FALSE_VALUE = bool2;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The null test must come first, and the numbers returned must match the branches in
        // onCreateViewHolder.
        if (this.items.get(i) == null) {
            return 1;
        }
        // A non-null entry whose id is null or anything other than -11 is an image row.
        if (this.items.get(i) == null || ((PixabayUser) this.items.get(i)).getId() == null || ((PixabayUser) this.items.get(i)).getId().intValue() != -11) {
            return 0;
        }
        return 2;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        ActivityUtils2.prepare();
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof TagViewHolder) {
            TagViewHolder holder = (TagViewHolder) viewHolder;
            PixabayUser item = (PixabayUser) this.items.get(i);
            // The ratio fields are used directly as pixel width and height, truncated to int; a
            // zero or negative value in either leaves the card at its current size.
            if (this.itemHeightRatio > 0.0f && this.itemWidthRatio > 0.0f) {
                holder.tagCard.getLayoutParams().width = (int) this.itemWidthRatio;
                holder.tagCard.getLayoutParams().height = (int) this.itemHeightRatio;
                holder.tagCard.requestLayout();
            }
            // A non-empty preview URL is what allows loading, but the URL actually loaded is the
            // web-format one; when that is empty the placeholder drawable is shown and the
            // progress bar hidden.
            if (item != null && item.getPreviewURL() != null && item.getPreviewURL().length() > 0) {
                String webformatURL = item.getWebformatURL();
                ImageView imageView = holder.stickerThumb;
                View view = holder.progressBar;
                if (webformatURL == null || webformatURL.isEmpty()) {
                    holder.progressBar.setVisibility(View.GONE);
                    imageView.setImageResource(DrawableResIds.ob_stock_img_app_img_loader);
                } else {
                    try {
                        ActivityUtils2.prepare();
                        view.setVisibility(View.VISIBLE);
                        ((ImageLoader2) holder.owner.imageLoader).loadImage(imageView, webformatURL, new ImageLoadCallbacks(holder, 3), LoadPriority.HIGH);
                    } catch (Throwable e) {
                        // If starting the load throws, the progress bar is hidden so the row does
                        // not show a spinner with nothing loading.
                        view.setVisibility(View.GONE);
                    }
                }
            }
            // Both taps use ButtonClickListener with the same item, which may be null, told apart
            // by the last argument: 0 for the menu button and 1 for the whole row.
            holder.menuButton.setOnClickListener(new ButtonClickListener(this, item, 0));
            holder.itemView.setOnClickListener(new ButtonClickListener(this, item, 1));
            return;
        }
        if (viewHolder instanceof ItemViewHolder8) {
            ((ItemViewHolder8) viewHolder).itemView.setOnClickListener(new ClickDispatcher3(this, 14));
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 inflates an image item, 1 a loading item with its loadMore spinner made visible,
        // and 2 a refresh item; any other type returns null.
        if (i == 0) {
            return new TagViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes3.ob_stock_img_image_item, viewGroup, false));
        }
        if (i == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes3.ob_stock_img_view_loading_item, viewGroup, false);
            LoadingViewHolder loadingHolder = new LoadingViewHolder(view);
            ((ProgressBar) view.findViewById(IdRes.loadMore)).setVisibility(View.VISIBLE);
            return loadingHolder;
        } else if (i == 2) {
            ItemViewHolder8 holder8 = new ItemViewHolder8(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes3.ob_stock_img_view_refresh_item, viewGroup, false));
            ImageView imageView = (ImageView) holder8.itemView.findViewById(IdRes.btnLoadMore);
            return holder8;
        } else {
            return null;
        }
    }

    @Override
    public final void onViewRecycled(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        // Only image rows hold a thumbnail, so only they are passed to the loader's clear.
        if (viewHolder instanceof TagViewHolder) {
            TagViewHolder holder = (TagViewHolder) viewHolder;
            if (this.imageLoader != null) {
                ((ImageLoader2) this.imageLoader).clear(holder.stickerThumb);
            }
        }
    }
}
