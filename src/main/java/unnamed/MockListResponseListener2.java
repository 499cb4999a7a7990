package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.talrono.obmockup.ui.activity.ObMockListActivity;

import java.util.ArrayList;

/**
 * Handles one page of the mockup list: appends its items to the shared list, remembers the next
 * page for the adapter and lets further pages load only while the server says there is a next one.
 */
public final class MockListResponseListener2 implements Response.Listener<CatalogResponse5> {
    public final ObMockListActivity activity;
    public final int page;

    public MockListResponseListener2(ObMockListActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onResponse(CatalogResponse5 response) {
        ObMockListActivity activity = this.activity;
        if (!ActivityUtils.isActivityAlive(activity)) {
            return;
        }
        activity.stopLoading();
        activity.removePageIndicator();
        boolean hasNextPage = false;
        if (response != null && response.getData() != null && response.getData().getItems() != null) {
            ArrayList<MockJsonListObj> items = response.getData().getItems();
            Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "onResponse: page " + page + " items " + items.size());
            if (items.size() > 0) {
                int start = activity.jsonList.size();
                activity.jsonList.addAll(items);
                if (activity.adapter != null) {
                    activity.adapter.notifyItemRangeInserted(start, items.size());
                }
                activity.hasLoadedPage = true;
                activity.hideErrorView();
            }
            hasNextPage = Boolean.TRUE.equals(response.getData().getIsNextPage());
        }
        if (activity.adapter != null) {
            activity.adapter.loadedPage = page + 1;
        }
        ObMockListActivity.finishPageRequest(activity, page, hasNextPage);
    }
}
