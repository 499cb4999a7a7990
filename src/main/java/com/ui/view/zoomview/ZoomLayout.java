/*
 * A FrameLayout that pans and zooms its children: it draws them scaled about a pivot and shifted
 * by a pan position, and rewrites touch events into child coordinates so children still hit-test
 * correctly. Scale lives in zoomMatrix and pan in translateMatrix, which holds the negated
 * position. updateMatrices must run after either one changes, because it refreshes the inverses
 * and contentRect that the pan limits and recentering read. dispatchTouchEvent pans by the
 * pointers' average focus, detects short taps and routes them into the sticker editor when the tap
 * listener is an EditorUtilityHolder. onInterceptTouchEvent uses disableChildTouch to decide
 * whether the layout or its children own a gesture, and onTouchEvent maps events back to view
 * space for the scale and gesture detectors and starts a settle animation on release.
 */
package com.ui.view.zoomview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.BorderSettings;
import unnamed.DispatchingGestureListener;
import unnamed.StickerJson2;
import unnamed.EditorFragment;
import unnamed.ZoomSettleRunnable;
import unnamed.FlingRunnable;
import unnamed.ZoomGestureListener;
import unnamed.ZoomLayoutListener;
import unnamed.AppUtils;
import unnamed.StickerEventListener;
import unnamed.Sticker;
import unnamed.StickerEditFragment;
import unnamed.EditorListener2;
import unnamed.ZoomListener;
import unnamed.SortableHolder;
import unnamed.EditorUtilityHolder;
import unnamed.Styleables;
import unnamed.EditorDefaults;

public class ZoomLayout extends FrameLayout {
    /**
     * Uptime in ms of the latest ACTION_DOWN and of the latest accepted tap; a new tap is accepted
     * only if its down comes more than 150 ms after the previous accepted tap.
     */
    public long lastDownTime = 0;
    public long lastTapTime = 0;
    /**
     * When true, pans in dispatchTouchEvent are limited to getTranslateDeltaBounds, so the content
     * stops at its edges.
     */
    public boolean clamp = true;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Scale about (pivotX, pivotY), set as a whole by setZoomAt; its MSCALE_X is the current zoom.
     * Child points go through this matrix first and translateMatrix second to reach view
     * coordinates.
     */
    public final Matrix zoomMatrix = new Matrix();
    /**
     * Rebuilt by updateMatrices. Mapping a view point back to child coordinates applies
     * inverseTranslateMatrix first and inverseZoomMatrix second, the reverse of the forward order.
     */
    public final Matrix inverseZoomMatrix = new Matrix();
    /**
     * Holds the negated pan position, so a translation of -120 means getPosX returns 120;
     * translateBy replaces it whole.
     */
    public final Matrix translateMatrix = new Matrix();
    public final Matrix inverseTranslateMatrix = new Matrix();
    /**
     * Scratch array for getMatrixValue; each call refills all nine entries, so it is shared by
     * every matrix read.
     */
    public final float[] matrixValues = new float[9];
    /**
     * The last focus gives each move's pan delta and the start focus gives the slop test; both are
     * reset on ACTION_DOWN and whenever a pointer joins or leaves.
     */
    public float lastFocusX;
    public float lastFocusY;
    public float startFocusX;
    public float startFocusY;
    /**
     * Raw position of the first pointer at ACTION_DOWN, compared at ACTION_UP with touchSlop on
     * each axis to decide if the gesture was a tap.
     */
    public float downY = 0f;
    public float downX = 0f;
    public float posX = 0f;
    /**
     * Pivot of the current zoom, kept equal to the pivot written into zoomMatrix by setZoomAt;
     * dispatchDraw scales about it and setScale animates around it.
     */
    public float pivotX;
    public float pivotY;
    /**
     * Scratch coordinates for point mapping; the methods here use up to the first four entries and
     * overwrite them on every call.
     */
    public float[] tempPoints = new float[6];
    /**
     * When false, setScale clamps the requested zoom into [minZoom, maxZoom] before animating.
     */
    public boolean allowOverScale = true;
    /**
     * Bounds of child 0 in view coordinates after zoom and pan, recomputed by updateMatrices;
     * viewRect is (0, 0, width, height).
     */
    public final RectF contentRect = new RectF();
    public final RectF viewRect = new RectF();
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    public Interpolator zoomInterpolator = new DecelerateInterpolator();
    public int zoomAnimationDuration = 600;
    public final ZoomLayoutListener layoutListener;
    /**
     * Current zoom or settle animation; onTouchEvent starts a new settle on release only when this
     * is null or finished, while setScale replaces it unconditionally.
     */
    public ZoomSettleRunnable zoomAnimator;
    public FlingRunnable scrollListener;
    public ArrayList childList;
    /**
     * Receives accepted taps: an EditorUtilityHolder drives the sticker editor tap logic in
     * dispatchTouchEvent, and any other non-null holder gets onSingleTap.
     */
    public SortableHolder touchListener;
    public final int touchSlop;
    /**
     * Squared slop, so the pan start test compares squared distances; a slop of 8 gives 64.
     */
    public final int touchSlopSquare;
    public boolean allowParentInterceptOnEdge = true;
    public boolean allowParentInterceptOnScaled = false;
    public float minZoom = 0.1f;
    public float maxZoom = 4.0f;
    /**
     * The last target zoom given to setScale, after any clamping, so it reports where the zoom is
     * heading rather than where it is.
     */
    public float btnCurrentZoom = 1.0f;
    public boolean zoomEnabled = true;
    public boolean hasClickableChildren = true;
    /**
     * When true, onInterceptTouchEvent takes the gesture from the children and dispatchTouchEvent
     * pans the content. Intercept clears it on ACTION_UP and ACTION_POINTER_DOWN, and onTouchEvent
     * clears it on ACTION_UP and on a move at minimum zoom.
     */
    public boolean disableChildTouch = false;
    /**
     * Set on the first move past the slop, so panHelper's onGestureBegin and onGestureEnd run once
     * per pan.
     */
    public boolean panStarted = false;
    public final ZoomListener scaleHelper = new ZoomListener(this);
    public final ZoomListener panHelper = new ZoomListener(this);
    /**
     * Serves as the listener for both the ScaleGestureDetector and the GestureDetector; its view
     * field is cast back to ZoomLayout in onTouchEvent.
     */
    public final ZoomGestureListener zoomListener;

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = null;
        try {
            // Reads five attributes by index into the zoom fields; each default equals the field's
            // own initializer, so a missing attribute changes nothing.
            array = context.obtainStyledAttributes(attrs, Styleables.ZoomLayout);
            minZoom = array.getFloat(3, 0.1F);
            maxZoom = array.getFloat(2, 4.0F);
            zoomEnabled = array.getBoolean(4, true);
            hasClickableChildren = array.getBoolean(1, true);
            zoomAnimationDuration = array.getInteger(0, 600);
        } finally {
            // Recycling in finally returns the TypedArray even when a read throws.
            if (array != null) array.recycle();
        }

        // Touch Listeners
        zoomListener = new ZoomGestureListener(this, 1);

        scaleDetector = new ScaleGestureDetector(context, zoomListener);
        // Quick scale (double tap then drag) is turned off, so this detector zooms only on
        // multi-pointer pinches.
        scaleDetector.setQuickScaleEnabled(false);

        gestureDetector = new GestureDetector(context, zoomListener);

        layoutListener = new ZoomLayoutListener(this, 1);
        ViewTreeObserver vto = getViewTreeObserver();
        // Registered for the view's whole attached life and removed in onDetachedFromWindow.
        vto.addOnGlobalLayoutListener(layoutListener);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        ViewConfiguration conf = ViewConfiguration.get(context);
        int touchSlop = conf.getScaledTouchSlop();
        @SuppressWarnings("deprecation")
        int doubleTapSlop = conf.getScaledDoubleTapSlop();
        touchSlopSquare = touchSlop * touchSlop;
    }

    /**
     * This is the only way to receive taps, because the standard listener setters below all throw.
     */
    public void setSetOnTouchLayout(SortableHolder touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        // Always throws, as do the touch and click setters below, so no standard listener can be
        // attached and taps reach callers only through the touchListener route.
        throw new IllegalStateException("Cannot set OnLongClickListener, please use OnLongTabListener.");
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        throw new IllegalStateException("Cannot set OnTouchListener.");
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        throw new IllegalStateException("Cannot set OnClickListener, please use OnTapListener.");
    }

    /**
     * Moves the zoom pivot to the content point under view point (px, py) without moving the
     * picture. The point is mapped back through both inverses, zoomMatrix is rebuilt at the same
     * scale about it, and the pan is shifted by the change in zoomMatrix's translation. Example:
     * at zoom 2 with pivot (0,0) the translation is 0; a new pivot of (100,100) gives 100 - 2*100
     * = -100, so the position drops by 100 and translateMatrix gains 100, cancelling the shift.
     */
    public final void centerOnPoint(float px, float py) {
        float[] mutablePoint = tempPoints;
        mutablePoint[0] = px;
        mutablePoint[1] = py;

        // Undo translation matrix
        inverseTranslateMatrix.mapPoints(mutablePoint);
        // The order matters: inverting "zoom then translate" means undoing translate first, then
        // zoom.
        inverseZoomMatrix.mapPoints(mutablePoint);

        // Read before setZoomAt replaces zoomMatrix, so the difference below is exactly the shift
        // the new pivot caused.
        float origTranslateX = getMatrixValue(zoomMatrix, Matrix.MTRANS_X);
        float origTranslateY = getMatrixValue(zoomMatrix, Matrix.MTRANS_Y);

        setZoomAt(getCurrentZoom(), mutablePoint[0], mutablePoint[1]);

        float currentTranslateX = getMatrixValue(zoomMatrix, Matrix.MTRANS_X);
        float currentTranslateY = getMatrixValue(zoomMatrix, Matrix.MTRANS_Y);


        posX = getPosX() + (currentTranslateX - origTranslateX);
        float posY = getPosY() + (currentTranslateY - origTranslateY);
        translateTo(posX, posY);
    }

    /**
     * Copies all nine matrix values into the shared matrixValues array and returns the one at
     * valIndex, such as Matrix.MSCALE_X.
     */
    public final float getMatrixValue(Matrix matrix, int valIndex) {
        matrix.getValues(matrixValues);
        return matrixValues[valIndex];
    }

    /**
     * Use this when you modify target's translate to update zoomMatrix
     *
     * @return true if target's translate pos changed
     */
    public final boolean translateTo(float x, float y) {
        // Turns an absolute position into a delta from the current one and applies it with no edge
        // limits.
        return translateBy(x - getPosX(), y - getPosY(), false);
    }

    /**
     * Adds (x, y) to the pan position. With withinLimit the delta is first clamped to
     * getTranslateDeltaBounds, which reads contentRect and so needs updateMatrices to have run
     * since the last change. Returns false and leaves everything untouched when neither axis would
     * move by more than 0.001.
     */
    public final boolean translateBy(float x, float y, boolean withinLimit) {
        boolean changed = false;
        if (withinLimit) {
            RectF deltaBounds = getTranslateDeltaBounds();
            x = AppUtils.clamp(deltaBounds.left, x, deltaBounds.right);
            y = AppUtils.clamp(deltaBounds.top, y, deltaBounds.bottom);
        }
        float targetTx = getPosX() + x;
        float targetTy = getPosY() + y;
        if (!AppUtils.isFloatNear(targetTx, getPosX(), 0.001f)
                || !AppUtils.isFloatNear(targetTy, getPosY(), 0.001f)) {
            changed = true;
            // The matrix stores the negated position. updateMatrices right after keeps the
            // inverses and contentRect in step, so the next clamp and touch mapping see the new
            // pan.
            translateMatrix.setTranslate(-targetTx, -targetTy);
            updateMatrices();
            invalidate();
        }
        return changed;
    }

    @Override
    public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        tempPoints[0] = dirty.left;
        tempPoints[1] = dirty.top;
        tempPoints[2] = dirty.right;
        tempPoints[3] = dirty.bottom;
        zoomMatrix.mapPoints(tempPoints);
        translateMatrix.mapPoints(tempPoints);
        float left = tempPoints[0];
        float top = tempPoints[1];
        float right = tempPoints[2];
        float bottom = tempPoints[3];
        dirty.set(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));

        float scale = getCurrentZoom();
        // Compound assignment on int truncates, so an offset of 15 at zoom 1.5 becomes 22.
        location[0] *= scale;
        location[1] *= scale;

        return super.invalidateChildInParent(location, dirty);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        canvas.save();
        // The canvas applies the later transform first, so scaling about the pivot and then
        // translating by the negated position draws children exactly as zoomMatrix followed by
        // translateMatrix, the same mapping used for touches and dirty rects.
        canvas.translate(-getPosX(), -getPosY());
        float scale = getCurrentZoom();
        canvas.scale(scale, scale, this.pivotX, this.pivotY);
        try {
            super.dispatchDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        canvas.restore();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        int touchSlop2 = touchSlop;
        boolean handled = false;
        // The current uptime; at ACTION_UP it measures the press length and becomes the new
        // lastTapTime.
        long duration = SystemClock.uptimeMillis();
        // On ACTION_POINTER_UP the lifting pointer is left out of the average. With fingers at x
        // 100 and 300 and the second one lifting, the focus is 100, not 200. ACTION_POINTER_UP
        // always has at least two pointers, so div is at least 1.
        boolean isMultiFinger = (event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP;
        int skipIndex = isMultiFinger ? event.getActionIndex() : -1;

        // Determine focal point
        float sumX = 0, sumY = 0;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            if (skipIndex == i) continue;
            sumX += event.getX(i);
            sumY += event.getY(i);
        }
        int div = isMultiFinger ? count - 1 : count;
        float focusX = sumX / div;
        float focusY = sumY / div;
        // Pan begin and end callbacks go to panHelper.
        ZoomListener listener = panHelper;
        int index = event.getAction();
        switch (index & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                Log.i("ZoomLayout", "dispatchTouchEvent: Pan ACTION_DOWN : ");

                // Start and last focus both move to the new down point, so the slop test and the
                // first delta count from here.
                lastFocusX = focusX;
                startFocusX = focusX;
                lastFocusY = focusY;
                startFocusY = focusY;
                downX = event.getX();
                downY = event.getY();
                lastDownTime = SystemClock.uptimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning runs only while disableChildTouch is set, that is, while the layout
                // rather than its children owns the gesture.
                if (disableChildTouch) {
                    // The delta is last focus minus current focus. A finger moving 10 px right
                    // gives dx -10, which lowers the position so the content follows the finger.
                    float dx = lastFocusX - focusX;
                    float dy = lastFocusY - focusY;

                    // The slop test uses the truncated total travel since the start focus. With
                    // slop 8 (square 64), a travel of (6,6) gives 72 and starts the pan.
                    int dev = (int) (focusX - startFocusX);
                    int dey = (int) (focusY - startFocusY);
                    int devs = (dev * dev) + (dey * dey);

                    if (devs > touchSlopSquare) {
                        if (!panStarted) {
                            listener.onGestureBegin();
                            panStarted = true;
                        }
                        // handled is true only when the position actually changed; with clamp on,
                        // the delta can shrink to zero at an edge.
                        handled = translateBy(dx, dy, clamp);
                        float uy = event.getX();
                        float vy = event.getY();

                        // The last focus advances only once the slop is passed, so the first pan
                        // step also covers the travel made inside the slop.
                        lastFocusX = focusX;
                        lastFocusY = focusY;
                    }

                    // When this move panned nothing (still inside the slop or stuck at a clamped
                    // edge) and the zoom is within 0.05 of 1, or scaled interception is allowed,
                    // ancestors may intercept again, for example a pager swipe.
                    if (allowParentInterceptOnEdge && !handled && (AppUtils.isFloatNear(getCurrentZoom(), 1f, 0.05f)
                            || allowParentInterceptOnScaled)) {
                        requestDisallowInterceptTouchEvent(false);
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                // clicked, cannot be dragging or scaling
                if (lastDownTime - this.lastTapTime > 150
                        && duration - lastDownTime < 150
                        && Math.abs(event.getX() - downX) < touchSlop2
                        && Math.abs(event.getY() - downY) < touchSlop2) {
                    SortableHolder touchListener = this.touchListener;
                    // break handleTap leaves the whole editor branch without confirming the tap,
                    // while break confirmTap jumps to the onSingleTapConfirmed call at the end of
                    // the block.
                    handleTap:
                    if (touchListener instanceof EditorUtilityHolder) {
                        EditorUtilityHolder holder = (EditorUtilityHolder) touchListener;
                        StickerEditFragment fragment = (StickerEditFragment) holder.owner;
                        // In editor mode 12 or while taps are blocked nothing is dispatched, but
                        // lastTapTime is still updated below.
                        if (fragment.editorMode != 12 && !fragment.isTapBlocked()) {
                            float lastTapX = fragment.lastTapX;
                            // EditorDefaults.lastTouchX and lastTouchY are shared static state,
                            // reset to 0 by onInterceptTouchEvent on each ACTION_DOWN; a 0 on
                            // either axis sends the code below down its no-touch paths.
                            float tapX = EditorDefaults.lastTouchX;
                            GestureDetector.SimpleOnGestureListener tapListener =
                                    new DispatchingGestureListener(fragment, 10);
                            // a repeated tap on the same point is confirmed right away
                            if (lastTapX == tapX && fragment.lastTapY == EditorDefaults.lastTouchY) {
                                // After this reset the checks below see 0, so whichever branch
                                // runs, the tap listener is called a second time at the end.
                                EditorDefaults.lastTouchX = 0.0F;
                                EditorDefaults.lastTouchY = 0.0F;
                                tapListener.onSingleTapConfirmed(event);
                            }
                            confirmTap:
                            {
                                // For a pending tap with a sticker selected, the selection
                                // survives only if the touch lands on a sticker that also passes
                                // the corner-area test below (skipped when touchMode is 3); every
                                // other path clears it and confirms the tap.
                                if (fragment.tapState == fragment.tapStatePending
                                        && StickerEditFragment.isStickerSelected(fragment)) {
                                    StickerView view = fragment.stickerView;
                                    if (view == null
                                            || EditorDefaults.lastTouchX == 0.0F || EditorDefaults.lastTouchY == 0.0F
                                            || fragment.cornerIcon == null) {
                                        fragment.clearSelection();
                                        break confirmTap;
                                    }
                                    float touchX = EditorDefaults.lastTouchX;
                                    float touchY = EditorDefaults.lastTouchY;
                                    // The limits are the view's size minus 1.2 times the corner
                                    // icon's size; a width of 1000 with a 50 px icon gives maxLeft
                                    // 940.
                                    float maxLeft = view.getWidth()
                                            - (fragment.cornerIcon.getWidth() * 0.2F + fragment.cornerIcon.getWidth());
                                    float maxTop = fragment.stickerView.getHeight()
                                            - (fragment.cornerIcon.getHeight() * 0.2F + fragment.cornerIcon.getHeight());
                                    view.downX = touchX;
                                    view.downY = touchY;
                                    Sticker sticker = view.findTouchedSticker();
                                    if (view.touchMode != 3) {
                                        Objects.toString(sticker);
                                        if (sticker == null) {
                                            fragment.clearSelection();
                                            break confirmTap;
                                        }
                                        view.currentSticker = sticker;
                                        // The smallest x and y over the touched sticker's four
                                        // mapped corners; even indices of the bound points are x
                                        // values and odd ones are y values.
                                        float minX = Math.min(
                                                Math.min(view.currentSticker.getMappedBoundPoints()[0],
                                                        view.currentSticker.getMappedBoundPoints()[2]),
                                                Math.min(view.currentSticker.getMappedBoundPoints()[4],
                                                        view.currentSticker.getMappedBoundPoints()[6]));
                                        float minY = Math.min(
                                                Math.min(view.currentSticker.getMappedBoundPoints()[1],
                                                        view.currentSticker.getMappedBoundPoints()[3]),
                                                Math.min(view.currentSticker.getMappedBoundPoints()[5],
                                                        view.currentSticker.getMappedBoundPoints()[7]));
                                        // Continues only when both minimums are at or beyond the
                                        // limits, so the sticker's top-left extent lies near the
                                        // right and bottom edges. Against maxLeft 940, a minX of
                                        // 950 passes and 900 does not.
                                        if (!(maxLeft <= minX) || !(maxTop <= minY)) {
                                            fragment.clearSelection();
                                            break confirmTap;
                                        }
                                    }
                                    if (fragment.zoomLayout != null) {
                                        StickerView stickerView = fragment.stickerView;
                                        if (stickerView != null
                                                && stickerView.isStickerTouched(EditorDefaults.lastTouchX, EditorDefaults.lastTouchY)) {
                                            // Marks the tap handled and exits without confirming,
                                            // so the selection stays.
                                            fragment.tapState = fragment.tapStateHandled;
                                            break handleTap;
                                        }
                                    }
                                    fragment.clearSelection();
                                } else {
                                    // On the non-pending path the tap state becomes idle. A touch
                                    // on a sticker, or on an image that gets a replace event,
                                    // records lastTapX and lastTapY and exits without confirming.
                                    fragment.tapState = fragment.tapStateIdle;
                                    if (EditorDefaults.lastTouchX != 0.0F && EditorDefaults.lastTouchY != 0.0F) {
                                        if (fragment.zoomLayout != null) {
                                            StickerView stickerView = fragment.stickerView;
                                            if (stickerView != null
                                                    && stickerView.isStickerTouched(EditorDefaults.lastTouchX, EditorDefaults.lastTouchY)) {
                                                fragment.lastTapX = EditorDefaults.lastTouchX;
                                                fragment.lastTapY = EditorDefaults.lastTouchY;
                                                break handleTap;
                                            }
                                        }
                                        if (fragment.zoomLayout != null) {
                                            StickerView imageView = fragment.imageStickerView;
                                            if (imageView != null) {
                                                ArrayList items = fragment.imageItems;
                                                imageView.downX = EditorDefaults.lastTouchX;
                                                imageView.downY = EditorDefaults.lastTouchY;
                                                if (items != null) {
                                                    findImage:
                                                    if (imageView.touchMode != 3) {
                                                        // topmost image under the tap gets the event
                                                        for (int itemIndex = items.size() - 1; itemIndex >= 0; itemIndex--) {
                                                            if (items.get(itemIndex) != null
                                                                    && ((StickerJson2) items.get(itemIndex)).getId() != null) {
                                                                // An item's id minus one picks the child view, so id
                                                                // 3 means child 2; the hit box is the child's x and
                                                                // y position extended by its width and height.
                                                                View child = imageView.getChildAt(
                                                                        ((StickerJson2) items.get(itemIndex)).getId().intValue() - 1);
                                                                if (child != null) {
                                                                    int width = child.getWidth();
                                                                    int height = child.getHeight();
                                                                    float x = child.getX();
                                                                    float y = child.getY();
                                                                    CustomImageView image = (CustomImageView) child
                                                                            .findViewById(com.nra.productmarketingmaker.R.id.customImage);
                                                                    RectF bounds = new RectF(x, y, width + x, height + y);
                                                                    // Only images with a non-empty URL can be hit; the
                                                                    // tap point is also stored in the view's touchPoint.
                                                                    if (image != null && !image.getUrl().isEmpty()) {
                                                                        float pointX = imageView.downX;
                                                                        float pointY = imageView.downY;
                                                                        float[] point = imageView.touchPoint;
                                                                        point[0] = pointX;
                                                                        point[1] = pointY;
                                                                        if (bounds.contains(pointX, pointY)) {
                                                                            int imgId = image.getImgId();
                                                                            StickerEventListener eventListener = imageView.stickerListener;
                                                                            if (eventListener != null) {
                                                                                // The listener is told which image id was tapped so
                                                                                // it can be replaced, and both views are redrawn.
                                                                                eventListener.onStickerReplaced(imgId, image);
                                                                            }
                                                                            image.invalidate();
                                                                            imageView.invalidate();
                                                                            break findImage;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // No image was hit, so the tap is confirmed at the
                                                        // end.
                                                        break confirmTap;
                                                    }
                                                    fragment.lastTapX = EditorDefaults.lastTouchX;
                                                    fragment.lastTapY = EditorDefaults.lastTouchY;
                                                    break handleTap;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached through each confirmTap break and by falling through, for
                            // example when the recorded touch is 0 or there is no image list.
                            tapListener.onSingleTapConfirmed(event);
                        }
                    } else if (touchListener != null) {
                        // Full-screen previews hand the tap to their own listener.
                        touchListener.onSingleTap(event);
                    }

                    // Set after every tap that passed the timing and slop test, whichever branch
                    // ran, so the next 150 ms gap counts from here.
                    this.lastTapTime = duration;
                }
                // Each pan gesture calls onGestureBegin and onGestureEnd once on panHelper; panStarted
                // guards the pair.
                if (panStarted) {
                    listener.onGestureEnd();
                    panStarted = false;
                }
                break;

            // A pointer joining or leaving shifts the average position, so the focus resets to
            // keep that jump from being taken as a pan.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                Log.i("ZoomLayout", "dispatchTouchEvent: Pan ACTION_POINTER_UP & ACTION_POINTER_DOWN : ");
                lastFocusX = focusX;
                startFocusX = focusX;
                lastFocusY = focusY;
                startFocusY = focusY;

                break;
        }

        // Every event, whatever its action, is rewritten into child coordinates before the
        // children see it; onTouchEvent maps it forward again for the detectors.
        tempPoints[0] = event.getX();
        tempPoints[1] = event.getY();
        inverseTranslateMatrix.mapPoints(tempPoints);
        inverseZoomMatrix.mapPoints(tempPoints);

        event.setLocation(tempPoints[0], tempPoints[1]);

        return super.dispatchTouchEvent(event);
    }

    public final void setZoomAt(float scale, float pX, float pY) {
        this.pivotX = pX;
        this.pivotY = pY;
        zoomMatrix.setScale(scale, scale, pX, pY);
        updateMatrices();
        requestLayout();
        invalidate();
    }

    public final void updateMatrices() {
        zoomMatrix.invert(inverseZoomMatrix);
        translateMatrix.invert(inverseTranslateMatrix);
        RectF viewRect = this.viewRect;
        BorderSettings.setRect(viewRect, 0, 0, getWidth(), getHeight());
        View content = getChildAt(0);
        RectF mContentRect = this.contentRect;
        if (content != null) {
            BorderSettings.setRect(
                    mContentRect,
                    content.getLeft(),
                    content.getTop(),
                    content.getRight(),
                    content.getBottom()
            );

            tempPoints[0] = mContentRect.left;
            tempPoints[1] = mContentRect.top;
            tempPoints[2] = mContentRect.right;
            tempPoints[3] = mContentRect.bottom;
            zoomMatrix.mapPoints(tempPoints);
            translateMatrix.mapPoints(tempPoints);
            BorderSettings.setRect(
                    mContentRect,
                    tempPoints[0],
                    tempPoints[1],
                    tempPoints[2],
                    tempPoints[3]
            );
        } else {
            float centerX = viewRect.centerX();
            float centerY = viewRect.centerY();
            mContentRect.set(centerX, centerY, centerX, centerY);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        ViewTreeObserver vto = getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener listener = layoutListener;
        vto.removeOnGlobalLayoutListener(listener);
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("ZoomLayout", "onInterceptTouchEvent: Zoomable : ACTION_DOWN ");
                // Clearing the shared touch point at each new gesture means the editor tap code in
                // dispatchTouchEvent reads 0 unless the point is set again during this gesture.
                EditorDefaults.lastTouchX = 0.0F;
                EditorDefaults.lastTouchY = 0.0F;
                break;
            case MotionEvent.ACTION_UP:
                disableChildTouch = false;
                Log.i("ZoomLayout", "onInterceptTouchEvent: Zoomable : ACTION_UP ");
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                disableChildTouch = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                Log.i("ZoomLayout", "onInterceptTouchEvent: Zoomable : ACTION_POINTER_UP ");
                break;
        }
        Log.i("ZoomLayout", "onInterceptTouchEvent: Zoomable childTouch :: " + disableChildTouch);
        Log.i("ZoomLayout", "onInterceptTouchEvent: Zoomable hasClickableChildren :: " + hasClickableChildren);
        // Without clickable children the layout takes every gesture and sets disableChildTouch, so
        // dispatchTouchEvent pans it.
        if (!hasClickableChildren) {
            disableChildTouch = true;
            Log.i("ZoomLayout", "onInterceptTouchEvent: Zoomable IF  :: ");
            return true;
        }
        // With zoom off, children keep every event.
        if (!zoomEnabled) {
            Log.i("ZoomLayout", "onInterceptTouchEvent: Zoomable ELSE  :: ");
            return false;
        }
        Log.i("ZoomLayout", "onInterceptTouchEvent: Zoomable ELSE  IF :: " + disableChildTouch);
        // Otherwise intercept only while disableChildTouch is set, for example through
        // setDisableChildTouchAtRunTime.
        return disableChildTouch;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        SortableHolder touchListener = this.touchListener;
        // For the editor, each event hides the color picker and applies the fragment's zoom
        // duration. In mode 12 child touch is always disabled; otherwise, on DOWN and MOVE,
        // children and the pager swipe are enabled for the default tool and disabled for any other
        // tool.
        if (touchListener instanceof EditorUtilityHolder) {
            EditorUtilityHolder holder = (EditorUtilityHolder) touchListener;
            StickerEditFragment fragment = (StickerEditFragment) holder.owner;
            fragment.hideColorPickerFromCanvas();
            ZoomLayout layout = fragment.zoomLayout;
            if (layout != null) {
                layout.setZoomAnimationDuration(fragment.zoomDuration);
            }
            if (fragment.editorMode == 12) {
                ZoomLayout modeLayout = fragment.zoomLayout;
                if (modeLayout != null) {
                    modeLayout.setDisableChildTouchAtRunTime("Single Tap", true);
                }
            } else {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_UP:
                        // On release a pending tap with a selected sticker is cleared, and an
                        // active sticker touch confirms the tap.
                        if (fragment.tapState == fragment.tapStatePending
                                && StickerEditFragment.isStickerSelected(fragment)) {
                            fragment.clearSelection();
                        }
                        StickerView stickerView = fragment.stickerView;
                        if (stickerView != null && stickerView.touchActive) {
                            new DispatchingGestureListener(fragment, 10).onSingleTapConfirmed(event);
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        if (fragment.editorListener != null) {
                            if (fragment.getCurrentTool() == fragment.getDefaultTool()) {
                                ZoomLayout toolLayout = fragment.zoomLayout;
                                if (toolLayout != null) {
                                    toolLayout.setDisableChildTouchAtRunTime("Single Tap", false);
                                }
                                EditorListener2 editorListener = fragment.editorListener;
                                // The editor's touch is its pager's swipe: the page's sticker switch
                                // would also drop the tap that ACTION_UP above hands on.
                                if (editorListener != null) {
                                    ((EditorFragment) editorListener).setPagerSwipeEnabled(true);
                                }
                            } else {
                                ZoomLayout toolLayout = fragment.zoomLayout;
                                if (toolLayout != null) {
                                    toolLayout.setDisableChildTouchAtRunTime("Single Tap", true);
                                }
                                EditorListener2 editorListener = fragment.editorListener;
                                if (editorListener != null) {
                                    ((EditorFragment) editorListener).setPagerSwipeEnabled(false);
                                }
                            }
                        }
                        break;
                }
            }
        }
        // dispatchTouchEvent moved the event into child coordinates; mapping through zoom then
        // translate restores view coordinates, so the detectors see screen positions and focal
        // points.
        tempPoints[0] = event.getX();
        tempPoints[1] = event.getY();
        zoomMatrix.mapPoints(tempPoints);
        translateMatrix.mapPoints(tempPoints);
        event.setLocation(tempPoints[0], tempPoints[1]);
        if (!zoomEnabled) {
            return false;
        }
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        Log.i("ZoomLayout", "onTouchEvent: consumed zooming...... : " + action);
        // Both detectors see every event: the scale detector runs first, and the gesture detector
        // is the left operand of ||, so it is never skipped.
        boolean scaled = scaleDetector.onTouchEvent(event);
        boolean consumed = gestureDetector.onTouchEvent(event) || scaled;
        // A move at the minimum zoom hands touches back to the children.
        if (getCurrentZoom() == getMinZoom() && action == MotionEvent.ACTION_MOVE) {
            disableChildTouch = false;
        }
        if (action == MotionEvent.ACTION_UP) {
            Log.i("ZoomLayout", "onTouchEvent: consumed  ACTION_UP " + consumed);
            disableChildTouch = false;
            // On release a settle animation starts unless one is still running; settle's result
            // only changes consumed.
            ZoomLayout target = (ZoomLayout) zoomListener.view;
            ZoomSettleRunnable animator = target.zoomAnimator;
            boolean notSettling;
            if (animator != null && !animator.finished) {
                notSettling = true;
            } else {
                target.zoomAnimator = new ZoomSettleRunnable(target);
                notSettling = !target.zoomAnimator.settle();
            }
            consumed = !notSettling || consumed;
        }
        Log.i("ZoomLayout", "onTouchEvent: consumed " + consumed);
        // Returns disableChildTouch, so on ACTION_UP, which clears it, the layout reports the
        // event as not handled.
        return disableChildTouch;
    }

    /**
     * Alias of getMinZoom.
     */
    public float getmMinScale() {
        return minZoom;
    }

    /**
     * Sets minZoom directly, without the min/max ordering that setMinZoom keeps.
     */
    public void setmMinScale(float minScale) {
        this.minZoom = minScale;
    }

    public float getmMaxScale() {
        return maxZoom;
    }

    /**
     * Sets maxZoom directly, without the ordering that setMaxZoom keeps.
     */
    public void setmMaxScale(float maxScale) {
        this.maxZoom = maxScale;
    }

    /**
     * Only MSCALE_X is read, since setZoomAt always scales both axes by the same factor.
     */
    public float getCurrentZoom() {
        return getMatrixValue(zoomMatrix, Matrix.MSCALE_X);
    }

    public void setCurrentScale(float currentScale) {
    }

    /**
     * The pan position is the negated translation, in view pixels.
     */
    public float getPosX() {
        return -getMatrixValue(translateMatrix, Matrix.MTRANS_X);
    }

    public float getPosY() {
        return -getMatrixValue(translateMatrix, Matrix.MTRANS_Y);
    }

    public float getMinZoom() {
        return minZoom;
    }

    /**
     * Keeps minZoom <= maxZoom by raising maxZoom when needed: a min of 5 with a max of 4 sets max
     * to 5. The mutual call ends because both are then equal.
     */
    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
        if (minZoom > maxZoom) {
            setMaxZoom(minZoom);
        }
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    /**
     * Mirror of setMinZoom: a max below the current min lowers min to match.
     */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
        if (maxZoom < minZoom) {
            setMinZoom(maxZoom);
        }
    }

    /**
     * Returns the pan position that brings the content back into view without changing the current
     * pan, using the contentRect from the last updateMatrices.
     */
    public PointF getClosestValidTranslationPoint() {
        PointF currentPoint = new PointF(getPosX(), getPosY());
        RectF trueContentRect = contentRect;
        RectF body = viewRect;

        // Content narrower than the view is centered. Content centered at 300 in a view centered
        // at 500 adds -200, which lowers the position and moves the content 200 px right, onto the
        // center.
        if (trueContentRect.width() < body.width()) {
            currentPoint.x += (trueContentRect.centerX() - body.centerX());
        } else if (trueContentRect.right < body.right) {
            currentPoint.x += (trueContentRect.right - body.right);
        } else if (trueContentRect.left > body.left) {
            currentPoint.x += (trueContentRect.left - body.left);
        }

        if (trueContentRect.height() < body.height()) {
            currentPoint.y += (trueContentRect.centerY() - body.centerY());
        } else if (trueContentRect.bottom < body.bottom) {
            currentPoint.y += (trueContentRect.bottom - body.bottom);
        } else if (trueContentRect.top > body.top) {
            currentPoint.y += (trueContentRect.top - body.top);
        }

        return currentPoint;
    }

    public float getBtnCurrentZoom() {
        return btnCurrentZoom;
    }

    public void setBtnCurrentZoom(float currentZoom) {
        this.btnCurrentZoom = currentZoom;
    }

    /**
     * True to allow parent to intercept touch event when drag to the edge of the target.
     * True by default.
     */
    public void setAllowParentInterceptOnEdge(boolean allowParentInterceptOnEdge) {
        this.allowParentInterceptOnEdge = allowParentInterceptOnEdge;
    }

    /**
     * True to allow parent to intercept touch event when target is scaled.
     * False by default.
     */
    public void setAllowParentInterceptOnScaled(boolean allowParentInterceptOnScaled) {
        this.allowParentInterceptOnScaled = allowParentInterceptOnScaled;
    }

    public void setZoomInterpolator(Interpolator interpolator) {
        zoomInterpolator = interpolator;
    }

    public int getZoomAnimationDuration() {
        return zoomAnimationDuration;
    }

    public void setZoomAnimationDuration(int zoomAnimationDuration) {
        // Negative durations fall back to 600 ms, the attribute default; 0 is kept as given.
        if (zoomAnimationDuration < 0) zoomAnimationDuration = 600;
        this.zoomAnimationDuration = zoomAnimationDuration;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setAllowOverScale(boolean overScale) {
        this.allowOverScale = overScale;
    }

    public void setHasClickableChildren(boolean hasClickableChildren) {
        this.hasClickableChildren = hasClickableChildren;
    }

    public void setClamp(boolean clamp) {
        this.clamp = clamp;
    }

    /**
     * The tag is only logged; the flag takes effect on the next intercept decision.
     */
    public final void setDisableChildTouchAtRunTime(String runtime, boolean touch) {
        Log.i("ZoomLayout", "setDisableChildTouchAtRunTime: // " + touch);
        Log.i("ZoomLayout", "setDisableChildTouchAtRunTime: // tag ".concat(runtime));
        disableChildTouch = touch;
    }

    /**
     * Gives the range of pan deltas translateBy accepts with withinLimit, from the current
     * contentRect; a positive delta moves the content left or up.
     */
    public RectF getTranslateDeltaBounds() {
        RectF delta = new RectF();
        RectF mContentRect = contentRect;
        float widthDiff = mContentRect.width() - viewRect.width();
        if (widthDiff < 0) {
            // halfDiff is the rounded left offset that would center the narrower content; one end
            // of the range is 0 and the other is the gap between the current left edge and that
            // offset.
            float halfDiff = Math.round((viewRect.width() - mContentRect.width()) / 2f);
            if (halfDiff > mContentRect.left) {
                delta.left = 0;
                delta.right = halfDiff - mContentRect.left;
            } else {
                delta.left = halfDiff - mContentRect.left;
                delta.right = 0;
            }
        } else {
            // For content at least as wide as the view, left 50 px off screen and 1200 px wide in
            // a 1000 px view gives [-50, 150], which stops at the left edge reaching 0 or the
            // right edge reaching 1000.
            delta.left = mContentRect.left - viewRect.left;
            delta.right = delta.left + widthDiff;
        }

        float heightDiff = mContentRect.height() - viewRect.height();
        if (heightDiff < 0) {
            // For shorter content, bottom is 0 in both branches and top is minus the gap between
            // the current top and the centered offset.
            float halfDiff = Math.round((viewRect.height() - mContentRect.height()) / 2f);
            if (halfDiff > mContentRect.top) {
                delta.top = mContentRect.top - halfDiff;
                delta.bottom = 0;
            } else {
                delta.top = halfDiff - mContentRect.top;
                delta.bottom = 0;
            }
        } else {
            // Taller content uses the same edge range as the horizontal case.
            delta.top = mContentRect.top - viewRect.top;
            delta.bottom = delta.top + heightDiff;
        }
        return delta;
    }

    public RectF getDrawRect() {
        // Returns a copy, so callers cannot change contentRect.
        return new RectF(contentRect);
    }

    /**
     * Animates the zoom to the given value around the view's center.
     */
    public void setScale(float zoom) {
        View child = this.getChildAt(0);
        // getRight and getBottom are in parent coordinates, so this is the view's center when it
        // sits at the parent's origin; int division drops halves, so 1081 gives 540.
        float px = getRight() / 2;
        float py = getBottom() / 2;
        // With zoom disabled nothing changes, not even the pivot.
        if (!zoomEnabled) return;
        // Moves the pivot to the content point under the center first, so the animation below
        // zooms around it without a jump.
        centerOnPoint(px, py);

        if (!allowOverScale) {
            zoom = AppUtils.clamp(minZoom, zoom, maxZoom);
        }

        btnCurrentZoom = zoom;

        zoomAnimator = new ZoomSettleRunnable(this);
        // Animates from the current zoom to the target around the pivot that centerOnPoint just
        // set; postOnAnimation runs the runnable on the next animation frame.
        zoomAnimator.startZoom(getCurrentZoom(), zoom, pivotX, pivotY);

        ZoomSettleRunnable animator = zoomAnimator;
        postOnAnimation(animator);
    }
}
