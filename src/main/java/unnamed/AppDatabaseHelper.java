/*
 * Opens one process-wide SQLite database named after the app's package plus ".db", at schema
 * version 13. initialize must run before getInstance, which throws when no helper has been stored.
 * The variant field picks one of two schemas. Variant 0 creates six tables for the user profile,
 * samples, purchases, sync history, re-edit data and adverts. Any other variant creates a single
 * ads table. On upgrade, variant 0 migrates old versions 9 to 12 in place and rebuilds every other
 * version, while any other variant always drops its table and recreates it.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Objects;

public final class AppDatabaseHelper extends SQLiteOpenHelper {
    public static AppDatabaseHelper instance;

    /**
     * Throws NullPointerException until initialize has stored a helper, so any caller must run
     * after initialize.
     */
    public static AppDatabaseHelper getInstance() {
        Objects.requireNonNull(instance);
        return AppDatabaseHelper.instance;
    }

    /**
     * Only the first call builds the helper, and later calls change nothing even with another
     * context. For a package named "org.sample.app" the database file is "org.sample.app.db".
     */
    public static void initialize(Context context) {
        if (instance == null) {
            AppDatabaseHelper helper = new AppDatabaseHelper(
                    context,
                    StringUtils.concat(new StringBuilder(), context.getApplicationInfo().packageName, ".db"),
                    null,
                    13,
                    0
            );
            context.getDatabasePath(context.getApplicationInfo().packageName + ".db");
            instance = helper;
        }
    }

    public static AppDatabaseHelper cachedInstance;
    /**
     * Fixed at construction and read by onCreate and onUpgrade to choose the schema. 0 means the
     * main schema, and any other value means the single ads table.
     */
    public final int variant;

    public AppDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int variant) {
        super(context, name, factory, version);
        this.variant = variant;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        if (this.variant == 0) {
            // Every table onCreate builds here must also appear in the rebuild list of onUpgrade,
            // or a rebuild would fail with "table already exists".
            db.execSQL("CREATE TABLE user_master(id INTEGER PRIMARY KEY AUTOINCREMENT,company_logo TEXT,company_name TEXT,company_slogan TEXT,name TEXT,email_id TEXT,designation TEXT,phone_no1 TEXT,phone_no2 TEXT,fax_no TEXT,website1 TEXT,website2 TEXT,address TEXT,qr_list TEXT,create_time DATETIME,update_time DATETIME)");
            db.execSQL("CREATE TABLE Tbl_sample_master(catalog_id INTEGER,catalog_name TEXT,sample_image TEXT,json_data TEXT,json_id INTEGER PRIMARY KEY,is_cache INTEGER,is_featured INTEGER,is_free INTEGER,is_offline INTEGER,created_time DATETIME,updated_time DATETIME)");
            db.execSQL("CREATE TABLE tbl_purchase_items(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,item_type INTEGER,catalog_id INTEGER,sample_id INTEGER,create_time DATETIME,update_time DATETIME)");
            db.execSQL("CREATE TABLE sync_history(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,sync_catalog_id INTEGER,sync_catalog_name VARCHAR,is_offline INTEGER,offline_json TEXT,last_sync_time DATETIME DEFAULT 0,created_at DATETIME,updated_time DATETIME)");
            db.execSQL("CREATE TABLE tbl_re_edit(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,json_data VARCHAR,created_time DATETIME,updated_time DATETIME)");
            db.execSQL("CREATE TABLE tbl_advertise_master(adv_id INTEGER PRIMARY KEY,adv_name TEXT,adv_description TEXT,play_url TEXT,banner_image TEXT,logo_image TEXT,is_banner_cache INTEGER,is_logo_cache INTEGER,created_time DATETIME,updated_time DATETIME)");
        } else {
            ErrorLogger.trace();
            db.execSQL("CREATE TABLE tbl_ob_ads_master(adv_id INTEGER PRIMARY KEY,adv_name TEXT,adv_description TEXT,adv_rating TEXT,adv_call_to_action_text TEXT,adv_call_to_action_background TEXT,adv_call_to_action_text_color TEXT,adv_call_to_action_is_visible INTEGER,adv_play_url TEXT,adv_banner_image TEXT,adv_banner_gif_image TEXT,adv_logo_image TEXT,adv_is_banner_cache INTEGER,adv_is_logo_cache INTEGER,adv_is_content_type INTEGER,display_order_time DATETIME,created_time DATETIME,updated_time DATETIME)");
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (this.variant == 0) {
            // Versions 9 to 12 are migrated in place; any other old version is rebuilt from scratch.
            switch (oldVersion) {
                // The cases fall through on purpose. Old version 10 adds three sync_history
                // columns, then creates the advert table (case 11), then recreates the purchase
                // table (case 12). Old version 12 runs only the last step.
                case 9:
                case 10:
                    db.execSQL("ALTER TABLE sync_history ADD COLUMN is_offline INTEGER");
                    db.execSQL("ALTER TABLE sync_history ADD COLUMN offline_json TEXT");
                    db.execSQL("ALTER TABLE sync_history ADD COLUMN updated_time DATETIME");
                case 11:
                    db.execSQL("CREATE TABLE tbl_advertise_master(adv_id INTEGER PRIMARY KEY,adv_name TEXT,adv_description TEXT,play_url TEXT,banner_image TEXT,logo_image TEXT,is_banner_cache INTEGER,is_logo_cache INTEGER,created_time DATETIME,updated_time DATETIME)");
                case 12:
                    // The purchase table is dropped before it is created again, so any purchase
                    // rows stored before the upgrade are lost.
                    db.execSQL("DROP TABLE IF EXISTS tbl_purchase_items");
                    db.execSQL("CREATE TABLE tbl_purchase_items(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,item_type INTEGER,catalog_id INTEGER,sample_id INTEGER,create_time DATETIME,update_time DATETIME)");
                    // Marks the migration as complete, so the full rebuild below is skipped.
                    oldVersion = 13;
                    break;
                // Any old version outside 9 to 12, such as 8, leaves oldVersion unchanged, and
                // that sends it to the rebuild.
                default:
                    break;
            }
            // A rebuild drops all six tables, keeping none of their data, and then runs onCreate
            // to build the current schema.
            if (oldVersion != 13) {
                db.execSQL("DROP TABLE IF EXISTS user_master");
                db.execSQL("DROP TABLE IF EXISTS Tbl_sample_master");
                db.execSQL("DROP TABLE IF EXISTS tbl_purchase_items");
                db.execSQL("DROP TABLE IF EXISTS sync_history");
                db.execSQL("DROP TABLE IF EXISTS tbl_re_edit");
                db.execSQL("DROP TABLE IF EXISTS tbl_advertise_master");
                onCreate(db);
            }
        } else {
            // For the other variant there is no migration: the ads table is dropped and recreated
            // at any old version.
            db.execSQL("DROP TABLE IF EXISTS tbl_ob_ads_master");
            onCreate(db);
        }
    }
}
