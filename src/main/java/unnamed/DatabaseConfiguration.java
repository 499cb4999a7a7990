/*
 * Immutable bundle of Room database settings: open-helper factory, context, name, migrations, two
 * executors, and the main-thread and downgrade flags.
 */
package unnamed;

import android.content.Context;

import androidx.room.RoomDatabase.MigrationContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class DatabaseConfiguration {
    public final boolean allowMainThreadQueries;
    public final boolean allowDowngrade;
    public final ItemConverter openHelperFactory;
    public final Context context;
    public final String name;
    public final MigrationContainer migrationContainer;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public List callbacks;

    public DatabaseConfiguration(Context context, String name, ItemConverter sQLiteOpenHelperFactory, MigrationContainer migrationContainer, ArrayList callbackList, boolean flag, JournalMode journalMode, Executor queryExecutor, Executor transactionExecutor, boolean allowMainThreadQueries, boolean allowDowngrade) {
        this.openHelperFactory = sQLiteOpenHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.allowDowngrade = allowDowngrade;
    }

    /**
     * Returns false only when moving to a lower version with allowDowngrade set; every other case
     * returns allowMainThreadQueries. Example: 3 to 2 with allowDowngrade true gives false, while
     * 2 to 3 gives whatever allowMainThreadQueries holds.
     */
    public final boolean isMigrationRequired(int oldVersion, int newVersion) {
        if (oldVersion <= newVersion || !allowDowngrade) {
            return allowMainThreadQueries;
        }
        return false;
    }
}
