/*
 * RecyclerView adapter over a list of Product.Item with three row types: null entries become
 * loading rows, items whose imgId is -11 become refresh rows, and all others become image cards.
 * For an image card it sizes the card, shows or hides the pro tag, and loads the thumbnail through
 * the shared ImageLoader cast to ImageLoader2, with a shimmer or a progress bar showing meanwhile.
 * When an image card is recycled, both of its image views are cleared.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ProductAdapter extends RecyclerView.Adapter {

    public int itemHeight;
    public static final int TYPE_IMAGE = 0;
    private static final int TYPE_LOADING = 1;
    private static final int TYPE_REFRESH = 2;
    public Activity activity;
    public ImageLoader imageLoader;

    public ArrayList<Product.Item> items;
    public BgRemovalListener selectionListener;
    public int itemWidth;
    public float itemAspectRatio;
    public float itemMinHeight;
    public Boolean isLoading, isPremium;
    public OnLoadMoreListener downloadListener;
    public AuthCallback clickListener;
    public StateCallback actionListener;
    public String title;
    /** The next page to load; the scroll listener hands it to onLoadMore, which takes an int. */
    public Integer imgIdFilter = 1;

    public int getItemCount() {
        return items.size();
    }

    public int getItemViewType(int position) {
        // A null item gives 1 (loading), an item with imgId -11 gives 2 (refresh), and an item
        // with a null or any other imgId gives 0 (image).
        return items.get(position) == null ? 1 : (items.get(position) == null || items.get(position).getImgId() == null || items.get(position).getImgId().intValue() != -11) ? 0 : 2;
    }



    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only image cards hold loaded images; imageLoader must be an ImageLoader2 or the cast
        // throws.
        if (holder instanceof StickerLoadingViewHolder) {
            StickerLoadingViewHolder loadingViewHolder = (StickerLoadingViewHolder) holder;
            ((ImageLoader2) imageLoader).clearImage(loadingViewHolder.stickerThumb);
            ((ImageLoader2) imageLoader).clearImage(loadingViewHolder.stickerPreview);
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageLoader loader;
        // Refresh rows get a click dispatcher bound to this adapter on each bind, and loading rows
        // are left as created.
        if (!(holder instanceof StickerLoadingViewHolder)) {
            if (holder instanceof ItemViewHolder2) {
                ((ItemViewHolder2) holder).itemView.setOnClickListener(new ClickDispatcher2(this, 26));
            }
        } else {
            StickerLoadingViewHolder imageHolder = (StickerLoadingViewHolder) holder;
            Product.Item model = items.get(position);
            if (model == null) {
                return;
            }
            // Runs only when both values are positive and the card exists. Width takes
            // itemMinHeight and height takes itemAspectRatio, each truncated to int.
            if (itemAspectRatio > 0.0f && itemMinHeight > 0.0f && imageHolder.mainCard != null) {
                imageHolder.mainCard.getLayoutParams().width = (int) itemMinHeight;
                imageHolder.mainCard.getLayoutParams().height = (int) itemAspectRatio;
                imageHolder.mainCard.requestLayout();
            }
            ShapeCropConfig.getInstance().getClass();
            // The pro tag shows when isFree is null or not 1 and the config's showHeader is false,
            // and the free tag is always hidden. For example, isFree 0 with showHeader false shows
            // the tag, and isFree 1 hides it.
            if ((model.getIsFree() == null || model.getIsFree().intValue() != 1) && !ShapeCropConfig.getInstance().showHeader) {
                imageHolder.proTag.setVisibility(View.VISIBLE);
            } else {
                imageHolder.proTag.setVisibility(View.GONE);
            }
            imageHolder.freeTag.setVisibility(View.GONE);
            // With no original image URL, no load starts and the indicators stay as they were
            // left.
            if (model.getOriginalImg() != null && model.getOriginalImg().length() > 0) {
                String url = model.getOriginalImg();
                View progressBar = imageHolder.progressBar;
                View shimmerContainer = imageHolder.shimmerContainer;
                if (url != null) {
                    try {
                        // The config's selected flag picks the shimmer over the progress bar as
                        // the loading indicator.
                        if (ShapeCropConfig.getInstance().selected) {
                            if (shimmerContainer != null) {
                                shimmerContainer.setVisibility(View.VISIBLE);
                            }
                        } else if (progressBar != null) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        // INVISIBLE keeps the preview's layout space while the thumbnail loads.
                        imageHolder.stickerPreview.setVisibility(View.INVISIBLE);
                        loader = imageHolder.adapter.imageLoader;
                        ImageView imageView = imageHolder.stickerThumb;
                        ThumbLoadListener callback = new ThumbLoadListener(imageHolder, 20);
                        LoadPriority priority = LoadPriority.HIGH;
                        ((ImageLoader2) loader).loadImage(imageView, url, callback, priority);
                    } catch (Throwable unused) {
                        if (ShapeCropConfig.getInstance().selected) {
                            if (shimmerContainer != null) {
                                shimmerContainer.setVisibility(View.VISIBLE);
                            }
                        } else if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                } else if (ShapeCropConfig.getInstance().selected) {
                    if (shimmerContainer != null) {
                        shimmerContainer.setVisibility(View.VISIBLE);
                    }
                } else if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            // The listener captures the position and item at bind time.
            imageHolder.itemView.setOnClickListener(new ShapeItemClickListener2(this, position, model));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // getItemViewType yields only 0, 1 or 2, and any other viewType returns null here.
        if (viewType == TYPE_IMAGE) {
            View stickerView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.ob_cs_shape_image_item, parent, false);
            vh = new StickerLoadingViewHolder(this, stickerView);
        } else if (viewType == TYPE_LOADING) {
            View loadingViewItem = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.ob_cs_view_loading_item, parent, false);
            vh = new LoadingViewHolder(loadingViewItem);
            ProgressBar bar = loadingViewItem.findViewById(ViewIds3.loadMore);
            // The loading row's spinner is made visible once, when the row is created.
            bar.setVisibility(View.VISIBLE);
        } else if (viewType == TYPE_REFRESH) {
            View refreshItem = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.ob_cs_view_refresh_item, parent, false);
            vh = new ItemViewHolder2(refreshItem);
            ImageView loadMoreButton = refreshItem.findViewById(ViewIds3.btnLoadMore);
        }
        return vh;
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
