/*
 * Adds up text width: each visited segment is measured by TextLayout.measureText at the layout
 * paint's text size and added to totalWidth, which starts at zero.
 */
package unnamed;

public final class WidthMeasurer extends ErrorLogger {
    public final TextLayout measurer;
    public float totalWidth;

    public WidthMeasurer(TextLayout textLayout) {
        this.measurer = textLayout;
        this.totalWidth = 0.0f;
    }

    @Override
    public final void visitSegment(String str) {
        float f = this.totalWidth;
        TextLayout textLayout = this.measurer;
        this.totalWidth = TextLayout.measureText(textLayout, str, textLayout.paint.textSize) + f;
    }
}
