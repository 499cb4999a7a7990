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
 * Custom collage view: each layout method rebuilds the piece shapes from the current width and
 * height, then fills each piece with its paint and draws a shared overlay on top. Arrays are
 * indexed by piece number and must hold at least as many entries as the layout uses.
 */
public final class CollageView2 extends View {
    /**
     * When true, the next draw recomputes each paint's shader matrix from the piece bounds; the
     * layout methods clear it after doing so.
     */
    public boolean dirty;
    public int width;
    public int height;
    public HashMap bitmapCache;
    public int count;
    /**
     * Gap kept between each filled piece and its outline edge, in pixels; the fill paths are the
     * outlines pulled inward by this amount.
     */
    public float inset;
    public Matrix[] matrices;
    /**
     * Outline paths trace the exact piece borders and are used for bounds and hit regions; fill
     * paths are the inset shapes actually painted.
     */
    public Path[] outlinePaths;
    public Path[] fillPaths;
    public RectF[] bounds2;
    public Region[] regions;
    public Paint[] paints;
    public Bitmap overlay;

    /** Two triangles split along the diagonal from the top-left to the bottom-right corner. */
    public final void drawTwoPieces(Canvas canvas) {
        // Piece 0 is the lower-left triangle: corners (0,0), (0,h) and (w,h).
        this.outlinePaths[0].reset();
        this.outlinePaths[0].moveTo(0.0f, 0.0f);
        this.outlinePaths[0].lineTo(0.0f, (float) this.height);
        this.outlinePaths[0].lineTo((float) this.width, (float) this.height);
        this.outlinePaths[0].lineTo(0.0f, 0.0f);
        this.outlinePaths[0].close();
        this.fillPaths[0].reset();
        this.fillPaths[0].moveTo(0.0f + this.inset, 0.0f + this.inset);
        this.fillPaths[0].lineTo(0.0f + this.inset, ((float) this.height) - this.inset);
        // On the diagonal side the x coordinate is pulled in by twice the inset, so the slanted
        // gap is wider than the straight edges.
        this.fillPaths[0].lineTo(((float) this.width) - (this.inset + this.inset), ((float) this.height) - this.inset);
        this.fillPaths[0].lineTo(0.0f + this.inset, 0.0f + this.inset);
        this.fillPaths[0].close();
        this.outlinePaths[1].reset();
        this.outlinePaths[1].moveTo((float) this.width, (float) this.height);
        this.outlinePaths[1].lineTo((float) this.width, 0.0f);
        this.outlinePaths[1].lineTo(0.0f, 0.0f);
        this.outlinePaths[1].lineTo((float) this.width, (float) this.height);
        this.outlinePaths[1].close();
        this.fillPaths[1].reset();
        this.fillPaths[1].moveTo(((float) this.width) - this.inset, ((float) this.height) - this.inset);
        this.fillPaths[1].lineTo(((float) this.width) - this.inset, 0.0f + this.inset);
        this.fillPaths[1].lineTo(this.inset + this.inset + 0.0f, 0.0f + this.inset);
        this.fillPaths[1].lineTo(((float) this.width) - this.inset, ((float) this.height) - this.inset);
        this.fillPaths[1].close();
        // Bounds come from the outline, not the inset fill, so the shader and the hit region cover
        // the full piece.
        this.outlinePaths[0].computeBounds(this.bounds2[0], true);
        // The region is first set to the bounding rectangle, which then clips setPath; the float
        // bounds are truncated toward zero by the int casts.
        this.regions[0].set((int) this.bounds2[0].left, (int) this.bounds2[0].top, (int) this.bounds2[0].right, (int) this.bounds2[0].bottom);
        this.regions[0].setPath(this.outlinePaths[0], this.regions[0]);
        this.outlinePaths[1].computeBounds(this.bounds2[1], true);
        this.regions[1].set((int) this.bounds2[1].left, (int) this.bounds2[1].top, (int) this.bounds2[1].right, (int) this.bounds2[1].bottom);
        this.regions[1].setPath(this.outlinePaths[1], this.regions[1]);
        // Shader matrices are rebuilt only once after a change, not on every frame, since the
        // bounds stay the same until the size changes.
        if (this.dirty) {
            for (int i = 0; i < this.count; i++) {
                // The loop runs over count, but only paths 0 and 1 are built here, so count is
                // expected to be 2 for this layout. Bitmaps are looked up by boxed Integer key.
                applyShaderScale(this.matrices[i], this.bounds2[i], (Bitmap) this.bitmapCache.get(i), this.paints[i]);
            }
            this.dirty = false;
        }
        // Fills are drawn before the overlay so the overlay stays on top.
        canvas.drawPath(this.fillPaths[0], this.paints[0]);
        canvas.drawPath(this.fillPaths[1], this.paints[1]);
        // The piece count passed here is fixed to match the number of paths this layout builds.
        drawPieces(this.outlinePaths, this.fillPaths, 2);
        canvas.drawBitmap(this.overlay, 0.0f, 0.0f, (Paint) null);
    }

    /** Six pieces meeting at the centre, split into left and right halves. */
    public final void drawLayoutOne(Canvas canvas) {
        this.outlinePaths[0].reset();
        this.outlinePaths[0].moveTo(0.0f, 0.0f);
        // Integer division: with h = 1000 the side borders meet the left and right edges at y =
        // 333 and y = 667 (1000 - 333), and all pieces meet at the centre (w/2, 500).
        this.outlinePaths[0].lineTo(0.0f, (float) (this.height / 3));
        this.outlinePaths[0].lineTo((float) (this.width / 2), (float) (this.height / 2));
        this.outlinePaths[0].lineTo((float) (this.width / 2), 0.0f);
        this.outlinePaths[0].lineTo(0.0f, 0.0f);
        this.outlinePaths[0].close();
        this.fillPaths[0].reset();
        this.fillPaths[0].moveTo(0.0f + this.inset, 0.0f + this.inset);
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, this.height / 3, this.fillPaths[0], 0.0f + this.inset);
        // Borders shared by two neighbouring pieces are inset by half the gap on each side, so
        // together the two pieces leave one full inset between them.
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, this.height / 2, this.fillPaths[0], ((float) (this.width / 2)) - (this.inset / 2.0f));
        this.fillPaths[0].lineTo(((float) (this.width / 2)) - (this.inset / 2.0f), 0.0f + this.inset);
        this.fillPaths[0].lineTo(0.0f + this.inset, 0.0f + this.inset);
        this.fillPaths[0].close();
        this.outlinePaths[1].reset();
        this.outlinePaths[1].moveTo((float) (this.width / 2), 0.0f);
        this.outlinePaths[1].lineTo((float) (this.width / 2), (float) (this.height / 2));
        this.outlinePaths[1].lineTo((float) this.width, (float) (this.height / 3));
        this.outlinePaths[1].lineTo((float) this.width, 0.0f);
        this.outlinePaths[1].lineTo((float) (this.width / 2), 0.0f);
        this.outlinePaths[1].close();
        this.fillPaths[1].reset();
        this.fillPaths[1].moveTo(((float) (this.width / 2)) + (this.inset / 2.0f), 0.0f + this.inset);
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, this.height / 2, this.fillPaths[1], ((float) (this.width / 2)) + (this.inset / 2.0f));
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, this.height / 3, this.fillPaths[1], ((float) this.width) - this.inset);
        this.fillPaths[1].lineTo(((float) this.width) - this.inset, 0.0f + this.inset);
        this.fillPaths[1].lineTo(((float) (this.width / 2)) + (this.inset / 2.0f), 0.0f + this.inset);
        this.fillPaths[1].close();
        this.outlinePaths[2].reset();
        // Piece 2 is the left triangle between y = h/3 and y = h - h/3, with its tip at the
        // centre.
        this.outlinePaths[2].moveTo(0.0f, (float) (this.height / 3));
        this.outlinePaths[2].lineTo((float) (this.width / 2), (float) (this.height / 2));
        this.outlinePaths[2].lineTo(0.0f, (float) (this.height - (this.height / 3)));
        this.outlinePaths[2].lineTo(0.0f, (float) (this.height / 3));
        this.outlinePaths[2].close();
        this.fillPaths[2].reset();
        this.fillPaths[2].moveTo(0.0f + this.inset, ((float) (this.height / 3)) + this.inset);
        // The centre tip uses a scale of 4 rather than 2, so the two centre triangles keep their
        // narrow points clear of each other.
        StringUtils.lineToScaled(this.inset, 4.0f, this.height / 2, this.fillPaths[2], ((float) (this.width / 2)) - this.inset);
        this.fillPaths[2].lineTo(0.0f + this.inset, ((float) (this.height - (this.height / 3))) - this.inset);
        this.fillPaths[2].lineTo(0.0f + this.inset, ((float) (this.height / 3)) + this.inset);
        this.fillPaths[2].close();
        this.outlinePaths[3].reset();
        this.outlinePaths[3].moveTo((float) (this.width / 2), (float) (this.height / 2));
        this.outlinePaths[3].lineTo((float) this.width, (float) (this.height - (this.height / 3)));
        this.outlinePaths[3].lineTo((float) this.width, (float) (this.height / 3));
        this.outlinePaths[3].lineTo((float) (this.width / 2), (float) (this.height / 2));
        this.outlinePaths[3].close();
        this.fillPaths[3].reset();
        ViewMathUtils.moveToScaled(this.inset, 4.0f, this.height / 2, this.fillPaths[3], ((float) (this.width / 2)) + this.inset);
        this.fillPaths[3].lineTo(((float) this.width) - this.inset, ((float) (this.height - (this.height / 3))) - this.inset);
        this.fillPaths[3].lineTo(((float) this.width) - this.inset, ((float) (this.height / 3)) + this.inset);
        StringUtils.lineToScaled(this.inset, 4.0f, this.height / 2, this.fillPaths[3], ((float) (this.width / 2)) + this.inset);
        this.fillPaths[3].close();
        this.outlinePaths[4].reset();
        // The lower pieces start at h - h/3 instead of 2*h/3, so they share an exact edge with the
        // middle pieces even when h is not a multiple of 3.
        this.outlinePaths[4].moveTo(0.0f, (float) (this.height - (this.height / 3)));
        this.outlinePaths[4].lineTo(0.0f, (float) this.height);
        this.outlinePaths[4].lineTo((float) (this.width / 2), (float) this.height);
        this.outlinePaths[4].lineTo((float) (this.width / 2), (float) (this.height / 2));
        this.outlinePaths[4].lineTo(0.0f, (float) (this.height - (this.height / 3)));
        this.outlinePaths[4].close();
        this.fillPaths[4].reset();
        ViewMathUtils.moveToScaled(this.inset, 2.0f, this.height - (this.height / 3), this.fillPaths[4], this.inset + 0.0f);
        this.fillPaths[4].lineTo(0.0f + this.inset, ((float) this.height) - this.inset);
        this.fillPaths[4].lineTo(((float) (this.width / 2)) - (this.inset / 2.0f), ((float) this.height) - this.inset);
        this.fillPaths[4].lineTo(((float) (this.width / 2)) - (this.inset / 2.0f), ((float) (this.height / 2)) + this.inset);
        StringUtils.lineToScaled(this.inset, 2.0f, this.height - (this.height / 3), this.fillPaths[4], this.inset + 0.0f);
        this.fillPaths[4].close();
        this.outlinePaths[5].reset();
        this.outlinePaths[5].moveTo((float) (this.width / 2), (float) (this.height / 2));
        this.outlinePaths[5].lineTo((float) (this.width / 2), (float) this.height);
        this.outlinePaths[5].lineTo((float) this.width, (float) this.height);
        this.outlinePaths[5].lineTo((float) this.width, (float) (this.height - (this.height / 3)));
        this.outlinePaths[5].lineTo((float) (this.width / 2), (float) (this.height / 2));
        this.outlinePaths[5].close();
        this.fillPaths[5].reset();
        this.fillPaths[5].moveTo(((float) (this.width / 2)) + (this.inset / 2.0f), ((float) (this.height / 2)) + this.inset);
        this.fillPaths[5].lineTo(((float) (this.width / 2)) + (this.inset / 2.0f), ((float) this.height) - this.inset);
        this.fillPaths[5].lineTo(((float) this.width) - this.inset, ((float) this.height) - this.inset);
        StringUtils.lineToScaled(this.inset, 2.0f, this.height - (this.height / 3), this.fillPaths[5], ((float) this.width) - this.inset);
        this.fillPaths[5].lineTo(((float) (this.width / 2)) + (this.inset / 2.0f), ((float) (this.height / 2)) + this.inset);
        this.fillPaths[5].close();
        // Every piece's bounds and region are recomputed on each draw, since width and height may
        // have changed since the last one.
        for (int i = 0; i < this.count; i++) {
            this.outlinePaths[i].computeBounds(this.bounds2[i], true);
            this.regions[i].set((int) this.bounds2[i].left, (int) this.bounds2[i].top, (int) this.bounds2[i].right, (int) this.bounds2[i].bottom);
            this.regions[i].setPath(this.outlinePaths[i], this.regions[i]);
        }
        if (this.dirty) {
            for (int i2 = 0; i2 < this.count; i2++) {
                applyShaderScale(this.matrices[i2], this.bounds2[i2], (Bitmap) this.bitmapCache.get(i2), this.paints[i2]);
                // The flag is cleared inside the loop, but the loop still runs over all pieces in
                // this call because the flag is checked only once, before it starts.
                this.dirty = false;
            }
        }
        for (int i3 = 0; i3 < this.count; i3++) {
            canvas.drawPath(this.fillPaths[i3], this.paints[i3]);
        }
        drawPieces(this.outlinePaths, this.fillPaths, 6);
        canvas.drawBitmap(this.overlay, 0.0f, 0.0f, (Paint) null);
    }

    /** Six pieces in three rows with slanted vertical borders. */
    public final void drawLayoutTwo(Canvas canvas) {
        this.outlinePaths[0].reset();
        this.outlinePaths[0].moveTo(0.0f, 0.0f);
        // The top row splits at x = w - w/3 on the top edge and at x = w/2 + w/3 on the row's
        // lower edge, so this border slants. With w = 1200 those are 800 and 1000.
        this.outlinePaths[0].lineTo((float) (this.width - (this.width / 3)), 0.0f);
        this.outlinePaths[0].lineTo((float) ((this.width / 2) + (this.width / 3)), (float) (this.height / 3));
        this.outlinePaths[0].lineTo(0.0f, (float) (this.height / 3));
        this.outlinePaths[0].lineTo(0.0f, 0.0f);
        this.outlinePaths[0].close();
        this.fillPaths[0].reset();
        this.fillPaths[0].moveTo(0.0f + this.inset, 0.0f + this.inset);
        this.fillPaths[0].lineTo(((float) (this.width - (this.width / 3))) - (this.inset / 2.0f), 0.0f + this.inset);
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, this.height / 3, this.fillPaths[0], ((float) ((this.width / 2) + (this.width / 3))) - (this.inset / 2.0f));
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, this.height / 3, this.fillPaths[0], 0.0f + this.inset);
        this.fillPaths[0].lineTo(0.0f + this.inset, 0.0f + this.inset);
        this.fillPaths[0].close();
        this.outlinePaths[1].reset();
        this.outlinePaths[1].moveTo(0.0f, (float) (this.height / 3));
        this.outlinePaths[1].lineTo(0.0f, (float) (this.height - (this.height / 3)));
        // The middle row splits at w/3 on its top edge and at w/3 + w/4 on its lower edge; with w
        // = 1200 that is 400 and 700.
        this.outlinePaths[1].lineTo((float) ((this.width / 3) + (this.width / 4)), (float) (this.height - (this.height / 3)));
        this.outlinePaths[1].lineTo((float) (this.width / 3), (float) (this.height / 3));
        this.outlinePaths[1].lineTo(0.0f, (float) (this.height / 3));
        this.outlinePaths[1].close();
        this.fillPaths[1].reset();
        ViewMathUtils.moveToScaled(this.inset, 2.0f, this.height / 3, this.fillPaths[1], this.inset + 0.0f);
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, this.height - (this.height / 3), this.fillPaths[1], 0.0f + this.inset);
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, this.height - (this.height / 3), this.fillPaths[1], ((float) ((this.width / 3) + (this.width / 4))) - (this.inset / 2.0f));
        StringUtils.lineToScaled(this.inset, 2.0f, this.height / 3, this.fillPaths[1], ((float) (this.width / 3)) - (this.inset / 2.0f));
        StringUtils.lineToScaled(this.inset, 2.0f, this.height / 3, this.fillPaths[1], 0.0f + this.inset);
        this.fillPaths[1].close();
        this.outlinePaths[2].reset();
        this.outlinePaths[2].moveTo((float) (this.width - (this.width / 3)), 0.0f);
        this.outlinePaths[2].lineTo((float) ((this.width / 2) + (this.width / 3)), (float) (this.height / 3));
        this.outlinePaths[2].lineTo((float) this.width, (float) (this.height / 3));
        this.outlinePaths[2].lineTo((float) this.width, 0.0f);
        this.outlinePaths[2].lineTo((float) (this.width - (this.width / 3)), 0.0f);
        this.outlinePaths[2].close();
        this.fillPaths[2].reset();
        this.fillPaths[2].moveTo(((float) (this.width - (this.width / 3))) + (this.inset / 2.0f), 0.0f + this.inset);
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, this.height / 3, this.fillPaths[2], ((float) ((this.width / 2) + (this.width / 3))) + (this.inset / 2.0f));
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, this.height / 3, this.fillPaths[2], ((float) this.width) - this.inset);
        this.fillPaths[2].lineTo(((float) this.width) - this.inset, 0.0f + this.inset);
        this.fillPaths[2].lineTo(((float) (this.width - (this.width / 3))) + (this.inset / 2.0f), 0.0f + this.inset);
        this.fillPaths[2].close();
        this.outlinePaths[3].reset();
        this.outlinePaths[3].moveTo((float) (this.width / 3), (float) (this.height / 3));
        this.outlinePaths[3].lineTo((float) this.width, (float) (this.height / 3));
        this.outlinePaths[3].lineTo((float) this.width, (float) (this.height - (this.height / 3)));
        this.outlinePaths[3].lineTo((float) ((this.width / 3) + (this.width / 4)), (float) (this.height - (this.height / 3)));
        this.outlinePaths[3].lineTo((float) (this.width / 3), (float) (this.height / 3));
        this.outlinePaths[3].close();
        this.fillPaths[3].reset();
        ViewMathUtils.moveToScaled(this.inset, 2.0f, this.height / 3, this.fillPaths[3], ((float) (this.width / 3)) + (this.inset / 2.0f));
        StringUtils.lineToScaled(this.inset, 2.0f, this.height / 3, this.fillPaths[3], ((float) this.width) - this.inset);
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, this.height - (this.height / 3), this.fillPaths[3], ((float) this.width) - this.inset);
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, this.height - (this.height / 3), this.fillPaths[3], ((float) ((this.width / 3) + (this.width / 4))) + (this.inset / 2.0f));
        StringUtils.lineToScaled(this.inset, 2.0f, this.height / 3, this.fillPaths[3], ((float) (this.width / 3)) + (this.inset / 2.0f));
        this.fillPaths[3].close();
        this.outlinePaths[4].reset();
        this.outlinePaths[4].moveTo(0.0f, (float) (this.height - (this.height / 3)));
        this.outlinePaths[4].lineTo(0.0f, (float) this.height);
        // The bottom row reuses the top row's two x positions in swapped order, so its border
        // slants the opposite way.
        this.outlinePaths[4].lineTo((float) ((this.width / 2) + (this.width / 3)), (float) this.height);
        this.outlinePaths[4].lineTo((float) (this.width - (this.width / 3)), (float) (this.height - (this.height / 3)));
        this.outlinePaths[4].lineTo(0.0f, (float) (this.height - (this.height / 3)));
        this.outlinePaths[4].close();
        this.fillPaths[4].reset();
        // This call is repeated on the next line with the same arguments. The second move replaces
        // the first starting point, so the shape does not change.
        ViewMathUtils.moveToScaled(this.inset, 2.0f, this.height - (this.height / 3), this.fillPaths[4], this.inset + 0.0f);
        ViewMathUtils.moveToScaled(this.inset, 2.0f, this.height - (this.height / 3), this.fillPaths[4], this.inset + 0.0f);
        this.fillPaths[4].lineTo(0.0f + this.inset, ((float) this.height) - this.inset);
        this.fillPaths[4].lineTo(((float) ((this.width / 2) + (this.width / 3))) - (this.inset / 2.0f), ((float) this.height) - this.inset);
        StringUtils.lineToScaled(this.inset, 2.0f, this.height - (this.height / 3), this.fillPaths[4], ((float) (this.width - (this.width / 3))) - (this.inset / 2.0f));
        StringUtils.lineToScaled(this.inset, 2.0f, this.height - (this.height / 3), this.fillPaths[4], this.inset + 0.0f);
        this.fillPaths[4].close();
        this.outlinePaths[5].reset();
        // The float and int mix gives the same value as w - w/3 in the other rows, because w/3 is
        // already truncated before the subtraction.
        this.outlinePaths[5].moveTo(((float) this.width) - (this.width / 3), (float) (this.height - (this.height / 3)));
        this.outlinePaths[5].lineTo((float) this.width, (float) (this.height - (this.height / 3)));
        this.outlinePaths[5].lineTo((float) this.width, (float) this.height);
        this.outlinePaths[5].lineTo((float) ((this.width / 2) + (this.width / 3)), (float) this.height);
        this.outlinePaths[5].lineTo(((float) this.width) - (this.width / 3), ((float) this.height) - (this.height / 3));
        this.outlinePaths[5].close();
        this.fillPaths[5].reset();
        ViewMathUtils.moveToScaled(this.inset, 2.0f, this.height - (this.height / 3), this.fillPaths[5], (((float) this.width) - (this.width / 3)) + (this.inset / 2.0f));
        StringUtils.lineToScaled(this.inset, 2.0f, this.height - (this.height / 3), this.fillPaths[5], ((float) this.width) - this.inset);
        this.fillPaths[5].lineTo(((float) this.width) - this.inset, ((float) this.height) - this.inset);
        this.fillPaths[5].lineTo(((float) ((this.width / 2) + (this.width / 3))) + (this.inset / 2.0f), ((float) this.height) - this.inset);
        StringUtils.lineToScaled(this.inset, 2.0f, this.height - (this.height / 3), this.fillPaths[5], (((float) this.width) - (this.width / 3)) + (this.inset / 2.0f));
        this.fillPaths[5].close();
        for (int i = 0; i < this.count; i++) {
            this.outlinePaths[i].computeBounds(this.bounds2[i], true);
            this.regions[i].set((int) this.bounds2[i].left, (int) this.bounds2[i].top, (int) this.bounds2[i].right, (int) this.bounds2[i].bottom);
            this.regions[i].setPath(this.outlinePaths[i], this.regions[i]);
        }
        if (this.dirty) {
            for (int i2 = 0; i2 < this.count; i2++) {
                applyShaderScale(this.matrices[i2], this.bounds2[i2], (Bitmap) this.bitmapCache.get(i2), this.paints[i2]);
                this.dirty = false;
            }
        }
        for (int i3 = 0; i3 < this.count; i3++) {
            canvas.drawPath(this.fillPaths[i3], this.paints[i3]);
        }
        drawPieces(this.outlinePaths, this.fillPaths, 6);
        canvas.drawBitmap(this.overlay, 0.0f, 0.0f, (Paint) null);
    }
}
