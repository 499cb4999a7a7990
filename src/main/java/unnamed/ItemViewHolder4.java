/*
 * Holds view slots for one list item; the constructor only hands the item view to
 * RecyclerView.ViewHolder, so every field starts null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder4 extends RecyclerView.ViewHolder {
    public RelativeLayout rootLayout;

    public FrameLayout frameContainer, secondFrame;

    public ImageView thumbnail;

    public ImageView icon;
    public ImageView badgeImage;
    public TextView titleText;

    public ItemViewHolder4(View itemView) {
        super(itemView);
    }
}
