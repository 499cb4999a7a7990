/*
 * Callbacks for start, stop and destroy lifecycle events.
 */
package unnamed;

public interface LifecycleCallbacks {

   void onStart();

   void onStop();

   void onDestroy();
}
