/*
 * Decodes protobuf-style wire data from a slice of a byte array: varints, little-endian
 * fixed-width values, length-prefixed bytes and strings, tags, and field skipping. Every read
 * starts at position and moves it forward. Every bounds check compares against bufferSize, which
 * is the slice end lowered by any active size limit, so pushLimit and setSizeLimit confine all
 * later reads through recomputeBufferSizeAfterLimit. readTag stores lastTag, which skipField
 * checks through checkLastTagWas to confirm that a skipped group closed with its matching end tag.
 * Varint reads use an unrolled fast path when at least ten bytes remain, and otherwise fall back
 * to readRawVarint64SlowPath, which checks each byte.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayCodedReader extends CodedReaderBase {
    /**
     * The array is stored as given, not copied, so later changes to it show through in reads.
     */
    public final byte[] buffer;
    /**
     * Exclusive end index of the readable bytes; it is lowered while a size limit cuts the slice
     * short.
     */
    public int bufferSize;
    /**
     * Index of the slice's first byte, and the base for getTotalBytesRead and for size limits.
     */
    public final int bufferStart;
    /**
     * Bytes cut from the end of the slice by the current limit; they are added back at the start
     * of each recompute.
     */
    public int discardedBytes;
    /**
     * The tag last returned by readTag, or 0 after readTag reached the end.
     */
    public int lastTag;
    public int position;
    /**
     * Maximum number of bytes, counted from bufferStart, that reads may reach; MAX_VALUE means no
     * limit.
     */
    public int sizeLimit = Integer.MAX_VALUE;

    /**
     * Readable bytes run from bArr[i] through bArr[i + i2 - 1].
     */
    public ByteArrayCodedReader(byte[] bArr, int i, int i2, boolean usingOriginalData) {
        this.buffer = bArr;
        this.bufferSize = i + i2;
        this.position = i;
        this.bufferStart = i;
    }

    public final int readRawLittleEndian32() throws ProtoErrors {
        int i = this.position;
        // Four bytes must remain before bufferSize; otherwise this throws before position moves.
        if (this.bufferSize - i < 4) {
            throw ProtoErrors.truncatedMessage();
        }
        this.position = i + 4;
        byte[] bArr = this.buffer;
        // The lowest byte comes first, so bytes 01 02 00 00 give 0x0201 = 513. The top byte needs
        // no mask because shifting it left by 24 drops its sign-extension bits.
        return (bArr[i + 3] << 24) | (bArr[i] & 255) | ((bArr[i + 1] & 255) << 8) | ((bArr[i + 2] & 255) << 16);
    }

    public final long readRawLittleEndian64() throws ProtoErrors {
        int i = this.position;
        if (this.bufferSize - i < 8) {
            throw ProtoErrors.truncatedMessage();
        }
        this.position = i + 8;
        byte[] bArr = this.buffer;
        // Works like the 32-bit read over eight bytes; the byte at i + 7 is shifted by 56, so its
        // sign bits fall off the long.
        return (((long) bArr[i + 7]) << 56) | (255L & bArr[i]) | ((255L & bArr[i + 1]) << 8) | ((255L & bArr[i + 2]) << 16) | ((255L & bArr[i + 3]) << 24) | ((255L & bArr[i + 4]) << 32) | ((255L & bArr[i + 5]) << 40) | ((255L & bArr[i + 6]) << 48);
    }

    /**
     * Unrolled decode of a varint, kept to its low 32 bits. Each step XORs the next byte,
     * sign-extended and shifted 7 bits further, into the running value. The sign of the result
     * tells whether the byte just added ended the varint, and a final XOR with a fixed mask leaves
     * only the 7-bit groups. Example: bytes 0x96 0x01 give i6 = 0x80 ^ 0xFFFFFF96 = 0xFFFFFF16,
     * which is negative, so the result is 0xFFFFFF16 ^ -128 = 150 and position moves by two.
     */
    public final int readRawVarint32() throws ProtoErrors {
        int i;
        int i2 = this.position;
        int i3 = this.bufferSize;
        if (i3 != i2) {
            int i4 = i2 + 1;
            byte[] bArr = this.buffer;
            byte b = bArr[i2];
            // A single byte below 0x80 is the whole value.
            if (b >= 0) {
                this.position = i4;
                return b;
            } else if (i3 - i4 >= 9) {
                int i5 = i2 + 2;
                int i6 = (bArr[i4] << 7) ^ b;
                if (i6 < 0) {
                    i = i6 ^ -128;
                } else {
                    int i7 = i2 + 3;
                    int i8 = (bArr[i5] << 14) ^ i6;
                    if (i8 >= 0) {
                        i = i8 ^ 16256;
                        i5 = i7;
                    } else {
                        i5 = i2 + 4;
                        int i9 = i8 ^ (bArr[i7] << 21);
                        if (i9 < 0) {
                            i = -2080896 ^ i9;
                        } else {
                            i7 = i2 + 5;
                            byte b2 = bArr[i5];
                            // Of a fifth byte, only the low four bits survive the 28-bit shift
                            // within an int.
                            i = (b2 << 28) ^ i9 ^ 266354560;
                            if (b2 < 0) {
                                // Skip the upper bytes of a varint longer than 32 bits.
                                i5 = i2 + 6;
                                if (bArr[i7] < 0) {
                                    i7 = i2 + 7;
                                    if (bArr[i5] >= 0) {
                                        i5 = i7;
                                    } else {
                                        i5 = i2 + 8;
                                        if (bArr[i7] < 0) {
                                            i7 = i2 + 9;
                                            if (bArr[i5] >= 0) {
                                                i5 = i7;
                                            } else {
                                                i5 = i2 + 10;
                                                if (bArr[i7] < 0) {
                                                    // Position has not moved yet, so the slow path
                                                    // re-reads the varint from its first byte and throws
                                                    // malformedVarint after ten bytes that all have the
                                                    // high bit set.
                                                    return (int) readRawVarint64SlowPath();
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                i5 = i7;
                            }
                        }
                    }
                }
                // Position is set only after the whole varint has been consumed.
                this.position = i5;
                return i;
            }
        }
        return (int) readRawVarint64SlowPath();
    }

    /**
     * Uses the same unrolled scheme widened to 64 bits, switching to long arithmetic from the
     * fifth byte, with each exit XORing a fixed mask as in the 32-bit read. Only the high bit of a
     * tenth byte is checked, and a set bit there sends the read to the slow path, which reports
     * malformedVarint.
     */
    public final long readRawVarint64() throws ProtoErrors {
        long j;
        int i = this.position;
        int i2 = this.bufferSize;
        if (i2 != i) {
            int i3 = i + 1;
            byte[] bArr = this.buffer;
            byte b = bArr[i];
            if (b >= 0) {
                this.position = i3;
                return (long) b;
            } else if (i2 - i3 >= 9) {
                int i4 = i + 2;
                int i5 = (bArr[i3] << 7) ^ b;
                if (i5 < 0) {
                    j = (long) (i5 ^ -128);
                } else {
                    int i7 = i + 3;
                    int i8 = (bArr[i4] << 14) ^ i5;
                    if (i8 >= 0) {
                        j = (long) (i8 ^ 16256);
                        i4 = i7;
                    } else {
                        int i6 = i + 4;
                        int i9 = i8 ^ (bArr[i7] << 21);
                        if (i9 >= 0) {
                            i4 = i + 5;
                            long j2 = ((long) i9) ^ (((long) bArr[i6]) << 28);
                            if (j2 < 0) {
                                i6 = i + 6;
                                long j3 = j2 ^ (((long) bArr[i4]) << 35);
                                if (j3 < 0) {
                                    j = j3 ^ -34093383808L;
                                    i4 = i6;
                                } else {
                                    i4 = i + 7;
                                    j2 = j3 ^ (((long) bArr[i6]) << 42);
                                    if (j2 >= 0) {
                                        j = j2 ^ 4363953127296L;
                                    } else {
                                        i6 = i + 8;
                                        j3 = j2 ^ (((long) bArr[i4]) << 49);
                                        if (j3 >= 0) {
                                            i4 = i + 9;
                                            j = j3 ^ (((long) bArr[i6]) << 56);
                                            j ^= 71499008037633920L;
                                            if (j < 0) {
                                                i3 = i + 10;
                                                if (bArr[i4] < 0) {
                                                    return readRawVarint64SlowPath();
                                                }
                                                i4 = i3;
                                            }
                                        } else {
                                            j = j3 ^ -558586000294016L;
                                            i4 = i6;
                                        }
                                    }
                                }
                            } else {
                                j = j2 ^ 266354560L;
                            }
                        } else {
                            j = (long) (i9 ^ -2080896);
                            i4 = i6;
                        }
                    }
                }
                this.position = i4;
                return j;
            }
        }
        return readRawVarint64SlowPath();
    }

    /**
     * Byte-by-byte decode: shifts of 0, 7, ..., 63 allow at most ten bytes, each adding its low
     * seven bits at the next position, and only the lowest bit of a tenth byte survives the shift
     * by 63. Example: 0xAC 0x02 gives 0x2C | (2 << 7) = 300.
     */
    public final long readRawVarint64SlowPath() throws ProtoErrors {
        long j = 0;
        for (int i = 0; i < 64; i += 7) {
            int i2 = this.position;
            if (i2 != this.bufferSize) {
                this.position = i2 + 1;
                byte b = this.buffer[i2];
                j |= ((long) (b & Byte.MAX_VALUE)) << i;
                if ((b & 128) == 0) {
                    return j;
                }
            } else {
                // Reaching bufferSize in the middle of a varint, including at a limit, throws
                // truncatedMessage, and position has already moved past the bytes read.
                throw ProtoErrors.truncatedMessage();
            }
        }
        throw ProtoErrors.malformedVarint();
    }

    /**
     * Restores the full end first, then trims it back to bufferStart + sizeLimit when the limit is
     * shorter. Example: with bufferStart 0, slice end 100 and sizeLimit 30, discardedBytes becomes
     * 70 and bufferSize 30. Setting the limit back to MAX_VALUE returns bufferSize to 100 and
     * discardedBytes to 0.
     */
    public final void recomputeBufferSizeAfterLimit() {
        this.bufferSize += this.discardedBytes;
        int i = this.bufferSize;
        int i2 = i - this.bufferStart;
        int i3 = this.sizeLimit;
        if (i2 > i3) {
            this.discardedBytes = i2 - i3;
            this.bufferSize = i - this.discardedBytes;
            return;
        }
        this.discardedBytes = 0;
    }

    public final void skipRawBytes(int i) throws ProtoErrors {
        // A negative count throws negativeSize and a count past bufferSize throws
        // truncatedMessage, so a skip cannot cross a pushed limit. Position stays unchanged on
        // either error.
        if (i < 0 || i > this.bufferSize - this.position) {
            if (i >= 0) {
                throw ProtoErrors.truncatedMessage();
            }
            throw ProtoErrors.negativeSize();
        }
        this.position += i;
    }

    @Override
    public final void checkLastTagWas(int i) throws ProtoErrors {
        int i2 = this.lastTag;
        if (i2 != i) {
            throw ProtoErrors.invalidEndTag();
        }
    }

    @Override
    public final int getTotalBytesRead() {
        // Counts from bufferStart, so limits do not affect it.
        return this.position - this.bufferStart;
    }

    @Override
    public final boolean isAtEnd() {
        // Also true when position reaches a limit, because bufferSize is trimmed to it.
        return this.position == this.bufferSize;
    }

    @Override
    public final void setSizeLimit(int i) {
        // Sets the limit directly, without the checks that pushLimit makes.
        this.sizeLimit = i;
        recomputeBufferSizeAfterLimit();
    }

    @Override
    public final int pushLimit(int byteLimit) throws ProtoErrors {
        if (byteLimit < 0) {
            throw ProtoErrors.negativeSize();
        }
        int totalBytesRead = getTotalBytesRead() + byteLimit;
        int i = this.sizeLimit;
        if (totalBytesRead >= 0 && totalBytesRead <= i) {
            this.sizeLimit = totalBytesRead;
            recomputeBufferSizeAfterLimit();
            return i;
        }
        throw ProtoErrors.truncatedMessage();
    }

    @Override
    public final boolean readBool() throws ProtoErrors {
        // Any nonzero varint reads as true, not just 1.
        return readRawVarint64() != 0;
    }

    @Override
    public final ByteChunk readBytes() throws ProtoErrors {
        int rawVarint32 = readRawVarint32();
        byte[] bArr = this.buffer;
        // Lengths from 1 up to the bytes left before bufferSize are copied out here. A length of
        // zero returns ByteChunk.EMPTY, a negative length throws negativeSize, and a longer length
        // throws truncatedMessage.
        if (rawVarint32 <= 0 || rawVarint32 > this.bufferSize - this.position) {
            if (rawVarint32 != 0) {
                if (rawVarint32 > 0 && rawVarint32 <= this.bufferSize - this.position) {
                    byte[] bArr2 = this.buffer;
                    int i = this.position;
                    byte[] copyOfRange = Arrays.copyOfRange(bArr2, i, i + rawVarint32);
                    this.position += rawVarint32;
                    bArr = copyOfRange;
                } else if (rawVarint32 <= 0) {
                    if (rawVarint32 == 0) {
                        bArr = ProtoUtil2.EMPTY_BYTES;
                    } else {
                        throw ProtoErrors.negativeSize();
                    }
                } else {
                    throw ProtoErrors.truncatedMessage();
                }
            } else {
                return ByteChunk.EMPTY;
            }
        } else {
            ByteChunk copyFrom = ByteChunk.copyFrom(bArr, this.position, rawVarint32);
            this.position += rawVarint32;
            return copyFrom;
        }
        return ByteChunk.wrap(bArr);
    }

    @Override
    public final double readDouble() throws ProtoErrors {
        // The eight little-endian bytes are taken as the raw IEEE 754 bits.
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    @Override
    public final int readInt32() throws ProtoErrors {
        return readRawVarint32();
    }

    @Override
    public final int readFixed32() throws ProtoErrors {
        return readRawLittleEndian32();
    }

    @Override
    public final long readFixed64() throws ProtoErrors {
        return readRawLittleEndian64();
    }

    @Override
    public final float readFloat() throws ProtoErrors {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    @Override
    public final int readUInt32() throws ProtoErrors {
        return readRawVarint32();
    }

    @Override
    public final long readUInt64() throws ProtoErrors {
        return readRawVarint64();
    }

    @Override
    public final int readSFixed32() throws ProtoErrors {
        return readRawLittleEndian32();
    }

    @Override
    public final long readSFixed64() throws ProtoErrors {
        return readRawLittleEndian64();
    }

    @Override
    public final int readSInt32() throws ProtoErrors {
        int readRawVarint32 = readRawVarint32();
        // Zigzag decode: 3 gives -1 ^ 1 = -2 and 4 gives 0 ^ 2 = 2, so odd values map to
        // negatives.
        return (-(readRawVarint32 & 1)) ^ (readRawVarint32 >>> 1);
    }

    @Override
    public final long readSInt64() throws ProtoErrors {
        return CodedReaderBase.decodeZigZag64(readRawVarint64());
    }

    @Override
    public final String readString() throws ProtoErrors {
        int rawVarint32 = readRawVarint32();
        // Follows the same length rules as readBytes: zero returns an empty string, a negative
        // length throws negativeSize, and a length longer than what remains throws
        // truncatedMessage.
        if (rawVarint32 > 0 && rawVarint32 <= this.bufferSize - this.position) {
            String str = new String(this.buffer, this.position, rawVarint32, ProtoUtil2.UTF_8);
            this.position += rawVarint32;
            return str;
        } else if (rawVarint32 == 0) {
            return "";
        } else {
            if (rawVarint32 >= 0) {
                throw ProtoErrors.truncatedMessage();
            }
            throw ProtoErrors.negativeSize();
        }
    }

    @Override
    public final String readStringRequireUtf8() throws ProtoErrors {
        int rawVarint32 = readRawVarint32();
        if (rawVarint32 > 0 && rawVarint32 <= this.bufferSize - this.position) {
            String decode = Utf8Helper.INSTANCE.decode(this.buffer, this.position, rawVarint32);
            this.position += rawVarint32;
            return decode;
        } else if (rawVarint32 == 0) {
            return "";
        } else {
            if (rawVarint32 <= 0) {
                throw ProtoErrors.negativeSize();
            }
            throw ProtoErrors.truncatedMessage();
        }
    }

    @Override
    public final int readTag() throws ProtoErrors {
        // At bufferSize, including at a pushed limit, this returns 0 and sets lastTag to 0, which
        // the group loop in skipField treats as the end.
        if (isAtEnd()) {
            this.lastTag = 0;
            return 0;
        }
        this.lastTag = readRawVarint32();
        int i = this.lastTag;
        // The field number is the part of the tag above its three wire-type bits. Tag 8 is field
        // 1, wire type 0, while any tag below 8 has field 0 and throws invalidTag.
        if (i >>> 3 != 0) {
            return i;
        }
        throw ProtoErrors.invalidTag();
    }

    @Override
    public final int readEnumRaw() throws ProtoErrors {
        return readRawVarint32();
    }

    @Override
    public final long readInt64() throws ProtoErrors {
        return readRawVarint64();
    }

    @Override
    public final boolean skipField(int i) throws ProtoErrors {
        // The wire type is the tag's low three bits; only 0 to 5 are accepted, and 6 or 7 throws
        // invalidWireType.
        int i2 = i & 7;
        if (i2 == 0) {
            int i3 = this.bufferSize;
            int i4 = this.position;
            byte[] bArr = this.buffer;
            // With ten bytes in range, the varint's bytes are skipped without bounds checks.
            // Otherwise each byte is checked, and reaching bufferSize throws truncatedMessage. Ten
            // bytes that all have the high bit set throw malformedVarint.
            if (i3 - i4 >= 10) {
                int i5 = 0;
                while (i5 < 10) {
                    if (bArr[this.position++] >= 0) {
                        return true;
                    }
                    i5++;
                }
            } else {
                int i7 = 0;
                while (true) {
                    if (i7 >= 10) {
                        break;
                    } else if (this.position != this.bufferSize) {
                        byte[] bArr2 = this.buffer;
                        int i8 = this.position;
                        this.position = i8 + 1;
                        if (bArr2[i8] < 0) {
                            i7++;
                        } else {
                            return true;
                        }
                    } else {
                        throw ProtoErrors.truncatedMessage();
                    }
                }
            }
            throw ProtoErrors.malformedVarint();
        } else if (i2 == 1) {
            skipRawBytes(8);
            return true;
        } else if (i2 == 2) {
            skipRawBytes(readRawVarint32());
            return true;
        } else if (i2 == 3) {
            int readTag;
            do {
                readTag = readTag();
            } while (readTag != 0 && skipField(readTag));
            checkLastTagWas(((i >>> 3) << 3) | 4);
            return true;
        } else if (i2 == 4) {
            // An end-group tag is not skipped; returning false tells the caller that the group has
            // closed.
            return false;
        } else {
            if (i2 != 5) {
                throw ProtoErrors.invalidWireType();
            }
            skipRawBytes(4);
            return true;
        }
    }
}
