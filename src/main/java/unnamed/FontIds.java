/*
 * Holds one font constant, assigned at class load rather than inlined.
 */
package unnamed;

public abstract class FontIds {
    public static final int montserrat_medium;

    static {
        montserrat_medium = 2131296269;
    }
}
