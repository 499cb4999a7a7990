package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of ClickDispatcher; the adapter fills its views.
 */
public final class SolidViewHolder extends RecyclerView.ViewHolder {
    public View background;
    public View check;

    public SolidViewHolder(View itemView) {
        super(itemView);
    }
}
