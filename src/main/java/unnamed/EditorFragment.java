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
import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;
import com.ui.activity.ShareImgActivity;
import com.ui.view.CustomBorderImageView;
import com.ui.view.MyCardViewNew;
import com.ui.view.scalableimageview.ScalableImageView;
import com.ui.view.zoomview.ZoomLayout;
import java.util.ArrayList;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class EditorFragment extends BaseFragment2 implements ScreenCallbacks, View.OnClickListener, ClickHandler, PlayerListener, BackgroundChangeListener, AdDisplayListener, View.OnTouchListener, EditorListener2, ControllerCallbacks {
    public static float density;
    public static int historyMode = 3;
    public ImageView btnUndo;
    public SwitchCompat asDefaultSwitch;
    public ImageView btnFontStyle;
    public EditorSession editorSession;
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
    public DesignRepository canvasController;
    public ImageView btnItalic;
    public ImageView btnCloseResize;
    public TextView txtPageCount;
    public DatabaseUtils2 dbHelper;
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
    public MultiPageJson multiPageJsonObj;
    public ImageView btnPreview;
    public ImageLoader imageLoader;
    public ImageView btnFilter;
    public MultiPageJson bkBackup;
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
    public EmbossFilter embossFilter;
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
    public ImageFilter grayscaleFilter;
    public LinearLayoutCompat layoutShape;
    public GammaFilter gammaFilter;
    public Activity activity;
    public LinearLayoutCompat layoutFrame;
    public DilationFilter edgeDilationFilter;
    public ImageView btnAddText;
    public LinearLayoutCompat layoutLayers;
    public ImageFilter sepiaFilter;
    public LinearLayoutCompat layoutFilter;
    public ColorMatrixFilter colorMatrixFilter;
    public LinearLayoutCompat layoutCrop;
    public HueFilter hueFilter;
    public TextView txtSize;
    public ImageView btnAddSticker;
    public LinearLayoutCompat layoutOpacity;
    public ImageFilter toonFilter;
    public TextView txtJpg;
    public ImageView btnAddImage;
    public LinearLayoutCompat layoutShadow;
    public ColorMatrixFilter monochromeFilter;
    public TextView txtPng;
    public LinearLayoutCompat layoutBorder;
    public ImageFilter posterizeFilter;
    public TextView txtPdf;
    public LinearLayoutCompat layoutFlip;
    public ColorMatrixFilter rgbFilter;
    public TextView txtLow;
    public LinearLayoutCompat layoutRotate;
    public AdsHelper adsHelper;
    public EmbossFilter sketchEmbossFilter;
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
    public ImageFilter luminanceFilter;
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
    public ImageFilter swirlFilter;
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
    public final int orientation = AppConstants.defaultVersion;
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
    public FilterProcessor currentPageItemFilter = null;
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
    public final ArrayList cardDataList = new ArrayList<>();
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

    // Updates the stored design when its row still exists, otherwise inserts it and keeps the new id.
    public static void saveDesign(EditorFragment fragment, MultiPageJson pageJson) {
        // Designs opened from the text-on-image tools are never written to the database, and a
        // null design is ignored.
        if (fragment.isFromTextOnImageTools || pageJson == null) {
            return;
        }
        DatabaseUtils2 databaseUtils = fragment.dbHelper;
        if (databaseUtils == null) {
            return;
        }
        // reEditId of -1 means the design has no stored row yet. A stale id whose row was deleted
        // is treated the same way, so the edit is inserted again rather than lost.
        if (fragment.reEditId != -1) {
            if (databaseUtils.isRecordExist(BusinessCardContentProvider.CONTENT_URI, "id", (long) fragment.reEditId)) {
                DesignRepository repo = fragment.getJsonStore();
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
                PremiumManager.getInstanceG().setSelectedFormat(fragment.defaultAlignment);
                // Quality is stored per format: JPEG (1) keeps defaultQuality, PDF (3) keeps
                // selectedQuality, and PNG (2) stores no quality.
                if (fragment.defaultAlignment == 1) {
                    PremiumManager premiumManager = PremiumManager.getInstanceG();
                    premiumManager.editor.putInt("selected_quality", fragment.defaultQuality);
                    // commit() writes to storage synchronously, so the value is persisted before
                    // this method returns.
                    premiumManager.editor.commit();
                } else if (fragment.defaultAlignment == 3) {
                    PremiumManager premiumManager = PremiumManager.getInstanceG();
                    premiumManager.editor.putInt("selected_quality", fragment.selectedQuality);
                    premiumManager.editor.commit();
                }
                PremiumManager.getInstanceG().setSelectedDimension(fragment.selectedDimension);
            } else {
                // Switch off restores PNG (2), quality 2 and dimension 2 as the stored defaults.
                PremiumManager.getInstanceG().setSelectedFormat(2);
                PremiumManager premiumManager = PremiumManager.getInstanceG();
                premiumManager.editor.putInt("selected_quality", 2);
                premiumManager.editor.commit();
                PremiumManager.getInstanceG().setSelectedDimension(2);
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
    public final void onPlaybackStarted() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onPlaybackStarted();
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
                        ArrayList<TextData> textList = fragment.pageData.getTextJson();
                        if (textList != null && textList.size() > 0) {
                            textList.toString();
                            for (TextData textData : textList) {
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
                        ArrayList<BackgroundPart> stickerList = fragment.pageData.getStickerJson();
                        if (stickerList != null && stickerList.size() > 0) {
                            stickerList.toString();
                            for (BackgroundPart sticker : stickerList) {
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
                        ArrayList<EditorListener> svgList = fragment.pageData.getSvgStickerJson();
                        if (svgList != null && svgList.size() > 0) {
                            for (EditorListener svg : svgList) {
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
    public final void onRepeatModeChanged(int i) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onRepeatModeChanged(i);
        }
    }

    @Override
    public final void onSeekCompleted() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
        }
        hideBottomPanel();
    }

    @Override
    public final void onShuffleChanged(boolean z) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onShuffleChanged(z);
        }
    }

    /**
     * The repository is created lazily on first use and then reused, so it needs a non-null
     * activity at that moment.
     */
    public final DesignRepository getJsonStore() {
        if (this.canvasController == null) {
            this.canvasController = new DesignRepository(this.activity);
        }
        return this.canvasController;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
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
    public final void onPlayerErrorChanged(TextData textData) {
        if (hasPageFragment()) {

            StickerEditFragment fragmentFour = (StickerEditFragment) getCurrentFragment();
            fragmentFour.onPlayerErrorChanged(textData);
        }
    }

    @Override
    public final void onVolumeChanged(int i) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onVolumeChanged(i);
        }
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
    public final void onDeviceChanged(int i) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onDeviceChanged(i);
        }
    }

    @Override
    public final void onDeviceVolumeChanged(int i, boolean z) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onDeviceVolumeChanged(i, z);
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
    public final void onLoadingStarted() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).applyBackgroundSettings();
        }
    }

    @Override
    public final void onPlaybackSpeedChanged(float f) {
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
            canvasLayout.post(new LayoutAnimRunnable(fragmentFour, f, 2));
        }
    }

    @Override
    public final void onPositionDiscontinuity(int i) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onPositionDiscontinuity(i);
        }
    }

    public final void goToFinalScreen(String videoUrl, MultiPageJson multiPageJsonObj) {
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
                    EditorHost bcmj = (EditorHost) this.cardDataList.get(0);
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
    public final void onMediaItemChanged(GradientColor gradientColor) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onMediaItemChanged(gradientColor);
        }
    }

    @Override
    public final void onTracksLoaded() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onTracksLoaded();
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onRenderedFirstFrame();
        }
    }

    public final void goToFinalScreenForPdf(String videoUrl, String pdfUrl, MultiPageJson multiPageJsonObj) {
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
                    EditorHost bcmj = (EditorHost) this.cardDataList.get(0);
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
    public final void onVideoAspectChanged(float f) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onVideoAspectChanged(f);
        }
    }

    @Override
    public final void onAudioSessionChanged(int i) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onAudioSessionChanged(i);
        }
    }

    @Override
    public final void onSurfaceSizeChanged(int i) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onSurfaceSizeChanged(i);
        }
    }

    public final void showMultiPageDialog() {
        // Designs within AppConstants.maxPageCount pages, or users who have bought ad-free, go
        // straight to saving. Only larger designs from other users get the upgrade dialog.
        if (this.cardDataList != null && this.cardDataList.size() <= AppConstants.maxPageCount) {
            showPremiumOrSaveDialog();
        } else if (PremiumManager.getInstanceG().isPurchasedAdFree()) {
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
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            // Outside touches do not dismiss the dialog; the user must use close or purchase.
            dialog.setCanceledOnTouchOutside(false);
            close.setOnClickListener(new DialogDismissListener3(dialog, 1));
            customUnlock.setOnClickListener(new ClickHandler2(20, this, dialog));
        }
    }

}
