/*
 * Shows free font catalogs from the server in a two-column grid and downloads a catalog's font
 * families when one is tapped. The list request and the download request both need a bearer token
 * from FontConfigManager. Without a token, requestApi runs a guest login instead. Progress reaches
 * the fragment through updatePercentage and onFamilyDownloaded, which compare downloadedCount and
 * failedCount with familyCount. They drive either the plain progress dialog from BaseFragment3 or
 * a custom dialog holding a native ad. taskRunning blocks new taps from the start of a download
 * until hideDownloadProgress or the zero-family branch of updatePercentage clears it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class FreeFontFragment extends BaseFragment3 implements OnItemClickListener {

    public static String TAG = "ObFontFreeFragment";
    public Activity hostActivity;
    public StorageHelper prefsHelper;
    public RecyclerView fontList;
    public TextStyleAdapter fontAdapter;
    /**
     * This list instance is handed to the adapter in onViewCreated, so its contents are what the
     * grid shows.
     */
    public ArrayList fontItems = new ArrayList<>();
    /**
     * downloadedCount counts successful families, while failedCount counts every finished family,
     * successful or not; completion and failure are both judged against familyCount.
     */
    public int downloadedCount = 0;
    public int familyCount = 0;
    public int failedCount = 0;
    /**
     * Sent as isFree in the list request body; it starts at 1 and releaseResources sets it to 0.
     */
    public int freeFlag = 1;
    public FontCatalog selectedCatalog;
    public ArrayList pendingItems = new ArrayList<>();
    public ArrayList completedItems = new ArrayList<>();
    public RelativeLayout errorLayout, emptyLayout, rootView;
    public ProgressBar errorProgressBar, downloadProgressBar;
    public SwipeRefreshLayout refreshLayout;
    public AlertDialog downloadDialog;
    /**
     * Highest percentage shown so far, so the displayed progress never moves backwards;
     * downloadCatalog resets it to 0.
     */
    public int lastPercentage = 0;
    /**
     * Set at the start of downloadCatalog; while it is true, onItemClick ignores taps.
     */
    public boolean taskRunning = false;
    public TextView progressText;

    /**
     * Does nothing once any of the three views is null, as after onDestroyView; a null fontItems
     * list counts as empty and shows the error layout.
     */
    public static void updateErrorVisibility(FreeFontFragment fragment) {
        if (fragment.errorLayout != null && fragment.errorProgressBar != null && fragment.emptyLayout != null) {
            if (fragment.fontItems != null && fragment.fontItems.size() != 0) {
                fragment.errorLayout.setVisibility(View.GONE);
                fragment.emptyLayout.setVisibility(View.GONE);
                fragment.errorProgressBar.setVisibility(View.GONE);
            } else {
                fragment.errorLayout.setVisibility(View.VISIBLE);
                fragment.errorProgressBar.setVisibility(View.GONE);
                fragment.emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same check as updateErrorVisibility but shows the empty layout, and in the empty case it
     * leaves the progress bar's visibility unchanged.
     */
    public static void updateEmptyVisibility(FreeFontFragment fragment) {
        if (fragment.errorLayout != null && fragment.errorProgressBar != null && fragment.emptyLayout != null) {
            if (fragment.fontItems != null && fragment.fontItems.size() != 0) {
                fragment.emptyLayout.setVisibility(View.GONE);
                fragment.errorLayout.setVisibility(View.GONE);
                fragment.errorProgressBar.setVisibility(View.GONE);
            } else {
                fragment.emptyLayout.setVisibility(View.VISIBLE);
                fragment.errorLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs from both onDestroy and onDetach, so the second run finds everything already null or
     * zero and skips each step.
     */
    public final void releaseResources() {
        if (hostActivity != null) {
            hostActivity = null;
        }
        if (prefsHelper != null) {
            prefsHelper = null;
        }
        // TAG is static, so clearing it here clears it for every instance of this fragment.
        if (TAG != null) {
            TAG = null;
        }
        if (downloadedCount != 0) {
            downloadedCount = 0;
        }
        if (familyCount != 0) {
            familyCount = 0;
        }
        if (failedCount != 0) {
            failedCount = 0;
        }
        if (freeFlag != 0) {
            freeFlag = 0;
        }
        if (selectedCatalog != null) {
            selectedCatalog = null;
        }
        if (pendingItems != null) {
            pendingItems.clear();
            pendingItems = null;
        }
        if (completedItems != null) {
            completedItems.clear();
            completedItems = null;
        }
        // After this, fontItems is null, which the visibility helpers treat as an empty list.
        if (fontItems != null) {
            fontItems.clear();
            fontItems = null;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Takes activity from the base class rather than the context argument, so it depends
        // on the superclass having set it in super.onAttach.
        this.hostActivity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hostActivity is already set here because onAttach runs before onCreate.
        prefsHelper = new StorageHelper(hostActivity);
        FontConfigManager.getInstance();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds2.ob_font_category_fragment, container, false);
        this.rootView = rootView.findViewById(ViewIds5.rootView);
        refreshLayout = rootView.findViewById(ViewIds5.swipeRefresh);
        // Pull-to-refresh is enabled only when the config reports premium.
        refreshLayout.setEnabled(FontConfigManager.getInstance().isPremium);

        fontList = rootView.findViewById(ViewIds5.listAllFont);
        errorLayout = rootView.findViewById(ViewIds5.errorView);
        emptyLayout = rootView.findViewById(ViewIds5.emptyView);
        errorProgressBar = rootView.findViewById(ViewIds5.errorProgressBar);

        TextView retryBtn = rootView.findViewById(ViewIds5.labelError);
        String errorText = getString(StringIds2.ob_font_err_error_list);
        // The error string is a format template that takes the app name as its argument.
        retryBtn.setText(String.format(errorText, getString(StringIds2.app_name)));

        // Two columns, vertical scrolling, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, 2, GridLayoutManager.VERTICAL, false);
        fontList.setLayoutManager(layoutManager);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout.setColorSchemeColors(ColorUtils2.getColor(hostActivity, ColorIds2.obFontColorStart),
                ColorUtils2.getColor(hostActivity, ColorIds2.colorAccent),
                ColorUtils2.getColor(hostActivity, ColorIds2.obFontColorEnd));

        refreshLayout.setOnRefreshListener(new DownloadProgressListener3(this));

        errorLayout.setOnClickListener(new ClickDispatcher3(this, 2));
        // The placeholder drawable for the image loader depends on the config's isLoading flag.
        fontAdapter = new TextStyleAdapter(hostActivity, new ImageLoader2(hostActivity,
                ColorUtils2.getDrawable(hostActivity, FontConfigManager.getInstance().isLoading
                        ? DrawableIds2.ob_glide_app_img_loader_trans
                        : DrawableIds2.ob_glide_app_img_loader)), fontItems, "free");
        // Links the adapter back to this fragment; onDestroyView clears the link again.
        fontAdapter.extra = this;
        fontList.setAdapter(fontAdapter);

        // The first list load starts as soon as the views are wired up.
        loadFreeFonts();
    }

    /**
     * Builds a JSON body with subCategoryId from the config's sortOrder and isFree from freeFlag,
     * and posts it to the catalog list URL with a bearer token. The response and error listeners
     * receive this fragment.
     */
    public final void loadFreeFonts() {
        String api = FontConfigManager.getInstance().catalogListUrl;
        String sessionToken = FontConfigManager.getInstance().authToken;
        if (sessionToken != null && sessionToken.length() != 0) {
            CatalogRequest catJson = new CatalogRequest();
            catJson.setSubCategoryId(FontConfigManager.getInstance().sortOrder);
            catJson.setIsFree(freeFlag);
            String request = FontConfigManager.getInstance().getGson().toJson(catJson, CatalogRequest.class);
            AppUtils.logInfo(TAG, "API_TO_CALL: " + api + "\tRequest: \n" + request);

            // The refresh spinner is shown before the request is queued; the response or error
            // listener is where it would be turned off.
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(true);
            }

            HashMap headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + sessionToken);
            JsonRequest gsonRequest = new JsonRequest(api, request,
                    FontListResponse.class, headers,
                    new FontListResponseListener3(this),
                    new BgImageRequestErrorListener(this));
            // The request is queued only while the host activity is valid and the fragment is
            // added.
            if (ActivityUtils2.isContextValid(hostActivity) && isAdded()) {
                gsonRequest.addParam("api_name", api);
                gsonRequest.addParam("request_json", request);
                gsonRequest.setShouldCache(true);

                Log.i(TAG, "getAllFamilies: API CACHING : " + FontConfigManager.getInstance().hasPendingSync);
                // With a pending sync the response is cached for 86,400,000, which is one day in
                // milliseconds. Otherwise the Volley cache entry for this key is soft-invalidated
                // (fullExpire false), so it stays but is marked for refresh.
                if (FontConfigManager.getInstance().hasPendingSync) {
                    gsonRequest.setCacheDuration(1000 * 60 * 60 * 24);
                } else {
                    ViewMathUtils.getVolleyCache(hostActivity).invalidate(gsonRequest.getCacheKey(), false);
                }
                // Volley retry policy: a 60 second timeout, one retry, and the default backoff
                // multiplier.
                gsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                ViewMathUtils.registerRequestListener(hostActivity, gsonRequest);
            }
        } else {
            // There is no token, so a guest login is requested, with reqID 1 and catID 0.
            requestApi(1, 0);
        }
    }

    /**
     * Posts an empty JSON object to the guest login URL with no headers and no caching. reqID and
     * catID go only to LoginResponseListener2; the callers pass (1, 0) from loadFreeFonts and (2,
     * catalogId) from downloadCatalog.
     */
    public final void requestApi(int reqID, int catID) {
        String api = FontConfigManager.getInstance().guestLoginUrl;
        String request = "{}";
        AppUtils.logInfo(TAG, "API_TO_CALL: " + api + "\nRequest:" + request);
        Request loginRequest = new JsonRequest(api, request,
                CatalogModel.class, null,
                new LoginResponseListener2(this, reqID, catID),
                new DoGuestLoginErrorListener(this));

        if (ActivityUtils2.isContextValid(hostActivity) && isAdded()) {
            loginRequest.setShouldCache(false);
            loginRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            TypedHolder.getInstance(hostActivity).addToQueue(loginRequest);
        }
    }

    @Override
    public final void onItemClick(int position, Object data) {
        if (!taskRunning) {
            if (data != null) {
                // data must be a FontCatalog, or the cast throws ClassCastException.
                selectedCatalog = (FontCatalog) data;
                downloadCatalog(selectedCatalog.getCatalogId());
            }
        } else {
            AppUtils.logVerbose(TAG, "*****************  TASK IS RUNNING  *******************");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Shows a download dialog, then posts the catalog id to the font download URL; progress and
     * results come back through the listeners and then updatePercentage and onFamilyDownloaded.
     */
    public final void downloadCatalog(int catalogId) {
        final String api = FontConfigManager.getInstance().fontDownloadUrl;
        String sessionToken = FontConfigManager.getInstance().authToken;
        if (sessionToken != null && sessionToken.length() != 0) {
            CatalogRequest catJson = new CatalogRequest();
            catJson.setCatalogId(catalogId);
            String request = FontConfigManager.getInstance().getGson().toJson(catJson, CatalogRequest.class);
            AppUtils.logInfo(TAG, "API_TO_CALL: " + api + "\tRequest: \n" + request);

            // Set before any dialog is shown, so taps during dialog setup are already ignored.
            taskRunning = true;
            lastPercentage = 0;
            // The plain base-class progress dialog is used when isEnabled is true, ads are off, or
            // there are no ads to show; otherwise a custom dialog with a native ad slot is built.
            if (FontConfigManager.getInstance().isEnabled
                    || !FontConfigManager.getInstance().isAdsEnabled
                    || FontConfigManager.getInstance().getAdvertiseList().size() == 0) {
                showDefaultProgressDialogWithoutHide(getString(StringIds2.ob_font_downloading), "", 0);
            } else {
                if (ActivityUtils2.isContextValid(hostActivity)) {
                    try {
                        LayoutInflater inflater = getLayoutInflater();
                        View dialwlayout = inflater.inflate(LayoutIds2.ob_font_download_native_ad_dialog, null);
                        FrameLayout frameLayout = dialwlayout.findViewById(ViewIds5.adView_F);
                        // updatePercentage writes progress into these two views; if they stay
                        // null, it falls back to the plain dialog.
                        downloadProgressBar = dialwlayout.findViewById(ViewIds5.progressBar);
                        progressText = dialwlayout.findViewById(ViewIds5.txtProgress);
                        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity, ProgressDialogStyles.obFontPickerAlertDialog);
                        // isEnabled is already false on this branch, so in practice only a missing
                        // AdManager instance skips the ad.
                        if (AdManager.getInstance() != null && !FontConfigManager.getInstance().isEnabled) {
                            if (ActivityUtils2.isContextValid(hostActivity)) {
                                AdManager.getInstance().loadNativeAd(hostActivity, frameLayout);
                            }
                        }
                        builder.setCancelable(false);
                        builder.setView(dialwlayout);
                        downloadDialog = builder.create();
                        downloadDialog.show();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }

            HashMap headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + sessionToken);
            JsonRequest gsonRequest = new JsonRequest(api, request,
                    FontResponse.class, headers,
                    new FontListListener(this),
                    new BgImageErrorListener(this, catalogId));

            if (ActivityUtils2.isContextValid(hostActivity) && isAdded()) {
                gsonRequest.setShouldCache(false);
                gsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                ViewMathUtils.registerRequestListener(hostActivity, gsonRequest);
            }
        } else {
            // There is no token, so a guest login runs first with reqID 2 and this catalog id.
            requestApi(2, catalogId);
        }
    }

    /**
     * Closes both kinds of progress dialog and optionally shows a retry snack bar. Clearing
     * taskRunning at the end lets the next tap start a download.
     */
    public final void hideDownloadProgress(boolean showError) {
        AppUtils.logVerbose(TAG, "hideDownloadingProgressDialog: ");
        hideProgressBar_();
        if (hiddenProgressDialog != null) {
            hiddenProgressDialog.setProgress(0);
            hiddenProgressDialog.dismiss();
        }
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        if (showError) {
            showSnackBar(getString(StringIds2.ob_font_err_try_again));
        }
        taskRunning = false;
    }

    /**
     * Shows a message only when the host is ObFontMainActivity; any other host shows nothing.
     */
    public final void showSnackBar(String msg) {
        if (ActivityUtils2.isContextValid(hostActivity) && isAdded()) {
            if (hostActivity instanceof ObFontMainActivity) {
                ObFontMainActivity activity = (ObFontMainActivity) hostActivity;
                ActivityUtils2.showSnackBar(activity, activity.cancelButton, activity.anchorView, msg);
            }
        } else {
            AppUtils.logInfo(TAG, "Hide SnackBar");
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUtils.logVerbose(TAG, "onDestroy: ");
        releaseResources();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AppUtils.logVerbose(TAG, "onDestroyView: ");

        if (fontList != null) {
            fontList.setAdapter(null);
            fontList = null;
        }
        if (fontAdapter != null) {
            fontAdapter.extra = null;
            fontAdapter = null;
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(null);
            refreshLayout = null;
        }
        if (emptyLayout != null) {
            emptyLayout = null;
        }
        if (errorLayout != null) {
            errorLayout.setOnClickListener(null);
            errorLayout = null;
        }
        if (errorProgressBar != null) {
            errorProgressBar = null;
        }
        if (rootView != null) {
            rootView.removeAllViews();
            rootView = null;
        }
        // The dialog is dismissed, but the field keeps its reference.
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        AppUtils.logVerbose(TAG, "onDetach: ");
        releaseResources();
    }

    /**
     * Called once per finished family. Example with familyCount 3: three successes bring
     * downloadedCount to 3, which starts the completion tasks; failedCount also reaches 3, but
     * since the counts match, no error is shown. With one failure, downloadedCount ends at 2 and
     * failedCount at 3, so hideDownloadProgress(true) runs.
     */
    public final void onFamilyDownloaded(boolean success) {
        if (success) {
            downloadedCount++;
            if (familyCount == downloadedCount) {
                AppUtils.logInfo(TAG, "FontFamily Downloading Completed.");
                // ActionRunner runs backTask as the action and uiTask as the callback, with no
                // error handler.
                DispatchListener backTask = new DispatchListener(this, 18);
                ViewActionListener uiTask = new ViewActionListener(this, 20);
                ActionRunner job = new ActionRunner();
                job.action = backTask;
                job.callback = uiTask;
                job.onError = null;
                job.start();
                // Flags the shared session so the list is refreshed.
                SessionManager.getInstanceE().setRefreshList(true);
                showSnackBar(getString(StringIds2.ob_font_download_success));
            }
        }
        // Counted on every call, including successes, so it reaches familyCount exactly when all
        // families have reported.
        failedCount++;
        if (failedCount == familyCount) {
            if (familyCount != downloadedCount) {
                hideDownloadProgress(true);
            }
        }
    }

    /**
     * percentage is the progress of the family being downloaded. Example: 4 families, 1 done, 50%
     * → (1*100+50)*100/400 = 37%.
     */
    public final void updatePercentage(int percentage) {
        int totalProgress;
        int currantProgress;
        int finalPercentage;
        // familyCount 0 takes the else branch, which keeps the division below from dividing by
        // zero.
        if (familyCount != 0) {
            totalProgress = (familyCount * 100);
            currantProgress = downloadedCount * 100 + percentage;
            finalPercentage = currantProgress * 100 / totalProgress;
            AppUtils.logInfo(TAG, "updatePercentage: totalProgress : "
                    + totalProgress + " currantProgress : " + currantProgress +
                    " finalPercentage : " + finalPercentage + "percentage :" + percentage);
            // A value equal to or below lastPercentage is dropped, so repeated or late reports
            // never lower the displayed progress.
            if (finalPercentage > lastPercentage) {
                // Mirrors the dialog choice in downloadCatalog and also falls back to the plain
                // dialog when the custom dialog's views were never created.
                if (FontConfigManager.getInstance().isEnabled
                        || !FontConfigManager.getInstance().isAdsEnabled
                        || FontConfigManager.getInstance().getAdvertiseList().size() == 0
                        || downloadProgressBar == null
                        || progressText == null) {
                    lastPercentage = finalPercentage;
                    AppUtils.logInfo(TAG, "updatePercentage:finalPercentage " + finalPercentage);
                    showDefaultProgressDialogWithoutHide(getString(StringIds2.ob_font_downloading), "", finalPercentage);
                } else {
                    lastPercentage = finalPercentage;
                    downloadProgressBar.setProgress(finalPercentage);
                    progressText.setText(finalPercentage + "%");
                }
            }
        } else {
            // With no families, the custom dialog is closed with a retry message; otherwise, if a
            // download is running, hideDownloadProgress closes the plain dialog.
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
                showSnackBar(getString(StringIds2.ob_font_err_try_again));
                taskRunning = false;
            } else if (taskRunning) {
                hideDownloadProgress(true);
            }
        }
    }
}
