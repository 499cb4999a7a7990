/*
 * Binds a list of JsonListObj items to text-effect cards, a loading row and a refresh row in a
 * RecyclerView. getItemViewType picks the row kind for each item, and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder loads the sample image through the ImageLoader2 held in
 * imageLoader, shows the pro badge and attaches click dispatchers. onViewRecycled clears card
 * images through the same loader.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

// Adapter for text effect cards, with a loading footer (null item) and a refresh footer (json id -11).
public final class GridPagingState2 extends RecyclerView.Adapter {
    /**
     * Matches the type 0 that getItemViewType returns for ordinary items.
     */
    public static final int VIEW_TYPE_TEXT_EFFECT = 0;

    public ArrayList items;
    public ImageLoader imageLoader;
    public int columnCount;
    public int rowCount;
    public LoadMoreListener imageConfig;
    public ItemClickListener styleConfig;
    public CardClickHandler clickHandler;
    public Callback2 scrollCallback;
    public Boolean isLoading;
    public Boolean hasMore;
    public Integer selectedPosition;
    public float itemHeight;
    public float itemWidth;

    @Override
    public int getItemViewType(final int position) {
        // The null check runs first, so a null item is type 1 and is never cast. A non-null item
        // with json id -11 is type 2, and any other item, including one with a null id, is type 0.
        return (this.items.get(position) == null) ?
                1 :
                (this.items.get(position) != null
                && ((JsonListObj)this.items.get(position)).getJsonId() != null
                && ((JsonListObj)this.items.get(position)).getJsonId() == -11 ? 2: 0);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder h) {
        super.onViewRecycled(h);
        // Only card holders carry an image view, so only they are cleared; imageLoader must be an
        // ImageLoader2, or the cast fails.
        if (h instanceof BackgroundViewHolder) {
            (((ImageLoader2)this.imageLoader)).clearImage(((BackgroundViewHolder)h).frontCardImage);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        if (h instanceof BackgroundViewHolder) {
            BackgroundViewHolder holder = (BackgroundViewHolder)h;
            JsonListObj qObj = (JsonListObj)this.items.get(position);
            // apply the configured card size
            if (this.itemHeight > 0 && this.itemWidth > 0) {
                holder.tagCard.getLayoutParams().width = (int) this.itemWidth;
                holder.tagCard.getLayoutParams().height = (int) this.itemHeight;
                holder.tagCard.requestLayout();
            }
            if (qObj.getSampleImg() != null && !qObj.getSampleImg().isEmpty()) {
                String itemPath = qObj.getSampleImg();
                if (itemPath != null) {
                    try {
                        // The progress bar is shown before the load starts and hidden at once if
                        // starting it throws; the ImageLoadCallbacks is built with the holder and
                        // 19.
                        holder.progressBar.setVisibility(View.VISIBLE);
                        ((ImageLoader2) holder.adapter.imageLoader).loadImageCenterCrop(holder.frontCardImage, itemPath, new ImageLoadCallbacks(holder, 19), LoadPriority.IMMEDIATE);
                    } catch (Throwable e) {
                        holder.progressBar.setVisibility(View.GONE);
                    }
                } else {
                    holder.progressBar.setVisibility(View.GONE);
                }
            } else {
                holder.progressBar.setVisibility(View.GONE);
            }

            // The pro badge shows only when isFree is 0 and the user has not bought ad-free; a
            // null isFree hides it.
            if (qObj.getIsFree() != null && qObj.getIsFree() == 0 && !SessionManager.getInstance().isPurchasedAdFree()) {
                holder.proLabelImage.setVisibility(View.VISIBLE);
            } else {
                holder.proLabelImage.setVisibility(View.GONE);
            }

            // A new listener carrying this adapter, the holder and the item is set on every bind,
            // replacing the one from the previous item.
            holder.itemView.setOnClickListener(new DispatchingClickListener(this, 24, holder, qObj));
        } else {
            if (h instanceof RefreshViewHolder) {
                ((RefreshViewHolder)h).itemView.setOnClickListener(new ClickDispatcher3(this, 29));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates a card, 1 the loading row and 2 the refresh row; any other type returns
        // null.
        if (viewType == 0) {
            View itemView = ListUtils.inflate(parent, R.layout.card_text_effect, parent, false);
            return new BackgroundViewHolder(this, itemView);
        } else if (viewType == 1) {
            View footerLayout = ListUtils.inflate(parent, R.layout.view_loading_item, parent, false);
            LoadingViewHolder loadingVH = new LoadingViewHolder(footerLayout);
            ProgressBar loadMoreBar = (ProgressBar) footerLayout.findViewById(R.id.loadMore);
            return loadingVH;
        } else if (viewType == 2) {
            View footerLayout = ListUtils.inflate(parent, R.layout.view_refresh_item, parent, false);
            RefreshViewHolder refreshVH = new RefreshViewHolder(footerLayout);
            ImageView loadMoreButton = (ImageView) footerLayout.findViewById(R.id.btnLoadMore);
            return refreshVH;
        } else {
            return null;
        }
    }
}
