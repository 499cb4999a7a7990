/*
 * Long-press handler shared by two adapters, with the adapter chosen by kind. Kind 0 serves a page
 * list: it starts a drag and selects the pressed page in an AddPageDialog. Every other kind serves
 * a search history list and asks for the pressed keyword to be deleted. The adapter, holder and
 * payload are captured when the listener is built, so payload is the item that was bound then, not
 * a fresh read from the adapter.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

public final class ItemLongClickListener implements View.OnLongClickListener
{

    public final int kind;
    /**
     * A String keyword for search history, or a JsonListObj page, possibly null, for kind 0.
     */
    public final Serializable payload;
    public final RecyclerView.ViewHolder holder;
    public final androidx.recyclerview.widget.RecyclerView.Adapter host;

    public ItemLongClickListener(final androidx.recyclerview.widget.RecyclerView.Adapter host, final RecyclerView.ViewHolder holder, final Serializable payload, final int kind) {
        this.kind = kind;
        this.host = host;
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(final View view) {
        final Serializable payload = this.payload;
        final RecyclerView.ViewHolder holder = this.holder;
        final androidx.recyclerview.widget.RecyclerView.Adapter host = this.host;
        switch (this.kind) {
            default: {
                final SearchHistoryAdapter adapter = (SearchHistoryAdapter)host;
                // NO_POSITION (-1) means the holder is no longer bound to an item; such presses
                // are ignored.
                if (adapter.itemClickListener != null && ((ItemViewHolder12)holder).getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    final String keyword = (String)payload;
                    // An empty keyword is never sent for deletion.
                    if (!keyword.isEmpty()) {
                        adapter.itemClickListener.onDeleteRecentKeyword(keyword);
                    }
                }
                // Consumed, so the finger's lift does not also search the keyword.
                return true;
            }
            case 0: {
                final PageSizeAdapter adapter = (PageSizeAdapter)host;
                // thumbnailLoader only gates the action and is not used otherwise.
                if (adapter.thumbnailLoader != null) {
                    final ListItemViewHolder listItemViewHolder = (ListItemViewHolder)holder;
                    if (listItemViewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        // editor wraps the owning AddPageDialog; when it is null, the press has no
                        // effect.
                        final Wrapper editor = adapter.editor;
                        if (editor != null) {
                            final int bindingAdapterPosition = listItemViewHolder.getBindingAdapterPosition();
                            final AddPageDialog addPageDialog = (AddPageDialog)editor.value;
                            final PageItemTouchHelper itemTouchHelper = addPageDialog.itemTouchHelper;
                            if (itemTouchHelper != null) {
                                // The drag starts before the selection checks, so it starts even
                                // when no page ends up selected.
                                itemTouchHelper.startDrag(listItemViewHolder);
                            }
                            // Position is read again; if it is negative or the payload is null,
                            // the dialog's selectedPosition resets to 0 instead.
                            if (bindingAdapterPosition >= 0) {
                                final JsonListObj selectedPage = (JsonListObj)payload;
                                if (selectedPage != null) {
                                    addPageDialog.selectedPage = selectedPage;
                                    addPageDialog.scrollToPage(bindingAdapterPosition);
                                    return false;
                                }
                            }
                            addPageDialog.selectedPosition = 0;
                        }
                    }
                }
                // Every path of kind 0 returns false, so the long click is reported as not
                // consumed.
                return false;
            }
        }
    }
}
