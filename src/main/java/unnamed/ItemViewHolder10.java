/*
 * RecyclerView holder with public image and container fields. The constructor leaves both unset,
 * so the code that creates it must assign them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ItemViewHolder10 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView image;
    public RelativeLayout container;

    public ItemViewHolder10(View itemView) {
        super(itemView);
    }
}
