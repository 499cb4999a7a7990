/*
 * Two alignment modes, auto and center, with ordinals 0 and 1.
 */
package unnamed;

public enum AlignmentMode {
    auto,
    center;
}
