/*
 * Declares methods to add and remove Callback listeners for trim-memory events.
 */
package unnamed;

public interface TrimMemoryListenerRegistry {

  public void addOnTrimMemoryListener(Callback l);

  public void removeOnTrimMemoryListener(Callback l);
}
