/*
 * Drives a RecyclerView of template cards whose items are IconItem2 objects or null, with
 * behaviour chosen by the variant number given at construction: 0, or any other value.
 * getItemViewType maps each item to a row type, onCreateViewHolder inflates the layout for that
 * type, and onBindViewHolder sizes each card to its item's width-to-height ratio, starts its image
 * load, and sets the page label, premium badge and click listener. The constructor also attaches a
 * paging scroll listener that receives this adapter, and onViewRecycled hands each card's image
 * view back to the shared image loader.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

public final class AspectRatioAdapter2 extends RecyclerView.Adapter {

    public final Activity activity;
    /**
     * Screen width of the activity, read once in the constructor and not re-read later; every card
     * is sized from it through applyWidth.
     */
    public final int cardWidth;
    /**
     * Public paging state that nothing in this class reads; the constructor seeds isLoading as
     * false, currentPage as 1 and hasMore as true.
     */
    public Boolean isLoading;
    public Callback2 dataLoader;
    public int columnCount;
    public int pageCount;
    public Integer currentPage;
    public Boolean hasMore;
    public LoadMoreListener listener;
    public ItemClickListener selectionListener;
    /**
     * 0 selects the first set of row types and bindings; any other value selects the set that adds
     * the error row, and 1 also changes the scroll listener's argument from 2 to 14.
     */
    public final int variant;
    public final ImageLoader imageLoader;
    /**
     * This is the caller's list itself, not a copy, so the caller's later changes show up here.
     * Every element must be an IconItem2 or null, because elements are cast without checks.
     */
    public final ArrayList items;

    /**
     * The scroll listener is attached only when both a RecyclerView and its layout manager are
     * present. That manager must be a LinearLayoutManager or a subclass such as GridLayoutManager,
     * or the cast throws.
     */
    public AspectRatioAdapter2(Activity activity,
                               RecyclerView recyclerView,
                               ImageLoader2 loader,
                               ArrayList data,
                               int variant) {
        this.variant = variant;
        this.hasMore   = Boolean.TRUE;
        this.isLoading = Boolean.FALSE;
        this.currentPage  = 1;
        this.activity    = activity;
        this.imageLoader = loader;
        this.items       = data;
        this.cardWidth    = ScreenUtils.getScreenWidth(activity);

        int totalItemCount = data.size();
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // the last argument selects the scroll behaviour for this variant
                switch (variant) {
                    case 1:
                        recyclerView.addOnScrollListener(new PagingScrollListener(this, layoutManager, 14));
                        break;
                    default:
                        recyclerView.addOnScrollListener(new PagingScrollListener(this, layoutManager, 2));
                        break;
                }
            }
        }
    }

    /**
     * A null item gives type 1 (the loading layout), jsonId -11 gives 2 (the refresh layout), and
     * in non-zero variants jsonId -20 gives 4 (the error layout). Everything else gives 0, a card,
     * including items with a null jsonId; in variant 0 an item with jsonId -20 is also a card.
     */
    @Override
    public int getItemViewType(int position) {
        switch (variant) {
            case 0:
                if (items.get(position) == null) {
                    return 1;
                }
                // The null check on jsonId comes first so that unboxing it for the comparison
                // cannot throw.
                if (items.get(position) != null
                        && ((IconItem2) items.get(position)).getJsonId() != null
                        && ((IconItem2) items.get(position)).getJsonId() == -11) {
                    return 2;
                }
                return 0;
            default:
                if (items.get(position) == null) {
                    return 1;
                }
                if (items.get(position) != null
                        && ((IconItem2) items.get(position)).getJsonId() != null
                        && ((IconItem2) items.get(position)).getJsonId() == -20) {
                    return 4;
                }
                if (items.get(position) != null
                        && ((IconItem2) items.get(position)).getJsonId() != null
                        && ((IconItem2) items.get(position)).getJsonId() == -11) {
                    return 2;
                }
                return 0;
        }
    }
    /**
     * Null placeholder items are counted, since they are list entries that get their own rows.
     */
    @Override
    public int getItemCount() {
        switch (variant) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (variant) {
            case 0:
                super.onAttachedToRecyclerView(recyclerView);
                break;
            default:
                super.onAttachedToRecyclerView(recyclerView);
                break;
        }
    }

    /**
     * Returns null for a type the chosen builder has no branch for. Variant 0 has no branch for 4,
     * but getItemViewType never produces 4 for it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (variant) {
            case 0:
                return createRowHolder(parent, viewType);
            default:
                return createRowHolderWithError(parent, viewType);
        }
    }

    /**
     * Two switches run in turn: the first acts only for variant 0 and the second only for other
     * variants, so each holder is bound once. Loading rows (type 1) get no binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (variant) {
            case 0:
                if (holder instanceof IconViewHolder) {
                    IconViewHolder vh = (IconViewHolder) holder;
                    IconItem2 item = (IconItem2) items.get(position);
                    // The ratio is width over height as floats; for example, 1080 by 1920 gives
                    // 0.5625, and the raw sizes are passed along with it.
                    float nw = (float) item.getWidth();
                    float nh = (float) item.getHeight();
                    AspectRatioAdapter2 owner = vh.adapter;
                    int cw = owner.cardWidth;
                    // The card width is applied before the aspect ratio is set on the ratio
                    // layout.
                    vh.applyWidth(owner.activity, cw);
                    vh.ratioLayout.setAspectRatio(nw / nh, nw, nh);
                    // Loading starts only for a non-empty sample URL. The progress view is shown
                    // just before the load and hidden if starting it throws; it is not hidden here
                    // after a load finishes.
                    if (item.getSampleImage() != null && item.getSampleImage().length() > 0) {
                        String sampleUrl = item.getSampleImage();
                        View progressRoot = vh.progressView;
                        if (sampleUrl != null) {
                            try {
                                progressRoot.setVisibility(View.VISIBLE);
                                ImageLoader il = vh.adapter.imageLoader;
                                ImageView target = vh.imageView;
                                ImageLoadCallbacks cb = new ImageLoadCallbacks(vh, 13);
                                LoadPriority priority = LoadPriority.IMMEDIATE;
                                ((ImageLoader2) il).loadImage(target, sampleUrl, cb, priority);
                            } catch (Throwable t) {
                                progressRoot.setVisibility(View.GONE);
                            }
                        } else {
                            progressRoot.setVisibility(View.GONE);
                        }
                    }
                    // With 3 pages the label reads " 1 OF 3 "; 1 or fewer pages hides it, and a
                    // null page count leaves the label as it was.
                    if (item.getTotalPages() != null) {
                        int pages = item.getTotalPages();
                        TextView pageLabel = vh.pageCountText;
                        if (pages > 1) {
                            pageLabel.setText(" 1 OF " + pages + " ");
                            pageLabel.setVisibility(View.VISIBLE);
                        } else {
                            pageLabel.setVisibility(View.GONE);
                        }
                    }
                    Integer rw = item.getIsFree();
                    ImageView watermarkBadge = vh.premiumBadge;
                    // The badge shows only when isFree is 0 and no ad-free purchase is recorded; a
                    // null or any other value hides it.
                    if (rw != null && item.getIsFree() == 0) {
                        if (SessionManager.getInstance().isPurchasedAdFree()) {
                            watermarkBadge.setVisibility(View.GONE);
                        } else {
                            watermarkBadge.setVisibility(View.VISIBLE);
                        }
                    } else {
                        watermarkBadge.setVisibility(View.GONE);
                    }
                    // The listener is rebuilt on every bind so that it holds the item now at this
                    // position; code 1 here differs from code 18 in the other variant.
                    vh.itemView.setOnClickListener(new TemplateClickListener(
                            this, 1, vh, item));
                } else if (holder instanceof ItemViewHolder2) {
                    // In variant 0 the refresh row is an ItemViewHolder2, and its click goes to
                    // ClickHandler with code 4.
                    holder.itemView.setOnClickListener(new ClickHandler(this, 4));
                }
        }
        switch (variant) {
            case 0:
                break;
            default:
                if (holder instanceof IconViewHolder) {
                    IconViewHolder vh = (IconViewHolder) holder;
                    // Card binding here repeats variant 0 with its own
                    // callback and click codes.
                    IconItem2 item = (IconItem2) items.get(position);
                    float rw = (float) item.getWidth();
                    float rh = (float) item.getHeight();
                    AspectRatioAdapter2 owner = vh.adapter;
                    int cw = owner.cardWidth;
                    vh.applyWidth(owner.activity, cw);
                    vh.ratioLayout.setAspectRatio(rw / rh, rw, rh);
                    if (item.getSampleImage() != null && item.getSampleImage().length() > 0) {
                        String sampleUrl = item.getSampleImage();
                        View progressRoot = vh.progressView;
                        if (sampleUrl != null) {
                            try {
                                progressRoot.setVisibility(View.VISIBLE);
                                ImageLoader il = vh.adapter.imageLoader;
                                ImageView target = vh.imageView;
                                // The same code 13 is used as in variant 0, but it goes to
                                // ImageRequestCallback rather than ImageLoadCallbacks.
                                ImageRequestCallback cb = new ImageRequestCallback(vh, 13);
                                LoadPriority priority = LoadPriority.IMMEDIATE;
                                ((ImageLoader2) il).loadImage(target, sampleUrl, cb, priority);
                            } catch (Throwable t) {
                                progressRoot.setVisibility(View.GONE);
                            }
                        } else {
                            progressRoot.setVisibility(View.GONE);
                        }
                    }
                    if (item.getTotalPages() != null) {
                        int pages = item.getTotalPages();
                        TextView pageLabel = vh.pageCountText;
                        if (pages > 1) {
                            pageLabel.setText(" 1 OF " + pages + " ");
                            pageLabel.setVisibility(View.VISIBLE);
                        } else {
                            pageLabel.setVisibility(View.GONE);
                        }
                    }
                    Integer rw2 = item.getIsFree();
                    ImageView watermarkBadge = vh.premiumBadge;
                    if (rw2 != null && item.getIsFree() == 0) {
                        if (SessionManager.getInstance().isPurchasedAdFree()) {
                            watermarkBadge.setVisibility(View.GONE);
                        } else {
                            watermarkBadge.setVisibility(View.VISIBLE);
                        }
                    } else {
                        watermarkBadge.setVisibility(View.GONE);
                    }
                    vh.itemView.setOnClickListener(new TemplateClickListener(
                            this, 18, vh, item));
                } else if (holder instanceof RefreshViewHolder) {
                    // In these variants the refresh row is a RefreshViewHolder, built by
                    // createRowHolderWithError, and uses ViewClickHandler with code 21.
                    holder.itemView.setOnClickListener(new ViewClickHandler(this, 21));
                } else if (holder instanceof ErrorViewHolder) {
                    // The error row displays the name of the item whose jsonId is -20.
                    IconItem2 item = (IconItem2) items.get(position);
                    ((ErrorViewHolder) holder).errorText.setText(item.getName());
                }
        }
    }

    /**
     * Only card holders own an image view, so only they are passed to the image loader's clear
     * call when recycled; the two branches behave alike.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (variant) {
            case 0:
                super.onViewRecycled(holder);
                if (holder instanceof IconViewHolder) {
                    ImageView view = ((IconViewHolder) holder).imageView;
                    ((ImageLoader2) imageLoader).clear(view);
                }
                break;
            default:
                super.onViewRecycled(holder);
                if (holder instanceof IconViewHolder) {
                    ImageView view = ((IconViewHolder) holder).imageView;
                    ((ImageLoader2) imageLoader).clear(view);
                }
                break;
        }
    }

    /**
     * Builds the holders for variant 0: type 0 is a card, 1 a loading row and 2 a refresh row as
     * ItemViewHolder2. Any other type leaves result null.
     */
    private RecyclerView.ViewHolder createRowHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result = null;
        if (viewType == 0) {
            View v = ListUtils.inflate(
                    parent, R.layout.view_aspect_ratio_cat_img, parent, false);
            result = new IconViewHolder(this, v);
        } else if (viewType == 1) {
            View v = ListUtils.inflate(
                    parent, R.layout.view_loading_item, parent, false);
            result = new LoadingViewHolder(v);
            ProgressBar pb = null;
            pb = (ProgressBar) v.findViewById(R.id.loadMore);
        } else if (viewType == 2) {
            View v = ListUtils.inflate(
                    parent, R.layout.view_refresh_item, parent, false);
            result = new ItemViewHolder2(v);
            ImageView refresh = (ImageView) v.findViewById(R.id.btnLoadMore);
        }
        return result;
    }

    /**
     * Like createRowHolder, but it also builds the error row for type 4 and passes its text
     * view to the holder.
     */
    private RecyclerView.ViewHolder createRowHolderWithError(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result = null;
        if (viewType == 0) {
            View v = ListUtils.inflate(
                    parent, R.layout.view_aspect_ratio_cat_img, parent, false);
            result = new IconViewHolder(this, v);
        } else if (viewType == 1) {
            View v = ListUtils.inflate(
                    parent, R.layout.view_loading_item, parent, false);
            result = new LoadingViewHolder(v);
            ProgressBar pb = null;
            pb = (ProgressBar) v.findViewById(R.id.loadMore);
        } else if (viewType == 2) {
            View v = ListUtils.inflate(
                    parent, R.layout.view_refresh_item, parent, false);
            result = new RefreshViewHolder(v);
            ImageView refresh = (ImageView) v.findViewById(R.id.btnLoadMore);
        } else if (viewType == 4) {
            View v = ListUtils.inflate(
                    parent, R.layout.view_show_invalidtag_error, parent, false);
            result = new ErrorViewHolder(v);
            TextView tv = null;
            tv = (TextView) v.findViewById(R.id.textErrorView);
            ((ErrorViewHolder) result).errorText = tv;
        }
        return result;
    }
}
