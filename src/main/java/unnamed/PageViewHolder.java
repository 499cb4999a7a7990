/*
 * Caches the views of one page row, looked up by id once when the holder is built, so the owning
 * adapter can bind progress, front card, page number, preview layout and card without repeated
 * lookups; it also keeps that adapter for code that works with the holder.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.view.MyCardView;

public final class PageViewHolder extends RecyclerView.ViewHolder  {
    public final PageAdapter adapter;
    public final ProgressBar progressBar;
    public final ImageView frontCard;
    public final LinearLayout previewImgLayout;
    public final MyCardView hostFrontCard;
    public final TextView pageNumText;
    public final CardView cardView;

    public PageViewHolder(PageAdapter adapter, View view) {
        super(view);
        this.progressBar = view.findViewById(R.id.progressBar);
        this.frontCard = view.findViewById(R.id.frontCard);
        view.findViewById(R.id.clickView);
        hostFrontCard = view.findViewById(R.id.layoutFHostFront);
        this.pageNumText = view.findViewById(R.id.txtPageNum);
        this.previewImgLayout = view.findViewById(R.id.layPreviewImg);
        ImageView img = view.findViewById(R.id.proLabel);
        this.cardView = view.findViewById(R.id.card_view);
        this.adapter = adapter;
        // proLabel may be missing from the inflated layout, so it is hidden only when found.
        if (img != null)
            img.setVisibility(View.GONE);
    }
}
