/*
 * Hosts an image adjustment editor: it loads the background image named in a JsonListObj, shows a
 * tabbed panel of ten adjustments, and renders the filtered result into adjustmentImageView.
 * onOpacityChange reads the adjustment values from static fields of ActivityUtils and compares
 * them with the values it last applied. It rebuilds a FilterGroup from them, applies it to the
 * unmodified source bitmap and can overlay a chosen tint color. Saving runs through saveImage,
 * behind a storage permission request below API 33, and a pending path in fileImagePath goes to
 * openShareScreen on resume. onCreate builds the filters, onViewCreated wires views and resets
 * every adjustment to neutral, and onDestroyView, onDestroy and onDetach drop views, bitmaps and
 * filters.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.nra.productmarketingmaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.view.MyCardViewNew;
import com.ui.view.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own click, seekbar, touch, editor-tool and rewarded-ad listener, so every callback
 * below funnels into the same shared fields. The clickable-view lint is suppressed because onTouch
 * handles the control buttons without calling performClick.
 */
@SuppressLint("ClickableViewAccessibility")
public class PhotoFragment extends BaseFragment implements View.OnClickListener,
        EditorToolListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener, RewardedAdCallbacks {

    /**
     * Required by EditorToolListener; image selection has no effect in this editor.
     */
    @Override
    public void onImageSelect(String path) {}

    /**
     * Last tint intensity shown on the seekbar, kept in step with ActivityUtils.tintIntensity by
     * onProgressChanged and onOpacityChange.
     */
    private int seekbarValue = 0;
    private ArrayList<CatalogItem> stickerCatalogList = new ArrayList<>();

    /**
     * Set from baseActivity in onAttach and cleared in releaseResources, so every use goes through
     * AppUtils.isContextValid first.
     */
    Activity activity;
    private RelativeLayout clickView;
    private ImageView btnBack, btnCancel;
    private TextView btnSave;

    /**
     * adjustmentImageView shows the filtered bitmap and carries the tint color filter;
     * tintColorImageView is hidden whenever no tint color is selected.
     */
    ImageView adjustmentImageView, originalImageView, tintColorImageView;
    private LinearLayout layAdjustment, layAdjustmentTintIntensity;

    /**
     * Host layout sized to the JSON aspect ratio; saveImage and openCanvasColorPicker both draw it
     * to a bitmap to capture what is on screen.
     */
    private MyCardViewNew layoutFHostFront;


    private SeekBar adjustmentSeekBar;
    private ImageView btnControlLeft, btnControlRight, btnTintCancel;
    private TextView txtValue;
    private LinearLayout adjustmentMain;

    private LinearLayoutCompat btnBrightness, btnContrast, btnExposure, btnSaturation, btnWarmth,
            btnSharpness, btnHighlights, btnTint, btnBlur, btnVignette;

    private ProgressBar progressBar;

    private ImageLoader2 imageLoader;
    private TabLayout tabLayout;
    private NonSwipeableViewPager viewpager;
    FragmentTabAdapter tabAdapter;

    private PurchaseDao purchaseDAO;
    private JsonListObj jsonListObj;

    /**
     * Dismissed in onResume and onDestroyView if present.
     */
    private AlertDialog dialog;
    private ProgressBar progressRewardRetry;
    /**
     * Set by onRewarded and cleared again when the rewarded ad closes.
     */
    private boolean isRewarded = false;
    /**
     * False between onPause and onResume; openShareScreen refuses to open the share screen while
     * it is false and shows an error instead.
     */
    private boolean isForeground = true;

    /**
     * Read from the "orientation" argument in onCreate; keeps 1 when no arguments are passed.
     */
    int ori_type = 1;
    /**
     * bitmapTempSave is the unfiltered source, bitmapAdjustment the latest filtered result (or the
     * source itself when no filter applies), and bitmapTintColor becomes non-null once a tint
     * color has been applied, which changes how saveImage captures the image.
     */
    Bitmap bitmapAdjustment = null, bitmapTempSave = null, bitmapTintColor = null;
    String fileImagePath;
    private String userImage = "";
    /**
     * Holds the tab title of the adjustment to show; the strings set in onClick must match the
     * titles added to tabAdapter in onViewCreated.
     */
    String selectedAdjustment = "";

    /**
     * Values last applied by onOpacityChange; a filter is rebuilt while either this value or the
     * matching ActivityUtils value differs from neutral.
     */
    private int tempBrightness, tempContrast, tempExposure, tempSaturation, tempWarmth, tempSharpness,
            tempHighlights, tempTint, tempBlur, tempVignette;

    private BrightnessFilter brightnessFilter;
    private BitmapFilterProcessor gpuImage = null;
    private ContrastFilter contrastFilter;
    /**
     * Scratch value reused by every mapping in onOpacityChange; it carries no meaning between
     * calls.
     */
    private float value = 0;
    private ExposureFilter exposureFilter;
    private SaturationFilter saturationFilter;
    private WarmthFilter whiteBalanceFilter;
    private SharpenFilter sharpenFilter;
    private HighlightShadowFilter highlightShadowFilter;
    private BlurFilter boxBlurFilter;
    private VignetteFilter vignetteFilter;
    private FilterGroup gpuImageFilterGroup;
    CountDownTimer countDownTimer;
    private ImageView bgTransparentView;

    /**
     * Set by onColorSelect; while true, onOpacityChange applies the tint color filter instead of
     * hiding the tint view.
     */
    boolean colorselected = false;
    private View tempView;
    private FrameLayout colorPickerView;
    /**
     * Only one canvas color picker exists at a time: openCanvasColorPicker returns early while
     * this is non-null and hideColorPickerFromCanvas clears it.
     */
    private ColorPickerView obCanvasColorPicker = null;
    private Bitmap bitmapColorPickerCanvas = null;
    /**
     * colorAlpha is derived from the tint intensity in onOpacityChange, clamped to 0..255.
     */
    private int colorRed = 0, colorGreen = 0, colorBlue = 0, colorAlpha = 0;

    /**
     * Same tag that the Log.e calls in this class write under.
     */
    public static String getLogTag() {
        return "wB";
    }

    /**
     * Static helper taking the fragment explicitly; the positive button closes the dialog and
     * opens the system app-details screen through openAppSettings.
     */
    public static void showPermissionSettingsDialog(PhotoFragment fragment) {
        if (AppUtils.isContextValid(fragment.activity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
            builder.setTitle("Permission Required");
            builder.setMessage("This app needs permission for you to give access to app features. You can grant them in app settings.");
            builder.setPositiveButton("GOTO SETTINGS", (dialogInterface, which) -> {
                dialogInterface.cancel();
                openAppSettings(fragment);
            });
            builder.setNegativeButton("Cancel", (dialogInterface, which) -> dialogInterface.cancel());
            builder.setCancelable(false);
            builder.show();
        }
    }

    /**
     * Starts the app-details settings screen for this package with request code 123, which
     * onActivityResult matches to retry the save; any failure to start it is only printed.
     */
    public static void openAppSettings(PhotoFragment fragment) {
        try {
            if (AppUtils.isContextValid(fragment.activity)) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
                fragment.startActivityForResult(intent, 123);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap as PNG into a "Tools" folder under BusinessCardApplication.ROOT_FOLDER and
     * returns whatever path AppFileUtils reports.
     */
    public static String saveBitmapToStorage(PhotoFragment fragment, Bitmap bitmap, String fileName) {
        return AppFileUtils.saveBitmapToMediaStore(fragment.activity, bitmap, BusinessCardApplication.ROOT_FOLDER + "Tools",
                fileName, Bitmap.CompressFormat.PNG, PhotoFragment.class.getSimpleName());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // baseActivity comes from BaseFragment; every later context check in this class is made
        // against this copy.
        activity = baseActivity;
        tabAdapter = new FragmentTabAdapter(this, getChildFragmentManager());
    }

    /**
     * Called from both onDestroy and onDetach; each step checks for null and clears its field, so
     * the second call finds the fields already null and skips them.
     */
    public final void releaseResources() {
        // Hides any wait dialog left open by saveImage before the references it relies on are
        // dropped.
        hideDefaultProgressBar();

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (activity != null) {
            activity = null;
        }

        if (imageLoader != null) {
            imageLoader = null;
        }

        if (purchaseDAO != null) {
            purchaseDAO = null;
        }

        if (jsonListObj != null) {
            jsonListObj = null;
        }

        if (stickerCatalogList != null) {
            stickerCatalogList.clear();
        }

        // Bitmaps are recycled before the references are dropped so their pixel memory is freed
        // right away rather than waiting for garbage collection.
        if (bitmapTempSave != null) {
            bitmapTempSave.recycle();
            bitmapTempSave = null;
        }

        if (bitmapTintColor != null) {
            bitmapTintColor.recycle();
            bitmapTintColor = null;
        }

        if (bitmapAdjustment != null) {
            bitmapAdjustment.recycle();
            bitmapAdjustment = null;
        }

        // The processor's filter is cleared before the group and the individual filters are
        // released below.
        if (gpuImage != null) {
            gpuImage.setFilter(null);
            gpuImage = null;
        }

        if (gpuImageFilterGroup != null) {
            gpuImageFilterGroup.filters.clear();
            gpuImageFilterGroup = null;
        }

        if (brightnessFilter != null) {
            brightnessFilter.destroy();
            brightnessFilter = null;
        }

        if (whiteBalanceFilter != null) {
            whiteBalanceFilter.release();
            whiteBalanceFilter = null;
        }

        if (contrastFilter != null) {
            contrastFilter.destroy();
            contrastFilter = null;
        }

        if (exposureFilter != null) {
            exposureFilter.destroy();
            exposureFilter = null;
        }

        if (saturationFilter != null) {
            saturationFilter.release();
            saturationFilter = null;
        }

        if (sharpenFilter != null) {
            sharpenFilter.release();
            sharpenFilter = null;
        }

        if (highlightShadowFilter != null) {
            highlightShadowFilter.destroy();
            highlightShadowFilter = null;
        }

        if (boxBlurFilter != null) {
            boxBlurFilter.release();
            boxBlurFilter = null;
        }

        if (vignetteFilter != null) {
            vignetteFilter.destroy();
            vignetteFilter = null;
        }

        // Resets the shared EditorState tint color as well, so a later editor instance starts with
        // no tint.
        fileImagePath = "";
        userImage = "";
        selectedAdjustment = "";
        EditorState.tintColorHex = "";
    }

    /**
     * Creates one instance of each filter for the fragment's lifetime; onOpacityChange
     * reconfigures and re-adds them to the group on each render instead of creating new ones.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on activity having been set in onAttach, which runs before onCreate.
        imageLoader = new ImageLoader2(activity);
        purchaseDAO = new PurchaseDao(activity);

        gpuImage = new BitmapFilterProcessor(activity);
        gpuImageFilterGroup = new FilterGroup();
        brightnessFilter = new BrightnessFilter();
        contrastFilter = new ContrastFilter();
        exposureFilter = new ExposureFilter();
        saturationFilter = new SaturationFilter();
        whiteBalanceFilter = new WarmthFilter();
        sharpenFilter = new SharpenFilter();
        highlightShadowFilter = new HighlightShadowFilter();
        // Blur starts at strength 0; onOpacityChange sets the real strength before adding it to
        // the group.
        boxBlurFilter = new BlurFilter(0f);
        vignetteFilter = new VignetteFilter();

        // Arguments supply the orientation and the serialized JsonListObj that onViewCreated reads
        // for size and background image.
        Bundle arguments = getArguments();
        hideToolbar();

        if (arguments != null) {
            ori_type = arguments.getInt("orientation");
            jsonListObj = (JsonListObj) arguments.getSerializable("json_obj");

            if (jsonListObj != null) {
                jsonListObj.toString();
            }
        }
    }

    /**
     * Only inflates the layout and looks up views; listeners and data are attached in
     * onViewCreated.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_image_adjustment_editor, container, false);

        btnBack = view.findViewById(R.id.btnBack);
        bgTransparentView = view.findViewById(R.id.bgTransparentView);
        clickView = view.findViewById(R.id.clickView);
        btnSave = view.findViewById(R.id.btnSave);

        layoutFHostFront = view.findViewById(R.id.layoutFHostFront);
        adjustmentImageView = view.findViewById(R.id.adjustmentImageView);
        originalImageView = view.findViewById(R.id.originalImageView);
        tintColorImageView = view.findViewById(R.id.tintColorImageView);
        tempView = view.findViewById(R.id.tempview);

        layAdjustment = view.findViewById(R.id.layAdjustment);
        progressBar = view.findViewById(R.id.progressBar);
        colorPickerView = view.findViewById(R.id.colorPickerView);

        btnControlLeft = view.findViewById(R.id.btnControlLeft);
        btnControlRight = view.findViewById(R.id.btnControlRight);
        btnTintCancel = view.findViewById(R.id.btnTintCancel);
        txtValue = view.findViewById(R.id.txtValue);
        adjustmentSeekBar = view.findViewById(R.id.sbControl);
        adjustmentMain = view.findViewById(R.id.adjustmentMain);
        layAdjustmentTintIntensity = view.findViewById(R.id.layAdjustmentTintIntensity);

        btnBrightness = view.findViewById(R.id.btnBrightness);
        btnContrast = view.findViewById(R.id.btnContrast);
        btnExposure = view.findViewById(R.id.btnExposure);
        btnSaturation = view.findViewById(R.id.btnSaturation);
        btnWarmth = view.findViewById(R.id.btnWarmth);
        btnSharpness = view.findViewById(R.id.btnSharpness);
        btnHighlights = view.findViewById(R.id.btnHighlights);
        btnTint = view.findViewById(R.id.btnTint);
        btnBlur = view.findViewById(R.id.btnBlur);
        btnVignette = view.findViewById(R.id.btnVignette);

        viewpager = view.findViewById(R.id.viewpager);
        btnCancel = view.findViewById(R.id.btnCancel);
        tabLayout = view.findViewById(R.id.tabLayout);

        return view;
    }

    /**
     * Order matters: the layout is sized and the image load started before the tabs are rebuilt,
     * and the adjustment defaults are reset last.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Rewarded ads are only prepared for users without the ad-free purchase, and only when no
        // rewarded ad is already loaded.
        if (!SessionManager.getInstance().isPurchasedAdFree() && AdManager.getInstance() != null) {

            if (!AdManager.getInstance().isAdLoadedRewardedAd()) {
                AdManager.getInstance().loadRewardedVideoAd(this);
            }
        }

        // The aspect ratio is width over height; for example a 1080 by 1920 template gives 0.5625,
        // passed to the host layout together with the raw size.
        float bgImageWidth = jsonListObj.getWidth();
        float bgImageHeight = jsonListObj.getHeight();
        float val = (bgImageWidth / bgImageHeight);

        layoutFHostFront.setAspectRatio(val, bgImageWidth, bgImageHeight);

        // The background image path comes from the JSON background settings; without settings,
        // userImage stays empty and no image is loaded.
        BackgroundJson2 settings = jsonListObj.getBackgroundJson();

        if (settings != null) {
            userImage = settings.getBackgroundImage();
        }

        if (userImage != null && !userImage.isEmpty()) {
            // Loads the background image with IMMEDIATE priority; the callback receives the JSON
            // width and height so it can scale the bitmap to the template size.
            imageLoader.loadBitmapFromUrl(userImage, new DelayedAction(5),
                    new ScaledBitmapCallback(this, bgImageWidth, bgImageHeight, 1),
                    LoadPriority.IMMEDIATE);
        }

        if (tabAdapter == null) {
            tabAdapter = new FragmentTabAdapter(this, getChildFragmentManager());
        }

        // Any failure while rebuilding the tabs is printed and the rest of the setup still runs.
        try {
            // Reset the tabs and pages before filling the adapter again
            PhotoFragment hostFragment = tabAdapter.parentFragment;
            // Clears the tab strip, pager pages and adapter lists, then sets the adapter to null
            // and back, so the pager drops pages from an earlier view before the ten fragments are
            // added again.
            hostFragment.tabLayout.removeAllTabs();
            hostFragment.viewpager.removeAllViews();
            tabAdapter.fragments.clear();
            tabAdapter.titles.clear();
            hostFragment.viewpager.setAdapter(null);
            hostFragment.viewpager.setAdapter(hostFragment.tabAdapter);

            // Tab titles double as lookup keys: showAdjustmentPanel finds the tab whose title
            // equals selectedAdjustment.
            tabAdapter.addFragment(AdjustmentControlFragment.newInstance(this, "Brightness"), "Brightness");
            tabAdapter.addFragment(AdjustmentControlFragment.newInstance(this, "Contrast"), "Contrast");
            tabAdapter.addFragment(AdjustmentControlFragment.newInstance(this, "Exposure"), "Exposure");
            tabAdapter.addFragment(AdjustmentControlFragment.newInstance(this, "Saturation"), "Saturation");
            tabAdapter.addFragment(AdjustmentControlFragment.newInstance(this, "Warmth"), "Warmth");
            tabAdapter.addFragment(AdjustmentControlFragment.newInstance(this, "Sharpness"), "Sharpness");
            tabAdapter.addFragment(AdjustmentControlFragment.newInstance(this, "Highlights"), "Highlights");

            // The tint page is built directly rather than through newInstance, receiving the
            // adjustment name as an argument and this fragment as its intensity listener.
            TintAdjustmentFragment tintFragment = new TintAdjustmentFragment();
            Bundle tintArguments = new Bundle();
            tintArguments.putString("adjustmentName", "Tint");
            tintFragment.setArguments(tintArguments);
            tintFragment.activity = activity;
            tintFragment.intensityListener = this;
            tabAdapter.addFragment(tintFragment, "Tint");

            tabAdapter.addFragment(AdjustmentControlFragment.newInstance(this, "Blur"), "Blur");
            tabAdapter.addFragment(AdjustmentControlFragment.newInstance(this, "Vignette"), "Vignette");

            viewpager.setAdapter(tabAdapter);
            tabLayout.setupWithViewPager(viewpager);
            // The offscreen limit equals the page count (ten here), so every adjustment page stays
            // alive instead of being recreated when the user switches tabs.
            viewpager.setOffscreenPageLimit(tabAdapter.fragments.size());
            int tabCount = tabLayout.getTabCount();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

        btnBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        clickView.setOnClickListener(this);
        tempView.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        btnBrightness.setOnClickListener(this);
        btnContrast.setOnClickListener(this);
        btnExposure.setOnClickListener(this);
        btnSaturation.setOnClickListener(this);
        btnWarmth.setOnClickListener(this);
        btnSharpness.setOnClickListener(this);
        btnHighlights.setOnClickListener(this);
        btnTint.setOnClickListener(this);
        btnBlur.setOnClickListener(this);
        btnVignette.setOnClickListener(this);

        adjustmentSeekBar.setOnSeekBarChangeListener(this);
        btnControlLeft.setOnClickListener(this);
        btnControlRight.setOnClickListener(this);
        btnTintCancel.setOnClickListener(this);
        btnControlLeft.setOnTouchListener(this);
        btnControlRight.setOnTouchListener(this);

        // The seekbar and label take the tint intensity held before the reset below sets it to 50.
        seekbarValue = ActivityUtils.tintIntensity;
        adjustmentSeekBar.setProgress(seekbarValue);
        txtValue.setText(String.valueOf(seekbarValue));

        // The page-change and host-layout touch listeners are helper objects bound to this
        // fragment; the numeric argument selects which behaviour they use.
        viewpager.addOnPageChangeListener(new PageChangeListener2(this, 3));
        layoutFHostFront.setOnTouchListener(new TouchHandler(this, 2));

        // Neutral defaults: 50 for the centred adjustments, 100 for highlights, 0 for blur and
        // vignette. These match the comparisons in onOpacityChange, so a fresh editor applies no
        // filter until a value moves.
        ActivityUtils.brightness = 50;
        tempBrightness = 50;
        ActivityUtils.contrast = 50;
        tempContrast = 50;
        ActivityUtils.exposure = 50;
        tempExposure = 50;
        ActivityUtils.saturation = 50;
        tempSaturation = 50;
        ActivityUtils.warmth = 50;
        tempWarmth = 50;
        ActivityUtils.sharpness = 50;
        tempSharpness = 50;
        ActivityUtils.highlights = 100;
        tempHighlights = 100;
        ActivityUtils.tintIntensity = 50;
        tempTint = 50;
        ActivityUtils.blur = 0;
        tempBlur = 0;
        ActivityUtils.vignette = 0;
        tempVignette = 0;
    }

    /**
     * Routes every wired view to its action; each adjustment button only records its tab title and
     * opens the panel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave:
                // From API 33 (TIRAMISU) the save runs directly; older versions go through
                // requestStoragePermission, which calls saveImage when its check completes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    saveImage();
                } else {
                    requestStoragePermission();
                }
                break;

            case R.id.btnBack:
                onBackPress();
                break;

            // Falls through to clickView, so tapping either area closes the adjustment panel.
            case R.id.tempview:

            case R.id.clickView:
                hideAdjustmentPanel();
                break;

            case R.id.btnCancel:
                hideAdjustmentPanel();
                break;

            case R.id.btnBrightness:
                selectedAdjustment = "Brightness";
                showAdjustmentPanel();
                break;

            case R.id.btnContrast:
                selectedAdjustment = "Contrast";
                showAdjustmentPanel();
                break;

            case R.id.btnExposure:
                selectedAdjustment = "Exposure";
                showAdjustmentPanel();
                break;

            case R.id.btnSaturation:
                selectedAdjustment = "Saturation";
                showAdjustmentPanel();
                break;

            case R.id.btnWarmth:
                selectedAdjustment = "Warmth";
                showAdjustmentPanel();
                break;

            case R.id.btnSharpness:
                selectedAdjustment = "Sharpness";
                showAdjustmentPanel();
                break;

            case R.id.btnHighlights:
                selectedAdjustment = "Highlights";
                showAdjustmentPanel();
                break;

            case R.id.btnTint:
                selectedAdjustment = "Tint";
                showAdjustmentPanel();
                break;

            case R.id.btnBlur:
                selectedAdjustment = "Blur";
                showAdjustmentPanel();
                break;

            case R.id.btnVignette:
                selectedAdjustment = "Vignette";
                showAdjustmentPanel();
                break;

            // Steps the seekbar down by one, then calls onStopTrackingTouch so the image is
            // re-rendered with the new intensity at once.
            case R.id.btnControlLeft:

                if (adjustmentSeekBar != null) {
                    ViewMathUtils.decrementProgress(adjustmentSeekBar, 1);
                    onStopTrackingTouch(adjustmentSeekBar);
                }
                break;

            case R.id.btnControlRight:

                if (adjustmentSeekBar != null) {
                    ViewMathUtils.incrementProgress(adjustmentSeekBar, 1);
                    onStopTrackingTouch(adjustmentSeekBar);
                }
                break;

            // Hides the tint intensity panel through onTintIntensity(false).
            case R.id.btnTintCancel:
                onTintIntensity(false);
                break;

            default:
                break;
        }
    }

    /**
     * Chooses the image to save in order of preference: the host layout redrawn at template size
     * when a tint bitmap exists, else the filtered bitmap, else the unfiltered source. With none
     * of them, the wait dialog is just hidden.
     */
    public final void saveImage() {
        showDefaultProgressBarWithoutHide(R.string.please_wait);

        // The transparent background view is hidden while the layout is captured so it does not
        // appear in the output, and is shown again at the end.
        if (bgTransparentView != null)
            bgTransparentView.setVisibility(View.GONE);
        else
            return;

        // The task receives the chosen bitmap through execute; the numeric argument selects its
        // behaviour.
        ImageSaveTask2 progressTaskCallback = new ImageSaveTask2(this, 1);

        if (bitmapTintColor != null) {
            if (layoutFHostFront != null) {

                // The drawing cache is built here only to check that the layout can produce a
                // usable image; the saved bitmap itself comes from drawing the layout into a new
                // canvas.
                layoutFHostFront.setDrawingCacheEnabled(true);
                layoutFHostFront.buildDrawingCache(true);
                if (layoutFHostFront.getDrawingCache() != null && !layoutFHostFront.getDrawingCache().isRecycled()) {
                    // The canvas is scaled from view size to template size; for example a
                    // 1080-wide template drawn from a 540-wide view uses a factor of 2, so the
                    // saved image has the template's full resolution.
                    Bitmap bitmap = Bitmap.createBitmap((int) jsonListObj.getWidth(), (int) jsonListObj.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    final Bitmap finalBitmap = bitmap;
                    Canvas canvas = new Canvas(finalBitmap);
                    canvas.scale((jsonListObj.getWidth() / layoutFHostFront.getWidth()), (jsonListObj.getHeight() / layoutFHostFront.getHeight()));
                    layoutFHostFront.draw(canvas);
                    progressTaskCallback.execute(finalBitmap);
                } else
                    hideDefaultProgressBar();
            } else
                hideDefaultProgressBar();
        } else if (bitmapAdjustment != null) {
            progressTaskCallback.execute(bitmapAdjustment);
        } else if (bitmapTempSave != null) {
            progressTaskCallback.execute(bitmapTempSave);
        } else
            hideDefaultProgressBar();

        if (bgTransparentView != null)
            bgTransparentView.setVisibility(View.VISIBLE);
    }

    /**
     * An empty path, a null path or a fragment in the background leads to a snackbar error
     * anchored to the save button instead of navigation.
     */
    public final void openShareScreen(String mImagePath) {

        if (mImagePath == null || mImagePath.length() <= 0 || !isForeground) {

            if (AppUtils.isContextValid(activity) && isAdded()) {
                String errMsg = activity.getString(R.string.err_save_img);

                if (btnSave != null && AppUtils.isContextValid(activity)) {
                    AppUtils.showSnackbar(activity, btnSave, errMsg);
                }
            }
        } else {

            if (AppUtils.isContextValid(activity) && isAdded()) {
                // The pending path is cleared first so onResume does not open the share screen a
                // second time for the same image.
                fileImagePath = "";

                if (AppUtils.isContextValid(activity)) {
                    Intent shareIntent = new Intent(activity, BgRemoveShareImgActivity.class);
                    shareIntent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", mImagePath);
                    // The share screen is told it came from HomeToolsFragment and gets the current
                    // screen orientation.
                    shareIntent.putExtra("come_from", HomeToolsFragment.class.getSimpleName());
                    shareIntent.putExtra("orientation", getResources().getConfiguration().orientation);
                    startActivity(shareIntent);
                }
            }
        }
    }

    /**
     * Releasing the seekbar, and each step of the control buttons, triggers a full re-render
     * through onOpacityChange with the current progress.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        onOpacityChange(seekBar.getProgress());
    }

    /**
     * Only updates the stored intensity and the label while dragging; the image is re-rendered
     * when the touch ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekbarValue = seekBar.getProgress();
        ActivityUtils.tintIntensity = seekbarValue;
        txtValue.setText(String.valueOf(seekbarValue));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Rebuilds the whole filter chain from scratch on each call, always starting from the
     * unfiltered bitmapTempSave, so adjustments never stack on an already filtered image. Nothing
     * is rendered when no source bitmap is held.
     */
    @Override
    public void onOpacityChange(int opacity) {
        seekbarValue = opacity;
        bitmapAdjustment = null;

        if (bitmapTempSave != null) {
            bitmapAdjustment = bitmapTempSave;

            if (gpuImage != null && gpuImageFilterGroup != null) {

                if (progressBar != null)
                    progressBar.setVisibility(View.VISIBLE);

                // The group is emptied first; only filters whose value is, or was last, off
                // neutral are added back.
                gpuImageFilterGroup.filters.clear();

                // The check also passes when the value has just returned to 50 from elsewhere, so
                // the filter is applied once with a neutral setting; after that tempBrightness is
                // 50 and the filter is left out.
                if (tempBrightness != 50 || ActivityUtils.brightness != 50) {
                    if (brightnessFilter != null) {
                        tempBrightness = ActivityUtils.brightness;
                        // Maps 0..100 onto -1..1: 0 gives -1, 50 gives 0 and 100 gives 1.
                        value = tempBrightness * 0.02f - 1.00f;
                        brightnessFilter.setBrightness(value);
                        gpuImageFilterGroup.addFilter(brightnessFilter);
                    }
                }

                if (tempContrast != 50 || ActivityUtils.contrast != 50) {
                    if (contrastFilter != null) {
                        tempContrast = ActivityUtils.contrast;

                        // Piecewise mapping: up to 50 gives 0..1 (50 gives 1.0, unchanged); above
                        // 50 the slope triples, so 51 gives 1.06 and 100 gives 4.0.
                        if (tempContrast <= 50) {
                            value = tempContrast * 0.02f;
                        } else {
                            value = tempContrast * 0.06f - 2.00f;
                        }

                        contrastFilter.setContrast(value);
                        gpuImageFilterGroup.addFilter(contrastFilter);
                    }
                }

                if (tempExposure != 50 || ActivityUtils.exposure != 50) {
                    if (exposureFilter != null) {
                        tempExposure = ActivityUtils.exposure;
                        // Maps 0..100 onto -10..10 with 50 at 0; for example 60 gives 2.
                        value = tempExposure * 0.20f - 10.00f;
                        exposureFilter.setExposure(value);
                        gpuImageFilterGroup.addFilter(exposureFilter);
                    }
                }

                if (tempSaturation != 50 || ActivityUtils.saturation != 50) {
                    if (saturationFilter != null) {
                        tempSaturation = ActivityUtils.saturation;
                        // Maps 0..100 onto 0..2 with 50 at 1.0, the unchanged saturation; 100
                        // doubles it and 0 removes it.
                        value = tempSaturation * 0.02f;
                        saturationFilter.setSaturation(value);
                        gpuImageFilterGroup.addFilter(saturationFilter);
                    }
                }

                if (tempWarmth != 50 || ActivityUtils.warmth != 50) {
                    if (whiteBalanceFilter != null) {
                        tempWarmth = ActivityUtils.warmth;
                        // The temperature is 4500 plus 27 per step, so 100 gives 7200. 50 gets
                        // 5000, which leaves the colours as they were before any change.
                        value = tempWarmth * 27 + 4500.00f;

                        whiteBalanceFilter.setTemperature(tempWarmth != 50 ? value : 5000.00f);

                        // The tint of the white balance follows the same warmth slider: 0 gives
                        // -100, 50 gives 0 and 100 gives 100.
                        value = ActivityUtils.warmth * 2 - 100.00f;
                        whiteBalanceFilter.setTint(value);
                        gpuImageFilterGroup.addFilter(whiteBalanceFilter);
                    }
                }

                if (tempSharpness != 50 || ActivityUtils.sharpness != 50) {
                    if (sharpenFilter != null) {
                        tempSharpness = ActivityUtils.sharpness;
                        // Maps 0..100 onto -4..4 with 50 at 0; for example 75 gives 2.
                        value = tempSharpness * 0.08f - 4.00f;
                        sharpenFilter.setSharpness(value);
                        gpuImageFilterGroup.addFilter(sharpenFilter);
                    }
                }

                // Highlights are neutral at 100 instead of 50; the value maps to 0..1, so 100
                // gives 1.0 and 40 gives 0.4.
                if (tempHighlights != 100 || ActivityUtils.highlights != 100) {
                    if (highlightShadowFilter != null) {
                        tempHighlights = ActivityUtils.highlights;
                        value = tempHighlights * 0.01f;
                        highlightShadowFilter.setHighlights(value);
                        gpuImageFilterGroup.addFilter(highlightShadowFilter);
                    }
                }

                // Blur is neutral at 0 and maps straight to 0..1; for example 30 gives a strength
                // of 0.3.
                if (tempBlur != 0 || ActivityUtils.blur != 0) {
                    if (boxBlurFilter != null) {
                        tempBlur = ActivityUtils.blur;
                        value = tempBlur * 0.01f;
                        boxBlurFilter.setStrength(value);
                        gpuImageFilterGroup.addFilter(boxBlurFilter);
                    }
                }

                if (tempVignette != 0 || ActivityUtils.vignette != 0) {
                    if (vignetteFilter != null) {
                        tempVignette = ActivityUtils.vignette;
                        // Higher vignette values pull the start inwards with the end always 0.3
                        // further out: 0 gives start 1.0 and end 1.3, 40 gives 0.6 and 0.9.
                        value = 1.0f - (tempVignette * 0.01f);
                        vignetteFilter.setVignetteCenter(new PointF(0.5f, 0.5f));
                        vignetteFilter.setVignetteEnd(value + 0.3f);
                        vignetteFilter.setVignetteStart(value);
                        gpuImageFilterGroup.addFilter(vignetteFilter);
                    }
                }

                // The processor only runs when at least one filter was added and the source is
                // still usable; otherwise bitmapAdjustment stays the unfiltered source.
                if (gpuImage != null
                        && gpuImageFilterGroup.filters != null && !gpuImageFilterGroup.filters.isEmpty()
                        && bitmapAdjustment != null && !bitmapAdjustment.isRecycled()) {

                    gpuImage.setFilter(gpuImageFilterGroup);
                    bitmapAdjustment = gpuImage.applyFilter(bitmapAdjustment);
                }
            }

            // Allocating bitmapTintColor here is what makes saveImage switch to capturing the
            // composed host layout.
            if (colorselected) {
                Bitmap bitmapdesc = bitmapTempSave;
                bitmapTintColor = Bitmap.createBitmap(bitmapdesc.getWidth(), bitmapdesc.getHeight(), bitmapAdjustment.getConfig());
                // Scales intensity 0..100 to an alpha of 0..255 and clamps it; for example 50
                // gives 127.5, truncated to 127.
                value = ActivityUtils.tintIntensity * 2.55f;
                colorAlpha = (int) value;

                if (colorAlpha > 255) {
                    colorAlpha = 255;
                } else if (colorAlpha < 0) {
                    colorAlpha = 0;
                }

                if (adjustmentImageView != null) {
                    int opacity1 = EditorState.alpha;
                    adjustmentImageView.setVisibility(View.VISIBLE);
                    adjustmentImageView.clearColorFilter();
                    // The filter alpha comes from the opacity argument times the tint color's own
                    // alpha; with opacity 50 and an opaque color that is 0.5 times 255, rounded to
                    // 128, while the RGB comes from the stored hex.
                    adjustmentImageView.setColorFilter(Color.argb(Math.round((opacity * 0.01f * Color.alpha(Color.parseColor(EditorState.tintColorHex)))),

                            Color.red(Color.parseColor(EditorState.tintColorHex)),
                            Color.green(Color.parseColor(EditorState.tintColorHex)),
                            Color.blue(Color.parseColor(EditorState.tintColorHex))));
                }
            } else {

                if (tintColorImageView != null)
                    tintColorImageView.setVisibility(View.GONE);
            }

            if (bitmapAdjustment != null && !bitmapAdjustment.isRecycled() && adjustmentImageView != null) {
                adjustmentImageView.setImageBitmap(bitmapAdjustment);
            }

            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the chosen color as a normalized hex string in EditorState and the opacity as the
     * global tint intensity, then re-renders with a fixed opacity of 50.
     */
    @Override
    public void onColorSelect(int color, int opacity) {
        colorselected = true;
        EditorState.tintColorHex = AppUtils.normalizeColorCode(AppUtils.formatColorHex(color));
        ActivityUtils.tintIntensity = opacity;
        onOpacityChange(50);
    }

    /**
     * Returns at once if the panel is already open, so tapping another adjustment button while it
     * is visible does not switch the tab.
     */
    public final void showAdjustmentPanel() {
        try {

            if (layAdjustment != null && AppUtils.isContextValid(activity)) {

                if (layAdjustment.getVisibility() == View.VISIBLE) {
                    return;
                }

                int orientation = this.getResources().getConfiguration().orientation;
                Animation animation;

                // Portrait slides the panel up from the bottom, landscape slides it in from the
                // right; hideAdjustmentPanel uses the matching exit animations.
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    animation = AnimationUtils.loadAnimation(activity, R.anim.bottom_to_top_enter_anim);
                } else {
                    animation = AnimationUtils.loadAnimation(activity, R.anim.right_to_left_enter_anim);
                }

                layAdjustment.startAnimation(animation);
                layAdjustment.setVisibility(View.VISIBLE);

                if (tabAdapter != null) {

                    // Finds the tab whose title equals selectedAdjustment, then moves both the tab
                    // strip and the pager to it; with no match the panel opens on the current tab.
                    for (int i = 0; i < tabAdapter.fragments.size(); i++) {
                        Objects.toString(tabAdapter.getPageTitle(i));

                        if (selectedAdjustment.equals((String) tabAdapter.getPageTitle(i))) {

                            if (tabAdapter != null && tabAdapter.getPageTitle(i) != null) {
                                String tabName = (String) tabAdapter.getPageTitle(i);

                                // For the Tint tab, an AdjustmentControlFragment page gets the
                                // selected name assigned directly.
                                if (tabName != null && tabName.equals("Tint")) {
                                    Fragment currentFrag = tabAdapter.getItem(i);

                                    if (currentFrag != null && currentFrag instanceof AdjustmentControlFragment) {
                                        selectedAdjustment = (String) tabAdapter.getPageTitle(i);
                                        ((AdjustmentControlFragment) currentFrag).adjustmentName = selectedAdjustment;
                                    }
                                }
                            }

                            tabLayout.setScrollPosition(i, 0f, true);
                            viewpager.setCurrentItem(i);
                            break;
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each call builds a new dialog, but it is only shown when more than 1000 ms have passed since
     * the last shown one; two taps 600 ms apart show a single dialog.
     */
    @Override
    public void openColorPicker() {
        if (AppUtils.isContextValid(activity)) {
            ColorPickerDialog2 colorPickerDialog = ColorPickerDialog2.create(ColorPickerDialog2.THEME_DEFAULT, activity);

            if (colorPickerDialog != null) {
                // The dialog's choice comes back through a listener helper bound to this fragment.
                colorPickerDialog.colorListener = new ColorSelectListener(this, 1);
                colorPickerDialog.setCancelable(false);
                if (SystemClock.elapsedRealtime() - lastTimeClicked > 1000) {
                    lastTimeClicked = SystemClock.elapsedRealtime();
                    colorPickerDialog.show();
                }
            }
        } else {
            Log.e("wB", "activity getting null.");
        }
    }

    /**
     * Besides restoring the foreground flag, resume delivers a path saved while the fragment was
     * paused and closes any leftover dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideToolbar();
        isForeground = true;

        if (fileImagePath != null && !fileImagePath.equals("") && fileImagePath.length() > 0) {
            openShareScreen(fileImagePath);
        }

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Only the flag is used; the reward type and amount are read but play no further part.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        String rewardType = rewardItem.getType();
        int rewardAmount = rewardItem.getAmount();
        isRewarded = true;
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(LoadAdError adError) {

        if (adError != null && adError.toString() != null && adError.toString().length() > 0)
            adError.toString();
    }

    @Override
    public void onRewardedAdClosed() {
        if (isRewarded) {
            isRewarded = false;
        }
    }

    /**
     * Hides the retry progress and, when a fallback message is given and the fragment is attached,
     * shows it as a toast.
     */
    @Override
    public void onAdFailedToShow(AdError adError, String errorMsgAlt) {

        if (adError != null && adError.toString() != null && adError.toString().length() > 0)
            adError.toString();

        if (progressRewardRetry != null)
            progressRewardRetry.setVisibility(View.GONE);

        if (AppUtils.isContextValid(activity) && isAdded()) {

            if (errorMsgAlt != null && errorMsgAlt.length() > 0)
                Toast.makeText(activity, errorMsgAlt, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void showRetryRewardedAdProgress() {

        if (progressRewardRetry != null)
            progressRewardRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the rewarded ad through AdManager only while the activity is valid.
     */
    @Override
    public void showRetryRewardedAd() {

        if (progressRewardRetry != null)
            progressRewardRetry.setVisibility(View.GONE);

        if (!AppUtils.isContextValid(activity)) return;
        AdManager.getInstance().showRewardedAd(this, activity);
    }

    /**
     * Same handling as a failed show: hide the retry progress and toast the fallback message if
     * there is one.
     */
    @Override
    public void hideRetryRewardedAdProgressDueToFailToLoad(String errorMsgAlt) {

        if (progressRewardRetry != null)
            progressRewardRetry.setVisibility(View.GONE);

        if (AppUtils.isContextValid(activity) && isAdded()) {

            if (errorMsgAlt != null && errorMsgAlt.length() > 0)
                Toast.makeText(activity, errorMsgAlt, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lets the editor tools close the canvas color picker through the same path as
     * hideAdjustmentPanel.
     */
    @Override
    public void hideCanvasColorPicker() {
        hideColorPickerFromCanvas();
    }

    /**
     * Required by EditorToolListener; flips and close have no action in this editor.
     */
    @Override
    public void btnFlipHorizontal() {

    }

    @Override
    public void btnFlipVertical() {

    }

    @Override
    public void btnClose() {

    }

    /**
     * Marks the fragment as background so a save completing now is held until onResume instead of
     * opening the share screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
    }

    /**
     * Removes the AdManager callbacks first so no ad event reaches a fragment whose resources are
     * being released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().removeCallbacks();
        }
        releaseResources();
    }

    /**
     * releaseResources runs here too; on a normal teardown it follows the onDestroy call and finds
     * the fields already cleared.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        releaseResources();
    }

    /**
     * Unhooks listeners and drops every view reference so the detached view hierarchy is not held
     * by the fragment; the adapter is detached from the pager before both are cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewpager != null) {
            viewpager.setAdapter(null);
            viewpager.removeAllViews();
            viewpager = null;
        }

        if (tabAdapter != null) {
            tabAdapter = null;
        }

        if (bgTransparentView != null) {
            bgTransparentView.setOnClickListener(null);
            bgTransparentView = null;
        }

        if (btnBrightness != null) {
            btnBrightness.setOnClickListener(null);
            btnBrightness = null;
        }

        if (btnContrast != null) {
            btnContrast.setOnClickListener(null);
            btnContrast = null;
        }

        if (btnExposure != null) {
            btnExposure.setOnClickListener(null);
            btnExposure = null;
        }

        if (btnSaturation != null) {
            btnSaturation.setOnClickListener(null);
            btnSaturation = null;
        }

        if (btnWarmth != null) {
            btnWarmth.setOnClickListener(null);
            btnWarmth = null;
        }

        if (btnSharpness != null) {
            btnSharpness.setOnClickListener(null);
            btnSharpness = null;
        }

        if (btnHighlights != null) {
            btnHighlights.setOnClickListener(null);
            btnHighlights = null;
        }

        if (btnTint != null) {
            btnTint.setOnClickListener(null);
            btnTint = null;
        }

        if (btnBlur != null) {
            btnBlur.setOnClickListener(null);
            btnBlur = null;
        }

        if (btnVignette != null) {
            btnVignette.setOnClickListener(null);
            btnVignette = null;
        }

        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout = null;
        }

        if (progressBar != null)
            progressBar = null;

        if (btnCancel != null) {
            btnCancel.setOnClickListener(null);
            btnCancel = null;
        }

        // tempView had both touch and click listeners cleared; the touch listener is removed here
        // and the click listener with the reference further down.
        if (tempView != null) {
            tempView.setOnTouchListener(null);
        }

        if (clickView != null) {
            clickView.setOnClickListener(null);
            clickView.removeAllViews();
            clickView = null;
        }

        if (layAdjustment != null) {
            layAdjustment.removeAllViews();
            layAdjustment = null;
        }

        if (btnBack != null) {
            btnBack.setOnClickListener(null);
            btnBack = null;
        }

        if (tempView != null) {
            tempView.setOnClickListener(null);
            tempView = null;
        }

        if (adjustmentImageView != null)
            adjustmentImageView = null;

        if (originalImageView != null)
            originalImageView = null;

        if (tintColorImageView != null)
            tintColorImageView = null;

        if (layoutFHostFront != null) {
            layoutFHostFront.setOnTouchListener(null);
            layoutFHostFront.removeAllViews();
            layoutFHostFront = null;
        }

        if (btnSave != null) {
            btnSave.setOnClickListener(null);
            btnSave = null;
        }

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        if (progressRewardRetry != null)
            progressRewardRetry = null;

        if (adjustmentSeekBar != null) {
            adjustmentSeekBar.setOnSeekBarChangeListener(null);
            adjustmentSeekBar = null;
        }

        if (btnControlLeft != null) {
            btnControlLeft.setOnClickListener(null);
            btnControlLeft = null;
        }

        if (btnControlRight != null) {
            btnControlRight.setOnClickListener(null);
            btnControlRight = null;
        }

        if (txtValue != null)
            txtValue = null;

        if (adjustmentMain != null) {
            adjustmentMain.removeAllViews();
            adjustmentMain = null;
        }

        if (layAdjustmentTintIntensity != null) {
            layAdjustmentTintIntensity.removeAllViews();
            layAdjustmentTintIntensity = null;
        }
    }

    /**
     * Removes any canvas color picker first, then slides the panel out with an orientation-matched
     * animation, only when it is visible; errors are printed and ignored.
     */
    public final void hideAdjustmentPanel() {
        try {

            hideColorPickerFromCanvas();

            if (layAdjustment != null && layAdjustment.getVisibility() == View.VISIBLE && AppUtils.isContextValid(activity)) {
                Animation animation;
                int orientation = this.getResources().getConfiguration().orientation;

                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    animation = AnimationUtils.loadAnimation(activity, R.anim.top_to_bottom_exit_anim);
                } else {
                    animation = AnimationUtils.loadAnimation(activity, R.anim.left_to_right_exit_anim);
                }

                layAdjustment.startAnimation(animation);
                layAdjustment.setVisibility(View.GONE);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The control buttons step the seekbar by one on ACTION_DOWN and re-render on ACTION_UP;
     * returning true for both consumes the touch, while other actions return false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();

        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                return false;
            }
            // Re-renders on release for either button, using whatever progress the press left.
            onStopTrackingTouch(adjustmentSeekBar);
            return true;
        }

        switch (v.getId()) {
            case R.id.btnControlLeft:

                if (adjustmentSeekBar != null) {
                    ViewMathUtils.decrementProgress(adjustmentSeekBar, 1);
                }
                break;

            case R.id.btnControlRight:

                if (adjustmentSeekBar != null) {
                    ViewMathUtils.incrementProgress(adjustmentSeekBar, 1);
                }
                break;

            default:
                break;
        }

        return true;
    }

    /**
     * true slides in the tint intensity panel and syncs the seekbar and label with the global
     * intensity; false hides it through hideTintColorContainer.
     */
    @Override
    public void onTintIntensity(boolean visible) {

        if (visible) {

            try {

                // Skips the animation and sync when the panel is already visible.
                if (layAdjustmentTintIntensity != null && AppUtils.isContextValid(activity) &&
                        layAdjustmentTintIntensity.getVisibility() != View.VISIBLE) {

                    int orientation = this.getResources().getConfiguration().orientation;
                    Animation animation;

                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        animation = AnimationUtils.loadAnimation(activity, R.anim.bottom_to_top_enter_anim);
                    } else {
                        animation = AnimationUtils.loadAnimation(activity, R.anim.right_to_left_enter_anim);
                    }

                    layAdjustmentTintIntensity.startAnimation(animation);
                    layAdjustmentTintIntensity.setVisibility(View.VISIBLE);

                    if (adjustmentSeekBar != null) {
                        adjustmentSeekBar.setProgress(ActivityUtils.tintIntensity);
                    }

                    if (txtValue != null) {
                        txtValue.setText(String.valueOf(ActivityUtils.tintIntensity));
                    }
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        } else {
            hideTintColorContainer();
        }
    }

    /**
     * Back closes the innermost open layer first: the tint intensity panel, then the adjustment
     * panel, and only when neither is visible asks for confirmation before leaving.
     */
    public void onBackPress() {

        if (layAdjustmentTintIntensity != null && layAdjustmentTintIntensity.getVisibility() == View.VISIBLE) {
            onTintIntensity(false);
        } else if (layAdjustment != null && layAdjustment.getVisibility() == View.VISIBLE) {
            hideAdjustmentPanel();
        } else {
            try {
                String title = getString(R.string.dialog_confirm), msg = getString(R.string.stop_editing_dialog),
                        btnOk = getString(R.string.yes), btnCancel = getString(R.string.no);
                // The yes/no confirmation is shown only while the fragment is attached; its answer
                // goes to ExitConfirmListener.
                PermissionDialog customDialog = PermissionDialog.newOkCancelInstance(title, msg, btnOk, btnCancel);
                customDialog.dialogClickListener = new ExitConfirmListener(this);
                if (AppUtils.isContextValid(activity) && isAdded()) {
                    PermissionDialog.showDialog(customDialog, activity);
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Mirrors the hide of the adjustment panel for the tint intensity panel, animating only when
     * it is visible.
     */
    public void hideTintColorContainer() {
        try {

            if (layAdjustmentTintIntensity != null && layAdjustmentTintIntensity.getVisibility() == View.VISIBLE && AppUtils.isContextValid(activity)) {
                int orientation = this.getResources().getConfiguration().orientation;
                Animation animation;

                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    animation = AnimationUtils.loadAnimation(activity, R.anim.top_to_bottom_exit_anim);
                } else {
                    animation = AnimationUtils.loadAnimation(activity, R.anim.left_to_right_exit_anim);
                }

                layAdjustmentTintIntensity.startAnimation(animation);
                layAdjustmentTintIntensity.setVisibility(View.GONE);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Time of the last shown color picker dialog, from SystemClock.elapsedRealtime, used by
     * openColorPicker's one-second gap.
     */
    private long lastTimeClicked = 0L;

    /**
     * Returning from app settings retries the save along the same version split as the save
     * button.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 123 is the request code used when opening the app settings screen
        if (requestCode != 123)
            return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            saveImage();
        } else {
            requestStoragePermission();
        }
    }

    /**
     * READ_EXTERNAL_STORAGE is always requested; WRITE_EXTERNAL_STORAGE is added only below
     * Android Q (API 29).
     */
    public final void requestStoragePermission() {

        if (AppUtils.isContextValid(activity)) {
            List<String> permissionList = new ArrayList<>();
            permissionList.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissionList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            Dexter.withContext(activity)
                    .withPermissions(permissionList)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // saveImage runs once the permission check completes; the report's
                            // granted and denied lists are not read.
                            saveImage();
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                            // Continues the request instead of showing a rationale, so the system
                            // prompt appears directly.
                            permissionToken.continuePermissionRequest();
                        }
                    })
                    .withErrorListener(new PermissionRequestErrorListener() {
                        @Override
                        public void onError(DexterError dexterError) {
                        }
                    })
                    .onSameThread().check();
        }
    }

    /**
     * Removing the picker from its container, resetting it and clearing the field lets
     * openCanvasColorPicker create a fresh one next time.
     */
    public void hideColorPickerFromCanvas() {
        if (obCanvasColorPicker != null && layoutFHostFront != null) {
            colorPickerView.removeView(obCanvasColorPicker);
            obCanvasColorPicker.reset();
            obCanvasColorPicker = null;
        }
    }

    /**
     * Builds the picker over a snapshot of the host layout: the overlay container is first sized
     * to the host, then the host's drawing cache is copied into bitmapColorPickerCanvas and the
     * cache is destroyed.
     */
    @Override
    public void openCanvasColorPicker() {

        if (!AppUtils.isContextValid(activity)) {
            return;
        }

        if (obCanvasColorPicker != null) {
            return;
        }

        try {

            if (AppUtils.isContextValid(activity) && isAdded()) {

                if (colorPickerView != null && layoutFHostFront != null) {
                    int width = layoutFHostFront.getWidth();
                    int height = layoutFHostFront.getHeight();

                    colorPickerView.getLayoutParams().width = width;
                    colorPickerView.getLayoutParams().height = height;
                    colorPickerView.requestLayout();
                }
            }

            if (AppUtils.isContextValid(activity) && isAdded()) {

                if (layoutFHostFront != null) {
                    layoutFHostFront.setDrawingCacheEnabled(true);
                    layoutFHostFront.buildDrawingCache(true);
                    // createBitmap copies the cache, so the snapshot outlives destroyDrawingCache
                    // on the next lines.
                    bitmapColorPickerCanvas = Bitmap.createBitmap(layoutFHostFront.getDrawingCache());

                    if (layoutFHostFront.getDrawingCache() != null) {
                        layoutFHostFront.destroyDrawingCache();
                    }
                }
            }

        } catch (Throwable ex) {
            ex.printStackTrace();
        }

        if (colorPickerView != null && AppUtils.isContextValid(activity)) {
            // The picker view is created and added even if the snapshot step failed; the setup
            // below runs only when a usable snapshot exists.
            obCanvasColorPicker = ColorPickerView.create(activity, bitmapColorPickerCanvas);
            colorPickerView.addView(obCanvasColorPicker);
        }

        if (colorPickerView != null && obCanvasColorPicker != null && bitmapColorPickerCanvas != null
                && !bitmapColorPickerCanvas.isRecycled()) {

            // Picked colors are delivered through a helper bound to this fragment, with a preview
            // circle of size 170 and the primary color as selector tint.
            obCanvasColorPicker.setOnColorPickerListener(new TypedValueWrapper(this, 29));

            obCanvasColorPicker.setBitmap(bitmapColorPickerCanvas, true);
            obCanvasColorPicker.setPreviewDrawable(ColorUtils2.getDrawable(activity, R.drawable.ob_canvas_color_picker_ic_circle));
            obCanvasColorPicker.setPreviewSize(170);
            obCanvasColorPicker.setSelectorDrawableColor(ColorUtils2.getColor(activity, R.color.colorPrimary));
            Log.e("wB", "OnBackgroundBlendCustomColorPicker: view added");
            // A touch outside the picker is handled by ExitConfirmListener bound to this fragment.
            obCanvasColorPicker.setOnOutSideTouchListener(new ExitConfirmListener(this));
        }
    }

}
