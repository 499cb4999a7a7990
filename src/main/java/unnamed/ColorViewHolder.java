package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A colour swatch row: the swatch image or gradient strip inside a card whose background marks
 * the selection. The fields are set by the adapter after construction.
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public ImageView colorImage;
    public LinearLayout gradientLayout;
    public CardView selectCard;
    public ImageView selectedIcon;
    public View border;

    public ColorViewHolder(View itemView) {
        super(itemView);
    }
}
