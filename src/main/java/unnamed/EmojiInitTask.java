/*
 * One Runnable class whose type code picks among three jobs: an EmojiCompat step inside a trace
 * section (0), nothing at all (1), or tidying the executors registered in ExecutorRegistry (any
 * other value).
 */
package unnamed;

import android.os.Trace;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class EmojiInitTask
    implements Runnable {
  public final int type;

  public EmojiInitTask(int type) {
    this.type = type;
  }

  private final void doNothing() {
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0:
        // The finally ends the trace section on every exit, the early return included, so begin
        // and end stay paired; a().c() runs only when k is non-null.
        try {
          Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
          if (EmojiCompat.k != null) {
            EmojiCompat.a().c();
            return;
          }
        } finally {
          Trace.endSection();
        }
        break;
      case 1:
        // empty runnable
        break;
      default:
        // drop executors that were shut down, purge cancelled tasks from the rest
        for (ScheduledThreadPoolExecutor e : new ArrayList<>(ExecutorRegistry.executors.keySet())) {
          if (e.isShutdown()) {
            ExecutorRegistry.executors.remove(e);
          } else {
            e.purge();

          }
        }
    }
  }

  @Override
  public String toString() {
    switch (type) {
      case 1: {
        return "EmptyRunnable";
      }
      default:
        return super.toString();
    }
  }
}
