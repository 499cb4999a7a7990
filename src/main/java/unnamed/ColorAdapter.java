/*
 * RecyclerView adapter for a grid of ImageItem4 entries with three row types: image cards, a
 * loading row for null entries and a refresh row for an item whose imgId is -11. Binding sizes the
 * card, loads the compressed image through ImageLoader2, shows or hides the pro label, picks a
 * border from ColorDefaults.label and sets a click dispatcher. Recycling an image card clears its
 * image, so a reused holder does not keep the previous picture.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

public final class ColorAdapter extends RecyclerView.Adapter {
    public static final int STICKER_VIEW_TYPE = 0;
    public Activity activity;
    /**
     * Card height that binding applies only when both itemHeight and itemWidth are above zero.
     */
    public float itemHeight;
    public float itemWidth;
    public Boolean isLoading;
    public String selectedImage;
    public ArrayList items;
    public Boolean hasMore;
    public Integer selectedPosition;
    public int spacing;
    public ImageLoader imageLoader;
    public GridLoadMoreListenerB loadMoreState;
    public StateListener refreshState;
    public OnStickerClickListener itemListener;
    public int columnCount;
    public boolean isPremium;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // A null entry marks the loading row (type 1).
        if (this.items.get(i) == null) {
            return 1;
        }
        // Only a non-null item whose imgId is exactly -11 becomes the refresh row (type 2). For
        // example, imgId 5 or a null imgId gives type 0.
        if (this.items.get(i) == null || ((ImageItem4) this.items.get(i)).getImgId() == null || ((ImageItem4) this.items.get(i)).getImgId().intValue() != -11) {
            return STICKER_VIEW_TYPE;
        }
        return 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder pVar, int i) {
        if (pVar instanceof ItemViewHolder11) {
            ItemViewHolder11 itemViewHolder = (ItemViewHolder11) pVar;
            ImageItem4 item = (ImageItem4) this.items.get(i);
            // The floats are truncated to ints, so a width of 120.7 becomes 120. If either size is
            // zero, the card keeps its layout size.
            if (this.itemHeight > 0.0f && this.itemWidth > 0.0f) {
                itemViewHolder.cardView.getLayoutParams().width = (int) this.itemWidth;
                itemViewHolder.cardView.getLayoutParams().height = (int) this.itemHeight;
                itemViewHolder.cardView.requestLayout();
            }
            // A null or empty compressed URL both become null, which hides the progress bar and
            // skips loading.
            String tempURL = item.getCompressedImg() != null && item.getCompressedImg().length() > 0 ? item.getCompressedImg() : null;
            StringUtils.logMessage("tempURL: ", tempURL, "tQ");
            if (tempURL != null) {
                AnalyticsTracker.getInstance().getClass();
                if (itemViewHolder.progressBar != null) {
                    itemViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                ((ImageLoader2) this.imageLoader).loadImageSimple(itemViewHolder.image, tempURL, new ImageLoadCallback3(itemViewHolder, 22));
            } else {
                AnalyticsTracker.getInstance().getClass();
                if (itemViewHolder.progressBar != null) {
                    itemViewHolder.progressBar.setVisibility(View.GONE);
                }
            }
            item.getImgId();
            item.getIsFree();
            // The label is hidden when the adapter is premium or the item's getIsFree() is 1, and
            // shown in every other case.
            if (this.isPremium || item.getIsFree() == 1) {
                itemViewHolder.title.setVisibility(View.GONE);
            } else {
                itemViewHolder.title.setVisibility(View.VISIBLE);
            }
            Activity activity = this.activity;
            // The gray border is used unless ColorDefaults.label equals this item's URL. On a
            // match, the black border is set only when isPremium is true; otherwise the background
            // is left as it was.
            if (ColorDefaults.label == null || !ColorDefaults.label.equals(tempURL)) {
                itemViewHolder.container.setBackground(ColorUtils2.getDrawable(activity, DrawableRes2.ob_collage_grid_bg_gray_border_point_1_px_with_3_radius));
            } else if (this.isPremium) {
                itemViewHolder.container.setBackground(ColorUtils2.getDrawable(activity, DrawableRes2.ob_collage_grid_bg_black_border_point_2_px_with_3_radius));
            }
            // The dispatcher receives the adapter, code 7, the holder and the URL, so a click
            // knows which image was picked.
            itemViewHolder.itemView.setOnClickListener(new DispatchingClickListener(this, 7, itemViewHolder, tempURL));
            return;
        }
        if (pVar instanceof TemplateViewHolder) {
            ((TemplateViewHolder) pVar).itemView.setOnClickListener(new ClickDispatcher2(this, 27));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 fills the holder's view fields here. The shimmer container and the branding logo
        // are looked up but not stored.
        if (i == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes4.ob_collage_grid_card_sticker, null);
            ItemViewHolder11 itemViewHolder = new ItemViewHolder11(view);
            itemViewHolder.image = (ImageView) view.findViewById(ViewIds3.stickerThumb);
            itemViewHolder.progressBar = (ProgressBar) view.findViewById(ViewIds3.progressBar);
            itemViewHolder.title = (TextView) view.findViewById(ViewIds3.proLabel);
            itemViewHolder.cardView = (CardView) view.findViewById(ViewIds3.tagItem);
            itemViewHolder.container = (RelativeLayout) view.findViewById(ViewIds3.borderLayout);
            ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) view.findViewById(ViewIds3.shimmer_view_container);
            if ((ImageView) view.findViewById(ViewIds3.imgBrandingLogo) != null) {
                AnalyticsTracker.getInstance().getClass();
            }
            return itemViewHolder;
        }
        // The loading and refresh rows keep only their holder; their progress bar and button are
        // looked up but not stored.
        if (i == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes4.ob_collage_grid_view_loading_item, viewGroup, false);
            LoadingViewHolder loadingViewHolder = new LoadingViewHolder(view);
            ProgressBar progressBarLoadMore = (ProgressBar) view.findViewById(ViewIds3.loadMore);
            return loadingViewHolder;
        }
        if (i == 2) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes4.ob_collage_grid_view_refresh_item, viewGroup, false);
            TemplateViewHolder templateViewHolder = new TemplateViewHolder(view);
            ImageView btnLoadMore = (ImageView) view.findViewById(ViewIds3.btnLoadMore);
            return templateViewHolder;
        }
        // Any view type other than 0, 1 or 2 returns null.
        return null;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder pVar) {
        super.onViewRecycled(pVar);
        // Only image cards load an image, so only they need clearing.
        if (pVar instanceof ItemViewHolder11) {
            ((ImageLoader2) this.imageLoader).clearImage(((ItemViewHolder11) pVar).image);
        }
    }
}
