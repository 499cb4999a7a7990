package unnamed;

/** Unit of an SVG length: pixels, font-relative, physical units or a percentage of the viewport. */
public enum SvgUnit {
    px,
    em,
    ex,
    in,
    cm,
    mm,
    pt,
    pc,
    percent
}
