package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Long press on a list row. Kind 0: a layer row of the editor's layer list starts a drag (its drag
 * handle forwards ACTION_DOWN as a long click). Kind 3: a font family row starts a drag through
 * the font host. Kind 2: a saved design card checks the card, as its select button does.
 */
public final class LayerLongClickListener implements View.OnLongClickListener {
    public final Object adapter;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public LayerLongClickListener(Object adapter, RecyclerView.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                FontTipClickListener host = (FontTipClickListener) ((MultiTypeEditorAdapter) adapter).host;
                if (host != null && host.fragment.itemTouchHelper != null) {
                    host.fragment.itemTouchHelper.startDrag(holder);
                }
                return true;
            }
            case 3: {
                ViewActionListener host = (ViewActionListener) ((MultiTypeEditorAdapter) adapter).host;
                if (host != null) {
                    host.onStartDrag((ListItemViewHolder2) holder);
                }
                return true;
            }
            default: {
                ItemClickListener listener = (ItemClickListener) ((DesignItemAdapter) adapter).recyclerView;
                if (listener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onItemChecked(holder.getBindingAdapterPosition(), true);
                }
                return true;
            }
        }
    }
}
