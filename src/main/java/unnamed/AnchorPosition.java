/*
 * Enumerates three anchor positions: start, middle and end.
 */
package unnamed;

public enum AnchorPosition {
    Start,
    Middle,
    End;

    AnchorPosition() {
    }
}
