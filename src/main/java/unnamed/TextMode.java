package unnamed;

/**
 * CSS mix-blend-mode values. The constant names are the keywords with '-' written as '_'.
 */
public enum TextMode {
    normal,
    multiply,
    screen,
    overlay,
    darken,
    lighten,
    color_dodge,
    color_burn,
    hard_light,
    soft_light,
    difference,
    exclusion,
    hue,
    saturation,
    color,
    luminosity;

    /**
     * The mode a keyword names, or null for an unknown keyword.
     */
    public static TextMode fromString(String value) {
        for (TextMode mode : values()) {
            if (mode.name().replace('_', '-').equals(value)) {
                return mode;
            }
        }
        return null;
    }
}
