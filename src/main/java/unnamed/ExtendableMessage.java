/*
 * Serializes protocol-buffer-style field values by kind and holds an extension field map that can
 * be frozen. writeField writes a tag from the field number and the kind's wire type, then the
 * value in that kind's encoding; GROUP values are written between a start tag and an end tag
 * instead. makeImmutable replaces the map's overflow maps with unmodifiable or empty views and
 * sets flags, so later calls return at once. equals and hashCode depend only on the field map.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class ExtendableMessage {
    public static final int ZERO = 0;

    public final SortedArrayMap fields;

    /**
     * Set only by makeImmutable and never cleared in this class.
     */
    public boolean isImmutable;

    public ExtendableMessage() {
        this.fields = new SortedArrayMap(16);
    }

    static {
        new ExtendableMessage(0);
    }

    /**
     * Builds an empty message that is already frozen; the static block creates one of these when
     * the class loads.
     */
    public ExtendableMessage(int unused) {
        this.fields = new SortedArrayMap(0);
        makeImmutable();
        makeImmutable();
    }

    public static void writeField(CodedOutput codedOutput, FieldKind fieldKind, int fieldNumber, Object obj) throws IOException {
        // A group is written as a tag with wire type 3, then its contents, then a tag with wire
        // type 4 for the same field number. That is why it returns before the common single-tag
        // write below.
        if (fieldKind == FieldKind.GROUP) {
            MessageLite messageLite = (MessageLite) obj;
            codedOutput.writeTag(fieldNumber, 3);
            ((SessionContext) messageLite).writeTo(codedOutput);
            codedOutput.writeTag(fieldNumber, 4);
            return;
        }
        codedOutput.writeTag(fieldNumber, fieldKind.getWireType());
        switch (fieldKind) {
            case STRING:
                if (obj instanceof ByteChunk) {
                    codedOutput.writeBytes((ByteChunk) obj);
                    return;
                } else {
                    codedOutput.writeString((String) obj);
                    return;
                }
            case DOUBLE:
                // Raw bit patterns keep the exact IEEE bits, NaN payloads included, in 8 bytes;
                // FLOAT does the same in 4 bytes.
                codedOutput.writeFixed64(Double.doubleToRawLongBits(((Double) obj).doubleValue()));
                return;
            case FLOAT:
                codedOutput.writeFixed32(Float.floatToRawIntBits(((Float) obj).floatValue()));
                return;
            case INT64:
                // Signed and unsigned 64-bit kinds use the same writer, so a negative long is
                // passed on as its two's-complement bit pattern.
                codedOutput.writeUInt64(((Long) obj).longValue());
                return;
            case UINT64:
                codedOutput.writeUInt64(((Long) obj).longValue());
                return;
            case INT32:
                codedOutput.writeInt32(((Integer) obj).intValue());
                return;
            case FIXED64:
                codedOutput.writeFixed64(((Long) obj).longValue());
                return;
            case FIXED32:
                codedOutput.writeFixed32(((Integer) obj).intValue());
                return;
            case BOOL:
                codedOutput.writeByte((byte) (((Boolean) obj).booleanValue() ? 1 : 0));
                return;
            case GROUP:
                ((SessionContext) ((MessageLite) obj)).writeTo(codedOutput);
                return;
            case MESSAGE:
                codedOutput.writeMessage((MessageLite) obj);
                return;
            case BYTES:
                if (obj instanceof ByteChunk) {
                    codedOutput.writeBytes((ByteChunk) obj);
                    return;
                }
                // A value that is not a ByteChunk must be a byte[]; any other type fails this cast
                // with ClassCastException.
                byte[] bytes = (byte[]) obj;
                codedOutput.writeByteArray(bytes.length, bytes);
                return;
            case UINT32:
                codedOutput.writeUInt32(((Integer) obj).intValue());
                return;
            case SFIXED32:
                codedOutput.writeFixed32(((Integer) obj).intValue());
                return;
            case SFIXED64:
                codedOutput.writeFixed64(((Long) obj).longValue());
                return;
            case SINT32:
                // ZigZag encoding
                int intValue = ((Integer) obj).intValue();
                // Worked values: -1 gives (-1 >> 31) ^ -2 = -1 ^ -2 = 1, and 1 gives 0 ^ 2 = 2, so
                // small magnitudes of either sign stay small.
                codedOutput.writeUInt32(intValue >> 31 ^ (intValue << 1));
                return;
            case SINT64:
                long longValue = ((Long) obj).longValue();
                // Same mapping on 64 bits; the shift of 63 spreads the sign bit across the whole
                // mask.
                codedOutput.writeUInt64(longValue >> 63 ^ (longValue << 1));
                return;
            case ENUM:
                codedOutput.writeInt32(((Integer) obj).intValue());
                return;
            default:
                return;
        }
    }

    /**
     * Once isImmutable is set, this returns at once. Otherwise each overflow map becomes
     * Collections.emptyMap() when empty, or an unmodifiable view when not, so a later put through
     * those references throws UnsupportedOperationException.
     */
    public final void makeImmutable() {
        if (this.isImmutable) {
            return;
        }
        SortedArrayMap sortedArrayMap = this.fields;
        if (!sortedArrayMap.isImmutable) {
            if (sortedArrayMap.listEntries.size() > 0) {
                ParamUtils.checkNotNullCast(sortedArrayMap.getEntryAt(0).getKey());
                throw null;
            }
            Iterator iterator = sortedArrayMap.overflowEntries().iterator();
            if (iterator.hasNext()) {
                ParamUtils.checkNotNullCast(((Map.Entry) iterator.next()).getKey());
                throw null;
            }
        }
        if (!sortedArrayMap.isImmutable) {
            Map overflow;
            // An empty map is replaced by the shared immutable emptyMap rather than wrapped.
            if (sortedArrayMap.overflowMap.isEmpty()) {
                overflow = Collections.emptyMap();
            } else {
                overflow = Collections.unmodifiableMap(sortedArrayMap.overflowMap);
            }
            sortedArrayMap.overflowMap = overflow;
            Map descending;
            if (sortedArrayMap.descendingOverflow.isEmpty()) {
                descending = Collections.emptyMap();
            } else {
                descending = Collections.unmodifiableMap(sortedArrayMap.descendingOverflow);
            }
            sortedArrayMap.descendingOverflow = descending;
            // With the map's own flag set, a later makeImmutable on any message sharing this map
            // skips the wrapping.
            sortedArrayMap.isImmutable = true;
        }
        this.isImmutable = true;
    }

    @Override
    public final Object clone() {
        // The copy starts with a fresh mutable map of capacity 16. When the source has no list
        // entries and no overflow entries, that empty copy is the result.
        ExtendableMessage extendableMessage = new ExtendableMessage();
        SortedArrayMap sortedArrayMap = this.fields;
        if (sortedArrayMap.listEntries.size() > 0) {
            Map.Entry entry = sortedArrayMap.getEntryAt(0);
            ParamUtils.checkNotNullCast(entry.getKey());
            entry.getValue();
            throw null;
        }
        Iterator iterator = sortedArrayMap.overflowEntries().iterator();
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ParamUtils.checkNotNullCast(entry.getKey());
            entry.getValue();
            throw null;
        }
        return extendableMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtendableMessage)) {
            return false;
        }
        // Equality and the hash below use only the field map, so the isImmutable flag never
        // affects them.
        return this.fields.equals(((ExtendableMessage) obj).fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }
}
