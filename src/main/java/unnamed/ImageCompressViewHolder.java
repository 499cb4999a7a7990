/*
 * RecyclerView view holder with a square layout and a progress bar. The constructor binds neither,
 * so both stay null until set from outside.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.talrono.obimagecompression.ui.obgallarylib.widget.ObImageCompressorSquareRelativeLayout;

public final class ImageCompressViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public ObImageCompressorSquareRelativeLayout squareLayout;
    public ProgressBar progressBar;

    public ImageCompressViewHolder(View itemView) {
        super(itemView);
    }

}
