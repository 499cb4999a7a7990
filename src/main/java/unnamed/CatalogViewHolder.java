/*
 * Plain view holder whose six view fields start null and are assigned by the adapter that creates
 * it. The constructor only hands the row view to RecyclerView.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of DispatchingClickListener, TagAdapter; the adapter fills its views.
 */
public final class CatalogViewHolder extends RecyclerView.ViewHolder {
    public TextView categoryName;
    public RelativeLayout layout;
    public ImageView icon;
    public TextView textView;
    public TextView titleView;
    public TextView tagNameView;

    public CatalogViewHolder(View itemView) {
        super(itemView);
    }
}
