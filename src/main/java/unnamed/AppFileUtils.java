package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ui.BusinessCardApplication;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public abstract class AppFileUtils {

    /**
     * Read once when the class loads; getExternalDirectory and the pre-API-29 branch of
     * createSaveLocation build their folders beneath it.
     */
    public static final String externalStorageRoot = Environment.getExternalStorageDirectory().toString();

    public static final String TAG = "FileUtils";

    /** The compressed bytes must exist before they are written out. */
    public static void verifyBytes(byte[] bytes) {
        // A null array throws NullPointerException carrying the message "toByteArray(...)"; a
        // non-null array, even an empty one, passes with no effect.
        java.util.Objects.requireNonNull(bytes, "toByteArray(...)");
    }

    // Copy Uri-to-Uri
    public static boolean copyUriToUri(Activity activity, String input, String output) {
        // Both strings are parsed as URIs and opened through the activity's ContentResolver, so
        // each side may be any URI the resolver can open.
        try {
            InputStream is = activity.getContentResolver().openInputStream((Uri.parse(input)));
            OutputStream os = activity.getContentResolver().openOutputStream(Uri.parse(output));

            // When either stream comes back null nothing is copied, yet true is still returned;
            // true only means no exception escaped the opens and the copy.
            if (is != null && os != null) {
                AssetUtils.copyStream(is, os);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    // Copy asset to PATH (file)
    public static void copyAssetToFile(Activity activity, String assetFileName, String toFilePath) {
        try {
            AssetManager assetManager = activity.getAssets();

            final String CHECK_PREFIX = "file://";

            if (assetFileName.startsWith(CHECK_PREFIX)) {
                final String PREFIX = "file:///android_asset/";
                assetFileName = assetFileName.replace(PREFIX, "");
            }

            try (InputStream in = assetManager.open(assetFileName);
                 // Create output stream
                 OutputStream out = new FileOutputStream(toFilePath)) {
                byte[] buffer = new byte[1024];
                int read;
                // Copies in 1024-byte chunks until read returns -1 at end of stream;
                // FileOutputStream creates toFilePath or truncates an existing file.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (Exception e) {
                // Failures opening the asset or writing the file end here without being printed or
                // rethrown, so the caller gets no signal; try-with-resources has already closed
                // whichever streams were opened.
                e.getMessage();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    // Copy Internal file to External storage
    // INTERNAL -> EXTERNAL
    public static String copyInternalToExternal(Activity activity, File inputUri) // internal
    {
        // Stays "" only for a null input; every other failure path returns the input's own path
        // instead, through the final return.
        String outputExternalFilePath = "";

        // A null or missing file, or an invalid activity, skips the copy entirely.
        if (inputUri != null && inputUri.exists() && AppUtils.isContextValid(activity)) {
            try {
                InputStream is = activity.getContentResolver().openInputStream(Uri.fromFile(inputUri));
                OutputStream os;

                String inputFilePath = inputUri.getAbsolutePath();

                // Store file new name
                String timeStamp = createTimestampedName();
                // Timestamped name plus the text after the input's last dot, e.g.
                // ".../files/card.pdf" gives createTimestampedName() + ".pdf"; a path with no dot
                // makes lastIndexOf return -1, so the whole path is appended as the extension.
                String newFileName = timeStamp + "." + inputFilePath.substring(inputFilePath.lastIndexOf(".") + 1, inputFilePath.length());

                Log.i(TAG, "copyInternalToExternal: filePath -> " + inputFilePath);

                String mimeType = "";
                String uriStoreDir = "";
                // The type comes from case-sensitive substring tests in this order, first match
                // winning: "a.PNG" matches nothing and leaves mimeType and uriStoreDir empty, and
                // a path containing ".pdf" anywhere is treated as PDF.
                if (inputFilePath.contains(".pdf")) {
                    mimeType = "application/pdf";
                    uriStoreDir = Environment.DIRECTORY_DOCUMENTS;
                } else if (inputFilePath.contains(".png")) {
                    mimeType = "image/png";
                    uriStoreDir = Environment.DIRECTORY_PICTURES;
                } else if (inputFilePath.contains(".jpeg")) {
                    mimeType = "image/jpeg";
                    uriStoreDir = Environment.DIRECTORY_PICTURES;
                } else if (inputFilePath.contains(".jpg")) {
                    mimeType = "image/jpeg";
                    uriStoreDir = Environment.DIRECTORY_PICTURES;
                }

                // On API 29 and up only ROOT_FOLDER is passed, because createSaveLocation adds
                // Documents or Pictures itself from the MIME type; below that the shared directory
                // name is prefixed here, giving externalStorageRoot/Pictures/ROOT_FOLDER for
                // images.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    outputExternalFilePath = createSaveLocation(activity, BusinessCardApplication.ROOT_FOLDER, newFileName, mimeType);
                } else {
                    String relPath = uriStoreDir + File.separator + BusinessCardApplication.ROOT_FOLDER;
                    outputExternalFilePath = createSaveLocation(activity, relPath, newFileName, mimeType);

                    inputFilePath.contains(".pdf");
                }

                if (outputExternalFilePath.startsWith("content://")) {
                    os = activity.getContentResolver().openOutputStream(Uri.parse(outputExternalFilePath));

                } else {
                    // File path
                    File fileExternal = new File(outputExternalFilePath + File.separator + newFileName);
                    os = new FileOutputStream(fileExternal);
                    outputExternalFilePath = fileExternal.getAbsolutePath();
                }

                // Stream
                if (is != null) {
                    // A null input stream skips the copy but the output location is still
                    // returned.
                    AssetUtils.copyStream(is, os);
                }
                return outputExternalFilePath;

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // Reached after a failed guard or a caught error: the caller gets the original internal
        // path back, so a result equal to the input means no copy was made.
        return inputUri != null ? inputUri.getAbsolutePath() : outputExternalFilePath;
    }

    // Delete Uri (file only)
    public static void deleteFile(String filePath) {
        if (filePath == null) {
            return;
        }

        File file = new File(filePath.replace("file://", ""));
        file.toString();
        if (file.exists()) {

            // Only regular files are deleted; directories and missing paths are left alone, and
            // the boolean from delete is not checked, so callers learn nothing about the outcome.
            if (file.isFile()) {
                file.toString();
                file.delete();
            }
        }
    }

    // Get Bitmap from Assets Uri
    public static Bitmap loadBitmapFromAssets(Activity activity, String imageFilePath) // Bitmap - BitmapFactory.decodeStream
    {
        Bitmap bitmap;
        InputStream inputStream = null;

        try {

            if (imageFilePath.startsWith("file://")) {
                imageFilePath = imageFilePath.replace("file:///android_asset/", "");
            }

            inputStream = activity.getAssets().open(imageFilePath);
            // decodeStream returns null for data it cannot decode, so a null result means either a
            // missing asset (the IOException path) or undecodable content.
            bitmap = BitmapFactory.decodeStream(inputStream);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block closes the stream on both the success and IOException paths; a
            // close failure is only printed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    // Get Extension from Local Uri
    public static String getFileExtension(String filePath)
    {
        // Lower-cased text after the last dot: "photo.JPG" gives "jpg", "a.tar.gz" gives "gz", and
        // a name without a dot comes back whole, lower-cased.
        return filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length()).toLowerCase();
    }

    public static String getFileName(String filePath)
    {
        // Text after the last '/': "/a/b/c.png" gives "c.png", a name with no slash comes back
        // whole, and a trailing slash gives "".
        return filePath.substring(filePath.lastIndexOf('/') + 1);
    }

    // Create a new name with time-stamp
    public static String createTimestampedName() {
        Date date = new Date();
        // Second resolution, so two calls within the same second return the same name; digits
        // follow the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault());

        // Each call also overwrites the shared static BusinessCardApplication.PREFIX_SAVED_IMG
        // with the literal stripped of whitespace plus "_", and that prefix starts the returned
        // name.
        BusinessCardApplication.PREFIX_SAVED_IMG = "Ad Maker".replaceAll("\\s+", "") + "_";
        return BusinessCardApplication.PREFIX_SAVED_IMG + simpleDateFormat.format(date);
    }

    // Check an Uri content
    public static void checkUriSize(Activity activity, Uri uri) {
        long fileSize = 0;
        String scheme;
        InputStream inputStream;

        // An invalid activity or a null uri returns without reading anything.
        if (!AppUtils.isContextValid(activity)) {
            return;
        }

        if (uri == null) {
            return;
        }

        scheme = uri.getScheme();
        // Throws NullPointerException for a URI without a scheme. The content branch uses
        // available(), which is not guaranteed to equal the full size.
        if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            try {
                inputStream = activity.getContentResolver().openInputStream(uri);

                if (inputStream != null) {
                    try {
                        fileSize = inputStream.available();
                    } finally {
                        inputStream.close();
                    }
                }
            } catch (Exception e) {
                // Any open, size or close failure is printed and the size stays 0.
                e.printStackTrace();
            }

        } else if (scheme.equals(ContentResolver.SCHEME_FILE)) {
            // For file URIs the local file's length is used, 0 when it does not exist; schemes
            // other than content and file leave the size at 0.
            String path = uri.getPath();
            File file = null;
            try {
                file = new File(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (file != null) {
                fileSize = file.length();
            }
        }
    }

    // Get Real PATH (file) content from Uri
    public static String getRealPathFromUri(Context context, Uri uri)
    {
        String selection = null;
        String[] selectionArgs = null;
        // "" is the result for every unresolved case: invalid context, null uri, a non-numeric
        // download id, a query error or an empty cursor.
        String filePath = "";

        if (!AppUtils.isContextValid(context)) {
            return filePath;
        }

        if (uri == null) {
            return filePath;
        }

        // Document Uris are resolved to their backing media / download entries
        if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            // Storage document ids look like "primary:DCIM/a.jpg"; the part after the colon is
            // appended to the external storage root, giving "<root>/DCIM/a.jpg", and the volume
            // part before it is dropped.
            if (FileUtils.isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (FileUtils.isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                // A non-numeric download id cannot be resolved here and yields an empty path.
                try {
                    uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(id));
                } catch (NumberFormatException e) {
                    return filePath;
                }
            } else if (FileUtils.isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                // An id such as "image:1234" selects the Images collection and the row with _id
                // 1234; other types keep the document URI but still apply the _id selection. An id
                // without ':' makes split[1] throw ArrayIndexOutOfBoundsException, which is not
                // caught here.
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
        // Content URIs, whether rewritten above or passed in directly, are queried for the _data
        // column and the first row's value is returned; a document URI of none of the three kinds
        // arrives unchanged with no selection.
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme()) && AppUtils.isContextValid(context) && context.getContentResolver() != null) { // Return the remote address
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
                if (cursor != null) {
                    // getColumnIndexOrThrow throws IllegalArgumentException when the provider has
                    // no _data column; the catch turns that into "".
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    if (cursor.moveToFirst()) {
                        filePath = cursor.getString(column_index);
                        return filePath;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return filePath;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return filePath;
        } else if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {                  //  The local address
            return uri.getPath();
        }
        return filePath;
    }

    // Create File from Uri
    public static File toFile(String filePath /* not start with file:// */)
    {
        // Null or empty input gives null rather than a File.
        if (filePath == null || filePath.length() == 0) {
            return null;
        }
        String realPath = filePath.replace("file://", "");
        return new File(realPath);
    }

    // Check Uri exists
    public static boolean fileExists(String filePath /* not start with file:// */)
    {
        if (filePath == null || filePath.length() == 0) {
            return false;
        }

        String realPath = filePath.replace("file://", "");
        File file = new File(realPath);
        return file.exists();
    }

    /**
     * Returns false for a null activity, null URI or empty URI string; otherwise the answer comes
     * from an ActivityUriTask built with mode 2 that carries the activity and URI in its fields.
     */
    public static boolean isUriAvailable(Activity activity, Uri fileUri) // file available
    {
        Objects.toString(fileUri);
        if (activity == null) {
            return false;
        }

        if (fileUri == null) {
            return false;
        }

        if (fileUri.toString() == null || fileUri.toString().length() == 0) {
            return false;
        }

        ActivityUriTask task = new ActivityUriTask(2);
        task.activity = activity;
        task.uri = fileUri;
        return task.check();
    }

    /**
     * On API 29 and above, this inserts an empty pending media entry and returns its content URI,
     * or "" on failure. Below 29, it creates the folder under the external root and returns its
     * path.
     */
    public static String createSaveLocation(Context context, String rootStorageFolder, String mediaName, String mediaType) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            String imageSavedPath = "";
            if (AppUtils.isContextValid(context)) {
                Uri externalContentUri = null;
                ContentValues values = null;

                // New (Android 10) : Get URI
                values = new ContentValues();
                // mediaName is used as given, so it must already carry its extension, as the name
                // built in copyInternalToExternal does.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, mediaName);
                // A PDF is filed under Documents/<rootStorageFolder> in the Files collection;
                // anything else under Pictures/<rootStorageFolder> in the Images collection.
                boolean isPdf = "application/pdf".equals(mediaType);
                values.put(MediaStore.Images.Media.RELATIVE_PATH, (isPdf ? Environment.DIRECTORY_DOCUMENTS : Environment.DIRECTORY_PICTURES) + File.separator + rootStorageFolder);

                externalContentUri = isPdf ? MediaStore.Files.getContentUri("external") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                // Setup the content
                values.put(MediaStore.Images.Media.IS_PENDING, 1);
                values.put(MediaStore.Images.Media.MIME_TYPE, mediaType);

                // Get content resolver
                ContentResolver resolver = context.getContentResolver();

                // Create the URI
                Uri externalAudioFileUi = null;
                if (resolver != null && externalContentUri != null) {
                    // insert returns null when the provider rejects the row, and the method then
                    // returns "".
                    externalAudioFileUi = resolver.insert(externalContentUri, values);

                    // Open and close the new entry once
                    if (externalAudioFileUi != null) {
                        try {
                            // The entry is only opened and closed here; its content is written
                            // later by the caller through the returned URI, as
                            // copyInternalToExternal does.
                            final OutputStream os = resolver.openOutputStream(externalAudioFileUi);
                            if (os != null) {

                                os.flush();
                                os.close();
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            e.getMessage();
                        }
                    }
                } // END IF externalContentUri != null

                // Clear the pending flag
                values.clear();
                // The pending flag is cleared before returning, so the entry becomes visible
                // before the caller has written its content.
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                if (resolver != null && externalAudioFileUi != null) {
                    resolver.update(externalAudioFileUi, values, null, null);
                    externalAudioFileUi.toString();
                }

                // Return the saved path
                imageSavedPath = externalAudioFileUi != null ? externalAudioFileUi.toString() : "";

            } // END IF isContextValid()

            return imageSavedPath;

        } // END IF version >= 29
        else {
            // Before API 29 mediaName and mediaType are not used: the folder
            // externalStorageRoot/rootStorageFolder is created if missing, without checking the
            // mkdirs result, and its path is returned for the caller to append a file name.
            File fileImageSaved = new File(externalStorageRoot + "/" + rootStorageFolder);
            if (!fileImageSaved.exists()) {
                fileImageSaved.getName();
                fileImageSaved.mkdirs();
            }
            return fileImageSaved.getAbsolutePath();
        }

    }


    /**
     * Same folder logic as the pre-29 branch of createSaveLocation, but at every API level;
     * saveBitmapToMediaStore uses it for its older-version path.
     */
    public static String getExternalDirectory(String rootStorageFolder) {
        // Return the saved path
        File fileImageSaved = new File(externalStorageRoot + "/" + rootStorageFolder);
        if (!fileImageSaved.exists()) {
            fileImageSaved.getName();
            fileImageSaved.mkdirs();
        }
        return fileImageSaved.getAbsolutePath();

    }


    // Folder inside the app's internal files directory
    public static String getInternalDirectory(Activity activity, String rootStorageFolder) {
        // Return the saved path
        File file = new File(activity.getFilesDir().getAbsolutePath() + "/" + rootStorageFolder);
        // Folder under the app's private files directory, e.g. rootStorageFolder "temp" gives
        // <filesDir>/temp, created on demand.
        if (!file.exists()) {
            file.getName();
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }


    // Create file
    public static String saveBitmapAsPng
    (
            Activity activity,
            Bitmap bitmap,
            String parentFolder,
            String targetFileNameWithoutExtension,
            Bitmap.CompressFormat format
            ) {
        if (activity == null) {
            return null;
        }

        File file = null;
        FileOutputStream fos = null;

        // The extension is always ".png" whatever format is passed, so a JPEG compress still
        // yields a file named .png.
        String targetExtension = ".png";

        // Init new file
        String storageDir = getInternalDirectory(activity, parentFolder);
        file = new File(storageDir + File.separator + targetFileNameWithoutExtension + targetExtension);
        // An existing file of the same name is deleted first, so the save replaces it.
        if (file.exists()) {
            file.exists();
            file.delete();
            file.exists();
        }

        try {

            // Write to file
            fos = new FileOutputStream(file);
            // Quality 100; PNG is lossless and ignores the value, while JPEG and WEBP take it as
            // the highest setting.
            bitmap.compress(format, 100, fos);
            fos.flush();
            fos.close();
            file.getAbsolutePath();

            // Broadcast : Allows the media file to appear in Gallery & Managed drop-down.
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, new MediaScanListener2(4));

            return file.getAbsolutePath();
        } catch (Throwable ex) {

            ex.printStackTrace();
            ex.getMessage();
            // Closes the stream if the failure came after it was opened; any Throwable, including
            // one from a null bitmap, ends in a null result.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }

        return null;
    }

    public static String saveBitmapToMediaStore
    (
            Activity activity,
            Bitmap bitmap,
            String rootFolder,
            String targetFileNameWithoutExtension,
            Bitmap.CompressFormat format,
            final String logTag_method
    ) {
        // "" is the result for every failure on API 29 and up and for a failed write below it;
        // logTag_method only labels the Crashlytics reports.
        String imageSavedPath = "";
        if (!AppUtils.isContextValid(activity)) {
            return imageSavedPath;
        }

        final String mediaExt = ".png";
        final String imageMimeType = "image/png";
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) { // 29 and later

            if (AppUtils.isContextValid(activity)) {

                ContentValues values = new ContentValues();
                // The display name gets ".png" appended and the MIME type is image/png regardless
                // of the format argument.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, targetFileNameWithoutExtension + mediaExt);
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + rootFolder);
                values.put(MediaStore.Images.Media.MIME_TYPE, imageMimeType); // target file type
                // SIZE is the bitmap's in-memory pixel byte count, not the compressed length: a
                // 100×100 ARGB_8888 bitmap records 40000.
                values.put(MediaStore.Images.Media.SIZE, bitmap.getByteCount());
                values.put(MediaStore.Images.Media.WIDTH, bitmap.getWidth());
                values.put(MediaStore.Images.Media.HEIGHT, bitmap.getHeight());

                // Pending until the write below finishes, so other apps do not see a partly
                // written image.
                values.put(MediaStore.Images.Media.IS_PENDING, 1);

                ContentResolver resolver = activity.getContentResolver();

                Uri collection = null;

                Set<String> allExternalVolumeNames = MediaStore.getExternalVolumeNames(activity);
                if (allExternalVolumeNames != null && !allExternalVolumeNames.isEmpty()) {
                    ArrayList<String> allExternalVolumeNamesList = new ArrayList<>(allExternalVolumeNames);

                    if (allExternalVolumeNamesList.size() > 0) {
                        final String CONTENT_EXTERNAL_PRIMARY = "external_primary";
                        final String CONTENT_EXTERNAL = "external";

                        // Volume choice: external_primary when listed, else external, else the
                        // first listed name; an empty volume set skips everything and returns "".
                        String validVolumeNames = CONTENT_EXTERNAL_PRIMARY;

                        if (!allExternalVolumeNamesList.contains(CONTENT_EXTERNAL_PRIMARY)) {

                            if (allExternalVolumeNamesList.contains(CONTENT_EXTERNAL)) {
                                validVolumeNames = CONTENT_EXTERNAL;
                            } else { // Unexpected case : Avoid content://null/null

                                validVolumeNames = allExternalVolumeNamesList.get(0);

                            }

                        }

                        // Media store
                        if (validVolumeNames != null && !validVolumeNames.isEmpty()) {
                            collection = MediaStore.Images.Media.getContentUri(validVolumeNames);
                        }

                        if (resolver != null && collection != null) {
                            // A collection URI without an authority, or with a scheme other than
                            // content, is reported to Crashlytics via AppUtils.buildUriErrorLog
                            // and the method returns "" before inserting anything.
                            String authenticate = collection.getAuthority();
                            if (authenticate == null || authenticate.isEmpty()) {

                                // Log
                                final String LOG_TITLE = "Uri hasn't Authenticate.";
                                String logAdditional = AppUtils.buildUriErrorLog(logTag_method, collection, values, LOG_TITLE);

                                // Firebase
                                if (FirebaseCrashlytics.getInstance() != null) {
                                    FirebaseCrashlytics.getInstance().recordException(new Throwable(logAdditional));
                                }

                                return imageSavedPath;
                            }

                            final String CONTENT = "content";

                            String scheme = collection.getScheme();

                            if (!CONTENT.equals(scheme)) {

                                // Log
                                final String LOG_TITLE = "Scheme is not valid : " + scheme;
                                String logAdditional = AppUtils.buildUriErrorLog(logTag_method, collection, values, LOG_TITLE);

                                // Firebase
                                if (FirebaseCrashlytics.getInstance() != null) {
                                    FirebaseCrashlytics.getInstance().recordException(new Throwable(logAdditional));
                                }

                                return imageSavedPath;
                            }

                            try {

                                // On success collection now holds the new row's URI rather than
                                // the collection; a null result falls through to return "".
                                collection = resolver.insert(collection, values);
                            } catch (Throwable ex) {
                                ex.printStackTrace();

                                // Log
                                final String LOG_TITLE = "contentResolver has insert operation getting crash.";
                                // Here collection is still the collection URI, so the report
                                // describes the target collection and the values.
                                String logAdditional = AppUtils.buildUriErrorLog(logTag_method, collection, values, LOG_TITLE);

                                // Firebase
                                if (FirebaseCrashlytics.getInstance() != null) {
                                    FirebaseCrashlytics.getInstance().recordException(new Throwable(logAdditional));
                                }

                                return imageSavedPath;
                            }

                            // Write the bitmap into the new entry
                            if (collection != null) {

                                try {
                                    final OutputStream os = resolver.openOutputStream(collection);
                                    if (os != null) {
                                        // Compresses straight into the MediaStore stream at
                                        // quality 100 in the caller's format; the name and MIME
                                        // type set above stay PNG.
                                        bitmap.compress(format, 100, os);

                                        os.flush();
                                        os.close();
                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    e.getMessage();
                                    // If the stream cannot be opened or written, the new row is
                                    // deleted and collection cleared, so no empty entry is left
                                    // behind and "" is returned.
                                    resolver.delete(collection, null, null);
                                    collection = null;
                                }
                            }
                        } else {
                            collection = null;
                        } // END IF collection != null

                        // Clear the pending flag
                        values.clear();
                        values.put(MediaStore.Images.Media.IS_PENDING, 0);
                        // The pending flag is cleared only for a row that survived the write.
                        if (resolver != null && collection != null) {
                            resolver.update(collection, values, null, null);
                            collection.toString();
                        }

                        // Return the saved path
                        imageSavedPath = collection != null ? collection.toString() : "";
                    }
                }

            } // END IF isContextValid()
        } // >= 29 ( Android 10 )
        else // Older versions
        {
            // Older versions write <externalStorageRoot>/<rootFolder>/<name>.png directly,
            // deleting any existing file first, and return its absolute path.
            String externalImagePath = getExternalDirectory(rootFolder) + File.separator + targetFileNameWithoutExtension + mediaExt;
            File fileImageSaved = new File(externalImagePath);
            if (fileImageSaved.exists()) {
                fileImageSaved.exists();
                fileImageSaved.delete();
            }

            FileOutputStream fos = null;
            try {

                fos = new FileOutputStream(fileImageSaved);
                bitmap.compress(format, 100, fos);
                fos.flush();
                fos.close();

                final String absolutePath = fileImageSaved.getAbsolutePath();

                // Broadcast : Allows the media file to appear in Gallery & Managed drop-down.
                MediaScannerConnection.scanFile(activity, new String[]{absolutePath}, null, new MediaScanListener2(0));

                // Return the saved path
                return fileImageSaved.getAbsolutePath();
            } catch (Throwable ex) {

                // A failure here returns "".
                ex.printStackTrace();
                ex.getMessage();
            }

        }

        return imageSavedPath;
    }

    public static String saveBitmapToFile // Saved file
    (
            Activity activity,
            Bitmap bitmap,
            String targetFileFolder,
            String targetFileNameWithExtension
    ) {
        if (activity == null) {
            return null;
        }

        File file = null;
        FileOutputStream fos = null;

        // Get folder
        file = new File(targetFileFolder);
        if (!file.exists()) {
            file.getName();
            file.mkdirs();
        }

        // Init new file
        file = new File(file.getAbsolutePath() + File.separator + targetFileNameWithExtension);
        if (file.exists()) {
            file.exists();
            file.delete();
            file.exists();
        }

        // Get extension
        String targetExtension = getFileExtension(targetFileNameWithExtension).toLowerCase();

        Bitmap.CompressFormat compressFormat_target = Bitmap.CompressFormat.PNG; // default
        // The format follows the extension: webp gives WEBP, jpg or jpeg give JPEG, and anything
        // else, such as "bmp" or a name without a dot, is written as PNG while keeping the given
        // name.
        switch (targetExtension) {
            case "webp":
                compressFormat_target = Bitmap.CompressFormat.WEBP;
                break;
            case "jpg":
            case "jpeg":
                compressFormat_target = Bitmap.CompressFormat.JPEG;
                break;
            case "png":
            default:
                compressFormat_target = Bitmap.CompressFormat.PNG;
        }

        try {

            // Write to file
            fos = new FileOutputStream(file);

            // Quality 100; returns the absolute path after requesting a media scan, or null on a
            // null activity or any failure.
            bitmap.compress(compressFormat_target, 100, fos);
            fos.flush();
            fos.close();
            file.getAbsolutePath();

            // Broadcast : Allows the media file to appear in Gallery & Managed drop-down.
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, new MediaScanListener2(2));

            // Return output path
            return file.getAbsolutePath();
        } catch (Throwable ex) {

            ex.printStackTrace();
            ex.getMessage();
        }
        return null;
    }

    // Writes the JFIF density fields: units = dots per inch, X and Y density = 300
    public static void setJfifDensity(byte[] jpegBytes) {
        // Offsets assume the JFIF APP0 segment directly follows the start-of-image marker; the
        // array must hold at least 18 bytes or ArrayIndexOutOfBoundsException is thrown. Index 13
        // is the units byte.
        jpegBytes[13] = 1;
        byte densityHigh = jpegBytes[14] = (byte) 1;
        byte densityLow = jpegBytes[15] = (byte) 44;
        // The two density bytes just written for X are copied into the Y field, so both axes
        // match.
        jpegBytes[16] = densityHigh;
        jpegBytes[17] = densityLow;
    }

    public static String toFileUriIfNeeded(String filePath) {
        if (filePath == null) return null;

        if (filePath.startsWith("content://")) {
            return filePath;
        }

        if (filePath.startsWith("http://")) {
            return filePath;
        }

        if (filePath.startsWith("https://")) {
            return filePath;
        }

        if (filePath.startsWith("file://")) {
            return filePath;
        }

        return "file://" + filePath;
    }



    public static String ensureFileScheme(String path) {
        if (path == null || path.startsWith("file://")) return path;
        return "file://" + path;
    }


}
