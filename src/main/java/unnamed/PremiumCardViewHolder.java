package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One card of the premium carousel; the adapter sets its image view after inflating.
 */
public final class PremiumCardViewHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView image;

    public PremiumCardViewHolder(View itemView) {
        super(itemView);
    }
}
