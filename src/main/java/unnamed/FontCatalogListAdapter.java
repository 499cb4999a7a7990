package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the font catalog search results: a free or bought catalog goes to
 * catalogClickListener, a locked one starts the purchase through purchaseListener.
 */
public abstract class FontCatalogListAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public SessionCallbacks purchaseListener;
    public FontCatalogClickListener catalogClickListener;
}
