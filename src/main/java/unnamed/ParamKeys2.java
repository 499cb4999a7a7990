/*
 * Holds one shared Analytics instance built from five short strings.
 */
package unnamed;

public abstract class ParamKeys2 {
    public static final Analytics NAMES = Analytics.fromStrings("nm", "p", "s", "hd", "d");
}
