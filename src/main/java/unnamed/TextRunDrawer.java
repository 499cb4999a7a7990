/*
 * Draws text segments one after another along a single baseline, moving x right by the measured
 * width of each segment.
 */
package unnamed;

public class TextRunDrawer extends ErrorMessages {
    public final ArcUtils layout;
    public float x;
    public float y;

    public TextRunDrawer(ArcUtils layout, float x, float y) {
        this.layout = layout;
        this.x = x;
        this.y = y;
    }

    /**
     * When centered, each segment is shifted left by half of the layout's measured width. Fill is
     * drawn before stroke, so the outline sits on top. x moves forward even when the layout is not
     * ready, so later segments keep their positions.
     */
    @Override
    public void drawSegment(String str) {
        boolean debug = ArcUtils.debug;
        if (this.layout.isReady()) {
            float textWidth = ArcUtils.centered ? this.layout.state.paintTarget.measurer.measureWidth(this.layout) / 2.0f : 0.0f;
            if (this.layout.state.hasFill) {
                this.layout.canvas.drawText(str, this.x - textWidth, this.y, this.layout.state.fillPaint);
            }
            if (this.layout.state.hasStroke) {
                this.layout.canvas.drawText(str, this.x - textWidth, this.y, this.layout.state.strokePaint);
            }
        }
        this.x = ArcUtils.measureText(this.layout, str, this.layout.state.fillPaint) + this.x;
    }
}
