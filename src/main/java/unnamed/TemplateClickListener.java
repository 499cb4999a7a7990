package unnamed;

import android.view.View;

/**
 * Tap on a template card of AspectRatioAdapter2 (kind 1 in the home list, 18 in the search list):
 * hands the template to the adapter's selection listener.
 */
public final class TemplateClickListener implements View.OnClickListener {
    public final AspectRatioAdapter2 adapter;
    public final int kind;
    public final IconViewHolder holder;
    public final IconItem2 item;

    public TemplateClickListener(AspectRatioAdapter2 adapter, int kind, IconViewHolder holder, IconItem2 item) {
        this.adapter = adapter;
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ItemClickListener listener = this.adapter.selectionListener;
        // A holder already recycled out of the list has no position and is ignored.
        int position = this.holder.getBindingAdapterPosition();
        if (listener != null && position != -1) {
            listener.onItemClick(position, this.item);
        }
    }
}
