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

import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.util.Log;
import java.util.Objects;
import unnamed.BlurFilter;
import unnamed.DrawableSticker;
import android.graphics.Color;
import java.util.Iterator;
import unnamed.AppUtils;
import unnamed.EditorDefaults;
import unnamed.StickerJson;
import unnamed.TextSticker3;
import unnamed.ViewMathUtils;
import unnamed.ColorSticker;
import java.util.List;
import unnamed.WarmthFilter;
import unnamed.SvgSticker;
import unnamed.BrightnessFilter;
import unnamed.DeleteIconEvent;
import unnamed.ContrastFilter;
import unnamed.ExposureFilter;
import unnamed.StickerTouchHandler;
import unnamed.DispatchAdapter;
import unnamed.HighlightShadowFilter;
import unnamed.SaturationFilter;
import unnamed.SharpenFilter;
import unnamed.TextJson2;
import unnamed.StickerTouchListener2;
import unnamed.ColorUtils2;
import unnamed.StickerDrawable;
import unnamed.VignetteFilter;
import unnamed.BlendSettings;
import unnamed.BorderHelper;
import unnamed.FalseColorFilter;
import unnamed.ColorBalanceFilter;
import unnamed.GaussianBlurFilter;
import unnamed.ToneCurveFilter;
import unnamed.SobelThresholdFilter;
import unnamed.ImageDecoder;
import unnamed.ImageSource2;
import unnamed.KernelTransformation;
import unnamed.LayerPanel;
import unnamed.LayoutPanel;
import unnamed.LookupFilter;
import unnamed.PictogramSticker;
import unnamed.SwirlFilter;
import unnamed.ShadowSettings;
import unnamed.SphereRefractionFilter;
import unnamed.ColorMatrixFilter;
import unnamed.CrosshatchFilter;
import unnamed.DilationFilter;
import unnamed.ToonFilter;
import unnamed.ZoomBlurFilter;
import android.os.Build;
import java.util.Arrays;
import unnamed.PaintUtils;
import unnamed.StickerPlacementTask4;
import unnamed.AssetUtils;
import unnamed.StickerJson2;
import unnamed.StickerPlacementTask;
import unnamed.StickerPlacementTask2;
import unnamed.StickerUpdateTask2;
import java.util.WeakHashMap;
import unnamed.MatrixUtils;
import unnamed.ViewHelper;
import java.util.Random;
import unnamed.TextSticker;
import unnamed.ListUtils;
import unnamed.ImageStickerData;
import unnamed.StickerPlacementTask3;
import unnamed.StickerUpdateTask;
import java.util.Collections;
import android.graphics.PorterDuffColorFilter;
import android.os.SystemClock;
import android.view.HapticFeedbackConstants;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import unnamed.StickerAddTask;
import unnamed.StickerApplyTask;
import unnamed.StickerLink;
import android.content.res.Resources;
import android.widget.ImageView;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.SweepGradient;
import unnamed.GradientBuilder;
import unnamed.GradientColor;
import unnamed.StickerRestoreTask;
import unnamed.StickerDrawableCallback;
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
    public StickerEventListener stickerListener;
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
    public final ArrayList<Sticker> stickers;
    public final ArrayList<StickerIcon> icons;
    // The image views placed in frames, in the order they were added.
    public ArrayList<CustomImageView> history = new ArrayList<>();
    public final Paint borderPaint2;
    public final Paint clearPaint;
    public final Paint dashedPaint;
    public final Paint dashedHighlightPaint;
    public final RectF stickerRect;
    public final Matrix sizeMatrix;
    public final Matrix drawMatrix;
    public final Matrix stickerMatrix;
    public final float[] stickerPoints;
    public final float[] boundPoints;
    public final float[] point;
    public PointF midPoint;
    public final float[] touchPoint;
    public final float[] mappedPoint;
    public PointF touchMidPoint;
    public float oldDistance;
    public float oldRotation;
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
    public float lastTouchX;
    public float lastTouchY;
    public boolean dragging = false;
    public boolean showBorder;
    public Bitmap scaledMaskBitmap;
    public Bitmap sourceBitmap;
    public Bitmap scaledSourceBitmap;
    public Paint maskPaint;
    public int borderColor;
    public int drawableWidth;
    public int drawableHeight;
    public Paint guidePaint;
    public boolean showVerticalGuide;
    public boolean showHorizontalGuide;
    public float guideStrokeWidth;
    public int guideColor;
    public float startX;
    public float startY;
    public Boolean touchedInside;
    public float deltaX;
    public float deltaY;
    public float stickerCenterX;
    public float stickerCenterY;
    public float currentScale;
    public float strokeOffsetX;
    public float strokeOffsetY;
    public boolean showIcons;
    public boolean hasSelection;
    public float temp = 0.0F;
    public boolean isDragging2 = false;
    public Paint guideLinePaint;
    public float[] bitmapPoints;
    public float baseTextSize;
    public Bitmap blurBitmap;
    public Bitmap mirrorBitmap;
    public int filterValue;
    public int brushType;
    public int anchorEdgeX;
    public float initialWidth;
    public float dragStep;
    public boolean isFlipLocked;
    public boolean isCenterSnapped;
    public boolean isBottomSnapped;
    public boolean flipping;
    public boolean isCenterVerticalSnapped;
    public boolean isCornerSnapped;
    public Boolean hasVerticalLine;
    public float verticalLineStartX;
    public float verticalLineStartY;
    public float verticalLineEndX;
    public float verticalLineEndY;
    public Boolean hasCenterLine = Boolean.FALSE;
    public float centerLineStartX;
    public float centerLineStartY;
    public float centerLineEndX;
    public float centerLineEndY;
    public Boolean hasBottomLine = Boolean.FALSE;
    public float bottomLineStartX;
    public float bottomLineStartY;
    public float bottomLineEndX;
    public float bottomLineEndY;
    public Boolean hasLeftLine = Boolean.FALSE;
    public float leftLineStartX;
    public float leftLineStartY;
    public float leftLineEndX;
    public float leftLineEndY;
    public Boolean hasDiagonalLine;
    public float diagonalLineStartX;
    public float diagonalLineStartY;
    public float diagonalLineEndX;
    public float diagonalLineEndY;
    public Boolean cornerHit = Boolean.FALSE;
    public float centerX1;
    public float centerY1;
    public float centerX2;
    public float centerY2;
    public boolean hasGuideX;
    public boolean hasCenterGuide;
    public boolean hasSnapTarget;
    public boolean hasSnapped;
    public boolean bottomFound;
    public boolean cornerFound;
    public float revertOffsetX;
    public float revertOffsetY;
    public Bitmap backgroundBitmap;
    public boolean isTouchIcon;
    public boolean iconsVisible;
    public Paint auxiliaryLinePaint;
    public float[] tempPoints;
    public Paint highlightGuidePaint;
    public float baseScaleX;
    public float baseScaleY;
    public float baseSpacingHorizontal;
    public float baseSpacingVertical;
    public boolean snapEnabled;
    public boolean guidelinesEnabled;
    public boolean keepInsideEnabled;
    public boolean marginGuidesEnabled;
    public boolean snappedMargin;
    public float marginHorizontal;
    public float marginVertical;
    public float touchTolerance;
    public float touchStartX;
    public float touchStartY;
    public float touchEndX;
    public float touchEndY;
    public boolean stickerOptionsShown;
    public boolean stickerSelected;
    public float baseWidth2 = 0.0F;
    public float baseHeight2 = 0.0F;
    public boolean isLocked;
    public float[] bounds;
    public boolean isShowIcons;
    public float baseScale;
    public int clickCount;
    public boolean drawAtTop;
    public float insetWidth;
    public float insetHeight;
    public int snapLineWidth;
    public float dashWidth;
    public float dashGap;
    public boolean isHapticEnabled;
    public boolean drawAsync;
    public boolean isDrawingEnabled;
    public float screenWidth;
    public float touchDownBoundX;
    public float screenHeight;
    public float touchDownBoundY;
    public float boundX0;
    public float boundY0;
    public float boundX1;
    public float boundY1;
    public float boundX2;
    public float boundY2;
    public float boundX5;
    public float boundY5;
    public float anchorX;
    public float anchorY;
    public float boundX7;
    public float boundY7;
    public Paint dottedBorderPaint;
    public Paint solidBorderPaint;
    public float[] mappedPoints;
    public float[] pointBuffer2;
    public float startScale;
    public int pendingHeight;
    public float touchDownHeight;
    public float touchDownWidth;
    public float flipScaleX;
    public float flipScaleY;
    public float baseSpacingX;
    public float baseSpacingY;
    public float dragRotationFrom;
    public float initialRotationDeg;
    public float currentRotationDeg;
    public float strokeReferenceWidth;
    public boolean pendingResize;
    public Bitmap alphaBitmap;
    public float centerX;
    public float drawStartY;
    public float pointX1;
    public float downX3;
    public float minScale;
    public float downY3;
    public float baseHeight;
    public float baseWidth;
    public boolean dragging2;
    public float downDistance;
    public Bitmap maskBitmap2;
    public Bitmap deleteBitmap;
    public Bitmap scaledOriginalBitmap;
    public float brushCenterX;
    public float brushCenterY;
    public int maskEdgeWidth;
    public float snapMinY;
    public float downX4;
    public Boolean enabledFlag = Boolean.FALSE;
    public float downX2;
    public float downY2;
    public Boolean guideFlag;
    public float previousWidth;
    public float newWidth;
    public float newHeight;
    public float scaledStrokeWidth;
    public int touchMode;
    public int stickerMode;
    public int canvasPaddingX;
    public float maxScale;
    public boolean snapEnabled2;
    public float initialAngle;
    public float startAngle;
    public float cornerX1;
    public float bottomEdgeHandle;
    public float cornerX2;
    public float bottomSnapX;
    public float cornerY1;
    public float anchorDeltaX;
    public float anchorDeltaY;
    public float baseX;
    public float baseY;
    public boolean renderAsync = false;
    public float boundX;
    public float moveX;
    public float moveY;
    public Boolean showGuideX;
    public float mDownX;
    public float mDownY;
    public float snapMinX;
    public float snapMaxX;
    public float snapVertical;
    public float snapRange;
    public Boolean hasGuide;
    public float minLeftX;
    public float minLowY;
    public boolean hasAdjustedDrag;
    public float mopRadius;
    public int canvasWidth;
    public boolean isBrushShown;
    public int mopRepeatMode;
    public int viewIndex;
    public boolean isSnapToShow;
    public float mopPreviewRadius;
    public boolean isBoundsLocked;
    public boolean isSnapEnabled2;
    public boolean isConstrainToBounds;
    public float bottomHandle;
    public Boolean bottomHit = Boolean.FALSE;
    public float snapX;
    public float bottomEdgeEnd;
    public float x = 0.0F;
    public long lastTouchTime;
    public float bottomEdgeStart;
    public float snapY;
    public float snapXf;
    public float snapX2;
    public float diagonalLineStart;
    public float diagonalLineEnd;
    public boolean isBottomEdge;

    public float leftX;
    public float topY;
    public float rightX;
    public float bottomY;
    public boolean hasGuided;
    public boolean hasCenterGuideX;
    public boolean isTouchLocked;
    public float downX1;
    public float downY1;
    public Bitmap flipBitmap;
    public boolean touchActive;
    public Boolean hasEdgeLine;
    public boolean hasTopGuide;
    public boolean hasDiagonalGuide;
    public boolean hasCornerGuide;
    public float startDistance;
    public float startRotation;
    public float midPointX;
    public float midPointY;
    public float guideStartX;
    public float guideStartY;
    public float guideEndX;
    public float guideEndY;
    public float sideYStart;
    public float sideYEnd;
    public float sideXStart;
    public float sideXEnd;
    public float lastRotation;
    public boolean hasMoved = false;
    public boolean hasScaled = false;
    public boolean hasFilter;
    public boolean isTouchHandled;
    public Paint brushPreviewPaint;
    public float blurRadius2;
    public int selectedIndex;
    public float startScaleX;
    public float startScaleY;
    public float startSpacingHorizontal;
    public float startSpacingVertical;
    public boolean isCanvasSnapping;
    public boolean isCanvasGridlines;
    public boolean isComponentGridlines;
    public boolean isComponentSnapping;
    public boolean isSafeAreaEnabled;
    public float snapOffset;
    public float lastSnapX;
    public float lastSnapY;
    public float bottomLineY;
    public float centerLineX;
    public float centerLineY;
    public boolean isSnapped;
    public boolean isInsideSticker;
    public boolean moveBoundsHit = false;
    public int maskingPointerColor;
    public int iteratorResetBitmap;
    public float topEdgeBottom;
    public boolean snappedAlready;
    public float rightEdgeLastX;
    public float oldDist;
    public boolean isFromFragment;
    public float calculateAngle;
    public float currentMoveX;
    public float currentMoveY;
    public float lastScale;
    public float baseWidth1 = 0.0f;
    public float baseHeight1 = 0.0f;
    public float upX;
    public float upY;
    public boolean currentCenterLine;
    public boolean currentDiagonalLine;
    public float originalDx;
    public float originalDy;
    public float initialRotation;
    public float rotationAngle;
    public float previousRotationAngle;
    public float oldSlope;
    public float edgeDistance;
    public float newDistance;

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
        drawMatrix = new Matrix();
        stickerMatrix = new Matrix();
        // Sixteen floats hold eight x/y pairs: four corners followed by four edge midpoints, in
        // the same layout getViewPoints fills.
        stickerPoints = new float[16];
        boundPoints = new float[16];
        point = new float[2];
        midPoint = new PointF();
        touchPoint = new float[2];
        mappedPoint = new float[2];
        touchMidPoint = new PointF();
        oldDistance = 0.0F;
        oldRotation = 0.0F;
        // Mode 5 is the idle value the touch handling starts from; NONE (0) is a separate
        // constant.
        touchMode = 5;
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
        // The page takes touches from the start; setTouchEnable turns them off for the view that
        // is not being edited.
        touchActive = true;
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
        snapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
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
            clearPaint.setColor(Color.RED);
            clearPaint.setAlpha(typedArray.getInteger(0, 255));
            Paint.Style fillStyle = Paint.Style.FILL_AND_STROKE;
            clearPaint.setStyle(fillStyle);
            clearPaint.setAntiAlias(true);
            borderPaint.setAntiAlias(true);
            borderPaint.setStrokeWidth(thickStrokeWidth);
            borderPaint.setColor(Color.RED);
            borderPaint.setAlpha(typedArray.getInteger(0, 255));
            borderPaint.setStyle(fillStyle);
            borderPaint.setAntiAlias(true);
            dashedPaint.setAlpha(255);
            dashedPaint.setStrokeWidth(dashedStrokeWidth);
            dashedPaint.setColor(Color.RED);
            dashedPaint.setStyle(fillStyle);
            // Dash pattern of 10 on and 5 off, starting at phase 0, so every dashed guide begins
            // with a full dash at its start point.
            dashedPaint.setPathEffect(new DashPathEffect(new float[]{10.0F, 5.0F}, 0.0F));
            dashedHighlightPaint.setAlpha(255);
            dashedHighlightPaint.setStrokeWidth(dashedHighlightStrokeWidth);
            dashedHighlightPaint.setColor(Color.RED);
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
            shadow.setColor(Color.BLACK);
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
            canvasSnappingEnabled = SessionManager.getInstanceG().preferences.getBoolean("is_canvas_snapping_enable", true);
            canvasGridlinesEnabled = SessionManager.getInstanceG().preferences.getBoolean("is_canvas_gridlines_enable", true);
            componentGridlinesEnabled = SessionManager.getInstanceG().preferences.getBoolean("is_component_gridlines_enable", true);
            componentSnappingEnabled = SessionManager.getInstanceG().preferences.getBoolean("is_component_snapping_enable", true);
            hapticEnabled = SessionManager.getInstanceG().preferences.getBoolean("is_haptic_enable", true);
            safeAreaEnabled = SessionManager.getInstanceG().preferences.getBoolean("is_safe_area_enable", false);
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
    public static Drawable cloneDrawable(Drawable drawable) {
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
    public static boolean isZeroMatrix(float[] values) {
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


    // Smallest rounded x coordinate among the corner points of both bound arrays.
    public static float minBoundCorner(float[] first, float[] second) {
        float min;
        // Only arrays of 1 to 16 entries are read, and indexes 0, 2, 4 and 6 are taken as the four
        // corner x values, so an array shorter than 8 still throws; any other length gives 0.
        if (first.length > 0 && first.length <= 16 && second.length > 0 && second.length <= 16) {
            float firstX0 = first[0];
            float firstX1 = first[2];
            float firstX2 = first[4];
            float firstX3 = first[6];
            float secondX0 = second[0];
            float secondX1 = second[2];
            float secondX2 = second[4];
            float secondX3 = second[6];
            // Each x is rounded to an int before comparing, so corners at 10.4 and 9.6 both count
            // as 10.
            min = Math.min((float) Math.min(Math.min(Math.round(firstX0), Math.round(firstX1)),
                    Math.min(Math.round(firstX2), Math.round(firstX3))),
                    (float) Math.min(Math.min(Math.round(secondX0), Math.round(secondX1)),
                            Math.min(Math.round(secondX2), Math.round(secondX3))));
        } else {
            min = 0.0F;
        }
        return min;
    }

    /**
     * Scale is taken as the length of the first matrix column, sqrt(values[0]^2 + values[3]^2); a
     * 30 degree rotation at scale 2 gives about 1.73 and 1.0, so the result is 2.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        double scaleXSquared = Math.pow(values[0], 2.0);
        float[] skewValues = new float[9];
        matrix.getValues(skewValues);
        // values[3] is the skew-y entry, so rotation does not change the result, only scale does.
        return (float) Math.sqrt(Math.pow(skewValues[3], 2.0) + scaleXSquared);
    }

    // Paints the drawable over the opaque pixels of the bitmap.
    public static Bitmap applyDrawableTexture(Bitmap bitmap, Drawable drawable) {
        // The result always has the size of the bitmap, whatever the size of the texture.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap texture;
        // A BitmapDrawable's own bitmap is used at its native size; any other drawable is first
        // drawn into a new bitmap sized like the target.
        if (drawable instanceof BitmapDrawable) {
            texture = ((BitmapDrawable) drawable).getBitmap();
        } else {
            texture = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas textureCanvas = new Canvas(texture);
            drawable.setBounds(0, 0, textureCanvas.getWidth(), textureCanvas.getHeight());
            drawable.draw(textureCanvas);
        }
        Paint paint = new Paint();
        if (texture != null) {
            // CLAMP repeats the texture's edge pixels when the texture is smaller than the target.
            Shader.TileMode mode = Shader.TileMode.CLAMP;
            BitmapShader shader = new BitmapShader(texture, mode, mode);
            // SRC_ATOP keeps the destination's alpha, so the texture only shows where the base
            // bitmap already has pixels.
            PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
            paint.setFilterBitmap(true);
            paint.setAntiAlias(true);
            paint.setXfermode(null);
            paint.setXfermode(xfermode);
            paint.setShader(shader);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The base must be drawn first, because SRC_ATOP takes its coverage from what is already
        // on the canvas.
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
        // When the texture is null the paint has no shader or xfermode, so this covers the whole
        // bitmap with the default opaque black paint.
        canvas.drawRect(0.0F, 0.0F, width, height, paint);
        return result;
    }

    // Draws the overlay only where the base bitmap is opaque.
    public static Bitmap overlayBitmap(Bitmap base, Bitmap overlay) {
        // The result takes the size of the base; overlay pixels outside it are dropped.
        int width = base.getWidth();
        int height = base.getHeight();
        overlay.getWidth();
        overlay.getHeight();
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setXfermode(null);
        paint.setXfermode(xfermode);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(base, new Matrix(), null);
        // The overlay is drawn at the origin with no scaling, so it has to be aligned with the
        // base already.
        canvas.drawBitmap(overlay, 0.0F, 0.0F, paint);
        return result;
    }

    /**
     * Multiplies each of the nine matrix values by scaleFactor / scaleFactor2; for example 2 and 4
     * turn a translate of 100 into 50.
     */
    public static float[] scaleMatrixValues(float scaleFactor, float scaleFactor2, float[] values) {
        // Returns null unless the array has exactly nine values and both factors are positive,
        // which also keeps the division from being by zero.
        if (values != null && values.length == 9 && scaleFactor > 0.0F && scaleFactor2 > 0.0F) {
            float[] scaled = new float[9];
            float value0 = values[0];
            // Zero entries are copied as they are, so zero stays zero either way.
            if (value0 != 0.0) {
                scaled[0] = value0 * scaleFactor / scaleFactor2;
            } else {
                scaled[0] = value0;
            }
            float value1 = values[1];
            if (value1 != 0.0) {
                scaled[1] = value1 * scaleFactor / scaleFactor2;
            } else {
                scaled[1] = value1;
            }
            float value2 = values[2];
            if (value2 != 0.0) {
                scaled[2] = value2 * scaleFactor / scaleFactor2;
            } else {
                scaled[2] = value2;
            }
            float value3 = values[3];
            if (value3 != 0.0) {
                scaled[3] = value3 * scaleFactor / scaleFactor2;
            } else {
                scaled[3] = value3;
            }
            float value4 = values[4];
            if (value4 != 0.0) {
                scaled[4] = value4 * scaleFactor / scaleFactor2;
            } else {
                scaled[4] = value4;
            }
            float value5 = values[5];
            if (value5 != 0.0) {
                scaled[5] = value5 * scaleFactor / scaleFactor2;
            } else {
                scaled[5] = value5;
            }
            float value6 = values[6];
            if (value6 != 0.0) {
                scaled[6] = value6 * scaleFactor / scaleFactor2;
            } else {
                scaled[6] = value6;
            }
            float value7 = values[7];
            if (value7 != 0.0) {
                scaled[7] = value7 * scaleFactor / scaleFactor2;
            } else {
                scaled[7] = value7;
            }
            float value8 = values[8];
            double perspective = value8;
            // The last value is kept when it is 0 or 1, so an affine matrix keeps its perspective
            // value of 1.
            if (perspective != 0.0 && perspective != 1.0) {
                scaled[8] = value8 * scaleFactor / scaleFactor2;
            } else {
                scaled[8] = value8;
            }
            return scaled;
        }
        return null;
    }

    // Rebuilds the current sticker's bitmap from its original drawable and re-applies its effects.
    public final void applyStickerChanges() {
        Objects.toString(this.currentSticker);
        Sticker sticker = this.currentSticker;
        // Only DrawableStickers whose drawable is a BitmapDrawable are rebuilt; anything else
        // leaves the view unchanged.
        if (sticker != null && sticker instanceof DrawableSticker && sticker.getDrawable() instanceof BitmapDrawable) {
            // Work always starts from the original drawable, so effects applied on earlier passes
            // are not stacked again.
            Bitmap bitmap = flipBitmap(((BitmapDrawable) ((DrawableSticker) this.currentSticker).getOriginalDrawable()).getBitmap());
            String stickerFilterName = this.currentSticker.getStickerFilterName();
            BitmapFilterProcessor processor = this.canvasHelper;
            // The filter is applied only when a filter name is set, and only when the processor
            // and the filter group exist and the bitmap is still usable.
            if (stickerFilterName != null && !this.currentSticker.getStickerFilterName().isEmpty()) {
                String filterName = this.currentSticker.getStickerFilterName();
                applyFilter(this.currentSticker.getStickerFilterValue(), filterName);
                if (processor != null) {
                    FilterGroup filter = this.filterGroup;
                    if (filter != null && bitmap != null && !bitmap.isRecycled()) {
                        processor.setFilter(filter);
                        bitmap = processor.applyFilter(bitmap);
                    }
                }
            }
            Bitmap adjusted = applyFilters(bitmap);
            if (adjusted != null && !adjusted.isRecycled()) {
                // The blur setting is stored on a 0 to 100 scale; 50 becomes a BlurFilter of 0.5.
                if (this.currentSticker.getStickerBlurChange() != 0.0F) {
                    float blur = this.currentSticker.getStickerBlurChange() * 0.01F;
                    // This uses the processor without a null check, unlike the filter step above.
                    processor.setFilter(new BlurFilter(blur));
                    adjusted = processor.applyFilter(adjusted);
                }
                // The bitmap before masking and stroke is kept on the sticker, so the mask can
                // later be applied again to unmasked pixels.
                this.currentSticker.setMaskingOriginalBitmap(adjusted);
                if (this.currentSticker.getMaskImage() != null && !this.currentSticker.getMaskImage().isEmpty()) {
                    this.currentSticker.getMaskImage();
                    adjusted = applyMask(BitmapFactory.decodeFile(this.currentSticker.getMaskImage().replace("file://", "")), adjusted);
                } else {
                    // With no mask image, any mask bitmap left from an earlier pass is cleared.
                    this.currentSticker.setMaskBitmap(null);
                }
                Bitmap finalBitmap = this.currentSticker.isStickerStrokeEnable().booleanValue() ? createStrokeBitmap(adjusted) : adjusted;
                this.currentSticker.setDrawable(new BitmapDrawable(getResources(), finalBitmap));
                // The new drawable may have a different size after stroke or mask, so the sticker
                // size is refreshed before the overlays that use it run.
                refreshStickerSize();
                // Order matters here: gradient, pattern, effect and mask color are each applied to
                // the drawable left by the step before, and sticker color and opacity come last.
                if (this.currentSticker.getStickerMaskObGradientColor() != null) {
                    Sticker target = this.currentSticker;
                    applyGradient(target, target.getStickerMaskObGradientColor());
                }
                if (this.currentSticker.getStickerMaskPattern() != null && !this.currentSticker.getStickerMaskPattern().isEmpty()) {
                    Sticker target = this.currentSticker;
                    applyStickerMask(target, target.getStickerMaskPattern(), this.currentSticker.getStickerMaskPatternType());
                }
                if (this.currentSticker.getStickerMaskEffect() != null && !this.currentSticker.getStickerMaskEffect().isEmpty()) {
                    Sticker target = this.currentSticker;
                    setStickerMaskImage(target, target.getStickerMaskEffect());
                }
                // -2 marks that no mask color is set.
                if (this.currentSticker.getStickerMaskColor() != -2) {
                    Sticker target = this.currentSticker;
                    applyStickerColor(target.getStickerMaskColor(), target);
                }
                Sticker target = this.currentSticker;
                setStickerColor(target.getColor(), target);
                Sticker faded = this.currentSticker;
                faded.setAlpha((int) ((DrawableSticker) faded).getOpacity());
            } else if (bitmap != null && !bitmap.isRecycled()) {
                if (this.currentSticker.getStickerBlurChange() != 0.0F) {
                    float blur = this.currentSticker.getStickerBlurChange() * 0.01F;
                    processor.setFilter(new BlurFilter(blur));
                    bitmap = processor.applyFilter(bitmap);
                }
                this.currentSticker.setMaskingOriginalBitmap(bitmap);
                if (this.currentSticker.getMaskImage() != null && !this.currentSticker.getMaskImage().isEmpty()) {
                    bitmap = applyMask(BitmapFactory.decodeFile(this.currentSticker.getMaskImage().replace("file://", "")), bitmap);
                } else {
                    this.currentSticker.setMaskBitmap(null);
                }
                Bitmap finalBitmap = this.currentSticker.isStickerStrokeEnable().booleanValue() ? createStrokeBitmap(bitmap) : bitmap;
                this.currentSticker.setDrawable(new BitmapDrawable(getResources(), finalBitmap));
                refreshStickerSize();
                if (this.currentSticker.getStickerMaskObGradientColor() != null) {
                    Sticker target = this.currentSticker;
                    applyGradient(target, target.getStickerMaskObGradientColor());
                }
                if (this.currentSticker.getStickerMaskPattern() != null && !this.currentSticker.getStickerMaskPattern().isEmpty()) {
                    Sticker target = this.currentSticker;
                    applyStickerMask(target, target.getStickerMaskPattern(), this.currentSticker.getStickerMaskPatternType());
                }
                if (this.currentSticker.getStickerMaskEffect() != null && !this.currentSticker.getStickerMaskEffect().isEmpty()) {
                    Sticker target = this.currentSticker;
                    setStickerMaskImage(target, target.getStickerMaskEffect());
                }
                if (this.currentSticker.getStickerMaskColor() != -2) {
                    Sticker target = this.currentSticker;
                    applyStickerColor(target.getStickerMaskColor(), target);
                }
                Sticker target = this.currentSticker;
                setStickerColor(target.getColor(), target);
                Sticker faded = this.currentSticker;
                faded.setAlpha((int) ((DrawableSticker) faded).getOpacity());
            }
            Sticker shadowSticker = this.currentSticker;
            // The shadow is built after every other effect so that it follows the sticker's final
            // shape.
            if (shadowSticker != null && shadowSticker.isShadowEnable()) {
                Sticker hiddenSticker = this.currentSticker;
                if (hiddenSticker instanceof DrawableSticker && !hiddenSticker.isStickerVisible()) {
                    // The shadow is built from the visible sticker, so show it briefly.
                    ((DrawableSticker) this.currentSticker).showSticker();
                    invalidate();
                    updateStickerShadow();
                    ((DrawableSticker) this.currentSticker).hideSticker();
                } else {
                    updateStickerShadow();
                }
            }
            Sticker rotatedSticker = this.currentSticker;
            // The 3D rotation is drawn last because it works on the fully styled drawable.
            if (rotatedSticker != null && (rotatedSticker.getXrotate() != 0.0F || this.currentSticker.getYrotate() != 0.0F)) {
                ((DrawableSticker) this.currentSticker).draw3DRotation();
            }
            invalidate();
        }
    }

    // Returns the corner x within snapThresholdX of x, or the right-most edge when the sticker is axis-aligned.
    public final float getSnapRight(Sticker sticker, float x) {
        // Returns 0 when the sticker has no mapped mappedPoint or when no corner falls within the
        // threshold, so 0 also means that nothing snapped.
        if (sticker.getMappedBoundPoints() != null) {
            float[] mappedBoundPoints = sticker.getMappedBoundPoints();
            float x0 = mappedBoundPoints[0];
            float x1 = mappedBoundPoints[2];
            float x2 = mappedBoundPoints[4];
            float x3 = mappedBoundPoints[6];
            float angle = Math.round(sticker.getCurrentAngle());
            // At a rounded angle of 0, +/-90 or +/-180 the box lines up with the axes and the
            // right edge is the largest corner x; at any other angle only a single corner can
            // snap. -0.0F equals 0.0F in this test.
            if (angle != -0.0F && angle != -90.0F && angle != -180.0F && angle != 90.0F && angle != 180.0F) {
                int rounded = Math.round(x0);
                int threshold = snapThresholdX;
                int snapped;
                // Corners are checked in order 0 to 3 and the first one within the threshold wins;
                // with a threshold of 5 and a corner at 100, any x from 95 to 105 snaps to 100.
                if (x >= rounded - threshold && x <= Math.round(x0) + threshold) {
                    snapped = Math.round(x0);
                } else if (x >= Math.round(x1) - threshold && x <= Math.round(x1) + threshold) {
                    snapped = Math.round(x1);
                } else if (x >= Math.round(x2) - threshold && x <= Math.round(x2) + threshold) {
                    snapped = Math.round(x2);
                } else {
                    if (!(x >= Math.round(x3) - threshold) || !(x <= Math.round(x3) + threshold)) {
                        return 0.0F;
                    }
                    snapped = Math.round(x3);
                }
                return snapped;
            }
            return Math.max((float) Math.max(Math.round(x0), Math.round(x1)),
                    (float) Math.max(Math.round(x2), Math.round(x3)));
        }
        return 0.0F;
    }

    /** Tells the listener that the selected sticker was moved by a nudge. */
    public final void onStickerMoved() {
        if (this.stickerListener != null) {
            this.stickerListener.onStickerMoved(this.currentSticker);
        }
    }

    /** Tells the listener that the sticker list changed, with the index of the top layer. */
    public final void onStickersChanged() {
        if (this.stickerListener != null) {
            this.stickerListener.onLayerChanged(this.stickers.size() - 1);
        }
    }

    /** Re-reads the current sticker's bounds after its drawable was replaced. */
    public final void refreshStickerSize() {
        if (this.currentSticker instanceof DrawableSticker) {
            DrawableSticker sticker = (DrawableSticker) this.currentSticker;
            sticker.setStickerWidthAndHeight(sticker.getWidth(), sticker.getHeight());
        }
    }

    /** True when the selected sticker belongs to another sticker view's list, not to this one. */
    public final boolean isComeFromDiffSticker() {
        return this.currentSticker != null && !this.stickers.contains(this.currentSticker);
    }

    public final void removeAllStickers() {
        // The list is cleared before the selected sticker is released, and the listener is not
        // told about each removed sticker, unlike with single removal.
        stickers.clear();
        Sticker sticker = this.currentSticker;
        if (sticker != null) {
            sticker.release();
            this.currentSticker = null;
        }
        onStickersChanged();
        invalidate();
    }

    // Cuts the source bitmap (or the sticker's original one) with the given mask.
    public final Bitmap applyMask(Bitmap mask, Bitmap source) {
        Sticker sticker = this.currentSticker;
        // Returns null when there is no current sticker, no decoded mask, or an original drawable
        // of zero size.
        if (sticker != null && mask != null) {
            // The mask is scaled to the original drawable's intrinsic size, not to the size of the
            // current drawable.
            this.drawableWidth = ((DrawableSticker) sticker).getOriginalDrawable().getIntrinsicWidth();
            this.drawableHeight = ((DrawableSticker) this.currentSticker).getOriginalDrawable().getIntrinsicHeight();
            updateStrokeWidths();
            int width = this.drawableWidth;
            if (width != 0) {
                int height = this.drawableHeight;
                if (height != 0) {
                    scaledMaskBitmap = Bitmap.createScaledBitmap(mask, width, height, false);
                    // The mask is flipped the same way as the source bitmap in
                    // applyStickerChanges, so both line up.
                    scaledMaskBitmap = flipBitmap(scaledMaskBitmap);
                    Bitmap stickerMask = scaledMaskBitmap;
                    this.currentSticker.setMaskBitmap(stickerMask);
                    if (source != null) {
                        sourceBitmap = source;
                    } else {
                        Sticker original = this.currentSticker;
                        if (original != null && original instanceof DrawableSticker && original.getDrawable() instanceof BitmapDrawable) {
                            sourceBitmap = ((BitmapDrawable) ((DrawableSticker) this.currentSticker).getOriginalDrawable()).getBitmap();
                        }
                    }
                    // This needs a source bitmap; when none is passed in and the sticker has no
                    // bitmap original, the last sourceBitmap set is used.
                    scaledSourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, this.drawableWidth, this.drawableHeight, false);
                    Canvas canvas = drawCanvas;
                    // The canvas is detached from any earlier bitmap before clearing, so an
                    // earlier mask result is left as it is.
                    canvas.setBitmap(null);
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    int targetHeight = this.drawableHeight;
                    if (targetHeight > 0) {
                        int targetWidth = this.drawableWidth;
                        if (targetWidth > 0) {
                            maskBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
                            canvas.setBitmap(maskBitmap);
                        }
                    }
                    canvas.drawBitmap(scaledSourceBitmap, 0.0F, 0.0F, null);
                    // The mask is drawn over the source with maskPaint, whose xfermode decides
                    // which source pixels survive.
                    canvas.drawBitmap(scaledMaskBitmap, 0.0F, 0.0F, maskPaint);
                    invalidate();
                    return maskBitmap;
                }
            }
        }
        return null;
    }

    public final void removeCurrentSticker(String source) {
        Sticker sticker = this.currentSticker;
        // Stickers that come from the diff-sticker flow are never removed here; the source string
        // is used only for logging.
        boolean fromDiffSticker = isComeFromDiffSticker();
        Log.i("StickerView", "remove:isComeFromDiffSticker ".concat(source));
        if (!fromDiffSticker && sticker != null) {
            ArrayList list = stickers;
            if (list.contains(sticker)) {
                list.remove(sticker);
                StickerEventListener listener = this.stickerListener;
                if (listener != null) {
                    listener.onStickerDeleted(sticker);
                }
                // The selection is cleared only when it is still the removed sticker, since the
                // listener may have changed it.
                if (this.currentSticker == sticker) {
                    this.currentSticker = null;
                }
                onStickersChanged();
                invalidate();
            }
        }
    }

    // Returns the view's corner y within snapThresholdX of y, or its top edge when the view is axis-aligned.
    public final float getViewSnapTop(float y, View view) {
        // The first call's result is not used; only the second call's mappedPoint are read.
        getViewPoints(view);
        float[] boundPoints = getViewPoints(view);
        float y0 = boundPoints[1];
        float y1 = boundPoints[3];
        float y2 = boundPoints[5];
        float y3 = boundPoints[7];
        float angle = Math.round(view.getRotation());
        float result;
        // The angle comes from View.getRotation in degrees, rounded, with the same axis-aligned
        // rule as for stickers.
        if (angle != -0.0F && angle != -90.0F && angle != -180.0F && angle != 90.0F && angle != 180.0F) {
            int rounded = Math.round(y0);
            int threshold = snapThresholdX;
            int snapped;
            if (y >= rounded - threshold && y <= Math.round(y0) + threshold) {
                snapped = Math.round(y0);
            } else if (y >= Math.round(y1) - threshold && y <= Math.round(y1) + threshold) {
                snapped = Math.round(y1);
            } else if (y >= Math.round(y2) - threshold && y <= Math.round(y2) + threshold) {
                snapped = Math.round(y2);
            } else {
                if (!(y >= Math.round(y3) - threshold) || !(y <= Math.round(y3) + threshold)) {
                    return 0.0F;
                }
                snapped = Math.round(y3);
            }
            result = snapped;
        } else {
            result = Math.min((float) Math.min(Math.round(y0), Math.round(y1)),
                    (float) Math.min(Math.round(y2), Math.round(y3)));
        }
        return result;
    }

    public final float[] getStickerSize(Sticker sticker) {
        float[] size = new float[2];
        // Returns {0, 0} unless the stroke is enabled and the drawable holds a bitmap that is
        // still usable.
        if (sticker != null && sticker.isStickerStrokeEnable() != null && sticker.isStickerStrokeEnable()) {
            // The glow is cut to an int here, while getStickerOffset keeps it as a float, so
            // the two can differ by less than one pixel.
            int stickerStrokeGlow = (int) sticker.getStickerStrokeGlow();
            float strokeSize = sticker.getStickerStrokeSize() / 3.0F;
            Bitmap bitmap = ((BitmapDrawable) sticker.getDrawable()).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                // The padding on each side is a third of the stroke size plus the glow; a size of
                // 30 with glow 4 gives 14, so a 100 px bitmap becomes 128.
                strokeOffsetY = strokeOffsetX = strokeSize + stickerStrokeGlow;
                float bitmapWidth = bitmap.getWidth();
                float strokedWidth = strokeOffsetX * 2.0F + bitmapWidth;
                float bitmapHeight = bitmap.getHeight();
                float strokedHeight = strokeOffsetY * 2.0F + bitmapHeight;
                // With an older stroke the width loses that stroke's size and the height follows
                // the stroked aspect ratio; width 228, old stroke 28 and stroked size 128 x 64
                // give 200 x 100.
                if (sticker.getOldStrokeSize() != 0.0F) {
                    // This result is not used.
                    Math.max((float) (sticker.getWidth() / bitmap.getWidth()), (float) (sticker.getHeight() / bitmap.getHeight()));
                    float oldStrokeSize = sticker.getOldStrokeSize();
                    float width = sticker.getWidth() - oldStrokeSize;
                    size[0] = width;
                    size[1] = strokedHeight * width / strokedWidth;
                    return size;
                }
                size[0] = sticker.getWidth();
                size[1] = sticker.getHeight();
            }
        }
        return size;
    }

    public final PointF getMappedCenter() {
        Sticker sticker = this.currentSticker;
        if (sticker == null) {
            midPoint.set(0.0F, 0.0F);
            return midPoint;
        }
        sticker.getMappedCenterPoint(midPoint, mappedPoint, point);
        return midPoint;
    }

    // Returns the corner y within snapThresholdX of y, or the top edge when the sticker is axis-aligned.
    public final float getSnapTop(Sticker sticker, float y) {
        if (sticker.getMappedBoundPoints() != null) {
            float[] mappedBoundPoints = sticker.getMappedBoundPoints();
            float y0 = mappedBoundPoints[1];
            float y1 = mappedBoundPoints[3];
            float y2 = mappedBoundPoints[5];
            float y3 = mappedBoundPoints[7];
            float angle = Math.round(sticker.getCurrentAngle());
            if (angle != -0.0F && angle != -90.0F && angle != -180.0F && angle != 90.0F && angle != 180.0F) {
                int rounded = Math.round(y0);
                int threshold = snapThresholdX;
                int snapped;
                if (y >= rounded - threshold && y <= Math.round(y0) + threshold) {
                    snapped = Math.round(y0);
                } else if (y >= Math.round(y1) - threshold && y <= Math.round(y1) + threshold) {
                    snapped = Math.round(y1);
                } else if (y >= Math.round(y2) - threshold && y <= Math.round(y2) + threshold) {
                    snapped = Math.round(y2);
                } else {
                    if (!(y >= Math.round(y3) - threshold) || !(y <= Math.round(y3) + threshold)) {
                        return 0.0F;
                    }
                    snapped = Math.round(y3);
                }
                return snapped;
            }
            return Math.min((float) Math.min(Math.round(y0), Math.round(y1)),
                    (float) Math.min(Math.round(y2), Math.round(y3)));
        }
        return 0.0F;
    }

    public final float[] getStickerOffset(Sticker sticker) {
        float[] offset = new float[2];
        if (sticker != null && sticker.isStickerStrokeEnable() != null && sticker.isStickerStrokeEnable()) {
            float stickerStrokeGlow = sticker.getStickerStrokeGlow();
            float strokeSize = sticker.getStickerStrokeSize() / 3.0F;
            Bitmap bitmap = ((BitmapDrawable) sticker.getDrawable()).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                strokeOffsetY = strokeOffsetX = strokeSize + stickerStrokeGlow;
                float bitmapWidth = bitmap.getWidth();
                float strokedWidth = strokeOffsetX * 2.0F + bitmapWidth;
                float bitmapHeight = bitmap.getHeight();
                float strokedHeight = strokeOffsetY * 2.0F + bitmapHeight;
                // Returns {0, 0} unless an older stroke size is recorded.
                if (sticker.getOldStrokeSize() != 0.0F) {
                    float oldStrokeSize = sticker.getOldStrokeSize();
                    float width = sticker.getWidth() - oldStrokeSize;
                    float widthChange = width - sticker.getWidth();
                    float heightChange = strokedHeight * width / strokedWidth - sticker.getHeight();
                    // The size change is halved and scaled by the sticker's current scale, which
                    // gives the shift that keeps the center in place; width 228 to 200 at scale 2
                    // gives -28 on x.
                    float offsetX = sticker.getCurrentScale() * (widthChange / 2.0F);
                    float offsetY = sticker.getCurrentScale() * (heightChange / 2.0F);
                    offset[0] = offsetX;
                    offset[1] = offsetY;
                }
            }
        }
        return offset;
    }


    /**
     * Snaps the given x to the view's bounds: for axis-aligned views the left edge is used,
     * otherwise the corner within the snap threshold. Returns 0 when no corner is near.
     */
    public final float snapXToBounds(float x, View view) {
        mapViewPoints(view);
        // The mapped bounds hold x,y pairs, so the even indices 0, 2, 4 and 6 are the four corner
        // x values.
        float[] points = mapViewPoints(view);
        float halfWidth = view.getWidth() / 2.0F;
        float x0 = points[0];
        float x1 = points[2];
        float x2 = points[4];
        float x3 = points[6];
        // Rounding first lets small drift count as axis-aligned: a rotation of 89.6 rounds to 90
        // and takes the leftmost-corner branch. A rotation of 270 or -270 is not in the list and
        // takes the threshold branch.
        float angle = Math.round(view.getRotation());
        // Axis-aligned when the rounded angle is 0, ±90 or 180: the result is the leftmost rounded
        // corner x plus half the view width. Otherwise it is the first corner, in order 0 to 3,
        // whose rounded x lies within snapThresholdX of x, plus half the width; 0 means no corner
        // matched, so callers cannot tell it from a real snap to x = 0.
        return (angle == -0.0F || angle == -90.0F || angle == -180.0F || angle == 90.0F || angle == 180.0F) ? (Math.min(Math.min(Math.round(x0), Math.round(x1)), Math.min(Math.round(x2), Math.round(x3))) + halfWidth) : ((x >= (Math.round(x0) - snapThresholdX) && x <= (Math.round(x0) + snapThresholdX)) ? (Math.round(x0) + halfWidth) : ((x >= (Math.round(x1) - snapThresholdX) && x <= (Math.round(x1) + snapThresholdX)) ? (Math.round(x1) + halfWidth) : ((x >= (Math.round(x2) - snapThresholdX) && x <= (Math.round(x2) + snapThresholdX)) ? (Math.round(x2) + halfWidth) : ((x >= (Math.round(x3) - snapThresholdX) && x <= (Math.round(x3) + snapThresholdX)) ? (Math.round(x3) + halfWidth) : 0.0F))));
    }

    public final void removeStickerById(int id) {
        if (this.stickers != null) {
            // The loop breaks right after remove(), so the iterator is not advanced after the list
            // changes. Only the first sticker with a matching id is removed.
            Iterator iterator = this.stickers.iterator();
            Sticker sticker;
            while (true) {
                if (!iterator.hasNext())
                    return;
                sticker = (Sticker) iterator.next();
                if (sticker.getId() == id) {
                    this.stickers.remove(sticker);
                    // This clears the selection when the removed sticker is the selected one, so
                    // later edits don't act on a sticker that is no longer in the list.
                    if (this.currentSticker == sticker)
                        this.currentSticker = null;
                    // Layer indices are rebuilt after removal so the remaining stickers keep a
                    // gap-free order.
                    setStickerLayerIndex(true);
                    hideIcons();
                    invalidate();
                    break;
                }
            }
        }
    }

    /**
     * Snaps the given x to the sticker's mapped bounds, the same way as {@link #snapXToBounds}.
     */
    public final float snapStickerX(Sticker sticker, float x) {
        if (sticker.getMappedBoundPoints() != null) {
            float[] points = sticker.getMappedBoundPoints();
            float halfWidth = (sticker.getWidth() * sticker.getCurrentScaleX()) / 2.0F;
            float x0 = points[0];
            float x1 = points[2];
            float x2 = points[4];
            float x3 = points[6];
            float angle = Math.round(sticker.getCurrentAngle());
            // Same rule as snapXToBounds, with half the width taken from the unscaled width times
            // the current x scale. For example, width 200 at scale 0.5 gives a half width of 50.
            return (angle == -0.0F || angle == -90.0F || angle == -180.0F || angle == 90.0F || angle == 180.0F) ? (Math.min(Math.min(Math.round(x0), Math.round(x1)), Math.min(Math.round(x2), Math.round(x3))) + halfWidth) : ((x >= (Math.round(x0) - snapThresholdX) && x <= (Math.round(x0) + snapThresholdX)) ? (Math.round(x0) + halfWidth) : ((x >= (Math.round(x1) - snapThresholdX) && x <= (Math.round(x1) + snapThresholdX)) ? (Math.round(x1) + halfWidth) : ((x >= (Math.round(x2) - snapThresholdX) && x <= (Math.round(x2) + snapThresholdX)) ? (Math.round(x2) + halfWidth) : ((x >= (Math.round(x3) - snapThresholdX) && x <= (Math.round(x3) + snapThresholdX)) ? (Math.round(x3) + halfWidth) : 0.0F))));
        }
        // With no mapped bounds there is nothing to snap to, so this returns the same 0 as a miss.
        return 0.0F;
    }

    public final void replaceCurrentSticker(Sticker sticker) {
        try {
            if (this.currentSticker == null)
                return;
            getWidth();
            getHeight();
            // The new sticker takes over the old matrix, so it appears at the same position, scale
            // and rotation.
            sticker.setMatrix(this.currentSticker.getMatrix());
            try {
                // The slot comes from the old sticker's place in the list. If currentSticker is
                // not in the list, index is -1, set() throws, and the catch below leaves the list
                // unchanged.
                int index = this.stickers.indexOf(this.currentSticker);
                // Id and layer index are carried over so lookups by id and the z order still find
                // this slot.
                sticker.setId(this.currentSticker.getId());
                sticker.setIndex(this.currentSticker.getIndex());
                sticker.setStickerType(sticker.getStickerType());
                this.stickers.set(index, sticker);
                this.currentSticker = sticker;
                sticker.toString();
                // The listener is told through onStickerDeleted with the new sticker, as in
                // replaceLogoSticker.
                if (this.stickerListener != null)
                    this.stickerListener.onStickerDeleted(sticker);
                postInvalidate();
                return;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }
    }

    /**
     * Resizes the current sticker from the slider value, keeping its aspect ratio.
     */
    public final void resizeSticker(int mMaxT) {
        if (mMaxT > 0) {
            float mBestPercent1 = initialWidth;
            float mBestPercent2 = dragStep;
            float newWidth = 0;
            float newHeight = 0;

            // initialWidth and dragStep act as a base height and width. The longer side follows
            // the slider and the other side is scaled to keep the ratio. For example, with base
            // 100 x 50, baseTextSize 40 and a slider value of 200: 200/4 - 40/4 + 100 = 140 wide
            // and 140 * 50/100 = 70 high.
            if (mBestPercent1 == mBestPercent2) {
                // mMaxT / 4 is integer division, so the slider moves the size in steps of one unit
                // per 4 slider units.
                newWidth = (mMaxT / 4) - (baseTextSize / 4) + mBestPercent2;
                newHeight = newWidth;
            } else if (mBestPercent2 > mBestPercent1) {
                newWidth = (mMaxT / 4) - (baseTextSize / 4) + mBestPercent2;
                newHeight = newWidth * mBestPercent1 / mBestPercent2;
            } else if (mBestPercent2 < mBestPercent1) {
                newHeight = ((mMaxT / 4) - (baseTextSize / 4)) + mBestPercent1;
                newWidth = newHeight * mBestPercent2 / mBestPercent1;
            }
            // The stroke size grows by the larger of the two scale factors, so the stroke keeps up
            // with the dimension that grew most.
            if (this.currentSticker.getOldStrokeSize() != 0.0f) {
                float scaleX = newWidth / this.currentSticker.getWidth();
                float scaleY = newHeight / this.currentSticker.getHeight();
                float scale = Math.max(scaleX, scaleY);
                this.currentSticker.setOldStrokeSize(this.currentSticker.getOldStrokeSize() * scale);
            }
            int opacity = EditorDefaults.opacityA;
            // Sizes of 20 or less on both sides are not applied, so the sticker is never shrunk to
            // almost nothing. The cast assumes the current sticker is a DrawableSticker.
            if (newWidth > 20 || newHeight > 20) {
                ((DrawableSticker) this.currentSticker).setStickerWidthAndHeight(newWidth, newHeight);
            }
            if (currentSticker.isShadowEnable()) {
                // Shadow offsets scale with the new size relative to the base size in
                // revertOffsetX/Y. For example, width 140, a base of 100 and an offset of 10 give
                // 14.
                currentSticker.setStickerShadowWidth(newWidth * revertOffsetX / mBestPercent2);
                currentSticker.setStickerShadowHeight(newHeight * revertOffsetY / mBestPercent1);
                updateStickerShadow();
            } else {
                invalidate();
            }
            // A sticker rotated around the x or y axis needs its 3D projection redrawn after a
            // size change.
            if (currentSticker != null && (currentSticker.getXrotate() != 0 || currentSticker.getYrotate() != 0)) {
                DrawableSticker drawableSticker = (DrawableSticker) currentSticker;
                drawableSticker.draw3DRotation();
            }
        }
    }

    /**
     * Places a logo sticker on the canvas, scaled from the given canvas size to this view's
     * size, and copies the saved properties from the json onto it.
     */
    public final void replaceLogoSticker(Sticker sticker, StickerJson logoJson, int id, float x, float y,
                                         float canvasWidth, float canvasHeight, double angle) {
        if (sticker != null && logoJson != null) {
            float viewWidth = getWidth();
            float viewHeight = getHeight();
            sticker.getWidth();
            sticker.getHeight();
            // Positions in the json refer to a canvas of canvasWidth x canvasHeight. They are
            // mapped to this view by the ratio of sizes: a 1080-wide canvas shown in a 540-wide
            // view gives scaleX 0.5.
            float scaleX = viewWidth / canvasWidth;
            float scaleY = viewHeight / canvasHeight;
            // The order is rotate, then scale, then translate. The translation is already in view
            // units because x and y are multiplied by the scale themselves.
            sticker.getMatrix().postRotate((float) angle);
            sticker.getMatrix().postScale(scaleX, scaleY);
            sticker.getMatrix().postTranslate(x * scaleX, y * scaleY);
            sticker.getWidth();
            sticker.getCurrentScale();
            sticker.getWidth();
            sticker.getCurrentScale();
            float[] values = logoJson.getValues();
            double powX = Math.pow(values[0], 2.0);
            Math.sqrt(Math.pow(values[1], 2.0) + powX);
            double powY = Math.pow(values[4], 2.0);
            Math.sqrt(Math.pow(values[3], 2.0) + powY);
            if (sticker instanceof DrawableSticker) {
                sticker.setId(id);
                // The current scale is stored before the json properties are applied, so later
                // resizes have the placed scale as their base.
                sticker.setTempScale(sticker.getCurrentScale());
                sticker.setStickerType(sticker.getStickerType());
                sticker.setStickerVisible(logoJson.getStickerVisible());
                sticker.setAlpha(logoJson.getOpacity());
                sticker.setStickerLock(logoJson.getStickerLock());
                sticker.setDrawingSticker(logoJson.isDrawingSticker());
                // Overwrites the type set just above with the one saved in the json.
                sticker.setStickerType(logoJson.getStickerType());
                // The stored position is the first mapped corner divided by this view's own scale,
                // to undo any zoom of the view itself.
                sticker.setStickerXpos(sticker.getMappedBoundPoints()[0] / getScaleX());
                sticker.setStickerYpos(sticker.getMappedBoundPoints()[1] / getScaleY());
                logoJson.toString();
                if (logoJson.getXAngle() != null) {
                    sticker.setXrotate(logoJson.getXAngle().floatValue());
                }
                if (logoJson.getYAngle() != null) {
                    sticker.setYrotate(logoJson.getYAngle().floatValue());
                }
                if (logoJson.getColor() != null && !logoJson.getColor().isEmpty()) {
                    // Colors go through AppUtils.normalizeColor before Color.parseColor.
                    // Color.parseColor throws IllegalArgumentException on a string it can't read,
                    // and nothing here catches it.
                    sticker.setColor(Color.parseColor(AppUtils.normalizeColorCode(logoJson.getColor())));
                }
                if (logoJson.getStickerMaskColor() != null && !logoJson.getStickerMaskColor().isEmpty()) {
                    sticker.setStickerMaskColor(Color.parseColor(AppUtils.normalizeColorCode(logoJson.getStickerMaskColor())));
                }
                if (logoJson.getStickerMaskObGradientColor() != null) {
                    sticker.setStickerMaskObGradientColor(logoJson.getStickerMaskObGradientColor());
                }
                if (logoJson.getStickerMaskPattern() != null && !logoJson.getStickerMaskPattern().isEmpty()) {
                    sticker.setStickerMaskPattern(logoJson.getStickerMaskPattern());
                }
                if (logoJson.getStickerMaskPatternType() != null) {
                    sticker.setStickerMaskPatternType(logoJson.getStickerMaskPatternType());
                }
                if (logoJson.getStickerMaskEffect() != null && !logoJson.getStickerMaskEffect().isEmpty()) {
                    sticker.setStickerMaskEffect(logoJson.getStickerMaskEffect());
                }
                if (logoJson.getIsFlipVertical()) {
                    sticker.setStickerFlipVertically(true);
                }
                if (logoJson.getIsFlipHorizontal()) {
                    sticker.setStickerFlipHorizontally(true);
                }
                if (logoJson.getShadowEnable() != null) {
                    sticker.setShadowEnable(logoJson.getShadowEnable());
                }
                if (logoJson.getShadowWidth() != null) {
                    sticker.setStickerShadowDx(logoJson.getShadowWidth());
                    sticker.setStickerShadowWidth(logoJson.getShadowWidth());
                    Log.i("StickerView",
                            "replaceLogoStickerImmediately:logoJson.getShadowWidth() " + logoJson.getShadowWidth());
                }
                if (logoJson.getShadowHeight() != null) {
                    sticker.setStickerShadowDy(logoJson.getShadowHeight());
                    sticker.setStickerShadowHeight(logoJson.getShadowHeight());
                    Log.i("StickerView",
                            "replaceLogoStickerImmediately:logoJson.getShadowHeight() " + logoJson.getShadowHeight());
                }
                if (logoJson.getShadowRadius() != null) {
                    sticker.setStickerShadowBlurRadius(logoJson.getShadowRadius());
                }
                if (logoJson.getShadowOpacity() != null) {
                    sticker.setStickerShadowOpacity(logoJson.getShadowOpacity());
                }
                if (logoJson.getShadowColor() != null) {
                    sticker.setStickerShadowColor(Color.parseColor(AppUtils.normalizeColorCode(logoJson.getShadowColor())));
                }
                if (logoJson.getStrokeEnable() != null) {
                    sticker.setStickerStrokeEnable(logoJson.getStrokeEnable());
                }
                if (logoJson.getStrokeWidth() != null) {
                    sticker.setStickerStrokeSize(logoJson.getStrokeWidth());
                }
                if (logoJson.getStrokeColor() != null) {
                    sticker.setStickerStrokeColor(Color.parseColor(AppUtils.normalizeColorCode(logoJson.getStrokeColor())));
                }
                if (logoJson.getStrokeOpacity() != null) {
                    sticker.setStickerStrokeOpacity(logoJson.getStrokeOpacity());
                }
                if (logoJson.getStrokeGlow() != null) {
                    sticker.setStickerStrokeGlow(logoJson.getStrokeGlow());
                }
                if (logoJson.getFilterName() != null && !logoJson.getFilterName().isEmpty()) {
                    sticker.setStickerFilterName(logoJson.getFilterName());
                    sticker.setStickerFilterValue(logoJson.getFilterValue());
                }
                if (logoJson.getBrightness() != null) {
                    sticker.setStickerBrightnessChange(logoJson.getBrightness());
                }
                if (logoJson.getContrast() != null) {
                    sticker.setStickerContrastChange(logoJson.getContrast());
                }
                if (logoJson.getExposure() != null) {
                    sticker.setStickerExposureChange(logoJson.getExposure());
                }
                if (logoJson.getSaturation() != null) {
                    sticker.setStickerSaturationChange(logoJson.getSaturation());
                }
                if (logoJson.getWarmth() != null) {
                    sticker.setStickerWarmthChange(logoJson.getWarmth());
                }
                if (logoJson.getSharpness() != null) {
                    sticker.setStickerSharpnessChange(logoJson.getSharpness());
                }
                if (logoJson.getHighlights() != null) {
                    sticker.setStickerHighlightChange(logoJson.getHighlights());
                }
                if (logoJson.getVignette() != null) {
                    sticker.setStickerVignetteChange(logoJson.getVignette());
                }
                if (logoJson.getBlurValue() != null) {
                    sticker.setStickerBlurChange(logoJson.getBlurValue());
                }
                if (logoJson.getMaskImage() != null && !logoJson.getMaskImage().isEmpty()) {
                    sticker.setMaskImage(logoJson.getMaskImage());
                }
                if (logoJson.getBlendFilter() != null && !logoJson.getBlendFilter().isEmpty()) {
                    sticker.setStickerBlendFilter(logoJson.getBlendFilter());
                }
                // getStickerIndex() is unboxed here, so a null index in the json would throw. -1
                // means that no index was saved.
                if (logoJson.getStickerIndex().intValue() != -1) {
                    sticker.setIndex(logoJson.getStickerIndex());
                }
                if (logoJson.getLinkJson() != null) {
                    sticker.setStickerLink(logoJson.getLinkJson());
                }
                if (logoJson.getLinkAdded() != null) {
                    sticker.setISStickerLinkAdded(logoJson.getLinkAdded());
                }
                logoJson.toString();
                // Only the DrawableSticker branch sets currentSticker. For other stickers, the add
                // below appends whatever sticker was selected before, which may be null.
                this.currentSticker = sticker;
            } else {
                Log.i("StickerView", "replaceLogoStickerImmediately: Else");
            }
            this.stickers.add(this.currentSticker);
            // A sticker without a saved index gets one assigned from the list it has just joined.
            if (sticker.getIndex().intValue() == -1) {
                ViewMathUtils.setIndexFromEnd(this.stickers, 1, sticker);
            }
            setStickerVisibilityNew(this.currentSticker);
            if (this.stickerListener != null) {
                this.stickerListener.onStickerDeleted(this.currentSticker);
            }
            onStickersChanged();
        }
    }

    /**
     * Scales the text size of a text sticker by the ratio of the new size to the last one,
     * clamped to 6..260.
     */
    public final void setTextStickerSize(Sticker sticker, float size) {
        if (sticker != null && sticker instanceof TextSticker3) {
            TextSticker3 textSticker = (TextSticker3) sticker;
            textSticker.setUpdatedTextSize(true);
            // The new text size is the current one times the ratio of the new slider size to the
            // last applied one. For example, 30 * 40 / 20 gives 60.
            float textSize = textSticker.getTextSize() * size / this.baseTextSize;
            // baseTextSize only advances when the result is inside 6..260. After a clamp the old
            // base stays, so the next ratio is still measured from the last size that was
            // accepted.
            if (textSize >= 6.0F && textSize <= 260.0F) {
                // The shared default in EditorDefaults.textSize is updated with each applied
                // text size, including the clamped ones.
                EditorDefaults.textSize = textSize;
                textSticker.setMaxTextSize(textSize);
                textSticker.resizeText();
                this.baseTextSize = size;
            } else if (textSize < 6.0F) {
                EditorDefaults.textSize = 6.0F;
                textSticker.setMaxTextSize(6.0F);
                textSticker.resizeText();
            } else if (textSize > 260.0F) {
                EditorDefaults.textSize = 260.0F;
                textSticker.setMaxTextSize(260.0F);
                textSticker.resizeText();
            }
        }
    }

    /**
     * Swaps current sticker
     */
    public final void swapCurrentSticker(Sticker sticker) {
        try {
            if (this.currentSticker == null || sticker == null)
                return;
            getWidth();
            getHeight();
            sticker.setMatrix(this.currentSticker.getMatrix());
            try {
                // An index of -1 makes set() throw, and the catch leaves the list unchanged.
                // Unlike replaceCurrentSticker, this keeps the new sticker's own layer index and
                // notifies no listener.
                int index = this.stickers.indexOf(this.currentSticker);
                sticker.setId(this.currentSticker.getId());
                sticker.setStickerType(sticker.getStickerType());
                sticker.setStickerLock(this.currentSticker.isStickerLock());
                sticker.setDrawingSticker(this.currentSticker.isDrawingSticker());
                // The new sticker's position is read after it takes the old matrix, so it records
                // the inherited placement in the view's unscaled units.
                sticker.setStickerXpos(sticker.getMappedBoundPoints()[0] / getScaleX());
                sticker.setStickerYpos(sticker.getMappedBoundPoints()[1] / getScaleY());
                this.stickers.set(index, sticker);
                this.currentSticker = sticker;
                invalidate();
                return;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }
    }

    /**
     * This clears all snap state and guide-line coordinates, so no stale guides are drawn or
     * snapped to at the start of the next gesture.
     */
    public final void resetStickerFlags() {
        isFlipLocked = false;
        dragging = false;
        isCenterSnapped = false;
        isBottomSnapped = false;
        flipping = false;
        isCenterVerticalSnapped = false;
        isCornerSnapped = false;
        verticalLineEndX = 0;
        verticalLineEndY = 0;
        verticalLineStartX = 0;
        verticalLineStartY = 0;
        hasVerticalLine = false;
        bottomLineStartX = 0;
        bottomLineEndX = 0;
        bottomLineStartY = 0;
        bottomLineEndY = 0;
        hasBottomLine = false;
        centerLineStartX = 0;
        centerLineEndX = 0;
        centerLineStartY = 0;
        centerLineEndY = 0;
        hasCenterLine = false;
        leftLineStartX = 0;
        leftLineEndX = 0;
        leftLineStartY = 0;
        leftLineEndY = 0;
        hasLeftLine = false;
        diagonalLineStartX = 0;
        diagonalLineEndX = 0;
        diagonalLineStartY = 0;
        diagonalLineEndY = 0;
        hasDiagonalLine = false;
        centerX1 = 0;
        centerX2 = 0;
        centerY1 = 0;
        centerY2 = 0;
        cornerHit = false;
        hasGuideX = false;
        hasCenterGuide = false;
        hasSnapTarget = false;
        hasSnapped = false;
        bottomFound = false;
        cornerFound = false;
    }

    public final void rotateCurrentSticker(float rotateAngle) {
        // midPoint has to be set before the rotation below uses it as the pivot.
        getMappedCenter();
        if (isStickerInactive())
            return;
        Sticker sticker = this.currentSticker;
        if (sticker != null) {
            this.stickerMatrix.set(sticker.getMatrix());
            PointF point = this.midPoint;
            // The rotation is relative: the difference between the target angle and the current
            // angle is added, about the mapped center, so the result ends up at rotateAngle.
            this.stickerMatrix.postRotate(rotateAngle - this.currentSticker.getCurrentAngle(), point.x, point.y);
            this.currentSticker.setMatrix(this.stickerMatrix);
            // Marks that the sticker was changed by a transform. The flag is not cleared here.
            isDragging2 = true;
            if (hasSelection) {
                keepInBounds(this.currentSticker);
            }
            invalidate();
        }
    }


    /**
     * Runs one step of the current gesture. Modes: 0 none, 1 drag, 2 two-finger zoom/rotate, 3
     * icon drag, 4 click, 5 cancel (cancel only logs). The drag flag (isDragging2: the guide lines
     * show and the handles hide) and the rotation guide flag are cleared first; a drag step sets the
     * drag flag again.
     */
    public final void handleCurrentMode(MotionEvent event) {
        this.isDragging2 = false;
        isDragging = false;
        int mode = this.touchMode;
        if (mode != 0) {
            // The page goes on the undo history once a gesture (a drag, a pinch, or the scale or
            // rotate handle, which holds isLocked), before its first step changes the sticker.
            if (!hasMoved && (mode == 1 || mode == 2 || (mode == 3 && isLocked)) && currentSticker != null && (mode == 2 || event.getX() != downX || event.getY() != downY) && getEditorReference() != null) {
                hasMoved = true;
                getEditorReference().pushUndo();
            }
            Matrix startMatrix = drawMatrix;
            Matrix matrix = stickerMatrix;
            if (mode != 1) {
                if (mode != 2) {
                    if (mode != 3) {
                        if (mode != 4) {
                            if (mode == 5) {
                                Log.i("StickerView", "handleCurrentMode: ActionMode.CANCEL");
                            }
                        } else {
                            Log.i("StickerView", "handleCurrentMode: ActionMode.CLICK");
                            // Only a sticker that is both selected and showing its options is
                            // cleared: the menu is hidden, the panel is refreshed, and the shared
                            // selected index is reset to -1.
                            if (stickerSelected && stickerOptionsShown) {
                                stickerSelected = false;
                                stickerOptionsShown = false;
                                if (getEditorReference() != null) {
                                    getEditorReference().setStickerMenuVisible(false, false);
                                    getEditorReference().refreshStickerPanel();
                                }
                                EditorDefaults.selectedStickerIndex = -1;
                            }
                        }
                    } else if (this.currentSticker != null) {
                        // an icon of the sticker is being dragged
                        StickerIcon icon = currentIcon;
                        if (icon != null) {
                            icon.onActionMove(this, event);
                            this.isTouchIcon = true;
                        }
                    }
                } else {
                    // two-finger zoom and rotation
                    Log.i("StickerView", "handleCurrentMode: isTouchIcon " + this.isTouchIcon);
                    // When an icon is active and the second finger lands inside the sticker, the
                    // gesture ends as an icon release or a touch-up. The mode then drops to none
                    // and no scaling happens.
                    if (this.isTouchIcon) {
                        Sticker sticker = this.currentSticker;
                        // Pointer index 1 is read, so this mode assumes at least two pointers are
                        // down.
                        float x = event.getX(1);
                        float y = event.getY(1);
                        float[] point = touchPoint;
                        point[0] = x;
                        point[1] = y;
                        if (sticker.contains(point)) {
                            StickerIcon icon = currentIcon;
                            if (icon != null) {
                                icon.onActionUp(this, event);
                            } else {
                                onTouchUp(event);
                            }
                            this.touchMode = 0;
                            this.isTouchIcon = false;
                            return;
                        }
                    }
                    if (this.currentSticker != null) {
                        // Distance and rotation come from the two pointers. The change is measured
                        // against oldDistance and oldRotation, captured when the gesture began.
                        float distance = calculateDistance(event);
                        float rotation = calculateRotation(event);
                        // Starting each step from drawMatrix makes scale and rotation absolute
                        // relative to the gesture's start, so no error builds up across move
                        // events.
                        matrix.set(startMatrix);
                        Sticker sticker = this.currentSticker;
                        // Text and color stickers change their own size from the raw finger
                        // distance instead of being scaled in the matrix. For them, only rotation
                        // goes into the matrix.
                        if (sticker instanceof TextSticker3) {
                            setTextStickerSize(sticker, distance);
                        } else if (sticker instanceof ColorSticker) {
                            resizeCurrentSticker(Math.round(distance));
                        } else {
                            // Example: fingers that start 200 apart and are now 300 apart give a
                            // scale of 1.5 about the midpoint.
                            float scale = distance / oldDistance;
                            PointF pivot = midPoint;
                            matrix.postScale(scale, scale, pivot.x, pivot.y);
                        }
                        float angle = rotation - oldRotation;
                        PointF pivot = midPoint;
                        matrix.postRotate(angle, pivot.x, pivot.y);
                        this.currentSticker.setStickerAngle(rotation - oldRotation);
                        // The same angle is passed for both arguments.
                        snapRotation(this.currentSticker.getMatrixAngle(matrix), this.currentSticker.getMatrixAngle(matrix));
                        this.currentSticker.setMatrix(matrix);
                        Sticker current = this.currentSticker;
                        if (current != null && current instanceof ColorSticker) {
                            // item spacing follows the sticker's scale
                            ColorSticker pattern = (ColorSticker) current;
                            // Spacing keeps its ratio to scale. Example: base spacing 10 at base
                            // scale 1, and a current scale of 2, give spacing 20.
                            float spacingHorizontal = this.baseSpacingHorizontal;
                            pattern.setItemSpacingHorizontal(current.getCurrentScaleX() * spacingHorizontal / this.baseScaleX);
                            Sticker refreshed = this.currentSticker;
                            ColorSticker refreshedPattern = (ColorSticker) refreshed;
                            float spacingVertical = this.baseSpacingVertical;
                            refreshedPattern.setItemSpacingVertical(refreshed.getCurrentScaleY() * spacingVertical / baseScaleY);
                        }
                    }
                }
            } else if (this.currentSticker != null) {
                // drag: move the sticker and snap it to edges, center lines and margins
                matrix.set(startMatrix);
                matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                // Layout as read here: corners are (0,1), (2,3), (4,5), (6,7); the snap tests also
                // use the x at 8 and 12 and the y at 11 and 15.
                float[] points = stickerPoints;
                float x0 = points[0];
                float y0 = points[1];
                float x1 = points[2];
                float x2 = points[4];
                float y1 = points[3];
                float y2 = points[5];
                float x3 = points[6];
                float y3 = points[7];
                float midX0 = points[8];
                float midY0 = points[11];
                float midX1 = points[12];
                float midY1 = points[15];
                // The corners and midpoints (the mapped points of the last draw, stickerPoints;
                // boundPoints holds the unmapped ones) were read before this refresh. Every
                // snap test below therefore uses the sticker's bounds from before this move, not
                // the just-translated matrix.
                updateSnapFlags();
                boolean guides = this.guidelinesEnabled;
                int threshold = snapThresholdX;
                // Lives outside the margin block because no branch there resets it to zero when no
                // bottom candidate matches.
                float bottomOffset = 0.0F;
                if (guides) {
                    float centerX = getWidth() / 2.0F;
                    float centerY = getHeight() / 2.0F;
                    float[] values = new float[16];
                    matrix.getValues(values);
                    // Scale is the length of a matrix column. Example: a 2x scale rotated 90
                    // degrees gives values[0]=0 and values[3]=2, so scaleY = sqrt(0 + 0) is wrong
                    // there. scaleY actually pairs values[3] with values[4], giving sqrt(4 + 0) =
                    // 2.
                    double squaredX = Math.pow(values[0], 2.0);
                    float scaleX = (float) Math.sqrt(Math.pow(values[1], 2.0) + squaredX);
                    double squaredY = Math.pow(values[4], 2.0);
                    float scaleY = (float) Math.sqrt(Math.pow(values[3], 2.0) + squaredY);
                    // left edge
                    if (Math.round(x0) <= threshold && Math.round(x0) >= -threshold || Math.round(x1) <= threshold && Math.round(x1) >= -threshold
                            || Math.round(x2) <= threshold && Math.round(x2) >= -threshold
                            || Math.round(x3) <= threshold && Math.round(x3) >= -threshold) {
                        // Only the translation is read, so the snap can rebuild the matrix as
                        // translate, then rotate by the sticker's angle, then scale, all about the
                        // new origin. Any skew in the matrix is lost.
                        float translateX = getMatrixTranslateX(matrix);
                        float translateY = getMatrixTranslateY(matrix);
                        // Feedback fires once when a side first comes within range. The flag is
                        // cleared only when no point is in range, so hovering near the edge does
                        // not repeat it.
                        if (!snappedLeft) {
                            snappedLeft = true;
                            vibrateOnTouch();
                        }
                        // The corner closest to the edge wins. The offset is the gap from corner 0
                        // to that corner, so setting the translation to the offset puts that
                        // corner on x = 0. Example: x0 = 40 and x1 = 3 give offset 37.
                        float min = Math.min(Math.min(Math.abs(x0), Math.abs(x1)), Math.min(Math.abs(x2), Math.abs(x3)));
                        float offset;
                        if (min != Math.abs(x0)) {
                            int first;
                            int second;
                            if (min == Math.abs(x1)) {
                                first = Math.round(x0);
                                second = Math.round(x1);
                                offset = first - second;
                            } else if (min == Math.abs(x3)) {
                                first = Math.round(x0);
                                second = Math.round(x3);
                                offset = first - second;
                            } else if (min != Math.abs(x2)) {
                                offset = 0.0F;
                            } else {
                                first = Math.round(x0);
                                second = Math.round(x2);
                                offset = first - second;
                            }
                        } else {
                            offset = 0.0F;
                        }
                        // With snapping off, the range test still sets the flag and gives
                        // feedback, but the matrix is not changed.
                        if (snapEnabled) {
                            float tolerance = threshold;
                            // Snaps only when the current translation is within the threshold of
                            // the target. Once it is pulled further than that, the drag moves
                            // freely again.
                            if (translateX >= offset - tolerance && translateX <= tolerance + offset) {
                                matrix.setTranslate(offset, translateY);
                                matrix.postRotate(this.currentSticker.getCurrentAngle(), offset, translateY);
                                matrix.postScale(scaleX, scaleY, offset, translateY);
                            }
                        }
                    } else {
                        snappedLeft = false;
                    }
                    // top edge
                    if (Math.round(y0) <= threshold && Math.round(y0) >= -threshold || Math.round(y1) <= threshold && Math.round(y1) >= -threshold
                            || Math.round(y2) <= threshold && Math.round(y2) >= -threshold
                            || Math.round(y3) <= threshold && Math.round(y3) >= -threshold) {
                        float translateX = getMatrixTranslateX(matrix);
                        float translateY = getMatrixTranslateY(matrix);
                        if (!snappedTop) {
                            snappedTop = true;
                            vibrateOnTouch();
                        }
                        // Same as the left edge, but the y coordinates are checked in the order 2,
                        // 3, 1, which changes which point wins when two are equally close.
                        float min = Math.min(Math.min(Math.abs(y0), Math.abs(y1)), Math.min(Math.abs(y2), Math.abs(y3)));
                        float offset;
                        if (min != Math.abs(y0)) {
                            int first;
                            int second;
                            if (min == Math.abs(y2)) {
                                first = Math.round(y0);
                                second = Math.round(y2);
                                offset = first - second;
                            } else if (min == Math.abs(y3)) {
                                first = Math.round(y0);
                                second = Math.round(y3);
                                offset = first - second;
                            } else if (min != Math.abs(y1)) {
                                offset = 0.0F;
                            } else {
                                first = Math.round(y0);
                                second = Math.round(y1);
                                offset = first - second;
                            }
                        } else {
                            offset = 0.0F;
                        }
                        if (snapEnabled) {
                            float tolerance = threshold;
                            if (translateY >= offset - tolerance && translateY <= tolerance + offset) {
                                matrix.setTranslate(translateX, offset);
                                matrix.postRotate(this.currentSticker.getCurrentAngle(), translateX, offset);
                                matrix.postScale(scaleX, scaleY, translateX, offset);
                            }
                        }
                    } else {
                        snappedTop = false;
                    }
                    // right edge
                    if (Math.round(x0) >= getWidth() - threshold && Math.round(x0) <= getWidth() + threshold
                            || Math.round(x1) >= getWidth() - threshold && Math.round(x1) <= getWidth() + threshold
                            || Math.round(x2) >= getWidth() - threshold && Math.round(x2) <= getWidth() + threshold
                            || Math.round(x3) >= getWidth() - threshold && Math.round(x3) <= getWidth() + threshold) {
                        float translateX = getMatrixTranslateX(matrix);
                        float translateY = getMatrixTranslateY(matrix);
                        // The distance is measured to the view's width. The offset is the signed
                        // gap from corner 0 to the closest corner, and the translation is set to
                        // width minus that gap.
                        float dist0 = getWidth() - Math.round(x0);
                        float dist1 = getWidth() - Math.round(x1);
                        float dist2 = getWidth() - Math.round(x2);
                        float dist3 = getWidth() - Math.round(x3);
                        float min = Math.min(Math.min(Math.abs(dist0), Math.abs(dist1)),
                                Math.min(Math.abs(dist2), Math.abs(dist3)));
                        float offset;
                        if (min != Math.abs(dist0)) {
                            int first;
                            int second;
                            if (min == Math.abs(dist1)) {
                                first = Math.round(x1);
                                second = Math.round(x0);
                                offset = first - second;
                            } else if (min == Math.abs(dist3)) {
                                first = Math.round(x3);
                                second = Math.round(x0);
                                offset = first - second;
                            } else if (min != Math.abs(dist2)) {
                                offset = 0.0F;
                            } else {
                                first = Math.round(x2);
                                second = Math.round(x0);
                                offset = first - second;
                            }
                        } else {
                            offset = 0.0F;
                        }
                        if (!snappedRight) {
                            snappedRight = true;
                            vibrateOnTouch();
                        }
                        if (snapEnabled) {
                            float snappedX = translateX + offset;
                            // The test uses translation plus offset, but the snap sets width minus
                            // offset. These are the same point only when the offset is zero.
                            if (snappedX >= getWidth() - threshold && snappedX <= getWidth() + threshold) {
                                matrix.setTranslate(getWidth() - offset, translateY);
                                matrix.postRotate(this.currentSticker.getCurrentAngle(), getWidth() - offset, translateY);
                                matrix.postScale(scaleX, scaleY, getWidth() - offset, translateY);
                            }
                        }
                    } else {
                        snappedRight = false;
                    }
                    // bottom edge
                    if (Math.round(y0) >= getHeight() - threshold && Math.round(y0) <= getHeight() + threshold
                            || Math.round(y1) >= getHeight() - threshold && Math.round(y1) <= getHeight() + threshold
                            || Math.round(y2) >= getHeight() - threshold && Math.round(y2) <= getHeight() + threshold
                            || Math.round(y3) >= getHeight() - threshold && Math.round(y3) <= getHeight() + threshold) {
                        float translateX = getMatrixTranslateX(matrix);
                        float translateY = getMatrixTranslateY(matrix);
                        if (!snappedBottom) {
                            snappedBottom = true;
                            vibrateOnTouch();
                        }
                        float dist0 = getHeight() - Math.round(y0);
                        float dist1 = getHeight() - Math.round(y1);
                        float dist2 = getHeight() - Math.round(y2);
                        float dist3 = getHeight() - Math.round(y3);
                        float min = Math.min(Math.min(Math.abs(dist0), Math.abs(dist1)),
                                Math.min(Math.abs(dist2), Math.abs(dist3)));
                        float offset;
                        if (min != Math.abs(dist0)) {
                            int first;
                            int second;
                            if (min == Math.abs(dist2)) {
                                first = Math.round(y2);
                                second = Math.round(y0);
                                offset = first - second;
                            } else if (min == Math.abs(dist3)) {
                                first = Math.round(y3);
                                second = Math.round(y0);
                                offset = first - second;
                            } else if (min != Math.abs(dist1)) {
                                offset = 0.0F;
                            } else {
                                first = Math.round(y1);
                                second = Math.round(y0);
                                offset = first - second;
                            }
                        } else {
                            offset = 0.0F;
                        }
                        if (snapEnabled) {
                            float snappedY = translateY + offset;
                            if (snappedY >= getHeight() - threshold && snappedY <= getHeight() + threshold) {
                                matrix.setTranslate(translateX, getHeight() - offset);
                                matrix.postRotate(this.currentSticker.getCurrentAngle(), translateX, getHeight() - offset);
                                matrix.postScale(scaleX, scaleY, translateX, getHeight() - offset);
                            }
                        }
                    } else {
                        snappedBottom = false;
                    }
                    // vertical center line
                    float roundedMidX = Math.round(midX0);
                    // tolerance is shared with the horizontal center test below. It is assigned
                    // only inside the guidelines block.
                    float tolerance = threshold;
                    float lowerX = centerX - tolerance;
                    if (roundedMidX >= lowerX && Math.round(midX0) <= centerX + tolerance
                            || Math.round(midX1) >= lowerX && Math.round(midX1) <= centerX + tolerance
                            || Math.round(x0) >= lowerX && Math.round(x0) <= centerX + tolerance
                            || Math.round(x1) >= lowerX && Math.round(x1) <= centerX + tolerance
                            || Math.round(x2) >= lowerX && Math.round(x2) <= centerX + tolerance
                            || Math.round(x3) <= centerX + tolerance && Math.round(x3) >= lowerX) {
                        float dist5 = centerX - Math.round(midX1);
                        float dist4 = centerX - Math.round(midX0);
                        float dist0 = centerX - Math.round(x0);
                        float dist1 = centerX - Math.round(x1);
                        float dist2 = centerX - Math.round(x2);
                        float dist3 = centerX - Math.round(x3);
                        float minMid = Math.min(Math.abs(dist4), Math.abs(dist5));
                        float minFirst = Math.min(Math.abs(dist0), Math.abs(dist1));
                        float minSecond = Math.min(Math.abs(dist2), Math.abs(dist3));
                        // minMid appears twice in the nesting only to build a four-way min; the
                        // smallest of all six distances is the result.
                        float minAll = Math.min(Math.min(Math.abs(minMid), Math.abs(minFirst)),
                                Math.min(Math.abs(minMid), Math.abs(minSecond)));
                        float offset;
                        if (minAll != Math.abs(dist0)) {
                            int first;
                            int second;
                            if (minAll == Math.abs(dist1)) {
                                first = Math.round(x0);
                                second = Math.round(x1);
                                offset = first - second;
                            } else if (minAll == Math.abs(dist2)) {
                                first = Math.round(x0);
                                second = Math.round(x2);
                                offset = first - second;
                            } else if (minAll == Math.abs(dist3)) {
                                first = Math.round(x0);
                                second = Math.round(x3);
                                offset = first - second;
                            } else if (minAll == Math.abs(dist4)) {
                                first = Math.round(x0);
                                second = Math.round(midX0);
                                offset = first - second;
                            } else if (minAll != Math.abs(dist5)) {
                                offset = 0.0F;
                            } else {
                                first = Math.round(x0);
                                second = Math.round(midX1);
                                offset = first - second;
                            }
                        } else {
                            offset = 0.0F;
                        }
                        float translateX = getMatrixTranslateX(matrix);
                        float translateY = getMatrixTranslateY(matrix);
                        if (!snappedCenterX) {
                            snappedCenterX = true;
                            vibrateOnTouch();
                        }
                        if (snapEnabled) {
                            // Target is the view center shifted by the gap from corner 0 to the
                            // closest candidate. Example: width 1000 and offset -50 give a target
                            // of 450.
                            float target = centerX + offset;
                            if (translateX >= target - tolerance && translateX <= target + tolerance) {
                                matrix.setTranslate(target, translateY);
                                matrix.postRotate(this.currentSticker.getCurrentAngle(), target, translateY);
                                matrix.postScale(scaleX, scaleY, target, translateY);
                            }
                        }
                    } else {
                        snappedCenterX = false;
                    }
                    // horizontal center line
                    float roundedMidY = Math.round(midY0);
                    float lowerY = centerY - tolerance;
                    if (roundedMidY >= lowerY && Math.round(midY0) <= centerY + tolerance
                            || Math.round(midY1) >= lowerY && Math.round(midY1) <= centerY + tolerance
                            || Math.round(y0) >= lowerY && Math.round(y0) <= centerY + tolerance
                            || Math.round(y1) >= lowerY && Math.round(y1) <= centerY + tolerance
                            || Math.round(y2) >= lowerY && Math.round(y2) <= centerY + tolerance
                            || Math.round(y3) <= centerY + tolerance && Math.round(y3) >= lowerY) {
                        float dist0 = centerY - Math.round(y0);
                        float dist1 = centerY - Math.round(y1);
                        float dist2 = centerY - Math.round(y2);
                        float dist3 = centerY - Math.round(y3);
                        float dist4 = centerY - Math.round(midY0);
                        float dist5 = centerY - Math.round(midY1);
                        float minFirst = Math.min(Math.abs(dist0), Math.abs(dist1));
                        float minSecond = Math.min(Math.abs(dist2), Math.abs(dist3));
                        float minMid = Math.min(Math.abs(dist4), Math.abs(dist5));
                        float minAll = Math.min(Math.min(Math.abs(minFirst), Math.abs(minMid)),
                                Math.min(Math.abs(minSecond), Math.abs(minMid)));
                        float offset;
                        if (minAll != Math.abs(dist0)) {
                            int first;
                            int second;
                            if (minAll == Math.abs(dist1)) {
                                first = Math.round(y0);
                                second = Math.round(y1);
                                offset = first - second;
                            } else if (minAll == Math.abs(dist2)) {
                                first = Math.round(y0);
                                second = Math.round(y2);
                                offset = first - second;
                            } else if (minAll == Math.abs(dist3)) {
                                first = Math.round(y0);
                                second = Math.round(y3);
                                offset = first - second;
                            } else if (minAll == Math.abs(dist4)) {
                                first = Math.round(y0);
                                second = Math.round(midY0);
                                offset = first - second;
                            } else if (minAll != Math.abs(dist5)) {
                                offset = 0.0F;
                            } else {
                                first = Math.round(y0);
                                second = Math.round(midY1);
                                offset = first - second;
                            }
                        } else {
                            offset = 0.0F;
                        }
                        float translateX = getMatrixTranslateX(matrix);
                        float translateY = getMatrixTranslateY(matrix);
                        if (!snappedCenterY) {
                            snappedCenterY = true;
                            vibrateOnTouch();
                        }
                        if (snapEnabled) {
                            float target = centerY + offset;
                            if (translateY >= target - tolerance && translateY <= tolerance + target) {
                                matrix.setTranslate(translateX, target);
                                matrix.postRotate(this.currentSticker.getCurrentAngle(), translateX, target);
                                matrix.postScale(scaleX, scaleY, translateX, target);
                            }
                        }
                    } else {
                        snappedCenterY = false;
                    }
                }
                if (marginGuidesEnabled) {
                    // the smaller of the two margins is used on all four sides
                    float margin = insetWidth;
                    float otherMargin = insetHeight;
                    if (margin > otherMargin) {
                        margin = otherMargin;
                    }
                    float[] values = new float[16];
                    matrix.getValues(values);
                    double squaredX = Math.pow(values[0], 2.0);
                    float scaleX = (float) Math.sqrt(Math.pow(values[1], 2.0) + squaredX);
                    double squaredY = Math.pow(values[4], 2.0);
                    float scaleY = (float) Math.sqrt(Math.pow(values[3], 2.0) + squaredY);
                    float roundedX0 = Math.round(x0);
                    float tolerance = threshold;
                    float lower = margin - tolerance;
                    // Uses strict comparisons, unlike the edge and center tests above, so a point
                    // exactly at margin plus or minus the threshold does not count.
                    if (roundedX0 > lower && Math.round(x0) < margin + tolerance || Math.round(x1) > lower && Math.round(x1) < margin + tolerance
                            || Math.round(x2) > lower && Math.round(x2) < margin + tolerance
                            || Math.round(x3) > lower && Math.round(x3) < margin + tolerance
                            || Math.round(midX0) > lower && Math.round(midX0) < margin + tolerance
                            || Math.round(midX1) > lower && Math.round(midX1) < margin + tolerance
                            || Math.round(x0) > getWidth() - margin - tolerance && Math.round(x0) < getWidth() - margin + tolerance
                            || Math.round(x1) > getWidth() - margin - tolerance && Math.round(x1) < getWidth() - margin + tolerance
                            || Math.round(x2) > getWidth() - margin - tolerance && Math.round(x2) < getWidth() - margin + tolerance
                            || Math.round(x3) > getWidth() - margin - tolerance && Math.round(x3) < getWidth() - margin + tolerance
                            || Math.round(midX0) > getWidth() - margin - tolerance && Math.round(midX0) < getWidth() - margin + tolerance
                            || Math.round(midX1) > getWidth() - margin - tolerance && Math.round(midX1) < getWidth() - margin + tolerance
                            || Math.round(y0) > lower && Math.round(y0) < margin + tolerance
                            || Math.round(y1) > lower && Math.round(y1) < margin + tolerance
                            || Math.round(y2) > lower && Math.round(y2) < margin + tolerance
                            || Math.round(y3) > lower && Math.round(y3) < margin + tolerance
                            || Math.round(midY0) > lower && Math.round(midY0) < margin + tolerance
                            || Math.round(midY1) > lower && Math.round(midY1) < margin + tolerance
                            || Math.round(y0) < getHeight() - margin + tolerance && Math.round(y0) > getHeight() - margin - tolerance
                            || Math.round(y1) < getHeight() - margin + tolerance && Math.round(y1) > getHeight() - margin - tolerance
                            || Math.round(y2) < getHeight() - margin + tolerance && Math.round(y2) > getHeight() - margin - tolerance
                            || Math.round(y3) < getHeight() - margin + tolerance && Math.round(y3) > getHeight() - margin - tolerance
                            || Math.round(midY0) < getHeight() - margin + tolerance && Math.round(midY0) > getHeight() - margin - tolerance
                            || Math.round(midY1) < getHeight() - margin + tolerance && Math.round(midY1) > getHeight() - margin - tolerance) {
                        float leftDist0 = Math.round(x0) - margin;
                        float leftDist1 = Math.round(x1) - margin;
                        float leftDist2 = Math.round(x2) - margin;
                        float leftDist3 = Math.round(x3) - margin;
                        float leftDist4 = Math.round(midX0) - margin;
                        float leftDist5 = Math.round(midX1) - margin;
                        float leftMinA = Math.min(Math.abs(leftDist0), Math.abs(leftDist1));
                        float leftMinB = Math.min(Math.abs(leftDist2), Math.abs(leftDist3));
                        float leftMinC = Math.min(Math.abs(leftDist4), Math.abs(leftDist5));
                        // leftMinB is repeated only to build a min over three pairs; this is the
                        // smallest of the six left distances.
                        float leftMin = Math.min(Math.min(leftMinA, leftMinB), Math.min(leftMinB, leftMinC));
                        float leftOffset;
                        if (leftMin != Math.abs(leftDist0)) {
                            int first;
                            int second;
                            if (leftMin == Math.abs(leftDist1)) {
                                first = Math.round(x0);
                                second = Math.round(x1);
                                leftOffset = first - second;
                            } else if (leftMin == Math.abs(leftDist2)) {
                                first = Math.round(x0);
                                second = Math.round(x2);
                                leftOffset = first - second;
                            } else if (leftMin == Math.abs(leftDist3)) {
                                first = Math.round(x0);
                                second = Math.round(x3);
                                leftOffset = first - second;
                            } else if (leftMin == Math.abs(leftDist4)) {
                                first = Math.round(x0);
                                second = Math.round(midX0);
                                leftOffset = first - second;
                            } else if (leftMin != Math.abs(leftDist5)) {
                                leftOffset = 0.0F;
                            } else {
                                first = Math.round(x0);
                                second = Math.round(midX1);
                                leftOffset = first - second;
                            }
                        } else {
                            leftOffset = 0.0F;
                        }
                        float rightDist0 = getWidth() - margin - Math.round(x0);
                        float rightDist1 = getWidth() - margin - Math.round(x1);
                        float rightDist2 = getWidth() - margin - Math.round(x2);
                        float rightDist3 = getWidth() - margin - Math.round(x3);
                        float rightDist4 = getWidth() - margin - Math.round(midX0);
                        float rightDist5 = getWidth() - margin - Math.round(midX1);
                        float rightMinA = Math.min(Math.abs(rightDist0), Math.abs(rightDist1));
                        float rightMinB = Math.min(Math.abs(rightDist2), Math.abs(rightDist3));
                        float rightMinC = Math.min(Math.abs(rightDist4), Math.abs(rightDist5));
                        float rightMin = Math.min(Math.min(rightMinA, rightMinB), Math.min(rightMinB, rightMinC));
                        float rightOffset;
                        if (rightMin != Math.abs(rightDist0)) {
                            int first;
                            int second;
                            if (rightMin == Math.abs(rightDist1)) {
                                first = Math.round(x1);
                                second = Math.round(x0);
                                rightOffset = first - second;
                            } else if (rightMin == Math.abs(rightDist2)) {
                                first = Math.round(x2);
                                second = Math.round(x0);
                                rightOffset = first - second;
                            } else if (rightMin == Math.abs(rightDist3)) {
                                first = Math.round(x3);
                                second = Math.round(x0);
                                rightOffset = first - second;
                            } else if (rightMin == Math.abs(rightDist4)) {
                                first = Math.round(midX0);
                                second = Math.round(x0);
                                rightOffset = first - second;
                            } else if (rightMin != Math.abs(rightDist5)) {
                                rightOffset = 0.0F;
                            } else {
                                first = Math.round(midX1);
                                second = Math.round(x0);
                                rightOffset = first - second;
                            }
                        } else {
                            rightOffset = 0.0F;
                        }
                        float topDist0 = Math.round(y0) - margin;
                        float topDist1 = Math.round(y1) - margin;
                        float topDist2 = Math.round(y2) - margin;
                        float topDist3 = Math.round(y3) - margin;
                        float topDist4 = Math.round(midY0) - margin;
                        float topDist5 = Math.round(midY1) - margin;
                        float topMinA = Math.min(Math.abs(topDist0), Math.abs(topDist1));
                        float topMinB = Math.min(Math.abs(topDist2), Math.abs(topDist3));
                        float topMinC = Math.min(Math.abs(topDist4), Math.abs(topDist5));
                        float topMin = Math.min(Math.min(topMinA, topMinB), Math.min(topMinB, topMinC));
                        float topOffset;
                        if (topMin != Math.abs(topDist0)) {
                            int first;
                            int second;
                            if (topMin == Math.abs(topDist1)) {
                                first = Math.round(y0);
                                second = Math.round(y1);
                                topOffset = first - second;
                            } else if (topMin == Math.abs(topDist2)) {
                                first = Math.round(y0);
                                second = Math.round(y2);
                                topOffset = first - second;
                            } else if (topMin == Math.abs(topDist3)) {
                                first = Math.round(y0);
                                second = Math.round(y3);
                                topOffset = first - second;
                            } else if (topMin == Math.abs(topDist4)) {
                                first = Math.round(y0);
                                second = Math.round(midY0);
                                topOffset = first - second;
                            } else if (topMin != Math.abs(topDist5)) {
                                topOffset = 0.0F;
                            } else {
                                first = Math.round(y0);
                                second = Math.round(midY1);
                                topOffset = first - second;
                            }
                        } else {
                            topOffset = 0.0F;
                        }
                        float bottomDist0 = getHeight() - margin - Math.round(y0);
                        float bottomDist1 = getHeight() - margin - Math.round(y1);
                        float bottomDist2 = getHeight() - margin - Math.round(y2);
                        float bottomDist3 = getHeight() - margin - Math.round(y3);
                        float bottomDist4 = getHeight() - margin - Math.round(midY0);
                        float bottomDist5 = getHeight() - margin - Math.round(midY1);
                        float bottomMinA = Math.min(Math.abs(bottomDist0), Math.abs(bottomDist1));
                        float bottomMinB = Math.min(Math.abs(bottomDist2), Math.abs(bottomDist3));
                        float bottomMinC = Math.min(Math.abs(bottomDist4), Math.abs(bottomDist5));
                        float bottomMin = Math.min(Math.min(bottomMinA, bottomMinB), Math.min(bottomMinB, bottomMinC));
                        // There is no fallback branch, so if nothing matches, bottomOffset keeps
                        // the zero it started with.
                        if (bottomMin != Math.abs(bottomDist0)) {
                            int first;
                            int second;
                            if (bottomMin == Math.abs(bottomDist1)) {
                                first = Math.round(y1);
                                second = Math.round(y0);
                                bottomOffset = first - second;
                            } else if (bottomMin == Math.abs(bottomDist2)) {
                                first = Math.round(y2);
                                second = Math.round(y0);
                                bottomOffset = first - second;
                            } else if (bottomMin == Math.abs(bottomDist3)) {
                                first = Math.round(y3);
                                second = Math.round(y0);
                                bottomOffset = first - second;
                            } else if (bottomMin == Math.abs(bottomDist4)) {
                                first = Math.round(midY0);
                                second = Math.round(y0);
                                bottomOffset = first - second;
                            } else if (bottomMin == Math.abs(bottomDist5)) {
                                first = Math.round(midY1);
                                second = Math.round(y0);
                                bottomOffset = first - second;
                            }
                        }
                        float translateX = getMatrixTranslateX(matrix);
                        float translateY = getMatrixTranslateY(matrix);
                        if (!snappedMargin) {
                            snappedMargin = true;
                            vibrateOnTouch();
                        }
                        // The four margin snaps run in order, each reading back the translation
                        // the previous one may have set. So a horizontal snap and a vertical snap
                        // can both apply in one move.
                        if (snapEnabled) {
                            float leftTarget = leftOffset + margin;
                            if (translateX >= leftTarget - tolerance && translateX <= leftTarget + tolerance) {
                                matrix.setTranslate(leftTarget, translateY);
                                matrix.postRotate(this.currentSticker.getCurrentAngle(), leftTarget, translateY);
                                matrix.postScale(scaleX, scaleY, leftTarget, translateY);
                            }
                            float rightTranslateX = getMatrixTranslateX(matrix);
                            float rightTranslateY = getMatrixTranslateY(matrix);
                            if (rightTranslateX >= getWidth() - margin - rightOffset - tolerance && rightTranslateX <= getWidth() - margin - rightOffset + tolerance) {
                                matrix.setTranslate(getWidth() - margin - rightOffset, rightTranslateY);
                                matrix.postRotate(this.currentSticker.getCurrentAngle(), getWidth() - margin - rightOffset, rightTranslateY);
                                matrix.postScale(scaleX, scaleY, getWidth() - margin - rightOffset, rightTranslateY);
                            }
                            float topTranslateX = getMatrixTranslateX(matrix);
                            float topTranslateY = getMatrixTranslateY(matrix);
                            float topTarget = margin + topOffset;
                            if (topTranslateY >= topTarget - tolerance && topTranslateY <= topTarget + tolerance) {
                                matrix.setTranslate(topTranslateX, topTarget);
                                matrix.postRotate(this.currentSticker.getCurrentAngle(), topTranslateX, topTarget);
                                matrix.postScale(scaleX, scaleY, topTranslateX, topTarget);
                            }
                            float bottomTranslateX = getMatrixTranslateX(matrix);
                            float bottomTranslateY = getMatrixTranslateY(matrix);
                            if (bottomTranslateY >= getHeight() - margin - bottomOffset - tolerance && bottomTranslateY <= getHeight() - margin - bottomOffset + tolerance) {
                                matrix.setTranslate(bottomTranslateX, getHeight() - margin - bottomOffset);
                                matrix.postRotate(this.currentSticker.getCurrentAngle(), bottomTranslateX, getHeight() - margin - bottomOffset);
                                matrix.postScale(scaleX, scaleY, bottomTranslateX, getHeight() - margin - bottomOffset);
                            }
                        }
                    } else {
                        snappedMargin = false;
                    }
                }
                if (keepInsideEnabled) {
                    // This runs after all snapping, so it has the last say over where the sticker
                    // ends up.
                    updateSnapToStickers(points);
                }
                // The matrix is committed before constrainSticker, so the constraint sees the
                // snapped position.
                this.currentSticker.setMatrix(matrix);
                float lastCenterX = midPoint.x;
                this.isDragging2 = true;
                if (constrained) {
                    keepInBounds(this.currentSticker);
                }
            }
        } else {
            Log.i("StickerView", "handleCurrentMode: ActionMode.NONE");
            // Same clearing as in the click branch, so a touch with no gesture also drops the
            // selection.
            if (stickerSelected && stickerOptionsShown) {
                stickerSelected = false;
                stickerOptionsShown = false;
                if (getEditorReference() != null) {
                    getEditorReference().setStickerMenuVisible(false, false);
                    getEditorReference().refreshStickerPanel();
                }
                EditorDefaults.selectedStickerIndex = -1;
            }
        }
    }


    /**
     * This is applied only when the sticker is active. Only the two concrete sticker types
     * re-render their 3D rotation; other types just store the angle.
     */
    public final void rotateX(float angle) {
        if (!isStickerInactive()) {
            if (this.currentSticker != null) {
                this.currentSticker.setXrotate(angle);
                if (this.currentSticker instanceof DrawableSticker) {
                    ((DrawableSticker) this.currentSticker).draw3DRotation();
                } else if (this.currentSticker instanceof StickerDrawable) {
                    ((StickerDrawable) this.currentSticker).draw3DRotation();
                }

                this.isDragging2 = true;
                this.invalidate();
            }
        }
    }

    /**
     * Icons are added in the order flip, scale, rotate, delete. Any failure while building them is
     * only logged, so the list may stay empty.
     */
    public final void addIcons() {

        try {
            var delSetti = new StickerIcon(ColorUtils2.getDrawable(this.getContext(), com.nra.productmarketingmaker.R.drawable.sticker_ic_remove), 0, this.getContext());
            delSetti.setIconEvent(new DeleteIconEvent(24, false));
            var zoomButt = new StickerIcon(ColorUtils2.getDrawable(this.getContext(), com.nra.productmarketingmaker.R.drawable.sticker_ic_scale), 3, this.getContext());
            zoomButt.setIconEvent(new StickerTouchHandler());
            var FlipButton = new StickerIcon(ColorUtils2.getDrawable(this.getContext(), com.nra.productmarketingmaker.R.drawable.sticker_ic_flip), 1, this.getContext());
            FlipButton.setIconEvent(new DispatchAdapter(17));
            var rotButt = new StickerIcon(ColorUtils2.getDrawable(this.getContext(), com.nra.productmarketingmaker.R.drawable.sticker_ic_rotate), 2, this.getContext());
            rotButt.setIconEvent(new StickerTouchListener2());
            this.icons.clear();
            this.icons.add(FlipButton);
            this.icons.add(zoomButt);
            this.icons.add(rotButt);
            this.icons.add(delSetti);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * isClickCandidate and drawAsync are both set to the inverse of the flag. isLocked is always
     * cleared, whatever value is passed in.
     */
    public final void setEditable(boolean ed) {
        this.isLocked = false;
        this.isDragging2 = false;
        this.isClickCandidate = this.drawAsync = !ed;
        this.isDragging = false;
        this.resetStickerFlags();
        this.hideIcons();
        this.invalidate();
    }

    public final void rotateY(float angle) {
        if (!isStickerInactive()) {
            if (this.currentSticker != null) {
                this.currentSticker.setYrotate(angle);
                if (this.currentSticker instanceof DrawableSticker) {
                    ((DrawableSticker) this.currentSticker).draw3DRotation();
                } else if (this.currentSticker instanceof StickerDrawable) {
                    ((StickerDrawable) this.currentSticker).draw3DRotation();
                }

                this.isDragging2 = true;
                this.invalidate();
            }
        }
    }

    /**
     * Icon size is divided by the current zoom so icons keep a constant on-screen size. At zoom 2,
     * the radius is 15 and the icon is drawn at half scale. The order is scale, then rotate about
     * the icon centre, then move that centre to the given point.
     */
    public final void configureIcon(StickerIcon icon, float currentX, float currentY, float angle) {
        icon.setX(currentX);
        icon.setY(currentY);
        icon.setIconRadius(30.0F / this.getCurrentZoom());
        icon.getMatrix().reset();
        icon.getMatrix().postScale(1.0F / this.getCurrentZoom(), 1.0F / this.getCurrentZoom(), icon.getWidth() / 2.0F, icon.getHeight() / 2.0F);
        icon.getMatrix().postRotate(angle, icon.getWidth() / 2, icon.getHeight() / 2);
        icon.getMatrix().postTranslate(currentX - icon.getWidth() / 2, currentY - icon.getHeight() / 2);
        icon.setCurrentZoom(StickerIcon.circleSize / this.getCurrentZoom());
    }

    public final void clearGuideFlags() {
        this.isDragging2 = false;
        this.isDragging = false;
        this.postInvalidate();
    }

    /**
     * getMappedCenter runs before midPoint is read, and isDragging2 is set even when no sticker
     * can be changed. The sticker is scaled by 10% about the pivot.
     */
    public final void zoomSticker(boolean zoomIn) {
        this.getMappedCenter();
        this.isDragging2 = true;
        if (!isStickerInactive()) {
            if (this.currentSticker != null) {
                Matrix currentMatrix = this.stickerMatrix;
                currentMatrix.set(this.currentSticker.getMatrix());
                if (zoomIn) {
                    currentMatrix.postScale(1.1F, 1.1F, this.midPoint.x, this.midPoint.y);
                } else {
                    currentMatrix.postScale(0.9F, 0.9F, this.midPoint.x, this.midPoint.y);
                }

                this.currentSticker.setMatrix(currentMatrix);
                if (this.hasSelection) {
                    this.keepInBounds(this.currentSticker);
                }

                this.invalidate();
            }
        }
    }

    /**
     * This moves the sticker so that its mapped center lies within 0..width and 0..height. For
     * example, a center x of 1100 in a 1080-wide view shifts it by -20. Only the center is
     * clamped, so the edges may still extend past the view.
     */
    public final void keepInBounds(Sticker sticker) {
        int viewWidth = this.getWidth();
        int viewHeight = this.getHeight();
        PointF centerInView = this.midPoint;
        sticker.getMappedCenterPoint(centerInView, this.point, this.touchPoint);
        float deltaX = centerInView.x > (float) viewWidth ? (float) viewWidth - centerInView.x : (centerInView.x < 0.0F ? -centerInView.x : 0.0F);
        float deltaY = centerInView.y > (float) viewHeight ? (float) viewHeight - centerInView.y : (centerInView.y < 0.0F ? -centerInView.y : 0.0F);
        sticker.getMatrix().postTranslate(deltaX, deltaY);
    }

    /**
     * Icons are moved to -100,-100, which is off the view, so they are neither drawn nor hit while
     * hidden.
     */
    public final void hideIcons() {
        Iterator iterator = this.icons.iterator();

        while (iterator.hasNext()) {
            StickerIcon icon = (StickerIcon) iterator.next();
            icon.setX(-100.0F);
            icon.setY(-100.0F);
        }

    }

    /**
     * This scales by 1% per call about the pivot. It is the fine-step counterpart to zoomSticker.
     */
    public final void shrinkSticker() {
        this.getMappedCenter();
        this.isDragging2 = true;
        if (!isStickerInactive()) {
            if (this.currentSticker != null) {
                Matrix currentMatrix = this.stickerMatrix;
                currentMatrix.set(this.currentSticker.getMatrix());
                currentMatrix.postScale(0.99F, 0.99F, this.midPoint.x, this.midPoint.y);
                this.currentSticker.setMatrix(currentMatrix);
                if (this.hasSelection) {
                    this.keepInBounds(this.currentSticker);
                }

                this.invalidate();
            }
        }
    }

    public final void applyTransform(TextJson2 process, float sourceSize) {
        float viewWidth = this.getWidth();
        this.getHeight();
        // This converts the stored 9-value matrix only when it has exactly 9 entries and both
        // sizes are positive.
        if (process.getValues() != null && process.getValues().length == 9) {
            if (sourceSize > 0.0F && viewWidth > 0.0F) {
                float[] scaledValues = scaleMatrixValues(viewWidth, sourceSize, process.getValues());
                if (scaledValues != null) {
                    Matrix matrix = new Matrix();
                    matrix.setValues(scaledValues);
                    float[] values = new float[9];
                    matrix.getValues(values);
                    double skew = values[1];
                    float[] values2 = new float[9];
                    matrix.getValues(values2);
                    double angle = (float) Math.toDegrees(-Math.atan2(skew, values2[0]));
                    process.setAngle(Double.isNaN(angle) ? 0.0D : angle);
                    // Position and size are divided by this view's own scale, so the stored values
                    // do not include any zoom applied to the view.
                    float scaleX = this.getScaleX();
                    float scaleY = this.getScaleY();
                    float xPos = scaledValues[2] / scaleX;
                    float yPos = scaledValues[5] / scaleY;
                    float sizeScale = getMatrixScale(matrix) / scaleX;
                    process.setXPos(xPos);
                    process.setYPos(yPos);
                    process.setSize(process.getSize() * sizeScale);
                    process.setValues(new float[9]);
                }
            }
        }

    }

    /**
     * This nudges the sticker 4 px in view coordinates, then clamps its centre when a selection is
     * active.
     */
    public final void moveRight() {
        if (!isStickerInactive()) {
            if (this.currentSticker != null) {
                Matrix currentMatrix = this.stickerMatrix;
                currentMatrix.set(this.currentSticker.getMatrix());
                currentMatrix.postTranslate(4.0F, 0.0F);
                this.currentSticker.setMatrix(currentMatrix);
                this.isDragging2 = true;
                this.onStickerMoved();
                if (this.hasSelection) {
                    this.keepInBounds(this.currentSticker);
                }

                this.invalidate();
            }
        }
    }

    /**
     * This scales by 1% per call about the pivot.
     */
    public final void growSticker() {
        this.getMappedCenter();
        this.isDragging2 = true;
        if (!isStickerInactive()) {
            if (this.currentSticker != null) {
                Matrix currentMatrix = this.stickerMatrix;
                currentMatrix.set(this.currentSticker.getMatrix());
                currentMatrix.postScale(1.01F, 1.01F, this.midPoint.x, this.midPoint.y);
                this.currentSticker.setMatrix(currentMatrix);
                if (this.hasSelection) {
                    this.keepInBounds(this.currentSticker);
                }

                this.invalidate();
            }
        }
    }

    // Fits the source canvas into this view and converts the stored matrix into position, angle and size.
    public final void updateStickerPosition(TextJson2 stickerData, float targetWidth, float targetHeight, float bitmapW, float bitmapH, float sourceWidth, float sourceHeight, boolean keepOriginalValues) {
        // These sizes are kept on the view whether or not any stored values are converted below.
        this.baseWidth2 = bitmapW;
        this.baseHeight2 = bitmapH;

        float canvasHeight;
        float canvasWidth;
        float ratioX;
        float ratioY;
        // Each branch fits the source aspect ratio into the view, matching either the view width
        // or the view height. For example, a 1080x1920 source in a 1080x1080 view gives a canvas
        // of 607.5x1080, so ratioX and ratioY are both 0.5625. Because the aspect ratio is
        // preserved, ratioX equals ratioY.
        if (sourceWidth < sourceHeight) {
            Log.i("StickerView", "updateStickerPosition: PORTRAIT ");
            if (this.getWidth() >= this.getHeight()) {
                Log.i("StickerView", "updateStickerPosition: PORTRAIT to LAND or SQUARE");
                canvasHeight = (float) this.getHeight();
                canvasWidth = canvasHeight * sourceWidth / sourceHeight;
                ratioX = canvasWidth / sourceWidth;
                ratioY = canvasHeight / sourceHeight;
                this.getWidth();
                this.getHeight();
            } else {
                Log.i("StickerView", "updateStickerPosition: PORTRAIT to PORT ");
                if (sourceWidth / sourceHeight > bitmapW / bitmapH) {
                    Log.i("StickerView", "updateStickerPosition: PORTRAIT to PORT S>B");
                    canvasWidth = (float) this.getWidth();
                    canvasHeight = canvasWidth * sourceHeight / sourceWidth;
                    ratioX = canvasWidth / sourceWidth;
                    ratioY = canvasHeight / sourceHeight;
                    this.getWidth();
                    this.getHeight();
                } else {
                    Log.i("StickerView", "updateStickerPosition: PORTRAIT to PORT B>S");
                    canvasHeight = (float) this.getHeight();
                    canvasWidth = canvasHeight * sourceWidth / sourceHeight;
                    ratioX = canvasWidth / sourceWidth;
                    ratioY = canvasHeight / sourceHeight;
                    this.getWidth();
                    this.getHeight();
                }
            }
        } else if (sourceWidth == sourceHeight) {
            Log.i("StickerView", "updateStickerPosition: ********** SQUARE ");
            if (this.getWidth() >= this.getHeight()) {
                Log.i("StickerView", "updateStickerPosition: ********** SQUARE to LAND or SQUARE ");
                canvasHeight = (float) this.getHeight();
                canvasWidth = canvasHeight * sourceWidth / sourceHeight;
                ratioX = canvasWidth / sourceWidth;
                ratioY = canvasHeight / sourceHeight;
                this.getWidth();
                this.getHeight();
            } else {
                Log.i("StickerView", "updateStickerPosition: ********** SQUARE to PORT ");
                canvasWidth = (float) this.getWidth();
                canvasHeight = canvasWidth * sourceHeight / sourceWidth;
                ratioX = canvasWidth / sourceWidth;
                ratioY = canvasHeight / sourceHeight;
                this.getWidth();
                this.getHeight();
            }
        } else {
            Log.i("StickerView", "updateStickerPosition: LAND ********");
            if (this.getWidth() > this.getHeight()) {
                Log.i("StickerView", "updateStickerPosition: LAND to LAND ");
                if (sourceWidth / sourceHeight < bitmapW / bitmapH) {
                    Log.i("StickerView", "updateStickerPosition: LAND to LAND  S>B");
                    canvasHeight = (float) this.getHeight();
                    canvasWidth = canvasHeight * sourceWidth / sourceHeight;
                    ratioX = canvasWidth / sourceWidth;
                    ratioY = canvasHeight / sourceHeight;
                    this.getWidth();
                    this.getHeight();
                } else {
                    Log.i("StickerView", "updateStickerPosition: LAND to LAND  B>S");
                    canvasWidth = (float) this.getWidth();
                    canvasHeight = canvasWidth * sourceHeight / sourceWidth;
                    ratioX = canvasWidth / sourceWidth;
                    ratioY = canvasHeight / sourceHeight;
                    this.getWidth();
                    this.getHeight();
                }
            } else {
                Log.i("StickerView", "updateStickerPosition: LAND to Port or Square *********************");
                canvasWidth = (float) this.getWidth();
                canvasHeight = canvasWidth * sourceHeight / sourceWidth;
                ratioX = canvasWidth / sourceWidth;
                ratioY = canvasHeight / sourceHeight;
                this.getWidth();
                this.getHeight();
            }
        }

        if (stickerData.getValues() != null && stickerData.getValues().length == 9) {
            // Nothing is converted unless the matrix has exactly 9 values and the target width and
            // canvas sizes are positive.
            if (targetWidth > 0.0F && canvasWidth > 0.0F && canvasHeight > 0.0F) {
                float[] scaledTestedValues;
                if ((scaledTestedValues = scaleMatrixValues(canvasHeight, targetHeight, stickerData.getValues())) != null) {
                    Matrix curMatrix = new Matrix();
                    if (keepOriginalValues) {
                        curMatrix.setValues(stickerData.getValues());
                    } else {
                        curMatrix.setValues(scaledTestedValues);
                    }

                    float[] value = new float[9];
                    curMatrix.getValues(value);
                    double skew = value[1];
                    float[] matrixValues = new float[9];
                    curMatrix.getValues(matrixValues);
                    // For a rotation matrix, -atan2(m[1], m[0]) gives the rotation angle in
                    // degrees. If the result is NaN, the angle falls back to 0.
                    double angle = (float) Math.toDegrees(-Math.atan2(skew, matrixValues[0]));
                    stickerData.setAngle(Double.isNaN(angle) ? 0.0D : angle);
                    float moveX;
                    float moveY;
                    // With keepOriginalValues set, both the matrix and the translation come from
                    // the raw stored values. The scaled values are then only used to check that
                    // scaling succeeded.
                    if (keepOriginalValues) {
                        moveX = stickerData.getValues()[2] / ratioX;
                        moveY = stickerData.getValues()[5] / ratioY;
                    } else {
                        moveX = scaledTestedValues[2] / ratioX;
                        moveY = scaledTestedValues[5] / ratioY;
                    }

                    // Size is scaled by the matrix scale divided by ratioX. For example, a matrix
                    // scale of 1.125 with a ratioX of 0.5625 doubles the stored size.
                    float sizeScale = getMatrixScale(curMatrix) / ratioX;
                    stickerData.setXPos(moveX);
                    stickerData.setYPos(moveY);
                    stickerData.setSize(stickerData.getSize() * sizeScale);
                    // The matrix is replaced with zeros once it has been turned into position,
                    // angle and size.
                    stickerData.setValues(new float[9]);
                }
            }
        }

    }

    /**
     * This nudges the sticker 4 px downward in view coordinates.
     */
    public final void moveDown() {
        if (!isStickerInactive()) {
            if (this.currentSticker != null) {
                Matrix currentMatrix = this.stickerMatrix;
                currentMatrix.set(this.currentSticker.getMatrix());
                currentMatrix.postTranslate(0.0F, 4.0F);
                this.currentSticker.setMatrix(currentMatrix);
                this.isDragging2 = true;
                this.onStickerMoved();
                if (this.hasSelection) {
                    this.keepInBounds(this.currentSticker);
                }

                this.invalidate();
            }
        }
    }

    /**
     * Returns null when there is no processor, filterGroup group or selected sticker, or when the input
     * is null or recycled. When every adjustment sits at its neutral value, it returns the input
     * bitmap itself.
     */
    public final Bitmap applyFilters(Bitmap input) {
        BitmapFilterProcessor processor = this.canvasHelper;
        if (processor != null) {
            FilterGroup group = this.filterGroup;
            Sticker sticker = this.currentSticker;
            if (group != null && sticker != null && input != null && !input.isRecycled()) {
                // The processor and the shared group are cleared first so filters built for a
                // previous call or sticker are not applied again.
                processor.setFilter(null);
                group.filters.clear();
                // Slider values appear to run from 0 to 100 with 50 as neutral, and a neutral
                // value adds no filterGroup. Brightness maps 0 to -1, 50 to 0 and 100 to 1.
                if (sticker.getStickerBrightnessChange() != 50.0F) {
                    float brightness = sticker.getStickerBrightnessChange() * 0.02F - 1.0F;
                    BrightnessFilter filterGroup = new BrightnessFilter();
                    filterGroup.setBrightness(brightness);
                    group.addFilter(filterGroup);
                }
                if (sticker.getStickerContrastChange() != 50.0F) {
                    float contrast;
                    // The contrast mapping has two pieces that meet at 50, which gives 1.0. Below
                    // 50 it runs from 0 to 1, for example 25 gives 0.5. Above 50 the steeper piece
                    // runs from 1 to 4, for example 75 gives 2.5.
                    if (sticker.getStickerContrastChange() <= 50.0F) {
                        contrast = sticker.getStickerContrastChange() * 0.02F;
                    } else {
                        contrast = sticker.getStickerContrastChange() * 0.06F - 2.0F;
                    }
                    ContrastFilter filterGroup = new ContrastFilter();
                    filterGroup.setContrast(contrast);
                    group.addFilter(filterGroup);
                }
                if (sticker.getStickerExposureChange() != 50.0F) {
                    // Exposure maps 0 to -10, 50 to 0 and 100 to 10.
                    float exposure = sticker.getStickerExposureChange() * 0.2F - 10.0F;
                    ExposureFilter filterGroup = new ExposureFilter();
                    filterGroup.setExposure(exposure);
                    group.addFilter(filterGroup);
                }
                if (sticker.getStickerSaturartionChange() != 50.0F) {
                    // Saturation maps 0 to 0, 50 to 1 and 100 to 2. The value is stored on the
                    // field and also pushed to its uniform location.
                    float sat = sticker.getStickerSaturartionChange() * 0.02F;
                    SaturationFilter filterGroup = new SaturationFilter();
                    filterGroup.saturation = sat;
                    filterGroup.setFloat(sat, filterGroup.saturationLocation);
                    group.addFilter(filterGroup);
                }
                if (sticker.getStickerWarmthChange() != 50.0F) {
                    // Temperature maps 0 to 4500, 50 to 5850 and 100 to 7200. The same slider also
                    // drives tint from -100 to 100, which is 0 at 50.
                    float temp = sticker.getStickerWarmthChange() * 27.0F + 4500.0F;
                    WarmthFilter filterGroup = new WarmthFilter();
                    if (sticker.getStickerWarmthChange() != 50.0F) {
                        filterGroup.setTemperature(temp);
                    }
                    filterGroup.setTint(sticker.getStickerWarmthChange() * 2.0F - 100.0F);
                    group.addFilter(filterGroup);
                }
                if (sticker.getStickerSharpnessChange() != 50.0F) {
                    // Sharpness maps 0 to -4, 50 to 0 and 100 to 4.
                    float intensity = sticker.getStickerSharpnessChange() * 0.08F - 4.0F;
                    SharpenFilter filterGroup = new SharpenFilter();
                    filterGroup.sharpness = intensity;
                    filterGroup.setFloat(intensity, filterGroup.sharpnessLocation);
                    group.addFilter(filterGroup);
                }
                // Highlights is neutral at 100, not at 50. It maps 100 to 1.0 and 0 to 0.
                if (sticker.getStickerHighlightChange() != 100.0F) {
                    float highlights = sticker.getStickerHighlightChange() * 0.01F;
                    HighlightShadowFilter filterGroup = new HighlightShadowFilter();
                    filterGroup.highlights = highlights;
                    filterGroup.setFloat(highlights, filterGroup.highlightsLocation);
                    group.addFilter(filterGroup);
                }
                // Vignette is neutral at 0. For 50, the end is 0.5 and the start is 0.8, and the
                // start always stays 0.3 above the end.
                if (sticker.getStickerVignetteChange() != 0.0F) {
                    float vignette = 1.0F - sticker.getStickerVignetteChange() * 0.01F;
                    VignetteFilter filterGroup = new VignetteFilter();
                    filterGroup.setVignetteCenter(new PointF(0.5F, 0.5F));
                    filterGroup.setVignetteStart(0.3F + vignette);
                    filterGroup.setVignetteEnd(vignette);
                    group.addFilter(filterGroup);
                }

                List filters = group.filters;
                // The processor only gets the group when at least one filterGroup was added. The
                // recycled check is repeated because the bitmap could have been recycled while the
                // group was being built.
                if (filters != null && !filters.isEmpty() && !input.isRecycled()) {
                    processor.setFilter(group);
                    input = processor.applyFilter(input);
                }
                return input;
            }
        }
        return null;
    }

    public final void addStickerWithData(Sticker newSticker, SvgSticker svgData, int index, float stickerMidX, float stickerMidY, float sourceWidth, float sourceHeight, double origRotation) {
        float frameW = this.getWidth();
        float frameH = this.getHeight();
        float scaleRatio = frameW / sourceWidth;
        float scaleRatio2 = frameH / sourceHeight;
        // The order matters: rotate about the origin, then scale to the view, then translate. The
        // midpoint is scaled the same way. For example, with a frame width of 1080 and a source
        // width of 2160, a midpoint x of 400 lands at 200.
        newSticker.getMatrix().postRotate((float) origRotation);
        newSticker.getMatrix().postScale(scaleRatio, scaleRatio2);
        newSticker.getMatrix().postTranslate(stickerMidX * scaleRatio, stickerMidY * scaleRatio2);
        boolean addSt;

        if ((svgData != null)) {
            addSt = true;
        } else {
            addSt = false;
        }
        // Without svgData, only the matrix is changed. The sticker is not added to the list and
        // the listener is not called.
        if (addSt) {
            newSticker.setId(index);
            newSticker.setStickerType(newSticker.getStickerType());
            newSticker.setStickerVisible(svgData.getStickerVisible());
            newSticker.setStickerLock(svgData.getStickerLock());
            // The type from svgData overwrites the value set just above.
            newSticker.setStickerType(svgData.getStickerType());
            newSticker.setAlpha(svgData.getOpacity());
            newSticker.setStickerFlipVertically(svgData.getFlipY_isFlipVertical());
            newSticker.setStickerFlipHorizontally(svgData.getFlipX_isFlipHorizontal());
            newSticker.setXrotate(svgData.getXAngle().floatValue());
            newSticker.setYrotate(svgData.getYAngle().floatValue());
            if (svgData.getLinkJson() != null) {
                newSticker.setStickerLink(svgData.getLinkJson());
            }
            if (svgData.getLinkAdded() != null) {
                newSticker.setISStickerLinkAdded(svgData.getLinkAdded());
            }

            // The new sticker becomes current before flip and rotation are applied, because
            // applyFlipAndRotation may act on the current sticker.
            this.currentSticker = newSticker;
            ArrayList list = this.stickers;
            list.add(newSticker);
            this.applyFlipAndRotation();
            // An index of -1 means the sticker has not been given a position yet, so one is set
            // counting from the end of the list.
            if (newSticker.getIndex().intValue() == -1) {
                ViewMathUtils.setIndexFromEnd(list, 1, newSticker);
            }

            StickerEventListener listener = this.stickerListener;
            if (listener != null) {
                listener.onStickerLocked(newSticker);
            }
            this.setStickerVisibilityNew(newSticker);
        }

    }


    /** Resizes the selected sticker so that its longer side becomes {@code size}, keeping its aspect ratio. */
    public final void resizeCurrentSticker(int size) {
        int scaledHeight = 0;
        pendingResize = false;
        Sticker sticker = this.currentSticker;
        if (sticker != null && sticker instanceof DrawableSticker) {
            float baseWidth;
            float baseHeight;
            if (sticker.isStickerStrokeEnable() && this.currentSticker.getOldStrokeSize() != 0.0F) {
                baseWidth = getStickerSize(this.currentSticker)[0];
                baseHeight = getStickerSize(this.currentSticker)[1];
            } else {
                baseWidth = this.currentSticker.getStickerFirstTimeDrawWidth();
                baseHeight = this.currentSticker.getStickerFirstTimeDrawHeight();
            }
            float newWidth;
            float newHeight;
            if (baseHeight == baseWidth) {
                newWidth = size;
                newHeight = newWidth;
            } else if (baseWidth > baseHeight) {
                newWidth = size;
                newHeight = baseHeight * newWidth / baseWidth;
            } else if (baseWidth < baseHeight) {
                newHeight = size;
                newWidth = baseWidth * newHeight / baseHeight;
            } else {
                newWidth = 0.0F;
                newHeight = newWidth;
            }
            if (this.currentSticker.isStickerStrokeEnable() && this.currentSticker.getOldStrokeSize() != 0.0F) {
                newWidth += this.currentSticker.getOldStrokeSize();
                newHeight += this.currentSticker.getOldStrokeSize();
            }
            if (this.currentSticker.getOldStrokeSize() != 0.0F) {
                float max = Math.max(newWidth / this.currentSticker.getWidth(), newHeight / this.currentSticker.getHeight());
                Sticker scaledSticker = this.currentSticker;
                scaledSticker.setOldStrokeSize(scaledSticker.getOldStrokeSize() * max);
            }
            ((DrawableSticker) this.currentSticker).setStickerWidthAndHeight(newWidth, newHeight);
            if (this.currentSticker.isStickerStrokeEnable()) {
                Sticker strokedSticker = this.currentSticker;
                if (strokedSticker != null && strokedSticker instanceof DrawableSticker
                        && strokedSticker.getDrawable() instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) ((DrawableSticker) this.currentSticker).getOriginalDrawable()).getBitmap();
                    float stickerStrokeGlow = this.currentSticker.getStickerStrokeGlow();
                    float strokeSize = this.currentSticker.getStickerStrokeSize() / 3.0F;
                    if (bitmap != null && !bitmap.isRecycled()) {
                        float glow = strokeSize == 0.0F ? 0.0F : stickerStrokeGlow;
                        Bitmap alphaBitmap = bitmap.extractAlpha();
                        float alphaWidth = alphaBitmap.getWidth();
                        float padding = (strokeSize + glow) * 2.0F;
                        float paddedWidth = alphaWidth + padding;
                        float paddedHeight = alphaBitmap.getHeight() + padding;
                        float max = Math.max((float) this.currentSticker.getWidth() / alphaBitmap.getWidth(),
                                (float) this.currentSticker.getHeight() / alphaBitmap.getHeight());
                        float strokedWidth;
                        float strokedHeight;
                        if (this.currentSticker.getOldStrokeSize() != 0.0F) {
                            float oldStrokeSize = this.currentSticker.getOldStrokeSize();
                            float innerWidth = this.currentSticker.getWidth() - oldStrokeSize;
                            float strokeExtent = Math.max(innerWidth / alphaBitmap.getWidth(),
                                    innerWidth * paddedHeight / paddedWidth / alphaBitmap.getHeight()) * padding;
                            strokedWidth = innerWidth + strokeExtent;
                            strokedHeight = paddedHeight * strokedWidth / paddedWidth;
                            this.currentSticker.setOldStrokeSize(strokeExtent);
                        } else {
                            float currentWidth = this.currentSticker.getWidth();
                            float strokeExtent = padding * max;
                            strokedWidth = currentWidth + strokeExtent;
                            strokedHeight = strokedWidth * paddedHeight / paddedWidth;
                            this.currentSticker.setOldStrokeSize(strokeExtent);
                        }
                        ((DrawableSticker) this.currentSticker).setStickerWidthAndHeight(strokedWidth, strokedHeight);
                    }
                }
            }
            if (this.currentSticker.isShadowEnable()) {
                updateStickerShadow();
            } else {
                invalidate();
            }
            Sticker rotatedSticker = this.currentSticker;
            if (rotatedSticker != null && (rotatedSticker.getXrotate() != 0.0F || this.currentSticker.getYrotate() != 0.0F)) {
                ((DrawableSticker) this.currentSticker).draw3DRotation();
            }
        } else if (sticker instanceof StickerDrawable) {
            float stickerFirstTimeDrawWidth = sticker.getStickerFirstTimeDrawWidth();
            float stickerFirstTimeDrawHeight = this.currentSticker.getStickerFirstTimeDrawHeight();
            if (stickerFirstTimeDrawHeight == stickerFirstTimeDrawWidth) {
                scaledHeight = size;
            } else if (stickerFirstTimeDrawWidth > stickerFirstTimeDrawHeight) {
                scaledHeight = Math.round(size * stickerFirstTimeDrawHeight / stickerFirstTimeDrawWidth);
            } else if (stickerFirstTimeDrawWidth < stickerFirstTimeDrawHeight) {
                int round = Math.round(size * stickerFirstTimeDrawWidth / stickerFirstTimeDrawHeight);
                scaledHeight = size;
                size = round;
            } else {
                size = 0;
            }
            this.currentSticker.getCurrentScale();
            float targetWidth = EditorDefaults.stickerDrawWidth = size;
            float targetHeight = EditorDefaults.stickerDrawHeight = scaledHeight;
            getMappedCenter();
            Matrix matrix = stickerMatrix;
            matrix.set(this.currentSticker.getMatrix());
            float viewScaleX = getWidth() / baseWidth2;
            float viewScaleY = getHeight() / this.baseHeight2;
            matrix.postScale(viewScaleX * targetWidth / stickerFirstTimeDrawWidth / this.currentSticker.getCurrentScaleX(),
                    viewScaleY * targetHeight / stickerFirstTimeDrawHeight / this.currentSticker.getCurrentScaleY(), boundX0, boundY0);
            this.currentSticker.setMatrix(matrix);
            invalidate();
        }
    }

    /** Snaps the rotation to the nearest multiple of 45 degrees when it is within 5 degrees of it. */
    public final void snapRotation(float angle, float rotation) {
        if (angle < 0.0F) {
            angle = 360.0F - Math.abs(angle);
        }
        if (angle >= 0.0F) {
            Matrix matrix = stickerMatrix;
            if (angle <= 5.0F && angle >= 0.0F) {
                isDragging = true;
                PointF pivot = midPoint;
                matrix.postRotate(0.0F - angle, pivot.x, pivot.y);
            } else if (angle >= 40.0F && angle <= 45.0F || angle <= 50.0F && angle >= 45.0F) {
                isDragging = true;
                PointF pivot = midPoint;
                matrix.postRotate(45.0F - angle, pivot.x, pivot.y);
            } else if (angle >= 85.0F && angle <= 90.0F || angle <= 95.0F && angle >= 90.0F) {
                isDragging = true;
                PointF pivot = midPoint;
                matrix.postRotate(90.0F - angle, pivot.x, pivot.y);
            } else if (angle >= 130.0F && angle <= 135.0F || angle <= 140.0F && angle >= 135.0F) {
                isDragging = true;
                PointF pivot = midPoint;
                matrix.postRotate(135.0F - angle, pivot.x, pivot.y);
            } else if (angle >= 175.0F && angle <= 180.0F || angle <= 185.0F && angle >= 180.0F) {
                isDragging = true;
                PointF pivot = midPoint;
                matrix.postRotate(180.0F - angle, pivot.x, pivot.y);
            } else if (angle >= 220.0F && angle <= 225.0F || angle <= 230.0F && angle >= 225.0F) {
                isDragging = true;
                float delta = 0.0F - (135.0F - Math.abs(rotation));
                PointF pivot = midPoint;
                matrix.postRotate(delta, pivot.x, pivot.y);
            } else if (angle >= 265.0F && angle <= 270.0F || angle <= 275.0F && angle >= 270.0F) {
                isDragging = true;
                float delta = 0.0F - (90.0F - Math.abs(rotation));
                PointF pivot = midPoint;
                matrix.postRotate(delta, pivot.x, pivot.y);
            } else if (angle >= 310.0F && angle <= 315.0F || angle <= 320.0F && angle >= 315.0F) {
                isDragging = true;
                float delta = 0.0F - (45.0F - Math.abs(rotation));
                PointF pivot = midPoint;
                matrix.postRotate(delta, pivot.x, pivot.y);
            } else if (angle >= 355.0F && angle <= 360.0F) {
                isDragging = true;
                float delta = 0.0F - (0.0F - Math.abs(rotation));
                PointF pivot = midPoint;
                matrix.postRotate(delta, pivot.x, pivot.y);
            } else {
                isDragging = false;
            }
        }
    }

    /** Maps a sticker from the reference canvas size onto this view and adds it to the stack. */
    public final void addSticker(Sticker sticker, int id, float x, float y, float canvasWidth, float canvasHeight,
            double rotation) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        sticker.getWidth();
        sticker.getHeight();
        float scaleX = viewWidth / canvasWidth;
        float scaleY = viewHeight / canvasHeight;
        sticker.getMatrix().postRotate((float) rotation);
        sticker.getMatrix().postScale(scaleX, scaleY);
        sticker.getMatrix().postTranslate(x * scaleX, y * scaleY);
        if (sticker instanceof TextSticker3) {
            TextSticker3 textSticker = (TextSticker3) sticker;
            textSticker.setStickerLink(textSticker.getStickerLink());
            textSticker.setISStickerLinkAdded(textSticker.isStickerLinkAdded());
            Objects.toString(textSticker.getStickerLink());
        }
        this.currentSticker = sticker;
        sticker.setId(id);
        sticker.setTempScale(sticker.getCurrentScale());
        sticker.setStickerType(sticker.getStickerType());
        setStickerColor(sticker.getColor(), sticker);
        ArrayList list = stickers;
        list.add(sticker);
        sticker.setIndex(list.size() - 1);
        StickerEventListener listener = this.stickerListener;
        if (listener != null) {
            listener.onStickerLocked(sticker);
        }
        invalidate();
    }

    public final void postAddSticker(DrawableSticker sticker, StickerJson stickerJson, int id, float x, float y,
            float canvasWidth, float canvasHeight, float scale, double rotation, boolean flipped, int xRotate,
            int yRotate) {
        this.baseWidth2 = canvasWidth;
        this.baseHeight2 = canvasHeight;
        post(new StickerUpdateTask2(this, sticker, stickerJson, id, x, y, canvasWidth, canvasHeight, scale,
                rotation, flipped, 0));
    }

    /** Moves the selected sticker 4 px to the left. */
    public final void nudgeLeft() {
        if (!isStickerInactive()) {
            Sticker sticker = this.currentSticker;
            if (sticker != null) {
                Matrix matrix = stickerMatrix;
                matrix.set(sticker.getMatrix());
                matrix.postTranslate(-4.0F, 0.0F);
                this.currentSticker.setMatrix(matrix);
                isDragging2 = true;
                onStickerMoved();
                if (hasLeftLine) {
                    keepInBounds(this.currentSticker);
                }
                invalidate();
            }
        }
    }

    public final void postAddItem(ColorSticker colorSticker, PictogramSticker pictogramSticker, int id, float x,
            float y, float canvasWidth, float canvasHeight, float boundWidth, float boundHeight, float strokeScale,
            double rotation, boolean flipped) {
        this.baseWidth2 = canvasWidth;
        this.baseHeight2 = canvasHeight;
        post(new StickerPlacementTask3(this, colorSticker, pictogramSticker, id, x, y, canvasWidth, canvasHeight,
                strokeScale, rotation, flipped, 0));
    }

    public final void setReferenceSize(float width, float height) {
        this.baseWidth2 = width;
        this.baseHeight2 = height;
    }

    /** Moves the selected sticker 4 px up. */
    public final void nudgeUp() {
        if (!isStickerInactive()) {
            Sticker sticker = this.currentSticker;
            if (sticker != null) {
                Matrix matrix = stickerMatrix;
                matrix.set(sticker.getMatrix());
                matrix.postTranslate(0.0F, -4.0F);
                this.currentSticker.setMatrix(matrix);
                isDragging2 = true;
                onStickerMoved();
                if (hasLeftLine) {
                    keepInBounds(this.currentSticker);
                }
                invalidate();
            }
        }
    }

    public final void postAddLink(TextSticker3 textSticker, int id, float x, float y, float canvasWidth,
            float canvasHeight, float strokeScale, double rotation, int metadata, int stickerId) {
        this.baseWidth2 = canvasWidth;
        this.baseHeight2 = canvasHeight;
        post(new StickerPlacementTask4(this, textSticker, id, x, y, canvasWidth, canvasHeight, rotation, metadata,
                stickerId));
    }

    /** Replaces the current image filterGroup with the one named {@code filterName} at the given intensity. */
    public final void applyFilter(int intensity, String filterName) {
        BitmapFilterProcessor helper = this.canvasHelper;
        if (helper != null) {
            helper.setFilter(null);
            if (filterName != null && !filterName.isEmpty()) {
                int filterIndex = -1;
                switch (filterName) {
                    case "SobelThreshold":
                        filterIndex = 0;
                        break;
                    case "LookUp":
                        filterIndex = 1;
                        break;
                    case "Crosshatch":
                        filterIndex = 2;
                        break;
                    case "ThresholdEdge":
                        filterIndex = 3;
                        break;
                    case "Exposure":
                        filterIndex = 4;
                        break;
                    case "Brightness":
                        filterIndex = 5;
                        break;
                    case "RGBDilation":
                        filterIndex = 6;
                        break;
                    case "Luminance":
                        filterIndex = 7;
                        break;
                    case "WhiteBalance":
                        filterIndex = 8;
                        break;
                    case "SphereRefraction":
                        filterIndex = 9;
                        break;
                    case "GaussianBlur":
                        filterIndex = 10;
                        break;
                    case "Contrast":
                        filterIndex = 11;
                        break;
                    case "SepiaTone":
                        filterIndex = 12;
                        break;
                    case "Posterise":
                        filterIndex = 13;
                        break;
                    case "Hue":
                        filterIndex = 14;
                        break;
                    case "RGB":
                        filterIndex = 15;
                        break;
                    case "Haze":
                        filterIndex = 16;
                        break;
                    case "Toon":
                        filterIndex = 17;
                        break;
                    case "Gamma":
                        filterIndex = 18;
                        break;
                    case "Swiri":
                        filterIndex = 19;
                        break;
                    case "Monochrome":
                        filterIndex = 20;
                        break;
                    case "Dilation":
                        filterIndex = 21;
                        break;
                    case "SobelEdge":
                        filterIndex = 22;
                        break;
                    case "Opacity":
                        filterIndex = 23;
                        break;
                    case "ToneCurve":
                        filterIndex = 24;
                        break;
                    case "ZoomBlur":
                        filterIndex = 25;
                        break;
                    case "FalseColor":
                        filterIndex = 26;
                        break;
                    case "Vibrance":
                        filterIndex = 27;
                        break;
                    case "Vignette":
                        filterIndex = 28;
                        break;
                    case "DissolveBlend":
                        filterIndex = 29;
                        break;
                    case "Solarize":
                        filterIndex = 30;
                        break;
                    case "BoxBlur":
                        filterIndex = 31;
                        break;
                    case "Kuwahara":
                        filterIndex = 32;
                        break;
                    case "Emboss":
                        filterIndex = 33;
                        break;
                    case "ColorBalance":
                        filterIndex = 34;
                        break;
                    default:
                        break;
                }
                FilterGroup filterGroup = this.filterGroup;
                switch (filterIndex) {
                    case 0:
                        {
                            SobelThresholdFilter sobelThreshold = new SobelThresholdFilter();
                            sobelThreshold.setThreshold(intensity * 0.01F);
                            filterGroup.addFilter(sobelThreshold);
                            break;
                        }
                    case 1:
                        filterGroup.addFilter(new LookupFilter(intensity * 0.03F - 1.5F));
                        break;
                    case 2:
                        {
                            CrosshatchFilter crosshatch = new CrosshatchFilter();
                            crosshatch.spacing = intensity * 9e-05F;
                            filterGroup.addFilter(crosshatch);
                        }
                        break;
                    case 3:
                        {
                            BorderHelper threshold = new BorderHelper(2);
                            threshold.setEdgeStrength(intensity * 0.01F);
                            filterGroup.addFilter(threshold);
                            break;
                        }
                    case 4:
                        {
                            ExposureFilter exposure = new ExposureFilter();
                            exposure.setExposure(intensity * 0.1F - 5.0F);
                            filterGroup.addFilter(exposure);
                            break;
                        }
                    case 5:
                        filterGroup.addFilter(new BrightnessFilter(intensity * 0.01F));
                        break;
                    case 6:
                        filterGroup.addFilter(new DilationFilter((int) (intensity * 0.03F + 1.0F)));
                        break;
                    case 7:
                        filterGroup.addFilter(new ImageSource2(intensity * 0.01F, 2));
                        break;
                    case 8:
                        {
                            WarmthFilter whiteBalance = new WarmthFilter();
                            whiteBalance.setTemperature(6000.0F);
                            whiteBalance.setTint(intensity * 2.56F);
                            filterGroup.addFilter(whiteBalance);
                            break;
                        }
                    case 9:
                        {
                            SphereRefractionFilter sphere = new SphereRefractionFilter();
                            sphere.setRadius(0.3F);
                            sphere.setRefraction(intensity * 0.01F);
                            filterGroup.addFilter(sphere);
                            break;
                        }
                    case 10:
                        {
                            GaussianBlurFilter gaussianBlur = new GaussianBlurFilter();
                            gaussianBlur.setAmount(intensity * 0.07F);
                            filterGroup.addFilter(gaussianBlur);
                        }
                        break;
                    case 11:
                        filterGroup.addFilter(new ContrastFilter(intensity * 0.04F));
                        break;
                    case 12:
                        filterGroup.addFilter(new LayoutPanel(intensity * 0.05F));
                        break;
                    case 13:
                        filterGroup.addFilter(new BlendSettings((int) (intensity * 2.55F + 1.0F), 2));
                        break;
                    case 14:
                        filterGroup.addFilter(new ImageSource2(intensity * 0.9F, 1));
                        break;
                    case 15:
                        {
                            float rgbStrength = intensity * 0.04F + 1.0F;
                            filterGroup.addFilter(new LayerPanel(rgbStrength, rgbStrength / 2.5F, rgbStrength / 1.8F));
                            break;
                        }
                    case 16:
                        filterGroup.addFilter(new ShadowSettings(intensity * 0.06F - 3.0F, 0.1F));
                        break;
                    case 17:
                        {
                            ToonFilter toon = new ToonFilter();
                            toon.setThreshold(intensity * 0.01F);
                            filterGroup.addFilter(toon);
                            break;
                        }
                    case 18:
                        filterGroup.addFilter(new ImageSource2(intensity * 0.03F, 0));
                        break;
                    case 19:
                        {
                            SwirlFilter swirl = new SwirlFilter();
                            swirl.setAngle(intensity * 0.05F);
                            filterGroup.addFilter(swirl);
                            break;
                        }
                    case 20:
                        {
                            float colorFactor = intensity * 0.01F;
                            ColorMatrixFilter monochrome = new ColorMatrixFilter();
                            monochrome.setValues(new float[]{colorFactor, 0.45F, 0.3F, colorFactor});
                            filterGroup.addFilter(monochrome);
                            break;
                        }
                    case 21:
                        filterGroup.addFilter(new DilationFilter((int) (intensity * 0.03F + 1.0F)));
                        break;
                    case 22:
                        {
                            BorderHelper edge = new BorderHelper(1);
                            edge.setEdgeStrength(intensity * 0.05F);
                            filterGroup.addFilter(edge);
                            break;
                        }
                    case 23:
                        filterGroup.addFilter(new ImageSource2(intensity * 0.01F, 3));
                        break;
                    case 24:
                        {
                            ToneCurveFilter toneCurve = new ToneCurveFilter();
                            toneCurve.setRgbCompositeControlPoints(new PointF[]{new PointF(0.0F, 0.35F), new PointF(0.4F, 0.6F), new PointF(0.65F, 0.1F)});
                            filterGroup.addFilter(toneCurve);
                            break;
                        }
                    case 25:
                        {
                            ZoomBlurFilter zoomBlur = new ZoomBlurFilter();
                            zoomBlur.setBlurSize(intensity * 0.01F);
                            filterGroup.addFilter(zoomBlur);
                            break;
                        }
                    case 26:
                        {
                            float falseColorFactor = intensity * 0.01F;
                            FalseColorFilter falseColor = new FalseColorFilter();
                            float thirdFactor = falseColorFactor / 3.0F;
                            falseColor.setParams(new float[]{falseColorFactor / 4.0F, 0.3F, thirdFactor, 0.01F, thirdFactor, thirdFactor});
                            filterGroup.addFilter(falseColor);
                            break;
                        }
                    case 27:
                        {
                            ImageSource2 vibrance = new ImageSource2(5);
                            vibrance.setLevel(intensity * 0.02F);
                            filterGroup.addFilter(vibrance);
                            break;
                        }
                    case 28:
                        {
                            float vignetteFactor = intensity * 0.01F;
                            VignetteFilter vignette = new VignetteFilter();
                            vignette.setCenter(new PointF(0.5F, 0.5F));
                            vignette.setStart(0.3F + vignetteFactor);
                            vignette.setEnd(vignetteFactor);
                            filterGroup.addFilter(vignette);
                            break;
                        }
                    case 29:
                        filterGroup.addFilter(new ImageDecoder(intensity * 0.01F));
                        break;
                    case 30:
                        filterGroup.addFilter(new ImageSource2(intensity * 0.01F, 4));
                        break;
                    case 31:
                        filterGroup.addFilter(new BlurFilter(intensity * 0.03F));
                        break;
                    case 32:
                        filterGroup.addFilter(new BlendSettings((int) (intensity * 0.03F), 0));
                        break;
                    case 33:
                        filterGroup.addFilter(new KernelTransformation(intensity * 0.04F));
                        break;
                    case 34:
                        {
                            float colorBalanceFactor = intensity * 0.01F;
                            ColorBalanceFilter colorBalance = new ColorBalanceFilter();
                            float quarterFactor = colorBalanceFactor / 4.0F;
                            colorBalance.setShadows(new float[]{colorBalanceFactor / 2.0F, 0.3F, quarterFactor});
                            colorBalance.setMidtones(new float[]{0.1F, 0.3F, quarterFactor});
                            colorBalance.setPreserveLuminosity(true);
                            colorBalance.setHighlights(new float[]{0.0F, 0.1F, 0.2F});
                            filterGroup.addFilter(colorBalance);
                            break;
                        }
                    default:
                        break;
                }
            }
        }
    }

    /** Places a control icon at its corner or edge of the selection and draws it. */
    public final void drawSticker(Canvas canvas, StickerIcon icon) {
        if (icon != null) {
            float rotation = calculateRotation(bottomLeftX, bottomLeftY, boundX2, boundY2);
            switch (icon.getPosition()) {
                case 0:
                    configureIcon(icon, boundX0, boundY0, rotation);
                    break;
                case 1:
                    configureIcon(icon, boundX1, boundY1, rotation);
                    break;
                case 2:
                    configureIcon(icon, boundX2, boundY2, rotation);
                    break;
                case 3:
                    configureIcon(icon, bottomLeftX, bottomLeftY, rotation);
                    break;
                case 4:
                    configureIcon(icon, bottomRightX, bottomRightY, rotation);
                    break;
                case 5:
                    configureIcon(icon, boundX5, boundY5, rotation);
                    break;
                case 6:
                    configureIcon(icon, anchorX, anchorY, rotation);
                    break;
                case 7:
                    configureIcon(icon, boundX7, boundY7, rotation);
                    break;
                default:
                    break;
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.TRANSPARENT);
            icon.draw(canvas, paint);
        }
    }

    /** Records the selected sticker's size, shadow, position and spacing when a touch starts. */
    public final void onTouchDown(MotionEvent event) {
        Sticker sticker = this.currentSticker;
        if (sticker != null && event != null) {
            touchDownHeight = sticker.getHeight();
            touchDownWidth = this.currentSticker.getWidth();
            event.getX();
            event.getY();
            revertOffsetX = this.currentSticker.getStickerShadowWidth();
            revertOffsetY = this.currentSticker.getStickerShadowHeight();
            touchDownBoundX = this.currentSticker.getMappedBoundPoints()[0];
            touchDownBoundY = this.currentSticker.getMappedBoundPoints()[1];
            Sticker selected = this.currentSticker;
            if (selected instanceof ColorSticker) {
                flipScaleX = selected.getCurrentScaleX();
                flipScaleY = this.currentSticker.getCurrentScaleY();
                baseSpacingX = ((ColorSticker) this.currentSticker).getItemSpacingHorizontal();
                baseSpacingY = ((ColorSticker) this.currentSticker).getItemSpacingVertical();
            }
        }
    }


    /**
     * Rebinds the mask and draw canvases to the current sticker's bitmaps when drawing is on, or
     * drops every bitmap and detaches both canvases when it is off. It always ends with
     * invalidate() so the view redraws in the new mode.
     */
    public final void refreshMasks(boolean drawing, boolean useXfermode) {
        isDrawingEnabled = drawing;

        Path path = borderPath;
        if (path != null) {
            path.reset();
        }

        // -1 means "no snap position yet". These are reset on every mode change so a stale guide
        // from an earlier sticker is never reused.
        snapMinY = -1f;
        downX4 = -1f;

        Canvas drawTarget = drawCanvas;
        Canvas maskTarget = maskCanvas;

        if (drawing && currentSticker != null) {
            brushCenterX = getWidth() / 2f;
            brushCenterY = getHeight() / 2f;

            Paint paint = shadowPaint;
            if (useXfermode) {
                paint.setXfermode(clearXfermode);
            } else {
                paint.setXfermode(null);
            }

            Sticker sticker = currentSticker;
            // Receives the sticker's four mapped corners as x,y pairs: [x0,y0,x1,y1,x2,y2,x3,y3].
            // The array is sized 16 but only the first eight slots are read here.
            float[] mappedPoints = new float[16];

            if (sticker == null) {
                Arrays.fill(mappedPoints, 0.0f);
            } else {
                float[] bounds = boundPoints;
                sticker.getBoundPoints(bounds);
                sticker.getMappedPoints(mappedPoints, bounds);
            }

            float x1 = centerX = mappedPoints[0];
            float y1 = drawStartY = mappedPoints[1];
            float x2 = pointX1 = mappedPoints[2];
            float y2 = downX3 = mappedPoints[3];
            minScale = mappedPoints[4];
            downY3 = mappedPoints[5];

            // canvasPaddingX is the on-screen length of edge corner0–corner1. anchorEdgeX is the
            // length of edge corner0–corner2. Both are truncated to whole pixels.
            canvasPaddingX = (int) calculateDistance(x1, y1, x2, y2);
            anchorEdgeX = (int) calculateDistance(centerX, drawStartY, minScale, downY3);

            // Casts without an instanceof check, so drawing mode needs currentSticker to be a
            // DrawableSticker.
            drawableWidth = ((DrawableSticker) currentSticker).getOriginalDrawable().getIntrinsicWidth();
            drawableHeight = ((DrawableSticker) currentSticker).getOriginalDrawable().getIntrinsicHeight();
            // baseHeight holds the X scale and baseWidth the Y scale. They are passed to
            // maskTarget.scale() in that order, so the pairing must be kept together.
            this.baseHeight = this.currentSticker.getCurrentScaleX();
            this.baseWidth = this.currentSticker.getCurrentScaleY();

            updateStrokeWidths();

            if (currentSticker.getMaskBitmap() != null && !currentSticker.getMaskBitmap().isRecycled()) {
                // An existing mask is copied as mutable ARGB_8888 so drawing edits the copy, not
                // the sticker's own bitmap. A fresh mask is created only when the sticker has none
                // and the drawable has a positive size, and that new mask is stored back on the
                // sticker.
                maskBitmap2 = currentSticker.getMaskBitmap().copy(Bitmap.Config.ARGB_8888, true);
            } else if (drawableHeight > 0 && drawableWidth > 0) {
                maskBitmap2 = Bitmap.createBitmap(drawableWidth, drawableHeight, Bitmap.Config.ARGB_8888);
                if (maskBitmap2 != null) {
                    currentSticker.setMaskBitmap(maskBitmap2);
                }
            }

            if (maskBitmap2 != null) {
                // Forces the mask to the drawable's intrinsic size, so mask pixels line up
                // one-to-one with drawable pixels.
                maskBitmap2 = Bitmap.createScaledBitmap(maskBitmap2, drawableWidth, drawableHeight, true);
                // The canvas is detached from any previous bitmap before binding the new one. This
                // keeps the old sticker's bitmap from receiving later drawing.
                maskTarget.setBitmap(null);
                maskTarget.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                maskTarget.setBitmap(maskBitmap2);
                // With useXfermode the shadow paint uses clearXfermode, so this path erases mask
                // pixels instead of painting them.
                maskTarget.drawPath(path, paint);

                // Turns the angle of edge corner1→corner0 into a canvas rotation. Example: 30°
                // gives 180-30 = 150; -30° gives -(−30+180) = -150.
                float degrees = (float) Math.toDegrees(Math.atan2(drawStartY - downX3, centerX - pointX1));
                float angle = degrees < 0 ? ((degrees + 180) * -1) : (180 - degrees);

                // Scale is applied before rotate, so later drawing on the mask is rotated first
                // and then scaled.
                maskTarget.scale(this.baseHeight, this.baseWidth);
                maskTarget.rotate(angle);
            }

            drawTarget.setBitmap(null);
            drawTarget.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            // A new empty draw bitmap is created on every call. It stays null if the drawable has
            // no positive intrinsic size.
            if (drawableHeight > 0 && drawableWidth > 0) {
                maskBitmap = Bitmap.createBitmap(drawableWidth, drawableHeight, Bitmap.Config.ARGB_8888);
                if (maskBitmap != null) {
                    drawTarget.setBitmap(maskBitmap);
                }
            }

            // An explicit masking original takes priority. Otherwise the drawable's own bitmap is
            // used, but only when the drawable is a BitmapDrawable.
            if (currentSticker.getMaskingOriginalBitmap() != null) {
                deleteBitmap = currentSticker.getMaskingOriginalBitmap();
            } else if (currentSticker != null && currentSticker instanceof DrawableSticker) {
                if (currentSticker.getDrawable() instanceof BitmapDrawable) {
                    deleteBitmap = ((BitmapDrawable) ((DrawableSticker) currentSticker).getOriginalDrawable()).getBitmap();
                }
            }

            if (deleteBitmap != null) {
                // Unfiltered scaling keeps hard pixel edges in the copy that drawing restores
                // from.
                this.scaledOriginalBitmap = Bitmap.createScaledBitmap(deleteBitmap, drawableWidth, drawableHeight, false);
            }

            if (currentSticker.getMaskImage() != null && !currentSticker.getMaskImage().isEmpty()) {
                Sticker sticker3 = currentSticker;
                sticker3.setBeforeMaskBitmap(BitmapFactory.decodeFile(sticker3.getMaskImage().replace("file://", "")).copy(Bitmap.Config.ARGB_8888, true));
            }
        } else {
            maskBitmap = null;
            maskBitmap2 = null;
            scaledOriginalBitmap = null;
            deleteBitmap = null;
            maskTarget.setBitmap(null);
            maskTarget.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            drawTarget.setBitmap(null);
            drawTarget.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }

        invalidate();
    }

    /**
     * Undoes a previous stroke enlargement once. The recorded old stroke size is cleared, so a
     * second call does nothing.
     */
    public final void restoreStrokeSize(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        this.alphaBitmap = bitmap.extractAlpha();
        Bitmap alphaMask = this.alphaBitmap;

        // Offsets are zeroed, so the guide size equals the alpha bitmap size and only its aspect
        // ratio is used below.
        strokeOffsetX = 0f;
        strokeOffsetY = 0f;

        float guideWidth = alphaMask.getWidth() + (strokeOffsetX * 2.0f);
        float guideHeight = this.alphaBitmap.getHeight() + (strokeOffsetY * 2.0f);

        if (currentSticker.getOldStrokeSize() == 0f) {
            return;
        }

        float oldStrokeSize = currentSticker.getOldStrokeSize();
        float targetWidth = currentSticker.getWidth() - oldStrokeSize;
        // Keeps the bitmap's aspect ratio. Example: width 300, old stroke 20 gives target width
        // 280; a 100x50 alpha gives target height 280*50/100 = 140.
        float targetHeight = (guideHeight * targetWidth) / guideWidth;

        currentSticker.setOldStrokeSize(0f);

        float deltaWidth = targetWidth - currentSticker.getWidth();
        float deltaHeight = targetHeight - currentSticker.getHeight();

        // Shifting by half the size change times the scale keeps the sticker's centre fixed while
        // it shrinks.
        float tx = currentSticker.getCurrentScale() * (deltaWidth / 2.0f);
        float ty = currentSticker.getCurrentScale() * (deltaHeight / 2.0f);

        Matrix matrix = stickerMatrix;
        matrix.set(currentSticker.getMatrix());
        matrix.postTranslate(-tx, -ty);

        currentSticker.setMatrix(matrix);
        ((DrawableSticker) currentSticker).setStickerWidthAndHeight(targetWidth, targetHeight);
    }

    /**
     * True while a drag is in progress, or when the sticker is locked or hidden.
     */
    public final boolean isStickerInactive() {
        return dragging2 || (currentSticker != null && (currentSticker.isStickerLock() || !currentSticker.isStickerVisible()));
    }

    /**
     * On API 29+ BlendMode is used, and on older versions PorterDuff modes are used. "None", null
     * or an empty filter removes blending. The shadow is rebuilt afterwards when enabled.
     */
    public final void applyBlendFilter() {
        if (this.currentSticker == null || !(this.currentSticker.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        if (this.currentSticker.getStickerBlendFilter() != null && !this.currentSticker.getStickerBlendFilter().isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (this.currentSticker.getStickerBlendFilter().equals("None")) {
                    PaintUtils.clearBlendMode(((BitmapDrawable) this.currentSticker.getDrawable()).getPaint());
                } else {
                    ((BitmapDrawable) this.currentSticker.getDrawable()).getPaint().setBlendMode(getBlendMode(this.currentSticker.getStickerBlendFilter()));
                }
            } else {
                if (this.currentSticker.getStickerBlendFilter().equals("None")) {
                    ((BitmapDrawable) this.currentSticker.getDrawable()).getPaint().setXfermode(null);
                } else {
                    ((BitmapDrawable) this.currentSticker.getDrawable()).getPaint().setXfermode(new PorterDuffXfermode(getPorterDuffMode(this.currentSticker.getStickerBlendFilter())));
                }
            }
        } else {
            ((BitmapDrawable) this.currentSticker.getDrawable()).getPaint().setXfermode(null);
        }
        if (this.currentSticker.isShadowEnable()) {
            updateStickerShadow();
        }
    }

    /**
     * Returns a new bitmap with the stroke, and optionally a glow, drawn around the sticker. It
     * also enlarges the sticker so the artwork keeps its on-screen size.
     */
    public final Bitmap createStrokeBitmap(Bitmap bitmap) {
        float glow = currentSticker.getStickerStrokeGlow();
        float baseRadius = currentSticker.getStickerStrokeSize() / 3.0f;

        if (bitmap == null || bitmap.isRecycled()) {
            return bitmap;
        }

        // Glow only counts when there is a stroke. With stroke size 0 the padding is 0 whatever
        // the glow is.
        float glowFactor = (baseRadius != 0.0f) ? glow : 0.0f;

        if (baseRadius > 0.0f) {
            this.snapPaint.setMaskFilter(new BlurMaskFilter(baseRadius * 0.7f, BlurMaskFilter.Blur.SOLID));
            this.snapPaint.setColor(this.currentSticker.getStickerStrokeColor().intValue());
        } else {
            this.snapPaint.setMaskFilter(null);
            this.snapPaint.setColor(this.currentSticker.getStickerStrokeColor().intValue());
        }

        this.alphaBitmap = bitmap.extractAlpha();
        float strokeExtent = glowFactor + baseRadius;
        this.strokeOffsetX = strokeExtent;
        this.strokeOffsetY = strokeExtent;

        float guideWidth = (this.alphaBitmap.getWidth() + (2.0f * this.strokeOffsetX));
        float guideHeight = (this.alphaBitmap.getHeight() + (2.0f * this.strokeOffsetY));
        // per is the larger ratio of sticker size to bitmap size. Example: sticker 200x100 with a
        // 100x100 alpha gives max(2,1) = 2.
        float per = Math.max((float) this.currentSticker.getWidth() / this.alphaBitmap.getWidth(), (float) this.currentSticker.getHeight() / this.alphaBitmap.getHeight());
        // When a stroke was applied before, its recorded padding is subtracted first so repeated
        // calls do not keep growing the sticker.
        if (this.currentSticker.getOldStrokeSize() != 0f) {
            float oldStrokeSize = this.currentSticker.getOldStrokeSize();
            float strokeOffset = this.currentSticker.getWidth() - oldStrokeSize;
            float per2 = Math.max((strokeOffset) / this.alphaBitmap.getWidth(), ((strokeOffset * guideHeight) / guideWidth) / this.alphaBitmap.getHeight());
            this.newWidth = strokeOffset + (2.0f * this.strokeOffsetX * per2);
            this.newHeight = (this.newWidth * guideHeight) / guideWidth;
            this.currentSticker.setOldStrokeSize((2.0f * this.strokeOffsetX * per2));
        } else {
            // Example: width 200, per 2, extent 10 gives newWidth 200+2*10*2 = 240. A 120x120
            // guide then gives newHeight 240. The added padding (40) is recorded for the next
            // call.
            this.newWidth = this.currentSticker.getWidth() + (2.0f * this.strokeOffsetX * per);
            this.newHeight = (this.newWidth * guideHeight) / guideWidth;
            this.currentSticker.setOldStrokeSize((2.0f * this.strokeOffsetX * per));
        }
        float stickerRight = this.newWidth - this.currentSticker.getWidth();
        float stickerBottom = this.newHeight - this.currentSticker.getHeight();
        float shiftX = this.currentSticker.getCurrentScale() * (stickerRight / 2.0f);
        float w5 = this.currentSticker.getCurrentScale() * (stickerBottom / 2.0f);
        this.stickerMatrix.set(this.currentSticker.getMatrix());

        // keep the enlarged sticker centred on its previous position
        if (this.currentSticker.getCurrentAngle() == 0.0f) {
            this.stickerMatrix.postTranslate(-shiftX, -w5);
        } else if (this.currentSticker.getCurrentAngle() == 90.0f) {
            this.stickerMatrix.postTranslate(shiftX, -w5);
        } else if (this.currentSticker.getCurrentAngle() == -180.0f) {
            this.stickerMatrix.postTranslate(shiftX, w5);
        } else if (this.currentSticker.getCurrentAngle() == -90.0f) {
            this.stickerMatrix.postTranslate(-shiftX, w5);
        }
        this.currentSticker.setMatrix(this.stickerMatrix);
        invalidate();
        ((DrawableSticker) this.currentSticker).setStickerWidthAndHeight(this.newWidth, this.newHeight);
        Bitmap alphaMask = this.alphaBitmap;
        if (alphaMask == null || alphaMask.isRecycled()) {
            return null;
        }

        // The canvas is sized to the bitmap plus padding on every side, so the stroke is not
        // clipped.
        Bitmap outlineBitmap = Bitmap.createBitmap((int) guideWidth, (int) guideHeight, Bitmap.Config.ARGB_8888);
        int sc = snapCanvas.save();
        snapCanvas.setBitmap(outlineBitmap);

        this.snapMatrix.reset();
        this.snapMatrix.postTranslate(strokeOffsetX, strokeOffsetY);

        int[] alphaOffset = new int[2];
        this.alphaBitmap = this.alphaBitmap.extractAlpha(this.snapPaint, alphaOffset);
        // Draws only on every third step. Step 0 draws the alpha offset by the glow amount, and
        // later steps redraw the accumulated result.
        for (int i = 0; i < baseRadius; i++) {
            Bitmap currentAlpha = this.alphaBitmap;
            if (currentAlpha != null && i % 3 == 0) {
                int sc1 = snapCanvas.save();
                if (i == 0) {
                    snapCanvas.drawBitmap(currentAlpha, this.currentSticker.getStickerStrokeGlow(), this.currentSticker.getStickerStrokeGlow(), this.snapPaint);
                } else {
                    snapCanvas.drawBitmap(outlineBitmap, this.inverseMatrix, this.snapPaint);
                }
                snapCanvas.restoreToCount(sc1);
            }
        }
        snapCanvas.restoreToCount(sc);
        // A glow is a NORMAL blur of the stroke outline. The original bitmap is then drawn on top
        // at the padding offset so it sits centred.
        if (this.currentSticker.getStickerStrokeGlow() > 0.0f) {
            int width = outlineBitmap.getWidth();
            int height = outlineBitmap.getHeight();

            int sc1 = glowCanvas.save();
            Bitmap glowBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            glowCanvas.setBitmap(glowBitmap);
            this.glowPaint.setMaskFilter(new BlurMaskFilter(this.currentSticker.getStickerStrokeGlow(), BlurMaskFilter.Blur.NORMAL));

            this.glowPaint.setColor(this.currentSticker.getStickerStrokeColor().intValue());
            int sc8 = glowCanvas.save();
            int[] glowOffset = new int[2];
            glowCanvas.drawBitmap(outlineBitmap.extractAlpha(this.glowPaint, glowOffset), glowOffset[0], glowOffset[1], this.glowPaint);
            glowCanvas.restoreToCount(sc8);
            int sc7 = glowCanvas.save();
            glowCanvas.drawBitmap(bitmap, snapMatrix, null);
            glowCanvas.restoreToCount(sc7);
            glowCanvas.restoreToCount(sc1);

            return glowBitmap;
        }
        // Without glow the outline is drawn unblurred in the stroke colour, again with the
        // original on top.
        int width2 = outlineBitmap.getWidth();
        int height2 = outlineBitmap.getHeight();

        int sc2 = glowCanvas.save();
        Bitmap strokeBitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
        glowCanvas.setBitmap(strokeBitmap);
        this.glowPaint.setMaskFilter(null);
        this.glowPaint.setColor(this.currentSticker.getStickerStrokeColor().intValue());
        int sc3 = glowCanvas.save();
        glowCanvas.drawBitmap(outlineBitmap.extractAlpha(), this.inverseMatrix, this.glowPaint);
        glowCanvas.restoreToCount(sc3);
        int sc4 = glowCanvas.save();
        glowCanvas.drawBitmap(bitmap, snapMatrix, null);
        glowCanvas.restoreToCount(sc4);
        glowCanvas.restoreToCount(sc2);

        return strokeBitmap;
    }

    /**
     * Y-snap test. coordinates must hold at least eight values; odd indices are the corner y
     * values. For a rotated sticker any corner within snapThresholdX matches; for a right angle
     * only the lowest edge (largest y) counts.
     */
    public final boolean isPointOnSticker(float x, float[] coordinates, Sticker sticker) {
        if (coordinates.length <= 0 || coordinates.length > 16) {
            return false;
        }

        float p1 = coordinates[3];
        float p3 = coordinates[1];
        float p2 = coordinates[5];
        float p4 = coordinates[7];
        boolean isHorizontal = false;

        int angle = Math.round(sticker.getCurrentAngle());
        // -0 is just 0 for an int, so the right angles are 0, ±90 and ±180.
        if (angle != -0 && angle != -90 && angle != -180 && angle != 90 && angle != 180) {
            if (x >= Math.round(p3) - snapThresholdX && x <= Math.round(p3) + snapThresholdX) {
                isHorizontal = true;
            }
            if (x >= Math.round(p1) - snapThresholdX && x <= Math.round(p1) + snapThresholdX) {
                isHorizontal = true;
            }
            if (x >= Math.round(p2) - snapThresholdX && x <= Math.round(p2) + snapThresholdX) {
                isHorizontal = true;
            }
            if (x >= Math.round(p4) - snapThresholdX && x <= Math.round(p4) + snapThresholdX) {
                isHorizontal = true;
            }
        } else {
            // axis-aligned: snap to the lowest edge
            float maxY = Math.max(Math.max(Math.round(p3), Math.round(p1)), Math.max(Math.round(p2), Math.round(p4)));
            if (x >= maxY - snapThresholdX && x <= maxY + snapThresholdX) {
                isHorizontal = true;
            }
        }

        return isHorizontal;
    }

    public final Bitmap flipBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        Matrix matrix = new Matrix();
        Sticker sticker = currentSticker;
        // These results are discarded and have no effect.
        sticker.isStickerFlipHorizontally();
        sticker.isStickerFlipVertically();

        if (currentSticker.isStickerFlipHorizontally() && currentSticker.isStickerFlipVertically()) {
            matrix.reset();
            // The pivot is taken from the sticker size, and createBitmap then crops the result
            // back to the bitmap's own bounds. Flipping both axes is the same as a 180° turn.
            matrix.preScale(-1.0f, 1.0f, currentSticker.getWidth() / 2, currentSticker.getHeight() / 2);
            matrix.preScale(1.0f, -1.0f, currentSticker.getWidth() / 2, currentSticker.getHeight() / 2);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } else {
            if (currentSticker.isStickerFlipHorizontally()) {
                matrix.reset();
                matrix.preScale(-1.0f, 1.0f, currentSticker.getWidth() / 2, currentSticker.getHeight() / 2);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } else if (currentSticker.isStickerFlipVertically()) {
                matrix.reset();
                matrix.preScale(1.0f, -1.0f, currentSticker.getWidth() / 2, currentSticker.getHeight() / 2);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }
        return bitmap;
    }

    public final StickerIcon findTouchedIcon() {
        Iterator it = icons.iterator();
        while (it.hasNext()) {
            StickerIcon icon = (StickerIcon) it.next();
            float iconX = icon.getX() - downX;
            float iconY = icon.getY() - downY;
            // Compares squared distances. The hit circle has twice the icon radius: radius 30
            // accepts touches within 60 px.
            float distanceSquared = (iconY * iconY) + (iconX * iconX);
            float radius = icon.getIconRadius();
            float iconRadius = icon.getIconRadius() + radius;
            double sqrt = Math.pow(iconRadius, 2.0d);
            if (distanceSquared <= sqrt) {
                return icon;
            }
        }
        return null;
    }

    /**
     * Same snap rule as isPointOnSticker, using the view's rotation instead of a sticker angle.
     */
    public final boolean isPointOnView(float pointX, float[] coordinates, View view) {
        if (coordinates.length <= 0 || coordinates.length > 16) {
            return false;
        }

        float p1 = coordinates[3];
        float p3 = coordinates[1];
        float p2 = coordinates[5];
        float p4 = coordinates[7];
        boolean isHorizontal = false;

        int angle = Math.round(view.getRotation());
        if (angle != -0 && angle != -90 && angle != -180 && angle != 90 && angle != 180) {
            if (pointX >= Math.round(p3) - snapThresholdX && pointX <= Math.round(p3) + snapThresholdX) {
                isHorizontal = true;
            }
            if (pointX >= Math.round(p1) - snapThresholdX && pointX <= Math.round(p1) + snapThresholdX) {
                isHorizontal = true;
            }
            if (pointX >= Math.round(p2) - snapThresholdX && pointX <= Math.round(p2) + snapThresholdX) {
                isHorizontal = true;
            }
            if (pointX >= Math.round(p4) - snapThresholdX && pointX <= Math.round(p4) + snapThresholdX) {
                isHorizontal = true;
            }
        } else {
            // axis-aligned: snap to the lowest edge
            float maxY = Math.max(Math.max(Math.round(p3), Math.round(p1)), Math.max(Math.round(p2), Math.round(p4)));
            if (pointX >= maxY - snapThresholdX && pointX <= maxY + snapThresholdX) {
                isHorizontal = true;
            }
        }

        return isHorizontal;
    }

    /**
     * baseWidth2 and baseHeight2 must be nonzero; otherwise the scale becomes infinite or NaN.
     */
    public final void fitStickerToView(Sticker sticker) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        sticker.getWidth();
        sticker.getHeight();
        float baseWidth = this.baseWidth2;
        float baseHeight = this.baseHeight2;

        float scaleX = viewWidth / baseWidth;
        float scaleY = viewHeight / baseHeight;
        sticker.getMatrix().postScale(scaleX, scaleY);

        float offsetX = (this.baseWidth2 / 2.0f * scaleX) - ((sticker.getWidth() / 2) * scaleX);
        float offsetY = (this.baseHeight2 / 2.0f * scaleY) - ((sticker.getHeight() / 2) * scaleY);
        sticker.getMatrix().postTranslate(offsetX, offsetY);
    }

    public final Sticker findTouchedSticker() {
        ArrayList list = stickers;
        // Searches from the end of the list so the topmost sticker wins. Drawing stickers are
        // never picked.
        for (int i = list.size() - 1; i >= 0; i--) {
            Sticker sticker = (Sticker) list.get(i);
            touchPoint[0] = downX;
            touchPoint[1] = downY;
            if (sticker.contains(touchPoint) && !((Sticker) list.get(i)).isDrawingSticker()) {
                return (Sticker) list.get(i);
            }
        }
        return null;
    }

    /** Whether a sticker lies under the point (the zoom layout's tap test). */
    public final boolean isStickerTouched(float x, float y) {
        touchPoint[0] = x;
        touchPoint[1] = y;
        for (Object sticker : stickers) {
            if (((Sticker) sticker).contains(touchPoint)) {
                return true;
            }
        }
        return false;
    }

    /**
     * X-snap to the sticker's horizontal centre, computed only at right angles. Example: left edge
     * 100, scaled width 80 gives centre 140, matched within ±snapThresholdX.
     */
    public final boolean isXWithinSticker(float x, float[] coordinates, Sticker sticker) {
        if (coordinates == null || coordinates.length <= 0 || coordinates.length > 16) {
            return false;
        }
        boolean isInRange = false;
        float width = sticker.getWidth();
        float scaledWidth = sticker.getCurrentScaleX() * width;
        float halfWidth = scaledWidth / 2.0f;

        float p1 = coordinates[0];
        float p3 = coordinates[2];
        float p2 = coordinates[4];
        float p4 = coordinates[6];

        int angle = Math.round(sticker.getCurrentAngle());
        if (angle == -0 || angle == -90 || angle == -180 || angle == 90 || angle == 180) {
            float minLeft = Math.min(Math.min(Math.round(p1), Math.round(p3)), Math.min(Math.round(p2), Math.round(p4)));
            if (x >= minLeft + halfWidth - snapThresholdX && x <= minLeft + halfWidth + snapThresholdX) {
                isInRange = true;
            }
        }

        return isInRange;
    }


    // Tile a pattern over the drawable sticker and use it as the sticker's mask
    public final void applyStickerMask(Sticker sticker, String maskPattern, int patternType) {
        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap maskBitmap;

        if (maskPattern.startsWith("file://")) {
            maskBitmap = AppUtils.decodeFileBitmap(maskPattern);
        } else {
            maskBitmap = AppUtils.decodeAssetBitmap(context, maskPattern);
        }

        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            // The pattern type sets the tile size, from 87 px for type 1 up to 430 px for type 5.
            // Any other type leaves the paint without a shader.
            switch (patternType) {
                case 1://87x87
                    Bitmap scaledMask0Bitmap = AssetUtils.scaleBitmap(maskBitmap, 87.0F, 87.0F);
                    if (null != scaledMask0Bitmap) {
                        maskPaint.setShader(new BitmapShader(scaledMask0Bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    }
                    break;
                case 2://170x170
                    Bitmap scaledMask1Bitmap = AssetUtils.scaleBitmap(maskBitmap, 170.0F, 170.0F);
                    if (null != scaledMask1Bitmap) {
                        maskPaint.setShader(new BitmapShader(scaledMask1Bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    }
                    break;
                case 3://260x260
                    Bitmap scaledMask2Bitmap = AssetUtils.scaleBitmap(maskBitmap, 260.0F, 260.0F);
                    if (null != scaledMask2Bitmap) {
                        maskPaint.setShader(new BitmapShader(scaledMask2Bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    }
                    break;
                case 4:
                    Bitmap scaledMask4Bitmap = AssetUtils.scaleBitmap(maskBitmap, 350.0F, 350.0F);
                    if (null != scaledMask4Bitmap) {
                        maskPaint.setShader(new BitmapShader(scaledMask4Bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    }
                    break;
                case 5:
                    Bitmap scaledMask5Bitmap = AssetUtils.scaleBitmap(maskBitmap, 430.0F, 430.0F);
                    if (null != scaledMask5Bitmap) {
                        maskPaint.setShader(new BitmapShader(scaledMask5Bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    }
                    break;
            }
        }

        if (sticker instanceof DrawableSticker) {
            // The mask canvas matches the drawable's intrinsic size, so the tiled pattern covers
            // the whole sticker.
            Bitmap maskedBitmap = Bitmap.createBitmap(sticker.getDrawable().getIntrinsicWidth(), sticker.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            if (null != maskedBitmap && !maskedBitmap.isRecycled()) {
                Canvas stickerCanvas = new Canvas(maskedBitmap);
                stickerCanvas.drawPaint(maskPaint);

                Bitmap mutStickerBitmap = ((BitmapDrawable) ((DrawableSticker) sticker).getDrawable()).getBitmap();
                sticker.setDrawable(new BitmapDrawable(getResources(), overlayBitmap(mutStickerBitmap, maskedBitmap)));
                sticker.setStickerMaskPattern(maskPattern);
                sticker.setStickerMaskPatternType(patternType);
                // Applying a pattern clears the other mask settings, so only one kind of mask is
                // stored on the sticker at a time.
                sticker.setStickerMaskEffect("");
                sticker.setStickerMaskColor(-2);
                sticker.setStickerMaskObGradientColor(null);

                // Colour and blend filter are applied again because the sticker's drawable has
                // just been replaced.
                setStickerColor(sticker.getColor(), sticker);
                applyBlendFilter();
            }
            invalidate();
        }
    }

    // Toggle the sticker's flip flags and rebuild it
    public final void flipSticker(int flipType) {
        if (currentSticker == null) {
            return;
        }

        // Type 1 toggles horizontal flip and every other value toggles vertical, so both can never
        // flip in one call.
        if (flipType == 1) {
            if (currentSticker.isStickerFlipHorizontally()) {
                currentSticker.setStickerFlipHorizontally(false);
            } else {
                currentSticker.setStickerFlipHorizontally(true);
            }
        } else {
            if (currentSticker.isStickerFlipVertically()) {
                currentSticker.setStickerFlipVertically(false);
            } else {
                currentSticker.setStickerFlipVertically(true);
            }
        }

        applyStickerChanges();

        if (null != stickerListener) {
            stickerListener.onStickerMoved(currentSticker);
        }

        invalidate();
    }

    /**
     * Whether the position lies within the snap threshold of one of the x edges of the points.
     * For axis-aligned rotations only the smallest edge counts.
     */
    public final boolean isNearVerticalEdge(float position, float[] points, View view) {
        boolean corner = false;
        // Only 1 to 16 values are accepted, but index 6 is read, so at least 7 are needed.
        if (points.length > 0 && points.length <= 16) {
            float edge1 = points[0];
            float edge2 = points[2];
            float edge3 = points[4];
            float edge4 = points[6];
            // The rotation is rounded before comparing. Because 0.0F equals -0.0F in float
            // comparison, a rotation of 0 counts as axis-aligned, while 270 and -270 do not.
            float rotation = Math.round(view.getRotation());
            int threshold = snapThresholdX;
            if (rotation != -0.0F && rotation != -90.0F && rotation != -180.0F && rotation != 90.0F && rotation != 180.0F) {
                if ((position >= Math.round(edge1) - threshold && position <= Math.round(edge1) + threshold)
                        || (position >= Math.round(edge2) - threshold && position <= Math.round(edge2) + threshold)
                        || (position >= Math.round(edge3) - threshold && position <= Math.round(edge3) + threshold)
                        || (position >= Math.round(edge4) - threshold && position <= Math.round(edge4) + threshold)) {
                    corner = true;
                }
            } else {
                // When axis-aligned, only the smallest x edge counts. For edges 100 and 300 with
                // threshold 10, positions 90 to 110 match.
                float minValue = Math.min((float) Math.min(Math.round(edge1), Math.round(edge2)),
                        (float) Math.min(Math.round(edge3), Math.round(edge4)));
                float range = threshold;
                if (position >= minValue - range && position <= minValue + range) {
                    corner = true;
                }
            }
        }
        return corner;
    }

    // Check if sticker is near vertical edge for snapping
    public final boolean isNearViewCenterX(float coordinate, float[] touchPoint, View targetView) {
        // touchPoint holds the four corners as x,y pairs, so the x values sit at even indices 0 to
        // 6.
        if (touchPoint.length <= 0 || touchPoint.length > 16) {
            return false;
        }

        int viewWidth2 = targetView.getWidth();
        float halfViewWidth = viewWidth2 / 2.0f;

        float firstX = touchPoint[0];
        float secondX = touchPoint[2];
        float thirdX = touchPoint[4];
        float fourthX = touchPoint[6];

        float rotation = targetView.getRotation();
        int roundedRotation = Math.round(rotation);

        // Snapping works only near right angles: Math.round turns 89.6 into 90, which is checked,
        // while 45 returns false. The -0.0f literal equals 0 once compared with an int.
        if (roundedRotation == -0.0f || roundedRotation == -90.0f || roundedRotation == -180.0f || roundedRotation == 90.0f || roundedRotation == 180.0f) {
            int minFirstSecond = Math.min(Math.round(firstX), Math.round(secondX));
            int minThirdFourth = Math.min(Math.round(thirdX), Math.round(fourthX));
            float minimumValue = Math.min(minFirstSecond, minThirdFourth);
            // The snap line is the smallest corner x plus half the view width. With a smallest x
            // of 100, a width of 400 and a threshold of 10, the line is at 300 and it matches from
            // 290 to 310.
            float verticalEdgeX = minimumValue + halfViewWidth;

            return coordinate >= verticalEdgeX - snapThresholdX && coordinate <= verticalEdgeX + snapThresholdX;
        }

        return false;
    }

    // Update stroke widths based on current scale
    public final void updateStrokeWidths() {
        // Both base sizes divide below, so a zero size skips the update and keeps the previous
        // widths.
        if (this.baseHeight == 0.0F || this.baseWidth == 0.0F) {
            return;
        }
        float widthRatio = this.drawableWidth / this.baseWidth;
        float heightRatio = this.drawableHeight / this.baseHeight;
        // The blur is cleared first, so brushes other than type 2 never keep a blur set by an
        // earlier type 2 update.
        this.shadowPaint.setMaskFilter(null);
        if (this.brushType == 2) {
            // For brush type 2 this value is used only as the blur radius; it is then overwritten
            // by the stroke width, which is half the base stroke for this brush.
            this.scaledStrokeWidth = averageScaledValue(widthRatio, (int) this.blurRadius, heightRatio, this.canvasPaddingX, this.anchorEdgeX);
            // BlurMaskFilter rejects a radius of zero or less, so no blur is set then.
            if (this.scaledStrokeWidth > 0.0f) {
                this.shadowPaint.setMaskFilter(new BlurMaskFilter(this.scaledStrokeWidth, BlurMaskFilter.Blur.NORMAL));
            }
            this.scaledStrokeWidth = averageScaledValue(widthRatio, this.brushBorder / 2, heightRatio, this.canvasPaddingX, this.anchorEdgeX);
            this.paint.setStrokeWidth(this.scaledStrokeWidth);
            this.shadowPaint.setStrokeWidth(this.scaledStrokeWidth);
        } else {
            this.scaledStrokeWidth = averageScaledValue(widthRatio, this.brushBorder, heightRatio, this.canvasPaddingX, this.anchorEdgeX);
            this.paint.setStrokeWidth(this.scaledStrokeWidth);
            this.shadowPaint.setStrokeWidth(this.scaledStrokeWidth);
        }
    }

    // Toggle the shape sticker's flip flags and mirror its shape
    public final void applyFlipMask(int flipStatus) {
        if (currentSticker == null) {
            return;
        }
        if (flipStatus == 0) {
            return;
        }

        // flipStatus is a bit mask: 1 is horizontal, 2 is vertical and 3 is both. The current
        // sticker must be a StickerDrawable, or the cast fails.
        if ((flipStatus & 1) > 0) {
            currentSticker.setStickerFlipHorizontally(!currentSticker.isStickerFlipHorizontally());
            ((StickerDrawable) currentSticker).flipH();
        }

        if ((flipStatus & 2) > 0) {
            currentSticker.setStickerFlipVertically(!currentSticker.isStickerFlipVertically());
            ((StickerDrawable) currentSticker).flipV();
        }

        if (null != stickerListener) {
            stickerListener.onStickerMoved(currentSticker);
        }
        invalidate();
    }

    // Check if coordinate is near the sticker's horizontal center line
    public final boolean isNearStickerHorizontalEdge(float coordinate, float[] touchPoint, Sticker sticker) {
        if (touchPoint == null || touchPoint.length <= 0 || touchPoint.length > 16) {
            return false;
        }

        float stickerHeight = sticker.getHeight();
        // Half of the scaled height, so a height of 200 at scale 1.5 gives 150.
        float halfStickerHeight = sticker.getCurrentScaleY() * stickerHeight / 2.0f;

        float firstY = touchPoint[1];
        float secondY = touchPoint[3];
        float thirdY = touchPoint[5];
        float fourthY = touchPoint[7];

        int roundedAngle = Math.round(sticker.getCurrentAngle());

        if (roundedAngle == -0.0f || roundedAngle == -90.0f || roundedAngle == -180.0f || roundedAngle == 90.0f || roundedAngle == 180.0f) {
            int minFirstSecond = Math.min(Math.round(firstY), Math.round(secondY));
            int minThirdFourth = Math.min(Math.round(thirdY), Math.round(fourthY));
            float minimumValue = Math.min(minFirstSecond, minThirdFourth);
            float horizontalEdgeY = minimumValue + halfStickerHeight;

            return coordinate >= horizontalEdgeY - snapThresholdX && coordinate <= horizontalEdgeY + snapThresholdX;
        }

        return false;
    }

    // Rebuild the drop shadow bitmap of the current drawable sticker
    public final void updateStickerShadow() {
        Sticker sticker = this.currentSticker;
        if (sticker != null && sticker instanceof DrawableSticker) {
            boolean shadowEnabled = sticker.isShadowEnable();
            Bitmap scaledAlphaBitmap = null;
            if (shadowEnabled && this.currentSticker.getDrawable() != null && this.currentSticker.getWidth() > 0 && this.currentSticker.getHeight() > 0) {
                Sticker shadowSticker = this.currentSticker;
                shadowSticker.setStickerShadowDx(shadowSticker.getStickerShadowWidth());
                Sticker shadowSticker2 = this.currentSticker;
                shadowSticker2.setStickerShadowDy(shadowSticker2.getStickerShadowHeight());
                // Flag value 3 combines ANTI_ALIAS_FLAG (1) and FILTER_BITMAP_FLAG (2).
                Paint shadowBitmapPaint = new Paint(3);
                if (this.currentSticker.getStickerBlendFilter() != null && !this.currentSticker.getStickerBlendFilter().isEmpty()) {
                    // Paint.setBlendMode exists only from API 29, so older devices get the
                    // matching PorterDuff mode instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (this.currentSticker.getStickerBlendFilter().equals("None")) {
                            PaintUtils.clearBlendMode(shadowBitmapPaint);
                        } else {
                            shadowBitmapPaint.setBlendMode(getBlendMode(this.currentSticker.getStickerBlendFilter()));
                        }
                    } else if (this.currentSticker.getStickerBlendFilter().equals("None")) {
                        shadowBitmapPaint.setXfermode(null);
                    } else {
                        shadowBitmapPaint.setXfermode(new PorterDuffXfermode(getPorterDuffMode(this.currentSticker.getStickerBlendFilter())));
                    }
                } else {
                    shadowBitmapPaint.setXfermode(null);
                }
                Bitmap stickerBitmap = ((BitmapDrawable) this.currentSticker.getDrawable()).getBitmap();
                if (stickerBitmap != null && !stickerBitmap.isRecycled()) {
                    Bitmap alphaBitmap = stickerBitmap.extractAlpha();
                    if (alphaBitmap != null && !alphaBitmap.isRecycled() && this.currentSticker.getWidth() > 0 && this.currentSticker.getHeight() > 0) {
                        // The stored blur radius is scaled down tenfold, so 50 becomes a 5 px
                        // blur.
                        float shadowBlur = this.currentSticker.getStickerShadowBlurRadius() * 0.1F;
                        // BlurMaskFilter rejects a radius of zero or less, so a zero radius falls
                        // back to 1 px.
                        if (shadowBlur == 0.0F) {
                            shadowBlur = 1.0F;
                        }
                        int width = this.currentSticker.getWidth();
                        int height = this.currentSticker.getHeight();
                        int alphaWidth = alphaBitmap.getWidth();
                        int alphaHeight = alphaBitmap.getHeight();
                        if (alphaWidth > 0 && alphaHeight > 0) {
                            // The alpha mask is stretched to the sticker's logical width and
                            // height, so the shadow matches the sticker's size rather than the
                            // bitmap's pixel size.
                            Matrix scaleMatrix = new Matrix();
                            scaleMatrix.postScale((float) width / alphaWidth, (float) height / alphaHeight);
                            scaledAlphaBitmap = Bitmap.createBitmap(alphaBitmap, 0, 0, alphaWidth, alphaHeight, scaleMatrix, true);
                            // The unscaled alpha bitmap is no longer needed once its scaled copy
                            // exists.
                            alphaBitmap.recycle();
                        }
                        shadowBitmapPaint.setFilterBitmap(true);
                        // The extra 100 px in each direction leaves room for the blur spread and
                        // the 15 px shadow offset, so the shadow is not clipped at the right and
                        // bottom.
                        Bitmap shadowBitmap = Bitmap.createBitmap(this.currentSticker.getWidth() + 100, this.currentSticker.getHeight() + 100,
                                Bitmap.Config.ARGB_8888);
                        if (shadowBitmap != null) {
                            Canvas shadowCanvas = new Canvas(shadowBitmap);
                            if (this.currentSticker.getStickerShadowColor() != null) {
                                shadowBitmapPaint.setColor(this.currentSticker.getStickerShadowColor().intValue());
                            }
                            // Shadow is never more opaque than the sticker itself
                            if (((DrawableSticker) this.currentSticker).getOpacity() < this.currentSticker.getStickerShadowOpacity()) {
                                // Opacity runs from 0 to 100 and is scaled to a paint alpha of 0
                                // to 255, so 100 gives 255 and 40 gives 102.
                                shadowBitmapPaint.setAlpha((int) (((DrawableSticker) this.currentSticker).getOpacity() * 255 / 100));
                            } else {
                                shadowBitmapPaint.setAlpha(this.currentSticker.getStickerShadowOpacity() * 255 / 100);
                            }
                            shadowBitmapPaint.setMaskFilter(new BlurMaskFilter(shadowBlur, BlurMaskFilter.Blur.NORMAL));
                            int[] offset = new int[2];
                            // extractAlpha with a blur paint returns a bitmap that grows past the
                            // source bounds and reports that growth as a negative offset; adding
                            // 15 to each offset shifts the shadow 15 px right and down from the
                            // sticker.
                            shadowCanvas.drawBitmap(scaledAlphaBitmap.extractAlpha(shadowBitmapPaint, offset), offset[0] + 15, offset[1] + 15, shadowBitmapPaint);
                            this.currentSticker.setStickerShadowBitmap(shadowBitmap);
                        }
                    }
                }
            } else {
                // Turning the shadow off drops the cached shadow bitmap so nothing stale is drawn.
                this.currentSticker.setStickerShadowBitmap(null);
            }
        }
        invalidate();
    }

    // Post JSON item for asynchronous loading
    public final void postAddJsonItem(View view, StickerJson2 bubble, int mode, float x, float y, float width, float height, float rotation, double ratio) {
        // The sizes are stored before posting because the posted task runs later on the UI thread.
        this.baseWidth2 = width;
        this.baseHeight2 = height;
        post(new StickerPlacementTask(this, view, bubble, mode, x, y, width, height, bubble.getWidth(), bubble.getHeight(), rotation, false));
    }

    // Flip sticker - using matrix transformation
    public final void flipStickerMatrix(int flipType) {
        if (currentSticker == null) {
            return;
        }
        // midPoint is filled in place, so the flip mirrors around the sticker's own centre and
        // the sticker stays where it is.
        this.currentSticker.getCenterPoint(this.midPoint);
        // Bit 1 mirrors horizontally and bit 2 vertically; 3 does both.
        if ((flipType & 1) > 0) {
            PointF center = this.midPoint;
            currentSticker.getMatrix().preScale(-1.0F, 1.0F, center.x, center.y);
            Sticker sticker = this.currentSticker;
            sticker.setFlippedHorizontally(!sticker.isFlippedHorizontally());
        }
        if ((flipType & 2) > 0) {
            PointF center = this.midPoint;
            currentSticker.getMatrix().preScale(1.0F, -1.0F, center.x, center.y);
            Sticker sticker2 = this.currentSticker;
            sticker2.setFlippedVertically(!sticker2.isFlippedVertically());
        }

        if (null != stickerListener) {
            stickerListener.onStickerMoved(currentSticker);
        }
        invalidate();
    }

    // Check if sticker is near horizontal edge for snapping
    public final boolean isNearHorizontalEdge(float coordinate, float[] touchPoint, View targetView) {
        if (touchPoint.length <= 0 || touchPoint.length > 16) {
            return false;
        }

        int viewHeight2 = targetView.getHeight();
        float halfViewHeight = viewHeight2 / 2.0f;

        float firstY = touchPoint[1];
        float secondY = touchPoint[3];
        float thirdY = touchPoint[5];
        float fourthY = touchPoint[7];

        float rotation = targetView.getRotation();
        int roundedRotation = Math.round(rotation);

        if (roundedRotation == -0.0f || roundedRotation == -90.0f || roundedRotation == -180.0f || roundedRotation == 90.0f || roundedRotation == 180.0f) {
            int minFirstSecond = Math.min(Math.round(firstY), Math.round(secondY));
            int minThirdFourth = Math.min(Math.round(thirdY), Math.round(fourthY));
            float minimumValue = Math.min(minFirstSecond, minThirdFourth);
            // The smallest corner y plus half the view height, checked within snapThresholdX on
            // either side.
            float horizontalEdgeY = minimumValue + halfViewHeight;

            return coordinate >= horizontalEdgeY - snapThresholdX && coordinate <= horizontalEdgeY + snapThresholdX;
        }

        return false;
    }

    // Update matrix with edge snapping
    public final void updateMatrixSnap(float[] touchPoint, float[] stickerPoint, View targetView) {
        if (currentSticker != null) {
            Matrix matrix = stickerMatrix;
            if (matrix != null && touchPoint.length > 0 && stickerPoint.length > 0) {
                float firstY = touchPoint[1];
                float secondY = touchPoint[3];
                float thirdY = touchPoint[5];
                float fourthY = touchPoint[7];
                float[] matrixDecompose = new float[16];
                matrix.getValues(matrixDecompose);
                // The scale on each axis is the length of a column of the matrix, which stays
                // correct under rotation: values 0.6 and 0.8 give a scale of 1.0.
                double scaleX0 = Math.pow(matrixDecompose[0], 2.0);
                float scaleXValue = (float) Math.sqrt(Math.pow(matrixDecompose[1], 2.0) + scaleX0);
                double scaleY0 = Math.pow(matrixDecompose[4], 2.0);
                float scaleYValue = (float) Math.sqrt(Math.pow(matrixDecompose[3], 2.0) + scaleY0);

                // Extract translation vector from matrix
                float transX = getMatrixTranslateX(matrix);
                float transY = getMatrixTranslateY(matrix);

                // Get sticker dimensions
                float stickerWidth = (float) currentSticker.getWidth();
                float currentW = currentSticker.getCurrentScaleX() * stickerWidth;
                float stickerHeight = (float) currentSticker.getHeight();
                float currentH = currentSticker.getCurrentScaleY() * stickerHeight;
                float currentAngle2 = currentSticker.getCurrentAngle();
                int threshold = snapThresholdX;

                // Corners are tested in order and only the first one lying on the target view
                // drives the snap, so a later corner is ignored once an earlier one matches.
                if (isPointOnView(Math.round(firstY), stickerPoint, targetView)) {
                    // Both bounds are cleared first, so the checks below always take the bounds
                    // just computed.
                    this.cornerX1 = 0.0f;
                    this.bottomEdgeHandle = 0.0f;
                    float minBound = minBoundCorner(touchPoint, stickerPoint);
                    float maxBound = getMaxXUnchecked(touchPoint, stickerPoint);
                    if (this.cornerX1 == 0.0f) {
                        this.cornerX1 = minBound;
                    } else if (this.cornerX1 > minBound) {
                        this.cornerX1 = minBound;
                    }
                    if (this.bottomEdgeHandle == 0.0f) {
                        this.bottomEdgeHandle = maxBound;
                    } else if (this.bottomEdgeHandle < maxBound) {
                        this.bottomEdgeHandle = maxBound;
                    }
                    float edgeY = findNearestEdge(Math.round(firstY), targetView);
                    this.cornerX2 = edgeY;
                    this.bottomSnapX = edgeY;
                    this.hasLeftLine = Boolean.TRUE;
                    this.hasSnapped = true;
                    if (this.snapEnabled2) {
                        float tolerance = threshold;
                        if (transY >= edgeY - tolerance && transY <= tolerance + edgeY) {
                            // The matrix is rebuilt as translate, then rotate, then scale, both
                            // around the snapped point, so the sticker keeps its angle and size
                            // and only its y position changes.
                            matrix.setTranslate(transX, edgeY);
                            matrix.postRotate(currentAngle2, transX, edgeY);
                            matrix.postScale(scaleXValue, scaleYValue, transX, edgeY);
                        }
                    }
                } else if (isPointOnView(Math.round(secondY), stickerPoint, targetView)) {
                    this.cornerX1 = 0.0f;
                    this.bottomEdgeHandle = 0.0f;
                    float minBound2 = minBoundCorner(touchPoint, stickerPoint);
                    float maxBound2 = getMaxXUnchecked(touchPoint, stickerPoint);
                    if (this.cornerX1 == 0.0f) {
                        this.cornerX1 = minBound2;
                    } else if (this.cornerX1 > minBound2) {
                        this.cornerX1 = minBound2;
                    }
                    if (this.bottomEdgeHandle == 0.0f) {
                        this.bottomEdgeHandle = maxBound2;
                    } else if (this.bottomEdgeHandle < maxBound2) {
                        this.bottomEdgeHandle = maxBound2;
                    }
                    float edgeY2 = findNearestEdge(Math.round(secondY), targetView);
                    this.cornerX2 = edgeY2;
                    this.bottomSnapX = edgeY2;
                    this.hasLeftLine = Boolean.TRUE;
                    this.hasSnapped = true;
                    if (this.snapEnabled2) {
                        float tolerance2 = threshold;
                        // Snap when the sticker is one scaled width above or below the edge line
                        if (transY - currentW >= edgeY2 - tolerance2 && transY - currentW <= edgeY2 + tolerance2) {
                            float snappedY = edgeY2 + currentW;
                            matrix.setTranslate(transX, snappedY);
                            matrix.postRotate(currentAngle2, transX, snappedY);
                            matrix.postScale(scaleXValue, scaleYValue, transX, snappedY);
                        } else if (transY + currentW >= edgeY2 - tolerance2 && transY + currentW <= tolerance2 + edgeY2) {
                            float snappedY = edgeY2 - currentW;
                            matrix.setTranslate(transX, snappedY);
                            matrix.postRotate(currentAngle2, transX, snappedY);
                            matrix.postScale(scaleXValue, scaleYValue, transX, snappedY);
                        }
                    }
                } else if (isPointOnView(Math.round(thirdY), stickerPoint, targetView)) {
                    this.cornerX1 = 0.0f;
                    this.bottomEdgeHandle = 0.0f;
                    float minBound3 = minBoundCorner(touchPoint, stickerPoint);
                    float maxBound3 = getMaxXUnchecked(touchPoint, stickerPoint);
                    if (this.cornerX1 == 0.0f) {
                        this.cornerX1 = minBound3;
                    } else if (this.cornerX1 > minBound3) {
                        this.cornerX1 = minBound3;
                    }
                    if (this.bottomEdgeHandle == 0.0f) {
                        this.bottomEdgeHandle = maxBound3;
                    } else if (this.bottomEdgeHandle < maxBound3) {
                        this.bottomEdgeHandle = maxBound3;
                    }
                    float edgeY3 = findNearestEdge(Math.round(thirdY), targetView);
                    this.cornerX2 = edgeY3;
                    this.bottomSnapX = edgeY3;
                    this.hasLeftLine = Boolean.TRUE;
                    this.hasSnapped = true;
                    if (this.snapEnabled2) {
                        float tolerance3 = threshold;
                        // Snap when the sticker is one scaled height above or below the edge line
                        if (transY - currentH >= edgeY3 - tolerance3 && transY - currentH <= edgeY3 + tolerance3) {
                            float snappedY = edgeY3 + currentH;
                            matrix.setTranslate(transX, snappedY);
                            matrix.postRotate(currentAngle2, transX, snappedY);
                            matrix.postScale(scaleXValue, scaleYValue, transX, snappedY);
                        } else if (transY + currentH >= edgeY3 - tolerance3 && transY + currentH <= tolerance3 + edgeY3) {
                            float snappedY = edgeY3 - currentH;
                            matrix.setTranslate(transX, snappedY);
                            matrix.postRotate(currentAngle2, transX, snappedY);
                            matrix.postScale(scaleXValue, scaleYValue, transX, snappedY);
                        }
                    }
                } else if (!isPointOnView(Math.round(fourthY), stickerPoint, targetView) && !this.hasSnapped) {
                    this.cornerX1 = 0.0f;
                    this.cornerX2 = 0.0f;
                    this.bottomEdgeHandle = 0.0f;
                    this.bottomSnapX = 0.0f;
                    this.hasLeftLine = Boolean.FALSE;
                }
                return;
            }
        }
        // Reached when there is no sticker, no matrix or an empty point array; every guide and the
        // snapped state are reset.
        this.cornerX1 = 0.0f;
        this.cornerX2 = 0.0f;
        this.bottomEdgeHandle = 0.0f;
        this.bottomSnapX = 0.0f;
        this.hasSnapped = false;
        this.hasLeftLine = Boolean.FALSE;
    }

    // Post bitmap placement for asynchronous loading
    public final void postBitmapPlacement(View view, Bitmap stickerBitmap, int mode, float x, float y, float width, float height, float rotation, float cornerX, float cornerY, double ratio, boolean enableShadow) {
        // The sizes are stored now, ahead of the placement task that runs on a later UI frame.
        this.baseWidth2 = width;
        this.baseHeight2 = height;
        post(new StickerPlacementTask(this, view, stickerBitmap, mode, x, y, width, height, rotation, cornerX, cornerY, ratio, enableShadow));
    }

    // Toggle the sticker's flipped flags without touching its matrix
    public final void flipStickerFlags(int flipStatus) {
        if (currentSticker == null) {
            return;
        }

        // Only the flags change; the matrix is left as it is.
        this.currentSticker.getCenterPoint(this.midPoint);

        if ((flipStatus & 1) > 0) {
            currentSticker.setFlippedHorizontally(!currentSticker.isFlippedHorizontally());
        }
        if ((flipStatus & 2) > 0) {
            currentSticker.setFlippedVertically(!currentSticker.isFlippedVertically());
        }

        invalidate();
    }

    // Check if coordinate is near one of the sticker's corner x positions
    public final boolean isPointInsideSticker(float coordinate, float[] touchPoint, Sticker sticker) {
        if (touchPoint.length <= 0 || touchPoint.length > 16) {
            return false;
        }

        float firstX = touchPoint[0];
        float secondX = touchPoint[2];
        float thirdX = touchPoint[4];
        float fourthX = touchPoint[6];

        float currentAngle = sticker.getCurrentAngle();
        int roundedAngle = Math.round(currentAngle);

        // At right angles only the leftmost corner x is checked; at any other angle, nearness to
        // any of the four corner x values counts.
        if (roundedAngle == -0.0f || roundedAngle == -90.0f || roundedAngle == -180.0f || roundedAngle == 90.0f || roundedAngle == 180.0f) {
            int minFirstSecond = Math.min(Math.round(firstX), Math.round(secondX));
            int minThirdFourth = Math.min(Math.round(thirdX), Math.round(fourthX));
            float minimumX = Math.min(minFirstSecond, minThirdFourth);

            return coordinate >= minimumX - snapThresholdX && coordinate <= minimumX + snapThresholdX;
        }

        boolean nearFirst = coordinate >= Math.round(firstX) - snapThresholdX && coordinate <= Math.round(firstX) + snapThresholdX;
        boolean nearSecond = coordinate >= Math.round(secondX) - snapThresholdX && coordinate <= Math.round(secondX) + snapThresholdX;
        boolean nearThird = coordinate >= Math.round(thirdX) - snapThresholdX && coordinate <= Math.round(thirdX) + snapThresholdX;
        boolean nearFourth = coordinate >= Math.round(fourthX) - snapThresholdX && coordinate <= Math.round(fourthX) + snapThresholdX;

        return nearFirst || nearSecond || nearThird || nearFourth;
    }


    /**
     * Snaps the current sticker along the y axis to a nearby guide edge and records the guide state.
     */
    public final void applyVerticalSnap(float[] points, float[] snapValues, View view) {
        // points is read as interleaved x,y pairs up to index 15, so it must hold at least 16
        // values or this throws ArrayIndexOutOfBoundsException; only emptiness is checked here.
        if (currentSticker != null && stickerMatrix != null && points.length > 0 && snapValues.length > 0) {

            // Odd indices are the y coordinates of the points; the x edges at even indices are
            // handled by applyHorizontalSnap.
            float edge1 = points[1];
            float edge2 = points[3];
            float edge3 = points[5];
            float edge4 = points[7];
            float edge5 = points[9];
            float edge6 = points[11];
            float edge7 = points[15];

            // Matrix.getValues needs at least 9 slots; the extra slots stay unused.
            float[] matrixValues = new float[16];
            stickerMatrix.getValues(matrixValues);
            // Scale is taken as the length of a matrix column so it survives rotation. For scale 2
            // rotated 90 degrees the entries at 0 and 1 are 0 and -2, which gives 2 rather than 0.
            float scaleX = (float) Math.sqrt(Math.pow(matrixValues[0], 2) + Math.pow(matrixValues[1], 2));
            float scaleY = (float) Math.sqrt(Math.pow(matrixValues[4], 2) + Math.pow(matrixValues[3], 2));

            float translateX = getMatrixTranslateX(stickerMatrix);
            float translateY = getMatrixTranslateY(stickerMatrix);

            // On-screen size of the sticker. Each snap branch below offsets the translation by the
            // full or half of this size.
            float scaledWidth = currentSticker.getWidth() * currentSticker.getCurrentScaleX();
            float scaledHeight = currentSticker.getHeight() * currentSticker.getCurrentScaleY();
            float rotationAngle = currentSticker.getCurrentAngle();

            // Edges are tried in a fixed order (1, 2, 3, 4, 6, 5, 7) and the first match wins.
            // Reordering them changes which edge a sticker snaps to when several lie in range.
            if (isNearHorizontalEdge(Math.round(edge1), snapValues, view)) {

                // Clearing right before the comparison means the zero branch always runs, so
                // minLeftX ends up equal to minY and minLowY equal to maxY.
                this.minLeftX = 0.0F;
                this.minLowY = 0.0F;
                float minY = getMinX(points, snapValues);
                float maxY = getMaxX(points, snapValues);
                float currentMin = this.minLeftX;
                if (currentMin == 0.0F) {
                    this.minLeftX = minY;
                } else if (currentMin > minY) {
                    this.minLeftX = minY;
                }
                float currentMax = this.minLowY;
                if (currentMax == 0.0F) {
                    this.minLowY = maxY;
                } else if (currentMax < maxY) {
                    this.minLowY = maxY;
                }

                // The guide position is kept in both initialWidth and baseScale. The branches
                // below read snapY from the local variable, not from these fields.
                float snapY = snapToViewEdge(Math.round(edge1), view);
                this.initialWidth = snapY;
                this.baseScale = snapY;

                this.hasGuide = Boolean.TRUE;
                // cornerFound stays true across calls until the null or empty branch at the end
                // clears it. Until then the fallback reset below is skipped.
                this.cornerFound = true;

                // Snap only when the translation lies within snapThresholdX of the guide, inclusive
                // at both ends. For threshold 10 and guide 200, translateY from 190 to 200 snaps.
                if (snapEnabled && translateY >= snapY - (float) snapThresholdX && translateY <= snapY + (float) snapThresholdX) {
                    // The matrix is rebuilt as translate, then rotate, then scale, all about the
                    // new origin. Swapping this order moves the pivot and shifts the sticker off
                    // the guide.
                    stickerMatrix.setTranslate(translateX, snapY);
                    stickerMatrix.postRotate(rotationAngle, translateX, snapY);
                    stickerMatrix.postScale(scaleX, scaleY, translateX, snapY);
                    // A snap and a near miss both return. Once an edge matches, no later edge is
                    // tried.
                    return;
                }
                return;
            }
            if (isNearHorizontalEdge(Math.round(edge2), snapValues, view)) {

                this.minLeftX = 0.0F;
                this.minLowY = 0.0F;
                float minY = getMinX(points, snapValues);
                float maxY = getMaxX(points, snapValues);
                float currentMin = this.minLeftX;
                if (currentMin == 0.0F) {
                    this.minLeftX = minY;
                } else if (currentMin > minY) {
                    this.minLeftX = minY;
                }
                float currentMax = this.minLowY;
                if (currentMax == 0.0F) {
                    this.minLowY = maxY;
                } else if (currentMax < maxY) {
                    this.minLowY = maxY;
                }

                float snapY = snapToViewEdge(Math.round(edge2), view);
                this.initialWidth = snapY;
                this.baseScale = snapY;

                this.hasGuide = Boolean.TRUE;
                this.cornerFound = true;

                if (snapEnabled) {
                    // Two sides are tested: the sticker's far side (translation minus size) first,
                    // then its near side (translation plus size). Only the first side that matches
                    // snaps.
                    if (translateY - scaledWidth >= snapY - (float) snapThresholdX && translateY - scaledWidth <= snapY + (float) snapThresholdX) {
                        stickerMatrix.setTranslate(translateX, snapY + scaledWidth);
                        stickerMatrix.postRotate(rotationAngle, translateX, snapY + scaledWidth);
                        stickerMatrix.postScale(scaleX, scaleY, translateX, snapY + scaledWidth);
                        return;
                    }
                    if (translateY + scaledWidth >= snapY - (float) snapThresholdX
                            && translateY + scaledWidth <= snapY + (float) snapThresholdX) {
                        stickerMatrix.setTranslate(translateX, snapY - scaledWidth);
                        stickerMatrix.postRotate(rotationAngle, translateX, snapY - scaledWidth);
                        stickerMatrix.postScale(scaleX, scaleY, translateX, snapY - scaledWidth);
                        return;
                    }
                }
                return;
            }

            if (isNearHorizontalEdge(Math.round(edge3), snapValues, view)) {

                this.minLeftX = 0.0F;
                this.minLowY = 0.0F;
                float minY = getMinX(points, snapValues);
                float maxY = getMaxX(points, snapValues);
                float currentMin = this.minLeftX;
                if (currentMin == 0.0F) {
                    this.minLeftX = minY;
                } else if (currentMin > minY) {
                    this.minLeftX = minY;
                }
                float currentMax = this.minLowY;
                if (currentMax == 0.0F) {
                    this.minLowY = maxY;
                } else if (currentMax < maxY) {
                    this.minLowY = maxY;
                }

                float snapY = snapToViewEdge(Math.round(edge3), view);
                this.initialWidth = snapY;
                this.baseScale = snapY;

                this.hasGuide = Boolean.TRUE;
                this.cornerFound = true;

                if (snapEnabled) {
                    if (translateY - scaledHeight >= snapY - (float) snapThresholdX && translateY - scaledHeight <= snapY + (float) snapThresholdX) {
                        stickerMatrix.setTranslate(translateX, snapY + scaledHeight);
                        stickerMatrix.postRotate(rotationAngle, translateX, snapY + scaledHeight);
                        stickerMatrix.postScale(scaleX, scaleY, translateX, snapY + scaledHeight);
                        return;
                    }
                    if (translateY + scaledHeight >= snapY - (float) snapThresholdX
                            && translateY + scaledHeight <= snapY + (float) snapThresholdX) {
                        stickerMatrix.setTranslate(translateX, snapY - scaledHeight);
                        stickerMatrix.postRotate(rotationAngle, translateX, snapY - scaledHeight);
                        stickerMatrix.postScale(scaleX, scaleY, translateX, snapY - scaledHeight);
                        return;
                    }
                }
                return;
            }

            // A match on this edge returns early and leaves all guide state as it was.
            if (isNearHorizontalEdge(Math.round(edge4), snapValues, view)) {
                return;
            }

            if (isNearHorizontalEdge(Math.round(edge6), snapValues, view)) {

                this.minLeftX = 0.0F;
                this.minLowY = 0.0F;
                float minY = getMinX(points, snapValues);
                float maxY = getMaxX(points, snapValues);
                float currentMin = this.minLeftX;
                if (currentMin == 0.0F) {
                    this.minLeftX = minY;
                } else if (currentMin > minY) {
                    this.minLeftX = minY;
                }
                float currentMax = this.minLowY;
                if (currentMax == 0.0F) {
                    this.minLowY = maxY;
                } else if (currentMax < maxY) {
                    this.minLowY = maxY;
                }

                float snapY = snapToViewEdge(Math.round(edge6), view);
                this.initialWidth = snapY;
                this.baseScale = snapY;

                this.hasGuide = Boolean.TRUE;
                this.cornerFound = true;

                if (snapEnabled) {
                    // The sticker's middle is aligned, offset by half its height. For height 80
                    // and guide 300, a translateY between 330 and 350 with threshold 10 becomes
                    // 340.
                    float halfHeight = scaledHeight / 2.0F;
                    if (translateY - halfHeight >= snapY - (float) snapThresholdX && translateY - halfHeight <= snapY + (float) snapThresholdX) {
                        stickerMatrix.setTranslate(translateX, snapY + halfHeight);
                        stickerMatrix.postRotate(rotationAngle, translateX, snapY + halfHeight);
                        stickerMatrix.postScale(scaleX, scaleY, translateX, snapY + halfHeight);
                        return;
                    }
                    if (translateY + halfHeight >= snapY - (float) snapThresholdX
                            && translateY + halfHeight <= snapY + (float) snapThresholdX) {
                        stickerMatrix.setTranslate(translateX, snapY - halfHeight);
                        stickerMatrix.postRotate(rotationAngle, translateX, snapY - halfHeight);
                        stickerMatrix.postScale(scaleX, scaleY, translateX, snapY - halfHeight);
                        return;
                    }
                }
                return;
            }

            if (isNearHorizontalEdge(Math.round(edge5), snapValues, view)) {

                this.minLeftX = 0.0F;
                this.minLowY = 0.0F;
                float minY = getMinX(points, snapValues);
                float maxY = getMaxX(points, snapValues);
                float currentMin = this.minLeftX;
                if (currentMin == 0.0F) {
                    this.minLeftX = minY;
                } else if (currentMin > minY) {
                    this.minLeftX = minY;
                }
                float currentMax = this.minLowY;
                if (currentMax == 0.0F) {
                    this.minLowY = maxY;
                } else if (currentMax < maxY) {
                    this.minLowY = maxY;
                }

                float snapY = snapToViewEdge(Math.round(edge5), view);
                this.initialWidth = snapY;
                this.baseScale = snapY;

                this.hasGuide = Boolean.TRUE;
                this.cornerFound = true;

                if (snapEnabled) {
                    float halfWidth = scaledWidth / 2.0F;
                    if (translateY - halfWidth >= snapY - (float) snapThresholdX && translateY - halfWidth <= snapY + (float) snapThresholdX) {
                        stickerMatrix.setTranslate(translateX, snapY + halfWidth);
                        stickerMatrix.postRotate(rotationAngle, translateX, snapY + halfWidth);
                        stickerMatrix.postScale(scaleX, scaleY, translateX, snapY + halfWidth);
                        return;
                    }
                    if (translateY + halfWidth >= snapY - (float) snapThresholdX
                            && translateY + halfWidth <= snapY + (float) snapThresholdX) {
                        stickerMatrix.setTranslate(translateX, snapY - halfWidth);
                        stickerMatrix.postRotate(rotationAngle, translateX, snapY - halfWidth);
                        stickerMatrix.postScale(scaleX, scaleY, translateX, snapY - halfWidth);
                        return;
                    }
                }
                return;
            }

            // If the last edge matches, or an earlier call already found a corner, the guide state
            // is kept. Otherwise it is cleared below.
            if (isNearHorizontalEdge(Math.round(edge7), snapValues, view) || cornerFound) {
                return;
            }

            // cornerFound is left untouched here, unlike in the else branch.
            this.minLeftX = 0.0F;
            this.initialWidth = 0.0F;
            this.minLowY = 0.0F;
            this.baseScale = 0.0F;
            this.hasGuide = Boolean.FALSE;
        } else {

            // A missing sticker or empty arrays clears all guide state, including the sticky
            // cornerFound.
            this.minLeftX = 0.0F;
            this.initialWidth = 0.0F;
            this.minLowY = 0.0F;
            this.baseScale = 0.0F;
            this.cornerFound = false;
            this.hasGuide = Boolean.FALSE;
        }
    }

    /**
     * Stores the base size synchronously, then defers placement with post, so it runs later on the
     * view's UI thread. The stored size is visible before the task runs.
     */
    public final void queueStickerPlacement(int position, Bitmap bitmap, View view, StickerJson2 stickerJson, float x, float y,
            float width, float height, float baseWidth, float baseHeight, float scaleX, float scaleY, double rotation,
            int flags, float[] points, float pivotX, float pivotY, boolean selected) {

        this.baseWidth2 = baseWidth;
        this.baseHeight2 = baseHeight;
        post(new StickerPlacementTask2(this, position, bitmap, view, stickerJson, x, y, width, height, baseWidth,
                baseHeight, scaleX, scaleY, rotation, flags, points, pivotX, pivotY, selected));
    }

    /**
     * Snaps the current sticker along the x axis to a nearby guide edge and records the guide state.
     */
    public final void applyHorizontalSnap(float[] points, float[] snapValues, View view) {
        // currentSticker is not checked here, but its methods are called below, so it must be
        // non-null.
        if (stickerMatrix != null && points.length > 0 && snapValues.length > 0) {
            float edge1 = points[0];
            float edge2 = points[2];
            float edge3 = points[4];
            float edge4 = points[6];

            float[] matrixValues = new float[16];
            stickerMatrix.getValues(matrixValues);
            float scaleX = (float) Math.sqrt(Math.pow(matrixValues[0], 2) + Math.pow(matrixValues[1], 2));
            float scaleY = (float) Math.sqrt(Math.pow(matrixValues[4], 2) + Math.pow(matrixValues[3], 2));
            float translateX = getMatrixTranslateX(stickerMatrix);
            float translateY = getMatrixTranslateY(stickerMatrix);

            float scaledWidth = currentSticker.getWidth() * currentSticker.getCurrentScaleX();
            float scaledHeight = currentSticker.getHeight() * currentSticker.getCurrentScaleY();
            float rotationAngle = currentSticker.getCurrentAngle();

            // Edges are tried in order 1, 2, 3. Unlike the vertical pass, a match does not return,
            // so nothing after this if/else chain runs anyway.
            if (isNearVerticalEdge(Math.round(edge1), snapValues, view)) {

                this.snapMinX = 0.0F;
                this.snapMaxX = 0.0F;
                float minX = getMinY(points, snapValues);
                float maxX = getMaxY(points, snapValues);
                float currentMin = this.snapMinX;
                if (currentMin == 0.0F) {
                    this.snapMinX = minX;
                } else if (currentMin > minX) {
                    this.snapMinX = minX;
                }
                float currentMax = this.snapMaxX;
                if (currentMax == 0.0F) {
                    this.snapMaxX = maxX;
                } else if (currentMax < maxX) {
                    this.snapMaxX = maxX;
                }

                float snapX = snapPointToEdge(Math.round(edge1), view);
                // Both mDownX and mDownY receive the x guide position.
                this.mDownX = snapX;
                this.mDownY = snapX;

                this.showGuideX = Boolean.TRUE;
                // hasGuideX is sticky and is cleared only in the final else branch. While it is
                // true, the reset at the end of this chain is skipped.
                this.hasGuideX = true;

                if (snapEnabled) {
                    if (translateX >= snapX - (float) snapThresholdX
                            && translateX <= snapX + (float) snapThresholdX) {
                        stickerMatrix.setTranslate(snapX, translateY);
                        stickerMatrix.postRotate(rotationAngle, snapX, translateY);
                        stickerMatrix.postScale(scaleX, scaleY, snapX, translateY);
                    }
                }

            } else if (isNearVerticalEdge(Math.round(edge2), snapValues, view)) {

                this.snapMinX = 0.0F;
                this.snapMaxX = 0.0F;
                float minX = getMinY(points, snapValues);
                float maxX = getMaxY(points, snapValues);
                float currentMin = this.snapMinX;
                if (currentMin == 0.0F) {
                    this.snapMinX = minX;
                } else if (currentMin > minX) {
                    this.snapMinX = minX;
                }
                float currentMax = this.snapMaxX;
                if (currentMax == 0.0F) {
                    this.snapMaxX = maxX;
                } else if (currentMax < maxX) {
                    this.snapMaxX = maxX;
                }

                float snapX = snapPointToEdge(Math.round(edge2), view);
                this.mDownX = snapX;
                this.mDownY = snapX;

                this.showGuideX = Boolean.TRUE;
                this.hasGuideX = true;

                if (snapEnabled) {
                    // The far side is tested before the near side. Only one adjustment is applied
                    // per call.
                    if (translateX - scaledWidth >= snapX - (float) snapThresholdX && translateX - scaledWidth <= snapX + (float) snapThresholdX) {
                        stickerMatrix.setTranslate(snapX + scaledWidth, translateY);
                        stickerMatrix.postRotate(rotationAngle, snapX + scaledWidth, translateY);
                        stickerMatrix.postScale(scaleX, scaleY, snapX + scaledWidth, translateY);
                    } else if (translateX + scaledWidth >= snapX - (float) snapThresholdX
                            && translateX + scaledWidth <= snapX + (float) snapThresholdX) {
                        stickerMatrix.setTranslate(snapX - scaledWidth, translateY);
                        stickerMatrix.postRotate(rotationAngle, snapX - scaledWidth, translateY);
                        stickerMatrix.postScale(scaleX, scaleY, snapX - scaledWidth, translateY);
                    }
                }

            } else if (isNearVerticalEdge(Math.round(edge3), snapValues, view)) {

                this.snapMinX = 0.0F;
                this.snapMaxX = 0.0F;
                float minX = getMinY(points, snapValues);
                float maxX = getMaxY(points, snapValues);
                float currentMin = this.snapMinX;
                if (currentMin == 0.0F) {
                    this.snapMinX = minX;
                } else if (currentMin > minX) {
                    this.snapMinX = minX;
                }
                float currentMax = this.snapMaxX;
                if (currentMax == 0.0F) {
                    this.snapMaxX = maxX;
                } else if (currentMax < maxX) {
                    this.snapMaxX = maxX;
                }

                float snapX = snapPointToEdge(Math.round(edge3), view);
                this.mDownX = snapX;
                this.mDownY = snapX;

                this.showGuideX = Boolean.TRUE;
                this.hasGuideX = true;

                if (snapEnabled) {
                    // This branch offsets by scaledHeight, while the edge2 branch offsets by
                    // scaledWidth.
                    if (translateX - scaledHeight >= snapX - (float) snapThresholdX && translateX - scaledHeight <= snapX + (float) snapThresholdX) {
                        stickerMatrix.setTranslate(snapX + scaledHeight, translateY);
                        stickerMatrix.postRotate(rotationAngle, snapX + scaledHeight, translateY);
                        stickerMatrix.postScale(scaleX, scaleY, snapX + scaledHeight, translateY);
                    } else if (translateX + scaledHeight >= snapX - (float) snapThresholdX
                            && translateX + scaledHeight <= snapX + (float) snapThresholdX) {
                        stickerMatrix.setTranslate(snapX - scaledHeight, translateY);
                        stickerMatrix.postRotate(rotationAngle, snapX - scaledHeight, translateY);
                        stickerMatrix.postScale(scaleX, scaleY, snapX - scaledHeight, translateY);
                    }
                }

            } else if (!isNearVerticalEdge(Math.round(edge4), snapValues, view) && !hasGuideX) {

                this.snapMinX = 0.0F;
                this.snapMaxX = 0.0F;

                this.mDownX = 0.0F;
                this.mDownY = 0.0F;

                this.showGuideX = Boolean.FALSE;
            }
        } else {

            // Empty arrays or a missing matrix clear all x guide state, including hasGuideX.
            this.snapMinX = 0.0F;
            this.snapMaxX = 0.0F;

            this.mDownX = 0.0F;
            this.mDownY = 0.0F;

            this.hasGuideX = false;
            this.showGuideX = Boolean.FALSE;
        }
    }

    /**
     * As with placement, the base size is set now and the restore runs later through post. The
     * trailing 0 is passed to the task as is.
     */
    public final void queueStickerRestore(DrawableSticker drawableSticker, StickerJson stickerJson, int position, float x,
            float y, float baseWidth, float baseHeight, float scale, double rotation, boolean selected) {

        this.baseWidth2 = baseWidth;
        this.baseHeight2 = baseHeight;
        post(new StickerUpdateTask2(this, drawableSticker, stickerJson, position, x, y, baseWidth, baseHeight, scale,
                rotation, selected, 0));
    }

    /**
     * Returns the y edge of the view that the position lies near, the largest one for axis-aligned
     * rotations, or 0 when none is in range.
     */
    public final float findNearestEdge(float position, View view) {
        mapViewPoints(view);
        // Only the result of this second call is used. The odd entries give the view's y
        // coordinates.
        float[] points = mapViewPoints(view);
        float edge1 = points[1];
        float edge2 = points[3];
        float edge3 = points[5];
        float edge4 = points[7];
        float rotation = Math.round(view.getRotation());

        float nearest;
        // When not axis-aligned, the first edge in order 1 to 4 within snapThresholdX is returned,
        // as a rounded value.
        if (rotation != -0.0F && rotation != -90.0F && rotation != -180.0F && rotation != 90.0F && rotation != 180.0F) {
            int threshold = snapThresholdX;
            int roundedEdge;
            if (position >= Math.round(edge1) - threshold && position <= Math.round(edge1) + threshold) {
                roundedEdge = Math.round(edge1);
            } else if (position >= Math.round(edge2) - threshold && position <= Math.round(edge2) + threshold) {
                roundedEdge = Math.round(edge2);
            } else if (position >= Math.round(edge3) - threshold && position <= Math.round(edge3) + threshold) {
                roundedEdge = Math.round(edge3);
            } else {
                if (!(position >= Math.round(edge4) - threshold) || !(position <= Math.round(edge4) + threshold)) {
                    // 0 means no edge is in range. An edge that truly lies at 0 cannot be told
                    // apart from this.
                    return 0.0F;
                }
                roundedEdge = Math.round(edge4);
            }
            nearest = roundedEdge;
        } else {
            // When axis-aligned, the largest y edge is returned whatever the position is; the
            // threshold is not checked.
            nearest = Math.max((float) Math.max(Math.round(edge1), Math.round(edge2)),
                    (float) Math.max(Math.round(edge3), Math.round(edge4)));
        }

        return nearest;
    }

    /**
     * Whether the position lies within the snap threshold of one of the edges of the points, judged
     * by the sticker's angle. For axis-aligned angles only the largest edge counts.
     */
    public final boolean isNearStickerEdge(float position, float[] points, Sticker sticker) {
        boolean corner = false;
        if (points.length > 0 && points.length <= 16) {
            float edge1 = points[0];
            float edge2 = points[2];
            float edge3 = points[4];
            float edge4 = points[6];
            // The sticker's own angle is used, not the view rotation, with the same rounding and
            // -0.0F rule as isNearVerticalEdge.
            float angle = Math.round(sticker.getCurrentAngle());
            int threshold = snapThresholdX;
            if (angle != -0.0F && angle != -90.0F && angle != -180.0F && angle != 90.0F && angle != 180.0F) {
                if ((position >= Math.round(edge1) - threshold && position <= Math.round(edge1) + threshold)
                        || (position >= Math.round(edge2) - threshold && position <= Math.round(edge2) + threshold)
                        || (position >= Math.round(edge3) - threshold && position <= Math.round(edge3) + threshold)
                        || (position >= Math.round(edge4) - threshold && position <= Math.round(edge4) + threshold)) {
                    corner = true;
                }
            } else {
                // When axis-aligned, only the largest edge counts here, whereas isNearVerticalEdge
                // uses the smallest. For edges 100 and 300 with threshold 10, positions 290 to 310
                // match.
                float maxValue = Math.max((float) Math.max(Math.round(edge1), Math.round(edge2)),
                        (float) Math.max(Math.round(edge3), Math.round(edge4)));
                float range = threshold;
                if (position >= maxValue - range && position <= maxValue + range) {
                    corner = true;
                }
            }
        }
        return corner;
    }


    /**
     * Shows a vertical guide when one of the sticker's edges lines up with another view's edge,
     * and snaps the sticker's stickerMatrix onto that edge when snapping is enabled.
     */
    public final void snapToGuides(float[] boundPoints, float[] stickerPoints, View currentView) {
        float snapPlaceLeft = 0.0f;
        float snapPlaceRight = 0.0f;
        float snapPlaceCenter = 0.0f;
        float snapTop = 0.0f;

        Matrix m = stickerMatrix;
        // With no sticker, no stickerMatrix or empty point arrays, every guide coordinate is reset to 0
        // and both guide flags are cleared, so dispatchDraw draws no stale line.
        if (currentSticker == null || m == null || boundPoints.length <= 0 || stickerPoints.length <= 0) {
            centerLineStartX = snapPlaceLeft;
            this.snapVertical = snapTop;
            bottomSnapX = snapPlaceRight;
            this.centerLineEndY = snapPlaceCenter;
            hasCenterGuide = false;
            hasCenterLine = false;
            return;
        }

        float leftBoundX = boundPoints[0];
        float rightBoundX = boundPoints[2];
        float centerBoundX = boundPoints[4];
        float topBoundX = boundPoints[6];

        float[] matrixValues = new float[16];
        m.getValues(matrixValues);

        // The stickerMatrix scale is recovered as the length of each stickerMatrix row, which stays correct
        // under rotation. For example, a 2x scale rotated 90 degrees gives values 0 and -2, and
        // sqrt(0 + 4) = 2.
        double scaleX = Math.pow(matrixValues[0], 2.0);
        double skewX = Math.pow(matrixValues[1], 2.0);
        float sparseViewScaleX = (float) Math.sqrt(scaleX + skewX);

        double skewY = Math.pow(matrixValues[3], 2.0);
        double scaleY = Math.pow(matrixValues[4], 2.0);
        float imageScaleY = (float) Math.sqrt(skewY + scaleY);

        float matrixOffsetX = getMatrixTranslateX(m);
        float matrixOffsetY = getMatrixTranslateY(m);

        float stickerWidth = currentSticker.getWidth();
        float sparseDiffW = currentSticker.getCurrentScaleX() * stickerWidth;

        float stickerHeight = currentSticker.getHeight();
        float sparseDiffH = currentSticker.getCurrentScaleY() * stickerHeight;

        float angle = currentSticker.getCurrentAngle();

        // The left, right and center candidates are tried in that order, and only the first one
        // near an edge drives the guide and the snap.
        if (isNearBoundEdge(Math.round(leftBoundX), stickerPoints, currentView)) {
            // The guide Y values are zeroed before the min and max comparisons, so the first
            // comparison always takes the fresh value. The guide therefore spans only the current
            // sticker's vertical extent.
            this.snapVertical = 0.0f;
            this.centerLineEndY = 0.0f;

            float minY = getMinYUnchecked(boundPoints, stickerPoints);
            float maxY = getMaxYUnchecked(boundPoints, stickerPoints);
            if (this.snapVertical == 0.0f) {
                this.snapVertical = minY;
            } else if (this.snapVertical > minY) {
                this.snapVertical = minY;
            }

            if (this.centerLineEndY == 0.0f) {
                this.centerLineEndY = maxY;
            } else if (this.centerLineEndY < maxY) {
                this.centerLineEndY = maxY;
            }

            float leftEdge = snapToEdge(Math.round(leftBoundX), currentView);
            centerLineStartX = leftEdge;
            bottomSnapX = leftEdge;
            hasCenterLine = true;
            hasCenterGuide = true;

            // Snapping rebuilds the stickerMatrix in place as translate, then rotate, then scale, all
            // about the new origin. Changing that order would move the sticker's pivot.
            if (isSnapEnabled2) {
                if (matrixOffsetX >= leftEdge - snapThresholdX && matrixOffsetX <= leftEdge + snapThresholdX) {
                    Matrix newMatrix = m;
                    newMatrix.setTranslate(leftEdge, matrixOffsetY);
                    newMatrix.postRotate(angle, leftEdge, matrixOffsetY);
                    newMatrix.postScale(sparseViewScaleX, imageScaleY, leftEdge, matrixOffsetY);
                }
            }
        } else if (isNearBoundEdge(Math.round(rightBoundX), stickerPoints, currentView)) {
            this.snapVertical = 0.0f;
            this.centerLineEndY = 0.0f;

            float minY = getMinYUnchecked(boundPoints, stickerPoints);
            float maxY = getMaxYUnchecked(boundPoints, stickerPoints);
            if (this.snapVertical == 0.0f) {
                this.snapVertical = minY;
            } else if (this.snapVertical > minY) {
                this.snapVertical = minY;
            }

            if (this.centerLineEndY == 0.0f) {
                this.centerLineEndY = maxY;
            } else if (this.centerLineEndY < maxY) {
                this.centerLineEndY = maxY;
            }

            float rightEdge = snapToEdge(Math.round(rightBoundX), currentView);
            centerLineStartX = rightEdge;
            bottomSnapX = rightEdge;
            hasCenterLine = true;
            hasCenterGuide = true;

            if (isSnapEnabled2) {
                // Two windows are checked. The first puts the far edge (origin plus scaled width)
                // on the guide; the second covers an origin that sits to the right of the guide by
                // one scaled width, as can happen after a flip or rotation.
                if (matrixOffsetX + sparseDiffW >= rightEdge - snapThresholdX && matrixOffsetX + sparseDiffW <= rightEdge + snapThresholdX) {
                    float snapX = rightEdge - sparseDiffW;

                    Matrix newMatrix = m;
                    newMatrix.setTranslate(snapX, matrixOffsetY);
                    newMatrix.postRotate(angle, snapX, matrixOffsetY);
                    newMatrix.postScale(sparseViewScaleX, imageScaleY, snapX, matrixOffsetY);
                } else if (matrixOffsetX - sparseDiffW >= rightEdge - snapThresholdX && matrixOffsetX - sparseDiffW <= rightEdge + snapThresholdX) {
                    float snapX = rightEdge + sparseDiffW;

                    Matrix newMatrix = m;
                    newMatrix.setTranslate(snapX, matrixOffsetY);
                    newMatrix.postRotate(angle, snapX, matrixOffsetY);
                    newMatrix.postScale(sparseViewScaleX, imageScaleY, snapX, matrixOffsetY);
                }
            }
        } else if (isNearBoundEdge(Math.round(centerBoundX), stickerPoints, currentView)) {
            this.snapVertical = 0.0f;
            this.centerLineEndY = 0.0f;

            float minY = getMinYUnchecked(boundPoints, stickerPoints);
            float maxY = getMaxYUnchecked(boundPoints, stickerPoints);
            if (this.snapVertical == 0.0f) {
                this.snapVertical = minY;
            } else if (this.snapVertical > minY) {
                this.snapVertical = minY;
            }

            if (this.centerLineEndY == 0.0f) {
                this.centerLineEndY = maxY;
            } else if (this.centerLineEndY < maxY) {
                this.centerLineEndY = maxY;
            }

            float centerEdge = snapToEdge(Math.round(centerBoundX), currentView);
            centerLineStartX = centerEdge;
            bottomSnapX = centerEdge;
            hasCenterLine = true;
            hasCenterGuide = true;

            if (isSnapEnabled2) {
                // This branch offsets by the scaled height rather than the scaled width, unlike
                // the right-edge branch.
                if (matrixOffsetX + sparseDiffH >= centerEdge - snapThresholdX && matrixOffsetX + sparseDiffH <= centerEdge + snapThresholdX) {
                    float snapX = centerEdge - sparseDiffH;

                    Matrix newMatrix = m;
                    newMatrix.setTranslate(snapX, matrixOffsetY);
                    newMatrix.postRotate(angle, snapX, matrixOffsetY);
                    newMatrix.postScale(sparseViewScaleX, imageScaleY, snapX, matrixOffsetY);
                } else if (matrixOffsetX - sparseDiffH >= centerEdge - snapThresholdX && matrixOffsetX - sparseDiffH <= centerEdge + snapThresholdX) {
                    float snapX = centerEdge + sparseDiffH;

                    Matrix newMatrix = m;
                    newMatrix.setTranslate(snapX, matrixOffsetY);
                    newMatrix.postRotate(angle, snapX, matrixOffsetY);
                    newMatrix.postScale(sparseViewScaleX, imageScaleY, snapX, matrixOffsetY);
                }
            }
        } else if (!hasCenterGuide) {
            centerLineStartX = snapPlaceLeft;
            this.snapVertical = snapTop;
            bottomSnapX = snapPlaceRight;
            this.centerLineEndY = snapPlaceCenter;
            hasCenterLine = false;
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // The width of the current canvas is published to EditorDefaults on every draw, so other
        // code reads the size of the last frame drawn.
        canvasWidth = canvas.getWidth();
        canvas.getHeight();
        EditorDefaults.canvasWidth = canvasWidth;

        // Stickers are drawn in list order, so later entries appear on top of earlier ones. Null
        // entries are skipped.
        for (int i = 0; i < stickers.size(); i++) {
            Sticker tempSticker = stickers.get(i);
            if (tempSticker != null) {
                tempSticker.draw(canvas);
            }
        }

        Paint bPaint;
        // The selection overlay is drawn only when a sticker is current and either drawAsync or
        // isClickCandidate is set.
        if (currentSticker != null && (drawAsync || isClickCandidate)) {
            currentSticker.getBoundPoints(this.boundPoints);
            currentSticker.getMappedPoints(this.stickerPoints, this.boundPoints);

            RectF extendedAreaRect = new RectF();
            MatrixUtils.computeBounds(extendedAreaRect, stickerPoints);
            boundX0 = stickerPoints[0];
            boundY0 = stickerPoints[1];
            boundX1 = stickerPoints[2];
            boundY1 = stickerPoints[3];
            boundX2 = stickerPoints[4];
            boundY2 = stickerPoints[5];
            bottomLeftX = stickerPoints[6];
            bottomLeftY = stickerPoints[7];
            bottomRightX = stickerPoints[8];
            bottomRightY = stickerPoints[9];
            boundX5 = stickerPoints[10];
            boundY5 = stickerPoints[11];
            anchorX = stickerPoints[12];
            anchorY = stickerPoints[13];
            boundX7 = stickerPoints[14];
            boundY7 = stickerPoints[15];
            if (this.isDragging) {
                // Rotation guides are drawn only near multiples of 45 degrees
                float sQuad = (float)((int)this.currentSticker.getCurrentAngle());
                if (sQuad < 0.0F) {
                    int calcYaw = (int)sQuad;
                    sQuad = (float)(360 - Math.abs(calcYaw));
                }

                float tlX = stickerPoints[0];
                float tlY = stickerPoints[1];
                float trX = stickerPoints[2];
                float trY = stickerPoints[3];
                float bllX = stickerPoints[4];
                float bllY = stickerPoints[5];
                float blrX = stickerPoints[6];
                float blrY = stickerPoints[7];
                float xT;
                float xB;
                float yR;
                float yL;
                // Each window spans plus or minus 5 degrees around a multiple of 45. Because the
                // angle was truncated, 5.9 counts as 5 and still shows the guide.
                if (sQuad >= 0.0F) {
                    if (sQuad <= 5.0F) {
                        // The two lines drawn are the sticker's midlines through its center. The
                        // 30 extends whichever endpoint axis the current rotation stretches, and 0
                        // leaves it unchanged.
                        xT = ViewMathUtils.averageOffsetDown(tlX, bllX, 2.0F, 30.0F);
                        yL = ViewMathUtils.averageOffsetDown(tlY, bllY, 2.0F, 0.0F);
                        xB = ViewMathUtils.averageOffsetUp(trX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.averageOffsetUp(trY, blrY, 2.0F, 0.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                        xT = ViewMathUtils.averageOffsetDown(tlX, trX, 2.0F, 0.0F);
                        yL = ViewMathUtils.averageOffsetDown(tlY, trY, 2.0F, 30.0F);
                        xB = ViewMathUtils.averageOffsetUp(bllX, blrX, 2.0F, 0.0F);
                        yR = ViewMathUtils.averageOffsetUp(bllY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                    } else if (sQuad >= 40.0F && sQuad <= 45.0F || sQuad <= 50.0F && sQuad >= 45.0F) {
                        xT = ViewMathUtils.averageOffsetDown(tlX, bllX, 2.0F, 30.0F);
                        yL = ViewMathUtils.averageOffsetDown(tlY, bllY, 2.0F, 30.0F);
                        xB = ViewMathUtils.averageOffsetUp(trX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.averageOffsetUp(trY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                        xT = ViewMathUtils.averageOffsetUp(tlX, trX, 2.0F, 30.0F);
                        yL = ViewMathUtils.averageOffsetDown(tlY, trY, 2.0F, 30.0F);
                        xB = ViewMathUtils.averageOffsetDown(bllX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.averageOffsetUp(bllY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                    } else if (sQuad >= 85.0F && sQuad <= 90.0F || sQuad <= 95.0F && sQuad >= 90.0F) {
                        xT = ViewMathUtils.averageOffsetDown(tlX, bllX, 2.0F, 0.0F);
                        yL = ViewMathUtils.averageOffsetDown(tlY, bllY, 2.0F, 30.0F);
                        xB = ViewMathUtils.averageOffsetUp(trX, blrX, 2.0F, 0.0F);
                        yR = ViewMathUtils.averageOffsetUp(trY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                        xT = ViewMathUtils.averageOffsetUp(tlX, trX, 2.0F, 30.0F);
                        yL = ViewMathUtils.averageOffsetDown(tlY, trY, 2.0F, 0.0F);
                        xB = ViewMathUtils.averageOffsetDown(bllX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.averageOffsetUp(bllY, blrY, 2.0F, 0.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                    } else if (sQuad >= 130.0F && sQuad <= 135.0F || sQuad <= 140.0F && sQuad >= 135.0F) {
                        xT = ViewMathUtils.averageOffsetUp(tlX, bllX, 2.0F, 30.0F);
                        yL = ViewMathUtils.averageOffsetDown(tlY, bllY, 2.0F, 30.0F);
                        xB = ViewMathUtils.averageOffsetDown(trX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.averageOffsetUp(trY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                        xT = ViewMathUtils.averageOffsetUp(tlX, trX, 2.0F, 30.0F);
                        yL = ViewMathUtils.averageOffsetUp(tlY, trY, 2.0F, 30.0F);
                        xB = ViewMathUtils.averageOffsetDown(bllX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.averageOffsetDown(bllY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                    } else if (sQuad >= 175.0F && sQuad <= 180.0F || sQuad <= 185.0F && sQuad >= 180.0F) {
                        xT = ViewMathUtils.averageOffsetUp(tlX, bllX, 2.0F, 30.0F);
                        yL = ViewMathUtils.averageOffsetUp(tlY, bllY, 2.0F, 0.0F);
                        xB = ViewMathUtils.averageOffsetDown(trX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.averageOffsetDown(trY, blrY, 2.0F, 0.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                        xT = ViewMathUtils.averageOffsetUp(tlX, trX, 2.0F, 0.0F);
                        yL = ViewMathUtils.averageOffsetUp(tlY, trY, 2.0F, 30.0F);
                        xB = ViewMathUtils.averageOffsetDown(bllX, blrX, 2.0F, 0.0F);
                        yR = ViewMathUtils.averageOffsetDown(bllY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                    } else if (sQuad >= 220.0F && sQuad <= 225.0F || sQuad <= 230.0F && sQuad >= 225.0F) {
                        xT = ViewMathUtils.averageOffsetUp(tlX, bllX, 2.0F, 30.0F);
                        yL = ViewMathUtils.averageOffsetUp(tlY, bllY, 2.0F, 30.0F);
                        xB = ViewMathUtils.averageOffsetDown(trX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.averageOffsetDown(trY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                        xT = ViewMathUtils.averageOffsetDown(tlX, trX, 2.0F, 30.0F);
                        yL = ViewMathUtils.averageOffsetUp(tlY, trY, 2.0F, 30.0F);
                        xB = ViewMathUtils.averageOffsetUp(bllX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.averageOffsetDown(bllY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                    } else if (sQuad >= 265.0F && sQuad <= 270.0F || sQuad <= 275.0F && sQuad >= 270.0F) {
                        xT = ViewMathUtils.averageOffsetUp(tlX, bllX, 2.0F, 0.0F);
                        yL = ViewMathUtils.averageOffsetUp(tlY, bllY, 2.0F, 30.0F);
                        xB = ViewMathUtils.averageOffsetDown(trX, blrX, 2.0F, 0.0F);
                        yR = ViewMathUtils.averageOffsetDown(trY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                        xT = ViewMathUtils.averageOffsetDown(tlX, trX, 2.0F, 30.0F);
                        yL = ViewMathUtils.averageOffsetUp(tlY, trY, 2.0F, 0.0F);
                        xB = ViewMathUtils.averageOffsetUp(bllX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.averageOffsetDown(bllY, blrY, 2.0F, 0.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                    } else if (sQuad >= 310.0F && sQuad <= 315.0F || sQuad <= 320.0F && sQuad >= 315.0F) {
                        xT = ViewMathUtils.averageOffsetDown(tlX, bllX, 2.0F, 30.0F);
                        yL = ViewMathUtils.averageOffsetUp(tlY, bllY, 2.0F, 30.0F);
                        xB = ViewMathUtils.averageOffsetUp(trX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.averageOffsetDown(trY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                        xT = ViewMathUtils.averageOffsetDown(tlX, trX, 2.0F, 30.0F);
                        yL = ViewMathUtils.averageOffsetDown(tlY, trY, 2.0F, 30.0F);
                        xB = ViewMathUtils.averageOffsetUp(bllX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.averageOffsetUp(bllY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                    } else if (sQuad >= 355.0F && sQuad <= 360.0F) {
                        xT = ViewMathUtils.averageOffsetDown(tlX, bllX, 2.0F, 30.0F);
                        yL = ViewMathUtils.averageOffsetDown(tlY, bllY, 2.0F, 0.0F);
                        xB = ViewMathUtils.averageOffsetUp(trX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.averageOffsetUp(trY, blrY, 2.0F, 0.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                        xT = ViewMathUtils.averageOffsetDown(tlX, trX, 2.0F, 0.0F);
                        yL = ViewMathUtils.averageOffsetDown(tlY, trY, 2.0F, 30.0F);
                        xB = ViewMathUtils.averageOffsetUp(bllX, blrX, 2.0F, 0.0F);
                        yR = ViewMathUtils.averageOffsetUp(bllY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                    }
                }
            }

            // Alpha 100 dims the border while locked or during an active drag. Full 255 is used
            // only for a click candidate that is not being dragged. If neither locked nor
            // drawAsync applies, the previous alpha is kept.
            if (borderPaint2 != null) {
                if (isLocked) {
                    borderPaint2.setAlpha(100);
                } else if (drawAsync) {
                    if (isClickCandidate && !this.isDragging2) {
                        borderPaint2.setAlpha(255);
                    } else {
                        borderPaint2.setAlpha(100);
                    }
                }

                // The four lines join the first four mapped corners in the order 0-1, 0-2, 1-3 and
                // 3-2, which forms the rectangle outline.
                canvas.drawLine(boundX0, boundY0, boundX1, boundY1, borderPaint2);
                canvas.drawLine(boundX0, boundY0, boundX2, boundY2, borderPaint2);
                canvas.drawLine(boundX1, boundY1, bottomLeftX, bottomLeftY, borderPaint2);
                canvas.drawLine(bottomLeftX, bottomLeftY, boundX2, boundY2, borderPaint2);
            }

            if (isDragging2 && (isCanvasGridlines || isBoundsLocked || isConstrainToBounds )) {
                if (isBoundsLocked) {
                    // Off until a drag sets them (a rotation from the panel draws before any drag).
                    if (enabledFlag) {
                        canvas.drawLine(downX2, minLeftX, downY2, initialAngle, dashedHighlightPaint);
                    }

                    if (hasBottomLine) {
                        canvas.drawLine(bottomLineStartX, bottomLineStartY, baseScale, bottomHandle, dashedHighlightPaint);
                    }

                    if (hasCenterLine) {
                        canvas.drawLine(centerLineStartX, snapVertical, bottomSnapX, centerLineEndY, dashedHighlightPaint);
                    }

                    if (hasLeftLine) {
                        canvas.drawLine(cornerX1, cornerX2, cornerY1, bottomEdgeHandle, dashedHighlightPaint);
                    }

                    if (bottomHit ) {
                        canvas.drawLine(snapX, diagonalLineStartY, bottomEdgeEnd, diagonalLineEndY, dashedHighlightPaint);
                    }

                    if (cornerHit ) {
                        canvas.drawLine(centerX1, centerX2, centerY1, centerY2, dashedHighlightPaint);
                    }
                }

                if (isCanvasGridlines) {
                    if (isFlipLocked) {
                        // Each flag draws one canvas edge or one centerline, showing which view
                        // boundary the sticker currently touches.
                        canvas.drawLine(0.0F, 0.0F, 0.0F, getHeight(), this.borderPaint);
                    }

                    if (dragging) {
                        canvas.drawLine(0.0F, 0.0F, (float)getWidth(), 0.0F, this.borderPaint);
                    }

                    if (isCenterSnapped) {
                        canvas.drawLine((float)getWidth(), 0.0F, (float)getWidth(), (float)getHeight(), this.borderPaint);
                    }

                    if (isBottomSnapped) {
                        canvas.drawLine(0.0F, (float)getHeight(), (float)getWidth(), (float)getHeight(), this.borderPaint);
                    }

                    if (flipping) {
                        canvas.drawLine((float)(getWidth() / 2), 0.0F, (float)(getWidth() / 2), (float)getHeight(), this.clearPaint);
                    }

                    if (isCenterVerticalSnapped) {
                        canvas.drawLine(0.0F, (float)(getHeight() / 2), (float)getWidth(), (float)(getHeight() / 2), this.clearPaint);
                    }
                }

                if (isConstrainToBounds) {
                    // Safe-area frame inset by 10% of the smaller side
                    insetWidth = (float)(getWidth() * 10) / 100.0F;
                    float insetVal = (float)(getHeight() * 10) / 100.0F;
                    insetHeight = insetVal;
                    if (this.isCornerSnapped) {
                        if (!(this.insetWidth > insetVal)) {
                            insetVal = this.insetWidth;
                        }

                        float paddingW = insetVal;
                        float paddingH = insetVal;
                        canvas.drawLine(paddingW, paddingH, (float)getWidth() - paddingW, paddingH, this.clearPaint);
                        canvas.drawLine(paddingW, paddingH, paddingW, (float)getHeight() - paddingH, this.clearPaint);
                        canvas.drawLine(paddingW, (float)getHeight() - paddingH, (float)getWidth() - paddingW, (float)getHeight() - paddingH, this.clearPaint);
                        canvas.drawLine((float)getWidth() - paddingW, paddingH, (float)getWidth() - paddingW, (float)getHeight() - paddingH, this.clearPaint);
                    }
                }
            }

            // When locked, only currentIcon is drawn. Otherwise all icons are drawn, but only for
            // a click candidate that is not being dragged. Neither case applies while the sticker
            // is inactive.
            if (isLocked && !isStickerInactive()) {
                drawSticker(canvas, currentIcon);
            } else if (!isDragging2 && isClickCandidate && !isStickerInactive()) {
                int i = 0;

                while (true) {
                    if (i >= icons.size()) {
                        break;
                    }

                    drawSticker(canvas, icons.get(i));
                    ++i;
                }
            }

            updateEditorFlags();
        }

        if (isDrawingEnabled && isBrushShown) {
            bPaint = alphaPaint;
            bPaint.setStrokeWidth(brushSize);
            // The brush ring is drawn with its stroke centered on the radius, so subtracting half
            // the stroke keeps the outer edge at half of brushBorder. For example, a stroke of
            // 40 with padding 4 gives a radius of 18. The stroke width is then set back to half of
            // brushBorder for the next use.
            canvas.drawCircle(brushCenterX, brushCenterY, (float)brushBorder / 2.0F - (float)brushSize / 2.0F, bPaint);
            bPaint.setStrokeWidth(brushBorder / 2.0f);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // The down position is recorded before children receive the event, so it is set even when
        // a child consumes the touch.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Adds the sticker right away when the view is laid out, otherwise once layout has happened.
     */
    public final void addStickerAfterLayout(DrawableSticker sticker, StickerJson stickerJson, int index, float positionX, float positionY, float width, float height, float scale, double angle, boolean flag) {
        // The base size is stored right away, so it is current even when the add is deferred until
        // after layout.
        baseWidth2 = width;
        baseHeight2 = height;
        WeakHashMap viewMap = ViewHelper.viewMap;
        // Before layout the view has no size to place the sticker against, so the add is posted to
        // run after the next layout pass.
        if (isLaidOut()) {
            this.addSticker2(sticker, stickerJson, index, positionX, positionY, width, height, angle);
        } else {
            this.post(new StickerUpdateTask2(this, sticker, stickerJson, index, positionX, positionY, width, height, scale, angle, flag, 2));
        }
    }

    public final float findSnapEdge(Sticker sticker, float y1) {
        // With no mapped points the method returns 0, the same value as "no edge found" on the
        // threshold path, so callers cannot tell the two cases apart.
        if (sticker.getMappedBoundPoints() == null) {
            return 0.0f;
        } else {
            float[] bounds = sticker.getMappedBoundPoints();
            float maxY = bounds[1];
            float minY = bounds[3];
            float snapEdge = bounds[5];
            float bottomAnchor = bounds[7];
            float rotation = Math.round(sticker.getCurrentAngle());
            int edgeThreshold = snapThresholdX;

            // Only at rotations other than 0, ±90 and 180 (after rounding) are the four corner Y
            // values tested one by one. Y1 must fall within snapThresholdX of a rounded corner, and
            // the first match in the order [1], [3], [5], [7] wins; with no match the result is 0.
            if (rotation != -0.0F && rotation != -90.0F && rotation != -180.0F && rotation != 90.0F && rotation != 180.0F) {
                if (y1 >= Math.round(maxY) - edgeThreshold && y1 <= Math.round(maxY) + edgeThreshold) {
                    return Math.round(maxY);
                } else if (y1 >= Math.round(minY) - edgeThreshold && y1 <= Math.round(minY) + edgeThreshold) {
                    return Math.round(minY);
                } else if (y1 >= Math.round(snapEdge) - edgeThreshold && y1 <= Math.round(snapEdge) + edgeThreshold) {
                    return Math.round(snapEdge);
                } else {
                    return y1 >= Math.round(bottomAnchor) - edgeThreshold && y1 <= Math.round(bottomAnchor) + edgeThreshold ? Math.round(bottomAnchor) : 0.0F;
                }
            } else {
                // At right-angle rotations the corners collapse onto axis-aligned edges, so the
                // largest rounded Y of the four is returned without any threshold test. Y1 is
                // ignored on this path.
                float topEdge = Math.max(
                        Math.max(Math.round(maxY), Math.round(minY)),
                        Math.max(Math.round(snapEdge), Math.round(bottomAnchor))
                );

                return topEdge;
            }
        }
    }

    public final boolean isNearBoundEdge(float position, float[] boundPts, View view) {
        boolean isNear = false;

        // Arrays that are empty or longer than 16 entries return false without being read. A
        // non-empty array still needs at least 7 entries, because indices 0, 2, 4 and 6 are read.
        if (boundPts.length > 0 && boundPts.length <= 16) {
            float p1 = boundPts[0];
            float p2 = boundPts[2];
            float p3 = boundPts[4];
            float p4 = boundPts[6];
            // Rotation is taken from the passed view, not from the sticker, so the branch follows
            // how that view is turned.
            float rotation = Math.round(view.getRotation());
            int threshold = snapThresholdX;

            // At right-angle view rotations only the largest rounded X of the four corners counts.
            // For example, corners 10, 40, 10 and 40 with a threshold of 5 give a hit for
            // positions 35 through 45.
            if (rotation == -0.0F || rotation == -90.0F || rotation == -180.0F || rotation == 90.0F || rotation == 180.0F) {
                float maxY = Math.max(
                        Math.max(Math.round(p1), Math.round(p2)),
                        Math.max(Math.round(p3), Math.round(p4))
                );
                isNear = (position >= maxY - threshold) && (position <= maxY + threshold);
            } else {
                // At any other rotation a hit on any of the four corners counts. Each corner value
                // is rounded before the plus-or-minus threshold window is applied.
                isNear = (position >= Math.round(p1) - threshold && position <= Math.round(p1) + threshold) ||
                        (position >= Math.round(p2) - threshold && position <= Math.round(p2) + threshold) ||
                        (position >= Math.round(p3) - threshold && position <= Math.round(p3) + threshold) ||
                        (position >= Math.round(p4) - threshold && position <= Math.round(p4) + threshold);
            }
        }

        return isNear;
    }



    public final void alignToGuides(float[] mappedBoundPoints, float[] storedBoundPoints, View view) {
        // On null state or empty point arrays, every guide field is reset so no stale guide line
        // remains.
        if (currentSticker == null || stickerMatrix == null || mappedBoundPoints.length <= 0 || storedBoundPoints.length <= 0) {
            bottomLineStartX = 0f;
            bottomLineStartY = 0f;
            baseScale = 0f;
            bottomHandle = 0f;
            hasSnapTarget = false;
            hasBottomLine = false;
            return;
        }

        // Y coordinates of the four corners; the first one near a guide is used

        float y1 = mappedBoundPoints[1];
        float y2 = mappedBoundPoints[3];
        float y3 = mappedBoundPoints[5];
        float y4 = mappedBoundPoints[7];

        // The array is larger than the nine values Matrix.getValues writes; only the first nine
        // are read.
        float[] originalValues = new float[16];
        stickerMatrix.getValues(originalValues);
        // Column lengths of the 2x2 part give scale regardless of rotation; for example scaleX 0.6
        // and skewX 0.8 give 1.0.
        float scaleXFactor = (float) Math.sqrt(Math.pow(originalValues[Matrix.MSCALE_X], 2) + Math.pow(originalValues[Matrix.MSKEW_X], 2));
        float scaleYFactor = (float) Math.sqrt(Math.pow(originalValues[Matrix.MSKEW_Y], 2) + Math.pow(originalValues[Matrix.MSCALE_Y], 2));

        float translatePosX = getMatrixTranslateX(stickerMatrix);
        float translatePosY = getMatrixTranslateY(stickerMatrix); // current visual top edge

        float stickerWidth = currentSticker.getWidth();
        float width = stickerWidth * currentSticker.getCurrentScaleX();

        float stickerHeight = currentSticker.getHeight();
        float height = stickerHeight * currentSticker.getCurrentScaleY();

        float currentAngle = currentSticker.getCurrentAngle();

        // Corners are tried in order y1, y2, y3, y4, and the first one within snap range wins;
        // later corners are not checked once an earlier one matches.
        if (isWithinSnapRange(Math.round(y1), storedBoundPoints, view)) {
            // Record the min and max bound values for the guide line.
            bottomLineStartX = 0f;
            // Both extents are zeroed just before use, so the "== 0f" branches below always take
            // the new min and max; the else branches never run in this method.
            baseScale = 0f;
            float minPointX = minBoundCorner(mappedBoundPoints, storedBoundPoints);
            float maxPointX = getMaxXUnchecked(mappedBoundPoints, storedBoundPoints);
            if (bottomLineStartX == 0f)
                bottomLineStartX = minPointX;
            else if (bottomLineStartX > minPointX)
                bottomLineStartX = minPointX;

            if (baseScale == 0f)
                baseScale = maxPointX;
            else if (baseScale < maxPointX)
                baseScale = maxPointX;

            // bottomY is the guide position for the matched corner's rounded Y; it is stored both
            // as the guide line's Y and as bottomHandle.
            float bottomY = getViewSnapTop(Math.round(y1), view);
            bottomLineStartY = bottomY;
            bottomHandle = bottomY;
            hasBottomLine = true;
            hasSnapTarget = true;

            // If near the bottom edge, move it so that it exactly snaps in place.
            if (snapEnabled2 && translatePosY >= bottomY - snapThresholdX && translatePosY <= bottomY + snapThresholdX) {
                // Translate so that the view's top edge = bottomY; preserve angle & scale:
                float transitionY = bottomY; // desired Y for the rect’ top
                float transitionX = translatePosX;

                // setTranslate discards the current matrix, so rotation and scale are rebuilt
                // afterwards from currentAngle and the magnitudes taken from the old matrix
                // values.
                stickerMatrix.setTranslate(transitionX, transitionY);

                // Rotation is applied before scale, both about the new translation point, so that
                // point stays fixed.
                stickerMatrix.postRotate(currentAngle, transitionX, transitionY);

                // The factors are vector lengths, so any sign from a flip is lost when the matrix
                // is rebuilt.
                stickerMatrix.postScale(scaleXFactor, scaleYFactor, transitionX, transitionY);

            }
        } else if (isWithinSnapRange(Math.round(y2), storedBoundPoints, view)) {
            bottomLineStartX = 0f;
            baseScale = 0f;
            float minPointX = minBoundCorner(mappedBoundPoints, storedBoundPoints);
            float maxPointX = getMaxXUnchecked(mappedBoundPoints, storedBoundPoints);
            if (bottomLineStartX == 0f)
                bottomLineStartX = minPointX;
            else if (bottomLineStartX > minPointX)
                bottomLineStartX = minPointX;

            if (baseScale == 0f)
                baseScale = maxPointX;
            else if (baseScale < maxPointX)
                baseScale = maxPointX;

            float bottomY = getViewSnapTop(Math.round(y2), view);
            bottomLineStartY = bottomY;
            bottomHandle = bottomY;
            hasBottomLine = true;
            hasSnapTarget = true;

            // If near the bottom edge, move it so that it exactly snaps in place.
            if (snapEnabled2 && translatePosY - width >= bottomY - snapThresholdX && translatePosY - width <= bottomY + snapThresholdX) {
                // Translate so that the matching edge lands on bottomY; preserve angle & scale:
                float transitionY = bottomY + width;
                float transitionX = translatePosX;

                stickerMatrix.setTranslate(transitionX, transitionY);

                stickerMatrix.postRotate(currentAngle, transitionX, transitionY);

                stickerMatrix.postScale(scaleXFactor, scaleYFactor, transitionX, transitionY);

            } else if (snapEnabled2 && translatePosY + width >= bottomY - snapThresholdX && translatePosY + width <= bottomY + snapThresholdX) {
                // Translate so that the matching edge lands on bottomY; preserve angle & scale:
                float transitionY = bottomY - width;
                float transitionX = translatePosX;

                stickerMatrix.setTranslate(transitionX, transitionY);

                stickerMatrix.postRotate(currentAngle, transitionX, transitionY);

                stickerMatrix.postScale(scaleXFactor, scaleYFactor, transitionX, transitionY);

            }
        } else if (isWithinSnapRange(Math.round(y3), storedBoundPoints, view)) {
            bottomLineStartX = 0f;
            baseScale = 0f;
            float minPointX = minBoundCorner(mappedBoundPoints, storedBoundPoints);
            float maxPointX = getMaxXUnchecked(mappedBoundPoints, storedBoundPoints);
            if (bottomLineStartX == 0f)
                bottomLineStartX = minPointX;
            else if (bottomLineStartX > minPointX)
                bottomLineStartX = minPointX;

            if (baseScale == 0f)
                baseScale = maxPointX;
            else if (baseScale < maxPointX)
                baseScale = maxPointX;

            float bottomY = getViewSnapTop(Math.round(y3), view);
            bottomLineStartY = bottomY;
            bottomHandle = bottomY;
            hasBottomLine = true;
            hasSnapTarget = true;

            // If near the bottom edge, move it so that it exactly snaps in place.
            if (snapEnabled2 && translatePosY - height >= bottomY - snapThresholdX && translatePosY - height <= bottomY + snapThresholdX) {
                // Translate so that the matching edge lands on bottomY; preserve angle & scale:
                float transitionY = bottomY + height;
                float transitionX = translatePosX;

                stickerMatrix.setTranslate(transitionX, transitionY);

                stickerMatrix.postRotate(currentAngle, transitionX, transitionY);

                stickerMatrix.postScale(scaleXFactor, scaleYFactor, transitionX, transitionY);

            } else if (snapEnabled2 && translatePosY + height >= bottomY - snapThresholdX && translatePosY + height <= bottomY + snapThresholdX) {
                // Translate so that the matching edge lands on bottomY; preserve angle & scale:
                float transitionY = bottomY - height;
                float transitionX = translatePosX;

                stickerMatrix.setTranslate(transitionX, transitionY);

                stickerMatrix.postRotate(currentAngle, transitionX, transitionY);

                stickerMatrix.postScale(scaleXFactor, scaleYFactor, transitionX, transitionY);

            }
        } else if (isWithinSnapRange(Math.round(y4), storedBoundPoints, view)) {
            // Last corner near a guide: keep the current guide state.
        } else if (!hasSnapTarget) {
            bottomLineStartX = 0f;
            bottomLineStartY = 0f;
            baseScale = 0f;
            bottomHandle = 0f;
            hasBottomLine = false;
        }
    }


    /**
     * Maps a sticker from design space (mDesignW by mDesignH) to view space and copies its saved
     * attributes from mStickerJson. Only DrawableSticker instances are added; other types get the
     * matrix change but are never stored.
     */
    public final void addSticker(Sticker sticker, StickerJson mStickerJson, int mIndexSticker, float mStickerXPos, float mStickerYPos, float mDesignW, float mDesignH, double mStickerAngle) {
        if (sticker == null) return;
        if (mStickerJson == null) return;

        // Calculate scaling factors
        float widthScaleFactor = (float) getWidth() / mDesignW;
        float heightScaleFactor = (float) getHeight() / mDesignH;

        // Define sticker width and height
        float stickerWidth = sticker.getWidth();
        float stickerHeight = sticker.getHeight();

        // Apply matrix transformations
        sticker.getMatrix().postRotate((float) mStickerAngle);
        sticker.getMatrix().postScale(widthScaleFactor, heightScaleFactor);
        sticker.getMatrix().postTranslate(mStickerXPos * widthScaleFactor, mStickerYPos * heightScaleFactor);

        if (sticker instanceof DrawableSticker) {
            sticker.setId(mIndexSticker);
            sticker.setTempScale(sticker.getCurrentScale());
            sticker.setStickerType(sticker.getStickerType());
            sticker.setStickerVisible(mStickerJson.getStickerVisible());
            sticker.setAlpha(mStickerJson.getOpacity());
            sticker.setStickerLock(mStickerJson.getStickerLock());
            sticker.setDrawingSticker(mStickerJson.isDrawingSticker());
            sticker.setStickerType(mStickerJson.getStickerType());
            // The stored position is the first mapped corner divided by this view's own scale, so
            // it is read after the matrix has been set.
            sticker.setStickerXpos(sticker.getMappedBoundPoints()[0] / this.getScaleX());
            sticker.setStickerYpos(sticker.getMappedBoundPoints()[1] / this.getScaleY());

            if (mStickerJson.getLinkJson() != null) {
                sticker.setStickerLink(mStickerJson.getLinkJson());
            }
            if (mStickerJson.getLinkAdded() != null) {
                sticker.setISStickerLinkAdded(mStickerJson.getLinkAdded());
            }

            // The sticker becomes current and is appended before its index is fixed, because
            // setIndexFromEnd is passed the list that already contains it.
            currentSticker = sticker;
            stickers.add(sticker);

            // This default index may be overwritten later in this method when the JSON carries an
            // explicit index other than -1.
            if (sticker.getIndex() == -1) {
                ViewMathUtils.setIndexFromEnd(stickers, 1, sticker);
            }

            if (stickerListener != null) {
                stickerListener.onStickerLocked(sticker);
            }

            mStickerJson.toString();

            if (mStickerJson.getXAngle() != null) {
                sticker.setXrotate(mStickerJson.getXAngle().floatValue());
            }

            if (mStickerJson.getYAngle() != null) {
                sticker.setYrotate(mStickerJson.getYAngle().floatValue());
            }

            if (mStickerJson.getColor() != null && !mStickerJson.getColor().isEmpty()) {
                // Color.parseColor throws IllegalArgumentException on an unparseable string, which
                // aborts the rest of this method partway through. The shadow and stroke colours
                // below are checked only for null, so an empty string reaches the parser.
                sticker.setColor(Color.parseColor(AppUtils.normalizeColorCode(mStickerJson.getColor())));
            }

            if (mStickerJson.getStickerMaskColor() != null && !mStickerJson.getStickerMaskColor().isEmpty()) {
                sticker.setStickerMaskColor(Color.parseColor(AppUtils.normalizeColorCode(mStickerJson.getStickerMaskColor())));
            }

            if (mStickerJson.getStickerMaskObGradientColor() != null) {
                sticker.setStickerMaskObGradientColor(mStickerJson.getStickerMaskObGradientColor());
            }

            if (mStickerJson.getStickerMaskPattern() != null && !mStickerJson.getStickerMaskPattern().isEmpty()) {
                sticker.setStickerMaskPattern(mStickerJson.getStickerMaskPattern());
            }

            if (mStickerJson.getStickerMaskPatternType() != null) {
                sticker.setStickerMaskPatternType(mStickerJson.getStickerMaskPatternType());
            }

            if (mStickerJson.getStickerMaskEffect() != null && !mStickerJson.getStickerMaskEffect().isEmpty()) {
                sticker.setStickerMaskEffect(mStickerJson.getStickerMaskEffect());
            }

            // Flips are only ever switched on here; a false value leaves any flip already set on
            // the sticker.
            if (mStickerJson.getIsFlipVertical()) {
                sticker.setStickerFlipVertically(true);
            }

            if (mStickerJson.getIsFlipHorizontal()) {
                sticker.setStickerFlipHorizontally(true);
            }

            if (mStickerJson.getShadowEnable() != null) {
                sticker.setShadowEnable(mStickerJson.getShadowEnable());
            }

            // One JSON value sets both the shadow offset and the stored shadow width; the height
            // below does the same.
            if (mStickerJson.getShadowWidth() != null) {
                sticker.setStickerShadowDx(mStickerJson.getShadowWidth());
                sticker.setStickerShadowWidth(mStickerJson.getShadowWidth());
            }

            if (mStickerJson.getShadowHeight() != null) {
                sticker.setStickerShadowDy(mStickerJson.getShadowHeight());
                sticker.setStickerShadowHeight(mStickerJson.getShadowHeight());
            }

            if (mStickerJson.getShadowRadius() != null) {
                sticker.setStickerShadowBlurRadius(mStickerJson.getShadowRadius());
            }

            if (mStickerJson.getShadowOpacity() != null) {
                sticker.setStickerShadowOpacity(mStickerJson.getShadowOpacity());
            }

            if (mStickerJson.getShadowColor() != null) {
                sticker.setStickerShadowColor(Color.parseColor(AppUtils.normalizeColorCode(mStickerJson.getShadowColor())));
            }

            if (mStickerJson.getStrokeEnable() != null) {
                sticker.setStickerStrokeEnable(mStickerJson.getStrokeEnable());
            }

            if (mStickerJson.getStrokeWidth() != null) {
                sticker.setStickerStrokeSize(mStickerJson.getStrokeWidth());
            }

            if (mStickerJson.getStrokeColor() != null) {
                sticker.setStickerStrokeColor(Color.parseColor(AppUtils.normalizeColorCode(mStickerJson.getStrokeColor())));
            }

            if (mStickerJson.getStrokeOpacity() != null) {
                sticker.setStickerStrokeOpacity(mStickerJson.getStrokeOpacity());
            }

            if (mStickerJson.getStrokeGlow() != null) {
                sticker.setStickerStrokeGlow(mStickerJson.getStrokeGlow());
            }

            // The filter value is copied only together with a non-empty filter name.
            if (mStickerJson.getFilterName() != null && !mStickerJson.getFilterName().isEmpty()) {
                sticker.setStickerFilterName(mStickerJson.getFilterName());
                sticker.setStickerFilterValue(mStickerJson.getFilterValue());
            }

            if (mStickerJson.getBrightness() != null) {
                sticker.setStickerBrightnessChange(mStickerJson.getBrightness());
            }

            if (mStickerJson.getContrast() != null) {
                sticker.setStickerContrastChange(mStickerJson.getContrast());
            }

            if (mStickerJson.getExposure() != null) {
                sticker.setStickerExposureChange(mStickerJson.getExposure());
            }

            if (mStickerJson.getSaturation() != null) {
                sticker.setStickerSaturationChange(mStickerJson.getSaturation());
            }

            if (mStickerJson.getWarmth() != null) {
                sticker.setStickerWarmthChange(mStickerJson.getWarmth());
            }

            if (mStickerJson.getSharpness() != null) {
                sticker.setStickerSharpnessChange(mStickerJson.getSharpness());
            }

            if (mStickerJson.getHighlights() != null) {
                sticker.setStickerHighlightChange(mStickerJson.getHighlights());
            }

            if (mStickerJson.getVignette() != null) {
                sticker.setStickerVignetteChange(mStickerJson.getVignette());
            }

            if (mStickerJson.getBlurValue() != null) {
                sticker.setStickerBlurChange(mStickerJson.getBlurValue());
            }

            if (mStickerJson.getMaskImage() != null && !mStickerJson.getMaskImage().isEmpty()) {
                sticker.setMaskImage(mStickerJson.getMaskImage());
            }

            if (mStickerJson.getBlendFilter() != null && !mStickerJson.getBlendFilter().isEmpty()) {
                sticker.setStickerBlendFilter(mStickerJson.getBlendFilter());
            }

            if (mStickerJson.getStickerIndex() != -1) {
                sticker.setIndex(mStickerJson.getStickerIndex());
                // An image that loads after the page's other layers still takes its saved place.
                sortByIndex();
            }

            if (mStickerJson.getLinkJson() != null) {
                sticker.setStickerLink(mStickerJson.getLinkJson());
            }
            if (mStickerJson.getLinkAdded() != null) {
                sticker.setISStickerLinkAdded(mStickerJson.getLinkAdded());
            }
            mStickerJson.toString();
            // Changes are applied only after every attribute is set, and visibility is decided
            // last.
            applyStickerChanges();
            setStickerVisibilityNew(sticker);
        }
    }


    /**
     * Despite its name, this tests whether a single coordinate lies within snapThresholdX of a
     * corner's Y, not whether a point falls inside the sticker. Arrays longer than 16 or empty
     * return false; fewer than 8 values throw.
     */
    public final boolean isTouchOnSticker(float touchPointx, float[] mappedBoundPoints, Sticker sticker) {
        if (mappedBoundPoints.length <= 0 || mappedBoundPoints.length > 16) {
            return false;
        }

        float y1 = mappedBoundPoints[1];
        float y2 = mappedBoundPoints[3];
        float y3 = mappedBoundPoints[5];
        float y4 = mappedBoundPoints[7];

        // The angle is rounded before comparing, so 89.6 counts as 90 and is treated as
        // axis-aligned.
        float testY = Math.round(sticker.getCurrentAngle());

        // At non-right angles any of the four corner Ys may match. At 0, ±90 and ±180 the corners
        // share two Y values, so only the top one is tested.
        if (testY != 0 && testY != -90.0 && testY != -180.0 && testY != 90 && testY != 180) {
            if (touchPointx >= Math.round(y1) - snapThresholdX && touchPointx <= Math.round(y1) + snapThresholdX) {
                return true;
            } else if (touchPointx >= Math.round(y2) - snapThresholdX && touchPointx <= Math.round(y2) + snapThresholdX) {
                return true;
            } else if (touchPointx >= Math.round(y3) - snapThresholdX && touchPointx <= Math.round(y3) + snapThresholdX) {
                return true;
            } else return touchPointx >= Math.round(y4) - snapThresholdX && touchPointx <= Math.round(y4) + snapThresholdX;
        } else {
            float minValue1 = Math.min(Math.round(y1), Math.round(y2));
            float minValue2 = Math.min(Math.round(y3), Math.round(y4));
            // This is the smallest Y, which is the top edge in screen coordinates; for example,
            // corners at 40, 40, 140 and 140 give 40.
            float minPointX = Math.min(minValue1, minValue2);
            // Check the topmost corner against the snap threshold
            return touchPointx >= minPointX - snapThresholdX && touchPointx <= minPointX + snapThresholdX;
        }
    }


    // Snaps the current sticker's matrix horizontally to a guide line when one of its edges is near it.
    public final void applySnap(float[] currentSrcPoints, float[] p1, View view) {
        if (currentSticker != null) {
            Matrix matrix = stickerMatrix;
            if (matrix != null && currentSrcPoints.length > 0 && p1.length > 0) {
                // Only the even indices are read. currentSrcPoints is treated as interleaved x,y
                // pairs, so it must hold at least 13 values. The length check only guards against
                // an empty array.
                float x0 = currentSrcPoints[0];
                float x1 = currentSrcPoints[2];
                float x2 = currentSrcPoints[4];
                float x3 = currentSrcPoints[6];
                float x4 = currentSrcPoints[8];
                float x5 = currentSrcPoints[10];
                float x6 = currentSrcPoints[12];
                float[] fArr = new float[16];
                matrix.getValues(fArr);
                // fArr[0] and fArr[1] are MSCALE_X and MSKEW_X, so sqrt is the length of the
                // matrix's first row. For an unrotated scale of 2 this is sqrt(4 + 0) = 2.
                // Rotation is removed, so the matrix can be rebuilt from scratch.
                double pow = Math.pow(fArr[0], 2.0);
                float sqrt = (float) Math.sqrt(Math.pow(fArr[1], 2.0) + pow);
                // fArr[3] and fArr[4] are MSKEW_Y and MSCALE_Y, so sqrt2 is the y scale magnitude.
                // For a 30° rotation at scale 1 this is sqrt(0.25 + 0.75) = 1.
                double pow2 = Math.pow(fArr[4], 2.0);
                float sqrt2 = (float) Math.sqrt(Math.pow(fArr[3], 2.0) + pow2);
                float matrixTranslateX = getMatrixTranslateX(matrix);
                float matrixTranslateY = getMatrixTranslateY(matrix);
                float width = currentSticker.getWidth();
                float StickerWidth = currentSticker.getCurrentScaleX() * width;
                float height = currentSticker.getHeight();
                float StickerHeight = currentSticker.getCurrentScaleY() * height;
                float currentAngle = currentSticker.getCurrentAngle();
                boolean nearFirstEdge = isNearViewCenterX(Math.round(x0), p1, view);
                int threshold = snapThresholdX;
                if (nearFirstEdge) {
                    // Both guide ends are zeroed just before being read back. The "== 0" branches
                    // below therefore always take the fresh min/max bounds, and the widen-only
                    // comparisons never fire.
                    this.diagonalLineStart = 0.0F;
                    this.diagonalLineEnd = 0.0F;
                    float minBoundY = getMinY(currentSrcPoints, p1);
                    float maxBoundY = getMaxY(currentSrcPoints, p1);
                    float lineStart = this.diagonalLineStart;
                    if (lineStart == 0.0F) {
                        this.diagonalLineStart = minBoundY;
                    } else if (lineStart > minBoundY) {
                        this.diagonalLineStart = minBoundY;
                    }
                    float lineEnd = this.diagonalLineEnd;
                    if (lineEnd == 0.0F) {
                        this.diagonalLineEnd = maxBoundY;
                    } else if (lineEnd < maxBoundY) {
                        this.diagonalLineEnd = maxBoundY;
                    }
                    // snapXf and snapX2 both get the guide x that is drawn. bottomHit and
                    // isBottomEdge mark the guide as active, even when snapping is off or the
                    // sticker is outside the range.
                    float snapX = snapXToBounds(Math.round(x0), view);
                    snapXf = snapX;
                    snapX2 = snapX;
                    bottomHit = Boolean.TRUE;
                    isBottomEdge = true;
                    if (snapEnabled) {
                        float range = threshold;
                        // Snapping only happens when the translate x lies within snapThresholdX of
                        // the guide. With threshold 10 and guide at 200, translate values from 190
                        // to 210 snap.
                        if (matrixTranslateX >= snapX - range && matrixTranslateX <= range + snapX) {
                            // The matrix is rebuilt in the order translate, rotate, scale, all
                            // about the new origin. This keeps the sticker's angle and scale while
                            // moving its origin onto the guide. Changing the order would move the
                            // sticker away from the guide.
                            matrix.setTranslate(snapX, matrixTranslateY);
                            matrix.postRotate(currentAngle, snapX, matrixTranslateY);
                            matrix.postScale(sqrt, sqrt2, snapX, matrixTranslateY);
                            return;
                        }
                    }
                    return;
                }
                // Each later x coordinate is checked only if the earlier ones missed. The first
                // edge found near a guide wins, and the method returns without looking at the
                // rest.
                if (isNearViewCenterX(Math.round(x1), p1, view)) {
                    this.diagonalLineStart = 0.0F;
                    this.diagonalLineEnd = 0.0F;
                    float minBoundY = getMinY(currentSrcPoints, p1);
                    float maxBoundY = getMaxY(currentSrcPoints, p1);
                    float lineStart = this.diagonalLineStart;
                    if (lineStart == 0.0F) {
                        this.diagonalLineStart = minBoundY;
                    } else if (lineStart > minBoundY) {
                        this.diagonalLineStart = minBoundY;
                    }
                    float lineEnd = this.diagonalLineEnd;
                    if (lineEnd == 0.0F) {
                        this.diagonalLineEnd = maxBoundY;
                    } else if (lineEnd < maxBoundY) {
                        this.diagonalLineEnd = maxBoundY;
                    }
                    float snapX = snapXToBounds(Math.round(x1), view);
                    snapXf = snapX;
                    snapX2 = snapX;
                    bottomHit = Boolean.TRUE;
                    isBottomEdge = true;
                    if (snapEnabled) {
                        // The current origin is treated as the right edge, one scaled width to the
                        // right of the left edge. If that left edge is within range, the origin
                        // moves so the left edge sits on the guide. With guide 100 and width 50,
                        // target = 150.
                        float leftEdge = matrixTranslateX - StickerWidth;
                        float range = threshold;
                        float lowerBound = snapX - range;
                        if (leftEdge >= lowerBound && leftEdge <= snapX + range) {
                            float target = snapX + StickerWidth;
                            matrix.setTranslate(target, matrixTranslateY);
                            matrix.postRotate(currentAngle, target, matrixTranslateY);
                            matrix.postScale(sqrt, sqrt2, target, matrixTranslateY);
                            return;
                        }
                        // This is the mirror case. The edge one width to the right of the origin
                        // is compared, and the origin is moved one width left of the guide.
                        float rightEdge = matrixTranslateX + StickerWidth;
                        if (rightEdge >= lowerBound && rightEdge <= range + snapX) {
                            float target = snapX - StickerWidth;
                            matrix.setTranslate(target, matrixTranslateY);
                            matrix.postRotate(currentAngle, target, matrixTranslateY);
                            matrix.postScale(sqrt, sqrt2, target, matrixTranslateY);
                            return;
                        }
                    }
                    return;
                }
                if (isNearViewCenterX(Math.round(x2), p1, view)) {
                    this.diagonalLineStart = 0.0F;
                    this.diagonalLineEnd = 0.0F;
                    float minBoundY = getMinY(currentSrcPoints, p1);
                    float maxBoundY = getMaxY(currentSrcPoints, p1);
                    float lineStart = this.diagonalLineStart;
                    if (lineStart == 0.0F) {
                        this.diagonalLineStart = minBoundY;
                    } else if (lineStart > minBoundY) {
                        this.diagonalLineStart = minBoundY;
                    }
                    float lineEnd = this.diagonalLineEnd;
                    if (lineEnd == 0.0F) {
                        this.diagonalLineEnd = maxBoundY;
                    } else if (lineEnd < maxBoundY) {
                        this.diagonalLineEnd = maxBoundY;
                    }
                    float snapX = snapXToBounds(Math.round(x2), view);
                    snapXf = snapX;
                    snapX2 = snapX;
                    bottomHit = Boolean.TRUE;
                    isBottomEdge = true;
                    if (snapEnabled) {
                        // This branch offsets by the scaled height, not the width. This matters
                        // for rotations where that side of the sticker is horizontal.
                        float leftEdge = matrixTranslateX - StickerHeight;
                        float range = threshold;
                        float lowerBound = snapX - range;
                        if (leftEdge >= lowerBound && leftEdge <= snapX + range) {
                            float target = snapX + StickerHeight;
                            matrix.setTranslate(target, matrixTranslateY);
                            matrix.postRotate(currentAngle, target, matrixTranslateY);
                            matrix.postScale(sqrt, sqrt2, target, matrixTranslateY);
                            return;
                        }
                        float rightEdge = matrixTranslateX + StickerHeight;
                        if (rightEdge >= lowerBound && rightEdge <= range + snapX) {
                            float target = snapX - StickerHeight;
                            matrix.setTranslate(target, matrixTranslateY);
                            matrix.postRotate(currentAngle, target, matrixTranslateY);
                            matrix.postScale(sqrt, sqrt2, target, matrixTranslateY);
                            return;
                        }
                    }
                    return;
                }
                // A hit on this coordinate returns without touching the guide or the matrix. It
                // does not clear the state either, so a guide left from an earlier call stays
                // shown.
                if (isNearViewCenterX(Math.round(x3), p1, view)) {
                    return;
                }
                if (isNearViewCenterX(Math.round(x4), p1, view)) {
                    this.diagonalLineStart = 0.0F;
                    this.diagonalLineEnd = 0.0F;
                    float minBoundY = getMinY(currentSrcPoints, p1);
                    float maxBoundY = getMaxY(currentSrcPoints, p1);
                    float lineStart = this.diagonalLineStart;
                    if (lineStart == 0.0F) {
                        this.diagonalLineStart = minBoundY;
                    } else if (lineStart > minBoundY) {
                        this.diagonalLineStart = minBoundY;
                    }
                    float lineEnd = this.diagonalLineEnd;
                    if (lineEnd == 0.0F) {
                        this.diagonalLineEnd = maxBoundY;
                    } else if (lineEnd < maxBoundY) {
                        this.diagonalLineEnd = maxBoundY;
                    }
                    float snapX = snapXToBounds(Math.round(x4), view);
                    snapXf = snapX;
                    snapX2 = snapX;
                    bottomHit = Boolean.TRUE;
                    isBottomEdge = true;
                    if (snapEnabled) {
                        // For this coordinate the offset is half the scaled width, so the
                        // sticker's middle is aligned. With width 80 the origin ends up 40 from
                        // the guide.
                        float halfWidth = StickerWidth / 2.0F;
                        float leftEdge = matrixTranslateX - halfWidth;
                        float range = threshold;
                        float lowerBound = snapX - range;
                        if (leftEdge >= lowerBound && leftEdge <= snapX + range) {
                            float target = snapX + halfWidth;
                            matrix.setTranslate(target, matrixTranslateY);
                            matrix.postRotate(currentAngle, target, matrixTranslateY);
                            matrix.postScale(sqrt, sqrt2, target, matrixTranslateY);
                            return;
                        }
                        float rightEdge = matrixTranslateX + halfWidth;
                        if (rightEdge >= lowerBound && rightEdge <= range + snapX) {
                            float target = snapX - halfWidth;
                            matrix.setTranslate(target, matrixTranslateY);
                            matrix.postRotate(currentAngle, target, matrixTranslateY);
                            matrix.postScale(sqrt, sqrt2, target, matrixTranslateY);
                            return;
                        }
                    }
                    return;
                }
                if (isNearViewCenterX(Math.round(x5), p1, view)) {
                    this.diagonalLineStart = 0.0F;
                    this.diagonalLineEnd = 0.0F;
                    float minBoundY = getMinY(currentSrcPoints, p1);
                    float maxBoundY = getMaxY(currentSrcPoints, p1);
                    float lineStart = this.diagonalLineStart;
                    if (lineStart == 0.0F) {
                        this.diagonalLineStart = minBoundY;
                    } else if (lineStart > minBoundY) {
                        this.diagonalLineStart = minBoundY;
                    }
                    float lineEnd = this.diagonalLineEnd;
                    if (lineEnd == 0.0F) {
                        this.diagonalLineEnd = maxBoundY;
                    } else if (lineEnd < maxBoundY) {
                        this.diagonalLineEnd = maxBoundY;
                    }
                    float snapX = snapXToBounds(Math.round(x5), view);
                    snapXf = snapX;
                    snapX2 = snapX;
                    bottomHit = Boolean.TRUE;
                    isBottomEdge = true;
                    if (snapEnabled) {
                        // This is the same centre alignment, using half the scaled height.
                        float halfHeight = StickerHeight / 2.0F;
                        float leftEdge = matrixTranslateX - halfHeight;
                        float range = threshold;
                        float lowerBound = snapX - range;
                        if (leftEdge >= lowerBound && leftEdge <= snapX + range) {
                            float target = snapX + halfHeight;
                            matrix.setTranslate(target, matrixTranslateY);
                            matrix.postRotate(currentAngle, target, matrixTranslateY);
                            matrix.postScale(sqrt, sqrt2, target, matrixTranslateY);
                            return;
                        }
                        float rightEdge = matrixTranslateX + halfHeight;
                        if (rightEdge >= lowerBound && rightEdge <= range + snapX) {
                            float target = snapX - halfHeight;
                            matrix.setTranslate(target, matrixTranslateY);
                            matrix.postRotate(currentAngle, target, matrixTranslateY);
                            matrix.postScale(sqrt, sqrt2, target, matrixTranslateY);
                            return;
                        }
                    }
                    return;
                }
                // Once isBottomEdge has been set, it is only cleared by the early-exit path at the
                // end. Because of that, later calls that find no edge keep the guide state here
                // instead of resetting it.
                if (isNearViewCenterX(Math.round(x6), p1, view) || isBottomEdge) {
                    return;
                }
                // Nothing is near a guide, so the guide and its extent are hidden. isBottomEdge is
                // deliberately left as it is.
                snapXf = 0.0F;
                this.diagonalLineStart = 0.0F;
                snapX2 = 0.0F;
                this.diagonalLineEnd = 0.0F;
                bottomHit = Boolean.FALSE;
                return;
            }
        }
        // This is reached when there is no selected sticker, no matrix, or an empty array. All
        // snap state, including isBottomEdge, is reset.
        snapXf = 0.0F;
        this.diagonalLineStart = 0.0F;
        snapX2 = 0.0F;
        this.diagonalLineEnd = 0.0F;
        isBottomEdge = false;
        bottomHit = Boolean.FALSE;
    }

    /**
     * Adds a sticker restored from saved JSON. The view scales the saved layout from
     * sourceWidth×sourceHeight to its own size. It sets the added sticker as the current one and
     * notifies the listener.
     */
    public final void addSticker2(Sticker sticker, StickerJson stickerJson, int id, float left, float top, float sourceWidth, float sourceHeight, double angle) {
        if (sticker == null || stickerJson == null) {
            return;
        }
        stickerJson.toString();
        float width = getWidth();
        float height = getHeight();

        sticker.getWidth();
        sticker.getHeight();

        // These are scale ratios from the saved canvas size to this view. A zero source size makes
        // them infinite, so callers must pass positive sizes. For example, a 1080-wide source
        // shown in a 540-wide view gives 0.5.
        float ratioX = width / sourceWidth;
        float ratioY = height / sourceHeight;
        // Rotation about the centre is applied first, then the scale. The translate is applied
        // last and scaled by the same ratios, so a saved left of 200 at ratio 0.5 lands at 100.
        sticker.getMatrix().postRotate((float) angle, sticker.getCenterPoint().x, sticker.getCenterPoint().y);
        sticker.getMatrix().postScale(ratioX, ratioY);
        sticker.getMatrix().postTranslate(left * ratioX, top * ratioY);
        float centerX = sticker.getCenterPoint().x;
        float centerY = sticker.getCenterPoint().y;
        this.currentSticker = sticker;

        if (sticker instanceof DrawableSticker) {
            stickerJson.toString();

            if (stickerJson.getXAngle() != null) {
                sticker.setXrotate(stickerJson.getXAngle().floatValue());
            }

            if (stickerJson.getYAngle() != null) {
                sticker.setYrotate(stickerJson.getYAngle().floatValue());
            }

            // Empty colour strings are skipped. Color.parseColor throws IllegalArgumentException
            // on text it cannot parse, so the code normalises the string first. Shadow and stroke
            // colours are only null-checked, not checked for being empty.
            if (stickerJson.getColor() != null && !stickerJson.getColor().isEmpty()) {
                sticker.setColor(Color.parseColor(AppUtils.normalizeColorCode(stickerJson.getColor())));
            }

            if (stickerJson.getStickerMaskColor() != null && !stickerJson.getStickerMaskColor().isEmpty()) {
                sticker.setStickerMaskColor(Color.parseColor(AppUtils.normalizeColorCode(stickerJson.getStickerMaskColor())));
            }

            if (stickerJson.getStickerMaskObGradientColor() != null) {
                sticker.setStickerMaskObGradientColor(stickerJson.getStickerMaskObGradientColor());
            }

            if (stickerJson.getStickerMaskPattern() != null && !stickerJson.getStickerMaskPattern().isEmpty()) {
                sticker.setStickerMaskPattern(stickerJson.getStickerMaskPattern());
            }

            if (stickerJson.getStickerMaskPatternType() != null) {
                sticker.setStickerMaskPatternType(stickerJson.getStickerMaskPatternType());
            }

            if (stickerJson.getStickerMaskEffect() != null && !stickerJson.getStickerMaskEffect().isEmpty()) {
                sticker.setStickerMaskEffect(stickerJson.getStickerMaskEffect());
            }

            if (stickerJson.getIsFlipVertical()) {
                sticker.setStickerFlipVertically(true);
            }

            if (stickerJson.getIsFlipHorizontal()) {
                sticker.setStickerFlipHorizontally(true);
            }

            if (stickerJson.getShadowEnable() != null) {
                sticker.setShadowEnable(stickerJson.getShadowEnable());
            }
            // Each shadow width and height value sets both the offset and the size fields.
            if (stickerJson.getShadowWidth() != null) {
                sticker.setStickerShadowDx(stickerJson.getShadowWidth());
                sticker.setStickerShadowWidth(stickerJson.getShadowWidth());
            }
            if (stickerJson.getShadowHeight() != null) {
                sticker.setStickerShadowDy(stickerJson.getShadowHeight());
                sticker.setStickerShadowHeight(stickerJson.getShadowHeight());
            }
            if (stickerJson.getShadowRadius() != null) {
                sticker.setStickerShadowBlurRadius(stickerJson.getShadowRadius());
            }
            if (stickerJson.getShadowOpacity() != null) {
                sticker.setStickerShadowOpacity(stickerJson.getShadowOpacity());
            }
            if (stickerJson.getShadowColor() != null) {
                sticker.setStickerShadowColor(Color.parseColor(AppUtils.normalizeColorCode(stickerJson.getShadowColor())));
            }

            if (stickerJson.getStrokeEnable() != null) {
                sticker.setStickerStrokeEnable(stickerJson.getStrokeEnable());
            }
            if (stickerJson.getStrokeWidth() != null) {
                sticker.setStickerStrokeSize(stickerJson.getStrokeWidth());
            }
            if (stickerJson.getStrokeColor() != null) {
                sticker.setStickerStrokeColor(Color.parseColor(AppUtils.normalizeColorCode(stickerJson.getStrokeColor())));
            }
            if (stickerJson.getStrokeOpacity() != null) {
                sticker.setStickerStrokeOpacity(stickerJson.getStrokeOpacity());
            }
            if (stickerJson.getStrokeGlow() != null) {
                sticker.setStickerStrokeGlow(stickerJson.getStrokeGlow());
            }

            // The filter value is only applied when there is a filter name, so a value without a
            // name is ignored.
            if (stickerJson.getFilterName() != null && !stickerJson.getFilterName().isEmpty()) {
                sticker.setStickerFilterName(stickerJson.getFilterName());
                sticker.setStickerFilterValue(stickerJson.getFilterValue());
            }

            if (stickerJson.getBrightness() != null) {
                sticker.setStickerBrightnessChange(stickerJson.getBrightness());
            }
            if (stickerJson.getContrast() != null) {
                sticker.setStickerContrastChange(stickerJson.getContrast());
            }
            if (stickerJson.getExposure() != null) {
                sticker.setStickerExposureChange(stickerJson.getExposure());
            }
            if (stickerJson.getSaturation() != null) {
                sticker.setStickerSaturationChange(stickerJson.getSaturation());
            }
            if (stickerJson.getWarmth() != null) {
                sticker.setStickerWarmthChange(stickerJson.getWarmth());
            }
            if (stickerJson.getSharpness() != null) {
                sticker.setStickerSharpnessChange(stickerJson.getSharpness());
            }
            if (stickerJson.getHighlights() != null) {
                sticker.setStickerHighlightChange(stickerJson.getHighlights());
            }
            if (stickerJson.getVignette() != null) {
                sticker.setStickerVignetteChange(stickerJson.getVignette());
            }
            if (stickerJson.getBlurValue() != null) {
                sticker.setStickerBlurChange(stickerJson.getBlurValue());
            }

            if (stickerJson.getMaskImage() != null && !stickerJson.getMaskImage().isEmpty()) {
                sticker.setMaskImage(stickerJson.getMaskImage());
            }
            if (stickerJson.getBlendFilter() != null && !stickerJson.getBlendFilter().isEmpty()) {
                sticker.setStickerBlendFilter(stickerJson.getBlendFilter());
            }
            // getStickerIndex() is unboxed without a null check, so the JSON must always supply an
            // index. -1 means "no saved index".
            if (stickerJson.getStickerIndex().intValue() != -1) {
                sticker.setIndex(stickerJson.getStickerIndex());
            }
            if (stickerJson.getLinkJson() != null) {
                sticker.setStickerLink(stickerJson.getLinkJson());
            }
            if (stickerJson.getLinkAdded() != null) {
                sticker.setISStickerLinkAdded(stickerJson.getLinkAdded());
            }

            stickerJson.toString();
            // This runs only for DrawableSticker, once all JSON properties have been set on it.
            applyStickerChanges();
            setStickerVisibilityNew(sticker);
        }

        sticker.setId(id);
        sticker.setStickerType(sticker.getStickerType());
        // These getters are used outside the DrawableSticker branch, so they apply to every
        // sticker type.
        sticker.setStickerLock(stickerJson.getStickerLock());
        sticker.setDrawingSticker(stickerJson.isDrawingSticker());

        // The stored position is the first mapped bound point, converted back by the view's own
        // scale. The code divides by getScaleX/getScaleY, which must not be zero.
        sticker.setStickerXpos((sticker.getMappedBoundPoints()[0] / getScaleX()));
        sticker.setStickerYpos((sticker.getMappedBoundPoints()[1] / getScaleY()));
        ArrayList<Sticker> list = this.stickers;
        list.add(sticker);

        // A sticker without a saved index gets one assigned relative to the end of the list. This
        // happens after it has been added, so the list already contains it.
        if (sticker.getIndex().intValue() == -1) {
            ViewMathUtils.setIndexFromEnd(list, 1, sticker);
        }
        StickerEventListener listener = this.stickerListener;
        if (listener != null) {
            listener.onStickerLocked(sticker);
        }
        invalidate();
    }

    /**
     * Returns the first sticker with a matching id, or null if there is none. A match also becomes
     * the selected sticker and causes a redraw, so this is not a pure lookup.
     */
    public final Sticker getStickerById(int id) {
        Sticker sticker = null;
        if (this.stickers != null) {
            Iterator it = this.stickers.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Sticker sticker2 = (Sticker) it.next();
                if (sticker2.getId() == id) {
                    this.currentSticker = sticker2;
                    invalidate();
                    sticker = sticker2;
                    break;
                }
            }
        }
        return sticker;
    }

    /**
     * Checks whether currentX lies within snapThresholdX of one of the y values at indices 1, 3, 5
     * and 7 of p1. The check only runs when p1 is non-empty and holds at most 16 values, and p1
     * then needs at least 8 entries.
     */
    public final boolean isWithinSnapRange(float currentX, float[] p1, View view) {
        int length = p1.length;
        boolean inRange = false;
        if (length > 0 && p1.length <= 16) {
            float y0 = p1[1];
            float y1 = p1[3];
            float y2 = p1[5];
            float y3 = p1[7];
            // The rotation is rounded to whole degrees, so right angles are detected exactly. Only
            // 0, ±90 and ±180 count; for example, 270 falls into the per-value branch.
            float viewRotation = Math.round(view.getRotation());
            int threshold = snapThresholdX;
            if (viewRotation != -0.0F && viewRotation != -90.0F && viewRotation != -180.0F && viewRotation != 90.0F && viewRotation != 180.0F) {
                // For any other rotation, being within range of any one of the four values is
                // enough. With threshold 10 and values {100, 300, 120, 280}, x = 295 is in range.
                if ((!(currentX >= Math.round(y0) - threshold) || !(currentX <= Math.round(y0) + threshold))
                        && (!(currentX >= Math.round(y1) - threshold) || !(currentX <= Math.round(y1) + threshold))
                        && (!(currentX >= Math.round(y2) - threshold) || !(currentX <= Math.round(y2) + threshold))
                        && (!(currentX >= Math.round(y3) - threshold) || !(currentX <= Math.round(y3) + threshold))) {
                    return inRange;
                }
            } else {
                // axis-aligned: only the smallest edge coordinate is checked
                float min = Math.min((float) Math.min(Math.round(y0), Math.round(y1)),
                        (float) Math.min(Math.round(y2), Math.round(y3)));
                float range = threshold;
                if (!(currentX >= min - range) || !(currentX <= min + range)) {
                    return inRange;
                }
            }
            inRange = true;
        }
        return inRange;
    }


    // Snaps the current sticker's matrix to the edges of the other visible stickers and editor views,
    // and updates the guide line state used for drawing.
    public final void updateSnapToStickers(float[] currentStickerBoundPoints) {
        // Returns with no changes when there is no sticker list, the list is empty, or the point
        // array is empty or longer than 16. In that case every guide flag and line coordinate
        // keeps its value from the previous call, so guides drawn for an earlier move stay
        // visible.
        if (stickers == null || stickers.size() <= 0 || currentStickerBoundPoints.length <= 0 ||
                currentStickerBoundPoints.length > 16) {
            return;
        }

        // These six flags are cleared once per call, not once per sticker. After one sticker in
        // the loop sets a flag, the "no match" reset branches for later stickers are blocked,
        // because they test !hasGuide, !bottomFound, !hasCenterGuide or !hasSnapped. Without this,
        // the last sticker checked could erase a guide found on an earlier one.
        hasGuide = false;
        hasCenterGuide = false;
        bottomFound = false;
        hasSnapped = false;
        hasGuideX = false;
        hasCenterGuideX = false;

        // This is the snap tolerance in both directions. With snapThresholdX 10 and a snap edge at
        // 100, any translation from 90 to 110 inclusive is pulled onto 100.
        float snapThr = snapThresholdX;

        // Each visible sticker other than currentSticker is checked in list order. A later sticker
        // can overwrite the snap coordinates and the matrix that an earlier one produced.
        for (Sticker sticker : stickers) {
            // The current sticker is compared by reference so that it never snaps to itself.
            if (sticker != null && sticker.isStickerVisible() && currentSticker != null && currentSticker != sticker) {

                if (sticker.getMappedBoundPoints() != null) {

                    float[] currentBoundPoints = sticker.getMappedBoundPoints();

                    // This first pass matches the current sticker's corner x values against the
                    // other sticker, using isPointInsideSticker. It fills downX2, downY2, minLeftX
                    // and initialAngle for the guide line and sets hasGuide.
                    if (currentSticker != null && stickerMatrix != null && currentBoundPoints != null && currentStickerBoundPoints.length > 0 && currentBoundPoints.length > 0) {

                        // get the each bound point location
                        float leftTopPointX = currentStickerBoundPoints[0];
                        float rightTopPointX = currentStickerBoundPoints[1 * 2];
                        float leftBottomPointX = currentStickerBoundPoints[2 * 2];
                        float rightBottomPointX = currentStickerBoundPoints[3 * 2];

                        // get the matrix metrics and transform elements
                        float[] matrixValues = new float[16];
                        // getValues writes only the first 9 entries. The layout is scaleX, skewX,
                        // transX, skewY, scaleY, transY and three perspective values, so the other
                        // 7 entries of this 16-element array stay 0.
                        stickerMatrix.getValues(matrixValues);
                        // This is the length of the first row of the matrix, which gives the x
                        // scale even when the sticker is rotated. For scale 2 rotated 90 degrees,
                        // entries 0 and 1 are 0 and -2, and sqrt(0 + 4) gives 2.
                        float leftTopScaleX = (float) Math.sqrt(Math.pow(matrixValues[0], 2) + Math.pow(matrixValues[1], 2));
                        // Same as above for the second row (entries 3 and 4). This gives the y
                        // scale, which is then passed to postScale as its y factor.
                        float leftBottomScaleX = (float) Math.sqrt(Math.pow(matrixValues[3], 2) + Math.pow(matrixValues[4], 2));
                        float transX = getMatrixTranslateX(stickerMatrix);
                        float transY = getMatrixTranslateY(stickerMatrix);
                        // The size in view pixels is the intrinsic size times the sticker's own
                        // scale. For example, width 50 at scale 1.5 gives imgScaledWidth 75. The
                        // snap offsets below shift the translation by this amount.
                        float width = currentSticker.getWidth();
                        float imgScaledWidth = width * currentSticker.getCurrentScaleX();
                        float height = currentSticker.getHeight();
                        float imgScaledHeight = height * currentSticker.getCurrentScaleY();
                        float currentAngle = currentSticker.getCurrentAngle();

                        // The corner x values are tried in a fixed order: left-top, right-top,
                        // then left-bottom. Only the first match snaps, because the branches are
                        // an else-if chain.
                        if (isPointInsideSticker(Math.round(leftTopPointX), currentBoundPoints, sticker)) {
                            // Both fields are zeroed just before the comparisons below, so each
                            // one ends up equal to the new bound unless that bound is itself 0.
                            minLeftX = 0; // metrics reset
                            initialAngle = 0; // metrics reset
                            float minBound = getMinYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = getMaxYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (minLeftX == 0) {
                                minLeftX = minBound;
                            } else if (minLeftX > minBound) {
                                minLeftX = minBound;
                            }
                            if (initialAngle == 0) {
                                initialAngle = maxBound;
                            } else if (initialAngle < maxBound) {
                                initialAngle = maxBound;
                            }

                            // The snapped x is stored in two fields, which become the start and
                            // end x of a vertical guide line.
                            float snapValueX = getSnappedEdge(sticker, Math.round(leftTopPointX));
                            downX2 = snapValueX;
                            downY2 = snapValueX;
                            // enabledFlag and hasGuide together tell the drawing code that this
                            // guide is present for the current move.
                            enabledFlag = Boolean.TRUE;
                            hasGuide = true;
                            // Only the guide is recorded when snapEnabled is false. The matrix is
                            // changed only when snapping is on.
                            if (snapEnabled) {
                                // The left-top corner is the matrix origin, so the translation is
                                // compared directly with the snap edge.
                                if (transX >= snapValueX - snapThr && transX <= snapThr + snapValueX) {
                                    // The order matters here: translate first, then rotate and
                                    // scale about the translated point. That point stays fixed, so
                                    // the origin lands exactly on the snap coordinate and keeps
                                    // the same angle and scale as before. Changing the pivot would
                                    // move the corner off the edge.
                                    stickerMatrix.setTranslate(snapValueX, transY);
                                    stickerMatrix.postRotate(currentAngle, snapValueX, transY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, snapValueX, transY);
                                }
                            }
                        } else if (isPointInsideSticker(Math.round(rightTopPointX), currentBoundPoints, sticker)) {
                            minLeftX = 0; // metrics reset
                            initialAngle = 0; // metrics reset
                            float minBound = getMinYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = getMaxYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (minLeftX == 0) {
                                minLeftX = minBound;
                            } else if (minLeftX > minBound) {
                                minLeftX = minBound;
                            }
                            if (initialAngle == 0) {
                                initialAngle = maxBound;
                            } else if (initialAngle < maxBound) {
                                initialAngle = maxBound;
                            }

                            float snapValueX = getSnappedEdge(sticker, Math.round(rightTopPointX));
                            downX2 = snapValueX;
                            downY2 = snapValueX;
                            enabledFlag = Boolean.TRUE;
                            hasGuide = true;
                            if (snapEnabled) {
                                // For the right-top corner, the edge one width to the left of the
                                // translation is tested first. Example: with width 50 and an edge
                                // at 200, transX 255 gives 205, which is inside 190..210, so the
                                // translation becomes 250.
                                float leftEdge = transX - imgScaledWidth;
                                float snapMin = snapValueX - snapThr;
                                if (leftEdge >= snapMin && leftEdge <= snapValueX + snapThr) {
                                    float snappedX = snapValueX + imgScaledWidth;
                                    stickerMatrix.setTranslate(snappedX, transY);
                                    stickerMatrix.postRotate(currentAngle, snappedX, transY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, snappedX, transY);
                                } else {
                                    // This is tried only when the left-side test fails. The
                                    // translation plus the width is tested and pulled back by the
                                    // width. With width 50 and an edge at 200, transX 145 becomes
                                    // 150.
                                    float rightEdge = transX + imgScaledWidth;
                                    if (rightEdge >= snapMin && rightEdge <= snapThr + snapValueX) {
                                        float snappedX = snapValueX - imgScaledWidth;
                                        stickerMatrix.setTranslate(snappedX, transY);
                                        stickerMatrix.postRotate(currentAngle, snappedX, transY);
                                        stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, snappedX, transY);
                                    }
                                }
                            }
                        } else if (isPointInsideSticker(Math.round(leftBottomPointX), currentBoundPoints, sticker)) {
                            minLeftX = 0; // metrics reset
                            initialAngle = 0; // metrics reset
                            float minBound = getMinYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = getMaxYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (minLeftX == 0) {
                                minLeftX = minBound;
                            } else if (minLeftX > minBound) {
                                minLeftX = minBound;
                            }
                            if (initialAngle == 0) {
                                initialAngle = maxBound;
                            } else if (initialAngle < maxBound) {
                                initialAngle = maxBound;
                            }

                            float snapValueX = getSnappedEdge(sticker, Math.round(leftBottomPointX));
                            downX2 = snapValueX;
                            downY2 = snapValueX;
                            enabledFlag = Boolean.TRUE;
                            hasGuide = true;
                            if (snapEnabled) {
                                // The left-bottom corner uses the scaled height instead of the
                                // width as its offset along x.
                                float leftEdge = transX - imgScaledHeight;
                                float snapMin = snapValueX - snapThr;
                                if (leftEdge >= snapMin && leftEdge <= snapValueX + snapThr) {
                                    float snappedX = snapValueX + imgScaledHeight;
                                    stickerMatrix.setTranslate(snappedX, transY);
                                    stickerMatrix.postRotate(currentAngle, snappedX, transY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, snappedX, transY);
                                } else {
                                    float rightEdge = transX + imgScaledHeight;
                                    if (rightEdge >= snapMin && rightEdge <= snapThr + snapValueX) {
                                        float snappedX = snapValueX - imgScaledHeight;
                                        stickerMatrix.setTranslate(snappedX, transY);
                                        stickerMatrix.postRotate(currentAngle, snappedX, transY);
                                        stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, snappedX, transY);
                                    }
                                }
                            }
                        } else if (!isPointInsideSticker(Math.round(rightBottomPointX), currentBoundPoints, sticker) && !hasGuide) {
                            // Reset the found mapped points of snap line of other stickers for guide line
                            minLeftX = 0; // metrics reset
                            initialAngle = 0; // metrics reset
                            downX2 = 0;
                            downY2 = 0;
                            enabledFlag = Boolean.FALSE;
                        }
                    } else {
                        // When the bound points are missing, hasGuide itself is also cleared here.
                        // This lets a later sticker's "no match" branch reset the guide fields.
                        minLeftX = 0;
                        initialAngle = 0;
                        downX2 = 0;
                        downY2 = 0;
                        hasGuide = false;
                        enabledFlag = Boolean.FALSE;
                    }

                    // This second pass does the same for corner y values using isTouchOnSticker.
                    // It fills the bottom guide fields, bottomLineStartY and bottomHandle, and
                    // sets bottomFound.
                    if (currentSticker != null && stickerMatrix != null && currentBoundPoints != null && currentStickerBoundPoints.length > 0 && currentBoundPoints.length > 0) {

                        // get the each bound point location
                        float leftTopPointY = currentStickerBoundPoints[1];
                        float rightTopPointY = currentStickerBoundPoints[3];
                        float leftBottomPointY = currentStickerBoundPoints[(2 * 2) + 1];
                        float rightBottomPointY = currentStickerBoundPoints[(3 * 2) + 1];

                        // get the matrix metrics and transform elements
                        float[] matrixValues = new float[16];
                        stickerMatrix.getValues(matrixValues);
                        float leftTopScaleX = (float) Math.sqrt(Math.pow(matrixValues[0], 2) + Math.pow(matrixValues[1], 2));
                        float leftBottomScaleX = (float) Math.sqrt(Math.pow(matrixValues[3], 2) + Math.pow(matrixValues[4], 2));
                        float transX = getMatrixTranslateX(stickerMatrix);
                        float transY = getMatrixTranslateY(stickerMatrix);
                        float width = currentSticker.getWidth();
                        float imgScaledWidth = width * currentSticker.getCurrentScaleX();
                        float height = currentSticker.getHeight();
                        float imgScaledHeight = height * currentSticker.getCurrentScaleY();
                        float currentAngle = currentSticker.getCurrentAngle();

                        // The y corners are tried in the order left-top, right-top, left-bottom.
                        // Snapping moves only the y translation and keeps transX.
                        if (isTouchOnSticker(Math.round(leftTopPointY), currentBoundPoints, sticker)) {
                            baseSpacingX = 0; // metrics reset
                            baseScale = 0; // metrics reset
                            float minBound = minBoundCorner(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = getMaxXUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (baseSpacingX == 0) {
                                baseSpacingX = minBound;
                            } else if (baseSpacingX > minBound) {
                                baseSpacingX = minBound;
                            }
                            if (baseScale == 0) {
                                baseScale = maxBound;
                            } else if (baseScale < maxBound) {
                                baseScale = maxBound;
                            }

                            float snapValueY = getSnapTop(sticker, Math.round(leftTopPointY));
                            bottomLineStartY = snapValueY;
                            bottomHandle = snapValueY;
                            hasBottomLine = Boolean.TRUE;
                            bottomFound = true;
                            if (snapEnabled) {
                                // With snapThresholdX 10 and an edge at 300, a transY from 290 to
                                // 310 snaps to 300.
                                if (transY >= snapValueY - snapThr && transY <= snapThr + snapValueY) {
                                    stickerMatrix.setTranslate(transX, snapValueY);
                                    stickerMatrix.postRotate(currentAngle, transX, snapValueY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, transX, snapValueY);
                                }
                            }
                        } else if (isTouchOnSticker(Math.round(rightTopPointY), currentBoundPoints, sticker)) {
                            baseSpacingX = 0; // metrics reset
                            baseScale = 0; // metrics reset
                            float minBound = minBoundCorner(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = getMaxXUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (baseSpacingX == 0) {
                                baseSpacingX = minBound;
                            } else if (baseSpacingX > minBound) {
                                baseSpacingX = minBound;
                            }
                            if (baseScale == 0) {
                                baseScale = maxBound;
                            } else if (baseScale < maxBound) {
                                baseScale = maxBound;
                            }

                            float snapValueY = getSnapTop(sticker, Math.round(rightTopPointY));
                            bottomLineStartY = snapValueY;
                            bottomHandle = snapValueY;
                            hasBottomLine = Boolean.TRUE;
                            bottomFound = true;
                            if (snapEnabled) {
                                // The right-top y test offsets by the scaled width, matching the x
                                // pass. The top-side offset is tried before the bottom-side one.
                                float topEdge = transY - imgScaledWidth;
                                float snapMin = snapValueY - snapThr;
                                if (topEdge >= snapMin && topEdge <= snapValueY + snapThr) {
                                    float snappedY = snapValueY + imgScaledWidth;
                                    stickerMatrix.setTranslate(transX, snappedY);
                                    stickerMatrix.postRotate(currentAngle, transX, snappedY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, transX, snappedY);
                                } else {
                                    float bottomEdge = transY + imgScaledWidth;
                                    if (bottomEdge >= snapMin && bottomEdge <= snapThr + snapValueY) {
                                        float snappedY = snapValueY - imgScaledWidth;
                                        stickerMatrix.setTranslate(transX, snappedY);
                                        stickerMatrix.postRotate(currentAngle, transX, snappedY);
                                        stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, transX, snappedY);
                                    }
                                }
                            }
                        } else if (isTouchOnSticker(Math.round(leftBottomPointY), currentBoundPoints, sticker)) {
                            baseSpacingX = 0; // metrics reset
                            baseScale = 0; // metrics reset
                            float minBound = minBoundCorner(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = getMaxXUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (baseSpacingX == 0) {
                                baseSpacingX = minBound;
                            } else if (baseSpacingX > minBound) {
                                baseSpacingX = minBound;
                            }
                            if (baseScale == 0) {
                                baseScale = maxBound;
                            } else if (baseScale < maxBound) {
                                baseScale = maxBound;
                            }

                            float snapValueY = getSnapTop(sticker, Math.round(leftBottomPointY));
                            bottomLineStartY = snapValueY;
                            bottomHandle = snapValueY;
                            hasBottomLine = Boolean.TRUE;
                            bottomFound = true;
                            if (snapEnabled) {
                                // The left-bottom y test offsets by the scaled height.
                                float topEdge = transY - imgScaledHeight;
                                float snapMin = snapValueY - snapThr;
                                if (topEdge >= snapMin && topEdge <= snapValueY + snapThr) {
                                    float snappedY = snapValueY + imgScaledHeight;
                                    stickerMatrix.setTranslate(transX, snappedY);
                                    stickerMatrix.postRotate(currentAngle, transX, snappedY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, transX, snappedY);
                                } else {
                                    float bottomEdge = transY + imgScaledHeight;
                                    if (bottomEdge >= snapMin && bottomEdge <= snapThr + snapValueY) {
                                        float snappedY = snapValueY - imgScaledHeight;
                                        stickerMatrix.setTranslate(transX, snappedY);
                                        stickerMatrix.postRotate(currentAngle, transX, snappedY);
                                        stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, transX, snappedY);
                                    }
                                }
                            }
                        } else if (!isTouchOnSticker(Math.round(rightBottomPointY), currentBoundPoints, sticker) && !bottomFound) {
                            // Reset the found mapped points of snap line of other stickers for guide line
                            baseSpacingX = 0; // metrics reset
                            bottomLineStartY = 0; // metrics reset
                            baseScale = 0; // metrics reset
                            bottomHandle = 0; // metrics reset
                            hasBottomLine = Boolean.FALSE; // metrics reset
                        }

                    } else {
                        // bottomFound is cleared here as well, so a later sticker's reset branch
                        // is able to run.
                        baseSpacingX = 0; // metrics reset
                        bottomLineStartY = 0; // metrics reset
                        baseScale = 0; // metrics reset
                        bottomHandle = 0; // metrics reset
                        bottomFound = false;
                        hasBottomLine = Boolean.FALSE; // metrics reset
                    }

                    // This third pass uses isEdgeAlignedX and getSnappedLineX. It fills the centre
                    // guide fields (centerLineStartX, bottomSnapX, snapVertical, centerLineEndY)
                    // and sets hasCenterGuide.
                    if (currentSticker != null && stickerMatrix != null && currentBoundPoints != null && currentStickerBoundPoints.length > 0 && currentBoundPoints.length > 0) {

                        // get the each bound point location
                        float leftTopPointX = currentStickerBoundPoints[0];
                        float rightTopPointX = currentStickerBoundPoints[1 * 2];
                        float leftBottomPointX = currentStickerBoundPoints[2 * 2];
                        float rightBottomPointX = currentStickerBoundPoints[3 * 2];

                        // get the matrix metrics and transform elements
                        float[] matrixValues = new float[16];
                        stickerMatrix.getValues(matrixValues);
                        float leftTopScaleX = (float) Math.sqrt(Math.pow(matrixValues[0], 2) + Math.pow(matrixValues[1], 2));
                        float leftBottomScaleX = (float) Math.sqrt(Math.pow(matrixValues[3], 2) + Math.pow(matrixValues[4], 2));
                        float transX = getMatrixTranslateX(stickerMatrix);
                        float transY = getMatrixTranslateY(stickerMatrix);
                        float width = currentSticker.getWidth();
                        float imgScaledWidth = width * currentSticker.getCurrentScaleX();
                        float height = currentSticker.getHeight();
                        float imgScaledHeight = height * currentSticker.getCurrentScaleY();
                        float currentAngle = currentSticker.getCurrentAngle();

                        if (isNearStickerEdge(Math.round(leftTopPointX), currentBoundPoints, sticker)) {
                            snapVertical = 0; // metrics reset
                            centerLineEndY = 0; // metrics reset
                            float minBound = getMinYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = getMaxYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (snapVertical == 0) {
                                snapVertical = minBound;
                            } else if (snapVertical > minBound) {
                                snapVertical = minBound;
                            }
                            if (centerLineEndY == 0) {
                                centerLineEndY = maxBound;
                            } else if (centerLineEndY < maxBound) {
                                centerLineEndY = maxBound;
                            }

                            // The snap target here comes from getSnappedLineX, not getSnappedEdge,
                            // so this pass can line up to a different line on the same sticker.
                            float snapValueX = getSnapRight(sticker, Math.round(leftTopPointX));
                            centerLineStartX = snapValueX;
                            bottomSnapX = snapValueX;
                            hasCenterLine = Boolean.TRUE;
                            hasCenterGuide = true;
                            if (snapEnabled) {
                                if (transX >= snapValueX - snapThr && transX <= snapThr + snapValueX) {
                                    stickerMatrix.setTranslate(snapValueX, transY);
                                    stickerMatrix.postRotate(currentAngle, snapValueX, transY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, snapValueX, transY);
                                }
                            }
                        } else if (isNearStickerEdge(Math.round(rightTopPointX), currentBoundPoints, sticker)) {
                            snapVertical = 0; // metrics reset
                            centerLineEndY = 0; // metrics reset
                            float minBound = getMinYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = getMaxYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (snapVertical == 0) {
                                snapVertical = minBound;
                            } else if (snapVertical > minBound) {
                                snapVertical = minBound;
                            }
                            if (centerLineEndY == 0) {
                                centerLineEndY = maxBound;
                            } else if (centerLineEndY < maxBound) {
                                centerLineEndY = maxBound;
                            }

                            float snapValueX = getSnapRight(sticker, Math.round(rightTopPointX));
                            centerLineStartX = snapValueX;
                            bottomSnapX = snapValueX;
                            hasCenterLine = Boolean.TRUE;
                            hasCenterGuide = true;
                            if (snapEnabled) {
                                // The order is the reverse of the first pass: the right side
                                // (translation plus width) is tried before the left side.
                                float rightEdge = transX + imgScaledWidth;
                                float snapMin = snapValueX - snapThr;
                                if (rightEdge >= snapMin && rightEdge <= snapValueX + snapThr) {
                                    float snappedX = snapValueX - imgScaledWidth;
                                    stickerMatrix.setTranslate(snappedX, transY);
                                    stickerMatrix.postRotate(currentAngle, snappedX, transY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, snappedX, transY);
                                } else {
                                    float leftEdge = transX - imgScaledWidth;
                                    if (leftEdge >= snapMin && leftEdge <= snapThr + snapValueX) {
                                        float snappedX = snapValueX + imgScaledWidth;
                                        stickerMatrix.setTranslate(snappedX, transY);
                                        stickerMatrix.postRotate(currentAngle, snappedX, transY);
                                        stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, snappedX, transY);
                                    }
                                }
                            }
                        } else if (isNearStickerEdge(Math.round(leftBottomPointX), currentBoundPoints, sticker)) {
                            snapVertical = 0; // metrics reset
                            centerLineEndY = 0; // metrics reset
                            float minBound = getMinYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = getMaxYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (snapVertical == 0) {
                                snapVertical = minBound;
                            } else if (snapVertical > minBound) {
                                snapVertical = minBound;
                            }
                            if (centerLineEndY == 0) {
                                centerLineEndY = maxBound;
                            } else if (centerLineEndY < maxBound) {
                                centerLineEndY = maxBound;
                            }

                            float snapValueX = getSnapRight(sticker, Math.round(leftBottomPointX));
                            centerLineStartX = snapValueX;
                            bottomSnapX = snapValueX;
                            hasCenterLine = Boolean.TRUE;
                            hasCenterGuide = true;
                            if (snapEnabled) {
                                // The left-bottom corner again uses the scaled height, with the
                                // right side tried first.
                                float rightEdge = transX + imgScaledHeight;
                                float snapMin = snapValueX - snapThr;
                                if (rightEdge >= snapMin && rightEdge <= snapValueX + snapThr) {
                                    float snappedX = snapValueX - imgScaledHeight;
                                    stickerMatrix.setTranslate(snappedX, transY);
                                    stickerMatrix.postRotate(currentAngle, snappedX, transY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, snappedX, transY);
                                } else {
                                    float leftEdge = transX - imgScaledHeight;
                                    if (leftEdge >= snapMin && leftEdge <= snapThr + snapValueX) {
                                        float snappedX = snapValueX + imgScaledHeight;
                                        stickerMatrix.setTranslate(snappedX, transY);
                                        stickerMatrix.postRotate(currentAngle, snappedX, transY);
                                        stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, snappedX, transY);
                                    }
                                }
                            }
                        } else if (!hasCenterGuide) {
                            // Reset the found mapped points of snap line of other stickers for guide line
                            centerLineStartX = 0; // metrics reset
                            snapVertical = 0; // metrics reset
                            bottomSnapX = 0; // metrics reset
                            centerLineEndY = 0; // metrics reset
                            hasCenterLine = Boolean.FALSE; // metrics reset
                        }

                    } else {
                        centerLineStartX = 0; // metrics reset
                        snapVertical = 0; // metrics reset
                        bottomSnapX = 0; // metrics reset
                        centerLineEndY = 0; // metrics reset
                        // Clearing hasCenterGuide here lets later stickers reset the centre line.
                        hasCenterGuide = false;
                        hasCenterLine = Boolean.FALSE; // metrics reset
                    }

                    // This fourth pass uses isPointOnSticker and getSnappedLineY. It fills
                    // cornerX1, cornerY1, cornerX2 and bottomEdgeHandle and sets hasSnapped.
                    if (currentSticker != null && stickerMatrix != null && currentBoundPoints != null && currentStickerBoundPoints.length > 0 && currentBoundPoints.length > 0) {

                        // get the each bound point location
                        float leftTopPointY = currentStickerBoundPoints[1];
                        float rightTopPointY = currentStickerBoundPoints[3];
                        float leftBottomPointY = currentStickerBoundPoints[(2 * 2) + 1];
                        float rightBottomPointY = currentStickerBoundPoints[(3 * 2) + 1];

                        // get the matrix metrics and transform elements
                        float[] matrixValues = new float[16];
                        stickerMatrix.getValues(matrixValues);
                        float leftTopScaleX = (float) Math.sqrt(Math.pow(matrixValues[0], 2) + Math.pow(matrixValues[1], 2));
                        float leftBottomScaleX = (float) Math.sqrt(Math.pow(matrixValues[3], 2) + Math.pow(matrixValues[4], 2));
                        float transX = getMatrixTranslateX(stickerMatrix);
                        float transY = getMatrixTranslateY(stickerMatrix);
                        float width = currentSticker.getWidth();
                        float imgScaledWidth = width * currentSticker.getCurrentScaleX();
                        float height = currentSticker.getHeight();
                        float imgScaledHeight = height * currentSticker.getCurrentScaleY();
                        float currentAngle = currentSticker.getCurrentAngle();

                        if (isPointOnSticker(Math.round(leftTopPointY), currentBoundPoints, sticker)) {
                            cornerX1 = 0; // metrics reset
                            cornerY1 = 0; // metrics reset
                            float minBound = minBoundCorner(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = getMaxXUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (cornerX1 == 0) {
                                cornerX1 = minBound;
                            } else if (cornerX1 > minBound) {
                                cornerX1 = minBound;
                            }
                            if (cornerY1 == 0) {
                                cornerY1 = maxBound;
                            } else if (cornerY1 < maxBound) {
                                cornerY1 = maxBound;
                            }

                            // cornerX2 and bottomEdgeHandle both receive the snapped y, despite
                            // their names.
                            float snapValueY = findSnapEdge(sticker, Math.round(leftTopPointY));
                            cornerX2 = snapValueY;
                            bottomEdgeHandle = snapValueY;
                            hasLeftLine = Boolean.TRUE;
                            hasSnapped = true;
                            if (snapEnabled) {
                                // Only the y translation moves, and it is rebuilt around (transX,
                                // snapValueY) so the angle and scale are kept.
                                if (transY >= snapValueY - snapThr && transY <= snapThr + snapValueY) {
                                    stickerMatrix.setTranslate(transX, snapValueY);
                                    stickerMatrix.postRotate(currentAngle, transX, snapValueY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, transX, snapValueY);
                                }
                            }
                        } else if (isPointOnSticker(Math.round(rightTopPointY), currentBoundPoints, sticker)) {
                            cornerX1 = 0; // metrics reset
                            cornerY1 = 0; // metrics reset
                            float minBound = minBoundCorner(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = getMaxXUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (cornerX1 == 0) {
                                cornerX1 = minBound;
                            } else if (cornerX1 > minBound) {
                                cornerX1 = minBound;
                            }
                            if (cornerY1 == 0) {
                                cornerY1 = maxBound;
                            } else if (cornerY1 < maxBound) {
                                cornerY1 = maxBound;
                            }

                            float snapValueY = findSnapEdge(sticker, Math.round(rightTopPointY));
                            cornerX2 = snapValueY;
                            bottomEdgeHandle = snapValueY;
                            hasLeftLine = Boolean.TRUE;
                            hasSnapped = true;
                            if (snapEnabled) {
                                // The right-top corner is offset by the scaled width, with the top
                                // side tried first.
                                float topEdge = transY - imgScaledWidth;
                                float snapMin = snapValueY - snapThr;
                                if (topEdge >= snapMin && topEdge <= snapValueY + snapThr) {
                                    float snappedY = snapValueY + imgScaledWidth;
                                    stickerMatrix.setTranslate(transX, snappedY);
                                    stickerMatrix.postRotate(currentAngle, transX, snappedY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, transX, snappedY);
                                } else {
                                    float bottomEdge = transY + imgScaledWidth;
                                    if (bottomEdge >= snapMin && bottomEdge <= snapThr + snapValueY) {
                                        float snappedY = snapValueY - imgScaledWidth;
                                        stickerMatrix.setTranslate(transX, snappedY);
                                        stickerMatrix.postRotate(currentAngle, transX, snappedY);
                                        stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, transX, snappedY);
                                    }
                                }
                            }
                        } else if (isPointOnSticker(Math.round(leftBottomPointY), currentBoundPoints, sticker)) {
                            cornerX1 = 0; // metrics reset
                            cornerY1 = 0; // metrics reset
                            float minBound = minBoundCorner(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = getMaxXUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (cornerX1 == 0) {
                                cornerX1 = minBound;
                            } else if (cornerX1 > minBound) {
                                cornerX1 = minBound;
                            }
                            if (cornerY1 == 0) {
                                cornerY1 = maxBound;
                            } else if (cornerY1 < maxBound) {
                                cornerY1 = maxBound;
                            }

                            float snapValueY = findSnapEdge(sticker, Math.round(leftBottomPointY));
                            cornerX2 = snapValueY;
                            bottomEdgeHandle = snapValueY;
                            hasLeftLine = Boolean.TRUE;
                            hasSnapped = true;
                            if (snapEnabled) {
                                // The left-bottom corner is offset by the scaled height.
                                float topEdge = transY - imgScaledHeight;
                                float snapMin = snapValueY - snapThr;
                                if (topEdge >= snapMin && topEdge <= snapValueY + snapThr) {
                                    float snappedY = snapValueY + imgScaledHeight;
                                    stickerMatrix.setTranslate(transX, snappedY);
                                    stickerMatrix.postRotate(currentAngle, transX, snappedY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, transX, snappedY);
                                } else {
                                    float bottomEdge = transY + imgScaledHeight;
                                    if (bottomEdge >= snapMin && bottomEdge <= snapThr + snapValueY) {
                                        float snappedY = snapValueY - imgScaledHeight;
                                        stickerMatrix.setTranslate(transX, snappedY);
                                        stickerMatrix.postRotate(currentAngle, transX, snappedY);
                                        stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, transX, snappedY);
                                    }
                                }
                            }
                        } else if (!isPointOnSticker(Math.round(rightBottomPointY), currentBoundPoints, sticker) && !hasSnapped) {
                            // Reset the found mapped points of snap line of other stickers for guide line
                            cornerX1 = 0; // metrics reset
                            cornerX2 = 0; // metrics reset
                            cornerY1 = 0; // metrics reset
                            bottomEdgeHandle = 0; // metrics reset
                            hasLeftLine = Boolean.FALSE; // metrics reset
                        }

                    } else {
                        cornerX1 = 0; // metrics reset
                        cornerX2 = 0; // metrics reset
                        cornerY1 = 0; // metrics reset
                        bottomEdgeHandle = 0; // metrics reset
                        // hasSnapped is cleared so later stickers can reset these fields.
                        hasSnapped = false;
                        hasLeftLine = Boolean.FALSE; // metrics reset
                    }

                    // These two calls run for every visible sticker after the four passes, so they
                    // see stickerMatrix as the passes above left it.
                    snapHorizontally(currentStickerBoundPoints, currentBoundPoints, sticker);
                    snapVertically(currentStickerBoundPoints, currentBoundPoints, sticker);
                }
            }
        }

        // After the stickers, the same input points are checked against each non-null overlay view
        // from the editor reference. Views are skipped when no sticker is selected.
        if (getEditorReference() != null && getEditorReference().overlayViews != null && getEditorReference().overlayViews.size() > 0) {
            getEditorReference().overlayViews.size();
            for (View oView : getEditorReference().overlayViews) {
                if (oView != null) {
                    mapViewPoints(oView);
                    if (currentSticker != null) {
                        // The view's corners are mapped into the same coordinate space as the
                        // sticker points before they are compared.
                        float[] currentBoundPoints = mapViewPoints(oView);
                        Arrays.toString(currentBoundPoints);
                        Arrays.toString(currentStickerBoundPoints);
                        // The six view checks run in this order on the same input array.
                        // Reordering them changes which one writes the matrix and guide fields
                        // last.
                        snapToGuides(currentStickerBoundPoints, currentBoundPoints, oView);
                        alignToGuides(currentStickerBoundPoints, currentBoundPoints, oView);
                        updateMatrixSnap(currentStickerBoundPoints, currentBoundPoints, oView);
                        applySnap(currentStickerBoundPoints, currentBoundPoints, oView);
                        applyHorizontalSnap(currentStickerBoundPoints, currentBoundPoints, oView);
                        applyVerticalSnap(currentStickerBoundPoints, currentBoundPoints, oView);
                    }
                }
            }
        }
    }


    /**
     * Records scaleX and scaleY as the base size that getScaleX and getScaleY divide by, then adds
     * the sticker. If the view is not laid out yet, the add is posted so it runs once the width
     * and height are known.
     */
    public final void drawStickerWhenLaidOut(final DrawableSticker sticker, StickerJson stickerData, int width, float x, float y, float scaleX, float scaleY, float rotation, final double angle, boolean isImported) {
        // This must run before any getScaleX or getScaleY call, because both divide by these
        // fields.
        baseWidth2 = scaleX;
        baseHeight2 = scaleY;
        WeakHashMap viewMap = ViewHelper.viewMap;
        if (isLaidOut() && !getRootView().isLayoutRequested()) {
            addSticker(sticker, stickerData, width, x, y, scaleX, scaleY, angle);
        } else {
            // Defer until the view has been laid out, also while the window is to lay it out again (a
            // reopened page is sized after its first layout), so its size is known
            post(new StickerUpdateTask2(this, sticker, stickerData, width, x, y, scaleX, scaleY, rotation, angle, isImported, 1));
        }
    }

    // Captures the sticker's current state as a StickerJson
    public final StickerJson toStickerData(Sticker stickerView) {
        StickerJson stickerData = new StickerJson();
        // Shows the sticker while its state is read. Visibility is restored from isStickerVisible
        // at the end of the method.
        if (stickerView instanceof DrawableSticker) {
            ((DrawableSticker) stickerView).showSticker();
        }
        stickerData.setId(stickerView.getId());
        stickerData.setStickerIndex(stickerView.getIndex());
        stickerData.setStickerType(stickerView.getStickerType());
        if (stickerView.isStickerStrokeEnable() != null && stickerView.isStickerStrokeEnable()) {
            // With stroke enabled, the stroke offset is removed from the mapped corner before
            // scaling. The stroke-specific size is stored instead of the plain width and height.
            stickerData.setXPos((stickerView.getMappedBoundPoints()[0] - getStickerOffset(stickerView)[0]) / (getScaleX()));
            stickerData.setYPos((stickerView.getMappedBoundPoints()[1] - getStickerOffset(stickerView)[1]) / (getScaleY()));
            stickerData.setWidth(getStickerSize(stickerView)[0]);
            stickerData.setHeight(getStickerSize(stickerView)[1]);
        } else {
            stickerData.setXPos(stickerView.getMappedBoundPoints()[0] / (getScaleX()));
            stickerData.setYPos(stickerView.getMappedBoundPoints()[1] / (getScaleY()));
            if (stickerView.isDrawingSticker()) {
                // Drawing stickers store their current size converted back to base units. Other
                // stickers keep their raw width and height.
                stickerData.setWidth(stickerView.getCurrentWidth() / (getScaleX()));
                stickerData.setHeight(stickerView.getCurrentHeight() / (getScaleY()));
            } else {
                stickerData.setWidth((float) stickerView.getWidth());
                stickerData.setHeight((float) stickerView.getHeight());
            }
        }

        stickerData.setStickerImage(stickerView.getUrl());
        stickerData.setIsFree(stickerView.getIsFree());
        stickerData.setStickerVisible(stickerView.isStickerVisible());
        stickerData.setStickerLock(stickerView.isStickerLock());
        stickerData.setDrawingSticker(stickerView.isDrawingSticker());
        // A color of -2 is saved as an empty string rather than a hex value.
        stickerData.setColor(stickerView.getColor() == -2 ? "" : AppUtils.formatColorHex(stickerView.getColor()));
        stickerData.setStickerColorChange(stickerView.isStickerColorChange());
        stickerData.setStickerMaskColor(stickerView.getStickerMaskColor() == -2 ? "" : AppUtils.formatColorHex(stickerView.getStickerMaskColor()));
        stickerData.setStickerMaskObGradientColor(stickerView.getStickerMaskObGradientColor());
        stickerData.setStickerMaskPattern(stickerView.getStickerMaskPattern());
        stickerData.setStickerMaskPatternType(stickerView.getStickerMaskPatternType());
        stickerData.setStickerMaskEffect(stickerView.getStickerMaskEffect());
        // Only DrawableSticker and TextSticker carry opacity; any other type is saved as 100.
        stickerData.setOpacity(stickerView instanceof DrawableSticker ?
                (int) ((DrawableSticker) stickerView).getOpacity() :
                stickerView instanceof TextSticker ?
                        (int) ((TextSticker) stickerView).getOpacity() : 100);

        stickerData.setReEdited(true);
        // A NaN rotation is saved as 0 so the stored angle is always a number.
        stickerData.setXAngle(Double.isNaN(stickerView.getXrotate()) ? 0.0 : (double) stickerView.getXrotate());
        stickerData.setYAngle(Double.isNaN(stickerView.getYrotate()) ? 0.0 : (double) stickerView.getYrotate());
        stickerData.setIsFlipHorizontal(stickerView.isStickerFlipHorizontally());
        stickerData.setIsFlipVertical(stickerView.isStickerFlipVertically());
        stickerData.setShadowEnable(stickerView.isShadowEnable());
        stickerData.setShadowRadius(stickerView.getStickerShadowBlurRadius());
        // The shadow offset is converted to base units only when there is no 3D rotation and the
        // shadow is off. For example, dx 10 with sticker scale 2 and view scale 0.5 is saved as
        // 40. Otherwise dx is stored unchanged.
        if (stickerData.getXAngle() == 0.0 && stickerData.getYAngle() == 0.0 && !stickerData.getShadowEnable()) {
            stickerData.setShadowWidth(stickerView.getStickerShadowDx() * (stickerView.getCurrentScaleX()) / getScaleX());
        } else {
            stickerData.setShadowWidth(stickerView.getStickerShadowDx());
        }

        if (stickerData.getXAngle() == 0.0 && stickerData.getYAngle() == 0.0 && !stickerData.getShadowEnable()) {
            stickerData.setShadowHeight(stickerView.getStickerShadowDy() * (stickerView.getCurrentScaleY()) / getScaleY());
        } else {
            stickerData.setShadowHeight(stickerView.getStickerShadowDy());
        }
        // %08x prints the ARGB int as eight hex digits. A negative int appears in its
        // two's-complement form, so -16777216 becomes #ff000000.
        stickerData.setShadowColor(String.format("#%08x", (stickerView.getStickerShadowColor() & 0xffffffff)));
        stickerData.setShadowOpacity(stickerView.getStickerShadowOpacity());
        stickerData.setStrokeEnable(stickerView.isStickerStrokeEnable());
        stickerData.setStrokeOpacity(stickerView.getStickerStrokeOpacity());
        stickerData.setStrokeColor(String.format("#%08x", (stickerView.getStickerStrokeColor() & 0xffffffff)));
        stickerData.setStrokeWidth(stickerView.getStickerStrokeSize());
        stickerData.setStrokeGlow(stickerView.getStickerStrokeGlow());
        stickerData.setFilterName(stickerView.getStickerFilterName());
        stickerData.setFilterValue(stickerView.getStickerFilterValue());
        stickerData.setBrightness(stickerView.getStickerBrightnessChange());
        stickerData.setContrast(stickerView.getStickerContrastChange());
        stickerData.setExposure(stickerView.getStickerExposureChange());
        stickerData.setSaturation(stickerView.getStickerSaturartionChange());
        stickerData.setWarmth(stickerView.getStickerWarmthChange());
        stickerData.setSharpness(stickerView.getStickerSharpnessChange());
        stickerData.setHighlights(stickerView.getStickerHighlightChange());
        stickerData.setVignette(stickerView.getStickerVignetteChange());
        stickerData.setBlurValue(stickerView.getStickerBlurChange());
        stickerData.setMaskImage(stickerView.getMaskImage());
        stickerData.setBlendFilter(stickerView.getStickerBlendFilter());

        double currentAngle = stickerView.getCurrentAngle();
        stickerData.setAngle(Double.isNaN(currentAngle) ? 0.0 : currentAngle);
        // Holds the nine entries of the sticker's 3x3 matrix. For types other than DrawableSticker
        // and TextSticker, it stays all zeros.
        float[] values = new float[9];
        if (stickerView instanceof DrawableSticker) {
            ((DrawableSticker) stickerView).getMatrix().getValues(values);

        } else if (stickerView instanceof TextSticker) {
            ((TextSticker) stickerView).getMatrix().getValues(values);
        }
        stickerData.setValues(values);
        stickerData.setLinkAdded(stickerView.isStickerLinkAdded());
        stickerData.setLinkJson(buildStickerLink(stickerView));

        stickerData.toString();
        // Puts visibility back to the sticker's own flag, undoing the forced show at the start.
        if (stickerView instanceof DrawableSticker) {
            if (stickerView.isStickerVisible()) {
                ((DrawableSticker) stickerView).showSticker();
            } else {
                ((DrawableSticker) stickerView).hideSticker();
            }
        }
        return stickerData;
    }



    public Sticker getCurrentSticker() {
        return this.currentSticker;
    }

    /**
     * Anchors a text alignment drag at the touch coordinate: maxScale - lastRotation (the part of
     * the text width beyond the split) is kept, so the split does not jump on touch down.
     */
    public final void applyTouchPosition(float position) {
        float offset = this.maxScale - this.lastRotation;
        this.maxScale = position + offset;
        this.lastRotation = position;
    }

    public StickerEventListener getOnStickerOperationListener() {
        return this.stickerListener;
    }

    public int getStickerCount() {
        return this.stickers.size();
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it affect this view.
     */
    public List<Sticker> getAllSticker() {
        ArrayList list = this.stickers;
        list.size();
        return list;
    }

    public StickerEditFragment getEditorReference() {
        return editFragment;
    }


    @Override
    public float getScaleX() {
        // Ratio of the current width to the base width set in drawStickerWhenLaidOut. For example,
        // 1080 / 540 gives 2.
        return (float) getWidth() / baseWidth2;
    }

    @Override
    public float getScaleY() {
        return (float) getHeight() / baseHeight2;
    }

    public List<StickerIcon> getIcons() {
        return this.icons;
    }

    public int getMinClickDelayTime() {
        return this.clickDelay;
    }

    public String getRandomColor() {
        Random random = new Random();
        // split("") gives one single-character string per hex digit, 16 entries indexed 0 to 15.
        String[] digits = "0123456789ABCDEF".split("");
        String color = "#";

        for (int i = 0; i < 6; i++) {
            // Math.round(nextFloat * 15) yields 0 to 15. The end digits 0 and F each get half the
            // share of the others, because only half a rounding interval maps to them.
            color = ListUtils.newBuilder(color).append(digits[Math.round(random.nextFloat() * 15.0F)]).toString();
        }

        return color;
    }

    public float getCurrentZoom() {
        return currentZoom;
    }


    // Compares the given points of the current sticker with every other visible sticker
    // and records which alignment guides are hit and where they are drawn.
    public final void updateTouchState(float[] sticker) {
        // An empty list or an out-of-range array returns before the flags below are cleared, so
        // guides from the previous call stay set and stay drawn.
        if (stickers == null || !(stickers.size() > 0) || !(sticker.length > 0) || !(sticker.length <= 16))
            return;
        // The six has* flags are cleared once per call, not once per sticker. This lets a guide
        // found against an earlier sticker survive later stickers that miss, because each miss
        // branch checks the flag before clearing the line fields.
        hasGuideX = false;
        hasCenterGuide = false;
        hasGuide = false;
        hasTopGuide = false;
        hasDiagonalGuide = false;
        hasCornerGuide = false;

        // Stickers are visited in list order and each one may overwrite the line fields. When
        // several stickers match, the last matching sticker decides where a guide is drawn.
        for (Sticker sticker1 : stickers) {
            if (!(sticker1 != null && sticker1.isStickerVisible()))
                continue;
            // The dragged sticker is never compared with itself. If currentSticker is null, every
            // sticker is skipped and only the flag reset above takes effect.
            if (currentSticker == null || currentSticker == sticker1)
                continue;

            if (sticker1.getMappedBoundPoints() != null) {
                final float[] newBoundPoints = sticker1.getMappedBoundPoints();
                // currentSticker and newBoundPoints are already non-null here, so this else branch
                // runs only when stickerMatrix is null or the bound array is empty. That branch
                // also clears hasGuideX, which drops a hit from an earlier sticker.
                if (!(currentSticker == null || stickerMatrix == null || newBoundPoints == null
                        || !(sticker.length > 0) || !(newBoundPoints.length > 0))) {
                    // This check reads only even indices 0, 2, 4 and 6 of the point array. The
                    // second check reads odd indices 1, 3, 5 and 7.
                    final float stickerLeftX = sticker[0];
                    final float stickerRightX = sticker[2];
                    final float stickerTopY = sticker[4];
                    final float stickerBottomY = sticker[6];

                    // The points are rounded to whole pixels before the hit test. The first point
                    // that hits wins, and later points are not tested for this sticker.
                    if (isPointInsideSticker(Math.round(stickerLeftX), newBoundPoints, sticker1)) {
                        // The field is zeroed so the ternary on the next lines always takes the
                        // fresh bound. Zero works as an "unset" marker, so the min/max merge never
                        // keeps an older value. For example, with minBoundY 40 and maxBoundY 220,
                        // the line spans 40 to 220.
                        minLeftX = 0;
                        initialAngle = 0;
                        float minBoundY = getMinYUnchecked(sticker, newBoundPoints);
                        float maxBoundY = getMaxYUnchecked(sticker, newBoundPoints);
                        minLeftX = (minLeftX == 0) ? minBoundY : (minLeftX > minBoundY) ? minBoundY : minLeftX;
                        initialAngle = (initialAngle == 0) ? maxBoundY : (initialAngle < maxBoundY) ? maxBoundY : initialAngle;
                        // Both fields get the same snapped coordinate, so the guide's start and
                        // end share one position on this axis.
                        downX2 = downY2 = getSnappedEdge(sticker1, Math.round(stickerLeftX));
                        enabledFlag = Boolean.TRUE;
                        hasGuideX = true;
                    } else if (isPointInsideSticker(Math.round(stickerRightX), newBoundPoints, sticker1)) {
                        minLeftX = 0;
                        initialAngle = 0;
                        float minBoundY = getMinYUnchecked(sticker, newBoundPoints);
                        float maxBoundY = getMaxYUnchecked(sticker, newBoundPoints);
                        minLeftX = (minLeftX == 0) ? minBoundY : (minLeftX > minBoundY) ? minBoundY : minLeftX;
                        initialAngle = (initialAngle == 0) ? maxBoundY : (initialAngle < maxBoundY) ? maxBoundY : initialAngle;
                        downX2 = downY2 = getSnappedEdge(sticker1, Math.round(stickerRightX));
                        enabledFlag = Boolean.TRUE;
                        hasGuideX = true;
                    } else if (isPointInsideSticker(Math.round(stickerTopY), newBoundPoints, sticker1)) {
                        minLeftX = 0;
                        initialAngle = 0;
                        float minBoundY = getMinYUnchecked(sticker, newBoundPoints);
                        float maxBoundY = getMaxYUnchecked(sticker, newBoundPoints);
                        minLeftX = (minLeftX == 0) ? minBoundY : (minLeftX > minBoundY) ? minBoundY : minLeftX;
                        initialAngle = (initialAngle == 0) ? maxBoundY : (initialAngle < maxBoundY) ? maxBoundY : initialAngle;
                        downX2 = downY2 = getSnappedEdge(sticker1, Math.round(stickerTopY));
                        enabledFlag = Boolean.TRUE;
                        hasGuideX = true;
                    } else if (!isPointInsideSticker(Math.round(stickerBottomY), newBoundPoints, sticker1)) {
                        if (!hasGuideX) {
                            minLeftX = 0;
                            initialAngle = 0;
                            downY2 = 0;
                            downX2 = 0;
                            enabledFlag = Boolean.FALSE;
                        }
                    }
                } else {
                    minLeftX = 0;
                    initialAngle = 0;
                    downY2 = 0;
                    downX2 = 0;
                    hasGuideX = false;
                    enabledFlag = Boolean.FALSE;
                }

                // This check uses isTouchOnSticker with odd indices and X-style bounds from
                // minBoundCorner and maxBoundXUnchecked. Its result goes to the bottom-line fields
                // and hasGuide.
                if (!(currentSticker == null || stickerMatrix == null || newBoundPoints == null
                        || !(sticker.length > 0) || !(newBoundPoints.length > 0))) {
                    final float stickerLeftX = sticker[1];
                    final float stickerRightX = sticker[3];
                    final float stickerTopY = sticker[5];
                    final float stickerBottomY = sticker[7];

                    if (isTouchOnSticker(Math.round(stickerLeftX), newBoundPoints, sticker1)) {
                        // This is zeroed for the same reason as above, so the ternary always picks
                        // minBoundX and maxBoundX.
                        bottomLineStartX = 0;
                        baseScale = 0;
                        float minBoundX = minBoundCorner(sticker, newBoundPoints);
                        float maxBoundX = getMaxXUnchecked(sticker, newBoundPoints);
                        bottomLineStartX = (bottomLineStartX == 0) ? minBoundX : (bottomLineStartX > minBoundX) ? minBoundX : bottomLineStartX;
                        baseScale = (baseScale == 0) ? maxBoundX : (baseScale < maxBoundX) ? maxBoundX : baseScale;
                        // bottomHandle and bottomLineStartY always hold the same value after a
                        // hit.
                        bottomHandle = bottomLineStartY = getSnapTop(sticker1, Math.round(stickerLeftX));
                        hasBottomLine = Boolean.TRUE;
                        hasGuide = true;
                    } else if (isTouchOnSticker(Math.round(stickerRightX), newBoundPoints, sticker1)) {
                        bottomLineStartX = 0;
                        baseScale = 0;
                        float minBoundX = minBoundCorner(sticker, newBoundPoints);
                        float maxBoundX = getMaxXUnchecked(sticker, newBoundPoints);
                        bottomLineStartX = (bottomLineStartX == 0) ? minBoundX : (bottomLineStartX > minBoundX) ? minBoundX : bottomLineStartX;
                        baseScale = (baseScale == 0) ? maxBoundX : (baseScale < maxBoundX) ? maxBoundX : baseScale;
                        bottomHandle = bottomLineStartY = getSnapTop(sticker1, Math.round(stickerRightX));
                        hasBottomLine = Boolean.TRUE;
                        hasGuide = true;
                    } else if (isTouchOnSticker(Math.round(stickerTopY), newBoundPoints, sticker1)) {
                        bottomLineStartX = 0;
                        baseScale = 0;
                        float minBoundX = minBoundCorner(sticker, newBoundPoints);
                        float maxBoundX = getMaxXUnchecked(sticker, newBoundPoints);
                        bottomLineStartX = (bottomLineStartX == 0) ? minBoundX : (bottomLineStartX > minBoundX) ? minBoundX : bottomLineStartX;
                        baseScale = (baseScale == 0) ? maxBoundX : (baseScale < maxBoundX) ? maxBoundX : baseScale;
                        bottomHandle = bottomLineStartY = getSnapTop(sticker1, Math.round(stickerTopY));
                        hasBottomLine = Boolean.TRUE;
                        hasGuide = true;
                    } else if (!isTouchOnSticker(Math.round(stickerBottomY), newBoundPoints, sticker1)) {
                        if (!hasGuide) {
                            bottomLineStartX = 0;
                            bottomLineStartY = 0;
                            baseScale = 0;
                            bottomHandle = 0;
                            hasBottomLine = Boolean.FALSE;
                        }
                    }
                } else {
                    bottomLineStartX = 0;
                    bottomLineStartY = 0;
                    baseScale = 0;
                    bottomHandle = 0;
                    hasGuide = false;
                    hasBottomLine = Boolean.FALSE;
                }


                // This check again uses even indices, tested with isNearStickerEdgeY. Its result
                // goes to the center-line fields and hasCenterGuide.
                if (!(currentSticker == null || stickerMatrix == null || newBoundPoints == null
                        || !(sticker.length > 0) || !(newBoundPoints.length > 0))) {
                    final float stickerLeftX = sticker[0];
                    final float stickerRightX = sticker[2];
                    final float stickerTopY = sticker[4];
                    final float stickerBottomY = sticker[6];

                    if (isNearStickerEdge(Math.round(stickerLeftX), newBoundPoints, sticker1)) {
                        snapVertical = 0;
                        centerLineEndY = 0;
                        float minBoundY = getMinYUnchecked(sticker, newBoundPoints);
                        float maxBoundY = getMaxYUnchecked(sticker, newBoundPoints);
                        snapVertical = (snapVertical == 0) ? minBoundY : (snapVertical > minBoundY) ? minBoundY : snapVertical;
                        centerLineEndY = (centerLineEndY == 0) ? maxBoundY : (centerLineEndY < maxBoundY) ? maxBoundY : centerLineEndY;
                        // bottomSnapX and centerLineStartX always share the snapped value after a
                        // hit.
                        bottomSnapX = centerLineStartX = getSnapRight(sticker1, Math.round(stickerLeftX));
                        hasCenterLine = Boolean.TRUE;
                        hasCenterGuide = true;
                    } else if (isNearStickerEdge(Math.round(stickerRightX), newBoundPoints, sticker1)) {
                        snapVertical = 0;
                        centerLineEndY = 0;
                        float minBoundY = getMinYUnchecked(sticker, newBoundPoints);
                        float maxBoundY = getMaxYUnchecked(sticker, newBoundPoints);
                        snapVertical = (snapVertical == 0) ? minBoundY : (snapVertical > minBoundY) ? minBoundY : snapVertical;
                        centerLineEndY = (centerLineEndY == 0) ? maxBoundY : (centerLineEndY < maxBoundY) ? maxBoundY : centerLineEndY;
                        bottomSnapX = centerLineStartX = getSnapRight(sticker1, Math.round(stickerRightX));
                        hasCenterLine = Boolean.TRUE;
                        hasCenterGuide = true;
                    } else if (isNearStickerEdge(Math.round(stickerTopY), newBoundPoints, sticker1)) {
                        snapVertical = 0;
                        centerLineEndY = 0;
                        float minBoundY = getMinYUnchecked(sticker, newBoundPoints);
                        float maxBoundY = getMaxYUnchecked(sticker, newBoundPoints);
                        snapVertical = (snapVertical == 0) ? minBoundY : (snapVertical > minBoundY) ? minBoundY : snapVertical;
                        centerLineEndY = (centerLineEndY == 0) ? maxBoundY : (centerLineEndY < maxBoundY) ? maxBoundY : centerLineEndY;
                        bottomSnapX = centerLineStartX = getSnapRight(sticker1, Math.round(stickerTopY));
                        hasCenterLine = Boolean.TRUE;
                        hasCenterGuide = true;
                    } else if (!hasCenterGuide) {
                        centerLineStartX = 0;
                        snapVertical = 0;
                        bottomSnapX = 0;
                        centerLineEndY = 0;
                        hasCenterLine = Boolean.FALSE;
                    }
                } else {
                    centerLineStartX = 0;
                    snapVertical = 0;
                    bottomSnapX = 0;
                    centerLineEndY = 0;
                    hasCenterGuide = false;
                    hasCenterLine = Boolean.FALSE;
                }


                // This check again uses odd indices, tested with findSnapEdge. Its result goes to
                // the corner fields, hasLeftLine and hasTopGuide.
                if (!(currentSticker == null || stickerMatrix == null || newBoundPoints == null
                        || !(sticker.length > 0) || !(newBoundPoints.length > 0))) {
                    final float stickerLeftX = sticker[1];
                    final float stickerRightX = sticker[3];
                    final float stickerTopY = sticker[5];
                    final float stickerBottomY = sticker[7];

                    if (isPointOnSticker(Math.round(stickerLeftX), newBoundPoints, sticker1)) {
                        cornerX1 = 0;
                        cornerY1 = 0;
                        float minBoundX = minBoundCorner(sticker, newBoundPoints);
                        float maxBoundX = getMaxXUnchecked(sticker, newBoundPoints);
                        // cornerY1 receives the max bound, not a Y value. Both fields were just
                        // zeroed, so they always take the fresh min and max.
                        cornerX1 = (cornerX1 == 0) ? minBoundX : (cornerX1 > minBoundX) ? minBoundX : cornerX1;
                        cornerY1 = (cornerY1 == 0) ? maxBoundX : (cornerY1 < maxBoundX) ? maxBoundX : cornerY1;
                        // bottomEdgeHandle and cornerX2 always share the boundary coordinate after
                        // a hit.
                        bottomEdgeHandle = cornerX2 = findSnapEdge(sticker1, Math.round(stickerLeftX));
                        hasLeftLine = Boolean.TRUE;
                        hasTopGuide = true;
                    } else if (isPointOnSticker(Math.round(stickerRightX), newBoundPoints, sticker1)) {
                        cornerX1 = 0;
                        cornerY1 = 0;
                        float minBoundX = minBoundCorner(sticker, newBoundPoints);
                        float maxBoundX = getMaxXUnchecked(sticker, newBoundPoints);
                        cornerX1 = (cornerX1 == 0) ? minBoundX : (cornerX1 > minBoundX) ? minBoundX : cornerX1;
                        cornerY1 = (cornerY1 == 0) ? maxBoundX : (cornerY1 < maxBoundX) ? maxBoundX : cornerY1;
                        bottomEdgeHandle = cornerX2 = findSnapEdge(sticker1, Math.round(stickerRightX));
                        hasLeftLine = Boolean.TRUE;
                        hasTopGuide = true;
                    } else if (isPointOnSticker(Math.round(stickerTopY), newBoundPoints, sticker1)) {
                        cornerX1 = 0;
                        cornerY1 = 0;
                        float minBoundX = minBoundCorner(sticker, newBoundPoints);
                        float maxBoundX = getMaxXUnchecked(sticker, newBoundPoints);
                        cornerX1 = (cornerX1 == 0) ? minBoundX : (cornerX1 > minBoundX) ? minBoundX : cornerX1;
                        cornerY1 = (cornerY1 == 0) ? maxBoundX : (cornerY1 < maxBoundX) ? maxBoundX : cornerY1;
                        bottomEdgeHandle = cornerX2 = findSnapEdge(sticker1, Math.round(stickerTopY));
                        hasLeftLine = Boolean.TRUE;
                        hasTopGuide = true;
                    } else if (!isPointOnSticker(Math.round(stickerBottomY), newBoundPoints, sticker1)) {
                        if (!hasTopGuide) {
                            cornerX1 = 0;
                            cornerX2 = 0;
                            cornerY1 = 0;
                            bottomEdgeHandle = 0;
                            hasLeftLine = Boolean.FALSE;
                        }
                    }
                } else {
                    cornerX1 = 0;
                    cornerX2 = 0;
                    cornerY1 = 0;
                    bottomEdgeHandle = 0;
                    hasTopGuide = false;
                    hasLeftLine = Boolean.FALSE;
                }


                // This check reads even indices 0 through 12 and uses the checked minBoundY and
                // maxBoundY rather than the unchecked variants used above.
                if (!(currentSticker == null || stickerMatrix == null || newBoundPoints == null
                        || !(sticker.length > 0) || !(newBoundPoints.length > 0))) {
                    final float sticker_0 = sticker[0];
                    final float sticker_2 = sticker[2];
                    final float sticker_4 = sticker[4];
                    final float sticker_6 = sticker[6];
                    final float sticker_8 = sticker[8];
                    final float sticker_10 = sticker[10];
                    final float sticker_12 = sticker[12];

                    // The indices are tested in order 0, 2, 4, then 8, 10, 12, and the first hit
                    // wins.
                    if (isXWithinSticker(Math.round(sticker_0), newBoundPoints, sticker1)) {
                        diagonalLineStartY = 0;
                        diagonalLineEndY = 0;
                        float minBoundY = getMinY(sticker, newBoundPoints);
                        float maxBoundY = getMaxY(sticker, newBoundPoints);
                        diagonalLineStartY = (diagonalLineStartY == 0) ? minBoundY : (diagonalLineStartY > minBoundY) ? minBoundY : diagonalLineStartY;
                        diagonalLineEndY = (diagonalLineEndY == 0) ? maxBoundY : (diagonalLineEndY < maxBoundY) ? maxBoundY : diagonalLineEndY;
                        // bottomEdgeEnd and snapX always share the snapped value after a hit.
                        bottomEdgeEnd = snapX = snapStickerX(sticker1, Math.round(sticker_0));
                        cornerHit = Boolean.TRUE;
                        hasDiagonalGuide = true;
                    } else if (isXWithinSticker(Math.round(sticker_2), newBoundPoints, sticker1)) {
                        diagonalLineStartY = 0;
                        diagonalLineEndY = 0;
                        float minBoundY = getMinY(sticker, newBoundPoints);
                        float maxBoundY = getMaxY(sticker, newBoundPoints);
                        diagonalLineStartY = (diagonalLineStartY == 0) ? minBoundY : (diagonalLineStartY > minBoundY) ? minBoundY : diagonalLineStartY;
                        diagonalLineEndY = (diagonalLineEndY == 0) ? maxBoundY : (diagonalLineEndY < maxBoundY) ? maxBoundY : diagonalLineEndY;
                        bottomEdgeEnd = snapX = snapStickerX(sticker1, Math.round(sticker_2));
                        cornerHit = Boolean.TRUE;
                        hasDiagonalGuide = true;
                    } else if (isXWithinSticker(Math.round(sticker_4), newBoundPoints, sticker1)) {
                        diagonalLineStartY = 0;
                        diagonalLineEndY = 0;
                        float minBoundY = getMinY(sticker, newBoundPoints);
                        float maxBoundY = getMaxY(sticker, newBoundPoints);
                        diagonalLineStartY = (diagonalLineStartY == 0) ? minBoundY : (diagonalLineStartY > minBoundY) ? minBoundY : diagonalLineStartY;
                        diagonalLineEndY = (diagonalLineEndY == 0) ? maxBoundY : (diagonalLineEndY < maxBoundY) ? maxBoundY : diagonalLineEndY;
                        bottomEdgeEnd = snapX = snapStickerX(sticker1, Math.round(sticker_4));
                        cornerHit = Boolean.TRUE;
                        hasDiagonalGuide = true;
                    } else if (!isXWithinSticker(Math.round(sticker_6), newBoundPoints, sticker1)) {
                        if (isXWithinSticker(Math.round(sticker_8), newBoundPoints, sticker1)) {
                            diagonalLineStartY = 0;
                            diagonalLineEndY = 0;
                            float minBoundY = getMinY(sticker, newBoundPoints);
                            float maxBoundY = getMaxY(sticker, newBoundPoints);
                            diagonalLineStartY = (diagonalLineStartY == 0) ? minBoundY : (diagonalLineStartY > minBoundY) ? minBoundY : diagonalLineStartY;
                            diagonalLineEndY = (diagonalLineEndY == 0) ? maxBoundY : (diagonalLineEndY < maxBoundY) ? maxBoundY : diagonalLineEndY;
                            bottomEdgeEnd = snapX = snapStickerX(sticker1, Math.round(sticker_8));
                            cornerHit = Boolean.TRUE;
                            hasDiagonalGuide = true;
                        } else if (isXWithinSticker(Math.round(sticker_10), newBoundPoints, sticker1)) {
                            diagonalLineStartY = 0;
                            diagonalLineEndY = 0;
                            float minBoundY = getMinY(sticker, newBoundPoints);
                            float maxBoundY = getMaxY(sticker, newBoundPoints);
                            diagonalLineStartY = (diagonalLineStartY == 0) ? minBoundY : (diagonalLineStartY > minBoundY) ? minBoundY : diagonalLineStartY;
                            diagonalLineEndY = (diagonalLineEndY == 0) ? maxBoundY : (diagonalLineEndY < maxBoundY) ? maxBoundY : diagonalLineEndY;
                            bottomEdgeEnd = snapX = snapStickerX(sticker1, Math.round(sticker_10));
                            cornerHit = Boolean.TRUE;
                            hasDiagonalGuide = true;
                        } else if (!isXWithinSticker(Math.round(sticker_12), newBoundPoints, sticker1)) {
                            if (!hasDiagonalGuide) {
                                snapX = 0;
                                diagonalLineStartY = 0;
                                bottomEdgeEnd = 0;
                                diagonalLineEndY = 0;
                                cornerHit = Boolean.FALSE;
                            }
                        }
                    }
                } else {
                    snapX = 0;
                    diagonalLineStartY = 0;
                    bottomEdgeEnd = 0;
                    diagonalLineEndY = 0;
                    hasDiagonalGuide = false;
                    cornerHit = Boolean.FALSE;
                }


                // This check reads odd indices 1 through 15, but index 13 is never read. It uses
                // isNearStickerEdgeX with minBoundX and maxBoundX.
                if (!(currentSticker == null || stickerMatrix == null || newBoundPoints == null
                        || !(sticker.length > 0) || !(newBoundPoints.length > 0))) {
                    final float sticker_1 = sticker[1];
                    final float sticker_3 = sticker[3];
                    final float sticker_5 = sticker[5];
                    final float sticker_7 = sticker[7];
                    final float sticker_9 = sticker[9];
                    final float sticker_11 = sticker[11];
                    final float sticker_15 = sticker[15];

                    // This is the last check for this sticker, so each continue only skips to the
                    // next sticker. The first index that hits ends the checks for this sticker.
                    if (isNearStickerHorizontalEdge(Math.round(sticker_1), newBoundPoints, sticker1)) {
                        centerX1 = 0;
                        centerY1 = 0;
                        float minBoundX = getMinX(sticker, newBoundPoints);
                        float maxBoundX = getMaxX(sticker, newBoundPoints);
                        centerX1 = (centerX1 == 0) ? minBoundX : (centerX1 > minBoundX) ? minBoundX : centerX1;
                        centerY1 = (centerY1 == 0) ? maxBoundX : (centerY1 < maxBoundX) ? maxBoundX : centerY1;
                        // centerY2 and centerX2 always share the boundary coordinate after a hit.
                        centerY2 = centerX2 = getBoundaryCoordinate(sticker1, Math.round(sticker_1));
                        hasEdgeLine = Boolean.TRUE;
                        hasCornerGuide = true;
                        continue;
                    }
                    if (isNearStickerHorizontalEdge(Math.round(sticker_3), newBoundPoints, sticker1)) {
                        centerX1 = 0;
                        centerY1 = 0;
                        float minBoundX = getMinX(sticker, newBoundPoints);
                        float maxBoundX = getMaxX(sticker, newBoundPoints);
                        centerX1 = (centerX1 == 0) ? minBoundX : (centerX1 > minBoundX) ? minBoundX : centerX1;
                        centerY1 = (centerY1 == 0) ? maxBoundX : (centerY1 < maxBoundX) ? maxBoundX : centerY1;
                        centerY2 = centerX2 = getBoundaryCoordinate(sticker1, Math.round(sticker_3));
                        hasEdgeLine = Boolean.TRUE;
                        hasCornerGuide = true;
                        continue;
                    }
                    if (isNearStickerHorizontalEdge(Math.round(sticker_5), newBoundPoints, sticker1)) {
                        centerX1 = 0;
                        centerY1 = 0;
                        float minBoundX = getMinX(sticker, newBoundPoints);
                        float maxBoundX = getMaxX(sticker, newBoundPoints);
                        centerX1 = (centerX1 == 0) ? minBoundX : (centerX1 > minBoundX) ? minBoundX : centerX1;
                        centerY1 = (centerY1 == 0) ? maxBoundX : (centerY1 < maxBoundX) ? maxBoundX : centerY1;
                        centerY2 = centerX2 = getBoundaryCoordinate(sticker1, Math.round(sticker_5));
                        hasEdgeLine = Boolean.TRUE;
                        hasCornerGuide = true;
                        continue;
                    }
                    // A hit on index 7 ends this sticker without touching the edge-line fields, so
                    // the values from an earlier sticker are kept.
                    if (isNearStickerHorizontalEdge(Math.round(sticker_7), newBoundPoints, sticker1)) {
                        continue;
                    }
                    // Index 11 is tested before index 9. When both hit, the coordinate comes from
                    // index 11.
                    if (isNearStickerHorizontalEdge(Math.round(sticker_11), newBoundPoints, sticker1)) {
                        centerX1 = 0;
                        centerY1 = 0;
                        float minBoundX = getMinX(sticker, newBoundPoints);
                        float maxBoundX = getMaxX(sticker, newBoundPoints);
                        centerX1 = (centerX1 == 0) ? minBoundX : (centerX1 > minBoundX) ? minBoundX : centerX1;
                        centerY1 = (centerY1 == 0) ? maxBoundX : (centerY1 < maxBoundX) ? maxBoundX : centerY1;
                        centerY2 = centerX2 = getBoundaryCoordinate(sticker1, Math.round(sticker_11));
                        hasEdgeLine = Boolean.TRUE;
                        hasCornerGuide = true;
                        continue;
                    }
                    if (isNearStickerHorizontalEdge(Math.round(sticker_9), newBoundPoints, sticker1)) {
                        centerX1 = 0;
                        centerY1 = 0;
                        float minBoundX = getMinX(sticker, newBoundPoints);
                        float maxBoundX = getMaxX(sticker, newBoundPoints);
                        centerX1 = (centerX1 == 0) ? minBoundX : (centerX1 > minBoundX) ? minBoundX : centerX1;
                        centerY1 = (centerY1 == 0) ? maxBoundX : (centerY1 < maxBoundX) ? maxBoundX : centerY1;
                        centerY2 = centerX2 = getBoundaryCoordinate(sticker1, Math.round(sticker_9));
                        hasEdgeLine = Boolean.TRUE;
                        hasCornerGuide = true;
                        continue;
                    }
                    // A hit on index 15 behaves like index 7 and leaves the fields as they were.
                    if (isNearStickerHorizontalEdge(Math.round(sticker_15), newBoundPoints, sticker1)) {
                        continue;
                    }
                    // Reached only when all tested odd indices miss. The fields are cleared unless
                    // an earlier sticker already set hasCornerGuide in this call.
                    if (!hasCornerGuide) {
                        centerX1 = 0;
                        centerX2 = 0;
                        centerY1 = 0;
                        centerY2 = 0;
                        hasEdgeLine = Boolean.FALSE;
                    }
                } else {
                    centerX1 = 0;
                    centerX2 = 0;
                    centerY1 = 0;
                    centerY2 = 0;
                    hasCornerGuide = false;
                    hasEdgeLine = Boolean.FALSE;
                }
            }
        }
    }


    public final void placeColorSticker(final ColorSticker colorSticker, final PictogramSticker pictogramSticker, final int category, float xPos, float yPos, float width, float height, float scale, double angle, boolean isFlipped) {
        // The base size is stored right away. The placement itself is posted, so it runs later on
        // the UI thread, after any pending layout.
        this.baseWidth2 = width;
        this.baseHeight2 = height;
        post(new StickerPlacementTask3(this, colorSticker, pictogramSticker, category, xPos, yPos, width, height, scale, angle, isFlipped, 2));
    }

    public final PictogramSticker buildPictogramData(Sticker sticker) {
        PictogramSticker pictogram = new PictogramSticker();
        // The colour sticker is shown before its bounds and size are read, and its real visibility
        // is put back at the end. So a hidden sticker is still measured while shown, and its saved
        // visibility flag stays as it was.
        if (sticker instanceof ColorSticker) {
            ((ColorSticker) sticker).showSticker();
        }
        pictogram.setId(sticker.getId());
        pictogram.setStickerIndex(sticker.getIndex());
        // Coordinates are divided by the view's own scale so the stored position does not depend
        // on the current zoom. For example, a mapped x of 300 at a scale of 1.5 is saved as 200. A
        // scale of 0 would give Infinity or NaN here.
        pictogram.setXPos(sticker.getMappedBoundPoints()[0] / getScaleX());
        pictogram.setYPos(sticker.getMappedBoundPoints()[1] / getScaleY());
        pictogram.setWidth(sticker.getCurrentWidth() / getScaleX());
        pictogram.setHeight(sticker.getCurrentHeight() / getScaleY());
        pictogram.setSourceIconWidth((float) sticker.getDrawable().getIntrinsicWidth());
        pictogram.setSourceIconHeight((float) sticker.getDrawable().getIntrinsicHeight());
        pictogram.setIconImage(sticker.getUrl());
        pictogram.setStickerVisible(sticker.isStickerVisible());
        pictogram.setStickerLock(sticker.isStickerLock());
        boolean isColorSticker = sticker instanceof ColorSticker;
        // Only colour stickers carry an opacity. Every other sticker is saved as fully opaque, at
        // 100.
        pictogram.setOpacity((int) (isColorSticker ? ((ColorSticker) sticker).getOpacity() : 100.0f));
        pictogram.setStickerColorChange(sticker.isStickerColorChange());
        if (isColorSticker) {
            ColorSticker colorSticker = (ColorSticker) sticker;
            pictogram.setColor1(AppUtils.formatColorHex(colorSticker.getColor1()));
            pictogram.setColor2(AppUtils.formatColorHex(colorSticker.getColor2()));
            pictogram.setTotalItem(colorSticker.getTotalItem());
            pictogram.setFillItemCount(colorSticker.getFillItem());
            pictogram.setColumnCount(colorSticker.getColumnCount());
            // Spacing is scaled back like the position and then truncated to an int. For example,
            // 45.9 at a scale of 1.0 is stored as 45.
            pictogram.setHorizontalSpacing((int) (colorSticker.getItemSpacingHorizontal() / getScaleX()));
            pictogram.setVerticalSpacing((int) (colorSticker.getItemSpacingVertical() / getScaleY()));
        }
        pictogram.setReEdited(Boolean.TRUE);
        double angle = sticker.getCurrentAngle();
        // A NaN angle is saved as 0, so the stored angle is always a number.
        if (Double.isNaN(angle)) {
            angle = 0.0d;
        }
        pictogram.setAngle(angle);
        // The nine matrix values stay all zero unless the sticker is a ColorSticker. Code reading
        // the data back has to handle an all-zero matrix.
        float[] values = new float[9];
        if (isColorSticker) {
            ((ColorSticker) sticker).getMatrix().getValues(values);
        }
        pictogram.setValues(values);
        pictogram.toString();
        // This puts back the visibility that showSticker overrode at the top of the method.
        if (isColorSticker) {
            if (sticker.isStickerVisible()) {
                ((ColorSticker) sticker).showSticker();
            } else {
                ((ColorSticker) sticker).hideSticker();
            }
        }
        return pictogram;
    }

    /**
     * This does nothing unless the current sticker is a TextSticker3.
     */
    public final void updateTextMetrics(float offset) {
        float offsetPercent;
        Sticker sticker = this.currentSticker;
        if (sticker != null && (sticker instanceof TextSticker3)) {
            // Angles below -45 or at 135 and above use the offset percent as it stands. All other
            // angles use its complement, 100 minus the percent.
            if (sticker.getCurrentAngle() < -45.0f || this.currentSticker.getCurrentAngle() >= 135.0f) {
                offsetPercent = EditorDefaults.textOffsetPercent;
            } else {
                offsetPercent = 100.0f - EditorDefaults.textOffsetPercent;
            }
            float actualTextWidth = ((TextSticker3) this.currentSticker).getActualTextWidth();
            // Worked example: a text width of 100 at scale 2 gives a totalWidth of 200. With an
            // offset percent of 20, snapMaxX is 40 and maxScale is 160 plus the offset.
            float totalWidth = this.currentSticker.getCurrentScale() * actualTextWidth;
            this.snapMaxX = (totalWidth / 100.0f) * offsetPercent;
            this.maxScale = (totalWidth - this.snapMaxX) + offset;
        }
    }

    // Raises each guide flag (with touch feedback) when a corner or center point of the
    // sticker comes within the threshold of the view's edges, center lines or inset margin.
    public final void updateSnapFlags() {
        // The corner points are read in x,y pairs from indices 0 to 7. Indices 8, 11, 12 and 15
        // give the extra points that are checked against the center lines and the inset margin.
        float x1 = this.stickerPoints[0];
        float y1 = this.stickerPoints[1];
        float x2 = this.stickerPoints[2];
        float x3 = this.stickerPoints[4];
        float y2 = this.stickerPoints[3];
        float y3 = this.stickerPoints[5];
        float x4 = this.stickerPoints[6];
        float y4 = this.stickerPoints[7];
        float x5 = this.stickerPoints[8];
        float y5 = this.stickerPoints[11];
        float x6 = this.stickerPoints[12];
        float y6 = this.stickerPoints[15];
        // All points are rounded to whole pixels before the comparisons. A point counts as near a
        // line when it is within snapThresholdX pixels of it, both ends included.
        int threshold = this.snapThresholdX;
        if (this.snapEnabled) {
            float centerX = getWidth() / 2.0f;
            float centerY = getHeight() / 2.0f;
            // Unlike the other checks, this flag is cleared only when all four corners are away
            // from the left edge. It is set when any one corner comes within the threshold.
            if ((Math.round(x1) > threshold || Math.round(x1) < -threshold) && ((Math.round(x2) > threshold || Math.round(x2) < -threshold)
                    && (Math.round(x3) > threshold || Math.round(x3) < -threshold) && (Math.round(x4) > threshold || Math.round(x4) < -threshold))) {
                this.isFlipLocked = false;
            } else if (!this.isFlipLocked) {
                this.isFlipLocked = true;
                vibrateOnTouch();
            }
            if (Math.round(y1) <= threshold && Math.round(y1) >= -threshold || Math.round(y2) <= threshold && Math.round(y2) >= -threshold
                    || Math.round(y3) <= threshold && Math.round(y3) >= -threshold || Math.round(y4) <= threshold && Math.round(y4) >= -threshold) {
                if (!this.dragging) {
                    this.dragging = true;
                    vibrateOnTouch();
                }
            } else {
                this.dragging = false;
            }
            // The right and bottom checks compare against getWidth and getHeight, so they depend
            // on the view having been laid out. Before layout these are 0 and the checks match the
            // left and top edges instead.
            if (Math.round(x1) >= getWidth() - threshold && Math.round(x1) <= getWidth() + threshold
                    || Math.round(x2) >= getWidth() - threshold && Math.round(x2) <= getWidth() + threshold
                    || Math.round(x3) >= getWidth() - threshold && Math.round(x3) <= getWidth() + threshold
                    || Math.round(x4) >= getWidth() - threshold && Math.round(x4) <= getWidth() + threshold) {
                if (!this.isCenterSnapped) {
                    this.isCenterSnapped = true;
                    vibrateOnTouch();
                }
            } else {
                this.isCenterSnapped = false;
            }
            if (Math.round(y1) >= getHeight() - threshold && Math.round(y1) <= getHeight() + threshold
                    || Math.round(y2) >= getHeight() - threshold && Math.round(y2) <= getHeight() + threshold
                    || Math.round(y3) >= getHeight() - threshold && Math.round(y3) <= getHeight() + threshold
                    || Math.round(y4) >= getHeight() - threshold && Math.round(y4) <= getHeight() + threshold) {
                if (!this.isBottomSnapped) {
                    this.isBottomSnapped = true;
                    vibrateOnTouch();
                }
            } else {
                this.isBottomSnapped = false;
            }
            // The center checks also look at the two extra points at indices 8 and 12 (or 11 and
            // 15 for the vertical line), not just the corners.
            if (Math.round(x5) >= centerX - threshold && Math.round(x5) <= threshold + centerX
                    || Math.round(x6) >= centerX - threshold && Math.round(x6) <= threshold + centerX
                    || Math.round(x1) >= centerX - threshold && Math.round(x1) <= threshold + centerX
                    || Math.round(x2) >= centerX - threshold && Math.round(x2) <= threshold + centerX
                    || Math.round(x3) >= centerX - threshold && Math.round(x3) <= threshold + centerX
                    || Math.round(x4) <= threshold + centerX && Math.round(x4) >= centerX - threshold) {
                if (!this.flipping) {
                    this.flipping = true;
                    vibrateOnTouch();
                }
            } else {
                this.flipping = false;
            }
            if (Math.round(y5) >= centerY - threshold && Math.round(y5) <= centerY + threshold
                    || Math.round(y6) >= centerY - threshold && Math.round(y6) <= centerY + threshold
                    || Math.round(y1) >= centerY - threshold && Math.round(y1) <= centerY + threshold
                    || Math.round(y2) >= centerY - threshold && Math.round(y2) <= centerY + threshold
                    || Math.round(y3) >= centerY - threshold && Math.round(y3) <= centerY + threshold
                    || Math.round(y4) <= centerY + threshold && Math.round(y4) >= centerY - threshold) {
                if (!this.isCenterVerticalSnapped) {
                    this.isCenterVerticalSnapped = true;
                    vibrateOnTouch();
                }
            } else {
                this.isCenterVerticalSnapped = false;
            }
        }
        // The margin is the smaller of insetWidth and insetHeight. The same inset is used on all
        // four sides.
        if (this.isConstrainToBounds) {
            float margin = this.insetWidth;
            float insetHeight = this.insetHeight;
            if (margin > insetHeight) {
                margin = insetHeight;
            }
            // These comparisons are strict, so a point exactly at margin ± threshold does not
            // count. The edge and center checks above use inclusive bounds.
            if (Math.round(x1) > margin - threshold && Math.round(x1) < threshold + margin
                    || Math.round(x2) > margin - threshold && Math.round(x2) < threshold + margin
                    || Math.round(x3) > margin - threshold && Math.round(x3) < threshold + margin
                    || Math.round(x4) > margin - threshold && Math.round(x4) < threshold + margin
                    || Math.round(x5) > margin - threshold && Math.round(x5) < threshold + margin
                    || Math.round(x6) > margin - threshold && Math.round(x6) < threshold + margin
                    || Math.round(x1) > getWidth() - margin - threshold && Math.round(x1) < getWidth() - margin + threshold
                    || Math.round(x2) > getWidth() - margin - threshold && Math.round(x2) < getWidth() - margin + threshold
                    || Math.round(x3) > getWidth() - margin - threshold && Math.round(x3) < getWidth() - margin + threshold
                    || Math.round(x4) > getWidth() - margin - threshold && Math.round(x4) < getWidth() - margin + threshold
                    || Math.round(x5) > getWidth() - margin - threshold && Math.round(x5) < getWidth() - margin + threshold
                    || Math.round(x6) > getWidth() - margin - threshold && Math.round(x6) < getWidth() - margin + threshold
                    || Math.round(y1) > margin - threshold && Math.round(y1) < threshold + margin
                    || Math.round(y2) > margin - threshold && Math.round(y2) < threshold + margin
                    || Math.round(y3) > margin - threshold && Math.round(y3) < threshold + margin
                    || Math.round(y4) > margin - threshold && Math.round(y4) < threshold + margin
                    || Math.round(y5) > margin - threshold && Math.round(y5) < threshold + margin
                    || Math.round(y6) > margin - threshold && Math.round(y6) < threshold + margin
                    || Math.round(y1) < getHeight() - margin + threshold && Math.round(y1) > getHeight() - margin - threshold
                    || Math.round(y2) < getHeight() - margin + threshold && Math.round(y2) > getHeight() - margin - threshold
                    || Math.round(y3) < getHeight() - margin + threshold && Math.round(y3) > getHeight() - margin - threshold
                    || Math.round(y4) < getHeight() - margin + threshold && Math.round(y4) > getHeight() - margin - threshold
                    || Math.round(y5) < getHeight() - margin + threshold && Math.round(y5) > getHeight() - margin - threshold
                    || Math.round(y6) < getHeight() - margin + threshold && Math.round(y6) > getHeight() - margin - threshold) {
                if (!this.isCornerSnapped) {
                    this.isCornerSnapped = true;
                    vibrateOnTouch();
                }
            } else {
                this.isCornerSnapped = false;
            }
        }
        // This runs after every flag above has been updated, and only while isBoundsLocked is set.
        if (this.isBoundsLocked) {
            updateTouchState(this.stickerPoints);
        }
    }

    /**
     * This matches placeColorSticker, but it also passes a tiles count to the posted task.
     */
    public final void placeColorStickerAt(int category, ColorSticker colorSticker, PictogramSticker pictogramSticker, float xPos, float yPos, float width, float height, float scale, float tiles, double angle, boolean isFlipped) {
        this.baseWidth2 = width;
        this.baseHeight2 = height;
        post(new StickerPlacementTask3(this, colorSticker, pictogramSticker, category, xPos, yPos, width, height, scale, angle, isFlipped, 2));
    }

    public final ImageStickerData buildImageStickerData(Sticker sticker) {
        ImageStickerData imageStickerData = new ImageStickerData();
        imageStickerData.setId(sticker.getId());
        // This uses the same unscaling as the pictogram data. Position is taken from the first
        // mapped bound point, which is the top-left before rotation.
        imageStickerData.setXPos(sticker.getMappedBoundPoints()[0] / getScaleX());
        imageStickerData.setYPos(sticker.getMappedBoundPoints()[1] / getScaleY());
        imageStickerData.setWidth(sticker.getCurrentWidth() / getScaleX());
        imageStickerData.setHeight(sticker.getCurrentHeight() / getScaleY());
        boolean isDrawable = sticker instanceof DrawableSticker;
        // Opacity comes from DrawableSticker first, then TextSticker, and otherwise defaults to
        // 100.
        int opacity = isDrawable ? (int) ((DrawableSticker) sticker).getOpacity() : sticker instanceof TextSticker ? (int) ((TextSticker) sticker).getOpacity() : 100;
        imageStickerData.setOpacity(opacity);
        imageStickerData.setImageStickerImage(sticker.getUrl());
        double angle = sticker.getCurrentAngle();
        if (Double.isNaN(angle)) {
            angle = 0.0d;
        }
        imageStickerData.setAngle(angle);
        imageStickerData.setReEdited(Boolean.TRUE);
        // The matrix values stay all zero for sticker types that are neither DrawableSticker nor
        // TextSticker.
        float[] matrixValues = new float[9];
        if (isDrawable) {
            ((DrawableSticker) sticker).getMatrix().getValues(matrixValues);
        } else if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).getMatrix().getValues(matrixValues);
        }
        imageStickerData.setValues(matrixValues);
        return imageStickerData;
    }

    // Updates the shared guide flags for the sticker's points against the view's edges and center lines.
    public final void updateEditorFlags() {
        // This uses the same point layout as updateSnapFlags, but the threshold comes from
        // snapThresholdY. The results go into the static EditorDefaults flags, so they are shared by
        // every StickerView.
        float sticker1MappedX1 = this.stickerPoints[0];
        float sticker1MappedY1 = this.stickerPoints[1];
        float sticker1MappedX2 = this.stickerPoints[2];
        float sticker1MappedX3 = this.stickerPoints[4];
        float sticker1MappedY2 = this.stickerPoints[3];
        float sticker1MappedY3 = this.stickerPoints[5];
        float sticker1MappedX4 = this.stickerPoints[6];
        float sticker1MappedY4 = this.stickerPoints[7];
        float sticker2MappedX1 = this.stickerPoints[8];
        float sticker2MappedY1 = this.stickerPoints[11];
        float sticker2MappedX2 = this.stickerPoints[12];
        float sticker2MappedY2 = this.stickerPoints[15];
        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;

        if (Math.round(sticker1MappedX1) <= this.snapThresholdY && Math.round(sticker1MappedX1) >= -this.snapThresholdY
                || Math.round(sticker1MappedX2) <= this.snapThresholdY && Math.round(sticker1MappedX2) >= -this.snapThresholdY
                || Math.round(sticker1MappedX3) <= this.snapThresholdY && Math.round(sticker1MappedX3) >= -this.snapThresholdY
                || Math.round(sticker1MappedX4) <= this.snapThresholdY && Math.round(sticker1MappedX4) >= -this.snapThresholdY) {
            if (!EditorDefaults.leftGuideShown) {
                EditorDefaults.leftGuideShown = true;
            }
        } else {
            EditorDefaults.leftGuideShown = false;
        }

        if (Math.round(sticker1MappedY1) <= this.snapThresholdY && Math.round(sticker1MappedY1) >= -this.snapThresholdY
                || Math.round(sticker1MappedY2) <= this.snapThresholdY && Math.round(sticker1MappedY2) >= -this.snapThresholdY
                || Math.round(sticker1MappedY3) <= this.snapThresholdY && Math.round(sticker1MappedY3) >= -this.snapThresholdY
                || Math.round(sticker1MappedY4) <= this.snapThresholdY && Math.round(sticker1MappedY4) >= -this.snapThresholdY) {
            if (!EditorDefaults.topGuideShown) {
                EditorDefaults.topGuideShown = true;
            }
        } else {
            EditorDefaults.topGuideShown = false;
        }

        if (Math.round(sticker1MappedX1) >= getWidth() - this.snapThresholdY && Math.round(sticker1MappedX1) <= getWidth() + this.snapThresholdY
                || Math.round(sticker1MappedX2) >= getWidth() - this.snapThresholdY && Math.round(sticker1MappedX2) <= getWidth() + this.snapThresholdY
                || Math.round(sticker1MappedX3) >= getWidth() - this.snapThresholdY && Math.round(sticker1MappedX3) <= getWidth() + this.snapThresholdY
                || Math.round(sticker1MappedX4) >= getWidth() - this.snapThresholdY && Math.round(sticker1MappedX4) <= getWidth() + this.snapThresholdY) {
            if (!EditorDefaults.rightGuideShown) {
                EditorDefaults.rightGuideShown = true;
            }
        } else {
            EditorDefaults.rightGuideShown = false;
        }

        if (Math.round(sticker1MappedY1) >= getHeight() - this.snapThresholdY && Math.round(sticker1MappedY1) <= getHeight() + this.snapThresholdY
                || Math.round(sticker1MappedY2) >= getHeight() - this.snapThresholdY && Math.round(sticker1MappedY2) <= getHeight() + this.snapThresholdY
                || Math.round(sticker1MappedY3) >= getHeight() - this.snapThresholdY && Math.round(sticker1MappedY3) <= getHeight() + this.snapThresholdY
                || Math.round(sticker1MappedY4) >= getHeight() - this.snapThresholdY && Math.round(sticker1MappedY4) <= getHeight() + this.snapThresholdY) {
            if (!EditorDefaults.bottomGuideShown) {
                EditorDefaults.bottomGuideShown = true;
            }
        } else {
            EditorDefaults.bottomGuideShown = false;
        }

        // Only the two extra points are tested against the center lines here. The corners are not
        // tested, which differs from updateSnapFlags.
        if (Math.round(sticker2MappedX1) >= centerX - this.snapThresholdY && Math.round(sticker2MappedX1) <= this.snapThresholdY + centerX
                || Math.round(sticker2MappedX2) >= centerX - this.snapThresholdY && Math.round(sticker2MappedX2) <= centerX + this.snapThresholdY) {
            if (!EditorDefaults.centerXGuideShown) {
                EditorDefaults.centerXGuideShown = true;
            }
        } else {
            EditorDefaults.centerXGuideShown = false;
        }

        if (Math.round(sticker2MappedY1) >= centerY - this.snapThresholdY && Math.round(sticker2MappedY1) <= this.snapThresholdY + centerY
                || Math.round(sticker2MappedY2) >= centerY - this.snapThresholdY && Math.round(sticker2MappedY2) <= centerY + this.snapThresholdY) {
            if (!EditorDefaults.centerYGuideShown) {
                EditorDefaults.centerYGuideShown = true;
            }
        } else {
            EditorDefaults.centerYGuideShown = false;
        }
    }

    /**
     * The scale parameter is not passed to the posted task. Only position, size and angle are.
     */
    public final void placeTextSticker(TextSticker3 textSticker, int category, float xPos, float yPos, float width, float height, float scale, double angle) {
        this.baseWidth2 = width;
        this.baseHeight2 = height;
        post(new StickerUpdateTask(this, textSticker, category, xPos, yPos, width, height, angle, 6));
    }

    public final TextJson2 buildTextData(TextSticker3 textSticker) {
        TextJson2 textData = new TextJson2();
        // The data comes from the sticker's own edited text object, and its position is then
        // overwritten with the unscaled mapped position.
        textData = textSticker.getEditedTextSticker();
        textData.setXPos(textSticker.getMappedBoundPoints()[0] / getScaleX());
        textData.setYPos(textSticker.getMappedBoundPoints()[1] / getScaleY());
        textData.setLinkAdded(textSticker.isStickerLinkAdded());
        textData.setLinkJson(buildStickerLink(textSticker));
        return textData;
    }


    // Snaps the current sticker vertically onto a matching edge or center line of another sticker.
    public final void snapVertically(float[] sideXCoords, float[] sideYCoords, Sticker sticker) {
        // A null or empty input leaves nothing to snap to, so every vertical guide value and both
        // corner flags are cleared. sideXCoords is read up to index 15, so it must hold at least
        // 16 values.
        if (currentSticker == null || stickerMatrix == null || sideYCoords == null
                || sideXCoords.length <= 0 || sideYCoords.length <= 0) {
            this.centerX1 = 0;
            this.centerX2 = 0;
            this.centerY1 = 0;
            this.centerY2 = 0;
            this.cornerFound = false;
            this.cornerHit = false;
        } else {
            float[] values = new float[16];
            stickerMatrix.getValues(values);
            float width = values[Matrix.MSCALE_X];
            float c = values[Matrix.MSKEW_X];

            // This is the scale magnitude of the first matrix column, so it holds under rotation.
            // For example, scale 2 rotated 90° gives MSCALE_X 0 and MSKEW_X -2, so d = 2. f below
            // is the same for the second column.
            float d = (float) Math.sqrt(Math.pow(width, 2) + Math.pow(c, 2));
            float height = values[Matrix.MSKEW_Y];
            float e = values[Matrix.MSCALE_Y];

            float f = (float) Math.sqrt(Math.pow(height, 2) + Math.pow(e, 2));

            float tx = getMatrixTranslateX(stickerMatrix);
            float ty = getMatrixTranslateY(stickerMatrix);
            // Odd indices of the interleaved x,y array are y values, so each candidate here is a
            // horizontal line of the other sticker's outline.
            float boundX = sideXCoords[1];
            float boundY = sideXCoords[3];
            float boundX2 = sideXCoords[5];
            float boundY2 = sideXCoords[7];
            float boundX3 = sideXCoords[9];
            float boundY3 = sideXCoords[11];

            float boundY4 = sideXCoords[15];

            // Scaled size of the dragged sticker, used as the offset between its origin and its
            // far edge or center.
            float stickerWidth = currentSticker.getWidth() * currentSticker.getCurrentScaleX();
            float stickerHeight = currentSticker.getHeight() * currentSticker.getCurrentScaleY();
            float angle = currentSticker.getCurrentAngle();

            // Candidates are tried in order and only the first match snaps, so reordering these
            // branches changes which line wins when several are in range.
            if (isNearStickerHorizontalEdge(Math.round(boundX), sideYCoords, sticker)) {
                // Zeroed just before the comparison, so the first branch below always applies and
                // the guide span becomes exactly the min and max from the bounds.
                this.centerX1 = 0;
                this.centerY1 = 0;
                float minY = getMinX(sideXCoords, sideYCoords);
                float maxY = getMaxX(sideXCoords, sideYCoords);
                if (this.centerX1 == 0) this.centerX1 = minY;
                else if (this.centerX1 > minY) this.centerX1 = minY;
                if (this.centerY1 == 0) this.centerY1 = maxY;
                else if (this.centerY1 < maxY) this.centerY1 = maxY;
                // Both guide ends get the same y, so the drawn guide is a horizontal line at the
                // snap target.
                float snapY = getBoundaryCoordinate(sticker, Math.round(boundX));
                this.centerX2 = snapY;
                this.centerY2 = snapY;
                this.cornerFound = true;
                this.cornerHit = true;
                // The guide is recorded even when snapping is off. Only the matrix move depends on
                // snapEnabled2.
                if (snapEnabled2) {
                    // Snap window is ±snapThresholdX around the line. With a threshold of 10 and a
                    // line at 200, ty from 190 to 210 moves to 200.
                    if (ty >= this.centerY2 - snapThresholdX && ty <= this.centerY2 + snapThresholdX) {
                        // The matrix is rebuilt in this order: reset to the new translation, then
                        // rotate and scale about that same point. The origin therefore stays on
                        // the line while the angle and scale magnitudes are kept.
                        stickerMatrix.setTranslate(tx, this.centerY2);
                        stickerMatrix.postRotate(angle, tx, this.centerY2);
                        stickerMatrix.postScale(d, f, tx, this.centerY2);
                    }
                }
            } else if (isNearStickerHorizontalEdge(Math.round(boundY), sideYCoords, sticker)) {
                this.centerX1 = 0;
                this.centerY1 = 0;
                float minY2 = getMinX(sideXCoords, sideYCoords);
                float maxY2 = getMaxX(sideXCoords, sideYCoords);

                if (this.centerX1 == 0) this.centerX1 = minY2;
                else if (this.centerX1 > minY2) this.centerX1 = minY2;

                if (this.centerY1 == 0) this.centerY1 = maxY2;
                else if (this.centerY1 < maxY2) this.centerY1 = maxY2;
                float snapY2 = getBoundaryCoordinate(sticker, Math.round(boundY));
                this.centerX2 = snapY2;
                this.centerY2 = snapY2;
                this.cornerFound = true;
                this.cornerHit = true;
                if (snapEnabled2) {
                    // Tests the origin one sticker width away on either side, so whichever side
                    // lines up with the target snaps. The upper case is checked first.
                    if (ty - stickerWidth >= this.centerY2 - snapThresholdX && ty - stickerWidth <= this.centerY2 + snapThresholdX) {
                        stickerMatrix.setTranslate(tx, this.centerY2 + stickerWidth);
                        stickerMatrix.postRotate(angle, tx, this.centerY2 + stickerWidth);
                        stickerMatrix.postScale(d, f, tx, this.centerY2 + stickerWidth);
                    } else if (ty + stickerWidth >= this.centerY2 - snapThresholdX && ty + stickerWidth <= this.centerY2+snapThresholdX) {
                        stickerMatrix.setTranslate(tx, this.centerY2 - stickerWidth);
                        stickerMatrix.postRotate(angle, tx, this.centerY2 - stickerWidth);
                        stickerMatrix.postScale(d, f, tx, this.centerY2 - stickerWidth);
                    }
                }
            } else if (isNearStickerHorizontalEdge(Math.round(boundX2), sideYCoords, sticker)) {
                this.centerX1 = 0;
                this.centerY1 = 0;
                float minY3 = getMinX(sideXCoords, sideYCoords);
                float maxY3 = getMaxX(sideXCoords, sideYCoords);
                if (this.centerX1 == 0) this.centerX1 = minY3;
                else if (this.centerX1 > minY3) this.centerX1 = minY3;

                if (this.centerY1 == 0) this.centerY1 = maxY3;
                else if (this.centerY1 < maxY3) this.centerY1 = maxY3;

                float snapY3 = getBoundaryCoordinate(sticker, Math.round(boundX2));
                this.centerX2 = snapY3;
                this.centerY2 = snapY3;
                this.cornerFound = true;
                this.cornerHit = true;
                if (snapEnabled2) {
                    // Same as above, but offset by the scaled height.
                    if (ty - stickerHeight >= this.centerY2 - snapThresholdX && ty - stickerHeight <= this.centerY2 + snapThresholdX) {
                        stickerMatrix.setTranslate(tx, this.centerY2 + stickerHeight);
                        stickerMatrix.postRotate(angle, tx, this.centerY2 + stickerHeight);
                        stickerMatrix.postScale(d, f, tx, this.centerY2 + stickerHeight);
                    } else if (ty + stickerHeight >= this.centerY2 - snapThresholdX && ty + stickerHeight <= this.centerY2 + snapThresholdX) {
                        stickerMatrix.setTranslate(tx, this.centerY2 - stickerHeight);
                        stickerMatrix.postRotate(angle, tx, this.centerY2 - stickerHeight);
                        stickerMatrix.postScale(d, f, tx, this.centerY2 - stickerHeight);
                    }
                }
            } else if (isNearStickerHorizontalEdge(Math.round(boundY2), sideYCoords, sticker)) {
            } else if (isNearStickerHorizontalEdge(Math.round(boundY3), sideYCoords, sticker)) {
                this.centerX1 = 0;
                this.centerY1 = 0;
                float minY5 = getMinX(sideXCoords, sideYCoords);
                float maxY5 = getMaxX(sideXCoords, sideYCoords);
                if (this.centerX1 == 0) this.centerX1 = minY5;
                else if (this.centerX1 > minY5) this.centerX1 = minY5;

                if (this.centerY1 == 0) this.centerY1 = maxY5;
                else if (this.centerY1 < maxY5) this.centerY1 = maxY5;
                float snapY5 = getBoundaryCoordinate(sticker, Math.round(boundY3));
                this.centerX2 = snapY5;
                this.centerY2 = snapY5;
                this.cornerFound = true;
                this.cornerHit = true;
                if (snapEnabled2) {
                    // Offsetting by half the size aligns the sticker's middle with the target
                    // line.
                    float halfHeight = stickerHeight / 2;
                    if (ty - halfHeight >= this.centerY2 - snapThresholdX && ty - halfHeight <= this.centerY2 + snapThresholdX) {
                        stickerMatrix.setTranslate(tx, this.centerY2 + halfHeight);
                        stickerMatrix.postRotate(angle, tx, this.centerY2 + halfHeight);
                        stickerMatrix.postScale(d, f, tx, this.centerY2 + halfHeight);
                    } else if (ty + halfHeight >= this.centerY2 - snapThresholdX && ty + halfHeight <= this.centerY2 + snapThresholdX) {
                        stickerMatrix.setTranslate(tx, this.centerY2 - halfHeight);
                        stickerMatrix.postRotate(angle, tx, this.centerY2 - halfHeight);
                        stickerMatrix.postScale(d, f, tx, this.centerY2 - halfHeight);
                    }
                }
            } else if (isNearStickerHorizontalEdge(Math.round(boundX3), sideYCoords, sticker)) {
                this.centerX1 = 0;
                this.centerY1 = 0;
                float minY6 = getMinX(sideXCoords, sideYCoords);
                float maxY6 = getMaxX(sideXCoords, sideYCoords);
                if (this.centerX1 == 0) this.centerX1 = minY6;
                else if (this.centerX1 > minY6) this.centerX1 = minY6;

                if (this.centerY1 == 0) this.centerY1 = maxY6;
                else if (this.centerY1 < maxY6) this.centerY1 = maxY6;

                float snapY6 = getBoundaryCoordinate(sticker, Math.round(boundX3));
                this.centerX2 = snapY6;
                this.centerY2 = snapY6;
                this.cornerFound = true;
                this.cornerHit = true;

                if (snapEnabled2) {
                    float halfWidth = stickerWidth / 2;
                    if (ty - halfWidth >= this.centerY2 - snapThresholdX && ty - halfWidth <= this.centerY2 + snapThresholdX) {
                        stickerMatrix.setTranslate(tx, this.centerY2 + halfWidth);
                        stickerMatrix.postRotate(angle, tx, this.centerY2 + halfWidth);
                        stickerMatrix.postScale(d, f, tx, this.centerY2 + halfWidth);
                    } else if (ty + halfWidth >= this.centerY2 - snapThresholdX && ty + halfWidth <= this.centerY2 + snapThresholdX) {
                        stickerMatrix.setTranslate(tx, this.centerY2 - halfWidth);
                        stickerMatrix.postRotate(angle, tx, this.centerY2 - halfWidth);
                        stickerMatrix.postScale(d, f, tx, this.centerY2 - halfWidth);
                    }
                }
            } else if (isNearStickerHorizontalEdge(Math.round(boundY4), sideYCoords, sticker)) {
            } else if (!cornerFound) {
                this.centerX1 = 0;
                this.centerX2 = 0;
                this.centerY1 = 0;
                this.centerY2 = 0;
                this.cornerHit = false;
            }
        }
    }

    /**
     * Base size is stored before posting, so it is already set when the posted task runs. Mode 5
     * is passed to the task. This path always waits for the next message-loop turn, even when the
     * view is laid out.
     */
    public final void addStickerDeferred(TextSticker3 textSticker, int layerIndex, float xRatio, float yRatio, float width, float height, float scale, double angle) {
        this.baseWidth2 = width;
        this.baseHeight2 = height;
        post(new StickerUpdateTask(this, textSticker, layerIndex, xRatio, yRatio, width, height, angle, 5));
    }

    // Snaps the current sticker horizontally onto a matching edge or center line of another sticker.
    public final void snapHorizontally(float[] sideXCoords, float[] sideYCoords, Sticker sticker) {
        // Mirror of snapVertically on the x axis. A null or empty input clears the horizontal
        // guide and both bottom flags. Index 12 is the highest index read.
        if (currentSticker == null || stickerMatrix == null || sideYCoords == null
                || sideXCoords.length <= 0 || sideYCoords.length <= 0) {
            this.sideYStart = 0;
            this.sideXStart = 0;
            this.sideYEnd = 0;
            this.sideXEnd = 0;
            this.bottomFound = false;
            this.bottomHit = false;
        } else {
            float[] values = new float[16];
            stickerMatrix.getValues(values);
            float width = values[Matrix.MSCALE_X];
            float c = values[Matrix.MSKEW_X];

            float d = (float) Math.sqrt(Math.pow(width, 2) + Math.pow(c, 2));
            float height = values[Matrix.MSKEW_Y];
            float e = values[Matrix.MSCALE_Y];

            float f = (float) Math.sqrt(Math.pow(height, 2) + Math.pow(e, 2));

            float tx = getMatrixTranslateX(stickerMatrix);
            float ty = getMatrixTranslateY(stickerMatrix);
            // Even indices of the interleaved x,y array are x values, so each candidate is a
            // vertical line of the other sticker.
            float boundX = sideXCoords[0];
            float boundY = sideXCoords[2];
            float boundX2 = sideXCoords[4];
            float boundY2 = sideXCoords[6];
            float boundX3 = sideXCoords[8];
            float boundY3 = sideXCoords[10];

            float boundY4 = sideXCoords[12];

            float stickerWidth = currentSticker.getWidth() * currentSticker.getCurrentScaleX();
            float stickerHeight = currentSticker.getHeight() * currentSticker.getCurrentScaleY();
            float angle = currentSticker.getCurrentAngle();

            if (isXWithinSticker(Math.round(boundX), sideYCoords, sticker)) {
                this.sideXStart = 0;
                this.sideXEnd = 0;
                float minX = getMinY(sideXCoords, sideYCoords);
                float maxX = getMaxY(sideXCoords, sideYCoords);

                if (this.sideXStart == 0) this.sideXStart = minX;
                else if (this.sideXStart > minX) this.sideXStart = minX;

                if (this.sideXEnd == 0) this.sideXEnd = maxX;
                else if (this.sideXEnd < maxX) this.sideXEnd = maxX;

                // Both guide ends share this x, giving a vertical guide. Note that the sideY
                // fields hold x positions here.
                float sticker4Y = snapStickerX(sticker, Math.round(boundX));
                this.sideYStart = sticker4Y;
                this.sideYEnd = sticker4Y;

                this.bottomFound = true;
                this.bottomHit = true;

                if (snapEnabled2) {
                    // Snaps tx into the line when it is within ±snapThresholdX, keeping ty
                    // unchanged.
                    if (tx >= this.sideYEnd - snapThresholdX && tx <= sideYEnd + snapThresholdX) {
                        stickerMatrix.setTranslate(this.sideYEnd, ty);
                        stickerMatrix.postRotate(angle, this.sideYEnd, ty);
                        stickerMatrix.postScale(d, f, this.sideYEnd, ty);
                    }
                }

            } else if (isXWithinSticker(Math.round(boundY), sideYCoords, sticker)) {

                this.sideXStart = 0;
                this.sideXEnd = 0;
                float minX2 = getMinY(sideXCoords, sideYCoords);
                float maxX2 = getMaxY(sideXCoords, sideYCoords);

                if (this.sideXStart == 0) this.sideXStart = minX2;
                else if (this.sideXStart > minX2) this.sideXStart = minX2;

                if (this.sideXEnd == 0) this.sideXEnd = maxX2;
                else if (this.sideXEnd < maxX2) this.sideXEnd = maxX2;

                float sticker5X = snapStickerX(sticker, Math.round(boundY));
                this.sideYStart = sticker5X;
                this.sideYEnd = sticker5X;

                this.bottomFound = true;
                this.bottomHit = true;

                if (snapEnabled2) {
                    // Tests the origin one scaled width to each side, so either edge can line up
                    // with the target.
                    if (tx - stickerWidth >= this.sideYEnd - snapThresholdX && tx - stickerWidth <= sideYEnd + snapThresholdX) {
                        stickerMatrix.setTranslate(this.sideYEnd + stickerWidth, ty);
                        stickerMatrix.postRotate(angle, this.sideYEnd + stickerWidth, ty);
                        stickerMatrix.postScale(d, f, this.sideYEnd + stickerWidth, ty);
                    } else if (tx + stickerWidth >= this.sideYEnd - snapThresholdX && tx + stickerWidth <= sideYEnd + snapThresholdX) {
                        stickerMatrix.setTranslate(this.sideYEnd - stickerWidth, ty);
                        stickerMatrix.postRotate(angle, this.sideYEnd - stickerWidth, ty);
                        stickerMatrix.postScale(d, f, this.sideYEnd - stickerWidth, ty);
                    }
                }

            } else if (isXWithinSticker(Math.round(boundX2), sideYCoords, sticker)) {
                this.sideXStart = 0;
                this.sideXEnd = 0;
                float minX3 = getMinY(sideXCoords, sideYCoords);
                float maxX3 = getMaxY(sideXCoords, sideYCoords);

                if (this.sideXStart == 0) this.sideXStart = minX3;
                else if (this.sideXStart > minX3) this.sideXStart = minX3;

                if (this.sideXEnd == 0) this.sideXEnd = maxX3;
                else if (this.sideXEnd < maxX3) this.sideXEnd = maxX3;

                float sticker6X = snapStickerX(sticker, Math.round(boundX2));
                this.sideYStart = sticker6X;
                this.sideYEnd = sticker6X;

                this.bottomFound = true;
                this.bottomHit = true;

                if (snapEnabled2) {
                    if (tx - stickerHeight >= this.sideYEnd - snapThresholdX && tx - stickerHeight <= sideYEnd + snapThresholdX) {
                        stickerMatrix.setTranslate(this.sideYEnd + stickerHeight, ty);
                        stickerMatrix.postRotate(angle, this.sideYEnd + stickerHeight, ty);
                        stickerMatrix.postScale(d, f, this.sideYEnd + stickerHeight, ty);
                    } else if (tx + stickerHeight >= this.sideYEnd - snapThresholdX && tx + stickerHeight <= sideYEnd + snapThresholdX) {
                        stickerMatrix.setTranslate(this.sideYEnd - stickerHeight, ty);
                        stickerMatrix.postRotate(angle, this.sideYEnd - stickerHeight, ty);
                        stickerMatrix.postScale(d, f, this.sideYEnd - stickerHeight, ty);
                    }
                }

            } else if (isXWithinSticker(Math.round(boundY2), sideYCoords, sticker)) {
            } else if (isXWithinSticker(Math.round(boundX3), sideYCoords, sticker)) {
                this.sideXStart = 0;
                this.sideXEnd = 0;
                float minX4 = getMinY(sideXCoords, sideYCoords);
                float maxX4 = getMaxY(sideXCoords, sideYCoords);

                if (this.sideXStart == 0) this.sideXStart = minX4;
                else if (this.sideXStart > minX4) this.sideXStart = minX4;

                if (this.sideXEnd == 0) this.sideXEnd = maxX4;
                else if (this.sideXEnd < maxX4) this.sideXEnd = maxX4;

                float sticker8X = snapStickerX(sticker, Math.round(boundX3));
                this.sideYStart = sticker8X;
                this.sideYEnd = sticker8X;

                this.bottomFound = true;
                this.bottomHit = true;

                if (snapEnabled2) {
                    // Half the width puts the sticker's middle on the target line.
                    float halfWidth = stickerWidth / 2;
                    if (tx - halfWidth >= this.sideYEnd - snapThresholdX && tx - halfWidth <= sideYEnd + snapThresholdX) {
                        stickerMatrix.setTranslate(this.sideYEnd + halfWidth, ty);
                        stickerMatrix.postRotate(angle, this.sideYEnd + halfWidth, ty);
                        stickerMatrix.postScale(d, f, this.sideYEnd + halfWidth, ty);
                    } else if (tx + halfWidth >= this.sideYEnd - snapThresholdX && tx + halfWidth <= this.sideYEnd +
                            this.snapThresholdX) {
                        stickerMatrix.setTranslate(this.sideYEnd - halfWidth, ty);
                        stickerMatrix.postRotate(angle, this.sideYEnd - halfWidth, ty);
                        stickerMatrix.postScale(d, f, this.sideYEnd - halfWidth, ty);
                    }
                }

            } else if (isXWithinSticker(Math.round(boundY3), sideYCoords, sticker)) {
                this.sideXStart = 0;
                this.sideXEnd = 0;
                float minX5 = getMinY(sideXCoords, sideYCoords);
                float maxX5 = getMaxY(sideXCoords, sideYCoords);

                if (this.sideXStart == 0) this.sideXStart = minX5;
                else if (this.sideXStart > minX5) this.sideXStart = minX5;

                if (this.sideXEnd == 0) this.sideXEnd = maxX5;
                else if (this.sideXEnd < maxX5) this.sideXEnd = maxX5;

                float sticker9X = snapStickerX(sticker, Math.round(boundY3));
                this.sideYStart = sticker9X;
                this.sideYEnd = sticker9X;

                this.bottomFound = true;
                this.bottomHit = true;

                if (snapEnabled2) {
                    float halfHeight = stickerHeight / 2;
                    if (tx - halfHeight >= this.sideYEnd - snapThresholdX && tx - halfHeight <= sideYEnd + snapThresholdX) {
                        stickerMatrix.setTranslate(this.sideYEnd + halfHeight, ty);
                        stickerMatrix.postRotate(angle, this.sideYEnd + halfHeight, ty);
                        stickerMatrix.postScale(d, f, this.sideYEnd + halfHeight, ty);
                    } else if (tx + halfHeight >= this.sideYEnd - snapThresholdX && tx + halfHeight <= this.sideYEnd +
                            this.snapThresholdX) {
                        stickerMatrix.setTranslate(this.sideYEnd - halfHeight, ty);
                        stickerMatrix.postRotate(angle, this.sideYEnd - halfHeight, ty);
                        stickerMatrix.postScale(d, f, this.sideYEnd - halfHeight, ty);
                    }
                }

            } else if (isXWithinSticker(Math.round(boundY4), sideYCoords, sticker)) {
            } else if (!bottomFound) {
                this.sideYStart = 0;
                this.sideXStart = 0;
                this.sideYEnd = 0;
                this.sideXEnd = 0;

                this.bottomHit = false;
            }

        }
    }

    // Attaches the sticker right away once the view has been laid out, otherwise after layout.
    public final void addStickerWhenReady(TextSticker3 textSticker, int layerIndex, float xRatio, float yRatio, float width, float height, float scale, double angle) {
        this.baseWidth2 = width;
        this.baseHeight2 = height;
        // Before layout, getWidth and getHeight are still 0, which would make the scale in
        // attachSticker a division of 0. The call is therefore deferred with mode 4.
        if (isLaidOut()) {
            attachSticker(textSticker, layerIndex, xRatio, yRatio, width, height, angle);
        } else {
            post(new StickerUpdateTask(this, textSticker, layerIndex, xRatio, yRatio, width, height, angle, 4));
        }
    }

    /**
     * Returns 16 floats of mapped corners. When stickerMatrix is null, the result stays all zeros.
     */
    public final float[] mapViewPoints(View view) {
        float[] src = new float[16];
        getViewPoints(view);
        float[] corners = getViewPoints(view);
        if (stickerMatrix != null) {
            stickerMatrix.mapPoints(src, corners);
        }
        return src;
    }

    public final void swapStickerLayers(int fromIndex, int toIndex) {
        // Negative indices are rejected. The swap runs only when toIndex lies inside the list, and
        // layer indices are then renumbered to match the new order.
        if (toIndex <= -1 || fromIndex <= -1 || stickers.size() < fromIndex) return;
        if (stickers.size() > toIndex) {
            Collections.swap(stickers, fromIndex, toIndex);
            invalidate();
            setStickerLayerIndex(true);
        }
    }

    public final void attachSticker(Sticker sticker, int stickerType, float xpos, float ypos, float width, float height, double angle) {
        float actualWidth = getWidth();
        float actualHeight = getHeight();
        getWidth();
        getHeight();

        // Converts from the reference size to this view's size. For example, a 1080-pixel view
        // with a 540 reference gives a scale of 2, and xpos 100 lands at 200.
        float scaleX = actualWidth / width;
        float scaleY = actualHeight / height;

        // Rotation comes first so it turns around the origin before scaling. Translation comes
        // last so the position is in view pixels and is not itself scaled or rotated.
        sticker.getMatrix().postRotate((float) angle);
        sticker.getMatrix().postScale(scaleX, scaleY);
        sticker.getMatrix().postTranslate(xpos * scaleX, ypos * scaleY);
        // The stored position is the first mapped bound point, divided by this view's own scale so
        // it is independent of any zoom applied to the view.
        sticker.setStickerXpos(sticker.getMappedBoundPoints()[0] / getScaleX());
        sticker.setStickerYpos(sticker.getMappedBoundPoints()[1] / getScaleY());

        // The new sticker becomes current before it is added, so snapping and listeners see it as
        // the active one.
        this.currentSticker = sticker;
        sticker.setId(stickerType);
        sticker.setStickerType(sticker.getStickerType());
        sticker.getStickerType();
        // Only drawable stickers go through the visibility update.
        if (sticker instanceof DrawableSticker) {
            setStickerVisibilityNew(sticker);
        }
        stickers.add(sticker);
        stickers.size();
        // The listener is told only after the sticker is in the list.
        StickerEventListener listener = this.stickerListener;
        if (listener != null) {
            listener.onStickerLocked(sticker);
        }
        invalidate();
    }

    // Snaps a y position to the nearest mapped corner of the view and returns it shifted by half the view height.
    public final float snapToViewEdge(float position, View view) {
        mapViewPoints(view);
        float[] mappedPoints = mapViewPoints(view);
        float height = view.getHeight() / 2f;
        float topEdge = mappedPoints[1];
        float rightEdge = mappedPoints[3];
        float bottomEdge = mappedPoints[5];
        float originY = mappedPoints[7];
        // Rounded to whole degrees, so 89.6° counts as 90°.
        int roundedRotation = Math.round(view.getRotation());
        if (roundedRotation == 0 || roundedRotation == -90 ||
                roundedRotation == -180 || roundedRotation == 90 || roundedRotation == 180) {
            position = Math.min(Math.min(Math.round(topEdge), Math.round(rightEdge)),
                    Math.min(Math.round(bottomEdge), Math.round(originY)));
        } else if (position >= Math.round(topEdge) - snapThresholdX &&
                position <= Math.round(topEdge) + snapThresholdX) {
            position = Math.round(topEdge);
        } else if (position >= Math.round(rightEdge) - snapThresholdX &&
                position <= Math.round(rightEdge) + snapThresholdX) {
            position = Math.round(rightEdge);
        } else if (position >= Math.round(bottomEdge) - snapThresholdX &&
                position <= Math.round(bottomEdge) + snapThresholdX) {
            position = Math.round(bottomEdge);
        } else if (position >= Math.round(originY) - snapThresholdX &&
                position <= Math.round(originY) + snapThresholdX) {
            position = Math.round(originY);
        } else {
            // 0 signals that no corner was near. A real result is always shifted by half the
            // height.
            return 0f;
        }
        return position + height;
    }


    public final void setStickerBitmap(Bitmap bitmap, Sticker sticker) {
        if (sticker == null || bitmap == null) return;

        this.drawableWidth = ((DrawableSticker) sticker).getOriginalDrawable().getIntrinsicWidth();
        this.drawableHeight = ((DrawableSticker) sticker).getOriginalDrawable().getIntrinsicHeight();

        // The incoming mask is scaled to the sticker's original intrinsic size, so it lines up
        // pixel for pixel with the bitmap created below.
        this.maskBitmap2 = Bitmap.createScaledBitmap(bitmap, this.drawableWidth, this.drawableHeight, false);
        this.maskBitmap2 = flipBitmap(maskBitmap2);

        if (sticker.getMaskingOriginalBitmap() != null) {
            this.deleteBitmap = sticker.getMaskingOriginalBitmap();
        } else if (sticker instanceof DrawableSticker && sticker.getDrawable() instanceof BitmapDrawable) {
            this.deleteBitmap = ((BitmapDrawable) ((DrawableSticker) sticker).getOriginalDrawable()).getBitmap();
        }

        Canvas canvas = this.drawCanvas;
        // The canvas is detached before clearing. A new ARGB_8888 target is attached only when
        // both intrinsic sides are positive. With a zero or negative size, the canvas keeps no
        // bitmap, and maskBitmap keeps its previous value.
        canvas.setBitmap(null);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        if (this.drawableHeight > 0 && this.drawableWidth > 0) {
            canvas.setBitmap(maskBitmap = Bitmap.createBitmap(this.drawableWidth, this.drawableHeight, Bitmap.Config.ARGB_8888));
        }

        if (canvas != null) {
            if (backgroundBitmap != null) {
                canvas.drawBitmap(backgroundBitmap, 0.0F, 0.0F, null);
            }
            if (maskBitmap2 != null) {
                canvas.drawBitmap(maskBitmap2, 0.0F, 0.0F, paint);
            }
        }
        this.stickerDrawable = new BitmapDrawable(getResources(), maskBitmap);

        // Decorations are applied in a fixed order: gradient, pattern, effect image, mask colour,
        // sticker colour, blend, then opacity. The value -2 means "no colour" for both colour
        // fields. Opacity is set last so it is not replaced by a new drawable.
        if (this.stickerDrawable.getConstantState() != null) {
            sticker.setDrawable(this.stickerDrawable.getConstantState().newDrawable().mutate());
            if (sticker.getStickerMaskObGradientColor() != null) {
                applyGradient(sticker, sticker.getStickerMaskObGradientColor());
            }
            if (sticker.getStickerMaskPattern() != null && !sticker.getStickerMaskPattern().isEmpty()) {
                applyStickerMask(sticker, sticker.getStickerMaskPattern(), sticker.getStickerMaskPatternType());
            }
            if (sticker.getStickerMaskEffect() != null && !sticker.getStickerMaskEffect().isEmpty()) {
                setStickerMaskImage(sticker, sticker.getStickerMaskEffect());
            }
            if (sticker.getStickerMaskColor() != -2) {
                applyStickerColor(sticker.getStickerMaskColor(), sticker);
            }
            if (sticker.getColor() != -2) {
                setStickerColor(sticker.getColor(), sticker);
            }
            applyBlendFilter();
            sticker.setAlpha((int) (((DrawableSticker) sticker).getOpacity()));
            // The temporary drawable is dropped once the sticker holds its own copy.
            this.stickerDrawable = null;
        }
        invalidate();
    }

    public final void clearSticker() {
        if (this.currentSticker != null) {
            this.currentSticker = null;
            this.currentIcon = null;
            hideIcons();
            invalidate();
        }
    }

    public final void addSvgSticker(int id, Sticker sticker) {
        try {
            StickerDrawable stickerDrawable;
            // These divide by baseWidth2 and baseHeight2, which start at 0 and are set only by
            // setupEditorView. If that has not run, the ratios are infinite or NaN.
            float width = (float) getWidth() / this.baseWidth2;
            float height = (float) getHeight() / this.baseHeight2;
            sticker.getMatrix().postScale(width, height);

            float currentScaleX = sticker.getCurrentScaleX();
            float currentScaleY = sticker.getCurrentScaleY();
            float baseWidth = this.baseWidth2;
            // Half of the shorter canvas side, capped at 200 for large canvases
            float maskableHalfSize = (baseWidth < 400.0f || this.baseHeight2 < 400.0f) ? baseWidth == this.baseHeight2 ? baseWidth / 2.0f : baseWidth > this.baseHeight2 ? this.baseHeight2 / 2.0f : baseWidth < this.baseHeight2 ? baseWidth / 2.0f : 200.0f : 200.0f;

            float width2 = sticker.getWidth();
            float height2 = sticker.getHeight();
            // Fit the sticker's aspect ratio inside the square of that size
            float height3;
            // With a 100x50 sticker and a size of 200, the result is width 200 and height 100.
            // With 50x100, the result is width 100 and height 200. The final else cannot be
            // reached, because unequal sizes are always either greater or smaller.
            if (width2 != height2) {
                if (width2 > height2) {
                    height3 = (maskableHalfSize * height2) / width2;
                } else if (width2 < height2) {
                    height3 = maskableHalfSize;
                    maskableHalfSize = width2 * maskableHalfSize / height2;
                } else {
                    maskableHalfSize = 0.0f;
                    height3 = maskableHalfSize;
                }
            } else {
                height3 = maskableHalfSize;
            }
            // Dividing by the current scale and then scaling the matrix by the same factor keeps
            // the on-screen size equal to the fitted size after the view-to-base ratio is applied.
            int round = Math.round(((maskableHalfSize / currentScaleX) * width));
            int round2 = Math.round(height3 / currentScaleY * height);
            stickerDrawable = new StickerDrawable(sticker.getDrawable(), round, round2);

            stickerDrawable.getMatrix().postScale(currentScaleX, currentScaleY);
            this.currentSticker = stickerDrawable;

            // Half the remaining space on each axis is used as the offset, which centres the
            // sticker in the view.
            float width3 = getWidth() - ((getWidth() * maskableHalfSize) / this.baseWidth2);
            float height4 = getHeight() - ((getHeight() * height3) / this.baseHeight2);
            stickerDrawable.getMatrix().postTranslate(width3 / 2.0f, height4 / 2.0f);
            Log.i("StickerView", "addSVGStickerImmediately:offsetX " + width3 + " -- " + height4);

            stickerDrawable.setId(id);
            stickerDrawable.setUrl(sticker.getUrl());
            stickerDrawable.setAlpha(100);
            stickerDrawable.setStickerColorChange(sticker.isStickerColorChange());
            stickerDrawable.setStickerType(sticker.getStickerType());
            stickerDrawable.setSVGColorList(sticker.getSVGColorList());
            stickerDrawable.setSVG(sticker.getSVG());
            stickerDrawable.setStickerWidthAndHeight(round, round2);
            if (sticker instanceof StickerDrawable) {
                setStickerVisibilityNew(stickerDrawable);
            }
            // Failures while adding or notifying are only printed, and the sticker may stay in the
            // list even when the listener throws.
            try {
                this.stickers.add(stickerDrawable);
                // A sticker whose index is -1 gets its position in the list, so index follows
                // insertion order.
                if (stickerDrawable.getIndex().intValue() == -1) {
                    stickerDrawable.setIndex(this.stickers.size() - 1);
                }
                if (this.stickerListener != null) {
                    this.stickerListener.onStickerLocked(stickerDrawable);
                }
                invalidate();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public final float getBoundaryCoordinate(Sticker sticker, float targetY) {
        if (sticker.getMappedBoundPoints() == null) {
            return 0.0f;
        }
        float[] mappedBoundPoints = sticker.getMappedBoundPoints();
        float height = (sticker.getHeight() * sticker.getCurrentScaleY()) / 2.0f;
        float corner0Y = mappedBoundPoints[1];
        float corner1Y = mappedBoundPoints[3];
        float corner2Y = mappedBoundPoints[5];
        float corner3Y = mappedBoundPoints[7];
        // At multiples of 90 degrees the box is axis-aligned, so the top is simply the smallest
        // corner y. The result is that top plus half the scaled height, which is the centre y.
        float fRound = Math.round(sticker.getCurrentAngle());
        if (fRound == -0.0f || fRound == -90.0f || fRound == -180.0f || fRound == 90.0f || fRound == 180.0f) {
            return height + Math.min(Math.min(Math.round(corner0Y), Math.round(corner1Y)), Math.min(Math.round(corner2Y), Math.round(corner3Y)));
        }
        // Snap to the bound point whose y lies within the threshold of the given value
        int threshold = this.snapThresholdX;
        // The corners are checked in order 0 to 3, and the first one within snapThresholdX wins. If
        // no corner is within range, the result is 0. A result of 0 therefore means both "no snap"
        // and "no mapped points".
        float fRound2;
        if (targetY >= Math.round(corner0Y) - threshold && targetY <= Math.round(corner0Y) + threshold) {
            fRound2 = Math.round(corner0Y);
        } else if (targetY >= Math.round(corner1Y) - threshold && targetY <= Math.round(corner1Y) + threshold) {
            fRound2 = Math.round(corner1Y);
        } else if (targetY >= Math.round(corner2Y) - threshold && targetY <= Math.round(corner2Y) + threshold) {
            fRound2 = Math.round(corner2Y);
        } else if (!(targetY >= Math.round(corner3Y) - threshold) || !(targetY <= Math.round(corner3Y) + threshold)) {
            return 0.0f;
        } else {
            fRound2 = Math.round(corner3Y);
        }
        return fRound2 + height;
    }

    public final void applyColorFilter(int color, CustomImageView customImageView) {
        if (customImageView != null) {
            // -2 clears any filterGroup instead of tinting. Any other colour multiplies the drawable.
            if (color != -2) {
                customImageView.setColor(color);
                String.format("#%06X", (new Object[]{0xFFFFFF & color}));
                if (customImageView.getDrawable() != null) {
                    customImageView.getDrawable().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
                }
            } else if (customImageView.getDrawable() != null) {
                customImageView.getDrawable().clearColorFilter();
            }
            invalidate();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Only ACTION_DOWN (0) is intercepted. Later events in the gesture follow normal dispatch
        // unless a down was claimed.
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        this.downX = motionEvent.getX();
        this.downY = motionEvent.getY();
        // Keep stroke widths constant on screen regardless of the zoom level
        this.brushBorder = Math.round(this.defaultBrushBorder / getCurrentZoom());
        this.brushSize = Math.round(this.defaultBrushSize / getCurrentZoom());
        this.blurRadius2 = this.blurRadius / getCurrentZoom();
        this.borderPaint2.setStrokeWidth(this.borderStrokeWidth / getCurrentZoom());
        this.clearPaint.setStrokeWidth(this.thinStrokeWidth / getCurrentZoom());
        this.dashedPaint.setStrokeWidth(this.dashedStrokeWidth / getCurrentZoom());
        this.dashedPaint.setPathEffect(new DashPathEffect(new float[]{15.0F / getCurrentZoom(), (15.0F / getCurrentZoom()) / 2.0f}, 0.0f));
        this.borderPaint.setStrokeWidth(this.thickStrokeWidth / getCurrentZoom());
        this.dashedHighlightPaint.setStrokeWidth(this.dashedHighlightStrokeWidth / getCurrentZoom());
        this.dashedHighlightPaint.setPathEffect(new DashPathEffect(new float[]{15.0F / getCurrentZoom(), (15.0F / getCurrentZoom()) / 2.0f}, 0.0f));

        // The gesture is taken from children only when the down hits an icon or a sticker.
        return findTouchedIcon() != null || findTouchedSticker() != null;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are updated only when the layout actually changed.
        if (changed) {
            this.stickerRect.left = left;
            this.stickerRect.top = top;
            this.stickerRect.right = right;
            this.stickerRect.bottom = bottom;
        }

        invalidate();
        Objects.toString(this.stickerRect);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        for (int index = 0; index < this.stickers.size(); index++) {
            Sticker sticker = this.stickers.get(index);
            if (sticker != null) {
                getWidth();
                getHeight();
                sticker.getWidth();
                sticker.getHeight();
                invalidate();
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.isDrawingEnabled) {
            // Brush drawing handles one finger only. Returning false for multi-touch lets the
            // event go to other handlers.
            if (motionEvent.getPointerCount() != 1) {
                motionEvent.getPointerCount();
                return false;
            }

            int actionMasked = motionEvent.getActionMasked();
            if (actionMasked == MotionEvent.ACTION_DOWN || actionMasked == MotionEvent.ACTION_MOVE) {
                isBrushShown = true;
                if (currentSticker != null && paint != null && isDrawingEnabled && drawCanvas != null && maskCanvas != null && currentSticker instanceof DrawableSticker) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        return true;
                    }
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    brushCenterX = x;
                    brushCenterY = y;

                    float offsetX = x - centerX;
                    float offsetY = y - drawStartY;

                    // Map the touch point from view space into the drawable's pixel space
                    float drawableX = (float) drawableWidth / baseHeight * offsetX / (float) canvasPaddingX;
                    float drawableY = (float) drawableHeight / baseWidth * offsetY / (float) anchorEdgeX;

                    // downX4 and snapMinY are both -1 only before the first point of a stroke, so
                    // only then is the path restarted at the touch point. Every later move extends
                    // the same path, and ACTION_UP resets both to -1.
                    if (downX4 == -1 && snapMinY == -1) {
                        borderPath.reset();
                        borderPath.moveTo(drawableX, drawableY);
                    }

                    borderPath.lineTo(drawableX, drawableY);
                    if (brushType == 1 || brushType == 2) {
                        maskCanvas.drawPath(borderPath, shadowPaint);
                    }
                    // Each move rebuilds the mask image. The background is drawn first and the
                    // brush mask over it with the brush paint. The sticker then gets a fresh
                    // drawable, and its gradient, pattern, effect, colours, blend and opacity are
                    // all re-applied on top. The step is skipped if either bitmap is missing or
                    // recycled.
                    if (backgroundBitmap != null && !backgroundBitmap.isRecycled() && maskBitmap2 != null && !maskBitmap2.isRecycled()) {
                        drawCanvas.drawBitmap(backgroundBitmap, 0, 0, null);
                        drawCanvas.drawBitmap(maskBitmap2, 0, 0, paint);
                        currentSticker.setMaskBitmap(maskBitmap2);
                        // newDrawable().mutate() gives the sticker its own drawable state. Later
                        // colour filters or alpha on it then do not reach other drawables built
                        // from the same bitmap.
                        stickerDrawable = new BitmapDrawable(getResources(), maskBitmap);

                        if (stickerDrawable.getConstantState() != null) {
                            currentSticker.setDrawable(stickerDrawable.getConstantState().newDrawable().mutate());

                            if (currentSticker.getStickerMaskObGradientColor() != null) {
                                applyGradient(currentSticker, currentSticker.getStickerMaskObGradientColor());
                            }

                            if (currentSticker.getStickerMaskPattern() != null && !currentSticker.getStickerMaskPattern().isEmpty()) {
                                applyStickerMask(currentSticker, currentSticker.getStickerMaskPattern(), currentSticker.getStickerMaskPatternType());
                            }

                            if (currentSticker.getStickerMaskEffect() != null && !currentSticker.getStickerMaskEffect().isEmpty()) {
                                setStickerMaskImage(currentSticker, currentSticker.getStickerMaskEffect());
                            }

                            if (currentSticker.getStickerMaskColor() != -2) {
                                applyStickerColor(currentSticker.getStickerMaskColor(), currentSticker);
                            }

                            if (currentSticker.getColor() != -2) {
                                setStickerColor(currentSticker.getColor(), currentSticker);
                            }

                            applyBlendFilter();
                            currentSticker.setAlpha((int) (((DrawableSticker) currentSticker).getOpacity()));
                            stickerDrawable = null;
                        }

                        invalidate();
                        // Remember the last drawable-space point so the next move continues the
                        // stroke instead of starting a new path.
                        downX4 = drawableX;
                        snapMinY = drawableY;
                    }
                }
                return true;
            } else if (actionMasked == MotionEvent.ACTION_UP) {
                isBrushShown = false;
                downX4 = -1;
                snapMinY = -1;
                borderPath.reset();
                return true;
            } else {
                return true;
            }
        } else if (touchActive) {
            int actionMasked = motionEvent.getActionMasked();
            if (actionMasked == MotionEvent.ACTION_DOWN) {
                SystemClock.uptimeMillis();
                this.hasScaled = false;
                this.hasMoved = false;
                this.touchMode = 1;
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                PointF center = getMappedCenter();
                this.midPoint = center;
                this.baseTextSize = calculateDistance(center.x, center.y, this.downX, this.downY);
                this.startAngle = calculateRotation(this.midPoint.x, this.midPoint.y, this.downX, this.downY);
                // The snapping, gridline, haptic and safe-area preferences are re-read at each
                // down. Changes in settings therefore apply from the next gesture. All default to
                // on except safe area.
                this.snapEnabled = this.isCanvasSnapping = SessionManager.getInstance().preferences.getBoolean("is_canvas_snapping_enable", true);
                this.guidelinesEnabled = this.isCanvasGridlines = SessionManager.getInstance().preferences.getBoolean("is_canvas_gridlines_enable", true);
                this.isBoundsLocked = this.isComponentGridlines = SessionManager.getInstance().preferences.getBoolean("is_component_gridlines_enable", true);
                this.snapEnabled2 = this.isSnapEnabled2 = this.keepInsideEnabled = this.isComponentSnapping = SessionManager.getInstance().preferences.getBoolean("is_component_snapping_enable", true);
                this.isHapticEnabled = SessionManager.getInstance().preferences.getBoolean("is_haptic_enable", true);
                this.marginGuidesEnabled = this.isConstrainToBounds = this.isSafeAreaEnabled = SessionManager.getInstance().preferences.getBoolean("is_safe_area_enable", false);
                this.currentIcon = findTouchedIcon();
                if (this.currentIcon != null) {
                    this.touchMode = 3;
                    Objects.toString(this.currentIcon);
                    this.currentIcon.onActionDown(this, motionEvent);
                }
                // The matrix at touch-down is saved. Later steps compare against it to fire
                // callbacks only when the sticker really moved.
                if (this.currentSticker != null) {
                    drawMatrix.set(this.currentSticker.getMatrix());
                }
                if (this.currentSticker instanceof ColorSticker) {
                    this.baseScaleX = this.startScaleX = this.currentSticker.getCurrentScaleX();
                    this.baseScaleY = this.startScaleY = this.currentSticker.getCurrentScaleY();
                    this.baseSpacingHorizontal = this.startSpacingHorizontal = ((ColorSticker) this.currentSticker).getItemSpacingHorizontal();
                    this.baseSpacingVertical = this.startSpacingVertical = ((ColorSticker) this.currentSticker).getItemSpacingVertical();
                }
                // A down that hits neither an icon nor a sticker is declined so the event passes
                // through, and draw mode is switched off.
                if (this.currentIcon == null && findTouchedSticker() == null) {
                    if (this.stickerListener != null) {
                        this.stickerListener.onDrawModeChanged(false);
                    }
                    return false;
                }
                // The touched sticker becomes the selected one (its panel opens).
                if (this.currentIcon == null) {
                    onTouchDown(this.downX, this.downY);
                }
                boolean inside = false;
                if (this.currentSticker != null) {
                    touchPoint[0] = this.downX;
                    touchPoint[1] = this.downY;
                    inside = this.currentSticker.contains(touchPoint);
                }
                // A touch on an icon counts as inside even when the icon lies outside the
                // sticker's shape.
                if (!inside && this.currentIcon != null) {
                    inside = true;
                }
                this.isInsideSticker = inside;
                invalidate();
                onTouchDown(motionEvent);
                return true;
            } else if (actionMasked == MotionEvent.ACTION_UP) {
                // onTouchUp runs twice and the multi-select callback fires twice on every up, so
                // onTouchUp must tolerate repeated calls.
                onTouchUp(motionEvent);
                if (this.stickerListener != null) {
                    this.stickerListener.onMultiSelectChanged(false);
                }
                this.hasFilter = false;
                if (this.stickerListener != null) {
                    this.stickerListener.onMultiSelectChanged(false);
                }
                onTouchUp(motionEvent);
                return true;
            } else if (actionMasked == MotionEvent.ACTION_MOVE) {
                if (this.stickerListener != null) {
                    // Moves edit the sticker only while a sticker is selected, the down was inside
                    // it, and both drawAsync and isClickCandidate are set. In any other case the
                    // move is handed back and the draw and multi-select modes are switched on.
                    if (this.currentSticker == null || !this.isInsideSticker || !drawAsync || !isClickCandidate) {
                        this.stickerListener.onDrawModeChanged(true);
                        this.stickerListener.onMultiSelectChanged(true);
                        return false;
                    }
                    this.stickerListener.onDrawModeChanged(false);
                    this.stickerListener.onMultiSelectChanged(false);
                    if (!isStickerInactive()) {
                        handleCurrentMode(motionEvent);
                        invalidate();
                    }
                }
                return true;
            } else if (actionMasked == MotionEvent.ACTION_CANCEL) {
                if (this.touchMode == 3 && this.currentIcon != null && this.currentSticker != null && this.isInsideSticker && ((this.currentIcon.getIconEvent() instanceof StickerTouchHandler) || (this.currentIcon.getIconEvent() instanceof StickerTouchListener2))) {
                    // The icon's up handler runs only when the matrix changed since the down, so a
                    // tap on the icon does not count as an edit.
                    if (currentSticker != null && !drawMatrix.equals(currentSticker.getMatrix())) {
                        this.currentIcon.onActionUp(this, motionEvent);
                    }
                    if (currentIcon != null) {
                        this.currentIcon.onTouchUpToRemoveHighLighter();
                    }
                    setEditable(false);
                    invalidate();
                }

                if (this.stickerListener != null) {
                    this.stickerListener.onMultiSelectChanged(true);
                }

                if (this.touchMode == 1 && !isStickerInactive() && this.currentSticker != null && this.isInsideSticker) {
                    if (this.stickerListener != null && !drawMatrix.equals(currentSticker.getMatrix())) {
                        this.stickerListener.onStickerDuplicated(currentSticker);
                    }
                    if (currentIcon != null) {
                        this.currentIcon.onTouchUpToRemoveHighLighter();
                    }
                    setEditable(false);
                    invalidate();
                }
                // After a cancel the mode is 5, so moves that arrive late do not keep editing.
                this.touchMode = 5;
                return false;
            } else if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                // A third finger stops sticker editing. The multi-touch notice is sent once, then
                // both flags stay set until something else clears them.
                if (motionEvent.getPointerCount() > 2) {
                    Log.i("StickerView", "onTouchEvent: Multi Touch Detected in ACTION_POINTER_DOWN");
                    if (!drawAsync && !isClickCandidate) {
                        drawAsync = true;
                        isClickCandidate = true;
                        if (getEditorReference() != null) {
                            getEditorReference().onMultiTouchDetected(true, false);
                        }
                    }
                    return false;
                }
                if (!isStickerInactive()) {
                    // The pinch step measures against oldDistance and oldRotation.
                    oldDistance = baseTextSize = calculateDistance(motionEvent);
                    oldRotation = startAngle = calculateRotation(motionEvent);

                    PointF mappedCenter;
                    // With fewer than two pointers the midpoint is reset to the origin instead of
                    // reading pointer 1, which would not exist.
                    if (motionEvent.getPointerCount() < 2) {
                        midPoint.set(0.0F, 0.0F);
                        mappedCenter = midPoint;
                    } else {
                        float midX = (motionEvent.getX(1) + motionEvent.getX(0)) / 2.0F;
                        float midY = (motionEvent.getY(1) + motionEvent.getY(0)) / 2.0F;
                        midPoint.set(midX, midY);
                        mappedCenter = midPoint;
                    }
                    midPoint = mappedCenter;

                    if (currentSticker != null) {
                        // Pointer 1 is the newly landed second finger. If it is inside the sticker
                        // and not on an icon, the gesture becomes a pinch (mode 2).
                        touchPoint[0] = motionEvent.getX(1);
                        touchPoint[1] = motionEvent.getY(1);
                        if (currentSticker.contains(touchPoint) && findTouchedIcon() == null) {
                            touchMode = 2;
                            return true;
                        }
                    }

                    if (motionEvent.getPointerCount() > 1) {
                        if (currentIcon != null) {
                            currentIcon.onActionUp(this, motionEvent);
                        } else {
                            onTouchUp(motionEvent);
                        }
                        touchMode = 4;
                    }
                }
                return true;
            } else if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                if (motionEvent.getPointerCount() > 2) {
                    if (!drawAsync && !isClickCandidate) {
                        drawAsync = true;
                        isClickCandidate = true;
                        if (getEditorReference() != null) {
                            getEditorReference().onMultiTouchDetected(true, false);
                        }
                    }
                    return false;
                }
                if (!isStickerInactive()) {
                    // Lifting one finger after a pinch reports the scale once, then ends the mode.
                    if (this.touchMode == 2 && this.currentSticker != null && this.stickerListener != null) {
                        this.stickerListener.onStickerScaled(currentSticker);
                    }
                    this.touchMode = 5;
                }
                return true;
            }
            return true;
        }
        return false;
    }

    public final void setupEditorView(TextSticker textSticker, int id, float posX, float posY, float width, float height, float widthFactor, double rotation, boolean flip) {
        // The base size must be set before the posted task runs. addSvgSticker and the snapping
        // maths divide by these values.
        this.baseWidth2 = width;
        this.baseHeight2 = height;
        post(new StickerUpdateTask(this, textSticker, id, posX, posY, width, height, widthFactor, rotation, flip, 0));
    }


    /**
     * Returns the left-most corner x of the view's mapped rectangle when its rounded rotation is
     * one of 0, ±90, ±180; otherwise the first corner x whose distance from points is within
     * snapThresholdX, checked in corner order, else 0.
     */
    public final float snapPointToEdge(float points, View rect) {
        mapViewPoints(rect);
        // The mapped array holds x,y pairs for four corners, so even indices 0, 2, 4 and 6 are the
        // x coordinates only.
        float[] mappedPoints = mapViewPoints(rect);
        float x1;
        float x2;
        float x3;
        float x4;
        float snappedPoint = 0.0F; // Default value in case no edge is close

        x1 = mappedPoints[0];
        x2 = mappedPoints[2];
        x3 = mappedPoints[4];
        x4 = mappedPoints[6];
        // Rotation is rounded to whole degrees before the comparison, so 89.6 counts as 90 but
        // 89.4 does not; -90 is listed while 270 is not.
        float currentRotation = Math.round(rect.getRotation());

        // Check if object is rotated to a multiple of 90 degrees
        if (currentRotation == -0.0 || currentRotation == -90.0 || currentRotation == -180.0 || currentRotation == 90.0 || currentRotation == 180.0) {
            // Axis-aligned: snap to the smallest x of all corners
            float minX = Math.min(Math.round(x1), Math.round(x2));
            // Despite its name, minY is the smaller of the third and fourth corner x values, so
            // snappedPoint is the minimum x over all four corners.
            float minY = Math.min(Math.round(x3), Math.round(x4));

            // In the axis-aligned case points is not consulted at all, so the result is the left
            // edge whatever the distance.
            snappedPoint = Math.min(minX, minY);
        } else {
            // Otherwise snap to the first corner within the threshold
            if (points >= Math.round(x1) - snapThresholdX && points <= Math.round(x1) + snapThresholdX) {
                snappedPoint = Math.round(x1);
            } else if (points >= Math.round(x2) - snapThresholdX && points <= Math.round(x2) + snapThresholdX) {
                snappedPoint = Math.round(x2);
            } else if (points >= Math.round(x3) - snapThresholdX && points <= Math.round(x3) + snapThresholdX) {
                snappedPoint = Math.round(x3);
            } else if (points >= Math.round(x4) - snapThresholdX && points <= Math.round(x4) + snapThresholdX) {
                snappedPoint = Math.round(x4);
            }
        }

        return snappedPoint;
    }

    /**
     * Fits a raw image into this view keeping its aspect ratio and returns {rawScaleX, rawScaleY,
     * maxTransX, maxTransY, xPos, yPos}. oldProWidth and oldProHeight are also stored in
     * baseWidth2 and baseHeight2 for later tasks.
     */
    public final float[] updateStickerPosition(float x, float y, float rawImageWidth, float rawImageHeight, float oldProWidth, float oldProHeight)
    {
        float newProWidth = 0;
        float newProHeight = 0;
        float rawScaleX = 0;
        float rawScaleY = 0;
        float maxTransX = 0;
        float maxTransY = 0;

        baseWidth2 = oldProWidth;
        baseHeight2 = oldProHeight;

        // Orientation is chosen from the raw image: width below height is portrait, equal is
        // square, otherwise landscape.
        if (rawImageWidth < rawImageHeight)
        {
            Log.i("StickerView", "updateStickerPosition: PORTRAIT ");
            if (getWidth() >= getHeight())
            { // *************** Portrait to landscape or square
                Log.i("StickerView", "updateStickerPosition: PORTRAIT to LAND or SQUARE");
                // Height-fit: a 1000x2000 image in a 1200x800 view gives newProHeight 800 and
                // newProWidth 400, so both scales are 0.4 and maxTransX is 800.
                newProHeight = getHeight();
                newProWidth = (newProHeight * rawImageWidth) / rawImageHeight;
                rawScaleX = newProWidth / rawImageWidth;
                rawScaleY = newProHeight / rawImageHeight;
                maxTransX = getWidth() - newProWidth;
                maxTransY = getHeight() - newProHeight;
            }
            else
            {  // ************** Portrait to Portrait
               Log.i("StickerView", "updateStickerPosition: PORTRAIT to PORT ");

                // For portrait into portrait, the image fits to width when it is relatively wider
                // than the old projected area and to height otherwise. A zero oldProHeight makes
                // the right side infinite or NaN, and the comparison then picks the height-fit
                // branch.
                if ((rawImageWidth / rawImageHeight) > (oldProWidth / oldProHeight))
                { Log.i("StickerView", "updateStickerPosition: PORTRAIT to PORT S>B");
                    newProWidth = getWidth();
                    // Width-fit: a 1000x2000 image in a 600x1000 view gives newProWidth 600 and
                    // newProHeight 1200, so maxTransY comes out as -200. The result can overflow
                    // the view, so the returned translations may be negative.
                    newProHeight = (newProWidth * rawImageHeight) / rawImageWidth;
                    rawScaleX = newProWidth / rawImageWidth;
                    rawScaleY = newProHeight / rawImageHeight;
                    maxTransX = getWidth() - newProWidth;
                    maxTransY = getHeight() - newProHeight;
                }
                else
                {   Log.i("StickerView", "updateStickerPosition: PORTRAIT to PORT B>S");
                newProHeight = getHeight();
                newProWidth = (newProHeight * rawImageWidth) / rawImageHeight;
                rawScaleX = newProWidth / rawImageWidth;
                rawScaleY = newProHeight / rawImageHeight;
                maxTransX = getWidth() - newProWidth;
                maxTransY = getHeight() - newProHeight;
                }
            }
        }
        else if (rawImageWidth == rawImageHeight)
        {   Log.i("StickerView", "updateStickerPosition: ********** SQUARE ");
            if (getWidth() < getHeight())
            { //************* Square to Portrait

                Log.i("StickerView", "updateStickerPosition: ********** SQUARE to PORT ");
                newProWidth = getWidth();
                newProHeight = (newProWidth * rawImageHeight) / rawImageWidth;
                rawScaleX = newProWidth / rawImageWidth;
                rawScaleY = newProHeight / rawImageHeight;
                maxTransX = getWidth() - newProWidth;
                maxTransY = getHeight() - newProHeight;


            }
            else { // *************** Square to landscape or square
                Log.i("StickerView", "updateStickerPosition: ********** SQUARE to LAND or SQUARE ");
                newProHeight = getHeight();
                newProWidth = (newProHeight * rawImageWidth) / rawImageHeight;
                rawScaleX = newProWidth / rawImageWidth;
                rawScaleY = newProHeight / rawImageHeight;
                maxTransX = getWidth() - newProWidth;
                maxTransY = getHeight() - newProHeight;
            }

        }
        else
        {  // Landscape
            Log.i("StickerView", "updateStickerPosition: LAND ********");
            if (getWidth() <= getHeight()) { // ***** Landscape to Portrait or Square
                Log.i("StickerView", "updateStickerPosition: LAND to Port or Square *********************");
                newProWidth = getWidth();
                newProHeight = (newProWidth * rawImageHeight) / rawImageWidth;
                rawScaleX = newProWidth / rawImageWidth;
                rawScaleY = newProHeight / rawImageHeight;
                maxTransX = getWidth() - newProWidth;
                maxTransY = getHeight() - newProHeight;

            } else {    // ****** Landscape to Landscape
                Log.i("StickerView", "updateStickerPosition: LAND to LAND ");
                // The mirror of the portrait rule. A landscape image relatively narrower than the
                // old area fits to height, and any other fits to width.
                if ((rawImageWidth / rawImageHeight) < (oldProWidth / oldProHeight)) {
                    Log.i("StickerView", "updateStickerPosition: LAND to LAND  S>B");
                    newProHeight = getHeight();
                    newProWidth = (newProHeight * rawImageWidth) / rawImageHeight;
                    rawScaleX = newProWidth / rawImageWidth;
                    rawScaleY = newProHeight / rawImageHeight;
                    maxTransX = getWidth() - newProWidth;
                    maxTransY = getHeight() - newProHeight;
                }else {
                    Log.i("StickerView", "updateStickerPosition: LAND to LAND  B>S");
                    newProWidth = getWidth();
                    newProHeight = (newProWidth * rawImageHeight) / rawImageWidth;
                    rawScaleX = newProWidth / rawImageWidth;
                    rawScaleY = newProHeight / rawImageHeight;
                    maxTransX = getWidth() - newProWidth;
                    maxTransY = getHeight() - newProHeight;
                }

            }

        }



                // Because every branch keeps the aspect ratio, rawScaleX and rawScaleY are equal.
                // A point at (100, 50) in raw pixels maps to (40, 20) at scale 0.4.
                float xPos = x * rawScaleX;
                float yPos = y * rawScaleY;

        return new float[]{rawScaleX,rawScaleY,maxTransX,maxTransY,xPos,yPos};
    }

    /**
     * Records the old projected size, then runs the text update through post() so it happens on
     * the UI thread after the current layout pass.
     */
    public final void postTextStickerUpdate(TextSticker3 ts, int width, float rawScaleX, float rawScaleY, float oldProWidth, float oldProHeight, float rawXPos, double rawTextSize, boolean fontIsBold) {
        baseWidth2 = oldProWidth;
        baseHeight2 = oldProHeight;
        post(new StickerUpdateTask(this,ts,width,rawScaleX,rawScaleY,oldProWidth,oldProHeight,rawXPos, rawTextSize, fontIsBold,1));
}

    /**
     * Same snapping rule as snapPointToEdge, applied to the sticker's own mapped bounds and angle.
     * Returns 0 when the sticker has no mapped bounds.
     */
    public final float getSnappedEdge(Sticker s, float points) {

        // The getter is called a second time below, so both calls need to return non-null for this
        // check to hold.
        if (s.getMappedBoundPoints() != null) {
            float[] mappedPoints = s.getMappedBoundPoints();

            float x1 = mappedPoints[0];
            float x2 = mappedPoints[2];
            float x3 = mappedPoints[4];
            float x4 = mappedPoints[6];
            float currentRotation = Math.round(s.getCurrentAngle());

            float snappedPoint = 0.0F; // Default value in case no edge is close

            // Check if object is rotated to a multiple of 90 degrees
            if (currentRotation == -0.0 || currentRotation == -90.0 || currentRotation == -180.0 || currentRotation == 90.0 || currentRotation == 180.0) {
                // Axis-aligned: snap to the smallest x of all corners
                float minX = Math.min(Math.round(x1), Math.round(x2));
                float minY = Math.min(Math.round(x3), Math.round(x4));

                snappedPoint = Math.min(minX, minY);
            } else {
                // Otherwise snap to the first corner within the threshold
                if (points >= Math.round(x1) - snapThresholdX && points <= Math.round(x1) + snapThresholdX) {
                    snappedPoint = Math.round(x1);
                } else if (points >= Math.round(x2) - snapThresholdX && points <= Math.round(x2) + snapThresholdX) {
                    snappedPoint = Math.round(x2);
                } else if (points >= Math.round(x3) - snapThresholdX && points <= Math.round(x3) + snapThresholdX) {
                    snappedPoint = Math.round(x3);
                } else if (points >= Math.round(x4) - snapThresholdX && points <= Math.round(x4) + snapThresholdX) {
                    snappedPoint = Math.round(x4);
                }
            }

            return snappedPoint;
        }

        return 0.0F; // Return 0.0F if mappedPoints is null
    }

    /**
     * Only StickerDrawable, DrawableSticker and TextSticker3 take a color. Any other sticker type,
     * or null, is ignored without a redraw.
     */
    public final void setStickerColor(int code, Sticker sticker) {

        if (sticker != null && (sticker instanceof StickerDrawable || sticker instanceof DrawableSticker || sticker instanceof TextSticker3)) {

            // -2 means no color
            if (code != -2) {
                sticker.setColor(code);
                // The formatted string is discarded. Only the setColor and filter calls change
                // state.
                String.format("#%06X", 0xFFFFFF & code);

                // MULTIPLY tints the drawable by the color while keeping its alpha and shading.
                // Multiplying by white leaves it unchanged.
                sticker.getDrawable().setColorFilter(new PorterDuffColorFilter(code, PorterDuff.Mode.MULTIPLY));
            } else {
                sticker.setColor(-2);
                sticker.getDrawable().clearColorFilter();
            }

            invalidate();

        }
    }

    public final void postStickerMove(Sticker f, int i, float rawScaleX, float rawScaleY)
    {
        post(new StickerAddTask(this, f, i, rawScaleX, rawScaleY));
    }

    /**
     * Writes the sticker's current size, angle, view size and corner position into its existing
     * StickerLink and returns it. Returns null, unchanged, when the sticker has no link.
     */
    public final StickerLink buildStickerLink(Sticker f) {
        Log.i("StickerView", "getLinkJsonFromSticker: getStickerLink() "+f.getStickerLink());
        StickerLink sl = f.getStickerLink();
        if(sl!=null)
        {
            double sRotation = 0.0;
            float nx = 0;
            float ny = 0;

            float[] mappedBoundPoints = f.getMappedBoundPoints();
            // The minimum x across the four corners and the maximum y are combined, so yPos is the
            // lowest corner in screen coordinates, not the top.
            float top_left_x = Math.min(Math.min(mappedBoundPoints[0], mappedBoundPoints[2]), Math.min(mappedBoundPoints[4], mappedBoundPoints[6]));
            float top_left_y = Math.max(Math.max(mappedBoundPoints[1], mappedBoundPoints[3]), Math.max(mappedBoundPoints[5], mappedBoundPoints[7]));

            if (f instanceof DrawableSticker) {
                // Sizes are divided by this view's own scale to undo any zoom applied to the view.
                // For example, a 300-pixel width at scale 2 is stored as 150.
                nx = ((DrawableSticker) f).getCurrentWidth() / getScaleX();
                ny = ((DrawableSticker) f).getCurrentHeight() / getScaleY();
                sRotation = ((DrawableSticker) f).getCurrentAngle();
            } else if (f instanceof StickerDrawable) {
                nx = ((StickerDrawable) f).getCurrentWidthNEW() / getScaleX();
                ny = ((StickerDrawable) f).getCurrentHeightNEW() / getScaleY();
                sRotation = ((StickerDrawable) f).getCurrentAngle();
            } else if (f instanceof TextSticker) {
                nx = ((TextSticker) f).getCurrentWidth() / getScaleX();
                ny = ((TextSticker) f).getCurrentHeight() / getScaleY();
                sRotation = ((TextSticker) f).getCurrentAngle();
            }else {
                nx = 0;
                ny = 0;
            }
            Log.i("StickerView", "getLinkJsonFromSticker: sticker.getCurrentScale() "+f.getCurrentScale());
            Log.i("StickerView", "getLinkJsonFromSticker: sticker.getTempScale() "+f.getTempScale());
            Log.i("StickerView", "getLinkJsonFromSticker: newWidth "+nx);
            Log.i("StickerView", "getLinkJsonFromSticker: newHeight "+ny);
            Log.i("StickerView", "getLinkJsonFromSticker: getWidth() "+getWidth());
            Log.i("StickerView", "getLinkJsonFromSticker: getHeight() "+getHeight());



            sl.setWidth(nx);
            sl.setHeight(ny);
            // A NaN angle is stored as 0 so the saved link never carries NaN.
            sl.setAngle(!Double.isNaN(sRotation) ? sRotation : 0.0);
            sl.setViewWidth(getWidth());
            sl.setViewHeight(getHeight());
            sl.setxPos(top_left_x);
            sl.setyPos(top_left_y);

        }
       return sl;
    }

    public final void setStickerMaskImage(Sticker s, String url) {
        if (s != null && s instanceof DrawableSticker) {
            Bitmap maskBitmap;
            if (url != null && !url.isEmpty())
                if (url.startsWith("file://")) {
                    maskBitmap = AppUtils.decodeFileBitmap(url);
                } else
                    maskBitmap = AppUtils.decodeAssetBitmap(context, url);
            else
                maskBitmap = null;
            Bitmap newMask = null;

            // A zero intrinsic size would make a zero-sized mask, so masking is skipped in that
            // case.
            if (s.getDrawable().getIntrinsicHeight() != 0 && s.getDrawable().getIntrinsicWidth() != 0 && maskBitmap != null) {
                // The mask is scaled to a square whose side is the drawable's larger dimension, so
                // it covers the whole sticker.
                if (s.getDrawable().getIntrinsicWidth() < s.getDrawable().getIntrinsicHeight())
                    newMask = AssetUtils.resizeBitmap(maskBitmap, s.getDrawable().getIntrinsicHeight(), s.getDrawable().getIntrinsicHeight());
                else
                    newMask = AssetUtils.resizeBitmap(maskBitmap, s.getDrawable().getIntrinsicWidth(), s.getDrawable().getIntrinsicWidth());
            }
            if (newMask != null) {
                // This cast assumes the DrawableSticker currently holds a BitmapDrawable.
                BitmapDrawable stickerDrawable = (BitmapDrawable) ((DrawableSticker) s).getDrawable();
                Bitmap maskedStk = overlayBitmap(stickerDrawable.getBitmap(), newMask);


                // The masked bitmap replaces the drawable. The mask effect then supersedes
                // gradient, color and pattern masks, which are reset to their none values.
                s.setDrawable(new BitmapDrawable(getResources(), maskedStk));
                s.setStickerMaskObGradientColor(null);
                s.setStickerMaskColor(-2);
                s.setStickerMaskPattern("");
                s.setStickerMaskEffect(url);


                // The color filter lived on the old drawable, so it is reapplied to the new one,
                // followed by the blend filter.
                setStickerColor(s.getColor(), s);
                applyBlendFilter();

            } else {
                s.getDrawable().clearColorFilter();
            }
            invalidate();
        }
    }

    public final void postStickerTransform(int i, DrawableSticker s, StickerJson js, float rawScaleX, float rawScaleY, float oldProWidth, float oldProHeight, float xPos, float yPos, double textSize, boolean isFlippedHorizontally, boolean isFlippedVertically) {
        baseWidth2 = oldProWidth;
        baseHeight2 = oldProHeight;

        post(new StickerApplyTask(this, i, s, js, rawScaleX, rawScaleY, oldProWidth, oldProHeight, xPos, yPos, textSize, isFlippedHorizontally, isFlippedVertically, 0));
    }

    /**
     * Uses FLAG_IGNORE_GLOBAL_SETTING, so the app-level isHapticEnabled flag is the only switch
     * that applies. Any failure is logged and swallowed so a touch never crashes.
     */
    public final void vibrateOnTouch() {
        if (isHapticEnabled) {
            try {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Indices out of range or negative leave the list untouched. After a swap every sticker's
     * index is rewritten to its list position.
     */
    public final void swapStickers(int oldIndex, int newIndex) {
        if (newIndex > -1 && oldIndex > -1 && stickers.size() > oldIndex && stickers.size() > newIndex) {
            Collections.swap(stickers, oldIndex, newIndex);
            invalidate();

            setStickerLayerIndex(true);

            if (currentSticker != null) {
                if (stickerListener != null) {
                    // The listener is notified through onStickerDuplicated after a reorder, using
                    // the current sticker.
                    stickerListener.onStickerDuplicated(currentSticker);
                }
            }
        }
    }

    /**
     * Restores the saved pre-mask bitmap when one exists. Otherwise it falls back to
     * applyStickerChanges and clears the mask bitmap. The blend filter is reapplied in both cases.
     */
    public void setBeforeMaskingImage(Sticker s) {

        if( s != null &&  s.getBeforeMaskBitmap() != null ) {
            setStickerBitmap(s.getBeforeMaskBitmap(),s);
            s.setMaskBitmap(s.getBeforeMaskBitmap());
        } else {
            applyStickerChanges();
            if( s != null ) {
                s.setMaskBitmap(null);
            }
        }

        applyBlendFilter();
    }

    public void setBlendModeOnCurrentSticker(String stickerBlendFilter) {
        if (currentSticker != null) {
            if(stickerBlendFilter!=null && !stickerBlendFilter.isEmpty())
            currentSticker.setStickerBlendFilter(stickerBlendFilter);
        }
    }

    /**
     * For TextSticker, the blend is set and the text is resized to redraw. For StickerDrawable,
     * the requested filter is replaced by "Normal", so the branches below always take the clear
     * path.
     */
    public void setBlendModeOnCurrentTextSticker(String stickerBlendFilter) {

        if (currentSticker != null && currentSticker instanceof TextSticker3) {
            if(stickerBlendFilter!=null && !stickerBlendFilter.isEmpty()) {
                currentSticker.setStickerBlendFilter(stickerBlendFilter);
                ((TextSticker3)currentSticker).setTextBlend();
                ((TextSticker3)currentSticker).resizeText();
                postInvalidate();
            }
        }

        if (currentSticker != null && currentSticker instanceof StickerDrawable) {
            if(stickerBlendFilter!=null && !stickerBlendFilter.isEmpty())
            { setBlendModeOnCurrentSticker("Normal");

                if (currentSticker != null && currentSticker instanceof StickerDrawable) {
                    if (currentSticker.getStickerBlendFilter() != null && !currentSticker.getStickerBlendFilter().isEmpty()) {
                        // BlendMode on Paint exists only from Android Q. Older releases fall back
                        // to a PorterDuffXfermode with the equivalent mode.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (currentSticker.getStickerBlendFilter().equals("Normal")) {
                                PaintUtils.clearBlendMode(((BitmapDrawable) currentSticker.getDrawable()).getPaint());
                            } else {
                                Bitmap sticker = Bitmap.createBitmap(currentSticker.getDrawable().getIntrinsicWidth(), currentSticker.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                                ((BitmapDrawable) currentSticker.getDrawable()).getPaint().setBlendMode(getBlendMode(currentSticker.getStickerBlendFilter()));
                            }
                        } else {
                            if (currentSticker.getStickerBlendFilter().equals("Normal")) {
                                ((BitmapDrawable) currentSticker.getDrawable()).getPaint().setXfermode(null);
                            } else {
                                ((BitmapDrawable) currentSticker.getDrawable()).getPaint().setXfermode(new PorterDuffXfermode(getPorterDuffMode(currentSticker.getStickerBlendFilter())));

                            }
                        }
                    } else {
                        ((BitmapDrawable) currentSticker.getDrawable()).getPaint().setXfermode(null);
                    }
                    if(currentSticker.isShadowEnable()) {
                        updateStickerShadow();
                    }
                }

                if (stickerListener != null) {
                    stickerListener.onStickerDuplicated(currentSticker);
                }
                postInvalidate();

            }
        }
    }

    public void setBlurValuesOnCurrentSticker(int blurValue) {
        if (currentSticker != null) {
            currentSticker.setStickerBlurChange(blurValue);
        }
    }

    /**
     * Selects the first sticker with a matching id. An unknown id leaves currentSticker unchanged.
     */
    public void setCurrentSticker(int Id) {

        if(stickers != null) {

            for (Sticker sticker : stickers) {
                if (sticker.getId() == Id) {
                    currentSticker = sticker;
                    invalidate();
                    break;
                }

            }
        }
    }
    /**
     * Divides fixed on-screen sizes by zoom so strokes and dashes keep the same visible thickness.
     * At zoom 2, a default stroke of 20 becomes 10. A zoom of 0 yields infinite widths, and
     * Math.round turns those into Integer.MAX_VALUE.
     */
    public void setCurrentZoom(float currentZoom){
        this.currentZoom = currentZoom;
        this.brushBorder = Math.round(this.defaultBrushBorder/currentZoom);
        this.brushSize = Math.round(this.defaultBrushSize/currentZoom);

        this.blurRadius2 =(this.blurRadius/ currentZoom);
        borderPaint2.setStrokeWidth(this.borderStrokeWidth / getCurrentZoom());

        // The dash is 15/zoom long with a gap half that length. Both dashed paints share this one
        // pattern.
        float circleRadius = 15 / getCurrentZoom();
        float dashGapHalf = circleRadius / 2;
        float[] dashPattern = {circleRadius, dashGapHalf};
        clearPaint.setStrokeWidth(this.thinStrokeWidth / getCurrentZoom());
        dashedPaint.setStrokeWidth(this.dashedStrokeWidth / getCurrentZoom());
        dashedPaint.setPathEffect(new DashPathEffect(dashPattern, 0));
        borderPaint.setStrokeWidth(this.thickStrokeWidth / getCurrentZoom());
        dashedHighlightPaint.setStrokeWidth(this.dashedHighlightStrokeWidth / getCurrentZoom());
        dashedHighlightPaint.setPathEffect(new DashPathEffect(dashPattern, 0));

        invalidate();
    }
    public void setEditorReference(StickerEditFragment obj) {
        editFragment = obj;
    }

    /**
     * A frame blend of "None" clears the blend, while stickers use "Normal" for the same purpose.
     * A null or empty filter clears the xfermode on every API level.
     */
    public void setFrameStickerBlend(CustomImageView frameImageView) {
        if(frameImageView !=null && frameImageView.getDrawable() != null) {

            if(frameImageView.getStickerBlendFilter() !=null &&  !frameImageView.getStickerBlendFilter().isEmpty()) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (frameImageView.getStickerBlendFilter().equals("None"))
                        PaintUtils.clearBlendMode(((BitmapDrawable) frameImageView.getDrawable()).getPaint());
                    else
                        ((BitmapDrawable) frameImageView.getDrawable()).getPaint().setBlendMode(getBlendMode(frameImageView.getStickerBlendFilter()));


                } else{
                    if (frameImageView.getStickerBlendFilter().equals("None"))
                        ((BitmapDrawable) frameImageView.getDrawable()).getPaint().setXfermode(null);
                    else
                        ((BitmapDrawable) frameImageView.getDrawable()).getPaint().setXfermode(new PorterDuffXfermode(getPorterDuffMode(frameImageView.getStickerBlendFilter())));

                }
            } else {

                ((BitmapDrawable) frameImageView.getDrawable()).getPaint().setXfermode(null);
            }
            frameImageView.invalidate();
        }
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    /**
     * To store the size of the masking brush
     * @param brushSize mapped linearly onto a stroke width starting at 50
     */
    public void setMaskingBrushSize(int brushSize) {

        // Maps a brush size linearly to a stroke width of 1.5 × size + 50, so 0 gives 50 and 100
        // gives 200. This overwrites the zoom-derived brushBorder.
        brushBorder = (int) (brushSize * ((float) 150 / 100) + 50);
        if (isDrawingEnabled) {
            // Updating stroke width when drawing is enabled
            updateStrokeWidths();
            invalidate();
        } else {
            // Just show the brush and set its size
            isBrushShown = true;
            brushCenterX = ((float) getWidth())/2.0f;
            brushCenterY = ((float) getHeight())/2.0f;
            invalidate();
        }
    }

    /**
     * Sets the masking brush type; only 1 and 2 are accepted.
     */
    public void setMaskingBrushType(int erase){
        // Values other than 1 and 2 are ignored and leave brushType unchanged.
        if(erase == 1){
            brushType = 1;
            if(isDrawingEnabled) {
                if(currentSticker!=null)
                    updateStrokeWidths();
            }
        } else if(erase == 2){
            brushType = 2;
            if(isDrawingEnabled) {
                if(currentSticker!=null)
                    updateStrokeWidths();
            }
        }
    }

    /**
     * This will set the live masking pointer color
     * if its hex form is valid.
     */
    public void setMaskingPointerColor(int hexColor){
        String validHex = AppUtils.formatColorHex(hexColor);
        // The pattern only accepts lowercase hex digits, so the color is applied only if
        // formatColorHex produces lowercase.
        Pattern pattern = Pattern.compile("#([0-9a-f]{3}|[0-9a-f]{6}|[0-9a-f]{8})");
        Matcher matcher = pattern.matcher(validHex);
        if(matcher.matches()) {
            maskingPointerColor = hexColor;
            alphaPaint.setColor(hexColor);
            if(isDrawingEnabled)
                invalidate();
        }
    }

    /** The layers in their saved drawing order (each one's index), as a page's load adds them as they arrive. */
    public void sortByIndex() {
        Collections.sort(stickers, (a, b) -> Integer.compare(a.getIndex(), b.getIndex()));
        invalidate();
    }

    /**
     * With sort true, every sticker is renumbered to its list position. With sort false, only
     * stickers still at -1 get an index.
     */
    public void setStickerLayerIndex(boolean sort) {

        for (int i = 0; i < stickers.size(); i++) {
            if (stickers.get(i).getIndex() == -1 || sort) {
                stickers.get(i).setIndex(i);
            }

        }
    }

    public void setStickerShadowColor(int color) {
        if (currentSticker != null) {
            currentSticker.setStickerShadowColor(color);
            updateStickerShadow();
        }
    }

    public void setStickerShadowEnable(boolean shadowEnable) {

        if (currentSticker != null) {
            currentSticker.setShadowEnable(shadowEnable);
            updateStickerShadow();
            invalidate();
        }
    }

    public void setStickerShadowOpacity(int opacity) {

        if (currentSticker != null) {
            currentSticker.setStickerShadowOpacity(opacity);
            updateStickerShadow();
        }
    }

    /**
     * The opacity argument is not stored. This only rebuilds the shadow when shadows are on.
     */
    public void setStickerShadowOpacityByOriginalOpacity(int opacity) {
        if (currentSticker != null && currentSticker.isShadowEnable()) {
            updateStickerShadow();
        }
    }

    public void setStickerShadowRadius(int radius) {

        if (!isStickerInactive()) {
            if (currentSticker != null) {
                currentSticker.setStickerShadowBlurRadius(radius);
                updateStickerShadow();
            }
        }

    }


    public void setStickerStrokeColor(int color) {
        if (this.currentSticker != null) {
            this.currentSticker.setStickerStrokeColor(color);
            applyStickerChanges();
        }
    }

    public void setStickerStrokeEnable(boolean strokeEnable) {
        if (this.currentSticker != null) {
            this.currentSticker.setStickerStrokeEnable(strokeEnable);
        }
        if (this.currentSticker != null) {

            if (!strokeEnable) {
                Objects.toString(this.currentSticker);
                Sticker sticker2 = this.currentSticker;
                if (sticker2 != null && (sticker2 instanceof DrawableSticker) && sticker2.getDrawable() instanceof BitmapDrawable) {
                    // Without a stroke the sticker is rebuilt from its original drawable, so
                    // earlier stroke, filterGroup and mask output is thrown away and applied again.
                    Bitmap currentBitmap = flipBitmap(((BitmapDrawable) ((DrawableSticker) this.currentSticker).getOriginalDrawable()).getBitmap());
                    if (!(this.currentSticker.getStickerFilterName() == null || this.currentSticker.getStickerFilterName().isEmpty())) {
                        String filterName = this.currentSticker.getStickerFilterName();
                        applyFilter(this.currentSticker.getStickerFilterValue(), filterName);

                        if (this.canvasHelper != null && this.filterGroup != null && currentBitmap != null && !currentBitmap.isRecycled()) {
                            this.canvasHelper.setFilter(this.filterGroup);
                            currentBitmap = this.canvasHelper.applyFilter(currentBitmap);
                        }
                    }
                    // When filtering yields no usable bitmap, the unmasked and unblurred current
                    // bitmap is used instead along the same steps.
                    Bitmap maskedOriginalBitmap = applyFilters(currentBitmap);
                    if (maskedOriginalBitmap == null || maskedOriginalBitmap.isRecycled()) {
                        if (currentBitmap != null && !currentBitmap.isRecycled()) {
                            if (!(this.currentSticker.getStickerBlurChange() == 0.0f)) {
                                // Blur is stored on a 0-100 style scale and reduced to a fraction,
                                // so a value of 50 gives a blur strength of 0.5.
                                this.canvasHelper.setFilter(new BlurFilter(this.currentSticker.getStickerBlurChange() * 0.01f));
                                currentBitmap = this.canvasHelper.applyFilter(currentBitmap);
                            }
                            // The blurred but unmasked bitmap is kept as the masking original, so
                            // a mask can later be applied again to the unmasked image.
                            this.currentSticker.setMaskingOriginalBitmap(currentBitmap);
                            if (this.currentSticker.getMaskImage() == null || this.currentSticker.getMaskImage().isEmpty()) {
                                this.currentSticker.setMaskBitmap(null);
                            } else {
                                // Mask paths may carry a file URI prefix, which is removed so
                                // BitmapFactory can read the plain path.
                                currentBitmap = applyMask(BitmapFactory.decodeFile(this.currentSticker.getMaskImage().replace("file://", "")), currentBitmap);
                            }
                            // Stroke size is restored after masking so the drawable's bounds match
                            // the unstroked bitmap.
                            restoreStrokeSize(currentBitmap);
                            this.currentSticker.setDrawable(new BitmapDrawable(getResources(), currentBitmap));
                            applyBlendFilter();
                            setStickerColor(this.currentSticker.getColor(), this.currentSticker);
                            // Opacity is applied last, after colour and blend, so the rebuilt
                            // drawable ends with the sticker's stored transparency.
                            this.currentSticker.setAlpha((int) ((DrawableSticker) this.currentSticker).getOpacity());
                        }
                    } else {
                        if (!(this.currentSticker.getStickerBlurChange() == 0.0f)) {
                            this.canvasHelper.setFilter(new BlurFilter(this.currentSticker.getStickerBlurChange() * 0.01f));
                            maskedOriginalBitmap = this.canvasHelper.applyFilter(maskedOriginalBitmap);
                        }
                        this.currentSticker.setMaskingOriginalBitmap(maskedOriginalBitmap);
                        if (this.currentSticker.getMaskImage() == null || this.currentSticker.getMaskImage().isEmpty()) {
                            this.currentSticker.setMaskBitmap(null);
                        } else {
                            this.currentSticker.getMaskImage();
                            maskedOriginalBitmap = applyMask(BitmapFactory.decodeFile(this.currentSticker.getMaskImage().replace("file://", "")), maskedOriginalBitmap);
                        }
                        restoreStrokeSize(maskedOriginalBitmap);
                        this.currentSticker.setDrawable(new BitmapDrawable(getResources(), maskedOriginalBitmap));
                        applyBlendFilter();
                        setStickerColor(this.currentSticker.getColor(), this.currentSticker);
                        this.currentSticker.setAlpha((int) ((DrawableSticker) this.currentSticker).getOpacity());
                    }
                    if (this.currentSticker != null && this.currentSticker.isShadowEnable()) {
                        // A hidden sticker is shown briefly so its shadow can be rebuilt
                        if (this.currentSticker instanceof DrawableSticker && !this.currentSticker.isStickerVisible()) {
                            ((DrawableSticker) this.currentSticker).showSticker();
                            invalidate();
                            updateStickerShadow();
                            ((DrawableSticker) this.currentSticker).hideSticker();
                        } else {
                            updateStickerShadow();
                        }
                    }
                    // A 3D rotation is drawn again only when either axis angle is non-zero,
                    // because the new drawable replaced the rotated one.
                    if (!(this.currentSticker == null || (this.currentSticker.getXrotate() == 0.0f && this.currentSticker.getYrotate() == 0.0f))) {
                        ((DrawableSticker) this.currentSticker).draw3DRotation();
                    }
                    invalidate();
                }

            } else {
                applyStickerChanges();
            }
        }
    }

    public void setStickerStrokeGlow(int i) {
        // Glow and size changes are ignored while the sticker is inactive, unlike colour and
        // opacity changes.
        if (!isStickerInactive() && this.currentSticker != null) {
            this.currentSticker.setStickerStrokeGlow(i);
            applyStickerChanges();
        }
    }

    public void setStickerStrokeOpacity(int i) {
        if (this.currentSticker != null) {
            this.currentSticker.setStickerStrokeOpacity(i);
            applyStickerChanges();
        }
    }

    public void setStickerStrokeSize(int i) {
        if (!isStickerInactive() && this.currentSticker != null) {
            this.currentSticker.setStickerStrokeSize(i);
            applyStickerChanges();
        }
    }

    public void setStickerVisibility(Sticker sticker) {
        if (sticker != null && (sticker instanceof DrawableSticker)) {
            if (!sticker.isStickerVisible()) {
                // A hidden drawable sticker stays in the list and is only made fully transparent,
                // together with its shadow when one is enabled.
                sticker.getDrawable().setAlpha(0);
                if (sticker.isShadowEnable()) {
                    sticker.getStickerShadowPaint().setAlpha(0);
                }
            } else {
                // Opacity is kept on a 0-100 scale and 2.55 maps it to a 0-255 alpha, so 100 gives
                // 255, 50 gives 127 and 0 gives 0.
                sticker.getDrawable().setAlpha((int) (((DrawableSticker) sticker).getOpacity() * 255 / 100));
                // Shadow alpha never exceeds the sticker's own alpha: the lower of the two
                // opacities drives it, so a faint sticker never casts a stronger shadow.
                if (((DrawableSticker) sticker).getOpacity() <= ((DrawableSticker) sticker).getStickerShadowOpacity()) {
                    if (sticker.isShadowEnable()) {
                        sticker.getStickerShadowPaint().setAlpha((int) (((DrawableSticker) sticker).getOpacity() * 255 / 100));
                    }
                } else if (sticker.isShadowEnable()) {
                    sticker.getStickerShadowPaint().setAlpha(((DrawableSticker) sticker).getStickerShadowOpacity() * 255 / 100);
                }
            }
        }
    }

    public void setStickerVisibilityNew(Sticker sticker) {
        if (sticker != null) {
            if (sticker instanceof TextSticker3) {
                if (!sticker.isStickerVisible()) {
                    ((TextSticker3) sticker).hideSticker();
                } else {
                    ((TextSticker3) sticker).showSticker();
                }
                ((TextSticker3) sticker).resizeText();
            } else if (sticker instanceof DrawableSticker) {
                if (!sticker.isStickerVisible()) {
                    ((DrawableSticker) sticker).hideSticker();
                } else {
                    ((DrawableSticker) sticker).showSticker();
                    ((DrawableSticker) sticker).setStickerWidthAndHeight(sticker.getWidth(), sticker.getHeight());
                    postInvalidate();
                }
            } else if (sticker instanceof ColorSticker) {
                if (!sticker.isStickerVisible()) {
                    ((ColorSticker) sticker).hideSticker();
                } else {
                    ((ColorSticker) sticker).showSticker();
                }
            } else if (sticker instanceof StickerDrawable) {
                StickerDrawable stickerDrawable = (StickerDrawable) sticker;
                if (!sticker.isStickerVisible()) {
                    stickerDrawable.hideSticker();
                } else {
                    stickerDrawable.showSticker();
                    stickerDrawable.setStickerWidthAndHeight(sticker.getWidth(), sticker.getHeight());
                }
            }
            invalidate();
        } else {
            Objects.toString(sticker);
        }
    }

    public void setTouchEnable(boolean touchActive) {
        this.touchActive = touchActive;
    }

    public void setUniqueName(String uniqueName) {
    }

    public final void addStickerWithMatrix(Sticker sticker, SvgSticker videoEditorDataModel, int i, float left, float top, float savedWidth, float savedHeight, double angle, boolean z) {
        float width = (float) getWidth();
        float height = (float) getHeight();
        // The saved frame size is scaled to the current view size; a view of 1080 wide over a
        // saved width of 540 gives a factor of 2 for x. A zero saved width or height yields an
        // infinite factor.
        float ratioX = width / savedWidth;
        float ratioY = height / savedHeight;
        // Rotation is applied first about the sticker's own centre, before scaling, so the turn
        // happens in the sticker's unscaled coordinates.
        sticker.getMatrix().postRotate((float) angle, sticker.getCenterPoint().x, sticker.getCenterPoint().y);
        sticker.getMatrix().postScale(ratioX, ratioY);
        // The saved offset is multiplied by the same factors as the size, so a position of 100 in
        // a 540-wide frame lands at 200 in a 1080-wide view.
        sticker.getMatrix().postTranslate(left * ratioX, top * ratioY);
        this.currentSticker = sticker;
        // An index of -1 from the saved data means no stored position, and the sticker's own index
        // is then kept.
        if (!(videoEditorDataModel == null || !(sticker instanceof StickerDrawable) || videoEditorDataModel.getStickerIndex().intValue() == -1)) {
            sticker.setIndex(videoEditorDataModel.getStickerIndex());
        }
        if (!(videoEditorDataModel == null || !(sticker instanceof StickerDrawable))) {
            setStickerVisibilityNew(sticker);
        }
        sticker.setId(i);
        sticker.setStickerType(sticker.getStickerType());
        if (videoEditorDataModel != null) {
            sticker.setStickerVisible(videoEditorDataModel.getStickerVisible());
            sticker.setStickerFlipVertically(videoEditorDataModel.getFlipY_isFlipVertical());
            sticker.setStickerFlipHorizontally(videoEditorDataModel.getFlipX_isFlipHorizontal());
            if (!(videoEditorDataModel.getXAngle() == null || videoEditorDataModel.getYAngle() == null)) {
                sticker.setXrotate(videoEditorDataModel.getXAngle().floatValue());
                sticker.setYrotate(videoEditorDataModel.getYAngle().floatValue());
                if (videoEditorDataModel.getLinkJson() != null) {
                    sticker.setStickerLink(videoEditorDataModel.getLinkJson());
                }
                if (videoEditorDataModel.getLinkAdded() != null) {
                    sticker.setISStickerLinkAdded(videoEditorDataModel.getLinkAdded());
                }
            }
        }
        // Stored positions are divided by the view scale so they stay independent of any zoom
        // applied to this view.
        sticker.setStickerXpos(sticker.getMappedBoundPoints()[0] / getScaleX());
        sticker.setStickerYpos(sticker.getMappedBoundPoints()[1] / getScaleY());
        this.stickers.add(sticker);
        onStickersChanged();
        // A sticker still without an index after being added is given one counted from the end of
        // the list.
        if (sticker.getIndex().intValue() == -1) {
            ViewMathUtils.setIndexFromEnd(this.stickers, 1, sticker);
        }
        // The last argument, when false, reports the new sticker as locked to the listener.
        if (!z && this.stickerListener != null) {
            this.stickerListener.onStickerLocked(sticker);
        }
        invalidate();
    }


    public final StickerJson2 toImageData(CustomImageView customImageView) {
        StickerJson2 stickerImageData = new StickerJson2();
        stickerImageData.setId(customImageView.getImgId());
        stickerImageData.setXPos(customImageView.getXpos() / getScaleX());
        stickerImageData.setYPos(customImageView.getYpos() / getScaleY());
        stickerImageData.setWidth(customImageView.getStickerWidth() / getScaleX());
        stickerImageData.setHeight(customImageView.getStickerHeight() / getScaleY());
        stickerImageData.setStickerImage(customImageView.getUrl());
        stickerImageData.setIsFree(customImageView.getIsFree());
        stickerImageData.setImageXPos(customImageView.getX());
        stickerImageData.setImageYPos(customImageView.getY());
        stickerImageData.setImageWidth((float) customImageView.getWidth());
        stickerImageData.setImageHeight((float) customImageView.getHeight());
        stickerImageData.setImageAngle(customImageView.getRotation());
        // A colour of -2 means no colour and is saved as an empty string; any other value is saved
        // as six hex digits with alpha removed, so 0xFF00FF00 becomes "#00FF00".
        stickerImageData.setColor(customImageView.getColor() == -2 ? "" : String.format("#%06X", Integer.valueOf(customImageView.getColor() & 0xffffff)));
        stickerImageData.setStickerColorChange(customImageView.colorChanged);
        stickerImageData.setOpacity(customImageView.getOpacity());
        stickerImageData.setBlurValue(customImageView.getStickerBlurChange());
        stickerImageData.setBlendFilter(customImageView.getStickerBlendFilter());
        stickerImageData.setFilterName(customImageView.getStickerFilterName());
        stickerImageData.setFilterValue(customImageView.getStickerFilterValue());
        stickerImageData.setBrightness(customImageView.getStickerBrightnessChange());
        stickerImageData.setContrast(customImageView.getStickerContrastChange());
        stickerImageData.setExposure(customImageView.getStickerExposureChange());
        stickerImageData.setSaturation(customImageView.getStickerSaturationChange());
        stickerImageData.setWarmth(customImageView.getStickerWarmthChange());
        stickerImageData.setSharpness(customImageView.getStickerSharpnessChange());
        stickerImageData.setHighlights(customImageView.getStickerHighlightChange());
        stickerImageData.setVignette(customImageView.getStickerVignetteChange());
        stickerImageData.setReEdited(true);
        // The scale type is saved as a number: 1 for FIT_CENTER, 2 for CENTER_CROP, 3 for MATRIX;
        // any other type leaves the field unset.
        if (customImageView.getScaleType() == ImageView.ScaleType.FIT_CENTER) {
            stickerImageData.setIsScaleType(1);
        } else if (customImageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
            stickerImageData.setIsScaleType(2);
        } else if (customImageView.getScaleType() == ImageView.ScaleType.MATRIX) {
            stickerImageData.setIsScaleType(3);
        }
        double angle = customImageView.getCurrentAngle();
        // A NaN angle would not survive serialisation, so it is saved as zero.
        if (Double.isNaN(angle)) {
            angle = 0.0d;
        }
        stickerImageData.setAngle(angle);
        // All nine matrix values are saved so the exact transform can be restored.
        float[] matrixValues = new float[9];
        customImageView.getImageMatrix().getValues(matrixValues);
        stickerImageData.setValues(matrixValues);
        stickerImageData.toString();
        return stickerImageData;
    }

    public final void onTouchUp(MotionEvent motionEvent) {
        this.isDragging2 = false;
        this.isDragging = false;
        resetStickerFlags();
        long uptimeMillis = SystemClock.uptimeMillis();
        // Mode 3 is an icon drag; the icon gets the release only while both an icon and a sticker
        // are selected.
        if (this.touchMode == 3 && this.currentIcon != null && this.currentSticker != null) {
            this.currentIcon.onActionUp(this, motionEvent);
        }
        if (this.touchMode == 1) {
            // A release close to the press point counts as a tap; two quick taps as a double tap
            if ((Math.abs(motionEvent.getX() - this.downX) < ((float) this.touchSlop)) && Math.abs(motionEvent.getY() - this.downY) < ((float) this.touchSlop) && this.currentSticker != null) {
                // A tap moves the mode to 4, so the duplicate callback below, which needs mode 1,
                // fires only when the gesture was not a tap.
                this.touchMode = 4;
                // lastClickTime is set on every release, so two releases within the double-tap
                // timeout count as a double tap.
                if (uptimeMillis - this.lastClickTime < ((long) this.clickDelay) && this.stickerListener != null) {
                    this.stickerListener.onStickerTouched(this.currentSticker);
                }
            }
        }
        if (this.touchMode == 1 && !isStickerInactive() && this.stickerListener != null) {
            this.stickerListener.onStickerDuplicated(this.currentSticker);
            invalidate();
        }
        Sticker sticker = this.currentSticker;
        if (sticker != null) {
            boolean isColorSticker = sticker instanceof ColorSticker;
        }
        // The gesture always ends in mode 5, whatever mode it was in before.
        this.touchMode = 5;
        this.lastClickTime = uptimeMillis;

        invalidate();
    }

    public final void applyStickerColor(int i, Sticker sticker) {
        if (sticker != null && (sticker instanceof DrawableSticker || (sticker instanceof TextSticker))) {
            // A TextSticker passing the type check is still cast to DrawableSticker, and the
            // drawable is assumed to be a BitmapDrawable.
            Drawable drawable = ((DrawableSticker) sticker).getDrawable();
            // A colour of -2 removes the tint and rebuilds the sticker through the common change
            // path instead.
            if (i != -2) {
                String.format("#%06X", Integer.valueOf(i & 0xffffff));
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                Resources resources = getResources();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // SRC_ATOP paints the colour only where the bitmap already has pixels, so
                // transparent areas stay clear and the shape keeps its outline.
                PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
                Paint paint = new Paint();
                paint.setFilterBitmap(true);
                paint.setAntiAlias(true);
                paint.setColor(i);
                paint.setXfermode(porterDuffXfermode);
                Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
                canvas.drawRect(0.0f, 0.0f, (float) width, (float) height, paint);
                sticker.setDrawable(new BitmapDrawable(resources, createBitmap));
                sticker.setStickerMaskColor(i);
                // A solid tint replaces any gradient, pattern or effect mask, so those are cleared
                // to keep a single active colouring.
                sticker.setStickerMaskObGradientColor(null);
                sticker.setAlpha((int) ((DrawableSticker) sticker).getOpacity());
                sticker.setStickerMaskPattern("");
                sticker.setStickerMaskEffect("");
                setStickerColor(sticker.getColor(), sticker);
                applyBlendFilter();
            } else {
                applyStickerChanges();
            }
            invalidate();
        }
    }


    public final void addStickerWhenLaidOut(StickerDrawable stickerDrawable, SvgSticker videoEditorDataModel, int i, float left, float top, float savedWidth, float savedHeight, double angle) {
        this.baseWidth1 = savedWidth;
        this.baseHeight1 = savedHeight;
        // The view size is needed to place the sticker, so wait for layout if it has not happened yet
        if (isLaidOut()) {
            addStickerWithMatrix(stickerDrawable, videoEditorDataModel, i, left, top, savedWidth, savedHeight, angle, false);
        } else {
            post(() -> addStickerWithMatrix(stickerDrawable, videoEditorDataModel, i, left, top, savedWidth, savedHeight, angle, false));
        }
    }

    public final StickerJson toStickerInfo(Sticker sticker) {
        StickerJson stickerInfo = new StickerJson();
        // The sticker is shown while it is measured so hidden stickers still report real bounds;
        // its visibility is set back at the end.
        if (sticker instanceof DrawableSticker) {
            ((DrawableSticker) sticker).showSticker();
        }
        stickerInfo.setId(sticker.getId());
        stickerInfo.setStickerIndex(sticker.getIndex());
        stickerInfo.setStickerType(sticker.getStickerType());
        // With a stroke enabled, position and size are taken without the stroke border so the
        // saved box matches the unstroked sticker.
        if (sticker.isStickerStrokeEnable() == null || !sticker.isStickerStrokeEnable().booleanValue()) {
            stickerInfo.setXPos(sticker.getMappedBoundPoints()[0] / getScaleX());
            stickerInfo.setYPos(sticker.getMappedBoundPoints()[1] / getScaleY());
            // Drawing stickers store their scaled current size; other stickers store their raw
            // width and height without view scaling.
            if (sticker.isDrawingSticker()) {
                stickerInfo.setWidth(sticker.getCurrentWidth() / getScaleX());
                stickerInfo.setHeight(sticker.getCurrentHeight() / getScaleY());
            } else {
                stickerInfo.setWidth((float) sticker.getWidth());
                stickerInfo.setHeight((float) sticker.getHeight());
            }
        } else {
            stickerInfo.setXPos((sticker.getMappedBoundPoints()[0] - getStickerOffset(sticker)[0]) / getScaleX());
            stickerInfo.setYPos((sticker.getMappedBoundPoints()[1] - getStickerOffset(sticker)[1]) / getScaleY());
            stickerInfo.setWidth(getStickerSize(sticker)[0]);
            stickerInfo.setHeight(getStickerSize(sticker)[1]);
        }
        stickerInfo.setStickerImage(sticker.getUrl());
        stickerInfo.setIsFree(sticker.getIsFree());
        stickerInfo.setStickerVisible(sticker.isStickerVisible());
        stickerInfo.setStickerLock(sticker.isStickerLock());
        stickerInfo.setDrawingSticker(sticker.isDrawingSticker());
        stickerInfo.setColor(sticker.getColor() == -2 ? "" : AppUtils.formatColorHex(sticker.getColor()));
        stickerInfo.setStickerColorChange(sticker.isStickerColorChange());
        stickerInfo.setStickerMaskColor(sticker.getStickerMaskColor() == -2 ? "" : AppUtils.formatColorHex(sticker.getStickerMaskColor()));
        stickerInfo.setStickerMaskObGradientColor(sticker.getStickerMaskObGradientColor());
        stickerInfo.setStickerMaskPattern(sticker.getStickerMaskPattern());
        stickerInfo.setStickerMaskPatternType(sticker.getStickerMaskPatternType());
        stickerInfo.setStickerMaskEffect(sticker.getStickerMaskEffect());
        // Only drawable stickers carry their own opacity; all other types are saved as fully
        // opaque at 100.
        stickerInfo.setOpacity((int) (sticker instanceof DrawableSticker ? ((DrawableSticker) sticker).getOpacity() : 100.0f));
        stickerInfo.setXAngle(Double.isNaN((double) sticker.getXrotate()) ? 0.0d : (double) sticker.getXrotate());
        stickerInfo.setYAngle(Double.isNaN((double) sticker.getYrotate()) ? 0.0d : (double) sticker.getYrotate());
        stickerInfo.setIsFlipHorizontal(sticker.isStickerFlipHorizontally());
        stickerInfo.setIsFlipVertical(sticker.isStickerFlipVertically());
        stickerInfo.setShadowEnable(sticker.isShadowEnable());
        stickerInfo.setShadowRadius(sticker.getStickerShadowBlurRadius());
        // Without 3D rotation or shadow, the shadow offset is saved scaled by the sticker's
        // current scale and normalised by the view scale; otherwise the raw offset is saved.
        if (stickerInfo.getXAngle().doubleValue() == 0.0d && stickerInfo.getYAngle().doubleValue() == 0.0d && !stickerInfo.getShadowEnable()) {
            Log.i("StickerView", "getMovedLogo: Updated Json Data : ELSE  ");
            stickerInfo.setShadowWidth((sticker.getStickerShadowDx() * sticker.getCurrentScaleX()) / getScaleX());
            stickerInfo.setShadowHeight((sticker.getStickerShadowDy() * sticker.getCurrentScaleY()) / getScaleY());
        } else {
            Log.i("StickerView", "getMovedLogo: Updated Json Data : IF  ");
            stickerInfo.setShadowWidth(sticker.getStickerShadowDx());
            stickerInfo.setShadowHeight(sticker.getStickerShadowDy());
        }
        // Shadow and stroke colours keep their alpha, as eight lowercase hex digits, unlike the
        // six-digit sticker colour.
        stickerInfo.setShadowColor(String.format("#%08x", sticker.getStickerShadowColor()));
        stickerInfo.setShadowOpacity(sticker.getStickerShadowOpacity());
        stickerInfo.setStrokeEnable(sticker.isStickerStrokeEnable());
        stickerInfo.setStrokeOpacity(sticker.getStickerStrokeOpacity());
        stickerInfo.setStrokeGlow(sticker.getStickerStrokeGlow());
        stickerInfo.setStrokeColor(String.format("#%08x", sticker.getStickerStrokeColor()));
        stickerInfo.setStrokeWidth(sticker.getStickerStrokeSize());
        stickerInfo.setFilterName(sticker.getStickerFilterName());
        stickerInfo.setFilterValue(sticker.getStickerFilterValue());
        stickerInfo.setBrightness(sticker.getStickerBrightnessChange());
        stickerInfo.setContrast(sticker.getStickerContrastChange());
        stickerInfo.setExposure(sticker.getStickerExposureChange());
        stickerInfo.setSaturation(sticker.getStickerSaturartionChange());
        stickerInfo.setWarmth(sticker.getStickerWarmthChange());
        stickerInfo.setSharpness(sticker.getStickerSharpnessChange());
        stickerInfo.setHighlights(sticker.getStickerHighlightChange());
        stickerInfo.setVignette(sticker.getStickerVignetteChange());
        stickerInfo.setBlurValue(sticker.getStickerBlurChange());
        stickerInfo.setMaskImage(sticker.getMaskImage());
        stickerInfo.setBlendFilter(sticker.getStickerBlendFilter());
        stickerInfo.setReEdited(true);
        double currentAngle = (double) sticker.getCurrentAngle();
        stickerInfo.setAngle(Double.isNaN(currentAngle) ? 0.0d : currentAngle);
        float[] matrixValues = new float[9];
        if (sticker instanceof DrawableSticker) {
            ((DrawableSticker) sticker).getMatrix().getValues(matrixValues);
        } else if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).getMatrix().getValues(matrixValues);
        }
        stickerInfo.setValues(matrixValues);
        stickerInfo.setLinkAdded(sticker.isStickerLinkAdded());
        stickerInfo.setLinkJson(buildStickerLink(sticker));
        stickerInfo.toString();
        if (sticker instanceof DrawableSticker) {
            if (sticker.isStickerVisible()) {
                ((DrawableSticker) sticker).showSticker();
            } else {
                ((DrawableSticker) sticker).hideSticker();
            }
        }
        return stickerInfo;
    }

    public final boolean onTouchDown(float x, float y) {
        this.downX = x;
        this.downY = y;
        Sticker findTouchedSticker = findTouchedSticker();
        // During an icon drag a new press is consumed without changing the selection.
        if (this.touchMode == 3) {
            return true;
        }
        Objects.toString(findTouchedSticker);
        if (findTouchedSticker == null) {
            return false;
        }
        this.currentSticker = findTouchedSticker;
        // The sticker's matrix is copied at press time so later moves are worked out from this
        // starting transform.
        this.drawMatrix.set(this.currentSticker.getMatrix());
        // Bringing to front moves the sticker to the end of the list, which is drawn last and so
        // appears on top.
        if (this.bringToFrontEnabled) {
            this.stickers.remove(this.currentSticker);
            this.stickers.add(this.currentSticker);
        }
        if (this.stickerListener != null) {
            this.stickerListener.onStickerSelected(this.currentSticker);
        }
        setEditable(false);
        invalidate();
        return true;
    }



    /**
     * Tints a drawable sticker in two passes. First an immediate preview is painted onto a copy of
     * its bitmap with SRC_ATOP. Then GradientBuilder is asked for the final drawable through a
     * callback. A null gradient only clears the color filterGroup. Non-drawable stickers are ignored.
     */
    public final void applyGradient(Sticker sticker, GradientColor gradientInfo) {

        if (sticker != null && sticker instanceof DrawableSticker) {
            if (gradientInfo != null) {

                DrawableSticker stickerDrawable = (DrawableSticker) sticker;
                Bitmap original_Bitmap = ((BitmapDrawable) stickerDrawable.getDrawable()).getBitmap();
                Resources resources = this.getResources();
                int width = original_Bitmap.getWidth();
                int height = original_Bitmap.getHeight();

                // SRC_ATOP draws the gradient only where the original bitmap has pixels, so
                // transparent areas of the sticker stay transparent.
                PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
                Paint paint = new Paint();

                paint.setFilterBitmap(true);
                paint.setAntiAlias(true);

                paint.setXfermode(null);

                paint.setXfermode(mode);

                Objects.toString(gradientInfo);

                int gradientType2 = gradientInfo.getGradientType();

                if (gradientType2 == 0) {
                    //  0 linear

                    int[] mColors = AppUtils.parseColorArray(gradientInfo.getColorList());

                    // The linear preview always runs left to right across the full width. The
                    // stored angle is applied only by the GradientBuilder pass below.
                    LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, (float) width, 0.0f, mColors, null, Shader.TileMode.CLAMP);
                    paint.setShader(linearGradient);

                } else if (gradientType2 == 1) {
                    //  1 radial

                    float radius = ((gradientInfo.getGradientRadius() + 1.0f) / 2f) * ((width + height) / 2f) * 2.5f / 100f + 0.05f;
                    // The radius is clamped because RadialGradient rejects a radius that is not
                    // positive. Example: radius value 99 on a 200x100 bitmap gives
                    // (100/2)*150*2.5/100+0.05 = 187.55.
                    radius = Math.max(0.1f, radius);

                    int[] mColors = AppUtils.parseColorArray(gradientInfo.getColorList());
                    RadialGradient radialGradient = new RadialGradient((float) width / 2, (float) height / 2, radius, mColors, null, Shader.TileMode.CLAMP);
                    paint.setShader(radialGradient);


                } else if (gradientType2 == 2) {           //  2 sweep

                    int[] mColors = AppUtils.parseColorArray(gradientInfo.getColorList());
                    SweepGradient sweepGradient = new SweepGradient((float) width / 2, (float) height / 2, mColors, null);
                    paint.setShader(sweepGradient);

                }


                // Draws onto a fresh ARGB_8888 copy so the original bitmap is left unchanged and
                // can be handed to the callback below.
                Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(newBitmap);

                canvas.drawBitmap(original_Bitmap, 0.0f, 0.0f, null);
                canvas.drawRect(0.0f, 0.0f, (float) width, (float) height, paint);


                sticker.setDrawable(new BitmapDrawable(resources, newBitmap));

                GradientColor gradInfo = gradientInfo;

                int gradientType = gradientInfo.getGradientType();

                // Builds the final gradient drawable; the callback replaces the preview set above
                if (gradientType == 0) {
                    GradientBuilder linearBuilder = GradientBuilder.linear();
                    linearBuilder.setAngle(gradInfo.getAngle());
                    linearBuilder.setColors(AppUtils.parseColorArray(gradInfo.getColorList()));
                    linearBuilder.build(new StickerDrawableCallback(this, sticker, original_Bitmap, 0));

                } else {
                    // Gradient types other than 0, 1 and 2 keep only the unshaded preview bitmap
                    // and get no builder pass.
                    if (gradientType != 1) {
                        if (gradientType == 2) {
                            GradientBuilder h = GradientBuilder.sweep();
                            h.setAngle(gradInfo.getAngle());
                            h.setColors(AppUtils.parseColorArray(gradInfo.getColorList()));
                            h.build(new StickerDrawableCallback(this, sticker, original_Bitmap, 2));
                        }
                    } else {
                        // A radius of zero or less is reset to 100 and written back into gradInfo.
                        // That rewritten value is what setStickerMaskObGradientColor stores.
                        if (gradInfo.getGradientRadius() <= 0.0f) {
                            gradInfo.setGradientRadius(100.0f);
                        }

                        // After the reset above this is always true. The builder radius is a
                        // percentage of the shorter side: 100 on a 200x100 bitmap gives 100 px.
                        if (gradInfo.getGradientRadius() != 0.0f) {
                            float min_Edit = (float) (Math.min(original_Bitmap.getWidth(), original_Bitmap.getHeight()));
                            GradientBuilder g = GradientBuilder.radial(gradInfo.getGradientRadius() * min_Edit / 100.0f);
                            g.setColors(AppUtils.parseColorArray(gradInfo.getColorList()));
                            g.build(new StickerDrawableCallback(this, sticker, original_Bitmap, 1));
                        }
                    }
                }

                // Storing the gradient clears the other mask modes. Color -2 and empty pattern and
                // effect strings mark them as unused.
                sticker.setStickerMaskObGradientColor(gradInfo);
                sticker.setAlpha((int) stickerDrawable.getOpacity());
                sticker.setStickerMaskColor(-2);
                sticker.setStickerMaskPattern("");
                sticker.setStickerMaskEffect("");

                // Color and blend are applied again, because the drawable was replaced and its
                // earlier color filterGroup went with it.
                setStickerColor(sticker.getColor(), sticker);
                applyBlendFilter();

            } else {

                sticker.getDrawable().clearColorFilter();
            }
            invalidate();

        }
    }


    /**
     * Records the screen size as the base dimensions now, and places the sticker after the next
     * layout pass via post.
     */
    public final void postStickerPlacement(TextSticker3 sticker, int id, float width, float height, float screenWidth, float screenHeight, float rotationAngle, double scaleFactor) {
        baseWidth2 = screenWidth;
        baseHeight2 = screenHeight;
        post(new StickerUpdateTask(this, sticker, id, width, height, screenWidth, screenHeight, scaleFactor, 3));
    }

    /**
     * Serializes a sticker into a PictogramSticker in unscaled view coordinates, dividing
     * positions and sizes by this view's scale. A ColorSticker is shown while it is read, then its
     * visibility is restored from its own flag.
     */
    public final PictogramSticker toPictogramSticker(Sticker sticker) {

        PictogramSticker pictogramSticker = new PictogramSticker();

        if (sticker instanceof ColorSticker) {

            ((ColorSticker) sticker).showSticker();

        }

        pictogramSticker.setId(sticker.getId());
        pictogramSticker.setStickerIndex(sticker.getIndex());
        pictogramSticker.setXPos(sticker.getMappedBoundPoints()[0] / getScaleX());
        pictogramSticker.setYPos(sticker.getMappedBoundPoints()[1] / getScaleY());
        // Each by its own axis's scale: one on a page shown at another ratio (a resize's tried size) is drawn stretched with it.
        pictogramSticker.setWidth(sticker.getCurrentScaleX() * sticker.getWidth() / getScaleX());
        pictogramSticker.setHeight(sticker.getCurrentScaleY() * sticker.getHeight() / getScaleY());
        pictogramSticker.setSourceIconWidth((float) sticker.getDrawable().getIntrinsicWidth());
        pictogramSticker.setSourceIconHeight((float) sticker.getDrawable().getIntrinsicHeight());

        pictogramSticker.setIconImage(sticker.getUrl());
        pictogramSticker.setStickerVisible(sticker.isStickerVisible());
        pictogramSticker.setStickerLock(sticker.isStickerLock());
        pictogramSticker.setStickerColorChange(sticker.isStickerColorChange());

        // Non-ColorSticker stickers are saved as fully opaque (100).
        int value = sticker instanceof ColorSticker ? (int) ((ColorSticker) sticker).getOpacity() : 100;

        pictogramSticker.setOpacity(value);

        if (sticker instanceof ColorSticker) {

            pictogramSticker.setColor1(AppUtils.formatColorHex(((ColorSticker) sticker).getColor1()));
            pictogramSticker.setColor2(AppUtils.formatColorHex(((ColorSticker) sticker).getColor2()));
            pictogramSticker.setTotalItem(((ColorSticker) sticker).getTotalItem());
            pictogramSticker.setFillItemCount(((ColorSticker) sticker).getFillItem());
            pictogramSticker.setColumnCount(((ColorSticker) sticker).getColumnCount());
            pictogramSticker.setHorizontalSpacing((int) (((ColorSticker) sticker).getItemSpacingHorizontal() / getScaleX()));
            pictogramSticker.setVerticalSpacing((int) (((ColorSticker) sticker).getItemSpacingVertical() / getScaleY()));
        }


        pictogramSticker.setReEdited(Boolean.TRUE);

        double currentAngle = sticker.getCurrentAngle();
        // A NaN angle would corrupt the saved data, so it is stored as 0.
        if (Double.isNaN(currentAngle)) {
            currentAngle = 0.0;
        }

        pictogramSticker.setAngle(currentAngle);

        // Non-ColorSticker stickers save an all-zero matrix, not an identity matrix.
        float[] values = new float[9];

        if (sticker instanceof ColorSticker) {
            ((ColorSticker) sticker).getMatrix().getValues(values);
        }
        pictogramSticker.setValues(values);

        pictogramSticker.toString();
        if (sticker instanceof ColorSticker) {
            if (sticker.isStickerVisible()) {
                ((ColorSticker) sticker).showSticker();
            } else {
                ((ColorSticker) sticker).hideSticker();
            }
        }
        pictogramSticker.toString();
        return pictogramSticker;
    }

    /**
     * Stores rotation and centerX as base width and height, as the argument order stands.
     * Placement itself is deferred with post.
     */
    public final void postStickerLater(
            int stickerId,
            TextSticker3 sticker,
            float x,
            float y,
            float rotation,
            float centerX,
            float centerY,
            float scale,
            double width,
            boolean matrixAdded
    ) {
        baseWidth2 = rotation;
        baseHeight2 = centerX;
        post(new StickerPlacementTask(
                this,
                stickerId,
                sticker,
                x,
                y,
                rotation,
                centerX,
                centerY,
                scale,
                width,
                matrixAdded,
                false,
                1
        ));
    }


    /**
     * Serializes an image sticker. Opacity defaults to 100 and the matrix to all zeros unless the
     * sticker is a DrawableSticker or a TextSticker.
     */
    public final ImageStickerData toImageStickerInfo(Sticker sticker) {
        ImageStickerData imageSticker = new ImageStickerData();
        imageSticker.setId(sticker.getId());
        imageSticker.setXPos(sticker.getMappedBoundPoints()[0] / getScaleX());
        imageSticker.setYPos(sticker.getMappedBoundPoints()[1] / getScaleY());
        imageSticker.setWidth(sticker.getCurrentWidth() / getScaleX());
        imageSticker.setHeight(sticker.getCurrentHeight() / getScaleY());


        int opacity = 100;


        if ((sticker instanceof DrawableSticker)) {
            opacity = (int) ((DrawableSticker) sticker).getOpacity();
        } else if ((sticker instanceof TextSticker)) {
            opacity = (int) ((TextSticker) sticker).getOpacity();
        }


        imageSticker.setOpacity(opacity);
        imageSticker.setImageStickerImage(sticker.getUrl());
        imageSticker.setReEdited(true);
        double currentAngle = sticker.getCurrentAngle();
        if (Double.isNaN(currentAngle)) {
            currentAngle = 0.0d;
        }
        imageSticker.setAngle(currentAngle);
        float[] values = new float[9];


        if ((sticker instanceof DrawableSticker)) {
            ((DrawableSticker) sticker).getMatrix().getValues(values);
        } else if ((sticker instanceof TextSticker)) {
            ((TextSticker) sticker).getMatrix().getValues(values);
        }
        imageSticker.setValues(values);

        return imageSticker;
    }

    /**
     * Fits the sticker to the view and selects it. A failure here aborts the call before the
     * sticker is added to the list. Index -1 means unassigned, and it then becomes the last
     * position.
     */
    public final void addSticker(TextSticker3 sticker, int index) {

        try {

            this.fitStickerToView(sticker);

            this.currentSticker = sticker;
            sticker.setId(index);


            sticker.setTempScale(sticker.getCurrentScale());
            sticker.setStickerType(sticker.getStickerType());


        } catch (Throwable th) {
            th.printStackTrace();
            return;
        }
        try {
            this.stickers.add(sticker);

            if ((sticker.getIndex()) == -1) {
                sticker.setIndex(Integer.valueOf(this.stickers.size() - 1));
            }
            sticker.getCurrentType();

            StickerEventListener stickerListener = this.stickerListener;
            if (stickerListener != null) {
                stickerListener.onStickerLocked(sticker);
            }
            invalidate();

        } catch (Throwable th2) {
            th2.printStackTrace();

        }

    }

    /**
     * Serializes a StickerDrawable. It is shown during the read so its bounds and size are
     * measured. Width and height are rounded to whole unscaled pixels, and NaN angles are saved as
     * 0. Returns null for a null sticker.
     */
    public final SvgSticker toStickerSaveInfo(StickerDrawable sticker) {
        if (sticker == null) {
            return null;
        }
        SvgSticker svgSticker = new SvgSticker();
        sticker.showSticker();
        svgSticker.setId(sticker.getId());
        svgSticker.setStickerIndex(sticker.getIndex());
        svgSticker.setStickerType(sticker.getStickerType());
        svgSticker.setxPos_Left(sticker.getMappedBoundPoints()[0] / getScaleX());
        svgSticker.setyPos_Top(sticker.getMappedBoundPoints()[1] / getScaleY());

        svgSticker.setWidth((float) Math.round(sticker.getCurrentWidthNEW() / getScaleX()));
        svgSticker.setHeight((float) Math.round(sticker.getCurrentHeightNEW() / getScaleY()));

        svgSticker.setStickerImage(sticker.getUrl());
        svgSticker.setStickerVisible(sticker.isStickerVisible());
        svgSticker.setStickerLock(sticker.isStickerLock());
        svgSticker.setSvgColors(sticker.getSVGColorList());
        svgSticker.setOpacity((int) sticker.getOpacity());

        svgSticker.setLinkAdded(sticker.isStickerLinkAdded());

        svgSticker.setLinkJson(buildStickerLink(sticker));

        svgSticker.setFlipX_isFlipHorizontal(sticker.isStickerFlipHorizontally());
        svgSticker.setFlipY_isFlipVertical(sticker.isStickerFlipVertically());

        svgSticker.setReEdited(true);

        double currentAngle = sticker.getCurrentAngle();

        if (Double.isNaN(currentAngle)) {
            currentAngle = 0.0;
        }
        svgSticker.setAngle(currentAngle);

        double xrotate = sticker.getXrotate();

        if (Double.isNaN(xrotate)) {
            xrotate = 0.0;
        }
        svgSticker.setXAngle(xrotate);

        double yrotate = sticker.getYrotate();
        if (Double.isNaN(yrotate)) {
            yrotate = 0.0;
        }
        svgSticker.setYAngle(yrotate);


        // Restores the sticker's real visibility after the forced showSticker above.
        if (sticker.isStickerVisible()) {
            sticker.showSticker();
        } else {

            sticker.hideSticker();
        }


        float[] values = new float[9];
        sticker.getMatrix().getValues(values);
        svgSticker.setValues(values);

        return svgSticker;
    }


    /**
     * Rebuilds a saved sticker. Its matrix is rotated, then scaled by the ratio of the current
     * view size to the saved size, then translated by the saved position scaled the same way.
     * Rotation comes first so it happens around the origin before scaling. With a null link only
     * the matrix changes and nothing is added.
     */
    public final void restoreSticker(Sticker sticker, SvgSticker link, int index, float x,
                                     float y, float width, float height, double angleStart, boolean isOpens) {

        float mw = getWidth();
        float mh = getHeight();
        // Example: a view 1080 wide restoring a layout saved at 540 gives ratioX 2, so x 100
        // becomes 200.
        float ratioX = mw / width;
        float ratioY = mh / height;

        sticker.getMatrix().postRotate((float) angleStart);
        sticker.getMatrix().postScale(ratioX, ratioY);
        sticker.getMatrix().postTranslate(x * ratioX, y * ratioY);

        if (link != null) {

            sticker.setId(index);

            sticker.setStickerType(sticker.getStickerType());

            sticker.setStickerVisible(link.getStickerVisible());

            sticker.setStickerLock(link.getStickerLock());

            sticker.setStickerType(link.getStickerType());


            sticker.setAlpha(link.getOpacity());


            currentSticker = sticker;
            stickers.add(sticker);

            if ((sticker.getIndex()) == -1) {
                ViewMathUtils.setIndexFromEnd(stickers, 1, sticker);
            }
            sticker.setStickerVisible(link.getStickerVisible());
            sticker.setStickerLock(link.getStickerLock());
            sticker.setStickerType(link.getStickerType());
            sticker.setStickerFlipVertically(link.getFlipY_isFlipVertical());
            sticker.setStickerFlipHorizontally(link.getFlipX_isFlipHorizontal());
            sticker.setXrotate(link.getXAngle().floatValue());
            sticker.setYrotate(link.getYAngle().floatValue());

            sticker.setStickerXpos(sticker.getMappedBoundPoints()[0] / getScaleX());
            sticker.setStickerYpos(sticker.getMappedBoundPoints()[1] / getScaleY());

            if (link.getLinkJson() != null) {
                sticker.setStickerLink(link.getLinkJson());
            }


            if (link.getLinkAdded() != null) {
                sticker.setISStickerLinkAdded(link.getLinkAdded());
            }


            // Works on currentSticker, so this must follow the assignment above. It casts to
            // StickerDrawable.
            applyFlipAndRotation();

            if (!isOpens) {
                StickerEventListener stickerListener = this.stickerListener;
                if (stickerListener != null) {
                    stickerListener.onStickerLocked(sticker);
                }
            }

            // The saved layer index overrides the one assigned from the list end, when one was
            // saved.
            if ((link.getStickerIndex()) != -1) {
                sticker.setIndex(link.getStickerIndex());
            }

            setStickerVisibilityNew(sticker);
        }
    }

    /**
     * Rebuilds the background image from its original bitmap. Adjustment sliders at their neutral
     * values are skipped: 50 for most, 100 for highlight, 0 for vignette and blur. Blur runs last
     * as a separate pass.
     */
    public final void applyFilters(CustomImageView image) {

        if (image != null) {

            if (image.getOriginalBitmap() != null) {
                this.backgroundBitmap = image.getOriginalBitmap().copy(Bitmap.Config.ARGB_8888, true);
            }

            String stickerFilterName = image.getStickerFilterName();

            FilterGroup filterGroup = this.filterGroup;
            BitmapFilterProcessor bitmapFilterProcessor = this.canvasHelper;

            if (stickerFilterName != null && !image.getStickerFilterName().isEmpty()) {

                stickerFilterName = image.getStickerFilterName();
                applyFilter(image.getStickerFilterValue(), stickerFilterName);


                if (bitmapFilterProcessor != null && filterGroup != null) {
                    if (this.backgroundBitmap != null && !this.backgroundBitmap.isRecycled()) {
                        bitmapFilterProcessor.setFilter(filterGroup);
                        this.backgroundBitmap = bitmapFilterProcessor.applyFilter(this.backgroundBitmap);
                    }

                }
            }

            Bitmap bitmap = null;

            Bitmap sourceBitmap = backgroundBitmap;
            if (sourceBitmap == null && image.getOriginalBitmap() != null) {
                sourceBitmap = image.getOriginalBitmap().copy(Bitmap.Config.ARGB_8888, true);
            }
            if (bitmapFilterProcessor != null) {
                if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                    bitmapFilterProcessor.setFilter(null);
                    // filters is cleared here, so the named filter applied above is not carried
                    // into this group. filterGroup must be non-null whenever bitmapFilterProcessor
                    // is.
                    filterGroup.filters.clear();

                    if (image.getStickerBrightnessChange() != 50f) {
                        // Maps 0..100 to -1..1: 50 gives 0 and 100 gives 1.
                        float brightness = (image.getStickerBrightnessChange() * 0.02f) - 1.0f;

                        BrightnessFilter filter = new BrightnessFilter();
                        filter.setBrightness(brightness);
                        filterGroup.addFilter(filter);
                    }

                    if (image.getStickerContrastChange() != 50f) {
                        float contrast;
                        // Split mapping: 0..50 gives 0..1, and above 50 gives up to 4. Example:
                        // 100 gives 6-2 = 4.
                        if (image.getStickerContrastChange() <= 50f) {
                            contrast = image.getStickerContrastChange() * 0.02f;

                        } else {
                            contrast = (image.getStickerContrastChange() * 0.06f) - 2.0f;

                        }

                        ContrastFilter filter = new ContrastFilter();
                        filter.setContrast(contrast);
                        filterGroup.addFilter(filter);
                    }

                    if (image.getStickerExposureChange() != 50f) {
                        // Maps 0..100 to -10..10.
                        float exposure = (image.getStickerExposureChange() * 0.2f) - 10.0f;

                        ExposureFilter filter = new ExposureFilter();
                        filter.setExposure(exposure);
                        filterGroup.addFilter(filter);
                    }

                    if (image.getStickerSaturationChange() != 50f) {
                        float saturation = image.getStickerSaturationChange() * 0.02f;

                        SaturationFilter filter = new SaturationFilter();

                        filter.saturation = saturation;
                        filter.setFloat(saturation, filter.saturationLocation);

                        filterGroup.addFilter(filter);
                    }

                    if (image.getStickerWarmthChange() != 50f) {
                        // Example: 50 gives 4500+1350 = 5850. Tint maps 0..100 to -100..100.
                        float teperature = 4500.0f + (image.getStickerWarmthChange() * 27.0f);

                        WarmthFilter filter = new WarmthFilter();
                        if (image.getStickerWarmthChange() != 50f) {
                            filter.setTemperature(teperature);
                        }
                        filter.setTint((image.getStickerWarmthChange() * 2.0f) - 100.0f);
                        filterGroup.addFilter(filter);
                    }

                    if (image.getStickerSharpnessChange() != 50f) {
                        // Maps 0..100 to -4..4.
                        float sharpness = image.getStickerSharpnessChange() * 0.08f - 4.0f;

                        SharpenFilter filter = new SharpenFilter();

                        filter.sharpness = sharpness;
                        filter.setFloat(sharpness, filter.sharpnessLocation);

                        filterGroup.addFilter(filter);
                    }

                    if (image.getStickerHighlightChange() != 100f) {
                        float hightlight = (image.getStickerHighlightChange() * 0.01f);

                        HighlightShadowFilter highlightFilter = new HighlightShadowFilter();

                        highlightFilter.highlights = hightlight;
                        highlightFilter.setFloat(hightlight, highlightFilter.highlightsLocation);

                        filterGroup.addFilter(highlightFilter);
                    }

                    if (image.getStickerVignetteChange() != 0.0f) {
                        // Example: 40 gives a start of 0.6 and an end of 0.9, centered in the
                        // middle of the image.
                        float ranges = 1.0f - (image.getStickerVignetteChange() * 0.01f);

                        VignetteFilter filter = new VignetteFilter();
                        filter.setVignetteCenter(new PointF(0.5f, 0.5f));
                        filter.setVignetteEnd(0.3f + ranges);
                        filter.setVignetteStart(ranges);
                        filterGroup.addFilter(filter);
                    }

                    if (filterGroup.filters != null && !filterGroup.filters.isEmpty() && !sourceBitmap.isRecycled()) {
                        bitmapFilterProcessor.setFilter(filterGroup);
                        bitmap = bitmapFilterProcessor.applyFilter(sourceBitmap);
                    } else {
                        bitmap = sourceBitmap;
                    }
                }
            }

            if (bitmap != null && !bitmap.isRecycled()) {

                if (image.getStickerBlurChange() != 0.0f) {
                    if (bitmapFilterProcessor != null) {
                        // The blur strength is 0.03 per unit here but 0.1 on the fallback path
                        // below, so the same slider gives different blur.
                        float change = image.getStickerBlurChange() * 0.03f;
                        BlurFilter filter = new BlurFilter(change);

                        bitmapFilterProcessor.setFilter(filter);
                        bitmap = bitmapFilterProcessor.applyFilter(bitmap);
                    }

                }
                image.setImageBitmap(bitmap);
                setFrameStickerBlend(image);
                applyColorFilter(image.getColor(), image);
                image.setOpacity(image.getOpacity());

            } else {
                Bitmap background = backgroundBitmap;
                if (background != null && !background.isRecycled()) {
                    if (image.getStickerBlurChange() != 0.0f) {
                        if (bitmapFilterProcessor != null) {
                            float change = image.getStickerBlurChange() * 0.1f;
                            BlurFilter filter = new BlurFilter(change);

                            bitmapFilterProcessor.setFilter(filter);
                            backgroundBitmap = bitmapFilterProcessor.applyFilter(backgroundBitmap);
                        }

                    }
                    image.setImageBitmap(backgroundBitmap);
                    setFrameStickerBlend(image);
                    applyColorFilter(image.getColor(), image);
                    image.setOpacity(image.getOpacity());
                }
            }

            invalidate();


        }

    }

    /**
     * Restoring needs getWidth and getHeight, so the restore is deferred until after layout when
     * the view has not been measured yet.
     */
    public final void restoreStickerWhenLaidOut(
            StickerDrawable sticker,
            SvgSticker link,
            int index,
            float scaleX,
            float scaleY,
            float width,
            float height,
            double angleStart
    ) {
        baseWidth2 = width;
        baseHeight2 = height;

        if (!isLaidOut()) {
            post(() -> restoreSticker(sticker, link, index, scaleX, scaleY, width, height, angleStart, false));

        } else {
            restoreSticker(sticker, link, index, scaleX, scaleY, width, height, angleStart, false);
        }
    }

    /**
     * Redraws the current sticker's 3D rotation and flips. It assumes the current sticker is a
     * StickerDrawable.
     */
    public final void applyFlipAndRotation() {
        float rotationX = 0;
        float rotationY = 0;

        Sticker sticker = this.currentSticker;
        if (sticker != null) {
            rotationX = sticker.getXrotate();
            rotationY = this.currentSticker.getYrotate();
        }
        Sticker sticker2 = this.currentSticker;
        if (sticker2 != null && (rotationX != 0.0f || rotationY != 0.0f)) {
            ((StickerDrawable) sticker2).draw3DRotation();
        }
        if (this.currentSticker != null && this.currentSticker.isStickerFlipHorizontally()) {
            ((StickerDrawable) this.currentSticker).flipH();
        }
        Sticker sticker3 = this.currentSticker;
        if (sticker3 != null && sticker3.isStickerFlipVertically()) {
            ((StickerDrawable) this.currentSticker).flipV();
        }
    }


    // Returns the x of the corner within snapThresholdX of touchX (0 if none);
    // for axis-aligned rotations the rightmost corner x is returned.
    public final float snapToEdge(float touchX, View sticker) {
        mapViewPoints(sticker);
        float[] stickerRAWXY = mapViewPoints(sticker);
        float topLeftX = stickerRAWXY[0];
        float topRightX = stickerRAWXY[2];
        float bottomRightX = stickerRAWXY[4];
        float bottomLeftX = stickerRAWXY[6];
        int angle = Math.round(sticker.getRotation());

        // The int angle is compared with float constants, so -0.0f equals 0. At axis-aligned
        // angles the largest corner x is returned, whatever touchX is.
        if (angle == -0.0f || angle == -90.0f || angle == -180.0f || angle == 90.0f || angle == 180.0f) {

            // تحديد الحد الأقصى بين L , R , T , B

            return (float) Math.max(Math.max(Math.round(topLeftX), Math.round(topRightX)),
                    Math.max(Math.round(bottomLeftX), Math.round(bottomRightX)));
        } else {

            // Corners are tested in order top-left, top-right, bottom-right, bottom-left, and the
            // first within snapThresholdX wins.
            if (touchX >= Math.round(topLeftX) - snapThresholdX && touchX <= Math.round(topLeftX) + snapThresholdX) {
                return Math.round(topLeftX);
            } else if (touchX >= Math.round(topRightX) - snapThresholdX && touchX <= Math.round(topRightX) + snapThresholdX) {
                return Math.round(topRightX);
            } else if (touchX >= Math.round(bottomRightX) - snapThresholdX && touchX <= Math.round(bottomRightX) + snapThresholdX) {
                return Math.round(bottomRightX);
            } else if (touchX >= Math.round(bottomLeftX) - snapThresholdX && touchX <= Math.round(bottomLeftX) + snapThresholdX) {
                return Math.round(bottomLeftX);
            } else {
                return 0;
            }


        }


    }


    /**
     * Returns false without changes when bringCurrentSticker is true or the sticker is not in the
     * list. On removal it clears the selection if that sticker was selected and renumbers the
     * layers.
     */
    public final boolean removeSticker(Sticker sticker, boolean bringCurrentSticker) {


        if (bringCurrentSticker || !stickers.contains(sticker)) return false;

        stickers.remove(sticker);

        StickerEventListener stickerListener = this.stickerListener;

        if (stickerListener != null) {
            stickerListener.onStickerRotated(sticker);
        }
        if (currentSticker == sticker) {
            currentSticker = null;
        }
        setStickerLayerIndex(true);
        hideIcons();
        invalidate();

        return true;
    }
}
