/*
 * View holder of a content grid card; it only passes the item view to RecyclerView.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Card of a content grid.
 */
public class ContentCardViewHolder extends RecyclerView.ViewHolder {

    public ContentCardViewHolder(View itemView) {
        super(itemView);
    }
}
