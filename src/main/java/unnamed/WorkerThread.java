package unnamed;

/**
 * Thread whose behaviour depends on the constructor used: mode 0 runs the timeout
 * watchdog loop, mode 1 runs its runnable at a lowered priority, mode 2 runs it as is.
 */
public final class WorkerThread extends Thread {
    /**
     * Fixed by the constructor chosen: 0 for the name-only constructor, 1 for runnable-only, 2 for
     * name plus runnable.
     */
    public final int mode;
  public WorkerThread(Runnable runnable) {
      super(runnable);
      mode = 1;
  }

  public WorkerThread(String name) {
    super(name);
    mode = 0;
  }

  public WorkerThread(String name, Runnable runnable) {
      super(runnable, name);
      mode = 2;
  }

  @Override public void run() {
      switch (mode) {
          case 0:
              while (true) {
                  try {
                      AsyncTimeout timedOut;

                      synchronized (AsyncTimeout.class) {
                          // A null result means no timeout expired on this pass, so the loop tries
                          // again.
                          timedOut = AsyncTimeout.takeNext();
                          if (timedOut == null) {
                              continue;
                          }
                          // The queue head coming back means nothing is left to watch: stop.
                          if (timedOut == AsyncTimeout.head) {
                              AsyncTimeout.head = null;
                              return;
                          }
                      }

                      // Notify the expired timeout outside the lock.
                      timedOut.timedOut();
                  } catch (InterruptedException ignored) {
                  }
              }

          case 1:
            // On Android a positive value lowers the priority below the default of 0.
            android.os.Process.setThreadPriority(9);
            super.run();
              return;
          default:
              super.run();
              return;
      }
  }
}
