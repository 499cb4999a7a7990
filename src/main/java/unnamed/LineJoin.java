package unnamed;

/**
 * SVG stroke-linejoin values: "miter", "round" and "bevel".
 */
public enum LineJoin {
    Miter,
    Round,
    Bevel
}
