package com.core.database.providers;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import unnamed.AppDatabaseHelper;
import unnamed.BaseProvider;

/**
 * The app's content provider over its own database (<package>.db): saved designs to re-edit,
 * synced sample cards, catalog sync history, user details, purchased items and advertises.
 */
public class BusinessCardContentProvider extends BaseProvider {
    public static final String AUTHORITY = "com.nra.productmarketingmaker";

    public static final String TABLE_USER = "user_master";
    public static final String TABLE_SAMPLE = "Tbl_sample_master";
    public static final String TABLE_PURCHASE = "tbl_purchase_items";
    public static final String TABLE_SYNC = "sync_history";
    public static final String TABLE_RE_EDIT = "tbl_re_edit";
    public static final String TABLE_ADVERTISE = "tbl_advertise_master";

    // Saved designs (tbl_re_edit); the callers name it several ways.
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_RE_EDIT);
    public static final Uri DESIGN_CONTENT_URI = CONTENT_URI;
    public static final Uri contentUri = CONTENT_URI;
    public static final Uri f = CONTENT_URI;
    // Sample cards synced from the server (Tbl_sample_master, keyed by json_id).
    public static final Uri d = Uri.parse("content://" + AUTHORITY + "/" + TABLE_SAMPLE);
    public static final Uri jsonDataUri = d;
    // Catalog sync history (sync_history, keyed by sync_catalog_id).
    public static final Uri e = Uri.parse("content://" + AUTHORITY + "/" + TABLE_SYNC);
    public static final Uri SYNC_CATALOG_URI = e;
    public static final Uri CATALOG_URI = e;

    private static final String[] TABLES = {TABLE_USER, TABLE_SAMPLE, TABLE_PURCHASE, TABLE_SYNC, TABLE_RE_EDIT, TABLE_ADVERTISE};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (int i = 0; i < TABLES.length; i++) {
            MATCHER.addURI(AUTHORITY, TABLES[i], i);
        }
    }

    public AppDatabaseHelper helper;

    @Override
    public boolean onCreate() {
        String name = getContext().getApplicationInfo().packageName + ".db";
        this.helper = new AppDatabaseHelper(getContext(), name, null, 13, 0);
        return true;
    }

    private static String tableOf(Uri uri) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown uri: " + uri);
        }
        return TABLES[match];
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = this.helper.getReadableDatabase();
        Cursor cursor = db.query(tableOf(uri), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + tableOf(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = this.helper.getWritableDatabase().insert(tableOf(uri), null, values);
        if (id == -1) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = this.helper.getWritableDatabase().delete(tableOf(uri), selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = this.helper.getWritableDatabase().update(tableOf(uri), values, selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }
}
