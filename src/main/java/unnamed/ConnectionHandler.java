package unnamed;

/**
 * Handler that a ClientConnection holds.
 */
public interface ConnectionHandler {
}
