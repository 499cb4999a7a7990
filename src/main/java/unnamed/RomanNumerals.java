package unnamed;

import java.util.TreeMap;

/**
 * Subtractive pairs such as 900 and 4 are keys of their own, so a greedy floor lookup yields the
 * standard form, for example 1994 = M CM XC IV.
 */
public abstract class RomanNumerals {
    public static final TreeMap<Integer, String> upperNumeralMap = new TreeMap<Integer, String>();
    public static final TreeMap<Integer, String> lowerNumeralMap = new TreeMap<Integer, String>();

    static {
        upperNumeralMap.put(1000, "M");
        upperNumeralMap.put(900, "CM");
        upperNumeralMap.put(500, "D");
        upperNumeralMap.put(400, "CD");
        upperNumeralMap.put(100, "C");
        upperNumeralMap.put(90, "XC");
        upperNumeralMap.put(50, "L");
        upperNumeralMap.put(40, "XL");
        upperNumeralMap.put(10, "X");
        upperNumeralMap.put(9, "IX");
        upperNumeralMap.put(5, "V");
        upperNumeralMap.put(4, "IV");
        upperNumeralMap.put(1, "I");

        lowerNumeralMap.put(1000, "m");
        lowerNumeralMap.put(900, "cm");
        lowerNumeralMap.put(500, "d");
        lowerNumeralMap.put(400, "cd");
        lowerNumeralMap.put(100, "c");
        lowerNumeralMap.put(90, "xc");
        lowerNumeralMap.put(50, "l");
        lowerNumeralMap.put(40, "xl");
        lowerNumeralMap.put(10, "x");
        lowerNumeralMap.put(9, "ix");
        lowerNumeralMap.put(5, "v");
        lowerNumeralMap.put(4, "iv");
        lowerNumeralMap.put(1, "i");
    }

    /**
     * Converts the specified positive value to its Roman numeral
     * representation.
     *
     * @param value the value to convert
     * @return the Roman numeral representation, in lowercase
     */
    public static String toLowerRoman(int value) {
        // floorKey returns null for values below 1, and unboxing that null throws
        // NullPointerException, so value must be positive. There is no upper limit: 4000 gives
        // MMMM.
        int l = lowerNumeralMap.floorKey(value);
        if (value == l) {
            return lowerNumeralMap.get(value);
        }
        // Each recursion takes off the largest value that fits. For 14: X, then IV.
        return lowerNumeralMap.get(l) + toLowerRoman(value - l);
    }

    /**
     * Converts the specified positive value to its Roman numeral
     * representation.
     *
     * @param value the value to convert
     * @return the Roman numeral representation, in uppercase
     */
    public static String toUpperRoman(int value) {
        // Same greedy recursion as the lowercase version. For 49: XL, then IX gives XLIX.
        int l = upperNumeralMap.floorKey(value);
        if (value == l) {
            return upperNumeralMap.get(value);
        }
        return upperNumeralMap.get(l) + toUpperRoman(value - l);
    }
}
