/*
 * Holds a RecyclerView row's title view. The constructor leaves titleView unset for the caller to
 * assign.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
