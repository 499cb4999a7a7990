/*
 * Holds one colour row's views for three adapters. The constructor finds the colour card, the
 * colour layout and the selection tick by id, so each adapter receives them already bound.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.nra.productmarketingmaker.R;

/**
 * Row holder of ClickDispatcher, DesignItemAdapter, OptionListAdapter; it looks up its own child
 * views, since its adapter does not.
 */
public final class StickerColorHolder extends RecyclerView.ViewHolder {
    public CardView colorCard;
    public RelativeLayout colorLayout;
    public ImageView selectedIcon;
    /**
     * These five are not looked up here and stay null unless code outside the constructor assigns
     * them.
     */
    public CardView colorPickerCard;
    public RelativeLayout canvasColorPickerCard;
    public RelativeLayout transBorderLayout;
    public ImageView canvasProLabel;
    public ImageView proLabel;

    public StickerColorHolder(View itemView) {
        super(itemView);
        colorCard = itemView.findViewById(R.id.color_picker_view);
        colorLayout = itemView.findViewById(R.id.layColor);
        selectedIcon = itemView.findViewById(R.id.imgSelectRight);
    }
}
