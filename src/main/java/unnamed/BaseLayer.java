package unnamed;

/**
 * Base of AbstractMarker; the marker layers hold their own state.
 */
public abstract class BaseLayer {
}
