package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Reads the catalogs the user owns from tbl_purchase_items: catalogs bought or unlocked, which
 * the catalog screens show as free.
 */
public final class PurchaseDao {

    public PurchaseDao(Context context) {
        // The application opens the database at start; this covers a screen opened without it.
        AppDatabaseHelper.initialize(context.getApplicationContext());
    }

    /** Catalog ids of every purchased or unlocked catalog, oldest first. */
    public static ArrayList<Integer> getPurchasedCatalogIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        SQLiteDatabase db = AppDatabaseHelper.getInstance().getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT catalog_id FROM tbl_purchase_items ORDER BY id ASC", null);
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        return ids;
    }

    public static ArrayList<Integer> getPurchasedIds() {
        return getPurchasedCatalogIds();
    }

    public static ArrayList<Integer> getUnlockedCatalogIds() {
        return getPurchasedCatalogIds();
    }

    public static ArrayList<Integer> getFreeCatalogIds() {
        return getPurchasedCatalogIds();
    }
}
