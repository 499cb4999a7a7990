package unnamed;

/**
 * The metadata table of one emoji glyph: its id (field 4, the codepoint it is drawn for) and its
 * codepoint sequence (field 16).
 */
public class GlyphRecord extends MetadataList {
    public int codepointsLength() {
        int offset = fieldOffset(16);
        return offset != 0 ? vectorLength(offset) : 0;
    }

    public int codepointAt(int index) {
        int offset = fieldOffset(16);
        return offset != 0 ? byteBuffer.getInt(vectorStart(offset) + index * 4) : 0;
    }
}
