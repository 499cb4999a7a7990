/*
 * Holds one grid cell's views; the constructor only passes the item view to
 * RecyclerView.ViewHolder, so the three fields start null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class PatternViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout topLayout;
    public RelativeLayout bottomLayout;
    public ImageView thumbnail;

    public PatternViewHolder(final View _view) {
        super(_view);
    }
}
