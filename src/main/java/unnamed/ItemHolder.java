package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.nra.productmarketingmaker.R;

/**
 * Row holder of ClickDispatcher, DesignItemAdapter; it looks up its own child views, since its
 * adapter does not.
 */
public final class ItemHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public RelativeLayout container;
    public ImageView imageView;

    public ItemHolder(View itemView) {
        super(itemView);
        cardView = itemView.findViewById(R.id.color_picker_view);
        container = itemView.findViewById(R.id.layColor);
        imageView = itemView.findViewById(R.id.imgSelectRight);
    }
}
