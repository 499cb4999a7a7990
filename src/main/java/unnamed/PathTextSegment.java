/*
 * Draws one text run along a Path with the layout's fill and stroke paints, shifted back by half
 * the style's text offset when that is enabled. x then advances by the run's measured width, so
 * consecutive runs continue along the same path.
 */
package unnamed;

import android.graphics.Path;

public final class PathTextSegment extends TextRunDrawer {

    public final Path path;
    public final TextLayout owner;

    public PathTextSegment(TextLayout layout, Path path, float startOffset) {
        super(layout, startOffset, 0.0F);

        owner = layout;
        this.path = path;
    }

    @Override
    public final void drawSegment(String text) {
        TextLayout textLayout = owner;

        if (textLayout.isVisible()) {

            float arc = 0.0f;

            if (TextLayout.useTextOffset) {
                arc = textLayout.state.style.textOffset.resolve(textLayout) / 2.0F;
            }

            if (textLayout.state.hasFill) {
                // Fill is drawn before stroke, so the outline sits on top.
                textLayout.canvas.drawTextOnPath(text, path, x - arc, y, textLayout.state.fillPaint);
            }

            if (textLayout.state.hasStroke) {
                textLayout.canvas.drawTextOnPath(text, path, x - arc, y, textLayout.state.strokePaint);
            }
        }

        // x advances even when the layout is invisible, keeping later runs in place.
        x += TextLayout.measureText(textLayout, text, textLayout.state.fillPaint);
    }


}
