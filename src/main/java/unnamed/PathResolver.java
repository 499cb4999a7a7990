package unnamed;

import android.os.Environment;

/**
 * File helpers of the mockup screens: the log tag, the public pictures folder that saves go to
 * before Android 10, and local paths turned into the file URIs that the image loader takes.
 */
public final class PathResolver {
    public static final String TAG = "ObMockFileUtils";
    public static final String tag = TAG;
    public static final String rootPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();

    private PathResolver() {
    }

    /** Gives a local path the file scheme; paths that already have it are returned as they are. */
    public static String resolvePath(String path) {
        if (path == null || path.startsWith("file://")) {
            return path;
        }
        return "file://" + path;
    }
}
