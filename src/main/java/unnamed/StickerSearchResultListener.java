package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * One page of sticker search results for StickerSearchFragment2: stickers whose image id is not
 * shown yet are appended, and the adapter is told the next page while the server reports one.
 */
public final class StickerSearchResultListener implements Response.Listener {
    public final StickerSearchFragment2 fragment;
    public final Integer page;
    // The word the page is asked for (loadStickerSearch asks for the fragment's pendingQuery).
    public final String query;

    public StickerSearchResultListener(StickerSearchFragment2 fragment, Integer page) {
        this.fragment = fragment;
        this.page = page;
        this.query = fragment.pendingQuery;
    }

    @Override
    public final void onResponse(Object result) {
        ContentResponse response = (ContentResponse) result;
        StickerSearchFragment2 fragment = this.fragment;
        fragment.finishStickerRefresh();
        fragment.removeStickerLoadingItem();
        // A page of an earlier word, still on its way when another was searched, is not listed.
        if (!AppUtils.isContextValid(fragment.hostActivity) || !fragment.isAdded() || fragment.stickerAdapter == null || !query.equals(fragment.pendingQuery)) {
            return;
        }
        if (response == null || response.getData() == null || response.getData().getIsNextPage() == null) {
            StickerSearchFragment2.finishStickerLoad(fragment, page, true);
            return;
        }
        ArrayList<StickerItem2> stickers = fragment.stickerItems;
        ArrayList<StickerItem2> content = response.getData().getContentList();
        int added = 0;
        if (content != null) {
            for (StickerItem2 sticker : content) {
                boolean duplicate = false;
                for (StickerItem2 shown : stickers) {
                    if (shown != null && shown.getImgId() != null && shown.getImgId().equals(sticker.getImgId())) {
                        duplicate = true;
                        break;
                    }
                }
                if (!duplicate) {
                    stickers.add(sticker);
                    added++;
                }
            }
        }
        StickerAdapter2 adapter = fragment.stickerAdapter;
        if (added > 0) {
            fragment.showStickerResults();
            adapter.notifyItemRangeInserted(stickers.size() - added, added);
        }
        boolean hasNext = response.getData().getIsNextPage();
        if (hasNext) {
            // The paging listener asks for this page once the list nears its end.
            adapter.selectedId = page + 1;
            adapter.showAds = Boolean.TRUE;
            adapter.showLoading = Boolean.FALSE;
        } else {
            adapter.showAds = Boolean.FALSE;
            StickerSearchFragment2.onStickersRequestEnd(fragment, page, false);
        }
        if (page == 1 && stickers.size() == 0 && fragment.emptyView != null && fragment.errorView != null) {
            // Nothing matched: the empty view shows, not the connection error.
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.errorView.setVisibility(View.GONE);
        }
    }
}
