package unnamed;

/**
 * Abstract base holding a single default constant.
 */
public abstract class ConstantsBase extends EmptyResources {
    /**
     * Defaults to zero; subclasses and callers read it as the baseline value.
     */
    public static final int DEFAULT = 0;
}
