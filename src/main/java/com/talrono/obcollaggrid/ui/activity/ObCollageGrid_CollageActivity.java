/*
 * Runs the collage editor screen. It decodes the chosen image paths into bitmaps, builds a collage
 * view from the image count and the layout index, and puts that view into layMain. One image gets
 * a single-photo canvas. Two or more images get a grid view, a shaped view and a many-cell view
 * built together, and the layout index picks which one is shown. The toolbar buttons open sheets
 * for images, layout, output size, border and background. Each choice is written to the static
 * CollageConfig fields and pushed into whichever views exist. Saving renders the attached view at
 * the output size and hands the bitmap to a save task, sometimes after an interstitial ad.
 */
package com.talrono.obcollaggrid.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.renderscript.RenderScript;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.talrono.obcollaggrid.ui.view.ObCollageGrid_MyCardViewNew;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Pattern;

import unnamed.AdPlacement;
import unnamed.AdPosition;
import unnamed.ClickDispatcher2;
import unnamed.ClickHandler2;
import unnamed.CollageBackgroundClickListener;
import unnamed.ImageLoader2;
import unnamed.CloseFooterMenuListener;
import unnamed.CollageDialogClickListener;
import unnamed.CollageCallback;
import unnamed.CollageColorBottomSheet;
import unnamed.GradientPickerSheet;
import unnamed.CollageConfig;
import unnamed.ColorDefaults;
import unnamed.DispatchingGestureListener;
import unnamed.HomeToolsFragment;
import unnamed.CollageGridListener;
import unnamed.CollageImagePickerListener;
import unnamed.AdConfig;
import unnamed.CollageActivityRunnable;
import unnamed.CollageScaleListener;
import unnamed.CollageState;
import unnamed.CollageUtils;
import unnamed.CommonUtils;
import unnamed.ConfirmDialog;
import unnamed.DialogCloseListener;
import unnamed.GalleryPickerDialog;
import unnamed.AdManager;
import unnamed.EventLogger;
import unnamed.FooterAdapter;
import unnamed.FooterListener;
import unnamed.GradientBuilder;
import unnamed.GradientColor;
import unnamed.GradientShaderDrawable;
import unnamed.GridCollageView;
import unnamed.GridGradientCallback;
import unnamed.IntPair2;
import unnamed.ImageSelectAdapter;
import unnamed.CollageGridLayouts;
import unnamed.SettingsDialogListener;
import unnamed.ImageBackgroundListener;
import unnamed.BitmapLoadTarget;
import unnamed.ImageLoadedListener;
import unnamed.ProgressAdCallback;
import unnamed.SpinnerSelectionListener;
import unnamed.CollageView2;
import unnamed.FieldAssignCallback;
import unnamed.ErrorHandler2;
import unnamed.LoadPriority;
import unnamed.PatternView;
import unnamed.OtherFieldAssignCallback;
import unnamed.StickerImageCallback;
import unnamed.ComponentFactory;
import unnamed.CameraResultHandler;
import unnamed.RColor;
import unnamed.RDrawable;
import unnamed.RId;
import unnamed.RLayout;
import unnamed.RString;
import unnamed.RStyle;
import unnamed.OptionListAdapter;
import unnamed.RatioItem;
import unnamed.RatioSelectListener;
import unnamed.ImageSaveTask2;
import unnamed.SeekBarListener2;
import unnamed.PatternCanvasView;
import unnamed.FieldSetterFunction;
import unnamed.CollageGridAdapter;
import unnamed.ErrorResponse;
import unnamed.PermissionCallbackHandler;

/**
 * The activity is its own click listener for the toolbar and is handed to every collage view
 * through setCloseFooterMenu. It is also the ProgressAdCallback given to the interstitial, so the
 * ad flow comes back here to save through onAdClosed or notLoadedYetGoAhead.
 */
public class ObCollageGrid_CollageActivity extends ObCollageGrid_ImmersiveAppCompatActivity
        implements View.OnClickListener, CloseFooterMenuListener, ProgressAdCallback {

    /**
     * The tag is static and clearState sets it to null, so any log call made after a destroy, by
     * any instance, gets a null tag.
     */
    public static String TAG = "ObCollageGrid_CollageActivity";
    /**
     * onCreate fills these two fields from the default display's metrics. setupCollage uses them
     * as the size of all three bitmaps of the single-photo view, so a 1080x2340 screen gives three
     * 1080x2340 bitmaps.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * One static state object for the whole process, created when the class loads and never
     * replaced here.
     */
    public static CollageState sharedState = new CollageState();
    /**
     * applyBackgroundType sets this to true only for the "TRANSPERENT_COLOR" type, and sets it
     * back to false for every other type it recognises.
     */
    public static boolean transparentBackground = false;

    /**
     * onCreate loads an adaptive banner into this container when nothing has been purchased, and
     * onResume hides it once a purchase is seen.
     */
    public FrameLayout bannerAdView;
    // background colour and gradient sheets opened from the background dialog
    public CollageColorBottomSheet colorSheet;
    public GradientPickerSheet gradientSheet;
    /**
     * onCreate takes this from the AdConfig listener. The save click casts it to HomeToolsFragment
     * to open the layout upsell, so it has to be that type whenever that path runs.
     */
    public CollageGridListener collageGridListener;

    /**
     * This is the layout adapter for a one-image collage. It is kept so that onResume can make its
     * rows rebind after a purchase.
     */
    public CollageGridAdapter singleGridAdapter;
    /**
     * loadImages and postResetDelayed both set this to true. resetRunnable is the one that runs
     * half a second later.
     */
    public boolean isBusy;

    /**
     * The handler binds to the looper of the thread that constructs the activity, which for an
     * activity is the main thread. postResetDelayed uses it to run resetRunnable there.
     */
    public final Handler handler = new Handler();

    /**
     * The value -1 as an ARGB int is opaque white. setPatternColor stores every colour here, and
     * setupCollage copies it into CollageConfig.backgroundColor when it falls back to a plain
     * background.
     */
    public int patternPaintColor = -1; // Paint color
    public int actionMode = 1; // 1: save the collage, 2: pick an image
    /**
     * Filled from the intent's "EXTRA_RESULT_SELECTION" extra. The edit button passes this same
     * list to the gallery picker as its preselection.
     */
    public ArrayList selectedPaths = new ArrayList<>();
    /**
     * The layout index from the intent's "coll_pos" extra, or -1 when the extra is missing.
     * onCreate copies it into CollageConfig.gridIndex, and setupCollage uses it to decide which
     * view to attach.
     */
    public int collagePosition = 0;
    /**
     * selectGrid records the last layout index it applied here. The save path builds its
     * "count-index" key from it, for example "4-7".
     */
    public int selectedGridIndex = 0;
    /**
     * These are the decoded images in load order. Their count decides the view family and the
     * layout tables. clearState recycles every entry and then nulls the list.
     */
    public ArrayList bitmaps = new ArrayList<>();
    /**
     * onResume sets this to true and onPause sets it to false.
     */
    public boolean isActive = true;
    // a finger is on one of the collage views
    public boolean isTouching = false;
    /**
     * clearState empties this map and then nulls it.
     */
    public HashMap cacheMap = new HashMap<>();
    /**
     * Keeps showExitDialog from stacking a second dialog. In the shown code only clearState sets
     * it back to false.
     */
    public boolean isExitDialogShown = false;

    /**
     * The runnable is built with variant 1 and bound to this activity. postResetDelayed schedules
     * it 500 ms ahead.
     */
    public final CollageActivityRunnable resetRunnable = new CollageActivityRunnable(this, 1);

    /**
     * All toolbar buttons share this single timestamp. A tap on one button therefore also blocks
     * taps on the others for 500 ms, or for 1500 ms after an edit tap.
     */
    public long lastClickTime = 0L;

    /**
     * Created in onCreate before loadImages uses it, and set to null in clearState.
     * setImageBackground and setPatternBackground call it directly, so they need it to be
     * non-null.
     */
    public ImageLoader2 imageLoader;

    /**
     * setOutputSize writes the output size and aspect ratio into this card and asks it to lay out
     * again when the ratio changes.
     */
    public ObCollageGrid_MyCardViewNew parentView;

    /**
     * saveCollage and setImageSpace treat child 0 as the current collage. That holds because
     * setupCollage and selectGrid remove all children before they add the single view.
     */
    public FrameLayout layMain;

    public ProgressDialog progressDialog;

    /*MenuBar*/
    public RelativeLayout layTitle;
    public ImageView btnBack;
    public LinearLayout btnSave;
    public LinearLayout progressBar;
    public TextView btnEdit, btnGrid, btnRatio;
    public TextView btnBorder, btnBackground, txtPixel, txtCentimeters, txtMillimeters, txtInches, txtUnit, txtNote;
    public ImageView icBorderRadii, premiumIcon;
    /**
     * The border sheet multiplies the stored border and spacing by this factor to get slider
     * positions. A border of 4 shows as 16.
     */
    public final float sliderScale = 4.0F;

    /**
     * loadImages sets this back to 0 before it queues the loads. The load callbacks get the total
     * count and the edit flag with it.
     */
    public int loadedCount;
    /**
     * showCustomRatioDialog binds these fields again each time it inflates the dialog, so they
     * always point at the dialog that opened last.
     */
    public EditText editWidth, editHeight;
    /**
     * These hold view ids such as RId.txt_pixel, not indices. previousUnit is the unit the field
     * text is written in now, and toPixelsWidth and toPixelsHeight convert from it.
     */
    public int selectedUnit = 0, previousUnit = 0;
    public float customWidth = 0.0F, customHeight = 0.0F;
    // pixels per centimetre, millimetre and inch at 96 dpi
    public float pxPerCm = 37.795277F;
    public float pxPerMm = 3.779527F;
    public float pxPerInch = 96.0F;
    /**
     * These limits are maxSize 2048 and minSize 100 pixels converted at the same 96-per-inch
     * rates. For example, 2048/37.795277 ≈ 54.1867 cm, 2048/96 ≈ 21.3333 in and 100/96 ≈ 1.0417
     * in.
     */
    public float maxCm = 54.1867F;
    public float maxMm = 541.8668F;
    public float maxInch = 21.3333F;
    public float minCm = 2.6458F;
    public float minMm = 26.4583F;
    public float minInch = 1.0417F;
    /**
     * initUnitConstants fills these from string resources, and updateUnitLabels shows the one for
     * the selected unit.
     */
    public String cmNote = "", mmNote = "", inchNote = "";
    // the allowed range of the custom size dialog for the selected unit
    public float maxSize = 2048.0F, minSize = 100.0F;
    // the host that gets a custom size when the collage does not apply it itself
    public RatioSelectListener adListener;

    /*Share and Save Variables*/
    public float savedWidth = 1080.0F, savedHeight = 1080.0F;
    /**
     * This is the pixel size of the saved image. saveCollage draws or scales the attached view to
     * exactly this size, and setOutputSize keeps it in step with the card's aspect ratio.
     */
    public float outputWidth = 1080.0F, outputHeight = 1080.0F;
    public String imagePath;
    /**
     * The background sheet binds these cards and gives each one a listener variant from 0 to 3.
     */
    public CardView cardPickBgImage, cardPickBgColor, cardPickBgGradient, cardPickBgPattern;

    /**
     * Created for action mode 2 in saveCollage, or created on demand in onActivityResult when a
     * pick result arrives without one.
     */
    public CameraResultHandler photoPicker;
    /**
     * buildRatioList fills this list on the first Ratio tap only. Later taps reuse it, so the
     * flyer entry reflects the flag as it was at that first tap.
     */
    public ArrayList ratioList = new ArrayList<>();

    public OptionListAdapter ratioAdapter;
    public RecyclerView rvRatio;

    //Activity Footer menu
    public FooterAdapter footerAdapter;
    public FooterListener footerListener;
    public SeekBar seekBarBorder, seekBarRadius;
    public TextView borderValue, radiusValue;
    public Spinner paperSizeSpinner;
    /**
     * Starts as null. The paper-size spinner listener is the code that can set it.
     */
    public String selectedPaperSize = null;
    public RadioGroup radioGroupSize;
    public RadioButton radioButtonOutOfRange, radioButtonInRange;
    /**
     * setupPaperSizeSpinner clears this list and refills it each time, so it never gains duplicate
     * entries.
     */
    public final ArrayList paperSizeList = new ArrayList<>();

    /**
     * Matches digits followed by any number of ".digits" groups. "12.5" and "1.2.3" match, while
     * ".5", "5." and "" do not.
     */
    public final Pattern numberPattern = Pattern.compile("^\\d+(\\.\\d+)*$");

    /*Collage Layouts*/
    public PatternCanvasView singleCollageView;

    /**
     * For two or more images setupCollage builds all three of these views at once. selectGrid can
     * then swap between them by re-adding one to layMain without building it again.
     */
    public GridCollageView multiCollageView;
    public PatternView mixedCollageView;
    public CollageView2 largeCollageView;

    /**
     * The one picker callback shared by saveCollage's picker and the picker onActivityResult may
     * create.
     */
    public final CollageImagePickerListener pickerCallback = new CollageImagePickerListener(this);

    public ObCollageGrid_CollageActivity() {
        int imageCount = CollageConfig.imageCount;
    }

    /**
     * Builds and attaches the collage view for the bitmaps already loaded, and does nothing when
     * the list is null or empty. With applyStyles true it restores the saved output size and
     * reapplies the background, spacing, radius and border from CollageConfig. With false it uses
     * a 1080x1080 output and, for several images, a white background with border 4.
     */
    public static void setupCollage(ObCollageGrid_CollageActivity act, boolean applyStyles) {
        ArrayList list = act.bitmaps;
        if (list != null && list.size() > 0) {
            // imageCount is set from the real bitmap count before anything else. The sheets and
            // the styling branches below read CollageConfig.imageCount rather than the list.
            CollageConfig.imageCount = act.bitmaps.size();
            act.progressBar.setVisibility(View.GONE);
            // Clearing layMain first keeps exactly one collage view as child 0, which is what
            // saveCollage and setImageSpace read.
            act.layMain.removeAllViews();
            if (applyStyles) {
                act.setOutputSize(act.savedWidth, act.savedHeight);
            } else {
                act.setOutputSize(1080.0F, 1080.0F);
            }

            // One bitmap gives the single-photo canvas. Nothing is attached when that bitmap is
            // null or recycled.
            if (act.bitmaps.size() == 1) {
                if (act.bitmaps.get(0) != null && !((Bitmap) act.bitmaps.get(0)).isRecycled()) {
                    Object activeListener = PatternCanvasView.activeHost;
                    int position = act.collagePosition;
                    int widthPx = screenWidth;
                    int heightPx = screenHeight;
                    Bitmap bitmap = (Bitmap) act.bitmaps.get(0);
                    // Starting state for the single view: fresh matrices and points, fit scales
                    // and ratios of 1, touch mode 0, active pointer -1, stroke width 4, and the
                    // configured background colour as the stroke colour.
                    PatternCanvasView singleView = new PatternCanvasView(act);
                    singleView.fitScaleTop = 1.0F;
                    singleView.fitScaleBottom = 1.0F;
                    singleView.topMatrix = new Matrix();
                    singleView.savedTopMatrix = new Matrix();
                    singleView.patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    singleView.bottomMatrix = new Matrix();
                    singleView.savedBottomMatrix = new Matrix();
                    singleView.touchMode = 0;
                    singleView.pointerCoords = null;
                    singleView.startDistance = 0.0F;
                    singleView.dragStart = new PointF();
                    singleView.pinchMidpoint = new PointF();
                    singleView.zoomLimit = 1.0F;
                    singleView.activePointerId = -1;
                    singleView.strokeWidth = 4;
                    singleView.strokeColor = CollageConfig.backgroundColor;
                    singleView.contentWidth = 1.0F;
                    singleView.contentBaseHeight = 1.0F;
                    singleView.ratioX = 1.0F;
                    singleView.ratioY = 1.0F;
                    singleView.backgroundLoaded = false;
                    // useSquareImage starts true. setGradientBackground turns it off and marks the
                    // background as loaded.
                    singleView.useSquareImage = true;
                    singleView.offscreenRect = new RectF();
                    singleView.clipRect = new RectF();
                    singleView.touchEnabled = true;
                    // Gesture listener variant 8 is bound to this view and drives the
                    // GestureDetector built a few lines below.
                    DispatchingGestureListener gestureListener = new DispatchingGestureListener(singleView, 8);
                    singleView.collageIndex = position;
                    singleView.hostActivity = act;
                    singleView.sizeWidth = widthPx;
                    singleView.sizeHeight = heightPx;
                    // The view draws through a software layer. The shaped and many-cell views
                    // below get the same layer type.
                    singleView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    singleView.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    singleView.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    singleView.gestureDetector = new GestureDetector(act, gestureListener);
                    // All three buffers are allocated at full ARGB_8888 size, and the background
                    // is painted white. On OutOfMemoryError the same three are allocated again as
                    // RGB_565, which takes 2 bytes per pixel instead of 4. At 1080x2340 that is
                    // about 5 MB per bitmap instead of about 10 MB.
                    try {
                        int viewWidth = singleView.sizeWidth;
                        int viewHeight = singleView.sizeHeight;
                        Bitmap.Config config = Bitmap.Config.ARGB_8888;
                        Bitmap background = Bitmap.createBitmap(viewWidth, viewHeight, config);
                        new Canvas(background).drawColor(Color.WHITE);
                        singleView.backgroundBitmap = background;
                        singleView.bottomBitmap = Bitmap.createBitmap(widthPx, heightPx, config);
                        singleView.topBitmap = Bitmap.createBitmap(widthPx, heightPx, config);
                    } catch (OutOfMemoryError e) {
                        int viewWidth = singleView.sizeWidth;
                        int viewHeight = singleView.sizeHeight;
                        Bitmap.Config config = Bitmap.Config.RGB_565;
                        Bitmap background = Bitmap.createBitmap(viewWidth, viewHeight, config);
                        new Canvas(background).drawColor(Color.WHITE);
                        singleView.backgroundBitmap = background;
                        singleView.bottomBitmap = Bitmap.createBitmap(widthPx, heightPx, config);
                        singleView.topBitmap = Bitmap.createBitmap(widthPx, heightPx, config);
                    }
                    (singleView.patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.WHITE);
                    ArrayList collageBitmaps = new ArrayList<>();
                    singleView.bitmaps = collageBitmaps;
                    // The view's own list receives a bitmap made from the source, not the
                    // activity's list itself. If the source is gone, the activity finishes while
                    // it is still valid.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        collageBitmaps.add(Bitmap.createBitmap(bitmap));
                        collageBitmaps.size();
                    } else if (CollageUtils.isActivityValid(act)) {
                        act.finish();
                    }
                    RenderScript.create(act).destroy();
                    // The frame padding is density times the default spacing of 10, plus 30. At
                    // density 2.75 that is 57.5 px. setImageSpace recomputes it the same way for a
                    // new spacing.
                    float density = (singleView.displayMetrics = singleView.getResources().getDisplayMetrics()).density;
                    int imageCount = CollageConfig.imageCount;
                    // 10 is the same default spacing that onCreate writes to
                    // CollageConfig.imageSpace, so setImageSpace below runs only when a different
                    // spacing was stored.
                    float defaultSpace = 10;
                    singleView.framePadding = density * defaultSpace + 30;
                    CollageScaleListener scaleListener = new CollageScaleListener(singleView, 1);
                    singleView.scaleDetector = new ScaleGestureDetector(act, scaleListener);
                    // The single-image shape lists come from the solo_grids.json asset, parsed
                    // with Gson through an ErrorResponse wrapper.
                    String json = CollageUtils.readAssetJson(act, "solo_grids.json");
                    singleView.collageList = new Gson().fromJson(json, ErrorResponse.class).getResponse().getShapeLists();
                    act.singleCollageView = singleView;
                    // The view is wired back to this activity and has drawing enabled before it is
                    // added as the only child of layMain.
                    singleView.setCloseFooterMenu(act);
                    act.singleCollageView.setWillNotDraw(false);
                    act.layMain.addView(act.singleCollageView);

                    // The first match wins: a non-empty image path, then a gradient, then a colour
                    // choice (selectedColor not -111), then a non-empty pattern URL. The colour
                    // branch applies patternPaintColor, not selectedColor.
                    if (!CollageConfig.backgroundImage.isEmpty()) //image
                    {
                        Log.i(TAG, "<<< setupCollage >>> :  -> img");
                        act.setImageBackground(CollageConfig.backgroundImage);

                    } else if (CollageConfig.gradient != null) //gradient
                    {
                        Log.i(TAG, "<<< setupCollage >>> :  -> gradient");
                        act.setGradientBackground(CollageConfig.gradient);

                    } else if (CollageConfig.selectedColor != -111) //color
                    {
                        Log.i(TAG, "<<< setupCollage >>> :  -> color");
                        act.setPatternColor(act.patternPaintColor);

                    } else {
                        String patternUrl = CollageConfig.patternUrl;
                        if (patternUrl != null && !patternUrl.isEmpty()) //pattern
                        {
                            Log.i(TAG,
                                    "<<< setupCollage >>> :  -> ObCollageGrid_CollageUtility.OB_COLLAGE_GRID_PATTERN_UR");
                            act.setPatternBackground(CollageConfig.patternUrl);
                        }
                    }

                    // Spacing is reapplied only when it differs from the default. Border width is
                    // always reapplied.
                    float space = CollageConfig.imageSpace;
                    if (space != defaultSpace) {
                        act.setImageSpace(space);
                    }

                    act.setBorderWidth(CollageConfig.borderWidth); //border
                }
            } else {
                act.bitmaps.size();
                int largeStart;
                int mixedStart;
                // mixedStart is the first layout index that uses the shaped view, and largeStart
                // is the first that uses the many-cell view. Lower indices use the grid. With 3
                // images, indices 0 to 3 use the grid, 4 to 13 the shaped view and 14 and up the
                // many-cell view. For 6 to 9 images the two starts are equal, so there is no
                // shaped range. Counts outside 2 to 9 set both to 0.
                switch (act.bitmaps.size()) {
                    case 2:
                        largeStart = 13;
                        mixedStart = 2;
                        break;
                    case 3:
                        largeStart = 14;
                        mixedStart = 4;
                        break;
                    case 4:
                        largeStart = 16;
                        mixedStart = 12;
                        break;
                    case 5:
                        largeStart = 8;
                        mixedStart = 5;
                        break;
                    case 6:
                        largeStart = 9;
                        mixedStart = 9;
                        break;
                    case 7:
                        largeStart = 6;
                        mixedStart = largeStart;
                        break;
                    case 8:
                    case 9:
                        largeStart = 5;
                        mixedStart = 5;
                        break;
                    default:
                        largeStart = 0;
                        mixedStart = largeStart;
                        break;
                }

                int gridPosition = act.collagePosition;
                ArrayList gridBitmaps = act.bitmaps;
                (act.multiCollageView = new GridCollageView(gridPosition, act, gridBitmaps)).setCloseFooterMenu(act);
                act.multiCollageView.setWillNotDraw(false);
                GridCollageView gridView = act.multiCollageView;
                gridView.drawSelection = true;
                gridView.setupLayout(act.bitmaps.size(), act.collagePosition);

                int mixedPosition = act.collagePosition;
                ArrayList mixedBitmaps = act.bitmaps;
                // The shaped view is set up field by field. It holds up to five shape regions,
                // bounds, matrices and fill paints, one set for each image.
                PatternView mixed = new PatternView(act);
                mixed.regionList = new ArrayList<>();
                mixed.bitmapMatrix = new Matrix();
                // These boxed keys 0, 1 and 2 index bitmapMap. Keys 3 and 4 are passed as literals
                // and boxed where they are used.
                Integer firstKey = 0;
                mixed.pendingRedraw = false;
                mixed.showHighlight = false;
                mixed.dragBitmap = null;
                mixed.dragStart = null;
                Integer secondKey = 1;
                mixed.touchEnabled = true;
                mixed.currentMatrix = new Matrix();
                mixed.savedMatrix = new Matrix();
                mixed.modeDrag = 1;
                Integer thirdKey = 2;
                mixed.modeZoom = 2;
                mixed.touchMode = 0;
                mixed.startPoint = new PointF();
                mixed.zoomCenter = new PointF();
                mixed.startSpacing = 1.0F;
                mixed.pointerCoords = null;
                mixed.startAngle = 0.0F;
                mixed.bitmapsDirty = true;
                mixed.bitmapMap = new HashMap<>();
                mixed.highlightRect = null;
                mixed.shaderPaintSelected = null;
                mixed.magnifierActive = false;
                // Border, corner radius and colour come from CollageConfig. The corner effect is
                // built once from the radius as it is at this moment.
                mixed.borderWidth = CollageConfig.borderWidth;
                mixed.cornerRadius = CollageConfig.cornerRadius;
                mixed.patternColor = CollageConfig.backgroundColor;
                float mixedRadius = mixed.cornerRadius;
                mixed.cornerEffect = new CornerPathEffect(mixedRadius);
                DispatchingGestureListener mixedGestureListener = new DispatchingGestureListener(mixed, 7);
                mixed.shapeMode = mixedPosition;
                mixed.patternPaint = new Paint();
                mixed.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                mixed.bitmapMap = new HashMap<>();
                DisplayMetrics metrics = mixed.displayMetrics = mixed.getResources().getDisplayMetrics();
                // The border is converted to pixels with the screen density. A border of 4 at
                // density 3 becomes 12 px.
                mixed.borderWidth *= metrics.density;
                mixed.bounds = new Rect();
                mixed.gestureDetector = new GestureDetector(act, mixedGestureListener);
                // The working size is the screen size divided by 1.1 and truncated, so a 1080 px
                // wide screen gives 981.
                float mixedWidth = mixed.getResources().getDisplayMetrics().widthPixels / 1.1F;
                float mixedHeight = mixed.getResources().getDisplayMetrics().heightPixels / 1.1F;
                mixed.viewWidth = (int) mixedWidth;
                mixed.viewHeight = (int) mixedHeight;
                // The selection outline is a 5 px accent-coloured stroke, kept as
                // shaderPaintSelected.
                Paint mixedSelectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mixed.shaderPaintSelected = mixedSelectionPaint;
                mixedSelectionPaint.setStyle(Paint.Style.STROKE);
                mixedSelectionPaint.setStrokeWidth(5.0F);
                mixedSelectionPaint.setColor(ContextCompat.getColor(act, RColor.ob_collage_grid_color_accent));
                new BitmapFactory.Options().inSampleSize = 2;
                mixed.boundsOne = new RectF();
                mixed.boundsThree = new RectF();
                mixed.boundsTwo = new RectF();
                mixed.boundsFour = new RectF();
                mixed.boundsFive = new RectF();
                mixed.shapeBounds = new RectF();
                mixed.shapeRegionOne = new Region();
                mixed.shapeRegionTwo = new Region();
                mixed.shapeRegionThree = new Region();
                mixed.shapeRegionFour = new Region();
                mixed.shapeRegionFive = new Region();
                mixed.drawMatrix = new Matrix();
                mixed.matrixOne = new Matrix();
                mixed.matrixTwo = new Matrix();
                mixed.matrixThree = new Matrix();
                mixed.matrixFour = new Matrix();
                mixed.matrixFive = new Matrix();
                Paint firstPaint = new Paint();
                mixed.fillPaintOne = firstPaint;
                firstPaint.setAntiAlias(true);
                firstPaint.setColor(Color.WHITE);
                Paint secondPaint = new Paint();
                mixed.fillPaintTwo = secondPaint;
                secondPaint.setAntiAlias(true);
                secondPaint.setColor(Color.WHITE);
                Paint thirdPaint = new Paint();
                mixed.fillPaintThree = thirdPaint;
                thirdPaint.setAntiAlias(true);
                thirdPaint.setColor(Color.WHITE);
                Paint fourthPaint = new Paint();
                mixed.fillPaintFour = fourthPaint;
                fourthPaint.setAntiAlias(true);
                fourthPaint.setColor(Color.WHITE);
                Paint fifthPaint = new Paint();
                mixed.fillPaintFive = fifthPaint;
                fifthPaint.setAntiAlias(true);
                fifthPaint.setColor(Color.WHITE);
                mixed.pathOuterA = new Path();
                mixed.pathInnerA = new Path();
                mixed.pathInnerB = new Path();
                mixed.pathInnerC = new Path();
                mixed.pathInnerD = new Path();
                mixed.pathInnerE = new Path();
                mixed.pathInnerF = new Path();
                mixed.pathTopRight = new Path();
                mixed.pathBottomLeft = new Path();
                mixed.pathBottomRight = new Path();
                mixed.selectedPoints = new ArrayList<>();
                // Every live bitmap is copied as mutable ARGB_8888, and a failed copy is tried
                // once more. Null or recycled entries are skipped, so selectedPoints can be
                // shorter than bitmaps. The shader setup below counts the copies, not the sources.
                try {
                    for (int index = 0; index < mixedBitmaps.size(); index++) {
                        if (mixedBitmaps.get(index) != null && !((Bitmap) mixedBitmaps.get(index)).isRecycled()) {
                            Bitmap copy;
                            try {
                                copy = ((Bitmap) mixedBitmaps.get(index)).copy(Bitmap.Config.ARGB_8888, true);
                            } catch (Throwable e) {
                                copy = ((Bitmap) mixedBitmaps.get(index)).copy(Bitmap.Config.ARGB_8888, true);
                                e.printStackTrace();
                            }
                            if (copy != null) {
                                mixed.selectedPoints.add(copy);
                            }
                        } else {
                            CollageUtils.isActivityValid(act);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    e.getMessage();
                    CollageUtils.isActivityValid(act);
                }
                mixed.selectedPoints.size();
                // Shaders are attached only for 2 to 5 copies, and any other count leaves the fill
                // paints plain white. For 3, 4 and 5 copies the corner effect goes on paints three
                // onward. For 2 or 3 copies the first bitmap also goes through padBitmap. For 4 or
                // 5 the first is used as it is and only the others are padded.
                int mixedCount = mixed.selectedPoints.size();
                if (mixedCount != 2) {
                    if (mixedCount != 3) {
                        if (mixedCount != 4) {
                            if (mixedCount == 5) {
                                mixed.fillPaintThree.setPathEffect(mixed.cornerEffect);
                                mixed.fillPaintFour.setPathEffect(mixed.cornerEffect);
                                mixed.fillPaintFive.setPathEffect(mixed.cornerEffect);
                                if (mixed.selectedPoints.size() > 4) {
                                    Bitmap fifthSource = mixed.cachedBitmapFive = (Bitmap) mixed.selectedPoints.get(4);
                                    Bitmap fourthSource = mixed.cachedBitmapFour = (Bitmap) mixed.selectedPoints.get(3);
                                    Bitmap thirdSource = mixed.cachedBitmapThree = (Bitmap) mixed.selectedPoints.get(2);
                                    Bitmap secondSource = mixed.cachedBitmapTwo = (Bitmap) mixed.selectedPoints.get(1);
                                    Bitmap firstSource = (Bitmap) mixed.selectedPoints.get(0);
                                    mixed.cachedBitmapOne = firstSource;
                                    // Each bitmap is stored in bitmapMap under its slot index and
                                    // wrapped in a CLAMP BitmapShader on the matching fill paint.
                                    // CLAMP repeats the edge pixels past the bitmap's bounds. When
                                    // padBitmap returns null, that slot gets no map entry and no
                                    // shader.
                                    mixed.bitmapMap.put(firstKey, firstSource);
                                    Paint paint = mixed.fillPaintOne;
                                    Shader.TileMode mode = Shader.TileMode.CLAMP;
                                    paint.setShader(new BitmapShader(firstSource, mode, mode));
                                    Bitmap scaledSecond = PatternView.padBitmap(secondSource);
                                    mixed.cachedBitmapTwo = scaledSecond;
                                    if (scaledSecond != null) {
                                        mixed.bitmapMap.put(secondKey, scaledSecond);
                                        mixed.fillPaintTwo.setShader(new BitmapShader(scaledSecond, mode, mode));
                                    }
                                    Bitmap scaledThird = PatternView.padBitmap(thirdSource);
                                    mixed.cachedBitmapThree = scaledThird;
                                    if (scaledThird != null) {
                                        mixed.bitmapMap.put(thirdKey, scaledThird);
                                        mixed.fillPaintThree.setShader(new BitmapShader(scaledThird, mode, mode));
                                    }
                                    Bitmap scaledFourth = PatternView.padBitmap(fourthSource);
                                    mixed.cachedBitmapFour = scaledFourth;
                                    if (scaledFourth != null) {
                                        mixed.bitmapMap.put(3, scaledFourth);
                                        mixed.fillPaintFour.setShader(new BitmapShader(scaledFourth, mode, mode));
                                    }
                                    Bitmap scaledFifth = PatternView.padBitmap(fifthSource);
                                    mixed.cachedBitmapFive = scaledFifth;
                                    if (scaledFifth != null) {
                                        mixed.bitmapMap.put(4, scaledFifth);
                                        mixed.fillPaintFive.setShader(new BitmapShader(scaledFifth, mode, mode));
                                    }
                                }
                            }
                        } else {
                            mixed.fillPaintThree.setPathEffect(mixed.cornerEffect);
                            mixed.fillPaintFour.setPathEffect(mixed.cornerEffect);
                            if (mixed.selectedPoints.size() > 3) {
                                Bitmap fourthSource = mixed.cachedBitmapFour = (Bitmap) mixed.selectedPoints.get(3);
                                Bitmap thirdSource = mixed.cachedBitmapThree = (Bitmap) mixed.selectedPoints.get(2);
                                Bitmap secondSource = mixed.cachedBitmapTwo = (Bitmap) mixed.selectedPoints.get(1);
                                Bitmap firstSource = (Bitmap) mixed.selectedPoints.get(0);
                                mixed.cachedBitmapOne = firstSource;
                                mixed.bitmapMap.put(firstKey, firstSource);
                                Paint paint = mixed.fillPaintOne;
                                Shader.TileMode mode = Shader.TileMode.CLAMP;
                                paint.setShader(new BitmapShader(firstSource, mode, mode));
                                Bitmap scaledSecond = PatternView.padBitmap(secondSource);
                                mixed.cachedBitmapTwo = scaledSecond;
                                if (scaledSecond != null) {
                                    mixed.bitmapMap.put(secondKey, scaledSecond);
                                    mixed.fillPaintTwo.setShader(new BitmapShader(scaledSecond, mode, mode));
                                }
                                Bitmap scaledThird = PatternView.padBitmap(thirdSource);
                                mixed.cachedBitmapThree = scaledThird;
                                if (scaledThird != null) {
                                    mixed.bitmapMap.put(thirdKey, scaledThird);
                                    mixed.fillPaintThree.setShader(new BitmapShader(scaledThird, mode, mode));
                                }
                                Bitmap scaledFourth = PatternView.padBitmap(fourthSource);
                                mixed.cachedBitmapFour = scaledFourth;
                                if (scaledFourth != null) {
                                    mixed.bitmapMap.put(3, scaledFourth);
                                    mixed.fillPaintFour.setShader(new BitmapShader(scaledFourth, mode, mode));
                                }
                            }
                        }
                    } else {
                        mixed.fillPaintThree.setPathEffect(mixed.cornerEffect);
                        if (mixed.selectedPoints.size() > 2) {
                            Bitmap thirdSource = mixed.cachedBitmapThree = (Bitmap) mixed.selectedPoints.get(2);
                            Bitmap secondSource = mixed.cachedBitmapTwo = (Bitmap) mixed.selectedPoints.get(1);
                            Bitmap scaledFirst = PatternView.padBitmap(mixed.cachedBitmapOne = (Bitmap) mixed.selectedPoints.get(0));
                            mixed.cachedBitmapOne = scaledFirst;
                            if (scaledFirst != null) {
                                mixed.bitmapMap.put(firstKey, scaledFirst);
                                Paint paint = mixed.fillPaintOne;
                                Shader.TileMode mode = Shader.TileMode.CLAMP;
                                paint.setShader(new BitmapShader(scaledFirst, mode, mode));
                            }
                            Bitmap scaledSecond = PatternView.padBitmap(secondSource);
                            mixed.cachedBitmapTwo = scaledSecond;
                            if (scaledSecond != null) {
                                mixed.bitmapMap.put(secondKey, scaledSecond);
                                Paint paint = mixed.fillPaintTwo;
                                Shader.TileMode mode = Shader.TileMode.CLAMP;
                                paint.setShader(new BitmapShader(scaledSecond, mode, mode));
                            }
                            Bitmap scaledThird = PatternView.padBitmap(thirdSource);
                            mixed.cachedBitmapThree = scaledThird;
                            if (scaledThird != null) {
                                mixed.bitmapMap.put(thirdKey, scaledThird);
                                Paint paint = mixed.fillPaintThree;
                                Shader.TileMode mode = Shader.TileMode.CLAMP;
                                paint.setShader(new BitmapShader(scaledThird, mode, mode));
                            }
                        }
                    }
                } else if (mixed.selectedPoints.size() > 1) {
                    Bitmap secondSource = mixed.cachedBitmapTwo = (Bitmap) mixed.selectedPoints.get(1);
                    Bitmap scaledFirst = PatternView.padBitmap(mixed.cachedBitmapOne = (Bitmap) mixed.selectedPoints.get(0));
                    mixed.cachedBitmapOne = scaledFirst;
                    if (scaledFirst != null) {
                        mixed.bitmapMap.put(firstKey, scaledFirst);
                        Paint paint = mixed.fillPaintOne;
                        Shader.TileMode mode = Shader.TileMode.CLAMP;
                        paint.setShader(new BitmapShader(scaledFirst, mode, mode));
                    }
                    Bitmap scaledSecond = PatternView.padBitmap(secondSource);
                    mixed.cachedBitmapTwo = scaledSecond;
                    if (scaledSecond != null) {
                        mixed.bitmapMap.put(secondKey, scaledSecond);
                        Paint paint = mixed.fillPaintTwo;
                        Shader.TileMode mode = Shader.TileMode.CLAMP;
                        paint.setShader(new BitmapShader(scaledSecond, mode, mode));
                    }
                }
                // The "vibrator" service name is the string value of Context.VIBRATOR_SERVICE.
                mixed.vibrator = (Vibrator) mixed.getContext().getSystemService("vibrator");
                (mixed.bitmapPaint = new Paint()).setAlpha(150);
                (mixed.outlinePaint = new Paint()).setAntiAlias(true);
                mixed.outlinePaint.setColor(Color.WHITE);
                Paint mixedBorderPaint = mixed.outlinePaint;
                Paint.Style style = Paint.Style.STROKE;
                mixedBorderPaint.setStyle(style);
                mixed.outlinePaint.setStrokeWidth(3.0F);
                Paint mixedJoinPaint = mixed.outlinePaint;
                Paint.Join join = Paint.Join.ROUND;
                mixedJoinPaint.setStrokeJoin(join);
                mixed.outlinePaint.setPathEffect(mixed.cornerEffect);
                // Two white fill paints are kept as fillPaintSix and highlightPaint.
                Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mixed.fillPaintSix = fillPaint;
                Paint.Style fillStyle = Paint.Style.FILL;
                fillPaint.setStyle(fillStyle);
                fillPaint.setColor(Color.WHITE);
                Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mixed.highlightPaint = highlightPaint;
                highlightPaint.setStyle(fillStyle);
                highlightPaint.setColor(Color.WHITE);
                // clears the centre shape before its photo, so the photos under it don't show through
                Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mixed.clearPaint = clearPaint;
                clearPaint.setStyle(fillStyle);
                clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                Paint debugPaint = new Paint();
                debugPaint.setAntiAlias(true);
                debugPaint.setColor(Color.BLUE);
                debugPaint.setStyle(style);
                debugPaint.setStrokeWidth(3.0F);
                // The view is stored, wired to this activity and marked dirty, so its first draw
                // rebuilds the shape bitmaps.
                act.mixedCollageView = mixed;
                mixed.setCloseFooterMenu(act);
                act.mixedCollageView.setWillNotDraw(false);
                act.mixedCollageView.bitmapsDirty = true;

                int largePosition = act.collagePosition;
                ArrayList largeBitmaps = act.bitmaps;
                // The many-cell view starts as if it had 9 cells with null arrays. Below, those
                // arrays are sized to the real bitmap count.
                CollageView2 large = new CollageView2(act);
                large.count = 9;
                large.matrices = null;
                large.fillPaths = null;
                large.outlinePaths = null;
                large.bounds2 = null;
                large.regions = null;
                large.paints = null;
                large.baseMatrix = new Matrix();
                large.inverseMatrix = new Matrix();
                // Mode constants are 1 for dragging and 2 for zooming. mode starts at 0, which is
                // neither.
                large.DRAGGING = 1;
                large.ZOOMING = 2;
                large.mode = 0;
                large.markerMatrix = new Matrix();
                large.moved = false;
                large.showClip = false;
                large.dragBitmap = null;
                large.endPoint = null;
                large.startPoint = new PointF();
                large.pinchCenter = new PointF();
                large.rotation = 1.0F;
                large.matrixValues = null;
                large.scale = 0.0F;
                large.dirty = true;
                // The border inset starts from CollageConfig.borderWidth and is multiplied by
                // density further down. The border paint's stroke uses that scaled value.
                large.inset = CollageConfig.borderWidth;
                large.cornerRadius = CollageConfig.cornerRadius;
                large.backgroundColor = CollageConfig.backgroundColor;
                float largeRadius = large.cornerRadius;
                large.cornerEffect = new CornerPathEffect(largeRadius);
                large.clipBounds = null;
                large.locked = false;
                large.markerPaint = null;
                large.dragging = true;
                DispatchingGestureListener largeGestureListener = new DispatchingGestureListener(large, 5);
                large.drawVariant = largePosition;
                // Same working size as the shaped view: the screen size divided by 1.1 and
                // truncated.
                float largeWidth = large.getResources().getDisplayMetrics().widthPixels / 1.1F;
                float largeHeight = large.getResources().getDisplayMetrics().heightPixels / 1.1F;
                large.width = (int) largeWidth;
                large.height = (int) largeHeight;
                DisplayMetrics largeMetrics = large.metrics = large.getResources().getDisplayMetrics();
                large.vibrator = (Vibrator) large.getContext().getSystemService("vibrator");
                Context context = large.getContext();
                large.gestureDetector = new GestureDetector(context, largeGestureListener);
                large.inset *= largeMetrics.density;
                large.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                Paint largeSelectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                large.markerPaint = largeSelectionPaint;
                largeSelectionPaint.setStyle(style);
                largeSelectionPaint.setStrokeWidth(5.0F);
                largeSelectionPaint.setColor(ContextCompat.getColor(act, RColor.ob_collage_grid_color_accent));
                (large.shadowPaint = new Paint()).setAlpha(150);
                large.bounds = new Rect();
                (large.borderPaint = new Paint()).setAntiAlias(true);
                large.borderPaint.setColor(Color.WHITE);
                large.borderPaint.setStyle(style);
                large.borderPaint.setStrokeWidth(large.inset);
                large.borderPaint.setStrokeJoin(join);
                large.borderPaint.setPathEffect(large.cornerEffect);
                large.bitmapCache = new HashMap<>();
                // Every per-cell array gets one slot for each bitmap, so 6 images give six bounds,
                // regions, paints, matrices and both path arrays.
                int largeCount = largeBitmaps.size();
                large.count = largeCount;
                large.bounds2 = new RectF[largeCount];
                large.regions = new Region[largeCount];
                large.paints = new Paint[largeCount];
                large.matrices = new Matrix[largeCount];
                large.fillPaths = new Path[largeCount];
                large.outlinePaths = new Path[largeCount];
                // Each cell paint starts as opaque argb(255, 240, 248, 255), a pale blue-white. It
                // keeps that fill until a bitmap shader replaces it.
                for (int cell = 0; cell < large.count; cell++) {
                    large.bounds2[cell] = new RectF();
                    large.regions[cell] = new Region();
                    large.matrices[cell] = new Matrix();
                    large.paints[cell] = new Paint();
                    large.paints[cell].setAntiAlias(true);
                    large.paints[cell].setColor(Color.argb(255, 240, 248, 255));
                    large.paints[cell].setPathEffect(large.cornerEffect);
                    large.fillPaths[cell] = new Path();
                    large.outlinePaths[cell] = new Path();
                }
                // Each bitmap goes through withBorder and then into the cache and a CLAMP shader
                // for its cell. A null result leaves that cell plain. Any throwable stops the
                // loop, so later cells stay unshaded.
                int cellIndex = 0;
                try {
                    for (; cellIndex < largeBitmaps.size(); cellIndex++) {
                        Bitmap scaled = CollageView2.withBorder((Bitmap) largeBitmaps.get(cellIndex));
                        if (scaled != null) {
                            large.bitmapCache.put(cellIndex, scaled);
                            Paint cellPaint = large.paints[cellIndex];
                            Shader.TileMode mode = Shader.TileMode.CLAMP;
                            cellPaint.setShader(new BitmapShader(scaled, mode, mode));
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    e.getMessage();
                    CollageUtils.isActivityValid(act);
                }
                act.largeCollageView = large;
                large.setCloseFooterMenu(act);
                act.largeCollageView.setWillNotDraw(false);
                CollageView2 largeView = act.largeCollageView;
                largeView.dirty = true;

                // Chooses which of the three views to attach for the current layout index. With 4
                // images (mixedStart 12, largeStart 16), index 13 attaches the shaped view and 16
                // or more attaches the many-cell view.
                int position = act.collagePosition;
                if (mixedStart == 0 && largeStart == 0) {
                    act.layMain.addView(act.singleCollageView);
                } else if (position < mixedStart) {
                    act.layMain.addView(act.multiCollageView);
                } else if (position >= mixedStart && position < largeStart) {
                    act.layMain.addView(act.mixedCollageView);
                } else if (position >= largeStart) {
                    act.layMain.addView(largeView);
                }

                // Same background order as the single-image branch. When no kind matches, the
                // background falls back to white and CollageConfig.backgroundColor records it.
                if (applyStyles) {
                    if (!CollageConfig.backgroundImage.isEmpty())  //image
                    {
                        Log.i(TAG, "<<< setupCollage >>> :  -> img");
                        act.setImageBackground(CollageConfig.backgroundImage);

                    } else if (CollageConfig.gradient != null) //gradient
                    {
                        Log.i(TAG, "<<< setupCollage >>> :  -> gradient");
                        act.setGradientBackground(CollageConfig.gradient);

                    } else if (CollageConfig.selectedColor != -111) //color
                    {
                        Log.i(TAG, "<<< setupCollage >>> :  -> color");
                        act.setPatternColor(act.patternPaintColor);

                    } else {
                        String patternUrl = CollageConfig.patternUrl;
                        if (patternUrl != null && !patternUrl.isEmpty())  //pattern
                        {
                            Log.i(TAG,
                                    "<<< setupCollage >>> :  -> ObCollageGrid_CollageUtility.OB_COLLAGE_GRID_PATTERN_UR");
                            act.setPatternBackground(CollageConfig.patternUrl);
                        } else {
                            act.setPatternColor(-1);
                            CollageConfig.backgroundColor = act.patternPaintColor;
                        }
                    }

                    if (CollageConfig.imageCount == 1) {
                        float space = CollageConfig.imageSpace;
                        if (space != 10) {
                            act.setImageSpace((int) space);
                        }
                    } else {
                        // For several images the stored corner radius is pushed to the views only
                        // when it is non-zero.
                        int radius = CollageConfig.cornerRadius;
                        if (radius != 0) {
                            act.setBorderRadius(radius);
                        }
                    }

                    act.setBorderWidth(CollageConfig.borderWidth); //border
                } else if (act.bitmaps.size() != 1) {
                    act.setPatternColor(-1);
                    int imageCount = CollageConfig.imageCount;
                    CollageConfig.backgroundColor = act.patternPaintColor;
                    act.setBorderWidth(4); //border
                }
            }
        }
    }

    /**
     * Chooses one of the two size radio buttons from the custom-size fields. radioButtonOutOfRange
     * is checked when both fields parse and either value lies outside the unit's range. An empty
     * or unparsable field checks radioButtonInRange instead.
     */
    public static void updateSizeRadioButtons(ObCollageGrid_CollageActivity activity) {
        if (activity.editWidth != null) {
            EditText heightInput = activity.editHeight;
            if (heightInput != null && activity.radioButtonInRange != null && activity.radioButtonOutOfRange != null) {
                String heightText = CommonUtils.getText(heightInput);
                String widthText = CommonUtils.getText(activity.editWidth);
                int unit = activity.selectedUnit;
                float max;
                float min;
                // At the 96-per-inch rates these bounds all mean about 32 to 655.36 pixels. For
                // example, 0.8467 cm × 37.795277 ≈ 32 and 6.8267 in × 96 ≈ 655.36. For pixels both
                // bounds are 0, so any positive pair counts as out of range.
                if (unit == RId.txt_centimeters) {
                    max = 17.3397F;
                    min = 0.8467F;
                } else if (unit == RId.txt_millimeters) {
                    max = 173.3974F;
                    min = 8.4667F;
                } else if (unit == RId.txt_inches) {
                    max = 6.8267F;
                    min = 0.3333F;
                } else {
                    max = 0.0F;
                    min = 0.0F;
                }
                // Breaking out of the labelled block jumps to the in-range line. Falling through
                // checks the out-of-range button and returns early.
                inRange:
                {
                    if (!widthText.isEmpty() && !heightText.isEmpty()) {
                        try {
                            // Both texts are trimmed before parsing. A parse failure is printed
                            // and treated like an in-range value.
                            float width = Float.parseFloat(widthText.trim());
                            float height = Float.parseFloat(heightText.trim());
                            if (!(width < min) && !(width > max) && !(height < min) && !(height > max)) {
                                break inRange;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            break inRange;
                        }
                        activity.radioButtonOutOfRange.setChecked(true);
                        return;
                    }
                }
                activity.radioButtonInRange.setChecked(true);
            }
        }
    }

    // Rounds to four decimal places.
    public static float roundValue(float value) {
        // The factor starts at 10 and the loop multiplies it three more times, giving 10000.
        int factor = 10;
        for (int i = 1; i < 4; i++) {
            factor *= 10;
        }
        float scale = factor;
        float scaled = value * scale;
        float fraction = scaled - (int) scaled;
        // Rounds half away from zero. 1.23456 becomes 12345.6, the fraction 0.6 adds one to give
        // 12346, and the result is 1.2346. For -1.23456 the fraction -0.6 subtracts one, giving
        // -1.2346.
        if (value >= 0.0F) {
            if (fraction >= 0.5F) {
                scaled += 1.0F;
            }
        } else if (!(fraction >= -0.5F)) {
            scaled -= 1.0F;
        }
        return (int) scaled / scale;
    }

    /**
     * Records a new background kind by clearing the fields of the other kinds, so the image,
     * gradient, colour, pattern order used by setupCollage and reapplyBackground reaches the new
     * one. The type must not be null, since a switch on a null String throws NullPointerException.
     * An unknown type leaves everything unchanged.
     */
    public static void applyBackgroundType(String type) {
        int typeIndex;
        switch (type) {
            case "PATTERN":
                typeIndex = 0;
                break;
            case "COLOR":
                typeIndex = 1;
                break;
            case "IMAGE":
                typeIndex = 2;
                break;
            case "TRANSPERENT_COLOR":
                typeIndex = 3;
                break;
            case "GRADIENT":
                typeIndex = 4;
                break;
            default:
                typeIndex = -1;
                break;
        }

        switch (typeIndex) {
            case 0:
                transparentBackground = false;
                CollageConfig.backgroundImage = "";
                CollageConfig.selectedColor = -111;
                CollageConfig.gradient = null;
                CollageConfig.gradientIndex = -1;
                break;
            // Choosing a colour clears image, gradient and key but leaves selectedColor as it is,
            // for the caller to set.
            case 1:
                transparentBackground = false;
                CollageConfig.backgroundImage = "";
                CollageConfig.gradient = null;
                CollageConfig.gradientIndex = -1;
                CollageConfig.backgroundKey = "";
                break;
            case 2:
                transparentBackground = false;
                CollageConfig.selectedColor = -111;
                CollageConfig.gradient = null;
                CollageConfig.gradientIndex = -1;
                CollageConfig.backgroundKey = "";
                break;
            // Transparent is the only type that sets the flag to true, and it clears every other
            // background field.
            case 3:
                transparentBackground = true;
                CollageConfig.backgroundImage = "";
                CollageConfig.gradient = null;
                CollageConfig.gradientIndex = -1;
                CollageConfig.selectedColor = -111;
                CollageConfig.backgroundKey = "";
                break;
            case 4:
                transparentBackground = false;
                CollageConfig.backgroundImage = "";
                CollageConfig.selectedColor = -111;
                CollageConfig.backgroundKey = "";
                break;
            default:
                break;
        }
    }

    /**
     * Reapplies whichever of image, gradient or colour is stored, in that order. Unlike
     * setupCollage there is no pattern step, so a pattern-only background is not reloaded here.
     */
    public static void reapplyBackground(ObCollageGrid_CollageActivity activity) {
        if (!CollageConfig.backgroundImage.isEmpty()) {
            activity.setImageBackground(CollageConfig.backgroundImage);
        } else {
            GradientColor gradient = CollageConfig.gradient;
            if (gradient != null) {
                activity.setGradientBackground(gradient);
            } else if (CollageConfig.selectedColor != -111) {
                activity.setPatternColor(activity.patternPaintColor);
            }
        }
    }

    /**
     * Records the unit id and switches the keyboard to match. Pixels get a plain number keyboard,
     * and the other units get decimal entry. It does nothing unless all four unit labels are
     * bound, and here it only sets the chosen label to black.
     */
    public static void selectUnit(ObCollageGrid_CollageActivity activity, int unitId) {
        TextView pixel = activity.txtPixel;
        if (pixel != null) {
            TextView centimeters = activity.txtCentimeters;
            if (centimeters != null) {
                TextView millimeters = activity.txtMillimeters;
                if (millimeters != null) {
                    TextView inches = activity.txtInches;
                    if (inches != null) {
                        activity.selectedUnit = unitId;
                        if (unitId == RId.txt_pixel) {
                            pixel.setTextColor(Color.BLACK);
                            TextView widthInput = activity.editWidth;
                            if (widthInput != null && activity.editHeight != null) {
                                widthInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                                activity.editHeight.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }
                        } else if (unitId == RId.txt_centimeters) {
                            centimeters.setTextColor(Color.BLACK);
                            activity.enableDecimalInput();
                        } else if (unitId == RId.txt_millimeters) {
                            millimeters.setTextColor(Color.BLACK);
                            activity.enableDecimalInput();
                        } else if (unitId == RId.txt_inches) {
                            inches.setTextColor(Color.BLACK);
                            activity.enableDecimalInput();
                        }
                    }
                }
            }
        }
    }

    /**
     * Rewrites both fields from previousUnit into selectedUnit, passing through pixels at the
     * 96-per-inch rates, and then records selectedUnit as previousUnit. 1080 px shown in cm
     * becomes 1080 / 37.795277 ≈ 28.575. 10 cm shown in mm becomes 378 px / 3.779527 ≈ 100.0125,
     * because the pixel step rounds first.
     */
    public static void convertUnits(ObCollageGrid_CollageActivity activity) {
        EditText heightInput = activity.editHeight;
        if (heightInput != null && activity.editWidth != null) {
            String heightText = CommonUtils.getText(heightInput);
            String widthText = CommonUtils.getText(activity.editWidth);
            if (!widthText.isEmpty() && !heightText.isEmpty()) {
                float width;
                float height;
                try {
                    width = Float.parseFloat(widthText);
                    height = Float.parseFloat(heightText);
                } catch (NumberFormatException e) {
                    // A value that cannot be parsed leaves the text as it is, but the new unit
                    // still becomes previousUnit.
                    activity.previousUnit = activity.selectedUnit;
                    return;
                }
                int unit = activity.selectedUnit;
                int txtPixel = RId.txt_pixel;
                // Converting to pixels only multiplies by the old unit's rate and rounds. With
                // pixels already shown, the values are just rounded.
                if (unit == txtPixel) {
                    width = activity.toPixelsWidth(width);
                    height = activity.toPixelsHeight(height);
                } else {
                    int txtCentimeters = RId.txt_centimeters;
                    float factor;
                    if (unit == txtCentimeters) {
                        int previous = activity.previousUnit;
                        // From pixels the values are divided directly. From another physical unit
                        // they become rounded pixels first, so 1 in turns into 96 px and then 2.54
                        // cm. When the old and new units are the same, neither branch runs and the
                        // values stay as they are.
                        if (previous != txtPixel) {
                            if (previous == RId.txt_millimeters || previous == RId.txt_inches) {
                                width = activity.toPixelsWidth(width) / activity.pxPerCm;
                                height = activity.toPixelsHeight(height);
                                factor = activity.pxPerCm;
                                height /= factor;
                            }
                        } else {
                            factor = activity.pxPerCm;
                            width /= factor;
                            height /= factor;
                        }
                    } else {
                        int txtMillimeters = RId.txt_millimeters;
                        if (unit == txtMillimeters) {
                            int previous = activity.previousUnit;
                            if (previous != txtPixel) {
                                if (previous == txtCentimeters || previous == RId.txt_inches) {
                                    width = activity.toPixelsWidth(width) / activity.pxPerMm;
                                    height = activity.toPixelsHeight(height);
                                    factor = activity.pxPerMm;
                                    height /= factor;
                                }
                            } else {
                                factor = activity.pxPerMm;
                                width /= factor;
                                height /= factor;
                            }
                        } else if (unit == RId.txt_inches) {
                            int previous = activity.previousUnit;
                            if (previous != txtPixel) {
                                if (previous == txtCentimeters || previous == txtMillimeters) {
                                    width = activity.toPixelsWidth(width) / activity.pxPerInch;
                                    height = activity.toPixelsHeight(height);
                                    factor = activity.pxPerInch;
                                    height /= factor;
                                }
                            } else {
                                factor = activity.pxPerInch;
                                width /= factor;
                                height /= factor;
                            }
                        }
                    }
                }
                // Pixel values are written truncated to whole numbers. Other units go through
                // roundValue to four decimals.
                activity.editWidth.setText("");
                activity.editHeight.setText("");
                if (activity.selectedUnit == txtPixel) {
                    activity.editWidth.setText(String.valueOf((int) width));
                    activity.editHeight.setText(String.valueOf((int) height));
                } else {
                    activity.editWidth.setText(String.valueOf(roundValue(width)));
                    activity.editHeight.setText(String.valueOf(roundValue(height)));
                }
            }
            // Runs even when a field was empty, so the next conversion treats the text as already
            // being in the new unit.
            activity.previousUnit = activity.selectedUnit;
        }
    }

    /**
     * Builds the confirm dialog on every call but shows it only while the activity is valid and no
     * exit dialog has been shown yet. CollageDialogClickListener handles its buttons.
     */
    public final void showExitDialog() {
        ConfirmDialog dialog = ConfirmDialog.newInstance(getString(RString.ob_collage_grid_dialog_confirm),
                getString(RString.ob_collage_grid_stop_editing_dialog), getString(RString.ob_collage_grid_yes),
                getString(RString.ob_collage_grid_no));
        dialog.listener = new CollageDialogClickListener(this);
        if (CollageUtils.isActivityValid(this) && !this.isExitDialogShown) {
            ConfirmDialog.showDialog(dialog, this);
            this.isExitDialogShown = true;
        }
    }

    /**
     * Crop results come back as PNG at quality 100, with a free-form crop frame, the bottom
     * controls shown, and accent colours on the toolbar, status bar and active controls.
     */
    public final UCrop applyCropOptions(UCrop crop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(ContextCompat.getColor(this, RColor.ob_collage_grid_color_accent));
        options.setStatusBarColor(ContextCompat.getColor(this, RColor.ob_collage_grid_color_accent));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this, RColor.ob_collage_grid_color_accent));
        options.setToolbarWidgetColor(ContextCompat.getColor(this, RColor.ob_collage_grid_font_white));
        return crop.withOptions(options);
    }

    /**
     * Marks the activity busy and posts resetRunnable 500 ms later on the handler.
     */
    public final void postResetDelayed() {
        this.isBusy = true;
        this.handler.postDelayed(this.resetRunnable, 500L);
    }

    /**
     * Converts from previousUnit, not selectedUnit, and rounds to whole pixels. 5 mm gives 18.8976
     * and then 19. Pixel values are only rounded.
     */
    public final float toPixelsHeight(float value) {
        int unit = this.previousUnit;
        if (unit == RId.txt_centimeters) {
            value *= this.pxPerCm;
        } else if (unit == RId.txt_millimeters) {
            value *= this.pxPerMm;
        } else if (unit == RId.txt_inches) {
            value *= this.pxPerInch;
        }

        return (float) Math.round(value);
    }

    /**
     * Pushes CollageConfig.gridIndex into all three several-image views that exist, whether
     * attached or not, and clears their selections. It does not change which view layMain shows.
     */
    public final void refreshCollageViews() {
        GridCollageView gridView = this.multiCollageView;
        if (gridView != null) {
            gridView.gridIndex = CollageConfig.gridIndex;
            gridView.setupLayout(this.bitmaps.size(), CollageConfig.gridIndex);
            this.multiCollageView.setWillNotDraw(false);
            // setupLayout builds the cells for the new index. resetLayout then runs on the rebuilt
            // layout before the selection is cleared and the view is redrawn.
            this.multiCollageView.resetLayout();
            gridView = this.multiCollageView;
            gridView.selectedCell = null;
            gridView.drawSelection = true;
            gridView.invalidate();
        }

        PatternView mixedView = this.mixedCollageView;
        if (mixedView != null) {
            mixedView.shapeMode = CollageConfig.gridIndex;
            mixedView.bitmapsDirty = true;
            // The shaped view is marked dirty and its matrices are allocated again, so its next
            // draw follows the new shape mode.
            mixedView.allocateMatrices();
            this.mixedCollageView.setWillNotDraw(false);
            mixedView = this.mixedCollageView;
            mixedView.highlightRect = null;
            mixedView.invalidate();
        }

        CollageView2 largeView = this.largeCollageView;
        if (largeView != null) {
            largeView.drawVariant = CollageConfig.gridIndex;
            largeView.dirty = true;
            largeView.setWillNotDraw(false);
            largeView = this.largeCollageView;
            largeView.clipBounds = null;
            largeView.invalidate();
        }
    }

    /**
     * Each entry holds an icon, a label and an output size in pixels. The first entry, "custom",
     * is 0x0 and leads to the custom-size dialog. The optional flyer entry shifts all later
     * indices by one, so square 1080x1080 is index 2 with flyers and index 1 without. clearState's
     * defaults, flyerRatioIndex 2 and ratioIndex 1, both point there.
     */
    public final ArrayList buildRatioList() {
        ArrayList ArrayList = new ArrayList();
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_custom, getString(RString.custom_size), 0, 0));
        if (AdConfig.getInstance().flyerEnabled) {
            ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_standard_1, getString(RString.flyer_650_800), 650, 800));
        }

        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_1, getString(RString.square_1080_1080), 1080, 1080));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_2, getString(RString.landscape_1080_566), 1080, 566));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_3, getString(RString.portrait_1080_1350), 1080, 1350));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_4, getString(RString.story_1080_1920), 1080, 1920));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_5, getString(RString.pinterest_pin_1200_1600), 1200, 1600));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_6, getString(RString.profile_banner_1920_480), 1920, 480));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_7, getString(RString.video_player_banner_1920_1080), 1920, 1080));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_8, getString(RString.thumbnail_image_1280_720), 1280, 720));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_9, getString(RString.profile_image_800_800), 800, 800));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_10, getString(RString.cover_image_1200_380), 1200, 380));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_11, getString(RString.info_panels_320_200), 320, 200));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_12_v2, getString(RString.header_1500_500), 1500, 500));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_13_v2, getString(RString.landscape_1024_512), 1024, 512));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_14, getString(RString.story_1080_1920), 1080, 1920));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_16, getString(RString.landscape_1200_628), 1200, 628));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_17, getString(RString.square_1080_1080), 1080, 1080));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_18, getString(RString.cover_image_640_360), 640, 360));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_19, getString(RString.story_1080_1920), 1080, 1920));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_20, getString(RString.group_cover_851_315), 851, 315));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_21, getString(RString.cinematic_1600_900), 1600, 900));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_22, getString(RString.channel_icon_800_800), 800, 800));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_23, getString(RString.channel_art_image_2560_1440), 2560, 1440));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_24, getString(RString.thumbnail_image_1280_720), 1280, 720));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_25, getString(RString.cover_image_640_360), 640, 360));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_27, getString(RString.business_cover_1536_768), 1536, 768));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_26, getString(RString.cover_image_800_200), 800, 200));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_28, getString(RString.profile_image_400_400), 400, 400));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_social_media_29, getString(RString.landscape_520_320), 520, 320));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_standard_2, getString(RString.portrait_1080_1440), 1080, 1440));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_standard_3, getString(RString.landscape_1350_1080), 1350, 1080));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_standard_4, getString(RString.portrait_540_1080), 540, 1080));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_standard_5, getString(RString.landscape_1200_800), 1200, 800));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_standard_6, getString(RString.portrait_720_1280), 720, 1280));
        ArrayList.add(new RatioItem(RDrawable.ob_collage_grid_standard_7, getString(RString.landscape_1280_720), 1280, 720));
        return ArrayList;
    }

    /**
     * Mode 1 renders and saves the attached collage, and mode 2 opens the image picker with
     * metadata and thumbnails turned off. Any other mode does nothing.
     */
    public final void saveCollage() {
        int mode = this.actionMode;
        if (mode != 1) {
            if (mode == 2) {
                CameraResultHandler picker = new CameraResultHandler(this);
                this.photoPicker = picker;
                picker.callback = this.pickerCallback;
                picker.generateMetadata = false;
                picker.generateThumbnails = false;
                picker.pickImage();
            }
        } else {
            // The attached collage is child 0 of layMain. Nothing happens when layMain is missing
            // or empty.
            ViewGroup container = this.layMain;
            View childAt;
            if (container != null && container.getChildCount() > 0) {
                childAt = this.layMain.getChildAt(0);
            } else {
                childAt = null;
            }

            if (childAt != null) {
                // The single view is drawn straight into a bitmap of the output size, with the
                // canvas scaled by output over view size. A 540 px wide view saved at 1080 is
                // drawn at factor 2. The bitmap then goes to save task variant 4.
                if (childAt instanceof PatternCanvasView) {
                    View view = (PatternCanvasView) childAt;
                    AsyncTask task = new ImageSaveTask2(this, 4);
                    Canvas canvas = new Canvas();
                    Bitmap bitmap = Bitmap.createBitmap((int) this.outputWidth, (int) this.outputHeight, Bitmap.Config.ARGB_8888);
                    canvas.setBitmap(bitmap);
                    canvas.scale(this.outputWidth / view.getWidth(), this.outputHeight / view.getHeight());
                    view.draw(canvas);
                    if (bitmap != null) {
                        task.execute(new Bitmap[]{bitmap});
                    }
                } else if (childAt instanceof GridCollageView) {
                    // The grid's selection is cleared and hidden before the capture. The drawing
                    // cache is copied, scaled to the output size and handed to the save task. The
                    // copy is recycled once the scaled bitmap exists, and the selection outline is
                    // turned back on after the cache is destroyed. Any throwable is printed and
                    // nothing is saved.
                    GridCollageView gridView = (GridCollageView) childAt;
                    gridView.selectedCell = null;
                    gridView.drawSelection = false;
                    gridView.postInvalidate();
                    try {
                        gridView.setDrawingCacheEnabled(true);
                        gridView.buildDrawingCache(true);
                        if (gridView.getDrawingCache() != null && !gridView.getDrawingCache().isRecycled()) {
                            Bitmap[] output = new Bitmap[1];
                            Bitmap copy = gridView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
                            // createScaledBitmap with filtering stretches the cache to the output
                            // size exactly, so a 900x1125 cache saved at 1080x1350 is scaled by
                            // 1.2.
                            Bitmap scaled = output[0] = Bitmap.createScaledBitmap(copy, (int) this.outputWidth, (int) this.outputHeight, true);
                            copy.recycle();
                            new Canvas(scaled).save();
                            new ImageSaveTask2(this, 4).execute(output);
                            gridView.destroyDrawingCache();
                            gridView.drawSelection = true;
                            gridView.postInvalidate();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else if (childAt instanceof PatternView) {
                    // Same capture for the shaped view, after its highlight rectangle is cleared.
                    PatternView mixedView = (PatternView) childAt;
                    mixedView.highlightRect = null;
                    mixedView.postInvalidate();
                    try {
                        mixedView.setDrawingCacheEnabled(true);
                        mixedView.buildDrawingCache(true);
                        if (mixedView.getDrawingCache() != null && !mixedView.getDrawingCache().isRecycled()) {
                            Bitmap[] output = new Bitmap[1];
                            Bitmap copy = mixedView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
                            Bitmap scaled = output[0] = Bitmap.createScaledBitmap(copy, (int) this.outputWidth, (int) this.outputHeight, true);
                            copy.recycle();
                            new Canvas(scaled).save();
                            new ImageSaveTask2(this, 4).execute(output);
                            mixedView.destroyDrawingCache();
                            mixedView.postInvalidate();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else if (childAt instanceof CollageView2) {
                    // Same capture for the many-cell view, after its clip bounds are cleared.
                    CollageView2 largeView = (CollageView2) childAt;
                    largeView.clipBounds = null;
                    largeView.postInvalidate();
                    try {
                        largeView.setDrawingCacheEnabled(true);
                        largeView.buildDrawingCache(true);
                        if (largeView.getDrawingCache() != null && !largeView.getDrawingCache().isRecycled()) {
                            Bitmap[] output = new Bitmap[1];
                            Bitmap copy = largeView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
                            Bitmap scaled = output[0] = Bitmap.createScaledBitmap(copy, (int) this.outputWidth, (int) this.outputHeight, true);
                            copy.recycle();
                            new Canvas(scaled).save();
                            new ImageSaveTask2(this, 4).execute(output);
                            largeView.destroyDrawingCache();
                            largeView.postInvalidate();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Switches the collage to another layout index and does nothing when that index is already
     * current. Before the index is stored, the grid view's cached per-cell lists are emptied so
     * setupLayout rebuilds them, even when the target view is a different one.
     */
    public final void selectGrid(int gridIndex) {
        if (CollageConfig.gridIndex == gridIndex) {
            return;
        }
        GridCollageView gridView = this.multiCollageView;
        if (gridView != null) {
            ArrayList cellPaths = gridView.cellPaths;
            if (cellPaths != null && !cellPaths.isEmpty()) {
                cellPaths.clear();
            }
            ArrayList cellRects = gridView.cellRects;
            if (cellRects != null && !cellRects.isEmpty()) {
                cellRects.clear();
            }
            ArrayList cellRegions = gridView.cellRegions;
            if (cellRegions != null && !cellRegions.isEmpty()) {
                cellRegions.clear();
            }
            ArrayList cellMatrices = gridView.cellMatrices;
            if (cellMatrices != null && !cellMatrices.isEmpty()) {
                cellMatrices.clear();
            }
            ArrayList cellPoints = gridView.cellPoints;
            if (cellPoints != null && !cellPoints.isEmpty()) {
                cellPoints.clear();
            }
            ArrayList cellBitmaps = gridView.cellBitmaps;
            if (cellBitmaps != null && !cellBitmaps.isEmpty()) {
                cellBitmaps.clear();
            }
            ArrayList cellShaders = gridView.cellShaders;
            if (cellShaders != null && !cellShaders.isEmpty()) {
                cellShaders.clear();
            }
            ArrayList cellPaints = gridView.cellPaints;
            if (cellPaints != null && !cellPaints.isEmpty()) {
                cellPaints.clear();
            }
        }

        CollageConfig.gridIndex = gridIndex;
        int size = this.bitmaps.size();
        int mixedStart = 5;
        int largeStart;
        // Same start table as setupCollage, written with 5 as the default mixedStart. Count 5
        // keeps 5 and 8, and counts 8 and 9 give 5 and 5.
        switch (size) {
            case 2:
                mixedStart = 2;
                largeStart = 13;
                break;
            case 3:
                mixedStart = 4;
                largeStart = 14;
                break;
            case 4:
                mixedStart = 12;
                largeStart = 16;
                break;
            case 5:
                largeStart = 8;
                break;
            case 6:
                mixedStart = 9;
                largeStart = mixedStart;
                break;
            case 7:
                mixedStart = 6;
                largeStart = mixedStart;
                break;
            case 8:
            case 9:
                largeStart = mixedStart;
                break;
            default:
                largeStart = 0;
                mixedStart = 0;
                break;
        }

        CollageConfig.imageCount = this.bitmaps.size();
        this.bitmaps.size();
        // With a single image only the single view's collage index changes, and layMain keeps its
        // child. In every branch a missing target view finishes the activity while it is valid.
        if (mixedStart == 0 && largeStart == 0) {
            PatternCanvasView singleView = this.singleCollageView;
            if (singleView != null) {
                singleView.setCurrentCollageIndex(gridIndex);
                this.singleCollageView.post(new CollageActivityRunnable(this, 0));
            } else if (CollageUtils.isActivityValid(this)) {
                this.finish();
            }
        } else if (gridIndex < mixedStart) {
            // The chosen view gets its new index and a cleared selection, a
            // CollageActivityRunnable variant 0 is posted on it, and then it replaces whatever
            // layMain held.
            GridCollageView grid = this.multiCollageView;
            if (grid != null) {
                grid.gridIndex = gridIndex;
                grid.setupLayout(this.bitmaps.size(), gridIndex);
                this.multiCollageView.setWillNotDraw(false);
                this.multiCollageView.resetLayout();
                GridCollageView current = this.multiCollageView;
                current.selectedCell = null;
                current.drawSelection = true;
                current.invalidate();
                this.multiCollageView.post(new CollageActivityRunnable(this, 0));
            } else if (CollageUtils.isActivityValid(this)) {
                this.finish();
            }

            ViewGroup container = this.layMain;
            if (container != null) {
                container.removeAllViews();
                this.layMain.addView(this.multiCollageView);
            }
        } else if (gridIndex >= mixedStart && gridIndex < largeStart) {
            PatternView mixedView = this.mixedCollageView;
            if (mixedView != null) {
                mixedView.shapeMode = gridIndex;
                mixedView.bitmapsDirty = true;
                mixedView.allocateMatrices();
                this.mixedCollageView.setWillNotDraw(false);
                PatternView current = this.mixedCollageView;
                current.highlightRect = null;
                current.invalidate();
                this.mixedCollageView.post(new CollageActivityRunnable(this, 0));
            } else if (CollageUtils.isActivityValid(this)) {
                this.finish();
            }

            ViewGroup container = this.layMain;
            if (container != null) {
                container.removeAllViews();
                this.layMain.addView(this.mixedCollageView);
            }
        } else if (gridIndex >= largeStart) {
            CollageView2 largeView = this.largeCollageView;
            if (largeView != null) {
                largeView.drawVariant = gridIndex;
                largeView.dirty = true;
                largeView.setWillNotDraw(false);
                CollageView2 current = this.largeCollageView;
                current.clipBounds = null;
                current.invalidate();
                this.largeCollageView.post(new CollageActivityRunnable(this, 0));
            } else if (CollageUtils.isActivityValid(this)) {
                this.finish();
            }

            ViewGroup container = this.layMain;
            if (container != null && this.largeCollageView != null) {
                container.removeAllViews();
                this.layMain.addView(this.largeCollageView);
            }
        }

        // The analytics event is named "count-index", for example "4-7". Its value is "0" for
        // layout 0 and "1" for any other layout, and it is sent only when bitmaps is non-empty.
        this.selectedGridIndex = gridIndex;
        ArrayList list = this.bitmaps;
        if (list != null && !list.isEmpty()) {
            if (gridIndex == 0) {
                EventLogger.logEvent(this.bitmaps.size() + "-" + gridIndex, "0");
            } else {
                EventLogger.logEvent(this.bitmaps.size() + "-" + gridIndex, "1");
            }
        }
    }

    /**
     * Same conversion as toPixelsHeight. 2.54 cm × 37.795277 ≈ 96.0 and rounds to 96.
     */
    public final float toPixelsWidth(float value) {
        int unit = this.previousUnit;
        if (unit == RId.txt_centimeters) {
            value *= this.pxPerCm;
        } else if (unit == RId.txt_millimeters) {
            value *= this.pxPerMm;
        } else if (unit == RId.txt_inches) {
            value *= this.pxPerInch;
        }

        return (float) Math.round(value);
    }

    /**
     * Stores the output size and passes the size and aspect ratio to the card. A new layout is
     * requested only when the ratio differs exactly from the stored one. 1080x1920 gives 0.5625. A
     * non-positive size only prints a stack trace and is still applied.
     */
    public final void setOutputSize(float width, float height) {
        this.outputWidth = width;
        this.outputHeight = height;

        try {
            ObCollageGrid_MyCardViewNew cardView = this.parentView;
            if (cardView != null) {
                double ratio = width / height;
                if (ratio <= 0.0 || width <= 0.0 || height <= 0.0) {
                    try {
                        throw new IllegalArgumentException("aspect ratio must be positive");
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                cardView.defaultWidth = width;
                cardView.defaultHeight = height;
                if (cardView.aspectRatio != ratio) {
                    cardView.aspectRatio = ratio;
                    cardView.requestLayout();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the progress dialog, detaches click listeners and child views, and nulls the view
     * references. onDestroy calls this before clearState.
     */
    public final void releaseViews() {
        if (this.bannerAdView != null) {
            this.bannerAdView = null;
        }

        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
            this.progressDialog = null;
        }

        ViewGroup title = this.layTitle;
        if (title != null) {
            title.removeAllViews();
            this.layTitle = null;
        }

        View back = this.btnBack;
        if (back != null) {
            back.setOnClickListener(null);
            this.btnBack = null;
        }

        View save = this.btnSave;
        if (save != null) {
            save.setOnClickListener(null);
            this.btnSave = null;
        }

        View grid = this.btnGrid;
        if (grid != null) {
            grid.setOnClickListener(null);
            this.btnGrid = null;
        }

        ViewGroup main = this.layMain;
        if (main != null) {
            main.removeAllViews();
            this.layMain = null;
        }

        ViewGroup card = this.parentView;
        if (card != null) {
            card.removeAllViews();
            this.parentView = null;
        }
    }

    /**
     * Dismisses the dialog but keeps the instance, so showProgressDialog can show it again without
     * building a new one.
     */
    @Override
    public final void hideProgressDialog() {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Sets the conversion rates and limits back to their 96-per-inch values and loads the three
     * unit notes from resources.
     */
    public final void initUnitConstants() {
        this.pxPerCm = 37.795277F;
        this.pxPerMm = 3.779527F;
        this.pxPerInch = 96.0F;
        this.maxCm = 54.1867F;
        this.maxMm = 541.8668F;
        this.maxInch = 21.3333F;
        this.minCm = 2.6458F;
        this.minMm = 26.4583F;
        this.minInch = 1.0417F;
        this.cmNote = this.getString(RString.ratio_dialog_note_for_cm_96_dip);
        this.mmNote = this.getString(RString.ratio_dialog_note_for_mm_96_dip);
        this.inchNote = this.getString(RString.ratio_dialog_note_for_in_96_dip);
    }

    /**
     * DigitsKeyListener.getInstance(false, true) allows digits and a decimal point but no sign. It
     * is set after the input type so it controls which characters are accepted.
     */
    public final void enableDecimalInput() {
        TextView widthInput = this.editWidth;
        if (widthInput != null && this.editHeight != null) {
            widthInput.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
            this.editHeight.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
            this.editWidth.setKeyListener(DigitsKeyListener.getInstance(false, true));
            this.editHeight.setKeyListener(DigitsKeyListener.getInstance(false, true));
        }
    }

    /**
     * Rebuilds the paper-size list from scratch each time: a heading entry followed by 19 sizes,
     * 20 entries in all. The old adapter is detached first. SpinnerSelectionListener variant 1
     * receives the choices.
     */
    public final void setupPaperSizeSpinner() {
        if (CollageUtils.isActivityValid(this)) {
            Spinner spinner = this.paperSizeSpinner;
            if (spinner != null) {
                spinner.setAdapter(null);
                ArrayList sizes = this.paperSizeList;
                sizes.clear();
                sizes.add(this.getString(RString.common_paper_size));
                sizes.add(this.getString(RString.us_letter));
                sizes.add(this.getString(RString.us_half_letter));
                sizes.add(this.getString(RString.us_legal));
                sizes.add(this.getString(RString.a3));
                sizes.add(this.getString(RString.a4));
                sizes.add(this.getString(RString.a5));
                sizes.add(this.getString(RString.a6));
                sizes.add(this.getString(RString.a7));
                sizes.add(this.getString(RString.a8));
                sizes.add(this.getString(RString.dl));
                sizes.add(this.getString(RString.business_card_us));
                sizes.add(this.getString(RString.business_card_std));
                sizes.add(this.getString(RString.postcard));
                sizes.add(this.getString(RString.postcard_us_std));
                sizes.add(this.getString(RString.postcard_us_small));
                sizes.add(this.getString(RString.envelope));
                sizes.add(this.getString(RString.folder));
                sizes.add(this.getString(RString.door_hanger));
                sizes.add(this.getString(RString.phone));
                ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, sizes);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                this.paperSizeSpinner.setAdapter(adapter);
                this.paperSizeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
            }
        }
    }

    // The ratio list's custom entry: a size in the unit shown (tapped, it offers the others); OK checks and applies it.
    public final void showCustomRatioDialog() {
        // The fields and radio buttons are bound again from this newly inflated view, so the
        // static helpers act on this dialog.
        View dialogView = this.getLayoutInflater().inflate(RLayout.ob_collage_grid_dialog_custom_ratio, null);
        this.editWidth = (EditText) dialogView.findViewById(RId.edit_text_width);
        this.editHeight = (EditText) dialogView.findViewById(RId.edit_text_height);
        this.txtUnit = (TextView) dialogView.findViewById(RId.txt_selected_unit);
        this.txtNote = (TextView) dialogView.findViewById(RId.txt_note);
        this.paperSizeSpinner = (Spinner) dialogView.findViewById(RId.spinner_paper_size);
        this.radioGroupSize = (RadioGroup) dialogView.findViewById(RId.btn_radio_grp);
        this.radioButtonOutOfRange = (RadioButton) dialogView.findViewById(RId.btn_dpi_96);
        this.radioButtonInRange = (RadioButton) dialogView.findViewById(RId.btn_dpi_300);
        // Rates and notes are reset, and both units start as pixels each time the dialog opens, so
        // nothing from an earlier dialog carries over.
        this.initUnitConstants();
        this.selectedUnit = this.previousUnit = RId.txt_pixel;
        this.updateUnitLabels();
        this.setupPaperSizeSpinner();
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        // Tapping the unit label goes to ClickDispatcher2 variant 28. OK and Cancel each get the
        // dialog in their listeners.
        this.txtUnit.setOnClickListener(new ClickDispatcher2(this, 28));
        dialogView.findViewById(RId.btnOk).setOnClickListener(new ClickHandler2(23, this, dialog));
        dialogView.findViewById(RId.btnCancel).setOnClickListener(new DialogCloseListener(dialog, 4));
        dialog.show();
    }

    /**
     * Marks the activity busy and queues every path for decoding at up to 1024x1024 with immediate
     * priority. Each load gets a listener and a target that carry the total count and the edit
     * flag. The old bitmaps list is emptied first. A null or empty path list leaves everything
     * except the busy flag unchanged.
     */
    public final void loadImages(ArrayList srcList, boolean isEdit) {
        this.isBusy = true;

        if (srcList != null && srcList.size() > 0) {
            this.bitmaps.clear();
            progressBar.setVisibility(View.VISIBLE);
            int collageSize = srcList.size();

            loadedCount = 0;

            for (int i = 0; i < srcList.size(); ++i) {
                String picturePath = (String) srcList.get(i);

                this.imageLoader
                        .loadBitmapSized(
                                picturePath,
                                new ImageLoadedListener(this, collageSize, isEdit),
                                new BitmapLoadTarget(this, collageSize, isEdit),
                                1024,
                                1024,
                                LoadPriority.IMMEDIATE);
            }
        }
    }

    /**
     * When the ad flow goes ahead without an ad, the collage is saved at once.
     */
    @Override
    public final void notLoadedYetGoAhead() {
        saveCollage();
    }

    /**
     * Puts the shared CollageConfig background and ratio fields back to their defaults and nulls
     * the loader, picker and cache. It recycles every bitmap in bitmaps before nulling the list,
     * so nothing may draw those bitmaps afterwards. setupCollage returns early on the null list.
     */
    public final void clearState() {
        CollageConfig.flyerRatioIndex = 2;
        CollageConfig.ratioIndex = 1;
        CollageConfig.selectedColor = -111;
        CollageConfig.gradient = null;
        CollageConfig.patternUrl = null;
        CollageConfig.backgroundImage = "";
        CollageConfig.backgroundKey = "";
        CollageConfig.gradientIndex = -1;
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        this.isExitDialogShown = false;

        if (TAG != null) {
            TAG = null;
        }

        if (this.imageLoader != null) {
            this.imageLoader = null;
        }

        if (this.photoPicker != null) {
            this.photoPicker = null;
        }

        HashMap map = this.cacheMap;
        if (map != null) {
            map.clear();
            this.cacheMap = null;
        }

        ArrayList list = this.bitmaps;
        if (list != null) {
            try {
                for (Bitmap curBitmap : (ArrayList<Bitmap>) list) {
                    if (curBitmap != null && !curBitmap.isRecycled()) {
                        curBitmap.recycle();
                    }
                }
                this.bitmaps.clear();
                this.bitmaps = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the short unit name and the matching note. Pixels use the generic note, and the others
     * use the notes that initUnitConstants loaded.
     */
    public final void updateUnitLabels() {
        TextView unitLabel = this.txtUnit;
        if (unitLabel != null && this.txtNote != null) {
            int unit = this.selectedUnit;
            if (unit == RId.txt_pixel) {
                unitLabel.setText(this.getString(RString.px));
                this.txtNote.setText(this.getString(RString.ratio_dialog_note));
            } else if (unit == RId.txt_centimeters) {
                unitLabel.setText(this.getString(RString.cm));
                this.txtNote.setText(this.cmNote);
            } else if (unit == RId.txt_millimeters) {
                unitLabel.setText(this.getString(RString.mm));
                this.txtNote.setText(this.mmNote);
            } else if (unit == RId.txt_inches) {
                unitLabel.setText(this.getString(RString.in));
                this.txtNote.setText(this.inchNote);
            }
        }
    }

    /**
     * Request code 3111 with RESULT_OK and data goes to the photo picker, which is created with
     * the shared callback when missing. Request code 69 reads the crop output with UCrop.getOutput
     * when the result is OK. With result 96 it shows the crop error message in a snackbar.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != 69) {
            if (requestCode == 3111 && resultCode == Activity.RESULT_OK && data != null) {
                if (this.photoPicker == null) {
                    (this.photoPicker = new CameraResultHandler(this)).callback = this.pickerCallback;
                }

                this.photoPicker.handleResult(data);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            Uri output = UCrop.getOutput(data);
            Objects.toString(output);
            if (output != null) {
                output.toString().getClass();
            }
        } else if (resultCode == 96) {
            try {
                Throwable error = UCrop.getError(data);
                if (error != null && error.getMessage() != null) {
                    this.showSnackbar(error.getMessage());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * After the interstitial closes, the collage is saved.
     */
    @Override
    public final void onAdClosed() {
        this.saveCollage();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
    }

    /**
     * Back opens the exit confirmation instead of finishing the activity straight away.
     */
    @Override
    public final void onBackPressed() {
        this.showExitDialog();
    }

    /**
     * Routes toolbar taps by view id. Every branch except save rejects taps that come within the
     * debounce window of the last accepted tap and records the new time.
     */
    @Override
    public void onClick(View event) {
        final int id = event.getId();

        // On Android 13 (TIRAMISU) and later no storage permission is requested. An unpurchased
        // layout 0 goes through showAdAndSave. An unpurchased other layout opens the listener's
        // picker with a "count-index" key such as "3-5". A purchase saves directly.
        if (id == RId.btnSave) {
            this.actionMode = 1;

            if (CollageUtils.isActivityValid(this)) {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    if (!AdConfig.getInstance().isPurchased) {
                        if (CollageConfig.gridIndex == 0) {
                            this.showAdAndSave();
                        } else if (CollageUtils.isActivityValid(this) && this.collageGridListener != null) {
                            ArrayList list = this.bitmaps;
                            if (list != null && !list.isEmpty()) {
                                CollageGridListener listener = this.collageGridListener;
                                String layoutKey = this.bitmaps.size() + "-" + this.selectedGridIndex;
                                ((HomeToolsFragment) listener).openColorPicker(layoutKey, "college_grid_menu_layout", "collage_grid");
                            }
                        }
                    } else {
                        this.showAdAndSave();
                    }
                } else {
                    // Below Android 13 the read-storage permission is requested through Dexter,
                    // plus write-storage below Android 10 (Q). PermissionCallbackHandler variant
                    // 11 continues from the result.
                    ArrayList permissions = CommonUtils.newArrayList("android.permission.READ_EXTERNAL_STORAGE");
                    if (sdkInt < Build.VERSION_CODES.Q) {
                        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    }

                    Dexter.withContext(this).withPermissions(permissions).withListener(new PermissionCallbackHandler(this, 11))
                            .withErrorListener(new ComponentFactory(17)).onSameThread().check();
                }
            }
        } else if (id == RId.btnEdit) {
            // The edit tap has the longest debounce, 1500 ms, and opens the gallery sheet with the
            // current paths preselected.
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1500L) {
                return;
            }

            this.lastClickTime = SystemClock.elapsedRealtime();
            if (CollageUtils.isActivityValid(this)) {
                GalleryPickerDialog sheet = new GalleryPickerDialog();
                ArrayList paths = this.selectedPaths;
                sheet.preselectedPaths.clear();
                // After the sheet's own list is cleared it is replaced by the activity's list
                // object itself, so changes the sheet makes to it show up in selectedPaths.
                sheet.preselectedPaths = paths;
                sheet.collageHost = new CollageCallback(this);
                sheet.show(this.getSupportFragmentManager(), GalleryPickerDialog.class.getSimpleName());
            }

            AdConfig.getInstance().getClass();
            AdConfig.getInstance().getClass();
        } else if (id == RId.btnGrid) {
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 500L) {
                return;
            }

            this.lastClickTime = SystemClock.elapsedRealtime();
            if (CollageUtils.isActivityValid(this)) {
                BottomSheetDialog dialog = new BottomSheetDialog(this);
                View dialogView = this.getLayoutInflater().inflate(RLayout.ob_collage_grid_dialog_layout, null);
                dialog.setContentView(dialogView);
                // Every sheet window is made full width and non-dimming, gets the fullscreen flag,
                // and has a transparent background behind the sheet content.
                if (dialog.getWindow() != null) {
                    Window window = dialog.getWindow();
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    window.findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                }

                dialog.setCanceledOnTouchOutside(true);
                ImageView close = (ImageView) dialogView.findViewById(RId.dialogClose);
                RecyclerView recyclerVGrid = (RecyclerView) dialogView.findViewById(RId.recyclerVGrid);
                ContextCompat.getColor(this, RColor.ob_collage_grid_collage_footer_button_color_normal);
                ContextCompat.getColor(this, RColor.ob_collage_grid_lite_black);
                int imageCount = CollageConfig.imageCount;
                int layoutCount = 0;
                // One image uses a horizontal list of the first layout group from
                // CollageGridLayouts. The adapter's selection starts at the first entry whose
                // second value equals CollageConfig.gridIndex, or 0 when none matches.
                if (imageCount == 1) {
                    ArrayList items = (ArrayList) CollageGridLayouts.gridLayouts.get(CollageConfig.imageCount - 1);
                    SettingsDialogListener selectListener = new SettingsDialogListener(this);
                    CollageGridAdapter adapter = new CollageGridAdapter(1);
                    adapter.selectedPos = 0;
                    adapter.items = items;
                    adapter.ItemLayoutClick = selectListener;

                    for (int position = 0; position < items.size(); ++position) {
                        if (((IntPair2) items.get(position)).second == CollageConfig.gridIndex) {
                            adapter.selectedPos = position;
                            break;
                        }
                    }

                    this.singleGridAdapter = adapter;
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerVGrid.setLayoutManager(layoutManager);
                    recyclerVGrid.setAdapter(this.singleGridAdapter);
                    recyclerVGrid.setItemAnimator(new DefaultItemAnimator());
                    int selected = this.singleGridAdapter.selectedPos;
                    if (selected != -1) {
                        recyclerVGrid.scrollToPosition(selected);
                    }
                } else {
                    // For several images the list length is how many layouts each count offers.
                    // For example, 2 images give 16 entries, so with largeStart 13, indices 13 to
                    // 15 use the many-cell view. Other counts keep 0 entries.
                    switch (imageCount) {
                        case 2:
                            layoutCount = 16;
                            break;
                        case 3:
                            layoutCount = 19;
                            break;
                        case 4:
                            layoutCount = 21;
                            break;
                        case 5:
                            layoutCount = 13;
                            break;
                        case 6:
                            layoutCount = 11;
                            break;
                        case 7:
                        case 9:
                            layoutCount = 6;
                            break;
                        case 8:
                            layoutCount = 8;
                            break;
                        default:
                            break;
                    }

                    try {
                        ImageSelectAdapter adapter = new ImageSelectAdapter();
                        adapter.selectedPosition = -1;
                        adapter.context = this;
                        adapter.itemCount = layoutCount;
                        // The selected position is the raw layout index. It scrolls there unless
                        // the index is -1.
                        adapter.selectedPosition = CollageConfig.gridIndex;
                        adapter.selectionListener = new CollageCallback(this);
                        recyclerVGrid.setAdapter(adapter);
                        recyclerVGrid.setItemAnimator(new DefaultItemAnimator());
                        int selected = adapter.selectedPosition;
                        if (selected != -1) {
                            recyclerVGrid.scrollToPosition(selected);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                close.setOnClickListener(new DialogCloseListener(dialog, 1));
                dialog.show();
            }

            AdConfig.getInstance().getClass();
            AdConfig.getInstance().getClass();
        } else if (id == RId.btnRatio) {
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 500L) {
                return;
            }

            this.lastClickTime = SystemClock.elapsedRealtime();
            // The ratio list is built on the first tap only.
            if (this.ratioList.isEmpty()) {
                this.ratioList = this.buildRatioList();
            }

            if (CollageUtils.isActivityValid(this)) {
                BottomSheetDialog dialog = new BottomSheetDialog(this);
                View dialogView = this.getLayoutInflater().inflate(RLayout.ob_collage_grid_dialog_ratio, null);
                dialog.setContentView(dialogView);
                if (dialog.getWindow() != null) {
                    Window window = dialog.getWindow();
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    window.findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                }

                dialog.setCanceledOnTouchOutside(true);
                ImageView close = (ImageView) dialogView.findViewById(RId.dialogClose);
                rvRatio = (RecyclerView) dialogView.findViewById(RId.rvRatio);
                ArrayList ratios = this.ratioList;
                CollageCallback selectionListener = new CollageCallback(this);
                OptionListAdapter adapter = this.ratioAdapter = new OptionListAdapter(this, ratios, selectionListener);
                rvRatio.setAdapter(adapter);
                // With flyers enabled the saved flyer index is highlighted and scrolled to.
                // Otherwise the plain ratio index is used. -1 means nothing is highlighted.
                if (AdConfig.getInstance().flyerEnabled) {
                    int flyerIndex = CollageConfig.flyerRatioIndex;
                    if (flyerIndex != -1) {
                        OptionListAdapter current = this.ratioAdapter;
                        current.selectedPosition = flyerIndex;
                        current.notifyDataSetChanged();
                        rvRatio.scrollToPosition(CollageConfig.flyerRatioIndex);
                    }
                } else {
                    int ratioIndex = CollageConfig.ratioIndex;
                    if (ratioIndex != -1) {
                        OptionListAdapter current = this.ratioAdapter;
                        current.selectedPosition = ratioIndex;
                        current.notifyDataSetChanged();
                        rvRatio.scrollToPosition(CollageConfig.ratioIndex);
                    }
                }
                close.setOnClickListener(new DialogCloseListener(dialog, 0));
                dialog.show();
            }

            AdConfig.getInstance().getClass();
            AdConfig.getInstance().getClass();
        } else if (id == RId.btnBorder) {
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 500L) {
                return;
            }

            this.lastClickTime = SystemClock.elapsedRealtime();
            if (CollageUtils.isActivityValid(this)) {
                BottomSheetDialog dialog = new BottomSheetDialog(this);
                View dialogView = this.getLayoutInflater().inflate(RLayout.ob_collage_grid_dialog_border, null);
                dialog.setContentView(dialogView);
                if (dialog.getWindow() != null) {
                    Window window = dialog.getWindow();
                    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                }

                dialog.setCanceledOnTouchOutside(true);
                ImageView close = (ImageView) dialogView.findViewById(RId.dialogClose);
                this.radiusValue = (TextView) dialogView.findViewById(RId.radiusValue);
                this.seekBarRadius = (SeekBar) dialogView.findViewById(RId.seekBarRadius);
                this.icBorderRadii = (ImageView) dialogView.findViewById(RId.icBorderRadii);
                this.borderValue = (TextView) dialogView.findViewById(RId.borderValue);
                this.seekBarBorder = (SeekBar) dialogView.findViewById(RId.seekBarBorder);
                // For one image the first slider edits spacing, scaled by 4 with a maximum of 50.
                // The default spacing of 10 shows as 40. For several images it edits corner radius
                // from 0 to 100 without scaling. Labels cap at "100".
                int imageCount = CollageConfig.imageCount;
                float scale = this.sliderScale;
                if (imageCount == 1) {
                    float space = CollageConfig.imageSpace * scale;
                    this.seekBarRadius.setProgress((int) space);
                    if (space >= 100.0F) {
                        this.radiusValue.setText("100");
                    } else {
                        this.radiusValue.setText(String.format("%.0f", Float.valueOf(space)));
                    }

                    // The maximum is set after the progress. A ProgressBar clamps progress down to
                    // a lower new maximum, so a spacing of 15 (60) ends at 50.
                    this.seekBarRadius.setMax(50);
                    this.icBorderRadii.setImageResource(RDrawable.ob_collage_grid_ic_coll_img_space);
                } else {
                    int radius = CollageConfig.cornerRadius;
                    this.seekBarRadius.setProgress(radius);
                    if (radius >= 100) {
                        this.radiusValue.setText("100");
                    } else {
                        this.radiusValue.setText(String.valueOf("" + radius));
                    }

                    this.seekBarRadius.setMax(100);
                    this.icBorderRadii.setImageResource(RDrawable.ob_collage_grid_ic_coll_border_radius);
                }

                // The border slider shows CollageConfig.borderWidth times 4, so the default border
                // of 4 shows as 16 out of 100.
                int border = (int) (CollageConfig.borderWidth * scale);
                this.seekBarBorder.setProgress(border);
                this.borderValue.setText(String.valueOf("" + border));
                this.seekBarBorder.setMax(100);
                // SeekBarListener2 variant 0 handles the radius or spacing slider, and variant 1
                // handles the border slider.
                this.seekBarRadius.setOnSeekBarChangeListener(new SeekBarListener2(this, 0));
                this.seekBarBorder.setOnSeekBarChangeListener(new SeekBarListener2(this, 1));
                close.setOnClickListener(new DialogCloseListener(dialog, 3));
                dialog.show();
            }

            AdConfig.getInstance().getClass();
            AdConfig.getInstance().getClass();
        } else if (id == RId.btnBackground) {
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 500L) {
                return;
            }

            this.lastClickTime = SystemClock.elapsedRealtime();

            if (CollageUtils.isActivityValid(this)) {
                BottomSheetDialog dialog = new BottomSheetDialog(this);
                View dialogView = this.getLayoutInflater().inflate(RLayout.ob_collage_grid_dialog_background, null);
                dialog.setContentView(dialogView);
                if (dialog.getWindow() != null) {
                    Window window = dialog.getWindow();
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    window.findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                }

                dialog.setCanceledOnTouchOutside(true);
                ImageView close = (ImageView) dialogView.findViewById(RId.dialogClose);
                this.cardPickBgImage = (CardView) dialogView.findViewById(RId.card_pick_bg_image);
                CardView cardPickBgTrans = (CardView) dialogView.findViewById(RId.card_pick_bg_trans);
                this.cardPickBgColor = (CardView) dialogView.findViewById(RId.card_pick_bg_color);
                this.cardPickBgGradient = (CardView) dialogView.findViewById(RId.card_pick_bg_gradiant);
                this.cardPickBgPattern = (CardView) dialogView.findViewById(RId.card_pick_bg_pattern);
                // The image, colour, gradient and pattern cards get CollageBackgroundClickListener
                // variants 0 to 3.
                this.cardPickBgImage.setOnClickListener(new CollageBackgroundClickListener(this, 0));
                this.cardPickBgColor.setOnClickListener(new CollageBackgroundClickListener(this, 1));
                this.cardPickBgGradient.setOnClickListener(new CollageBackgroundClickListener(this, 2));
                this.cardPickBgPattern.setOnClickListener(new CollageBackgroundClickListener(this, 3));
                close.setOnClickListener(new DialogCloseListener(dialog, 2));
                if (CollageUtils.isActivityValid(this)) {
                    dialog.show();
                }
            }

            AdConfig.getInstance().getClass();
            AdConfig.getInstance().getClass();
        } else if (id == RId.btnBack) {
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 500L) {
                return;
            }

            // Back in the toolbar shares the same exit confirmation as the system back key.
            this.lastClickTime = SystemClock.elapsedRealtime();
            this.showExitDialog();
        }
    }

    /**
     * Without the ad config, the ad manager and a listener, the activity finishes straight away.
     * Otherwise it binds the screen, starts loading ads when nothing is purchased, resets the
     * shared collage settings, starts decoding the chosen images and points the views' static
     * hooks at this activity.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AdConfig.getInstance() != null && AdManager.getInstance() != null
                && (CollageGridListener) AdConfig.getInstance().listener != null) {
            if (CollageUtils.isActivityValid(this) && this.getWindow() != null) {
                // FLAG_SECURE makes the system block screenshots and recordings of this window.
                // The fullscreen flag hides the status bar.
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            this.setContentView(RLayout.ob_collage_grid_activity_collage);
            this.collageGridListener = (CollageGridListener) AdConfig.getInstance().listener;
            this.bannerAdView = (FrameLayout) this.findViewById(RId.bannerAdView);
            this.progressBar = (LinearLayout) this.findViewById(RId.progressBar);
            this.layTitle = (RelativeLayout) this.findViewById(RId.layTitle);
            this.btnBack = (ImageView) this.findViewById(RId.btnBack);
            this.btnSave = (LinearLayout) this.findViewById(RId.btnSave);
            this.layMain = (FrameLayout) this.findViewById(RId.layMain);
            this.parentView = (ObCollageGrid_MyCardViewNew) this.findViewById(RId.parentView);
            this.btnEdit = (TextView) this.findViewById(RId.btnEdit);
            this.btnGrid = (TextView) this.findViewById(RId.btnGrid);
            btnRatio = (TextView) this.findViewById(RId.btnRatio);
            this.btnBorder = (TextView) this.findViewById(RId.btnBorder);
            this.btnBackground = (TextView) this.findViewById(RId.btnBackground);
            if (!AdConfig.getInstance().isPurchased) {
                AdManager.getInstance().loadAdaptiveBannerAd(this.bannerAdView, this, false, AdPosition.BOTH, null);
                if (AdConfig.getInstance().interstitialEnabled && AdManager.getInstance() != null) {
                    AdManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
                }
            }

            // A new session resets the shared settings: spacing 10, white background (-1), border
            // 4, corner radius 0, and no gradient marked in the gradient sheet.
            if (this.getIntent() != null) {
                this.selectedPaths = this.getIntent().getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                this.collagePosition = this.getIntent().getIntExtra("coll_pos", -1);
                CollageConfig.imageCount = 1;
                CollageConfig.gridIndex = -1;
                CollageConfig.imageSpace = 10;
                CollageConfig.backgroundColor = -1;
                CollageConfig.borderWidth = 4;
                CollageConfig.cornerRadius = 0;
                CollageConfig.defaultSpace = 15;
                // the Gradient sheet marks the gradient picked last (ColorDefaults.defaultColor): none yet in a new collage
                ColorDefaults.defaultColor = -1;
            }

            // gridIndex ends up equal to the intent's layout index, or -1 when that extra is
            // missing.
            CollageConfig.gridIndex = this.collagePosition;
            // The loader has to exist before loadImages, which queues every path on it.
            this.imageLoader = new ImageLoader2(this);
            this.loadImages(this.selectedPaths, false);
            if (CollageUtils.isActivityValid(this)) {
                // The screen size is read only while the activity is valid. setupCollage sizes the
                // single view's bitmaps from it.
                DisplayMetrics metrics = new DisplayMetrics();
                this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                screenWidth = metrics.widthPixels;
                screenHeight = metrics.heightPixels;
            }

            float density = this.getResources().getDisplayMetrics().density;
            View button = this.btnSave;
            if (button != null) {
                button.setOnClickListener(this);
            }

            button = this.btnEdit;
            if (button != null) {
                button.setOnClickListener(this);
            }

            button = this.btnGrid;
            if (button != null) {
                button.setOnClickListener(this);
            }

            button = btnRatio;
            if (button != null) {
                button.setOnClickListener(this);
            }

            button = this.btnBorder;
            if (button != null) {
                button.setOnClickListener(this);
            }

            button = this.btnBackground;
            if (button != null) {
                button.setOnClickListener(this);
            }

            button = this.btnBack;
            if (button != null) {
                button.setOnClickListener(this);
            }

            View main = this.layMain;
            if (main != null) {
                main.setVisibility(View.VISIBLE);
            }

            // Static hooks on the four view classes let views built later call back into this
            // activity. onDestroy sets them back to null.
            GridCollageView.collageListener = new CollageCallback(this);
            CollageView2.activityHolder = new CollageDialogClickListener(this);
            PatternCanvasView.activeHost = new SettingsDialogListener(this);
            PatternView.sharedListener = new CollageImagePickerListener(this);
            return;
        }
        this.finish();
    }

    /**
     * Tears down in order: dismiss the dialog, release the views, clear the state and bitmaps,
     * then null the static hooks so they no longer point at this destroyed activity. Any exception
     * is printed, not rethrown.
     */
    @Override
    public final void onDestroy() {
        try {
            super.onDestroy();
            Dialog dialog = this.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }

            this.releaseViews();
            this.clearState();
            GridCollageView.collageListener = null;
            CollageView2.activityHolder = null;
            PatternCanvasView.activeHost = null;
            PatternView.sharedListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The home button opens the exit confirmation, and the item is still passed on to the
     * superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.showExitDialog();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.isActive = false;
    }

    /**
     * After a purchase the banner and premium icon are hidden and the one-image layout list
     * rebinds. Otherwise the premium icon is shown.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.isActive = true;
        if (AdConfig.getInstance().isPurchased) {
            View banner = this.bannerAdView;
            if (banner != null) {
                banner.setVisibility(View.GONE);
            }

            ImageView icon = this.premiumIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }

            CollageGridAdapter adapter = this.singleGridAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            ImageView icon = this.premiumIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * For an unpurchased user with interstitials enabled, the ad is shown with this activity as
     * the callback, and saving continues later from onAdClosed or notLoadedYetGoAhead. In every
     * other case the collage is saved immediately.
     */
    public final void showAdAndSave() {
        if (!AdConfig.getInstance().isPurchased && (Boolean) (AdConfig.getInstance().interstitialEnabled)) {
            if (CollageUtils.isActivityValid(this)) {
                AdManager.getInstance().showInterstitialAd(this, this, AdPlacement.INSIDE_EDITOR, true);
            }
            return;
        }
        this.saveCollage();
    }

    /**
     * The snackbar is anchored to the save button. A null or empty message, a missing button or an
     * invalid activity shows nothing.
     */
    public final void showSnackbar(String message) {
        if (CollageUtils.isActivityValid(this) && this.btnSave != null && message != null && !message.isEmpty()) {
            CollageUtils.showSnackbar(this, this.btnSave, message);
        }
    }

    /**
     * Stores the colour and passes it to each collage view that exists, attached or not.
     */
    public final void setPatternColor(int color) {
        this.patternPaintColor = color;
        PatternCanvasView singleView = this.singleCollageView;
        if (singleView != null) {
            singleView.setPatternPaintColor(color);
        }

        GridCollageView gridView = this.multiCollageView;
        if (gridView != null) {
            gridView.setPatternPaintColor(color);
        }

        PatternView mixedView = this.mixedCollageView;
        if (mixedView != null) {
            mixedView.setPatternPaintColor(color);
        }

        CollageView2 largeView = this.largeCollageView;
        if (largeView != null) {
            largeView.setPatternPaintColor(color);
        }
    }

    /**
     * Builds a gradient background for each collage view that exists and stores it as a bitmap the
     * size of that view. Type 0 builds linear, 1 radial and 2 sweep, and any other type builds
     * nothing. Each view is handled in its own try, so one failure leaves the others untouched.
     */
    public final void setGradientBackground(GradientColor gradient) {
        CollageConfig.gradient = gradient;
        PatternCanvasView singleView = this.singleCollageView;
        // Radial gradients without a radius get 100 in the grid, shaped and many-cell views, but
        // 30 in the single view.
        Float defaultRadius = 100.0F;
        Bitmap largeBitmap = null;
        if (singleView != null) {
            try {
                // A null gradient throws here. The catch prints it and that view keeps its old
                // background.
                gradient.toString();
                Bitmap background = singleView.backgroundBitmap;
                // The old background bitmap is recycled before it is replaced.
                if (background != null && !background.isRecycled()) {
                    singleView.backgroundBitmap.recycle();
                    singleView.backgroundBitmap = null;
                }
                (singleView.patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.WHITE);
                int gradientType = gradient.getGradientType();
                if (gradientType != 0) {
                    if (gradientType != 1) {
                        if (gradientType == 2) {
                            GradientBuilder builder = GradientBuilder.sweep();
                            builder.setAngle(gradient.getAngle());
                            builder.setColors(CollageUtils.toColorArray(gradient.getColorList()));
                            builder.build(new FieldSetterFunction(singleView, 2));
                        }
                    } else {
                        // The radius is a percentage of the view's shorter side, so 30 on a
                        // 1080x2340 view gives 324 px. Missing radii are written back into the
                        // shared gradient, so the later views see 30 once the single view has run.
                        if (gradient.getGradientRadius() > 0.0F) {
                            gradient.setGradientRadius(gradient.getGradientRadius());
                        } else {
                            gradient.setGradientRadius(30.0F);
                        }
                        GradientBuilder builder = GradientBuilder.radial(
                                Math.min(singleView.sizeWidth, singleView.sizeHeight) * gradient.getGradientRadius() / 100.0F);
                        builder.setColors(CollageUtils.toColorArray(gradient.getColorList()));
                        builder.build(new FieldSetterFunction(singleView, 1));
                    }
                } else {
                    GradientBuilder builder = GradientBuilder.linear();
                    builder.setAngle(gradient.getAngle());
                    builder.setColors(CollageUtils.toColorArray(gradient.getColorList()));
                    builder.build(new FieldSetterFunction(singleView, 0));
                }
                // The drawable built by the callback is drawn into a fresh bitmap of the view's
                // size. If that fails, the background field becomes null and setBackground is
                // skipped.
                GradientShaderDrawable drawable = singleView.footerMenu;
                Bitmap gradientBitmap = null;
                try {
                    drawable.setBounds(new Rect(0, 0, singleView.sizeWidth, singleView.sizeHeight));
                    gradientBitmap = Bitmap.createBitmap(singleView.sizeWidth, singleView.sizeHeight, Bitmap.Config.ARGB_8888);
                    drawable.draw(new Canvas(gradientBitmap));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                singleView.backgroundBitmap = gradientBitmap;
                if (gradientBitmap != null) {
                    singleView.setBackground(new BitmapDrawable(singleView.getResources(), singleView.backgroundBitmap));
                }
                // The single view is marked as having a loaded, non-square background before it
                // redraws.
                singleView.backgroundLoaded = true;
                singleView.useSquareImage = false;
                singleView.postInvalidate();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        GridCollageView gridView = this.multiCollageView;
        if (gridView != null) {
            try {
                gradient.toString();
                Bitmap background = gridView.backgroundBitmap;
                if (background != null && !background.isRecycled()) {
                    gridView.backgroundBitmap.recycle();
                    gridView.backgroundBitmap = null;
                }
                (gridView.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.WHITE);
                int gradientType = gradient.getGradientType();
                if (gradientType != 0) {
                    if (gradientType != 1) {
                        if (gradientType == 2) {
                            GradientBuilder builder = GradientBuilder.sweep();
                            builder.setAngle(gradient.getAngle());
                            builder.setColors(CollageUtils.toColorArray(gradient.getColorList()));
                            builder.build(new GridGradientCallback(gridView, 2));
                        }
                    } else {
                        if (gradient.getGradientRadius() > 0.0F) {
                            gradient.setGradientRadius(gradient.getGradientRadius());
                        } else {
                            gradient.setGradientRadius(defaultRadius);
                        }
                        GradientBuilder builder = GradientBuilder.radial(
                                Math.min(gridView.viewWidth, gridView.viewHeight) * gradient.getGradientRadius() / 100.0F);
                        builder.setColors(CollageUtils.toColorArray(gradient.getColorList()));
                        builder.build(new GridGradientCallback(gridView, 1));
                    }
                } else {
                    GradientBuilder builder = GradientBuilder.linear();
                    builder.setAngle(gradient.getAngle());
                    builder.setColors(CollageUtils.toColorArray(gradient.getColorList()));
                    builder.build(new GridGradientCallback(gridView, 0));
                }
                GradientShaderDrawable drawable = gridView.gradientDrawable;
                Bitmap gradientBitmap = null;
                try {
                    drawable.setBounds(new Rect(0, 0, gridView.viewWidth, gridView.viewHeight));
                    gradientBitmap = Bitmap.createBitmap(gridView.viewWidth, gridView.viewHeight, Bitmap.Config.ARGB_8888);
                    drawable.draw(new Canvas(gradientBitmap));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                gridView.backgroundBitmap = gradientBitmap;
                // The grid view also records that a gradient is applied.
                gridView.gradientApplied = true;
                if (gradientBitmap != null) {
                    gridView.setBackground(new BitmapDrawable(gridView.getResources(), gridView.backgroundBitmap));
                }
                gridView.postInvalidate();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        PatternView mixedView = this.mixedCollageView;
        if (mixedView != null) {
            try {
                gradient.toString();
                Bitmap background = mixedView.patternBitmap;
                if (background != null && !background.isRecycled()) {
                    mixedView.patternBitmap.recycle();
                    mixedView.patternBitmap = null;
                }
                (mixedView.outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.WHITE);
                int gradientType = gradient.getGradientType();
                if (gradientType != 0) {
                    if (gradientType != 1) {
                        if (gradientType == 2) {
                            GradientBuilder builder = GradientBuilder.sweep();
                            builder.setAngle(gradient.getAngle());
                            builder.setColors(CollageUtils.toColorArray(gradient.getColorList()));
                            builder.build(new OtherFieldAssignCallback(mixedView, 2));
                        }
                    } else {
                        if (gradient.getGradientRadius() > 0.0F) {
                            gradient.setGradientRadius(gradient.getGradientRadius());
                        } else {
                            gradient.setGradientRadius(defaultRadius);
                        }
                        GradientBuilder builder = GradientBuilder.radial(
                                Math.min(mixedView.viewWidth, mixedView.viewHeight) * gradient.getGradientRadius() / 100.0F);
                        builder.setColors(CollageUtils.toColorArray(gradient.getColorList()));
                        builder.build(new OtherFieldAssignCallback(mixedView, 1));
                    }
                } else {
                    GradientBuilder builder = GradientBuilder.linear();
                    builder.setAngle(gradient.getAngle());
                    builder.setColors(CollageUtils.toColorArray(gradient.getColorList()));
                    builder.build(new OtherFieldAssignCallback(mixedView, 0));
                }
                GradientShaderDrawable drawable = mixedView.touchHelper;
                Bitmap gradientBitmap = null;
                try {
                    drawable.setBounds(new Rect(0, 0, mixedView.viewWidth, mixedView.viewHeight));
                    gradientBitmap = Bitmap.createBitmap(mixedView.viewWidth, mixedView.viewHeight, Bitmap.Config.ARGB_8888);
                    drawable.draw(new Canvas(gradientBitmap));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                mixedView.patternBitmap = gradientBitmap;
                if (gradientBitmap != null) {
                    mixedView.setBackground(new BitmapDrawable(mixedView.getResources(), mixedView.patternBitmap));
                }
                mixedView.postInvalidate();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // The many-cell view gets a fresh white border paint and then the same type dispatch, but
        // no old bitmap is recycled before its bitmap field is replaced.
        CollageView2 largeView = this.largeCollageView;
        if (largeView != null) {
            try {
                gradient.toString();
                (largeView.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.WHITE);
                int gradientType = gradient.getGradientType();
                if (gradientType != 0) {
                    if (gradientType != 1) {
                        if (gradientType == 2) {
                            GradientBuilder builder = GradientBuilder.sweep();
                            builder.setAngle(gradient.getAngle());
                            builder.setColors(CollageUtils.toColorArray(gradient.getColorList()));
                            builder.build(new FieldAssignCallback(largeView, 2));
                        }
                    } else {
                        if (gradient.getGradientRadius() > 0.0F) {
                            gradient.setGradientRadius(gradient.getGradientRadius());
                        } else {
                            gradient.setGradientRadius(defaultRadius);
                        }
                        GradientBuilder builder = GradientBuilder.radial(
                                Math.min(largeView.width, largeView.height) * gradient.getGradientRadius() / 100.0F);
                        builder.setColors(CollageUtils.toColorArray(gradient.getColorList()));
                        builder.build(new FieldAssignCallback(largeView, 1));
                    }
                } else {
                    GradientBuilder builder = GradientBuilder.linear();
                    builder.setAngle(gradient.getAngle());
                    builder.setColors(CollageUtils.toColorArray(gradient.getColorList()));
                    builder.build(new FieldAssignCallback(largeView, 0));
                }
                GradientShaderDrawable drawable = largeView.animator;
                try {
                    drawable.setBounds(new Rect(0, 0, largeView.width, largeView.height));
                    largeBitmap = Bitmap.createBitmap(largeView.width, largeView.height, Bitmap.Config.ARGB_8888);
                    drawable.draw(new Canvas(largeBitmap));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                largeView.bitmap = largeBitmap;
                if (largeBitmap != null) {
                    largeView.setBackground(new BitmapDrawable(largeView.getResources(), largeView.bitmap));
                }
                largeView.postInvalidate();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the non-cancelable "loading ad" spinner, building it only once. If it is already
     * showing, only the message is set again. A dismissed dialog is shown again.
     */
    @Override
    public final void showProgressDialog() {
        int messageId = RString.ob_collage_grid_loading_ad;

        try {
            if (CollageUtils.isActivityValid(this) && messageId != 0) {
                Dialog dialog = this.progressDialog;
                if (dialog == null) {
                    (this.progressDialog = new ProgressDialog(this, RStyle.ob_collage_grid_RoundedProgressDialog))
                            .setMessage(this.getString(messageId));
                    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    this.progressDialog.setIndeterminate(true);
                    this.progressDialog.setCancelable(false);
                    this.progressDialog.show();
                } else if (dialog.isShowing()) {
                    this.progressDialog.setMessage(this.getString(messageId));
                } else if (!this.progressDialog.isShowing()) {
                    this.progressDialog.setMessage(this.getString(messageId));
                    this.progressDialog.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The image path is stored before the load so that setupCollage and reapplyBackground prefer
     * it. ImageBackgroundListener variant 23 receives the loaded image, and ErrorHandler2 variant
     * 13 receives failures.
     */
    public final void setImageBackground(String imageUrl) {
        CollageConfig.backgroundImage = imageUrl;
        this.imageLoader.loadImage(imageUrl, new ImageBackgroundListener(this, 23), new ErrorHandler2(13), LoadPriority.IMMEDIATE);
    }

    /**
     * Stores the pattern URL and loads it. StickerImageCallback gets the image, and ErrorHandler2
     * variant 12 gets failures.
     */
    public final void setPatternBackground(String patternUrl) {
        CollageConfig.patternUrl = patternUrl;
        this.imageLoader.loadImage(patternUrl, new StickerImageCallback(this), new ErrorHandler2(12), LoadPriority.IMMEDIATE);
    }

    /**
     * Stores the radius and sets it on the grid, shaped and many-cell views. The single view is
     * not touched.
     */
    public final void setBorderRadius(int radius) {
        CollageConfig.cornerRadius = radius;
        GridCollageView gridView = this.multiCollageView;
        if (gridView != null) {
            float value = radius;
            try {
                gridView.cornerRadius = value;
                gridView.postInvalidate();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        PatternView mixedView = this.mixedCollageView;
        if (mixedView != null) {
            try {
                mixedView.cornerRadius = radius;
                mixedView.postInvalidate();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        CollageView2 largeView = this.largeCollageView;
        if (largeView != null) {
            try {
                largeView.cornerRadius = (float) radius;
                largeView.postInvalidate();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the spacing, but only the attached single view applies it. Its padding becomes
     * spacing times density plus 30, so 15 at density 2 gives 60 px. The other views ignore
     * spacing.
     */
    public final void setImageSpace(float space) {
        CollageConfig.imageSpace = space;
        ViewGroup container = this.layMain;
        View childAt;
        if (container != null && container.getChildCount() > 0) {
            childAt = this.layMain.getChildAt(0);
        } else {
            childAt = null;
        }

        if (childAt != null && childAt instanceof PatternCanvasView) {
            PatternCanvasView singleView = (PatternCanvasView) childAt;
            try {
                singleView.framePadding = space * singleView.displayMetrics.density + 30;
                singleView.needsReset = false;
                singleView.postInvalidate();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the width and pushes it to each view. The single view uses it unscaled. The grid and
     * shaped views scale the border by density but give their paint the raw value. The many-cell
     * view scales both, so a width of 4 at density 3 gives a 12 px inset and stroke.
     */
    public final void setBorderWidth(int width) {
        CollageConfig.borderWidth = width;
        PatternCanvasView singleView = this.singleCollageView;
        if (singleView != null) {
            float value = width;
            try {
                singleView.strokeWidth = value;
                singleView.strokePaint.setStrokeWidth(value);
                singleView.postInvalidate();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        GridCollageView gridView = this.multiCollageView;
        if (gridView != null) {
            float value = width;
            try {
                gridView.borderWidth = gridView.displayMetrics.density * value;
                gridView.borderPaint.setStrokeWidth(value);
                gridView.postInvalidate();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        PatternView mixedView = this.mixedCollageView;
        if (mixedView != null) {
            float value = width;
            try {
                mixedView.borderWidth = mixedView.displayMetrics.density * value;
                // The shaped view's outline paint is created as white when missing, so setting the
                // stroke width cannot fail on a null paint.
                if (mixedView.outlinePaint == null) {
                    (mixedView.outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.WHITE);
                }

                mixedView.outlinePaint.setStrokeWidth(value);
                mixedView.postInvalidate();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        CollageView2 largeView = this.largeCollageView;
        if (largeView != null) {
            float value = width;
            try {
                float scaled = largeView.inset = value * largeView.metrics.density;
                largeView.borderPaint.setStrokeWidth(scaled);
                largeView.postInvalidate();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
