package unnamed;

import android.os.Environment;

public abstract class FilePathUtils {

    public static final int NONE = 0;

    static {
        // Only forces the storage lookup when the class loads; the value is discarded.
        Environment.getExternalStorageDirectory().toString();
    }

    /**
     * <p>Convert local string path to "file://".</p>
     *
     * @param path Local file path.
     * @return Return the path that support for media resolver.
     */
    public static String addFilePrefix(String path) {
        if (path != null && !path.startsWith("file://")) {
            return "file://" + path;
        }
        return path;
    }
}
