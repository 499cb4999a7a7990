/*
 * Resolves, once at class load, the memory offset of FileOutputStream's "channel" field through
 * UnsafeAccessor. It falls back to -1 when the class, the field or Unsafe is unavailable. It also
 * holds a ThreadLocal that starts with no value.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class UnsafeFieldOffsets {
    public static final ThreadLocal threadLocalNull = new ThreadLocal<Object>();
    public static final Class fileChannelClass;
    // Offset of FileOutputStream's "channel" field, or -1 when it cannot be resolved
    public static final long channelOffset;

    static {
        Class cls;
        try {
            cls = Class.forName("java.io.FileOutputStream");
        } catch (ClassNotFoundException unused) {
            cls = null;
        }
        fileChannelClass = cls;
        long offset;
        if (fileChannelClass != null) {
            try {
                if (UnsafeAccessor.available) {
                    // Any failure here, such as a missing field or an access error, is caught
                    // below and also yields -1.
                    Field channelField = fileChannelClass.getDeclaredField("channel");
                    offset = UnsafeAccessor.unsafe.objectFieldOffset(channelField);
                } else {
                    offset = -1L;
                }
            } catch (Throwable unused) {
                offset = -1L;
            }
        } else {
            offset = -1L;
        }
        channelOffset = offset;
    }
}
