/*
 * Shows a searchable grid of stock images, loaded page by page from a backend over Volley, with a
 * horizontal strip of suggested tags, banner and interstitial ads, and a daily usage limit.
 * onViewCreated builds the adapters around the shared images list and calls reloadImages, which
 * checks the stored reward counter before calling fetchImagePage. fetchImagePage calls
 * fetchGuestLogin first when no session token is stored. Responses go to listener objects that
 * call back into helpers such as handlePageResult, showSnackbar and updateEmptyState. Searches
 * from the box, the Enter key, the tag strip or a preview result pass through performSearch or
 * applySearchTag. These rewrite AppState2.imagePath, the query that every page request sends.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewLandscapeActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewPortraitActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

/**
 * The adapters, ad manager and dialogs call back into this fragment through these interfaces, so a
 * callback can arrive after onDestroyView has nulled the view fields; the methods that touch views
 * check those fields first.
 */
public class StockImageListFragment extends Fragment implements ActionCallback3, View.OnClickListener, TextView.OnEditorActionListener, ToolMarker, ProgressAdCallback {

    /**
     * This is a static field shared by every instance, and releaseResources sets it to null. Code
     * that reads it after a fragment is released must expect null.
     */
    public static String TAG = "uY";

    /**
     * Read once, when the class is first loaded. openPreviewActivity sends this code and
     * onActivityResult matches against it, so a later change to AppState2.defaultCode is not
     * picked up by either.
     */
    public static final int REQUEST_CODE_PREVIEW = AppState2.getInstance().defaultCode;

    /**
     * This list is also the image adapter's items list, because onViewCreated hands the same
     * instance over. It holds PixabayUser rows plus loading entries: null, or a placeholder with
     * id -11. Every change must be followed by the matching adapter notify call.
     */
    public final ArrayList images;
    /**
     * Filled from the tag string-array resource in onViewCreated and shown by tagAdapter;
     * releaseResources clears it.
     */
    public final ArrayList stockTags;
    public Activity activity;
    public EditText searchEditText;
    public RecyclerView stockImageList;
    public StockImageAdapter imageAdapter;
    public RecyclerView stockStickTagList;
    public ColorAdapter2 tagAdapter;
    public TextView btnGo;
    /**
     * The query last applied from the search box. performSearch compares it, trimmed and
     * lowercased, with lastSearchQuery to decide whether anything changed.
     */
    public String searchQuery;
    public ImageView btnInfo;
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public ImageView btnMoreApp;
    public ImageView btnBack;
    public ProgressBar errorProgressBar;
    public LinearLayout anchorView;
    public ProgressDialog progressDialog;
    public FrameLayout bannerAdView;
    public RecyclerView errorRecyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public TextView errorTextView;
    public TextView errorActionView;
    public ImageView btnBottomTop;
    /**
     * Cleared whenever reloadImages starts over from page 1.
     */
    public boolean hasMorePages;
    public TextView progressIndicator;
    /**
     * Holds the AppState2.imagePath value from before the current search, so repeated searches for
     * the same text do nothing.
     */
    public String lastSearchQuery;
    /**
     * The query carried over from AppState2.imagePath when the view is built; onViewCreated copies
     * it into searchQuery and back into AppState2 when it is non-empty.
     */
    public String pendingSearchQuery;
    /**
     * Set by reloadImages on every branch except the upgrade-dialog one: false when the query is
     * empty or ads are loading, true otherwise.
     */
    public boolean shouldReloadImages;
    public boolean hasInitialLoad;
    /**
     * The item packed into the bundle when the preview screen opens; openPreviewActivity sends
     * whatever it holds at that moment.
     */
    public PixabayUser stockObj;
    /**
     * Taken from AppState2.loadingIndex and compared with Configuration orientation constants. 2
     * chooses the landscape preview and hides the tag strip; 1 allows the banner ad.
     */
    public int orientation;
    public StockImageFragment inHouseAdsLibrary;
    /**
     * Created in onCreate and removed from handler in releaseResources, so a posted retry cannot
     * run after the fragment is gone.
     */
    public ListUpdateRunnable retryRunnable;
    public Handler handler;
    /**
     * Holds the endlessly repeating pulse animation on the more-apps button; onDestroyView stops
     * it.
     */
    private YoYo.YoYoString moreAppPulse;

    /**
     * Query strings start empty rather than null, because performSearch and reloadImages call
     * methods on them without null checks.
     */
    public StockImageListFragment() {
        images = new ArrayList<>();
        stockTags = new ArrayList<>();
        searchQuery = "";
        lastSearchQuery = "";
        hasMorePages = false;
        pendingSearchQuery = "";
        shouldReloadImages = true;
    }

    /**
     * Static helper for the response listeners. It shows a long Snackbar over the image list,
     * placed above anchorView and recolored from the theme colors. It does nothing when the list
     * or activity is gone, or when message is null or empty. Any Throwable is printed and
     * swallowed.
     */
    public static void showSnackbar(StockImageListFragment stockImageListFragment, String message) {
        if (stockImageListFragment.stockImageList != null && StockValidator.isValidContext(stockImageListFragment.activity)) {
            Activity activity = stockImageListFragment.activity;
            RecyclerView imageList = stockImageListFragment.stockImageList;
            LinearLayout linearLayout = stockImageListFragment.anchorView;
            try {
                if (StockValidator.isValidContext(activity) && imageList != null && linearLayout != null && message != null && !message.isEmpty()) {
                    ContextUtils.logDebug();
                    // The Snackbar is attached to the RecyclerView, which lets it find a parent
                    // layout to show in. setAnchorView then lifts it above anchorView.
                    Snackbar make = Snackbar.make(imageList, message, Snackbar.LENGTH_LONG);
                    View backgroundView = make.getView();

                    int colorSnackbar = ColorUtils2.getColor(activity, ColorRes.obStockImgSnackbarBgColor);
                    backgroundView.setBackgroundColor(colorSnackbar);
                    TextView tvSnackText = backgroundView.findViewById(IdRes.snackbar_text);
                    int colorSnackbarText = ColorUtils2.getColor(activity, ColorRes.obStockImgSnackbarTextColor);
                    tvSnackText.setTextColor(colorSnackbarText);
                    make.setAnchorView(linearLayout);
                    make.show();
                } else {
                    ContextUtils.logDebug();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Called after a page response. It first strips the loading footer and placeholder, so the
     * list size reflects real items only. When pageNumber is 1 and the list is empty, it ends by
     * showing the error view. When forceRefresh is true, it posts a mode-0 ListUpdateRunnable to
     * the list.
     */
    public static void handlePageResult(StockImageListFragment stockImageListFragment, int pageNumber, boolean forceRefresh) {
        // Order matters here. removeLoadingFooter runs before removeLoadingItem because both look
        // at the tail of the list, and each expects the other's entry to be gone.
        stockImageListFragment.removeLoadingFooter();
        stockImageListFragment.removeLoadingItem();

        if (pageNumber == 1) {
            ArrayList existingItems = stockImageListFragment.images;
            if (existingItems == null || existingItems.size() == 0) {
                ArrayList newItems = new ArrayList<>();
                if (newItems.size() > 0) {
                    existingItems.addAll(newItems);
                    StockImageAdapter adapter = stockImageListFragment.imageAdapter;
                    if (adapter != null) {
                        adapter.notifyItemInserted(adapter.items.size());
                    }
                    stockImageListFragment.hasMorePages = true;
                } else {
                    stockImageListFragment.showErrorView();
                }
            }
        }

        // Resets the adapter's shared static flag before posting, so the posted ListUpdateRunnable sees
        // the new value. Posting defers the work until after the current layout pass.
        if (forceRefresh) {
            StockImageAdapter.TRUE_VALUE = Boolean.FALSE;
            if (stockImageListFragment.stockImageList != null && StockValidator.isValidContext(stockImageListFragment.activity)) {
                stockImageListFragment.stockImageList.post(new ListUpdateRunnable(stockImageListFragment, 0));
            }
        }
    }

    /**
     * Used when a response carries no items. A non-empty list hides every error view. An empty
     * list shows emptyView in place of errorView, but only when both views still exist.
     */
    public static void updateEmptyState(StockImageListFragment stockImageListFragment) {
        ArrayList existingItems = stockImageListFragment.images;
        if (existingItems != null && existingItems.size() != 0) {
            stockImageListFragment.hideErrorViews();
        } else {
            View emptyLayout = stockImageListFragment.emptyView;
            if (emptyLayout != null && stockImageListFragment.errorView != null) {
                emptyLayout.setVisibility(View.VISIBLE);
                stockImageListFragment.errorView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Decides whether another search is allowed today. It has a side effect: the first call on a
     * new day stores the current time and resets the reward count to 0. Calling it twice in one
     * condition can therefore change what later comparisons see.
     */
    public static boolean isRewardAvailable() {
        SessionManager.getInstanceF().getStockVideoRewardCount();
        ContextUtils.logDebug();
        // Reads the stored reward time, which defaults to 0 when it was never written.
        long rewardTime = SessionManager.getInstanceF().preferences.getLong("obstockvideo_reward_time", 0L);
        int validatorValue = StockValidator.defaultValue;
        long now = Calendar.getInstance().getTimeInMillis();
        ContextUtils.logDebug();
        ContextUtils.logDebug();
        DateUtils.isToday(rewardTime);
        ContextUtils.logDebug();
        boolean rewardedToday = DateUtils.isToday(rewardTime);
        boolean rewardAvailable = true;
        // A new day means the stored time is not today and lies in the past. For example, a time
        // stored yesterday, or the default 0, resets the count and returns true.
        if (!rewardedToday && rewardTime < now) {
            // A new day started: store the current time and reset the reward counter
            SessionManager sessionManager = SessionManager.getInstanceF();
            long resetTime = Calendar.getInstance().getTimeInMillis();
            ContextUtils.logDebug();
            sessionManager.editor.putLong("obstockvideo_reward_time", resetTime);
            sessionManager.editor.commit();
            SessionManager.getInstanceF().setStockVideoRewardCount(0);
        } else if (rewardTime > now || AppState2.getInstance().retryCount <= SessionManager.getInstanceF().getStockVideoRewardCount()) {
            rewardAvailable = false;
        }
        ContextUtils.logDebug();
        return rewardAvailable;
    }

    /**
     * Stops the pull-to-refresh spinner. The method touches no other view.
     */
    @Override
    public final void performAction() {
        SwipeRefreshLayout swipeRefreshLayout = swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Dismisses the dialog but keeps the instance, so showProgressDialog can show it again without
     * rebuilding it.
     */
    @Override
    public final void hideProgressDialog() {
        Dialog dialog = progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Called from both onDestroy and onDetach, so it can run twice. Each step checks for null,
     * which makes the second pass harmless.
     */
    public final void releaseResources() {
        if (AdManager.getInstance() != null) {
            // Cancels the ad manager's timer so it cannot fire into a fragment that is going away.
            AdManager.getInstance().cancelTimer();
        }
        Dialog dialog = progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Handler handler = this.handler;
        // Pending retries are removed before the handler is dropped. handler and retryRunnable are
        // cleared only when both are set.
        if (handler != null) {
            ListUpdateRunnable runnable = retryRunnable;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
                this.handler = null;
                retryRunnable = null;
            }
        }
        if (TAG != null) {
            TAG = null;
        }
        if (activity != null) {
            activity = null;
        }
        // Clearing these lists also empties the adapters built on them, because the adapters hold
        // the same list instances.
        ArrayList images = this.images;
        if (images != null) {
            images.clear();
        }
        ArrayList stockTags = this.stockTags;
        if (stockTags != null) {
            stockTags.clear();
        }
        if (progressDialog != null) {
            progressDialog = null;
        }
    }

    /**
     * Shows a modal upgrade dialog with no cancel option. The limit text is filled from
     * AppState2.retryCount. Its two buttons share one listener class, told apart by the second
     * constructor argument (4 or 5).
     */
    public final void showUpgradeDialog() {
        ContextUtils.logDebug();
        if (StockValidator.isValidContext(activity)) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity, StyleRes.obStockImgCustomAlertDialogStyle);
            builder.setCancelable(false);
            View dialogLayout = activity.getLayoutInflater().inflate(LayoutRes3.ob_stock_img_layout_upgrade_dialog, null);
            builder.setView(dialogLayout);
            ImageView btnClose = (ImageView) dialogLayout.findViewById(IdRes.btnClose);
            TextView txtTerms = (TextView) dialogLayout.findViewById(IdRes.txtTerms);
            CardView btnUpgradeNow = (CardView) dialogLayout.findViewById(IdRes.btnUpgradeNow);
            androidx.appcompat.app.AlertDialog progressDialogHolder = builder.show();
            String string = getString(StockLandscapeStrings.obstockimage_unlimited_warn_txt);
            int imageRetryCount = AppState2.getInstance().retryCount;
            // The warning text is a format string that receives the limit; with retryCount 5, the
            // 5 is substituted into it. The dialog is already on screen when the text is set.
            txtTerms.setText(String.format(string, Integer.valueOf(imageRetryCount)));
            btnClose.setOnClickListener(new DialogActionClickListener(progressDialogHolder, 4));
            btnUpgradeNow.setOnClickListener(new DialogActionClickListener(progressDialogHolder, 5));
        }
    }

    /**
     * Gets a guest session before the first page request. The body is an empty JSON object with no
     * headers. The URL comes from AppState2.cacheName when it is set, otherwise the default
     * endpoint. SessionTokenListener4 receives the page and flag of the request that was waiting.
     * Errors go to StockImageErrorListener.
     */
    public final void fetchGuestLogin(int pageNumber, boolean showLoading) {
        try {
            if (StockValidator.isValidContext(activity)) {
                String url = AppState2.getInstance().cacheName != null && !AppState2.getInstance().cacheName.isEmpty()
                        ? AppState2.getInstance().cacheName
                        : "https://backend.example/api/public/api/doLoginForGuest";
                ContextUtils.logDebug();
                Request request = new JsonRequest(
                        url,
                        "{}",
                        SessionResponse.class,
                        null,
                        new SessionTokenListener4(this, pageNumber, showLoading),
                        new StockImageErrorListener(this));
                // Session responses are not cached, so each call asks the server again.
                request.setShouldCache(false);
                // Volley waits 60 s, retries once, and keeps the timeout at 60 s on retry because
                // the multiplier is 1.0. That allows up to two attempts per request.
                request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                TypedHolder.getInstance(activity.getApplicationContext()).addToQueue(request);
            } else {
                ContextUtils.logDebug();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one page of 20 images for the current AppState2.imagePath query. A missing session
     * token sends control to fetchGuestLogin with the same arguments. Any Throwable, including a
     * null pageNumber, is printed and swallowed.
     */
    public final void fetchImagePage(boolean showLoading, Integer pageNumber) {
        try {
            // The text indicator shows only for the first page; later pages rely on the list's own
            // loading row.
            if (pageNumber.intValue() == 1) {
                progressIndicator.setVisibility(View.VISIBLE);
            } else {
                progressIndicator.setVisibility(View.GONE);
            }
            // Drops a leftover -11 placeholder before a new request, so at most one remains at the
            // tail.
            removeLoadingItem();
            String token = AppState2.getInstance().cachePath;
            if (token == null || token.length() == 0) {
                // No session token yet: log in as guest first
                fetchGuestLogin(pageNumber, showLoading);
                return;
            }
            if (showLoading) {
                SwipeRefreshLayout refreshLayout = swipeRefresh;
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(true);
                }
            }
            ImageSearchRequest imageRequest = new ImageSearchRequest();
            imageRequest.setPage(pageNumber);
            imageRequest.setSearchQuery(AppState2.getInstance().imagePath);
            imageRequest.setItemCount(20);
            // The body is built with Gson from ImageSearchRequest, so the JSON field names come
            // from that class.
            String requestBody = new Gson().toJson(imageRequest, ImageSearchRequest.class);
            // The spinner also runs, without showLoading, when page 1 is requested on an empty
            // list. In that case it replaces the text indicator, which this line hides.
            if (showLoading || pageNumber.intValue() == 1 && images.size() == 0) {
                SwipeRefreshLayout refreshLayout = swipeRefresh;
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(true);
                }
                progressIndicator.setVisibility(View.GONE);
            }
            if (imageAdapter != null) {
                StockImageAdapter.FALSE_VALUE = Boolean.FALSE;
            }
            ContextUtils.logDebug();
            HashMap headers = new HashMap<>();
            // The session token is sent as a Bearer token in the Authorization header.
            headers.put("Authorization", "Bearer ".concat(token));
            String apiUrl;
            // A non-empty AppState2.cacheUrl overrides the default endpoint.
            if (AppState2.getInstance().cacheUrl != null && !AppState2.getInstance().cacheUrl.isEmpty()) {
                apiUrl = AppState2.getInstance().cacheUrl;
            } else {
                apiUrl = "https://backend.example/api/public/api/getImagesFromPixabay";
            }
            ContextUtils.logDebug();
            ContextUtils.logDebug();
            if (StockValidator.isValidContext(activity)) {
                JsonRequest imageRequestObj = new JsonRequest(
                        apiUrl, requestBody, ProfileResponse.class, headers,
                        new ImagePageSuccessListener(this, pageNumber),
                        new ListErrorListener(this, pageNumber, showLoading));
                // The endpoint and body are attached to the request as extras. The listeners can
                // read them back, for example to log or retry the call.
                imageRequestObj.addExtra("api_name", apiUrl);
                imageRequestObj.addExtra("request_json", requestBody);
                // Unlike the session request, page responses may be served from Volley's cache.
                imageRequestObj.setShouldCache(true);
                imageRequestObj.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                TypedHolder.getInstance(activity.getApplicationContext()).addToQueue(imageRequestObj);
            } else {
                ContextUtils.logDebug();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached when the interstitial is not ready. The preview opens at once, so the user is never
     * blocked by a missing ad.
     */
    @Override
    public final void notLoadedYetGoAhead() {
        ContextUtils.logDebug();
        openPreviewActivity();
    }

    /**
     * Bundles the item, the orientation and an is_from_five_img flag of 0, then starts the
     * landscape preview when orientation is 2 and the portrait preview otherwise. The request is
     * started on the activity, so Android delivers its result to the activity's onActivityResult.
     */
    public final void openPreviewActivity() {
        ContextUtils.logDebug();
        if (StockValidator.isValidContext(activity)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("stockObj", stockObj);
            bundle.putInt("orientation", this.orientation);
            bundle.putInt("is_from_five_img", 0);
            int currentOrientation = this.orientation;
            int requestCode = StockImageListFragment.REQUEST_CODE_PREVIEW;
            if (currentOrientation == 2) {
                Intent intent = new Intent(activity, ObStockImgPreviewLandscapeActivity.class);
                intent.putExtra("bundle", bundle);
                activity.startActivityForResult(intent, requestCode);
            } else {
                Intent intent = new Intent(activity, ObStockImgPreviewPortraitActivity.class);
                intent.putExtra("bundle", bundle);
                activity.startActivityForResult(intent, requestCode);
            }
        } else {
            ContextUtils.logDebug();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ContextUtils.logDebug();
        if (StockImageListFragment.REQUEST_CODE_PREVIEW == requestCode) {
            ContextUtils.logDebug();
            if (resultCode == Activity.RESULT_OK) {
                int bgColor = data.getIntExtra("bg_color", -1);
                String imgPath = data.getStringExtra("img_path");
                if (StockValidator.isValidContext(this.activity)) {
                    Intent intent = new Intent();
                    intent.putExtra("img_path", imgPath);
                    intent.putExtra("bg_color", bgColor);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    ContextUtils.logDebug();
                } else {
                    ContextUtils.logDebug();
                }
            } else if (199 == resultCode) {
                String stockTag = data.getStringExtra("stockTag");
                searchEditText.setText(stockTag);
                searchEditText.setSelection(searchEditText.getText().length());
                // Starts the search through the normal path, so the limit and the same-query
                // checks still apply.
                performSearch();
            }
        }
    }

    /**
     * After the interstitial closes, the preview opens, the same as when no ad was ready.
     */
    @Override
    public final void onAdClosed() {
        ContextUtils.logDebug();
        openPreviewActivity();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other context type throws
        // ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public final void onClick(View view) {
        // Click dispatch by view id. errorView acts as a retry button and shows its progress bar
        // until reloadImages answers. btnBottomTop jumps to the first item. btnBack hides the
        // keyboard before finishing. Unknown ids are only logged.
        int id = view.getId();
        if (id == IdRes.btnGo) {
            performSearch();
        } else if (id == IdRes.errorView) {
            if (errorProgressBar != null) {
                errorProgressBar.setVisibility(View.VISIBLE);
            }
            reloadImages();
        } else if (id == IdRes.btnBottomTop) {
            if (stockImageList != null) {
                stockImageList.scrollToPosition(0);
            }
        } else if (id == IdRes.btnBack) {
            hideKeyboard();
            if (StockValidator.isValidContext(activity)) {
                activity.finish();
            }
        } else if (id == IdRes.btnInfo) {
            // The info dialog text contains the daily limit. StockInfoDialogListener receives its
            // button presses.
            String description = String.format(getString(StockLandscapeStrings.obstockimage_learn_more_info_dailog), Integer.valueOf(AppState2.getInstance().retryCount));
            String titleText = getString(StockLandscapeStrings.obstockimage_usage_rights);
            String okText = getString(StockLandscapeStrings.obstockimage_learn_more);
            String cancelText = getString(StockLandscapeStrings.obstockimage_close);
            ConfirmDialogFragment4 fragment = ConfirmDialogFragment4.newInstance(titleText, description, okText, cancelText);
            fragment.listener = new StockInfoDialogListener(this);
            if (StockValidator.isValidContext(activity)) {
                Dialog dialog = fragment.createDialog(activity);
                if (dialog != null) {
                    dialog.show();
                } else {
                    ContextUtils.logDebug();
                }
            }
        } else if (id == IdRes.btnMoreApp) {
            // The in-house ads callback is fetched from AppState2 in onViewCreated; when it is
            // null, the button does nothing.
            if (inHouseAdsLibrary != null) {
                inHouseAdsLibrary.openInHouseAdsLibraryCallback();
            }
        } else {
            ContextUtils.logDebug();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A Handler with no arguments binds to the calling thread's looper. Since onCreate runs on
        // the main thread, retries posted here run there too.
        handler = new Handler();
        retryRunnable = new ListUpdateRunnable(this, 3);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only finds views and fills in text. Listeners and adapters are attached in
        // onViewCreated, after reloadImages has been called.
        View rootView = inflater.inflate(LayoutRes3.ob_stock_img_fragment_image_list, container, false);

        anchorView = rootView.findViewById(IdRes.anchorView);
        bannerAdView = rootView.findViewById(IdRes.bannerAdView);
        btnInfo = rootView.findViewById(IdRes.btnInfo);
        stockImageList = rootView.findViewById(IdRes.stockImageList);
        stockStickTagList = rootView.findViewById(IdRes.stockStickTagList);
        searchEditText = rootView.findViewById(IdRes.edtSearchImage);
        btnGo = rootView.findViewById(IdRes.btnGo);
        swipeRefresh = rootView.findViewById(IdRes.swipeRefresh);
        btnBottomTop = rootView.findViewById(IdRes.btnBottomTop);
        errorView = rootView.findViewById(IdRes.errorView);
        emptyView = rootView.findViewById(IdRes.emptyView);
        btnBack = rootView.findViewById(IdRes.btnBack);
        btnMoreApp = rootView.findViewById(IdRes.btnMoreApp);
        progressIndicator = rootView.findViewById(IdRes.txtProgressIndicator);
        TextView labelError = rootView.findViewById(IdRes.labelError);
        errorProgressBar = rootView.findViewById(IdRes.errorProgressBar);

        // The error label is a format string that has the app name inserted into it.
        labelError.setText(String.format(getString(StockLandscapeStrings.obstockimage_err_error_list), getString(StockLandscapeStrings.app_name)));

        // Disabling the layout blocks the pull gesture, but setRefreshing(true) still shows the
        // spinner during loads.
        swipeRefresh.setEnabled(false);
        try {
            if (AppState2.getInstance().imagePath != null) {
                pendingSearchQuery = AppState2.getInstance().imagePath;
                // Pre-fills the box with the stored query and moves the cursor to the end, so
                // typing continues the existing text.
                searchEditText.setText(pendingSearchQuery);
                searchEditText.setSelection(searchEditText.getText().length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ContextUtils.logDebug();
        releaseResources();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ContextUtils.logDebug();
        RecyclerView imageList = stockImageList;
        if (imageList != null) {
            imageList.setAdapter(null);
            stockImageList.removeAllViews();
            stockImageList = null;
        }
        RecyclerView tagList = stockStickTagList;
        if (tagList != null) {
            tagList.setAdapter(null);
            stockStickTagList.removeAllViews();
            stockStickTagList = null;
        }
        EditText editText = searchEditText;
        if (editText != null) {
            editText.setOnEditorActionListener(null);
            searchEditText = null;
        }
        View infoButton = btnInfo;
        if (infoButton != null) {
            infoButton.setOnClickListener(null);
            btnInfo = null;
        }
        View goButton = btnGo;
        if (goButton != null) {
            goButton.setOnClickListener(null);
            btnGo = null;
        }
        View backButton = btnBack;
        if (backButton != null) {
            backButton.setOnClickListener(null);
            btnBack = null;
        }
        SwipeRefreshLayout refreshLayout = swipeRefresh;
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(null);
            swipeRefresh.removeAllViews();
            swipeRefresh = null;
        }
        View errorLayout = errorView;
        if (errorLayout != null) {
            errorLayout.setOnClickListener(null);
            errorView.removeAllViews();
            errorView = null;
        }
        ViewGroup emptyLayout = emptyView;
        if (emptyLayout != null) {
            emptyLayout.removeAllViews();
            emptyView = null;
        }
        if (errorProgressBar != null) {
            errorProgressBar = null;
        }
        RecyclerView errorList = errorRecyclerView;
        if (errorList != null) {
            errorList.setAdapter(null);
            errorRecyclerView.removeAllViews();
            errorRecyclerView = null;
        }
        View errorText = errorTextView;
        if (errorText != null) {
            errorText.setOnClickListener(null);
            errorTextView = null;
        }
        View errorAction = errorActionView;
        if (errorAction != null) {
            errorAction.setOnClickListener(null);
            errorActionView = null;
        }
        View bottomTopButton = btnBottomTop;
        if (bottomTopButton != null) {
            bottomTopButton.setOnClickListener(null);
            btnBottomTop = null;
        }
        StockImageAdapter adapter = imageAdapter;
        // The adapter's callback fields point back to this fragment, so they are cleared before
        // the adapter is dropped.
        if (adapter != null) {
            adapter.loadMoreListener = null;
            adapter.listener = null;
            adapter.gridConfig = null;
            imageAdapter = null;
        }
        ColorAdapter2 tags = tagAdapter;
        if (tags != null) {
            tags.callback = null;
            tagAdapter = null;
        }
        // The pulse repeats without end, so it must be stopped here or it keeps animating a
        // detached view.
        if (moreAppPulse != null) {
            moreAppPulse.stop(true);
            moreAppPulse = null;
        }
        View moreAppButton = btnMoreApp;
        if (moreAppButton != null) {
            moreAppButton.setOnClickListener(null);
            btnMoreApp = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        ContextUtils.logDebug();
        releaseResources();
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false lets the
        // system keep its own handling of the action, such as closing the keyboard.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            ContextUtils.logDebug();
            performSearch();
        }
        return false;
    }

    /**
     * Posts a mode-1 ListUpdateRunnable first, then fetches pageNumber without the refresh spinner
     * when showLoading is true, or posts a mode-2 runnable otherwise. A null showLoading throws
     * NullPointerException when unboxed.
     */
    public final void onLoadMore(int pageNumber, Boolean showLoading) {
        RecyclerView imageList = stockImageList;
        if (imageList != null) {
            imageList.post(new ListUpdateRunnable(this, 1));
        }
        if (showLoading) {
            ContextUtils.logDebug();
            fetchImagePage(false, pageNumber);
        } else {
            ContextUtils.logDebug();
            RecyclerView currentList = stockImageList;
            if (currentList != null) {
                currentList.post(new ListUpdateRunnable(this, 2));
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        ContextUtils.logDebug();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().pauseTimer();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ContextUtils.logDebug();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().resumeTimer();
        }
        // When AppState2.isLoading is set, the banner and more-apps button stay hidden. This is
        // the same flag that makes onViewCreated skip loading ads.
        if (AppState2.getInstance().isLoading) {
            FrameLayout bannerLayout = bannerAdView;
            if (bannerLayout != null) {
                bannerLayout.setVisibility(View.GONE);
            }
            ImageView moreAppButton = btnMoreApp;
            if (moreAppButton != null) {
                moreAppButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orientation = AppState2.getInstance().loadingIndex;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            stockStickTagList.setVisibility(View.GONE);
        } else {
            stockStickTagList.setVisibility(View.VISIBLE);
        }

        if (!AppState2.getInstance().isLoading) {
            // The banner loads only in portrait (orientation 1); the interstitial is requested in
            // any orientation for the card-click placement.
            if (orientation == 1 && bannerAdView != null && AdManager.getInstance() != null) {
                AdManager.getInstance().loadAdaptiveBannerAd(bannerAdView, activity, false, AdPosition.TOP, null);
            }
            if (AdManager.getInstance() != null) {
                AdManager.getInstance().requestNewInterstitialAd(AdPlacement.CARD_CLICK);
            }
        }

        String[] tagArray = getResources().getStringArray(ArrayRes.obstockimage_stock_tag_list);
        ArrayList tagList = stockTags;
        tagList.addAll(Arrays.asList(tagArray));
        if (AppState2.getInstance().imagePath != null) {
            pendingSearchQuery = AppState2.getInstance().imagePath;
        }

        ContextUtils.logDebug();
        String pendingQuery = pendingSearchQuery;
        // A non-empty pending query becomes searchQuery and is written back to AppState2, so the
        // first page request uses it.
        if (pendingQuery != null && !pendingQuery.equals("")) {
            searchQuery = pendingSearchQuery;
            AppState2.getInstance().setImagePath(searchQuery);
            ContextUtils.logDebug();
        }

        if (StockValidator.isValidContext(activity)) {
            stockStickTagList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            tagAdapter = new ColorAdapter2(0, tagList);
            stockStickTagList.setAdapter(tagAdapter);

            // Column count: tablets always get 5 columns; phones get 3 in portrait and 5 in
            // landscape. The cell-size calls below use the same count.
            boolean isTablet = getResources().getBoolean(BoolRes.isTablet);
            GridLayoutManager gridLayoutManager = null;
            if (isTablet) {
                if (StockValidator.isValidContext(activity) && isAdded()) {
                    gridLayoutManager = new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false);
                }
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (StockValidator.isValidContext(activity) && isAdded()) {
                    gridLayoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
                }
            } else if (StockValidator.isValidContext(activity) && isAdded()) {
                gridLayoutManager = new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false);
            }

            if (gridLayoutManager != null) {
                stockImageList.setLayoutManager(gridLayoutManager);
            }

            Boolean hasImageShimmer = StockImageAdapter.TRUE_VALUE;
            Activity currentActivity = activity;
            ImageLoader2 imageLoader = new ImageLoader2(currentActivity);
            RecyclerView recyclerView = stockImageList;
            ArrayList imageItems = images;
            StockImageAdapter adapter = new StockImageAdapter();
            // These are defaults for when no display metrics can be read; the sizes are then
            // computed from the screen width in pixels and the density.
            adapter.itemWidth = 1;
            adapter.itemHeightRatio = 0.0f;
            adapter.itemWidthRatio = 0.0f;
            adapter.imageLoader = imageLoader;
            adapter.items = imageItems;

            if (StockValidator.isValidContext(currentActivity)) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ViewMathUtils.loadDisplayMetrics(currentActivity, displayMetrics);
                float screenWidth = displayMetrics.widthPixels;
                DisplayMetrics densityMetrics = new DisplayMetrics();
                ViewMathUtils.loadDisplayMetrics(currentActivity, densityMetrics);
                float density = densityMetrics.density;
                if (isTablet) {
                    if (screenWidth > 0.0f) {
                        // The call receives the column count that matches the grid: 3 with a first
                        // argument of 25, or 5 with a first argument of 15. A zero width leaves
                        // the ratio at 0.
                        adapter.itemWidthRatio = ListUtils.computeItemSize(15.0f, density, screenWidth, 5.0f);
                    }
                } else if (currentActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (screenWidth > 0.0f) {
                        adapter.itemWidthRatio = ListUtils.computeItemSize(25.0f, density, screenWidth, 3.0f);
                    }
                } else if (screenWidth > 0.0f) {
                    adapter.itemWidthRatio = ListUtils.computeItemSize(15.0f, density, screenWidth, 5.0f);
                }
                // The height ratio is set equal to the width ratio.
                adapter.itemHeightRatio = adapter.itemWidthRatio;
            }

            imageItems.size();
            ContextUtils.logDebug();
            if (recyclerView != null) {
                // The span lookup and the paging scroll listener are installed only when a grid
                // layout manager was set above; otherwise the list has no paging listener.
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.setSpanSizeLookup(new GridItemSpanLookup(adapter, layoutManager, 3));
                    recyclerView.addOnScrollListener(new PagingScrollListener(adapter, layoutManager, 12));
                }
            } else {
                ContextUtils.logDebug();
            }

            imageAdapter = adapter;
            stockImageList.setAdapter(adapter);
        } else {
            ContextUtils.logDebug();
        }
        tagAdapter.callback = new DispatchListener(this, 26);

        StockImageAdapter adapter = imageAdapter;
        adapter.listener = new ListenerAdapter(this, 28);
        adapter.gridConfig = new StockInfoDialogListener(this);
        // The adapter reaches onLoadMore through this reference; onDestroyView clears it again.
        adapter.loadMoreListener = this;

        // Starts the first load before the click listeners are wired, so a retry click cannot
        // arrive before the first request is sent.
        reloadImages();

        inHouseAdsLibrary = AppState2.getInstance().downloadConfig;

        searchEditText.setOnEditorActionListener(this);
        swipeRefresh.setOnRefreshListener(this);
        btnBottomTop.setOnClickListener(this);
        errorView.setOnClickListener(this);
        btnGo.setOnClickListener(this);
        btnInfo.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnMoreApp.setOnClickListener(this);

        try {
            // A repeat count of -1 makes YoYo loop without end; moreAppPulse keeps the handle so
            // onDestroyView can stop it.
            moreAppPulse = YoYo.with(Techniques.Pulse)
                    .duration(700L)
                    .repeat(-1)
                    .playOn(btnMoreApp);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when all three views exist, so it is a no-op after onDestroyView.
     */
    public final void hideErrorViews() {
        if (errorView != null && emptyView != null && errorProgressBar != null) {
            errorView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            errorProgressBar.setVisibility(View.GONE);
        }
    }

    public final void hideKeyboard() {
        try {
            // Uses the window token of the focused view; with nothing focused, the keyboard is
            // left alone.
            InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && StockValidator.isValidContext(this.activity) && this.activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the placeholder is last, for example at index 20 of 21 items, it is removed and
     * position 20 is notified. When it is second to last, for example index 20 of 22, it is
     * removed and position 20 (the new size minus one) is notified. Only one placeholder is
     * removed per call.
     */
    public final void removeLoadingItem() {
        ArrayList items = this.images;
        try {
            // Items with id -11 (new PixabayUser(-11)) are placeholders, checked at the last and second to last position
            if (items.size() > 0 && items.get(items.size() - 1) != null && ((PixabayUser) items.get(items.size() - 1)).getId() != null
                    && ((PixabayUser) items.get(items.size() - 1)).getId().intValue() == -11) {
                items.remove(items.size() - 1);
                imageAdapter.notifyItemRemoved(items.size());
                ContextUtils.logDebug();
            } else if (items.size() > 1 && items.get(items.size() - 2) != null && ((PixabayUser) items.get(items.size() - 2)).getId() != null
                    && ((PixabayUser) items.get(items.size() - 2)).getId().intValue() == -11) {
                items.remove(items.size() - 2);
                imageAdapter.notifyItemRemoved(items.size() - 1);
                ContextUtils.logDebug();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Always stops the spinner. It removes the last entry only when ListUtils.getFromEnd(1,
     * images) returns null for the list, and then notifies that entry's position.
     */
    public final void removeLoadingFooter() {
        if (this.swipeRefresh != null) {
            this.swipeRefresh.setRefreshing(false);
        }
        ArrayList images = this.images;
        if (images.size() <= 0 || ListUtils.getFromEnd(1, images) != null) {
            return;
        }
        try {
            images.remove(images.size() - 1);
            imageAdapter.notifyItemRemoved(images.size());
            ContextUtils.logDebug();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public final void showProgressDialog() {
        int loadingMessageRes = StockLandscapeStrings.obstockimage_loading_ad;
        try {
            if (StockValidator.isValidContext(activity)) {
                Dialog dialog = progressDialog;
                if (dialog == null) {
                    AppState2.getInstance();
                    progressDialog = new ProgressDialog(activity, StyleRes.obStockImgAppCompatAlertDialogStyle);
                    progressDialog.setMessage(getString(loadingMessageRes));
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else if (dialog.isShowing()) {
                    progressDialog.setMessage(getString(loadingMessageRes));
                } else {
                    if (!progressDialog.isShowing()) {
                        progressDialog.setMessage(getString(loadingMessageRes));
                        progressDialog.show();
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Puts tag in the search box and AppState2.imagePath, then reloads from page 1. AppState2 is
     * updated only while the box exists, but the reload runs either way and uses the stored path.
     */
    public final void applySearchTag(String tag) {
        if (this.searchEditText != null) {
            this.searchEditText.setText(tag);
            EditText editText = this.searchEditText;
            editText.setSelection(editText.getText().length());
            this.searchEditText.getText().toString();

            ContextUtils.logDebug();
            AppState2.getInstance().setImagePath(this.searchEditText.getText().toString());
        }
        reloadImages();
        if (this.imageAdapter != null) {
            this.imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts over from page 1. It clears the list and notifies the adapter first, then picks one
     * of three paths from the query, the ads-loading flag, the stockTag argument and the reward
     * state. Each path ends with fetchImagePage(true, 1).
     */
    public final void reloadImages() {
        images.clear();
        hasMorePages = false;
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
        BaseBundle arguments = getArguments();
        String stockTagValue;
        if (arguments != null) {
            // The stockTag argument decides the first branch below: a non-empty tag with searches
            // remaining fetches straight away.
            stockTagValue = arguments.getString("stockTag");
            arguments.getBoolean("stockTagBack", false);
            arguments.getInt("is_from_five_img", 0);
            ContextUtils.logDebug();
            ContextUtils.logDebug();
            ContextUtils.logDebug();
        } else {
            ContextUtils.logDebug();
            stockTagValue = null;
        }
        SessionManager.getInstanceF().preferences.getLong("obstockvideo_reward_time", 0L);
        ContextUtils.logDebug();
        int validatorValue = StockValidator.defaultValue;
        Calendar.getInstance().getTimeInMillis();
        ContextUtils.logDebug();
        int retryCount = AppState2.getInstance().retryCount;
        SessionManager.getInstanceF().getStockVideoRewardCount();
        ContextUtils.logDebug();
        // Only a non-empty query with ads not loading is subject to the limit; otherwise
        // shouldReloadImages is set to false and page 1 is fetched directly.
        if (!AppState2.getInstance().imagePath.isEmpty() && !AppState2.getInstance().isLoading) {
            if (isRewardAvailable() && AppState2.getInstance().retryCount >= SessionManager.getInstanceF().getStockVideoRewardCount() && stockTagValue != null && !stockTagValue.isEmpty()) {
                ContextUtils.logDebug();
                shouldReloadImages = true;
                fetchImagePage(true, 1);
            } else if (!this.searchEditText.getText().equals("") && AppState2.getInstance().retryCount <= SessionManager.getInstanceF().getStockVideoRewardCount() || !isRewardAvailable()) {
                ContextUtils.logDebug();
                showUpgradeDialog();
                AppState2.getInstance().setImagePath("");
                fetchImagePage(true, 1);
            } else {
                ContextUtils.logDebug();
                shouldReloadImages = true;
                fetchImagePage(true, 1);
            }
        } else {
            ContextUtils.logDebug();
            String currentImagePath = AppState2.getInstance().imagePath;
            ContextUtils.logDebug();
            shouldReloadImages = false;
            fetchImagePage(true, 1);
        }
    }

    /**
     * Runs when ads are loading, or when both query strings are non-null. It saves the previous
     * AppState2.imagePath as lastSearchQuery and writes the box text as the new path. A search
     * starts only when the two differ after trimming and lowercasing: "Cats " and "cats" count as
     * the same.
     */
    public final void performSearch() {
        ContextUtils.logDebug();
        if (AppState2.getInstance().isLoading || this.lastSearchQuery != null && this.searchQuery != null) {
            this.hideKeyboard();
            this.lastSearchQuery = AppState2.getInstance().imagePath;
            ContextUtils.logDebug();
            this.searchQuery = !this.searchEditText.getText().toString().equals("") ? this.searchEditText.getText().toString() : "";
            ContextUtils.logDebug();
            AppState2.getInstance().setImagePath(this.searchQuery);
            try {
                // A non-empty query with ads not loading needs a reward available and retryCount
                // above the count; otherwise the upgrade dialog appears and nothing is fetched. An
                // empty query, or one made while ads are loading, skips that check.
                if (!this.searchQuery.isEmpty() && !AppState2.getInstance().isLoading) {
                    if (!this.lastSearchQuery.trim().toLowerCase().equals(this.searchQuery.trim().toLowerCase())) {
                        if (isRewardAvailable() && AppState2.getInstance().retryCount > SessionManager.getInstanceF().getStockVideoRewardCount()) {
                            ContextUtils.logDebug();
                            this.applySearchTag(AppState2.getInstance().imagePath);
                        } else {
                            ContextUtils.logDebug();
                            this.showUpgradeDialog();
                        }
                    }
                } else if (!this.lastSearchQuery.trim().toLowerCase().equals(this.searchQuery.trim().toLowerCase())) {
                    ContextUtils.logDebug();
                    this.applySearchTag(AppState2.getInstance().imagePath);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An empty list shows errorView with its progress bar and emptyView hidden; a non-empty list
     * hides all three instead.
     */
    public final void showErrorView() {
        ArrayList arrayList = this.images;
        if (arrayList != null && arrayList.size() != 0) {
            hideErrorViews();
        } else {
            View errorLayout = this.errorView;
            if (errorLayout != null && this.errorProgressBar != null && this.emptyView != null) {
                errorLayout.setVisibility(View.VISIBLE);
                this.errorProgressBar.setVisibility(View.GONE);
                this.emptyView.setVisibility(View.GONE);
            }
        }
    }
}
