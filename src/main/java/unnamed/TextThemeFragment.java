/*
 * Screen that shows text-theme categories as tabs, one TextEffectListFragment page per category,
 * and hands the text typed on the current page back to the calling activity. onAttach and onCreate
 * build the pager adapter and helpers; onViewCreated loads ads for portrait users without the
 * ad-free purchase, then calls fetchTextEffects, or fetchCategories when no session token exists.
 * Those requests report to listener objects given this fragment, and the static updateErrorView,
 * updateEmptyView and populateTabs read its categories list to set the status views and rebuild
 * the pages. onAdClosed and notLoadedYetGoAhead end in returnSelectedText, which finishes the
 * activity with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ui.activity.BaseFragmentActivity;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.ui.view.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;

public class TextThemeFragment extends BaseFragment2 implements View.OnClickListener, ItemClickListener,
        ProgressAdCallback, RewardedAdCallbacks
{
    // ================= UI Views =================
    public MyViewPager viewPager;
    public ImageView cancelButton;
    public TextView appTitle;
    public TextView progressIndicator;
    public TabLayout tabLayout;

    public ImageView proButton;
    public ImageView galleryButton;
    public ImageView searchButton;

    /**
     * errorView, emptyView and errorProgressBar are switched by updateErrorView and
     * updateEmptyView; a click on errorView shows the progress bar and retries the fetch.
     */
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public ProgressBar errorProgressBar;

    /**
     * Receives the adaptive banner loaded in onViewCreated and is hidden in onResume once the
     * ad-free purchase is active.
     */
    public FrameLayout bannerAdContainer;
    /**
     * Given to every page as its snackbarContainer in populateTabs.
     */
    public LinearLayout anchorView;

    // ================= Adapters / Helpers =================
    public TabPagerAdapter pagerAdapter;
    /**
     * Built in onCreate from the application context and set to null in onDestroy and onDetach.
     */
    public ImageLoader2 helper;
    /**
     * populateTabs checks only whether this is null; when it is not, purchased ids come from the
     * static PurchaseDao.getPurchasedCatalogIds.
     */
    public PurchaseDao categoryCache;

    // ================= Data =================
    public final ArrayList<ImageItem2> categories = new ArrayList<>();
    /**
     * Catalog ids reloaded in populateTabs from PurchaseDao; a paid category whose id is in this
     * list still gets a free page.
     */
    public final ArrayList<Integer> catalogIds;

    // ================= State flags =================
    public int orientation = 1; // orientationPortrait
    /**
     * Set by onRewarded and consumed by onRewardedAdClosed, so onRewardedAdClosed acts only when a
     * reward was granted before the close.
     */
    public boolean rewardEarned = false;
    public final int orientationPortrait;
    public final int orientationLandscape;
    public int selectedPosition;

    public static final int ZERO = 0;

    // ================= Activity context =================
    public Activity activity;
    /**
     * Parsed in onAttach from the text_effect_sub_cat_id string resource and sent with each
     * catalog request; Integer.parseInt throws NumberFormatException unless the resource holds a
     * plain integer.
     */
    public int subCategoryId = 0;

    // ================= Constructor =================
    public TextThemeFragment() {
        // Sets only constants and the empty id list; views, helpers and the adapter come later in
        // the lifecycle.
        orientationPortrait = 1;
        orientationLandscape = 2;
        selectedPosition = 0;
        catalogIds = new ArrayList<>();
    }

    // ================= Lifecycle =================

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Taken from baseActivity after super.onAttach; onCreate dereferences it, so onAttach must
        // have run first, as the fragment lifecycle ensures.
        activity = baseActivity;

        subCategoryId = Integer.parseInt(
                getString(com.nra.productmarketingmaker.R.string.text_effect_sub_cat_id));

        String appName = getString(com.karumi.dexter.R.string.app_name);

        // Built with the child fragment manager so the pages belong to this fragment;
        // onDestroyView nulls it and onViewCreated builds a new one.
        pagerAdapter = new TabPagerAdapter(this, getChildFragmentManager());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // The null checks further down let the layout lack the title and the gallery, search and
        // pro buttons without failing here.
        View rootView = inflater.inflate(
                com.nra.productmarketingmaker.R.layout.background_fragment_main_new, container, false);

        viewPager = rootView.findViewById(com.nra.productmarketingmaker.R.id.viewpager);
        progressIndicator = rootView.findViewById(com.nra.productmarketingmaker.R.id.txtProgressIndicator);
        appTitle = rootView.findViewById(com.nra.productmarketingmaker.R.id.txtAppTitle);
        anchorView = rootView.findViewById(com.nra.productmarketingmaker.R.id.anchorView);
        cancelButton = rootView.findViewById(com.nra.productmarketingmaker.R.id.btnCancel);

        tabLayout = rootView.findViewById(com.nra.productmarketingmaker.R.id.tabLayout);
        proButton = rootView.findViewById(com.nra.productmarketingmaker.R.id.btnPro);

        galleryButton = rootView.findViewById(com.nra.productmarketingmaker.R.id.btnGallery);
        searchButton = rootView.findViewById(com.nra.productmarketingmaker.R.id.btnSearch);

        errorView = rootView.findViewById(com.nra.productmarketingmaker.R.id.errorView);
        emptyView = rootView.findViewById(com.nra.productmarketingmaker.R.id.emptyView);
        errorProgressBar = rootView.findViewById(com.nra.productmarketingmaker.R.id.errorProgressBar);

        TextView labelError = rootView.findViewById(com.nra.productmarketingmaker.R.id.labelError);
        // The error label is the err_error_list format string filled in with the app name.
        labelError.setText(String.format(
                getString(com.nra.productmarketingmaker.R.string.err_error_list),
                getString(com.karumi.dexter.R.string.app_name)));

        bannerAdContainer = rootView.findViewById(com.nra.productmarketingmaker.R.id.bannerAdView);

        // This screen shows a fixed title, hides the gallery and search buttons and shows the pro
        // button.
        if (appTitle != null) {
            appTitle.setText("Text Theme");
        }
        if (galleryButton != null) {
            galleryButton.setVisibility(View.GONE);
        }
        if (searchButton != null) {
            searchButton.setVisibility(View.GONE);
        }
        if (proButton != null) {
            proButton.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        helper = new ImageLoader2(
                activity.getApplicationContext());

        categoryCache = new PurchaseDao(activity);

        // Without arguments orientation stays 1; with arguments lacking the key, getInt returns 0,
        // which turns off all ad loading in onViewCreated.
        Bundle args = getArguments();
        if (args != null) {
            orientation = args.getInt("orientation");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Ads load only when orientation is 1 and the user has no ad-free purchase; each kind of
        // ad also needs its own feature flag.
        if (orientation == 1 &&
                !SessionManager.getInstance().isPurchasedAdFree()) {

            if (FeatureFlags.getInstance().isEnableBannerAds()
                    && AppUtils.isContextValid(activity)) {

                AdManager.getInstance().loadAdaptiveBannerAd(
                        bannerAdContainer,
                        activity,
                        false,
                        AdPosition.TOP,
                        new AdFailureListener(2));
            }

            if (FeatureFlags.getInstance().isEnableInsideEditorAds()) {
                if (AdManager.getInstance() != null) {
                    AdManager.getInstance().requestNewInterstitialAd(
                            AdPlacement.INSIDE_EDITOR);
                }
            }

            // Passes this fragment as the rewarded-ad callback target, so the RewardedAdCallbacks
            // methods below receive its events.
            if (FeatureFlags.getInstance().isEnableRewardedAds()) {
                AdManager.getInstance().loadRewardedVideoAd(this);
            }
        }

        // Rebuilds the adapter when the view is recreated after onDestroyView dropped it.
        if (pagerAdapter == null) {
            pagerAdapter = new TabPagerAdapter(this, getChildFragmentManager());
        }

        // These listeners are removed again in onDestroyView; the three views must exist in the
        // layout or these calls throw NullPointerException.
        cancelButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        proButton.setOnClickListener(this);

        // categories survives onDestroyView, so when the view is recreated with data already
        // present the list is refetched without the progress indicator.
        if (categories.size() > 0) {
            fetchTextEffects(false);
        } else {
            fetchTextEffects(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes the ad timer paused in onPause and hides the banner if the ad-free purchase is
        // now active.
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().resumeTimer();
        }
        if (SessionManager.getInstance().isPurchasedAdFree()
                && bannerAdContainer != null) {
            bannerAdContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().pauseTimer();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pagerAdapter != null) {
            // Results go only to a CameraGalleryPickerFragment page that the adapter reports as
            // current; any other page gets nothing.
            Fragment f = pagerAdapter.currentFragment;
            if (f != null && f instanceof CameraGalleryPickerFragment) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the activity and helper references and empties categories; updateErrorView and
        // updateEmptyView then treat the list as empty.
        if (activity != null) activity = null;
        if (helper != null) helper = null;
        if (categoryCache != null) categoryCache = null;
        if (categories != null) categories.clear();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (activity != null) activity = null;
        if (helper != null) helper = null;
        if (categoryCache != null) categoryCache = null;
        if (categories != null) categories.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Stops the ad timer and removes pending AdManager callbacks before the views go, then
        // detaches the pager, tabs and click listeners from the destroyed view.
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
        }
        AdManager.getInstance().removeCallbacks();

        if (viewPager != null) {
            viewPager.removeAllViews();
            // Setting the adapter to null detaches the pager from pagerAdapter before both are
            // dropped.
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

        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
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

        if (proButton != null) {
            proButton.setOnClickListener(null);
            proButton = null;
        }
    }

    @Override
    public final void onRewardedAdClosed() {
        // Runs only after onRewarded set the flag; resetting it means a later close without a
        // reward does nothing. The current TextEffectListFragment page's subtitle is then passed
        // to SessionManager.addStickerFreeId.
        if (rewardEarned) {
            rewardEarned = false;
            if (pagerAdapter != null) {
                Fragment f = pagerAdapter.currentFragment;
                if (f != null &&
                        f instanceof TextEffectListFragment) {
                    TextEffectListFragment t =
                            (TextEffectListFragment) f;
                    SessionManager.getInstance()
                            .addStickerFreeId(t.subtitle);
                }
            }
        }
    }

    @Override
    public final void onRewarded(RewardItem rewardItem) {
        String rewardType = rewardItem.getType();
        int rewardAmount = rewardItem.getAmount();
        // Only records the reward; the work tied to it happens in onRewardedAdClosed.
        rewardEarned = true;
    }

    @Override
    public final void onAdFailedToShow(AdError adError,
                                 String message) {
        if (adError != null &&
                adError.toString() != null &&
                adError.toString().length() > ZERO) {
            String log = adError.toString();
        }

        // The toast appears only while the activity is valid, the fragment added and the message
        // non-empty.
        if (AppUtils.isContextValid(activity)
                && isAdded()
                && message != null
                && message.length() > ZERO) {
            Toast.makeText(activity,
                    message,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onRewardedVideoAdFailedToLoad(LoadAdError adError) {
        if (adError != null &&
                adError.toString() != null &&
                adError.toString().length() > ZERO) {
            String log = adError.toString();
        }
    }

    @Override
    public final void onRewardedVideoAdLoaded() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Builds a multi-line report from the error's response info, code, message, domain and
        // cause, putting placeholder text in place of each empty part, and sends it with
        // ListUtils.logToCrashlytics; nothing is sent when the response info is null or prints as
        // empty.
        if (adError.getResponseInfo() != null &&
                adError.getResponseInfo().toString() != null &&
                adError.getResponseInfo().toString().length() > ZERO) {

            String log = AppUtils.buildCallbackErrorLog(
                    "jr0",
                    "loadInterstitialAd() ",
                    "onAdFailedToLoad(loadAdError) ",
                    adError.getResponseInfo().toString(),
                    adError.getCode(),
                    "Poster Maker",
                    "App Message : Fail To load InterstitialAd from FAN.\n" +
                            "Admob Message : " + (adError.getMessage().length() > ZERO ? adError.getMessage() : "Message Empty !!") + "\n" +
                            "Admob Domain Name : " + (adError.getDomain().length() > ZERO ? adError.getDomain() : "Domain Name Empty !!") + "\n" +
                            "Admob Cause Details : " + ((adError.getCause() != null &&
                            adError.getCause().toString().length() > ZERO)
                            ? adError.getCause().toString()
                            : "Cause Details Null !!"));

            if (FirebaseCrashlytics.getInstance() != null) {
                ListUtils.logToCrashlytics(log, FirebaseCrashlytics.getInstance());
            }
        }
    }

    @Override
    public final void hideRetryRewardedAdProgressDueToFailToLoad(String errorMessage) {
        // Same guards as onAdFailedToShow: valid activity, added fragment and a non-empty message.
        if (AppUtils.isContextValid(activity)
                && isAdded()
                && errorMessage != null
                && errorMessage.length() > ZERO) {
            Toast.makeText(activity,
                    errorMessage,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void showRetryRewardedAd() {
        // Shows the rewarded ad with this fragment as callback target, only while the activity is
        // valid.
        if (AppUtils.isContextValid(activity)) {
            AdManager.getInstance().showRewardedAd(this, activity);
        }
    }

    @Override
    public final void notLoadedYetGoAhead() {
        // When no rewarded ad is ready the user proceeds without one, so the text is returned at
        // once.
        returnSelectedText();
    }

    @Override
    public final void showRetryRewardedAdProgress() {
    }

    @Override
    public final void showProgressDialog() {
        // Shows the loading_ad message through the base class's progress bar, only while
        // baseActivity is valid.
        if (AppUtils.isContextValid(baseActivity)) {
            showDefaultProgressBarWithoutHide(
                    com.nra.productmarketingmaker.R.string.loading_ad);
        }
    }

    @Override
    public final void onAdClosed() {
        // After the interstitial closes the selected text is returned, which finishes the activity
        // when the text is not blank.
        returnSelectedText();
    }

    @Override
    public final void onClick(View view) {
        // Cancel finishes the host activity without setting a result.
        if (view.getId() == com.nra.productmarketingmaker.R.id.btnCancel) {
            activity.finish();
        } else if (view.getId() == com.nra.productmarketingmaker.R.id.errorView) {
            // Shows the spinner and refetches with the loader, so a retry after a failed load is
            // visible.
            errorProgressBar.setVisibility(View.VISIBLE);
            fetchTextEffects(true);
        } else if (view.getId() == com.nra.productmarketingmaker.R.id.btnPro) {
            // Opens BaseFragmentActivity with a "bundle" extra holding come_from "toolbar" and
            // extra_parameter_1 "text_theme", plus EXTRA_FRAGMENT_SIGNUP set to 3.
            if (AppUtils.isContextValid(activity)) {
                Intent i = new Intent(activity,
                        BaseFragmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("come_from", "toolbar");
                bundle.putString("extra_parameter_1",
                        "text_theme");
                i.putExtra("bundle", bundle);
                i.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                startActivity(i);
            }
        }
    }

    /**
     * Opens a TextEffectListFragment for the tapped category in place of layoutTextFragment in the
     * activity's fragment manager, pushed on the back stack under its class name so Back returns
     * here.
     */
    @Override
    public final void onItemClick(int pos, Object object) {
        // A null object does nothing; any object that is not an ImageItem2 throws
        // ClassCastException.
        if (object != null) {
            ImageItem2 item =
                    (ImageItem2) object;

            TextEffectListFragment f =
                    new TextEffectListFragment();

            Bundle b = new Bundle();
            b.putInt("catlog_id",
                    item.getCatalogId());
            b.putInt("orientation",
                    orientation);
            f.setArguments(b);

            if (AppUtils.isContextValid(getActivity())) {
                String tag = TextEffectListFragment
                        .class.getName();
                FragmentManager fm =
                        getActivity()
                                .getSupportFragmentManager();
                FragmentTransaction ft =
                        fm.beginTransaction();
                ft.addToBackStack(tag);
                ft.replace(
                        com.nra.productmarketingmaker.R.id.layoutTextFragment,
                        f,
                        tag);
                // commitAllowingStateLoss lets the commit run after the activity has saved its
                // state, at the cost of the transaction being lost if that state is later
                // restored.
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * The other ItemClickListener overloads have empty bodies; only onItemClick(int, Object) opens
     * a page.
     */
    @Override
    public final void onItemClick(View view, int pos) {
    }

    @Override
    public final void onItemChecked(int pos, Boolean checked) {
    }

    @Override
    public final void onItemClick(int pos, String str) {
    }

    @Override
    public final void onItemChecked(int pos, Boolean checked, Object object) {
    }

    @Override
    public final void onItemClick(int pos, Bundle bundle) {
    }

    // ================= Core Methods =================

    public static void updateErrorView(
            TextThemeFragment parent) {

        // With at least one category every status view is hidden; with none, the retry errorView
        // shows and the progress bar stops. The three views must be non-null, so calling this
        // after onDestroyView throws NullPointerException.
        if (parent.categories != null &&
                parent.categories.size() != 0) {
            parent.errorView.setVisibility(View.GONE);
            parent.emptyView.setVisibility(View.GONE);
            parent.errorProgressBar.setVisibility(
                    View.GONE);
        } else {
            parent.errorView.setVisibility(
                    View.VISIBLE);
            parent.emptyView.setVisibility(View.GONE);
            parent.errorProgressBar.setVisibility(
                    View.GONE);
        }
    }

    public static void updateEmptyView(
            TextThemeFragment parent) {

        // Same test as updateErrorView, but an empty list shows emptyView instead of errorView and
        // the progress bar is left unchanged.
        if (parent.categories != null &&
                parent.categories.size() != 0) {
            parent.emptyView.setVisibility(
                    View.GONE);
            parent.errorView.setVisibility(
                    View.GONE);
        } else {
            parent.emptyView.setVisibility(
                    View.VISIBLE);
            parent.errorView.setVisibility(
                    View.GONE);
        }
    }

    public static void populateTabs(
            TextThemeFragment parent) {

        // First tears down the old pages: tabs, pager views and the adapter's three parallel
        // lists. The cast needs the adapter to have been built with this fragment, as in onAttach
        // and onViewCreated. Any failure here, such as a destroyed view, ends the whole method.
        try {
            TextThemeFragment host =
                    (TextThemeFragment) parent.pagerAdapter.host;
            host.tabLayout.removeAllTabs();
            host.viewPager.removeAllViews();
            parent.pagerAdapter.fragments.clear();
            parent.pagerAdapter.titles.clear();
            parent.pagerAdapter.tags.clear();
            host.viewPager.setAdapter(null);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        // Reloads purchased ids; when categoryCache is null, as after onDestroy or onDetach, the
        // list stays empty and only free categories or ad-free users get free pages.
        try {
            parent.catalogIds.clear();
            ArrayList<Integer> result =
                    parent.categoryCache != null
                            ? new ArrayList<>(
                                    PurchaseDao
                                            .getPurchasedCatalogIds())
                            : new ArrayList<>();

            parent.catalogIds.addAll(result);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        int i = 0;
        try {
            // Builds one page per category in list order, keeping fragments, titles and tags at
            // the same index; three categories give pages 0 to 2, each tagged with its catalog id.
            while (i < parent.categories.size()) {

                TextEffectListFragment adapter =
                        new TextEffectListFragment();
                adapter.snackbarContainer =
                        parent.anchorView;

                int catalogId =
                        (parent.categories
                                .get(i)
                                .getCatalogId());

                String categoryName =
                        parent.categories
                                .get(i)
                                .getName();

                // The category counts as free only when getIsFree() returns exactly 1.
                boolean isFree =
                        parent.categories
                                .get(i)
                                .getIsFree() == 1;

                Bundle bundle =
                        new Bundle();
                bundle.putInt("catalog_id",
                        catalogId);
                bundle.putInt("orientation",
                        parent.orientation);
                bundle.putString(
                        "category_name",
                        categoryName);

                // A category is unlocked when free, when ads are purchased away, or when unlocked on its own
                boolean temp =
                        isFree ||
                                SessionManager
                                        .getInstance()
                                        .isPurchasedAdFree();

                // Example: a paid category with catalog id 42 and a user without the ad-free
                // purchase gets is_free true only if 42 is in catalogIds.
                boolean free2 =
                        parent.catalogIds
                                .size() > 0
                                && parent.catalogIds
                                .contains(
                                        (catalogId));

                bundle.putBoolean("is_free",
                        temp || free2);

                adapter.setArguments(bundle);

                String title =
                        parent.categories
                                .get(i)
                                .getName();

                int id =
                        parent.categories
                                .get(i)
                                .getCatalogId();

                // The three lists must stay the same length, since they are filled and cleared
                // together.
                parent.pagerAdapter.fragments.add(adapter);
                parent.pagerAdapter.titles.add(title);
                parent.pagerAdapter.tags.add(id);

                i++;
            }

            // The adapter is attached only after every list is filled, so the pager sees the full
            // page count at once.
            parent.viewPager.setAdapter(
                    parent.pagerAdapter);

            parent.viewPager.addOnPageChangeListener(
                    new PageChangeListener2(
                            parent,
                            12));

            // setupWithViewPager builds one tab per pager page; selectCurrentTab runs before
            // TabSelectionListener3 is added, so that listener does not see the initial selection.
            if (parent.tabLayout != null) {
                parent.tabLayout.setupWithViewPager(
                        parent.viewPager);
                parent.tabLayout.setSmoothScrollingEnabled(
                        true);
                parent.selectCurrentTab();

                parent.tabLayout.addOnTabSelectedListener(
                        new TabSelectionListener3(
                                parent));
            }
        } catch (Throwable e) {
            // Failures while building pages are only printed; pages added before the failure stay
            // in the adapter lists.
            e.printStackTrace();
        }
    }

    /**
     * Moves the pager to the category whose catalog id equals
     * EditorDefaults.selectedTextArtCatalogId; nothing happens while the activity is invalid, the
     * fragment is not added or viewPager is null.
     */
    public final void selectCurrentTab() {
        // The index of the category matching EditorDefaults.selectedTextArtCatalogId. It is 0 when the
        // fragment is detached, and -1 when nothing matches or the list is empty.
        int selectedPosition = 0;

        if (AppUtils.isContextValid(activity)
                && isAdded()) {

            int category_id =
                    EditorDefaults.selectedTextArtCatalogId;

            if (viewPager != null) {
                if (AppUtils.isContextValid(
                        activity)
                        && isAdded()) {

                    if (categories != null
                            && categories.size() > ZERO) {

                        // The loop stops at the first match; ids [5, 9, 12] with a selected id of
                        // 9 give position 1, while a selected id of 7 leaves -1, which is passed
                        // to setCurrentItem as it is.
                        for (int i = 0;
                             i < categories.size();
                             i++) {
                            if (categories.get(i)
                                    .getCatalogId()
                                    == category_id) {
                                selectedPosition = i;
                                break;
                            } else {
                                selectedPosition =
                                        -1;
                            }
                        }
                    } else {
                        selectedPosition = -1;
                    }

                } else {
                    selectedPosition = -1;
                }

                viewPager.setCurrentItem(
                        selectedPosition);
            }
        }
    }

    /**
     * Used by fetchTextEffects when there is no session token: posts an empty JSON body to the
     * guest login endpoint, uncached, sending the CatalogModel response to
     * SessionResponseListener6 and errors to CategoryErrorListener.
     */
    public final void fetchCategories() {

        String api =
                ApiEndpoints.guestLoginUrl;
        String requestJson = "{}";

        JsonRequest<CatalogModel>
                jsonRequest =
                new JsonRequest<>(
                        api,
                        requestJson,
                        CatalogModel.class,
                        null,
                        new SessionResponseListener6(
                                TextThemeFragment
                                        .this),
                        new CategoryErrorListener(
                                TextThemeFragment
                                        .this));

        // The request is always built but is queued only while the activity is valid and the
        // fragment added; otherwise it is dropped without a callback.
        if (AppUtils.isContextValid(
                activity)
                && isAdded()) {
            jsonRequest.setShouldCache(false);
            // Timeout comes from ApiEndpoints.connectTimeoutMillis, with Volley's default retry
            // count and backoff multiplier.
            DefaultRetryPolicy
                    retryPolicy =
                    new DefaultRetryPolicy(
                            ApiEndpoints
                                    .connectTimeoutMillis,
                            DefaultRetryPolicy
                                    .DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy
                                    .DEFAULT_BACKOFF_MULT);
            jsonRequest.setRetryPolicy(
                    retryPolicy);
            ViewMathUtils
                    .registerRequestListener(
                            activity,
                            jsonRequest);
        }
    }

    /**
     * Requests the catalog list for subCategoryId with the session token as a bearer header; the
     * response goes to FeaturedCatalogListener and errors to TextEffectErrorListener, which is
     * also given showLoader.
     */
    public final void fetchTextEffects(
            Boolean showLoader) {

        String api =
                ApiEndpoints
                        .catalogBySubCategoryIdUrl;

        CatalogRequest model =
                new CatalogRequest();
        model.setSubCategoryId(
                subCategoryId);

        // isCacheEnable is 1 or 0 from the caching setting, and 1 when SessionManager has no
        // instance.
        if (SessionManager.getInstance() != null) {
            model.setIsCacheEnable(
                    SessionManager
                            .getInstance()
                            .isApiCachingEnabled()
                            ? 1 : 0);
        } else {
            model.setIsCacheEnable(1);
        }

        String sessionToken =
                SessionManager
                        .getInstance()
                        .getSessionToken();

        // A null or empty token skips the catalog call; fetchCategories runs instead and the
        // progress indicator is not shown.
        if (sessionToken == null
                || sessionToken.length() == 0) {
            fetchCategories();
            return;
        }

        String requestJson =
                AssetUtils.getGson().toJson(
                        model,
                        CatalogRequest.class);

        // showLoader is a Boolean, so a null argument throws NullPointerException on unboxing; the
        // callers here pass true or false.
        if (showLoader
                && progressIndicator != null) {
            progressIndicator.setVisibility(
                    View.VISIBLE);
        }

        HashMap<String, String> headers =
                new HashMap<>();
        headers.put("Authorization",
                "Bearer " +
                        sessionToken);

        JsonRequest<CatalogResponse2>
                request =
                new JsonRequest<>(
                        api,
                        requestJson,
                        CatalogResponse2.class,
                        headers,
                        new FeaturedCatalogListener(
                                TextThemeFragment
                                        .this),
                        new TextEffectErrorListener(
                                TextThemeFragment
                                        .this,
                                showLoader));

        if (AppUtils.isContextValid(
                activity)
                && isAdded()) {

            request.addRequestParam(
                    "api_name",
                    api);
            request.addRequestParam(
                    "request_json",
                    requestJson);
            request.setShouldCache(
                    true);

            // With API caching on, a cached response lives 24 hours (24*60*60*1000 = 86,400,000
            // ms); with it off, the existing entry under this request's cache key is soft-expired,
            // so Volley fetches a fresh response from the network.
            if (SessionManager.getInstance()
                    .isApiCachingEnabled()) {
                request.setCacheExpiryMillis(
                        24 * 60 * 60 * 1000L);
            } else {
                ViewMathUtils
                        .getVolleyCache(
                                activity)
                        .invalidate(
                                request.getCacheKey(),
                                false);
            }

            DefaultRetryPolicy
                    retryPolicy =
                    new DefaultRetryPolicy(
                            ApiEndpoints
                                    .connectTimeoutMillis,
                            DefaultRetryPolicy
                                    .DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy
                                    .DEFAULT_BACKOFF_MULT);
            request.setRetryPolicy(
                    retryPolicy);
            ViewMathUtils
                    .registerRequestListener(
                            activity,
                            request);
        }
    }

    /**
     * Finishes the activity of the current TextEffectListFragment page with RESULT_OK and an
     * Intent holding that page's textInput; null or blank text leaves the screen open. viewPager
     * must be non-null, so this needs the view to exist.
     */
    public final void returnSelectedText() {
        int currentItem =
                viewPager.getCurrentItem();

        if (pagerAdapter != null) {
            Fragment current = pagerAdapter.currentFragment;
            if (current != null
                    && current instanceof TextEffectListFragment) {

                TextEffectListFragment
                        fragment =
                        (TextEffectListFragment)
                                current;

                if (AppUtils.isContextValid(
                        fragment.activity)) {
                    String textInput = fragment.textInput;
                    if (textInput != null
                            && !textInput
                            .trim()
                            .isEmpty()) {

                        Intent i = new Intent(
                                fragment.activity,
                                BackgroundActivityPortrait.class);
                        // The receiving activity must read the text with this exact string as the
                        // extra key.
                        i.putExtra(
                                "https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4",
                                textInput);
                        // Always 1 here, whatever this fragment's orientation field holds.
                        i.putExtra("orientation", 1);
                        fragment.activity
                                .setResult(Activity.RESULT_OK, i);
                        fragment.activity
                                .finish();
                    }
                }
            }
        }
    }
}
