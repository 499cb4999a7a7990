/*
 * Shows one catalog's pattern images in a paged grid and hands back the pattern the user picks.
 * onCreate reads the catalog arguments and builds helpers. onViewCreated sets up the grid and an
 * adapter over the shared items list, then requests page 1. loadPage sends a 40-item request with
 * a bearer token, or goes through guest login when no token exists. A tap starts an image
 * download, and returnSelectedPattern passes the saved path to the parent's text panel or returns
 * it from the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.fragment.background.bkg_options.pattern_catalog.BackgroundPatternActivityPortrait;

import java.util.ArrayList;
import java.util.HashMap;

public class PatternListFragment extends BaseFragment2 implements ItemClickListener, LoadMoreListener {
    public static final int DEFAULT_SORT_ORDER = 0;
    public BackgroundAdapter adapter;
    public Activity activity;
    public ContentHelper cacheHelper;
    /**
     * The catalog whose images are requested; it comes from the "catalog_id" argument and stays 0
     * when there are no arguments.
     */
    public int catalogId;
    public String categoryName = "";
    public PurchaseDao dataHelper;
    public String imagePath = "";
    public FileManager imageHelper;
    /**
     * The adapter is given this same instance in onViewCreated, so changes here change what the
     * grid shows. A null entry or an ImageItem4 with id -11 is a placeholder row, stripped by
     * removeProgressItem and removeLoadingItem.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Makes onItemClick ignore taps while it is set; this class only ever sets it to true.
     */
    public boolean loading;
    public PendingRunnable pendingRunnable;
    public RecyclerView recyclerView;
    public ImageLoader2 serviceHelper;

    public ImageView bottomImage;
    public ProgressBar errorProgressBar;
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    /**
     * Ids of catalogs that count as free. onViewCreated fills it and onResume checks catalogId
     * against it.
     */
    public ArrayList freeCatalogIds;
    public TextView progressIndicator;

    public boolean isFree = false;
    public String parameterOne = "";
    public PlayerListener listHelper;
    public Handler handler;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Read after super.onAttach so that onCreate, which runs later, builds its helpers on this
        // activity.
        this.activity = this.baseActivity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        dataHelper = new PurchaseDao(this.activity);
        this.cacheHelper = new ContentHelper(this.activity);
        this.serviceHelper = new ImageLoader2(this.activity);
        this.imageHelper = new FileManager(this.activity);
        // Without arguments, catalogId stays 0, isFree stays false and categoryName stays empty.
        // With arguments but no "category_name", categoryName becomes null, which
        // openPatternFragment guards against.
        bundle = getArguments();
        if (bundle != null) {
            this.catalogId = bundle.getInt("catalog_id");
            bundle.getInt("orientation");
            this.isFree = bundle.getBoolean("is_free");
            this.categoryName = bundle.getString("category_name");
        }
        this.handler = new Handler();
        this.pendingRunnable = new PendingRunnable(this, 2);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.background_list_new, viewGroup, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.listAllBg);
        this.bottomImage = (ImageView) view.findViewById(R.id.imgBottomTop);
        this.progressIndicator = (TextView) view.findViewById(R.id.txtProgressIndicator);
        this.errorView = (RelativeLayout) view.findViewById(R.id.errorView);
        this.emptyView = (RelativeLayout) view.findViewById(R.id.emptyView);
        this.errorProgressBar = (ProgressBar) view.findViewById(R.id.errorProgressBar);
        ((TextView) view.findViewById(R.id.labelError)).setText(String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Detaching the adapter and clearing its config stops the views and adapter from
            // referring to this fragment once its view is gone. The nulled fields make later calls
            // such as updateEmptyState, onLoadMore and loadPage skip view work.
            recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        BackgroundAdapter imageAdapterHolder = this.adapter;
        if (imageAdapterHolder != null) {
            imageAdapterHolder.config = null;
            this.adapter = null;
        }
        if (this.emptyView != null) {
            this.emptyView.removeAllViews();
            this.emptyView = null;
        }
        if (this.errorView != null) {
            this.errorView.setOnClickListener(null);
            this.errorView.removeAllViews();
            this.errorView = null;
        }
        if (this.errorProgressBar != null) {
            this.errorProgressBar = null;
        }
        if (this.progressIndicator != null) {
            this.progressIndicator = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    @Override
    public final void onItemClick(int i, String imageUrl) {
        // Only a tap made while loading is false does any work. It sets loading, posts
        // pendingRunnable to run after 500 ms, and asks serviceHelper to load the URL with
        // ErrorHandler3 kind 15 and an ImageLoadCallback5 that carries this fragment, the URL and
        // the position.
        if (!this.loading) {
            this.loading = true;
            if (this.handler != null) {
                if (this.pendingRunnable != null) {
                    this.handler.postDelayed(this.pendingRunnable, 500);
                }
            }
            this.serviceHelper.loadImage(imageUrl, new ErrorHandler3(15), new ImageLoadCallback5(this, imageUrl, i, 0));
        }
    }

    public final void releaseResources() {
        // Called from both onDestroy and onDetach, so every step checks for null and a second call
        // finds nothing to undo. The handler and runnable are dropped only together, after the
        // pending callback is removed so it cannot run later.
        if (this.handler != null) {
            if (this.pendingRunnable != null) {
                this.handler.removeCallbacks(this.pendingRunnable);
                this.handler = null;
                this.pendingRunnable = null;
            }
        }
        if (this.cacheHelper != null) {
            this.cacheHelper = null;
        }
        if (this.dataHelper != null) {
            this.dataHelper = null;
        }
        if (this.listHelper != null) {
            this.listHelper = null;
        }
        if (this.items != null) {
            this.items.clear();
        }
        if (this.activity != null) {
            this.activity = null;
        }
    }

    @Override
    public final void onItemClick(View view, int i) {
    }

    @Override
    public final void onItemChecked(int i, Boolean bool) {
    }

    @Override
    public final void onItemClick(int i, Object obj) {
    }

    @Override
    public final void onItemChecked(int i, Boolean bool, Object obj) {
    }

    @Override
    public final void onItemClick(int i, Bundle bundle) {
    }

    @Override
    public final void onLoadMore(int i, Boolean bool) {
        // PendingRunnable kind 3 is posted whatever the flag says. A true flag then requests the
        // given page without forcing the indicator; a false flag posts kind 0 instead.
        if (this.recyclerView != null) {
            this.recyclerView.post(new PendingRunnable(this, 3));
        }
        if (bool.booleanValue()) {
            loadPage(Integer.valueOf(i), Boolean.valueOf(false));
        } else if (this.recyclerView != null) {
            this.recyclerView.post(new PendingRunnable(this, 0));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        int i = this.catalogId;
        // A catalog counts as free if the argument said so, if the user bought ad-free, or if
        // catalogId is in a non-empty freeCatalogIds. For example, catalogId 7 with freeCatalogIds
        // [3, 7] gives true for any user.
        boolean z = this.isFree || SessionManager.getInstance().isPurchasedAdFree() || !(this.freeCatalogIds == null || this.freeCatalogIds.size() <= 0 || !this.freeCatalogIds.contains(Integer.valueOf(i)));
        // Because isFree is part of the test above, the value can only change from false to true.
        // The new value is written back to the arguments and to the adapter, which then redraws
        // every row.
        if (z != this.isFree) {
            this.isFree = z;
            Bundle arguments = getArguments();
            if (arguments != null) {
                arguments.putBoolean("is_free", this.isFree);
            }
            if (this.adapter != null) {
                this.adapter.isPremium = this.isFree;
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (AppUtils.isContextValid(getActivity()) && isAdded()) {
            // freeCatalogIds shares the list of the PatternFragment found under its class-name tag
            // when that list is non-empty. Otherwise, or when the activity is invalid or the
            // fragment is detached, a fresh empty list is used.
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(PatternFragment.class.getName());
            if (fragment == null || !(fragment instanceof PatternFragment)) {
                this.freeCatalogIds = new ArrayList();
            } else {
                ArrayList list = ((PatternFragment) fragment).freeCatalogIds;
                if (list == null || list.size() <= 0) {
                    this.freeCatalogIds = new ArrayList();
                } else {
                    this.freeCatalogIds = list;
                }
            }
        } else {
            this.freeCatalogIds = new ArrayList();
        }
        if (this.bottomImage != null) {
            this.bottomImage.setOnClickListener(new PatternClickListener(this, 0));
        }
        if (this.errorView != null) {
            this.errorView.setOnClickListener(new PatternClickListener(this, 1));
        }
        if (!(this.recyclerView == null || !AppUtils.isContextValid(this.activity) || !isAdded())) {
            // Column count is 5 on tablets or in any non-portrait orientation and 3 on a phone in
            // portrait. The layout manager is set only while the activity is valid and the
            // fragment is attached.
            boolean isTablet = getResources().getBoolean(R.bool.isTablet);
            GridLayoutManager gridLayoutManager = null;
            if (isTablet) {
                if (AppUtils.isContextValid(this.activity) && isAdded()) {
                    gridLayoutManager = new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false);
                }
            } else if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                if (AppUtils.isContextValid(this.activity) && isAdded()) {
                    gridLayoutManager = new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false);
                }
            } else {
                if (AppUtils.isContextValid(this.activity) && isAdded()) {
                    gridLayoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
                }
            }
            if (gridLayoutManager != null) {
                this.recyclerView.setLayoutManager(gridLayoutManager);
            }
            Activity activity = this.activity;
            RecyclerView recyclerView = this.recyclerView;
            Context applicationContext = activity.getApplicationContext();
            ImageLoader2 imageLoader = new ImageLoader2(applicationContext);
            ArrayList arrayList = this.items;
            BackgroundAdapter imageAdapterHolder = new BackgroundAdapter(1);
            // The adapter starts with its own empty list and is then pointed at this.items, so
            // both share one list; the clear before the swap empties only the list being replaced.
            imageAdapterHolder.items = new ArrayList();
            imageAdapterHolder.itemHeight = 0.0f;
            imageAdapterHolder.itemWidth = 0.0f;
            imageAdapterHolder.selectedImageId = "";
            imageAdapterHolder.showProLabel = Boolean.valueOf(true);
            imageAdapterHolder.showLoadMore = Boolean.valueOf(false);
            imageAdapterHolder.spanCount = 1;
            imageAdapterHolder.imageLoader = imageLoader;
            imageAdapterHolder.items.clear();
            imageAdapterHolder.items = arrayList;
            if (recyclerView != null) {
                // The cast expects a GridLayoutManager, as set above. When none is set, no span
                // lookup or paging scroll listener is added.
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.setSpanSizeLookup(new GridItemSpanLookup(imageAdapterHolder, layoutManager, 4));
                    recyclerView.addOnScrollListener(new PagingScrollListener(imageAdapterHolder, layoutManager, 13));
                }
            }
            // Item width uses the same column count as the grid: 48 and 5 for tablets and
            // non-portrait, 32 and 3 for phones in portrait. A screen width of 0 or less leaves
            // the width at 0. Height copies width, so cells are square.
            if (AppUtils.isContextValid(activity)) {
                float s = ActivityUtils2.getScreenWidth(activity);
                float r = ActivityUtils2.getDisplayDensity(activity);
                if (isTablet) {
                    if (s > 0.0f) {
                        imageAdapterHolder.itemWidth = StringUtils.calculateItemWidth(48.0f, r, s, 5.0f);
                    }
                } else if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    if (s > 0.0f) {
                        imageAdapterHolder.itemWidth = StringUtils.calculateItemWidth(48.0f, r, s, 5.0f);
                    }
                } else if (s > 0.0f) {
                    imageAdapterHolder.itemWidth = StringUtils.calculateItemWidth(32.0f, r, s, 3.0f);
                }
                imageAdapterHolder.itemHeight = imageAdapterHolder.itemWidth;
            }
            this.adapter = imageAdapterHolder;
            this.adapter.isPremium = this.isFree;
            this.adapter.config = this;
            this.recyclerView.setAdapter(this.adapter);
            this.adapter.tracker = new StockSettingsListener(this, 29);
            this.adapter.clickHelper = this;
        }
        // Also runs when no adapter was built. Since the list has just been emptied, loadPage(1,
        // false) shows the indicator on its page-1, empty-list rule.
        this.items.clear();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        loadPage(Integer.valueOf(1), Boolean.valueOf(false));
    }

    public final void returnSelectedPattern() {
        if (AppUtils.isContextValid(this.activity)) {
            // Nothing is returned until a download has set a non-blank path.
            if (this.imagePath != null) {
                if (!this.imagePath.trim().isEmpty()) {
                    // In the text panel's Color tab the pattern fills the selected text, and the editor stays.
                    PlayerListener textPanel = ((PatternFragment) getParentFragment()).listener;
                    if (textPanel != null) {
                        textPanel.onTextFillChanged(-1, null, this.imagePath, 3);
                        return;
                    }
                    // With no text panel, the path and orientation 1 go back to the caller as
                    // RESULT_OK and the activity closes.
                    Intent intent = new Intent(this.activity, BackgroundPatternActivityPortrait.class);
                    intent.putExtra("pattern_img_path", this.imagePath);
                    intent.putExtra("orientation", 1);
                    this.activity.setResult(Activity.RESULT_OK, intent);
                    this.activity.finish();
                }
            }
        }
    }

    public final void openPatternFragment() {
        if (AppUtils.isContextValid(this.activity)) {
            Intent intent = new Intent(this.activity, BaseFragmentActivity.class);
            // Adds each extra parameter only when it is non-empty, and lower-cases the category
            // name; for example "Wood" is sent as "wood". EXTRA_FRAGMENT_SIGNUP is set to 3.
            Bundle bundle = StringUtils.bundleOf("come_from", "pattern");
            if (!(this.parameterOne == null || this.parameterOne.isEmpty())) {
                bundle.putString("extra_parameter_1", this.parameterOne);
            }
            if (this.categoryName != null && !this.categoryName.isEmpty()) {
                bundle.putString("extra_parameter_2", this.categoryName.toLowerCase());
            }
            intent.putExtra("bundle", bundle);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
            startActivity(intent);
        }
    }

    public final void loadPage(Integer num, Boolean bool) {
        // Removes any loading placeholder left from an earlier page before the new request. The
        // indicator is hidden here and shown again below only when needed.
        removeLoadingItem();
        if (this.progressIndicator != null) {
            this.progressIndicator.setVisibility(View.GONE);
        }
        String url = ApiEndpoints.imagesByCatalogIdV2Url;
        String token = SessionManager.getInstance().getSessionToken();
        // Without a non-empty token the request is not built; the guest login path runs instead
        // and carries the same page and flag.
        if (token != null) {
            if (token.length() != 0) {
                CatalogRequest categoryRequest = new CatalogRequest();
                categoryRequest.setPage(num);
                // Each page asks for 40 items; isCacheEnable mirrors the session's API caching
                // switch as 1 or 0.
                categoryRequest.setItemCount(Integer.valueOf(40));
                categoryRequest.setCatalogId(Integer.valueOf(this.catalogId));
                categoryRequest.setIsCacheEnable(Integer.valueOf(SessionManager.getInstance().isApiCachingEnabled() ? 1 : 0));
                String requestJson = AssetUtils.getGson().toJson(categoryRequest, CatalogRequest.class);
                // The indicator shows when the caller forces it or on page 1 of an empty list; for
                // example, page 3 with a false flag leaves it hidden.
                if (bool.booleanValue() || (num.intValue() == 1 && this.items.size() == 0)) {
                    if (this.progressIndicator != null) {
                        this.progressIndicator.setVisibility(View.VISIBLE);
                    }
                }
                if (this.adapter != null) {
                    this.adapter.showLoadMore = Boolean.valueOf(false);
                }
                HashMap hashMap = new HashMap();
                hashMap.put("Authorization", "Bearer ".concat(token));
                // On success StickerResponseListener receives the page number; on failure
                // PageErrorListener receives the page and the flag.
                JsonRequest request = new JsonRequest(url, requestJson, CatalogResponse4.class, hashMap, new StickerResponseListener(this, num), new PageErrorListener(this, num, bool));
                // The request is queued only while the activity is valid and the fragment is
                // attached; otherwise it is built and dropped.
                if (AppUtils.isContextValid(this.activity) && isAdded()) {
                    request.addParam("api_name", url);
                    request.addParam("request_json", requestJson);
                    request.setShouldCache(true);
                    // With caching on, entries are kept for 86400000 ms, which is 24 hours. With
                    // caching off, the cached entry for this request's key is invalidated without
                    // a full expiry.
                    if (SessionManager.getInstance().isApiCachingEnabled()) {
                        request.setCacheExpiry(86400000);
                    } else {
                        ViewMathUtils.getVolleyCache(this.activity).invalidate(request.getCacheKey(), false);
                    }
                    // Each request allows one retry, with the timeout from ApiEndpoints and a
                    // backoff multiplier of 1.0.
                    request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis.intValue(), 1, 1.0f));
                    ViewMathUtils.registerRequestListener(this.activity, request);
                }
                return;
            }
        }
        fetchUnauthenticatedList(num.intValue(), bool);
    }

    public final void fetchUnauthenticatedList(int i, Boolean bool) {
        // Posts an empty JSON body to the guest login URL, with no headers and no caching.
        // CatalogResponseListener gets the page and the flag, while CatalogErrorListener gets only
        // the fragment.
        String url = ApiEndpoints.guestLoginUrl;
        CatalogResponseListener catalogResponseListener = new CatalogResponseListener(this, i, bool);
        CatalogErrorListener catalogErrorListener = new CatalogErrorListener(this);
        JsonRequest request = new JsonRequest(url, "{}", CatalogModel.class, null, catalogResponseListener, catalogErrorListener);
        if (AppUtils.isContextValid(this.activity) && isAdded()) {
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis.intValue(), 1, 1.0f));
            ViewMathUtils.registerRequestListener(this.activity, request);
        }
    }

    public final void removeProgressItem() {
        if (this.progressIndicator != null) {
            this.progressIndicator.setVisibility(View.GONE);
        }
        if (this.items.size() > 0) {
            // When StringUtils.elementFromEnd(1, items) is null, the last entry is removed and its
            // old index is reported. For example, size 41 drops to 40 and position 40 is reported
            // removed. A null adapter throws after the removal and is only logged.
            if (StringUtils.elementFromEnd(1, this.items) == null) {
                try {
                    this.items.remove(this.items.size() - 1);
                    this.adapter.notifyItemRemoved(this.items.size());
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
    }

    public final void removeLoadingItem() {
        ArrayList list = this.items;
        try {
            // Looks for an ImageItem4 with id -11 in the last slot, then in the second to last.
            // For example, with size 5 and the marker at index 3, index 3 is removed and the new
            // size minus 1, which is 3, is reported.
            if (list.size() > 0 && list.get(list.size() - 1) != null
                    && ((ImageItem4) list.get(list.size() - 1)).getImgId() != null
                    && ((ImageItem4) list.get(list.size() - 1)).getImgId().intValue() == -11) {
                list.remove(list.size() - 1);
                this.adapter.notifyItemRemoved(list.size());
            } else if (list.size() > 1 && list.get(list.size() - 2) != null
                    && ((ImageItem4) list.get(list.size() - 2)).getImgId() != null
                    && ((ImageItem4) list.get(list.size() - 2)).getImgId().intValue() == -11) {
                list.remove(list.size() - 2);
                this.adapter.notifyItemRemoved(list.size() - 1);
            }
        } catch (Throwable th) {
            // A ClassCastException from a non-ImageItem4 entry, or a null adapter, lands here; it
            // is printed and the list stays as it was at that point.
            th.printStackTrace();
        }
    }

    public final void updateEmptyState() {
        // Does nothing once any of the three views has been released. With an empty list the error
        // view is shown; otherwise all three are hidden, and emptyView is hidden in both cases.
        if (this.errorView != null && this.errorProgressBar != null && this.emptyView != null) {
            if (this.items == null || this.items.size() == 0) {
                this.errorView.setVisibility(View.VISIBLE);
                this.errorProgressBar.setVisibility(View.GONE);
                this.emptyView.setVisibility(View.GONE);
                return;
            }
            this.errorView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.GONE);
            this.errorProgressBar.setVisibility(View.GONE);
        }
    }

    public static void finishLoading(PatternListFragment patternListFragment, int i, boolean z) {
        // Both kinds of placeholder are removed first, so the empty check below counts only real
        // items.
        patternListFragment.removeProgressItem();
        patternListFragment.removeLoadingItem();
        // When page 1 ends with an empty list, updateEmptyState is called and shows the error
        // view.
        if (i == 1 && (patternListFragment.items == null || patternListFragment.items.size() == 0)) {
            ArrayList arrayList = new ArrayList();
            if (arrayList.size() <= 0) {
                patternListFragment.updateEmptyState();
            } else {
                patternListFragment.items.addAll(arrayList);
                BackgroundAdapter imageAdapterHolder = patternListFragment.adapter;
                imageAdapterHolder.notifyItemInserted(imageAdapterHolder.items.size());
            }
        }
        // When the flag is set, the pro label is turned off and PendingRunnable kind 1 is posted
        // to the grid. Both steps are skipped once the view or the adapter has been released.
        if (z) {
            RecyclerView recyclerView = patternListFragment.recyclerView;
            if (recyclerView != null) {
                BackgroundAdapter imageAdapterHolder = patternListFragment.adapter;
                if (imageAdapterHolder != null) {
                    imageAdapterHolder.showProLabel = Boolean.FALSE;
                    recyclerView.post(new PendingRunnable(patternListFragment, 1));
                }
            }
        }
    }
}
