/*
 * Holds a sticker row's thumbnail, icon, content and root layouts, and CardView; the constructor
 * leaves them null for other code to assign.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class StickerItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public RelativeLayout contentLayout, rootLayout;
    public CardView cardView;
    public ImageView icon;

    public StickerItemViewHolder(View view) {
        super(view);
    }
}
