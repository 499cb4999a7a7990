/*
 * Runs a shape-crop editor screen. It loads a source image and a shape drawable through
 * ImageLoader2 and shows one bottom panel at a time for shape, adjustment or background. The
 * background can be a colour, a gradient or an image, and each choice is mirrored into static
 * ScreenUtils fields and into modeState. saveImage reads modeState to choose between capturing the
 * whole front layout and cutting the shape out of the sticker view with DST_OUT. Save and cancel
 * record their intent in pendingAction, so when an interstitial is shown first, onAdClosed or
 * notLoadedYetGoAhead can finish the same action later. onCreate creates the handler, hideTask and
 * imageLoader that later methods dereference.
 */
package com.talrono.obshapecrop.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.LoadAdError;
import com.karumi.dexter.Dexter;
import com.talrono.obshapecrop.ui.other.ObCShapeMaskableFrameLayout;
import com.talrono.obshapecrop.ui.view.sticker.ObCShapeStickerView;

import java.util.ArrayList;

import unnamed.ColorPickerFragment;
import unnamed.ImageSaveTask2;
import unnamed.ImageLoader2;
import unnamed.GradientListFragment;
import unnamed.Wrapper;
import unnamed.ResStylesMaterial;
import unnamed.ShapeCropConfig;
import unnamed.MessageDialog;
import unnamed.ShapeActivityRef;
import unnamed.OS;
import unnamed.LoadPriority;
import unnamed.ReleaseTask;
import unnamed.ColorRes;
import unnamed.PatternIdRes;
import unnamed.ViewMathUtils;
import unnamed.ErrorHandler2;
import unnamed.MultiCallback;
import unnamed.ActivityUtils;
import unnamed.TabPagerAdapter;
import unnamed.ColorEditor;
import unnamed.ShapeOptionsFragment;
import unnamed.AdPosition;
import unnamed.BitmapPoolImpl;
import unnamed.BackgroundFragment;
import unnamed.GradientBuilder;
import unnamed.AdManager;
import unnamed.ImageBackFragment;
import unnamed.ShapeListFragment;
import unnamed.DispatchListener;
import unnamed.LayoutResIds;
import unnamed.ColorPickerView;
import unnamed.GlobalLayoutDispatcher;
import unnamed.PermissionCallbackHandler;
import unnamed.ProgressAdCallback;
import unnamed.ActivityAliveUtils;
import unnamed.AdPlacement;
import unnamed.ScreenUtils;
import unnamed.ErrorHandler3;
import unnamed.DrawableResources2;
import unnamed.BaseActivity;
import unnamed.ImageLoadCallback8;
import unnamed.AnimationResIds;
import unnamed.CShapeDialogClickHandler;
import unnamed.ColorUtils2;
import unnamed.StringResIds;
import unnamed.ShapeCropStrings;
import unnamed.DialogSettingsListener;
import unnamed.KeyDismissListener;
import unnamed.ShapeCropResultCallback;

public class ObCShapeMainActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ShapeActivityRef, ProgressAdCallback {
    public static final int DEFAULT_FLAG = 0x00000000;
    /**
     * Values of pendingAction. Code that branches on pendingAction treats ACTION_SAVE as save and
     * any other value as finish().
     */
    public final int ACTION_SAVE = 1;
    public final int ACTION_CANCEL = 2;
    public ImageView imageShape, transShapeView, backImage, cancelButton;
    public ObCShapeStickerView stickerView;
    public TextView saveText, appTitleText;
    public LinearLayout shapeButton, adjustmentButton, backgroundButton;
    public ObCShapeMaskableFrameLayout maskLayout;
    public FrameLayout bannerAdView, frontHostLayout;
    public ProgressDialog progressDialog;
    public RelativeLayout editorLayer;
    /**
     * -1 means no bottom panel is open. onClick sets 2 for shape, 3 for adjustment and 4 for
     * background, and skips re-adding a panel whose mode is already set. onBackPressed puts it
     * back to -1.
     */
    public int menuMode = -1;
    /**
     * 0 after a reset and 1 after a colour, gradient or image is chosen. saveImage takes the
     * cut-out path only for 0 and captures the full front layout otherwise.
     */
    public int modeState = 0;
    public ImageLoader2 imageLoader;
    /**
     * Filled from ShapeCropConfig.name. When null or empty, onCreate loads nothing and saveImage
     * returns at once.
     */
    public String imageUrl = "";
    public Handler handler;
    /**
     * Posted one second after a save tap and removed from the handler in onDestroy.
     */
    public ReleaseTask hideTask;
    public String shapeUrl;
    public BitmapDrawable cropDrawable;
    /**
     * One-shot flag. When it is true, the next background callback leaves modeState and
     * ScreenUtils untouched, and that callback then sets it back to false.
     */
    public boolean skipReset = false;
    /**
     * Set by the first save tap. While it is true, further save taps skip the save path but are
     * still logged.
     */
    public boolean saving;
    /**
     * Set to 9999 together with ScreenUtils.color on start and reset, and to null for gradient or
     * image. clearColorPicker copies it back into ScreenUtils.color, which drops any value changed
     * while the picker was open.
     */
    public Integer savedColor = null;

    public int pendingAction = ACTION_SAVE;

    /**
     * Non-null only while the canvas picker overlay is attached to frontHostLayout. onBackPressed
     * and clearColorPicker both test it.
     */
    public ColorPickerView colorPicker = null;

    /**
     * savedBitmap holds the full-layout capture. maskedBitmap and scaledBitmap belong to the
     * cut-out path. canvasBitmap is the snapshot the colour picker samples, and it goes back to
     * the pool in clearColorPicker.
     */
    public Bitmap savedBitmap = null;
    public Bitmap maskedBitmap = null, scaledBitmap = null, canvasBitmap = null;
    /**
     * Both start at -1. applyGradientTo sizes a radial radius from the smaller of the two, and the
     * gradient picker receives them as its preview size.
     */
    public int viewWidth = -1, viewHeight = -1;

    /**
     * Prevents showing the exit dialog more than once.
     */
    public boolean dialogShown = false;


    /**
     * Sets the layout and clears any fragments. It then resets shared background state, binds
     * views and click listeners, starts ad loading, and finally requests the shape drawable and
     * the size-capped source image.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.ob_cs_activity_main);

        if (ShapeCropConfig.getInstance().shapeSource == null) {

            // finish() does not return from onCreate, so the setup below still runs before the
            // activity closes.
            finish();
        }

        // Pops every back-stack entry so that no panel is showing while menuMode is -1.
        clearBackStack();
        handler = new Handler();
        hideTask = new ReleaseTask(this, 21);
        // Writes the same values resetBackground uses, while modeState keeps its initial 0.
        savedColor = 9999;
        ScreenUtils.color = 9999;
        ScreenUtils.gradientData = null;
        ScreenUtils.imagePath = "";

        // The shape URL comes from the "bundle" extra. Without it shapeUrl stays null and
        // loadShapeImage returns early.
        Bundle bundle = getIntent().getBundleExtra("bundle"); // To get bundle data from intent
        if (bundle != null) {
            shapeUrl = (String) bundle.get("shapeUrl");
        }
        imageUrl = ShapeCropConfig.getInstance().name;

        // This must be built before loadShapeImage, which calls it without a null check.
        imageLoader = new ImageLoader2(this);

        imageShape = findViewById(PatternIdRes.ImageShape);
        backImage = findViewById(PatternIdRes.backImage);
        cancelButton = findViewById(PatternIdRes.btnCancel);
        transShapeView = findViewById(PatternIdRes.transShape);

        stickerView = findViewById(PatternIdRes.ImageSrc);
        maskLayout = findViewById(PatternIdRes.frm_mask_animated);
        bannerAdView = findViewById(PatternIdRes.bannerAdView);
        shapeButton = findViewById(PatternIdRes.btnShape);
        backgroundButton = findViewById(PatternIdRes.btnBackground);
        adjustmentButton = findViewById(PatternIdRes.btnAdjustment);
        editorLayer = findViewById(PatternIdRes.editorLayer);
        saveText = findViewById(PatternIdRes.save);
        appTitleText = findViewById(PatternIdRes.txtAppTitle);
        frontHostLayout = findViewById(PatternIdRes.layoutFHostFront);

        imageUrl = ShapeCropConfig.getInstance().name;

        if (backImage != null) {
            backImage.getViewTreeObserver().addOnGlobalLayoutListener(
                    new GlobalLayoutDispatcher(this, 4)
            );
        }

        if (editorLayer != null)
            editorLayer.setOnClickListener(this);

        if (saveText != null)
            saveText.setOnClickListener(this);

        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }

        if (shapeButton != null)
            shapeButton.setOnClickListener(this);

        if (adjustmentButton != null)
            adjustmentButton.setOnClickListener(this);

        if (backgroundButton != null)
            backgroundButton.setOnClickListener(this);

        // A banner is requested only when showHeader is false. onResume hides the banner container
        // when showHeader is true.
        if (!ShapeCropConfig.getInstance().showHeader && AdManager.getInstance() != null && bannerAdView != null)
            AdManager.getInstance().loadAdaptiveBannerAd(bannerAdView, this, false, AdPosition.BOTH, null);

        // The same condition gates showing the interstitial in handleSaveAction, so the ad is only
        // requested when a save or cancel may show it.
        boolean adEnabled = !ShapeCropConfig.getInstance().showHeader
                && ShapeCropConfig.getInstance().enabled;

        if (adEnabled && AdManager.getInstance() != null)
            AdManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);

        if (imageUrl != null && !imageUrl.isEmpty()) {

            // The progress dialog opens before the asynchronous loads are started.
            showProgressMessage(ShapeCropStrings.ob_cs_please_wait);
            loadShapeImage();

            if (imageLoader != null && imageUrl != null) {

                // W and H become the target size for loadBitmapSized. For a local file, only the
                // bounds are decoded, and a dimension above 1920 or equal to 0 is replaced by
                // 1920. For example, a 4000x3000 file gives 1920x1920 and an 800x600 file keeps
                // 800x600.
                int W = 0, H = 0;

                if (imageUrl != null) {

                    final int MAX_DIMENSION = 1920;
                    boolean remote = false;

                    try {

                        if (!imageUrl.isEmpty()) {
                            if (!imageUrl.startsWith("https://") && !imageUrl.startsWith("http://")) {
                                // String.replace removes every occurrence of "file:/" so that
                                // decodeFile receives a path rather than a URI-style string.
                                String pth = imageUrl.replace("file:/", "");
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // With inJustDecodeBounds set, decodeFile fills outWidth and
                                // outHeight without allocating pixels.
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(pth, options);
                                W = options.outWidth;
                            } else {
                                remote = true;
                            }
                        }

                    } catch (Exception e) {

                        e.printStackTrace();
                        // If the probe throws, W is 0, which the cap below turns into 1920 for a
                        // non-remote path.
                        W = 0;
                    }

                    // Remote images keep a width of 0
                    if (!remote && (W > MAX_DIMENSION || W == 0))
                        W = MAX_DIMENSION;
                }

                // The same bounds probe runs again for the height, so a local file is opened
                // twice.
                if (imageUrl != null) {

                    final int MAX_DIMENSION = 1920;
                    boolean remote = false;

                    try {

                        if (!imageUrl.isEmpty()) {
                            if (!imageUrl.startsWith("https://") && !imageUrl.startsWith("http://")) {
                                String pth = imageUrl.replace("file:/", "");
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(pth, options);
                                H = options.outHeight;
                            } else {
                                remote = true;
                            }
                        }

                    } catch (Exception e) {

                        e.printStackTrace();
                        H = 0;
                    }

                    // Remote images keep a height of 0
                    if (!remote && (H > MAX_DIMENSION || H == 0))
                        H = MAX_DIMENSION;
                }

                // The source image uses ShapeCropResultCallback code 1, and loadShapeImage uses
                // code 0 for the shape drawable.
                imageLoader.loadBitmapSized(imageUrl, new ShapeCropResultCallback(this, 1), new ErrorHandler2(11), W, H, LoadPriority.IMMEDIATE);
            }

            if (imageShape != null) {

                imageShape.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Stops the ad timer, drops view and loader references, unhooks most click listeners, removes
     * the pending hide task and empties the shared bitmap pool.
     */
    @Override
    public final void onDestroy() {

        super.onDestroy();

        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
        }

        if (imageShape != null) {

            imageShape = null;
        }

        if (transShapeView != null) {

            transShapeView = null;
        }

        if (backImage != null) {

            backImage = null;
        }

        if (cancelButton != null) {

            cancelButton = null;
        }

        if (stickerView != null) {

            stickerView = null;
        }

        if (saveText != null) {

            saveText.setOnClickListener(this);
            saveText = null;
        }

        if (appTitleText != null) {

            appTitleText = null;
        }

        if (shapeButton != null) {

            shapeButton.setOnClickListener(null);
            shapeButton = null;
        }

        if (adjustmentButton != null) {

            adjustmentButton.setOnClickListener(null);
            adjustmentButton = null;
        }

        if (backgroundButton != null) {

            backgroundButton.setOnClickListener(null);
            backgroundButton = null;
        }

        if (frontHostLayout != null) {

            frontHostLayout = null;
        }

        if (maskLayout != null) {

            maskLayout = null;
        }

        if (editorLayer != null) {

            editorLayer.setOnClickListener(null);
            // All child views are removed before the reference is dropped.
            editorLayer.removeAllViews();
            editorLayer = null;
        }

        dismissProgressDialog();

        if (imageLoader != null) {

            imageLoader = null;
        }

        if (progressDialog != null) {

            progressDialog = null;
        }

        if (bannerAdView != null) {

            bannerAdView = null;
        }

        if (shapeUrl != null) {

            shapeUrl = null;
        }

        if (cropDrawable != null) {

            cropDrawable = null;
        }

        if (handler != null) {

            // Callbacks are removed only when both handler and hideTask are non-null, which
            // onCreate guarantees. This keeps hideTask from running after the activity is gone.
            if (hideTask != null) {

                handler.removeCallbacks(hideTask);
                handler = null;
                hideTask = null;
            }
        }

        // The pool returned by Wrapper is cast to BitmapPoolImpl. Trimming it to size 0 releases
        // the pooled bitmaps, including those returned by clearColorPicker and saveImage.
        BitmapPoolImpl bitmapPoolInstance = (BitmapPoolImpl) Wrapper.getBitmapPool().value;
        if (Log.isLoggable("cI", Log.DEBUG)) {
            Log.d("cI", "clearMemory");
        }
        bitmapPoolInstance.trimToSize(0);
    }


    /**
     * Pauses the ad timer and hides any progress dialog. onResume restarts the timer but does not
     * show the dialog again.
     */
    @Override
    public final void onPause() {

        super.onPause();

        if (AdManager.getInstance() != null)
            AdManager.getInstance().pauseTimer();

        dismissProgressDialog();
    }


    @Override
    public final void onResume() {

        super.onResume();

        if (AdManager.getInstance() != null)
            AdManager.getInstance().resumeTimer();

        if (ShapeCropConfig.getInstance().showHeader && bannerAdView != null)
            bannerAdView.setVisibility(View.GONE);
    }


    /**
     * The seek bar listener interface is implemented, but none of its events change any state
     * here.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }


    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }


    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }


    /**
     * Returns the preview to its empty look by hiding maskLayout, clearing backImage's background
     * and tinting transShapeView with obCShapeTransBGColor in MULTIPLY mode. The shared state is
     * reset only when skipReset is false.
     */
    public final void resetBackground() {

        if (!this.skipReset) {

            modeState = 0;
            savedColor = 9999;
            ScreenUtils.color = 9999;
            ScreenUtils.gradientData = null;
            ScreenUtils.imagePath = "";
        }

        this.skipReset = false;

        if (maskLayout != null)
            maskLayout.setVisibility(View.GONE);

        if (backImage != null)
            backImage.setBackground(null);

        // The tint is applied only while the activity is alive, because it reads a colour resource
        // through this context.
        if (transShapeView != null && ActivityAliveUtils.isAlive(this)) {

            transShapeView.setVisibility(View.VISIBLE);
            transShapeView.setColorFilter(ColorUtils2.getColor(this, ColorRes.obCShapeTransBGColor), PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Called with the gradient grid and the previously selected position. A position of -11 skips
     * the scroll, and any scrolling failure is printed and ignored.
     */
    public final void onGradientSelected(RecyclerView grid, int prevSelectedPos, OS gradientData) {

        try {

            if (ActivityAliveUtils.isAlive(this) && grid != null && prevSelectedPos != -11) {

                ActivityAliveUtils.scrollToPosition(this, grid, prevSelectedPos);
            }

        } catch (Throwable t) {

            t.printStackTrace();
        }

        // Stores the gradient in ScreenUtils. onMenuAction later reads it to seed the colour
        // picker listener and the gradient editor.
        if (!skipReset) {

            modeState = 1;
            savedColor = null;
            ScreenUtils.color = null;
            ScreenUtils.gradientData = gradientData;
            ScreenUtils.imagePath = "";
        }

        skipReset = false;

        try {

            // The tinted overlay is swapped for maskLayout, and backImage inside it receives the
            // gradient.
            if (transShapeView != null)
                transShapeView.setVisibility(View.GONE);

            if (maskLayout != null)
                maskLayout.setVisibility(View.VISIBLE);

            if (backImage != null)
                applyGradientTo(gradientData, backImage);

        } catch (Exception e) {

            e.getMessage();
            e.printStackTrace();
        }
    }

    /**
     * Works like onGradientSelected, but stores an image path instead. With a null or empty imgUrl
     * the state is still updated while the views and loader are left as they are.
     */
    public final void onImageSelected(RecyclerView grid, int prevSelectedPos, String imgUrl) {

        try {

            if (ActivityAliveUtils.isAlive(this) && grid != null && prevSelectedPos != -11) {

                ActivityAliveUtils.scrollToPosition(this, grid, prevSelectedPos);
            }

        } catch (Throwable t) {

            t.printStackTrace();
        }

        if (!skipReset) {

            modeState = 1;
            savedColor = null;
            ScreenUtils.color = null;
            ScreenUtils.gradientData = null;
            ScreenUtils.imagePath = imgUrl;
        }

        skipReset = false;

        if (imgUrl != null && !imgUrl.isEmpty()) {

            try {

                if (transShapeView != null)
                    transShapeView.setVisibility(View.GONE);

                if (maskLayout != null)
                    maskLayout.setVisibility(View.VISIBLE);

                // The chosen image is loaded at IMMEDIATE priority and handed to
                // ImageLoadCallback8 with code 5.
                imageLoader.loadImage(imgUrl, new ErrorHandler3(12), new ImageLoadCallback8(this, 5), LoadPriority.IMMEDIATE);

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a plain colour by hiding maskLayout and tinting transShapeView. Unlike the gradient
     * and image handlers, savedColor is updated even when skipReset is set, so clearColorPicker
     * restores this colour.
     */
    public final void onColorSelected(RecyclerView grid, int prevSelectedPos, int color) {

        try {

            if (ActivityAliveUtils.isAlive(this) && grid != null && prevSelectedPos != -11) {

                ActivityAliveUtils.scrollToPosition(this, grid, prevSelectedPos);
            }

        } catch (Throwable t) {

            t.printStackTrace();
        }

        if (!skipReset) {

            modeState = 1;
            ScreenUtils.color = color;
            ScreenUtils.gradientData = null;
            ScreenUtils.imagePath = "";
        }

        savedColor = color;
        skipReset = false;

        if (maskLayout != null)
            maskLayout.setVisibility(View.GONE);

        if (transShapeView != null) {

            transShapeView.setVisibility(View.VISIBLE);
            // The one-argument setColorFilter uses SRC_ATOP, so the colour replaces the overlay's
            // visible pixels while keeping their alpha.
            transShapeView.setColorFilter(color);
        }

        ActivityUtils.logClick("color_click", "cropshape_menu_background_color", ShapeCropConfig.getInstance().shapeSource);
    }

    /**
     * Maps getGradientType to a builder: 0 gives linear, 1 gives radial and 2 gives sweep. Any
     * other type, a null view or null data leaves the view untouched.
     */
    public final void applyGradientTo(OS gradientData, ImageView targetView) {

        if (gradientData == null || targetView == null) {

            return;
        }

        int gradientType = gradientData.getGradientType();

        switch (gradientType) {

            case 0: {

                GradientBuilder builder = GradientBuilder.linear();
                builder.setColors(gradientData.getColorArray());
                builder.setAngle(gradientData.getAngle());
                builder.applyTo(targetView);
                break;
            }

            case 1: {

                // The radius is a percentage of the smaller view side. For example, viewWidth 800,
                // viewHeight 600 and a radius of 50 give 50 * 600 / 100 = 300 px.
                float bitmapSize = Math.min(viewWidth, viewHeight);
                float radius = gradientData.getGradientRadius() * bitmapSize / 100.0f;
                GradientBuilder builder = GradientBuilder.radial(radius);
                builder.setColors(gradientData.getColorArray());
                builder.applyTo(targetView);
                break;
            }

            case 2: {

                GradientBuilder builder = GradientBuilder.sweep();
                builder.setColors(gradientData.getColorArray());
                builder.setAngle(gradientData.getAngle());
                builder.applyTo(targetView);
                break;
            }
        }
    }

    /**
     * Action codes: -3 resets the background, 1 opens the canvas colour picker, 2 opens the colour
     * editor and 3 opens the gradient editor. Other codes do nothing.
     */
    public final void onMenuAction(int action) {

        switch (action) {

            // reset the background
            case -3:
                clearColorPicker();
                resetBackground();
                break;

            // pick a color from the canvas
            case 1:
                // A second picker is never stacked. The front layout is snapshotted through its
                // drawing cache into a pooled ARGB_8888 bitmap of the same size, and the picker
                // samples that bitmap.
                if (colorPicker == null) {
                    if (frontHostLayout != null) {
                        try {
                            frontHostLayout.setDrawingCacheEnabled(true);
                            frontHostLayout.buildDrawingCache(true);

                            canvasBitmap = Wrapper.getBitmap(frontHostLayout.getWidth(), frontHostLayout.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(canvasBitmap);
                            canvas.drawBitmap(frontHostLayout.getDrawingCache(), 0, 0, null);
                            if (frontHostLayout.getDrawingCache() != null) {

                                frontHostLayout.destroyDrawingCache();
                            }
                        } catch (Throwable t) {

                            t.printStackTrace();
                        }
                    }

                    // The picker is attached only when the snapshot exists and is not recycled.
                    if (frontHostLayout != null && (canvasBitmap != null && !canvasBitmap.isRecycled())) {

                        colorPicker = ColorPickerView.create(this, canvasBitmap);

                        if (colorPicker != null) frontHostLayout.addView(colorPicker);
                    }

                    // The current background values are read before the listener is built, and
                    // that listener receives them.
                    Integer colorValueInt = ScreenUtils.color;
                    OS gradientData = ScreenUtils.gradientData;
                    String imgPath = ScreenUtils.imagePath;

                    if (colorPicker != null && (canvasBitmap != null && !canvasBitmap.isRecycled())) {

                        colorPicker.setOnColorPickerListener(new ImageLoader2(this, colorValueInt, gradientData, imgPath));

                        if (colorPicker != null && ActivityAliveUtils.isAlive(this) && frontHostLayout != null) {

                            colorPicker.setPreviewDrawable(ColorUtils2.getDrawable(this, DrawableResources2.ob_canvas_color_picker_ic_circle));
                            colorPicker.setSelectorDrawableColor(ColorUtils2.getColor(this, ColorRes.colorPrimary));

                            ColorPickerView picker1 = colorPicker;
                            // The picker starts at the layout centre. For example, a 1080x1200
                            // layout gives pendingX 540 and pendingY 600.
                            int centerX1 = (int) (frontHostLayout.getWidth() / 2.0f);
                            int centerY1 = (int) (frontHostLayout.getHeight() / 2.0f);
                            picker1.pendingX = centerX1;
                            picker1.pendingY = centerY1;

                            colorPicker.setOnOutSideTouchListener(new DialogSettingsListener(this));
                        }
                    }
                }
                break;

            // open the color editor
            case 2:
                // The theme follows allowCrop. A non-null ScreenUtils.color is preselected, and
                // the dialog cannot be cancelled by touch.
                clearColorPicker();

                if (ActivityAliveUtils.isAlive(this)) {
                    ColorEditor cE = ColorEditor.create(
                            ShapeCropConfig.getInstance().allowCrop ?
                                    ColorEditor.THEME_ALT : ColorEditor.THEME_DEFAULT, this);
                    // This return leaves onMenuAction entirely when the editor cannot be created.
                    if (cE == null) return;

                    cE.listener = new DispatchListener(this, 13);
                    cE.setCancelable(false);
                    cE.prepare();
                    Integer colorInt = ScreenUtils.color;
                    if (colorInt != null) cE.selectedColor = colorInt;
                    cE.show();
                    cE.setOnKeyListener(new KeyDismissListener(0));
                }

                break;

            // open the gradient picker
            case 3:
                clearColorPicker();
                // Without the header, no gradient editor opens. Instead,
                // shapeSource.onSessionInvalid() is called while the activity is alive.
                if (!ShapeCropConfig.getInstance().showHeader) {
                    if (ShapeCropConfig.getInstance().shapeSource != null && ActivityAliveUtils.isAlive(this)) {

                        ShapeCropConfig.getInstance().shapeSource.onSessionInvalid();
                    }
                } else {
                    int colorTask = ShapeCropConfig.getInstance().allowCrop ?
                            ColorPickerFragment.THEME_ALT
                            :
                            ColorPickerFragment.THEME_DEFAULT;
                    ColorPickerFragment fragmentInvoker = ColorPickerFragment.newInstance(this, colorTask);

                    fragmentInvoker.colorListener = new CShapeDialogClickHandler(this);

                    int imgWidth = viewWidth;
                    int imgHeight = viewHeight;

                    fragmentInvoker.previewWidth = imgWidth;
                    fragmentInvoker.previewHeight = imgHeight;

                    // The editor is capped at 10 colours. The colour list and adapter are rebuilt
                    // only when that cap was not already in force.
                    if (!fragmentInvoker.maxColorsEnabled || fragmentInvoker.maxColors != 10) {

                        fragmentInvoker.maxColorsEnabled = true;
                        fragmentInvoker.maxColors = 10;

                        fragmentInvoker.refreshColors();
                        if (fragmentInvoker.gradientAdapter != null)
                            fragmentInvoker.gradientAdapter.notifyDataSetChanged();
                        else
                            fragmentInvoker.setupAdapter();
                    }

                    fragmentInvoker.setCancelable(false);

                    OS gradientObjPrevious = ScreenUtils.gradientData;

                    // A previous gradient seeds the editor's colours. Its type is shifted by one
                    // for the editor: 0 becomes 1, 1 becomes 2 and 2 becomes 3, so a radial
                    // gradient opens as type 2. With no previous gradient the editor keeps its own
                    // defaults.
                    if (gradientObjPrevious != null) {

                        fragmentInvoker.setColors(gradientObjPrevious.getColorArray());

                        int gradientType = gradientObjPrevious.getGradientType();

                        switch (gradientType) {

                            case 0:
                                fragmentInvoker.setGradientType(1);
                                break;

                            case 1:
                                fragmentInvoker.setGradientType(2);
                                break;

                            case 2:
                                fragmentInvoker.setGradientType(3);
                                break;
                        }
                    }

                    fragmentInvoker.show();

                    ActivityUtils.logEvent("gradient_colorpicker", "cropshape_menu_background_gradient", ShapeCropConfig.getInstance().shapeSource);

                    fragmentInvoker.setOnKeyListener(new KeyDismissListener(1));
                }
                break;
        }
    }

    /**
     * Clear the color picker from screen. Also take care of memory.
     */
    public final void clearColorPicker() {
        // This does nothing unless a picker is attached. ScreenUtils.color is reset from
        // savedColor and the gradient and image path are cleared, so values changed while the
        // picker was open are dropped. The snapshot goes back to the pool through putBitmap.
        if (colorPicker != null && frontHostLayout != null) {
            frontHostLayout.removeView(colorPicker);
            colorPicker.reset();
            colorPicker = null;

            ScreenUtils.color = savedColor;
            ScreenUtils.gradientData = null;
            ScreenUtils.imagePath = "";

            //recycle bitmaps
            if (canvasBitmap != null && !canvasBitmap.isRecycled()) {

                Wrapper.putBitmap(canvasBitmap);
            }
        }
    }

    /**
     * Finds the background panel by its class-name tag, which is the tag showFragment uses. If the
     * current page is the gradient list it resyncs the selection, and if it is the image list it
     * reloads. Any other page is left alone.
     */
    public static void refreshBackgroundFragment(ObCShapeMainActivity activity) {

        if (ActivityAliveUtils.isAlive(activity)) {

            Fragment bgFragment = activity.getSupportFragmentManager().findFragmentByTag(BackgroundFragment.class.getName());

            if (bgFragment instanceof BackgroundFragment) {

                BackgroundFragment bgFrag = (BackgroundFragment) bgFragment;

                TabPagerAdapter adapter = bgFrag.pagerAdapter;

                if (adapter != null) {

                    Fragment feItem = adapter.currentFragment;

                    if (feItem instanceof GradientListFragment) {

                        GradientListFragment gp = (GradientListFragment) feItem;
                        gp.syncSelectedGradient();
                    } else if (feItem instanceof ImageBackFragment) {

                        ImageBackFragment ip = (ImageBackFragment) feItem;
                        ip.loadImages();
                    }
                }
            }
        }
    }

    public final void dismissProgressDialog() {

        // The dialog object is kept after dismissal so showProgressMessage can reuse it.
        if (progressDialog != null && progressDialog.isShowing()) {

            progressDialog.dismiss();
        }
    }

    /**
     * From API 33 no storage permission is requested and the save flow continues directly. Below
     * that, READ_EXTERNAL_STORAGE is always requested, and WRITE_EXTERNAL_STORAGE is added below
     * API 29. For example, API 28 asks for both and API 31 asks only for read.
     */
    public final void requestStoragePermission() {

        int sdkInt = Build.VERSION.SDK_INT;

        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {

            handleSaveAction(pendingAction);
        } else {

            ArrayList<String> permissions = ViewMathUtils.singletonList("android.permission.READ_EXTERNAL_STORAGE");

            if (sdkInt < Build.VERSION_CODES.Q) {

                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }

            // Dexter delivers the results to PermissionCallbackHandler with code 9 on the calling
            // thread, and errors go to MultiCallback.
            Dexter.withContext(this)
                    .withPermissions(permissions)
                    .withListener(new PermissionCallbackHandler(this, 9))
                    .withErrorListener(new MultiCallback(22))
                    .onSameThread()
                    .check();
        }
    }

    /**
     * Takes the cut-out bitmap and shows it in imageShape over the transparent-background
     * drawable. It then draws imageShape back into that same bitmap and hands the bitmap to
     * ImageSaveTask2 with code 3. The method returns early if the activity is gone or any of the
     * three views is null.
     */
    public final void showMaskedBitmap(Bitmap result) {

        if (!ActivityAliveUtils.isAlive(this)) {

            return;
        }

        if (imageShape == null || frontHostLayout == null || transShapeView == null) {

            return;
        }

        imageShape.setImageBitmap(result);
        frontHostLayout.setBackground(ColorUtils2.getDrawable(this, DrawableResources2.ob_cs_bg_trans));

        View capturedView = imageShape;
        capturedView.setDrawingCacheEnabled(true);
        capturedView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        Bitmap canvasBitmap = result;
        Canvas c = new Canvas(canvasBitmap);

        float scaleX = 1.0f / 1;
        float scaleY = 1.0f / 1;
        // Scale factors of 1 leave the canvas at the bitmap's own size.
        c.scale(scaleX, scaleY);

        capturedView.draw(c);

        ImageSaveTask2 imageTask = new ImageSaveTask2(this, 3);
        imageTask.execute(result);

        // The task was given the bitmap itself, so clearing the view right after execute does not
        // take the bitmap away from the task.
        imageShape.setImageBitmap(null);
        frontHostLayout.destroyDrawingCache();
        transShapeView.destroyDrawingCache();
    }

    /**
     * A null or empty shapeUrl skips loading. Otherwise imageLoader must already exist, as it does
     * after onCreate.
     */
    public final void loadShapeImage() {
        if (shapeUrl == null || shapeUrl.isEmpty()) {
            return;
        }

        imageLoader.loadDrawable(shapeUrl, new ShapeCropResultCallback(this, 0), new ErrorHandler2(10), LoadPriority.IMMEDIATE);
    }

    /**
     * When interstitials are enabled, the ad is shown with this activity as its callback and the
     * method returns. The callbacks then act on the pendingAction field rather than on actionType.
     * Without ads, ACTION_SAVE saves and any other value finishes.
     */
    public final void handleSaveAction(int actionType) {

        if (!ShapeCropConfig.getInstance().showHeader && ShapeCropConfig.getInstance().enabled && AdManager.getInstance() != null) {

            if (ActivityAliveUtils.isAlive(this)) {

                AdManager.getInstance().showInterstitialAd(this, this, AdPlacement.INSIDE_EDITOR, false);
            }

            return;
        }

        if (actionType == ACTION_SAVE) {

            saveImage();
        } else {

            finish();
        }
    }

    /**
     * A new dialog is built on every call, but it is shown only while the activity is alive and
     * dialogShown is false. Button presses are handled by CShapeDialogClickHandler.
     */
    public final void showExitDialog() {

        MessageDialog md = MessageDialog.newInstance(getString(StringResIds.ob_cs_dialog_title), getString(StringResIds.ob_cs_dialog_description), getString(StringResIds.ob_cs_dialog_ok), getString(StringResIds.ob_cs_dialog_cancel));

        md.listener = new CShapeDialogClickHandler(this);

        if (ActivityAliveUtils.isAlive(this) && !dialogShown) {

            Dialog d = md.createDialog(this);

            if (d != null) {

                d.show();
            }

            // The flag is set even when createDialog returned null.
            dialogShown = true;
        }
    }

    /**
     * Each pop runs immediately, so the loop ends when the count reaches 0. Any exception, such as
     * popping after state has been saved, is printed and swallowed.
     */
    public final void clearBackStack() {
        try {
            FragmentManager fManager = getSupportFragmentManager();
            if (fManager != null) {
                while (fManager.getBackStackEntryCount() > 0) {
                    fManager.popBackStackImmediate();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * These are ad-flow hooks from ProgressAdCallback. They reuse the shared progress dialog with
     * the loading-ad message.
     */
    @Override
    public final void showProgressDialog() {

        showProgressMessage(StringResIds.ob_cs_loading_ad);
    }

    @Override
    public final void hideProgressDialog() {

        dismissProgressDialog();
    }

    /**
     * The back stack is cleared first, so at most one panel is stacked. The fragment's class name
     * serves as both its back-stack name and its tag, and refreshBackgroundFragment relies on that
     * tag. commitAllowingStateLoss lets the commit go through after state has been saved.
     */
    public final void showFragment(Fragment f) {

        try {

            if (ActivityAliveUtils.isAlive(this)) {

                clearBackStack();
                FragmentManager fragManager = getSupportFragmentManager();
                if (fragManager != null) {

                    FragmentTransaction transaction = fragManager.beginTransaction();
                    transaction.setCustomAnimations(AnimationResIds.ob_cs_bottom_to_top_enter_anim, AnimationResIds.ob_cs_top_to_bottom_exit_anim);
                    transaction.addToBackStack(f.getClass().getName());
                    transaction.replace(PatternIdRes.loadFragment, f, f.getClass().getName());
                    transaction.commitAllowingStateLoss();
                }
            }
        } catch (Throwable t) {

            t.printStackTrace();
        }
    }

    /**
     * A message id of 0 is ignored. The first call creates the dialog, using the rounded style
     * when the config is loaded. Later calls update the message and show the dialog again if it
     * was hidden. Errors are printed, not thrown.
     */
    public final void showProgressMessage(int msgId) {

        try {

            if (ActivityAliveUtils.isAlive(this) && msgId != 0) {

                if (progressDialog == null) {

                    if (ShapeCropConfig.getInstance().loaded) {

                        progressDialog = new ProgressDialog(this, ResStylesMaterial.ObCSRoundedProgressDialog);
                    } else {

                        progressDialog = new ProgressDialog(this);
                    }

                    progressDialog.setMessage(getString(msgId));
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else {

                    if (progressDialog.isShowing()) {

                        progressDialog.setMessage(getString(msgId));
                    } else {

                        if (!progressDialog.isShowing()) {

                            progressDialog.setMessage(getString(msgId));
                            progressDialog.show();
                        }
                    }
                }
            }
        } catch (Throwable t) {

            t.printStackTrace();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError errCode) {
    }

    /**
     * This runs after the interstitial closes and completes the action stored in pendingAction.
     */
    @Override
    public final void onAdClosed() {

        if (pendingAction == ACTION_SAVE) {

            saveImage();
        } else {

            finish();
        }
    }

    /**
     * Called when no interstitial is ready, and it acts the same way as onAdClosed.
     */
    @Override
    public final void notLoadedYetGoAhead() {

        if (pendingAction == ACTION_SAVE) {

            saveImage();
        } else {

            finish();
        }
    }

    /**
     * Back presses act in order: close the picker, then close the open panel, then ask to exit.
     * With the picker open over the background panel, the first press closes the picker, the
     * second clears the panel and the third shows the exit dialog.
     */
    @Override
    public final void onBackPressed() {

        if (colorPicker != null && frontHostLayout != null) {

            clearColorPicker();
        } else {

            if (menuMode != -1) {

                menuMode = -1;
                clearBackStack();
            } else {

                pendingAction = ACTION_CANCEL;
                showExitDialog();
            }
        }
    }

    /**
     * Routes taps by view id. Each menu button also logs an event when ShapeCropConfig.source is
     * non-empty.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == PatternIdRes.save) {

            if (!saving) {

                // The picker is a child of frontHostLayout, so it is removed first to keep it out
                // of the captured image.
                clearColorPicker();

                pendingAction = ACTION_SAVE;

                // This is the same API 33 split that requestStoragePermission makes itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    handleSaveAction(pendingAction);
                } else {

                    requestStoragePermission();
                }

                // saving is set only after the save flow has been started, and hideTask is queued
                // for one second later.
                saving = true;

                if (handler != null && hideTask != null) {

                    handler.postDelayed(hideTask, 1000);
                }
            }

            if (ShapeCropConfig.getInstance().source != null && !ShapeCropConfig.getInstance().source.isEmpty()) {

                ActivityUtils.logEvent("cropshape_menu_save", ShapeCropConfig.getInstance().source, ShapeCropConfig.getInstance().shapeSource);
            }
        } else if (id == PatternIdRes.btnShape) {

            if (menuMode != 2) {

                menuMode = 2;

                // The shape panel receives this activity and the current shape URL. Tapping it
                // while menuMode is already 2 does not add it again.
                ShapeListFragment sf = new ShapeListFragment();
                sf.cacheManager = this;
                sf.selectedImagePath = shapeUrl;
                sf.setArguments(null);

                showFragment(sf);
            }

            if (ShapeCropConfig.getInstance().source != null && !ShapeCropConfig.getInstance().source.isEmpty()) {

                ActivityUtils.logEvent("cropshape_menu_shape", ShapeCropConfig.getInstance().source, ShapeCropConfig.getInstance().shapeSource);
            }
        } else if (id == PatternIdRes.btnCancel) {

            // The cancel intent is recorded before the dialog opens, so a later ad callback
            // finishes instead of saving.
            pendingAction = ACTION_CANCEL;

            clearColorPicker();

            showExitDialog();
        } else if (id == PatternIdRes.btnAdjustment) {

            if (menuMode != 3) {

                menuMode = 3;

                ShapeOptionsFragment af = new ShapeOptionsFragment();
                af.listener = this;
                af.setArguments(null);

                showFragment(af);
            }

            if (ShapeCropConfig.getInstance().source != null && !ShapeCropConfig.getInstance().source.isEmpty()) {

                ActivityUtils.logEvent("cropshape_menu_adjustment", ShapeCropConfig.getInstance().source, ShapeCropConfig.getInstance().shapeSource);
            }
        } else if (id == PatternIdRes.btnBackground) {

            if (menuMode != 4) {

                menuMode = 4;

                BackgroundFragment bf = new BackgroundFragment();
                bf.callback = this;
                bf.setArguments(null);

                showFragment(bf);
            }

            if (ShapeCropConfig.getInstance().source != null && !ShapeCropConfig.getInstance().source.isEmpty()) {

                ActivityUtils.logEvent("cropshape_menu_background", ShapeCropConfig.getInstance().source, ShapeCropConfig.getInstance().shapeSource);
            }
        } else if (id == PatternIdRes.editorLayer) {

            // A tap on the editor area dismisses an open colour picker.
            clearColorPicker();
        }
    }

    /**
     * Has two capture paths. With a background chosen, the whole front layout is drawn into a
     * pooled bitmap and saved. With no background, the shape overlay is erased from a capture of
     * the sticker view and the result goes through showMaskedBitmap. Failures dismiss the progress
     * dialog and are printed.
     */
    public final void saveImage() {

        if (imageUrl == null || imageUrl.isEmpty()) {

            return;
        }

        showProgressMessage(ShapeCropStrings.ob_cs_please_wait);

        if (modeState != 0) {

            try {

                if (frontHostLayout != null) {

                    // The background drawable is removed before drawing and put back afterwards,
                    // so it never appears in the saved pixels.
                    frontHostLayout.setBackground(null);
                    frontHostLayout.setDrawingCacheEnabled(true);
                    frontHostLayout.buildDrawingCache(true);
                }

                View capturedView = frontHostLayout;
                capturedView.setDrawingCacheEnabled(true);
                capturedView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                Canvas c = new Canvas();
                // The pooled bitmap matches the layout size, for example 1080x1080 for a 1080x1080
                // layout.
                Bitmap b = Wrapper.getBitmap(capturedView.getWidth(), capturedView.getHeight(), Bitmap.Config.ARGB_8888);
                c.setBitmap(b);
                savedBitmap = b;

                float scaleX = 1.0f / 1;
                float scaleY = 1.0f / 1;
                c.scale(scaleX, scaleY);

                capturedView.draw(c);

                ImageSaveTask2 imageTask = new ImageSaveTask2(this, 3);
                imageTask.execute(savedBitmap);

                if (imageShape != null) {

                    imageShape.setImageBitmap(null);
                }

                if (frontHostLayout != null) {

                    frontHostLayout.destroyDrawingCache();
                    frontHostLayout.setBackground(ColorUtils2.getDrawable(this, DrawableResources2.ob_cs_bg_trans));
                }

            } catch (Throwable t) {

                if (ActivityAliveUtils.isAlive(this)) {

                    dismissProgressDialog();
                }

                t.printStackTrace();
            }
        } else {

            if (transShapeView != null) {

                // The overlay is tinted black for the capture, and its usual MULTIPLY tint is
                // restored at the end.
                transShapeView.setColorFilter(Color.BLACK);
            }

            try {

                if (frontHostLayout != null) {

                    frontHostLayout.setBackground(null);
                }

                if (transShapeView != null) {

                    transShapeView.buildDrawingCache();
                }

                Bitmap surfaceCaptureBitmap = null;

                View layoutToCapture = stickerView;

                int capWidth = layoutToCapture.getWidth();
                int capHeight = layoutToCapture.getHeight();

                try {
                    // Create a bitmap backed Canvas to draw the view into
                    surfaceCaptureBitmap = Wrapper.getBitmap(capWidth, capHeight, Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(surfaceCaptureBitmap);

                    // Directly call draw to capture the view contents into the Bitmap
                    layoutToCapture.layout(0, 0, layoutToCapture.getWidth(), layoutToCapture.getHeight());
                    layoutToCapture.draw(c);
                } catch (Throwable t) {
                    t.printStackTrace();
                    surfaceCaptureBitmap = null;
                }

                maskedBitmap = surfaceCaptureBitmap;

                Canvas c = new Canvas(maskedBitmap);
                // The overlay's drawing cache, built above, is scaled to the sticker size with
                // filtering. For example, a 540x540 cache becomes 1080x1080.
                Bitmap destBitmap = transShapeView.getDrawingCache();

                int maskedWidth = stickerView.getWidth();
                int maskedHeight = stickerView.getHeight();

                scaledBitmap = Bitmap.createScaledBitmap(destBitmap, maskedWidth, maskedHeight, true);

                // DST_OUT cuts the shape out of the captured image
                Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // Wherever the mask has full alpha the captured pixel becomes transparent, and
                // where its alpha is 0 the pixel is kept.
                erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

                if (!maskedBitmap.isRecycled()) {

                    c.drawBitmap(maskedBitmap, 0, 0, null);
                }

                if (!scaledBitmap.isRecycled()) {

                    c.drawBitmap(scaledBitmap, 0, 0, erasePaint);
                }

                erasePaint.setXfermode(null);

                if (destBitmap != null) {

                    destBitmap.recycle();
                }

                if (scaledBitmap != null && !scaledBitmap.isRecycled()) {

                    Wrapper.putBitmap(scaledBitmap);
                }

                // The finished cut-out is displayed and then saved through showMaskedBitmap.
                showMaskedBitmap(maskedBitmap);

            } catch (Throwable t) {

                if (ActivityAliveUtils.isAlive(this)) {

                    dismissProgressDialog();
                }

                t.printStackTrace();

            }


            // This runs whether or not the capture succeeded, restoring the tint that
            // resetBackground also uses.
            if (transShapeView != null) {

                transShapeView.setColorFilter(ColorUtils2.getColor(this, ColorRes.obCShapeTransBGColor), PorterDuff.Mode.MULTIPLY);
            }
        }
    }


    /**
     * For request code 123 the save flow runs again, going straight on from API 33 and through the
     * permission check below it.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 123) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                handleSaveAction(pendingAction);
            } else {

                requestStoragePermission();
            }
        }
    }
}
