/*
 * Recycler view holder for a photo grid cell; its progress bar and square cell fields start null
 * and must be set by the caller.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.talrono.obcollaggrid.ui.obgallarylib.widget.SquareRelativeLayout;

public final class ImageViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public ProgressBar progressBar;
   public SquareRelativeLayout photoCell;

   public ImageViewHolder2(View view) {
      super(view);
   }
}
