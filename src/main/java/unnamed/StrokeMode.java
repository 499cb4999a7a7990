/*
 * Enumerates the two stroke modes, None and NonScalingStroke.
 */
package unnamed;

public enum StrokeMode {
    None,
    NonScalingStroke;
}
