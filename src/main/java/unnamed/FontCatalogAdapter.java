package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the font catalog lists: a free or bought catalog goes to catalogClickListener, a locked
 * one starts the purchase through purchaseListener.
 */
public abstract class FontCatalogAdapter extends RecyclerView.Adapter {
    public Object activity;
    public Object filterText;
    public Object purchaseListener;
    public Object catalogClickListener;
}
