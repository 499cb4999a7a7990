package unnamed;

/**
 * Handler that a ClassHandlerPair keeps for its class.
 */
public interface TypeHandler {
}
