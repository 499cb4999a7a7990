/*
 * Caches the views of one sticker card, from its shimmer placeholder and progress bar to its
 * thumbnail, preview and pro and free tags, and keeps the owning ProductAdapter. Every lookup runs
 * once in the constructor, so binding code can reuse the final fields without calling findViewById
 * again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class StickerLoadingViewHolder extends RecyclerView.ViewHolder {
    public final ImageView freeTag;
    public final ProductAdapter adapter;
    public final ShimmerFrameLayout shimmerContainer;
    public final CardView mainCard;
    public final ProgressBar progressBar;
    public final ImageView proTag;
    public final ImageView stickerPreview;
    public final ImageView stickerThumb;

    /**
     * A field is null if the inflated layout lacks its id; nothing here checks for that.
     */
    public StickerLoadingViewHolder(ProductAdapter productAdapter, View view) {
        super(view);
        this.adapter = productAdapter;
        this.shimmerContainer = (ShimmerFrameLayout) view.findViewById(StickerIds.shimmer_view_container);
        this.progressBar = (ProgressBar) view.findViewById(StickerIds.progressBar);
        this.stickerThumb = (ImageView) view.findViewById(StickerIds.stickerThumb);
        this.stickerPreview = (ImageView) view.findViewById(StickerIds.stickerPreview);
        this.proTag = (ImageView) view.findViewById(StickerIds.ic_pro_tag);
        this.mainCard = (CardView) view.findViewById(StickerIds.mainCardView);
        this.freeTag = (ImageView) view.findViewById(StickerIds.freeTag);
        ImageView imgBrandingLogo = (ImageView) view.findViewById(StickerIds.imgBrandingLogo);
        ShapeCropConfig.getInstance().getClass();
    }
}
