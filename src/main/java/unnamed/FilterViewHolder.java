/*
 * RecyclerView row holder for one filter entry. The constructor does not set titleView, so code
 * that binds rows must assign it before using it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class FilterViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public TextView titleView;

    public FilterViewHolder(View itemView)
    {
        super(itemView);
    }
}
