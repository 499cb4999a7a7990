/*
 * RecyclerView holder for a row with a title TextView and a LinearLayout; the constructor leaves
 * both null for the adapter to assign.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder12 extends RecyclerView.ViewHolder {
    public TextView titleText;
    public LinearLayout itemLayout;

    public ItemViewHolder12(View paramView) {
        super(paramView);
    }
}
