package unnamed;

/**
 * Something that holds declarations (a class or a file of top-level functions), which callable
 * references name as their owner. Callers only pass it on and test its kind, so it has no
 * members of its own.
 */
public interface BaseInterface {
}
