/*
 * A Listener that also supplies a value on request.
 */
package unnamed;

public interface ValueProvider extends Listener {
    Object getValue();
}
