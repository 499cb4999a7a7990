package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a colour swatch list.
 */
public class FontAdapterCorneritemViewHolder extends RecyclerView.ViewHolder {

    public FontAdapterCorneritemViewHolder(View itemView) {
        super(itemView);
    }
}
