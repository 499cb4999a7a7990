package unnamed;

/**
 * SVG stroke-linecap values: "butt", "round" and "square".
 */
public enum LineCap {
    Butt,
    Round,
    Square
}
