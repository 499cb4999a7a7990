/*
 * Holds the install button, progress bar and image of an ad row in a recycler list, and forces the
 * image visible and fixes the card's shape.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.view.MyCardViewNew;

public final class AdViewHolder extends RecyclerView.ViewHolder {

    public final TextView installButton;
    public final ProgressBar progressBar;
    public final ImageView imageView;

    public AdViewHolder(View itemView) {
        super(itemView);

        installButton = itemView.findViewById(R.id.btnInstall);
        progressBar = itemView.findViewById(R.id.progressBar);
        imageView = itemView.findViewById(R.id.imageView);
        imageView.setVisibility(View.VISIBLE);

        MyCardViewNew cardView = itemView.findViewById(R.id.myCardViewAdLay);
        // The ratio 2.048 equals 1024 divided by 500, so the card keeps a 1024 by 500 shape.
        cardView.setAspectRatio(2.048f, 1024.0f, 500.0f);
    }
}
