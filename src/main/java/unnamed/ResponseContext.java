package unnamed;

/**
 * The "context" object of a place search reply; the app reads nothing from it.
 */
public class ResponseContext {
}
