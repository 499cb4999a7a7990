/*
 * An IllegalStateException subtype that carries only a message and adds no extra state.
 */
package unnamed;

public final class StateException extends IllegalStateException {
    private static final long serialVersionUID = 1644750035281290266L;

    public StateException(String message) {
        super(message);
    }
}
