/*
 * Enumerates three shape choices: circle, arrow and none.
 */
package unnamed;

public enum ShapeType {
    circle,
    arrow,
    none;

}
