/*
 * Shows a list of StickerItem2 entries as cards in a RecyclerView, using one of three layouts
 * chosen by the final mode field. Modes 0 and 1 inflate card_sticker, each with its own holder
 * class, and any other mode inflates card_sticker_v2. In every mode, getItemViewType sorts each
 * entry into a type: a null entry gives a loading row (1), an entry whose image id is -11 gives a
 * refresh row (2), and anything else gives a card (0). onCreateViewHolder inflates the layout for
 * that type. onBindViewHolder sizes the card, starts the image load, sets the pro badge and
 * installs a click listener. onViewRecycled asks the loader to clear a card's image.
 */
package unnamed;

import android.app.Activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Collections;

public final class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_BACKGROUND = 0;
    public static final int TYPE_STICKER = 0;
    /**
     * Set to 1 by the list constructor and otherwise left for the caller; nothing in this class
     * reads it.
     */
    public Integer spanCount;
    public ImageLoader imageLoader;
    /**
     * Listener fields such as this one and the ones below are never assigned here, so they stay
     * null unless a caller sets them.
     */
    public ItemClickListener config;
    /**
     * When true, no card in any mode shows the pro badge, whatever the item's free flag or the
     * session's free id list says.
     */
    public boolean isPremium;
    /**
     * Holds the caller's own list reference, so the caller's later changes show up in the next
     * getItemCount and bind. Entries are cast to StickerItem2 when bound, and null entries stand
     * for loading rows.
     */
    public ArrayList items;
    /**
     * Card size in pixels. A bind resizes a card only when both itemHeight and itemWidth are above
     * zero, so with the default 0 the inflated layout size stays in use.
     */
    public float itemHeight;
    public float itemWidth;
    /**
     * Every card bind overwrites this with the bound item's image id as a string. It therefore
     * holds the last row bound, and the badge check reads it right after setting it.
     */
    public String selectedImageId;
    public int pageSize;
    public int pageIndex;
    public LoadMoreListener clickHelper;
    public Callback2 tracker;
    public Boolean showProLabel;
    public Boolean showLoadMore;
    /**
     * Fixed at construction. Every override switches on it, and any value other than 0 or 1 takes
     * the default branch.
     */
    public final int mode;

    /**
     * All other fields keep their defaults (null list, null listeners, zero sizes, isPremium
     * false). getItemCount and getItemViewType dereference items, so items must be assigned before
     * the RecyclerView asks for rows.
     */
    public BackgroundAdapter(int mode) {
        this.mode = mode;
    }

    // The background list (BackgroundListFragment): background cards over the fragment's list.
    public BackgroundAdapter(Activity activity, RecyclerView recyclerView, ImageLoader imageLoader, ArrayList items) {
        // Delegates so that mode is fixed at 0: sticker cards keep their aspect ratio, and loading
        // and refresh rows span every column.
        this(0);
        this.imageLoader = imageLoader;
        this.items = items;
        // As the pattern list starts its adapter: the scroll listener reads these before the
        // first page has set them.
        this.showProLabel = Boolean.TRUE;
        this.showLoadMore = Boolean.FALSE;
        this.spanCount = 1;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.mode) {
            case 0:
                ArrayList itemList = this.items;
                if (itemList.get(position) == null) {
                    return 1;
                }
                // Example: an item with image id -11 passes both null checks and fails the != -11
                // test, so it gets type 2. An item with id 5, or with no id, gets type 0.
                return (itemList.get(position) == null || ((StickerItem2) itemList.get(position)).getImgId() == null || ((StickerItem2) itemList.get(position)).getImgId().intValue() != -11) ? 0 : 2;
            case 1:
                ArrayList cardItems = this.items;
                if (cardItems.get(position) == null) {
                    return 1;
                }
                // Same rule as mode 0, so the type numbers line up with onCreateViewHolder's
                // branches in every mode.
                return (cardItems.get(position) == null || ((StickerItem2) cardItems.get(position)).getImgId() == null || ((StickerItem2) cardItems.get(position)).getImgId().intValue() != -11) ? 0 : 2;
            default:
                ArrayList footerItems = this.items;
                if (footerItems.get(position) == null) {
                    return 1;
                }
                return (footerItems.get(position) == null || ((StickerItem2) footerItems.get(position)).getImgId() == null || ((StickerItem2) footerItems.get(position)).getImgId().intValue() != -11) ? 0 : 2;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only mode 0 logs the attach; every mode then lets the base class handle it.
        switch (this.mode) {
            case 0:
                Log.i("BackgroundAdapter_NEW", "onAttachedToRecyclerView");
                super.onAttachedToRecyclerView(recyclerView);
                return;
            default:
                super.onAttachedToRecyclerView(recyclerView);
                return;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String compressedImg;
        boolean containsId;
        boolean contains;
        switch (this.mode) {
            case 0:
                if (holder instanceof CardViewHolder4) {
                    CardViewHolder4 cardViewHolder4 = (CardViewHolder4) holder;
                    StickerItem2 stickerItem2 = (StickerItem2) this.items.get(position);
                    // In mode 0, itemHeight only has to be above zero; the height actually set
                    // comes from the item's own proportions.
                    if (stickerItem2 != null && this.itemHeight > 0.0f) {
                        float width = this.itemWidth;
                        if (width > 0.0f) {
                            cardViewHolder4.cardView.getLayoutParams().width = (int) width;
                            float height = stickerItem2.getHeight();
                            CardView cardView = cardViewHolder4.cardView;
                            if (height == 0.0f || stickerItem2.getWidth() == 0.0f) {
                                cardView.getLayoutParams().height = (int) this.itemWidth;
                            } else {
                                // Keeps the item's aspect ratio at the fixed width. Example: with
                                // itemWidth 300 and an item 400 high and 200 wide, the height is
                                // 400 * 300 / 200 = 600. If either item dimension is 0, the card
                                // is made square at 300 by 300.
                                cardView.getLayoutParams().height = (int) (stickerItem2.getHeight() * width / stickerItem2.getWidth());
                            }
                            // The layout params are edited in place, so the new size only takes
                            // effect once a layout pass is requested.
                            cardView.requestLayout();
                        }
                    }
                    // An empty path is treated the same as a null one. No load starts, and the
                    // spinner is hidden in the else branch so a reused card does not keep
                    // spinning.
                    if (stickerItem2.getCompressedImg() == null || stickerItem2.getCompressedImg().length() <= 0) {
                        compressedImg = null;
                    } else {
                        compressedImg = stickerItem2.getCompressedImg();
                    }
                    if (compressedImg != null) {
                        // The spinner is made visible before the load is started, and this holder
                        // is handed to the load's callback.
                        cardViewHolder4.progressBar.setVisibility(View.VISIBLE);
                        ImageLoadCallback3 imageLoadCallback3 = new ImageLoadCallback3(cardViewHolder4, 2);
                        ((ImageLoader2) this.imageLoader).loadImage(cardViewHolder4.image, compressedImg, imageLoadCallback3);
                    } else {
                        cardViewHolder4.progressBar.setVisibility(View.GONE);
                    }
                    // String.valueOf on the boxed id turns a missing id into the string "null".
                    // That string can only match a free id list entry that is literally "null".
                    this.selectedImageId = String.valueOf(stickerItem2.getImgId());
                    // Badge rule: hidden for premium users and for items whose isFree is 1;
                    // otherwise shown unless the id string appears in the session's sticker free
                    // ids. Example: a non-premium user, isFree 0, id 42 and free ids {"42"} gives
                    // a hidden badge. The same item with a null or empty free id array gives a
                    // shown badge.
                    if (!this.isPremium && stickerItem2.getIsFree() != 1) {
                        String imageId = this.selectedImageId;
                        String[] stickerFreeIds = SessionManager.getInstanceG().getStickerFreeIds();
                        if (stickerFreeIds == null || stickerFreeIds.length <= 0) {
                            contains = false;
                        } else {
                            // The array is copied into a list so that contains can match whole id
                            // strings with equals.
                            ArrayList idList = new ArrayList();
                            Collections.addAll(idList, stickerFreeIds);
                            if (idList.size() > 0) {
                                contains = idList.contains(imageId);
                            } else {
                                contains = false;
                            }
                        }
                        if (!contains) {
                            cardViewHolder4.badge.setVisibility(View.VISIBLE);
                        } else {
                            cardViewHolder4.badge.setVisibility(View.GONE);
                        }
                    } else {
                        cardViewHolder4.badge.setVisibility(View.GONE);
                    }
                    // A new listener replaces the row's previous one on every bind, so a reused
                    // view never keeps the listener from its earlier item.
                    cardViewHolder4.itemView.setOnClickListener(new ClickHandler2(1, this, cardViewHolder4));
                    return;
                } else if (holder instanceof RefreshViewHolder) {
                    ((RefreshViewHolder) holder).itemView.setOnClickListener(new ClickDispatcher2(this, 3));
                    ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
                    return;
                } else if (holder instanceof SimpleViewHolder3) {
                    ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
                }
                return;
            case 1:
                // Mode 1 sizes cards to exactly itemWidth by itemHeight and ignores the item's own
                // dimensions. Unlike mode 0, it leaves footer rows at a single column.
                if (holder instanceof CardViewHolder2) {
                    CardViewHolder2 cardViewHolder2 = (CardViewHolder2) holder;
                    StickerItem2 cardItem = (StickerItem2) this.items.get(position);
                    if (this.itemHeight > 0.0f) {
                        float width = this.itemWidth;
                        if (width > 0.0f) {
                            cardViewHolder2.cardView.getLayoutParams().width = (int) width;
                            cardViewHolder2.cardView.getLayoutParams().height = (int) this.itemHeight;
                            cardViewHolder2.cardView.requestLayout();
                        }
                    }
                    // Here the id string is stored before the image load starts rather than after,
                    // but it is still read only by the badge check below.
                    this.selectedImageId = String.valueOf(cardItem.getImgId());
                    if (cardItem.getCompressedImg() == null || cardItem.getCompressedImg().length() <= 0) {
                        compressedImg = null;
                    } else {
                        compressedImg = cardItem.getCompressedImg();
                    }
                    if (compressedImg != null) {
                        cardViewHolder2.progressBar.setVisibility(View.VISIBLE);
                        ImageLoadCallbacks imageLoadCallbacks = new ImageLoadCallbacks(cardViewHolder2, 6);
                        ((ImageLoader2) this.imageLoader).loadImage(cardViewHolder2.thumbnail, compressedImg, imageLoadCallbacks);
                    } else {
                        cardViewHolder2.progressBar.setVisibility(View.GONE);
                    }
                    if (!this.isPremium && cardItem.getIsFree() != 1) {
                        String imageId = this.selectedImageId;
                        String[] stickerFreeIds = SessionManager.getInstanceG().getStickerFreeIds();
                        if (stickerFreeIds == null || stickerFreeIds.length <= 0) {
                            containsId = false;
                        } else {
                            ArrayList idList = new ArrayList();
                            Collections.addAll(idList, stickerFreeIds);
                            if (idList.size() > 0) {
                                containsId = idList.contains(imageId);
                            } else {
                                containsId = false;
                            }
                        }
                        if (!containsId) {
                            cardViewHolder2.badge.setVisibility(View.VISIBLE);
                        } else {
                            cardViewHolder2.badge.setVisibility(View.GONE);
                        }
                    } else {
                        cardViewHolder2.badge.setVisibility(View.GONE);
                    }
                    cardViewHolder2.itemView.setOnClickListener(new ClickDispatcher(0, this, cardViewHolder2));
                    return;
                }
                // In mode 1 only refresh rows get a click handler; loading rows fall through and
                // are left untouched.
                if (holder instanceof RefreshItemHolder) {
                    ((RefreshItemHolder) holder).itemView.setOnClickListener(new ClickDispatcher3(this, 16));
                    return;
                }
                return;
            default:
                // In the default mode, FooterHolder is the card holder for card_sticker_v2. Its
                // sizing is fixed like mode 1, and its badge logic is the same as the other modes.
                if (holder instanceof FooterHolder) {
                    FooterHolder footerHolder = (FooterHolder) holder;
                    StickerItem2 footerItem = (StickerItem2) this.items.get(position);
                    if (this.itemHeight > 0.0f) {
                        float width = this.itemWidth;
                        if (width > 0.0f) {
                            footerHolder.cardView.getLayoutParams().width = (int) width;
                            footerHolder.cardView.getLayoutParams().height = (int) this.itemHeight;
                            footerHolder.cardView.requestLayout();
                        }
                    }
                    if (footerItem.getCompressedImg() == null || footerItem.getCompressedImg().length() <= 0) {
                        compressedImg = null;
                    } else {
                        compressedImg = footerItem.getCompressedImg();
                    }
                    if (compressedImg != null) {
                        footerHolder.progressBar.setVisibility(View.VISIBLE);
                        ImageLoadCallbacks imageLoadCallbacks = new ImageLoadCallbacks(footerHolder, 17);
                        ((ImageLoader2) this.imageLoader).loadImage(footerHolder.image, compressedImg, imageLoadCallbacks);
                    } else {
                        footerHolder.progressBar.setVisibility(View.GONE);
                    }
                    this.selectedImageId = String.valueOf(footerItem.getImgId());
                    if (!this.isPremium && footerItem.getIsFree() != 1) {
                        String imageId = this.selectedImageId;
                        String[] stickerFreeIds = SessionManager.getInstanceG().getStickerFreeIds();
                        if (stickerFreeIds == null || stickerFreeIds.length <= 0) {
                            contains = false;
                        } else {
                            ArrayList idList = new ArrayList();
                            Collections.addAll(idList, stickerFreeIds);
                            if (idList.size() > 0) {
                                contains = idList.contains(imageId);
                            } else {
                                contains = false;
                            }
                        }
                        if (!contains) {
                            footerHolder.badge.setVisibility(View.VISIBLE);
                        } else {
                            footerHolder.badge.setVisibility(View.GONE);
                        }
                    } else {
                        footerHolder.badge.setVisibility(View.GONE);
                    }
                    footerHolder.itemView.setOnClickListener(new ClickDispatcher(9, this, footerHolder));
                    return;
                } else if (holder instanceof ViewHolder) {
                    ((ViewHolder) holder).itemView.setOnClickListener(new ClickDispatcher3(this, 26));
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0: {
                RecyclerView.ViewHolder holder = null;
                if (viewType == 0) {
                    // Card rows pass null as the third inflate argument, while loading and refresh
                    // rows pass the parent and false.
                    View view = ListUtils.inflate(viewGroup, R.layout.card_sticker, null);
                    CardViewHolder4 cardViewHolder4 = new CardViewHolder4(view);
                    holder = cardViewHolder4;
                    // The child views are looked up once here and kept on the holder, so each bind
                    // reads fields instead of searching the view tree.
                    cardViewHolder4.image = (ImageView) view.findViewById(R.id.stickerThumb);
                    cardViewHolder4.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                    cardViewHolder4.badge = (ImageView) view.findViewById(R.id.proLabel);
                    cardViewHolder4.cardView = (CardView) view.findViewById(R.id.tagItem);
                } else if (viewType == 1) {
                    View view = ListUtils.inflate(viewGroup, R.layout.view_loading_item, viewGroup, false);
                    holder = new SimpleViewHolder3(view);
                    ProgressBar loadMore = (ProgressBar) view.findViewById(R.id.loadMore);
                } else if (viewType == 2) {
                    View view = ListUtils.inflate(viewGroup, R.layout.view_refresh_item, viewGroup, false);
                    holder = new RefreshViewHolder(view);
                    ImageView btnLoadMore = (ImageView) view.findViewById(R.id.btnLoadMore);
                }
                return holder;
            }
            case 1: {
                RecyclerView.ViewHolder holder = null;
                if (viewType == 0) {
                    // The same card layout and child ids as mode 0, but stored in CardViewHolder2,
                    // whose image field is named thumbnail.
                    View view = ListUtils.inflate(viewGroup, R.layout.card_sticker, null);
                    CardViewHolder2 cardViewHolder2 = new CardViewHolder2(view);
                    holder = cardViewHolder2;
                    cardViewHolder2.thumbnail = (ImageView) view.findViewById(R.id.stickerThumb);
                    cardViewHolder2.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                    cardViewHolder2.cardView = (CardView) view.findViewById(R.id.tagItem);
                    cardViewHolder2.badge = (ImageView) view.findViewById(R.id.proLabel);
                } else if (viewType == 1) {
                    View view = ListUtils.inflate(viewGroup, R.layout.view_loading_item, viewGroup, false);
                    holder = new LoadingViewHolder(view);
                    ProgressBar loadMore = (ProgressBar) view.findViewById(R.id.loadMore);
                } else if (viewType == 2) {
                    View view = ListUtils.inflate(viewGroup, R.layout.view_refresh_item, viewGroup, false);
                    holder = new RefreshItemHolder(view);
                    ImageView btnLoadMore = (ImageView) view.findViewById(R.id.btnLoadMore);
                }
                return holder;
            }
            default: {
                RecyclerView.ViewHolder holder = null;
                if (viewType == 0) {
                    // The default mode reads the same child ids from card_sticker_v2, so that
                    // layout must define stickerThumb, progressBar, tagItem and proLabel.
                    View view = ListUtils.inflate(viewGroup, R.layout.card_sticker_v2, null);
                    FooterHolder footerHolder = new FooterHolder(view);
                    holder = footerHolder;
                    footerHolder.image = (ImageView) view.findViewById(R.id.stickerThumb);
                    footerHolder.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                    footerHolder.cardView = (CardView) view.findViewById(R.id.tagItem);
                    footerHolder.badge = (ImageView) view.findViewById(R.id.proLabel);
                } else if (viewType == 1) {
                    View view = ListUtils.inflate(viewGroup, R.layout.view_loading_item, viewGroup, false);
                    holder = new LoadingViewHolder(view);
                    ProgressBar loadMore = (ProgressBar) view.findViewById(R.id.loadMore);
                } else if (viewType == 2) {
                    View view = ListUtils.inflate(viewGroup, R.layout.view_refresh_item, viewGroup, false);
                    holder = new ViewHolder(view);
                    ImageView btnLoadMore = (ImageView) view.findViewById(R.id.btnLoadMore);
                }
                return holder;
            }
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (this.mode) {
            case 0:
                super.onViewRecycled(holder);
                if (holder instanceof CardViewHolder4) {
                    ImageView imageView = ((CardViewHolder4) holder).image;
                    ((ImageLoader2) this.imageLoader).clearImage(imageView);
                    return;
                }
                return;
            case 1:
                super.onViewRecycled(holder);
                if (holder instanceof CardViewHolder2) {
                    ImageView imageView = ((CardViewHolder2) holder).thumbnail;
                    ((ImageLoader2) this.imageLoader).clearImage(imageView);
                    return;
                }
                return;
            default:
                super.onViewRecycled(holder);
                if (holder instanceof FooterHolder) {
                    ImageView imageView = ((FooterHolder) holder).image;
                    ((ImageLoader2) this.imageLoader).clearImage(imageView);
                    return;
                }
                return;
        }
    }
}
