package unnamed;

/**
 * Base of the data guards, such as ImmutabilityGuard.
 */
public abstract class BaseGuard {
}
