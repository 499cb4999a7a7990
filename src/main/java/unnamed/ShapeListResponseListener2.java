/*
 * Handles one successful shape-list page for ObCShapeListActivity. It first hides the loading,
 * error, empty and refresh views, then, if the activity is still alive, merges the page into the
 * activity's list x and its adapter r. Results whose imgId already appears in x are dropped, and
 * new ones are appended and announced to the adapter as an inserted range. The adapter's next-page
 * state is updated from the reply. Finally the activity shows the list when x holds items, and the
 * empty view otherwise.
 */
package unnamed;

import com.android.volley.Response;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

import java.util.ArrayList;

public final class ShapeListResponseListener2 implements Response.Listener {
    public final ObCShapeListActivity activity;
    public final Integer page;

    public ShapeListResponseListener2(ObCShapeListActivity activity, Integer num) {
        this.activity = activity;
        this.page = num;
    }

    @Override
    public final void onResponse(Object obj) {
        ApiResponse2 apiResponse = (ApiResponse2) obj;
        int shapeListE = ObCShapeListActivity.E;
        // These views are hidden before the alive check, so this also happens when the activity is
        // finishing.
        this.activity.hideLoading();
        this.activity.hideErrorAndEmptyViews();
        this.activity.removeRefreshRow();
        if (ActivityAliveUtils.isAlive(this.activity)) {
            // A reply with no data or no next-page flag skips merging and only chooses between the
            // list and the empty view.
            if (!(apiResponse == null || apiResponse.getData() == null || apiResponse.getData().getIsNextPage() == null)) {
                // An empty result goes straight to onEmptyPageLoaded with this page and the next-page flag.
                if (apiResponse.getData().getResult() == null || apiResponse.getData().getResult().size() <= 0) {
                    ObCShapeListActivity.onEmptyPageLoaded(this.activity, this.page, apiResponse.getData().getIsNextPage().booleanValue());
                } else {
                    if (this.activity.r != null) {
                        // Clears the adapter's loading flag before the new items are merged.
                        this.activity.r.isLoading = Boolean.valueOf(false);
                    }
                    apiResponse.getData().getResult().size();
                    ArrayList<Product.Item> result = apiResponse.getData().getResult();
                    ArrayList arrayList = new ArrayList();
                    // When x is empty, every result is copied without checking for duplicates.
                    if (this.activity.x.size() == 0) {
                        arrayList.addAll(result);
                    } else if (result != null && result.size() != 0) {
                        // keep only shapes that are not listed yet
                        for (Product.Item item : result) {
                            Integer imgId = item.getImgId();
                            boolean isDuplicate = false;
                            // Each result is compared with every existing item. A result whose
                            // imgId is null never counts as a duplicate, because equals(null) is
                            // false.
                            for (Product.Item existing : (ArrayList<Product.Item>) this.activity.x) {
                                if (existing != null && existing.getImgId() != null && existing.getImgId().equals(imgId)) {
                                    isDuplicate = true;
                                }
                            }
                            if (!isDuplicate) {
                                arrayList.add(item);
                            }
                        }
                    }
                    ArrayList newItems = new ArrayList(arrayList);
                    ProductAdapter productAdapter;
                    // On page 1, nothing new goes to onEmptyPageLoaded. On later pages, nothing new just adds
                    // nothing.
                    if (this.page.intValue() == 1) {
                        if (newItems.size() > 0) {
                            int shapeListE2 = ObCShapeListActivity.E;
                            newItems.size();
                            if (this.activity.x != null && this.activity.r != null) {
                                this.activity.x.addAll(newItems);
                                productAdapter = this.activity.r;
                                // The range starts at the adapter's item count minus the new
                                // count; with 20 items and 5 new ones, positions 15 to 19 are
                                // announced.
                                productAdapter.notifyItemRangeInserted(productAdapter.items.size() - newItems.size(), newItems.size());
                            }
                        } else {
                            int shapeListE3 = ObCShapeListActivity.E;
                            ObCShapeListActivity.onEmptyPageLoaded(this.activity, this.page, apiResponse.getData().getIsNextPage().booleanValue());
                        }
                    } else if (this.activity.x != null && this.activity.r != null) {
                        this.activity.x.addAll(newItems);
                        productAdapter = this.activity.r;
                        productAdapter.notifyItemRangeInserted(productAdapter.items.size() - newItems.size(), newItems.size());
                    }
                }
                if (this.activity.r != null) {
                    // When more pages exist, the adapter records the next page derived from
                    // this.page and its next-page flag (isPremium, as the scroll listener reads it).
                    if (apiResponse.getData().getIsNextPage().booleanValue()) {
                        int shapeListE4 = ObCShapeListActivity.E;
                        this.activity.r.imgIdFilter = ViewMathUtils.addToInteger(1, this.page);
                        this.activity.r.isPremium = Boolean.valueOf(true);
                    } else {
                        this.activity.r.isPremium = Boolean.valueOf(false);
                    }
                }
                // A null x shows the empty view just as an empty x does.
                if (this.activity.x != null) {
                    if (this.activity.x.size() > 0) {
                        this.activity.onListNotEmpty();
                    } else {
                        ObCShapeListActivity.showEmptyView(this.activity);
                    }
                    return;
                }
                ObCShapeListActivity.showEmptyView(this.activity);
                return;
            }
            if (this.activity.x != null) {
                if (this.activity.x.size() > 0) {
                    this.activity.onListNotEmpty();
                } else {
                    ObCShapeListActivity.showEmptyView(this.activity);
                }
            } else {
                ObCShapeListActivity.showEmptyView(this.activity);
            }
        }
    }
}
