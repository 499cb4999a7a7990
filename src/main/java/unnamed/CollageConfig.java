package unnamed;

/**
 * The collage editor's current settings, shared by the collage screen, its views and its sheets
 * for as long as the process lives. clearState() of the collage screen resets the background ones.
 */
public final class CollageConfig {
    /** Cell count that CollageView outlines. */
    public static int DEFAULT_BORDER_SIZE = 2;
    public static int imageCount = 0;
    public static int gridIndex = 0;
    public static int ratioIndex = 1;
    public static int flyerRatioIndex = 2;
    public static float imageSpace = 10;
    public static int defaultSpace = 15;
    public static int borderWidth = 4;
    public static int cornerRadius = 0;
    public static int backgroundColor = -1;
    /** Background colour picked in the colour sheet, compared with its palette entries. */
    public static int bgColor = -1;
    /** -111 means no solid colour is chosen. */
    public static int selectedColor = -111;
    public static GradientColor gradient = null;
    public static int gradientIndex = -1;
    public static String backgroundImage = "";
    public static String backgroundKey = "";
    public static String patternUrl = null;
}
