/*
 * Holds one shared ConfiguredHandler, built from DefaultHandlerConfig.INSTANCE when the class
 * loads.
 */
package unnamed;

public final class DefaultFilters {

    public static final ConfiguredHandler defaultFilter;

    static {
        defaultFilter =
                new ConfiguredHandler(DefaultHandlerConfig.INSTANCE);
    }
}
