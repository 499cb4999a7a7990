/*
 * Handles a successful page response for a horizontal shape list. It first clears the fragment's
 * progress, loader rows and error views. When the activity is alive and the fragment attached, it
 * merges the new items into the fragment's list, skipping any whose image id is already listed,
 * and reports the inserted range to the adapter. It then restores the adapter's selection by
 * matching original image paths against the fragment's selected path, and sets paging flags on the
 * adapter from the response's next-page flag. The final empty-view step runs even when that guard
 * fails.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

import unnamed.Product.Item;

public final class AdsListResponseListener implements Response.Listener<ApiResponse2> {
   /**
    * Fragment whose item list, adapter and views every step reads and updates.
    */
   public final ShapeListFragment fragment;
   /**
    * When 1, a response that adds nothing unique ends loading; it is also passed with 1 to
    * ViewMathUtils.addToInteger for the adapter's size limit.
    */
   public final Integer adsId;

   public AdsListResponseListener(ShapeListFragment shapeListFragment, Integer adsId) {
      this.fragment = shapeListFragment;
      this.adsId = adsId;
   }

   @Override
   public final void onResponse(ApiResponse2 apiResponse) {
      ShapeListFragment shapeListFragment = fragment;
      // Loading and error state are cleared before the guard, so they go away even when the
      // response is then ignored.
      shapeListFragment.hideProgressAndLoader();
      shapeListFragment.removeLoaderItems();
      shapeListFragment.hideErrorViews();
      if (ActivityAliveUtils.isAlive(shapeListFragment.activity) && shapeListFragment.isAdded() && apiResponse != null
            && apiResponse.getData() != null) {
         ArrayList<Item> result = apiResponse.getData().getResult();
         Integer adsId = this.adsId;
         // A null or empty result skips merging and goes straight to finishLoad with the next-page
         // flag.
         if (result != null && apiResponse.getData().getResult().size() > 0) {
            HorizontalShapeAdapter adapter = shapeListFragment.adapter;
            if (adapter != null) {
               adapter.showFreeBadge = Boolean.FALSE;
            }
            apiResponse.getData().getResult().size();
            ArrayList<Item> newItems = apiResponse.getData().getResult();
            ArrayList<Item> uniqueItems = new ArrayList<>();
            // With nothing listed yet, every new item is kept as is, without checking for
            // duplicates inside the batch.
            if (shapeListFragment.items.size() == 0) {
               uniqueItems.addAll(newItems);
            } else if (newItems != null && newItems.size() != 0) {
               // keep only items whose image id is not already listed
               for (Item item : newItems) {
                  // A new item with no image id is never treated as listed; existing items with a null
                  // id are skipped.
                  Integer imgId = item.getImgId();
                  boolean exists = false;
                  for (Item existing : (ArrayList<Item>) shapeListFragment.items) {
                     // Example: listed ids {3, 5} and new ids [5, 7, null] keep only the items
                     // with ids 7 and null.
                     if (imgId != null && existing != null && existing.getImgId() != null && existing.getImgId().intValue() == imgId) {
                        exists = true;
                     }
                  }
                  if (!exists) {
                     uniqueItems.add(item);
                  }
               }
            }
            ArrayList<Item> filtered = new ArrayList<>(uniqueItems);
            // For 1, a batch with no unique items ends loading instead of inserting. For other
            // values the insert runs even when the batch is empty, reporting a range of zero
            // items.
            if (adsId.intValue() == 1) {
               if (filtered.size() > 0) {
                  filtered.size();
                  ArrayList items = shapeListFragment.items;
                  if (items != null && shapeListFragment.adapter != null) {
                     // Example: 10 listed items and 4 unique new ones give the inserted range (10,
                     // 4).
                     int start = items.size();
                     items.addAll(filtered);
                     HorizontalShapeAdapter listAdapter = shapeListFragment.adapter;
                     // The range passed starts at the list size before adding.
                     listAdapter.notifyItemRangeInserted(start, filtered.size());
                  }
               } else {
                  ShapeListFragment.finishLoad(shapeListFragment, adsId, apiResponse.getData().getIsNextPage());
               }
            } else {
               ArrayList items = shapeListFragment.items;
               if (items != null && shapeListFragment.adapter != null) {
                  int start = items.size();
                  items.addAll(filtered);
                  HorizontalShapeAdapter listAdapter = shapeListFragment.adapter;
                  listAdapter.notifyItemRangeInserted(start, filtered.size());
               }
            }
            HorizontalShapeAdapter currentAdapter = shapeListFragment.adapter;
            if (currentAdapter != null) {
               String selectedPath = shapeListFragment.selectedImagePath;
               // Selection is restored only while the adapter has none. The first item whose
               // original image equals the selected path wins, and the position stays -1 when
               // nothing matches.
               if (currentAdapter.selectedPosition < 0) {
                  currentAdapter.selectedPosition = -1;
                  if (selectedPath != null && !selectedPath.isEmpty()) {
                     ArrayList adapterItems = currentAdapter.items;
                     if (adapterItems != null && adapterItems.size() > 0) {
                        for (int i = 0; i < adapterItems.size(); i++) {
                           Item item = (Item) adapterItems.get(i);
                           if (item != null && item.getOriginalImg() != null && !item.getOriginalImg().isEmpty()
                                 && item.getOriginalImg().equals(selectedPath)) {
                              currentAdapter.selectedPosition = i;
                              break;
                           }
                        }
                     }
                  }
               }
            }
         } else {
            ShapeListFragment.finishLoad(shapeListFragment, adsId, apiResponse.getData().getIsNextPage());
         }
         if (shapeListFragment.adapter != null) {
            // With another page pending, hidePaid is set to TRUE and the size limit is raised.
            // Otherwise hidePaid is FALSE and the limit keeps its value.
            if (apiResponse.getData().getIsNextPage()) {
               shapeListFragment.adapter.imageSizeLimit = ViewMathUtils.addToInteger(1, adsId);
               shapeListFragment.adapter.hidePaid = Boolean.TRUE;
            } else {
               shapeListFragment.adapter.hidePaid = Boolean.FALSE;
            }
         }
      }
      // Runs whether or not the guard above passed; a null list leaves every view as it is.
      ArrayList items = shapeListFragment.items;
      if (items != null) {
         // A non-empty list goes to showEmptyOrError. An empty one shows the empty view and hides
         // the error view, provided both views exist.
         if (items.size() > 0) {
            shapeListFragment.showEmptyOrError();
         } else {
            ArrayList currentItems = shapeListFragment.items;
            if (currentItems != null && currentItems.size() != 0) {
               shapeListFragment.hideErrorViews();
            } else {
               View emptyView = shapeListFragment.emptyView;
               if (emptyView != null && shapeListFragment.errorView != null) {
                  emptyView.setVisibility(View.VISIBLE);
                  shapeListFragment.errorView.setVisibility(View.GONE);
               }
            }
         }
      }
   }
}
