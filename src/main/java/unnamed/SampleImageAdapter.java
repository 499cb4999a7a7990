/*
 * Shows sample images as cards in a recycler list. Every view type inflates the same card layout
 * into an EmptyStateHolder. Binding sizes the card, shows the pro badge unless ad-free has been
 * bought, loads the item's sample image through imageLoader and sets a click listener. items must
 * be set before the list asks for its count.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

public final class SampleImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEM_VIEW_TYPE = 0;
    public ArrayList<JsonListObj> items;
    public ViewHolderRef clickListener;
    public ImageLoader2 imageLoader;
    public float itemWidth;
    public float itemHeight;

    @Override
    public int getItemViewType(int position) {
        // Null entries report type 1, but onCreateViewHolder ignores the type, so they still get a
        // card, just with no image loaded.
        if (items.get(position) != null)
            return ITEM_VIEW_TYPE;
        else return 1;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View v = ListUtils.inflate(parent,
                R.layout.card_shadow_theme, null);
        return new EmptyStateHolder(this, v);

    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof EmptyStateHolder) {
            EmptyStateHolder emptyStateHolder = (EmptyStateHolder) holder;
            // Resize the card only when both sizes are known
            if (itemWidth > 0 && itemHeight > 0) {
                // Width is taken from itemWidth and height from itemHeight.
                emptyStateHolder.tagCard.getLayoutParams().width = (int) itemWidth;
                emptyStateHolder.tagCard.getLayoutParams().height = (int) itemHeight;
                // requestLayout makes the new size take effect on a view that has already been
                // laid out.
                emptyStateHolder.tagCard.requestLayout();
            }
            if (SessionManager.getInstance().isPurchasedAdFree())
                emptyStateHolder.proBadge.setVisibility(View.GONE);
            else emptyStateHolder.proBadge.setVisibility(View.VISIBLE);

            String imgUrl = items.get(position) != null ? items.get(position).getSampleImg() : null;

            EmptyStateHolder lr = (EmptyStateHolder) holder;
            // Any error thrown while starting the load is swallowed, so one bad item does not stop
            // the binding.
            if (imgUrl != null && !imgUrl.isEmpty()) {
                try {
                    lr.adapter.imageLoader.loadImage(lr.thumbView, imgUrl,
                            new ImageLoadCallbacks(lr, 20),
                            LoadPriority.IMMEDIATE);
                } catch (Throwable ignored) {
                }
            }

            // The listener captures the bound position, so it is rebuilt on every bind.
            holder.itemView.setOnClickListener(
                    new ItemClickListener4(position, 7, this));
        }

    }

    @Override
    public final void onAttachedToRecyclerView(final RecyclerView recyclerView) {
    }

}
