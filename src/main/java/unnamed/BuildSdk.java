/*
 * Reads android.os.Build.VERSION.SDK_INT by reflection once, when the class loads, and exposes it
 * as sdkInt; off Android, or on any failure, sdkInt is null.
 */
package unnamed;

public abstract class BuildSdk {

    public static final Integer sdkInt = getSdkInt();

    private static Integer getSdkInt() {
        Integer sdkInt;
        try {
            Class<?> cls = Class.forName("android.os.Build$VERSION");
            Object value = cls.getField("SDK_INT").get(null);
            if (value instanceof Integer) {
                sdkInt = (Integer) value;
            } else {
                sdkInt = null;
            }
        } catch (Throwable e) {
            sdkInt = null;
        }
        // Zero or negative readings also give null.
        if (sdkInt == null || sdkInt.intValue() <= 0) {
            return null;
        }
        return sdkInt;
    }
}
