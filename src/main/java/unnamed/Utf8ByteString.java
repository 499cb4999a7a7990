/*
 * Keeps raw bytes as an ASN.1 primitive that is not constructed. getTitle decodes them as UTF-8
 * into UTF-16 using lookup tables, throwing on malformed input, and toString returns that text.
 * Equality compares byte contents, and encoding writes the bytes with type number 12, the
 * universal UTF8String tag.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class Utf8ByteString extends Asn1Primitive implements Titled {
    public final byte[] bytes;

    public Utf8ByteString(final byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final String getTitle() {
        final int mode = Utf8Config.mode;
        final byte[] input = bytes;
        final int capacity = input.length;
        // One char per byte is always enough. A 1-byte sequence gives 1 char, and a 4-byte
        // sequence gives a 2-char surrogate pair.
        final char[] chars = new char[capacity];
        final short[] leadTable = Utf8Tables.flagTable;
        final int inputLength = input.length;
        int pos = 0;
        int outPos = 0;
        // Table-driven UTF-8 decoding; code points above U+FFFF become surrogate pairs.
        decode:
        while (pos < inputLength) {
            int next = pos + 1;
            final byte lead = input[pos];
            // A negative byte has its high bit set, so it starts a multi-byte sequence. Its low 7
            // bits index the table entry that holds the starting code-point bits and the decoder
            // state.
            if (lead < 0) {
                final short entry = Utf8Tables.flagTable[lead & 0x7f];
                int codePoint = entry >>> 8;
                byte state = (byte) entry;
                while (true) {
                    // A negative state ends the sequence. The value -2 rejects it, and any other
                    // negative value emits the code point.
                    if (state < 0) {
                        if (state == -2) {
                            break;
                        }
                        if (codePoint <= 65535) {
                            if (outPos >= capacity) {
                                break;
                            }
                            chars[outPos] = (char) codePoint;
                            outPos++;
                        } else {
                            if (outPos >= capacity - 1) {
                                break;
                            }
                            final int lowPos = outPos + 1;
                            // Builds the surrogate pair. For U+1F600, 0x7D plus 0xD7C0 gives
                            // 0xD83D, and the low 10 bits 0x200 OR 0xDC00 give 0xDE00.
                            chars[outPos] = (char) ((codePoint >>> 10) + 55232);
                            outPos += 2;
                            chars[lowPos] = (char) (codePoint & 0x3ff | 0xdc00);
                        }
                        pos = next;
                        continue decode;
                    }
                    // A sequence cut off at the end of the input breaks out and is reported as
                    // invalid.
                    if (next >= input.length) {
                        break;
                    }
                    final byte continuation = input[next];
                    codePoint = codePoint << 6 | continuation & 0x3f;
                    // The next state comes from the current state plus the continuation byte's
                    // high nibble.
                    state = Utf8Tables.categoryTable[state + ((continuation & 0xff) >>> 4)];
                    next++;
                }
            } else if (outPos < capacity) {
                chars[outPos] = (char) lead;
                pos = next;
                outPos++;
                continue;
            }
            // Reached from every break, whether from a reject state, truncation or lack of room,
            // and marks the input as invalid.
            outPos = -1;
            break;
        }
        if (outPos < 0) {
            throw new IllegalArgumentException("Invalid UTF-8 input");
        }
        // Only the filled part is used, because multi-byte input yields fewer chars than bytes.
        return new String(chars, 0, outPos);
    }

    @Override
    public final int hashCode() {
        return ErrorLogger.hash(bytes);
    }

    @Override
    public final boolean asn1Equals(final Asn1Primitive primitive) {
        if (!(primitive instanceof Utf8ByteString)) return false;
        final byte[] other = ((Utf8ByteString) primitive).bytes;
        return Arrays.equals(bytes, other);
    }

    @Override
    public final void encodeTo(final TypedValueWrapper writer, final boolean withTag) throws IOException {
        writer.writeBytesField(this.bytes, 12, withTag);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(final boolean withTag) {
        return TypedValueWrapper.sizeOfPrefixedInt(this.bytes.length, withTag);
    }

    @Override
    public final String toString() {
        // Decodes on every call, so invalid bytes make toString throw IllegalArgumentException.
        return getTitle();
    }
}
