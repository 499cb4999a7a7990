/*
 * Creates threads with the default thread factory and renames each one
 * WorkManager-WorkTimer-thread- followed by a counter starting at 0, so the first is ...-thread-0
 * and the next ...-thread-1.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class WorkTimerThreadFactory implements ThreadFactory {
    public int threadCount = 0;

    @Override
    public final Thread newThread(Runnable r) {
        Thread createdThread = Executors.defaultThreadFactory().newThread(r);
        StringBuilder sb = new StringBuilder();
        sb.append("WorkManager-WorkTimer-thread-");
        sb.append(this.threadCount);
        createdThread.setName(sb.toString());
        this.threadCount++;
        return createdThread;
    }
}
