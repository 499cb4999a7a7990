/*
 * Represents a whole-number COS value as a 64-bit long and writes it as decimal text. valueOf
 * shares one instance for each value from -100 to 256.
 */
package unnamed;

import java.io.IOException;

public final class CosInt extends CosNumber {
    /**
     * Has 357 slots for -100 through 256; value v sits at index v + 100, so 5 sits at 105. Slots
     * fill lazily.
     */
    public static final CosInt[] CACHE = new CosInt[357];
    public static final CosInt MAX_LONG_VALUE = new CosInt(Long.MAX_VALUE, false);
    public static final CosInt MIN_LONG_VALUE = new CosInt(Long.MIN_VALUE, false);
    /**
     * THREE and ZERO call valueOf, so CACHE must be declared above them, or the static initializer
     * would find it null.
     */
    public static final CosInt THREE = valueOf(3);
    public static final CosInt ZERO = valueOf(0);
    public final boolean direct;
    public final long value;

    static {
        valueOf(1);
        valueOf(2);
    }

    public CosInt(long j, boolean direct) {
        this.value = j;
        this.direct = direct;
    }

    public static CosInt valueOf(long j) {
        if (j < -100 || j > 256) {
            return new CosInt(j, true);
        }
        int i = ((int) j) + 100;
        CosInt[] cosIntArr = CACHE;
        if (cosIntArr[i] == null) {
            cosIntArr[i] = new CosInt(j, true);
        }
        return cosIntArr[i];
    }

    @Override
    public final long longValue() {
        return value;
    }

    @Override
    public final float floatValue() {
        return value;
    }

    @Override
    public final int intValue() {
        return (int) value;
    }

    /**
     * Writes the digits as ISO-8859-1 bytes, so -42 becomes the bytes of "-42"; the cast requires
     * the writer to be a CosStreamWriter.
     */
    @Override
    public final Object accept(CosWriter cosWriter) throws IOException {
        ((CosStreamWriter) cosWriter).output.write(String.valueOf(this.value).getBytes("ISO-8859-1"));
        return null;
    }

    @Override
    public final String toString() {
        return StringUtils.buildString(new StringBuilder("COSInt{"), this.value, "}");
    }

    @Override
    public final boolean equals(Object obj) {
        // The full 64-bit values are compared, consistent with hashCode.
        if (!(obj instanceof CosInt) || ((CosInt) obj).value != this.value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the high 32 bits into the low 32 with XOR, so equal values hash alike.
        long j = this.value;
        return (int) (j ^ (j >> 32));
    }
}
