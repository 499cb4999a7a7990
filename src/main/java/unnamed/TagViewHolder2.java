/*
 * Recycler view holder that finds the tag text view once at creation, so binding code can set its
 * text without looking the view up again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TagViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView tagTextView;

    public TagViewHolder2(View view) {
        super(view);
        this.tagTextView = (TextView) view.findViewById(TagViewIds.tagTextView);
    }
}
