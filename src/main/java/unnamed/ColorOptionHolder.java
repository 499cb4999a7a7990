package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

/** A colour swatch row (background_bg_color_list): the colour card, its border layout and the tick. */
public final class ColorOptionHolder extends RecyclerView.ViewHolder {
    public CardView colorCard;
    /** Its background is the selection border. */
    public RelativeLayout colorLayout;
    public ImageView selectedIcon;

    public ColorOptionHolder(View view) {
        super(view);
        colorCard = (CardView) view.findViewById(R.id.color_picker_view);
        colorLayout = (RelativeLayout) view.findViewById(R.id.layColor);
        selectedIcon = (ImageView) view.findViewById(R.id.imgSelectRight);
    }
}
