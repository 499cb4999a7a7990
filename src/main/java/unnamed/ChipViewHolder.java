/*
 * Holds view references only. The constructor looks none of them up, so each field stays null or 0
 * until the adapter assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of ClickDispatcher, TextStyleAdapter; the adapter fills its views.
 */
public final class ChipViewHolder extends RecyclerView.ViewHolder {
    public int secondColor;
    public ImageView firstColorView;
    public ImageView secondColorView;
    public ImageView selectIcon;
    public RelativeLayout colorLayout;

    public ChipViewHolder(View itemView) {
        super(itemView);
    }
}
