/*
 * RecyclerView holder exposing a ConstraintLayout container and an ImageFilterView for one item.
 * The constructor leaves both fields null, so the code that creates it must assign them.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder3 extends RecyclerView.ViewHolder {
    public ConstraintLayout container;
    public ImageFilterView image;



    public ImageViewHolder3(View itemView) {
        super(itemView);
    }
}
