package unnamed;

/** File path helpers. */
public final class PathHelper {
    // Joined paths may carry doubled separators ("dir//file"); they are collapsed to one.
    public static String normalize(String path) {
        return path == null ? null : path.replaceAll("/{2,}", "/");
    }
}
