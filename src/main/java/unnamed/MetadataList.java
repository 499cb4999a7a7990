package unnamed;

import java.nio.ByteBuffer;

/**
 * A table of the emoji font's flatbuffer metadata: where it starts in the buffer, and where its
 * fields are. The root table holds the list of glyph entries in field 6.
 */
public class MetadataList {
    public ByteBuffer byteBuffer;
    public int bufferPosition;

    public MetadataList() {
    }

    public MetadataList(ByteBuffer byteBuffer, int bufferPosition) {
        this.byteBuffer = byteBuffer;
        this.bufferPosition = bufferPosition;
    }

    /**
     * Offset of a field from the table start, read from the table's vtable; 0 when the table has
     * no such field. vtableOffset is the field's slot (4, 6, 8, ...).
     */
    public int fieldOffset(int vtableOffset) {
        int vtable = bufferPosition - byteBuffer.getInt(bufferPosition);
        return vtableOffset < byteBuffer.getShort(vtable) ? byteBuffer.getShort(vtable + vtableOffset) : 0;
    }

    // Start of the vector that the field at offset points to (its first element).
    public int vectorStart(int offset) {
        int position = offset + bufferPosition;
        return position + byteBuffer.getInt(position) + 4;
    }

    public int vectorLength(int offset) {
        int position = offset + bufferPosition;
        return byteBuffer.getInt(position + byteBuffer.getInt(position));
    }
}
