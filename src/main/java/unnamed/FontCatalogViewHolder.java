package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a font catalog list.
 */
public class FontCatalogViewHolder extends RecyclerView.ViewHolder {

    public FontCatalogViewHolder(View itemView) {
        super(itemView);
    }
}
