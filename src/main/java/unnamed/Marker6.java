package unnamed;

/**
 * Marker interface with no members. Implementing it adds no behavior.
 */
public interface Marker6 {
}
