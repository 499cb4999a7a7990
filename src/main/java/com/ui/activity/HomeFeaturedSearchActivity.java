/*
 * Lets the user search templates of one sub-category: a flex-wrapped list of popular tags, a
 * vertical list of search results, and a search box that autocompletes from a bundled word list.
 * Tag and result pages are fetched with Volley using the session token as a bearer header; without
 * a token, both go to the guest login endpoint through fetchFallbackImages instead. The lists
 * imageItems and tagItems are shared with their adapters, so each change is followed by a matching
 * notify call. Before a page is requested, a row whose id is -11 is taken out of the list. The
 * static failure handlers receive the activity as a parameter and end each request's loading
 * state. openEditor runs when an interstitial closes or is reported as not loaded yet, and opens
 * EditActivity for templateItem.
 */
package com.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.nra.productmarketingmaker.R;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.StringUtils;
import unnamed.SuggestionAdapter;
import unnamed.Callback2;
import unnamed.SearchSuggestionListener;
import unnamed.CatalogModel;
import unnamed.ImageLoader2;
import unnamed.FlexPagingState;
import unnamed.TagItem2;
import unnamed.Wrapper;
import unnamed.ItemSelectListener;
import unnamed.AppUtils;
import unnamed.ListUtils;
import unnamed.RefreshListener;
import unnamed.SearchResponseListener;
import unnamed.TagsErrorListener;
import unnamed.ImagesSuccessListener;
import unnamed.ImagesErrorListener;
import unnamed.DelayedRunnable2;
import unnamed.AspectRatioAdapter2;
import unnamed.HomeSearchResponseListener;
import unnamed.FallbackErrorListener;
import unnamed.ViewClickHandler;
import unnamed.AssetUtils;
import unnamed.DeviceInfo2;
import unnamed.JsonRequest;
import unnamed.GsonRequest;
import unnamed.SessionManager;
import unnamed.AdPosition;
import unnamed.TagListResponse;
import unnamed.AdManager;
import unnamed.PagingScrollListener;
import unnamed.GlobalLayoutListener;
import unnamed.TypedHolder;
import unnamed.EnWordsResponse;
import unnamed.ActivityUtils2;
import unnamed.ApiEndpoints;
import unnamed.ProgressAdCallback;
import unnamed.AdPlacement;
import unnamed.BaseActivity;
import unnamed.ProgressCallback;
import unnamed.LoadMoreListener;
import unnamed.BooleanValueListener;
import unnamed.ColorUtils2;
import unnamed.SearchTextWatcher;
import unnamed.CatalogRequest;
import unnamed.EditorActionListener;
import unnamed.IconItem2;

public class HomeFeaturedSearchActivity extends BaseActivity
        implements View.OnClickListener, LoadMoreListener, ProgressAdCallback, ProgressCallback, BooleanValueListener, SearchSuggestionListener, Callback2 {

    public ImageLoader2 resourceHelper;
    public RecyclerView imageList;
    public AspectRatioAdapter2 imageAdapter;
    /**
     * The same list instance is handed to the result adapter in onCreate, so clearing or removing
     * here changes what that adapter shows.
     */
    public final ArrayList<IconItem2> imageItems = new ArrayList<>();
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar errorProgressBar;
    public RelativeLayout errorView;
    public HomeFeaturedSearchActivity activityRef;
    public AutoCompleteTextView searchInput;
    public LinearLayout searchTagLayout;
    public RelativeLayout searchResultLayout;
    public ImageView clearButton;
    public ImageView proButton;
    public ImageView backButton;
    /**
     * Replaced in onCreate by the integer from the sticker_sub_cat_id string resource; it is sent
     * with every tag and search request.
     */
    public int subCategoryId = DEFAULT_STATE;
    public boolean isSearching;
    /**
     * Last known ad-free state; onResume compares it with SessionManager and rebinds the result
     * rows when the two differ.
     */
    public boolean isProUser = false;
    /**
     * The query that load-more and retry requests reuse, so later pages belong to the same search
     * as page 1.
     */
    public String searchQuery = "";
    public ImageView scrollToTopButton;
    public Snackbar snackbar;

    public Handler handler;
    public DelayedRunnable2 delayedRunnable;
    /**
     * Autocomplete vocabulary parsed from en_words.json in onCreate; it stays empty when the asset
     * is empty or has no word list.
     */
    public ArrayList<String> suggestionWords = new ArrayList<>();
    public SwipeRefreshLayout tagSwipeRefreshLayout;
    public RelativeLayout tagErrorView;
    public ProgressBar tagErrorProgressBar;
    public FrameLayout bannerAdView;

    public Gson gson;
    public RecyclerView tagList;
    /**
     * Shared by reference with the FlexPagingState built in onCreate, which reads it as its items.
     */
    public final ArrayList<TagItem2> tagItems = new ArrayList<>();
    public FlexPagingState tagAdapter;
    public LinearLayout anchorView;

    /**
     * Page numbers are built as DEFAULT_STATE + 1, so the first requested page is 1.
     */
    public static final int DEFAULT_STATE = 0;

    public ProgressDialog progressDialog;
    /**
     * Template that openEditor opens; when it is null, openEditor does nothing, and onDestroy
     * clears it.
     */
    public IconItem2 templateItem;

    /**
     * Clears the tag loading state after a failed tag request and shows the empty state if needed
     */
    public static void onTagsRequestFailed(HomeFeaturedSearchActivity activity, int page, boolean isRefresh) {
        // Runs after a failed tag request. The refresh spinner and any row with id -11 are removed
        // before the empty state is checked, so those rows do not count as content.
        activity.hideTagLoading();
        activity.removeTagLoadingItem();
        // A failed later page keeps the tags already shown. Only a failed first page with no tags
        // leads to showTagEmptyState.
        if (page == 1) {
            ArrayList<TagItem2> tagItems = activity.tagItems;
            if (tagItems == null || tagItems.size() == 0) {
                ArrayList<TagItem2> restoredItems = new ArrayList<>();
                // The list built just above is new and empty, so for page 1 with no tags this
                // branch falls through to showTagEmptyState.
                if (restoredItems.size() > 0) {
                    tagItems.addAll(restoredItems);
                    FlexPagingState adapter = activity.tagAdapter;
                    adapter.notifyItemInserted(adapter.items.size());
                } else {
                    activity.showTagEmptyState();
                }
            }
        }
        if (isRefresh) {
            FlexPagingState adapter = activity.tagAdapter;
            if (adapter != null) {
                RecyclerView tagList = activity.tagList;
                if (tagList != null) {
                    // For a refresh, further paging is switched off and the follow-up step is
                    // posted to the tag list's queue, so it runs after the current layout pass.
                    // Both steps are skipped if the adapter or list is gone.
                    adapter.loadMoreEnabled = Boolean.FALSE;
                    tagList.post(new DelayedRunnable2(activity, 2));
                }
            }
        }
    }

    /**
     * Shows a message above the anchor view
     */
    public static void showSnackbar(HomeFeaturedSearchActivity activity, String message) {
        // errorView serves as the parent the Snackbar searches from, and the activity must still
        // be valid. If either check fails, no message is shown.
        if (activity.errorView != null && AppUtils.isContextValid(activity.activityRef)) {
            Snackbar snackbar = Snackbar.make(activity.errorView, message, Snackbar.LENGTH_LONG);
            activity.snackbar = snackbar;
            if (snackbar != null) {
                // Anchoring keeps the message above anchorView instead of at the screen's bottom
                // edge. The instance is kept in the snackbar field.
                snackbar.setAnchorView(activity.anchorView);
                activity.snackbar.show();
            }
        }
    }

    /**
     * Clears the image loading state after a failed search request and shows the empty state if needed
     */
    public static void onImagesRequestFailed(HomeFeaturedSearchActivity activity, int page, boolean isRefresh) {
        // Mirrors onTagsRequestFailed for the result list. When page 1 fails with nothing shown,
        // the result error view becomes visible.
        activity.hideImageLoading();
        activity.removeImageLoadingItem();
        if (page == 1) {
            ArrayList<IconItem2> imageItems = activity.imageItems;
            if (imageItems == null || imageItems.size() == 0) {
                ArrayList<IconItem2> restoredItems = new ArrayList<>();
                if (restoredItems.size() > 0) {
                    imageItems.addAll(restoredItems);
                    AspectRatioAdapter2 adapter = activity.imageAdapter;
                    if (adapter != null) {
                        adapter.notifyItemInserted(adapter.items.size());
                    }
                } else {
                    activity.showImageEmptyState();
                }
            }
        }
        if (isRefresh) {
            // After a failed refresh, load-more stays off until something turns it back on, and
            // follow-up step 1 is posted to the list's queue.
            activity.imageAdapter.hasMore = Boolean.FALSE;
            activity.imageList.post(new DelayedRunnable2(activity, 1));
        }
    }

    /**
     * Requests the fallback endpoint when no session token is available
     */
    public final void fetchFallbackImages(int apiType, int page, Boolean isRefresh) {
        // Used when no session token exists. It posts an empty JSON object to the guest login URL
        // without auth headers. apiType tells the listeners which flow asked: loadTags passes 0
        // and loadImages passes 1.
        String url = ApiEndpoints.guestLoginUrl;
        Request request = new JsonRequest(url, "{}", CatalogModel.class, null, new HomeSearchResponseListener(this, apiType, page, isRefresh), new FallbackErrorListener(this, apiType, page));
        if (AppUtils.isContextValid(activityRef)) {
            // Unlike the tag and search requests, this one is never cached. With
            // DefaultRetryPolicy's arguments it gets the configured timeout, one retry and a
            // backoff multiplier of 1.0.
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, 1, 1.0F));
            TypedHolder.getInstance(activityRef).addToQueue(request);
        }
    }

    /**
     * Method to launch the Edit screen for selected template
     */
    public final void openEditor() {
        // Nothing happens until a template has been stored in templateItem.
        if (templateItem != null) {
            String pagesSeq = templateItem.getPagesSequence();
            // Comma-separated page order becomes a list: "3,1,2" gives ["3","1","2"]. A null or
            // empty value gives an empty list, not a list holding one empty string.
            ArrayList<String> pagesSequenceList = pagesSeq != null && !pagesSeq.isEmpty() ?
                    new ArrayList<>(Arrays.asList(pagesSeq.split(","))) : new ArrayList<>();
            String multiImageObj = templateItem.getMultipleImages();
            // Offline templates open with is_offline 1 and json_id 0. Online ones pass their real
            // json id with is_offline 0.
            if (templateItem.getIsOffline() == 1) {// for offline
                String JSONObject = gson.toJson(templateItem, IconItem2.class);
                openEditActivity(1, 0, templateItem.getSampleImage(), templateItem.getWidth(), templateItem.getHeight(), multiImageObj, pagesSequenceList, templateItem.getIsFree());
            } else {
                openEditActivity(0, templateItem.getJsonId(), templateItem.getSampleImage(), templateItem.getWidth(), templateItem.getHeight(), multiImageObj, pagesSequenceList, templateItem.getIsFree());
            }
        }
    }

    /**
     * Does nothing; of the three ad callbacks, only onAdClosed and notLoadedYetGoAhead go on to
     * the editor.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public final void onAdClosed() {
        openEditor();
    }

    @Override
    public final void notLoadedYetGoAhead() {
        openEditor();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_featured_search);
        if (gson == null) {
            gson = new Gson();
        }
        // Integer.parseInt runs outside the try block, so a non-numeric resource value would throw
        // out of onCreate.
        this.subCategoryId = Integer.parseInt(getString(R.string.sticker_sub_cat_id));
        resourceHelper = new ImageLoader2(activityRef);

        isProUser = SessionManager.getInstance().isPurchasedAdFree();
        handler = new Handler();
        delayedRunnable = new DelayedRunnable2(HomeFeaturedSearchActivity.this, 0);
        try {
            //Get views
            searchInput = findViewById(R.id.searchIP);
            searchTagLayout = findViewById(R.id.laySearchTag);
            searchResultLayout = findViewById(R.id.laySearchResult);

            proButton = findViewById(R.id.btnPro);
            backButton = findViewById(R.id.btnback);
            scrollToTopButton = findViewById(R.id.btnBottomTop);
            imageList = findViewById(R.id.listAllImgByCat);
            swipeRefreshLayout = findViewById(R.id.swipeRefresh);
            anchorView = findViewById(R.id.anchorView);
            if (swipeRefreshLayout != null) {
                // Both swipe layouts start disabled, so pull-to-refresh gestures cannot start a
                // reload; they serve only as spinners that code turns on and off.
                swipeRefreshLayout.setEnabled(false);
            }
            tagSwipeRefreshLayout = findViewById(R.id.swipeTagRafresh);
            if (tagSwipeRefreshLayout != null) {
                tagSwipeRefreshLayout.setEnabled(false);
            }
            clearButton = findViewById(R.id.btn_clear);
            errorView = findViewById(R.id.errorView);
            TextView errorLabel = findViewById(R.id.labelError);
            errorProgressBar = findViewById(R.id.errorProgressBar);
            errorLabel.setText(String.format(getString(R.string.err_error_list),
                    getString(R.string.app_name)));

            //tag view list
            TextView errorLabel1 = findViewById(R.id.labelError1);
            tagErrorView = findViewById(R.id.tagerrorView);
            tagErrorProgressBar = findViewById(R.id.errorProgressBar);
            errorLabel1.setText(String.format(getString(R.string.err_error_list),
                    getString(R.string.app_name)));

            tagList = findViewById(R.id.listTag);
            TextView tvPopularTags = findViewById(R.id.labelPopularTags);


            //banner
            bannerAdView = findViewById(R.id.bannerAdView);


            proButton.setOnClickListener(this);
            backButton.setOnClickListener(this);

            // Later isContextValid(activityRef) checks in onCreate and in the request methods rely
            // on this assignment. If a statement above it throws, the catch below leaves
            // activityRef null.
            activityRef = this;
            //Load Ad
            if (!SessionManager.getInstance().isPurchasedAdFree()) {
                if (bannerAdView != null) {
                    if (AppUtils.isContextValid(HomeFeaturedSearchActivity.this)) {
                        AdManager.getInstance().loadAdaptiveBannerAd(bannerAdView, this, false, AdPosition.TOP, null);
                    }
                }
                if (AdManager.getInstance() != null) {
                    AdManager.getInstance().requestNewInterstitialAd(AdPlacement.CARD_CLICK);
                }
            }

            clearButton.setOnClickListener(new ViewClickHandler(this, 0));
            errorView.setOnClickListener(new ViewClickHandler(this, 1));
            if (tagErrorView != null) {
                tagErrorView.setOnClickListener(new ViewClickHandler(this, 2));
            }
            scrollToTopButton.setOnClickListener(new ViewClickHandler(this, 3));

            //Set swipe view color
            if (AppUtils.isContextValid(activityRef) && swipeRefreshLayout != null) {
                swipeRefreshLayout.setColorSchemeColors(ColorUtils2.getColor(activityRef, R.color.colorStart), ColorUtils2.getColor(activityRef, R.color.colorAccent), ColorUtils2.getColor(activityRef, R.color.colorEnd));
                // Set the swipe view listener
                swipeRefreshLayout.setOnRefreshListener(new TypedHolder(this, 29));
            }

            if (AppUtils.isContextValid(activityRef) && tagSwipeRefreshLayout != null) {
                tagSwipeRefreshLayout.setColorSchemeColors(ColorUtils2.getColor(activityRef, R.color.colorStart), ColorUtils2.getColor(activityRef, R.color.colorAccent), ColorUtils2.getColor(activityRef, R.color.colorEnd));
                // Set the swipe view listener
                tagSwipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
            }

            searchInput.setOnClickListener(new ViewClickHandler(this, 4));

            //Search input listener
            searchInput.addTextChangedListener(new SearchTextWatcher(this, 1));
            searchInput.setOnEditorActionListener(new EditorActionListener(this, 1));

            final View activityRootView = findViewById(android.R.id.content);
            if (activityRootView != null && activityRootView.getViewTreeObserver() != null) {
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(2, this, activityRootView));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        suggestionWords.clear();
        ArrayList<String> tmpList = new ArrayList<>();
        if (AppUtils.isContextValid(activityRef)) {
            String jsonDraft = AssetUtils.loadJsonFromAsset(activityRef, "en_words.json");
            if (!jsonDraft.isEmpty()) {
                JsonReader reader = new JsonReader(new StringReader(jsonDraft));
                // Lenient parsing accepts the asset even when it is not strict JSON.
                reader.setLenient(true);
                if (gson == null) {
                    gson = new Gson();
                }
                EnWordsResponse userDraftTemplateResponse = gson.fromJson(reader, EnWordsResponse.class);
                if (userDraftTemplateResponse != null && userDraftTemplateResponse.getEnWords() != null) {
                    tmpList = userDraftTemplateResponse.getEnWords();
                }
            }
        }
        // Swapped in whole, so a failed or empty parse leaves an empty vocabulary and the
        // suggestion adapter below is not installed.
        suggestionWords = tmpList;

        //Image list view
        this.imageItems.clear();
        final RecyclerView.LayoutManager imgMgr = new LinearLayoutManager(activityRef, LinearLayoutManager.VERTICAL, false);
        imageList.setLayoutManager(imgMgr);
        // The adapter gets its own image loader on the application context and the shared
        // imageItems list.
        this.imageAdapter = new AspectRatioAdapter2(this.activityRef, imageList, new ImageLoader2(activityRef.getApplicationContext()), imageItems, 1);
        imageList.setAdapter(this.imageAdapter);
        this.imageAdapter.selectionListener = new ItemSelectListener(this, 0);
        this.imageAdapter.listener = new RefreshListener(this);
        // Load-more calls from the result adapter come back to onLoadMore(int, Boolean) on this
        // activity.
        imageAdapter.dataLoader = HomeFeaturedSearchActivity.this;

        if (AppUtils.isContextValid(activityRef)) {
            tagItems.clear();
            // Paging starts on page 1 with load-more on and no request in flight. items points at
            // tagItems, so the list and the adapter stay in step.
            FlexPagingState pagingState = new FlexPagingState();
            pagingState.loadMoreEnabled = Boolean.TRUE;
            pagingState.isLoading = Boolean.FALSE;
            pagingState.currentPage = 1;
            pagingState.items = tagItems;
            tagAdapter = pagingState;
            tagAdapter.onItemClickListener = new ItemSelectListener(this, 1);
            FlexboxLayoutManager tagLayoutManager = new FlexboxLayoutManager(activityRef);
            tagLayoutManager.setFlexDirection(FlexDirection.ROW);
            tagLayoutManager.setFlexWrap(FlexWrap.WRAP);
            tagList.setLayoutManager(tagLayoutManager);
            // The scroll listener uses the Flexbox layout manager installed just above.
            tagList.addOnScrollListener(new PagingScrollListener(pagingState, tagLayoutManager, 18));
            tagList.setAdapter(tagAdapter);
            // Load-more for tags is routed through a Wrapper, and value changes come back to
            // onEnabledChanged.
            tagAdapter.onLoadMoreListener = new Wrapper(this, 29);
            tagAdapter.valueDelegate = this;
        }
        // Page 1 of tags is requested at the end of onCreate, after the adapter exists.
        reloadTags();
        if (searchInput != null && suggestionWords != null && suggestionWords.size() > 0) {
            if (AppUtils.isContextValid(activityRef)) {
                // Installed only when there are words to suggest. The adapter starts with an empty
                // query, and originalItems holds a copy of the full list, presumably so filtering
                // can restore it.
                SuggestionAdapter adapter = new SuggestionAdapter(this.activityRef, R.layout.card_search_suggestion, R.id.suggestion_word, suggestionWords, 0);
                adapter.query = "";
                adapter.source = -1;
                adapter.items = suggestionWords;
                adapter.originalItems = new ArrayList<>(adapter.items);
                adapter.inflater = LayoutInflater.from(activityRef);
                adapter.textView = searchInput;
                adapter.listener = this;
                // A threshold of 1 lets suggestions appear after the first typed character.
                searchInput.setThreshold(1);
                searchInput.setAdapter(adapter);
            }
        }
    }

    /**
     * Handles a chosen tag or suggestion. The box is emptied, then performSearch writes the query
     * back and starts page 1. After that the dropdown and keyboard are hidden and the result
     * layout replaces the tag layout.
     */
    public final void applySearchQuery(String searchQuery) {
        if (searchInput != null)
            searchInput.setText("");
        this.searchQuery = searchQuery;
        performSearch();
        if (searchInput != null) {
            searchInput.dismissDropDown();
        }
        if (AppUtils.isContextValid(activityRef) && searchResultLayout != null && searchTagLayout != null) {
            ActivityUtils2.hideKeyboard(activityRef);
            searchResultLayout.setVisibility(View.VISIBLE);

            searchTagLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Empties the tag list with one range-removed notification, then asks for page 1 as a refresh,
     * so the spinner shows even when tags existed.
     */
    public final void reloadTags() {
        if (tagItems != null && tagAdapter != null & tagItems.size() > 0) {
            int itemCount = tagItems.size();
            tagItems.clear();
            tagAdapter.notifyItemRangeRemoved(0, itemCount);
        }
        loadTags(1, true);
    }


    @Override
    public final void onDestroy() {
        // The dialog is dismissed before super.onDestroy, while its window still belongs to a live
        // activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        // Detaching the adapter first stops the RecyclerView from binding rows after the fields
        // below are cleared.
        if (imageList != null) {
            imageList.setAdapter(null);
            imageList = null;
        }

        if (imageAdapter != null) {
            imageAdapter.selectionListener = null;
            imageAdapter = null;
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout = null;
        }
        if (scrollToTopButton != null) {
            scrollToTopButton = null;
        }
        if (errorView != null) {
            errorView = null;
        }
        if (errorProgressBar != null) {
            errorProgressBar = null;
        }
        if (templateItem != null) {
            templateItem = null;
        }
        if (imageItems != null) {
            imageItems.clear();
        }

        if (tagItems != null) {
            tagItems.clear();
        }
        if (tagErrorView != null) {
            tagErrorView.removeAllViews();
            tagErrorView = null;
        }
        if (tagErrorProgressBar != null) {
            tagErrorProgressBar = null;
        }
        if (tagSwipeRefreshLayout != null) {
            tagSwipeRefreshLayout = null;
        }

        if (searchInput != null) {
            searchInput.setAdapter(null);
            searchInput = null;
        }
        // Stops the ad timer so it does not fire after this screen is gone.
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
        }

        if (activityRef != null) {
            activityRef = null;
        }
        if (resourceHelper != null) {
            this.resourceHelper = null;
        }
        if (gson != null) {
            this.gson = null;
        }
        // The pending delayedRunnable is removed from the handler only when both exist. The two
        // are created together in onCreate.
        if (handler != null && delayedRunnable != null) {
            handler.removeCallbacks(delayedRunnable);
            handler = null;
            delayedRunnable = null;
        }
    }

    /**
     * Load a page of popular tags for the current sub category
     */
    public final void loadTags(Integer page, Boolean tagRefresh) {
        // A stale row with id -11 is dropped before the next page asks for its own.
        removeTagLoadingItem();
        try {
            // The spinner shows for an explicit refresh, or for page 1 while no tags are loaded.
            // Unboxing a null page or tagRefresh throws, and the catch below only prints it.
            if (tagRefresh || ((page == 1) && tagItems.size() == 0)) {
                if (tagSwipeRefreshLayout != null) {
                    final SwipeRefreshLayout refreshLayout = this.tagSwipeRefreshLayout;
                    refreshLayout.setRefreshing(true);
                }
            }
            String accessToken = SessionManager.getInstance().getSessionToken();
            if (accessToken != null && accessToken.length() != 0) {
                CatalogRequest TagRequest = new CatalogRequest();
                TagRequest.setSubCategoryId(subCategoryId);
                TagRequest.setPage(page);
                // Tags come 10 per page for the current sub-category, and the request is flagged
                // as a template request.
                TagRequest.setItemCount(10);
                TagRequest.setIsTemplate(1);
                int isCacheEnable = SessionManager.getInstance().isApiCachingEnabled() ? 1 : 0;
                TagRequest.setIsCacheEnable(isCacheEnable);
                if (tagAdapter != null) {
                    // The adapter's busy flag is cleared as the request is built, not when the
                    // response arrives.
                    tagAdapter.isLoading = Boolean.FALSE;
                }
                if (gson == null) {
                    gson = new Gson();
                }
                String json = gson.toJson(TagRequest, CatalogRequest.class);
                String url = ApiEndpoints.searchTagBySubCategoryIdUrl;
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + accessToken);
                // Both listeners keep the page number, so the response or failure can be applied
                // to the right page.
                SearchResponseListener mSuccessListener = new SearchResponseListener(this, page); // generate response call listener
                TagsErrorListener errorListeners = new TagsErrorListener(this, page, tagRefresh); // generate error call listener
                Class<TagListResponse> tagListTag = TagListResponse.class;
                JsonRequest requestG = new JsonRequest(url, json, tagListTag, headers, mSuccessListener, errorListeners);
                if (AppUtils.isContextValid(activityRef)) {
                    requestG.putParam("api_name", url);
                    requestG.putParam("request_json", json);
                    requestG.setShouldCache(true);
                    // With API caching on, the response is kept for a day. With it off, the cached
                    // entry under this request's key is soft-expired, so Volley refetches it from
                    // the network.
                    if (SessionManager.getInstance().isApiCachingEnabled()) {
                        // Cache the response for 24 hours
                        requestG.setCacheTtl(86400000L);
                    } else {
                        RequestQueue requestQueue = TypedHolder.getInstance(activityRef.getApplicationContext()).getRequestQueue();
                        Cache cache = requestQueue.getCache();
                        cache.invalidate(requestG.getCacheKey(), false);
                    }
                    requestG.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, 1, 1.0F));
                    TypedHolder.getInstance(activityRef).addToQueue(requestG);
                }
            } else {
                // No token: the guest endpoint is called with apiType 0 and the same page and
                // refresh flag.
                fetchFallbackImages(0, page, tagRefresh);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Hide the Loading progress
     */
    public final void hideTagLoading() {
        //remove swipe refresh progress
        if (tagSwipeRefreshLayout != null) {
            final SwipeRefreshLayout refreshLayout = this.tagSwipeRefreshLayout;
            refreshLayout.setRefreshing(false);
        }
        ArrayList<TagItem2> tagil = tagItems;
        if (tagil != null && tagil.size() > 0) {
            if (ListUtils.getFromEnd(1, tagil) == null) {
                try {
                    int pos = tagil.size() - 1;
                    // Any failure while removing or notifying is only printed, so hiding the
                    // spinner never throws.
                    tagil.remove(pos);
                    tagAdapter.notifyItemRemoved(pos);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Removes at most one row with id -11, checking the last position first and then the one
     * before it. For [A, B, X] where X has id -11, index 2 goes; for [A, X, C], index 1 goes. Rows
     * with a null id are skipped.
     */
    public final void removeTagLoadingItem() {
        ArrayList<TagItem2> tagil = tagItems;
        try {
            if (tagil.size() > 0 && tagil.get(tagil.size() - 1) != null
                    && tagil.get(tagil.size() - 1).getId() != null && tagil.get(tagil.size() - 1).getId() == -11) {
                int pos = tagil.size() - 1;
                tagil.remove(pos);
                tagAdapter.notifyItemRemoved(pos);
            } else if (tagil.size() > 1 && tagil.get(tagil.size() - 2) != null
                    && tagil.get(tagil.size() - 2).getId() != null && tagil.get(tagil.size() - 2).getId() == -11) {
                int pos = tagil.size() - 2;
                tagil.remove(pos);
                tagAdapter.notifyItemRemoved(pos);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Load data of search images for a keyword
     *
     * @param loading whether to show the refresh indicator
     * @param page    page number
     * @param keyword search keyword
     */
    public final void loadImages(Boolean loading, Integer page, String keyword) {
        // Returns without any request or spinner once the activity is no longer valid.
        if (!AppUtils.isContextValid(activityRef)) return;
        removeImageLoadingItem();
        // As with tags, the spinner shows for an explicit refresh or for page 1 on an empty list.
        // Unlike loadTags, nothing here catches a null-unboxing exception.
        if (loading || ((page == 1) && imageItems.size() == 0)) {
            if (swipeRefreshLayout != null) {
                final SwipeRefreshLayout refreshLayout = this.swipeRefreshLayout;
                refreshLayout.setRefreshing(true);
            }
        }
        String accessToken = SessionManager.getInstance().getSessionToken();
        if (accessToken != null && accessToken.length() != 0) {
            CatalogRequest searchRequest = new CatalogRequest();
            searchRequest.setPage(page);
            searchRequest.setSubCategoryId(subCategoryId);
            // The keyword is sent as given, together with platform and country code, 10 cards per
            // page.
            searchRequest.setSearchCategory(keyword);
            searchRequest.setItemCount(10);
            searchRequest.setPlatform(ApiEndpoints.ANDROID_PLATFORM);
            searchRequest.setCountryCode(DeviceInfo2.getInstance().getCountryCode());
            int isCacheEnable = SessionManager.getInstance().isApiCachingEnabled() ? 1 : 0;
            searchRequest.setIsCacheEnable(isCacheEnable);
            if (gson == null) {
                gson = new Gson();
            }
            String json = gson.toJson(searchRequest, CatalogRequest.class);
            if (imageAdapter != null) {
                imageAdapter.isLoading = Boolean.FALSE;
            }
            String url = ApiEndpoints.searchCardsBySubCategoryIdUrl;
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + accessToken);
            // The success listener also keeps the request object, not just the page number.
            ImagesSuccessListener mSuccessListener = new ImagesSuccessListener(this, searchRequest, page); // generate response call listener
            ImagesErrorListener errorListeners = new ImagesErrorListener(this, page, loading); // generate error call listener
            GsonRequest requestG = new GsonRequest(url, json, headers, mSuccessListener, errorListeners);
            if (AppUtils.isContextValid(activityRef)) {
                requestG.cacheParams.put("api_name", url);
                requestG.cacheParams.put("request_json", json);
                requestG.setShouldCache(true);
                if (SessionManager.getInstance().isApiCachingEnabled()) {
                    // Cache the response for 24 hours
                    requestG.softTtlOffset = 86400000L;
                    requestG.softCacheEnabled = true;
                } else {
                    RequestQueue requestQueue = TypedHolder.getInstance(activityRef.getApplicationContext()).getRequestQueue();
                    Cache cache = requestQueue.getCache();
                    cache.invalidate(requestG.getCacheKey(), false);
                }
                requestG.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, 1, 1.0F));
                // This request is queued through the application-context holder, while loadTags
                // uses activityRef.
                TypedHolder.getInstance(activityRef.getApplicationContext()).addToQueue(requestG);
            }
        } else {
            // No token: the guest endpoint is called with apiType 1.
            fetchFallbackImages(1, page, loading);
        }
    }

    public final void performSearch() {
        // The box shows the query with the cursor at its end. The list is emptied and redrawn
        // before any request, so rows from the earlier word never mix with the new results.
        searchInput.setText(searchQuery);
        searchInput.setSelection(searchInput.getText().length());
        imageItems.clear();
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
            // The earlier word's next page is not this word's: none is asked for till page 1 answers,
            // and the retry row asks for page 1.
            imageAdapter.hasMore = Boolean.FALSE;
            imageAdapter.currentPage = DEFAULT_STATE + 1;
        }

        // The trimmed text decides whether to search, but the untrimmed searchQuery is sent. "
        // shoes " is searched as "  shoes ", while "   " only clears the box.
        String serchkeyword = searchInput.getText().toString().trim();
        if (!serchkeyword.equals("") && !serchkeyword.isEmpty()) {
            loadImages(true, DEFAULT_STATE + 1, searchQuery);
        } else {
            searchInput.setText("");
        }
    }

    public final void hideImageLoading() {
        //remove swipe refresh progress
        if (swipeRefreshLayout != null) {
            final SwipeRefreshLayout refreshLayout = this.swipeRefreshLayout;
            refreshLayout.setRefreshing(false);
        }
        ArrayList<IconItem2> iil = imageItems;
        if (iil != null && iil.size() > 0) {
            if (ListUtils.getFromEnd(1, iil) == null) {
                try {
                    int pos = iil.size() - 1;
                    iil.remove(pos);
                    imageAdapter.notifyItemRemoved(pos);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Result-list counterpart of removeTagLoadingItem. It compares getJsonId with -11 on the last
     * or second-to-last row and removes at most one.
     */
    public final void removeImageLoadingItem() {
        ArrayList<IconItem2> iil = imageItems;
        try {
            if (iil.size() > 0 && iil.get(iil.size() - 1) != null
                    && iil.get(iil.size() - 1).getJsonId() != null && iil.get(iil.size() - 1).getJsonId() == -11) {
                int pos = iil.size() - 1;
                iil.remove(pos);
                imageAdapter.notifyItemRemoved(pos);
            } else if (iil.size() > 1 && iil.get(iil.size() - 2) != null
                    && iil.get(iil.size() - 2).getJsonId() != null && iil.get(iil.size() - 2).getJsonId() == -11) {
                int pos = iil.size() - 2;
                iil.remove(pos);
                imageAdapter.notifyItemRemoved(pos);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * With results present, the error view is hidden. With none, it is shown and its progress bar
     * hidden. Nothing changes unless both views exist.
     */
    public final void showImageEmptyState() {
        if ((imageItems != null && imageItems.size() != 0)) {
            hideImageErrorView();
        } else {
            if (errorView != null && errorProgressBar != null) {
                errorView.setVisibility(View.VISIBLE);
                errorProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the template's identity, sample image and its size, page order and free flag to
     * EditActivity as extras. Nothing starts once the activity is invalid, and any failure is only
     * printed.
     */
    public final void openEditActivity(int isOffline,
                                  int jsonId,
                                  String sampleImg,
                                  float width,
                                  float height,
                                  String multiImageObj,
                                  ArrayList<String> pageSequence,
                                  int is_free_template
    ) {
        try {
            if (AppUtils.isContextValid(activityRef)) {
                Intent cardActivityIntent = new Intent(activityRef, EditActivity.class);
                cardActivityIntent.putExtra("is_offline", isOffline);
                cardActivityIntent.putExtra("json_id", jsonId);
                cardActivityIntent.putExtra("multiple_images_obj", multiImageObj);
                cardActivityIntent.putExtra("sample_img", sampleImg); // template design sample image
                cardActivityIntent.putExtra("sample_width", width); // template sample image width
                cardActivityIntent.putExtra("sample_height", height); // template sample image height
                cardActivityIntent.putExtra("multiple_img_sequence", pageSequence); // template page sequence
                cardActivityIntent.putExtra("is_free_template", is_free_template);
                startActivity(cardActivityIntent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Only the pro and back buttons use this listener; every other view has its own
        // ViewClickHandler, and unknown ids are ignored.
        if (i != R.id.btnPro) {
            if (i == R.id.btnback) {
                finishAfterTransition();
            }
        } else {
            if (AppUtils.isContextValid(HomeFeaturedSearchActivity.this)) {
                // The pro button opens BaseFragmentActivity with a bundle saying the call came
                // from the toolbar, plus EXTRA_FRAGMENT_SIGNUP set to 3.
                Intent it = new Intent(HomeFeaturedSearchActivity.this, BaseFragmentActivity.class);
                StringUtils.putBundleExtra("come_from", "toolbar", it, "bundle");
                it.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                startActivity(it);
            }
        }
    }

    /**
     * Hides the error view and its progress bar together, and only when both exist.
     */
    public final void hideImageErrorView() {
        if (errorView != null && errorProgressBar != null) {
            errorView.setVisibility(View.GONE);
            errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * With tags present, the tag list shows and its error view hides. With none, the reverse
     * happens. Both branches require tagErrorView and tagErrorProgressBar to be non-null.
     */
    public final void showTagEmptyState() {
        if ((tagItems != null && tagItems.size() != 0)) {
            if (tagErrorView != null && tagErrorProgressBar != null) {
                tagErrorView.setVisibility(View.GONE);
                tagErrorProgressBar.setVisibility(View.GONE);
                tagSwipeRefreshLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (tagErrorView != null && tagErrorProgressBar != null) {
                tagErrorView.setVisibility(View.VISIBLE);
                tagErrorProgressBar.setVisibility(View.GONE);
                tagSwipeRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onLoadMore(int current_page, Boolean callFromAdapter) {
        // Step 3 is always posted first. Only an adapter-driven call loads the given page, without
        // the refresh spinner; otherwise step 4 is posted instead.
        imageList.post(new DelayedRunnable2(this, 3));
        if (callFromAdapter) {
            loadImages(false, (Integer) current_page, searchQuery);
        } else {
            imageList.post(new DelayedRunnable2(this, 4));
        }
    }

    /** Scrolled past the first rows: the scroll-to-top button shows; back near the top it hides. */
    @Override
    public final void onEnabledChanged(boolean enabled) {
        if (scrollToTopButton != null) {
            scrollToTopButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /** The retry row asks for its page again. */
    @Override
    public final void onLoadMore(Integer page) {
        loadImages(false, page, searchQuery);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().pauseTimer();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().resumeTimer();
        }
        // A purchase made while this screen was away hides the banner on return.
        if (SessionManager.getInstance().isPurchasedAdFree()) {
            if (bannerAdView != null) {
                bannerAdView.setVisibility(View.GONE);
            }
        }
        SessionManager.getInstance().isPurchasedAdFree();
        // For example, when isProUser was false and the session now reports ad-free, the field
        // flips to true and every result row is rebound.
        if (SessionManager.getInstance().isPurchasedAdFree() != isProUser) {
            isProUser = SessionManager.getInstance().isPurchasedAdFree();
            if (imageAdapter != null) {
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onLoadMoreTags(int page, Boolean isLoadMore) {
        if (tagList != null) {
            tagList.post(new DelayedRunnable2(this, 5));
        }
        if (isLoadMore) {
            loadTags(page, false);
        } else {
            if (tagList != null) {
                tagList.post(new DelayedRunnable2(this, 6));
            }
        }
    }

    @Override
    public final void showProgressDialog() {
        try {
            if (AppUtils.isContextValid(HomeFeaturedSearchActivity.this)) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this, R.style.RoundedProgressDialog);
                    progressDialog.setMessage(getString(R.string.loading_ad));
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else if (progressDialog.isShowing()) {
                    progressDialog.setMessage(getString(R.string.loading_ad));
                } else {
                    if (!progressDialog.isShowing()) {
                        progressDialog.setMessage(getString(R.string.loading_ad));
                        progressDialog.show();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void hideProgressDialog() {
        // Dismisses without clearing the field, so the next showProgressDialog reuses the same
        // dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
