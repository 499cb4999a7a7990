/*
 * Base callback with abstract hooks for when a Task starts and finishes.
 */
package unnamed;

public abstract class TaskListener {
   public abstract void onFinished(Task task);

   public abstract void onStarted(Task task);
}
