package unnamed;

/**
 * The transition that does nothing: a loaded image is shown at once.
 */
public final class NoOpFilter implements Filter2 {
    public static final NoOpFilter INSTANCE = new NoOpFilter();

    @Override
    public boolean test(Object obj, Target target) {
        return false;
    }
}
