package unnamed;

/**
 * Metadata of one emoji glyph; cacheFlags bit 4 marks a glyph that needs no span.
 */
public final class EmojiGlyph {
    public int id;
    public int cacheFlags;

    public EmojiGlyph(int id, int cacheFlags) {
        this.id = id;
        this.cacheFlags = cacheFlags;
    }
}
