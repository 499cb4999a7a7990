/*
 * Supplies an object picked by kind on each get() call: kind 0 returns
 * DefaultPlaybackSessionManager.a(), kind 1 a new DefaultLoadControl, kind 2 Striped.b(), and any
 * other kind a new ReentrantReadWriteLock.
 */
package unnamed;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/** Implementations of {@link Supplier}. */
public final class SupplierByKind implements Supplier {

  public final int kind;

  public SupplierByKind(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object get() {
    // kind is final, so one instance always takes the same branch; negative or large kinds fall to
    // default.
    switch (this.kind) {
      case 0:
        return DefaultPlaybackSessionManager.a();
      case 1:
        return new DefaultLoadControl();
      case 2:
        return Striped.b();
      default:
        return new ReentrantReadWriteLock();
    }
  }
}
