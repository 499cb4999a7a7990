package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class PatternView extends View {
    /**
     * Static, so every instance shares it; when set, ACTION_DOWN, ACTION_POINTER_DOWN and
     * ACTION_MOVE set its activity's isTouching to true, and ACTION_POINTER_UP and ACTION_UP set
     * it back to false.
     */
    public static CollageImagePickerListener sharedListener;
    /**
     * The Path fields are scratch shapes that each layout resets and rebuilds on every draw, so
     * their names do not tell their role; this one is the fourth shell in drawFourTriangles,
     * drawFourCorners and drawFourWaves, the lower-right rotated circle in drawRotatedCircles, and
     * the third shell in drawTriangleCluster, drawCircleCluster and drawArcShapes.
     */
    public Path pathBottomLeft;
    public Vibrator vibrator;
    /**
     * Used only as an outer shell, the fourth one in the five-piece layouts: the bottom band in
     * drawTriangleCluster, the lower-left circle in drawCircleCluster and the lower-right piece in
     * drawArcShapes.
     */
    public Path pathInnerD;
    /**
     * Selects the layout for the current piece count in onDraw: modes 2 to 12 for two pieces, 4 to
     * 13 for three, 12 to 15 for four and 5 to 7 for five. Any other value draws no layout on that
     * frame, only the magnifier and highlight.
     */
    public int shapeMode;
    /**
     * Outer shell of the center piece in every layout that has one, and of piece one in the
     * four-piece layouts; drawPatternCutout paints it as the center shell.
     */
    public Path pathOuterA;
    public Bitmap cachedBitmapOne;
    /**
     * Inner shape of piece two in every layout: updateHighlightBounds takes its bounds for region
     * two, and drawPatternCutout clears it as the frame hole.
     */
    public Path pathInnerA;
    public Bitmap cachedBitmapTwo;
    /**
     * Inner shape of piece three; updateHighlightBounds uses its bounds when region three is under
     * the finger.
     */
    public Path pathInnerB;
    public Bitmap cachedBitmapThree;
    /**
     * Inner shape of piece four; updateHighlightBounds uses its bounds for region four.
     */
    public Path pathInnerC;
    public Bitmap cachedBitmapFour;
    /**
     * Inner shape of piece five in the five-piece layouts; updateHighlightBounds uses its bounds
     * for region five.
     */
    public Path pathInnerF;
    public Bitmap cachedBitmapFive;
    /**
     * Inner shape of piece one, the center in layouts that have one; drawPatternCutout clears it
     * as the center hole and updateHighlightBounds reads it for region one.
     */
    public Path pathInnerE;
    /**
     * Photos keyed by Integer: key 1 feeds piece one, key 0 piece two, and keys 2, 3 and 4 pieces
     * three to five, as every applyBitmapShader call shows. A missing key yields null, and
     * applyBitmapShader then leaves that piece's matrix and shader untouched.
     */
    public HashMap bitmapMap;
    /**
     * Scratch bounds for measuring a freshly built star before drawSquareShapes and
     * drawDiagonalStar move it to the view center.
     */
    public RectF shapeBounds;
    /**
     * Only its size is read: it sets the number of pieces, and a size outside 2 to 5 makes onDraw,
     * onTouchEvent, selectRegionAt and allocateMatrices skip every piece.
     */
    public ArrayList selectedPoints;
    /**
     * Transform of piece one's photo in view coordinates. applyBitmapShader sets it to the cover
     * fit while bitmapsDirty is true, onTouchEvent overwrites it with the edited currentMatrix,
     * and onDraw copies it into the shader's local matrix each frame; matrixTwo to matrixFive play
     * the same part for their pieces.
     */
    public Matrix matrixOne;
    /**
     * Integer bounds of the inner shape last found under the finger by updateHighlightBounds; it
     * keeps its previous value when the finger is over no region.
     */
    public Rect highlightRect;
    public Matrix matrixTwo;
    public Paint highlightPaint;
    public Matrix matrixThree;
    /**
     * True from ACTION_DOWN until ACTION_UP, and cleared when touch is disabled; onDraw draws
     * highlightRect only while it is set.
     */
    public boolean showHighlight;
    public Matrix matrixFour;
    /**
     * When set, onDraw and drawPathPairs wrap it in a BitmapShader that repeats in both
     * directions, so it tiles as the pattern; setPatternPaintColor fills it with a single color.
     */
    public Bitmap patternBitmap;
    public Matrix matrixFive;
    public DisplayMetrics displayMetrics;
    /**
     * onSizeChanged posts a translate onto it, but T_shapeOne and drawTwoShapesD reset it and use
     * it as their 180-degree rotation, so that translate never reaches their paths.
     */
    public Matrix drawMatrix;
    /**
     * Border thickness in pixels: inner shapes sit borderWidth in from the view edges and
     * borderWidth / 2 from an edge shared with a neighbour, so two neighbours together also leave
     * one full border. With 20, the gap is 20 at the view edge and 10 + 10 between pieces.
     */
    public float borderWidth;
    /**
     * Scratch paint that drawPathPairs resets on every call into an anti-aliased CLEAR fill, so
     * nothing set on it elsewhere survives.
     */
    public Paint fillPaintSix;
    /**
     * Read on every onDraw into a new CornerPathEffect, so a changed value shows on the next
     * frame.
     */
    public int cornerRadius;
    /**
     * Bounds of piece one's hit shape, which applyBitmapShader uses as the cover-fit target. The
     * field names cross for the next two pieces: piece two's bounds are kept in boundsThree and
     * piece three's in boundsTwo, while boundsFour and boundsFive match pieces four and five.
     */
    public RectF boundsOne;
    /**
     * Used by onDraw only when patternBitmap is null; 0 counts as unset and gives white instead.
     */
    public int patternColor;
    public RectF boundsTwo;
    /**
     * Shared by patternPaint, the fill paints, clearPaint and the CLEAR paints, so borders, photos
     * and holes get the same rounded corners.
     */
    public CornerPathEffect cornerEffect;
    public RectF boundsThree;
    /**
     * Latest finger x from onTouchEvent, paired with touchY; the magnifier preview is centered on
     * this point.
     */
    public float touchX;
    public RectF boundsFour;
    public float touchY;
    public RectF boundsFive;
    /**
     * View-sized ARGB layer, recreated in onSizeChanged, which drawPathPairs or drawPatternCutout
     * cover with the pattern and cut holes into; each layout draws it last, over the photos.
     */
    public Bitmap offscreenBitmap;
    /**
     * Hit region of piece one. Every lookup in this view tests region one before the others, so
     * where it lies over a larger region, such as a center shape over the frame or the halves, a
     * touch there goes to piece one.
     */
    public Region shapeRegionOne;
    public Canvas offscreenCanvas;
    public Region shapeRegionTwo;
    public GradientShaderDrawable touchHelper;
    /**
     * Integer bounds of the region touched at ACTION_DOWN; its exact center is the pivot for
     * two-finger rotation.
     */
    public Rect bounds;
    public Region shapeRegionThree;
    /**
     * Set in onSizeChanged. With viewHeight it is an int, so layout expressions such as viewWidth
     * * 3 / 4 round down: 1001 * 3 / 4 gives 750.
     */
    public int viewWidth;
    public Region shapeRegionFour;
    public int viewHeight;
    public Region shapeRegionFive;
    public Paint fillPaintOne;
    /**
     * Cleared by onDraw before each layout, then refilled by that layout with its regions; layouts
     * with a center piece add the center last.
     */
    public ArrayList regionList;
    public Paint fillPaintTwo;
    /**
     * Scratch transform for the magnifier preview, rebuilt on every frame while magnifierActive is
     * set.
     */
    public Matrix bitmapMatrix;
    public Paint fillPaintThree;
    /**
     * While true, onDraw draws a one-third size copy of the photo at key pendingIndex under the
     * finger, drags no longer move currentMatrix, and the next ACTION_DOWN or ACTION_UP calls
     * selectRegionAt, which clears it.
     */
    public boolean magnifierActive;
    public Paint fillPaintFour;
    public boolean pendingRedraw;
    /**
     * bitmapMap key of the photo being dragged; the magnifier shows it and selectRegionAt trades
     * it with the entry at targetIndex.
     */
    public int pendingIndex;
    public Paint fillPaintFive;
    /**
     * Position of the region found under the release point by selectRegionAt, 0 for region one up
     * to 4 for region five; the swap uses this position directly as a bitmapMap key.
     */
    public int targetIndex;
    public Paint patternPaint;
    /**
     * Fill paint of the piece being dragged; selectRegionAt trades its shader with the one under
     * the release point only when both paints hold a shader.
     */
    public Paint shaderPaintFirst;
    /**
     * Set by selectRegionAt to the fill paint under the release point, or left null when no region
     * matches, which cancels the swap.
     */
    public Paint shaderPaintSelected;
    /**
     * When false, onTouchEvent hides the magnifier and highlight and returns false for every
     * event, so the view declines the gesture.
     */
    public boolean touchEnabled;
    /**
     * With touchDownY, the ACTION_DOWN point; every later event of the gesture picks the edited
     * piece from this point, not from where the finger is now.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * Gets cornerEffect on each onDraw; the three- and five-piece layouts draw their center shell
     * with it on the main canvas before the center photo.
     */
    public Paint clearPaint;
    /**
     * Working copy of the touched piece's matrix: ACTION_DOWN loads it, moves edit it, and after
     * every event it is copied back into the matrix of the piece found at the down point.
     */
    public Matrix currentMatrix;
    public Paint outlinePaint;
    /**
     * Snapshot of currentMatrix at the start of a drag or pinch; each move rebuilds currentMatrix
     * from it plus the total change, so deltas are never applied twice. applyBitmapShader and
     * fitBitmapToRect also overwrite it.
     */
    public Matrix savedMatrix;
    /**
     * Mode stored in touchMode by ACTION_DOWN; this and modeZoom are only ever compared with
     * touchMode for equality.
     */
    public int modeDrag;
    public Paint bitmapPaint;
    /**
     * Stored in touchMode when a second finger lands more than 10 px from the first.
     */
    public int modeZoom;
    /**
     * Current gesture mode: modeDrag after ACTION_DOWN, modeZoom after a wide enough second
     * finger, and 0 once a finger lifts with ACTION_POINTER_UP.
     */
    public int touchMode;
    /**
     * Finger position at ACTION_DOWN; drags translate by the distance from this point.
     */
    public PointF startPoint;
    /**
     * Midpoint of the two fingers at ACTION_POINTER_DOWN, used as the pivot for scaling and for
     * the minimum-scale correction.
     */
    public PointF zoomCenter;
    /**
     * Finger distance at ACTION_POINTER_DOWN; the zoom factor on each move is the current distance
     * divided by it.
     */
    public float startSpacing;
    /**
     * Non-null from ACTION_POINTER_DOWN until ACTION_POINTER_UP; while it is non-null, zoom moves
     * also rotate.
     */
    public float[] pointerCoords;
    public Path pathTopRight;
    /**
     * Angle in degrees of the line between the two fingers at ACTION_POINTER_DOWN; each zoom move
     * rotates by the change from this angle.
     */
    public float startAngle;
    public Path pathBottomRight;
    /**
     * If set, receives every touch event after the view's own handling has run.
     */
    public GestureDetector gestureDetector;
    /**
     * While true, the next layout draw resets each piece's matrix to the cover fit of its current
     * bounds and then clears the flag, so later draws keep the user's edits.
     */
    public boolean bitmapsDirty;
    // drag state the collage screen resets when it builds the view
    public Bitmap dragBitmap;
    public PointF dragStart;

    /**
     * Distance between pointers 0 and 1, so the event must carry at least two pointers. For (100,
     * 100) and (400, 500), dx is -300 and dy -400, giving 500.
     */
    public static float spacingOf(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Sets the view's currentMatrix and savedMatrix to a cover fit of bitmap into rect, using the
     * larger of the two axis ratios so the image fills the rect and spills over on the other axis.
     * A 300 x 600 rect and a 100 x 100 bitmap give ratios 3 and 6, so scale 6 and a 600 x 600
     * image starting at the rect's top-left corner.
     */
    public static void fitBitmapToRect(PatternView view, Rect rect, Bitmap bitmap) {
        float rectWidth = ((rect.width() * 1.0F) / (bitmap.getWidth() * 1.0F));
        float rectHeight = ((rect.height() * 1.0F) / (bitmap.getHeight() * 1.0F));
        float scale = (rectWidth > rectHeight) ? rectWidth : rectHeight;
        Matrix matrix = view.currentMatrix;
        // Translating first and then scaling about the same corner keeps that corner fixed while
        // the image grows right and down.
        matrix.setTranslate(rect.left, rect.top);
        matrix.postScale(scale, scale, rect.left, rect.top);
        view.savedMatrix.set(matrix);
    }

    /**
     * Appends a star with i points inside a size x size box whose corner is the origin: outer
     * points lie on a circle of radius size / 2 around (size / 2, size / 2), inner points on a
     * circle of half that radius, each inner point halfway in angle between two outer ones.
     * Callers translate the result to place it.
     */
    public static void addStarPath(float size, int i, Path path) {
        float outerRadius = size / 2.0F;
        float innerRadius = outerRadius / 2.0F;
        // Angle between outer points in radians; for i = 8 that is 45 degrees, and halfStep puts
        // the inner points at 22.5, 67.5 degrees and so on.
        float step = (float) Math.toRadians(360.0F / i);
        float halfStep = step / 2.0F;
        // EVEN_ODD fills by crossing count rather than winding direction, so any part of the
        // outline that overlaps itself is decided by parity.
        path.setFillType(Path.FillType.EVEN_ODD);
        // Starts at angle 0 on the outer circle, the rightmost point (size, size / 2), which is
        // also the first vertex the loop adds.
        path.moveTo(size, outerRadius);
        double n = 0.0;
        double twoPi = 6.2831855F;
        // Steps the angle from 0 up to a float approximation of two pi, adding an outer and then
        // an inner vertex on each pass, so the outline returns to about its starting point without
        // an explicit close.
        for (; n <= twoPi; n += step) {
            double cosT = Math.cos(n);
            double outerR = outerRadius;
            double xOffset = cosT * outerR;
            double sinT = Math.sin(n);
            double yOffset = sinT * outerR;
            // Outer vertex, shifted by outerRadius so the circle's center sits at (size / 2, size
            // / 2) rather than at the origin.
            float x1 = (float) (xOffset + outerR);
            float y1 = (float) (yOffset + outerR);
            path.lineTo(x1, y1);
            double innerR = innerRadius;
            // Inner vertex half a step further round, at half the radius, forming the notch
            // between two points.
            double nextAngle = halfStep + n;
            double cosN2 = Math.cos(nextAngle);
            cosN2 *= innerR;
            double sinN2 = Math.sin(nextAngle);
            sinN2 *= innerR;
            float x2 = (float) (cosN2 + outerR);
            float y2 = (float) (sinN2 + outerR);
            path.lineTo(x2, y2);
        }
    }

    /**
     * Returns a copy of source with a one-pixel transparent margin on every side, or null when
     * source is null or already recycled; a 100 x 80 source gives a 102 x 82 bitmap with the
     * source drawn at (1, 1). The source is recycled in every outcome, so callers must not use it
     * afterwards.
     */
    public static Bitmap padBitmap(Bitmap source) {
        if (source == null || source.isRecycled()) {
            return null;
        }
        Bitmap padded = null;
        try {
            padded = Bitmap.createBitmap(
                    source.getWidth() + 2,
                    source.getHeight() + 2,
                    Bitmap.Config.ARGB_8888
            );

            if (padded != null) {
                Canvas canvas = new Canvas(padded);
                canvas.drawColor(Color.TRANSPARENT);
                // Drawing at (1, 1) leaves one transparent pixel column and row on each side of
                // the copy.
                canvas.drawBitmap(source, 1f, 1f, null);
            }
        } catch (OutOfMemoryError e) {
            padded = Bitmap.createBitmap(
                    source.getWidth() + 2,
                    source.getHeight() + 2,
                    Bitmap.Config.ARGB_8888
            );

            if (padded != null) {
                Canvas canvas = new Canvas(padded);
                canvas.drawColor(Color.TRANSPARENT);
                canvas.drawBitmap(source, 1f, 1f, null);
            }
        } finally {
            // Recycles the source whether the copy succeeded, failed or threw.
            if (source != null && !source.isRecycled()) source.recycle();
        }
        return padded;
    }

    /**
     * Appends a closed regular polygon whose vertices lie on a circle around (cx, cy). The first
     * vertex is at angle 0, straight right of the center, and the rest follow clockwise on screen
     * because y grows downward: 4 sides with radius 100 around (500, 500) give (600, 500), (500,
     * 600), (400, 500), (500, 400), a diamond. Callers rotate the path to point a vertex another
     * way.
     */
    public static void addPolygonPath(float cx, float cy, float radius, int sides, Path path) {
        double step = 2.0 * Math.PI / (double) sides;
        path.moveTo(
                (float) (cx + radius * Math.cos(0.0)),
                (float) (cy + radius * Math.sin(0.0))
        );
        // Adds vertices 1 to sides - 1; close() supplies the final edge back to vertex 0. The
        // callers shown pass 3 to 8 sides.
        for (int i = 1; i < sides; i++) {
            double angle = step * i;
            path.lineTo(
                    (float) (cx + radius * Math.cos(angle)),
                    (float) (cy + radius * Math.sin(angle))
            );
        }
        path.close();
    }

    /**
     * Four-piece pinwheel layout: four quadrilaterals, each with one corner at the view center and
     * one corner on each of two adjacent view edges, tile the view. Each shell gets an inset inner
     * shape and a hit region, photos are fitted while bitmapsDirty is set, and drawPathPairs turns
     * the shell and inner pairs into the patterned borders.
     */
    public final void drawFourTriangles(Canvas canvas) {
        // Shells are stored in the same order as innerPaths, because drawPathPairs pairs the two
        // arrays by index.
        Path[] shells = new Path[4];
        Path shellOne = pathOuterA;
        shells[0] = shellOne;
        shellOne.reset();
        // Piece one runs (0, 0), (3w/4, 0), center, (0, h/4); on an 800 x 800 view that is (0, 0),
        // (600, 0), (400, 400), (0, 200), and each next shell is the same shape turned a quarter
        // clockwise about the center, for example (600, 0), (800, 0), (800, 600), (400, 400).
        shellOne.moveTo(0.0F, 0.0F);
        shellOne.lineTo(viewWidth * 3 / 4, 0.0F);
        shellOne.lineTo(viewWidth / 2, viewHeight / 2);
        shellOne.lineTo(0.0F, viewHeight / 4);
        shellOne.lineTo(0.0F, 0.0F);
        shellOne.close();

        Path innerE = pathInnerE;
        innerE.reset();
        // The inner shape stays borderWidth from the two view edges and borderWidth / 2 from the
        // two edges shared with neighbours; the ViewMathUtils and ListUtils helpers add the
        // remaining inset vertices.
        innerE.moveTo(borderWidth, borderWidth);
        innerE.lineTo(viewWidth * 3 / 4 - borderWidth / 2.0F, borderWidth);
        ViewMathUtils.lineToWithOffset(borderWidth, 2.0F, viewHeight / 2, innerE, viewWidth / 2 - borderWidth / 2.0F);
        ViewMathUtils.lineToWithOffset(borderWidth, 2.0F, viewHeight / 4, innerE, borderWidth);
        innerE.lineTo(borderWidth, borderWidth);
        innerE.close();

        Path shellTwo = pathTopRight;
        shells[1] = shellTwo;
        shellTwo.reset();
        shellTwo.moveTo(viewWidth * 3 / 4, 0.0F);
        shellTwo.lineTo(viewWidth, 0.0F);
        shellTwo.lineTo(viewWidth, viewHeight * 3 / 4);
        shellTwo.lineTo(viewWidth / 2, viewHeight / 2);
        shellTwo.lineTo(viewWidth * 3 / 4, 0.0F);
        shellTwo.close();

        Path innerA = pathInnerA;
        innerA.reset();
        innerA.moveTo(borderWidth / 2.0F + viewWidth * 3 / 4, borderWidth);
        innerA.lineTo(viewWidth - borderWidth, borderWidth);
        ViewMathUtils.lineToWithOffset(borderWidth, 2.0F, viewHeight * 3 / 4, innerA, viewWidth - borderWidth);
        ViewMathUtils.lineToWithOffset(borderWidth, 2.0F, viewHeight / 2, innerA, borderWidth / 2.0F + viewWidth / 2);
        innerA.lineTo(borderWidth / 2.0F + viewWidth * 3 / 4, borderWidth);
        innerA.close();

        Path shellThree = pathBottomRight;
        shells[2] = shellThree;
        shellThree.reset();
        shellThree.moveTo(viewWidth, viewHeight * 3 / 4);
        shellThree.lineTo(viewWidth, viewHeight);
        shellThree.lineTo(viewWidth / 4, viewHeight);
        shellThree.lineTo(viewWidth / 2, viewHeight / 2);
        shellThree.lineTo(viewWidth, viewHeight * 3 / 4);
        shellThree.close();

        Path innerB = pathInnerB;
        innerB.reset();
        ViewMathUtils.moveToScaled(borderWidth, 2.0F, viewHeight * 3 / 4, innerB, viewWidth - borderWidth);
        innerB.lineTo(viewWidth - borderWidth, viewHeight - borderWidth);
        innerB.lineTo(borderWidth / 2.0F + viewWidth / 4, viewHeight - borderWidth);
        ListUtils.lineToScaled(borderWidth, 2.0F, viewHeight / 2, innerB, borderWidth / 2.0F + viewWidth / 2);
        innerB.lineTo(viewWidth - borderWidth, borderWidth / 2.0F + viewHeight * 3 / 4);
        innerB.close();

        Path shellFour = pathBottomLeft;
        shells[3] = shellFour;
        shellFour.reset();
        shellFour.moveTo(viewWidth / 4, viewHeight);
        shellFour.lineTo(0.0F, viewHeight);
        shellFour.lineTo(0.0F, viewHeight / 4);
        shellFour.lineTo(viewWidth / 2, viewHeight / 2);
        shellFour.lineTo(viewWidth / 4, viewHeight);
        shellFour.close();

        Path innerC = pathInnerC;
        innerC.reset();
        innerC.moveTo(viewWidth / 4 - borderWidth / 2.0F, viewHeight - borderWidth);
        innerC.lineTo(borderWidth, viewHeight - borderWidth);
        ListUtils.lineToScaled(borderWidth, 2.0F, viewHeight / 4, innerC, borderWidth);
        ListUtils.lineToScaled(borderWidth, 2.0F, viewHeight / 2, innerC, viewWidth / 2 - borderWidth / 2.0F);
        innerC.lineTo(viewWidth / 4 - borderWidth / 2.0F, viewHeight - borderWidth);
        innerC.close();

        // Inner shapes in the same piece order as shells: piece one's inner is innerE, then
        // innerA, innerB and innerC.
        Path[] innerPaths = new Path[]{innerE, innerA, innerB, innerC};

        Region region1 = shapeRegionOne;
        region1.setEmpty();
        RectF bounds1 = boundsOne;
        shellOne.computeBounds(bounds1, true);
        // Each region is first set to the shell's integer bounds and then to the shell's area
        // clipped to that rectangle, giving a pixel mask that Region.contains can test; the casts
        // drop fractional parts of the bounds.
        region1.set((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
        region1.setPath(shellOne, region1);

        // Piece two's bounds go into boundsThree and piece three's into boundsTwo, the same
        // crossed naming used in every layout.
        RectF bounds2 = boundsThree;
        shellTwo.computeBounds(bounds2, true);
        Region region2 = shapeRegionTwo;
        region2.set((int) bounds2.left, (int) bounds2.top, (int) bounds2.right, (int) bounds2.bottom);
        region2.setPath(shellTwo, region2);

        RectF bounds3 = boundsTwo;
        shellThree.computeBounds(bounds3, true);
        Region region3 = shapeRegionThree;
        region3.set((int) bounds3.left, (int) bounds3.top, (int) bounds3.right, (int) bounds3.bottom);
        region3.setPath(shellThree, region3);

        RectF bounds4 = boundsFour;
        shellFour.computeBounds(bounds4, true);
        Region region4 = shapeRegionFour;
        region4.set((int) bounds4.left, (int) bounds4.top, (int) bounds4.right, (int) bounds4.bottom);
        region4.setPath(shellFour, region4);

        // regionList is cleared at the start of each onDraw and refilled by the layout drawn.
        ArrayList regions = regionList;
        // Regions are listed in piece order one to four; this layout has no center piece.
        regions.add(region1);
        regions.add(region2);
        regions.add(region3);
        regions.add(region4);

        // Photo keys per piece: key 1 for piece one, key 0 for piece two, keys 2 and 3 for pieces
        // three and four.
        if (bitmapsDirty) {
            applyBitmapShader(matrixFour, bounds4, (Bitmap) bitmapMap.get(3), fillPaintFour);
            applyBitmapShader(matrixThree, bounds3, (Bitmap) bitmapMap.get(2), fillPaintThree);
            applyBitmapShader(matrixTwo, bounds2, (Bitmap) bitmapMap.get(0), fillPaintTwo);
            applyBitmapShader(matrixOne, bounds1, (Bitmap) bitmapMap.get(1), fillPaintOne);
            bitmapsDirty = false;
        }

        // Fill inner paths
        canvas.drawPath(innerE, fillPaintOne);
        canvas.drawPath(innerA, fillPaintTwo);
        canvas.drawPath(innerB, fillPaintThree);
        canvas.drawPath(innerC, fillPaintFour);

        // Combine shells and inner paths into a single picture
        drawPathPairs(shells, innerPaths);
        // The pattern layer goes on last, so it covers the photos everywhere except in the
        // transparent holes cleared at the inner shapes.
        canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
    }

    /**
     * Four-piece layout of quadrants whose shared edges bend: each shared edge runs from the
     * middle of a view edge through a point w/16 or h/16 off the center line, then to the center.
     * On a 1600 x 1600 view piece one is (0, 0), (800, 0), (700, 400), (800, 800), (400, 900), (0,
     * 800). Regions, photo fitting and the pattern layer follow the same steps as
     * drawFourTriangles.
     */
    public final void drawFourCorners(Canvas canvas) {
        Path[] shells = new Path[4];
        Path shellOne = pathOuterA;
        shells[0] = shellOne;
        shellOne.reset();
        shellOne.moveTo(0.0F, 0.0F);
        shellOne.lineTo(viewWidth / 2, 0.0F);
        shellOne.lineTo(viewWidth * 7 / 16, viewHeight / 4);
        shellOne.lineTo(viewWidth / 2, viewHeight / 2);
        shellOne.lineTo(viewWidth / 4, viewHeight * 9 / 16);
        shellOne.lineTo(0.0F, viewHeight / 2);
        shellOne.lineTo(0.0F, 0.0F);
        shellOne.close();

        // Inner shape of piece one, inset by borderWidth along the view edges and by borderWidth /
        // 2 along both bent edges it shares with pieces two and four.
        Path innerE = pathInnerE;
        innerE.reset();
        innerE.moveTo(borderWidth, borderWidth);
        innerE.lineTo(viewWidth / 2 - borderWidth / 2.0F, borderWidth);
        innerE.lineTo(viewWidth * 7 / 16 - borderWidth / 2.0F, viewHeight / 4);
        ViewMathUtils.lineToWithOffset(borderWidth, 2.0F, viewHeight / 2, innerE, viewWidth / 2 - borderWidth / 2.0F);
        ViewMathUtils.lineToWithOffset(borderWidth, 2.0F, viewHeight * 9 / 16, innerE, viewWidth / 4);
        innerE.lineTo(borderWidth, viewHeight / 2 - borderWidth / 2.0F);
        innerE.close();

        Path shellTwo = pathTopRight;
        shells[1] = shellTwo;
        shellTwo.reset();
        shellTwo.moveTo(viewWidth / 2, 0.0F);
        shellTwo.lineTo(viewWidth, 0.0F);
        shellTwo.lineTo(viewWidth, viewHeight / 2);
        shellTwo.lineTo(viewWidth * 3 / 4, viewHeight * 7 / 16);
        shellTwo.lineTo(viewWidth / 2, viewHeight / 2);
        shellTwo.lineTo(viewWidth * 7 / 16, viewHeight / 4);
        shellTwo.lineTo(viewWidth / 2, 0.0F);
        shellTwo.close();

        Path innerA = pathInnerA;
        innerA.reset();
        innerA.moveTo(borderWidth / 2.0F + viewWidth / 2, borderWidth);
        innerA.lineTo(viewWidth - borderWidth, borderWidth);
        ViewMathUtils.lineToWithOffset(borderWidth, 2.0F, viewHeight / 2, innerA, viewWidth - borderWidth);
        ViewMathUtils.lineToWithOffset(borderWidth, 2.0F, viewHeight * 7 / 16, innerA, viewWidth * 3 / 4);
        ViewMathUtils.lineToWithOffset(borderWidth, 2.0F, viewHeight / 2, innerA, borderWidth / 2.0F + viewWidth / 2);
        innerA.lineTo(borderWidth / 2.0F + viewWidth * 7 / 16, viewHeight / 4);
        innerA.lineTo(borderWidth / 2.0F + viewWidth / 2, borderWidth);
        innerA.close();

        Path shellThree = pathBottomRight;
        shells[2] = shellThree;
        shellThree.reset();
        shellThree.moveTo(viewWidth, viewHeight / 2);
        shellThree.lineTo(viewWidth, viewHeight);
        shellThree.lineTo(viewWidth / 2, viewHeight);
        shellThree.lineTo(viewWidth * 9 / 16, viewHeight * 3 / 4);
        shellThree.lineTo(viewWidth / 2, viewHeight / 2);
        shellThree.lineTo(viewWidth * 3 / 4, viewHeight * 7 / 16);
        shellThree.lineTo(viewWidth, viewHeight / 2);
        shellThree.close();

        Path innerB = pathInnerB;
        innerB.reset();
        ViewMathUtils.moveToScaled(borderWidth, 2.0F, viewHeight / 2, innerB, viewWidth - borderWidth);
        innerB.lineTo(viewWidth - borderWidth, viewHeight - borderWidth);
        innerB.lineTo(borderWidth / 2.0F + viewWidth / 2, viewHeight - borderWidth);
        innerB.lineTo(borderWidth / 2.0F + viewWidth * 9 / 16, viewHeight * 3 / 4);
        ListUtils.lineToScaled(borderWidth, 2.0F, viewHeight / 2, innerB, borderWidth / 2.0F + viewWidth / 2);
        ListUtils.lineToScaled(borderWidth, 2.0F, viewHeight * 7 / 16, innerB, viewWidth * 3 / 4);
        innerB.lineTo(viewWidth - borderWidth, borderWidth / 2.0F + viewHeight / 2);
        innerB.close();

        Path shellFour = pathBottomLeft;
        shells[3] = shellFour;
        shellFour.reset();
        shellFour.moveTo(viewWidth / 2, viewHeight);
        shellFour.lineTo(0.0F, viewHeight);
        shellFour.lineTo(0.0F, viewHeight / 2);
        shellFour.lineTo(viewWidth / 4, viewHeight * 9 / 16);
        shellFour.lineTo(viewWidth / 2, viewHeight / 2);
        shellFour.lineTo(viewWidth * 9 / 16, viewHeight * 3 / 4);
        shellFour.lineTo(viewWidth / 2, viewHeight);
        shellFour.close();

        Path innerC = pathInnerC;
        innerC.reset();
        innerC.moveTo(viewWidth / 2 - borderWidth / 2.0F, viewHeight - borderWidth);
        innerC.lineTo(borderWidth, viewHeight - borderWidth);
        ListUtils.lineToScaled(borderWidth, 2.0F, viewHeight / 2, innerC, borderWidth);
        ListUtils.lineToScaled(borderWidth, 2.0F, viewHeight * 9 / 16, innerC, viewWidth / 4);
        ListUtils.lineToScaled(borderWidth, 2.0F, viewHeight / 2, innerC, viewWidth / 2 - borderWidth / 2.0F);
        innerC.lineTo(viewWidth * 9 / 16 - borderWidth / 2.0F, viewHeight * 3 / 4);
        innerC.lineTo(viewWidth / 2 - borderWidth / 2.0F, viewHeight - borderWidth);
        innerC.close();

        Path[] innerPaths = new Path[]{innerE, innerA, innerB, innerC};

        // Regions come from the shells, and with four tiles meeting only along edges, a touch at
        // most sits on the boundary between two of them, where region one to four order decides.
        Region region1 = shapeRegionOne;
        region1.setEmpty();
        RectF bounds1 = boundsOne;
        shellOne.computeBounds(bounds1, true);
        region1.set((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
        region1.setPath(shellOne, region1);

        RectF bounds2 = boundsThree;
        shellTwo.computeBounds(bounds2, true);
        Region region2 = shapeRegionTwo;
        region2.set((int) bounds2.left, (int) bounds2.top, (int) bounds2.right, (int) bounds2.bottom);
        region2.setPath(shellTwo, region2);

        RectF bounds3 = boundsTwo;
        shellThree.computeBounds(bounds3, true);
        Region region3 = shapeRegionThree;
        region3.set((int) bounds3.left, (int) bounds3.top, (int) bounds3.right, (int) bounds3.bottom);
        region3.setPath(shellThree, region3);

        RectF bounds4 = boundsFour;
        shellFour.computeBounds(bounds4, true);
        Region region4 = shapeRegionFour;
        region4.set((int) bounds4.left, (int) bounds4.top, (int) bounds4.right, (int) bounds4.bottom);
        region4.setPath(shellFour, region4);

        ArrayList regions = regionList;
        regions.add(region1);
        regions.add(region2);
        regions.add(region3);
        regions.add(region4);

        if (bitmapsDirty) {
            applyBitmapShader(matrixFour, bounds4, (Bitmap) bitmapMap.get(3), fillPaintFour);
            applyBitmapShader(matrixThree, bounds3, (Bitmap) bitmapMap.get(2), fillPaintThree);
            applyBitmapShader(matrixTwo, bounds2, (Bitmap) bitmapMap.get(0), fillPaintTwo);
            applyBitmapShader(matrixOne, bounds1, (Bitmap) bitmapMap.get(1), fillPaintOne);
            bitmapsDirty = false;
        }

        // Photos are painted on the main canvas, each clipped to its piece's inner shape by
        // drawPath.
        canvas.drawPath(innerE, fillPaintOne);
        canvas.drawPath(innerA, fillPaintTwo);
        canvas.drawPath(innerB, fillPaintThree);
        canvas.drawPath(innerC, fillPaintFour);

        // Combine shells and inner paths into a single picture
        drawPathPairs(shells, innerPaths);

        // Draw to main canvas
        canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
    }

    /**
     * Four-piece layout of four circles of radius min(viewWidth, viewHeight) / 4, one centered in
     * each quarter of the view. The two top circles are built directly; the bottom two are copies
     * turned 180 degrees about the view center, so the upper-right circle lands in the lower-left
     * quarter and the upper-left one in the lower-right. Outside the inner circles only the
     * pattern shows.
     */
    public final void drawRotatedCircles(Canvas canvas) {
        // Rotation about the center by 180 degrees
        Matrix rotateMatrix = new Matrix();
        // A 180-degree turn about the view center maps, on a 1080 x 1920 view, the upper-right
        // circle's center (810, 480) to (270, 1440).
        rotateMatrix.setRotate(180.0F, viewWidth / 2, viewHeight / 2);

        Path[] shells = new Path[4];
        // Circle in the upper-right quarter
        Path shell1 = pathOuterA;
        shells[0] = shell1;
        shell1.reset();
        shell1.moveTo(viewWidth / 4, viewHeight / 4);
        // The radius uses integer division of the smaller side: 1080 / 4 is 270, so on that
        // portrait view the two circles of a row touch at x = 540 and leave space above and below.
        shell1.addCircle(
                viewWidth / 4 + viewWidth / 2,
                viewHeight / 4,
                Math.min(viewHeight, viewWidth) / 4,
                Path.Direction.CW);
        shell1.close();

        Path shell1Inner = pathInnerE;
        shell1Inner.reset();
        shell1Inner.moveTo(viewWidth / 4 + borderWidth, viewHeight / 4 + borderWidth);
        // Same center as the shell with a radius borderWidth smaller, so a ring exactly
        // borderWidth wide remains around each photo.
        shell1Inner.addCircle(
                viewWidth / 4 + viewWidth / 2,
                viewHeight / 4,
                Math.min(viewHeight, viewWidth) / 4 - borderWidth,
                Path.Direction.CW);
        shell1Inner.close();

        // Circle in the upper-left quarter
        Path shell2 = pathTopRight;
        shells[1] = shell2;
        shell2.reset();
        shell2.moveTo(viewWidth / 4, viewHeight / 4);
        shell2.addCircle(
                viewWidth / 4,
                viewHeight / 4,
                Math.min(viewHeight, viewWidth) / 4,
                Path.Direction.CW);
        shell2.close();

        Path shell2Inner = pathInnerA;
        shell2Inner.reset();
        shell2Inner.moveTo(viewWidth / 4 + borderWidth, viewHeight / 4 + borderWidth);
        shell2Inner.addCircle(
                viewWidth / 4,
                viewHeight / 4,
                Math.min(viewHeight, viewWidth) / 4 - borderWidth,
                Path.Direction.CW);
        shell2Inner.close();

        // Rotated copies of both circles for the lower half
        Path shell1Rotated = pathBottomRight;
        shells[2] = shell1Rotated;
        shell1Rotated.reset();
        // addPath with a matrix appends a transformed copy and leaves shell1 itself as it was.
        shell1Rotated.addPath(shell1, rotateMatrix);

        Path shell1InnerRotated = pathInnerB;
        shell1InnerRotated.reset();
        shell1InnerRotated.addPath(shell1Inner, rotateMatrix);

        Path shell2Rotated = pathBottomLeft;
        shells[3] = shell2Rotated;
        shell2Rotated.reset();
        shell2Rotated.addPath(shell2, rotateMatrix);

        Path shell2InnerRotated = pathInnerC;
        shell2InnerRotated.reset();
        shell2InnerRotated.addPath(shell2Inner, rotateMatrix);

        // Ordered like shells: upper-right, upper-left, then their rotated copies in the
        // lower-left and lower-right quarters.
        Path[] innerPaths = new Path[]{shell1Inner, shell2Inner, shell1InnerRotated, shell2InnerRotated};

        // Compute regions and bounds for each shell
        Region shellRegion1 = shapeRegionOne;
        shellRegion1.setEmpty();
        RectF bounds1 = boundsOne;
        shell1.computeBounds(bounds1, true);
        shellRegion1.set((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
        shellRegion1.setPath(shell1, shellRegion1);

        RectF bounds2 = boundsThree;
        shell2.computeBounds(bounds2, true);
        Region shellRegion2 = shapeRegionTwo;
        shellRegion2.set((int) bounds2.left, (int) bounds2.top, (int) bounds2.right, (int) bounds2.bottom);
        shellRegion2.setPath(shell2, shellRegion2);

        RectF boundsRotated1 = boundsTwo;
        shell1Rotated.computeBounds(boundsRotated1, true);
        Region shellRegionRotated1 = shapeRegionThree;
        shellRegionRotated1.set((int) boundsRotated1.left, (int) boundsRotated1.top,
                (int) boundsRotated1.right, (int) boundsRotated1.bottom);
        shellRegionRotated1.setPath(shell1Rotated, shellRegionRotated1);

        RectF boundsRotated2 = boundsFour;
        shell2Rotated.computeBounds(boundsRotated2, true);
        Region shellRegionRotated2 = shapeRegionFour;
        shellRegionRotated2.set((int) boundsRotated2.left, (int) boundsRotated2.top,
                (int) boundsRotated2.right, (int) boundsRotated2.bottom);
        shellRegionRotated2.setPath(shell2Rotated, shellRegionRotated2);

        // Register regions
        ArrayList regions = regionList;
        regions.add(shellRegion1);
        regions.add(shellRegion2);
        regions.add(shellRegionRotated1);
        regions.add(shellRegionRotated2);

        // Each photo is fitted to its circle's bounding square, so it fills the square and the
        // circular inner path clips it.
        boolean dirty = bitmapsDirty;
        Paint paintFour = fillPaintFour;
        if (dirty) {
            applyBitmapShader(matrixFour, boundsRotated2, (Bitmap) bitmapMap.get(3), paintFour);
            applyBitmapShader(matrixThree, boundsRotated1, (Bitmap) bitmapMap.get(2), fillPaintThree);
            applyBitmapShader(matrixTwo, bounds2, (Bitmap) bitmapMap.get(0), fillPaintTwo);
            applyBitmapShader(matrixOne, bounds1, (Bitmap) bitmapMap.get(1), fillPaintOne);
            bitmapsDirty = false;
        }

        // Photos go on the main canvas inside their inner circles only; everything else in the
        // view is left for the pattern layer.
        canvas.drawPath(shell1Inner, fillPaintOne);
        canvas.drawPath(shell2Inner, fillPaintTwo);
        canvas.drawPath(shell1InnerRotated, fillPaintThree);
        canvas.drawPath(shell2InnerRotated, paintFour);

        // Combine shells and inner paths into a single picture
        drawPathPairs(shells, innerPaths);

        // Draw to main canvas
        canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
    }

    /**
     * Five-piece layout: a center square from (w/3, h/3) to (2w/3, 2h/3) surrounded by four
     * trapezoids that tile the rest of the view. On a 900 x 900 view the top band is (0, 0), (900,
     * 0), (600, 300), (0, 300), the right column (900, 0), (900, 900), (600, 900), (600, 300), the
     * left piece (0, 300), (300, 300), (300, 600), (0, 900) and the bottom band (0, 900), (300,
     * 600), (600, 600), (600, 900).
     */
    public final void drawTriangleCluster(Canvas canvas) {
        Path shellOne = pathTopRight;
        shellOne.reset();
        shellOne.moveTo(0.0F, 0.0F);
        shellOne.lineTo(viewWidth, 0.0F);
        shellOne.lineTo(viewWidth * 2 / 3, viewHeight / 3);
        shellOne.lineTo(0.0F, viewHeight / 3);
        shellOne.lineTo(0.0F, 0.0F);
        shellOne.close();

        Path innerA = pathInnerA;
        innerA.reset();
        innerA.moveTo(borderWidth, borderWidth);
        innerA.lineTo(viewWidth - borderWidth, borderWidth);
        ViewMathUtils.lineToWithOffset(borderWidth, 2.0F, viewHeight / 3, innerA, viewWidth * 2 / 3 - borderWidth / 2.0F);
        ViewMathUtils.lineToWithOffset(borderWidth, 2.0F, viewHeight / 3, innerA, borderWidth);
        innerA.lineTo(borderWidth, borderWidth);
        innerA.close();

        Path shellTwo = pathBottomRight;
        shellTwo.reset();
        shellTwo.moveTo(viewWidth, 0.0F);
        shellTwo.lineTo(viewWidth, viewHeight);
        shellTwo.lineTo(viewWidth * 2 / 3, viewHeight);
        shellTwo.lineTo(viewWidth * 2 / 3, viewHeight / 3);
        shellTwo.lineTo(viewWidth, 0.0F);
        shellTwo.close();

        Path innerB = pathInnerB;
        innerB.reset();
        // The right column's inner shape starts 2.5 borderWidth down the right edge instead of
        // borderWidth, because the column narrows to a sharp angle at its top-right corner.
        innerB.moveTo(viewWidth - borderWidth, borderWidth * 5.0F / 2.0F);
        innerB.lineTo(viewWidth - borderWidth, viewHeight - borderWidth);
        innerB.lineTo(borderWidth / 2.0F + viewWidth * 2 / 3, viewHeight - borderWidth);
        innerB.lineTo(borderWidth / 2.0F + viewWidth * 2 / 3, viewHeight / 3);
        innerB.lineTo(viewWidth - borderWidth, borderWidth * 5.0F / 2.0F);
        innerB.close();

        Path shellThree = pathBottomLeft;
        shellThree.reset();
        shellThree.moveTo(0.0F, viewHeight / 3);
        shellThree.lineTo(viewWidth / 3, viewHeight / 3);
        shellThree.lineTo(viewWidth / 3, viewHeight * 2 / 3);
        shellThree.lineTo(0.0F, viewHeight);
        shellThree.lineTo(0.0F, viewHeight / 3);
        shellThree.close();

        Path innerC = pathInnerC;
        innerC.reset();
        ViewMathUtils.moveToScaled(borderWidth, 2.0F, viewHeight / 3, innerC, borderWidth);
        ListUtils.lineToScaled(borderWidth, 2.0F, viewHeight / 3, innerC, viewWidth / 3 - borderWidth / 2.0F);
        innerC.lineTo(viewWidth / 3 - borderWidth / 2.0F, viewHeight * 2 / 3);
        // The left piece's inner shape stops 2 borderWidth above the bottom edge, short of the
        // sharp angle at (0, viewHeight).
        innerC.lineTo(borderWidth, viewHeight - borderWidth * 2.0F);
        innerC.lineTo(borderWidth, borderWidth / 2.0F + viewHeight / 3);
        innerC.close();

        Path shellFour = pathInnerD;
        shellFour.reset();
        shellFour.moveTo(0.0F, viewHeight);
        shellFour.lineTo(viewWidth / 3, viewHeight * 2 / 3);
        shellFour.lineTo(viewWidth * 2 / 3, viewHeight * 2 / 3);
        shellFour.lineTo(viewWidth * 2 / 3, viewHeight);
        shellFour.lineTo(0.0F, viewHeight);
        shellFour.close();

        Path innerD = pathInnerF;
        innerD.reset();
        // The bottom band's inner shape starts 1.5 borderWidth in from the left edge, again away
        // from the sharp angle at (0, viewHeight).
        innerD.moveTo(3.0F * borderWidth / 2.0F, viewHeight - borderWidth);
        ListUtils.lineToScaled(borderWidth, 2.0F, viewHeight * 2 / 3, innerD, borderWidth / 2.0F + viewWidth / 3);
        ListUtils.lineToScaled(borderWidth, 2.0F, viewHeight * 2 / 3, innerD, viewWidth * 2 / 3 - borderWidth / 2.0F);
        innerD.lineTo(viewWidth * 2 / 3 - borderWidth / 2.0F, viewHeight - borderWidth);
        innerD.lineTo(3.0F * borderWidth / 2.0F, viewHeight - borderWidth);
        innerD.close();

        Path shellCenter = pathOuterA;
        shellCenter.reset();
        shellCenter.moveTo(viewWidth / 3, viewHeight / 3);
        shellCenter.lineTo(viewWidth * 2 / 3, viewHeight / 3);
        shellCenter.lineTo(viewWidth * 2 / 3, viewHeight * 2 / 3);
        shellCenter.lineTo(viewWidth / 3, viewHeight * 2 / 3);
        shellCenter.lineTo(viewWidth / 3, viewHeight / 3);
        shellCenter.close();

        // Inner square of the center, inset by borderWidth / 2 on all four sides because every
        // side borders another piece.
        Path innerShellCenter = pathInnerE;
        innerShellCenter.reset();
        ViewMathUtils.moveToScaled(borderWidth, 2.0F, viewHeight / 3, innerShellCenter, borderWidth / 2.0F + viewWidth / 3);
        ListUtils.lineToScaled(borderWidth, 2.0F, viewHeight / 3, innerShellCenter, viewWidth * 2 / 3 - borderWidth / 2.0F);
        ViewMathUtils.lineToWithOffset(borderWidth, 2.0F, viewHeight * 2 / 3, innerShellCenter, viewWidth * 2 / 3 - borderWidth / 2.0F);
        ViewMathUtils.lineToWithOffset(borderWidth, 2.0F, viewHeight * 2 / 3, innerShellCenter, borderWidth / 2.0F + viewWidth / 3);
        innerShellCenter.lineTo(borderWidth / 2.0F + viewWidth / 3, borderWidth / 2.0F + viewHeight / 3);
        innerShellCenter.close();

        // Region one is the center square; regions two to five are the top band, the right column,
        // the left piece and the bottom band.
        RectF bounds1 = boundsOne;
        shellCenter.computeBounds(bounds1, true);
        Region shellRegion1 = shapeRegionOne;
        shellRegion1.set((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
        shellRegion1.setPath(shellCenter, shellRegion1);

        RectF bounds2 = boundsThree;
        shellOne.computeBounds(bounds2, true);
        Region shellRegion2 = shapeRegionTwo;
        shellRegion2.set((int) bounds2.left, (int) bounds2.top, (int) bounds2.right, (int) bounds2.bottom);
        shellRegion2.setPath(shellOne, shellRegion2);

        RectF bounds3 = boundsTwo;
        shellTwo.computeBounds(bounds3, true);
        shapeRegionThree.set((int) bounds3.left, (int) bounds3.top, (int) bounds3.right, (int) bounds3.bottom);
        shapeRegionThree.setPath(shellTwo, shapeRegionThree);

        shellThree.computeBounds(boundsFour, true);
        RectF bounds4 = boundsFour;
        shapeRegionFour.set((int) bounds4.left, (int) bounds4.top, (int) bounds4.right, (int) bounds4.bottom);
        shapeRegionFour.setPath(shellThree, shapeRegionFour);

        shellFour.computeBounds(boundsFive, true);
        RectF bounds5 = boundsFive;
        shapeRegionFive.set((int) bounds5.left, (int) bounds5.top, (int) bounds5.right, (int) bounds5.bottom);
        shapeRegionFive.setPath(shellFour, shapeRegionFive);

        canvas.drawPath(innerA, fillPaintTwo);

        ArrayList regions = regionList;
        regions.add(shellRegion2);
        regions.add(shapeRegionThree);
        regions.add(shapeRegionFour);
        regions.add(shapeRegionFive);
        // The center region is added last to regionList, after the four surrounding pieces.
        regions.add(shellRegion1);

        // Piece five takes key 4, in addition to the usual keys for pieces one to four.
        if (bitmapsDirty) {
            applyBitmapShader(matrixFive, boundsFive, (Bitmap) bitmapMap.get(4), fillPaintFive);
            applyBitmapShader(matrixFour, boundsFour, (Bitmap) bitmapMap.get(3), fillPaintFour);
            applyBitmapShader(matrixThree, bounds3, (Bitmap) bitmapMap.get(2), fillPaintThree);
            applyBitmapShader(matrixTwo, bounds2, (Bitmap) bitmapMap.get(0), fillPaintTwo);
            applyBitmapShader(matrixOne, bounds1, (Bitmap) bitmapMap.get(1), fillPaintOne);
            bitmapsDirty = false;
        }

        canvas.drawPath(innerA, fillPaintTwo);
        Path[] innerPaths = new Path[5];
        innerPaths[0] = innerA;
        // innerPaths is filled while drawing: each surrounding inner shape is painted with its
        // piece's paint and stored at the index of its shell.
        canvas.drawPath(innerPaths[1] = innerB, fillPaintThree);
        canvas.drawPath(innerPaths[2] = innerC, fillPaintFour);
        canvas.drawPath(innerPaths[3] = innerD, fillPaintFive);
        Path[] shells = new Path[5];
        // clearPaint covers the center shell on the main canvas, then the center photo is painted
        // inside innerShellCenter.
        canvas.drawPath(shellCenter, clearPaint);
        canvas.drawPath(innerShellCenter, fillPaintOne);
        shells[0] = shellOne;
        shells[1] = shellTwo;
        shells[2] = shellThree;
        shells[3] = shellFour;
        // The center shell is last, matching innerShellCenter at index 4, so drawPathPairs treats
        // the center after the four surrounding pieces.
        shells[4] = shellCenter;
        innerPaths[4] = innerShellCenter;

        // Combine shells and inner paths into a single picture
        drawPathPairs(shells, innerPaths);

        canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
    }

    /**
     * Five-piece layout: four circles of radius min(w, h) / 5 centered at the quarter points and a
     * center circle of radius min(w, h) / 7. On a 1000 x 1000 view the outer circles have radius
     * 200 at (250, 250), (750, 250), (750, 750), (250, 750) and the center circle radius 142 at
     * (500, 500), leaving about 12 px between it and each outer circle.
     */
    public final void drawCircleCluster(Canvas canvas) {
        // Rotation about center by 180 degrees
        Matrix rotateMatrix = new Matrix();
        rotateMatrix.setRotate(180.0F, viewWidth / 2, viewHeight / 2);

        Path[] shells = new Path[5];

        // Top-left circle and its inner ring
        Path shellTopLeft = pathTopRight;
        shells[0] = shellTopLeft;
        shellTopLeft.reset();
        shellTopLeft.addCircle(
                viewWidth / 4,
                viewHeight / 4,
                Math.min(viewHeight, viewWidth) / 5,
                Path.Direction.CW);
        shellTopLeft.close();

        Path innerTopLeft = pathInnerA;
        innerTopLeft.reset();
        innerTopLeft.addCircle(
                viewWidth / 4,
                viewHeight / 4,
                Math.min(viewHeight, viewWidth) / 5 - borderWidth,
                Path.Direction.CW);
        innerTopLeft.close();

        // Top-right circle and its inner ring
        Path shellTopRight = pathBottomRight;
        shells[1] = shellTopRight;
        shellTopRight.reset();
        shellTopRight.addCircle(
                viewWidth / 4 + viewWidth / 2,
                viewHeight / 4,
                Math.min(viewHeight, viewWidth) / 5,
                Path.Direction.CW);
        shellTopRight.close();

        Path innerTopRight = pathInnerB;
        innerTopRight.reset();
        innerTopRight.addCircle(
                viewWidth / 4 + viewWidth / 2,
                viewHeight / 4,
                Math.min(viewHeight, viewWidth) / 5 - borderWidth,
                Path.Direction.CW);
        innerTopRight.close();

        // Bottom pieces rotated from the top ones
        Path shellBottomLeft = pathBottomLeft;
        shells[2] = shellBottomLeft;
        shellBottomLeft.reset();
        // The 180-degree copy of the top-left circle lands in the lower-right quarter, so
        // shellBottomLeft and innerBottomLeft actually hold the lower-right circle, and the copies
        // of the top-right circle below hold the lower-left one.
        shellBottomLeft.addPath(shellTopLeft, rotateMatrix);

        Path innerBottomLeft = pathInnerC;
        innerBottomLeft.reset();
        innerBottomLeft.addPath(innerTopLeft, rotateMatrix);

        Path shellBottomRight = pathInnerD;
        shells[3] = shellBottomRight;
        shellBottomRight.reset();
        shellBottomRight.addPath(shellTopRight, rotateMatrix);

        Path innerBottomRight = pathInnerF;
        innerBottomRight.reset();
        innerBottomRight.addPath(innerTopRight, rotateMatrix);

        // Center circle
        Path shellCenter = pathOuterA;
        shells[4] = shellCenter;
        shellCenter.reset();
        // The center circle is the shell of piece one and the last entry of shells.
        shellCenter.addCircle(
                viewWidth / 2,
                viewHeight / 2,
                Math.min(viewHeight, viewWidth) / 7,
                Path.Direction.CW);
        shellCenter.close();

        Path innerCenter = pathInnerE;
        innerCenter.reset();
        innerCenter.addCircle(
                viewWidth / 2,
                viewHeight / 2,
                Math.min(viewHeight, viewWidth) / 7 - borderWidth,
                Path.Direction.CW);
        innerCenter.close();

        Path[] innerCircles = new Path[]{
                innerTopLeft, innerTopRight, innerBottomLeft, innerBottomRight, innerCenter
        };

        // Region one is the center circle and regions two to five follow the shells array order;
        // the center is tested first but does not overlap the other circles.
        RectF bounds1 = boundsOne;
        shellCenter.computeBounds(bounds1, true);
        Region shellRegion1 = shapeRegionOne;
        shellRegion1.set((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
        shellRegion1.setPath(shellCenter, shellRegion1);

        RectF bounds2 = boundsThree;
        shellTopLeft.computeBounds(bounds2, true);
        Region shellRegion2 = shapeRegionTwo;
        shellRegion2.set((int) bounds2.left, (int) bounds2.top, (int) bounds2.right, (int) bounds2.bottom);
        shellRegion2.setPath(shellTopLeft, shellRegion2);

        RectF bounds3 = boundsTwo;
        shellTopRight.computeBounds(bounds3, true);
        Region shellRegion3 = shapeRegionThree;
        shellRegion3.set((int) bounds3.left, (int) bounds3.top, (int) bounds3.right, (int) bounds3.bottom);
        shellRegion3.setPath(shellTopRight, shellRegion3);

        shellBottomLeft.computeBounds(boundsFour, true);
        RectF bounds4 = boundsFour;
        shapeRegionFour.set((int) bounds4.left, (int) bounds4.top, (int) bounds4.right, (int) bounds4.bottom);
        shapeRegionFour.setPath(shellBottomLeft, shapeRegionFour);

        shellBottomRight.computeBounds(boundsFive, true);
        RectF bounds5 = boundsFive;
        shapeRegionFive.set((int) bounds5.left, (int) bounds5.top, (int) bounds5.right, (int) bounds5.bottom);
        shapeRegionFive.setPath(shellBottomRight, shapeRegionFive);

        ArrayList regions = regionList;
        regions.add(shellRegion2);
        regions.add(shellRegion3);
        regions.add(shapeRegionFour);
        regions.add(shapeRegionFive);
        regions.add(shellRegion1);

        if (bitmapsDirty) {
            applyBitmapShader(matrixFive, boundsFive, (Bitmap) bitmapMap.get(4), fillPaintFive);
            applyBitmapShader(matrixFour, boundsFour, (Bitmap) bitmapMap.get(3), fillPaintFour);
            applyBitmapShader(matrixThree, bounds3, (Bitmap) bitmapMap.get(2), fillPaintThree);
            applyBitmapShader(matrixTwo, bounds2, (Bitmap) bitmapMap.get(0), fillPaintTwo);
            applyBitmapShader(matrixOne, bounds1, (Bitmap) bitmapMap.get(1), fillPaintOne);
            bitmapsDirty = false;
        }

        // Each outer photo is painted inside its inner circle; pieces two to five use fill paints
        // two to five.
        canvas.drawPath(innerTopLeft, fillPaintTwo);
        canvas.drawPath(innerTopRight, fillPaintThree);
        canvas.drawPath(innerBottomLeft, fillPaintFour);
        canvas.drawPath(innerBottomRight, fillPaintFive);
        // clearPaint fills the center circle before the center photo goes into innerCenter.
        canvas.drawPath(shellCenter, clearPaint);
        canvas.drawPath(innerCenter, fillPaintOne);

        drawPathPairs(shells, innerCircles);

        canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
    }

    /**
     * Five-piece layout: four quadrant pieces whose shared edges are quadratic curves meeting at
     * the view center, with a heart over the middle. On an 800 x 800 view the edge between the top
     * pieces runs from (400, 0) to (400, 400) with control (500, 200), and the edge between the
     * left pieces from (400, 400) to (0, 400) with control (200, 300). The heart lies across all
     * four pieces and is the last shell, so drawPathPairs paints its pattern over their holes
     * before cutting its own.
     */
    public final void drawArcShapes(Canvas canvas) {
        Path[] shells = new Path[5];

        // Top-left piece
        Path shellOne = pathTopRight;
        shells[0] = shellOne;
        shellOne.reset();
        shellOne.moveTo(viewWidth / 2, 0.0F);
        // Both top pieces use this same curve with control (5w/8, h/4), so their edges coincide;
        // each inner shape uses the same control points with end points moved borderWidth / 2 off
        // the curve.
        shellOne.quadTo(viewWidth * 5 / 8, viewHeight / 4, viewWidth / 2, viewHeight / 2);
        shellOne.quadTo(viewWidth / 4, viewHeight * 3 / 8, 0.0F, viewHeight / 2);
        shellOne.lineTo(0.0F, 0.0F);
        shellOne.lineTo(viewWidth / 2, 0.0F);
        shellOne.close();

        Path innerA = pathInnerA;
        innerA.reset();
        innerA.moveTo(viewWidth / 2 - borderWidth / 2.0F, borderWidth);
        innerA.quadTo(
                viewWidth * 5 / 8,
                viewHeight / 4,
                viewWidth / 2 - borderWidth / 2.0F,
                viewHeight / 2 - borderWidth / 2.0F);
        innerA.quadTo(
                viewWidth / 4,
                viewHeight * 3 / 8,
                borderWidth,
                viewHeight / 2 - borderWidth / 2.0F);
        innerA.lineTo(borderWidth, borderWidth);
        innerA.lineTo(viewWidth / 2 - borderWidth / 2.0F, borderWidth);
        innerA.close();

        // Top-right piece
        Path shellTwo = pathBottomRight;
        shells[1] = shellTwo;
        shellTwo.reset();
        shellTwo.moveTo(viewWidth, viewHeight / 2);
        shellTwo.quadTo(viewWidth * 3 / 4, viewHeight * 5 / 8, viewWidth / 2, viewHeight / 2);
        shellTwo.quadTo(viewWidth * 5 / 8, viewHeight / 4, viewWidth / 2, 0.0F);
        shellTwo.lineTo(viewWidth, 0.0F);
        shellTwo.lineTo(viewWidth, viewHeight / 2);
        shellTwo.close();

        Path innerB = pathInnerB;
        innerB.reset();
        innerB.moveTo(viewWidth - borderWidth, viewHeight / 2 - borderWidth / 2.0F);
        innerB.quadTo(
                viewWidth * 3 / 4,
                viewHeight * 5 / 8,
                borderWidth / 2.0F + viewWidth / 2,
                viewHeight / 2 - borderWidth / 2.0F);
        innerB.quadTo(
                viewWidth * 5 / 8,
                viewHeight / 4,
                borderWidth / 2.0F + viewWidth / 2,
                borderWidth);
        innerB.lineTo(viewWidth - borderWidth, borderWidth);
        innerB.lineTo(viewWidth - borderWidth, viewHeight / 2 - borderWidth / 2.0F);
        innerB.close();

        // Bottom-left piece
        Path shellThree = pathBottomLeft;
        shells[2] = shellThree;
        shellThree.reset();
        shellThree.moveTo(0.0F, viewHeight / 2);
        shellThree.quadTo(viewWidth / 4, viewHeight * 3 / 8, viewWidth / 2, viewHeight / 2);
        shellThree.quadTo(viewWidth * 3 / 8, viewHeight * 3 / 4, viewWidth / 2, viewHeight);
        shellThree.lineTo(0.0F, viewHeight);
        shellThree.lineTo(0.0F, viewHeight / 2);
        shellThree.close();

        Path innerC = pathInnerC;
        innerC.reset();
        ViewMathUtils.moveToScaled(borderWidth, 2.0F, viewHeight / 2, innerC, borderWidth);
        innerC.quadTo(
                viewWidth / 4,
                viewHeight * 3 / 8,
                viewWidth / 2 - borderWidth / 2.0F,
                borderWidth / 2.0F + viewHeight / 2);
        innerC.quadTo(
                viewWidth * 3 / 8,
                viewHeight * 3 / 4,
                viewWidth / 2 - borderWidth / 2.0F,
                viewHeight - borderWidth);
        innerC.lineTo(borderWidth, viewHeight - borderWidth);
        innerC.lineTo(borderWidth, viewHeight / 2 + borderWidth);
        innerC.close();

        // Bottom-right piece
        Path shellFour = pathInnerD;
        shells[3] = shellFour;
        shellFour.reset();
        shellFour.moveTo(viewWidth, viewHeight / 2);
        shellFour.quadTo(viewWidth * 3 / 4, viewHeight * 5 / 8, viewWidth / 2, viewHeight / 2);
        shellFour.quadTo(viewWidth * 3 / 8, viewHeight * 3 / 4, viewWidth / 2, viewHeight);
        shellFour.lineTo(viewWidth, viewHeight);
        shellFour.lineTo(viewWidth, viewHeight / 2);
        shellFour.close();

        Path innerD = pathInnerF;
        innerD.reset();
        ViewMathUtils.moveToScaled(borderWidth, 2.0F, viewHeight / 2, innerD, viewWidth - borderWidth);
        innerD.quadTo(
                viewWidth * 3 / 4,
                viewHeight * 5 / 8,
                borderWidth / 2.0F + viewWidth / 2,
                borderWidth / 2.0F + viewHeight / 2);
        innerD.quadTo(
                viewWidth * 3 / 8,
                viewHeight * 3 / 4,
                borderWidth / 2.0F + viewWidth / 2,
                viewHeight - borderWidth);
        innerD.lineTo(viewWidth - borderWidth, viewHeight - borderWidth);
        innerD.lineTo(viewWidth - borderWidth, borderWidth / 2.0F + viewHeight / 2);
        innerD.close();

        // Heart shape in the center
        Path shellCenter = pathOuterA;
        shellCenter.reset();
        shellCenter.moveTo(viewWidth / 2, viewHeight / 4);
        shells[4] = shellCenter;
        // The heart is two open cubic curves from (w/2, h/4) down to (w/2, 3h/4), one bulging left
        // through controls (w/5, h/8) and (w/8, 3h/5) and the other mirrored; filling closes each
        // contour with a straight line up the middle, so the two halves together form the heart.
        shellCenter.cubicTo(
                viewWidth / 5,
                viewHeight / 8,
                viewWidth / 8,
                viewHeight * 3 / 5,
                viewWidth / 2,
                viewHeight * 3 / 4);
        shellCenter.moveTo(viewWidth / 2, viewHeight / 4);
        shellCenter.cubicTo(
                viewWidth * 4 / 5,
                viewHeight / 8,
                viewWidth * 7 / 8,
                viewHeight * 3 / 5,
                viewWidth / 2,
                viewHeight * 3 / 4);

        // The inner heart starts borderWidth lower, ends borderWidth higher and pulls its control
        // points inward, leaving a border of roughly borderWidth.
        Path innerE = pathInnerE;
        innerE.reset();
        innerE.moveTo(viewWidth / 2, viewHeight / 4 + borderWidth);
        innerE.cubicTo(
                viewWidth / 5 + borderWidth,
                viewHeight / 8 + borderWidth,
                3.0F * borderWidth / 2.0F + viewWidth / 8,
                viewHeight * 3 / 5,
                viewWidth / 2,
                viewHeight * 3 / 4 - borderWidth);
        innerE.moveTo(viewWidth / 2, viewHeight / 4 + borderWidth);
        innerE.cubicTo(
                viewWidth * 4 / 5 - borderWidth,
                viewHeight / 8 + borderWidth,
                viewWidth * 7 / 8 - 3.0F * borderWidth / 2.0F,
                viewHeight * 3 / 5,
                viewWidth / 2,
                viewHeight * 3 / 4 - borderWidth);

        // Inner shapes in shell order, with the inner heart last to match the heart shell.
        Path[] innerPaths = new Path[]{innerA, innerB, innerC, innerD, innerE};

        // Region one comes from the heart shell, so touches inside the heart pick the center photo
        // even though the quadrant regions lie under it.
        RectF bounds1 = boundsOne;
        shellCenter.computeBounds(bounds1, true);
        Region shellRegion1 = shapeRegionOne;
        shellRegion1.set((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
        shellRegion1.setPath(shellCenter, shellRegion1);

        shellOne.computeBounds(boundsThree, true);
        RectF bounds2 = boundsThree;
        shapeRegionTwo.set((int) bounds2.left, (int) bounds2.top, (int) bounds2.right, (int) bounds2.bottom);
        shapeRegionTwo.setPath(shellOne, shapeRegionTwo);

        shellTwo.computeBounds(boundsTwo, true);
        RectF bounds3 = boundsTwo;
        shapeRegionThree.set((int) bounds3.left, (int) bounds3.top, (int) bounds3.right, (int) bounds3.bottom);
        shapeRegionThree.setPath(shellTwo, shapeRegionThree);

        shellThree.computeBounds(boundsFour, true);
        RectF bounds4 = boundsFour;
        shapeRegionFour.set((int) bounds4.left, (int) bounds4.top, (int) bounds4.right, (int) bounds4.bottom);
        shapeRegionFour.setPath(shellThree, shapeRegionFour);

        shellFour.computeBounds(boundsFive, true);
        RectF bounds5 = boundsFive;
        shapeRegionFive.set((int) bounds5.left, (int) bounds5.top, (int) bounds5.right, (int) bounds5.bottom);
        shapeRegionFive.setPath(shellFour, shapeRegionFive);

        ArrayList regions = regionList;
        regions.add(shapeRegionTwo);
        regions.add(shapeRegionThree);
        regions.add(shapeRegionFour);
        regions.add(shapeRegionFive);
        regions.add(shellRegion1);

        // Piece five's bounds are boundsFive and its photo key 4; pieces two and three again use
        // boundsThree and boundsTwo respectively.
        if (bitmapsDirty) {
            applyBitmapShader(matrixFive, boundsFive, (Bitmap) bitmapMap.get(4), fillPaintFive);
            applyBitmapShader(matrixFour, boundsFour, (Bitmap) bitmapMap.get(3), fillPaintFour);
            applyBitmapShader(matrixThree, boundsTwo, (Bitmap) bitmapMap.get(2), fillPaintThree);
            applyBitmapShader(matrixTwo, boundsThree, (Bitmap) bitmapMap.get(0), fillPaintTwo);
            applyBitmapShader(matrixOne, bounds1, (Bitmap) bitmapMap.get(1), fillPaintOne);
            bitmapsDirty = false;
        }

        canvas.drawPath(innerA, fillPaintTwo);
        canvas.drawPath(innerB, fillPaintThree);
        canvas.drawPath(innerC, fillPaintFour);
        canvas.drawPath(innerD, fillPaintFive);
        // clearPaint fills the whole heart shell over the quadrant photos, then the center photo
        // is painted inside the inner heart.
        canvas.drawPath(shellCenter, clearPaint);
        canvas.drawPath(innerE, fillPaintOne);

        // Combine shells and inners into a single picture
        drawPathPairs(shells, innerPaths);

        canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
    }

    /**
     * Two-piece layout (mode 8): the whole view as a frame piece and a heart as the center piece.
     * Unlike the multi-piece layouts, hit regions come from the inner shapes, and the pattern
     * layer comes from drawPatternCutout, which works on pathTopRight, pathInnerA, pathOuterA and
     * pathInnerE, so the frame and heart must be built into exactly those fields.
     */
    public final void drawDiamondShapes(Canvas canvas) {
        // Outer frame
        Path shellOne = pathTopRight;
        shellOne.reset();
        shellOne.moveTo(0.0F, 0.0F);
        shellOne.lineTo(0.0F, viewHeight);
        shellOne.lineTo(viewWidth, viewHeight);
        shellOne.lineTo(viewWidth, 0.0F);
        shellOne.lineTo(0.0F, 0.0F);
        shellOne.close();

        Path innerA = pathInnerA;
        innerA.reset();
        innerA.moveTo(borderWidth, borderWidth);
        innerA.lineTo(borderWidth, viewHeight - borderWidth);
        innerA.lineTo(viewWidth - borderWidth, viewHeight - borderWidth);
        innerA.lineTo(viewWidth - borderWidth, borderWidth);
        innerA.lineTo(borderWidth, borderWidth);
        innerA.close();

        // Heart shape in the center
        Path shellTwo = pathOuterA;
        shellTwo.reset();
        shellTwo.moveTo(viewWidth / 2, viewHeight / 4);
        shellTwo.cubicTo(
                viewWidth / 5,
                viewHeight / 8,
                viewWidth / 8,
                viewHeight * 3 / 5,
                viewWidth / 2,
                viewHeight * 3 / 4);
        shellTwo.moveTo(viewWidth / 2, viewHeight / 4);
        shellTwo.cubicTo(
                viewWidth * 4 / 5,
                viewHeight / 8,
                viewWidth * 7 / 8,
                viewHeight * 3 / 5,
                viewWidth / 2,
                viewHeight * 3 / 4);

        Path innerE = pathInnerE;
        innerE.reset();
        innerE.moveTo(viewWidth / 2, viewHeight / 4 + borderWidth);
        innerE.cubicTo(
                viewWidth / 5 + borderWidth,
                viewHeight / 8 + borderWidth,
                borderWidth * 3.0F / 2.0F + viewWidth / 8,
                viewHeight * 3 / 5,
                viewWidth / 2,
                viewHeight * 3 / 4 - borderWidth);
        innerE.moveTo(viewWidth / 2, viewHeight / 4 + borderWidth);
        innerE.cubicTo(
                viewWidth * 4 / 5 - borderWidth,
                viewHeight / 8 + borderWidth,
                viewWidth * 7 / 8 - 3.0F * borderWidth / 2.0F,
                viewHeight * 3 / 5,
                viewWidth / 2,
                viewHeight * 3 / 4 - borderWidth);

        // Region two covers the whole inner frame, heart included; region one is tested first, so
        // a touch inside the heart selects the heart.
        RectF bounds2 = boundsThree;
        innerA.computeBounds(bounds2, true);
        Region shellRegion2 = shapeRegionTwo;
        shellRegion2.set((int) bounds2.left, (int) bounds2.top, (int) bounds2.right, (int) bounds2.bottom);
        shellRegion2.setPath(innerA, shellRegion2);

        RectF bounds1 = boundsOne;
        innerE.computeBounds(bounds1, true);
        Region shellRegion1 = shapeRegionOne;
        shellRegion1.set((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
        shellRegion1.setPath(innerE, shellRegion1);

        ArrayList regions = regionList;
        regions.add(shellRegion2);
        regions.add(shellRegion1);

        boolean dirty = bitmapsDirty;
        Paint paintTwo = fillPaintTwo;
        if (dirty) {
            // The frame photo takes key 0 and the center photo key 1.
            applyBitmapShader(matrixTwo, bounds2, (Bitmap) bitmapMap.get(0), paintTwo);
            applyBitmapShader(matrixOne, bounds1, (Bitmap) bitmapMap.get(1), fillPaintOne);
            bitmapsDirty = false;
        }

        // The frame photo is painted across the whole inner frame; the heart drawn next covers its
        // middle.
        canvas.drawPath(innerA, paintTwo);
        // A copy of patternPaint without corner rounding fills the heart shell on the main canvas,
        // hiding the frame photo under the heart and its border.
        Paint tempClearPaint = new Paint(patternPaint);
        tempClearPaint.setPathEffect(null);
        canvas.drawPath(shellTwo, tempClearPaint);
        // outlinePaint is drawn first and the center photo second, so the photo covers whatever
        // part of the outline lies inside the inner heart.
        canvas.drawPath(innerE, outlinePaint);
        canvas.drawPath(innerE, fillPaintOne);

        // Builds the pattern layer with holes at the inner frame and the inner heart before it is
        // drawn over the photos.
        drawPatternCutout();

        canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
    }

    // Swaps the picture under the released finger with the one being dragged
    public final void selectRegionAt(MotionEvent event) {
        // Turns the magnifier off at once, so the next onDraw no longer draws the preview.
        magnifierActive = false;
        shaderPaintSelected = null;
        int size = selectedPoints.size();
        Paint paintTwo = fillPaintTwo;
        Region regionTwo = shapeRegionTwo;
        Paint paintOne = fillPaintOne;
        Region regionOne = shapeRegionOne;
        // Tests regions in order one to N at the release point, so a point inside both a center
        // piece and the frame picks the center; for piece counts outside 2 to 5 nothing matches
        // and no swap follows.
        switch (size) {
            case 2:
                if (regionOne.contains((int) event.getX(), (int) event.getY())) {
                    shaderPaintSelected = paintOne;
                    targetIndex = 0;
                } else if (regionTwo.contains((int) event.getX(), (int) event.getY())) {
                    shaderPaintSelected = paintTwo;
                    targetIndex = 1;
                }
                break;
            case 3:
                if (regionOne.contains((int) event.getX(), (int) event.getY())) {
                    shaderPaintSelected = paintOne;
                    targetIndex = 0;
                } else if (regionTwo.contains((int) event.getX(), (int) event.getY())) {
                    shaderPaintSelected = paintTwo;
                    targetIndex = 1;
                } else if (shapeRegionThree.contains((int) event.getX(), (int) event.getY())) {
                    shaderPaintSelected = fillPaintThree;
                    targetIndex = 2;
                }
                break;
            case 4:
                if (regionOne.contains((int) event.getX(), (int) event.getY())) {
                    shaderPaintSelected = paintOne;
                    targetIndex = 0;
                } else if (regionTwo.contains((int) event.getX(), (int) event.getY())) {
                    shaderPaintSelected = paintTwo;
                    targetIndex = 1;
                } else if (shapeRegionThree.contains((int) event.getX(), (int) event.getY())) {
                    shaderPaintSelected = fillPaintThree;
                    targetIndex = 2;
                } else if (shapeRegionFour.contains((int) event.getX(), (int) event.getY())) {
                    shaderPaintSelected = fillPaintFour;
                    targetIndex = 3;
                }
                break;
            case 5:
                if (regionOne.contains((int) event.getX(), (int) event.getY())) {
                    shaderPaintSelected = paintOne;
                    targetIndex = 0;
                } else if (regionTwo.contains((int) event.getX(), (int) event.getY())) {
                    shaderPaintSelected = paintTwo;
                    targetIndex = 1;
                } else if (shapeRegionThree.contains((int) event.getX(), (int) event.getY())) {
                    shaderPaintSelected = fillPaintThree;
                    targetIndex = 2;
                } else if (shapeRegionFour.contains((int) event.getX(), (int) event.getY())) {
                    shaderPaintSelected = fillPaintFour;
                    targetIndex = 3;
                } else if (shapeRegionFive.contains((int) event.getX(), (int) event.getY())) {
                    shaderPaintSelected = fillPaintFive;
                    targetIndex = 4;
                }
                break;
        }
        Paint first = shaderPaintFirst;
        Paint selected = shaderPaintSelected;
        // The swap runs only when both the dragged paint and the drop-target paint have shaders. A
        // release outside every region leaves shaderPaintSelected null, so no swap runs.
        if (first != null && first.getShader() != null && selected != null && selected.getShader() != null) {
            // Each shader's local matrix is read before the shaders change places and then set
            // back on the same shader object. onDraw later sets the local matrices again from
            // matrixOne to matrixFive by paint, so after a redraw each moved photo takes the
            // transform of the piece it landed in.
            BitmapShader shader = (BitmapShader) first.getShader();
            Matrix firstMatrix = new Matrix();
            first.getShader().getLocalMatrix(firstMatrix);
            Matrix selectedMatrix = new Matrix();
            selected.getShader().getLocalMatrix(selectedMatrix);
            first.setShader(selected.getShader());
            first.getShader().setLocalMatrix(selectedMatrix);
            selected.setShader(shader);
            selected.getShader().setLocalMatrix(firstMatrix);
            // The bitmapMap entries at pendingIndex and targetIndex then trade places: with 0 and
            // 2, the photo at key 0 moves to key 2 and the other way round. When both keys are
            // equal, the remove and put sequence puts the same photo back.
            HashMap map = bitmapMap;
            Bitmap bitmap = (Bitmap) map.remove(Integer.valueOf(pendingIndex));
            map.put(pendingIndex, (Bitmap) map.remove(Integer.valueOf(targetIndex)));
            map.put(targetIndex, bitmap);
        }
    }

    /**
     * Finds the region under the event's point, testing one to five in order, and sets
     * highlightRect to the integer bounds of that piece's inner shape: pathInnerE, pathInnerA,
     * pathInnerB, pathInnerC or pathInnerF. It tests all five regions whatever the piece count, so
     * a region left from an earlier layout can still match unless emptied, as the three-piece
     * layouts do for regions four and five.
     */
    public final void updateHighlightBounds(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (shapeRegionOne.contains(x, y)) {
            RectF rectF = new RectF();
            pathInnerE.computeBounds(rectF, true);
            highlightRect = new Rect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        } else if (shapeRegionTwo.contains(x, y)) {
            RectF rectF = new RectF();
            pathInnerA.computeBounds(rectF, true);
            highlightRect = new Rect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        } else if (shapeRegionThree.contains(x, y)) {
            RectF rectF = new RectF();
            pathInnerB.computeBounds(rectF, true);
            highlightRect = new Rect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        } else if (shapeRegionFour.contains(x, y)) {
            RectF rectF = new RectF();
            pathInnerC.computeBounds(rectF, true);
            highlightRect = new Rect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        } else if (shapeRegionFive.contains(x, y)) {
            RectF rectF = new RectF();
            pathInnerF.computeBounds(rectF, true);
            highlightRect = new Rect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        }
    }

    // Draws the pattern frame and the center shape border into the offscreen bitmap
    public final void drawPatternCutout() {
        // Pattern layer for the two-piece layouts: the offscreen bitmap is covered with the
        // pattern, the frame hole pathInnerA is cleared with rounded corners, then the center
        // shell pathOuterA is painted back and its hole pathInnerE cleared. The center must be
        // painted after the frame hole is cleared, or that clear would erase the center's border.
        try {
            // Paint used to clear the holes in the pattern
            Paint clearHole = new Paint();
            clearHole.setAntiAlias(true);
            Paint.Style style = Paint.Style.FILL;
            clearHole.setStyle(style);
            clearHole.setPathEffect(cornerEffect);
            // CLEAR sets the covered pixels to fully transparent, so each fill with this paint
            // cuts a hole through which the photos on the main canvas show.
            clearHole.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            patternPaint.setPathEffect(cornerEffect);
            patternPaint.setStyle(style);

            // drawPaint ignores geometry and covers the whole offscreen bitmap with the pattern.
            offscreenCanvas.drawPaint(patternPaint);
            offscreenCanvas.drawColor(Color.TRANSPARENT);

            // Frame
            offscreenCanvas.drawPath(pathTopRight, patternPaint);
            // Clears the inside of the frame, leaving only a borderWidth band of pattern along the
            // view edges.
            offscreenCanvas.drawPath(pathInnerA, clearHole);

            // Center shape
            clearHole.setPathEffect(null);
            offscreenCanvas.drawPath(pathOuterA, patternPaint);
            offscreenCanvas.drawPath(pathInnerE, clearHole);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Paints the pattern into each shell path and clears the matching inner path
    public final void drawPathPairs(Path[] shellPaths, Path[] innerPaths) {
        // Pattern layer for the three-, four- and five-piece layouts: shellPaths[i] pairs with
        // innerPaths[i], so both arrays must list pieces in the same order and innerPaths needs at
        // least as many entries. Each loop pass paints shell i and then clears inner i, so a shell
        // later in the list paints over earlier holes where they overlap; layouts put their center
        // last, so its ring lies over the pieces it crosses and only its own hole is cut after it.
        try {
            // Fill paints one and two get the corner effect here; paints three to five receive it
            // in onDraw.
            fillPaintOne.setPathEffect(cornerEffect);
            fillPaintTwo.setPathEffect(cornerEffect);
        } catch (Exception e) {
            e.printStackTrace();
            // If setting the effects fails, the layer is left as it was for this frame.
            return;
        }

        Paint tempAnchorPaint = fillPaintSix;

        try {
            tempAnchorPaint.reset();
            tempAnchorPaint.setAntiAlias(true);
            Paint.Style style = Paint.Style.FILL;
            tempAnchorPaint.setStyle(style);
            tempAnchorPaint.setPathEffect(cornerEffect);
            tempAnchorPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            patternPaint.setPathEffect(cornerEffect);
            patternPaint.setStyle(style);
            if (patternBitmap != null) {
                // A new repeating shader from patternBitmap on every call; with no bitmap the
                // paint keeps the color or shader it already had.
                patternPaint.setShader(new BitmapShader(patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            }

            offscreenCanvas.drawPaint(patternPaint);
            offscreenCanvas.drawColor(Color.TRANSPARENT);

            // Stops at shellPaths.length, so extra inner paths would be ignored.
            for (int i = 0; i < shellPaths.length; i++) {
                offscreenCanvas.drawPath(shellPaths[i], patternPaint);
                offscreenCanvas.drawPath(innerPaths[i], tempAnchorPaint);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns a view-sized bitmap filled with paint, or null if creation throws; before the first
     * layout viewWidth and viewHeight are 0, Bitmap.createBitmap throws for a zero size, and null
     * comes back.
     */
    public final Bitmap createPaintBitmap(Paint paint) {
        Bitmap b = null;
        try {
            b = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            c.drawPaint(paint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Uniform scale of currentMatrix, taken as the length of the transformed x unit vector so
     * rotation does not change it. Scale 2 turned by 30 degrees stores about 1.732 in MSCALE_X and
     * 1 in MSKEW_Y, and the square root of 3 + 1 gives 2. A zero length returns 1.
     */
    public float getScale() {
        float[] v = new float[9];
        currentMatrix.getValues(v);
        float scaleX = v[Matrix.MSCALE_X];
        float skewY = v[Matrix.MSKEW_Y];
        float scale = (float) Math.sqrt(skewY * skewY + scaleX * scaleX);
        return scale <= 0.0F ? 1.0F : scale;
    }

    /**
     * Replaces the matrices of pieces one to N with new identity matrices, N being the size of
     * selectedPoints; sizes outside 2 to 5 leave every matrix as it was. Layouts and onTouchEvent
     * need these matrices before the first draw, and any earlier edits are discarded.
     */
    public final void allocateMatrices() {
        switch (selectedPoints.size()) {
            case 2:
                matrixOne = new Matrix();
                matrixTwo = new Matrix();
                break;
            case 3:
                matrixOne = new Matrix();
                matrixTwo = new Matrix();
                matrixThree = new Matrix();
                break;
            case 4:
                matrixOne = new Matrix();
                matrixTwo = new Matrix();
                matrixThree = new Matrix();
                matrixFour = new Matrix();
                break;
            case 5:
                matrixOne = new Matrix();
                matrixTwo = new Matrix();
                matrixThree = new Matrix();
                matrixFour = new Matrix();
                matrixFive = new Matrix();
                break;
        }
    }

    // Scales the bitmap to cover the bounds and applies it to the paint's shader
    public final void applyBitmapShader(Matrix matrix, RectF bounds, Bitmap bitmap, Paint paint) {
        // A null bitmap leaves the matrix, savedMatrix and shader untouched; otherwise the paint
        // must already hold a shader.
        if (bitmap != null) {
            matrix.setTranslate(bounds.left, bounds.top);

            // Cover fit: bounds 400 x 300 at (100, 50) and a 200 x 200 bitmap give ratios 2 and
            // 1.5; the larger, 2, makes a 400 x 400 image from (100, 50) that fills the bounds and
            // overflows 100 px downward, which the piece's path clips.
            float scaleX = bounds.width() / bitmap.getWidth();
            float scaleY = bounds.height() / bitmap.getHeight();
            bounds.toString();
            bitmap.getWidth();
            bitmap.getHeight();
            float scale = (scaleX > scaleY) ? scaleX : scaleY;

            // Scaling about the bounds' top-left keeps that corner where the translate put it.
            matrix.postScale(scale, scale, bounds.left, bounds.top);
            // savedMatrix is overwritten here too, so a gesture in progress would restart from
            // this fit.
            savedMatrix.set(matrix);
            // The fit goes both into the passed matrix field and straight into the shader, so the
            // draw that computed it already shows the photo placed, and later frames reapply it
            // from the field.
            paint.getShader().setLocalMatrix(matrix);
        }
    }

    /**
     * Two-piece layout (mode 9): the frame over the whole view and a diamond center, with corners
     * to the right, below, left and above the center. Regions come from the inner shapes, and
     * drawing and the pattern layer follow drawDiamondShapes.
     */
    public final void drawRingShapes(Canvas canvas) {
        // Outer frame
        Path shellOne = pathTopRight;
        shellOne.reset();
        shellOne.moveTo(0.0F, 0.0F);
        shellOne.lineTo(0.0F, viewHeight);
        shellOne.lineTo(viewWidth, viewHeight);
        shellOne.lineTo(viewWidth, 0.0F);
        shellOne.lineTo(0.0F, 0.0F);
        shellOne.close();

        Path innerA = pathInnerA;
        innerA.reset();
        innerA.moveTo(borderWidth, borderWidth);
        innerA.lineTo(borderWidth, viewHeight - borderWidth);
        innerA.lineTo(viewWidth - borderWidth, viewHeight - borderWidth);
        innerA.lineTo(viewWidth - borderWidth, borderWidth);
        innerA.lineTo(borderWidth, borderWidth);
        innerA.close();

        // Square in the center, rotated by 90 degrees
        Path shellTwo = pathOuterA;
        shellTwo.reset();
        addPolygonPath(
                viewWidth / 2,
                viewHeight / 2,
                ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 8),
                4,
                shellTwo
        );

        Matrix rotate90 = new Matrix();
        rotate90.setRotate(90.0F, viewWidth / 2, viewHeight / 2);

        shellTwo.transform(rotate90);

        // Shrinking the circumradius by borderWidth moves each edge of a square in by about 0.71
        // borderWidth (cos 45 degrees), so the center border is thinner than the frame border.
        Path innerB = pathInnerE;
        innerB.reset();
        addPolygonPath(
                viewWidth / 2,
                viewHeight / 2,
                ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 8) - borderWidth,
                4,
                innerB
        );

        innerB.transform(rotate90);

        // Region two is the inner frame and region one the inner diamond, tested first so the
        // center wins where they overlap.
        RectF bounds3 = boundsThree;
        innerA.computeBounds(bounds3, true);
        Region shellRegion3 = shapeRegionTwo;
        shellRegion3.set((int) bounds3.left, (int) bounds3.top, (int) bounds3.right, (int) bounds3.bottom);
        shellRegion3.setPath(innerA, shellRegion3);

        RectF bounds1 = boundsOne;
        innerB.computeBounds(bounds1, true);
        Region shellRegion1 = shapeRegionOne;
        shellRegion1.set((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
        shellRegion1.setPath(innerB, shellRegion1);

        ArrayList regions = regionList;
        regions.add(shellRegion3);
        regions.add(shellRegion1);

        boolean dirty = bitmapsDirty;
        Paint paintOne = fillPaintOne;
        Paint paintTwo = fillPaintTwo;
        if (dirty) {
            applyBitmapShader(matrixTwo, bounds3, (Bitmap) bitmapMap.get(0), paintTwo);
            applyBitmapShader(matrixOne, bounds1, (Bitmap) bitmapMap.get(1), paintOne);
            bitmapsDirty = false;
        }

        canvas.drawPath(innerA, paintTwo);

        Paint tempClearPaint = new Paint(patternPaint);
        tempClearPaint.setPathEffect(null);
        canvas.drawPath(shellTwo, tempClearPaint);
        canvas.drawPath(innerB, outlinePaint);
        canvas.drawPath(innerB, paintOne);

        drawPatternCutout();

        canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
    }

    /**
     * Two-piece layout (mode 10): the frame and a pentagon center. The -90-degree turn moves the
     * vertex at angle 0 to straight above the center, so the pentagon points up. Shrinking its
     * circumradius by borderWidth moves each edge in by about 0.81 borderWidth.
     */
    public final void drawRingShapesMirror(Canvas canvas) {
        // Outer frame
        Path shellOne = pathTopRight;
        shellOne.reset();
        shellOne.moveTo(0.0F, 0.0F);
        shellOne.lineTo(0.0F, viewHeight);
        shellOne.lineTo(viewWidth, viewHeight);
        shellOne.lineTo(viewWidth, 0.0F);
        shellOne.lineTo(0.0F, 0.0F);
        shellOne.close();

        Path innerA = pathInnerA;
        innerA.reset();
        innerA.moveTo(borderWidth, borderWidth);
        innerA.lineTo(borderWidth, viewHeight - borderWidth);
        innerA.lineTo(viewWidth - borderWidth, viewHeight - borderWidth);
        innerA.lineTo(viewWidth - borderWidth, borderWidth);
        innerA.lineTo(borderWidth, borderWidth);
        innerA.close();

        // Pentagon in the center, rotated by -90 degrees
        Path shellTwo = pathOuterA;
        shellTwo.reset();
        addPolygonPath(
                viewWidth / 2,
                viewHeight / 2,
                ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 8),
                5,
                shellTwo
        );

        Matrix rotateNegative90 = new Matrix();
        // Negative degrees turn anticlockwise on screen, moving the vertex from the right of the
        // center to above it.
        rotateNegative90.setRotate(-90.0F, viewWidth / 2, viewHeight / 2);

        shellTwo.transform(rotateNegative90);

        Path innerB = pathInnerE;
        innerB.reset();
        addPolygonPath(
                viewWidth / 2,
                viewHeight / 2,
                ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 8) - borderWidth,
                5,
                innerB
        );

        innerB.transform(rotateNegative90);

        RectF bounds3 = boundsThree;
        innerA.computeBounds(bounds3, true);
        Region shellRegion3 = shapeRegionTwo;
        shellRegion3.set((int) bounds3.left, (int) bounds3.top, (int) bounds3.right, (int) bounds3.bottom);
        shellRegion3.setPath(innerA, shellRegion3);

        RectF bounds1 = boundsOne;
        innerB.computeBounds(bounds1, true);
        Region shellRegion1 = shapeRegionOne;
        shellRegion1.set((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
        shellRegion1.setPath(innerB, shellRegion1);

        ArrayList regions = regionList;
        regions.add(shellRegion3);
        regions.add(shellRegion1);

        boolean dirty = bitmapsDirty;
        Paint paintOne = fillPaintOne;
        Paint paintTwo = fillPaintTwo;
        if (dirty) {
            applyBitmapShader(matrixTwo, bounds3, (Bitmap) bitmapMap.get(0), paintTwo);
            applyBitmapShader(matrixOne, bounds1, (Bitmap) bitmapMap.get(1), paintOne);
            bitmapsDirty = false;
        }

        canvas.drawPath(innerA, paintTwo);

        Paint tempClearPaint = new Paint(patternPaint);
        tempClearPaint.setPathEffect(null);
        canvas.drawPath(shellTwo, tempClearPaint);
        canvas.drawPath(innerB, outlinePaint);
        canvas.drawPath(innerB, paintOne);

        drawPatternCutout();

        canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
    }

    /**
     * Two-piece layout (mode 11): the frame and an octagon center with one vertex straight up
     * after the -90-degree turn. Shrinking the circumradius by borderWidth moves each edge in by
     * about 0.92 borderWidth.
     */
    public final void drawRingShapesAlt(Canvas canvas) {
        // Outer frame
        Path shellOne = pathTopRight;
        shellOne.reset();
        shellOne.moveTo(0.0F, 0.0F);
        shellOne.lineTo(0.0F, viewHeight);
        shellOne.lineTo(viewWidth, viewHeight);
        shellOne.lineTo(viewWidth, 0.0F);
        shellOne.lineTo(0.0F, 0.0F);
        shellOne.close();

        Path innerA = pathInnerA;
        innerA.reset();
        innerA.moveTo(borderWidth, borderWidth);
        innerA.lineTo(borderWidth, viewHeight - borderWidth);
        innerA.lineTo(viewWidth - borderWidth, viewHeight - borderWidth);
        innerA.lineTo(viewWidth - borderWidth, borderWidth);
        innerA.lineTo(borderWidth, borderWidth);
        innerA.close();

        // Octagon in the center, rotated by -90 degrees
        Path shellTwo = pathOuterA;
        shellTwo.reset();
        addPolygonPath(
                viewWidth / 2,
                viewHeight / 2,
                ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 8),
                8,
                shellTwo
        );

        Matrix rotateNegative90 = new Matrix();
        rotateNegative90.setRotate(-90.0F, viewWidth / 2, viewHeight / 2);

        shellTwo.transform(rotateNegative90);

        Path innerB = pathInnerE;
        innerB.reset();
        addPolygonPath(
                viewWidth / 2,
                viewHeight / 2,
                ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 8) - borderWidth,
                8,
                innerB
        );

        innerB.transform(rotateNegative90);

        RectF bounds3 = boundsThree;
        innerA.computeBounds(bounds3, true);
        Region shellRegion3 = shapeRegionTwo;
        shellRegion3.set((int) bounds3.left, (int) bounds3.top, (int) bounds3.right, (int) bounds3.bottom);
        shellRegion3.setPath(innerA, shellRegion3);

        RectF bounds1 = boundsOne;
        innerB.computeBounds(bounds1, true);
        Region shellRegion1 = shapeRegionOne;
        shellRegion1.set((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
        shellRegion1.setPath(innerB, shellRegion1);

        ArrayList regions = regionList;
        regions.add(shellRegion3);
        regions.add(shellRegion1);

        boolean dirty = bitmapsDirty;
        Paint paintOne = fillPaintOne;
        Paint paintTwo = fillPaintTwo;
        if (dirty) {
            applyBitmapShader(matrixTwo, bounds3, (Bitmap) bitmapMap.get(0), paintTwo);
            applyBitmapShader(matrixOne, bounds1, (Bitmap) bitmapMap.get(1), paintOne);
            bitmapsDirty = false;
        }

        canvas.drawPath(innerA, paintTwo);

        Paint tempClearPaint = new Paint(patternPaint);
        tempClearPaint.setPathEffect(null);
        canvas.drawPath(shellTwo, tempClearPaint);
        canvas.drawPath(innerB, outlinePaint);
        canvas.drawPath(innerB, paintOne);

        drawPatternCutout();

        canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
    }

    /**
     * Two-piece layout (mode 12): the frame and an eight-pointed star center, size s taken from
     * ViewMathUtils.minTimesOverDivide. The star is built in a box at the origin and translated to
     * the view center; the inner star is 4 borderWidth smaller and shifted a further 2
     * borderWidth, which puts it on the same center.
     */
    public final void drawSquareShapes(Canvas canvas) {
        Matrix matrix = new Matrix();
        // Outer frame
        Path shellOne = pathTopRight;
        shellOne.reset();
        shellOne.moveTo(0.0F, 0.0F);
        shellOne.lineTo(0.0F, viewHeight);
        shellOne.lineTo(viewWidth, viewHeight);
        shellOne.lineTo(viewWidth, 0.0F);
        shellOne.lineTo(0.0F, 0.0F);
        shellOne.close();

        Path innerA = pathInnerA;
        innerA.reset();
        innerA.moveTo(borderWidth, borderWidth);
        innerA.lineTo(borderWidth, viewHeight - borderWidth);
        innerA.lineTo(viewWidth - borderWidth, viewHeight - borderWidth);
        innerA.lineTo(viewWidth - borderWidth, borderWidth);
        innerA.lineTo(borderWidth, borderWidth);
        innerA.close();

        // Eight-pointed star centered in the view
        Path shellTwo = pathOuterA;
        shellTwo.reset();
        addStarPath(ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 4), 8, shellTwo);
        RectF starBounds = shapeBounds;
        shellTwo.computeBounds(starBounds, true);
        matrix.reset();
        // The star is built around (s/2, s/2), so moving it by half its bounds width on both axes
        // puts that point on the view center; the width is used for y too, which still centers it
        // because the star's center is s/2 down its box regardless of its height.
        matrix.postTranslate(viewWidth / 2 - starBounds.width() / 2.0F, viewHeight / 2 - starBounds.width() / 2.0F);
        shellTwo.transform(matrix);

        Path innerB = pathInnerE;
        innerB.reset();
        // The inner box is s - 4 borderWidth wide, so it needs an extra 2 borderWidth offset to
        // share the outer star's center.
        addStarPath(ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 4) - borderWidth * 4.0F, 8, innerB);
        float offset = borderWidth * 2.0F;
        // postTranslate adds to the centering translate already in matrix, so the inner star moves
        // by both.
        matrix.postTranslate(offset, offset);
        innerB.transform(matrix);

        RectF bounds3 = boundsThree;
        innerA.computeBounds(bounds3, true);
        Region shellRegion3 = shapeRegionTwo;
        shellRegion3.set((int) bounds3.left, (int) bounds3.top, (int) bounds3.right, (int) bounds3.bottom);
        shellRegion3.setPath(innerA, shellRegion3);

        RectF bounds1 = boundsOne;
        innerB.computeBounds(bounds1, true);
        Region shellRegion1 = shapeRegionOne;
        shellRegion1.set((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
        shellRegion1.setPath(innerB, shellRegion1);

        ArrayList regions = regionList;
        regions.add(shellRegion3);
        regions.add(shellRegion1);

        boolean dirty = bitmapsDirty;
        Paint paintOne = fillPaintOne;
        Paint paintTwo = fillPaintTwo;
        if (dirty) {
            applyBitmapShader(matrixTwo, bounds3, (Bitmap) bitmapMap.get(0), paintTwo);
            applyBitmapShader(matrixOne, bounds1, (Bitmap) bitmapMap.get(1), paintOne);
            bitmapsDirty = false;
        }

        canvas.drawPath(innerA, paintTwo);

        Paint tempClearPaint = new Paint(patternPaint);
        tempClearPaint.setPathEffect(null);
        canvas.drawPath(shellTwo, tempClearPaint);
        canvas.drawPath(innerB, outlinePaint);
        canvas.drawPath(innerB, paintOne);

        drawPatternCutout();

        canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
    }

    /**
     * Per-frame entry point: prepares the pattern paint and corner effect, pushes each piece's
     * stored matrix into its shader, clears regionList, runs the layout chosen by piece count and
     * shapeMode, then draws the magnifier and highlight on top. For two pieces, modes 2 to 7 are
     * drawn inline with the same steps as drawDiamondShapes: frame, a center shape, regions from
     * the inner shapes, photos and drawPatternCutout.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // Pattern source in order of preference: a tiled patternBitmap, then patternColor, then
        // white when patternColor is 0.
        if (patternBitmap != null) {
            BitmapShader bitmapShader = new BitmapShader(patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            patternPaint.setShader(bitmapShader);
        } else if (patternColor != 0) {
            patternPaint.setColor(patternColor);
        } else {
            patternPaint.setColor(Color.parseColor("#ffffff"));
        }

        // Rebuilt every frame, so changes to cornerRadius show without further calls.
        cornerEffect = new CornerPathEffect(cornerRadius);

        ArrayList list = selectedPoints;
        list.size();
        Paint paintTwo = fillPaintTwo;
        Paint paintOne = fillPaintOne;
        // Pushes matrixOne to matrixFive into the fill shaders, so touch edits appear on this
        // frame; paints without a shader are skipped. For three or more pieces, paints three to
        // five also get the corner effect here.
        switch (list.size()) {
            case 2:
                if (paintOne.getShader() != null) {
                    paintOne.getShader().setLocalMatrix(matrixOne);
                }
                if (paintTwo.getShader() != null) {
                    paintTwo.getShader().setLocalMatrix(matrixTwo);
                }
                break;
            case 3:
                fillPaintThree.setPathEffect(cornerEffect);
                if (paintOne.getShader() != null) {
                    paintOne.getShader().setLocalMatrix(matrixOne);
                }
                if (paintTwo.getShader() != null) {
                    paintTwo.getShader().setLocalMatrix(matrixTwo);
                }
                if (fillPaintThree.getShader() != null) {
                    fillPaintThree.getShader().setLocalMatrix(matrixThree);
                }
                break;
            case 4:
                fillPaintThree.setPathEffect(cornerEffect);
                fillPaintFour.setPathEffect(cornerEffect);
                if (paintOne.getShader() != null) {
                    paintOne.getShader().setLocalMatrix(matrixOne);
                }
                if (paintTwo.getShader() != null) {
                    paintTwo.getShader().setLocalMatrix(matrixTwo);
                }
                if (fillPaintThree.getShader() != null) {
                    fillPaintThree.getShader().setLocalMatrix(matrixThree);
                }
                if (fillPaintFour.getShader() != null) {
                    fillPaintFour.getShader().setLocalMatrix(matrixFour);
                }
                break;
            case 5:
                fillPaintThree.setPathEffect(cornerEffect);
                fillPaintFour.setPathEffect(cornerEffect);
                fillPaintFive.setPathEffect(cornerEffect);
                if (paintOne.getShader() != null) {
                    paintOne.getShader().setLocalMatrix(matrixOne);
                }
                if (paintTwo.getShader() != null) {
                    paintTwo.getShader().setLocalMatrix(matrixTwo);
                }
                if (fillPaintThree.getShader() != null) {
                    fillPaintThree.getShader().setLocalMatrix(matrixThree);
                }
                if (fillPaintFour.getShader() != null) {
                    fillPaintFour.getShader().setLocalMatrix(matrixFour);
                }
                if (fillPaintFive.getShader() != null) {
                    fillPaintFive.getShader().setLocalMatrix(matrixFive);
                }
                break;
        }
        // clearPaint shares the same rounded corners as the borders it fills.
        clearPaint.setPathEffect(cornerEffect);

        int size = list.size();
        HashMap map = bitmapMap;
        // Cleared before the layout runs, because each layout only appends its regions.
        regionList.clear();
        if (size == 2) {
            int i = shapeMode;
            ArrayList regions = regionList;
            Region centerRegion = shapeRegionOne;
            RectF centerBounds = boundsOne;
            Region frameRegion = shapeRegionTwo;
            RectF frameBounds = boundsThree;
            Path centerInner = pathInnerE;
            Path center = pathOuterA;
            Path innerFrame = pathInnerA;
            Path frame = pathTopRight;

            // Mode 2: a square center from (w/4, h/4) to (3w/4, 3h/4) with its inner square inset
            // by borderWidth on every side.
            if (i == 2) {
                Objects.toString(canvas);
                frame.reset();
                frame.moveTo(0.0F, 0.0F);
                frame.lineTo(0.0F, viewHeight);
                frame.lineTo(viewWidth, viewHeight);
                frame.lineTo(viewWidth, 0.0F);
                frame.lineTo(0.0F, 0.0F);
                frame.close();
                innerFrame.reset();
                innerFrame.moveTo(borderWidth, borderWidth);
                innerFrame.lineTo(borderWidth, viewHeight - borderWidth);
                innerFrame.lineTo(viewWidth - borderWidth, viewHeight - borderWidth);
                innerFrame.lineTo(viewWidth - borderWidth, borderWidth);
                innerFrame.lineTo(borderWidth, borderWidth);
                innerFrame.close();
                center.reset();
                center.moveTo(viewWidth / 4, viewHeight / 4);
                center.addCircle(viewWidth / 2, viewHeight / 2, viewWidth / 4, Path.Direction.CW);
                center.close();
                center.reset();
                center.moveTo(viewWidth / 4, viewHeight / 4);
                center.lineTo(viewWidth * 3 / 4, viewHeight / 4);
                center.lineTo(viewWidth * 3 / 4, viewHeight * 3 / 4);
                center.lineTo(viewWidth / 4, viewHeight * 3 / 4);
                center.close();
                centerInner.reset();
                centerInner.moveTo(viewWidth / 4 + borderWidth, viewHeight / 4 + borderWidth);
                centerInner.lineTo(viewWidth * 3 / 4 - borderWidth, viewHeight / 4 + borderWidth);
                centerInner.lineTo(viewWidth * 3 / 4 - borderWidth, viewHeight * 3 / 4 - borderWidth);
                centerInner.lineTo(viewWidth / 4 + borderWidth, viewHeight * 3 / 4 - borderWidth);
                centerInner.close();
                // As in every two-piece mode, region two is the whole inner frame and region one
                // the inner center shape, tested first so the center wins.
                innerFrame.computeBounds(frameBounds, true);
                frameRegion.set((int) frameBounds.left, (int) frameBounds.top, (int) frameBounds.right, (int) frameBounds.bottom);
                frameRegion.setPath(innerFrame, frameRegion);
                centerInner.computeBounds(centerBounds, true);
                centerRegion.set((int) centerBounds.left, (int) centerBounds.top, (int) centerBounds.right, (int) centerBounds.bottom);
                centerRegion.setPath(centerInner, centerRegion);
                regions.add(frameRegion);
                regions.add(centerRegion);
                // Frame photo from key 0 fitted to the inner frame, center photo from key 1 fitted
                // to the inner center shape.
                if (bitmapsDirty) {
                    applyBitmapShader(matrixTwo, frameBounds, (Bitmap) map.get(0), paintTwo);
                    applyBitmapShader(matrixOne, centerBounds, (Bitmap) map.get(1), paintOne);
                    bitmapsDirty = false;
                }
                // Frame photo first, then the pattern copy over the center shell, the outline, and
                // the center photo inside the inner shape.
                canvas.drawPath(innerFrame, paintTwo);
                Paint tempClearPaint = new Paint(patternPaint);
                tempClearPaint.setPathEffect(null);
                canvas.drawPath(center, tempClearPaint);
                canvas.drawPath(centerInner, outlinePaint);
                canvas.drawPath(centerInner, paintOne);
                // The pattern layer clears holes at the inner frame and inner center, then is
                // drawn over everything.
                drawPatternCutout();
                canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
            } else if (i == 3) {
                Objects.toString(canvas);
                frame.reset();
                frame.moveTo(0.0F, 0.0F);
                frame.lineTo(0.0F, viewHeight);
                frame.lineTo(viewWidth, viewHeight);
                frame.lineTo(viewWidth, 0.0F);
                frame.lineTo(0.0F, 0.0F);
                frame.close();
                innerFrame.reset();
                innerFrame.moveTo(borderWidth, borderWidth);
                innerFrame.lineTo(borderWidth, viewHeight - borderWidth);
                innerFrame.lineTo(viewWidth - borderWidth, viewHeight - borderWidth);
                innerFrame.lineTo(viewWidth - borderWidth, borderWidth);
                innerFrame.lineTo(borderWidth, borderWidth);
                innerFrame.close();
                center.reset();
                addPolygonPath(viewWidth / 2, viewHeight / 2,
                        ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 8), 6, center);
                center.computeBounds(shapeBounds, true);
                centerInner.reset();
                addPolygonPath(viewWidth / 2, viewHeight / 2,
                        ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 8) - borderWidth, 6, centerInner);
                innerFrame.computeBounds(frameBounds, true);
                frameRegion.set((int) frameBounds.left, (int) frameBounds.top, (int) frameBounds.right, (int) frameBounds.bottom);
                frameRegion.setPath(innerFrame, frameRegion);
                centerInner.computeBounds(centerBounds, true);
                centerRegion.set((int) centerBounds.left, (int) centerBounds.top, (int) centerBounds.right, (int) centerBounds.bottom);
                centerRegion.setPath(centerInner, centerRegion);
                regions.add(frameRegion);
                regions.add(centerRegion);
                if (bitmapsDirty) {
                    applyBitmapShader(matrixTwo, frameBounds, (Bitmap) map.get(0), paintTwo);
                    applyBitmapShader(matrixOne, centerBounds, (Bitmap) map.get(1), paintOne);
                    bitmapsDirty = false;
                }
                canvas.drawPath(innerFrame, paintTwo);
                Paint tempClearPaint = new Paint(patternPaint);
                tempClearPaint.setPathEffect(null);
                canvas.drawPath(center, tempClearPaint);
                canvas.drawPath(centerInner, outlinePaint);
                canvas.drawPath(centerInner, paintOne);
                drawPatternCutout();
                canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
            } else if (i == 4) {
                frame.reset();
                frame.moveTo(0.0F, 0.0F);
                frame.lineTo(0.0F, viewHeight);
                frame.lineTo(viewWidth, viewHeight);
                frame.lineTo(viewWidth, 0.0F);
                frame.lineTo(0.0F, 0.0F);
                frame.close();
                innerFrame.reset();
                innerFrame.moveTo(borderWidth, borderWidth);
                innerFrame.lineTo(borderWidth, viewHeight - borderWidth);
                innerFrame.lineTo(viewWidth - borderWidth, viewHeight - borderWidth);
                innerFrame.lineTo(viewWidth - borderWidth, borderWidth);
                innerFrame.lineTo(borderWidth, borderWidth);
                innerFrame.close();
                center.reset();
                addPolygonPath(viewWidth / 2, viewHeight / 2,
                        ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 8), 3, center);
                Matrix matrix = new Matrix();
                matrix.setRotate(-90.0F, viewWidth / 2, viewHeight / 2);
                center.transform(matrix);
                centerInner.reset();
                // A triangle's inradius is half its circumradius, so reducing the circumradius by
                // 2 borderWidth moves each edge in by exactly borderWidth.
                addPolygonPath(viewWidth / 2, viewHeight / 2,
                        ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 8) - borderWidth * 2.0F, 3, centerInner);
                centerInner.transform(matrix);
                innerFrame.computeBounds(frameBounds, true);
                frameRegion.set((int) frameBounds.left, (int) frameBounds.top, (int) frameBounds.right, (int) frameBounds.bottom);
                frameRegion.setPath(innerFrame, frameRegion);
                centerInner.computeBounds(centerBounds, true);
                centerRegion.set((int) centerBounds.left, (int) centerBounds.top, (int) centerBounds.right, (int) centerBounds.bottom);
                centerRegion.setPath(centerInner, centerRegion);
                regions.add(frameRegion);
                regions.add(centerRegion);
                if (bitmapsDirty) {
                    applyBitmapShader(matrixTwo, frameBounds, (Bitmap) map.get(0), paintTwo);
                    applyBitmapShader(matrixOne, centerBounds, (Bitmap) map.get(1), paintOne);
                    bitmapsDirty = false;
                }
                canvas.drawPath(innerFrame, paintTwo);
                Paint tempClearPaint = new Paint(patternPaint);
                tempClearPaint.setPathEffect(null);
                canvas.drawPath(center, tempClearPaint);
                canvas.drawPath(centerInner, outlinePaint);
                canvas.drawPath(centerInner, paintOne);
                drawPatternCutout();
                canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
            } else if (i == 5) {
                frame.reset();
                frame.moveTo(0.0F, 0.0F);
                frame.lineTo(0.0F, viewHeight);
                frame.lineTo(viewWidth, viewHeight);
                frame.lineTo(viewWidth, 0.0F);
                frame.lineTo(0.0F, 0.0F);
                frame.close();
                innerFrame.reset();
                innerFrame.moveTo(borderWidth, borderWidth);
                innerFrame.lineTo(borderWidth, viewHeight - borderWidth);
                innerFrame.lineTo(viewWidth - borderWidth, viewHeight - borderWidth);
                innerFrame.lineTo(viewWidth - borderWidth, borderWidth);
                innerFrame.lineTo(borderWidth, borderWidth);
                innerFrame.close();
                center.reset();
                addPolygonPath(viewWidth / 2, viewHeight / 2,
                        ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 8), 7, center);
                Matrix matrix = new Matrix();
                matrix.setRotate(-180.0F, viewWidth / 2, viewHeight / 2);
                center.transform(matrix);
                centerInner.reset();
                addPolygonPath(viewWidth / 2, viewHeight / 2,
                        ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 8) - borderWidth, 7, centerInner);
                centerInner.transform(matrix);
                innerFrame.computeBounds(frameBounds, true);
                frameRegion.set((int) frameBounds.left, (int) frameBounds.top, (int) frameBounds.right, (int) frameBounds.bottom);
                frameRegion.setPath(innerFrame, frameRegion);
                centerInner.computeBounds(centerBounds, true);
                centerRegion.set((int) centerBounds.left, (int) centerBounds.top, (int) centerBounds.right, (int) centerBounds.bottom);
                centerRegion.setPath(centerInner, centerRegion);
                regions.add(frameRegion);
                regions.add(centerRegion);
                if (bitmapsDirty) {
                    applyBitmapShader(matrixTwo, frameBounds, (Bitmap) map.get(0), paintTwo);
                    applyBitmapShader(matrixOne, centerBounds, (Bitmap) map.get(1), paintOne);
                    bitmapsDirty = false;
                }
                canvas.drawPath(innerFrame, paintTwo);
                Paint tempClearPaint = new Paint(patternPaint);
                tempClearPaint.setPathEffect(null);
                canvas.drawPath(center, tempClearPaint);
                canvas.drawPath(centerInner, outlinePaint);
                canvas.drawPath(centerInner, paintOne);
                drawPatternCutout();
                canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
            } else if (i == 6) {
                frame.reset();
                frame.moveTo(0.0F, 0.0F);
                frame.lineTo(0.0F, viewHeight);
                frame.lineTo(viewWidth, viewHeight);
                frame.lineTo(viewWidth, 0.0F);
                frame.lineTo(0.0F, 0.0F);
                frame.close();
                innerFrame.reset();
                innerFrame.moveTo(borderWidth, borderWidth);
                innerFrame.lineTo(borderWidth, viewHeight - borderWidth);
                innerFrame.lineTo(viewWidth - borderWidth, viewHeight - borderWidth);
                innerFrame.lineTo(viewWidth - borderWidth, borderWidth);
                innerFrame.lineTo(borderWidth, borderWidth);
                innerFrame.close();
                center.reset();
                addPolygonPath(viewWidth / 2, viewHeight / 2,
                        ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 8), 3, center);
                Matrix matrix = new Matrix();
                matrix.setRotate(90.0F, viewWidth / 2, viewHeight / 2);
                center.transform(matrix);
                centerInner.reset();
                addPolygonPath(viewWidth / 2, viewHeight / 2,
                        ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 8) - borderWidth * 2.0F, 3, centerInner);
                centerInner.transform(matrix);
                innerFrame.computeBounds(frameBounds, true);
                frameRegion.set((int) frameBounds.left, (int) frameBounds.top, (int) frameBounds.right, (int) frameBounds.bottom);
                frameRegion.setPath(innerFrame, frameRegion);
                centerInner.computeBounds(centerBounds, true);
                centerRegion.set((int) centerBounds.left, (int) centerBounds.top, (int) centerBounds.right, (int) centerBounds.bottom);
                centerRegion.setPath(centerInner, centerRegion);
                regions.add(frameRegion);
                regions.add(centerRegion);
                if (bitmapsDirty) {
                    applyBitmapShader(matrixTwo, frameBounds, (Bitmap) map.get(0), paintTwo);
                    applyBitmapShader(matrixOne, centerBounds, (Bitmap) map.get(1), paintOne);
                    bitmapsDirty = false;
                }
                canvas.drawPath(innerFrame, paintTwo);
                Paint tempClearPaint = new Paint(patternPaint);
                tempClearPaint.setPathEffect(null);
                canvas.drawPath(center, tempClearPaint);
                canvas.drawPath(centerInner, outlinePaint);
                canvas.drawPath(centerInner, paintOne);
                drawPatternCutout();
                canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
            } else if (i == 7) {
                frame.reset();
                frame.moveTo(0.0F, 0.0F);
                frame.lineTo(0.0F, viewHeight);
                frame.lineTo(viewWidth, viewHeight);
                frame.lineTo(viewWidth, 0.0F);
                frame.lineTo(0.0F, 0.0F);
                frame.close();
                innerFrame.reset();
                innerFrame.moveTo(borderWidth, borderWidth);
                innerFrame.lineTo(borderWidth, viewHeight - borderWidth);
                innerFrame.lineTo(viewWidth - borderWidth, viewHeight - borderWidth);
                innerFrame.lineTo(viewWidth - borderWidth, borderWidth);
                innerFrame.lineTo(borderWidth, borderWidth);
                innerFrame.close();
                center.reset();
                center.moveTo(viewWidth / 4, viewHeight / 4);
                Path.Direction direction = Path.Direction.CW;
                center.addCircle(viewWidth / 2, viewHeight / 2, Math.min(viewHeight, viewWidth) / 4, direction);
                center.close();
                centerInner.reset();
                centerInner.moveTo(viewWidth / 4 + borderWidth, viewHeight / 4 + borderWidth);
                centerInner.addCircle(viewWidth / 2, viewHeight / 2, Math.min(viewHeight, viewWidth) / 4 - borderWidth, direction);
                centerInner.close();
                innerFrame.computeBounds(frameBounds, true);
                frameRegion.set((int) frameBounds.left, (int) frameBounds.top, (int) frameBounds.right, (int) frameBounds.bottom);
                frameRegion.setPath(innerFrame, frameRegion);
                centerInner.computeBounds(centerBounds, true);
                centerRegion.set((int) centerBounds.left, (int) centerBounds.top, (int) centerBounds.right, (int) centerBounds.bottom);
                centerRegion.setPath(centerInner, centerRegion);
                regions.add(frameRegion);
                regions.add(centerRegion);
                if (bitmapsDirty) {
                    applyBitmapShader(matrixTwo, frameBounds, (Bitmap) map.get(0), paintTwo);
                    applyBitmapShader(matrixOne, centerBounds, (Bitmap) map.get(1), paintOne);
                    bitmapsDirty = false;
                }
                canvas.drawPath(innerFrame, paintTwo);
                Paint tempClearPaint = new Paint(patternPaint);
                tempClearPaint.setPathEffect(null);
                canvas.drawPath(center, tempClearPaint);
                canvas.drawPath(centerInner, outlinePaint);
                canvas.drawPath(centerInner, paintOne);
                drawPatternCutout();
                canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
            } else if (i == 8) {
                // Modes 8 to 12 are the separate two-piece methods: heart, diamond, pentagon,
                // octagon and eight-pointed star centers.
                drawDiamondShapes(canvas);
            } else if (i == 9) {
                drawRingShapes(canvas);
            } else if (i == 10) {
                drawRingShapesMirror(canvas);
            } else if (i == 11) {
                drawRingShapesAlt(canvas);
            } else if (i == 12) {
                drawSquareShapes(canvas);
            }
        } else if (list.size() == 3) {
            // Three-piece modes 4 to 13, each two pieces splitting the view plus a center shape.
            int i = shapeMode;
            if (i == 4) {
                T_shapeOne(canvas);
            } else if (i == 5) {
                drawTriangleMirror(canvas);
            } else if (i == 6) {
                drawTwoShapesC(canvas);
            } else if (i == 7) {
                drawThreeShapes(canvas);
            } else if (i == 8) {
                drawDiagonalStar(canvas);
            } else if (i == 9) {
                drawDiagonalHeart(canvas);
            } else if (i == 10) {
                drawDiagonalOctagon(canvas);
            } else if (i == 11) {
                drawTwoShapesD(canvas);
            } else if (i == 12) {
                drawTwoShapesAlt(canvas);
            } else if (i == 13) {
                drawWavyHalves(canvas);
            }
        } else if (list.size() == 4) {
            // Four-piece modes 12 to 15.
            int i = shapeMode;
            if (i == 12) {
                drawFourWaves(canvas);
            } else if (i == 13) {
                drawFourTriangles(canvas);
            } else if (i == 14) {
                drawFourCorners(canvas);
            } else if (i == 15) {
                drawRotatedCircles(canvas);
            }
        } else if (list.size() == 5) {
            // Five-piece modes 5 to 7, each with a center piece.
            int i = shapeMode;
            if (i == 5) {
                drawCircleCluster(canvas);
            } else if (i == 6) {
                drawTriangleCluster(canvas);
            } else if (i == 7) {
                drawArcShapes(canvas);
            }
        }
        if (magnifierActive) {
            // Small preview of the dragged picture under the finger
            Bitmap mag = (Bitmap) map.get(pendingIndex);
            Matrix mtx = bitmapMatrix;
            mtx.setTranslate(touchX - mag.getWidth() / 2, touchY - mag.getHeight() / 2);
            // Scales by (width / 3) / width, which is 1/3, about the touch point: a 900 x 600
            // photo with the finger at (500, 400) is placed at (50, 100) and then shrinks to 300 x
            // 200 spanning (350, 300) to (650, 500), centered on the finger.
            mtx.postScale(((mag.getWidth() / 3.0F) / (mag.getWidth() * 1.0F)), ((mag.getHeight() / 3.0F) / (mag.getHeight() * 1.0F)), touchX, touchY);
            canvas.drawBitmap(mag, mtx, bitmapPaint);
        }
        // The highlight is drawn after the layout and magnifier, on top of everything.
        if (showHighlight) {
            Rect rect = highlightRect;
            if (rect != null) {
                canvas.drawRect(rect, highlightPaint);
            }
        }

        super.onDraw(canvas);
    }

    /**
     * Records the new size and allocates a new view-sized offscreenBitmap and its canvas, which
     * every layout draws into, so the view must be sized before its first draw. Each call posts
     * another quarter-size translate onto drawMatrix, so those translates add up across resizes;
     * the layouts that read drawMatrix reset it first.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        Matrix matrix = drawMatrix;
        matrix.postTranslate(w / 4, h / 4);
        matrix.postRotate(0.0F, viewWidth / 2, viewHeight / 2);
        offscreenBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        offscreenCanvas = new Canvas(offscreenBitmap);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Handles drag, pinch-zoom with twist, and magnifier drops for the piece under the first
     * finger. ACTION_DOWN picks the piece and loads its matrix into currentMatrix and savedMatrix,
     * moves rebuild currentMatrix from savedMatrix, and after every event currentMatrix is written
     * back to the piece found at the down point; invalidate then lets onDraw push it into the
     * shader.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            magnifierActive = false;
            showHighlight = false;
            return false;
        }
        // Stored for every event, so the magnifier follows the finger.
        touchX = event.getX();
        touchY = event.getY();
        event.getAction();
        // Masking with 0xff drops the pointer index bits, leaving the plain action code as
        // getActionMasked would.
        int action = event.getAction() & 0xff;

        int dragMode = modeDrag;
        Region regionFive = shapeRegionFive;
        ArrayList points = selectedPoints;
        PointF startPoint = this.startPoint;
        Matrix savedMatrix = this.savedMatrix;
        Region regionFour = shapeRegionFour;
        Region regionThree = shapeRegionThree;
        Region regionTwo = shapeRegionTwo;
        Region regionOne = shapeRegionOne;
        Rect bounds = this.bounds;
        Matrix currentMatrix = this.currentMatrix;

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                CollageImagePickerListener listener = sharedListener;
                if (listener != null) {
                    listener.activity.isTouching = true;
                }
                showHighlight = true;
                touchDownX = event.getX();
                touchDownY = event.getY();
                // With the magnifier on, a fresh touch acts as the drop point for the dragged
                // photo.
                if (magnifierActive) {
                    selectRegionAt(event);
                }

                points.size();
                // Loads the matrix of the first region, in order one to N, that holds the down
                // point, and takes that region's bounds as the rotation pivot; if none matches,
                // currentMatrix keeps its previous value and nothing is written back at the end.
                switch (points.size()) {
                    case 2:
                        Objects.toString(matrixOne);
                        Objects.toString(matrixTwo);
                        if (regionOne.contains((int) touchDownX, (int) touchDownY)) {
                            Objects.toString(bounds);
                            currentMatrix.set(matrixOne);
                            regionOne.getBounds(bounds);
                        } else if (regionTwo.contains((int) touchDownX, (int) touchDownY)) {
                            Objects.toString(bounds);
                            currentMatrix.set(matrixTwo);
                            regionTwo.getBounds(bounds);
                        }
                        break;
                    case 3:
                        if (regionOne.contains((int) touchDownX, (int) touchDownY)) {
                            currentMatrix.set(matrixOne);
                            regionOne.getBounds(bounds);
                        } else if (regionTwo.contains((int) touchDownX, (int) touchDownY)) {
                            currentMatrix.set(matrixTwo);
                            regionTwo.getBounds(bounds);
                        } else if (regionThree.contains((int) touchDownX, (int) touchDownY)) {
                            currentMatrix.set(matrixThree);
                            regionThree.getBounds(bounds);
                        }
                        break;
                    case 4:
                        if (regionOne.contains((int) touchDownX, (int) touchDownY)) {
                            currentMatrix.set(matrixOne);
                            regionOne.getBounds(bounds);
                        } else if (regionTwo.contains((int) touchDownX, (int) touchDownY)) {
                            currentMatrix.set(matrixTwo);
                            regionTwo.getBounds(bounds);
                        } else if (regionThree.contains((int) touchDownX, (int) touchDownY)) {
                            currentMatrix.set(matrixThree);
                            regionThree.getBounds(bounds);
                        } else if (regionFour.contains((int) touchDownX, (int) touchDownY)) {
                            currentMatrix.set(matrixFour);
                            regionFour.getBounds(bounds);
                        }
                        break;
                    case 5:
                        if (regionOne.contains((int) touchDownX, (int) touchDownY)) {
                            currentMatrix.set(matrixOne);
                            regionOne.getBounds(bounds);
                        } else if (regionTwo.contains((int) touchDownX, (int) touchDownY)) {
                            currentMatrix.set(matrixTwo);
                            regionTwo.getBounds(bounds);
                        } else if (regionThree.contains((int) touchDownX, (int) touchDownY)) {
                            currentMatrix.set(matrixThree);
                            regionThree.getBounds(bounds);
                        } else if (regionFour.contains((int) touchDownX, (int) touchDownY)) {
                            currentMatrix.set(matrixFour);
                            regionFour.getBounds(bounds);
                        } else if (regionFive.contains((int) touchDownX, (int) touchDownY)) {
                            currentMatrix.set(matrixFive);
                            regionFive.getBounds(bounds);
                        }
                        break;
                }

                // Snapshot and start point for the deltas of later moves; every gesture starts in
                // drag mode.
                savedMatrix.set(currentMatrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = dragMode;
                // Highlights the touched piece right away.
                updateHighlightBounds(event);
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                CollageImagePickerListener listener = sharedListener;
                if (listener != null) {
                    listener.activity.isTouching = true;
                }

                // A second finger within 10 px leaves the gesture in drag mode; otherwise
                // currentMatrix is snapshotted and zoom pivots on the fingers' midpoint.
                startSpacing = spacingOf(event);
                if (startSpacing > 10.0F) {
                    savedMatrix.set(currentMatrix);
                    zoomCenter.set((event.getX(1) + event.getX(0)) / 2.0F,
                            (event.getY(1) + event.getY(0)) / 2.0F);
                    touchMode = modeZoom;
                }
                // A non-null pointerCoords is what lets the move handler rotate.
                pointerCoords = new float[4];
                pointerCoords[0] = event.getX(0);
                pointerCoords[1] = event.getX(1);
                pointerCoords[2] = event.getY(0);
                pointerCoords[3] = event.getY(1);

                double xDelta = event.getX(0) - event.getX(1);
                // atan2 of the y difference over the x difference gives the finger line's angle in
                // degrees, from -180 to 180.
                startAngle = (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), xDelta));
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                CollageImagePickerListener listener = sharedListener;
                if (listener != null) {
                    listener.activity.isTouching = true;
                }

                int mode = touchMode;
                if (mode == dragMode) {
                    if (!magnifierActive) {
                        // Rebuilt from the snapshot on each move, so the total offset is applied
                        // once: a down at (100, 200) and a move to (130, 180) translate by (30,
                        // -20) from the starting transform. While the magnifier is on, the photo
                        // stays still.
                        currentMatrix.set(savedMatrix);
                        currentMatrix.postTranslate(event.getX() - startPoint.x,
                                event.getY() - startPoint.y);
                    }
                } else if (mode == modeZoom) {
                    // When the fingers come within 10 px, this move skips the scale step.
                    float spacing = spacingOf(event);
                    if (spacing > 10.0F) {
                        currentMatrix.set(savedMatrix);
                        // Ratio of spacings: fingers 200 px apart at pointer-down and 300 px now
                        // give 1.5 applied to the snapshot.
                        float scaleFactor = spacing / startSpacing;
                        currentMatrix.postScale(scaleFactor, scaleFactor,
                                zoomCenter.x, zoomCenter.y);
                    }

                    // Enforce minimum scale
                    float scale = getScale();
                    // A scale of 0.2 gets factor 0.3 / 0.2 = 1.5, bringing it to 0.3, pivoting on
                    // zoomCenter.
                    if (scale < 0.3F) {
                        float factor = 0.3F / scale;
                        currentMatrix.postScale(factor, factor,
                                zoomCenter.x, zoomCenter.y);
                    }

                    // Rotates by the change in finger angle since pointer-down, about the center
                    // of the touched region's bounds: going from 10 to 40 degrees turns the photo
                    // 30 degrees.
                    if (pointerCoords != null) {
                        double xDelta = event.getX(0) - event.getX(1);
                        float angle = (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), xDelta));
                        currentMatrix.postRotate(angle - startAngle,
                                bounds.exactCenterX(), bounds.exactCenterY());
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                CollageImagePickerListener listener = sharedListener;
                if (listener != null) {
                    listener.activity.isTouching = false;
                }
                // Lifting either finger ends rotation and sets touchMode to 0, which moves treat
                // as neither drag nor zoom unless modeDrag or modeZoom is 0.
                pointerCoords = null;
                touchMode = 0;
                break;
            }
            case MotionEvent.ACTION_UP: {
                CollageImagePickerListener listener = sharedListener;
                if (listener != null) {
                    listener.activity.isTouching = false;
                }

                // The highlight hides as the last finger lifts.
                showHighlight = false;
                // Lifting with the magnifier on drops the dragged photo on the piece under the
                // finger.
                if (magnifierActive) {
                    selectRegionAt(event);
                }
                break;
            }
            default:
                break;
        }

        // Store the edited matrix for the region touched first
        switch (points.size()) {
            // Runs for every action, including the lifts, so the last edit is kept; a down point
            // outside every region stores nothing.
            case 2:
                if (regionOne.contains((int) touchDownX, (int) touchDownY)) {
                    matrixOne.set(currentMatrix);
                } else if (regionTwo.contains((int) touchDownX, (int) touchDownY)) {
                    matrixTwo.set(currentMatrix);
                }
                break;
            case 3:
                if (regionOne.contains((int) touchDownX, (int) touchDownY)) {
                    matrixOne.set(currentMatrix);
                } else if (regionTwo.contains((int) touchDownX, (int) touchDownY)) {
                    matrixTwo.set(currentMatrix);
                } else if (regionThree.contains((int) touchDownX, (int) touchDownY)) {
                    matrixThree.set(currentMatrix);
                }
                break;
            case 4:
                if (regionOne.contains((int) touchDownX, (int) touchDownY)) {
                    matrixOne.set(currentMatrix);
                } else if (regionTwo.contains((int) touchDownX, (int) touchDownY)) {
                    matrixTwo.set(currentMatrix);
                } else if (regionThree.contains((int) touchDownX, (int) touchDownY)) {
                    matrixThree.set(currentMatrix);
                } else if (regionFour.contains((int) touchDownX, (int) touchDownY)) {
                    matrixFour.set(currentMatrix);
                }
                break;
            case 5:
                if (regionOne.contains((int) touchDownX, (int) touchDownY)) {
                    matrixOne.set(currentMatrix);
                } else if (regionTwo.contains((int) touchDownX, (int) touchDownY)) {
                    matrixTwo.set(currentMatrix);
                } else if (regionThree.contains((int) touchDownX, (int) touchDownY)) {
                    matrixThree.set(currentMatrix);
                } else if (regionFour.contains((int) touchDownX, (int) touchDownY)) {
                    matrixFour.set(currentMatrix);
                } else if (regionFive.contains((int) touchDownX, (int) touchDownY)) {
                    matrixFive.set(currentMatrix);
                }
                break;
        }

        // invalidate schedules onDraw, which reapplies the stored matrices to the shaders.
        invalidate();
        GestureDetector detector = gestureDetector;
        if (detector != null) {
            // The detector sees the event after this view has already updated its matrices.
            detector.onTouchEvent(event);
        }
        // With the magnifier on, the highlight follows the finger to mark the drop target.
        if (magnifierActive) {
            updateHighlightBounds(event);
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Three-piece layout (mode 4): top and bottom halves with a circle of radius min(w, h) / 4 in
     * the middle. The bottom half and its inner shape are 180-degree copies of the top ones.
     * Regions two and three are the halves, region one the circle, tested first; regions four and
     * five are emptied.
     */
    public final void T_shapeOne(Canvas canvas) {
        Path[] pathsToFill = new Path[3];
        // Top half
        Path outerA = pathTopRight;
        pathsToFill[0] = outerA;
        outerA.reset();
        outerA.moveTo(0.0F, 0.0F);
        outerA.lineTo(viewWidth, 0.0F);
        outerA.lineTo(viewWidth, viewHeight / 2);
        outerA.lineTo(0.0F, viewHeight / 2);
        outerA.close();

        // Bottom half, rotated copy of the top one
        Path outerB = pathBottomRight;
        pathsToFill[1] = outerB;
        outerB.reset();
        // drawMatrix is reset and reused as the 180-degree rotation, so anything posted onto it
        // earlier is discarded.
        Matrix matrixRotate = drawMatrix;
        matrixRotate.reset();
        matrixRotate.setRotate(180.0F, viewWidth / 2, viewHeight / 2);
        outerB.addPath(outerA, matrixRotate);

        Path innerA = pathInnerA;
        innerA.reset();
        innerA.moveTo(borderWidth, borderWidth);
        innerA.lineTo(viewWidth - borderWidth, borderWidth);
        ViewMathUtils.lineToWithOffset(borderWidth, 2.0F, viewHeight / 2, innerA, viewWidth - borderWidth);
        // The top half's inner shape sits borderWidth / 2 above the middle line it shares with the
        // bottom half.
        innerA.lineTo(borderWidth, viewHeight / 2 - borderWidth / 2.0F);
        innerA.close();

        Path innerB = pathInnerB;
        innerB.reset();
        // The same rotation maps the top inner shape onto the bottom half, keeping the borders
        // symmetric.
        innerB.addPath(innerA, matrixRotate);

        // Circle in the center
        Path center = pathOuterA;
        pathsToFill[2] = center;
        center.reset();
        center.moveTo(viewWidth / 4, viewHeight / 4);
        Path.Direction direction = Path.Direction.CW;
        center.addCircle(viewWidth / 2, viewHeight / 2, Math.min(viewHeight, viewWidth) / 4, direction);
        center.close();

        Path centerInner = pathInnerE;
        centerInner.reset();
        centerInner.moveTo(viewWidth / 4 + borderWidth, viewHeight / 4 + borderWidth);
        centerInner.addCircle(viewWidth / 2, viewHeight / 2, Math.min(viewHeight, viewWidth) / 4 - borderWidth, direction);
        centerInner.close();

        RectF bounds2 = boundsThree;
        outerA.computeBounds(bounds2, true);
        Region region2 = shapeRegionTwo;
        region2.set((int) bounds2.left, (int) bounds2.top, (int) bounds2.right, (int) bounds2.bottom);
        region2.setPath(outerA, region2);

        RectF bounds3 = boundsTwo;
        outerB.computeBounds(bounds3, true);
        Region region3 = shapeRegionThree;
        region3.set((int) bounds3.left, (int) bounds3.top, (int) bounds3.right, (int) bounds3.bottom);
        region3.setPath(outerB, region3);

        RectF bounds1 = boundsOne;
        center.computeBounds(bounds1, true);
        Region region1 = shapeRegionOne;
        region1.set((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
        region1.setPath(center, region1);

        ArrayList list = regionList;
        list.add(region2);
        list.add(region3);
        list.add(region1);

        Path[] pathsToCut = new Path[]{innerA, innerB, centerInner};

        // Emptying regions four and five keeps shapes from an earlier four- or five-piece layout
        // from matching in updateHighlightBounds, which tests all five.
        shapeRegionFour.setEmpty();
        shapeRegionFive.setEmpty();

        boolean dirty = bitmapsDirty;
        Paint fillThree = fillPaintThree;
        if (dirty) {
            // Piece three (bottom half) takes key 2, piece two (top half) key 0 and the center key
            // 1.
            applyBitmapShader(matrixThree, bounds3, (Bitmap) bitmapMap.get(2), fillThree);
            applyBitmapShader(matrixTwo, bounds2, (Bitmap) bitmapMap.get(0), fillPaintTwo);
            applyBitmapShader(matrixOne, bounds1, (Bitmap) bitmapMap.get(1), fillPaintOne);
            bitmapsDirty = false;
        }

        canvas.drawPath(innerA, fillPaintTwo);
        canvas.drawPath(innerB, fillThree);
        // clearPaint covers the halves' photos inside the circle before the center photo is
        // painted in the inner circle.
        canvas.drawPath(center, clearPaint);
        canvas.drawPath(centerInner, fillPaintOne);

        // Combine shells and inner paths into a single picture
        drawPathPairs(pathsToFill, pathsToCut);

        // Draw to main canvas
        canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
    }

    /**
     * Three-piece layout (mode 5): left and right halves with a square center from (w/4, h/4) to
     * (3w/4, 3h/4). The right half and its inner shape are 180-degree turns of the left ones,
     * which map the left half exactly onto the right half.
     */
    public final void drawTriangleMirror(Canvas canvas) {
        Matrix matrixRotate = new Matrix();
        matrixRotate.setRotate(180.0F, viewWidth / 2, viewHeight / 2);

        // Left half
        Path outerA = pathTopRight;
        outerA.reset();
        outerA.moveTo(0.0F, 0.0F);
        outerA.lineTo(viewWidth / 2, 0.0F);
        outerA.lineTo(viewWidth / 2, viewHeight);
        outerA.lineTo(0.0F, viewHeight);
        outerA.close();

        // Right half, rotated copy of the left one
        Path outerB = pathBottomRight;
        outerB.reset();
        outerB.addPath(outerA, matrixRotate);

        Path innerA = pathInnerA;
        innerA.reset();
        innerA.reset();
        innerA.moveTo(borderWidth, borderWidth);
        innerA.lineTo(viewWidth / 2 - borderWidth / 2.0F, borderWidth);
        innerA.lineTo(viewWidth / 2 - borderWidth / 2.0F, viewHeight - borderWidth);
        innerA.lineTo(borderWidth, viewHeight - borderWidth);
        // Left inner shape: borderWidth from the view edges and borderWidth / 2 from the middle
        // line.
        innerA.close();

        Path innerB = pathInnerB;
        innerB.reset();
        innerB.addPath(innerA, matrixRotate);

        // Square in the center
        Path center = pathOuterA;
        if (center != null) {
            center.reset();
        }
        center.moveTo(viewWidth / 4, viewHeight / 4);
        center.lineTo(viewWidth * 3 / 4, viewHeight / 4);
        center.lineTo(viewWidth * 3 / 4, viewHeight * 3 / 4);
        center.lineTo(viewWidth / 4, viewHeight * 3 / 4);
        center.close();

        Path[] innerPaths = new Path[3];
        innerPaths[0] = innerA;
        innerPaths[1] = innerB;
        Path centerInner = pathInnerE;
        innerPaths[2] = centerInner;
        centerInner.reset();
        centerInner.reset();
        centerInner.moveTo(viewWidth / 4 + borderWidth, viewHeight / 4 + borderWidth);
        centerInner.lineTo(viewWidth * 3 / 4 - borderWidth, viewHeight / 4 + borderWidth);
        centerInner.lineTo(viewWidth * 3 / 4 - borderWidth, viewHeight * 3 / 4 - borderWidth);
        centerInner.lineTo(viewWidth / 4 + borderWidth, viewHeight * 3 / 4 - borderWidth);
        centerInner.close();

        RectF bounds2 = boundsThree;
        outerA.computeBounds(bounds2, true);
        Region region2 = shapeRegionTwo;
        region2.set((int) bounds2.left, (int) bounds2.top, (int) bounds2.right, (int) bounds2.bottom);
        region2.setPath(outerA, region2);

        RectF bounds3 = boundsTwo;
        outerB.computeBounds(bounds3, true);
        Region region3 = shapeRegionThree;
        region3.set((int) bounds3.left, (int) bounds3.top, (int) bounds3.right, (int) bounds3.bottom);
        region3.setPath(outerB, region3);

        RectF bounds1 = boundsOne;
        center.computeBounds(bounds1, true);
        Region region1 = shapeRegionOne;
        region1.set((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
        region1.setPath(center, region1);

        ArrayList list = regionList;
        list.add(region2);
        list.add(region3);
        list.add(region1);

        Path[] shells = new Path[]{outerA, outerB, center};
        // Only the three-piece regions stay live; four and five are emptied as in the other
        // three-piece layouts.
        shapeRegionFour.setEmpty();
        shapeRegionFive.setEmpty();

        boolean dirty = bitmapsDirty;
        Paint fillThree = fillPaintThree;
        if (dirty) {
            applyBitmapShader(matrixThree, bounds3, (Bitmap) bitmapMap.get(2), fillThree);
            applyBitmapShader(matrixTwo, bounds2, (Bitmap) bitmapMap.get(0), fillPaintTwo);
            applyBitmapShader(matrixOne, bounds1, (Bitmap) bitmapMap.get(1), fillPaintOne);
            bitmapsDirty = false;
        }

        canvas.drawPath(innerA, fillPaintTwo);
        canvas.drawPath(innerB, fillThree);
        canvas.drawPath(center, clearPaint);
        canvas.drawPath(centerInner, fillPaintOne);

        // Combine shells and inner paths into a single picture
        drawPathPairs(shells, innerPaths);

        canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
    }

    /**
     * Three-piece layout (mode 6): the view split along the diagonal from (0, h) to (w, 0) into an
     * upper-left and a lower-right triangle, with a square center from (w/4, h/4) to (3w/4, 3h/4)
     * over both.
     */
    public final void drawTwoShapesC(Canvas canvas) {
        Path[] shells = new Path[3];
        // Upper-left triangle
        Path outerA = pathTopRight;
        shells[0] = outerA;
        outerA.reset();
        outerA.moveTo(0.0F, 0.0F);
        outerA.lineTo(0.0F, viewHeight);
        outerA.lineTo(viewWidth, 0.0F);
        outerA.lineTo(0.0F, 0.0F);
        outerA.close();

        Path innerA = pathInnerA;
        innerA.reset();
        innerA.moveTo(borderWidth, borderWidth);
        // The upper-left inner triangle ends 2 borderWidth above the bottom (borderWidth / 2 +
        // borderWidth / 2 + borderWidth), away from the sharp corner at (0, viewHeight).
        innerA.lineTo(borderWidth, viewHeight - (borderWidth / 2.0F + (borderWidth / 2.0F + borderWidth)));
        innerA.lineTo(viewWidth - borderWidth, borderWidth);
        innerA.lineTo(borderWidth, borderWidth);
        innerA.close();

        // Lower-right triangle
        Path outerB = pathBottomRight;
        shells[1] = outerB;
        outerB.reset();
        outerB.moveTo(viewWidth, viewHeight);
        outerB.lineTo(viewWidth, 0.0F);
        outerB.lineTo(0.0F, viewHeight);
        outerB.lineTo(viewWidth, viewHeight);
        outerB.close();

        Path innerB = pathInnerB;
        innerB.reset();
        innerB.moveTo(viewWidth - borderWidth, viewHeight - borderWidth);
        ListUtils.lineToScaled(borderWidth, 2.0F, borderWidth / 2.0F + borderWidth, innerB, viewWidth - borderWidth);
        innerB.lineTo(borderWidth, viewHeight - borderWidth);
        innerB.lineTo(viewWidth - borderWidth, viewHeight - borderWidth);
        innerB.close();

        // Square in the center
        Path center = pathOuterA;
        shells[2] = center;
        center.reset();
        center.moveTo(viewWidth / 4, viewHeight / 4);
        center.addCircle(viewWidth / 2, viewHeight / 2, viewWidth / 4, Path.Direction.CW);
        center.close();
        center.reset();
        center.moveTo(viewWidth / 4, viewHeight / 4);
        center.lineTo(viewWidth * 3 / 4, viewHeight / 4);
        center.lineTo(viewWidth * 3 / 4, viewHeight * 3 / 4);
        center.lineTo(viewWidth / 4, viewHeight * 3 / 4);
        center.close();

        Path centerInner = pathInnerE;
        centerInner.reset();
        centerInner.reset();
        centerInner.moveTo(viewWidth / 4 + borderWidth, viewHeight / 4 + borderWidth);
        centerInner.lineTo(viewWidth * 3 / 4 - borderWidth, viewHeight / 4 + borderWidth);
        centerInner.lineTo(viewWidth * 3 / 4 - borderWidth, viewHeight * 3 / 4 - borderWidth);
        centerInner.lineTo(viewWidth / 4 + borderWidth, viewHeight * 3 / 4 - borderWidth);
        centerInner.close();

        RectF bounds2 = boundsThree;
        outerA.computeBounds(bounds2, true);
        Region region2 = shapeRegionTwo;
        region2.set((int) bounds2.left, (int) bounds2.top, (int) bounds2.right, (int) bounds2.bottom);
        region2.setPath(outerA, region2);

        RectF bounds3 = boundsTwo;
        outerB.computeBounds(bounds3, true);
        Region region3 = shapeRegionThree;
        region3.set((int) bounds3.left, (int) bounds3.top, (int) bounds3.right, (int) bounds3.bottom);
        region3.setPath(outerB, region3);

        RectF bounds1 = boundsOne;
        center.computeBounds(bounds1, true);
        Region region1 = shapeRegionOne;
        region1.set((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
        region1.setPath(center, region1);

        ArrayList list = regionList;
        list.add(region2);
        list.add(region3);
        list.add(region1);

        Path[] innerPaths = new Path[]{innerA, innerB, centerInner};
        shapeRegionFour.setEmpty();
        shapeRegionFive.setEmpty();

        boolean dirty = bitmapsDirty;
        Paint fillThree = fillPaintThree;
        if (dirty) {
            applyBitmapShader(matrixThree, bounds3, (Bitmap) bitmapMap.get(2), fillThree);
            applyBitmapShader(matrixTwo, bounds2, (Bitmap) bitmapMap.get(0), fillPaintTwo);
            applyBitmapShader(matrixOne, bounds1, (Bitmap) bitmapMap.get(1), fillPaintOne);
            bitmapsDirty = false;
        }

        canvas.drawPath(innerA, fillPaintTwo);
        canvas.drawPath(innerB, fillThree);
        canvas.drawPath(center, clearPaint);
        canvas.drawPath(centerInner, fillPaintOne);

        drawPathPairs(shells, innerPaths);

        canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
    }

    /**
     * Three-piece layout (mode 7): the view split along the diagonal from (0, 0) to (w, h) into a
     * lower-left and an upper-right triangle, with a square center over both.
     */
    public final void drawThreeShapes(Canvas canvas) {
        Path[] shells = new Path[3];
        // Lower-left triangle
        Path outerA = pathTopRight;
        shells[0] = outerA;
        outerA.reset();
        outerA.moveTo(0.0F, 0.0F);
        outerA.lineTo(0.0F, viewHeight);
        outerA.lineTo(viewWidth, viewHeight);
        outerA.lineTo(0.0F, 0.0F);
        outerA.close();

        Path innerA = pathInnerA;
        innerA.reset();
        innerA.moveTo(borderWidth, borderWidth);
        innerA.lineTo(borderWidth, viewHeight - borderWidth);
        // The lower-left inner triangle stops 2 borderWidth short of the right edge, away from the
        // sharp corner at (viewWidth, viewHeight).
        innerA.lineTo(viewWidth - (borderWidth / 2.0F + (borderWidth / 2.0F + borderWidth)), viewHeight - borderWidth);
        innerA.lineTo(borderWidth, borderWidth);
        innerA.close();

        // Upper-right triangle
        Path outerB = pathBottomRight;
        shells[1] = outerB;
        outerB.reset();
        outerB.moveTo(viewWidth, viewHeight);
        outerB.lineTo(viewWidth, 0.0F);
        outerB.lineTo(0.0F, 0.0F);
        outerB.lineTo(viewWidth, viewHeight);
        outerB.close();

        Path innerB = pathInnerB;
        innerB.reset();
        innerB.moveTo(viewWidth - borderWidth, viewHeight - borderWidth);
        innerB.lineTo(viewWidth - borderWidth, borderWidth);
        // The upper-right inner triangle stops 2 borderWidth from the left edge, away from the
        // sharp corner at the origin.
        innerB.lineTo(borderWidth / 2.0F + (borderWidth / 2.0F + borderWidth), borderWidth);
        innerB.lineTo(viewWidth - borderWidth, viewHeight - borderWidth);
        innerB.close();

        // Square in the center
        Path center = pathOuterA;
        shells[2] = center;
        center.reset();
        center.moveTo(viewWidth / 4, viewHeight / 4);
        center.addCircle(viewWidth / 2, viewHeight / 2, viewWidth / 4, Path.Direction.CW);
        center.close();
        center.reset();
        center.moveTo(viewWidth / 4, viewHeight / 4);
        center.lineTo(viewWidth * 3 / 4, viewHeight / 4);
        center.lineTo(viewWidth * 3 / 4, viewHeight * 3 / 4);
        center.lineTo(viewWidth / 4, viewHeight * 3 / 4);
        center.close();

        Path centerInner = pathInnerE;
        centerInner.reset();
        centerInner.reset();
        centerInner.moveTo(viewWidth / 4 + borderWidth, viewHeight / 4 + borderWidth);
        centerInner.lineTo(viewWidth * 3 / 4 - borderWidth, viewHeight / 4 + borderWidth);
        centerInner.lineTo(viewWidth * 3 / 4 - borderWidth, viewHeight * 3 / 4 - borderWidth);
        centerInner.lineTo(viewWidth / 4 + borderWidth, viewHeight * 3 / 4 - borderWidth);
        centerInner.close();

        RectF bounds2 = boundsThree;
        outerA.computeBounds(bounds2, true);
        Region region2 = shapeRegionTwo;
        region2.set((int) bounds2.left, (int) bounds2.top, (int) bounds2.right, (int) bounds2.bottom);
        region2.setPath(outerA, region2);

        RectF bounds3 = boundsTwo;
        outerB.computeBounds(bounds3, true);
        Region region3 = shapeRegionThree;
        region3.set((int) bounds3.left, (int) bounds3.top, (int) bounds3.right, (int) bounds3.bottom);
        region3.setPath(outerB, region3);

        RectF bounds1 = boundsOne;
        center.computeBounds(bounds1, true);
        Region region1 = shapeRegionOne;
        region1.set((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
        region1.setPath(center, region1);

        ArrayList list = regionList;
        list.add(region2);
        list.add(region3);
        list.add(region1);

        Path[] innerPaths = new Path[]{innerA, innerB, centerInner};
        shapeRegionFour.setEmpty();
        shapeRegionFive.setEmpty();

        boolean dirty = bitmapsDirty;
        Paint fillThree = fillPaintThree;
        if (dirty) {
            applyBitmapShader(matrixThree, bounds3, (Bitmap) bitmapMap.get(2), fillThree);
            applyBitmapShader(matrixTwo, bounds2, (Bitmap) bitmapMap.get(0), fillPaintTwo);
            applyBitmapShader(matrixOne, bounds1, (Bitmap) bitmapMap.get(1), fillPaintOne);
            bitmapsDirty = false;
        }

        canvas.drawPath(innerA, fillPaintTwo);
        canvas.drawPath(innerB, fillThree);
        canvas.drawPath(center, clearPaint);
        canvas.drawPath(centerInner, fillPaintOne);

        // Combine shells and inner paths into a single picture
        drawPathPairs(shells, innerPaths);

        canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
    }

    public void setCloseFooterMenu(CloseFooterMenuListener footerMenu) {
    }

    /**
     * Switches the pattern to one solid color: patternPaint loses its shader and takes the color,
     * patternBitmap becomes a view-sized bitmap of that color so onDraw tiles it like a pattern
     * image, and the background becomes the same color. Before layout createPaintBitmap returns
     * null, and onDraw then falls back to patternColor, or white when it is 0.
     */
    public void setPatternPaintColor(int input) {
        // Removes any background drawable before the color is applied.
        setBackgroundResource(0);

        // Creates an anti-aliased patternPaint on first use.
        if (patternPaint == null) patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        patternPaint.setShader(null);
        patternPaint.setColor(input);

        patternBitmap = createPaintBitmap(patternPaint);

        setBackgroundColor(input);

        // postInvalidate requests a redraw and can be called from threads other than the UI
        // thread.
        postInvalidate();
    }

    /**
     * Three-piece layout (mode 8): the view split along the diagonal from (0, 0) to (w, h), with a
     * six-pointed star of size s from ViewMathUtils.minTimesOverDivide in the center, centered as
     * in drawSquareShapes.
     */
    public final void drawDiagonalStar(Canvas canvas) {
        Path[] shells = new Path[3];
        // Lower-left triangle
        Path outerA = pathTopRight;
        shells[0] = outerA;
        outerA.reset();
        outerA.moveTo(0.0F, 0.0F);
        outerA.lineTo(0.0F, viewHeight);
        outerA.lineTo(viewWidth, viewHeight);
        outerA.lineTo(0.0F, 0.0F);
        outerA.close();

        Path innerA = pathInnerA;
        innerA.reset();
        innerA.moveTo(borderWidth, borderWidth);
        innerA.lineTo(borderWidth, viewHeight - borderWidth);
        float half = borderWidth / 2.0F;
        // The lower-left inner triangle stops 2 borderWidth short of the right edge at the sharp
        // corner.
        innerA.lineTo(viewWidth - (half + borderWidth + half), viewHeight - borderWidth);
        innerA.lineTo(borderWidth, borderWidth);
        innerA.close();

        // Upper-right triangle
        Path outerB = pathBottomRight;
        shells[1] = outerB;
        outerB.reset();
        outerB.moveTo(viewWidth, viewHeight);
        outerB.lineTo(viewWidth, 0.0F);
        outerB.lineTo(0.0F, 0.0F);
        outerB.lineTo(viewWidth, viewHeight);
        outerB.close();

        Path innerB = pathInnerB;
        innerB.reset();
        innerB.moveTo(viewWidth - borderWidth, viewHeight - borderWidth);
        innerB.lineTo(viewWidth - borderWidth, borderWidth);
        float halfB = borderWidth / 2.0F;
        innerB.lineTo(halfB + borderWidth + halfB, borderWidth);
        innerB.lineTo(viewWidth - borderWidth, viewHeight - borderWidth);
        innerB.close();

        // Six-pointed star centered in the view
        Path center = pathOuterA;
        shells[2] = center;
        center.reset();
        // With six points the star's vertical extent is about 0.87 s, but it is built around (s/2,
        // s/2), so centering by its width still puts that point on the view center.
        addStarPath(ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 4), 6, center);
        RectF starBounds = shapeBounds;
        center.computeBounds(starBounds, true);
        Matrix matrix = new Matrix();
        matrix.reset();
        matrix.postTranslate(viewWidth / 2 - starBounds.width() / 2.0F, viewHeight / 2 - starBounds.width() / 2.0F);
        center.transform(matrix);

        Path centerInner = pathInnerE;
        centerInner.reset();
        // Inner star 4 borderWidth smaller and shifted 2 borderWidth further, sharing the outer
        // star's center.
        addStarPath(ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 4) - borderWidth * 4.0F, 6, centerInner);
        float offset = borderWidth * 2.0F;
        matrix.postTranslate(offset, offset);
        centerInner.transform(matrix);

        RectF bounds2 = boundsThree;
        outerA.computeBounds(bounds2, true);
        Region region2 = shapeRegionTwo;
        region2.set((int) bounds2.left, (int) bounds2.top, (int) bounds2.right, (int) bounds2.bottom);
        region2.setPath(outerA, region2);

        RectF bounds3 = boundsTwo;
        outerB.computeBounds(bounds3, true);
        Region region3 = shapeRegionThree;
        region3.set((int) bounds3.left, (int) bounds3.top, (int) bounds3.right, (int) bounds3.bottom);
        region3.setPath(outerB, region3);

        RectF bounds1 = boundsOne;
        center.computeBounds(bounds1, true);
        Region region1 = shapeRegionOne;
        region1.set((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
        region1.setPath(center, region1);

        ArrayList list = regionList;
        list.add(region2);
        list.add(region3);
        list.add(region1);

        Path[] innerPaths = new Path[]{innerA, innerB, centerInner};
        shapeRegionFour.setEmpty();
        shapeRegionFive.setEmpty();

        if (bitmapsDirty) {
            applyBitmapShader(matrixThree, bounds3, (Bitmap) bitmapMap.get(2), fillPaintThree);
            applyBitmapShader(matrixTwo, bounds2, (Bitmap) bitmapMap.get(0), fillPaintTwo);
            applyBitmapShader(matrixOne, bounds1, (Bitmap) bitmapMap.get(1), fillPaintOne);
            bitmapsDirty = false;
        }

        canvas.drawPath(innerA, fillPaintTwo);
        canvas.drawPath(innerB, fillPaintThree);
        canvas.drawPath(center, clearPaint);
        canvas.drawPath(centerInner, fillPaintOne);

        drawPathPairs(shells, innerPaths);

        canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
    }

    /**
     * Three-piece layout (mode 9): the view split along the diagonal from (0, 0) to (w, h), with
     * the same heart center as drawArcShapes; region one comes from the heart shell and is tested
     * first.
     */
    public final void drawDiagonalHeart(Canvas canvas) {
        Path[] shells = new Path[3];
        // Lower-left triangle
        Path outerA = pathTopRight;
        shells[0] = outerA;
        outerA.reset();
        outerA.moveTo(0.0F, 0.0F);
        outerA.lineTo(0.0F, viewHeight);
        outerA.lineTo(viewWidth, viewHeight);
        outerA.lineTo(0.0F, 0.0F);
        outerA.close();

        Path innerA = pathInnerA;
        innerA.reset();
        innerA.moveTo(borderWidth, borderWidth);
        innerA.lineTo(borderWidth, viewHeight - borderWidth);
        innerA.lineTo(viewWidth - (borderWidth / 2.0F + (borderWidth / 2.0F + borderWidth)), viewHeight - borderWidth);
        innerA.lineTo(borderWidth, borderWidth);
        innerA.close();

        // Upper-right triangle
        Path outerB = pathBottomRight;
        shells[1] = outerB;
        outerB.reset();
        outerB.moveTo(viewWidth, viewHeight);
        outerB.lineTo(viewWidth, 0.0F);
        outerB.lineTo(0.0F, 0.0F);
        outerB.lineTo(viewWidth, viewHeight);
        outerB.close();

        Path innerB = pathInnerB;
        innerB.reset();
        innerB.moveTo(viewWidth - borderWidth, viewHeight - borderWidth);
        innerB.lineTo(viewWidth - borderWidth, borderWidth);
        innerB.lineTo(borderWidth / 2.0F + (borderWidth / 2.0F + borderWidth), borderWidth);
        innerB.lineTo(viewWidth - borderWidth, viewHeight - borderWidth);
        innerB.close();

        // Heart shape in the center
        Path center = pathOuterA;
        center.reset();
        center.moveTo(viewWidth / 2, viewHeight / 4);
        // Two open cubic contours from (w/2, h/4) to (w/2, 3h/4); the fill closes each one along
        // the middle line, forming the two halves of the heart.
        center.cubicTo(viewWidth / 5, viewHeight / 8, viewWidth / 8, viewHeight * 3 / 5, viewWidth / 2, viewHeight * 3 / 4);
        center.moveTo(viewWidth / 2, viewHeight / 4);
        shells[2] = center;
        center.cubicTo(viewWidth * 4 / 5, viewHeight / 8, viewWidth * 7 / 8, viewHeight * 3 / 5, viewWidth / 2, viewHeight * 3 / 4);

        Path centerInner = pathInnerE;
        centerInner.reset();
        centerInner.moveTo(viewWidth / 2, viewHeight / 4 + borderWidth);
        centerInner.cubicTo(viewWidth / 5 + borderWidth, viewHeight / 8 + borderWidth,
                3.0F * borderWidth / 2.0F + viewWidth / 8, viewHeight * 3 / 5,
                viewWidth / 2, viewHeight * 3 / 4 - borderWidth);
        centerInner.moveTo(viewWidth / 2, viewHeight / 4 + borderWidth);
        centerInner.cubicTo(viewWidth * 4 / 5 - borderWidth, viewHeight / 8 + borderWidth,
                viewWidth * 7 / 8 - 3.0F * borderWidth / 2.0F, viewHeight * 3 / 5,
                viewWidth / 2, viewHeight * 3 / 4 - borderWidth);

        RectF bounds2 = boundsThree;
        outerA.computeBounds(bounds2, true);
        Region region2 = shapeRegionTwo;
        region2.set((int) bounds2.left, (int) bounds2.top, (int) bounds2.right, (int) bounds2.bottom);
        region2.setPath(outerA, region2);

        RectF bounds3 = boundsTwo;
        outerB.computeBounds(bounds3, true);
        Region region3 = shapeRegionThree;
        region3.set((int) bounds3.left, (int) bounds3.top, (int) bounds3.right, (int) bounds3.bottom);
        region3.setPath(outerB, region3);

        RectF bounds1 = boundsOne;
        center.computeBounds(bounds1, true);
        Region region1 = shapeRegionOne;
        region1.set((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
        region1.setPath(center, region1);

        ArrayList list = regionList;
        list.add(region2);
        list.add(region3);
        list.add(region1);

        Path[] innerPaths = new Path[]{innerA, innerB, centerInner};
        shapeRegionFour.setEmpty();
        shapeRegionFive.setEmpty();

        if (bitmapsDirty) {
            applyBitmapShader(matrixThree, bounds3, (Bitmap) bitmapMap.get(2), fillPaintThree);
            applyBitmapShader(matrixTwo, bounds2, (Bitmap) bitmapMap.get(0), fillPaintTwo);
            applyBitmapShader(matrixOne, bounds1, (Bitmap) bitmapMap.get(1), fillPaintOne);
            bitmapsDirty = false;
        }

        canvas.drawPath(innerA, fillPaintTwo);
        canvas.drawPath(innerB, fillPaintThree);
        canvas.drawPath(center, clearPaint);
        canvas.drawPath(centerInner, fillPaintOne);

        drawPathPairs(shells, innerPaths);

        canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
    }

    /**
     * Three-piece layout (mode 10): the view split along the diagonal from (0, h) to (w, 0), with
     * an octagon center that has a vertex straight up after the -90-degree turn.
     */
    public final void drawDiagonalOctagon(Canvas canvas) {
        Path[] shells = new Path[3];
        // Upper-left triangle
        Path outerA = pathTopRight;
        shells[0] = outerA;
        outerA.reset();
        outerA.moveTo(0.0F, 0.0F);
        outerA.lineTo(0.0F, viewHeight);
        outerA.lineTo(viewWidth, 0.0F);
        outerA.lineTo(0.0F, 0.0F);
        outerA.close();

        Path innerA = pathInnerA;
        innerA.reset();
        innerA.moveTo(borderWidth, borderWidth);
        float height = viewHeight;
        float half = borderWidth / 2.0F;
        // The upper-left inner triangle ends 2 borderWidth above the bottom edge, away from its
        // sharp corner.
        innerA.lineTo(borderWidth, height - (half + borderWidth + half));
        innerA.lineTo(viewWidth - borderWidth, borderWidth);
        innerA.lineTo(borderWidth, borderWidth);
        innerA.close();

        // Lower-right triangle
        Path outerB = pathBottomRight;
        shells[1] = outerB;
        outerB.reset();
        outerB.moveTo(viewWidth, viewHeight);
        outerB.lineTo(viewWidth, 0.0F);
        outerB.lineTo(0.0F, viewHeight);
        outerB.lineTo(viewWidth, viewHeight);
        outerB.close();

        Path innerB = pathInnerB;
        innerB.reset();
        innerB.moveTo(viewWidth - borderWidth, viewHeight - borderWidth);
        float halfB = borderWidth / 2.0F;
        // The lower-right inner triangle starts 2 borderWidth below the top edge, away from the
        // sharp corner at (viewWidth, 0).
        innerB.lineTo(viewWidth - borderWidth, borderWidth + halfB + halfB);
        innerB.lineTo(borderWidth, viewHeight - borderWidth);
        innerB.lineTo(viewWidth - borderWidth, viewHeight - borderWidth);
        innerB.close();

        // Octagon in the center, rotated by -90 degrees
        Path center = pathOuterA;
        shells[2] = center;
        center.reset();
        addPolygonPath(viewWidth / 2, viewHeight / 2,
                ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 8), 8, center);
        Matrix matrix = new Matrix();
        matrix.setRotate(-90.0F, viewWidth / 2, viewHeight / 2);
        center.transform(matrix);

        Path centerInner = pathInnerE;
        centerInner.reset();
        addPolygonPath(viewWidth / 2, viewHeight / 2,
                ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 8) - borderWidth, 8, centerInner);
        centerInner.transform(matrix);

        RectF bounds2 = boundsThree;
        outerA.computeBounds(bounds2, true);
        Region region2 = shapeRegionTwo;
        region2.set((int) bounds2.left, (int) bounds2.top, (int) bounds2.right, (int) bounds2.bottom);
        region2.setPath(outerA, region2);

        RectF bounds3 = boundsTwo;
        outerB.computeBounds(bounds3, true);
        Region region3 = shapeRegionThree;
        region3.set((int) bounds3.left, (int) bounds3.top, (int) bounds3.right, (int) bounds3.bottom);
        region3.setPath(outerB, region3);

        RectF bounds1 = boundsOne;
        center.computeBounds(bounds1, true);
        Region region1 = shapeRegionOne;
        region1.set((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
        region1.setPath(center, region1);

        ArrayList list = regionList;
        list.add(region2);
        list.add(region3);
        list.add(region1);

        Path[] innerPaths = new Path[]{innerA, innerB, centerInner};
        shapeRegionFour.setEmpty();
        shapeRegionFive.setEmpty();

        boolean dirty = bitmapsDirty;
        Paint fillThree = fillPaintThree;
        if (dirty) {
            applyBitmapShader(matrixThree, bounds3, (Bitmap) bitmapMap.get(2), fillThree);
            applyBitmapShader(matrixTwo, bounds2, (Bitmap) bitmapMap.get(0), fillPaintTwo);
            applyBitmapShader(matrixOne, bounds1, (Bitmap) bitmapMap.get(1), fillPaintOne);
            bitmapsDirty = false;
        }

        canvas.drawPath(innerA, fillPaintTwo);
        canvas.drawPath(innerB, fillThree);
        canvas.drawPath(center, clearPaint);
        canvas.drawPath(centerInner, fillPaintOne);

        drawPathPairs(shells, innerPaths);

        canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
    }

    /**
     * Three-piece layout (mode 11): top and bottom halves as in T_shapeOne, with a diamond center
     * whose corners point right, down, left and up; the bottom shapes are 180-degree copies of the
     * top ones made with drawMatrix.
     */
    public final void drawTwoShapesD(Canvas canvas) {
        Path[] shells = new Path[3];
        // Top half
        Path largestShell = pathTopRight;
        shells[0] = largestShell;
        largestShell.reset();
        largestShell.moveTo(0.0F, 0.0F);
        largestShell.lineTo(viewWidth, 0.0F);
        largestShell.lineTo(viewWidth, viewHeight / 2);
        largestShell.lineTo(0.0F, viewHeight / 2);
        largestShell.close();

        // Bottom half, rotated copy of the top one
        Path rotatedShell = pathBottomRight;
        shells[1] = rotatedShell;
        rotatedShell.reset();
        Matrix localInverse = drawMatrix;
        localInverse.reset();
        // drawMatrix is reset before becoming the rotation, discarding the translate posted by
        // onSizeChanged.
        localInverse.setRotate(180.0F, viewWidth / 2, viewHeight / 2);
        rotatedShell.addPath(largestShell, localInverse);

        Path outlineShell = pathInnerA;
        outlineShell.reset();
        outlineShell.moveTo(borderWidth, borderWidth);
        outlineShell.lineTo(viewWidth - borderWidth, borderWidth);
        ViewMathUtils.lineToWithOffset(borderWidth, 2.0F, viewHeight / 2, outlineShell, viewWidth - borderWidth);
        outlineShell.lineTo(borderWidth, viewHeight / 2 - borderWidth / 2.0F);
        outlineShell.close();

        Path rotatedOutlineShell = pathInnerB;
        rotatedOutlineShell.reset();
        rotatedOutlineShell.addPath(outlineShell, localInverse);

        // Square in the center, rotated into a diamond
        Path center = pathOuterA;
        shells[2] = center;
        center.reset();
        // Diamond inner circumradius is borderWidth smaller, moving each edge in by about 0.71
        // borderWidth.
        addPolygonPath(viewWidth / 2, viewHeight / 2,
                ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 8), 4, center);
        Matrix rotate90 = new Matrix();
        rotate90.setRotate(90.0F, viewWidth / 2, viewHeight / 2);
        center.transform(rotate90);

        Path centerInner = pathInnerE;
        centerInner.reset();
        addPolygonPath(viewWidth / 2, viewHeight / 2,
                ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 8) - borderWidth, 4, centerInner);
        centerInner.transform(rotate90);

        RectF bounds2 = boundsThree;
        largestShell.computeBounds(bounds2, true);
        Region region2 = shapeRegionTwo;
        region2.set((int) bounds2.left, (int) bounds2.top, (int) bounds2.right, (int) bounds2.bottom);
        region2.setPath(largestShell, region2);

        RectF bounds3 = boundsTwo;
        rotatedShell.computeBounds(bounds3, true);
        Region region3 = shapeRegionThree;
        region3.set((int) bounds3.left, (int) bounds3.top, (int) bounds3.right, (int) bounds3.bottom);
        region3.setPath(rotatedShell, region3);

        RectF bounds1 = boundsOne;
        center.computeBounds(bounds1, true);
        Region region1 = shapeRegionOne;
        region1.set((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
        region1.setPath(center, region1);

        ArrayList list = regionList;
        list.add(region2);
        list.add(region3);
        list.add(region1);

        Path[] outlineShells = new Path[]{outlineShell, rotatedOutlineShell, centerInner};
        shapeRegionFour.setEmpty();
        shapeRegionFive.setEmpty();

        boolean dirty = bitmapsDirty;
        Paint fillThree = fillPaintThree;
        if (dirty) {
            applyBitmapShader(matrixThree, bounds3, (Bitmap) bitmapMap.get(2), fillThree);
            applyBitmapShader(matrixTwo, bounds2, (Bitmap) bitmapMap.get(0), fillPaintTwo);
            applyBitmapShader(matrixOne, bounds1, (Bitmap) bitmapMap.get(1), fillPaintOne);
            bitmapsDirty = false;
        }

        canvas.drawPath(outlineShell, fillPaintTwo);
        canvas.drawPath(rotatedOutlineShell, fillThree);
        canvas.drawPath(center, clearPaint);
        canvas.drawPath(centerInner, fillPaintOne);

        drawPathPairs(shells, outlineShells);

        canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
    }

    /**
     * Three-piece layout (mode 12): left and right halves, the right ones 180-degree copies of the
     * left, with an octagon center pointing a vertex up.
     */
    public final void drawTwoShapesAlt(Canvas canvas) {
        Matrix matrixRotate = new Matrix();
        matrixRotate.setRotate(180.0F, viewWidth / 2, viewHeight / 2);

        Path[] shells = new Path[3];
        // Left half
        Path outerA = pathTopRight;
        shells[0] = outerA;
        outerA.reset();
        outerA.moveTo(0.0F, 0.0F);
        outerA.lineTo(viewWidth / 2, 0.0F);
        outerA.lineTo(viewWidth / 2, viewHeight);
        outerA.lineTo(0.0F, viewHeight);
        outerA.close();

        // Right half, rotated copy of the left one
        Path outerB = pathBottomRight;
        shells[1] = outerB;
        outerB.reset();
        outerB.addPath(outerA, matrixRotate);

        Path innerA = pathInnerA;
        innerA.reset();
        innerA.reset();
        innerA.moveTo(borderWidth, borderWidth);
        innerA.lineTo(viewWidth / 2 - borderWidth / 2.0F, borderWidth);
        innerA.lineTo(viewWidth / 2 - borderWidth / 2.0F, viewHeight - borderWidth);
        innerA.lineTo(borderWidth, viewHeight - borderWidth);
        innerA.close();

        Path innerB = pathInnerB;
        innerB.reset();
        innerB.addPath(innerA, matrixRotate);

        // Octagon in the center, rotated by -90 degrees
        Path center = pathOuterA;
        shells[2] = center;
        center.reset();
        // The octagon's inner shape shares its center and turn, with a circumradius borderWidth
        // smaller.
        addPolygonPath(viewWidth / 2, viewHeight / 2,
                ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 8), 8, center);
        Matrix rotateNegative90 = new Matrix();
        rotateNegative90.setRotate(-90.0F, viewWidth / 2, viewHeight / 2);
        center.transform(rotateNegative90);

        Path centerInner = pathInnerE;
        centerInner.reset();
        addPolygonPath(viewWidth / 2, viewHeight / 2,
                ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 8) - borderWidth, 8, centerInner);
        centerInner.transform(rotateNegative90);

        RectF bounds2 = boundsThree;
        outerA.computeBounds(bounds2, true);
        Region region2 = shapeRegionTwo;
        region2.set((int) bounds2.left, (int) bounds2.top, (int) bounds2.right, (int) bounds2.bottom);
        region2.setPath(outerA, region2);

        RectF bounds3 = boundsTwo;
        outerB.computeBounds(bounds3, true);
        Region region3 = shapeRegionThree;
        region3.set((int) bounds3.left, (int) bounds3.top, (int) bounds3.right, (int) bounds3.bottom);
        region3.setPath(outerB, region3);

        RectF bounds1 = boundsOne;
        center.computeBounds(bounds1, true);
        Region region1 = shapeRegionOne;
        region1.set((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
        region1.setPath(center, region1);

        ArrayList list = regionList;
        list.add(region2);
        list.add(region3);
        list.add(region1);

        Path[] innerPaths = new Path[]{innerA, innerB, centerInner};
        shapeRegionFour.setEmpty();
        shapeRegionFive.setEmpty();

        boolean dirty = bitmapsDirty;
        Paint fillThree = fillPaintThree;
        if (dirty) {
            applyBitmapShader(matrixThree, bounds3, (Bitmap) bitmapMap.get(2), fillThree);
            applyBitmapShader(matrixTwo, bounds2, (Bitmap) bitmapMap.get(0), fillPaintTwo);
            applyBitmapShader(matrixOne, bounds1, (Bitmap) bitmapMap.get(1), fillPaintOne);
            bitmapsDirty = false;
        }

        canvas.drawPath(innerA, fillPaintTwo);
        canvas.drawPath(innerB, fillThree);
        canvas.drawPath(center, clearPaint);
        canvas.drawPath(centerInner, fillPaintOne);

        // Combine shells and inner paths into a single picture
        drawPathPairs(shells, innerPaths);

        canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
    }

    /**
     * Three-piece layout (mode 13): left and right pieces divided by an S-shaped curve through the
     * view center, with a diamond center. The curve is symmetric under a 180-degree turn about the
     * center, so the turned copy of the left piece meets the left piece exactly along it.
     */
    public final void drawWavyHalves(Canvas canvas) {
        Matrix matrixRotate = new Matrix();
        matrixRotate.setRotate(180.0F, viewWidth / 2, viewHeight / 2);

        Path[] shells = new Path[3];
        // Left piece with a wavy right edge
        Path outerA = pathTopRight;
        shells[0] = outerA;
        outerA.reset();
        outerA.moveTo(0.0F, 0.0F);
        outerA.lineTo(viewWidth / 2, 0.0F);
        // From (w/2, 0) the curve bulges right through control (5w/8, h/4) to the center, then
        // left through control (3w/8, 3h/4) to (w/2, h); turning the first half by 180 degrees
        // gives the second half reversed.
        outerA.quadTo(viewWidth * 5 / 8, viewHeight / 4, viewWidth / 2, viewHeight / 2);
        outerA.quadTo(viewWidth * 3 / 8, viewHeight * 3 / 4, viewWidth / 2, viewHeight);
        outerA.lineTo(0.0F, viewHeight);
        outerA.lineTo(0.0F, 0.0F);
        outerA.close();

        Path innerA = pathInnerA;
        innerA.reset();
        innerA.moveTo(borderWidth, borderWidth);
        innerA.moveTo(viewWidth / 2 - borderWidth / 2.0F, borderWidth);
        float half = borderWidth / 2.0F;
        innerA.quadTo(viewWidth * 5 / 8, viewHeight / 4, viewWidth / 2 - half, viewHeight / 2 - half);
        innerA.quadTo(viewWidth * 3 / 8, viewHeight * 3 / 4, viewWidth / 2 - borderWidth / 2.0F, viewHeight - borderWidth);
        innerA.lineTo(borderWidth, viewHeight - borderWidth);
        innerA.lineTo(borderWidth, borderWidth);
        innerA.close();

        // Right piece, rotated copy of the left one
        Path outerB = pathBottomRight;
        shells[1] = outerB;
        outerB.reset();
        // The right piece is the left piece turned 180 degrees, sharing the S-curve as its left
        // edge.
        outerB.addPath(outerA, matrixRotate);

        Path innerB = pathInnerB;
        innerB.reset();
        innerB.addPath(innerA, matrixRotate);

        // Square in the center, rotated into a diamond
        Path center = pathOuterA;
        shells[2] = center;
        center.reset();
        addPolygonPath(viewWidth / 2, viewHeight / 2,
                ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 8), 4, center);
        Matrix rotate90 = new Matrix();
        rotate90.setRotate(90.0F, viewWidth / 2, viewHeight / 2);
        center.transform(rotate90);

        Path centerInner = pathInnerE;
        centerInner.reset();
        // The inner diamond's circumradius is 2 borderWidth smaller, moving each edge in by about
        // 1.41 borderWidth.
        addPolygonPath(viewWidth / 2, viewHeight / 2,
                ViewMathUtils.minTimesOverDivide(viewHeight, viewWidth, 3, 8) - borderWidth * 2.0F, 4, centerInner);
        centerInner.transform(rotate90);

        RectF bounds2 = boundsThree;
        outerA.computeBounds(bounds2, true);
        Region region2 = shapeRegionTwo;
        region2.set((int) bounds2.left, (int) bounds2.top, (int) bounds2.right, (int) bounds2.bottom);
        region2.setPath(outerA, region2);

        RectF bounds3 = boundsTwo;
        outerB.computeBounds(bounds3, true);
        Region region3 = shapeRegionThree;
        region3.set((int) bounds3.left, (int) bounds3.top, (int) bounds3.right, (int) bounds3.bottom);
        region3.setPath(outerB, region3);

        RectF bounds1 = boundsOne;
        center.computeBounds(bounds1, true);
        Region region1 = shapeRegionOne;
        region1.set((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
        region1.setPath(center, region1);

        ArrayList list = regionList;
        list.add(region2);
        list.add(region3);
        list.add(region1);

        Path[] innerPaths = new Path[]{innerA, innerB, centerInner};
        shapeRegionFour.setEmpty();
        shapeRegionFive.setEmpty();

        if (bitmapsDirty) {
            applyBitmapShader(matrixThree, bounds3, (Bitmap) bitmapMap.get(2), fillPaintThree);
            applyBitmapShader(matrixTwo, bounds2, (Bitmap) bitmapMap.get(0), fillPaintTwo);
            applyBitmapShader(matrixOne, bounds1, (Bitmap) bitmapMap.get(1), fillPaintOne);
            bitmapsDirty = false;
        }

        canvas.drawPath(innerA, fillPaintTwo);
        canvas.drawPath(innerB, fillPaintThree);
        canvas.drawPath(center, clearPaint);
        canvas.drawPath(centerInner, fillPaintOne);

        drawPathPairs(shells, innerPaths);

        canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
    }

    /**
     * Four-piece layout (mode 12 with four pieces): the same four curved quadrant pieces as
     * drawArcShapes, without a center shape. Piece one is the top-left quadrant in pathOuterA, and
     * pieces two to four are the top-right, bottom-left and bottom-right quadrants; regions come
     * from the shells in that order.
     */
    public final void drawFourWaves(Canvas canvas) {
        Path[] shells = new Path[4];
        // Top-left piece
        Path shellOne = pathOuterA;
        shells[0] = shellOne;
        shellOne.reset();
        shellOne.moveTo(viewWidth / 2, 0.0F);
        shellOne.quadTo(viewWidth * 5 / 8, viewHeight / 4, viewWidth / 2, viewHeight / 2);
        shellOne.quadTo(viewWidth / 4, viewHeight * 3 / 8, 0.0F, viewHeight / 2);
        shellOne.lineTo(0.0F, 0.0F);
        shellOne.lineTo(viewWidth / 2, 0.0F);
        shellOne.close();

        Path innerE = pathInnerE;
        innerE.reset();
        innerE.moveTo(viewWidth / 2 - borderWidth / 2.0F, borderWidth);
        innerE.quadTo(viewWidth * 5 / 8, viewHeight / 4, viewWidth / 2 - borderWidth / 2.0F, viewHeight / 2 - borderWidth / 2.0F);
        innerE.quadTo(viewWidth / 4, viewHeight * 3 / 8, borderWidth, viewHeight / 2 - borderWidth / 2.0F);
        innerE.lineTo(borderWidth, borderWidth);
        innerE.lineTo(viewWidth / 2 - borderWidth / 2.0F, borderWidth);
        innerE.close();

        // Top-right piece
        Path shellTwo = pathTopRight;
        shells[1] = shellTwo;
        shellTwo.reset();
        shellTwo.moveTo(viewWidth, viewHeight / 2);
        shellTwo.quadTo(viewWidth * 3 / 4, viewHeight * 5 / 8, viewWidth / 2, viewHeight / 2);
        shellTwo.quadTo(viewWidth * 5 / 8, viewHeight / 4, viewWidth / 2, 0.0F);
        shellTwo.lineTo(viewWidth, 0.0F);
        shellTwo.lineTo(viewWidth, viewHeight / 2);
        shellTwo.close();

        Path innerA = pathInnerA;
        innerA.reset();
        innerA.moveTo(viewWidth - borderWidth, viewHeight / 2 - borderWidth / 2.0F);
        innerA.quadTo(viewWidth * 3 / 4, viewHeight * 5 / 8, borderWidth / 2.0F + viewWidth / 2, viewHeight / 2 - borderWidth / 2.0F);
        innerA.quadTo(viewWidth * 5 / 8, viewHeight / 4, borderWidth / 2.0F + viewWidth / 2, borderWidth);
        innerA.lineTo(viewWidth - borderWidth, borderWidth);
        innerA.lineTo(viewWidth - borderWidth, viewHeight / 2 - borderWidth / 2.0F);
        innerA.close();

        // Bottom-left piece
        Path shellThree = pathBottomRight;
        shells[2] = shellThree;
        shellThree.reset();
        shellThree.moveTo(0.0F, viewHeight / 2);
        shellThree.quadTo(viewWidth / 4, viewHeight * 3 / 8, viewWidth / 2, viewHeight / 2);
        shellThree.quadTo(viewWidth * 3 / 8, viewHeight * 3 / 4, viewWidth / 2, viewHeight);
        shellThree.lineTo(0.0F, viewHeight);
        shellThree.lineTo(0.0F, viewHeight / 2);
        shellThree.close();

        Path innerB = pathInnerB;
        innerB.reset();
        ViewMathUtils.moveToScaled(borderWidth, 2.0F, viewHeight / 2, innerB, borderWidth);
        innerB.quadTo(viewWidth / 4, viewHeight * 3 / 8, viewWidth / 2 - borderWidth / 2.0F, borderWidth / 2.0F + viewHeight / 2);
        innerB.quadTo(viewWidth * 3 / 8, viewHeight * 3 / 4, viewWidth / 2 - borderWidth / 2.0F, viewHeight - borderWidth);
        innerB.lineTo(borderWidth, viewHeight - borderWidth);
        innerB.lineTo(borderWidth, viewHeight / 2 + borderWidth);
        innerB.close();

        // Bottom-right piece
        Path shellFour = pathBottomLeft;
        shells[3] = shellFour;
        shellFour.reset();
        shellFour.moveTo(viewWidth, viewHeight / 2);
        shellFour.quadTo(viewWidth * 3 / 4, viewHeight * 5 / 8, viewWidth / 2, viewHeight / 2);
        shellFour.quadTo(viewWidth * 3 / 8, viewHeight * 3 / 4, viewWidth / 2, viewHeight);
        shellFour.lineTo(viewWidth, viewHeight);
        shellFour.lineTo(viewWidth, viewHeight / 2);
        shellFour.close();

        Path innerC = pathInnerC;
        innerC.reset();
        ViewMathUtils.moveToScaled(borderWidth, 2.0F, viewHeight / 2, innerC, viewWidth - borderWidth);
        innerC.quadTo(viewWidth * 3 / 4, viewHeight * 5 / 8, borderWidth / 2.0F + viewWidth / 2, borderWidth / 2.0F + viewHeight / 2);
        innerC.quadTo(viewWidth * 3 / 8, viewHeight * 3 / 4, borderWidth / 2.0F + viewWidth / 2, viewHeight - borderWidth);
        innerC.lineTo(viewWidth - borderWidth, viewHeight - borderWidth);
        innerC.lineTo(viewWidth - borderWidth, borderWidth / 2.0F + viewHeight / 2);
        innerC.close();

        Path[] innerPaths = new Path[]{innerE, innerA, innerB, innerC};

        // Region one is emptied and then rebuilt from the top-left shell; regions two to four
        // follow the shells array order.
        Region region1 = shapeRegionOne;
        region1.setEmpty();
        RectF bounds1 = boundsOne;
        shellOne.computeBounds(bounds1, true);
        region1.set((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
        region1.setPath(shellOne, region1);

        RectF bounds2 = boundsThree;
        shellTwo.computeBounds(bounds2, true);
        Region region2 = shapeRegionTwo;
        region2.set((int) bounds2.left, (int) bounds2.top, (int) bounds2.right, (int) bounds2.bottom);
        region2.setPath(shellTwo, region2);

        shellThree.computeBounds(boundsTwo, true);
        RectF bounds3 = boundsTwo;
        shapeRegionThree.set((int) bounds3.left, (int) bounds3.top, (int) bounds3.right, (int) bounds3.bottom);
        shapeRegionThree.setPath(shellThree, shapeRegionThree);

        shellFour.computeBounds(boundsFour, true);
        RectF bounds4 = boundsFour;
        shapeRegionFour.set((int) bounds4.left, (int) bounds4.top, (int) bounds4.right, (int) bounds4.bottom);
        shapeRegionFour.setPath(shellFour, shapeRegionFour);

        ArrayList regions = regionList;
        regions.add(region1);
        regions.add(region2);
        regions.add(shapeRegionThree);
        regions.add(shapeRegionFour);

        // Keys 1, 0, 2 and 3 feed pieces one to four, with pieces two and three fitted to
        // boundsThree and boundsTwo respectively.
        if (bitmapsDirty) {
            applyBitmapShader(matrixFour, boundsFour, (Bitmap) bitmapMap.get(3), fillPaintFour);
            applyBitmapShader(matrixThree, boundsTwo, (Bitmap) bitmapMap.get(2), fillPaintThree);
            applyBitmapShader(matrixTwo, bounds2, (Bitmap) bitmapMap.get(0), fillPaintTwo);
            applyBitmapShader(matrixOne, bounds1, (Bitmap) bitmapMap.get(1), fillPaintOne);
            bitmapsDirty = false;
        }

        canvas.drawPath(innerE, fillPaintOne);
        canvas.drawPath(innerA, fillPaintTwo);
        canvas.drawPath(innerB, fillPaintThree);
        canvas.drawPath(innerC, fillPaintFour);

        drawPathPairs(shells, innerPaths);

        canvas.drawBitmap(offscreenBitmap, 0.0F, 0.0F, null);
    }

    /**
     * Calls only the View constructor, so every object field starts null; paths, paints, regions,
     * bounds, matrices, points, collections and the offscreen canvas must all be assigned before
     * the first touch or draw.
     */
    public PatternView(Context context) {
        super(context);
    }
}
