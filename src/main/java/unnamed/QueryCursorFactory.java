/*
 * SQLiteDatabase cursor factory that reports every query to an ItemBinder before returning a plain
 * SQLiteCursor.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * Cursor factory that hands each query to the binder before the cursor is created.
 */
public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final ItemBinder binder;

    public QueryCursorFactory(ItemBinder binder) {
        this.binder = binder;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable,
                            SQLiteQuery query) {

        // The binder is called before the cursor exists, so it sees the SQLiteQuery before any
        // rows are read.
        this.binder.bindItem(new QueryProgram(query, 2));
        return new SQLiteCursor(masterQuery, editTable, query);

    }

}
