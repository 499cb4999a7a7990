/*
 * Horizontal RecyclerView adapter for a paged list of shape items. The list may hold null entries
 * and items whose image id is -11 next to normal Product.Item entries. getItemViewType maps each
 * entry to a view type: 0 for a shape thumbnail, 1 for a null entry with a visible progress bar,
 * and 2 for an image id of -11, shown with the refresh-item layout and a ClickDispatcher2 click.
 * The constructor attaches a PagingScrollListener2 when the RecyclerView already has a layout
 * manager. Thumbnails load their compressed image through ImageLoader2, show a pro badge unless
 * the item is free or ShapeCropConfig.showHeader is set, and take a selected or dimmed tint
 * depending on selectedPosition.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class HorizontalShapeAdapter extends RecyclerView.Adapter {
    /**
     * Matches the thumbnail view type returned by getItemViewType.
     */
    public static final int TYPE_ITEM = 0;
    public final ArrayList items;
    public final Context context;
    public final ImageLoader imageLoader;
    public final AuthCallback config;
    public RecyclerView recyclerView;
    public Integer imageSizeLimit = 1;
    public ListenerAdapter selectionListener;
    public int currentPage;
    public OnLoadMoreListener mediaListener;
    public int pageSize;
    public int selectedPosition;
    /**
     * Cleared back to -1 once the row at this position is bound.
     */
    public int pendingPosition = -1;
    public Boolean hidePaid = false;
    public StateCallback clickListener;
    public Boolean showFreeBadge = true;

    public HorizontalShapeAdapter(Activity activity, ImageLoader2 imageLoader, RecyclerView recyclerView, ArrayList items) {
        this.context = activity;
        this.items = items;
        this.imageLoader = imageLoader;
        this.recyclerView = recyclerView;
        // The shape source is read once from the ShapeCropConfig singleton when the adapter is
        // built.
        config = ShapeCropConfig.getInstance().shapeSource;
        items.size();
        if (recyclerView != null) {
            final LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Paging is wired only when a layout manager is already set; one added later gets no
            // scroll listener.
            if (lm != null) {
                recyclerView.addOnScrollListener(
                        new PagingScrollListener2(this, lm, activity));
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // A null entry becomes the loading row; every other entry is cast to Product.Item.
        if (items.get(position) == null) {
            return 1;
        } else if (items.get(position) != null) {
            final Product.Item item = (Product.Item) items.get(position);
            if (item.getImgId() != null) {
                if (((Product.Item) items.get(position)).getImgId()
                        .equals(-11)) {
                    return 2;
                }
                return 0;
            }
            return 0;
        } else {
            return 0;
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Keeps the stored RecyclerView current if the adapter is attached to a different view
        // than the one given to the constructor.
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.ob_cs_hori_shape_item, parent, false);
            return new SelectableViewHolder(this, view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.ob_cs_view_loading_item_horizontal, parent, false);
            final LoadingViewHolder loadingViewHolder = new LoadingViewHolder(view);
            final ProgressBar progressBar = view.findViewById(PatternIdRes.loadMore);
            progressBar.setVisibility(View.VISIBLE);
            return loadingViewHolder;
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.ob_cs_view_refresh_item_horizontal, parent, false);
            final PlaceholderViewHolder2 holder = new PlaceholderViewHolder2(view);
            final ImageView imageView = view.findViewById(PatternIdRes.btnLoadMore);
            return holder;
        }
        // getItemViewType returns only 0, 1 or 2, so this line is not reached by its view types.
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SelectableViewHolder) {
            SelectableViewHolder holder = (SelectableViewHolder) viewHolder;
            final Product.Item item = (Product.Item) this.items.get(position);
            if (item != null) {
                if (item.getCompressedImg() != null && item.getCompressedImg()
                        .length() > 0) {
                    final String compressedImg = item.getCompressedImg();
                    if (compressedImg != null && !compressedImg.isEmpty()) {
                        // The progress view is shown before the load starts; the load callback
                        // receives the holder.
                        holder.progressView.setVisibility(View.VISIBLE);
                        final ImageLoader2 imageLoader = (ImageLoader2)
                                holder.adapter.imageLoader;
                        imageLoader.loadImage(holder.shapeImage, compressedImg, new ImageLoadCallback3(holder, 18), LoadPriority.HIGH);
                    } else {
                        holder.progressView.setVisibility(View.GONE);
                    }
                }
            }

            // The badge is hidden when isFree equals 1 or when showHeader is set, and shown in
            // every other case, including a null item.
            if ((item != null && item.getIsFree() != null && item.getIsFree()
                    .equals(1)) || ShapeCropConfig.getInstance().showHeader
            ) {
                holder.proBadge.setVisibility(View.GONE);
            } else {
                holder.proBadge.setVisibility(View.VISIBLE);
            }
            // A selected row gets the select border and selected tint only when it is free or
            // showHeader is set. Unselected rows always get the dim tint and the unselect border.
            if (this.selectedPosition == position) {
                if ((item.getIsFree() != null && item.getIsFree()
                        .equals(1)) || ShapeCropConfig.getInstance().showHeader
                ) {
                    holder.borderView.setBackgroundResource(DrawableResources2.ob_cs_select_border);
                    holder.shapeImage.setColorFilter(ColorUtils2.getColor(this.context, ColorRes.ob_cs_shape_selected_color), PorterDuff.Mode.SRC_ATOP);
                }
            } else {
                holder.shapeImage.setColorFilter(ColorUtils2.getColor(this.context, ColorRes.ob_cs_shape_dis_selected_color), PorterDuff.Mode.SRC_ATOP);
                holder.borderView.setBackgroundResource(DrawableResources2.ob_cs_unselect_border);
            }
            if (this.pendingPosition == position) {
                this.pendingPosition = -1;
            }
            // The listener captures the position and item as they were when the row was bound.
            holder.itemView.setOnClickListener(new ShapeItemClickListener(this, position, item, holder));
        } else if (viewHolder instanceof PlaceholderViewHolder2) {
            ((PlaceholderViewHolder2) viewHolder).itemView.setOnClickListener(new ClickDispatcher2(this, 25));
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the image view stops a pending load from landing in a holder that is now reused
        // for another row.
        if (holder instanceof SelectableViewHolder) {
            final ImageView imageView = ((SelectableViewHolder) holder).shapeImage;
            ((ImageLoader2) imageLoader).clear(imageView);
        }
    }
}
