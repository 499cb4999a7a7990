/*
 * Holds one mockup template row's views, found by id when the holder is created, and keeps the
 * owning adapter. When the row has a branding logo view, that view is given the branding drawable,
 * loaded through the adapter's activity.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talrono.obmockup.ui.view.ObMockMyCardView;

/**
 * ViewHolder for individual template rows in the mockup adapter.
 */
public final class MockupViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public final ObMockMyCardView aspectRatioCard;
    public final ImageView frontCardImage;
    public final TextView proLabelText;
    public final ShimmerFrameLayout shimmerContainer;
    public final ImageView freeTagImage;
    /**
     * The adapter passed at creation; its activity supplies the context for loading drawables.
     */
    public final MockCardAdapter owner;

    public MockupViewHolder(MockCardAdapter adapter, View view) {
                super(view);
                this.owner = adapter;

                progressBar = view.findViewById(ViewIds7.progressBar);
                aspectRatioCard = view.findViewById(ViewIds7.aspectRatioCardView);
                frontCardImage = view.findViewById(ViewIds7.frontCard);
                proLabelText = view.findViewById(ViewIds7.proLabel);
                // Only the shimmer container and the free tag are cast explicitly; the other
                // fields take their type from the target of the generic findViewById.
                shimmerContainer = (ShimmerFrameLayout) view.findViewById(ViewIds7.shimmer_view_container);
                freeTagImage = (ImageView) view.findViewById(ViewIds7.freeTag);
                ImageView logoView = view.findViewById(ViewIds7.imgBrandingLogo);
                if (logoView != null) {
                    AdState.getInstance().getClass();
                    logoView.setImageDrawable(ColorUtils2.getDrawable(adapter.activity, DrawableRes.ob_mockup_branding_logo));
                }
            }
}
