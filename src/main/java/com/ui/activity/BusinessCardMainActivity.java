/*
 * Shows catalogs from a local repository as tabs in a ViewPager, with one SampleImageListFragment
 * per catalog. If the user has not bought ad-free, it also shows an advertising slider, a banner
 * and a preloaded interstitial. onCreate binds the views and starts the ads, then fills
 * `catalogs`; setupViewPager builds the pager adapter and `fragments` from that list, and onCreate
 * selects the tab matching the "catalog_id" extra. The ad callbacks onAdClosed and
 * notLoadedYetGoAhead both lead to openEditorAfterAd, which opens the editor for the current
 * fragment's selected item. onPause and onResume pause and resume the AdManager timer and
 * unschedule and reschedule the slider runnable; onDestroy detaches listeners and drops
 * references.
 */
package com.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;
import com.rd.PageIndicatorView;
import com.ui.view.MyCardViewNew;
import com.ui.view.MyViewPager;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AdManager;
import unnamed.AdPlacement;
import unnamed.AdPosition;
import unnamed.ApiEndpoints;
import unnamed.AppBarOffsetListener;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BusinessCardTabListener;
import unnamed.CatalogItem;
import unnamed.CatalogSyncRepository;
import unnamed.DispatchRunnable;
import unnamed.IconItem2;
import unnamed.ImageListHolder;
import unnamed.ImageLoader2;
import unnamed.IntroPagerAdapter;
import unnamed.MarketingCardPagerAdapter;
import unnamed.ObAdsManager;
import unnamed.ProgressAdCallback;
import unnamed.SampleImageListFragment;
import unnamed.SessionManager;
import unnamed.StringUtils;
import unnamed.AnimationType;

public class BusinessCardMainActivity extends BaseActivity implements View.OnClickListener, ProgressAdCallback {
    /**
     * Repository backed by this activity's content resolver, which is assigned right after
     * construction; getAllCatalogs supplies the tab list.
     */
    public CatalogSyncRepository dataSource;
    /**
     * When true, onResume returns before rescheduling adRunnable.
     */
    public boolean resumeBlocked = false;
    public Toolbar toolbar;
    public LinearLayout ll_anchor_view;
    public TabLayout tabLayout;
    /**
     * viewPager hosts the catalog tabs; tutorialViewPandar is the advertise slider inside
     * layAdvertisePager.
     */
    public MyViewPager viewPager, tutorialViewPandar;
    public PageIndicatorView pageIndicatorView;

    public ImageView backbtn, btnPro;
    public RelativeLayout layBtns;
    public MyCardViewNew layAdvertisePager;
    public FrameLayout bannerAdView;
    public ProgressDialog progressDialog;
    public RelativeLayout rootView;


    /**
     * Index i here is used as the tab and pager position, and setupViewPager adds fragments in the
     * same order.
     */
    public ArrayList<CatalogItem> catalogs = new ArrayList<>();
    public ArrayList<SampleImageListFragment> fragments = new ArrayList<>();
    /**
     * Catalog to preselect, from the "catalog_id" extra, or -1 when the extra is absent; if no
     * catalog matches, the pager stays on its default page.
     */
    public int catalogId = -1;
    public int currentPosition = 0;
    /**
     * Created during construction, so it posts to the looper of the thread that builds the
     * activity; being final, it is never null.
     */
    public final Handler handler = new Handler();
    /**
     * 0 or 1: ensures setupAdvertiseSlider posts adRunnable at most once until onDestroy resets it
     * to 0.
     */
    public int adScheduled = 0;
    public IntroPagerAdapter pagerAdapter;
    public static String logTag = "BusinessMainActivity";
    public Gson gson;
    public TransitionDrawable transition;

    /**
     * Created in setupAdvertiseSlider with code 7; posted with a 5000 ms delay there and on each
     * onResume, and removed in onPause and onDestroy.
     */
    public DispatchRunnable adRunnable;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole body shares one try: a failure anywhere is only printed, and the steps after
        // it are skipped.
        try {
            gson = new Gson();
            setContentView(R.layout.activity_main);
            dataSource = new CatalogSyncRepository();
            dataSource.resolver = getContentResolver();
            catalogId = getIntent().getIntExtra("catalog_id", -1);

            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbarLayout);
            AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
            ll_anchor_view = (LinearLayout) findViewById(R.id.anchorView);
            viewPager = (MyViewPager) findViewById(R.id.viewpager);
            tabLayout = (TabLayout) findViewById(R.id.tabs);
            // TabLayout follows adapter changes on the pager, so tabs appear once setupViewPager
            // sets the adapter below.
            tabLayout.setupWithViewPager(viewPager);
            rootView = findViewById(R.id.rootView);
            tutorialViewPandar = (MyViewPager) findViewById(R.id.pagerAdvertise);
            pageIndicatorView = findViewById(R.id.advertiseIndicator);
            btnPro = findViewById(R.id.btnPro);
            backbtn = findViewById(R.id.btnBack);
            layBtns = findViewById(R.id.layBtns);
            layAdvertisePager = findViewById(R.id.layAdvertisePager);
            // The ratio 2.048 equals 1024 / 500.
            layAdvertisePager.setAspectRatio(2.048F, 1024.0F, 500.0F);
            bannerAdView = findViewById(R.id.bannerAdView);
            toolbar = findViewById(R.id.toolbar);
            // The toolbar background must be a TransitionDrawable; otherwise the cast throws and
            // the catch below skips the rest of onCreate.
            transition = ((TransitionDrawable) toolbar.getBackground());

            appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(BusinessCardMainActivity.this));

            tutorialViewPandar.setClipChildren(false);
            // Ad setup happens only for users without the ad-free purchase: preload a card-click
            // interstitial, build the slider, then load the top banner.
            if (!SessionManager.getInstanceG().isPurchasedAdFree()) {
                if (AdManager.getInstance() != null)
                    AdManager.getInstance().requestNewInterstitialAd(
                            AdPlacement.CARD_CLICK);
                setupAdvertiseSlider();

                if (bannerAdView != null && AppUtils.isContextValid(BusinessCardMainActivity.this)) {
                    AdManager.getInstance().loadAdaptiveBannerAd(bannerAdView, BusinessCardMainActivity.this, false, AdPosition.TOP, null);
                }
            }

            // catalogs is rebuilt from the repository each time; a null repository leaves it
            // empty.
            catalogs.clear();
            Boolean.parseBoolean(getString(R.string.is_featured_category_required));
            ArrayList<CatalogItem> items = new ArrayList<>();
            if (dataSource != null) {
                items.clear();
                items.addAll(dataSource.getAllCatalogs());
            }
            catalogs.addAll(items);
            // Must run after catalogs is filled, because setupViewPager creates one fragment per
            // entry.
            setupViewPager(viewPager);
            tabLayout.addOnTabSelectedListener(new BusinessCardTabListener());
            btnPro.setOnClickListener(this);
            backbtn.setOnClickListener(this);
            // Selects the first catalog whose id equals catalogId. Example: ids [4, 9, 12] with
            // extra 9 select tab 1 and pager item 1. An empty list returns with no selection.
            if (catalogs != null && catalogs.size() > 0) {
                for (int i = 0; i < catalogs.size(); i++) {
                    if (catalogs.get(i).getCatalogId() == catalogId) {
                        tabLayout.setScrollPosition(i, 0.0f, true);
                        viewPager.setCurrentItem(i);
                        break;
                    }

                }
            } else {
                return;
            }

        } catch (Throwable e) {
            e.printStackTrace();

        }
    }

    public final void setupAdvertiseSlider() {
        // Works on a copy of ObAdsManager's ad list; when it is empty, the else branch hides the
        // slider container.
        ArrayList
                marketingCards = new ArrayList<>(ObAdsManager.getInstance().getAdsList());
        if (marketingCards.size() > 0) {

            MarketingCardPagerAdapter adapter = new MarketingCardPagerAdapter(BusinessCardMainActivity.this, marketingCards, new ImageLoader2(BusinessCardMainActivity.this), 0);
            tutorialViewPandar.setAdapter(adapter);
            tutorialViewPandar.getChildCount();
            try {
                if (!SessionManager.getInstanceG().isPurchasedAdFree()) {
                    // Because handler is never null, this only checks whether adRunnable is still
                    // unset, so a second call does not create another runnable.
                    if (handler == null || adRunnable == null) {
                        adRunnable = new DispatchRunnable(BusinessCardMainActivity.this, 7);

                        if (adScheduled == 0) {
                            handler.postDelayed(adRunnable, 5000);
                            adScheduled = 1;
                        }
                    }
                } else {
                    if (bannerAdView != null)
                        bannerAdView.setVisibility(View.GONE);
                    layAdvertisePager.setVisibility(View.GONE);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Binds the dots to the slider pages and animates them with SCALE.
            if (pageIndicatorView != null && tutorialViewPandar != null) {
                pageIndicatorView.setViewPager(tutorialViewPandar);
                pageIndicatorView.setAnimationType(
                        AnimationType.SCALE);
            }
        } else {
            if (layAdvertisePager != null)
                layAdvertisePager.setVisibility(View.GONE);

        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Opens BaseFragmentActivity, passing "come_from" = "toolbar" through
            // StringUtils.putBundleExtra under the "bundle" key and EXTRA_FRAGMENT_SIGNUP = 3. It
            // is skipped when the context is no longer valid.
            case R.id.btnPro:
                if (AppUtils.isContextValid(BusinessCardMainActivity.this)) {
                    Intent intent = new Intent(BusinessCardMainActivity.this, BaseFragmentActivity.class);
                    StringUtils.putBundleExtra("come_from", "toolbar", intent, "bundle");
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                    startActivity(intent);
                }

                break;

            // The on-screen back button acts like the system back action.
            case R.id.btnBack:
                onBackPressed();
                break;
        }
    }

    public final void setupViewPager(MyViewPager viewPager) {
        try {
            // Each call builds a new adapter and replaces the pager's previous one.
            pagerAdapter = new IntroPagerAdapter(BusinessCardMainActivity.this, getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // fragments is cleared and rebuilt with one entry per catalog, in catalogs order.
            fragments.clear();
            Boolean.parseBoolean(getString(R.string.is_featured_category_required));
            for (int i = 0; i < catalogs.size(); i++) {

                // Offline catalogs hold their image list as JSON, which is parsed and reserialized
                // so only the image list reaches the fragment. Online catalogs get the empty JSON
                // object "{}".
                if (catalogs.get(i).getIs_offline() == 1) {
                    ImageListHolder images = new ImageListHolder();

                    String json = catalogs.get(i).getOffline_json();
                    // Malformed JSON, or an empty or null offline_json (for which Gson returns
                    // null), throws here. The catch then ends the loop with fragments partly built
                    // and without the notifyDataSetChanged call.
                    images.setImageList(gson.fromJson(json, ImageListHolder.class).getImageList());

                    String jsonForCard = gson.toJson(images);
                    fragments.add(SampleImageListFragment.newInstance(jsonForCard, ApiEndpoints.defaultVersion, catalogs.get(i).getCatalogId()));
                } else {
                    fragments.add(SampleImageListFragment.newInstance("{}", ApiEndpoints.defaultVersion, catalogs.get(i).getCatalogId()));

                }

            }

            // Notify the pager adapter's observers that the data set changed, so pager and tabs
            // refresh after the fragments list is rebuilt.
            pagerAdapter.notifyDataSetChanged();

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        // The purchase state is checked again on every pause, so ad views are hidden once the user
        // is ad-free.
        super.onPause();
        try {
            if (AdManager.getInstance() != null) {
                AdManager.getInstance().pauseTimer();
            }
            if (SessionManager.getInstanceG().isPurchasedAdFree()) {
                if (bannerAdView != null)
                    bannerAdView.setVisibility(View.GONE);
                layAdvertisePager.setVisibility(View.GONE);

            }
            // Unscheduling adRunnable keeps the slider task from running while paused; onResume
            // posts it again.
            if (handler != null && adRunnable != null) {
                handler.removeCallbacks(adRunnable);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (AdManager.getInstance() != null) {
                // Pairs with pauseTimer in onPause.
                AdManager.getInstance().resumeTimer();
            }
            if (SessionManager.getInstanceG().isPurchasedAdFree()) {
                if (bannerAdView != null)
                    bannerAdView.setVisibility(View.GONE);
                layAdvertisePager.setVisibility(View.GONE);

            }

            if (resumeBlocked) {
                return;
            }
            if (handler == null) {
                return;
            }

            // Removing before posting leaves at most one pending copy, which runs 5000 ms after
            // resume.
            if (adRunnable != null) {
                handler.removeCallbacks(adRunnable);
                handler.postDelayed(adRunnable, 5000);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void hideProgressDialog() {
        // The dialog is only dismissed, not cleared, so showProgressDialog can show it again.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onAdClosed() {
        // Once the interstitial closes, the editor opens for the item that triggered it.
        openEditorAfterAd();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError errorCode) {
    }

    /**
     * Three cases: with no dialog yet, it creates and shows a non-cancelable indeterminate spinner
     * with the loading_ad text; a visible dialog only has its message reset; a hidden one gets its
     * message reset and is shown again. Nothing happens when the context is invalid.
     */
    @Override
    public final void showProgressDialog() {
        try {
            if (AppUtils.isContextValid(BusinessCardMainActivity.this)) {

                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(BusinessCardMainActivity.this, R.style.RoundedProgressDialog);
                    progressDialog.setMessage(getString(R.string.loading_ad));
                    progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else if (progressDialog.isShowing()) {

                    progressDialog.setMessage(getString(R.string.loading_ad));
                } else if (!progressDialog.isShowing()) {
                    progressDialog.setMessage(getString(R.string.loading_ad));
                    progressDialog.show();
                }


            }

        } catch (Throwable e) {

            e.printStackTrace();
        }
    }

    @Override
    public final void notLoadedYetGoAhead() {
        // Goes to the editor without waiting for an ad.
        openEditorAfterAd();
    }


    public final void openEditorAfterAd() {

        // Nothing opens when the adapter, its current fragment or that fragment's currentItem is
        // null.
        if (pagerAdapter != null) {
            SampleImageListFragment
                    fragment = (SampleImageListFragment) pagerAdapter.
                    currentFragment;
            if (fragment != null) {
                IconItem2
                        item = fragment.currentItem;
                if (item != null) {
                    String
                            pageSequence = item.getPagesSequence();
                    ArrayList<String>
                            pages = new ArrayList<>();
                    // pagesSequence is comma separated and not trimmed: "3,1,2" gives
                    // ["3","1","2"], while "1, 2" gives "1" and " 2". A null or empty value gives
                    // an empty list.
                    if (pageSequence != null && !pageSequence.isEmpty()) {
                        pages.addAll(Arrays.asList(pageSequence.split(",")));
                    }
                    String
                            multipleImages = fragment.currentItem.getMultipleImages();

                    // Offline items open with mode 1 and id 0; online items open with mode 0 and
                    // their JSON id.
                    if (fragment.currentItem.getIsOffline() == 1) {

                        fragment.gson.toJson(fragment.currentItem, IconItem2.class);
                        fragment.openEditor(1, 0, fragment.currentItem.getSampleImage(), fragment.currentItem.getWidth(), fragment.currentItem.getHeight(), multipleImages, pages, fragment.currentItem.getIsFree());

                    } else {
                        fragment.openEditor(0, fragment.currentItem.getJsonId(), fragment.currentItem.getSampleImage(), fragment.currentItem.getWidth(), fragment.currentItem.getHeight(), multipleImages, pages, fragment.currentItem.getIsFree());

                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Detaches adapters and listeners, dismisses the dialog, cancels the ad timer and slider
        // callbacks, and drops view, list and data references.
        super.onDestroy();


        if (tutorialViewPandar != null) {
            tutorialViewPandar.setAdapter(null);
            tutorialViewPandar = null;
        }


        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            viewPager = null;
        }

        if (pagerAdapter != null) {
            pagerAdapter = null;
        }

        if (pageIndicatorView != null) {
            pageIndicatorView = null;
        }


        if (btnPro != null) {
            btnPro.setOnClickListener(null);
            btnPro = null;
        }

        if (backbtn != null) {
            backbtn = null;
        }
        if (layBtns != null) {
            layBtns.removeAllViews();
            layBtns = null;
        }

        if (layAdvertisePager != null) {
            layAdvertisePager.removeAllViews();
            layAdvertisePager = null;
        }

        if (toolbar != null) {
            toolbar.removeAllViews();
            toolbar = null;
        }

        if (transition != null) {
            transition = null;
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }


        if (tabLayout != null) {
            // Listeners are cleared before the tabs are removed, so removing tabs triggers no
            // selection callbacks.
            tabLayout.clearOnTabSelectedListeners();
            tabLayout.removeAllTabs();
            tabLayout = null;
        }

        if (rootView != null) {
            rootView.removeAllViews();
            rootView = null;
        }

        hideProgressDialog();
        if (AdManager.getInstance() != null) {
            // Ends the timer that onPause and onResume pause and resume.
            AdManager.getInstance().cancelTimer();
        }


        if (gson != null) {
            gson = null;
        }

        if (dataSource != null) {
            dataSource = null;
        }

        // logTag is static, so after this it stays null for any later instance in the same
        // process.
        if (logTag != null) {
            logTag = null;
        }

        if (resumeBlocked) {
            resumeBlocked = false;
        }

        if (catalogId != 0) {
            catalogId = 0;
        }

        if (currentPosition != 0) {
            currentPosition = 0;
        }


        if (handler != null) {

            if (adRunnable != null) {

                // Keeps the slider task from running against this destroyed activity.
                handler.removeCallbacks(adRunnable);
            }
        }

        if (adScheduled != 0) {
            adScheduled = 0;
        }

        // After this, catalogs and fragments are null, so code that runs later and touches them
        // would throw.
        if (catalogs != null) {
            catalogs.clear();
            catalogs = null;
        }

        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }


    }

}
