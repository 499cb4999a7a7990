package unnamed;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;

public final class CollageView2 extends View {
    private static final float MIN_ZOOM = 0.3f;
    public int DRAGGING;
    public int ZOOMING;
    public static CollageDialogClickListener activityHolder;
    public int width;
    public int height;
    public float inset;
    public Bitmap bitmap;
    public HashMap bitmapCache;
    public Bitmap overlay;
    public Canvas drawCanvas;
    public Path[] outlinePaths;
    public Path[] fillPaths;
    public RectF[] bounds2;
    public Paint[] paints;
    public Paint highlightPaint;
    public Paint shadowPaint;
    public Matrix[] matrices;
    public Region[] regions;
    public int count;
    public int markerIndex;           // swapping indices
    public int hoverPiece;

    public boolean dirty;
    public boolean showClip;
    public Rect bounds;
    public GestureDetector gestureDetector;
    public float[] matrixValues;
    public float scale;
    public float markerX;
    public float markerY;
    public boolean moved;
    public boolean dragging;
    public PointF startPoint;
    public PointF pinchCenter;
    public float rotation;
    public Matrix baseMatrix;
    public Matrix inverseMatrix;
    public int mode;
    public float downX;
    public float downY;

    @Override
    public final boolean onTouchEvent(final MotionEvent e) {
        // Touches are consumed only while dragging is set; otherwise the gesture is declined by
        // returning false, which also clears moved and showClip so no stale drop or clip outline
        // survives into the next gesture.
        if (dragging) {
            markerX = e.getX();
            markerY = e.getY();
        } else {
            moved = false;
            showClip = false;
            return false;
        }
        switch (e.getAction() & MotionEvent.ACTION_MASK) {


            case MotionEvent.ACTION_DOWN:
                if (activityHolder != null) {
                    activityHolder.activity.loadingFlag = true;
                }
                showClip = true;
                downX = e.getX();
                downY = e.getY();
                for (int i = 0; i < count; i++) {
                    // Later pieces win when regions overlap, because every match overwrites
                    // baseMatrix and bounds; bounds keeps its old value if no piece contains the
                    // point.
                    if (regions[i].contains((int) downX, (int) downY)) {
                        baseMatrix.set(matrices[i]);
                        regions[i].getBounds(bounds);
                    }
                }
                // inverseMatrix holds the matrix as it was at gesture start, and each MOVE
                // rebuilds from it, so translations and scales do not accumulate frame by frame.
                inverseMatrix.set(baseMatrix);
                startPoint.set(e.getX(), e.getY());
                mode = DRAGGING;
                selectAt(e);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                if (activityHolder != null) {
                    activityHolder.activity.loadingFlag = true;
                }
                // rotation holds the starting finger distance here, not an angle; it is the
                // divisor for the pinch scale in ACTION_MOVE.
                rotation = pointerDistance(e);
                // Zoom is entered only when the fingers start more than 10 px apart, which keeps
                // the later division by this distance away from zero.
                if (rotation > 10f) {
                    inverseMatrix.set(baseMatrix);
                    pinchCenter.set((e.getX(0) + e.getX(1)) / 2,
                            (e.getY(0) + e.getY(1)) / 2);
                    mode = ZOOMING;
                }
                matrixValues = new float[4];
                matrixValues[0] = e.getX(0);
                matrixValues[1] = e.getX(1);
                matrixValues[2] = e.getY(0);
                matrixValues[3] = e.getY(1);
                // scale holds the starting angle between the two pointers in degrees, not a zoom
                // factor; ACTION_MOVE rotates by the change from this angle.
                scale = (float) Math.toDegrees(Math.atan2(e.getY(0) - e.getY(1),
                        e.getX(0) - e.getX(1)));
                break;

            case MotionEvent.ACTION_MOVE:
                if (activityHolder != null) {
                    activityHolder.activity.loadingFlag = true;
                }
                if (mode == DRAGGING) {
                    if (!moved) {
                        // Translation is always measured from startPoint against the gesture-start
                        // matrix, so a finger moved 30 px right gives a postTranslate of exactly
                        // 30, not a running sum.
                        baseMatrix.set(inverseMatrix);
                        baseMatrix.postTranslate(
                                e.getX() - startPoint.x, e.getY() - startPoint.y);
                    }
                } else if (mode == ZOOMING) {
                    float newDistance = pointerDistance(e);
                    if (newDistance > 10f) {
                        baseMatrix.set(inverseMatrix);
                        // Example: fingers starting 200 px apart and now 300 px apart give tScale
                        // 1.5 around the initial pinch centre.
                        float tScale = (newDistance / rotation);
                        baseMatrix.postScale(tScale, tScale, pinchCenter.x, pinchCenter.y);
                    }
                    float currentScale = getScale();
                    // The zoom is clamped from below: at a current scale of 0.2 a further factor
                    // of 1.5 is applied, bringing it back to 0.3.
                    if (currentScale < MIN_ZOOM) {
                        float scale = MIN_ZOOM / currentScale;
                        baseMatrix.postScale(scale, scale, pinchCenter.x, pinchCenter.y);
                    }
                    // matrixValues is non-null only between POINTER_DOWN and the next UP or
                    // POINTER_UP, so rotation is applied only during a two-finger gesture.
                    if (matrixValues != null) {
                        float getX = e.getX(0) - e.getX(1);
                        float getY = e.getY(0) - e.getY(1);
                        float rotation = (float) Math.toDegrees(Math.atan2(getY, getX));
                        // Rotation is about the centre of the touched piece's region, not the
                        // pinch centre, so the piece turns in place while it is scaled about the
                        // fingers.
                        baseMatrix.postRotate(rotation - this.scale, bounds.exactCenterX(),
                                bounds.exactCenterY());
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (activityHolder != null) {
                    activityHolder.activity.loadingFlag = false;
                }
                showClip = false;
                if (moved) {
                    moved = false;
                    // Searching from the highest index down picks the topmost piece under the drop
                    // point; hoverPiece keeps its previous value if nothing is hit.
                    for (int i = count - 1; i >= 0; i--) {
                        if (regions[i].contains((int) e.getX(), (int) e.getY())) {
                            shadowPaint = paints[i];
                            hoverPiece = i;
                            break;
                        }
                    }
                    Paint hp = highlightPaint;
                    Paint sp = shadowPaint;
                    HashMap bCache = bitmapCache;
                    // swap the shaders and bitmaps of the dragged piece and the piece it was dropped on
                    if (hp != null && hp.getShader() != null && sp != null && sp.getShader() != null){

                        // Both local matrices are read before either shader is replaced, since
                        // after setShader the paints no longer reach the old shaders' matrices.
                        BitmapShader tempShader = (BitmapShader) hp.getShader();
                        Matrix tMatrix = new Matrix();
                        Matrix tempMatrix = new Matrix();
                        hp.getShader().getLocalMatrix(tMatrix);
                        sp.getShader().getLocalMatrix(tempMatrix);

                        hp.setShader(sp.getShader());
                        hp.getShader().setLocalMatrix(tempMatrix);

                        sp.setShader(tempShader);
                        sp.getShader().setLocalMatrix(tMatrix);

                        // The cached bitmaps for markerIndex and hoverPiece are swapped in step
                        // with the shaders so that later refits and redraws use the moved images.
                        Bitmap b = (Bitmap) bCache.remove(markerIndex);
                        bCache.put(markerIndex, (Bitmap) bCache.remove(hoverPiece));
                        bCache.put(hoverPiece, b);
                    }
                    RectF[] bds = bounds2;
                    Matrix[] mtx = matrices;
                    // Both swapped pieces are refitted to their new cell bounds even if no swap
                    // took place, so this relies on markerIndex and hoverPiece being valid
                    // indices.
                    fitBitmap(bds[markerIndex], (Bitmap) bCache.get(markerIndex), mtx[markerIndex]);
                    fitBitmap(bds[hoverPiece], (Bitmap) bCache.get(hoverPiece), mtx[hoverPiece]);
                }
                // fall through
            case MotionEvent.ACTION_POINTER_UP:
                if (activityHolder != null) {
                    activityHolder.activity.loadingFlag = false;
                }
                matrixValues = null;
                mode = 0;
                break;

            default:
        }
        // The edited matrix is copied into every piece whose region contains the original down
        // point, so it follows the piece grabbed at ACTION_DOWN even if the finger has since left
        // it.
        for (int i = 0; i < count; i++) {
            if (regions[i].contains((int) downX, (int) downY)) {
                matrices[i].set(baseMatrix);
            }
        }
        invalidate();
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(e);
        }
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

        Path[] paths = outlinePaths;
        paths[0].reset();
        paths[0].moveTo(0, 0);
        // Integer division drops fractions: with width 1001, width / 2 is 500 and width / 4 is
        // 250, so edges can be off by a pixel.
        paths[0].lineTo(width / 2, 0);
        paths[0].lineTo(width / 2, height / 4);
        paths[0].lineTo(width / 4, height / 4);
        paths[0].lineTo(width / 4, height / 2);
        paths[0].lineTo(0, height / 2);
        paths[0].lineTo(0, 0);
        paths[0].close();

        Path[] borderPaths = fillPaths;
        borderPaths[0].reset();
        // Each inset path pulls the shape in by inset at the outer edges and by half of inset at
        // the inner seams, so neighbouring cells show a gap of about inset between them.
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
        PathInsetUtils.curveToWithOffset(inset, 2.0F, height / 2, borderPaths[2], width - width / 4 + inset / 2);
        PathInsetUtils.curveToWithOffset(inset, 2.0F, height - height / 4, borderPaths[2], width - width / 4 + inset / 2);
        PathInsetUtils.curveToWithOffset(inset, 2.0F, height - height / 4, borderPaths[2], width / 2 + inset / 2);
        borderPaths[2].lineTo(width / 2 + inset / 2, height - inset);
        borderPaths[2].lineTo(width - inset, height - inset);
        PathInsetUtils.curveToWithOffset(inset, 2.0F, height / 2, borderPaths[2], width - inset);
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
        PathInsetUtils.curveToWithOffset(inset, 2.0F, height - height / 4, borderPaths[3], width / 2 - inset / 2);
        PathInsetUtils.curveToWithOffset(inset, 2.0F, height - height / 4, borderPaths[3], width / 4 - inset / 2);
        PathInsetUtils.curveToWithOffset(inset, 2.0F, height / 2, borderPaths[3], width / 4 - inset / 2);
        PathInsetUtils.curveToWithOffset(inset, 2.0F, height / 2, borderPaths[3], 0 + inset);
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
        ViewMathUtils.moveToScaled(inset, 2.0F, height / 4, borderPaths[4], width / 4 + inset / 2);
        PathInsetUtils.curveToWithOffset(inset, 2.0F, height / 4, borderPaths[4], width - width / 4 - inset / 2);
        ViewMathUtils.lineToWithOffset(inset, 2.0F, height - height / 4, borderPaths[4], width - width / 4 - inset / 2);
        ViewMathUtils.lineToWithOffset(inset, 2.0F, height - height / 4, borderPaths[4], width / 4 + inset / 2);
        PathInsetUtils.curveToWithOffset(inset, 2.0F, height / 4, borderPaths[4], width / 4 + inset / 2);
        borderPaths[4].close();

        for (int i = 0; i < count; i++) {
            paths[i].computeBounds(bounds2[i], true);
            // The region is first set to the path bounds so that setPath can clip the path against
            // it; the result is the exact cell shape used by the touch hit tests.
            regions[i].set((int) bounds2[i].left, (int) bounds2[i].top,
                    (int) bounds2[i].right, (int) bounds2[i].bottom);
            regions[i].setPath(paths[i], regions[i]);
        }

        paintArr = paints;
        // Shader matrices are rebuilt only when dirty is set, after the bounds for this frame have
        // been computed, and dirty is then cleared so later frames reuse them.
        if (dirty) {
            RectF[] rectFArr = bounds2;
            matrixArr = matrices;
            for (int i = 0; i < count; i++) {
                bitmap = (Bitmap) bitmapCache.get(i);
                applyShaderScale(matrixArr[i], rectFArr[i], bitmap, paintArr[i]);
            }
            dirty = false;
        }

        for (int i = 0; i < count; i++) {
            canvas.drawPath(borderPaths[i], paintArr[i]);
        }

        drawPieces(paths, borderPaths, 5);

        // The overlay is drawn last so it sits above every cell.
        canvas.drawBitmap(overlay, 0, 0, null);
    }
}
