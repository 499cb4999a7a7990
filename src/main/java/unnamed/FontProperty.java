package unnamed;

import java.util.HashMap;

/**
 * OpenType feature settings that one font-variant-* or font-feature-settings property stands
 * for, as tag to value (for example "liga" 1, "smcp" 0). The DEFAULT_* instances are shared:
 * parsing works on copies of them.
 */
public final class FontProperty {
    public static final FontProperty DEFAULT_LIGATURES = of("liga", 1, "clig", 1, "dlig", 0, "hlig", 0, "calt", 1);
    public static final FontProperty DEFAULT_POSITION = of("subs", 0, "sups", 0);
    public static final FontProperty DEFAULT_CAPS = of("smcp", 0, "c2sc", 0, "pcap", 0, "c2pc", 0, "unic", 0, "titl", 0);
    public static final FontProperty DEFAULT_NUMERIC = of("lnum", 0, "onum", 0, "pnum", 0, "tnum", 0, "frac", 0, "afrc", 0, "ordn", 0, "zero", 0);
    public static final FontProperty DEFAULT_EAST_ASIAN = of("jp78", 0, "jp83", 0, "jp90", 0, "jp04", 0, "smpl", 0, "trad", 0, "fwid", 0, "pwid", 0, "ruby", 0);
    // font-feature-settings: normal turns nothing on or off.
    public static final FontProperty DEFAULT_FEATURES = new FontProperty();

    // Each row: keyword, then tag and value pairs it sets.
    static final Object[][] LIGATURE_KEYWORDS = {
            {"common-ligatures", "liga", 1, "clig", 1},
            {"no-common-ligatures", "liga", 0, "clig", 0},
            {"discretionary-ligatures", "dlig", 1},
            {"no-discretionary-ligatures", "dlig", 0},
            {"historical-ligatures", "hlig", 1},
            {"no-historical-ligatures", "hlig", 0},
            {"contextual", "calt", 1},
            {"no-contextual", "calt", 0}};
    static final Object[][] POSITION_KEYWORDS = {
            {"sub", "subs", 1},
            {"super", "sups", 1}};
    static final Object[][] CAPS_KEYWORDS = {
            {"small-caps", "smcp", 1},
            {"all-small-caps", "smcp", 1, "c2sc", 1},
            {"petite-caps", "pcap", 1},
            {"all-petite-caps", "pcap", 1, "c2pc", 1},
            {"unicase", "unic", 1},
            {"titling-caps", "titl", 1}};
    static final Object[][] NUMERIC_KEYWORDS = {
            {"lining-nums", "lnum", 1},
            {"oldstyle-nums", "onum", 1},
            {"proportional-nums", "pnum", 1},
            {"tabular-nums", "tnum", 1},
            {"diagonal-fractions", "frac", 1},
            {"stacked-fractions", "afrc", 1},
            {"ordinal", "ordn", 1},
            {"slashed-zero", "zero", 1}};
    static final Object[][] EAST_ASIAN_KEYWORDS = {
            {"jis78", "jp78", 1},
            {"jis83", "jp83", 1},
            {"jis90", "jp90", 1},
            {"jis04", "jp04", 1},
            {"simplified", "smpl", 1},
            {"traditional", "trad", 1},
            {"full-width", "fwid", 1},
            {"proportional-width", "pwid", 1},
            {"ruby", "ruby", 1}};

    public final HashMap<String, Integer> features;

    public FontProperty() {
        this.features = new HashMap<>();
    }

    public FontProperty(FontProperty copy) {
        this.features = new HashMap<>(copy.features);
    }

    private static FontProperty of(Object... tagValues) {
        FontProperty property = new FontProperty();
        for (int i = 0; i < tagValues.length; i += 2) {
            property.features.put((String) tagValues[i], (Integer) tagValues[i + 1]);
        }
        return property;
    }

    /**
     * Sets the tags of the row whose keyword is token; false when no row has it.
     */
    private static boolean apply(FontProperty into, String token, Object[][] keywords) {
        for (Object[] row : keywords) {
            if (row[0].equals(token)) {
                for (int i = 1; i < row.length; i += 2) {
                    into.features.put((String) row[i], (Integer) row[i + 1]);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A space-separated keyword list applied to a copy of base; null when a keyword is unknown.
     */
    private static FontProperty parseKeywords(String value, FontProperty base, Object[][] keywords) {
        if (value.equals("normal")) {
            return base;
        }
        FontProperty result = new FontProperty(base);
        for (String token : value.trim().split("\\s+")) {
            if (!apply(result, token, keywords)) {
                return null;
            }
        }
        return result;
    }

    /**
     * font-kerning: "auto", "normal" or "none"; null for anything else.
     */
    public static SnapMode parseSnapMode(String value) {
        switch (value) {
            case "auto":
                return SnapMode.auto;
            case "normal":
                return SnapMode.normal;
            case "none":
                return SnapMode.none;
            default:
                return null;
        }
    }

    /**
     * font-variant-ligatures: "normal", "none" (every ligature off) or a keyword list.
     */
    public static FontProperty parseLigatures(String value) {
        if (value.equals("none")) {
            return of("liga", 0, "clig", 0, "dlig", 0, "hlig", 0, "calt", 0);
        }
        return parseKeywords(value, DEFAULT_LIGATURES, LIGATURE_KEYWORDS);
    }

    /**
     * font-variant-position: "normal", "sub" or "super".
     */
    public static FontProperty parsePosition(String value) {
        return parseKeywords(value, DEFAULT_POSITION, POSITION_KEYWORDS);
    }

    /**
     * font-variant-caps: sets the tags of one caps keyword in into; false for an unknown one.
     */
    public static boolean parseCapsInto(FontProperty into, String value) {
        return apply(into, value.trim(), CAPS_KEYWORDS);
    }

    /**
     * font-variant-numeric: "normal" or a keyword list.
     */
    public static FontProperty parseNumeric(String value) {
        return parseKeywords(value, DEFAULT_NUMERIC, NUMERIC_KEYWORDS);
    }

    /**
     * font-variant-east-asian: "normal" or a keyword list.
     */
    public static FontProperty parseEastAsian(String value) {
        return parseKeywords(value, DEFAULT_EAST_ASIAN, EAST_ASIAN_KEYWORDS);
    }

    /**
     * The font-variant shorthand sets all five font-variant-* properties: "normal" resets them,
     * "none" also turns ligatures off, and a keyword list sets each keyword in its own property.
     * One unknown keyword leaves the style unchanged.
     */
    public static void parseVariantShorthand(CssStyle into, String value) {
        FontProperty ligatures = new FontProperty(DEFAULT_LIGATURES);
        FontProperty position = new FontProperty(DEFAULT_POSITION);
        FontProperty caps = new FontProperty(DEFAULT_CAPS);
        FontProperty numeric = new FontProperty(DEFAULT_NUMERIC);
        FontProperty eastAsian = new FontProperty(DEFAULT_EAST_ASIAN);
        if (value.equals("none")) {
            ligatures = parseLigatures("none");
        } else if (!value.equals("normal")) {
            for (String token : value.trim().split("\\s+")) {
                if (!apply(ligatures, token, LIGATURE_KEYWORDS)
                        && !apply(position, token, POSITION_KEYWORDS)
                        && !apply(caps, token, CAPS_KEYWORDS)
                        && !apply(numeric, token, NUMERIC_KEYWORDS)
                        && !apply(eastAsian, token, EAST_ASIAN_KEYWORDS)) {
                    return;
                }
            }
        }
        into.fontLigatures = ligatures;
        into.fontPosition = position;
        into.fontCaps = caps;
        into.fontNumeric = numeric;
        into.fontEastAsian = eastAsian;
        // The bits of the five font-variant-* properties.
        into.specifiedFlags |= 0x1F0000000000L;
    }

    /**
     * font-feature-settings: "normal", or a comma list of a quoted four-letter tag followed by
     * "on", "off" or a whole number (1 when nothing follows). Null when an entry is malformed.
     */
    public static FontProperty parseFeatures(String value) {
        if (value.equals("normal")) {
            return DEFAULT_FEATURES;
        }
        FontProperty result = new FontProperty();
        for (String entry : value.split(",")) {
            ValueTokenizer tokenizer = new ValueTokenizer(entry);
            String tag = tokenizer.nextQuotedString();
            if (tag == null || tag.length() != 4) {
                return null;
            }
            tokenizer.skipWhitespace();
            int setting = 1;
            if (tokenizer.consume("on")) {
                setting = 1;
            } else if (tokenizer.consume("off")) {
                setting = 0;
            } else if (!tokenizer.isEmpty()) {
                Float number = tokenizer.nextFloat();
                if (number == null || number < 0 || number != Math.floor(number)) {
                    return null;
                }
                setting = number.intValue();
            }
            tokenizer.skipWhitespace();
            if (!tokenizer.isEmpty()) {
                return null;
            }
            result.features.put(tag, setting);
        }
        return result;
    }

    @Override
    public final String toString() {
        return features.toString();
    }
}
