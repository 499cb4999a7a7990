/*
 * RecyclerView view holder with five view fields; the constructor only passes the row view up, so
 * all five start null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageItemViewHolder2 extends RecyclerView.ViewHolder {
    public ImageView primaryImage;
    public ImageView secondaryImage;
    public ImageView tertiaryImage;

    public ImageItemViewHolder2(View view) {
        super(view);
    }

    public RelativeLayout imageContainer;
    public ImageView overlayImage;
}
