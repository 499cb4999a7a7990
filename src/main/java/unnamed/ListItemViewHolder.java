package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.view.MaxHeightLinearLayout;
import com.ui.view.MyCardView;

/**
 * One page of the page size list (PageSizeAdapter, view_aspect_ratio_cat_img_new_): the page
 * preview in a card sized to the page's ratio, its loading spinner, the selection border, the
 * pro badges and the size name with its icon.
 */
public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final PageSizeAdapter adapter;
    public final MaxHeightLinearLayout sizeAdjuster;
    public final MyCardView ratioLayout;
    public final CardView cardView;
    public final ImageView thumbnailView;
    public final View loadingView;
    public final View selectionBorder;
    public final ImageView proBadge;
    public final ImageView roundProBadge;
    public final TextView titleText;
    public final ImageView iconView;

    public ListItemViewHolder(PageSizeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.sizeAdjuster = (MaxHeightLinearLayout) view.findViewById(R.id.clickView);
        this.ratioLayout = (MyCardView) view.findViewById(R.id.layoutRatio);
        // The ratio card is also the card whose corners round for circular sizes.
        this.cardView = this.ratioLayout;
        this.thumbnailView = (ImageView) view.findViewById(R.id.imgPreview);
        this.loadingView = view.findViewById(R.id.progressBar);
        this.selectionBorder = view.findViewById(R.id.laySelection);
        this.proBadge = (ImageView) view.findViewById(R.id.proLabel);
        this.roundProBadge = (ImageView) view.findViewById(R.id.proLabelRound);
        this.titleText = (TextView) view.findViewById(R.id.txtPageName);
        this.iconView = (ImageView) view.findViewById(R.id.imgSocialIcon);
    }

    /** Shows the spinner and loads the page's image; ImageLoadCallback2 hides the spinner again. */
    public void loadImage(String url) {
        loadingView.setVisibility(View.VISIBLE);
        ((ImageLoader2) adapter.imageLoader).loadImage(thumbnailView, url, new ImageLoadCallback2(this, 0), LoadPriority.IMMEDIATE);
    }
}
