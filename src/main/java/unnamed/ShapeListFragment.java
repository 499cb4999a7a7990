/*
 * Shows a horizontal, paged list of shape items fetched with Volley, together with a progress
 * label and error and empty views. onCreateView inflates the views and creates the item list.
 * onViewCreated builds the adapter over that list and calls reloadFirstPage, which clears the rows
 * and calls loadPage for page 1. loadPage posts a catalog request that carries the session token
 * as a Bearer header. If no token is set, it first requests a guest login and passes along the
 * page to retry. The static finishLoad ends a load by trimming loader rows and, on page 1 with no
 * rows, showing the error view. onDestroy and onDetach drop the adapter, helpers and views.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class ShapeListFragment extends Fragment implements View.OnClickListener, DownloadListener, OnLoadMoreListener {

    /**
     * Used only as a size or index of zero, never as a page number; loadPage counts pages from 1.
     */
    public static final int DEFAULT_PAGE = 0;
    /**
     * Compared with each item's original image path in onViewCreated to preselect a row, so it
     * must be set before the view is created.
     */
    public String selectedImagePath;
    public AuthCallback catalogFilter;
    public Activity activity;
    public Gson gson;
    /**
     * Created in onCreateView and handed to the adapter, so every removal here is followed by an
     * adapter notify call.
     */
    public ArrayList items;
    public HorizontalShapeAdapter adapter;
    /**
     * A snapshot of the config premium flag that onResume compares against the current value.
     */
    public boolean premiumEnabled = false;
    public RecyclerView shapeListView;
    public TextView progressIndicator;
    public RelativeLayout errorView, emptyView;
    public ProgressBar errorProgressBar;
    public ShapeActivityRef cacheManager;

    /**
     * Loader rows are trimmed before the emptiness check, so a list holding only a placeholder
     * counts as empty. Only page 1 can show the error view; later pages that bring nothing leave
     * the existing rows alone. With clearBadge set, the adapter's showFreeBadge is set to false
     * and a runnable is posted to the list view.
     */
    public static void finishLoad(ShapeListFragment fragment, int page, boolean clearBadge) {
        fragment.hideProgressAndLoader();
        fragment.removeLoaderItems();
        if (page == 1) {
            ArrayList arrayList = fragment.items;
            if (arrayList == null || arrayList.size() == 0) {
                fragment.showEmptyOrError();
            }
        }
        if (clearBadge && fragment.shapeListView != null && fragment.adapter != null) {
            fragment.adapter.showFreeBadge = Boolean.FALSE;
            fragment.shapeListView.post(new LoadingFooterRunnable(fragment));
        }
    }

    /**
     * Runs from both onDestroy and onDetach. Each field is null-checked and then nulled, so the
     * second call does nothing. The list is cleared before the reference is dropped.
     */
    public final void releaseResources() {
        if (this.adapter != null) {
            this.adapter.clickListener = null;
            this.adapter.mediaListener = null;
            this.adapter = null;
        }
        if (this.cacheManager != null) {
            this.cacheManager = null;
        }
        if (this.catalogFilter != null) {
            this.catalogFilter = null;
        }
        if (this.gson != null) {
            this.gson = null;
        }
        if (this.items != null) {
            this.items.clear();
            this.items = null;
        }
    }

    public final void requestGuestLogin(int pageToRetry, boolean resetList) {
        String apiUrl;
        try {
            // A null or empty configured URL falls back to the built-in address. The request body
            // is the empty JSON object.
            if (ShapeCropConfig.getInstance().subtitle == null || ShapeCropConfig.getInstance().subtitle.isEmpty()) {
                apiUrl = "https://cards.example/api/public/api/doLoginForGuest";
            } else {
                apiUrl = ShapeCropConfig.getInstance().subtitle;
            }
            Log.i("WO", "API_TO_CALL: " + apiUrl + "\nRequest:{}");
            // The success listener is given pageToRetry and resetList so the load can resume after
            // login.
            Request sessionRequest = new JsonRequest(apiUrl, "{}", CatalogModel.class, null, new SessionRefreshListener(this, pageToRetry, resetList), new GuestLoginErrorListener(this, pageToRetry));
            // If the activity is gone or the fragment is not added, the request is built but never
            // queued. Any exception is only printed.
            if (ActivityAliveUtils.isAlive(this.activity) && super.isAdded()) {
                sessionRequest.setShouldCache(false);
                // 60000 ms timeout, one retry, backoff 1.0, so the retry also waits 60 s.
                sessionRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                TypedHolder.getInstance(this.activity.getApplicationContext()).addToQueue(sessionRequest);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public final void loadPage(boolean flag, Integer num) {
        String s;
        // && binds tighter than ||, so the label shows when flag is set, or when num is 1 and the
        // list is empty, and only if the label exists. num is unboxed here, so it must not be
        // null.
        if ((flag || num == 1 && (items != null && items.size() == DEFAULT_PAGE)) && progressIndicator != null) {
            progressIndicator.setVisibility(View.VISIBLE);
        }
        String token = ShapeCropConfig.getInstance().sessionToken;
        // With no token, a guest login runs first, carrying num and flag.
        if (token == null || token.length() == 0) {
            requestGuestLogin(num, flag);
        } else {
            CatalogInfo requestBody = new CatalogInfo();
            requestBody.setCatalogId(ShapeCropConfig.getInstance().shapeSubCategoryId);
            // Asks for 20 items per page, with the page number taken from num.
            requestBody.setItemCount(20);
            requestBody.setPage(num);
            // Gson is created lazily and reused on later calls.
            gson = gson != null ? gson : new Gson();
            String apiRequest = gson.toJson(requestBody, CatalogInfo.class);
            if (ShapeCropConfig.getInstance().contentUrl == null || ShapeCropConfig.getInstance().contentUrl.isEmpty()) {
                s = "https://cards.example/api/public/api/getContentByCatalogId";
            } else {
                s = ShapeCropConfig.getInstance().contentUrl;
            }
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + token);
            if (adapter != null) {
                adapter.hidePaid = Boolean.FALSE;
            }
            // The error handler gets num and flag so it can tell which page failed.
            JsonRequest jsonRequest = new JsonRequest(s, apiRequest, ApiResponse2.class, headers, new AdsListResponseListener(this, num), new VolleyErrorHandler2(this, num, flag));
            // If the activity is not alive, nothing is sent and no reply ever arrives.
            if (ActivityAliveUtils.isAlive(this.activity)) {
                jsonRequest.addParam("api_name", s);
                jsonRequest.addParam("request_json", apiRequest);
                jsonRequest.setShouldCache(true);
                // Caching stays on, but before sending, this request's cache entry is invalidated
                // with fullExpire false, which marks it as needing a refresh without fully
                // expiring it.
                ViewMathUtils.getVolleyCache(this.activity).invalidate(jsonRequest.getCacheKey(), false);
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                ViewMathUtils.registerRequestListener(this.activity, jsonRequest);
            }
        }
    }

    /**
     * Acts only when all three views exist; otherwise their visibility is left unchanged.
     */
    public final void hideErrorViews() {
        if (errorView != null && emptyView != null && errorProgressBar != null) {
            errorView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            errorProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    // A row whose imgId is -11 is the loading placeholder at the end of the list
    public final void removeLoaderItems() {
        // Checks the last row first, then the second-to-last, and removes at most one placeholder.
        // Example: with 5 rows and the placeholder at index 3, index 3 is removed, the size drops
        // to 4, and position 4 - 1 = 3 is notified. Any exception, such as a cast failure on a row
        // of another type, is only printed.
        try {
            if (items != null) {
                if (items.size() > DEFAULT_PAGE && items.get(items.size() - 1) != null && ((Product.Item) items.get(items.size() - 1)).getImgId() != null && ((Product.Item) items.get(items.size() - 1)).getImgId().intValue() == -11) {
                    items.remove(items.size() - 1);
                    adapter.notifyItemRemoved(items.size());
                } else if (items.size() > 1 && items.get(items.size() - 2) != null && ((Product.Item) items.get(items.size() - 2)).getImgId() != null && ((Product.Item) items.get(items.size() - 2)).getImgId().intValue() == -11) {
                    items.remove(items.size() - 2);
                    adapter.notifyItemRemoved(items.size() - 1);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public final void hideProgressAndLoader() {
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.GONE);
        }
        ArrayList arrayList = items;
        // When ListUtils.getItemAt(1, items) gives null, the last row is removed and the new size
        // is notified as the removed position; for example, with 3 rows, index 2 is removed and 2
        // is notified.
        if (arrayList != null && arrayList.size() > 0 && ListUtils.getItemAt(1, items) == null && adapter != null) {
            try {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public final void reloadFirstPage() {
        if (items != null) {
            // The old size is read before clear() because notifyItemRangeRemoved needs the count
            // of rows that were removed.
            int oldSize = items.size();
            items.clear();
            if (adapter != null) {
                adapter.imageSizeLimit = 1;
                adapter.notifyItemRangeRemoved(0, oldSize);
            }
        } else if (adapter != null) {
            // With no list to clear, the adapter is told to redraw everything instead.
            adapter.notifyDataSetChanged();
        }
        if (shapeListView != null) {
            shapeListView.smoothScrollToPosition(0);
        }
        // flag true shows the progress label and marks the load as a reload for the guest-login
        // and error paths.
        loadPage(true, 1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity, or this cast throws.
        this.activity = (Activity) context;
    }

    @Override
    public void onClick(View view) {
        // Only the error view reloads; it shows its spinner first so the tap has feedback.
        if (view.getId() == R.id.errorView) {
            if (errorProgressBar != null) {
                errorProgressBar.setVisibility(View.VISIBLE);
            }
            reloadFirstPage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here and checked again in onResume.
        premiumEnabled = ShapeCropConfig.getInstance().premium;
        catalogFilter = ShapeCropConfig.getInstance().shapeSource;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.ob_cs_fragment_shape, container, false);
        this.shapeListView = (RecyclerView) inflate.findViewById(R.id.horiShapeListView);
        this.errorView = (RelativeLayout) inflate.findViewById(R.id.errorView);
        this.emptyView = (RelativeLayout) inflate.findViewById(R.id.emptyView);
        this.progressIndicator = (TextView) inflate.findViewById(R.id.txtProgressIndicator);
        // A fresh list for each view, so rows from an earlier view are not reused.
        this.items = new ArrayList();
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
        clearViewReferences();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        releaseResources();
        clearViewReferences();
    }

    @Override
    public void onLoadMore(int page, Boolean loadNext) {
        if (this.shapeListView != null) {
            // Posts a LoadingRowToggle with 0 before deciding; when there is no next page, a
            // second toggle with 1 follows. loadNext is unboxed, so it must not be null.
            this.shapeListView.post(new LoadingRowToggle(this, 0));
        }
        if (loadNext) {
            Log.e("WO", "Load More -> ");
            loadPage(false, page);
            return;
        }
        Log.i("WO", "Do nothing");
        if (this.shapeListView != null) {
            this.shapeListView.post(new LoadingRowToggle(this, 1));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are redrawn only when the premium flag changed since the last check.
        if (premiumEnabled != ShapeCropConfig.getInstance().premium) {
            premiumEnabled = ShapeCropConfig.getInstance().premium;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView labelError = (TextView) view.findViewById(R.id.labelError);
        this.errorProgressBar = (ProgressBar) view.findViewById(R.id.errorProgressBar);
        if (labelError != null) {
            // The app name is filled into the error message's format string.
            labelError.setText(String.format(getString(R.string.ob_cs_err_error_list), getString(R.string.app_name)));
        }
        if (this.errorView != null) {
            this.errorView.setOnClickListener(this);
        }
        // The adapter is built only if the activity is alive and both the list view and the list
        // exist, but reloadFirstPage still runs either way.
        if (ActivityAliveUtils.isAlive(this.activity) && this.shapeListView != null && this.items != null) {
            this.shapeListView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
            this.adapter = new HorizontalShapeAdapter(this.activity, new ImageLoader2(this.activity), shapeListView, items);
            // -1 stays the selection unless a row's original image path equals selectedImagePath;
            // for a match at index 2, the selected position becomes 2, and the loop stops at the
            // first match.
            adapter.selectedPosition = -1;
            String selectedImagePath = this.selectedImagePath;
            if (selectedImagePath != null && !selectedImagePath.isEmpty()) {
                ArrayList items = this.adapter.items;
                if (items != null && items.size() > 0) {
                    int i = DEFAULT_PAGE;
                    while (true) {
                        if (i >= items.size()) {
                            break;
                        }
                        Product.Item item = (Product.Item) items.get(i);
                        if (item != null && item.getOriginalImg() != null && !item.getOriginalImg().isEmpty() && item.getOriginalImg().equals(selectedImagePath)) {
                            this.adapter.selectedPosition = i;
                            break;
                        }
                        i++;
                    }
                }
            }
            this.shapeListView.setAdapter(this.adapter);
            if (this.adapter != null) {
                // Listeners are attached after setAdapter. The fragment itself receives media
                // events as the DownloadListener.
                this.adapter.selectionListener = new ListenerAdapter(this, 10);
                this.adapter.clickListener = new ViewActionListener(this, 11);
                this.adapter.mediaListener = this;
            }
        }
        reloadFirstPage();
    }

    /**
     * Removes the click listener and the adapter from the views before dropping the references.
     */
    public final void clearViewReferences() {
        if (this.emptyView != null) {
            this.emptyView = null;
        }
        if (this.errorView != null) {
            this.errorView.setOnClickListener(null);
            this.errorView = null;
        }
        if (this.errorProgressBar != null) {
            this.errorProgressBar = null;
        }
        if (this.shapeListView != null) {
            this.shapeListView.setAdapter(null);
            this.shapeListView = null;
        }
        if (this.progressIndicator != null) {
            this.progressIndicator = null;
        }
    }

    public final void showEmptyOrError() {
        // When rows exist, the error views are hidden. When the list is empty, the error view is
        // shown (not the empty view) with its spinner hidden, but only if all three views still
        // exist.
        boolean isEmpty = this.items == null || this.items.size() == 0;
        if (!isEmpty) {
            hideErrorViews();
        } else if (this.errorView != null && this.errorProgressBar != null && this.emptyView != null) {
            this.errorView.setVisibility(View.VISIBLE);
            this.errorProgressBar.setVisibility(View.INVISIBLE);
            this.emptyView.setVisibility(View.GONE);
        }
    }
}
