package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.karumi.dexter.Dexter;
import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.view.BorderView;
import com.ui.view.CustomBorderImageView;
import com.ui.view.MyCardViewNew;
import com.ui.view.scalableimageview.ScalableImageView;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;
import com.ui.view.zoomview.ZoomLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * One page (canvas) of the editor's pager. It holds the page's sticker view, background image and
 * zoom layout, loads the page's JsonListObj into them, and applies the tool panels' changes that
 * EditorFragment forwards to the current page.
 */
public class StickerEditFragment extends BaseFragment2 implements ActivityCallback {
    public static final String TAG = "StickerEditFragment";

    // Shared by the placement tasks: the display density and the scale the canvas is drawn at.
    public static float screenDensity = 1.0f;
    public static float canvasScale = 1.0f;
    public static float baseScale = 1.0f;
    // Names StickerView's blend and filter switches know, in the order of the panels' lists.
    public static final String[] BLEND_NAMES = {"None", "Lighten", "Screen", "Overlay", "Darken", "Softlight", "Color", "Difference", "Hardlight", "Exclusion"};
    public static final String[] FILTER_NAMES = {"SobelThreshold", "LookUp", "Crosshatch", "ThresholdEdge", "Exposure",
            "Brightness", "RGBDilation", "Luminance", "WhiteBalance", "SphereRefraction", "GaussianBlur", "Contrast",
            "SepiaTone", "Posterise", "Hue", "RGB", "Haze", "Toon", "Gamma", "Swiri", "Monochrome", "Dilation",
            "SobelEdge", "Opacity", "ToneCurve", "ZoomBlur", "FalseColor", "Vibrance", "Vignette", "DissolveBlend",
            "Solarize", "BoxBlur", "Kuwahara", "Emboss", "ColorBalance"};

    // The hosting activity under the names the page's helpers read it by.
    public Activity activity26;
    public Activity attachedActivity;
    public Context context;

    // Editor that owns the pager; EditorFragment sets it when it creates the page.
    public EditorListener2 editListener;
    public EditorListener2 editorListener;

    // Page data and the copies of it the loaders and savers read.
    public JsonListObj pageData;
    public JsonListObj backgroundData;
    public JsonListObj backgroundItem;
    public JsonListObj backgroundJsonObj;
    public BackgroundJson2 backgroundSettings;
    public ArrayList<View> overlayViews = new ArrayList<>();
    public ArrayList imageItems = new ArrayList();
    public List<Sticker> stickerList = new ArrayList<>();

    // Views of the page.
    public ZoomLayout zoomLayout;
    public View canvasContainer;
    public View canvasLayout;
    public View canvasFrame;
    public View canvasView;
    public MyCardViewNew cardView;
    public CardView cardView2;
    public ScalableImageView scalableImageView;
    public View backgroundView;
    public StickerView stickerView;
    public StickerView mStickerView;
    public StickerView secondaryStickerView;
    public StickerView frameStickerView;
    public StickerView imageStickerView;
    public StickerView firstStickerView;
    public StickerView secondStickerView;
    public StickerView thirdStickerView;
    public BorderView borderView;
    // The sticker layer that the border tool insets (BorderLayoutUpdater) and the editor's border
    // image it sizes to match.
    public View stickerLayout;
    public CustomBorderImageView borderImageView;
    public ImageView overlayImage;
    public ImageView previewImage;
    public View toolbarView;
    public View backgroundToolsLayout;
    public View stickerToolsLayout;
    public View frameContainer;
    public View cornerIcon;
    public View colorPicker2;
    public View watermarkFrontView;
    public View watermarkCloseView;
    public View watermarkBackView;
    public View watermarkItemView;
    public View watermarkSsView;
    public CustomImageView customImageView;

    // Canvas size of the page and the size it was designed at.
    public float canvasWidth;
    public float canvasHeight;
    public float oldCardWidth;
    public float oldCardHeight;
    public float sampleWidth;
    public float sampleHeight;
    public float backgroundAlpha;
    public float canvasHeightRef;
    public float lastTapX;
    public float lastTapY;
    // Canvas move when a panel opens (LayoutAnimRunnable): the panel's top edge and height, the
    // container's full height, and the translation and the scale the canvas animates to.
    public float touchY;
    public float lastScale;
    public float baseHeight;
    public float centerScale;
    public float edgeScale;

    // Background image, its blurred copy and the filtered copy shown over it.
    public Bitmap backgroundBitmap3;
    public Bitmap blurredBitmap;
    public Bitmap overlayBitmap;
    public Bitmap captureBitmap;
    public Bitmap sourceBitmap;
    public Bitmap stickerBitmap;
    public BitmapFilterProcessor blurHelper;
    public BlurFilter backgroundDrawable;
    public BitmapFilterRenderer customFilter;
    public ImageLoader2 imageLoader;

    public Sticker currentSticker;
    public Sticker selectedSticker;

    // Paths written by the save tasks and read back by their observers.
    public String currentText;
    public String imagePath;
    public String maskImagePath;
    public String maskPath;
    public String savedPath;
    public String pendingImagePath;
    public String textValue = "";
    public String backgroundTag;

    public int activeToolId = -1;
    public int panelIndex = -1;
    public int editMode;
    public int editorMode;
    public int currentPage;
    public int maxStickerCount;
    public int stickerCounter;
    public int imageStickerCount;
    public int otherStickerCount;
    public int changeCount;
    public int fontIndex;
    public int selectedIndex;
    public int selectedIndex2;
    public int position;
    public int pageIndex;
    public int retryCount;
    public int zoomDuration = 400;
    // Tap states of the canvas: ZoomLayout confirms a tap on a selected sticker in two steps.
    public final int tapStateIdle = 0;
    public final int tapStatePending = 1;
    public final int tapStateHandled = 2;
    public int tapState = tapStateIdle;

    public boolean borderEnabled;
    public boolean colorPickerShown;
    // The colour pickers were opened by the text Background tab's header cards (onTextBackgroundOption 1, 2).
    public boolean textBackgroundPick;
    // True while a masking session is open; EditorCallbackHandler clears it when the masking dialog is answered.
    public boolean exportInProgress;
    public boolean frameToastShown;
    public boolean fromCanvasAutoResize;
    public boolean fromMyDesignCanvasResize;
    public boolean fromCanvasResize;
    public boolean fromMyDesign;
    public boolean fromTextOnColorTools;
    public boolean fromTextOnImageTools;
    public boolean isFreshCard;
    public boolean hasChanges;
    public boolean isDirty;
    public boolean isUndoEnabled;
    public boolean isDuplicating;
    public boolean isEditing = true;
    public boolean isLoading;
    public boolean isRestored;
    public boolean positionLocked;
    // Read by StickerEventListener2: a link is rebuilt only while a selection is pending, a loaded
    // sticker is selected once, and "svg_to_logo" tells which way a shape/logo swap goes.
    public boolean pendingSelection;
    public boolean isStickerLoading;
    public String lastFilterName = "";
    // The outgoing and replacement stickers of a shape/logo swap, collected for one undo entry.
    public final ArrayList<Sticker> convertedStickers = new ArrayList<>();
    public int reEditId = -1;
    public int orientation;
    public int customRatioId;

    // Undo/redo of the page: snapshots of the page data.
    public final ArrayList<JsonListObj> undoStack = new ArrayList<>();
    public final ArrayList<JsonListObj> redoStack = new ArrayList<>();
    // Off while the editor's undo/redo restores a snapshot, so the restore adds no entry of its own.
    public boolean recordHistory = true;
    // A panel slider's drag goes on the history once, at its first step; the drag's end (onStopped) clears it.
    public boolean sliding;
    // For each undone entry, the page as it was when it was undone: what redo shows again.
    public final IdentityHashMap<JsonListObj, JsonListObj> redoStates = new IdentityHashMap<>();
    // Set by the editor's add buttons for the image picker and the graphics panel. imagePickType is the
    // mode PermissionCallbackHandler case 26 reads: Add image (2) needs the camera, AI Remover (6) not.
    public int imagePickType;
    public int pickerSource = 1;
    public boolean alternatePickerPending;
    public int panelOpenedFrom;
    public int graphicsCategory;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof Activity) {
            activity26 = (Activity) context;
            attachedActivity = activity26;
        }
        screenDensity = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            pageData = (JsonListObj) args.getSerializable("json_obj");
            fromMyDesign = args.getBoolean("is_come_from_my_design", false);
            fromCanvasResize = args.getBoolean("is_come_from_canvas_resize", false);
            fromMyDesignCanvasResize = args.getBoolean("is_come_from_my_design_canvas_resize", false);
            fromCanvasAutoResize = args.getBoolean("is_come_from_canvas_auto_resize", false);
            fromTextOnImageTools = args.getBoolean("is_come_from_text_on_image_tools", false);
            fromTextOnColorTools = args.getBoolean("is_come_from_text_on_color_tools", false);
            isFreshCard = args.getBoolean("is_fresh_card", false);
            sampleWidth = args.getFloat("sample_width", 0.0f);
            sampleHeight = args.getFloat("sample_height", 0.0f);
            oldCardWidth = args.getFloat("old_card_width", 0.0f);
            oldCardHeight = args.getFloat("old_card_height", 0.0f);
            customRatioId = args.getInt("custom_ratio_id", 0);
            reEditId = args.getInt("re_edit_id", -1);
            orientation = args.getInt("orientation", 0);
            currentPage = args.getInt("page_number", 0);
        }
        // A page the resize panel reopened as a new design (EditorFragment.onCanvasResizeConfirmed) takes the size picked there, its layers with it.
        if (fromCanvasResize && pageData != null && sampleWidth > 0.0f && sampleHeight > 0.0f) {
            scaleLayers(pageData, sampleWidth, sampleHeight);
        }
        // A page opened from a resize keeps its data marked so ZoomListener reopens the resize tool.
        isRestored = fromMyDesignCanvasResize;
        backgroundJsonObj = pageData;
        backgroundData = pageData;
        backgroundItem = pageData;
        if (pageData != null) {
            backgroundSettings = pageData.getBackgroundJson() != null ? pageData.getBackgroundJson() : new BackgroundJson2();
            pageData.setBackgroundJson(backgroundSettings);
        } else {
            backgroundSettings = new BackgroundJson2();
        }
        if (activity26 != null) {
            imageLoader = new ImageLoader2(activity26);
            // The background Filter list's pick is drawn by the editor's custom filter renderer.
            customFilter = new BitmapFilterRenderer(activity26);
        }
        // The background image's blur, whose strength the image load (ImageLoadCallback6) sets.
        backgroundDrawable = new BlurFilter(0.0F);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_edit_fragment, container, false);
        zoomLayout = view.findViewById(R.id.zoomLayout);
        canvasContainer = view.findViewById(R.id.canvasContainer);
        canvasLayout = view.findViewById(R.id.canvasLayout);
        canvasFrame = canvasLayout;
        canvasView = canvasLayout;
        cardView = view.findViewById(R.id.cardView);
        cardView2 = view.findViewById(R.id.cardLayout);
        scalableImageView = view.findViewById(R.id.backgroundImage);
        backgroundView = scalableImageView;
        stickerView = view.findViewById(R.id.stickerView);
        // Every sticker layer of the page shares the one sticker view.
        mStickerView = stickerView;
        secondaryStickerView = stickerView;
        frameStickerView = stickerView;
        imageStickerView = stickerView;
        firstStickerView = stickerView;
        stickerLayout = stickerView;
        borderView = view.findViewById(R.id.borderView);
        overlayImage = view.findViewById(R.id.overlayImage);
        previewImage = view.findViewById(R.id.previewImage);
        watermarkFrontView = view.findViewById(R.id.watermarkFront);
        watermarkCloseView = view.findViewById(R.id.btnWaterMark);
        watermarkBackView = view.findViewById(R.id.watermarkBack);
        watermarkItemView = view.findViewById(R.id.watermarkItem);
        cornerIcon = watermarkCloseView;
        // The export draws the card with the watermark, then hides these two for the clean copy.
        backgroundToolsLayout = watermarkItemView;
        stickerToolsLayout = watermarkCloseView;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (stickerView != null) {
            stickerView.setEditorReference(this);
            stickerView.stickerListener = new StickerEventListener2(this);
        }
        if (borderView != null) {
            borderView.setOnStickerOperationListener(new StickerEditorCallbacks(this));
        }
        // The page's own border view: the editor's lies in its hidden host canvas.
        borderImageView = view.findViewById(R.id.img_Background_Border);
        if (zoomLayout != null) {
            // ZoomLayout and the editor's Undo and Redo know the editor under this name.
            editorListener = editListener;
            zoomLayout.setSetOnTouchLayout(new EditorUtilityHolder(this, pageData));
            zoomLayout.setZoomAnimationDuration(zoomDuration);
            // A pinch on the layout passes its zoom on (ZoomListener) to the pages in childList.
            if (zoomLayout.childList == null) zoomLayout.childList = new ArrayList();
            zoomLayout.childList.add(new FragmentHolder(this));
        }
        if (watermarkItemView != null) {
            // Taps on the watermark open the signup flow (see TouchDispatcher).
            watermarkItemView.setOnTouchListener(new TouchDispatcher(1, this, new DispatchingGestureListener(this, 10)));
        }
        // Its x is the editor's btnWaterMark: the upgrade screen.
        watermarkCloseView.setOnClickListener((EditorFragment) editListener);
        if (canvasContainer != null) {
            // Taken after the first layout, before any panel has shrunk the container.
            canvasContainer.post(new Runnable() {
                @Override
                public void run() {
                    baseHeight = canvasContainer.getMeasuredHeight();
                }
            });
        }
        updateWatermark();
        if (cardView2 != null && pageData != null) {
            // The loaded page is the history's base entry, which the editor's undo always keeps.
            if (undoStack.isEmpty()) {
                undoStack.add(snapshot(pageData));
            }
            // The card takes the design's ratio before the first layout that TaskRunnable sizes from.
            float width = sampleWidth > 0.0f ? sampleWidth : pageData.getWidth();
            float height = sampleHeight > 0.0f ? sampleHeight : pageData.getHeight();
            if (cardView != null && width > 0.0f && height > 0.0f) {
                cardView.setAspectRatio(width / height, width, height);
            }
            // Sized and loaded once the card has been laid out (TaskRunnable case 10).
            cardView2.post(new TaskRunnable(10, this, pageData));
        }
    }

    @Override
    public void onDestroyView() {
        if (stickerView != null) {
            stickerView.setEditorReference(null);
        }
        super.onDestroyView();
    }

    // ---- Loading the page --------------------------------------------------------------------

    /** Loads the page's background and layers into a canvas of the given size. */
    public void loadTemplateLayers(JsonListObj obj, int width, int height) {
        pageData = obj;
        backgroundData = obj;
        backgroundItem = obj;
        backgroundJsonObj = obj;
        canvasWidth = width;
        canvasHeight = height;
        backgroundAlpha = obj.getWidth();
        canvasHeightRef = obj.getHeight();
        if (oldCardWidth == 0.0f || oldCardHeight == 0.0f) {
            oldCardWidth = obj.getWidth();
            oldCardHeight = obj.getHeight();
        }
        if (obj.getWidth() > 0.0f) {
            canvasScale = width / obj.getWidth();
        }
        if (obj.getBackgroundJson() != null) {
            backgroundSettings = obj.getBackgroundJson();
        }
        // The page shown takes its background state along (a page loaded beside it leaves it).
        if (editListener != null && ((EditorFragment) editListener).getCurrentFragment() == this) {
            syncBackgroundState();
        } else {
            applyBackground();
        }
        if (stickerView != null) {
            stickerView.setReferenceSize(obj.getWidth(), obj.getHeight());
            stickerView.removeAllStickers();
        }
        stickerCounter = 0;
        imageStickerCount = obj.getFrameImageStickerJson() != null ? obj.getFrameImageStickerJson().size() : 0;
        otherStickerCount = 0;
        loadLayers(obj, width, height);
        isLoading = false;
        refreshStickerViews();
        if (stickerView != null) {
            // After the placements loadLayers posted: the layers in their saved order, and the editor's layer list gets them.
            stickerView.post(() -> {
                // Each placement made its layer current (a pictogram one post later): once all are in, none is
                // till the user picks one: at the editor's open (the bar's Link acts on none) and after each reload (Undo, Redo, a size).
                stickerView.post(stickerView::clearSticker);
                stickerView.sortByIndex();
                refreshStickerList();
                // An open layer list (hasPendingChanges) lists the reloaded layers (Undo, Redo), as btnLayer does.
                EditorFragment editor = (EditorFragment) editListener;
                if (editor != null && editor.hasPendingChanges && editor.getCurrentFragment() == this) {
                    editor.actions = editor.itemList;
                    editor.loadItemList();
                }
                loadedWidth = stickerView.getWidth();
                loadedHeight = stickerView.getHeight();
            });
        }
    }

    /**
     * After the card was resized (ViewSizeUpdater) or to resize the page (setCanvasSize): the page's
     * layers are saved and loaded again onto the card at its new size once it has been laid out. A
     * size only tried (keepAspect) leaves the page at its size; else the layers take the new one.
     */
    public void applyPageLayout(JsonListObj obj, float newWidth, float newHeight, float oldWidth, float oldHeight, boolean keepAspect) {
        // The layers lie as placed on the sticker view at loadedWidth x loadedHeight (the card's canvasHeight may round
        // apart from it), which may have its new size by now: read at that size, they keep their place on the page.
        stickerView.setReferenceSize(oldWidth * stickerView.getWidth() / loadedWidth, oldHeight * stickerView.getHeight() / loadedHeight);
        // Saved with nothing pending: the reload places them as the page's first load does, none
        // selected, so no layer's panel takes the resize panel's place (onStickerLocked).
        applyPendingChanges();
        // A size only tried shows a copy of the page laid out as Apply lays it out; the page keeps its
        // layers and size (untriedPage) for the next size, Close and Apply (which sets the ratio on the copy).
        if (untriedPage != null) {
            untriedPage.setResizeRatioItem(obj.getResizeRatioItem());
            obj = untriedPage;
        }
        untriedPage = keepAspect && (newWidth != obj.getWidth() || newHeight != obj.getHeight()) ? obj : null;
        if (untriedPage != null) {
            obj = snapshot(obj);
        }
        scaleLayers(obj, newWidth, newHeight);
        relayoutCard(obj, newWidth, newHeight);
    }

    public JsonListObj untriedPage;
    // The sticker view's size when the page's layers were placed on it (after loadTemplateLayers' placements).
    public float loadedWidth, loadedHeight;

    /**
     * The page at a new size: each layer keeps its place relative to the page, and its size
     * scales by the smaller change, so a layer that lay whole on the page lies whole on this one.
     */
    public static void scaleLayers(JsonListObj obj, float width, float height) {
        float scaleX = width / obj.getWidth();
        float scaleY = height / obj.getHeight();
        float scale = Math.min(scaleX, scaleY);
        if (obj.getTextJson() != null) {
            for (TextJson2 text : obj.getTextJson()) {
                if (text != null && text.getXPos() != null && text.getYPos() != null) {
                    text.setXPos(text.getXPos() * scaleX);
                    text.setYPos(text.getYPos() * scaleY);
                    text.setSize(text.getSize() * scale);
                }
            }
        }
        if (obj.getStickerJson() != null) {
            for (StickerJson sticker : obj.getStickerJson()) {
                if (sticker != null && sticker.getXPos() != null && sticker.getYPos() != null && sticker.getWidth() != null && sticker.getHeight() != null) {
                    sticker.setXPos(sticker.getXPos() * scaleX);
                    sticker.setYPos(sticker.getYPos() * scaleY);
                    sticker.setWidth(sticker.getWidth() * scale);
                    sticker.setHeight(sticker.getHeight() * scale);
                }
            }
        }
        if (obj.getPictogramStickerJson() != null) {
            for (PictogramSticker pictogram : obj.getPictogramStickerJson()) {
                if (pictogram != null && pictogram.getXPos() != null && pictogram.getYPos() != null && pictogram.getWidth() != null && pictogram.getHeight() != null) {
                    // Its matrix is in the old card's pixels: with none the reload sizes it by its width and height (a hidden
                    // one's, never drawn, is one copy's), turned about its centre from its unturned top left corner (the saved
                    // place is its turned one's).
                    if (!isIdentityMatrix(pictogram.getValues()) && pictogram.getStickerVisible()) {
                        double angle = Math.toRadians(pictogram.getAngle() == null ? 0.0d : pictogram.getAngle());
                        pictogram.setXPos(pictogram.getXPos() + pictogram.getWidth() / 2 * (float) (Math.cos(angle) - 1) - pictogram.getHeight() / 2 * (float) Math.sin(angle));
                        pictogram.setYPos(pictogram.getYPos() + pictogram.getWidth() / 2 * (float) Math.sin(angle) + pictogram.getHeight() / 2 * (float) (Math.cos(angle) - 1));
                        pictogram.setValues(new float[] {1, 0, 0, 0, 1, 0, 0, 0, 1});
                    }
                    pictogram.setXPos(pictogram.getXPos() * scaleX);
                    pictogram.setYPos(pictogram.getYPos() * scaleY);
                    pictogram.setWidth(pictogram.getWidth() * scale);
                    pictogram.setHeight(pictogram.getHeight() * scale);
                }
            }
        }
        obj.setWidth(width);
        obj.setHeight(height);
    }

    /**
     * Lays the card out again as the page's load lays it out (this layout's sizes) at the new
     * size's ratio; TaskRunnable case 10 then sizes it to the card shown and loads the layers.
     */
    public void relayoutCard(JsonListObj obj, float newWidth, float newHeight) {
        canvasContainer.getLayoutParams().width = canvasContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        canvasLayout.getLayoutParams().width = canvasLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        zoomLayout.getLayoutParams().width = zoomLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        cardView2.getLayoutParams().width = cardView2.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        zoomLayout.setScale(1.0f);
        cardView.setAspectRatio(newWidth / newHeight, newWidth, newHeight);
        canvasContainer.requestLayout();
        cardView2.post(new TaskRunnable(10, this, obj));
        // The open panel (the zoom is off meanwhile) moved the page's area for the card it found: a
        // size tried there fits above it again.
        cardView2.post(() -> {
            if (!zoomLayout.zoomEnabled && untriedPage != null) {
                canvasContainer.setTranslationY(0.0f);
                new LayoutAnimRunnable(this, lastScale, 2).run();
            }
        });
    }

    /** Adds each layer list of the page to the sticker view, in the order they were saved. */
    public void loadLayers(JsonListObj obj, float width, float height) {
        if (stickerView == null) {
            return;
        }
        float w = obj.getWidth();
        float h = obj.getHeight();
        if (obj.getStickerJson() != null) {
            for (StickerJson sticker : obj.getStickerJson()) {
                if (sticker != null && sticker.getStickerImage() != null && sticker.getXPos() != null && sticker.getYPos() != null
                        && sticker.getWidth() != null && sticker.getHeight() != null && imageLoader != null) {
                    stickerCounter++;
                    // Its own id, as StickerBitmapCallback2 gives each image: its load first removes the layer of that id.
                    sticker.setId(stickerCounter);
                    imageLoader.loadIntoTarget(sticker.getStickerImage(),
                            new StickerLoadCallback3(this, sticker.getWidth(), sticker.getHeight(), sticker,
                                    sticker.getXPos(), sticker.getYPos(), w, h,
                                    sticker.getAngle() == null ? 0.0d : sticker.getAngle(), 0), new DrawableTargetAdapter(2), LoadPriority.IMMEDIATE);
                }
            }
        }
        if (obj.getPictogramStickerJson() != null) {
            ArrayList<PictogramSticker> pictograms = obj.getPictogramStickerJson();
            for (PictogramSticker pictogram : pictograms) {
                if (pictogram != null && pictogram.getXPos() != null && pictogram.getYPos() != null) {
                    stickerCounter++;
                    // One copy's size (StickerLoadTask sizes the picture by it), not the row's.
                    float iconWidth = pictogram.getSourceIconWidth() == null ? 0.0f : pictogram.getSourceIconWidth();
                    float iconHeight = pictogram.getSourceIconHeight() == null ? 0.0f : pictogram.getSourceIconHeight();
                    stickerView.post(new StickerLoadTask(this, pictogram, obj, iconWidth, iconHeight, pictograms,
                            pictogram.getXPos(), pictogram.getYPos(), pictogram.getAngle() == null ? 0.0d : pictogram.getAngle(),
                            Math.round(width), Math.round(height), 0));
                }
            }
        }
        if (obj.getTextJson() != null) {
            for (TextJson2 text : obj.getTextJson()) {
                if (text != null && text.getXPos() != null && text.getYPos() != null) {
                    stickerCounter++;
                    TextSticker3 textSticker = buildTextSticker(text);
                    stickerView.placeTextSticker(textSticker, stickerCounter, text.getXPos(), text.getYPos(), w, h,
                            canvasScale, text.getAngle() == null ? 0.0d : text.getAngle());
                }
            }
        }
    }

    /** A text sticker with the saved text, font, size, colour, style, shadow, border, curve and link of the layer. */
    public TextSticker3 buildTextSticker(TextJson2 json) {
        TextSticker3 sticker = new TextSticker3(activity26);
        // The original text is what the page saves; the shown text may carry bullets.
        sticker.setText(json.getText() == null ? "" : json.getText()).setOriginalText(sticker.getText());
        // The Style tab's case (1 upper, 2 lower, 3 title) shows over the saved words.
        if (json.getTextStyle() != null) {
            sticker.setTextStyle(json.getTextStyle());
            String words = sticker.getText();
            sticker.setText(json.getTextStyle() == 1 ? words.toUpperCase() : json.getTextStyle() == 2 ? words.toLowerCase() : json.getTextStyle() == 3 ? TextSticker3.toTitleCase(words) : words);
        }
        if (json.getFontName() != null && !json.getFontName().isEmpty()) {
            sticker.setTypeface(json.getFontName(), AppUtils.loadTypeface(activity26, json.getFontName()));
        }
        // A design's size is in its own pixels and setMaxTextSize takes dp; a size the editor saved
        // (re-edited, as TextEditorPanelFragment reads it) is in dp already.
        sticker.setMaxTextSize(Boolean.TRUE.equals(json.getReEdited()) ? json.getSize() : json.getSize() / screenDensity);
        if (json.getColor() != null && !json.getColor().isEmpty()) {
            sticker.setTextColor(Color.parseColor(AppUtils.normalizeColorCode(json.getColor())));
        }
        // The Color tab's gradient or pattern and the Background tab's colour or gradient, as the text saves them.
        GradientColor gradient = json.getTextOBGradientColor();
        if (gradient != null && gradient.getColorList() != null) {
            sticker.setGradient(gradientColors(gradient), gradient.getGradientType() == null ? 0 : gradient.getGradientType(),
                    gradient.isLinerHorizontal() == null ? 1 : gradient.isLinerHorizontal(), gradient.getAngle() == null ? 0f : gradient.getAngle(),
                    gradient.getGradientRadius() == null ? 0f : gradient.getGradientRadius(), gradient.getIsFree() == null ? 1 : gradient.getIsFree());
        }
        sticker.setTexture(json.getTextureImage(), json.getTextureValue() == null ? 3 : json.getTextureValue());
        if (json.getBgColor() != null && !json.getBgColor().isEmpty()) {
            sticker.setBgColor(Color.parseColor(AppUtils.normalizeColorCode(json.getBgColor())));
        }
        if (json.getBgTextureImage() != null && !json.getBgTextureImage().isEmpty()) {
            sticker.setBgTexture(json.getBgTextureImage(), json.getBgTextureValue() == null ? 3 : json.getBgTextureValue());
        }
        gradient = json.getTextBgOBGradientColor();
        if (gradient != null && gradient.getColorList() != null) {
            sticker.setTextBgGradient(gradientColors(gradient), gradient.getGradientType() == null ? 0 : gradient.getGradientType(),
                    gradient.isLinerHorizontal() == null ? 1 : gradient.isLinerHorizontal(), gradient.getAngle() == null ? 0f : gradient.getAngle(),
                    gradient.getGradientRadius() == null ? 0f : gradient.getGradientRadius(), gradient.getIsFree() == null ? 1 : gradient.getIsFree());
        }
        if (json.getTextAlign() != null) {
            sticker.setTextAlign(json.getTextAlign());
        }
        if (json.getOpacity() != null) {
            // 0-100, as the sticker saves it; setAlpha maps it to the paint's 0-255.
            sticker.setAlpha(json.getOpacity().intValue());
        }
        if (json.getLatter_spacing() != null) {
            sticker.setLetterSpacing(json.getLatter_spacing());
        }
        if (json.getLine_spacing() != null) {
            sticker.setLineSpacing(json.getLine_spacing(), 1.0f);
        }
        if (json.getUnderline() != null) {
            sticker.setUnderline(json.getUnderline());
        }
        sticker.setBoldText(json.getIsTextBold() != null && json.getIsTextBold() == 1);
        sticker.setItalicText(json.getIsTextItalic() != null && json.getIsTextItalic() == 1);
        sticker.setStrikeText(json.getIsTextStrike() != null && json.getIsTextStrike() == 1);
        // Shadow, border and curve as the text saves them (getEditedTextSticker); the shadow is read
        // as CollageActivity.createTextStickerFromModel reads it: a distance stands for the old shadow.
        if (json.getShadowDistance() == null || json.getShadowDistance() == 0) {
            // Also off: the Shadow tab's Off keeps the colour and blur for the next On.
            if (json.getShadowColor() != null && !json.getShadowColor().isEmpty()) {
                sticker.setShadowEnable(json.isShadowEnable() != null && json.isShadowEnable() != 0);
                sticker.setShadow(json.getShadowWidth(), json.getShadowHeight(), json.getShadowRadius() == null ? 0 : json.getShadowRadius(),
                        Color.parseColor(AppUtils.normalizeColorCode(json.getShadowColor())), json.getShadowOpacity());
            }
        } else {
            sticker.setOldShadow(json.getShadowDistance(), 0);
        }
        TextStroke stroke = json.getTextStroke();
        if (stroke != null) {
            sticker.setStrokeEnable(stroke.getIsStrokeEnable() != null && stroke.getIsStrokeEnable() == 1);
            if (stroke.getStrokeColor() != null && !stroke.getStrokeColor().isEmpty()) {
                sticker.setStrokeColor(Color.parseColor(AppUtils.normalizeColorCode(stroke.getStrokeColor())));
            }
            if (stroke.getStrokeOpacity() != null) {
                sticker.setStrokeOpacity(stroke.getStrokeOpacity());
            }
            if (stroke.getStrokeWidth() != null) {
                sticker.setStrokeSize(stroke.getStrokeWidth());
            }
            // The text saves its style as one flag: line (1), dash (2) or dots (3).
            sticker.setStrokeStyle(stroke.getStrokeDash() != null ? 2 : stroke.getStrokeDots() != null ? 3 : 1);
        }
        // After the font and size: the curve's radius is measured from the text's width.
        if (json.getCurve() != null && json.getCurve() != 0) {
            sticker.setTextCurve(json.getCurve());
        } else if (json.getAutoAlignment() != null && json.getAutoAlignment() > 0) {
            // The Auto Paragraph tab's value, which gives way to a curve (as in setTypeface).
            sticker.setTextAutoAlignment(json.getAutoAlignment());
        }
        // The Effect tab's effect and its options, as the text saves them (getEditedTextSticker).
        TextEffect effect = json.getTextEffect();
        if (effect != null && effect.getTextEffectType() != null) {
            sticker.setTextEffectType(effect.getTextEffectType());
            if (effect.getTextEffectIntensity() != null) {
                sticker.setTextEffectIntensity(effect.getTextEffectIntensity());
            }
            if (effect.getTextEffectThickness() != null) {
                sticker.setTextEffectThickness(effect.getTextEffectThickness());
            }
            if (effect.getTextEffectColor() != null && !effect.getTextEffectColor().isEmpty()) {
                sticker.setTextEffectColor(Color.parseColor(AppUtils.normalizeColorCode(effect.getTextEffectColor())));
            }
            if (effect.getGlitchColorOne() != null && effect.getGlitchColorTwo() != null) {
                sticker.setTextEffectColorOne(Color.parseColor(AppUtils.normalizeColorCode(effect.getGlitchColorOne())));
                sticker.setTextEffectColorTwo(Color.parseColor(AppUtils.normalizeColorCode(effect.getGlitchColorTwo())));
            }
        }
        if (json.getBlendFilter() != null && !json.getBlendFilter().isEmpty()) {
            sticker.setStickerBlendFilter(json.getBlendFilter());
            sticker.setTextBlend();
        }
        // The link from the link sheet, as the text saves it.
        sticker.setStickerLink(json.getLinkJson());
        sticker.setISStickerLinkAdded(Boolean.TRUE.equals(json.getLinkAdded()));
        // Its lock and Show from Layers, as the other layers' loads keep them.
        sticker.setStickerLock(Boolean.TRUE.equals(json.getStickerLock()));
        sticker.setStickerVisible(!Boolean.FALSE.equals(json.getStickerVisible()));
        if (json.getId() != null) {
            sticker.setId(json.getId());
        }
        sticker.setIndex(json.getStickerIndex());
        sticker.resizeText();
        return sticker;
    }

    public void applyProjectData(JsonListObj obj) {
        if (obj == null) {
            return;
        }
        pushUndo();
        pageData = obj;
        if (cardView2 != null) {
            cardView2.post(new TaskRunnable(10, this, obj));
        }
    }

    /** Keeps the sticker the listener just selected, and its id for the layers list. */
    public static void setSelectedStickerId(StickerEditFragment fragment, Sticker sticker) {
        fragment.selectedSticker = sticker;
        EditorDefaults.selectedStickerId = sticker == null ? -1 : sticker.getId();
    }

    public static JsonListObj cloneProject(JsonListObj obj) {
        return obj == null ? null : obj.copy();
    }

    public static boolean isIdentityMatrix(float[] values) {
        if (values == null || values.length < 9) {
            return true;
        }
        float[] identity = {1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f};
        for (int i = 0; i < 9; i++) {
            if (values[i] != identity[i]) {
                return false;
            }
        }
        return true;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Loads an svg/vector pictogram from the app's assets or a file path. */
    public Drawable loadPictogramDrawable(String path) {
        if (path == null || path.isEmpty() || activity26 == null) {
            return null;
        }
        String file = path.replace("file://", "");
        if (new File(file).exists()) {
            Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(file);
            return bitmap == null ? null : new BitmapDrawable(getResources(), bitmap);
        }
        try (java.io.InputStream in = activity26.getAssets().open(file)) {
            return Drawable.createFromStream(in, file);
        } catch (Exception e) {
            return null;
        }
    }

    public void notifyLoadingComplete() {
        isLoading = false;
        hideProgressBar_();
        refreshStickerViews();
    }

    public void onAllImageStickersLoaded() {
        notifyLoadingComplete();
    }

    public void onAllStickersLoaded() {
        notifyLoadingComplete();
    }

    // ---- Background --------------------------------------------------------------------------

    /** Shows the page's saved background: an image, a gradient or a plain colour. */
    public void applyBackground() {
        BackgroundJson2 bg = backgroundSettings;
        if (bg == null || scalableImageView == null) {
            return;
        }
        String image = bg.getBackgroundImage();
        // The background image's path, which opens the background panel with its image tabs.
        EditorState.backgroundImage = image != null ? image : "";
        if (image != null && !image.isEmpty()) {
            if (imageLoader != null) {
                imageLoader.loadBitmap(image, new BackgroundImageApplier(this, image, 0), new ImageLoadCallback6(this, image, 10), LoadPriority.IMMEDIATE);
            }
        } else if (bg.getBackgroundTexture() != null && !bg.getBackgroundTexture().isEmpty()) {
            showBackgroundPattern(bg.getBackgroundTexture());
        } else if (bg.getObGradientColor() != null) {
            scalableImageView.setImageDrawable(gradientDrawable(bg.getObGradientColor()));
        } else if (bg.getBackgroundColor() != null && !bg.getBackgroundColor().isEmpty()) {
            scalableImageView.setImageDrawable(new ColorDrawable(Color.parseColor(AppUtils.normalizeColorCode(bg.getBackgroundColor()))));
        }
        showBorder();
    }

    public static int[] gradientColors(GradientColor gradient) {
        String[] list = gradient.getColorList();
        if (list == null || list.length == 0) {
            return new int[]{Color.WHITE, Color.WHITE};
        }
        int[] colors = new int[Math.max(2, list.length)];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.parseColor(AppUtils.normalizeColorCode(list[Math.min(i, list.length - 1)]));
        }
        return colors;
    }

    /** Drawn by its type, as StickerView draws a gradient: radial with its radius a percentage of the page's shorter side. */
    public GradientDrawable gradientDrawable(GradientColor gradient) {
        int type = gradient.getGradientType() == null ? 0 : gradient.getGradientType();
        float radius = gradient.getGradientRadius() == null || gradient.getGradientRadius() <= 0 ? 100f : gradient.getGradientRadius();
        GradientBuilder builder = type == 1 ? GradientBuilder.radial(Math.min(canvasWidth, canvasHeight) * radius / 100f)
                : type == 2 ? GradientBuilder.sweep() : GradientBuilder.linear();
        return builder.setAngle(gradient.getAngle() == null ? 0f : gradient.getAngle()).setColors(gradientColors(gradient)).buildDrawable();
    }

    /** Background chosen in the background panel: type 1 colour, 2 gradient, else image. */
    public void applyBackground(Integer type, GradientData gradient, String path, Integer color, CustomBorderImageView borderImage) {
        onBackgroundChanged(type, gradient, path, color);
        if (borderImage != null && scalableImageView != null) {
            borderImage.setImageDrawable(scalableImageView.getDrawable());
        }
    }

    public void onBackgroundChanged(Integer type, GradientData gradient, String path, Integer color) {
        if (scalableImageView == null) {
            return;
        }
        pushUndo();
        hasChanges = true;
        int kind = type == null ? 0 : type;
        // The Colour, Gradient and Pattern lists mark the page's colour (EditorState.backgroundColor), gradient (lastGradient) and pattern (fontName).
        EditorState.backgroundColor = kind == 1 && color != null ? String.format("#%08X", color) : "";
        EditorState.lastGradient = kind == 2 ? backgroundSettings.getObGradientColor() : null;
        EditorDefaults.fontName = "";
        if (kind == 1 && color != null) {
            scalableImageView.setImageDrawable(new ColorDrawable(color));
            backgroundSettings.setBackgroundImage("");
            EditorState.backgroundImage = "";
            backgroundSettings.setBackgroundTexture("");
            backgroundSettings.setBackgroundColor(EditorState.backgroundColor);
            backgroundSettings.setObGradientColor(null);
        } else if (kind == 2 && backgroundSettings.getObGradientColor() != null) {
            scalableImageView.setImageDrawable(gradientDrawable(backgroundSettings.getObGradientColor()));
            backgroundSettings.setBackgroundImage("");
            EditorState.backgroundImage = "";
            backgroundSettings.setBackgroundTexture("");
            backgroundSettings.setBackgroundColor("");
        } else if (path != null && !path.isEmpty() && imageLoader != null) {
            EditorState.backgroundImage = path;
            imageLoader.loadBitmap(path, new BackgroundImageApplier(this, path, kind), new ImageLoadCallback6(this, path, 10), LoadPriority.IMMEDIATE);
        }
    }

    public void onBackgroundSelected(int type, GradientData gradient, String path, int color) {
        onBackgroundChanged(type, gradient, path, color);
    }

    /** Whether the editor's background panel (its tool 7) is the open panel, so a list's pick is the page's background. */
    public boolean isBackgroundPanelOpen() {
        return editListener != null && ((EditorFragment) editListener).activeDialogId == 7;
    }

    /** A gradient from the background panel's gradient list; its "none" entry (null) takes the gradient off. */
    public void onBackgroundGradient(GradientColor gradient) {
        if (scalableImageView == null) {
            return;
        }
        pushUndo();
        hasChanges = true;
        backgroundSettings.setBackgroundImage("");
        EditorState.backgroundImage = "";
        backgroundSettings.setBackgroundTexture("");
        backgroundSettings.setBackgroundColor(EditorState.backgroundColor = "");
        backgroundSettings.setObGradientColor(EditorState.lastGradient = gradient);
        EditorDefaults.fontName = "";
        scalableImageView.setImageDrawable(gradient == null ? null : gradientDrawable(gradient));
    }

    /** A pattern from the background panel's pattern list (TextureFragment), tiled over the page; "" takes it off. */
    public void onBackgroundPattern(int type, String path) {
        if (scalableImageView == null) {
            return;
        }
        pushUndo();
        hasChanges = true;
        backgroundSettings.setBackgroundImage("");
        EditorState.backgroundImage = "";
        backgroundSettings.setBackgroundColor(EditorState.backgroundColor = "");
        backgroundSettings.setObGradientColor(EditorState.lastGradient = null);
        backgroundSettings.setBackgroundTexture(path);
        backgroundSettings.setBackgroundTextureType(type);
        // The pattern list marks the page's pattern (a second tap on it opens its size) by this name; its size bar opens at rangeLevel.
        EditorDefaults.fontName = path;
        EditorDefaults.rangeLevel = type;
        if (path.isEmpty()) {
            scalableImageView.setImageDrawable(null);
        } else {
            showBackgroundPattern(path);
        }
    }

    /**
     * Shows a pattern tiled: a file in the assets when it has no scheme (as the pattern list shows
     * it), a local file, or a remote image (loaded by Glide, then copied, as Glide reuses its own).
     */
    public void showBackgroundPattern(String path) {
        if (!AppUtils.isContextValid(activity26)) {
            return;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            com.bumptech.glide.Glide.with(activity26).asBitmap().load(path).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    if (path.equals(backgroundSettings.getBackgroundTexture())) {
                        sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                        updateBackgroundTiles(0);
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
            return;
        }
        String file = path.replace("file://", "").replace("/android_asset/", "");
        try (java.io.InputStream in = file.startsWith("/") ? new java.io.FileInputStream(file) : activity26.getAssets().open(file)) {
            sourceBitmap = android.graphics.BitmapFactory.decodeStream(in);
            updateBackgroundTiles(0);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    public void applyBackgroundSettings() {
        applyBackground();
    }

    /** The page shown hands its background's scale, blend, blur, filters, colour, gradient and pattern to EditorState, which the image load and the panel's tabs and lists read. */
    public void syncBackgroundState() {
        EditorState.strokeMode = backgroundSettings.getBackgroundImageScale();
        EditorState.backgroundBlur = EditorState.backgroundBlurProgress = backgroundSettings.getBackgroundBlur();
        EditorState.backgroundColor = backgroundSettings.getBackgroundColor();
        EditorState.lastGradient = backgroundSettings.getObGradientColor();
        EditorDefaults.fontName = backgroundSettings.getBackgroundTexture();
        EditorDefaults.rangeLevel = backgroundSettings.getBackgroundTextureType();
        EditorState.blendColor = EditorState.blendName = backgroundSettings.getBackgroundBlendName();
        EditorState.blendOpacity = EditorState.blendColorOpacity = backgroundSettings.getBackgroundBlendOpacity();
        EditorState.defaultColorInt = backgroundSettings.getBackgroundCustomFilterId();
        EditorState.pickedFilterName = EditorState.filterName = backgroundSettings.getBackgroundFilterName();
        applyBackground();
        refreshStickerView();
    }

    /** Border of the background from the border panel. */
    public void applyBorder(Integer color, GradientColor gradient, String texture, Integer type, CustomBorderImageView borderImage) {
        if (borderImage == null) {
            return;
        }
        pushUndo();
        hasChanges = true;
        backgroundSettings.setBackgroundBorderEnabled(true);
        backgroundSettings.setBackgroundBorderTexture(texture);
        backgroundSettings.setBackgroundBorderSize(BorderSettings.borderSize);
        backgroundSettings.setBackgroundBorderSolidColor(color);
        backgroundSettings.setBackgroundBorderGradientColor(gradient);
        backgroundSettings.setBackgroundBorderTextureType(type);
        showBorder();
    }

    /** Draws the border that the page's background data keeps; the border panel and the background loaders read it from BorderSettings. */
    public void showBorder() {
        BackgroundJson2 bg = backgroundSettings;
        BorderSettings.enabled = bg.isBackgroundBorderEnabled();
        // -1: a page never framed draws none and keeps the size panel's size.
        BorderSettings.borderSize = bg.getBackgroundBorderSize() < 0 ? BorderSettings.borderSize : bg.getBackgroundBorderSize();
        // The Color and Gradient lists mark currentColor and currentGradient.
        BorderSettings.currentColor = BorderSettings.solidColor = bg.getBackgroundBorderSolidColor();
        BorderSettings.gradientColor = BorderSettings.currentGradient = bg.getBackgroundBorderGradientColor();
        // The pattern panel's size bar (SubOptionItem) sends its steps with the pattern under this name; its list marks currentTextureUrl.
        BorderSettings.texture = BorderDefaults.selectedPattern = BorderSettings.currentTextureUrl = bg.getBackgroundBorderTexture();
        // Its size bar (SubOptionItem) opens at patternSize.
        BorderSettings.textureType = BorderDefaults.patternSize = bg.getBackgroundBorderTextureType();
        // The lists send a colour, or 9999 with their gradient or pattern; the size panel's size is the frame's width.
        if (BorderSettings.solidColor != 9999) {
            borderImageView.setBackgroundBorderColor(BorderSettings.solidColor);
        } else if (BorderSettings.gradientColor != null) {
            borderImageView.setBgBorderObGradientColor(BorderSettings.gradientColor);
        } else if (BorderSettings.texture != null && !BorderSettings.texture.isEmpty()) {
            borderImageView.fillMode = 3;
            borderImageView.imagePath = BorderSettings.texture;
            // Its size step (1 to 5; the lists' 3) scales the tiles with the page from its design size.
            borderImageView.imageScaleType = BorderSettings.textureType;
            borderImageView.imageWidth = pageData.getWidth();
            borderImageView.imageHeight = pageData.getHeight();
        }
        borderImageView.setBackgroundBorderSize(Math.max(0, bg.getBackgroundBorderSize()));
        borderImageView.setVisibility(BorderSettings.enabled ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shows or hides the editor's layer list (btnLayer passes !hasPendingChanges; a tap on the
     * canvas closes it). It lists the page's stickers, topmost first.
     */
    public void applyBorderState(boolean show) {
        borderEnabled = show;
        if (editListener == null) {
            return;
        }
        EditorFragment editor = (EditorFragment) editListener;
        if (show && stickerView != null) {
            // loadItemList reverses the list in place, so it gets a copy in drawing order.
            editor.actions = new ArrayList(stickerView.getAllSticker());
            editor.itemList = editor.actions;
            editor.loadItemList();
        }
        editor.setLayerPanelVisible(show);
    }

    public void renderBackground(int index) {
        if (scalableImageView != null && sourceBitmap != null && !sourceBitmap.isRecycled()) {
            scalableImageView.setImageBitmap(sourceBitmap);
        }
    }

    public void updateBackgroundTiles(int index) {
        if (scalableImageView != null && sourceBitmap != null && !sourceBitmap.isRecycled()) {
            // The size step (1 to 5; 3 as picked) scales the tiles with the page, as the border's pattern draws its own.
            int size = backgroundSettings.getBackgroundTextureType();
            float k = size >= 1 && size <= 5 ? new float[]{0.435f, 0.85f, 1.3f, 1.75f, 2.15f}[size - 1] * canvasScale : 1f;
            BitmapDrawable tile = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(sourceBitmap,
                    Math.max(1, Math.round(sourceBitmap.getWidth() * k)), Math.max(1, Math.round(sourceBitmap.getHeight() * k)), true));
            tile.setTileModeXY(android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
            // Stretched to the view, the drawable repeats its tile over the whole page.
            scalableImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            scalableImageView.setImageDrawable(tile);
        }
    }

    /** Tints the background with the blend colour at the given opacity (0-100). */
    public static int applyOpacity(int color, int opacity) {
        return Color.argb(Math.round(255 * opacity / 100.0f), Color.red(color), Color.green(color), Color.blue(color));
    }

    /** The photo through the Filter list's item whose id is the pick, as the editor's custom filter step; a failing native filter leaves it as it is. */
    public Bitmap backgroundAlpha(Bitmap bitmap) {
        if (bitmap == null || customFilter == null || editListener == null) {
            return bitmap;
        }
        try {
            for (Object item : ((EditorFragment) editListener).filterList) {
                if (((FilterResponse.FilterItem) item).getId().equals(EditorDefaults.defaultColorInt)) {
                    return customFilter.applyFilter((FilterResponse.FilterItem) item, bitmap, EditorDefaults.alphaE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void applyFilterIntensity(int intensity) {
        if (scalableImageView == null) {
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1.0f - intensity / 100.0f);
        scalableImageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public void showPreviewBitmap(Bitmap bitmap) {
        if (scalableImageView != null && bitmap != null && !bitmap.isRecycled()) {
            scalableImageView.setImageBitmap(bitmap);
        }
    }

    // ---- Selection, tools and zoom ------------------------------------------------------------

    public static boolean isStickerSelected(StickerEditFragment fragment) {
        return fragment.stickerView != null && fragment.stickerView.getCurrentSticker() != null;
    }

    public boolean isTapBlocked() {
        return isLoading || positionLocked;
    }

    public void clearSelection() {
        tapState = tapStateIdle;
        clearCurrentSticker();
        hideToolPanel();
    }

    /**
     * Before an editor tool runs: the drag guides go, the selected sticker stays (copy and the
     * link sheet act on it). clearCurrentSticker drops the selection.
     */
    public void deselectStickers() {
        if (stickerView != null) {
            stickerView.resetStickerFlags();
            stickerView.invalidate();
        }
    }

    public void clearCurrentSticker() {
        deselectStickers();
        activeToolId = -1;
        currentSticker = null;
        if (stickerView != null) {
            // As a tap beside the layers deselects (DispatchingGestureListener): the handles go too, so none takes the next tap.
            stickerView.clearSticker();
        }
    }

    /** Rebuilds the selection handles (flip, scale, rotate, delete) that clearStickerBorders hid. */
    public void setupStickerIcons() {
        if (stickerView != null) {
            stickerView.addIcons();
            stickerView.invalidate();
        }
    }

    public void clearStickerBorders() {
        if (stickerView != null) {
            stickerView.hideIcons();
            stickerView.invalidate();
        }
    }

    public void hideBorder() {
        if (borderView != null) {
            borderView.setShowBorderAndIcon(false);
            borderView.invalidate();
        }
    }

    public void hideGuideLines() {
        if (stickerView != null) {
            stickerView.guideLines.clear();
            stickerView.invalidate();
        }
    }

    public void hideAllTools() {
        hideToolPanel();
        hideColorPickerFromCanvas();
        // The watermark's close; the watermark itself stays for the export's first draw.
        if (stickerToolsLayout != null) {
            stickerToolsLayout.setVisibility(View.GONE);
        }
    }

    /** Clears the selection and tool panels before the page is rendered to a bitmap. */
    public void prepareForCapture() {
        clearCurrentSticker();
        hideAllTools();
        hideBorder();
        hideGuideLines();
        if (watermarkCloseView != null) {
            watermarkCloseView.setVisibility(View.GONE);
        }
    }

    /** The editor's panel area, where openToolPanel's panels open and their Back closes them, is shown. */
    public boolean isToolPanelVisible() {
        return editListener != null && ((EditorFragment) editListener).bottomContainer.getVisibility() == View.VISIBLE;
    }

    /** Closes the selected layer's panel as its Back does; the layer stays selected, its tool on (clearCurrentSticker ends it). */
    public void hideToolPanel() {
        if (editListener != null) {
            ((EditorFragment) editListener).hideBottomPanel();
            if (activeToolId != -1) {
                ((EditorFragment) editListener).hideTopBar();
            }
        }
        panelIndex = -1;
    }

    public void hideEditPanels() {
        hideToolPanel();
        hideColorPicker();
    }

    public void hideColorPicker() {
        colorPickerShown = false;
        if (colorPicker2 != null) {
            ((ViewGroup) colorPicker2.getParent()).removeView(colorPicker2);
            colorPicker2 = null;
        }
    }

    public void hideColorPickerFromCanvas() {
        hideColorPicker();
    }

    /**
     * The colour lists' "From page" card (a pro option, as the adjustment tool's canvas picker is):
     * a loupe over a snapshot of the page; the colour under it goes to StickerEditorCallbacks when
     * the finger lifts, and a quick tap beside it (DrawingImageCallbacks) closes it.
     */
    public void showColorPickerFromCanvas() {
        if (!SessionManager.getInstance().isPurchasedAdFree()) {
            Intent intent = new Intent(activity26, BaseFragmentActivity.class);
            StringUtils.addExtra("come_from", "c_color_pick", intent, "bundle");
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
            startActivity(intent);
            return;
        }
        ViewGroup host = (ViewGroup) canvasContainer;
        if (colorPicker2 != null || host == null || host.getWidth() <= 0 || host.getHeight() <= 0) {
            return;
        }
        Bitmap page = Bitmap.createBitmap(host.getWidth(), host.getHeight(), Bitmap.Config.ARGB_8888);
        host.draw(new Canvas(page));
        ColorPickerView picker = ColorPickerView.create(activity26, page);
        if (picker != null) {
            host.addView(picker);
            picker.setOnColorPickerListener(new StickerEditorCallbacks(this));
            picker.setOnOutSideTouchListener(new DrawingImageCallbacks(this));
            picker.setBitmap(page, true);
            colorPicker2 = picker;
            colorPickerShown = true;
        }
    }

    public boolean isColorPickerShown() {
        return colorPickerShown;
    }

    public void onColorPickerHidden() {
        colorPickerShown = false;
        refreshStickerView();
    }

    /** Opens the full-screen text dialog on the given text; the editor receives the new text. */
    public void showFullScreenDialog(String text, boolean isUpdate) {
        if (!AppUtils.isContextValid(getActivity()) || !isAdded() || editListener == null) {
            return;
        }
        EditTextDialogFragment dialog = EditTextDialogFragment.newInstance(text, isUpdate);
        dialog.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
        dialog.callback = (EditorFragment) editListener;
        dialog.show(getActivity().getSupportFragmentManager(), EditTextDialogFragment.class.getName());
    }

    public void showLoadingDialog() {
        showPleaseWaitDialog();
    }

    public void showProgress() {
        showPleaseWaitDialog();
    }

    public void openTool(int tool, Bundle args) {
        openToolPanel(tool, args);
    }

    /** The page's tools open in the editor's panel area; EditorFragment.openTool knows each one. */
    public void openToolPanel(int tool, Bundle args) {
        activeToolId = tool;
        panelIndex = tool;
        editorMode = tool;
        if (editListener != null) {
            ((EditorFragment) editListener).openTool(tool, args);
        }
    }

    public void showPanel(int tool, Bundle args) {
        openToolPanel(tool, args == null ? new Bundle() : args);
    }

    public void scheduleOptionPanel() {
        if (stickerView != null && stickerView.getCurrentSticker() != null) {
            stickerView.post(this::updateToolsVisibility);
        }
    }

    public int getCurrentTool() {
        return activeToolId;
    }

    public int getDefaultTool() {
        return -1;
    }

    /**
     * Shows the watermark again after a capture hid it. Each selection calls it: the text panel's
     * Position tab greys and skips the layer moves that the selected layer's place leaves undone
     * (as a drag in Layers sets them for its row).
     */
    public void updateToolsVisibility() {
        updateWatermark();
        Sticker sticker = current();
        if (sticker != null) {
            int count = stickerView.getStickerCount();
            int index = EditorDefaults.selectedLayerIndex = stickerView.getAllSticker().indexOf(sticker);
            // With two layers a step and a move to the end are the same: only the step stays.
            EditorDefaults.isForwardDisabled = index >= count - 1;
            EditorDefaults.isToFrontDisabled = index >= count - 1 || count <= 2;
            EditorDefaults.isBackwardDisabled = index <= 0;
            EditorDefaults.isToBackDisabled = index <= 0 || count <= 2;
        }
    }

    public void setStickerMenuVisible(boolean visible, boolean animate) {
        if (!visible) {
            hideToolPanel();
        }
    }

    public void setTouchEnabled(boolean enabled) {
        if (stickerView != null) {
            stickerView.setTouchEnable(enabled);
        }
    }

    public void onMultiTouchDetected(boolean multiTouch, boolean handled) {
        if (multiTouch && editListener != null) {
            // Two fingers zoom the canvas, so the pager must not swipe meanwhile.
            ((EditorFragment) editListener).setPagerSwipeEnabled(false);
        }
    }

    public float getCurrentZoom() {
        return zoomLayout == null ? 1.0f : zoomLayout.getCurrentZoom();
    }

    public float getMinZoom() {
        return zoomLayout == null ? 1.0f : zoomLayout.getMinZoom();
    }

    public void resetZoom() {
        if (zoomLayout != null) {
            zoomLayout.setScale(zoomLayout.getMinZoom());
        }
        if (stickerView != null) {
            stickerView.setCurrentZoom(1.0f);
        }
    }

    public void restoreCanvas() {
        resetZoom();
        refreshStickerView();
        // The resize panel closed (Back) on a size only tried: the page shows as it was.
        if (untriedPage != null) {
            applyPageLayout(untriedPage, untriedPage.getWidth(), untriedPage.getHeight(), pageData.getWidth(), pageData.getHeight(), true);
        }
    }

    public void resetCanvas() {
        clearCurrentSticker();
        hideAllTools();
        refreshStickerView();
    }

    public static void resetCanvas(StickerEditFragment fragment) {
        fragment.resetCanvas();
    }

    public void resetEditorState() {
        tapState = tapStateIdle;
        editMode = 0;
        selectedSticker = null;
        hideColorPicker();
    }

    public void refreshStickerView() {
        if (stickerView != null) {
            stickerView.invalidate();
        }
    }

    public void refreshStickerViews() {
        refreshStickerView();
        if (borderView != null) {
            borderView.invalidate();
        }
    }

    public void refreshLayout() {
        if (canvasLayout != null) {
            canvasLayout.requestLayout();
        }
        refreshStickerView();
    }

    public void refreshPageState() {
        updateToolsVisibility();
        refreshToolbarUi(this);
        // The editor's layer list and button follow the page shown.
        refreshStickerList();
    }

    public void refreshStickerList() {
        if (stickerView != null) {
            stickerList = stickerView.getAllSticker();
            // The editor's layer button is on while the page has layers.
            if (editListener != null) {
                ((EditorFragment) editListener).itemList = new ArrayList(stickerList);
                ((EditorFragment) editListener).updateLayerButton();
            }
        }
    }

    public void refreshStickerPanel() {
        refreshStickerList();
        updateToolsVisibility();
    }

    public static void refreshCanvasUi(StickerEditFragment fragment) {
        fragment.refreshStickerViews();
        fragment.updateToolsVisibility();
    }

    /** Updates the editor's undo/redo buttons from the page's history. */
    public static void refreshToolbarUi(StickerEditFragment fragment) {
        if (fragment.editListener != null) {
            fragment.notifyToolbar(fragment.undoStack.size() > 1, !fragment.redoStack.isEmpty());
        }
    }

    public void notifyToolbar(boolean undo, boolean redo) {
        if (editListener != null) {
            EditorFragment editor = (EditorFragment) editListener;
            if (editor.undoButton != null) {
                editor.undoButton.setEnabled(undo);
                editor.undoButton.setImageAlpha(undo ? 255 : 115);
            }
            if (editor.redoButton != null) {
                editor.redoButton.setEnabled(redo);
                editor.redoButton.setImageAlpha(redo ? 255 : 115);
            }
        }
    }

    public void onPageSelected() {
        updateWatermark();
        refreshStickerView();
    }

    public void onPageShown() {
        updateWatermark();
        refreshPageState();
    }

    /** Italic button of TextAlignmentFragment. */
    public void onItalicClick() {
        TextSticker3 sticker = currentText();
        if (sticker != null) {
            pushUndo();
            sticker.setItalicText(!sticker.isItalicText());
            // The Style tab tints its buttons from these shared values right after this call.
            EditorDefaults.textItalic = sticker.isItalicText();
            refreshStickerView();
        }
    }

    /**
     * The page is in its masking session (EditorCallbackHandler ends it when the masking dialog is
     * answered): the editor's buttons then only refresh the toolbar and Save applies the changes.
     */
    public boolean isActive() {
        return exportInProgress;
    }

    public void runTask() {
        buildTemplateJson("");
    }

    // ---- Watermark and pro content ------------------------------------------------------------

    /** The watermark shows for users who have not bought the ad-free version. */
    public void updateWatermark() {
        boolean show = !SessionManager.getInstance().isPurchasedAdFree();
        int visibility = show ? View.VISIBLE : View.GONE;
        // A buyer's export skips the second, watermark-free draw.
        backgroundHidden = !show;
        if (watermarkItemView != null) {
            watermarkItemView.setVisibility(visibility);
        }
        if (watermarkCloseView != null) {
            watermarkCloseView.setVisibility(visibility);
        }
    }

    public static boolean canShowPositionTip(StickerEditFragment fragment) {
        return !SessionManager.getInstance().isPurchasedAdFree();
    }

    public void openWatermarkSignup() {
        new DrawingImageCallbacks(this).launchPurchaseFlow();
    }

    public void openSignupFragment() {
        openWatermarkSignup();
    }

    /**
     * Opens the drawing screen over the card. The card is captured as the drawing background, and
     * the strokes come back through DrawingImageCallbacks.applyBitmap as a new sticker.
     */
    public void launchDrawingEditor() {
        if (!AppUtils.isContextValid(activity26) || cardView2 == null) {
            return;
        }
        DrawingImageCallbacks callbacks = new DrawingImageCallbacks(this);
        ShapeSettings.getInstance().imageCallbacks = callbacks;
        // The canvas lies over the frame the card shows in (canvasFrame, sized to the card as shown by
        // TaskRunnable 10); the card itself is laid out larger and drawn zoomed out, so the strokes come
        // back at the card's own size.
        DrawingSettings.getInstance().backgroundContainer = canvasFrame instanceof android.widget.FrameLayout ? (android.widget.FrameLayout) canvasFrame : cardView2;
        DrawingSettings.getInstance().outputWidth = cardView2.getWidth();
        DrawingSettings.getInstance().outputHeight = cardView2.getHeight();
        DrawingSettings.getInstance().dismissCallback = callbacks;
        DrawingSettings.getInstance().premium = SessionManager.getInstance().isPurchasedAdFree();
        // The drawing's Color tab (Pick and Canvas) reads the purchase from its shape settings.
        ShapeSettings.getInstance().isAdFree = SessionManager.getInstance().isPurchasedAdFree();
        // The editor's orientation (1, portrait): the panels lay out their sliders and lists for it.
        DrawingSettings.getInstance().sessionMode = orientation;
        startActivity(new android.content.Intent(activity26, com.talrono.obdrawing.ui.activity.ObDrawingRootActivity.class));
    }

    /** Whether a sticker of the page is a pro (not free) item. */
    public boolean hasProItems() {
        if (stickerView == null) {
            return false;
        }
        for (Sticker sticker : stickerView.getAllSticker()) {
            if (sticker != null && sticker.getIsFree() != null && sticker.getIsFree() == 0) {
                return true;
            }
        }
        return false;
    }

    public boolean usesProFeatures() {
        return hasProItems() && !SessionManager.getInstance().isPurchasedAdFree();
    }

    public boolean isCustomRatioEnabled() {
        return customRatioId != 0;
    }

    // ---- Images and the picker ----------------------------------------------------------------

    public static void onAddImageClicked(StickerEditFragment fragment) {
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        CameraResultHandler picker = new CameraResultHandler(fragment, 3111);
        picker.quality = 100;
        picker.maxWidth = -1;
        picker.maxHeight = -1;
        picker.callback = new DrawingImageCallbacks(fragment);
        picker.compressEnabled = true;
        picker.cacheEnabled = true;
        fragment.imagePicker = picker;
        picker.pickImage();
    }

    /** The editor's Add image and AI Remover: Dexter asks for the camera and storage; PermissionCallbackHandler case 26 opens the picker. */
    public void launchImagePicker() {
        if (AppUtils.isContextValid(activity)) {
            ArrayList<String> permissions = new ArrayList<>(List.of("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"));
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                permissions.add("android.permission.READ_MEDIA_IMAGES");
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            Dexter.withContext(activity).withPermissions(permissions).withListener(new PermissionCallbackHandler(this, 26)).onSameThread().check();
        }
    }

    public CameraResultHandler imagePicker;
    public ConfigFetcher cameraCapture;

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3111 && resultCode == Activity.RESULT_OK && data != null && imagePicker != null) {
            imagePicker.handleResult(data);
        } else if (requestCode == 4222 && resultCode == Activity.RESULT_OK && cameraCapture != null) {
            cameraCapture.handleResult(data);
        } else if ((requestCode & 0xFFFF) == 1712 && resultCode == Activity.RESULT_OK && data != null) {
            // The sticker screen's or My Art's pick: a new sticker on this page.
            String path = data.getStringExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4");
            if (path != null && !path.isEmpty()) {
                pushUndo();
                hasChanges = true;
                // My Art hands back a file path, the sticker screen a URL.
                loadSticker(path.startsWith("/") ? AppFileUtils.ensureFileScheme(path) : path, stickerView, true);
            }
        } else if (requestCode == com.yalantis.ucrop.UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK && data != null && current() != null) {
            // The Crop tab's crop becomes the sticker's image (StickerLoadCallback2's swap).
            pushUndo();
            hasChanges = true;
            String path = com.yalantis.ucrop.UCrop.getOutput(data).toString();
            new ImageLoader2(activity26).loadIntoTarget(path, new StickerLoadCallback2(this, current(), path, 0), new DrawableTargetAdapter(2), LoadPriority.IMMEDIATE);
        } else if ((requestCode == 121222 || requestCode == 221212) && resultCode == Activity.RESULT_OK && data != null) {
            // A link sheet's Location (a buyer's): the picked place's link stands in the open sheet's box, to be applied as a typed one.
            for (androidx.fragment.app.Fragment sheet : requireActivity().getSupportFragmentManager().getFragments()) {
                android.widget.EditText box = sheet instanceof LinkOptionSheet ? ((LinkOptionSheet) sheet).inputLink : sheet instanceof LinkOptionFragment2 ? ((LinkOptionFragment2) sheet).linkInput : null;
                if (box != null) box.setText(data.getStringExtra("google_map_share_location"));
            }
        }
    }

    /** The sticker panels' Crop tab: the selected image sticker's picture on the crop screen. */
    public void cropSticker() {
        if (current() instanceof DrawableSticker && current().getUrl() != null && AppUtils.isContextValid(activity26)) {
            String folder = AppFileUtils.getInternalDirectory(activity26, com.ui.BusinessCardApplication.UCROP_FOLDER);
            // PNG, as the app's other crops ask: uCrop's default JPEG turns a transparent corner black.
            com.yalantis.ucrop.UCrop.Options options = new com.yalantis.ucrop.UCrop.Options();
            options.setCompressionFormat(Bitmap.CompressFormat.PNG);
            com.yalantis.ucrop.UCrop.of(android.net.Uri.parse(current().getUrl()), android.net.Uri.fromFile(new File(folder, "U_Crop_Image_" + System.currentTimeMillis() + ".png"))).withOptions(options).start(activity26);
        }
    }

    public static void showPermissionDialog(StickerEditFragment fragment) {
        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
            MessageDialog2 dialog = MessageDialog2.newOkCancelInstance(fragment.getString(R.string.need_permission), fragment.getString(R.string.permission_mgs), fragment.getString(R.string.go_to_setting), fragment.getString(R.string.cancel));
            dialog.listener = new EditorCallbackHandler(fragment, 1);
            BaseDialogFragment.showDialog(dialog, fragment.activity);
        }
    }

    /** Adds the picked image as a sticker. */
    public void onImagePicked(String path) {
        if (path == null || path.isEmpty()) {
            showCardMessage("Please select valid file.");
            return;
        }
        if (imagePickType == 6) {
            // The bar's AI Remover: the picked image goes to the background remover first.
            openBgRemover(path);
            return;
        }
        pushUndo();
        hasChanges = true;
        loadSticker(AppFileUtils.ensureFileScheme(path), stickerView, true);
    }

    /** fit: a picked image, centred at most half the page; else the drawing's strokes, as drawn over the page. */
    public void loadSticker(String path, StickerView target, boolean fit) {
        if (path == null || target == null) {
            return;
        }
        if (imageLoader == null) {
            imageLoader = new ImageLoader2(activity26);
        }
        imageLoader.loadIntoTarget(path, new StickerLoadCallback(this, target, path, fit), new DrawableTargetAdapter(2), LoadPriority.IMMEDIATE);
    }

    public void showCardMessage(String message) {
        if (AppUtils.isContextValid(activity26)) {
            Toast.makeText(activity26, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showSnackbar(int message, View view) {
        if (AppUtils.isContextValid(activity26)) {
            showCardMessage(getString(message));
        }
    }

    public void defaultAlignment(CustomImageView imageView) {
        if (imageView != null) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.requestLayout();
        }
    }

    public void runImageTask(CustomImageView imageView) {
        customImageView = imageView;
        defaultAlignment(imageView);
        refreshLayout();
    }

    public void updateEmptyImageViews() {
        refreshStickerView();
    }

    public static void checkCropImagePath(StickerEditFragment fragment, String path) {
        // A cropped copy replaced the sticker's image: the page now differs from its saved state.
        if (path != null && !path.isEmpty()) {
            fragment.hasChanges = true;
            fragment.refreshStickerPanel();
        }
    }

    public static void replaceLogoSticker(StickerEditFragment fragment, Drawable drawable, Sticker sticker, String key) {
        if (fragment.stickerView == null || drawable == null || sticker == null) {
            return;
        }
        sticker.setDrawable(drawable);
        sticker.setUrl(key);
        fragment.stickerView.invalidate();
    }

    // ---- Sticker operations (undo, delete, layers, ...) ---------------------------------------

    /** Snapshot of the page taken before each change, for undo. */
    public void pushUndo() {
        if (!recordHistory) {
            recordHistory = true;
            return;
        }
        if (pageData == null) {
            return;
        }
        buildTemplateJson("");
        undoStack.add(snapshot(pageData));
        redoStack.clear();
        redoStates.clear();
        changeCount++;
        refreshToolbarUi(this);
    }

    /** The page as it was before a slider's drag, once a drag (as StickerView's hasMoved for a one-finger drag). */
    public void pushSlideUndo() {
        if (!sliding) {
            sliding = true;
            pushUndo();
        }
    }

    public void onUndoClick() {
        if (undoStack.isEmpty()) {
            return;
        }
        buildTemplateJson("");
        redoStack.add(pageData.copy());
        JsonListObj previous = undoStack.remove(undoStack.size() - 1);
        restoreSnapshot(previous);
    }

    public void onRedoClick() {
        if (redoStack.isEmpty()) {
            return;
        }
        buildTemplateJson("");
        undoStack.add(pageData.copy());
        JsonListObj next = redoStack.remove(redoStack.size() - 1);
        restoreSnapshot(next);
    }

    public void onUndo() {
        onUndoClick();
    }

    public void onRedo() {
        onRedoClick();
    }

    public void restoreSnapshot(JsonListObj snapshot) {
        pageData = snapshot;
        hasChanges = true;
        loadTemplateLayers(snapshot, Math.round(canvasWidth), Math.round(canvasHeight));
        closeSelection();
        refreshToolbarUi(this);
    }

    /**
     * A reload's placements each select their layer and open its panel (hasChanges); the ids are
     * counted anew, so no layer is found again by its id: once they are in, the selection and its
     * panel close, and the next edit waits for a layer the user selects.
     */
    public void closeSelection() {
        stickerView.post(() -> {
            clearCurrentSticker();
            ((EditorFragment) editListener).hideTopBar();
        });
    }

    /**
     * The editor's undo (GenericHolder kind 4) on its top entry, the page as it was before that
     * change: the page as it is now is kept as the entry's redo state, then the entry shows.
     */
    public void restoreUndoEntry(JsonListObj entry) {
        buildTemplateJson("");
        redoStates.put(entry, snapshot(pageData));
        showHistoryState(entry);
    }

    /** The editor's redo: the page as it was when that entry was undone. */
    public void applyHistoryState(JsonListObj state) {
        JsonListObj next = redoStates.get(state);
        showHistoryState(next != null ? next : state);
    }

    /** Loads a copy of a history state into the card at its present size; the restore records no entry. */
    public void showHistoryState(JsonListObj state) {
        resetCanvas(this);
        recordHistory = true;
        hasChanges = true;
        if (state.getWidth() != pageData.getWidth() || state.getHeight() != pageData.getHeight()) {
            // A size step's state: the card takes that size again, as Apply lays it out (nothing pending, so the
            // reload's placements select no layer).
            hasChanges = false;
            sampleWidth = state.getWidth();
            sampleHeight = state.getHeight();
            relayoutCard(snapshot(state), state.getWidth(), state.getHeight());
        } else {
            loadTemplateLayers(snapshot(state), Math.round(canvasWidth), Math.round(canvasHeight));
        }
        closeSelection();
        refreshToolbarUi(this);
    }

    /** A separate copy of the page (copy() shares its background and layers), so history stays as taken. */
    public static JsonListObj snapshot(JsonListObj obj) {
        try {
            return obj.clone();
        } catch (CloneNotSupportedException e) {
            return obj.copy();
        }
    }

    public Sticker current() {
        return stickerView == null ? null : stickerView.getCurrentSticker();
    }

    public TextSticker3 currentText() {
        Sticker sticker = current();
        return sticker instanceof TextSticker3 ? (TextSticker3) sticker : null;
    }

    public void onDeleteClick() {
        if (current() == null) {
            return;
        }
        pushUndo();
        stickerView.removeCurrentSticker("delete");
        hasChanges = true;
        refreshStickerPanel();
    }

    public void onDuplicateClick() {
        Sticker sticker = current();
        if (sticker == null) {
            return;
        }
        pushUndo();
        currentSticker = sticker;
        isDuplicating = true;
        if (editListener != null) {
            ((EditorFragment) editListener).duplicateSticker();
        }
        isDuplicating = false;
    }

    public void onLockClick() {
        Sticker sticker = current();
        if (sticker == null) {
            return;
        }
        pushUndo();
        sticker.setStickerLock(!sticker.isStickerLock());
        unlockSticker();
        refreshStickerView();
    }

    /** Lets touch reach the page again after a lock or a masking session. */
    public void unlockSticker() {
        Sticker sticker = current();
        positionLocked = sticker != null && sticker.isStickerLock();
        if (stickerView != null) {
            stickerView.setTouchEnable(true);
        }
    }

    /** Upper-case button of TextAlignmentFragment. */
    public void onUpperCaseClick() {
        TextSticker3 sticker = currentText();
        if (sticker != null) {
            pushUndo();
            sticker.setText(sticker.getText().toUpperCase());
            sticker.resizeText();
            sticker.setTextStyle(TextSticker3.TEXT_STYLE_UPPERCASE);
            EditorDefaults.textCase = sticker.getTextStyle();
            refreshStickerView();
        }
    }

    public void onVisibilityToggled(boolean visible) {
        Sticker sticker = current();
        if (sticker != null) {
            pushUndo();
            sticker.setStickerVisible(visible);
            refreshStickerView();
        }
    }

    public void onBringToFront() {
        moveLayer(1);
    }

    public void onSendToBack() {
        moveLayer(-1);
    }

    /** Layer keys of TextPositionFragment: to the front or back, or one layer up or down. */
    public void onLayerOrderClick(String key) {
        if ("top_layer".equals(key)) {
            onBringToFront();
        } else if ("bottom_layer".equals(key)) {
            onSendToBack();
        } else if (current() != null) {
            int from = stickerView.getAllSticker().indexOf(current());
            onPositionChanged(from, "1_layer_up".equals(key) ? from + 1 : from - 1);
        }
    }

    public void moveLayer(int direction) {
        Sticker sticker = current();
        if (sticker == null) {
            return;
        }
        List<Sticker> all = stickerView.getAllSticker();
        int from = all.indexOf(sticker);
        int to = direction > 0 ? all.size() - 1 : 0;
        if (from >= 0 && from != to) {
            pushUndo();
            stickerView.swapStickerLayers(from, to);
            refreshStickerPanel();
        }
    }

    public void onLayerSelected(int index) {
        if (stickerView == null) {
            return;
        }
        List<Sticker> all = stickerView.getAllSticker();
        if (index >= 0 && index < all.size()) {
            stickerView.setCurrentSticker(all.get(index).getId());
            updateToolsVisibility();
        }
    }

    public void onStickerSelected(Sticker sticker) {
        selectedSticker = sticker;
        currentSticker = sticker;
        if (sticker != null && stickerView != null) {
            stickerView.setCurrentSticker(sticker.getId());
        }
        updateToolsVisibility();
    }

    public void onFlipHorizontal() {
        if (current() != null) {
            pushUndo();
            stickerView.flipSticker(1);
        }
    }

    public void onFlipVertical() {
        if (current() != null) {
            pushUndo();
            stickerView.flipSticker(2);
        }
    }

    public void onFlipChanged(int value) {
        if (value == 1) {
            onFlipHorizontal();
        } else {
            onFlipVertical();
        }
    }

    public void onMirrorChanged(boolean mirror) {
        onFlipHorizontal();
    }

    public void onRotationChanged(int degrees) {
        if (current() != null) {
            pushSlideUndo();
            stickerView.rotateCurrentSticker(degrees);
            hasChanges = true;
        }
    }

    public void onOpacityChanged(int opacity) {
        Sticker sticker = current();
        if (sticker != null) {
            pushSlideUndo();
            // The panel gives 0-100, the scale setAlpha takes.
            sticker.setAlpha(opacity);
            hasChanges = true;
            refreshStickerView();
        }
    }

    public void onBlendModeChanged(int mode) {
        if (current() != null) {
            String name = BLEND_NAMES[Math.max(0, Math.min(mode, BLEND_NAMES.length - 1))];
            pushUndo();
            stickerView.setBlendModeOnCurrentSticker(name);
            stickerView.applyBlendFilter();
            hasChanges = true;
            refreshStickerPanel(current());
        }
    }

    /** A swatch of the sticker colour lists (ColorFragment): the shadow's colour while the Shadow tab shows its list, else the sticker's. */
    public void onStickerColorChanged(int color) {
        Sticker sticker = current();
        if (sticker != null && isShadowColorOpen()) {
            onShadowColorChanged(color);
        } else if (sticker != null) {
            pushUndo();
            stickerView.setStickerColor(color, sticker);
            refreshStickerPanel(sticker);
        }
    }

    // ---- Text panels --------------------------------------------------------------------------

    public void onTextChanged(String text, boolean apply) {
        TextSticker3 sticker = currentText();
        textValue = text;
        if (sticker != null && apply) {
            pushUndo();
            sticker.setText(text).setOriginalText(text);
            sticker.resizeText();
            refreshStickerView();
        } else if (!apply && stickerView != null) {
            // The add-text dialog (not an update): the text becomes a new, selected layer.
            pushUndo();
            hasChanges = true;
            TextSticker3 added = new TextSticker3(activity26);
            // The size the text panel gives a text that has none (TextEditorPanelFragment).
            added.setText(text).setOriginalText(text).setMaxTextSize(20.0f);
            added.resizeText();
            stickerView.addSticker(added, ++stickerCounter);
        }
    }

    public void onTextSizeChanged(float size) {
        TextSticker3 sticker = currentText();
        if (sticker != null) {
            pushSlideUndo();
            // The slider gives the size itself (dp, as the panel shows it); setTextStickerSize
            // scales by the resize handle's distance. Both keep it where the Size tab reads it.
            sticker.setMaxTextSize(size);
            EditorDefaults.textSize = size;
            sticker.resizeText();
            refreshStickerView();
            hasChanges = true;
        }
    }

    /** Text size from TextSizeFragment's seek bar. */
    public void onFontSizeChanged(int size) {
        onTextSizeChanged(size);
    }

    public void onTextColorChanged(int color) {
        TextSticker3 sticker = currentText();
        if (sticker != null) {
            pushUndo();
            sticker.setTextColor(color);
            refreshStickerView();
        }
    }

    public void onTextAlignmentChanged(int alignment) {
        TextSticker3 sticker = currentText();
        if (sticker != null) {
            pushUndo();
            sticker.setTextAlign(alignment);
            refreshStickerView();
        }
    }

    public void onAlignmentChanged(int alignment) {
        onTextAlignmentChanged(alignment);
    }

    public void onLetterSpacingChanged(int value) {
        TextSticker3 sticker = currentText();
        if (sticker != null) {
            pushSlideUndo();
            // In the slider's steps, as the sticker saves it (latter_spacing) and the panel reads it.
            sticker.setLetterSpacing(value);
            EditorDefaults.letterSpacing = value;
            sticker.resizeText();
            refreshStickerView();
        }
    }

    public void onLineSpacingChanged(int value) {
        TextSticker3 sticker = currentText();
        if (sticker != null) {
            pushSlideUndo();
            sticker.setLineSpacing(value, 1.0f);
            sticker.resizeText();
            refreshStickerView();
        }
    }

    public void onUnderlineToggled(boolean enabled) {
        TextSticker3 sticker = currentText();
        if (sticker != null) {
            pushUndo();
            sticker.setUnderline(enabled);
            refreshStickerView();
        }
    }

    /** Bold button of TextAlignmentFragment. */
    public void onBoldClick() {
        TextSticker3 sticker = currentText();
        if (sticker != null) {
            pushUndo();
            sticker.setBoldText(!sticker.isBoldText());
            EditorDefaults.textBold = sticker.isBoldText();
            refreshStickerView();
        }
    }

    /** Lower-case button of TextAlignmentFragment. */
    public void onLowerCaseClick() {
        TextSticker3 sticker = currentText();
        if (sticker != null) {
            pushUndo();
            sticker.setAllCaps(false);
            sticker.setText(sticker.getText().toLowerCase());
            sticker.resizeText();
            sticker.setTextStyle(TextSticker3.TEXT_STYLE_LOWERCASE);
            EditorDefaults.textCase = sticker.getTextStyle();
            refreshStickerView();
        }
    }

    /** Title-case button of TextAlignmentFragment. */
    public void onTitleCaseClick() {
        TextSticker3 sticker = currentText();
        if (sticker != null) {
            pushUndo();
            sticker.setText(TextSticker3.toTitleCase(sticker.getText()));
            sticker.resizeText();
            sticker.setTextStyle(TextSticker3.TEXT_STYLE_TITLECASE);
            EditorDefaults.textCase = sticker.getTextStyle();
            refreshStickerView();
        }
    }

    /** Strike button (btnTextCheck) of TextAlignmentFragment. */
    public void onStrikeClick() {
        TextSticker3 sticker = currentText();
        if (sticker != null) {
            pushUndo();
            sticker.setStrikeText(!sticker.isStrikeText());
            EditorDefaults.textStrike = sticker.isStrikeText();
            refreshStickerView();
        }
    }

    /** TextAlignmentFragment's alignment buttons: 1 left, 2 centre, 3 right, 4 justify. */
    public void onAlignmentClick(int alignment) {
        onTextAlignmentChanged(alignment);
    }

    public void onFontChanged(int position, String path, boolean selected) {
        TextSticker3 sticker = currentText();
        if (sticker != null && path != null && activity26 != null) {
            Typeface typeface = AppUtils.loadTypeface(activity26, path);
            sticker.setTypeface(position, path, typeface);
            sticker.resizeText();
            fontIndex = position;
            refreshStickerView();
        }
    }

    public void onFontChanged(int position, String path, Typeface typeface) {
        TextSticker3 sticker = currentText();
        if (sticker != null) {
            sticker.setTypeface(position, path, typeface);
            sticker.resizeText();
            fontIndex = position;
            refreshStickerView();
        }
    }

    public void onFontSelected(int position, String path) {
        onFontChanged(position, path, true);
    }

    public void onFontSelected(String path) {
        onFontChanged(fontIndex, path, true);
    }

    /** Colour under the page's loupe (StickerEditorCallbacks.onCanvasColorPicked): it goes where the colour editor's goes. */
    public void applyTextStyle(int color, int size, boolean preview) {
        onColorPicked(color);
        // The loupe stays over the page for another pick.
        colorPickerShown = true;
    }

    public void onTextEffectSelected(TextEffect effect) {
        TextSticker3 sticker = currentText();
        if (sticker != null && effect != null) {
            pushUndo();
            // The effect list names its effects (effect_name); the sticker draws by that type.
            sticker.setTextEffectType(effect.getEffectName());
            // The options panel's sliders hand on the same effect with their values.
            if (effect.getTextEffectIntensity() != null) {
                sticker.setTextEffectIntensity(effect.getTextEffectIntensity());
            }
            if (effect.getTextEffectThickness() != null) {
                sticker.setTextEffectThickness(effect.getTextEffectThickness());
            }
            // And its Color tabs' colours (Echo and Splice one, Glitch a pair).
            if (effect.getTextEffectColor() != null) {
                sticker.setTextEffectColor(Color.parseColor(effect.getTextEffectColor()));
            }
            if (effect.getGlitchColorOne() != null && effect.getGlitchColorTwo() != null) {
                sticker.setTextEffectColorOne(Color.parseColor(effect.getGlitchColorOne()));
                sticker.setTextEffectColorTwo(Color.parseColor(effect.getGlitchColorTwo()));
            }
            refreshStickerView();
            // The panel keeps the text's new effect, from which its options open again
            // (openSubPanel); restoreState would close the open options.
            TextEditorPanelFragment panel = (TextEditorPanelFragment) getActivity().getSupportFragmentManager().findFragmentByTag(TextEditorPanelFragment.class.getName());
            if (panel != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("text_sticker", stickerView.buildTextData(sticker));
                panel.readStickerFromBundle(bundle);
            }
        }
    }

    /**
     * A step of the text panel's Shadow angle arrows or of its effect options' Direction arrows:
     * both send 1 up, 2 down, 3 left, 4 right, so the panel's open sub-panel (the effect options,
     * else the shadow's) tells whether the effect's offset or the shadow's moves.
     */
    public void onDirectionStep(int code) {
        TextSticker3 sticker = currentText();
        if (sticker == null || getActivity() == null) {
            return;
        }
        androidx.fragment.app.Fragment panel = getActivity().getSupportFragmentManager().findFragmentByTag(TextEditorPanelFragment.class.getName());
        boolean effect = panel != null && panel.getChildFragmentManager().findFragmentByTag(TextEffectOptionsFragment.class.getName()) != null;
        if (code == 1) {
            if (effect) sticker.decY_new(); else sticker.decY();
        } else if (code == 2) {
            if (effect) sticker.incY_new(); else sticker.incY();
        } else if (code == 3) {
            if (effect) sticker.decX_new(); else sticker.decX();
        } else if (code == 4) {
            if (effect) sticker.incX_new(); else sticker.incX();
        }
        refreshStickerView();
    }

    public void onTextureSelected(int position) {
        TextSticker3 sticker = currentText();
        if (sticker != null) {
            sticker.setTexture();
            refreshStickerView();
        }
    }

    /** Background image from the background panel's screens (catalogue, gallery, camera). */
    public void onBackgroundImageSelected(int type, String path) {
        onBackgroundChanged(type, null, path, null);
    }

    public void onPatternPicked(int type, String value) {
        // The background panel's pattern list sends 3 and the pattern's path ("" for none).
        if (isBackgroundPanelOpen() && value != null) {
            onBackgroundPattern(type, value);
            return;
        }
        TextSticker3 sticker = currentText();
        if (sticker != null && value != null) {
            pushUndo();
            sticker.setTexture(value, type);
            refreshStickerView();
        }
    }

    /** Blend from the text panel's Blend list (BackgroundFilterFragment3): the text draws with it, and the panel, handed its state, marks it. */
    public void onBlendModeSelected(String value) {
        if (currentText() != null) {
            pushUndo();
            stickerView.setBlendModeOnCurrentTextSticker(value);
            refreshTextPanel(currentText());
        }
    }

    /** Curve of the text from TextControlFragment2, or a pictogram's opacity. */
    public void onRateChanged(float value) {
        if (current() instanceof ColorSticker) {
            onOpacityChanged((int) value); // the pictogram panel's Opacity tab (TextControlFragment2)
            return;
        }
        TextSticker3 sticker = currentText();
        if (sticker != null) {
            pushSlideUndo();
            sticker.setTextCurve(value);
            // Kept where the Curve tab reads it (as the Size tab's textSize).
            EditorDefaults.textCurve = value;
            refreshStickerView();
        }
    }

    public void onWidthChanged(float value) {
        onRateChanged(value);
    }

    /** Auto Paragraph tab (TextControlFragment, the value it reads back from getAutoAlignment). */
    public void onAutoParagraphChanged(float value) {
        TextSticker3 sticker = currentText();
        if (sticker != null) {
            pushSlideUndo();
            sticker.setTextAutoAlignment(value);
            EditorDefaults.textAutoAlignment = value;
            sticker.resizeText();
            // The wrap flattens a curved text; the Curve tab shows that.
            EditorDefaults.textCurve = sticker.getTextCurve();
            refreshStickerView();
        }
    }

    public void onShadowStyleSelected(TextJson2 style) {
        TextSticker3 sticker = currentText();
        if (sticker != null && style != null) {
            pushUndo();
            if (style.getShadowColor() != null && !style.getShadowColor().isEmpty()) {
                sticker.setShadowColor(Color.parseColor(AppUtils.normalizeColorCode(style.getShadowColor())));
            }
            if (style.getShadowRadius() != null) {
                sticker.setShadowBlur(style.getShadowRadius().floatValue());
            }
            refreshStickerView();
        }
    }

    // ---- Shadow, stroke, glow -----------------------------------------------------------------

    public void onShadowChanged(float radius, int color) {
        if (current() != null) {
            stickerView.setStickerShadowEnable(true);
            stickerView.setStickerShadowRadius(Math.round(radius));
            stickerView.setStickerShadowColor(color);
            hasChanges = true;
        }
    }

    /** Whether the image panel's Shadow tab shows its colour list (ColorOptionFragment2, the Color tab's list). */
    public boolean isShadowColorOpen() {
        androidx.fragment.app.Fragment panel = getActivity() != null ? getActivity().getSupportFragmentManager().findFragmentByTag(StickerPanelFragment2.class.getName()) : null;
        androidx.fragment.app.Fragment shadow = panel != null ? panel.getChildFragmentManager().findFragmentByTag(AuxiliaryFragment.class.getName()) : null;
        return shadow != null && shadow.getView() != null && shadow.getView().isShown() && shadow.getChildFragmentManager().findFragmentByTag(ColorOptionFragment2.class.getName()) != null;
    }

    /** Whether the text panel's Shadow tab shows its colour list (ShadowColorFragment). */
    public boolean isTextShadowColorOpen() {
        androidx.fragment.app.Fragment panel = getActivity() != null ? getActivity().getSupportFragmentManager().findFragmentByTag(TextEditorPanelFragment.class.getName()) : null;
        androidx.fragment.app.Fragment shadow = panel != null ? panel.getChildFragmentManager().findFragmentByTag(SubOptionFragment.class.getName()) : null;
        return shadow != null && shadow.getView() != null && shadow.getView().isShown() && shadow.getChildFragmentManager().findFragmentByTag(ShadowColorFragment.class.getName()) != null;
    }

    public void onShadowColorChanged(int color) {
        if (current() != null) {
            pushUndo();
            stickerView.setStickerShadowColor(color);
            hasChanges = true;
            refreshStickerPanel(current());
        }
    }

    public void onShadowRadiusChanged(float radius) {
        TextSticker3 sticker = currentText();
        if (sticker != null) {
            pushSlideUndo();
            // A text draws its own shadow; setStickerShadowRadius blurs an image sticker's. The
            // Shadow Blur tab shown again reads it from shadowBlur.
            sticker.setShadowBlur(radius);
            EditorDefaults.shadowBlur = radius;
            refreshStickerView();
        } else if (current() != null) {
            pushSlideUndo();
            stickerView.setStickerShadowRadius(Math.round(radius));
            hasChanges = true;
        }
    }

    /** Shadow blur from ShadowBlurFragment. */
    public void onShadowBlurChanged(int value) {
        onShadowRadiusChanged(value);
    }

    /** Shadow opacity from ShadowOpacityFragment. */
    public void onShadowOpacityChanged(int value) {
        TextSticker3 sticker = currentText();
        if (sticker != null) {
            pushSlideUndo();
            // A text draws its shadow at its own opacity; setStickerShadowOpacity sets an image sticker's.
            sticker.setShadowOpacity(value);
            EditorState.shadowOpacity = value;
            refreshStickerView();
        } else if (current() != null) {
            pushSlideUndo();
            stickerView.setStickerShadowOpacity(value);
            hasChanges = true;
        }
    }

    /** Shadow on/off: the sticker shadow panel's tabs (AuxiliaryFragment) send true for a shadow tab, false for Off. */
    public void onShadowEnabled(boolean on) {
        if (current() != null) {
            pushUndo();
            stickerView.setStickerShadowEnable(on);
            hasChanges = true;
        }
    }

    public void onShadowOff() {
        onShadowEnabled(false);
    }

    public void onStrokeColorChanged(int color) {
        if (current() != null) {
            pushUndo();
            stickerView.setStickerStrokeEnable(true);
            stickerView.setStickerStrokeColor(color);
            hasChanges = true;
            refreshStickerPanel(current());
        }
    }

    public void onStrokeWidthChanged(float width) {
        TextSticker3 sticker = currentText();
        if (sticker != null) {
            pushSlideUndo();
            // The text Border tab's Size shows the text's stroke size times 6.5 (StrokeSizeFragment).
            sticker.setStrokeSize(width / 6.5f);
            EditorDefaults.textStrokeWidth = width / 6.5f;
            refreshStickerView();
        } else if (current() != null) {
            pushSlideUndo();
            stickerView.setStickerStrokeSize(Math.round(width));
            hasChanges = true;
        }
    }

    /** Stroke style from StrokeStyleFragment. */
    public void onBorderStyleChanged(int style) {
        TextSticker3 sticker = currentText();
        if (sticker != null) {
            sticker.setStrokeStyle(style);
            // The Border tab's Style highlights from these shared flags right after this call.
            EditorDefaults.textStrokeLine = style == 1 ? 1 : 0;
            EditorDefaults.textStrokeDash = style == 2 ? 1 : 0;
            EditorDefaults.textStrokeDots = style == 3 ? 1 : 0;
            refreshStickerView();
        }
    }

    /** Background behind the selected text from the text panel's background lists: 1 a colour, 2 a gradient, 3 a pattern. */
    public void onTextBackgroundChanged(int color, GradientColor gradient, String pattern, int kind) {
        TextSticker3 sticker = currentText();
        if (sticker == null) {
            return;
        }
        pushUndo();
        if (kind == 1) {
            sticker.setBgColor(color);
        } else if (kind == 2 && gradient != null) {
            sticker.setTextBgGradient(gradientColors(gradient), gradient.getGradientType() == null ? 0 : gradient.getGradientType(),
                    gradient.isLinerHorizontal() == null ? 1 : gradient.isLinerHorizontal(), gradient.getAngle() == null ? 0f : gradient.getAngle(),
                    gradient.getGradientRadius() == null ? 0f : gradient.getGradientRadius(), gradient.getIsFree() == null ? 1 : gradient.getIsFree());
            refreshTextPanel(sticker);
        } else if (kind == 3) {
            sticker.setBgTexture(pattern, EditorDefaults.textPatternSize);
        }
        refreshStickerView();
    }

    /** Colour picked in the text shadow panel's colour list (ShadowColorFragment): the shadow shows in it. */
    public void onTextShadowColorChanged(int color) {
        TextSticker3 sticker = currentText();
        if (sticker == null) {
            onShadowColorChanged(color);
            return;
        }
        pushUndo();
        sticker.setShadowEnable(true);
        sticker.setShadowColor(color);
        refreshStickerView();
    }

    /** Glow from GlowFragment. */
    public void onStickerGradientChanged(GradientColor glow) {
        if (current() != null && glow != null) {
            GradientColor gradient = new GradientColor(glow.getGradientType());
            gradient.setColorList(glow.getColorList());
            gradient.setAngle(glow.getAngle());
            stickerView.applyGradient(current(), gradient);
            hasChanges = true;
        }
    }

    /** Gradient fill from the colour panels. */
    public void onGradientChanged(GradientColor gradient) {
        if (isBackgroundPanelOpen()) {
            onBackgroundGradient(gradient);
            return;
        }
        Sticker sticker = current();
        if (sticker != null) {
            pushUndo();
            stickerView.applyGradient(sticker, gradient);
        }
    }

    /** Colour picked from a swatch list (StickerColorFragment). */
    public void onStickerColorPicked(int color, boolean fromPicker) {
        onStickerColorChanged(color);
    }

    public void onSvgColorPicked(int color, boolean fromPicker) {
        onStickerColorChanged(color);
    }

    public void onSvgColorCardSelected(SvgColor svgColor) {
        Sticker sticker = current();
        if (sticker != null && svgColor != null) {
            stickerView.setStickerColor(Color.parseColor(AppUtils.normalizeColorCode(svgColor.getColor())), sticker);
        }
    }

    /** Colour picked in the text border's colour list (ColorPickerFragment3): the text's stroke. */
    public void onStrokeColorPicked(int color) {
        TextSticker3 sticker = currentText();
        if (sticker == null) {
            onStrokeColorChanged(color);
            return;
        }
        pushUndo();
        sticker.setStrokeEnable(true);
        sticker.setStrokeColor(color);
        refreshStickerView();
    }

    public void onTextColorPicked(int color, boolean fromPicker) {
        onTextColorChanged(color);
    }

    /** The sticker colour list's header (ColorFragment, through Wrapper.onTabSelected): its codes, as onColorOption's. */
    public void onColorOptionClick(int code) {
        if (code == 3 && isShadowColorOpen()) {
            // The Shadow tab's None: the shadow's colour goes back to its black (Sticker's default); the sticker's own colours stay.
            onShadowColorChanged(Color.BLACK);
        } else {
            onColorOption(code);
        }
    }

    // ---- Blur, filters, adjustments -----------------------------------------------------------

    /** Blur of the sticker from the sticker panel's BlurFragment. */
    public void onBlurChanged(int value) {
        if (current() != null) {
            pushSlideUndo();
            stickerView.setBlurValuesOnCurrentSticker(value);
            hasChanges = true;
        }
    }

    /** Background blur from the background panel's BlurOptionsFragment. */
    public void onBackgroundBlurChanged(int value) {
        pushUndo();
        // The image load blurs by EditorState.backgroundBlur and stores it; the Blur tab shows backgroundBlurProgress.
        EditorState.backgroundBlur = EditorState.backgroundBlurProgress = value;
        backgroundSettings.setBackgroundBlur(value);
        hasChanges = true;
        applyBackground();
    }

    /** Scale of the image background (EditorState.strokeMode) from ScaleOptionsFragment: the image is loaded again with it. */
    public void onBackgroundScaleChanged(int mode) {
        pushUndo();
        hasChanges = true;
        applyBackground();
    }

    public void onFilterSelected(int position) {
        if (current() != null) {
            stickerView.applyFilter(100, FILTER_NAMES[Math.max(0, Math.min(position, FILTER_NAMES.length - 1))]);
            hasChanges = true;
        }
    }

    /**
     * Blend of the image background: a colour from the background panel's Blend tab (at 50) or its
     * opacity panel (FilterIntensityFragment mode 6). The Blend list marks EditorState.blendColor; the
     * image is loaded again with the colour over it (ImageLoadCallback6 reads blendName); the
     * opacity panel opens on EditorState.blendColorOpacity.
     */
    public void onBackgroundBlendChanged(int color, int opacity, boolean noTrim) {
        pushUndo();
        EditorState.blendColor = String.format("#%08X", color);
        EditorState.blendName = EditorState.blendColor;
        EditorState.blendOpacity = EditorState.blendColorOpacity = opacity;
        hasChanges = true;
        applyBackground();
    }

    /** The background panel's Gallery (1) or Camera (2): the picked photo becomes the page's background image. */
    public void onPickBackgroundPhoto(int source) {
        ListResultCallback picked = list -> {
            if (list.size() > 0) {
                onBackgroundImageSelected(ApiEndpoints.cropResultType, AppFileUtils.ensureFileScheme(((ImageItem) list.get(0)).path));
            }
        };
        if (source == 1) {
            imagePicker = new CameraResultHandler(this, 3111);
            imagePicker.callback = picked;
            imagePicker.pickImage();
        } else if (source == 2) {
            // The device's camera (request 4222) writes the photo to the file the capture names.
            cameraCapture = new ConfigFetcher(activity);
            cameraCapture.callback = picked;
            cameraCapture.fetchOrNull();
        }
    }

    /** Colour 1 or 2 (index) of the selected pictogram from ColorOptionsFragment. */
    public void onPictogramColorChanged(int color, int index) {
        Sticker sticker = current();
        if (sticker instanceof ColorSticker) {
            pushUndo();
            if (index == 2) {
                ((ColorSticker) sticker).setColor2(color);
            } else {
                ((ColorSticker) sticker).setColor1(color);
            }
            hasChanges = true;
            refreshStickerView();
            refreshPictogramPanel(sticker);
        }
    }

    /** Text theme from BackgroundTextureFragment: the selected text takes the theme's style, keeping its words. */
    public void onTextThemeSelected(TextJson2 theme) {
        TextSticker3 sticker = currentText();
        if (sticker == null || theme == null || stickerView == null) {
            return;
        }
        pushUndo();
        TextSticker3 themed = buildTextSticker(theme);
        themed.setText(sticker.getText());
        // The text keeps its link too: the theme's text has none.
        themed.setStickerLink(sticker.getStickerLink()).setISStickerLinkAdded(sticker.isStickerLinkAdded());
        themed.resizeText();
        stickerView.replaceCurrentSticker(themed);
        hasChanges = true;
        refreshStickerView();
    }

    /**
     * Icon of the selected (or a new) pictogram from PictogramIconFragment, named as a drawable
     * resource, the icon library's icon drawn from its icon font, or its Gallery image.
     */
    public void onIconSelected(IconModel icon) {
        Sticker sticker = current();
        if (icon == null || icon.getOriginalIconName() == null || activity26 == null || stickerView == null) {
            return;
        }
        int id = activity26.getResources().getIdentifier(icon.getOriginalIconName(), "drawable", activity26.getPackageName());
        Drawable drawable = null;
        if (id != 0) {
            drawable = activity26.getResources().getDrawable(id);
        } else if (icon.getIconValue() != null) {
            MaterialIconBuilder builder = new MaterialIconBuilder(activity26);
            builder.icon = icon.getIconValue();
            builder.setIconSizeDp(ObSettings.getInstance().opacity);
            builder.setColor(ObSettings.getInstance().strokeColor);
            drawable = builder.build();
        } else {
            // The library's Gallery image, named by the file Uri that the panel's list loads its cell from.
            drawable = loadPictogramDrawable(icon.getOriginalIconName());
        }
        if (drawable != null) {
            pushUndo();
            // Its picture is kept as a PNG file, as a template's pictogram's is (icon_image), so the page loads it again (undo, redo, a saved design).
            String url = AppFileUtils.ensureFileScheme(AppFileUtils.saveBitmapAsPng(activity26, drawableToBitmap(drawable), com.ui.BusinessCardApplication.STICKER_ROOT_FOLDER, "pictogram_" + System.currentTimeMillis(), Bitmap.CompressFormat.PNG));
            // The panel opened with a pictogram (StickerFragment.hasSticker) changes its icon; its icons-only form makes a new one.
            StickerFragment panel = (StickerFragment) getActivity().getSupportFragmentManager().findFragmentByTag(StickerFragment.class.getName());
            if (sticker instanceof ColorSticker && panel != null && panel.hasSticker) {
                // The pictogram's scale was made for its old picture: the new one is fitted to the old one's drawn size,
                // before its row is laid out (the spacing is divided by the scale).
                float fit = Math.min(sticker.getDrawable().getIntrinsicWidth() / (float) drawable.getIntrinsicWidth(),
                        sticker.getDrawable().getIntrinsicHeight() / (float) drawable.getIntrinsicHeight());
                sticker.getMatrix().preScale(fit, fit);
                ((ColorSticker) sticker).setDrawable(drawable);
                sticker.setUrl(url);
            } else {
                // The panel shows only its icons: the picked one is a new pictogram,
                // its row scaled to three quarters of the page's width and centred (a pictogram knows its row's
                // size only once drawn; StickerAddRunnable works it out from one copy).
                stickerCounter++;
                ColorSticker pictogram = new ColorSticker(drawable);
                pictogram.setUrl(url);
                stickerView.post(new StickerAddRunnable(stickerView, pictogram, stickerCounter, stickerView.getWidth(), stickerView.getHeight()));
            }
            hasChanges = true;
            refreshStickerView();
        }
    }

    /** Filled items of the selected pictogram from its fill panel (PictogramZoomFragment2). */
    public void onFilledCountChanged(int value) {
        Sticker sticker = current();
        if (sticker instanceof ColorSticker) {
            pushSlideUndo();
            ((ColorSticker) sticker).setFillItem(value);
            hasChanges = true;
            refreshStickerView();
            refreshPictogramPanel(sticker);
        }
    }

    /** Columns of the selected pictogram from its Columns tab (PictogramZoomFragment): its row is laid out again. */
    public void onColumnCountChanged(int columns) {
        Sticker sticker = current();
        if (sticker instanceof ColorSticker) {
            pushSlideUndo();
            ((ColorSticker) sticker).setColumnCount(columns).makeXYPosition();
            hasChanges = true;
            refreshStickerView();
            refreshPictogramPanel(sticker);
        }
    }

    /** Spacing of the selected pictogram's copies: axis 1 from its Horizontal spacing tab, 2 from its Vertical one. */
    public void onItemSpacingChanged(int spacing, int axis) {
        Sticker sticker = current();
        if (sticker instanceof ColorSticker) {
            pushSlideUndo();
            if (axis == 1) {
                ((ColorSticker) sticker).setItemSpacingHorizontal(spacing);
            } else {
                ((ColorSticker) sticker).setItemSpacingVertical(spacing);
            }
            ((ColorSticker) sticker).makeXYPosition();
            hasChanges = true;
            refreshStickerView();
        }
    }

    /** Filter from the sticker panel's Filter list or the background panel's Effect tab: its intensity and name (-1 and "" for Off). */
    public void onFilterApplied(int value, String name) {
        Sticker sticker = current();
        if (isBackgroundPanelOpen()) {
            // The background Effect tab's pick: the tab marks pickedFilterName, the image load filters by filterName and saves it.
            pushUndo();
            EditorState.pickedFilterName = EditorState.filterName = name;
            EditorState.filterIntensity = value;
            hasChanges = true;
            applyBackground();
        } else if (sticker != null) {
            pushUndo();
            sticker.setStickerFilterName(name);
            sticker.setStickerFilterValue(value);
            stickerView.applyStickerChanges();
            hasChanges = true;
        }
    }

    /** Value of an adjustment panel, named by the panel ("Contrast", "Mask", "StrokeGlow", ...). */
    public void onAdjustmentChanged(int value, String name) {
        Sticker sticker = current();
        switch (name) {
            case "Mask":
                onStickerColorChanged(value);
                return;
            case "Opacity":
                onOpacityChanged(value);
                return;
            case "BorderSize":
                // The size panel keeps the value in BorderSettings.borderSize; the border is redrawn from it.
                if (borderImageView != null) {
                    // The panel reports once per + / - step or drag's end: each is one undo step.
                    pushUndo();
                    borderImageView.setBackgroundBorderSize(value);
                    backgroundSettings.setBackgroundBorderSize(value);
                }
                return;
        }
        if (sticker == null) {
            return;
        }
        // The Adjust tabs report once, at a drag's end or an arrow's step, with no onStopped after;
        // the border's Glow reports each move of its drag and its end (onSliderReleased), one step.
        if (!name.equals("StrokeGlow")) {
            pushUndo();
        } else {
            pushSlideUndo();
        }
        switch (name) {
            case "Exposure": sticker.setStickerExposureChange(value); break;
            case "Contrast": sticker.setStickerContrastChange(value); break;
            case "Highlights": sticker.setStickerHighlightChange(value); break;
            case "Saturation": sticker.setStickerSaturationChange(value); break;
            case "Sharpness": sticker.setStickerSharpnessChange(value); break;
            case "Brightness": sticker.setStickerBrightnessChange(value); break;
            case "Warmth": sticker.setStickerWarmthChange(value); break;
            case "Vignette": sticker.setStickerVignetteChange(value); break;
            case "StrokeGlow": sticker.setStickerStrokeGlow(value); break;
            default: return;
        }
        hasChanges = true;
        refreshStickerView();
        refreshStickerPanel(sticker);
    }

    // The editor forwards these two as well; no panel sends them, so the page has nothing to do.
    public void onTimeout() {
    }

    public void onVolumeUpdate(int level) {
    }

    /** Sticker size (zoom) from StickerZoomFragment. */
    public void onStickerSizeChanged(int value) {
        if (current() != null) {
            pushSlideUndo();
            stickerView.resizeCurrentSticker(value);
            hasChanges = true;
        }
    }

    /** Total items of the selected pictogram from its Total items tab (ZoomFragment): its copies are laid out again. */
    public void onItemCountChanged(int value) {
        Sticker sticker = current();
        if (sticker instanceof ColorSticker) {
            pushSlideUndo();
            ((ColorSticker) sticker).setTotalItem(value).makeXYPosition();
            hasChanges = true;
            refreshStickerView();
            refreshPictogramPanel(sticker);
        }
    }

    /** The pictogram panel takes the pictogram's new state: each tab switch re-copies it (StickerFragment.applyStickerValues). */
    public void refreshPictogramPanel(Sticker pictogram) {
        StickerFragment panel = (StickerFragment) getActivity().getSupportFragmentManager().findFragmentByTag(StickerFragment.class.getName());
        if (panel != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("pictogram_sticker", stickerView.buildPictogramData(pictogram));
            panel.restoreState(bundle);
        }
    }

    /** Letter spacing from the text panel's spacing slider (HoldRepeatControlFragment). */
    public void onSpacingSliderChanged(float value) {
        onLetterSpacingChanged((int) value);
    }

    public void onRotateY(float value) {
        if (current() != null) {
            pushSlideUndo();
            stickerView.rotateY(value);
        }
    }

    public void onRotateSticker(float value) {
        if (current() != null) {
            pushSlideUndo();
            stickerView.rotateCurrentSticker(value);
        }
    }

    // ---- Colour-list buttons, arrows and other panel handlers --------------------------------

    // The move arrows: a press (held or not) is one undo step, ended by the panel's onStopped.

    public void onMoveUp() {
        if (current() != null) {
            pushSlideUndo();
            stickerView.nudgeUp();
        }
    }

    public void onMoveDown() {
        if (current() != null) {
            pushSlideUndo();
            stickerView.moveDown();
        }
    }

    public void onMoveLeft() {
        if (current() != null) {
            pushSlideUndo();
            stickerView.nudgeLeft();
        }
    }

    public void onMoveRight() {
        if (current() != null) {
            pushSlideUndo();
            stickerView.moveRight();
        }
    }

    /** Border opacity from StrokeOpacityFragment. */
    public void onStrokeOpacityChange(int opacity) {
        TextSticker3 sticker = currentText();
        if (sticker != null) {
            pushSlideUndo();
            // A text draws its border at its own opacity; setStickerStrokeOpacity sets an image sticker's.
            // The Border tab's Opacity shown again reads it from textStrokeOpacity.
            sticker.setStrokeOpacity(opacity);
            EditorDefaults.textStrokeOpacity = opacity;
            refreshStickerView();
        } else if (current() != null) {
            stickerView.setStickerStrokeOpacity(opacity);
            hasChanges = true;
        }
    }

    public void onBegin() {
        hasChanges = true;
    }

    public void onPanelTabChanged() {
        refreshStickerView();
    }

    /** Held arrow of ResizeControlFragment: 1 top, 2 bottom, 3 left, 4 right. */
    public void onMoveSticker(int direction) {
        if (current() == null) {
            return;
        }
        switch (direction) {
            case 1:
                stickerView.nudgeUp();
                break;
            case 2:
                stickerView.moveDown();
                break;
            case 3:
                stickerView.nudgeLeft();
                break;
            default:
                stickerView.moveRight();
                break;
        }
        hasChanges = true;
    }

    /**
     * Header buttons of the colour lists (DesignItemAdapter, OptionListAdapter): 1 the colour
     * picker, 2 the colour picked from the canvas, 3 no colour, 4 no blend colour.
     */
    public void onColorOption(int code) {
        onColorOption(code, false);
    }

    /** textBackground: the option's colour goes behind the selected text (the text Background tab's). */
    public void onColorOption(int code, boolean textBackground) {
        Sticker sticker = current();
        textBackgroundPick = textBackground;
        switch (code) {
            case 1:
                openColorEditor();
                break;
            case 2:
                showColorPickerFromCanvas();
                break;
            case 3:
                if (sticker != null) {
                    pushUndo();
                    stickerView.setStickerColor(-2, sticker);
                }
                break;
            default:
                if (sticker != null) {
                    stickerView.setBlendModeOnCurrentSticker(BLEND_NAMES[0]);
                    hasChanges = true;
                }
                break;
        }
    }

    /**
     * The colour lists' colour picker card (a pro option, marked PRO on the card): the colour
     * editor for buyers, the sign-up screen (come_from s_color_pick) for others, as the other
     * tools' pickers do.
     */
    public void openColorEditor() {
        if (!AppUtils.isContextValid(activity26)) {
            return;
        }
        if (!SessionManager.getInstance().isPurchasedAdFree()) {
            Intent intent = new Intent(activity26, BaseFragmentActivity.class);
            StringUtils.addExtra("come_from", "s_color_pick", intent, "bundle");
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
            startActivity(intent);
            return;
        }
        ColorEditor editor = ColorEditor.create(ColorEditor.THEME_DEFAULT, activity26);
        if (editor != null) {
            editor.listener = new StickerEditorCallbacks(this);
            editor.prepare();
            // It opens on the colour it changes; set here, as white (-1) is its initialColor's "none".
            editor.applyColor(colorInUse());
            colorPickerShown = true;
            editor.show();
        }
    }

    /**
     * The colour editor's colour: the image's blend (at 50, as its swatches) from the background
     * panel's Blend tab, the page's background from the panel's other tabs, as their swatches are;
     * the selected text's background from its Background tab; else the text's colour, else the sticker's.
     */
    public void onColorPicked(int color) {
        colorPickerShown = false;
        if (isBlendTabOpen()) {
            onBackgroundBlendChanged(color, 50, false);
        } else if (isBackgroundPanelOpen()) {
            onBackgroundSelected(ApiEndpoints.transitionType, null, null, color);
        } else if (textBackgroundPick && currentText() != null) {
            onTextBackgroundChanged(color, null, null, 1);
        } else if (currentText() != null && isTextShadowColorOpen()) {
            onTextShadowColorChanged(color);
        } else if (currentText() != null) {
            onTextColorChanged(color);
        } else {
            onStickerColorChanged(color);
        }
    }

    /** The colour that onColorPicked changes, which the colour editor opens on; white when there is none. */
    public int colorInUse() {
        TextSticker3 text = currentText();
        String hex;
        if (isBlendTabOpen()) {
            hex = EditorState.blendName;
        } else if (isBackgroundPanelOpen()) {
            hex = backgroundSettings.getBackgroundColor();
        } else if (textBackgroundPick && text != null) {
            hex = text.getEditedTextSticker().getBgColor();
        } else if (text != null) {
            return isTextShadowColorOpen() ? text.getShadowColor() : text.getTextColor();
        } else {
            int color = current() == null ? -1 : isShadowColorOpen() ? current().getStickerShadowColor() : current().getColor();
            return color == -2 ? -1 : color;
        }
        return hex == null || hex.isEmpty() ? -1 : Color.parseColor(AppUtils.normalizeColorCode(hex));
    }

    public void onBlendColorOption(int code) {
        // The background panel's Blend list sends 3 for its None: the image's blend goes.
        if (code == 3 && isBlendTabOpen()) {
            pushUndo();
            EditorState.blendColor = EditorState.blendName = "";
            EditorState.blendOpacity = 100;
            hasChanges = true;
            applyBackground();
            return;
        }
        onColorOption(code);
    }

    /** Whether the background panel shows its Blend tab, whose None and picked colours are the image's blend. */
    public boolean isBlendTabOpen() {
        androidx.fragment.app.Fragment panel = isBackgroundPanelOpen() && getActivity() != null ? getActivity().getSupportFragmentManager().findFragmentByTag(BackgroundDialogFragment.class.getName()) : null;
        return panel != null && panel.getChildFragmentManager().findFragmentByTag(BackgroundBlendFragment.class.getName()) != null;
    }

    public void onColorListOption(int code) {
        // The background colour list's None (3): the page's colour goes (transparent, the list's mark for None).
        if (code == 3 && isBackgroundPanelOpen()) {
            onBackgroundChanged(1, null, null, Color.TRANSPARENT);
            return;
        }
        onColorOption(code);
    }

    /** The open text panel takes the text's new state (its gradient pickers open on it). */
    public void refreshTextPanel(TextSticker3 text) {
        TextEditorPanelFragment panel = (TextEditorPanelFragment) getActivity().getSupportFragmentManager().findFragmentByTag(TextEditorPanelFragment.class.getName());
        if (panel != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("text_sticker", stickerView.buildTextData(text));
            panel.restoreState(bundle);
        }
    }

    /** The text Background tab's None (Solid's header card, Pattern's none cell) sends 4: the text's background goes (transparent, as the page's None); its colour picker 1 and From page 2. */
    public void onTextBackgroundOption(int code) {
        if (code == 4) {
            onTextBackgroundChanged(Color.TRANSPARENT, null, null, 1);
        } else {
            // 1 the colour picker, 2 From page: their colour goes behind the text (onColorPicked).
            onColorOption(code, true);
        }
    }

    public void onShadowColorOption(int code) {
        onColorOption(code);
    }

    public void onSvgColorOption(int code) {
        onColorOption(code);
    }

    public void onPageBorderColorOption(int code) {
        onColorOption(code);
    }

    public void onKeyReleased() {
        refreshStickerView();
    }

    public void onZoomOut() {
        if (current() != null) {
            stickerView.zoomSticker(false);
        }
    }

    public void onZoomIn() {
        if (current() != null) {
            stickerView.zoomSticker(true);
        }
    }

    /** The image sticker panel's AI Removal tab: the selected sticker's image goes to the background remover, as the eraser's AI tool sends its photo. */
    public void onRemoveBackground() {
        hideColorPicker();
        if (current() instanceof DrawableSticker && current().getUrl() != null) {
            imagePickType = 0;
            openBgRemover(current().getUrl());
        }
    }

    /** The background remover on an image: the sticker's (AI Removal tab) or the bar's AI Remover's picked one (imagePickType 6). */
    public void openBgRemover(String path) {
        BgRemoverLauncher launcher = BgRemoverLauncher.getInstance();
        launcher.isShown = SessionManager.getInstance().isPurchasedAdFree();
        launcher.isLoaded = false;
        launcher.prefs = this;
        launcher.subtitle = path;
        launcher.isDismissed = false;
        launcher.storageType = StorageLocation.INTERNAL;
        launcher.mode = Integer.parseInt(getString(R.string.bg_remover_app_id));
        BgRemoverLauncher.openLibrary(null, this);
    }

    /** The remover's saved cut-out takes the selected sticker's image, as the Crop tab's crop does; the bar's AI Remover's (imagePickType 6) lands as a new sticker. */
    @Override
    public void onBgRemoveShareScreen(String path) {
        if (imagePickType == 6) {
            imagePickType = 0;
            onImagePicked(path);
        } else if (current() != null && path != null && !path.isEmpty()) {
            pushUndo();
            hasChanges = true;
            String key = AppFileUtils.ensureFileScheme(path);
            new ImageLoader2(activity26).loadIntoTarget(key, new StickerLoadCallback2(this, current(), key, 0), new DrawableTargetAdapter(2), LoadPriority.IMMEDIATE);
        }
    }

    @Override
    public void onShowMessage(String message) {
        showCardMessage(message);
    }

    /** A free user's save after the free one: the sign-up screen, as from the eraser's remover. */
    @Override
    public void onOpenBgRemoveFragment() {
        if (AppUtils.isContextValid(activity26)) {
            Intent intent = new Intent(activity26, BaseFragmentActivity.class);
            StringUtils.putBundleExtra("come_from", "bg_remove", intent, "bundle");
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
            startActivity(intent);
        }
    }

    @Override
    public void onShowDialog(int code, String message) {
        AppUtils.sendFeedbackEmail(activity26, getString(R.string.app_name) + " Support", message, code);
    }

    /** Refine edges is not offered here (isLoaded false). */
    @Override
    public void onOpenEraser(String path) {
    }

    @Override
    public void onOpenPlayStore() {
        AppUtils.openPlayStore(activity26, activity26.getPackageName());
    }

    public void onHoldChanged() {
        refreshStickerView();
    }

    /** The pictogram's Size bar: a drag up (true) or down steps its size. */
    public void onZoomSlide(boolean enabled) {
        if (current() != null) {
            pushSlideUndo();
            stickerView.zoomSticker(enabled);
        }
    }

    /** The border panel's Off (false) and its Enable border (true) take the page's border away and bring it back. */
    public void onEnabledChanged(boolean enabled) {
        pushUndo();
        backgroundSettings.setBackgroundBorderEnabled(enabled);
        showBorder();
    }

    public void onStickerShadowToggled(boolean enabled) {
        if (current() != null) {
            stickerView.setStickerShadowEnable(enabled);
        }
    }

    public void onFilterIdSelected(int index) {
        if (isBackgroundPanelOpen()) {
            // The background Filter list's pick (EditorState.defaultColorInt, set by the list): the image load filters by it and saves it.
            pushUndo();
            hasChanges = true;
            applyBackground();
            return;
        }
        onFilterSelected(index);
    }

    public void onLevelChanged(int level) {
        onTextSizeChanged(level);
    }

    public void onCountChanged(int value) {
        onOpacityChanged(value);
    }

    public void onRemoveSticker(int id) {
        if (stickerView != null) {
            stickerView.removeStickerById(id);
        }
    }

    public void onPositionChanged(int index) {
        onLayerSelected(index);
    }

    public void onPositionChanged(int from, int to) {
        if (stickerView != null) {
            pushUndo();
            stickerView.swapStickers(from, to);
        }
    }

    public void onLayoutChanged(int value) {
        onTextAlignmentChanged(value);
    }

    /**
     * A fill picked in a list: kind 1 a colour, 2 a gradient, 3 a pattern. The text panel's fill
     * lists colour the selected text; with no text selected it is the background's pattern.
     */
    public void onTextFillChanged(int color, GradientColor gradient, String pattern, int kind) {
        if (kind == 3 && isBackgroundPanelOpen()) {
            // The background pattern's size bar (SubFragment) sends 3, the kind: its step is EditorDefaults.rangeLevel.
            onBackgroundPattern(EditorDefaults.rangeLevel, pattern);
        } else if (currentText() == null) {
            onBackgroundImageSelected(kind, pattern);
        } else if (kind == 1) {
            onTextColorChanged(color);
        } else if (kind == 2 && gradient != null) {
            pushUndo();
            currentText().setGradient(gradientColors(gradient), gradient.getGradientType() == null ? 0 : gradient.getGradientType(),
                    gradient.isLinerHorizontal() == null ? 1 : gradient.isLinerHorizontal(), gradient.getAngle() == null ? 0f : gradient.getAngle(),
                    gradient.getGradientRadius() == null ? 0f : gradient.getGradientRadius(), gradient.getIsFree() == null ? 1 : gradient.getIsFree());
            refreshStickerView();
            refreshTextPanel(currentText());
        } else if (kind == 3) {
            onPatternPicked(kind, pattern);
        }
    }

    public void onMessageChanged(String id) {
        textValue = id;
    }

    public void onNameChanged(String name) {
        if (pageData != null) {
            pageData.setName(name);
        }
    }

    public void onErrorCode(int code) {
        hideProgressBar_();
    }

    public void onPrepared() {
        refreshStickerViews();
    }

    /** The end of a panel slider's drag or a button's step (the panels' onStopped and onSliderReleased). */
    public void onStopped() {
        sliding = false;
        refreshStickerPanel(current());
    }

    /** The open image (or pictogram) panel takes the sticker's new state: each tab shown re-copies it (StickerPanelFragment2.applyStickerProperties). */
    public void refreshStickerPanel(Sticker sticker) {
        if (sticker instanceof ColorSticker) {
            refreshPictogramPanel(sticker);
        }
        StickerPanelFragment2 panel = (StickerPanelFragment2) getActivity().getSupportFragmentManager().findFragmentByTag(StickerPanelFragment2.class.getName());
        if (panel != null && sticker instanceof DrawableSticker) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("logo_sticker", stickerView.toStickerData(sticker));
            panel.restoreState(bundle);
        }
    }

    public void onReset() {
        hideColorPicker();
        refreshStickerView();
    }

    public void onSizeChanged(int width, int height) {
        setCanvasSize(width, height, true, null);
    }

    public void onDetailsChanged(int id, String text, String icon, String prefix, String placeholder, Boolean enabled, int linkId) {
        onLinkChanged(id, text, icon, prefix, placeholder, enabled, linkId);
    }

    /** Link of the sticker from the link sheet. */
    public void onLinkChanged(int id, String text, String icon, String prefix, String placeholder, Boolean enabled, int linkId) {
        Sticker sticker = current();
        if (sticker == null) {
            return;
        }
        pushUndo();
        StickerLink link = new StickerLink();
        link.setLinkId(id);
        link.setLinkValue(text);
        link.setLinkIcon(icon);
        link.setLinkPrefix(prefix);
        link.setLinkPlaceholder(placeholder);
        sticker.setStickerLink(link);
        sticker.setISStickerLinkAdded(enabled);
        // The sheets open on the link in use (EditorDefaults.colorListenerB the bar's and a text's,
        // colorListenerC an image's Link tab): now this sticker's.
        EditorDefaults.colorListenerB = EditorDefaults.colorListenerC = Boolean.TRUE.equals(enabled) ? link : null;
        hasChanges = true;
    }

    // ---- Canvas size --------------------------------------------------------------------------

    public void setCanvasSize(float width, float height, boolean customSize, CanvasRatio ratio) {
        sampleWidth = width;
        sampleHeight = height;
        if (pageData != null) {
            // With a size tried the card shows a copy laid out for it: the step keeps the page as it was (untriedPage).
            JsonListObj before = untriedPage;
            int steps = undoStack.size();
            pushUndo();
            if (before != null && undoStack.size() > steps) {
                undoStack.set(steps, snapshot(before));
            }
            if (ratio != null) {
                pageData.setResizeRatioItem(ratio);
            }
            applyPageLayout(pageData, width, height, pageData.getWidth(), pageData.getHeight(), false);
        }
    }

    public void setCanvasSize(int width, int height, boolean customSize, CanvasRatio ratio) {
        setCanvasSize((float) width, (float) height, customSize, ratio);
    }

    public void onCanvasSizeChanged(int width, int height, CanvasRatio ratio) {
        setCanvasSize(width, height, false, ratio);
    }

    // ---- Saving and export --------------------------------------------------------------------

    /** Writes the sticker view's layers back into the page data, with the thumbnail path. */
    public void buildTemplateJson(String thumbnail) {
        if (pageData == null || stickerView == null) {
            return;
        }
        // Each kind the page loads (text, sticker, pictogram) goes back to its own list; the other
        // layer lists keep what the page data already holds.
        ArrayList<TextJson2> texts = new ArrayList<>();
        ArrayList<StickerJson> stickers = new ArrayList<>();
        ArrayList<PictogramSticker> pictograms = new ArrayList<>();
        // Each layer's index is its place in the drawing order, which the load restores.
        stickerView.setStickerLayerIndex(true);
        for (Sticker sticker : stickerView.getAllSticker()) {
            if (sticker instanceof TextSticker3) {
                texts.add(stickerView.buildTextData((TextSticker3) sticker));
            } else if (sticker instanceof ColorSticker) {
                pictograms.add(stickerView.toPictogramSticker(sticker));
            } else if (sticker instanceof DrawableSticker) {
                stickers.add(stickerView.toStickerData(sticker));
            }
        }
        pageData.setTextJson(texts);
        pageData.setStickerJson(stickers);
        pageData.setPictogramStickerJson(pictograms);
        pageData.setBackgroundJson(backgroundSettings);
        // The card's size the layers lie in (as GenericHolder 5 stores it): a pictogram's loader scales its picture by it.
        pageData.setCanvasWidth((float) stickerView.getWidth());
        pageData.setCanvasHeight((float) stickerView.getHeight());
        if (thumbnail != null && !thumbnail.isEmpty()) {
            pageData.setSampleImg(thumbnail);
        }
    }

    public void applyPendingChanges() {
        buildTemplateJson("");
        hasChanges = false;
    }

    // Export: the page rendered at colorIndex times its size, and (free users) the same without the watermark.
    public Bitmap exportBitmap;
    public Bitmap backgroundBitmap;
    public int colorIndex = 1;
    public boolean backgroundHidden = true;

    /** Hides what must not show in the exported image: selection, guides, tools, watermark close. */
    public void prepareExport() {
        prepareForCapture();
        updateLayerType(true);
    }

    /** Image layers with no picture yet show a placeholder while editing; none go into an export. */
    public void hideEmptyImagePlaceholders() {
        if (frameContainer != null) {
            frameContainer.setVisibility(View.GONE);
        }
        if (overlayImage != null) {
            overlayImage.setVisibility(View.GONE);
        }
    }

    /** Software layers while the card is drawn into a bitmap, hardware again afterwards. */
    public void updateLayerType(boolean software) {
        if (cardView != null) {
            cardView.setLayerType(software ? View.LAYER_TYPE_SOFTWARE : View.LAYER_TYPE_HARDWARE, null);
        }
    }

    /** The bitmap cut to the circle that fits it (round card ratio). */
    public Bitmap toCircleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2.0f;
        canvas.drawCircle(bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f, radius, paint);
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return out;
    }

    /** Saves the rendered page (and background) in the background, then exports the next page. */
    public static void saveBitmapAsync(StickerEditFragment fragment, Bitmap bitmap, int position, Bitmap background) {
        String[] result = new String[1];
        new BitmapObservable(new ImageSaveTask3(fragment, result, bitmap, background, position))
                .subscribeOn(IoScheduler2.scheduler).observeOn(UiSchedulers.mainThread())
                .subscribe(new GenericHolder(6, fragment, result));
    }

    /** Encodes the exported page into buffer off the main thread; GenericHolder then writes it to imagePath. */
    public void saveBitmap(Bitmap bitmap, ImageSaveCallback buffer) {
        new BitmapObservable(() -> bitmap.compress(Bitmap.CompressFormat.JPEG, 100, buffer))
                .subscribeOn(IoScheduler2.scheduler).observeOn(UiSchedulers.mainThread())
                .subscribe(new GenericHolder(0, this, buffer));
    }

    /** One PDF page is finished: the editor goes on with the next page. */
    public static void exportPdf(StickerEditFragment fragment, Bitmap bitmap, PdfDocument document, int pageNumber) {
        if (bitmap != null && !bitmap.isRecycled() && bitmap != fragment.captureBitmap) {
            bitmap.recycle();
        }
        fragment.exportBitmap = null;
        if (fragment.editListener != null) {
            ((EditorFragment) fragment.editListener).addNextPdfPage(document);
        }
    }

    /** Removes the page's previous sample image once a new one was written. */
    public void deleteSampleImage(int position, JsonListObj page) {
        if (page == null || page.getSampleImg() == null || page.getSampleImg().isEmpty()) {
            return;
        }
        File old = new File(page.getSampleImg().replace("file://", ""));
        if (old.exists()) {
            old.delete();
        }
    }

    /** Every page is in the document: it is written out and the export goes on with the file. */
    public void savePdfDocument(PdfDocument document) {
        String name = "pdf_" + System.currentTimeMillis() + ".pdf";
        String location = AppFileUtils.createSaveLocation(activity26, com.ui.BusinessCardApplication.ROOT_FOLDER, name, "application/pdf");
        if (location == null || location.isEmpty()) {
            document.close();
            hideProgressBar_();
            return;
        }
        imagePath = location.startsWith("content://") ? location : location + File.separator + name;
        textValue = name;
        try (java.io.OutputStream os = imagePath.startsWith("content://")
                ? context.getContentResolver().openOutputStream(android.net.Uri.parse(imagePath))
                : new java.io.FileOutputStream(imagePath)) {
            document.writeTo(os);
        } catch (java.io.IOException e) {
            e.printStackTrace();
            document.close();
            hideProgressBar_();
            return;
        }
        document.close();
        String sampleFilePath = pageData != null && pageData.getSampleImg() != null ? pageData.getSampleImg() : "";
        if (backgroundData != null) {
            backgroundData.setSaveFilePath(imagePath);
        }
        if (editListener != null) {
            ((EditorFragment) editListener).exportNextSample(sampleFilePath, imagePath, textValue);
        }
    }

    /** Runs a sticker action on the page; see the call sites for the numbers. */
    public void runStickerTask(int action, Sticker sticker) {
        hasChanges = true;
        if (sticker != null) {
            currentSticker = sticker;
        }
        refreshStickerPanel();
        refreshToolbarUi(this);
    }

    public void saveStickerTask(int action, Sticker sticker) {
        runStickerTask(action, sticker);
    }

    public void updateSticker(int action, Sticker sticker, Object data) {
        runStickerTask(action, sticker);
    }

    public void applyStickerData(Object text, Object sticker, Object image, boolean replace, BackgroundJson2 background, Object frame, Object svg) {
        if (background != null) {
            backgroundSettings = background;
            if (pageData != null) {
                pageData.setBackgroundJson(background);
            }
        }
        hasChanges = true;
    }
}
