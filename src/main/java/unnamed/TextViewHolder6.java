/*
 * Holds one RecyclerView row view; the constructor leaves the textView field null for the caller
 * to set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder6 extends RecyclerView.ViewHolder {
    public TextView textView;

    public TextViewHolder6(View itemView) {
        super(itemView);
    }
}
