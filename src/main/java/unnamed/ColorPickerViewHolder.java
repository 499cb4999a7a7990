/*
 * Holds one color-picker row's views, looked up once by id when the holder is built, so that
 * binding a row reuses them instead of searching the view tree.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for a color-picker row.
 * Holds all view references for the color picker item layout.
 */
public final class ColorPickerViewHolder extends RecyclerView.ViewHolder {
    public final CardView colorPickerCard;
    public final CardView canvasColorPickerCard;
    public final RelativeLayout selectTransColorLayout;
    public final RelativeLayout transBorderLayout;
    public final CardView transCard;
    /**
     * The solid and canvas picker cards each have a matching pro label image.
     */
    public final ImageView proLabelCanvasImage;
    public final ImageView proLabelSolidImage;

    public ColorPickerViewHolder(View itemView) {
        // findViewById yields null for an id missing from the row layout, which leaves that field
        // null; a view of another type makes its cast throw ClassCastException here.
        super(itemView);
        this.colorPickerCard = (CardView) itemView.findViewById(PatternIdRes.cardColorPicker);
        this.canvasColorPickerCard = (CardView) itemView.findViewById(PatternIdRes.cardCanvasColorPicker);
        this.selectTransColorLayout = (RelativeLayout) itemView.findViewById(PatternIdRes.laySelectTransColor);
        this.transBorderLayout = (RelativeLayout) itemView.findViewById(PatternIdRes.layTransBorder);
        this.transCard = (CardView) itemView.findViewById(PatternIdRes.cardTrans);
        this.proLabelCanvasImage = (ImageView) itemView.findViewById(PatternIdRes.proLabelCanvasColorPicker);
        this.proLabelSolidImage = (ImageView) itemView.findViewById(PatternIdRes.proLabelSolidColorPicker);
    }
}
