package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.view.MyCardView;

/**
 * Row of the featured/search template grid (view_aspect_ratio_cat_img): the sample in a card
 * sized to the template's ratio, its page count, pro badge and loading spinner.
 */
public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final AspectRatioAdapter2 adapter;
    public final View cardView;
    public final MyCardView ratioLayout;
    public final ImageView imageView;
    public final View progressView;
    public final ImageView premiumBadge;
    public final TextView pageCountText;

    public IconViewHolder(AspectRatioAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.cardView = view.findViewById(R.id.card_view);
        this.ratioLayout = (MyCardView) view.findViewById(R.id.layoutFHostFront);
        this.imageView = (ImageView) view.findViewById(R.id.frontCard);
        this.progressView = view.findViewById(R.id.progressBar);
        this.premiumBadge = (ImageView) view.findViewById(R.id.proLabel);
        this.pageCountText = (TextView) view.findViewById(R.id.txtPageNum);
    }

    // The card takes the adapter's card width; 0 (not measured yet) keeps the layout's width.
    public void applyWidth(Activity activity, int width) {
        if (cardView != null && width > 0) {
            ViewGroup.LayoutParams params = cardView.getLayoutParams();
            params.width = width;
            cardView.setLayoutParams(params);
        }
    }
}
