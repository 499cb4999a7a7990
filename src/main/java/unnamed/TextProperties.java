/*
 * Holds the styling properties of a piece of text and derives a hash code from some of them.
 */
package unnamed;

import android.graphics.PointF;

public final class TextProperties {
    public String text;
    public PointF start;
    public PointF end;
    public String fontFamily;
    public int weight;
    public float spacing;
    public TextAlignment alignment;
    public int maxLines;
    public boolean underline;
    public float lineHeight;
    public float shadowRadius;
    public float scaleX;
    public int style;

    @Override
    public final int hashCode() {
        // Only text, font family, spacing, alignment, max lines, line-height bits and weight are
        // mixed in, each step multiplying by 31. A null text or alignment throws.
        int hash = text.hashCode() * 31;
        int hash1 = (int) (ViewMathUtils.hashCombine(fontFamily, hash, 31) + spacing) * 31;
        int hash2 = (alignment.ordinal() + hash1) * 31 + maxLines;
        long bits = Float.floatToRawIntBits(lineHeight);
        return (hash2 * 31 + (int) (bits ^ bits >>> 32)) * 31 + weight;
    }
}
