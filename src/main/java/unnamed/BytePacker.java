package unnamed;

/**
 * Packs ints into byte arrays.
 */
public final class BytePacker {
    private BytePacker() {
    }

    /** Writes n as four big-endian bytes at bs[off..off+3]. */
    public static void intToBigEndian(int n, int off, byte[] bs) {
        bs[off] = (byte) (n >>> 24);
        bs[off + 1] = (byte) (n >>> 16);
        bs[off + 2] = (byte) (n >>> 8);
        bs[off + 3] = (byte) n;
    }
}
