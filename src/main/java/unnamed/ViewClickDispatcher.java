package unnamed;

import android.view.View;

/**
 * Click on the "None" row of the text-effect picker (kind 28): it clears the selected effect, and
 * the picker's listener removes the effect from the text.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final TextEffectAdapter adapter;
    public final int kind;

    public ViewClickDispatcher(TextEffectAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedEffectName = "";
        adapter.notifyDataSetChanged();
        if (adapter.selectionListener != null) {
            adapter.selectionListener.onItemChecked(0, Boolean.TRUE);
        }
    }
}
