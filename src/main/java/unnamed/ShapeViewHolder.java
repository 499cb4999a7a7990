package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.nra.productmarketingmaker.R;

/**
 * Row holder of DesignItemAdapter, MultiClickListener; it looks up its own child views, since its
 * adapter does not.
 */
public final class ShapeViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout topLayout;
    public RelativeLayout bottomLayout;
    public ImageView image;
    public CardView cardView;

    public ShapeViewHolder(View itemView) {
        super(itemView);
        topLayout = itemView.findViewById(R.id.layColor);
        bottomLayout = itemView.findViewById(R.id.borderlayout);
        image = itemView.findViewById(R.id.imgSelectRight);
        cardView = itemView.findViewById(R.id.color_picker_view);
    }
}
