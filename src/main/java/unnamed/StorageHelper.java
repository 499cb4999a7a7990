/*
 * Small java.io helpers: path existence checks, directory creation, listing, copying through
 * FileChannel and recursive deletion, plus the app files directory path from the Context. Most
 * failures come back as false or null results rather than being thrown.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.List;

public final class StorageHelper {

  public final Context context;

  public StorageHelper(Context context) {
    this.context = context;
  }

  public final String getFilesDirPath() {
    File fileDir = context.getFilesDir();
    return fileDir.getAbsolutePath();
  }

  /**
   * Skips null and swallows IOException, so a finally block can pass it streams that were never
   * opened.
   */
  public static void closeQuietly(Closeable closeable) {
    try {
      if (closeable != null) {
        closeable.close();
      }
    } catch (IOException ignored) {
    }
  }

  public static boolean fileExists(String filePath) {
    return new File(filePath).exists();
  }

  public static boolean pathExists(String path) {
    return new File(path).exists();
  }

  public static boolean createDirectory(String dirPath) {
    File file = new File(dirPath);
    // An existing path, whether file or directory, returns false with a warning. Otherwise the
    // result is that of mkdirs, which also creates missing parents.
    if (file.exists()) {
      Log.w("Storage", "Directory '" + dirPath + "' already exists");
      return false;
    }
    return file.mkdirs();
  }

  public static List listFiles(String path) {
    // listFiles returns null when the path is not a readable directory, and that null is passed on
    // to the caller.
    File[] files = new File(path).listFiles();
    if (files != null) {
      return Arrays.asList(files);
    }
    return null;
  }

  public static boolean copyFile(String sourceFilePath, String destinationFilePath) {
    File sourceFile = new File(sourceFilePath);
    // A missing source or a directory returns false before any destination is created.
    if (!sourceFile.isFile()) {
      return false;
    }

    FileInputStream inStream = null;
    FileOutputStream outStream = null;
    try {
      inStream = new FileInputStream(sourceFile);
      FileInputStream fileInputStream = inStream;
      // FileOutputStream creates the destination or truncates an existing one.
      outStream = new FileOutputStream(new File(destinationFilePath));
      FileChannel inChannel = fileInputStream.getChannel();
      FileChannel outChannel = outStream.getChannel();
      // A single transferTo call copies from position 0 for the full source size.
      inChannel.transferTo(0, inChannel.size(), outChannel);
      return true;
    } catch (Exception e) {
      Log.e("Storage", "Failed copy", e);
      return false;
    } finally {
      closeQuietly(inStream);
      closeQuietly(outStream);
    }
  }

  public static boolean deleteRecursively(String path) {
    File parentFile = new File(path);
    if (parentFile.exists()) {
      File[] files = parentFile.listFiles();
      // A null listing means the path is a plain file or cannot be read, so it is deleted
      // directly.
      if (files == null) {
        return parentFile.delete();
      }

      for (int i = 0; i < files.length; i++) {
        if (files[i].isDirectory()) {
          // Subdirectories are emptied by recursion before their own delete. The results of child
          // deletes are ignored, and the final parent delete gives the overall result.
          deleteRecursively(files[i].getAbsolutePath());
        } else {
          files[i].delete();
        }
      }
    }
    // For a path that does not exist, delete returns false.
    return parentFile.delete();
  }
}
