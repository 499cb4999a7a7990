package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.gson.Gson;


/**
 * Store of the user's designs for re-editing (table tbl_re_edit through the app's content
 * provider): each row holds one design as MultiPageJsonList JSON in json_data.
 */
public class CanvasHelper {
    public final ContentResolver contentResolver;

    public CanvasHelper(Context context) {
        this.contentResolver = context.getContentResolver();
    }

    /** Inserts a design and returns its new row id as text, or "-1" when nothing was inserted. */
    public String insertDesign(String json) {
        Uri uri = BusinessCardContentProvider.DESIGN_CONTENT_URI;
        if (contentResolver == null || uri == null) return "-1";
        ContentValues values = new ContentValues();
        String now = ContentHelper.currentTimestamp();
        values.put("json_data", json);
        values.put("created_time", now);
        values.put("updated_time", now);
        Uri inserted = contentResolver.insert(uri, values);
        if (inserted == null || inserted.getLastPathSegment() == null) return "-1";
        contentResolver.notifyChange(uri, null);
        return inserted.getLastPathSegment();
    }

    public void updateDesign(int id, String json) {
        Uri uri = BusinessCardContentProvider.DESIGN_CONTENT_URI;
        if (contentResolver == null || uri == null) return;
        ContentValues values = new ContentValues();
        values.put("json_data", json);
        values.put("updated_time", ContentHelper.currentTimestamp());
        contentResolver.update(uri, values, "id =?", new String[]{String.valueOf(id)});
        contentResolver.notifyChange(uri, null);
    }

    /** The stored design of this id, or null when there is no such row. */
    public MultiPageJsonList getDesignById(int id) {
        Uri uri = BusinessCardContentProvider.DESIGN_CONTENT_URI;
        if (contentResolver == null || uri == null) return null;
        try (Cursor cursor = contentResolver.query(uri, new String[]{"json_data"}, "id =?",
                new String[]{String.valueOf(id)}, null)) {
            if (cursor == null || !cursor.moveToFirst()) return null;
            return new Gson().fromJson(cursor.getString(0), MultiPageJsonList.class);
        }
    }
}
