/*
 * Lookup table from Lottie RenderMode ordinal to switch case number: HARDWARE maps to 1, SOFTWARE
 * to 2, AUTOMATIC to 3, and any other constant stays 0. A constant missing at runtime is skipped
 * through the NoSuchFieldError catch instead of failing class loading.
 */
package unnamed;

public abstract class RenderModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$RenderMode = new int[com.airbnb.lottie.RenderMode.values().length];

    static {
        try {
            $SwitchMap$unnamed$RenderMode[com.airbnb.lottie.RenderMode.HARDWARE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$RenderMode[com.airbnb.lottie.RenderMode.SOFTWARE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$unnamed$RenderMode[com.airbnb.lottie.RenderMode.AUTOMATIC.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
