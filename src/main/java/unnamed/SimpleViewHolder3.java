/*
 * RecyclerView holder that only wraps its item view and has no fields.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder3 extends RecyclerView.ViewHolder {

    public SimpleViewHolder3(final View view) {
        super(view);
    }

}
