/*
 * Lists the sides, baseline and dimensions a constraint anchor can refer to, plus UNKNOWN.
 */
package unnamed;

public enum ConstraintAnchorType {
    UNKNOWN,
    HORIZONTAL_DIMENSION,
    VERTICAL_DIMENSION,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    BASELINE;
}
