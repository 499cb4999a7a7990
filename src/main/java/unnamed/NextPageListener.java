/*
 * Handles the response for one page of home items. It first stops the fragment's loading
 * indicators, then, if the fragment is still valid and the response has page data, appends items
 * whose json id is not already listed. It also preloads their sample images and notifies the
 * adapter of the inserted range, and plays a layout animation for page 1. An empty page, or page 1
 * with nothing new, goes to HomeFragment.onPageLoaded. Finally, the adapter's paging fields are
 * set from isNextPage.
 */
package unnamed;

import android.app.Activity;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.android.volley.Response;
import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

public final class NextPageListener implements Response.Listener {

    public final HomeFragment owner;
    public final Integer page;

    public NextPageListener(HomeFragment owner, Integer page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public final void onResponse(Object response) {
        HomeFragment owner = this.owner;
        SyncResponse syncResponse = (SyncResponse) response;
        Integer page = this.page;
        
        // Indicators are cleared before the validity checks, so they stop even when the response
        // is then ignored.
        owner.stopLoadingIndicators();
        owner.removeLoadingFooter();
        owner.showContent();

        if (!AppUtils.isContextValid(owner.activity)) {
            return;
        }

        if (!owner.isAdded()) {
            return; 
        }
        // A null isNextPage also aborts, since it is unboxed at the end to set hasMore.
        if (syncResponse == null || syncResponse.getData() == null || syncResponse.getData().getIsNextPage() == null) {
            return;
        }

        ArrayList<IconItem2> items = null;

        if (syncResponse.getData().getData() != null && syncResponse.getData().getData().size() > 0) {
            owner.adapter.isLoading = false;
            syncResponse.getData().getData().size(); 
            
            items = syncResponse.getData().getData();
            
            // Collect only the items not already shown and start loading their sample images
            ArrayList<IconItem2> itemsToAdd = new ArrayList<>();
            ArrayList<IconItem2> mainItems = owner.items; 
            
            // When nothing is shown yet, every item is taken without the duplicate check, and no
            // sample image preload is started for them.
            if (mainItems.size() == 0) {
                itemsToAdd.clear();
                itemsToAdd.addAll(items);
            } else if (items != null && items.size() != 0) {
                for (IconItem2 newItem : items) {
                    int itemId = newItem.getJsonId();
                    boolean isDuplicate = false;

                    for (IconItem2 existingItem : mainItems) {
                        if (existingItem != null && existingItem.getJsonId() != null) {
                            // itemId is an int, so the existing id is unboxed and compared
                            // numerically; scanning continues after a match.
                            if (existingItem.getJsonId() == itemId) {
                                isDuplicate = true;
                            }
                        }
                    }

                    if (!isDuplicate) {
                        itemsToAdd.add(newItem);
                        String sample = newItem.getSampleImage();
                        // The image loader is created on the first new item that needs a preload
                        // and kept on the fragment for later pages.
                        if (owner.databaseHelper == null) {
                            Activity activity = owner.activity;
                            owner.databaseHelper = new ImageLoader2(activity);
                        }
                        owner.databaseHelper.loadImageWithTarget(sample, new ErrorHandler3(3), new ErrorHandler2(2), LoadPriority.NORMAL);
                    }
                }
            }

            ArrayList<IconItem2> normalizedItems = new ArrayList<>(itemsToAdd);

            // For later pages, an empty list is still added, and a zero-length insertion is
            // notified instead of calling onPageLoaded.
            if (page == 1) {
                if (normalizedItems.size() > 0) {
                    normalizedItems.size(); // no-op
                    mainItems.addAll(normalizedItems);

                    if (owner.adapter != null) {
                        // The start index is the adapter's list size minus the added count: with
                        // 10 items after adding 4, the range starts at 6 and covers 4.
                        owner.adapter.notifyItemRangeInserted(owner.adapter.items.size() - normalizedItems.size(), normalizedItems.size());
                    }

                    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(owner.recyclerView.getContext(), R.anim.layout_animation_from_bottom);
                    owner.recyclerView.setLayoutAnimation(controller);
                    owner.recyclerView.scheduleLayoutAnimation();
                } else {
                    HomeFragment.onPageLoaded(owner, page, syncResponse.getData().getIsNextPage());
                }
            } else {
                mainItems.addAll(normalizedItems);
                if (owner.adapter != null) {
                    owner.adapter.notifyItemRangeInserted(owner.adapter.items.size() - normalizedItems.size(), normalizedItems.size());
                }
            }
        } else {
            HomeFragment.onPageLoaded(owner, page, syncResponse.getData().getIsNextPage());
        }

        boolean isNextPage = syncResponse.getData().getIsNextPage();
        if (isNextPage) {
            Integer nextPage = ViewMathUtils.addToInteger(1, page);
            owner.adapter.currentPage = nextPage;
            // hasMore and currentPage let the adapter request the following page; when isNextPage
            // is false, currentPage is left as it was.
            owner.adapter.hasMore = true;
        } else {
            owner.adapter.hasMore = false;
        }
    }
}
