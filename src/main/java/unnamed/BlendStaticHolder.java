/*
 * Holds one row's views for DesignItemAdapter, found once by id in the constructor so binding does
 * not search the tree again. An id missing from the inflated layout leaves its field null, so the
 * layout given here must contain all six.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.nra.productmarketingmaker.R;

/**
 * Row holder of DesignItemAdapter; it looks up its own child views, since its adapter does not.
 */
public final class BlendStaticHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public ImageView canvasProLabel;
    public ImageView proLabel;
    public ImageView noneOption;
    public RelativeLayout fillOption;
    public CardView patternOption;

    public BlendStaticHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.layColor);
        canvasProLabel = itemView.findViewById(R.id.proLabelCanvasColorPicker);
        proLabel = itemView.findViewById(R.id.proLabelColorPicker);
        // Each field is typed as the layout's own view class; findViewById's generic return means
        // a type mismatch fails with ClassCastException at run time.
        noneOption = itemView.findViewById(R.id.btnBlendNone);
        fillOption = itemView.findViewById(R.id.cardCanvasColorPicker);
        patternOption = itemView.findViewById(R.id.cardColorPicker);
    }
}
