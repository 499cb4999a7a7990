/*
 * Adds up the wire size of every entry of a protobuf map field. Each entry is sized as a small
 * message with the key as field 1 and the value as field 2. The holder's request carries the key
 * kind in its context field and the value kind in its cache field, and FieldKindSwitchMap turns
 * each kind into a case that picks the size rule. An empty map yields 0.
 */
package unnamed;

import java.util.Map;

public final class MapFieldSizer {
    // total serialized size of all entries of a map field
    public static int computeEntrySize(int fieldNumber, Object mapObject, Object holderObject) {
        MapFieldData mapP = (MapFieldData) mapObject;
        RequestHolder req = (RequestHolder) holderObject;
        boolean empty = mapP.isEmpty();
        int s = 0;
        if (!empty) {
            for (Map.Entry<Object, Object> entry : mapP.entrySet()) {
                Object key = entry.getKey();
                Object val = entry.getValue();
                req.getClass();
                // Tag of the map field itself; StringUtils.combineSizes adds it with the entry
                // size to the running total.
                int tagSize = CodedOutput.tagSize(fieldNumber);
                ImageLoader2 imageLoader2 = req.request;
                FieldKind keyKind = (FieldKind) imageLoader2.context;
                int zero = ExtendableMessage.ZERO;
                int keyTagSize = CodedOutput.tagSize(1);
                FieldKind group = FieldKind.GROUP;
                // A group is framed by a start tag and an end tag, so its tag size counts twice.
                if (keyKind == group) {
                    keyTagSize *= 2;
                }
                int[] switchMap = FieldKindSwitchMap.$SwitchMap$unnamed$FieldKind;
                int keyCase = switchMap[keyKind.ordinal()];
                // Starts at 8 because value cases 1, 6 and 15 are fixed 8-byte kinds that never
                // assign it.
                int valueSize = 8;
                int keySize;
                int length;
                int lengthSize;
                switch (keyCase) {
                    // For fixed-width kinds, the cast still throws on a key of the wrong type, and
                    // getClass throws on a null key, even though the size is constant.
                    case 1:
                        ((Double) key).getClass();
                        keySize = 8;
                        break;
                    case 2:
                        ((Float) key).getClass();
                        keySize = 4;
                        break;
                    case 3:
                        // Cases 3 and 4 size the key as a 64-bit varint, where small values take
                        // fewer bytes.
                        keySize = CodedOutput.varint64Size((Long) key);
                        break;
                    case 4:
                        keySize = CodedOutput.varint64Size((Long) key);
                        break;
                    case 5:
                        keySize = CodedOutput.int32Size((Integer) key);
                        break;
                    case 6:
                        ((Long) key).getClass();
                        keySize = 8;
                        break;
                    case 7:
                        ((Integer) key).getClass();
                        keySize = 4;
                        break;
                    case 8:
                        ((Boolean) key).getClass();
                        keySize = 1;
                        break;
                    case 9:
                        // Case 9 counts the nested message bytes alone, while case 10 also adds a
                        // varint32 length prefix.
                        keySize = ((SessionContext) ((MessageLite) key)).getSerializedSize();
                        break;
                    case 10:
                        length = ((SessionContext) ((MessageLite) key)).getSerializedSize();
                        lengthSize = CodedOutput.varint32Size(length);
                        keySize = length + lengthSize;
                        break;
                    case 11:
                        // Case 11 accepts either a ByteChunk or a String key.
                        keySize = key instanceof ByteChunk ? CodedOutput.byteStringSize((ByteChunk) key) : CodedOutput.stringSize((String) key);
                        break;
                    case 12:
                        // Case 12 accepts a ByteChunk or a raw byte[]; a byte[] is sized as its
                        // length plus a varint32 prefix holding that length.
                        if (key instanceof ByteChunk) {
                            keySize = CodedOutput.byteStringSize((ByteChunk) key);
                            break;
                        }
                        length = ((byte[]) key).length;
                        lengthSize = CodedOutput.varint32Size(length);
                        keySize = length + lengthSize;
                        break;
                    case 13:
                        keySize = CodedOutput.varint32Size((Integer) key);
                        break;
                    case 14:
                        ((Integer) key).getClass();
                        keySize = 4;
                        break;
                    case 15:
                        ((Long) key).getClass();
                        keySize = 8;
                        break;
                    case 16: {
                        int intValue = (Integer) key;
                        // ZigZag maps signed values to unsigned ones so small negatives stay
                        // short: -1 becomes (-1>>31)^(-1<<1) = 1 (one byte), and 1 becomes 2.
                        keySize = CodedOutput.varint32Size(intValue >> 31 ^ intValue << 1);
                        break;
                    }
                    case 17: {
                        long longValue = (Long) key;
                        keySize = CodedOutput.varint64Size(longValue << 1 ^ longValue >> 63);
                        break;
                    }
                    case 18:
                        keySize = CodedOutput.int32Size((Integer) key);
                        break;
                    // Reached only when the kind's ordinal has no case in the switch map.
                    default:
                        throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
                }
                int keyEntrySize = keySize + keyTagSize;
                int valueTagSize = CodedOutput.tagSize(2);
                FieldKind valueKind = (FieldKind) imageLoader2.cache;
                if (valueKind == group) {
                    valueTagSize *= 2;
                }
                int length2;
                int lengthSize2;
                switch (switchMap[valueKind.ordinal()]) {
                    case 1:
                        ((Double) val).getClass();
                        break;
                    case 2:
                        ((Float) val).getClass();
                        valueSize = 4;
                        break;
                    case 3:
                        valueSize = CodedOutput.varint64Size((Long) val);
                        break;
                    case 4:
                        valueSize = CodedOutput.varint64Size((Long) val);
                        break;
                    case 5:
                        valueSize = CodedOutput.int32Size((Integer) val);
                        break;
                    case 6:
                        ((Long) val).getClass();
                        break;
                    case 7:
                        ((Integer) val).getClass();
                        valueSize = 4;
                        break;
                    case 8:
                        ((Boolean) val).getClass();
                        valueSize = 1;
                        break;
                    case 9:
                        valueSize = ((SessionContext) ((MessageLite) val)).getSerializedSize();
                        break;
                    case 10:
                        length2 = ((SessionContext) ((MessageLite) val)).getSerializedSize();
                        lengthSize2 = CodedOutput.varint32Size(length2);
                        valueSize = lengthSize2 + length2;
                        break;
                    case 11:
                        valueSize = val instanceof ByteChunk ? CodedOutput.byteStringSize((ByteChunk) val) : CodedOutput.stringSize((String) val);
                        break;
                    case 12:
                        if (val instanceof ByteChunk) {
                            valueSize = CodedOutput.byteStringSize((ByteChunk) val);
                            break;
                        }
                        length2 = ((byte[]) val).length;
                        lengthSize2 = CodedOutput.varint32Size(length2);
                        valueSize = lengthSize2 + length2;
                        break;
                    case 13:
                        valueSize = CodedOutput.varint32Size((Integer) val);
                        break;
                    case 14:
                        ((Integer) val).getClass();
                        valueSize = 4;
                        break;
                    case 15:
                        ((Long) val).getClass();
                        break;
                    case 16: {
                        int intValue = (Integer) val;
                        valueSize = CodedOutput.varint32Size(intValue >> 31 ^ intValue << 1);
                        break;
                    }
                    case 17: {
                        long longValue = (Long) val;
                        valueSize = CodedOutput.varint64Size(longValue >> 63 ^ longValue << 1);
                        break;
                    }
                    case 18:
                        valueSize = CodedOutput.int32Size((Integer) val);
                        break;
                    default:
                        throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
                }
                // Example: a 1-byte key with a 1-byte tag plus a 2-byte value with a 1-byte tag
                // gives an entry size of 5.
                int entrySize = valueSize + valueTagSize + keyEntrySize;
                // entrySize is passed twice, together with the outer tag size, so combineSizes can
                // add this entry to s.
                s = StringUtils.combineSizes(entrySize, entrySize, tagSize, s);
            }
        }
        return s;
    }
}
