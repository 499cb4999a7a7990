/*
 * RecyclerView view holder with a title TextView, which the constructor leaves null for callers to
 * set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder4 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView titleView;

    public TextViewHolder4(View view) {
        super(view);
    }
}
