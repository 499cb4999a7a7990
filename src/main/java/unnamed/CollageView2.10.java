package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;

import java.util.HashMap;

public final class CollageView2 extends View {
    public HashMap bitmapCache;
    public int count;
    public Canvas drawCanvas;
    public Bitmap overlay;
    public Paint[] paints;
    public Matrix[] matrices;
    public Region[] regions;
    public float inset;

    public int width;
    public int height;
    public Path[] fillPaths;
    public Path[] outlinePaths;
    public RectF[] bounds2;
    public boolean dirty;

    /**
     * Lays out three triangular pieces. Piece 0 is the left triangle meeting at the centre, piece
     * 1 is the top triangle meeting at the centre, and piece 2 is the lower-right half cut along
     * the diagonal from (width, 0) to (0, height). Each piece has an outline path for hit testing
     * and a fill path pulled in by inset for drawing. Indices 0 to 2 are always written, so every
     * path array needs at least three entries. The loops run to count, which must not exceed the
     * length of any per-piece array.
     */
    public final void drawLeftFold(Canvas canvas) {
        int drawIndex = 0;
        // Each path is reset first because the same Path objects are reused on every draw. Without
        // the reset, segments would pile up frame after frame.
        outlinePaths[0].reset();
        outlinePaths[0].moveTo(0.0f, 0.0f);
        outlinePaths[0].lineTo(0.0f, (float) height);
        // width / 2 and height / 2 are integer divisions done before the float cast, so an odd
        // size rounds the centre down. For example, width 301 puts the apex at x = 150, not 150.5.
        outlinePaths[0].lineTo((float) (width / 2), (float) (height / 2));
        outlinePaths[0].lineTo(0.0f, 0.0f);
        outlinePaths[0].close();
        Path fill0 = fillPaths[0];
        fill0.reset();
        Path p0 = fillPaths[0];
        float origin = (float) 0;
        p0.moveTo(origin + this.inset / 2, origin + this.inset);
        Path p1 = fillPaths[0];
        float leftX = (float) 0;
        ViewMathUtils.lineToWithOffset(this.inset, 2, height, p1, leftX + this.inset / 2);
        Path p2 = fillPaths[0];
        float centerX = (float) (width / 2);
        float insetA = this.inset;
        ViewMathUtils.lineToWithOffset(this.inset, 6, height / 2, p2, centerX - insetA / 4);
        Path p3 = fillPaths[0];
        p3.lineTo(origin + this.inset / 2, origin + this.inset);
        fillPaths[0].close();
        outlinePaths[1].reset();
        outlinePaths[1].moveTo((float) width, 0.0f);
        outlinePaths[1].lineTo((float) (width / 2), (float) (height / 2));
        outlinePaths[1].lineTo(0.0f, 0.0f);
        outlinePaths[1].lineTo((float) width, 0.0f);
        outlinePaths[1].close();
        fillPaths[1].reset();
        Path p4 = fillPaths[1];
        ViewMathUtils.moveToScaled(this.inset, 2, 0, p4, (float) width - this.inset);
        Path p5 = fillPaths[1];
        float midX = (float) (width / 2);
        float insetB = this.inset;
        ViewMathUtils.lineToWithOffset(this.inset, 2, height / 2, p5, midX + insetB / 6);
        Path p6 = fillPaths[1];
        float leftEdge = (float) 0;
        StringUtils.curveToScaled(this.inset, 2, 0, p6, leftEdge + this.inset);
        Path p7 = fillPaths[1];
        StringUtils.curveToScaled(this.inset, 2, 0, p7, (float) width - this.inset);
        fillPaths[1].close();
        outlinePaths[2].reset();
        outlinePaths[2].moveTo((float) width, (float) height);
        outlinePaths[2].lineTo((float) width, 0.0f);
        outlinePaths[2].lineTo(0.0f, (float) height);
        outlinePaths[2].lineTo((float) width, (float) height);
        outlinePaths[2].close();
        fillPaths[2].reset();
        Path p8 = fillPaths[2];
        float right = (float) width;
        float insetC = this.inset;
        float bottom = (float) height;
        float insetD = this.inset;
        p8.moveTo(right - insetC / 2, bottom - insetD / 2);
        Path p9 = fillPaths[2];
        float rightEdge = (float) width;
        float insetE = this.inset;
        p9.lineTo(rightEdge - insetE / 2, 0.0f + insetE);
        Path p10 = fillPaths[2];
        float leftOrigin = (float) 0;
        float insetF = this.inset;
        ViewMathUtils.lineToWithOffset(this.inset, 2, height, p10, leftOrigin + insetF + insetF / 2);
        Path p11 = fillPaths[2];
        float rightX = (float) width;
        float insetG = this.inset;
        ViewMathUtils.lineToWithOffset(this.inset, 2, height, p11, rightX - insetG / 2);
        fillPaths[2].close();

        // Rebuild the hit-test regions from the outline paths
        for (int pieceIndex = 0; pieceIndex < count; ++pieceIndex) {
            // The bounds must be refreshed before the shader step below, which reads bounds2 for
            // each piece. A stale rect would scale the bitmap to the previous size.
            outlinePaths[pieceIndex].computeBounds(bounds2[pieceIndex], true);
            Region r0 = regions[pieceIndex];
            RectF r1 = bounds2[pieceIndex];
            // The bounding rect becomes the clip for setPath on the next lines. The hit region is
            // therefore the outline path intersected with its own truncated-to-int bounds.
            r0.set((int) r1.left,
                    (int) r1.top,
                    (int) r1.right,
                    (int) r1.bottom);
            Region r2 = regions[pieceIndex];
            // Hit regions are built from the outline paths, not the inset fill paths. A touch in
            // the gap between two drawn fills still lands on a piece.
            r2.setPath(outlinePaths[pieceIndex], r2);
        }

        boolean bool = dirty;
        Paint[] paints2 = paints;
        // Shader setup runs only when dirty is set and is cleared afterwards. Regions and paths
        // are rebuilt on every draw, but bitmaps are rescaled only after something marks the view
        // dirty.
        if (bool) {
            int shaderIndex = 0;
            int shaderCount = count;

            while (shaderIndex < shaderCount) {
                Matrix m = matrices[shaderIndex];
                RectF rect = bounds2[shaderIndex];
                // The int index is autoboxed to an Integer key, so bitmapCache must be keyed by
                // Integer for this lookup to hit.
                Bitmap bitmap = (Bitmap) bitmapCache.get(shaderIndex);
                Paint paintEntry = paints2[shaderIndex];
                applyShaderScale(m, rect, bitmap, paintEntry);
                ++shaderIndex;
            }
            dirty = false;
        }

        // Fills are drawn before the overlay. The overlay bitmap goes on last, at the top-left
        // corner with no paint, so it covers every piece.
        while (drawIndex < count) {
            canvas.drawPath(fillPaths[drawIndex], paints2[drawIndex]);
            ++drawIndex;
        }
        drawPieces(outlinePaths, fillPaths, (int) 3);
        Bitmap overlayBitmap = overlay;
        float size = (float) 0;
        canvas.drawBitmap(overlayBitmap, size, size, null);
    }

    /**
     * Same three-piece scheme with the fold mirrored. Piece 0 is the lower-left half below the
     * diagonal from (0, 0) to (width, height), piece 1 is the top triangle meeting at the centre,
     * and piece 2 is the right triangle meeting at the centre. The same array-size rule applies:
     * at least three entries, and count no larger than any array.
     */
    public final void drawRightFold(Canvas canvas) {
        int drawIndex = 0;
        outlinePaths[0].reset();
        outlinePaths[0].moveTo(0.0F, 0.0F);
        outlinePaths[0].lineTo(0.0F, (float) height);
        outlinePaths[0].lineTo((float) width, (float) height);
        outlinePaths[0].lineTo(0.0F, 0.0F);
        outlinePaths[0].close();
        fillPaths[0].reset();
        Path p3 = fillPaths[0];
        float origin = (float) 0;
        p3.moveTo(origin + this.inset / 2, origin + this.inset);
        Path p6 = fillPaths[0];
        float leftX = (float) 0;
        ViewMathUtils.lineToWithOffset(this.inset, 2, height, p6, leftX + this.inset / 2);
        Path p8 = fillPaths[0];
        // The bottom-right corner of the fill is pulled in by inset plus a sixth of inset. With
        // inset 12 and width 300, x = 300 - 12 - 2 = 286.
        float bottomRightX = (float) width - this.inset - this.inset / 6;
        ViewMathUtils.lineToWithOffset(this.inset, 2, height, p8, bottomRightX);
        Path p10 = fillPaths[0];
        p10.lineTo(origin + this.inset / 2, origin + this.inset);
        fillPaths[0].close();
        outlinePaths[1].reset();
        outlinePaths[1].moveTo((float) width, 0.0f);
        outlinePaths[1].lineTo((float) (width / 2), (float) (height / 2));
        outlinePaths[1].lineTo(0.0F, 0.0F);
        outlinePaths[1].lineTo((float) (width), 0.0F);
        outlinePaths[1].close();
        fillPaths[1].reset();
        Path p12 = fillPaths[1];
        float rightX = (float) width;
        ViewMathUtils.moveToScaled(this.inset, 2, 0, p12, rightX - this.inset);
        Path p14 = fillPaths[1];
        float centerX = (float) (width / 2);
        ViewMathUtils.lineToWithOffset(this.inset, 2, height / 2, p14, centerX - this.inset / 6);
        Path p16 = fillPaths[1];
        float leftEdge = (float) 0;
        StringUtils.curveToScaled(this.inset, 2, 0, p16, leftEdge + this.inset);
        Path p18 = fillPaths[1];
        float rightEdge = (float) width;
        StringUtils.curveToScaled(this.inset, 2, 0, p18, rightEdge - this.inset);
        fillPaths[1].close();
        outlinePaths[2].reset();
        outlinePaths[2].moveTo((float) width, (float) height);
        outlinePaths[2].lineTo((float) width, 0.0F);
        outlinePaths[2].lineTo((float) (width / 2), (float) (height / 2));
        outlinePaths[2].lineTo((float) width, (float) height);
        outlinePaths[2].close();
        fillPaths[2].reset();
        Path p20 = fillPaths[2];
        float startX = (float) width;
        p20.moveTo(startX - this.inset / 2, (float) height - this.inset);
        Path p23 = fillPaths[2];
        float lineX = (float) width;
        p23.lineTo(lineX - this.inset / 2, 0F + this.inset);
        Path p25 = fillPaths[2];
        // The apex of piece 2 is shifted right of centre by a quarter of inset, keeping it clear
        // of the neighbouring pieces. With width 300 and inset 12, midX = 150 + 3 = 153.
        float midX = (float) (width / 2) + this.inset / 4;
        ViewMathUtils.lineToWithOffset(this.inset, 6, height / 2, p25, midX);
        Path p29 = fillPaths[2];
        p29.lineTo((float) width - this.inset / 2, (float) height - this.inset);
        fillPaths[2].close();

        int pieceIndex = 0;
        int pieceCount = count;

        // Rebuild the hit-test regions from the outline paths
        while (true) {
            if (pieceIndex >= pieceCount) {
                break;
            }

            outlinePaths[pieceIndex].computeBounds(bounds2[pieceIndex], true);

            Region r3 = regions[pieceIndex];
            RectF r4 = bounds2[pieceIndex];
            r3.set((int) r4.left, (int) r4.top, (int) r4.right, (int) r4.bottom);

            Region r5 = regions[pieceIndex];
            r5.setPath(outlinePaths[pieceIndex], r5);
            ++pieceIndex;
        }

        if (this.dirty) {
            int shaderIndex = 0;
            int shaderCount = this.count;

            while (shaderIndex < shaderCount) {
                Matrix m0 = this.matrices[shaderIndex];
                RectF r6 = this.bounds2[shaderIndex];
                Bitmap b = (Bitmap) this.bitmapCache.get(shaderIndex);
                Paint paint = this.paints[shaderIndex];
                this.applyShaderScale(m0, r6, b, paint);
                ++shaderIndex;
            }
            this.dirty = false;
        }

        while (drawIndex < count) {
            Path p31 = fillPaths[drawIndex];
            Paint piecePaint = paints[drawIndex];
            canvas.drawPath(p31, piecePaint);
            ++drawIndex;
        }
        drawPieces(outlinePaths, fillPaths, (int) 3);
        canvas.drawBitmap(this.overlay, (float) 0, (float) 0, (Paint) null);
    }

    public CollageView2(Context context) {
        super(context);
    }
}
