/*
 * Holds the views of one color-picker list row, looked up once when the holder is built so that
 * binding code can reach them without repeated findViewById calls.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

public final class ColorPickerViewHolder3 extends RecyclerView.ViewHolder {
    public final CardView colorCard;
    public final RelativeLayout transparentBorderLayout;
    public final RelativeLayout canvasColorLayout;

    public final ImageView colorProLabel;

    public final ImageView canvasProLabel;

    /**
     * Each lookup casts to a fixed view type, so the row layout must hold these ids with matching
     * classes; an id missing from the layout leaves its field null.
     */
    public ColorPickerViewHolder3(View view) {
        super(view);
        this.colorCard = (CardView) view.findViewById(R.id.cardColorPicker);
        this.transparentBorderLayout = (RelativeLayout) view.findViewById(R.id.transBorderlayout);
        this.canvasColorLayout = (RelativeLayout) view.findViewById(R.id.cardCanvasColorPicker);
        this.blendNoneButton = (ImageView) view.findViewById(R.id.btnBlendNone);
        this.colorProLabel = (ImageView) view.findViewById(R.id.proLabelColorPicker);
        this.canvasProLabel = (ImageView) view.findViewById(R.id.proLabelCanvasColorPicker);
    }

    /**
     * Declared below the constructor, but it is still a final field assigned there, like the
     * others.
     */
    public final ImageView blendNoneButton;

}
