/*
 * Shows pattern catalogs as pager tabs: a search tab first, then one tab per entry in
 * catalogItems, plus the ads that gate returning a chosen pattern to the host activity. onAttach
 * and onCreate set up the context, sub-category id, helpers and pager adapter, and onViewCreated
 * then loads ads for orientation 1 and calls loadPatternCatalog. That method sends an authorised,
 * cacheable catalog request, or falls back to fetchPatternCategories when no session token exists.
 * setupTabs rebuilds the adapter's parallel lists from catalogItems and selectInitialTab picks the
 * opening tab. Interstitial and rewarded ad callbacks end in finishWithSelectedPattern or, after a
 * reward, unlock the pattern on the current page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ui.activity.BaseFragmentActivity;
import com.ui.fragment.background.bkg_options.pattern_catalog.BackgroundPatternActivityPortrait;
import com.ui.view.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registers itself as the click, item-click, rewarded-ad and ad-progress callback, so AdManager
 * and the child pages call back into the methods below.
 */
public class PatternFragment extends ProgressFragment2 implements View.OnClickListener, ItemClickListener, RewardedAdCallbacks, ProgressAdCallback {

    public TabLayout tabLayout;
    /** The purchase dialog of a locked pattern (ImageLoadCallback5 builds it). */
    public android.app.Dialog purchaseDialog;
    /**
     * Bound in onCreateView and wired to onClick in onViewCreated. setupTabs hides btnSearch once
     * the search tab exists.
     */
    public ImageView btnPro, btnSearch, btnCancel;
    /**
     * Built in onCreate from the application context and nulled by clearState.
     */
    public ImageLoader2 adPrefs;
    public TextView progressIndicator;
    public TabPagerAdapter pagerAdapter;
    /**
     * Not created in the code shown. It is dismissed after a rewarded ad closes with a reward and
     * again in onDestroyView.
     */
    public androidx.appcompat.app.AppCompatDialog progressDialog6;
    public MyViewPager viewPager;
    public Activity activity53;
    public FrameLayout bannerAdView;
    /**
     * errorProgressBar spins while the error view retries a load. adProgressView shows while a
     * rewarded ad is being retried and is hidden on show, failure or reward.
     */
    public ProgressBar errorProgressBar, adProgressView;
    public RelativeLayout errorView, emptyView;
    public LinearLayout anchorView;
    public PurchaseDao catalogStore;
    /**
     * Defaults to 1 and is replaced in onCreate by the "orientation" argument. Bundle.getInt gives
     * 0 when the key is absent. Only orientation 1 loads ads, and every child page receives this
     * value.
     */
    public int orientation = 1;
    public final int tabTextColorStart = 1;
    public final int tabTextColorEnd = 2;
    public int currentTabIndex = 0;
    // Tab colour step the tab listeners alternate between 0 and tabTextColorEnd.
    public int pendingPosition = 0;
    /**
     * Used as the first loop index, the default subCategoryId and the "nothing preselected" value
     * of EditorDefaults.selectedPatternCatalogId.
     */
    public static final int ZERO = 0;
    /**
     * Raw list whose entries are cast to ImageItem2 wherever they are read. It outlives the view,
     * so its size decides whether onViewCreated shows the loader and whether the error or empty
     * view appears.
     */
    public final ArrayList catalogItems = new ArrayList<>();
    /**
     * Replaced in onAttach by parsing a string resource, so that resource must hold a plain
     * integer or Integer.parseInt throws.
     */
    public int subCategoryId = ZERO;
    /**
     * Raised by onRewarded and consumed once by onRewardedAdClosed. A rewarded ad closed without a
     * reward therefore unlocks nothing.
     */
    public boolean rewardEarned = false;
    /**
     * Refilled on every setupTabs call. Catalog ids are looked up with contains on an autoboxed
     * int, so only Integer entries match.
     */
    public final ArrayList freeCatalogIds = new ArrayList<>();
    // Set when the catalog is a tab of the text colour panel (SubOptionsFragment).
    public PlayerListener listener;

    /**
     * Opens a PatternListFragment for the clicked catalog in place of the layoutTextFragment
     * container and adds it to the back stack, so Back returns to this screen.
     */
    @Override
    public void onItemClick(final int pos, final Object object) {
        final ImageItem2 item = (ImageItem2) object;

        // A null object casts to a null item and ends here. A non-null object of another type
        // would already have thrown at the cast.
        if (item == null) {
            return;
        }

        final PatternListFragment fragment = new PatternListFragment();
        fragment.listHelper = null;
        int catalogId = item.getCatalogId();
        final Bundle bundle = new Bundle();
        bundle.putInt("catlog_id", catalogId);
        bundle.putInt("orientation", orientation);
        fragment.setArguments(bundle);
        // getActivity is dereferenced only after this check, so a detached fragment skips the
        // transaction.
        if (AppUtils.isContextValid(getActivity())) {
            final androidx.fragment.app.FragmentManager fm = getActivity().getSupportFragmentManager();
            final androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            ft.addToBackStack(PatternListFragment.class.getName());
            ft.replace(com.nra.productmarketingmaker.R.id.layoutTextFragment, fragment, PatternListFragment.class.getName());
            // commitAllowingStateLoss lets the replace run even after the activity saved its
            // state, at the risk of the change being dropped on restore.
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * The remaining ItemClickListener callbacks have no effect on this screen.
     */
    @Override
    public void onItemClick(final View v, final int pos) {

    }

    @Override
    public void onItemClick(final int pos, final String value) {

    }

    @Override
    public void onItemClick(final int pos, final Bundle data) {

    }

    @Override
    public void onItemChecked(final int pos, final Boolean value) {

    }

    @Override
    public void onItemChecked(final int pos, final Boolean value, final Object obj) {

    }

    /**
     * Called from both onDestroy and onDetach. Each step only nulls or clears, so the second call
     * does nothing harmful.
     */
    public void clearState() {
        if (activity53 != null) {
            activity53 = null;
        }
        if (adPrefs != null) {
            adPrefs = null;
        }
        if (catalogStore != null) {
            catalogStore = null;
        }
        if (catalogItems != null) {
            catalogItems.clear();
        }
    }

    /**
     * Posts an empty JSON object to the guest login URL without an Authorization header, expecting
     * a CatalogModel. The response goes to SessionResponseListener7 and errors go to
     * ErrorListener, both holding this fragment.
     */
    public void fetchPatternCategories() {
        final JsonRequest<CatalogModel> jsObjRequest = new JsonRequest<>(ApiEndpoints.guestLoginUrl, "{}", CatalogModel.class, null, new SessionResponseListener7(this), new ErrorListener(this));

        // The request is built first but queued only while the activity is valid and the fragment
        // attached. Otherwise it is dropped.
        if (AppUtils.isContextValid(activity53) && isAdded()) {
            jsObjRequest.setShouldCache(false);
            // DefaultRetryPolicy arguments are timeout, retry count and backoff multiplier: one
            // retry with the same timeout.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, 1, 1f));
            ViewMathUtils.registerRequestListener(activity53, jsObjRequest);
        }
    }

    /**
     * Hides the ad spinner and shows the failure message as a toast. A null or empty message skips
     * the toast.
     */
    @Override
    public void hideRetryRewardedAdProgressDueToFailToLoad(final String msg) {
        if (adProgressView != null) {
            adProgressView.setVisibility(View.GONE);
        }

        if (AppUtils.isContextValid(activity53) && isAdded() && msg != null && msg.length() > 0) {
            Toast.makeText(activity53, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The loader flag shows the progress text and is also handed to FragmentErrorListener3, so the
     * error path knows whether a loader was visible.
     */
    public void loadPatternCatalog(final Boolean loader) {
        final String url = ApiEndpoints.catalogBySubCategoryIdUrl;
        final CatalogRequest catalogRequest = new CatalogRequest();
        catalogRequest.setSubCategoryId(subCategoryId);
        int isCacheEnable;
        // Caching is on (1) unless the session reports API caching disabled. With no session
        // instance it is also treated as on.
        if (SessionManager.getInstanceG() != null) {
            isCacheEnable = SessionManager.getInstanceG().isApiCachingEnabled() ? 1 : 0;
        } else {
            isCacheEnable = 1;
        }
        catalogRequest.setIsCacheEnable(isCacheEnable);
        final String sessionToken = SessionManager.getInstanceG().getSessionToken();
        // A missing or empty token means no session yet, so the else branch runs the guest login
        // request instead of the catalog call.
        if (sessionToken != null && sessionToken.length() != 0) {
            final String requestJson = AssetUtils.getGson().toJson(catalogRequest, CatalogRequest.class);
            if (loader && progressIndicator != null) {
                progressIndicator.setVisibility(View.VISIBLE);
            }
            final HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + sessionToken);
            // Successes go to CatalogResponseListener and failures to FragmentErrorListener3, both
            // constructed with this fragment.
            final JsonRequest<CatalogResponse2> jsObjRequest = new JsonRequest<>(url, requestJson, CatalogResponse2.class, headers, new CatalogResponseListener(this), new FragmentErrorListener3(this, loader));
            if (AppUtils.isContextValid(activity53) && isAdded()) {
                final JsonRequest<CatalogResponse2> request = jsObjRequest;
                // The API name and request JSON travel with the request as extra info, alongside
                // the body.
                request.addRequestInfo("api_name", url);
                request.addRequestInfo("request_json", requestJson);
                request.setShouldCache(true);
                // With caching on, a response stays valid for 86,400,000 ms, which is 24 hours.
                // With caching off, the Volley cache entry for this key is soft-invalidated
                // (fullExpire false), so it must be refreshed before reuse.
                if (SessionManager.getInstanceG().isApiCachingEnabled()) {
                    request.setCacheExpiry(86400000L);
                } else {
                    ViewMathUtils.getVolleyCache(activity53).invalidate(request.getCacheKey(), false);
                }
                // Same policy as the guest request: one retry, backoff multiplier 1.
                request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, 1, 1));
                ViewMathUtils.registerRequestListener(activity53, request);
            }
        } else {
            fetchPatternCategories();
        }
    }

    /**
     * When no ad is ready to show, the selection is returned at once.
     */
    @Override
    public void notLoadedYetGoAhead() {
        finishWithSelectedPattern();
    }

    /** Redraws the shown pattern page, so its highlight follows the text's current pattern. */
    public void refreshPatterns() {
        if (pagerAdapter != null && pagerAdapter.currentFragment instanceof PatternListFragment) {
            PatternListFragment page = (PatternListFragment) pagerAdapter.currentFragment;
            if (page.adapter != null) {
                page.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The page comes from pagerAdapter.currentFragment, not from the pager index. A pattern page
     * returns its own selection, while the search page finishes the host activity with RESULT_OK.
     */
    public void finishWithSelectedPattern() {
        viewPager.getCurrentItem();
        if (pagerAdapter != null) {
            final Fragment fragment = pagerAdapter.currentFragment;
            if (fragment != null && fragment instanceof PatternListFragment) {
                final PatternListFragment container = (PatternListFragment) fragment;
                container.returnSelectedPattern();
            }
            if (fragment != null && fragment instanceof StickerSearchFragment2) {
                final StickerSearchFragment2 container = (StickerSearchFragment2) fragment;
                if (AppUtils.isContextValid(container.hostActivity)) {
                    final String path = container.resultImagePath;
                    // A null or blank result path leaves the activity open. For example, "  "
                    // trims to empty and nothing happens.
                    if (path != null && !path.trim().isEmpty()) {
                        final Intent intent = new Intent(container.hostActivity, BackgroundPatternActivityPortrait.class);
                        intent.putExtra("pattern_img_path", container.resultImagePath);
                        intent.putExtra("logo_sticker_type", container.stickerType);
                        // The result carries the image path and sticker type, and marks the pick
                        // as not coming from the gallery.
                        intent.putExtra("is_galley_sticker_click", false);
                        container.hostActivity.setResult(Activity.RESULT_OK, intent);
                        container.hostActivity.finish();
                    }
                }
            }
        }
    }

    /**
     * Closing the interstitial continues with the pending selection, the same as when no ad was
     * loaded.
     */
    @Override
    public void onAdClosed() {
        finishWithSelectedPattern();
    }

    /**
     * Only errors whose response info has text are reported. Empty message, domain or cause are
     * replaced by fixed placeholders, so the report always has all three labelled lines.
     */
    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        if (loadAdError.getResponseInfo() != null && loadAdError.getResponseInfo().toString() != null && loadAdError.getResponseInfo().toString().length() > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append("App Message : Fail To load InterstitialAd from FAN.");
            builder.append("\nAdmob Message : ");
            if (loadAdError.getMessage().length() > 0) {
                builder.append(loadAdError.getMessage());
            } else {
                builder.append("Message Empty !!");
            }
            builder.append("\nAdmob Domain Name : ");
            if (loadAdError.getDomain().length() > 0) {
                builder.append(loadAdError.getDomain());
            } else {
                builder.append("Domain Name Empty !!");
            }
            builder.append("\nAdmob Cause Details : ");
            if (loadAdError.getCause() != null && loadAdError.getCause().toString().length() > 0) {
                builder.append(loadAdError.getCause().toString());
            } else {
                builder.append("Cause Details Null !!");
            }

            // Combines the built text with the response info and error code into one log string,
            // which is sent to Crashlytics when an instance exists.
            String newException = AppUtils.buildCallbackErrorLog("y8", "loadInterstitialAd() ", "onAdFailedToLoad(loadAdError) ", loadAdError.getResponseInfo().toString(), loadAdError.getCode(), "Poster Maker", builder.toString());

            final FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            if (firebaseCrashlytics != null) {
                ListUtils.logException(newException, firebaseCrashlytics);
            }
        }
    }

    /**
     * Hides the ad spinner and toasts a non-empty message, the same handling as a load failure.
     */
    @Override
    public void onAdFailedToShow(final AdError adError, final String msg) {
        if (adError != null && adError.toString() != null && adError.toString().length() > 0) {
            adError.toString();
        }
        if (adProgressView != null) {
            adProgressView.setVisibility(View.GONE);
        }
        if (AppUtils.isContextValid(activity53) && isAdded() && msg != null && msg.length() > 0) {
            Toast.makeText(activity53, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Results are forwarded to the current page only when it is a StickerSearchFragment2. Pattern
     * list pages do not receive them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (pagerAdapter != null) {
            final Fragment fragment = pagerAdapter.currentFragment;
            if (fragment != null && fragment instanceof StickerSearchFragment2) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Runs before onCreate, so activity53, subCategoryId and pagerAdapter are ready for it. The
     * adapter uses the child fragment manager, so its pages are nested in this fragment.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.activity53 = activity;
        subCategoryId = Integer.parseInt(getString(com.nra.productmarketingmaker.R.string.pattern_sub_cat_id));
        getString(com.karumi.dexter.R.string.app_name);
        pagerAdapter = new TabPagerAdapter(this, getChildFragmentManager());
    }

    /**
     * btnPro opens BaseFragmentActivity with "toolbar" and "pattern" extras and signup fragment 3.
     * btnSearch jumps to the search tab. The error view retries loading with the loader shown.
     * btnCancel finishes the activity.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            default:
                break;
            case com.nra.productmarketingmaker.R.id.btnPro:
                if (AppUtils.isContextValid(activity53)) {
                    final Intent intent = new Intent(activity53, BaseFragmentActivity.class);
                    final Bundle bundle = new Bundle();
                    bundle.putString("come_from", "toolbar");
                    bundle.putString("extra_parameter_1", "pattern");
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                    startActivity(intent);
                }
                break;
            case com.nra.productmarketingmaker.R.id.btnSearch:
                if (viewPager != null) {
                    viewPager.setCurrentItem(0);
                }
                break;
            case com.nra.productmarketingmaker.R.id.errorView:
                errorProgressBar.setVisibility(View.VISIBLE);
                loadPatternCatalog(true);
                break;
            case com.nra.productmarketingmaker.R.id.btnCancel:
                activity53.finish();
                break;
        }
    }

    /**
     * Needs activity53 from onAttach. Orientation keeps its default of 1 only when there are no
     * arguments.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adPrefs = new ImageLoader2(activity53.getApplicationContext());
        catalogStore = new PurchaseDao(activity53);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            orientation = bundle.getInt("orientation");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(com.nra.productmarketingmaker.R.layout.pattern_fragment_main_new, container, false);
        viewPager = view.findViewById(com.nra.productmarketingmaker.R.id.viewpager);
        progressIndicator = view.findViewById(com.nra.productmarketingmaker.R.id.txtProgressIndicator);
        anchorView = view.findViewById(com.nra.productmarketingmaker.R.id.anchorView);
        btnCancel = view.findViewById(com.nra.productmarketingmaker.R.id.btnCancel);
        tabLayout = view.findViewById(com.nra.productmarketingmaker.R.id.tabLayout);
        btnPro = view.findViewById(com.nra.productmarketingmaker.R.id.btnPro);
        btnSearch = view.findViewById(com.nra.productmarketingmaker.R.id.btnSearch);
        errorView = view.findViewById(com.nra.productmarketingmaker.R.id.errorView);
        emptyView = view.findViewById(com.nra.productmarketingmaker.R.id.emptyView);
        errorProgressBar = view.findViewById(com.nra.productmarketingmaker.R.id.errorProgressBar);
        final TextView errorText = view.findViewById(com.nra.productmarketingmaker.R.id.labelError);
        // Fills the app name into the err_error_list format string for the error label.
        errorText.setText(String.format(getString(com.nra.productmarketingmaker.R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));
        bannerAdView = view.findViewById(com.nra.productmarketingmaker.R.id.bannerAdView);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearState();
    }

    /**
     * View references are released and their listeners removed when the view is destroyed. The
     * rewarded callbacks are removed without the null check used for the countdown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The countdown is stopped before the rewarded callbacks are removed, so no timer fires
        // into a fragment without views.
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
        }

        AdManager.getInstance().removeCallbacks();

        // Removing pages and the adapter lets the pager drop its child pages before the reference
        // is released.
        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            viewPager = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout = null;
        }
        if (btnCancel != null) {
            btnCancel.setOnClickListener(null);
            btnCancel = null;
        }
        if (emptyView != null) {
            emptyView.removeAllViews();
            emptyView = null;
        }
        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView.removeAllViews();
            errorView = null;
        }
        if (errorProgressBar != null) {
            errorProgressBar = null;
        }
        if (progressIndicator != null) {
            progressIndicator = null;
        }
        if (adProgressView != null) {
            adProgressView = null;
        }
        // A dialog still showing is dismissed so it does not outlive the view it was opened from.
        if (progressDialog6 != null) {
            progressDialog6.dismiss();
            progressDialog6 = null;
        }
        if (btnSearch != null) {
            btnSearch = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        clearState();
    }

    /**
     * Pauses the AdManager countdown. onResume resumes it, and onDestroyView cancels it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().pauseTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (AdManager.getInstance() != null) {
            AdManager.getInstance().resumeTimer();
        }

        // A user who bought ad-free loses the banner on each resume. Any failure here, such as a
        // missing session, is only printed.
        try {
            if (SessionManager.getInstanceG().isPurchasedAdFree()) {
                if (bannerAdView != null) {
                    bannerAdView.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only raises the flag. The unlock waits for onRewardedAdClosed, so it happens after the ad is
     * gone.
     */
    @Override
    public void onRewarded(final RewardItem rewardItem) {
        rewardItem.getType();
        rewardItem.getAmount();
        rewardEarned = true;
    }

    /**
     * Only a pattern page is handled. Its parameterOne id is saved as free in the session, the
     * matching item is marked free (isFree 1), the list is redrawn and the selection is returned.
     */
    @Override
    public void onRewardedAdClosed() {
        if (rewardEarned) {
            rewardEarned = false;

            if (pagerAdapter != null) {
                final Fragment fragment = pagerAdapter.currentFragment;
                if (fragment != null && fragment instanceof PatternListFragment) {
                    final PatternListFragment container = (PatternListFragment) fragment;
                    SessionManager.getInstanceG().addStickerFreeId(container.parameterOne);
                    if (container.adapter != null) {
                        // Unlock the rewarded pattern in the list
                        for (StickerItem2 item : (ArrayList<StickerItem2>) container.items) {
                            // Ids are compared with equals, so the first item whose image id
                            // equals parameterOne is unlocked, and the loop stops there.
                            if (item.getImgId().equals(container.parameterOne)) {
                                item.setIsFree(1);
                                break;
                            }
                        }

                        if (container.adapter != null) {
                            container.adapter.notifyDataSetChanged();
                        }

                        container.returnSelectedPattern();
                    }

                    if (adProgressView != null) {
                        adProgressView.setVisibility(View.GONE);
                    }

                    if (progressDialog6 != null) {
                        progressDialog6.dismiss();
                    }
                }
            }
        }
    }

    /**
     * A load failure of the rewarded ad changes nothing here.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(final LoadAdError loadAdError) {
        if (loadAdError != null && loadAdError.toString() != null && loadAdError.toString().length() > 0) {
            loadAdError.toString();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    /**
     * Ads load only for orientation 1 without the ad-free purchase, and each ad type also needs
     * its feature flag. Click listeners are wired to the views bound in onCreateView.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view != null && view.getViewTreeObserver() != null) {
            // The layout listener receives mode 1, this fragment and the root view.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(1, this, view));
        }
        if (orientation == 1 && !SessionManager.getInstanceG().isPurchasedAdFree()) {
            if (FeatureFlags.getInstance().isBannerAdEnabled() && AppUtils.isContextValid(activity53)) {
                AdManager.getInstance().loadAdaptiveBannerAd(bannerAdView, activity53, false, AdPosition.TOP, new AdFailureListener(0));
            }
            if (FeatureFlags.getInstance().isInterstitialAdEnabled()) {
                if (AdManager.getInstance() != null) {
                    AdManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
                }
            }

            if (FeatureFlags.getInstance().isRewardedAdEnabled()) {
                AdManager.getInstance().loadRewardedVideoAd(this);
            }
        }
        if (btnCancel != null) {
            btnCancel.setOnClickListener(this);
        }
        if (errorView != null) {
            errorView.setOnClickListener(this);
        }
        if (btnSearch != null) {
            btnSearch.setOnClickListener(this);
        }
        if (btnPro != null) {
            btnPro.setOnClickListener(this);
        }
        // When the view is recreated, for example after returning from the back stack,
        // catalogItems is still filled and the reload runs without the progress text.
        if (catalogItems.size() > 0) {
            loadPatternCatalog(false);
        } else {
            loadPatternCatalog(true);
        }
    }

    /**
     * Applies the default tab text colour to both label and icon, only when the high text contrast
     * check passes.
     */
    public static void tintDefaultTab(final PatternFragment fragment, final TextView header, final ImageView icon) {
        if (AppUtils.isHighTextContrast(fragment.activity)) {
            final int color = ColorUtils2.getColor(fragment.activity, com.nra.productmarketingmaker.R.color.defaultTabTextColor);
            header.setTextColor(color);
            icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Same as tintDefaultTab, but with colorStart. setupTabs uses it for the search tab.
     */
    public void tintTabIcon(final TextView header, final ImageView icon) {
        if (AppUtils.isHighTextContrast(activity)) {
            header.setTextColor(ColorUtils2.getColor(activity, com.nra.productmarketingmaker.R.color.colorStart));
            icon.setColorFilter(ColorUtils2.getColor(activity, com.nra.productmarketingmaker.R.color.colorStart), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Rebuilds the pager from scratch. The adapter's fragments, titles and tags lists are
     * parallel, so index i in each describes tab i. Any exception is printed and leaves the tabs
     * as far as they got.
     */
    public static void setupTabs(final PatternFragment host) {

        try {
            if (host.pagerAdapter == null) {
                return;
            }
            if (host.viewPager == null) {
                return;
            }

            final TabPagerAdapter adapter = host.pagerAdapter;
            // The adapter's host is cast back to PatternFragment. It is the fragment that created
            // the adapter in onAttach.
            final PatternFragment owner = (PatternFragment) adapter.host;
            owner.tabLayout.removeAllTabs();
            owner.viewPager.removeAllViews();
            adapter.fragments.clear();
            adapter.titles.clear();
            adapter.tags.clear();
            owner.viewPager.setAdapter(null);

            StickerSearchFragment2 fragment = new StickerSearchFragment2();
            fragment.snackbarAnchor = host.anchorView;
            Bundle bundle = new Bundle();
            bundle.putInt("orientation", host.orientation);
            LinearLayout tabView;
            ImageView icon;
            TextView txtHeader;
            // Search tab arguments: the host orientation and sticker type 5.
            bundle.putInt("logo_sticker_type", 5);
            fragment.setArguments(bundle);
            // Inflated without a parent so it can become the search tab's custom view below.
            tabView = (LinearLayout) LayoutInflater.from(host.activity).inflate(com.nra.productmarketingmaker.R.layout.custom_tab_layout, null);
            icon = tabView.findViewById(com.nra.productmarketingmaker.R.id.icTabIcon);
            txtHeader = tabView.findViewById(com.nra.productmarketingmaker.R.id.txtTabName);
            if (txtHeader != null && icon != null) {
                host.tintTabIcon(txtHeader, icon);
            }
            host.pagerAdapter.fragments.add(fragment);
            host.pagerAdapter.titles.add("Search");
            // The search tab uses tag -1. Catalog tabs use their catalog id, so tag lists look
            // like [-1, 7, 12].
            host.pagerAdapter.tags.add(-1);
            host.freeCatalogIds.clear();

            // Only catalogStore being non-null is checked. The ids themselves come from the static
            // PurchaseDao.getFreeCatalogIds.
            if (host.catalogStore != null) {
                final ArrayList storeIds = PurchaseDao.getFreeCatalogIds();
                host.freeCatalogIds.addAll(new ArrayList(storeIds));
            } else {
                host.freeCatalogIds.addAll(new ArrayList());
            }

            for (int index = ZERO; index < host.catalogItems.size(); index++) {
                final PatternListFragment patternFragment = new PatternListFragment();
                patternFragment.listHelper = null;
                int catalogId = ((ImageItem2) host.catalogItems.get(index)).getCatalogId();
                String catalogName = ((ImageItem2) host.catalogItems.get(index)).getName();
                int isFreePattern = ((ImageItem2) host.catalogItems.get(index)).getIsFree() == 1 ? 1 : 0;
                final Bundle args = new Bundle();
                args.putInt("catalog_id", catalogId);
                args.putString("category_name", catalogName);
                args.putInt("orientation", host.orientation);
                // A tab is free when its item says so or the user bought ad-free. Otherwise it is
                // free only if its id is in freeCatalogIds. For example, id 12 with isFree 0 and
                // ids [12] becomes free, and id 7 stays locked.
                if (isFreePattern == 0 && !SessionManager.getInstanceG().isPurchasedAdFree()) {
                    if (host.freeCatalogIds.size() > 0 && host.freeCatalogIds.contains(catalogId)) {
                        isFreePattern = 1;
                    } else {
                        isFreePattern = 0;
                    }
                } else {
                    isFreePattern = 1;
                }
                args.putBoolean("is_free", isFreePattern == 1);
                patternFragment.setArguments(args);
                String name = ((ImageItem2) host.catalogItems.get(index)).getName();
                final Integer catalogID = ((ImageItem2) host.catalogItems.get(index)).getCatalogId();
                host.pagerAdapter.fragments.add(patternFragment);
                host.pagerAdapter.titles.add(name);
                host.pagerAdapter.tags.add(catalogID);
            }

            if (host.viewPager != null && host.pagerAdapter != null) {
                host.viewPager.setAdapter(host.pagerAdapter);
            }

            if (host.viewPager != null) {
                // Added after setAdapter. Each setupTabs call adds another PageChangeListener2.
                host.viewPager.addOnPageChangeListener(new PageChangeListener2(host, 0));
            }

            if (host.tabLayout != null && host.viewPager != null) {
                // setupWithViewPager recreates the tabs from the adapter titles, so tab 0's custom
                // view can be set only after it.
                host.tabLayout.setupWithViewPager(host.viewPager);
                host.tabLayout.setSmoothScrollingEnabled(true);

                host.tabLayout.addOnTabSelectedListener(new TabSelectionListener5(host));

                if (host.tabLayout.getTabAt(0) != null) {

                    if (host.btnSearch != null) {
                        host.btnSearch.setVisibility(View.GONE);
                    }

                    // Clearing the custom view first detaches any earlier one before the freshly
                    // inflated tabView is set.
                    host.tabLayout.getTabAt(0).setCustomView(null);
                    host.tabLayout.getTabAt(0).setCustomView(tabView);
                }

                // The initial page is chosen before TabSelectionListener6 is added, while
                // TabSelectionListener5 is already registered.
                host.selectInitialTab();

                if (host.tabLayout != null) {
                    host.tabLayout.addOnTabSelectedListener(new TabSelectionListener6(host));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps EditorDefaults.selectedPatternCatalogId to a tab. For example, catalog ids [7, 12, 30]
     * with 12 selected give i = 1 and tab 2. An id of 99 is not found and opens tab 1, the first
     * catalog.
     */
    public void selectInitialTab() {
        if (!AppUtils.isContextValid(activity53) || !isAdded()) {
            return;
        }

        if (viewPager == null) {
            return;
        }
        // A selectedPatternCatalogId equal to ZERO means no catalog should be preselected, so the search tab is
        // shown.
        if (EditorDefaults.selectedPatternCatalogId == ZERO) {

            viewPager.setCurrentItem(0);
        } else {
            if (!AppUtils.isContextValid(activity53) || !isAdded()) {
                return;
            }
            int currentTabPosition = -1;
            if (AppUtils.isContextValid(activity53) && isAdded() && catalogItems != null && catalogItems.size() > 0) {
                for (int i = 0; i < catalogItems.size(); i++) {
                    if (((ImageItem2) catalogItems.get(i)).getCatalogId().intValue() == EditorDefaults.selectedPatternCatalogId) {
                        currentTabPosition = i;
                        break;
                    }
                }
            }
            if (viewPager != null) {
                // Position 0 is the search tab, catalog tabs start at 1
                if (currentTabPosition != -1) {
                    viewPager.setCurrentItem(currentTabPosition + 1);
                } else {
                    viewPager.setCurrentItem(1);
                }
            }
        }
    }

    /**
     * An empty catalog list shows the error view and hides the empty view and spinner. A filled
     * list hides all three. The views must still be bound, between onCreateView and onDestroyView.
     */
    public static void updateErrorVisibility(final PatternFragment fragment) {
        if (fragment.catalogItems == null || fragment.catalogItems.size() == 0) {
            fragment.errorView.setVisibility(View.VISIBLE);
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        } else {
            fragment.errorView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * An empty list shows the empty view. A filled list hides the empty and error views but leaves
     * the spinner as it is.
     */
    public static void updateEmptyVisibility(final PatternFragment fragment) {
        if (fragment.catalogItems == null || fragment.catalogItems.size() == 0) {
            fragment.errorProgressBar.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.errorView.setVisibility(View.GONE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Passes activity53, btnCancel, anchorView and the path to AppUtils.showAnchoredSnackbar. It
     * does nothing once the view is gone, when the activity is invalid, or when the path is null
     * or empty.
     */
    public void loadImagePreview(final String path) {
        if (btnCancel == null) {
            return;
        }
        if (!AppUtils.isContextValid(activity53)) {
            return;
        }
        if (path == null || path.isEmpty()) {
            return;
        }
        AppUtils.showAnchoredSnackbar(activity53, btnCancel, anchorView, path);
    }

    /**
     * Shows the inherited progress bar with the loading_ad text. It is not hidden automatically
     * and stays until something dismisses it.
     */
    @Override
    public void showProgressDialog() {
        if (AppUtils.isContextValid(activity)) {
            showDefaultProgressBarWithoutHide(com.nra.productmarketingmaker.R.string.loading_ad);
        }
    }

    /**
     * Hides the retry spinner and shows the rewarded ad with this fragment as callbacks, so the
     * reward flows into onRewarded and onRewardedAdClosed.
     */
    @Override
    public void showRetryRewardedAd() {

        if (adProgressView != null) {
            adProgressView.setVisibility(View.GONE);
        }

        if (AppUtils.isContextValid(activity53)) {
            AdManager.getInstance().showRewardedAd(this, activity53);
        }
    }

    /**
     * Shows the spinner while a rewarded ad is retried. The failure, show and reward paths hide it
     * again.
     */
    @Override
    public void showRetryRewardedAdProgress() {

        if (adProgressView != null) {
            adProgressView.setVisibility(View.VISIBLE);
        }
    }
}
