/*
 * Holds fixed int identifiers under attribute-style names. The class is abstract and has no
 * methods, so it serves only as a namespace of constants. Three of the fields are assigned in the
 * static block rather than with initializers, so they are not compile-time constants and are read
 * at run time instead of being inlined into callers.
 */
package unnamed;

public abstract class AttrIds3 {
    public static final int alpha;
    public static final int font = 2130969205;
    public static final int fontProviderAuthority = 2130969207;
    public static final int fontProviderCerts = 2130969208;
    public static final int fontProviderFetchStrategy = 2130969209;
    public static final int fontProviderFetchTimeout = 2130969210;
    public static final int fontProviderPackage = 2130969211;
    public static final int fontProviderQuery = 2130969212;
    public static final int fontProviderSystemFontFamily = 2130969213;
    public static final int fontStyle = 2130969214;
    public static final int fontVariationSettings = 2130969215;
    public static final int fontWeight = 2130969216;
    public static final int lStar;
    public static final int nestedScrollViewStyle;
    public static final int queryPatterns = 2130969837;
    public static final int shortcutMatchRequired = 2130969967;
    public static final int ttcIndex = 2130970268;

    static {
        alpha = 2130968630;
        lStar = 2130969331;
        nestedScrollViewStyle = 2130969664;
    }
}
