package unnamed;

/**
 * Alignment part of an SVG preserveAspectRatio value; the constant names are the names the
 * attribute uses.
 */
public enum AlignType {
    none,
    xMinYMin,
    xMidYMin,
    xMaxYMin,
    xMinYMid,
    xMidYMid,
    xMaxYMid,
    xMinYMax,
    xMidYMax,
    xMaxYMax
}
