package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.gms.ads.AdLoader;
import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;
import com.ui.activity.ShareImgActivity;
import com.ui.view.CustomBorderImageView;
import com.ui.view.MyCardViewNew;
import com.ui.view.scalableimageview.ScalableImageView;
import com.ui.view.zoomview.ZoomLayout;
import java.util.ArrayList;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.karumi.dexter.Dexter;
import java.util.Collections;
import android.graphics.pdf.PdfDocument;
import androidx.fragment.app.FragmentManager;
import java.util.Objects;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import android.view.Gravity;
import android.widget.Toast;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.lang.reflect.Field;
import android.net.Uri;
import com.ui.activity.EditorActivity;
import com.ui.view.sticker.StickerView;
import com.google.android.gms.ads.LoadAdError;
import androidx.fragment.app.DialogFragment;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import java.io.File;
import android.view.ViewGroup;
import android.view.MotionEvent;
import android.util.DisplayMetrics;
import com.ui.fragment.my_art.MyArtActivityPortrait;
import com.ui.fragment.sticker.sticker_options.StickerActivityPortrait;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;
import com.google.gson.GsonBuilder;
public class EditorFragment extends BaseFragment2 implements ScreenCallbacks, View.OnClickListener, PlayerListener, BackgroundChangeListener, AdDisplayListener, View.OnTouchListener, EditorListener2, ControllerCallbacks {
    public static float density;
    public static int historyMode = 3;
    public ImageView btnUndo;
    public SwitchCompat asDefaultSwitch;
    public ImageView btnFontStyle;
    public EditorState editorSession;
    public ImageView btnRedo;
    public TextView txtTitle;
    public ImageView btnFontSize;
    public ImageView btnLayers;
    public RelativeLayout mainToolbarLayout;
    public ImageView btnTextColor;
    public ImageView btnZoomIn;
    public LinearLayout editorLayout;
    public ImageView btnAlignLeft;
    public Handler handler;
    public ImageView btnZoomOut;
    public ToolbarAdapter toolbarAdapter;
    public ImageView btnAlignCenter;
    public OptionDialog formatDialog;
    public ImageView btnSave;
    public ImageView btnAlignRight;
    public OptionDialog qualityDialog;
    public ImageView btnBack;
    public ImageView btnBold;
    public ImageView btnHome;
    public CanvasHelper canvasController;
    public ImageView btnItalic;
    public ImageView btnCloseResize;
    public TextView txtPageCount;
    public ContentHelper dbHelper;
    public ImageView btnUnderline;
    public ImageView btnApplyResize;
    public String callFrom;
    public TextView txtFormat;
    public ImageView btnOpacity;
    public Handler saveHandler;
    public TextView txtQuality;
    public ImageView btnShadow;
    public OptionDialog sizeDialog;
    public ImageView btnSettings;
    public ImageView btnSpacing;
    public int selectedPosition;
    public View rootView;
    public PurchaseHelper purchaseHelper;
    public ImageView btnRotate;
    public ImageView btnShare;
    public ImageView btnCrop;
    public MultiPageJsonList multiPageJsonObj;
    public ImageView btnPreview;
    public ImageLoader imageLoader;
    public ImageView btnFilter;
    public MultiPageJsonList bkBackup;
    public ImageView btnLock;
    public ImageView btnBlur;
    public ImageView btnCopy;
    public ImageView btnBorder;
    public float oldCardWidth;
    public ImageView btnDelete;
    public ImageView btnColorPicker;
    public ViewPager2 viewPager2;
    public float oldCardHeight;
    public ImageView btnFlip;
    public BrightnessFilter brightnessFilter;
    public CollageFragmentAdapter pagerAdapter;
    public float touchStartX;
    public ScalableImageView scalableImageView;
    public ContrastFilter contrastFilter;
    public TextView txtPageIndicator;
    public float touchStartY;
    public MyCardViewNew canvasCard;
    public ColorBalanceFilter colorBalanceFilter;
    public ScrollingPagerIndicator pagerIndicator;
    public FrameLayout bottomContainer;
    public Gson gson;
    public CrosshatchFilter crosshatchFilter;
    public ImageView nextButton;
    public ImageView previousButton;
    public RecyclerView recyclerTools;
    public DilationFilter dilationFilter;
    public SaveTask saveTask;
    public LinearLayout layoutBottomMenu;
    public KernelTransformation embossFilter;
    public RelativeLayout indicatorLayout;
    public LinearLayout layoutSubMenu;
    public KernelTransformation kernelFilter;
    public RelativeLayout layoutNavigation;
    public SaveCallback saveCallback;
    public LinearLayoutCompat layoutText;
    public FalseColorFilter falseColorFilter;
    public RelativeLayout layoutAddPage;
    public LinearLayoutCompat layoutSticker;
    public GaussianBlurFilter gaussianBlurFilter;
    public LinearLayoutCompat layoutImage;
    public AdLoader adLoader;
    public SobelThresholdFilter sobelThresholdFilter;
    public LinearLayoutCompat layoutBackground;
    public GpuFilter grayscaleFilter;
    public LinearLayoutCompat layoutShape;
    public GammaFilter gammaFilter;
    public LinearLayoutCompat layoutFrame;
    public DilationFilter edgeDilationFilter;
    public ImageView btnAddText;
    public LinearLayoutCompat layoutLayers;
    public GpuFilter sepiaFilter;
    public LinearLayoutCompat layoutFilter;
    public ColorMatrixFilter colorMatrixFilter;
    public LinearLayoutCompat layoutCrop;
    public HueFilter hueFilter;
    public TextView txtSize;
    public ImageView btnAddSticker;
    public LinearLayoutCompat layoutOpacity;
    public GpuFilter toonFilter;
    public TextView txtJpg;
    public ImageView btnAddImage;
    public LinearLayoutCompat layoutShadow;
    public ColorMatrixFilter monochromeFilter;
    public TextView txtPng;
    public LinearLayoutCompat layoutBorder;
    public GpuFilter posterizeFilter;
    public TextView txtPdf;
    public LinearLayoutCompat layoutFlip;
    public ColorMatrixFilter rgbFilter;
    public TextView txtLow;
    public LinearLayoutCompat layoutRotate;
    public AdManager adsHelper;
    public KernelTransformation sketchEmbossFilter;
    public TextView txtMedium;
    public CardView cardPreview;
    public ExposureFilter exposureFilter;
    public TextView txtHigh;
    public ImageView btnBackground;
    public ImageView imgPro;
    public HighlightShadowFilter highlightShadowFilter;
    public TextView txtDimension;
    public ImageView btnShape;
    public ImageView imgProText;
    public SaturationFilter saturationFilter;
    public TextView txtFileSize;
    public ImageView imgProSticker;
    public SharpenFilter sharpenFilter;
    public LinearLayout layoutFormat;
    public ImageView imgProImage;
    public GpuFilter luminanceFilter;
    public LinearLayout layoutQuality;
    public ImageView imgProBackground;
    public ColorInvertFilter colorInvertFilter;
    public LinearLayout layoutDimension;
    public RelativeLayout layoutRoot;
    public LinearLayout layoutProgress;
    public VignetteFilter vignetteFilter;
    public LinearLayout layoutSizeInfo;
    public RelativeLayout layoutCanvas;
    public ImageView btnMoveUp;
    public SaturationFilter vibranceFilter;
    public CardView cardSave;
    public RelativeLayout layoutToolbar;
    public ImageView btnMoveDown;
    public WhiteBalanceFilter whiteBalanceFilter;
    public CardView cardCancel;
    public RelativeLayout layoutSaveOptions;
    public ImageView btnMoveLeft;
    public WarmthFilter warmthFilter;
    public Typeface selectedTypeface;
    public CustomBorderImageView borderImage;
    public Button btnDone;
    public ImageView btnMoveRight;
    public GpuFilter swirlFilter;
    public Typeface defaultTypeface;
    public ImageView btnFrame;
    public Button btnApply;
    public ImageView btnAddPage;
    public ToneCurveFilter toneCurveFilter;
    public Button btnCancel;
    public ImageView btnDeletePage;
    public PixelationFilter pixelationFilter;
    public boolean canPaste = false;
    public int editMode = 1;
    public final int orientation = ApiEndpoints.defaultVersion;
    public int reEditId = -1;
    public boolean isFreshCard = false;
    public int activeDialogId = -1;
    public ArrayList itemList = new ArrayList<>();
    public boolean hasPendingChanges = false;
    public DialogHelper historyManager = new DialogHelper();
    public ArrayList exportQueue = new ArrayList<>();
    public boolean exportStarted = false;
    public boolean firstRun = true;
    public String currentSamplePath = "";
    public BitmapFilterProcessor currentPageItemFilter = null;
    public Bitmap sourceBitmap = null;
    public Bitmap filteredBitmap = null;
    public Bitmap previewBitmap = null;
    public float alphaValue = 0.0F;
    public final ArrayList historyList = new ArrayList<>();
    public final ArrayList proItemIcons = new ArrayList<>();
    public String filterName = "";
    public String filterParam = "";
    public String extraTextOne = "";
    public String extraTextTwo = "";
    public String bulletPrefix = "";
    public String bulletLabel = "";
    public boolean isPendingLock = false;
    public boolean hasBackground = false;
    public CustomFilterApplier customFilterApplier = null;
    public final ArrayList filterList = new ArrayList<>();
    public int maxFilterCount = 0;
    public int filterIndex = 1;
    public Bitmap thumbnailBitmap = null;
    public Bitmap backgroundBitmap = null;
    public boolean isActive = true;
    public boolean isFromMyDesign = false;
    public FileManager loadingTask = null;
    public long lastClickTime = 0L;
    public final ArrayList<JsonListObj> cardDataList = new ArrayList<>();
    public final ArrayList cardList = new ArrayList<>();
    public Fragment currentFragment = null;
    public int currentPage = -1;
    public int previousPosition = -1;
    public boolean hasFontChanged = false;
    public int renderedPageCount = 0;
    public int exportIndex = 0;
    public int exportPageIndex = 0;
    public boolean formatMatches = false;
    public boolean dimensionMatches = false;
    public boolean qualityMatches = false;
    public int defaultAlignment = 2;
    public int defaultQuality = 70;
    public int selectedDimension = 2;
    public int selectedQuality = 2;
    public int defaultSpacing = 1;
    public int tutorialStep = 1;
    public int exportType = 0;
    public boolean forceDefaultFormat = false;
    public int editPageIndex = 0;
    public boolean isFromCanvasResize = false;
    public boolean applyToAllPages = false;
    public boolean isFromCanvasAutoResize = false;
    public boolean isFromMyDesignCanvasResize = false;
    public int customRatioId = -1;
    public int selectedPageNo = 0;
    public boolean firstTimeTooltipShown = false;
    public boolean isFromTextOnImageTools = false;
    public boolean isFromTextOnColorTools = false;
    public int editorOpenCount = 0;
    public boolean isRestored = false;

    public ZoomBlurFilter itemStore;
    public BackgroundTask backgroundTask;
    public BackgroundTask doneRunnable;
    public ImageView closeResizeButton;
    public ImageView aiRemoverProLabel;
    public ImageView alignLeftIcon;
    public TextView autoResizeText;
    public ImageView bullet13Button;
    public ImageView arrowShaftBullet;
    public String pendingSamplePath;
    public TextView resizeApplyButton;
    public ImageView bullet19Button;
    public Handler animHandler;
    public TextView titleText;
    public ImageView bullet14Button;
    public BackgroundTask filterTask;
    public ImageView bullet16Button;
    public ImageView bullet18Button;
    public int lastClickedIndex;
    public MultiTypeEditorAdapter adapter;
    public ImageView arrowHeadBullet;
    public ImageView bullet22Button;
    public ImageView backgroundIcon;
    public MultiPageJsonList bkProject;
    public ImageView asteriskBullet;
    public ItemTouchHelper itemTouchHelper;
    public ImageView bullet9Button;
    public ImageView bullet10Button;
    public ImageView bullet11Button;
    public ImageView bullet12Button;
    public ImageView backButton;
    public ViewPager2 pager;
    public ColorFilterThread colorFilterThread;
    public DetailFilterThread detailFilterThread;
    public TextView pageCountText;
    public MyCardViewNew cardView;
    public ImageView backIcon;
    public RecyclerView itemList2;
    public LinearLayout container;
    public CanvasResizeFragment colorPanel2;
    public BlurFilter boxBlurFilter;
    public Activity activity12;
    public ImageView fontSizeIcon;
    public TextView counterText;
    public ActionRunner bgFilterTask;
    public ImageView copyIcon;
    public ImageView zoomOutButton;
    public LinearLayout bottomMenu;
    public LinearLayout layoutTwo;
    public LinearLayout layoutThree;
    public RelativeLayout emptyView;
    public ImageView copyButton;
    public VignetteFilter controller;
    public ArrayList actions = new ArrayList<>();
    public boolean needtoRefreshList = false;
    public MultiPageDialog multiPageDialog = null;
    public final ArrayList pageList = new ArrayList<>();
    public ImageDecoder colorPanel;
    public ImageSource2 cardOptionThree;
    public LinearLayout backgroundImageLayer;
    public LinearLayoutCompat bottomBar;
    public LinearLayout bottomToolsLayout;
    public ImageView borderView;
    public ImageSource2 pageImageSource;
    public ImageView iconView;
    public BitmapFilterProcessor currentPageItem = null;
    public Bitmap bitmapOne = null, bitmapTwo = null, bitmapThree = null;
    /**
     * The next page index for PDF export. It only ever increases in the shown code and is never
     * reset here.
     */
    public int pdfPageIndex = 0;
    public LinearLayoutCompat leftBulletList;
    public ImageView previewImage;
    public LinearLayoutCompat galleryButton;
    public HorizontalScrollView colorsScroll;
    public EditStateEventListener editStateEventListener;
    public ImageView bulletNoneButton;


    public ImageView bullet1Button;
    public ImageView bullet2Button;
    public ImageView bullet3Button;
    public ImageView bullet4Button;
    public ImageView bullet6Button;
    public ImageView bullet7Button;
    public ImageView bullet8Button;
    public ImageView arrowBullet;
    public ImageView bullet21Button;
    public float alpha=0.0f;
    public ExposureFilter bulletPresenter;
    public RelativeLayout bulletPanelLayout;
    public TextView asDefaultText;
    public ImageSource2 cardOptionOne;
    public ShadowSettings bulletAdapter;
    public ImageSource2 bottomPanel;
    public BlendSettings kuwaharaFilter;
    public LookupFilter lookupFilter;
    public ImageSource2 filterPanel;
    public BlendSettings aiRemoverPanel;
    public DilationFilter canvasResizePanel;
    public LayerPanel layerPanel;
    public LayoutPanel bottomSheetHelper;
    public BorderHelper pageDrawer;
    public ImageSource2 backgroundPanel;
    public SphereRefractionFilter sphereRefractionFilter;
    public SwirlFilter presenter;
    public BorderHelper borderHelper;
    public ToneCurveFilter colorPanel3;
    public ToonFilter effectPanel;
    public ImageLoader2 activityHelper;
    public BitmapFilterRenderer filterRenderer;

    // UI Components
    public ImageView imageView;
    public ImageView backgroundImageView;
    public TextView highQualityText;

    // Image processing
    public BitmapFilterProcessor filterProcessor = null;

    public BitmapFilterRenderer customFilterManager = null;
    public int position = -1;

    public LinearLayout bottomBar2, dimensionLayout;

    public LinearLayoutCompat toolbarLayout, headerLayout, pageLayout, actionsLayout, bottomLayout;

    private static final int FONT_TAB = 12;

    public TextView jpegText, labelThree, hdDimText, hdText;

    public TextView labelFour, originalDimText, labelSix;
    public CardView proCardOne, formatProTagCard;

    public boolean layerLocked = false;
    public Typeface normalTypeface;
    public final ArrayList pageItems = new ArrayList<>();

    public String filterValue;

    public float sampleWidth, sampleHeight;
    public ImageView undoButton;
    public ImageView redoButton;
    public ImageView iconFirst;
    public ImageView iconSecond;
    public CanvasRatio pendingCanvasSize;
    public ChildFontSelectListener bulletModel;
    public PopupCallback bulletSelectionListener;
    public LinearLayoutCompat bottomToolbar;
    public ImageView closeImage;
    public LinearLayoutCompat bottomRow;
    public LinearLayoutCompat optionRowThree;
    public BlendSettings blendSettings;
    public LinearLayoutCompat addDrawingButton;
    public ImageSource2 cardOptionFour;
    public LinearLayoutCompat addLinkButton;
    public LinearLayoutCompat aiRemoverButton;
    public CardView addPageCard;
    public ImageView addIcon;
    public boolean active = true;
    public LinearLayoutCompat addImageButton;
    public ImageView sideIcon;
    public ImageView closeIcon;
    public ScrollingPagerIndicator pageIndicator;
    public LinearLayoutCompat backgroundImageButton;
    public ImageView backgroundBorderImage;
    public CardView previewCard;
    public TextView pageNumberText;
    public EditorHelper borderHelper2;
    public SvgSticker editTextListener;
    public CustomBorderImageView borderImageView;
    public Button nextButton2;
    public Button applyButton;
    public OptionsPanel optionsPanel;
    public Button doneButton;
    public String currentText = "";
    public String lastText = "";
    public int settingMode = 1;
    public ImageView lockButton;
    public ImageView layerButton;
    public LinearLayout resizeToolbarLayout;
    public ImageView maskUndoButton;
    public ImageView maskRedoButton;
    public ImageView howToUseButton;
    public ImageView settingButton;
    public TextView saveButton;
    public StorageHelper storageHelper;
    public ImageView zoomInButton;
    public ImageView bullet15Button;
    public ImageView bulletsProLabel;
    public ImageView bullet17Button;
    public ImageView bgTransparentView;
    public ImageView frameImageView;
    public ImageView bullet20Button;
    public ImageView sampleImage;
    public ImageView closeLayerButton;
    public ImageView layerBackgroundImage;
    public ImageView bullet23Button;
    public ImageView layerGuideButton;
    public FrameLayout textFragmentLayout;
    public ImageView nextPageButton;
    public RecyclerView layerListView;
    public ImageView previousPageButton;
    public LinearLayout layersLayout;
    public RelativeLayout pageIndicatorLayout;
    public RelativeLayout clickViewLayout;
    public LinearLayoutCompat addTextButton;
    public RelativeLayout mainLayout;
    public LinearLayoutCompat textButton;
    public ActivityCallbackHandler activityCallback;
    public LinearLayoutCompat stickerButton;
    public LinearLayoutCompat graphicsButton;
    public ImageView closeButton;
    public LinearLayoutCompat shapesButton;
    public LinearLayoutCompat textArtButton;
    public BlendSettings firstBlendSettings;
    public LinearLayoutCompat myArtButton;
    public LookupFilter optionCallback;
    public ImageView bulletCloseButton;
    public TextView statusText;
    public LinearLayoutCompat pictogramButton;
    public BlendSettings secondBlendSettings;
    public LinearLayoutCompat canvasResizeButton;
    public ImageView pictogramProLabel;
    public ImageView howToUseResizeButton;
    public ImageView resizeProLabel;
    public ImageView linkProLabel;
    public ImageView drawingProLabel;
    public SphereRefractionFilter layerPanel2;
    public RelativeLayout backgroundLayout;
    public LinearLayout textBulletLayout;
    public RelativeLayout backgroundContainer;
    public RelativeLayout layerGuideLayout;
    public RelativeLayout titleLayout;
    public Button skipButton;
    public ImageView bullet5Button;
  public ImageView arrowIcon;
  public ImageView checkIcon;
  public ImageView closeIcon2;
  public ImageView imageViewTwo;
  public LinearLayoutCompat actionRow;
  public LinearLayoutCompat originalLayoutCompat;
  public LinearLayoutCompat detailRow;
  public LinearLayoutCompat dimensionLayoutCompat;
  public LinearLayoutCompat promoRow;
  public ImageView bullet10AltButton;
  public ImageView bullet20AltButton;
  public LinearLayout optionsLayout;
  public EditorHelper editorHelper;
  public int selectionIndex = 0;
    public BorderHelper borderDrawer;
    public ClipboardHelper clipboardHelper;
    public ApplyStickerUtil applyStickerUtil;
    public int currentMode;
    public String pendingText = "";
    public ImageView overlayIcon;
    public ImageView badgeIcon;

    public TextView headerText;
    public TextView messageText;
    public TextView subtitleText;
    public LinearLayout toolbarContainer;
    public LinearLayout optionsContainer; // cards
    public BlendSettings blendPanelOne, blendPanelTwo;              // panels
    public SettingsPanel settingsPanel; // background task
    public Bitmap bitmapFour;

    public ScreenCallbacks controller2;
    public String textParam = "";

    // Updates the stored design when its row still exists, otherwise inserts it and keeps the new id.
    public static void saveDesign(EditorFragment fragment, MultiPageJsonList pageJson) {
        // Designs opened from the text-on-image tools are never written to the database, and a
        // null design is ignored.
        if (fragment.isFromTextOnImageTools || pageJson == null) {
            return;
        }
        ContentHelper databaseUtils = fragment.dbHelper;
        if (databaseUtils == null) {
            return;
        }
        // reEditId of -1 means the design has no stored row yet. A stale id whose row was deleted
        // is treated the same way, so the edit is inserted again rather than lost.
        if (fragment.reEditId != -1) {
            if (databaseUtils.exists(BusinessCardContentProvider.CONTENT_URI, "id", (long) fragment.reEditId)) {
                CanvasHelper repo = fragment.getJsonStore();
                String json = fragment.getGson().toJson(pageJson);
                repo.updateDesign(fragment.reEditId, json);
            } else {
                // The insert returns the new row id as a string; parsing it keeps later saves
                // updating this row instead of inserting duplicates. A non-numeric id throws
                // NumberFormatException.
                fragment.reEditId = Integer.parseInt(fragment.getJsonStore().insertDesign(fragment.getGson().toJson(pageJson)));
            }
        } else {
            fragment.reEditId = Integer.parseInt(fragment.getJsonStore().insertDesign(fragment.getGson().toJson(pageJson)));
        }
    }

    // Keeps the chosen export settings as defaults, or resets them when the switch is off.
    public static void saveQualitySettings(EditorFragment fragment) {
        // With no switch bound, nothing is stored at all, including no reset.
        SwitchCompat switchCompat = fragment.asDefaultSwitch;
        if (switchCompat != null) {
            if (switchCompat.isChecked()) {
                SessionManager.getInstanceG().setSelectedFormat(fragment.defaultAlignment);
                // Quality is stored per format: JPEG (1) keeps defaultQuality, PDF (3) keeps
                // selectedQuality, and PNG (2) stores no quality.
                if (fragment.defaultAlignment == 1) {
                    SessionManager premiumManager = SessionManager.getInstanceG();
                    premiumManager.editor.putInt("selected_quality", fragment.defaultQuality);
                    // commit() writes to storage synchronously, so the value is persisted before
                    // this method returns.
                    premiumManager.editor.commit();
                } else if (fragment.defaultAlignment == 3) {
                    SessionManager premiumManager = SessionManager.getInstanceG();
                    premiumManager.editor.putInt("selected_quality", fragment.selectedQuality);
                    premiumManager.editor.commit();
                }
                SessionManager.getInstanceG().setSelectedDimension(fragment.selectedDimension);
            } else {
                // Switch off restores PNG (2), quality 2 and dimension 2 as the stored defaults.
                SessionManager.getInstanceG().setSelectedFormat(2);
                SessionManager premiumManager = SessionManager.getInstanceG();
                premiumManager.editor.putInt("selected_quality", 2);
                premiumManager.editor.commit();
                SessionManager.getInstanceG().setSelectedDimension(2);
            }
        }
    }

    public static void selectPage(EditorFragment fragment, int pageIndex) {
        // The current page is recorded before the buttons are updated, because the button logic
        // reads currentPage.
        fragment.currentFragment = fragment.getFragmentAt(pageIndex);
        fragment.currentPage = pageIndex;
        if (fragment.nextButton != null && fragment.previousButton != null && fragment.pagerAdapter != null) {
            if (fragment.indicatorLayout != null) {
                // With a single page the indicator and both arrows are hidden; with more pages
                // they are shown.
                if (fragment.pagerAdapter.fragments.size() == 1) {
                    fragment.indicatorLayout.setVisibility(View.GONE);
                } else {
                    fragment.indicatorLayout.setVisibility(View.VISIBLE);
                }
            }
            if (fragment.pagerAdapter.fragments.size() == 1) {
                fragment.nextButton.setVisibility(View.GONE);
                fragment.previousButton.setVisibility(View.GONE);
            } else {
                int i = fragment.currentPage;
                // First page: previous is disabled and dimmed to alpha 115 of 255, next is fully
                // visible. The last page mirrors this. Middle pages enable both arrows.
                if (i == 0) {
                    fragment.previousButton.setEnabled(false);
                    fragment.nextButton.setEnabled(true);
                    fragment.previousButton.setImageAlpha(115);
                    fragment.nextButton.setImageAlpha(255);
                    fragment.nextButton.setVisibility(View.VISIBLE);
                } else if (i == fragment.pagerAdapter.fragments.size() - 1) {
                    fragment.previousButton.setVisibility(View.VISIBLE);
                    fragment.previousButton.setEnabled(true);
                    fragment.nextButton.setEnabled(false);
                    fragment.previousButton.setImageAlpha(255);
                    fragment.nextButton.setImageAlpha(115);
                } else {
                    fragment.previousButton.setEnabled(true);
                    fragment.nextButton.setEnabled(true);
                    fragment.nextButton.setVisibility(View.VISIBLE);
                    fragment.previousButton.setVisibility(View.VISIBLE);
                    fragment.nextButton.setImageAlpha(255);
                    fragment.previousButton.setImageAlpha(255);
                }
            }
        }
        Fragment currentFragment = fragment.currentFragment;
        if (currentFragment != null && (currentFragment instanceof StickerEditFragment)) {
            ((StickerEditFragment) currentFragment).onPageSelected();
        }
        // The page's tool state is refreshed and the zoom buttons are updated for the newly
        // selected page; the copy button is then always disabled, so clipboard state never carries
        // over between pages.
        if (fragment.hasPageFragment()) {
            StickerEditFragment fragmentFour = ((StickerEditFragment) fragment.getCurrentFragment());
            fragmentFour.updateToolsVisibility();
            ((StickerEditFragment) fragment.getCurrentFragment()).refreshStickerView();
            ((StickerEditFragment) fragment.getCurrentFragment()).resetEditorState();
            fragment.updateZoomButtonsAlpha();
        }
        fragment.disableCopyButton();
    }

    @Override
    public final void onMoveUp() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onMoveUp();
        }
    }

    // The other three arrows of the move controls (StickerControlFragment, TextEditFragment).
    @Override
    public final void onMoveDown() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onMoveDown();
        }
    }

    @Override
    public final void onMoveLeft() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onMoveLeft();
        }
    }

    @Override
    public final void onMoveRight() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onMoveRight();
        }
    }

    // The text dialog opens on the selected text and hands the new text back through onTextChanged.
    @Override
    public final void onEditText() {
        if (!hasPageFragment() || !AppUtils.isContextValid(getActivity()) || !isAdded()) {
            return;
        }
        TextSticker3 sticker = ((StickerEditFragment) getCurrentFragment()).currentText();
        if (sticker == null) {
            return;
        }
        EditTextDialogFragment editTextFragment = EditTextDialogFragment.newInstance(sticker.getText(), true);
        editTextFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
        editTextFragment.callback = this;
        editTextFragment.show(getActivity().getSupportFragmentManager(), EditTextDialogFragment.class.getName());
    }

    // Same as the toolbar's sticker button.
    @Override
    public final void openStickerPicker() {
        openTool(4, null);
    }

    @Override
    public final void onStrokeOpacityChange(int opacity) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onStrokeOpacityChange(opacity);
        }
    }

    // Whether any page holds a text, sticker or SVG sticker with a link.
    public final boolean hasLinkedContent() {
        // With no adapter or no pages there can be no links.
        if (this.pagerAdapter == null || this.pagerAdapter.fragments == null || this.pagerAdapter.fragments.isEmpty()) {
            return false;
        }
        for (Fragment currentFragment : (ArrayList<Fragment>) this.pagerAdapter.fragments) {
            if (currentFragment != null && (currentFragment instanceof StickerEditFragment)) {
                boolean hasText = false;
                boolean hasSticker = false;
                boolean hasSvg = false;

                StickerEditFragment fragment = (StickerEditFragment) currentFragment;

                // Pages that are detached, have an invalid activity or have no page data are
                // skipped rather than counted as linked.
                if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded() && fragment.pageData != null) {

                    // TEXT
                    if (fragment.pageData.getTextJson() != null) {
                        ArrayList<TextJson2> textList = fragment.pageData.getTextJson();
                        if (textList != null && textList.size() > 0) {
                            textList.toString();
                            for (TextJson2 textData : textList) {
                                if (textData != null && textData.getLinkJson() != null) {
                                    textData.getLinkJson().getLinkValue();
                                    String value = textData.getLinkJson().getLinkValue();
                                    // Only a non-empty link value counts; a link object with a
                                    // null or empty value does not.
                                    if (value != null && !value.isEmpty()) {
                                        hasText = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // STICKER
                    if (fragment.pageData.getStickerJson() != null) {
                        ArrayList<StickerJson> stickerList = fragment.pageData.getStickerJson();
                        if (stickerList != null && stickerList.size() > 0) {
                            stickerList.toString();
                            for (StickerJson sticker : stickerList) {
                                if (sticker != null && sticker.getLinkJson() != null) {
                                    sticker.getLinkJson().getLinkValue();
                                    String value = sticker.getLinkJson().getLinkValue();
                                    if (value != null && !value.isEmpty()) {
                                        hasSticker = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // SVG
                    if (fragment.pageData.getSvgStickerJson() != null) {
                        ArrayList<SvgSticker> svgList = fragment.pageData.getSvgStickerJson();
                        if (svgList != null && svgList.size() > 0) {
                            for (SvgSticker svg : svgList) {
                                if (svg != null && svg.getLinkJson() != null) {
                                    String value = svg.getLinkJson().getLinkValue();
                                    if (value != null && !value.isEmpty()) {
                                        hasSvg = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Any one of the three kinds is enough; the first page with a link ends the
                    // search with true.
                    hasText = hasText || hasSticker || hasSvg;
                }
                if (hasText) return true;
            }
        }
        return false;
    }

    @Override
    public final void onShadowBlurChanged(int i) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onShadowBlurChanged(i);
        }
    }

    @Override
    public final void onDismissPickers() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
        }
        hideBottomPanel();
    }

    @Override
    public final void onStickerShadowToggled(boolean enabled) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onStickerShadowToggled(enabled);
        }
    }

    /**
     * The repository is created lazily on first use and then reused, so it needs a non-null
     * activity at that moment.
     */
    public final CanvasHelper getJsonStore() {
        if (this.canvasController == null) {
            this.canvasController = new CanvasHelper(this.activity);
        }
        return this.canvasController;
    }

    @Override
    public final void onToolPanelClosed(int i) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
        }
        // State 12 also resets the editor view. Every state clears activeDialogId to -1, meaning
        // no dialog is active.
        if (i == 12) {
            resetEditorView();
        }
        this.activeDialogId = -1;
    }

    @Override
    public final void onShadowStyleSelected(TextJson2 textData) {
        if (hasPageFragment()) {

            StickerEditFragment fragmentFour = (StickerEditFragment) getCurrentFragment();
            fragmentFour.onShadowStyleSelected(textData);
        }
    }

    @Override
    public final void onBlendColorOption(int i) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onBlendColorOption(i);
        }
    }

    /** Created lazily on first use, like getJsonStore; the re-edit and save paths check it. */
    public final ContentHelper getDbHelper() {
        if (this.dbHelper == null) {
            this.dbHelper = new ContentHelper(this.activity);
        }
        return this.dbHelper;
    }

    /**
     * Created lazily on first use and then reused, in the same way as getJsonStore.
     */
    public final FileManager getPdfHelper() {
        if (this.loadingTask == null) {
            this.loadingTask = new FileManager(this.activity);
        }
        return this.loadingTask;
    }

    @Override
    public final void onBackgroundBlurChanged(int i) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onBackgroundBlurChanged(i);
        }
    }

    @Override
    public final void onStickerColorPicked(int i, boolean fromPicker) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onStickerColorPicked(i, fromPicker);
        }
    }

    /**
     * Every callback that forwards to the page goes through this check, so events that arrive
     * while no sticker page is current are dropped.
     */
    public final boolean hasPageFragment() {
        return getCurrentFragment() != null && (getCurrentFragment() instanceof StickerEditFragment);
    }

    @Override
    public final void applyBackgroundSettings() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).applyBackgroundSettings();
        }
    }

    @Override
    public final void onResizePanelShown(float value) {
        if (this.editorLayout != null) {
            this.editorLayout.setVisibility(View.VISIBLE);
        }
        if (this.mainToolbarLayout != null) {
            this.mainToolbarLayout.setVisibility(View.GONE);
        }
        // Unlike the other callbacks, this casts the current page without checking
        // hasPageFragment, so it assumes a sticker page is showing.
        StickerEditFragment fragmentFour = ((StickerEditFragment) getCurrentFragment());
        ZoomLayout zoomLayout = fragmentFour.zoomLayout;
        if (zoomLayout != null) {
            // Zoom is turned off while the layout animation runs, so gestures do not fight it.
            zoomLayout.setZoomEnabled(false);
        }
        View canvasLayout = fragmentFour.canvasLayout;
        if (canvasLayout != null) {
            // Posting defers the animation until the canvas has been laid out, so it works with
            // real sizes.
            canvasLayout.post(new LayoutAnimRunnable(fragmentFour, value, 2));
        }
    }

    @Override
    public final void onRemoveSticker(int i) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onRemoveSticker(i);
        }
    }

    public final void goToFinalScreen(String videoUrl, MultiPageJsonList multiPageJsonObj) {
        Log.i("EL", "goToFinalScreen: ");

        // Only the first call after an export starts goes on: exportStarted is cleared just below,
        // so a second callback for the same export returns here without opening the share screen
        // twice.
        if (!this.firstRun || !this.exportStarted) {
            return;
        }
        // Resets the page counter for the next export before any early failure, so a later export
        // starts counting again from zero.
        this.renderedPageCount = 0;
        this.exportStarted = false;
        // A null or empty video path means nothing was produced, so the user sees the retry
        // message instead of the share screen.
        if (videoUrl != null && videoUrl.length() != 0) {
            try {
                hideProgressBar_();
                String w_H = "";
                String format = "";
                if (this.cardDataList != null && !this.cardDataList.isEmpty()) {
                    JsonListObj bcmj = this.cardDataList.get(0);
                    if (bcmj != null) {
                        // Dimension text is the first page's size scaled by defaultSpacing, with
                        // each side truncated to int before multiplying; a 1080.7 by 1920.2 page
                        // at factor 2 gives "2160 X 3840".
                        w_H = String.valueOf((int) bcmj.getWidth() * defaultSpacing) + " X " + String.valueOf((int) bcmj.getHeight() * defaultSpacing);
                        String.valueOf((int) bcmj.getWidth() * defaultSpacing);
                        String.valueOf((int) bcmj.getHeight() * defaultSpacing);

                        // Format label follows defaultAlignment: 2 is PNG, 1 is JPEG; any other
                        // value leaves the label empty.
                        if (this.defaultAlignment == 2) {
                            format = "PNG";
                        } else if (this.defaultAlignment == 1) {
                            format = "JPEG";
                        }
                    }
                } else {
                    Log.i("EL", "goToFinalScreenForPDF:Go to Else");
                }
                Log.e("EL", "goToFinalScreen: w_H " + w_H);
                Log.e("EL", "goToFinalScreen: format: " + format);
                if (AppUtils.isContextValid(this.activity)) {
                    hideProgressBar_();
                    Intent shareIntent = new Intent(this.activity, ShareImgActivity.class);
                    shareIntent.putExtra("re_edit_id", this.reEditId);
                    shareIntent.putExtra("is_come_from_text_on_image_tools", this.isFromTextOnImageTools);
                    shareIntent.putExtra("multiple_page_json_obj", multiPageJsonObj);
                    shareIntent.putExtra("file_width_height", w_H);
                    shareIntent.putExtra("file_type", format);
                    // The video path travels under this literal extra key, so the receiving screen
                    // must read it with the exact same string; changing either side silently drops
                    // the path.
                    shareIntent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", videoUrl);
                    // Request code 111 is what the result handler matches to know the user came
                    // back from the share screen.
                    startActivityForResult(shareIntent, 111);
                }
            } catch (Throwable e) {
                if (AppUtils.isContextValid(this.activity) && isAdded()) {
                    setTitleText(getString(R.string.ob_font_err_try_again));
                }
                e.printStackTrace();
            }
        } else if (AppUtils.isContextValid(this.activity) && isAdded()) {
            setTitleText(getString(R.string.ob_font_err_try_again));
        }
    }

    @Override
    public final void onStickerGradientChanged(GradientColor gradientColor) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onStickerGradientChanged(gradientColor);
        }
    }

    @Override
    public final void onLowerCaseClick() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onLowerCaseClick();
        }
    }

    @Override
    public final void onBoldClick() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onBoldClick();
        }
    }

    public final void goToFinalScreenForPdf(String videoUrl, String pdfUrl, MultiPageJsonList multiPageJsonObj) {
        // Same one-shot rule as goToFinalScreen: exportStarted is cleared next, so repeated
        // callbacks for one export open at most one share screen.
        if (!this.firstRun || !this.exportStarted) {
            return;
        }
        this.exportStarted = false;
        // Both the video path and the PDF path must be non-empty; if either is missing the share
        // screen is not opened.
        if (videoUrl != null && videoUrl.length() != 0 && pdfUrl != null && pdfUrl.length() != 0) {
            try {
                hideProgressBar_();
                String w_H = "";
                String format = "";
                if (this.cardDataList == null || this.cardDataList.isEmpty()) {
                    Log.i("EL", "goToFinalScreenForPDF:Go to Else");
                } else {
                    JsonListObj bcmj = this.cardDataList.get(0);
                    if (bcmj != null) {
                        // The PDF route scales by tutorialStep instead of defaultSpacing; a 600.9
                        // by 800.0 page at factor 1 gives "600 X 800".
                        w_H = String.valueOf((int) bcmj.getWidth() * this.tutorialStep) + " X " + String.valueOf((int) bcmj.getHeight() * this.tutorialStep);
                        // On this route only alignment 3 is labelled PDF; any other value leaves
                        // the label empty.
                        if (this.defaultAlignment == 3) {
                            format = "PDF";
                        }
                    }
                }
                Log.e("EL", "goToFinalScreenForPDF: w_H " + w_H);
                Log.e("EL", "goToFinalScreenForPDF: format: " + format);
                if (AppUtils.isContextValid(this.activity)) {
                    hideProgressBar_();
                    Intent shareIntent = new Intent(this.activity, ShareImgActivity.class);
                    shareIntent.putExtra("re_edit_id", this.reEditId);
                    shareIntent.putExtra("multiple_page_json_obj", multiPageJsonObj);
                    shareIntent.putExtra("file_width_height", w_H);
                    shareIntent.putExtra("file_type", format);
                    shareIntent.putExtra("is_come_from_text_on_image_tools", this.isFromTextOnImageTools);
                    // Same literal key as the image route, so the receiving screen reads the video
                    // path the same way whichever export route opened it.
                    shareIntent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", videoUrl);
                    shareIntent.putExtra("pdf_file_path", pdfUrl);
                    startActivityForResult(shareIntent, 111);
                }
            } catch (Throwable e) {
                if (AppUtils.isContextValid(this.activity) && isAdded()) {
                    setTitleText(getString(R.string.ob_font_err_try_again));
                }
                e.printStackTrace();
            }
        } else {
            // Unlike the other error paths, this branch does not check that the activity is valid
            // and the fragment is attached before calling getString.
            setTitleText(getString(R.string.ob_font_err_try_again));
        }
    }

    @Override
    public final void onRotateY(float value) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onRotateY(value);
        }
    }

    @Override
    public final void onColorListOption(int i) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onColorListOption(i);
        }
    }

    @Override
    public final void onTextBackgroundOption(int i) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onTextBackgroundOption(i);
        }
    }

    @Override
    public final void onBlurChanged(int i) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onBlurChanged(i);
        }
    }

    public final void showMultiPageDialog() {
        // Designs within ApiEndpoints.maxPageCount pages, or users who have bought ad-free, go
        // straight to saving. Only larger designs from other users get the upgrade dialog.
        if (this.cardDataList != null && this.cardDataList.size() <= ApiEndpoints.maxPageCount) {
            showPremiumOrSaveDialog();
        } else if (SessionManager.getInstanceG().isPurchasedAdFree()) {
            showPremiumOrSaveDialog();
        } else if (AppUtils.isContextValid(this.activity)) {

            View inflate = this.activity.getLayoutInflater().inflate(R.layout.dialog_multi_page, null);
            CardView customUnlock = (CardView) inflate.findViewById(R.id.btnPurchase);
            ImageView close = (ImageView) inflate.findViewById(R.id.btnClose);
            Dialog dialog = new Dialog(this.activity);
            dialog.setContentView(inflate);
            dialog.show();
            if (dialog.getWindow() != null) {
                // A transparent window background lets the layout's own rounded card shape show
                // through.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Outside touches do not dismiss the dialog; the user must use close or purchase.
            dialog.setCanceledOnTouchOutside(false);
            close.setOnClickListener(new DialogDismissListener3(dialog, 1));
            customUnlock.setOnClickListener(new ClickHandler2(20, this, dialog));
        }
    }


    @Override
    public final void onUndoClick() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onUndoClick();
        }
    }

    @Override
    public final void onRedoClick() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onRedoClick();
        }
    }

    public final void exportNextSample(String samplePath, String pendingPath, String samplFileName) {

        // Both paths must be non-null and non-empty; any other input only hides the progress bar.
        if (pendingPath != null && !pendingPath.isEmpty() && samplePath != null && !samplePath.isEmpty()) {

            if (!pendingPath.isEmpty() && !samplePath.isEmpty()) {

                if (pagerAdapter != null && pagerAdapter.fragments.size() > 0) {

                    // Export walks pages by exportIndex: each call saves one page, then re-enters
                    // through that page's listener for the next; when exportIndex reaches the page
                    // count the else branch below persists the project.
                    if (exportIndex < pagerAdapter.fragments.size()) {

                        // The cast assumes every page in the pager adapter is a
                        // StickerEditFragment.
                        final StickerEditFragment fragmentTwo = (StickerEditFragment) pagerAdapter.fragments.get(exportIndex);

                        // Advanced before the page is processed, so a page that is skipped because
                        // it has no background data or no file name is still counted and never
                        // retried.
                        exportIndex++;

                        // With no background data or an empty file name the chain stops here: no
                        // recursion and no progress bar hide, so the spinner stays up.
                        if (fragmentTwo.backgroundData != null && samplFileName != null && !samplFileName.isEmpty()) {

                            fragmentTwo.backgroundData.setSaveFilePath(samplFileName);

                            if (fragmentTwo.pageData != null) {
                                fragmentTwo.buildTemplateJson(fragmentTwo.pageData.getSampleImg());
                                // The page's layers join the card list that is saved below.
                                cardList.add(fragmentTwo.pageData.copy());
                            } else
                                fragmentTwo.buildTemplateJson("");

                            // Continue with the next page through the page's listener
                            if (fragmentTwo.editListener != null) {
                                ((EditorFragment) fragmentTwo.editListener).exportNextSample(samplePath, pendingPath, samplFileName);
                            }
                        }
                    } else {

                        // Only reached once every page has been visited; an empty cardList ends
                        // the export without saving, navigating or hiding the progress bar.
                        if (cardList != null && cardList.size() > 0) {

                            bkBackup = new MultiPageJsonList();
                            bkBackup.setJsonListObjArrayList(cardList);
                            bkBackup.setReEdit_Id(reEditId);
                            bkBackup.setExportType(exportType);
                            bkBackup.setIsOffline(1);
                            bkBackup.setShowLastEditDialog(false);
                            if (!isFromTextOnImageTools) {
                                if (dbHelper != null) {
                                    // -1 means no stored project yet. A stale id whose row no
                                    // longer exists is replaced by the id of a freshly added row,
                                    // so later saves update that new row.
                                    if (reEditId != -1) {

                                        if (dbHelper.exists(BusinessCardContentProvider.CONTENT_URI, "id", (long) reEditId)) {
                                            getJsonStore().updateDesign(reEditId, getGson().toJson(bkBackup));
                                        } else {
                                            // addProject returns the new row id as a string; a
                                            // non-numeric value throws NumberFormatException out
                                            // of this method.
                                            reEditId = Integer.parseInt(getJsonStore().insertDesign(getGson().toJson(bkBackup)));
                                        }
                                    } else {
                                        reEditId = Integer.parseInt(getJsonStore().insertDesign(getGson().toJson(bkBackup)));
                                    }
                                }
                            }

                            getGson().toJson(bkBackup);

                            // Resetting the counters lets a later export start again from the
                            // first page.
                            renderedPageCount = 0;
                            exportIndex = 0;
                            firstRun = true;
                            exportStarted = true;

                            hideProgressBar_();

                            currentSamplePath = samplePath;
                            pendingSamplePath = pendingPath;
                            goToFinalScreenForPdf(samplePath, pendingPath, bkBackup);
                        }
                    }
                } else {
                    hideProgressBar_();
                }
            } else {

                hideProgressBar_();
            }
        } else {

            hideProgressBar_();
        }
    }

    @Override
    public final void onTextSizeChanged(float size) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onTextSizeChanged(size);
        }
    }

    @Override
    public final void onFlipHorizontal() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onFlipHorizontal();
        }
    }

    @Override
    public final void onTextColorChanged(int color) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onTextColorChanged(color);
        }
    }

    public final void hideTopBar() {
        // While the canvas resize panel (id 12) is open from the my-design resize flow, the top
        // bar is left alone.
        if (!isFromMyDesignCanvasResize || activeDialogId != 12) {

            EditorState.activeToolTag = "";
            activeDialogId = -1;
            try {
                if (AppUtils.isActivityActive(activity12) && isAdded()) {
                    if (bottomContainer != null && bottomContainer.getVisibility() == View.VISIBLE) {
                        Animation bottomUp;
                        // Exit animation follows orientation: downward in portrait, sideways in
                        // landscape, matching where the container sits.
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                            bottomUp = AnimationUtils.loadAnimation(activity12, R.anim.top_to_bottom_exit_anim);
                        else
                            bottomUp = AnimationUtils.loadAnimation(activity12, R.anim.left_to_right_exit_anim);
                        if (bottomContainer != null) {
                            bottomContainer.startAnimation(bottomUp);
                            // GONE is set right after starting the animation; the animation still
                            // plays on the view.
                            bottomContainer.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onBackgroundChanged(Integer type, GradientData gradient, String imagePath, Integer color) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onBackgroundChanged(type, gradient, imagePath, color);
        }
        // Everything from here on is skipped when there is no border image, including updating the
        // shared BackgroundSelection state.
        AppCompatImageView borderImage = this.borderImage;
        if (borderImage != null) {
            borderImage.setImageBitmap(null);
            // The static BackgroundSelection keeps the last chosen background so the color picker
            // fragment can highlight it in refreshSelection.
            BackgroundSelection.isSelected = true;
            BackgroundSelection.type = type;
            BackgroundSelection.gradient = gradient;
            BackgroundSelection.imagePath = imagePath;
            BackgroundSelection.color = color;
            if (hasPageFragment()) {
                ((StickerEditFragment) getCurrentFragment()).applyBackground(type, gradient, imagePath, color, this.borderImage);
            }
            FragmentActivity activity = (FragmentActivity) activity12;
            if (AppUtils.isActivityActive(activity)) {
                Fragment fragment = (BackgroundDialogFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag(BackgroundDialogFragment.class.getName());
                if (fragment != null && AppUtils.isActivityActive(fragment.getActivity())) {
                    BackgroundColorFragment colorFragment = (BackgroundColorFragment) fragment.getChildFragmentManager()
                            .findFragmentByTag(BackgroundColorFragment.class.getName());
                    if (colorFragment != null) {
                        colorFragment.refreshSelection();
                    }
                }
            }
        }
    }

    @Override
    public final void onFlipVertical() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onFlipVertical();
        }
    }

    @Override
    public final void onTextAlignmentChanged(int alignment) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onTextAlignmentChanged(alignment);
        }
    }

    /** The Style tab's bullet button shows the bullet list, marked at the text's bullet. */
    @Override
    public final void onBulletClick() {
        if (layoutThree != null) {
            layoutThree.setVisibility(View.VISIBLE);
            // Undoes hideBottomPanel's fade, which leaves the list transparent.
            YoYo.with(Techniques.FadeInUp).duration(400L).playOn(layoutThree);
            refreshBulletState();
        }
    }

    public final void hideBottomPanel() {
        // Nothing to animate when the panel is absent or already hidden; this also avoids
        // replaying the fade on repeated calls.
        if (layoutThree == null || layoutThree.getVisibility() == View.GONE) return;

        YoYo.with(Techniques.FadeOutDown)
                .withListener(new VisibilityAnimatorListener(this, 0))
                .duration(400L)
                .playOn(layoutThree);
    }

    @Override
    public final void onTextEffectSelected(TextEffect effect) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onTextEffectSelected(effect);
        }
    }

    @Override
    public final void onShadowChanged(float radius, int color) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onShadowChanged(radius, color);
        }
    }

    @Override
    public final void onShadowColorChanged(int color) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onShadowColorChanged(color);
        }
    }

    public final void hideColorOverlay() {

        // Only acts while the layer panel is open (hasPendingChanges set by setLayerPanelVisible).
        if (hasPendingChanges && emptyView != null && adapter != null) {
            emptyView.setVisibility(View.GONE);
            adapter.editMode = false;
            MultiTypeEditorAdapter.tooltipStep = 1;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onBackgroundSelected(int type, GradientData gradient, String imagePath, int color) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onBackgroundSelected(type, gradient, imagePath, color);
        }
    }

    @Override
    public final void onFontChanged(int position, String name, boolean selected) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onFontChanged(position, name, selected);
        }
    }

    public final void loadItemList() {
        // Reversed in place, so calling this twice restores the original order; the list is shown
        // topmost layer first.
        Collections.reverse(actions);
        actions.size();
        itemList2.setLayoutManager(new LinearLayoutManager(activity12));
        ArrayList list = actions;
        Activity activity = activity12;
        Context applicationContext = activity.getApplicationContext();
        ImageLoader2 imageLoader = new ImageLoader2(applicationContext);
        MultiTypeEditorAdapter listAdapter = new MultiTypeEditorAdapter(imageLoader, activity, list);
        adapter = listAdapter;
        listAdapter.host = new FontTipClickListener(this);
        // The host also starts row drags (LayerLongClickListener), which took a separate action listener before.
        itemList2.setAdapter(listAdapter);
        // Drag support for reordering the list
        itemTouchHelper = new PageItemTouchHelper(new GridDragCallback(0, adapter));
        itemTouchHelper.attachToRecyclerView(itemList2);
        updateLayerButton();
    }

    @Override
    public final void onVisibilityToggled(boolean visible) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onVisibilityToggled(visible);
        }
    }

    @Override
    public final void onStrokeColorChanged(int color) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onStrokeColorChanged(color);
        }
    }

    @Override
    public final void onTextureSelected(int position) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onTextureSelected(position);
        }
    }

    /**
     * editMode 1 shows the page picker (possibly preceded by the link notice), editMode 2 saves
     * straight away; any other mode does nothing here.
     */
    public final void showMultiPageDialogNew() {

        if (editMode != 1) {
            if (editMode == 2) {
                if (cardList != null) {
                    cardList.clear();
                }
                if (AppUtils.isActivityActive(activity12) && isAdded()) {
                    showDefaultProgressBarWithoutHide(getString(R.string.please_wait));
                }
                saveAndFinish();
            }
        } else {
            if (cardList != null) {
                cardList.clear();
            }

            // The assignment always runs, so forceDefaultFormat records whether linked content
            // exists even when the notice is suppressed by the preference.
            if ((forceDefaultFormat = hasLinkedContent()) && SessionManager.getInstance().preferences.getBoolean("is_link_dialog_show", true)) {

                try {

                    LayoutInflater inflater = LayoutInflater.from(activity12);
                    View layout = inflater.inflate(R.layout.dialog_link_feature, null);
                    TextView txtViewRE_No = layout.findViewById(R.id.txtViewRE_No);
                    ImageView imageViewRE_close = layout.findViewById(R.id.imageViewRE_close);

                    CheckBox checkbox_RETitle = layout.findViewById(R.id.checkboxRE);

                    // The dialog window is made transparent below so only the inflated layout's
                    // own background shows.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity12, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
                    builder.setView(layout);
                    final AlertDialog alert_dialog = builder.create();

                    if (alert_dialog.getWindow() != null) {
                        alert_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
                    }

                    // Outside taks do not dismiss it; the user must choose an option or the close
                    // button.
                    alert_dialog.setCanceledOnTouchOutside(false);

                    checkbox_RETitle.setOnClickListener(new ToggleClickListener(checkbox_RETitle, 1));

                    txtViewRE_No.setOnClickListener(new ClickHandler2(19, this, alert_dialog));

                    imageViewRE_close.setOnClickListener(new DialogDismissListener3(alert_dialog, 3));

                    alert_dialog.show();

                } catch (Throwable e) {
                    e.printStackTrace();
                }

            } else {
                showMultiPageDialog();
            }
        }
    }

    @Override
    public final void onDuplicateClick() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onDuplicateClick();
        }
    }

    @Override
    public final void onOpacityChanged(int opacity) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onOpacityChanged(opacity);
        }
    }

    @Override
    public final void onDeleteClick() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onDeleteClick();
        }
    }

    /**
     * A visible border uses size 20; hidden resets it to 0.
     */
    public final void setBorderVisible(boolean visible) {
        if (visible) {
            if (borderImage != null) {
                borderImage.setVisibility(View.VISIBLE);
                borderImage.setBackgroundBorderSize(20);
            }
        } else {
            if (borderImage != null) {
                borderImage.setVisibility(View.GONE);
                borderImage.setBackgroundBorderSize(0);
            }
        }
    }

    @Override
    public final void onLetterSpacingChanged(int value) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onLetterSpacingChanged(value);
        }
    }

    @Override
    public final void onDeactivated() {
        isActive = false;
    }

    public final void setLayerPanelVisible(boolean visible) {
        if (container != null) {
            try {
                if (hasPageFragment()) {
                    ((StickerEditFragment) getCurrentFragment()).hideEditPanels();
                }
                // hasPendingChanges tracks whether the layer panel is shown; hideColorOverlay and
                // openCanvasResize read it.
                hasPendingChanges = visible;
                if (visible) {
                    YoYo.with(Techniques.SlideInLeft).duration(700L).repeat(0)
                            .withListener(new VisibilityAnimatorListener(this, 1)).playOn(container);
                } else {
                    YoYo.with(Techniques.SlideOutLeft).duration(700L).repeat(0)
                            .withListener(new VisibilityAnimatorListener(this, 2)).playOn(container);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onTextChanged(String text, boolean apply) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onTextChanged(text, apply);
        }
    }

    public final void loadBackgroundFilter() {
        try {
            if (AppUtils.isActivityActive(activity12) && isAdded() && filterList != null && loadingTask != null) {
                // Filters load one per call while filterIndex is below maxFilterCount; a recycled
                // or missing source bitmap stops loading.
                if (sourceBitmap != null && !sourceBitmap.isRecycled() && filterIndex < maxFilterCount) {
                    // Any running load is cancelled first so at most one filter task is in flight.
                    if (bgFilterTask != null) {
                        bgFilterTask.cancel();
                        bgFilterTask = null;
                    }
                    BitmapFilterTask work = new BitmapFilterTask(this);
                    FilterLoadCallback callback = new FilterLoadCallback(this, 0);
                    ActionRunner runner = new ActionRunner();
                    runner.action = work;
                    runner.callback = callback;
                    runner.onError = null;
                    bgFilterTask = runner;
                    runner.start();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            String message = AppUtils.buildErrorMessage("loadBackgroundCustomFilter()", "BackgroundCustomFilter is not Loaded");
            if (FirebaseCrashlytics.getInstance() != null) {
                ListUtils.logToCrashlytics(message, FirebaseCrashlytics.getInstance());
            }
        }
    }

    @Override
    public final void onLockClick() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onLockClick();
        }
    }

    @Override
    public final void onBringToFront() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onBringToFront();
        }
    }

    @Override
    public final void onLineSpacingChanged(int value) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onLineSpacingChanged(value);
        }
    }

    public final void setCopyEnabled(boolean enabled, boolean keepActive) {
        if (copyButton != null) {
            // canPaste is the flag btnCopy and back read (disableCopyButton clears it).
            if (enabled) {
                canPaste = true;
                copyButton.setEnabled(true);
                copyButton.setImageResource(R.drawable.ic_editor_copy_selected);
            } else {
                // keepActive leaves canPaste true while the button itself is still disabled.
                if (keepActive) {
                    canPaste = true;
                } else {
                    canPaste = false;
                }
                copyButton.setEnabled(false);
                copyButton.setImageResource(R.drawable.ic_editor_copy_disable);
            }
        }
    }

    @Override
    public final void onRotationChanged(int degrees) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onRotationChanged(degrees);
        }
    }

    @Override
    public final void onUnderlineToggled(boolean enabled) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onUnderlineToggled(enabled);
        }
    }

    @Override
    public final void onBlendModeChanged(int mode) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onBlendModeChanged(mode);
        }
    }

    // The settings sheet's resize entry (EditorSettingsBottomSheet).
    @Override
    public final void openColorPicker() {
        openCanvasResize();
    }

    public final void openCanvasResize() {
        // Clicks within 300 ms of the last accepted one are ignored to avoid opening the panel
        // twice.
        if (SystemClock.elapsedRealtime() - lastClickTime > 300L && rootView != null) {
            lastClickTime = SystemClock.elapsedRealtime();

            setCopyEnabled(false, false);

            // Paging is disabled so swipes during resize do not change the current page.
            if (pager != null)
                pager.setUserInputEnabled(false);

            if (hasPageFragment()) {
                ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                ((StickerEditFragment) getCurrentFragment()).resetEditorState();

                StickerEditFragment fragment = ((StickerEditFragment) getCurrentFragment());
                fragment.fromCanvasAutoResize = false;
                if (fragment.pageData != null) {
                    Bundle args = new Bundle();
                    args.putFloat("sample_width", fragment.pageData.getWidth());
                    args.putFloat("sample_height", fragment.pageData.getHeight());

                    if (fragment.pageData.getResizeRatioItem() != null
                            && fragment.pageData.getResizeRatioItem().getNo() != null) {
                        args.putInt("custom_ratio_id", fragment.pageData.getResizeRatioItem().getNo());
                        args.putSerializable("custom_ratio", fragment.pageData.getResizeRatioItem());
                    } else {
                        // -1 with an empty ratio marks a canvas that has no preset ratio.
                        args.putInt("custom_ratio_id", -1);
                        args.putSerializable("custom_ratio", new CanvasRatio());
                    }

                    // 12 is the canvas resize panel
                    fragment.activeToolId = 12;
                    fragment.openToolPanel(12, args);
                    fragment.hideBorder();
                    fragment.setTouchEnabled(false);
                }

                ((StickerEditFragment) getCurrentFragment()).resetZoom();
                // Remembers which page was being resized.
                previousPosition = currentPage;
            }

            // With the layer panel open the border state is set to hidden, since the argument is
            // always false here.
            if (hasPendingChanges && getCurrentFragment() != null && getCurrentFragment() instanceof StickerEditFragment) {
                ((StickerEditFragment) getCurrentFragment()).applyBorderState(!hasPendingChanges);
            }
        }
    }

    @Override
    public final void onFilterSelected(int position) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onFilterSelected(position);
        }
    }

    @Override
    public final void onFontSelected(int position, String fontPath) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onFontSelected(position, fontPath);
        }
    }

    @Override
    public final void onShadowRadiusChanged(float radius) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onShadowRadiusChanged(radius);
        }
    }

    public final void closeCanvasResize() {
        // Clears the id hideTopBar checks, so the top bar can hide again after resize.
        activeDialogId = -1;
        if (hasPageFragment()) {
            ZoomLayout layout = ((StickerEditFragment) getCurrentFragment()).zoomLayout;
            if (layout != null) {
                layout.setZoomEnabled(true);
            }
            ((StickerEditFragment) getCurrentFragment()).restoreCanvas();
            ((StickerEditFragment) getCurrentFragment()).setTouchEnabled(true);
        }
        if (colorPanel2 != null) {
            colorPanel2.dismissSelf();
        }
    }

    @Override
    public final void onImagePicked(String path) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onImagePicked(path);
        }
    }

    @Override
    public final void onStrokeWidthChanged(float width) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onStrokeWidthChanged(width);
        }
    }

    /** Border size of the Border tabs' Size (StrokeSizeFragment, StrokeSizeFragment2). */
    @Override
    public final void onBorderSizeChanged(int size) {
        onStrokeWidthChanged(size);
    }

    @Override
    public final void onStickerColorChanged(int color) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onStickerColorChanged(color);
        }
    }

    /**
     * On API 33 and up the legacy storage permissions no longer apply, so the dialog opens without
     * asking.
     */
    public final void requestStoragePermission() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            showMultiPageDialogNew();
        } else if (AppUtils.isActivityActive(activity12)) {
            ArrayList<String> permissions = new ArrayList<>();
            // Camera is requested only for modes other than 1 and 2.
            if (editMode != 1 && editMode != 2) {
                permissions.add("android.permission.CAMERA");
            }
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            // WRITE_EXTERNAL_STORAGE is only asked for below API 29.
            if (sdkInt < Build.VERSION_CODES.Q) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            Dexter.withContext(activity12).withPermissions(permissions)
                    .withListener(new PermissionCallbackHandler(this, 8))
                    .withErrorListener(new DeleteIconEvent(18))
                    .onSameThread().check();
        }
    }

    @Override
    public final void onLayerSelected(int position) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onLayerSelected(position);
        }
    }

    @Override
    public final void onSendToBack() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onSendToBack();
        }
    }

    /** Layer buttons of the text and sticker panels' Position tab (TextPositionFragment). */
    @Override
    public final void onLayerOrderClick(String key) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onLayerOrderClick(key);
        }
    }

    /**
     * Renders pages one at a time: renderedPageCount is both the index of the page to render and,
     * once equal to the page count, the signal to save the project and open the final screen.
     */
    public final void exportNextFromQueue() {
        if (pagerAdapter != null) {
            if (pagerAdapter.fragments.size() > 0) {
                if (renderedPageCount < pagerAdapter.fragments.size()) {
                    StickerEditFragment page = (StickerEditFragment) pagerAdapter.fragments.get(renderedPageCount);
                    // Incremented before the render is posted, so the posted runnable carries the
                    // index of the next page, e.g. rendering page 0 of 3 passes 1.
                    int nextIndex = ++renderedPageCount;
                    // The export sheet's format (1 JPEG, 2 PNG) and size factor, under the names the render and save read.
                    page.fontIndex = defaultAlignment;
                    page.colorIndex = defaultSpacing;
                    ImageView overlay = page.overlayImage;
                    // A page missing its overlay, sticker view or background view is counted as
                    // rendered but nothing is posted for it, so nothing here moves the export
                    // forward from that page.
                    if (overlay != null && page.stickerView != null && page.backgroundView != null) {
                        overlay.setVisibility(View.GONE);
                        View toolbar = page.toolbarView;
                        if (toolbar != null) {
                            toolbar.setVisibility(View.GONE);
                        }
                        // Selection, tool panels and border are cleared so they do not appear in
                        // the rendered image.
                        page.clearSelection();
                        page.hideAllTools();
                        page.hideBorder();
                        page.isEditing = false;
                        // Render the page once its canvas has been laid out
                        View canvas = page.canvasView;
                        if (canvas != null) {
                            canvas.post(new BorderLayoutUpdater(page, nextIndex, 2));
                        }
                    }
                } else {
                    ArrayList list = cardList;
                    list.size();
                    if (list.size() > 0) {
                        bkBackup = new MultiPageJsonList();
                        bkBackup.setJsonListObjArrayList(list);
                        bkBackup.setReEdit_Id(reEditId);
                        bkBackup.setExportType(exportType);
                        bkBackup.setIsOffline(1);
                        bkBackup.setShowLastEditDialog(false);
                        if (!isFromTextOnImageTools) {
                            if (dbHelper != null) {
                                if (reEditId != -1) {
                                    if (dbHelper.exists(BusinessCardContentProvider.CONTENT_URI, "id", (long) reEditId)) {
                                        getJsonStore().updateDesign(reEditId, getGson().toJson(bkBackup));
                                    } else {
                                        reEditId = Integer.parseInt(getJsonStore().insertDesign(getGson().toJson(bkBackup)));
                                    }
                                } else {
                                    reEditId = Integer.parseInt(getJsonStore().insertDesign(getGson().toJson(bkBackup)));
                                }
                            }
                        }
                        getGson().toJson(bkBackup);
                        // The first card's sample image becomes the preview path for the final
                        // screen; a null first entry stops here without hiding the progress bar.
                        JsonListObj firstPage = (JsonListObj) list.get(0);
                        if (firstPage != null) {
                            forceDefaultFormat = hasLinkedContent();
                            String samplePath = currentSamplePath = firstPage.getSampleImg();
                            exportStarted = true;
                            hideProgressBar_();
                            // Cleared because single-image export has no pending second path,
                            // unlike the PDF route in exportNextSample.
                            pendingSamplePath = "";
                            goToFinalScreen(samplePath, bkBackup);
                        }
                    }
                }
            } else {
                hideProgressBar_();
            }
        }
    }


    @Override
    public final void onItemCountChanged(int value) {
        // Editor callbacks only act when a page fragment exists. Otherwise the event is dropped.
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onItemCountChanged(value);
        }
    }

    @Override
    public final void onAutoParagraphChanged(float value) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onAutoParagraphChanged(value);
        }
    }

    @Override
    public final void onStrikeClick() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onStrikeClick();
        }
    }

    /**
     * Exports pages one at a time. Each call moves exportPageIndex forward and posts a capture for
     * that page, and the chain continues from there. Once every page has been handled, the
     * collected cardList is saved and the activity finishes.
     */
    public final void saveAndFinish() {
        if (pagerAdapter != null) {
            if (pagerAdapter.fragments.size() > 0) {
                if (exportPageIndex < pagerAdapter.fragments.size()) {
                    // The post-increment means pageAfterExport is already the next index, so the
                    // posted runnable gets the number of the page that follows.
                    StickerEditFragment currentWrapper = (StickerEditFragment) pagerAdapter.fragments.get(exportPageIndex++);
                    int pageAfterExport = exportPageIndex;

                    if (currentWrapper.previewImage != null) {
                        currentWrapper.previewImage.setVisibility(View.GONE);
                    }
                    if (currentWrapper.stickerToolsLayout != null) {
                        currentWrapper.stickerToolsLayout.setVisibility(View.GONE);
                    }
                    // Tool overlays and the preview image are hidden before capture so they don't
                    // show up in the exported page.
                    currentWrapper.prepareForCapture();
                    currentWrapper.isLoading = false;
                    if (currentWrapper.backgroundToolsLayout != null) {
                        // Posting to the view queue delays the capture until after the visibility
                        // changes above have been laid out. If backgroundToolsLayout is null,
                        // nothing is posted and the export chain stops at this page.
                        currentWrapper.backgroundToolsLayout.post(new BorderLayoutUpdater(currentWrapper, pageAfterExport, 1));
                    }
                } else {
                    // With an empty cardList the method neither saves nor hides the progress bar
                    // nor finishes.
                    if (cardList != null && cardList.size() > 0) {
                        bkBackup = new MultiPageJsonList();
                        bkBackup.setReEdit_Id(reEditId);
                        bkBackup.setJsonListObjArrayList(cardList);
                        bkBackup.setExportType(exportType);
                        bkBackup.setIsOffline(1);
                        bkBackup.setShowLastEditDialog(false);
                        // Projects opened from the text-on-image tools are never written to the
                        // store. The activity still finishes.
                        if (!isFromTextOnImageTools) {
                            if (dbHelper != null) {
                                // reEditId -1 means the project has no stored record yet, so a new
                                // row is inserted. An id that is no longer present is also
                                // inserted again rather than updated.
                                if (reEditId != -1) {
                                    if (dbHelper.exists(BusinessCardContentProvider.CONTENT_URI, "id", (long) reEditId)) {
                                        getJsonStore().updateDesign(reEditId, getGson().toJson(bkBackup));
                                    } else {
                                        // insertJson returns the new id as a string.
                                        // Integer.parseInt throws if it is not numeric.
                                        reEditId = Integer.parseInt(getJsonStore().insertDesign(getGson().toJson(bkBackup)));
                                    }
                                } else {
                                    reEditId = Integer.parseInt(getJsonStore().insertDesign(getGson().toJson(bkBackup)));
                                }
                            }
                        }
                        hideProgressBar_();

                        if (AppUtils.isContextValid(activity12) && isAdded()) {
                            // Reset only when the activity is finished here, so a later export
                            // starts from page 0.
                            exportPageIndex = 0;
                            activity12.finish();
                        }
                    }
                }
            } else {
                hideProgressBar_();
            }
        } else {
            hideProgressBar_();
        }
    }

    @Override
    public final void onLayoutChanged(int value) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onLayoutChanged(value);
        }
    }

    @Override
    public final void onMoveSticker(int mode) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onMoveSticker(mode);
        }
    }

    @Override
    public final void onTextFillChanged(int color, GradientColor gradient, String pattern, int kind) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onTextFillChanged(color, gradient, pattern, kind);
        }
    }

    /**
     * Adds PDF pages one at a time in the same chained way as saveAndFinish. After the last page,
     * page 0 writes out the whole document. A null document or an empty pager only hides the
     * progress bar.
     */
    public final void addNextPdfPage(PdfDocument document) {
        if (document != null) {
            if (pagerAdapter != null && pagerAdapter.fragments.size() > 0) {
                if (pdfPageIndex < pagerAdapter.fragments.size()) {
                    StickerEditFragment currentWrapper = (StickerEditFragment) pagerAdapter.fragments.get(pdfPageIndex);
                    int pageAfterExport = pdfPageIndex + 1;
                    pdfPageIndex = pageAfterExport;
                    // Older Android versions render the page through a different mode
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                        ImageView previewImage = currentWrapper.previewImage;
                        // pdfPageIndex has already been advanced at this point. An early return
                        // therefore skips this page without posting, and the chain stops with the
                        // progress bar still showing.
                        if (previewImage == null || currentWrapper.canvasLayout == null || currentWrapper.stickerView == null || pageAfterExport <= 0) {
                            return;
                        }
                        previewImage.setVisibility(View.GONE);
                        currentWrapper.deselectStickers();
                        currentWrapper.hideGuideLines();
                        currentWrapper.prepareForCapture();
                        currentWrapper.isLoading = false;
                        View backgroundToolsLayout = currentWrapper.backgroundToolsLayout;
                        if (backgroundToolsLayout != null) {
                            backgroundToolsLayout.post(new PdfRenderTask(currentWrapper, document, pageAfterExport, 2));
                        }
                        return;
                    }
                    ImageView previewImage = currentWrapper.previewImage;
                    if (previewImage == null || currentWrapper.canvasLayout == null || currentWrapper.stickerView == null || pageAfterExport <= 0) {
                        return;
                    }
                    previewImage.setVisibility(View.GONE);
                    currentWrapper.deselectStickers();
                    currentWrapper.hideGuideLines();
                    currentWrapper.prepareForCapture();
                    currentWrapper.isLoading = false;
                    View backgroundToolsLayout = currentWrapper.backgroundToolsLayout;
                    if (backgroundToolsLayout != null) {
                        backgroundToolsLayout.post(new PdfRenderTask(currentWrapper, document, pageAfterExport, 1));
                    }
                    return;
                }
                ((StickerEditFragment) pagerAdapter.fragments.get(0)).savePdfDocument(document);
                return;
            }
        }
        hideProgressBar_();
    }

    @Override
    public final void onFlipChanged(int value) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onFlipChanged(value);
        }
    }

    @Override
    public final void showToolsLayout() {
        // Resets the shared static history mode to 3 whenever the tools layout is shown. The value
        // is shared by all instances.
        historyMode = 3;
        View toolsLayout = this.bottomToolsLayout;
        // The bounce animation only plays when the layout was hidden, so repeated calls don't
        // restart it.
        if (toolsLayout != null && toolsLayout.getVisibility() != View.VISIBLE) {
            this.bottomToolsLayout.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.BounceInUp).withListener(new ToolsLayoutAnimListener()).duration(400L).playOn(this.bottomToolsLayout);
        }
    }

    @Override
    public final void onAlignmentChanged(int value) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onAlignmentChanged(value);
        }
    }

    /**
     * Same chain as addNextPdfPage, but it always uses mode 0 regardless of API level.
     */
    public final void addNextPdfPageDirect(PdfDocument document) {
        if (document != null) {
            if (pagerAdapter != null && pagerAdapter.fragments.size() > 0) {
                if (pdfPageIndex < pagerAdapter.fragments.size()) {
                    StickerEditFragment currentWrapper = (StickerEditFragment) pagerAdapter.fragments.get(pdfPageIndex);
                    int pageAfterExport = pdfPageIndex + 1;
                    pdfPageIndex = pageAfterExport;
                    ImageView previewImage = currentWrapper.previewImage;
                    if (previewImage == null || currentWrapper.canvasLayout == null || currentWrapper.stickerView == null || pageAfterExport <= 0) {
                        return;
                    }
                    previewImage.setVisibility(View.GONE);
                    currentWrapper.deselectStickers();
                    currentWrapper.hideGuideLines();
                    currentWrapper.prepareForCapture();
                    currentWrapper.isLoading = false;
                    View backgroundToolsLayout = currentWrapper.backgroundToolsLayout;
                    if (backgroundToolsLayout != null) {
                        backgroundToolsLayout.post(new PdfRenderTask(currentWrapper, document, pageAfterExport, 0));
                    }
                    return;
                }
                ((StickerEditFragment) pagerAdapter.fragments.get(0)).savePdfDocument(document);
                return;
            }
        }
        hideProgressBar_();
    }

    @Override
    public final void onUndo() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onUndo();
        }
    }

    @Override
    public final void onRedo() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onRedo();
        }
    }

    /**
     * Builds preview images one page per call: each call handles the page at editPageIndex, then
     * either posts work that continues the chain or recurses for pages kept as original. When
     * editPageIndex passes the last page, the index resets to 0 and the add-page dialog is shown.
     */
    public final void prepareNextPagePreview() {
        boolean allPagesResizable = true;
        int selectedPage = this.currentPage;
        if (selectedPage != -1) {
            EditorSettings.currentPage = selectedPage;
        }
        String selectedText = EditorSettings.selectedText;
        if (pagerAdapter != null && pagerAdapter.fragments.size() > 0) {
            MultiPageJsonList project = bkProject;
            if (project != null && project.getJsonListObjArrayList() != null && bkProject.getJsonListObjArrayList().size() > 0) {
                bkProject.getJsonListObjArrayList().size();
                // Both the project page list and the pager bound the loop. A mismatch in their
                // sizes ends the chain early and opens the dialog.
                if (editPageIndex < bkProject.getJsonListObjArrayList().size() && editPageIndex < pagerAdapter.fragments.size()) {
                    // The page's layers as they are now go to the stored design (GenericHolder
                    // kind 5), which the dialog reads its pages from, so Duplicate copies them.
                    ((StickerEditFragment) pagerAdapter.fragments.get(editPageIndex)).buildTemplateJson("");
                    new GenericHolder((StickerEditFragment) pagerAdapter.fragments.get(editPageIndex)).applyEdits();
                    JsonListObj pageObj = bkProject.getJsonListObjArrayList().get(editPageIndex);
                    if (pageObj != null) {
                        Objects.toString(pageObj.getBackgroundJson());
                        if (!pageObj.getPreviewOriginal()) {
                            StickerEditFragment currentWrapper = (StickerEditFragment) pagerAdapter.fragments.get(editPageIndex);
                            // Stores the current index on the page fragment, then advances
                            // editPageIndex past it in one step. For example, editPageIndex 2 tags
                            // the fragment with 2 and leaves editPageIndex at 3.
                            editPageIndex = (currentWrapper.pageIndex = editPageIndex) + 1;
                            ImageView previewImage = currentWrapper.previewImage;
                            if (previewImage != null) {
                                previewImage.setVisibility(View.GONE);
                            }
                            View stickerToolsLayout = currentWrapper.stickerToolsLayout;
                            if (stickerToolsLayout != null) {
                                stickerToolsLayout.setVisibility(View.GONE);
                            }
                            View backgroundToolsLayout = currentWrapper.backgroundToolsLayout;
                            if (backgroundToolsLayout != null) {
                                backgroundToolsLayout.setVisibility(View.GONE);
                            }
                            currentWrapper.isLoading = false;
                            View postTarget = currentWrapper.backgroundToolsLayout;
                            if (postTarget != null) {
                                postTarget.post(new DelayedRunnable(currentWrapper, 15));
                            }
                        } else {
                            // Page keeps its original preview: reserve an empty slot and move on
                            int pageIndex = editPageIndex;
                            ArrayList previews = PageBitmapCache.instance.bitmaps;
                            if (previews != null) {
                                // The null is inserted at pageIndex so that list positions in
                                // previews keep lining up with page indexes for the pages rendered
                                // later.
                                previews.add(pageIndex, null);
                            }
                            editPageIndex++;
                            // Recursion depth grows with the number of consecutive pages that keep
                            // their original preview. It stops at the first page that needs
                            // rendering or at the end of the list.
                            prepareNextPagePreview();
                        }
                    }
                } else if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    // Resetting here lets a later preview pass start again from the first page.
                    editPageIndex = 0;
                    int resizablePageCount = 0;
                    for (int i = 0; i < bkProject.getJsonListObjArrayList().size(); i++) {
                        if (bkProject.getJsonListObjArrayList().get(i).getResizeRatioItem() != null
                                && bkProject.getJsonListObjArrayList().get(i).getResizeRatioItem().getNo() != null) {
                            resizablePageCount++;
                        }
                    }
                    // The flag stays true only when every page has a resize ratio with a non-null
                    // number. One page without it turns the flag off for the whole project.
                    if (resizablePageCount != bkProject.getJsonListObjArrayList().size()) {
                        allPagesResizable = false;
                    }
                    FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        // updateJsonObjAt stores the written-back pages in the background; they
                        // are stored here at once, before the dialog reads them.
                        saveDesign(this, bkProject);
                        MultiPageJsonList dialogProject = bkProject;
                        int dialogReEditId = reEditId;
                        boolean fromTextOnImageTools = isFromTextOnImageTools;
                        AddPageDialog dialog = new AddPageDialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("re_edit_id", dialogReEditId);
                        bundle.putSerializable("multiple_page_json_obj", dialogProject);
                        bundle.putBoolean("is_available_canvas_resize_data", allPagesResizable);
                        bundle.putBoolean("is_come_from_text_on_image_tools", fromTextOnImageTools);
                        dialog.setArguments(bundle);
                        dialog.setStyle(0, com.nra.productmarketingmaker.R.style.AddNewPageDialogTheme);
                        dialog.pageListener = this;
                        dialog.show(supportFragmentManager, AddPageDialog.class.getName());
                    }
                }
            }
        }
    }

    @Override
    public final void onFontSelected(String value) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onFontSelected(value);
        }
    }

    @Override
    public final void onPositionChanged(int first, int second) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onPositionChanged(first, second);
        }
    }


    /** Highlights the bullet button of the selected text sticker's bullet, or none. */
    public final void refreshBulletState() {
        String symbol = null;
        if (hasPageFragment()) {
            StickerView stickerView = ((StickerEditFragment) getCurrentFragment()).stickerView;
            if (stickerView != null && stickerView.getCurrentSticker() instanceof TextSticker3) {
                symbol = ((TextSticker3) stickerView.getCurrentSticker()).getSymbolBullet();
            }
        }
        applyBulletStyle(symbol);
    }

    /**
     * Resets every bullet button to gray, then highlights the one matching the given bullet style
     * (the "none" button when the style is null or unknown).
     *
     * @param StringStyle the bullet prefix currently in use
     */
    public final void applyBulletStyle(String StringStyle) {
        // The reset runs only when every bullet view is bound. If even one is missing, nothing is
        // grayed, so an earlier highlight can stay visible.
        if (bullet1Button != null && bullet2Button != null && bullet3Button != null && bullet4Button != null && borderView != null && bullet6Button != null && bullet7Button != null && bullet9Button != null && bullet10Button != null && bullet11Button != null && bullet12Button != null && bullet13Button != null && bullet14Button != null && asteriskBullet != null && bullet16Button != null && arrowHeadBullet != null && bullet18Button != null && bullet19Button != null
                && bulletNoneButton != null && arrowShaftBullet != null && bullet8Button != null && arrowBullet != null && bullet21Button != null && bullet22Button != null) {
            // The "none" button is tinted directly with the color, while the others go through
            // TintHelper. Both use SRC_ATOP, so only the icon's opaque pixels take the gray.
            bulletNoneButton.setColorFilter(getResources().getColor(R.color.color_gray_bullet), PorterDuff.Mode.SRC_ATOP);
            bulletNoneButton.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet1Button, PorterDuff.Mode.SRC_ATOP);
            bullet1Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet2Button, PorterDuff.Mode.SRC_ATOP);
            bullet2Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet3Button, PorterDuff.Mode.SRC_ATOP);
            bullet3Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet4Button, PorterDuff.Mode.SRC_ATOP);
            bullet4Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, borderView, PorterDuff.Mode.SRC_ATOP);
            borderView.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet6Button, PorterDuff.Mode.SRC_ATOP);
            bullet6Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet7Button, PorterDuff.Mode.SRC_ATOP);
            bullet7Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet8Button, PorterDuff.Mode.SRC_ATOP);
            bullet8Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet9Button, PorterDuff.Mode.SRC_ATOP);
            bullet9Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet10Button, PorterDuff.Mode.SRC_ATOP);
            bullet10Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet11Button, PorterDuff.Mode.SRC_ATOP);
            bullet11Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet12Button, PorterDuff.Mode.SRC_ATOP);
            bullet12Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet13Button, PorterDuff.Mode.SRC_ATOP);
            bullet13Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet14Button, PorterDuff.Mode.SRC_ATOP);
            bullet14Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, asteriskBullet, PorterDuff.Mode.SRC_ATOP);
            asteriskBullet.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet16Button, PorterDuff.Mode.SRC_ATOP);
            bullet16Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, arrowHeadBullet, PorterDuff.Mode.SRC_ATOP);
            arrowHeadBullet.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet18Button, PorterDuff.Mode.SRC_ATOP);
            bullet18Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet19Button, PorterDuff.Mode.SRC_ATOP);
            bullet19Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, arrowBullet, PorterDuff.Mode.SRC_ATOP);
            arrowBullet.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet21Button, PorterDuff.Mode.SRC_ATOP);
            bullet21Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet22Button, PorterDuff.Mode.SRC_ATOP);
            bullet22Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, arrowShaftBullet, PorterDuff.Mode.SRC_ATOP);
            arrowShaftBullet.setBackgroundColor(Color.WHITE);

        }

        // This repeats the same all-views check as the reset, plus a null check on the style. The
        // switch only runs after every button has been reset, so at most one button ends up
        // highlighted.
        if (StringStyle != null && bullet1Button != null && bullet2Button != null && bullet3Button != null && bullet4Button != null && borderView != null && bullet6Button != null && bullet7Button != null && bullet9Button != null && bullet10Button != null && bullet11Button != null && bullet12Button != null && bullet13Button != null && bullet14Button != null && asteriskBullet != null && bullet16Button != null && arrowHeadBullet != null && bullet18Button != null && bullet19Button != null
                && bulletNoneButton != null && arrowShaftBullet != null && bullet8Button != null && arrowBullet != null && bullet21Button != null && bullet22Button != null) {

            // Matching is exact and case-sensitive. "a." and "A." select different buttons, and a
            // prefix with trailing spaces falls through to default. Field numbers do not follow
            // case order (for example, "1)" selects bullet2Button and "a." selects borderView), so
            // keep this mapping in step with the layout when adding a style.
            switch (StringStyle) {
                case "1.":
                    // The highlight pairs the accent tint with the bordered background. Both must
                    // be set, because the reset sets both back to gray and a white background.
                    bullet1Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet1Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "a.":
                    borderView.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    borderView.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "1)":
                    bullet2Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet2Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "a)":
                    bullet6Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet6Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "A.":
                    bullet3Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet3Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "I.":
                    bullet7Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet7Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "i.":
                    bullet9Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet9Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "i)":
                    bullet10Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet10Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "A)":
                    bullet4Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet4Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "I)":
                    bullet8Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet8Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;

                // The escaped glyph strings must match the prefix text stored for the bullet
                // exactly. Changing an escape here without changing it where the prefix is
                // produced leaves the style unhighlighted.
                case "\u25aa":
                    bullet14Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet14Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;


                case "\u2022":
                    bullet11Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet11Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "*":
                    asteriskBullet.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    asteriskBullet.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "\u25e6":

                    bullet12Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet12Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "\u2756":
                    bullet13Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet13Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "-":
                    bullet19Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet19Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "\u274f":
                    bullet16Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet16Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "\u00BB":
                    bullet18Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet18Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;

                case "\u27a3":
                    arrowBullet.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    arrowBullet.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;


                case "\u27A0":
                    arrowHeadBullet.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    arrowHeadBullet.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;


                case "\u279D":
                    arrowShaftBullet.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    arrowShaftBullet.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;


                case "\u2713":
                    bullet21Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet21Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;

                case "\u2726":
                    bullet22Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet22Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;


                // Any unrecognised prefix, including an empty string, highlights the "none"
                // button. The panel therefore always shows exactly one selection after a full
                // reset.
                default:
                    bulletNoneButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bulletNoneButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
            }


        } else {
            // This is reached when the style is null or some bullet view is unbound. Only the
            // "none" button is needed here. If it is also unbound the method does nothing.
            if (bulletNoneButton == null) {
                return;
            }
            // A null style is shown as "none". When views are partly unbound, the other buttons
            // were not reset above and may keep their old colors.
            bulletNoneButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
            bulletNoneButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
        }
    }


    /**
     * Label edits are forwarded only while a page fragment is present. Otherwise the change is
     * dropped. The cast assumes the current fragment is a StickerEditFragment whenever
     * hasPageFragment() is true, and a ClassCastException results if not.
     */
    @Override
    public final void onPatternPicked(int index, String label) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onPatternPicked(index, label);
        }
    }

    /**
     * This is forwarded under the same hasPageFragment() guard and StickerEditFragment cast as the
     * other editor callbacks. With no page fragment, the spacing change is ignored.
     */
    @Override
    public final void onSpacingSliderChanged(float value) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onSpacingSliderChanged(value);
        }
    }

    /**
     * This is forwarded under the same guard and cast. With no page fragment, the mirror change is
     * dropped without notice.
     */
    @Override
    public final void onMirrorChanged(boolean isMirror) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onMirrorChanged(isMirror);
        }

    }


    /**
     * Shows a bitmap in the preview image. Nothing happens if the preview view is unbound or the
     * bitmap is null.
     */
    public final void showBulletImage(Bitmap bitmap) {
        Objects.toString(bitmap);
        // A recycled bitmap is skipped, because drawing one throws at render time. The preview
        // then keeps whatever image it showed before.
        if (previewImage != null && bitmap != null && !bitmap.isRecycled()) {
            previewImage.setImageBitmap(bitmap);
        }
    }

    /**
     * A panel's Cancel/Back: the page gets it, then the open panel closes as the back key closes it.
     */
    @Override
    public final void onBegin() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onBegin();
        }
        hideTopBar();
    }

    /**
     * The page fragment sees the tab change first. The bullet state is refreshed afterwards, and
     * this happens even when there is no page fragment.
     */
    @Override
    public final void onPanelTabChanged() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onPanelTabChanged();
        }
        refreshBulletState();
    }

    /**
     * The range values are passed through unchanged, and noTrim is handed on as given. No bounds
     * check happens at this level.
     */
    @Override
    public final void onBackgroundBlendChanged(int color, int opacity, boolean noTrim) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onBackgroundBlendChanged(color, opacity, noTrim);
        }
    }

    /**
     * Tag edits follow the same guarded forward as label edits. The index is passed through
     * without validation.
     */
    @Override
    public final void onBackgroundImageSelected(int index, String tag) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onBackgroundImageSelected(index, tag);
        }
    }


    /**
     * Picks how the canvas background is drawn from textureSource: 1 image, 2 solid color, 3
     * gradient, 4 clear, 5 asset or remote image run through the filter chain, 6 reset. Any other
     * value does nothing. drawIdOrPath and imageUrl are dereferenced without a null check, so
     * callers must pass empty strings rather than null.
     */
    public final void applyBackground(String drawIdOrPath, String imageUrl, GradientColor gradient, int textureSource) {
        switch (textureSource) {
            case 1: { // Image
                // An empty path or a missing loader leaves the current background untouched rather
                // than clearing it.
                if (drawIdOrPath.length() == 0 || activityHelper == null) break;
                if (imageView != null) {
                    // The transparent background color is set first so an earlier solid color does
                    // not show through the loaded image.
                    imageView.setBackgroundColor(Color.TRANSPARENT);
                    activityHelper.loadImage(
                            imageView, drawIdOrPath, new ErrorHandler3(9));
                }
                break;
            }
            case 2: { // Solid Color
                // An empty color string leaves the current background as it is.
                if (imageUrl.isEmpty()) break;
                // Accepts hex with or without a leading '#', so "FF0000" and "#FF0000" both become
                // "#FF0000". Color.parseColor throws IllegalArgumentException on any other
                // malformed value, and nothing here catches it.
                String colorStr = imageUrl.startsWith("#") ? imageUrl : "#" + imageUrl;
                if (imageView != null) {
                    // The bitmap and any pending load are both cleared, otherwise a late image
                    // load could paint over the color.
                    imageView.setImageBitmap(null);
                    activityHelper.clearImage(imageView);
                    // Fully transparent black is matched only in this exact eight-digit form. It
                    // shows the transparency pattern drawable instead of an invisible fill.
                    // "#000000" or a lowercase variant falls through to a plain color.
                    if (colorStr.equals("#00000000")) {
                        imageView.setBackgroundResource(R.drawable.bg_trans_image);
                    } else {
                        imageView.setBackgroundColor(Color.parseColor(colorStr));
                    }
                }
                break;
            }
            case 3: { // Gradient
                // Unlike the image cases this branch does not check activityHelper, so a null
                // loader throws here.
                if (imageView == null || gradient == null) break;
                float viewWidth = imageView.getWidth();
                float viewHeight = imageView.getHeight();
                // Before layout the view reports zero size, so a 40dp square is used instead. This
                // keeps the radial radius from collapsing to zero.
                if (viewHeight == 0) viewHeight = 40 * density;
                if (viewWidth == 0) viewWidth = 40 * density;
                imageView.setImageBitmap(null);
                activityHelper.clearImage(imageView);
                // Gradient types other than 0, 1 and 2 clear the image and draw nothing.
                if (gradient.getGradientType() == 0) { // Linear
                    GradientBuilder builder = GradientBuilder.linear();
                    builder.setAngle(gradient.getAngle());
                    builder.setColors(AppUtils.parseColorArray(gradient.getColorList()));
                    builder.applyTo(imageView);
                } else if (gradient.getGradientType() == 1) { // Radial
                    // A non-positive radius is written back into the gradient object as 100, so
                    // the caller's instance is changed, not just this draw.
                    if (gradient.getGradientRadius() <= 0) gradient.setGradientRadius(100.0f);
                    // The radius is a percentage of the shorter side. For example, a 300x200 view
                    // at radius 50 gives min(300,200)*50/100 = 100 px.
                    float radius = (Math.min(viewWidth, viewHeight) * gradient.getGradientRadius()) / 100.0f;
                    GradientBuilder builder = GradientBuilder.radial(radius);
                    builder.setColors(AppUtils.parseColorArray(gradient.getColorList()));
                    builder.applyTo(imageView);
                } else if (gradient.getGradientType() == 2) { // Sweep
                    GradientBuilder builder = GradientBuilder.sweep();
                    builder.setAngle(gradient.getAngle());
                    builder.setColors(AppUtils.parseColorArray(gradient.getColorList()));
                    builder.applyTo(imageView);
                }
                break;
            }
            case 4: { // Clear
                // Clear just shows no bitmap. Background color and tint are left as they were.
                showBulletImage(null);
                break;
            }
            case 5: { // Asset path or URL
                // Dropped up front so that a failed or asynchronous load never filters the
                // previous image.
                bitmapThree = null;
                if (drawIdOrPath.length() == 0 || activityHelper == null) break;
                if (imageView != null) {
                    imageView.setBackgroundColor(Color.TRANSPARENT);
                    // Anything without an http, https or file scheme is treated as a path inside
                    // the app's assets.
                    if (!drawIdOrPath.startsWith("http://") && !drawIdOrPath.startsWith("https://") && !drawIdOrPath.startsWith("file://")) {
                        InputStream inputStream = null;
                        try {
                            if (AppUtils.isContextValid(this.activity)) {
                                inputStream = this.activity.getResources().getAssets().open(drawIdOrPath);
                                // decodeStream returns null for undecodable data, which skips the
                                // whole filter chain below.
                                bitmapThree = BitmapFactory.decodeStream(inputStream);
                            }
                        } catch (IOException e) {
                            // A missing asset is only logged, and the method continues with
                            // bitmapThree still null.
                            e.printStackTrace();
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // Remote and file URIs load asynchronously through the callback. At this
                        // point bitmapThree is still null, so the filter chain below is skipped
                        // and only the tint step runs now.
                        activityHelper.loadImage(drawIdOrPath, new ImageLoadCallback9() {
                            // The late bitmap becomes the original that the filters read, and is
                            // shown.
                            @Override
                            public boolean matches(Object resource) {
                                bitmapThree = (Bitmap) resource;
                                showBulletImage(bitmapThree);
                                return false;
                            }

                            @Override
                            public void consume(ImageRequest2 request) {
                            }
                        }, new ErrorHandler2(5), LoadPriority.IMMEDIATE);
                    }
                    // The processor is created lazily once and reused. It needs a live activity,
                    // so it stays null if the context is gone.
                    if (filterProcessor == null && AppUtils.isContextValid(this.activity)) {
                        filterProcessor = new BitmapFilterProcessor(this.activity);
                    }
                    // The chain reads only bitmapThree, so it runs only for a synchronously
                    // decoded asset.
                    if (filterProcessor != null && bitmapThree != null && !bitmapThree.isRecycled()) {
                        // Step 1: BoxBlur
                        if (EditorDefaults.stickerBlur > 0) {
                            // The blur level is scaled by 0.01, so a level of 50 gives radius 0.5.
                            // boxBlurFilter is not null-checked here, unlike the effect branches
                            // below.
                            boxBlurFilter.setStrength(EditorDefaults.stickerBlur * 0.01F);
                            filterProcessor.setFilter(boxBlurFilter);
                            bitmapOne = filterProcessor.applyFilter(bitmapThree);
                        } else {
                            // With no blur, bitmapOne aliases the original rather than copying it,
                            // so recycling one also recycles the other.
                            bitmapOne = bitmapThree;
                        }
                        // Step 2: Primary effect
                        if (EditorDefaults.pickedFilterName != null && !EditorDefaults.pickedFilterName.isEmpty()) {
                            // Each branch below maps the integer level to a filter parameter with
                            // its own scale and offset. The result is also kept in the alpha
                            // field.
                            int effectLevel = EditorDefaults.filterIntensity;
                            if (filterProcessor == null && AppUtils.isContextValid(this.activity)) {
                                filterProcessor = new BitmapFilterProcessor(this.activity);
                            }
                            if (filterProcessor != null) {
                                // The filter is cleared before the switch, so an unknown effect
                                // name or a null filter field applies no filter to bitmapOne.
                                filterProcessor.setFilter(null);
                                if (EditorDefaults.pickedFilterName != null && !EditorDefaults.pickedFilterName.isEmpty()) {
                                    switch (EditorDefaults.pickedFilterName) {
                                        case "Brightness":
                                            // Level 50 gives brightness 0.5.
                                            alpha = 0.01F * effectLevel;
                                            if (brightnessFilter != null) {
                                                brightnessFilter.setBrightness(alpha);
                                                filterProcessor.setFilter(brightnessFilter);
                                            }
                                            break;
                                        case "Contrast":
                                            // Level 25 gives contrast 1.0.
                                            alpha = 0.04F * effectLevel;
                                            if (contrastFilter != null) {
                                                contrastFilter.setContrast(alpha);
                                                filterProcessor.setFilter(contrastFilter);
                                            }
                                            break;
                                        case "Gamma":
                                            alpha = 0.03F * effectLevel;
                                            if (cardOptionOne != null) {
                                                cardOptionOne.value = alpha;
                                                cardOptionOne.update(alpha, cardOptionOne.valueLocation);
                                                filterProcessor.setFilter(cardOptionOne);
                                            }
                                            break;
                                        case "Exposure":
                                            // The level is centred on 50: level 50 gives exposure
                                            // 0, level 0 gives -5 and level 100 gives +5.
                                            alpha = (0.1F * effectLevel) - 5.0F;
                                            if (bulletPresenter != null) {
                                                bulletPresenter.setExposure(alpha);
                                                filterProcessor.setFilter(bulletPresenter);
                                            }
                                            break;
                                        case "Luminance":
                                            alpha = 0.01F * effectLevel;
                                            if (cardOptionThree != null) {
                                                cardOptionThree.value = alpha;
                                                cardOptionThree.update(alpha, cardOptionThree.valueLocation);
                                                filterProcessor.setFilter(cardOptionThree);
                                            }
                                            break;
                                        case "WhiteBalance":
                                            // Level 100 gives warmth 256. Kelvin is fixed at 6000
                                            // on every call.
                                            alpha = 2.56F * effectLevel;
                                            if (warmthFilter != null) {
                                                warmthFilter.setTemperature(6000.0F);
                                                warmthFilter.setTint(alpha);
                                                filterProcessor.setFilter(warmthFilter);
                                            }
                                            break;
                                        case "Hue":
                                            // Level 100 gives a hue of 90.
                                            alpha = 0.9F * effectLevel;
                                            if (bottomPanel != null) {
                                                bottomPanel.setHue(alpha);
                                                filterProcessor.setFilter(bottomPanel);
                                            }
                                            break;
                                        case "Vibrance":
                                            alpha = 0.02F * effectLevel;
                                            if (filterPanel != null) {
                                                filterPanel.setLevel(alpha);
                                                filterProcessor.setFilter(filterPanel);
                                            }
                                            break;
                                        case "Vignette":
                                            alpha = 0.01F * effectLevel;
                                            if (controller != null) {
                                                controller.setCenter(new PointF(0.5F, 0.5F));
                                                // The radius is always 0.3 more than the smoothness,
                                                // so level 40 gives radius 0.7 and smoothness 0.4.
                                                controller.setRadius(alpha + 0.3F);
                                                controller.setSmoothness(alpha);
                                                filterProcessor.setFilter(controller);
                                            }
                                            break;
                                        case "Opacity":
                                            alpha = 0.01F * effectLevel;
                                            if (cardOptionFour != null) {
                                                cardOptionFour.value = alpha;
                                                cardOptionFour.update(alpha, cardOptionFour.valueLocation);
                                                filterProcessor.setFilter(cardOptionFour);
                                            }
                                            break;
                                        case "SepiaTone":
                                            alpha = (0.05F * effectLevel);
                                            if (bottomSheetHelper != null) {
                                                bottomSheetHelper.intensity = alpha;
                                                bottomSheetHelper.update(alpha, bottomSheetHelper.intensityLocation);
                                                filterProcessor.setFilter(bottomSheetHelper);
                                            }
                                            break;
                                        case "Toon":
                                            alpha = 0.01F * effectLevel;
                                            if (effectPanel != null) {
                                                effectPanel.setThreshold(alpha);
                                                filterProcessor.setFilter(effectPanel);
                                            }
                                            break;
                                        case "Monochrome":
                                            alpha = 0.01F * effectLevel;
                                            if (monochromeFilter != null) {
                                                monochromeFilter.setValues(new float[]{alpha, 0.45F, 0.3F, alpha});
                                                monochromeFilter.update(1.0F, monochromeFilter.count);
                                                filterProcessor.setFilter(monochromeFilter);
                                            }
                                            break;
                                        case "Posterise":
                                            // The result is truncated to an int and never drops
                                            // below 1. Level 0 gives 1, and level 100 gives
                                            // (int)256.0 = 256.
                                            alpha = (2.55F * effectLevel) + 1.0F;
                                            if (aiRemoverPanel != null) {
                                                aiRemoverPanel.mode = (int) alpha;
                                                aiRemoverPanel.updateInt(aiRemoverPanel.mode, aiRemoverPanel.count);
                                                filterProcessor.setFilter(aiRemoverPanel);
                                            }
                                            break;
                                        case "RGB":
                                            // The red, green and blue gains are derived from one
                                            // value with fixed ratios. For example, level 50 gives
                                            // red 3.0, green 1.2 and blue about 1.67.
                                            alpha = (0.04F * effectLevel) + 1.0F;
                                            if (layerPanel != null) {
                                                layerPanel.green = alpha / 2.5F;
                                                layerPanel.update(layerPanel.green, layerPanel.greenLocation);
                                                layerPanel.red = alpha;
                                                layerPanel.update(layerPanel.red, layerPanel.redLocation);
                                                layerPanel.blue = alpha / 1.8F;
                                                layerPanel.update(layerPanel.blue, layerPanel.blueLocation);
                                                filterProcessor.setFilter(layerPanel);
                                            }
                                            break;
                                        case "DissolveBlend":
                                            alpha = 0.01F * effectLevel;
                                            if (colorPanel != null) {
                                                colorPanel.mix = alpha;
                                                colorPanel.update(alpha, colorPanel.mixLocation);
                                                filterProcessor.setFilter(colorPanel);
                                            }
                                            break;
                                        case "RGBDilation":
                                            // The float is truncated to an int radius. Level 0
                                            // gives 1, level 34 gives (int)2.02 = 2 and level 100
                                            // gives 4.
                                            alpha = 1.0F + (0.03F * effectLevel);
                                            // A new instance is built on every call, so these
                                            // fields are replaced rather than tuned. The second
                                            // argument is 1 for RGB dilation and 0 for plain
                                            // dilation.
                                            canvasResizePanel = new DilationFilter((int) alpha);
                                            filterProcessor.setFilter(canvasResizePanel);
                                            break;
                                        case "Dilation":
                                            alpha = 1.0F + (0.03F * effectLevel);
                                            dilationFilter = new DilationFilter((int) alpha);
                                            filterProcessor.setFilter(dilationFilter);
                                            break;
                                        case "Crosshatch":
                                            // The spacing stays tiny: level 100 gives 0.009. The
                                            // line width is fixed at 0.03.
                                            alpha = 0.00009F * effectLevel;
                                            if (crosshatchFilter != null) {
                                                crosshatchFilter.setLineWidth(0.03F);
                                                crosshatchFilter.spacing = alpha;
                                                crosshatchFilter.update(alpha, crosshatchFilter.spacingLocation);
                                                filterProcessor.setFilter(crosshatchFilter);
                                            }
                                            break;
                                        case "SobelEdge":
                                            alpha = 0.05F * effectLevel;
                                            if (pageDrawer != null) {
                                                pageDrawer.setEdgeStrength(alpha);
                                                filterProcessor.setFilter(pageDrawer);
                                            }
                                            break;
                                        case "ThresholdEdge":
                                            alpha = 0.01F * effectLevel;
                                            if (borderHelper != null) {
                                                borderHelper.setEdgeStrength(alpha);
                                                filterProcessor.setFilter(borderHelper);
                                            }
                                            break;
                                        case "Kuwahara":
                                            // The count is truncated, so levels below 34 give a
                                            // count of 0.
                                            alpha = 0.03F * effectLevel;
                                            if (kuwaharaFilter != null) {
                                                kuwaharaFilter.mode = (int) alpha;
                                                kuwaharaFilter.apply(
                                                        new BlendUpdater(
                                                                kuwaharaFilter, kuwaharaFilter.mode, kuwaharaFilter.count));
                                                filterProcessor.setFilter(kuwaharaFilter);
                                            }
                                            break;
                                        case "Haze":
                                            alpha = 0.06F * effectLevel;
                                            // Haze is centred on 50: level 0 gives -3, level 50
                                            // gives 0 and level 100 gives +3.
                                            alpha -= 3.0F;
                                            if (bulletAdapter != null) {
                                                bulletAdapter.lineWidth = alpha;
                                                bulletAdapter.update(alpha, bulletAdapter.lineWidthLocation);
                                                bulletAdapter.spacing = 0.1F;
                                                bulletAdapter.update(0.1F, bulletAdapter.spacingLocation);
                                                filterProcessor.setFilter(bulletAdapter);
                                            }
                                            break;
                                        case "Emboss":
                                            alpha = 0.04F * effectLevel;
                                            if (embossFilter != null) {
                                                embossFilter.setStrength(alpha);
                                                filterProcessor.setFilter(embossFilter);
                                            }
                                            break;
                                        case "ColorBalance":
                                            alpha = 0.01F * effectLevel;
                                            if (colorBalanceFilter != null) {
                                                colorBalanceFilter.setShadows(new float[]{alpha / 2.0F, 0.3F, alpha / 4.0F});
                                                colorBalanceFilter.setMidtones(new float[]{0.1F, 0.3F, alpha / 4.0F});
                                                colorBalanceFilter.setPreserveLuminosity(true);
                                                colorBalanceFilter.setHighlights(new float[]{0.0F, 0.1F, 0.2F});
                                                filterProcessor.setFilter(colorBalanceFilter);
                                            }
                                            break;
                                        case "GaussianBlur":
                                            alpha = 0.07F * effectLevel;
                                            if (gaussianBlurFilter != null) {
                                                gaussianBlurFilter.setAmount(alpha);
                                                filterProcessor.setFilter(gaussianBlurFilter);
                                            }
                                            break;
                                        case "SobelThreshold":
                                            alpha = 0.01F * effectLevel;
                                            if (sobelThresholdFilter != null) {
                                                sobelThresholdFilter.intensity = alpha;
                                                sobelThresholdFilter.update(alpha, sobelThresholdFilter.intensityLocation);
                                                filterProcessor.setFilter(sobelThresholdFilter);
                                            }
                                            break;
                                        case "ZoomBlur":
                                            alpha = 0.01F * effectLevel;
                                            if (itemStore != null) {
                                                itemStore.setBlurSize(alpha);
                                                filterProcessor.setFilter(itemStore);
                                            }
                                            break;
                                        case "FalseColor":
                                            alpha = 0.01F * effectLevel;
                                            if (falseColorFilter != null) {
                                                falseColorFilter.setParams(new float[]{
                                                        alpha / 4.0F,
                                                        0.3F,
                                                        alpha / 3.0F,
                                                        0.01F,
                                                        alpha / 3.0F,
                                                        alpha / 3.0F});
                                                filterProcessor.setFilter(falseColorFilter);
                                            }
                                            break;
                                        case "Swiri":
                                            alpha = 0.05F * effectLevel;
                                            if (presenter != null) {
                                                presenter.setAngle(alpha);
                                                filterProcessor.setFilter(presenter);
                                            }
                                            break;
                                        case "SphereRefraction":
                                            alpha = 0.01F * effectLevel;
                                            if (sphereRefractionFilter != null) {
                                                sphereRefractionFilter.setRadius(0.3F);
                                                sphereRefractionFilter.setRefraction(alpha);
                                                filterProcessor.setFilter(sphereRefractionFilter);
                                            }
                                            break;
                                        case "Solarize":
                                            alpha = 0.01F * effectLevel;
                                            if (backgroundPanel != null) {
                                                backgroundPanel.value = alpha;
                                                backgroundPanel.update(alpha, backgroundPanel.valueLocation);
                                                filterProcessor.setFilter(backgroundPanel);
                                            }
                                            break;
                                        case "BoxBlur":
                                            // This box blur reuses the same filter object as the
                                            // step-1 blur, but at a 0.03 scale instead of 0.01.
                                            alpha = 0.03F * effectLevel;
                                            if (boxBlurFilter != null) {
                                                boxBlurFilter.setStrength(alpha);
                                                filterProcessor.setFilter(boxBlurFilter);
                                            }
                                            break;
                                        case "LookUp":
                                            // The lookup intensity is centred on 50: level 50
                                            // gives 0, and the range runs from -1.5 to +1.5.
                                            alpha = (0.03F * effectLevel) - 1.5F;
                                            if (lookupFilter != null) {
                                                lookupFilter.intensity = alpha;
                                                lookupFilter.update(alpha, lookupFilter.intensityLocation);
                                                filterProcessor.setFilter(lookupFilter);
                                            }
                                            break;
                                        case "ToneCurve":
                                            // The computed value is not passed to the tone curve.
                                            // The curve points are always the same fixed three.
                                            alpha = 0.01F * effectLevel;
                                            if (colorPanel3 != null) {
                                                colorPanel3.setRgbCompositeControlPoints(
                                                        new PointF[]{
                                                                new PointF(0.0F, 0.35F),
                                                                new PointF(0.4F, 0.6F),
                                                                new PointF(0.65F, 0.1F)});
                                                filterProcessor.setFilter(colorPanel3);
                                            }
                                            break;
                                    }
                                }
                            }
                            // Render primary effect
                            if (filterProcessor != null && bitmapOne != null && !bitmapOne.isRecycled()) {
                                Objects.toString(bitmapOne);
                                // Filtering reads bitmapOne, so the step-1 blur and the primary
                                // effect stack.
                                bitmapTwo = filterProcessor.applyFilter(bitmapOne);
                                if (bitmapTwo != null && !bitmapTwo.isRecycled()) {
                                    showBulletImage(bitmapTwo);
                                } else {
                                    // If the effect produced nothing usable, the unfiltered
                                    // original is shown, without the blur.
                                    showBulletImage(bitmapThree);
                                }
                            }
                        } else if (bitmapOne != null && !bitmapOne.isRecycled()) {
                            // Step 3: Custom native library filter (no primary filter)
                            Objects.toString(bitmapOne);
                            // A null or -1 id means no custom filter, and the blurred bitmap is
                            // shown as it is.
                            Integer customFilterId = EditorDefaults.defaultColorInt;
                            if (customFilterId == null || customFilterId == -1
                                    || bitmapOne == null || bitmapOne.isRecycled()
                                    || customFilterManager == null) {
                                showBulletImage(bitmapOne);
                            } else {
                                Bitmap filtered = null;
                                try {
                                    // itemList is raw, so every element must be a
                                    // FilterResponse.FilterItem or the cast throws
                                    // ClassCastException. That exception is swallowed by the catch
                                    // below.
                                    Iterator iterator = itemList.iterator();
                                    while (true) {
                                        if (!iterator.hasNext()) break;
                                        FilterResponse.FilterItem item = (FilterResponse.FilterItem) iterator.next();
                                        // This matches on equals with the boxed Integer, so the
                                        // item ids must be Integers for a match.
                                        if (item.getId().equals(EditorDefaults.defaultColorInt)) {
                                            filtered = customFilterManager.applyFilter(
                                                    item, bitmapOne, EditorDefaults.alphaE);
                                            break;
                                        }
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    String logMessage = AppUtils.buildFragmentErrorLog("getBitmapfromCustomFilterName()",
                                            "NoClassDefFoundError in jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary");
                                    if (FirebaseCrashlytics.getInstance() != null) {
                                        ListUtils.logToCrashlytics(logMessage, FirebaseCrashlytics.getInstance());
                                    }
                                }
                                // Without a matching filter item the shown bitmap is cleared
                                bitmapOne = filtered;
                                // When no item matches, or the native filter fails, bitmapOne
                                // becomes null and the view is cleared.
                                showBulletImage(filtered);
                            }
                        }
                    }
                    // Step 4: Tint color
                    if (EditorState.tintColorHex == null || EditorState.tintColorHex.isEmpty()) {
                        imageView.clearColorFilter();
                    } else {
                        ImageView imageView2 = imageView;
                        int color =
                                Color.parseColor(EditorState.tintColorHex);
                        // The tint intensity is a percentage of the color's own alpha. For example,
                        // opacity 50 with alpha 255 gives round(127.5) = 128.
                        imageView2.setColorFilter(
                                Color.argb(
                                        Math.round(ActivityUtils.tintIntensity * 0.01F * Color.alpha(color)),
                                        Color.red(color),
                                        Color.green(color),
                                        Color.blue(color)));
                    }
                }
                break;
            }
            case 6: { // Reset
                // Reset clears the color, the bitmap and any pending load together. The tint color
                // filter is left in place.
                if (imageView != null) {
                    imageView.setBackgroundColor(Color.TRANSPARENT);
                    imageView.setImageBitmap(null);
                    activityHelper.clearImage(imageView);
                }
                break;
            }
        }
    }



    /**
     * Resets every format, quality and dimension option to the unselected look, then highlights
     * the options for format id and sets the "as default" switch. The switch is on only when the
     * current choices equal the saved preferences. Ids 1 and 2 show the dimension row and id 3
     * shows the quality row; any other id only clears the highlights.
     */
    public final void applyFormatSelection(int id) {
        // The reset runs only when all views and the normal typeface exist, so it does nothing
        // before showExportDialog has bound them.
        if (labelThree != null && jpegText != null && counterText != null && labelFour != null && highQualityText != null && bottomMenu != null && bottomBar2 != null && normalTypeface != null && labelSix != null && originalDimText != null && hdDimText != null && hdText != null && isAdded()) {
            labelThree.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewUtils.setTextColor(this, R.color.color_export_screen_bg, labelThree);
            labelThree.setTypeface(normalTypeface);
            jpegText.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewUtils.setTextColor(this, R.color.color_export_screen_bg, jpegText);
            jpegText.setTypeface(normalTypeface);
            counterText.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewUtils.setTextColor(this, R.color.color_export_screen_bg, counterText);
            counterText.setTypeface(normalTypeface);
            labelFour.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewUtils.setTextColor(this, R.color.color_export_screen_bg, labelFour);
            labelFour.setTypeface(normalTypeface);
            highQualityText.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewUtils.setTextColor(this, R.color.color_export_screen_bg, highQualityText);
            highQualityText.setTypeface(normalTypeface);
            bottomMenu.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewUtils.setTextColor(this, R.color.color_export_screen_bg, originalDimText);
            originalDimText.setTypeface(normalTypeface);
            ViewUtils.setTextColor(this, R.color.color_export_screen_bg, labelSix);
            labelSix.setTypeface(normalTypeface);
            bottomBar2.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewUtils.setTextColor(this, R.color.color_export_screen_bg, hdDimText);
            hdDimText.setTypeface(normalTypeface);
            ViewUtils.setTextColor(this, R.color.color_export_screen_bg, hdText);
            hdText.setTypeface(normalTypeface);
        }
        switch (id) {
            case 1:
                if (AppUtils.isContextValid(activity12) && isAdded()) {
                    updateProButtons();

                    if (layoutTwo != null && dimensionLayout != null) {
                        layoutTwo.setVisibility(View.GONE);
                        dimensionLayout.setVisibility(View.VISIBLE);
                    }

                    if (jpegText != null && selectedTypeface != null) {
                        jpegText.setBackgroundResource(R.drawable.bg_1_export_screen_selected);
                        ViewUtils.setTextColor(this, R.color.white, jpegText);
                        jpegText.setTypeface(selectedTypeface);
                    }

                    if (selectedDimension == 1) {
                        if (bottomMenu != null && originalDimText != null && labelSix != null && selectedTypeface != null) {
                            bottomMenu.setBackgroundResource(R.drawable.bg_1_export_screen_selected);
                            ViewUtils.setTextColor(this, R.color.white, originalDimText);
                            originalDimText.setTypeface(selectedTypeface);
                            ViewUtils.setTextColor(this, R.color.white, labelSix);
                            labelSix.setTypeface(selectedTypeface);
                        }
                    } else if (selectedDimension == 2) {
                        if (bottomBar2 != null && originalDimText != null && labelSix != null && selectedTypeface != null) {
                            bottomBar2.setBackgroundResource(R.drawable.bg_3_export_screen_selected);
                            ViewUtils.setTextColor(this, R.color.white, hdDimText);
                            hdDimText.setTypeface(selectedTypeface);
                            ViewUtils.setTextColor(this, R.color.white, hdText);
                            hdText.setTypeface(selectedTypeface);
                        }
                    }

                    // For id 1 the switch needs three matches: saved format, saved quality
                    // compared with defaultQuality, and saved dimension.
                    if (SessionManager.getInstance().preferences.getInt("selected_format", 2) == defaultAlignment) {
                        formatMatches = true;

                        if (SessionManager.getInstance().preferences.getInt("selected_quality", 2) == defaultQuality) {
                            layerLocked = true;

                        } else {
                            layerLocked = false;
                        }
                        if (SessionManager.getInstance().preferences.getInt("selected_dimension", 2) == selectedDimension) {
                            dimensionMatches = true;

                        } else {
                            dimensionMatches = false;
                        }
                    } else {
                        // When the format differs, layerLocked and dimensionMatches keep the
                        // values from an earlier call, but the switch is off anyway because
                        // formatMatches is false.
                        formatMatches = false;
                    }
                    if (formatMatches && layerLocked && dimensionMatches) {
                        if (asDefaultSwitch != null) {
                            asDefaultSwitch.setChecked(true);
                        }
                    } else {
                        if (asDefaultSwitch != null) {
                            asDefaultSwitch.setChecked(false);
                        }
                    }
                }

                break;

            case 2:
                if (AppUtils.isContextValid(activity12) && isAdded()) {
                    updateProButtons();

                    if (layoutTwo != null && dimensionLayout != null) {
                        layoutTwo.setVisibility(View.GONE);
                        dimensionLayout.setVisibility(View.VISIBLE);
                    }


                    if (counterText != null && selectedTypeface != null) {
                        counterText.setBackgroundResource(R.drawable.bg_2_export_screen_selected);
                        ViewUtils.setTextColor(this, R.color.white, counterText);
                        counterText.setTypeface(selectedTypeface);
                    }

                    if (selectedDimension == 1) {
                        if (bottomMenu != null && hdDimText != null && hdText != null && selectedTypeface != null) {
                            bottomMenu.setBackgroundResource(R.drawable.bg_1_export_screen_selected);
                            ViewUtils.setTextColor(this, R.color.white, originalDimText);
                            originalDimText.setTypeface(selectedTypeface);
                            ViewUtils.setTextColor(this, R.color.white, labelSix);
                            labelSix.setTypeface(selectedTypeface);
                        }
                    } else if (selectedDimension == 2) {
                        if (bottomBar2 != null && hdDimText != null && hdText != null && selectedTypeface != null) {
                            bottomBar2.setBackgroundResource(R.drawable.bg_3_export_screen_selected);
                            ViewUtils.setTextColor(this, R.color.white, hdDimText);
                            hdDimText.setTypeface(selectedTypeface);
                            ViewUtils.setTextColor(this, R.color.white, hdText);
                            hdText.setTypeface(selectedTypeface);
                        }
                    }

                    // Id 2 ignores quality; only format and dimension must match the saved values.
                    if (SessionManager.getInstance().preferences.getInt("selected_format", 2) == defaultAlignment) {
                        formatMatches = true;
                        if (SessionManager.getInstance().preferences.getInt("selected_dimension", 2) == selectedDimension) {
                            dimensionMatches = true;
                        } else {
                            dimensionMatches = false;
                        }
                    } else {
                        formatMatches = false;
                    }

                    if (formatMatches && dimensionMatches) {
                        if (asDefaultSwitch != null) {
                            asDefaultSwitch.setChecked(true);
                        }
                    } else {
                        if (asDefaultSwitch != null) {
                            asDefaultSwitch.setChecked(false);
                        }
                    }

                }
                break;
            case 3:
                if (AppUtils.isContextValid(activity12) && isAdded()) {
                    updateProButtons();

                    if (layoutTwo != null && dimensionLayout != null) {
                        layoutTwo.setVisibility(View.VISIBLE);
                        dimensionLayout.setVisibility(View.GONE);
                    }

                    if (labelThree != null && selectedTypeface != null) {
                        labelThree.setBackgroundResource(R.drawable.bg_3_export_screen_selected);
                        ViewUtils.setTextColor(this, R.color.white, labelThree);
                        labelThree.setTypeface(selectedTypeface);
                    }

                    if (selectedQuality == 1) {
                        if (labelFour != null && selectedTypeface != null) {
                            labelFour.setBackgroundResource(R.drawable.bg_1_export_screen_selected);
                            ViewUtils.setTextColor(this, R.color.white, labelFour);
                            labelFour.setTypeface(selectedTypeface);
                        }
                    } else if (selectedQuality == 2) {
                        if (highQualityText != null && selectedTypeface != null) {
                            highQualityText.setBackgroundResource(R.drawable.bg_3_export_screen_selected);
                            ViewUtils.setTextColor(this, R.color.white, highQualityText);
                            highQualityText.setTypeface(selectedTypeface);
                        }
                    }

                    // Id 3 ignores dimension and compares the saved quality with selectedQuality.
                    if (SessionManager.getInstance().preferences.getInt("selected_format", 2) == defaultAlignment) {
                        formatMatches = true;
                        if (SessionManager.getInstance().preferences.getInt("selected_quality", 2) == selectedQuality) {
                            layerLocked = true;
                        } else {
                            layerLocked = false;
                        }
                    } else {
                        formatMatches = false;
                    }


                    if (formatMatches && layerLocked) {
                        if (asDefaultSwitch != null) {
                            asDefaultSwitch.setChecked(true);
                        }
                    } else {
                        if (asDefaultSwitch != null) {
                            asDefaultSwitch.setChecked(false);
                        }
                    }
                }
        }
    }

    /**
     * The callbacks below only pass the event to the current page fragment when hasPageFragment()
     * is true; otherwise the event is dropped.
     */
    @Override
    public final void onRateChanged(float v) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onRateChanged(v);
        }

    }

    // The text panel's curve tab (TextCurveFragment) reports its angle here.
    @Override
    public final void onCurveChanged(float angle) {
        onRateChanged(angle);
    }

    // The text panel's background lists (BackgroundColorFragment2, GradientColorPickerFragment):
    // kind 1 a colour, 2 a gradient.
    @Override
    public final void onTextBackgroundPicked(int color, GradientColor gradient, String pattern, int kind) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onTextBackgroundChanged(color, gradient, pattern, kind);
        }
    }

    @Override
    public final void onFontSizeChanged(int i) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onFontSizeChanged(i);
        }

    }

    @Override
    public final void onRemoveBackground() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onRemoveBackground();
        }

    }

    @Override
    public final void onShadowOpacityChanged(int i) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onShadowOpacityChanged(i);
        }

    }

    @Override
    public final void onShadowOff() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onShadowOff();
        }
    }

    @Override
    public final void onShadowEnabled(boolean enabled) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onShadowEnabled(enabled);
        }
    }

    @Override
    public final void onMessageChanged(String message) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onMessageChanged(message);
        }

    }

    @Override
    public final void onZoomIn() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onZoomIn();
        }

    }

    @Override
    public final void onRotateSticker(float i) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onRotateSticker(i);
        }

    }

    // The sticker panel's rotation tabs: 1 around x, 2 around y, 3 in the page's plane.
    @Override
    public final void onStickerRotationChanged(float angle, int axis) {
        if (hasPageFragment() && axis == 1) {
            ((StickerEditFragment) getCurrentFragment()).pushSlideUndo();
            ((StickerEditFragment) getCurrentFragment()).stickerView.rotateX(angle);
        } else if (hasPageFragment() && axis == 2) {
            ((StickerEditFragment) getCurrentFragment()).onRotateY(angle);
        } else if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onRotateSticker(angle);
        }
    }

    // The text panel's underline button asks for the opposite of the flag it last set.
    @Override
    public final void onUnderlineClick(boolean underline) {
        EditorDefaults.textUnderline = underline;
        onUnderlineToggled(underline);
    }

    // The sticker panel's flip tab: 1 horizontal, 2 vertical.
    @Override
    public final void onFlipClick(int value) {
        onFlipChanged(value);
    }

    @Override
    public final void onZoomOut() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onZoomOut();
        }

    }

    // The pictogram panel's Size tab (ZoomControlFragment2): + and - step the pictogram's size, a press one undo step.
    @Override
    public final void onZoomInClick() { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).pushSlideUndo(); } onZoomIn(); }

    @Override
    public final void onZoomOutClick() { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).pushSlideUndo(); } onZoomOut(); }

    @Override
    public final void onStickerSizeChanged(int value) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onStickerSizeChanged(value);
        }

    }

    /** Size of the image and SVG sticker panels' Size tab (StickerZoomFragment2, SizeFragment). */
    @Override
    public final void onSizeTabChanged(int size) {
        onStickerSizeChanged(size);
    }

    @Override
    public final void onCountChanged(int value) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onCountChanged(value);
        }

    }

    /**
     * The toast is built only when a root view is given and the fragment is attached to a valid
     * activity.
     */
    public final void showCustomToast(View rootView) {
        if (rootView != null && AppUtils.isContextValid(activity12) && isAdded()) {

            LayoutInflater layoutInflater = getLayoutInflater();
            if (layoutInflater != null) {
                View view = layoutInflater.inflate(R.layout.view_custom_toast, rootView.findViewById(R.id.custom_toast_layout));
                if (view != null) {
                    Toast toast = new Toast(activity12);
                    toast.setDuration(Toast.LENGTH_SHORT);

                    // Places the toast at the bottom centre, 60 px above the bottom edge.
                    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 60);
                    toast.setView(view);
                    toast.show();
                }
            }
        }
    }

    public final void setPagerSwipeEnabled(boolean enabled) {
        // This call runs before the null check on pagerAdapter below, so a null adapter throws
        // here rather than falling through to the else branch.
        pagerAdapter.fragments.size();

        // While the dialog with id FONT_TAB is active, swiping is always turned off and the
        // requested value is ignored.
        if (activeDialogId == FONT_TAB) {
            if (pager != null) {
                pager.setUserInputEnabled(false);
                return;
            }
        }

        // A pending font change blocks swiping once and then clears itself, so only the next call
        // after a font change is affected.
        if (hasFontChanged) {
            if (pager != null) {
                pager.setUserInputEnabled(false);
            }
            hasFontChanged = false;
            return;
        }

        // Swiping is allowed only when there are at least two pages; with zero or one page it
        // stays off whatever the caller asks.
        if (pagerAdapter != null && pagerAdapter.fragments.size() > 1) {
            if (pager != null) {
                pager.setUserInputEnabled(enabled);
            }
        } else {
            if (pager != null) {
                pager.setUserInputEnabled(false);
            }

        }
    }


    /**
     * Appends one StickerEditFragment per JsonListObj to the adapter. The page_number argument and
     * selectedIndex are the index within datas, so they start at 0 on every call, even if the
     * adapter already holds pages. Any failure is caught and only logged.
     */
    public final void addPages(ArrayList<JsonListObj> datas) {
        try {
            if (AppUtils.isContextValid(activity12)) {
                if (datas != null && pager != null && pagerAdapter != null) {
                    if (datas.size() > 0) {

                        for (int i = 0; i < datas.size(); i++) {
                            JsonListObj obj = datas.get(i);

                            Bundle args = new Bundle();
                            args.putBoolean("is_come_from_my_design", isFromMyDesign);
                            args.putBoolean("is_come_from_canvas_resize", isFromCanvasResize);
                            args.putBoolean("is_come_from_my_design_canvas_resize", isFromMyDesignCanvasResize);
                            args.putBoolean("is_come_from_canvas_auto_resize", isFromCanvasAutoResize);
                            args.putFloat("sample_width", sampleWidth);
                            args.putFloat("sample_height", sampleHeight);
                            args.putFloat("old_card_width", oldCardWidth);
                            args.putFloat("old_card_height", oldCardHeight);
                            args.putInt("custom_ratio_id", customRatioId);
                            args.putInt("re_edit_id", reEditId);
                            args.putInt("orientation", orientation);
                            args.putBoolean("is_fresh_card", isFreshCard);
                            args.putInt("page_number", i);
                            args.putBoolean("is_come_from_text_on_image_tools", isFromTextOnImageTools);
                            args.putBoolean("is_come_from_text_on_color_tools", isFromTextOnColorTools);
                            args.putSerializable("json_obj", obj);


                            StickerEditFragment fragment = new StickerEditFragment();

                            fragment.setArguments(args);
                            fragment.editListener = this;
                            fragment.selectedIndex = i;

                            pagerAdapter.fragments.add(fragment);
                            // An empty entry is added to pendingFragments for each fragment so the
                            // two lists keep the same length.
                            pagerAdapter.pendingFragments.add("");
                        }

                        if (pager != null) {
                            pager.post(new BackgroundTask(this, 11));
                        }
                        if (pager != null) {
                            // A new PageChangeListener is attached on every call that adds pages,
                            // so repeated calls add more listeners.
                            pager.registerOnPageChangeCallback(new PageChangeListener(this));
                        }

                        if (pagerAdapter != null && pageCountText != null) {
                            // The count shows the adapter's total pages, not just the pages added
                            // in this call.
                            String text = String.valueOf(pagerAdapter.fragments.size());
                            pageCountText.setText(text);
                        }
                        if (pagerIndicator != null && pager != null) {
                            // Posted after the task above that gives the pager its adapter, which the indicator needs.
                            pager.post(() -> { if (pager.getAdapter() != null) pagerIndicator.attachToPager(pager); });
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * Inflates the export bottom sheet, binds its option views to the fields that
     * applyFormatSelection uses, sets the first selection, then shows the sheet. Each call rebinds
     * the fields to the views of the new sheet.
     */
    public final void showExportDialog() {
        if (AppUtils.isContextValid(activity12)) {
            View view = activity12.getLayoutInflater().inflate(R.layout.dialog_export_screen, null);

            jpegText = view.findViewById(R.id.typeJpeg);
            counterText = view.findViewById(R.id.typePng);
            labelThree = view.findViewById(R.id.typePdf);
            labelFour = view.findViewById(R.id.typeSmallSize);
            highQualityText = view.findViewById(R.id.typeHighQuality);
            bottomMenu = view.findViewById(R.id.typeDimOriginal);
            labelSix = view.findViewById(R.id.txtOriginal);
            originalDimText = view.findViewById(R.id.txtDimOriginal);
            bottomBar2 = view.findViewById(R.id.typeDimHD);
            hdText = view.findViewById(R.id.txtHD);
            hdDimText = view.findViewById(R.id.txtDimHD);
            layoutTwo = view.findViewById(R.id.pdfQualityType);
            dimensionLayout = view.findViewById(R.id.dimensionType);
            CardView layoutDimension = view.findViewById(R.id.lay_format);
            if (layoutDimension != null) {
                layoutDimension.setBackgroundColor(Color.TRANSPARENT);
            }
            formatProTagCard = view.findViewById(R.id.lay_format_pro_tag);
            if (formatProTagCard != null) {
                formatProTagCard.setBackgroundColor(Color.TRANSPARENT);
                // Both pro tags start hidden; this method never makes them visible again.
                formatProTagCard.setVisibility(View.GONE);
            }

            CardView layoutButton = view.findViewById(R.id.lay_btn_save);
            proCardOne = view.findViewById(R.id.lay_pro_tag);
            if (proCardOne != null) {
                proCardOne.setBackgroundColor(Color.TRANSPARENT);
                proCardOne.setVisibility(View.GONE);
            }

            asDefaultSwitch = view.findViewById(R.id.setAsDefault);

            asDefaultText = view.findViewById(R.id.txtv_set_as_default);
            RelativeLayout buttonSave = view.findViewById(R.id.btnSave);

            ImageView closeDialog = view.findViewById(R.id.btnClose);


            if (asDefaultSwitch != null) {
                asDefaultSwitch.setOnClickListener(new OptionClickListener(this, 0));
            }

            if (asDefaultText != null) {
                asDefaultText.setOnClickListener(new OptionClickListener(this, 1));
            }
            // The dimension labels are filled only when currentPage is a valid index into both the
            // adapter's fragments and cardDataList; otherwise they keep their layout text.
            if (currentPage != -1 && pagerAdapter != null && currentPage < pagerAdapter.fragments.size() && cardDataList != null && cardDataList.size() > 0 && currentPage < cardDataList.size()) {
                JsonListObj jsonObj = cardDataList.get(currentPage);
                if (jsonObj != null) {
                    if (originalDimText != null && hdDimText != null) {
                        // Original size is the card size as is and HD is double it; a 540 x 960
                        // card shows " (540 X 960)" and " (1080 X 1920)". The casts truncate any
                        // fractional part.
                        originalDimText.setText(" (" + (int) (jsonObj.getWidth() * 1.0f) + " X " + (int) (jsonObj.getHeight() * 1.0f) + ")");
                        hdDimText.setText(" (" + (int) (jsonObj.getWidth() * 2.0f) + " X " + (int) (jsonObj.getHeight() * 2.0f) + ")");
                    }
                }
            }
            // The forced path always selects format 3 with quality 2. The switch is checked only
            // when both saved preferences already equal those values.
            if (forceDefaultFormat) {
                this.defaultAlignment = 3;
                this.selectedQuality = 2;
                applyFormatSelection(3);
                if (SessionManager.getInstance().preferences.getInt("selected_format", 2) == 3 && SessionManager.getInstance().preferences.getInt("selected_quality", 2) == 2) {
                    if (asDefaultSwitch != null) {
                        asDefaultSwitch.setChecked(true);
                    }
                } else {
                    if (asDefaultSwitch != null) {
                        asDefaultSwitch.setChecked(false);
                    }
                }
            } else {
                // Otherwise the saved preferences decide the selection, with 2 as the default for
                // each. The switch is always checked because the selection equals what is saved.
                this.defaultAlignment = SessionManager.getInstance().preferences.getInt("selected_format", 2);
                this.defaultQuality = SessionManager.getInstance().preferences.getInt("selected_quality", 2);
                // defaultQuality and selectedQuality both start from the same saved quality value,
                // so case 1 of applyFormatSelection sees them as matching.
                this.selectedQuality = SessionManager.getInstance().preferences.getInt("selected_quality", 2);
                this.selectedDimension = SessionManager.getInstance().preferences.getInt("selected_dimension", 2);
                // Both the format and the saved dimension must be set before this call, because
                // the highlight chosen depends on selectedDimension.
                applyFormatSelection(this.defaultAlignment);
                if (asDefaultSwitch != null) {
                    asDefaultSwitch.setChecked(true);
                }
            }

            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity12);
            bottomSheetDialog.setContentView(view);

            // Clearing the background of the material design_bottom_sheet container lets the
            // layout's own rounded background show.
            if (bottomSheetDialog.getWindow().findViewById(com.karumi.dexter.R.id.design_bottom_sheet) != null) {
                bottomSheetDialog.getWindow().findViewById(com.karumi.dexter.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            }

            // show() runs only while the activity is still valid; the views are still wired below
            // even if the dialog is never shown.
            if (AppUtils.isContextValid(activity12)) {
                bottomSheetDialog.show();
            }

            try {
                // The sheet behavior is read by reflection from a field named "behavior"; if that
                // field is absent or renamed, the catch logs it and the sheet keeps its default
                // state and callback.
                Field behaviorField = BottomSheetDialog.class.getDeclaredField("behavior");
                behaviorField.setAccessible(true);
                final BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) behaviorField.get(bottomSheetDialog);
                // Forcing the expanded state here makes the whole export sheet visible instead of
                // a partly collapsed peek.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setBottomSheetCallback(new BottomSheetStateCallback(behavior));
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // These listeners are set without null checks, so every one of these views must exist
            // in dialog_export_screen or this method throws.
            closeDialog.setOnClickListener(new DismissClickListener(bottomSheetDialog, 1));
            jpegText.setOnClickListener(new OptionClickListener(this, 2));
            counterText.setOnClickListener(new OptionClickListener(this, 3));
            labelThree.setOnClickListener(new OptionClickListener(this, 4));
            bottomMenu.setOnClickListener(new OptionClickListener(this, 5));
            bottomBar2.setOnClickListener(new OptionClickListener(this, 6));
            labelFour.setOnClickListener(new OptionClickListener(this, 7));
            highQualityText.setOnClickListener(new OptionClickListener(this, 8));
            buttonSave.setOnClickListener(new ClickHandler2(21, this, bottomSheetDialog));
        }
    }


    @Override
    public final void onWidthChanged(float value) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onWidthChanged(value); } }

    @Override
    public final void onHoldChanged() { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onHoldChanged(); } }

    public final void showOverlayView() {
        try {
            // If the container is already showing, the method returns early so the enter animation
            // is not restarted.
            View container = bottomContainer;
            if (container != null && container.getVisibility() == View.VISIBLE) {
                return;
            }
            if (AppUtils.isActivityActive(this.activity) && isAdded() && bottomContainer != null) {
                // An orientation value of 1 is portrait, where the panel slides up from the
                // bottom. In any other orientation it slides in from the right.
                Animation animation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                        ? AnimationUtils.loadAnimation(this.activity,
                        com.nra.productmarketingmaker.R.anim.bottom_to_top_enter_anim)
                        : AnimationUtils.loadAnimation(this.activity,
                        com.nra.productmarketingmaker.R.anim.right_to_left_enter_anim);
                View animatedView = bottomContainer;
                if (animatedView != null) {
                    animatedView.setVisibility(View.VISIBLE);
                    bottomContainer.startAnimation(animation);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCanvasResize(float width, float height, boolean isCustomSize, boolean applyToAll, CanvasRatio canvasRatio, boolean isAutoResize) {
        // All resize-origin flags are cleared on entry so that values from an earlier resize
        // cannot leak into this one. applyToAllPages is set again only on the apply-to-all branch.
        isFromCanvasResize = false;
        isFromMyDesignCanvasResize = false;
        isFromCanvasAutoResize = false;
        applyToAllPages = false;
        if (hasPageFragment()) {
            // Auto resize and preset ratios close the editor panels first. A custom size keeps the
            // current panel open.
            if (isAutoResize || !isCustomSize) {
                resetEditorView();
            }
            ((StickerEditFragment) getCurrentFragment()).resetZoom();
            if (isAutoResize) {
                StickerEditFragment fragment = (StickerEditFragment) getCurrentFragment();
                View container = fragment.canvasContainer;
                if (container != null && fragment.canvasLayout != null) {
                    // The container is grown to four times the canvas size, so the card can be
                    // re-laid at its new ratio without being clipped by its parent. For example, a
                    // 300x500 canvas gets a 1200x2000 container.
                    container.getLayoutParams().width = fragment.canvasLayout.getWidth() * 4;
                    fragment.canvasContainer.getLayoutParams().height = fragment.canvasLayout.getHeight() * 4;
                    fragment.canvasContainer.requestLayout();
                }
                fragment.sampleWidth = width;
                fragment.sampleHeight = height;
                MyCardViewNew cardView = fragment.cardView;
                if (cardView != null) {
                    // The ratio is width / height in float math. A height of 0 gives Infinity or
                    // NaN rather than an exception.
                    cardView.setAspectRatio(width / height, width, height);
                    fragment.cardView.setRestartActivity(fragment);
                }
                View cardLayout = fragment.cardView;
                if (cardLayout != null) {
                    // The final resize is posted so it runs after the layout pass that the new
                    // ratio and container size trigger. The last argument picks the mode: 1 for
                    // auto resize, 0 for a custom size.
                    cardLayout.post(new ViewSizeUpdater(fragment, canvasRatio, width, height, isCustomSize, 1));
                }
            } else if (isCustomSize) {
                StickerEditFragment fragment = (StickerEditFragment) getCurrentFragment();
                View container = fragment.canvasContainer;
                if (container != null && fragment.canvasLayout != null) {
                    container.getLayoutParams().width = fragment.canvasLayout.getWidth() * 4;
                    fragment.canvasContainer.getLayoutParams().height = fragment.canvasLayout.getHeight() * 4;
                    fragment.canvasContainer.requestLayout();
                    // Scale and translation are reset so the custom size is measured against an
                    // untransformed canvas.
                    fragment.canvasLayout.setScaleX(1.0F);
                    fragment.canvasLayout.setScaleY(1.0F);
                    fragment.canvasLayout.setPivotY(1.0F);
                    fragment.canvasLayout.setTranslationY(1.0F);
                }
                fragment.sampleWidth = width;
                fragment.sampleHeight = height;
                MyCardViewNew cardView = fragment.cardView;
                if (cardView != null) {
                    cardView.setAspectRatio(width / height, width, height);
                    fragment.cardView.setRestartActivity(fragment);
                }
                View cardLayout = fragment.cardView;
                if (cardLayout != null) {
                    cardLayout.post(new ViewSizeUpdater(fragment, canvasRatio, width, height, isCustomSize, 0));
                }
            } else if (applyToAll) {
                // With apply-to-all, no page is resized directly. The adapter refresh rebuilds the
                // pages, and they are expected to read applyToAllPages and pendingCanvasSize, so
                // both must be set before notifyDataSetChanged.
                applyToAllPages = applyToAll;
                pendingCanvasSize = canvasRatio;
                pagerAdapter.notifyDataSetChanged();
            } else {
                ((StickerEditFragment) getCurrentFragment()).setCanvasSize(width, height, isCustomSize, canvasRatio);
            }
            // The toast is shown only for non-custom sizes, including apply-to-all.
            if (!isCustomSize) {
                showCustomToast(rootView);
            }
        }
    }

    @Override
    public final void onFilterIdSelected(int index) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onFilterIdSelected(index); } }

    @Override
    public final void onFontChanged(int index, String fontPath, Typeface typeface) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onFontChanged(index, fontPath, typeface); } }

    /**
     * Shows a panel fragment in layoutTextFragment. Any panel already on the back stack is popped
     * first, so only one panel is stacked at a time.
     */
    public final void showFragmentInLayout(ProgressFragment2 fragment) {
        try {
            if (AppUtils.isActivityActive(getActivity()) && isAdded()) {
                try {
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager != null) {
                        // clear the whole back stack first
                        while (fragmentManager.getBackStackEntryCount() > 0) {
                            fragmentManager.popBackStackImmediate();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.setCustomAnimations(com.nra.productmarketingmaker.R.anim.bottom_to_top_enter_anim,
                            com.nra.productmarketingmaker.R.anim.bottom_to_top_exit_anim);
                    // The class name is both the back-stack name and the tag. Other code finds a
                    // panel by this tag, for example TextEditorPanelFragment.class.getName().
                    transaction.addToBackStack(fragment.getClass().getName());
                    transaction.replace(com.nra.productmarketingmaker.R.id.layoutTextFragment, fragment, fragment.getClass().getName());
                    transaction.commitAllowingStateLoss();
                    // The overlay is made visible after the transaction is committed, so the
                    // container shows with its slide-in animation.
                    showOverlayView();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void updateProButtons() {
        // orientation is final and initialised from ApiEndpoints.defaultVersion, so this branch is
        // always taken unless that constant changes.
        if (orientation == ApiEndpoints.defaultVersion) {
            if (formatProTagCard != null && proCardOne != null) {
                if (SessionManager.getInstance().isPurchasedAdFree()) {
                    formatProTagCard.setVisibility(View.GONE);
                    proCardOne.setVisibility(View.GONE);
                } else {
                    formatProTagCard.setVisibility(View.GONE);
                    proCardOne.setVisibility(View.VISIBLE);
                }
            }
        } else if (proCardOne != null) {
            if (SessionManager.getInstance().isPurchasedAdFree()) {
                proCardOne.setVisibility(View.GONE);
            } else {
                proCardOne.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onErrorCode(int code) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onErrorCode(code); } }

    @Override
    public final void onSvgColorCardSelected(SvgColor svgColor) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onSvgColorCardSelected(svgColor); } }

    /**
     * Closes any open tool panel and returns the page to its normal state. This sets no open
     * dialog id, turns zoom back on, clears the panel index and turns touch back on. It assumes a
     * current page exists, because fragment fields are read without a null check.
     */
    public final void resetEditorView() {
        View editor = editorLayout;
        if (editor != null) {
            editor.setVisibility(View.GONE);
        }
        View toolbar = mainToolbarLayout;
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
        activeDialogId = -1;
        hideTopBar();
        StickerEditFragment fragment = (StickerEditFragment) getCurrentFragment();
        ZoomLayout zoomLayout = fragment.zoomLayout;
        if (zoomLayout != null) {
            zoomLayout.setZoomEnabled(true);
        }
        if (fragment.canvasContainer != null) {
            // The page's area comes back from where a panel's height moved it (LayoutAnimRunnable).
            fragment.canvasContainer.setScaleX(1.0f);
            fragment.canvasContainer.setScaleY(1.0f);
            fragment.canvasContainer.setTranslationY(0.0f);
        }
        fragment.panelIndex = -1;
        fragment.updateToolsVisibility();
        View canvasLayout = fragment.canvasLayout;
        if (canvasLayout != null) {
            // Canvas work is posted until after the visibility changes above have been laid out.
            canvasLayout.post(new DelayedRunnable(fragment, 22));
        }
        ((StickerEditFragment) getCurrentFragment()).setTouchEnabled(true);
    }

    /**
     * Chooses the save path. If any page uses pro features, the premium dialog is shown. Otherwise
     * a free user with the watermark on is asked about removing it. In all other cases export
     * starts directly.
     */
    public final void showPremiumOrSaveDialog() {
        ArrayList icons = this.proItemIcons;
        if (icons != null) {
            // Both lists are cleared before the scan. They are then handed by reference to the
            // purchase adapter, so anything added later shows up in the dialog.
            icons.clear();
        }
        ArrayList items = this.historyList;
        if (items != null) {
            items.clear();
        }
        CollageFragmentAdapter adapter = pagerAdapter;
        ArrayList fragments;
        boolean hasProContent;
        if (adapter != null && (fragments = adapter.fragments) != null && !fragments.isEmpty()) {
            hasProContent = false;
            for (Fragment fragment : (ArrayList<Fragment>) pagerAdapter.fragments) {
                // The loop does not stop at the first match, so every page's usesProFeatures() is
                // called.
                if (fragment != null && fragment instanceof StickerEditFragment && ((StickerEditFragment) fragment).usesProFeatures()) {
                    hasProContent = true;
                }
            }
        } else {
            hasProContent = false;
        }
        if (hasProContent) {
            // If bulletModel is missing or the activity is gone, nothing is shown and the save is
            // not continued.
            if (this.bulletModel != null && AppUtils.isActivityActive(this.activity) && isAdded()) {
                ChildFontSelectListener dialogHelper = this.bulletModel;
                String name = this.filterName;
                String param = this.filterParam;
                String textOne = this.extraTextOne;
                String textTwo = this.extraTextTwo;
                String prefix = this.bulletPrefix;
                String label = this.bulletLabel;
                Activity dialogActivity = (Activity) dialogHelper.first;
                try {
                    if (AppUtils.isActivityActive(dialogActivity)) {
                        View view = LayoutInflater.from(dialogActivity)
                                .inflate(com.nra.productmarketingmaker.R.layout.dialog_premium_feature_new, null);
                        RecyclerView proItemList = (RecyclerView) view.findViewById(com.nra.productmarketingmaker.R.id.listAllProItem);
                        View premiumButton = (CardView) view.findViewById(com.nra.productmarketingmaker.R.id.btnPremium);
                        View notNowButton = (CardView) view.findViewById(com.nra.productmarketingmaker.R.id.btnNotNow);
                        View closeButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnCloseDialog);
                        AlertDialogBuilder builder = new AlertDialogBuilder(dialogActivity);
                        builder.setView(view);
                        // The dialog is not cancelable. It closes only through its buttons, and
                        // back-key handling goes through BackKeyDismissListener.
                        builder.setCancelable(false);
                        Dialog dialog = builder.create();
                        dialogHelper.second = dialog;
                        if (dialog.getWindow() != null) {
                            ((androidx.appcompat.app.AlertDialog) dialogHelper.second).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        PurchaseListAdapter purchaseListAdapter = new PurchaseListAdapter();
                        new ArrayList<>();
                        purchaseListAdapter.texts = items;
                        purchaseListAdapter.drawables = icons;
                        if (proItemList != null) {
                            proItemList.setAdapter(purchaseListAdapter);
                            proItemList.setLayoutManager(new LinearLayoutManager(dialogActivity, LinearLayoutManager.HORIZONTAL, false));
                        }
                        // The filter and extra-text values are captured now, so later changes to
                        // those fields do not reach this save.
                        premiumButton.setOnClickListener(new EditorSaveClickListener(dialogHelper, name, param, textOne, textTwo, label, prefix));
                        notNowButton.setOnClickListener(new DialogDismissListener3(dialog, 0));
                        closeButton.setOnClickListener(new DialogDismissListener3(dialog, 1));
                        if (AppUtils.isActivityActive(dialogActivity)) {
                            ((androidx.appcompat.app.AlertDialog) dialogHelper.second).show();
                        }
                        ((androidx.appcompat.app.AlertDialog) dialogHelper.second).setCanceledOnTouchOutside(false);
                        Dialog premiumDialog = (androidx.appcompat.app.AlertDialog) dialogHelper.second;
                        if (premiumDialog != null) {
                            premiumDialog.setOnKeyListener(new BackKeyDismissListener(6));
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else if (!SessionManager.getInstance().isPurchasedAdFree() && FeatureFlags.getInstance().isWatermarkEnabled()) {
            BaseDialogFragment dialog = MessageDialog2.newOkCancelInstance("", getString(com.nra.productmarketingmaker.R.string.remove_watermark_description),
                    getString(com.nra.productmarketingmaker.R.string.yes),
                    getString(com.nra.productmarketingmaker.R.string.no));
            dialog.listener = new TaggedCallback(this, 10);
            if (AppUtils.isActivityActive(this.activity)) {
                BaseDialogFragment.showDialog(dialog, this.activity);
            }
        } else {
            showExportDialog();
        }
    }

    @Override
    public final void onStrokeColorPicked(int key) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onStrokeColorPicked(key); } }

    @Override
    public final void onKeyReleased() { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onKeyReleased(); } }

    @Override
    public final void onZoomSlide(boolean enabled) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onZoomSlide(enabled); } }

    /**
     * Sets a bullet symbol on the selected text sticker. An empty symbol removes bullets by
     * restoring the original text, and reapplies the curve for type 1. symbol must not be null,
     * because isEmpty() is called on it.
     */
    public final void applyBulletSymbol(String symbol) {
        if (hasPageFragment()) {
            StickerEditFragment fragment = (StickerEditFragment) getCurrentFragment();
            StickerView stickerView = fragment.stickerView;
            if (stickerView != null) {
                Sticker currentSticker = stickerView.getCurrentSticker();
                if (currentSticker instanceof TextSticker3 && currentSticker != null) {
                    TextSticker3 textSticker = (TextSticker3) currentSticker;
                    textSticker.setSymbolBullet(symbol);
                    if (!symbol.isEmpty()) {
                        // Bulleted text is forced to text-align mode 1 before the bullets are
                        // applied and the text is resized.
                        textSticker.setTextAlign(1);
                        textSticker.setBullet_();
                        textSticker.resizeText();
                        fragment.stickerView.postInvalidate();
                    } else if (textSticker.getOriginalText() != null) {
                        textSticker.setText(textSticker.getOriginalText());
                        int currentType = textSticker.getCurrentType();
                        int defaultOpacity = EditorDefaults.opacityA;
                        if (currentType == 1) {
                            textSticker.setTextCurve(textSticker.getTextCurve());
                        }
                        textSticker.resizeText();
                        fragment.stickerView.postInvalidate();
                    }
                    // After the sticker changes, the open text panel, if any, is given the
                    // sticker's new state so its controls stay in step.
                    fragment.runStickerTask(11, currentSticker);
                    if (currentSticker != null) {
                        TextJson2 textJson = fragment.stickerView.buildTextData(textSticker);
                        Bundle bundle = new Bundle();
                        if (AppUtils.isActivityActive(fragment.activity)) {
                            bundle.putSerializable("text_sticker", textJson);
                        }
                        FragmentManager supportFragmentManager = fragment.getActivity().getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            TextEditorPanelFragment textEditorPanel = (TextEditorPanelFragment) supportFragmentManager.findFragmentByTag(TextEditorPanelFragment.class.getName());
                            if (textEditorPanel != null) {
                                textEditorPanel.restoreState(bundle);
                            }
                        }
                    }
                    fragment.refreshStickerList();
                }
            }
        }
    }

    /**
     * Pro users export at once. Free users get an interstitial ad first, and export resumes from
     * the ad callbacks. notLoadedYetGoAhead is one of these and repeats the pro branch.
     */
    public final void startSaveOrExport() {
        if (SessionManager.getInstance().isPurchasedAdFree()) {
            // A defaultSpacing of 1 shows the generic wait message. Any other value shows the save
            // message.
            if (defaultSpacing == 1) {
                showDefaultProgressBarWithoutHide(getString(com.nra.productmarketingmaker.R.string.please_wait));
            } else {
                showDefaultProgressBarWithoutHide(getString(com.nra.productmarketingmaker.R.string.save_image_msg));
            }
            exportNextFromQueue();
            return;
        }
        if (AppUtils.isActivityActive(baseActivity)) {
            AdManager.getInstance().showInterstitialAd(baseActivity, this, AdPlacement.SAVE, true);
        }
    }

    /**
     * hasFontChanged is set before the event is forwarded, and it is never cleared in this class.
     */
    @Override
    public final void onLevelChanged(int level) { if (hasPageFragment()) { hasFontChanged = true; ((StickerEditFragment) getCurrentFragment()).onLevelChanged(level); } }

    @Override
    public final void onUpperCaseClick() { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onUpperCaseClick(); } }

    @Override
    public final void onTitleCaseClick() { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onTitleCaseClick(); } }

    @Override
    public final void onShadowColorOption(int code) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onShadowColorOption(code); } }

    /** The sticker Fill Color tab's header (StickerColorFragment, ModeClickListener2): 1 the colour picker, 2 None, 3 From page. */
    @Override
    public final void onFillColorOption(int option) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onColorOption(option == 1 ? 1 : option == 2 ? 3 : 2); } }

    public final void setTitleText(String title) { if (titleText != null && AppUtils.isActivityActive(activity)) { titleText.setText(title); } }

    @Override
    public final boolean isActive() { if (hasPageFragment()) { return ((StickerEditFragment) getCurrentFragment()).isActive(); } return false; }

    @Override
    public final void onSvgColorPicked(int color, boolean fromPicker) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onSvgColorPicked(color, fromPicker); } }

    @Override
    public final void onCanvasResizeConfirmed(float sampleWidth, float sampleHeight, int customRatioId, boolean applyToAll, CanvasRatio canvasRatio, int currentPageNo) {
        // This is set before it is packed into the relaunch bundle, so the new editor always sees
        // is_come_from_canvas_resize as true.
        isFromCanvasResize = true;
        MultiPageJsonList project = bkProject;
        ArrayList list = cardDataList;
        // An empty card list is never pushed into the project, so it cannot wipe the pages already
        // held by bkProject.
        if (project != null && list != null && list.size() > 0) {
            bkProject.setJsonListObjArrayList(list);
        }
        // In the text-on-image tools flow only the in-memory project is updated. Nothing is
        // written to the database and no relaunch happens.
        if (!isFromTextOnImageTools) {
            ContentHelper helper = dbHelper;
            if (helper != null) {
                Uri contentUri = BusinessCardContentProvider.CONTENT_URI;
                if (contentUri != null) {
                    int currentId = reEditId;
                    // The stored record is updated only when reEditId points to a row that still
                    // exists. A fresh design (-1) skips this update and also skips the relaunch
                    // below.
                    if (currentId != -1 && helper.exists(contentUri, "id", (long) currentId)) {
                        CanvasHelper jsonStore = getJsonStore();
                        String json = getGson().toJson(bkProject);
                        jsonStore.updateDesign(reEditId, json);
                    }
                    // The ratio is stamped on every page and the list is pushed back into
                    // bkProject before serializing. If this ran after insertJson, the new row
                    // would be saved without the resize ratio.
                    if (applyToAll && bkProject != null && list != null && list.size() > 0) {
                        for (int index = 0; index < list.size(); index++) {
                            ((JsonListObj) list.get(index)).setResizeRatioItem(canvasRatio);
                        }
                        bkProject.setJsonListObjArrayList(list);
                    }
                    if (reEditId != -1) {
                        // reEditId is replaced by the id of the newly inserted row, and the
                        // relaunched EditorActivity receives that new id. insertJson's result must
                        // parse as an int, or parseInt throws, the editor is not relaunched and
                        // the activity does not finish.
                        int newId = reEditId = Integer.parseInt(getJsonStore().insertDesign(getGson().toJson(bkProject, MultiPageJsonList.class)));
                        if (AppUtils.isActivityActive(activity) && isAdded()) {
                            showCustomToast(rootView);
                            Intent intent = new Intent(activity, EditorActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("orientation", 1);
                            bundle.putInt("re_edit_id", newId);
                            bundle.putSerializable("selected_canvas_json_obj", canvasRatio);
                            bundle.putBoolean("is_come_from_my_design", isFromMyDesign);
                            bundle.putBoolean("is_come_from_canvas_resize", isFromCanvasResize);
                            bundle.putBoolean("is_apply_changes_on_all_pages", applyToAll);
                            bundle.putInt("current_selected_page_no", currentPageNo);
                            bundle.putFloat("sample_width", sampleWidth);
                            bundle.putFloat("sample_height", sampleHeight);
                            bundle.putInt("custom_ratio_id", customRatioId);
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                            ((EditorActivity) activity).finish();
                        }
                    }
                }
            }
        }
    }

    public final void showCardIcons() {
        ImageView undo = undoButton;
        if (undo != null) {
            undo.setVisibility(View.VISIBLE);
        }
        ImageView redo = redoButton;
        if (redo != null) {
            redo.setVisibility(View.VISIBLE);
        }
        ImageView first = iconFirst;
        if (first != null) {
            first.setVisibility(View.INVISIBLE);
        }
        ImageView second = iconSecond;
        if (second != null) {
            second.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onSizeChanged(int width, int height) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onSizeChanged(width, height); } }

    @Override
    public final void onEnabledChanged(boolean enabled) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onEnabledChanged(enabled); } }

    /**
     * Shows the "what's new" dialog for a feature. 1 is link, 2 is background remover and 3 is
     * resize. Each shown type turns off its own show-me preference with commit(), so that dialog
     * is not offered again. Other values show an empty dialog.
     */
    public final void showFeatureDialog(int featureType) {
        if (AppUtils.isActivityActive(activity) && isAdded()) {
            View view = activity.getLayoutInflater()
                    .inflate(com.nra.productmarketingmaker.R.layout.dialog_whats_new_feature, null);
            View showMeButton = (CardView) view.findViewById(com.nra.productmarketingmaker.R.id.btnShowMe);
            View closeButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnClose);
            ImageView dialogImage = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.imgDialog);
            TextView dialogTitle = (TextView) view.findViewById(com.nra.productmarketingmaker.R.id.txtDialogTitle);
            TextView dialogSubTitle = (TextView) view.findViewById(com.nra.productmarketingmaker.R.id.txtDialogSubTitle);
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(view);
            dialog.show();
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCanceledOnTouchOutside(false);
            if (AppUtils.isActivityActive(activity) && isAdded() && dialogTitle != null && dialogSubTitle != null) {
                if (featureType != 1) {
                    if (featureType != 2) {
                        if (featureType == 3) {
                            SessionManager sessionManager = SessionManager.getInstance();
                            sessionManager.editor.putBoolean("canvas_resize_show_me_dialog", false);
                            sessionManager.editor.commit();
                            dialogTitle.setText(getString(com.nra.productmarketingmaker.R.string.resize));
                            dialogSubTitle.setText(getString(com.nra.productmarketingmaker.R.string.resize_note));
                            dialogImage.setImageDrawable(ColorUtils2.getDrawable(activity,
                                    com.nra.productmarketingmaker.R.drawable.img_whats_new_canvas_resize));
                        }
                    } else {
                        SessionManager sessionManager = SessionManager.getInstance();
                        sessionManager.editor.putBoolean("ai_remover_show_me_dialog", false);
                        sessionManager.editor.commit();
                        dialogTitle.setText(getString(com.nra.productmarketingmaker.R.string.remove_background));
                        dialogSubTitle.setText(getString(com.nra.productmarketingmaker.R.string.remove_background_note));
                        dialogImage.setImageDrawable(ColorUtils2.getDrawable(activity,
                                com.nra.productmarketingmaker.R.drawable.img_whats_new_ai_remover));
                    }
                } else {
                    SessionManager sessionManager = SessionManager.getInstance();
                    sessionManager.editor.putBoolean("hylink_show_me_dialog", false);
                    sessionManager.editor.commit();
                    dialogTitle.setText(getString(com.nra.productmarketingmaker.R.string.link));
                    dialogSubTitle.setText(getString(com.nra.productmarketingmaker.R.string.link_note));
                    dialogImage.setImageDrawable(ColorUtils2.getDrawable(activity,
                            com.nra.productmarketingmaker.R.drawable.img_whats_new_hylink));
                }
            }
            closeButton.setOnClickListener(new DialogDismissListener3(dialog, 0));
            showMeButton.setOnClickListener(new MultiClickListener(this, featureType, dialog, 3));
        }
    }

    @Override
    public final void notLoadedYetGoAhead() {
        if (defaultSpacing == 1) {
            showDefaultProgressBarWithoutHide(getString(com.nra.productmarketingmaker.R.string.please_wait));
        } else {
            showDefaultProgressBarWithoutHide(getString(com.nra.productmarketingmaker.R.string.save_image_msg));
        }
        exportNextFromQueue();
    }

    @Override
    public final void onStopped() { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onStopped(); } }

    // The curve, spacing and border sliders report their drag's end by this name.
    @Override
    public final void onSliderReleased() {
        onStopped();
    }

    @Override
    public final void onSvgColorOption(int code) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onSvgColorOption(code); } }

    @Override
    public final void onDirectionStep(int code) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onDirectionStep(code); } }

    @Override
    public final void onBackgroundScaleChanged(int mode) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onBackgroundScaleChanged(mode); } }

    @Override
    public final void onColumnCountChanged(int columns) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onColumnCountChanged(columns); } }

    @Override
    public final void onItemSpacingChanged(int spacing, int axis) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onItemSpacingChanged(spacing, axis); } }

    public final void showBottomSheet() {
        try {
            if (AppUtils.isActivityActive(getActivity())) {
                BottomSheetFrameFragment bottomSheet = new BottomSheetFrameFragment();
                bottomSheet.setStyle(0, com.nra.productmarketingmaker.R.style.AppBottomSheetDialogTheme_);
                Bundle bundle = new Bundle();
                bundle.putInt("orientation", ApiEndpoints.defaultVersion);
                // bottomSheet is newly created, so this check always passes. The tag "w2" names
                // the sheet in the activity's fragment manager.
                if (!bottomSheet.isAdded()) {
                    bottomSheet.setCancelable(true);
                    bottomSheet.linkCallback = this;
                    bottomSheet.setArguments(bundle);
                    bottomSheet.show(getActivity().getSupportFragmentManager(), "w2");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /** The background border panel's colour, gradient or pattern (its lists call this listener method). */
    @Override
    public final void onPageBorderChanged(Integer color, GradientColor gradient, String texture, Integer type) {
        // Clearing the bitmap and background first keeps the previous border from showing if no
        // page fragment exists to apply the new one.
        // The shown page's border view: this fragment's own lies in its hidden host canvas.
        CustomBorderImageView borderImageView = hasPageFragment() ? ((StickerEditFragment) getCurrentFragment()).borderImageView : null;
        if (borderImageView != null) {
            borderImageView.setImageBitmap(null);
            borderImageView.setBackgroundColor(Color.TRANSPARENT);
            ((StickerEditFragment) getCurrentFragment()).applyBorder(color, gradient, texture, type, borderImageView);
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are forwarded only when a page fragment is present; otherwise only the
        // superclass handles them.
        if (hasPageFragment())
            ((StickerEditFragment) getCurrentFragment()).onActivityResult(requestCode, resultCode, intent);

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // activity12 is taken from baseActivity, which must already be set when onAttach runs.
        activity12 = baseActivity;
        activity12.getAssets();

    }


    @Override
    public final void onAdClosed() {
        // defaultSpacing of 1 shows the generic wait text; any other value shows the save message.
        if (defaultSpacing == 1)
            showDefaultProgressBarWithoutHide(getString(R.string.please_wait));
        else
            showDefaultProgressBarWithoutHide(getString(R.string.save_image_msg));

        // Export continues only after the ad closes, while the progress bar stays visible.
        exportNextFromQueue();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public final void onBackPress() {
        // Dialog id 12 takes priority over every other back action: zoom is reset and nothing else
        // runs, including the colorQ reset below.
        if (activeDialogId == 12) {
            closeCanvasResize();
            return;
        }
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).resetZoom();

        }
        // Cleared on every back press that gets past the zoom-dialog check, before any branch is
        // chosen.
        EditorDefaults.colorQ = -1;
        // Branch order matters: pending changes win over paste mode, which wins over an open
        // bottom panel; only when none apply does back ask to leave the editor.
        if (hasPendingChanges) {
            hideBottomPanel();
            hideTopBar();
            hideColorOverlay();

            scheduleSaveState();

        } else if (canPaste) {
            EditorState.activeToolTag = "";
            disableCopyButton();
            EditorState.selectedPosition = -1;
            onPanelTabChanged();
            if(hasPageFragment()) {
                ((StickerEditFragment) getCurrentFragment()).refreshStickerViews();
            }
        } else {
            // An open bottom panel is closed first, so leaving the editor takes a second back
            // press once the panel is gone.
            if (bottomContainer != null && bottomContainer.getVisibility() == View.VISIBLE) {
                EditorState.activeToolTag = "";
                EditorState.selectedPosition = -1;
                onPanelTabChanged();
                hideTopBar();
                disableCopyButton();
                if(hasPageFragment()) {
                    ((StickerEditFragment) getCurrentFragment()).refreshStickerViews();
                }
            } else {
                // ignore repeated back presses within one second
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    // Text-on-image and my-design flows get a yes/no stop-editing prompt;
                    // otherwise the user also gets the option to save as a draft.
                    if (!isFromTextOnImageTools) {
                        if (!isFromMyDesign) {
                            try {

                                MessageDialog2 message = MessageDialog2.newOkCancelNeutralInstance(getString(R.string.dialog_confirm), getString(R.string.drafting_dialog_msg), getString(R.string.save_as_draft), getString(R.string.discard), getString(com.nra.productmarketingmaker.R.string.btn_cancel));
                                message.listener = new DialogClickListener5(this, 2);
                                // The dialog is shown only while the activity context is valid and
                                // the fragment is still attached; otherwise the press is consumed
                                // silently.
                                if (AppUtils.isContextValid(activity12) && isAdded())
                                    MessageDialog2.showDialog(message, activity12);

                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        } else {
                            try {
                                MessageDialog2 message = MessageDialog2.newOkCancelInstance(getString(R.string.dialog_confirm), getString(R.string.stop_editing_dialog), getString(R.string.yes), getString(R.string.no));
                                message.listener = new FontTipClickListener(this);
                                if (AppUtils.isContextValid(activity12) && isAdded())
                                    MessageDialog2.showDialog(message, activity12);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            MessageDialog2 message = MessageDialog2.newOkCancelInstance(getString(R.string.dialog_confirm), getString(R.string.stop_editing_dialog), getString(R.string.yes), getString(R.string.no));
                            message.listener = new DialogResultListener(this, 2);
                            if (AppUtils.isContextValid(activity12) && isAdded()) MessageDialog2.showDialog(message, activity12);

                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                }
            }
        }
    }


    /**
     * Main dispatcher for all click events.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // Buttons returning early (via return rather than break) skip any later work in this
        // method; none follows the switch.
        switch (view.getId()) {
            case R.id.btnAddLink:
                // Debounce of 1000 ms, for example a tap at 5200 ms after one at 4500 ms is
                // ignored, one at 5600 ms runs.
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    // Swiping is turned off while the bottom sheet is open so the page cannot
                    // change under it.
                    if (pager != null) pager.setUserInputEnabled(false);
                    hideBottomPanel();
                    if (hasPageFragment()) {
                        ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((StickerEditFragment) getCurrentFragment()).deselectStickers();
                    }
                    showBottomSheet();
                }
                break;
            case R.id.btnAddImage:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideBottomPanel();
                    if (hasPageFragment()) {
                        ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((StickerEditFragment) getCurrentFragment()).deselectStickers();
                        StickerEditFragment editor = (StickerEditFragment) getCurrentFragment();
                        editor.imagePickType = 2;
                        // The alternate picker source is used once and the flag is then cleared,
                        // so the next tap falls back to source 1.
                        if (editor.alternatePickerPending) {
                            editor.pickerSource = 6;
                            editor.alternatePickerPending = false;
                        } else {
                            editor.pickerSource = 1;
                        }
                        editor.launchImagePicker();
                    }
                }
                break;
            case R.id.btnSticker:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideBottomPanel();
                    if (hasPageFragment()) {
                        ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((StickerEditFragment) getCurrentFragment()).deselectStickers();
                    }
                    // The sticker screen is the graphics one, not the kind Shapes or Text art set last.
                    EditorState.graphicsType = 1;
                    // Opens the sticker tool even when no page fragment exists.
                    openTool(4, null);
                }
                break;

            case R.id.btnPictogram:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    if (pager != null) pager.setUserInputEnabled(false);
                    hideBottomPanel();
                    if (hasPageFragment()) {
                        ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                        StickerEditFragment editor = (StickerEditFragment) getCurrentFragment();
                        StickerView stickerView = editor.stickerView;
                        if (stickerView != null) {
                            Sticker currentSticker = stickerView.getCurrentSticker();
                            // Pass the selected pictogram along so it can be edited
                            if (currentSticker != null && editor.stickerView.stickerSelected
                                    && currentSticker instanceof ColorSticker) {
                                Bundle bundle = new Bundle();
                                // With no valid activity the bundle stays empty but the panel
                                // still opens with it.
                                if (AppUtils.isContextValid(editor.activity)) {
                                    bundle.putSerializable("pictogram_sticker",
                                            editor.stickerView.buildPictogramData(currentSticker));
                                }
                                editor.openToolPanel(10, bundle);
                            } else {
                                editor.openToolPanel(10, null);
                            }
                        } else {
                            editor.openToolPanel(10, null);
                        }
                    }
                }
                break;

            case R.id.btnShapes:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideBottomPanel();
                    // The shared graphics type is set before the page check, so it changes even
                    // when no page is shown.
                    EditorState.graphicsType = 2;
                    if (hasPageFragment()) {
                        ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((StickerEditFragment) getCurrentFragment()).deselectStickers();
                        StickerEditFragment editor = (StickerEditFragment) getCurrentFragment();
                        Log.i("bo0", "addShape: Added -> ");
                        editor.panelOpenedFrom = 2;
                        editor.graphicsCategory = 2;
                        editor.openToolPanel(4, null);
                    }
                }
                break;

            case R.id.btnGraphics:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideBottomPanel();
                    EditorState.graphicsType = 1;
                    if (hasPageFragment()) {
                        ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((StickerEditFragment) getCurrentFragment()).deselectStickers();
                        StickerEditFragment editor = (StickerEditFragment) getCurrentFragment();
                        editor.panelOpenedFrom = 2;
                        editor.graphicsCategory = 1;
                        editor.openToolPanel(4, null);
                    }
                }
                break;

            case R.id.btnAiRemover:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideBottomPanel();
                    if (hasPageFragment()) {
                        ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((StickerEditFragment) getCurrentFragment()).deselectStickers();
                        StickerEditFragment editor = (StickerEditFragment) getCurrentFragment();
                        editor.imagePickType = 6;
                        editor.launchImagePicker();
                    }
                }
                break;

            case R.id.btnTextArt:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideBottomPanel();
                    EditorState.graphicsType = 3;
                    if (hasPageFragment()) {
                        ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((StickerEditFragment) getCurrentFragment()).deselectStickers();
                        StickerEditFragment editor = (StickerEditFragment) getCurrentFragment();
                        editor.panelOpenedFrom = 2;
                        editor.graphicsCategory = 3;
                        editor.openToolPanel(4, null);
                    }
                }
                break;

            case R.id.btnMyArt:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideBottomPanel();
                    if (hasPageFragment()) {
                        ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((StickerEditFragment) getCurrentFragment()).deselectStickers();
                        StickerEditFragment editor = (StickerEditFragment) getCurrentFragment();
                        editor.panelOpenedFrom = 2;
                        editor.openToolPanel(8, null);
                    }
                }
                break;

            case R.id.btnAddDrawing:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideBottomPanel();
                    hideTopBar();
                    // While the page is in its active mode, the tap only refreshes the toolbar
                    // instead of opening the tool.
                    if (isActive()) {
                        refreshToolbarLayout();
                    } else {
                        if (hasPageFragment()) {
                            ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                            ((StickerEditFragment) getCurrentFragment()).launchDrawingEditor();
                        }
                    }
                }
                break;

            case R.id.btnText:
                // Text has no debounce, unlike the other add-content buttons.
                if (hasPageFragment()) {
                    ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                    ((StickerEditFragment) getCurrentFragment()).deselectStickers();
                }
                openTool(3, null);
                break;
            case R.id.btnBackgroundImageLayer:
            case R.id.btnBackgroundImage:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideBottomPanel();
                    if (pager != null) pager.setUserInputEnabled(false);
                    if (hasPageFragment()) {
                        ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((StickerEditFragment) getCurrentFragment()).deselectStickers();
                    }
                    openTool(7, null);
                }
                break;

            // Watermark has no debounce, so quick taps can start the activity more than once.
            case R.id.btnWaterMark:
                hideBottomPanel();
                // The activity must be valid and this fragment attached before an intent can be
                // built and started.
                if (AppUtils.isContextValid(activity12) && isAdded()) {
                    Intent intentWaterMark = new Intent(activity12, BaseFragmentActivity.class);
                    intentWaterMark.putExtra("bundle", ListUtils.createBundle("come_from", "water_mark"));
                    intentWaterMark.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                    startActivity(intentWaterMark);
                }
                break;

            case R.id.btnSetting:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideBottomPanel();
                    hideTopBar();
                    if (isActive()) {
                        refreshToolbarLayout();
                    } else {
                        if (hasPageFragment()) {
                            ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                        }
                        if (!AppUtils.isContextValid(activity12)) return;
                        Bundle premiumBundle = StringUtils.createBundle("come_from", "new_editor");
                        Intent premiumIntent = new Intent(activity12, BaseFragmentActivity.class);
                        premiumIntent.putExtra("bundle", premiumBundle);
                        premiumIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
                        startActivity(premiumIntent);
                    }
                }
                break;

            case R.id.btnCanvasResize:
                openCanvasResize();
                break;

            case R.id.btnHowToUse:
                EditorSettingsBottomSheet printSheetTool = new EditorSettingsBottomSheet();
                printSheetTool.canvasResizeCallback = this;
                // The whole sheet setup runs inside a catch-all, so a failure to show it is only
                // logged.
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideBottomPanel();
                    if (isActive()) {
                        refreshToolbarLayout();
                    } else {
                        if (hasPageFragment()) {
                            ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                        }
                        Log.d("EL", "Clicked : ");
                        try {
                            if (!AppUtils.isContextValid(getActivity())) return;
                            EditorSettingsBottomSheet bottomSheetFragment = new EditorSettingsBottomSheet();
                            bottomSheetFragment.canvasResizeCallback = this;
                            int theme = R.style.AppBottomSheetDialogTheme_;
                            bottomSheetFragment.setStyle(DialogFragment.STYLE_NORMAL, theme);
                            Bundle args = new Bundle();
                            args.putInt("orientation", orientation);
                            // A freshly created sheet is never added, so this check always passes
                            // here.
                            if (!bottomSheetFragment.isAdded()) {
                                bottomSheetFragment.setCancelable(true);
                                bottomSheetFragment.setArguments(args);
                                bottomSheetFragment.show(getActivity().getSupportFragmentManager(), "pp");
                            }
                        } catch (Throwable ignore) {
                            ignore.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.btnHowtoUseResize:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    // Show how-to-use instructions dialog
                    if (!AppUtils.isContextValid(getActivity())) return;
                    InfoDialogFragment dialogFragment = new InfoDialogFragment();
                    if (!dialogFragment.isAdded()) {
                        dialogFragment.setCancelable(false);
                        dialogFragment.type = 3;
                        // Shown under tag "jy0"; the dialog cannot be cancelled by tapping
                        // outside.
                        if (getActivity().getSupportFragmentManager() != null && !dialogFragment.isVisible()) {
                            dialogFragment.show(getActivity().getSupportFragmentManager(), "jy0");
                        }
                    }

                }
                break;
            case R.id.btnLock:
                hideBottomPanel();
                // Lock applies to both sticker views of the page, then locks every non-drawing
                // sticker one by one.
                if (isActive()) {
                    refreshToolbarLayout();
                } else {
                    if (hasPageFragment()) {
                        ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                        StickerEditFragment editor = (StickerEditFragment) getCurrentFragment();
                        editor.positionLocked = true;
                        StickerView secondaryView = editor.secondaryStickerView;
                        secondaryView.isLocked = true;
                        secondaryView.invalidate();
                        StickerView mainView = editor.stickerView;
                        mainView.isLocked = true;
                        mainView.invalidate();
                        StickerView stickerView = editor.stickerView;
                        if (stickerView != null) {
                            // Drawing stickers stay unlocked
                            for (Sticker sticker : stickerView.getAllSticker()) {
                                // Drawing stickers keep their own lock state.
                                if (!sticker.isDrawingSticker()) {
                                    sticker.setStickerLock(true);
                                }
                            }
                        }
                        // Called after all stickers are locked so the page reflects the final
                        // state.
                        editor.refreshStickerPanel();
                    }
                }
                break;
            case R.id.btnAddText:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    if (hasPageFragment()) {
                        ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((StickerEditFragment) getCurrentFragment()).deselectStickers();
                    }
                    // The text dialog needs an attached fragment and a live activity for its
                    // fragment manager.
                    if (!AppUtils.isContextValid(getActivity()) || !isAdded())
                        return;
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager == null) return;
                    EditTextDialogFragment editTextFragment = EditTextDialogFragment.newInstance("", false);
                    editTextFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
                    // This fragment receives the entered text through the dialog callback.
                    editTextFragment.callback = this;
                    editTextFragment.show(fragmentManager, EditTextDialogFragment.class.getName());

                }
                break;
            case R.id.btnCopy:
                hideBottomPanel();
                if (isActive()) {
                    refreshToolbarLayout();
                } else {
                    if (hasPageFragment()) {
                        ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((StickerEditFragment) getCurrentFragment()).deselectStickers();
                    }
                    // Duplicating needs something previously marked as copyable.
                    if (canPaste) {
                        duplicateSticker();
                    }
                }
                break;
            case R.id.btnLayer:
                hideBottomPanel();
                if (pager != null) {
                    pager.setUserInputEnabled(false);
                }

                if (hasPageFragment()) {
                    if (((StickerEditFragment) getCurrentFragment()).isActive()) {
                        refreshToolbarLayout();
                    } else {
                        ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((StickerEditFragment) getCurrentFragment()).applyBorderState(!hasPendingChanges);
                    }
                }
                break;
            case R.id.btnClose:
                hideBottomPanel();

                if (hasPageFragment()) {
                    if (((StickerEditFragment) getCurrentFragment()).isActive()) {
                        refreshToolbarLayout();
                    } else {
                        if (hasPageFragment()) {
                            ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                            ((StickerEditFragment) getCurrentFragment()).deselectStickers();
                        }
                        // Back handling runs only after the colour picker and sticker selection
                        // are cleared.
                        onBackPress();
                    }
                }
                break;

            case R.id.btnSave:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    // Recreate the watermark folder used by the success screen
                    if (!SessionManager.getInstance().isPurchasedAdFree() && FeatureFlags.getInstance().isWatermarkEnabled()) {
                        String folderPath = getPdfHelper().getDirectory() + File.separator + BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK;
                        if (FileManager.exists(folderPath)) {
                            FileManager.delete(folderPath);
                        }
                        FileManager.createDirectory(folderPath);
                    }
                    hideBottomPanel();
                    hideTopBar();

                    // Pending changes are saved before the export flow begins.
                    if (hasPendingChanges) {
                        scheduleSaveState();
                    }

                    if (hasPageFragment()) {
                        ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((StickerEditFragment) getCurrentFragment()).resetZoom();
                        ((StickerEditFragment) getCurrentFragment()).refreshStickerViews();
                        // In the page's active mode the tap only commits those changes and stops;
                        // the font tip flag, edit mode reset and export all wait for a later tap.
                        if (((StickerEditFragment) getCurrentFragment()).isActive()) {
                            ((StickerEditFragment) getCurrentFragment()).applyPendingChanges();
                            return;
                        }
                    }

                    SessionManager premiumManager = SessionManager.getInstance();
                    // commit() writes the preference synchronously before export starts.
                    premiumManager.editor.putBoolean("is_font_tip_show", true);
                    premiumManager.editor.commit();

                    editMode = 1;
                    disableCopyButton();

                    // Export starts only after storage permission is checked.
                    requestStoragePermission();
                }
                break;

            case R.id.btnUndo:
                // historyMode starts at 3, so the first undo or redo after opening always hides
                // the bottom panel; repeated taps of the same button do not.
                if (historyMode != 1) {
                    historyMode = 1;
                    hideBottomPanel();
                }
                if (hasPageFragment()) {
                    StickerEditFragment editor = (StickerEditFragment) getCurrentFragment();
                    // Clears the selected position and toolbar state before history is changed, so
                    // no stale selection survives.
                    EditorState.selectedPosition = -1;
                    EditorListener2 listener = editor.editorListener;
                    if (listener != null) {
                        ((EditorFragment) listener).setCopyEnabled(false, false);
                    }
                    try {
                        ArrayList undoList = editor.undoStack;
                        // Needs at least two entries: the bottom entry is kept as the base state.
                        // With 3 entries, one moves to redo and 2 remain.
                        if (undoList != null && undoList.size() > 1) {
                            // Stops the restore from pushing a new history entry of its own.
                            editor.recordHistory = false;
                            JsonListObj lastState = editor.undoStack.get(editor.undoStack.size() - 1);
                            if (lastState != null) {
                                // Restore the previous state in the background
                                UndoRestoreTask restoreTask = new UndoRestoreTask(editor, lastState);
                                GenericHolder restoreCallback = new GenericHolder(4, editor, lastState);
                                ActionRunner runner = new ActionRunner();
                                runner.action = restoreTask;
                                runner.callback = restoreCallback;
                                runner.onError = null;
                                runner.start();
                            }
                            // The top entry moves to the redo list, so a later redo can reapply
                            // it.
                            editor.redoStack.add(editor.undoStack.get(editor.undoStack.size() - 1));
                            editor.undoStack.remove(editor.undoStack.get(editor.undoStack.size() - 1));
                            StickerEditFragment.refreshToolbarUi(editor);
                            editor.undoStack.size();
                        } else {
                            StickerEditFragment.refreshToolbarUi(editor);
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                    ((StickerEditFragment) getCurrentFragment()).refreshPageState();
                }
                // The button is disabled and re-enabled by the delayed task after 150 ms, which
                // throttles rapid undo taps.
                if (undoButton != null) {
                    undoButton.setEnabled(false);
                }
                if (handler == null) {
                    handler = new Handler();
                }
                // The runnable is created once and reused for every later undo.
                if (backgroundTask == null) {
                    backgroundTask = new BackgroundTask(this, 6);
                }
                handler.postDelayed(backgroundTask, 150);
                break;

            case R.id.btnRedo:
                if (historyMode != 2) {
                    historyMode = 2;
                    hideBottomPanel();
                }
                if (hasPageFragment()) {
                    StickerEditFragment editor = (StickerEditFragment) getCurrentFragment();
                    EditorState.selectedPosition = -1;
                    EditorListener2 listener = editor.editorListener;
                    if (listener != null) {
                        ((EditorFragment) listener).setCopyEnabled(false, false);
                    }
                    try {
                        ArrayList redoList = editor.redoStack;
                        // Unlike undo, any non-empty redo list is enough, and the state is applied
                        // synchronously.
                        if (redoList != null && redoList.size() > 0) {
                            editor.recordHistory = false;
                            editor.applyHistoryState(editor.redoStack.get(editor.redoStack.size() - 1));
                            // The reapplied entry goes back on the undo list, keeping undo and
                            // redo symmetric.
                            editor.undoStack.add(editor.redoStack.get(editor.redoStack.size() - 1));
                            editor.redoStack.remove(editor.redoStack.get(editor.redoStack.size() - 1));
                            StickerEditFragment.refreshToolbarUi(editor);
                            editor.redoStack.size();
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                    ((StickerEditFragment) getCurrentFragment()).refreshPageState();
                }
                // Same 150 ms throttle as undo, using its own reusable task.
                if (redoButton != null) {
                    redoButton.setEnabled(false);
                }
                if (handler == null) {
                    handler = new Handler();
                }
                if (filterTask == null) {
                    filterTask = new BackgroundTask(this, 7);
                }
                handler.postDelayed(filterTask, 150);
                break;

            case R.id.btnBullet10:
                // Each bullet button passes the same symbol both to the symbol and to the style
                // call; they must stay in step.
                applyBulletSymbol("i)");
                applyBulletStyle("i)");
                break;
            case R.id.btnBullet11:
                applyBulletSymbol("•");
                applyBulletStyle("•");
                break;
            case R.id.btnBullet12:
                applyBulletSymbol("◦");
                applyBulletStyle("◦");
                break;
            case R.id.btnBullet13:
                applyBulletSymbol("❖");
                applyBulletStyle("❖");
                break;
            case R.id.btnBullet14:
                applyBulletSymbol("▪");
                applyBulletStyle("▪");
                break;
            case R.id.btnBullet15:
                applyBulletSymbol("*");
                applyBulletStyle("*");
                break;
            case R.id.btnBullet16:
                applyBulletSymbol("❏");
                applyBulletStyle("❏");
                break;
            case R.id.btnBullet17:
                applyBulletSymbol("➠");
                applyBulletStyle("➠");
                break;
            case R.id.btnBullet18:
                applyBulletSymbol("»");
                applyBulletStyle("»");
                break;
            case R.id.btnBullet19:
                applyBulletSymbol("-");
                applyBulletStyle("-");
                break;
            case R.id.btnBullet1:
                applyBulletSymbol("1.");
                applyBulletStyle("1.");
                break;
            case R.id.btnBullet20:
                applyBulletSymbol("➣");
                applyBulletStyle("➣");
                break;
            case R.id.btnBullet21:
                applyBulletSymbol("✓");
                applyBulletStyle("✓");
                break;
            case R.id.btnBullet22:
                applyBulletSymbol("✦");
                applyBulletStyle("✦");
                break;
            case R.id.btnBullet23:
                applyBulletSymbol("➝");
                applyBulletStyle("➝");
                break;
            case R.id.btnBullet2:
                applyBulletSymbol("1)");
                applyBulletStyle("1)");
                break;
            case R.id.btnBullet3:
                applyBulletSymbol("A.");
                applyBulletStyle("A.");
                break;
            case R.id.btnBullet4:
                applyBulletSymbol("A)");
                applyBulletStyle("A)");
                break;
            case R.id.btnBullet5:
                applyBulletSymbol("a.");
                applyBulletStyle("a.");
                break;
            case R.id.btnBullet6:
                applyBulletSymbol("a)");
                applyBulletStyle("a)");
                break;
            case R.id.btnBullet7:
                applyBulletSymbol("I.");
                applyBulletStyle("I.");
                break;
            case R.id.btnBullet8:
                applyBulletSymbol("I)");
                applyBulletStyle("I)");
                break;
            case R.id.btnBullet9:
                applyBulletSymbol("i.");
                applyBulletStyle("i.");
                break;

            case R.id.btnCloseResize:
                // Closing resize resets the zoom before the top bar is hidden.
                closeCanvasResize();
                hideTopBar();
                break;

            case R.id.btnResizeApply:
                // The resize panel exists only after it has been opened.
                if (colorPanel2 != null) {
                    colorPanel2.onApplyClicked();
                }
                break;

            case R.id.btnAddPage:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    // Clears every resize origin flag so the new-page dialog treats this as a
                    // plain new page.
                    isFromCanvasResize = false;
                    isFromMyDesignCanvasResize = false;
                    isFromCanvasAutoResize = false;
                    applyToAllPages = false;
                    prepareNextPagePreview();
                    // Zoom is reset after the dialog is requested.
                    if (hasPageFragment()) {
                        ((StickerEditFragment) getCurrentFragment()).resetZoom();
                    }
                }
                break;
            case R.id.btnCloseLayer:
                hideBottomPanel();
                if (hasPageFragment()) {
                    ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                }
                // Closing the layer panel saves only when something changed.
                if (hasPendingChanges) {
                    scheduleSaveState();
                }
                break;
            case R.id.btnPageNext:
                // Ignore taps while a page switch is still pending
                if (!isPendingLock) {
                    if (hasPageFragment()) {
                        ((StickerEditFragment) getCurrentFragment()).resetZoom();
                    }
                    // A page move is posted only when a page exists, but the lock is set in either
                    // case.
                    if (pager != null && currentPage >= 0) {
                        pager.post(new DelayedRunnable3(this, 0));
                    }
                    isPendingLock = true;
                    // The lock is set before the 100 ms task is posted, so taps in between are
                    // dropped.
                    new Handler().postDelayed(new DelayedRunnable3(this, 4), 100);
                }
                break;
            case R.id.btnPagePrevious:
                // Ignore taps while a page switch is still pending
                if (!isPendingLock) {
                    if (hasPageFragment()) {
                        ((StickerEditFragment) getCurrentFragment()).resetZoom();
                    }
                    if (pager != null && currentPage >= 0) {
                        pager.post(new DelayedRunnable3(this, 1));
                    }
                    isPendingLock = true;
                    new Handler().postDelayed(new DelayedRunnable3(this, 5), 100);
                }
                break;
            case R.id.btn_layer_guide:
                // The layer guide only starts when there are pending changes and the layer list is
                // not empty.
                if (!hasPendingChanges) {
                    return;
                }
                if (emptyView == null) return;
                if (adapter != null && adapter.getItemCount() > 0) {
                    if (applyButton != null && doneButton != null && nextButton2 != null) {
                        if (itemList2 != null && itemList2.getLayoutManager() != null) {
                            if (adapter != null && adapter.getItemCount() > 0) {
                                // Scrolls the list to the first item so the first tooltip lines up
                                // with it.
                                itemList2.getLayoutManager().scrollToPosition(0);
                            }
                        }
                        emptyView.setVisibility(View.VISIBLE);
                        applyButton.setVisibility(View.VISIBLE);
                        nextButton2.setVisibility(View.VISIBLE);
                        doneButton.setVisibility(View.GONE);
                        adapter.editMode = true;
                        // The guide always restarts at step 1.
                        MultiTypeEditorAdapter.tooltipStep = 1;
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.btn_done:
            case R.id.btn_skip:
                hideColorOverlay();
                break;
            case R.id.btn_next:
                if (adapter == null) return;
                // Steps count up from 1; moving to step 4 hides Apply and Next and shows Done, for
                // example step 3 plus one gives 4.
                int nextStep = MultiTypeEditorAdapter.tooltipStep + 1;
                if (nextStep == 4) {
                    if (applyButton != null && doneButton != null && nextButton2 != null) {
                        applyButton.setVisibility(View.GONE);
                        nextButton2.setVisibility(View.GONE);
                        doneButton.setVisibility(View.VISIBLE);
                    }
                }
                adapter.editMode = true;
                MultiTypeEditorAdapter.tooltipStep = nextStep;
                // Redraws the list so the adapter shows the tooltip for the new step.
                adapter.notifyDataSetChanged();
                break;
            case R.id.btnBulletClose:
                hideBottomPanel();
                break;
            case R.id.btnBulletNone:
                // An empty symbol removes the bullet, passed to both calls like the other bullet
                // buttons.
                applyBulletSymbol("");
                applyBulletStyle("");
                break;
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A non-null bundle means the system is recreating the fragment from saved state.
        // isRestored lets later steps tell that apart from a first launch.
        if (bundle != null) {
            isRestored = true;
        }
        // Soft input mode 32 is adjust-resize, so the editor is resized rather than covered when
        // the keyboard opens. It is only applied while the activity is valid and has a window.
        if (AppUtils.isActivityActive(activity) && activity.getWindow() != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        activityHelper = new ImageLoader2(activity);
        // Holds the activity (first) and the save check's premium dialog (second).
        bulletModel = new ChildFontSelectListener(activity, ChildFontSelectListener.DEFAULT_KIND, null, false);
        storageHelper = new StorageHelper(activity);
        activity.getApplicationContext().getAssets();
        activityCallback = new ActivityCallbackHandler(activity, 29);
        customFilterManager = new BitmapFilterRenderer(activity);
        boxBlurFilter = new BlurFilter(0.0F);
        brightnessFilter = new BrightnessFilter();
        colorBalanceFilter = new ColorBalanceFilter();
        contrastFilter = new ContrastFilter();
        crosshatchFilter = new CrosshatchFilter();
        dilationFilter = new DilationFilter(1);
        colorPanel = new ImageDecoder();
        embossFilter = new KernelTransformation();
        bulletPresenter = new ExposureFilter();
        falseColorFilter = new FalseColorFilter();
        cardOptionOne = new ImageSource2(0);
        gaussianBlurFilter = new GaussianBlurFilter();
        bulletAdapter = new ShadowSettings();
        bottomPanel = new ImageSource2(1);
        this.kuwaharaFilter = new BlendSettings(3, 0);
        lookupFilter = new LookupFilter();
        this.cardOptionThree = new ImageSource2(2);
        monochromeFilter = new ColorMatrixFilter();
        cardOptionFour = new ImageSource2(3);
        aiRemoverPanel = new BlendSettings((byte) 0, 2);
        canvasResizePanel = new DilationFilter(1);
        layerPanel = new LayerPanel();
        bottomSheetHelper = new LayoutPanel();
        pageDrawer = new BorderHelper(1);
        sobelThresholdFilter = new SobelThresholdFilter();
        backgroundPanel = new ImageSource2(4);
        sphereRefractionFilter = new SphereRefractionFilter();
        presenter = new SwirlFilter();
        borderHelper = new BorderHelper(2);
        colorPanel3 = new ToneCurveFilter();
        effectPanel = new ToonFilter();
        filterPanel = new ImageSource2(5);
        controller = new VignetteFilter();
        warmthFilter = new WarmthFilter();
        itemStore = new ZoomBlurFilter();
        handler = new Handler();
        // Any selection left in the shared cache from a previous editor session is discarded, so
        // the new screen starts with nothing selected.
        ArrayList selectedItems = EditorCache.instance.selectedItems;
        if (selectedItems != null && selectedItems.size() > 0) {
            selectedItems.clear();
        }
        // Count how many times the editor screen has been opened
        editorOpenCount = SessionManager.getInstance().preferences.getInt("editor_screen_open_count", 0);
        SessionManager sessionManager = SessionManager.getInstance();
        int newCount = editorOpenCount + 1;
        Log.i("SessionManager", "setEditorScreenOpenCount:count " + newCount);
        sessionManager.editor.putInt("editor_screen_open_count", newCount);
        sessionManager.editor.commit();
        pagerAdapter = new CollageFragmentAdapter(this, getChildFragmentManager(), getLifecycle());
        // Gson and the database helper are created before the arguments are read, because the
        // re-edit path below checks dbHelper.
        getGson();
        getDbHelper();
        Bundle arguments = getArguments();
        if (arguments != null) {
            isFromTextOnImageTools = arguments.getBoolean("is_come_from_text_on_image_tools");
            isFromTextOnColorTools = arguments.getBoolean("is_come_from_text_on_color_tools");
            // A missing "re_edit_id" key reads as 0, not -1, so the -1 guard below only skips the
            // lookup when the caller explicitly passes -1.
            int id = reEditId = arguments.getInt("re_edit_id");
            MultiPageJsonList project;
            // Text-on-image entries carry the whole project in the arguments as a serialized
            // object. Every other entry loads it from the database by id, and only when the helper
            // exists and the id is not -1; otherwise the project is null.
            if (!isFromTextOnImageTools) {
                ContentHelper helper = dbHelper;
                project = null;
                if (helper != null && id != -1) {
                    project = getJsonStore().getDesignById(reEditId);
                }
            } else {
                project = (MultiPageJsonList) arguments.getSerializable("multiple_page_json_obj");
            }
            // bkProject keeps the loaded project. It stays null for a fresh card, for an id of -1
            // and for a missing database row.
            bkProject = project;
            if (project != null) {
                // Setting this flag on the loaded project makes the last-edit dialog eligible to
                // show for it.
                project.setShowLastEditDialog(true);
            }
            // The custom-design value is read but not stored.
            arguments.getInt("is_custom_design");
            isFreshCard = arguments.getBoolean("is_fresh_card");
            isFromMyDesign = arguments.getBoolean("is_come_from_my_design", false);
            isFromCanvasResize = arguments.getBoolean("is_come_from_canvas_resize", false);
            isFromCanvasAutoResize = arguments.getBoolean("is_come_from_canvas_auto_resize", false);
            isFromMyDesignCanvasResize = arguments.getBoolean("is_come_from_my_design_canvas_resize", false);
            applyToAllPages = arguments.getBoolean("is_apply_changes_on_all_pages", false);
            // Missing size keys read as 0.0f, and a missing page number reads as 0, the first
            // page.
            sampleWidth = arguments.getFloat("sample_width");
            sampleHeight = arguments.getFloat("sample_height");
            oldCardWidth = arguments.getFloat("old_card_width");
            oldCardHeight = arguments.getFloat("old_card_height");
            customRatioId = arguments.getInt("custom_ratio_id");
            selectedPageNo = arguments.getInt("current_selected_page_no");
            // This is null when no canvas size was passed in the arguments.
            pendingCanvasSize = (CanvasRatio) arguments.getSerializable("selected_canvas_json_obj");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(com.nra.productmarketingmaker.R.layout.fragment_editor_new, group, false);
        cardView = (MyCardViewNew) view.findViewById(com.nra.productmarketingmaker.R.id.layoutFHostFront);
        scalableImageView = (ScalableImageView) view.findViewById(com.nra.productmarketingmaker.R.id.bgImageView);
        bgTransparentView = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.bgTransparentView);
        frameImageView = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.frameImageView);
        titleLayout = (RelativeLayout) view.findViewById(com.nra.productmarketingmaker.R.id.layTitle);
        saveButton = (TextView) view.findViewById(com.nra.productmarketingmaker.R.id.btnSave);
        closeIcon = lockButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnLock);
        layerButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnLayer);
        howToUseButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnHowToUse);
        alignLeftIcon = settingButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnSetting);
        undoButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnUndo);
        redoButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnRedo);
        maskUndoButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnMaskUndo);
        maskRedoButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnMaskRedo);
        copyButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnCopy);
        backButton = closeButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnClose);
        backgroundIcon = bulletCloseButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBulletClose);
        sampleImage = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.imgSample);
        bottomContainer = textFragmentLayout = (FrameLayout) view.findViewById(com.nra.productmarketingmaker.R.id.layoutTextFragment);
        bulletsProLabel = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.txtBulletsProLable);
        mainToolbarLayout = (RelativeLayout) view.findViewById(com.nra.productmarketingmaker.R.id.layMainToolbar);
        resizeToolbarLayout = (LinearLayout) view.findViewById(com.nra.productmarketingmaker.R.id.layResizeToolbar);
        resizeApplyButton = (TextView) view.findViewById(com.nra.productmarketingmaker.R.id.btnResizeApply);
        howToUseResizeButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnHowtoUseResize);
        closeResizeButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnCloseResize);
        backgroundBorderImage = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.imgBackgroundBorder);
        borderImageView = (CustomBorderImageView) view.findViewById(com.nra.productmarketingmaker.R.id.img_Background_Border);
        backgroundLayout = (RelativeLayout) view.findViewById(com.nra.productmarketingmaker.R.id.layBackground);
        backgroundContainer = (RelativeLayout) view.findViewById(com.nra.productmarketingmaker.R.id.lay_Background);
        zoomOutButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnCanvasZoomOut);
        previewImage = zoomInButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnCanvasZoomIn);
        pager = (ViewPager2) view.findViewById(com.nra.productmarketingmaker.R.id.editorViewpager);
        pagerIndicator = (ScrollingPagerIndicator) view.findViewById(com.nra.productmarketingmaker.R.id.pageIndicator);
        pageCountText = (TextView) view.findViewById(com.nra.productmarketingmaker.R.id.txtNoOfPages);
        addPageCard = (CardView) view.findViewById(com.nra.productmarketingmaker.R.id.btnAddPage);
        nextButton = nextPageButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnPageNext);
        previousButton = previousPageButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnPagePrevious);
        indicatorLayout = pageIndicatorLayout = (RelativeLayout) view.findViewById(com.nra.productmarketingmaker.R.id.layPageIndicator);
        clickViewLayout = (RelativeLayout) view.findViewById(com.nra.productmarketingmaker.R.id.layClickView);
        mainLayout = (RelativeLayout) view.findViewById(com.nra.productmarketingmaker.R.id.layMain);
        bottomToolbar = pictogramButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnPictogram);
        actionRow = addTextButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnAddText);
        addLinkButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnAddLink);
        addImageButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnAddImage);
        leftBulletList = textButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnText);
        originalLayoutCompat = stickerButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnSticker);
        detailRow = graphicsButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnGraphics);
        dimensionLayoutCompat = shapesButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnShapes);
        promoRow = textArtButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnTextArt);
        bottomRow = myArtButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnMyArt);
        backgroundImageButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnBackgroundImage);
        addDrawingButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnAddDrawing);
        aiRemoverButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnAiRemover);
        optionRowThree = canvasResizeButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnCanvasResize);
        autoResizeText = (TextView) view.findViewById(com.nra.productmarketingmaker.R.id.txtAutoResize);
        pictogramProLabel = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnProLabelPictogram);
        aiRemoverProLabel = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnProLabelAIRemover);
        resizeProLabel = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnProLabelResize);
        linkProLabel = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnProLabelLink);
        drawingProLabel = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnProLabelDrawing);
        itemList2 = (RecyclerView) view.findViewById(com.nra.productmarketingmaker.R.id.layerListView);
        addIcon = closeLayerButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnCloseLayer);
        layerBackgroundImage = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.bg_img_view);
        fontSizeIcon = layerGuideButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btn_layer_guide);
        // setLayerPanelVisible slides the layer list in and out under the name container.
        container = layersLayout = (LinearLayout) view.findViewById(com.nra.productmarketingmaker.R.id.layLayers);
        backgroundImageLayer = (LinearLayout) view.findViewById(com.nra.productmarketingmaker.R.id.btnBackgroundImageLayer);
        emptyView = layerGuideLayout = (RelativeLayout) view.findViewById(com.nra.productmarketingmaker.R.id.layer_guide);
        applyButton = skipButton = (Button) view.findViewById(com.nra.productmarketingmaker.R.id.btn_skip);
        nextButton2 = (Button) view.findViewById(com.nra.productmarketingmaker.R.id.btn_next);
        doneButton = (Button) view.findViewById(com.nra.productmarketingmaker.R.id.btn_done);
        // The text editing container starts hidden and is shown only when a text item is being
        // edited.
        View textFragmentView = textFragmentLayout;
        if (textFragmentView != null) {
            textFragmentView.setVisibility(View.GONE);
        }
        layoutThree = textBulletLayout = (LinearLayout) view.findViewById(com.nra.productmarketingmaker.R.id.layTextBullet);
        bulletNoneButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBulletNone);
        bullet1Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet1);
        bullet2Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet2);
        bullet3Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet3);
        bullet4Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet4);
        borderView = bullet5Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet5);
        bullet6Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet6);
        bullet7Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet7);
        bullet8Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet8);
        bullet9Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet9);
        bullet10Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet10);
        bullet11Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet11);
        bullet12Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet12);
        bullet13Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet13);
        bullet14Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet14);
        asteriskBullet = bullet15Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet15);
        bullet16Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet16);
        arrowHeadBullet = bullet17Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet17);
        bullet18Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet18);
        bullet19Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet19);
        arrowBullet = bullet20Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet20);
        bullet21Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet21);
        bullet22Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet22);
        arrowShaftBullet = bullet23Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet23);
        // The filter list and the default thumbnail are built only while the activity is valid,
        // the fragment is attached and both the filter store and the Gson instance exist.
        // Otherwise maxFilterCount keeps its previous value and filterIndex is left unchanged.
        if (AppUtils.isActivityActive(activity) && isAdded() && customFilterManager != null && gson != null) {
            maxFilterCount = 0;
            // Decoding the resource here holds a full bitmap for the whole life of the fragment;
            // it is replaced each time the view is recreated.
            backgroundBitmap = BitmapFactory.decodeResource(getResources(),
                    com.nra.productmarketingmaker.R.drawable.img_filter_normal);
            // The list is cleared before rebuilding because onCreateView runs again whenever the
            // view is recreated for the same fragment instance; without the clear, the "None"
            // entry and every category would be appended a second time.
            ArrayList filters = this.filterList;
            if (filters != null && filters.size() > 0) {
                filters.clear();
            }
            // Build the flat filter list: a "None" entry followed by the filters of every category
            String filterJson = customFilterManager.loadFiltersJson();
            FilterResponse.FilterItem noneFilter = new FilterResponse.FilterItem();
            noneFilter.setName("None");
            filters.add(noneFilter);
            FilterResponse parsed = gson.fromJson(filterJson, FilterResponse.class);
            // A null parse result, a null category list or an empty category list leaves only the
            // "None" entry. A category whose own filter list is null is not checked here.
            if (parsed != null && parsed.getFilterCatList() != null && parsed.getFilterCatList().size() > 0) {
                for (FilterResponse.FilterCategory category : parsed.getFilterCatList()) {
                    filters.addAll(category.getFilterList());
                }
            }
            filters.size();
            maxFilterCount = filters.size();
            filterIndex = 1;
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        hideProgressBar_();
        releaseResources();
    }


  @Override
  public final void onDestroyView() {
    // The superclass runs first, then each view reference is released, so no destroyed view stays
    // reachable from the fragment, which may outlive its view hierarchy.
    super.onDestroyView();

    if (AdManager.getInstance() != null) {
      // Stops a running interstitial countdown, so it cannot show an ad over a screen that is gone.
      AdManager.getInstance().cancelTimer();
    }

    if (this.backButton != null) {
      // The click listener is cleared before the field is nulled so the view no longer holds this
      // fragment as its listener.
      this.backButton.setOnClickListener(null);
      this.backButton = null;
    }

    if (this.addIcon != null) {
      this.addIcon.setOnClickListener(null);
      this.addIcon = null;
    }

    if (this.copyButton != null) {
      this.copyButton.setOnClickListener(null);
      this.copyButton = null;
    }

    if (this.closeIcon != null) {
      this.closeIcon.setOnClickListener(null);
      this.closeIcon = null;
    }

    if (this.layerButton != null) {
      this.layerButton.setOnClickListener(null);
      this.layerButton = null;
    }

    if (this.undoButton != null) {
      this.undoButton.setOnClickListener(null);
      this.undoButton = null;
    }

    if (this.redoButton != null) {
      this.redoButton.setOnClickListener(null);
      this.redoButton = null;
    }

    if (this.iconFirst != null) {
      this.iconFirst.setOnClickListener(null);
      this.iconFirst = null;
    }

    if (this.iconSecond != null) {
      this.iconSecond.setOnClickListener(null);
      this.iconSecond = null;
    }

    if (this.howToUseButton != null) {
      this.howToUseButton.setOnClickListener(null);
      this.howToUseButton = null;
    }

    if (this.alignLeftIcon != null) {
      this.alignLeftIcon.setOnClickListener(null);
      this.alignLeftIcon = null;
    }

    if (this.titleText != null) {
      this.titleText.setOnClickListener(null);
      this.titleText = null;
    }

    if (this.backIcon != null) {
      this.backIcon.setOnClickListener(null);
      this.backIcon = null;
    }

    if (this.scalableImageView != null) {
      this.scalableImageView.setOnClickListener(null);
      this.scalableImageView = null;
    }

    if (this.bgTransparentView != null) {
      this.bgTransparentView.setOnClickListener(null);
      this.bgTransparentView = null;
    }

    if (this.copyIcon != null) {
      this.copyIcon.setOnClickListener(null);
      this.copyIcon = null;
    }

    if (this.imageViewTwo != null) {
      this.imageViewTwo.setOnClickListener(null);
      this.imageViewTwo = null;
    }

    if (this.backgroundIcon != null) {
      this.backgroundIcon.setOnClickListener(null);
      this.backgroundIcon = null;
    }

    // Some fields are only nulled with no listener cleared; any listener such a view still has
    // keeps pointing at this fragment until the view itself is collected.
    if (this.bullet20Button != null) {
      this.bullet20Button = null;
    }

    if (this.cardView != null) {
      // Containers drop their children rather than a listener, which also lets go of any child
      // views added from code.
      this.cardView.removeAllViews();
      this.cardView = null;
    }

    if (this.bottomContainer != null) {
      this.bottomContainer.removeAllViews();
      this.bottomContainer = null;
    }

    if (this.itemList2 != null) {
      // A null adapter detaches the RecyclerView from the adapter, so the adapter and the items it
      // binds are no longer held by the list.
      this.itemList2.setAdapter(null);
      this.itemList2 = null;
    }

    if (this.container != null) {
      this.container.removeAllViews();
      this.container = null;
    }

    if (this.fontSizeIcon != null) {
      this.fontSizeIcon.setOnClickListener(null);
      this.fontSizeIcon = null;
    }

    if (this.emptyView != null) {
      this.emptyView.setOnClickListener(null);
      this.emptyView = null;
    }

    if (this.nextButton2 != null) {
      this.nextButton2.setOnClickListener(null);
      this.nextButton2 = null;
    }

    if (this.actionRow != null) {
      this.actionRow.removeAllViews();
      this.actionRow = null;
    }

    if (this.addDrawingButton != null) {
      this.addDrawingButton.removeAllViews();
      this.addDrawingButton = null;
    }

    if (this.leftBulletList != null) {
      this.leftBulletList.removeAllViews();
      this.leftBulletList = null;
    }

    if (this.addImageButton != null) {
      this.addImageButton.removeAllViews();
      this.addImageButton = null;
    }

    if (this.originalLayoutCompat != null) {
      this.originalLayoutCompat.removeAllViews();
      this.originalLayoutCompat = null;
    }

    if (this.backgroundImageButton != null) {
      this.backgroundImageButton.removeAllViews();
      this.backgroundImageButton = null;
    }

    if (this.detailRow != null) {
      this.detailRow.removeAllViews();
      this.detailRow = null;
    }

    if (this.dimensionLayoutCompat != null) {
      this.dimensionLayoutCompat.removeAllViews();
      this.dimensionLayoutCompat = null;
    }

    if (this.promoRow != null) {
      this.promoRow.removeAllViews();
      this.promoRow = null;
    }

    if (this.bottomRow != null) {
      this.bottomRow.removeAllViews();
      this.bottomRow = null;
    }

    if (this.applyButton != null) {
      this.applyButton.setOnClickListener(null);
      this.applyButton = null;
    }

    if (this.doneButton != null) {
      this.doneButton.setOnClickListener(null);
      this.doneButton = null;
    }

    if (this.closeImage != null) {
      this.closeImage = null;
    }

    if (this.aiRemoverProLabel != null) {
      this.aiRemoverProLabel = null;
    }

    if (this.arrowIcon != null) {
      this.arrowIcon = null;
    }

    if (this.checkIcon != null) {
      this.checkIcon = null;
    }

    if (this.closeIcon2 != null) {
      this.closeIcon2 = null;
    }

    if (this.layoutThree != null) {
      this.layoutThree.removeAllViews();
      this.layoutThree = null;
    }

    if (this.bullet1Button != null) {
      this.bullet1Button = null;
    }

    if (this.bullet2Button != null) {
      this.bullet2Button = null;
    }

    if (this.bullet3Button != null) {
      this.bullet3Button = null;
    }

    if (this.bullet4Button != null) {
      this.bullet4Button = null;
    }

    if (this.bulletNoneButton != null) {
      this.bulletNoneButton = null;
    }

    if (this.bullet6Button != null) {
      this.bullet6Button = null;
    }

    if (this.bullet7Button != null) {
      this.bullet7Button = null;
    }

    if (this.bullet8Button != null) {
      this.bullet8Button = null;
    }

    if (this.bullet9Button != null) {
      this.bullet9Button = null;
    }

    if (this.bullet10Button != null) {
      this.bullet10Button = null;
    }

    if (this.bullet10AltButton != null) {
      this.bullet10AltButton = null;
    }

    if (this.bullet11Button != null) {
      this.bullet11Button = null;
    }

    if (this.bullet12Button != null) {
      this.bullet12Button = null;
    }

    if (this.bullet13Button != null) {
      this.bullet13Button = null;
    }

    if (this.bullet14Button != null) {
      this.bullet14Button = null;
    }

    if (this.bullet15Button != null) {
      this.bullet15Button = null;
    }

    if (this.bullet16Button != null) {
      this.bullet16Button = null;
    }

    if (this.bullet17Button != null) {
      this.bullet17Button = null;
    }

    if (this.bullet18Button != null) {
      this.bullet18Button = null;
    }

    if (this.bullet19Button != null) {
      this.bullet19Button = null;
    }

    if (this.bullet20AltButton != null) {
      this.bullet20AltButton = null;
    }

    if (this.bullet21Button != null) {
      this.bullet21Button = null;
    }

    if (this.bullet22Button != null) {
      this.bullet22Button = null;
    }

    if (this.arrowShaftBullet != null) {
      this.arrowShaftBullet = null;
    }

    if (this.backgroundLayout != null) {
      this.backgroundLayout.removeAllViews();
      this.backgroundLayout = null;
    }

    if (this.backgroundContainer != null) {
      this.backgroundContainer.removeAllViews();
      this.backgroundContainer = null;
    }

    if (this.backgroundBorderImage != null) {
      this.backgroundBorderImage = null;
    }

    if (this.borderImage != null) {
      this.borderImage = null;
    }
  }

  @Override
  public final void onDetach() {
    super.onDetach();
    // Releasing resources on detach comes after onDestroyView, so it must not depend on any of the
    // view fields, which are null by then.
    releaseResources();
  }

  @Override
  public final void onPause() {
    super.onPause();
    // The interstitial countdown waits while the editor is paused; onResume and onDestroyView
    // resume or cancel it.
    if (AdManager.getInstance() != null) {
      AdManager.getInstance().pauseTimer();
    }

    this.firstRun = false;
  }

  @Override
  public final void onResume() {
    super.onResume();
    if (AdManager.getInstance() != null) {
      AdManager.getInstance().resumeTimer();
    }

    // When premium status was gained while the fragment was away, the bottom dialog held by
    // bulletModel is dismissed on return so it does not stay open over the editor.
    if (this.bulletModel != null && SessionManager.getInstance().isPurchasedAdFree()) {
      Dialog dialog = (Dialog) this.bulletModel.second;
      if (dialog != null) {
        dialog.dismiss();
      }
    }

    if (this.backIcon != null) {
      // backIcon is shown only to non-premium users, and it is re-checked on every resume because
      // premium status can change while the fragment is paused.
      if (SessionManager.getInstance().isPurchasedAdFree()) {
        this.backIcon.setVisibility(View.GONE);
      } else {
        this.backIcon.setVisibility(View.VISIBLE);
      }
    }

    updateImageButtonsVisibility();
    // firstRun is false only between onPause and the next onResume, so code that reads it can tell
    // whether the fragment is currently in its resumed state.
    this.firstRun = true;
    if (hasPageFragment()) {
      ((StickerEditFragment) getCurrentFragment()).updateToolsVisibility();
    }

    // The equals("") and length checks test the same thing; together with the null check, the
    // delayed runnable is posted only when a non-empty sample path is set.
    if (this.currentSamplePath != null && !this.currentSamplePath.equals("") && this.currentSamplePath.length() != 0) {
      (new Handler()).postDelayed(new DelayedRunnable3(this, 3), 250L);
    }

    // The adapter is refreshed only when hasPendingChanges is set, which avoids rebinding the
    // whole list on every resume.
    if (this.adapter != null && this.hasPendingChanges) {
      this.adapter.notifyDataSetChanged();
    }
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // Other actions such as MOVE or CANCEL
    // fall through untouched, so a cancelled gesture leaves the view pressed and does not clear
    // animHandler.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // The id of the touched view is kept so that code running later, such as the posted
        // runnable, can tell which control started the press.
        this.lastClickedIndex = view.getId();
        if (this.animHandler != null && this.doneRunnable != null) {
          // Clearing every pending callback before posting keeps a single doneRunnable queued, so
          // repeated presses never stack up copies that would run one after another.
          this.animHandler.removeCallbacksAndMessages(null);
          // A zero delay still goes through the handler queue, so doneRunnable runs on a later
          // loop pass rather than inside this touch dispatch, and only when both handler and
          // runnable were set beforehand.
          this.animHandler.postDelayed(this.doneRunnable, 0L);
        }

        view.setPressed(true);
        break;
      case MotionEvent.ACTION_UP:
        if (this.animHandler != null) {
          this.animHandler.removeCallbacksAndMessages(null);
        }

        view.setPressed(false);
    }

    // Returning true consumes every event, including ones not handled above, so the view's own
    // click listener and default press handling never see them.
    return true;
  }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        if (AppUtils.isContextValid(activity12) && isAdded() && !isRestored)
        {

            // The feature-intro dialogs are considered only after more than two app opens, and
            // only when the editor-open count is even. At most one dialog is shown per opening, in
            // the order 3, 2, 1, and each is skipped once its "show me" flag is false.
            int appOpenCounter = SessionManager.getInstance().preferences.getInt("app_open_count",0);

            if (appOpenCounter>2 && SessionManager.getInstance().preferences.getInt("editor_screen_open_count",0)%2 == 0)
            {

                // The dialogs are skipped when the editor was reached through a resize started
                // from My Design.
                if (!isFromMyDesignCanvasResize)
                {
                    boolean isResizeCanvas = SessionManager.getInstance().preferences.getBoolean("canvas_resize_show_me_dialog",true);

                    if (isResizeCanvas)
                    {
                        showFeatureDialog(3);

                    }

                    else
                    {
                        boolean isAiRemover = SessionManager.getInstance().preferences.getBoolean("ai_remover_show_me_dialog",true);

                        if (isAiRemover){
                            showFeatureDialog(2);

                        }else {

                            boolean isHyDraw = SessionManager.getInstance().preferences.getBoolean("hylink_show_me_dialog",true);

                            if (isHyDraw){
                                showFeatureDialog(1);
                            }
                        }


                    }
                }

            }
        }

        //first app install
        if (SessionManager.getInstance().getFreshAppInstall() == 0)
        {

            if (SessionManager.getInstance().preferences.getBoolean("is_first_time",true))
            {
                // 1 fresh installed app
                SessionManager sessionManager = SessionManager.getInstance();
                sessionManager.editor.putInt("is_fresh_app_install", 1);
                // commit() writes synchronously, so the install state is stored before the rest of
                // the setup reads it.
                sessionManager.editor.commit();

            } else {
                // 2 not a fresh installed app
                SessionManager sessionManager = SessionManager.getInstance();
                sessionManager.editor.putInt("is_fresh_app_install", 2);
                sessionManager.editor.commit();
            }
        }


        if (!SessionManager.getInstance().isPurchasedAdFree() && AdManager.getInstance() != null)
        {
            AdManager.getInstance().requestNewInterstitialAd(AdPlacement.SAVE);
        }


        if (AppUtils.isContextValid(activity12))
        {
            // density is static, so the most recent fragment's display metrics apply to every user
            // of this field.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ViewMathUtils.loadDisplayMetrics(activity12, displayMetrics);
            density = displayMetrics.density;
        }



        if (AppUtils.isContextValid(activity12)) {

            selectedTypeface = FontLoader.loadFont(com.nra.productmarketingmaker.R.font.azo_sans_regular, activity12);
            normalTypeface = FontLoader.loadFont(com.nra.productmarketingmaker.R.font.azo_sans_regular, activity12);
        }


        // The editor panel starts hidden and the main toolbar starts visible. The panel is only
        // shown after a later action.
        if (editorLayout != null) {
            editorLayout.setVisibility(View.GONE);
        }

        if (mainToolbarLayout != null) {
            mainToolbarLayout.setVisibility(View.VISIBLE);
        }


        if (autoResizeText != null) {
            // Setting the text view as selected is what lets a marquee-style TextView scroll its
            // text.
            autoResizeText.setSelected(true);
        }

        refreshToolbarLayout();



        if (optionRowThree != null) {
            optionRowThree.setOnClickListener(this);
        }

        //copy
        if (copyButton != null) {
            copyButton.setOnClickListener(this);
        }

        if (saveButton != null) {
            saveButton.setOnClickListener(this);
        }

        if (backButton != null) {
            backButton.setOnClickListener(this);
        }

        if (titleText != null) {
            titleText.setOnClickListener(this);
        }

        if (closeIcon != null) {
            closeIcon.setOnClickListener(this);
        }

        if (layerButton != null) {

            layerButton.setOnClickListener(this);
        }

        if (howToUseButton != null) {
            howToUseButton.setOnClickListener(this);
        }

        if (alignLeftIcon!= null) {
            alignLeftIcon.setOnClickListener(this);
        }

        if (backgroundIcon != null) {
            backgroundIcon.setOnClickListener(this);
        }

        if (undoButton != null) {
            undoButton.setOnClickListener(this);
        }

        if (redoButton != null) {
            redoButton.setOnClickListener(this);
        }


        if (addPageCard != null) {
            addPageCard.setOnClickListener(this);
        }

        if (nextButton != null) {
            nextButton.setOnClickListener(this);
        }

        if (previousButton != null) {
            previousButton.setOnClickListener(this);
        }


        if (aiRemoverButton != null) {
            aiRemoverButton.setOnClickListener(this);
        }


        if (bottomToolbar != null) {
            bottomToolbar.setOnClickListener(this);
        }

        if (actionRow != null) {
            actionRow.setOnClickListener(this);
        }

        if (addLinkButton != null) {
            addLinkButton.setOnClickListener(this);
        }

        if (addImageButton != null) {
            addImageButton.setOnClickListener(this);
        }

        if (leftBulletList != null) {
            leftBulletList.setOnClickListener(this);
        }

        if (originalLayoutCompat != null) {
            originalLayoutCompat.setOnClickListener(this);
        }

        if (detailRow != null) {
            detailRow.setOnClickListener(this);
        }

        if (dimensionLayoutCompat != null) {
            dimensionLayoutCompat.setOnClickListener(this);
        }

        if (promoRow != null) {
            promoRow.setOnClickListener(this);
        }

        if (bottomRow != null) {
            bottomRow.setOnClickListener(this);
        }

        if (backgroundImageButton != null) {
            backgroundImageButton.setOnClickListener(this);
        }

        if (addDrawingButton != null) {
            addDrawingButton.setOnClickListener(this);
        }

        if (bulletNoneButton != null) {
            bulletNoneButton.setOnClickListener(this);
        }

        if (bullet1Button != null) {
            bullet1Button.setOnClickListener(this);
        }

        if (bullet2Button != null) {
            bullet2Button.setOnClickListener(this);
        }

        if (bullet3Button != null) {
            bullet3Button.setOnClickListener(this);
        }

        if (bullet4Button != null) {
            bullet4Button.setOnClickListener(this);
        }


        if (borderView != null) {
            borderView.setOnClickListener(this);
        }



        if (bullet6Button != null) {
            bullet6Button.setOnClickListener(this);
        }

        if (bullet7Button != null) {
            bullet7Button.setOnClickListener(this);
        }

        if (bullet8Button != null) {
            bullet8Button.setOnClickListener(this);
        }

        if (bullet9Button != null) {
            bullet9Button.setOnClickListener(this);
        }

        if (bullet10Button != null) {
            bullet10Button.setOnClickListener(this);
        }

        if (bullet11Button != null) {
            bullet11Button.setOnClickListener(this);
        }

        if (bullet12Button != null) {
            bullet12Button.setOnClickListener(this);
        }

        if (bullet13Button != null) {
            bullet13Button.setOnClickListener(this);
        }

        if (bullet14Button != null) {
            bullet14Button.setOnClickListener(this);
        }

        if (asteriskBullet != null) {
            asteriskBullet.setOnClickListener(this);
        }

        if (bullet16Button != null) {
            bullet16Button.setOnClickListener(this);
        }


        if (arrowHeadBullet != null) {
            arrowHeadBullet.setOnClickListener(this);
        }

        if (bullet18Button != null) {
            bullet18Button.setOnClickListener(this);
        }

        if (bullet19Button != null) {
            bullet19Button.setOnClickListener(this);
        }

        if (arrowBullet != null) {
            arrowBullet.setOnClickListener(this);
        }

        if (bullet21Button != null) {
            bullet21Button.setOnClickListener(this);
        }

        if (bullet22Button != null) {
            bullet22Button.setOnClickListener(this);
        }

        if (arrowShaftBullet != null) {
            arrowShaftBullet.setOnClickListener(this);
        }

        if (addIcon != null) {
            addIcon.setOnClickListener(this);
        }

        if (fontSizeIcon != null) {
            fontSizeIcon.setOnClickListener(this);
        }



        if (emptyView != null) {
            emptyView.setOnClickListener(this);
        }

        if (nextButton2 != null) {
            nextButton2.setOnClickListener(this);
        }

        if (applyButton != null) {
            applyButton.setOnClickListener(this);
        }

        if (doneButton != null) {
            doneButton.setOnClickListener(this);
        }

        if (backgroundImageLayer != null) {
            backgroundImageLayer.setOnClickListener(this);
        }


        if (previewImage != null)
        {
            previewImage.setOnTouchListener(this);
        }

        if (zoomOutButton != null)
        {
            zoomOutButton.setOnTouchListener(this);
        }

        if (howToUseResizeButton != null) {

            howToUseResizeButton.setOnClickListener(this);
        }

        if (resizeApplyButton != null) {
            resizeApplyButton.setOnClickListener(this);
        }

        if (closeResizeButton != null) {
            closeResizeButton.setOnClickListener(this);
        }



        // The task is kept in a field so it can be posted again later without creating a new one.
        doneRunnable = new BackgroundTask(this,2);
        // The zoom buttons post and repeat doneRunnable on it while they are held.
        animHandler = new Handler();


        closeCanvasResize();




        // Step 1: the multi-page project
        if (bkProject != null)
        {


            // Step 2: add the project's pages to cardDataList
            if (cardDataList != null)
            {

                // The project's pages are appended, not swapped in. cardDataList is final and
                // shared with the adapter, so it must be mutated rather than reassigned.
                if (bkProject.getJsonListObjArrayList()!=null)
                {
                    //added multipage project to our card data project
                    cardDataList.addAll(bkProject.getJsonListObjArrayList());


                }

                // Outside of canvas resize, and for a resize applied to all pages, pages are built
                // through addPages. Only a single-page resize builds its fragments inline here.
                if (isFromCanvasResize)
                {
                    if (applyToAllPages)
                    {
                        addPages(cardDataList);
                    }

                    else {
                        // A selectedPageNo of -1 is treated as the first page, so the per-page
                        // comparisons below and the initial scroll always have a real index.
                        if (selectedPageNo == -1)
                        {
                            selectedPageNo = 0;
                        }

                        // The resize inputs are copied into locals before the loop, so every page
                        // in this pass is built from the same values even if the fields change
                        // during the loop.
                        float current_sampleWidth = sampleWidth;
                        float current_sampleHeight = sampleHeight;
                        int selectedPageNumber = selectedPageNo;

                        int current_custom_ratio_id = customRatioId;
                        CanvasRatio current_canvas_resize_item = pendingCanvasSize;



                        try {
                            if (AppUtils.isContextValid(activity12) && pager != null && pagerAdapter != null && cardDataList.size() >0)
                            {
                                for (int i=0; i<cardDataList.size(); i++)
                                {
                                    JsonListObj jsonListObj = cardDataList.get(i);

                                    Bundle bundle = new Bundle();

                                    bundle.putBoolean("is_come_from_my_design",isFromMyDesign);
                                    bundle.putBoolean("is_come_from_canvas_resize",isFromCanvasResize);
                                    bundle.putBoolean("is_come_from_my_design_canvas_resize",isFromMyDesignCanvasResize);
                                    bundle.putBoolean("is_come_from_canvas_auto_resize",isFromCanvasAutoResize);
                                    bundle.putBoolean("is_apply_changes_on_all_pages",applyToAllPages);

                                    if (applyToAllPages)
                                    {
                                        bundle.putFloat("sample_width",current_sampleWidth);
                                        bundle.putFloat("sample_height",current_sampleHeight);

                                    }


                                    else {

                                        // When only one page is resized, that page gets the new
                                        // sample size. Every other page keeps its own stored width
                                        // and height, so those pages are not rescaled.
                                        if (i == selectedPageNumber)
                                        {
                                            bundle.putFloat("sample_width",current_sampleWidth);
                                            bundle.putFloat("sample_height",current_sampleHeight);
                                        }

                                        else {
                                            bundle.putFloat("sample_width",jsonListObj.getWidth());
                                            bundle.putFloat("sample_height",jsonListObj.getHeight());

                                        }
                                    }



                                    // The resize ratio item is written into the page data itself,
                                    // so it travels with the serialized "json_obj" below. Pages
                                    // other than the selected one keep whatever ratio item they
                                    // already had.
                                    if (applyToAllPages)
                                    {
                                        jsonListObj.setResizeRatioItem(current_canvas_resize_item);
                                    }

                                    else {

                                        if (i == selectedPageNumber)
                                        {
                                            jsonListObj.setResizeRatioItem(current_canvas_resize_item);

                                        }
                                    }


                                    // The old card size and the ratio id go to every page
                                    // regardless of applyToAllPages. Each page fragment decides
                                    // from these values whether to rescale.
                                    bundle.putFloat("old_card_width",oldCardWidth);
                                    bundle.putFloat("old_card_height",oldCardHeight);


                                    bundle.putInt("custom_ratio_id",current_custom_ratio_id);
                                    bundle.putInt("re_edit_id",reEditId);
                                    bundle.putInt("orientation",orientation);

                                    bundle.putInt("page_number",i);
                                    bundle.putBoolean("is_fresh_card",isFreshCard);
                                    bundle.putBoolean("is_come_from_text_on_image_tools",isFromTextOnImageTools);

                                    // The page object is put in the bundle after
                                    // setResizeRatioItem has run. Moving this line above that call
                                    // would send the page without its new ratio.
                                    bundle.putSerializable("json_obj",jsonListObj);
                                    StickerEditFragment editCollageFragment = new StickerEditFragment();
                                    editCollageFragment.setArguments(bundle);
                                    editCollageFragment.editListener = this;
                                    editCollageFragment.position = i;

                                    // fragments and pendingFragments are appended together with
                                    // one entry per page. Code that indexes one list by the other
                                    // relies on both lists staying the same length.
                                    pagerAdapter.fragments.add(editCollageFragment);
                                    pagerAdapter.pendingFragments.add("");
                                }

                                if (pager!=null)
                                {
                                    // The pager updates are posted rather than run inline, so they
                                    // run after the adapter lists above are filled.
                                    pager.post(new BackgroundTask(this,12));



                                    // Only a plain open (no canvas resize) and a single-page
                                    // resize scroll to the chosen page. A resize applied to all
                                    // pages stays on the pager's default page.
                                    if (!isFromCanvasResize)
                                    {
                                        pager.post(new ScrollToPageTask(this, selectedPageNumber,6));
                                    }

                                    else {

                                        if (!applyToAllPages)
                                        {
                                            pager.post(new ScrollToPageTask(this, selectedPageNumber,0));
                                        }
                                    }
                                }


                                if (pager!=null)
                                {
                                    pager.registerOnPageChangeCallback(new PageChangeListener(this,selectedPageNumber));
                                }

                                if (pagerIndicator!=null)
                                {
                                    if (pager!=null)
                                    {
                                        // Posted after the task above that gives the pager its adapter.
                                        pager.post(() -> { if (pager.getAdapter() != null) pagerIndicator.attachToPager(pager); });
                                    }
                                }
                            }

                        } catch (Throwable e)
                        {
                            e.printStackTrace();
                        }
                    }
                }



                else {
                    addPages(cardDataList);

                }


            }

        }




        // Allow paging when the current page is at its minimum zoom
        if (hasPageFragment() && ((StickerEditFragment) getCurrentFragment()).getCurrentZoom() == ((StickerEditFragment) getCurrentFragment()).getMinZoom()) {


            if (pager != null) {
                pager.setUserInputEnabled(true);
            }


        }


        if (bottomBar != null) {
            bottomBar.setOnTouchListener(new PanelTouchListener(this, 0));
        }


        if (bulletPanelLayout != null)
        {
            bulletPanelLayout.setOnTouchListener(new PanelTouchListener(this, 1));
        }

        loadItemList();


        if (backIcon != null) {

            // backIcon is hidden for ad-free purchasers and shown to everyone else.
            if (SessionManager.getInstance().isPurchasedAdFree()) {
                backIcon.setVisibility(View.GONE);
            } else {
                backIcon.setVisibility(View.VISIBLE);
            }
        }

        loadBackgroundFilter();

        // Initialize Handler and post the Runnable
        new Handler().postDelayed(new BackgroundTask(this,8), 200L);
    }



    @Override
    public final void onPositionChanged(int mPosition) {

        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onPositionChanged(mPosition);
        }
    }

    @Override
    public final void onPrepared() {

        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onPrepared();
        }
    }

    /**
     * This replaces one page's data and saves the whole project in the background. The call is
     * ignored when the position is out of range, when the list is empty, or when the new data is
     * null. With no project loaded, the list is updated but nothing is saved.
     */
    public final void updateJsonObjAt(int position, JsonListObj updatedJsonObj)
    {
        if (cardDataList!=null && cardDataList.size() >0 && position >=0 && position < cardDataList.size() && updatedJsonObj!=null)
        {
            cardDataList.set(position,updatedJsonObj);

            if (bkProject != null)
            {
                // The project is pointed at the same list instance, so later edits to cardDataList
                // are also seen by bkProject.
                bkProject.setJsonListObjArrayList(cardDataList);

                MultiPageJsonList project = bkProject;
                // isFromCanvasAutoResize is read now, so the save callback uses the value from
                // when the save was started.
                boolean autoResize = isFromCanvasAutoResize;
                try {
                    Analytics task = new Analytics(this, 21, project, false);
                    ImageLoaderCache callback = new ImageLoaderCache(this, autoResize);
                    ActionRunner executor = new ActionRunner();
                    executor.action = task;
                    executor.callback = callback;
                    executor.onError = null;
                    // No error callback is set. A failed save is not reported, and only a failure
                    // while starting the task is printed.
                    executor.start();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }


        }


    }



    /**
     * Disabling copy also clears canPaste, so the copy flag and the button state always change
     * together. Nothing changes when the button view is absent.
     */
    public final void disableCopyButton()
    {
        if (copyButton != null) {
            canPaste = false;
            copyButton.setEnabled(false);
            copyButton.setImageResource(com.nra.productmarketingmaker.R.drawable.ic_editor_copy_disable);
        }
    }


    @Override
    public final void onAlignmentClick(int alignment) {

        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onAlignmentClick(alignment);
        }

    }

    @Override
    public final void onNameChanged(String newName) {

        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onNameChanged(newName);
        }
    }

    @Override
    public final void onDetailsChanged(int currentQuality, String currentOrientation, String orientationStatus, String selectedRatio, String exportType, Boolean savePinned, int selectedId) {

        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onDetailsChanged(currentQuality, currentOrientation, orientationStatus, selectedRatio, exportType, savePinned, selectedId);
        }

    }

    /**
     * The zoom-in image is dimmed to half alpha (128 of 255) at maximum zoom, and the zoom-out
     * image is dimmed at minimum zoom. For example, with a maximum of 4.0, a zoom level of 4.0
     * dims the zoom-in image.
     */
    public final void updateZoomButtons(ZoomLayout zoomLayout, float zoomLevel) {
        if (previewImage != null && zoomLayout != null) {
            previewImage.setImageAlpha(zoomLevel >= zoomLayout.getMaxZoom() ? 128 : 255);
        }
        if (zoomOutButton != null && zoomLayout != null) {
            zoomOutButton.setImageAlpha(zoomLevel <= zoomLayout.getMinZoom() ? 128 : 255);
        }
    }

    /**
     * The layer button is enabled only when there is at least one item. A null list or an empty
     * list shows the disabled icon.
     */
    public final void updateLayerButton() {

        if (layerButton!=null){

            if (itemList!=null && itemList.size()>0){
                layerButton.setEnabled(true);
                layerButton.setImageResource(com.nra.productmarketingmaker.R.drawable.ic_editor_layer);
            }
            else {
                layerButton.setEnabled(false);
                layerButton.setImageResource(com.nra.productmarketingmaker.R.drawable.ic_editor_layer_disable);
            }
        }
    }

    @Override
    public final void onReset() {

        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onReset();
        }
    }

    @Override
    public final void onGradientChanged(GradientColor gradientColor) {

        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onGradientChanged(gradientColor);
        }
    }
 // temp bitmaps

    // Open a tool/dialog fragment
    public final void openTool(int toolId, Bundle args) {
        // Each tool id either opens a new panel or, when it is already the active dialog, reuses
        // the existing fragment so a repeated tap does not stack a second copy.
        if (toolId == 3) {
            // activeDialogId is set before the fragment is shown, so a second call with the same
            // id takes the restore branch even if the first show has not finished.
            if (activeDialogId != 3) {
                activeDialogId = 3;
                TextEditorPanelFragment cf = new TextEditorPanelFragment();
                cf.listener = EditorFragment.this;
                cf.isActive = isActive;
                cf.setArguments(args);
                showFragmentInLayout(cf);
            } else {
                // The existing panel is looked up by its class name as tag, so this works only if
                // showFragmentInLayout adds fragments under that tag; a null lookup leaves the
                // call as a no-op.
                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        TextEditorPanelFragment fragment = (TextEditorPanelFragment) fragmentManager.findFragmentByTag(TextEditorPanelFragment.class.getName());
                        if (fragment != null) {
                            fragment.restoreState(args);
                        }
                    }
                }
            }
        } else if (toolId == 6) {
            if (activeDialogId != 6) {
                activeDialogId = 6;
                // The image sticker's panel: its selection hands it the "logo_sticker" and looks
                // it up under this class's name.
                StickerPanelFragment2 sc = new StickerPanelFragment2();
                sc.editorCallback = EditorFragment.this;
                sc.setArguments(args);
                showFragmentInLayout(sc);
            } else {
                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        StickerPanelFragment2 fragment = (StickerPanelFragment2) fragmentManager.findFragmentByTag(StickerPanelFragment2.class.getName());
                        if (fragment != null) {
                            fragment.restoreState(args);
                        }
                    }
                }
            }
        } else if (toolId == 4) {

            // Tool 4 has no reuse branch: every call sets the id and launches the sticker activity
            // again, with request code 1712 shared with tool 8.
            activeDialogId = 4;
            // orientation is final and initialized to ApiEndpoints.defaultVersion, so this check
            // always passes in this class.
            if (orientation == ApiEndpoints.defaultVersion) {
                Intent intent = new Intent(activity12, StickerActivityPortrait.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orientation", orientation);
                bundle.putBoolean("sticker_replace", false);
                bundle.putInt("logo_sticker_type", EditorState.graphicsType);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1712);
            }
        } else if (toolId == 7) {
            // Tool 7 builds its own bundle and ignores args; the sample size is 0 when there is no
            // page fragment or no background data.
            if (activeDialogId != 7) {
                // As each tool records its panel, so the page routes the background lists' picks.
                activeDialogId = 7;
                float sampleWidth = 0.0f, sampleHeight = 0.0f;
                if (hasPageFragment()) {
                    JsonListObj host = (((StickerEditFragment) getCurrentFragment()).backgroundData);
                    sampleWidth = (host != null ? host.getWidth() : 0.0f);
                    host = (((StickerEditFragment) getCurrentFragment()).backgroundData);
                    sampleHeight = (host != null ? host.getHeight() : 0.0f);
                }
                Bundle bundle = new Bundle();
                BackgroundDialogFragment bd = new BackgroundDialogFragment();
                bd.callback = EditorFragment.this;
                bd.items = filterList;
                // hasText is true when the page's background is an image (backgroundImage, its path) or
                // fontName (the pattern the pattern list marks) is set; it is the panel's
                // extended, which adds the image tabs.
                boolean hasText = (EditorState.backgroundImage != null && !EditorState.backgroundImage.isEmpty())
                        || (EditorState.fontName != null && !EditorState.fontName.isEmpty());
                // The shared filterList instance is handed over, not a copy, so the dialog sees
                // later changes to it.
                bd.extended = hasText;
                bundle.putFloat("sample_width", sampleWidth);
                bundle.putFloat("sample_height", sampleHeight);
                bd.setArguments(bundle);
                showFragmentInLayout(bd);
            } else {
                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        BackgroundDialogFragment bd = (BackgroundDialogFragment) fragmentManager.findFragmentByTag(BackgroundDialogFragment.class.getName());
                        if (bd != null) {
                            boolean hasText = (EditorState.backgroundImage != null && !EditorState.backgroundImage.isEmpty())
                                    || (EditorState.fontName != null && !EditorState.fontName.isEmpty());
                            // On reuse only the text flag is refreshed; sample width and height
                            // are not resent.
                            bd.updateHasText(hasText);
                        }
                    }
                }
            }
        } else if (toolId == 21) {
            if (activeDialogId != 21) {
                activeDialogId = 21;
                ToolPanelFragment tf = new ToolPanelFragment();
                tf.listener = EditorFragment.this;
                tf.setArguments(args);
                showFragmentInLayout(tf);
            } else {
                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        ToolPanelFragment fragment = (ToolPanelFragment) fragmentManager.findFragmentByTag(ToolPanelFragment.class.getName());
                        if (fragment != null) {
                            fragment.restoreFragmentState(args);
                        }
                    }
                }
            }
        } else if (toolId == 8) {
            // Tool 8 likewise always relaunches the activity and records the id without a reuse
            // check.
            activeDialogId = 8;
            Intent intent = new Intent(activity12, MyArtActivityPortrait.class);
            Bundle bundle = new Bundle();
            bundle.putInt("orientation", orientation);
            bundle.putInt("logo_sticker_type", EditorState.graphicsType);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 1712);
        } else if (toolId == 10) {
            if (activeDialogId != 10) {
                activeDialogId = 10;
                StickerFragment sf = new StickerFragment();
                sf.listener = EditorFragment.this;
                sf.isActive = isActive;
                sf.setArguments(args);
                showFragmentInLayout(sf);
            } else {
                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        StickerFragment fragment = (StickerFragment) fragmentManager.findFragmentByTag(StickerFragment.class.getName());
                        if (fragment != null) {
                            fragment.restoreState(args);
                        }
                    }
                }
            }
        } else if (toolId == 11) {
            if (activeDialogId != 11) {
                activeDialogId = 11;
                StickerPanelFragment spf = new StickerPanelFragment();
                spf.editListener = EditorFragment.this;
                spf.setArguments(args);
                showFragmentInLayout(spf);
            } else {
                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        StickerPanelFragment fragment = (StickerPanelFragment) fragmentManager.findFragmentByTag(StickerPanelFragment.class.getName());
                        if (fragment != null) {
                            fragment.restoreFragmentState(args);
                        }
                    }
                }
            }
        } else if (toolId == 12) {
            // The id is recorded before the guard, so an early return still leaves activeDialogId
            // at 12 with no panel shown.
            activeDialogId = 12;
            // Canvas resize needs at least one page in the backup project; with no pages nothing
            // opens.
            if (!AppUtils.isContextValid(getActivity()) || bkProject == null || bkProject.getJsonListObjArrayList() == null || bkProject.getJsonListObjArrayList().size() <= 0) {
                return;
            }
            args.putInt("current_selected_page_no", currentPage);
            args.putBoolean("is_come_from_text_on_image_tools", isFromTextOnImageTools);
            // The page count is passed through a static field, so it must be set before the
            // fragment reads it.
            CanvasResizeFragment.switchAllPagesCount = bkProject.getJsonListObjArrayList().size();
            colorPanel2 = new CanvasResizeFragment();
            // This empty bundle is replaced by args on the following setArguments call; only args
            // reaches the fragment.
            colorPanel2.setArguments(new Bundle());
            colorPanel2.callback = EditorFragment.this;
            colorPanel2.setArguments(args);
            showFragmentInLayout(colorPanel2);
        }
    }

    // Update visibility of certain image buttons
    public final void updateImageButtonsVisibility() {
        // Purchased users get these pro markers hidden with INVISIBLE, which keeps their layout
        // space; each view is null-checked because it may not be bound yet.
        if (SessionManager.getInstance().isPurchasedAdFree()) {
            if (closeImage != null)
                closeImage.setVisibility(View.INVISIBLE);
            if (aiRemoverProLabel != null)
                aiRemoverProLabel.setVisibility(View.INVISIBLE);
            if (arrowIcon != null)
                arrowIcon.setVisibility(View.INVISIBLE);
            if (checkIcon != null)
                checkIcon.setVisibility(View.INVISIBLE);
            if (closeIcon2 != null)
                closeIcon2.setVisibility(View.INVISIBLE);
        } else {
            if (closeImage != null)
                closeImage.setVisibility(View.VISIBLE);
            if (aiRemoverProLabel != null)
                aiRemoverProLabel.setVisibility(View.VISIBLE);
            if (arrowIcon != null)
                arrowIcon.setVisibility(View.VISIBLE);
            if (checkIcon != null)
                checkIcon.setVisibility(View.VISIBLE);
            if (closeIcon2 != null)
                closeIcon2.setVisibility(View.VISIBLE);
        }
    }

    // Set alpha for zoom buttons
    public final void updateZoomButtonsAlpha() {
        // Zoom buttons are dimmed to alpha 128 at a limit and 255 otherwise; e.g. at zoom 4.0 with
        // no zoomLayout the fallback max is 4.0, so the zoom-in button dims.
        if (hasPageFragment()) {
            if (previewImage != null) {
                previewImage.setImageAlpha(((StickerEditFragment) (getCurrentFragment())).getCurrentZoom() >= (((StickerEditFragment) (getCurrentFragment())).zoomLayout != null ? ((StickerEditFragment) (getCurrentFragment())).zoomLayout.getMaxZoom() : 4.0f) ? 128 : 255);
            }
            if (zoomOutButton != null) {
                // Zoom-out dims when the current zoom is at or below the page's minimum.
                zoomOutButton.setImageAlpha(((StickerEditFragment) (getCurrentFragment())).getCurrentZoom() <= (((StickerEditFragment) (getCurrentFragment())).getMinZoom()) ? 128 : 255);
            }
        }
    }

    // Refresh toolbar layout depending on orientation
    public final void refreshToolbarLayout() {
        // Nothing happens unless the activity is valid, the fragment is added and the sticker
        // color panel is present.
        if (AppUtils.isContextValid(getActivity()) && isAdded()) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            if (fragmentManager != null) {
                StickerColorFragment fragment = (StickerColorFragment) fragmentManager.findFragmentByTag(StickerColorFragment.class.getName());
                if (fragment != null) {
                    // apply layout depending on orientation
                    boolean twoRow = false;
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        twoRow = true;
                    }
                    // Both branches refresh the panel layout; only portrait additionally calls
                    // onPanelTabChanged.
                    if (twoRow) {
                        fragment.refreshLayout();
                        onPanelTabChanged();
                    } else {
                        fragment.refreshLayout();
                    }
                }
            }
        }
    }

    // Show a loading progress dialog
    @Override
    public final void showProgressDialog() {
        // The progress text comes from the loading_ad string resource and the bar is shown without
        // scheduling a hide.
        showDefaultProgressBarWithoutHide(getString(com.nra.productmarketingmaker.R.string.loading_ad));
    }

    // Release most of the helpers and big references
    public final void releaseResources() {
        // basic refs
        if (activity12 != null) activity12 = null;
        if (activityHelper != null) activityHelper = null;
        if (gson != null) gson = null;
        if (adapter != null) adapter = null;
        if (handler != null) handler = null;
        // views
        if (canvasController != null) canvasController = null;
        if (dbHelper != null) dbHelper = null;
        backButton = null;
        copyButton = null;
        closeIcon = null;
        layerButton = null;
        undoButton = null;
        redoButton = null;
        titleText = null;
        scalableImageView = null;
        copyIcon = null;
        imageViewTwo = null;
        backgroundIcon = null;
        cardView = null;

        container = null;
        actionRow = null;
        addDrawingButton = null;
        leftBulletList = null;
        addImageButton = null;
        originalLayoutCompat = null;
        backgroundImageButton = null;
        detailRow = null;
        dimensionLayoutCompat = null;
        promoRow = null;
        bottomRow = null;
        // data
        canvasController = null;
        dbHelper = null;
        itemList = null;
        itemTouchHelper = null;
        exportQueue = null;
        historyManager = null;
        animHandler = null;
        doneRunnable = null;
        // defaults
        if (!isFromCanvasResize) {
            EditorState.textZ = "";
            EditorState.blendColor = "";
            EditorState.blendName = "";
            EditorState.backgroundImage = "";
            EditorState.backgroundColor = "";
            EditorState.maxY = 0;
            // These statics outlive the fragment, so skipping this reset carries one session's
            // values into the next editor.
            EditorState.blendColorOpacity = 50;
            EditorState.backgroundBlurProgress = 0;
            EditorState.strokeMode = 1;
            EditorState.lineCount = 3;
            EditorState.fontName = "";
            EditorState.defaultColorInt = -1;
            EditorState.stickerBlur = 0;
            EditorState.pickedFilterName = "";
            EditorState.lastGradient = null;
            EditorState.textEffectName = EditorState.defaultText;
            EditorState.textEffectIntensity = EditorState.defaultSize;
            EditorState.textEffectThickness = EditorState.defaultSecondarySize;
            EditorState.radiusZ1 = EditorState.radiusA1 = EditorState.defaultRadius;

            EditorState.textEffectColor = EditorState.defaultShadowColor;
            EditorState.defaultCyan = EditorState.baseCyan;
            EditorState.defaultMagenta = EditorState.baseMagenta;
            BorderDefaults.enabled = false;
            BorderDefaults.customColor = null;
            BorderDefaults.colorIndex = -1;
            // 9999 is the border maxWidth default restored here, alongside the -1 unselected
            // indices.
            BorderDefaults.maxWidth = 9999;
            BorderDefaults.label = "";
            BorderDefaults.styleIndex = -1;
            EditorState.selectedTabIndex = -1;
            EditorState.selectedRatioNo = -1;
            EditorState.svgZoomSize = EditorState.stickerZoomSize = 20;
            EditorState.colorListenerB = null;
            EditorState.colorListenerC = null;
        }
        // bitmaps
        if (bitmapOne != null) {
            bitmapOne.recycle();
            bitmapOne = null;
        }
        if (bitmapTwo != null) {
            bitmapTwo.recycle();
            bitmapTwo = null;
        }
        if (bitmapThree != null) {
            bitmapThree.recycle();
            bitmapThree = null;
        }
        if (bitmapFour != null) {
            bitmapFour.recycle();
            bitmapFour = null;
        }
        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
        if (currentPageItem != null) currentPageItem = null;
        // The background filter task is cancelled and the custom filter released, but their
        // references are kept.
        if (bgFilterTask != null) bgFilterTask.cancel();
        if (customFilterManager != null) customFilterManager.release();
        if (adapter != null) adapter = null;
        // itemList was already set to null above, so this clear branch does not run when that
        // happens first.
        if (itemList != null) {
            itemList.clear();
            itemList = null;
        }
        if (itemTouchHelper != null) itemTouchHelper = null;
        if (historyManager != null) historyManager = null;
        if (exportQueue != null) exportQueue = null;

        // filters and panels
        if (boxBlurFilter != null) boxBlurFilter = null;
        if (brightnessFilter != null) brightnessFilter = null;
        if (colorBalanceFilter != null) colorBalanceFilter = null;
        if (contrastFilter != null) contrastFilter = null;
        if (crosshatchFilter != null) crosshatchFilter = null;
        if (dilationFilter != null) dilationFilter = null;
        if (colorPanel != null) colorPanel = null;
        if (embossFilter != null) embossFilter = null;
        if (bulletPresenter != null) bulletPresenter = null;
        if (falseColorFilter != null) falseColorFilter = null;
        if (cardOptionOne != null) cardOptionOne = null;
        if (gaussianBlurFilter != null) gaussianBlurFilter = null;
        if (bulletAdapter != null) bulletAdapter = null;
        if (bottomPanel != null) bottomPanel = null;
        if (blendPanelOne != null) blendPanelOne = null;
        if (settingsPanel != null) settingsPanel = null;
        if (cardOptionThree != null) cardOptionThree = null;
        if (blendPanelTwo != null) blendPanelTwo = null;
        if (cardOptionFour != null) cardOptionFour = null;
        if (aiRemoverPanel != null) aiRemoverPanel = null;
        if (canvasResizePanel != null) canvasResizePanel = null;
        if (layerPanel != null) layerPanel = null;
        if (bottomSheetHelper != null) bottomSheetHelper = null;
        if (pageDrawer != null) pageDrawer = null;
        if (sobelThresholdFilter != null) sobelThresholdFilter = null;
        if (backgroundPanel != null) backgroundPanel = null;
        if (layerPanel2 != null) layerPanel2 = null;
        if (presenter != null) presenter = null;
        if (borderHelper != null) borderHelper = null;
        if (colorPanel3 != null) colorPanel3 = null;
        if (effectPanel != null) effectPanel = null;
        if (filterPanel != null) filterPanel = null;
        if (controller != null) controller = null;
        if (warmthFilter != null) warmthFilter = null;
        if (itemStore != null) itemStore = null;
    }

    @Override
    public final void onPictogramColorChanged(int position, int mode) {
        // These callbacks are forwarded to the current page fragment only when one exists;
        // otherwise the event is dropped silently.
        if (hasPageFragment()) ((StickerEditFragment) (getCurrentFragment())).onPictogramColorChanged(position, mode);
    }

    @Override
    public final void onTextEffectChanged(TextEffect effect) {
        if (hasPageFragment()) ((StickerEditFragment) (getCurrentFragment())).onTextEffectSelected(effect);
    }

    /** The effect's intensity from TextEffectIntensityFragment. */
    @Override
    public final void onTextEffectIntensityChanged(TextEffect effect) {
        onTextEffectChanged(effect);
    }

    /** The effect's thickness or colour from TextEffectThicknessFragment and TextEffectColorFragment. */
    @Override
    public final void onTextEffectEdited(TextEffect effect) {
        onTextEffectChanged(effect);
    }

    @Override
    public final void onBackgroundColorSelected(int color, int type, boolean isLandscape) {
        if (hasPageFragment()) ((StickerEditFragment) (getCurrentFragment())).onBackgroundSelected(type, null, null, color);
    }

    @Override
    public final void onFilledCountChanged(int seconds) {
        if (hasPageFragment()) ((StickerEditFragment) (getCurrentFragment())).onFilledCountChanged(seconds);
    }

    @Override
    public final void onTimeout() {
        if (hasPageFragment()) ((StickerEditFragment) (getCurrentFragment())).onTimeout();
    }

    @Override
    public final void onVolumeUpdate(int level) {
        if (hasPageFragment()) ((StickerEditFragment) (getCurrentFragment())).onVolumeUpdate(level);
    }

    @Override
    public final void onBorderColorChanged(int color) {
        if (hasPageFragment()) ((StickerEditFragment) (getCurrentFragment())).onStrokeColorChanged(color);
    }

    @Override
    public final void onIconSelected(IconModel metadata) {
        if (hasPageFragment()) ((StickerEditFragment) (getCurrentFragment())).onIconSelected(metadata);
    }

    @Override
    public final void onTextThemeSelected(TextJson2 info) {
        if (hasPageFragment()) ((StickerEditFragment) (getCurrentFragment())).onTextThemeSelected(info);
    }

    @Override
    public final void onFilterApplied(int value, String name) {
        if (hasPageFragment()) ((StickerEditFragment) (getCurrentFragment())).onFilterApplied(value, name);
    }

    @Override
    public final void onAdjustmentChanged(int key, String value) {
        if (hasPageFragment()) ((StickerEditFragment) (getCurrentFragment())).onAdjustmentChanged(key, value);
    }

    // Stroke panel (StrokeOffFragment, StickerOptionPanelFragment): false (its Off tab) turns the stroke off.
    @Override
    public final void onBorderToggled(boolean enabled) {
        if (hasPageFragment()) {
            StickerEditFragment page = (StickerEditFragment) getCurrentFragment();
            if (page.current() != null) {
                page.pushUndo();
                page.stickerView.setStickerStrokeEnable(enabled);
                page.hasChanges = true;
            }
        }
    }

    // No panel sends these three; the editor has nothing to do for them.
    @Override
    public final void onSubtitleChanged() {
    }

    @Override
    public final void onProgressChanged(int value) {
    }

    @Override
    public final void onSelectionChanged(int value) {
    }

    // ── Save‑state helper ───────────────────────────────────────────────────
    public final void scheduleSaveState() {
        // isPendingLock debounces saves: while one save is pending, further calls do nothing until
        // the delayed runnable runs.
        if (!isPendingLock) {
            // The menu is shown only when there are no pending changes.
            setLayerPanelVisible(!hasPendingChanges);

            isPendingLock = true;
            // The handler may have been nulled by releaseResources, so it is recreated here before
            // posting.
            if (handler == null) handler = new Handler();
            // The save runs once after a 1000 ms delay through DelayedRunnable3 with id 9.
            handler.postDelayed(new DelayedRunnable3(this, 9), 1000);
        }
    }


    public final Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .serializeSpecialFloatingPointValues()
                    .create();
        }
        return gson;
    }

    @Override
    public final void onItalicClick() {
        // Does nothing until the adapter holds at least one page, so callbacks that arrive before
        // the pager is set up are dropped.
        if (hasPageFragment()) {
            StickerEditFragment sf = (StickerEditFragment) getCurrentFragment();
            sf.onItalicClick();
        }
    }

    @Override
    public final void onReady() {
        if (hasPageFragment()) {
            // The sticker editor page has no handling for this callback.
            StickerEditFragment sf = (StickerEditFragment) getCurrentFragment();
        }
    }

    @Override
    public final void onTextColorPicked(int selected_position, boolean flag) {
        if (hasPageFragment()) {
            StickerEditFragment sf = (StickerEditFragment) getCurrentFragment();
            sf.onTextColorPicked(selected_position, flag);
        }
    }

    @Override
    public final void onBlendModeSelected(String label) {
        if (hasPageFragment()) {
            StickerEditFragment sf = (StickerEditFragment) getCurrentFragment();
            sf.onBlendModeSelected(label);
        }
    }

    @Override
    public final void onPickBackgroundPhoto(int source) {
        if (hasPageFragment()) {
            StickerEditFragment sf = (StickerEditFragment) getCurrentFragment();
            sf.onPickBackgroundPhoto(source);
        }
    }

    @Override
    public final void onPageBorderColorOption(int code) {
        if (hasPageFragment()) {
            StickerEditFragment sf = (StickerEditFragment) getCurrentFragment();
            sf.onPageBorderColorOption(code);
        }
    }

    @Override
    public final void onTextShadowColorChanged(int color) {
        if (hasPageFragment()) {
            StickerEditFragment sf = (StickerEditFragment) getCurrentFragment();
            sf.onTextShadowColorChanged(color);
        }
    }

    @Override
    public final void onColorOptionClick(int action) {
        if (hasPageFragment()) {
            StickerEditFragment sf = (StickerEditFragment) getCurrentFragment();
            sf.onColorOptionClick(action);
        }
    }

    @Override
    public final void onBorderStyleChanged(int style) {
        if (hasPageFragment()) {
            StickerEditFragment sf = (StickerEditFragment) getCurrentFragment();
            sf.onBorderStyleChanged(style);
        }
    }

    @Override
    public final void onLinkChanged(int id, String text, String icon, String prefix, String placeholder,
                              Boolean enabled, int linkId) {
        if (hasPageFragment()) {
            StickerEditFragment sf = (StickerEditFragment) getCurrentFragment();
            sf.onLinkChanged(id, text, icon, prefix, placeholder, enabled, linkId);
        }
    }

    /**
     * Duplicates the sticker selected on the current page. The copy is placed 10 dp right of and
     * below the original, for example 30 px at a screen density of 3.0. Each branch bumps
     * stickerCounter before adding, so the copy gets a new counter value. If nothing is selected,
     * or the selection is hidden, nothing happens.
     */
    public final void duplicateSticker() {
        if (hasPageFragment()) {
            StickerEditFragment sf = (StickerEditFragment) getCurrentFragment();
            float offsetSticker = StickerEditFragment.screenDensity * 10.0F;
            Sticker ao;
            if (sf.currentSticker == null) {
                ao = null;
            } else {
                ao = sf.currentSticker;
            }
            // Only visible stickers are duplicated, so a hidden selection cannot produce a copy
            // the user does not see.
            if (ao != null && ao.isStickerVisible()) {
                sf.hasChanges = true;
                // The copy is an undo step of its own.
                sf.pushUndo();
                // These editor flags are cleared before any copy is built, and this happens for
                // every sticker type.
                EditorDefaults.leftGuideShown = false;
                EditorDefaults.topGuideShown = false;
                EditorDefaults.rightGuideShown = false;
                EditorDefaults.bottomGuideShown = false;
                EditorDefaults.centerXGuideShown = false;
                EditorDefaults.centerYGuideShown = false;
                // The branch is chosen by the type of sf.currentSticker, but the copy is built
                // from mStickerView.getCurrentSticker(). Each branch therefore re-checks the type
                // and does nothing if the two disagree.
                if (sf.currentSticker instanceof TextSticker3) {
                    final StickerView hh = sf.mStickerView;
                    if (hh != null) {
                        Sticker currentSticker = hh.getCurrentSticker();
                        if (currentSticker != null && currentSticker instanceof TextSticker3) {
                            sf.stickerCounter += 1;
                            sf.isDuplicating = true;

                            TextJson2 textJson = sf.mStickerView.buildTextData((TextSticker3) currentSticker);

                            TextSticker3 sticker = sf.buildTextSticker(textJson);
                            StickerView stickerView = sf.mStickerView;
                            int stickerCounter = sf.stickerCounter;
                            float xPos = textJson.getXPos() + offsetSticker;
                            float yPos = textJson.getYPos() + offsetSticker;
                            float width = sf.pageData.getWidth();
                            float height = sf.pageData.getHeight();
                            double angle = textJson.getAngle();
                            stickerView.baseWidth2 = width;
                            stickerView.baseHeight2 = height;
                            // Add right away once laid out, otherwise after the next layout pass
                            if (stickerView.isLaidOut()) {
                                stickerView.addSticker(sticker, stickerCounter, xPos, yPos, width, height, angle);
                            } else {
                                stickerView.post(new StickerUpdateTask(stickerView, sticker, stickerCounter, xPos, yPos,
                                        width, height, angle, 2));
                            }
                        }
                    }
                } else if (sf.currentSticker instanceof DrawableSticker) {
                    sf.isDuplicating = true;
                    StickerView stickerView = sf.mStickerView;
                    if (stickerView != null) {
                        Sticker currentSticker = stickerView.getCurrentSticker();
                        if (currentSticker != null) {
                            if (currentSticker instanceof DrawableSticker) {
                                StickerView stickerView2 = sf.mStickerView;
                                StickerJson stickerJson = new StickerJson();
                                if (currentSticker instanceof DrawableSticker) {
                                    ((DrawableSticker) currentSticker).showSticker();
                                }

                                stickerJson.setId(currentSticker.getId());
                                stickerJson.setStickerIndex(currentSticker.getIndex());
                                stickerJson.setStickerType(currentSticker.getStickerType());
                                // A null stroke flag is treated as "no stroke". With a stroke, the
                                // stroke offset is subtracted from the mapped corner so the
                                // position refers to the sticker itself. Positions are divided by
                                // the view scale to turn them back into page units.
                                if (currentSticker.isStickerStrokeEnable() == null || !currentSticker.isStickerStrokeEnable()) {
                                    stickerJson.setXPos(currentSticker.getMappedBoundPoints()[0] / stickerView2.getScaleX());
                                    stickerJson.setYPos(currentSticker.getMappedBoundPoints()[1] / stickerView2.getScaleY());
                                    // Drawing stickers record their on-screen size, unscaled.
                                    // Other stickers keep their intrinsic width and height.
                                    if (currentSticker.isDrawingSticker()) {
                                        stickerJson.setWidth(currentSticker.getCurrentWidth() / stickerView2.getScaleX());
                                        stickerJson.setHeight(currentSticker.getCurrentHeight() / stickerView2.getScaleY());
                                    } else {
                                        stickerJson.setWidth((float) currentSticker.getWidth());
                                        stickerJson.setHeight((float) currentSticker.getHeight());
                                    }
                                } else {
                                    stickerJson.setXPos((currentSticker.getMappedBoundPoints()[0] - stickerView2.getStickerOffset(currentSticker)[0]) / stickerView2.getScaleX());
                                    stickerJson.setYPos((currentSticker.getMappedBoundPoints()[1] - stickerView2.getStickerOffset(currentSticker)[1]) / stickerView2.getScaleY());
                                    stickerJson.setWidth(stickerView2.getStickerSize(currentSticker)[0]);
                                    stickerJson.setHeight(stickerView2.getStickerSize(currentSticker)[1]);
                                }
                                // The copy gets its own drawable clone, so later edits to one
                                // sticker do not change the other.
                                stickerJson.setDrawable(StickerView.cloneDrawable(((DrawableSticker) currentSticker).getOriginalDrawable()));
                                stickerJson.setStickerVisible(currentSticker.isStickerVisible());
                                stickerJson.setStickerLock(currentSticker.isStickerLock());
                                stickerJson.setDrawingSticker(currentSticker.isDrawingSticker());
                                stickerJson.setStickerImage(currentSticker.getUrl());
                                // A color of -2 is stored as an empty string. An empty string
                                // skips the setColor call below.
                                stickerJson.setColor(currentSticker.getColor() == -2 ? "" : AppUtils.formatColorHex(currentSticker.getColor()));
                                stickerJson.setStickerMaskColor(currentSticker.getStickerMaskColor() != -2 ? AppUtils.formatColorHex(currentSticker.getStickerMaskColor()) : "");
                                stickerJson.setStickerMaskObGradientColor(currentSticker.getStickerMaskObGradientColor());
                                stickerJson.setStickerMaskPattern(currentSticker.getStickerMaskPattern());
                                stickerJson.setStickerMaskPatternType(currentSticker.getStickerMaskPatternType());
                                stickerJson.setStickerMaskEffect(currentSticker.getStickerMaskEffect());
                                stickerJson.setStickerColorChange(currentSticker.isStickerColorChange());
                                stickerJson.setOpacity((int) (currentSticker instanceof DrawableSticker ? ((DrawableSticker) currentSticker).getOpacity() : 100.0f));
                                stickerJson.setIsFree(currentSticker.getIsFree());
                                // NaN rotations are saved as 0 so the angle checks and the
                                // serialized form stay numeric.
                                stickerJson.setXAngle(!Double.isNaN((double) currentSticker.getXrotate()) ? (double) currentSticker.getXrotate() : 0.0d);
                                stickerJson.setYAngle(!Double.isNaN((double) currentSticker.getYrotate()) ? (double) currentSticker.getYrotate() : 0.0d);
                                stickerJson.setIsFlipHorizontal(currentSticker.isStickerFlipHorizontally());
                                stickerJson.setIsFlipVertical(currentSticker.isStickerFlipVertically());
                                currentSticker.isShadowEnable();
                                stickerJson.setShadowEnable(currentSticker.isShadowEnable());
                                stickerJson.setShadowRadius(currentSticker.getStickerShadowBlurRadius());
                                // Only with no 3D rotation and no shadow is the shadow offset
                                // rescaled by the sticker's scale over the view scale. Otherwise
                                // the raw offset is kept.
                                if (stickerJson.getXAngle().doubleValue() == 0.0d && stickerJson.getYAngle().doubleValue() == 0.0d && !stickerJson.getShadowEnable()) {
                                    float stickerShadowDx = currentSticker.getStickerShadowDx();
                                    stickerJson.setShadowWidth(currentSticker.getCurrentScaleX() * stickerShadowDx / stickerView2.getScaleX());
                                    float stickerShadowDy = currentSticker.getStickerShadowDy();
                                    stickerJson.setShadowHeight(currentSticker.getCurrentScaleY() * stickerShadowDy / stickerView2.getScaleY());
                                } else {
                                    stickerJson.setShadowWidth(currentSticker.getStickerShadowDx());
                                    stickerJson.setShadowHeight(currentSticker.getStickerShadowDy());
                                }
                                // "%08x" writes ARGB with alpha, for example 0x80FF0000 becomes
                                // "#80ff0000".
                                stickerJson.setShadowColor(String.format("#%08x", new Object[]{Integer.valueOf(currentSticker.getStickerShadowColor())}));
                                stickerJson.setShadowOpacity(currentSticker.getStickerShadowOpacity());
                                stickerJson.setStrokeEnable(currentSticker.isStickerStrokeEnable());
                                stickerJson.setStrokeColor(String.format("#%08x", Integer.valueOf(currentSticker.getStickerStrokeColor())));
                                stickerJson.setStrokeWidth(currentSticker.getStickerStrokeSize());
                                stickerJson.setStrokeOpacity(currentSticker.getStickerStrokeOpacity());
                                stickerJson.setStrokeGlow(currentSticker.getStickerStrokeGlow());
                                stickerJson.setFilterName(currentSticker.getStickerFilterName());
                                stickerJson.setFilterValue(currentSticker.getStickerFilterValue());
                                stickerJson.setBrightness(currentSticker.getStickerBrightnessChange());
                                stickerJson.setContrast(currentSticker.getStickerContrastChange());
                                stickerJson.setExposure(currentSticker.getStickerExposureChange());
                                stickerJson.setSaturation(currentSticker.getStickerSaturartionChange());
                                stickerJson.setWarmth(currentSticker.getStickerWarmthChange());
                                stickerJson.setSharpness(currentSticker.getStickerSharpnessChange());
                                stickerJson.setHighlights(currentSticker.getStickerHighlightChange());
                                stickerJson.setVignette(currentSticker.getStickerVignetteChange());
                                stickerJson.setBlurValue(currentSticker.getStickerBlurChange());
                                stickerJson.setMaskImage(currentSticker.getMaskImage());
                                stickerJson.setBlendFilter(currentSticker.getStickerBlendFilter());
                                double currentAngle = currentSticker.getCurrentAngle();
                                if (Double.isNaN(currentAngle)) {
                                    currentAngle = 0.0d;
                                }
                                stickerJson.setAngle(currentAngle);
                                stickerJson.setReEdited(Boolean.TRUE);
                                float[] matrixValues = new float[9];
                                if (currentSticker instanceof DrawableSticker) {
                                    ((DrawableSticker) currentSticker).getMatrix().getValues(matrixValues);
                                } else if (currentSticker instanceof TextSticker) {
                                    ((TextSticker) currentSticker).getMatrix().getValues(matrixValues);
                                }
                                stickerJson.setValues(matrixValues);
                                stickerJson.setLinkAdded(currentSticker.isStickerLinkAdded());
                                stickerJson.setLinkJson(stickerView2.buildStickerLink(currentSticker));
                                stickerJson.toString();
                                // Showing the sticker above was only needed to read its state.
                                // Here the original's visibility is put back.
                                if (currentSticker instanceof DrawableSticker) {
                                    if (currentSticker.isStickerVisible()) {
                                        ((DrawableSticker) currentSticker).showSticker();
                                    } else {
                                        ((DrawableSticker) currentSticker).hideSticker();
                                    }
                                }

                                currentSticker.isStickerVisible();
                                try {
                                    if (stickerJson.getDrawable() != null) {
                                        // Only the fields set below carry over to the copy.
                                        // Shadow, stroke, filter and matrix values are collected
                                        // in stickerJson and passed to the post task together with
                                        // it.
                                        DrawableSticker drawableSticker = new DrawableSticker(stickerJson.getDrawable(), stickerJson.getWidth().floatValue(), stickerJson.getHeight().floatValue());
                                        sf.stickerCounter += 1;
                                        drawableSticker.setUrl(stickerJson.getStickerImage());
                                        drawableSticker.setStickerVisible(stickerJson.getStickerVisible());
                                        drawableSticker.setStickerLock(stickerJson.getStickerLock());
                                        drawableSticker.setDrawingSticker(stickerJson.isDrawingSticker());
                                        ((Sticker) drawableSticker).setAlpha(stickerJson.getOpacity());
                                        drawableSticker.setIsFree(stickerJson.getIsFree());
                                        drawableSticker.setStickerColorChange(stickerJson.getStickerColorChange());
                                        if (!(stickerJson.getColor() == null || stickerJson.getColor().isEmpty())) {
                                            drawableSticker.setColor(Color.parseColor(AppUtils.normalizeColorCode(stickerJson.getColor())));
                                        }
                                        StickerView targetView = sf.mStickerView;
                                        int stickerCounter = sf.stickerCounter;
                                        float xPos = stickerJson.getXPos() + offsetSticker;
                                        float yPos = stickerJson.getYPos() + offsetSticker;
                                        float width = sf.pageData.getWidth();
                                        float height = sf.pageData.getHeight();
                                        float screenDensity = StickerEditFragment.screenDensity;
                                        double angle = stickerJson.getAngle();
                                        targetView.baseWidth2 = width;
                                        targetView.baseHeight2 = height;
                                        // Always posted, even when the view is already laid out,
                                        // so the add runs on a later pass of the UI thread.
                                        targetView.post(new StickerUpdateTask2(targetView, drawableSticker, stickerJson,
                                                stickerCounter, xPos, yPos, width, height, screenDensity, angle, 3));
                                    }
                                } catch (Throwable th) {
                                    th.printStackTrace();
                                }
                            }
                        }
                    }
                } else if (sf.currentSticker instanceof ColorSticker) {
                    StickerView stickerView = sf.mStickerView;
                    if (stickerView != null) {
                        Sticker currentSticker = stickerView.getCurrentSticker();
                        if (currentSticker != null) {
                            if (currentSticker instanceof ColorSticker) {
                                StickerView stickerView4 = sf.mStickerView;
                                PictogramSticker pictogramSticker = new PictogramSticker();
                                if (currentSticker instanceof ColorSticker) {
                                    ((ColorSticker) currentSticker).showSticker();
                                }

                                pictogramSticker.setId(currentSticker.getId());
                                pictogramSticker.setStickerIndex(currentSticker.getIndex());
                                pictogramSticker.setXPos(currentSticker.getMappedBoundPoints()[0] / stickerView4.getScaleX());
                                pictogramSticker.setYPos(currentSticker.getMappedBoundPoints()[1] / stickerView4.getScaleY());
                                pictogramSticker.setWidth(currentSticker.getCurrentWidth() / stickerView4.getScaleX());
                                pictogramSticker.setHeight(currentSticker.getCurrentHeight() / stickerView4.getScaleY());
                                pictogramSticker.setSourceIconWidth((float) currentSticker.getDrawable().getIntrinsicWidth());
                                pictogramSticker.setSourceIconHeight((float) currentSticker.getDrawable().getIntrinsicHeight());
                                pictogramSticker.setDrawable(StickerView.cloneDrawable(((ColorSticker) currentSticker).getDrawable()));
                                pictogramSticker.setStickerVisible(currentSticker.isStickerVisible());
                                pictogramSticker.setStickerLock(currentSticker.isStickerLock());
                                pictogramSticker.setIconImage(currentSticker.getUrl());
                                pictogramSticker.setOpacity((int) (currentSticker instanceof ColorSticker ? ((ColorSticker) currentSticker).getOpacity() : 100.0f));
                                if (currentSticker instanceof ColorSticker) {
                                    pictogramSticker.setColor1(AppUtils.formatColorHex(((ColorSticker) currentSticker).getColor1()));
                                    pictogramSticker.setColor2(AppUtils.formatColorHex(((ColorSticker) currentSticker).getColor2()));
                                    pictogramSticker.setTotalItem(((ColorSticker) currentSticker).getTotalItem());
                                    pictogramSticker.setFillItemCount(((ColorSticker) currentSticker).getFillItem());
                                    pictogramSticker.setColumnCount(((ColorSticker) currentSticker).getColumnCount());
                                    pictogramSticker.setHorizontalSpacing((int) (((ColorSticker) currentSticker).getItemSpacingHorizontal() / stickerView4.getScaleX()));
                                    pictogramSticker.setVerticalSpacing((int) (((ColorSticker) currentSticker).getItemSpacingVertical() / stickerView4.getScaleY()));
                                }
                                currentSticker.isShadowEnable();
                                double currentAngle = currentSticker.getCurrentAngle();
                                if (Double.isNaN(currentAngle)) {
                                    currentAngle = 0.0d;
                                }
                                pictogramSticker.setAngle(currentAngle);
                                pictogramSticker.setReEdited(Boolean.TRUE);
                                float[] values = new float[9];
                                if (currentSticker instanceof ColorSticker) {
                                    ((ColorSticker) currentSticker).getMatrix().getValues(values);
                                }
                                pictogramSticker.setValues(values);

                                pictogramSticker.toString();
                                if (currentSticker instanceof ColorSticker) {
                                    if (currentSticker.isStickerVisible()) {
                                        ((ColorSticker) currentSticker).showSticker();
                                    } else {
                                        ((ColorSticker) currentSticker).hideSticker();
                                    }
                                }
                                currentSticker.isStickerVisible();
                                try {
                                    // If the drawable could not be cloned, the default pictogram
                                    // drawable is loaded instead. If that is also null, no copy is
                                    // made.
                                    if (pictogramSticker.getDrawable() == null) {
                                        Drawable drawable = sf.loadPictogramDrawable(EditorDefaults.pictogramIconImage);
                                        Objects.toString(drawable);
                                        pictogramSticker.setDrawable(drawable);
                                    }

                                    if (pictogramSticker.getDrawable() != null) {
                                        ColorSticker colorSticker = new ColorSticker(pictogramSticker.getDrawable());
                                        sf.stickerCounter += 1;
                                        colorSticker.setUrl(pictogramSticker.getIconImage());
                                        colorSticker.setStickerVisible(pictogramSticker.getStickerVisible());
                                        colorSticker.setStickerLock(pictogramSticker.getStickerLock());
                                        // The copy is given index -1, not the original's index.
                                        colorSticker.setIndex(-1);
                                        ((Sticker) colorSticker).setAlpha(pictogramSticker.getOpacity());
                                        colorSticker.setStickerColorChange(pictogramSticker.getStickerColorChange());
                                        StickerView targetView = sf.mStickerView;
                                        int stickerCounter = sf.stickerCounter;
                                        float xPos = pictogramSticker.getXPos() + offsetSticker;
                                        float yPos = pictogramSticker.getYPos() + offsetSticker;
                                        float width = sf.pageData.getWidth();
                                        float height = sf.pageData.getHeight();
                                        float screenDensity = StickerEditFragment.screenDensity;
                                        double angle = pictogramSticker.getAngle();
                                        targetView.baseWidth2 = width;
                                        targetView.baseHeight2 = height;
                                        targetView.post(new StickerPlacementTask3(targetView, colorSticker, pictogramSticker,
                                                stickerCounter, xPos, yPos, width, height, screenDensity, angle));
                                    }
                                } catch (Throwable th2) {
                                    th2.printStackTrace();
                                }
                            }
                        }
                    }
                } else if (sf.currentSticker instanceof TextSticker) {
                    Sticker sticker = sf.currentSticker;
                    // This branch works on secondaryStickerView, not mStickerView, and that view
                    // is not null-checked. It is added synchronously, without waiting for layout.
                    StickerView stickerView5 = sf.secondaryStickerView;
                    ImageStickerData imageStickerData = new ImageStickerData();
                    imageStickerData.setId(sticker.getId());
                    imageStickerData.setXPos(sticker.getMappedBoundPoints()[0] / stickerView5.getScaleX());
                    imageStickerData.setYPos(sticker.getMappedBoundPoints()[1] / stickerView5.getScaleY());
                    imageStickerData.setWidth(sticker.getCurrentWidth() / stickerView5.getScaleX());
                    imageStickerData.setHeight(sticker.getCurrentHeight() / stickerView5.getScaleY());
                    // The opacity float is truncated to an int. A sticker with none of these types
                    // counts as 100.
                    imageStickerData.setOpacity(sticker instanceof DrawableSticker ? (int) ((DrawableSticker) sticker).getOpacity() : sticker instanceof TextSticker ? (int) ((TextSticker) sticker).getOpacity() : 100);
                    imageStickerData.setDrawable(StickerView.cloneDrawable(sticker.getDrawable()));
                    imageStickerData.setImageStickerImage(sticker.getUrl());
                    double currentAngle = sticker.getCurrentAngle();
                    if (Double.isNaN(currentAngle)) {
                        currentAngle = 0.0d;
                    }
                    imageStickerData.setAngle(currentAngle);
                    imageStickerData.setReEdited(Boolean.TRUE);
                    float[] values = new float[9];
                    if (sticker instanceof DrawableSticker) {
                        ((DrawableSticker) sticker).getMatrix().getValues(values);
                    } else if (sticker instanceof TextSticker) {
                        ((TextSticker) sticker).getMatrix().getValues(values);
                    }
                    try {
                        if (imageStickerData.getDrawable() != null) {
                            TextSticker textSticker = new TextSticker(imageStickerData.getDrawable(), imageStickerData.getWidth().floatValue(), imageStickerData.getHeight().floatValue());
                            sf.stickerCounter += 1;
                            textSticker.setUrl(imageStickerData.getImageStickerImage());
                            ((Sticker) textSticker).setAlpha(imageStickerData.getOpacity());
                            sf.secondaryStickerView.setupEditorView(textSticker, sf.stickerCounter, imageStickerData.getXPos() + offsetSticker, imageStickerData.getYPos() + offsetSticker, sf.pageData.getWidth(), sf.pageData.getHeight(), StickerEditFragment.screenDensity, imageStickerData.getAngle(), false);
                        }
                    } catch (Throwable th3) {
                        th3.printStackTrace();
                    }
                } else if (sf.currentSticker instanceof StickerDrawable) {
                    Sticker currentSticker = sf.mStickerView.getCurrentSticker();
                    if (currentSticker != null && (currentSticker instanceof StickerDrawable)) {
                        sf.stickerCounter += 1;
                        SvgSticker sticker = sf.mStickerView.toStickerSaveInfo((StickerDrawable) currentSticker);
                        int stickerCounter = sf.stickerCounter;

                        float xPos_Left = sticker.getxPos_Left() + offsetSticker;
                        float yPos_Top = sticker.getyPos_Top() + offsetSticker;

                        // Only file, http and https image sources are reloaded. The copy is added
                        // asynchronously once the image loads. Any other source produces no copy,
                        // even though the counter has already been bumped.
                        if (sticker.getStickerImage().startsWith("file://") || sticker.getStickerImage().startsWith("http://") || sticker.getStickerImage().startsWith("https://")) {
                            float floatValue = sticker.getWidth();
                            float height = sticker.getHeight();
                            float angle = sticker.getAngle().floatValue();
                            sf.imageLoader.loadImage(sticker.getStickerImage(), new ErrorHandler3(29), new StickerTask(sf, floatValue, height, sticker, stickerCounter, xPos_Left, yPos_Top, angle), LoadPriority.IMMEDIATE);
                        }
                    }
                }
            }
        }

    }

    /**
     * Shows a tooltip anchored under the title bar. In first-time mode it only records that the
     * one-time hint was handled, once per fragment and once per install, and shows nothing. Errors
     * are logged and swallowed.
     */
    public final void showTooltip(String text,
                             boolean isFirstTime) {
        try {
            if (isFirstTime) {
                if (!firstTimeTooltipShown) {
                    boolean firstTime = SessionManager.getInstance().preferences.getBoolean("is_first_time", true);
                    if (firstTime) {
                        // The preference is cleared only while the activity is alive, so an
                        // attempt made during teardown does not use up the one-time hint.
                        if (AppUtils.isActivityActive(this.activity12)) {
                            firstTimeTooltipShown = true;
                            SessionManager.getInstance().markNotFirstTime();
                        }
                    }
                }

            } else {
                if (AppUtils.isActivityActive(this.activity12)) {
                    RelativeLayout linearLayout = this.titleLayout;
                    if (linearLayout != null) {
                        TooltipParams tooltipParams = new TooltipParams(linearLayout, R.style.Tooltip);
                        tooltipParams.showArrow = true;
                        tooltipParams.interactable = false;
                        tooltipParams.cornerRadius = 20.0f;
                        // The tooltip is placed below the anchor.
                        tooltipParams.gravity = Gravity.BOTTOM;
                        tooltipParams.margin = 10.0f;
                        tooltipParams.clickToHide = false;
                        tooltipParams.arrowDrawer = new DefaultArrowDrawer();
                        tooltipParams.text = text;
                        tooltipParams.show();
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void showErrorDialog() {
        try {
            final BaseDialogFragment alertDialog = MessageDialog2.newOkCancelInstance(getString(R.string.oops), getString(R.string.something_went_wrong), getString(R.string.general_ok), "");
            alertDialog.listener = new DialogClickListener5(this, 0);
            // Showing a dialog on a finishing activity, or from a fragment that is no longer
            // attached, would fail. In that case the dialog is built but never shown.
            if (AppUtils.isActivityActive(this.activity12) && isAdded()) {
                BaseDialogFragment.showDialog(alertDialog, this.activity12);

            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Falls back to the first page and caches it when nothing is selected yet. Returns null while
     * the adapter is missing or empty.
     */
    public final Fragment getCurrentFragment() {
        if (this.currentFragment == null) {
            CollageFragmentAdapter collageFragmentAdapter = this.pagerAdapter;
            if (collageFragmentAdapter != null && collageFragmentAdapter.fragments.size() > 0) {
                this.currentFragment = (Fragment) this.pagerAdapter.fragments.get(0);
            }
        }
        return this.currentFragment;
    }

    public final Fragment getFragmentAt(int i) {
        CollageFragmentAdapter collageFragmentAdapter = this.pagerAdapter;
        // Returns null for any index at or past the page count. Negative indexes are passed
        // through to the adapter unchecked.
        if (collageFragmentAdapter == null || collageFragmentAdapter.fragments.size() <= i) {
            return null;
        }
        return (Fragment) this.pagerAdapter.fragments.get(i);
    }}
