/*
 * Row holder for MultiTypeAdapter that looks up the heading, description, image, progress bar and
 * shimmer views once, in its constructor, so binding code can reuse them. When the layout has a
 * brand logo view, that view gets a drawable loaded through the adapter's context. The logo is set
 * only here and is not kept as a field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class BrandingViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final TextView heading;
    public final TextView description;
    public final ImageView image;
    public final ProgressBar progressBar;
    public final ShimmerFrameLayout shimmerLayout;

    public BrandingViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.heading = (TextView) view.findViewById(ViewIds2.tvHeading);
        this.description = (TextView) view.findViewById(ViewIds2.tvDescription);
        ImageView brandLogoOne = (ImageView) view.findViewById(ViewIds2.brandLogoOne);
        this.image = (ImageView) view.findViewById(ViewIds2.imageOne);
        this.progressBar = (ProgressBar) view.findViewById(ViewIds2.progressBarOne);
        this.shimmerLayout = (ShimmerFrameLayout) view.findViewById(ViewIds2.shimmerOne);
        // findViewById returns null for layouts without the logo view, so this check lets the same
        // holder serve those layouts as well.
        if (brandLogoOne != null) {
            BgRemoverLauncher.getInstance().getClass();
            brandLogoOne.setImageDrawable(ColorUtils2.getDrawable(adapter.context, DrawableIds4.ob_bg_remover_ic_branding_svg));
        }
    }
}
