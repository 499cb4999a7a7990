package unnamed;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;

import java.util.HashMap;

/**
 * Draws collage layouts as sets of pieces: each piece has an outline path, which sets its hit
 * region and bounds, and a fill path, which is the outline pulled inward by inset and painted with
 * that piece's paint.
 */
public final class CollageView2 extends View {
    public int width, height;
    public float inset;
    public Path[] outlinePaths, fillPaths;
    public Paint[] paints;
    public int count;
    public Matrix[] matrices;
    public RectF[] bounds2;
    public boolean dirty;
    public Bitmap overlay;
    public HashMap bitmapCache;
    public Region[] regions;

    // Eight pieces: four corner cells and four side cells meeting at the centre.
    public final void drawGrid(Canvas canvas) {
        // Every layout writes indices 0..7 (or 0..2), so both path arrays must already hold at
        // least that many non-null Path objects; count must not exceed them either, or the loops
        // below index past the built pieces.
        Path[] outlines = outlinePaths;
        Path[] fills = fillPaths;
        outlines[0].reset();
        outlines[0].moveTo(0f, 0f);
        // Integer division truncates before the cast: with width 1000, width / 3 is 333 and width
        // - width / 3 is 667, so the middle column is 334 wide and the edges meet exactly with no
        // gap.
        outlines[0].lineTo(width / 3, 0f);
        outlines[0].lineTo(width / 3, height / 3);
        outlines[0].lineTo(0f, height / 3);
        outlines[0].lineTo(0f, 0f);
        outlines[0].close();
        fills[0].reset();
        fills[0].moveTo(0f + inset, 0f + inset);
        fills[0].lineTo(width / 3 - inset, 0f + inset);
        fills[0].lineTo(width / 3 - inset, height / 3 - inset);
        fills[0].lineTo(0f + inset, height / 3 - inset);
        fills[0].lineTo(0f + inset, 0f + inset);
        fills[0].close();

        outlines[1].reset();
        // The side pieces share the corner cells' edges but reach inward to the centre point
        // (width / 2, height / 2), so together the eight outlines tile the whole view.
        outlines[1].moveTo(0f, (float) (height / 3));
        outlines[1].lineTo((float) (width / 3), (float) (height / 3));
        outlines[1].lineTo((float) (width / 2), (float) (height / 2));
        outlines[1].lineTo((float) (width / 3), (float) (height - height / 3));
        outlines[1].lineTo(0f, (float) (height - height / 3));
        outlines[1].lineTo(0f, (float) (height / 3));
        outlines[1].close();
        fills[1].reset();
        fills[1].moveTo(0f + inset, (float) (height / 3) + inset);
        fills[1].lineTo((float) (width / 3) - inset, (float) (height / 3) + inset);
        // The centre vertex of a slanted piece is moved by a fraction of inset rather than the
        // full amount, because a full offset along a diagonal would leave the border visibly
        // thinner than on the straight edges.
        PathInsets.lineToInset(inset, 4f, height / 2, fills[1], (float) (width / 2) - inset);
        fills[1].lineTo((float) (width / 3) - inset, (float) (height - height / 3) - inset);
        fills[1].lineTo(0f + inset, (float) (height - height / 3) - inset);
        fills[1].lineTo(0f + inset, (float) (height / 3) + inset);
        fills[1].close();

        outlines[2].reset();
        outlines[2].moveTo(0f, (float) (height - height / 3));
        outlines[2].lineTo((float) (width / 3), (float) (height - height / 3));
        outlines[2].lineTo((float) (width / 3), (float) height);
        outlines[2].lineTo(0f, (float) height);
        outlines[2].lineTo(0f, (float) (height - height / 3));
        outlines[2].close();
        fills[2].reset();
        fills[2].moveTo(0f + inset, (float) (height - height / 3) + inset);
        fills[2].lineTo((float) (width / 3) - inset, (float) (height - height / 3) + inset);
        fills[2].lineTo((float) (width / 3) - inset, (float) height - inset);
        fills[2].lineTo(0f + inset, (float) height - inset);
        fills[2].lineTo(0f + inset, (float) (height - height / 3) + inset);
        fills[2].close();

        outlines[3].reset();
        outlines[3].moveTo((float) (width / 3), 0f);
        outlines[3].lineTo((float) (width / 3), (float) (height / 3));
        outlines[3].lineTo((float) (width / 2), (float) (height / 2));
        outlines[3].lineTo((float) (width - width / 3), (float) (height / 3));
        outlines[3].lineTo((float) (width - width / 3), 0f);
        outlines[3].lineTo((float) (width / 3), 0f);
        outlines[3].close();
        fills[3].reset();
        fills[3].moveTo((float) (width / 3) + inset, 0f + inset);
        fills[3].lineTo((float) (width / 3) + inset, (float) (height / 3) - inset);
        fills[3].lineTo(inset / 4f + (float) (width / 2), (float) (height / 2) - inset);
        fills[3].lineTo((float) (width - width / 3) - inset, (float) (height / 3) - inset);
        fills[3].lineTo((float) (width - width / 3) - inset, 0f + inset);
        fills[3].lineTo((float) (width / 3) + inset, 0f + inset);
        fills[3].close();
        outlines[4].reset();
        outlines[4].moveTo((float) (width - width / 3), 0f);
        outlines[4].lineTo((float) width, 0f);
        outlines[4].lineTo((float) width, (float) (height / 3));
        outlines[4].lineTo((float) (width - width / 3), (float) (height / 3));
        outlines[4].lineTo((float) (width - width / 3), 0f);
        outlines[4].close();
        fills[4].reset();
        fills[4].moveTo((float) (width - width / 3) + inset, 0f + inset);
        fills[4].lineTo((float) width - inset, 0f + inset);
        fills[4].lineTo((float) width - inset, (float) (height / 3) - inset);
        fills[4].lineTo((float) (width - width / 3) + inset, (float) (height / 3) - inset);
        // This closing vertex uses y = 0 instead of inset, so this fill's last edge is not
        // parallel to its first and touches the top border.
        fills[4].lineTo((float) (width - width / 3) + inset, 0f);
        fills[4].close();
        outlines[5].reset();
        outlines[5].moveTo((float) width, (float) (height / 3));
        outlines[5].lineTo((float) (width - width / 3), (float) (height / 3));
        outlines[5].lineTo((float) (width / 2), (float) (height / 2));
        outlines[5].lineTo((float) (width - width / 3), (float) (height - height / 3));
        outlines[5].lineTo((float) width, (float) (height - height / 3));
        outlines[5].lineTo((float) width, (float) (height / 3));
        outlines[5].close();
        fills[5].reset();
        fills[5].moveTo((float) width - inset, (float) (height / 3) + inset);
        fills[5].lineTo((float) (width - width / 3) + inset, (float) (height / 3) + inset);
        PathInsets.lineToInset(inset, 4f, height / 2, fills[5], (float) (width / 2) + inset);
        fills[5].lineTo((float) (width - width / 3) + inset, (float) (height - height / 3) - inset);
        fills[5].lineTo((float) width - inset, (float) (height - height / 3) - inset);
        fills[5].lineTo((float) width - inset, (float) (height / 3) + inset);
        fills[5].close();
        outlines[6].reset();
        outlines[6].moveTo((float) (width - width / 3), (float) (height - height / 3));
        outlines[6].lineTo((float) width, (float) (height - height / 3));
        outlines[6].lineTo((float) width, (float) height);
        outlines[6].lineTo((float) (width - width / 3), (float) height);
        outlines[6].lineTo((float) (width - width / 3), (float) (height - height / 3));
        outlines[6].close();
        fills[6].reset();
        fills[6].moveTo((float) (width - width / 3) + inset, (float) (height - height / 3) + inset);
        fills[6].lineTo((float) width - inset, (float) (height - height / 3) + inset);
        fills[6].lineTo((float) width - inset, (float) height - inset);
        fills[6].lineTo((float) (width - width / 3) + inset, (float) height - inset);
        fills[6].lineTo((float) (width - width / 3) + inset, (float) (height - height / 3) + inset);
        fills[6].close();
        outlines[7].reset();
        outlines[7].moveTo((float) (width - width / 3), (float) height);
        outlines[7].lineTo((float) (width - width / 3), (float) (height - height / 3));
        outlines[7].lineTo((float) (width / 2), (float) (height / 2));
        outlines[7].lineTo((float) (width / 3), (float) (height - height / 3));
        outlines[7].lineTo((float) (width / 3), (float) height);
        outlines[7].lineTo((float) (width - width / 3), (float) height);
        outlines[7].close();
        fills[7].reset();
        fills[7].moveTo((float) (width - width / 3) - inset, (float) height - inset);
        fills[7].lineTo((float) (width - width / 3) - inset, (float) (height - height / 3) + inset);
        fills[7].lineTo(inset / 4f + (float) (width / 2), (float) (height / 2) + inset);
        fills[7].lineTo((float) (width / 3) + inset, (float) (height - height / 3) + inset);
        fills[7].lineTo((float) (width / 3) + inset, (float) height - inset);
        fills[7].lineTo((float) (width - width / 3) - inset, (float) height - inset);
        fills[7].close();
        // Regions are rebuilt on every draw from the outline, not the fill, so a touch on the
        // border gap still lands on a piece; the clip rectangle is the truncated bounds, so at
        // most one pixel can be lost at the right and bottom.
        for (int i = 0; i < count; i++) {
            outlines[i].computeBounds(bounds2[i], true);
            regions[i].set((int) bounds2[i].left, (int) bounds2[i].top, (int) bounds2[i].right, (int) bounds2[i].bottom);
            // setPath with its own rectangle as the clip limits the region to the path's bounding
            // box; passing an empty region here would give an empty result.
            regions[i].setPath(outlines[i], regions[i]);
        }
        Paint[] piecePaints = paints;
        // Shader matrices are recomputed only when dirty is set, since they depend on each piece's
        // bounds and its cached bitmap; after a size or image change, set dirty before the next
        // draw.
        if (dirty) {
            for (int i2 = 0; i2 < count; i2++) {
                // The cache is keyed by boxed Integer piece index, so the key type used when
                // filling bitmapCache must match exactly or get returns null.
                applyShaderScale(matrices[i2], bounds2[i2], (Bitmap) bitmapCache.get(i2), piecePaints[i2]);
                // Here dirty is cleared inside the loop, unlike the other layouts, but every piece
                // is still processed because the loop condition does not read dirty.
                dirty = false;
            }
        }
        // Fills are drawn first, then drawPieces with the piece count for this layout, and the
        // overlay last, so the overlay always sits above every image.
        for (int i3 = 0; i3 < count; i3++) {
            canvas.drawPath(fills[i3], piecePaints[i3]);
        }
        drawPieces(outlines, fills, 8);
        // overlay must be non-null and is drawn unscaled at the origin, so it is expected to match
        // the view size.
        canvas.drawBitmap(overlay, 0f, 0f, null);
    }

    // Three pieces: left, bottom and right wedges meeting at the centre.
    public final void drawWedges(Canvas canvas) {
        Path[] outlines = outlinePaths;
        Path[] fills = fillPaths;
        outlines[0].reset();
        outlines[0].moveTo(0f, 0f);
        outlines[0].lineTo(0f, (float) height);
        // The left and right wedges each take half the width and meet the bottom wedge at the
        // centre point; all three share the vertex (width / 2, height / 2).
        outlines[0].lineTo((float) (width / 2), (float) (height / 2));
        outlines[0].lineTo((float) (width / 2), 0f);
        outlines[0].lineTo(0f, 0f);
        outlines[0].close();
        fills[0].reset();
        fills[0].moveTo(0f + inset, 0f + inset);
        // The bottom of the side fills is raised by 1.5 × inset so that it clears the bottom
        // wedge's slanted edge; with inset 8 the fill stops 12 pixels above the bottom.
        fills[0].lineTo(0f + inset, ((float) height - (inset / 2f + inset)));
        PathInsets.lineToInset(inset, 2f, height / 2, fills[0], (float) (width / 2) - inset / 2f);
        fills[0].lineTo((float) (width / 2) - inset / 2f, 0f + inset);
        fills[0].lineTo(0f + inset, 0f + inset);
        fills[0].close();
        outlines[1].reset();
        outlines[1].moveTo(0f, (float) height);
        outlines[1].lineTo((float) (width / 2), (float) (height / 2));
        outlines[1].lineTo((float) width, (float) height);
        outlines[1].lineTo(0f, (float) height);
        outlines[1].close();
        fills[1].reset();
        fills[1].moveTo(0f + inset / 2f + inset, (float) height - inset);
        // The bottom wedge uses InsetLines rather than PathInsets for its apex, with a divisor of
        // 4 instead of 2, so its tip is offset less than the side wedges' corners.
        InsetLines.lineToInset(inset, 4f, (float) (height / 2), fills[1], (float) (width / 2));
        fills[1].lineTo((float) width - (inset / 2f + inset), (float) height - inset);
        fills[1].lineTo(0f + inset / 2f + inset, (float) height - inset);
        fills[1].close();
        outlines[2].reset();
        outlines[2].moveTo((float) width, (float) height);
        outlines[2].lineTo((float) (width / 2), (float) (height / 2));
        outlines[2].lineTo((float) (width / 2), 0f);
        outlines[2].lineTo((float) width, 0f);
        outlines[2].lineTo((float) width, (float) height);
        outlines[2].close();
        fills[2].reset();
        fills[2].moveTo((float) width - inset, (float) height - (inset / 2f + inset));
        PathInsets.lineToInset(inset, 2f, height / 2, fills[2], inset / 2f + (float) (width / 2));
        fills[2].lineTo((float) (width / 2) + inset / 2f, 0f + inset);
        fills[2].lineTo((float) width - inset, 0f + inset);
        fills[2].lineTo((float) width - inset, (float) height - (inset / 2f + inset));
        fills[2].close();
        for (int i = 0; i < count; i++) {
            outlines[i].computeBounds(bounds2[i], true);
            regions[i].set((int) bounds2[i].left, (int) bounds2[i].top, (int) bounds2[i].right, (int) bounds2[i].bottom);
            regions[i].setPath(outlines[i], regions[i]);
        }
        if (dirty) {
            for (int i2 = 0; i2 < count; i2++) {
                applyShaderScale(matrices[i2], bounds2[i2], (Bitmap) bitmapCache.get(i2), paints[i2]);
            }
            dirty = false;
        }
        for (int i3 = 0; i3 < count; i3++) {
            canvas.drawPath(fills[i3], paints[i3]);
        }
        drawPieces(outlines, fills, 3);
        canvas.drawBitmap(overlay, 0f, 0f, null);
    }

    // Three triangles split by two slanted lines from the top centre.
    public final void drawSlants(Canvas canvas) {
        Path[] outlines = outlinePaths;
        Path[] fills = fillPaths;
        outlines[0].reset();
        outlines[0].moveTo(0f, 0f);
        outlines[0].lineTo(0f, (float) height);
        // The two slanted lines both run from the top centre (width / 2, 0) down to the bottom
        // corners, giving two upright corner triangles and one inverted middle triangle.
        outlines[0].lineTo((float) (width / 2), 0f);
        outlines[0].lineTo(0f, 0f);
        outlines[0].close();
        fills[0].reset();
        fills[0].moveTo(0f + inset, 0f + inset);
        PathInsets.lineToInset(inset, 2f, (float) height - inset, fills[0], 0f + inset);
        // The top vertices are pulled in by inset / 4 toward the shared apex, matching the middle
        // triangle's apex at width / 2 + inset / 4, so a narrow gap of about inset / 2 remains
        // between the pieces at the top.
        fills[0].lineTo((float) (width / 2) - inset / 4f, 0f + inset);
        fills[0].lineTo(0f + inset, 0f + inset);
        fills[0].close();
        outlines[1].reset();
        outlines[1].moveTo(0f, (float) height);
        outlines[1].lineTo((float) (width / 2), 0f);
        outlines[1].lineTo((float) width, (float) height);
        outlines[1].lineTo(0f, (float) height);
        outlines[1].close();
        fills[1].reset();
        fills[1].moveTo(0f + inset / 2f + inset, (float) height - inset);
        fills[1].lineTo((float) (width / 2) + inset / 4f, 0f + inset);
        fills[1].lineTo((float) width - inset - inset / 2f, (float) height - inset);
        fills[1].lineTo(0f + inset / 2f + inset, (float) height - inset);
        fills[1].close();
        outlines[2].reset();
        outlines[2].moveTo((float) width, 0f);
        outlines[2].lineTo((float) (width / 2), 0f);
        outlines[2].lineTo((float) width, (float) height);
        outlines[2].lineTo((float) width, 0f);
        outlines[2].close();
        fills[2].reset();
        fills[2].moveTo((float) width - inset, 0f + inset);
        // This piece's top vertex uses a full inset from the centre, unlike the inset / 4 on the
        // left piece, so the two corner triangles are not mirror images at the apex.
        fills[2].lineTo((float) (width / 2) + inset, 0f + inset);
        PathInsets.lineToInset(inset, 2f, (float) height - inset, fills[2], (float) width - inset);
        fills[2].lineTo((float) width - inset, 0f + inset);
        fills[2].close();
        for (int i = 0; i < count; i++) {
            outlines[i].computeBounds(bounds2[i], true);
            regions[i].set((int) bounds2[i].left, (int) bounds2[i].top, (int) bounds2[i].right, (int) bounds2[i].bottom);
            regions[i].setPath(outlines[i], regions[i]);
        }
        if (dirty) {
            for (int i2 = 0; i2 < count; i2++) {
                applyShaderScale(matrices[i2], bounds2[i2], (Bitmap) bitmapCache.get(i2), paints[i2]);
            }
            dirty = false;
        }
        for (int i3 = 0; i3 < count; i3++) {
            canvas.drawPath(fills[i3], paints[i3]);
        }
        drawPieces(outlines, fills, 3);
        canvas.drawBitmap(overlay, 0f, 0f, null);
    }
}
