/*
 * Holds one shared Analytics value, built once from three short tag strings.
 */
package unnamed;

public abstract class QualityTags {
    public static final Analytics labels = Analytics.fromStrings("nm", "mm", "hd");
}
