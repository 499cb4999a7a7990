/*
 * Looks up a sticker card's progress bar, thumbnail, pro label and tag card once when the holder
 * is created, and keeps the owning StickerAdapter3.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class StickerViewHolder2 extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public final CardView tagItem;
    public final StickerAdapter3 adapter;
    public final TextView proLabel;
    public final ImageView stickerThumb;

    public StickerViewHolder2(StickerAdapter3 adapter, View view) {
        super(view);
        this.adapter = adapter;
        // findViewById returns null for an id missing from the inflated layout, so any of these
        // fields can be null.
        this.progressBar = (ProgressBar) view.findViewById(ViewIds3.progressBar);
        this.stickerThumb = (ImageView) view.findViewById(ViewIds3.stickerThumb);
        this.proLabel = (TextView) view.findViewById(ViewIds3.proLabel);
        this.tagItem = (CardView) view.findViewById(ViewIds3.tagItem);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(ViewIds3.shimmer_view_container);
        // AnalyticsTracker.getInstance() is called only when the layout contains the branding logo
        // view.
        if (((ImageView) view.findViewById(ViewIds3.imgBrandingLogo)) != null) {
            AnalyticsTracker.getInstance().getClass();
        }
    }
}
