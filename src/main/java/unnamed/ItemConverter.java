package unnamed;

/**
 * Makes the database open helper that a disk editor describes.
 */
public interface ItemConverter
{
    androidx.sqlite.db.SupportSQLiteOpenHelper convert(DiskEditor diskEditor);
}
