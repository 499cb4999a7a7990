package com.ui.view.sticker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import unnamed.BitmapFilterProcessor;
import unnamed.StickerEventListener;
import unnamed.Sticker;
import unnamed.SessionManager;
import unnamed.StickerIcon;
import unnamed.StickerEditFragment;
import unnamed.FilterGroup;
import unnamed.Styleables;

public class StickerView extends FrameLayout {
    public static final int NONE;
    public Bitmap snapshotBitmap;
    public float brushScale;
    public StickerIcon currentIcon;
    public float rotationPivotX;
    public float downX;
    public float brushX;
    public float rotationPivotY;
    public float downY;
    public float brushY;
    public float lastBrushX;
    public float lastBrushY;
    public float touchOffsetX;
    public float touchOffsetY;
    public int activeIndex;
    public float startBrushX;
    public float startBrushY;
    public Sticker currentSticker;
    public boolean locked;
    public boolean constrained;
    public StickerEventListener stickerEventListener;
    // Corner and edge-midpoint coordinates of the current bounds
    public float topLeftX;
    public float topLeftY;
    public float topRightX;
    public float topRightY;
    public float bottomLeftX;
    public float bottomLeftY;
    public float bottomRightX;
    public float bottomRightY;
    public float topCenterX;
    public float topCenterY;
    public float rightCenterX;
    public float rightCenterY;
    public float bottomCenterX;
    public float bottomCenterY;
    public float leftCenterX;
    public float leftCenterY;
    public float lastX = 0.0F;
    public float lastY = 0.0F;
    public boolean isDragging = false;
    public boolean isZooming = false;
    public StickerEditFragment editFragment;
    public final FilterGroup filterGroup;
    public Bitmap tempBitmap;
    public boolean flipHorizontal;
    public boolean flipVertical;
    public final ArrayList stickers;
    public final ArrayList icons;
    public final Paint borderPaint2;
    public final Paint clearPaint;
    public final Paint dashedPaint;
    public final Paint dashedHighlightPaint;
    public final RectF stickerRect;
    public final Matrix sizeMatrix;
    public final Matrix downMatrix;
    public final Matrix moveMatrix;
    public final float[] stickerPoints;
    public final float[] boundPoints;
    public final float[] point;
    public final PointF midPoint;
    public final float[] tempPoint;
    public final float[] mappedPoint;
    public PointF touchMidPoint;
    public float oldDistance;
    public float oldRotation;
    public int currentMode;
    public long lastClickTime;
    public final int clickDelay;
    public boolean brushEnabled;
    public boolean brushTouchActive;
    public Canvas drawCanvas;
    public Canvas maskCanvas;
    public Bitmap drawBitmap;
    public Bitmap maskBitmap;
    public Bitmap originalBitmap;
    public Bitmap resultBitmap;
    public BitmapDrawable stickerDrawable;
    public Paint paint;
    public Paint alphaPaint;
    public Paint shadowPaint;
    public Path borderPath;
    public final int defaultBrushSize;
    public final int defaultBrushBorder;
    public final float defaultBlurRadius;
    public int brushSize;
    public int brushBorder;
    public float blurRadius;
    public int brushColor;
    public float canvasOffsetX;
    public float canvasOffsetY;
    public int canvasLeft;
    public int canvasTop;
    public int canvasRight;
    public int canvasBottom;
    public int tapCount;
    public float previousX;
    public float previousY;
    public boolean isFirstTouch;
    public float stickerTranslateX;
    public float stickerTranslateY;
    public float stickerRotation;
    public float rotationOffset;
    public float scaleOffset;
    public float currentScaleX;
    public float currentScaleY;
    public float previousScaleX;
    public float previousScaleY;
    public boolean canvasSnappingEnabled;
    public boolean canvasGridlinesEnabled;
    public boolean componentGridlinesEnabled;
    public boolean componentSnappingEnabled;
    public boolean hapticEnabled;
    public boolean safeAreaEnabled;
    public final Paint borderPaint;
    public boolean snappedLeft;
    public boolean snappedTop;
    public boolean snappedRight;
    public boolean snappedBottom;
    public boolean snappedCenterX;
    public boolean snappedCenterY;
    public boolean snappedRotation;
    public float snapOffsetX;
    public float snapOffsetY;
    public final int snapThresholdX;
    public final int snapThresholdY;
    public final float borderStrokeWidth;
    public final float dashedHighlightStrokeWidth;
    public final float dashedStrokeWidth;
    public final float thickStrokeWidth;
    public final float thinStrokeWidth;
    public final int rotationSnapThreshold;
    public Boolean firstGuideVisible;
    public float firstGuideStartX;
    public float firstGuideStartY;
    public float firstGuideEndX;
    public float firstGuideEndY;
    public Boolean secondGuideVisible;
    public float secondGuideStartX;
    public float secondGuideStartY;
    public float secondGuideEndX;
    public float secondGuideEndY;
    public Boolean thirdGuideVisible;
    public float thirdGuideStartX;
    public float thirdGuideStartY;
    public float thirdGuideEndX;
    public float thirdGuideEndY;
    public Boolean fourthGuideVisible;
    public float fourthGuideStartX;
    public float fourthGuideStartY;
    public float fourthGuideEndX;
    public float fourthGuideEndY;
    public Boolean fifthGuideVisible;
    public float fifthGuideStartX;
    public float fifthGuideStartY;
    public float fifthGuideEndX;
    public float fifthGuideEndY;
    public Boolean sixthGuideVisible;
    public float sixthGuideStartX;
    public float sixthGuideStartY;
    public float sixthGuideEndX;
    public float sixthGuideEndY;
    public boolean alignedLeft;
    public boolean alignedRight;
    public boolean alignedTop;
    public boolean alignedBottom;
    public boolean alignedCenterX;
    public boolean alignedCenterY;
    public float currentZoom;
    public boolean isZoomed;
    public final Matrix snapMatrix;
    public final Matrix inverseMatrix;
    public final Canvas snapCanvas;
    public final Canvas glowCanvas;
    public final Paint snapPaint;
    public final Paint glowPaint;
    public float safeAreaLeft;
    public float safeAreaTop;
    public float safeAreaRight;
    public float safeAreaBottom;
    public float safeAreaWidth;
    public float safeAreaHeight;
    public final ArrayList guideLines;
    public final Context context;
    public final int touchSlop;
    public boolean isClickCandidate;
    public boolean isSnapEnabled;
    public final boolean bringToFrontEnabled;
    public final PorterDuffXfermode clearXfermode;
    public final BitmapFilterProcessor canvasHelper;

    static {
        NONE = 0;
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray typedArray = null;
        editFragment = null;
        filterGroup = new FilterGroup();
        tempBitmap = null;
        flipHorizontal = false;
        flipVertical = false;
        stickers = new ArrayList<>();
        icons = new ArrayList<>(4);
        borderPaint2 = new Paint();
        clearPaint = new Paint();
        dashedPaint = new Paint();
        dashedHighlightPaint = new Paint();
        stickerRect = new RectF();
        new Matrix();
        sizeMatrix = new Matrix();
        downMatrix = new Matrix();
        moveMatrix = new Matrix();
        // Sixteen floats hold eight x/y pairs: four corners followed by four edge midpoints, in
        // the same layout getViewPoints fills.
        stickerPoints = new float[16];
        boundPoints = new float[16];
        point = new float[2];
        midPoint = new PointF();
        tempPoint = new float[2];
        mappedPoint = new float[2];
        touchMidPoint = new PointF();
        oldDistance = 0.0F;
        oldRotation = 0.0F;
        // Mode 5 is the idle value the touch handling starts from; NONE (0) is a separate
        // constant.
        currentMode = 5;
        lastClickTime = 0L;
        clickDelay = 200;
        brushEnabled = false;
        brushTouchActive = false;
        drawCanvas = null;
        maskCanvas = null;
        drawBitmap = null;
        maskBitmap = null;
        originalBitmap = null;
        resultBitmap = null;
        stickerDrawable = null;
        paint = null;
        alphaPaint = null;
        shadowPaint = null;
        borderPath = null;
        defaultBrushSize = 150;
        defaultBrushBorder = 2;
        defaultBlurRadius = 30.0F;
        brushSize = 150;
        brushBorder = 2;
        blurRadius = 30.0F;
        brushColor = -1;
        canvasOffsetX = 0.0F;
        canvasOffsetY = 0.0F;
        canvasLeft = 0;
        canvasTop = 0;
        canvasRight = 0;
        canvasBottom = 0;
        // Tap counting starts at 1 so the first touch already counts as one tap.
        tapCount = 1;
        // Negative coordinates mark that no previous touch point has been recorded yet, paired
        // with isFirstTouch.
        previousX = -1.0F;
        previousY = -1.0F;
        isFirstTouch = true;
        stickerTranslateX = 0.0F;
        stickerTranslateY = 0.0F;
        stickerRotation = 0.0F;
        rotationOffset = 0.0F;
        scaleOffset = 0.0F;
        currentScaleX = 1.0F;
        currentScaleY = 1.0F;
        previousScaleX = 1.0F;
        previousScaleY = 1.0F;
        canvasSnappingEnabled = true;
        canvasGridlinesEnabled = true;
        componentGridlinesEnabled = true;
        componentSnappingEnabled = true;
        hapticEnabled = true;
        safeAreaEnabled = false;
        borderPaint = new Paint();
        snappedLeft = false;
        snappedTop = false;
        snappedRight = false;
        snappedBottom = false;
        snappedCenterX = false;
        snappedCenterY = false;
        snappedRotation = false;
        snapOffsetX = 0.0F;
        snapOffsetY = 0.0F;
        // Snap thresholds and rotationSnapThreshold are in the same units as the touch coordinates
        // they are compared with; 30 means a sticker within 30 of a guide is pulled onto it.
        snapThresholdX = 30;
        snapThresholdY = 30;
        borderStrokeWidth = 4.0F;
        dashedHighlightStrokeWidth = 2.0F;
        dashedStrokeWidth = 2.0F;
        thickStrokeWidth = 6.0F;
        thinStrokeWidth = 3.0F;
        rotationSnapThreshold = 30;
        Boolean falseValue = Boolean.FALSE;
        firstGuideVisible = falseValue;
        firstGuideStartX = 0.0F;
        firstGuideStartY = 0.0F;
        firstGuideEndX = 0.0F;
        firstGuideEndY = 0.0F;
        secondGuideVisible = falseValue;
        secondGuideStartX = 0.0F;
        secondGuideStartY = 0.0F;
        secondGuideEndX = 0.0F;
        secondGuideEndY = 0.0F;
        thirdGuideVisible = falseValue;
        thirdGuideStartX = 0.0F;
        thirdGuideStartY = 0.0F;
        thirdGuideEndX = 0.0F;
        thirdGuideEndY = 0.0F;
        fourthGuideVisible = falseValue;
        fourthGuideStartX = 0.0F;
        fourthGuideStartY = 0.0F;
        fourthGuideEndX = 0.0F;
        fourthGuideEndY = 0.0F;
        fifthGuideVisible = falseValue;
        fifthGuideStartX = 0.0F;
        fifthGuideStartY = 0.0F;
        fifthGuideEndX = 0.0F;
        fifthGuideEndY = 0.0F;
        sixthGuideVisible = falseValue;
        sixthGuideStartX = 0.0F;
        sixthGuideStartY = 0.0F;
        sixthGuideEndX = 0.0F;
        sixthGuideEndY = 0.0F;
        alignedLeft = false;
        alignedRight = false;
        alignedTop = false;
        alignedBottom = false;
        alignedCenterX = false;
        alignedCenterY = false;
        currentZoom = 1.0F;
        isZoomed = false;
        snapMatrix = new Matrix();
        inverseMatrix = new Matrix();
        snapCanvas = new Canvas();
        glowCanvas = new Canvas();
        snapPaint = new Paint(1);
        glowPaint = new Paint(1);
        safeAreaLeft = 0.0F;
        safeAreaTop = 0.0F;
        safeAreaRight = 0.0F;
        safeAreaBottom = 0.0F;
        safeAreaWidth = 0.0F;
        safeAreaHeight = 0.0F;
        guideLines = new ArrayList<>();
        this.context = context;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        try {
            // Attribute indices are positions inside Styleables.StickerView, so reordering that
            // attribute array changes which value each getBoolean, getInteger or getColor call
            // reads.
            typedArray = context.obtainStyledAttributes(attrs, Styleables.StickerView);
            this.isClickCandidate = typedArray.getBoolean(6, false);
            isSnapEnabled = typedArray.getBoolean(5, false);
            bringToFrontEnabled = typedArray.getBoolean(4, false);
            typedArray.getInteger(0, 3);
            typedArray.getInteger(3, 5);
            borderPaint2.setAntiAlias(true);
            borderPaint2.setColor(typedArray.getColor(1, -16777216));
            borderPaint2.setAlpha(typedArray.getInteger(0, 255));
            Paint.Style strokeStyle = Paint.Style.STROKE;
            borderPaint2.setStyle(strokeStyle);
            borderPaint2.setStrokeWidth(borderStrokeWidth);
            borderPaint2.setAntiAlias(true);
            clearPaint.setAntiAlias(true);
            clearPaint.setStrokeWidth(thinStrokeWidth);
            clearPaint.setColor(-65536);
            clearPaint.setAlpha(typedArray.getInteger(0, 255));
            Paint.Style fillStyle = Paint.Style.FILL_AND_STROKE;
            clearPaint.setStyle(fillStyle);
            clearPaint.setAntiAlias(true);
            borderPaint.setAntiAlias(true);
            borderPaint.setStrokeWidth(thickStrokeWidth);
            borderPaint.setColor(-65536);
            borderPaint.setAlpha(typedArray.getInteger(0, 255));
            borderPaint.setStyle(fillStyle);
            borderPaint.setAntiAlias(true);
            dashedPaint.setAlpha(255);
            dashedPaint.setStrokeWidth(dashedStrokeWidth);
            dashedPaint.setColor(-65536);
            dashedPaint.setStyle(fillStyle);
            // Dash pattern of 10 on and 5 off, starting at phase 0, so every dashed guide begins
            // with a full dash at its start point.
            dashedPaint.setPathEffect(new DashPathEffect(new float[]{10.0F, 5.0F}, 0.0F));
            dashedHighlightPaint.setAlpha(255);
            dashedHighlightPaint.setStrokeWidth(dashedHighlightStrokeWidth);
            dashedHighlightPaint.setColor(-65536);
            dashedHighlightPaint.setStyle(fillStyle);
            dashedHighlightPaint.setPathEffect(new DashPathEffect(new float[]{10.0F, 5.0F}, 0.0F));
            snapPaint.setAntiAlias(true);
            snapPaint.setAlpha(255);
            glowPaint.setAntiAlias(true);
            glowPaint.setAlpha(255);
            maskCanvas = new Canvas();
            drawCanvas = new Canvas();
            clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
            // Eraser stroke: removes destination pixels where drawn
            Paint eraser = new Paint();
            this.paint = eraser;
            eraser.setXfermode(null);
            eraser.setMaskFilter(null);
            eraser.setColorFilter(null);
            eraser.setAntiAlias(true);
            eraser.setFilterBitmap(true);
            eraser.setStyle(strokeStyle);
            Paint.Join join = Paint.Join.ROUND;
            eraser.setStrokeJoin(join);
            Paint.Cap cap = Paint.Cap.ROUND;
            eraser.setStrokeCap(cap);
            // DST_OUT keeps the destination only where this stroke has no coverage, so anything
            // drawn with this paint cuts transparent holes into the target bitmap, with round caps
            // and joins giving soft-edged strokes.
            eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Paint shadow = new Paint();
            shadowPaint = shadow;
            shadow.setXfermode(null);
            shadow.setMaskFilter(null);
            shadow.setColorFilter(null);
            shadow.setAntiAlias(true);
            shadow.setStyle(strokeStyle);
            shadow.setStrokeJoin(join);
            shadow.setStrokeCap(cap);
            shadow.setColor(-16777216);
            Paint alpha = new Paint();
            alphaPaint = alpha;
            alpha.setAntiAlias(true);
            alpha.setStyle(strokeStyle);
            alpha.setStrokeJoin(join);
            alpha.setStrokeCap(cap);
            alpha.setColor(brushColor);
            // Corner radius follows the brush size at construction time: with brushSize 150 the
            // path corners are rounded by 37.5 pixels. Changing brushSize later does not update
            // this effect.
            alpha.setPathEffect(new CornerPathEffect(brushSize / 4.0F));
            borderPath = new Path();
            new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
            addIcons();
            canvasHelper = new BitmapFilterProcessor(context);
            // These flags are read once when the view is built, so preference changes made
            // afterwards only take effect for views created later.
            canvasSnappingEnabled = SessionManager.getInstanceG().prefs.getBoolean("is_canvas_snapping_enable", true);
            canvasGridlinesEnabled = SessionManager.getInstanceG().prefs.getBoolean("is_canvas_gridlines_enable", true);
            componentGridlinesEnabled = SessionManager.getInstanceG().prefs.getBoolean("is_component_gridlines_enable", true);
            componentSnappingEnabled = SessionManager.getInstanceG().prefs.getBoolean("is_component_snapping_enable", true);
            hapticEnabled = SessionManager.getInstanceG().prefs.getBoolean("is_haptic_enable", true);
            safeAreaEnabled = SessionManager.getInstanceG().prefs.getBoolean("is_safe_area_enable", false);
        } catch (Throwable throwable) {
            if (typedArray != null) {
                typedArray.recycle();
            }
            throw throwable;
        }
        // Reached only when the try block finished, so typedArray is non-null here;
        // obtainStyledAttributes either returned a value or threw into the catch above.
        typedArray.recycle();
    }

    /**
     * Arithmetic is done in double and only the result is cast to float. Equal points give 0.
     */
    public static float calculateDistance(float x1, float y1, float x2, float y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Uses only the first two pointers. A null event or a single-finger event gives 0, which
     * callers must not divide by when computing a scale ratio.
     */
    public static float calculateDistance(MotionEvent event) {
        if (event != null && event.getPointerCount() >= 2) {
            return calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        }
        return 0.0F;
    }

    /**
     * Angle in degrees in the range -180 to 180, measured from the second point to the first. For
     * example, (1,1) against (0,0) gives 45, and swapping the points gives -135.
     */
    public static float calculateRotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }

    /**
     * Returns 0 for a null or single-pointer event, which cannot be told apart from a real
     * horizontal pinch.
     */
    public static float calculateRotation(MotionEvent event) {
        if (event != null && event.getPointerCount() >= 2) {
            return calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        }
        return 0.0F;
    }

    /**
     * Supports fewer names than getBlendMode. Any unknown name, including names getBlendMode does
     * handle such as "Exclusion", falls back to SRC. A null name throws, because switch on a
     * String dereferences it.
     */
    public static PorterDuff.Mode getPorterDuffMode(String name) {
        PorterDuff.Mode mode;
        switch (name) {
            case "Screen":
                mode = PorterDuff.Mode.SCREEN;
                break;
            case "None":
                mode = PorterDuff.Mode.SRC;
                break;
            case "Overlay":
                mode = PorterDuff.Mode.OVERLAY;
                break;
            case "Multiply":
                mode = PorterDuff.Mode.MULTIPLY;
                break;
            case "Lighten":
                mode = PorterDuff.Mode.LIGHTEN;
                break;
            case "Darken":
                mode = PorterDuff.Mode.DARKEN;
                break;
            default:
                mode = PorterDuff.Mode.SRC;
                break;
        }
        return mode;
    }

    /**
     * Index 2 of the row-major 3x3 values is MTRANS_X and index 5 is MTRANS_Y. Each call allocates
     * a new array.
     */
    public static float getMatrixTranslateX(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[2];
    }

    public static float getMatrixTranslateY(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[5];
    }

    // Helper to create a deep copy of drawable
    public static Drawable copyDrawable(Drawable drawable) {
        // Returns null when the drawable has no constant state. mutate() keeps later changes to
        // the copy, such as alpha or a color filter, from reaching other drawables that share the
        // same state.
        return drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : null;
    }

    public static void applyBlendFilter(CustomImageView view, String blendName) {
        // A null blendName throws here; only the view is null-checked.
        if (view != null && !blendName.isEmpty()) {
            view.setStickerBlendFilter(blendName);
        }
    }

    /**
     * Unlike getPorterDuffMode, an unknown name returns null here, so callers must check for null
     * before passing the result to a paint. A null name throws.
     */
    public static BlendMode getBlendMode(String name) {
        BlendMode mode;
        switch (name) {
            case "Screen":
                mode = BlendMode.SCREEN;
                break;
            case "Exclusion":
                mode = BlendMode.EXCLUSION;
                break;
            case "Difference":
                mode = BlendMode.DIFFERENCE;
                break;
            case "Softlight":
                mode = BlendMode.SOFT_LIGHT;
                break;
            case "None":
                mode = BlendMode.SRC;
                break;
            case "Color":
                mode = BlendMode.COLOR;
                break;
            case "Overlay":
                mode = BlendMode.OVERLAY;
                break;
            case "Multiply":
                mode = BlendMode.MULTIPLY;
                break;
            case "Hardlight":
                mode = BlendMode.HARD_LIGHT;
                break;
            case "Lighten":
                mode = BlendMode.LIGHTEN;
                break;
            case "Darken":
                mode = BlendMode.DARKEN;
                break;
            default:
                mode = null;
                break;
        }
        return mode;
    }

    // Average of the two values, each rescaled from its source size to the target size
    public static float averageScaledValue(float x, int target, float y, int sourceX, int sourceY) {
        float targetSize = target;
        return (targetSize * y / sourceY + x * targetSize / sourceX) / 2.0F;
    }

    // True when the array is not a 3x3 matrix or all of its values are zero
    public static boolean isEmptyMatrix(float[] values) {
        if (values.length == 9) {
            boolean hasNonZero = false;
            for (float value : values) {
                // Negative zero also compares equal to 0.0, so it counts as empty.
                if (value != 0.0) {
                    hasNonZero = true;
                }
            }
            return !hasNonZero;
        }
        return true;
    }

    /**
     * Reads only the four corner y values (odd indices 1 to 7) of each array and compares them
     * after rounding to whole numbers. The length check accepts arrays shorter than 8, which then
     * throw when indexed. A null first array throws, while a null second array returns 0.
     */
    public static float getMaxY(float[] first, float[] second) {
        float max;
        if (first.length > 0 && first.length <= 16 && second != null && second.length > 0 && second.length <= 16) {
            float firstY0 = first[1];
            float firstY1 = first[3];
            float firstY2 = first[5];
            float firstY3 = first[7];
            float secondY0 = second[1];
            float secondY1 = second[3];
            float secondY2 = second[5];
            float secondY3 = second[7];
            max = Math.max((float) Math.max(Math.max(Math.round(firstY0), Math.round(firstY1)),
                    Math.max(Math.round(firstY2), Math.round(firstY3))),
                    (float) Math.max(Math.max(Math.round(secondY0), Math.round(secondY1)), Math.max(Math.round(secondY2), Math.round(secondY3))));
        } else {
            max = 0.0F;
        }
        return max;
    }

    /**
     * Same as getMaxY but uses the corner x values at even indices 0 to 6; the edge midpoints are
     * ignored.
     */
    public static float getMaxX(float[] first, float[] second) {
        float max;
        if (first.length > 0 && first.length <= 16 && second != null && second.length > 0 && second.length <= 16) {
            float firstX0 = first[0];
            float firstX1 = first[2];
            float firstX2 = first[4];
            float firstX3 = first[6];
            float secondX0 = second[0];
            float secondX1 = second[2];
            float secondX2 = second[4];
            float secondX3 = second[6];
            max = Math.max((float) Math.max(Math.max(Math.round(firstX0), Math.round(firstX1)),
                    Math.max(Math.round(firstX2), Math.round(firstX3))),
                    (float) Math.max(Math.max(Math.round(secondX0), Math.round(secondX1)), Math.max(Math.round(secondX2), Math.round(secondX3))));
        } else {
            max = 0.0F;
        }
        return max;
    }

    // Corners and edge midpoints of the view, as x/y pairs
    public static float[] getViewPoints(View view) {
        float[] points = new float[16];
        float width = view.getWidth();
        float height = view.getHeight();
        points[0] = view.getX() + 0.0F;
        points[1] = view.getY() + 0.0F;
        points[2] = view.getX() + width;
        points[3] = view.getY() + 0.0F;
        points[4] = view.getX() + 0.0F;
        points[5] = view.getY() + height;
        points[6] = view.getX() + width;
        points[7] = view.getY() + height;
        float halfWidth = width / 2.0F;
        points[8] = view.getX() + halfWidth;
        points[9] = view.getY() + 0.0F;
        points[10] = view.getX() + width;
        float halfHeight = height / 2.0F;
        points[11] = view.getY() + halfHeight;
        points[12] = view.getX() + halfWidth;
        points[13] = view.getY() + height;
        points[14] = view.getX() + 0.0F;
        points[15] = view.getY() + halfHeight;
        return points;
    }

    /**
     * Identical to getMaxY except the second array is not null-checked, so null throws instead of
     * returning 0.
     */
    public static float getMaxYUnchecked(float[] first, float[] second) {
        float max;
        if (first.length > 0 && first.length <= 16 && second.length > 0 && second.length <= 16) {
            float firstY0 = first[1];
            float firstY1 = first[3];
            float firstY2 = first[5];
            float firstY3 = first[7];
            float secondY0 = second[1];
            float secondY1 = second[3];
            float secondY2 = second[5];
            float secondY3 = second[7];
            max = Math.max((float) Math.max(Math.max(Math.round(firstY0), Math.round(firstY1)),
                    Math.max(Math.round(firstY2), Math.round(firstY3))),
                    (float) Math.max(Math.max(Math.round(secondY0), Math.round(secondY1)), Math.max(Math.round(secondY2), Math.round(secondY3))));
        } else {
            max = 0.0F;
        }
        return max;
    }

    /**
     * Like getMaxX, but a null second array throws rather than giving 0.
     */
    public static float getMaxXUnchecked(float[] first, float[] second) {
        float max;
        if (first.length > 0 && first.length <= 16 && second.length > 0 && second.length <= 16) {
            float firstX0 = first[0];
            float firstX1 = first[2];
            float firstX2 = first[4];
            float firstX3 = first[6];
            float secondX0 = second[0];
            float secondX1 = second[2];
            float secondX2 = second[4];
            float secondX3 = second[6];
            max = Math.max((float) Math.max(Math.max(Math.round(firstX0), Math.round(firstX1)),
                    Math.max(Math.round(firstX2), Math.round(firstX3))),
                    (float) Math.max(Math.max(Math.round(secondX0), Math.round(secondX1)), Math.max(Math.round(secondX2), Math.round(secondX3))));
        } else {
            max = 0.0F;
        }
        return max;
    }

    /**
     * Minimum over the rounded corner y values of both arrays. Returns 0 when the length check
     * fails, which can be confused with a real top edge at 0.
     */
    public static float getMinY(float[] first, float[] second) {
        float min;
        if (first.length > 0 && first.length <= 16 && second != null && second.length > 0 && second.length <= 16) {
            float firstY0 = first[1];
            float firstY1 = first[3];
            float firstY2 = first[5];
            float firstY3 = first[7];
            float secondY0 = second[1];
            float secondY1 = second[3];
            float secondY2 = second[5];
            float secondY3 = second[7];
            min = Math.min((float) Math.min(Math.min(Math.round(firstY0), Math.round(firstY1)),
                    Math.min(Math.round(firstY2), Math.round(firstY3))),
                    (float) Math.min(Math.min(Math.round(secondY0), Math.round(secondY1)), Math.min(Math.round(secondY2), Math.round(secondY3))));
        } else {
            min = 0.0F;
        }
        return min;
    }

    /**
     * Minimum over the rounded corner x values of both arrays, with the same length and null rules
     * as getMaxX.
     */
    public static float getMinX(float[] first, float[] second) {
        float min;
        if (first.length > 0 && first.length <= 16 && second != null && second.length > 0 && second.length <= 16) {
            float firstX0 = first[0];
            float firstX1 = first[2];
            float firstX2 = first[4];
            float firstX3 = first[6];
            float secondX0 = second[0];
            float secondX1 = second[2];
            float secondX2 = second[4];
            float secondX3 = second[6];
            min = Math.min((float) Math.min(Math.min(Math.round(firstX0), Math.round(firstX1)),
                    Math.min(Math.round(firstX2), Math.round(firstX3))),
                    (float) Math.min(Math.min(Math.round(secondX0), Math.round(secondX1)), Math.min(Math.round(secondX2), Math.round(secondX3))));
        } else {
            min = 0.0F;
        }
        return min;
    }

    /**
     * Like getMinY, but a null second array throws.
     */
    public static float getMinYUnchecked(float[] first, float[] second) {
        float min;
        if (first.length > 0 && first.length <= 16 && second.length > 0 && second.length <= 16) {
            float firstY0 = first[1];
            float firstY1 = first[3];
            float firstY2 = first[5];
            float firstY3 = first[7];
            float secondY0 = second[1];
            float secondY1 = second[3];
            float secondY2 = second[5];
            float secondY3 = second[7];
            min = Math.min((float) Math.min(Math.min(Math.round(firstY0), Math.round(firstY1)),
                    Math.min(Math.round(firstY2), Math.round(firstY3))),
                    (float) Math.min(Math.min(Math.round(secondY0), Math.round(secondY1)), Math.min(Math.round(secondY2), Math.round(secondY3))));
        } else {
            min = 0.0F;
        }
        return min;
    }
}
