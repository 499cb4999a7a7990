/*
 * Holds one row view for a RecyclerView, with a title TextView field that the caller assigns after
 * construction.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder3 extends RecyclerView.ViewHolder {
    public TextView titleView;

    public TextViewHolder3(@NonNull View itemView) {
        super(itemView);
    }
}
