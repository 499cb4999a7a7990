/*
 * Runs the collage editor. It loads the images named in the launching intent and builds single,
 * grid, frame and line collage views for them. It puts the one whose layout index matches the
 * chosen position into layMain. The option fragments and the text dialog call back into the
 * listener methods here. Those methods write the static CollageSettings and StickerSettings and
 * push each change onto every collage view that exists or onto the selected sticker. Image and
 * text stickers live in two separate StickerView layers. Saving captures the shown collage view,
 * scales it, paints both sticker layers over it and writes a PNG on a background task. Picking,
 * cropping, erasing and choosing stickers run as child activities, and their results come back
 * through onActivityResult by request code.
 */
package com.telvivo.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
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
import com.ui.eraser.EraserActivity;
import com.ui.fragment.sticker.new_ui.StickerActivityPortrait;
import com.ui.view.MyCardViewNew;
import com.ui.view.sticker.StickerView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.AppPaths;
import unnamed.AppUtils;
import unnamed.BackgroundItem;
import unnamed.BaseActivity;
import unnamed.CancelClickListener;
import unnamed.CollageBitmapListener;
import unnamed.CollageBitmapTarget;
import unnamed.CollageLayoutFragment;
import unnamed.CollageOptionListener;
import unnamed.CollageSettings;
import unnamed.ColorPickerDialog;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogListener;
import unnamed.DeleteIconEvent;
import unnamed.DrawableSticker;
import unnamed.EditorState;
import unnamed.FileUtils;
import unnamed.FrameCollageView;
import unnamed.GlideImageLoader;
import unnamed.GridCollageView;
import unnamed.ImageLoader;
import unnamed.ImageStickerListener;
import unnamed.LineCollageView;
import unnamed.PurchaseDialogHelper;
import unnamed.ResolutionUtils;
import unnamed.RotateIconEvent;
import unnamed.SessionManager;
import unnamed.SettingsClickListener;
import unnamed.SingleCollageView;
import unnamed.Sticker;
import unnamed.StickerIcon;
import unnamed.StickerOptionFragment;
import unnamed.StickerOptionListener;
import unnamed.StickerReplaceListener;
import unnamed.StickerReplaceTarget;
import unnamed.StickerSettings;
import unnamed.TextInputDialog;
import unnamed.TextJson2;
import unnamed.TextOptionFragment;
import unnamed.TextOptionListener;
import unnamed.TextSizeUtils;
import unnamed.TextSticker;
import unnamed.TextStickerListener;
import unnamed.ToolsFragment;
import unnamed.ZoomIconEvent;
import unnamed.a00;
import unnamed.ay;
import unnamed.d60;
import unnamed.he;
import unnamed.id;
import unnamed.mx;
import unnamed.n8;
import unnamed.p60;
import unnamed.r60;
import unnamed.sl0;
import unnamed.ul0;
import unnamed.w60;
import unnamed.xl0;

/**
 * The four listener interfaces are the contract the option fragments and the text dialog call back
 * through; openPanel and showTextEditDialog hand this instance to them as their listener field.
 */
public class CollageActivity extends BaseActivity
        implements View.OnClickListener, CollageOptionListener,
        TextInputDialog.TextListener, TextOptionListener, StickerOptionListener {

    public static String TAG = "CollageActivity";

    /**
     * Filled from the default display's metrics in onCreate. They are static, so they are passed
     * to every collage view built in setupCollageViews, and createDefaultText multiplies by
     * screenDensity when it sizes new text.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static float screenDensity;

    public Button gridButton, stickerButton, textButton;
    public TextView saveButton;
    public ImageView backButton; // toolbar icons
    public FrameLayout fragmentHost, layMain;
    public View tempView, clickView;
    public RelativeLayout titleLayout;
    public ProgressBar progressBar;
    public FrameLayout textFragmentContainer;     // text option and style fragments
    public FrameLayout textFrameContainer;

    public MyCardViewNew parentCardView;
    public ImageLoader requestManager;
    public sl0 imagePicker;
    /**
     * scaleX and scaleY hold the aspect ratio being previewed but not yet confirmed, and
     * lastScaleX and lastScaleY hold the one last applied to the card. onRatioCancel copies the
     * last values back over the pending ones.
     */
    public float scaleX = 1f, scaleY = 1f;
    public float lastScaleX = 1f, lastScaleY = 1f;

    public StickerView stickerContainer;       // image stickers
    public StickerView textStickerContainer;   // text stickers
    public SingleCollageView singleCollageView;
    public GridCollageView gridCollageView;
    public FrameCollageView frameCollageView;
    public LineCollageView lineCollageView;

    public FrameLayout bannerLayout;
    public String imagePath; // image to add or replace as sticker, also the source for cropping

    public Sticker currentSticker;
    /**
     * selectedColor is the border colour last previewed or committed. pendingColor is the snapshot
     * that onColorSave takes and onColorApply commits, and onColorCancel overwrites both with
     * selectedColor.
     */
    public int selectedColor = -1, pendingColor;
    /**
     * Background pattern colour last previewed on the collage views; onColorBackgroundSelect
     * copies it into CollageSettings.backgroundColor and savedIndex.
     */
    public int patternColor = -1;
    public int pickMode = 1; // 1 = save collage, 2 = pick a new image
    public ProgressDialog progressDialog;

    public PurchaseDialogHelper purchaseHelper;

    /**
     * Each is written by the matching Apply or Select callback and read back by the matching
     * Cancel callback. savedIndex holds the pattern colour, savedSpacing the gradient index,
     * savedBorder the texture index and savedEffectValue the effect value.
     */
    public int savedIndex, savedSpacing, savedBorder, savedEffectValue;

    /**
     * Paths from the EXTRA_RESULT_SELECTION intent extra; onCreate starts one bitmap load for each
     * entry.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * Layout index taken from the coll_pos extra, -1 when the extra is absent. setupCollageViews
     * compares it with per-count thresholds to choose the grid, frame or line view.
     */
    public int collagePosition = 0;
    /**
     * Decoded images in selection order, handed to every collage view constructor; onDestroy
     * recycles each and then drops the list.
     */
    public List<Bitmap> bitmaps = new ArrayList<>();

    /**
     * Incremented before each add, so every new text or image sticker gets a fresh id;
     * addImageSticker then selects the new sticker by this id.
     */
    public int stickerIdCounter = 0;
    /**
     * TEXT_MODE and STICKER_MODE are the two values activeMode takes. The duplicate, flip, delete,
     * reset and other sticker actions use activeMode to decide which layer to act on; -1 means no
     * sticker has been added in this session yet.
     */
    public int TEXT_MODE = 1;
    public int STICKER_MODE = 2;
    public int activeMode = -1;
    public int pickAction = 1; // 1 = replace the current image sticker, 2 = add a new one
    /**
     * Id of the open panel as openPanel uses it (5 text options, 6 image sticker options, 7
     * sticker picker), or -1 when none is open. openPanel compares against it to update a fragment
     * already showing instead of stacking a new one.
     */
    public int currentPanel = -1;

    /**
     * Set by SaveCollageTask when a save finishes. It stays true only when the activity was not
     * resumed at that moment, and then the share screen is not opened.
     */
    public boolean pendingShare = false;
    /**
     * Kept in step by onPause and onResume so that onPostExecute can tell whether it may start the
     * share activity.
     */
    public boolean isResumed = true;

    /**
     * Typeface cache keyed by font name. It is filled through AppUtils.getTypeface in
     * createTextStickerFromModel and passed to TextOptionFragment as its fontMap.
     */
    public HashMap<String, Typeface> fontCache = new HashMap<>();

    /**
     * Receives the picked images. requestStoragePermissionAndSave attaches it to a new imagePicker
     * when pickMode is 2, and onActivityResult attaches it again for request code 3111 when
     * imagePicker is missing.
     */
    public ul0 imagePickListener = new ul0() {
        @Override
        public void e(List<xl0> sl) {
            // An empty list shows the pick error and returns, so get(0) below always has an entry
            // to read.
            if (sl.size() == 0) {
                showSnackbar(getString(R.string.err_failed_to_pick_img));
                return;
            }
            final xl0 finalA = sl.get(0);
            // The checks run on the UI thread because they show snackbars and start the crop
            // activity.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (finalA != null) {
                        // The first entry's c field is used as the file path that is checked and
                        // then cropped.
                        String filePath = finalA.c;
                        String ext = FileUtils.getExtension(filePath);
                        // Only these three extensions pass, compared exactly as
                        // FileUtils.getExtension returns them. Any other file, such as a GIF, gets
                        // the invalid-file message.
                        if (ext.equals("jpg") || ext.equals("png") || ext.equals("jpeg")) {
                            // File.length() returns 0 for a file that does not exist, so such a
                            // path passes the size check and goes on to the crop step.
                            long fileSize = new File(filePath).length();
                            if (fileSize > 20971520) //20*1024*1024=20mb
                            {
                                showSnackbar(getString(R.string.err_img_too_large));
                            } else {
                                // startCrop reads imagePath instead of taking a parameter, so the
                                // field must be set before the call.
                                imagePath = filePath;
                                startCrop();
                            }
                        } else
                            showSnackbar("Please select valid file");
                    } else {
                        showSnackbar("Failed to choose image");
                    }
                }
            });
        }

        @Override
        public void onError(String msg) {

        }
    };

    /**
     * Builds the collage views for the loaded images and shows the one matching the selected layout.
     */
    public static void setupCollageViews(CollageActivity activity) {
        // The activity is passed in explicitly and only its fields are used. A null or empty
        // bitmap list returns at once, leaving the progress bar visible and layMain unchanged.
        List<Bitmap> list = activity.bitmaps;
        if (list != null && list.size() > 0) {
            CollageSettings.imageCount = activity.bitmaps.size();
            // The layout panel opens and the progress bar hides before any view is attached.
            // layMain is emptied so that getCurrentCollageView, which returns its first child,
            // finds the new view.
            activity.openPanel(1, null);
            activity.progressBar.setVisibility(View.GONE);
            activity.layMain.removeAllViews();
            // Resets the card to a 1:1 ratio and records it as the last applied ratio that a later
            // ratio cancel returns to.
            activity.onRatioApply(1.0F, 1.0F);
            if (activity.bitmaps.size() == 1) {
                // A null or recycled single image leaves layMain empty and no single view is
                // created.
                if (activity.bitmaps.get(0) != null && !activity.bitmaps.get(0).isRecycled()) {
                    activity.singleCollageView = new SingleCollageView(activity, activity.collagePosition,
                            screenWidth, screenHeight, activity.bitmaps.get(0));
                    if (activity.layMain != null) {
                        activity.singleCollageView.setCloseFooterMenu(activity);
                        activity.singleCollageView.setWillNotDraw(false);
                        activity.layMain.addView(activity.singleCollageView);
                    }
                }
            } else {
                // Layout indexes below gridCount use the grid view, below frameCount the frame view, the rest the line view
                int gridCount;
                int frameCount;
                // Example with four images: gridCount 12 and frameCount 16, so position 5 shows
                // the grid view, 13 the frame view and 20 the line view. With six images both
                // thresholds are 9, so no position reaches the frame view. Counts above nine fall
                // to the default and try the single view.
                switch (activity.bitmaps.size()) {
                    case 2:
                        frameCount = 13;
                        gridCount = 2;
                        break;
                    case 3:
                        gridCount = 4;
                        frameCount = 14;
                        break;
                    case 4:
                        gridCount = 12;
                        frameCount = 16;
                        break;
                    case 5:
                        gridCount = 5;
                        frameCount = 8;
                        break;
                    case 6:
                        gridCount = 9;
                        frameCount = 9;
                        break;
                    case 7:
                        frameCount = 6;
                        gridCount = 6;
                        break;
                    case 8:
                    case 9:
                        frameCount = 5;
                        gridCount = 5;
                        break;
                    default:
                        frameCount = 0;
                        gridCount = 0;
                        break;
                }
                // All three multi-image views are built here although only one is attached. Later
                // option callbacks style every view that is not null, and onCollageLayoutChange
                // switches between these instances without rebuilding them.
                activity.gridCollageView = new GridCollageView(activity, activity.collagePosition, activity.bitmaps);
                activity.gridCollageView.setCloseFooterMenu(activity);
                activity.gridCollageView.setWillNotDraw(false);
                activity.gridCollageView.showSelection = true;
                // Only the grid view gets setupCollage with the count and position at creation;
                // onCollageLayoutChange makes the same call again when switching to a grid layout.
                activity.gridCollageView.setupCollage(activity.bitmaps.size(), activity.collagePosition);
                activity.frameCollageView = new FrameCollageView(activity, activity.collagePosition, activity.bitmaps);
                activity.frameCollageView.setCloseFooterMenu(activity);
                activity.frameCollageView.setWillNotDraw(false);
                activity.frameCollageView.showSelection = true;
                activity.lineCollageView = new LineCollageView(activity, activity.collagePosition, activity.bitmaps);
                activity.lineCollageView.setCloseFooterMenu(activity);
                activity.lineCollageView.setWillNotDraw(false);
                LineCollageView lineView = activity.lineCollageView;
                lineView.showSelection = true;
                int position = activity.collagePosition;
                // This branch never creates a single view, so the single view is only non-null
                // here if an earlier call created it. With more than nine images and no earlier
                // single view, nothing is attached.
                if (gridCount == 0 && frameCount == 0 && activity.singleCollageView != null) {
                    activity.layMain.addView(activity.singleCollageView);
                } else if (position < gridCount && activity.gridCollageView != null) {
                    activity.layMain.addView(activity.gridCollageView);
                } else if (position >= gridCount && position < frameCount && activity.frameCollageView != null) {
                    activity.layMain.addView(activity.frameCollageView);
                } else if (position >= frameCount) {
                    activity.layMain.addView(lineView);
                }
                // Multi-image collages start with pattern colour -1 pushed to every view,
                // background type 2, no gradient or texture, and a border width of 10. savedIndex
                // receives the same colour, so a pattern-colour cancel returns to this starting
                // value.
                if (activity.bitmaps.size() != 1) {
                    activity.onPatternColorChange(-1);
                    CollageSettings.backgroundType = 2;
                    CollageSettings.backgroundColor = activity.savedIndex = activity.patternColor;
                    CollageSettings.gradientIndex = -1;
                    CollageSettings.textureIndex = -1;
                    activity.onBorderWidthChange(10);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the layout is set; the save flow shows it when curved text needs the
        // purchase.
        purchaseHelper = new PurchaseDialogHelper(this);

        setContentView(R.layout.activity_collage);

        // Views are looked up after setContentView. Every later method reaches the layout through
        // these fields, and onDestroy nulls them.
        textFrameContainer = findViewById(R.id.layTextFrameContainer);
        stickerContainer = findViewById(R.id.layStickerContainer);
        textStickerContainer = findViewById(R.id.layTextContainer);
        textFragmentContainer = findViewById(R.id.layoutTextFragment);
        textFragmentContainer.setVisibility(View.GONE);
        fragmentHost = findViewById(R.id.layoutFHostFragment);
        progressBar = findViewById(R.id.progressBar);
        clickView = findViewById(R.id.clickView);

        titleLayout = findViewById(R.id.layTitle);
        backButton = findViewById(R.id.btnBack);
        saveButton = findViewById(R.id.btnSave);

        layMain = findViewById(R.id.layMain);
        parentCardView = findViewById(R.id.parentView);
        tempView = findViewById(R.id.tempView);
        textButton = findViewById(R.id.btnText);
        stickerButton = findViewById(R.id.btnSticker);
        gridButton = findViewById(R.id.btnGrid);

        //Banner Ad
        bannerLayout = findViewById(R.id.bannerAdView);
        // Both sticker layers get the same sticker type value before any sticker is added.
        stickerContainer.setStickerType(2);
        textStickerContainer.setStickerType(2);
        // The banner loads only without the ad-free purchase; onResume hides the banner whenever
        // that purchase is active on return.
        if (!SessionManager.getInstance().isPurchasedAdFree()) {
            AdManager.getInstance().loadAdaptiveBannerAd(bannerLayout, this, false, AdPosition.BOTH, null);
        }
        if (getIntent() != null) {
            // getStringArrayListExtra returns null when the extra is absent, which skips the image
            // loading below.
            selectedPaths = getIntent().getStringArrayListExtra("EXTRA_RESULT_SELECTION");
            collagePosition = getIntent().getIntExtra("coll_pos", -1);
            getIntent().getIntExtra("logo_sticker_type", -1);

            // CollageSettings is static and outlives this activity. Each launch therefore resets
            // every field to its default before any view or panel reads it, and collageIndex is
            // then set from the intent right after.
            CollageSettings.imageCount = 1;
            CollageSettings.collageIndex = -1;
            CollageSettings.ratioX = 1.0f;
            CollageSettings.ratioY = 1.0f;
            CollageSettings.padding = 10;
            CollageSettings.backgroundColor = Color.WHITE;

            CollageSettings.borderWidth = 3;
            CollageSettings.cornerRadius = 0;
            CollageSettings.effectValue = 15;
            CollageSettings.backgroundType = 0;
            CollageSettings.patternColor = 0;
            CollageSettings.gradientIndex = -1;
            CollageSettings.textureIndex = -1;
        }
        // Assigned outside the intent check, so collageIndex matches collagePosition even when
        // there was no intent and the field kept its initial 0.
        CollageSettings.collageIndex = collagePosition;

        requestManager = new GlideImageLoader(this);

        if (selectedPaths != null && selectedPaths.size() > 0) {
            progressBar.setVisibility(View.VISIBLE);
            int size = selectedPaths.size();
            // The one-element array acts as a mutable counter. The same instance, together with
            // size (the number of paths), is given to the listener and target objects of every
            // load, so all of them see one shared count.
            int[] count = {0};
            for (int i = 0; i < selectedPaths.size(); i++) {
                String path = selectedPaths.get(i);
                ((GlideImageLoader) requestManager).loadBitmap(path, new CollageBitmapListener(this, count, size),
                        new CollageBitmapTarget(this, count, size), mx.IMMEDIATE);
            }
        }

        // Screen size is stored only when AppUtils.isActivityValid passes; otherwise the static
        // fields keep whatever values they already had.
        if (AppUtils.isActivityValid(this)) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
            screenDensity = displayMetrics.density;
        }

        float scale = getResources().getDisplayMetrics().density;

        //Set Click Listener
        saveButton.setOnClickListener(this);
        gridButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        tempView.setOnClickListener(this);
        clickView.setOnClickListener(this);
        layMain.setOnClickListener(this);

        //Set Text in Button
        gridButton.setText(R.string.btn_layout);

        layMain.setVisibility(View.VISIBLE);

        // Icons of the text sticker container
        if (AppUtils.isActivityValid(this)) {
            // Text layer icons: scale, remove and rotate, each paired with its own event object,
            // and set on the layer as one list.
            StickerIcon scaleIcon = new StickerIcon(n8.c(this, R.drawable.sticker_ic_scale), 3);
            scaleIcon.iconEvent = new ZoomIconEvent();
            StickerIcon deleteIcon = new StickerIcon(n8.c(this, R.drawable.sticker_ic_remove), 0);
            deleteIcon.iconEvent = new DeleteIconEvent();
            StickerIcon rotateIcon = new StickerIcon(n8.c(this, R.drawable.sticker_ic_rotate), 2);
            rotateIcon.iconEvent = new RotateIconEvent();

            ArrayList<StickerIcon> icons = new ArrayList<>();
            icons.add(scaleIcon);
            icons.add(deleteIcon);
            icons.add(rotateIcon);

            textStickerContainer.setIcons(icons);
        }
        // Transparent so the collage view beneath stays visible; constrained and unlocked, with
        // the same settings the image layer gets below.
        textStickerContainer.setBackgroundColor(Color.TRANSPARENT);
        textStickerContainer.constrained = true;
        textStickerContainer.postInvalidate();
        textStickerContainer.locked = false;
        textStickerContainer.invalidate();

        // Touch listener of the text stickers
        textStickerContainer.operationListener = new TextStickerListener(this);

        // Icons of the image sticker container
        if (AppUtils.isActivityValid(this)) {
            // Image layer icons, built the same way as for the text layer but as separate objects.
            StickerIcon scaleIcon = new StickerIcon(n8.c(this, R.drawable.sticker_ic_scale), 3);
            scaleIcon.iconEvent = new ZoomIconEvent();
            StickerIcon deleteIcon = new StickerIcon(n8.c(this, R.drawable.sticker_ic_remove), 0);
            deleteIcon.iconEvent = new DeleteIconEvent();
            StickerIcon rotateIcon = new StickerIcon(n8.c(this, R.drawable.sticker_ic_rotate), 2);
            rotateIcon.iconEvent = new RotateIconEvent();

            ArrayList<StickerIcon> icons = new ArrayList<>();
            icons.add(scaleIcon);
            icons.add(deleteIcon);
            icons.add(rotateIcon);

            stickerContainer.setIcons(icons);
        }
        stickerContainer.setBackgroundColor(Color.TRANSPARENT);
        stickerContainer.constrained = true;
        stickerContainer.postInvalidate();
        stickerContainer.locked = false;
        stickerContainer.invalidate();

        // Touch listener of the image stickers
        stickerContainer.operationListener = new ImageStickerListener(this, this);

        //For touch outside the button hide fragment
        final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Any touch on clickView closes the option panel and hides the corner icons of
                // both layers, so no sticker looks selected afterwards.
                hideFragmentHost();
                if (stickerContainer.getStickerCount() > 0)
                    stickerContainer.setIconsHidden(true);
                if (textStickerContainer.getStickerCount() > 0)
                    textStickerContainer.setIconsHidden(true);
                return false;
            }
        };
        // onTouch calls the gesture listener directly instead of going through a GestureDetector.
        // It therefore runs for every touch event (down, move and up), not only for confirmed
        // single taps, and returning false leaves the event to other handlers.
        clickView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureListener.onSingleTapConfirmed(event);
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the innermost open surface first: the text fragment container, then the
        // fragment host. Only when neither is visible does it ask whether to leave the editor.
        if (textFragmentContainer != null && textFragmentContainer.getVisibility() == View.VISIBLE) {

            // Clearing currentPanel makes the next openPanel(5) or openPanel(6) create a new
            // fragment instead of updating an old one.
            EditorState.selectedOption = "";
            currentPanel = -1;
            try {
                if (textFragmentContainer.getVisibility() == View.VISIBLE) {
                    if (AppUtils.isActivityValid(this)) {
                        Animation topToBottom = null;
                        // The exit animation follows orientation, downward in portrait and
                        // sideways otherwise. Visibility becomes GONE in the same step, so the
                        // container stops taking touches while the animation plays.
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                            topToBottom = AnimationUtils.loadAnimation(this, com.nra.productmarketingmaker.R.anim.top_to_bottom_exit_anim);
                        else
                            topToBottom = AnimationUtils.loadAnimation(this, com.nra.productmarketingmaker.R.anim.left_to_right_exit_anim);
                        textFragmentContainer.startAnimation(topToBottom);
                        textFragmentContainer.setVisibility(View.GONE);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        } else if (textFragmentContainer != null && fragmentHost.getVisibility() == View.VISIBLE) {
            hideFragmentHost();
        } else {
            confirmExit();
        }
    }

    @Override
    public void onClick(View v) {
        // pickMode and pickAction are set before the asynchronous steps they steer, because the
        // permission callback and onActivityResult read them only later.
        switch (v.getId()) {
            case R.id.btnAddNew:
                // pickMode 2 sends the granted-permission callback to the image picker instead of
                // the save path.
                pickMode = 2;
                requestStoragePermissionAndSave();
                break;
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnGrid:
                openPanel(1, null);
                break;
            case R.id.btnSave:
                pickMode = 1;
                requestStoragePermissionAndSave();
                break;
            case R.id.btnSticker: {
                // pickAction 2 makes the 1712 result add a new image sticker instead of replacing
                // the selected one.
                pickAction = 2;

                Intent intent = new Intent(getApplicationContext(), StickerActivityPortrait.class);

                Bundle intentBundle = new Bundle();
                intentBundle.putInt("orientation", Configuration.ORIENTATION_PORTRAIT);
                intentBundle.putInt("logo_sticker_type", 4);
                intentBundle.putBoolean("come_from", true);

                intent.putExtra("bundle", intentBundle);
                // The result arrives in onActivityResult under request code 1712, with the chosen
                // sticker's path in img_path.
                startActivityForResult(intent, 1712);
                break;
            }
            case R.id.btnText:
                // Empty text with isEdit false makes onTextEntered create a new text sticker
                // rather than edit one.
                showTextEditDialog("", false);
                break;

            case R.id.tempView: {
                // A tap on tempView closes an open panel and hides the corner icons on both
                // layers.
                if (fragmentHost != null) {
                    if (fragmentHost.getVisibility() == View.VISIBLE)
                        hideFragmentHost();
                }
                textStickerContainer.setIconsHidden(true);
                stickerContainer.setIconsHidden(true);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // SaveCollageTask.onPostExecute reads isResumed to decide whether it may open the share
        // screen now.
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        isResumed = true;
        // Hides the banner on every return when the ad-free purchase is active, which covers a
        // purchase made while this screen was in the background.
        if (SessionManager.getInstance().isPurchasedAdFree()) {
            if (bannerLayout != null) {
                bannerLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {

        // Teardown closes the progress dialog, drops listeners and view references, and releases
        // both sticker layers. It then recycles the loaded bitmaps, so nothing may draw them after
        // this point.
        super.onDestroy();
        dismissProgress();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        if (titleLayout != null) {
            titleLayout.removeAllViews();
            titleLayout = null;
        }

        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }
        if (saveButton != null) {
            saveButton.setOnClickListener(null);
            saveButton = null;
        }

        if (gridButton != null) {
            gridButton.setOnClickListener(null);
            gridButton = null;
        }
        if (stickerButton != null) {
            stickerButton.setOnClickListener(null);
            stickerButton = null;
        }
        if (textButton != null) {
            textButton.setOnClickListener(null);
            textButton = null;
        }

        if (textFragmentContainer != null) {
            textFragmentContainer.removeAllViews();
            textFragmentContainer = null;
        }
        if (fragmentHost != null) {
            fragmentHost.removeAllViews();
            fragmentHost = null;
        }

        if (layMain != null) {
            layMain.removeAllViews();
            layMain = null;
        }

        if (textFrameContainer != null) {
            textFrameContainer.removeAllViews();
            textFrameContainer = null;
        }
        if (parentCardView != null) {
            parentCardView.removeAllViews();
            parentCardView = null;
        }
        if (tempView != null) {
            tempView.setOnClickListener(null);
            tempView = null;
        }
        if (clickView != null) {
            clickView.setOnClickListener(null);
            clickView.setOnTouchListener(null);
            clickView = null;
        }
        if (stickerContainer != null) {
            stickerContainer.release();
            stickerContainer = null;
        }
        if (textStickerContainer != null) {
            textStickerContainer.release();
            textStickerContainer = null;
        }

        dismissProgress();

        if (TAG != null) {
            TAG = null;
        }
        if (requestManager != null) {
            requestManager = null;
        }

        if (imagePicker != null) {
            imagePicker = null;
        }
        if (fontCache != null) {
            fontCache.clear();
            fontCache = null;
        }
        // Null or already recycled entries are skipped, and each bitmap is recycled at most once
        // before the list is cleared and dropped.
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            bitmaps.clear();
            bitmaps = null;
        }

        currentSticker = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button asks for confirmation just as back does, and the event is still
        // passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            confirmExit();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by request code: 3111 is passed on to imagePicker, 1712 comes
        // from the sticker picker, UCrop.REQUEST_CROP from startCrop and 1422 from the eraser.
        switch (requestCode) {
            case 3111:
                if (resultCode == RESULT_OK && data != null) {
                    // When imagePicker is missing, a new one is created with imagePickListener
                    // attached before the data is handed over, so the picked image still reaches
                    // the size and type checks.
                    if (imagePicker == null) {
                        imagePicker = new sl0(this);
                        imagePicker.o = imagePickListener;
                    }
                    imagePicker.g(data);
                }
                break;
            case 1712:
                // currentPanel becomes 7 before the checks, so the panel test below always passes
                // and pickAction alone decides between replacing the selected sticker and adding a
                // new one. The path is stored in StickerSettings before the image is loaded.
                currentPanel = 7;
                if (resultCode == RESULT_OK && data != null) {
                    String stickerPath = data.getStringExtra("img_path");
                    if (stickerPath != null && !stickerPath.isEmpty()) {
                        StickerSettings.stickerPath = stickerPath;
                        if (stickerPath.length() > 0) {
                            int panelId = currentPanel;
                            activeMode = STICKER_MODE;
                            if (panelId == 6 || panelId == 7) {
                                if (pickAction == 1) {
                                    replaceStickerImage(stickerPath, stickerContainer, true);
                                } else if (pickAction == 2) {
                                    addImageSticker(stickerPath, stickerContainer, true);
                                }
                            }
                        }
                    }
                }
                break;

            // A successful crop replaces the selected image sticker with the cropped file. On
            // failure, the error message is shown.
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    // The cropped output replaces the selected image sticker with colour tinting
                    // allowed. When no sticker is selected, replaceStickerImage adds the crop as a
                    // new sticker instead.
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null && resultUri.toString().length() > 0) {
                        replaceStickerImage(FileUtils.toLocalPath(resultUri.toString()), stickerContainer, true);
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    try {
                        final Throwable cropError = UCrop.getError(data);
                        if (cropError != null && cropError.getMessage() != null) {
                            showSnackbar(cropError.getMessage());
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                break;
            case 1422:
                // The eraser's output replaces the selected sticker with colour tinting turned
                // off, unlike the crop and sticker-picker results, which pass true.
                if (resultCode == RESULT_OK && data != null) {
                    String imgPath = data.getStringExtra("img_path");
                    if (imgPath != null && !imgPath.isEmpty()) {
                        FileUtils.toLocalPath(imgPath);
                        replaceStickerImage(FileUtils.toLocalPath(imgPath), stickerContainer, false);
                    }
                }
                break;
        }
    }

    public final void requestStoragePermissionAndSave() {
        // Both the save button and the add-image button come through here. pickMode, set just
        // before the call, decides what happens once every permission is granted.
        if (!AppUtils.isActivityValid(this)) {
            return;
        }
        ArrayList<String> permissions = new ArrayList<>();
        // Read access is always requested; write access is added only below Android 10 (API 29).
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Dexter.withContext(this)
                .withPermissions(permissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // A partial grant does nothing except possibly show the settings dialog.
                        // The permanent-denial check below runs after a full grant as well.
                        if (report.areAllPermissionsGranted()) {
                            if (pickMode == 1) {
                                int count = 0;
                                boolean isValid = true;
                                // Curved text needs the purchased version
                                if (!SessionManager.getInstance().isPurchasedAdFree() && textStickerContainer != null) {
                                    ArrayList<Sticker> sl = new ArrayList<>(textStickerContainer.getAllSticker());
                                    if (sl.size() > 0) {
                                        for (Sticker item : sl) {
                                            TextJson2 t = ((TextSticker) item).getTextJson();
                                            if (t.getCurve() != null && t.getCurve().floatValue() != 0.0) {
                                                count++;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (count > 0) {
                                    isValid = false;
                                }
                                if (!isValid) {
                                    if (purchaseHelper != null && !purchaseHelper.isShowing()
                                            && AppUtils.isActivityValid(CollageActivity.this)) {
                                        purchaseHelper.show(getString(com.nra.productmarketingmaker.R.string.purchase_text_custom), "");
                                    }
                                } else {

                                    // The panel and any progress dialog close before capture; the
                                    // view to save is the first child of layMain.
                                    hideFragmentHost();
                                    dismissProgress();
                                    View currentTemplateView = getCurrentCollageView();
                                    if (currentTemplateView != null) {
                                        if (currentTemplateView instanceof SingleCollageView) {
                                            SingleCollageView singleCollageView = (SingleCollageView) currentTemplateView;

                                            // The single-image save draws onto a mutable ARGB_8888
                                            // copy of the source image at its own resolution, not
                                            // onto a capture of the view.
                                            if (singleCollageView.sourceBitmap != null && !singleCollageView.sourceBitmap.isRecycled()) {
                                                Bitmap bitmap = singleCollageView.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                                                Canvas canvas = new Canvas(bitmap);
                                                try {
                                                    // imageRect is the area where the image is drawn in
                                                    // the view, and its size sets the factor. Example: a
                                                    // 1000 by 800 rectangle gives scale =
                                                    // ResolutionUtils.scaleSize(1500) / 1000.
                                                    Rect bmpRect = new Rect((int) singleCollageView.imageRect.left, (int) singleCollageView.imageRect.top, (int) singleCollageView.imageRect.right, (int) singleCollageView.imageRect.bottom);
                                                    float scale = calculateScale(bmpRect.width(), bmpRect.height());
                                                    Rect rect = new Rect((int) singleCollageView.clipRect.left, (int) singleCollageView.clipRect.top, (int) singleCollageView.clipRect.right, (int) singleCollageView.clipRect.bottom);
                                                    // The sticker layers use view coordinates. Shifting
                                                    // them by the image offset, which the canvas scale
                                                    // then scales, lines them up with the bitmap's origin.
                                                    int offsetX = bmpRect.left;
                                                    int offsetY = bmpRect.top;
                                                    // Clipping to clipRect keeps sticker pixels out of
                                                    // the output outside that rectangle; the save after
                                                    // it records the clip-only state.
                                                    canvas.clipRect(rect);
                                                    canvas.save();
                                                    // Each layer is scaled about the origin and drawn
                                                    // shifted by minus the image offset. The restore
                                                    // removes the scale again, so the text layer starts
                                                    // from the clip-only state and gets its own save,
                                                    // scale and restore.
                                                    if (stickerContainer.getStickerCount() > 0) {
                                                        Bitmap bitmapSticker = stickerContainer.createStickerBitmap();
                                                        if (bitmapSticker != null) {
                                                            canvas.scale(scale, scale);
                                                            canvas.drawBitmap(bitmapSticker, -offsetX, -offsetY, null);
                                                            canvas.restore();
                                                        }
                                                    }
                                                    if (textStickerContainer.getStickerCount() > 0) {
                                                        Bitmap bitmapSticker = textStickerContainer.createStickerBitmap();
                                                        if (bitmapSticker != null) {
                                                            canvas.save();
                                                            canvas.scale(scale, scale);
                                                            canvas.drawBitmap(bitmapSticker, -offsetX, -offsetY, null);
                                                            canvas.restore();
                                                        }
                                                    }

                                                    // The composed bitmap goes to a new SaveCollageTask,
                                                    // which writes it in the background and opens the
                                                    // share screen afterwards.
                                                    new SaveCollageTask().execute(bitmap);
                                                } catch (Throwable e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } else if (currentTemplateView instanceof GridCollageView) {
                                            GridCollageView gridCollageView = (GridCollageView) currentTemplateView;
                                            // The selected cell and showSelection are cleared
                                            // before buildDrawingCache because the cache is drawn
                                            // from the view's fields at that moment, so no
                                            // selection highlight ends up in the capture. Only
                                            // showSelection is turned back on after the task
                                            // starts.
                                            gridCollageView.selectedCell = null;
                                            gridCollageView.showSelection = false;
                                            gridCollageView.postInvalidate();

                                            try {
                                                gridCollageView.setDrawingCacheEnabled(true);
                                                gridCollageView.buildDrawingCache(true);
                                                if (gridCollageView.getDrawingCache() != null && !gridCollageView.getDrawingCache().isRecycled()) {
                                                    // The cache is copied before scaling, and
                                                    // createBitmap with the scale matrix gives the
                                                    // output size. Example: a 1080 by 1080 capture with
                                                    // factor s becomes about 1080·s square, and the
                                                    // unscaled copy is recycled.
                                                    Bitmap bitmap = gridCollageView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
                                                    int width = bitmap.getWidth();
                                                    int height = bitmap.getHeight();
                                                    float scale = calculateScale(width, height);
                                                    Matrix matrixScale = new Matrix();
                                                    matrixScale.postScale(scale, scale);
                                                    Bitmap newBitmap = Bitmap.createBitmap(bitmap,
                                                            0,
                                                            0, width, height, matrixScale, false);
                                                    bitmap.recycle();
                                                    bitmap = newBitmap;
                                                    Canvas canvas = new Canvas(bitmap);
                                                    canvas.save();
                                                    // Both sticker layers are drawn at the origin under
                                                    // the same factor s, so they keep their proportion
                                                    // to the scaled collage.
                                                    if (stickerContainer.getStickerCount() > 0) {
                                                        Bitmap bitmapSticker = stickerContainer.createStickerBitmap();
                                                        if (bitmapSticker != null) {
                                                            canvas.scale(scale, scale);
                                                            canvas.drawBitmap(bitmapSticker, 0, 0, null);
                                                            canvas.restore();
                                                        }
                                                    }
                                                    textStickerContainer.getChildCount();
                                                    if (textStickerContainer.getStickerCount() > 0) {
                                                        Bitmap bitmapSticker = textStickerContainer.createStickerBitmap();
                                                        if (bitmapSticker != null) {
                                                            canvas.save();
                                                            canvas.scale(scale, scale);
                                                            canvas.drawBitmap(bitmapSticker, 0, 0, null);
                                                            canvas.restore();
                                                        }
                                                    }

                                                    new SaveCollageTask().execute(bitmap);
                                                    // The drawing cache is released and the selection
                                                    // display comes back after the task is started; the
                                                    // task holds its own scaled bitmap, not the cache.
                                                    gridCollageView.destroyDrawingCache();
                                                    gridCollageView.showSelection = true;
                                                    gridCollageView.postInvalidate();
                                                }
                                            } catch (Throwable e) {
                                                e.printStackTrace();
                                            }
                                        } else if (currentTemplateView instanceof FrameCollageView) {
                                            // Frame layouts follow the grid path's capture, scale
                                            // and overlay steps, but clear only selectedCell
                                            // before the capture.
                                            FrameCollageView fs = (FrameCollageView) currentTemplateView;
                                            fs.selectedCell = null;
                                            fs.postInvalidate();

                                            try {
                                                fs.setDrawingCacheEnabled(true);
                                                fs.buildDrawingCache(true);
                                                if (fs.getDrawingCache() != null && !fs.getDrawingCache().isRecycled()) {
                                                    Bitmap bitmap = fs.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
                                                    int width = bitmap.getWidth();
                                                    int height = bitmap.getHeight();
                                                    float scale = calculateScale(width, height);
                                                    Matrix matrixScale = new Matrix();
                                                    matrixScale.postScale(scale, scale);
                                                    Bitmap newBitmap = Bitmap.createBitmap(bitmap,
                                                            0,
                                                            0, width, height, matrixScale, false);
                                                    bitmap.recycle();
                                                    bitmap = newBitmap;
                                                    Canvas canvas = new Canvas(bitmap);
                                                    canvas.save();
                                                    if (stickerContainer.getStickerCount() > 0) {
                                                        Bitmap bitmapSticker = stickerContainer.createStickerBitmap();
                                                        if (bitmapSticker != null) {
                                                            canvas.scale(scale, scale);
                                                            canvas.drawBitmap(bitmapSticker, 0, 0, null);
                                                            canvas.restore();
                                                        }
                                                    }
                                                    textStickerContainer.getChildCount();
                                                    if (textStickerContainer.getStickerCount() > 0) {
                                                        Bitmap bitmapSticker = textStickerContainer.createStickerBitmap();
                                                        if (bitmapSticker != null) {
                                                            canvas.save();
                                                            canvas.scale(scale, scale);
                                                            canvas.drawBitmap(bitmapSticker, 0, 0, null);
                                                            canvas.restore();
                                                        }
                                                    }
                                                    new SaveCollageTask().execute(bitmap);
                                                    fs.destroyDrawingCache();
                                                    fs.postInvalidate();
                                                }
                                            } catch (Throwable e) {
                                                e.printStackTrace();
                                            }

                                        } else if (currentTemplateView instanceof LineCollageView) {
                                            // Line layouts repeat the frame path step for step,
                                            // clearing only selectedCell before the capture.
                                            LineCollageView fs = (LineCollageView) currentTemplateView;
                                            fs.selectedCell = null;
                                            fs.postInvalidate();

                                            try {
                                                fs.setDrawingCacheEnabled(true);
                                                fs.buildDrawingCache(true);
                                                if (fs.getDrawingCache() != null && !fs.getDrawingCache().isRecycled()) {
                                                    Bitmap bitmap = fs.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
                                                    int width = bitmap.getWidth();
                                                    int height = bitmap.getHeight();
                                                    float scale = calculateScale(width, height);
                                                    Matrix matrixScale = new Matrix();
                                                    matrixScale.postScale(scale, scale);
                                                    Bitmap newBitmap = Bitmap.createBitmap(bitmap,
                                                            0,
                                                            0, width, height, matrixScale, false);
                                                    bitmap.recycle();
                                                    bitmap = newBitmap;
                                                    Canvas canvas = new Canvas(bitmap);
                                                    canvas.save();
                                                    if (stickerContainer.getStickerCount() > 0) {
                                                        Bitmap bitmapSticker = stickerContainer.createStickerBitmap();
                                                        if (bitmapSticker != null) {
                                                            canvas.scale(scale, scale);
                                                            canvas.drawBitmap(bitmapSticker, 0, 0, null);
                                                            canvas.restore();
                                                        }
                                                    }
                                                    textStickerContainer.getChildCount();
                                                    if (textStickerContainer.getStickerCount() > 0) {
                                                        Bitmap bitmapSticker = textStickerContainer.createStickerBitmap();
                                                        if (bitmapSticker != null) {
                                                            canvas.save();
                                                            canvas.scale(scale, scale);
                                                            canvas.drawBitmap(bitmapSticker, 0, 0, null);
                                                            canvas.restore();
                                                        }
                                                    }
                                                    new SaveCollageTask().execute(bitmap);
                                                    fs.destroyDrawingCache();
                                                    fs.postInvalidate();
                                                }
                                            } catch (Throwable e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }

                            } else if (pickMode == 2) {
                                // pickMode 2 builds a fresh imagePicker with imagePickListener
                                // attached. The picked files come back through that listener,
                                // which checks type and size and then starts the crop.
                                imagePicker = new sl0(CollageActivity.this);
                                imagePicker.o = imagePickListener;
                                imagePicker.k = false;
                                imagePicker.j = false;
                                imagePicker.h();
                            }

                        }
                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // The rationale step continues the request at once, with no explanation
                        // shown first.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
            }
        })
                .onSameThread()
                .check();
    }

    private void showSettingsDialog() {
        // It cannot be dismissed with back or an outside touch, only through its two buttons,
        // whose handlers are separate listener classes given this activity.
        if (!AppUtils.isActivityValid(this)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new SettingsClickListener(this));
        builder.setNegativeButton("Cancel", new CancelClickListener(this));
        builder.setCancelable(false);
        builder.show();
    }

    public float calculateScale(float width, float height) {
        // The factor brings the longer side of a capture to ResolutionUtils.scaleSize(1500).
        // Example: for 2000 by 1000 it is scaleSize(1500) / 2000. Longer captures shrink and
        // shorter ones grow, and a zero size divides by zero in float arithmetic, giving an
        // infinite or NaN factor.
        return ResolutionUtils.scaleSize(1500.0f) / Math.max(width, height);
    }

    /**
     * Raw AsyncTask: it writes the finished bitmap to the media store on a worker thread and opens
     * the share screen on the UI thread. Each save creates a new instance, because an AsyncTask
     * can run only once.
     */
    public class SaveCollageTask extends AsyncTask {

        public SaveCollageTask() {
        }

        @Override
        public Object doInBackground(Object[] params) {
            // The name suffix is the local time as day, month, year, hour, minute and second, so
            // two saves within the same second produce the same name.
            String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault()).format(new Date());
            // The result is treated as a String path by onPostExecute, where null or empty counts
            // as failure and shows a retry message.
            return FileUtils.saveBitmapToMediaStore(
                    CollageActivity.this,
                    (Bitmap) params[0],
                    BusinessCardApplication.ROOT_FOLDER + "Tools",
                    BusinessCardApplication.PREFIX_SAVED_IMG + timeStamp,
                    Bitmap.CompressFormat.PNG, CollageActivity.class.getSimpleName());
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The blocking progress dialog appears on the UI thread before the background work
            // starts and is dismissed in onPostExecute.
            showProgress();
            supportInvalidateOptionsMenu();
        }

        @Override
        public void onPostExecute(Object obj) {
            String path = (String) obj;
            super.onPostExecute(path);
            dismissProgress();

            // pendingShare marks a finished save that is waiting to be shared. It is cleared
            // straight away when the activity is resumed and the share screen opens now.
            pendingShare = true;
            if (isResumed) {
                pendingShare = false;

                if (path != null && path.length() != 0) {
                    try {
                        dismissProgress();
                        if (AppUtils.isActivityValid(CollageActivity.this)) {
                            // The share screen gets the saved path, the current orientation and
                            // the ToolsFragment class name as its come_from value.
                            Intent shareIntent = new Intent(CollageActivity.this, BgRemoveShareImgActivity.class);
                            shareIntent.putExtra("img_path", path);
                            shareIntent.putExtra("orientation", getResources().getConfiguration().orientation);
                            shareIntent.putExtra("come_from", ToolsFragment.class.getSimpleName());
                            startActivity(shareIntent);
                        }
                    } catch (Throwable t) {
                        showSnackbar("Please try again.");
                        t.printStackTrace();
                    }
                } else {
                    showSnackbar("Please try again.");
                }
            }
        }
    }

    /**
     * Forwards the color chosen in the color dialog to the handler of the requested type.
     */
    public class ColorPickListener implements ColorPickerDialog.OnColorSelectedListener {
        /**
         * type selects the handler: 0 pattern colour, 1 border colour, 2 text colour, 3 shadow
         * colour. Any other value ignores the pick.
         */
        private final int type;

        public ColorPickListener(int type) {
            this.type = type;
        }

        @Override
        public void onColorSelected(int dialogId, int color) {
            switch (type) {
                case 0:
                    onPatternColorChange(color);
                    break;
                case 1:
                    onColorChange(color);
                    break;
                case 2:
                    onTextColorChange(color);
                    break;
                case 3:
                    onShadowColorChange(color);
                    break;
            }
        }
    }

    @Override
    public void onPanelClose(int panelId) {
        // Any closed panel clears currentPanel, so the next openPanel for 5 or 6 builds a new
        // fragment.
        currentPanel = -1;
    }

    @Override
    public void onPanelHide() {
        hideFragmentHost();
    }

    @Override
    public void onGradientBackgroundSelect(int colorIndex, BackgroundItem item) {
        // Each existing view gets the gradient rendered once into a bitmap of its own size, stored
        // as its background. The old background bitmap is recycled first. The same steps run for
        // all four views, and only the single and grid views also set backgroundChanged.
        if (singleCollageView != null) {
            try {
                Bitmap oldBitmap = singleCollageView.backgroundBitmap;
                if (oldBitmap != null && !oldBitmap.isRecycled()) {
                    singleCollageView.backgroundBitmap.recycle();
                    singleCollageView.backgroundBitmap = null;
                }
                singleCollageView.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                singleCollageView.backgroundPaint.setColor(Color.WHITE);
                GradientDrawable drawable = new GradientDrawable(item.orientation, item.colors);
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setGradientRadius((float) (Math.sqrt(2.0) * 60.0));
                Bitmap gradientBitmap = null;
                try {
                    // A view whose size is still zero makes Bitmap.createBitmap throw an
                    // IllegalArgumentException. It is caught here and backgroundBitmap becomes
                    // null.
                    drawable.setBounds(new Rect(0, 0, singleCollageView.viewWidth, singleCollageView.viewHeight));
                    drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    gradientBitmap = Bitmap.createBitmap(singleCollageView.viewWidth, singleCollageView.viewHeight, Bitmap.Config.ARGB_8888);
                    drawable.draw(new Canvas(gradientBitmap));
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                singleCollageView.backgroundBitmap = gradientBitmap;
                singleCollageView.backgroundChanged = true;
                singleCollageView.defaultBackground = false;
                singleCollageView.postInvalidate();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        if (gridCollageView != null) {
            try {
                Bitmap oldBitmap = gridCollageView.backgroundBitmap;
                if (oldBitmap != null && !oldBitmap.isRecycled()) {
                    gridCollageView.backgroundBitmap.recycle();
                    gridCollageView.backgroundBitmap = null;
                }
                gridCollageView.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                gridCollageView.backgroundPaint.setColor(Color.WHITE);
                GradientDrawable drawable = new GradientDrawable(item.orientation, item.colors);
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setGradientRadius((float) (Math.sqrt(2.0) * 60.0));
                Bitmap gradientBitmap = null;
                try {
                    drawable.setBounds(new Rect(0, 0, gridCollageView.viewWidth, gridCollageView.viewHeight));
                    drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    gradientBitmap = Bitmap.createBitmap(gridCollageView.viewWidth, gridCollageView.viewHeight, Bitmap.Config.ARGB_8888);
                    drawable.draw(new Canvas(gradientBitmap));
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                gridCollageView.backgroundBitmap = gradientBitmap;
                gridCollageView.backgroundChanged = true;
                gridCollageView.postInvalidate();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        if (frameCollageView != null) {
            try {
                Bitmap oldBitmap = frameCollageView.backgroundBitmap;
                if (oldBitmap != null && !oldBitmap.isRecycled()) {
                    frameCollageView.backgroundBitmap.recycle();
                    frameCollageView.backgroundBitmap = null;
                }
                frameCollageView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                frameCollageView.paint.setColor(Color.WHITE);
                GradientDrawable drawable = new GradientDrawable(item.orientation, item.colors);
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setGradientRadius((float) (Math.sqrt(2.0) * 60.0));
                Bitmap gradientBitmap = null;
                try {
                    drawable.setBounds(new Rect(0, 0, frameCollageView.viewWidth, frameCollageView.viewHeight));
                    drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    gradientBitmap = Bitmap.createBitmap(frameCollageView.viewWidth, frameCollageView.viewHeight, Bitmap.Config.ARGB_8888);
                    drawable.draw(new Canvas(gradientBitmap));
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                frameCollageView.backgroundBitmap = gradientBitmap;
                frameCollageView.postInvalidate();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        if (lineCollageView != null) {
            try {
                Bitmap oldBitmap = lineCollageView.backgroundBitmap;
                if (oldBitmap != null && !oldBitmap.isRecycled()) {
                    lineCollageView.backgroundBitmap.recycle();
                    lineCollageView.backgroundBitmap = null;
                }
                lineCollageView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                lineCollageView.paint.setColor(Color.WHITE);
                GradientDrawable drawable = new GradientDrawable(item.orientation, item.colors);
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setGradientRadius((float) (Math.sqrt(2.0) * 60.0));
                Bitmap gradientBitmap = null;
                try {
                    drawable.setBounds(new Rect(0, 0, lineCollageView.viewWidth, lineCollageView.viewHeight));
                    drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    gradientBitmap = Bitmap.createBitmap(lineCollageView.viewWidth, lineCollageView.viewHeight, Bitmap.Config.ARGB_8888);
                    drawable.draw(new Canvas(gradientBitmap));
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                lineCollageView.backgroundBitmap = gradientBitmap;
                lineCollageView.postInvalidate();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public void onPatternSelect(int patternIndex, BackgroundItem item) {
        // Patterns tile through a repeating BitmapShader on each view's background paint, and
        // createBackgroundBitmap then bakes that paint into the background bitmap. patternIndex -1
        // removes the shader and leaves plain white, though the resource is still decoded.
        if (singleCollageView != null) {
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(singleCollageView.getContext().getResources(), item.drawableId);
                // A missing paint is created white first, so the shader or colour below always has
                // a paint to go on.
                if (singleCollageView.backgroundPaint == null) {
                    singleCollageView.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    singleCollageView.backgroundPaint.setColor(Color.WHITE);
                }
                if (patternIndex == -1) {
                    singleCollageView.backgroundPaint.setShader(null);
                    singleCollageView.backgroundPaint.setColor(Color.WHITE);
                } else if (bitmap != null && !bitmap.isRecycled()) {
                    singleCollageView.backgroundPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                }
                singleCollageView.backgroundBitmap = singleCollageView.createBackgroundBitmap(singleCollageView.backgroundPaint);
                singleCollageView.backgroundChanged = true;
                singleCollageView.defaultBackground = false;
                singleCollageView.postInvalidate();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        if (gridCollageView != null) {
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(gridCollageView.getContext().getResources(), item.drawableId);
                if (gridCollageView.backgroundPaint == null) {
                    gridCollageView.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    gridCollageView.backgroundPaint.setColor(Color.WHITE);
                }
                if (patternIndex == -1) {
                    gridCollageView.backgroundPaint.setShader(null);
                    gridCollageView.backgroundPaint.setColor(Color.WHITE);
                } else if (bitmap != null && !bitmap.isRecycled()) {
                    gridCollageView.backgroundPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                }
                gridCollageView.backgroundBitmap = gridCollageView.createBackgroundBitmap(gridCollageView.backgroundPaint);
                gridCollageView.backgroundChanged = true;
                gridCollageView.postInvalidate();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        if (frameCollageView != null) {
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(frameCollageView.getContext().getResources(), item.drawableId);
                if (frameCollageView.paint == null) {
                    frameCollageView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    frameCollageView.paint.setColor(Color.WHITE);
                }
                if (patternIndex == -1) {
                    frameCollageView.paint.setShader(null);
                    frameCollageView.paint.setColor(Color.WHITE);
                } else if (bitmap != null && !bitmap.isRecycled()) {
                    frameCollageView.paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                }
                frameCollageView.backgroundBitmap = frameCollageView.createBackgroundBitmap(frameCollageView.paint);
                frameCollageView.postInvalidate();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        if (lineCollageView != null) {
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(lineCollageView.getContext().getResources(), item.drawableId);
                if (lineCollageView.paint == null) {
                    lineCollageView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    lineCollageView.paint.setColor(Color.WHITE);
                }
                if (patternIndex == -1) {
                    lineCollageView.paint.setShader(null);
                    lineCollageView.paint.setColor(Color.WHITE);
                } else if (bitmap != null && !bitmap.isRecycled()) {
                    lineCollageView.paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                }
                lineCollageView.backgroundBitmap = lineCollageView.createBackgroundBitmap(lineCollageView.paint);
                lineCollageView.postInvalidate();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public void onPaddingChange(int seekBarProgress) {
        // The value is stored in CollageSettings for every layout, but only the single-image view
        // reacts. Example: progress 10 on a density 3 screen gives 10 × 3 + 30 = 60 pixels.
        CollageSettings.padding = seekBarProgress;
        float padding = seekBarProgress;
        View currentTemplateView = getCurrentCollageView();
        if (currentTemplateView != null && currentTemplateView instanceof SingleCollageView) {
            SingleCollageView fs = (SingleCollageView) currentTemplateView;
            try {
                fs.padding = padding * fs.displayMetrics.density + 30;
                fs.layoutReady = false;
                fs.postInvalidate();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public void onRatioChange(float ratioX, float ratioY) {
        // Preview values only: the card's ratio does not change until onRatioDone applies them,
        // and onRatioCancel can throw them away.
        scaleX = ratioX;
        scaleY = ratioY;
        CollageSettings.ratioX = ratioX;
        CollageSettings.ratioY = ratioY;
    }

    @Override
    public void onRatioApply(float ratioX, float ratioY) {
        // Applies a ratio at once and records it as the last applied one, which onRatioCancel
        // restores. Example: 16 by 9 calls setAspectRatio with about 1.78, 16 and 9.
        lastScaleX = ratioX;
        lastScaleY = ratioY;
        try {
            if (parentCardView != null) {
                parentCardView.setAspectRatio(ratioX / ratioY, ratioX, ratioY);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onRatioDone() {
        // Commits the previewed ratio to the card and makes it the new point that a cancel returns
        // to.
        float ratioX = scaleX;
        lastScaleX = ratioX;
        float ratioY = scaleY;
        lastScaleY = ratioY;
        try {
            if (parentCardView != null) {
                parentCardView.setAspectRatio(ratioX / ratioY, ratioX, ratioY);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onRatioCancel() {
        // Copies the last applied ratio back over the preview; the card needs no update because
        // only Apply and Done change it.
        scaleX = lastScaleX;
        scaleY = lastScaleY;
    }

    @Override
    public void onTextEntered(boolean isEdit, String text) {
        try {
            // isEdit true rebuilds the selected text sticker from its own model with the new text,
            // keeping its styling, and swaps it in. false creates a new sticker from
            // createDefaultText.
            activeMode = TEXT_MODE;
            if (isEdit) {
                StickerView stickerView = textStickerContainer;
                if (stickerView != null) {
                    Sticker currentSticker = stickerView.getCurrentSticker();
                    if (currentSticker instanceof TextSticker) {
                        // A selection that is not a TextSticker leaves the layer as it is, but the
                        // icons and the text panel below are still handled.
                        TextJson2 t = ((TextSticker) currentSticker).toTextJson(text);
                        TextSticker textSticker = createTextStickerFromModel(t);
                        textStickerContainer.replaceSticker(textSticker);
                        this.currentSticker = textSticker;
                        textStickerContainer.getChildCount();
                    }
                }
            } else {
                TextJson2 t = createDefaultText(text);
                TextSticker textSticker = createTextStickerFromModel(t);
                t.getXPos().floatValue();
                t.getYPos().floatValue();
                t.getAngle().doubleValue();

                // The id counter grows before use, so the first text sticker gets id 1.
                stickerIdCounter += 1;
                textStickerContainer.addStickerAt(textSticker, stickerIdCounter, 1);
                this.currentSticker = textSticker;
                textStickerContainer.getChildCount();
            }

            activeMode = TEXT_MODE;
            if (textStickerContainer != null) {
                // Text layer icons are shown and image layer icons hidden so only one selection is
                // visible; then the text options panel opens, or updates when it is already
                // current.
                textStickerContainer.setIconsHidden(false);
            }

            // Disable previous active sticker
            if (stickerContainer != null) {
                stickerContainer.setIconsHidden(true);
            }

            openPanel(5, null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final void showColorDialog(final int type) {
        // Types 0, 1 and 2 start the dialog at the current StickerSettings text colour. Type 3
        // starts at the stored shadow colour only when one is set. The picked colour goes through
        // ColorPickListener to the handler for the type.
        try {
            if (AppUtils.isActivityValid(this)) {
                ColorPickerDialog dialog = ColorPickerDialog.newInstance(this, ColorPickerDialog.defaultColor);
                if (dialog != null) {
                    dialog.colorListener = new ColorPickListener(type);

                    if (type == 0
                            || type == 1
                            || type == 2) {
                        dialog.selectedColor = StickerSettings.textColor;
                    } else if (type == 3) {
                        String shadowColor = StickerSettings.shadowColor;
                        if (shadowColor != null && !shadowColor.isEmpty())
                            dialog.selectedColor = Color.parseColor(AppUtils.toColorString(StickerSettings.shadowColor));
                    }
                    dialog.setCancelable(false);
                    dialog.show();
                }
            } else {
                Log.e(TAG, "activity getting null.");
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onTextUpperCase() {
        if (textStickerContainer != null) {
            // Case changes rebuild the sticker from its model with text style 1, which
            // createTextStickerFromModel turns into upper case, and swap the result in.
            Sticker sticker = textStickerContainer.getCurrentSticker();
            if (sticker != null && sticker instanceof TextSticker) {
                TextJson2 t = ((TextSticker) sticker).toTextJson(sticker.getStickerText());
                t.setTextStyle(1);
                TextSticker textSticker = createTextStickerFromModel(t);
                textStickerContainer.replaceSticker(textSticker);
            }
        }
    }

    @Override
    public void onTextLowerCase() {
        if (textStickerContainer != null) {
            // Same rebuild with text style 2, turned into lower case.
            Sticker sticker = textStickerContainer.getCurrentSticker();
            if (sticker != null && sticker instanceof TextSticker) {
                TextJson2 t = ((TextSticker) sticker).toTextJson(sticker.getStickerText());
                t.setTextStyle(2);
                TextSticker textSticker = createTextStickerFromModel(t);
                textStickerContainer.replaceSticker(textSticker);
            }
        }
    }

    @Override
    public void onTextCapitalize() {
        if (textStickerContainer != null) {
            // Same rebuild with text style 3, which capitalises each word.
            Sticker sticker = textStickerContainer.getCurrentSticker();
            if (sticker != null && sticker instanceof TextSticker) {
                TextJson2 t = ((TextSticker) sticker).toTextJson(sticker.getStickerText());
                t.setTextStyle(3);
                TextSticker textSticker = createTextStickerFromModel(t);
                textStickerContainer.replaceSticker(textSticker);
            }
        }
    }

    @Override
    public void onTextStyleSelect() {
        if (textStickerContainer != null) {
            Sticker sticker = textStickerContainer.getCurrentSticker();
            if (sticker != null && sticker instanceof TextSticker) {

            }
        }
    }

    @Override
    public void onImageStickerSelect() {
        if (stickerContainer != null) {
            Sticker sticker = stickerContainer.getCurrentSticker();
            if (sticker != null && sticker instanceof DrawableSticker) {

            }
        }
    }

    @Override
    public void onTextEdit() {
        // Reopens the text dialog with the sticker's current text and isEdit true, so
        // onTextEntered replaces the sticker instead of adding one.
        Sticker currentSticker = textStickerContainer.getCurrentSticker();
        if (currentSticker != null && currentSticker instanceof TextSticker) {
            showTextEditDialog(((TextSticker) currentSticker).text, true);
        }
    }

    /**
     * Model for a new text sticker at (20, 20) with no rotation. String.format("#%06X", 0) gives
     * "#000000", so the text is black. Alignment is 2 and the font is the bundled Chivo Light
     * file.
     */
    public final TextJson2 createDefaultText(String text) {
        TextJson2 td = new TextJson2();
        td.setXPos(20f);
        td.setYPos(20f);
        td.setText(text);
        // The size is stored as 20 times density. createTextStickerFromModel divides by
        // screenDensity again, so on density 3 the stored 60 turns back into 20.
        td.setSize(screenDensity * 20f);
        td.setColor(String.format("#%06X", 0));
        td.setTextAlign(2);
        td.setFontName("fonts/Chivo-Light.ttf");
        td.setAngle(0.0);
        return td;
    }

    /**
     * Used both for new text and for every edit that rebuilds a sticker. Null model fields fall
     * back to black, opacity 100, alignment 2, no underline and zero spacing.
     */
    public final TextSticker createTextStickerFromModel(TextJson2 t) {
        TextSticker textSticker = new TextSticker(this);
        // Text styles 1, 2 and 3 change letter case; any other value keeps the text as typed, and
        // null text becomes empty.
        switch (t.getTextStyle()) {
            case 1:
                textSticker.text = t.getText() != null ? t.getText().toUpperCase() : "";
                break;
            case 2:
                textSticker.text = t.getText() != null ? t.getText().toLowerCase() : "";
                break;
            case 3:
                textSticker.text = t.getText() != null ? TextSticker.capitalizeWords(t.getText()) : "";
                break;
            default:
                textSticker.text = t.getText() != null ? t.getText() : "";
                break;
        }

        try {
            textSticker.setTextColor(t.getColor() != null ? Color.parseColor(AppUtils.toArgbColorString(t.getColor())) : Color.BLACK);

            // Two shadow models. With no shadow distance, a shadow is set from width, height,
            // radius, colour and opacity, but only when shadows are enabled and a colour exists.
            // With a distance, the shadow is switched on and placed by that distance.
            if (t.getShadowDistance() == null || t.getShadowDistance().floatValue() == 0) {
                if (t.isShadowEnable() != null && t.isShadowEnable().intValue() != 0 && t.getTextShadowColor() != null && !t.getTextShadowColor().isEmpty()) {
                    textSticker.shadowEnabled = true;
                    textSticker.setShadow(t.getShadowWidth(), t.getShadowHeight(), t.getTextShadowRadius(),
                            Color.parseColor(AppUtils.toColorString(t.getTextShadowColor())), t.getShadowOpacity());
                }
            } else {
                textSticker.shadowEnabled = true;
                float shadowDistance = t.getShadowDistance() != null ? t.getShadowDistance().floatValue() : 0;
                if (t.getTextShadowColor() != null)
                    Color.parseColor(AppUtils.toColorString(t.getTextShadowColor()));
                textSticker.setShadowDistance(shadowDistance);
            }

            textSticker.setTextOpacity(t.getOpacity() != null ? t.getOpacity().intValue() : 100);
            // Letter spacing needs API 21 (Lollipop), so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                textSticker.setLetterSpacing(t.getLatter_spacing() != null ? t.getLatter_spacing().floatValue() : 0);
            // The model's line spacing is passed with a multiplier of 1.0.
            textSticker.setLineSpacing(t.getLine_spacing() != null ? t.getLine_spacing().floatValue() : 0, 1.0f);

        } catch (Throwable th) {
            th.printStackTrace();
        }

        textSticker.setTextAlign(t.getTextAlign() != null ? t.getTextAlign().intValue() : 2);
        textSticker.setUnderline(t.getUnderline() != null ? t.getUnderline().booleanValue() : false);
        textSticker.setTextStyle(t.getTextStyle());
        // The typeface comes through AppUtils.getTypeface with fontCache. A failing font load is
        // only logged, and the sticker is still built.
        if (t.getFontName() != null && t.getFontName().length() > 0) {
            try {
                textSticker.setFont(t.getFontName(), AppUtils.getTypeface(this, t.getFontName(), fontCache));
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

        // The model size is divided by density before TextSizeUtils converts it, while textSize
        // keeps the raw model value. Example: size 60 on density 3 passes 20.
        float textSize = TextSizeUtils.toTextSize(this, t.getSize() / screenDensity);
        textSticker.textPaint.setTextSize(textSize);
        textSticker.textSize = t.getSize();
        textSticker.refresh();
        textSticker.getWidth();
        textSticker.getHeight();

        // Transparent background sized like the text
        ShapeDrawable bgDrawable = new ShapeDrawable(new RectShape());
        // The transparent drawable is sized after the first refresh, so it matches the measured
        // text bounds.
        bgDrawable.setIntrinsicWidth(textSticker.getWidth());
        bgDrawable.setIntrinsicHeight(textSticker.getHeight());
        bgDrawable.getPaint().setColor(Color.TRANSPARENT);
        textSticker.setStickerDrawable(bgDrawable);

        textSticker.setCurrentType(t.getCurrentType() != null ? t.getCurrentType().intValue() : 0);
        // Type 1 or a nonzero curve makes the text curved. The curve is set and the sticker
        // refreshed, then applyCurve runs and a second refresh follows, so the size is measured
        // after the curved shape is built.
        if (textSticker.getCurrentType().intValue() == 1 || (t.getCurve() != null && t.getCurve().floatValue() != 0)) {
            textSticker.setCurve(t.getCurve() != null ? t.getCurve().floatValue() : 0);
        }
        textSticker.refresh();

        if (textSticker.getCurrentType().intValue() == 1 || (t.getCurve() != null && t.getCurve().floatValue() != 0)) {
            textSticker.applyCurve();
            textSticker.refresh();
        }
        textSticker.getWidth();
        textSticker.getHeight();
        return textSticker;
    }

    public final void addImageSticker(final String path, final StickerView stickerView, final boolean isRemoveBackground) {
        // A null view or empty path does nothing. The sticker is created only in the load
        // callback, so it appears when loading finishes, not when this method returns.
        if (stickerView != null && path != null && path.length() > 0) {
            d60 listener = new d60() {

                @Override
                public boolean a(a00 e, Object model, r60 t, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean b(Object r, Object m, r60 t, ay dataSource, boolean isFirstResource) {
                    // b receives the loaded image as its first argument. It wraps it in a
                    // DrawableSticker, keeps the path for later crop and erase, and adds it with
                    // the next id.
                    Drawable resource = (Drawable) r;
                    try {
                        DrawableSticker sticker = new DrawableSticker(resource);
                        stickerIdCounter += 1;
                        sticker.imagePath = path;
                        sticker.setDefaultOpacity(100);
                        // isRemoveBackground decides whether onImageStickerColorChange may tint
                        // this sticker later.
                        sticker.isColorEnabled = isRemoveBackground;
                        stickerView.addSticker(sticker, stickerIdCounter);

                        currentSticker = sticker;
                        activeMode = STICKER_MODE;
                        // pickAction goes back to 1, so the next sticker-picker result replaces
                        // this sticker unless the add button is pressed again.
                        pickAction = 1;
                        Bundle extras = new Bundle();
                        if (AppUtils.isActivityValid(CollageActivity.this)) {
                            // The sticker's data goes to the options panel under logo_sticker, and
                            // the new sticker is selected by its id. The panel then opens as panel
                            // 6, or updates when panel 6 is already current.
                            extras.putSerializable("logo_sticker", stickerContainer.getStickerData(sticker));
                        }
                        stickerContainer.setCurrentSticker(stickerIdCounter);

                        openPanel(6, extras);

                        if (stickerContainer != null) {
                            // Image layer icons are shown and text layer icons hidden, so only the
                            // new sticker looks selected.
                            stickerContainer.setIconsHidden(false);
                        }

                        if (textStickerContainer != null) {
                            textStickerContainer.setIconsHidden(true);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            };
            p60 target = new p60() {
                @Override
                public void b(Object o, w60 w) {
                    Drawable drawable = (Drawable) o;
                }
            };
            ((GlideImageLoader) requestManager).loadDrawable(path, listener, target, mx.IMMEDIATE);
        }
    }

    public final void replaceStickerImage(final String path, final StickerView stickerView, final boolean isColorEnabled) {
        if (stickerView != null && path != null && path.length() > 0) {
            // Replaces the picture of the selected image sticker and keeps its current width and
            // height. With no selection it adds a new sticker instead. A selected sticker that is
            // not a DrawableSticker is left unchanged.
            final Sticker sticker = stickerView.getCurrentSticker();
            if (sticker == null) {
                addImageSticker(path, stickerView, isColorEnabled);
                return;
            }
            if (sticker instanceof DrawableSticker) {
                sticker.getWidth();
                sticker.getHeight();
                d60 listener = new d60() {
                    @Override
                    public boolean a(a00 e, Object model, r60 t, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean b(Object r, Object m, r60 t, ay dataSource, boolean isFirstResource) {
                        Drawable drawable = (Drawable) r;
                        try {
                            // Each replacement sets alpha back to 100 and the tint colour to a
                            // fixed value, so earlier opacity and colour changes do not carry over
                            // to the new image.
                            sticker.setDrawable(drawable, sticker.getWidth(), sticker.getHeight());
                            sticker.imagePath = path;
                            sticker.setAlphaValue(100);
                            sticker.isColorEnabled = isColorEnabled;
                            sticker.color = -9714276;
                            stickerView.replaceSticker(sticker);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                };
                p60 target = new p60() {
                    @Override
                    public void b(Object o, w60 w) {
                        Drawable drawable = (Drawable) o;
                    }
                };
                ((GlideImageLoader) requestManager).loadDrawable(path, listener, target, mx.IMMEDIATE);
                stickerView.getChildCount();
            }
        }
    }

    @Override
    public void onStickerImageSelect(String path) {
        // Called with a sticker chosen inside the options panel; it marks panel 6 as current
        // before loading. With no selection a new sticker is added. A selected DrawableSticker
        // gets its image replaced through StickerReplaceListener.
        if (path != null && path.length() > 0) {
            currentPanel = 6;
            StickerView stickerView = stickerContainer;
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker == null) {
                addImageSticker(path, stickerView, true);
            } else if (sticker instanceof DrawableSticker) {
                sticker.getWidth();
                sticker.getHeight();
                ((GlideImageLoader) requestManager).loadDrawable(path,
                        new StickerReplaceListener(this, sticker, path, true, stickerView),
                        new StickerReplaceTarget(this), mx.IMMEDIATE);
                stickerView.getChildCount();
            }
        }
    }

    @Override
    public void onColorChange(int color) {
        // Border colour preview for the single-image view only. The value stays in selectedColor,
        // which onColorCancel falls back to.
        selectedColor = color;
        if (singleCollageView != null) {
            try {
                singleCollageView.borderColor = color;
                singleCollageView.borderPaint.setColor(color);
                singleCollageView.invalidate();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public void onTextColorChange(int color) {
        // Stored in StickerSettings, which showColorDialog reads to preset the dialog, and then
        // applied to the selected text sticker.
        StickerSettings.textColor = color;
        if (textStickerContainer != null) {
            Sticker sticker = textStickerContainer.getCurrentSticker();
            if (sticker != null && sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.setTextColor(color);
                textSticker.refresh();
                textStickerContainer.postInvalidate();
            }
        }
    }

    @Override
    public void onShadowColorPick() {
        // Type 3 routes the dialog's choice to onShadowColorChange.
        showColorDialog(3);
    }

    @Override
    public void onTextColorPick() {
        showColorDialog(2);
    }

    @Override
    public void onColorPick() {
        showColorDialog(1);
    }

    @Override
    public void onTextAlignChange(int align) {
        if (textStickerContainer != null) {
            Sticker sticker = textStickerContainer.getCurrentSticker();
            if (sticker != null && sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.setTextAlign(align);
                textSticker.refresh();
                textStickerContainer.postInvalidate();
            }
        }
    }

    @Override
    public void onUnderlineChange(boolean isEnable) {
        // Set on both the paint, which draws it, and the sticker's own underline field; the choice
        // is also kept in StickerSettings.
        StickerSettings.underline = isEnable;
        if (textStickerContainer != null) {
            Sticker sticker = textStickerContainer.getCurrentSticker();
            if (sticker != null && sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.textPaint.setUnderlineText(isEnable);
                textSticker.underline = isEnable;
                textSticker.refresh();
                textStickerContainer.postInvalidate();
            }
        }
    }

    @Override
    public void onLineSpacingChange(float progress) {
        // Progress maps to a multiplier of progress + 1 with a fixed extra of 1. Example: 0.5
        // gives 1.5 times the normal line height plus 1.
        StickerSettings.lineSpacing = progress;
        if (textStickerContainer != null) {
            Sticker sticker = textStickerContainer.getCurrentSticker();
            if (sticker != null && sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.lineSpacingExtra = 1.0f;
                textSticker.lineSpacingMultiplier = progress * 1.0f + 1.0f;
                textSticker.lineSpacingValue = progress;
                textSticker.refresh();
                textStickerContainer.postInvalidate();
            }
        }
    }

    @Override
    public void onLetterSpacingChange(float spacing) {
        StickerSettings.letterSpacing = spacing;
        if (textStickerContainer != null) {
            Sticker sticker = textStickerContainer.getCurrentSticker();
            // Letter spacing needs API 21, so on older versions only the stored setting changes.
            if (sticker != null && sticker instanceof TextSticker && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.setLetterSpacing(spacing);
                textSticker.refresh();
                textStickerContainer.invalidate();
            }
        }
    }

    @Override
    public void onTextOpacityChange(float opacity) {
        // The opacity is cast to int, so a fractional value is cut off: 54.9 becomes 54.
        StickerSettings.opacity = opacity;
        if (textStickerContainer != null) {
            Sticker sticker = textStickerContainer.getCurrentSticker();
            if (sticker != null && sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.setTextOpacity((int) opacity);
                textSticker.refresh();
                textStickerContainer.postInvalidate();
            }
        }
    }

    @Override
    public void onImageStickerOpacityChange(float opacity) {
        // Uses the same StickerSettings.opacity field as text opacity, but here it applies only to
        // a selected DrawableSticker.
        StickerSettings.opacity = opacity;
        if (stickerContainer != null) {
            Sticker sticker = stickerContainer.getCurrentSticker();
            if (sticker != null && sticker instanceof DrawableSticker) {
                sticker.setAlphaValue((int) opacity);
                stickerContainer.postInvalidate();
            }
        }
    }

    @Override
    public void onShadowOpacityChange(int opacity) {
        Sticker sticker = textStickerContainer.getCurrentSticker();
        if (sticker != null && sticker instanceof TextSticker) {
            // StickerSettings changes only when a TextSticker is selected.
            StickerSettings.shadowOpacity = opacity;
            TextSticker textSticker = (TextSticker) sticker;
            textSticker.shadowOpacity = opacity;
            textSticker.refresh();
            textStickerContainer.postInvalidate();
        }
    }

    @Override
    public void onShadowRadiusChange(float progress) {
        Sticker sticker = textStickerContainer.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            // Progress is divided by 4 to get the radius; 20 gives 5.
            float radius = StickerSettings.shadowRadius = progress / 4.0F;
            TextSticker textSticker = (TextSticker) sticker;
            textSticker.setShadowRadius(radius);
            textSticker.refresh();
            textStickerContainer.postInvalidate();
        }
    }

    @Override
    public void onFontChange(int position, String fontName, Typeface typeface) {
        // The caller passes the typeface already loaded; the name is stored on the sticker and in
        // StickerSettings.
        StickerSettings.fontName = fontName;
        try {
            if (textStickerContainer != null) {
                Sticker sticker = textStickerContainer.getCurrentSticker();
                if (sticker != null && sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;
                    textSticker.textPaint.setTypeface(typeface);
                    textSticker.fontName = fontName;
                    textSticker.refresh();
                    textStickerContainer.postInvalidate();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onCurveChange(float progress) {
        // Any curve change also sets the sticker's type to 1, which createTextStickerFromModel
        // treats as curved. Saving without the purchase checks the same nonzero curve value.
        StickerSettings.curve = progress;
        StickerSettings.curveType = 1;
        if (textStickerContainer != null) {
            Sticker sticker = textStickerContainer.getCurrentSticker();
            if (sticker != null && sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.setCurve(progress);
                textSticker.setCurrentType(1);
                textSticker.refresh();
                textStickerContainer.postInvalidate();
            }
        }
    }

    @Override
    public void onShadowToggle(boolean isEnable) {
        Sticker sticker = textStickerContainer.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) sticker;
            // Only an actual change updates StickerSettings and the sticker, so repeating the
            // current value does nothing.
            if (textSticker.isShadowEnabled().booleanValue() != isEnable) {
                StickerSettings.shadowEnabled = isEnable;
                textSticker.shadowEnabled = isEnable;
                textStickerContainer.postInvalidate();
            }
        }
    }

    @Override
    public void onShadowColorChange(int color) {
        Sticker sticker = textStickerContainer.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            // The colour is kept as hex text in StickerSettings, the form showColorDialog parses
            // back. The open text options fragment, found by class name, is then refreshed.
            StickerSettings.shadowColor = AppUtils.toHexColor(color);
            TextSticker textSticker = (TextSticker) sticker;
            textSticker.shadowColor = color;
            textSticker.refresh();
            textStickerContainer.postInvalidate();
        }
        he fm = getSupportFragmentManager();
        if (fm != null) {
            TextOptionFragment fragment = (TextOptionFragment) fm.I(TextOptionFragment.class.getName());
            if (fragment != null) {
                fragment.refresh();
            }
        }
    }

    @Override
    public void onShadowControl(int type) {
        if (textStickerContainer != null) {
            Sticker currentSticker = textStickerContainer.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                // Moving the shadow switches it on first when it is off. Types 1 to 4 move it
                // left, right, up and down; other values do nothing.
                if (!currentSticker.isShadowEnabled())
                    onShadowToggle(true);
                switch (type) {
                    case 1: {
                        ((TextSticker) currentSticker).moveShadowLeft();
                        ((TextSticker) currentSticker).refresh();
                        textStickerContainer.postInvalidate();
                    }
                    break;
                    case 2: {
                        ((TextSticker) currentSticker).moveShadowRight();
                        ((TextSticker) currentSticker).refresh();
                        textStickerContainer.postInvalidate();
                    }
                    break;
                    case 3: {
                        ((TextSticker) currentSticker).moveShadowUp();
                        ((TextSticker) currentSticker).refresh();
                        textStickerContainer.postInvalidate();
                    }
                    break;
                    case 4: {
                        ((TextSticker) currentSticker).moveShadowDown();
                        ((TextSticker) currentSticker).refresh();
                        textStickerContainer.postInvalidate();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onStickerDuplicate() {
        // Sticker actions act on the layer that matches both the type of currentSticker and
        // activeMode. When they disagree, for example a TextSticker while activeMode is
        // STICKER_MODE, nothing happens.
        if (currentSticker != null && currentSticker instanceof TextSticker && activeMode == TEXT_MODE) {
            textStickerContainer.duplicateCurrentSticker();
        } else if (currentSticker != null && currentSticker instanceof DrawableSticker && activeMode == STICKER_MODE) {
            stickerContainer.duplicateCurrentSticker();
        }
    }

    @Override
    public void onStickerFlipHorizontal() {
        if (currentSticker != null && currentSticker instanceof TextSticker && activeMode == TEXT_MODE) {
            textStickerContainer.flipCurrentHorizontally();
        } else if (currentSticker != null && currentSticker instanceof DrawableSticker && activeMode == STICKER_MODE) {
            stickerContainer.flipCurrentHorizontally();
        }
    }

    @Override
    public void onStickerFlipVertical() {
        if (currentSticker != null && currentSticker instanceof TextSticker && activeMode == TEXT_MODE) {
            textStickerContainer.flipCurrentVertically();
        } else if (currentSticker != null && currentSticker instanceof DrawableSticker && activeMode == STICKER_MODE) {
            stickerContainer.flipCurrentVertically();
        }
    }

    @Override
    public void onStickerRefresh() {
        stickerContainer.getChildCount();
        textStickerContainer.getChildCount();
    }

    @Override
    public void onStickerDelete() {
        if (currentSticker != null && currentSticker instanceof TextSticker && activeMode == TEXT_MODE) {
            textStickerContainer.removeCurrentSticker();
        } else if (currentSticker != null && currentSticker instanceof DrawableSticker && activeMode == STICKER_MODE) {
            stickerContainer.removeCurrentSticker();
        }
    }

    @Override
    public void onStickerReset() {
        if (currentSticker != null && currentSticker instanceof TextSticker && activeMode == TEXT_MODE) {
            textStickerContainer.resetCurrentSticker();
        } else if (currentSticker != null && currentSticker instanceof DrawableSticker && activeMode == STICKER_MODE) {
            stickerContainer.resetCurrentSticker();
        }
    }

    @Override
    public void onStickerCenter() {
        if (currentSticker != null && currentSticker instanceof TextSticker && activeMode == TEXT_MODE) {
            textStickerContainer.centerCurrentSticker();
        } else if (currentSticker != null && currentSticker instanceof DrawableSticker && activeMode == STICKER_MODE) {
            stickerContainer.centerCurrentSticker();
        }
    }

    @Override
    public void onStickerSendToBack() {
        if (currentSticker != null && currentSticker instanceof TextSticker && activeMode == TEXT_MODE) {
            textStickerContainer.sendCurrentToBack();
        } else if (currentSticker != null && currentSticker instanceof DrawableSticker && activeMode == STICKER_MODE) {
            stickerContainer.sendCurrentToBack();
        }
    }

    @Override
    public void onStickerBringToFront() {
        if (currentSticker != null && currentSticker instanceof TextSticker && activeMode == TEXT_MODE) {
            if (textStickerContainer != null)
                textStickerContainer.bringCurrentToFront();
        } else if (currentSticker != null && currentSticker instanceof DrawableSticker && activeMode == STICKER_MODE) {
            if (stickerContainer != null)
                stickerContainer.bringCurrentToFront();
        }
    }

    @Override
    public void onStickerLock(boolean isLocked) {
        if (currentSticker != null && currentSticker instanceof TextSticker && activeMode == TEXT_MODE) {
            textStickerContainer.setCurrentStickerLocked(isLocked);
        } else if (currentSticker != null && currentSticker instanceof DrawableSticker && activeMode == STICKER_MODE) {
            stickerContainer.setCurrentStickerLocked(isLocked);
        }
    }

    @Override
    public void onStickerRotate(float progress) {
        if (currentSticker != null && currentSticker instanceof TextSticker && activeMode == TEXT_MODE) {
            textStickerContainer.rotateCurrentSticker(progress);
        } else if (currentSticker != null && currentSticker instanceof DrawableSticker && activeMode == STICKER_MODE) {
            stickerContainer.rotateCurrentSticker(progress);
        }
    }

    @Override
    public void onStickerZoom() {
        if (currentSticker != null && currentSticker instanceof TextSticker && activeMode == TEXT_MODE) {
            textStickerContainer.zoomCurrentSticker();
        } else if (currentSticker != null && currentSticker instanceof DrawableSticker && activeMode == STICKER_MODE) {
            stickerContainer.zoomCurrentSticker();
        }
    }

    @Override
    public void onImageStickerCrop() {
        // Crop starts with the selected image sticker's path, made absolute by getFullImagePath,
        // as imagePath. The result returns as UCrop.REQUEST_CROP and replaces this sticker.
        if (stickerContainer != null) {
            Sticker sticker = stickerContainer.getCurrentSticker();
            if (sticker instanceof DrawableSticker) {
                try {
                    String path = sticker.imagePath;
                    if (path != null && path.length() > 0) {
                        imagePath = getFullImagePath(sticker.imagePath);
                        startCrop();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onImageStickerErase() {
        if (stickerContainer != null) {
            Sticker sticker = stickerContainer.getCurrentSticker();
            if (sticker instanceof DrawableSticker) {
                try {
                    String path = sticker.imagePath;
                    if (path != null && path.length() > 0 && AppUtils.isActivityValid(this)) {
                        Intent intent = new Intent(this, EraserActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("img_path", getFullImagePath(sticker.imagePath));
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1422);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onImageStickerColorChange(int color) {
        if (stickerContainer != null) {
            Sticker sticker = stickerContainer.getCurrentSticker();
            // Tinting applies only to stickers that already allow colour; the colour is stored on
            // the sticker and then applied through the layer.
            if (sticker != null && sticker instanceof DrawableSticker && sticker.isColorEnabled) {
                sticker.isColorEnabled = true;
                sticker.color = color;
                stickerContainer.setStickerColor(sticker, color);
                stickerContainer.postInvalidate();
            }
        }
    }

    @Override
    public void onAddSticker() {
        openPanel(7, null);
    }

    @Override
    public void onColorApply() {
        // Commits pendingColor as the border colour and as the stored background colour.
        // onColorSave or onColorCancel must have set pendingColor first, otherwise its initial 0
        // is used.
        int color = pendingColor;
        selectedColor = color;
        CollageSettings.backgroundColor = color;
        if (singleCollageView != null) {
            try {
                singleCollageView.borderColor = color;
                singleCollageView.borderPaint.setColor(color);
                singleCollageView.invalidate();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public void onColorSave() {
        // Snapshot of the current background colour for a later apply.
        pendingColor = CollageSettings.backgroundColor;
    }

    @Override
    public void onColorCancel(int provider) {
        // Sets both the stored colour and the snapshot back to the last previewed or committed
        // border colour.
        CollageSettings.backgroundColor = pendingColor = selectedColor;
    }

    @Override
    public void onColorBackgroundSelect(int panelId) {
        // Switching to a colour background sets type 2, clears gradient and texture, and uses the
        // current pattern colour, also kept in savedIndex for a later cancel.
        CollageSettings.backgroundType = 2;
        CollageSettings.backgroundColor = savedIndex = patternColor;
        CollageSettings.gradientIndex = -1;
        CollageSettings.textureIndex = -1;
    }

    @Override
    public void onPatternColorChange(int color) {
        // Preview only: every existing view gets the colour, and CollageSettings is left
        // unchanged.
        patternColor = color;
        if (singleCollageView != null) {
            singleCollageView.setPatternPaintColor(color);
        }
        if (gridCollageView != null) {
            gridCollageView.setPatternPaintColor(color);
        }
        if (frameCollageView != null) {
            frameCollageView.setPatternPaintColor(color);
        }
        if (lineCollageView != null) {
            lineCollageView.setPatternPaintColor(color);
        }
    }

    @Override
    public void onPatternColorCancel() {
        // Restores the colour from savedIndex into both the field and CollageSettings, then lets
        // each view reset its background.
        CollageSettings.patternColor = patternColor = savedIndex;
        if (singleCollageView != null) {
            singleCollageView.resetBackground();
        }
        if (gridCollageView != null) {
            gridCollageView.resetBackground();
        }
        if (frameCollageView != null) {
            frameCollageView.resetBackground();
        }
        if (lineCollageView != null) {
            lineCollageView.resetBackground();
        }
    }

    @Override
    public void onPatternColorApply() {
        // Takes CollageSettings.patternColor as the new cancel point; onPatternColorChange does
        // not write that field, so it holds whatever was stored there last.
        savedIndex = CollageSettings.patternColor;
        if (singleCollageView != null) {
            singleCollageView.refreshBackground();
        }
        if (gridCollageView != null) {
            gridCollageView.refreshBackground();
        }
        if (frameCollageView != null) {
            frameCollageView.refreshBackground();
        }
        if (lineCollageView != null) {
            lineCollageView.refreshBackground();
        }
    }

    @Override
    public void onGradientSelect(int index) {
        // Gradient backgrounds are type 3. Pattern colour and texture are cleared so only one
        // background source stays active.
        CollageSettings.backgroundType = 3;
        CollageSettings.gradientIndex = index;
        CollageSettings.patternColor = 0;
        CollageSettings.textureIndex = -1;
    }

    @Override
    public void onGradientApply() {
        // savedSpacing holds the gradient index that onGradientCancel restores.
        savedSpacing = CollageSettings.gradientIndex;
        if (singleCollageView != null) {
            singleCollageView.refreshBackground();
        }
        if (gridCollageView != null) {
            gridCollageView.refreshBackground();
        }
        if (frameCollageView != null) {
            frameCollageView.refreshBackground();
        }
        if (lineCollageView != null) {
            lineCollageView.refreshBackground();
        }
    }

    @Override
    public void onGradientCancel() {
        CollageSettings.gradientIndex = savedSpacing;
        if (singleCollageView != null) {
            singleCollageView.resetBackground();
        }
        if (gridCollageView != null) {
            gridCollageView.resetBackground();
        }
        if (frameCollageView != null) {
            frameCollageView.resetBackground();
        }
        if (lineCollageView != null) {
            lineCollageView.resetBackground();
        }
    }

    @Override
    public void onTextureSelect(int index) {
        // Texture selection clears pattern colour and gradient but leaves backgroundType
        // unchanged.
        CollageSettings.textureIndex = index;
        CollageSettings.patternColor = 0;
        CollageSettings.gradientIndex = -1;
    }

    @Override
    public void onTextureApply() {
        // savedBorder holds the texture index that onTextureCancel restores.
        savedBorder = CollageSettings.textureIndex;
        if (singleCollageView != null) {
            singleCollageView.refreshBackground();
        }
        if (gridCollageView != null) {
            gridCollageView.refreshBackground();
        }
        if (frameCollageView != null) {
            frameCollageView.refreshBackground();
        }
        if (lineCollageView != null) {
            lineCollageView.refreshBackground();
        }
    }

    @Override
    public void onTextureCancel() {
        CollageSettings.textureIndex = savedBorder;
        if (singleCollageView != null) {
            singleCollageView.resetBackground();
        }
        if (gridCollageView != null) {
            gridCollageView.resetBackground();
        }
        if (frameCollageView != null) {
            frameCollageView.resetBackground();
        }
        if (lineCollageView != null) {
            lineCollageView.resetBackground();
        }
    }

    @Override
    public void onEffectSelect(int value) {
        // Selection writes the value and its saved copy together, so a later cancel returns to
        // this value, not to the one before it.
        savedEffectValue = value;
        CollageSettings.effectValue = value;
        CollageSettings.gradientIndex = -1;
        CollageSettings.patternColor = 0;
    }

    @Override
    public void onEffectPreview(int value) {
        // Preview pushes the value to every existing view without storing it in CollageSettings.
        if (singleCollageView != null) {
            singleCollageView.setEffectValue(value);
        }
        if (gridCollageView != null) {
            gridCollageView.setEffectValue(value);
        }
        if (frameCollageView != null) {
            frameCollageView.setEffectValue(value);
        }
        if (lineCollageView != null) {
            lineCollageView.setEffectValue(value);
        }
    }

    @Override
    public void onEffectApply() {
        savedEffectValue = CollageSettings.effectValue;
        if (singleCollageView != null) {
            singleCollageView.refreshBackground();
        }
        if (gridCollageView != null) {
            gridCollageView.refreshBackground();
        }
        if (frameCollageView != null) {
            frameCollageView.refreshBackground();
        }
        if (lineCollageView != null) {
            lineCollageView.refreshBackground();
        }
    }

    @Override
    public void onEffectCancel() {
        // Restores the saved effect value into CollageSettings and every existing view.
        int value = CollageSettings.effectValue = savedEffectValue;
        if (singleCollageView != null) {
            singleCollageView.setEffectValue(value);
        }
        if (gridCollageView != null) {
            gridCollageView.setEffectValue(CollageSettings.effectValue);
        }
        if (frameCollageView != null) {
            frameCollageView.setEffectValue(CollageSettings.effectValue);
        }
        if (lineCollageView != null) {
            lineCollageView.setEffectValue(CollageSettings.effectValue);
        }
    }

    @Override
    public void onBorderWidthChange(int width) {
        // The single view uses the width as given, while grid, frame and line views multiply it by
        // density. Example: 10 on density 3 gives 30. Grid and frame paints still get the raw 10
        // as stroke width, and the line paint gets the scaled 30.
        CollageSettings.borderWidth = width;
        if (singleCollageView != null) {
            float strokeWidth = width;
            try {
                singleCollageView.borderWidth = strokeWidth;
                singleCollageView.borderPaint.setStrokeWidth(strokeWidth);
                singleCollageView.postInvalidate();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        if (gridCollageView != null) {
            float strokeWidth = CollageSettings.borderWidth;
            try {
                gridCollageView.borderWidth = gridCollageView.displayMetrics.density * strokeWidth;
                gridCollageView.borderPaint.setStrokeWidth(strokeWidth);
                gridCollageView.postInvalidate();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        if (frameCollageView != null) {
            float strokeWidth = CollageSettings.borderWidth;
            try {
                frameCollageView.borderWidth = frameCollageView.displayMetrics.density * strokeWidth;
                if (frameCollageView.paint == null) {
                    frameCollageView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    frameCollageView.paint.setColor(Color.WHITE);
                }
                frameCollageView.paint.setStrokeWidth(strokeWidth);
                frameCollageView.postInvalidate();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        if (lineCollageView != null) {
            float strokeWidth = CollageSettings.borderWidth;
            try {
                lineCollageView.borderWidth = strokeWidth * lineCollageView.displayMetrics.density;
                lineCollageView.paint.setStrokeWidth(lineCollageView.borderWidth);
                lineCollageView.postInvalidate();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public void onCornerRadiusChange(int radius) {
        // Corner radius reaches only the multi-image views; the single view is not updated.
        CollageSettings.cornerRadius = radius;
        if (gridCollageView != null) {
            try {
                gridCollageView.cornerRadius = radius;
                gridCollageView.postInvalidate();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        if (frameCollageView != null) {
            try {
                frameCollageView.cornerRadius = radius;
                frameCollageView.postInvalidate();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        if (lineCollageView != null) {
            try {
                lineCollageView.cornerRadius = radius;
                lineCollageView.postInvalidate();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public void onCollageLayoutChange(int index) {
        // Choosing the index already set does nothing. Otherwise the same thresholds as in
        // setupCollageViews pick the view for the new index, which replaces whatever layMain
        // holds. If that view was never built, the activity finishes.
        if (CollageSettings.collageIndex == index) {
            return;
        }
        CollageSettings.collageIndex = index;
        // Layout indexes below gridCount use the grid view, below frameCount the frame view, the rest the line view
        int gridCount;
        int frameCount;
        // Example with two images: gridCount 2 and frameCount 13, so index 1 uses the grid view, 5
        // the frame view and 13 the line view.
        switch (bitmaps.size()) {
            case 2:
                frameCount = 13;
                gridCount = 2;
                break;
            case 3:
                frameCount = 14;
                gridCount = 4;
                break;
            case 4:
                gridCount = 12;
                frameCount = 16;
                break;
            case 5:
                frameCount = 8;
                gridCount = 5;
                break;
            case 6:
                frameCount = 9;
                gridCount = 9;
                break;
            case 7:
                frameCount = 6;
                gridCount = 6;
                break;
            case 8:
            case 9:
                frameCount = 5;
                gridCount = 5;
                break;
            default:
                frameCount = 0;
                gridCount = 0;
                break;
        }
        CollageSettings.imageCount = bitmaps.size();
        bitmaps.size();
        // One image, or more than nine, updates only the single view's index, finishing the
        // activity when there is no single view.
        if (gridCount == 0 && frameCount == 0) {
            if (singleCollageView != null) {
                singleCollageView.setCurrentCollageIndex(index);
            } else if (AppUtils.isActivityValid(this)) {
                finish();
            }
        } else if (index < gridCount) {
            if (gridCollageView != null) {
                gridCollageView.collageIndex = index;
                gridCollageView.setupCollage(bitmaps.size(), index);
                gridCollageView.setWillNotDraw(false);
                // The per-cell lists are cleared and refilled with one default entry per image
                // (scale 1, identity matrix, empty region), so the new grid starts without earlier
                // zoom or pan; touchPaths stays empty.
                gridCollageView.scales.clear();
                gridCollageView.matrices.clear();
                gridCollageView.regions.clear();
                gridCollageView.touchPaths.clear();
                gridCollageView.swapping = false;
                for (int i = 0; i < gridCollageView.bitmaps.size(); i++) {
                    gridCollageView.scales.add(1.0F);
                    gridCollageView.matrices.add(new Matrix());
                    gridCollageView.regions.add(new Region());
                }
                gridCollageView.selectedCell = null;
                gridCollageView.showSelection = true;
                gridCollageView.invalidate();
            } else if (AppUtils.isActivityValid(this)) {
                finish();
            }
            if (layMain != null && gridCollageView != null) {
                layMain.removeAllViews();
                layMain.addView(gridCollageView);
            }
        } else if (index >= gridCount && index < frameCount) {
            if (frameCollageView != null) {
                frameCollageView.collageIndex = index;
                frameCollageView.showSelection = true;
                // Fresh matrices are created for two to five images; with any other count the
                // existing matrices are kept.
                int count = frameCollageView.bitmaps.size();
                if (count == 2) {
                    frameCollageView.firstMatrix = new Matrix();
                    frameCollageView.secondMatrix = new Matrix();
                } else if (count == 3) {
                    frameCollageView.firstMatrix = new Matrix();
                    frameCollageView.secondMatrix = new Matrix();
                    frameCollageView.thirdMatrix = new Matrix();
                } else if (count == 4) {
                    frameCollageView.firstMatrix = new Matrix();
                    frameCollageView.secondMatrix = new Matrix();
                    frameCollageView.thirdMatrix = new Matrix();
                    frameCollageView.fourthMatrix = new Matrix();
                } else if (count == 5) {
                    frameCollageView.firstMatrix = new Matrix();
                    frameCollageView.secondMatrix = new Matrix();
                    frameCollageView.thirdMatrix = new Matrix();
                    frameCollageView.fourthMatrix = new Matrix();
                    frameCollageView.fifthMatrix = new Matrix();
                }
                frameCollageView.setWillNotDraw(false);
                frameCollageView.selectedCell = null;
                frameCollageView.invalidate();
            } else if (AppUtils.isActivityValid(this)) {
                finish();
            }
            if (layMain != null && frameCollageView != null) {
                layMain.removeAllViews();
                layMain.addView(frameCollageView);
            }
        } else if (index >= frameCount) {
            // Line layouts only get the new index and a cleared selection before being attached.
            if (lineCollageView != null) {
                lineCollageView.collageIndex = index;
                lineCollageView.showSelection = true;
                lineCollageView.setWillNotDraw(false);
                lineCollageView.selectedCell = null;
                lineCollageView.invalidate();
            } else if (AppUtils.isActivityValid(this)) {
                finish();
            }
            if (layMain != null && lineCollageView != null) {
                layMain.removeAllViews();
                layMain.addView(lineCollageView);
            }
        }
    }

    @Override
    public void onTextOptionDone() {
    }

    @Override
    public void onStickerOptionDone() {
    }

    @Override
    public void onStickerEditToggle(boolean enabled) {
    }

    @Override
    public void onTextOptionClose() {
    }

    @Override
    public void onPanelChange(int panelId) {
    }

    /**
     * When user will try to add new sticker to the screen this method will call.
     */
    public void resetStickerSelection() {

        // Closes an open panel and hides both layers' corner icons, so no sticker looks selected
        // before a new one is added.
        if (fragmentHost != null && fragmentHost.getVisibility() == View.VISIBLE)
            hideFragmentHost();

        if (textStickerContainer != null)
            textStickerContainer.setIconsHidden(true);
        if (stickerContainer != null)
            stickerContainer.setIconsHidden(true);
    }

    /**
     * Hides the fragment host with an exit animation.
     */
    public final void hideFragmentHost() {
        // currentPanel is cleared even when the host is already hidden, so panels 5 and 6 open as
        // new fragments next time.
        EditorState.selectedOption = "";
        currentPanel = -1;
        try {
            if (fragmentHost != null && fragmentHost.getVisibility() == View.VISIBLE) {
                if (AppUtils.isActivityValid(this)) {
                    Animation topToBottom = null;
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                        topToBottom = AnimationUtils.loadAnimation(this, com.nra.productmarketingmaker.R.anim.top_to_bottom_exit_anim);
                    else
                        topToBottom = AnimationUtils.loadAnimation(this, com.nra.productmarketingmaker.R.anim.left_to_right_exit_anim);
                    fragmentHost.startAnimation(topToBottom);
                    fragmentHost.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a panel: 1 = collage layouts, 5 = text options, 6 = image sticker options, 7 = sticker picker.
     */
    public void openPanel(int panelId, Bundle argumentBundle) {
        // Panels 1 and 7 always start anew. Panels 5 and 6 create a fragment only when not already
        // current; otherwise they pass the bundle to the fragment found by class name.
        switch (panelId) {

            case 1: {
                Fragment fragment = new CollageLayoutFragment();
                fragment.setArguments(argumentBundle);
                showFragment(fragment);
                break;
            }
            case 5:
                if (currentPanel != 5) {
                    currentPanel = 5;
                    TextOptionFragment txtOptFragment = new TextOptionFragment();
                    // The fragment calls back into this activity and shares fontCache for its font
                    // previews.
                    txtOptFragment.listener = this;
                    txtOptFragment.fontMap = fontCache;
                    txtOptFragment.setArguments(argumentBundle);
                    showFragment(txtOptFragment);

                } else {
                    if (AppUtils.isActivityValid(this)) {
                        he fm = getSupportFragmentManager();
                        if (fm != null) {
                            TextOptionFragment txtOptFragment = (TextOptionFragment) fm.I(TextOptionFragment.class.getName());
                            if (txtOptFragment != null) {
                                txtOptFragment.updateArguments(argumentBundle);
                            }
                        }
                    }
                }
                break;

            case 6:
                if (currentPanel != 6) {
                    currentPanel = 6;
                    StickerOptionFragment stickerOptionFragment = new StickerOptionFragment();
                    stickerOptionFragment.listener = this;
                    stickerOptionFragment.setArguments(argumentBundle);
                    showFragment(stickerOptionFragment);
                } else {
                    if (AppUtils.isActivityValid(this)) {
                        he fm = getSupportFragmentManager();
                        if (fm != null) {
                            StickerOptionFragment stickerOptionFragment = (StickerOptionFragment) fm.I(StickerOptionFragment.class.getName());
                            if (stickerOptionFragment != null) {
                                stickerOptionFragment.updateArguments(argumentBundle);
                            }
                        }
                    }
                }
                break;

            case 7: {
                // Panel 7 starts the sticker picker as an activity rather than a fragment, and its
                // result returns under 1712. This bundle carries no come_from flag, unlike the one
                // btnSticker sends.
                currentPanel = 7;
                Intent stickerIntent = new Intent(getApplicationContext(), StickerActivityPortrait.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putInt("orientation", Configuration.ORIENTATION_PORTRAIT);
                intentBundle.putInt("logo_sticker_type", 4);
                stickerIntent.putExtra("bundle", intentBundle);
                startActivityForResult(stickerIntent, 1712);
            }
            break;
        }
    }

    public final String getFullImagePath(String path) {
        if (AppUtils.isActivityValid(this)) {
            return !path.startsWith("file://") && !path.startsWith("http://") && !path.startsWith("https://")
                    ? AppPaths.imageFolder + path : path;
        }
        return AppPaths.imageFolder + path;
    }

    public void confirmExit() {
        // The activity finishes only on the positive button; the other button keeps the editor
        // open.
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(getString(com.nra.productmarketingmaker.R.string.dialog_confirm),
                getString(com.nra.productmarketingmaker.R.string.stop_editing_dialog),
                getString(com.nra.productmarketingmaker.R.string.yes),
                getString(com.nra.productmarketingmaker.R.string.no));
        confirmDialog.listener = new ConfirmDialogListener() {
            @Override
            public void onDialogClick(DialogInterface dialogInterface, int which, Object obj) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    finish();
                }
            }
        };
        if (AppUtils.isActivityValid(this)) {
            Dialog dialog = confirmDialog.createDialog(this);
            if (AppUtils.isActivityValid(this)) {
                dialog.show();
            }
        }
    }

    public final void showSnackbar(String text) {
        // The snackbar is anchored to the save button, so nothing shows once onDestroy has nulled
        // it.
        if (saveButton != null && AppUtils.isActivityValid(this)) {
            Snackbar.make(saveButton, text, Snackbar.LENGTH_LONG).show();
        }
    }

    private void showProgress() {

        // One dialog is created and then reused: later calls only reset the message and show it
        // again when it is hidden.
        try {
            if (AppUtils.isActivityValid(this)) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage(getString(com.nra.productmarketingmaker.R.string.please_wait));
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else if (progressDialog.isShowing()) {
                    progressDialog.setMessage(getString(com.nra.productmarketingmaker.R.string.please_wait));
                } else if (!progressDialog.isShowing()) {
                    progressDialog.setMessage(getString(com.nra.productmarketingmaker.R.string.please_wait));
                    progressDialog.show();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void dismissProgress() {
        // The dialog object is kept after dismissing, so showProgress can show it again.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    public final View getCurrentCollageView() {
        // Relies on layMain holding only the collage view; setupCollageViews and
        // onCollageLayoutChange clear it before each add. Returns null when nothing is attached
        // yet.
        if (layMain != null && layMain.getChildCount() > 0)
            return layMain.getChildAt(0);
        return null;
    }

    public final void showFragment(Fragment fragment) {
        // Shows the fragment in layoutFHostFragment under its class name, the same name openPanel
        // and onShadowColorChange use to find it later. The host is made visible with an
        // orientation-dependent enter animation only when it was hidden.
        try {
            fragment.getClass().getName();
            if (AppUtils.isActivityValid(this)) {
                try {
                    he fm = getSupportFragmentManager();
                    if (fm != null && fm.J() > 0) {
                        fm.X();
                    } else if (getSupportFragmentManager() != null) {
                        getSupportFragmentManager().J();
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }

                he fragmentManager = getSupportFragmentManager();

                if (fragmentManager != null) {
                    id transaction = new id(fragmentManager);
                    transaction.i(com.nra.productmarketingmaker.R.anim.bottom_to_top_enter_anim,
                            com.nra.productmarketingmaker.R.anim.bottom_to_top_exit_anim);
                    transaction.c(fragment.getClass().getName());
                    transaction.h(com.nra.productmarketingmaker.R.id.layoutFHostFragment, fragment, fragment.getClass().getName());
                    transaction.l();

                    try {
                        if (AppUtils.isActivityValid(this)) {
                            if (fragmentHost == null || fragmentHost.getVisibility() != View.VISIBLE) {
                                Animation bottomToTop = null;
                                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                                    bottomToTop = AnimationUtils.loadAnimation(this, com.nra.productmarketingmaker.R.anim.bottom_to_top_enter_anim);
                                else
                                    bottomToTop = AnimationUtils.loadAnimation(this, com.nra.productmarketingmaker.R.anim.right_to_left_enter_anim);
                                fragmentHost.setVisibility(View.VISIBLE);
                                fragmentHost.startAnimation(bottomToTop);
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final void startCrop() {
        try {
            // Paths starting with "/" become file Uris and anything else is parsed as a Uri. The
            // output goes to a PNG in the app's files directory named by the current time in
            // milliseconds, with the result capped at 1024 by 1024.
            UCrop uCrop = UCrop.of(imagePath.startsWith("/") ? Uri.fromFile(new File(imagePath)) : Uri.parse(imagePath), Uri.fromFile(new File(CollageActivity.this.getFilesDir(), "U_Crop_Image_" + System.currentTimeMillis() + ".png")));
            uCrop = uCrop.withMaxResultSize(1024, 1024);
            uCrop = applyCropOptions(uCrop);

            uCrop.start(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final UCrop applyCropOptions(UCrop uCrop) {
        // The crop screen saves PNG at quality 100, allows a free-form crop area and uses the
        // app's accent colour for the toolbar, status bar and active controls.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(n8.b(this, R.color.colorAccent));
        options.setStatusBarColor(n8.b(this, R.color.colorAccent));
        options.setActiveControlsWidgetColor(n8.b(this, R.color.colorAccent));
        options.setToolbarWidgetColor(n8.b(this, R.color.color_app_font_secondary));

        return uCrop.withOptions(options);
    }

    public final void showTextEditDialog(String text, boolean isEdit) {
        // The dialog fills the screen and reports back through onTextEntered with the isEdit flag
        // given here.
        if (AppUtils.isActivityValid(this)) {
            he fm = getSupportFragmentManager();
            if (fm != null) {
                TextInputDialog dialog = TextInputDialog.newInstance(text, isEdit);
                dialog.setStyle(0, com.nra.productmarketingmaker.R.style.FullScreenDialog);
                dialog.listener = this;
                dialog.show(fm, TextInputDialog.class.getName());
            }
        }
    }
}
