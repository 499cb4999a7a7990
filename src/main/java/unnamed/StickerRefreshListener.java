/*
 * Both a typed tag and a tapped TagItem2 end in onTagSelected, which stores the query, mirrors it
 * into the search field and runs the search.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The sticker search screen's pull-to-refresh (the current search is run again) and its popular
 * tag taps (a search for the tag).
 */
public final class StickerRefreshListener implements SwipeRefreshLayout.OnRefreshListener, ItemClickListener, EditorTextListener {
    public final StickerSearchFragment fragment;

    public StickerRefreshListener(StickerSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Reloads from page 1 with the last searched word.
        fragment.searchStickers(Boolean.TRUE, 1, fragment.lastQuery);
    }

    @Override
    public final void onItemClick(int position, Object item) {
        // Other item types are ignored.
        if (item instanceof TagItem2) {
            onTagSelected(((TagItem2) item).getTagName());
        }
    }

    @Override
    public final void onTagSelected(String tagName) {
        // A null or empty tag leaves the query, the field and the results as they are.
        if (tagName != null && !tagName.isEmpty()) {
            // Stored first so a later pull-to-refresh repeats this tag.
            fragment.lastQuery = tagName;
            // With no search field the search still runs.
            if (fragment.searchField != null) {
                fragment.searchField.setText(tagName);
            }
            fragment.performSearch(tagName);
        }
    }

    /**
     * The Bundle, text, view and checked callbacks do nothing here.
     */
    @Override
    public final void onItemClick(int position, Bundle bundle) {
    }

    @Override
    public final void onItemClick(int position, String text) {
    }

    @Override
    public final void onItemClick(View view, int position) {
    }

    @Override
    public final void onItemChecked(int position, Boolean checked) {
    }
}
