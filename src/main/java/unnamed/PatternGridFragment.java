/*
 * Shows a paged grid of pattern thumbnails for one catalog and routes a tapped pattern either to
 * the collage callback or, when it is locked, to the host's color picker. onViewCreated builds the
 * grid and a ColorAdapter that shares the items list, then refreshList asks for page 1.
 * loadPatternPage posts a 40-item request using the saved session token, or posts an empty JSON
 * body to the token URL when no token is stored. Response listeners and completePageLoad then
 * update the list and the loading, error and empty views. Load-more comes back through onLoadMore,
 * and view, handler and activity references are dropped in onDestroyView, onDestroy and onDetach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.database.DatabaseUtils;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the sticker-click and grid load-more interfaces so the adapter can call onItemClick
 * and onLoadMore on this fragment.
 */
public class PatternGridFragment extends ProgressFragment3 implements OnStickerClickListener, GridLoadMoreListenerB {
    public static final int FIRST_PAGE = 0;
    /**
     * The same list instance becomes the adapter's items in onViewCreated, so any change here
     * changes the adapter's data and must be followed by an adapter notify.
     */
    public final ArrayList<ImageItem4> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public ColorAdapter adapter;
    public CollageCallback itemClickListener;
    /**
     * Host read from AdConfig's listener and cast to AppState; onItemClick reads it again before
     * opening the color picker.
     */
    public AppState patternListener;
    // The collage sheet's callback, handed over by CollageGridFragment when it builds the pages.
    public CollageCallback listener;
    public ImageView bottomImage;
    /**
     * Catalog whose pages are requested; read from the catalog_id argument.
     */
    public int catalogId;
    public int orientation = 1;
    /**
     * True for a free catalog; onResume also sets it once a purchase is seen. It drives both the
     * adapter's premium flag and whether a tap applies the pattern directly.
     */
    public boolean isFree = false;
    public Handler handler;
    public LoadMoreRunnable3 pageRunnable;
    public DatabaseUtils databaseUtils;
    public TextView progressIndicator;
    public RelativeLayout errorView, emptyView;
    public ProgressBar errorProgressBar;
    /**
     * Path and id of the last tapped item, used by the click handling and the analytics event.
     */
    public String imgPath = "";
    public String imgId = "";
    public String categoryName = "";
    /**
     * Activity copied in onAttach and nulled in releaseResources; requests and grid setup run only
     * while Logger.isValidActivity accepts it.
     */
    public Activity activity3;

    /**
     * Runs after a page finishes. It clears the loader and placeholder row, and for page 1 with no
     * items it shows the empty-state views. When disableLoadMore is set it also turns off the
     * adapter's hasMore and posts a LoadMoreRunnable3 in mode 2, skipped if the view or adapter is
     * already gone.
     */
    public static void completePageLoad(PatternGridFragment fragment, int page, boolean disableLoadMore) {
        fragment.hideLoadingState();
        fragment.removeProgressItem();
        if (page == 1) {
            ArrayList<ImageItem4> items = fragment.items;
            if (items == null || items.size() == 0) {
                ArrayList<ImageItem4> list = new ArrayList<>();
                if (list.size() > 0) {
                    items.addAll(list);
                    ColorAdapter adapter = fragment.adapter;
                    adapter.notifyItemInserted(adapter.items.size());
                } else {
                    fragment.updateEmptyState();
                }
            }
        }
        if (disableLoadMore) {
            RecyclerView recyclerView = fragment.recyclerView;
            if (recyclerView != null) {
                ColorAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.hasMore = false;
                    recyclerView.post(new LoadMoreRunnable3(fragment, 2));
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Copies the inherited activity field after super.onAttach has run.
        activity3 = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databaseUtils = new DatabaseUtils();
        Bundle bundle = getArguments();
        if (bundle != null) {
            catalogId = bundle.getInt("catalog_id");
            // Bundle.getInt returns 0 for a missing key, so the default of 1 survives only when
            // there are no arguments at all.
            orientation = bundle.getInt("orientation");
            isFree = bundle.getBoolean("is_free");
            categoryName = bundle.getString("category_name");
            Log.i("AQ", "catalog_id : " + catalogId + " Orientation : " + orientation + " isFreeCatalog : " + isFree);
            Log.i("AQ", "onCreate:TAB_NAME " + categoryName);
        }
        handler = new Handler();
        // Mode 3 runnable; it is the one releaseResources removes from the handler.
        pageRunnable = new LoadMoreRunnable3(this, 3);
        patternListener = (AppState) AdConfig.getInstance().listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes4.ob_collage_grid_background_pattern_list_new, container, false);
        recyclerView = view.findViewById(ViewIds3.listAllBg);
        bottomImage = view.findViewById(ViewIds3.imgBottomTop);
        progressIndicator = view.findViewById(ViewIds3.txtProgressIndicator);
        errorView = view.findViewById(ViewIds3.errorView);
        emptyView = view.findViewById(ViewIds3.emptyView);
        errorProgressBar = view.findViewById(ViewIds3.errorProgressBar);

        TextView labelError = view.findViewById(ViewIds3.labelError);
        // Fills the format placeholder in the error text with the app name.
        labelError.setText(String.format(getString(StringResIds.ob_collage_grid_err_error_list), getString(StringResIds.app_name)));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("AQ", "onDestroy: ");
        releaseResources();
    }

    /**
     * Called from both onDestroy and onDetach, and each step checks for null first, so the second
     * call finds the fields already cleared. Clearing items also empties the adapter's list, since
     * both share it.
     */
    public final void releaseResources() {
        if (activity3 != null)
            activity3 = null;
        if (databaseUtils != null)
            databaseUtils = null;
        if (items != null)
            items.clear();
        if (handler != null && pageRunnable != null) {
            // The page runnable is removed before the handler reference is dropped, so it does not
            // run later.
            handler.removeCallbacks(pageRunnable);
            handler = null;
            pageRunnable = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("AQ", "onDestroyView: ");
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (adapter != null) {
            // itemListener pointed back at this fragment; clearing it drops that link before the
            // adapter reference goes.
            adapter.itemListener = null;
            adapter = null;
        }

        if (emptyView != null)
            emptyView = null;

        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView = null;
        }

        if (errorProgressBar != null)
            errorProgressBar = null;

        if (progressIndicator != null)
            progressIndicator = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("AQ", "onDetach: ");
        releaseResources();
    }

    /**
     * Free catalogs and ids in the free sticker list apply the pattern through
     * listener.onPatternChosen, while other taps open the host's color picker with the id, the
     * category and "pattern". The analytics event is logged in every case, and position must be a
     * valid index into items.
     */
    @Override
    public void onItemClick(int position, String path) {
        imgPath = path;
        imgId = String.valueOf(items.get(position).getImgId());
        CollageGridFragment fragment = new CollageGridFragment();
        if (Logger.isValidActivity(getActivity())) {
            Log.i("AQ", "onItemClick:IMG_PATH " + imgPath);
            if (imgPath != null && !imgPath.isEmpty()) {
                if (isFree || (!isFree && isPurchasedItem(imgId))) {
                    // The chosen path is also kept in the static ColorDefaults.label before the
                    // callback receives it.
                    ColorDefaults.label = path;
                    Log.i("AQ", "onPatternItemClick: " + ColorDefaults.label);
                    if (listener != null) {
                        listener.onPatternChosen(ColorDefaults.label);
                    }
                } else {
                    // The host is re-read here because it may have changed since onCreate; the
                    // cast assumes it is a HomeToolsFragment.
                    patternListener = (AppState) AdConfig.getInstance().listener;
                    if (Logger.isValidActivity(activity3)) {
                        if (isAdded()) {
                            // The picker opens only when the host, the id and the category name
                            // are all present; otherwise the tap only leads to the analytics
                            // event.
                            if (patternListener != null && imgId != null && !imgId.isEmpty() && categoryName != null && !categoryName.isEmpty()) {
                                ((HomeToolsFragment) patternListener).openColorPicker(imgId, categoryName, "pattern");
                            }
                        }
                    }
                }
            }
        }
        saveAnalyticsEvent(imgPath, items, position, imgId);
    }

    /**
     * Logs only when the path is non-empty and the tapped item exists; the item's isFree value is
     * passed on.
     */
    private void saveAnalyticsEvent(String source, ArrayList<ImageItem4> items, int position, String id) {
        if (source != null && !source.isEmpty()) {
            if (!items.isEmpty() && items.get(position) != null) {
                int isFree = items.get(position).getIsFree();
                saveEvent("is_pro", source, isFree, id);
            }
        }
    }

    private void saveEvent(String string, String source, int isFree, String id) {
        if (id != null && !id.isEmpty()) {
            Bundle bundle = new Bundle();
            if (source != null && !source.isEmpty()) {
                // Keeps the text after the last '/', lower-cased: "bg/Stripe_01.PNG" gives
                // "stripe_01.png". A path without '/' is used whole, since lastIndexOf returns -1.
                String name = source.substring(source.lastIndexOf('/') + 1).toLowerCase();
                bundle.putString("name", name);
            }
            String pro = "";

            // is_pro is the inverse of isFree: 1 gives "0", 0 gives "1", and any other value
            // leaves it empty.
            if (isFree == 1)
                pro = "0";
            else if (isFree == 0)
                pro = "1";

            bundle.putString(string, pro);
            bundle.putString("id", id);
            bundle.putString("click_from", "college_grid_menu_background_pattern");
            Analytics.getInstance().logEvent(bundle, "pattern_click");
        }
    }

    /**
     * Posts a mode-0 runnable first, then either requests the page without the forced loader or,
     * when requestToCall is false, posts a mode-1 runnable instead. requestToCall is unboxed, so
     * it must not be null.
     */
    @Override
    public void onLoadMore(int page, Boolean requestToCall) {
        if (recyclerView != null)
            recyclerView.post(new LoadMoreRunnable3(this, 0));
        if (requestToCall) {
            loadPatternPage(page, false);
        } else {
            if (recyclerView != null)
                recyclerView.post(new LoadMoreRunnable3(this, 1));
        }
    }

    /**
     * Requests one page of 40 items for catalogId. With a stored session token it sends a
     * CatalogRecord as JSON with a Bearer header; without one it hands the same page and flag to
     * requestPublicPage.
     */
    public final void loadPatternPage(final Integer currentPage, final Boolean showToLoader) {
        final int pageSize = 40;
        // Clears a leftover placeholder row and hides the indicator; the indicator is shown again
        // below only for a visible load.
        removeProgressItem();
        if (progressIndicator != null)
            progressIndicator.setVisibility(View.GONE);

        final String url = AdConfig.listUrl;
        String token = CollageGridPrefs.getAltInstance().prefs.getString("ob_collage_grid_session_token", null);
        if (token != null && token.length() != 0) {
            CatalogRecord param = new CatalogRecord();
            param.setPage(currentPage);
            param.setItemCount(pageSize);
            param.setCatalogId(catalogId);
            if (CollageGridPrefs.getAltInstance() != null) {
                // The caching flag is 1 or 0 from the prefs, and 1 when the prefs object is
                // absent.
                param.setIsCacheEnable(CollageGridPrefs.getAltInstance().isApiCachingEnabled() ? 1 : 0);
            } else
                param.setIsCacheEnable(1);

            String requestStr = new Gson().toJson(param, CatalogRecord.class);
            Log.i("AQ", "API_TO_CALL: " + url + "\tRequest: \n" + requestStr);
            // Page 1 with an empty list always shows the indicator, even when showToLoader is
            // false; any later page shows it only when showToLoader is true.
            if (showToLoader || (currentPage == 1 && items.size() == 0)) {
                if (progressIndicator != null) {
                    progressIndicator.setVisibility(View.VISIBLE);
                }
            }

            if (adapter != null)
                adapter.isLoading = false;

            Map<String, String> tokenSession = new HashMap<>();
            tokenSession.put("Authorization", "Bearer " + token);

            // The response listener receives the page number, and the error listener also gets the
            // loader flag.
            JsonRequest request = new JsonRequest(url, requestStr, StickerListResponse.class, tokenSession, new StickerPageResponseListener(this, currentPage),
                    new CollagePatternErrorListener(this, currentPage, showToLoader));

            // The request is only configured and sent while the activity is valid and the fragment
            // is added; otherwise it is built and dropped.
            if (Logger.isValidActivity(activity3) && isAdded()) {
                request.putExtra("api_name", url);
                request.putExtra("request_json", requestStr);
                request.setShouldCache(true);
                if (CollageGridPrefs.getAltInstance().isApiCachingEnabled()) {
                    // One day: 24 * 60 * 60 * 1000 = 86,400,000 ms. With caching off, the cached
                    // entry under this request's key is invalidated instead.
                    request.setCacheExpiry(24 * 60 * 60 * 1000);
                } else {
                    ViewMathUtils.getVolleyCache(
                            activity3).invalidate(request.getCacheKey(), false);
                }

                // 60,000 ms timeout with Volley's default retry count and backoff multiplier.
                request.setRetryPolicy(
                        new DefaultRetryPolicy(60000,
                                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                ViewMathUtils.registerRequestListener(activity3,request);
            }
        } else {
            requestPublicPage(currentPage, showToLoader);
        }
    }

    /**
     * Posts an empty JSON object to AdConfig.tokenUrl with no headers and no caching. The page and
     * loader flag are given to GuestLoginResponseListener, and failures go to
     * GuestLoginErrorListener8.
     */
    public final void requestPublicPage(final Integer page, final Boolean showLoading) {

        final String url = AdConfig.tokenUrl;
        final String requestStr = "{}";
        Log.i("AQ", "API_TO_CALL: " + url + "\nRequest:" + requestStr);
        JsonRequest request = new JsonRequest(url, requestStr, CatalogModel.class, null, new GuestLoginResponseListener(this, page, showLoading),
                new GuestLoginErrorListener8(this));

        if (Logger.isValidActivity(activity3) && isAdded()) {
            request.setShouldCache(false);
            request.setRetryPolicy(
                    new DefaultRetryPolicy(60000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            ViewMathUtils.registerRequestListener(activity3,request);
        }
    }

    /**
     * Removes the placeholder row, an item whose imgId is -11, if it sits last or second-to-last,
     * and notifies the adapter at its old position. Example: with 5 items and the placeholder at
     * index 4, it is removed and notifyItemRemoved(4) runs. At most one placeholder is removed per
     * call.
     */
    public final void removeProgressItem() {
        try {
            if (items.size() > 0 && items.get(items.size() - 1) != null && items.get(items.size() - 1).getImgId() != null && items.get(items.size() - 1).getImgId() == -11) {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            } else if (items.size() > 1 && items.get(items.size() - 2) != null && items.get(items.size() - 2).getImgId() != null && items.get(items.size() - 2).getImgId() == -11) {
                items.remove(items.size() - 2);
                // When the row came from the second-to-last slot, it was at the new size minus one.
                adapter.notifyItemRemoved(items.size() - 1);
            }
        } catch (Throwable t) {
            // Reached, for instance, when adapter is already null after onDestroyView; the removal
            // from items has already happened and stays in place.
            t.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A purchase can only turn isFree from false to true, because with isFree already true the
        // expression stays true. Example: isFree false and isPurchased true give true, so the
        // flag, the saved argument and the adapter are all updated.
        boolean _purchase = (isFree || AdConfig.getInstance().isPurchased);
        Log.i("AQ", "onResume: :)" + "  isPurchase : " + isFree + " CheckIsPurchase : " + _purchase);
        if (_purchase != isFree) {
            isFree = _purchase;
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Written back to the arguments so a recreated fragment reads the new value in
                // onCreate.
                bundle.putBoolean("is_free", isFree);
            }
            if (adapter != null) {
                adapter.isPremium = isFree;
                // Rebinds every row so each is drawn again with the new premium flag.
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * True only when savedId is among the ids from getFreeStickerIds; a null or empty array gives
     * false.
     */
    private boolean isPurchasedItem(String savedId) {
        String[] _ids = CollageGridPrefs.getAltInstance().getFreeStickerIds();
        if (_ids != null && _ids.length > 0) {
            List<String> listId = new ArrayList<>();
            Collections.addAll(listId, _ids);

            if (listId.size() > 0)
                return listId.contains(savedId);
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TouchListener touch_listener = new TouchListener(1);
        recyclerView.addOnItemTouchListener(touch_listener);
        recyclerView.setNestedScrollingEnabled(false);
        errorView.setOnClickListener(new ClickActionListener(this, 0));
        if (bottomImage != null)
            bottomImage.setOnClickListener(new ClickActionListener(this, 1));

        // A view keeps one click listener, so this mode-2 listener replaces the mode-0 one set a
        // few lines above.
        if (errorView != null)
            errorView.setOnClickListener(new ClickActionListener(this, 2));

        if (recyclerView != null) {
            if (Logger.isValidActivity(activity3)) {
                if (isAdded()) {
                    GridLayoutManager layoutManager = null;
                    // Columns: 6 on tablets, 4 on phones in portrait and 6 on phones in landscape.
                    boolean isTab = getResources().getBoolean(BoolRes.isTablet);
                    if (isTab) {
                        layoutManager = Logger.createGridLayoutManager(activity3,
                                6);

                    } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        layoutManager = Logger.createGridLayoutManager(activity3,
                                4);
                    } else {
                        layoutManager = Logger.createGridLayoutManager(activity3,
                                6);
                    }
                    if (layoutManager != null)
                        recyclerView.setLayoutManager(layoutManager);

                    final Activity activity = activity3;
                    final RecyclerView _recyclerView = recyclerView;

                    Drawable errId = null;
                    errId = ColorUtils2.getDrawable(
                            activity, DrawableRes2.ob_glide_app_img_loader);
                    ImageLoader2 glideFetcher =
                            new ImageLoader2(activity, errId);
                    ArrayList<ImageItem4> patternList = items;

                    ColorAdapter colorAdapter = new ColorAdapter();
                    colorAdapter.selectedImage = "";
                    colorAdapter.itemHeight = 0;
                    colorAdapter.itemWidth = 0;
                    colorAdapter.items = new ArrayList<>();
                    colorAdapter.hasMore = true;
                    colorAdapter.isLoading = false;
                    colorAdapter.selectedPosition = 1;

                    colorAdapter.activity = activity;
                    colorAdapter.imageLoader = glideFetcher;

                    colorAdapter.items.clear();
                    // The adapter's list becomes the fragment's items instance itself, replacing
                    // the list created above.
                    colorAdapter.items = patternList;


                    // adding scroll listener
                    if (_recyclerView != null) {
                        GridLayoutManager gridLayoutManager = (GridLayoutManager) _recyclerView.getLayoutManager();
                        if (gridLayoutManager != null) {
                            gridLayoutManager.setSpanSizeLookup(new GridItemSpanLookup(colorAdapter, gridLayoutManager, 1));
                            _recyclerView.addOnScrollListener(new PagingScrollListener(colorAdapter, gridLayoutManager, 6));
                        }
                    }

                    if (Logger.isValidActivity(activity)) {
                        float screenWidth = ScreenUtils.getScreenWidth(activity);
                        float density = ScreenUtils.getDensity(activity);
                        if (isTab) {
                            if (screenWidth > 0) {
                                float value = 88;
                                int COLUMN_COUNT = 6;
                                // Tablets size cells with ListUtils.computeItemSize from 88, the
                                // density, the screen width and 6 columns.
                                colorAdapter.itemWidth = ListUtils.computeItemSize(value, density, screenWidth, COLUMN_COUNT);
                            }
                        } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                            if (screenWidth > 0) {

                                float itemlblwidth = 72;

                                itemlblwidth *= density;

                                // Portrait phones subtract 72 dp, scaled by density, and split the
                                // rest over 4 columns: width 1080 px at density 2.625 gives (1080
                                // - 189) / 4 = 222.75 px.
                                colorAdapter.itemWidth = (screenWidth - itemlblwidth) / 4;
                            }
                        } else if (screenWidth > 0) {
                            float value = 88;
                            int COLUMN_COUNT = 5;
                            // Landscape phones use the same helper, with 5 as the column count.
                            colorAdapter.itemWidth = ListUtils.computeItemSize(value, density, screenWidth, COLUMN_COUNT);
                        }
                        // Cells are square; if the activity check fails, width and height both
                        // stay 0 as set above.
                        colorAdapter.itemHeight = colorAdapter.itemWidth;
                    }

                    adapter = colorAdapter;
                    adapter.isPremium = isFree;
                    adapter.itemListener = this;
                    recyclerView.setAdapter(adapter);
                    // refreshState and loadMoreState give the adapter its callbacks; loadMoreState
                    // is how it reaches onLoadMore.
                    adapter.refreshState = new ViewActionListener(this, 12);
                    adapter.loadMoreState = this;
                }
            }
        }
        // Runs even when the adapter was not built; it clears items and requests page 1.
        refreshList();
    }

    /**
     * Drops all rows and restarts from page 1 without the forced loader, though loadPatternPage
     * still shows the indicator for an empty first page.
     */
    public final void refreshList() {
        items.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();

        loadPatternPage(1, false);
    }

    /**
     * Nothing happens unless all three views exist. With no items the error view is shown, and
     * otherwise all three are hidden, so emptyView stays hidden in both branches.
     */
    public final void updateEmptyState() {
        if (errorView != null && errorProgressBar != null && emptyView != null) {
            if (items == null || items.size() == 0) {
                errorView.setVisibility(View.VISIBLE);
                errorProgressBar.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
            } else {
                errorView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                errorProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the indicator. When the element that ListUtils.getFromEnd(1, items) returns is null,
     * it removes the last item and notifies the adapter at that index.
     */
    public final void hideLoadingState() {
        if (progressIndicator != null)
            progressIndicator.setVisibility(View.GONE);
        final ArrayList<ImageItem4> items = this.items;
        if (items.size() > 0) {
            ImageItem4 lastItem = ListUtils.getFromEnd(1, items);
            if (lastItem == null) {
                try {
                    if (items.size() > 0) {
                        items.remove(items.size() - 1);
                        adapter.notifyItemRemoved(items.size());

                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Logs the visibility change with the catalog id; nothing else changes.
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("AQ", "isVisibleToUser; " + isVisibleToUser + "-> " + catalogId);
        ViewMathUtils.appendAndLog(new StringBuilder("isVisibleToUser; ").append(isVisibleToUser).append("-> "), catalogId, "AQ");
    }
}
