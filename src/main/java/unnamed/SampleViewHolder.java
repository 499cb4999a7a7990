package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.view.MyCardView;

/**
 * One page preview of a design (view_aspect_ratio_sample_img): the card is sized to the page's
 * ratio through sizeCalculator, the image loads with a spinner, and the number below counts from 1.
 */
public final class SampleViewHolder extends RecyclerView.ViewHolder {
    public final AspectRatioAdapter adapter;
    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final View placeholderView;
    public final LinearLayout backgroundView;
    public final MyCardView hostCard;
    public final TextView indexText;
    public final ImageView badgeView;
    public final Dimensions dimensions = new Dimensions() {
    };
    public final DimensionAware sizeCalculator;

    public SampleViewHolder(AspectRatioAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.progressBar = view.findViewById(R.id.progressBar);
        this.imageView = view.findViewById(R.id.frontCard);
        this.placeholderView = view.findViewById(R.id.clickView);
        this.backgroundView = view.findViewById(R.id.layPreviewImg);
        this.hostCard = view.findViewById(R.id.layoutFHostFront);
        this.indexText = view.findViewById(R.id.txtPageNum);
        this.badgeView = view.findViewById(R.id.proLabel);
        this.sizeCalculator = this.hostCard::setAspectRatio;
    }

    // Shows the spinner until the page image has loaded (ImageLoadCallbacks kind 12 hides it).
    public final void loadImage(String url) {
        this.progressBar.setVisibility(View.VISIBLE);
        ((ImageLoader2) this.adapter.imageLoader).loadImage(this.imageView, url, new ImageLoadCallbacks(this, 12));
    }
}
