/*
 * Static file helpers for paths and bitmap saving. The two external storage paths are read once
 * when the class loads. The path helpers turn a string into an extension or a File.
 * saveBitmapToFile writes a bitmap and reports where it landed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Environment;

import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;

import java.io.File;
import java.io.FileOutputStream;

public abstract class FileUtils2 {

    public static final String externalStoragePath = Environment.getExternalStorageDirectory().toString();
    /** Public Documents folder, where saves below API 29 are written directly. */
    public static final String externalSdcardDocumentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();


    /**
     * Takes everything after the last dot and lowercases it, so "a.b.JPG" gives "jpg"; with no dot
     * lastIndexOf returns -1, the +1 makes it 0, and the whole name comes back lowercased.
     */
    public static String getFileExtension(String filename) {
        return filename.substring(filename.lastIndexOf(".") + 1).toLowerCase();
    }

    public static File toFile(String path) {
        if (path == null || path.length() == 0) return null;
        if (path.startsWith("file://")) path = path.replace("file://", "");
        return new File(path);
    }

    /**
     * The extension is already lowercased, so this is a case-insensitive match; "photo" with no
     * dot gives false.
     */
    public static boolean isPngFile(String path) {
        return getFileExtension(path).equalsIgnoreCase("PNG");
    }

    /**
     * Returns the written file's absolute path, or null when context is null or any Throwable is
     * thrown while writing; the context only gates the save and is otherwise just logged.
     */
    public static String saveBitmapToFile(ObBgRemoverMainActivity context, Bitmap finalBitmap, File file, Bitmap.CompressFormat compressFormat) {
        Logger.debug("pO", "saveFileInInternalStorage: context" + context);
        Logger.debug("pO", "saveFileInInternalStorage: finalBitmap" + finalBitmap);
        Logger.debug("pO", "saveFileInInternalStorage: file" + file);
        Logger.debug("pO", "saveFileInInternalStorage: compressFormat" + compressFormat);
        if (context == null) {
            Logger.debug("pO", "saveFileInInternalStorage:  ");
            return null;
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the maximum for lossy formats.
            finalBitmap.compress(compressFormat, 100, out);
            // The stream is flushed and closed before the length is read, so the logged size
            // counts every written byte.
            out.flush();
            out.close();

            Logger.debug("pO", "saveFileInInternalStorage: " + file.getAbsolutePath());
            Logger.debug("pO", "saveFileInInternalStorage: " + file.length());
            return file.getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.error("pO", "Error: " + e.getMessage());
        }
        return null;
    }
}
