/*
 * RecyclerView view holder that looks up the image, delete layout and progress bar once in its
 * constructor, so an adapter can reuse these references when binding rows.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final ImageView image;
    public final RelativeLayout deleteLayout;
    public final ProgressBar progressBar;


    public ImageViewHolder(View view) {
        super(view);

        // Ids come from ViewIds6; a row layout lacking one of them leaves that field null.
        this.image = view.findViewById(ViewIds6.ivImage);
        this.deleteLayout = (RelativeLayout) view.findViewById(ViewIds6.relative_delete);
        this.progressBar = (ProgressBar) view.findViewById(ViewIds6.progress_bar);

    }
}
