/*
 * Holds one shared ConfigEntry, created once with argument 1.
 */
package unnamed;

public abstract class DefaultConfig2 {
    public static final ConfigEntry defaultInstance = new ConfigEntry(1);
}
