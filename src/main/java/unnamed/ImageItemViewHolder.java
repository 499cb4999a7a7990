/*
 * Holds the thumbnail, title, subtitle and progress bar views of one list row; the constructor
 * only passes the item view up, so these fields stay null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Class Info : view holder
 */
public final class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView title, subtitle;
    public ProgressBar progressBar;

    public ImageItemViewHolder(View itemView) {
        super(itemView);
    }
}
