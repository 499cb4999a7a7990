package com.talrono.obshapecrop.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActivityAliveUtils;
import unnamed.AddLoadingItemRunnable;
import unnamed.ApiEndpoints;
import unnamed.ApiResponse2;
import unnamed.BaseActivity;
import unnamed.CatalogInfo;
import unnamed.DispatchListener;
import unnamed.ImageLoader2;
import unnamed.JsonRequest;
import unnamed.LoadingItemRunnable;
import unnamed.OnLoadMoreListener;
import unnamed.PagingScrollListener;
import unnamed.Product;
import unnamed.ProductAdapter;
import unnamed.SessionTokenListener3;
import unnamed.SessionTokenResponse;
import unnamed.ShapeCropConfig;
import unnamed.ShapeListActivityCallback;
import unnamed.ShapeListErrorListener;
import unnamed.ShapeListErrorListener2;
import unnamed.ShapeListResponseListener2;
import unnamed.TypedHolder;
import unnamed.ViewMathUtils;

/**
 * The shape list of the crop-to-shape tool: a grid of shapes fetched page by page from the shape
 * catalog. A free shape opens ObCShapeMainActivity with the image to crop (ShapeItemClickListener2);
 * its result is handed back to the screen that opened the list (ShapeCropConfig.startShapeList).
 */
public class ObCShapeListActivity extends BaseActivity implements OnLoadMoreListener, View.OnClickListener {
    private static final String TAG = "ObCShapeListActivity";

    // Read by the list callbacks only to mirror the screen's log tag; no state is kept in them.
    public static int E;
    public static int screenState;
    public static int defaultValue;
    /** Request code under which the crop editor answers (see ShapeItemClickListener2). */
    public static final int REQUEST_CODE = 1001;

    /**
     * The list and its adapter. The list helpers name them differently (x/items/shapeList and
     * r/adapter/shapeListAdapter); all names point at the same two objects.
     */
    public ArrayList items;
    public ArrayList x;
    public ArrayList shapeList;
    public ProductAdapter r;
    public RecyclerView.Adapter adapter;
    public ProductAdapter shapeListAdapter;

    public String imagePath;
    public Gson gson;
    public RecyclerView contentView;
    // No "back to top" view in this layout; DispatchListener skips a null one.
    public View loadingView;
    public View rootLayout;
    public View anchorView;
    public View contentLayout;
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public TextView progressIndicator;
    public ProgressBar errorProgressBar;

    /** An empty first page shows the empty view; later pages just end the load. */
    public static void onEmptyPageLoaded(ObCShapeListActivity activity, Integer page, boolean hasNextPage) {
        activity.hideLoading();
        activity.removeRefreshRow();
        if (page != null && page.intValue() == 1 && (activity.items == null || activity.items.size() == 0)) {
            showEmptyView(activity);
        }
    }

    /** Nothing to show: the empty view, or the tap-to-retry error view while the list is empty. */
    public static void showEmptyView(ObCShapeListActivity activity) {
        if (activity.errorView != null && activity.emptyView != null && activity.errorProgressBar != null) {
            activity.errorView.setVisibility(View.GONE);
            activity.errorProgressBar.setVisibility(View.INVISIBLE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }

    public static void setRetryState(ObCShapeListActivity activity, int page, boolean retry) {
        onShapesLoadFailed(activity, Integer.valueOf(page), retry);
    }

    /**
     * A failed first page on an empty list shows the error view. A failed later page ends with a
     * refresh row (-11) whose click asks for the same page again.
     */
    public static void onShapesLoadFailed(ObCShapeListActivity activity, Integer page, boolean retry) {
        activity.hideLoading();
        activity.removeRefreshRow();
        int pageNo = page != null ? page.intValue() : 1;
        if (pageNo == 1 && (activity.items == null || activity.items.size() == 0)) {
            activity.showErrorView();
        } else if (retry && activity.r != null && activity.contentView != null) {
            activity.r.imgIdFilter = Integer.valueOf(pageNo);
            activity.contentView.post(new AddLoadingItemRunnable(activity));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_cs_fragment_shape);
        rootLayout = findViewById(android.R.id.content);
        contentLayout = rootLayout;
        contentView = (RecyclerView) findViewById(R.id.horiShapeListView);
        anchorView = contentView;
        errorView = (RelativeLayout) findViewById(R.id.errorView);
        emptyView = (RelativeLayout) findViewById(R.id.emptyView);
        progressIndicator = (TextView) findViewById(R.id.txtProgressIndicator);
        errorProgressBar = (ProgressBar) findViewById(R.id.errorProgressBar);
        TextView labelError = (TextView) findViewById(R.id.labelError);
        if (labelError != null) {
            labelError.setText(String.format(getString(R.string.ob_cs_err_error_list), getString(R.string.app_name)));
        }
        errorView.setOnClickListener(this);
        imagePath = ShapeCropConfig.getInstance().name;

        items = new ArrayList();
        x = items;
        shapeList = items;
        ProductAdapter productAdapter = new ProductAdapter();
        productAdapter.activity = this;
        productAdapter.imageLoader = new ImageLoader2(this);
        productAdapter.items = items;
        productAdapter.isLoading = Boolean.FALSE;
        productAdapter.isPremium = Boolean.FALSE;
        productAdapter.selectionListener = new ShapeListActivityCallback(this);
        productAdapter.clickListener = ShapeCropConfig.getInstance().shapeSource;
        productAdapter.actionListener = new DispatchListener(this, 12);
        productAdapter.downloadListener = this;
        r = productAdapter;
        adapter = productAdapter;
        shapeListAdapter = productAdapter;

        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Loading (null) and refresh (-11) rows take the whole row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return productAdapter.getItemViewType(position) == ProductAdapter.TYPE_IMAGE ? 1 : layoutManager.getSpanCount();
            }
        });
        contentView.setLayoutManager(layoutManager);
        contentView.setAdapter(productAdapter);
        contentView.addOnScrollListener(new PagingScrollListener(productAdapter, layoutManager, 5));
        loadShapes(true, Integer.valueOf(1));
    }

    @Override
    public void onClick(View view) {
        // The error view retries from the first page.
        if (view.getId() == R.id.errorView) {
            errorProgressBar.setVisibility(View.VISIBLE);
            int oldSize = items.size();
            items.clear();
            r.notifyItemRangeRemoved(0, oldSize);
            loadShapes(true, Integer.valueOf(1));
        }
    }

    @Override
    public void onLoadMore(int page, Boolean loadNext) {
        if (contentView != null) {
            contentView.post(new LoadingItemRunnable(this, 0));
        }
        if (loadNext != null && loadNext.booleanValue()) {
            loadShapes(false, Integer.valueOf(page));
        } else if (contentView != null) {
            contentView.post(new LoadingItemRunnable(this, 1));
        }
    }

    public void requestShapes(boolean refresh, Integer page) {
        loadShapes(refresh, page);
    }

    /** Asks for one page of 20 shapes; with no session token a guest login comes first. */
    public void loadShapes(boolean refresh, Integer page) {
        if (refresh && progressIndicator != null) {
            progressIndicator.setVisibility(View.VISIBLE);
        }
        String token = ShapeCropConfig.getInstance().sessionToken;
        if (token == null || token.length() == 0) {
            requestGuestLogin(page, refresh);
            return;
        }
        CatalogInfo requestBody = new CatalogInfo();
        requestBody.setCatalogId(ShapeCropConfig.getInstance().shapeSubCategoryId);
        requestBody.setItemCount(20);
        requestBody.setPage(page);
        gson = gson != null ? gson : new Gson();
        String apiRequest = gson.toJson(requestBody, CatalogInfo.class);
        String url = ShapeCropConfig.getInstance().contentUrl;
        if (url == null || url.isEmpty()) {
            url = ApiEndpoints.contentByCatalogIdUrl;
        }
        Log.i(TAG, "API_TO_CALL: " + url + "\nRequest:" + apiRequest);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        JsonRequest jsonRequest = new JsonRequest(url, apiRequest, ApiResponse2.class, headers,
                new ShapeListResponseListener2(this, page), new ShapeListErrorListener2(this, page, refresh, token));
        if (ActivityAliveUtils.isAlive(this)) {
            jsonRequest.setShouldCache(false);
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            ViewMathUtils.registerRequestListener(this, jsonRequest);
        }
    }

    public void requestGuestLogin(Integer page, boolean refresh) {
        String url = ShapeCropConfig.getInstance().subtitle;
        if (url == null || url.isEmpty()) {
            url = ApiEndpoints.guestLoginUrl;
        }
        int pageNo = page != null ? page.intValue() : 1;
        JsonRequest sessionRequest = new JsonRequest(url, "{}", SessionTokenResponse.class, null,
                new SessionTokenListener3(this, pageNo, refresh), new ShapeListErrorListener(this, pageNo));
        if (ActivityAliveUtils.isAlive(this)) {
            sessionRequest.setShouldCache(false);
            sessionRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            TypedHolder.getInstance(getApplicationContext()).addToQueue(sessionRequest);
        }
    }

    /** Hides the progress text and drops a trailing loading row (null). */
    public void hideLoading() {
        hideProgressBar();
        if (items != null && items.size() > 0 && items.get(items.size() - 1) == null && r != null) {
            items.remove(items.size() - 1);
            r.notifyItemRemoved(items.size());
        }
    }

    /** Hides the error and empty views. */
    public void hideErrorAndEmptyViews() {
        if (errorView != null && emptyView != null && errorProgressBar != null) {
            errorView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            errorProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    /** Drops the refresh row (-11) at the end of the list, if any. */
    public void removeRefreshRow() {
        if (items == null || items.size() == 0 || r == null) {
            return;
        }
        Object last = items.get(items.size() - 1);
        if (last != null && ((Product.Item) last).getImgId() != null && ((Product.Item) last).getImgId().intValue() == -11) {
            items.remove(items.size() - 1);
            r.notifyItemRemoved(items.size());
        }
    }

    /** The list has rows: neither the error nor the empty view shows. */
    public void onListNotEmpty() {
        hideErrorAndEmptyViews();
    }

    public void hideProgressBar() {
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.GONE);
        }
    }

    public void showErrorView() {
        if (errorView != null && errorProgressBar != null && emptyView != null) {
            errorView.setVisibility(View.VISIBLE);
            errorProgressBar.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /** The crop editor's saved path goes back to whoever opened the list. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // The editor returns "crop_result"; the opener reads CSHAPE_PATH under 31122018.
            Intent result = new Intent();
            result.putExtra("CSHAPE_PATH", data != null ? data.getStringExtra("crop_result") : null);
            setResult(31122018, result);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (contentView != null) {
            contentView.setAdapter(null);
        }
        if (items != null) {
            items.clear();
        }
    }
}
