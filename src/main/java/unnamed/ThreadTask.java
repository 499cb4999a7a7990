/*
 * Room asks createQuery for the insert statement and bind for each entity's values. kind decides
 * both, so each entity must match it: a VersionedKey for kind 1, and a two-element String array,
 * tag then spec id, for any other kind.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts rows into a table of the background-work database; kind picks the table: 1 the
 * Preference table (key, long value), 6 the WorkTag table (tag, work spec id).
 */
public final class ThreadTask extends EntityInsertionAdapter<Object> {
    public final int kind;

    public ThreadTask(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Replace overwrites the value of a key that already exists, while ignore leaves an
        // existing tag and spec pair untouched.
        if (kind == 1) {
            return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
        }
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 1) {
            VersionedKey preference = (VersionedKey) entity;
            bindString(statement, 1, preference.key);
            // A null version is bound as SQL NULL instead of being unboxed.
            if (preference.version == null) {
                statement.bindNull(2);
            } else {
                statement.bindLong(2, preference.version);
            }
        } else {
            String[] tagAndSpec = (String[]) entity;
            bindString(statement, 1, tagAndSpec[0]);
            bindString(statement, 2, tagAndSpec[1]);
        }
    }

    /**
     * A null string is bound as SQL NULL.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
