/*
 * Holds two key sets built from string names, plus fields for a header list factory and four float
 * values, none of which are set here.
 */
package unnamed;

public final class KeyframeParser2 {
    public static final Analytics effectKey = Analytics.fromStrings("ef");
    public static final Analytics nameValueKey = Analytics.fromStrings("nm", "v");
    public ListFactory header;
    public FloatValue opacity;
    public FloatValue fill;
    public FloatValue stroke;
    public FloatValue transform;
}
