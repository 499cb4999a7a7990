/*
 * A plain RecyclerView holder that wraps an item view and adds no fields of its own.
 */
package unnamed;

import android.view.View;

public final class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ViewHolder(View view) { super(view); }
}
