/*
 * Two gradient kinds, in ordinal order LINEAR then RADIAL.
 */
package unnamed;

public enum GradientType2 {
    LINEAR,
    RADIAL;

    GradientType2() {
    }
}
