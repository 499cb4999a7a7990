/*
 * Exposes one shared constant built from six short attribute key strings, in fixed order.
 */
package unnamed;

public abstract class AttributeKeys {
    public static final Analytics ATTRIBUTE_NAMES = Analytics.fromStrings("nm", "c", "o", "fillEnabled", "r", "hd");
}
