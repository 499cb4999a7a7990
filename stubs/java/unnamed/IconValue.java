package unnamed;

/**
 * Stand-in for the icon-name enum of the Material Design icon font library that the icon picker
 * was built with (Maven Central does not serve it). IconDrawable draws constant n as glyph
 * U+F001 + n of the bundled font (a copy of Debian's Material Design Icons 1.6 webfont), so the
 * constants follow the font's order; it holds the first ones, which the bundled icon list
 * (obiconspicker_svg_icons.json) uses.
 */
public enum IconValue {
    VECTOR_SQUARE,
    ACCESS_POINT,
    ACCESS_POINT_NETWORK,
    ACCOUNT,
    ACCOUNT_ALERT,
    ACCOUNT_BOX,
    ACCOUNT_BOX_OUTLINE,
    ACCOUNT_CHECK
}
