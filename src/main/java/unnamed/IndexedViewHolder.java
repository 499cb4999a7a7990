package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder that keeps the list position it was bound at.
 */
public class IndexedViewHolder extends RecyclerView.ViewHolder {
    public int position;

    public IndexedViewHolder(View itemView) {
        super(itemView);
    }
}
