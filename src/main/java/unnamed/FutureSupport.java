package unnamed;

/**
 * Switches of the futures; shared outcome instances are used unless this is set.
 */
public final class FutureSupport {
    public static final boolean noSharedOutcomes = false;
}
