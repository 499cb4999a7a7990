package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a gradient list: the gradient preview, its selection frame and tick, and the pro badge.
 * The adapter looks the views up.
 */
public final class GradientItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView layGradient;
    public CardView laySelectGradient;
    public ImageView imgSelectRight;
    public View proLabel;

    public GradientItemViewHolder(View view) {
        super(view);
    }
}
