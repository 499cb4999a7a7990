package unnamed;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

/**
 * Reaches the work manager's database of work requests.
 */
public final class WorkManagerHolder {
    public final Database database;

    public WorkManagerHolder(WorkManagerImpl workManager) {
        this.database = new Database(workManager);
    }

    public static WorkManagerHolder getInstance(Context context) {
        return new WorkManagerHolder(WorkManagerImpl.getInstance(context));
    }

    public static final class Database {
        public final WorkManagerImpl workManager;

        public Database(WorkManagerImpl workManager) {
            this.workManager = workManager;
        }

        public WorkSpecs workSpecDao() {
            return new WorkSpecs(workManager);
        }
    }

    public static final class WorkSpecs {
        public final WorkManagerImpl workManager;

        public WorkSpecs(WorkManagerImpl workManager) {
            this.workManager = workManager;
        }

        /** The stored work request with this id, or null. */
        public WorkRecord getWorkSpecById(String id) {
            WorkSpec spec = workManager.getWorkDatabase().workSpecDao().getWorkSpec(id);
            return spec != null ? new WorkRecord(spec) : null;
        }
    }
}
