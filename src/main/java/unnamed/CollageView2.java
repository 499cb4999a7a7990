/*
 * Draws a picture split into between two and nine polygonal pieces, each showing its own bitmap
 * through a BitmapShader on a per-piece Paint, with borders between the pieces. onDraw picks a
 * layout from count and drawVariant. Each layout rebuilds outline paths (the piece shapes) and
 * fill paths (the same shapes pulled in by inset), turns the outlines into hit-test Regions,
 * refits shader matrices when dirty is set and draws the fills, then lays the overlay bitmap on
 * top; drawPieces paints that overlay with the border pattern and cuts it open along the fill
 * paths. The per-piece arrays, matrices, paints and bitmapCache are shared by index between
 * drawing and onTouchEvent, which, while dragging is set, pans, pinch-scales and rotates the
 * grabbed piece's matrix and, once moved is set, swaps two pieces' images on release.
 * onSizeChanged must run before the first draw, since it records the size and creates the overlay
 * and its canvas.
 */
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

import android.graphics.BitmapShader;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.content.Context;
/**
 * The per-piece arrays (outlinePaths, fillPaths, bounds2, regions, matrices, paints) are indexed
 * by piece number and are not created in this class's constructor, so they must hold at least
 * count filled entries before the first draw or touch. Layout loops run to count - 1 and
 * drawPieces runs to its num argument.
 */
public final class CollageView2 extends View {
    /**
     * Static, so it is shared by all instances. When it is set, touch handling raises isBusy on
     * its activity during a gesture and lowers it again on ACTION_UP and ACTION_POINTER_UP.
     */
    public static CollageDialogClickListener activityHolder;
    /**
     * Working matrix edited during a gesture. At the end of each handled event that is not a drop
     * it is copied into the pieces containing the down point, and getScale reads the current zoom
     * from it.
     */
    public Matrix baseMatrix;
    /**
     * Snapshot of baseMatrix taken at ACTION_DOWN and at a valid pinch start. Each ACTION_MOVE
     * restarts from it, so pan and scale are measured from the gesture start instead of piling up
     * event by event.
     */
    public Matrix inverseMatrix;
    /**
     * 0 when idle, DRAGGING after ACTION_DOWN, and ZOOMING once a second pointer lands more than
     * 10px from the first; ACTION_UP and ACTION_POINTER_UP set it back to 0.
     */
    public int mode;
    public int dragMode;
    /**
     * Index of the piece under the drop point, or markerIndex when the drop hits no region.
     */
    public int hoverPiece;
    /**
     * Places the one-third-size copy of the dragged piece's bitmap that follows the finger while
     * moved is set.
     */
    public Matrix markerMatrix;
    /**
     * Gate for all touch handling: while it is false, onTouchEvent clears moved and showClip and
     * returns false, so the event is not consumed.
     */
    public boolean dragging;
    /**
     * Once set, single-finger moves stop panning the piece; the marker follows the finger instead,
     * and ACTION_UP performs the drop and the image swap.
     */
    public boolean moved;
    /**
     * Together with count it selects the layout in onDraw; a combination not listed there draws no
     * pieces in that frame.
     */
    public int drawVariant;
    /**
     * Piece whose bitmap is drawn as the marker and whose image is exchanged with hoverPiece on a
     * drop.
     */
    public int markerIndex;
    /**
     * Paint for the clipBounds rectangle, which is drawn only while showClip is set.
     */
    public Paint borderPaint;
    public Paint captionPaint;
    /**
     * ACTION_DOWN position. It stays fixed for the whole gesture and decides which pieces receive
     * baseMatrix after each event, even after the finger has left that piece.
     */
    public float downX;
    public float downY;
    /**
     * Finger position, updated on every handled event; the marker bitmap is centred on it.
     */
    public float markerX;
    public float markerY;
    /**
     * ACTION_DOWN position used as the origin of the pan: the translation is the current point
     * minus this.
     */
    public PointF startPoint;
    public PointF endPoint;
    /**
     * Finger distance at ACTION_POINTER_DOWN; the pinch factor is the current distance divided by
     * this value.
     */
    public float rotation;
    /**
     * Non-null from ACTION_POINTER_DOWN until a pointer or the last finger lifts, and ACTION_MOVE
     * applies rotation only while it is set. It holds the two pointers' x values, then their y
     * values, at that moment.
     */
    public float[] matrixValues;
    /**
     * Radius of the CornerPathEffect rebuilt in every onDraw. It rounds both the border paint and
     * the holes cut for the pieces.
     */
    public float cornerRadius;
    /**
     * Receives every handled event after the matrices are updated; it may be null.
     */
    public GestureDetector gestureDetector;
    // set when the piece shaders must be rebuilt on the next draw
    public boolean dirty;
    /**
     * View size set by onSizeChanged. Outline vertices come from these with integer division, so
     * every outline coordinate is a whole number. Example: width 901 gives width / 2 = 450.
     */
    public int width;
    /**
     * Border paint. It holds a repeating pattern shader when bitmap is set and otherwise a solid
     * color, and drawPieces paints the overlay with it.
     */
    public Paint fillPaint;
    public int height;
    /**
     * Maps a piece index to its source bitmap. applyShaderScale and fitBitmap size each piece's
     * matrix from it, a drop swaps two entries, and a missing entry leaves that piece's matrix
     * unchanged.
     */
    public HashMap<Integer, Bitmap> bitmapCache;
    /**
     * Border pattern tile, repeated in both directions by a BitmapShader. setPatternPaintColor
     * replaces it with a mask filled with one color.
     */
    public Bitmap bitmap;
    public int lowPerformanceMode;
    /**
     * Number of pieces. It picks the layout group in onDraw and bounds every per-piece loop.
     */
    public int count;
    public DisplayMetrics metrics;
    public float scale;
    /**
     * Border width in pixels. Fill paths lie this far inside the outer edges and usually half of
     * it from each side of an edge shared by two pieces, so neighbouring fills end about inset
     * apart.
     */
    public float inset;
    /**
     * Its centre is the pivot for two-finger rotation. ACTION_DOWN writes a region's bounds into
     * it, and selectAt then replaces it with the fill-path bounds of the piece under the point.
     */
    public Rect bounds;
    public int highQuality;
    /**
     * Per-piece shader matrices that map bitmap pixels into view coordinates. onDraw installs each
     * one as its paint's shader local matrix before drawing.
     */
    public Matrix[] matrices;
    public int pieceCount;
    public Paint shadowPaint;
    /**
     * Full piece shapes that share their edges with each other; they feed the hit regions, bounds2
     * and the overlay.
     */
    public Path[] outlinePaths;
    public CornerPathEffect cornerEffect;
    /**
     * Piece shapes shrunk by the inset. The bitmaps are drawn through these paths, and the same
     * paths are cleared out of the overlay.
     */
    public Path[] fillPaths;
    public Vibrator vibrator;
    /**
     * Rectangle outlined with borderPaint while showClip is set. showClip is raised on ACTION_DOWN
     * and cleared on ACTION_UP or when a touch is not handled.
     */
    public Rect clipBounds;
    public boolean showClip;
    /**
     * Paint of the dragged piece. On a drop, its shader and local matrix are exchanged with those
     * of the paint under the finger.
     */
    public Paint highlightPaint;
    public boolean locked;
    /**
     * Per-piece outline bounds, rewritten on every draw; applyShaderScale and fitBitmap fit the
     * bitmaps to these rectangles.
     */
    public RectF[] bounds2;
    public GradientShaderDrawable animator;
    /**
     * Per-piece hit-test areas equal to the outline shapes, rebuilt on every draw.
     */
    public Region[] regions;
    /**
     * Per-piece paints whose shaders draw the bitmaps. applyShaderScale reads the shader of each
     * one, so a shader has to be set before a refit.
     */
    public Paint[] paints;
    /**
     * View-sized border layer: painted with fillPaint, then cut open along the fill paths so the
     * pieces show through.
     */
    public Bitmap overlay;
    /**
     * Canvas over overlay; onSizeChanged replaces both when the view size changes.
     */
    public Canvas drawCanvas;            // 边框内缩（描边宽度）
    /**
     * Width ratio from the latest fitBitmap or applyShaderScale call, kept as a field by those
     * methods.
     */
    public float widthScale;
    public Path[] paths2, paths1;
    public Matrix[] matrixs;
    public RectF[] rects;

    public Canvas canvas1;
    public Rect shaderBounds;
    public CornerPathEffect pathEffect;
    public Paint markerPaint;
    /**
     * Border color used when bitmap is null. A value of 0 counts as unset, and white is used
     * instead.
     */
    public int backgroundColor;
    /**
     * Lowest zoom a pinch may reach, checked through getScale after every pinch move.
     */
    private static final float MIN_ZOOM = 0.3f;
    /**
     * Values for mode; 0 means no gesture is active.
     */
    public int DRAGGING = 1;
    public int ZOOMING = 2;
    /**
     * Midpoint of the two fingers when the pinch started; scaling pivots here for the whole pinch.
     */
    public PointF pinchCenter;
    // drag state the collage screen resets when it builds the view
    public Bitmap dragBitmap;

    /**
     * Euclidean distance between pointers 0 and 1, so the event must hold at least two pointers.
     * Example: (100, 200) and (130, 240) give dx -30 and dy -40, so the distance is 50.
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
    public static Bitmap withBorder(Bitmap bitmap) {
        // A null or already recycled source returns null without allocating anything.
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                Bitmap bitmapCopy;
                try {
                    // Example: a 100x80 source gives a 102x82 copy with the source drawn at (1,
                    // 1), which leaves a transparent one-pixel ring.
                    bitmapCopy = Bitmap.createBitmap(bitmap.getWidth() + 2, bitmap.getHeight() + 2, Bitmap.Config.ARGB_8888);
                    Canvas canvasCopy = new Canvas(bitmapCopy);
                    canvasCopy.drawColor(Color.TRANSPARENT);
                    canvasCopy.drawBitmap(bitmap, 1.0f, 1.0f, null);
                } catch (OutOfMemoryError e) {
                    // one more attempt after running out of memory
                    bitmapCopy = Bitmap.createBitmap(bitmap.getWidth() + 2, bitmap.getHeight() + 2, Bitmap.Config.ARGB_8888);
                    Canvas canvasCopy = new Canvas(bitmapCopy);
                    canvasCopy.drawColor(Color.TRANSPARENT);
                    canvasCopy.drawBitmap(bitmap, 1.0f, 1.0f, null);
                } finally {
                    // This runs whether or not a copy was made, so the caller must not use the
                    // source afterwards in either case. The isRecycled check keeps it from being
                    // recycled twice.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                // If the retry also fails, the outer catch logs the Throwable and null is
                // returned, with the source already recycled.
                return bitmapCopy;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Three pieces. With width 900 and height 1200, piece 0 is the top-left quarter
     * (0,0)-(450,600). Piece 1 is the right side: the top-right quarter plus the triangle below it
     * down to (900,1200). Piece 2 is the bottom-left quarter plus the triangle up to the centre.
     * The diagonal from the centre (450,600) to the bottom-right corner divides pieces 1 and 2.
     */
    public final void drawSplitSquare(Canvas canvas) {
        outlinePaths[0].reset();
        outlinePaths[0].moveTo(0.0f, 0.0f);
        outlinePaths[0].lineTo(0.0f, (float) (this.height / 2));
        outlinePaths[0].lineTo((float) (this.width / 2), (float) (this.height / 2));
        outlinePaths[0].lineTo((float) (this.width / 2), 0.0f);
        outlinePaths[0].lineTo(0.0f, 0.0f);
        outlinePaths[0].close();
        fillPaths[0].reset();
        // Fill 0 keeps a full inset from the view edges and inset/2 from edges shared with another
        // piece. With inset 10 its right side sits at x 445, while fill 1 starts at 455.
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
        // The outline coordinates are whole numbers, so the int casts lose nothing. Clipping the
        // bounding rectangle with the outline path leaves exactly the piece's shape for hit tests.
        for (int index = 0; index < this.count; index++) {
            outlinePaths[index].computeBounds(this.bounds2[index], true);
            this.regions[index].set((int) this.bounds2[index].left, (int) this.bounds2[index].top, (int) this.bounds2[index].right, (int) this.bounds2[index].bottom);
            this.regions[index].setPath(outlinePaths[index], this.regions[index]);
        }
        // The refit reads bounds2 from the loop above, so it must follow it. A refit replaces each
        // matrix outright, discarding any pan, zoom or rotation given through touch, and clearing
        // the flag limits it to the draw after a change.
        if (this.dirty) {
            for (int index2 = 0; index2 < this.count; index2++) {
                applyShaderScale(this.matrices[index2], this.bounds2[index2], this.bitmapCache.get(index2), this.paints[index2]);
            }
            this.dirty = false;
        }
        // Pieces are drawn through their shrunken fill paths; the overlay drawn last covers
        // everything outside them.
        for (int index3 = 0; index3 < this.count; index3++) {
            canvas.drawPath(this.fillPaths[index3], this.paints[index3]);
        }
        // The overlay is rebuilt from scratch every frame from the paths built above, so this call
        // must come after them.
        drawPieces(this.outlinePaths, this.fillPaths, 3);
        // Drawn with no paint and last of all, so the border layer lies on top of every piece.
        canvas.drawBitmap(this.overlay, 0.0f, 0.0f, null);
    }

    /**
     * Four pieces. With width 900 and height 1200, w/2 ∓ w/6 gives 300 and 600 and h/2 ∓ h/6 gives
     * 400 and 800. Piece 0 is the rectangle (0,0)-(300,400) and piece 3 the rectangle
     * (600,800)-(900,1200). Pieces 1 and 2 fill the rest and are split by the slant from (300,400)
     * to (600,800). Integer division shifts these for other sizes: width 1000 gives 334 and 666.
     */
    public final void drawSplitRect(Canvas canvas) {
        outlinePaths[0].reset();
        outlinePaths[0].moveTo(0.0f, 0.0f);
        outlinePaths[0].lineTo(0.0f, (float) ((this.height / 2) - (this.height / 6)));
        outlinePaths[0].lineTo((float) ((this.width / 2) - (this.width / 6)), (float) ((this.height / 2) - (this.height / 6)));
        outlinePaths[0].lineTo((float) ((this.width / 2) - (this.width / 6)), 0.0f);
        outlinePaths[0].lineTo(0.0f, 0.0f);
        outlinePaths[0].close();
        fillPaths[0].reset();
        // Fill 0 is inset from the outer edges and inset/2 from the edges it shares with pieces 1
        // and 2, so with inset 10 its right side is at x 295.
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
        outlinePaths[1].lineTo((float) ((this.width / 2) + (this.width / 6)), (float) ((this.height / 2) + (this.height / 6)));
        outlinePaths[1].lineTo((float) ((this.width / 2) + (this.width / 6)), (float) this.height);
        outlinePaths[1].lineTo(0.0f, (float) this.height);
        outlinePaths[1].close();
        fillPaths[1].reset();
        // Fill 1 follows the bottom-left outline; its last turn before the bottom edge is at x w/2
        // + w/6 - inset/2, which is 595 for width 900 and inset 10.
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
        // Outlines of pieces 0 and 3 are axis-aligned rectangles, so their regions equal their
        // bounds; the two slanted pieces are clipped to their shapes.
        for (int index = 0; index < this.count; index++) {
            outlinePaths[index].computeBounds(this.bounds2[index], true);
            this.regions[index].set((int) this.bounds2[index].left, (int) this.bounds2[index].top, (int) this.bounds2[index].right, (int) this.bounds2[index].bottom);
            this.regions[index].setPath(outlinePaths[index], this.regions[index]);
        }
        // Runs only on the frame after dirty is raised, and needs bounds2 from the loop just
        // above.
        if (this.dirty) {
            for (int index2 = 0; index2 < this.count; index2++) {
                applyShaderScale(this.matrices[index2], this.bounds2[index2], this.bitmapCache.get(index2), this.paints[index2]);
            }
            this.dirty = false;
        }
        for (int index3 = 0; index3 < this.count; index3++) {
            canvas.drawPath(this.fillPaths[index3], this.paints[index3]);
        }
        // Four pieces here, matching count 4 from onDraw's dispatch.
        drawPieces(this.outlinePaths, this.fillPaths, 4);
        canvas.drawBitmap(this.overlay, 0.0f, 0.0f, null);
    }

    /**
     * Four pieces meeting at the centre. With width 900 and height 1200: piece 0 is the triangle
     * (0,0),(450,600),(450,0) above the diagonal from the top-left corner, piece 1 the left half
     * below that diagonal, piece 2 the right half above the line from the centre to the
     * bottom-right corner, and piece 3 the triangle (900,1200),(450,1200),(450,600).
     */
    public final void drawSplitTriangle(Canvas canvas) {
        outlinePaths[0].reset();
        outlinePaths[0].moveTo(0.0f, 0.0f);
        outlinePaths[0].lineTo((float) (this.width / 2), (float) (this.height / 2));
        outlinePaths[0].lineTo((float) (this.width / 2), 0.0f);
        outlinePaths[0].lineTo(0.0f, 0.0f);
        outlinePaths[0].close();
        fillPaths[0].reset();
        // The start x is 1.5 × inset instead of inset, pulling the acute top-left corner of this
        // triangle further in: inset 10 gives (15, 10).
        fillPaths[0].moveTo((0.0f + this.inset) + (this.inset / 2.0f), 0.0f + this.inset);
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
        // Fill 3 likewise pulls its acute bottom-right corner in by 1.5 × inset, giving x 885 for
        // width 900 and inset 10.
        fillPaths[3].moveTo((((float) this.width) - this.inset) - (this.inset / 2.0f), ((float) this.height) - this.inset);
        fillPaths[3].lineTo(((float) (this.width / 2)) + (this.inset / 2.0f), ((float) this.height) - this.inset);
        fillPaths[3].lineTo(((float) (this.width / 2)) + (this.inset / 2.0f), ((float) (this.height / 2)) + this.inset);
        fillPaths[3].lineTo((((float) this.width) - this.inset) - (this.inset / 2.0f), ((float) this.height) - this.inset);
        fillPaths[3].close();
        // Each region is its outline clipped out of its bounding box, so a touch inside piece 0's
        // box but below its diagonal selects piece 1.
        for (int index = 0; index < this.count; index++) {
            outlinePaths[index].computeBounds(this.bounds2[index], true);
            this.regions[index].set((int) this.bounds2[index].left, (int) this.bounds2[index].top, (int) this.bounds2[index].right, (int) this.bounds2[index].bottom);
            this.regions[index].setPath(outlinePaths[index], this.regions[index]);
        }
        if (this.dirty) {
            for (int index2 = 0; index2 < this.count; index2++) {
                applyShaderScale(this.matrices[index2], this.bounds2[index2], this.bitmapCache.get(index2), this.paints[index2]);
            }
            this.dirty = false;
        }
        for (int index3 = 0; index3 < this.count; index3++) {
            canvas.drawPath(this.fillPaths[index3], this.paints[index3]);
        }
        // The fixed 4 matches count 4 for this layout.
        drawPieces(this.outlinePaths, this.fillPaths, 4);
        canvas.drawBitmap(this.overlay, 0.0f, 0.0f, null);
    }



    // 根据触摸点找到所在区域，记录该区域填充路径的外接矩形
    public final void selectAt(MotionEvent event) {
        // Coordinates are truncated to whole pixels before the region test.
        int x = (int) event.getX();
        int y = (int) event.getY();

        for (int i = 0; i < count; i++) {
            // The lowest index whose region contains the point wins. When none does, bounds keeps
            // its previous value.
            if (regions[i].contains(x, y)) {

                RectF rect1 = new RectF();
                fillPaths[i].computeBounds(rect1, true);
                // The fill bounds are truncated to ints, so 10.5..439.5 becomes 10..439. Only the
                // centre of this rectangle is read, as the rotation pivot in ACTION_MOVE.
                bounds = new Rect((int) rect1.left, (int) rect1.top, (int) rect1.right, (int) rect1.bottom);

                break;
            }
        }


    }


    //    使用 Canvas 的 PorterDuff.Mode.CLEAR 抹除路径
    public final void drawPieces(Path[] outline, Path[] fillPaths, int num) {
        // Any exception while drawing is logged, and the overlay may then be left partly drawn for
        // this frame.
        try {
            // A new clearing paint is made on each call. Its CLEAR transfer mode makes the covered
            // overlay pixels fully transparent, and sharing cornerEffect rounds the holes the same
            // way as the painted borders.
            Paint xfermode = new Paint();
            xfermode.setAntiAlias(true);
            xfermode.setStyle(Paint.Style.FILL);
            xfermode.setPathEffect(cornerEffect);
            xfermode.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // fillPaint gets the same corner effect and, when bitmap is set, a new repeating
            // shader, so the pattern tiles from the overlay's origin.
            fillPaint.setPathEffect(cornerEffect);
            fillPaint.setStyle(Paint.Style.FILL);
            if (bitmap != null) {
                BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                fillPaint.setShader(bitmapShader);
            }

            // The outline path is painted with the background paint, and the matching fill path
            // is then cleared. Only the band between outline and fill stays on drawCanvas, as a
            // border of width about inset.
            drawCanvas.drawPaint(fillPaint);

            drawCanvas.drawColor(Color.TRANSPARENT);


            // Only the first num entries of both arrays are used. Each outline is painted before
            // its own hole is cut, so a hole from an earlier piece stays open unless a later
            // outline covers it.
            for (int i = 0; i < num; i++) {

                drawCanvas.drawPath(outline[i], fillPaint);

                drawCanvas.drawPath(fillPaths[i], xfermode);


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Resets matrix to a cover fit: a translation to rect's top-left, then a scale by the larger
     * of the width and height ratios about that corner, so the bitmap fills rect both ways and
     * spills over on the right or bottom. Example: rect (10,20)-(210,120) and a 100x100 bitmap
     * give ratios 2 and 1, so scale 2 spans 200x200 from (10,20). A null bitmap leaves matrix
     * unchanged.
     */
    public final void fitBitmap(RectF rectF, Bitmap bitmap, Matrix matrix) {
        if (bitmap != null) {
            // 首先平移矩阵
            matrix.setTranslate(rectF.left, rectF.top);
            widthScale = rectF.width() * 1.0f / (bitmap.getWidth() * 1.0f);
            float scaleY = rectF.height() * 1.0f / (bitmap.getHeight() * 1.0f);
            float scale2 = Math.max(widthScale, scaleY);
            matrix.postScale(scale2, scale2, rectF.left, rectF.top);
        }
    }

    /**
     * Returns a view-sized ARGB bitmap covered entirely by paint. It returns null when allocation
     * fails, including before the first layout, when a zero width or height makes createBitmap
     * throw.
     */
    public final Bitmap createMask(Paint paint) {
        Bitmap maskBitmap = null;
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(maskBitmap);
            maskCanvas.drawPaint(paint);

        } catch (Throwable e) {
            e.printStackTrace();

        }

        return maskBitmap;
    }

    /**
     * Refits one piece: matrix is reset to a translation to rect's top-left, scaled about that
     * corner and installed as the local matrix of the paint's shader. When the width ratio is
     * larger it is used as is; otherwise the height ratio plus 0.1 is used, and this also covers
     * equal ratios. Example: rect 300x200 with a 600x600 bitmap gives 0.5 against 0.333, so scale
     * 0.5; rect 200x300 gives 0.333 against 0.5, so scale 0.6.
     */
    public final void applyShaderScale(Matrix matrix, RectF rect, Bitmap bitmap, Paint paint) {
        // A null bitmap returns before matrix or paint is touched, so that piece keeps the local
        // matrix it already had.
        if (bitmap == null) return;
        // 首先平移矩阵
        matrix.setTranslate(rect.left, rect.top);
        // 计算缩放比例
        widthScale = rect.width() * 1.0f / (bitmap.getWidth() * 1.0f);
        float scaleY = rect.height() * 1.0f / (bitmap.getHeight() * 1.0f);

        float scale = widthScale > scaleY ? widthScale : scaleY + 0.1f;

        // 缩放（围绕左上角）
        matrix.postScale(scale, scale, rect.left, rect.top);

        // 设置到 Shader
        paint.getShader().setLocalMatrix(matrix);
    }

    /**
     * Two pieces split by one slant from (w/4, h) up to (w - w/4, 0). With width 900 and height
     * 1200 the line runs from (225,1200) to (675,0); piece 0 lies to its left and piece 1 to its
     * right.
     */
    public final void drawPairLayout(Canvas canvas) {

        int leftStartY = 0;
        int leftEndY = height;
        int leftControlX = width / 4;


        int rightStartX = width;
        int rightEndX = width;
        int rightControlX = width - width / 4;


        // 左块轮廓

        outlinePaths[0].reset();
        outlinePaths[0].moveTo(0, 0);
        outlinePaths[0].lineTo(0, leftEndY);
        outlinePaths[0].lineTo(leftControlX, height);
        outlinePaths[0].lineTo(rightControlX, leftStartY);
        outlinePaths[0].lineTo(0, 0);
        outlinePaths[0].close();

        // 左填充块（内缩）
        fillPaths[0].reset();
        fillPaths[0].moveTo(inset + 0, inset + 0);
        fillPaths[0].lineTo(inset + 0, height - inset);
        // Fill 0 stops inset/2 left of the slant and fill 1 starts inset/2 right of it. With inset
        // 10 the bottom fill corners are at x 220 and 230, leaving a 10px horizontal gap.
        fillPaths[0].lineTo(leftControlX - inset / 2f, height - inset);
        fillPaths[0].lineTo(rightControlX - inset / 2f, inset + 0);
        fillPaths[0].lineTo(inset + 0, inset + 0);

        fillPaths[0].close();


        // 右块轮廓
        outlinePaths[1].reset();
        outlinePaths[1].moveTo(width, height);
        outlinePaths[1].lineTo(leftControlX, height);
        outlinePaths[1].lineTo(rightControlX, leftStartY);
        // rightEndX - rightEndX is 0, so this vertex is the top-right corner (width, 0).
        outlinePaths[1].lineTo(rightStartX, rightEndX - rightEndX);
        outlinePaths[1].lineTo(width, height);
        outlinePaths[1].close();

        // 右填充块（内缩）
        fillPaths[1].reset();
        // Fill 1 keeps a full inset from the right, top and bottom edges of the view.
        fillPaths[1].moveTo(width - inset, height - inset);
        fillPaths[1].lineTo(leftControlX + inset / 2f, height - inset);
        fillPaths[1].lineTo(rightControlX + inset / 2f, inset + 0);
        fillPaths[1].lineTo(width - inset, inset + 0);
        fillPaths[1].lineTo(width - inset, height - inset);
        fillPaths[1].close();


        // Only pieces 0 and 1 get regions here, while the refit below runs to count, which onDraw
        // keeps at 2 for this layout.
        outlinePaths[0].computeBounds(bounds2[0], true);

        regions[0].set((int) bounds2[0].left, (int) bounds2[0].top, (int) bounds2[0].right, (int) bounds2[0].bottom);
        regions[0].setPath(outlinePaths[0], regions[0]);


        outlinePaths[1].computeBounds(bounds2[1], true);

        regions[1].set((int) bounds2[1].left, (int) bounds2[1].top, (int) bounds2[1].right, (int) bounds2[1].bottom);
        regions[1].setPath(outlinePaths[1], regions[1]);

        // Shader matrices are rebuilt only on the draw that sees dirty set, and the flag is then
        // cleared. They read bounds2[i], so this block must run after computeBounds above.
        // bitmapCache.get(i) may be null, and then that piece keeps its old matrix.
        boolean dirtyFlag = dirty;

        if (dirtyFlag) {
            for (int i = 0; i < count; i++) {
                applyShaderScale(matrices[i], bounds2[i], bitmapCache.get(i), paints[i]);
            }
            dirty = false;
        }


        // 绘制每个填充区域
        for (int i = 0; i < count; i++) {
            canvas.drawPath(fillPaths[i], paints[i]);
        }

        // The fixed 2 matches count 2 for this layout.
        drawPieces(outlinePaths, fillPaths, 2);
        canvas.drawBitmap(overlay, 0f, 0f, null);
    }

    /**
     * Returns the length of the matrix's transformed x unit vector, which stays the zoom factor
     * when rotation is mixed in: a 2x scale rotated 90° has MSCALE_X 0 and MSKEW_Y 2, which gives
     * 2. A zero result becomes 1, so the MIN_ZOOM division in ACTION_MOVE never divides by zero.
     */
    public float getScale() {
        float[] values = new float[9];
        baseMatrix.getValues(values);
        // 从矩阵中计算出缩放比例（取 x 轴方向的斜率）
        float scaleX = values[Matrix.MSCALE_X];
        float skewY = values[Matrix.MSKEW_Y];
        float scale = (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
        return scale <= 0 ? 1f : scale;
    }

    /**
     * Two pieces split by the straight line from (0, h - h/4) to (w, h/4). With width 900 and
     * height 1200 that line runs from (0,900) to (900,300), with piece 0 above it and piece 1
     * below.
     */
    public final void drawCurvedPair(Canvas canvas) {

        outlinePaths[0].reset();
        outlinePaths[0].moveTo(0, 0);
        outlinePaths[0].lineTo(0, height - height / 4);
        outlinePaths[0].lineTo(width, height / 4);
        outlinePaths[0].lineTo(width, 0);
        outlinePaths[0].lineTo(0, 0);
        outlinePaths[0].close();

        fillPaths[0].reset();
        // Fill 0 keeps a full inset from the left, top and right view edges. Its slanted lower
        // edge is placed by the helper calls from the same slant endpoints.
        fillPaths[0].moveTo(inset + 0, inset + 0);
        ViewMathUtils.lineToWithOffset(inset, 2F, height - height / 4, fillPaths[0], inset + 0);
        ViewMathUtils.lineToWithOffset(inset, 2f, height / 4, fillPaths[0], width - inset);
        fillPaths[0].lineTo(width - inset, inset + 0);
        fillPaths[0].lineTo(inset + 0, inset + 0);

        fillPaths[0].close();


        outlinePaths[1].reset();
        outlinePaths[1].moveTo(width, height);
        outlinePaths[1].lineTo(width, height / 4);
        outlinePaths[1].lineTo(0, height - height / 4);
        outlinePaths[1].lineTo(0, height);
        outlinePaths[1].lineTo(width, height);
        outlinePaths[1].close();


        fillPaths[1].reset();
        // Fill 1 starts in the bottom-right corner, a full inset from both edges: (890,1190) for
        // width 900, height 1200 and inset 10.
        fillPaths[1].moveTo(width - inset, height - inset);
        StringUtils.lineToScaled(inset, 2F, height / 4, fillPaths[1], width - inset);
        StringUtils.lineToScaled(inset, 2F, height - height / 4, fillPaths[1], inset + 0);
        fillPaths[1].lineTo(inset + 0, height - inset);
        fillPaths[1].lineTo(width - inset, height - inset);
        fillPaths[1].close();


        // Regions are built for the two pieces by index. The refit loop below depends on count
        // staying 2, which onDraw's dispatch ensures.
        outlinePaths[0].computeBounds(bounds2[0], true);

        regions[0].set((int) bounds2[0].left, (int) bounds2[0].top, (int) bounds2[0].right, (int) bounds2[0].bottom);
        regions[0].setPath(outlinePaths[0], regions[0]);


        outlinePaths[1].computeBounds(bounds2[1], true);

        regions[1].set((int) bounds2[1].left, (int) bounds2[1].top, (int) bounds2[1].right, (int) bounds2[1].bottom);
        regions[1].setPath(outlinePaths[1], regions[1]);

        boolean dirtyFlag = dirty;

        if (dirtyFlag) {
            for (int i = 0; i < count; i++) {
                applyShaderScale(matrices[i], bounds2[i], bitmapCache.get(i), paints[i]);
            }
            dirty = false;
        }


        // 绘制每个填充区域
        canvas.drawPath(fillPaths[0], paints[0]);
        canvas.drawPath(fillPaths[1], paints[1]);

        drawPieces(outlinePaths, fillPaths, 2);
        canvas.drawBitmap(overlay, 0f, 0f, null);
    }

    /**
     * Four pieces: the left half is split by a line falling from (0, 3h/4) to (w/2, h/4), and the
     * right half by a line from (w, h/4) to (w/2, 3h/4). Both halves meet at the integer w/2.
     * Example: width 1081 gives 540. The outlinePaths, fillPaths, bounds2, regions, matrices and paints arrays
     * need at least four entries, and count must not exceed that.
     */
    public final void drawFourPieces(Canvas canvas) {

        // 左上块轮廓
        outlinePaths[0].reset();
        outlinePaths[0].moveTo(0, 0);
        outlinePaths[0].lineTo(0, height - height / 4);
        outlinePaths[0].lineTo(width / 2, height / 4);
        outlinePaths[0].lineTo(width / 2, 0);
        outlinePaths[0].lineTo(0, 0);
        outlinePaths[0].close();

        // 左上填充块（内缩）
        fillPaths[0].reset();
        // Fill 0 keeps a full inset from the outer edges and the slant, and inset/2 from the
        // centre line at w/2. With inset 10 and width 900 its right side is at x 445, and piece
        // 2's fill begins at 455.
        fillPaths[0].moveTo(inset + 0, inset + 0);
        fillPaths[0].lineTo(inset + 0, height - height / 4 - inset);
        fillPaths[0].lineTo(width / 2 - inset / 2f, height / 4 - inset);
        fillPaths[0].lineTo(width / 2 - inset / 2f, inset + 0);
        fillPaths[0].lineTo(inset + 0, inset + 0);

        fillPaths[0].close();


        // 左下块轮廓
        outlinePaths[1].reset();
        outlinePaths[1].moveTo(0, height - height / 4);
        outlinePaths[1].lineTo(0, height);
        outlinePaths[1].lineTo(width / 2, height);
        outlinePaths[1].lineTo(width / 2, height / 4);
        outlinePaths[1].lineTo(0, height - height / 4);
        outlinePaths[1].close();


        fillPaths[1].reset();
        // Fill 1's slanted top edge lies inset below the outline's, from (10, 910) to (445, 310)
        // for width 900, height 1200 and inset 10, while fill 0's slanted bottom runs from (10,
        // 890) to (445, 290). This leaves 20px vertically between them.
        fillPaths[1].moveTo(inset + 0, height - height / 4 + inset);
        fillPaths[1].lineTo(inset + 0, height - inset);
        fillPaths[1].lineTo(width / 2 - inset / 2f, height - inset);
        fillPaths[1].lineTo(width / 2 - inset / 2f, height / 4 + inset);
        fillPaths[1].lineTo(inset + 0, height - height / 4 + inset);
        fillPaths[1].close();


        // 右上块轮廓
        outlinePaths[2].reset();
        outlinePaths[2].moveTo(width, 0);
        outlinePaths[2].lineTo(width, height / 4);
        outlinePaths[2].lineTo(width / 2, height - height / 4);
        outlinePaths[2].lineTo(width / 2, 0f);
        outlinePaths[2].lineTo(width, 0f);
        outlinePaths[2].close();

        fillPaths[2].reset();
        fillPaths[2].moveTo(width - inset, inset + 0f);
        // Fill 2's slanted bottom runs from (890, 290) to (455, 890) with the same sizes,
        // mirroring fill 0 across the centre line.
        fillPaths[2].lineTo(width - inset, height / 4 - inset);
        fillPaths[2].lineTo(width / 2 + inset / 2f, height - height / 4 - inset);
        fillPaths[2].lineTo(width / 2 + inset / 2f, inset + 0);

        fillPaths[2].lineTo(width - inset, inset + 0);
        fillPaths[2].close();


        // 右下块轮廓
        outlinePaths[3].reset();
        outlinePaths[3].moveTo(width, height);
        outlinePaths[3].lineTo(width / 2, height);
        outlinePaths[3].lineTo(width / 2, height - height / 4);
        outlinePaths[3].lineTo(width, height / 4);
        outlinePaths[3].lineTo(width, height);
        outlinePaths[3].close();


        fillPaths[3].reset();
        fillPaths[3].moveTo(width - inset, height - inset);
        fillPaths[3].lineTo(width / 2 + inset / 2f, height - inset);
        fillPaths[3].lineTo(width / 2 + inset / 2f, height - height / 4 + inset);
        fillPaths[3].lineTo(width - inset, height / 4 + inset);
        fillPaths[3].lineTo(width - inset, height - inset);
        fillPaths[3].close();


        // All four outlines are non-rectangular, so the path clip is what keeps a touch near a
        // slant from selecting the neighbouring piece.
        for (int i = 0; i < count; i++) {
            outlinePaths[i].computeBounds(bounds2[i], true);

            regions[i].set((int) bounds2[i].left, (int) bounds2[i].top, (int) bounds2[i].right, (int) bounds2[i].bottom);
            regions[i].setPath(outlinePaths[i], regions[i]);
        }

        boolean dirtyFlag = dirty;

        // The refit runs after the region loop because it reads the freshly computed bounds2.
        if (dirtyFlag) {
            for (int i = 0; i < count; i++) {
                applyShaderScale(matrices[i], bounds2[i], bitmapCache.get(i), paints[i]);
            }
            dirty = false;
        }


        // 绘制每个填充区域
        for (int i = 0; i < count; i++) {
            canvas.drawPath(fillPaths[i], paints[i]);
        }

        // The fixed 4 matches count 4 for this layout.
        drawPieces(outlinePaths, fillPaths, 4);
        canvas.drawBitmap(overlay, 0f, 0f, null);
    }

    /**
     * Four pieces: two rectangles across the top third and two triangles filling the lower two
     * thirds. With width 900 and height 1200 the rectangles are (0,0)-(450,400) and
     * (450,0)-(900,400), and the triangles are split by the diagonal from (0,1200) to (900,400).
     */
    public final void drawThreePieces(Canvas canvas) {


        // 左上块轮廓
        outlinePaths[0].reset();
        outlinePaths[0].moveTo(0, 0);
        outlinePaths[0].lineTo(0, height / 3);
        outlinePaths[0].lineTo(width / 2, height / 3);
        outlinePaths[0].lineTo(width / 2, 0);
        outlinePaths[0].lineTo(0, 0);
        outlinePaths[0].close();

        fillPaths[0].reset();
        // Fill 0 is inset from the outer edges and inset/2 from the centre line, so its right edge
        // is at x 445 for inset 10.
        fillPaths[0].moveTo(inset + 0, inset + 0);
        ViewMathUtils.lineToWithOffset(inset, 2F, height / 3, fillPaths[0], inset + 0);
        ViewMathUtils.lineToWithOffset(inset, 2f, height / 3, fillPaths[0], width / 2 - inset / 2f);

        fillPaths[0].lineTo(width / 2 - inset / 2f, inset + 0);
        fillPaths[0].lineTo(inset + 0, inset + 0);

        fillPaths[0].close();


        // 右上块轮廓
        outlinePaths[1].reset();
        outlinePaths[1].moveTo(width, 0);
        outlinePaths[1].lineTo(width / 2, 0);
        outlinePaths[1].lineTo(width / 2, height / 3);
        outlinePaths[1].lineTo(width, height / 3);
        outlinePaths[1].lineTo(width, 0);
        outlinePaths[1].close();


        fillPaths[1].reset();
        fillPaths[1].moveTo(width - inset, inset);
        fillPaths[1].lineTo(width / 2 + inset / 2f, inset + 0);

        ViewMathUtils.lineToWithOffset(inset, 2f, height / 3, fillPaths[1], width / 2 + inset / 2f);
        ViewMathUtils.lineToWithOffset(inset, 2f, height / 3, fillPaths[1], width - inset);


        fillPaths[1].lineTo(width - inset, inset + 0);
        fillPaths[1].close();


        // 左下三角块轮廓
        outlinePaths[2].reset();
        outlinePaths[2].moveTo(0, height / 3);
        outlinePaths[2].lineTo(0, height);
        outlinePaths[2].lineTo(width, height / 3);
        outlinePaths[2].lineTo(0, height / 3);
        outlinePaths[2].close();

        fillPaths[2].reset();
        // Fill 2 pulls its bottom corner up by 2 × inset and its right corner in by 1.5 × inset,
        // clearing the acute corners of the triangle. Inset 10 gives (10,1180) at the bottom and x
        // 885 at the right.
        fillPaths[2].moveTo(inset + 0, height / 3 + inset);
        fillPaths[2].lineTo(inset + 0, height - (inset + inset));
        StringUtils.lineToScaled(inset, 2f, height / 3, fillPaths[2], width - inset - inset / 2f);
        StringUtils.lineToScaled(inset, 2f, height / 3, fillPaths[2], inset + 0);

        fillPaths[2].close();


        // 右下三角块轮廓
        outlinePaths[3].reset();
        outlinePaths[3].moveTo(width, height);
        outlinePaths[3].lineTo(width, height / 3);
        outlinePaths[3].lineTo(0, height);
        outlinePaths[3].lineTo(width, height);
        outlinePaths[3].close();


        fillPaths[3].reset();
        // Fill 3 keeps a full inset from the right and bottom edges and reaches (10,1190) at its
        // acute bottom-left corner.
        fillPaths[3].moveTo(width - inset, height - inset);
        fillPaths[3].lineTo(width - inset, height / 3 + inset);
        fillPaths[3].lineTo(inset, height - inset);
        fillPaths[3].lineTo(width - inset, height - inset);
        fillPaths[3].close();


        // Regions for the two triangles are clipped to their shapes, so a touch is given to the
        // triangle that actually contains it.
        for (int i = 0; i < count; i++) {
            outlinePaths[i].computeBounds(bounds2[i], true);

            regions[i].set((int) bounds2[i].left, (int) bounds2[i].top, (int) bounds2[i].right, (int) bounds2[i].bottom);
            regions[i].setPath(outlinePaths[i], regions[i]);
        }

        boolean dirtyFlag = dirty;

        if (dirtyFlag) {
            for (int i = 0; i < count; i++) {
                applyShaderScale(matrices[i], bounds2[i], bitmapCache.get(i), paints[i]);
                dirty = false;
            }

            dirty = false;

        }


        // 绘制每个填充区域
        for (int i = 0; i < count; i++) {
            canvas.drawPath(fillPaths[i], paints[i]);
        }

        // The fixed 4 matches count 4 for this layout.
        drawPieces(outlinePaths, fillPaths, 4);
        canvas.drawBitmap(overlay, 0f, 0f, null);
    }


    /**
     * Four pieces. The top half is split by the slant from (w - w/4, 0) to (w/4, h/2), and the
     * bottom half by the slant from (w - w/4, h/2) to (w/4, h). With width 900 and height 1200,
     * piece 0 is (0,0),(675,0),(225,600),(0,600), piece 2 the rest of the top half, piece 1
     * (0,600),(675,600),(225,1200),(0,1200), and piece 3 the rest of the bottom half.
     */
    public final void drawFourPart(final Canvas canvas) {
        outlinePaths[0].reset();
        outlinePaths[0].moveTo(0, 0);
        outlinePaths[0].lineTo(width - width / 4, 0);
        outlinePaths[0].lineTo(width / 4, height / 2);
        outlinePaths[0].lineTo(0, height / 2);
        outlinePaths[0].lineTo(0, 0);
        outlinePaths[0].close();

        fillPaths[0].reset();
        fillPaths[0].moveTo(0 + inset, 0 + inset);
        // Each fill keeps a full inset from the slant on its side: x 665 and 215 for fill 0 with
        // inset 10, against 685 and 235 for fill 2. The horizontal gap along a slant is therefore
        // 2 × inset.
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
        StringUtils.lineToScaled(inset, 2.0F, height / 2, fillPaths[1], 0 + inset);
        StringUtils.lineToScaled(inset, 2.0F, height / 2, fillPaths[1], width - width / 4 - inset);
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
        StringUtils.lineToScaled(inset, 2.0F, height / 2, fillPaths[3], width - width / 4 + inset);
        StringUtils.lineToScaled(inset, 2.0F, height / 2, fillPaths[3], width - inset);
        fillPaths[3].lineTo(width - inset, height - inset);
        fillPaths[3].close();

        // Hit-test regions follow the outline of each piece
        for (int i = 0; i < count; i++) {
            outlinePaths[i].computeBounds(bounds2[i], true);
            regions[i].set((int) bounds2[i].left, (int) bounds2[i].top, (int) bounds2[i].right, (int) bounds2[i].bottom);
            regions[i].setPath(outlinePaths[i], regions[i]);
        }
        // Refit only on the frame after dirty is raised; bounds2 must already be updated by the
        // loop above.
        if (dirty) {
            for (int i = 0; i < count; i++) {
                applyShaderScale(matrices[i], bounds2[i], bitmapCache.get(i), paints[i]);
            }
            dirty = false;
        }
        for (int i = 0; i < count; i++) {
            canvas.drawPath(fillPaths[i], paints[i]);
        }
        // The fixed 4 matches count 4 for this layout.
        drawPieces(outlinePaths, fillPaths, 4);
        canvas.drawBitmap(overlay, 0, 0, null);
    }

    /**
     * Five pieces: four corner triangles cut off by the lines joining the edge midpoints, and the
     * diamond between them. With width 900 and height 1200 the diamond's vertices are (450,0),
     * (0,600), (450,1200) and (900,600). Piece 0 is the top-left triangle (0,0),(450,0),(0,600),
     * and pieces 1 to 3 mirror it into the other corners.
     */
    public final void drawFivePartA(final Canvas canvas) {
        outlinePaths[0].reset();
        outlinePaths[0].moveTo(0, 0);
        outlinePaths[0].lineTo(width / 2, 0);
        outlinePaths[0].lineTo(0, height / 2);
        outlinePaths[0].lineTo(0, 0);
        outlinePaths[0].close();

        fillPaths[0].reset();
        // Each corner fill is a full inset in from both straight sides and from the diagonal end
        // points: with inset 10, fill 0 runs from (10,10) to (440,10) and (10,590).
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
        // The diamond fill moves its top and bottom vertices only inset/4 sideways and a full
        // inset vertically. Inset 10 gives (452.5, 10) and (452.5, 1190) for width 900 and height
        // 1200.
        fillPaths[4].moveTo(width / 2 + inset / 4, 0 + inset);
        ViewMathUtils.lineToWithOffset(inset, 4.0F, height / 2, fillPaths[4], 0 + inset);
        fillPaths[4].lineTo(width / 2 + inset / 4, height - inset);
        StringUtils.lineToScaled(inset, 4.0F, height / 2, fillPaths[4], width - inset);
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
                applyShaderScale(matrices[i], bounds2[i], bitmapCache.get(i), paints[i]);
            }
            dirty = false;
        }
        for (int i = 0; i < count; i++) {
            canvas.drawPath(fillPaths[i], paints[i]);
        }
        // The fixed 5 matches count 5 for this layout.
        drawPieces(outlinePaths, fillPaths, 5);
        canvas.drawBitmap(overlay, 0, 0, null);
    }

    /**
     * Five pieces: a diamond and four side quadrilaterals. With width 900 and height 1200 the
     * diamond is (225,600),(450,0),(675,600),(450,1200). Piece 0 is
     * (0,0),(450,0),(225,600),(0,600), piece 1 lies below it, and pieces 2 and 3 mirror them on
     * the right, meeting the diamond at (675,600).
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
        // Fill edges next to the diamond sit inset/2 off the outline horizontally: for fill 0 with
        // inset 10 that is x 445 at the top and 220 at mid height.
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
        StringUtils.lineToScaled(inset, 2.0F, height / 2, fillPaths[1], width / 4 - inset / 2);
        StringUtils.lineToScaled(inset, 2.0F, height / 2, fillPaths[1], 0 + inset);
        fillPaths[1].close();

        outlinePaths[2].reset();
        outlinePaths[2].moveTo(width, 0);
        outlinePaths[2].lineTo(width / 2, 0);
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
        StringUtils.lineToScaled(inset, 2.0F, height / 2, fillPaths[3], width - inset);
        StringUtils.lineToScaled(inset, 2.0F, height / 2, fillPaths[3], width / 2 + width / 4 + inset / 2);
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
        // The diamond fill uses inset/4 at its side vertices and inset/6 at its top and bottom
        // ones. With inset 12 the top vertex is (452, 12) for width 900.
        ViewMathUtils.moveToScaled(inset, 4.0F, height / 2, fillPaths[4], width / 4 + inset / 4);
        fillPaths[4].lineTo(width / 2 + inset / 6, 0 + inset);
        StringUtils.lineToScaled(inset, 4.0F, height / 2, fillPaths[4], (width / 2 + width / 4) - inset / 4);
        fillPaths[4].lineTo(width / 2 + inset / 6, height - inset);
        StringUtils.lineToScaled(inset, 4.0F, height / 2, fillPaths[4], width / 4 + inset / 4);
        fillPaths[4].close();

        // Hit-test regions follow the outline of each piece
        for (int i = 0; i < count; i++) {
            // Regions are rebuilt from the outlines, so they keep up with size changes on the next
            // draw.
            outlinePaths[i].computeBounds(bounds2[i], true);
            regions[i].set((int) bounds2[i].left, (int) bounds2[i].top, (int) bounds2[i].right, (int) bounds2[i].bottom);
            regions[i].setPath(outlinePaths[i], regions[i]);
        }
        if (dirty) {
            for (int i = 0; i < count; i++) {
                applyShaderScale(matrices[i], bounds2[i], bitmapCache.get(i), paints[i]);
            }
            dirty = false;
        }
        for (int i = 0; i < count; i++) {
            canvas.drawPath(fillPaths[i], paints[i]);
        }
        // The fixed 5 matches count 5 for this layout.
        drawPieces(outlinePaths, fillPaths, 5);
        canvas.drawBitmap(overlay, 0, 0, null);
    }


    /**
     * Five pieces in two rows split at h/2. The top row is two quadrilaterals divided by the slant
     * from (w - w/3, 0) to (w/2, h/2). The bottom row has three pieces divided at x w/4 and w/2 +
     * w/4, and the middle one narrows towards the bottom. With width 900 and height 1200 the top
     * divider runs from (600,0) to (450,600), and the bottom middle piece spans x 225..675 at mid
     * height and 300..600 at the bottom.
     */
    public final void drawTiles(Canvas c) {

        // top-left piece
        outlinePaths[0].reset();
        outlinePaths[0].moveTo( 0, 0);
        outlinePaths[0].lineTo( width - width/3, 0);
        outlinePaths[0].lineTo( width /2, height/2);
        outlinePaths[0].lineTo( 0, height /2);
        outlinePaths[0].lineTo( 0, 0);
        outlinePaths[0].close();

        fillPaths[0].reset();
        fillPaths[0].moveTo(inset, inset);
        // Fill 0's top edge ends inset/2 before the slant: x 595 for width 900 and inset 10.
        fillPaths[0].lineTo(width - width /3 - inset/2, inset);
        StringUtils.lineToScaled(inset, 2, height/2, fillPaths[0], width /2 - inset/2);
        StringUtils.lineToScaled(inset, 2, height/2, fillPaths[0], inset);
        fillPaths[0].lineTo(inset, inset);
        fillPaths[0].close();

        // bottom-left piece
        outlinePaths[1].reset();
        outlinePaths[1].moveTo( 0, height/2 );
        outlinePaths[1].lineTo( 0, height);
        outlinePaths[1].lineTo( width/3, height);
        outlinePaths[1].lineTo( width/4, height/2);
        outlinePaths[1].lineTo( 0, height/2);
        outlinePaths[1].close();

        fillPaths[1].reset();
        ViewMathUtils.moveToScaled(inset, 2, height/2, fillPaths[1], inset);
        fillPaths[1].lineTo(inset, height - inset);
        // Fill 1's bottom-right corner is inset/2 left of the outline's x w/3, i.e. 295 for width
        // 900 and inset 10, and fill 4 starts at 305 on the other side.
        fillPaths[1].lineTo(width/3 - inset/2, height - inset);
        StringUtils.lineToScaled(inset, 2, height/2, fillPaths[1], width/4 - inset/2);
        StringUtils.lineToScaled(inset, 2, height/2, fillPaths[1], width/4 - inset/2);
        StringUtils.lineToScaled(inset, 2, height/2, fillPaths[1], inset);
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
        StringUtils.lineToScaled(inset, 2, height/2, fillPaths[2],width/2 + inset/2);
        StringUtils.lineToScaled(inset, 2, height/2, fillPaths[2],width - inset);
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
        StringUtils.lineToScaled(inset, 2, height/2, fillPaths[3],width/2 + width/4 + inset/2);
        StringUtils.lineToScaled(inset, 2, height/2, fillPaths[3],width - inset);
        fillPaths[3].lineTo(width - inset, height - inset);
        fillPaths[3].close();

        // bottom middle trapezoid
        outlinePaths[4].reset();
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
        StringUtils.lineToScaled(inset, 2, height/2, fillPaths[4],width/2 + width/4 - inset/2);
        StringUtils.lineToScaled(inset, 2, height/2, fillPaths[4],width/4 + inset/2);
        fillPaths[4].close();

        // compute the bounding boxes of each of the outline paths
        for (int i = 0; i < count; i++) {
            outlinePaths[i].computeBounds(bounds2[i], true);
            // The region is clipped to the outline, so a touch at a corner of the bounding box
            // outside the slanted shape does not select this piece.
            regions[i].set((int)bounds2[i].left, (int)bounds2[i].top, (int)bounds2[i].right, (int)bounds2[i].bottom);
            regions[i].setPath(outlinePaths[i], regions[i]);
        }

        // A refit replaces each matrix outright, discarding any pan, zoom or rotation applied
        // through touch.
        if (dirty) {
            // we will be scaling each bitmap to fit inside
            // the bounds of its outline
            for (int i = 0; i < count; i++) {
                applyShaderScale(matrices[i], bounds2[i], bitmapCache.get(i), paints[i]);
            }
            dirty = false;
        }
        for (int i = 0; i < count; i++) {
            c.drawPath(fillPaths[i], paints[i]);
        }
        // The fixed 5 matches count 5 for this layout.
        drawPieces(outlinePaths, fillPaths, 5);
        // finally, draw the overlay
        c.drawBitmap(overlay, 0, 0, null);
    }

    // Alternate layout: a middle rectangle framed by four trapezoids
    public final void drawTilesAlternate(Canvas c) {

        // left trapezoid
        outlinePaths[0].reset();
        // With width 900 and height 1200 the middle rectangle is (225,300)-(675,900). The four
        // trapezoids each join one view edge to the matching rectangle edge along the corner
        // diagonals, e.g. the left one is (0,0),(225,300),(225,900),(0,1200).
        outlinePaths[0].moveTo( 0, 0);
        outlinePaths[0].lineTo( width/4, height/4);
        outlinePaths[0].lineTo( width/4, height - height/4);
        outlinePaths[0].lineTo( 0, height);
        outlinePaths[0].lineTo( 0, 0);
        outlinePaths[0].close();

        fillPaths[0].reset();
        ViewMathUtils.moveToScaled(inset, 2, inset, fillPaths[0], inset);
        StringUtils.lineToScaled(inset, 2, height/4, fillPaths[0], width/4 - inset/2);
        StringUtils.lineToScaled(inset, 2, height - height/4, fillPaths[0], width/4 - inset/2);
        StringUtils.lineToScaled(inset, 2, height - inset, fillPaths[0], inset);
        StringUtils.lineToScaled(inset, 2, inset, fillPaths[0], inset);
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
        // The top and bottom fills start 1.5 × inset in from the side edges, backing away from the
        // acute corners shared with the side trapezoids: inset 10 gives x 15 and 885.
        fillPaths[1].moveTo(width - inset - inset/2, inset);
        StringUtils.lineToScaled(inset, 2, height/4, fillPaths[1], width - width/4 - inset/2);
        StringUtils.lineToScaled(inset, 2, height/4, fillPaths[1], width/4 + inset/2);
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
        StringUtils.lineToScaled(inset, 2, height/4, fillPaths[2], width - width/4 + inset/2);
        StringUtils.lineToScaled(inset, 2, height - height/4, fillPaths[2], width - width/4 + inset/2);
        StringUtils.lineToScaled(inset, 2, height - inset, fillPaths[2], width - inset);
        StringUtils.lineToScaled(inset, 2, inset, fillPaths[2], width - inset);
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
        StringUtils.lineToScaled(inset, 2, height-height/4, fillPaths[3], width - width/4 - inset/2);
        StringUtils.lineToScaled(inset, 2, height-height/4, fillPaths[3], width/4 + inset/2);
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
        // The centre fill is inset/2 inside the rectangle's x edges: x 230 and 670 for width 900
        // and inset 10.
        ViewMathUtils.moveToScaled(inset, 2, height/4, fillPaths[4], width/4 + inset/2);
        StringUtils.lineToScaled(inset, 2, height/4, fillPaths[4], width - width/4 - inset/2);
        StringUtils.lineToScaled(inset, 2, height- height/4, fillPaths[4], width - width/4 - inset/2);
        StringUtils.lineToScaled(inset, 2, height- height/4, fillPaths[4], width/4 + inset/2);
        StringUtils.lineToScaled(inset, 2, height/4, fillPaths[4], width/4 + inset/2);
        fillPaths[4].close();

        // compute the bounding boxes of each of the outline paths
        for (int i = 0; i < count; i++) {
            outlinePaths[i].computeBounds(bounds2[i], true);
            // Only the centre rectangle's region equals its bounds; the four trapezoids rely on
            // the path clip along the diagonals.
            regions[i].set((int)bounds2[i].left, (int)bounds2[i].top, (int)bounds2[i].right, (int)bounds2[i].bottom);
            regions[i].setPath(outlinePaths[i], regions[i]);
        }

        if (dirty) {
            // we will be scaling each bitmap to fit inside
            // the bounds of its outline
            for (int i = 0; i < count; i++) {
                applyShaderScale(matrices[i], bounds2[i], bitmapCache.get(i), paints[i]);
            }
            dirty = false;
        }
        for (int i = 0; i < count; i++) {
            c.drawPath(fillPaths[i], paints[i]);
        }
        // The fixed 5 matches count 5 for this layout.
        drawPieces(outlinePaths, fillPaths, 5);
        // finally, draw the overlay
        c.drawBitmap(overlay, 0, 0, null);
    }


    /**
     * Draws one frame: prepares the border paint, installs each piece's matrix on its shader,
     * draws the layout picked by count and drawVariant, then the drag marker and the selection
     * rectangle. The layouts need overlay and drawCanvas, which onSizeChanged creates.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // Rebuilt every frame, so a changed cornerRadius shows on the next draw.
        cornerEffect = new CornerPathEffect(cornerRadius);
        // Priority order: pattern bitmap, then backgroundColor, then white. The shader branch
        // leaves fillPaint's color as it was, and drawPieces sets a shader from the same bitmap
        // again.
        if (bitmap != null) {
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            fillPaint.setShader(bitmapShader);
        } else if (backgroundColor != 0) {
            fillPaint.setColor(backgroundColor);
        } else {  // background color not set by user
            fillPaint.setColor(Color.parseColor("#ffffff"));
        }
        // This makes pan and zoom edits and fitBitmap results visible. A dirty refit later in the
        // same frame sets the local matrix again itself.
        for (int i = 0; i < count; i++) {
            if (paints[i].getShader() != null) {
                paints[i].getShader().setLocalMatrix(matrices[i]);
            }
        }
        // Each layout is reached only when count equals the number of pieces it builds, so its
        // loops and the fixed num it passes to drawPieces agree. Example: count 4 with drawVariant
        // 18 draws drawFourPieces, while count 4 with drawVariant 13 draws no pieces, only the
        // marker and clip rectangle below.
        switch (count) {
            case 2:
                if (drawVariant == 13) {
                    drawPairLayout(canvas);
                } else if (drawVariant == 14) {
                    drawCurvedPair(canvas);
                } else if (drawVariant == 15) {
                    drawTwoPieces(canvas);
                }
                break;
            case 3:
                if (drawVariant == 14) {
                    drawWedges(canvas);
                } else if (drawVariant == 15) {
                    drawSlants(canvas);
                } else if (drawVariant == 16) {
                    drawLeftFold(canvas);
                } else if (drawVariant == 17) {
                    drawRightFold(canvas);
                } else if (drawVariant == 18) {
                    drawSplitSquare(canvas);
                }
                break;
            case 4:
                if (drawVariant == 16) {
                    drawSplitRect(canvas);
                } else if (drawVariant == 17) {
                    drawSplitTriangle(canvas);
                } else if (drawVariant == 18) {
                    drawFourPieces(canvas);
                } else if (drawVariant == 19) {
                    drawThreePieces(canvas);
                } else if (drawVariant == 20) {
                    drawFourPart(canvas);
                }
                break;
            case 5:
                if (drawVariant == 8) {
                    drawFivePartA(canvas);
                } else if (drawVariant == 9) {
                    drawFivePartB(canvas);
                } else if (drawVariant == 10) {
                    drawTiles(canvas);
                } else if (drawVariant == 11) {
                    drawTilesAlternate(canvas);
                } else if (drawVariant == 12) {
                    drawCells(canvas);
                }
                break;
            case 6:
                if (drawVariant == 9) {
                    drawLayoutOne(canvas);
                } else if (drawVariant == 10) {
                    drawLayoutTwo(canvas);
                }
                break;
            case 8:
                if (drawVariant == 5) {
                    drawPatternOne(canvas);
                } else if (drawVariant == 6) {
                    drawPatternTwo(canvas);
                } else if (drawVariant == 7) {
                    drawGrid(canvas);
                }
                break;
            case 9:
                // Nine pieces in three rows split at y h/3 and h - h/3, with a middle column that
                // narrows downwards. For width 900 and height 1200: the top row splits at x 225
                // and 675 on the top edge and at 300 and 600 at y 400; the middle row goes from
                // 300/600 at y 400 to 360/540 at y 800 (w/2 ∓ w/10); the bottom row goes from
                // 360/540 to 400/500 at the bottom (w/2 ∓ w/18).
                if (drawVariant == 5) {
                    // outlinePaths hold the piece shapes, fillPaths the same shapes shrunk by the inset
                    outlinePaths[0].reset();
                    outlinePaths[0].moveTo(0, 0);
                    outlinePaths[0].lineTo(width / 4, 0);
                    outlinePaths[0].lineTo(width / 3, height / 3);
                    outlinePaths[0].lineTo(0, height / 3);
                    outlinePaths[0].lineTo(0, 0);
                    outlinePaths[0].close();
                    fillPaths[0].reset();
                    fillPaths[0].moveTo(inset + 0, inset + 0);
                    fillPaths[0].lineTo(width / 4 - inset / 2, inset + 0);
                    fillPaths[0].lineTo(width / 3 - inset / 2, height / 3 - inset / 2);
                    ViewMathUtils.lineToWithOffset(inset, 2.0F, height / 3, fillPaths[0], inset + 0);
                    fillPaths[0].lineTo(inset + 0, inset + 0);
                    fillPaths[0].close();
                    outlinePaths[1].reset();
                    outlinePaths[1].moveTo(width / 4, 0);
                    outlinePaths[1].lineTo(width - width / 4, 0);
                    outlinePaths[1].lineTo(width - width / 3, height / 3);
                    outlinePaths[1].lineTo(width / 3, height / 3);
                    outlinePaths[1].lineTo(width / 4, 0);
                    outlinePaths[1].close();
                    fillPaths[1].reset();
                    // Fill 1 stays inset/2 off its slanted sides and half an inset above the row
                    // line: (230,10), (670,10), (595,395) and (305,395) for width 900, height 1200
                    // and inset 10.
                    fillPaths[1].moveTo(inset / 2 + width / 4, inset + 0);
                    fillPaths[1].lineTo(width - width / 4 - inset / 2, inset + 0);
                    fillPaths[1].lineTo(width - width / 3 - inset / 2, height / 3 - inset / 2);
                    fillPaths[1].lineTo(width / 3 + inset / 2, height / 3 - inset / 2);
                    fillPaths[1].lineTo(width / 4 + inset / 2, inset + 0);
                    fillPaths[1].close();
                    outlinePaths[2].reset();
                    outlinePaths[2].moveTo(width - width / 4, 0);
                    outlinePaths[2].lineTo(width, 0);
                    outlinePaths[2].lineTo(width, height / 3);
                    outlinePaths[2].lineTo(width - width / 3, height / 3);
                    outlinePaths[2].lineTo(width - width / 4, 0);
                    outlinePaths[2].close();
                    fillPaths[2].reset();
                    fillPaths[2].moveTo(width - width / 4 + inset / 2, inset + 0);
                    fillPaths[2].lineTo(width - inset, inset + 0);
                    ViewMathUtils.lineToWithOffset(inset, 2.0F, height / 3, fillPaths[2], width - inset);
                    fillPaths[2].lineTo(width - width / 3 + inset / 2, height / 3 - inset / 2);
                    fillPaths[2].lineTo(width - width / 4 + inset / 2, inset + 0);
                    fillPaths[2].close();
                    outlinePaths[3].reset();
                    outlinePaths[3].moveTo(0, height / 3);
                    outlinePaths[3].lineTo(width / 3, height / 3);
                    outlinePaths[3].lineTo(width / 2 - width / 10, height - height / 3);
                    outlinePaths[3].lineTo(0, height - height / 3);
                    outlinePaths[3].lineTo(0, height / 3);
                    outlinePaths[3].close();
                    fillPaths[3].reset();
                    ViewMathUtils.moveToScaled(inset, 2.0F, height / 3, fillPaths[3], inset + 0);
                    fillPaths[3].lineTo(width / 3 - inset / 2, height / 3 + inset / 2);
                    fillPaths[3].lineTo(width / 2 - width / 10 - inset / 2, height - height / 3 - inset / 2);
                    ViewMathUtils.lineToWithOffset(inset, 2.0F, height - height / 3, fillPaths[3], inset + 0);
                    StringUtils.lineToScaled(inset, 2.0F, height / 3, fillPaths[3], inset + 0);
                    fillPaths[3].close();
                    outlinePaths[4].reset();
                    outlinePaths[4].moveTo(width / 3, height / 3);
                    outlinePaths[4].lineTo(width - width / 3, height / 3);
                    outlinePaths[4].lineTo(width / 2 + width / 10, height - height / 3);
                    outlinePaths[4].lineTo(width / 2 - width / 10, height - height / 3);
                    outlinePaths[4].lineTo(width / 3, height / 3);
                    outlinePaths[4].close();
                    fillPaths[4].reset();
                    // The middle-row centre fill is inset/2 inside every edge: its top corners are
                    // (305,405) and (595,405) and its bottom corners (535,795) and (365,795).
                    fillPaths[4].moveTo(width / 3 + inset / 2, height / 3 + inset / 2);
                    fillPaths[4].lineTo(width - width / 3 - inset / 2, height / 3 + inset / 2);
                    fillPaths[4].lineTo(width / 2 + width / 10 - inset / 2, height - height / 3 - inset / 2);
                    fillPaths[4].lineTo(width / 2 - width / 10 + inset / 2, height - height / 3 - inset / 2);
                    fillPaths[4].lineTo(width / 3 + inset / 2, height / 3 + inset / 2);
                    fillPaths[4].close();
                    outlinePaths[5].reset();
                    outlinePaths[5].moveTo(width - width / 3, height / 3);
                    outlinePaths[5].lineTo(width, height / 3);
                    outlinePaths[5].lineTo(width, height - height / 3);
                    outlinePaths[5].lineTo(width / 2 + width / 10, height - height / 3);
                    outlinePaths[5].lineTo(width - width / 3, height / 3);
                    outlinePaths[5].close();
                    fillPaths[5].reset();
                    fillPaths[5].moveTo(width - width / 3 + inset / 2, height / 3 + inset / 2);
                    StringUtils.lineToScaled(inset, 2.0F, height / 3, fillPaths[5], width - inset);
                    ViewMathUtils.lineToWithOffset(inset, 2.0F, height - height / 3, fillPaths[5], width - inset);
                    fillPaths[5].lineTo(width / 2 + width / 10 + inset / 2, height - height / 3 - inset / 2);
                    fillPaths[5].lineTo(width - width / 3 + inset / 2, height / 3 + inset / 2);
                    fillPaths[5].close();
                    outlinePaths[6].reset();
                    outlinePaths[6].moveTo(0, height - height / 3);
                    outlinePaths[6].lineTo(width / 2 - width / 10, height - height / 3);
                    outlinePaths[6].lineTo(width / 2 - width / 18, height);
                    outlinePaths[6].lineTo(0, height);
                    outlinePaths[6].lineTo(0, height - height / 3);
                    outlinePaths[6].close();
                    fillPaths[6].reset();
                    ViewMathUtils.moveToScaled(inset, 2.0F, height - height / 3, fillPaths[6], inset + 0);
                    fillPaths[6].lineTo(width / 2 - width / 10 - inset / 2, height - height / 3 + inset / 2);
                    fillPaths[6].lineTo(width / 2 - width / 18 - inset / 2, height - inset);
                    fillPaths[6].lineTo(inset + 0, height - inset);
                    StringUtils.lineToScaled(inset, 2.0F, height - height / 3, fillPaths[6], inset + 0);
                    fillPaths[6].close();
                    outlinePaths[7].reset();
                    outlinePaths[7].moveTo(width / 2 - width / 18, height);
                    outlinePaths[7].lineTo(width / 2 - width / 10, height - height / 3);
                    outlinePaths[7].lineTo(width / 2 + width / 10, height - height / 3);
                    outlinePaths[7].lineTo(width / 2 + width / 18, height);
                    outlinePaths[7].lineTo(width / 2 - width / 18, height);
                    outlinePaths[7].close();
                    fillPaths[7].reset();
                    // The bottom-centre fill spans x 405..495 at the bottom and 365..535 at y 805
                    // with the same sizes.
                    fillPaths[7].moveTo(width / 2 - width / 18 + inset / 2, height - inset);
                    fillPaths[7].lineTo(width / 2 - width / 10 + inset / 2, height - height / 3 + inset / 2);
                    fillPaths[7].lineTo(width / 2 + width / 10 - inset / 2, height - height / 3 + inset / 2);
                    fillPaths[7].lineTo(width / 2 + width / 18 - inset / 2, height - inset);
                    fillPaths[7].lineTo(width / 2 - width / 18 + inset / 2, height - inset);
                    fillPaths[7].close();
                    outlinePaths[8].reset();
                    outlinePaths[8].moveTo(width / 2 + width / 10, height - height / 3);
                    outlinePaths[8].lineTo(width, height - height / 3);
                    outlinePaths[8].lineTo(width, height);
                    outlinePaths[8].lineTo(width / 2 + width / 18, height);
                    outlinePaths[8].lineTo(width / 2 + width / 10, height - height / 3);
                    outlinePaths[8].close();
                    fillPaths[8].reset();
                    fillPaths[8].moveTo(width / 2 + width / 10 + inset / 2, height - height / 3 + inset / 2);
                    StringUtils.lineToScaled(inset, 2.0F, height - height / 3, fillPaths[8], width - inset);
                    fillPaths[8].lineTo(width - inset, height - inset);
                    fillPaths[8].lineTo(width / 2 + width / 18 + inset / 2, height - inset);
                    fillPaths[8].lineTo(width / 2 + width / 10 + inset / 2, height - height / 3 + inset / 2);
                    fillPaths[8].close();
                    // Regions for all nine pieces are clipped to their slanted outlines, so a
                    // touch between two columns goes to the piece that contains it.
                    for (int i = 0; i < count; i++) {
                        outlinePaths[i].computeBounds(bounds2[i], true);
                        regions[i].set((int)bounds2[i].left, (int)bounds2[i].top, (int)bounds2[i].right, (int)bounds2[i].bottom);
                        regions[i].setPath(outlinePaths[i], regions[i]);
                    }
                    // Refit only on the frame after dirty is raised, using the bounds2 just
                    // computed.
                    if (dirty) {
                        for (int i = 0; i < count; i++) {
                            applyShaderScale(matrices[i], bounds2[i], bitmapCache.get(i), paints[i]);
                            dirty = false;
                        }
                    }
                    for (int i = 0; i < count; i++) {
                        canvas.drawPath(fillPaths[i], paints[i]);
                    }
                    // The fixed 9 matches count 9 for this layout.
                    drawPieces(outlinePaths, fillPaths, 9);
                    canvas.drawBitmap(overlay, 0, 0, null);
                }
                break;
        }
        // Needs a bitmapCache entry for markerIndex. The marker is centred on the finger at one
        // third of its size: a 300x240 bitmap at (500,400) is translated to (350,280), then scaled
        // by 1/3 about (500,400), covering (450,360)-(550,440).
        if (moved) {
            Bitmap marker = bitmapCache.get(markerIndex);
            markerMatrix.setTranslate(markerX - (marker.getWidth() / 2), markerY - (marker.getHeight() / 2));
            markerMatrix.postScale((marker.getWidth() / 3f) / (marker.getWidth() * 1f), (marker.getHeight() / 3f) / (marker.getHeight() * 1f), markerX, markerY);
            canvas.drawBitmap(marker, markerMatrix, markerPaint);
        }
        // Outlines the selection only during a gesture, since showClip is cleared on release.
        if (showClip) {
            if (clipBounds != null) {
                canvas.drawRect(clipBounds, borderPaint);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Layouts rebuild every path from width and height on each draw, so only the size and the
        // overlay need updating here.
        width = w;
        height = h;
        // A new overlay of exactly the view size, which drawPieces fills and cuts on every frame.
        overlay = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(overlay);
        super.onSizeChanged(w, h, oldw, oldh);
    }


    /**
     * Handles the drag-and-swap gesture. One finger pans the grabbed piece and two fingers scale
     * and rotate it; once moved is set, a release swaps images with the piece under the finger.
     * Each handled event ends by copying baseMatrix into the grabbed pieces unless it was a drop,
     * then invalidating and passing the event to gestureDetector.
     */
    @Override
    public final boolean onTouchEvent(final MotionEvent e) {
        // Only while dragging is set is the event handled; the finger position is recorded first
        // for the marker.
        if (dragging) {
            markerX = e.getX();
            markerY = e.getY();
        } else {
            moved = false;
            showClip = false;
            return false;
        }
        // Set only by a drop, to keep its refitted matrices from being overwritten by baseMatrix
        // at the end.
        boolean dropped = false;
        switch (e.getAction() & MotionEvent.ACTION_MASK) {


            case MotionEvent.ACTION_DOWN:
                if (activityHolder != null) {
                    activityHolder.activity.isBusy = true;
                }
                showClip = true;
                downX = e.getX();
                downY = e.getY();
                // Every region containing the point overwrites baseMatrix and bounds, so on a
                // shared edge the highest index wins here. selectAt below then keeps the lowest
                // index's fill bounds. If no region matches, baseMatrix keeps its previous value.
                for (int i = 0; i < count; i++) {
                    if (regions[i].contains((int) downX, (int) downY)) {
                        baseMatrix.set(matrices[i]);
                        regions[i].getBounds(bounds);
                    }
                }
                // Snapshot that ACTION_MOVE restarts from.
                inverseMatrix.set(baseMatrix);
                startPoint.set(e.getX(), e.getY());
                mode = DRAGGING;
                selectAt(e);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                if (activityHolder != null) {
                    activityHolder.activity.isBusy = true;
                }
                // rotation holds the start distance. At 10px or less the gesture keeps its
                // previous mode, so a near-zero divisor never enters the scale ratio.
                rotation = pointerDistance(e);
                if (rotation > 10f) {
                    inverseMatrix.set(baseMatrix);
                    pinchCenter.set((e.getX(0) + e.getX(1)) / 2,
                            (e.getY(0) + e.getY(1)) / 2);
                    mode = ZOOMING;
                }
                // A fresh array marks a pinch in progress for the rotation step in ACTION_MOVE.
                matrixValues = new float[4];
                matrixValues[0] = e.getX(0);
                matrixValues[1] = e.getX(1);
                matrixValues[2] = e.getY(0);
                matrixValues[3] = e.getY(1);
                // scale holds the start angle, in degrees between -180 and 180, of the line from
                // pointer 1 to pointer 0.
                scale = (float) Math.toDegrees(Math.atan2(e.getY(0) - e.getY(1),
                        e.getX(0) - e.getX(1)));
                break;

            case MotionEvent.ACTION_MOVE:
                if (activityHolder != null) {
                    activityHolder.activity.isBusy = true;
                }
                // The pan is the offset from startPoint applied to the snapshot, not an increment:
                // down at (100,100) and a move to (130,90) gives a translation of (30,-10) from
                // inverseMatrix. Once moved is set the piece stays where it is.
                if (mode == DRAGGING) {
                    if (!moved) {
                        baseMatrix.set(inverseMatrix);
                        baseMatrix.postTranslate(
                                e.getX() - startPoint.x, e.getY() - startPoint.y);
                    }
                } else if (mode == ZOOMING) {
                    // Example: a pinch that started 200px apart and is now 300px apart scales the
                    // snapshot by 1.5 about pinchCenter.
                    float newDistance = pointerDistance(e);
                    if (newDistance > 10f) {
                        baseMatrix.set(inverseMatrix);
                        float tScale = (newDistance / rotation);
                        baseMatrix.postScale(tScale, tScale, pinchCenter.x, pinchCenter.y);
                    }
                    // If the result fell under 0.3, it is scaled back up about the same pivot: a
                    // current scale of 0.2 gives a factor of 1.5, which brings it to 0.3.
                    float currentScale = getScale();
                    if (currentScale < MIN_ZOOM) {
                        float scale = MIN_ZOOM / currentScale;
                        baseMatrix.postScale(scale, scale, pinchCenter.x, pinchCenter.y);
                    }
                    // Rotation is the change in finger angle since the pinch began, applied about
                    // the centre of bounds: starting at 10° and now at 40° rotates by 30°.
                    if (matrixValues != null) {
                        float getX = e.getX(0) - e.getX(1);
                        float getY = e.getY(0) - e.getY(1);
                        float rotation = (float) Math.toDegrees(Math.atan2(getY, getX));
                        baseMatrix.postRotate(rotation - this.scale, bounds.exactCenterX(),
                                bounds.exactCenterY());
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (activityHolder != null) {
                    activityHolder.activity.isBusy = false;
                }
                // A drop, if one is pending, follows; otherwise the release only ends the gesture.
                showClip = false;
                if (moved) {
                    moved = false;
                    // Searching from the highest index down picks the topmost piece under the drop
                    // point; if nothing is hit, no swap is made and only the dragged piece is refitted.
                    shadowPaint = null;
                    hoverPiece = markerIndex;
                    for (int i = count - 1; i >= 0; i--) {
                        if (regions[i].contains((int) e.getX(), (int) e.getY())) {
                            shadowPaint = paints[i];
                            hoverPiece = i;
                            break;
                        }
                    }
                    // hp belongs to the dragged piece and sp to the piece under the drop point.
                    // The swap needs both paints to carry shaders, and the cache entries are
                    // exchanged only together with the shaders.
                    Paint hp = highlightPaint;
                    Paint sp = shadowPaint;
                    HashMap bCache = bitmapCache;
                    // swap the shaders and bitmaps of the dragged piece and the piece it was dropped on
                    if (hp != null && hp.getShader() != null && sp != null && sp.getShader() != null){

                        // Each shader takes the other's local matrix, so after the swap both keep
                        // their on-screen placement until the refit below.
                        BitmapShader tempShader = (BitmapShader) hp.getShader();
                        Matrix tMatrix = new Matrix();
                        Matrix tempMatrix = new Matrix();
                        hp.getShader().getLocalMatrix(tMatrix);
                        sp.getShader().getLocalMatrix(tempMatrix);

                        hp.setShader(sp.getShader());
                        hp.getShader().setLocalMatrix(tempMatrix);

                        sp.setShader(tempShader);
                        sp.getShader().setLocalMatrix(tMatrix);

                        // Exchanges the two cache entries by remove and put. Dropping onto the
                        // dragged piece itself (hoverPiece equal to markerIndex) puts the same
                        // bitmap back.
                        Bitmap b = (Bitmap) bCache.remove(markerIndex);
                        bCache.put(markerIndex, (Bitmap) bCache.remove(hoverPiece));
                        bCache.put(hoverPiece, b);
                    }
                    RectF[] bds = bounds2;
                    Matrix[] mtx = matrices;
                    // Both pieces get a cover fit for their new bitmaps, and onDraw copies these
                    // matrices into the shaders on the next frame. A null cache entry leaves that
                    // matrix as it was.
                    fitBitmap(bds[markerIndex], (Bitmap) bCache.get(markerIndex), mtx[markerIndex]);
                    fitBitmap(bds[hoverPiece], (Bitmap) bCache.get(hoverPiece), mtx[hoverPiece]);
                    dropped = true;
                }
                // fall through
            case MotionEvent.ACTION_POINTER_UP:
                // Also reached from ACTION_UP, so a release of the last finger clears the pinch
                // state as well.
                if (activityHolder != null) {
                    activityHolder.activity.isBusy = false;
                }
                matrixValues = null;
                mode = 0;
                break;

            default:
        }
        // The edited matrix is copied into every piece whose region contains the original down
        // point, so it follows the piece grabbed at ACTION_DOWN even if the finger has since left
        // it. After a drop the refitted matrices are kept instead.
        for (int i = 0; i < count; i++) {
            if (!dropped && regions[i].contains((int) downX, (int) downY)) {
                matrices[i].set(baseMatrix);
            }
        }
        // Requests a redraw so the new matrices and marker position show.
        invalidate();
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(e);
        }
        // After this event, bounds follows the piece under the current finger position, which then
        // becomes the pivot for any later rotation.
        if (moved) {
            selectAt(e);
        }
        return true;
    }

    // Lays out four L-shaped corner cells around a centre square and draws them.
    public final void drawCells(final Canvas canvas) {
        Paint[] paintArr;
        Matrix[] matrixArr;
        Bitmap bitmap;

        // With width 900 and height 1200, piece 0 is the L shape
        // (0,0),(450,0),(450,300),(225,300),(225,600),(0,600). Pieces 1 to 3 turn it round the
        // other corners, and piece 4 is the centre rectangle (225,300)-(675,900), which is square
        // only when width equals height.
        Path[] paths = outlinePaths;
        paths[0].reset();
        paths[0].moveTo(0, 0);
        paths[0].lineTo(width / 2, 0);
        paths[0].lineTo(width / 2, height / 4);
        paths[0].lineTo(width / 4, height / 4);
        paths[0].lineTo(width / 4, height / 2);
        paths[0].lineTo(0, height / 2);
        paths[0].lineTo(0, 0);
        paths[0].close();

        Path[] borderPaths = fillPaths;
        borderPaths[0].reset();
        // Fill 0 is inset from the view edges and inset/2 from its inner edges: with inset 10 its
        // inner x edges are at 445 and 220.
        borderPaths[0].moveTo(0 + inset, 0 + inset);
        borderPaths[0].lineTo(width / 2 - inset / 2, 0 + inset);
        ViewMathUtils.lineToWithOffset(inset, 2.0F, height / 4, borderPaths[0], width / 2 - inset / 2);
        ViewMathUtils.lineToWithOffset(inset, 2.0F, height / 4, borderPaths[0], width / 4 - inset / 2);
        ViewMathUtils.lineToWithOffset(inset, 2.0F, height / 2, borderPaths[0], width / 4 - inset / 2);
        ViewMathUtils.lineToWithOffset(inset, 2.0F, height / 2, borderPaths[0], 0 + inset);
        borderPaths[0].lineTo(0 + inset, 0 + inset);
        borderPaths[0].close();

        paths[1].reset();
        paths[1].moveTo(width, 0);
        paths[1].lineTo(width, height / 2);
        paths[1].lineTo(width - width / 4, height / 2);
        paths[1].lineTo(width - width / 4, height / 4);
        paths[1].lineTo(width / 2, height / 4);
        paths[1].lineTo(width / 2, 0);
        paths[1].lineTo(width, 0);
        paths[1].close();

        borderPaths[1].reset();
        borderPaths[1].moveTo(width - inset, 0 + inset);
        ViewMathUtils.lineToWithOffset(inset, 2.0F, height / 2, borderPaths[1], width - inset);
        ViewMathUtils.lineToWithOffset(inset, 2.0F, height / 2, borderPaths[1], width - width / 4 + inset / 2);
        ViewMathUtils.lineToWithOffset(inset, 2.0F, height / 4, borderPaths[1], width - width / 4 + inset / 2);
        ViewMathUtils.lineToWithOffset(inset, 2.0F, height / 4, borderPaths[1], width / 2 + inset / 2);
        borderPaths[1].lineTo(width / 2 + inset / 2, 0 + inset);
        borderPaths[1].lineTo(width - inset, 0 + inset);
        borderPaths[1].close();

        paths[2].reset();
        paths[2].moveTo(width, height / 2);
        paths[2].lineTo(width - width / 4, height / 2);
        paths[2].lineTo(width - width / 4, height - height / 4);
        paths[2].lineTo(width / 2, height - height / 4);
        paths[2].lineTo(width / 2, height);
        paths[2].lineTo(width, height);
        paths[2].lineTo(width, height / 2);
        paths[2].close();

        borderPaths[2].reset();
        ViewMathUtils.moveToScaled(inset, 2.0F, height / 2, borderPaths[2], width - inset);
        StringUtils.lineToScaled(inset, 2.0F, height / 2, borderPaths[2], width - width / 4 + inset / 2);
        StringUtils.lineToScaled(inset, 2.0F, height - height / 4, borderPaths[2], width - width / 4 + inset / 2);
        StringUtils.lineToScaled(inset, 2.0F, height - height / 4, borderPaths[2], width / 2 + inset / 2);
        borderPaths[2].lineTo(width / 2 + inset / 2, height - inset);
        borderPaths[2].lineTo(width - inset, height - inset);
        StringUtils.lineToScaled(inset, 2.0F, height / 2, borderPaths[2], width - inset);
        borderPaths[2].close();

        paths[3].reset();
        paths[3].moveTo(0, height);
        paths[3].lineTo(width / 2, height);
        paths[3].lineTo(width / 2, height - height / 4);
        paths[3].lineTo(width / 4, height - height / 4);
        paths[3].lineTo(width / 4, height / 2);
        paths[3].lineTo(0, height / 2);
        paths[3].lineTo(0, height);
        paths[3].close();

        borderPaths[3].reset();
        borderPaths[3].moveTo(0 + inset, height - inset);
        borderPaths[3].lineTo(width / 2 - inset / 2, height - inset);
        StringUtils.lineToScaled(inset, 2.0F, height - height / 4, borderPaths[3], width / 2 - inset / 2);
        StringUtils.lineToScaled(inset, 2.0F, height - height / 4, borderPaths[3], width / 4 - inset / 2);
        StringUtils.lineToScaled(inset, 2.0F, height / 2, borderPaths[3], width / 4 - inset / 2);
        StringUtils.lineToScaled(inset, 2.0F, height / 2, borderPaths[3], 0 + inset);
        borderPaths[3].lineTo(0 + inset, height - inset);
        borderPaths[3].close();

        paths[4].reset();
        paths[4].moveTo(width / 4, height / 4);
        paths[4].lineTo(width - width / 4, height / 4);
        paths[4].lineTo(width - width / 4, height - height / 4);
        paths[4].lineTo(width / 4, height - height / 4);
        paths[4].lineTo(width / 4, height / 4);
        paths[4].close();

        borderPaths[4].reset();
        // The centre fill is inset/2 inside the rectangle's x edges, at 230 and 670 for width 900
        // and inset 10.
        ViewMathUtils.moveToScaled(inset, 2.0F, height / 4, borderPaths[4], width / 4 + inset / 2);
        StringUtils.lineToScaled(inset, 2.0F, height / 4, borderPaths[4], width - width / 4 - inset / 2);
        ViewMathUtils.lineToWithOffset(inset, 2.0F, height - height / 4, borderPaths[4], width - width / 4 - inset / 2);
        ViewMathUtils.lineToWithOffset(inset, 2.0F, height - height / 4, borderPaths[4], width / 4 + inset / 2);
        StringUtils.lineToScaled(inset, 2.0F, height / 4, borderPaths[4], width / 4 + inset / 2);
        borderPaths[4].close();

        // L shapes are not convex, so the path clip is needed to keep the inner notch of each L
        // out of its region.
        for (int i = 0; i < count; i++) {
            paths[i].computeBounds(bounds2[i], true);
            regions[i].set((int) bounds2[i].left, (int) bounds2[i].top,
                    (int) bounds2[i].right, (int) bounds2[i].bottom);
            regions[i].setPath(paths[i], regions[i]);
        }

        paintArr = paints;
        // The refit uses bounds2 from the loop above, whose box for an L covers its whole quarter
        // of the view.
        if (dirty) {
            RectF[] rectFArr = bounds2;
            matrixArr = matrices;
            for (int i = 0; i < count; i++) {
                bitmap = bitmapCache.get(i);
                applyShaderScale(matrixArr[i], rectFArr[i], bitmap, paintArr[i]);
            }
            dirty = false;
        }

        for (int i = 0; i < count; i++) {
            canvas.drawPath(borderPaths[i], paintArr[i]);
        }

        // The fixed 5 matches count 5 for this layout.
        drawPieces(paths, borderPaths, 5);

        canvas.drawBitmap(overlay, 0, 0, null);
    }


    /** Two triangles split along the diagonal from the top-left to the bottom-right corner. */
    public final void drawTwoPieces(Canvas canvas) {
        this.outlinePaths[0].reset();
        this.outlinePaths[0].moveTo(0.0f, 0.0f);
        this.outlinePaths[0].lineTo(0.0f, (float) this.height);
        this.outlinePaths[0].lineTo((float) this.width, (float) this.height);
        this.outlinePaths[0].lineTo(0.0f, 0.0f);
        this.outlinePaths[0].close();
        this.fillPaths[0].reset();
        // Each triangle's fill pulls its acute corner 2 × inset in along the diagonal. With inset
        // 10 on width 900, fill 0's corner is at x 880 and fill 1's at x 20.
        this.fillPaths[0].moveTo(0.0f + this.inset, 0.0f + this.inset);
        this.fillPaths[0].lineTo(0.0f + this.inset, ((float) this.height) - this.inset);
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
        // Regions for the two triangles are clipped along the diagonal, so a touch is given to the
        // half that contains it.
        this.outlinePaths[0].computeBounds(this.bounds2[0], true);
        this.regions[0].set((int) this.bounds2[0].left, (int) this.bounds2[0].top, (int) this.bounds2[0].right, (int) this.bounds2[0].bottom);
        this.regions[0].setPath(this.outlinePaths[0], this.regions[0]);
        this.outlinePaths[1].computeBounds(this.bounds2[1], true);
        this.regions[1].set((int) this.bounds2[1].left, (int) this.bounds2[1].top, (int) this.bounds2[1].right, (int) this.bounds2[1].bottom);
        this.regions[1].setPath(this.outlinePaths[1], this.regions[1]);
        // Refit only on the frame after dirty is raised.
        if (this.dirty) {
            for (int i = 0; i < this.count; i++) {
                applyShaderScale(this.matrices[i], this.bounds2[i], this.bitmapCache.get(i), this.paints[i]);
            }
            this.dirty = false;
        }
        canvas.drawPath(this.fillPaths[0], this.paints[0]);
        canvas.drawPath(this.fillPaths[1], this.paints[1]);
        // The fixed 2 matches count 2 for this layout.
        drawPieces(this.outlinePaths, this.fillPaths, 2);
        canvas.drawBitmap(this.overlay, 0.0f, 0.0f, (Paint) null);
    }

    /** Six pieces meeting at the centre, split into left and right halves. */
    public final void drawLayoutOne(Canvas canvas) {
        this.outlinePaths[0].reset();
        // With width 900 and height 1200, all six pieces touch the centre (450,600). Pieces 0 and
        // 1 are the top quadrilaterals reaching down to y 400 at the sides, pieces 2 and 3 the
        // side triangles between y 400 and 800, and pieces 4 and 5 the bottom quadrilaterals.
        this.outlinePaths[0].moveTo(0.0f, 0.0f);
        this.outlinePaths[0].lineTo(0.0f, (float) (this.height / 3));
        this.outlinePaths[0].lineTo((float) (this.width / 2), (float) (this.height / 2));
        this.outlinePaths[0].lineTo((float) (this.width / 2), 0.0f);
        this.outlinePaths[0].lineTo(0.0f, 0.0f);
        this.outlinePaths[0].close();
        this.fillPaths[0].reset();
        this.fillPaths[0].moveTo(0.0f + this.inset, 0.0f + this.inset);
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, this.height / 3, this.fillPaths[0], 0.0f + this.inset);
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
        this.outlinePaths[2].moveTo(0.0f, (float) (this.height / 3));
        this.outlinePaths[2].lineTo((float) (this.width / 2), (float) (this.height / 2));
        this.outlinePaths[2].lineTo(0.0f, (float) (this.height - (this.height / 3)));
        this.outlinePaths[2].lineTo(0.0f, (float) (this.height / 3));
        this.outlinePaths[2].close();
        this.fillPaths[2].reset();
        this.fillPaths[2].moveTo(0.0f + this.inset, ((float) (this.height / 3)) + this.inset);
        // The side triangle fills stop inset short of the centre horizontally: x 440 for fill 2
        // and 460 for fill 3 with inset 10.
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
        // Regions for all six pieces are clipped to their outlines, which meet at the centre
        // point.
        for (int i = 0; i < this.count; i++) {
            this.outlinePaths[i].computeBounds(this.bounds2[i], true);
            this.regions[i].set((int) this.bounds2[i].left, (int) this.bounds2[i].top, (int) this.bounds2[i].right, (int) this.bounds2[i].bottom);
            this.regions[i].setPath(this.outlinePaths[i], this.regions[i]);
        }
        if (this.dirty) {
            for (int i = 0; i < this.count; i++) {
                applyShaderScale(this.matrices[i], this.bounds2[i], this.bitmapCache.get(i), this.paints[i]);
                this.dirty = false;
            }
        }
        for (int i = 0; i < this.count; i++) {
            canvas.drawPath(this.fillPaths[i], this.paints[i]);
        }
        // The fixed 6 matches count 6 for this layout.
        drawPieces(this.outlinePaths, this.fillPaths, 6);
        canvas.drawBitmap(this.overlay, 0.0f, 0.0f, (Paint) null);
    }

    /** Six pieces in three rows with slanted vertical borders. */
    public final void drawLayoutTwo(Canvas canvas) {
        this.outlinePaths[0].reset();
        // With width 900 and height 1200 the rows split at y 400 and 800. The top and bottom rows
        // divide along slants between x 600 and 750 (w - w/3 and w/2 + w/3), and the middle row
        // along the slant from (300,400) to (525,800) (w/3 and w/3 + w/4).
        this.outlinePaths[0].moveTo(0.0f, 0.0f);
        this.outlinePaths[0].lineTo((float) (this.width - (this.width / 3)), 0.0f);
        this.outlinePaths[0].lineTo((float) ((this.width / 2) + (this.width / 3)), (float) (this.height / 3));
        this.outlinePaths[0].lineTo(0.0f, (float) (this.height / 3));
        this.outlinePaths[0].lineTo(0.0f, 0.0f);
        this.outlinePaths[0].close();
        this.fillPaths[0].reset();
        this.fillPaths[0].moveTo(0.0f + this.inset, 0.0f + this.inset);
        // Fill 0 stays inset/2 left of the slant: x 595 at the top and 745 at y 400 for inset 10.
        this.fillPaths[0].lineTo(((float) (this.width - (this.width / 3))) - (this.inset / 2.0f), 0.0f + this.inset);
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, this.height / 3, this.fillPaths[0], ((float) ((this.width / 2) + (this.width / 3))) - (this.inset / 2.0f));
        ViewMathUtils.lineToWithOffset(this.inset, 2.0f, this.height / 3, this.fillPaths[0], 0.0f + this.inset);
        this.fillPaths[0].lineTo(0.0f + this.inset, 0.0f + this.inset);
        this.fillPaths[0].close();
        this.outlinePaths[1].reset();
        this.outlinePaths[1].moveTo(0.0f, (float) (this.height / 3));
        this.outlinePaths[1].lineTo(0.0f, (float) (this.height - (this.height / 3)));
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
        this.outlinePaths[4].lineTo((float) ((this.width / 2) + (this.width / 3)), (float) this.height);
        this.outlinePaths[4].lineTo((float) (this.width - (this.width / 3)), (float) (this.height - (this.height / 3)));
        this.outlinePaths[4].lineTo(0.0f, (float) (this.height - (this.height / 3)));
        this.outlinePaths[4].close();
        this.fillPaths[4].reset();
        ViewMathUtils.moveToScaled(this.inset, 2.0f, this.height - (this.height / 3), this.fillPaths[4], this.inset + 0.0f);
        ViewMathUtils.moveToScaled(this.inset, 2.0f, this.height - (this.height / 3), this.fillPaths[4], this.inset + 0.0f);
        this.fillPaths[4].lineTo(0.0f + this.inset, ((float) this.height) - this.inset);
        this.fillPaths[4].lineTo(((float) ((this.width / 2) + (this.width / 3))) - (this.inset / 2.0f), ((float) this.height) - this.inset);
        StringUtils.lineToScaled(this.inset, 2.0f, this.height - (this.height / 3), this.fillPaths[4], ((float) (this.width - (this.width / 3))) - (this.inset / 2.0f));
        StringUtils.lineToScaled(this.inset, 2.0f, this.height - (this.height / 3), this.fillPaths[4], this.inset + 0.0f);
        this.fillPaths[4].close();
        this.outlinePaths[5].reset();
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
        // Every piece here has a slanted side, so each region depends on the path clip.
        for (int i = 0; i < this.count; i++) {
            this.outlinePaths[i].computeBounds(this.bounds2[i], true);
            this.regions[i].set((int) this.bounds2[i].left, (int) this.bounds2[i].top, (int) this.bounds2[i].right, (int) this.bounds2[i].bottom);
            this.regions[i].setPath(this.outlinePaths[i], this.regions[i]);
        }
        if (this.dirty) {
            for (int i = 0; i < this.count; i++) {
                applyShaderScale(this.matrices[i], this.bounds2[i], this.bitmapCache.get(i), this.paints[i]);
                this.dirty = false;
            }
        }
        for (int i = 0; i < this.count; i++) {
            canvas.drawPath(this.fillPaths[i], this.paints[i]);
        }
        // The fixed 6 matches count 6 for this layout.
        drawPieces(this.outlinePaths, this.fillPaths, 6);
        canvas.drawBitmap(this.overlay, 0.0f, 0.0f, (Paint) null);
    }


	public void setCloseFooterMenu(final CloseFooterMenuListener closeFooterMenu)
	{
	}

	/**
	 * Switches the border to a solid color. fillPaint is created if needed, its shader is cleared
	 * and its color set, and bitmap becomes a view-sized mask filled with that color, which onDraw
	 * then tiles as the border shader. Before the first layout, width or height is 0, createMask
	 * returns null, and onDraw falls back to backgroundColor or white.
	 */
	public void setPatternPaintColor(final int color)
	{
		setBackgroundResource(0);
		if(null == fillPaint)
		{
			fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		}
		fillPaint.setShader(null);
		fillPaint.setColor(color);
		bitmap = this.createMask(fillPaint);
		// Also sets the view's own background to the same color after the resource was cleared
		// above.
		setBackgroundColor(color);
		// postInvalidate may be called from any thread.
		postInvalidate();
	}

	// Eight pieces: four corner wedges, two side strips and a centre rectangle.
	public final void drawPatternOne(final Canvas canvas)
	{
		// With width 900 and height 1200 piece 7 is the centre rectangle (300,400)-(600,800).
		// Piece 5 covers the whole right strip from x 600 to the edge, narrowing to the right
		// corners. Pieces 0 and 6 fill the top band, pieces 2 and 3 the bottom band, and pieces 1
		// and 4 the left strip above and below y 600.
		this.outlinePaths[0].reset();
		this.outlinePaths[0].moveTo(0, 0);
		this.outlinePaths[0].lineTo(this.width / 2, 0);
		this.outlinePaths[0].lineTo(this.width / 2, this.height / 3);
		this.outlinePaths[0].lineTo(this.width / 3, this.height / 3);
		this.outlinePaths[0].lineTo(0, 0);
		this.outlinePaths[0].close();
		this.fillPaths[0].reset();
		// Fill 0 starts 1.5 × inset from the left at the corner its diagonal shares with piece 1:
		// (15, 10) with inset 10.
		this.fillPaths[0].moveTo(this.inset + 0 + this.inset / 2, this.inset + 0);
		this.fillPaths[0].lineTo(this.width / 2 - this.inset / 2, this.inset + 0);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height / 3, this.fillPaths[0], this.width / 2
				- this.inset / 2);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height / 3, this.fillPaths[0], this.width / 3
				+ this.inset / 2);
		this.fillPaths[0].lineTo(this.inset + 0 + this.inset / 2, this.inset + 0);
		this.fillPaths[0].close();
		this.outlinePaths[1].reset();
		this.outlinePaths[1].moveTo(0, 0);
		this.outlinePaths[1].lineTo(0, this.height / 2);
		this.outlinePaths[1].lineTo(this.width / 3, this.height / 2);
		this.outlinePaths[1].lineTo(this.width / 3, this.height / 3);
		this.outlinePaths[1].lineTo(0, 0);
		this.outlinePaths[1].close();
		this.fillPaths[1].reset();
		ViewMathUtils.moveToScaled(inset, 2, inset + 0, this.fillPaths[1], inset + 0);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height / 2, this.fillPaths[1], inset
				+ 0);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height / 2, this.fillPaths[1], this.width
				/ 3 - this.inset / 2);
		ListUtils.lineToShifted(inset, 2, this.height / 3, this.fillPaths[1], this.width / 3 - this.inset / 2);
		ListUtils.lineToShifted(inset, 2, inset + 0, this.fillPaths[1], inset + 0);
		this.fillPaths[1].close();
		this.outlinePaths[2].reset();
		this.outlinePaths[2].moveTo(0, this.height);
		this.outlinePaths[2].lineTo(this.width / 2, this.height);
		this.outlinePaths[2].lineTo(this.width / 2, this.height - this.height / 3);
		this.outlinePaths[2].lineTo(this.width / 3, this.height - this.height / 3);
		this.outlinePaths[2].lineTo(0, this.height);
		this.outlinePaths[2].close();
		this.fillPaths[2].reset();
		this.fillPaths[2].moveTo(this.inset + 0 + this.inset / 2, this.height - this.inset);
		this.fillPaths[2].lineTo(this.width / 2 - this.inset / 2, this.height - this.inset);
		ListUtils.lineToShifted(inset, 2, this.height - this.height / 3, this.fillPaths[2], this.width / 2
				- this.inset / 2);
		ListUtils.lineToShifted(inset, 2, this.height - this.height / 3, this.fillPaths[2], this.width / 3
				+ this.inset / 2);
		this.fillPaths[2].lineTo(this.inset + 0 + this.inset / 2, this.height - this.inset);
		this.fillPaths[2].close();
		this.outlinePaths[3].reset();
		this.outlinePaths[3].moveTo(this.width / 2, this.height);
		this.outlinePaths[3].lineTo(this.width, this.height);
		this.outlinePaths[3].lineTo(this.width - this.width / 3, this.height - this.height / 3);
		this.outlinePaths[3].lineTo(this.width / 2, this.height - this.height / 3);
		this.outlinePaths[3].lineTo(this.width / 2, this.height);
		this.outlinePaths[3].close();
		this.fillPaths[3].reset();
		this.fillPaths[3].moveTo(this.width / 2 + this.inset / 2, this.height - this.inset);
		this.fillPaths[3].lineTo(this.width - this.inset - this.inset / 2, this.height - this.inset);
		ListUtils.lineToShifted(inset, 2, this.height - this.height / 3, this.fillPaths[3], this.width
				- this.width / 3 - this.inset / 2);
		ListUtils.lineToShifted(inset, 2, this.height - this.height / 3, this.fillPaths[3], this.width / 2
				+ this.inset / 2);
		this.fillPaths[3].lineTo(this.width / 2 + this.inset / 2, this.height - this.inset);
		this.fillPaths[3].close();
		this.outlinePaths[4].reset();
		this.outlinePaths[4].moveTo(0, this.height / 2);
		this.outlinePaths[4].lineTo(0, this.height);
		this.outlinePaths[4].lineTo(this.width / 3, this.height - this.height / 3);
		this.outlinePaths[4].lineTo(this.width / 3, this.height / 2);
		this.outlinePaths[4].lineTo(0, this.height / 2);
		this.outlinePaths[4].close();
		this.fillPaths[4].reset();
		ViewMathUtils.moveToScaled(inset, 2, this.height / 2, this.fillPaths[4], inset + 0);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height - inset, this.fillPaths[4], inset
				+ 0);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height - this.height / 3, this.fillPaths[4],
				this.width / 3 - this.inset / 2);
		ListUtils.lineToShifted(inset, 2, this.height / 2, this.fillPaths[4], this.width / 3 - this.inset / 2);
		ListUtils.lineToShifted(inset, 2, this.height / 2, this.fillPaths[4], inset + 0);
		this.fillPaths[4].close();
		this.outlinePaths[5].reset();
		this.outlinePaths[5].moveTo(this.width, this.height);
		this.outlinePaths[5].lineTo(this.width - this.width / 3, this.height - this.height / 3);
		this.outlinePaths[5].lineTo(this.width - this.width / 3, this.height / 3);
		this.outlinePaths[5].lineTo(this.width, 0);
		this.outlinePaths[5].lineTo(this.width, this.height);
		this.outlinePaths[5].close();
		this.fillPaths[5].reset();
		// Fill 5 starts 1.5 × inset above the bottom at its acute bottom-right corner: (890, 1185)
		// for width 900, height 1200 and inset 10.
		this.fillPaths[5].moveTo(this.width - this.inset, this.height - this.inset
				- this.inset / 2);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height - this.height / 3, this.fillPaths[5],
				this.width - this.width / 3 + this.inset / 2);
		ListUtils.lineToShifted(inset, 2, this.height / 3, this.fillPaths[5], this.width - this.width / 3
				+ this.inset / 2);
		ListUtils.lineToShifted(inset, 2, inset + 0, this.fillPaths[5], this.width - this.inset);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height - this.inset, this.fillPaths[5],
				this.width - this.inset);
		this.fillPaths[5].close();
		this.outlinePaths[6].reset();
		this.outlinePaths[6].moveTo(this.width, 0);
		this.outlinePaths[6].lineTo(this.width / 2, 0);
		this.outlinePaths[6].lineTo(this.width / 2, this.height / 3);
		this.outlinePaths[6].lineTo(this.width - this.width / 3, this.height / 3);
		this.outlinePaths[6].lineTo(this.width, 0);
		this.outlinePaths[6].close();
		this.fillPaths[6].reset();
		this.fillPaths[6].moveTo(this.width - this.inset - this.inset / 2, inset + 0);
		this.fillPaths[6].lineTo(this.width / 2 + this.inset / 2, inset + 0);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height / 3, this.fillPaths[6], this.width
				/ 2 + this.inset / 2);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height / 3, this.fillPaths[6], this.width
				- this.width / 3 - this.inset / 2);
		this.fillPaths[6].lineTo(this.width - this.inset - this.inset / 2, inset + 0);
		this.fillPaths[6].close();
		this.outlinePaths[7].reset();
		this.outlinePaths[7].moveTo(this.width / 3, this.height / 3);
		this.outlinePaths[7].lineTo(this.width - this.width / 3, this.height / 3);
		this.outlinePaths[7].lineTo(this.width - this.width / 3, this.height - this.height / 3);
		this.outlinePaths[7].lineTo(this.width / 3, this.height - this.height / 3);
		this.outlinePaths[7].lineTo(this.width / 3, this.height / 3);
		this.outlinePaths[7].close();
		this.fillPaths[7].reset();
		ViewMathUtils.moveToScaled(inset, 2, this.height / 3, this.fillPaths[7], this.width
				/ 3 + this.inset / 2);
		ListUtils.lineToShifted(inset, 2, this.height / 3, this.fillPaths[7], this.width - this.width / 3
				- this.inset / 2);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height - this.height / 3, this.fillPaths[7],
				this.width - this.width / 3 - this.inset / 2);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height - this.height / 3, this.fillPaths[7],
				this.width / 3 + this.inset / 2);
		ListUtils.lineToShifted(inset, 2, this.height / 3, this.fillPaths[7], this.width / 3 + this.inset / 2);
		this.fillPaths[7].close();
		// Regions are clipped to the outlines, including the triangular corner pieces whose
		// bounding boxes overlap their neighbours'.
		for(int k = 0; k < this.count; ++ k)
		{
			this.outlinePaths[k].computeBounds(this.bounds2[k], true);
			this.regions[k].set((int) this.bounds2[k].left, (int) this.bounds2[k].top,
					(int) this.bounds2[k].right, (int) this.bounds2[k].bottom);
			this.regions[k].setPath(this.outlinePaths[k], this.regions[k]);
		}
		if(this.dirty)
		{
			for(int k = 0; k < this.count; ++ k)
			{
				this.applyShaderScale(this.matrices[k], this.bounds2[k],
						this.bitmapCache.get(k), this.paints[k]);
				this.dirty = false;
			}
		}
		for(int k = 0; k < this.count; ++ k)
		{
			canvas.drawPath(this.fillPaths[k], this.paints[k]);
		}
		// The fixed 8 matches count 8 for this layout.
		this.drawPieces(this.outlinePaths, this.fillPaths, 8);
		canvas.drawBitmap(this.overlay, 0.0f, 0.0f, null);
	}

	// Eight triangular pieces meeting in the centre.
	public final void drawPatternTwo(final Canvas canvas)
	{
		// With width 900 and height 1200, each of the eight triangles has one side along half of a
		// view edge and its third vertex at the centre (450,600). Pieces 0 and 1 share the top
		// edge, 2 and 3 the left, 4 and 5 the bottom, and 6 and 7 the right.
		this.outlinePaths[0].reset();
		this.outlinePaths[0].moveTo(0, 0);
		this.outlinePaths[0].lineTo(this.width / 2, 0);
		this.outlinePaths[0].lineTo(this.width / 2, this.height / 2);
		this.outlinePaths[0].lineTo(0, 0);
		this.outlinePaths[0].close();
		this.fillPaths[0].reset();
		ViewMathUtils.moveToScaled(inset, 2, 0, this.fillPaths[0], inset + 0);
		ListUtils.lineToShifted(inset, 2, 0, this.fillPaths[0], this.width / 2 - this.inset / 4);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height / 2, this.fillPaths[0], this.width
				/ 2 - this.inset / 4);
		ListUtils.lineToShifted(inset, 2, 0, this.fillPaths[0], inset + 0);
		this.fillPaths[0].close();
		this.outlinePaths[1].reset();
		this.outlinePaths[1].moveTo(this.width / 2, 0);
		this.outlinePaths[1].lineTo(this.width / 2, this.height / 2);
		this.outlinePaths[1].lineTo(this.width, 0);
		this.outlinePaths[1].lineTo(this.width / 2, 0);
		this.outlinePaths[1].close();
		this.fillPaths[1].reset();
		ViewMathUtils.moveToScaled(inset, 2, 0, this.fillPaths[1], this.inset / 4 + this.width / 2);
		// Fill 1's vertical side is inset/4 right of x 450 and ends inset above the centre:
		// (452.5, 590) with inset 10.
		this.fillPaths[1].lineTo(this.inset / 4 + this.width / 2, this.height / 2 - this.inset);
		ListUtils.lineToShifted(inset, 2, 0, this.fillPaths[1], this.width - this.inset / 2);
		ListUtils.lineToShifted(inset, 2, 0, this.fillPaths[1], this.inset / 4 + this.width / 2);
		this.fillPaths[1].close();
		this.outlinePaths[2].reset();
		this.outlinePaths[2].moveTo(0, 0);
		this.outlinePaths[2].lineTo(this.width / 2, this.height / 2);
		this.outlinePaths[2].lineTo(0, this.height / 2);
		this.outlinePaths[2].lineTo(0, 0);
		this.outlinePaths[2].close();
		this.fillPaths[2].reset();
		ViewMathUtils.moveToScaled(inset, 2, 0, this.fillPaths[2], this.inset / 2 + 0);
		ViewMathUtils.lineToWithOffset(inset, 4, this.height / 2, this.fillPaths[2], this.width
				/ 2 - this.inset);
		ViewMathUtils.lineToWithOffset(inset, 4, this.height / 2, this.fillPaths[2], this.inset
				/ 2 + 0);
		ListUtils.lineToShifted(inset, 2, 0, this.fillPaths[2], this.inset / 2 + 0);
		this.fillPaths[2].close();
		this.outlinePaths[3].reset();
		this.outlinePaths[3].moveTo(0, this.height / 2);
		this.outlinePaths[3].lineTo(this.width / 2, this.height / 2);
		this.outlinePaths[3].lineTo(0, this.height);
		this.outlinePaths[3].lineTo(0, this.height / 2);
		this.outlinePaths[3].close();
		this.fillPaths[3].reset();
		ViewMathUtils.moveToScaled(inset, 4, this.height / 2, this.fillPaths[3], this.inset
				/ 2 + 0);
		ListUtils.lineToShifted(inset, 4, this.height / 2, this.fillPaths[3], this.width / 2 - this.inset / 2);
		this.fillPaths[3].lineTo(this.inset / 2 + 0, this.height - this.inset);
		ListUtils.lineToShifted(inset, 4, this.height / 2, this.fillPaths[3], this.inset / 2 + 0);
		this.fillPaths[3].close();
		this.outlinePaths[4].reset();
		this.outlinePaths[4].moveTo(0, this.height);
		this.outlinePaths[4].lineTo(this.width / 2, this.height / 2);
		this.outlinePaths[4].lineTo(this.width / 2, this.height);
		this.outlinePaths[4].lineTo(0, this.height);
		this.outlinePaths[4].close();
		this.fillPaths[4].reset();
		this.fillPaths[4].moveTo(this.inset / 2 + 0, this.height - this.inset / 2);
		// Fill 4 starts half an inset in from the bottom-left corner, (5, 1195), and its tip sits
		// inset/4 left of and inset below the centre, (447.5, 610), with inset 10.
		this.fillPaths[4].lineTo(this.width / 2 - this.inset / 4, this.height / 2 + this.inset);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height, this.fillPaths[4], this.width / 2
				- this.inset / 4);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height, this.fillPaths[4], this.inset / 2
				+ 0);
		this.fillPaths[4].close();
		this.outlinePaths[5].reset();
		this.outlinePaths[5].moveTo(this.width / 2, this.height);
		this.outlinePaths[5].lineTo(this.width / 2, this.height / 2);
		this.outlinePaths[5].lineTo(this.width, this.height);
		this.outlinePaths[5].lineTo(this.width / 2, this.height);
		this.outlinePaths[5].close();
		this.fillPaths[5].reset();
		this.fillPaths[5].moveTo(this.inset / 4 + this.width / 2, this.height - this.inset / 2);
		ListUtils.lineToShifted(inset, 2, this.height / 2, this.fillPaths[5], this.inset / 4 + this.width
				/ 2);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height, this.fillPaths[5], this.width
				- this.inset);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height, this.fillPaths[5], this.inset / 4
				+ this.width / 2);
		this.fillPaths[5].close();
		this.outlinePaths[6].reset();
		this.outlinePaths[6].moveTo(this.width, this.height);
		this.outlinePaths[6].lineTo(this.width / 2, this.height / 2);
		this.outlinePaths[6].lineTo(this.width, this.height / 2);
		this.outlinePaths[6].lineTo(this.width, this.height);
		this.outlinePaths[6].close();
		this.fillPaths[6].reset();
		this.fillPaths[6].moveTo(this.width - this.inset / 2, this.height - this.inset / 2);
		ListUtils.lineToShifted(inset, 4, this.height / 2, this.fillPaths[6], this.width / 2 + this.inset);
		ListUtils.lineToShifted(inset, 4, this.height / 2, this.fillPaths[6], this.width - this.inset / 2);
		ViewMathUtils.lineToWithOffset(inset, 2, this.height, this.fillPaths[6], this.width
				- this.inset / 2);
		this.fillPaths[6].close();
		this.outlinePaths[7].reset();
		this.outlinePaths[7].moveTo(this.width, this.height / 2);
		this.outlinePaths[7].lineTo(this.width / 2, this.height / 2);
		this.outlinePaths[7].lineTo(this.width, 0);
		this.outlinePaths[7].lineTo(this.width, this.height / 2);
		this.outlinePaths[7].close();
		this.fillPaths[7].reset();
		this.fillPaths[7].moveTo(this.width - this.inset / 2, this.height / 2 - this.inset / 4);
		ViewMathUtils.lineToWithOffset(inset, 4, this.height / 2, this.fillPaths[7], this.inset
				/ 2 + this.width / 2);
		this.fillPaths[7].lineTo(this.width - this.inset / 2, inset + 0);
		ViewMathUtils.lineToWithOffset(inset, 4, this.height / 2, this.fillPaths[7], this.width
				- this.inset / 2);
		this.fillPaths[7].close();
		// Eight triangles share the centre point, so each region depends on the path clip.
		for(int k = 0; k < this.count; ++ k)
		{
			this.outlinePaths[k].computeBounds(this.bounds2[k], true);
			this.regions[k].set((int) this.bounds2[k].left, (int) this.bounds2[k].top,
					(int) this.bounds2[k].right, (int) this.bounds2[k].bottom);
			this.regions[k].setPath(this.outlinePaths[k], this.regions[k]);
		}
		if(this.dirty)
		{
			for(int k = 0; k < this.count; ++ k)
			{
				this.applyShaderScale(this.matrices[k], this.bounds2[k],
						this.bitmapCache.get(k), this.paints[k]);
				this.dirty = false;
			}
		}
		for(int k = 0; k < this.count; ++ k)
		{
			canvas.drawPath(this.fillPaths[k], this.paints[k]);
		}
		// The fixed 8 matches count 8 for this layout.
		this.drawPieces(this.outlinePaths, this.fillPaths, 8);
		canvas.drawBitmap(this.overlay, 0.0f, 0.0f, null);
	}


    // Eight pieces: four corner cells and four side cells meeting at the centre.
    public final void drawGrid(Canvas canvas) {
        Path[] outlines = outlinePaths;
        Path[] fills = fillPaths;
        // With width 900 and height 1200 the corner cells are w/3 by h/3 rectangles such as
        // (0,0)-(300,400). Each side cell is a pentagon whose fifth vertex is the centre
        // (450,600), e.g. piece 1 is (0,400),(300,400),(450,600),(300,800),(0,800).
        outlines[0].reset();
        outlines[0].moveTo(0f, 0f);
        outlines[0].lineTo(width / 3, 0f);
        outlines[0].lineTo(width / 3, height / 3);
        outlines[0].lineTo(0f, height / 3);
        outlines[0].lineTo(0f, 0f);
        outlines[0].close();
        fills[0].reset();
        // Corner fills are shrunk by a full inset on every side, so fills on either side of a
        // shared edge end 2 × inset apart: fill 0 spans (10,10)-(290,390) with inset 10.
        fills[0].moveTo(0f + inset, 0f + inset);
        fills[0].lineTo(width / 3 - inset, 0f + inset);
        fills[0].lineTo(width / 3 - inset, height / 3 - inset);
        fills[0].lineTo(0f + inset, height / 3 - inset);
        fills[0].lineTo(0f + inset, 0f + inset);
        fills[0].close();

        outlines[1].reset();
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
        ViewMathUtils.lineToWithOffset(inset, 4f, height / 2, fills[1], (float) (width / 2) - inset);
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
        // The top cell's fill tip stops inset above the centre and inset/4 right of it: (452.5,
        // 590) with inset 10.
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
        ViewMathUtils.lineToWithOffset(inset, 4f, height / 2, fills[5], (float) (width / 2) + inset);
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
        // Corner regions equal their rectangles; the four pentagons are clipped where they meet at
        // the centre.
        for (int i = 0; i < count; i++) {
            outlines[i].computeBounds(bounds2[i], true);
            regions[i].set((int) bounds2[i].left, (int) bounds2[i].top, (int) bounds2[i].right, (int) bounds2[i].bottom);
            regions[i].setPath(outlines[i], regions[i]);
        }
        Paint[] piecePaints = paints;
        if (dirty) {
            for (int i = 0; i < count; i++) {
                applyShaderScale(matrices[i], bounds2[i], bitmapCache.get(i), piecePaints[i]);
                dirty = false;
            }
        }
        for (int i = 0; i < count; i++) {
            canvas.drawPath(fills[i], piecePaints[i]);
        }
        // The fixed 8 matches count 8 for this layout.
        drawPieces(outlines, fills, 8);
        canvas.drawBitmap(overlay, 0f, 0f, null);
    }

    // Three pieces: left, bottom and right wedges meeting at the centre.
    public final void drawWedges(Canvas canvas) {
        Path[] outlines = outlinePaths;
        Path[] fills = fillPaths;
        // With width 900 and height 1200, piece 0 is (0,0),(0,1200),(450,600),(450,0), piece 2 is
        // its mirror on the right, and piece 1 is the bottom triangle
        // (0,1200),(450,600),(900,1200).
        outlines[0].reset();
        outlines[0].moveTo(0f, 0f);
        outlines[0].lineTo(0f, (float) height);
        outlines[0].lineTo((float) (width / 2), (float) (height / 2));
        outlines[0].lineTo((float) (width / 2), 0f);
        outlines[0].lineTo(0f, 0f);
        outlines[0].close();
        fills[0].reset();
        fills[0].moveTo(0f + inset, 0f + inset);
        // Fill 0's bottom-left corner stops 1.5 × inset above the bottom, clear of the bottom
        // triangle's acute corner: y 1185 with inset 10.
        fills[0].lineTo(0f + inset, ((float) height - (inset / 2f + inset)));
        ViewMathUtils.lineToWithOffset(inset, 2f, height / 2, fills[0], (float) (width / 2) - inset / 2f);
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
        // Fill 1 starts 1.5 × inset in from the left edge at the bottom, x 15 with inset 10, and
        // ends 1.5 × inset from the right.
        fills[1].moveTo(0f + inset / 2f + inset, (float) height - inset);
        StringUtils.lineToScaled(inset, 4f, (float) (height / 2), fills[1], (float) (width / 2));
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
        ViewMathUtils.lineToWithOffset(inset, 2f, height / 2, fills[2], inset / 2f + (float) (width / 2));
        fills[2].lineTo((float) (width / 2) + inset / 2f, 0f + inset);
        fills[2].lineTo((float) width - inset, 0f + inset);
        fills[2].lineTo((float) width - inset, (float) height - (inset / 2f + inset));
        fills[2].close();
        // The three wedges meet at the centre, and their regions are clipped along the two
        // diagonals.
        for (int i = 0; i < count; i++) {
            outlines[i].computeBounds(bounds2[i], true);
            regions[i].set((int) bounds2[i].left, (int) bounds2[i].top, (int) bounds2[i].right, (int) bounds2[i].bottom);
            regions[i].setPath(outlines[i], regions[i]);
        }
        if (dirty) {
            for (int i = 0; i < count; i++) {
                applyShaderScale(matrices[i], bounds2[i], bitmapCache.get(i), paints[i]);
            }
            dirty = false;
        }
        for (int i = 0; i < count; i++) {
            canvas.drawPath(fills[i], paints[i]);
        }
        // The fixed 3 matches count 3 for this layout.
        drawPieces(outlines, fills, 3);
        canvas.drawBitmap(overlay, 0f, 0f, null);
    }

    // Three triangles split by two slanted lines from the top centre.
    public final void drawSlants(Canvas canvas) {
        Path[] outlines = outlinePaths;
        Path[] fills = fillPaths;
        // With width 900, piece 0 is (0,0),(0,h),(450,0), piece 1 is the triangle
        // (0,h),(450,0),(900,h), and piece 2 is (900,0),(450,0),(900,h).
        outlines[0].reset();
        outlines[0].moveTo(0f, 0f);
        outlines[0].lineTo(0f, (float) height);
        outlines[0].lineTo((float) (width / 2), 0f);
        outlines[0].lineTo(0f, 0f);
        outlines[0].close();
        fills[0].reset();
        fills[0].moveTo(0f + inset, 0f + inset);
        ViewMathUtils.lineToWithOffset(inset, 2f, (float) height - inset, fills[0], 0f + inset);
        // Fills 0 and 1 meet the top apex only inset/4 either side of x 450 (447.5 and 452.5 with
        // inset 10), while fill 2 stops a full inset away at 460.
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
        fills[2].lineTo((float) (width / 2) + inset, 0f + inset);
        ViewMathUtils.lineToWithOffset(inset, 2f, (float) height - inset, fills[2], (float) width - inset);
        fills[2].lineTo((float) width - inset, 0f + inset);
        fills[2].close();
        // Every piece here is a triangle, so each region depends on the path clip.
        for (int i = 0; i < count; i++) {
            outlines[i].computeBounds(bounds2[i], true);
            regions[i].set((int) bounds2[i].left, (int) bounds2[i].top, (int) bounds2[i].right, (int) bounds2[i].bottom);
            regions[i].setPath(outlines[i], regions[i]);
        }
        if (dirty) {
            for (int i = 0; i < count; i++) {
                applyShaderScale(matrices[i], bounds2[i], bitmapCache.get(i), paints[i]);
            }
            dirty = false;
        }
        for (int i = 0; i < count; i++) {
            canvas.drawPath(fills[i], paints[i]);
        }
        // The fixed 3 matches count 3 for this layout.
        drawPieces(outlines, fills, 3);
        canvas.drawBitmap(overlay, 0f, 0f, null);
    }


    /**
     * Three triangles. Piece 2 is the lower-right half below the diagonal from (w,0) to (0,h). The
     * upper-left half is split at that diagonal's midpoint (w/2,h/2) into piece 0 on the left edge
     * and piece 1 on the top edge. With width 900 and height 1200 the split point is (450,600).
     */
    public final void drawLeftFold(Canvas canvas) {
        int drawIndex = 0;
        outlinePaths[0].reset();
        outlinePaths[0].moveTo(0.0f, 0.0f);
        outlinePaths[0].lineTo(0.0f, (float) height);
        outlinePaths[0].lineTo((float) (width / 2), (float) (height / 2));
        outlinePaths[0].lineTo(0.0f, 0.0f);
        outlinePaths[0].close();
        Path fill0 = fillPaths[0];
        fill0.reset();
        Path p0 = fillPaths[0];
        float origin = (float) 0;
        // The locals such as origin and insetA hold only 0 or copies of inset. Fill 0 starts at
        // (inset/2, inset), e.g. (5,10) for inset 10.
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
        // Fill 2 starts half an inset in from the bottom-right corner, (895, 1195) for width 900,
        // height 1200 and inset 10.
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
            // Outlines are rebuilt into bounds2 and regions on every draw, so touch tests match
            // the current size.
            outlinePaths[pieceIndex].computeBounds(bounds2[pieceIndex], true);
            Region region = regions[pieceIndex];
            RectF bounds = bounds2[pieceIndex];
            region.set((int) bounds.left,
                    (int) bounds.top,
                    (int) bounds.right,
                    (int) bounds.bottom);
            Region pieceRegion = regions[pieceIndex];
            pieceRegion.setPath(outlinePaths[pieceIndex], pieceRegion);
        }

        // The refit walks all count pieces and needs bounds2 from the loop above.
        boolean bool = dirty;
        Paint[] paints2 = paints;
        if (bool) {
            int shaderIndex = 0;
            int shaderCount = count;

            while (shaderIndex < shaderCount) {
                Matrix m = matrices[shaderIndex];
                RectF rect = bounds2[shaderIndex];
                Bitmap bitmap = bitmapCache.get(shaderIndex);
                Paint paintEntry = paints2[shaderIndex];
                applyShaderScale(m, rect, bitmap, paintEntry);
                ++shaderIndex;
            }
            dirty = false;
        }

        // Fills are drawn in index order before the overlay.
        while (drawIndex < count) {
            canvas.drawPath(fillPaths[drawIndex], paints2[drawIndex]);
            ++drawIndex;
        }
        // The fixed 3 matches count 3 for this layout.
        drawPieces(outlinePaths, fillPaths, 3);
        Bitmap overlayBitmap = overlay;
        float size = (float) 0;
        canvas.drawBitmap(overlayBitmap, size, size, null);
    }

    /**
     * Mirror of drawLeftFold across the other diagonal. Piece 0 is the lower-left half below the
     * diagonal from (0,0) to (w,h). The upper-right half is split at that diagonal's midpoint into
     * piece 1 on the top edge and piece 2 on the right edge.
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
        // Fill 0's bottom-right corner sits inset + inset/6 from the right edge, about x 888.3 for
        // width 900 and inset 10.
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
        // Fill 2 keeps inset/2 from the right edge and a full inset from the bottom: (895, 1190)
        // with the same sizes.
        p20.moveTo(startX - this.inset / 2, (float) height - this.inset);
        Path p23 = fillPaths[2];
        float lineX = (float) width;
        p23.lineTo(lineX - this.inset / 2, 0F + this.inset);
        Path p25 = fillPaths[2];
        float midX = (float) (width / 2) + this.inset / 4;
        ViewMathUtils.lineToWithOffset(this.inset, 6, height / 2, p25, midX);
        Path p29 = fillPaths[2];
        p29.lineTo((float) width - this.inset / 2, (float) height - this.inset);
        fillPaths[2].close();

        // Same region rebuild as the other layouts, written as a while loop over count.
        int pieceIndex = 0;
        int pieceCount = count;

        // Rebuild the hit-test regions from the outline paths
        while (true) {
            if (pieceIndex >= pieceCount) {
                break;
            }

            outlinePaths[pieceIndex].computeBounds(bounds2[pieceIndex], true);

            Region region = regions[pieceIndex];
            RectF bounds = bounds2[pieceIndex];
            region.set((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);

            Region pieceRegion = regions[pieceIndex];
            pieceRegion.setPath(outlinePaths[pieceIndex], pieceRegion);
            ++pieceIndex;
        }

        // Refit only on the frame after dirty is raised.
        if (this.dirty) {
            int shaderIndex = 0;
            int shaderCount = this.count;

            while (shaderIndex < shaderCount) {
                Matrix matrix = this.matrices[shaderIndex];
                RectF pieceBounds = this.bounds2[shaderIndex];
                Bitmap b = this.bitmapCache.get(shaderIndex);
                Paint paint = this.paints[shaderIndex];
                this.applyShaderScale(matrix, pieceBounds, b, paint);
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
        // The fixed 3 matches count 3 for this layout.
        drawPieces(outlinePaths, fillPaths, 3);
        canvas.drawBitmap(this.overlay, (float) 0, (float) 0, (Paint) null);
    }

    /**
     * Creates the view only. The per-piece arrays, paints, matrices, fillPaint and bitmapCache are
     * not created here, so they must be assigned before the first draw or touch.
     */
    public CollageView2(Context context) {
        super(context);
    }
}
