/*
 * Enumerates blend modes: none, add, invert, two luma variants, and an unknown fallback.
 */
package unnamed;

public enum BlendMode2 {
    NONE,
    ADD,
    INVERT,
    LUMA,
    LUMA_INVERTED,
    UNKNOWN
}
