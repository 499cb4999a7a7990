/*
 * Stores a context and a start id, and builds a ConstraintHandler from the dispatcher's task
 * executor with null as its third argument. Its log tag is created once, when the class loads.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCmdHandler {

    public static final String TAG;

    public final Context context;
    public final int startId;
    public final ConstraintHandler constraintsTracker;

    public ConstraintsCmdHandler(Context context, int startId, CommandDispatcher alarmManager) {
        this.context = context;
        this.startId = startId;
        WorkTaskExecutor scheduler = alarmManager.taskExecutor;
        this.constraintsTracker = new ConstraintHandler(context, scheduler, null);
    }

    static {
        String string = LogTagFactory.createTag("ConstraintsCmdHandler");
        TAG = string;
    }
}
