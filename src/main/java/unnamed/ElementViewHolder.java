package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of an element list.
 */
public class ElementViewHolder extends RecyclerView.ViewHolder {

    public ElementViewHolder(View itemView) {
        super(itemView);
    }
}
