/*
 * Three measured quantities with ordinals Width 0, Height 1, Radius 2.
 */
package unnamed;

public enum Dimension {
    Width,
    Height,
    Radius;
}
