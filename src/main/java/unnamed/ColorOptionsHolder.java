/*
 * The constructor only passes the row view to the superclass, so all four fields stay null until
 * DesignItemAdapter assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of DesignItemAdapter; the adapter fills its views.
 */
public final class ColorOptionsHolder extends RecyclerView.ViewHolder {
    public CardView colorPickerCard;
    public RelativeLayout canvasColorPickerCard;
    public ImageView proLabelCanvas;
    public ImageView proLabel;

    public ColorOptionsHolder(View itemView) {
        super(itemView);
    }
}
