package unnamed;

/**
 * Iterator type that CancelableIterable hands out.
 */
public interface CancelIterator {
}
