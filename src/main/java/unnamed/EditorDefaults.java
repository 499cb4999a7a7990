package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * Shared static editor state. It is read and written across screens without synchronization.
 */
public abstract class EditorDefaults {
    public static int strokeMode = 1;
    public static String fontName = "";
    /** Font a new text sticker starts with. */
    public static String sFONT_PATH = "fonts/Chivo-Light.ttf";
    public static int lineCount = 3;

    public static GradientColor defaultGradient;
    /**
     * Read by GradientListFragment. When null, the list shows no selection and any extra item is
     * removed.
     */
    public static GradientColor selectedGradient;
    /** Colours picked for the current text effect; with a gradient, they turn Neon's opacity bar off. */
    public static ArrayList selectedColors = new ArrayList<>();
    /**
     * Not read by the code here.
     */
    public static GradientColor lastGradient;
    public static GradientColor pendingGradient;

    public static int opacityA = 1;

    public static int opacityB = 1;
    public static int opacityC = 1;
    public static int selectedBackgroundCatalogId = 1;

    public static int sizeE;
    public static int countR0 = 0;
    public static int selectedPatternCatalogId = 1;

    public static  int colorG = Color.WHITE;
    public static  int colorH = Color.WHITE;
    /** Font path of the selected text sticker; the font lists highlight the font with the same file name. */
    public static  String selectedFontUrl = "";
    // Font family row and font row last picked in the font list; -1 means no font picked.
    public static int selectedCategoryPosition = 0;
    public static int selectedFontPosition = -1;

    public static int textColor = -2;
    public static float textOpacity = 100;
    public static float letterSpacing = (0);
    public static float lineSpacing = (0);
    public static float strokeWidthN = 15f;
    public static  String textP = "";
    public static  String backgroundColor = "";

    public static  String backgroundImage = "";


    public static int indexI2 = 0;
    public static  int colorQ = Color.WHITE;

    public static float textSize = 20f;


    /**
     * Not initialised here, so it is null until something assigns it.
     */
    public static ArrayList recentGradients;

    /**
     * -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
     */
    public static Integer defaultColorInt = -1;
    public static  int textU = 0;
    public static  int blendColorOpacity = 50;
    public static  String blendColor = "";
public static boolean colorPickerActive = false;
    public static  int maxY = 50;
    public static  String textZ = "";


    public final static int MIN_SCALE = 1;
    public static final int DEFAULT_ALPHA = 50;
    public static final int DEFAULT_OPACITY = 50;

    public static final float DEFAULT_RADIUS = 8f;
    public static final int DEFAULT_SHADOW_COLOR = Color.BLACK;
    public static final int CYAN_COLOR = Color.parseColor("#00FFFF");
    public static final int MAGENTA_COLOR = Color.parseColor("#FF00FF");
    /** An empty effect name is the "None" effect. */
    public static final String DEFAULT_EFFECT_NAME = "";

    /**
     * Opacity values from 0 to 99. DEFAULT_OPACITY of 50 is roughly the midpoint.
     */
    public static final int MAX_OPACITY = 99;
    public static final int DEFAULT_SIZE = 50;
    public static final int DEFAULT_STROKE = 30;

    public static final String EMPTY_TEXT = "";


    public static int alphaE = DEFAULT_ALPHA;
    public static float shadowBlur = 50;
    public static String textEffectName = EMPTY_TEXT;
    public static int textEffectIntensity = DEFAULT_SIZE;
    public static int textEffectThickness = DEFAULT_SIZE;

    public static int shadowColorV1 = DEFAULT_SHADOW_COLOR;
    public static int textEffectColor = DEFAULT_SHADOW_COLOR;
    public static int defaultCyan = CYAN_COLOR;
    public static int defaultMagenta = MAGENTA_COLOR;
    public static float radiusZ1 = DEFAULT_RADIUS;
    public static float radiusA1 = DEFAULT_RADIUS;
    public static float stickerAngle = 180f;
    public static float stickerStrokeWidth = 50;

    /**
     * Starts at -2 like textColor. Any meaning of negative values is decided by the code that reads
     * it.
     */
    public static int frameColor = -2;
    public static float offsetD1 = 0, offsetE1 = 0, offsetF1 = 0, offsetG1 = 0, offsetH1 = 0;





    public static int defaultColorA1 = Color.parseColor("#657EEB");
    /**
     * An ARGB colour parsed once when the class loads.
     */
    public static int defaultColorB1 = Color.parseColor("#494F56"); // Medium Gray


    public static  int pictogramTotalItems = 10;
    public static  int pictogramFillCount = 7;
    public static  int pictogramColumnCount = 10;
public static  int pictogramHorizontalSpacing = 0;
public static  int pictogramVerticalSpacing = 0;

    public static StickerLink defaultLink = null, colorListenerB = null, colorListenerC = null, colorListenerD = null;


    public static final String URL_PREFIX = "https://";


    public static final float sizeN1 = 50;
    public static  float stickerBrightness = 50;
    public static  float stickerContrast = 50;

    public static  float stickerWarmth = 50;
    public static  float sizeR = 50;
    public static  float stickerSharpness = 50;
    public static  float stickerSaturation = 50;
    public static final float offsetP1 = 10f;
    public static  float stickerStrokeGlow = 10f;


    public final static String COLOR_BLACK_HEX = "#000000";

    public static String colorBlackHex = COLOR_BLACK_HEX;

    public static final int MAX_SIZE = 100;
    public static int sizeU1b = MAX_SIZE;




    public static boolean stickerStrokeEnabled = false;
    /**
     * Tab and ratio number picked in the canvas resize sheets; -1 (COLOR_DEFAULT) is the custom size.
     */
    public static Integer selectedTabIndex = -1, selectedRatioNo = -1;
    /**
     * A boxed Integer, so compare it with equals; == relies on the small-Integer cache.
     */
    public static final Integer COLOR_DEFAULT = -1;

    public static String textZ1 = EMPTY_TEXT;

public static float stickerHighlights = 100;

    public static  float stickerVignette = 0;
    public static  float stickerBlur = 0;
    public static  String stickerBlendFilter = "None";
    public static float textOrPictogramAngle = 360;
    public static  String textTextureImage = EMPTY_TEXT;
    public static float textShadowRadius = 12.5f;
    public static  String textShadowColor = "";
    public static  int textShadowOpacity = DEFAULT_OPACITY;
    public static float stickerAngleX = 360;

    public static float angleG = 360;

    public static String stickerColor = "";

    public static  String shadowColor = "";
    public static  int alphaL = DEFAULT_OPACITY;
    public static boolean stickerShadowEnabled = false;
    public static  String pickedFilterName = "";
    public static  int alphaO = DEFAULT_OPACITY;






    public static  boolean textShadowEnabled = false;
    public static  int textCurrentType = 3;
    public static  float textCurve = 0;
    public static  float offsetI0 = 0;

    public static  boolean flagJ0 = false;
    public static  float textAutoAlignment = 0;
    public static  String textBlendFilter = "None";
     public static float textStrokeWidth = 7.69f;
    public static  int textStrokeColor = DEFAULT_SHADOW_COLOR;
    public static  int textStrokeOpacity = 100;


    public static  int textStrokeLine = 0;
    public static  int textStrokeDash = 0;
    public static  int textStrokeDots = 0;

    public static  String textBackgroundTexture = "";
    public static   Integer textBackgroundColor = -1;
    public static  String textW0 = "";
    public static  int textCase = 0;
    public static  int textAlignment = 2;

    public static  boolean textUnderline = false;
    public static  boolean textBold = false;
    public static  boolean textStrike = false;
    public static  boolean textItalic = false;
    public static  String textE0 = "";
    public static  int indexF0 = 2;
    public static  int svgStickerType = 1;
    public static  boolean leftGuideShown = false;
    public static  boolean topGuideShown = false;
    public static  boolean flagP0 = false;
    public static  boolean rightGuideShown = false;
    public static  boolean bottomGuideShown = false;
    public static  boolean centerXGuideShown = false;
    public static  boolean centerYGuideShown = false;
    public static  boolean flagN0 = false;
    public static  boolean flagO0 = false;
    public static boolean flagP0b = false;
    public static  boolean flagQ0 = false;


    public static int countS0 = 3;
    public static int textPatternSize = 3;
    public static float stickerWidth = 0;
    public static float stickerHeight = 0;
    public static float stickerZoomSize = 0;

    public static String pictogramIconImage = "";
    public static  float stickerOpacity = 100;
    public static  float sizeY0b = 100;

    public static  float angleZ0 = 360f;

    public static float newSvgWidth = 0;
    public static float newSvgHeight = 0;
    public static float svgZoomSize = 0;
    public static float sizeD2 = 100;
    public static float svgAngleX = 360;
    public static float svgAngleY = 360;
    public static float angleG2 = 360;
    public static float stickerAngleZ = 360;

    // Also read and written as EditorState.* by the editor panels.
    public static int opacity = 100;
    public static int filterIntensity = 100;
    // The image background's blur (percent), filter, blend colour and intensities, read when an
    // image background is loaded and stored into the page's background settings.
    public static int backgroundBlur = 0;
    public static String filterName = "";
    public static String blendName = "";
    public static int blendOpacity = 100;
    public static int customFilterIntensity = 100;
    public static int selectedStickerIndex = -1;
    // Text items picked in the text tabs; while none is picked, tab 0 turns the mirror preview off.
    public static final ArrayList selectedTextItems = new ArrayList();
    public static int backgroundBlurProgress = 0;
    public static final int defaultSize = DEFAULT_SIZE;
    /** Size step 1 to 5 of a background pattern, set by the pattern size panel. */
    public static int rangeLevel = 3;

    // Text sticker (TextSticker3): the width cap a new text starts with (its comment's example
    // caps at 400 = 500 - 100), the flag that forces auto-alignment, the stroke colour that
    // overrides the sticker's own ("" = none) and the colour put in place of a transparent one.
    public static final float DEFAULT_TEXT_WIDTH = 500f;
    public static boolean forceAutoAlignment = false;
    public static String strokeColorText = "";
    public static int fallbackTextColor = Color.WHITE;

    // Published by StickerView: the fitted size of the sticker being resized and the width of
    // the last canvas drawn.
    public static float stickerDrawWidth = 0;
    public static float stickerDrawHeight = 0;
    public static int canvasWidth = 0;
    /** Percent of a text's width kept as snap offset by StickerView.updateTextMetrics. */
    public static float textOffsetPercent = 0;

    // Pictogram size tab (ZoomControlFragment2): the level its bar starts at and the last one it saw.
    public static float zoomLevel = DEFAULT_SIZE;
    public static float lastZoomLevel = DEFAULT_SIZE;
    // A quarter of the size an image was fitted to in its frame (CustomImageView.fitDrawableToView).
    public static float quarterStickerWidth, quarterStickerHeight;
    /** Id of the sticker last selected on the page, which the layers list highlights; -1 when none. */
    public static int selectedStickerId = -1;
    /** Layer index after a drag in the layers list, and the reorder moves that index leaves disabled. */
    public static int selectedLayerIndex = -1;
    public static boolean isForwardDisabled, isToFrontDisabled, isBackwardDisabled, isToBackDisabled;
    // Text position buttons that do not apply to the current text (read by TextPositionFragment).
    public static boolean topDisabled, leftDisabled, middleDisabled, centerDisabled, bottomDisabled, rightDisabled;
    // Down position on the page canvas (BorderView records it); 0 means no tap since the zoom layout's last down.
    public static float lastTouchX, lastTouchY;
    /** Colours 1 and 2 of the selected pictogram (StickerFragment), shown by its colour tabs. */
    public static int pictogramColor1 = 0xFF657EEB;
    public static int pictogramColor2 = 0xFF494F56;
    /** Custom pictogram image picked in the icon library (path or URL); the icon list shows it at index 1. */
    public static String selectedPictogram = "";
    /** Last colour picked in the SVG colour list; its preview card falls back to it. */
    public static int lastSelectedColor = Color.WHITE;
    /** Catalog last opened in the sticker catalogue per sticker type (shape, text art, graphics); 0 = none. */
    public static int selectedShapeCatalogId = 0, selectedTextArtCatalogId = 0, selectedGraphicsCatalogId = 0;
}
