package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the text border list: the row background and its selected mark.
 */
public class FontEffectsAdapterBooderViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public android.widget.ImageView indicator;

    public FontEffectsAdapterBooderViewHolder(View itemView) {
        super(itemView);
    }
}
