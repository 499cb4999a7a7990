package unnamed;

import android.view.View;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of ClickDispatcher, ButtonAdapter; the adapter fills its views.
 */
public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public View layout;
    public View checkIcon;

    public ButtonViewHolder(View itemView) {
        super(itemView);
    }
}
