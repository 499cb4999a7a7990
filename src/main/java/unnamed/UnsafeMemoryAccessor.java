/*
 * MemoryAccessor in which every method forwards directly to the matching sun.misc.Unsafe call on
 * the inherited unsafe field. Methods that take an object and offset access a field or array slot
 * at a raw offset. Methods that take only an address read native memory. None of them check bounds
 * or types.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final void copyMemory(long address, byte[] target, long length) {
        // Copies length bytes from native memory at address into target, using
        // BYTE_ARRAY_BASE_OFFSET as the destination offset; target must have room for length bytes
        // from there.
        unsafe.copyMemory(null, address, target, UnsafeAccessor.BYTE_ARRAY_BASE_OFFSET, length);
    }

    @Override
    public final boolean getBoolean(Object target, long offset) {
        return unsafe.getBoolean(target, offset);
    }

    @Override
    public final byte getByte(long addr) {
        return unsafe.getByte(addr);
    }

    @Override
    public final byte getByteFromAddress(Object target, long offset) {
        return unsafe.getByte(target, offset);
    }

    @Override
    public final double getDouble(Object target, long offset) {
        return unsafe.getDouble(target, offset);
    }

    @Override
    public final float getFloat(Object target, long offset) {
        return unsafe.getFloat(target, offset);
    }

    @Override
    public final long getLong(long addr) {
        return unsafe.getLong(addr);
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        unsafe.putBoolean(target, offset, value);
    }

    @Override
    public final void putByte(Object item, long off, byte value) {
        unsafe.putByte(item, off, value);
    }

    @Override
    public final void putDouble(Object item, long off, double value) {
        unsafe.putDouble(item, off, value);
    }

    @Override
    public final void putFloat(Object item, long off, float value) {
        unsafe.putFloat(item, off, value);
    }
}
