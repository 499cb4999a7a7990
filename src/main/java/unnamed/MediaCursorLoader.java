/*
 * Runs a media content query through CursorLoader with the caller's URI, columns, selection and
 * sort order. It also offers ready-made column sets that differ only in their last date column.
 */
package unnamed;

import android.content.Context;
import android.content.CursorLoader;
import android.net.Uri;

public final class MediaCursorLoader extends CursorLoader {
    public static final String[] PROJECTION_DATE_MODIFIED = {"_id", "_display_name", "_data", "date_modified"};
    public static final String[] PROJECTION_DATE_MODIFIED_DUP = {"_id", "_display_name", "_data", "date_modified"};
    public static final String[] PROJECTION_DATE_TAKEN = {"_id", "_display_name", "_data", "datetaken"};

    public MediaCursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }
}
