package unnamed;

/**
 * The transition factories used when a request names none.
 */
public final class TaskFactories {
    // Every source gets the no-op transition.
    public static final TaskFactory DEFAULT = new MultiCallback(0);

    private TaskFactories() {
    }
}
