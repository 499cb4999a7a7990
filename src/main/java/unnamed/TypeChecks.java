package unnamed;

/**
 * Checks on queued calls of the download dispatcher (ImageLoader2's call deques).
 */
public final class TypeChecks {
    // A queued call is never null; a null entry means the deque was corrupted.
    public static void ensureType(Object call) {
        if (call == null) {
            throw new NullPointerException("null cannot be cast to a queued call");
        }
    }
}
