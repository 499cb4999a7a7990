package unnamed;

/**
 * SHA-1 state. Callers feed bytes through update/processWord, write the bit length into words 14
 * and 15 themselves and call processBlock; the digest is then h1..h5.
 */
public class Sha1Digest {
    // Partial word being collected, and how many of its bytes are filled.
    public byte[] buffer = new byte[4];
    public int bufferOffset;
    public long byteCount;
    // Message schedule; the first 16 entries are the current block.
    public int[] words = new int[80];
    public int wordOffset;
    public int h1, h2, h3, h4, h5;

    public Sha1Digest() {
        reset();
    }

    public void reset() {
        byteCount = 0;
        bufferOffset = 0;
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = 0;
        }
        h1 = 0x67452301;
        h2 = 0xefcdab89;
        h3 = 0x98badcfe;
        h4 = 0x10325476;
        h5 = 0xc3d2e1f0;
        wordOffset = 0;
        for (int i = 0; i < words.length; i++) {
            words[i] = 0;
        }
    }

    public void update(byte in) {
        buffer[bufferOffset++] = in;
        if (bufferOffset == buffer.length) {
            processWord(0, buffer);
            bufferOffset = 0;
        }
        byteCount++;
    }

    /** Takes four big-endian bytes at in[inOff] as the next word of the block. */
    public void processWord(int inOff, byte[] in) {
        words[wordOffset] = (in[inOff] << 24) | ((in[inOff + 1] & 0xff) << 16)
                | ((in[inOff + 2] & 0xff) << 8) | (in[inOff + 3] & 0xff);
        if (++wordOffset == 16) {
            processBlock();
        }
    }

    public void processBlock() {
        int[] x = words;
        for (int i = 16; i < 80; i++) {
            int t = x[i - 3] ^ x[i - 8] ^ x[i - 14] ^ x[i - 16];
            x[i] = t << 1 | t >>> 31;
        }
        int a = h1, b = h2, c = h3, d = h4, e = h5;
        for (int j = 0; j < 80; j++) {
            int f;
            int k;
            if (j < 20) {
                f = (b & c) | (~b & d);
                k = 0x5a827999;
            } else if (j < 40) {
                f = b ^ c ^ d;
                k = 0x6ed9eba1;
            } else if (j < 60) {
                f = (b & c) | (b & d) | (c & d);
                k = 0x8f1bbcdc;
            } else {
                f = b ^ c ^ d;
                k = 0xca62c1d6;
            }
            int t = (a << 5 | a >>> 27) + f + e + x[j] + k;
            e = d;
            d = c;
            c = b << 30 | b >>> 2;
            b = a;
            a = t;
        }
        h1 += a;
        h2 += b;
        h3 += c;
        h4 += d;
        h5 += e;
        wordOffset = 0;
        for (int i = 0; i < 16; i++) {
            x[i] = 0;
        }
    }
}
