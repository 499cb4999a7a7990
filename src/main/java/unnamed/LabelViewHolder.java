/*
 * Holds a RecyclerView row's text view. The constructor leaves textView unset for the caller to
 * assign.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public LabelViewHolder(View itemView) {
        super(itemView);
    }
}
