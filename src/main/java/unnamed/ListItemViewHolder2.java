/*
 * Holds the views of one expandable list row, including a nested RecyclerView; the constructor
 * sets none of the fields, so the code creating the holder must assign them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListItemViewHolder2 extends RecyclerView.ViewHolder {
    public LinearLayout linearExpandable;
    public RecyclerView childRecyclerView;
    public ImageView btnIndicator;
    public TextView txtFontFamilyName;
    public TextView txtFontFamilySize;
    public ImageView btnLayerThumb;

    public ListItemViewHolder2(View itemView) {
        super(itemView);
    }
}
