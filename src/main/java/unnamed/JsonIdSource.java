package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.core.database.providers.BusinessCardContentProvider;

import java.util.ArrayList;

/**
 * The stored sample cards (Tbl_sample_master) through the app's content provider: rows of synced
 * cards and the ids of the cards held.
 */
public class JsonIdSource {
    public ContentResolver contentResolver;

    public JsonIdSource() {
    }

    public JsonIdSource(Context context) {
        this.contentResolver = context.getContentResolver();
    }

    public JsonIdSource(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /** A row for a synced card; created and updated times are stamped now and from the card. */
    public static ContentValues toContentValues(IconItem2 item) {
        ContentValues values = new ContentValues();
        values.put("catalog_id", item.getCatalogId());
        values.put("catalog_name", item.getName());
        values.put("sample_image", item.getSampleImage());
        values.put("json_data", item.getJsonData() == null ? "" : item.getJsonData().toString());
        values.put("json_id", item.getJsonId());
        values.put("is_cache", item.getIs_cache());
        values.put("is_featured", item.getIsFeatured());
        values.put("is_free", item.getIsFree());
        values.put("is_offline", item.getIsOffline());
        values.put("created_time", ContentHelper.currentTimestamp());
        values.put("updated_time", item.getUpdatedAt());
        return values;
    }

    /** Ids of all stored cards, so the server can say which of them were deleted. */
    public ArrayList<Integer> getJsonIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        Uri uri = BusinessCardContentProvider.d;
        if (this.contentResolver == null || uri == null) {
            return ids;
        }
        Cursor cursor = this.contentResolver.query(uri, new String[]{"json_id"}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
            cursor.close();
        }
        return ids;
    }
}
