/*
 * Holds five fixed int identifiers for font weights. The two assigned in the static block are not
 * compile-time constants, so callers read them at run time.
 */
package unnamed;

public abstract class MontserratFontIds {
    public static final int montserrat_bold = 2131296267;
    public static final int montserrat_extrabold = 2131296268;
    public static final int montserrat_medium;
    public static final int montserrat_regular = 2131296270;
    public static final int montserrat_semi_bold;

    static {
        montserrat_medium = 2131296269;
        montserrat_semi_bold = 2131296271;
    }
}
