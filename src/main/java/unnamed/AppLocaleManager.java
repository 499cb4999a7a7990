package unnamed;

/**
 * App-wide locale storage: locale work runs one task at a time on this executor. Reading the
 * field from a static block makes the executor exist before the screens start.
 */
public abstract class AppLocaleManager {
    public static final SerialExecutor serialExecutor = new SerialExecutor(new BackgroundExecutor());
}
