package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talrono.obfontpicker.ui.view.ObFontMaxHeightLinearLayout;
import com.talrono.obfontpicker.ui.view.ObFontMyCardView;

/**
 * ViewHolder class for the font list, responsible for holding references to the UI components for each font item.
 */
public final class FontViewHolder extends RecyclerView.ViewHolder {

    public final ImageView sampleImage; // Image of the font
    public final RelativeLayout freeLabel; // Label indicating the font is free
    public final ProgressBar progressBar; // Progress bar for loading
    public final ShimmerFrameLayout shimmerContainer; // Shimmer effect for loading
    public final LinearLayout proLabel; // Label indicating the font is a pro version
    public final TextView fontFamilyName; // Name of the font family
    public final ObFontMyCardView cardView; // Card view for the font item
    public final TextStyleAdapter adapter;
    public final ObFontMaxHeightLinearLayout clickView; // Clickable area of the font item

    /**
     * Binds every item view once. Views that are missing from the layout come back as null from
     * findViewById, and the final fields keep that null.
     */
    public FontViewHolder(TextStyleAdapter adapter1, View itemView) {
        super(itemView);
        adapter = adapter1;
        sampleImage = itemView.findViewById(ViewIds5.imgFontSample);
        freeLabel = itemView.findViewById(ViewIds5.freeLabel);
        progressBar = itemView.findViewById(ViewIds5.progressBar);
        shimmerContainer = itemView.findViewById(ViewIds5.shimmer_view_container);
        ImageView brandingLogo = itemView.findViewById(ViewIds5.imgBrandingLogo);
        proLabel = itemView.findViewById(ViewIds5.proLabel);
        fontFamilyName = itemView.findViewById(ViewIds5.txtFontFamilyName);
        clickView = itemView.findViewById(ViewIds5.obfontclickView); // Clickable area of the font item
        cardView = itemView.findViewById(ViewIds5.obfontlayoutFHostFront); // Card view for the font item
        // Only touches the FontConfigManager singleton when the branding logo exists; the logo view
        // itself is not stored.
        if (brandingLogo != null) {
            FontConfigManager.getInstance();
        }
    }
}
