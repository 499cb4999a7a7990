/*
 * Gets the Unsafe instance by reflection. getUnsafe makes the declared fields of Unsafe accessible
 * in turn, reads each one statically and returns the first value that is an Unsafe, or null if
 * none is. run calls it as a privileged action.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeFetcher implements PrivilegedExceptionAction {
    public static Unsafe getUnsafe() throws IllegalAccessException {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object fieldValue = field.get(null);
            if (Unsafe.class.isInstance(fieldValue)) {
                return Unsafe.class.cast(fieldValue);
            }
        }
        return null;
    }

    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
