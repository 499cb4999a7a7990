package unnamed;

public class GlyphSpan {
}
