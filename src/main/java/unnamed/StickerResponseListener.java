package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.android.volley.Response;
import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * Handles one page of sticker results for a pattern list and merges them without duplicates.
 */
public final class StickerResponseListener implements Response.Listener {

    public final PatternListFragment fragment;
    public final Integer page;

    public StickerResponseListener(PatternListFragment fragment, Integer i) {
        this.fragment = fragment;
        this.page = i;
    }

    @Override
    public final void onResponse(Object o) {
        CatalogResponse4 response = (CatalogResponse4) o;
        // Loading rows are removed before the checks, so they go even if the fragment is gone.
        fragment.removeProgressItem();
        fragment.removeLoadingItem();
        if (fragment.errorView != null && fragment.errorProgressBar != null) {
            fragment.errorView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        }
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        // A missing next-page flag is treated like a bad reply and nothing is added.
        if (response == null || response.getData() == null || response.getData().getIsNextPage() == null) {
            return;
        }
        if (response.getData() != null && response.getData().getStickerList().size() > 0) {
            fragment.adapter.showProLabel = false;
            response.getData().getStickerList().size();
            ArrayList<StickerItem2> remoteStickerItems = response.getData().getStickerList();
            ArrayList<StickerItem2> newItems = new ArrayList<>();
            ArrayList<StickerItem2> currentItems = fragment.items;
            // An empty list takes every received item; otherwise items whose image id is already
            // shown are skipped.
            if (currentItems.size() == 0) {
                newItems.clear();
                newItems.addAll(remoteStickerItems);

            } else if (remoteStickerItems != null && remoteStickerItems.size() != 0) {
                for (StickerItem2 newItem : remoteStickerItems) {
                    boolean alreadyExists = false;
                    Integer newItemImageId = newItem.getImgId();
                    for (StickerItem2 existingItem : currentItems) {
                        // Compares the boxed ids by value; a missing new id matches none.
                        if (existingItem != null && existingItem.getImgId() != null && existingItem.getImgId().equals(newItemImageId)) {
                            alreadyExists = true;
                        }
                    }
                    if (!alreadyExists) {
                        newItems.add(newItem);
                    }
                }
            }
            ArrayList<StickerItem2> filteredItems = new ArrayList<>(newItems);
            // On page 1 new items also play the bottom layout animation; with none, loading is
            // finished instead.
            if (page.intValue() == 1) {
                if (filteredItems.size() > 0) {
                    filteredItems.size();
                    fragment.items.addAll(filteredItems);
                    fragment.adapter.notifyItemRangeInserted(fragment.adapter.items.size() - filteredItems.size(), filteredItems.size());
                    if (fragment.recyclerView != null) {
                        LayoutAnimationController gridLayoutAnimationController = AnimationUtils.loadLayoutAnimation(fragment.recyclerView.getContext(), R.anim.layout_animation_from_bottom);
                        fragment.recyclerView.setLayoutAnimation(gridLayoutAnimationController);
                        fragment.recyclerView.scheduleLayoutAnimation();
                    }
                } else {
                    PatternListFragment.finishLoading(fragment, this.page, response.getData().getIsNextPage());
                }
            } else {
                fragment.items.addAll(filteredItems);
                fragment.adapter.notifyItemRangeInserted(fragment.adapter.items.size() - filteredItems.size(), filteredItems.size());
            }
        } else {
            PatternListFragment.finishLoading(fragment, this.page, response.getData().getIsNextPage());
        }
        response.getData().getIsNextPage();
        if (response.getData().getIsNextPage()) {
            if (fragment.adapter != null) {
                // The next page number is kept as page plus one, e.g. page 2 stores 3.
                fragment.adapter.spanCount = ViewMathUtils.addToInteger(1, this.page);
                fragment.adapter.showLoadMore = true;
            }
        } else if (fragment.adapter != null) {
            fragment.adapter.showLoadMore = false;
        }
    }
}
