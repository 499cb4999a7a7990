package com.talrono.obfontpicker.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.talrono.obfontpicker.ui.view.ObFontMyViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityUtils2;
import unnamed.AdManager;
import unnamed.AdPlacement;
import unnamed.AdPosition;
import unnamed.AppLocaleManager;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ColorIds2;
import unnamed.ColorUtils2;
import unnamed.ConstantsBase;
import unnamed.CustomFontFragment;
import unnamed.DrawableIds2;
import unnamed.FontCategoryFragment;
import unnamed.FontConfigManager;
import unnamed.FontDownloadFragment2;
import unnamed.FreeFontFragment;
import unnamed.GlobalLayoutListener;
import unnamed.IntroPagerAdapter;
import unnamed.LayoutIds2;
import unnamed.MainActivityClickListener;
import unnamed.MultiCallback;
import unnamed.ObFont;
import unnamed.PermissionCallbackHandler;
import unnamed.ProgressAdCallback;
import unnamed.ProgressDialogStyles;
import unnamed.SerialExecutor;
import unnamed.StringIds2;
import unnamed.TabSelectListener2;
import unnamed.ViewIds5;
import unnamed.ViewMathUtils;

/**
 * This activity hosts the main UI of the font picker: the font tabs in a ViewPager,
 * the toolbar, the banner ad and the storage permission request.
 */
public class ObFontMainActivity extends BaseActivity implements ProgressAdCallback {

    /**
     * The ViewPager container layout.
     */
    public ObFontMyViewPager viewPager;

    /**
     * The tab layout for the ViewPager.
     */
    public TabLayout tabLayout;

    /**
     * The pager adapter for the ViewPager.
     */
    public IntroPagerAdapter pagerAdapter;

    /**
     * Button for granting storage permissions.
     */
    public Button grantPermissionButton;

    /**
     * The TAG used for debug traces.
     */
    public static String TAG = "ObFontMainActivity";
    /** The toolbar cancel button. */
    public ImageView cancelButton;
    public ImageView tutorialVideoButton;
    /** The imageView search button. */
    public ImageView searchButton;
    /** The title of the toolbar. */
    public TextView titleView;
    /** The anchor layout. */
    public LinearLayout anchorView;
    /** The FrameLayout container for the banner ad imageView. */
    public FrameLayout bannerAdView;

    /** The download tab's fragment. */
    public FontDownloadFragment2 downloadFragment;

    /** The ad screen state and the toolbar content data. */
    public int
            adState = 0,
            toolbarTitleColor = 0,
            toolbarTitleRes = 0,
            backIconRes = 0;
   /** String values read from the configuration. */
    public String
            titleText = "",
            appName = "",
            searchText = "",
            fontName = "";

    /** Boolean flags for managing the state of the module. */
    public boolean
            showAds = true,
            hideBanner = true,
            adsEnabled = false,
            lastAdsState = false,
            isLoaded = false;

    public int pageLimit = 0;
    public ArrayList fontList = new ArrayList();

    /**
     * A progress dialog to show while an ad is loading.
     */
    public ProgressDialog progressDialog;

    static {
        // Loads these classes together with this activity.
        SerialExecutor executor = AppLocaleManager.serialExecutor;
        int defaultValue = ConstantsBase.DEFAULT;
    }

    /**
     * {@inheritDoc}
     * Performs all the primary setup for the activity: reads the configuration,
     * sets up the toolbar, the tabs, the storage permission and the banner ad.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.ob_font_main_activity);

        boolean isUIAvailable = FontConfigManager.getInstance().isEnabled;
        // Remembers the starting flag so onResume can notice when it changes and hide the banner.
        this.lastAdsState = isUIAvailable;

        // get references to the UI views
        this.bannerAdView = findViewById(ViewIds5.bannerAdView);
        this.anchorView = findViewById(ViewIds5.anchorView); // Get a reference to the anchor layout
        this.viewPager = findViewById(ViewIds5.viewPager);
        this.tabLayout = findViewById(ViewIds5.tabLayout);
        this.titleView = findViewById(ViewIds5.txtAppTitle);
        this.tutorialVideoButton = findViewById(ViewIds5.btnTutorialVideo);
        this.searchButton = findViewById(ViewIds5.btnSearchFont);
        this.cancelButton = findViewById(ViewIds5.btnCancel);
        this.grantPermissionButton = findViewById(ViewIds5.btnGrantPermission);
        this.downloadFragment = new FontDownloadFragment2();

        // Default toolbar values.
        this.toolbarTitleColor = ColorUtils2.getColor(this, ColorIds2.obfontpicker_color_toolbar_title);
        this.toolbarTitleRes = StringIds2.obfontpicker_toolbar_title;
        this.backIconRes = DrawableIds2.ob_font_ic_back_white;

        // Replace the defaults with the values from FontConfigManager.
        this.toolbarTitleColor = FontConfigManager.getInstance().offlineCount;
        this.toolbarTitleRes = FontConfigManager.getInstance().errorCount;
        this.backIconRes = FontConfigManager.getInstance().onlineCount;


        this.titleText = FontConfigManager.getInstance().hideFontsJson;
        this.appName = FontConfigManager.getInstance().clientName;
        this.searchText = "";
        this.fontName = FontConfigManager.getInstance().apiKey;

        this.showAds = FontConfigManager.getInstance().isPremium;
        this.pageLimit = FontConfigManager.getInstance().sortOrder;
        this.hideBanner = FontConfigManager.getInstance().isEnabled;
        this.fontList = FontConfigManager.getInstance().bannerList;
        this.adsEnabled = FontConfigManager.getInstance().isAdsEnabled;
        // Apply the toolbar values.
        try {

            // A bad resource id from the configuration is caught, so a wrong title or icon does
            // not stop the screen from opening.
            this.cancelButton.setImageResource(this.backIconRes);
            this.titleView.setText(getString(this.toolbarTitleRes));
            this.titleView.setTextColor(this.toolbarTitleColor);
            Typeface typeface = this.titleView.getTypeface();
            this.titleView.setTypeface(typeface, Typeface.BOLD);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The interstitial is preloaded only when the flag is off and the subscribed flag is on.
        if ( !FontConfigManager.getInstance().isEnabled
                && FontConfigManager.getInstance().isSubscribed ) {
            if (null != AdManager.getInstance())
                AdManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
        }
        // set up a global layout listener on the content view
        final View mainView = findViewById(android.R.id.content);
        // Check if the view tree observer is available.
        if (null != mainView && null != mainView.getViewTreeObserver()) {
            // Registered on the content view, so the listener runs on every layout pass of the
            // whole screen.
            mainView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(6, this, mainView));
        }

        // set up click listeners for the toolbar buttons (cancel, grant permission, tutorial video, search font)
        this.cancelButton.setOnClickListener(new MainActivityClickListener(this, 0));
        this.grantPermissionButton.setOnClickListener(new MainActivityClickListener(this, 1));
        this.tutorialVideoButton.setOnClickListener(new MainActivityClickListener(this, 2));
        this.searchButton.setOnClickListener(new MainActivityClickListener(this, 3));

        // initialize the ViewPager and its listener.
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.tabLayout.setOnTabSelectedListener(new TabSelectListener2(this));

        // From API 33 the tabs are built at once and the grant button hidden; below that, the tabs
        // depend on the permission request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (null != this.grantPermissionButton) {
                this.grantPermissionButton.setVisibility(View.GONE);
            }
            setupViewPager(this.viewPager);
        } else {
            requestStoragePermissions();
        }

        // Closes when no download manager is set, but the banner setup below still runs because
        // finish() does not return.
        if (null == FontConfigManager.getInstance().sessionCallbacks)
            finish();


        // check conditions to show the banner ad
        boolean isInternetConnectedAndShowAdScreen = !FontConfigManager.getInstance().isEnabled;

        if (isInternetConnectedAndShowAdScreen && ActivityUtils2.isActivityValid(this)) {
            this.bannerAdView.setVisibility(View.VISIBLE);
            // AdManager.getInstance() is not null-checked here, unlike in the other calls in this
            // class.
            AdManager.getInstance().loadAdaptiveBannerAd(this.bannerAdView, this, false, AdPosition.TOP, null);
        } else if (null != this.bannerAdView) {
            this.bannerAdView.setVisibility(View.GONE);
        }
    }


    /**
     * Resets the ad screen state and moves on to the next screen.
     */
    @Override
    public final void onBackPressed() {
        // Forcing state 0 makes back always finish the activity, whatever ad state was set before.
        this.adState = 0;
        gotoNextScreen();
    }


    /**
     * Decides what happens after a back navigation attempt,
     * either from the UI or from an ad callback.
     */
    public final void gotoNextScreen() {

        AppUtils.logInfo(TAG, "gotoNextScreen: showAdScreen: " + adState);
        // State 0 finishes; state 1 returns the selected font from the first tab; any other value
        // does nothing.
        switch (adState) {
            case 0: {
                finish();
                break;
            }

            case 1: {
                if ((pagerAdapter != null) && (viewPager != null)) {
                    int position = viewPager.getCurrentItem();

                    // The selected font is only returned while the first tab, the download tab, is
                    // showing.
                    if (position != 0) {
                        return;
                    }
                    // The cast assumes the adapter's first fragment is the download fragment,
                    // which setupViewPager adds first whenever it is not null.
                    FontDownloadFragment2 fontDownloadFragment = (FontDownloadFragment2) pagerAdapter.firstFragment;
                    if (fontDownloadFragment != null) {
                        AppUtils.logInfo(FontDownloadFragment2.TAG, "gotoNextScreen: ");

                        ObFont selectedObfont = fontDownloadFragment.selectedFont;
                        if (null != selectedObfont) {
                            fontDownloadFragment.returnSelectedFont(selectedObfont);

                        } else {
                            AppUtils.logInfo(FontDownloadFragment2.TAG, "gotoNextScreen: Data getting NULL !!");
                        }
                    }
                } else {
                    AppUtils.logInfo(TAG, "adapter getting null.");

                }

                break;
            }

            default:
                break;
        }
    }
    /**
     * {@inheritDoc}
     * Logs the request and result codes.
     *
     * @param requestCode The integer request code originally supplied to startActivityForResult().
     * @param resultCode  The integer result code returned by the child activity.
     * @param data        An Intent containing the result data.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppUtils.logInfo(TAG, "onActivityResult: " + requestCode + " resultCode : " + resultCode);
        switch (requestCode) {
            default:
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AppUtils.logInfo(TAG, " onAdFailedToLoad : ");
    }

    /**
     * Handles the ad close event by moving on to the next screen.
     */
    @Override
    public final void onAdClosed() {
        AppUtils.logInfo(TAG, "mInterstitialAd - onAdClosed()");
        // An ad close and an ad not yet loaded both go on through the same adState logic as back
        // navigation.
        gotoNextScreen();
    }

    /**
     * Called when an ad is not ready yet; moves on to the next screen without waiting.
     */
    @Override
    public final void notLoadedYetGoAhead() {
        AppUtils.logInfo(TAG, "notLoadedYetGoAhead: ");
        gotoNextScreen();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.logInfo(TAG,"onResume: ");

        boolean isUIAvailable = FontConfigManager.getInstance().isEnabled;

        // The banner is only hidden, never shown again, when the flag switches to true while the
        // activity is in the background.
        if ( isUIAvailable != lastAdsState) {

            lastAdsState = isUIAvailable;
            if (isUIAvailable) {

                if (null != bannerAdView)
                    bannerAdView.setVisibility(View.GONE);


            }
        }

        if(null != AdManager.getInstance()){
            AdManager.getInstance().resumeTimer();
        }
    }

    /**
     * Pauses the ads while the activity is in the background.
     */
    @Override
    public final void onPause() {
        super.onPause();
        AppUtils.logInfo(TAG, "onPause: Call.");

        if(null != AdManager.getInstance()) {
            AdManager.getInstance().pauseTimer();
        }
    }


    /**
     * Requests the storage permissions; the write permission only below Android 10.
     */
    public final void requestStoragePermissions() {
        if (ActivityUtils2.isActivityValid(this)) {
            // On API 29 and above only read access is asked for; write access is added below that.
            List<String> requiredPermissions = ViewMathUtils.singletonList("android.permission.READ_EXTERNAL_STORAGE");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                requiredPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            Dexter.withContext(this)
                    .withPermissions(requiredPermissions)
                    .withListener(new PermissionCallbackHandler(this, 13))
                    .withErrorListener(new MultiCallback(28))
                    .onSameThread()
                    .check();
        }
    }


    /**
     * Set up the ViewPager with the download, free, paid and custom font tabs.
     */
    public final void setupViewPager(ObFontMyViewPager viewPager) {

            // The download tab is added only when its fragment exists, so its index decides
            // whether position 0 is the download tab.
            pagerAdapter =  new IntroPagerAdapter(getSupportFragmentManager(), 2);
            String title;
            if (null != downloadFragment) {
                title = getString(StringIds2.ob_font_download);
                pagerAdapter.fragmentList.add(downloadFragment);
                pagerAdapter.titleList.add(title);
            }

            FreeFontFragment freeFontFragment = new FreeFontFragment();
            title = getString(StringIds2.ob_font_free);
            pagerAdapter.fragmentList.add(freeFontFragment);
            pagerAdapter.titleList.add(title);

            FontCategoryFragment fontCategoryFragment = new FontCategoryFragment();
            title = getString(StringIds2.ob_font_paid);
            pagerAdapter.fragmentList.add(fontCategoryFragment);
            pagerAdapter.titleList.add(title);

            CustomFontFragment customFontFragment = new CustomFontFragment();
            title = getString(StringIds2.ob_font_custom);
            pagerAdapter.fragmentList.add(customFontFragment);
            pagerAdapter.titleList.add(title);

        viewPager.setAdapter(pagerAdapter);


    }

    /**
     * {@inheritDoc}
     * This method displays a progress dialog, typically used to indicate that an ad is loading.
     */
    @Override
    public final void showProgressDialog() {

        AppUtils.logInfo(TAG,"showProgressDialog: ");
        int messageText = StringIds2.ob_font_loading_ad;
        String msg = getString(messageText);

        try {
            if (ActivityUtils2.isActivityValid(this)) {
                // The dialog is created once and reused; later calls only update the message and
                // show it again when hidden.
                if (null == this.progressDialog) {
                    boolean syncInProgress = FontConfigManager.getInstance().syncInProgress;
                    if (syncInProgress) {
                        // The rounded style is chosen only while a sync is in progress.
                        this.progressDialog = new ProgressDialog(this, ProgressDialogStyles.ObFontRoundedProgressDialog);
                    } else {
                        this.progressDialog = new ProgressDialog(this);

                    }

                    this.progressDialog.setMessage(msg);
                    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    this.progressDialog.setIndeterminate(true);
                    // Not cancelable, so the user cannot close it while the ad loads;
                    // hideProgressDialog must close it.
                    this.progressDialog.setCancelable(false); // make modal
                    this.progressDialog.show();
                } else if (this.progressDialog.isShowing()) {
                    this.progressDialog.setMessage(msg);
                } else if (!this.progressDialog.isShowing()) {
                    this.progressDialog.setMessage(msg);
                    this.progressDialog.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * {@inheritDoc}
     * Hides the progress dialog if there is one.
     */
    @Override
    public final void hideProgressDialog() {
        AppUtils.logInfo(TAG, "hideProgressDialog: ");
        if (progressDialog != null){
            // The dialog stays referenced after dismiss so showProgressDialog can show it again.
            progressDialog.dismiss();
        }
    }

    /**
     * Cleans up resources when the activity is destroyed.
     * This includes removing listeners, adapters, and any other
     * references to prevent memory leaks.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        AppUtils.logInfo(TAG, "onDestroy()");

        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        if (null != viewPager) {
            viewPager.setAdapter(null);
            viewPager = null;
        }

        if (null != pagerAdapter) {
            pagerAdapter = null;
        }

        if(null != titleView){
            titleView = null;
        }

        if(null != grantPermissionButton){
            grantPermissionButton.setOnClickListener(null);
            grantPermissionButton = null;
        }

        if(null != searchButton) {
            searchButton.setOnClickListener(null);
            searchButton = null;
        }

        if(null != tutorialVideoButton) {
            tutorialVideoButton.setOnClickListener(null);
            tutorialVideoButton = null;
        }

        if(null != cancelButton){
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }


        if (null != tabLayout) {
            tabLayout.clearOnTabSelectedListeners();
            tabLayout.removeAllTabs();
            tabLayout = null;
        }

        if (null != AdManager.getInstance()) {
            AdManager.getInstance().cancelTimer();
        }

        // TAG is static and shared by every instance, so it is kept as it is.
        if (toolbarTitleColor != 0) {
            toolbarTitleColor = 0;
        }
        if (toolbarTitleRes != 0) {
            toolbarTitleRes = 0;
        }
        if (backIconRes != 0) {
            backIconRes = 0;
        }

        // Strings
        if (titleText != null) {
            titleText = null;
        }
        if (appName != null) {
            appName = null;
        }
        if (searchText != null) {
            searchText = null; // Let GC handle garbage collection
        }
        if (fontName != null) {
            fontName = null;
        }

        if (pageLimit != 0) {
            pageLimit = 0;
        }
        if (showAds) {
            showAds = false;
        }
        if (hideBanner) {
            hideBanner = false;
        }
        if (fontList != null) {
            // The list is the one taken from FontConfigManager, not a copy, so only the
            // reference is dropped here.
            fontList = null;
        }
        if (adsEnabled) {
            adsEnabled = false;
        }


        if (bannerAdView != null) {
            bannerAdView = null;
        }

    }

}
