package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.talrono.obimagecompression.ui.activity.ObImageCompressorFirstPreviewActivity;
import com.talrono.obimagecompression.ui.activity.ObImageCompressorSelectedImageActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shared helpers for file extensions, copying between content URIs, creating a media folder per
 * API level and turning a URI back into a file path.
 */
public abstract class ImageFileUtils {

    /**
     * Read once when the class loads; on API 29 and above it is used only by the pre-Q branch of
     * makeDirectory.
     */
    public static final String externalStorageDir = Environment.getExternalStorageDirectory().toString();

    public static final String logTag = "ObImageCompressorFileUtils";

    /**
     * <p>Get file extension from file path string.</p>
     *
     * @param filePath File path string.
     * @return Return the lower-case file extension, or an empty string for a null or empty path.
     */
    public static String getFileExtension(String filePath) {

        if (filePath == null || filePath.length() == 0) {
            return "";
        }
        // With no dot, lastIndexOf gives -1, so the whole string comes back lower-cased: "readme"
        // gives "readme", and "a/B.JPG" gives "jpg".
        int lastIndex = filePath.lastIndexOf(".");
        return filePath.substring(lastIndex + 1).toLowerCase();
    }

    /**
     * <p>Copy a file from source URI to destination URI.</p>
     *
     * @param fromUriStr Source URI.
     * @param toUriStr   Destination URI.
     * @return Return false if an error was thrown, otherwise true.
     */
    public static boolean copyContentUri(final ObImageCompressorSelectedImageActivity activity, String fromUriStr, String toUriStr) {
        Log.println(4, logTag, FileSizeUtils.concat("srcPath:", fromUriStr));
        Log.println(4, logTag, "dstPath:" + toUriStr);
        try {
            // Both streams come from the activity's ContentResolver, so either URI may be a
            // content or a file URI the resolver accepts.
            InputStream in = activity.getContentResolver().openInputStream(Uri.parse(fromUriStr));
            OutputStream out = activity.getContentResolver().openOutputStream(Uri.parse(toUriStr));
            if (in != null && out != null) {
                AssetUtils.copy(in, out);
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (Throwable e2) {
            e2.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * <p>Create directory in android level specific:</p>
     * <p>Level <= 28: Call external directory.</p>
     * <p>Level >= 29: Call MediaStore.Images.Media.EXTERNAL_CONTENT_URI.</p>
     * <p>The path should follow the rule of this tool.</p>
     *
     * @param activity           Request activity.
     * @param folderName         The folder name string.
     * @param folderParentName   Display name of the inserted media entry.
     * @return On failed will return empty string, otherwise the absolute path or the content uri string.
     */
    public static String makeDirectory(final ObImageCompressorFirstPreviewActivity activity, final String folderName, String folderParentName) {

        // Before Q the folder is a real directory under external storage and the caller receives a
        // file-system path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            AppConfig.getInstance();
            // AppConfig's appFolder is not part of this path; only the Q+ branch nests the folder
            // under it.
            File file_ = new File(externalStorageDir, folderName);
            Log.println(4, logTag, "copyInternalToExternal_makeDirectory____root: " + file_);
            if (!file_.exists()) {
                file_.mkdirs();
            }
            return file_.getAbsolutePath();
        }
        if (AssetUtils.isAvailable(activity)) {
            ContentValues values = new ContentValues();
            Log.println(4, logTag, "makeDirectory__fileName: " + folderParentName);
            Log.println(4, logTag, "makeDirectory__mimeType: ");
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, folderParentName);
            // Builds a relative path such as "Pictures/<appFolder>/<folderName>", which MediaStore
            // places under the shared Pictures collection.
            StringBuilder builder = new StringBuilder().append(Environment.DIRECTORY_PICTURES);
            String absoluteRelativePath = StringUtils.join(builder.append(File.separator), AppConfig.getInstance().appFolder, File.separator, folderName);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, absoluteRelativePath);
            Uri sourceUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            values.put(MediaStore.MediaColumns.MIME_TYPE, "");
            if (sourceUri != null) {
                ContentResolver resolver = activity.getContentResolver();
                // On Q+ the "directory" is a MediaStore image row, and its content URI string is
                // returned instead of a path.
                Uri insertUri = resolver.insert(sourceUri, values);
                if (insertUri != null) {
                    resolver.update(insertUri, values, (String) null, (String[]) null);
                    return insertUri.toString();
                }
            }
        }
        // Reached when the activity is not available or the insert returned null.
        return "";
    }

    /**
     * <p>Get absolute file path from uri.</p>
     *
     * @param context Request context.
     * @param uri     File uri.
     * @return Return file absolute path or null if failed.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (AssetUtils.isAvailable(context) && uri != null) {
            int sdkVersion = Build.VERSION.SDK_INT;
            String selection = null;
            String[] selectionArgs = null;

            if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
                if ("com.android.externalstorage.documents".equals(uri.getAuthority())) { // ExternalStorageProvider
                    String docId = DocumentsContract.getDocumentId(uri);
                    // External-storage document ids look like "primary:DCIM/a.jpg", so split[1] is
                    // the path relative to the storage root.
                    String[] split = docId.split(":");
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) { // DownloadsProvider
                    String docId = DocumentsContract.getDocumentId(uri);
                    try {
                        if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                            // Download document ids are parsed as a numeric row id and appended to a
                            // collection URI that depends on the API level.
                            uri = ContentUris.withAppendedId(Uri.parse("content://media/picker/0"), Long.parseLong(docId));
                        } else {
                            uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                        }
                    } catch (NumberFormatException e) {
                        return null;
                    }
                } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) { // MediaProvider
                    String docId = DocumentsContract.getDocumentId(uri);
                    // Media document ids look like "image:42": the prefix picks the collection and
                    // the number becomes the _id selection argument.
                    String[] split = docId.split(":");
                    String type = split[0];
                    if ("image".equals(type)) {
                        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }

                    selection = "_id=?";
                    selectionArgs = new String[]{split[1]};
                }
            }

            // Document URIs rewritten above also arrive here, now carrying a selection for the
            // query.
            if ("content".equalsIgnoreCase(uri.getScheme())) { // MediaStore (and general)
                if (AssetUtils.isAvailable(context) && context.getContentResolver() != null) {
                    String[] projection = new String[]{MediaStore.MediaColumns.DATA};

                    try (Cursor itemCursorTmp = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
                        int columnIndex = itemCursorTmp.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                        if (itemCursorTmp.moveToFirst()) {
                            return itemCursorTmp.getString(columnIndex);
                        }
                    } catch (Exception ignored) {
                    }
                }
            } else if ("file".equalsIgnoreCase(uri.getScheme())) { // File
                return uri.getPath();
            }
        }
        return null;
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

    /**
     * <p>Check given context validation.</p>
     *
     * @param context The given context.
     * @return Return true if valid.
     */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        // An activity that is finishing or destroyed counts as invalid; any other non-null context
        // counts as valid.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }
}
