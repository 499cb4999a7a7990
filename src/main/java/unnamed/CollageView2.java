package unnamed;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;

public final class CollageView2 extends View {
    public static CollageDialogClickListener activityHolder;
    public Matrix baseMatrix;
    public Matrix inverseMatrix;
    public int mode;
    public int dragMode;
    public int hoverPiece;
    public Matrix markerMatrix;
    public boolean dragging;
    public boolean moved;
    public int drawVariant;
    public int markerIndex;
    public Paint borderPaint;
    public Paint captionPaint;
    public float downX;
    public float downY;
    public float markerX;
    public float markerY;
    public PointF startPoint;
    public PointF endPoint;
    public float rotation;
    public float[] matrixValues;
    public float cornerRadius;
    public GestureDetector gestureDetector;
    // set when the piece shaders must be rebuilt on the next draw
    public boolean dirty;
    public int width;
    public Paint fillPaint;
    public int height;
    public HashMap bitmapCache;
    public Bitmap bitmap;
    public int lowPerformanceMode;
    public int count;
    public DisplayMetrics metrics;
    public float scale;
    public float inset;
    public Rect bounds;
    public int highQuality;
    public Matrix[] matrices;
    public int pieceCount;
    public Paint shadowPaint;
    public Path[] outlinePaths;
    public CornerPathEffect cornerEffect;
    public Path[] fillPaths;
    public Vibrator vibrator;
    public Rect clipBounds;
    public boolean showClip;
    public Paint highlightPaint;
    public boolean locked;
    public RectF[] bounds2;
    public GradientShaderDrawable animator;
    public Region[] regions;
    public Paint[] paints;
    public Bitmap overlay;
    public Canvas drawCanvas;

    /**
     * Needs at least two pointers in the event, because pointer index 1 is read. For pointers at
     * (0,0) and (3,4) this returns 5.
     */
    public static float pointerDistance(MotionEvent event) {
        float dx = event.getX(0);
        float dy = event.getY(0);
        float dx2 = event.getX(1);
        float dy2 = event.getY(1);
        dx = dx - dx2;
        dy = dy - dy2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /** Copies the bitmap onto a transparent one with a 1px margin and recycles the source. */
    public static Bitmap withBorder(Bitmap bitmap2) {
        if (bitmap2 != null && !bitmap2.isRecycled()) {
            try {
                Bitmap bitmapCopy;
                try {
                    bitmapCopy = Bitmap.createBitmap(bitmap2.getWidth() + 2, bitmap2.getHeight() + 2, Bitmap.Config.ARGB_8888);
                    Canvas canvasCopy = new Canvas(bitmapCopy);
                    canvasCopy.drawColor(Color.TRANSPARENT);
                    canvasCopy.drawBitmap(bitmap2, 1.0f, 1.0f, null);
                } catch (OutOfMemoryError e) {
                    // one more attempt after running out of memory
                    bitmapCopy = Bitmap.createBitmap(bitmap2.getWidth() + 2, bitmap2.getHeight() + 2, Bitmap.Config.ARGB_8888);
                    Canvas canvasCopy = new Canvas(bitmapCopy);
                    canvasCopy.drawColor(Color.TRANSPARENT);
                    canvasCopy.drawBitmap(bitmap2, 1.0f, 1.0f, null);
                } finally {
                    // Guarded so that a source recycled during drawing is not recycled twice.
                    if (!bitmap2.isRecycled()) {
                        bitmap2.recycle();
                    }
                }
                return bitmapCopy;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Lays out three pieces: the top-left quarter, the right half cut by a diagonal from the
     * centre to the bottom-right corner, and the bottom-left area below the centre line.
     */
    public final void drawSplitSquare(Canvas canvas) {
        // Outline paths are the exact piece shapes; fill paths are the same shapes pulled in by
        // inset. Edges shared with a neighbour move by only inset/2 on each side, so the gap
        // between two pieces is one inset wide, like the gap at the outer border.
        outlinePaths[0].reset();
        outlinePaths[0].moveTo(0.0f, 0.0f);
        // Integer division truncates the midpoint, so for width 1001 the split lies at x = 500.
        outlinePaths[0].lineTo(0.0f, (float) (this.height / 2));
        outlinePaths[0].lineTo((float) (this.width / 2), (float) (this.height / 2));
        outlinePaths[0].lineTo((float) (this.width / 2), 0.0f);
        outlinePaths[0].lineTo(0.0f, 0.0f);
        outlinePaths[0].close();
        fillPaths[0].reset();
        fillPaths[0].moveTo(0.0f + this.inset, 0.0f + this.inset);
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, (float) (this.height / 2), fillPaths[0], 0.0f + this.inset);
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, (float) (this.height / 2), fillPaths[0], ((float) (this.width / 2)) - (this.inset / 2.0f));
        fillPaths[0].lineTo(((float) (this.width / 2)) - (this.inset / 2.0f), 0.0f + this.inset);
        fillPaths[0].lineTo(0.0f + this.inset, 0.0f + this.inset);
        fillPaths[0].close();
        outlinePaths[1].reset();
        outlinePaths[1].moveTo((float) this.width, (float) this.height);
        outlinePaths[1].lineTo((float) (this.width / 2), (float) (this.height / 2));
        outlinePaths[1].lineTo((float) (this.width / 2), 0.0f);
        outlinePaths[1].lineTo((float) this.width, 0.0f);
        outlinePaths[1].lineTo((float) this.width, (float) this.height);
        outlinePaths[1].close();
        fillPaths[1].reset();
        // The start y is pulled up by an extra inset/2 to leave room near the bottom-right corner,
        // where the diagonal meets the edge.
        fillPaths[1].moveTo(((float) this.width) - this.inset, (((float) this.height) - this.inset) - (this.inset / 2.0f));
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, (float) (this.height / 2), fillPaths[1], ((float) (this.width / 2)) + (this.inset / 2.0f));
        fillPaths[1].lineTo(((float) (this.width / 2)) + (this.inset / 2.0f), 0.0f + this.inset);
        fillPaths[1].lineTo(((float) this.width) - this.inset, 0.0f + this.inset);
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, ((float) this.height) - this.inset, fillPaths[1], ((float) this.width) - this.inset);
        fillPaths[1].close();
        outlinePaths[2].reset();
        outlinePaths[2].moveTo((float) this.width, (float) this.height);
        outlinePaths[2].lineTo((float) (this.width / 2), (float) (this.height / 2));
        outlinePaths[2].lineTo(0.0f, (float) (this.height / 2));
        outlinePaths[2].lineTo(0.0f, (float) this.height);
        outlinePaths[2].lineTo((float) this.width, (float) this.height);
        outlinePaths[2].close();
        fillPaths[2].reset();
        fillPaths[2].moveTo((((float) this.width) - this.inset) - (this.inset / 2.0f), ((float) this.height) - this.inset);
        ListUtils.lineToWithOffset(this.inset, 2.0f, (float) (this.height / 2), fillPaths[2], ((float) (this.width / 2)) - (this.inset / 2.0f));
        ListUtils.lineToWithOffset(this.inset, 2.0f, (float) (this.height / 2), fillPaths[2], 0.0f + this.inset);
        fillPaths[2].lineTo(0.0f + this.inset, ((float) this.height) - this.inset);
        fillPaths[2].lineTo((((float) this.width) - this.inset) - (this.inset / 2.0f), ((float) this.height) - this.inset);
        fillPaths[2].close();
        // Loops run up to count, so count must not exceed the number of pieces built above, and
        // every per-piece array must hold at least count entries.
        for (int index = 0; index < this.count; index++) {
            // Each region is first set to the piece's bounding box with coordinates truncated to
            // ints. setPath then clips the outline to that box, so the region covers the piece's
            // actual shape and not its whole rectangle.
            outlinePaths[index].computeBounds(this.bounds2[index], true);
            this.regions[index].set((int) this.bounds2[index].left, (int) this.bounds2[index].top, (int) this.bounds2[index].right, (int) this.bounds2[index].bottom);
            this.regions[index].setPath(outlinePaths[index], this.regions[index]);
        }
        // Shaders are rebuilt only after the bounds above are recomputed, because applyShaderScale
        // reads bounds2. The flag is cleared afterwards, so later draws reuse the same paint
        // shaders until dirty is set again.
        if (this.dirty) {
            for (int index2 = 0; index2 < this.count; index2++) {
                // The cache is read with an autoboxed Integer key, so the images must be stored
                // under Integer keys equal to the piece index.
                applyShaderScale(this.matrices[index2], this.bounds2[index2], (Bitmap) this.bitmapCache.get(index2), this.paints[index2]);
            }
            this.dirty = false;
        }
        for (int index3 = 0; index3 < this.count; index3++) {
            canvas.drawPath(this.fillPaths[index3], this.paints[index3]);
        }
        // drawPieces receives the piece total for this layout. It runs before the overlay bitmap
        // is drawn, and the overlay is drawn last at (0,0) so it sits on top of every filled
        // piece.
        drawPieces(this.outlinePaths, this.fillPaths, 3);
        canvas.drawBitmap(this.overlay, 0.0f, 0.0f, null);
    }

    /**
     * Lays out four pieces around a band between the points (w/2 - w/6, h/2 - h/6) and (w/2 + w/6,
     * h/2 + h/6). For a 600x900 view these are (200,300) and (400,600). The pieces are the
     * top-left block, the bottom-left piece, the top-right piece and the bottom-right block. The
     * middle two share the diagonal between those points.
     */
    public final void drawSplitRect(Canvas canvas) {
        outlinePaths[0].reset();
        outlinePaths[0].moveTo(0.0f, 0.0f);
        // Each term is truncated separately, so for height 1000 this is 500 - 166 = 334, not the
        // exact third.
        outlinePaths[0].lineTo(0.0f, (float) ((this.height / 2) - (this.height / 6)));
        outlinePaths[0].lineTo((float) ((this.width / 2) - (this.width / 6)), (float) ((this.height / 2) - (this.height / 6)));
        outlinePaths[0].lineTo((float) ((this.width / 2) - (this.width / 6)), 0.0f);
        outlinePaths[0].lineTo(0.0f, 0.0f);
        outlinePaths[0].close();
        fillPaths[0].reset();
        fillPaths[0].moveTo(0.0f + this.inset, 0.0f + this.inset);
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, (float) ((this.height / 2) - (this.height / 6)), fillPaths[0], 0.0f + this.inset);
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, (float) ((this.height / 2) - (this.height / 6)), fillPaths[0], ((float) ((this.width / 2) - (this.width / 6))) - (this.inset / 2.0f));
        fillPaths[0].lineTo(((float) ((this.width / 2) - (this.width / 6))) - (this.inset / 2.0f), 0.0f + this.inset);
        fillPaths[0].lineTo(0.0f + this.inset, 0.0f + this.inset);
        fillPaths[0].close();
        outlinePaths[1].reset();
        outlinePaths[1].moveTo(0.0f, (float) this.height);
        outlinePaths[1].lineTo(0.0f, (float) ((this.height / 2) - (this.height / 6)));
        outlinePaths[1].lineTo((float) ((this.width / 2) - (this.width / 6)), (float) ((this.height / 2) - (this.height / 6)));
        // This diagonal edge is shared with piece 2. The fill paths of both pieces step off it by
        // inset/2 toward their own side.
        outlinePaths[1].lineTo((float) ((this.width / 2) + (this.width / 6)), (float) ((this.height / 2) + (this.height / 6)));
        outlinePaths[1].lineTo((float) ((this.width / 2) + (this.width / 6)), (float) this.height);
        outlinePaths[1].lineTo(0.0f, (float) this.height);
        outlinePaths[1].close();
        fillPaths[1].reset();
        fillPaths[1].moveTo(0.0f + this.inset, ((float) this.height) - this.inset);
        ListUtils.lineToWithOffset(this.inset, 2.0f, (float) ((this.height / 2) - (this.height / 6)), fillPaths[1], 0.0f + this.inset);
        ListUtils.lineToWithOffset(this.inset, 2.0f, (float) ((this.height / 2) - (this.height / 6)), fillPaths[1], ((float) ((this.width / 2) - (this.width / 6))) - (this.inset / 2.0f));
        ListUtils.lineToWithOffset(this.inset, 2.0f, (float) ((this.height / 2) + (this.height / 6)), fillPaths[1], ((float) ((this.width / 2) + (this.width / 6))) - (this.inset / 2.0f));
        fillPaths[1].lineTo(((float) ((this.width / 2) + (this.width / 6))) - (this.inset / 2.0f), ((float) this.height) - this.inset);
        fillPaths[1].lineTo(0.0f + this.inset, ((float) this.height) - this.inset);
        fillPaths[1].close();
        outlinePaths[2].reset();
        outlinePaths[2].moveTo((float) this.width, 0.0f);
        outlinePaths[2].lineTo((float) ((this.width / 2) - (this.width / 6)), 0.0f);
        outlinePaths[2].lineTo((float) ((this.width / 2) - (this.width / 6)), (float) ((this.height / 2) - (this.height / 6)));
        outlinePaths[2].lineTo((float) ((this.width / 2) + (this.width / 6)), (float) ((this.height / 2) + (this.height / 6)));
        outlinePaths[2].lineTo((float) this.width, (float) ((this.height / 2) + (this.height / 6)));
        outlinePaths[2].lineTo((float) this.width, 0.0f);
        outlinePaths[2].close();
        fillPaths[2].reset();
        fillPaths[2].moveTo(((float) this.width) - this.inset, 0.0f + this.inset);
        // The fill path for piece 2 moves along the top edge first, before the diagonal, so its
        // vertex order differs from the outline's. The same enclosed area results.
        fillPaths[2].lineTo(((float) ((this.width / 2) - (this.width / 6))) + (this.inset / 2.0f), 0.0f + this.inset);
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, (float) ((this.height / 2) - (this.height / 6)), fillPaths[2], ((float) ((this.width / 2) - (this.width / 6))) + (this.inset / 2.0f));
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, (float) ((this.height / 2) + (this.height / 6)), fillPaths[2], ((float) ((this.width / 2) + (this.width / 6))) + (this.inset / 2.0f));
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, (float) ((this.height / 2) + (this.height / 6)), fillPaths[2], ((float) this.width) - this.inset);
        fillPaths[2].lineTo(((float) this.width) - this.inset, 0.0f + this.inset);
        fillPaths[2].close();
        outlinePaths[3].reset();
        outlinePaths[3].moveTo((float) this.width, (float) this.height);
        outlinePaths[3].lineTo((float) this.width, (float) ((this.height / 2) + (this.height / 6)));
        outlinePaths[3].lineTo((float) ((this.width / 2) + (this.width / 6)), (float) ((this.height / 2) + (this.height / 6)));
        outlinePaths[3].lineTo((float) ((this.width / 2) + (this.width / 6)), (float) this.height);
        outlinePaths[3].lineTo((float) this.width, (float) this.height);
        outlinePaths[3].close();
        fillPaths[3].reset();
        fillPaths[3].moveTo(((float) this.width) - this.inset, ((float) this.height) - this.inset);
        ListUtils.lineToWithOffset(this.inset, 2.0f, (float) ((this.height / 2) + (this.height / 6)), fillPaths[3], ((float) this.width) - this.inset);
        ListUtils.lineToWithOffset(this.inset, 2.0f, (float) ((this.height / 2) + (this.height / 6)), fillPaths[3], ((float) ((this.width / 2) + (this.width / 6))) + (this.inset / 2.0f));
        fillPaths[3].lineTo(((float) ((this.width / 2) + (this.width / 6))) + (this.inset / 2.0f), ((float) this.height) - this.inset);
        fillPaths[3].lineTo(((float) this.width) - this.inset, ((float) this.height) - this.inset);
        fillPaths[3].close();
        // The same region and shader steps as in drawSplitSquare. They have to run after all four
        // outlines are rebuilt, because the bounds come from those outlines.
        for (int index = 0; index < this.count; index++) {
            outlinePaths[index].computeBounds(this.bounds2[index], true);
            this.regions[index].set((int) this.bounds2[index].left, (int) this.bounds2[index].top, (int) this.bounds2[index].right, (int) this.bounds2[index].bottom);
            this.regions[index].setPath(outlinePaths[index], this.regions[index]);
        }
        if (this.dirty) {
            for (int index2 = 0; index2 < this.count; index2++) {
                applyShaderScale(this.matrices[index2], this.bounds2[index2], (Bitmap) this.bitmapCache.get(index2), this.paints[index2]);
            }
            this.dirty = false;
        }
        for (int index3 = 0; index3 < this.count; index3++) {
            canvas.drawPath(this.fillPaths[index3], this.paints[index3]);
        }
        drawPieces(this.outlinePaths, this.fillPaths, 4);
        canvas.drawBitmap(this.overlay, 0.0f, 0.0f, null);
    }

    /**
     * Lays out four pieces cut by the two diagonals from the corners to the centre and by the
     * vertical centre line. Pieces 0 and 3 are triangles. Pieces 1 and 2 are the left and right
     * four-sided pieces.
     */
    public final void drawSplitTriangle(Canvas canvas) {
        outlinePaths[0].reset();
        outlinePaths[0].moveTo(0.0f, 0.0f);
        outlinePaths[0].lineTo((float) (this.width / 2), (float) (this.height / 2));
        outlinePaths[0].lineTo((float) (this.width / 2), 0.0f);
        outlinePaths[0].lineTo(0.0f, 0.0f);
        outlinePaths[0].close();
        fillPaths[0].reset();
        // The start x is shifted by an extra inset/2 away from the top-left corner. At that corner
        // the triangle's diagonal meets the top edge, so a plain inset would leave the fill
        // touching the neighbouring piece.
        fillPaths[0].moveTo((0.0f + this.inset) + (this.inset / 2.0f), 0.0f + this.inset);
        // This vertex is placed a full inset above the centre point, not inset/2, so the fill also
        // keeps clear of the diagonal shared with piece 1.
        fillPaths[0].lineTo(((float) (this.width / 2)) - (this.inset / 2.0f), ((float) (this.height / 2)) - this.inset);
        fillPaths[0].lineTo(((float) (this.width / 2)) - (this.inset / 2.0f), 0.0f + this.inset);
        fillPaths[0].lineTo((0.0f + this.inset) + (this.inset / 2.0f), 0.0f + this.inset);
        fillPaths[0].close();
        outlinePaths[1].reset();
        outlinePaths[1].moveTo(0.0f, (float) this.height);
        outlinePaths[1].lineTo(0.0f, 0.0f);
        outlinePaths[1].lineTo((float) (this.width / 2), (float) (this.height / 2));
        outlinePaths[1].lineTo((float) (this.width / 2), (float) this.height);
        outlinePaths[1].lineTo(0.0f, (float) this.height);
        outlinePaths[1].close();
        fillPaths[1].reset();
        fillPaths[1].moveTo(0.0f + this.inset, ((float) this.height) - this.inset);
        ListUtils.lineToWithOffset(this.inset, 2.0f, 0.0f + this.inset, fillPaths[1], 0.0f + this.inset);
        ListUtils.lineToWithOffset(this.inset, 2.0f, (float) (this.height / 2), fillPaths[1], ((float) (this.width / 2)) - (this.inset / 2.0f));
        fillPaths[1].lineTo(((float) (this.width / 2)) - (this.inset / 2.0f), ((float) this.height) - this.inset);
        fillPaths[1].lineTo(0.0f + this.inset, ((float) this.height) - this.inset);
        fillPaths[1].close();
        outlinePaths[2].reset();
        outlinePaths[2].moveTo((float) this.width, 0.0f);
        outlinePaths[2].lineTo((float) this.width, (float) this.height);
        outlinePaths[2].lineTo((float) (this.width / 2), (float) (this.height / 2));
        outlinePaths[2].lineTo((float) (this.width / 2), 0.0f);
        outlinePaths[2].lineTo((float) this.width, 0.0f);
        outlinePaths[2].close();
        fillPaths[2].reset();
        fillPaths[2].moveTo(((float) this.width) - this.inset, 0.0f + this.inset);
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, ((float) this.height) - this.inset, fillPaths[2], ((float) this.width) - this.inset);
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, (float) (this.height / 2), fillPaths[2], ((float) (this.width / 2)) + (this.inset / 2.0f));
        fillPaths[2].lineTo(((float) (this.width / 2)) + (this.inset / 2.0f), 0.0f + this.inset);
        fillPaths[2].lineTo(((float) this.width) - this.inset, 0.0f + this.inset);
        fillPaths[2].close();
        outlinePaths[3].reset();
        outlinePaths[3].moveTo((float) this.width, (float) this.height);
        outlinePaths[3].lineTo((float) (this.width / 2), (float) this.height);
        outlinePaths[3].lineTo((float) (this.width / 2), (float) (this.height / 2));
        outlinePaths[3].lineTo((float) this.width, (float) this.height);
        outlinePaths[3].close();
        fillPaths[3].reset();
        // This mirrors piece 0: the corner where the diagonal meets the bottom edge gets an extra
        // inset/2 of clearance.
        fillPaths[3].moveTo((((float) this.width) - this.inset) - (this.inset / 2.0f), ((float) this.height) - this.inset);
        fillPaths[3].lineTo(((float) (this.width / 2)) + (this.inset / 2.0f), ((float) this.height) - this.inset);
        // The vertex sits a full inset below the centre point, which keeps the fill clear of the
        // diagonal shared with piece 2.
        fillPaths[3].lineTo(((float) (this.width / 2)) + (this.inset / 2.0f), ((float) (this.height / 2)) + this.inset);
        fillPaths[3].lineTo((((float) this.width) - this.inset) - (this.inset / 2.0f), ((float) this.height) - this.inset);
        fillPaths[3].close();
        for (int index = 0; index < this.count; index++) {
            outlinePaths[index].computeBounds(this.bounds2[index], true);
            this.regions[index].set((int) this.bounds2[index].left, (int) this.bounds2[index].top, (int) this.bounds2[index].right, (int) this.bounds2[index].bottom);
            this.regions[index].setPath(outlinePaths[index], this.regions[index]);
        }
        if (this.dirty) {
            for (int index2 = 0; index2 < this.count; index2++) {
                applyShaderScale(this.matrices[index2], this.bounds2[index2], (Bitmap) this.bitmapCache.get(index2), this.paints[index2]);
            }
            this.dirty = false;
        }
        for (int index3 = 0; index3 < this.count; index3++) {
            canvas.drawPath(this.fillPaths[index3], this.paints[index3]);
        }
        // The value passed here is the piece total for this layout. It has to match the number of
        // outlines built above.
        drawPieces(this.outlinePaths, this.fillPaths, 4);
        canvas.drawBitmap(this.overlay, 0.0f, 0.0f, null);
    }
}
