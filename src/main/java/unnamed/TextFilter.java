/*
 * Tests a text range and its EmojiGlyph metadata through filter, and exposes an Object through
 * getResult.
 */
package unnamed;

public interface TextFilter {
     boolean filter(CharSequence text, int start, int end, EmojiGlyph metadata);

    Object getResult();
}
