package unnamed;

import android.database.Cursor;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Tracks which tables of a database were changed, through the invalidated flags of the
 * room_table_modification_log table, so the observers in i can be told (the refresh itself runs
 * in ReleaseTask kind 13).
 */
public final class InvalidationTracker {
    // The tracked database.
    public final Database d;
    // Set when a refresh is pending.
    public final AtomicBoolean e = new AtomicBoolean(false);
    // Statement that clears the invalidated flags after a refresh.
    public SupportSQLiteStatement g;
    // Observers of table changes.
    public final SafeIterableMap i = new SafeIterableMap();

    public InvalidationTracker(Database database) {
        this.d = database;
    }

    /**
     * True once the database is open, so the log table can be read.
     */
    public boolean a() {
        return d.c.getWritableDatabase().isOpen();
    }

    /**
     * The tracked database: its open helper, its close lock, and whether it writes ahead.
     */
    public static final class Database {
        public final SupportSQLiteOpenHelper c;
        public final boolean f;
        public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();

        public Database(SupportSQLiteOpenHelper openHelper, boolean writeAheadLogging) {
            this.c = openHelper;
            this.f = writeAheadLogging;
        }

        public Cursor g(SupportSQLiteQuery query) {
            return c.getWritableDatabase().query(query);
        }
    }
}
