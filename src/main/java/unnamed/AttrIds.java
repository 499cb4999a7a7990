/*
 * Holds fixed integer constants named after layout, font and style attributes, for other code to
 * read by name; the class is abstract and has only static members.
 */
package unnamed;

public abstract class AttrIds {
    public static final int alpha = 2130968630;
    public static final int keylines = 2130969330;
    public static final int statusBarBackground = 2130970058;

    public static final int layout_anchor = 2130969347;
    public static final int layout_anchorGravity = 2130969348;
    public static final int layout_behavior = 2130969349;
    public static final int layout_dodgeInsetEdges = 2130969398;
    public static final int layout_insetEdge = 2130969411;
    public static final int layout_keyline = 2130969412;
    public static final int font = 2130969205;
    public static final int fontProviderAuthority = 2130969207;
    public static final int fontProviderCerts = 2130969208;
    public static final int fontProviderFetchStrategy = 2130969209;
    public static final int fontProviderFetchTimeout = 2130969210;
    public static final int fontProviderPackage = 2130969211;
    public static final int fontProviderQuery = 2130969212;
    public static final int fontStyle = 2130969214;
    public static final int fontVariationSettings = 2130969215;
    public static final int fontWeight = 2130969216;
    public static final int ttcIndex = 2130970268;
    /**
     * Unlike the fields above, this one gets its value in the static block, so it is not a
     * compile-time constant: callers read it at run time rather than copying the number in when
     * they compile.
     */
    public static final int coordinatorLayoutStyle;

    static {
        coordinatorLayoutStyle = 2130968993;
    }

}
