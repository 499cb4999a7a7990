/*
 * Holds two fixed scale factors set in a static block: 0.99 for PRESSED_SCALE and 1.0 for
 * NORMAL_SCALE.
 */
package unnamed;

public abstract class BrushDefaults
{
    public static final float NORMAL_SCALE;
    public static final float PRESSED_SCALE;

    static
    {
        PRESSED_SCALE = 99.0F / 100.0F;
        NORMAL_SCALE = 100.0F / 100.0F;
    }
}
