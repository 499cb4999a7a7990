/*
 * Hosts a tabbed sticker catalog picker for one sticker type (shapes, text art or graphics, chosen
 * by the logo_sticker_type argument) and can return a user's own cropped image to the calling
 * activity. onViewCreated starts the ads and calls loadStickers, which posts a catalog request
 * whose listeners receive this fragment. setupViewPager then turns catalogList into a Search page
 * at index 0 followed by one StickerListFragment page per catalog. Image results come back through
 * onActivityResult, pass startCrop's type and size checks, go through UCrop and end in
 * returnPickedImage, which sets the activity result and finishes the activity. Rewarded-ad
 * callbacks unlock the selected sticker on the current list page and open the editor for it.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.karumi.dexter.Dexter;
import com.nra.productmarketingmaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.fragment.sticker.sticker_options.StickerActivityPortrait;
import com.ui.view.MyViewPager;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

/**
 * Besides being a ProgressFragment2, this class is the click, item-click, rewarded-ad and
 * progress-ad callback target, so dialogs, list items and ad components all report back into this
 * single instance.
 */
public class StickerCategoryFragment extends ProgressFragment2 implements View.OnClickListener, ItemClickListener, RewardedAdCallbacks, ProgressAdCallback {

    /**
     * Page index of the Search tab; setupViewPager always adds the Search fragment first, and
     * btnSearch jumps back to it.
     */
    public static final int DEFAULT_PAGE = 0;
    /**
     * Holds ImageItem2 catalogs; the catalog at index i is shown on pager page i + 1 because page
     * 0 is Search. Cleared in releaseResources.
     */
    public final ArrayList catalogList;
    //Button
    public ImageView cancelButton;
    public TextView progressIndicator, titleText;
    public RelativeLayout errorView, emptyView;
    public ProgressBar errorProgressBar, retryProgressView;
    public MyViewPager viewPager;
    /**
     * Created in onCreate from activity21 and set to null in releaseResources.
     */
    public ImageLoader2 preferenceManager;
    /**
     * Copy of the inherited activity reference, taken in onAttach and set to null in
     * releaseResources; most actions check AppUtils.isActivityActive(activity21) before using it.
     */
    public Activity activity21;
    /**
     * A non-null value here is what lets setupViewPager read the purchased catalog ids; when it is
     * null the purchased list is treated as empty.
     */
    public PurchaseDao catalogRepository;
    public LinearLayout anchorView;
    public TabLayout tabLayout;
    public ImageView proButton, galleryButton, searchButton;
    /**
     * Only orientation 1 loads ads in onViewCreated and returns a picked image in
     * returnPickedImage.
     */
    public int orientation = 1;
    /**
     * Page of the first catalog, which is the default selection after the Search page at 0.
     */
    public final int firstTabIndex = 1;
    public final int secondTabIndex = 2;
    /**
     * 2 selects shapes and 3 selects text art in every switch here; the default -1, like any other
     * value, takes the graphics branch.
     */
    public int logoStickerType = -1;
    /**
     * Set in onRewarded and reset in onRewardedAdClosed, so one earned reward unlocks one sticker,
     * and closing an ad without a reward unlocks nothing.
     */
    public boolean rewardEarned = false;
    public TabPagerAdapter pagerAdapter;
    public androidx.appcompat.app.AlertDialog progressDialog3;
    /**
     * Rebuilt from PurchaseDao.getPurchasedIds on each setupViewPager call and searched with
     * contains against Integer catalog ids.
     */
    public final ArrayList freeCatalogIds;
    public int selectedTab = 0;
    /**
     * Read from the "sticker_replace" argument; when true, setupViewPager reopens the remembered
     * catalog tab instead of page 1.
     */
    public boolean replaceSticker = false;
    /**
     * Path most recently accepted by startCrop; it is also given to galleryHandler as its output
     * path and reused as the crop fallback when a result is neither OK nor cancelled.
     */
    public String lastImagePath;
    /**
     * Created on the first OK result for its request code and reused afterwards.
     */
    public CameraResultHandler cameraHandler;
    /**
     * Created on the first OK result for its request code; its outputPath is copied from
     * lastImagePath only at that moment.
     */
    public ConfigFetcher galleryHandler;
    public FrameLayout bannerAdContainer;

    public StickerCategoryFragment() {
        catalogList = new ArrayList<>();
        freeCatalogIds = new ArrayList<>();
    }

    /**
     * One listener shared by cameraHandler and galleryHandler, so results from both handlers come
     * back through the same callback route.
     */
    public final ViewCallbackAdapter resultListener = new ViewCallbackAdapter(this, 16);

    /**
     * Static helper that takes the fragment explicitly; it does nothing unless the activity is
     * active and the fragment is added. It offers two options, capture or choose, and the choice
     * goes to a DelegatingCallback bound to this fragment.
     */
    public static void showCameraOptions(StickerCategoryFragment stickerCategoryFragment) {
        if (AppUtils.isActivityActive(stickerCategoryFragment.activity21) && stickerCategoryFragment.isAdded()) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(stickerCategoryFragment.getString(R.string.capture_image));
            arrayList.add(stickerCategoryFragment.getString(R.string.choose_image));
            OptionListDialog newInstance = OptionListDialog.newInstance("Camera Options:", arrayList);
            newInstance.listener = new DelegatingCallback(stickerCategoryFragment, 16);
            BaseDialogFragment.showDialog(newInstance, stickerCategoryFragment.activity21);
        }
    }

    /**
     * Shows an OK/Cancel dialog with "go to setting" and "cancel" buttons whose answer is handled
     * by an ActivityCallbackHandler bound to this fragment; the activity state is checked again
     * just before showing.
     */
    public static void showPermissionDialog(StickerCategoryFragment stickerCategoryFragment) {
        if (AppUtils.isActivityActive(stickerCategoryFragment.activity21) && stickerCategoryFragment.isAdded()) {
            MessageDialog2 newOkCancelInstance = MessageDialog2.newOkCancelInstance(stickerCategoryFragment.getString(R.string.need_permission), stickerCategoryFragment.getString(R.string.permission_mgs), stickerCategoryFragment.getString(R.string.go_to_setting), stickerCategoryFragment.getString(R.string.cancel));
            newOkCancelInstance.listener = new ActivityCallbackHandler(stickerCategoryFragment, 20);
            if (AppUtils.isActivityActive(stickerCategoryFragment.activity21) && stickerCategoryFragment.isAdded()) {
                BaseDialogFragment.showDialog(newOkCancelInstance, stickerCategoryFragment.activity21);
            }
        }
    }


    /**
     * Applies the same options startCrop builds (PNG output, quality 100, free-style cropping,
     * bottom controls shown, accent toolbar and status-bar colors) to the given builder and
     * returns the configured builder.
     */
    public final UCrop configureCrop(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(ColorUtils2.getColor(activity21, R.color.colorAccent));
        options.setStatusBarColor(ColorUtils2.getColor(activity21, R.color.colorAccent));
        options.setActiveControlsWidgetColor(ColorUtils2.getColor(activity21, R.color.colorAccent));
        options.setToolbarWidgetColor(ColorUtils2.getColor(activity21, R.color.color_app_font_secondary));
        return uCrop.withOptions(options);
    }

    /**
     * Runs from both onDestroy and onDetach, so it usually runs twice; the null checks and the
     * clear make the second run harmless.
     */
    public final void releaseResources() {
        hideProgressBar_();
        if (activity21 != null) {
            activity21 = null;
        }
        if (preferenceManager != null) {
            preferenceManager = null;
        }
        if (catalogRepository != null) {
            catalogRepository = null;
        }
        if (catalogList != null) {
            catalogList.clear();
        }
    }

    /**
     * Fallback for the case with no session token: posts an empty JSON object to the guest login
     * URL without headers or caching and parses the reply as CatalogModel. The request is queued
     * only while the activity is active and the fragment is added.
     */
    public final void fetchDefaultCatalog() {
        String guestLoginUrl = ApiEndpoints.guestLoginUrl;
        JsonRequest jsonRequest = new JsonRequest(guestLoginUrl, "{}", CatalogModel.class, null, new CatalogSuccessListener(this), new FragmentErrorListener(this));
        if (AppUtils.isActivityActive(activity21) && isAdded()) {
            jsonRequest.setShouldCache(false);
            // Volley's DefaultRetryPolicy with one retry and a backoff multiplier of 1, so the
            // retry uses the same timeout as the first try.
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, 1, 1));
            ViewMathUtils.registerRequestListener(activity21, jsonRequest);
        }
    }

    /**
     * Builds the catalog-by-sub-category request for the current sticker type and queues it.
     * showProgress controls the progress indicator and is passed to the error listener.
     */
    public final void loadStickers(Boolean showProgress) {
        String catalogBySubCategoryIdUrl = ApiEndpoints.catalogBySubCategoryIdUrl ;

        CatalogRequest catalogRequest = new CatalogRequest();
        // Sub-category ids come from string resources and are parsed with Integer.parseInt, so
        // each resource must hold a plain integer.
        switch (logoStickerType) {
            case 2:
                catalogRequest.setSubCategoryId(Integer.parseInt(getString(R.string.shapes_sub_cat_id)));
                break;
            case 3:
                catalogRequest.setSubCategoryId(Integer.parseInt(getString(R.string.text_art_sub_cat_id)));
                break;
            default:
                catalogRequest.setSubCategoryId(Integer.parseInt(getString(R.string.graphics_sub_cat_id)));
                break;
        }

        // The cache flag sent to the server is 1 unless the session reports caching disabled; it
        // is also 1 when no SessionManager instance exists.
        int b;
        if (SessionManager.getInstance() != null) {
            b = SessionManager.getInstance().isApiCachingEnabled() ? 1 : 0;
        } else {
            b = 1;
        }
        catalogRequest.setIsCacheEnable(b);
        String sessionToken = SessionManager.getInstance().getSessionToken();
        // With a null or empty token, the guest request is sent instead and the method returns
        // before the progress indicator is shown.
        if (sessionToken == null || sessionToken.length() == 0) {
            fetchDefaultCatalog();
            return;
        }

        String json = AssetUtils.getGson().toJson(catalogRequest, CatalogRequest.class);
        // Callers pass true when nothing is loaded yet or on retry from the error view, so a
        // refresh over an existing list stays silent.
        if (showProgress && progressIndicator != null) {
            progressIndicator.setVisibility(View.VISIBLE);
        }
        HashMap hashMap = new HashMap();
        hashMap.put("Authorization", "Bearer " + sessionToken);
        JsonRequest jsonRequest = new JsonRequest(catalogBySubCategoryIdUrl, json, CatalogResponse2.class, hashMap, new StickerSuccessListener(this), new FragmentErrorListener2(this, showProgress));
        if (AppUtils.isActivityActive(activity21) && isAdded()) {
            jsonRequest.addParameter("api_name", catalogBySubCategoryIdUrl);
            jsonRequest.addParameter("request_json", json);
            // The response is always cached; when caching is enabled it lives 86,400,000 ms (24
            // h). Otherwise the stored entry for this cache key is soft-expired (invalidate with
            // false), so Volley refreshes it from the network.
            jsonRequest.setShouldCache(true);
            if (SessionManager.getInstance().isApiCachingEnabled()) {
                jsonRequest.setCacheDuration(86400000L);
            } else {
                ViewMathUtils.getVolleyCache(activity21).invalidate(jsonRequest.getCacheKey(), false);
            }
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, 1, 1));
            ViewMathUtils.registerRequestListener(activity21, jsonRequest);
        }
    }

    /**
     * Rebuilds all pages from scratch: it clears the old tabs and pages, adds Search, adds one
     * list page per catalog, attaches the adapter and tabs, then picks the starting page. It
     * returns early when the adapter or pager is missing.
     */
    public final void setupViewPager() {
        try {
            if (pagerAdapter == null || viewPager == null) {
                return;
            }

            // The adapter is created in onAttach with this fragment as host, so the cast yields
            // this same instance.
            StickerCategoryFragment hostFragment = (StickerCategoryFragment) pagerAdapter.host;
            // Tabs, views, fragments and titles are cleared first, and the adapter is detached, so
            // a second call does not stack duplicate pages.
            hostFragment.tabLayout.removeAllTabs();
            hostFragment.viewPager.removeAllViews();
            pagerAdapter.fragments.clear();
            pagerAdapter.titles.clear();
            hostFragment.viewPager.setAdapter(null);

            Bundle bundle = new Bundle();
            StickerSearchFragment2 searchFragment = new StickerSearchFragment2();
            searchFragment.snackbarAnchor = anchorView;

            bundle.putInt("orientation", orientation);
            bundle.putInt("logo_sticker_type", logoStickerType);
            searchFragment.setArguments(bundle);


            // Custom view for tab 0, tinted with colorStart when both child views exist; it is
            // attached only once the tabs have been created below.
            LinearLayout tabLayoutView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.custom_tab_layout, null);
            ImageView tabIcon = tabLayoutView.findViewById(R.id.icTabIcon);
            TextView tabText = tabLayoutView.findViewById(R.id.txtTabName);

            if (null != tabText && null != tabIcon) {
                tintTabViews(tabText, tabIcon);
            }


            pagerAdapter.fragments.add(searchFragment);
            pagerAdapter.titles.add("Search");
            // Tag -1 marks the Search page; list pages are tagged with their catalog id.
            pagerAdapter.tags.add(-1);


            freeCatalogIds.clear();
            // When catalogRepository is null the purchased list stays empty, so only isFree and
            // the ad-free purchase can free a catalog.
            ArrayList dbList = catalogRepository != null ? PurchaseDao.getPurchasedIds() : new ArrayList();
            freeCatalogIds.addAll(new ArrayList<>(dbList));

            for (int i = 0; i < catalogList.size(); i++) {

                StickerListFragment sticker2ItemListFragment = new StickerListFragment();
                sticker2ItemListFragment.snackbarContainer = anchorView;


                Integer mCatId = ((ImageItem2) catalogList.get(i)).getCatalogId();
                String mName = ((ImageItem2) catalogList.get(i)).getName();

                Bundle args1 = new Bundle();
                args1.putInt("catalog_id", mCatId);
                args1.putString("catalog_name", mName);
                args1.putInt("logo_sticker_type", logoStickerType);
                args1.putString("category_name", ((ImageItem2) catalogList.get(i)).getName());
                args1.putInt("orientation", orientation);

                // A catalog counts as free when isFree is 1, when ad-free was purchased, or when
                // its id is in freeCatalogIds. Example: isFree 0, no ad-free purchase, id 42 in
                // the purchased list gives is_free true.
                int isFree = ((ImageItem2) catalogList.get(i)).getIsFree();
                boolean isCatalogFree = false;
                if (isFree == 1 || SessionManager.getInstance().isPurchasedAdFree()) {
                    isCatalogFree = true;
                } else if (freeCatalogIds.size() > 0 && freeCatalogIds.contains(mCatId)) {
                    isCatalogFree = true;
                }

                args1.putBoolean("is_free", isCatalogFree);
                sticker2ItemListFragment.setArguments(args1);

                String name = ((ImageItem2) catalogList.get(i)).getName();
                Integer id = ((ImageItem2) catalogList.get(i)).getCatalogId();

                pagerAdapter.fragments.add(sticker2ItemListFragment);
                pagerAdapter.titles.add(name);
                pagerAdapter.tags.add(id);
            }


            // The adapter is set only after all pages are added, so the pager sees the full page
            // count at once.
            if (viewPager != null && pagerAdapter != null) {
                viewPager.setAdapter(pagerAdapter);
            }
            if (viewPager != null) {
                viewPager.addOnPageChangeListener(new PageChangeListener2(this, 11));
            }

            if (tabLayout != null && viewPager != null) {
                // setupWithViewPager creates one tab per adapter page, so tab 0 is the Search
                // page; it gets the custom view, and the search button is hidden because the
                // Search tab itself is now visible.
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.setSmoothScrollingEnabled(true);
                tabLayout.addOnTabSelectedListener(new TabSelectionListener2(this));

                TabLayout.Tab tab = null;
                if (tabLayout.getTabCount() > 0 && tabLayout.getTabAt(0) != null) {
                    tab = tabLayout.getTabAt(0);
                }

                if (null != tab) {
                    if (searchButton != null) {
                        searchButton.setVisibility(View.GONE);
                    }
                    tab.setCustomView(null);
                    tab.setCustomView(tabLayoutView);

                }


                // A normal opening starts on the first catalog page (1); in replace mode the
                // previously chosen catalog is restored.
                if (!replaceSticker) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(firstTabIndex);
                    }
                } else {  // replace sticker with selecting new
                    restorePageSelection();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Colors both the tab label and the icon with colorStart, the icon through a SRC_ATOP filter;
     * nothing changes when the context is invalid.
     */
    public final void tintTabViews(TextView tabText, ImageView tabIcon) {


        if (AppUtils.isContextValid(activity)) {
            int tabTextColor = ColorUtils2.getColor(activity, R.color.colorStart);
            int tabIconColor = ColorUtils2.getColor(activity, R.color.colorStart);


            tabText.setTextColor(tabTextColor);


            tabIcon.setColorFilter(tabIconColor, PorterDuff.Mode.SRC_ATOP);
        }


    }

    /**
     * Required by ItemClickListener; this fragment does not react to view clicks.
     */
    @Override
    public final void onItemClick(View view, int position) {
    }

    // Opens the sticker list of the clicked catalog
    @Override
    public final void onItemClick(int position, Object object) {
        // Opens a StickerListFragment for the clicked catalog in the activity's layoutTextFragment
        // container and adds it to the back stack under its class name, so Back returns here. A
        // null or non-ImageItem2 object is ignored, or fails on the cast.
        ImageItem2 imageItem = (ImageItem2) object;
        if (null != imageItem) {
            Fragment sticker2ItemListFragment = new StickerListFragment();
            Bundle args = new Bundle();
            args.putInt("catalog_id", imageItem.getCatalogId());
            args.putString("catalog_name", imageItem.getName());
            args.putInt("orientation", orientation);
            sticker2ItemListFragment.setArguments(args);


            if (AppUtils.isActivityActive(this.getActivity())) {
                FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
                if (fragmentManager != null) {
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.addToBackStack(StickerListFragment.class.getName());
                    fragmentTransaction.replace(R.id.layoutTextFragment, sticker2ItemListFragment, StickerListFragment.class.getName());
                    // commitAllowingStateLoss lets the transaction go through even after the
                    // activity state was saved, at the cost of losing it on restore.
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Required by ItemClickListener; unused here.
     */
    @Override
    public final void onItemClick(int position, String data) {

    }

    @Override
    public final void onItemClick(int position, Bundle data) {

    }

    @Override
    public final void onItemChecked(int position, Boolean isChecked) {

    }

    @Override
    public final void onItemChecked(int position, Boolean isChecked, Object object) {

    }

    // For Progress Ad
    @Override
    public final void showProgressDialog() {
        // Shows a "loading ad" progress bar while a progress ad is prepared, only while the host
        // activity is active.
        if (AppUtils.isActivityActive(activity)) {
            showDefaultProgressBarWithoutHide(R.string.loading_ad);
        }
    }

    @Override
    public final void notLoadedYetGoAhead() {
        // The ad is not ready, so the sticker editor opens right away on the current list page.
        refreshCurrentFragment();
    }

    /**
     * Only orientation 1 returns a result; a null, empty or whitespace-only path is ignored. The
     * result intent always carries logo_sticker_type 1 and the gallery click flag, and the host
     * activity is then finished.
     */
    public final void returnPickedImage(String pickedImgPath) {
        if (AppUtils.isActivityActive(activity21) && pickedImgPath != null && !pickedImgPath.trim().isEmpty()) {
            if (orientation == 1) {
                Intent returnIntent = new Intent(activity21, StickerActivityPortrait.class);
                returnIntent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", pickedImgPath);
                returnIntent.putExtra("logo_sticker_type", 1);
                returnIntent.putExtra("is_galley_sticker_click", true);
                returnIntent.putExtra("orientation", orientation);
                activity21.setResult(Activity.RESULT_OK, returnIntent);
                activity21.finish();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Everything below runs only while pagerAdapter exists. The Search page, when current, is
        // given the same result first, so it and this fragment can both react to it.
        super.onActivityResult(requestCode, resultCode, data);
        if (null != pagerAdapter) {
            if (null != pagerAdapter.currentFragment
                    && pagerAdapter.currentFragment instanceof StickerSearchFragment2) {
                StickerSearchFragment2 currentFragment = (StickerSearchFragment2) pagerAdapter.currentFragment;
                if (null != currentFragment) {
                    currentFragment.onActivityResult(requestCode, resultCode, data);
                }
            }

            // Crop result: OK returns the cropped URI string, an error shows UCrop's message near
            // the gallery button, and a cancel only hides the progress bar.
            if (requestCode == UCrop.REQUEST_CROP) {
                if (resultCode == Activity.RESULT_OK) {
                    final Uri resultUri = UCrop.getOutput(data);
                    Objects.toString(resultUri);
                    if (resultUri != null) {
                        try {
                            String croppedImage = resultUri.toString();
                            if (croppedImage != null && croppedImage.length() > 0) {
                                returnPickedImage(resultUri.toString());
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }


                } else if (resultCode == UCrop.RESULT_ERROR) {
                    try {
                        hideProgressBar_();
                        final Throwable cropError = UCrop.getError(data);
                        if (cropError != null) {
                            if (cropError.getMessage() != null && galleryButton != null) {
                                AppUtils.showAnchoredSnackbar(activity21, galleryButton, anchorView, cropError.getMessage());
                            }

                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    hideProgressBar_();
                }
            } else if (requestCode == 3111) {
                if (resultCode == Activity.RESULT_OK && data != null) {

                    if (null == cameraHandler) {
                        if (AppUtils.isActivityActive(activity21)) {
                            cameraHandler = new CameraResultHandler(activity21);
                            cameraHandler.callback = resultListener;
                        }
                    }

                    if (cameraHandler != null) {
                        cameraHandler.handleResult(data);
                    }
                } else {
                    hideProgressBar_();
                }
            } else if (requestCode == 4222) {
                try {
                    if (resultCode == Activity.RESULT_OK && data != null) {

                        if (null == galleryHandler) {
                            if (AppUtils.isActivityActive(activity21) && isAdded()) {
                                galleryHandler = new ConfigFetcher(activity21);
                                galleryHandler.callback = resultListener;
                                galleryHandler.outputPath = lastImagePath;
                            }
                        }

                        if (galleryHandler != null) {
                            galleryHandler.handleResult(data);
                        }
                    } else if (resultCode != Activity.RESULT_CANCELED) {
                        if (null != lastImagePath && lastImagePath.length() > 0) {
                            startCrop(lastImagePath);
                        } else {
                            String message = getString(R.string.err_failed_to_pick_img);
                            if (galleryButton != null && AppUtils.isActivityActive(activity21)) {
                                AppUtils.showAnchoredSnackbar(activity21, galleryButton, anchorView, message);
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Checks the image and then launches UCrop; on success the crop result returns under
     * UCrop.REQUEST_CROP to the branch in onActivityResult.
     */
    public final void startCrop(String mImagePath) {

        String croppedFileNametemp = AppFileUtils.getFileExtension(mImagePath);
        // The extension comparison is exact, so only lower-case jpg, png or jpeg pass; an
        // upper-case extension such as JPG takes the invalid-file branch.
        if (!(croppedFileNametemp.equals("jpg") || croppedFileNametemp.equals("png") || croppedFileNametemp.equals("jpeg"))) {
            hideProgressBar_();
            if (galleryButton != null) {
                AppUtils.showAnchoredSnackbar(activity21, galleryButton, anchorView, "Please select valid file.");
            }
        } else if (StringUtils.getFileSize(mImagePath) > 20 * 1024 * 1024) {
            hideProgressBar_();
            if (galleryButton != null) {
                if (AppUtils.isActivityActive(activity21)) {
                    AppUtils.showAnchoredSnackbar(activity21, galleryButton, anchorView, activity21.getString(R.string.err_img_too_large));
                }
            }
            AppFileUtils.deleteFile(lastImagePath);
        } else {
            // Only an image that passes both checks becomes lastImagePath.
            lastImagePath = mImagePath;
            hideProgressBar_();
            try {
                Uri sourceUri = Uri.parse("file://" + lastImagePath);

                if (AppUtils.isActivityActive(activity21)) {


                    String outputPath = AppFileUtils.getInternalDirectory(activity21, BusinessCardApplication.UCROP_FOLDER);

                    // The millisecond timestamp gives each crop its own PNG file in the app's crop
                    // folder.
                    Uri destinationUri = Uri.fromFile(new File(outputPath, "U_Crop_Image_"
                            + System.currentTimeMillis()
                            + ".png"));

                    if (sourceUri != null && destinationUri != null) {
                        UCrop.Options options = new UCrop.Options();
                        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                        options.setCompressionQuality(100);


                        options.setHideBottomControls(false);
                        options.setFreeStyleCropEnabled(true);


                        options.setToolbarColor(ColorUtils2.getColor(activity21, R.color.colorAccent));
                        options.setStatusBarColor(ColorUtils2.getColor(activity21, R.color.colorAccent));
                        options.setActiveControlsWidgetColor(ColorUtils2.getColor(activity21, R.color.colorAccent));
                        options.setToolbarWidgetColor(ColorUtils2.getColor(activity21, R.color.color_app_font_secondary));

                        // UCrop scales the result down to at most 1024 x 1024.
                        final int MAX_WIDTH = 1024;
                        final int MAX_HEIGHT = 1024;

                        // Started from activity21, so the crop result is delivered to that
                        // activity under UCrop.REQUEST_CROP.
                        UCrop.of(sourceUri, destinationUri)
                                .withMaxResultSize(MAX_WIDTH, MAX_HEIGHT)
                                .withOptions(options)
                                .start(activity21);


                    }
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The pager adapter is created here with the child fragment manager, before any view exists,
     * so setupViewPager can use it once catalogs arrive.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity21 = activity;
        getString(R.string.app_name);


        pagerAdapter = new TabPagerAdapter(this, getChildFragmentManager());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on activity21 having been set in onAttach, which the fragment lifecycle runs
        // before onCreate.
        preferenceManager = new ImageLoader2(activity21.getApplicationContext());
        catalogRepository = new PurchaseDao(activity21);

        Bundle bundle = this.getArguments();
        if (null != bundle) {
            // Bundle.getInt returns 0 for a missing key, so arguments without "orientation" give
            // 0, which turns off ads and returnPickedImage.
            orientation = bundle.getInt("orientation");
            logoStickerType = bundle.getInt("logo_sticker_type");
            replaceSticker = bundle.getBoolean("sticker_replace");
        }


    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the layout's views; the error label text is formatted with the app name.
        View view = inflater.inflate(R.layout.sticker_fragment_main_new, container, false);
        this.viewPager = view.findViewById(R.id.viewpager);
        progressIndicator = view.findViewById(R.id.txtProgressIndicator);
        anchorView = view.findViewById(R.id.anchorView);
        cancelButton = view.findViewById(R.id.btnCancel);
        tabLayout = view.findViewById(R.id.tabLayout);

        proButton = view.findViewById(R.id.btnPro);
        galleryButton = view.findViewById(R.id.btnGallery);
        searchButton = view.findViewById(R.id.btnSearch);

        errorView = view.findViewById(R.id.errorView);
        emptyView = view.findViewById(R.id.emptyView);
        errorProgressBar = view.findViewById(R.id.errorProgressBar);
        TextView txtEmptyErrorLabel = view.findViewById(R.id.labelError);
        txtEmptyErrorLabel.setText(String.format(this.getString(R.string.err_error_list), this.getString(R.string.app_name)));

        bannerAdContainer = view.findViewById(R.id.bannerAdView);

        titleText = view.findViewById(R.id.txtAppTitle);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view != null && view.getViewTreeObserver() != null) {
            // Adds a layout listener bound to this fragment and the root view, which runs on each
            // layout pass of the view tree.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(10, this, view));
        }
        // Ads load only in orientation 1 for users without the ad-free purchase, each kind behind
        // its own feature flag; the rewarded ad reports back to this fragment.
        if (orientation == 1 && !SessionManager.getInstance().isPurchasedAdFree()) {
            if (FeatureFlags.getInstance().isBannerAdEnabled() && AppUtils.isActivityActive(activity21)) {
                AdManager.getInstance().loadAdaptiveBannerAd(bannerAdContainer, activity21, false, AdPosition.TOP, new AdFailureListener(1));
            }
            if (FeatureFlags.getInstance().isInterstitialAdEnabled() && AdManager.getInstance() != null) {
                AdManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            }
            if (FeatureFlags.getInstance().isRewardedAdEnabled()) {
                AdManager.getInstance().loadRewardedVideoAd(this);
            }
        }

        // The title follows the same type mapping as loadStickers: 2 is shape, 3 is text art,
        // anything else is graphics.
        switch (logoStickerType) {
            case 2:
                titleText.setText(getString(R.string.shape));
                break;
            case 3:
                titleText.setText(getString(R.string.text_art));
                break;
            default:
                titleText.setText(getString(R.string.graphics));
                break;
        }

        cancelButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        if (proButton != null) {
            proButton.setOnClickListener(this);
        }
        if (galleryButton != null) {
            galleryButton.setOnClickListener(this);
        }
        if (searchButton != null) {
            searchButton.setOnClickListener(this);
        }

        // The progress indicator is shown only when there are no catalogs yet to display.
        if (catalogList.size() > 0) {
            loadStickers(false);
        } else {
            loadStickers(true);
        }
    }


    @SuppressLint("CheckResult")
    @Override
    public final void onClick(View view) {
        // Dispatches by view id: cancel finishes the activity, the error view retries with
        // progress, pro opens the signup screen, gallery checks permissions, and search jumps to
        // page 0.
        switch (view.getId()) {
            case R.id.btnCancel:
                if (AppUtils.isActivityActive(activity21)) {
                    activity21.finish();
                }
                break;
            case R.id.errorView:
                if (errorProgressBar != null) {
                    errorProgressBar.setVisibility(View.VISIBLE);
                }
                loadStickers(true);
                break;
            case R.id.btnPro:
                if (AppUtils.isActivityActive(activity21)) {
                    Intent intent = new Intent(activity21, BaseFragmentActivity.class);
                    StringUtils.addBundleExtra("come_from", "toolbar", intent, "bundle");
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                    startActivity(intent);
                }
                break;
            case R.id.btnGallery:
                if (AppUtils.isActivityActive(activity21)) {

                    ArrayList<String> permissions_list = new ArrayList<>();
                    permissions_list.add(Manifest.permission.CAMERA);
                    permissions_list.add(Manifest.permission.READ_EXTERNAL_STORAGE);

                    // CAMERA and READ_EXTERNAL_STORAGE are always requested; exactly API 33 adds
                    // READ_MEDIA_IMAGES and below API 29 adds WRITE_EXTERNAL_STORAGE. Example: API
                    // 28 requests three permissions, API 34 requests two.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                        permissions_list.add(Manifest.permission.READ_MEDIA_IMAGES);
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        permissions_list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }

                    // Dexter's onSameThread delivers the permission callbacks on the calling
                    // thread; the results go to a PermissionCallbackHandler bound to this
                    // fragment.
                    Dexter
                            .withContext(activity21)
                            .withPermissions(permissions_list)
                            .withListener(new PermissionCallbackHandler(this, 25))
                            .withErrorListener(new MediaSourceAdapter(3))
                            .onSameThread()
                            .check();


                }
                break;
            case R.id.btnSearch:
                // Go To Search Tab,
                if (viewPager != null) {
                    viewPager.setCurrentItem(DEFAULT_PAGE);
                }
                break;
        }

    }

    /**
     * Reopens the catalog last picked for this sticker type, which is kept in EditorDefaults; an
     * id of 0 means none was picked and opens the Search page.
     */
    public final void restorePageSelection() {
        if (AppUtils.isActivityActive(activity21) && isAdded()) {
            switch (logoStickerType) {
                case 2:
                    int selectedCatalogId = EditorDefaults.selectedShapeCatalogId;
                    if (selectedCatalogId == 0) {
                        viewPager.setCurrentItem(0);
                    } else {
                        selectCatalogTab(selectedCatalogId);
                    }
                    break;

                case 3:
                    int selectedTextCatalogId = EditorDefaults.selectedTextArtCatalogId;
                    if (selectedTextCatalogId == 0) {
                        viewPager.setCurrentItem(0);
                    } else {
                        selectCatalogTab(selectedTextCatalogId);
                    }
                    break;

                default:
                    int selectedGraphCatalogId = EditorDefaults.selectedGraphicsCatalogId;
                    if (selectedGraphCatalogId == 0) {
                        viewPager.setCurrentItem(0);
                    } else {
                        selectCatalogTab(selectedGraphCatalogId);
                    }

                    break;
            }

        }
    }

    /**
     * Finds the catalog's list index and shows page index + 1 to skip Search. Example: a catalog
     * at index 2 opens page 3; an id not in catalogList opens page 1.
     */
    public final void selectCatalogTab(int catId) {
        if (AppUtils.isActivityActive(activity21) && isAdded()) {
            int index = -1;

            if (AppUtils.isActivityActive(activity21) && isAdded()) {
                if (catalogList.size() > 0) {
                    for (int i = 0; i < catalogList.size(); i++) {
                        if (((ImageItem2) catalogList.get(i)).getCatalogId() == catId) {
                            index = i;
                            break;
                        }
                    }
                }
            }

            if (viewPager != null) {
                if (index != -1) {
                    viewPager.setCurrentItem(index + 1);
                } else {
                    viewPager.setCurrentItem(firstTabIndex);
                }
            }

        }
    }

    /**
     * Drops ad callbacks and timers and clears or nulls view references when the view goes away.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        AdManager.getInstance().removeCallbacks();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
        }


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

        if (titleText != null) {
            titleText = null;
        }

        // The dialog is dismissed before its reference is dropped, so it does not remain on screen
        // without the view.
        if (progressDialog3 != null) {
            progressDialog3.dismiss();
            progressDialog3 = null;
        }

        if (retryProgressView != null) {
            retryProgressView = null;
        }

        if (searchButton != null) {
            searchButton = null;
        }

        if (galleryButton != null) {
            galleryButton = null;
        }
    }

    /**
     * Resumes the ad timer, and hides the banner when the ad-free purchase is active, for example
     * after a purchase made while this screen was in the background.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (AdManager.getInstance() != null) {
            AdManager.getInstance().resumeTimer();
        }
        try {
            if (SessionManager.getInstance().isPurchasedAdFree()) {
                if (bannerAdContainer != null) {
                    bannerAdContainer.setVisibility(View.GONE);
                }
            }
        } catch (Throwable c) {
            c.printStackTrace();
        }


    }

    /**
     * Pauses the ad timer while the fragment is not in the foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().pauseTimer();
        }
    }

    /**
     * releaseResources runs here and again in onDetach.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    /**
     * Opens the sticker editor only when the current page is a sticker list; on the Search page
     * nothing happens.
     */
    public final void refreshCurrentFragment() {
        if (pagerAdapter != null) {
            if (pagerAdapter.currentFragment != null && pagerAdapter.currentFragment instanceof StickerListFragment) {
                StickerListFragment currentFragment = (StickerListFragment) pagerAdapter.currentFragment;
                if (null != currentFragment) {
                    currentFragment.openStickerEditor(logoStickerType);
                }
            }
        }
    }


    /**
     * Only records that a reward was earned; the unlock itself waits for onRewardedAdClosed.
     */
    @Override
    public final void onRewarded(@NonNull RewardItem rewardItem) {
        rewardItem.getType();
        rewardItem.getAmount();
        rewardEarned = true;


    }

    /**
     * Logs the load failure to Crashlytics only when the response info has text. Empty message,
     * domain or cause fields are replaced with fixed "Empty"/"Null" notes before everything is
     * joined into one log line.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        if (adError.getResponseInfo() != null && adError.getResponseInfo().toString() != null && adError.getResponseInfo().toString().length() > 0) {

            String appMessage = "App Message : Fail To load InterstitialAd from FAN.";

            String admobMessage = "\nAdmob Message : ";
            if (adError.getMessage().length() > 0) {
                admobMessage += adError.getMessage();
            } else {
                admobMessage += "Message Empty !!";
            }

            String admobDomainMessage = "\nAdmob Domain Name : ";
            if (adError.getDomain().length() > 0) {
                admobDomainMessage += adError.getDomain();
            } else {
                admobDomainMessage += "Domain Name Empty !!";
            }

            String exceptionCause = "\nAdmob Cause Details : ";
            if (adError.getCause() != null && adError.getCause().toString().length() > 0) {
                exceptionCause += adError.getCause().toString();
            } else {
                exceptionCause += "Cause Details Null !!";
            }

            String errorMessage = appMessage + admobMessage + admobDomainMessage + exceptionCause;


            String xFileName = "Xk0";
            String xClassName = "loadInterstitialAd() ";
            String xMethodName = "onAdFailedToLoad(loadAdError) ";
            String xAdType = adError.getResponseInfo().toString();
            int xErrorCode = adError.getCode();
            String xErrorType = "Poster Maker";

            String finalErrorMessage = AppUtils.buildCallbackErrorLog(xFileName, xClassName, xMethodName, xAdType, xErrorCode, xErrorType, errorMessage);
            if (FirebaseCrashlytics.getInstance() != null) {
                ListUtils.recordError(finalErrorMessage, FirebaseCrashlytics.getInstance());
            }
        }
    }

    /**
     * Hides the retry progress and shows the given message as a toast when it is non-empty.
     */
    @Override
    public final void onAdFailedToShow(AdError adError, String message) {
        if (adError != null && adError.toString() != null && adError.toString().length() > 0) {
            adError.toString();
        }
        if (retryProgressView != null) {
            retryProgressView.setVisibility(View.GONE);
        }
        if (AppUtils.isActivityActive(activity21) && isAdded() && message != null && message.length() > 0) {
            Toast.makeText(activity21, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onRewardedVideoAdFailedToLoad(@NonNull LoadAdError adError) {
        if (adError != null) {
            if (adError.toString() != null) {
                if (adError.toString().length() > 0) {
                    String message = adError.toString();
                }
            }
        }
    }


    @Override
    public final void onRewardedVideoAdLoaded() {

    }

    /**
     * After an ad closes, the current sticker list page opens its editor.
     */
    @Override
    public final void onAdClosed() {
        refreshCurrentFragment();
    }


    /**
     * Hides the retry progress and shows the rewarded ad again, with this fragment as the
     * callback.
     */
    @Override
    public final void showRetryRewardedAd() {


        if (retryProgressView != null) {
            retryProgressView.setVisibility(View.GONE);
        }


        if (AppUtils.isActivityActive(activity21)) {
            AdManager.getInstance().showRewardedAd(this, activity21);
        }


    }

    /**
     * Called when a retry fails to load: the progress is hidden and the given reason, if any, is
     * shown as a toast.
     */
    @Override
    public final void hideRetryRewardedAdProgressDueToFailToLoad(String message) {
        if (retryProgressView != null) {
            retryProgressView.setVisibility(View.GONE);
        }

        if (AppUtils.isActivityActive(activity21) && isAdded()) {
            if (message != null && message.length() > 0) {
                Toast.makeText(activity21, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void showRetryRewardedAdProgress() {
        if (retryProgressView != null) {
            retryProgressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only after a reward was earned, and resets the flag first. On a sticker list page it
     * saves the selected sticker as free, marks the matching item free, refreshes the list, opens
     * the editor and hides any progress.
     */
    @Override
    public final void onRewardedAdClosed() {
        if (rewardEarned) {
            this.rewardEarned = false;

            if (null != pagerAdapter && null != pagerAdapter.currentFragment) {
                if (pagerAdapter.currentFragment instanceof StickerListFragment) {
                    StickerListFragment stickerItemListFragment = (StickerListFragment) pagerAdapter.currentFragment;
                    if (null != stickerItemListFragment) {
                        int logoStickerType = this.logoStickerType;

                        // Saves the unlock in the session so the sticker stays free beyond this
                        // list instance.
                        SessionManager.getInstance().addStickerFreeId(stickerItemListFragment.selectedIndexText);
                        if (stickerItemListFragment.adapter != null) {
                            Iterator it = stickerItemListFragment.items.iterator();
                            while (it.hasNext()) {
                                StickerItem2 item = (StickerItem2) it.next();
                                // Stops at the first item whose image id matches the selected one;
                                // if none matches, the list is only refreshed.
                                if (item.getImgId().equals(Integer.valueOf(stickerItemListFragment.selectedIndexText))) {
                                    item.setIsFree(1);
                                    break;
                                }
                            }
                            if (stickerItemListFragment.adapter != null) {
                                stickerItemListFragment.adapter.notifyDataSetChanged();
                            }
                            stickerItemListFragment.openStickerEditor(logoStickerType);
                        }


                        if (retryProgressView != null) {
                            retryProgressView.setVisibility(View.GONE);
                        }

                        if (progressDialog3 != null) {
                            progressDialog3.dismiss();
                        }
                    }

                }
            }


        }
    }
}
