/*
 * Immutable value for an SVG preserveAspectRatio attribute: an alignment plus an optional meet or
 * slice mode. parse reads the attribute text token by token. It skips a leading "defer" and looks
 * the alignment up in ALIGN_NAMES. An optional "meet" or "slice" may follow; any other trailing
 * token is rejected. equals and hashCode both use the two fields, and NONE and DEFAULT are
 * ready-made shared values.
 */
package unnamed;

import java.util.HashMap;

public final class PreserveAspectRatio {
    /**
     * Maps the ten alignment keywords to AlignType values; a name not in the map looks up as null.
     */
    public static final HashMap ALIGN_NAMES;
    /**
     * xMidYMid with meet, which is the default the SVG specification defines.
     */
    public static final PreserveAspectRatio DEFAULT;
    /**
     * Alignment none with no meet or slice mode.
     */
    public static final PreserveAspectRatio NONE;
    public final AlignType align;
    public final MeetOrSlice meetOrSlice;

    static {
        AlignType alignType = AlignType.none;
        NONE = new PreserveAspectRatio(alignType, null);
        AlignType alignType2 = AlignType.xMidYMid;
        DEFAULT = new PreserveAspectRatio(alignType2, MeetOrSlice.meet);
        ALIGN_NAMES = new HashMap(10);
        AlignType alignType3 = AlignType.xMinYMin;
        AlignType alignType4 = AlignType.xMaxYMax;
        AlignType alignType5 = AlignType.xMidYMin;
        AlignType alignType6 = AlignType.xMidYMax;
        ALIGN_NAMES.put("none", alignType);
        ALIGN_NAMES.put("xMinYMin", alignType3);
        ALIGN_NAMES.put("xMidYMin", alignType5);
        ALIGN_NAMES.put("xMaxYMin", AlignType.xMaxYMin);
        ALIGN_NAMES.put("xMinYMid", AlignType.xMinYMid);
        ALIGN_NAMES.put("xMidYMid", alignType2);
        ALIGN_NAMES.put("xMaxYMid", AlignType.xMaxYMid);
        ALIGN_NAMES.put("xMinYMax", AlignType.xMinYMax);
        ALIGN_NAMES.put("xMidYMax", alignType6);
        ALIGN_NAMES.put("xMaxYMax", alignType4);
    }

    public PreserveAspectRatio(AlignType alignType, MeetOrSlice meetOrSlice) {
        this.align = alignType;
        this.meetOrSlice = meetOrSlice;
    }

    public static PreserveAspectRatio parse(String value) throws SyntaxErrorException {
        ValueTokenizer valueTokenizer = new ValueTokenizer(value);
        valueTokenizer.skipWhitespace();
        String nextToken = valueTokenizer.nextToken();
        // "defer" is read and dropped, so "defer xMinYMin slice" parses the same as "xMinYMin
        // slice".
        if ("defer".equals(nextToken)) {
            valueTokenizer.skipWhitespace();
            nextToken = valueTokenizer.nextToken();
        }
        // An unknown alignment name is not an error here; "foo meet" yields a null alignment with
        // meet.
        AlignType alignType = (AlignType) ALIGN_NAMES.get(nextToken);
        valueTokenizer.skipWhitespace();
        MeetOrSlice meetOrSlice = null;
        // With nothing after the alignment the mode stays null, so "xMaxYMid" gives xMaxYMid with
        // no mode.
        if (!valueTokenizer.isAtEnd()) {
            String nextToken2 = valueTokenizer.nextToken();
            nextToken2.getClass();
            if (nextToken2.equals("meet")) {
                meetOrSlice = MeetOrSlice.meet;
            } else if (nextToken2.equals("slice")) {
                meetOrSlice = MeetOrSlice.slice;
            } else {
                // The message carries the whole input text, for example for "xMinYMin stretch".
                throw new SyntaxErrorException("Invalid preserveAspectRatio definition: ".concat(value));
            }
        }
        return new PreserveAspectRatio(alignType, meetOrSlice);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PreserveAspectRatio.class != obj.getClass()) {
            return false;
        }
        PreserveAspectRatio preserveAspectRatio = (PreserveAspectRatio) obj;
        // Enum fields, so identity comparison is correct; hashCode below uses the same fields.
        return this.align == preserveAspectRatio.align && this.meetOrSlice == preserveAspectRatio.meetOrSlice;
    }

    @Override
    public final int hashCode() {
        int result = this.align == null ? 0 : this.align.hashCode();
        // Combines the two fields as 31 * align + mode, with each null field counted as 0, so
        // equal values hash the same.
        return 31 * result + (this.meetOrSlice == null ? 0 : this.meetOrSlice.hashCode());
    }

    @Override
    public final String toString() {
        // Prints both fields with a space, such as "xMidYMid meet"; a missing mode prints as
        // "null".
        return this.align + " " + this.meetOrSlice;
    }
}
