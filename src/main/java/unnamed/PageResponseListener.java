/*
 * Handles the reply to one page request of SampleImageListFragment. It first clears loading and
 * error UI, then, only if the fragment is still attached and the reply carries data with a
 * next-page flag, drops incoming items whose jsonId already appears in the fragment's items and
 * appends the rest. The first page also plays a layout animation. The next-page flag then sets the
 * adapter's currentPage and hasMore or marks loading finished.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.android.volley.Response;
import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Listener for handling paged image API responses.
 */
public final class PageResponseListener implements Response.Listener {

    /**
     * The page this request asked for; page 1 triggers the layout animation.
     */
    public final Integer pageNumber;
    public final SampleImageListFragment fragment;

    public PageResponseListener(SampleImageListFragment fragment, Integer pageNumber) {
        this.fragment = fragment;
        this.pageNumber = pageNumber;
    }


    @Override
    public final void onResponse(Object result) {
        SyncResponse response = (SyncResponse) result;
        ArrayList<IconItem2> list;
        ArrayList<IconItem2> finalList;
        ImageListHolder imageListHolder = null;
        // Loading UI is cleared before any validity check, so it also goes away when the reply is
        // discarded.
        fragment.stopLoadingIndicator(); // Stop loading indicator in UI
        fragment.removeLoadingItem(); // Remove loading item from list
        
        // Hide error views
        if (fragment.errorView != null && fragment.errorProgressBar != null) {
            fragment.errorView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        }
        
        // Proceed if activity and fragment are valid and response data is present
        if (AppUtils.isContextValid(fragment.activity22) && fragment.isAdded() && response != null && response.getData() != null && response.getData().getIsNextPage() != null) {
            list = response.getData().getData();
            finalList = fragment.items;
            if (list != null && response.getData().getData().size() > 0) {
                
                fragment.adapter.isLoading = false;
                response.getData().getData().size();

                // Remove duplicates from list
                ArrayList<IconItem2> tempList = new ArrayList();
                // With no existing items the whole page is taken without duplicate checks.
                if (finalList.size() == 0) {
                    tempList.clear();
                    tempList.addAll(list);
                } else {
                    if (list != null && list.size() != 0) {
                    Iterator newItems = list.iterator();

                    while (newItems.hasNext()) {
                        IconItem2 cardItem = (IconItem2) newItems.next();
                        int id = cardItem.getJsonId();
                        boolean isDuplicate = false;
                        Iterator existingItems = finalList.iterator();

                        // Each new item is compared with every existing one; null placeholders and
                        // null ids are skipped. Example: existing ids {5, 7} and new ids {7, 9}
                        // keep only 9.
                        while (existingItems.hasNext()) {
                            IconItem2 existingItem = (IconItem2) existingItems.next();
                            if (existingItem != null && existingItem.getJsonId() != null && existingItem.getJsonId() == id) {
                                isDuplicate = true;
                            }
                        }

                        if (!isDuplicate) {
                            tempList.add(cardItem);
                        }
                    }
                    }
                  
                }
                // From here list holds only the items not already shown.
                list = new ArrayList(tempList);

                // Add list to items, and update adapter/animation
                if (pageNumber == 1) {
                    
                    if (list.size() > 0) {
                        list.size();
                        fragment.items.addAll(list);
                        if (fragment.adapter != null) {
                            // The range start is taken from adapter.items after the addition: 10
                            // items plus 4 new gives size 14, so 4 inserts are notified from 10.
                            fragment.adapter.notifyItemRangeInserted(fragment.adapter.items.size() - list.size(), list.size());
                        }

                        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(fragment.recyclerView.getContext(), R.anim.layout_animation_from_bottom);
                        fragment.recyclerView.setLayoutAnimation(controller);

                        fragment.recyclerView.scheduleLayoutAnimation();
                    } else {
                        // A first page whose items were all duplicates is passed to
                        // handleLoadResult like an empty page.
                        SampleImageListFragment.handleLoadResult(fragment, pageNumber, response.getData().getIsNextPage());
                    }

                } else {
                    fragment.items.addAll(list);
                    if (fragment.adapter != null) {
                        fragment.adapter.notifyItemRangeInserted(fragment.adapter.items.size() - list.size(), list.size());
                    }
                }
            } else {

                SampleImageListFragment.handleLoadResult(fragment, pageNumber, response.getData().getIsNextPage());
            }

            // Handle pagination, update fragment/adapter as needed
            if (response.getData().getIsNextPage()) {
                // currentPage becomes ViewMathUtils.addToInteger(1, pageNumber) for the next
                // request.
                fragment.adapter.currentPage = ViewMathUtils.addToInteger(1, pageNumber);
                fragment.adapter.hasMore = true;
            } else {
                fragment.adapter.hasMore = false;
                // The indicators are removed again once no further page exists.
                fragment.stopLoadingIndicator();
                fragment.removeLoadingItem();
                if (!fragment.hasMoreItems) {

                    ArrayList<IconItem2> imageCardList = new ArrayList();
                    imageListHolder = fragment.gson.fromJson(fragment.bgImageRes, ImageListHolder.class);

                    if (imageListHolder != null && imageListHolder.getImageList() != null) {

                        imageListHolder.getImageList().size();
                    }

                    if (imageCardList.size() > 0) {

                        fragment.items.addAll(imageCardList);

                        if (fragment.adapter != null) {
                            fragment.adapter.notifyItemInserted(fragment.adapter.items.size());

                        }

                        fragment.hasMoreItems = true;
                    }

                }

                // hasMoreItems ends true after the last page, so the block guarded above runs at
                // most once until something resets the flag.
                fragment.hasMoreItems = true;
            }
        }
    }
}
