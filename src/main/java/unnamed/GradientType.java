/*
 * Lists the three gradient shapes: linear, radial and sweep.
 */
package unnamed;

public enum GradientType {
    LINEAR,
    RADIAL,
    SWEEP
}
