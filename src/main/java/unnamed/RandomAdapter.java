package unnamed;

import java.util.Random;

/**
 * This class implements the {@link BaseRandom} functions using
 * {@link #getRandom()} as the source.
 */
public abstract class RandomAdapter extends kotlin.random.Random
{
    /**
     * Returns the {@link Random} instance to be used as the underlying generator
     * of random values.
     */
    public abstract Random getRandom();

    @Override
    public boolean nextBoolean()
    {
        return getRandom().nextBoolean();
    }

    @Override
    public double nextDouble() {
        return getRandom().nextDouble();
    }

    @Override
    public float nextFloat() {
        return getRandom().nextFloat();
    }

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public int nextInt(int bound) {
        return getRandom().nextInt(bound);
    }

    @Override
    public long nextLong() {
        return getRandom().nextLong();
    }

    /**
     * Returns the upper bitCount bits of a random int, or 0 when bitCount is 0.
     */
    @Override
    public int nextBits(int bitCount)
    {
        // The mask -bitCount >> 31 is all ones for bitCount 1 to 32 and zero for 0, because a
        // shift by 32 leaves the int unchanged; for bitCount 4 this returns the top 4 bits.
        return -bitCount >> 31 & getRandom().nextInt() >>> 32 - bitCount;
    }

    @Override
    public byte[] nextBytes(byte[] array)
    {
        Logger.checkNotNull(array, "array");
        // Fills the given array in place and returns the same array.
        getRandom().nextBytes(array);

        return array;
    }
}
