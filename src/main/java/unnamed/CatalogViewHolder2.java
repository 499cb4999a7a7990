/*
 * Holds the views of one catalog cell for a RecyclerView; the constructor only hands the item view
 * to the superclass, so every field stays null until assigned from outside.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CatalogViewHolder2 extends RecyclerView.ViewHolder {

    public RelativeLayout badgeLayout;

    public ImageView icon;

    public ImageView overlay;

    public ImageView thumbnail;

    public RelativeLayout rootLayout;

    public CardView cardView;

    public CatalogViewHolder2(View view) {
        super(view);
    }
}
