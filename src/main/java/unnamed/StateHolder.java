/*
 * Contract for objects that expose a current state object and can reset it.
 */
package unnamed;

public interface StateHolder {
    Object getState();

    void reset();
}
