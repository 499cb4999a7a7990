/*
 * Holds the views of one item in a RecyclerView list of colour choices; the constructor only
 * passes the item view up, so the three view fields stay null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class BackgroundColorHolder extends RecyclerView.ViewHolder {
    public RelativeLayout colorLayout;
    public CardView colorCard;
    public ImageView selectedIcon;

    public BackgroundColorHolder(View view) {
        super(view);
    }
}
