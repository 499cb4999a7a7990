/*
 * RecyclerView adapter for a grid of image cards whose behaviour is picked by mode: 0 binds
 * ImageItem4 entries into StickerViewHolder2 with the collage-grid layouts, and any other value
 * binds StickerItem2 entries into IconHolder with the app's own layouts. Both paths share one row
 * scheme: a null entry is a loading row, an entry whose image ID is -11 is a refresh row, and
 * anything else is a card. Binding a card sizes it from cardWidth and cardHeight, loads its
 * thumbnail through imageLoader, decides the pro label and attaches a click listener; recycling
 * clears the thumbnail. items and imageLoader are not set by the constructor and must be assigned
 * before the list asks for rows.
 */
package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Collections;

public final class StickerAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StringCallback2, EditorTextListener {

    /**
     * View type of a regular card row; getItemViewType returns it when an entry is neither null
     * nor an -11 refresh marker, and onCreateViewHolder compares against it.
     */
    public static final int TYPE_STICKER = 0;
    public static final int TYPE_PLACEHOLDER = 0;
    public Object cachedData;
    /**
     * Card size in pixels; while either value is 0 or less, binding leaves the card at its
     * inflated layout size.
     */
    public float cardHeight;
    public float cardWidth;
    public Boolean canLoadMore;
    public ImageLoader imageLoader;
    public Boolean isLoading;
    /**
     * Rows in display order: in mode 0 these are ImageItem4 or null, otherwise StickerItem2 or
     * null.
     */
    public ArrayList items;
    /**
     * Overwritten on every card bind with the decimal string of the item's image ID, so it holds
     * the last bound item's ID and is what the free-ID lists are matched against.
     */
    public String imgIdKey;
    public Object pendingData;
    public int itemWidth;
    /**
     * 0 selects the ImageItem4 path in every switch below; every other value selects the
     * StickerItem2 path.
     */
    public final int mode;
    public int selectedPosition;
    public Integer lastItemId;
    public Object selectedItem;
    // Mode 0 (sticker search): result page to load next and the tag searched.
    public int page;
    public String searchTag;

    public StickerAdapter3(int mode) {
        this.mode = mode;
    }

    private final void logStart(String str) {
    }

    private final void logEnd(String str) {
    }

    @Override
    public final void onResult(String str) {
        int currentMode = this.mode;
    }

    @Override
    public final int getItemCount() {
        // Both modes return the list size, so each null loading placeholder counts as a row.
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        int type;
        switch (this.mode) {
            case 0:
                type = TYPE_STICKER;
                ArrayList arrayList = this.items;
                // The null check comes first so the ImageItem4 cast below never sees a
                // placeholder; e.g. items [card, null] gives type 1 at position 1.
                if (arrayList.get(position) == null) {
                    return 1;
                }
                // An image ID of -11 marks a refresh row (type 2); a null ID falls through to the
                // card type.
                if (arrayList.get(position) != null && ((ImageItem4) arrayList.get(position)).getImgId() != null && ((ImageItem4) arrayList.get(position)).getImgId().intValue() == -11) {
                    return 2;
                }
                break;
            default:
                type = 0;
                ArrayList items = this.items;
                if (items.get(position) == null) {
                    return 1;
                }
                // Same rule for StickerItem2 entries: null is a loading row, ID -11 is a refresh
                // row, anything else is a card.
                if (items.get(position) != null && ((StickerItem2) items.get(position)).getImgId() != null && ((StickerItem2) items.get(position)).getImgId().intValue() == -11) {
                    return 2;
                }
                break;
        }
        return type;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Mode 0 only adds a log line before the standard attach.
        switch (this.mode) {
            case 0:
                Log.i("fS", "onAttachedToRecyclerView");
                super.onAttachedToRecyclerView(recyclerView);
                break;
            default:
                super.onAttachedToRecyclerView(recyclerView);
                break;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                // Holders of other types, such as the loading row, get no binding in mode 0.
                if (holder instanceof StickerViewHolder2) {
                    StickerViewHolder2 holder2 = (StickerViewHolder2) holder;
                    ImageItem4 item2 = (ImageItem4) this.items.get(position);
                    // Mode 0 gives every card the same fixed cardWidth by cardHeight box,
                    // regardless of the image's own proportions.
                    if (this.cardHeight > 0.0f && this.cardWidth > 0.0f) {
                        View v1 = holder2.tagItem;
                        v1.getLayoutParams().width = (int) this.cardWidth;
                        v1.getLayoutParams().height = (int) this.cardHeight;
                        v1.requestLayout();
                    }
                    if (item2 != null) {
                        String tempURL = item2.getSampleImage();
                        // A missing or empty sample image URL skips the thumbnail load entirely;
                        // the ID, pro label and click listener below are still set.
                        if (tempURL == null || tempURL.length() <= 0) {
                            Log.i("fS", "onBindViewHolder: else tempURL: null");
                        } else {
                            View progressBar = holder2.progressBar;
                            if (tempURL != null) {
                                try {
                                    AnalyticsTracker.getInstance().getClass();
                                    // The progress bar is shown before the load starts and hidden
                                    // again if starting the load throws.
                                    if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
                                    ImageLoader imageLoader = holder2.adapter.imageLoader;
                                    ImageView imageView = holder2.stickerThumb;
                                    ImageLoadCallback3 imageLoadCallback3 = new ImageLoadCallback3(holder2, 25);
                                    LoadPriority loadPriority = LoadPriority.IMMEDIATE;
                                    ((ImageLoader2) imageLoader).loadImage(imageView, tempURL, imageLoadCallback3, loadPriority);
                                } catch (Throwable e) {
                                    AnalyticsTracker.getInstance().getClass();
                                    if (progressBar != null) progressBar.setVisibility(View.GONE);
                                }
                            } else {
                                AnalyticsTracker.getInstance().getClass();
                                if (progressBar != null) progressBar.setVisibility(View.GONE);
                            }
                            LogUtils.log("onBindViewHolder: if temp URL: ", tempURL, "fS");
                        }
                        String imgId = String.valueOf(item2.getImgId());
                        this.imgIdKey = imgId;
                        int isFree = item2.getIsFree();
                        Log.i("fS", "onBindViewHolder: getIsFree: " + isFree);
                        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                        // The pro label is hidden for purchasers and for items flagged free
                        // (isFree 1). Otherwise it is hidden only when the image ID string appears
                        // in the stored free sticker IDs: e.g. ID 42 with free IDs 42 and 7 hides
                        // it, and with only 7 shows it.
                        boolean isPaid = AdConfig.getInstance().isPurchased;
                        if (isPaid || isFree == 1) {
                            holder2.proLabel.setVisibility(View.GONE);
                        } else {
                            String str = imgIdKey;
                            // The free list is copied into an ArrayList only for the contains
                            // check; a null or empty list leaves the label visible.
                            String[] freeList = CollageGridPrefs.getAltInstance().getFreeStickerIds();
                            boolean isFree2 = false;
                            if (freeList != null && freeList.length > 0) {
                                ArrayList al = new ArrayList<String>();
                                Collections.addAll(al, freeList);
                                if (al.size() > 0) isFree2 = al.contains(str);
                            }
                            if (isFree2) {
                                holder2.proLabel.setVisibility(View.GONE);
                            } else {
                                holder2.proLabel.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        Log.i("fS", "onBindViewHolder: bgImage Null: ");
                    }
                    // A fresh listener per bind carries this row's current item and holder, so a
                    // recycled holder does not keep the previous item's listener.
                    holder2.itemView.setOnClickListener(new DispatchingClickListener(this, 8, item2, holder2));
                } else if (holder instanceof SampleRefreshViewHolder) {
                    SampleRefreshViewHolder refreshHolder = (SampleRefreshViewHolder) holder;
                    // Refresh rows get a listener bound only to this adapter, not to any item.
                    refreshHolder.itemView.setOnClickListener(new ClickDispatcher2(this, 29));
                }
                break;
            default:
                if (holder instanceof IconHolder) {
                    IconHolder holder2 = (IconHolder) holder;
                    StickerItem2 item2 = (StickerItem2) this.items.get(position);

                    if (this.cardHeight > 0.0f && this.cardWidth > 0.0f) {
                        int newWidth = (int) this.cardWidth;
                        // Height keeps the item's aspect ratio at the card width: cardWidth 300
                        // with a 600x900 item gives a 300x450 card.
                        int newHeight = (int) (item2.getHeight() * this.cardWidth / item2.getWidth());
                        View v1 = holder2.tagCard;
                        v1.getLayoutParams().width = newWidth;
                        v1.getLayoutParams().height = newHeight;
                        v1.requestLayout();
                    }

                    if (item2 != null) {
                        String compressedImg = item2.getCompressedImg();
                        if (compressedImg != null && compressedImg.length() > 0) {
                            View progressBar = holder2.progressBar;
                            String imageUrl = compressedImg;
                            if (imageUrl != null) {
                                try {
                                    progressBar.setVisibility(View.VISIBLE);
                                    ImageLoader imageLoader = holder2.owner.imageLoader;
                                    ImageView imageView = holder2.thumbnail;
                                    ImageLoadCallbacks imageLoadCallbacks = new ImageLoadCallbacks(holder2, 14);
                                    LoadPriority loadPriority = LoadPriority.IMMEDIATE;
                                    ((ImageLoader2) imageLoader).loadImage(imageView, imageUrl, imageLoadCallbacks, loadPriority);
                                } catch (Throwable e) {
                                    progressBar.setVisibility(View.GONE);
                                }
                            } else {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                        this.imgIdKey = String.valueOf(item2.getImgId());
                        item2.getIsFree();
                        // Same pro-label rule as mode 0, but the purchase state and the free IDs
                        // come from SessionManager instead of AdConfig and CollageGridPrefs.
                        if (!SessionManager.getInstance().isPurchasedAdFree() && item2.getIsFree() != 1) {
                            String key = this.imgIdKey;
                            String[] freeIds = SessionManager.getInstance().getStickerFreeIds();
                            boolean contains = false;
                            if (freeIds != null && freeIds.length > 0) {
                                ArrayList list = new ArrayList<String>();
                                Collections.addAll(list, freeIds);
                                if (list.size() > 0) contains = list.contains(key);
                            }
                            if (!contains) {
                                holder2.proLabel.setVisibility(View.VISIBLE);
                            } else {
                                holder2.proLabel.setVisibility(View.GONE);
                            }
                        } else {
                            holder2.proLabel.setVisibility(View.GONE);
                        }
                    }

                    holder2.itemView.setOnClickListener(new DispatchingClickListener(this, 19, item2, holder2));
                } else if (holder instanceof RefreshViewHolder) {
                    RefreshViewHolder refreshHolder = (RefreshViewHolder) holder;
                    // Refresh and loading rows span every column; the cast requires the list to
                    // use a StaggeredGridLayoutManager, because the layout params of other
                    // managers would throw a ClassCastException.
                    StaggeredGridLayoutManager.LayoutParams lp1 = ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams());
                    lp1.setFullSpan(true);
                    refreshHolder.itemView.setOnClickListener(new ClickDispatcher3(this, 22));
                } else if (holder instanceof LoadingViewHolder) {
                    StaggeredGridLayoutManager.LayoutParams lp2 = ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams());
                    lp2.setFullSpan(true);
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        switch (this.mode) {
            case 0:
                // View types 0, 1 and 2 map to the card, loading and refresh holders; any other
                // type yields null.
                if (viewType == TYPE_STICKER) {
                    view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes4.ob_collage_grid_bg_card_sticker, parent, false);
                    viewHolder = new StickerViewHolder2(this, view);
                } else if (viewType == 1) {
                    view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes4.ob_collage_grid_view_loading_item, parent, false);
                    viewHolder = new SampleLoadingViewHolder(view);
                    ProgressBar progressBar = (ProgressBar) view.findViewById(ViewIds3.loadMore);
                } else if (viewType == 2) {
                    view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes4.ob_collage_grid_view_refresh_item, parent, false);
                    viewHolder = new SampleRefreshViewHolder(view);
                    ImageView imageView = (ImageView) view.findViewById(ViewIds3.btnLoadMore);
                } else {
                    viewHolder = null;
                }
                return viewHolder;
            default:
                if (viewType == TYPE_STICKER) {
                    // The non-zero mode inflates the app's own card, loading and refresh layouts
                    // through ListUtils instead of the collage-grid layout set.
                    view = ListUtils.inflate(parent, R.layout.card_sticker, parent, false);
                    viewHolder = new IconHolder(this, view);
                } else if (viewType == 1) {
                    view = ListUtils.inflate(parent, R.layout.view_loading_item, parent, false);
                    viewHolder = new LoadingViewHolder(view);
                    ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loadMore);
                } else if (viewType == 2) {
                    view = ListUtils.inflate(parent, R.layout.view_refresh_item, parent, false);
                    viewHolder = new RefreshViewHolder(view);
                    ImageView imageView = (ImageView) view.findViewById(R.id.btnLoadMore);
                } else {
                    viewHolder = null;
                }
                return viewHolder;
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (this.mode) {
            case 0:
                super.onViewRecycled(holder);
                // super runs first; then the card's thumbnail view is passed to imageLoader's
                // clearImage before the holder is reused, while loading and refresh holders have
                // no thumbnail and are skipped.
                if (holder instanceof StickerViewHolder2) {
                    ImageView imageView = ((StickerViewHolder2) holder).stickerThumb;
                    ((ImageLoader2) imageLoader).clearImage(imageView);
                }
                break;
            default:
                super.onViewRecycled(holder);
                if (holder instanceof IconHolder) {
                    ImageView imageView = ((IconHolder) holder).thumbnail;
                    ((ImageLoader2) imageLoader).clearImage(imageView);
                }
                break;
        }
    }
}
