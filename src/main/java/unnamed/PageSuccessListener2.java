/*
 * Handles Volley's success callback for one sticker page request, whose result is cast to
 * CatalogResponse4. It first clears the loading rows and error views, then stops if the fragment's
 * activity is invalid or the fragment is detached, or if the response lacks data or its next-page
 * flag. It then appends stickers not yet listed, or hands the page to applyRefresh, and finally
 * sets the adapter's paging fields from the next-page flag.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.android.volley.Response;
import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * One page of a sticker catalog for StickerListFragment: stickers not shown yet are appended,
 * and the adapter learns whether another page follows.
 */
public final class PageSuccessListener2 implements Response.Listener {
    public final StickerListFragment fragment;
    public final Integer page;

    public PageSuccessListener2(StickerListFragment fragment, Integer page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(Object o) {
        CatalogResponse4 response = (CatalogResponse4) o;
        StickerListFragment fragment = this.fragment;
        // Loading rows go even when the fragment is gone.
        fragment.removeFooterProgress();
        fragment.removeLoadingItem();
        if (fragment.errorView != null && fragment.errorProgressBar != null) {
            fragment.errorView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        }
        if (!AppUtils.isContextValid(fragment.activity54) || !fragment.isAdded()) {
            return;
        }
        // A null next-page flag must stop here, because it is unboxed below.
        if (response == null || response.getData() == null || response.getData().getIsNextPage() == null) {
            return;
        }
        ArrayList<StickerItem2> received = response.getData().getStickerList();
        if (received != null && received.size() > 0) {
            fragment.adapter.showProLabel = false;
            ArrayList<StickerItem2> newItems = new ArrayList<>();
            for (StickerItem2 item : received) {
                boolean shown = false;
                // Each received sticker is compared with every listed one by image id, so a
                // received sticker with a null id never matches and is always appended.
                for (Object existing : fragment.items) {
                    if (existing != null && ((StickerItem2) existing).getImgId() != null
                            && ((StickerItem2) existing).getImgId().equals(item.getImgId())) {
                        shown = true;
                        break;
                    }
                }
                if (!shown) {
                    newItems.add(item);
                }
            }
            // A first page that brings only stickers already listed goes to applyRefresh, the same
            // as an empty page.
            if (page == 1 && newItems.isEmpty()) {
                StickerListFragment.applyRefresh(fragment, page, response.getData().getIsNextPage());
            } else {
                fragment.items.addAll(newItems);
                // The start index counts back from the end of adapter.items. For example, 20 items
                // after adding 5 gives the inserted range 15 to 19, if adapter.items is the list
                // that just grew.
                fragment.adapter.notifyItemRangeInserted(fragment.adapter.items.size() - newItems.size(), newItems.size());
                if (page == 1 && fragment.recyclerView != null) {
                    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(fragment.recyclerView.getContext(), R.anim.layout_animation_from_bottom);
                    fragment.recyclerView.setLayoutAnimation(controller);
                    fragment.recyclerView.scheduleLayoutAnimation();
                }
            }
        } else {
            StickerListFragment.applyRefresh(fragment, page, response.getData().getIsNextPage());
        }
        if (fragment.adapter != null) {
            // The adapter keeps the number of the page to load next.
            if (response.getData().getIsNextPage()) {
                // For example, page 2 with more to come sets spanCount to 3.
                fragment.adapter.spanCount = page + 1;
            }
            fragment.adapter.showLoadMore = response.getData().getIsNextPage();
        }
    }
}
