/*
 * Copies each picked file into app storage on a worker thread, then reports the whole list to
 * listener. start trims files to the first limit entries. It then runs copy on each item in list
 * order, and builds a DispatchRunnable of kind 26 once the loop ends. copy reads the file's type,
 * display name and size from the content resolver. It then streams the bytes into a folder under
 * getFilesDir and records the new file's path.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies files picked through the system file picker into the app's storage (folder named by each
 * item's extra) off the main thread, filling in each item's title, type, size and originalPath,
 * then hands the list to listener (DispatchRunnable kind 26). At most limit files are taken.
 */
public final class FileUploadTask {
    /**
     * Largest number of items kept; start removes the items past this count from the shared list
     * itself.
     */
    public final int limit;
    public final Activity activity;
    public final List<MediaItem2> files;
    public ListenerAdapter listener;
    public int mode;

    public FileUploadTask(int limit, Activity activity, ArrayList<MediaItem2> files) {
        this.limit = limit;
        this.activity = activity;
        this.files = files;
    }

    public void start() {
        new Thread(() -> {
            while (files.size() > limit) files.remove(files.size() - 1);
            for (MediaItem2 item : files) {
                try {
                    // A failure is only printed, so one bad file doesn't stop the rest; that item
                    // may be left without originalPath.
                    copy(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs directly on the worker thread, after every item has been tried.
            new DispatchRunnable(this, 26).run();
        }).start();
    }

    private void copy(MediaItem2 item) throws Exception {
        Uri uri = Uri.parse(item.queryUri);
        // Null when the provider doesn't report a type.
        item.mimeType = activity.getContentResolver().getType(uri);
        try (Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int size = cursor.getColumnIndex(OpenableColumns.SIZE);
                // getColumnIndex gives -1 when the provider lacks the column, so the item keeps
                // its earlier value.
                if (name >= 0) item.title = cursor.getString(name);
                if (size >= 0) item.size = cursor.getLong(size);
            }
        }
        if (item.title == null || item.title.isEmpty()) item.title = uri.getLastPathSegment();
        item.displayName = item.title;
        File folder = new File(activity.getFilesDir(), item.extra != null ? item.extra : "files");
        if (!folder.exists()) folder.mkdirs();
        // Only the last name part is kept, so a title such as "a/b.pdf" is written as "b.pdf"; a
        // file with the same name is overwritten.
        File out = new File(folder, new File(item.title).getName());
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // Without a stream the method returns before originalPath is set.
            if (in == null) return;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) os.write(buffer, 0, n);
        }
        item.originalPath = out.getAbsolutePath();
    }
}
