package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for items in a RecyclerView.
 * Holds references to a content view, a content layout
 * and an overlay layout for each item.
 */
public final class GridItemViewHolder2 extends RecyclerView.ViewHolder {
 
    /**
     * None of these fields are set by the constructor. The binding adapter has to assign them
     * before use.
     */
    public RelativeLayout overlayLayout; 

    public LinearLayout contentLayout;   

    public View contentView;                

    /**
     * Constructs a new GridItemViewHolder.
     *
     * @param view the item view to hold references to
     */
    public GridItemViewHolder2(View view) {
        // Only stores the item view. Child references stay null until assigned.
        super(view);
    }
}
