package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the element lists: a tapped row goes to itemClickListener with its item.
 */
public abstract class ElementAdapter extends RecyclerView.Adapter {
    public ItemClickListener itemClickListener;
}
