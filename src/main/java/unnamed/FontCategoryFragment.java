/*
 * Shows a two-column grid of font catalogs, requested with isFree 0, and downloads the font family
 * of a tapped catalog behind a progress dialog. onViewCreated builds the adapter and calls
 * fetchCategories. That method sends a bearer-authenticated catalog request, or first a
 * guest-login request through retryRequest when no token is stored. A tap passes the catalog id to
 * downloadFontFamily, which opens a plain or native-ad progress dialog and sets isTaskRunning to
 * block further taps. updatePercentage and onDownloadStepDone share the counters, and
 * hideDownloadingDialog closes the dialog and releases the flag; onDestroyView and clearState drop
 * references on teardown.
 */
package unnamed;

import com.nra.productmarketingmaker.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * onViewCreated sets this fragment as the adapter's extra, which is how grid taps reach
 * onItemClick.
 */
public class FontCategoryFragment extends BaseFragment3 implements OnItemClickListener {


    public static       String          TAG = "ObFontFreeFragment";
    /**
     * Copied from the base class in onAttach; every request and dialog first checks that this
     * activity is still alive.
     */
    public              Activity        activity20;
    public StorageHelper appHelper;
    @Nullable
    public RecyclerView fontList;

    @Nullable
    public RelativeLayout emptyView;

    @Nullable
    public RelativeLayout errorLayout;
    @Nullable
    public ProgressBar errorProgress;


    /**
     * completedCount counts files that succeeded and progressCount counts every file that
     * reported, success or not. totalCount is the number of files in the family, and
     * updatePercentage divides by it.
     */
    public int completedCount = 0;
    public int totalCount     = 0;
    public int progressCount  = 0;



    @Nullable
    public SwipeRefreshLayout swipeRefresh;
    @Nullable
    public TextStyleAdapter   adapter;
    @Nullable
    public ArrayList< FontCatalog > items = new ArrayList< FontCatalog >();

    public RelativeLayout rootView;

    public FontCatalog         selectedCatalog;
    /**
     * Last value of isEnabled seen by onResume; starts false, so a first resume with isEnabled
     * true also refreshes the adapter.
     */
    public boolean             wasPaid          = false;
    public AlertDialog         downloadDialog;
    public ArrayList< ObFont > downloadQueue    = new ArrayList< ObFont >();
    public ArrayList< String > downloadedItems  = new ArrayList< String >();
    /**
     * Highest percentage shown so far, reset to 0 when a download starts, so the displayed
     * progress only ever rises.
     */
    public int                 lastPercentage   = 0;
    /**
     * Set by downloadFontFamily and cleared by hideDownloadingDialog; while true, onItemClick
     * ignores taps.
     */
    public boolean             isTaskRunning    = false;
    /**
     * Assigned only when the native-ad dialog is built; while they stay null, updatePercentage
     * reports through the default progress dialog instead.
     */
    public ProgressBar         downloadProgressBar;
    public TextView            downloadProgressText;


    /**
     * Acts only while all three views exist, that is between onCreateView and onDestroyView. A
     * non-empty list hides every overlay; an empty list shows the error layout and hides the
     * spinner and empty view.
     */
    public static void updateErrorVisibility(FontCategoryFragment fragmentInstance) {
        FontCategoryFragment varInst = fragmentInstance;

        if (varInst.errorLayout != null && varInst.errorProgress != null && varInst.emptyView != null) {
            if (varInst.items != null && varInst.items.size() != 0) {
                varInst.errorLayout.setVisibility(View.GONE);
                varInst.emptyView.setVisibility(View.GONE);
                varInst.errorProgress.setVisibility(View.GONE);
            } else {
                varInst.errorLayout.setVisibility(View.VISIBLE);
                varInst.errorProgress.setVisibility(View.GONE);
                varInst.emptyView.setVisibility(View.GONE);
            }
        }
    }



    /**
     * Same guard as updateErrorVisibility, but an empty list shows the empty view instead of the
     * error layout, and the error spinner keeps its current visibility.
     */
    public static void updateEmptyVisibility(FontCategoryFragment fragmentInstance) {
        FontCategoryFragment varInst = fragmentInstance;

        if (varInst.errorLayout != null && varInst.errorProgress != null && varInst.emptyView != null) {
            if (varInst.items != null && varInst.items.size() != 0) {
                varInst.emptyView.setVisibility(View.GONE);
                varInst.errorLayout.setVisibility(View.GONE);
                varInst.errorProgress.setVisibility(View.GONE);
            } else {
                varInst.emptyView.setVisibility(View.VISIBLE);
                varInst.errorLayout.setVisibility(View.GONE);
            }
        }
    }



    /**
     * Runs from both onDestroy and onDetach, so every step checks for null first and a second call
     * does nothing harmful.
     */
    public final void clearState() {
        if (activity20 != null) {
            activity20 = null;
        }


        if (appHelper != null) {
            appHelper = null;
        }

        if (TAG != null) {
            TAG = null;
        }
        if (completedCount != 0)
            completedCount = 0;
        if (totalCount != 0)
            totalCount = 0;
        if (progressCount != 0)
            progressCount = 0;

        if (selectedCatalog != null) {
            selectedCatalog = null;
        }


        if (downloadQueue != null) {
            downloadQueue.clear();
            downloadQueue = null;
        }


        if (downloadedItems != null) {
            downloadedItems.clear();
            downloadedItems = null;
        }


        if (items != null) {
            items.clear();
            items = null;
        }
    }



    /**
     * Sends a guest-login request with body "{}" and no caching, forwarding inv and itemId to
     * LoginCallback. fetchCategories passes 1 with 0, and downloadFontFamily passes 2 with the
     * catalog id.
     */
    public final void retryRequest(final int inv, final int itemId) {
        AppUtils.logInfo(TAG, "API_TO_CALL: " + FontConfigManager.getInstance().guestLoginUrl + "\nRequest:{}");
        Request obFontRequest = new JsonRequest(FontConfigManager.getInstance().guestLoginUrl, "{}", CatalogModel.class, null, new LoginCallback(FontCategoryFragment.this, inv, itemId), new GuestLoginErrorListener2(FontCategoryFragment.this));
        // The request is queued only while the activity is alive and the fragment is added;
        // otherwise it is dropped with no callback.
        if (ActivityUtils2.isActivityAlive(activity20) && isAdded()) {
            obFontRequest.setShouldCache(false);
            obFontRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            TypedHolder.getInstance(activity20).addToQueue(obFontRequest);
        }
    }



    /**
     * Posts the catalog-list request. FontCatalogListener receives the result and
     * BgImageErrorListener2 receives failures.
     */
    public final void fetchCategories() {
        String apiName     = FontConfigManager.getInstance().catalogListUrl;
        String accessToken = FontConfigManager.getInstance().authToken;
        // A null or empty token means no login yet, so the guest login runs instead of the list
        // request.
        if (accessToken == null || accessToken.length() == 0) {
            retryRequest(1, 0);
        } else {
            CatalogFilter catalogFilter  = new CatalogFilter();
            // The sub-category id comes from the configured sortOrder, and isFree 0 selects the
            // catalogs the adapter shows as "paid".
            catalogFilter.setSubCategoryId(FontConfigManager.getInstance().sortOrder);

            catalogFilter.setIsFree(0);

            String font_catalog_list_request = FontConfigManager.getInstance().getGson().toJson(catalogFilter, CatalogFilter.class);
            AppUtils.logInfo(TAG, "API_TO_CALL: " + apiName + "\tRequest: " + "\n" + font_catalog_list_request);
            // The spinner starts before the request is sent, so a pull-to-refresh and a first load
            // look the same.
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(true);
            }
            Map< String, String > header = new HashMap< String, String >();
            header.put("Authorization", "Bearer " + accessToken);
            JsonRequest obFontRequest = new JsonRequest(apiName, font_catalog_list_request, FontListResponse.class, header, new FontCatalogListener(FontCategoryFragment.this), new BgImageErrorListener2(FontCategoryFragment.this));
            if (ActivityUtils2.isActivityAlive(activity20) && isAdded()) {
                obFontRequest.putExtra("api_name", apiName);
                obFontRequest.putExtra("request_json", font_catalog_list_request);
                obFontRequest.setShouldCache(true);

                // 86400000 ms is 24 hours, so a repeat of the same request body within a day can
                // be served from the Volley cache.
                if (FontConfigManager.getInstance().isCacheEnabled) {
                    obFontRequest.setCacheTtl(86400000L);
                } else {
                    // With caching off, the stored entry under this request's cache key is
                    // invalidated so the response comes from the network.
                    ViewMathUtils.getVolleyCache(activity20).invalidate(obFontRequest.getCacheKey(), false);
                }
                obFontRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                ViewMathUtils.registerRequestListener(activity20, obFontRequest);
            }
        }
    }



    /**
     * Asks for the download data of catalog inv. The dialog is shown before the request is sent,
     * and FontListResponseListener and BgImageErrorListener3 receive the outcome.
     */
    public final void downloadFontFamily(final int inv) {
        String versionCode = FontConfigManager.getInstance().fontDownloadUrl;
        String accessToken = FontConfigManager.getInstance().authToken;
        if (accessToken == null || accessToken.length() == 0) {
            retryRequest(2, inv);
        } else {
            CatalogFilter catalogFilter = new CatalogFilter();
            catalogFilter.setCatalogId(inv);
            String font_download_request = FontConfigManager.getInstance().getGson().toJson(catalogFilter, CatalogFilter.class);
            AppUtils.logInfo(TAG, "API_TO_CALL: " + versionCode + "\tRequest: " + "\n" + font_download_request);
            // The running flag and percentage reset happen before any dialog or request, so a
            // second tap is already blocked while this one is set up.
            this.isTaskRunning = true;
            lastPercentage = 0;
            // The plain dialog is used when isEnabled is set, ads are off, or the ad list is
            // empty; only otherwise is the native-ad dialog built.
            if (FontConfigManager.getInstance().isEnabled || !FontConfigManager.getInstance().isAdsEnabled || FontConfigManager.getInstance().getAdvertiseList().size() == 0) {
                showDefaultProgressDialogWithoutHide(getString(R.string.ob_font_downloading), "", 0);
            } else {
                if (ActivityUtils2.isActivityAlive(activity20)) {
                    try {
                        View    dialogView             = getLayoutInflater().inflate(R.layout.ob_font_download_native_ad_dialog, null);
                        FrameLayout adView   = dialogView.findViewById(R.id.adView_F);
                        this.downloadProgressBar = dialogView.findViewById(R.id.progressBar);
                        this.downloadProgressText = dialogView.findViewById(R.id.txtProgress);
                        AlertDialog.Builder builder                = new AlertDialog.Builder(activity20, R.style.obFontPickerAlertDialog);
                        if (AdManager.getInstance() != null && !FontConfigManager.getInstance().isEnabled && ActivityUtils2.isActivityAlive(activity20)) {
                            AdManager.getInstance().loadNativeAd(activity20, adView);
                        }
                        builder.setCancelable(false);
                        builder.setView(dialogView);
                        this.downloadDialog = builder.create();
                        this.downloadDialog.show();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
            Map< String, String > header = new HashMap< String, String >();
            header.put("Authorization", "Bearer " + accessToken);
            JsonRequest obFontRequest = new JsonRequest(versionCode, font_download_request, FontResponse.class, header, new FontListResponseListener(FontCategoryFragment.this), new BgImageErrorListener3(FontCategoryFragment.this, inv));
            if (ActivityUtils2.isActivityAlive(activity20) && isAdded()) {
                obFontRequest.setShouldCache(false);
                obFontRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                ViewMathUtils.registerRequestListener(activity20, obFontRequest);
            }
        }
    }



    /**
     * showError true means the download failed and a retry snackbar is shown. This always releases the
     * running flag.
     */
    public final void hideDownloadingDialog(boolean showError) {
        AppUtils.logVerbose(TAG, "hideDownloadingProgressDialog: ");
        hideProgressBar_();
        // Both dialogs are checked because downloadFontFamily may have opened either one.
        if (this.hiddenProgressDialog != null) {
            this.hiddenProgressDialog.setProgress(0);
            this.hiddenProgressDialog.dismiss();
        }
        if (this.downloadDialog != null && this.downloadDialog.isShowing()) {
            this.downloadDialog.dismiss();
        }
        if (showError) {
            showSnackBar(getString(R.string.ob_font_err_try_again));
        }
        this.isTaskRunning = false;
    }




    /**
     * Shows the message only when the host is ObFontMainActivity, anchored to its cancel button
     * and anchor view. Any other live host shows nothing. The log line runs only when the activity
     * is gone or the fragment is detached.
     */
    public final void showSnackBar(String message) {
        if (ActivityUtils2.isActivityAlive(activity20) && isAdded()) {
            Activity baseActivity2 = activity20;
            if (baseActivity2 instanceof ObFontMainActivity) {
                ObFontMainActivity obFontMainActivity = (ObFontMainActivity) baseActivity2;
                ActivityUtils2.showSnackbar(obFontMainActivity, obFontMainActivity.cancelButton, obFontMainActivity.anchorView, message);
                return;
            }
            return;
        }
        AppUtils.logInfo(TAG, "Hide SnackBar");
    }

    public FontCategoryFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // activity is taken from the base class after super.onAttach, so the order matters.
        activity20 = activity;
    }




    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Uses activity20, which onAttach has already set, because attach runs before create.
        appHelper = new StorageHelper(activity20);
        FontConfigManager.getInstance();
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.ob_font_category_fragment, viewGroup, false);

        this.rootView = inflate.findViewById(R.id.rootView);
        this.swipeRefresh = inflate.findViewById(R.id.swipeRefresh);
        // Pull-to-refresh is enabled only when isPremium is set.
        this.swipeRefresh.setEnabled(FontConfigManager.getInstance().isPremium);
        this.fontList = inflate.findViewById(R.id.listAllFont);
        this.errorLayout = inflate.findViewById(R.id.errorView);
        this.emptyView = inflate.findViewById(R.id.emptyView);
        this.errorProgress = inflate.findViewById(R.id.errorProgressBar);
        ((TextView) inflate.findViewById(R.id.labelError)).setText(String.format(getString(R.string.ob_font_err_error_list), getString(R.string.app_name)));
        // Two-column vertical grid.
        GridLayoutManager layoutManager = new GridLayoutManager(activity20, 2, GridLayoutManager.VERTICAL, false);
        fontList.setLayoutManager(layoutManager);
        return inflate;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUtils.logVerbose(TAG, "onDestroy: ");
        clearState();
    }



    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AppUtils.logVerbose(TAG, "onDestroyView: ");
        if (fontList != null) {
            // Detaching the adapter and clearing its extra drops the adapter's link back to this
            // fragment once the view is gone.
            fontList.setAdapter(null);
            fontList = null;
        }
        if (adapter != null) {
            adapter.extra = null;
            adapter = null;
        }
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(null);
            swipeRefresh = null;
        }
        if (emptyView != null) {
            emptyView = null;
        }
        if (errorLayout != null) {
            errorLayout.setOnClickListener(null);
            errorLayout = null;
        }
        if (errorProgress != null) {
            errorProgress = null;
        }
        if (rootView != null) {
            rootView.removeAllViews();
            rootView = null;
        }
        // The dialog is dismissed but the field keeps the reference until hideDownloadingDialog or
        // a later download replaces it.
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        AppUtils.logVerbose(TAG, "onDetach: ");
        clearState();
    }

    @Override
    public final void onItemClick(int i, @Nullable Object item) {
        // Taps during a download are only logged, and null items are ignored. A valid tap stores
        // the catalog in selectedCatalog before starting the download.
        if (!isTaskRunning) {
            if (item != null) {
                selectedCatalog = (FontCatalog) item;
                downloadFontFamily(selectedCatalog.getCatalogId());
            }
        } else {
            AppUtils.logVerbose(TAG, "*****************  TASK IS RUNNING  *******************");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Redraws every row only when isEnabled has changed since the last resume.
        if (wasPaid != FontConfigManager.getInstance().isEnabled) {
            wasPaid = FontConfigManager.getInstance().isEnabled;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        swipeRefresh.setColorSchemeColors(ColorUtils2.getColor(activity20, R.color.obFontColorStart), ColorUtils2.getColor(activity20, R.color.colorAccent), ColorUtils2.getColor(activity20, R.color.obFontColorEnd));
        // Pull-to-refresh goes to DownloadProgressListener2 and taps on the error layout go to
        // ClickDispatcher3 with code 6. Both get this fragment.
        swipeRefresh.setOnRefreshListener(new DownloadProgressListener2(FontCategoryFragment.this));
        errorLayout.setOnClickListener(new ClickDispatcher3(FontCategoryFragment.this, 6));
        // The adapter receives the fragment's own items list and a placeholder image chosen by
        // useTransparentLoader.
        adapter = new TextStyleAdapter(activity20, new ImageLoader2(activity20, ColorUtils2.getDrawable(activity20, FontConfigManager.getInstance().useTransparentLoader ? R.drawable.ob_glide_app_img_loader_trans : R.drawable.ob_glide_app_img_loader)), items, "paid");

        adapter.extra = FontCategoryFragment.this;
        fontList.setAdapter(adapter);


        // Runs last so the adapter and listeners are in place before the response arrives.
        fetchCategories();
    }



    /**
     * Called once per file in the family. succeeded reports success. Completion runs only when every file
     * succeeded; if any failed, the dialog is closed with an error once all have reported.
     */
    public final void onDownloadStepDone(boolean succeeded) {
        if (succeeded) {
            this.completedCount++;
            if (this.totalCount == this.completedCount) {
                AppUtils.logInfo(TAG, "FontFamily Downloading Completed.");

                // The background and completion actions are handed to ActionRunner, which is
                // started without waiting for it.
                ViewActionListener backgroundAction = new ViewActionListener(FontCategoryFragment.this, 22);
                ListenerAdapter completionAction = new ListenerAdapter(FontCategoryFragment.this, 19);
                ActionRunner actionRunner = new ActionRunner();
                actionRunner.action = backgroundAction;
                actionRunner.callback = completionAction;
                actionRunner.onError = null;
                actionRunner.start();

                // The refresh flag and success message are set as soon as the runner starts, not
                // after it finishes.
                SessionManager.getInstanceE().setRefreshList(true);
                showSnackBar(getString(R.string.ob_font_download_success));
            }
        }
        // Counted for every report. With totalCount 3 and one failure, the third report leaves
        // completedCount at 2, so the dialog closes with the error snackbar.
        this.progressCount++;
        if (this.progressCount == this.totalCount && this.totalCount != this.completedCount) {
            hideDownloadingDialog(true);
        }
    }



    /**
     * i is the current file's percentage, scaled across the family. Example: totalCount 4,
     * completedCount 1, i 50 gives (1*100+50)*100/400 = 37. A totalCount of 0 divides by zero.
     */
    public final void updatePercentage(int i) {
        int total = this.totalCount * 100;
        int done = this.completedCount * 100 + i;
        int percentage = (done * 100) / total;
        StringBuilder sb = new StringBuilder();
        sb.append("updatePercentage: totalProgress : ");
        sb.append(total);
        sb.append(" currantProgress : ");
        sb.append(done);
        sb.append(" finalPercentage : ");
        sb.append(percentage);
        sb.append("percentage :");
        sb.append(i);

        AppUtils.logInfo(TAG, sb.toString());
        // Only a rise past lastPercentage is shown, so repeated or lower values are skipped.
        if (percentage > this.lastPercentage) {
            // Same choice as in downloadFontFamily, plus a fallback to the default dialog whenever
            // the ad dialog's bar or label was never assigned.
            if (FontConfigManager.getInstance().isEnabled || !FontConfigManager.getInstance().isAdsEnabled || FontConfigManager.getInstance().getAdvertiseList().size() == 0 || this.downloadProgressBar == null || this.downloadProgressText == null) {
                this.lastPercentage = percentage;
                AppUtils.logInfo(TAG, "updatePercentage:finalPercentage " + percentage);
                showDefaultProgressDialogWithoutHide(getString(R.string.ob_font_downloading), "", percentage);
                return;
            }
            this.lastPercentage = percentage;
            this.downloadProgressBar.setProgress(percentage);
            this.downloadProgressText.setText(percentage + "%");
        }
    }

}
