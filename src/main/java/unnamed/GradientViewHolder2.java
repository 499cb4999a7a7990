package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The "pick a gradient" row of the collage colour list, with its pro tags. The fields are set by
 * the adapter after construction.
 */
public final class GradientViewHolder2 extends RecyclerView.ViewHolder {
    public CardView pickGradientButton;
    public RelativeLayout customPickProTag;
    public CardView proColorCard;
    public ImageView proColorImage;
    public CardView selectCard;
    public RelativeLayout proTag;

    public GradientViewHolder2(View itemView) {
        super(itemView);
    }
}
