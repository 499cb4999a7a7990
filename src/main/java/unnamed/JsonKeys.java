/*
 * Shares one Analytics value built from the five short key strings.
 */
package unnamed;

public abstract class JsonKeys {
    public static final Analytics KEYS = Analytics.fromStrings("nm", "c", "o", "tr", "hd");
}
