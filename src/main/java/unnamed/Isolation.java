package unnamed;

/**
 * SVG image-rendering values; the constant names are the names the property uses.
 */
public enum Isolation {
    auto,
    optimizeQuality,
    optimizeSpeed
}
