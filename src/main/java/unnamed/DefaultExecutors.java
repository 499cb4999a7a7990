package unnamed;

/** The executor used for delayed tasks when a dispatcher has none of its own. */
public final class DefaultExecutors implements ExecutorMarker {
    public static final DefaultExecutors DEFAULT = new DefaultExecutors();

    private DefaultExecutors() {
    }
}
