/*
 * Gives each new thread to PriorityThread with the namePrefix and priority fields set beforehand.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory3 implements ThreadFactory {

    public String namePrefix;
    public int priority;

    @Override
    public final Thread newThread(Runnable r) {
        return new PriorityThread(r, namePrefix, priority);
    }
}
