/*
 * Two layout directions, horizontal and vertical, with no other state.
 */
package unnamed;

public enum Orientation {
    HORIZONTAL,
    VERTICAL;

    private Orientation() {
    }
}
