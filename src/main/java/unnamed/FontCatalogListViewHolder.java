package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the font catalog search results.
 */
public class FontCatalogListViewHolder extends RecyclerView.ViewHolder {

    public FontCatalogListViewHolder(View itemView) {
        super(itemView);
    }
}
