/*
 * Serializable random source that keeps no state of its own: every method forwards to the default
 * random instance that RandomSource exposes through a static accessor. When the object is
 * serialized, writeReplace puts DefaultSingleton.INSTANCE into the stream in its place.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableRandom extends RandomSource implements Serializable {
    /**
     * Java serialization calls writeReplace and writes the returned DefaultSingleton.INSTANCE
     * instead of this object, so no state of this class reaches the stream.
     */
    private final Object writeReplace() {
        return DefaultSingleton.INSTANCE;
    }

    @Override // unnamed.RandomSource
    public int nextBits(int i) {
        // The accessor is read afresh on every call, so each method uses whatever default source
        // RandomSource holds at that moment.
        return RandomSource.access$getDefaultRandom$cp().nextBits(i);
    }

    @Override // unnamed.RandomSource
    public boolean nextBoolean() {
        return RandomSource.access$getDefaultRandom$cp().nextBoolean();
    }

    @Override // unnamed.RandomSource
    public byte[] nextBytes(byte[] array) {
        // The array is first passed to Logger.o with the label "array", then handed to the default
        // source, which returns the result.
        Logger.o(array, "array");
        return RandomSource.access$getDefaultRandom$cp().nextBytes(array);
    }

    @Override // unnamed.RandomSource
    public double nextDouble() {
        return RandomSource.access$getDefaultRandom$cp().nextDouble();
    }

    @Override // unnamed.RandomSource
    public float nextFloat() {
        return RandomSource.access$getDefaultRandom$cp().nextFloat();
    }

    @Override // unnamed.RandomSource
    public int nextInt() {
        return RandomSource.access$getDefaultRandom$cp().nextInt();
    }

    @Override // unnamed.RandomSource
    public long nextLong() {
        return RandomSource.access$getDefaultRandom$cp().nextLong();
    }

    @Override // unnamed.RandomSource
    public byte[] nextBytes(int i) {
        return RandomSource.access$getDefaultRandom$cp().nextBytes(i);
    }

    @Override // unnamed.RandomSource
    public double nextDouble(double d) {
        return RandomSource.access$getDefaultRandom$cp().nextDouble(d);
    }

    @Override // unnamed.RandomSource
    public int nextInt(int i) {
        return RandomSource.access$getDefaultRandom$cp().nextInt(i);
    }

    @Override // unnamed.RandomSource
    public long nextLong(long j) {
        return RandomSource.access$getDefaultRandom$cp().nextLong(j);
    }

    @Override // unnamed.RandomSource
    public byte[] nextBytes(byte[] array, int i, int i2) {
        Logger.o(array, "array");
        // The offsets i and i2 pass through to the default source unchanged.
        return RandomSource.access$getDefaultRandom$cp().nextBytes(array, i, i2);
    }

    @Override // unnamed.RandomSource
    public double nextDouble(double d, double d2) {
        return RandomSource.access$getDefaultRandom$cp().nextDouble(d, d2);
    }

    @Override // unnamed.RandomSource
    public int nextInt(int i, int i2) {
        // Both bounds pass through unchanged, so any range handling is the default source's.
        return RandomSource.access$getDefaultRandom$cp().nextInt(i, i2);
    }

    @Override // unnamed.RandomSource
    public long nextLong(long j, long j2) {
        return RandomSource.access$getDefaultRandom$cp().nextLong(j, j2);
    }

    public SerializableRandom(ConstructorMarker marker) {
    }

}
