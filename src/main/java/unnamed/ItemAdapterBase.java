package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the option-card list adapters. */
public abstract class ItemAdapterBase extends RecyclerView.Adapter {
}
