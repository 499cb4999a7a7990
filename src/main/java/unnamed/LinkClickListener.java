package unnamed;

import android.view.View;

/**
 * Click on a link type row of OptionListAdapter (kind 2): marks the link as chosen and hands it to
 * the sheet that waits in pendingChoice.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final OptionListAdapter adapter;
    public final LinkOptionHolder holder;
    public final int position;
    public final StickerLink link;
    /** The adapter kind the row belongs to; only link rows (2) use this listener. */
    public final int kind;

    public LinkClickListener(OptionListAdapter adapter, LinkOptionHolder holder, int position, StickerLink link, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.link = link;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // For links selectedPosition holds the link id, as onBindViewHolder compares it.
        this.adapter.selectedPosition = this.link.getLinkId();
        this.adapter.notifyDataSetChanged();
        ItemClickListener listener = (ItemClickListener) this.adapter.pendingChoice;
        if (listener != null) {
            listener.onItemClick(this.position, this.link);
        }
    }
}
