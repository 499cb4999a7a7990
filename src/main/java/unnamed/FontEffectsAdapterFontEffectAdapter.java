package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the text effect tab lists: a new tab goes to itemClickListener, a tap on the selected
 * tab to tabSelectListener; the selected row is highlighted.
 */
public abstract class FontEffectsAdapterFontEffectAdapter extends RecyclerView.Adapter {
    public Context context;
    public RecyclerView recyclerView;
    public ItemClickListener itemClickListener;
    public TabSelectListener tabSelectListener;
    public String selectedTab;
    public int selectedPosition = -1;
}
