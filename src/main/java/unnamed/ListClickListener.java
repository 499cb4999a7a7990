package unnamed;

import android.view.View;

/**
 * Clicks of BackgroundListFragment: kind 0 (the up arrow) scrolls the list to the top; kind 1
 * (the error view) clears the list and loads the first page again.
 */
public final class ListClickListener implements View.OnClickListener {
    public final BackgroundListFragment fragment;
    public final int kind;

    public ListClickListener(BackgroundListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        BackgroundListFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                if (fragment.recyclerView != null) {
                    fragment.recyclerView.scrollToPosition(0);
                }
                return;
            default:
                if (fragment.errorProgressBar != null) {
                    fragment.errorProgressBar.setVisibility(View.VISIBLE);
                }
                fragment.items.clear();
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.fetchPage(1, Boolean.FALSE);
        }
    }
}
