/*
 * Reads two groups of work specs from a WorkDatabase and hands them to a list of Scheduler
 * objects. The database calls are bracketed: c() runs before the try, h() is the try's last step,
 * and f() sits in a finally block, so f() runs even when a DAO call throws. Specs from
 * workSpecDao.c(maxWidth) each get workSpecDao.l with the current time and go to schedulers whose
 * a() is true. Specs from workSpecDao.b() go to schedulers whose a() is false.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public abstract class Schedulers {

    public static final String TAG = LogTagFactory.forName("Schedulers");




    public static void schedule(ImageCompressorAsync configuration, WorkDatabase workDatabase, List<Scheduler> schedulers) {
        ArrayList<WorkSpec> eligibleWorkForSchedulingWithContentUris = null;
        // A null or empty scheduler list returns before the database is touched.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }
        WorkSpecDao workSpecDao = workDatabase.n();
        workDatabase.c();
        ArrayList<WorkSpec> eligibleWorkForScheduling = null;
        try {
            eligibleWorkForScheduling = workSpecDao.c(configuration.maxWidth);
            eligibleWorkForSchedulingWithContentUris = workSpecDao.b();

            if (eligibleWorkForScheduling.size() > 0) {
                // Read once before the loop, so every spec in the first group gets the same
                // timestamp.
                long now = System.currentTimeMillis();
                for (WorkSpec workSpec : eligibleWorkForScheduling) {
                    workSpecDao.l(workSpec.a, now);
                }
            }

            workDatabase.h();

        } finally {
            workDatabase.f();
        }

        // Scheduling happens after f(), outside the bracketed block, using the lists read inside
        // it.
        if (eligibleWorkForScheduling.size() > 0) {
            WorkSpec[] eligibleWorkArray = eligibleWorkForScheduling.toArray(new WorkSpec[eligibleWorkForScheduling.size()]);

            // Delegate to the underlying schedulers.
            for (Scheduler scheduler : schedulers) {
                if (scheduler.a()) {
                    scheduler.e(eligibleWorkArray);
                }
            }
        }

        if (eligibleWorkForSchedulingWithContentUris.size() > 0) {
            WorkSpec[] eligibleWorkArray = eligibleWorkForSchedulingWithContentUris.toArray(new WorkSpec[eligibleWorkForSchedulingWithContentUris.size()]);

            // Delegate to the underlying schedulers.
            for (Scheduler scheduler : schedulers) {
                if (!scheduler.a()) {
                    scheduler.e(eligibleWorkArray);
                }
            }
        }
    }
}
