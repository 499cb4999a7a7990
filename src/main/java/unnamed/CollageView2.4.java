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

// Shows a set of images as a collage of pieces.
public final class CollageView2 extends View {
    // Each piece has two paths: the 'outline' gives the piece's area
    // (its bounds and region), the 'fill' is slightly smaller and is
    // what gets drawn, so that a border is left between pieces.
    public Path[] outlinePaths;
    public Path[] fillPaths;
    public HashMap bitmapCache;
    public Matrix[] matrices;
    public Paint[] paints;
    public float inset;
    public int count;
    public Region[] regions;
    public RectF[] bounds2;
    public Bitmap overlay;
    public boolean dirty;
    public int width, height;

    /**
     * Every call rebuilds all five outline and fill paths from width, height and inset, so a
     * resize or a new inset takes effect on the next draw. The arrays must hold at least five
     * entries, because indices 0 to 4 are written whatever count is.
     */
    public final void drawTiles(Canvas c) {

        // top-left piece
        outlinePaths[0].reset();
        outlinePaths[0].moveTo( 0, 0);
        // All cuts use integer division, so for width 1000 the points fall at 667 (width -
        // width/3), 500, 333, 250 and 750. Neighbouring pieces repeat the same expressions so
        // their edges meet exactly with no gap or overlap.
        outlinePaths[0].lineTo( width - width/3, 0);
        // Pieces 0 and 2 share the diagonal from (667, 0) to (500, height/2), which tilts the
        // split between the top pieces.
        outlinePaths[0].lineTo( width /2, height/2);
        outlinePaths[0].lineTo( 0, height /2);
        outlinePaths[0].lineTo( 0, 0);
        outlinePaths[0].close();

        fillPaths[0].reset();
        fillPaths[0].moveTo(inset, inset);
        // Shared edges are pulled in by inset/2 on each side, so two neighbours end up a full
        // inset apart. With inset 8, piece 0 stops at 663 and piece 2 starts at 671. Outer edges
        // are pulled in by the whole inset, so the border looks the same width everywhere.
        fillPaths[0].lineTo(width - width /3 - inset/2, inset);
        ViewMathUtils.lineToScaled(inset, 2, height/2, fillPaths[0], width /2 - inset/2);
        ViewMathUtils.lineToScaled(inset, 2, height/2, fillPaths[0], inset);
        fillPaths[0].lineTo(inset, inset);
        fillPaths[0].close();

        // bottom-left piece
        outlinePaths[1].reset();
        outlinePaths[1].moveTo( 0, height/2 );
        outlinePaths[1].lineTo( 0, height);
        outlinePaths[1].lineTo( width/3, height);
        // Pieces 1 and 4 share the edge from (250, height/2) to (333, height), and pieces 3 and 4
        // share the edge from (667, height) to (750, height/2). Pieces 0 and 2 cover the whole top
        // half, and these three pieces cover the bottom half.
        outlinePaths[1].lineTo( width/4, height/2);
        outlinePaths[1].lineTo( 0, height/2);
        outlinePaths[1].close();

        fillPaths[1].reset();
        ViewMathUtils.moveToScaled(inset, 2, height/2, fillPaths[1], inset);
        fillPaths[1].lineTo(inset, height - inset);
        fillPaths[1].lineTo(width/3 - inset/2, height - inset);
        PathOffsetUtils.lineToScaled(inset, 2, height/2, fillPaths[1], width/4 - inset/2);
        PathOffsetUtils.lineToScaled(inset, 2, height/2, fillPaths[1], width/4 - inset/2);
        PathOffsetUtils.lineToScaled(inset, 2, height/2, fillPaths[1], inset);
        fillPaths[1].close();

        // top-right piece
        outlinePaths[2].reset();
        outlinePaths[2].moveTo( width, 0);
        outlinePaths[2].lineTo( width - width/3, 0);
        outlinePaths[2].lineTo( width/2, height/2);
        outlinePaths[2].lineTo( width, height/2);
        outlinePaths[2].lineTo( width, 0);
        outlinePaths[2].close();

        fillPaths[2].reset();
        fillPaths[2].moveTo(width - inset, inset);
        fillPaths[2].lineTo(width - width/3 + inset/2, inset);
        ViewMathUtils.lineToScaled(inset, 2, height/2, fillPaths[2],width/2 + inset/2);
        ViewMathUtils.lineToScaled(inset, 2, height/2, fillPaths[2],width - inset);
        fillPaths[2].lineTo(width - inset, inset);
        fillPaths[2].close();

        // bottom-right piece
        outlinePaths[3].reset();
        outlinePaths[3].moveTo( width, height);
        outlinePaths[3].lineTo( width - width/3, height);
        outlinePaths[3].lineTo( width/2 + width/4, height/2);
        outlinePaths[3].lineTo( width, height/2);
        outlinePaths[3].lineTo( width, height);
        outlinePaths[3].close();

        fillPaths[3].reset();
        fillPaths[3].moveTo(width - inset, height - inset);
        fillPaths[3].lineTo(width - width/3 + inset/2, height - inset);
        PathOffsetUtils.lineToScaled(inset, 2, height/2, fillPaths[3],width/2 + width/4 + inset/2);
        PathOffsetUtils.lineToScaled(inset, 2, height/2, fillPaths[3],width - inset);
        fillPaths[3].lineTo(width - inset, height - inset);
        fillPaths[3].close();

        // bottom middle trapezoid
        outlinePaths[4].reset();
        // The middle piece is narrow at the top (250 to 750 for width 1000) but its bottom runs
        // from 333 to 667.
        outlinePaths[4].moveTo( width/4, height/2);
        outlinePaths[4].lineTo( width/3, height);
        outlinePaths[4].lineTo( width - width/3, height);
        outlinePaths[4].lineTo( width/2 + width/4, height/2);
        outlinePaths[4].lineTo( width/4, height/2);
        outlinePaths[4].close();

        fillPaths[4].reset();
        ViewMathUtils.moveToScaled(inset, 2, height/2, fillPaths[4],width/4 + inset/2);
        fillPaths[4].lineTo(width/3 + inset/2, height - inset);
        fillPaths[4].lineTo(width - width/3 - inset/2, height - inset);
        PathOffsetUtils.lineToScaled(inset, 2, height/2, fillPaths[4],width/2 + width/4 - inset/2);
        PathOffsetUtils.lineToScaled(inset, 2, height/2, fillPaths[4],width/4 + inset/2);
        fillPaths[4].close();

        // compute the bounding boxes of each of the outline paths
        for (int i = 0; i < count; i++) {
            // Bounds and regions come from the outline, not the fill. Each bitmap is therefore
            // sized to the piece's full area, and the hit area includes the border.
            outlinePaths[i].computeBounds(bounds2[i], true);
            // Region takes whole pixels, so the float bounds are truncated before the outline is
            // clipped to them.
            regions[i].set((int)bounds2[i].left, (int)bounds2[i].top, (int)bounds2[i].right, (int)bounds2[i].bottom);
            // Passing the region as its own clip leaves it holding just the outline's interior.
            regions[i].setPath(outlinePaths[i], regions[i]);
        }

        // Shader scaling is costly, so it is redone only when dirty is set. A change to the
        // bitmaps or the layout needs dirty raised, or the old scaling stays.
        if (dirty) {
            // we will be scaling each bitmap to fit inside
            // the bounds of its outline
            for (int i = 0; i < count; i++) {
                // The cache is keyed by boxed Integer indices, so get(i) finds entries stored
                // under the int i and not under any other key type.
                applyShaderScale(matrices[i], bounds2[i], (Bitmap) bitmapCache.get(i), paints[i]);
            }
            dirty = false;
        }
        // Only fill paths are drawn, so the space between the outline and the fill stays empty and
        // shows as the border.
        for (int i = 0; i < count; i++) {
            c.drawPath(fillPaths[i], paints[i]);
        }
        // The piece count here is fixed at 5 and does not follow count.
        drawPieces(outlinePaths, fillPaths, 5);
        // finally, draw the overlay
        c.drawBitmap(overlay, 0, 0, null);
    }

    // Alternate layout: a middle rectangle framed by four trapezoids
    public final void drawTilesAlternate(Canvas c) {

        // left trapezoid
        outlinePaths[0].reset();
        outlinePaths[0].moveTo( 0, 0);
        outlinePaths[0].lineTo( width/4, height/4);
        outlinePaths[0].lineTo( width/4, height - height/4);
        outlinePaths[0].lineTo( 0, height);
        outlinePaths[0].lineTo( 0, 0);
        outlinePaths[0].close();

        fillPaths[0].reset();
        ViewMathUtils.moveToScaled(inset, 2, inset, fillPaths[0], inset);
        PathOffsetUtils.lineToScaled(inset, 2, height/4, fillPaths[0], width/4 - inset/2);
        ViewMathUtils.lineToScaled(inset, 2, height - height/4, fillPaths[0], width/4 - inset/2);
        ViewMathUtils.lineToScaled(inset, 2, height - inset, fillPaths[0], inset);
        PathOffsetUtils.lineToScaled(inset, 2, inset, fillPaths[0], inset);
        fillPaths[0].close();

        // top trapezoid
        outlinePaths[1].reset();
        outlinePaths[1].moveTo( width, 0 );
        outlinePaths[1].lineTo( width - width/4, height/4);
        outlinePaths[1].lineTo( width/4, height/4);
        outlinePaths[1].lineTo( 0, 0);
        outlinePaths[1].lineTo( width, 0);
        outlinePaths[1].close();

        fillPaths[1].reset();
        // The top and bottom fills start inset + inset/2 in from the corners, so they stay clear
        // of the side pieces where the diagonals meet at the view's corners.
        fillPaths[1].moveTo(width - inset - inset/2, inset);
        ViewMathUtils.lineToScaled(inset, 2, height/4, fillPaths[1], width - width/4 - inset/2);
        ViewMathUtils.lineToScaled(inset, 2, height/4, fillPaths[1], width/4 + inset/2);
        fillPaths[1].lineTo( inset + inset/2, inset);
        fillPaths[1].lineTo( width - inset - inset/2, inset);
        fillPaths[1].close();

        // right trapezoid
        outlinePaths[2].reset();
        outlinePaths[2].moveTo( width, 0);
        outlinePaths[2].lineTo( width - width/4, height/4);
        outlinePaths[2].lineTo( width - width/4, height - height/4);
        outlinePaths[2].lineTo( width, height);
        outlinePaths[2].lineTo( width, 0);
        outlinePaths[2].close();

        fillPaths[2].reset();
        ViewMathUtils.moveToScaled(inset, 2, inset, fillPaths[2], width-inset);
        PathOffsetUtils.lineToScaled(inset, 2, height/4, fillPaths[2], width - width/4 + inset/2);
        ViewMathUtils.lineToScaled(inset, 2, height - height/4, fillPaths[2], width - width/4 + inset/2);
        ViewMathUtils.lineToScaled(inset, 2, height - inset, fillPaths[2], width - inset);
        PathOffsetUtils.lineToScaled(inset, 2, inset, fillPaths[2], width - inset);
        fillPaths[2].close();

        // bottom trapezoid
        outlinePaths[3].reset();
        outlinePaths[3].moveTo( width, height);
        outlinePaths[3].lineTo( width - width/4, height - height/4);
        outlinePaths[3].lineTo( width/4, height - height/4);
        outlinePaths[3].lineTo( 0, height);
        outlinePaths[3].lineTo( width, height);
        outlinePaths[3].close();

        fillPaths[3].reset();
        fillPaths[3].moveTo(width-inset-inset/2,height-inset);
        PathOffsetUtils.lineToScaled(inset, 2, height-height/4, fillPaths[3], width - width/4 - inset/2);
        PathOffsetUtils.lineToScaled(inset, 2, height-height/4, fillPaths[3], width/4 + inset/2);
        fillPaths[3].lineTo(inset+inset/2,height-inset);
        fillPaths[3].lineTo(width-inset-inset/2,height-inset);
        fillPaths[3].close();

        // middle rectangle
        outlinePaths[4].reset();
        outlinePaths[4].moveTo( width/4, height/4 );
        outlinePaths[4].lineTo( width - width/4, height/4);
        outlinePaths[4].lineTo( width - width/4, height - height/4 );
        outlinePaths[4].lineTo( width/4, height - height/4);
        outlinePaths[4].lineTo( width/4, height/4 );
        outlinePaths[4].close();

        fillPaths[4].reset();
        ViewMathUtils.moveToScaled(inset, 2, height/4, fillPaths[4], width/4 + inset/2);
        PathOffsetUtils.lineToScaled(inset, 2, height/4, fillPaths[4], width - width/4 - inset/2);
        ViewMathUtils.lineToScaled(inset, 2, height- height/4, fillPaths[4], width - width/4 - inset/2);
        ViewMathUtils.lineToScaled(inset, 2, height- height/4, fillPaths[4], width/4 + inset/2);
        PathOffsetUtils.lineToScaled(inset, 2, height/4, fillPaths[4], width/4 + inset/2);
        fillPaths[4].close();

        // compute the bounding boxes of each of the outline paths
        for (int i = 0; i < count; i++) {
            outlinePaths[i].computeBounds(bounds2[i], true);
            regions[i].set((int)bounds2[i].left, (int)bounds2[i].top, (int)bounds2[i].right, (int)bounds2[i].bottom);
            regions[i].setPath(outlinePaths[i], regions[i]);
        }

        if (dirty) {
            // we will be scaling each bitmap to fit inside
            // the bounds of its outline
            for (int i = 0; i < count; i++) {
                // The same rule applies here: bitmaps are rescaled only when dirty is set, and the
                // flag is cleared after every piece is done.
                applyShaderScale(matrices[i], bounds2[i], (Bitmap) bitmapCache.get(i), paints[i]);
            }
            dirty = false;
        }
        for (int i = 0; i < count; i++) {
            c.drawPath(fillPaths[i], paints[i]);
        }
        drawPieces(outlinePaths, fillPaths, 5);
        // finally, draw the overlay
        c.drawBitmap(overlay, 0, 0, null);
    }
}
