package unnamed;

/**
 * The index-th glyph of the emoji metadata that an ImageLoader2 built with
 * ImageLoader2(Typeface, MetadataList) holds in its context field.
 */
public final class GlyphEntry {
    public final ImageLoader2 repo;
    public final int index;

    public GlyphEntry(ImageLoader2 repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public GlyphRecord record() {
        MetadataList list = (MetadataList) repo.context;
        GlyphRecord record = new GlyphRecord();
        int offset = list.fieldOffset(6);
        if (offset != 0) {
            // Vector elements are offsets relative to their own position.
            int element = list.vectorStart(offset) + index * 4;
            record.byteBuffer = list.byteBuffer;
            record.bufferPosition = element + list.byteBuffer.getInt(element);
        }
        return record;
    }

    public int codepointLength() {
        return record().codepointsLength();
    }

    public int codepointAt(int position) {
        return record().codepointAt(position);
    }
}
