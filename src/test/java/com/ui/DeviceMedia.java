/*
 * A content provider registered under the MediaStore authority that plays the device's image store
 * in Robolectric tests. install resets both static lists, registers the provider, grants media
 * permissions and mounts an emulated primary volume, so it must run before the app queries or
 * saves. redDisc and blueSquare draw 400x400 pictures and store them as PNG files through write; a
 * test passes those paths to install as the device's photos. query lists the photos, or a single
 * saved image when the URI ends in a number. insert hands out ids that openFile and delete map
 * back to cache files, and read decodes what the app wrote.
 */
package com.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

/**
 * The device's image store for the tests: the photos on it (files of the test's own) and the
 * images the app saves into it, kept as files so that a test reads back their pixels.
 */
public class DeviceMedia extends ContentProvider {
    /**
     * Static, so it outlives one test; install clears it. The photo at index i is listed with id i
     * + 1.
     */
    public static final List<String> photos = new ArrayList<>();
    /**
     * Index i holds the file for id i + 1. Entries are only appended, so ids stay stable even
     * after delete removes a file.
     */
    static final List<File> saved = new ArrayList<>();

    /** Registers the store with the given photos, grants media access and mounts shared storage. */
    public static void install(String... paths) {
        photos.clear();
        saved.clear();
        for (String path : paths) photos.add(path);
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.READ_EXTERNAL_STORAGE");
        // A mounted, primary, emulated volume at the external storage directory lets code that
        // checks shared storage find it usable.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("emulated",
                Environment.getExternalStorageDirectory(), "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build());
    }

    /** A red disc on white. */
    public static File redDisc(String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        new Canvas(bitmap).drawCircle(200, 200, 150, paint);
        return write(bitmap, name);
    }

    /** A blue square on yellow. */
    public static File blueSquare(String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.YELLOW);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        new Canvas(bitmap).drawRect(100, 100, 300, 300, paint);
        return write(bitmap, name);
    }

    public static File write(Bitmap bitmap, String name) throws IOException {
        // A file of the same name in the files folder is overwritten. PNG is lossless, so a test
        // reads back exactly these pixels.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The image the app saved under this address (a content or file URI). */
    public static Bitmap read(String address) throws IOException {
        // A content URI is opened through this provider's openFile; a file URI is read straight
        // from disk.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(Uri.parse(address))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_display_name", "_data", "datetaken",
                "date_modified", "_size", "bucket_id", "bucket_display_name", "count"});
        String last = uri.getLastPathSegment();
        // For example, a URI ending in /2 maps to saved.get(1). It yields a row only if that file
        // exists, and an empty cursor otherwise.
        if (last != null && last.matches("\\d+")) {
            // One saved image, as the app looks up its file after saving it.
            int id = Integer.parseInt(last);
            if (id >= 1 && id <= saved.size() && saved.get(id - 1).exists()) {
                File file = saved.get(id - 1);
                cursor.addRow(new Object[]{(long) id, file.getName(), file.getPath(), 1L, 1L, file.length(), "2", "Pictures", 1L});
            }
            return cursor;
        }
        // The projection, selection, arguments and order are ignored: every photo is listed. The
        // first photo gets id 1, date 1 and the "Camera" bucket "1".
        for (int i = 0; i < photos.size(); i++) {
            File file = new File(photos.get(i));
            cursor.addRow(new Object[]{i + 1L, file.getName(), file.getPath(), i + 1L, i + 1L, file.length(), "1", "Camera", 1L});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The name uses the size before the add, so the first insert reserves media_0.png and
        // returns id 1. No file exists until openFile writes it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "media_" + saved.size() + ".png");
        saved.add(file);
        return ContentUris.withAppendedId(uri, saved.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        int id = (int) ContentUris.parseId(uri);
        // Any id outside 1 to saved.size() has no file behind it.
        if (id < 1 || id > saved.size()) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(saved.get(id - 1), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int id = (int) ContentUris.parseId(uri);
        // This returns 1 only when the id is in range and the file was actually removed; a second
        // delete of the same id returns 0.
        return id >= 1 && id <= saved.size() && saved.get(id - 1).delete() ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Every update reports one row changed, but nothing is stored.
        return 1;
    }
}
