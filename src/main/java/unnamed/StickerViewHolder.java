/*
 * RecyclerView holder for one item view; the constructor leaves cardView and layout null, so they
 * must be assigned before use.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class StickerViewHolder extends RecyclerView.ViewHolder {

    public CardView cardView;
    public RelativeLayout layout;

    public StickerViewHolder(View view) {
        super(view);
    }

}
