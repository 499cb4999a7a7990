/*
 * Adapts a list of FontCatalog entries for a RecyclerView, choosing one of three row kinds per
 * position: a null entry becomes a loading row, a catalog whose id is -11 becomes a refresh row,
 * and any other entry becomes a font card. Binding a card fills its name, chooses between its free
 * and pro badges and starts a thumbnail load through imageLoader, which onViewRecycled undoes by
 * clearing the card's image. Card and refresh clicks are handed to DispatchingClickListener and
 * ClickDispatcher3 objects that receive this adapter.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talrono.obfontpicker.ui.view.ObFontMaxHeightLinearLayout;
import com.talrono.obfontpicker.ui.view.ObFontMyCardView;

import java.util.ArrayList;

public final class FontSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Entries are FontCatalog objects or null; each null counts toward getItemCount and is drawn
     * as the loading row, type 1.
     */
    public ArrayList items;
    public ImageLoader imageLoader;
    public int columnCount;
    public int viewMode;
    public FontSearchState searchState;
    public SessionCallbacks sessionCallbacks;
    public OnItemClickListener itemClickListener;
    public DownloadProgressListener downloadProgressListener;
    public Boolean showFree;
    public Boolean showPro;
    public Integer selectedCatalogId;
    /** Paging state the search screen and its scroll listener share. */
    public Boolean isLoading = Boolean.FALSE;
    public Boolean hasMoreData = Boolean.TRUE;
    /**
     * A fresh adapter begins on page 1 with hasMoreData TRUE, so more data is assumed available
     * until something sets it otherwise.
     */
    public int currentPage = 1;
    public int totalItemCount;
    public int lastVisibleItem;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Null gives 1; a catalog whose catalogId is exactly -11 gives 2; anything else, including
        // a catalog with a null id, gives 0. For example, id 5 maps to 0 and id -11 maps to 2.
        return this.items.get(position) == null ? 1 : (this.items.get(position) == null || ((FontCatalog) this.items.get(position)).getCatalogId() == null || ((FontCatalog) this.items.get(position)).getCatalogId().intValue() != -11) ? 0 : 2;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String str = null;
        if (holder instanceof PurchaseViewHolder) {
            final PurchaseViewHolder purchaseViewHolder = (PurchaseViewHolder) holder;
            final FontCatalog fontCatalog = (FontCatalog) this.items.get(position);
            // A null or empty webp thumbnail leaves str null, which selects the no-image branch
            // below.
            if (fontCatalog.getWebpThumbnailImg() != null && fontCatalog.getWebpThumbnailImg().length() > 0) {
                str = fontCatalog.getWebpThumbnailImg();
            }
            AppUtils.logInfo("ObFontSearchFamilyAdapter", "tempURL: " + str);
            if (str != null) {
                // While FontConfigManager reports isLoading, the shimmer placeholder is shown
                // instead of the progress bar; the bar is made visible only when a load starts
                // outside that state.
                if (FontConfigManager.getInstance().isLoading) {
                    if (purchaseViewHolder.shimmerView != null) {
                        purchaseViewHolder.shimmerView.setVisibility(View.VISIBLE);
                    }
                } else if (purchaseViewHolder.progressBar != null) {
                    purchaseViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                ((ImageLoader2) this.imageLoader).loadImageSimple(purchaseViewHolder.imageView, str, new ImageLoadCallback3(purchaseViewHolder, 27));
            } else if (FontConfigManager.getInstance().isLoading) {
                if (purchaseViewHolder.shimmerView != null) {
                    purchaseViewHolder.shimmerView.setVisibility(View.VISIBLE);
                }
            } else if (purchaseViewHolder.progressBar != null) {
                purchaseViewHolder.progressBar.setVisibility(View.GONE);
            }
            // A null or empty name leaves the text and tooltip as the holder last had them.
            if (!(fontCatalog.getName() == null || fontCatalog.getName().isEmpty())) {
                purchaseViewHolder.nameText.setText(fontCatalog.getName());
                purchaseViewHolder.itemView.setTooltipText(fontCatalog.getName());
            }
            // With isEnabled set, the pro badge is always hidden and only the free badge can
            // appear; without it exactly one badge shows, free when isFree is 1 and pro for null
            // or any other value, so isFree 0 shows pro.
            if (FontConfigManager.getInstance().isEnabled) {
                purchaseViewHolder.proLabel.setVisibility(View.GONE);
                if (fontCatalog.getIsFree() == null || fontCatalog.getIsFree().intValue() != 1) {
                    purchaseViewHolder.freeLabel.setVisibility(View.GONE);
                } else {
                    purchaseViewHolder.freeLabel.setVisibility(View.VISIBLE);
                }
            } else if (fontCatalog.getIsFree() == null || fontCatalog.getIsFree().intValue() != 1) {
                purchaseViewHolder.freeLabel.setVisibility(View.GONE);
                FontConfigManager.getInstance().getClass();
                purchaseViewHolder.proLabel.setVisibility(View.VISIBLE);
            } else {
                purchaseViewHolder.freeLabel.setVisibility(View.VISIBLE);
                purchaseViewHolder.proLabel.setVisibility(View.GONE);
            }
            // The listener is built with this adapter, the value 12, the bound catalog and its
            // holder.
            purchaseViewHolder.itemView.setOnClickListener(new DispatchingClickListener(this, 12, fontCatalog, purchaseViewHolder));
        } else if (holder instanceof ItemViewHolder6) {
            // Refresh rows get a ClickDispatcher3 bound to this adapter; loading rows get no click
            // handling here.
            holder.itemView.setOnClickListener(new ClickDispatcher3(this, 7));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 0 inflates the font card and stores its image, badge, shimmer, progress bar and
        // name views on the holder, which onBindViewHolder relies on; types 1 and 2 inflate the
        // loading and refresh layouts.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds2.ob_font_view_aspect_ratio_font_img, viewGroup, false);
            PurchaseViewHolder purchaseViewHolder = new PurchaseViewHolder(inflate);
            purchaseViewHolder.imageView = (ImageView) inflate.findViewById(ViewIds5.imgFontSample);
            purchaseViewHolder.freeLabel = (RelativeLayout) inflate.findViewById(ViewIds5.freeLabel);
            purchaseViewHolder.shimmerView = (ShimmerFrameLayout) inflate.findViewById(ViewIds5.shimmer_view_container);
            purchaseViewHolder.progressBar = (ProgressBar) inflate.findViewById(ViewIds5.progressBar);
            ImageView imageView = (ImageView) inflate.findViewById(ViewIds5.imgBrandingLogo);
            purchaseViewHolder.proLabel = (LinearLayout) inflate.findViewById(ViewIds5.proLabel);
            purchaseViewHolder.nameText = (TextView) inflate.findViewById(ViewIds5.txtFontFamilyName);
            ObFontMaxHeightLinearLayout clickView = (ObFontMaxHeightLinearLayout) inflate.findViewById(ViewIds5.obfontclickView);
            ObFontMyCardView cardView = (ObFontMyCardView) inflate.findViewById(ViewIds5.obfontlayoutFHostFront);
            if (imageView != null) {
                FontConfigManager.getInstance();
            }
            return purchaseViewHolder;
        } else if (viewType == 1) {
            View loadingView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds2.ob_font_view_loading_item, viewGroup, false);
            LoadingViewHolder loadingViewHolder = new LoadingViewHolder(loadingView);
            ProgressBar progressBar = (ProgressBar) loadingView.findViewById(ViewIds5.ob_font_loadMore);
            return loadingViewHolder;
        } else if (viewType != 2) {
            return null;
        } else {
            View refreshView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds2.ob_font_view_refresh_item, viewGroup, false);
            ItemViewHolder6 holder = new ItemViewHolder6(refreshView);
            ImageView loadMoreButton = (ImageView) refreshView.findViewById(ViewIds5.btnLoadMore);
            return holder;
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only font cards start image loads, so only they ask the loader to clear their image
        // before the holder is reused for another position.
        if (holder instanceof PurchaseViewHolder) {
            ((ImageLoader2) this.imageLoader).clearImage(((PurchaseViewHolder) holder).imageView);
        }
    }
}
