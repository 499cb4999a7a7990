/*
 * Shows a finished image, or a swipeable set of images, after an edit, and offers share, print,
 * delete, rate and navigation actions on it. onCreate reads the image path or URI list from the
 * launching intent and picks the single-image or multi-image preview. It also wires every button
 * to onClick and fills the banner and in-house ad slots unless the session is ad-free. Navigation
 * clicks set pendingAction and call navigateAfterClick, which acts on it and resets it. onResume
 * counts visits in SessionManager and shows a rating dialog on every third one; onDestroy detaches
 * listeners and drops view references.
 */
package com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.rd.PageIndicatorView;
import com.ui.view.MyViewPager;

import java.util.ArrayList;

import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.AnimationType;
import unnamed.AppFileUtils;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BaseDialogFragment;
import unnamed.ColorUtils2;
import unnamed.DispatchRunnable;
import unnamed.ErrorHandler3;
import unnamed.EventLogger;
import unnamed.HomeToolsFragment;
import unnamed.ImageLoadCallback3;
import unnamed.ImageLoadCallback8;
import unnamed.ImageLoader2;
import unnamed.ImagePagerAdapter;
import unnamed.InHouseAdAdapter;
import unnamed.ItemClickListener;
import unnamed.LoadPriority;
import unnamed.MessageDialog2;
import unnamed.ObAdsManager;
import unnamed.PageChangeListener2;
import unnamed.DelegatingCallback;
import unnamed.RateUsDialogConfig;
import unnamed.RatingType;
import unnamed.SessionManager;
import unnamed.TypedHolder;
import unnamed.TypedValueWrapper;
import androidx.core.view.ViewCompat;

public class BgRemoveShareImgActivity extends BaseActivity
        implements View.OnClickListener, ItemClickListener {

    /**
     * Static, so it is shared by every instance; onDestroy sets it to null.
     */
    public static String TAG = "ShareImgToolsActivity";

    public ImageView backButton;
    public ImageView homeButton;
    public ImageView rateButton;
    public ProgressBar progressBar;
    public TextView loadingText;
    public TextView imagePathText;
    public ImageView templateImage;

    public ImageView shareButton;

    public ImageView deleteButton;
    public ImageView rateUsButton;

    public ImageView messengerButton;
    public ImageView emailButton;
    public ImageView facebookButton;
    public ImageView whatsAppButton;
    public ImageView instagramButton;
    public ImageView printButton;
    /**
     * Path or URI string that share, print and full-screen actions use. It starts as the intent
     * extra, then becomes the first pager image in multi-image mode, or the page tapped in the
     * pager.
     */
    public String filePath = null;

    public LinearLayout advertiseLayout;
    public RecyclerView adList;

    public InHouseAdAdapter adAdapter;
    public ImageLoader2 imageLoader;

    /**
     * True only when the intent's "come_from" extra equals HomeToolsFragment's simple class name;
     * showImagePath shows the saved path text only in that case.
     */
    public boolean launchedFromEditor = false;

    // container for banner ad
    public FrameLayout bannerAdContainer;

    public MyViewPager imagesPager;
    public PageIndicatorView imagesIndicator;
    /**
     * List of Uri values from the "multiple_images" extra; it may be null when the extra is
     * absent.
     */
    public ArrayList multipleImages;
    public RelativeLayout multipleImageContainer;
    public RelativeLayout templateContainer;
    /**
     * Read from the intent with a default of 1 and forwarded unchanged to FullScreenToolsActivity.
     */
    public int orientation;
    /**
     * Set to true when the single-image load starts; while it is true, onResume posts a refresh
     * through scheduleRefresh.
     */
    public boolean imageLoading = false;
    /**
     * Navigation request consumed by navigateAfterClick: 1 finishes, 2 opens the full-screen view,
     * 3 goes to the main screen; -1 means none.
     */
    public int pendingAction = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getApplicationContext();
        // Built with the application context and shared by the single preview, print and in-house
        // ad adapter.
        this.imageLoader = new ImageLoader2(context);
        this.multipleImages = new ArrayList();
        setContentView(R.layout.activity_bg_remover_share_new);
        backButton = findViewById(R.id.btnBack);
        homeButton = findViewById(R.id.btnHome);
        rateButton = findViewById(R.id.btnRate);
        progressBar = findViewById(R.id.progressBar);
        loadingText = findViewById(R.id.txtLoading);
        imagePathText = findViewById(R.id.imagePath);
        templateImage = findViewById(R.id.templateView);
        emailButton = findViewById(R.id.btnEmail);
        messengerButton = findViewById(R.id.btnMessenger);
        facebookButton = findViewById(R.id.btnFB);
        whatsAppButton = findViewById(R.id.btnWP);
        instagramButton = findViewById(R.id.btnInsta);
        printButton = findViewById(R.id.btnPrint);
        shareButton = findViewById(R.id.btnShare);
        rateUsButton = findViewById(R.id.btnRateUs);
        deleteButton = findViewById(R.id.btnDel);
        advertiseLayout = findViewById(R.id.layAdvertise);
        adList = findViewById(R.id.listAllAd);
        bannerAdContainer = findViewById(R.id.bannerAdView);
        imagesPager = (MyViewPager) findViewById(R.id.pagerImages);
        imagesIndicator = (PageIndicatorView) findViewById(R.id.imagesIndicator);
        this.multipleImageContainer = (RelativeLayout) findViewById(R.id.multipleImageContainer);
        this.templateContainer = (RelativeLayout) findViewById(R.id.templateViewContainer);
        imagesPager.setClipChildren(false);
        // The same literal key is used when starting FullScreenToolsActivity, so the key must stay
        // identical in all three places or the path will not arrive.
        filePath = getIntent().getStringExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4");

        String fromEditor = getIntent().getStringExtra("come_from");
        // Comparing against the class name from a possibly null extra; the null check keeps equals
        // from throwing when the extra is missing.
        launchedFromEditor = fromEditor != null
                && fromEditor.equals(HomeToolsFragment.class.getSimpleName());
        multipleImages = getIntent().getParcelableArrayListExtra("multiple_images");
        orientation = getIntent().getIntExtra("orientation", 1);

        // Called before the mode is chosen; in multi-image mode filePath is usually null here, so
        // the text is hidden until it is called again with the first image.
        showImagePath(filePath);

        // Single image card preview path
        if (filePath != null && !filePath.isEmpty()) {
            templateContainer.setVisibility(View.VISIBLE);
            multipleImageContainer.setVisibility(View.GONE);
            String finalCardUrl = filePath;
            if (templateImage != null) {
                if (finalCardUrl != null) {
                    imageLoading = true;
                    if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
                    String imageUri = finalCardUrl.startsWith("content://")
                            ? finalCardUrl : AppFileUtils.ensureFileScheme(finalCardUrl);
                    imageLoader.loadImage(templateImage, imageUri,
                            new ImageLoadCallback3(this, 3), LoadPriority.IMMEDIATE);
                } else {
                    templateImage.setImageResource(R.drawable.app_img_loader);
                }
            }

        } else if (this.multipleImages != null && this.multipleImages.size() > 0) {
            // Multiple images preview section
            templateContainer.setVisibility(View.GONE);
            multipleImageContainer.setVisibility(View.VISIBLE);
            if (this.multipleImages.size() > 0) {
                if (this.imagesPager != null) {
                    ArrayList pagerModels = this.multipleImages;
                    // The pager gets its own loader built with the activity context rather than
                    // the shared one.
                    ImageLoader2 imageLoader = new ImageLoader2(this);
                    ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(imageLoader, pagerModels);
                    // Taps on pager pages arrive at onItemClick(int, String), which opens that
                    // page full screen.
                    imagePagerAdapter.itemClickListener = this;
                    imagesPager.setAdapter(imagePagerAdapter);
                    int childCount = imagesPager.getChildCount();
                }
                if (this.imagesIndicator != null && this.imagesPager != null) {
                    // The indicator follows the pager's pages and animates the current dot with a
                    // scale effect.
                    imagesIndicator.setViewPager(imagesPager);
                    imagesIndicator.setAnimationType(AnimationType.SCALE);
                }
            } else if (this.multipleImages.size() == 0 && templateContainer != null && multipleImageContainer != null && templateImage != null) {
                templateImage.setImageResource(R.drawable.app_img_loader);
                templateContainer.setVisibility(View.VISIBLE);
                multipleImageContainer.setVisibility(View.GONE);
            }

            // The first Uri becomes filePath, so share and print act on the first image until the
            // user taps another page. For example, with three images, sharing sends image 0.
            if (imagePathText != null && multipleImages != null && multipleImages.size() > 0) {
                Uri uri = (Uri) multipleImages.get(0);
                filePath = uri.toString();
                showImagePath(filePath);
            }
        }
        // Vertical list of in-house ads; nested scrolling is turned off so the list does not
        // handle nested scroll events itself.
        RecyclerView.LayoutManager adLayoutManager = new LinearLayoutManager(this);
        adList.setLayoutManager(adLayoutManager);
        ViewCompat.setNestedScrollingEnabled(adList, false);

        // Top banner ad slot
        if (!SessionManager.getInstanceG().isPurchasedAdFree() && bannerAdContainer != null) {
            if (AppUtils.isContextValid(this)) {
                AdManager.getInstance()
                        .loadAdaptiveBannerAd(bannerAdContainer, this, false, AdPosition.TOP, null);
            }
        }

        backButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        rateUsButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        printButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        whatsAppButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        messengerButton.setOnClickListener(this);
        emailButton.setOnClickListener(this);
        // A tap on the single preview goes through onClick and sets pendingAction 2, the
        // full-screen view.
        templateImage.setOnClickListener(this);

        this.imagesPager.addOnPageChangeListener(new PageChangeListener2(this, 1));

        // The ads list is copied into a new ArrayList, so the adapter does not hold the manager's
        // own list. An empty copy hides the whole advertise section instead of showing an empty
        // list.
        if (!SessionManager.getInstanceG().isPurchasedAdFree()) {
            // DEFAULT IN-HOUSE ADS
            ArrayList adsList = ObAdsManager.getInstance().getAdsList();
            ArrayList adsData = new ArrayList(adsList);
            if (adsData.size() > 0) {
                this.adAdapter = new InHouseAdAdapter(this, adsData, this.imageLoader);
                adList.setAdapter(this.adAdapter);
            } else {
                advertiseLayout.setVisibility(View.GONE);
            }
        } else {
            // Ad-free sessions hide both the banner slot and the in-house ad section.
            if (bannerAdContainer != null) {
                bannerAdContainer.setVisibility(View.GONE);
            }
            advertiseLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Required by ItemClickListener; this overload and the two that follow do nothing in this
     * activity.
     */
    @Override
    public final void onItemClick(int position, Bundle bundle) {
    }

    @Override
    public final void onItemClick(View view, int position) {
    }

    @Override
    public final void onItemChecked(int position, Boolean isChecked) {
    }

    @Override
    public final void onItemClick(int position, Object item) {
    }


    /**
     * Records the tapped page's path in filePath, which also retargets later share and print
     * actions, then opens it full screen with the current orientation.
     */
    @Override
    public final void onItemClick(int itemPosition, String filePath) {
        // Tapping a preview opens FullScreenToolsActivity for a single full-screen view.
        this.filePath = filePath;
        Intent i = new Intent(this, FullScreenToolsActivity.class);
        i.putExtra("orientation", orientation);
        i.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", filePath);
        startActivity(i);
    }

    /**
     * Runs the action stored in pendingAction, then always resets it to -1 so a later call without
     * a new request does nothing. Case 2 passes filePath under the shared extra key.
     */
    public final void navigateAfterClick() {
        if (this.pendingAction == 1) {
            finish();
        } else if (this.pendingAction == 2) {
            Intent i = new Intent(this, FullScreenToolsActivity.class);
            i.putExtra("orientation", this.orientation);
            i.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", this.filePath);
            startActivity(i);
        } else if (this.pendingAction == 3) {
            // Opens the main screen with a fixed flag value on the intent, not a plain start.
            Intent intent = new Intent(this, NEWBusinessCardMainActivity.class);
            intent.setFlags(872415232);
            startActivity(intent);
        }
        this.pendingAction = -1;
    }

    @Override
    public void onClick(View view) {
        // Each case except delete logs an event whose "source" value names the tapped view before
        // acting.
        switch (view.getId()) {
            case R.id.btnBack: {
                Bundle eventBundle = new Bundle();
                EventLogger.logSourceEvent(BgRemoveShareImgActivity.class, eventBundle, "source", "btnBack", eventBundle);
                this.pendingAction = 1;
                this.navigateAfterClick();
                break;
            }
            // Only shows a confirm dialog. The confirm/cancel result goes to the TypedHolder
            // listener, and the dialog is shown only while the context is valid; any Throwable
            // from building it is printed and ignored.
            case R.id.btnDel:
                try {
                    MessageDialog2 dialog = MessageDialog2.newOkCancelInstance(getString(R.string.dialog_confirm), getString(R.string.del_dialog), getString(R.string.delete), getString(R.string.no));
                    dialog.listener = new TypedHolder(this, 8);
                    if (AppUtils.isContextValid(this)) {
                        MessageDialog2.showDialog(dialog, this);
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;

            case R.id.btnFB: {
                Bundle eventBundle = new Bundle();
                EventLogger.logSourceEvent(BgRemoveShareImgActivity.class, eventBundle, "source", "btnFB", eventBundle);
                // Share with a specific target package; btnShare below passes an empty package
                // string instead.
                AppUtils.shareImage(this, this.filePath, "com.facebook.katana");
                break;
            }

            case R.id.btnHome: {
                Bundle eventBundle = new Bundle();
                EventLogger.logSourceEvent(BgRemoveShareImgActivity.class, eventBundle, "source", "btnHome", eventBundle);
                this.pendingAction = 3;
                this.navigateAfterClick();
                break;
            }

            case R.id.btnInsta: {
                Bundle eventBundle = new Bundle();
                EventLogger.logSourceEvent(BgRemoveShareImgActivity.class, eventBundle, "source", "btnInsta", eventBundle);
                AppUtils.shareImage(this, this.filePath, "com.instagram.android");
                break;
            }

            case R.id.btnPrint: {
                Bundle eventBundle = new Bundle();
                EventLogger.logSourceEvent(BgRemoveShareImgActivity.class, eventBundle, "source", "btnPrint", eventBundle);
                // Recreates the loader if it is null, since onDestroy clears it. Printing loads
                // the image as a bitmap, with ImageLoadCallback8 receiving it and ErrorHandler3
                // handling failures.
                if (this.imageLoader == null) {
                    this.imageLoader = new ImageLoader2(this);
                }
                // With no path there is nothing to print, so the click only logs the event.
                if (this.filePath != null && !this.filePath.isEmpty()) {
                    String printPath = this.filePath.startsWith("content://") ? this.filePath : AppFileUtils.ensureFileScheme(this.filePath);
                    this.imageLoader.loadBitmap(printPath, new ErrorHandler3(1), new ImageLoadCallback8(this, 1), LoadPriority.IMMEDIATE);
                    break;
                }
                break;
            }
            case R.id.btnRate: {
                Bundle eventBundle = new Bundle();
                EventLogger.logSourceEvent(BgRemoveShareImgActivity.class, eventBundle, "source", "btnRate", eventBundle);
                try {
                    if (AppUtils.isContextValid(this)) {
                        // Builds a bottom-style rating dialog with the app icon, the display name
                        // and a store URL made from this app's package name. Its callbacks go
                        // through DelegatingCallback, and any Throwable is printed and swallowed.
                        RateUsDialogConfig rateUsDialog = new RateUsDialogConfig(this);
                        rateUsDialog.icon = ColorUtils2.getDrawable(this, R.drawable.ob_rate_us_app_logo_with_shadow);
                        rateUsDialog.subtitle = getString(R.string.display_name);
                        rateUsDialog.isRated = false;
                        rateUsDialog.isDismissed = true;
                        rateUsDialog.marketUrl = "http://play.google.com/store/apps/details?id=" + this.getPackageName();
                        DelegatingCallback dialogSettings = new DelegatingCallback(this, 12);
                        rateUsDialog.dialogSettings = dialogSettings;
                        rateUsDialog.createDialog().showRatingDialog(RatingType.BOTTOM_RATEING);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }

            case R.id.btnRateUs: {
                Bundle eventBundle = new Bundle();
                EventLogger.logSourceEvent(BgRemoveShareImgActivity.class, eventBundle, "source", "btnRateUs", eventBundle);
                // Opens the store listing for this app's package directly, with no dialog.
                AppUtils.openPlayStore(this, this.getPackageName());
                break;
            }

            case R.id.btnShare: {
                Bundle eventBundle = new Bundle();
                EventLogger.logSourceEvent(BgRemoveShareImgActivity.class, eventBundle, "source", "btnShare", eventBundle);
                AppUtils.shareImage(this, this.filePath, "");
                break;
            }

            case R.id.btnWP: {
                Bundle eventBundle = new Bundle();
                EventLogger.logSourceEvent(BgRemoveShareImgActivity.class, eventBundle, "source", "btnWP", eventBundle);
                AppUtils.shareImage(this, this.filePath, "com.whatsapp");
                break;
            }

            case R.id.templateView: {
                Bundle eventBundle = new Bundle();
                EventLogger.logSourceEvent(BgRemoveShareImgActivity.class, eventBundle, "source", "templateView", eventBundle);
                this.pendingAction = 2;
                this.navigateAfterClick();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Hides the banner whenever the ad-free flag is set at pause time, covering a purchase
        // made after onCreate already loaded the banner.
        if (SessionManager.getInstanceG().isPurchasedAdFree()) {
            if (bannerAdContainer != null) {
                bannerAdContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A pending single-image load schedules a refresh on return to the screen.
        if (imageLoading) scheduleRefresh();
        // Same ad-free check as onPause, also hiding the in-house ad section.
        if (SessionManager.getInstanceG().isPurchasedAdFree()) {
            if (bannerAdContainer != null) {
                bannerAdContainer.setVisibility(View.GONE);
            }
            if (advertiseLayout != null) {
                advertiseLayout.setVisibility(View.GONE);
            }
        }
        // Increments the stored visit count and commits it at once, then checks the count read
        // back. When it is a multiple of 3 (resumes 3, 6, 9...), the rating dialog is shown, with
        // TypedValueWrapper as its callback holder.
        int rateUsCount = SessionManager.getInstanceG().getRateUsDialogShowCount() + 1;
        SessionManager sessionManager = SessionManager.getInstanceG();
        sessionManager.editor.putInt("rate_us_dialog_show_count", rateUsCount);
        sessionManager.editor.commit();
        if (SessionManager.getInstanceG().getRateUsDialogShowCount() % 3 == 0) {
            try {
                if (AppUtils.isContextValid(this)) {
                    RateUsDialogConfig rateUsDialog2 = new RateUsDialogConfig(this);
                    rateUsDialog2.icon = ColorUtils2.getDrawable(this, R.drawable.ob_rate_us_app_logo_with_shadow);
                    rateUsDialog2.subtitle = getString(R.string.display_name);
                    rateUsDialog2.isRated = false;
                    rateUsDialog2.isDismissed = true;
                    rateUsDialog2.marketUrl = "http://play.google.com/store/apps/details?id=" + this.getPackageName();
                    TypedValueWrapper dialogSettings2 = new TypedValueWrapper(this, 11);
                    rateUsDialog2.dialogSettings = dialogSettings2;
                    rateUsDialog2.createDialog().showRatingDialog(RatingType.BOTTOM_RATEING);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public final void showImagePath(String tempPath) {
        if (tempPath != null && !tempPath.isEmpty() && this.launchedFromEditor) {
            if (tempPath.startsWith("content://")) {
                tempPath = AppFileUtils.getRealPathFromUri(this, Uri.parse(tempPath));
            }
            if (tempPath == null || tempPath.isEmpty()) {
                this.imagePathText.setVisibility(View.GONE);
            } else {
                this.imagePathText.setVisibility(View.VISIBLE);
                // The path is inserted into the share_img_path format string.
                String pathString = String.format(this.getString(R.string.share_img_path), tempPath);
                this.imagePathText.setText(pathString);
            }
        } else {
            this.imagePathText.setVisibility(View.GONE);
        }
    }

    /**
     * new Handler() binds to the calling thread's looper, the main thread when called from
     * onResume, so the runnable runs after the current UI work finishes.
     */
    public final void scheduleRefresh() {
        (new Handler()).post(new DispatchRunnable(this, 5));
    }

    /**
     * Detaches click listeners and nulls view, adapter and state fields so no references to them
     * remain after destruction.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (templateImage != null) {
            templateImage.setOnClickListener(null);
            // clearImage must run before imageLoader is set to null further down, or it would be
            // called on null.
            imageLoader.clearImage(templateImage);
        }
        if (shareButton != null) {
            shareButton.setOnClickListener(null);
            shareButton = null;
        }
        if (deleteButton != null) {
            deleteButton.setOnClickListener(null);
            deleteButton = null;
        }
        if (rateUsButton != null) {
            rateUsButton.setOnClickListener(null);
            rateUsButton = null;
        }
        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }
        if (homeButton != null) {
            homeButton.setOnClickListener(null);
            homeButton = null;
        }
        if (rateButton != null) {
            rateButton.setOnClickListener(null);
            rateButton = null;
        }
        if (printButton != null) {
            printButton.setOnClickListener(null);
            printButton = null;
        }
        if (instagramButton != null) {
            instagramButton.setOnClickListener(null);
            instagramButton = null;
        }
        if (whatsAppButton != null) {
            whatsAppButton.setOnClickListener(null);
            whatsAppButton = null;
        }
        if (facebookButton != null) {
            facebookButton.setOnClickListener(null);
            facebookButton = null;
        }
        if (messengerButton != null) {
            messengerButton.setOnClickListener(null);
            messengerButton = null;
        }
        if (emailButton != null) {
            emailButton.setOnClickListener(null);
            emailButton = null;
        }
        if (progressBar != null) {
            progressBar = null;
        }
        if (loadingText != null) {
            loadingText = null;
        }
        if (imagePathText != null) {
            imagePathText = null;
        }
        if (advertiseLayout != null) {
            // Removes the section's children before dropping the reference, and the ad list's
            // adapter is detached before the list reference is dropped.
            advertiseLayout.removeAllViews();
            advertiseLayout = null;
        }
        if (adList != null) {
            adList.setAdapter(null);
            adList = null;
        }
        if (adAdapter != null) {
            adAdapter = null;
        }
        if (imageLoader != null) {
            imageLoader = null;
        }
        if (TAG != null) {
            TAG = null;
        }
        if (filePath != null) {
            filePath = null;
        }
        // Resets orientation and imageLoading to their zero/false states along with the other
        // fields.
        if (orientation != 0) {
            orientation = 0;
        }
        if (imageLoading) {
            imageLoading = false;
        }
    }

}
