package unnamed;

/**
 * SVG fill-rule and clip-rule values: "nonzero" and "evenodd".
 */
public enum FillRule {
    NonZero,
    EvenOdd
}
