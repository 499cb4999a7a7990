package unnamed;

public class EmojiGlyph {
}
