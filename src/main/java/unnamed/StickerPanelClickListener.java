/*
 * Click handler for a text-effect list: mode 0 scrolls back to the top, and any other mode reloads
 * the list from page 1.
 */
package unnamed;

import android.view.View;

public final class StickerPanelClickListener implements View.OnClickListener {
    public final TextEffectListFragment panelInstance;
    public final int mode;

    public StickerPanelClickListener(TextEffectListFragment instance, int i) {
        this.mode = i;
        this.panelInstance = instance;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                panelInstance.recyclerView.scrollToPosition(0);
                return;
            default:
                TextEffectListFragment panelFragment = panelInstance;
                // The progress bar is shown and the items are cleared and redrawn before
                // fetchPage(1, FALSE) refills them, so old rows do not stay visible.
                panelFragment.errorProgressBar.setVisibility(View.VISIBLE);
                panelFragment.items.clear();
                if (panelFragment.adapter != null) {
                    panelFragment.adapter.notifyDataSetChanged();
                }
                panelFragment.fetchPage(1, Boolean.FALSE);
                return;
        }
    }
}
