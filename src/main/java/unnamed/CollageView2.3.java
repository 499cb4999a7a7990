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
 * Lays out collage pieces as paths. Each piece has an outline path for hit-testing and a fill
 * path, shrunk by inset, that is actually painted. Pieces, matrices, paints and bounds share one
 * index, and bitmapCache is looked up by that same index.
 */
public final class CollageView2 extends View {
    public Region[] regions;
    public Path[] outlinePaths;
    public Path[] fillPaths;
    public RectF[] bounds2;
    public Matrix[] matrices;
    public Paint[] paints;
    public HashMap bitmapCache;
    public Bitmap overlay;
    public float inset;
    public int count;
    public int width;
    public int height;
    public boolean dirty;

    /**
     * Four slanted pieces. Pieces 0 and 2 share the edge from (width - width/4, 0) to (width/4,
     * height/2), and pieces 1 and 3 share a parallel edge across the lower half. For example, with
     * 800x600, piece 0 is (0,0), (600,0), (200,300), (0,300). The loops below run to count, so
     * count must be 4 here and every array must hold at least count entries.
     */
    public final void drawFourPart(final Canvas canvas) {
        outlinePaths[0].reset();
        outlinePaths[0].moveTo(0, 0);
        // width and height are ints, so width/4 truncates. At width 1001 this gives 250, and width
        // - width/4 is 751, so the split is not exactly symmetric.
        outlinePaths[0].lineTo(width - width / 4, 0);
        outlinePaths[0].lineTo(width / 4, height / 2);
        outlinePaths[0].lineTo(0, height / 2);
        outlinePaths[0].lineTo(0, 0);
        outlinePaths[0].close();

        fillPaths[0].reset();
        fillPaths[0].moveTo(0 + inset, 0 + inset);
        fillPaths[0].lineTo(width - width / 4 - inset, 0 + inset);
        ViewMathUtils.lineToWithOffset(inset, 2.0F, height / 2, fillPaths[0], width / 4 - inset);
        ViewMathUtils.lineToWithOffset(inset, 2.0F, height / 2, fillPaths[0], 0 + inset);
        fillPaths[0].lineTo(0 + inset, 0 + inset);
        fillPaths[0].close();

        outlinePaths[1].reset();
        outlinePaths[1].moveTo(0, height);
        outlinePaths[1].lineTo(0, height / 2);
        outlinePaths[1].lineTo(width - width / 4, height / 2);
        outlinePaths[1].lineTo(width / 4, height);
        outlinePaths[1].lineTo(0, height);
        outlinePaths[1].close();

        fillPaths[1].reset();
        fillPaths[1].moveTo(0 + inset, height - inset);
        PathMathUtils.addOffsetLine(inset, 2.0F, height / 2, fillPaths[1], 0 + inset);
        PathMathUtils.addOffsetLine(inset, 2.0F, height / 2, fillPaths[1], width - width / 4 - inset);
        fillPaths[1].lineTo(width / 4 - inset, height - inset);
        fillPaths[1].lineTo(0 + inset, height - inset);
        fillPaths[1].close();

        outlinePaths[2].reset();
        outlinePaths[2].moveTo(width, 0);
        outlinePaths[2].lineTo(width, height / 2);
        outlinePaths[2].lineTo(width / 4, height / 2);
        outlinePaths[2].lineTo(width - width / 4, 0);
        outlinePaths[2].lineTo(width, 0);
        outlinePaths[2].close();

        fillPaths[2].reset();
        fillPaths[2].moveTo(width - inset, 0 + inset);
        ViewMathUtils.lineToWithOffset(inset, 2.0F, height / 2, fillPaths[2], width - inset);
        ViewMathUtils.lineToWithOffset(inset, 2.0F, height / 2, fillPaths[2], width / 4 + inset);
        fillPaths[2].lineTo(width - width / 4 + inset, 0 + inset);
        fillPaths[2].lineTo(width - inset, 0 + inset);
        fillPaths[2].close();

        outlinePaths[3].reset();
        outlinePaths[3].moveTo(width, height);
        outlinePaths[3].lineTo(width / 4, height);
        outlinePaths[3].lineTo(width - width / 4, height / 2);
        outlinePaths[3].lineTo(width, height / 2);
        outlinePaths[3].lineTo(width, height);
        outlinePaths[3].close();

        fillPaths[3].reset();
        fillPaths[3].moveTo(width - inset, height - inset);
        fillPaths[3].lineTo(width / 4 + inset, height - inset);
        PathMathUtils.addOffsetLine(inset, 2.0F, height / 2, fillPaths[3], width - width / 4 + inset);
        PathMathUtils.addOffsetLine(inset, 2.0F, height / 2, fillPaths[3], width - inset);
        fillPaths[3].lineTo(width - inset, height - inset);
        fillPaths[3].close();

        // Hit-test regions follow the outline of each piece
        for (int i = 0; i < count; i++) {
            // computeBounds with exact = true measures the path itself, not just its control
            // points.
            outlinePaths[i].computeBounds(bounds2[i], true);
            regions[i].set((int) bounds2[i].left, (int) bounds2[i].top, (int) bounds2[i].right, (int) bounds2[i].bottom);
            regions[i].setPath(outlinePaths[i], regions[i]);
        }
        // Shader setup reads bounds2, so it must come after the bounds loop above. It runs only
        // once per dirty flag, not on every draw.
        if (dirty) {
            for (int i = 0; i < count; i++) {
                // The map key is the autoboxed Integer i. If no bitmap is stored for a piece, a
                // null Bitmap is passed on.
                applyShaderScale(matrices[i], bounds2[i], (Bitmap) bitmapCache.get(i), paints[i]);
            }
            dirty = false;
        }
        // Only the inset fill paths are painted, which leaves a gap of about 2 x inset between
        // neighbouring pieces. The outlines are used only for the regions.
        for (int i = 0; i < count; i++) {
            canvas.drawPath(fillPaths[i], paints[i]);
        }
        // The piece count passed here is fixed to match this layout, independently of count.
        drawPieces(outlinePaths, fillPaths, 4);
        // The overlay is drawn last, so it sits above every piece. A null Paint draws it with
        // default settings.
        canvas.drawBitmap(overlay, 0, 0, null);
    }

    /**
     * Four corner triangles around a central diamond that touches the midpoint of each side. For
     * example, with 800x600, the diamond is (400,0), (0,300), (400,600), (800,300). count must be
     * 5 here.
     */
    public final void drawFivePartA(final Canvas canvas) {
        outlinePaths[0].reset();
        outlinePaths[0].moveTo(0, 0);
        outlinePaths[0].lineTo(width / 2, 0);
        outlinePaths[0].lineTo(0, height / 2);
        outlinePaths[0].lineTo(0, 0);
        outlinePaths[0].close();

        fillPaths[0].reset();
        fillPaths[0].moveTo(0 + inset, 0 + inset);
        fillPaths[0].lineTo(width / 2 - inset, 0 + inset);
        fillPaths[0].lineTo(0 + inset, height / 2 - inset);
        fillPaths[0].lineTo(0 + inset, 0 + inset);
        fillPaths[0].close();

        outlinePaths[1].reset();
        outlinePaths[1].moveTo(0, height);
        outlinePaths[1].lineTo(0, height / 2);
        outlinePaths[1].lineTo(width / 2, height);
        outlinePaths[1].lineTo(0, height);
        outlinePaths[1].close();

        fillPaths[1].reset();
        fillPaths[1].moveTo(0 + inset, height - inset);
        fillPaths[1].lineTo(0 + inset, height / 2 + inset);
        fillPaths[1].lineTo(width / 2 - inset, height - inset);
        fillPaths[1].lineTo(0 + inset, height - inset);
        fillPaths[1].close();

        outlinePaths[2].reset();
        outlinePaths[2].moveTo(width, 0);
        outlinePaths[2].lineTo(width / 2, 0);
        outlinePaths[2].lineTo(width, height / 2);
        outlinePaths[2].lineTo(width, 0);
        outlinePaths[2].close();

        fillPaths[2].reset();
        fillPaths[2].moveTo(width - inset, 0 + inset);
        fillPaths[2].lineTo(width / 2 + inset, 0 + inset);
        fillPaths[2].lineTo(width - inset, height / 2 - inset);
        fillPaths[2].lineTo(width - inset, 0 + inset);
        fillPaths[2].close();

        outlinePaths[3].reset();
        outlinePaths[3].moveTo(width, height);
        outlinePaths[3].lineTo(width, height / 2);
        outlinePaths[3].lineTo(width / 2, height);
        outlinePaths[3].lineTo(width, height);
        outlinePaths[3].close();

        fillPaths[3].reset();
        fillPaths[3].moveTo(width - inset, height - inset);
        fillPaths[3].lineTo(width - inset, height / 2 + inset);
        fillPaths[3].lineTo(width / 2 + inset, height - inset);
        fillPaths[3].lineTo(width - inset, height - inset);
        fillPaths[3].close();

        outlinePaths[4].reset();
        outlinePaths[4].moveTo(width / 2, 0);
        outlinePaths[4].lineTo(0, height / 2);
        outlinePaths[4].lineTo(width / 2, height);
        outlinePaths[4].lineTo(width, height / 2);
        outlinePaths[4].lineTo(width / 2, 0);
        outlinePaths[4].close();

        fillPaths[4].reset();
        // inset is a float, so inset/4 is not truncated. The tip is moved sideways by only a
        // quarter of inset, unlike the corner vertices, which move by a full inset.
        fillPaths[4].moveTo(width / 2 + inset / 4, 0 + inset);
        ViewMathUtils.lineToWithOffset(inset, 4.0F, height / 2, fillPaths[4], 0 + inset);
        fillPaths[4].lineTo(width / 2 + inset / 4, height - inset);
        PathMathUtils.addOffsetLine(inset, 4.0F, height / 2, fillPaths[4], width - inset);
        fillPaths[4].lineTo(width / 2 + inset / 4, 0 + inset);
        fillPaths[4].close();

        // Hit-test regions follow the outline of each piece
        for (int i = 0; i < count; i++) {
            outlinePaths[i].computeBounds(bounds2[i], true);
            regions[i].set((int) bounds2[i].left, (int) bounds2[i].top, (int) bounds2[i].right, (int) bounds2[i].bottom);
            regions[i].setPath(outlinePaths[i], regions[i]);
        }
        if (dirty) {
            for (int i = 0; i < count; i++) {
                applyShaderScale(matrices[i], bounds2[i], (Bitmap) bitmapCache.get(i), paints[i]);
            }
            dirty = false;
        }
        for (int i = 0; i < count; i++) {
            canvas.drawPath(fillPaths[i], paints[i]);
        }
        // Passes 5 to match the five pieces built above.
        drawPieces(outlinePaths, fillPaths, 5);
        canvas.drawBitmap(overlay, 0, 0, null);
    }

    /**
     * Four quadrilaterals around a diamond whose side tips sit at width/4 and width/2 + width/4.
     * For example, with 800x600, piece 4 is (200,300), (400,0), (600,300), (400,600). count must
     * be 5 here.
     */
    public final void drawFivePartB(final Canvas canvas) {
        outlinePaths[0].reset();
        outlinePaths[0].moveTo(0, 0);
        outlinePaths[0].lineTo(width / 2, 0);
        outlinePaths[0].lineTo(width / 4, height / 2);
        outlinePaths[0].lineTo(0, height / 2);
        outlinePaths[0].lineTo(0, 0);
        outlinePaths[0].close();

        fillPaths[0].reset();
        fillPaths[0].moveTo(0 + inset, 0 + inset);
        // The vertex on the top midpoint moves in by only inset/2, because it lies on the slanted
        // edge shared with piece 2.
        fillPaths[0].lineTo(width / 2 - inset / 2, 0 + inset);
        ViewMathUtils.lineToWithOffset(inset, 2.0F, height / 2, fillPaths[0], width / 4 - inset / 2);
        ViewMathUtils.lineToWithOffset(inset, 2.0F, height / 2, fillPaths[0], 0 + inset);
        fillPaths[0].lineTo(0 + inset, 0 + inset);
        fillPaths[0].close();

        outlinePaths[1].reset();
        outlinePaths[1].moveTo(0, height / 2);
        outlinePaths[1].lineTo(0, height);
        outlinePaths[1].lineTo(width / 2, height);
        outlinePaths[1].lineTo(width / 4, height / 2);
        outlinePaths[1].lineTo(0, height / 2);
        outlinePaths[1].close();

        fillPaths[1].reset();
        fillPaths[1].moveTo(0 + inset, height / 2 + inset);
        fillPaths[1].lineTo(0 + inset, height - inset);
        fillPaths[1].lineTo(width / 2 - inset / 2, height - inset);
        PathMathUtils.addOffsetLine(inset, 2.0F, height / 2, fillPaths[1], width / 4 - inset / 2);
        PathMathUtils.addOffsetLine(inset, 2.0F, height / 2, fillPaths[1], 0 + inset);
        // No final lineTo is needed here: close() joins the last point back to (inset, height/2 +
        // inset).
        fillPaths[1].close();

        outlinePaths[2].reset();
        outlinePaths[2].moveTo(width, 0);
        outlinePaths[2].lineTo(width / 2, 0);
        // width/2 + width/4 is not always equal to width - width/4 as used in drawFourPart. At
        // width 1001 they are 750 and 751, so adjacent pieces here meet at 750.
        outlinePaths[2].lineTo(width / 2 + width / 4, height / 2);
        outlinePaths[2].lineTo(width, height / 2);
        outlinePaths[2].lineTo(width, 0);
        outlinePaths[2].close();

        fillPaths[2].reset();
        fillPaths[2].moveTo(width - inset, 0 + inset);
        fillPaths[2].lineTo(width / 2 + inset / 2, 0 + inset);
        ViewMathUtils.lineToWithOffset(inset, 2.0F, height / 2, fillPaths[2], (width / 2 + width / 4) + inset / 2);
        ViewMathUtils.lineToWithOffset(inset, 2.0F, height / 2, fillPaths[2], width - inset);
        fillPaths[2].lineTo(width - inset, 0 + inset);
        fillPaths[2].close();

        outlinePaths[3].reset();
        outlinePaths[3].moveTo(width / 2, height);
        outlinePaths[3].lineTo(width, height);
        outlinePaths[3].lineTo(width, height / 2);
        outlinePaths[3].lineTo(width / 2 + width / 4, height / 2);
        outlinePaths[3].lineTo(width / 2, height);
        outlinePaths[3].close();

        fillPaths[3].reset();
        fillPaths[3].moveTo(width / 2 + inset / 2, height - inset);
        fillPaths[3].lineTo(width - inset, height - inset);
        PathMathUtils.addOffsetLine(inset, 2.0F, height / 2, fillPaths[3], width - inset);
        PathMathUtils.addOffsetLine(inset, 2.0F, height / 2, fillPaths[3], width / 2 + width / 4 + inset / 2);
        fillPaths[3].lineTo(width / 2 + inset / 2, height - inset);
        fillPaths[3].close();

        outlinePaths[4].reset();
        outlinePaths[4].moveTo(width / 4, height / 2);
        outlinePaths[4].lineTo(width / 2, 0);
        outlinePaths[4].lineTo(width / 2 + width / 4, height / 2);
        outlinePaths[4].lineTo(width / 2, height);
        outlinePaths[4].lineTo(width / 4, height / 2);
        outlinePaths[4].close();

        fillPaths[4].reset();
        // The fill path starts on a computed point, not on a literal vertex, so the moveTo is made
        // through the helper.
        ViewMathUtils.moveToScaled(inset, 4.0F, height / 2, fillPaths[4], width / 4 + inset / 4);
        // The diamond's top and bottom tips move sideways by inset/6, while its side tips move by
        // inset/4.
        fillPaths[4].lineTo(width / 2 + inset / 6, 0 + inset);
        PathMathUtils.addOffsetLine(inset, 4.0F, height / 2, fillPaths[4], (width / 2 + width / 4) - inset / 4);
        fillPaths[4].lineTo(width / 2 + inset / 6, height - inset);
        PathMathUtils.addOffsetLine(inset, 4.0F, height / 2, fillPaths[4], width / 4 + inset / 4);
        fillPaths[4].close();

        // Hit-test regions follow the outline of each piece
        for (int i = 0; i < count; i++) {
            outlinePaths[i].computeBounds(bounds2[i], true);
            regions[i].set((int) bounds2[i].left, (int) bounds2[i].top, (int) bounds2[i].right, (int) bounds2[i].bottom);
            regions[i].setPath(outlinePaths[i], regions[i]);
        }
        if (dirty) {
            for (int i = 0; i < count; i++) {
                applyShaderScale(matrices[i], bounds2[i], (Bitmap) bitmapCache.get(i), paints[i]);
            }
            dirty = false;
        }
        for (int i = 0; i < count; i++) {
            canvas.drawPath(fillPaths[i], paints[i]);
        }
        // Passes 5 to match the five pieces built above.
        drawPieces(outlinePaths, fillPaths, 5);
        canvas.drawBitmap(overlay, 0, 0, null);
    }
}
