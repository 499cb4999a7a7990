/*
 * Byte body that serializes in one of two forms. Without child bodies and with at most chunkSize
 * bytes, it writes a single length-prefixed field. Otherwise it writes a chunked group: a tag, a
 * marker byte, length-prefixed pieces and two closing zero bytes. encodedLength computes the size
 * writeTo produces for the same state, and concat joins the data of several bodies into one array.
 */
package unnamed;

import java.io.IOException;

public final class ChunkedByteBody extends ByteBody {
   public final ByteBody[] children;
   public final int chunkSize;

   public ChunkedByteBody(byte[] data, ByteBody[] children) {
      super(data);
      this.children = children;
      // Example: 2500 data bytes without children are written as pieces of 1000, 1000 and 500.
      this.chunkSize = 1000;
   }

   @Override
   public final boolean isChunked() {
      return (children != null || data.length > chunkSize);
   }

   public static byte[] concat(ByteBody[] byteBodies) {
      int size = byteBodies.length;
      byte[] result;
      switch (size) {
      case 0:
         result = ByteBody.EMPTY;
         break;
      case 1:
         // A single body's own array is returned, not a copy.
         result = byteBodies[0].data;
         break;
      default:
         int totalLength = 0;
         for (int i = 0; i < size; ++i) {
            totalLength += byteBodies[i].data.length;
         }
         result = new byte[totalLength];
         int offset = 0;
         for (int i = 0; i < size; ++i) {
            byte[] bytes = byteBodies[i].data;
            System.arraycopy(bytes, 0, result, offset, bytes.length);
            offset += bytes.length;
         }
         break;
      }
      return result;
   }

   @Override
   public final int encodedLength(boolean includeTag) {
      if (!isChunked()) {
         return TypedValueWrapper.sizeOfPrefixedInt(data.length, includeTag);
      }
      // The 2 counts the two closing zero bytes; the rest counts the marker byte plus one more
      // when the tag is included.
      int result = 2 + (includeTag ? 2 : 1);
      ByteBody[] children = this.children;
      if (children != null) {
         for (int i = 0; i < children.length; ++i) {
            result += children[i].encodedLength(true);
         }
      } else {
         // Example: 2500 bytes give d = 2 full pieces and r = 500; with r of 0, no partial piece
         // is added.
         int d = data.length / chunkSize;
         result += d * TypedValueWrapper.sizeOfPrefixedInt(chunkSize, true);
         int r = data.length - d * chunkSize;
         if (r > 0) {
            result += TypedValueWrapper.sizeOfPrefixedInt(r, true);
         }
      }
      return result;
   }

   @Override
   public final void writeTo(TypedValueWrapper output, boolean includeTag) throws IOException {
      if (!isChunked()) {
         byte[] value = data;
         int length = value.length;
         output.writeOptionalTag(4, includeTag);
         output.writeVarint32(length);
         output.writeRawBytes(value, 0, length);
         return;
      }
      // Marker and closing bytes here must match the fixed overhead counted in encodedLength.
      output.writeOptionalTag(36, includeTag);
      output.writeRawByte(128);
      ByteBody[] children = this.children;
      if (children == null) {
         // Each pass writes at most chunkSize bytes starting at i, and i advances by the amount
         // written.
         for (int i = 0; i < data.length;) {
            int length = Math.min(data.length - i, chunkSize);
            byte[] b = data;
            output.writeOptionalTag(4, true);
            output.writeVarint32(length);
            output.writeRawBytes(b, i, length);
            i += length;
         }
      } else {
         output.writeMessagesNoTag(children);
      }
      output.writeRawByte(0);
      output.writeRawByte(0);
   }
}
