/*
 * Defines NONE as zero; loading the class also constructs three GradientColor objects.
 */
package unnamed;

public abstract class StatusCodes {
    public static final int NONE;

    static {
        NONE = 0;
        new GradientColor(Integer.valueOf(-11));
        new GradientColor(Integer.valueOf(-12));
        new GradientColor(Integer.valueOf(-13));
    }
}
