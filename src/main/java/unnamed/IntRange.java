/*
 * Inclusive int range first..last built on IntProgression. Emptiness, membership, equality and
 * hashing depend only on the two bounds, and the step plays no part in any of them.
 */
package unnamed;

public final class IntRange extends IntProgression {

    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public final boolean contains(int value) {
        return first <= value && value <= last;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Any two empty ranges are equal whatever their bounds, so 5..3 equals EMPTY (1..0).
            // Otherwise both bounds must match.
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                if (first != ((IntRange) other).first) return false;
                if (last != ((IntRange) other).last) return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Every empty range hashes to -1, which keeps hashing consistent with equals. For example,
        // 2..7 hashes to 2*31+7 = 69.
        return isEmpty() ? -1 : (first * 31) + last;
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
