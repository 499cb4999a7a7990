/*
 * Shows a paged list of mockup cards fetched from a server, and when a card is chosen it fetches
 * that item, caches its background image and opens ObMockMainActivity. onCreate wires the views
 * and a MockCardAdapter that renders the very ArrayList held in jsonList, then reloadList starts
 * page 1 through requestPage. When AdState holds no bearer token, requestPage and downloadJson go
 * through requestPublicApi, whose listener receives the page, item id and a check type.
 * handlePageResult closes a page request; updateDownloadCounter and onImageCached count image
 * results and lead to gotoEditScreen. Server addresses, the token and the item text handed to the
 * edit screen all live in the AdState singleton.
 */
package com.talrono.obmockup.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActionCallback3;
import unnamed.ActivityUtils;
import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.BaseActivity;
import unnamed.CardConfig;
import unnamed.CatalogLoginErrorListener;
import unnamed.CatalogMeta;
import unnamed.CatalogResponse5;
import unnamed.ColorUtils2;
import unnamed.DispatchListener;
import unnamed.DrawableRes;
import unnamed.AdState;
import unnamed.GuestLoginListener3;
import unnamed.HomeToolsFragment;
import unnamed.ImageListData;
import unnamed.ImageLoadCallback6;
import unnamed.ImageLoadCallbacks;
import unnamed.ImageLoader2;
import unnamed.JsonRequest;
import unnamed.LayoutRes2;
import unnamed.ListUtils;
import unnamed.LoadMoreRunnable;
import unnamed.LoadPriority;
import unnamed.LogHelper;
import unnamed.CatalogModel;
import unnamed.MockCardAdapter;
import unnamed.MockColorIds;
import unnamed.MockDataResponse;
import unnamed.MockJsonListObj;
import unnamed.MockListErrorListener;
import unnamed.MockListErrorListener2;
import unnamed.MockListResponseListener;
import unnamed.SampleListListener;
import unnamed.PagingScrollListener;
import unnamed.PathResolver;
import unnamed.ResourceIds2;
import unnamed.ErrorHandler;
import unnamed.StorageHelper;
import unnamed.StyleIds;
import unnamed.TypedHolder;
import unnamed.ViewActionListener;
import unnamed.ViewIds7;

/**
 * ObMockListActivity is an Activity that is responsible
 * for displaying the mockup list loaded page by page from the server
 */
public class ObMockListActivity extends BaseActivity implements CardConfig, ActionCallback3, View.OnClickListener {
    public static final int DEFAULT_PAGE_STATE = 0;
    public RecyclerView recyclerView;  //RecyclerView
    public SwipeRefreshLayout swipeRefresh;      //SwipeRefresh
    public MockCardAdapter adapter;
    public LinearLayout anchorView;
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public ProgressDialog progressDialog; //Progress Dialog for Downloading
    /**
     * Copied from AdState's fontRepository in onCreate when that is non-null; onClick casts it to
     * HomeToolsFragment for the pro button.
     */
    public ErrorHandler mockListener;

    public LinearLayout proButton;
    public ImageView backButton;
    public ImageView bottomTopButton;
    /**
     * The same list object the adapter renders as its items, so every add or remove here must be
     * followed by an adapter notify call; a loading row is an entry whose json id is -11.
     */
    public ArrayList<MockJsonListObj> jsonList = new ArrayList<MockJsonListObj>();
    public ProgressBar errorProgress;
    /**
     * Reset to false by reloadList and set to true only when handlePageResult appends fallback
     * items to an empty first page.
     */
    public boolean hasLoadedPage = false;

    /**
     * Refreshed in onResume from AdState's isLoading flag, the same flag onCreate checks before
     * loading the banner.
     */
    public boolean isPurchased = false;

    /**
     * Built with the activity in onCreate and used here only to cache the selected item's
     * background image; the adapter gets its own loader.
     */
    public ImageLoader2 imageLoader;

    public MockJsonListObj backgroundJson;
    /**
     * Folder prefix joined with "/" and a background file name once every image of the selected
     * item has downloaded.
     */
    public String basePath = "";

    /**
     * Image addresses for the caching pass; rebuilt from selectedJson when the download pass
     * completes.
     */
    public ArrayList<String> cacheUrls = new ArrayList<String>();    // cache urls list
    /**
     * Item whose images are being fetched; onImageCached serializes it or reads its json id for
     * the edit screen.
     */
    public MockJsonListObj selectedJson;

    /**
     * cacheImageTotal is the expected image count that both passes compare against:
     * downloadCounter and totalNoDownloadCounter count successes and all reports while
     * downloading, cacheImageCounter and totalNoCacheCounter do the same while caching.
     */
    public int cacheImageTotal = 0;
    public int cacheImageCounter = 0;
    public int downloadCounter = 0;
    public int totalNoDownloadCounter = 0;
    public int totalNoCacheCounter = 0;

    public FrameLayout bannerAdView;

    public StorageHelper helper;

    public boolean isResumed = false;

    // Set while a card click is handled; DelayedTask kind 2 clears it a second later.
    public boolean isClickLocked = false;

    /**
     * View lookups are null-checked because the layout may lack some views; the list setup runs
     * only while ActivityUtils.isAlive passes, but reloadList runs regardless, and it and
     * requestPage check adapter for null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.ob_mock_activity_list);

        helper = new StorageHelper(this);
        imageLoader = new ImageLoader2(this);

        // Root folder that updateDownloadCounter prefixes to the downloaded background image name.
        basePath = AdState.getInstance().fontsRoot;


        // If the repository is missing, mockListener stays null and the pro button does nothing;
        // onResume also finishes the activity in that case.
        if (AdState.getInstance().fontRepository != null) {
            mockListener = AdState.getInstance().fontRepository;
        }

        bannerAdView = findViewById(ViewIds7.bannerAdView);

        recyclerView = findViewById(ViewIds7.listAllImgByCat);

        proButton = findViewById(ViewIds7.btnPro);

        anchorView = findViewById(ViewIds7.anchorView);

        backButton = findViewById(ViewIds7.btnBack);

        swipeRefresh = findViewById(ViewIds7.swipeRefresh);
        if (swipeRefresh != null) {
            swipeRefresh.setEnabled(true);
        }

        bottomTopButton = findViewById(ViewIds7.btnBottomTop);

        errorView = findViewById(ViewIds7.errorView);
        emptyView = findViewById(ViewIds7.emptyView);
        TextView errorLabel = findViewById(ViewIds7.labelError);
        errorProgress = findViewById(ViewIds7.errorProgressBar);

        if (errorLabel != null) {
            errorLabel.setText(String.format(getString(ResourceIds2.ob_mock_err_error_list), getString(ResourceIds2.app_name)));
        }
        if (swipeRefresh != null) {
            swipeRefresh.setColorSchemeColors(
                    ColorUtils2.getColor(this, MockColorIds.colorAccent),
                    ColorUtils2.getColor(this, MockColorIds.colorAccent),
                    ColorUtils2.getColor(this, MockColorIds.colorAccent)
            );
            swipeRefresh.setOnRefreshListener(this);
        }

        if (bottomTopButton != null) {
            bottomTopButton.setOnClickListener(this);
        }
        if (errorView != null) {
            errorView.setOnClickListener(this);
        }
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }
        if (proButton != null) {
            proButton.setOnClickListener(this);
        }


        if (ActivityUtils.isAlive(this)) {
            if (recyclerView != null) {
                // Emptied before being handed to the adapter so the first rows come only from the
                // page 1 request.
                jsonList.clear();
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(mLayoutManager);
                RecyclerView supportsRecycler = recyclerView;


                // A second loader, separate from the imageLoader field; the loading placeholder is
                // the transparent drawable when AdState marks the user premium.
                ImageLoader2 imageLoader = new ImageLoader2(this.getApplicationContext(), ColorUtils2.getDrawable(this, AdState.getInstance().isPremium ? DrawableRes.ob_glide_app_img_loader_trans : DrawableRes.ob_glide_app_img_loader));

                final ArrayList<MockJsonListObj> list = jsonList;

                MockCardAdapter adapter = new MockCardAdapter();
                adapter.items = new ArrayList<>();
                // The adapter starts in its loading state with page 1 counted as loaded, matching
                // the reloadList call below.
                adapter.isLoading = true;
                adapter.isError = false;
                adapter.loadedPage = 1;

                adapter.activity = this;
                adapter.imageLoader = imageLoader;
                // Replaces the empty list set above, so the adapter and this activity now share
                // one list and notify calls here keep the view in step.
                adapter.items = list;


                DisplayMetrics displaymetrics = new DisplayMetrics();
                Display display_tour = getWindowManager().getDefaultDisplay();
                display_tour.getMetrics(displaymetrics);

                Log.i("TW", "jsonList: " + list.size());


                if (supportsRecycler != null) {
                    LinearLayoutManager gridLayoutManager = (LinearLayoutManager) supportsRecycler.getLayoutManager();

                    if (gridLayoutManager != null) {
                        // Attached only when the layout manager set above is present; the listener
                        // is handed this adapter, whose isLoading flag handlePageResult can turn
                        // off.
                        PagingScrollListener  tempscrollListener = new PagingScrollListener(adapter, gridLayoutManager,11);
                        supportsRecycler.addOnScrollListener(tempscrollListener);
                    }
                } else {
                    Log.i("TW", "recyclerView getting Null ");
                }

                this.adapter = adapter;
                recyclerView.setAdapter(this.adapter);

                // Item and dialog callbacks are built around this activity and set after the
                // adapter is installed.
                this.adapter.itemListener =new ViewActionListener( this, 27);
                this.adapter.dialogCallback = new DispatchListener( this, 23);
                this.adapter.cardConfig = this;

            }
        }

        // Clears the list and asks for page 1 as a first load, which turns on the refresh spinner.
        reloadList();


        // The banner is loaded only while AdState's isLoading flag is false; when it is true the
        // banner frame is hidden, as onResume also does.
        if (!AdState.getInstance().isLoading) {

            if (bannerAdView != null) {
                if (AdManager.getInstance() != null) {
                    AdManager.getInstance().loadAdaptiveBannerAd(bannerAdView, this, false, AdPosition.TOP, null);
                }
            }
        } else {
            if (bannerAdView != null) {
                bannerAdView.setVisibility(View.GONE);
            }
        }

    }


    /**
     * handlePageResult method stops the loading indicators after a page request and shows the
     * error view when the first page brings no items
     *
     * @param activity        the list activity
     * @param page            page number of the request
     * @param disableLoadMore if true the adapter stops loading more pages
     */
    public static void handlePageResult(ObMockListActivity activity, int page, boolean disableLoadMore) {
        // The spinner and any loading row go first, so a list holding only the -11 loading row
        // counts as empty in the check below.
        activity.stopLoading();
        activity.removePageIndicator();
        // Only page 1 can switch to the error view; an empty later page leaves the rows already
        // shown.
        if (page == 1) {
            if (activity.jsonList == null || activity.jsonList.size() == 0) {
                ArrayList<MockJsonListObj> offlineList = new ArrayList<>();
                ImageListData imageListData = new Gson().fromJson((String) null, ImageListData.class);
                if (imageListData != null && imageListData.getImageList() != null) {
                    imageListData.getImageList().size();
                }
                // Fallback items, when present, are appended and mark the page as loaded; with
                // none, showErrorView hides the list because jsonList is empty.
                if (offlineList.size() > 0) {
                    activity.jsonList.addAll(offlineList);
                    activity.adapter.notifyItemInserted(activity.adapter.items.size());
                    activity.hasLoadedPage = true;
                } else {
                    activity.showErrorView();
                }
            }
        }
        // Turning isLoading off and posting LoadMoreRunnable kind 2 to the RecyclerView runs that
        // step on the UI thread after the current layout work.
        if (disableLoadMore) {
            if (activity.adapter != null && activity.recyclerView != null) {
                activity.adapter.isLoading = Boolean.FALSE;
                activity.recyclerView.post(new LoadMoreRunnable(activity, 2));
            }
        }
    }

    /**
     * loadPage method is used to load the page number (numbers of images or jsons)
     *
     * @param page           page number
     * @param isLoadForFirst it is a boolean flag that will decide the page is loading for first time or not
     *                       because if something goes wrong while loading the pages we need to handle the
     *                       errors according to it
     */
    public final void requestPage(final Integer page, Boolean isLoadForFirst) {
        // Any leftover loading row is removed before a new request starts.
        removePageIndicator();

        // Only a first load shows the pull-to-refresh spinner; stopLoading turns it off again.
        if (isLoadForFirst && swipeRefresh != null) {
            swipeRefresh.setRefreshing(true);
        }

        String token = AdState.getInstance().fontName;


        // A null or empty token sends the request to requestPublicApi with json id 0 and check
        // type 1, the type used for page requests.
        if (token == null || token.length() == 0) {
            requestPublicApi(page, isLoadForFirst, 0, 1);
            return;
        }

        // Each page asks for 20 items of the catalog and sub-category chosen in AdState, with "0"
        // as the last sync time.
        CatalogMeta catalogMeta = new CatalogMeta();
        catalogMeta.setPage(page);
        catalogMeta.setCatalogId(AdState.getInstance().selectedIndex);
        catalogMeta.setItemCount(20);
        catalogMeta.setSubCategoryId(AdState.getInstance().pageIndex);
        catalogMeta.setLastSyncTime("0");

        final String request = new Gson().toJson(catalogMeta, CatalogMeta.class);

        // Cleared before the call so the adapter does not keep showing an earlier failure.
        if (adapter != null) {
            adapter.isError = false;
        }

        Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "TOKEN: <redacted>");
        Map<String, String> header = new HashMap<String, String>();

        header.put("Authorization", "Bearer " + token);
        Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "API_TO_CALL: " + AdState.getInstance().fontStyle + "\tRequest: \n" + request);

        // The page number reaches both listeners, and the error listener also gets the first-load
        // flag, so a failure is handled by which page failed.
        JsonRequest jsonRequest = new JsonRequest(
                AdState.getInstance().fontStyle,
                request,
                CatalogResponse5.class,
                header,
                new SampleListListener(this, page),
                new MockListErrorListener(this, page, isLoadForFirst)
        );
        // The request is queued only while the activity is alive.
        if (ActivityUtils.isAlive(this)) {

            jsonRequest.addParam("api_name", AdState.getInstance().fontStyle);
            jsonRequest.addParam("request_json", request);
            // Caching stays on, but the entry for this key is invalidated with fullExpire false,
            // which in Volley lets a cached copy be delivered while the network is asked again.
            jsonRequest.setShouldCache(true);
            TypedHolder.getInstance(this).getRequestQueue().getCache().invalidate(jsonRequest.getCacheKey(), false);
            // 60000 ms timeout per attempt, with Volley's default retry count and backoff.
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            TypedHolder.getInstance(this).addToQueue(jsonRequest);
        }
    }

    /**
     * downloadJson method is used to download the json of the selected item from server
     *
     * @param jsonId passing JsonId of the json selected from the list
     */
    public final void downloadJson(final int jsonId) {

        // One dialog is created and then reused on later calls; it cannot be cancelled, so it
        // stays up until dismissProgressDialog, showRetry or gotoEditScreen closes it.
        if (ActivityUtils.isAlive(this)) {
            if (progressDialog == null) {
                if (AdState.getInstance().isDownloaded) {
                    progressDialog = new ProgressDialog(this, StyleIds.ObMockRoundedProgressDialog);
                } else {
                    progressDialog = new ProgressDialog(this);
                }
                progressDialog.setMessage(getString(ResourceIds2.ob_mock_please_wait));
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }

        String token = AdState.getInstance().fontName;

        // Without a token the public API is called with page 0, not a first load, this json id and
        // check type 0, the type used for item downloads.
        if (token == null || token.length() == 0) {
            requestPublicApi(0, false, jsonId, 0);
            return;
        }

        // Only the json id is set, so the request body names just the chosen item.
        CatalogMeta catalogMeta = new CatalogMeta();
        catalogMeta.setJsonId(jsonId);

        final String request = new Gson().toJson(catalogMeta, CatalogMeta.class);

        Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "TOKEN: <redacted>");
        Map<String, String> header = new HashMap<String, String>();

        header.put("Authorization", "Bearer " + token);
        Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "API_TO_CALL: " + AdState.getInstance().fontPath + "\tRequest: \n" + request);

        // Both listeners receive the json id so results can be matched to the chosen item.
        JsonRequest jsonRequest = new JsonRequest(
                AdState.getInstance().fontPath,
                request,
                MockDataResponse.class,
                header,
                new MockListResponseListener(this, jsonId),
                new MockListErrorListener2(this, jsonId));
        if (ActivityUtils.isAlive(this)) {

            // Item data is never cached, so every selection goes to the network.
            jsonRequest.setShouldCache(false);
            TypedHolder.getInstance(this).getRequestQueue().getCache().invalidate(jsonRequest.getCacheKey(), false);
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            TypedHolder.getInstance(this).addToQueue(jsonRequest);

        }
    }

    /**
     * dismissProgressDialog method is used to dismiss the progress dialog
     */
    public final void dismissProgressDialog() {
        // The dialog is only dismissed, not cleared, so downloadJson can show it again.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * gotoEditScreen method is used to open edit activity
     *
     * @param jsonId      jsonId from list json
     * @param jsonListObj serialized json of the selected item, or empty
     * @param sampleImg   sample image from json
     * @param mockImg     we will load this image in editActivity
     */
    public final void gotoEditScreen(final int jsonId, final String jsonListObj, final String sampleImg, final String mockImg) {
        // The dialog is dismissed before navigation so it is gone when the edit screen opens.
        Log.e("com.talrono.obmockup.ui.activity.ObMockListActivity", "json_id : " + jsonId);
        Log.e("com.talrono.obmockup.ui.activity.ObMockListActivity", "jsonListObj : " + jsonListObj);
        Log.e("com.talrono.obmockup.ui.activity.ObMockListActivity", "sample_img : " + sampleImg);
        Log.e("com.talrono.obmockup.ui.activity.ObMockListActivity", "mock_img : " + mockImg);
        dismissProgressDialog();

        // Any throwable while starting the edit screen is printed instead of crashing the list.
        try {
            if (ActivityUtils.isAlive(this)) {
                Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "gotoEditScreen: Go to MainScreen");
                Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "gotoEditScreen: json_id " + jsonId);
                Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "gotoEditScreen: sample_img " + sampleImg);
                Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "gotoEditScreen: mock_img " + mockImg);
                Intent intent = new Intent(this, ObMockMainActivity.class);

                // The serialized item is passed through the shared config rather than the intent,
                // so ObMockMainActivity reads it from AdState.
                AdState.getInstance().subtitle = jsonListObj;
                intent.putExtra("json_id", jsonId);
                intent.putExtra("sample_img", sampleImg);
                intent.putExtra("mock_img", mockImg);
                // Request code 1002 is the one onActivityResult checks to close this list after a
                // successful edit.
                startActivityForResult(intent, 1002);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    // Page Loader
    public final void onLoadMore(final int page, Boolean isLoad) {
        // LoadMoreRunnable kind 0 is posted whenever the views exist, before either branch below.
        if ((adapter != null && recyclerView != null && jsonList != null)) {
            recyclerView.post(new LoadMoreRunnable(this,0));
        }

        // A true flag requests the next page without the refresh spinner; otherwise kind 1 is
        // posted and no request is made.
        if (isLoad) {
            Log.e("com.talrono.obmockup.ui.activity.ObMockListActivity", "Load More -> ");
            requestPage(page, Boolean.FALSE);
        } else {
            if (adapter != null && recyclerView != null && jsonList != null) {
                Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "Do nothing");
                recyclerView.post(new LoadMoreRunnable(this,1));
            }
        }
    }

    /**
     * reloadList method clears the list and loads it again from the first page,
     * it is also used to refresh the list when user pull to refresh
     */
    public final void reloadList() {
        // After onDestroy jsonList is null and nothing happens; the notify call comes before the
        // request because the adapter shares this list.
        if (jsonList != null) {
            jsonList.clear();
            hasLoadedPage = false;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            requestPage(1, Boolean.TRUE);
        }
    }

    // View interactions
    @Override
    public final void performAction() {
        // Callback from ActionCallback3; it triggers the same full reload as tapping the error
        // view.
        reloadList();
    }

    /**
     * hideErrorView method is responsible for hiding the error view
     * and also make list visible
     */
    public final void hideErrorView() {
        // All three views must exist, otherwise nothing changes.
        if (swipeRefresh != null && errorView != null && errorProgress != null) {
            Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "hideErrorView: ");
            swipeRefresh.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            errorProgress.setVisibility(View.GONE);
        }
    }

    /**
     * showErrorView method is responsible for showing error views when the list is empty,
     * otherwise it keeps the list visible
     */
    public final void showErrorView() {
        Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "showErrorView: ");
        // The error view appears only when no rows are loaded; with rows present the list is kept
        // visible instead.
        if (jsonList == null || jsonList.size() == 0) {
            if (swipeRefresh != null && errorView != null && errorProgress != null) {
                swipeRefresh.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                errorProgress.setVisibility(View.GONE);
            }
        } else {
            if (swipeRefresh != null) {
                swipeRefresh.setVisibility(View.VISIBLE);
                hideErrorView();
            }
        }
    }

    /**
     * showRetry method is responsible for showing the retry message if json or images are corrupted
     */
    public final void showRetry() {
        Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "showRetry: ");
        // The message is shown only when both anchor views exist, but the progress dialog is
        // dismissed either way.
        if (ActivityUtils.isAlive(this)) {
            if (backButton != null && anchorView != null) {
                String msg = "File not found...";
                ActivityUtils.showMessageInView(this, backButton, anchorView, msg);
            }
            dismissProgressDialog();
        }
    }

    /**
     * updateDownloadCounter method is used to update the total no of images to be download
     * it is responsible for updating all the counter that checks if image successfully downloaded
     * or already downloaded or images failed to download
     *
     * @param isDownloaded pass isDownloaded flag as true after downloading the images successfully
     */
    public final void updateDownloadCounter(final boolean isDownloaded) {

        Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "1updateDownloadCounter: total_no_download_counter : " + totalNoDownloadCounter);
        Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "1updateDownloadCounter: counter : " + cacheImageTotal);
        LogHelper.appendAndLog(new StringBuilder("1updateDownloadCounter: download_counter : "), downloadCounter, "com.talrono.obmockup.ui.activity.ObMockListActivity");

        // Example with cacheImageTotal 3: two successes and a failure leave downloadCounter 2 and
        // totalNoDownloadCounter 3, so showRetry runs; three successes reach the completion branch
        // on the third call and return.
        if (isDownloaded) {
            downloadCounter++;

            if (cacheImageTotal == downloadCounter) {
                Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "FontFamily Downloading Completed.");
                if (selectedJson != null) {
                    // With basePath "root" and background image "bg.jpg", the item's background
                    // becomes PathResolver.resolvePath("root/bg.jpg"), so later steps use the
                    // local file.
                    if (selectedJson.getBackgroundJson() != null && selectedJson.getBackgroundJson().getBackgroundImage() != null && !selectedJson.getBackgroundJson().getBackgroundImage().equals("")) {
                        String backgroundImage = selectedJson.getBackgroundJson().getBackgroundImage();

                        String local = basePath + "/" + backgroundImage;

                        selectedJson.getBackgroundJson().setBackgroundImage(PathResolver.resolvePath(local));
                    }

                    MockJsonListObj jsonListObj= selectedJson;

                    // The caching pass starts from zero: its counters and the address list are
                    // reset before being rebuilt from the selected item.
                    cacheUrls.clear();
                    cacheImageTotal = 0;
                    totalNoDownloadCounter = 0;
                    totalNoCacheCounter = 0;
                    cacheImageCounter = 0;


                    if (jsonListObj != null) {
                        if (jsonListObj.getBackgroundJson() != null) {
                            if (jsonListObj.getBackgroundJson().getBackgroundImage() != null && !jsonListObj.getBackgroundJson().getBackgroundImage().equals("")) {
                                cacheUrls.add(jsonListObj.getBackgroundJson().getBackgroundImage());
                            }
                        }
                    }

                    // cacheImageTotal is 1 here: the download pass runs only for a background
                    // image, and an item without one opens from MockListResponseListener.
                    cacheImageTotal = cacheUrls.size();
                    LogHelper.appendAndLog(new StringBuilder("Total Cache Image : "), cacheImageTotal, "com.talrono.obmockup.ui.activity.ObMockListActivity");


                    // Each address is loaded at IMMEDIATE priority with callbacks built around
                    // this activity; ImageLoadCallback6 also gets the address.
                    for (String url : cacheUrls) {
                        Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "startCaching: url : " + url);
                        Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "cacheImage: sampleUrl: " + url);
                        if (imageLoader != null) {
                            imageLoader.loadDrawable(url, new ImageLoadCallbacks(this,2), new ImageLoadCallback6(this, url, 0), LoadPriority.IMMEDIATE);
                        }
                    }
                    // Returning here keeps the call that finished the download pass from being
                    // counted in totalNoDownloadCounter.
                    return;
                }
            }
        }

        totalNoDownloadCounter++;
        // Runs on every call, success or failure, except the one that starts the caching phase.
        // Once every expected image has reported (the counter reaches cacheImageTotal) and not all
        // of them succeeded, the user is shown the retry message. With a total of 0 this never
        // fires, because the counter is already 1 after its increment.
        if (totalNoDownloadCounter == cacheImageTotal && cacheImageTotal != downloadCounter) {
            Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "updateDownloadCounter: ");
            Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "2updateDownloadCounter: total_no_download_counter : " + totalNoDownloadCounter);
            Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "2updateDownloadCounter: counter : " + cacheImageTotal);
            Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "2updateDownloadCounter: download_counter : " + downloadCounter);
            showRetry();
        }
    }

    /**
     * onImageCached method is called when Image is successfully cached
     * in this method we increase cacheImageCounter until it reaches totalImageCounter
     * when Image Counter is equal to cacheImageTotal then we know image are successfully cached
     * and now we will jump to edit screen from there
     */
    public static void onImageCached(ObMockListActivity activity, final boolean isCachedSuccessfully) {
        // Static and given the activity, so callers pass the instance whose counters change.
        Log.e("com.talrono.obmockup.ui.activity.ObMockListActivity", "updateCacheCounter: ");
        if (isCachedSuccessfully) {
            activity.cacheImageCounter++;
            // Example with cacheImageTotal 1: one success makes cacheImageCounter 1 and opens the
            // edit screen; one failure instead makes totalNoCacheCounter 1 while cacheImageCounter
            // stays 0, and showRetry runs.
            if (activity.cacheImageTotal == activity.cacheImageCounter) {
                Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "Cache Image Completed.");
                Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "readyForEditing: ");
                if (ActivityUtils.isAlive(activity)) {
                    if (activity.selectedJson != null) {

                        Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "gotoEditScreen: Selected item json object getting not null " + activity.selectedJson);

                        final Gson gson = new Gson();
                        final String jsonListObj = gson.toJson(activity.selectedJson, MockJsonListObj.class);
                        Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "gotoEditScreen: selectedJsonListObj : " + activity.selectedJson);


                        int jsonId = AdState.getInstance().retryCount;
                        // AdState's title is passed to gotoEditScreen as the mock image.
                        String sampleImg = AdState.getInstance().title;

                        // When isOffline is 0 the whole serialized item is handed over with json
                        // id 0; otherwise only the item's json id travels and the serialized text
                        // is empty.
                        if (activity.selectedJson.getIsOffline() == 0) {
                            Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "gotoEditScreen: json is offline: " + activity.selectedJson.getIsOffline());
                            activity.selectedJson.getWidth();
                            activity.selectedJson.getHeight();
                            activity.gotoEditScreen(0, jsonListObj, activity.selectedJson.getSampleImg(), sampleImg);
                        } else {
                            Log.e("com.talrono.obmockup.ui.activity.ObMockListActivity", "Download json from Server");
                            int json_id = activity.selectedJson.getJsonId();
                            activity.selectedJson.getWidth();
                            activity.selectedJson.getHeight();
                            activity.gotoEditScreen(json_id, "", activity.selectedJson.getSampleImg(), sampleImg);
                        }
                    } else {
                        // Edit Screen
                        activity.dismissProgressDialog();
                        Log.e("com.talrono.obmockup.ui.activity.ObMockListActivity", "Selected item json object getting null");
                    }
                }
            }
        }

        // Runs after every report, including the one that opened the edit screen, so a retry is
        // shown only once all images have reported and at least one failed.
        activity.totalNoCacheCounter++;
        if (activity.totalNoCacheCounter == activity.cacheImageTotal && activity.cacheImageTotal != activity.cacheImageCounter) {
            Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "updateCacheCounter: ");
            activity.showRetry();
        }
    }


    /**
     * removePageIndicator method Remove Page Indicator (Loading Circular Progressbar) from item list
     * and notify to adapter
     */
    public final void removePageIndicator() {
        try {
            if (jsonList != null && adapter != null) {

                // Remove last position
                if (jsonList.size() > 0 && jsonList.get(jsonList.size() - 1) != null && jsonList.get(jsonList.size() - 1).getJsonId() != null && jsonList.get(jsonList.size() - 1).getJsonId() == -11) {
                    jsonList.remove(jsonList.size() - 1);
                    adapter.notifyItemRemoved(jsonList.size());
                    Log.e("com.talrono.obmockup.ui.activity.ObMockListActivity", "Remove Page Indicator.");
                } else if (jsonList.size() > 1 && jsonList.get(jsonList.size() - 2) != null && jsonList.get(jsonList.size() - 2).getJsonId() != null && jsonList.get(jsonList.size() - 2).getJsonId() == -11) {
                    // Remove second last position
                    jsonList.remove(jsonList.size() - 2);
                    // After removing the second-last item the removed row's position is the new
                    // size minus one.
                    adapter.notifyItemRemoved(jsonList.size() - 1);
                    Log.e("com.talrono.obmockup.ui.activity.ObMockListActivity", "Remove Page Indicator from second last position.");
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * stopLoading method is used to stop the swipeRefresh and will remove PageIndicator
     * if PageIndicator is already present in the list
     */

    public final void stopLoading() {
        // Turns off the spinner started by requestPage.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        // Check If Loading then remove loading
        if (jsonList != null && adapter != null && jsonList.size() > 0 && ListUtils.getOrNull(1, jsonList) == null) {
            // When ListUtils.getOrNull(1, jsonList) yields null the last row is removed and its
            // old index, the new size, is notified; any exception from the removal is printed
            // instead of thrown.
            try {
                jsonList.remove(jsonList.size() - 1);
                adapter.notifyItemRemoved(jsonList.size());
                Log.e("com.talrono.obmockup.ui.activity.ObMockListActivity", "Remove Page Indicator.");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; views registered in onCreate are the only ones that reach here.
        int vid = view.getId();
        if (vid == ViewIds7.btnBottomTop) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        } else if (vid == ViewIds7.errorView) {
            // The progress bar inside the error view shows while the reload runs, and
            // hideErrorView or showErrorView hides it again.
            if (errorProgress != null) {
                errorProgress.setVisibility(View.VISIBLE);
            }
            reloadList();
        } else if (vid == ViewIds7.btnBack) {
            if (ActivityUtils.isAlive(this)) {
                finish();
            }
        } else if (vid == ViewIds7.btnPro) {
            // The stored repository must be a HomeToolsFragment at runtime, since it is cast
            // without a check.
            if (mockListener != null) {
                ((HomeToolsFragment) mockListener).onOpenBgRemoveFragment();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The adapter is detached from the RecyclerView before references are dropped, listeners
        // are cleared from each view, and clearing jsonList also empties the adapter's items
        // because the list is shared.
        super.onDestroy();

        if (adapter != null) {
            if (recyclerView != null) {
                recyclerView.setAdapter(null);
                adapter = null;
            }
        }
        if (recyclerView != null) {
            recyclerView = null;
        }

        if (proButton != null) {
            proButton.setOnClickListener(null);
            proButton = null;
        }
        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(null);
            swipeRefresh = null;
        }
        if (bottomTopButton != null) {
            bottomTopButton.setOnClickListener(null);
            bottomTopButton = null;
        }
        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView = null;
        }

        if (emptyView != null) {
            emptyView = null;
        }

        if (errorProgress != null) {
            errorProgress = null;
        }

        if (cacheUrls != null) {
            cacheUrls = null;
        }

        if (jsonList != null) {
            jsonList.clear();
            jsonList = null;
        }

        if (imageLoader != null) {
            imageLoader = null;
        }

        if (adapter != null) {
            adapter = null;
        }

        if (backgroundJson != null) {
            backgroundJson = null;
        }

        if (selectedJson != null) {
            selectedJson = null;
        }

        if (mockListener != null) {
            mockListener = null;
        }

        // Dismissing before dropping the reference keeps the dialog's window from outliving the
        // activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        if (helper != null) {
            helper = null;
        }

        if (cacheUrls != null) {
            cacheUrls.clear();
            cacheUrls = null;
        }


        if (bannerAdView != null) {
            bannerAdView = null;
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful edit from request 1002 closes this list too and passes RESULT_OK to whoever
        // started it.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();



        Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "onResume: ");
        // AdState's isLoading flag is read again here so a change made while the activity was
        // paused is picked up.
        isPurchased = AdState.getInstance().isLoading;
        Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "onResume: isPurchase " + isPurchased);



        // Without a repository in AdState the list cannot work, so it closes.
        if (AdState.getInstance().fontRepository == null) {
            finish();
        }

        // When the flag is set the rows are redrawn and the banner is hidden, matching the check
        // in onCreate.
        if (isPurchased) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (bannerAdView != null) {
                bannerAdView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Posts an empty JSON object with no headers to AdState's fontFamily address and never caches
     * it; the success listener gets the check type, page, first-load flag and json id (1 with json
     * id 0 from requestPage, 0 with page 0 from downloadJson), the error listener the first-load
     * flag and page.
     */
    public final void requestPublicApi(int page, Boolean isLoadForFirst, int jsonId, int checkType) {
        Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "API_TO_CALL: " + AdState.getInstance().fontFamily + "\nRequest:{}");

        JsonRequest jsonRequest = new JsonRequest(
                AdState.getInstance().fontFamily,
                "{}",
                CatalogModel.class,
                null,
                new GuestLoginListener3(this, checkType, page, isLoadForFirst, jsonId),
                new CatalogLoginErrorListener(this, isLoadForFirst, page)
        );
        // Queued only while the activity is alive, with the same 60000 ms timeout as the other
        // requests.
        if (ActivityUtils.isAlive(ObMockListActivity.this)) {
            jsonRequest.setShouldCache(false);
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            TypedHolder.getInstance(ObMockListActivity.this).addToQueue(jsonRequest);
        }
    }

}
