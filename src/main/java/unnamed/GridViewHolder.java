package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of ClickDispatcher; the adapter fills its views.
 */
public final class GridViewHolder extends RecyclerView.ViewHolder {
    public View background;
    public View check;

    public GridViewHolder(View itemView) {
        super(itemView);
    }
}
