/*
 * Holds one shared constant built from the strings "nm", "r" and "hd".
 */
package unnamed;

public abstract class ConfigKeys {
    public static final Analytics modeKeys = Analytics.fromStrings("nm", "r", "hd");
}
