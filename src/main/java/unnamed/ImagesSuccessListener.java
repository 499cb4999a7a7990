package unnamed;

import com.android.volley.Response;
import com.ui.activity.HomeFeaturedSearchActivity;

import java.util.ArrayList;

/**
 * Handles one page of card search results of the featured search screen: adds the cards not
 * listed yet and updates the paging of the card list, unless the reply answers an older word.
 */
public final class ImagesSuccessListener implements Response.Listener {
    public final HomeFeaturedSearchActivity activity;
    public final CatalogRequest request;
    public final int page;

    public ImagesSuccessListener(HomeFeaturedSearchActivity activity, CatalogRequest request, int page) {
        this.activity = activity;
        this.request = request;
        this.page = page;
    }

    @Override
    public final void onResponse(Object response) {
        ImagesResponse reply = (ImagesResponse) response;
        HomeFeaturedSearchActivity activity = this.activity;
        // Loading rows go first, so a rejected reply still stops the spinner.
        activity.hideImageLoading();
        activity.removeImageLoadingItem();
        // A reply for a word searched before the present one belongs to no shown list, nor does a page
        // other than the one the list waits for (a next page asked before the same word was searched again).
        if (!AppUtils.isContextValid(activity.activityRef) || reply == null || reply.getData() == null
                || reply.getData().getIsNextPage() == null || activity.imageAdapter == null
                || (request != null && !java.util.Objects.equals(request.getSearchCategory(), activity.searchQuery))
                || this.page != activity.imageAdapter.currentPage) {
            return;
        }
        activity.hideImageErrorView();
        ArrayList<IconItem2> received = reply.getData().getResult();
        ArrayList<IconItem2> items = activity.imageItems;
        int added = 0;
        if (received != null) {
            for (IconItem2 card : received) {
                if (card == null || card.getJsonId() == null) {
                    continue;
                }
                boolean present = false;
                for (IconItem2 listed : items) {
                    if (listed != null && card.getJsonId().equals(listed.getJsonId())) {
                        present = true;
                        break;
                    }
                }
                if (!present) {
                    items.add(card);
                    added++;
                }
            }
        }
        if (added > 0) {
            activity.imageAdapter.notifyItemRangeInserted(items.size() - added, added);
        } else if (this.page == 1) {
            activity.showImageEmptyState();
        }
        activity.imageAdapter.isLoading = Boolean.FALSE;
        if (reply.getData().getIsNextPage()) {
            activity.imageAdapter.currentPage = ViewMathUtils.addToInteger(1, this.page);
            activity.imageAdapter.hasMore = Boolean.TRUE;
        } else {
            activity.imageAdapter.hasMore = Boolean.FALSE;
        }
    }
}
