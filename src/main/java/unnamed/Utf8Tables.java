/*
 * Builds two static lookup tables once, in the static initializer. categoryTable is filled from
 * fixed ranges. flagTable holds one short for each value 0 to 127, derived from a per-value type
 * through two small mask arrays.
 */
package unnamed;

/**
 * Lookup tables filled once when the class is initialized.
 */
public abstract class Utf8Tables {

    public static final short[] flagTable = new short[128];

    public static final byte[] categoryTable = new byte[112];

    /**
     * Fills table[min] through table[max] inclusive. For example, min 8 and max 11 writes four
     * entries, and an index past the array end throws.
     */
    public static void fillRange(byte[] table, byte val, int min, int max) {
        for (int i = min; i <= max; i++) {
            table[i] = val;
        }
    }

    static {
        // type of each of the 128 entries, used as index into the two arrays below
        byte[] firstByteMapping = new byte[128];
        fillRange(firstByteMapping, (byte) 1, 0x0, 0xF);
        fillRange(firstByteMapping, (byte) 2, 0x10, 0x1F);
        fillRange(firstByteMapping, (byte) 3, 0x20, 0x3F);
        fillRange(firstByteMapping, (byte) 0, 0x40, 0x41);
        fillRange(firstByteMapping, (byte) 4, 0x42, 0x5F);
        fillRange(firstByteMapping, (byte) 5, 0x60, 0x60);
        fillRange(firstByteMapping, (byte) 6, 0x61, 0x6C);
        fillRange(firstByteMapping, (byte) 7, 0x6D, 0x6D);
        fillRange(firstByteMapping, (byte) 6, 0x6E, 0x6F);
        fillRange(firstByteMapping, (byte) 8, 0x70, 0x70);
        fillRange(firstByteMapping, (byte) 9, 0x71, 0x73);
        fillRange(firstByteMapping, (byte) 10, 0x74, 0x74);
        fillRange(firstByteMapping, (byte) 0, 0x75, 0x7F);

        // Every entry starts at -2 and the ranges below overwrite parts of it; any index not
        // covered keeps -2.
        fillRange(categoryTable, (byte) -2, 0, categoryTable.length - 1);
        fillRange(categoryTable, (byte) -1, 8, 11);
        fillRange(categoryTable, (byte) 0, 24, 27);
        fillRange(categoryTable, (byte) 16, 40, 43);
        fillRange(categoryTable, (byte) 0, 58, 59);
        fillRange(categoryTable, (byte) 0, 72, 73);
        fillRange(categoryTable, (byte) 16, 89, 91);
        fillRange(categoryTable, (byte) 16, 104, 104);

        final byte[] firstUtf8ByteMask = {0, 0, 0, 0, 31, 15, 15, 15, 7, 7, 7};

        final byte[] firstUtf8ByteInverseMask = {-2, -2, -2, -2, 0, 48, 16, 64, 80, 32, 96};
        // each entry: masked index in the high byte, type flags in the low byte
        for (int b = 0; b < 128; ++b) {
            byte type = firstByteMapping[b];
            int mask = firstUtf8ByteMask[type];
            // The high byte is b masked by its type's mask and the low part is the type's second
            // value. For example, 0x45 has type 4 and mask 31, giving (5 << 8) | 0 = 1280. A
            // negative second value sign-extends over the high byte, so values of types 0 to 3,
            // whose mask is 0, all become -2.
            flagTable[b] = (short)((b & mask) << 8 | firstUtf8ByteInverseMask[type]);
        }
    }
}
