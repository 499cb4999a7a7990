package unnamed;

import android.net.Uri;

import java.io.File;

/**
 * File and document helpers. The shared ones live in AppFileUtils and are reached through this
 * name too; the path and uri conversions some screens use are added here.
 */
public abstract class FileUtils extends AppFileUtils {

    /** Lower-case extension without the dot, e.g. "png". */
    public static String getExtension(String filePath) {
        return getFileExtension(filePath);
    }

    /** A plain file path: a "file://" uri loses its scheme, anything else is returned as it is. */
    public static String toLocalPath(String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith("file://")) {
            return Uri.parse(path).getPath();
        }
        return path;
    }

    /** Same as toLocalPath; the picker uses this name for the paths it shows. */
    public static String normalizePath(String path) {
        return toLocalPath(path);
    }

    public static File getFile(String path) {
        return new File(toLocalPath(path));
    }

    /** "file://" uri string of a plain path; content, web and file uris are kept. */
    public static String pathToUri(String path) {
        return toFileUriIfNeeded(path);
    }

    public static String toUriString(String path) {
        if (path == null || path.isEmpty()) {
            return path;
        }
        return Uri.fromFile(getFile(path)).toString();
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
