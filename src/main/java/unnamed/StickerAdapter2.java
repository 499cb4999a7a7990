/*
 * RecyclerView adapter for a sticker grid with three row kinds decided per position: a null item
 * is a loading row, an item whose imgId is -11 is a reload row, and every other item is a sticker
 * card. Binding a card sizes it, loads its original image through the adapter's ImageLoader, shows
 * a pro badge unless the user is ad-free or the sticker counts as free, and attaches a click
 * dispatcher. Recycling a card clears its image.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Collections;

public final class StickerAdapter2 extends RecyclerView.Adapter implements EditorTextListener {

    public static final int VIEW_TYPE_ITEM = 0;
    public Integer selectedId;
    public ArrayList items;
    public LoadMoreListener clickListener;
    public ItemClickListener stickerClickHandler;

    public int viewMode;

    public int columnCount;

    public int rowCount;

    public float itemWidth;

    public float itemHeight;

    public String currentImgId;

    public Callback2 callback;

    public Boolean showLoading;
    public Boolean showAds;
    public ImageLoader imageLoader;

    @Override
    public final void onTagSelected(String tagText) {
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int pos) {

        // Items must be StickerItem2 or null; any other type throws ClassCastException here.
        if(items.get(pos)==null)
            return 1;
        else if(items.get(pos)!=null && ((StickerItem2)items.get(pos)).getImgId()!=null) {
            // Comparing an Integer with an int literal unboxes it, so -11 is matched by value.
            if(((StickerItem2)items.get(pos)).getImgId() == -11)
                return 2;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Sticker cards get the full bind; reload rows only get ClickDispatcher3 with kind 23, and
        // loading rows get nothing.
        if (holder instanceof LabelHolder) {

            LabelHolder labelHolder = (LabelHolder) holder;

            StickerItem2 currItem = (StickerItem2) items.get(position);

            // Sizing applies only when itemWidth and itemHeight are both positive; otherwise the
            // layout keeps its own size.
            if (itemHeight > 0 && itemWidth > 0) {
                labelHolder.cardView.getLayoutParams().width = (int) itemWidth;
                labelHolder.cardView.getLayoutParams().height = (int) itemHeight;
                labelHolder.cardView.requestLayout();
            }


            if (currItem != null) {
                if (currItem.getOriginalImg() != null && currItem.getOriginalImg().length() > 0) {

                    final String imgUrl = currItem.getOriginalImg();
                    final View progressBar = labelHolder.placeholderView;

                    if (imgUrl != null) {
                        try {
                            // The placeholder shows while the image loads; if starting the load
                            // throws, the catch hides it again.
                            progressBar.setVisibility(View.VISIBLE);
                            ((ImageLoader2) labelHolder.adapter.imageLoader).loadImage(labelHolder.imageView, imgUrl, new ImageLoadCallbacks(labelHolder, 15), LoadPriority.IMMEDIATE);
                        } catch (Throwable e) {
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                }


                // currentImgId is shared by the whole adapter and holds the id of the most
                // recently bound card; a null imgId becomes "null".
                currentImgId = String.valueOf(currItem.getImgId());

                int isFree = currItem.getIsFree();

                // Badge rule: hidden when ad-free is purchased or isFree is 1; otherwise hidden
                // only if the id string is in the free-ids list. Example: imgId 42 with isFree 0
                // and freeIds {"42"} hides it, while freeIds {"7"} shows it.
                if (!SessionManager.getInstanceG().isPurchasedAdFree() && (isFree != 1)) {
                    // ids that are free although the item itself is not
                    String[] freeIds = SessionManager.getInstanceG().getStickerFreeIds();
                    boolean isIdInFreeList;
                    // A null or empty free list counts as the id not being listed.
                    if (freeIds != null && freeIds.length > 0) {
                        ArrayList list = new ArrayList<>();
                        Collections.addAll(list, freeIds);
                        if (list.size() > 0) {
                            isIdInFreeList = list.contains(currentImgId);
                        } else {
                            isIdInFreeList = false;
                        }
                    } else {
                        isIdInFreeList = false;
                    }
                    if (!isIdInFreeList) {
                        labelHolder.proIcon.setVisibility(View.VISIBLE);
                    } else {
                        labelHolder.proIcon.setVisibility(View.GONE);
                    }
                } else {
                    labelHolder.proIcon.setVisibility(View.GONE);
                }
            }

            // A new DispatchingClickListener with kind 20, carrying the item and holder, is
            // attached on every bind.
            labelHolder.itemView.setOnClickListener (new DispatchingClickListener(this, 20, currItem, labelHolder));

        } else if (holder instanceof PlaceholderViewHolder) {
             ((PlaceholderViewHolder) holder).itemView.setOnClickListener(new ClickDispatcher3( this, 23));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == VIEW_TYPE_ITEM) {
            View layoutView = null;
            // viewMode 5 uses the card_sticker layout; any other mode uses card_sticker_v2.
            if (viewMode != 5) {
                layoutView = ListUtils.inflate(parent, R.layout.card_sticker_v2, parent, false);
            } else {
                layoutView = ListUtils.inflate(parent, R.layout.card_sticker, parent, false);
            }
            viewHolder = new LabelHolder(this, layoutView);
        } else if (viewType == 1) {
            // Loading rows (type 1) and reload rows (type 2) inflate their own layouts.
            View layoutView = ListUtils.inflate(parent, R.layout.view_loading_item, parent, false);
            viewHolder = new LoadingViewHolder(layoutView);

            ProgressBar progressBar = (ProgressBar) layoutView.findViewById(R.id.loadMore);

        } else if (viewType == 2) {

            View layoutView = ListUtils.inflate(parent, R.layout.view_refresh_item, parent, false);
            viewHolder = new PlaceholderViewHolder(layoutView);


            ImageView loadMoreButton = (ImageView) layoutView.findViewById(R.id.btnLoadMore);

        }

        return viewHolder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof LabelHolder) {

            LabelHolder labelHolder = (LabelHolder) holder;
            // Only sticker cards are cleared; their ImageView is cleared through the adapter's
            // loader before the holder is reused.
            ImageView imageView = labelHolder.imageView;
            ((ImageLoader2) imageLoader).clearImage(imageView);
        }
    }

}
