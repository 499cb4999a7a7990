/*
 * Holds the collaborators needed to update foreground work progress: a progress repository, a work
 * spec accessor and a work spec store taken from the work database. The static block creates a log
 * tag when the class loads.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater implements ProgressUpdater
{
    static {
        LogTagFactory.makeTag("WMFgUpdater");
    }

    public final ProgressRepository progressRepository;
    public final WorkSpecAccessor workSpecDao;
    public final WorkSpecStore workSpecStore;

    public WorkProgressUpdater(WorkDatabase workDatabase,
                               ProgressRepository progressRepository,
                               WorkSpecAccessor workSpecDao)
    {

        this.progressRepository = progressRepository;
        this.workSpecDao = workSpecDao;
        // The spec store is fetched once from the database at construction and kept for the
        // updater's lifetime.
        this.workSpecStore = workDatabase.n();
    }
}
