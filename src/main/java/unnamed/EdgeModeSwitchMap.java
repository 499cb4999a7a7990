/*
 * Maps each EdgeMode ordinal to a switch case number: TOP 1, BOTTOM 2, BOTH 3; other ordinals stay
 * 0, as does any missing constant.
 */
package unnamed;

public abstract class EdgeModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$EdgeMode = new int[EdgeMode.values().length];

    static {
        try {
            $SwitchMap$unnamed$EdgeMode[EdgeMode.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$EdgeMode[EdgeMode.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$EdgeMode[EdgeMode.BOTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
