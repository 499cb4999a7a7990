/*
 * Single-method contract for anything that can be told to cancel.
 */
package unnamed;

public interface Cancelable {
    void cancel();
}
