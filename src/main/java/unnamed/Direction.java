package unnamed;

/**
 * SVG text direction values: "ltr" and "rtl".
 */
public enum Direction {
    LTR,
    RTL
}
