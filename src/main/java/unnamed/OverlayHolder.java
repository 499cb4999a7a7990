/*
 * Holds a RecyclerView row's container, two image views and a progress bar. The constructor stores
 * only the item view, so callers assign these fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class OverlayHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public ImageView iconView;
    public ImageView imageView;
    public ProgressBar progressBar;

    public OverlayHolder(View itemView) {
        super(itemView);
    }
}
