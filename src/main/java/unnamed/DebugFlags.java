package unnamed;

/**
 * Whether debug logs are written; off in the shipped app.
 */
public final class DebugFlags {
    public static boolean enabled = false;
}
