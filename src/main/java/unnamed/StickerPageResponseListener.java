/*
 * Handles a Volley response holding one page of stickers for PatternGridFragment. It first clears
 * the loading state, progress item and error view. Only while the activity is available, the
 * fragment is added and the response has a next-page flag, it appends stickers whose image id is
 * not yet in fragment.items and notifies fragment.adapter. Page 1 also plays a layout animation,
 * and an empty page goes to PatternGridFragment.completePageLoad. Last, the adapter's paging
 * fields are set from the next-page flag.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;

public final class StickerPageResponseListener implements Response.Listener {

    public final PatternGridFragment fragment;
    /**
     * Number of the page this request asked for; it is compared with 1 and passed to
     * completePageLoad.
     */
    public final Integer page;

    public StickerPageResponseListener(PatternGridFragment fragment, Integer page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onResponse(Object result) {
        StickerListResponse response = (StickerListResponse) result;
        PatternGridFragment fragment = this.fragment;
        // Loading indicators are cleared before any check, so they go away even when the response
        // is then dropped.
        fragment.hideLoadingState();
        fragment.removeProgressItem();
        View errorView = fragment.errorView;
        if (errorView != null && fragment.errorProgressBar != null) {
            errorView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        }
        if (Logger.isActivityAvailable(fragment.activity3) && fragment.isAdded() && response != null) {
            // This null check also guards the unboxing of getIsNextPage() in the if further down.
            if (response.getData() != null && response.getData().getIsNextPage() != null) {
                Integer currentPage = this.page;
                ArrayList<ImageItem4> stickerList;
                if (response.getData() != null && response.getData().getStickerList().size() > 0) {
                    // A non-empty page ends the request under way.
                    fragment.adapter.isLoading = false;
                    int size2 = response.getData().getStickerList().size();
                    stickerList = response.getData().getStickerList();
                    final ArrayList items = new ArrayList<ImageItem4>();
                    ArrayList<ImageItem4> itemCache = fragment.items;
                    // With an empty cache every sticker is taken as is, with no duplicate check.
                    if (itemCache.size() == 0) {
                        items.clear();
                        items.addAll(stickerList);
                    } else if (stickerList != null && stickerList.size() != 0) {
                        // A sticker is kept only if no cached item has the same image id. Stickers
                        // are not compared with each other, so a repeat within one page is kept
                        // twice.
                        final Iterator<ImageItem4> stickerIterator = stickerList.iterator();

                        while (stickerIterator.hasNext()) {
                            final ImageItem4 listItem = stickerIterator.next();
                            final int imgId = listItem.getImgId();
                            boolean foundItem = false;
                            final Iterator<ImageItem4> cacheIterator = itemCache.iterator();

                            while (cacheIterator.hasNext()) {
                                final ImageItem4 cacheItem = cacheIterator.next();
                                if (cacheItem != null && cacheItem.getImgId() != null && cacheItem.getImgId() == imgId) {
                                    foundItem = true;

                                }
                            }

                            if (!foundItem) {
                                items.add(listItem);
                            }
                        }


                    }
                    ArrayList newItems = new ArrayList<>(items);
                    int size = newItems.size();
                    // Only page 1 ends the load here when nothing is new. On later pages, a page
                    // that is all duplicates notifies a zero-length range and does not call
                    // completePageLoad.
                    if (currentPage == 1) {
                        if (size > 0) {
                            int size1 = newItems.size();
                            itemCache.addAll(newItems);
                            ColorAdapter stickerAdapt = fragment.adapter;
                            // The insert starts at the adapter size minus the new count; 20 items
                            // after adding 5 gives start 15 and count 5.
                            stickerAdapt.notifyItemRangeInserted(stickerAdapt.items.size() - newItems.size(), newItems.size());
                            if (fragment.recyclerView != null) {
                                Log.i("AQ", " runLayoutAnimation ");
                                // The grid animation from the bottom runs only for the first page.
                                LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(fragment.recyclerView.getContext(), R.anim.ob_collage_grid_layout_animation_from_bottom);
                                fragment.recyclerView.setLayoutAnimation(layoutAnimationController);
                                fragment.recyclerView.scheduleLayoutAnimation();
                            }
                        } else {
                            PatternGridFragment.completePageLoad(fragment, currentPage, response.getData().getIsNextPage());
                        }
                    } else {
                        itemCache.addAll(newItems);
                        ColorAdapter adapter = fragment.adapter;
                        adapter.notifyItemRangeInserted(adapter.items.size() - newItems.size(), newItems.size());
                    }
                } else {
                    // An empty sticker list is passed to completePageLoad with the page number and
                    // the next-page flag.
                    PatternGridFragment.completePageLoad(fragment, currentPage, response.getData().getIsNextPage());
                }

                response.getData().getIsNextPage();
                // When more pages exist, selectedPosition is set from addToInteger(1, currentPage)
                // and hasMore (the next-page flag) is set. Otherwise only hasMore is cleared.
                if (response.getData().getIsNextPage()) {
                    ColorAdapter adapter = this.fragment.adapter;
                    if (adapter != null) {
                        adapter.selectedPosition = ViewMathUtils.addToInteger(1, currentPage);
                        this.fragment.adapter.hasMore = true;
                        // Returns after setting both paging fields; when the adapter is null,
                        // neither field changes.
                        return;
                    }
                } else {
                    ColorAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.hasMore = false;
                    }
                }
            }
        }
    }
}
