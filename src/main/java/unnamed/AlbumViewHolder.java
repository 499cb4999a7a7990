package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the gallery picker's album list; the adapter fills the views after inflating it.
 */
public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbView;
    public TextView nameView;
    public TextView countView;
    public ProgressBar progressBar;

    public AlbumViewHolder(View view) {
        super(view);
    }
}
