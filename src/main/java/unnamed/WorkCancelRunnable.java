/*
 * Cancels WorkManager work inside one database transaction and then runs the schedulers. It
 * cancels either a single request by its UUID or every unfinished request with the unique name
 * offline_ping_sender_work.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.UUID;

public final class WorkCancelRunnable extends NamedRunnable {
    /**
     * 0 cancels by id from payload; 1 cancels by the unique name in payload.
     */
    public final int kind;
    public final WorkRunContext context;
    public final Object payload;

    public WorkCancelRunnable(WorkRunContext context, UUID id) {
        super();
        this.kind = 0;
        this.context = context;
        this.payload = id;
    }

    public WorkCancelRunnable(WorkRunContext context) {
        super();
        this.kind = 1;
        this.context = context;
        this.payload = "offline_ping_sender_work";
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                WorkDatabase workDatabase = this.context.database;
                // If cancelWorkById throws, endTransaction runs without setTransactionSuccessful,
                // so no cancellation from this call is committed.
                workDatabase.beginTransaction();
                try {
                    cancelWorkById(this.context, ((UUID) this.payload).toString());
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // Scheduling runs after the transaction ends, so the schedulers see the committed
                // cancellations.
                Schedulers.schedule(this.context.configuration, this.context.database, this.context.schedulers);
                return;
            default:
                WorkDatabase workDatabase2 = this.context.database;
                workDatabase2.beginTransaction();
                try {
                    // The ids are read inside the same transaction, so the list and the
                    // cancellations match; an empty list still commits and reschedules.
                    for (String workId : (ArrayList<String>) workDatabase2.workSpecDao().getUnfinishedWorkIdsWithName((String) this.payload)) {
                        cancelWorkById(this.context, workId);
                    }
                    workDatabase2.setTransactionSuccessful();
                } finally {
                    workDatabase2.endTransaction();
                }
                Schedulers.schedule(this.context.configuration, this.context.database, this.context.schedulers);
                return;
        }
    }
}
