/*
 * Overlays a drawing canvas on a snapshot of a host frame, lets the user paint with tool pages,
 * and returns the result as a bitmap. onCreate copies brush settings from the DrawingSettings
 * singleton, along with the frame's window position and size. onCreateView snapshots the frame
 * through captureView and places it behind a transparent DrawingView, and addDrawingView lines
 * both layers up over the frame. onViewCreated wires the buttons and builds the six tab pages.
 * Saving ends the current stroke, closes open panels, optionally waits for an interstitial ad,
 * then lets captureView render the drawing, pass it to dismissCallback and finish the activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.tabs.TabLayout;
import com.talrono.obdrawing.ui.view.ObDrawingNonSwipeableViewPager;

import java.util.ArrayList;
import java.util.HashSet;

public class DrawingEditorFragment extends ProgressDialogFragment
        implements View.OnClickListener, DrawingCallback, AdEventListener, AdDisplayListener {

    public static final int ZERO = 0;
    /**
     * Window coordinates of the source frame, x then y, filled in onCreate; addDrawingView uses
     * them as the left margin and, after subtracting the window inset, the top margin.
     */
    public final int[] location = new int[2];
    public int neonCenterColor;
    public int pointerColor;
    /**
     * Size of the source frame measured in onCreate; both stay 0 when there is no frame, and they
     * size the canvas layers and the circular corner radius.
     */
    public int frameWidth, frameHeight;
    /**
     * Copied from DrawingSettings and handed to the color, opacity and offset pages.
     */
    public int sessionMode;
    /**
     * When set, the snapshot and the saved bitmap pass through toCircleBitmap, and drawingView
     * gets a corner radius of half the frame width.
     */
    public boolean circularMask;
    /**
     * Set in onAttach and nulled in releaseResources; most methods check it with
     * AppUtils.isContextUsable before touching views or dialogs.
     */
    public Activity hostActivity;
    /**
     * The host frame being drawn over, taken from DrawingSettings in onCreate and snapshotted in
     * onCreateView.
     */
    public FrameLayout backgroundLayout;
    /**
     * drawingView receives the strokes and is the view captured on save; backgroundDrawingView
     * sits below it and only shows the snapshot as its background.
     */
    public DrawingView drawingView;
    public DrawingView backgroundDrawingView;
    public CanvasDismissCallback dismissCallback;
    public CanvasResultCallback resultCallback;
    /**
     * Holds the latest captureView result: first the source-frame snapshot, then a snapshot of the
     * editor for the eyedropper, and on save the output image.
     */
    public Bitmap backgroundBitmap;
    public RelativeLayout mainEditorLayout;
    public FrameLayout rootContainer;
    /**
     * Non-null only while the eyedropper overlay is attached to subEditorLayout; showToolPanel(2)
     * will not add a second one while it is set.
     */
    public ColorPickerView colorPickerView;
    public RelativeLayout subEditorLayout;
    /**
     * Color picked in the eyedropper, held until dismissColorPicker applies it to the brush and
     * clears it.
     */
    public Integer pendingBrushColor;
    public ImageView closeImage;
    public ImageView resetImage;
    public ImageView straightLineImage;
    public TextView saveText;
    public ObDrawingNonSwipeableViewPager viewPager;
    public TabLayout tabLayout;
    public DrawingPagerAdapter pagerAdapter;
    public BrushTypeFragment brushFragment;
    public BrushSizeFragment sizeFragment;
    public ColorPickerFragment4 colorFragment;
    public BrushOpacityFragment opacityFragment;
    public EraserFragment2 eraserFragment;
    public BrushOffsetFragment offsetFragment;
    public BrushSizeFragment neonSizeFragment;
    public BrushAngleFragment angleFragment;
    // ── States ──
    public Handler handler;
    /**
     * Posted 500 ms after an exit or reset confirmation opens.
     */
    public DelayedRunnable2 hideRunnable;
    /**
     * Set when an exit or reset confirmation opens; while true, showExitDialog and the reset
     * button open no further dialog.
     */
    public boolean exitPending;
    public boolean straightLineMode;
    public int currentBrushType;
    public int currentBrushColor;
    public int currentBrushSize;
    public int eraserSize;
    public int brushOpacity;
    public int brushOffset;
    /**
     * Tab index to reopen in onViewCreated; -1 means none, and index 0 is never restored because
     * the pager already starts there.
     */
    public int selectedTab;

    /**
     * Sets fallback values that onCreate overwrites from DrawingSettings and that releaseResources
     * sets again; in ARGB, -16777216 is opaque black (0xFF000000) and -1 is opaque white.
     */
    public DrawingEditorFragment() {
        float defaultSize = DrawingConstants.defaultSize;
        currentBrushType = 1;
        currentBrushColor = -16777216;
        neonCenterColor = -1;
        currentBrushSize = 15;
        eraserSize = 15;
        brushOpacity = 100;
        brushOffset = 35;
        straightLineMode = false;
        pointerColor = -16777216;
        selectedTab = -1;
        backgroundLayout = null;
        pendingBrushColor = null;
        dismissCallback = null;
        resultCallback = null;
        backgroundBitmap = null;
    }

    // ==========================================================
    // TOOL PANELS
    // ==========================================================
    public final void showToolPanel(int type) {
        // Type 1 opens a color dialog seeded with the view's brush color, and type 2 opens the
        // eyedropper over a fresh snapshot; any other type does nothing.
        if (type == 1) {
            // Closing an open eyedropper first applies its pending color to drawingView, so the
            // dialog below starts from that committed color.
            dismissColorPicker();
            if (AppUtils.isContextUsable(hostActivity) && drawingView != null) {
                ColorPickerDialog2 dialog = ColorPickerDialog2.create(ColorPickerDialog2.COLOR_PICKER_TYPE, hostActivity);
                if (dialog != null) {
                    dialog.colorListener = new ColorDialogListener(this, 16);
                    dialog.setCancelable(false);
                    dialog.initialColor = drawingView.getCurrentBrushColorForColorPicker();
                    dialog.show();
                    dialog.setOnKeyListener(new CloseOnBackButton(4));
                }
            }
        } else if (type == 2) {
            // Re-snapshots subEditorLayout, which holds both the background layer and the drawing
            // layer, so the eyedropper samples what the user sees and not only the original frame.
            RelativeLayout layout = subEditorLayout;

            if (layout != null) {
                captureView(layout, false);
            }

            // Refuses when a picker is already showing, so repeated taps cannot stack overlays,
            // and when there is no usable snapshot to sample.
            if (!AppUtils.isContextUsable(hostActivity)
                    || colorPickerView != null
                    || drawingView == null
                    || backgroundBitmap == null
                    || backgroundBitmap.isRecycled()) {
                return;
            }

            colorPickerView = ColorPickerView.create(hostActivity, backgroundBitmap);

            if (AppUtils.isContextUsable(hostActivity) && colorPickerView != null) {
                if (subEditorLayout != null) {
                    subEditorLayout.addView(colorPickerView);
                }

            }
            // Picked colors go to EditorEventListener and touches outside the picker go to
            // OutsideTouchListener; setBitmap hands over the snapshot taken above as the pixels to
            // sample.
            colorPickerView.setOnColorPickerListener(new EditorEventListener(this));
            colorPickerView.setOnOutSideTouchListener(new OutsideTouchListener(this, 14));
            colorPickerView.setBitmap(backgroundBitmap, true);
        }
    }

    // ==========================================================
    // BEGIN LIFECYCLE
    // ==========================================================
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Copies the activity reference that the superclass keeps, read after super.onAttach has
        // run.
        hostActivity = activity;
    }

    // ==========================================================
    // FRAGMENT
    // ==========================================================
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the SessionManager singleton to the private (mode 0) preferences file;
        // onViewCreated reads the first-run flag from it and the tip's callback writes through
        // this editor, so this must run before both.
        SessionManager sessionManager = SessionManager.getInstanceD();
        Context context = hostActivity;
        sessionManager.editor = (sessionManager.preferences = context.getSharedPreferences("com.talrono.obdrawing", 0)).edit();
        // The adapter holds this fragment and the child fragment manager; onViewCreated fills it
        // with the tool pages.
        pagerAdapter = new DrawingPagerAdapter(this, getChildFragmentManager());
        backgroundLayout = DrawingSettings.getInstance().backgroundContainer;
        if (backgroundLayout != null) {
            // Measured before this fragment's view exists; a frame that has not been laid out yet
            // reports 0 for width and height.
            backgroundLayout.getLocationInWindow(location);
            frameWidth = backgroundLayout.getWidth();
            frameHeight = backgroundLayout.getHeight();
        }

        handler = new Handler();
        // Built here so the exit and reset dialogs can post it later through handler.
        hideRunnable = new DelayedRunnable2(this, 25);
        sessionMode = DrawingSettings.getInstance().sessionMode;
        circularMask = DrawingSettings.getInstance().circularMask;
        dismissCallback = DrawingSettings.getInstance().dismissCallback;
        resultCallback = DrawingSettings.getInstance().resultCallback;

        // Each brush setting comes from DrawingSettings; onCreateView pushes them all into
        // drawingView.
        pointerColor = DrawingSettings.getInstance().pointerColor;
        eraserSize = DrawingSettings.getInstance().eraserSize;
        brushOpacity = DrawingSettings.getInstance().brushOpacity;
        brushOffset = DrawingSettings.getInstance().brushOffset;
        currentBrushSize = DrawingSettings.getInstance().brushSize;
        neonCenterColor = DrawingSettings.getInstance().neonCenterColor;
        currentBrushColor = DrawingSettings.getInstance().brushColor;
        currentBrushType = DrawingSettings.getInstance().brushType;

        // Straight-line drawing always starts off, whatever an earlier session left.
        straightLineMode = false;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(BrushLayoutIds.ob_drawing_fragment_ob_drawing_root_view, container, false);

        mainEditorLayout = rootView.findViewById(ViewIds4.layoutMainEditor);
        subEditorLayout = rootView.findViewById(ViewIds4.layoutSubEditor);
        closeImage = rootView.findViewById(ViewIds4.btnClose);
        straightLineImage = rootView.findViewById(ViewIds4.btnStraightLine);
        resetImage = rootView.findViewById(ViewIds4.btnReset);
        saveText = rootView.findViewById(ViewIds4.btnSave);
        // Two separate layers, the snapshot below and the strokes above, so the strokes can be
        // captured on save without the background.
        drawingView = new DrawingView(hostActivity);
        backgroundDrawingView = new DrawingView(hostActivity);
        if (AppUtils.isContextUsable(hostActivity)
                && drawingView != null) {

            if (backgroundLayout != null) {
                // With endBackground false, captureView only refreshes backgroundBitmap from the
                // source frame.
                captureView(backgroundLayout, false);

            }
            if (circularMask && backgroundBitmap != null) {

                backgroundBitmap = toCircleBitmap(backgroundBitmap);

            }

            BitmapDrawable drawable = new BitmapDrawable(hostActivity.getResources(), backgroundBitmap);
            // The drawing layer is made transparent so the snapshot on the layer beneath stays
            // visible through it.
            drawingView.setCardBackgroundColor(Color.TRANSPARENT);
            backgroundDrawingView.setBackground(drawable);

        }

        if (drawingView != null && backgroundDrawingView != null) {
            if (circularMask && frameWidth != 0) {
                // Example: a 600-pixel-wide frame gives a 300-pixel corner radius, which rounds a
                // square canvas into a circle.
                drawingView.setRadius(frameWidth / 2);
            }
            // Zero elevation keeps both layers flat, with no shadow around the canvas edge.
            backgroundDrawingView.setCardElevation(0);
            drawingView.setCardElevation(0);
            drawingView.setDrawingEnabled(true);
            drawingView.setCurrentBrushType(currentBrushType);
            drawingView.setCurrentBrushColor(currentBrushColor);
            drawingView.setCurrentBrushSize(currentBrushSize);
            drawingView.setBrushOpacity(brushOpacity);
            drawingView.setBrushOffset(brushOffset);
            drawingView.setEraserBrushSize(eraserSize);
            drawingView.setPointerColor(pointerColor);
            drawingView.setNeonBrushCenterColor(neonCenterColor);
            // This fragment receives the view's out-of-memory callback and its drawing callbacks.
            drawingView.setOnOutOfMemoryCallBack(this);
            drawingView.setInterFace(this);
            // Reads every setting back, so the fields and the tool pages built in onViewCreated
            // start from what the view actually holds.
            currentBrushType = drawingView.getCurrentBrushType();
            currentBrushColor = drawingView.getCurrentBrushColor();
            currentBrushSize = (int) drawingView.getCurrentBrushSize();
            brushOpacity = drawingView.getBrushOpacity();
            brushOffset = drawingView.getBrushOffset();
            eraserSize = (int) drawingView.getEraserBrushSize();
            pointerColor = drawingView.getPointerColor();
            neonCenterColor = drawingView.getNeonBrushCenterColor();
            // Background first, then drawing, because the later child is drawn on top; each call
            // also re-applies the same frame position to subEditorLayout.
            addDrawingView(backgroundDrawingView);
            addDrawingView(drawingView);
        }
        viewPager = rootView.findViewById(ViewIds4.viewpager);
        tabLayout = rootView.findViewById(ViewIds4.tabLayout);

        if (viewPager != null) {
            // Raised to the real page count once the pages exist in onViewCreated.
            viewPager.setOffscreenPageLimit(5);
        }
        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Preloads the save-placement interstitial so it can be ready by the time the user taps
        // save.
        if (DrawingSettings.getInstance().adEnabled
                && !DrawingSettings.getInstance().premium
                && AdManager.getInstance() != null) {
            AdManager.getInstance().requestNewInterstitialAd(AdPlacement.SAVE);
        }

        // Listeners are wired only when every button and the main layout were found.
        if (saveText != null && closeImage != null && resetImage != null && straightLineImage != null
                && mainEditorLayout != null) {
            saveText.setOnClickListener(this);
            closeImage.setOnClickListener(this);
            resetImage.setOnClickListener(this);
            straightLineImage.setOnClickListener(this);
            mainEditorLayout.setOnClickListener(this);
        }

        if (tabLayout != null) {
            tabLayout.setOnTabSelectedListener(new TabSelectedListener(this));
        }

        if (viewPager != null && tabLayout != null && pagerAdapter != null) {

            // Clear any tabs and pages left over from an earlier setup
            DrawingEditorFragment source = (DrawingEditorFragment) pagerAdapter.fragment;
            // The adapter was built with this fragment, so source is this instance; clearing its
            // lists and setting the adapter to null and back makes the pager drop old pages before
            // new ones are added.
            TabLayout sourceTabs = source.tabLayout;
            if (sourceTabs != null && source.viewPager != null && source.pagerAdapter != null) {
                sourceTabs.removeAllTabs();
                source.viewPager.removeAllViews();
                pagerAdapter.fragments.clear();
                pagerAdapter.titles.clear();
                source.viewPager.setAdapter(null);
                source.viewPager.setAdapter(source.pagerAdapter);
            }

            // Each tool page gets this fragment as its listener and starts from the value just
            // read back from drawingView.
            brushFragment = new BrushTypeFragment();
            brushFragment.brushListener = this;
            brushFragment.currentBrushType = currentBrushType;

            sizeFragment = new BrushSizeFragment();
            sizeFragment.listener = this;
            sizeFragment.currentProgress = currentBrushSize;
            sizeFragment.mode = 3;

            colorFragment = new ColorPickerFragment4();
            colorFragment.colorListener = this;
            colorFragment.selectedColor = currentBrushColor;
            colorFragment.scrollToSelectedColor();
            colorFragment.orientation = sessionMode;

            opacityFragment = new BrushOpacityFragment();
            opacityFragment.opacityHost = this;
            opacityFragment.opacity = brushOpacity;
            opacityFragment.syncSeekBar();
            opacityFragment.initState = sessionMode;

            eraserFragment = new EraserFragment2();
            eraserFragment.drawingHost = this;
            eraserFragment.brushSize = eraserSize;
            eraserFragment.objectWiseEnabled =
                    drawingView != null && drawingView.objectWiseRemove;

            offsetFragment = new BrushOffsetFragment();
            offsetFragment.listener = this;
            offsetFragment.offsetValue = brushOffset;
            offsetFragment.refreshValueText();
            offsetFragment.pendingAction = sessionMode;

            neonSizeFragment = new BrushSizeFragment();
            neonSizeFragment.listener = this;
            neonSizeFragment.currentProgress = currentBrushSize;
            neonSizeFragment.mode = 1;

            angleFragment = new BrushAngleFragment();
            angleFragment.listener = this;
            angleFragment.currentProgress = drawingView.getCurrentBrushAngle();

            // Add fragments
            pagerAdapter.addFragment(brushFragment, getString(StringRes.ob_drawing_menu_name_brush));
            // With the brush page added just above, the order fixes the tab indices that
            // selectedTab refers to: brush 0, size 1, color 2, opacity 3, eraser 4, offset 5.
            pagerAdapter.addFragment(sizeFragment, getString(StringRes.ob_drawing_menu_name_size));
            pagerAdapter.addFragment(colorFragment, getString(StringRes.ob_drawing_menu_name_color));
            pagerAdapter.addFragment(opacityFragment, getString(StringRes.ob_drawing_menu_name_opacity));
            pagerAdapter.addFragment(eraserFragment, getString(StringRes.ob_drawing_menu_name_eraser));
            pagerAdapter.addFragment(offsetFragment, getString(StringRes.ob_drawing_menu_name_offset));

            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            // Keeps all six pages alive, so no page is destroyed and rebuilt as the user moves
            // between tabs.
            viewPager.setOffscreenPageLimit(pagerAdapter.fragments.size());

            // Restore selected tab
            if (selectedTab > 0 && selectedTab < tabLayout.getTabCount()) {
                // The tab strip and the pager are moved together so they agree; the bound check
                // skips an index that does not exist in the current tab count.
                tabLayout.setScrollPosition(selectedTab, 0f, true);
                viewPager.setCurrentItem(selectedTab);
            }
        }

        if (drawingView != null) {
            // Applies the straight-line state, which is off on first creation, and sets the
            // matching icon.
            drawingView.setStraightLineEnabled(straightLineMode);
            updateStraightLineIcon();
        }

        if (DrawingSettings.getInstance() != null) {
            // Both branches write back the value just read, so restored keeps its state;
            // showProgressDialog reads it to pick the dialog style.
            if (DrawingSettings.getInstance().restored) {
                DrawingSettings.getInstance().restored = true;
            } else {
                DrawingSettings.getInstance().restored = false;
            }
        }

        // The first-run tip is shown while this preference is false; its dismissal writes it.
        if (!SessionManager.getInstanceD().preferences.getBoolean("is_first_time", false)) {

            // The tip is anchored on the straight-line button and is built only when that button
            // exists.
            if (AppUtils.isContextUsable(hostActivity) && straightLineImage != null) {

                Context context = hostActivity;
                String titleDescription = context.getResources().getString(StringRes.ob_drawing_draw_line_title);
                String descriptionText = context.getResources().getString(StringRes.ob_drawing_draw_line_description);
                Typeface myTypeface = Typeface.defaultFromStyle(Typeface.BOLD);

                ImageView imageView = straightLineImage;
                // These locals are never null, so the fallbacks below always pick arrow, center
                // and anywhere.
                final TargetArrow arrow = TargetArrow.arrow;
                final AlignmentMode gravity = AlignmentMode.center;
                // Dismissed, the tip is seen: it shows no more at the next opens.
                final Runnable resultCallback = new Runnable() {
                    @Override
                    public void run() {
                        SessionManager.getInstanceD().editor.putBoolean("is_first_time", true).commit();
                    }
                };
                final TargetAnchor anchor = TargetAnchor.anywhere;

                TapTargetView tapTargetView = new TapTargetView(context, imageView);
                tapTargetView.alignmentMode = gravity == null ? AlignmentMode.auto : gravity;
                tapTargetView.anchor = anchor == null ? TargetAnchor.targetView : anchor;
                tapTargetView.arrowType = arrow == null ? TargetArrow.circle : arrow;

                float density = context.getResources().getDisplayMetrics().density;

                tapTargetView.setTitle(titleDescription);
                if (descriptionText != null) {
                    tapTargetView.setContentText(descriptionText);
                }
                tapTargetView.setTitleTextSize(16);
                tapTargetView.setContentTextSize(12);
                tapTargetView.setDistanceFromInnerCircle(18);
                if (myTypeface != null) {
                    tapTargetView.setTitleTypeFace(myTypeface);
                }

                tapTargetView.resultCallback = resultCallback;
                tapTargetView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ));

                // Added to the window's decor view so the tip covers the whole screen, editor
                // included; the cast requires the view's context to be an Activity, which
                // hostActivity is.
                tapTargetView.setClickable(false);
                ((ViewGroup) ((Activity) tapTargetView.getContext()).getWindow().getDecorView()).addView(tapTargetView);

                // Fades the tip in over 400 ms.
                AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
                fadeIn.setDuration(400);
                fadeIn.setFillAfter(true); // keep final visible after animation ends

                tapTargetView.startAnimation(fadeIn);
            }
        }
    }

    /**
     * Renders layout into a new ARGB_8888 backgroundBitmap. With endBackground false this is only
     * a snapshot for display or sampling. With true it is the save path: the background is
     * stripped, an untouched canvas closes the editor without a result, and the image is scaled to
     * the configured output size. It is then masked if needed, passed to dismissCallback, and the
     * activity finishes. A failure on the save path turns drawing back on instead.
     */
    public final void captureView(ViewGroup layout, boolean endBackground) {
        if (layout == null || !AppUtils.isContextUsable(hostActivity)) {
            return;
        }

        try {
            if (endBackground) {
                // Removing the background drawable keeps it out of the saved image, so only what
                // the view itself draws is captured.
                layout.setBackground(null);
            }

            // The cache is built first so the emptiness check and the null check below have
            // something to test.
            layout.setDrawingCacheEnabled(true);
            layout.buildDrawingCache(true);

            // Nothing was drawn on the canvas
            if (endBackground
                    && layout instanceof DrawingView
                    && ((DrawingView) layout).isSameBitmap()) {
                // Handled like a confirmed exit: the host editor is updated without a bitmap and
                // the activity closes.
                closeEditor();
                hostActivity.finish();
                return;
            }

            // A missing or recycled cache, as from a view with no size, ends a save by finishing
            // the activity; a plain snapshot just returns and leaves backgroundBitmap as it was.
            if (layout.getDrawingCache() == null || layout.getDrawingCache().isRecycled()) {
                if (endBackground) {
                    hostActivity.finish();
                }
                return;
            }

            float width;
            float height;

            // Use the configured output size only when saving
            if (endBackground && DrawingSettings.getInstance().outputWidth > 0
                    && DrawingSettings.getInstance().outputHeight > 0) {
                // Both configured dimensions must be positive; otherwise the output matches the
                // view's on-screen size.
                width = DrawingSettings.getInstance().outputWidth;
                height = (int) DrawingSettings.getInstance().outputHeight;
                float defaultSize = DrawingConstants.defaultSize;
            } else {
                width = layout.getWidth();
                height = layout.getHeight();
            }

            Canvas canvas = new Canvas();
            backgroundBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            canvas.setBitmap(backgroundBitmap);
            // Scales view coordinates onto the bitmap. Example: a 600x600 view saved at 1200x900
            // draws with factors 2.0 and 1.5, stretching the drawing to fill; when the size comes
            // from the layout, both factors are 1.
            canvas.scale(
                    width / layout.getWidth() * 1,
                    height / layout.getHeight() * 1
            );
            layout.draw(canvas);
            layout.destroyDrawingCache();

            // Only finish when saving
            if (endBackground && dismissCallback != null) {
                // The mask is applied to the output image as well as to the on-screen snapshot, so
                // a circular frame yields a circular result.
                if (circularMask) {
                    backgroundBitmap = toCircleBitmap(backgroundBitmap);
                }

                new BitmapDrawable(
                        hostActivity.getResources(),
                        backgroundBitmap
                );

                // The callback receives the bitmap before the activity finishes; this is the only
                // path that hands a drawing back.
                dismissCallback.applyBitmap(backgroundBitmap);

                hostActivity.finish();
            }

        } catch (Throwable e) {
            // Throwable also catches an OutOfMemoryError from createBitmap. On the save path
            // drawing is turned back on, since the save button turned it off, and the activity
            // stays open.
            e.printStackTrace();
            if (endBackground && drawingView != null) {
                drawingView.setDrawingEnabled(true);
            }
        }
    }

    // Lets the host editor know the drawing screen is closing without a result
    private void closeEditor() {
        // Acts only when a host callback exists: for users without the ad-free purchase, while ads
        // are on, it shows the host's ad container, then asks the host editor to refresh its empty
        // image views.
        if (dismissCallback != null) {
            boolean premium = SessionManager.getAppSession().isPurchasedAdFree();
            StickerEditFragment editor = dismissCallback.editor;
            if (!premium && AdManager.getInstance().showAds) {
                View adContainer = editor.frameContainer;
                if (adContainer != null) {
                    adContainer.setVisibility(View.VISIBLE);
                }
            }
            editor.updateEmptyImageViews();
        }
    }

    /**
     * Clips bitmap to a circle whose diameter is the bitmap width, centred on the bitmap; pixels
     * outside turn transparent. Example: for 400x300 the centre is (200,150) and the radius 200,
     * so all four corners are cleared while the middle of the top and bottom edges stays. For a
     * square bitmap the result is the inscribed disc.
     */
    public final Bitmap toCircleBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(),
                bitmap.getHeight());

        paint.setAntiAlias(true);
        // Starts from fully transparent pixels, so anything outside the circle stays clear.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2,
                bitmap.getWidth() / 2, paint);
        // SRC_IN keeps the source bitmap only where the circle was drawn, using the circle's alpha
        // as the mask; antialiasing softens its rim.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    // ==========================================================
    // COLOR PICKER
    // ==========================================================
    public final void dismissColorPicker() {
        // Does nothing unless the eyedropper is attached. A pending color is applied to this
        // fragment, the drawing view and the color page, then cleared; with no pending color the
        // brush is left unchanged.
        if (colorPickerView != null && subEditorLayout != null) {
            // The picker is removed from subEditorLayout, where showToolPanel adds it.
            subEditorLayout.removeView(colorPickerView);
            colorPickerView.reset();
            colorPickerView = null;
            if (drawingView != null && pendingBrushColor != null) {
                currentBrushColor = pendingBrushColor;
                drawingView.setCurrentBrushColor(pendingBrushColor);
                if (colorFragment != null) {
                    colorFragment.selectedColor = pendingBrushColor;
                    colorFragment.scrollToSelectedColor();
                }
                pendingBrushColor = null;
            }
        }
    }

    public final void updateStraightLineIcon() {
        if (AppUtils.isContextUsable(hostActivity)) {
            ImageView imageView = straightLineImage;
            if (imageView != null && drawingView != null) {
                // The pixel eraser takes priority: while it is on, the button shows the disabled
                // icon even if straight-line mode is set, and the tooltip switches together with
                // the icon.
                if (drawingView.pixelEraserEnabled) {
                    imageView.setImageResource(DrawableRes2.ob_drawing_ic_straight_line_disabled);
                    straightLineImage.setTooltipText(hostActivity.getString(StringRes.ob_drawing_txt_straightline_on));
                } else if (drawingView.straightLineEnabled) {
                    imageView.setImageResource(DrawableRes2.ob_drawing_ic_straight_line_enabled);
                    straightLineImage.setTooltipText(hostActivity.getString(StringRes.ob_drawing_txt_straightline_off));
                } else {
                    imageView.setImageResource(DrawableRes2.ob_drawing_ic_straight_line_disabled);
                    straightLineImage.setTooltipText(hostActivity.getString(StringRes.ob_drawing_txt_straightline_on));
                }
            }
        }
    }

    /**
     * Sizes subEditorLayout to the source frame and places it at the frame's window position, then
     * adds the canvas view at the same size. It runs once per layer, so the second call sets the
     * same parameters again.
     */
    public final void addDrawingView(DrawingView drawingCanvasView) {
        if (!AppUtils.isContextUsable(hostActivity)
                || drawingCanvasView == null
                || subEditorLayout == null) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(frameWidth, frameHeight);
        layoutParams.leftMargin = location[0];

        int topMargin = location[1];

        // Top inset of the window, subtracted so the canvas lines up with the source frame
        int contentTop = 0;

        Activity activity = hostActivity;
        // contentTop rules: before Android P it is visibleRect.top. On P and later without
        // fullscreen it is that same top unless the cutout mode is NEVER. Fullscreen with
        // SHORT_EDGES uses the visible bottom minus the display height filled by ViewMathUtils.
        // Fullscreen with DEFAULT or NEVER leaves it 0, and any other fullscreen mode uses the
        // visible top.
        if (AppUtils.isContextUsable(activity)) {
            Rect visibleRect = new Rect();
            Window window = activity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(visibleRect);

            int statusBarHeight = visibleRect.top;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                boolean isFullscreen =
                        (window.getAttributes().flags
                                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;

                int cutoutMode =
                        window.getAttributes().layoutInDisplayCutoutMode;

                if (isFullscreen) {
                    if (cutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();

                        ViewMathUtils.loadDisplayMetrics(activity, displayMetrics);

                        contentTop = visibleRect.bottom - displayMetrics.heightPixels;
                    } else if (cutoutMode != WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
                            && cutoutMode != WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER) {
                        contentTop = statusBarHeight;
                    }
                } else if (cutoutMode != WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER) {
                    contentTop = statusBarHeight;
                }
            } else {
                contentTop = statusBarHeight;
            }
        }

        // Example: a frame at window y 300, with a 72-pixel visible top, no fullscreen and the
        // default cutout mode, gets a top margin of 228.
        layoutParams.topMargin = topMargin - contentTop;

        subEditorLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams finalLayoutParams =
                new RelativeLayout.LayoutParams(frameWidth, frameHeight);

        subEditorLayout.addView(drawingCanvasView, finalLayoutParams);
    }

    /**
     * Creates the dialog once and reuses it: the rounded style when DrawingSettings.restored is
     * set, otherwise the AppCompat alert style. Later calls refresh the message and show it again
     * if it is hidden. The user cannot cancel it, so hideProgressDialog has to close it.
     */
    @Override
    public final void showProgressDialog() {
        int progressMessageResId = StringRes.ob_drawing_loading_ad;

        try {
            if (AppUtils.isContextUsable(activity)) {
                if (this.progressDialog == null) {
                    if (DrawingSettings.getInstance().restored) {
                        this.progressDialog = new ProgressDialog(getActivity(), StyleRes.ObDrawing_RoundedProgressDialog);
                    } else {
                        this.progressDialog = new ProgressDialog(getActivity(), StyleRes.ObDrawing_AppCompatAlertDialogStyle);
                    }
                    this.progressDialog.setMessage(getString(progressMessageResId));
                    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    this.progressDialog.setIndeterminate(true);
                    this.progressDialog.setCancelable(false);
                    this.progressDialog.show();
                } else if (this.progressDialog.isShowing()) {
                    this.progressDialog.setMessage(getString(progressMessageResId));
                } else {
                    this.progressDialog.setMessage(getString(progressMessageResId));
                    this.progressDialog.show();
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog but keeps the instance, so the next showProgressDialog reuses it.
     */
    @Override
    public final void hideProgressDialog() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    // ==========================================================
    // LIFECYCLE (ON-PAUSE)
    // ==========================================================
    @Override
    public final void onPause() {
        // Pauses the ad manager's timer while the fragment is out of the foreground; onResume
        // restarts it.
        super.onPause();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().pauseTimer();
        }
    }

    // ==========================================================
    // LIFECYCLE (ON-RESUME)
    // ==========================================================
    @Override
    public final void onResume() {
        super.onResume();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().resumeTimer();
        }
    }

    // ==========================================================
    // LIFECYCLE (ON-DESTROY-VIEW)
    // ==========================================================
    @Override
    public final void onDestroyView() {
        // Drops view references and click listeners. pagerAdapter is created only in onCreate, so
        // once it is nulled here, a later onViewCreated on this instance skips the tab setup.
        super.onDestroyView();

        if (mainEditorLayout != null) {
            mainEditorLayout.removeAllViews();
            mainEditorLayout = null;
        }
        if (subEditorLayout != null) {
            subEditorLayout.removeAllViews();
            subEditorLayout = null;
        }
        if (closeImage != null) {
            closeImage.setOnClickListener(null);
            closeImage = null;
        }
        if (resetImage != null) {
            resetImage.setOnClickListener(null);
            resetImage = null;
        }
        if (straightLineImage != null) {
            straightLineImage.setOnClickListener(null);
            straightLineImage = null;
        }
        if (saveText != null) {
            saveText.setOnClickListener(null);
            saveText = null;
        }

        if (tabLayout != null) {
            tabLayout = null;
        }

        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            viewPager = null;
        }

        if (pagerAdapter != null) {
            pagerAdapter = null;
        }

        if (rootContainer != null) {
            rootContainer.removeAllViews();
            rootContainer = null;
        }

    }

    // ==========================================================
    // LIFECYCLE (ON-DETACH)
    // ==========================================================
    @Override
    public final void onDetach() {
        // onDetach and onDestroy both call releaseResources, so it runs twice. Every release step
        // checks for null, so the second run only stops the ad timer again and resets the plain
        // fields.
        super.onDetach();
        releaseResources();
    }

    // ==========================================================
    // LIFECYCLE (ON-DESTROY)
    // ==========================================================
    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    // ==========================================================
    // RELEASE
    // ==========================================================
    public final void releaseResources() {

        // Tears down drawingView in place: flags off, bitmaps recycled, task cancelled, lists
        // cleared, paints, paths and matrices reset, and scalars set to the constructor defaults.
        // The fragment's own references are dropped and its fields reset, so a reused instance
        // starts like a new one until onCreate reloads the settings.
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
        }

        DrawingView canvasView = drawingView;
        if (canvasView != null) {
            // The view's own progress dialog is dismissed so it does not stay on screen after the
            // editor goes away.
            Dialog loadingDialog = canvasView.progressDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            canvasView.objectWiseRemove = false;
            canvasView.touchMoved = false;
            canvasView.straightLineEnabled = false;
            canvasView.touchDown = false;
            canvasView.drawingEnabled = false;
            canvasView.pixelEraserEnabled = false;
            // A recycled bitmap has no pixels left, so each field is nulled right after recycling
            // to keep later code from drawing with it.
            Bitmap drawingBitmap = canvasView.backgroundBitmap;
            if (drawingBitmap != null) {
                drawingBitmap.recycle();
                canvasView.backgroundBitmap = null;
            }
            Bitmap brushBitmap = canvasView.crayonBitmap;
            if (brushBitmap != null) {
                brushBitmap.recycle();
                canvasView.crayonBitmap = null;
            }
            Bitmap textureBitmap = canvasView.crayonMirrorBitmap;
            if (textureBitmap != null) {
                textureBitmap.recycle();
                canvasView.crayonMirrorBitmap = null;
            }
            AsyncTask<?, ?, ?> loadTask = canvasView.clearTask;
            if (loadTask != null) {
                // cancel(true) allows a running background task to be interrupted; the reference
                // is dropped either way.
                loadTask.cancel(true);
                canvasView.clearTask = null;
            }
            if (canvasView.adDialogEventListener != null) {
                canvasView.adDialogEventListener = null;
            }
            HashSet<?> activePointers = canvasView.rectSet;
            if (activePointers != null) {
                activePointers.clear();
                canvasView.rectSet = null;
            }
            ArrayList<?> pathDrawingDataList = canvasView.pathDrawingDataList;
            if (pathDrawingDataList != null) {
                pathDrawingDataList.clear();
                canvasView.pathDrawingDataList = null;
            }
            ArrayList<?> undoList = canvasView.objectWiseList;
            if (undoList != null) {
                undoList.clear();
                canvasView.objectWiseList = null;
            }
            ArrayList<?> redoList = canvasView.eraserPathList;
            if (redoList != null) {
                redoList.clear();
                canvasView.eraserPathList = null;
            }
            ArrayList<?> pointList = canvasView.pendingPathData;
            if (pointList != null) {
                pointList.clear();
                canvasView.pendingPathData = null;
            }
            Path drawPath = canvasView.drawPath;
            if (drawPath != null) {
                drawPath.reset();
                canvasView.drawPath = null;
            }
            Paint drawPaint = canvasView.paint;
            if (drawPaint != null) {
                drawPaint.reset();
                canvasView.paint = null;
            }
            canvasView.context = null;
            float defaultSize = DrawingConstants.defaultSize;
            // Same defaults as the fragment constructor: brush type 1, size 15, black brush and
            // pointer, white neon centre, full opacity.
            canvasView.brushType = 1;
            canvasView.brushSize = 15.0F;
            canvasView.eraserBrushSize = 15.0F;
            canvasView.brushColor = -16777216;
            canvasView.neonCenterColor = -1;
            canvasView.brushOpacity = 100;
            canvasView.pointerColor = -16777216;
            Paint pointerPaint = canvasView.pointerPaint;
            if (pointerPaint != null) {
                pointerPaint.reset();
                canvasView.pointerPaint = null;
            }
            Canvas drawCanvas = canvasView.drawCanvas;
            if (drawCanvas != null) {
                // CLEAR mode zeroes every pixel whatever color is passed, emptying each canvas
                // before it is dropped.
                drawCanvas.drawColor(-1, PorterDuff.Mode.CLEAR);
            }
            Canvas eraserCanvas = canvasView.tempCanvas;
            if (eraserCanvas != null) {
                eraserCanvas.drawColor(-1, PorterDuff.Mode.CLEAR);
            }
            Canvas previewCanvas = canvasView.previewCanvas;
            if (previewCanvas != null) {
                previewCanvas.drawColor(-1, PorterDuff.Mode.CLEAR);
            }
            canvasView.drawCanvas = null;
            canvasView.tempCanvas = null;
            Bitmap layerBitmap = canvasView.layerBitmap;
            if (layerBitmap != null) {
                layerBitmap.recycle();
                canvasView.layerBitmap = null;
            }
            Bitmap eraserLayerBitmap = canvasView.overlayBitmap;
            if (eraserLayerBitmap != null) {
                eraserLayerBitmap.recycle();
                canvasView.overlayBitmap = null;
            }
            Paint eraserPaint = canvasView.pointerFillPaint;
            if (eraserPaint != null) {
                eraserPaint.reset();
            }
            canvasView.pointerFillPaint = null;
            if (canvasView.listener != null) {
                canvasView.listener = null;
            }
            ObDrawingPaint touchState = canvasView.brushPaint;
            if (touchState != null) {
                touchState.refreshAllValues();
                canvasView.brushPaint = null;
            }
            // Touch coordinates go back to 0, and the last, previous and stamp positions go back
            // to -1.
            canvasView.touchY = 0.0F;
            canvasView.touchX = 0.0F;
            canvasView.downY = 0.0F;
            canvasView.downX = 0.0F;
            canvasView.lastY = -1.0F;
            canvasView.lastX = -1.0F;
            canvasView.prevY = -1.0F;
            canvasView.prevX = -1.0F;
            canvasView.lastStampY = -1.0F;
            canvasView.lastStampX = -1.0F;
            Path linePath = canvasView._strokePath;
            if (linePath != null) {
                linePath.reset();
                canvasView._strokePath = null;
            }
            RectF lineBounds = canvasView._boundsRect;
            if (lineBounds != null) {
                lineBounds.setEmpty();
                canvasView._boundsRect = null;
            }
            Paint linePaint = canvasView.guidePaint;
            if (linePaint != null) {
                linePaint.reset();
                canvasView.guidePaint = null;
            }
            canvasView.rotationAngle = 90.0F;
            canvasView.lastAngle = 0.0;
            canvasView.currentAngle = 0.0;
            Matrix brushMatrix = canvasView.rotationMatrix;
            if (brushMatrix != null) {
                brushMatrix.reset();
                canvasView.rotationMatrix = null;
            }
            Matrix shaderMatrix = canvasView.touchMatrix;
            if (shaderMatrix != null) {
                shaderMatrix.reset();
                canvasView.touchMatrix = null;
            }
            if (canvasView.colorFilter != null) {
                canvasView.colorFilter = null;
            }
            RectF clipBounds = canvasView._currentRect;
            if (clipBounds != null) {
                clipBounds.setEmpty();
                canvasView._currentRect = null;
            }
            // Nulling the field last means any later call skips this whole block.
            drawingView = null;
        }

        if (brushFragment != null) {
            brushFragment = null;
        }
        if (sizeFragment != null) {
            sizeFragment = null;
        }
        if (colorFragment != null) {
            colorFragment = null;
        }
        if (opacityFragment != null) {
            opacityFragment = null;
        }
        if (offsetFragment != null) {
            offsetFragment = null;
        }
        if (eraserFragment != null) {
            eraserFragment = null;
        }
        if (angleFragment != null) {
            angleFragment = null;
        }
        if (neonSizeFragment != null) {
            neonSizeFragment = null;
        }
        if (dismissCallback != null) {
            dismissCallback = null;
        }
        if (resultCallback != null) {
            resultCallback = null;
        }

        // Resets this fragment's own brush fields to the constructor values.
        float defaultSize = DrawingConstants.defaultSize;
        currentBrushType = 1;
        currentBrushColor = -16777216;
        neonCenterColor = -1;
        currentBrushSize = 15;
        eraserSize = 15;
        brushOpacity = 100;
        brushOffset = 35;
        straightLineMode = false;
        pointerColor = -16777216;
        selectedTab = -1;
        if (hostActivity != null) {
            hostActivity = null;
        }
    }

    // ==========================================================
    // EXIT CONFIRMATION (ConfirmDialog pattern)
    // ==========================================================
    public final void showExitDialog() {
        // Opens the stop-drawing confirmation at most once at a time: exitPending blocks further
        // calls, and hideRunnable is posted 500 ms later. The dialog's buttons go to
        // EditorEventListener.
        if (exitPending) {
            return;
        }
        exitPending = true;
        if (handler != null & hideRunnable != null) {
            handler.postDelayed(hideRunnable, 500);
        }

        if (AppUtils.isContextUsable(hostActivity)) {
            ConfirmDialog dialog = ConfirmDialog.newInstance(
                    getString(StringRes.ob_drawing_dialog_confirm),
                    getString(StringRes.ob_drawing_stop_drawing_dialog),
                    getString(StringRes.ob_drawing_txt_yes),
                    getString(StringRes.ob_drawing_txt_no)
            );
            dialog.actionListener = new EditorEventListener(DrawingEditorFragment.this);

            Dialog dialogBuild = dialog.buildDialog(hostActivity);
            // A dialog that is already on screen is not shown a second time.
            if (dialogBuild != null && !dialogBuild.isShowing()) {
                dialogBuild.show();
            }
        }
    }

    /**
     * Only the positive button (Dialog.BUTTON_POSITIVE, -1) closes the editor without a result and
     * finishes the activity; any other button, or an unusable activity, leaves everything as it
     * is.
     */
    public final void onExitDialogResult(int which) {
        if (which != Dialog.BUTTON_POSITIVE) {
            return;
        }
        if (!AppUtils.isContextUsable(hostActivity)) {
            return;
        }
        closeEditor();
        hostActivity.finish();
    }

    /**
     * Builds a parameter bundle carrying click_from when DrawingSettings has a non-empty click
     * source. eventName is read only when dismissCallback is set, so a null name passes without
     * error only when there is no callback.
     */
    public final void logClickEvent(String eventName) {
        Bundle params = new Bundle();
        if (DrawingSettings.getInstance().clickSource != null
                && !DrawingSettings.getInstance().clickSource.isEmpty()) {
            params.putString("click_from", DrawingSettings.getInstance().clickSource);
        }
        if (dismissCallback != null && !eventName.isEmpty()) {
            // nothing is logged for the event
        }
    }

    // ==========================================================
    // VIEW ONCLICKS
    // ==========================================================
    @Override
    public final void onClick(View view) {
        // Dispatches on the clicked view's id; any other id does nothing.
        int id = view.getId();
        if (id == ViewIds4.btnClose) {
            showExitDialog();
        } else if (id == ViewIds4.btnReset) {
            logClickEvent("draw_menu_reset");
            // Reset asks for confirmation only when there is at least one stroke and no other
            // confirmation is pending; its buttons go to ViewActionListener with code 17.
            if (drawingView != null
                    && drawingView.getPathDrawingDataList() != null
                    && drawingView.getPathDrawingDataList().size() > 0
                    && !exitPending) {
                exitPending = true;
                if (handler != null & hideRunnable != null) {
                    handler.postDelayed(hideRunnable, 500);
                }

                if (AppUtils.isContextUsable(hostActivity)) {
                    ConfirmDialog dialog = ConfirmDialog.newInstance(
                            getString(StringRes.ob_drawing_reset_dialog_confirm),
                            getString(StringRes.ob_drawing_reset_stop_drawing_dialog),
                            getString(StringRes.ob_drawing_reset_txt_yes),
                            getString(StringRes.ob_drawing_reset_txt_no)
                    );
                    dialog.listener = new ViewActionListener(DrawingEditorFragment.this, 17);

                    Dialog dialogBuild = dialog.buildDialog(hostActivity);
                    if (dialogBuild != null && !dialogBuild.isShowing()) {
                        dialogBuild.show();
                    }
                }
            }
        } else if (id == ViewIds4.btnStraightLine) {
            logClickEvent("draw_menu_straight_line");
            DrawingView myDrawingView = drawingView;
            if (myDrawingView == null) {
                return;
            }
            // The fragment field and the view are flipped together, then the icon is refreshed,
            // unless the pixel eraser keeps the disabled icon shown.
            straightLineMode = !straightLineMode;
            if (myDrawingView != null) {
                myDrawingView.setStraightLineEnabled(straightLineMode);
                updateStraightLineIcon();
            }
        } else if (id == ViewIds4.btnSave) {
            logClickEvent("draw_menu_save");
            // A synthetic ACTION_UP at (0,0), with down time now and event time 100 ms later, ends
            // any stroke still in progress so it is committed before the capture.
            MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_UP, 0, 0, 0);
            drawingView.dispatchTouchEvent(event);
            // Drawing stays off during the save; captureView turns it back on only if the save
            // fails.
            drawingView.setDrawingEnabled(false);
            // Only the view is switched off here; straightLineMode keeps its value.
            if (straightLineMode) {
                DrawingView myDrawingView = drawingView;
                if (myDrawingView != null) {
                    myDrawingView.setStraightLineEnabled(false);
                    updateStraightLineIcon();
                }
            }

            // Closes any open tool panel and applies a pending eyedropper color before the image
            // is captured.
            handleBackPressed();

            // With ads on for a non-premium user, the capture waits for onAdClosed or
            // notLoadedYetGoAhead; otherwise it runs at once.
            if (DrawingSettings.getInstance().adEnabled
                    && !DrawingSettings.getInstance().premium) {
                if (AppUtils.isContextUsable(hostActivity)) {
                    AdManager.getInstance().showInterstitialAd(hostActivity,
                            this, AdPlacement.SAVE, false);
                }
                // onAdClosed callback will call captureView once ad is dismissed
            } else {
                if (drawingView != null) {
                    captureView(drawingView, true);
                }
            }
        } else if (id == ViewIds4.layoutMainEditor) {
            // Tapping the editor background closes the eyedropper and applies its color.
            if (colorPickerView != null) {
                dismissColorPicker();
            }
        }
    }

    // ==========================================================
    // BACK BUTTON
    // ==========================================================
    public final void popFragment() {
        // Pops the top back-stack entry of the fragment manager that holds this fragment when
        // there is one; otherwise nothing changes. Failures from the pop are logged and ignored.
        if (!AppUtils.isContextUsable(hostActivity)) {
            return;
        }
        if (isAdded()) {
            try {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStackImmediate();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    // Closes an open tool panel or the color picker; returns true when something was closed
    public final boolean handleBackPressed() {
        // Looks up each tool page by its class-name tag in the activity's fragment manager, in a
        // fixed order, and handles only the first one found. The color page also closes the
        // eyedropper. The eraser page also turns the pixel eraser off and refreshes the
        // straight-line icon, which depends on it. With no page found, an open eyedropper is
        // closed.
        FragmentActivity fragmentActivity = getActivity();
        if (AppUtils.isContextUsable(fragmentActivity)) {
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            if (supportFragmentManager.findFragmentByTag(BrushTypeFragment.class.getName()) != null) {
                popFragment();
                return true;
            }
            if (supportFragmentManager.findFragmentByTag(BrushSizeFragment.class.getName()) != null) {
                popFragment();
                return true;
            }
            if (supportFragmentManager.findFragmentByTag(ColorPickerFragment4.class.getName()) != null) {
                dismissColorPicker();
                popFragment();
                return true;
            }
            if (supportFragmentManager.findFragmentByTag(BrushOpacityFragment.class.getName()) != null) {
                popFragment();
                return true;
            }
            if (supportFragmentManager.findFragmentByTag(EraserFragment2.class.getName()) != null) {
                if (drawingView != null) {
                    drawingView.setPixelEraserEnabled(false);
                }
                updateStraightLineIcon();
                popFragment();
                return true;
            }
            if (supportFragmentManager.findFragmentByTag(BrushOffsetFragment.class.getName()) != null) {
                popFragment();
                return true;
            }
            if (colorPickerView != null) {
                dismissColorPicker();
                return true;
            }
        }
        return false;
    }

    // ==========================================================
    // AD EVENT LISTENER CALLBACKS
    // ==========================================================
    @Override
    public final void onAdClosed() {
        // Continue the save flow after interstitial ad is dismissed
        if (drawingView != null) {
            // Runs the save capture; drawingView is null once releaseResources has run, and then
            // nothing is saved.
            captureView(drawingView, true);
        }
    }

    /**
     * No capture starts here, so the save goes on only through onAdClosed or notLoadedYetGoAhead.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
    }

    @Override
    public final void notLoadedYetGoAhead() {
        // Interstitial not loaded yet — continue the save without it
        if (drawingView != null) {
            captureView(drawingView, true);
        }
    }
}
