/*
 * Wraps a sun.misc.Unsafe instance to read and write object fields and array elements by raw
 * offset. The int, long and object accessors and the offset queries pass straight through to
 * Unsafe, while the byte, boolean, float, double and raw-address operations are left abstract for
 * subclasses. The get and put methods expect offsets from objectFieldOffset, or from
 * arrayBaseOffset plus the index times arrayIndexScale.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class MemoryAccessor {
    public final Unsafe unsafe;

    public MemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public final int arrayBaseOffset(Class cls) {
        return this.unsafe.arrayBaseOffset(cls);
    }

    /**
     * An element's offset is the base offset plus the index times this scale; for example, a base
     * of 16 and a scale of 4 put int element 3 at offset 28.
     */
    public final int arrayIndexScale(Class cls) {
        return this.unsafe.arrayIndexScale(cls);
    }

    public final int getInt(Object object, long offset) {
        return this.unsafe.getInt(object, offset);
    }

    public final long getLong(Object object, long offset) {
        return this.unsafe.getLong(object, offset);
    }

    public final long objectFieldOffset(Field field) {
        return this.unsafe.objectFieldOffset(field);
    }

    public final void putInt(Object object, long offset, int value) {
        this.unsafe.putInt(object, offset, value);
    }

    public final Object getObject(Object object, long offset) {
        return this.unsafe.getObject(object, offset);
    }

    public final void putLong(Object object, long offset, long value) {
        this.unsafe.putLong(object, offset, value);
    }

    public final void putObject(Object object, long offset, Object value) {
        this.unsafe.putObject(object, offset, value);
    }

    /**
     * Reads from a raw address rather than an object, so the address must point at readable native
     * memory of at least length bytes.
     */
    public abstract void copyMemory(long address, byte[] target, long length);

    public abstract boolean getBoolean(Object object, long offset);

    public abstract byte getByte(long address);

    public abstract byte getByte(Object object, long offset);

    public abstract double getDouble(Object object, long offset);

    public abstract float getFloat(Object object, long offset);

    public abstract long getLong(long address);

    public abstract void putBoolean(Object object, long offset, boolean value);

    public abstract void putByte(Object object, long offset, byte value);

    public abstract void putDouble(Object object, long offset, double value);

    public abstract void putFloat(Object object, long offset, float value);
}
