/*
 * Applies one page of sample list results to ObMockListActivity. It clears the paging indicators,
 * keeps only samples whose id is not yet in jsonList, asks the image loader for their sample
 * images, appends them and tells the adapter about the inserted range. The next-page flag then
 * updates the adapter's loadedPage and isError fields. At the end, jsonList alone decides whether
 * the error view, the empty view or the refresh layout is shown. A null or empty item list, and a
 * page 1 with nothing new, fall back to handlePageResult.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.talrono.obmockup.ui.activity.ObMockListActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class SampleListListener implements Response.Listener {
    public final ObMockListActivity activity;
    public final Integer pageNumber;

    public SampleListListener(ObMockListActivity activity, Integer pageNumber) {
        this.activity = activity;
        this.pageNumber = pageNumber;
    }

    @Override
    public final void onResponse(Object result) {
        CatalogResponse5 response = (CatalogResponse5) result;
        int i = ObMockListActivity.DEFAULT_PAGE_STATE;
        ObMockListActivity target = this.activity;
        // Paging indicators are reset for every response before anything else, so a dropped or
        // invalid result still ends the loading state.
        target.stopLoading();
        target.removePageIndicator();
        target.hideErrorView();
        // Swipe refresh is disabled for every response, valid or not, before the activity check.
        SwipeRefreshLayout swipeRefreshLayout = target.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }
        if (ActivityUtils.isActivityActive(target)) {
            // A null response or null data skips all list changes but still reaches the view
            // update below.
            if (response != null && response.getData() != null) {
                MockCardAdapter mockCardAdapter = target.adapter;
                // Without an adapter the page is dropped, because the insert notifications need
                // it.
                if (mockCardAdapter != null) {
                    ArrayList<MockJsonListObj> sampleListObjects = response.getData().getItems();
                    Integer pageNumber2 = this.pageNumber;
                    // A null or empty item list goes straight to handlePageResult with the page
                    // number and next-page flag; the next-page handling below still runs.
                    if (sampleListObjects == null || response.getData().getItems().size() <= 0) {
                        ObMockListActivity.handlePageResult(target, pageNumber2, response.getData().getIsNextPage());
                    } else {
                        // isLoading is cleared only when items arrived.
                        mockCardAdapter.isLoading = Boolean.FALSE;
                        Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "Sample List Size:" + response.getData().getItems().size());
                        ArrayList<MockJsonListObj> sampleListObjects2 = response.getData().getItems();
                        ArrayList tempSampleListObjects = new ArrayList();
                        // When jsonList is null or already has items, samples are compared by id;
                        // a sample without an id is treated as not yet listed.
                        if (target.jsonList == null || target.jsonList.size() != 0) {
                            // Keep only samples not yet listed and pre-cache their images
                            if (sampleListObjects2 != null && sampleListObjects2.size() != 0) {
                                Iterator it = sampleListObjects2.iterator();
                                while (it.hasNext()) {
                                    MockJsonListObj mockJsonListObj = (MockJsonListObj) it.next();
                                    // Each received sample is compared by jsonId with every listed
                                    // one; for example, listed ids 1 and 2 with received ids 2 and
                                    // 3 keep only 3. Only kept samples are logged and cached.
                                    Integer tempItemId = mockJsonListObj.getJsonId();
                                    boolean isExist = false;
                                    Iterator it2 = target.jsonList.iterator();
                                    while (it2.hasNext()) {
                                        MockJsonListObj listItem = (MockJsonListObj) it2.next();
                                        if (listItem != null && listItem.getJsonId() != null && listItem.getJsonId().equals(tempItemId)) {
                                            isExist = true;
                                        }
                                    }
                                    if (!isExist) {
                                        tempSampleListObjects.add(mockJsonListObj);
                                        Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "getUniqueJsonList: newList.getSampleImg() : " + mockJsonListObj.getSampleImg());
                                        String sampleUrl = mockJsonListObj.getSampleImg();
                                        StringUtils.logWithTag("cacheImage: sampleUrl: ", sampleUrl, "com.talrono.obmockup.ui.activity.ObMockListActivity");
                                        // Caching is skipped when the activity has no image
                                        // loader, but the sample is still added.
                                        ImageLoader2 imageLoader2 = target.imageLoader;
                                        if (imageLoader2 != null) {
                                            imageLoader2.loadDrawable(sampleUrl, new ErrorHandler3(14), new ErrorHandler2(14), LoadPriority.IMMEDIATE);
                                        }
                                    }
                                }

                            }
                        } else {
                            // An empty jsonList takes the whole page unfiltered and uncached.
                            tempSampleListObjects.clear();
                            tempSampleListObjects.addAll(sampleListObjects2);
                        }
                        ArrayList listObjects = new ArrayList(tempSampleListObjects);
                        // Only page 1 checks for an empty result. Later pages append and notify
                        // even when nothing is new, which inserts a range of zero items.
                        if (pageNumber2.intValue() == 1) {
                            if (listObjects.size() > 0) {
                                int i2 = ObMockListActivity.DEFAULT_PAGE_STATE;
                                Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "First Page Load : " + listObjects.size());
                                target.jsonList.addAll(listObjects);
                                MockCardAdapter adapter = target.adapter;
                                // The range starts at the adapter's item count minus the added
                                // count; for example, 12 items after adding 5 gives start 7.
                                adapter.notifyItemRangeInserted(adapter.items.size() - listObjects.size(), listObjects.size());
                            } else {
                                int i3 = ObMockListActivity.DEFAULT_PAGE_STATE;
                                Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "Offline Page Load. ");
                                // On page 1, nothing new (for example, every received id already
                                // listed) goes to handlePageResult instead of an insert.
                                ObMockListActivity.handlePageResult(target, pageNumber2, response.getData().getIsNextPage());
                            }
                        } else {
                            target.jsonList.addAll(listObjects);
                            MockCardAdapter adapter = target.adapter;
                            adapter.notifyItemRangeInserted(adapter.items.size() - listObjects.size(), listObjects.size());
                        }
                    }
                    // When there are more pages, the adapter's loadedPage is set from addToInteger
                    // with 1 and this page number, and isError is set to TRUE.
                    if (response.getData().getIsNextPage()) {
                        int i4 = ObMockListActivity.DEFAULT_PAGE_STATE;
                        Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "Has more data");
                        MockCardAdapter adapter = target.adapter;
                        adapter.loadedPage = ViewMathUtils.addToInteger(1, pageNumber2);
                        adapter.isError = Boolean.TRUE;
                    } else {
                        // On the last page the paging indicators are wound down again, and
                        // hasLoadedPage ends true whichever way the block below goes.
                        target.adapter.isError = Boolean.FALSE;
                        target.stopLoading();
                        target.removePageIndicator();

                        // hasLoadedPage guards this block, and it is set true right after, so
                        // later last pages skip it.
                        if (!target.hasLoadedPage) {
                            ArrayList<MockJsonListObj> json = new ArrayList<>();
                            ImageListData listData = new Gson().fromJson((String) null, ImageListData.class);
                            if (listData != null && listData.getImageList() != null) {
                                listData.getImageList().size();
                            }
                            if (json.size() > 0) {
                                ArrayList<MockJsonListObj> jsonList = target.jsonList;
                                if (!(jsonList == null || target.adapter == null)) {
                                    jsonList.addAll(json);
                                    MockCardAdapter adapter = target.adapter;
                                    adapter.notifyItemInserted(adapter.items.size());
                                    target.hasLoadedPage = true;
                                }
                            }
                        }
                        target.hasLoadedPage = true;
                    }
                }
            }
            // This view update runs whenever the activity is active, even if the response or
            // adapter was null.
            ArrayList<MockJsonListObj> list = target.jsonList;
            // A null list shows the error view; an empty list shows the empty view and hides the
            // refresh layout, and a filled one does the reverse.
            if (list == null) {
                target.showErrorView();
            } else {
                int i5 = ObMockListActivity.DEFAULT_PAGE_STATE;
                Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "onResponse: ");
                Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "showEmptyView: ");
                ArrayList<MockJsonListObj> jsonList = target.jsonList;
                if (jsonList == null || jsonList.size() == 0) {
                    SwipeRefreshLayout swipeRefresh = target.swipeRefresh;
                    // All three views must be non-null; otherwise no visibility changes.
                    if (swipeRefresh != null && target.emptyView != null && target.errorProgress != null) {
                        swipeRefresh.setVisibility(View.GONE);
                        target.emptyView.setVisibility(View.VISIBLE);
                        target.errorProgress.setVisibility(View.GONE);
                    }
                } else {
                    SwipeRefreshLayout swipeRefresh = target.swipeRefresh;
                    if (swipeRefresh != null) {
                        swipeRefresh.setVisibility(View.VISIBLE);
                        if (!(target.swipeRefresh == null || target.emptyView == null || target.errorProgress == null)) {
                            Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "hideEmptyView: ");
                            target.swipeRefresh.setVisibility(View.VISIBLE);
                            target.emptyView.setVisibility(View.GONE);
                            target.errorProgress.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            // When the activity is no longer active, nothing beyond the resets at the top is
            // applied.
            Log.e("com.talrono.obmockup.ui.activity.ObMockListActivity", "Activity Getting Null. ");
        }
    }
}
