package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.gson.Gson;
import com.ui.view.CustomBorderImageView;
import com.ui.view.MyCardViewNew;
import com.ui.view.scalableimageview.ScalableImageView;
import java.util.ArrayList;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class EditorFragment extends ProgressFragment2
        implements AdEventListener, View.OnClickListener, ImageSelectListener, PlayerListener, DialogCallbacks, ProgressAdCallback, View.OnTouchListener, BulletListener, EditorCallbacks {
    public ImageView lockButton;
    public ImageView bullet6Button;
    public ItemStore itemStore;
    public ImageView layerButton;
    public ImageView bullet7Button;
    public ImageView undoButton;
    public RelativeLayout mainToolbarLayout;
    public ImageView bullet8Button;
    public ImageView redoButton;
    public LinearLayout resizeToolbarLayout;
    public ImageView bullet9Button;
    public Handler animHandler;
    public ImageView maskUndoButton;
    public ImageLoader2 activityHelper;
    public ImageView bullet10Button;
    public ImageView maskRedoButton;
    public ImageView bullet11Button;
    public ImageView howToUseButton;
    public ImageView bullet12Button;
    public ImageView settingButton;
    public ContentHelper dbHelper;
    public ImageView bullet13Button;
    public ImageView zoomOutButton;
    public TextView saveButton;
    public StorageHelper storageHelper;
    public ImageView bullet14Button;
    public ImageView zoomInButton;
    public TextView resizeApplyButton;
    public ImageView bullet15Button;
    public Handler handler;
    public TextView autoResizeText;
    public ImageView bullet16Button;
    public ImageView bulletsProLabel;
    public ImageView bullet17Button;
    public ImageView bullet18Button;
    public ImageView bgTransparentView;
    public ImageView bullet19Button;
    public MultiPageJsonList bkProject;
    public ImageView frameImageView;
    public ImageView bullet20Button;
    public ImageView sampleImage;
    public ImageView bullet21Button;
    public ImageView closeLayerButton;
    public ImageView bullet22Button;
    public float sampleWidth;
    public ImageView layerBackgroundImage;
    public ImageView bullet23Button;
    public ViewPager2 pager;
    public float sampleHeight;
    public ImageView layerGuideButton;
    public BlurFilter boxBlurFilter;
    public CollageFragmentAdapter pagerAdapter;
    public float oldCardWidth;
    public ScalableImageView scalableImageView;
    public BrightnessFilter brightnessFilter;
    public TextView pageCountText;
    public float oldCardHeight;
    public MyCardViewNew cardView;
    public ColorBalanceFilter colorBalanceFilter;
    public ScrollingPagerIndicator pagerIndicator;
    public FrameLayout textFragmentLayout;
    public Gson gson;
    public ContrastFilter contrastFilter;
    public ImageView nextPageButton;
    public RecyclerView layerListView;
    public ShadowSettings crosshatchFilter;
    public ImageView previousPageButton;
    public CanvasRatio pendingCanvasSize;
    public LinearLayout layersLayout;
    public TextPanel dilationFilter;
    public RelativeLayout pageIndicatorLayout;
    public LinearLayout backgroundImageLayer;
    public ImageDecoder colorPanel;
    public RelativeLayout clickViewLayout;
    public LinearLayoutCompat addTextButton;
    public KernelTransformation embossFilter;
    public RelativeLayout mainLayout;
    public LinearLayoutCompat textButton;
    public ExposureFilter bulletPresenter;
    public LinearLayoutCompat addImageButton;
    public ActivityCallback activityCallback;
    public ChildFontSelectListener bulletModel;
    public LinearLayoutCompat stickerButton;
    public ImageSource2 cardOptionOne;
    public LinearLayoutCompat backgroundImageButton;
    public ColorSettings gaussianBlurFilter;
    public Activity activity;
    public LinearLayoutCompat graphicsButton;
    public ShadowSettings bulletAdapter;
    public ImageView closeButton;
    public LinearLayoutCompat shapesButton;
    public ImageSource2 bottomPanel;
    public LinearLayoutCompat textArtButton;
    public BlendSettings firstBlendSettings;
    public LinearLayoutCompat myArtButton;
    public OptionCallback optionCallback;
    public ImageView bulletCloseButton;
    public LinearLayoutCompat addDrawingButton;
    public ImageSource2 cardOptionThree;
    public TextView statusText;
    public ImageView backgroundBorderImage;
    public LinearLayoutCompat pictogramButton;
    public BlendSettings secondBlendSettings;
    public LinearLayoutCompat addLinkButton;
    public ImageSource2 cardOptionFour;
    public LinearLayoutCompat aiRemoverButton;
    public BlendSettings aiRemoverPanel;
    public LinearLayoutCompat canvasResizeButton;
    public TextPanel canvasResizePanel;
    public CardView addPageCard;
    public LayerPanel layerPanel;
    public ImageView closeResizeButton;
    public ImageView pictogramProLabel;
    public LayoutPanel bottomSheetHelper;
    public ImageView howToUseResizeButton;
    public ImageView aiRemoverProLabel;
    public BorderHelper pageDrawer;
    public ImageView resizeProLabel;
    public EffectHolder sobelThresholdFilter;
    public ImageView linkProLabel;
    public ImageSource2 backgroundPanel;
    public ImageView drawingProLabel;
    public SecondaryPanel layerPanel2;
    public RelativeLayout backgroundLayout;
    public LinearLayout textBulletLayout;
    public PresenterHolder presenter;
    public RelativeLayout backgroundContainer;
    public ImageView bulletNoneButton;
    public BorderHelper borderHelper;
    public RelativeLayout layerGuideLayout;
    public ImageView bullet1Button;
    public DialogPanel colorPanel3;
    public RelativeLayout titleLayout;
    public ImageView bullet2Button;
    public EffectPanel effectPanel;
    public CustomBorderImageView borderImageView;
    public Button skipButton;
    public ImageView bullet3Button;
    public ImageSource2 filterPanel;
    public ImageView copyButton;
    public Button nextButton;
    public ImageView bullet4Button;
    public VignetteFilter controller;
    public Button doneButton;
    public ImageView bullet5Button;
    public WarmthFilter warmthFilter;
    public int reEditId = -1;
    public boolean isFreshCard = false;
    public float alpha = 0.0F;
    public FilterStore customFilterManager = null;
    public final ArrayList filterList = new ArrayList<>();
    public int maxFilterCount = 0;
    public int filterIndex = 1;
    public Bitmap backgroundBitmap = null;
    public boolean isActive = true;
    public boolean isFromMyDesign = false;
    public boolean isFromCanvasResize = false;
    public boolean applyToAllPages = false;
    public boolean isFromCanvasAutoResize = false;
    public boolean isFromMyDesignCanvasResize = false;
    public int customRatioId = -1;
    public int selectedPageNo = 0;
    public boolean isFromTextOnImageTools = false;
    public boolean isFromTextOnColorTools = false;
    public int editorOpenCount = 0;
    public boolean isRestored = false;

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
        if (ActivityUtils.isValidActivity(activity) && activity.getWindow() != null) {
            activity.getWindow().setSoftInputMode(32);
        }
        activityHelper = new ImageLoader2(activity);
        storageHelper = new StorageHelper(activity);
        activity.getApplicationContext().getAssets();
        activityCallback = new ActivityCallback(activity, 29);
        customFilterManager = new FilterStore(activity);
        boxBlurFilter = new BlurFilter();
        brightnessFilter = new BrightnessFilter();
        colorBalanceFilter = new ColorBalanceFilter();
        contrastFilter = new ContrastFilter();
        crosshatchFilter = new ShadowSettings(0);
        dilationFilter = new TextPanel(1, 0);
        colorPanel = new ImageDecoder();
        embossFilter = new KernelTransformation();
        bulletPresenter = new ExposureFilter();
        bulletModel = new ChildFontSelectListener();
        cardOptionOne = new ImageSource2(0);
        gaussianBlurFilter = new ColorSettings();
        bulletAdapter = new ShadowSettings(2);
        bottomPanel = new ImageSource2(1);
        this.firstBlendSettings = new BlendSettings(3, 0);
        optionCallback = new OptionCallback();
        this.cardOptionThree = new ImageSource2(2);
        secondBlendSettings = new BlendSettings((byte) 0, 1);
        cardOptionFour = new ImageSource2(3);
        aiRemoverPanel = new BlendSettings((byte) 0, 2);
        canvasResizePanel = new TextPanel(1, 1);
        layerPanel = new LayerPanel();
        bottomSheetHelper = new LayoutPanel();
        pageDrawer = new BorderHelper(1);
        sobelThresholdFilter = new EffectHolder();
        backgroundPanel = new ImageSource2(4);
        layerPanel2 = new SecondaryPanel();
        presenter = new PresenterHolder();
        borderHelper = new BorderHelper(2);
        colorPanel3 = new DialogPanel();
        effectPanel = new EffectPanel();
        filterPanel = new ImageSource2(5);
        controller = new VignetteFilter();
        warmthFilter = new WarmthFilter();
        itemStore = new ItemStore();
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
                    project = getDbHelper().getMultiPageJsonById(reEditId);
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
        lockButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnLock);
        layerButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnLayer);
        howToUseButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnHowToUse);
        settingButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnSetting);
        undoButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnUndo);
        redoButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnRedo);
        maskUndoButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnMaskUndo);
        maskRedoButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnMaskRedo);
        copyButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnCopy);
        closeButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnClose);
        bulletCloseButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBulletClose);
        sampleImage = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.imgSample);
        textFragmentLayout = (FrameLayout) view.findViewById(com.nra.productmarketingmaker.R.id.layoutTextFragment);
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
        zoomInButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnCanvasZoomIn);
        pager = (ViewPager2) view.findViewById(com.nra.productmarketingmaker.R.id.editorViewpager);
        pagerIndicator = (ScrollingPagerIndicator) view.findViewById(com.nra.productmarketingmaker.R.id.pageIndicator);
        pageCountText = (TextView) view.findViewById(com.nra.productmarketingmaker.R.id.txtNoOfPages);
        addPageCard = (CardView) view.findViewById(com.nra.productmarketingmaker.R.id.btnAddPage);
        nextPageButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnPageNext);
        previousPageButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnPagePrevious);
        pageIndicatorLayout = (RelativeLayout) view.findViewById(com.nra.productmarketingmaker.R.id.layPageIndicator);
        clickViewLayout = (RelativeLayout) view.findViewById(com.nra.productmarketingmaker.R.id.layClickView);
        mainLayout = (RelativeLayout) view.findViewById(com.nra.productmarketingmaker.R.id.layMain);
        pictogramButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnPictogram);
        addTextButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnAddText);
        addLinkButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnAddLink);
        addImageButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnAddImage);
        textButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnText);
        stickerButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnSticker);
        graphicsButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnGraphics);
        shapesButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnShapes);
        textArtButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnTextArt);
        myArtButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnMyArt);
        backgroundImageButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnBackgroundImage);
        addDrawingButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnAddDrawing);
        aiRemoverButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnAiRemover);
        canvasResizeButton = (LinearLayoutCompat) view.findViewById(com.nra.productmarketingmaker.R.id.btnCanvasResize);
        autoResizeText = (TextView) view.findViewById(com.nra.productmarketingmaker.R.id.txtAutoResize);
        pictogramProLabel = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnProLabelPictogram);
        aiRemoverProLabel = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnProLabelAIRemover);
        resizeProLabel = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnProLabelResize);
        linkProLabel = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnProLabelLink);
        drawingProLabel = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnProLabelDrawing);
        layerListView = (RecyclerView) view.findViewById(com.nra.productmarketingmaker.R.id.layerListView);
        closeLayerButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnCloseLayer);
        layerBackgroundImage = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.bg_img_view);
        layerGuideButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btn_layer_guide);
        layersLayout = (LinearLayout) view.findViewById(com.nra.productmarketingmaker.R.id.layLayers);
        backgroundImageLayer = (LinearLayout) view.findViewById(com.nra.productmarketingmaker.R.id.btnBackgroundImageLayer);
        layerGuideLayout = (RelativeLayout) view.findViewById(com.nra.productmarketingmaker.R.id.layer_guide);
        skipButton = (Button) view.findViewById(com.nra.productmarketingmaker.R.id.btn_skip);
        nextButton = (Button) view.findViewById(com.nra.productmarketingmaker.R.id.btn_next);
        doneButton = (Button) view.findViewById(com.nra.productmarketingmaker.R.id.btn_done);
        // The text editing container starts hidden and is shown only when a text item is being
        // edited.
        View textFragmentView = textFragmentLayout;
        if (textFragmentView != null) {
            textFragmentView.setVisibility(8);
        }
        textBulletLayout = (LinearLayout) view.findViewById(com.nra.productmarketingmaker.R.id.layTextBullet);
        bulletNoneButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBulletNone);
        bullet1Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet1);
        bullet2Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet2);
        bullet3Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet3);
        bullet4Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet4);
        bullet5Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet5);
        bullet6Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet6);
        bullet7Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet7);
        bullet8Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet8);
        bullet9Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet9);
        bullet10Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet10);
        bullet11Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet11);
        bullet12Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet12);
        bullet13Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet13);
        bullet14Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet14);
        bullet15Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet15);
        bullet16Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet16);
        bullet17Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet17);
        bullet18Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet18);
        bullet19Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet19);
        bullet20Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet20);
        bullet21Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet21);
        bullet22Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet22);
        bullet23Button = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnBullet23);
        // The filter list and the default thumbnail are built only while the activity is valid,
        // the fragment is attached and both the filter store and the Gson instance exist.
        // Otherwise maxFilterCount keeps its previous value and filterIndex is left unchanged.
        if (ActivityUtils.isActivityValid(activity) && isAdded() && customFilterManager != null && gson != null) {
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
            String filterJson = customFilterManager.getFilterJson();
            FilterJson.Filter noneFilter = new FilterJson.Filter();
            noneFilter.setName("None");
            filters.add(noneFilter);
            FilterJson parsed = gson.fromJson(filterJson, FilterJson.class);
            // A null parse result, a null category list or an empty category list leaves only the
            // "None" entry. A category whose own filter list is null is not checked here.
            if (parsed != null && parsed.getFilterCatList() != null && parsed.getFilterCatList().size() > 0) {
                for (FilterJson.FilterCategory category : parsed.getFilterCatList()) {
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
}
