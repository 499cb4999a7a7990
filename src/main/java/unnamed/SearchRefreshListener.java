package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh on the sticker search results: runs the current search again from page 1.
 */
public final class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener, Callback2 {
    public final StickerSearchFragment2 fragment;

    public SearchRefreshListener(StickerSearchFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        String query = fragment.pendingQuery;
        if (query != null && !query.isEmpty()) {
            fragment.startNewSearch(query);
        } else {
            fragment.finishStickerRefresh();
        }
    }

    /** The tag list's refresh footer reloads the tag page it stopped at. */
    @Override
    public void accept(Integer page) {
        fragment.loadTags(page, Boolean.FALSE);
    }
}
