/*
 * Builds a tabbed picker for editor backgrounds. It requests the catalog list for one
 * sub-category, then turns each catalog into a BackgroundListFragment page placed after a leading
 * search page, and opens the page named by EditorDefaults.selectedBackgroundCatalogId. A captured
 * or picked image goes through startImageCrop to UCrop, and onActivityResult hands the cropped
 * file either to the host activity's result or to the collage grid's shared state before finishing
 * the host. Banner, interstitial and rewarded ads load only in orientation 1 for users without the
 * ad-free purchase. Earning a rewarded ad unlocks the selected image on the current list page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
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
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.nra.productmarketingmaker.R;
import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.ui.view.MyViewPager;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Fragment that shows the background catalogs as tabs, lets the user pick an image from the
 * camera or the gallery, crops it with UCrop and hands the result back to the host activity.
 */
public class BackgroundFragment extends ProgressFragment2 implements View.OnClickListener, ItemClickListener, RewardedAdCallbacks, ProgressAdCallback {
    /**
     * Page index used when the selected catalog id is 0, which is the search page. It is also
     * passed as the kind argument to the layout listener and the permission handler.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Catalogs behind the tabs: setupViewPager builds page i+1 from element i, and
     * selectCurrentTab searches the list by catalog id. releaseViews empties it, and its size
     * decides whether a reload shows the progress text.
     */
    public final ArrayList<ImageItem2> catalogs = new ArrayList<>();
    public int lastPosition, subCategoryId;
    public int logoStickerType = 0;
    public MyViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    public TextView progressText;
    public FrameLayout bannerAdContainer;
    public ImageView cancelButton, galleryButton, proButton, searchButton;
    public RelativeLayout errorView, emptyView;
    /**
     * Created in onCreate from the application context and set to null in releaseViews.
     */
    public ImageLoader2 imageLoader;
    /**
     * Host activity, copied from the inherited activity field in onAttach before onCreate runs,
     * and set to null by releaseViews. Most methods check it with AppUtils.isActivityActive before
     * use.
     */
    public Activity activity42;
    public final int startPage = 1;
    public androidx.appcompat.app.AlertDialog progressDialog5;
    /** The purchase dialog that the background list shows for a locked image, one at a time. */
    public android.app.Dialog purchaseDialog;
    /**
     * Source of the next crop. startImageCrop sets it once a file passes its checks, the gallery
     * handler gets it as its output path, and it is cropped again when the gallery returns a
     * result other than OK or cancel.
     */
    public String pendingImagePath;
    /**
     * Created on the first camera result and reused for later ones; its results go to
     * resultListener.
     */
    public CameraResultHandler cameraImageHandler;
    /**
     * Created on the first gallery result and reused for later ones; it writes to pendingImagePath
     * and reports to resultListener.
     */
    public ConfigFetcher galleryImageHandler;
    /**
     * Catalog ids unlocked by purchase, reloaded from PurchaseDao on every setupViewPager call; a
     * listed id makes that catalog's page free.
     */
    public final ArrayList<Integer> unlockedCatalogIds = new ArrayList<>();
    /**
     * When true, a finished crop is written to the collage grid's shared state instead of being
     * returned as this activity's result.
     */
    public boolean fromCollageGrid = false;
    /**
     * Set by onRewarded and consumed by onRewardedAdClosed, so closing a rewarded ad without
     * earning the reward unlocks nothing.
     */
    public boolean rewardEarned = false;
    /**
     * Ratio passed to UCrop.withAspectRatio and forwarded to the child pages in their arguments.
     */
    public float sampleWidth, sampleHeight;
    /**
     * Starts at 1, but onCreate replaces it with the argument value, and Bundle.getInt gives 0
     * when that key is absent. Ads load only when it is 1.
     */
    public int orientation = 1;
    public ProgressBar errorProgressBar;
    public LinearLayout anchorView;
    public PurchaseDao catalogRepository;
    /**
     * Spinner for the rewarded ad retry flow: shown while a retry loads, hidden once the ad shows,
     * fails or pays out.
     */
    public ProgressBar progressBar;
    /**
     * Shared callback that both the camera handler and the gallery handler report to.
     */
    public final PickerCallback resultListener = new PickerCallback(this, 9);
    // Value list of ItemEventAdapter kind 3: the chosen value goes to the editor listener.
    public String selectedValue;
    public String currentValue;
    public PlayerListener listener;
    // The shape crop editor that opened this panel, when it is ObCShapeMainActivity's background menu.
    public ShapeActivityRef callback;
    public androidx.recyclerview.widget.RecyclerView.Adapter innerAdapter;

    /**
     * Runs after onAttach, so activity42 is already set when the loader and repository are built.
     * Without arguments the fields keep their defaults. A bundle that lacks a key yields 0 or
     * false for that field.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.imageLoader = new ImageLoader2(this.activity42.getApplicationContext());
        this.catalogRepository = new PurchaseDao(this.activity42);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.sampleWidth = arguments.getFloat("sample_width");
            this.sampleHeight = arguments.getFloat("sample_height");
            this.orientation = arguments.getInt("orientation");
            this.logoStickerType = arguments.getInt("logo_sticker_type");
            this.fromCollageGrid = arguments.getBoolean("is_come_from_collage_grid_tool");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.background_fragment_main_new, container, false);
        // onDestroyView sets pagerAdapter to null, so a view recreated from the back stack needs a
        // fresh adapter here.
        if (this.pagerAdapter == null) {
            this.pagerAdapter = new TabPagerAdapter(this, this.getChildFragmentManager());
        }
        this.viewPager = view.findViewById(R.id.viewpager);
        this.progressText = view.findViewById(R.id.txtProgressIndicator);
        this.cancelButton = view.findViewById(R.id.btnCancel);
        this.tabLayout = view.findViewById(R.id.tabLayout);
        this.anchorView = (LinearLayout) view.findViewById(R.id.anchorView);
        this.proButton = view.findViewById(R.id.btnPro);
        this.galleryButton = view.findViewById(R.id.btnGallery);
        this.searchButton = view.findViewById(R.id.btnSearch);
        this.bannerAdContainer = view.findViewById(R.id.bannerAdView);
        this.errorView = view.findViewById(R.id.errorView);
        this.emptyView = view.findViewById(R.id.emptyView);
        this.errorProgressBar = view.findViewById(R.id.errorProgressBar);
        TextView errorLabel = view.findViewById(R.id.labelError);
        // The error text is formatted with the app name from resources, so it is only set while
        // the activity is active.
        if (AppUtils.isActivityActive(this.activity42) && errorLabel != null) {
            errorLabel.setText(String.format(this.getString(R.string.err_error_list), this.getString(R.string.app_name)));
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view != null && view.getViewTreeObserver() != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(DEFAULT_VALUE, this, view));
        }

        // Ads load only when orientation is 1 and the ad-free purchase is absent. The rewarded ad
        // reports back through this fragment's RewardedAdCallbacks methods.
        if (this.orientation == 1 && !SessionManager.getInstanceG().isPurchasedAdFree()) {
            if (AppUtils.isActivityActive(this.activity42) && this.bannerAdContainer != null) {
                AdManager.getInstance().loadAdaptiveBannerAd(this.bannerAdContainer, this.activity42, false, AdPosition.TOP, null);
            }

            if (AdManager.getInstance() != null) {
                AdManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            }

            AdManager.getInstance().loadRewardedVideoAd(this);
        }

        // Every button routes to onClick; the null checks skip any view the inflated layout lacks.
        View cancel = this.cancelButton;
        if (cancel != null) {
            cancel.setOnClickListener(this);
        }

        View error = this.errorView;
        if (error != null) {
            error.setOnClickListener(this);
        }

        View button = this.proButton;
        if (button != null) {
            button.setOnClickListener(this);
        }

        button = this.galleryButton;
        if (button != null) {
            button.setOnClickListener(this);
        }

        button = this.searchButton;
        if (button != null) {
            button.setOnClickListener(this);
        }

        // A non-empty catalog list means one was loaded earlier, so the refresh runs without the
        // progress text; an empty list shows it.
        ArrayList<ImageItem2> list = this.catalogs;
        if (list != null && list.size() > 0) {
            this.loadBackgroundList(Boolean.FALSE);
        } else {
            this.loadBackgroundList(Boolean.TRUE);
        }

        // setupViewPager later replaces this listener, because it clears the page listeners before
        // adding its own.
        if (this.viewPager != null) {
            this.viewPager.addOnPageChangeListener(new PageChangeListener2(this, 15));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // activity is inherited from ProgressFragment2. Copying it here lets onCreate, which runs
        // afterwards, build the loader and the repository.
        this.activity42 = this.activity;
        // The sub-category id comes from a string resource and must parse as an int, or
        // Integer.parseInt throws during attach.
        this.subCategoryId = Integer.parseInt(this.getString(R.string.bg_sub_cat_id));
        this.getString(R.string.app_name);
        // The adapter is built here, and again in onCreateView whenever onDestroyView has cleared
        // it.
        this.pagerAdapter = new TabPagerAdapter(this, this.getChildFragmentManager());
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The ad timer runs only while the fragment is resumed: onPause pauses it and
        // onDestroyView cancels it.
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().resumeTimer();
        }

        // The purchase is checked again on every resume, so a banner shown earlier is hidden once
        // ad-free is owned.
        if (SessionManager.getInstanceG().isPurchasedAdFree()) {
            View container = this.bannerAdContainer;
            if (container != null) {
                container.setVisibility(View.GONE);
            }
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
    public final void onDestroy() {
        super.onDestroy();
        // releaseViews also runs from onDetach. A second call is harmless because it only sets
        // fields to null and clears the list.
        this.releaseViews();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
        }

        // Drops the pager, adapter, tabs and listeners, because a fragment on the back stack
        // outlives its view. onCreateView rebuilds the adapter when the view returns.
        ViewPager viewPager = this.viewPager;

        if (viewPager != null) {
            viewPager.removeAllViews();
            this.viewPager.setAdapter(null);
            this.viewPager = null;
        }

        if (this.pagerAdapter != null) {
            this.pagerAdapter = null;
        }

        if (this.tabLayout != null) {
            this.tabLayout.removeAllTabs();
            this.tabLayout = null;
        }

        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
        }

        if (this.emptyView != null) {
            this.emptyView.removeAllViews();
            this.emptyView = null;
        }

        if (this.errorView != null) {
            this.errorView.setOnClickListener(null);
            this.errorView.removeAllViews();
            this.errorView = null;
        }

        if (this.errorProgressBar != null) {
            this.errorProgressBar = null;
        }

        if (this.progressText != null) {
            this.progressText = null;
        }

        if (this.progressBar != null) {
            this.progressBar = null;
        }

        if (this.searchButton != null) {
            this.searchButton = null;
        }

        if (this.galleryButton != null) {
            this.galleryButton = null;
        }

        // A shown progress dialog is dismissed here so it is not left on a window that is going
        // away.
        if (this.progressDialog5 != null) {
            this.progressDialog5.dismiss();
            this.progressDialog5 = null;
        }

        AdManager.getInstance().removeCallbacks();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.releaseViews();
    }

    /**
     * Drops the activity-bound helpers and the catalog list. A later view creation therefore finds
     * the list empty and reloads it with the progress text.
     */
    public final void releaseViews() {
        this.activity42 = null;
        this.imageLoader = null;
        this.catalogRepository = null;

        if (this.catalogs != null) {
            this.catalogs.clear();
        }
    }

    /**
     * Requests the catalogs of subCategoryId with a bearer token header. The response goes to
     * BackgroundListListener, and failures go to BackgroundListErrorListener, which also receives
     * showProgress. Without a stored session token it calls fetchDefaultData instead and sends no
     * catalog request.
     */
    public final void loadBackgroundList(Boolean showProgress) {
        String url = ApiEndpoints.catalogBySubCategoryIdUrl;
        CatalogRequest request = new CatalogRequest();
        request.setSubCategoryId(this.subCategoryId);
        // The cache flag sent to the server is 1 or 0 from the session setting, and 1 when there
        // is no session manager.
        if (SessionManager.getInstanceG() != null) {
            request.setIsCacheEnable(SessionManager.getInstanceG().isApiCachingEnabled() ? 1 : 0);
        } else {
            request.setIsCacheEnable(1);
        }
        String token = SessionManager.getInstanceG().getSessionToken();
        if (token == null || token.length() == 0) {
            this.fetchDefaultData();
            return;
        }
        String requestJson = new Gson().toJson(request, CatalogRequest.class);
        // showProgress only controls the progress text; the request is identical either way.
        if (showProgress) {
            if (this.progressText != null) {
                this.progressText.setVisibility(View.VISIBLE);
            }
        }

        HashMap headers = new HashMap();
        headers.put("Authorization", "Bearer " + token);
        JsonRequest jsonRequest = new JsonRequest(url, requestJson, CatalogResponse2.class, headers, new BackgroundListListener(this), new BackgroundListErrorListener(this, showProgress));
        // The request is always built but only queued while the activity is active and the
        // fragment is added.
        if (AppUtils.isActivityActive(this.activity42) && this.isAdded()) {
            jsonRequest.addParam("api_name", url);
            jsonRequest.addParam("request_json", requestJson);
            jsonRequest.setShouldCache(true);
            // With API caching on, responses are kept for 86400000 ms, which is 24 hours. With
            // caching off, the stored entry under this request's cache key is invalidated.
            if (SessionManager.getInstanceG().isApiCachingEnabled()) {
                jsonRequest.setCacheTtl(86400000L);
            } else {
                ViewMathUtils.getVolleyCache(this.activity42).invalidate(jsonRequest.getCacheKey(), false);
            }

            // One retry is allowed. With a backoff multiplier of 1.0, Volley doubles the timeout
            // for that retry, so a timeout T becomes 2T.
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, 1, 1.0F));
            ViewMathUtils.registerRequestListener(this.activity42, jsonRequest);
        }
    }

    /**
     * Validates an image and launches UCrop on it. An unsupported extension, or a file over
     * 20971520 bytes (20 × 1024 × 1024, 20 MB), stops with a snackbar, and an oversized file is
     * also deleted. A path that passes is stored in pendingImagePath before the crop starts.
     */
    public final void startImageCrop(String path) {
        String extension = AppFileUtils.getFileExtension(path);
        // The extension must equal jpg, png or jpeg as getFileExtension returns it; for example,
        // photo.gif is rejected.
        if (!extension.equals("jpg") && !extension.equals("png") && !extension.equals("jpeg")) {
            ImageView button = this.galleryButton;
            if (button != null) {
                AppUtils.showAnchoredSnackbar(this.activity, button, this.anchorView, "Please select valid file.");
            }

        } else if (StringUtils.getFileSize(path) > 20971520L) {
            if (this.galleryButton != null && AppUtils.isActivityActive(this.activity42)) {
                AppUtils.showAnchoredSnackbar(this.activity, this.galleryButton, this.anchorView, this.activity42.getString(R.string.err_img_too_large));
            }

            AppFileUtils.deleteFile(path);
        } else {
            this.pendingImagePath = path;
            float width = this.sampleWidth;
            float height = this.sampleHeight;

            try {
                Uri sourceUri;
                // Web URLs are encoded while keeping the listed characters, so their scheme, path
                // and query survive. Local paths get a file scheme instead.
                if (path.startsWith("https://") || this.pendingImagePath.startsWith("http://")) {
                    sourceUri = Uri.parse(Uri.encode(this.pendingImagePath, ":/?&=%#@+,;~"));
                } else {
                    sourceUri = Uri.parse(AppFileUtils.ensureFileScheme(this.pendingImagePath));
                }

                if (AppUtils.isActivityActive(this.activity42)) {
                    String internalDirPath = AppFileUtils.getInternalDirectory(this.activity42, BusinessCardApplication.UCROP_FOLDER);

                    // Each crop writes to a new timestamped PNG inside the app's UCrop folder, so
                    // an earlier result is not overwritten.
                    Uri destinationUri = Uri.fromFile(new File(internalDirPath,
                            "U_Crop_Image_" + System.currentTimeMillis() + ".png"));
                    if (sourceUri == null || destinationUri == null) {
                        return;
                    }

                    // Output is capped at 1024 × 1024 pixels and starts at the sample ratio; for
                    // example, sample 2 by 1 gives a frame twice as wide as it is high.
                    // onActivityResult handles the crop under request code 69.
                    UCrop crop = this.applyCropOptions(UCrop.of(sourceUri, destinationUri).withMaxResultSize(1024, 1024));
                    crop.withAspectRatio(width, height);
                    crop.start(this.activity42);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the pager from catalogs. Page 0 is a StickerSearchFragment tagged -1, followed by
     * one BackgroundListFragment per catalog, tagged with its id and titled with its name. It then
     * wires the page and tab listeners, gives tab 0 a tinted custom view and selects the opening
     * tab. Each of the three try stages prints and returns on an exception, which also skips
     * selectCurrentTab.
     */
    public final void setupViewPager() {
        if (this.pagerAdapter != null && this.viewPager != null) {
            LinearLayout tabView;
            try {
                // The custom view for the first tab is inflated without a parent and tinted with
                // colorStart.
                tabView = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.custom_tab_layout, (ViewGroup) null);
                ImageView tabIcon = tabView.findViewById(R.id.icTabIcon);
                TextView tabName = tabView.findViewById(R.id.txtTabName);
                if (tabName != null && tabIcon != null) {
                    this.tintTab(tabName, tabIcon);
                }

                // The adapter's host is this fragment. Its fragments, titles and tags lists are
                // parallel by index, so all three are cleared together before the adapter is
                // detached.
                BackgroundFragment host = (BackgroundFragment) this.pagerAdapter.host;
                if (host.tabLayout != null && host.viewPager != null) {
                    host.tabLayout.removeAllTabs();
                    host.viewPager.removeAllViews();
                    this.pagerAdapter.fragments.clear();
                    this.pagerAdapter.titles.clear();
                    this.pagerAdapter.tags.clear();
                    host.viewPager.setAdapter(null);
                }

                String searchTitle = this.getString(R.string.search);
                StickerSearchFragment searchFragment = new StickerSearchFragment();
                searchFragment.snackbarAnchor = this.anchorView;
                Bundle arguments = new Bundle();
                arguments.putInt("orientation", this.orientation);
                arguments.putFloat("sample_width", this.sampleWidth);
                arguments.putFloat("sample_height", this.sampleHeight);
                arguments.putInt("logo_sticker_type", this.logoStickerType);
                arguments.putBoolean("is_come_from_collage_grid_tool", this.fromCollageGrid);
                arguments.putInt("logo_sticker_type", 4);
                searchFragment.setArguments(arguments);
                this.pagerAdapter.fragments.add(searchFragment);
                this.pagerAdapter.titles.add(searchTitle);
                // -1 marks the search page, which has no catalog id.
                this.pagerAdapter.tags.add(-1);
                CameraGalleryPickerFragment pickerFragment = new CameraGalleryPickerFragment();
                pickerFragment.messageContainer = this.anchorView;
                arguments.putInt("orientation", this.orientation);
                arguments.putFloat("sample_width", this.sampleWidth);
                arguments.putFloat("sample_height", this.sampleHeight);
                pickerFragment.setArguments(arguments);
            } catch (Throwable t) {
                t.printStackTrace();
                return;
            }

            try {
                // Reloaded on each rebuild so the list matches PurchaseDao at build time; without
                // a repository it stays empty.
                this.unlockedCatalogIds.clear();
                ArrayList ids;
                if (this.catalogRepository != null) {
                    ids = new ArrayList(PurchaseDao.getUnlockedCatalogIds());
                } else {
                    ids = new ArrayList();
                }

                this.unlockedCatalogIds.addAll(ids);
            } catch (Throwable t) {
                t.printStackTrace();
                return;
            }

            int index = 0;

            // Adds one page per catalog until index reaches the list size, then attaches the
            // adapter and breaks out. An exception at any step returns before selectCurrentTab.
            while (true) {
                try {
                    if (index < this.catalogs.size()) {
                        BackgroundListFragment fragment = new BackgroundListFragment();
                        fragment.snackbarContainer = this.anchorView;
                        fragment.playerListener = null;
                        Integer catalogId = this.catalogs.get(index).getCatalogId();
                        this.catalogs.get(index).getName();
                        boolean isCataLogFree;
                        if (this.catalogs.get(index).getIsFree() == 1) {
                            isCataLogFree = true;
                        } else {
                            isCataLogFree = false;
                        }
                        Bundle arguments = new Bundle();
                        arguments.putInt("catalog_id", catalogId);
                        arguments.putInt("orientation", this.orientation);
                        arguments.putFloat("sample_width", this.sampleWidth);
                        arguments.putFloat("sample_height", this.sampleHeight);
                        arguments.putBoolean("is_come_from_collage_grid_tool", this.fromCollageGrid);
                        // A page is free when its catalog's free flag is 1, the user owns ad-free,
                        // or the catalog id is in unlockedCatalogIds. For example, a paid catalog
                        // 12 that is listed there is passed as free.
                        arguments.putBoolean("is_free", isCataLogFree || SessionManager.getInstanceG().isPurchasedAdFree() || this.unlockedCatalogIds.size() > 0 && this.unlockedCatalogIds.contains(catalogId));
                        fragment.setArguments(arguments);
                        String name = this.catalogs.get(index).getName();
                        Integer tag = this.catalogs.get(index).getCatalogId();
                        this.pagerAdapter.fragments.add(fragment);
                        this.pagerAdapter.titles.add(name);
                        this.pagerAdapter.tags.add(tag);
                        ++index;
                        continue;
                    }

                    // The adapter is attached only after every page is added, so the pager reads
                    // the full page count at once.
                    if (this.viewPager != null && this.pagerAdapter != null) {
                        this.viewPager.setAdapter(this.pagerAdapter);
                    }

                    if (this.viewPager != null) {
                        // Clearing first keeps repeated rebuilds from stacking duplicate page and
                        // tab listeners.
                        this.viewPager.clearOnPageChangeListeners();
                        this.viewPager.addOnPageChangeListener(new PageChangeListener2(this, 15));
                    }

                    if (this.tabLayout != null && this.viewPager != null) {
                        this.tabLayout.clearOnTabSelectedListeners();
                        // setupWithViewPager creates one tab per page from the adapter's titles,
                        // which is why the custom view is set on tab 0 afterwards.
                        this.tabLayout.setupWithViewPager(this.viewPager);
                        if (this.tabLayout != null) {
                            this.tabLayout.addOnTabSelectedListener(new TabSelectionListener4(this));
                            // Once tab 0 exists the search button is hidden, and that tab's custom
                            // view is cleared and then replaced with the tinted one.
                            if (tabLayout.getTabAt(0) != null) {
                                if (this.searchButton != null) {
                                    this.searchButton.setVisibility(View.GONE);
                                }

                                tabLayout.getTabAt(0).setCustomView((View) null);
                                tabLayout.getTabAt(0).setCustomView(tabView);
                            }
                        }
                    }
                    break;
                } catch (Throwable t) {
                    t.printStackTrace();
                    return;
                }
            }
        }

        // Also runs when the pager was not rebuilt because the adapter or pager was null, but not
        // after a stage above returned early.
        try {
            this.selectCurrentTab();
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /**
     * Applies colorStart to the tab label, and with SRC_ATOP to the icon. Nothing changes without
     * a valid context.
     */
    public final void tintTab(TextView textView, ImageView imageView) {
        boolean validContext = AppUtils.isContextValid(this.activity);
        if (validContext) {
            textView.setTextColor(ColorUtils2.getColor(this.activity, R.color.colorStart));
            imageView.setColorFilter(ColorUtils2.getColor(this.activity, R.color.colorStart), PorterDuff.Mode.SRC_ATOP);
        }

    }

    /**
     * Sets RESULT_OK with the image path under the extra key shown, bg_color -1, the given bg_type
     * and the orientation, then finishes the host so its caller receives them. Does nothing once
     * the activity is gone.
     */
    public final void returnResultToActivity(int bgType, String imagePath) {
        if (AppUtils.isActivityActive(this.activity42)) {
            Intent intent = new Intent(this.activity42, BackgroundActivityPortrait.class);
            intent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", imagePath);
            intent.putExtra("bg_color", -1);
            intent.putExtra("bg_type", bgType);
            intent.putExtra("orientation", this.orientation);
            this.activity42.setResult(Activity.RESULT_OK, intent);
            this.activity42.finish();
        }

    }

    /**
     * Sends an empty JSON object to the guest login endpoint with no headers and no caching;
     * SessionResponseListener5 and CategoryErrorListener receive the outcome. loadBackgroundList
     * calls this when no session token is stored.
     */
    public final void fetchDefaultData() {
        String url = ApiEndpoints.guestLoginUrl;
        String body = "{}";
        JsonRequest request = new JsonRequest(url, body, CatalogModel.class, null,
                new SessionResponseListener5(this), new CategoryErrorListener(this));
        if (AppUtils.isActivityActive(this.activity42) && this.isAdded()) {
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, 1, 1.0F));
            ViewMathUtils.registerRequestListener(this.activity42, request);
        }
    }

    /**
     * Dispatches by view id; a view with no matching branch is ignored.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Cancel finishes the host only while the fragment is still added.
        if (id == R.id.btnCancel) {
            if (AppUtils.isActivityActive(this.activity42)) {
                if (this.isAdded()) {
                    this.activity42.finish();
                }
            }
        } else {
            if (id == R.id.btnGallery) {
                if (AppUtils.isActivityActive(this.activity42)) {
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add("android.permission.CAMERA");
                    permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                    // Camera and storage read are always requested. API 33 adds READ_MEDIA_IMAGES,
                    // and APIs below 29 add write storage, so API 28 asks for three permissions
                    // and API 31 for two.
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt == Build.VERSION_CODES.TIRAMISU) {
                        permissions.add("android.permission.READ_MEDIA_IMAGES");
                    } else if (sdkInt < Build.VERSION_CODES.Q) {
                        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    }

                    // Dexter checks all the permissions together and reports to
                    // PermissionCallbackHandler on the calling thread; errors go to the
                    // DeleteIconEvent listener.
                    Dexter.withContext(this.activity42).withPermissions(permissions).withListener(new PermissionCallbackHandler(this, DEFAULT_VALUE)).withErrorListener(new DeleteIconEvent(2, false)).onSameThread().check();
                }
            } else if (id == R.id.btnPro) {
                if (AppUtils.isActivityActive(this.activity42)) {
                    // Opens BaseFragmentActivity with fragment selector 3, and with come_from set
                    // to toolbar inside a bundle extra.
                    Intent intent = new Intent(this.activity42, BaseFragmentActivity.class);
                    StringUtils.addExtra("come_from", "toolbar", intent, "bundle");
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                    this.startActivity(intent);
                }
            } else if (id == R.id.btnSearch) {
                // Search jumps to page 0, where the search page sits, then refreshes the catalog
                // list.
                if (this.viewPager != null) {
                    viewPager.setCurrentItem(0);
                }

                ArrayList<ImageItem2> list = this.catalogs;
                if (list != null && list.size() > 0) {
                    this.loadBackgroundList(Boolean.FALSE);
                } else {
                    this.loadBackgroundList(Boolean.TRUE);
                }
            } else if (id == R.id.errorView) {
                // Tapping the error view retries with both the spinner and the progress text
                // shown.
                if (this.errorProgressBar != null) {
                    this.errorProgressBar.setVisibility(View.VISIBLE);
                }

                this.loadBackgroundList(Boolean.TRUE);
            }
        }
    }

    /**
     * First forwards every result to the visible page when it is a picker, list or search page. It
     * then handles the codes this fragment started: 69 for UCrop, 3111 for the camera handler and
     * 4222 for the gallery handler. Forwarding to the page does not stop the handling below.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.pagerAdapter != null) {
            Fragment current = pagerAdapter.currentFragment;
            if (current != null) {
                if (current instanceof CameraGalleryPickerFragment) {
                    current.onActivityResult(requestCode, resultCode, data);
                }

                if (current instanceof BackgroundListFragment) {
                    current.onActivityResult(requestCode, resultCode, data);
                }

                if (current instanceof StickerSearchFragment) {
                    current.onActivityResult(requestCode, resultCode, data);
                }
            }
        }

        // 69 is UCrop's crop request code
        if (requestCode == 69) {
            if (resultCode == Activity.RESULT_OK) {
                Uri output = UCrop.getOutput(data);

                try {
                    // A missing or empty output URI is ignored, and the host stays open.
                    if (output != null && output.toString().length() > 0) {
                        // In the collage grid flow, the cropped URI string goes into the grid's
                        // shared state and the host finishes. Otherwise the result is returned
                        // with cropResultType as bg_type.
                        if (this.fromCollageGrid) {
                            (ObCollageGrid_CollageActivity.sharedState).setImagePath(output.toString());
                            this.activity42.finish();
                        } else {
                            this.returnResultToActivity(ApiEndpoints.cropResultType, output.toString());
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            } else if (resultCode == 96) {
                try {
                    Throwable error = UCrop.getError(data);
                    if (error != null && error.getMessage() != null) {
                        AppUtils.showAnchoredSnackbar(this.activity, this.galleryButton, this.anchorView, error.getMessage());
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    return;
                }

                return;
            }
        } else if (requestCode != 3111) {
            // Gallery result: an OK with data goes to a ConfigFetcher, created once per fragment,
            // that writes to pendingImagePath and reports to resultListener.
            if (requestCode == 4222) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (this.galleryImageHandler == null && AppUtils.isActivityActive(this.activity42) && this.isAdded()) {
                        this.galleryImageHandler = new ConfigFetcher(this.activity42);
                        this.galleryImageHandler.outputPath = this.pendingImagePath;
                        this.galleryImageHandler.callback = this.resultListener;
                    }

                    ActivityTask handler = this.galleryImageHandler;
                    if (handler != null) {
                        handler.handleIntent(data);
                    }
                } else if (resultCode != Activity.RESULT_CANCELED) {
                    String path = this.pendingImagePath;
                    if (path != null && path.length() > 0) {
                        this.startImageCrop(this.pendingImagePath);
                    } else {
                        if (this.galleryButton != null && AppUtils.isActivityActive(this.activity42)) {
                            String message = this.activity42.getString(R.string.err_failed_to_pick_img);
                            AppUtils.showAnchoredSnackbar(this.activity, this.galleryButton, this.anchorView, message);
                        }
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            // Camera result: the handler is created on first use and kept, so later captures reuse
            // it.
            if (this.cameraImageHandler == null && AppUtils.isActivityActive(this.activity42) && this.isAdded()) {
                this.cameraImageHandler = new CameraResultHandler(this.activity42);
                this.cameraImageHandler.callback = this.resultListener;
            }

            ActivityTask handler = this.cameraImageHandler;
            if (handler != null) {
                handler.handleIntent(data);
            }
        }

    }

    /**
     * Picks the opening page from EditorDefaults.selectedBackgroundCatalogId. Id 0 opens the
     * search page and 1 opens the first catalog page. Any other id opens the page of the catalog
     * with that id, or the first catalog page when none matches. For example, catalogs with ids 7
     * and 12 and a selected id of 12 give position 1 and page 2.
     */
    public final void selectCurrentTab() {
        if (AppUtils.isActivityActive(this.activity42) && this.isAdded()) {
            // Nothing is selected once onDestroyView has set the search button or pager to null.
            if (this.searchButton != null) {
                if (this.viewPager != null) {
                    int selectedId = EditorDefaults.selectedBackgroundCatalogId;
                    if (selectedId == 0) {
                        this.viewPager.setCurrentItem(DEFAULT_VALUE);
                    } else if (selectedId == 1) {
                        this.viewPager.setCurrentItem(1);
                    } else if (AppUtils.isActivityActive(this.activity42) && this.isAdded()) {
                        int position = -1;
                        if (AppUtils.isActivityActive(this.activity42) && this.isAdded()) {
                            ArrayList<ImageItem2> list = this.catalogs;
                            if (list != null && list.size() > 0) {
                                for (int index = 0; index < list.size(); index++) {
                                    if (list.get(index).getCatalogId() == selectedId) {
                                        position = index;
                                        break;
                                    }
                                }
                            }
                        }

                        if (this.viewPager != null) {
                            // Tab 0 holds the search page, so catalog tabs start at 1
                            if (position != -1) {
                                this.viewPager.setCurrentItem(position + 1);
                            } else {
                                this.viewPager.setCurrentItem(1);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * No action for this item event; the other empty overloads below do nothing as well.
     */
    @Override
    public final void onItemClick(View view, int position) {
    }

    @Override
    public final void onItemClick(int position, String value) {
    }

    @Override
    public final void onItemClick(int position, Bundle bundle) {
    }

    /**
     * Opens a BackgroundListFragment for the tapped catalog in the host's layoutTextFragment
     * container. It replaces what is there and adds the step to the back stack under the class
     * name. commitAllowingStateLoss lets the commit run even after the host has saved its state. A
     * null item or an inactive activity does nothing.
     */
    @Override
    public final void onItemClick(int position, Object object) {
        // The cast throws ClassCastException if the object is not an ImageItem2.
        ImageItem2 item = (ImageItem2) object;
        if (item != null) {
            BackgroundListFragment fragment = new BackgroundListFragment();
            fragment.playerListener = null;
            Bundle arguments = new Bundle();
            arguments.putInt("catlog_id", item.getCatalogId());
            arguments.putInt("orientation", this.orientation);
            fragment.setArguments(arguments);
            if (AppUtils.isActivityActive(this.getActivity())) {
                FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.addToBackStack(BackgroundListFragment.class.getName());
                transaction.replace(R.id.layoutTextFragment, fragment, BackgroundListFragment.class.getName());
                transaction.commitAllowingStateLoss();
            }
        }

    }

    @Override
    public final void onItemChecked(int position, Boolean checked) {
    }

    /**
     * Offers the capture and choose options under the camera_opt title; a TypedHolder of kind 6
     * receives the choice. It is shown only while the activity is active and the fragment is
     * added.
     */
    public static void showImageSourceDialog(BackgroundFragment fragment) {
        if (AppUtils.isActivityActive(fragment.activity42) && fragment.isAdded()) {
            ArrayList options = new ArrayList();
            options.add(fragment.getString(R.string.capture_image));
            options.add(fragment.getString(R.string.choose_image));
            BaseDialogFragment dialog = OptionListDialog.newInstance(fragment.getString(R.string.camera_opt), options);
            dialog.listener = new TypedHolder(fragment, 6);
            BaseDialogFragment.show(dialog, fragment.activity42);
        }
    }

    /**
     * Builds an OK and cancel dialog that explains the needed permission and offers a settings
     * button; a Wrapper of kind 10 receives the button press. It is shown only while the activity
     * is active and the fragment is added.
     */
    public static void showPermissionDialog(BackgroundFragment fragment) {
        BaseDialogFragment dialog = MessageDialog2.newOkCancelInstance(fragment.getString(R.string.need_permission), fragment.getString(R.string.permission_mgs), fragment.getString(R.string.go_to_setting), fragment.getString(R.string.cancel));
        dialog.listener = new Wrapper(fragment, 10);
        if (AppUtils.isActivityActive(fragment.activity) && fragment.isAdded()) {
            BaseDialogFragment.show(dialog, fragment.activity);
        }

    }

    /**
     * Sets PNG output at quality 100, a free-form crop frame and visible bottom controls. The
     * toolbar, status bar and active controls use colorAccent, and the toolbar widgets use
     * color_app_font_secondary. The colors need activity42, and startImageCrop calls this only
     * after its active check.
     */
    public final UCrop applyCropOptions(UCrop crop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(ColorUtils2.getColor(this.activity42, R.color.colorAccent));
        options.setStatusBarColor(ColorUtils2.getColor(this.activity42, R.color.colorAccent));
        options.setActiveControlsWidgetColor(ColorUtils2.getColor(this.activity42, R.color.colorAccent));
        options.setToolbarWidgetColor(ColorUtils2.getColor(this.activity42, R.color.color_app_font_secondary));
        return crop.withOptions(options);
    }

    /**
     * The rewarded ad retry failed to load: hides the spinner and shows a toast with the message
     * when it is not empty.
     */
    @Override
    public final void hideRetryRewardedAdProgressDueToFailToLoad(String message) {
        ProgressBar bar = this.progressBar;
        if (bar != null) {
            bar.setVisibility(View.GONE);
        }

        if (AppUtils.isActivityActive(this.activity42) && this.isAdded()) {
            if (message != null && message.length() > 0) {
                Toast.makeText(this.activity42, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the spinner while a rewarded ad retry loads.
     */
    @Override
    public final void showRetryRewardedAdProgress() {
        ProgressBar bar = this.progressBar;
        if (bar != null) {
            bar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The retried ad is ready: hides the spinner and shows the ad with this fragment as its
     * callback.
     */
    @Override
    public final void showRetryRewardedAd() {
        ProgressBar bar = this.progressBar;
        if (bar != null) {
            bar.setVisibility(View.GONE);
        }

        if (AppUtils.isActivityActive(this.activity42)) {
            AdManager.getInstance().showRewardedAd(this, this.activity42);
        }

    }

    @Override
    public final void onRewardedVideoAdLoaded() {
    }

    /**
     * A failed load changes nothing on screen here.
     */
    @Override
    public final void onRewardedVideoAdFailedToLoad(LoadAdError error) {
        if (error != null && error.toString() != null && error.toString().length() > 0) {
            error.toString();
        }

    }

    /**
     * Only the flag is kept; onRewardedAdClosed acts on it when the ad closes.
     */
    @Override
    public final void onRewarded(RewardItem item) {
        item.getType();
        item.getAmount();
        this.rewardEarned = true;
    }

    /**
     * After a reward, the current list page's selectedPosition is treated as an image id. It is
     * stored as free in the session, and the first list item with that image id gets isFree 1. The
     * adapter then redraws and the page starts its crop. The flag resets first, so a later close
     * without a new reward does nothing. Only a BackgroundListFragment page is handled.
     */
    @Override
    public final void onRewardedAdClosed() {
        if (this.rewardEarned) {
            this.rewardEarned = false;
            if (this.pagerAdapter != null) {
                Fragment current = this.pagerAdapter.currentFragment;
                if (current != null) {
                    if (current instanceof BackgroundListFragment) {
                        BackgroundListFragment listFragment = (BackgroundListFragment) current;
                        SessionManager.getInstanceG().addStickerFreeId(listFragment.selectedPosition);
                        if (listFragment.adapter != null) {
                            Iterator iterator = listFragment.items.iterator();

                            while (iterator.hasNext()) {
                                StickerItem2 sticker = (StickerItem2) iterator.next();
                                if (sticker.getImgId() == Integer.valueOf(listFragment.selectedPosition)) {
                                    sticker.setIsFree(1);
                                    break;
                                }
                            }

                            if (listFragment.adapter != null) {
                                listFragment.adapter.notifyDataSetChanged();
                            }

                            listFragment.startCrop();
                        }

                        // The spinner and progress dialog are hidden only after a list page was
                        // unlocked.
                        ProgressBar bar = this.progressBar;
                        if (bar != null) {
                            bar.setVisibility(View.GONE);
                        }

                        androidx.appcompat.app.AppCompatDialog dialog = this.progressDialog5;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
            }
        }
    }

    /**
     * When an interstitial closes, the flow continues to the crop on the current list page.
     */
    @Override
    public final void onAdClosed() {
        this.notifyCurrentFragment();
    }

    /**
     * Lets the visible page go on: a BackgroundListFragment starts its crop, and other page types
     * do nothing.
     */
    public final void notifyCurrentFragment() {
        viewPager.getCurrentItem();
        if (this.pagerAdapter != null) {
            Fragment currentFragment = pagerAdapter.currentFragment;

            if (currentFragment != null) {
                if (currentFragment instanceof BackgroundListFragment) {
                    ((BackgroundListFragment) currentFragment).startCrop();
                }
            }
        }
    }

    /**
     * A failed show hides the spinner and toasts the given message; the ad error itself is not
     * displayed.
     */
    @Override
    public final void onAdFailedToShow(AdError error, String message) {
        if (error != null && error.toString() != null && error.toString().length() > 0) {
            error.toString();
        }

        ProgressBar bar = this.progressBar;
        if (bar != null) {
            bar.setVisibility(View.GONE);
        }

        if (AppUtils.isActivityActive(this.activity42) && this.isAdded() && message != null && message.length() > 0) {
            Toast.makeText(this.activity42, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
    }

    /**
     * Shows the inherited progress with the loading_ad text while an ad loads, if the activity is
     * active.
     */
    @Override
    public final void showProgressDialog() {
        if (AppUtils.isActivityActive(this.activity)) {
            this.showDefaultProgressBarWithoutHide(R.string.loading_ad);
        }
    }

    /**
     * No ad is ready yet, so the flow goes straight to the crop on the current list page.
     */
    @Override
    public final void notLoadedYetGoAhead() {
        this.notifyCurrentFragment();
    }
}
