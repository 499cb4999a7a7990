/*
 * Listener interface receiving enabled-state changes and integer progress updates.
 */
package unnamed;

public interface StateCallback {
    void onEnabledChanged(boolean enabled);

    void onProgress(int progress);
}
