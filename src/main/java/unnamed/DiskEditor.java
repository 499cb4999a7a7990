package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Settings for opening a database helper: context, file name, open callback and whether the file
 * lives in the no-backup directory. Some callers read the name and flag under their longer names,
 * so both are kept equal.
 */
public class DiskEditor {
    public final Object context;
    public final Object databaseName;
    public final Object name;
    public final Object callback;
    public final boolean useNoBackupDir;
    public final boolean useNoBackupDirectory;

    public DiskEditor(Context context, String databaseName, Input callback, boolean useNoBackupDir) {
        this.context = context;
        this.databaseName = databaseName;
        this.name = databaseName;
        this.callback = callback;
        this.useNoBackupDir = useNoBackupDir;
        this.useNoBackupDirectory = useNoBackupDir;
    }

    /** Receives a billing query's result when this object waits on one; the default ignores it. */
    public void onResult(BillingResult result, ArrayList list) {
    }
}
