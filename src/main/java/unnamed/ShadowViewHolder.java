package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of ClickDispatcher; the adapter fills its views.
 */
public final class ShadowViewHolder extends RecyclerView.ViewHolder {
    public View background;
    public View check;

    public ShadowViewHolder(View itemView) {
        super(itemView);
    }
}
