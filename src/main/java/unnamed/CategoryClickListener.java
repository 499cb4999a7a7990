package unnamed;

import android.view.View;

/**
 * Clicks of the category list: kind 0 is the error view (retry the load), kind 1 the search
 * field's clear button.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryListFragment fragment;
    public final int kind;

    public CategoryClickListener(CategoryListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                if (fragment.errorView != null && fragment.progressBar != null) {
                    fragment.errorView.setVisibility(View.GONE);
                    fragment.progressBar.setVisibility(View.VISIBLE);
                }
                fragment.fetchUserCategories(false);
                break;
            default:
                // Clearing the text lets the search watcher restore the full list.
                if (fragment.searchInput != null) {
                    fragment.searchInput.setText("");
                }
                break;
        }
    }
}
