/*
 * Holds the views of one color-picker row for a RecyclerView. The constructor looks up the two
 * picker cards and their two label images in the row view once. It keeps them together with the
 * image callbacks of the shared ShapeSettings instance.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ColorPickerViewHolder2 extends RecyclerView.ViewHolder {
    public final CardView canvasColorPickerCard;
    public final CardView colorPickerCard;
    public final DrawingImageCallbacks config;
    public final ImageView proLabel;
    public final ImageView canvasProLabel;

    public ColorPickerViewHolder2(View view) {
        super(view);
        this.colorPickerCard = (CardView) view.findViewById(ViewIds4.cardColorPicker);
        this.canvasColorPickerCard = (CardView) view.findViewById(ViewIds4.cardCanvasColorPicker);
        this.proLabel = (ImageView) view.findViewById(ViewIds4.proLabelColorPicker);
        this.canvasProLabel = (ImageView) view.findViewById(ViewIds4.proLabelCanvasColorPicker);
        // The callbacks are read once here, so a later reassignment of imageCallbacks is not seen
        // by this holder.
        ShapeSettings shapeSettings = ShapeSettings.getInstance();
        this.config = shapeSettings.imageCallbacks;

    }
}
