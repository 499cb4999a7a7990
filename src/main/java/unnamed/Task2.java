package unnamed;

/**
 * Base for tasks that run through execute and may optionally react to cancellation.
 */
public abstract class Task2 {

  /**
   * Optional hook; does nothing by default.
   */
  public void onCancel() {
    // No action required
  }

  /**
   * Executes the task.
   */
  public abstract void execute();

  public Task2() {}
}
