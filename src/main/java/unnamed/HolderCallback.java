package unnamed;

import androidx.room.RoomDatabase;

/**
 * Ties a statement helper of a database to its database; the kind picks which table it serves.
 */
public final class HolderCallback {
    public final RoomDatabase database;
    public final int kind;

    public HolderCallback(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
