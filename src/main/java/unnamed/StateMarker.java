package unnamed;

/**
 * Marker of the state objects, such as ActiveState.
 */
public interface StateMarker {
}
