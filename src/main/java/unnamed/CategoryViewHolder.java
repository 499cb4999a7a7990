package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of DesignItemAdapter; the adapter fills its views.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView categoryName;

    public CategoryViewHolder(View itemView) {
        super(itemView);
    }
}
