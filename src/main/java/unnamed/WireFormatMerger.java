/*
 * Reads the tag, splits it into field number and wire type, and stores the value in an
 * UnknownFieldStore; groups recurse until their end tag.
 */
package unnamed;

import java.io.IOException;

/**
 * Reads one field from the input and stores it in an unknown-field set.
 */
public final class WireFormatMerger {
  public static boolean mergeField(Object builder, FieldReader input)
      throws IOException {
    int tag = input.getTag();
    // The low three bits hold the wire type and the rest hold the field number; e.g. tag 42 is
    // field 5 with type 2.
    int fieldNumber = tag >>> 3;
    switch (tag & 7) {
      case 0: // varint
        ((UnknownFieldStore) builder).storeField(fieldNumber << 3, input.readInt64());
        return true;
      case 1: // fixed64
        ((UnknownFieldStore) builder).storeField(fieldNumber << 3 | 1, input.readFixed64());
        return true;
      case 2: // length-delimited
        ((UnknownFieldStore) builder).storeField(fieldNumber << 3 | 2, input.readBytes());
        return true;
      case 3: // start group
        {
          UnknownFieldStore subBuilder = UnknownFieldStore.newInstance();
          int startTag = fieldNumber << 3;
          int endTag = startTag | 4;
          // Nested fields are read until an end-group tag returns false or the field number is
          // Integer.MAX_VALUE. The last tag must then be the matching end tag, e.g. 44 for field
          // 5. Returning false on an end group is what stops the caller's loop.
          while (input.getFieldNumber() != Integer.MAX_VALUE
            && mergeField(subBuilder, input)) {
          }
          if (endTag != input.getTag()) {
            throw InvalidMessageException.invalidEndTag();
          }
          // The finished group is frozen before it is stored.
          subBuilder.isMutable = false;
          ((UnknownFieldStore) builder).storeField(startTag | 3, subBuilder);
          return true;
        }
      case 4: // end group
        return false;
      case 5: // fixed32
        ((UnknownFieldStore) builder).storeField(fieldNumber << 3 | 5, input.readFixed32());
        return true;
      default:
        throw InvalidMessageException.invalidWireType();
    }
  }
}
