/*
 * Holds the external storage root path as a string and extracts lowercase file extensions.
 */
package unnamed;

import android.os.Environment;

public abstract class FileUtils3 {
  public static final String externalStorageDir = Environment.getExternalStorageDirectory().toString();

  public static String getFileExtension(String fileName) {
    // "Photo.JPG" gives "jpg"; with no dot, lastIndexOf returns -1, so the whole name is
    // lowercased.
    return fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
  }
}
