/*
 * Supplies RecyclerView rows from items, where each entry picks a row type: null gives a loading
 * row, a MockJsonListObj with jsonId -11 gives a refresh row, and anything else a mockup card.
 * Cards size themselves to the item's width-to-height ratio, load the sample image through
 * ImageLoader2, and show a pro label for non-free items. Card and refresh rows get click listeners
 * carrying dispatch codes. Recycled cards have their images cleared through the same loader.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class MockCardAdapter extends RecyclerView.Adapter {
    /**
     * Row type 0; getItemViewType uses the literals 1 for loading and 2 for refresh.
     */
    public static final int VIEW_TYPE_CARD = 0;

    /**
     * Positions map one to one onto rows, and null entries are allowed as loading placeholders.
     */
    public ArrayList items;
    public ImageLoader imageLoader;
    public Activity activity;
    public CardConfig cardConfig;
    public ViewActionListener itemListener;
    public DispatchListener dialogCallback;

    /**
     * Boxed and without initialisers, so these read null until assigned.
     */
    public Boolean isLoading;
    public Boolean isError;
    public int pageSize;
    public int pageIndex;
    public Integer loadedPage;

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof MockupViewHolder) {
            // Clearing through the loader lets a reused holder start without the previous card's
            // picture.
            ImageView imageView = ((MockupViewHolder) holder).frontCardImage;
            // imageLoader must be an ImageLoader2 instance, or the cast throws ClassCastException.
            ImageLoader2 loader = (ImageLoader2) this.imageLoader;
            loader.clearImage(imageView);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        View itemView;
        // viewType comes from getItemViewType, which returns only 0, 1 or 2.
        if (viewType == VIEW_TYPE_CARD) {
            layoutId = LayoutIds.layout_ob_mock_card_cat_img;
            View cardView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new MockupViewHolder(this, cardView);
        } else if (viewType == 1) {
            layoutId = LayoutIds.view_ob_mock_loading_item;
            itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            LoadingViewHolder holder = new LoadingViewHolder(itemView);
            ProgressBar progressBar = (ProgressBar) itemView.findViewById(ViewIds7.loadMore);
            return holder;
        } else {
            if (viewType == 2) {
                layoutId = LayoutIds.view_ob_mock_refresh_item;
                itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
                SimpleViewHolder holder = new SimpleViewHolder(itemView);
                ImageView imageView = (ImageView) itemView.findViewById(ViewIds7.btnLoadMore);
                return holder;
            } else {
                return null;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MockupViewHolder) {
            MockupViewHolder cardHolder = (MockupViewHolder) holder;
            // Card rows hold non-null entries, since a null entry yields the loading type instead.
            MockJsonListObj item = (MockJsonListObj) this.items.get(position);
            float width = item.getWidth();
            float height = item.getHeight();
            // Float division gives the ratio, e.g. 1080 by 1920 is 0.5625; a zero height yields
            // Infinity, or NaN when both are zero.
            cardHolder.aspectRatioCard.setCollageViewRatio(width / height);
            // With no sample URL no load starts and the indicators keep their current visibility.
            if (item.getSampleImg() != null && item.getSampleImg().length() > 0) {
                String sampleImg = item.getSampleImg();
                item.getWidth();
                item.getHeight();
                View progressView = cardHolder.progressBar;
                View alternateProgressView = cardHolder.shimmerContainer;
                if (sampleImg != null) {
                    try {
                        // When AdState reports premium the shimmer container is shown; otherwise
                        // the progress bar is.
                        if (AdState.getInstance().isPremium) {
                            if (alternateProgressView != null) {
                                alternateProgressView.setVisibility(View.VISIBLE);
                            }
                        } else if (progressView != null) {
                            progressView.setVisibility(View.VISIBLE);
                        }
                        ImageLoader loader = cardHolder.owner.imageLoader;
                        ImageView imageView = cardHolder.frontCardImage;
                        // The callback receives the holder so it can reach that card's views once
                        // the load ends.
                        ImageLoadCallbacks callback = new ImageLoadCallbacks(cardHolder, 1);
                        ((ImageLoader2) loader).loadImage(imageView, sampleImg, callback, LoadPriority.IMMEDIATE);
                    } catch (Throwable e) {
                        // If starting the load throws, premium keeps the shimmer visible while
                        // others hide the progress bar.
                        if (AdState.getInstance().isPremium) {
                            if (alternateProgressView != null) {
                                alternateProgressView.setVisibility(View.VISIBLE);
                            }
                        } else if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                    }
                } else if (AdState.getInstance().isPremium) {
                    if (alternateProgressView != null) {
                        alternateProgressView.setVisibility(View.VISIBLE);
                    }
                } else if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
            }

            Integer isFree = item.getIsFree();
            View proLabel = cardHolder.proLabelText;
            // The pro label shows only when isFree is exactly 0 and AdState is not loading; a null
            // isFree hides it.
            if (isFree != null && item.getIsFree().intValue() == 0 && !AdState.getInstance().isLoading) {
                proLabel.setVisibility(View.VISIBLE);
            } else {
                proLabel.setVisibility(View.GONE);
            }
            // The free tag is hidden for every card.
            cardHolder.freeTagImage.setVisibility(View.GONE);
            cardHolder.itemView.setOnClickListener(new DispatchingClickListener(this, 16, cardHolder, item));
        } else if (holder instanceof SimpleViewHolder) {
            ((SimpleViewHolder) holder).itemView.setOnClickListener(new ClickDispatcher3(this, 12));
        }

    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Log.i("TW", "onAttachedToRecyclerView");
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final int getItemViewType(int position) {
        int viewType;
        // Example: a null entry gives 1, a jsonId of -11 gives 2, and any other entry gives 0.
        if (this.items.get(position) == null) {
            viewType = 1;
        } else if (this.items.get(position) != null && ((MockJsonListObj) this.items.get(position)).getJsonId() != null && ((MockJsonListObj) this.items.get(position)).getJsonId() == -11) {
            viewType = 2;
        } else {
            viewType = VIEW_TYPE_CARD;
        }

        return viewType;
    }

    @Override
    public final int getItemCount() {
        // The count includes placeholder rows, matching positions in items.
        return this.items.size();
    }
}
