/*
 * Performs the atomic reads and writes that AtomicHelper declares, each through a reflective field
 * updater passed in at construction. Two updaters cover a Waiter's next and thread links, and
 * three cover a BaseFuture's waiters, listeners and value fields. The lazySet methods store a link
 * with ordering but no full fence. The cas methods compare-and-set one field of a future and
 * report whether the swap happened.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicFieldUpdaterHelper extends AtomicHelper {
  @SuppressWarnings("rawtypes")
  public final AtomicReferenceFieldUpdater nextUpdater;

  @SuppressWarnings("rawtypes")
  public final AtomicReferenceFieldUpdater threadUpdater;

  @SuppressWarnings("rawtypes")
  public final AtomicReferenceFieldUpdater waitersUpdater;

  @SuppressWarnings("rawtypes")
  public final AtomicReferenceFieldUpdater valueUpdater;

  @SuppressWarnings("rawtypes")
  public final AtomicReferenceFieldUpdater listenersUpdater;

  /**
   * Parameter order differs from field order: the thread updater comes first and the next updater
   * second, so callers must match this signature and not the declarations.
   */
  @SuppressWarnings("rawtypes")
  public AtomicFieldUpdaterHelper(
      AtomicReferenceFieldUpdater threadUpdater,
      AtomicReferenceFieldUpdater nextUpdater,
      AtomicReferenceFieldUpdater waitersUpdater,
      AtomicReferenceFieldUpdater listenersUpdater,
      AtomicReferenceFieldUpdater valueUpdater) {
    this.threadUpdater = threadUpdater;
    this.nextUpdater = nextUpdater;
    this.waitersUpdater = waitersUpdater;
    this.listenersUpdater = listenersUpdater;
    this.valueUpdater = valueUpdater;
  }

  @Override
  public final void lazySetNext(Waiter waiter, Waiter newValue) {
    nextUpdater.lazySet(waiter, newValue);
  }

  @Override
  public final void lazySetThread(Waiter waiter, Thread newValue) {
    threadUpdater.lazySet(waiter, newValue);
  }

  @Override
  public final boolean casWaiters(BaseFuture future, Waiter old, Waiter update) {
    // If the swap fails but a reread still finds old, the loop tries again; it returns false only
    // once the field holds something else, and true once a swap succeeds.
    while (!waitersUpdater.compareAndSet(future, old, update)) {
      // reread because the value didn't match
      if (waitersUpdater.get(future) != old) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean casListeners(BaseFuture future, Listener old, Listener update) {
    while (!listenersUpdater.compareAndSet(future, old, update)) {
      // reread because the value didn't match
      if (listenersUpdater.get(future) != old) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean casValue(BaseFuture future, Object old, Object  update) {
    while (!valueUpdater.compareAndSet(future, old, update)) {
      // reread because the value didn't match
      if (valueUpdater.get(future) != old) {
        return false;
      }
    }
    return true;
  }
}
