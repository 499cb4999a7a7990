package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.nra.productmarketingmaker.R;

/**
 * Recycler view holder; thumbnail is assigned by the caller after construction.
 */
public final class ThumbnailHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public IconAdapter adapter;
    public View borderView;

    public ThumbnailHolder(View view) {
        super(view);
    }

    /** A pictogram row: the icon inside the border that marks the selected one. */
    public ThumbnailHolder(IconAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.thumbnail = view.findViewById(R.id.imgIcon);
        this.borderView = view.findViewById(R.id.layIconBorder);
    }
}
