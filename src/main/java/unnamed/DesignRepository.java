package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's saved designs (My Design): the re-edit store of CanvasHelper, read as a whole list,
 * newest change first, each design carrying its row id as re-edit id.
 */
public class DesignRepository extends CanvasHelper {
    public DesignRepository(Context context) {
        super(context);
    }

    public List<MultiPageJsonList> getAll() {
        List<MultiPageJsonList> designs = new ArrayList<>();
        Uri uri = BusinessCardContentProvider.DESIGN_CONTENT_URI;
        if (contentResolver == null || uri == null) {
            return designs;
        }
        Gson gson = new Gson();
        try (Cursor cursor = contentResolver.query(uri, new String[]{"id", "json_data"}, null, null, "updated_time DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                MultiPageJsonList design = gson.fromJson(cursor.getString(1), MyDesign.class);
                if (design != null) {
                    design.setReEdit_Id(cursor.getInt(0));
                    designs.add(design);
                }
            }
        }
        return designs;
    }

    /** Writes the design back to its row. */
    public void saveDesign(Integer id, String json) {
        updateDesign(id, json);
    }
}
