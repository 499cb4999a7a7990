/*
 * Lookup table from each MultipartMode ordinal to a switch case number: 1 for BROWSER_COMPATIBLE,
 * 2 for RFC6532, and 0 for every other ordinal.
 */
package unnamed;

public abstract class AddressModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$MultipartMode = new int[MultipartMode.values().length];

    static {
        // Each entry sits in its own try, so a constant absent at runtime leaves its slot at zero
        // instead of failing class initialization.
        try {
            $SwitchMap$unnamed$MultipartMode[MultipartMode.BROWSER_COMPATIBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MultipartMode[MultipartMode.RFC6532.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
