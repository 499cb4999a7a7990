package unnamed;

public abstract class BuildSdk {

    /**
     * Null when the platform class or field cannot be read, or when it holds a non-positive value.
     */
    public static final Integer sdkInt = getSdkInt();

    /**
     * Uses reflection so this class loads even where android.os.Build is absent; any failure
     * yields null.
     */
    private static Integer getSdkInt() {
        Integer num;
        try {
            Class<?> cls = Class.forName("android.os.Build$VERSION");
            Object value = cls.getField("SDK_INT").get(null);
            if (value instanceof Integer) {
                num = (Integer) value;
            } else {
                num = null;
            }
        } catch (Throwable e) {
            num = null;
        }
        if (num == null || num.intValue() <= 0) {
            return null;
        }
        return num;
    }
}
