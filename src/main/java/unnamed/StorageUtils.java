package unnamed;

import java.io.File;

/**
 * File checks and copies used by the My Art screen, over the app's storage helper.
 */
public final class StorageUtils {
    public boolean isDirExists(String path) {
        File dir = new File(path);
        return dir.exists() && dir.isDirectory();
    }

    public boolean createDir(String path) {
        return StorageHelper.createDirectory(path);
    }

    public boolean isFileExists(String path) {
        return StorageHelper.fileExists(path);
    }

    public boolean copyFile(String sourcePath, String targetPath) {
        return StorageHelper.copyFile(sourcePath, targetPath);
    }
}
