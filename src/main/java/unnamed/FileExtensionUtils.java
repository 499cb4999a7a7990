package unnamed;

/**
 * File name helpers.
 */
public final class FileExtensionUtils {
    /** The text after the last dot of the file name, or "" when it has none. */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        return dot > slash ? path.substring(dot + 1) : "";
    }
}
