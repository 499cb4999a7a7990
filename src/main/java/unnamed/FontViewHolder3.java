/*
 * Row holder for a RecyclerView with a title text and a container; the constructor assigns neither
 * field.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FontViewHolder3 extends RecyclerView.ViewHolder {
    public TextView titleText;
    public LinearLayout container;

    public FontViewHolder3(View v) {
        super(v);
    }
}
