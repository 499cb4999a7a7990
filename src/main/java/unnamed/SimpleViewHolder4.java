/*
 * RecyclerView holder that only wraps the given item view and adds nothing.
 */
package unnamed;

import android.view.View;

public final class SimpleViewHolder4 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public SimpleViewHolder4(View itemView) {
        super(itemView);
    }
}
