/*
 * Paints finger strokes into two off-screen bitmaps and records each finished stroke so it can be
 * erased later. Every move renders the stroke in progress into layerBitmap through previewCanvas.
 * On lift the layer is merged into backgroundBitmap through drawCanvas, and the stroke's path,
 * bounds, paint, id and captured pixels are stored in pathDrawingDataList. onDraw always shows the
 * background, but shows the layer, the angle badge and the pointer only while drawingEnabled.
 * Brush setters change fields and call updatePaint, which rebuilds both paints; onSizeChanged
 * supplies the canvases that strokes are drawn into.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public final class DrawingView extends CardView
{
    /**
     * Accumulates the angle-badge rotation about the down point. ACTION_DOWN resets it, and each
     * straight-line move post-rotates it by the change in angle, so its total rotation is 90 minus
     * the latest currentAngle.
     */
    public Matrix rotationMatrix = new Matrix();
    /**
     * layerBitmap holds only the stroke in progress and backgroundBitmap holds the committed
     * drawing; onSizeChanged recreates both at the view's size.
     */
    public Bitmap layerBitmap,
            backgroundBitmap;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; onDraw keeps the pointer visible
     * while it is set.
     */
    public boolean touchDown = false;
    public DashPathEffect dashEffect;
    /**
     * Scratch holder shared by eraseAt and ACTION_UP; after either runs it refers to the last
     * pixel snapshot it touched.
     */
    public PixelData pixelData;
    /**
     * Added to every raw touch y so strokes land away from the finger. updatePaint overwrites it
     * with -3 * brushOffset, so the default brushOffset of 100 gives -300 and places the stroke
     * 300 px above the finger.
     */
    public int touchOffset = -105;
    public Paint
            guidePaint = new Paint(),
            defaultPaint = new Paint(),
            paint,
            pointerPaint,
            pointerFillPaint;
    /**
     * setCurrentBrushType accepts 1, 2, 4, 8 and 16. Types 4 and 16 stamp the crayon and triangle
     * bitmaps along the stroke, 8 adds a shadow-layer glow, 2 uses butt caps and a lower alpha
     * scale, and 1 is a plain round stroke.
     */
    public int brushType = 1;
    public float brushSize = 15f;
    /**
     * Minimum distance between two stamps of the bitmap brushes, checked on each axis separately;
     * updatePaint recomputes it from brushSize.
     */
    public float brushSpacing = 15f;
    /**
     * The pixel eraser's stroke width is this value times 2.5, so 15 gives 37.5 px.
     */
    public float eraserBrushSize = 15f;
    public int brushColor = Color.BLACK;
    public int neonCenterColor = Color.WHITE;
    /**
     * Percent from 0 to 100, which updatePaint scales to an alpha value.
     */
    public int brushOpacity = 100;
    /**
     * Percent from 0 to 100 that updatePaint turns into touchOffset.
     */
    public int brushOffset = 100;
    public int brushAngle = 0;
    /**
     * Incremented before each stroke is stored, so the first stroke gets id 0.
     */
    public int pathId = -1;

    /**
     * When on, strokes are drawn with a CLEAR xfermode straight into drawCanvas. When
     * objectWiseRemove is also on, touches remove whole stored strokes instead of drawing.
     */
    public boolean pixelEraserEnabled = false;
    /**
     * Gates onTouchEvent and the layer, badge and pointer drawn in onDraw; the committed
     * background is drawn either way.
     */
    public boolean drawingEnabled = false;
    public boolean showPointer = false;
    public boolean straightLineEnabled = false;
    /**
     * Set by the first ACTION_MOVE whose point differs from the down point, and cleared on up or
     * cancel; straight-line mode takes effect only once it is set.
     */
    public boolean touchMoved = false;
    public DrawingPathData _currentPathData;
    public Path drawPath;
    public Canvas drawCanvas,
            tempCanvas,
            previewCanvas;
    /**
     * Destination squares of the stamps drawn in the current stroke; ACTION_UP unions them into
     * the stroke's bounds. RectF compares by value, so two stamps on the same square are stored
     * once.
     */
    public HashSet<RectF> rectSet = new HashSet<>();
    
    /**
     * prevX and prevY hold -1 until a move of the stroke has been handled. lastStampX/Y is where
     * the next run of stamps begins, and lastDrawnX/Y is the last stamped point, where -1 forces
     * the first stamp. rotationAngle is the angle last applied to rotationMatrix and is reset to
     * 90 on each down.
     */
    public float touchX,
            touchY,
            downX = 0f,
            downY = 0f,
            lastX = 0f,
            lastY = 0f,
            prevX = -1f,
            prevY = -1f,
            lastStampX = -1f,
            lastStampY = -1f,
            lastDrawnX = -1f,
            lastDrawnY = -1f,
            rotationAngle = 90f;
    /**
     * The crayon stamp rotated by brushAngle, and a vertically flipped copy of it; successive
     * stamps alternate between the two.
     */
    public Bitmap crayonBitmap,
            crayonMirrorBitmap;
    public RectF _boundsRect,
            _currentRect;
    public Path _strokePath;
    /**
     * pathDrawingDataList holds every committed stroke, eraser strokes included. objectWiseList is
     * the copy that eraseAt searches while objectWiseRemove is on, and eraserPathList holds only
     * eraser strokes.
     */
    public ArrayList<DrawingPathData> pathDrawingDataList = new ArrayList<>(),
            pendingPathData = new ArrayList<>(),
            objectWiseList = new ArrayList<DrawingPathData>(),
            eraserPathList = new ArrayList<>();
    public Bitmap overlayBitmap;
    public Context context;
    public int pointerColor = Color.BLACK;
    public ObDrawingPaint brushPaint;
    /**
     * Numbers the stamps of a stroke from 1 and is reset on ACTION_DOWN for bitmap brushes; its
     * parity and divisibility by 3 choose which bitmap is stamped.
     */
    public int stampCounter = 1;
    public ColorInfo shadowLayer;
    public Bitmap triangleBitmap1, triangleBitmap2, triangleBitmap3;
    public PorterDuffColorFilter colorFilter;
    public PorterDuffXfermode clearXfermode = null;
    public BrushSizeListener listener;
    public ProgressDialog progressDialog;
    public AdEventListener adDialogEventListener;
    /**
     * Task started when an eraser mode changes; clearAll(true) cancels it.
     */
    public ImageSaveTask2 clearTask;
    public boolean objectWiseRemove = false;
    public Paint textPaint, centerPaint, circlePaint;
    public int paintRotationColor,
            textColor;
    public DecimalFormat decimalFormat;
    /**
     * Straight-line angle in degrees. lastAngle keeps handleMove's raw atan2 result for use by the
     * 225 to 360 degree snaps.
     */
    public double currentAngle = 0;
    public double lastAngle = 0;
    /**
     * Rotation applied to the incoming MotionEvent to snap a straight line onto a multiple of 45
     * degrees.
     */
    public Matrix touchMatrix = new Matrix();
    
    /**
     * downPoint sits above the down point, which is where the badge appears for a downward line;
     * rotationMatrix maps it into mappedPoint, the badge centre. touchPoint is the last snapped
     * touch and sizes the snapping tolerance.
     */
    public final float[] downPoint = new float[2];
    public final float[] mappedPoint = new float[2];
    public final float[] touchPoint = new float[2];
    /**
     * Inclusive 0 to 100 check used by the size, opacity and offset setters; values outside the
     * range are ignored, not clamped.
     */
    public static boolean isInRange(int value) {
        return value >= 0 && value <= 100;
    }
    
    public Random random;
    
    /**
     * Setup beyond the field initialisers runs only when AppUtils.isContextUsable accepts the
     * activity; otherwise paint and the other paints stay null and updatePaint returns at once.
     */
    public DrawingView(Activity context) {
        super(context, null, -1);
        
        if (AppUtils.isContextUsable(context)) {
            this.context = context;
            clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
            drawPath = new Path();
            paint = new Paint();
            pointerPaint = new Paint();
            pointerPaint.setAntiAlias(true);
            pointerPaint.setStyle(Paint.Style.STROKE);
            pointerPaint.setColor(pointerColor);
            pointerFillPaint = new Paint();
            pointerFillPaint.setAntiAlias(true);
            pointerFillPaint.setStyle(Paint.Style.FILL);
            pointerFillPaint.setColor(Color.RED);
            guidePaint.setAntiAlias(true);
            guidePaint.setColor(Color.BLACK);
            guidePaint.setAlpha(128);
            paintRotationColor = ColorUtils2.getColor(context,
                    ResourceIds.ob_drawing_straight_line_center_color);
            textColor = ColorUtils2.getColor(context,
                    ResourceIds.ob_drawing_straight_line_text_color);
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(20);
            textPaint.setColor(textColor);
            centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            centerPaint.setStyle(Paint.Style.STROKE);
            centerPaint.setStrokeWidth(15);
            centerPaint.setColor(paintRotationColor);
            circlePaint = new Paint();
            circlePaint.setAntiAlias(true);
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setColor(ColorUtils2.getColor(context,
                    ResourceIds.ob_drawing_straight_line_stroke_center_color));
            dashEffect = new DashPathEffect(new float[]
                    { 10, 15 }, 0);
            // Must come after paint, textPaint and centerPaint are created, because updatePaint
            // does nothing while any of them is null.
            updatePaint();
            decimalFormat = new DecimalFormat("##.##");
            random = new Random();
            // brushAngle starts at 0, so the stamps are first loaded unrotated.
            setupBitmaps(getCurrentBrushAngle());
            getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(this, 6));
        }
    }
    /**
     * Reloads the four stamp bitmaps from resources and replaces each with a copy rotated by
     * angle. Each call starts from the resources, so repeated calls with new angles do not
     * compound. A bitmap that fails to load is not replaced, and handleMove draws no stamps for
     * that brush while a needed bitmap is null.
     */
    private void setupBitmaps(int angle) {
        Matrix matrix;
        Bitmap temp = null;
        if (AppUtils.isContextUsable(this.context)) {
            matrix = new Matrix();
            crayonBitmap = SegmentPool.loadBitmap(DrawableResources4.ob_drawing_brush_crayon, this.context);
            
            if (crayonBitmap != null && !crayonBitmap.isRecycled()) {
                matrix.reset();
                matrix.postRotate(angle);
                // The unrotated source is copied before crayonBitmap is replaced, so the mirror
                // below is flipped from the original and not from the rotated bitmap.
                temp = Bitmap.createBitmap(crayonBitmap);
                crayonBitmap = Bitmap.createBitmap(crayonBitmap, 0, 0, crayonBitmap.getWidth(), crayonBitmap.getHeight(),
                        matrix, false);
            }
            
            if (temp != null && !temp.isRecycled()) {
                matrix.reset();
                // With post-concatenation the flip is applied first and the rotation second, so
                // the mirror ends up rotated by the same angle as the main crayon.
                matrix.postScale(1f, -1f);
                matrix.postRotate(angle);
                crayonMirrorBitmap = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight(), matrix, false);
            }
            
            triangleBitmap1 = SegmentPool.loadBitmap(DrawableResources4.ob_drawing_brush_triangle_1, this.context);
            if (triangleBitmap1 != null && !triangleBitmap1.isRecycled()) {
                matrix.reset();
                matrix.postRotate(angle);
                triangleBitmap1 = Bitmap.createBitmap(triangleBitmap1, 0, 0, triangleBitmap1.getWidth(),
                        triangleBitmap1.getHeight(), matrix, false);
            }
            
            triangleBitmap2 = SegmentPool.loadBitmap(DrawableResources4.ob_drawing_brush_triangle_2, this.context);
            if (triangleBitmap2 != null && !triangleBitmap2.isRecycled()) {
                matrix.reset();
                matrix.postRotate(angle);
                triangleBitmap2 = Bitmap.createBitmap(triangleBitmap2, 0, 0, triangleBitmap2.getWidth(),
                        triangleBitmap2.getHeight(), matrix, false);
            }
            
            triangleBitmap3 = SegmentPool.loadBitmap(DrawableResources4.ob_drawing_brush_triangle_3, this.context);
            if (triangleBitmap3 != null && !triangleBitmap3.isRecycled()) {
                matrix.reset();
                matrix.postRotate(angle);
                triangleBitmap3 = Bitmap.createBitmap(triangleBitmap3, 0, 0, triangleBitmap3.getWidth(),
                        triangleBitmap3.getHeight(), matrix, false);
            }
        }
    }
    /**
     * The two layers take the view's size: drawCanvas draws the committed strokes into
     * backgroundBitmap, previewCanvas the stroke in progress into layerBitmap.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects a zero width or height, so a collapsed view keeps its old
        // bitmaps.
        if (w <= 0 || h <= 0) {
            return;
        }
        // New bitmaps start fully transparent, so earlier committed pixels are dropped on every
        // size change; nothing here repaints them from pathDrawingDataList.
        backgroundBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        layerBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(backgroundBitmap);
        previewCanvas = new Canvas(layerBitmap);
    }

    /**
     * Empties every stroke list and the stamp squares, resets drawPath, updates the reset button
     * and wipes all three canvases to transparent. With task set it also cancels clearTask,
     * dismisses the progress dialog and invalidates; ACTION_UP passes false because it has already
     * invalidated.
     */
    public final void clearAll(boolean task) {
        
        if (rectSet != null)
            rectSet.clear();
        if (pathDrawingDataList != null)
            pathDrawingDataList.clear();
        if (objectWiseList != null)
            objectWiseList.clear();
        if (eraserPathList != null)
            eraserPathList.clear();
        if (pendingPathData != null)
            pendingPathData.clear();
        if (drawPath != null)
            drawPath.reset();
        
        if (listener != null) {
            // The lists were cleared just above, so hasPaths is false here and the disabled icon
            // is chosen.
            boolean hasPaths = pathDrawingDataList != null && pathDrawingDataList.size() > 0;
            // The cast requires the registered listener to be a DrawingEditorFragment; any other
            // implementation throws ClassCastException.
            DrawingEditorFragment fragment = (DrawingEditorFragment) listener;
            if (AppUtils.isContextUsable(fragment.activity)) {
                ImageView resetButton = fragment.resetImage;
                if (resetButton != null) {
                    if (hasPaths) {
                        resetButton.setImageResource(DrawableResources4.ob_drawing_ic_reset);
                    } else {
                        resetButton.setImageResource(DrawableResources4.ob_drawing_ic_reset_disabled);
                    }
                }
            }
        }
        
        if (drawCanvas != null) {
            // With PorterDuff.Mode.CLEAR the colour argument is ignored and every pixel becomes
            // transparent.
            drawCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
        }
        
        if (previewCanvas != null) {
            previewCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
        }
        
        if (tempCanvas != null) {
            tempCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
        }
        
        if (task) {
            // Cancel clearTask if it's running
            if (clearTask != null) {
                clearTask.cancel(true);
                clearTask = null;
            }
            
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            invalidate();
        }
    }
    /**
     Checks if straight line mode is active based on current drawing state.
     
     @return True if straight line is enabled, pixel eraser is off, and touch has moved; false otherwise.
     */
    public final boolean isStraightLineActive() {
        return straightLineEnabled && !pixelEraserEnabled && touchMoved;
    }

    /**
     * Runs for ACTION_DOWN with the down point and for every ACTION_MOVE that changes position. In
     * straight-line mode it first snaps the touch onto a multiple of 45 degrees and rotates the
     * badge anchor. It then either removes whole strokes, draws the path for round brushes and the
     * eraser, or stamps bitmaps for types 4 and 16.
     */
    public final void handleMove(float touchX, float touchY, MotionEvent event) {
        if (isStraightLineActive()) {
            float deltaY = touchY - downY; // Y difference
            float deltaX = touchX - downX; // X difference

            // Calculate angle in degrees and adjust to 0-360 range
            currentAngle = (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
            lastAngle = currentAngle;
            // atan2 returns -180 to 180 with y growing downward, so this maps it onto 0 to 360
            // measured clockwise on screen: -30 becomes 330, and 90 means straight down.
            float adjustedAngle = currentAngle < 0 ? 360 - Math.abs((float) currentAngle) : (float) currentAngle;

            // Calculate distance between touch points
            float distance = (float) Math.sqrt(Math.pow(touchPoint[0] - touchX, 2) + Math.pow(touchPoint[1] - touchY, 2));
            touchMatrix.reset();

            float rotation = 0;
            // Tolerance is the distance from the previous snapped point, capped at 5 degrees, so
            // small moves snap only when already close; for example, a 2 px step snaps only within
            // 2 degrees.
            float tolerance = Math.min(distance, 5); // Dynamic tolerance based on distance

            if (adjustedAngle >= 0) {
                // Check for snapping to horizontal (0 degrees)
                if ((adjustedAngle >= 0 && adjustedAngle <= 0 + tolerance && adjustedAngle >= 0) ||
                        (adjustedAngle <= 0 + tolerance && adjustedAngle >= 0)) {
                    // Worked example: down at (100,100) and a move to (200,104) give atan2 of
                    // about 2.29 degrees. The first move's distance of about 100 yields a
                    // tolerance of 5, so rotation is -2.29 and the point is turned back onto y =
                    // 100.
                    rotation = 0 - adjustedAngle;
                // Check for snapping to 45 degrees
                } else if ((adjustedAngle >= 45 - tolerance && adjustedAngle <= 45) ||
                        (adjustedAngle <= 45 + tolerance && adjustedAngle >= 45)) {
                    rotation = 45 - adjustedAngle;
                // Check for snapping to 90 degrees
                } else if ((adjustedAngle >= 90 - tolerance && adjustedAngle <= 90) ||
                        (adjustedAngle <= 90 + tolerance && adjustedAngle >= 90)) {
                    rotation = 90 - adjustedAngle;
                // Check for snapping to 135 degrees
                } else if ((adjustedAngle >= 135 - tolerance && adjustedAngle <= 135) ||
                        (adjustedAngle <= 135 + tolerance && adjustedAngle >= 135)) {
                    rotation = 135 - adjustedAngle;
                // Check for snapping to 180 degrees
                } else if ((adjustedAngle >= 180 - tolerance && adjustedAngle <= 180) ||
                        (adjustedAngle <= 180 + tolerance && adjustedAngle >= 180)) {
                    rotation = 180 - adjustedAngle;
                // Check for snapping to 225 degrees
                } else if ((adjustedAngle >= 225 - tolerance && adjustedAngle <= 225) ||
                        (adjustedAngle <= 225 + tolerance && adjustedAngle >= 225)) {
                    // lastAngle is the negative raw angle here, so this equals 225 minus
                    // adjustedAngle: at 227 degrees lastAngle is -133 and rotation is -(135 - 133)
                    // = -2. The 270 and 315 branches work the same way.
                    rotation = 0 - (135 - Math.abs((float) lastAngle));
                // Check for snapping to 270 degrees
                } else if ((adjustedAngle >= 270 - tolerance && adjustedAngle <= 270) ||
                        (adjustedAngle <= 270 + tolerance && adjustedAngle >= 270)) {
                    rotation = 0 - (90 - Math.abs((float) lastAngle));
                // Check for snapping to 315 degrees
                } else if ((adjustedAngle >= 315 - tolerance && adjustedAngle <= 315) ||
                        (adjustedAngle <= 315 + tolerance && adjustedAngle >= 315)) {
                    rotation = 0 - (45 - Math.abs((float) lastAngle));
                // Check for snapping to 360 degrees (full circle)
                } else if ((adjustedAngle >= 360 - tolerance && adjustedAngle <= 360)) {
                    // Near 360 the raw angle is a small negative number: 357 has lastAngle -3,
                    // which gives adjustedAngle -3 and rotation +3 and turns the point onto the
                    // horizontal.
                    adjustedAngle = 0 - Math.abs((float) lastAngle);
                    rotation = 0 - adjustedAngle;
                }

                // Apply rotation and transform the event
                touchMatrix.reset();
                // The pivot is the down point in raw event coordinates, because downY already
                // includes touchOffset. When no snap branch matched, rotation stays 0 and the
                // event is unchanged.
                touchMatrix.postRotate(rotation, downX, downY - getTouchOffset());
                // MotionEvent.transform rewrites the caller's event in place; the snapped
                // coordinates are read back and offset the same way as the original touch.
                event.transform(touchMatrix);
                touchX = event.getX();
                touchY = event.getY() + getTouchOffset();
                this.touchX = touchX;
                this.touchY = touchY;
                touchPoint[0] = touchX;
                touchPoint[1] = touchY;
            }
        }

        if (isStraightLineActive()) {
            float deltaY = touchY - downY; // Y difference
            float deltaX = touchX - downX; // X difference
            
            currentAngle = Math.toDegrees(Math.atan2(deltaY, deltaX));
            
            // Converts the angle to another convention: 0 (dragging right) becomes 180, 90 (down)
            // stays 90, -90 (up) stays -90, and -10 becomes -170. onDraw later reduces this to 0
            // to 90 degrees for display.
            if (currentAngle < 0)
            {
                currentAngle = -1 * (currentAngle + 180);
            }
            else
            {
                currentAngle = 180 - currentAngle;
            }
            
            // Only the change since the last move is added, so the matrix's total rotation is 90
            // minus currentAngle. Dragging right gives -90 degrees and turns downPoint from above
            // the down point to its left; dragging down gives 0 and keeps it above. Either way the
            // badge stays on the side away from the line.
            rotationMatrix.postRotate(rotationAngle - (float) currentAngle, downX, downY);
            rotationAngle = (float) currentAngle;
            
            rotationMatrix.mapPoints(mappedPoint, downPoint);
        }
        
        // If the pixel eraser and the object wise remove are enabled
        if (pixelEraserEnabled && objectWiseRemove) {
            // No invalidate here; onTouchEvent invalidates after each event.
            eraseAt(touchX, touchY, false);
        } else {
            // Determine if the brush type is a special type (crayon or triangle)
            boolean isSpecialBrush = brushType == 4 || brushType == 16;
            // If the brush is not a special brush or if the pixel eraser is enabled
            if (!isSpecialBrush || pixelEraserEnabled) {
                // If drawCanvas or previewCanvas is null
                if (drawCanvas == null || previewCanvas == null) {
                    // Until onSizeChanged has created the canvases, nothing is drawn for round
                    // brushes or the eraser.
                    return;
                } else if (isStraightLineActive()) {
                    drawPath.rewind();
                    drawPath.moveTo(downX, downY);
                } else if (prevX == -1 && prevY == -1) {
                    // prevX and prevY stay -1 through ACTION_DOWN and the first move of a stroke,
                    // so the path restarts at the point passed in on each of those calls; later
                    // moves append segments.
                    drawPath.rewind();
                    drawPath.moveTo(touchX, touchY);
                }
                drawPath.lineTo(touchX, touchY);
                // The eraser clears pixels straight out of the committed bitmap on each move.
                // Other brushes redraw the whole path into a cleared layer, so layerBitmap always
                // holds exactly the current stroke.
                if (pixelEraserEnabled)
                {
                     // Draw the updated path onto the draw canvas
                    drawCanvas.drawPath(drawPath, paint);
                }
                else
                {
                    if (previewCanvas != null)
                    {
                        previewCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
                    }
                    previewCanvas.drawPath(drawPath, paint);
                }
            } else { // If the brush is a special brush
                // In straight-line mode the layer is wiped, so only the stamps from the down point
                // to the current point remain.
                if (isStraightLineActive()) {
                    if (previewCanvas != null) {
                        previewCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
                    }
                }
                if (prevX == -1 && prevY == -1) {
                    drawPath.rewind();
                    drawPath.moveTo(touchX, touchY);
                }
                drawPath.lineTo(touchX, touchY);
                // Stamps are interpolated from the down point in straight-line mode, and otherwise
                // from where the previous move's stamps ended.
                float dx = touchX - (isStraightLineActive() ? downX : lastStampX);
                float dy = touchY - (isStraightLineActive() ? downY : lastStampY);
                
                float distance = (float) Math.sqrt(dx * dx + dy * dy);
                // Triangle stamps are spaced at least 10 px apart and crayon stamps at least 1 px,
                // and both spacings grow with stroke width; at width 16, triangles use 10 and
                // crayons 1.
                float interval = Math.max(paint.getStrokeWidth() / 2f / 5f, 10);
                if (brushType == 4)
                {
                    interval = Math.max(paint.getStrokeWidth() / 2f / 10f, 1);
                }
                // Each move gets at least 2 candidates for crayons and 3 for triangles. For a 45
                // px move at width 16, triangles get round(4.5) = 5 points and crayons 45. i
                // starts at 0, so the segment's start is included and its end becomes the next
                // segment's start.
                int points = Math.max(Math.round(distance / interval), brushType == 4 ? 2 : 3);
                
                for (int i = 0; i < points; i++) {
                    // The int cast truncates, so stamp centres fall on whole pixels.
                    int x = (int) ((isStraightLineActive() ? downX : lastStampX) + (dx * i / (float) points));
                    int y = (int) ((isStraightLineActive() ? downY : lastStampY) + (dy * i / (float) points));
                    
                    // A candidate is stamped only if it is farther than brushSpacing from the last
                    // stamp on either axis, or if nothing has been stamped yet in this stroke. The
                    // stamp fills a square whose side equals the stroke width, centred on the
                    // point, and that square goes into rectSet.
                    if (Math.abs(lastDrawnX - x) > brushSpacing || Math.abs(lastDrawnY - y) > brushSpacing
                            || lastDrawnX == -1 && lastDrawnY == -1) {
                        // Create a rectangle representing the stamped area
                        _currentRect = new RectF(x - paint.getStrokeWidth() / 2f, y - paint.getStrokeWidth() / 2f,
                                x + paint.getStrokeWidth() / 2f, y + paint.getStrokeWidth() / 2f);
                        
                        // Add the rectangle to the set of pending rectangles
                        rectSet.add(_currentRect);
                        // Draw the appropriate bitmap based on the brush type
                        if (previewCanvas != null && paint != null) {
                            // paint carries the SRC_ATOP colour filter set by updatePaint, so each
                            // stamp is tinted with the brush colour.
                            if (brushType == 4) {
                                if (crayonMirrorBitmap != null && !crayonMirrorBitmap.isRecycled() && crayonBitmap != null
                                        && !crayonBitmap.isRecycled()) {
                                    // Odd counts stamp the rotated crayon and even counts the
                                    // mirrored one.
                                    if (stampCounter % 2 == 0) {
                                        previewCanvas.drawBitmap(crayonMirrorBitmap, null, _currentRect, paint);
                                    } else {
                                        previewCanvas.drawBitmap(crayonBitmap, null, _currentRect, paint);
                                    }
                                }
                            } else if (brushType == 16) {
                                if (triangleBitmap1 != null && !triangleBitmap1.isRecycled() && triangleBitmap2 != null && !triangleBitmap2.isRecycled()
                                        && triangleBitmap3 != null && !triangleBitmap3.isRecycled()) {
                                    // Counts 1, 2, 3, 4, 5, 6, 7 and 9 give triangles 1, 3, 2, 3,
                                    // 1, 3, 1 and 2: even counts use the third bitmap, odd
                                    // multiples of 3 use the second, and the rest use the first.
                                    if (stampCounter % 2 == 0) {
                                        previewCanvas.drawBitmap(triangleBitmap3, null, _currentRect, paint);
                                    } else if (stampCounter % 3 == 0) {
                                        previewCanvas.drawBitmap(triangleBitmap2, null, _currentRect, paint);
                                    } else {
                                        previewCanvas.drawBitmap(triangleBitmap1, null, _currentRect, paint);
                                    }
                                }
                            }
                            // A stamp is counted whenever the canvas and paint exist, even if the
                            // stamp bitmaps were unavailable.
                            stampCounter++;
                        }
                        
                        lastDrawnX = x;
                        lastDrawnY = y;
                    }
                }
                // The next move's interpolation starts from this point.
                lastStampX = touchX;
                lastStampY = touchY;
            }
        }
    }
    /**
     * Bitmap.sameAs compares size, config and every pixel. After a commit the layer has just been
     * cleared, so a match means the committed background is fully transparent as well.
     */
    public final boolean isSameBitmap() {
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled() && layerBitmap != null && !layerBitmap.isRecycled() && backgroundBitmap.sameAs(layerBitmap)) {
            return true;
        }
        return false;
    }
    /**
     Erases content at the specified coordinates by removing matching objects and their pixels from the canvas.
     
     @param x The x-coordinate where erasing is performed.
     @param y The y-coordinate where erasing is performed.
     @param type If true, invalidates the view to refresh the drawing.
     */
    public final void eraseAt(float x, float y, boolean type) {
        // Check if objectWiseList is available and has elements
        if (objectWiseList == null || objectWiseList.size() <= 0 || pathDrawingDataList == null) return;
        
        // Iterate through objects in the list
        for (DrawingPathData mt : objectWiseList) {
            // Eraser strokes have no pixel snapshot, because ACTION_UP stores none for them, and
            // are skipped.
            if (mt.isEraserOn()) continue;
            int id = mt.get_id();
            RectF bounds = mt.getFinalRectF();
            // A hit needs the point to lie inside the stored bounds and on a non-zero pixel of the
            // stroke's snapshot, so a touch inside the bounds on a transparent gap falls through
            // to the next stroke.
            if (bounds.contains(x, y)) {
                pixelData = mt.getObDrawingPixelData();
                // Calculate the relative x and y coordinates
                int relativeX = (int) x - pixelData.getX();
                int relativeY = (int) y - pixelData.getY();
                // Get the width and the index to remove
                int width = pixelData.getWidth();
                // Row-major index into the snapshot: with the snapshot at (40,60) and width 100, a
                // touch at (45,62) gives relative (5,2) and index 2 * 100 + 5 = 205.
                int index = relativeY * width + relativeX;
                int colCount = pixelData.getColors().length;
                
                // Remove the object if index in range
                if (index >= 0 && index < pixelData.getColors().length && pixelData.getColors()[index] != 0) {
                    // Only the first hit is removed per call. The method returns right after this,
                    // before the for-each iterator moves on over the changed list, which would
                    // otherwise throw ConcurrentModificationException.
                    objectWiseList.remove(mt);
                    pathDrawingDataList.remove(mt);
                } else {
                    continue;
                }
                
                // Both bitmaps are wiped and rebuilt from snapshots, because the removed stroke's
                // pixels cannot be subtracted from the merged background.
                if (previewCanvas != null) {
                    // Clear the preview canvas
                    previewCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
                }
                
                if (drawCanvas != null) {
                    // Clear the draw canvas
                    drawCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
                }
                
                // Redraw each remaining item in path data list to drawCanvas if elements exist
                if (pathDrawingDataList != null && pathDrawingDataList.size() > 0) {
                    try {
                        if (pathDrawingDataList != null && pathDrawingDataList.size() > 0) {
                            // Strokes are repainted in the list's order, each later entry drawn
                            // over earlier ones; eraser strokes are not replayed.
                            for (DrawingPathData mt1 : pathDrawingDataList) {
                                if (mt1.isEraserOn()) {
                                    continue;
                                }
                                // Each snapshot was taken from a layer holding only that stroke,
                                // and hasAlpha is true, so its transparent pixels leave the
                                // strokes beneath visible.
                                pixelData = mt1.getObDrawingPixelData();
                                if (pixelData != null && pixelData.getColors() != null) {
                                    // Draw the bitmap to the drawCanvas
                                    drawCanvas.drawBitmap(pixelData.getColors(), pixelData.getOffset(), pixelData.getStride(), pixelData.getX(), pixelData.getY(), pixelData.getWidth(), pixelData.getHeight(), true, null);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                
                // Invalidate if specified
                if (type) {
                    invalidate();
                }
                return;
            }
        }
    }
    /**
     * Stores the size for either the brush or the eraser and rebuilds the paints. While drawing is
     * off it also sets showPointer and moves the pointer position to the view centre.
     */
    public final void setBrushSizeInternal(int newSize, boolean isEraser) {
        // Update the appropriate brush size
        if (isEraser) {
            eraserBrushSize = newSize; // Set eraser brush size
        } else {
            brushSize = newSize; // Set drawing brush size
        }
        
        // Adjust paint settings based on the brush size
        updatePaint();
        
        // If drawing is not enabled, reset touch coordinates to center
        if (!drawingEnabled) {
            showPointer = true; // Show pointer
            touchX = getWidth() / 2f; // Calculate center X
            touchY = getHeight() / 2f; // Calculate center Y
        }
        invalidate();
    }
    /**
     * Rebuilds the brush from the current fields. brushPaint, a new ObDrawingPaint, is configured
     * first; paint is then reset and copied from it, so no setting from an earlier brush survives.
     * It also recomputes brushSpacing and touchOffset.
     */
    public final void updatePaint()
    {
        if (paint == null || textPaint == null || centerPaint == null)
        {
            return;
        }
        brushPaint = new ObDrawingPaint();
        paint.reset();
        
        brushPaint.setAntiAlias(true);
        brushPaint.setDither(true);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        
        // Eraser mode sets only the eraser width and the CLEAR xfermode, which removes pixels
        // wherever the stroke is drawn; colour and alpha keep their defaults.
        if (pixelEraserEnabled)
        {
            brushPaint.setStrokeWidth(eraserBrushSize * 2.5f);
            brushPaint.setXfermode(clearXfermode);
        }
        else
        {
            brushPaint.setXfermode(null);
            // Computed alpha: type 2 scales opacity up to 120 (100 % gives 120, 50 % gives 60),
            // type 8 always gets 255, and the others scale up to 255 (50 % gives round(127.5) =
            // 128).
            brushPaint.setAlpha(brushType == 2 ? Math.round(brushOpacity / 100f * 120) : brushType == 8 ? 255 : Math.round(brushOpacity / 100f * 255));
            brushPaint.setStrokeWidth(brushSize);
            switch (brushType)
            {
                case 1:
                    brushPaint.setColor(brushColor);
                    break;
                case 2:
                    brushPaint.setColor(brushColor);
                    brushPaint.setStrokeJoin(Paint.Join.ROUND);
                    brushPaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case 4:
                case 16:
                    brushPaint.setStrokeWidth(brushSize + 1f);
                    brushPaint.setColor(brushColor);
                    // SRC_ATOP with a solid colour keeps each stamp bitmap's own alpha and
                    // replaces its colour with brushColor, which tints the stamp shape.
                    colorFilter = new PorterDuffColorFilter(brushColor, PorterDuff.Mode.SRC_ATOP);
                    brushPaint.setColorFilter(colorFilter);
                    break;
                case 8:
                    // The neon core is drawn in neonCenterColor and the glow comes from a shadow
                    // around it. The shadow has radius 1.5 × brushSize (15 gives 22.5), no offset,
                    // and brushColor with opacity × 2.55 as its alpha (100 gives 255).
                    shadowLayer = new ColorInfo();
                    brushPaint.setColor(neonCenterColor);
                    float radius = brushSize * 1.5f;
                    float offset = 0.0f;
                    int color = Color.argb(Math.round(brushOpacity * 2.55f), Color.red(brushColor), Color.green(brushColor), Color.blue(brushColor));
                    shadowLayer.radius = radius;
                    shadowLayer.dx = offset;
                    shadowLayer.color = color;
                    brushPaint.setObDrawingShadowLayer(shadowLayer);
                    break;
            }
        }
        paint.setAntiAlias(brushPaint.isAntiAlias());
        paint.setDither(brushPaint.isDither());
        paint.setStyle(brushPaint.getStyle());
        paint.setStrokeJoin(brushPaint.getStrokeJoin());
        paint.setStrokeCap(brushPaint.getStrokeCap());
        paint.setStrokeWidth(brushPaint.getStrokeWidth());
        paint.setXfermode(brushPaint.getXfermode());
        paint.setColor(brushPaint.getColor());
        // setAlpha must follow setColor, because setColor replaces the alpha as well.
        paint.setAlpha(brushPaint.getAlpha());
        // Spacing grows steeply with size: 15 gives 15 / (0.273 + 85 × 0.027) = 15 / 2.568 ≈ 5.8
        // px, 50 gives about 30.8 px, and 100 gives about 366 px. This overwrites any value set by
        // setCurrentBrushSpacing.
        brushSpacing = brushSize / (0.273f + (100 - ((int) brushSize)) * 0.027f);
        if (brushPaint.getColorFilter() != null)
        {
            paint.setColorFilter(brushPaint.getColorFilter());
        }
        if (brushPaint.getObDrawingShadowLayer() != null)
        {
            paint.setShadowLayer(brushPaint.getObDrawingShadowLayer().radius, brushPaint.getObDrawingShadowLayer().dx, 0, brushPaint.getObDrawingShadowLayer().color);
        }
        
        // brushOffset values of 0 to 100 map to a touchOffset of 0 to -300.
        setTouchOffset(-3 * getBrushOffset());
        
        int c = brushPaint.getColor();
        int a = brushPaint.getAlpha();
    }
    public int getBrushOffset() {
        return brushOffset;
    }
    public int getBrushOpacity() {
        return brushOpacity;
    }
    public int getCurrentBrushAngle() {
        return brushAngle;
    }
    public int getCurrentBrushColor() {
        return brushColor;
    }
    /**
     * Undoes the type-2 alpha scaling so the picker sees a full-range alpha: 120 maps back to 255,
     * and 60 maps to round(127.5) = 128.
     */
    public int getCurrentBrushColorForColorPicker() {
        int color = paint.getColor();
        int alpha = Color.alpha(color);
        if (brushType == 2) {
            alpha = Math.round(255f * alpha / 120);
        }
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
    public float getCurrentBrushSize() {
        return brushSize;
    }
    public int getCurrentBrushType() {
        return brushType;
    }
    public float getEraserBrushSize() {
        return eraserBrushSize;
    }
    public int getNeonBrushCenterColor() {
        return neonCenterColor;
    }
    public List<DrawingPathData> getPathDrawingDataList() {
        return pathDrawingDataList;
    }
    public int getPointerColor() {
        return pointerColor;
    }
    public int getTouchOffset() {
        return touchOffset;
    }
    /**
     * Composites in this order: the committed background, then, only while drawing is enabled, the
     * stroke in progress, the straight-line angle badge and the pointer.
     */
    @Override public final void onDraw(Canvas canvas) {
        Paint pp = pointerFillPaint;
        super.onDraw(canvas);
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled())
        {
            canvas.drawBitmap(backgroundBitmap, 0, 0, null);
        }
        
        if (drawingEnabled)
        {
            if (layerBitmap != null && !layerBitmap.isRecycled())
            {
                canvas.drawBitmap(layerBitmap, 0, 0, null);
            }
            if (isStraightLineActive() && circlePaint != null && centerPaint != null && textPaint != null)
            {
                // Clamps the badge centre so its 50 px circle stays inside the view; a coordinate
                // within 50 px of an edge is moved to 55 px from that edge.
                if (mappedPoint[0] < 50) mappedPoint[0] = 55;
                if (mappedPoint[0] > getWidth() - 50) mappedPoint[0] = getWidth() - 55;
                if (mappedPoint[1] < 50) mappedPoint[1] = 55;
                if (mappedPoint[1] > getHeight() - 50) mappedPoint[1] = getHeight() - 55;
                
                double angle = Math.abs(currentAngle);
                
                // Reduces currentAngle to the 0 to 90 degree angle from the horizontal: 180
                // (dragging right) shows 0, 90 shows 90, and -170 shows 10.
                if (angle > 90)
                {
                    double excessAngle = angle - 90;
                    angle = 90 - (excessAngle);
                }
                
                circlePaint.setStrokeWidth(10);
                circlePaint.setPathEffect(null);
                centerPaint.setStyle(Paint.Style.FILL);
                centerPaint.setColor(paintRotationColor);
                // The filled disc is drawn first and the two rings over it; centerPaint's style
                // and colour are switched for each pass and left as STROKE.
                canvas.drawCircle(mappedPoint[0], mappedPoint[1], 50, centerPaint);
                centerPaint.setStyle(Paint.Style.STROKE);
                centerPaint.setColor(textColor);
                canvas.drawCircle(mappedPoint[0], mappedPoint[1], 50, centerPaint);
                canvas.drawCircle(mappedPoint[0], mappedPoint[1], 50, circlePaint);
                // The text is roughly centred by treating each character as half the text size
                // wide: "45" at size 20 shifts left by 2 / 2 × 10 = 10 px. Adding half the size
                // lowers the baseline toward the centre.
                canvas.drawText(decimalFormat.format(angle), mappedPoint[0] - (decimalFormat.format(angle).length() / 2f) * (textPaint.getTextSize() / 2),
                        mappedPoint[1] + textPaint.getTextSize() / 2, textPaint);
            }
            
            if (showPointer || touchDown)
            {
                if (pointerPaint != null)
                {
                    pointerPaint.setStrokeWidth(4);
                    if (pixelEraserEnabled)
                    {
                        if (objectWiseRemove)
                        {
                            canvas.drawCircle(touchX, touchY, 50, pointerPaint);
                        }
                        else
                        {
                            // The eraser ring is drawn around the stroke point, 50 px beyond the
                            // eraser half-width and scaled by 1.25: eraser size 15 gives (7.5 - 2
                            // + 50) × 1.25 ≈ 69.4 px.
                            canvas.drawCircle(touchX, touchY, ((eraserBrushSize / 2f - pointerPaint.getStrokeWidth() / 2) + 50) * 1.25f,
                                    pointerPaint);
                        }
                    }
                    else
                    {
                        // The brush ring sits 50 px outside the brush edge, inset by half of the
                        // ring's 4 px width: brushSize 15 gives a radius of 55.5 px.
                        canvas.drawCircle(touchX, touchY, brushSize / 2f - pointerPaint.getStrokeWidth() / 2 + 50, pointerPaint);
                    }
                    // This leaves the stroke width changed; the 4 px ring width is set again at
                    // the start of the next pass.
                    pointerPaint.setStrokeWidth(brushSize / 2f);
                }
                pp.setColor(Color.RED);
                // touchY already includes touchOffset, so subtracting it puts the red dot under
                // the finger, while the rings mark where the stroke lands.
                canvas.drawCircle(touchX, touchY - getTouchOffset(), 10, pp);
                if (pixelEraserEnabled)
                {
                    pp.setColor(getResources().getColor(ResourceIds.ob_drawing_showcase_erase_pointer));
                    if (objectWiseRemove)
                    {
                        canvas.drawCircle(touchX, touchY, 50, pp);
                    }
                    else
                    {
                        // For pixel erasing this disc matches the erased width: its radius is half
                        // of eraserBrushSize × 2.5, which is 18.75 px for size 15.
                        canvas.drawCircle(touchX, touchY, 2.5f * eraserBrushSize / 2f, pp);
                    }
                }
            }
        }
    }
    /**
     * Returns false while drawing is off, so touches pass to other views; otherwise it consumes
     * the whole gesture. getAction is not masked, so secondary-pointer actions match no case and
     * are consumed without effect.
     */
    @Override public final boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled) { return false; }
        // Touch Event
        switch (event.getAction()) {
            // When User touch on Screen
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY() + getTouchOffset();

                // Calculate the down point for rotation
                float offset = Math.max(15, paint.getStrokeWidth());
                // downPoint is placed 50 px plus the larger of 15 and the stroke width above the
                // down point, which is 65 px at the default width of 15.
                downPoint[0] = downX;
                downPoint[1] = downY - (50 + offset);
                touchPoint[0] = downX;
                touchPoint[1] = downY;

                // Reset stamp counter for special brush types
                if (brushType == 4 || brushType == 16)  // Crayon or triangle brush
                    stampCounter = 1;

                // Initialize last drawn positions
                lastDrawnX = lastDrawnY = -1;
                // Stamp interpolation for the first move starts at the down point.
                lastStampX = downX;
                lastStampY = downY;

                // Set touch position for visual feedback
                touchX = downX;
                touchY = downY;
                touchDown = true;

                // Reset rotation matrix and default rotation angle
                rotationMatrix.reset();
                // The matrix and rotationAngle are reset together before handleMove, because
                // handleMove only adds the change from rotationAngle.
                rotationAngle = 90f;

                // Perform erase action if pixel eraser and object-wise removal enabled
                if (pixelEraserEnabled && objectWiseRemove) {
                    // Passing true redraws right after a removal.
                    eraseAt(downX, downY, true);
                }

                // Process initial touch point and refresh canvas
                handleMove(downX, downY, event);
                invalidate();
                break;
                
            // TOUCH MOVE
            case MotionEvent.ACTION_MOVE:
                lastX = event.getX();
                lastY = event.getY() + getTouchOffset();
                touchX = lastX;
                touchY = lastY;
                // Moves that land exactly on the down point are ignored, so touchMoved and
                // straight-line mode begin only after real movement. prevX/prevY are set only
                // after handleMove, so later moves append to the path.
                if (!(touchX == downX && touchY == downY))
                {
                    touchMoved = true;
                    handleMove(lastX, lastY, event);
                    prevX = lastX;
                    prevY = lastY;
                }
                invalidate();
                break;
            // Cancelling discards the stroke in progress: the layer is wiped and nothing is
            // committed.
            case MotionEvent.ACTION_CANCEL:
                touchMoved = false;
                touchDown = false;
                this.prevY = this.prevX = -1;
                this.drawPath.rewind();
                rectSet.clear();
                if (previewCanvas != null)
                {
                    previewCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
                }
                invalidate();
                break;
            // Finishing a stroke clears the straight-line state. Unless whole-stroke erasing is
            // active, it then computes the stroke's bounds, snapshots its pixels from the layer,
            // merges the layer into the committed bitmap and stores the record.
            case MotionEvent.ACTION_UP:
                touchMoved = false;
                touchDown = false;
                try {
                    if (!(pixelEraserEnabled && objectWiseRemove)) {
                        // Initialize bounds rectangle, stroke path, and drawing data
                        _boundsRect = new RectF();
                        _strokePath = new Path();
                        _currentPathData = new DrawingPathData();
                        // The stored path is a copy, so rewinding drawPath afterwards does not
                        // empty it.
                        _strokePath.addPath(drawPath);

                        // Compute bounds for stroke path based on brush type
                        if (brushType == 4 || brushType == 16) {
                            // Calculate bounding rectangle from pending rectangles
                            if (rectSet != null && rectSet.size() > 0) {
                                // Bitmap strokes take their bounds from the union of their stamp
                                // squares; with no stamps the bounds stay empty.
                                _boundsRect.setEmpty();
                                _boundsRect.set(rectSet.iterator().next());

                                for (RectF rectF : rectSet) {
                                    if (!_boundsRect.contains(rectF)) {
                                        if (rectF.left < _boundsRect.left) {
                                            _boundsRect.left = rectF.left;
                                        }
                                        if (rectF.right > _boundsRect.right) {
                                            _boundsRect.right = rectF.right;
                                        }
                                        if (rectF.top < _boundsRect.top) {
                                            _boundsRect.top = rectF.top;
                                        }
                                        if (rectF.bottom > _boundsRect.bottom) {
                                            _boundsRect.bottom = rectF.bottom;
                                        }
                                    }
                                }
                                // Clear rectangle set after processing
                                rectSet.clear();
                            }
                        } else {
                            // Apply bounding rectangle from stroke path if pixel eraser not enabled
                            if (!pixelEraserEnabled) {
                                // getFillPath turns the stroke into its filled outline, so the
                                // bounds include the stroke width and caps; eraser strokes keep
                                // the bounds of the bare centre line.
                                paint.getFillPath(_strokePath, _strokePath);
                            }
                            _strokePath.computeBounds(_boundsRect, true);
                        }

                        // Sort bounds to correct rectangle orientation
                        _boundsRect.sort();
                        // Set drawing data with final bounds
                        _currentPathData.setFinalRectF(_boundsRect);

                        // Adjust bounds and store pixel data for non-eraser mode
                        if (!pixelEraserEnabled) {
                            Objects.toString(_boundsRect);
                            // The neon glow spreads past the stroke, so its bounds grow by the
                            // stroke width plus width / 2.5 (truncated), and by 6 px more in
                            // straight-line mode: width 15 adds 21 px per side, or 27 px with
                            // straight lines. Other brushes add 5 px.
                            if (brushType == 8) {
                                // Special handling for neon brush with spread
                                _boundsRect.union(_boundsRect.left - paint.getStrokeWidth() - (int)(paint.getStrokeWidth() / 2.5) - (straightLineEnabled ? 6f : 0f),
                                        _boundsRect.top - paint.getStrokeWidth() - (int)(paint.getStrokeWidth() / 2.5) - (straightLineEnabled ? 6f : 0f),
                                        _boundsRect.right + paint.getStrokeWidth() + (int)(paint.getStrokeWidth() / 2.5) + (straightLineEnabled ? 6f : 0f),
                                        _boundsRect.bottom + paint.getStrokeWidth() + (int)(paint.getStrokeWidth() / 2.5) + (straightLineEnabled ? 6f : 0f));
                            } else {
                                // Standard bounds adjustment
                                _boundsRect.union(_boundsRect.left - 5, _boundsRect.top - 5,
                                        _boundsRect.right + 5, _boundsRect.bottom + 5);
                            }

                            // Ensure bounds are within layer bitmap constraints
                            _boundsRect.sort();
                            // Clamping to the layer keeps getPixels inside the bitmap, which
                            // throws for coordinates outside it.
                            if (_boundsRect.left < 0) _boundsRect.left = 0;
                            if (_boundsRect.top < 0) _boundsRect.top = 0;
                            if (_boundsRect.right > layerBitmap.getWidth()) _boundsRect.right = layerBitmap.getWidth();
                            if (_boundsRect.bottom > layerBitmap.getHeight()) _boundsRect.bottom = layerBitmap.getHeight();

                            // Store pixel data if bounds are valid
                            if (_boundsRect.width() > 0 && _boundsRect.height() > 0) {
                                pixelData = new PixelData();
                                // For bounds (10,20)-(110,70) this gives a 100 × 50 snapshot of
                                // 5000 ints with stride 100 and origin (10,20). Bounds clamped to
                                // zero width or height leave the stroke without a snapshot.
                                int[] pixels = new int[(int)_boundsRect.width() * (int)_boundsRect.height()];
                                pixelData.setAllData(pixels, 0, (int)_boundsRect.width(),
                                        (int)_boundsRect.left, (int)_boundsRect.top,
                                        (int)_boundsRect.width(), (int)_boundsRect.height());
                                // At this point the layer holds only this stroke, so the snapshot
                                // contains the stroke's pixels with transparency elsewhere;
                                // eraseAt later hit-tests and repaints from it.
                                layerBitmap.getPixels(pixelData.getColors(), pixelData.getOffset(),
                                        pixelData.getStride(), pixelData.getX(), pixelData.getY(),
                                        pixelData.getWidth(), pixelData.getHeight());
                                _currentPathData.setObDrawingPixelData(pixelData);
                            }
                        }

                        // Set drawing data properties
                        _currentPathData.setCurrentDrawingType(brushType);
                        _currentPathData.setOriginalPath(_strokePath);
                        _currentPathData.setEraserOn(pixelEraserEnabled);
                        _currentPathData.setObDrawingPaintData(brushPaint);
                        // Ids increase by one for each stored stroke, eraser strokes included.
                        pathId = pathId + 1;
                        _currentPathData.set_id(pathId);
                        // Merges the finished stroke into the committed bitmap. An eraser stroke
                        // has already cleared drawCanvas during the moves, and its layer is empty.
                        drawCanvas.drawBitmap(layerBitmap, 0, 0, null);
                        if (previewCanvas != null)
                        {
                            previewCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
                        }

                        // Add to eraser list if pixel eraser enabled
                        if (pixelEraserEnabled) {
                            eraserPathList.add(_currentPathData);
                        }

                        // Add drawing data to path list and sort
                        _currentPathData.get_id();
                        pathDrawingDataList.add(_currentPathData);
                        if (pathDrawingDataList != null && pathDrawingDataList.size() > 0) {
                            // The list is sorted with DrawingPathComparator after every addition,
                            // so that comparator sets its order, not insertion order.
                            Collections.sort(pathDrawingDataList, new DrawingPathComparator(7));
                        }
                    }

                    // Reset touch coordinates
                    this.prevY = this.prevX = -1;
                    // Also reset during whole-stroke erasing, so the next stroke starts a fresh
                    // path.
                    this.drawPath.rewind();
                    // Clear pending rectangles
                    rectSet.clear();
                    invalidate();
                } catch (OutOfMemoryError e) {
                    // Handle out-of-memory error
                    if (adDialogEventListener != null) {
                        // An OutOfMemoryError from the bitmap work is reported through the error
                        // handler when its activity is active, and then onExitDialogResult(-1) is
                        // called. The casts require the registered listener and its resultCallback
                        // to be these classes.
                        DrawingEditorFragment fragment = (DrawingEditorFragment) adDialogEventListener;
                        DrawingErrorHandler errorHandler = (DrawingErrorHandler) fragment.resultCallback;
                        if (errorHandler != null) {
                            EditorFragment host = errorHandler.host;
                            if (AppUtils.isActivityActive(host.activity)) {
                                String message = StringHelper.concat("Title : Exception throw in Drawing library \nFunction : onErrorListener()\nmessage : ",
                                        e.getMessage(), "\nApp_name : ",
                                        host.getString(com.karumi.dexter.R.string.app_name), "\n");
                                if (FirebaseCrashlytics.getInstance() != null) {
                                    ListUtils.logToCrashlytics(message, FirebaseCrashlytics.getInstance());
                                }
                            }
                        }
                        fragment.onExitDialogResult(-1);
                    }
                }

                // Clear everything if the layer matches the background, otherwise refresh the reset button state
                if (isSameBitmap())
                {
                    // A fully transparent committed drawing counts as empty, so every list and
                    // canvas is reset.
                    clearAll(false);
                }
                else
                {
                    if (listener != null)
                    {
                        // Checked after each stroke, so the reset icon shows whether any stroke is
                        // stored.
                        boolean hasPaths = pathDrawingDataList != null && pathDrawingDataList.size() > 0;
                        DrawingEditorFragment fragment = (DrawingEditorFragment) listener;
                        if (AppUtils.isContextUsable(fragment.activity))
                        {
                            ImageView resetButton = fragment.resetImage;
                            if (resetButton != null)
                            {
                                if (hasPaths)
                                {
                                    resetButton.setImageResource(DrawableResources4.ob_drawing_ic_reset);
                                }
                                else
                                {
                                    resetButton.setImageResource(DrawableResources4.ob_drawing_ic_reset_disabled);
                                }
                            }
                        }
                    }
                }
                break;
        }
        
        return true;
    }
    public void setBrushOffset(int offset) {
        if (isInRange(offset)) {
            brushOffset = offset;
            updatePaint();
        }
    }
    public void setBrushOpacity(int opacity) {
        if (isInRange(opacity)) {
            brushOpacity = opacity;
            updatePaint();
        }
    }
    /**
     * Setting an angle reloads and re-rotates every stamp bitmap.
     */
    public void setCurrentBrushAngle(int angle) {
        brushAngle = angle;
        setupBitmaps(brushAngle);
    }
    public void setCurrentBrushColor(int newColor) {
        if (AppUtils.isValidHexColor(pointerColor, context)) {
            brushColor = newColor;
            updatePaint();
        }
    }
    public void setCurrentBrushSize(int newSize) {
        if (isInRange(newSize))
        {
            setBrushSizeInternal(newSize, false);
        }
    }
    public void setCurrentBrushSpacing(int spacing) {
        // Higher values widen the gap between stamps: at stroke width 15, spacing 100 gives 15 /
        // 0.273 ≈ 55 px and spacing 0 gives 15 / 2.973 ≈ 5 px. The next updatePaint call replaces
        // this value.
        brushSpacing = paint.getStrokeWidth() / (0.273f + (100 - spacing) * 0.027f);
    }
    public void setCurrentBrushType(int type) {
        // Any other value leaves the brush unchanged.
        if (type == 1 || type == 2 || type == 4 || type == 16 || type == 8) {
            brushType = type;
            updatePaint();
        }
    }
    public void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
        if (enabled) {
            // Enabling drawing centres the pointer on the view.
            touchX = getWidth() / 2f;
            touchY = getHeight() / 2f;
        }
        invalidate();
    }
    public void setEraserBrushSize(int newSize) {
        if (isInRange(newSize))
        {
            setBrushSizeInternal(newSize, true);
        }
    }
    public void setInterFace(BrushSizeListener inputListener) {
        listener = inputListener;
    }
    public void setNeonBrushCenterColor(int newColor) {
        if (AppUtils.isValidHexColor(newColor, context)) {
            neonCenterColor = newColor;
            updatePaint();
        }
    }
    /**
     * Switching whole-stroke erasing turns drawing off, starts clearTask and rebuilds
     * objectWiseList from the stored strokes.
     */
    public void setObjectWiseRemove(boolean objectWiseRemove) {
        this.objectWiseRemove = objectWiseRemove;
        drawingEnabled = false;
        clearTask = new ImageSaveTask2(this, 5);
        clearTask.execute();
        refreshObjectWiseList();
    }
    /**
     * objectWiseList is left empty unless objectWiseRemove is on and strokes exist, so eraseAt
     * does nothing outside that mode. The copy is sorted with DrawingPathComparator, which sets
     * the order in which eraseAt tests hits.
     */
    public final void refreshObjectWiseList() {
        if (objectWiseList != null) {
            objectWiseList.clear();
        }
        if (pathDrawingDataList != null && pathDrawingDataList.size() > 0 && objectWiseRemove && objectWiseList != null) {
            if (pathDrawingDataList != null && pathDrawingDataList.size() > 0) {
                objectWiseList.addAll(pathDrawingDataList);
                Collections.sort(objectWiseList, new DrawingPathComparator(8));
            }
        }
    }
    public void setOnOutOfMemoryCallBack(AdEventListener eventListener)
    {
        adDialogEventListener = eventListener;
    }
    /**
     * Turning the eraser off also turns drawing off and starts clearTask. updatePaint runs in both
     * cases, so paint switches between the CLEAR eraser and the brush.
     */
    public void setPixelEraserEnabled(boolean pixelEraserEnabled) {
        this.pixelEraserEnabled = pixelEraserEnabled;
        if (!pixelEraserEnabled) {
            drawingEnabled = false;
            clearTask = new ImageSaveTask2(this, 5);
            clearTask.execute();
        }
        refreshObjectWiseList();
        updatePaint();
    }
    public void setPointerColor(int newColor) {
        if (AppUtils.isValidHexColor(newColor, context)) {
            pointerColor = newColor;
            pointerPaint.setColor(newColor);
            // The pointer is painted only while drawing is enabled, so the redraw is skipped
            // otherwise.
            if (drawingEnabled) {
                invalidate();
            }
        }
    }
    /**
     * Takes effect only while the pixel eraser is off and the finger has moved, as
     * isStraightLineActive requires.
     */
    public void setStraightLineEnabled(boolean straightLine) {
        this.straightLineEnabled = straightLine;
    }
    /**
     * updatePaint overwrites this with -3 * brushOffset the next time it runs.
     */
    public void setTouchOffset(int offset) {
        touchOffset = offset;
    }
}
