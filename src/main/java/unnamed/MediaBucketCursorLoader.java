/*
 * Loads media store rows and reshapes them into one row per folder (bucket) with its item count,
 * preceded by a summary row for all items. Before Android Q, loadInBackground copies each row's
 * own count column. On Q and later it tallies counts per bucket in one pass and emits the first
 * row of each bucket in a second. Both paths add the summary only with storage permission, close
 * the source cursor, and merge the summary ahead of the buckets. The static projections define the
 * column sets.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.util.HashMap;
import java.util.HashSet;

public final class MediaBucketCursorLoader extends CursorLoader {
    /**
     * Content URI of the external files table, which holds images and other media together.
     */
    public static final Uri FILES_URI = MediaStore.Files.getContentUri("external");
    public static final String[] PROJECTION_NO_COUNT;
    /**
     * Column layout of every returned row: id, bucket id, bucket name, count and path, all stored
     * as strings.
     */
    public static final String[] PROJECTION_WITH_COUNT;
    /**
     * Uses SQL COUNT(*) aliased to count, so a grouped query fills the count column itself.
     */
    public static final String[] PROJECTION_COUNT_ALL;
    /**
     * Supplies the summary row's label string in loadInBackground.
     */
    public Context context;

    public MediaBucketCursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override // android.content.CursorLoader, android.content.AsyncTaskLoader
    public Cursor loadInBackground() {
        HashMap hashMap;
        Long count;
        Cursor cursorLoadInBackground = super.loadInBackground();
        // Holds at most one row: the summary, with id and bucket id -1.
        MatrixCursor matrixCursor = new MatrixCursor(PROJECTION_WITH_COUNT);
        boolean isLegacyStorage = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
        Context context = this.context;
        String firstImagePath = null;
        if (isLegacyStorage) {
            // Below API 29 each source row already carries its bucket's count.
            MatrixCursor bucketCursor = new MatrixCursor(PROJECTION_WITH_COUNT);
            int totalCount = 0;
            if (cursorLoadInBackground != null && cursorLoadInBackground.getCount() > 0) {
                while (cursorLoadInBackground.moveToNext()) {
                    long id = cursorLoadInBackground.getLong(cursorLoadInBackground.getColumnIndex("_id"));
                    long bucketId = cursorLoadInBackground.getLong(cursorLoadInBackground.getColumnIndex("bucket_id"));
                    String bucketName = cursorLoadInBackground.getString(cursorLoadInBackground.getColumnIndex("bucket_display_name"));
                    String path = cursorLoadInBackground.getString(cursorLoadInBackground.getColumnIndex("_data"));
                    int bucketCount = cursorLoadInBackground.getInt(cursorLoadInBackground.getColumnIndex("count"));
                    // Values are stored as strings in projection order. For example, id 42 in
                    // bucket 7 with 3 items becomes {"42", "7", name, "3", path}.
                    bucketCursor.addRow(new String[]{Long.toString(id), Long.toString(bucketId), bucketName, String.valueOf(bucketCount), path});
                    // Sums the per-bucket counts for the summary; buckets of 3 and 5 items give 8.
                    totalCount += bucketCount;
                }
                // The loop leaves the cursor past the end, so it is rewound to take the summary's
                // path from the first row.
                if (cursorLoadInBackground.moveToFirst()) {
                    firstImagePath = cursorLoadInBackground.getString(cursorLoadInBackground.getColumnIndex("_data"));
                }
            } else {
                firstImagePath = null;
            }
            // Without storage permission no summary row is added, and the merged cursor starts
            // directly with the buckets.
            if (AssetUtils.hasStoragePermission(getContext())) {
                matrixCursor.addRow(new String[]{"-1", "-1", context.getString(R.string.empty_folder), String.valueOf(totalCount), firstImagePath});
            }
            if (cursorLoadInBackground != null) {
                cursorLoadInBackground.close();
            }
            // With the summary first, position 0 is the all-items entry whenever it exists.
            return new MergeCursor(new Cursor[]{matrixCursor, bucketCursor});
        }
        // Count the items of each bucket by hand.
        HashMap map = new HashMap();
        // Per-bucket counts are tallied into the map, from the first row on.
        if (cursorLoadInBackground != null && cursorLoadInBackground.getCount() > 0 && cursorLoadInBackground.moveToFirst()) {
            SegmentPool.log("gW", "loadInBackground: ");
            do {
                long bucketId = cursorLoadInBackground.getLong(cursorLoadInBackground.getColumnIndex("bucket_id"));
                // A bucket seen for the first time starts at 1, and each later row adds 1; rows in
                // buckets 7, 7 and 9 leave {7=2, 9=1}.
                Long previous = (Long) map.get(Long.valueOf(bucketId));
                if (previous == null) {
                    count = 1L;
                    hashMap = map;
                } else {
                    hashMap = map;
                    count = Long.valueOf(previous.longValue() + 1);
                }
                hashMap.put(Long.valueOf(bucketId), count);
                map = hashMap;
            } while (cursorLoadInBackground.moveToNext());
        }
        MatrixCursor bucketCursor = new MatrixCursor(PROJECTION_WITH_COUNT);
        int totalCount = 0;
        // Rewinds for the second pass, since the tally loop left the cursor past the end.
        if (cursorLoadInBackground != null && cursorLoadInBackground.getCount() > 0 && cursorLoadInBackground.moveToFirst()) {
            firstImagePath = cursorLoadInBackground.getString(cursorLoadInBackground.getColumnIndex("_data"));
            HashSet hashSet = new HashSet();
            do {
                long bucketId = cursorLoadInBackground.getLong(cursorLoadInBackground.getColumnIndex("bucket_id"));
                // Only the first row seen for each bucket is emitted, so its id and path stand for
                // the folder; the set marks buckets already written.
                if (!hashSet.contains(Long.valueOf(bucketId))) {
                    long id = cursorLoadInBackground.getLong(cursorLoadInBackground.getColumnIndex("_id"));
                    String bucketName = cursorLoadInBackground.getString(cursorLoadInBackground.getColumnIndex("bucket_display_name"));
                    String path = cursorLoadInBackground.getString(cursorLoadInBackground.getColumnIndex("_data"));
                    // The null check guards the unboxing of the tally for this bucket.
                    if (map.get(Long.valueOf(bucketId)) != null) {
                        long bucketCount = (Long) map.get(Long.valueOf(bucketId));
                        bucketCursor.addRow(new String[]{Long.toString(id), Long.toString(bucketId), bucketName, String.valueOf(bucketCount), path});
                        hashSet.add(Long.valueOf(bucketId));
                        // The long count is narrowed to int for the running total.
                        totalCount = (int) (totalCount + bucketCount);
                    }
                }
            } while (cursorLoadInBackground.moveToNext());
        }
        if (AssetUtils.hasStoragePermission(getContext())) {
            matrixCursor.addRow(new String[]{"-1", "-1", context.getString(R.string.empty_folder), String.valueOf(totalCount), firstImagePath});
        }
        if (cursorLoadInBackground != null) {
            cursorLoadInBackground.close();
        }
        return new MergeCursor(new Cursor[]{matrixCursor, bucketCursor});
    }

    /**
     * Left empty, so content changes do not trigger a reload of this loader.
     */
    @Override // android.content.Loader
    public void onContentChanged() {
    }

    static {
        String[] projection = {"_id", "bucket_id", "bucket_display_name", "count", "_data"};
        PROJECTION_WITH_COUNT = projection;
        // projection[3] is "count", which yields "COUNT(*) AS count" and keeps the column name
        // equal to PROJECTION_WITH_COUNT.
        PROJECTION_COUNT_ALL = new String[]{"_id", "bucket_id", "bucket_display_name", "COUNT(*) AS " + projection[3], "_data"};
        PROJECTION_NO_COUNT = new String[]{"_id", "bucket_id", "bucket_display_name", "_data"};
    }
}
