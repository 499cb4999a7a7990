package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of TagAdapter; the adapter fills its views.
 */
public final class TagItemViewHolder2 extends RecyclerView.ViewHolder {
    public TextView tagNameView;
    public TextView categoryName;
    public View icon;
    public View layout;

    public TagItemViewHolder2(View itemView) {
        super(itemView);
    }
}
