/*
 * A RecyclerView holder that only wraps the given item view and keeps no child view references of
 * its own.
 */
package unnamed;

import android.view.View;

public final class SimpleViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public SimpleViewHolder2(View view) {
        super(view);
    }
}
