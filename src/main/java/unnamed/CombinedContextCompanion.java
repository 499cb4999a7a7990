package unnamed;

/**
 * Companion of CombinedContext; it holds no state of its own.
 */
public final class CombinedContextCompanion {
}
