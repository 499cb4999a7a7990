/*
 * Draws a photo framed by a collage shape over a background, and lets the user drag, pinch-zoom
 * and rotate the photo inside the shape. Each onDraw allocates a view-sized top bitmap and a
 * larger bottom bitmap sized from free memory. drawPreview then paints the background into both,
 * has drawCollage cut the selected shape out of each as a transparent hole, and draws the photo
 * beneath the top layer on screen and beneath the bottom layer into a separate offscreen bitmap.
 * topMatrix places the photo in screen space and bottomMatrix in the enlarged space, and gestures
 * update both, scaling distances and pivots by zoomLimit. Touch sets needsReset so the next draw
 * keeps the gesture matrices, while setCurrentCollageIndex clears it so the photo is refitted.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Debug;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.Objects;

public final class PatternCanvasView extends View {

    /**
     * Copied from the view size in onSizeChanged; it sets the size of topBitmap and of
     * createPaintedBitmap output, and is 0 until the first layout.
     */
    public int bitmapHeight;
    public int bitmapWidth;
    /**
     * Static, so every instance shares it; touch handlers set activeHost.activity.isTouching while
     * a finger is down, when it is non-null.
     */
    public static SettingsDialogListener activeHost;
    /**
     * Only element 0 is read, as the photo, and it is cast to Bitmap; drawing and clamping expect
     * at least one element.
     */
    public ArrayList bitmaps;
    public Paint fillPaint;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public GradientShaderDrawable footerMenu;
    public Canvas topCanvas;
    public Canvas bottomCanvas;
    public Canvas offscreenCanvas;
    /**
     * Snapshot of topMatrix taken when a gesture starts; each move rebuilds topMatrix from it, so
     * transforms do not pile up from one event to the next.
     */
    public Matrix savedTopMatrix;
    public PointF dragStart;
    public float startDistance;
    /**
     * Midpoint between the two fingers in view pixels, used as the pivot for the top matrix; the
     * bottom matrix uses it multiplied by zoomLimit.
     */
    public PointF pinchMidpoint;
    /**
     * Angle in degrees of the line between pointers 0 and 1 when the second finger went down;
     * moves rotate by the difference from it.
     */
    public float startAngle;
    /**
     * Only whether it is null is checked: once a second finger has touched, it enables rotation
     * during two-finger moves.
     */
    public float[] pointerCoords;
    /**
     * Divided by the display density when the outline is drawn, so 6 on a density-3 screen gives a
     * 2 px stroke.
     */
    public float strokeWidth;
    public int strokeColor;
    public float framePadding;
    public Activity hostActivity;
    /**
     * Elements are shape groups, and collageIndex picks the one that drawCollage draws.
     */
    public ArrayList collageList;
    public Bitmap backgroundBitmap;
    public Paint patternPaint;
    public int collageIndex;
    /**
     * Once true, the blurred background is not rebuilt, and setPatternPaintColor sets it so its
     * solid color is not replaced by a blur.
     */
    public boolean backgroundLoaded;
    /**
     * Chooses a square background of side sizeWidth over a sizeWidth by sizeHeight one;
     * onSizeChanged makes those two equal, so both give a square.
     */
    public boolean useSquareImage;
    public Paint strokePaint;
    public Bitmap topBitmap;
    public Bitmap bottomBitmap;
    public Bitmap offscreenBitmap;
    public RectF clipRect;
    public RectF offscreenRect;

    // --- Estados y parámetros ---
    public boolean touchEnabled;           // Controla si se procesan eventos táctiles
    public int touchMode;                  // 0: nada, 1: arrastre, 2: zoom/rotación
    public DisplayMetrics displayMetrics;
    /**
     * onSizeChanged sets both sizeWidth and sizeHeight to the larger side of the view.
     */
    public int sizeWidth;
    public int sizeHeight;
    public float contentWidth;
    public float contentBaseHeight;
    /**
     * Fractions of the view width and height that form the drawing area, set by getRatio; at most
     * one of the two is below 1.
     */
    public float ratioX;
    public float ratioY;

    // Matrices para transformaciones
    public Matrix topMatrix;
    /**
     * Places the photo in the bottom canvas, which is zoomLimit times larger than the screen, so
     * it is kept equal to topMatrix scaled by that factor.
     */
    public Matrix bottomMatrix;

    /**
     * Shape areas inside the top and bottom canvases; fitBitmapCenter fits the photo to them when
     * a refit is needed.
     */
    public RectF topRect;
    public RectF bottomRect;
    public float fitScaleTop;
    public float fitScaleBottom;
    /**
     * Recomputed on every preview from free memory; bottomRect is topRect's area times this value,
     * and gesture offsets and pivots are multiplied by it.
     */
    public float zoomLimit;               // Factor de escala del lienzo inferior
    public Matrix savedBottomMatrix;               // Copia de bottomMatrix al iniciar el gesto
    public int activePointerId;      // Identifica el puntero activo
    /**
     * Touch sets it true and setCurrentCollageIndex sets it false.
     */
    public boolean needsReset;     // Si es falso, la imagen se reajusta al dibujar

    static {
        // carga CollageConstants
        int baseValue = CollageConstants.baseValue;
    }

    /**
     * The constructor assigns none of the paints, rects, matrices, points or displayMetrics;
     * drawing and touch use them directly, so they must be set before either runs.
     */
    public PatternCanvasView(Context context) {
        super(context);
    }

    /**
     * Stretches the bitmap to fill rect exactly, scaling width and height independently: a 200x100
     * bitmap in a 400x400 rect gets scale 2 across and 4 down. A null bitmap leaves matrix
     * unchanged.
     */
    public static void fitBitmapToRect(RectF rect, Bitmap bitmap, Matrix matrix) {
        if (bitmap != null) {
            Objects.toString(rect);
            bitmap.getWidth();
            bitmap.getHeight();
            matrix.setTranslate(rect.left, rect.top);
            matrix.postScale(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight(), rect.left, rect.top);
        }
    }
    /**
     * Fits the content aspect inside a unit box: content 3:4 gives ratioX 1 and ratioY 0.75, while
     * 4:3 gives ratioX 0.75 and ratioY 1.
     */
    private PointF getRatio() {
        this.ratioX = 1.0f;
        float ratio = contentWidth / contentBaseHeight;
        this.ratioY = ratio;
        if (ratio > 1.0f) {
            this.ratioX = 1.0f / ratio;
            this.ratioY = 1.0f;
        }
        return new PointF(this.ratioX, this.ratioY);
    }

    /**
     * Straight-line distance between pointers 0 and 1, so the event must carry at least two
     * pointers.
     */
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Applies a scale, then pulls the total scale back into the range from minScale to 5, scaling
     * about the photo's mapped center so the photo stays centered.
     */
    public final void applyClampedScale(Matrix matrix, float scaleX, float scaleY, float pivotX, float pivotY, float minScale) {
        matrix.postScale(scaleX, scaleY, pivotX, pivotY);
        float[] values = new float[9];
        matrix.getValues(values);
        // Reading the X scale together with the Y skew gives the true scale even when rotated:
        // scale 2 rotated 90 degrees has values 0 and 2, giving 2.
        float currentScale = (float) Math.sqrt(values[0] * values[0] + values[3] * values[3]);
        if (currentScale <= 0.0f) {
            currentScale = 1.0f;
        }
        PointF center = new PointF();
        ArrayList list = this.bitmaps;
        // With no photo the center stays at 0,0 and the host activity may be finished; a null
        // first photo falls back to the center of the view-sized bitmap.
        if (list != null && list.size() > 0) {
            Bitmap bitmap = (Bitmap) list.get(0);
            if (bitmap != null) {
                float[] mapped = {bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f};
                matrix.mapPoints(mapped);
                center.set(mapped[0], mapped[1]);
            } else {
                center.set(bitmapWidth / 2, bitmapHeight / 2);
            }
        } else {
            Activity act = this.hostActivity;
            if (Logger.shouldFinish(act)) {
                act.finish();
            }
        }
        // With current 0.5 and minScale 1, the extra factor is 2; with current 8, the factor 0.625
        // brings the scale back to 5.
        if (currentScale < minScale) {
            float scale = minScale / currentScale;
            matrix.postScale(scale, scale, center.x, center.y);
        }
        if (currentScale > 5.0f) {
            float scale = 5.0f / currentScale;
            matrix.postScale(scale, scale, center.x, center.y);
        }
    }

    // Escala según la memoria libre, con un lado máximo de 1500 px
    public final float computeMaxScale(float maxDimension, float desiredSize) {
        getContext();
        long total = Runtime.getRuntime().totalMemory();
        long free = Runtime.getRuntime().freeMemory();
        long nativeHeap = Debug.getNativeHeapAllocatedSize();
        long max = Runtime.getRuntime().maxMemory();
        // Bytes still available to the app: the heap limit minus the heap in use minus the native
        // allocations.
        double available = max - ((double) total - free) - nativeHeap;

        int pixelBudget = (int) (Math.sqrt(available / 30.0f));
        // Each output pixel is budgeted 30 bytes, so 67,500,000 bytes give a 1500 px side. When
        // the result is zero or negative, sqrt of a negative gives NaN, which casts to 0, so the
        // 1500 px limit is used.
        int maxDim = pixelBudget > 0 ? (int) Math.min(pixelBudget, (float) 1500) : (int) (float) 1500;
        // Scales the larger size to the pixel budget: a budget of 1500 with sizes 1000 and 750
        // returns 1.5.
        return maxDim / Math.max(maxDimension, desiredSize);
    }

    /**
     * Builds each path of the selected shape group, scales it to fit rect, clears it out of the
     * canvas's bitmap as a transparent hole, outlines it, and clips the canvas to it.
     */
    public final void drawCollage(Canvas canvas, RectF rect) {
        Objects.toString(rect);

        float rectWidth = rect.width();
        float rectHeight = rect.height();
        float left = rect.left;
        float top = rect.top;

        // Shifts the drawing so that a square of the shorter side is centered: rect 400x300 gives
        // a side of 300 and an offset of 50 across and 0 down.
        float maxSize = (rectWidth < rectHeight) ? rectWidth : rectHeight;
        float centerX = ((rectWidth - maxSize) / 2.0f) + left;
        float centerY = ((rectHeight - maxSize) / 2.0f) + top;

        applyPaintFlags();
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.save();

        strokePaint.setColor(Color.argb(0, 0, 0, 0));

        ArrayList collageListLocal = collageList;
        // collageIndex must be within collageList, or get throws before the null check can apply.
        if (collageListLocal != null && collageListLocal.get(collageIndex) != null) {
            ArrayList<ErrorResponse.ShapesResponse.ShapeGroup.ShapePath> shapePaths = ((ErrorResponse.ShapesResponse.ShapeGroup) collageListLocal.get(collageIndex)).getAll();

            shapePaths.size();
            for (ErrorResponse.ShapesResponse.ShapeGroup.ShapePath shapePath : shapePaths) {

                ArrayList pathList = shapePath.getPathList();
                Path path = new Path();

                for (GradientData segment : (ArrayList<GradientData>) pathList) {

                    if (segment != null) {
                        ArrayList<Float> shapeVertices = segment.getPoints();

                        // Segment codes: 1 moves to x,y; 2 draws a line to x,y; 3 draws a cubic
                        // curve from six values; 4 draws a quadratic curve from four values. Any
                        // other code adds nothing. Each segment must carry as many values as its
                        // code reads.
                        int fun = segment.getFun();
                        if (fun != 1) {
                            if (fun != 2) {
                                if (fun != 3) {
                                    if (fun == 4) {
                                        path.quadTo(
                                                shapeVertices.get(0),
                                                shapeVertices.get(1),

                                                shapeVertices.get(2),
                                                shapeVertices.get(3)
                                        );
                                    }
                                } else {
                                    path.cubicTo(
                                            shapeVertices.get(0),
                                            shapeVertices.get(1),

                                            shapeVertices.get(2),
                                            shapeVertices.get(3),

                                            shapeVertices.get(4),
                                            shapeVertices.get(5)
                                    );
                                }
                            } else {
                                path.lineTo(
                                        shapeVertices.get(0),
                                        shapeVertices.get(1)
                                );
                            }
                        } else {
                            float x1 = shapeVertices.get(0);
                            float y1 = shapeVertices.get(1);
                            path.moveTo(x1, y1);
                        }
                    }
                }
                Path unscaledPath = new Path();
                unscaledPath.addPath(path);
                // The path is closed so fill and clip treat it as a closed area even when the data
                // ends away from its start.
                unscaledPath.close();

                RectF rectF = new RectF();
                unscaledPath.computeBounds(rectF, true);
                // Uses one factor for both axes so the shape keeps its proportions: bounds 100x100
                // in a 400x300 rect give min(4, 3) = 3, and the scaling is about the origin, not
                // about the bounds' corner.
                float scaleX = Math.min(rectWidth / rectF.width(), rectHeight / rectF.height());

                Matrix matrix = new Matrix();
                matrix.postScale(scaleX, scaleX);

                Paint paint = fillPaint;
                // CLEAR mode makes the fill erase pixels, so the shape becomes a transparent hole
                // in the layer bitmap through which the photo drawn beneath shows.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                strokePaint.setColor(strokeColor);
                strokePaint.setStyle(Paint.Style.STROKE);
                // Overrides the transparent stroke color set before the loop for every shape that
                // has a path.
                strokePaint.setStrokeWidth(strokeWidth / displayMetrics.density);

                Path scaledPath = new Path();
                scaledPath.addPath(unscaledPath, matrix);
                canvas.drawPath(scaledPath, paint);

                // Android draws a stroke width of 0 as a one-pixel hairline, so this check keeps a
                // zero width from drawing any outline.
                if (strokePaint.getStrokeWidth() != 0.0f)
                    canvas.drawPath(scaledPath, strokePaint);


                // The clip uses unscaledPath, while the hole and the stroke use
                // scaledPath.
                canvas.clipPath(unscaledPath);
                // Resets both paints, which removes the CLEAR mode before the next shape; only
                // codes 0, 2 and 3 change the stroke paint.
                applyPaintFlags(4, 3, 1, 2, 0);
                canvas.save();

            }
        }
        applyPaintFlags(3, 2, 0, 1);
        canvas.save();
        canvas.restore();

        applyPaintFlags(3, 2, 0, 1);
        canvas.save();
        canvas.restore();

        applyPaintFlags(3, 2, 0, 1);
        canvas.save();
        canvas.restore();

        applyPaintFlags(3, 2, 0, 1);
        canvas.save();
        canvas.restore();

        applyPaintFlags(3, 2, 0, 1);
        canvas.save();
        canvas.restore();

        applyPaintFlags(3, 2, 0, 1);
        canvas.save();
        canvas.restore();

        applyPaintFlags(3, 2, 0, 1);
        canvas.save();
        canvas.restore();

        applyPaintFlags(3, 2, 0, 1);
        canvas.save();
        canvas.restore();

        applyPaintFlags(3, 2, 0, 1);
        canvas.save();
        canvas.restore();

        applyPaintFlags(3, 2, 0, 1);
        canvas.save();
        canvas.restore();

        applyPaintFlags(3, 2, 0, 1);
        canvas.save();
        canvas.restore();

        applyPaintFlags(3, 2, 0, 1);
        canvas.save();
        canvas.restore();

        applyPaintFlags(3, 2, 0, 1);
        canvas.save();
        canvas.restore();

        applyPaintFlags(3, 2, 0, 1);
        canvas.save();
        canvas.restore();

        applyPaintFlags(3, 2, 0, 1);
        canvas.save();
        canvas.restore();

        applyPaintFlags(3, 2, 0, 1);
        canvas.restore();
        // Leaves both paints in their plain reset state when drawing returns.
        applyPaintFlags();
        canvas.restore();
    }

    /**
     * Scales uniformly by the larger of the two ratios so the photo covers the rect, then centers
     * it and lets the overflow hang outside.
     */
    public final void fitBitmapCenter(RectF targetRect, Matrix matrix) {
        float targetWidth = targetRect.width();
        float targetHeight = targetRect.height();
        targetRect.toString();
        ArrayList list = this.bitmaps;
        if (list != null) {
            if (list.get(0) != null && !((Bitmap) list.get(0)).isRecycled()) {
                float scaleX = targetWidth / ((Bitmap) list.get(0)).getWidth();
                float scaleY = targetHeight / ((Bitmap) list.get(0)).getHeight();
                if (!(scaleX > scaleY)) {
                    scaleX = scaleY;
                }
                matrix.setTranslate(targetRect.left, targetRect.top);
                matrix.postScale(scaleX, scaleX, targetRect.left, targetRect.top);
                // A 200x100 photo in a 300x300 rect: ratios 1.5 and 3, so scale 3 gives 600x300,
                // shifted by -150 across and 0 down.
                matrix.postTranslate((targetRect.width() - (((Bitmap) list.get(0)).getWidth() * scaleX)) / 2.0f, (targetRect.height() - (((Bitmap) list.get(0)).getHeight() * scaleX)) / 2.0f);
            }
        }
    }

    /**
     * Returns a view-sized bitmap filled with paint, or null if creation or drawing throws, for
     * example on a zero size before layout or when memory runs out.
     */
    public final Bitmap createPaintedBitmap(Paint paint) {
        Bitmap result = null;
        try {
            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            result = bitmap;
            new Canvas(result).drawPaint(paint);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return result;
    }

    /**
     * Renders one frame: clipping, offscreen setup, the one-time background blur, both background
     * layers, the shape holes, photo placement, then layer compositing. An empty or null
     * collageList draws nothing.
     */
    public final void drawPreview(Canvas canvas) {
        if (this.collageList != null && this.collageList.size() != 0) {
            int width = this.getWidth();
            int height = this.getHeight();
            float left = 0.0F + (float) width * this.ratioX;
            float top = 0.0F + (float) height * this.ratioY;
            // Clips the screen to the ratio area: a 1080x1080 view with ratioY 0.75 keeps
            // 1080x810.
            this.clipRect.set(0.0F, 0.0F, left, top);
            Objects.toString(this.clipRect);
            canvas.clipRect(this.clipRect);
            float boundWidth = (float) width * this.ratioX;
            float boundHeight = (float) height * this.ratioY;
            float minScale = this.computeMaxScale(boundWidth, boundHeight);
            // The offscreen bitmap is the clip area times the memory scale, and a new one is
            // created on every frame.
            this.offscreenRect.set(0.0F, 0.0F, boundWidth * minScale, boundHeight * minScale);
            Objects.toString(this.offscreenRect);
            this.offscreenBitmap = Bitmap.createBitmap((int) this.offscreenRect.width(), (int) this.offscreenRect.height(), Bitmap.Config.ARGB_8888);
            this.offscreenCanvas = new Canvas(this.offscreenBitmap);
            this.offscreenCanvas.clipRect(this.offscreenRect);
            this.offscreenCanvas.save();
            ArrayList list = this.bitmaps;
            if (list != null && list.size() > 0 && list.get(0) != null && !((Bitmap) list.get(0)).isRecycled()) {
                // Blurs photo 0 only on the first draw and keeps a centered square crop of the
                // result as the background.
                if (!this.backgroundLoaded) {
                    int blurRadius = CollageConstants.blurRadius;

                    try {
                        Bitmap imageData;
                        if (list.size() > 0) {
                            imageData = AppUtils.blurBitmap(this.getContext(), (Bitmap) list.get(0), blurRadius);
                        } else {
                            imageData = null;
                        }

                        if (imageData != null) {
                            // A 1200x800 blur is wider than tall, so it is cropped from x = 600 -
                            // 400 = 200 to an 800x800 square.
                            if (imageData.getWidth() >= imageData.getHeight()) {

                                this.backgroundBitmap = Bitmap.createBitmap(imageData, imageData.getWidth() / 2 - imageData.getHeight() / 2, 0, imageData.getHeight(), imageData.getHeight());
                            } else {

                                this.backgroundBitmap = Bitmap.createBitmap(imageData, 0, imageData.getHeight() / 2 - imageData.getWidth() / 2, imageData.getWidth(), imageData.getWidth());

                            }
                        }

                        this.backgroundLoaded = true;
                        this.useSquareImage = true;
                        this.postInvalidate();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    // Set again after the catch, so a failed blur is not retried and the frame
                    // continues without that background.
                    this.backgroundLoaded = true;
                }
                if (this.backgroundBitmap != null && !this.backgroundBitmap.isRecycled()) {
                    float backgroundWidth;
                    float backgroundHeight;
                    // The square and non-square choices give the same size after onSizeChanged,
                    // since sizeWidth and sizeHeight are equal there.
                    if (this.useSquareImage) {
                        backgroundWidth = (float) this.sizeWidth;
                        backgroundHeight = backgroundWidth;
                    } else {
                        backgroundWidth = (float) this.sizeWidth;
                        backgroundHeight = (float) this.sizeHeight;
                    }

                    RectF targetRect = new RectF(0.0F, 0.0F, backgroundWidth + 0.0F, backgroundHeight + 0.0F);
                    Matrix matrix = new Matrix();
                    fitBitmapToRect(targetRect, this.backgroundBitmap, matrix);
                    this.topCanvas.drawBitmap(this.backgroundBitmap, matrix, (Paint) null);
                    minScale = this.computeMaxScale(backgroundWidth, backgroundHeight);
                    // Paints the same background into the bottom canvas at the memory scale for
                    // that size; the zero terms leave the origin at 0,0.
                    targetRect = new RectF(-0.0F * minScale, 0.0F, (backgroundWidth - 0.0F) * minScale, backgroundHeight * minScale);
                    targetRect.toString();
                    matrix = new Matrix();
                    fitBitmapToRect(targetRect, this.backgroundBitmap, matrix);
                    this.bottomCanvas.drawBitmap(this.backgroundBitmap, matrix, (Paint) null);
                }

                // Inset by framePadding within the ratio area: a 1000x800 bitmap with ratios 1 and
                // 0.75 and padding 20 gives 20,20 to 980,580.
                this.topRect = new RectF(this.framePadding + 0.0F, this.framePadding + 0.0F, (float) bitmapWidth * this.ratioX + 0.0F - this.framePadding, (float) bitmapHeight * this.ratioY + 0.0F - this.framePadding);
                this.drawCollage(this.topCanvas, this.topRect);
                boundWidth = (float) bitmapWidth * this.ratioX;
                boundHeight = (float) bitmapHeight * this.ratioY;
                this.zoomLimit = this.computeMaxScale(boundWidth, boundHeight);
                // The same area scaled by zoomLimit: with 1.5, the 20 px padding becomes 30 and
                // the far corner 1470,870.
                this.bottomRect = new RectF(this.framePadding * this.zoomLimit, this.framePadding * this.zoomLimit, (boundWidth - this.framePadding) * this.zoomLimit, (boundHeight - this.framePadding) * this.zoomLimit);
                this.drawCollage(this.bottomCanvas, this.bottomRect);

                Matrix destMatrix;
                Matrix matrix;
                // When true, the matrices left by gestures are kept; otherwise both are refitted
                // to center-crop the photo in their rects.
                if (this.needsReset) {

                    matrix = this.bottomMatrix;
                    destMatrix = this.topMatrix;

                } else {
                    this.fitBitmapCenter(this.topRect, this.topMatrix);
                    this.fitScaleTop = 1.0F;
                    this.fitBitmapCenter(this.bottomRect, this.bottomMatrix);
                    this.fitScaleBottom = 1.0F;
                    matrix = this.bottomMatrix;
                    destMatrix = this.topMatrix;
                }
                // The photo is drawn first and the layer with the hole is drawn over it, so the
                // photo shows only inside the cleared shape; the offscreen bitmap repeats this in
                // the enlarged space.
                canvas.drawBitmap((Bitmap) bitmaps.get(0), destMatrix, null);
                offscreenCanvas.drawBitmap((Bitmap) bitmaps.get(0), matrix, null);
                // Pops the save made at the start of drawCollage on the top canvas.
                topCanvas.restore();
                canvas.drawBitmap(topBitmap, 0, 0, null);
                offscreenCanvas.drawBitmap(bottomBitmap, 0, 0, null);
            } else {

                // Reached when photo 0 is missing or recycled; the host activity is finished if
                // Logger.shouldFinish allows it.
                Activity act = this.hostActivity;
                if (Logger.shouldFinish(act)) {
                    act.finish();
                }
            }
        }
    }

    /**
     * Resets both paints on every call, so earlier settings such as CLEAR mode or stroke color are
     * dropped, then sets antialiasing, the fill and stroke styles, and the listed options.
     */
    public final void applyPaintFlags(Integer... flagArray) {
        Log.i("SoloGrids", "m1544r: ");
        Paint fill = fillPaint;
        fill.reset();
        Paint stroke = strokePaint;
        stroke.reset();
        fill.setAntiAlias(true);
        stroke.setAntiAlias(true);

        fill.setStyle(Paint.Style.FILL);
        stroke.setStyle(Paint.Style.STROKE);

        // Codes: 0 sets a miter join, 2 a butt cap, and 3 a transparent stroke color; other values
        // are skipped.
        for (int flag : flagArray) {
            if (flag != 0) {
                if (flag == 2) {
                    stroke.setStrokeCap(Paint.Cap.BUTT);
                } else if (flag == 3) {
                    stroke.setColor(Color.argb(0, 0, 0, 0));
                }
            } else {
                stroke.setStrokeJoin(Paint.Join.MITER);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            // New layer bitmaps are allocated on every frame, before drawPreview draws into them
            // through fresh canvases.
            topBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            float viewWidth = (float) bitmapWidth;
            float viewHeight = (float) bitmapHeight;
            float scale = this.computeMaxScale(viewWidth, viewHeight);
            // The bottom bitmap is twice the memory-scaled size: 1000x1000 at scale 1.5 gives
            // 3000x3000. If allocation throws, the error is printed and the frame draws nothing.
            this.bottomBitmap = Bitmap.createBitmap((int) (viewWidth * scale * 2.0F), (int) (viewHeight * scale * 2.0F), Bitmap.Config.ARGB_8888);
            this.topCanvas = new Canvas(this.topBitmap);
            this.bottomCanvas = new Canvas(this.bottomBitmap);
            this.drawPreview(canvas);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    @Override
    public final void onSizeChanged(int width, int height, int oldwidth, int oldheight) {

        this.sizeWidth = width;
        this.sizeHeight = height;
        // The layer bitmaps use the real view size, while sizeWidth and sizeHeight become a square
        // of the larger side.
        bitmapWidth = width;
        bitmapHeight = height;

        // A 1080x1920 view gives a square of 1920x1920, and a 1920x1080 view also gives 1920x1920.
        if (width >= height) {

            this.sizeWidth = width;
            this.sizeHeight =  width;


        } else {

            this.sizeWidth = height;
            this.sizeHeight =  height;
        }

        float ratio = this.getRatio().x;

        super.onSizeChanged(width, height, oldwidth, oldheight);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled lets the events go to other views; when enabled, events
        // are first passed to the scale detector.
        if (!touchEnabled) {
            return false;

        } else if ((this.scaleDetector != null)) {
            this.scaleDetector.onTouchEvent(event);
        }

        // Keeps the next draw from refitting the photo, so the gesture result stays on screen.
        needsReset = true; // evita reajustar la imagen en el próximo dibujo

        try {
            int action = event.getAction();
            int actionKey = action & 255;

            PointF mid = pinchMidpoint;
            PointF dragStartPoint = dragStart;
            Matrix tempMatrix = bottomMatrix;
            Matrix tempDragMatrix = savedBottomMatrix;
            Matrix tempPinchMatrix = savedTopMatrix;
            Matrix currentMatrixLocal = topMatrix;

            switch (actionKey) {
                case MotionEvent.ACTION_DOWN: {
                    if (activeHost != null) {
                        activeHost.activity.isTouching = true;
                    }
                    float x = event.getX();
                    float y = event.getY();
                    // Saves both matrices and the start point, so every later move measures from
                    // this finger-down state.
                    activePointerId = event.getPointerId(0);
                    // Guarda la matriz actual para transformación
                    tempPinchMatrix.set(currentMatrixLocal);
                    tempDragMatrix.set(tempMatrix);
                    dragStartPoint.set(event.getX(), event.getY());
                    Log.d("SoloGrids", "mode=DRAG");
                    touchMode = 1;
                    break;
                }

                case MotionEvent.ACTION_MOVE:



                    if (activeHost != null) {
                        activeHost.activity.isTouching = true;
                    }

                    try {
                        int index = event.findPointerIndex(activePointerId);
                        float xCurrent = event.getX(index);
                        float yCurrent = event.getY(index);

                        if (touchMode == 1) {  // modo DRAG: desplaza la imagen
                            // Drag rebuilds from the saved matrices plus the total offset since
                            // the finger went down, rather than adding each step.
                            currentMatrixLocal.set(tempPinchMatrix);
                            tempMatrix.set(tempDragMatrix);
                            float dx = event.getX() - dragStartPoint.x;
                            float dy = event.getY() - dragStartPoint.y;
                            currentMatrixLocal.postTranslate(dx, dy);
                            // The bottom layer moves zoomLimit times as far: a 10 px drag with
                            // zoomLimit 1.5 moves it 15 px.
                            tempMatrix.postTranslate(dx * zoomLimit, dy * zoomLimit);

                        } else if (touchMode == 2) {  // modo ZOOM / ROTACIÓN
                            float newDist = spacing(event);
                            Log.d("SoloGrids", "newDist=" + newDist);
                            // Pinch is applied only when the fingers are more than 5 px apart, and
                            // scales by the new distance over the start distance, so 200 to 300 px
                            // gives 1.5.
                            if (newDist > 5f) {  // umbral mínimo de distancia
                                currentMatrixLocal.set(tempPinchMatrix);
                                float scale = newDist / startDistance;
                                currentMatrixLocal.postScale(scale, scale, mid.x, mid.y);
                                tempMatrix.set(tempDragMatrix);
                                tempMatrix.postScale(scale, scale, mid.x * zoomLimit, mid.y * zoomLimit);
                            }
                            // Rotación
                            if (pointerCoords != null) {
                                double angleRad = Math.atan2(
                                        event.getY(0) - event.getY(1),
                                        event.getX(0) - event.getX(1)
                                );
                                float newAngle = (float) Math.toDegrees(angleRad);
                                // Rotates by the change in angle since the second finger went
                                // down, about the same midpoint, scaled for the bottom layer.
                                currentMatrixLocal.postRotate(newAngle - startAngle, mid.x, mid.y);
                                tempMatrix.postRotate(newAngle - startAngle, mid.x * zoomLimit, mid.y * zoomLimit);
                            }
                        }
                        float moveX = event.getX(index);
                        float moveY = event.getY(index);
                        invalidate();


                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (activeHost != null) {
                        activeHost.activity.isTouching = false;
                    }
                    event.getX();
                    event.getY();
                    invalidate();
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (activeHost != null) {
                        activeHost.activity.isTouching = true;
                    }
                    startDistance = spacing(event);
                    // Fingers 5 px or closer do not enter pinch mode, and the earlier mode stays
                    // in place.
                    if (startDistance > 5f) {
                        tempPinchMatrix.set(currentMatrixLocal);
                        tempDragMatrix.set(tempMatrix);
                        mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        touchMode = 2;
                    }
                    // Records the start angle even when pinch mode was not entered.
                    pointerCoords = new float[4];
                    pointerCoords[0] = event.getX(0);
                    pointerCoords[1] = event.getX(1);
                    pointerCoords[2] = event.getY(0);
                    pointerCoords[3] = event.getY(1);
                    startAngle = (float) Math.toDegrees(
                            Math.atan2(
                                    event.getY(0) - event.getY(1),
                                    event.getX(0) - event.getX(1)
                            )
                    );
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    if (activeHost != null) {
                        activeHost.activity.isTouching = false;
                    }
                    // Index of the finger that lifted; the other of the first two pointers becomes
                    // the drag anchor, so dragging continues without a jump.
                    int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    if (event.getPointerId(pointerIndex) == activePointerId) {
                        int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
                        float newX = event.getX(newPointerIndex);
                        float newY = event.getY(newPointerIndex);
                        activePointerId = event.getPointerId(newPointerIndex);
                        dragStartPoint.set(newX, newY);
                    } else {
                        int otherIndex = (pointerIndex == 0) ? 1 : 0;
                        dragStartPoint.set(event.getX(otherIndex), event.getY(otherIndex));
                    }
                    // Snapshots the current matrices so the drag that follows starts from the
                    // zoomed and rotated state.
                    tempPinchMatrix.set(currentMatrixLocal);
                    tempDragMatrix.set(tempMatrix);
                    touchMode = 1;
                    break;
                default:break;

            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // The gesture detector gets the event after the matrices are updated; the method returns
        // true whenever touch is enabled, so it keeps receiving the stream.
        if (this.gestureDetector != null) {
            this.gestureDetector.onTouchEvent(event);
        }
        this.invalidate();
        return true;
    }

    public void setCloseFooterMenu(CloseFooterMenuListener menu) {
    }

    public void setCurrentCollageIndex(int index) {
        // Clearing needsReset makes the next draw refit the photo to the new shape.
        this.collageIndex = index;
        this.needsReset = false;
        this.invalidate();
    }

    public void setPatternPaintColor(int color) {
        this.setBackgroundResource(0);
        if (this.patternPaint == null) {
            this.patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        this.patternPaint.setShader(null);
        this.patternPaint.setColor(color);
        // Replaces any blur with a solid view-sized bitmap; this is null if the view has no size
        // yet, and then no background bitmap is drawn.
        this.backgroundBitmap = this.createPaintedBitmap(this.patternPaint);
        this.backgroundLoaded = true;
        this.useSquareImage = false;
     this.setBackgroundColor(color);
        this.postInvalidate();
    }
}
