package unnamed;

/**
 * SVG text-decoration values: "none", "underline", "overline", "line-through" and "blink".
 */
public enum FontVariant {
    None,
    Underline,
    Overline,
    LineThrough,
    Blink
}
