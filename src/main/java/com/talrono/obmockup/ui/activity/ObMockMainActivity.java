/*
 * Runs a mockup editor. onCreate parses the template JSON held in AdState into a MockJsonListObj,
 * starts loading the background image, and loads the first sticker's bitmap along with its
 * placement values. It then wires four tool tabs (rotation, position, size, scale); each tab swaps
 * a fragment into a bottom container, and the fragments call back into this activity as their
 * listener. The default FilterParams instance is state shared across these steps: the template
 * units written there (card size, placed-image size and position, scale mode) let onLayoutChange
 * place the image again whenever the card is resized. Saving and sharing ask for storage
 * permission below Android 13 and then take a delayed screenshot of the card. One ProgressDialog
 * is created lazily and reused for loading, screenshots and ad waits.
 */
package com.talrono.obmockup.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.talrono.obmockup.ui.view.ObMockMyCardView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.AdManager;
import unnamed.AdPlacement;
import unnamed.AdPosition;
import unnamed.AppCallbackHandler;
import unnamed.AppLocaleManager;
import unnamed.ActivityUtils;
import unnamed.AnimResources;
import unnamed.BaseActivity;
import unnamed.ConstantsBase;
import unnamed.DispatchListener;
import unnamed.ErrorHandler2;
import unnamed.FilterParams;
import unnamed.AdState;
import unnamed.FontSettingsListener;
import unnamed.ImageLoadCallback4;
import unnamed.ImageLoader2;
import unnamed.LayoutRes2;
import unnamed.LoadPriority;
import unnamed.MainActivityTask;
import unnamed.MediaScanListener2;
import unnamed.MockColorIds;
import unnamed.MockJsonListObj;
import unnamed.MockListener;
import unnamed.MockPermissionDialog;
import unnamed.MockPositionFragment;
import unnamed.MockRotationFragment;
import unnamed.ObMockSizeFragment;
import unnamed.HomeToolsFragment;
import unnamed.ObMockScaleFragment;
import unnamed.PathResolver;
import unnamed.PermissionCallbackHandler;
import unnamed.ProgressAdCallback;
import unnamed.ResourceIds2;
import unnamed.ImageLoadCallback12;
import unnamed.StorageHelper;
import unnamed.StyleIds;
import unnamed.SerialExecutor;
import unnamed.SwitchTaskRunnable;
import unnamed.ViewIds7;
import unnamed.CollectionUtils;

public class ObMockMainActivity extends BaseActivity implements View.OnClickListener,
        MockListener,
        ProgressAdCallback, View.OnLayoutChangeListener {
    /**
     * Always 0 once the static block has run. It is used as the index of the sticker entry read
     * from the template and as the code posted with MainActivityTask from onResume.
     */
    public static final int initialState;
    public MockJsonListObj mockupData;
    public RelativeLayout rootLayout;
    public ImageView mockupView;
    public LinearLayout toolbar;
    /**
     * Per-axis factors from template units to card pixels, both set in onLayoutChange as card size
     * divided by template size. For example, a card 540 px wide showing a template 1080 wide gives
     * 0.5, so a template X of 200 becomes setX(100).
     */
    public float pointerStartX = 0f;
    public float pointerStartY = 0f;
    public ImageLoader2 imageLoader;
    public ImageView backgroundImageView;
    public int selectedIndex = 0;
    public ObMockMyCardView frontCardView;
    public FrameLayout textFragmentContainer;
    public RelativeLayout mainPanel;
    public LinearLayoutCompat rotationButton, positionButton, sizeButton, scaleButton;
    public ImageView rotationIcon, positionIcon, sizeIcon, scaleIcon;
    public TextView rotationLabel, positionLabel, sizeLabel, scaleLabel;
    /**
     * Records which flow started: 1 for save, 2 for share. It is set before the permission
     * request, so the value is already in place when that request finishes.
     */
    public int pendingAction = -1;
    /**
     * Number of the tab whose fragment is in the container, or -1 for none. showTabFragment skips
     * the swap when asked for this same tab.
     */
    public int currentTab = -1;
    /**
     * 0 means no tab; 1 to 4 are rotation, position, size and scale, and this value drives
     * updateTabColors.
     */
    public int selectedTab = 0;
    /**
     * Set true by every tab click, after which further tab clicks are ignored; this class never
     * sets it back to false itself.
     */
    public boolean tabSwitchInProgress = false;
    public FrameLayout bannerAdContainer;
    public Bitmap sourceBitmap = null;
    /**
     * False between onPause and onResume; finishMockupSave does nothing while it is false.
     */
    public boolean isActive = true;
    /**
     * finishMockupSave acts only when both are non-empty, and resets both to "" after handing them
     * on.
     */
    public String templatePath = "", templateName = "";
    public StorageHelper fileHelper;
    public ProgressDialog progressDialog;

    static {
        initialState = 0;
        // Reads these static fields so their classes get initialized together with this activity.
        SerialExecutor localeExecutor = AppLocaleManager.serialExecutor;
        int defaultValue = ConstantsBase.DEFAULT;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.ob_mock_activity_main);
        // Both helpers are created before any view work because the loads below and copyMockupFile
        // depend on them.
        fileHelper = new StorageHelper(this);
        imageLoader = new ImageLoader2(this);

        ImageView btnBack = findViewById(ViewIds7.btnBack);
        ImageView btnShare = findViewById(ViewIds7.btnShare);
        rootLayout = findViewById(ViewIds7.relativeLayout);
        mockupView = findViewById(ViewIds7.viewContainer);
        TextView btnSave = findViewById(ViewIds7.btnSave);
        backgroundImageView = findViewById(ViewIds7.bgImageView);
        frontCardView = findViewById(ViewIds7.layoutFHostFront);
        textFragmentContainer = findViewById(ViewIds7.layoutTextFragment);
        mainPanel = findViewById(ViewIds7.layMainPanel);
        toolbar = findViewById(ViewIds7.toolbar);
        // The tool container stays hidden until the first tab is picked; showEditorContainer
        // animates it in only while it is hidden.
        textFragmentContainer.setVisibility(View.GONE);
        // Lets onLayoutChange place the image again whenever the card's size changes, for example
        // when the tool panel opens.
        frontCardView.addOnLayoutChangeListener(this);
        rotationButton = findViewById(ViewIds7.btnRotation);
        positionButton = findViewById(ViewIds7.btnPosition);
        sizeButton = findViewById(ViewIds7.btnSize);
        scaleButton = findViewById(ViewIds7.btnScale);
        rotationIcon = findViewById(ViewIds7.icBtnRotation);
        positionIcon = findViewById(ViewIds7.icBtnPosition);
        sizeIcon = findViewById(ViewIds7.icBtnSize);
        scaleIcon = findViewById(ViewIds7.icBtnScale);
        rotationLabel = findViewById(ViewIds7.txtBtnRotation);
        positionLabel = findViewById(ViewIds7.txtBtnPosition);
        sizeLabel = findViewById(ViewIds7.txtBtnSize);
        scaleLabel = findViewById(ViewIds7.txtBtnScale);
        bannerAdContainer = findViewById(ViewIds7.bannerAdView);
        // Nothing is requested if ads are disabled, if isLoading is set, or if no AdManager
        // instance exists.
        if(AdState.getInstance().isEnabled && !AdState.getInstance().isLoading) {
            if(AdManager.getInstance() != null)
                AdManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
        }
        // The banner is shown only when an AdManager exists; onResume hides it again whenever
        // isLoading is set.
        if(!AdState.getInstance().isLoading && bannerAdContainer != null) {
            if(AdManager.getInstance() != null) {
                bannerAdContainer.setVisibility(View.VISIBLE);
                AdManager.getInstance().loadAdaptiveBannerAd(bannerAdContainer, this,
                        false, AdPosition.BOTH, null);
            }
        }
        Intent intent = getIntent();
        if (intent != null) {
            // The template JSON is taken from AdState.subtitle; the intent supplies only json_id
            // and the fallback image mock_img.
            String jsonData = AdState.getInstance().subtitle;
            int jsonID = intent.getIntExtra("json_id", 0);
            String mockupUrl = "";
            MockJsonListObj mobj = new Gson().fromJson(jsonData, MockJsonListObj.class);
            // Gson yields null for null or empty input. Returning here also skips the click
            // listeners wired at the end, so no button responds in that case.
            if (mobj == null) {
                Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "Offline Json null : ");
                return;
            } else {
                mockupData = mobj;
                Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "Offline Json : " + mobj);
                Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "Offline jsonData : " + jsonData);

                // Sticker 0's image is used when it is non-empty; otherwise the intent extra is
                // used, which may be null, and then no mockup bitmap is loaded at all.
                if (mobj.getStickerJson().get(initialState).getStickerImage() != null
                        && !mobj.getStickerJson().get(initialState).getStickerImage().equals("")) {
                    mockupUrl = mobj.getStickerJson().get(initialState).getStickerImage();
                    Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "onCreate: if");
                } else {
                    mockupUrl = intent.getStringExtra("mock_img");
                    Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "onCreate: else");
                }
                // The card's aspect ratio, width over height, is taken from the template's own
                // size.
                float ratio =
                        mobj.getWidth() /
                        mobj.getHeight();

                frontCardView.setCollageViewRatio(ratio);
                // The spinner shown here is dismissed when the background image finishes, or just
                // below for offline templates or an empty background URL.
                showProgressWithMessage(getString(ResourceIds2.ob_mock_please_wait));
                mockupView.setVisibility(View.VISIBLE);
                backgroundImageView.setVisibility(View.VISIBLE);
                String bgUrl = "";
                // Only templates with isOffline 0 load a remote background; any other value closes
                // the spinner at once.
                if (mobj.getIsOffline() == 0) {
                    ImageView imgvproductbgimage = backgroundImageView;
                    bgUrl = mobj.getBackgroundJson().getBackgroundImage();
                    // Hidden but laid out: the image loader waits for the view's size.
                    imgvproductbgimage.setVisibility(View.INVISIBLE);
                    // A null or empty background URL cannot be loaded, so the spinner is closed
                    // here rather than by the load callback.
                    if (bgUrl != null && bgUrl.length() != 0) {
                        imageLoader.loadImage(imgvproductbgimage, bgUrl,
                                new ImageLoadCallback4(
                                        3,
                                        this,
                                        imgvproductbgimage));
                    } else {
                        hideProgressBar();
                    }
                    // The background URL is recorded even when it is empty.
                    FilterParams.getDefaultInstance().thumbnailPath = mobj.getBackgroundJson().getBackgroundImage();
                } else {
                    hideProgressBar();
                }
                // These sticker values are in template units. Together with the template size,
                // they let ImageLoadCallback12 place the bitmap relative to the card.
                float xpos = mobj.getStickerJson().get(initialState).getXPos();
                float ypos = mobj.getStickerJson().get(initialState).getYPos();
                float width = mobj.getStickerJson().get(initialState).getWidth();
                float height = mobj.getStickerJson().get(initialState).getHeight();
                float parentBgWidth = mobj.getWidth();
                float parentBgheight = mobj.getHeight();
                int skewx = mobj.getStickerJson().get(initialState).getSkewX();
                int skewy = mobj.getStickerJson().get(initialState).getSkewY();
                int opacity = mobj.getStickerJson().get(initialState).getOpacity();
                int angle = mobj.getStickerJson().get(initialState).getAngle();
                // Despite the local name, this value is read from the sticker's scale type and
                // passed on unchanged.
                int zOrder = mobj.getStickerJson().get(initialState).getScaleType();

                Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "onCreate: mockup_img : " + mockupUrl);
                if (mockupUrl != null) {
                    // The mockup URL becomes the filter id; copyMockupFile may later point it at a
                    // temporary local copy.
                    FilterParams.getDefaultInstance().id = mockupUrl;
                    imageLoader.loadBitmap(mockupUrl,
                            new ImageLoadCallback12(this,
                                    jsonID,
                                    xpos,
                                    ypos,
                                    width,
                                    height,
                                    parentBgWidth,
                                    parentBgheight,
                                    skewx,
                                    skewy,
                                    opacity,
                                    angle,
                                    zOrder),
                            new ErrorHandler2(
                                    15),
                            LoadPriority.IMMEDIATE);
                }
            }

            // Listeners are wired only after a successful parse, so a failed parse leaves all
            // seven buttons inert.
            btnSave.setOnClickListener(this);
            rotationButton.setOnClickListener(this);
            positionButton.setOnClickListener(this);
            sizeButton.setOnClickListener(this);
            scaleButton.setOnClickListener(this);
            btnBack.setOnClickListener(this);
            btnShare.setOnClickListener(this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "onDestroy: ");
        // Views are detached from the root before the fields that point at them are cleared.
        rootLayout.removeAllViews();
        if (mockupView != null) {
            // The loader is asked to clear mockupView before the reference is dropped.
            imageLoader.clear(mockupView);
            mockupView = null;
        }
        if (AdManager.getInstance() != null) {
            // Stops the ad manager's timer; onPause and onResume only pause and resume it.
            AdManager.getInstance().cancelTimer();
        }
        // After these fields are cleared, delayed tasks or load callbacks that arrive later and
        // check for null skip their work.
        if (rootLayout != null) {
            rootLayout = null;
        }
        if (mockupView != null) {
            mockupView = null;
        }
        if (imageLoader != null) {
            imageLoader = null;
        }
        if (textFragmentContainer != null) {
            textFragmentContainer = null;
        }
        if (backgroundImageView != null) {
            backgroundImageView = null;
        }
        if (frontCardView != null) {
            frontCardView = null;
        }
        if (mainPanel != null) {
            mainPanel = null;
        }
        if (toolbar != null) {
            toolbar = null;
        }
        // Dismissing the dialog keeps its window from staying attached after the activity is
        // destroyed.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // Removing the click listeners drops the buttons' references back to this activity.
        if (rotationButton != null) {
            rotationButton.setOnClickListener(null);
            rotationButton = null;
        }
        if (positionButton != null) {
            positionButton.setOnClickListener(null);
            positionButton = null;
        }
        if (sizeButton != null) {
            sizeButton.setOnClickListener(null);
            sizeButton = null;
        }
        if (scaleButton != null) {
            scaleButton.setOnClickListener(null);
            scaleButton = null;
        }
        if (rotationIcon != null) {
            rotationIcon = null;
        }
        if (positionIcon != null) {
            positionIcon = null;
        }
        if (sizeIcon != null) {
            sizeIcon = null;
        }
        if (scaleIcon != null) {
            scaleIcon = null;
        }
        if (rotationLabel != null) {
            rotationLabel = null;
        }
        if (positionLabel != null) {
            positionLabel = null;
        }
        if (sizeLabel != null) {
            sizeLabel = null;
        }
        if (scaleLabel != null) {
            scaleLabel = null;
        }
        if (bannerAdContainer != null) {
            bannerAdContainer = null;
        }
        if (mockupData != null) {
            mockupData = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cleared so that finishMockupSave cannot open the share screen or a dialog while the
        // activity is paused.
        isActive = false;
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().pauseTimer();
        }
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public final void onResume() {
        super.onResume();

        // finish() only schedules the close, so the rest of this method still runs in this call.
        if (AdState.getInstance().fontRepository == null) {
            finish();
        }
        if (FilterParams.getDefaultInstance() != null) {
            // Restores the highlight of the selected tab after returning to this screen.
            updateTabColors();
        }
        if (AdState.getInstance().isLoading) {
            if (bannerAdContainer != null)
                bannerAdContainer.setVisibility(View.GONE);
        }
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().resumeTimer();
        }
        isActive = true;

        // new Handler() binds to the main looper here because onResume runs on the main thread;
        // the task runs 250 ms later with code 0.
        new Handler().postDelayed(new MainActivityTask(this, initialState), 250);
    }

    /**
     * Colours only the selected tab's icon and label and leaves the other tabs untouched, so
     * callers first reset all tabs with updateEditorIconColors. A selectedTab of 0 or any value
     * outside 1 to 4 changes nothing, and the null checks turn this into a no-op after onDestroy.
     */
    public final void updateTabColors() {
        if (selectedTab == 1) {
            if (rotationIcon != null) {
                if (rotationLabel != null) {
                    rotationLabel.setTextColor(getResources().getColor(MockColorIds.ob_mock_selectedTabColor));
                    rotationIcon.setColorFilter(getResources().getColor(MockColorIds.ob_mock_selectedTabColor));
                }
            }
        }
        if (selectedTab == 2) {
            if (positionIcon != null) {
                if (positionLabel != null) {
                    positionLabel.setTextColor(getResources().getColor(MockColorIds.ob_mock_selectedTabColor));
                    positionIcon.setColorFilter(getResources().getColor(MockColorIds.ob_mock_selectedTabColor));
                }
            }
        }
        if (selectedTab == 3) {
            if (sizeIcon != null) {
                if (sizeLabel != null) {
                    sizeLabel.setTextColor(getResources().getColor(MockColorIds.ob_mock_selectedTabColor));
                    sizeIcon.setColorFilter(getResources().getColor(MockColorIds.ob_mock_selectedTabColor));
                }
            }
        }
        if (selectedTab == 4) {
            if (scaleIcon != null) {
                if (scaleLabel != null) {
                    scaleLabel.setTextColor(getResources().getColor(MockColorIds.ob_mock_selectedTabColor));
                    scaleIcon.setColorFilter(getResources().getColor(MockColorIds.ob_mock_selectedTabColor));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == ViewIds7.btnSave) {
            pendingAction = 1;
            // On Android 13 and later, the storage permission step is skipped and the copy and
            // screenshot start directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pendingAction = 1;
                copyMockupFile();
            } else {
                requestStoragePermission();
            }
        } else if (id == ViewIds7.btnRotation) {
            // All four tab branches follow the same order: reset every colour, set the tab,
            // highlight it, swap in its fragment, then lock further tab clicks and post a task 500
            // ms later that carries the tab number.
            if (!tabSwitchInProgress) {
                updateEditorIconColors();
                selectedTab = 1;
                updateTabColors();
                showTabFragment(selectedTab, null);
                tabSwitchInProgress = true;
                new Handler().postDelayed(new MainActivityTask(this, selectedTab), 500);
            }
        } else if (id == ViewIds7.btnPosition) {
            if (!tabSwitchInProgress) {
                updateEditorIconColors();
                selectedTab = 2;
                updateTabColors();
                showTabFragment(selectedTab, null);
                tabSwitchInProgress = true;
                new Handler().postDelayed(new MainActivityTask(this, selectedTab), 500);
            }
        } else if (id == ViewIds7.btnSize) {
            if (!tabSwitchInProgress) {
                updateEditorIconColors();
                selectedTab = 3;
                updateTabColors();
                showTabFragment(selectedTab, null);
                tabSwitchInProgress = true;
                new Handler().postDelayed(new MainActivityTask(this, selectedTab), 500);
            }
        } else if (id == ViewIds7.btnScale) {
            if (!tabSwitchInProgress) {
                updateEditorIconColors();
                selectedTab = 4;
                updateTabColors();
                showTabFragment(selectedTab, null);
                tabSwitchInProgress = true;
                new Handler().postDelayed(new MainActivityTask(this, selectedTab), 500);
            }
        } else if (id == ViewIds7.btnBack) {
            showExitDialog();
        } else if (id == ViewIds7.btnShare) {
            // Share takes the screenshot directly on Android 13 and later; earlier versions ask
            // for storage permission first.
            pendingAction = 2;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                takeScreenshot(frontCardView);
            } else {
                requestStoragePermission();
            }
        }
    }

    /**
     * Each tool fragment gets this activity as its listener before it is shown. Asking for the tab
     * that is already open does nothing, and values outside 1 to 4 are ignored.
     */
    public final void showTabFragment(int view, Bundle bundle) {
        if (view == 1) {
            if (currentTab != 1) {
                currentTab = 1;
                MockRotationFragment rotationFragment = new MockRotationFragment();
                rotationFragment.listener = this;
                rotationFragment.setArguments(null);
                replaceFragment(rotationFragment);
            }
        } else if (view == 2) {
            if (currentTab != 2) {
                currentTab = 2;
                MockPositionFragment positionFragment = new MockPositionFragment();
                positionFragment.mockListener = this;
                positionFragment.setArguments(null);
                replaceFragment(positionFragment);
            }
        } else if (view == 3) {
            if (currentTab != 3) {
                currentTab = 3;
                ObMockSizeFragment sizeFragment = new ObMockSizeFragment();
                sizeFragment.listener = this;
                sizeFragment.setArguments(null);
                replaceFragment(sizeFragment);
            }
        } else if (view == 4) {
            if (currentTab != 4) {
                currentTab = 4;
                ObMockScaleFragment scaleFragment = new ObMockScaleFragment();
                scaleFragment.listener = this;
                scaleFragment.setArguments(null);
                replaceFragment(scaleFragment);
            }
        }
    }

    /**
     * Writes the bitmap as a PNG named date + ".png" inside the given folder, creating the folder
     * if needed. It returns the file's absolute path, or null if anything throws; for example,
     * folder "dir" and date "abc" produce "dir/abc.png".
     */
    public static String saveBitmapToFile(ObMockMainActivity activity, Bitmap outputBitmap, String applane_SDCARD, String date) {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        File folder = new File(applane_SDCARD);
        if (!folder.exists()) {
            Log.i(PathResolver.TAG, "Making Folder ->" + folder.getName());
            folder.mkdirs();
        }
        File imageFile = new File(folder.getAbsolutePath() + File.separator + date + ".png");
        // The existing file is deleted inside the first log call's string concatenation, and the
        // second log shows whether it is gone.
        if (imageFile.exists()) {
            Log.i("fileUtils", "Exists?? " + imageFile.exists() + " && " + imageFile.delete());
            Log.i("fileUtils", "Exists?? " + imageFile.exists());
        } else {
            Log.i(PathResolver.TAG, "saveFileInCShapeInternalStorage file : " + imageFile);
        }
        String filePath = null;
        try {
            try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                outputBitmap.compress(compressFormat, 100, outputStream);
                outputStream.flush();
                // The stream is closed even if compress or flush throws; the catch only logs.
            }
            Log.i(PathResolver.TAG, "Saved: " + imageFile.getAbsolutePath());
            // Asking the media scanner to index the new file makes it visible to gallery apps.
            MediaScannerConnection.scanFile(activity, new String[]{imageFile.getAbsolutePath()}, null, new MediaScanListener2(11));
            // The path is assigned only after the write and the scan request have both run, so any
            // earlier exception leaves null as the result.
            filePath = imageFile.getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e(PathResolver.TAG, "Error: " + e.getMessage());
        }
        return filePath;
    }

    /**
     * Pops the current tool fragment first, then adds the new one to the back stack under its
     * class name, so the stack holds at most one tool fragment at a time. The whole swap is
     * skipped when ActivityUtils reports the activity invalid.
     */
    public final void replaceFragment(Fragment fragment) {
        try {
            Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "fragment -> ".concat(fragment.getClass().getName()));
            if (ActivityUtils.isValidActivity(this)) {
                logBackStack();
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setCustomAnimations(AnimResources.ob_mock_bottom_to_top_enter_anim, AnimResources.ob_mock_bottom_to_top_exit_anim);
                    fragmentTransaction.addToBackStack(fragment.getClass().getName());
                    fragmentTransaction.replace(ViewIds7.layoutTextFragment, fragment, fragment.getClass().getName());
                    // This allows the commit even after the activity's state has been saved, at
                    // the cost of the change possibly being lost on restore.
                    fragmentTransaction.commitAllowingStateLoss();
                    showEditorContainer();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * When the back stack has entries, this synchronously pops the top one and logs whether the
     * pop happened; otherwise it only logs the entry count.
     */
    public final void logBackStack() {
        try {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            if (supportFragmentManager != null && supportFragmentManager.getBackStackEntryCount() > 0) {
                Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "Remove Fragment : " + supportFragmentManager.popBackStackImmediate());
            } else {
                Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "Back Stack Entry Count : " + supportFragmentManager.getBackStackEntryCount());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs its animation only when the container is hidden, so repeated tab switches do not replay
     * the slide-in. Portrait slides the container up from the bottom, and landscape slides it in
     * from the right.
     */
    public final void showEditorContainer() {
        try {
            Animation slideUp = null;
            Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "#showEditorContainer() 1");
            if (textFragmentContainer.getVisibility() == View.VISIBLE) {
                return;
            }
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                Log.e("com.talrono.obmockup.ui.activity.ObMockMainActivity", "ORIENTATION_PORTRAIT");
                slideUp = AnimationUtils.loadAnimation(this, AnimResources.ob_mock_bottom_to_top_enter_anim);
            } else {
                Log.e("com.talrono.obmockup.ui.activity.ObMockMainActivity", "ORIENTATION_LANDSCAPE");
                slideUp = AnimationUtils.loadAnimation(this, AnimResources.ob_mock_right_to_left_enter_anim);
            }
            Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "#showEditorContainer() 2");
            textFragmentContainer.setVisibility(View.VISIBLE);
            textFragmentContainer.startAnimation(slideUp);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void copyMockupFile() {
        String imagePath = AdState.getInstance().title;
        takeScreenshot(frontCardView);
        fileHelper.createDirectory(AdState.tempRoot);
        fileHelper.copyFile(imagePath.replace("file://", ""), AdState.tempRoot + "/" + imagePath.substring(imagePath.lastIndexOf('/') + 1));
        String tempImagePath = AdState.tempRoot + "/" + imagePath.substring(imagePath.lastIndexOf('/') + 1);
        // The filter id is pointed at the temp copy only when that copy exists after the
        // copy step.
        if (new File(tempImagePath).exists()) {
            FilterParams.getDefaultInstance().id = "file://" + AdState.tempRoot + "/" + imagePath.substring(imagePath.lastIndexOf('/') + 1);
        }
    }

    /**
     * Shows the spinner, then runs SwitchTaskRunnable with the card one second later; with no
     * card, the spinner is closed at once.
     */
    public final void takeScreenshot(ObMockMyCardView layoutFHostFront) {
        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "takeScreenshot: ");
        showProgressWithMessage(getString(ResourceIds2.ob_mock_please_wait));

        if (layoutFHostFront != null) {
            Handler handler = new Handler();
            handler.postDelayed(new SwitchTaskRunnable(29, this, layoutFHostFront), 1000);

        } else {
            hideProgressBar();
        }
    }

    public final void finishMockupSave() {
        if (!isActive) {
            return;
        }

        // When either field is empty, nothing is handed on and both fields keep their values.
        if (templatePath.isEmpty() || templateName.isEmpty()) {
            Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "mockupFinalCallBack: mockup_templatePath is empty");
        } else {
            if (AdState.getInstance().fontRepository != null) {
                // Assumes the repository object is a HomeToolsFragment; any other type throws
                // ClassCastException.
                HomeToolsFragment resultHandler = (HomeToolsFragment) AdState.getInstance().fontRepository;
                String savedName = templateName;
                // The name is stored on the receiving screen before its share screen is opened
                // with it.
                if (savedName != null && !savedName.equals("") && savedName.length() > 0) {
                    resultHandler.pendingImagePath = savedName;
                    resultHandler.openShareScreen(savedName, null);
                }
                // The save-template confirmation appears only while AdState's isVisible flag is
                // set, and FontSettingsListener receives the user's answer.
                if (AdState.getInstance().isVisible) {
                    MockPermissionDialog d = MockPermissionDialog.newInstance(getString(ResourceIds2.ob_mock_dialog_confirm), getString(ResourceIds2.ob_mock_save_templete_msg), getString(ResourceIds2.ob_mock_yes), getString(ResourceIds2.ob_mock_no));
                    d.listener = new FontSettingsListener(this, 28);
                    Dialog dialog = d.createDialog(this);
                    if (dialog != null) {
                        dialog.show();
                    } else {
                        Log.e("BaseDialogFragment", "show: dialog getting null.");
                    }
                }
                // Both fields are cleared only when a repository was present; otherwise they
                // remain set for a later call.
                templatePath = "";
                templateName = "";
            }
        }
    }

    /**
     * The dialog is built and shown directly from createDialog, and DispatchListener receives the
     * answer; a null dialog is only logged.
     */
    public final void showExitDialog() {
        final MockPermissionDialog dialog = MockPermissionDialog.newInstance(getString(ResourceIds2.ob_mock_confirm),
                getString(ResourceIds2.ob_mock_exiteditor_msg),
                getString(ResourceIds2.ob_mock_yes_btn),
                getString(ResourceIds2.ob_mock_no_btn));
        dialog.listener = new DispatchListener(this, 24);
        Dialog alertDialog = dialog.createDialog(this);
        if (alertDialog != null) {
            alertDialog.show();
        } else {
            Log.e("BaseDialogFragment", "show: dialog getting null.");
        }
    }

    public final void showProgressWithMessage(String message) {
        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "showProgressBarWithoutHide: msg: " + message);
        if (ActivityUtils.isValidActivity(this)) {
            // A single dialog is created lazily and reused, with the rounded style when AdState's
            // isDownloaded flag is set. It cannot be cancelled, so only hideProgressBar closes it.
            if (progressDialog == null) {
                if(AdState.getInstance().isDownloaded) {
                    progressDialog = new ProgressDialog(ObMockMainActivity.this, StyleIds.ObMockRoundedProgressDialog);
                }
                else {
                    progressDialog = new ProgressDialog(ObMockMainActivity.this);
                }
                progressDialog.setMessage(message);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else if (!progressDialog.isShowing()) {
                progressDialog.show();
                progressDialog.setMessage(message);
            }
        }
    }

    @Override
    public final void showProgressDialog() {
        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "showProgressDialog: ");
        showProgressWithMessage(getString(ResourceIds2.ob_mock_ad_loading_ad));
    }

    @Override
    public final void hideProgressDialog() {
        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "hideProgressDialog: ");
        hideProgressBar();
    }

    @Override
    public final void notLoadedYetGoAhead() {
        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "notLoadedYetGoAhead: ");
        // Continues the save exactly as the save button does on Android 13 and later.
        pendingAction = 1;
        copyMockupFile();
    }

    /**
     * Dismisses the dialog but keeps the instance, so the next showProgressWithMessage reuses it.
     */
    public final void hideProgressBar() {
        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "hideProgressBar: ");
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Only logs; nothing in this method starts the save.
        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", " onAdFailedToLoad : ");
    }

    @Override
    public final void onAdClosed() {
        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "mInterstitialAd - onAdClosed()");
        // Closing the interstitial resumes the save in the same way as notLoadedYetGoAhead.
        pendingAction = 1;
        copyMockupFile();
    }

    @Override
    public final void onBackPressed() {
        // Resetting the tab means that if the user stays in the editor, tapping the same tab again
        // rebuilds its fragment. super is not called, so back never closes the activity without
        // the dialog.
        currentTab = -1;
        showExitDialog();
    }

    /**
     * vignetteMin holds the image fit mode: 0 is FIT_XY, 1 is scaleImageTop, 2 is CENTER_CROP, and
     * 3 is scaleImageBottom. Any other value only redraws.
     */
    public final void applyImageScale() {
        if (FilterParams.getDefaultInstance().vignetteMin == 0) {
            mockupView.setScaleType(ImageView.ScaleType.FIT_XY);
            FilterParams.getDefaultInstance().vignetteMin = 0;
            mockupView.invalidate();
        } else if (FilterParams.getDefaultInstance().vignetteMin == 1) {
            scaleImageTop();
        } else if (FilterParams.getDefaultInstance().vignetteMin == 2) {
            mockupView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FilterParams.getDefaultInstance().vignetteMin = 2;
            mockupView.invalidate();
        } else if (FilterParams.getDefaultInstance().vignetteMin == 3) {
            scaleImageBottom();
        }
        mockupView.invalidate();
    }

    /**
     * Scales the drawable uniformly until it covers the placed-image size with no translation, so
     * its top-left corner stays pinned and any overflow is cut at the right or bottom.
     */
    public final void scaleImageTop() {
        mockupView.setScaleType(ImageView.ScaleType.FIT_XY);
        float targetWidth, targetHeight;
        // Target pixel size equals the template size times the per-axis factor that onLayoutChange
        // stored in blurMin and blurMax.
        targetWidth = FilterParams.getDefaultInstance().brightnessMin * FilterParams.getDefaultInstance().blurMin;
        targetHeight = FilterParams.getDefaultInstance().brightnessMax * FilterParams.getDefaultInstance().blurMax;

        if (targetWidth != -1 && targetHeight != -1) {
            ImageView imageView = mockupView;
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                int dwidth = drawable.getIntrinsicWidth();
                int dheight = drawable.getIntrinsicHeight();
                int vwidth = (int) (targetWidth - imageView.getPaddingLeft() - imageView.getPaddingRight());
                int vheight = (int) (targetHeight - imageView.getPaddingTop() - imageView.getPaddingBottom());
                float scale;
                // This is a cross-multiplied comparison of aspect ratios that picks the larger
                // scale. For example, a 400x300 drawable in a 200x200 view gives 80000 > 60000, so
                // the scale is 200/300 ≈ 0.667 and the image becomes about 267x200.
                if (dwidth * vheight > vwidth * dheight) {
                    scale = (float) vheight / (float) dheight;
                    Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "topCrop: scale : " + scale);
                } else {
                    scale = (float) vwidth / (float) dwidth;
                    Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "topCrop: scale : " + scale);
                }
                Matrix matrix = imageView.getImageMatrix();
                // setScale replaces the matrix's previous contents, so nothing from an earlier
                // mode carries over.
                matrix.setScale(scale, scale);
                imageView.setImageMatrix(matrix);
            }
        }
        FilterParams.getDefaultInstance().vignetteMin = 1;
        mockupView.invalidate();
    }

    /**
     * Uses the same covering scale as scaleImageTop, then shifts the image. When AdState's
     * retryCount is 0 it aligns the right edges; otherwise it aligns the bottom edges.
     */
    public final void scaleImageBottom() {
        mockupView.setScaleType(ImageView.ScaleType.FIT_XY);
        float targetWidth, targetHeight;
        targetWidth = FilterParams.getDefaultInstance().brightnessMin * FilterParams.getDefaultInstance().blurMin;
        targetHeight = FilterParams.getDefaultInstance().brightnessMax * FilterParams.getDefaultInstance().blurMax;

        if (AdState.getInstance().retryCount == 0) {
            Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "scaleRight: ");
            if (targetWidth != -1 && targetHeight != -1) {
                ImageView imageView = mockupView;
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                Drawable drawable = imageView.getDrawable();
                if (drawable != null) {
                    int dwidth = drawable.getIntrinsicWidth();
                    int dheight = drawable.getIntrinsicHeight();
                    int vwidth = (int) (targetWidth - imageView.getPaddingLeft() - imageView.getPaddingRight());
                    int vheight = (int) (targetHeight - imageView.getPaddingTop() - imageView.getPaddingBottom());
                    float scale;
                    float dx;
                    if (dwidth * vheight > vwidth * dheight) {
                        scale = (float) vheight / (float) dheight;
                        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "topCrop: scale : " + scale);
                    } else {
                        scale = (float) vwidth / (float) dwidth;
                        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "topCrop: scale : " + scale);
                    }
                    Matrix matrix = imageView.getImageMatrix();
                    matrix.setScale(scale, scale);
                    // dx is negative when the image is wider than the view. For example, a 400x300
                    // drawable in a 200x200 view has a scaled width of about 267, so dx ≈ -67 and
                    // the right edges line up.
                    dx = vwidth - (dwidth * scale);
                    matrix.postTranslate(dx, 0);
                    imageView.setImageMatrix(matrix);
                }
            }
        } else {
            Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "scaleBottom: ");
            if (targetWidth != -1 && targetHeight != -1) {
                ImageView imageView = mockupView;
                Drawable drawable = imageView.getDrawable();
                if (drawable != null) {
                    imageView.setScaleType(ImageView.ScaleType.MATRIX);
                    int dwidth = drawable.getIntrinsicWidth();
                    int dheight = drawable.getIntrinsicHeight();
                    int vwidth = (int) (targetWidth - imageView.getPaddingLeft() - imageView.getPaddingRight());
                    int vheight = (int) (targetHeight - imageView.getPaddingTop() - imageView.getPaddingBottom());
                    float scale;
                    float dy;
                    if (dwidth * vheight > vwidth * dheight) {
                        scale = (float) vheight / (float) dheight;
                    } else {
                        scale = (float) vwidth / (float) dwidth;
                    }
                    Matrix matrix = imageView.getImageMatrix();
                    matrix.setScale(scale, scale, 0, 0);
                    // For example, a 300x400 drawable in a 200x200 view takes the scale 200/300 ≈
                    // 0.667, giving a height of about 267 and dy ≈ -67, so the bottom edges line
                    // up.
                    dy = vheight - (dheight * scale);
                    matrix.postTranslate(0, dy);
                    imageView.setImageMatrix(matrix);
                }
            }
        }
        // Both branches record mode 3, so applyImageScale returns here after the next layout
        // change.
        FilterParams.getDefaultInstance().vignetteMin = 3;
        mockupView.invalidate();
    }

    public final void requestStoragePermission() {
        if (ActivityUtils.isValidActivity(this)) {
            // Read access is always requested; write access is added only below Android 10.
            ArrayList<String> permissions = CollectionUtils.arrayListOf("android.permission.READ_EXTERNAL_STORAGE");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }

            // Dexter delivers the result on the calling thread. Grant results go to
            // PermissionCallbackHandler with this activity, and request errors go to
            // AppCallbackHandler.
            Dexter.withContext(this)
                    .withPermissions(permissions)
                    .withListener(
                            new PermissionCallbackHandler(
                                    this,
                                    18))
                    .withErrorListener(
                            new AppCallbackHandler(6))
                    .onSameThread()
                    .check();
        }
    }

    /**
     * Resets all four tab icons and labels to the unselected colour, but only when all eight views
     * are non-null; if any one is null, none of them change.
     */
    public final void updateEditorIconColors() {
        if (rotationIcon != null) {
            if (positionIcon != null) {
                if (sizeIcon != null) {
                    if (scaleIcon != null) {
                        if (rotationLabel != null) {
                            if (positionLabel != null) {
                                if (sizeLabel != null) {
                                    if (scaleLabel != null) {
                                        rotationIcon.setColorFilter(getResources().getColor(MockColorIds.ob_mock_editorIconColor));
                                        positionIcon.setColorFilter(getResources().getColor(MockColorIds.ob_mock_editorIconColor));
                                        sizeIcon.setColorFilter(getResources().getColor(MockColorIds.ob_mock_editorIconColor));
                                        scaleIcon.setColorFilter(getResources().getColor(MockColorIds.ob_mock_editorIconColor));

                                        rotationLabel.setTextColor(getResources().getColor(MockColorIds.ob_mock_editorIconColor));
                                        positionLabel.setTextColor(getResources().getColor(MockColorIds.ob_mock_editorIconColor));
                                        sizeLabel.setTextColor(getResources().getColor(MockColorIds.ob_mock_editorIconColor));
                                        scaleLabel.setTextColor(getResources().getColor(MockColorIds.ob_mock_editorIconColor));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the placed image horizontally around the centre value 360, in card units scaled to the
     * view, and keeps the unscaled X for the saved template.
     */
    @Override
    public final void horizontalMove(int position) {
        // For example, hueScale 200 and position 400 give posX 240, and with pointerStartX at 0.5
        // the view is set to x = 120.
        float posX = FilterParams.getDefaultInstance().hueScale + (position - 360);
        mockupView.setX(posX * pointerStartX);
        // The raw progress is kept for the panel's onResume, the unscaled X for the saved template.
        FilterParams.getDefaultInstance().endHue = position;
        // The cast truncates a fractional template X toward zero.
        FilterParams.getDefaultInstance().rangeHue = (int) posX;
        mockupView.invalidate();
    }

    /**
     * An open panel leaves the card less room, and a screen may give it any size: once the design is
     * loaded, it is placed again at the card's new size from the template units that the load and the
     * panels keep in FilterParams.
     */
    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        FilterParams params = FilterParams.getDefaultInstance();
        // This is skipped until a drawable is loaded and the template size is positive, and also
        // when only the card's position changed but not its width or height.
        if (mockupView == null || mockupView.getDrawable() == null || params.contrastMin <= 0 || params.contrastMax <= 0
                || (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop)) {
            return;
        }
        // For example, a 540x960 card for a 1080x1920 template gives factors of 0.5 on both axes,
        // so a rangeHue of 200 becomes x = 100 and a brightnessMin of 400 becomes a width of 200.
        pointerStartX = params.blurMin = (float) (right - left) / params.contrastMin;
        pointerStartY = params.blurMax = (float) (bottom - top) / params.contrastMax;
        mockupView.setX(params.rangeHue * pointerStartX);
        mockupView.setY(params.rangeSaturation * pointerStartY);
        mockupView.getLayoutParams().width = (int) (params.brightnessMin * pointerStartX);
        mockupView.getLayoutParams().height = (int) (params.brightnessMax * pointerStartY);
        mockupView.requestLayout();
        // Re-applies the current fit mode so that its matrix is computed from the new size.
        applyImageScale();
    }

    /** Tilts the placed image around its horizontal axis, as the template's skewX does on load. */
    @Override
    public final void onXAxisChanged(int progress) {
        // The slider progress is passed unchanged as degrees.
        mockupView.setRotationX(progress);
        mockupView.invalidate();
    }

    /** Tilts the placed image around its vertical axis, as the template's skewY does on load. */
    @Override
    public final void onYaxis(int progress) {
        mockupView.setRotationY(progress);
        mockupView.invalidate();
    }
}
