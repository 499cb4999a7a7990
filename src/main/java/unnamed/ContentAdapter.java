package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the content lists: a tapped row goes to itemClickListener with its item.
 */
public abstract class ContentAdapter extends RecyclerView.Adapter {
    public ItemClickListener itemClickListener;
}
