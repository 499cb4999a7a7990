package unnamed;

/**
 * Insertion helper bound to the work database that Analytics role 8 keeps; kind 0 writes
 * dependency rows.
 */
public final class checkNotNullFactoryMethod {
    public final androidx.room.RoomDatabase database;
    public final int kind;

    public checkNotNullFactoryMethod(androidx.room.RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
