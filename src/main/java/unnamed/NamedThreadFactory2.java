/*
 * Creates threads through the wrapped factory and names each one from the prefix and a
 * per-instance atomic counter starting at 0, so concurrent calls get distinct numbers. Each
 * runnable is wrapped in a SwitchTaskRunnable together with this factory before it is handed over.
 * The daemon flag and the default uncaught-throwable policy are kept as fields.
 */
package unnamed;

import com.bumptech.glide.load.engine.executor.GlideExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
  public final AtomicInteger threadCounter = new AtomicInteger();
  public final boolean daemon;
  public final String namePrefix;
  public final GlideExecutor.UncaughtThrowableStrategy policy;
  public final ThreadFactory delegate;

  public NamedThreadFactory2(
          NamedThreadFactory delegate,
          String namePrefix,
          boolean daemon) {
    this.delegate = delegate;
    this.namePrefix = namePrefix;
    this.policy = GlideExecutor.UncaughtThrowableStrategy.DEFAULT;
    this.daemon = daemon;
  }

  @Override
  public Thread newThread(Runnable runnable) {
    Thread result = delegate.newThread(new SwitchTaskRunnable(19, this, runnable));
    // With prefix "source", the first thread is glide-source-thread-0 and the next is
    // glide-source-thread-1.
    result.setName("glide-" + namePrefix + "-thread-" + threadCounter.getAndIncrement());
    return result;
  }
}
