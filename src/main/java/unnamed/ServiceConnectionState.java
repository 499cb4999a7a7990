/*
 * Per-component record of a service connection: its component name, whether it is bound, the
 * side-channel service, a queue and a retry counter. It starts unbound, with an empty queue and
 * zero retries.
 */
package unnamed;

import android.content.ComponentName;
import android.support.v4.app.INotificationSideChannel;

import java.util.ArrayDeque;

public final class ServiceConnectionState {
   public final ComponentName componentName;
   public boolean bound;
   public INotificationSideChannel service;
   public final ArrayDeque queue;
   public int retryCount;

   public ServiceConnectionState(ComponentName componentName) {
      this.componentName = componentName;
      this.bound = false;
      this.queue = new ArrayDeque();
      this.retryCount = 0;
   }
}
