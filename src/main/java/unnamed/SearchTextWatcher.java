package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ui.activity.HomeFeaturedSearchActivity;

import java.util.ArrayList;

/**
 * Watches the search box of one screen; kind picks the screen the owner is:
 * 0 CategoryListFragment, 1 HomeFeaturedSearchActivity, 2 LearnDesignFragment,
 * 3 LearnToolsFragment, 4 StickerSearchFragment3, 5 FontDownloadFragment2,
 * 6 FontSearchFragment, 7 StickerSearchFragment, 8 StickerSearchFragment2.
 * The clear button shows only while there is text; the lists that filter locally are filtered as
 * the user types. Searches against the server run from the keyboard's search action instead.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final Object owner;
    public final int kind;

    public SearchTextWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable == null ? "" : editable.toString();
        boolean empty = text.trim().isEmpty();
        switch (kind) {
            case 0: {
                CategoryListFragment fragment = (CategoryListFragment) owner;
                showClear(fragment.clearButton, empty);
                TagAdapter adapter = fragment.categoryAdapter;
                if (adapter == null || adapter.backupItems == null || adapter.items == null) {
                    return;
                }
                // The adapter shows the categories whose name holds the text; backupItems keeps
                // the full list to filter from.
                String query = text.trim().toLowerCase();
                ArrayList all = new ArrayList(adapter.backupItems);
                adapter.items.clear();
                for (Object item : all) {
                    String name = item == null ? null : ((CatalogItem) item).getName();
                    if (empty || (name != null && name.toLowerCase().contains(query))) {
                        adapter.items.add(item);
                    }
                }
                adapter.notifyDataSetChanged();
                if (fragment.emptyView != null && fragment.recyclerView != null) {
                    boolean none = adapter.items.isEmpty();
                    fragment.emptyView.setVisibility(none ? View.VISIBLE : View.GONE);
                    fragment.recyclerView.setVisibility(none ? View.GONE : View.VISIBLE);
                }
                return;
            }
            case 1: {
                HomeFeaturedSearchActivity activity = (HomeFeaturedSearchActivity) owner;
                showClear(activity.clearButton, empty);
                // Clearing the box goes back from the results to the tag list.
                if (empty && activity.searchResultLayout != null && activity.searchTagLayout != null) {
                    activity.searchResultLayout.setVisibility(View.GONE);
                    activity.searchTagLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 2: {
                LearnDesignFragment fragment = (LearnDesignFragment) owner;
                if (fragment.adapter != null) {
                    fragment.adapter.filter(text.trim().toUpperCase());
                }
                return;
            }
            case 3: {
                LearnToolsFragment fragment = (LearnToolsFragment) owner;
                fragment.tag = text.trim();
                if (fragment.adapter != null) {
                    fragment.adapter.filter(fragment.tag.toUpperCase());
                }
                return;
            }
            case 4:
                showClear(((StickerSearchFragment3) owner).clearButton, empty);
                return;
            case 5: {
                FontDownloadFragment2 fragment = (FontDownloadFragment2) owner;
                showClear(fragment.clearSearchButton, empty);
                // The saved sort order is applied again to the fonts matching the new keyword.
                fragment.searchKeyword = text.trim();
                fragment.applySavedFilter();
                // The filters refill an emptied box's list but leave it hidden; clearSearch shows it.
                if (empty && fragment.emptyView != null && fragment.recyclerView != null) {
                    fragment.emptyView.setVisibility(View.GONE);
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 6: {
                FontSearchFragment fragment = (FontSearchFragment) owner;
                if (empty) {
                    FontSearchFragment.showTagLayout(fragment);
                } else {
                    FontSearchFragment.showClearButton(fragment);
                }
                return;
            }
            case 7:
                showClear(((StickerSearchFragment) owner).clearButton, empty);
                return;
            case 8:
                showClear(((StickerSearchFragment2) owner).clearButton, empty);
                return;
            default:
        }
    }

    private static void showClear(View clearButton, boolean empty) {
        if (clearButton != null) {
            clearButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}
