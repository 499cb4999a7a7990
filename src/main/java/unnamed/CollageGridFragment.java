/*
 * A bottom sheet that fetches pattern catalogs from a server and shows each catalog as a tab
 * holding a PatternGridFragment. onViewCreated calls fetchCatalogs, which posts an authorized
 * request with the stored session token, or falls back to fetchCatalogsWithoutToken when no token
 * is stored. Static helpers that take the fragment rebuild the tabs or switch between the error
 * and empty views. Rewarded-ad callbacks unlock the image chosen in the current grid tab once a
 * reward is earned and the ad closes. View references are dropped in onDestroyView, and the
 * activity, catalogs, handler and task are dropped in releaseResources.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.talrono.obcollaggrid.ui.view.ObCollageGrid_NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class CollageGridFragment extends BaseBottomSheetFragment implements View.OnClickListener, OnStickerClickListener, RewardedAdCallbacks {
    public static int stateReloadLimit;
    public static int stateMaxRetries;
    public static int stateRetryCount;
    /**
     * Handed to every PatternGridFragment that setupViewPager creates.
     */
    public CollageCallback listener;
    public TabLayout tabLayout;
    public ObCollageGrid_NonSwipeableViewPager viewPager;
    public RelativeLayout mainContainer;
    public RelativeLayout bottomContainer;
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public ProgressBar progressBar;
    public Activity hostActivity;
    public TextView progressIndicator;
    public TabFragmentAdapter pagerAdapter;
    /**
     * Holds CatalogItem2 entries, one tab per entry. Whether it is empty decides between showing
     * the error or empty view and hiding all three state views; releaseResources sets it to null.
     */
    public ArrayList catalogs = new ArrayList();
    /**
     * Ids checked in setupViewPager as one more way for a tab to count as free; setupViewPager
     * empties it before the loop.
     */
    public final ArrayList premiumCatalogIds = new ArrayList();
    public ViewGroup.MarginLayoutParams rewardCallback;
    public View rootView;
    public Handler handler;
    /**
     * Created in onCreate; releaseResources removes it from handler.
     */
    public ReleaseTask retryRunnable;
    /**
     * Set by onRewarded and consumed by onRewardedAdClosed, so the unlock happens only when a
     * reward came before the ad closed.
     */
    public boolean rewardEarned = false;
    public ImageLoader2 imageLoader;
    /**
     * Parsed from a string resource in onAttach and sent as the sub category in each catalog
     * request.
     */
    public int subCategoryId = 0;

    /**
     * Rebuilds the tabs from catalogs in two stages. First it empties the pager adapter's fragment
     * and title lists and reattaches the adapter, then it adds one PatternGridFragment per catalog
     * and links the tab layout to the pager. Returns without doing anything when the adapter,
     * pager or tab layout is null; any exception is printed and swallowed.
     */
    public static void setupViewPager(final CollageGridFragment collageGridFragment) {
        Log.i("IQ", "setupViewPager");
        try {
            TabFragmentAdapter tabFragmentAdapter = collageGridFragment.pagerAdapter;
            if (tabFragmentAdapter != null && collageGridFragment.viewPager != null && collageGridFragment.tabLayout != null) {
                // The reset acts on the tab layout and pager of the fragment stored as the
                // adapter's source.
                CollageGridFragment source = (CollageGridFragment) tabFragmentAdapter.source;
                source.tabLayout.removeAllTabs();
                source.viewPager.removeAllViews();
                tabFragmentAdapter.fragments.clear();
                tabFragmentAdapter.titles.clear();
                // Setting the adapter to null and back makes the pager reset against the now-empty
                // lists before they are refilled.
                source.viewPager.setAdapter(null);
                source.viewPager.setAdapter(source.pagerAdapter);
                new Bundle();
                AnalyticsTracker.getInstance().getClass();
            } else {
                return;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            return;
        }
        final ArrayList arrayList = collageGridFragment.premiumCatalogIds;
        try {
            arrayList.clear();
            arrayList.addAll(new ArrayList());
            // Only the first catalog is tracked, and only when it has a non-null id other than -1
            // and a non-empty name.
            if (collageGridFragment.catalogs != null && collageGridFragment.catalogs.get(0) != null && ((CatalogItem2) collageGridFragment.catalogs.get(0)).getCatalogId() != null && ((CatalogItem2) collageGridFragment.catalogs.get(0)).getName() != null && !((CatalogItem2) collageGridFragment.catalogs.get(0)).getName().isEmpty() && ((CatalogItem2) collageGridFragment.catalogs.get(0)).getCatalogId().intValue() != -1) {
                MatrixUtils.trackCategory(((CatalogItem2) collageGridFragment.catalogs.get(0)).getCatalogId(), ((CatalogItem2) collageGridFragment.catalogs.get(0)).getName());
            }
            if (collageGridFragment.catalogs != null && !collageGridFragment.catalogs.isEmpty()) {
                for (int i = 0; i < collageGridFragment.catalogs.size(); i++) {
                    PatternGridFragment patternGridFragment = new PatternGridFragment();
                    patternGridFragment.listener = collageGridFragment.listener;
                    Integer catalogId = ((CatalogItem2) collageGridFragment.catalogs.get(i)).getCatalogId();
                    // A tab counts as free when its catalog's isFree is 1, when the app is
                    // purchased, or when its id is in premiumCatalogIds; for example, isFree 0 on
                    // a purchased app still gives is_free true.
                    boolean z = ((CatalogItem2) collageGridFragment.catalogs.get(i)).getIsFree().intValue() == 1 || AdConfig.getInstance().isPurchased || (arrayList.size() > 0 && arrayList.contains(catalogId));
                    Bundle bundle2 = new Bundle();
                    // These three arguments are what each grid tab receives about its catalog.
                    bundle2.putInt("catalog_id", catalogId.intValue());
                    bundle2.putBoolean("is_free", z);
                    bundle2.putString("category_name", ((CatalogItem2) collageGridFragment.catalogs.get(i)).getName());
                    patternGridFragment.setArguments(bundle2);
                    TabFragmentAdapter tabFragmentAdapter2 = collageGridFragment.pagerAdapter;
                    String name = ((CatalogItem2) collageGridFragment.catalogs.get(i)).getName();
                    // Fragments and titles are appended in step, so index i of each list belongs
                    // to catalog i.
                    tabFragmentAdapter2.fragments.add(patternGridFragment);
                    tabFragmentAdapter2.titles.add(name);
                }
            }
            // The adapter is set again after filling so the pager sees the new pages, and
            // setupWithViewPager then builds the tabs from the adapter's page titles.
            collageGridFragment.viewPager.setAdapter(collageGridFragment.pagerAdapter);
            collageGridFragment.tabLayout.setupWithViewPager(collageGridFragment.viewPager);
            collageGridFragment.tabLayout.setSmoothScrollingEnabled(true);
            // The inflated custom tab layout is not added to the tab layout here. Its two icons
            // and name view go to TabSelectionListener, and ViewPagerInitTask is posted to run
            // later on the pager's message queue.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(collageGridFragment.hostActivity).inflate(LayoutRes4.ob_collage_grid_custom_tab_layout, null);
            ImageView imageView = (ImageView) linearLayout.findViewById(ViewIds3.icTabIcon);
            ImageView imageView2 = (ImageView) linearLayout.findViewById(ViewIds3.icTabIcon_dark);
            final TextView textView = (TextView) linearLayout.findViewById(ViewIds3.txtTabName);
            collageGridFragment.viewPager.post(new ViewPagerInitTask());
            collageGridFragment.tabLayout.addOnTabSelectedListener(new TabSelectionListener(collageGridFragment, imageView, imageView2, textView));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Shows the error view only when catalogs is null or empty; when catalogs are present, all
     * three state views are hidden so the tabs stay in view. Does nothing while any of the three
     * views is null, as after onDestroyView.
     */
    public static void showErrorView(CollageGridFragment collageGridFragment) {
        if (collageGridFragment.errorView != null && collageGridFragment.progressBar != null && collageGridFragment.emptyView != null) {
            ArrayList arrayList = collageGridFragment.catalogs;
            if (arrayList == null || arrayList.size() == 0) {
                collageGridFragment.errorView.setVisibility(View.VISIBLE);
                collageGridFragment.emptyView.setVisibility(View.GONE);
                collageGridFragment.progressBar.setVisibility(View.GONE);
                return;
            }
            collageGridFragment.errorView.setVisibility(View.GONE);
            collageGridFragment.emptyView.setVisibility(View.GONE);
            collageGridFragment.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as showErrorView, but reveals the empty view instead of the error view.
     */
    public static void showEmptyView(CollageGridFragment collageGridFragment) {
        if (collageGridFragment.errorView != null && collageGridFragment.progressBar != null && collageGridFragment.emptyView != null) {
            ArrayList arrayList = collageGridFragment.catalogs;
            if (arrayList == null || arrayList.size() == 0) {
                collageGridFragment.emptyView.setVisibility(View.VISIBLE);
                collageGridFragment.errorView.setVisibility(View.GONE);
                collageGridFragment.progressBar.setVisibility(View.GONE);
                return;
            }
            collageGridFragment.errorView.setVisibility(View.GONE);
            collageGridFragment.emptyView.setVisibility(View.GONE);
            collageGridFragment.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void hideRetryRewardedAdProgressDueToFailToLoad(String message) {
        // The toast appears only for a non-empty message, and only while the activity is valid and
        // the fragment is added.
        if (Logger.isActivityValid(this.hostActivity)) {
            if (isAdded()) {
                if (message != null && message.length() > 0) {
                    Toast.makeText(this.hostActivity, message, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Runs from both onDestroy and onDetach, so it must cope with running twice; each step checks
     * for null first. The handler and the retry task are dropped only together, after any pending
     * post of the task is removed.
     */
    public final void releaseResources() {
        if (this.hostActivity != null) {
            this.hostActivity = null;
        }
        if (this.imageLoader != null) {
            this.imageLoader = null;
        }
        ArrayList arrayList = this.catalogs;
        if (arrayList != null) {
            arrayList.clear();
            this.catalogs = null;
        }
        Handler handler = this.handler;
        if (handler != null) {
            ReleaseTask task = this.retryRunnable;
            if (task != null) {
                handler.removeCallbacks(task);
                this.handler = null;
                this.retryRunnable = null;
            }
        }
    }

    /**
     * Fallback used when no session token is stored: it posts an empty JSON body to the token URL,
     * with GuestLoginListener and GuestLoginErrorListener as the response and error listeners.
     */
    public final void fetchCatalogsWithoutToken() {
        String url = AdConfig.tokenUrl;
        TextView textView = this.progressIndicator;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
        Log.i("IQ", "API_TO_CALL: " + url + "\n" + "Request:{}");
        JsonRequest request = new JsonRequest(url, "{}", CatalogModel.class, null, new GuestLoginListener(this), new GuestLoginErrorListener(this));
        // The request is queued only while the activity is valid and the fragment is added;
        // otherwise it is dropped and nothing is sent.
        if (Logger.isActivityValid(this.hostActivity)) {
            if (isAdded()) {
                request.setShouldCache(false);
                // Volley policy: 60000 ms timeout, one retry and backoff multiplier 1.0.
                request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                ViewMathUtils.registerRequestListener(this.hostActivity, request);
            }
        }
    }

    /**
     * Builds a CatalogRecord holding subCategoryId and a cache flag, serializes it with Gson, and
     * posts it with a Bearer token header. showProgress only decides whether the progress text is
     * shown, and it is also passed to the error listener.
     */
    public final void fetchCatalogs(Boolean showProgress) {
        String url = AdConfig.categoryUrl;
        CatalogRecord requestBody = new CatalogRecord();
        requestBody.setSubCategoryId(subCategoryId);
        // The cache flag is 1 or 0 from the caching preference when AnalyticsTracker has an
        // instance; otherwise it is forced to 1.
        if (AnalyticsTracker.getInstance() != null) {
            requestBody.setIsCacheEnable(CollageGridPrefs.getAltInstance().isApiCachingEnabled() ? 1 : 0);
        } else {
            requestBody.setIsCacheEnable(1);
        }
        String token = CollageGridPrefs.getAltInstance().prefs.getString("ob_collage_grid_session_token", null);
        // A null or empty stored token sends the call down the guest path instead.
        if (token != null && token.length() != 0) {
            String requestJson = new Gson().toJson(requestBody, CatalogRecord.class);
            Log.i("IQ", "API_TO_CALL: " + url + "\tRequest: \n" + requestJson);
            if (showProgress) {
                TextView textView = this.progressIndicator;
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
            }
            HashMap headers = new HashMap();
            headers.put("Authorization", "Bearer ".concat(token));
            JsonRequest jsonObjReq = new JsonRequest(url, requestJson, CatalogResponse.class, headers, new CatalogFetchListener(this), new ImageListErrorListener(this, showProgress));
            if (Logger.isActivityValid(this.hostActivity) && isAdded()) {
                // The API URL and the request JSON are also attached as request params.
                jsonObjReq.addParam("api_name", url);
                jsonObjReq.addParam("request_json", requestJson);
                jsonObjReq.setShouldCache(true);
                // With caching on, a cached response is kept for 86400000 ms (24 hours). With it
                // off, the entry for this request's cache key is marked as needing refresh
                // (fullExpire false) rather than fully expired.
                if (CollageGridPrefs.getAltInstance().isApiCachingEnabled()) {
                    jsonObjReq.setCacheExpiry(86400000L);
                } else {
                    ViewMathUtils.getVolleyCache(this.hostActivity).invalidate(jsonObjReq.getCacheKey(), false);
                }
                jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                ViewMathUtils.registerRequestListener(this.hostActivity, jsonObjReq);
            }
        } else {
            fetchCatalogsWithoutToken();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        TabFragmentAdapter tabFragmentAdapter = this.pagerAdapter;
        // Results go only to the current tab, and only when it is a ProgressFragment3 (the grid tabs).
        if (tabFragmentAdapter != null && tabFragmentAdapter.currentFragment != null && tabFragmentAdapter.currentFragment instanceof ProgressFragment3) {
            tabFragmentAdapter.currentFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onAdFailedToShow(AdError adError, String str) {
        if (adError != null && adError.toString() != null && adError.toString().length() > 0) {
            adError.toString();
        }
        if (Logger.isActivityValid(this.hostActivity)) {
            if (isAdded()) {
                if (str != null && str.length() > 0) {
                    Toast.makeText(this.hostActivity, str, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.hostActivity = baseActivity;
        this.subCategoryId = Integer.parseInt(getString(StringResIds.pattern_images_sub_category_id));
        this.pagerAdapter = new TabFragmentAdapter(this, getChildFragmentManager());
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds3.btnCancel) {
            if (Logger.isActivityValid(this.hostActivity)) {
                this.hostActivity.finish();
            }
        } else if (id == ViewIds3.errorView) {
            this.progressBar.setVisibility(View.VISIBLE);
            fetchCatalogs(Boolean.FALSE);
        } else if (id == ViewIds3.btnSearch) {
            ObCollageGrid_NonSwipeableViewPager pager = this.viewPager;
            if (pager != null) {
                pager.setCurrentItem(0);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.imageLoader = new ImageLoader2(this.hostActivity.getApplicationContext());
        AnalyticsTracker.getInstance().getClass();
        this.handler = new Handler();
        this.retryRunnable = new ReleaseTask(this, 24);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        onCreateDialog.setOnShowListener(new BottomSheetShowListener(this, 2));
        ((BottomSheetDialog) onCreateDialog).getBehavior().addBottomSheetCallback(new SheetSlideCallback(this));
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(LayoutRes4.ob_collage_grid_bg_pattern, viewGroup, false);
        this.rootView = inflate;
        this.mainContainer = (RelativeLayout) inflate.findViewById(ViewIds3.layMainViewPager);
        this.bottomContainer = (RelativeLayout) this.rootView.findViewById(ViewIds3.bottomContainer);
        this.tabLayout = (TabLayout) this.rootView.findViewById(ViewIds3.tabLayout);
        this.viewPager = (ObCollageGrid_NonSwipeableViewPager) this.rootView.findViewById(ViewIds3.viewpager);
        this.progressIndicator = (TextView) this.rootView.findViewById(ViewIds3.txtProgressIndicator);
        this.errorView = (RelativeLayout) this.rootView.findViewById(ViewIds3.errorView);
        this.emptyView = (RelativeLayout) this.rootView.findViewById(ViewIds3.emptyView);
        this.progressBar = (ProgressBar) this.rootView.findViewById(ViewIds3.errorProgressBar);
        ((TextView) this.rootView.findViewById(ViewIds3.labelError)).setText(String.format(getString(StringResIds.ob_collage_grid_err_error_list), getString(StringResIds.app_name)));
        ((ImageView) this.rootView.findViewById(ViewIds3.btnClose)).setOnClickListener(new ActionListener3(this, 5));
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.e("IQ", "onDestroy: ");
        releaseResources();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().removeCallbacks();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Log.e("IQ", "onDestroyView: ");
        ObCollageGrid_NonSwipeableViewPager pager = this.viewPager;
        if (pager != null) {
            pager.removeAllViews();
            this.viewPager.setAdapter(null);
            this.viewPager = null;
        }
        if (this.pagerAdapter != null) {
            this.pagerAdapter = null;
        }
        TabLayout tabLayout = this.tabLayout;
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            this.tabLayout = null;
        }
        if (this.emptyView != null) {
            this.emptyView = null;
        }
        RelativeLayout relativeLayout = this.errorView;
        if (relativeLayout != null) {
            relativeLayout.setOnClickListener(null);
            this.errorView = null;
        }
        if (this.progressBar != null) {
            this.progressBar = null;
        }
        if (this.progressIndicator != null) {
            this.progressIndicator = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        Log.e("IQ", "onDetach: ");
        releaseResources();
    }

    @Override
    public final void onItemClick(int i, String str) {
    }

    @Override
    public final void onRewarded(RewardItem rewardItem) {
        rewardItem.getType();
        rewardItem.getAmount();
        rewardEarned = true;
    }

    @Override
    public final void onRewardedAdClosed() {
        if (rewardEarned) {
            rewardEarned = false;
            TabFragmentAdapter tabFragmentAdapter = pagerAdapter;
            if (tabFragmentAdapter != null && tabFragmentAdapter.currentFragment != null) {
                Fragment currentFragment = tabFragmentAdapter.currentFragment;
                if (currentFragment instanceof PatternGridFragment) {
                    PatternGridFragment patternGridFragment = (PatternGridFragment) currentFragment;
                    CollageGridPrefs.getAltInstance().addFreeStickerId(patternGridFragment.imgId);
                    if (patternGridFragment.adapter != null) {
                        Iterator it = patternGridFragment.items.iterator();
                        while (it.hasNext()) {
                            ImageItem4 imageItem4 = (ImageItem4) it.next();
                            if (imageItem4.getImgId() == Integer.valueOf(patternGridFragment.imgId)) {
                                imageItem4.setIsFree(1);
                                // Stops at the first matching item, so at most one item is marked
                                // free.
                                break;
                            }
                        }
                        patternGridFragment.adapter.notifyDataSetChanged();
                    }
                    if (Logger.isActivityValid(patternGridFragment.activity)) {
                        String str = patternGridFragment.imgPath;
                        if (str != null && !str.trim().isEmpty()) {
                            patternGridFragment.listener.onPatternChosen(patternGridFragment.imgPath);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onRewardedVideoAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public final void onRewardedVideoAdLoaded() {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // The sheet's own background is cleared so the layout
                // shows through.
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            }
        }
        RelativeLayout relativeLayout = this.errorView;
        if (relativeLayout != null) {
            relativeLayout.setOnClickListener(this);
        }
        this.viewPager.addOnPageChangeListener(new PageChangeListener2(this, 6));
        // When catalogs are already loaded, the fetch runs without the progress text; on a first
        // load the progress text is shown.
        if (this.catalogs.size() > 0) {
            fetchCatalogs(Boolean.FALSE);
        } else {
            fetchCatalogs(Boolean.TRUE);
        }
    }

    @Override
    public final void showRetryRewardedAd() {
        if (Logger.isActivityValid(this.hostActivity)) {
            AdManager.getInstance().showRewardedAd(this, this.hostActivity);
        }
    }

    @Override
    public final void showRetryRewardedAdProgress() {
    }

    /**
     * Shows nothing for a null or empty message, when there is no root view, or once the activity
     * is no longer valid.
     */
    public final void showSnackbar(String message) {
        if (Logger.isActivityValid(this.hostActivity)) {
            View view = this.rootView;
            if (view != null && view.getRootView() != null && message != null && !message.isEmpty()) {
                Logger.showSnackbar(this.hostActivity, this.rootView.getRootView(), message);
            }
        }
    }
}
