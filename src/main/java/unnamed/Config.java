package unnamed;

/**
 * The unconfined dispatcher: it needs no dispatch, so a continuation resumes right in the
 * thread that resumes it.
 */
public final class Config extends InstanceTarget {
    public static final int DEFAULT = 0;
    public static final Config INSTANCE = new Config();

    @Override
    public void dispatch(CoroutineContextNode context, Runnable runnable) {
        runnable.run();
    }
}
