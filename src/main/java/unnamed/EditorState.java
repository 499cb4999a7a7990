package unnamed;

/**
 * The editor's shared static state under the name the panels use. It extends EditorDefaults, so
 * both names read and write the same fields; only the values that no EditorDefaults field holds
 * are declared here.
 */
public abstract class EditorState extends EditorDefaults {
    // Reset values the editor restores when a design is closed.
    public static final String defaultText = EMPTY_TEXT;
    public static final int defaultSecondarySize = DEFAULT_SIZE;
    public static final float defaultRadius = DEFAULT_RADIUS;
    public static final int defaultShadowColor = DEFAULT_SHADOW_COLOR;
    public static final int baseCyan = CYAN_COLOR;
    public static final int baseMagenta = MAGENTA_COLOR;

    /** Read once by panels so that this class is loaded before they use it. */
    public static int initFlag = 0;

    /** Tag of the open editor tool, "" when none is open. */
    public static String activeToolTag = "";
    /** Picked position in the editor's tool list, -1 when none. */
    public static int selectedPosition = -1;
    /** Collage option in use, "" when none. */
    public static String selectedOption = "";

    /** 1, 2 or 3: the kind of graphics the editor's picker adds. */
    public static int graphicsType = 1;

    /** 3 is a pattern background. */
    public static int backgroundType = 0;
    public static String selectedPattern = "";

    /** Index into the colour list, -1 when the colour is not in it. */
    public static int colorIndex = -1;
    public static int alpha = DEFAULT_ALPHA;
    /** Tint colour as "#AARRGGBB", "" until a tint is picked. */
    public static String tintColorHex = "";
    public static int shadowOpacity = DEFAULT_OPACITY;

    // Unscaled size of the selected svg and pictogram stickers.
    public static float svgWidth = 0;
    public static float svgHeight = 0;
    public static float pictogramWidth = 0;
    public static float pictogramHeight = 0;
}
