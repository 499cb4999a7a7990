/*
 * Holds a row's title text view and container layout; the constructor leaves both null for binding
 * code to set.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder9 extends RecyclerView.ViewHolder {
    public TextView titleView;
    public RelativeLayout container;

    public ItemViewHolder9(View view) {
        super(view);
    }
}
