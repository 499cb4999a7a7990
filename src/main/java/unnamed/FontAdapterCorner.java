package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the colour swatch lists: a picked colour goes to itemClickListener and, with
 * saveSelection, stays selected.
 */
public abstract class FontAdapterCorner extends RecyclerView.Adapter {
    public ItemClickListener itemClickListener;
    public String selectedColor;
    public boolean saveSelection;
}
