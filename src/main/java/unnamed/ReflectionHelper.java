package unnamed;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * Calls a hidden no-argument getter by name, for framework values that have no public getter on
 * every API level.
 */
public final class ReflectionHelper {

    /**
     * Returns what the named method gives on target, or defaultValue when the method is missing
     * or the call fails.
     */
    public static Object invokeWithDefault(Object target, String methodName, Object defaultValue) {
        try {
            Method method = target.getClass().getMethod(methodName);
            method.setAccessible(true);
            return method.invoke(target);
        } catch (Exception e) {
            Log.w("ReflectionHelper", "Failed to invoke " + methodName + "() method", e);
            return defaultValue;
        }
    }
}
