/*
 * Holds the widgets of one list row for RecyclerView to reuse when that row is bound again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder13 extends RecyclerView.ViewHolder {

    public ImageView thumbnail;
    public RelativeLayout container;
    public ImageView icon;
    public RelativeLayout overlay;

    public ProgressBar progressBar;
    public TextView label;






    /**
     * Only stores the row view; the widget fields stay null until something outside this class
     * assigns them.
     */
    public ItemViewHolder13(View view) {
        super(view);

    }

}
