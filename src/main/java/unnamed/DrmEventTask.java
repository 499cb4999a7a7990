/*
 * Defers one call to a static EventDispatcher helper so it can be posted as a Runnable: the
 * constructor captures a dispatcher, a listener and a type code, and run passes the first two to
 * the helper picked by that code.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class DrmEventTask
    implements Runnable {
  public final int type;
  public final DrmSessionEventListener.EventDispatcher dispatcher;

  public final DrmSessionEventListener listener;

  public DrmEventTask(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener listener, int type) {
    this.type = type;
    this.dispatcher = eventDispatcher;
    this.listener = listener;
  }

  @Override
  public final void run() {
    // Codes 0, 1 and 2 go to b, c and a; every other value, negative ones included, falls through
    // to f.
    switch (type) {
      case 0:
        DrmSessionEventListener.EventDispatcher.b(dispatcher, listener);
        break;
      case 1:
        DrmSessionEventListener.EventDispatcher.c(dispatcher, listener);
        break;
      case 2:
        DrmSessionEventListener.EventDispatcher.a(dispatcher, listener);
        break;
      default:
        DrmSessionEventListener.EventDispatcher.f(dispatcher, listener);
    }
  }

}
