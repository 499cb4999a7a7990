/*
 * Drives a search screen for graphics, shapes, text art, backgrounds or patterns. It shows a
 * wrapping list of popular tags and, after a typed or spoken query, a paged grid of matching
 * images fetched with Volley JSON requests. The arguments read in onCreate (logo_sticker_type,
 * orientation and sample size) fix the sub category, the search hint, the request body and how a
 * chosen image is handed back. Both adapters are given the fragment's own tagItems and pageItems
 * lists, so the loading helpers change those lists directly and then notify the adapter. Each
 * request first reads a session token from preferences; without one it calls the guest login
 * endpoint instead, passing 0 or 1 to say which loader asked. finishWithResult returns
 * selectedImagePath to the host activity, either at once or after a uCrop step, and a rewarded ad
 * can mark an item free before that happens.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.gson.Gson;
import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One instance is the click listener for the voice and clear buttons, the GridLoadMoreListenerB
 * for grid paging, and the target of both ad callback interfaces.
 */
public class StickerSearchFragment3 extends ProgressFragment3 implements View.OnClickListener, GridLoadMoreListenerB, AdDisplayListener, RewardedAdCallbacks {
    /**
     * Set in onAttach and nulled in releaseResources; many methods check it with
     * Logger.isContextValid before they use it.
     */
    public Activity hostActivity;
    /**
     * Backing list of the tag adapter: populateTagAdapter hands this same instance to TagAdapter,
     * so every add, remove or clear here changes what the adapter shows and must be followed by a
     * notify call.
     */
    public final ArrayList tagItems = new ArrayList<>();
    public final ArrayList cachedItems = new ArrayList<>();
    public DatabaseUtils databaseUtils;
    public final ArrayList pendingItems = new ArrayList<>();
    /**
     * Backing list of the sticker grid, shared with StickerAdapter3 in the same way; the helpers
     * cast its entries to ImageItem4, and the loading helpers drop a trailing null entry or an
     * item whose id is -11.
     */
    public final ArrayList pageItems = new ArrayList<>();
    /**
     * Cleared together with pageItems when a new search starts and in onDestroyView.
     */
    public final ArrayList pageItemsBackup = new ArrayList<>();
    /**
     * The handler and pendingTask (UiTask code 0) are created together in onCreate, and
     * releaseResources removes the task from the handler before it drops both.
     */
    public Handler handler;
    public UiTask pendingTask;
    public boolean isSearchInProgress;
    public TagAdapter tagAdapter;
    public StickerAdapter3 stickerAdapter;
    public boolean isTagMode = false;
    public String searchQuery = "";
    /**
     * Image path or URI string that finishWithResult returns to the calling activity; a successful
     * crop replaces it with the cropped file's URI.
     */
    public String selectedImagePath = "";
    /**
     * Id of the item that a rewarded ad unlocks. onRewardedAdClosed parses it with
     * Integer.valueOf, so it must hold a decimal integer whenever a reward is earned while the
     * grid adapter exists.
     */
    public String rewardedImageId = "";

    /**
     * Resolved in onCreate from logo_sticker_type and sent as the sub category of tag requests; it
     * is -1 when the type has no matching resource.
     */
    public int subCategoryId = 0;
    public ImageLoader2 imageLoader;
    /**
     * Target aspect ratio for background crops. Both read 0 when the arguments omit them, and a
     * zero in either one skips cropping in finishWithResult.
     */
    public float sampleWidth, sampleHeight;
    /**
     * Starts at 1, the value of Configuration.ORIENTATION_PORTRAIT. onCreate overwrites it with
     * args.getInt, which yields 0 when the key is missing.
     */
    public int orientation = 1;
    /**
     * Selects the content kind. Types 1, 2, 3, 5 and 7 each get their own sub category, hint,
     * request body and return path; any other value gets subCategoryId -1, no hint, no sub
     * category in page requests, and no action in finishWithResult.
     */
    public int logoStickerType = -1;
    public Boolean hasPendingRequest = false;
    public Gson gson;

    /**
     * Pages are 1-based: every reset below uses INITIAL_STATE + 1, which is 1.
     */
    public static final int INITIAL_STATE = 0;


    public AutoCompleteTextView searchEditText;
    public ImageView voiceButton, clearButton, searchButton;
    public LinearLayout micLayout;
    public RelativeLayout searchLayout, searchResultLayout, errorView, tagErrorView, emptyView;
    public ProgressBar errorProgressBar, tagErrorProgressBar;
    public SwipeRefreshLayout swipeRefreshLayout, tagSwipeRefreshLayout;
    public ScrollView defaultSearchScroll;
    public RecyclerView stickerResultList;

    public RecyclerView popularTagsList;

    public boolean cameFromHome = false;
    /**
     * Set by onRewarded and consumed by onRewardedAdClosed, which unlocks the item only while this
     * is true and then resets it, so a later close without a reward does nothing.
     */
    public boolean rewardEarned = false;

    public AppState appState;

    /**
     * The public no-argument constructor lets the fragment framework recreate the fragment; its
     * settings come through the arguments Bundle read in onCreate.
     */
    public StickerSearchFragment3() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Copies the activity reference kept by the superclass into hostActivity, which later code
        // uses and releaseResources clears.
        hostActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databaseUtils = new DatabaseUtils();
        imageLoader = new ImageLoader2(hostActivity);
        // Created only when absent; loadTags and loadPages make the same check because
        // releaseResources nulls gson.
        if (gson == null) {
            gson = new Gson();
        }
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getInt returns 0 for a missing key, which replaces the field's default of 1.
            orientation = args.getInt("orientation");
            Log.i("tS", " Orientation : " + orientation);
            cameFromHome = args.getBoolean("is_come_from_home_create");
            logoStickerType = args.getInt("logo_sticker_type");
            // Each supported type maps to a sub category id stored as a string resource, and that
            // text must parse as a decimal integer for Integer.parseInt. Example: if the argument
            // is missing, logoStickerType reads 0, takes the default branch, and subCategoryId
            // becomes -1.
            switch (logoStickerType) {
                case 1:
                    subCategoryId = Integer.parseInt(getResources().getString(StringResIds.graphics_search_sub_cat_id));
                    break;
                case 2:
                    subCategoryId = Integer.parseInt(getResources().getString(StringResIds.shape_search_sub_cat_id));
                    break;
                case 3:
                    subCategoryId = Integer.parseInt(getResources().getString(StringResIds.text_art_search_sub_cat_id));
                    break;
                case 5:
                    subCategoryId = Integer.parseInt(getResources().getString(StringResIds.background_search_sub_cat_id));
                    break;
                case 7:
                    subCategoryId = Integer.parseInt(getResources().getString(StringResIds.pattern_search_sub_cat_id));
                    break;
                default:
                    subCategoryId = -1;
                    break;
            }

            // getFloat returns 0.0 for a missing key, and finishWithResult then returns a
            // background image uncropped.
            sampleWidth = args.getFloat("sample_width");
            sampleHeight = args.getFloat("sample_height");

            Log.i("tS", "onCreate: sticker_sub_cat_id " + subCategoryId);
            Log.i("tS", "onCreate: sampleImgWidth " + sampleWidth);
            Log.i("tS", "onCreate: sampleImgHeight " + sampleHeight);
            Log.i("tS", "onCreate: logo_sticker_type " + logoStickerType);
            Log.i("tS", "onCreate: isComeFormHomeScreen " + cameFromHome);

        }
        // The no-argument Handler binds to the Looper of the thread that runs onCreate, which is
        // the main thread, so anything posted on it runs on the UI thread.
        handler = new Handler();
        pendingTask = new UiTask(this, 0);
        // Snapshot of the shared tracker's app state; refreshAppState reads it again later.
        appState = (AppState) AnalyticsTracker.getInstance().appState;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // findViewById returns null when the layout lacks an id, which is why later code
        // null-checks many of these references.
        View root = inflater.inflate(LayoutRes4.ob_collage_grid_sticker_search_fragment, container, false);
        searchEditText = root.findViewById(ViewIds3.searchedTag);

        micLayout = root.findViewById(ViewIds3.lay_mice);
        voiceButton = root.findViewById(ViewIds3.btn_voice);
        clearButton = root.findViewById(ViewIds3.btn_clear);
        defaultSearchScroll = root.findViewById(ViewIds3.layDefaultSearch);
        searchResultLayout = root.findViewById(ViewIds3.laySearchResult);
        swipeRefreshLayout = root.findViewById(ViewIds3.swipeRefresh);
        // Both refresh layouts have the pull gesture turned off, so their spinners appear through
        // the setRefreshing calls in the load and stop methods.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }
        tagSwipeRefreshLayout = root.findViewById(ViewIds3.swipeTagRafresh);
        if (tagSwipeRefreshLayout != null) {
            tagSwipeRefreshLayout.setEnabled(false);
        }
        searchLayout = root.findViewById(ViewIds3.laySearch);
        searchButton = root.findViewById(ViewIds3.btnSearch);
        LinearLayout tagLayout = root.findViewById(ViewIds3.listLinearLayout);
        popularTagsList = root.findViewById(ViewIds3.listPopularTags);
        errorView = root.findViewById(ViewIds3.errorView);
        emptyView = root.findViewById(ViewIds3.emptyView);
        errorProgressBar = root.findViewById(ViewIds3.errorProgressBar);
        tagErrorProgressBar = root.findViewById(ViewIds3.tagErrorProgressBar);
        tagErrorView = root.findViewById(ViewIds3.tagerrorView);
        TextView errorMessage = root.findViewById(ViewIds3.labelError);
        // The error format string receives the app name; the tag error label below uses the same
        // text.
        errorMessage.setText(String.format(getString(StringResIds.ob_collage_grid_err_error_list), getString(StringResIds.app_name)));

        TextView tagErrorMessage = root.findViewById(ViewIds3.labelTagError);
        tagErrorMessage.setText(String.format(getString(StringResIds.ob_collage_grid_err_error_list), getString(StringResIds.app_name)));
        stickerResultList = root.findViewById(ViewIds3.listStickerResult);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        /*
         * Add a touch listener with empty implementation, to avoid passing touch events
         * from tag list to background views.
         */
        RecyclerView.OnItemTouchListener interceptor = new TouchListener(5);
        // One listener instance is added to both lists; both lists also have nested scrolling
        // turned off.
        popularTagsList.addOnItemTouchListener(interceptor);
        popularTagsList.setNestedScrollingEnabled(false);
        stickerResultList.addOnItemTouchListener(interceptor);
        stickerResultList.setNestedScrollingEnabled(false);


        // The root view's tree observer gets a GlobalLayoutDispatcher (code 5); both null checks
        // guard that registration.
        if (view != null && view.getViewTreeObserver() != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(view, 5));
        }

        // Only types 1, 2, 3, 5 and 7 set a specific hint; any other type keeps the hint from the
        // layout.
        switch (logoStickerType) {
            case 1: //Graphics
                if (searchEditText != null)
                    searchEditText.setHint(getString(StringResIds.ob_collage_grid_hint_graphics_search));
                break;
            case 2: //Shape
                if (searchEditText != null)
                    searchEditText.setHint(getString(StringResIds.ob_collage_grid_hint_shape_search));
                break;
            case 3: //TextArt
                if (searchEditText != null)
                    searchEditText.setHint(getString(StringResIds.ob_collage_grid_hint_text_art_search));
                break;
            case 5: //Background
                if (searchEditText != null)
                    searchEditText.setHint(getString(StringResIds.ob_collage_grid_hint_background_search));
                break;
            case 7: //Pattern
                if (searchEditText != null)
                    searchEditText.setHint(getString(StringResIds.ob_collage_grid_hint_pattern_search));
                break;
        }

        // The spinner uses three colors in the order start, accent, end. Refresh listeners are
        // attached even though the pull gesture was disabled in onCreateView.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(ColorUtils2.getColor(hostActivity, ColorRes2.ob_collage_grid_color_start), ColorUtils2.getColor(hostActivity, ColorRes2.ob_collage_grid_color_accent), ColorUtils2.getColor(hostActivity, ColorRes2.ob_collage_grid_color_end));
            swipeRefreshLayout.setOnRefreshListener(new PlayerStateListener(StickerSearchFragment3.this));
        }
        if (tagSwipeRefreshLayout != null) {
            tagSwipeRefreshLayout.setOnRefreshListener(new CatalogItemClickListener(StickerSearchFragment3.this));
        }
        // Each listener gets the fragment and an integer code; ActionClickListener2 with codes 0
        // to 3 serves the search button, both error views and the search field.
        if (searchEditText != null) {
            searchEditText.setOnClickListener(new ActionClickListener2(StickerSearchFragment3.this, 3));
            searchEditText.setOnFocusChangeListener(new SearchFocusListener(StickerSearchFragment3.this));
            searchEditText.addTextChangedListener(new SearchTextWatcher(StickerSearchFragment3.this, 4));
            searchEditText.setOnEditorActionListener(new EditorActionListener(StickerSearchFragment3.this, 3));
        }
        searchButton.setOnClickListener(new ActionClickListener2(StickerSearchFragment3.this, 0));

        // Order matters: the tag adapter must exist before resetTagList, which notifies tagAdapter
        // when it clears old tags and then sends the first tag request.
        populateTagAdapter();
        populateSearchResultStickerAdapter();

        resetTagList();
        // Tapping an error view runs ActionClickListener2 with code 1 for the grid and code 2 for
        // the tag list.
        errorView.setOnClickListener(new ActionClickListener2(this, 1));
        if (tagErrorView != null) {
            tagErrorView.setOnClickListener(new ActionClickListener2(this, 2));
        }

        // The voice and clear buttons route to onClick in this class.
        if (voiceButton != null) {
            voiceButton.setOnClickListener(this);
        }
        if (clearButton != null) {
            clearButton.setOnClickListener(this);
        }


    }

    @Override
    public void onDestroyView() {
        // Drops the view references so the destroyed view hierarchy is not held while the fragment
        // instance lives on; each RecyclerView is detached from its adapter before it is nulled.
        super.onDestroyView();
        Log.e("tS", "onDestroyView: ");
        if (searchEditText != null) {
            searchEditText = null;
        }
        if (searchLayout != null) {
            searchLayout = null;
        }
        if (searchResultLayout != null) {
            searchResultLayout = null;
        }

        if (errorProgressBar != null) {
            errorProgressBar = null;
        }

        if (popularTagsList != null) {
            popularTagsList.setAdapter(null);
            popularTagsList = null;
        }
        if (stickerResultList != null) {
            stickerResultList.setAdapter(null);
            stickerResultList = null;
        }

        if (emptyView != null) {
            emptyView = null;
        }

        if (errorView != null) {
            errorView = null;
        }
        if (defaultSearchScroll != null) {
            defaultSearchScroll = null;
        }
        if (tagAdapter != null) {
            // Clearing the adapters' listener fields stops them from holding a reference to this
            // fragment.
            tagAdapter.tagSearchListener = null;
            tagAdapter = null;
        }

        if (stickerAdapter != null) {
            stickerAdapter.selectedItem = null;
            stickerAdapter = null;
        }

        // Because the adapters were given these same lists, clearing them also empties the adapter
        // data; a later onViewCreated starts from empty lists and resetTagList fetches page 1
        // again.
        pageItemsBackup.clear();
        pageItems.clear();
        tagItems.clear();
        cachedItems.clear();
        pendingItems.clear();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout = null;
        }


    }


    public void resetTagList() {
        // The single & evaluates both checks, and the result matches && here. Old rows are
        // removed, and the page is reset to 1, only when tags exist and the adapter is present.
        // Example: with 12 tags shown, the adapter gets notifyItemRangeRemoved(0, 12).
        if (tagItems != null && ((tagItems.size() > 0) & (tagAdapter != null))) {
            int listSize = tagItems.size();
            tagItems.clear();
            Integer pageNumber = INITIAL_STATE + 1;
            tagAdapter.page = pageNumber;
            tagAdapter.notifyItemRangeRemoved(0, listSize);
        }

        // Page 1 is always requested with isTagClicked true, so loadTags turns the tag spinner on
        // even when the list was already empty.
        Integer pageNumber = INITIAL_STATE + 1;
        boolean isTagClicked = true;
        loadTags(pageNumber, isTagClicked);
    }

    private void populateTagAdapter() {
        Log.i("tS", "populateTagAdapter: called: ");
        // Setup is skipped when the host is not usable, which leaves tagAdapter null; resetTagList
        // checks for that before it notifies.
        if (!Logger.isContextValid(hostActivity)) {
            return;
        }

        if (popularTagsList != null) {
            // Row direction with wrapping makes tags flow across and break onto new lines, and
            // AlignItems.CENTER centers each tag on its line's cross axis.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(hostActivity);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
            popularTagsList.setLayoutManager(flexboxLayoutManager);

            if (tagItems != null) {
                // The empty list is replaced at once by tagItems, so the adapter and the fragment
                // share one list; paging starts at page 1.
                TagAdapter adapter = new TagAdapter(1);
                adapter.items = new ArrayList<>();
                adapter.page = 1;
                adapter.items = tagItems;
                tagAdapter = adapter;
                adapter.tagSearchListener = new TagSearchListener(StickerSearchFragment3.this);
                popularTagsList.setAdapter(adapter);
                tagAdapter.tagClickListener = new PlayerStateListener(StickerSearchFragment3.this);
            }
        }
    }

    private void populateSearchResultStickerAdapter() {
        Log.i("tS", "populateSearchResultStickerAdapter: called: ");
        // isAdded is required because getResources below needs the fragment to be attached to a
        // host.
        if (!Logger.isContextValid(hostActivity) || !isAdded()) {
            return;
        }

        if (stickerResultList != null) {
            GridLayoutManager stickerGridLayoutManager = null;
            // Columns: 5 on tablets, 3 on phones in portrait, 5 on phones in landscape.
            boolean isTablet = getResources().getBoolean(BoolResIds.isTablet);
            if (isTablet) {
                stickerGridLayoutManager = Logger.createGridLayoutManager(hostActivity, 5);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                stickerGridLayoutManager = Logger.createGridLayoutManager(hostActivity, 3);
            } else {
                stickerGridLayoutManager = Logger.createGridLayoutManager(hostActivity, 5);
            }
            if (stickerGridLayoutManager != null) {
                stickerResultList.setLayoutManager(stickerGridLayoutManager);
            }

            AnalyticsTracker.getInstance();
            Drawable placeholder = ColorUtils2.getDrawable(hostActivity, DrawableRes2.ob_glide_app_img_loader);
            ImageLoader2 imgL = new ImageLoader2(hostActivity, placeholder);
            // The adapter starts empty with paging allowed (canLoadMore true, isLoading false), on
            // page 1, with a blank search tag and 0 by 0 cells until the sizes are computed below.
            StickerAdapter3 adapter = new StickerAdapter3(0);
            adapter.items = new ArrayList<>();
            adapter.canLoadMore = Boolean.TRUE;
            adapter.isLoading = Boolean.FALSE;
            adapter.page = 1;
            adapter.searchTag = "";
            adapter.cardWidth = 0.0F;
            adapter.cardHeight = 0.0F;
            adapter.imageLoader = imgL;
            adapter.items = pageItems;
            ScreenUtils.getScreenWidth(hostActivity);
            if (Logger.isContextValid(hostActivity)) {
                // Cell size follows the screen width and the number of grid columns
                float screenWidth = ScreenUtils.getScreenWidth(hostActivity);
                float density = ScreenUtils.getDensity(hostActivity);
                // The branches repeat the column choice made above, passing 48 with 5 columns or
                // 32 with 3, so the cell size matches the span count. If the screen width reads 0,
                // cardHeight stays 0.
                if (isTablet) {
                    if (screenWidth > 0.0F) {
                        adapter.cardHeight = ListUtils.calculateItemSize(48.0F, density, screenWidth, 5.0F);
                    }
                } else if (hostActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (screenWidth > 0.0F) {
                        adapter.cardHeight = ListUtils.calculateItemSize(32.0F, density, screenWidth, 3.0F);
                    }
                } else if (screenWidth > 0.0F) {
                    adapter.cardHeight = ListUtils.calculateItemSize(48.0F, density, screenWidth, 5.0F);
                }
                // Width is copied from height, so every cell is square.
                adapter.cardWidth = adapter.cardHeight;
            }

            if (stickerResultList != null) {
                GridLayoutManager layoutManager = (GridLayoutManager) stickerResultList.getLayoutManager();
                if (layoutManager != null) {
                    // The span lookup and the paging scroll listener are attached only when a
                    // GridLayoutManager is present; both get the same adapter and layout manager.
                    layoutManager.setSpanSizeLookup(new GridItemSpanLookup(adapter, layoutManager, 2));
                    stickerResultList.addOnScrollListener(new PagingScrollListener(adapter, layoutManager, 7));
                }
            } else {
                Log.i("fS", "recyclerView getting Null ");
            }
            // stickerAdapter is assigned before the callbacks are set. pendingData receives the
            // fragment itself, which implements GridLoadMoreListenerB through onLoadMore.
            stickerAdapter = adapter;
            stickerAdapter.selectedItem = new CatalogItemClickListener(StickerSearchFragment3.this);
            stickerResultList.setAdapter(stickerAdapter);
            stickerAdapter.cachedData = new TagSearchListener(StickerSearchFragment3.this);
            stickerAdapter.pendingData = StickerSearchFragment3.this;
        }
    }

    /**
     * Static helper that ends a tag load for the given fragment. It first stops the spinner and
     * drops a trailing placeholder. With tab code 1 and no tags loaded, the tag error view
     * replaces the list. When notifyNow is true, UiTask code 1 is posted on the tag list, so it
     * runs in a later main-thread message.
     */
    public static void informStopTagLoading(StickerSearchFragment3 fragment, int stickerPageTab, boolean notifyNow) {
        fragment.stopTagLoading();
        fragment.removeTagLoadingFooter();
        if (stickerPageTab == 1) {
            // Update list only when we didn't get new response.
            ArrayList tagItems = fragment.tagItems;
            if (tagItems == null || tagItems.size() == 0) {
                ArrayList popularTagsTemp = new ArrayList<>();

                if (popularTagsTemp.size() > 0) {
                    tagItems.addAll(popularTagsTemp);
                    TagAdapter tagAdapter = fragment.tagAdapter;
                    tagAdapter.notifyItemInserted(tagAdapter.items.size());
                    fragment.runLayoutAnimation();
                } else {
                    fragment.showTagEmptyState();
                }
            }
        }

        if (notifyNow) {
            fragment.popularTagsList.post(new UiTask(fragment, 1));
        }
    }

    /**
     * Grid counterpart of informStopTagLoading. With tab code 1 and an empty grid, showPageError
     * shows the error view. When notifyNow is true, canLoadMore is set to FALSE before UiTask code
     * 4 is posted, so no further pages are requested.
     */
    public static void informStopImageLoading(StickerSearchFragment3 fragment, int stickerPageTab, boolean notifyNow) {
        fragment.stopPageLoading();
        fragment.removePageLoadingFooter();
        if (stickerPageTab == 1) {
            // Update list only when we didn't get new response.
            ArrayList pageItems = fragment.pageItems;
            if (pageItems == null || pageItems.size() == 0) {

                ArrayList newImgs = new ArrayList<>();
                if (newImgs.size() > 0) {
                    pageItems.addAll(newImgs);
                    StickerAdapter3 stickerAdapter = fragment.stickerAdapter;
                    stickerAdapter.notifyItemInserted(stickerAdapter.items.size());
                } else {
                    fragment.showPageError();
                }
            }
        }
        if (notifyNow) {
            RecyclerView stickerResultList = fragment.stickerResultList;
            if (stickerResultList != null) {
                StickerAdapter3 stickerAdapter = fragment.stickerAdapter;
                if (stickerAdapter != null) {
                    stickerAdapter.canLoadMore = Boolean.FALSE;
                    stickerResultList.post(new UiTask(fragment, 4));
                }
            }
        }
    }

    /**
     * Re-reads the app state from the AnalyticsTracker singleton into the fragment's field.
     */
    public static void refreshAppState(StickerSearchFragment3 fragment) {
        fragment.appState = (AppState) AnalyticsTracker.getInstance().appState;
        if (Logger.isContextValid(fragment.hostActivity) && fragment.isAdded() && fragment.appState != null) {
            BaseActivity baseActivity = (BaseActivity) fragment.hostActivity;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == ViewIds3.btn_voice) {
            // Starts a free-form speech recognizer with request code 3000, which onActivityResult
            // matches. The Throwable catch also covers a device with no recognizer. The message is
            // shown only while the fragment is added, because getString needs a host.
            try {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                startActivityForResult(intent, 3000);
            } catch (Throwable throwable) {
                if (isAdded()) {
                    showSnackbarMessage(getString(StringResIds.ob_collage_grid_speech_not_supported));
                }
                throwable.printStackTrace();
            }
        } else if (id == ViewIds3.btn_clear) {
            // Clearing empties the field and returns to the default panel; the result lists keep
            // their rows until the next search.
            if (searchEditText != null) {
                searchEditText.setText("");
            }
            if (searchResultLayout != null && defaultSearchScroll != null) {
                searchResultLayout.setVisibility(View.GONE);
                defaultSearchScroll.setVisibility(View.VISIBLE);
            }
        } else if (id == ViewIds3.btnSearch) {
            // Only a field whose trimmed text is not empty starts a search, so "   " is ignored;
            // the query sent is the stored searchQuery.
            if (searchEditText != null && Logger.isContextValid(hostActivity) && !searchEditText.getText().toString().trim().isEmpty()) {
                performSearch(searchQuery);
            }
        }
    }

    /**
     * Switches to the results panel, hides the keyboard, empties the grid, resets paging, and
     * requests page 1 for text.
     */
    public void performSearch(String text) {
        if (defaultSearchScroll != null && searchResultLayout != null) {
            defaultSearchScroll.setVisibility(View.GONE);
            searchResultLayout.setVisibility(View.VISIBLE);
        }
        hideKeyboard();

        if (pageItems != null && pageItemsBackup != null && stickerAdapter != null) {
            // The size is read before clearing so the removal notice covers every old row; for
            // example, 40 rows give notifyItemRangeRemoved(0, 40). The adapter's page returns to 1
            // so paging starts over.
            int listSize = pageItems.size();
            pageItemsBackup.clear();
            pageItems.clear();
            if (stickerAdapter != null) {
                stickerAdapter.notifyDataSetChanged();
                stickerAdapter.page = INITIAL_STATE + 1;
                stickerAdapter.notifyItemRangeRemoved(0, listSize);

            }
        }
        Integer pageNumber = INITIAL_STATE + 1;
        // isSwipeRefresh true makes loadPages turn the grid spinner on.
        Boolean isSwipeRefresh = true;
        loadPages(isSwipeRefresh, pageNumber, text);
    }


    /**
     * With no tags, the tag error view replaces the list with its progress bar hidden; otherwise
     * showTagRetry shows the list. Nothing changes if any of the three views is null.
     */
    public void showTagEmptyState() {
        if (tagItems == null || tagItems.size() == 0) {
            if (tagErrorView != null && tagErrorProgressBar != null && tagSwipeRefreshLayout != null) {
                tagErrorView.setVisibility(View.VISIBLE);
                tagErrorProgressBar.setVisibility(View.GONE);
                tagSwipeRefreshLayout.setVisibility(View.GONE);
            }
        } else {
            showTagRetry();
        }
    }


    /**
     * With an empty grid, the error view replaces the list; otherwise showPageResults shows the
     * list.
     */
    public void showPageError() {
        if (pageItems == null || pageItems.size() == 0) {
            if (errorView != null && errorProgressBar != null) {
                if (stickerResultList != null) {
                    stickerResultList.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    errorProgressBar.setVisibility(View.GONE);
                }
            }
        } else {
            showPageResults();
        }
    }

    /**
     * Loads the from-bottom layout animation onto the sticker grid; scheduleLayoutAnimation makes
     * it play on the grid's next layout pass.
     */
    public void runLayoutAnimation() {
        if (stickerResultList != null) {
            Log.i("tS", " runLayoutAnimation ");
            Context context = stickerResultList.getContext();
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, AnimationIds.ob_collage_grid_layout_animation_from_bottom);
            stickerResultList.setLayoutAnimation(controller);
            stickerResultList.scheduleLayoutAnimation();
        }
    }

    /**
     * Stops the tag spinner. If ListUtils.getFromEnd(1, tagItems) returns null, the last element
     * is removed and its old index, which equals the new size, is notified. Example: with 21
     * items, index 20 is removed and notifyItemRemoved(20) is sent.
     */
    public void stopTagLoading() {
        if (tagSwipeRefreshLayout != null) {
            tagSwipeRefreshLayout.setRefreshing(false);
        }
        if (tagItems.size() > 0 && ListUtils.getFromEnd(1, tagItems) == null) {
            try {
                tagItems.remove(tagItems.size() - 1);
                tagAdapter.notifyItemRemoved(tagItems.size());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Besides stopping the grid spinner, this dismisses the inherited progress dialog, if there is
     * one.
     */
    public void stopPageLoading() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // The dialog is dismissed, not released, so showProgressDialog can reuse it.
        Dialog dialog = progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        if (pageItems.size() > 0 && ListUtils.getFromEnd(1, pageItems) == null) {
            try {
                pageItems.remove(pageItems.size() - 1);
                stickerAdapter.notifyItemRemoved(pageItems.size());
                Log.e("tS", "Remove Page Indicator.");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the entry whose image id is -11 when it sits last or second to last. getImgId is
     * compared with == -11 only after a null check, so the Integer unboxes safely. Any exception,
     * such as a failed ImageItem4 cast, is caught and printed.
     */
    public void removePageLoadingFooter() {
        try {
            if (pageItems.size() > 0 && pageItems.get(pageItems.size() - 1) != null && ((ImageItem4) pageItems.get(pageItems.size() - 1)).getImgId() != null && ((ImageItem4) pageItems.get(pageItems.size() - 1)).getImgId() == -11) {
                // Last-position case: with 10 rows the entry is index 9, the size drops to 9, and
                // notifyItemRemoved(9) names the old index.
                pageItems.remove(pageItems.size() - 1);
                stickerAdapter.notifyItemRemoved(pageItems.size());
                Log.e("tS", "Remove Page Indicator from last position.");
            } else if (pageItems.size() > 1 && pageItems.get(pageItems.size() - 2) != null && ((ImageItem4) pageItems.get(pageItems.size() - 2)).getImgId() != null && ((ImageItem4) pageItems.get(pageItems.size() - 2)).getImgId() == -11) {
                pageItems.remove(pageItems.size() - 2);
                // The removed footer was second from the end, so its position is the new size
                // minus one.
                stickerAdapter.notifyItemRemoved(pageItems.size() - 1);
                Log.e("tS", "Remove Page Indicator from second last position.");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Tag version of removePageLoadingFooter, using TagItem.getId. Second-to-last example: 6 tags
     * with the entry at index 4 leave 5 tags, and notifyItemRemoved(4) is sent.
     */
    public void removeTagLoadingFooter() {
        try {
            if (tagItems.size() > 0 && tagItems.get(tagItems.size() - 1) != null && ((TagItem) tagItems.get(tagItems.size() - 1)).getId() != null && ((TagItem) tagItems.get(tagItems.size() - 1)).getId() == -11) {
                tagItems.remove(tagItems.size() - 1);
                tagAdapter.notifyItemRemoved(tagItems.size());
            } else if (tagItems.size() > 1 && tagItems.get(tagItems.size() - 2) != null && ((TagItem) tagItems.get(tagItems.size() - 2)).getId() != null && ((TagItem) tagItems.get(tagItems.size() - 2)).getId() == -11) {
                tagItems.remove(tagItems.size() - 2);
                tagAdapter.notifyItemRemoved(tagItems.size() - 1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The window token of the search field identifies which window's soft keyboard to hide; flag 0
     * means no special hide options.
     */
    public void hideKeyboard() {
        if (Logger.isContextValid(hostActivity) && searchEditText != null) {
            InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
    }

    /**
     * Hides the empty view, the error view and the error progress bar together, and only when all
     * three exist.
     */
    public void hidePageEmptyState() {
        if (emptyView != null && errorView != null && errorProgressBar != null) {
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the grid and hides the error view and its progress bar, but only if all three views
     * exist.
     */
    public void showPageResults() {
        if (errorView != null && errorProgressBar != null) {
            if (stickerResultList != null) {
                stickerResultList.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                errorProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the tag list and hides the tag error view and its progress bar, but only if all three
     * views exist.
     */
    public void showTagRetry() {
        if (tagErrorView != null && tagErrorProgressBar != null && tagSwipeRefreshLayout != null) {
            tagErrorView.setVisibility(View.GONE);
            tagErrorProgressBar.setVisibility(View.GONE);
            tagSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebinds every row of the grid when the fragment returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (stickerAdapter != null) {
            stickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * releaseResources runs here and again in onDestroy; its null checks make the second run
     * harmless.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("tS", "onDetach: ");
        releaseResources();
    }

    /**
     * In the fragment lifecycle onDestroy runs before onDetach, so this is usually the first of
     * the two releaseResources calls.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("tS", "onDestroy: ");
        releaseResources();
    }

    /**
     * Builds a non-cancelable, indeterminate spinner dialog once and reuses it; later calls only
     * update the message and show the dialog if it is hidden. Any Throwable while showing is
     * caught and printed.
     */
    @Override
    public void showProgressDialog() {
        String message = getString(StringResIds.ob_collage_grid_loading_ad);
        try {
            if (!Logger.isContextValid(activity)) {
                return;
            }
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(activity, StyleResIds.ob_collage_grid_RoundedProgressDialog);
                progressDialog.setMessage(message);
                progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else if (progressDialog.isShowing()) {
                progressDialog.setMessage(message);
            } else if (!progressDialog.isShowing()) {
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgressDialog() {
        Dialog pd = progressDialog;
        if (pd != null) {
            pd.dismiss();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    /**
     * Only records that a reward was earned; onRewardedAdClosed does the unlocking once the ad is
     * gone.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        int rewardAmount = rewardItem.getAmount();
        String rewardType = rewardItem.getType();
        rewardEarned = true;
    }

    /**
     * After a rewarded view, the id is saved in the free list, the first grid item with that id is
     * marked free, the grid is refreshed, and the image is returned. Example: rewardedImageId "57"
     * becomes Integer 57, which equals an item whose getImgId is 57. If the adapter is null, the
     * preference is still saved but no item is changed.
     */
    @Override
    public void onRewardedAdClosed() {
        if (rewardEarned) {
            rewardEarned = false;
            CollageGridPrefs.getAltInstance().addFreeStickerId(rewardedImageId);
            if (stickerAdapter != null) {
                for (ImageItem4 item : (ArrayList<ImageItem4>) pageItems) {
                    if (Integer.valueOf(rewardedImageId).equals(item.getImgId())) {
                        item.setIsFree(1);
                        break;
                    }
                }
                stickerAdapter.notifyDataSetChanged();
            }
            finishWithResult();
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(LoadAdError adError) {
        if (adError != null && adError.toString() != null && adError.toString().length() > 0) {
            adError.toString();
        }
    }

    /**
     * A closed ad returns the selected image no matter how the ad ended.
     */
    @Override
    public void onAdClosed() {
        finishWithResult();
    }

    /**
     * When the ad cannot be shown, adId is displayed as a long toast, provided it is non-empty and
     * the host is usable.
     */
    @Override
    public void onAdFailedToShow(AdError adError, String adId) {
        if (adError != null)
            adError.toString();
        if (Logger.isContextValid(hostActivity) && adId != null && adId.length() > 0) {
            Toast.makeText(hostActivity, adId, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Exact string match against the stored free ids; a null or empty store returns false.
     * Example: with ids {"12", "57"}, "57" gives true but "5" or " 57" give false.
     */
    public static boolean isImageUnlocked(String galleryData) {
        CollageGridPrefs prefs = CollageGridPrefs.getAltInstance();
        String[] unlockedData = prefs.getFreeStickerIds();
        if (unlockedData != null && unlockedData.length > 0) {
            List<String> selectedImageList = new ArrayList<>();
            Collections.addAll(selectedImageList, unlockedData);
            if (selectedImageList.size() > 0) {
                return selectedImageList.contains(galleryData);
            }
        }
        return false;
    }

    /**
     * Crop output is PNG at quality 100 with free-style cropping and visible bottom controls; the
     * toolbar, status bar and active controls use the accent color, and the toolbar widgets use
     * white.
     */
    public UCrop applyCropOptions(UCrop uCrop) {
        UCrop.Options cropOptions = new UCrop.Options();
        cropOptions.setCompressionFormat(Bitmap.CompressFormat.PNG);
        cropOptions.setCompressionQuality(100);
        cropOptions.setHideBottomControls(false);
        cropOptions.setFreeStyleCropEnabled(true);
        cropOptions.setToolbarColor(ColorUtils2.getColor(hostActivity, ColorRes2.ob_collage_grid_color_accent));
        cropOptions.setStatusBarColor(ColorUtils2.getColor(hostActivity, ColorRes2.ob_collage_grid_color_accent));
        cropOptions.setActiveControlsWidgetColor(ColorUtils2.getColor(hostActivity, ColorRes2.ob_collage_grid_color_accent));
        cropOptions.setToolbarWidgetColor(ColorUtils2.getColor(hostActivity, ColorRes2.ob_collage_grid_font_white));
        return uCrop.withOptions(cropOptions);
    }

    @Override
    public void showRetryRewardedAdProgress() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

    }

    /**
     * The given message is shown as a short toast only while the fragment is attached and the
     * string is non-empty.
     */
    @Override
    public void hideRetryRewardedAdProgressDueToFailToLoad(String string) {
        if (Logger.isContextValid(hostActivity) && isAdded() && string != null && string.length() > 0) {
            Toast.makeText(hostActivity, string, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the shared AdManager to show a rewarded ad, with this fragment as the callback target.
     */
    @Override
    public void showRetryRewardedAd() {
        if (Logger.isContextValid(hostActivity)) {
            AdManager.getInstance().showRewardedAd(this, hostActivity);
        }
    }

    /**
     * Nulls the host, the database utils and gson, removes the pending UI task, and detaches this
     * screen from AdManager; each step checks for null first, so repeated calls are harmless.
     */
    public void releaseResources() {
        if (hostActivity != null) {
            hostActivity = null;
        }
        if (databaseUtils != null) {
            databaseUtils = null;
        }

        if (gson != null) {
            gson = null;
        }
        // Both the handler and the task must exist; removing the task first stops it from running
        // after the fragment is gone.
        if (handler != null && pendingTask != null) {
            handler.removeCallbacks(pendingTask);
            handler = null;
            pendingTask = null;
        }
        if (AdManager.getInstance() != null) {
            // Drops this screen's rewarded-ad callbacks from the shared AdManager.
            AdManager.getInstance().removeCallbacks();
        }
    }

    /**
     * UiTask code 2 is always posted first. A new page is requested only when loadMore is true and
     * searchQuery is not empty; otherwise UiTask code 3 is posted.
     */
    @Override
    public void onLoadMore(int page, Boolean loadMore) {
        if (stickerResultList == null) {
            return;
        }
        stickerResultList.post(new UiTask(this, 2));

        if (loadMore) {
            Log.e("tS", "Load More -> ");
            Integer pageNumber = page;
            // isSwipeRefresh false means loadPages shows the spinner only if this is page 1 and
            // the grid is empty.
            Boolean isSwipeRefresh = false;
            if (!searchQuery.isEmpty()) {
                loadPages(isSwipeRefresh, pageNumber, searchQuery);
            }
        } else {
            Log.i("tS", "Do nothing");
            stickerResultList.post(new UiTask(this, 3));
        }

    }

    /**
     * When no ad is ready, the selected image is returned at once.
     */
    @Override
    public void notLoadedYetGoAhead() {
        finishWithResult();
    }

    /**
     * Used when no session token exists. It sends "{}" to the guest login URL, expecting a
     * CatalogModel. Both listeners receive failedRequestId (0 from loadTags, 1 from loadPages) and
     * the caller's page, and the success listener also gets the swipe flag and the query.
     * Responses are not cached, and the request is queued only while the host is usable.
     */
    public void requestPopularTags(int failedRequestId, int page, Boolean isSwipe, String query) {
        Log.i("tS", "API_TO_CALL: " + AnalyticsTracker.guestLoginUrl + "\n" + "Request:{}");
        String url = AnalyticsTracker.guestLoginUrl;
        TagSuccessListener listener = new TagSuccessListener(this, failedRequestId, page, isSwipe, query);
        Class<CatalogModel> classDetail = CatalogModel.class;
        GuestLoginErrorListener7 errListener = new GuestLoginErrorListener7(this, failedRequestId, page);
        Request jsonRequest = new JsonRequest(url, "{}", classDetail, null, listener, errListener);
        if (Logger.isContextValid(hostActivity)) {
            jsonRequest.setShouldCache(false);
            // A 60000 ms initial timeout with Volley's default retry count; a backoff multiplier
            // of 1.0 doubles the timeout on each retry, so 60000 ms becomes 120000 ms.
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0F));
            TypedHolder.getInstance(hostActivity).addToQueue(jsonRequest);
        }

    }

    /**
     * Fetches one page of popular tags for subCategoryId. Any trailing placeholder is removed
     * first. Every exception is caught and printed, so a failure leaves the spinner state as it
     * was.
     */
    public void loadTags(@NonNull final Integer page, final Boolean isTagClicked) {
        removeTagLoadingFooter();
        try {
            // The spinner turns on for an explicit reload, or for page 1 of an empty list.
            // Example: paging to page 3 with 40 tags shown does not turn it on.
            if (isTagClicked || (page == 1 && tagItems.size() == 0)) {
                if (tagSwipeRefreshLayout != null) {
                    tagSwipeRefreshLayout.setRefreshing(true);
                }
            }
            CollageGridPrefs preference = CollageGridPrefs.getAltInstance();
            String sessionToken = preference.prefs.getString("ob_collage_grid_session_token", null);
            // A missing or empty token sends the guest login request with id 0 and an empty query,
            // and this call ends there.
            if (sessionToken == null || sessionToken.length() == 0) {
                int failedRequestId = 0;
                String quarry = "";
                requestPopularTags(failedRequestId, page, isTagClicked, quarry);
                return;
            }
            // The body asks for 40 items per page of subCategoryId with isTemplate 0;
            // isCacheEnable is 1 or 0 from the caching preference, and 1 if the preference
            // instance is null.
            CatalogRecord additionalData = new CatalogRecord();
            additionalData.setSubCategoryId(subCategoryId);
            additionalData.setPage(page);
            additionalData.setItemCount(40);
            additionalData.setIsTemplate(0);
            if (CollageGridPrefs.getAltInstance() != null) {
                additionalData.setIsCacheEnable(CollageGridPrefs.getAltInstance().isApiCachingEnabled() ? 1 : 0);
            } else {
                additionalData.setIsCacheEnable(1);
            }

            String request = "{}";
            if (gson == null) {
                gson = new Gson();
            }
            request = gson.toJson(additionalData, CatalogRecord.class);
            String url = AnalyticsTracker.searchTagsUrl;

            Map<String, String> headers = new HashMap<>();
            // The session token goes out as a Bearer authorization header.
            headers.put("Authorization", "Bearer " + sessionToken);

            JsonRequest jsonRequest;
            Class<BaseResponse> classDetail = BaseResponse.class;
            ShapeListResponseListener shapeListResponseListener = new ShapeListResponseListener(this, page);
            FetchErrorListener fetchErrorListener = new FetchErrorListener(this, page, isTagClicked);
            jsonRequest = new JsonRequest(url, request, classDetail, headers, shapeListResponseListener, fetchErrorListener);
            // The request is queued only while the host is usable and the fragment is added;
            // otherwise it is dropped without any callback.
            if (Logger.isContextValid(hostActivity) && isAdded()) {
                // The URL and JSON body are attached to the request as api_name and request_json
                // parameters.
                jsonRequest.putParam("api_name", url);
                jsonRequest.putParam("request_json", request);
                jsonRequest.setShouldCache(true);
                // With caching on, responses live 86400000 ms (24 × 60 × 60 × 1000, one day). With
                // caching off, the stored entry for this cache key is soft-expired, since
                // fullExpire is false.
                if (CollageGridPrefs.getAltInstance().isApiCachingEnabled()) {
                    jsonRequest.setCacheTtl(86400000L);
                } else {
                    TypedHolder.getInstance(hostActivity.getApplicationContext()).getRequestQueue().getCache().invalidate(jsonRequest.getCacheKey(), false);
                }
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0F));
                TypedHolder.getInstance(hostActivity.getApplicationContext()).addToQueue(jsonRequest);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one page of grid results for query. It mirrors loadTags but sends a CatalogConfig
     * body and uses the page listeners.
     */
    public void loadPages(Boolean isSwipeRefresh, final Integer page, final String query) {
        try {
            removePageLoadingFooter();
            if (isSwipeRefresh || (page == 1 && pageItems.size() == 0)) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                }
            }
            CollageGridPrefs preference = CollageGridPrefs.getAltInstance();
            String sessionToken = preference.prefs.getString("ob_collage_grid_session_token", null);
            // A missing or empty token sends the guest login request with id 1, carrying the query
            // and swipe flag so the listeners receive them.
            if (sessionToken == null || sessionToken.length() == 0) {
                int failedRequestId = 1;
                requestPopularTags(failedRequestId, page, isSwipeRefresh, query);
                return;
            }
            CatalogConfig additionalData = new CatalogConfig();

            // Types 1 to 3 send fixed comma-separated lists of ids, each starting with a different
            // one; types 5 and 7 read the sub category from resources and also set the bg_cat_id
            // category, which must parse as an integer. When the fragment is not added, no sub
            // category is set, because getResources needs a host.
            if (isAdded()) {
                switch (logoStickerType) {
                    case 1: //Graphics
                        additionalData.setSubCategoryId("169, 150, 151");
                        break;
                    case 2: //Shape
                        additionalData.setSubCategoryId("150, 169, 151");
                        break;
                    case 3: //TextArt
                        additionalData.setSubCategoryId("151, 169, 150");
                        break;
                    case 5: //Background
                        additionalData.setSubCategoryId(getResources().getString(StringResIds.background_search_sub_cat_id));
                        additionalData.setCategoryId(Integer.valueOf(getString(StringResIds.bg_cat_id)));
                        break;
                    case 7: //Pattern
                        additionalData.setSubCategoryId(getResources().getString(StringResIds.pattern_search_sub_cat_id));
                        additionalData.setCategoryId(Integer.valueOf(getString(StringResIds.bg_cat_id)));
                        break;
                }

            }

            // The query goes in as the search category, with the page number and 40 items per
            // page.
            additionalData.setSearchCategory(query);
            additionalData.setPage(page);
            additionalData.setItemCount(40);
            if (CollageGridPrefs.getAltInstance() != null) {
                additionalData.setIsCacheEnable(CollageGridPrefs.getAltInstance().isApiCachingEnabled() ? 1 : 0);
            } else {
                additionalData.setIsCacheEnable(1);
            }
            String request = "{}";
            if (gson == null) {
                gson = new Gson();
            }
            request = gson.toJson(additionalData, CatalogConfig.class);

            if (stickerAdapter != null) {
                // isLoading is reset before the request is built.
                stickerAdapter.isLoading = false;
            }
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + sessionToken);
            String url = AnalyticsTracker.searchImagesUrl;
            Log.i("tS", "API_TO_CALL: " + url + "\t" + "Request: \n" + request);
            JsonRequest jsonRequest;
            Class<CatalogResponse> classDetail = CatalogResponse.class;
            PageLoadListener pageLoadListener = new PageLoadListener(this, page);
            SampleErrorListener2 errListener = new SampleErrorListener2(this, page, isSwipeRefresh, query);
            jsonRequest = new JsonRequest(url, request, classDetail, headers, pageLoadListener, errListener);
            if (Logger.isContextValid(hostActivity) && isAdded()) {
                jsonRequest.putParam("api_name", url);
                jsonRequest.putParam("request_json", request);
                jsonRequest.setShouldCache(true);
                if (CollageGridPrefs.getAltInstance().isApiCachingEnabled()) {
                    jsonRequest.setCacheTtl(86400000L);
                } else {
                    TypedHolder.getInstance(hostActivity.getApplicationContext()).getRequestQueue().getCache().invalidate(jsonRequest.getCacheKey(), false);
                }
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0F));
                TypedHolder.getInstance(hostActivity).addToQueue(jsonRequest);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Messages reach the user only when the parent fragment is a CollageGridFragment; otherwise
     * they are dropped.
     */
    public void showSnackbarMessage(String message) {
        Fragment parent = getParentFragment();
        if (parent != null && parent instanceof CollageGridFragment) {
            ((CollageGridFragment) parent).showSnackbar(message);
        }
    }

    /**
     * Makes the search field focusable again and requests focus; clearEditFocus below does the
     * reverse.
     */
    public static void requestEditFocus(StickerSearchFragment3 fragment) {
        try {
            if (fragment.searchEditText != null) {
                fragment.searchEditText.setFocusableInTouchMode(true);
                fragment.searchEditText.setFocusable(true);
                fragment.searchEditText.requestFocus();
            }
        } catch (Exception exception) {
            Log.e("tS", "Exception: " + exception);
        }
    }

    /**
     * Turning focusability off, not just clearing focus, stops touches from refocusing the field
     * until requestEditFocus runs.
     */
    public static void clearEditFocus(StickerSearchFragment3 fragment) {
        try {
            if (fragment.searchEditText != null) {
                fragment.searchEditText.setFocusableInTouchMode(false);
                fragment.searchEditText.setFocusable(false);
                fragment.searchEditText.clearFocus();
            }
        } catch (Exception exception) {
            Log.e("tS", "Exception: " + exception);
        }
    }

    /**
     * Returns selectedImagePath in the way logoStickerType requires; no other type leads to any
     * action.
     */
    public void finishWithResult() {
        Log.i("tS", "gotoPreviewImage: gotopreview sceen");
        // For types 1 to 3, a non-blank path is returned as the img_path extra with orientation,
        // and the activity finishes; a blank path is only logged.
        switch (logoStickerType) {
            case 1: //Graphics
            case 2: //Shape
            case 3: //TextArt
                if (Logger.isContextValid(hostActivity)) {
                    if (selectedImagePath != null && !selectedImagePath.trim().isEmpty()) {
                        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                            Log.i("tS", "gotoPreviewImage: img path: " + selectedImagePath);
                            Intent intent = new Intent();
                            intent.putExtra("img_path", selectedImagePath);
                            intent.putExtra("orientation", orientation);
                            hostActivity.setResult(Activity.RESULT_OK, intent);
                            hostActivity.finish();
                        } else {
                            Log.i("tS", "gotoPreviewImage: img path: " + selectedImagePath);
                            Intent intent = new Intent();
                            intent.putExtra("img_path", selectedImagePath);
                            intent.putExtra("orientation", orientation);
                            hostActivity.setResult(Activity.RESULT_OK, intent);
                            hostActivity.finish();
                        }
                    } else {
                        Log.i("tS", "gotoPreviewImage: Image Path: " + selectedImagePath);
                    }
                }
                break;
            case 5: //Background

                // A background with a known sample size goes through uCrop first; without one
                // (either side 0) the path is returned directly.
                if (sampleWidth != 0 && sampleHeight != 0) {
                    try {
                        Uri imageUri = null;
                        String baseImagePath = selectedImagePath;
                        if (baseImagePath.startsWith("https://") || baseImagePath.startsWith("http://")) {
                            imageUri = Uri.parse(baseImagePath.startsWith("https://") || baseImagePath.startsWith("http://") ? baseImagePath : "http://" + baseImagePath);
                        } else {
                            if (baseImagePath != null && !baseImagePath.startsWith("file://")) {
                                baseImagePath = "file://" + baseImagePath;
                            }
                            imageUri = Uri.parse(baseImagePath);
                        }
                        // The crop output goes to a new PNG in the app's files directory, named
                        // with the current time in milliseconds so each crop gets its own file.
                        Uri destinationUri = Uri.fromFile(new File(hostActivity.getFilesDir(), "U_Crop_Image_" + System.currentTimeMillis() + ".png"));
                        if (imageUri != null && destinationUri != null) {
                            // Output is capped at 1024 by 1024 and locked to the
                            // sampleWidth:sampleHeight ratio, and the crop is started from the
                            // host activity with UCrop.REQUEST_CROP. The REQUEST_CROP branch of
                            // onActivityResult handles the output when it is delivered here.
                            UCrop uCrop = applyCropOptions(UCrop.of(imageUri, destinationUri).withMaxResultSize(1024, 1024));
                            uCrop.withAspectRatio(sampleWidth, sampleHeight);
                            uCrop.start(hostActivity);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        Log.i("tS", "********** setBackgroundResult: img path: " + selectedImagePath);
                        Intent intent = new Intent();
                        intent.putExtra("img_path", selectedImagePath);
                        intent.putExtra("orientation", orientation);
                        hostActivity.setResult(Activity.RESULT_OK, intent);
                        hostActivity.finish();
                    } else {
                        Log.i("tS", "setBackgroundResult: img path: " + selectedImagePath);
                        Intent intent = new Intent();
                        intent.putExtra("img_path", selectedImagePath);
                        intent.putExtra("orientation", orientation);
                        hostActivity.setResult(Activity.RESULT_OK, intent);
                        hostActivity.finish();
                    }
                }
                break;
            case 7: //Pattern
                // Patterns look up a CollageGridFragment registered under its class name in the
                // host's fragment manager. If one is found, the path goes back as
                // pattern_img_path; otherwise it uses the same img_path and orientation extras as
                // the other types.
                if (Logger.isContextValid(getActivity()) && isAdded()) {
                    Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(CollageGridFragment.class.getName());
                    if (fragment != null && fragment instanceof CollageGridFragment) {
                        if (selectedImagePath != null && !selectedImagePath.trim().isEmpty()) {
                            Intent intent = new Intent(hostActivity, ObCollageGrid_CollageActivity.class);
                            intent.putExtra("pattern_img_path", selectedImagePath);
                            hostActivity.setResult(Activity.RESULT_OK, intent);
                            hostActivity.finish();
                        }
                    } else {
                        if (selectedImagePath != null && !selectedImagePath.trim().isEmpty()) {
                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                Log.i("tS", "gotoPreviewImage: img path: " + selectedImagePath);
                                Intent intent = new Intent();
                                intent.putExtra("img_path", selectedImagePath);
                                intent.putExtra("orientation", orientation);
                                hostActivity.setResult(Activity.RESULT_OK, intent);
                                hostActivity.finish();
                            } else {
                                Log.i("tS", "gotoPreviewImage: img path: " + selectedImagePath);
                                Intent intent = new Intent();
                                intent.putExtra("img_path", selectedImagePath);
                                intent.putExtra("orientation", orientation);
                                hostActivity.setResult(Activity.RESULT_OK, intent);
                                hostActivity.finish();
                            }
                        } else {
                            Log.i("tS", "gotoPreviewImage: Image Path: " + selectedImagePath);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Handles the speech result (request code 3000) and the uCrop result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {
            case 3000: {

                if (resultCode == Activity.RESULT_OK && null != imageReturnedIntent) {
                    // The recognizer lists candidates by decreasing confidence, so the first one
                    // is used. The cursor is put after it, and it is searched at once.
                    ArrayList<String> text = imageReturnedIntent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (text != null && text.size() > 0) {
                        String result = text.get(0);
                        if (!result.isEmpty()) {
                            if (searchEditText != null) {
                                searchEditText.setText(result);
                                searchEditText.setSelection(result.length());
                                performSearch(result);
                            }
                        }
                    }
                }
                break;
            }
            case UCrop.REQUEST_CROP: {
                if (resultCode == Activity.RESULT_OK) {
                    // A cropped URI becomes the new selectedImagePath and is returned with
                    // orientation before the activity finishes.
                    final Uri croppedUri = UCrop.getOutput(imageReturnedIntent);
                    Objects.toString(croppedUri);

                    if (croppedUri != null) {
                        try {
                            if (croppedUri.toString().length() > 0) {
                                selectedImagePath = croppedUri.toString();
                                if (Logger.isContextValid(hostActivity)) {
                                    if (selectedImagePath != null && !selectedImagePath.trim().isEmpty()) {
                                        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                            Log.i("tS", "gotoPreviewImage: img path: " + selectedImagePath);
                                            Intent intent = new Intent();
                                            intent.putExtra("img_path", selectedImagePath);
                                            intent.putExtra("orientation", orientation);
                                            hostActivity.setResult(Activity.RESULT_OK, intent);
                                            hostActivity.finish();
                                        } else {
                                            Log.i("tS", "gotoPreviewImage: img path: " + selectedImagePath);
                                            Intent intent = new Intent();
                                            intent.putExtra("img_path", selectedImagePath);
                                            intent.putExtra("orientation", orientation);
                                            hostActivity.setResult(Activity.RESULT_OK, intent);
                                            hostActivity.finish();
                                        }
                                    } else {
                                        Log.i("tS", "gotoPreviewImage: Image Path: " + selectedImagePath);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    try {
                        final Throwable throwable = UCrop.getError(imageReturnedIntent);
                        if (throwable != null) {
                            if (throwable.getMessage() != null) {
                                showSnackbarMessage(getString(StringResIds.ob_collage_grid_err_no_unable_to_connect));
                                String error = throwable.getMessage();
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }
}
