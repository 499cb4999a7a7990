package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.view.MyCardView;

/** Row of the aspect-ratio preview list: the page preview in a card sized to the page's ratio. */
public final class CollageItemHolder extends RecyclerView.ViewHolder {
    public final AspectRatioPreviewAdapter adapter;
    public final MyCardView ratioLayout;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    /** Shown while there is no preview image. */
    public final View placeholderView;
    public final ImageView badgeView;

    public CollageItemHolder(AspectRatioPreviewAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.ratioLayout = (MyCardView) view.findViewById(R.id.layoutRatio);
        this.imageView = (ImageView) view.findViewById(R.id.imgPreview);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        this.placeholderView = this.progressBar;
        this.badgeView = (ImageView) view.findViewById(R.id.proLabel);
    }

    /** Loads the preview; the callback hides the progress bar once the image is in. */
    public void loadImage(String url) {
        progressBar.setVisibility(View.VISIBLE);
        ((ImageLoader2) adapter.imageLoader).loadImageWithOptions(imageView, url,
                new ImageLoadCallbacks(this, 9), LoadPriority.IMMEDIATE);
    }
}
