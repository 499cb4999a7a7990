package unnamed;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.view.View;

import java.util.HashMap;

public final class CollageView2 extends View {

    public Matrix baseMatrix;
    public Matrix inverseMatrix;
    public int dragMode;
    public Matrix markerMatrix;
    public boolean moved;
    public int markerIndex;
    public float markerX;
    public float markerY;
    public boolean dirty;
    public int width;
    public Paint markerPaint;
    public int height;
    public HashMap bitmapCache;
    public Bitmap bitmap;
    public int drawVariant;
    public int count;
    public float inset;  // distance between photos
    public Rect bounds;
    public int cornerRadius;
    public Matrix[] matrices;
    public int backgroundColor;
    public Paint fillPaint;
    public Path[] outlinePaths;
    public CornerPathEffect cornerEffect;
    public Path[] fillPaths;
    public Rect clipBounds;
    public boolean showClip;
    public Paint borderPaint;
    public RectF[] bounds2;
    public Region[] regions;
    public Paint[] paints;
    public Bitmap overlay;
    public Canvas drawCanvas;

    @Override
    public final void onDraw(Canvas canvas) {
        // A new effect is built on each draw so that a changed cornerRadius takes effect on the
        // next frame.
        cornerEffect = new CornerPathEffect(cornerRadius);
        // A background bitmap wins over a colour. It is tiled with REPEAT, so a bitmap smaller
        // than the view still fills it.
        if (bitmap != null) {
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            fillPaint.setShader(bitmapShader);
        } else if (backgroundColor != 0) {
            fillPaint.setColor(backgroundColor);
        } else {  // background color not set by user
            fillPaint.setColor(Color.parseColor("#ffffff"));
        }
        // Each photo's shader must get its current matrix before any piece is drawn, or a pan or
        // zoom would show up one frame late. Paints without a shader are left alone.
        for (int i = 0; i < count; i++) {
            if (paints[i].getShader() != null) {
                paints[i].getShader().setLocalMatrix(matrices[i]);
            }
        }
        // The layout is chosen by the pair of count and drawVariant. A combination not listed here
        // draws no pieces, though the marker and clip rectangle below are still drawn.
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
                // The pieces form three rows of three. The top row's dividers slant inward, the
                // middle piece is a trapezoid, and the bottom middle piece narrows toward the
                // bottom edge.
                if (drawVariant == 5) {
                    // outlinePaths hold the piece shapes, fillPaths the same shapes shrunk by the inset
                    outlinePaths[0].reset();
                    outlinePaths[0].moveTo(0, 0);
                    // width and height are ints, so width / 4, width / 3, width / 10 and width /
                    // 18 are whole-number divisions. With width 900 and height 600, this row
                    // splits at x 225 and 675 along the top and at x 300 and 600 along y 200. The
                    // middle row narrows to x 360..540 at y 400, and the bottom edge meets at x
                    // 400..500.
                    outlinePaths[0].lineTo(width / 4, 0);
                    outlinePaths[0].lineTo(width / 3, height / 3);
                    outlinePaths[0].lineTo(0, height / 3);
                    outlinePaths[0].lineTo(0, 0);
                    outlinePaths[0].close();
                    fillPaths[0].reset();
                    // Each fill path follows its outline, but edges on the view border move in by
                    // the full inset and edges shared with a neighbour move in by inset / 2. Two
                    // touching pieces therefore leave a gap of exactly one inset between them.
                    // Mixing the float inset into these sums makes the whole coordinate a float,
                    // so only the width and height divisions truncate.
                    fillPaths[0].moveTo(inset + 0, inset + 0);
                    fillPaths[0].lineTo(width / 4 - inset / 2, inset + 0);
                    fillPaths[0].lineTo(width / 3 - inset / 2, height / 3 - inset / 2);
                    // These helpers produce the corner points on the horizontal dividers at height
                    // / 3 and height - height / 3. The rest of each fill path uses plain lineTo
                    // calls.
                    InsetPaths.lineToAbove(inset, 2.0F, height / 3, fillPaths[0], inset + 0);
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
                    InsetPaths.lineToAbove(inset, 2.0F, height / 3, fillPaths[2], width - inset);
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
                    InsetPaths.moveToBelow(inset, 2.0F, height / 3, fillPaths[3], inset + 0);
                    fillPaths[3].lineTo(width / 3 - inset / 2, height / 3 + inset / 2);
                    fillPaths[3].lineTo(width / 2 - width / 10 - inset / 2, height - height / 3 - inset / 2);
                    InsetPaths.lineToAbove(inset, 2.0F, height - height / 3, fillPaths[3], inset + 0);
                    InsetPathSteps.lineToBelow(inset, 2.0F, height / 3, fillPaths[3], inset + 0);
                    fillPaths[3].close();
                    outlinePaths[4].reset();
                    outlinePaths[4].moveTo(width / 3, height / 3);
                    outlinePaths[4].lineTo(width - width / 3, height / 3);
                    outlinePaths[4].lineTo(width / 2 + width / 10, height - height / 3);
                    outlinePaths[4].lineTo(width / 2 - width / 10, height - height / 3);
                    outlinePaths[4].lineTo(width / 3, height / 3);
                    outlinePaths[4].close();
                    fillPaths[4].reset();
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
                    InsetPathSteps.lineToBelow(inset, 2.0F, height / 3, fillPaths[5], width - inset);
                    InsetPaths.lineToAbove(inset, 2.0F, height - height / 3, fillPaths[5], width - inset);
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
                    InsetPaths.moveToBelow(inset, 2.0F, height - height / 3, fillPaths[6], inset + 0);
                    fillPaths[6].lineTo(width / 2 - width / 10 - inset / 2, height - height / 3 + inset / 2);
                    fillPaths[6].lineTo(width / 2 - width / 18 - inset / 2, height - inset);
                    fillPaths[6].lineTo(inset + 0, height - inset);
                    InsetPathSteps.lineToBelow(inset, 2.0F, height - height / 3, fillPaths[6], inset + 0);
                    fillPaths[6].close();
                    outlinePaths[7].reset();
                    outlinePaths[7].moveTo(width / 2 - width / 18, height);
                    outlinePaths[7].lineTo(width / 2 - width / 10, height - height / 3);
                    outlinePaths[7].lineTo(width / 2 + width / 10, height - height / 3);
                    outlinePaths[7].lineTo(width / 2 + width / 18, height);
                    outlinePaths[7].lineTo(width / 2 - width / 18, height);
                    outlinePaths[7].close();
                    fillPaths[7].reset();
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
                    InsetPathSteps.lineToBelow(inset, 2.0F, height - height / 3, fillPaths[8], width - inset);
                    fillPaths[8].lineTo(width - inset, height - inset);
                    fillPaths[8].lineTo(width / 2 + width / 18 + inset / 2, height - inset);
                    fillPaths[8].lineTo(width / 2 + width / 10 + inset / 2, height - height / 3 + inset / 2);
                    fillPaths[8].close();
                    for (int i = 0; i < count; i++) {
                        // Bounds are taken from the outline paths, not the fill paths. The regions
                        // and the shader scaling therefore cover the full piece, including the
                        // inset gap.
                        outlinePaths[i].computeBounds(bounds2[i], true);
                        // setPath clips the path to the region passed in. Setting the region to
                        // the path's bounding box first means the result is the piece's exact
                        // shape.
                        regions[i].set((int)bounds2[i].left, (int)bounds2[i].top, (int)bounds2[i].right, (int)bounds2[i].bottom);
                        regions[i].setPath(outlinePaths[i], regions[i]);
                    }
                    if (dirty) {
                        for (int i = 0; i < count; i++) {
                            // bitmapCache is keyed by the boxed piece index, so piece i's photo is
                            // scaled to fit bounds2[i]. This runs only while dirty is set, so the
                            // scale is not recomputed on every frame.
                            applyShaderScale(matrices[i], bounds2[i], (Bitmap)bitmapCache.get(i), paints[i]);
                            dirty = false;
                        }
                    }
                    // Pieces are drawn with their own paints, which carry the photo shaders, into
                    // the inset-shrunk fill paths. The background therefore shows through the
                    // gaps.
                    for (int i = 0; i < count; i++) {
                        canvas.drawPath(fillPaths[i], paints[i]);
                    }
                    // drawPieces works from both path sets and the piece count. The overlay is
                    // drawn after it, so the pieces go underneath anything drawPieces leaves in
                    // the overlay bitmap.
                    drawPieces(outlinePaths, fillPaths, 9);
                    // The overlay is a full-view bitmap created in onSizeChanged. It is blitted at
                    // the origin with no paint.
                    canvas.drawBitmap(overlay, 0, 0, null);
                }
                break;
        }
        // The marker is drawn after the layout so it sits on top of the photos while a piece is
        // being dragged.
        if (moved) {
            Bitmap marker = (Bitmap)bitmapCache.get(markerIndex);
            // Subtracting half the bitmap's size centres it on markerX, markerY. The integer
            // halves truncate by at most half a pixel.
            markerMatrix.setTranslate(markerX - (marker.getWidth() / 2), markerY - (marker.getHeight() / 2));
            // The two scale factors reduce to one third, so the marker is drawn at a third of its
            // size around the touch point. The scale pivots on markerX, markerY, which the
            // translate above made the bitmap's centre. For example, a 300-pixel-wide marker ends
            // up 100 pixels wide, still centred where the touch is.
            markerMatrix.postScale((marker.getWidth() / 3f) / (marker.getWidth() * 1f), (marker.getHeight() / 3f) / (marker.getHeight() * 1f), markerX, markerY);
            canvas.drawBitmap(marker, markerMatrix, markerPaint);
        }
        // The clip rectangle is outlined only when showClip is set and a rectangle exists. It is
        // drawn last, so it stays visible above the photos and the marker.
        if (showClip) {
            if (clipBounds != null) {
                canvas.drawRect(clipBounds, borderPaint);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // All piece geometry in onDraw is derived from these stored sizes, so onDraw relies on
        // this running first.
        width = w;
        height = h;
        // The overlay and its canvas are rebuilt at the new size on every size change, so they
        // always match the view. Any content drawn into the old overlay is lost.
        overlay = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(overlay);
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
