/*
 * Draws a selection overlay on top of one sticker view and turns touches on it into drag, pinch
 * (resize and rotate) and handle gestures. The sticker reports its points through customImageView.
 * Adding parentView's position moves them into this layout's space, where dispatchDraw paints the
 * outline, a frame around the parent, snap guide lines and the handles. onInterceptTouchEvent
 * claims a gesture that starts on a handle or inside the outline. onTouchEvent then runs a small
 * state machine in touchMode that moves the sticker by translation, or resizes and rotates it
 * through layout params and transformMatrix. setCustomRelativeLayout, setParentViewMask,
 * setZoomScale and a StickerEditorCallbacks listener must be supplied before drawing and touch
 * handling can do their work.
 */
package com.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nra.productmarketingmaker.R;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.zoomview.ZoomLayout;

import java.util.ArrayList;

import unnamed.EditorListener2;
import unnamed.ColorUtils2;
import unnamed.DispatchAdapter;
import unnamed.EditorDefaults;
import unnamed.EditorFragment;
import unnamed.MatrixUtils;
import unnamed.RemoveIconEvent;
import unnamed.StickerEditFragment;
import unnamed.StickerEditorCallbacks;
import unnamed.StickerIcon;
import unnamed.StickerItem;
import unnamed.StickerOperationListener;
import unnamed.ViewMathUtils;

/**
 * Extends FrameLayout so that children are painted first by super.dispatchDraw and the overlay
 * lands on top, and so touch interception lets it take gestures before its children.
 */
public class BorderView extends FrameLayout{
    /**
     * Handle icons in hit-test order; findTouchedIcon returns the first whose circle contains the
     * touch, so earlier entries win where circles overlap. Stays empty if building any handle
     * throws in the constructor.
     */
    public final ArrayList<StickerItem> icons = new ArrayList<>(4);
    public View parentView;
    /**
     * Last bounds read from the sticker: ten floats holding five x,y pairs in the sticker's parent
     * coordinates. The first four are the corners joined by the outline, and the fifth sets where
     * the centre-snap guide lines are drawn.
     */
    public float[] mappedBoundPoints;
    /**
     * Axis-aligned box built from the rotated bound points for the containment test in
     * isPointInBorder.
     */
    public final RectF borderRect = new RectF();
    public final Paint borderPaint = new Paint();
    /**
     * Pivot for scaling and rotation, in this view's coordinates. getCenterPoint fills and returns
     * this same instance, so its value changes whenever that method runs or a pinch starts.
     */
    public PointF centerPoint = new PointF();
    /**
     * Scratch buffer handed to CustomImageView.mapCenterPoint together with centerPoint and
     * centerBuffer.
     */
    public final float[] tempPoint = new float[2];
    /**
     * Sticker's View matrix captured on ACTION_DOWN. Every pinch move rebuilds transformMatrix
     * from it, so scale and rotation are measured against the gesture's start and do not compound
     * across move events.
     */
    public final Matrix initialMatrix = new Matrix();
    /**
     * Scratch array for Matrix.getValues, reused by getMatrixRotation and getMatrixScale so those
     * reads allocate nothing.
     */
    public final float[] matrixValues = new float[9];
    /**
     * Scratch arrays for isPointInBorder: the rotated touch point, the raw bound points and their
     * mapping through the sticker matrix.
     */
    public final float[] touchPointBuffer = new float[2];
    public final float[] boundPoints = new float[10];
    public final float[] mappedBounds = new float[10];
    public final float[] centerBuffer = new float[2];
    /**
     * Reference distance and angle for a gesture. A pinch stores the distance and angle between
     * the first two fingers; ACTION_DOWN instead stores them from the sticker centre to the
     * finger.
     */
    public float initialSpacing = 0;
    public float initialRotation = 0;
    /**
     * Parent view remembered when the delete handle is pressed.
     */
    public View pendingParentView;
    /**
     * Distance in pixels within which a dragged sticker's centre or edge snaps to the parent's
     * centre line or edge.
     */
    public final float snapThreshold = 50.0f;
    /**
     * True from the first drag move until ACTION_UP; while set, the outline is dimmed and the
     * handles are hidden.
     */
    public boolean isMoving = false;
    /**
     * Set once a handle has received a move. A later pinch-mode move then ends the handle action
     * instead of pinching. Cleared on ACTION_UP.
     */
    public boolean iconActionMoved = false;

    /**
     * Gesture state: 0 idle, 1 dragging the sticker, 2 two-finger pinch, 3 dragging a handle.
     * ACTION_MOVE dispatches on it, and resetTouchState returns it to 0.
     */
    public int touchMode = 0;

    /**
     * Stroke-only paint for the rectangle drawn around parentView.
     */
    public final Paint framePaint = new Paint();
    /**
     * Sticker position and finger position at ACTION_DOWN. A drag move adds the finger's travel to
     * the start position to get the candidate left and top edges tested for snapping.
     */
    public float startViewX = 0;
    public float startViewY = 0;
    public float touchDownX = 0;
    public float touchDownY = 0;

    /**
     * The sticker being edited; most drawing and touch paths do nothing while it is null.
     */
    public CustomImageView customImageView;
    /**
     * Zoom of the surrounding canvas. Stroke widths and handle sizes are divided by it so they
     * keep their on-screen size. The field starts at 0, so setZoomScale must supply a positive
     * value before drawing.
     */
    public float zoomScale;

    /**
     * Field initialisers have already run at this point, so both stroke widths come from
     * borderSize's default of 3; dispatchDraw later replaces both widths with 3 / zoomScale on
     * every frame.
     */
    public BorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(borderSize);
        borderPaint.setColor(context.getResources().getColor(R.color.color_sticker_border));
        borderPaint.setShadowLayer(8, 0, 0, Color.GRAY);
        borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        borderPaint.setAntiAlias(true);
        framePaint.setAntiAlias(true);
        framePaint.setStrokeWidth(borderSize);
        framePaint.setShadowLayer(8, 0, 0, Color.GRAY);
        framePaint.setColor(context.getResources().getColor(R.color.color_sticker_border));
        framePaint.setStyle(Paint.Style.STROKE);
        Paint mSnapLinePaint = new Paint();
        mSnapLinePaint.setAlpha(0xff);
        mSnapLinePaint.setStrokeWidth(2);
        mSnapLinePaint.setColor(Color.RED);
        mSnapLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mSnapLinePaint.setPathEffect(new DashPathEffect(new float[]{10f, 5f}, 0));
        ViewConfiguration.get(context).getScaledTouchSlop();

        // All three handles are built before icons is touched, so a failure while building any of
        // them leaves the list as it was, which is empty on a fresh view. The int passed to
        // StickerItem is the position drawIcon uses to pick a corner: 0 the first corner, 2 the
        // third, 3 the fourth.
        try {
            StickerItem deleteIcon = new StickerItem(ColorUtils2.getDrawable(getContext(), R.drawable.sticker_ic_remove), 0, getContext());
            deleteIcon.setIconRadius(iconSize);
            deleteIcon.setIconEvent(new RemoveIconEvent());

            StickerItem zoomIcon = new StickerItem(ColorUtils2.getDrawable(getContext(), R.drawable.sticker_ic_scale), 3, getContext());
            zoomIcon.setIconRadius(iconSize);
            zoomIcon.setIconEvent(new DispatchAdapter(22));

            StickerItem rotateIcon = new StickerItem(ColorUtils2.getDrawable(getContext(), R.drawable.sticker_ic_rotate), 2, getContext());
            rotateIcon.setIconRadius(iconSize);
            rotateIcon.setIconEvent(new DispatchAdapter(21));

            icons.clear();
            icons.add(deleteIcon);
            icons.add(zoomIcon);
            icons.add(rotateIcon);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Euclidean distance; for example, (0,0) to (3,4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    /**
     * Distance between the first two pointers, or 0 when the event is null or has fewer than two
     * pointers.
     */
    public static float getFingerSpacing(MotionEvent event) {
        if (event != null && event.getPointerCount() >= 2) {
            return distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        }
        return 0;
    }

    /**
     * Direction from the second point to the first, in degrees from atan2(y1 - y2, x1 - x2), in
     * the range -180 to 180. For example, (10,0) seen from (0,0) gives 0 and (0,10) gives 90.
     */
    public static float getAngleBetween(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        double radians = Math.atan2(dy, dx);
        double degrees = Math.toDegrees(radians);

        return (float) degrees;
    }

    /**
     * Angle of the line through the first two pointers via getAngleBetween, or 0 with fewer than
     * two pointers; pinch rotation is the change in this value.
     */
    public static float getFingerAngle(MotionEvent event) {
        if (event != null && event.getPointerCount() >= 2) {
            return getAngleBetween(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        }
        return 0;
    }

    /**
     * Maps the sticker's centre through CustomImageView.mapCenterPoint and adds parentView's
     * position, which gives the centre in this view's coordinates. Without a sticker or a parent,
     * the shared point is set to the origin instead.
     */
    public final PointF getCenterPoint() {
        if (customImageView == null || parentView == null) {
            centerPoint.set(0.0f, 0.0f);
            return centerPoint;
        }
        customImageView.mapCenterPoint(centerPoint, tempPoint, centerBuffer);
        centerPoint.x = centerPoint.x + parentView.getX();
        centerPoint.y = centerPoint.y + parentView.getY();
        return centerPoint;
    }

    /**
     * Children paint first through super, then the overlay is drawn on top. Returns early, leaving
     * only the children, while the sticker or parent is missing or the border is hidden.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (customImageView == null || parentView == null) {
            return;
        }

        if (!showBorderAndIcon) {
            return;
        }

        // Points are shifted by parentView's position because the sticker reports them in its
        // parent's space, while this canvas is in this layout's space.
        mappedBoundPoints = customImageView.getMappedBoundPoints();
        float x1 = mappedBoundPoints[0] + parentView.getX();
        float y1 = mappedBoundPoints[1] + parentView.getY();
        float x2 = mappedBoundPoints[2] + parentView.getX();
        float y2 = mappedBoundPoints[3] + parentView.getY();
        float x3 = mappedBoundPoints[4] + parentView.getX();
        float y3 = mappedBoundPoints[5] + parentView.getY();
        float x4 = mappedBoundPoints[6] + parentView.getX();
        float y4 = mappedBoundPoints[7] + parentView.getY();
        float x5 = mappedBoundPoints[8] + parentView.getX();
        float y5 = mappedBoundPoints[9] + parentView.getY();
        // Guide lines for centre snapping, flagged by a drag move: a horizontal line at the fifth
        // point's y spanning corners 1 to 4, and a vertical line at its x.
        if (isSnappedY) {
            canvas.drawLine(x1, y5, x4, y5, borderPaint);
        }
        if (isSnappedX) {
            canvas.drawLine(x5, y1, x5, y4, borderPaint);
        }
        if (isRotationSnapped) {
            // Guide lines through the sticker while its angle is near a multiple of 45 degrees
            float[] points = mappedBoundPoints;
            if (customImageView != null) {
                // The angle is truncated to an int, and negatives are wrapped by adding 360 (for
                // example, -30 becomes 330), so the bands below only need to test non-negative
                // values.
                int angle = (int) customImageView.getCurrentAngle();
                if (angle < 0) {
                    int lol = Math.abs(angle);
                    angle = 360 - lol;
                }
                float xx1 = points[0] + parentView.getX();
                float yy1 = points[1] + parentView.getY();
                float xx2 = points[2] + parentView.getX();
                float yy2 = points[3] + parentView.getY();
                float xx3 = points[4] + parentView.getX();
                float yy3 = points[5] + parentView.getY();
                float xx4 = points[6] + parentView.getX();
                float yy4 = points[7] + parentView.getY();

                // Each band spans 5 degrees either side of a multiple of 45 and draws two lines.
                // ViewMathUtils computes their ends from pairs of corners: 1 with 3 against 2 with
                // 4, and 1 with 2 against 3 with 4. Angles between bands draw no guide.
                if (angle >= 0 && angle <= 5 || angle >= 0 && angle <= 0) {
                    canvas.drawLine(ViewMathUtils.averageOffsetDown(xx1, xx3, 2, 0), ViewMathUtils.averageOffsetDown(yy1, yy3, 2, 0), ViewMathUtils.averageOffsetUp(xx2, xx4, 2, 0), ViewMathUtils.averageOffsetUp(yy2, yy4, 2, 0), borderPaint);
                    canvas.drawLine(ViewMathUtils.averageOffsetDown(xx1, xx2, 2, 0), ViewMathUtils.averageOffsetDown(yy1, yy2, 2, 0), ViewMathUtils.averageOffsetUp(xx3, xx4, 2, 0), ViewMathUtils.averageOffsetUp(yy3, yy4, 2, 0), borderPaint);

                } else if (angle >= 40 && angle <= 45 || angle >= 45 && angle <= 50) {
                    canvas.drawLine(ViewMathUtils.averageOffsetDown(xx1, xx3, 2, 0), ViewMathUtils.averageOffsetDown(yy1, yy3, 2, 0), ViewMathUtils.averageOffsetUp(xx2, xx4, 2, 0), ViewMathUtils.averageOffsetUp(yy2, yy4, 2, 0), borderPaint);

                    canvas.drawLine(ViewMathUtils.averageOffsetUp(xx1, xx2, 2, 0), ViewMathUtils.averageOffsetDown(yy1, yy2, 2, 0), ViewMathUtils.averageOffsetDown(xx3, xx4, 2, 0), ViewMathUtils.averageOffsetUp(yy3, yy4, 2, 0), borderPaint);

                } else if (angle >= 85 && angle <= 90 || angle >= 90 && angle <= 95) {
                    canvas.drawLine(ViewMathUtils.averageOffsetDown(xx1, xx3, 2, 0), ViewMathUtils.averageOffsetDown(yy1, yy3, 2, 0), ViewMathUtils.averageOffsetUp(xx2, xx4, 2, 0), ViewMathUtils.averageOffsetUp(yy2, yy4, 2, 0), borderPaint);
                    canvas.drawLine(ViewMathUtils.averageOffsetUp(xx1, xx2, 2, 0), ViewMathUtils.averageOffsetDown(yy1, yy2, 2, 0), ViewMathUtils.averageOffsetDown(xx3, xx4, 2, 0), ViewMathUtils.averageOffsetUp(yy3, yy4, 2, 0), borderPaint);

                } else if (angle >= 130 && angle <= 135 || angle >= 135 && angle <= 140) {
                    canvas.drawLine(ViewMathUtils.averageOffsetUp(xx1, xx3, 2, 0), ViewMathUtils.averageOffsetDown(yy1, yy3, 2, 0), ViewMathUtils.averageOffsetDown(xx2, xx4, 2, 0), ViewMathUtils.averageOffsetUp(yy2, yy4, 2, 0), borderPaint);
                    canvas.drawLine(ViewMathUtils.averageOffsetUp(xx1, xx2, 2, 0), ViewMathUtils.averageOffsetUp(yy1, yy2, 2, 0), ViewMathUtils.averageOffsetDown(xx3, xx4, 2, 0), ViewMathUtils.averageOffsetDown(yy3, yy4, 2, 0), borderPaint);

                } else if (angle >= 175 && angle <= 180 || angle >= 180 && angle <= 185) {
                    canvas.drawLine(ViewMathUtils.averageOffsetUp(xx1, xx3, 2, 0), ViewMathUtils.averageOffsetUp(yy1, yy3, 2, 0), ViewMathUtils.averageOffsetDown(xx2, xx4, 2, 0), ViewMathUtils.averageOffsetDown(yy2, yy4, 2, 0), borderPaint);
                    canvas.drawLine(ViewMathUtils.averageOffsetUp(xx1, xx2, 2, 0), ViewMathUtils.averageOffsetUp(yy1, yy2, 2, 0), ViewMathUtils.averageOffsetDown(xx3, xx4, 2, 0), ViewMathUtils.averageOffsetDown(yy3, yy4, 2, 0), borderPaint);

                } else if (angle >= 220 && angle <= 225 || angle >= 225 && angle <= 230) {
                    canvas.drawLine(ViewMathUtils.averageOffsetUp(xx1, xx3, 2, 0), ViewMathUtils.averageOffsetUp(yy1, yy3, 2, 0), ViewMathUtils.averageOffsetDown(xx2, xx4, 2, 0), ViewMathUtils.averageOffsetDown(yy2, yy4, 2, 0), borderPaint);
                    canvas.drawLine(ViewMathUtils.averageOffsetDown(xx1, xx2, 2, 0), ViewMathUtils.averageOffsetUp(yy1, yy2, 2, 0), ViewMathUtils.averageOffsetUp(xx3, xx4, 2, 0), ViewMathUtils.averageOffsetDown(yy3, yy4, 2, 0), borderPaint);

                } else if (angle >= 265 && angle <= 270 || angle >= 270 && angle <= 275) {
                    canvas.drawLine(ViewMathUtils.averageOffsetUp(xx1, xx3, 2, 0), ViewMathUtils.averageOffsetUp(yy1, yy3, 2, 0), ViewMathUtils.averageOffsetDown(xx2, xx4, 2, 0), ViewMathUtils.averageOffsetDown(yy2, yy4, 2, 0), borderPaint);
                    canvas.drawLine(ViewMathUtils.averageOffsetDown(xx1, xx2, 2, 0), ViewMathUtils.averageOffsetUp(yy1, yy2, 2, 0), ViewMathUtils.averageOffsetUp(xx3, xx4, 2, 0), ViewMathUtils.averageOffsetDown(yy3, yy4, 2, 0), borderPaint);

                } else if (angle >= 310 && angle <= 315 || angle >= 315 && angle <= 320) {
                    canvas.drawLine(ViewMathUtils.averageOffsetDown(xx1, xx3, 2, 0), ViewMathUtils.averageOffsetUp(yy1, yy3, 2, 0), ViewMathUtils.averageOffsetUp(xx2, xx4, 2, 0), ViewMathUtils.averageOffsetDown(yy2, yy4, 2, 0), borderPaint);
                    canvas.drawLine(ViewMathUtils.averageOffsetDown(xx1, xx2, 2, 0), ViewMathUtils.averageOffsetDown(yy1, yy2, 2, 0), ViewMathUtils.averageOffsetUp(xx3, xx4, 2, 0), ViewMathUtils.averageOffsetUp(yy3, yy4, 2, 0), borderPaint);

                } else if (angle >= 355 && angle <= 360 || angle >= 360 && angle <= 365) {
                    canvas.drawLine(ViewMathUtils.averageOffsetDown(xx1, xx3, 2, 0), ViewMathUtils.averageOffsetDown(yy1, yy3, 2, 0), ViewMathUtils.averageOffsetUp(xx2, xx4, 2, 0), ViewMathUtils.averageOffsetUp(yy2, yy4, 2, 0), borderPaint);
                    canvas.drawLine(ViewMathUtils.averageOffsetDown(xx1, xx2, 2, 0), ViewMathUtils.averageOffsetDown(yy1, yy2, 2, 0), ViewMathUtils.averageOffsetUp(xx3, xx4, 2, 0), ViewMathUtils.averageOffsetUp(yy3, yy4, 2, 0), borderPaint);
                }
            }
        }
        // The outline is drawn at full opacity when idle and at alpha 100 while a handle is
        // dragged or the sticker moves. A width of 3 / zoomScale keeps it about 3 screen pixels
        // wide: at zoom 2 the canvas width is 1.5.
        if (borderPaint != null) {
            if (!isDraggingIcon && !isMoving) {
                borderPaint.setAlpha(255);
            } else {
                borderPaint.setAlpha(100);
            }
            borderPaint.setStrokeWidth(3 / zoomScale);
            // Edges 1-2, 1-3, 2-4 and 4-3 form the quadrilateral, so corners 1 and 4 are diagonal
            // opposites, as are 2 and 3.
            canvas.drawLine(x1, y1, x2, y2, borderPaint);
            canvas.drawLine(x1, y1, x3, y3, borderPaint);
            canvas.drawLine(x2, y2, x4, y4, borderPaint);
            canvas.drawLine(x4, y4, x3, y3, borderPaint);
        }
        // Frame around parentView's own rectangle, marking the area the sticker is positioned
        // within.
        if (framePaint != null) {
            framePaint.setStrokeWidth(3 / zoomScale);
            canvas.drawLine(parentView.getX(), parentView.getY(), parentView.getX() + parentView.getWidth(), parentView.getY(), framePaint);
            canvas.drawLine(parentView.getX(), parentView.getY(), parentView.getX(), parentView.getY() + parentView.getHeight(), framePaint);
            canvas.drawLine(parentView.getX(), parentView.getY() + parentView.getHeight(), parentView.getX() + parentView.getWidth(), parentView.getY() + parentView.getHeight(), framePaint);
            canvas.drawLine(parentView.getX() + parentView.getWidth(), parentView.getY(), parentView.getX() + parentView.getWidth(), parentView.getY() + parentView.getHeight(), framePaint);
        }
        // While a handle is dragged, only that handle is shown; during a sticker move none are
        // drawn.
        if (isDraggingIcon) {
            drawIcon(canvas, activeIcon, x1, y1, x3, y3, x4, y4);
        } else if (!isMoving && showBorderAndIcon) {
            for (int i = 0; i < icons.size(); i++) {
                StickerItem icon = icons.get(i);
                drawIcon(canvas, icon, x1, y1, x3, y3, x4, y4);
            }
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            EditorDefaults.lastTouchX = ev.getX();
            EditorDefaults.lastTouchY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Places a handle with its centre at (x, y). It scales by 1 / zoomScale and rotates about the
     * icon's own centre, then translates so that centre lands on the point. For example, a 60 px
     * icon at zoom 2 shrinks to 30 px about (30,30) and moves by (x - 30, y - 30). The radius
     * becomes 30 / zoomScale, replacing the constructor's iconSize value.
     */
    public final void updateIconPosition(StickerItem icon, float x, float y, float rotationDegrees) {
        icon.setX(x);
        icon.setY(y);
        icon.getMatrix().reset();
        float iconRadius = 30;
        icon.setIconRadius(iconRadius / zoomScale);
        icon.getMatrix().reset();
        icon.getMatrix().postScale(1f / zoomScale, 1f / zoomScale, icon.getWidth() / 2f, icon.getHeight() / 2f);
        icon.getMatrix().postRotate(rotationDegrees, icon.getWidth() / 2f, icon.getHeight() / 2f);
        icon.getMatrix().postTranslate(x - (icon.getWidth() / 2f), y - (icon.getHeight() / 2f));
        icon.setCurrentZoom(StickerIcon.circleSize / zoomScale);
    }

    /**
     * All handles share the rotation of the edge from corner 3 to corner 4, so they turn with the
     * sticker. Positions 0, 2 and 3 anchor at corners 1, 3 and 4; any other position keeps the
     * icon's previous matrix.
     */
    public final void drawIcon(Canvas canvas, StickerItem icon, float x1, float y1, float x3, float y3, float x4, float y4) {
        if (icon != null) {
            float angle = getAngleBetween(x4, y4, x3, y3);
            if (icon.getPosition() == 0) {
                updateIconPosition(icon, x1, y1, angle);
            } else if (icon.getPosition() == 2) {
                updateIconPosition(icon, x3, y3, angle);
            } else if (icon.getPosition() == 3) {
                updateIconPosition(icon, x4, y4, angle);
            }
            // A new anti-aliased paint with a fully transparent colour is passed to
            // StickerItem.draw for each handle.
            Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bitmapPaint.setColor(0x00000000);
            icon.draw(canvas, bitmapPaint);
        }
    }

    /**
     * Hit test against the last touch recorded in EditorDefaults, so that position must be stored
     * first. The squared distance to each handle's centre is compared with (radius + radius)²,
     * which makes the hit circle twice the drawn radius: at radius 15, a touch 25 px away still
     * hits. Returns null when no handle is near.
     */
    public final StickerItem findTouchedIcon() {
        for (StickerItem icon : icons) {
            float x = icon.getX() - EditorDefaults.lastTouchX;
            float y = icon.getY() - EditorDefaults.lastTouchY;
            float radius = icon.getIconRadius();
            float distance = x * x + y * y;
            if (distance <= Math.pow(icon.getIconRadius() + radius, 2)) {
                return icon;
            }
        }
        return null;
    }

    /**
     * Fills outPoints, which needs at least 10 slots, with the sticker's five mapped points
     * shifted into this view's coordinates. Leaves outPoints unchanged when the sticker or the
     * parent is missing.
     */
    public final void computeBoundPoints(float[] outPoints) {
        if (customImageView == null || parentView == null) {
            return;
        }
        mappedBoundPoints = customImageView.getMappedBoundPoints();
        outPoints[0] = mappedBoundPoints[0] + parentView.getX();
        outPoints[1] = mappedBoundPoints[1] + parentView.getY();
        outPoints[2] = mappedBoundPoints[2] + parentView.getX();
        outPoints[3] = mappedBoundPoints[3] + parentView.getY();
        outPoints[4] = mappedBoundPoints[4] + parentView.getX();
        outPoints[5] = mappedBoundPoints[5] + parentView.getY();
        outPoints[6] = mappedBoundPoints[6] + parentView.getX();
        outPoints[7] = mappedBoundPoints[7] + parentView.getY();
        outPoints[8] = mappedBoundPoints[8] + parentView.getX();
        outPoints[9] = mappedBoundPoints[9] + parentView.getY();
    }

    /**
     * For a matrix with scale s and rotation θ, MSCALE_X is s·cosθ and MSKEW_X is -s·sinθ, so the
     * negated atan2 of the two recovers θ in degrees, in the range -180 to 180.
     */
    public final float getMatrixRotation(Matrix matrix) {
        matrix.getValues(matrixValues);
        float tan = (float) Math.toDegrees(-Math.atan2(matrixValues[Matrix.MSKEW_X], matrixValues[Matrix.MSCALE_X]));
        return tan;
    }

    /**
     * Uniform scale factor from the first column, sqrt(MSCALE_X² + MSKEW_Y²), in which rotation
     * cancels out. For example, scale 2 rotated 90 degrees gives MSCALE_X 0 and MSKEW_Y 2, so the
     * result is 2.
     */
    public final float getMatrixScale(Matrix matrix) {
        matrix.getValues(matrixValues);
        return (float) Math.sqrt(Math.pow(matrixValues[Matrix.MSCALE_X], 2) + Math.pow(matrixValues[Matrix.MSKEW_Y], 2));
    }

    /**
     * True while a pinch has snapped the rotation to a multiple of 45 degrees; dispatchDraw then
     * draws the angle guide lines. Cleared at the start of each move and at the end of a gesture.
     */
    public boolean isRotationSnapped = false;

    /**
     * Rotates the bound points and the touch point by minus this layout's own rotation about the
     * origin, then tests the point against the axis-aligned box around those points. The rotation
     * used is this view's, not the sticker's, so with an unrotated layout the test is against the
     * box enclosing the sticker's mapped points. Returns false without a sticker.
     */
    public final boolean isPointInBorder(float x, float y) {
        boolean result = false;
        float[] point = new float[2];
        point[0] = x;
        point[1] = y;
        Matrix revert = new Matrix();
        if (customImageView != null) {
            revert.setRotate(

                    -getRotation());
            computeBoundPoints(boundPoints);
            if (customImageView != null) {
                customImageView.getMatrix().mapPoints(mappedBounds, boundPoints);
            }
            revert.mapPoints(rotatedBoundPoints, boundPoints);
            revert.mapPoints(touchPointBuffer, point);
            MatrixUtils.pointsToRect(borderRect, rotatedBoundPoints);
            result = borderRect.contains(touchPointBuffer[0], touchPointBuffer[1]);
        }
        return result;
    }

    /**
     * Scratch output for the rotated bound points in isPointInBorder.
     */
    public final float[] rotatedBoundPoints = new float[10];
    /**
     * Handle touched at ACTION_DOWN, or null. It receives the down, move and up callbacks while
     * touchMode is 3.
     */
    public StickerItem activeIcon;
    /**
     * Sticker size at ACTION_DOWN; pinch moves size the sticker to these values times the matrix
     * scale.
     */
    public int initialWidth = 0;
    public int initialHeight = 0;

    /**
     * Working transform for pinch and rotation snapping. setCustomRelativeLayout seeds it from the
     * sticker matrix, each pinch move rebuilds it from initialMatrix, and the snap methods nudge
     * it. Its rotation is what the sticker is finally rotated to.
     */
    public final Matrix transformMatrix = new Matrix();

    /**
     * Allocates a new array on every call, unlike computeBoundPoints, which fills a caller's
     * array.
     */
    public float[] getBoundPoints() {
        float[] points = new float[10];
        computeBoundPoints(points);
        return points;
    }

    /**
     * Rotation of transformMatrix, not the value read from the sticker view.
     */
    public float getCurrentAngle() {
        return getMatrixRotation(transformMatrix);
    }

    /**
     * Bound points in this view's space, mapped once more through the sticker's View matrix; all
     * zeros without a sticker.
     */
    public float[] getMappedBoundPoints() {
        float[] dst = new float[10];
        float[] src = getBoundPoints();
        if (customImageView != null) {
            customImageView.getMatrix().mapPoints(dst, src);
        }
        return dst;
    }

    /**
     * Sticker position minus finger position at ACTION_DOWN, so translation = finger + offset
     * keeps the grabbed spot under the finger. For example, a sticker at x 100 grabbed at 130
     * gives -30, and a finger at 200 then sets translation 170.
     */
    public float offsetX = 0;
    public float offsetY = 0;
    /**
     * Half of parentView's size, cached at ACTION_DOWN as the centre lines used for snapping.
     */
    public float halfParentWidth = 0;
    /**
     * Translation that centres the sticker in the parent, half the parent size minus half the
     * sticker size, computed at ACTION_DOWN.
     */
    public float centerTranslateX = 0;
    public float halfParentHeight = 0;
    public float centerTranslateY = 0;
    /**
     * Set while a drag move has snapped the sticker's centre to the parent's horizontal or
     * vertical centre line; dispatchDraw draws the matching guide.
     */
    public boolean isSnappedY;
    public boolean isSnappedX;

    /**
     * Reports whether the sticker's view rotation, wrapped into 0..360, lies within 5 degrees of
     * 0, 90, 180 or 270, with the top band covering 355 to 360. A match also post-rotates
     * transformMatrix about centerPoint. Drag moves use the result to decide whether edge and
     * centre snapping applies. The sticker must not be null.
     */
    public final boolean snapToRightAngle() {
        boolean youOk = false;
        float rotationAngle = customImageView.getRotation();
        if (rotationAngle < 0) {
            rotationAngle = 360 - Math.abs(rotationAngle);
        }
        /** from here u need only snap  angle from the rotation angle*/
        if (rotationAngle >= 0 && rotationAngle <= 5 || rotationAngle >= 0 && rotationAngle <= 0) {
            float diff = 0 - rotationAngle;
            transformMatrix.postRotate(diff, centerPoint.x, centerPoint.y);
            youOk = true;
        } else if (rotationAngle >= 85 && rotationAngle <= 90 || rotationAngle >= 90 && rotationAngle <= 95) {
            // For example, a rotation of 92 gives a difference of -2, applied about centerPoint.
            float diff = 90 - rotationAngle;
            transformMatrix.postRotate(diff, centerPoint.x, centerPoint.y);
            youOk = true;
        } else if (rotationAngle >= 175 && rotationAngle <= 180 || rotationAngle >= 180 && rotationAngle <= 185) {
            float diff = 180 - rotationAngle;
            transformMatrix.postRotate(diff, centerPoint.x, centerPoint.y);
            youOk = true;
        } else if (rotationAngle >= 265 && rotationAngle <= 270 || rotationAngle >= 270 && rotationAngle <= 275) {
            float modifiedRotationAngle = Math.abs(rotationAngle);
            float alphaError = 90 - modifiedRotationAngle;
            float diff = 0 - alphaError;
            transformMatrix.postRotate(diff, centerPoint.x, centerPoint.y);
            youOk = true;
        } else if (rotationAngle >= 355 && rotationAngle <= 360) {
            float modifiedRotationAngle = Math.abs(rotationAngle);
            float alphaError = 0 - modifiedRotationAngle;
            float diff = 0 - alphaError;
            transformMatrix.postRotate(diff, centerPoint.x, centerPoint.y);
            youOk = true;
        }
        return youOk;
    }

    /**
     * Ends a gesture: clears every snap flag and sends the up event to an active handle in mode 3.
     * In mode 1 it reports a finished drag to the sticker's listener when the sticker is not
     * interactive. It then returns to idle and redraws.
     */
    public final void resetTouchState(MotionEvent event) {
        isRotationSnapped = false;
        isSnappedY = false;
        isSnappedX = false;
        SystemClock.uptimeMillis();
        if (touchMode == 3 && activeIcon != null) {
            activeIcon.onActionUp(this, event);
        }
        if (touchMode == 1) {
            if (customImageView != null && !customImageView.interactive) {
                if (customImageView.getOnStickerOperationListener() != null) {
                    customImageView.getOnStickerOperationListener().onStickerDragFinished();
                    invalidate();
                }
            }
        }
        touchMode = 0;
        invalidate();
    }

    /**
     * Snaps a pinch rotation to a multiple of 45 degrees when within 5 degrees of it,
     * post-rotating transformMatrix about centerPoint and setting isRotationSnapped; outside every
     * band the flag is cleared. rotationAngle is wrapped into 0..360 to choose the band, while
     * alphaError carries the unwrapped signed angle used by the bands from 220 upward.
     */
    public final void snapToAngle(float rotationAngle, float alphaError) {
        if (rotationAngle < 0) {
            rotationAngle = 360 - Math.abs(rotationAngle);
        }
        /** from here u need only snap  angle from the rotation angle*/
        if (rotationAngle >= 0 && rotationAngle <= 5 || rotationAngle >= 0 && rotationAngle <= 0) {
            // For bands up to 185, the correction is the target minus the angle: 47 gives -2,
            // landing on 45.
            float diff = 0 - rotationAngle;
            transformMatrix.postRotate(diff, centerPoint.x, centerPoint.y);
            isRotationSnapped = true;
        } else if (rotationAngle >= 40 && rotationAngle <= 45 || rotationAngle >= 45 && rotationAngle <= 50) {
            float diff = 45 - rotationAngle;
            transformMatrix.postRotate(diff, centerPoint.x, centerPoint.y);
            isRotationSnapped = true;
        } else if (rotationAngle >= 85 && rotationAngle <= 90 || rotationAngle >= 90 && rotationAngle <= 95) {
            float diff = 90 - rotationAngle;
            transformMatrix.postRotate(diff, centerPoint.x, centerPoint.y);
            isRotationSnapped = true;
        } else if (rotationAngle >= 130 && rotationAngle <= 135 || rotationAngle >= 135 && rotationAngle <= 140) {
            float diff = 135 - rotationAngle;
            transformMatrix.postRotate(diff, centerPoint.x, centerPoint.y);
            isRotationSnapped = true;
        } else if (rotationAngle >= 175 && rotationAngle <= 180 || rotationAngle >= 180 && rotationAngle <= 185) {
            float diff = 180 - rotationAngle;
            transformMatrix.postRotate(diff, centerPoint.x, centerPoint.y);
            isRotationSnapped = true;
        } else if (rotationAngle >= 220 && rotationAngle <= 225 || rotationAngle >= 225 && rotationAngle <= 230) {
            // Here the signed angle sets the step: an input of -137 wraps to 223, and 135 - 137
            // gives -2, so the matrix turns by +2 to -135.
            float modifiedRotationAngle = Math.abs(alphaError);
            float alphaErrorr = 135 - modifiedRotationAngle;
            float diff = 0 - alphaErrorr;
            transformMatrix.postRotate(diff, centerPoint.x, centerPoint.y);
            isRotationSnapped = true;
        } else if (rotationAngle >= 265 && rotationAngle <= 270 || rotationAngle >= 270 && rotationAngle <= 275) {
            // For example, -92 wraps to 268; 90 - 92 is -2, so the matrix turns by +2 to -90.
            float modifiedRotationAngle = Math.abs(alphaError);
            float alphaErrorr = 90 - modifiedRotationAngle;
            float diff = 0 - alphaErrorr;
            transformMatrix.postRotate(diff, centerPoint.x, centerPoint.y);
            isRotationSnapped = true;
        } else if (rotationAngle >= 310 && rotationAngle <= 315 || rotationAngle >= 315 && rotationAngle <= 320) {

            // For example, -47 wraps to 313; 45 - 47 is -2, so the matrix turns by +2 to -45.
            float modifiedRotationAngle = Math.abs(alphaError);
            float alphaErrorr = 45 - modifiedRotationAngle;
            float diff = 0 - alphaErrorr;
            transformMatrix.postRotate(diff, centerPoint.x, centerPoint.y);
            isRotationSnapped = true;
        } else if (rotationAngle >= 355 && rotationAngle <= 360) {
            // For example, -3 wraps to 357; the step is +3, bringing the rotation back to 0.
            float modifiedRotationAngle = Math.abs(alphaError);
            float alphaErrorr = 0 - modifiedRotationAngle;
            float diff = 0 - alphaErrorr;
            transformMatrix.postRotate(diff, centerPoint.x, centerPoint.y);
            isRotationSnapped = true;
        } else if (rotationAngle >= 0) {
            isRotationSnapped = false;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            EditorDefaults.lastTouchX = event.getX();
            EditorDefaults.lastTouchY = event.getY();

            return findTouchedIcon() != null || isPointInBorder(event.getX(), event.getY());
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int actionMasked = event.getActionMasked();
        switch (actionMasked) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Second finger down: a pinch can start only with a listener and a non-interactive
                // sticker. The listener is cast to StickerEditorCallbacks to reach its zoom
                // layout, which is called with false for "borderView".
                if (onStickerOperationListener != null) {
                    if (customImageView == null || customImageView.interactive) {
                        break;
                    }
                    ZoomLayout currNodeList = ((StickerEditorCallbacks) onStickerOperationListener).host.zoomLayout;
                    if (currNodeList != null) {
                        currNodeList.setDisableChildTouchAtRunTime("borderView", false);
                    }
                    // Pinch reference: spacing and angle between the fingers, with the pivot at
                    // their midpoint. For example, fingers at (100,200) and (300,200) give spacing
                    // 200, angle 180 and pivot (200,200).
                    initialSpacing = getFingerSpacing(event);
                    initialRotation = getFingerAngle(event);
                    if (event.getPointerCount() < 2) {
                        centerPoint.set(0.0f, 0.0f);
                    } else {
                        float x = event.getX(0);
                        float averageX = (x + event.getX(1)) / 2.0f;
                        float y = event.getY(0);
                        float averageY = (y + event.getY(1)) / 2.0f;
                        centerPoint.set(averageX, averageY);
                    }
                    // Pinch mode is entered only if the second finger lands inside the outline;
                    // otherwise touchMode keeps its value.
                    if (isPointInBorder(event.getX(1), event.getY(1))) {
                        touchMode = 2;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger ends a pinch, notifying the listener only if a pinch had
                // started, and returns to idle.
                if (customImageView == null || customImageView.interactive) {
                    break;
                }
                if (touchMode == 2 && customImageView.getOnStickerOperationListener() != null) {
                    customImageView.getOnStickerOperationListener().onStickerPinchFinished();
                }
                touchMode = 0;
                isRotationSnapped = false;
                isSnappedY = false;
                isSnappedX = false;
                invalidate();
                break;
            case MotionEvent.ACTION_DOWN:
                // Starts in drag mode and takes a snapshot of everything the move handlers compare
                // against: parent half-size, sticker matrix, position, offset, centre and size.
                touchMode = 1;
                isRotationSnapped = false;
                isSnappedY = false;
                isSnappedX = false;
                float downX = event.getX();
                float downY = event.getY();
                EditorDefaults.lastTouchX = event.getX();
                EditorDefaults.lastTouchY = event.getY();
                if (parentView != null) {
                    halfParentWidth = parentView.getWidth() / 2f;
                    halfParentHeight = parentView.getHeight() / 2f;
                }
                if (customImageView != null) {
                    initialMatrix.set(customImageView.getMatrix());
                }
                if (customImageView != null) {
                    offsetX = customImageView.getX() - event.getX();
                    offsetY = customImageView.getY() - event.getY();
                    mappedBoundPoints = customImageView.getMappedBoundPoints();
                    startViewX = customImageView.getX();
                    startViewY = customImageView.getY();
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                    centerTranslateX = halfParentWidth - customImageView.getWidth() / 2f;
                    centerTranslateY = halfParentHeight - customImageView.getHeight() / 2f;
                    centerPoint = getCenterPoint();
                    // Single-finger reference measured from the sticker centre to the finger; a
                    // later pinch overwrites these values on POINTER_DOWN.
                    initialSpacing = distance(centerPoint.x, centerPoint.y, downX, downY);
                    initialRotation = getAngleBetween(centerPoint.x, centerPoint.y, downX, downY);
                    initialWidth = customImageView.getWidth();
                    initialHeight = customImageView.getHeight();
                }
                // A touch on a handle switches to handle mode and passes the event to that handle.
                activeIcon = findTouchedIcon();
                if (activeIcon != null) {
                    touchMode = 3;
                    activeIcon.onActionDown(this, event);
                }
                // For the delete handle, the recorded touch is zeroed and the current parent is
                // kept in pendingParentView.
                if (activeIcon != null && activeIcon.getIconEvent() instanceof RemoveIconEvent) {
                    EditorDefaults.lastTouchX = 0;
                    EditorDefaults.lastTouchY = 0;
                    pendingParentView = parentView;
                } else {
                    // A touch that hits neither the outline nor a handle is refused by returning
                    // false.
                    if (customImageView == null || !isPointInBorder(EditorDefaults.lastTouchX, EditorDefaults.lastTouchY)) {
                        if (activeIcon == null) {
                            isSnappedY = false;
                            isSnappedX = false;
                            return false;
                        }
                    }
                    // Casts onStickerOperationListener to StickerEditorCallbacks, so a listener of
                    // that type must be set before touches arrive.
                    ZoomLayout currNodeList = ((StickerEditorCallbacks) onStickerOperationListener).host.zoomLayout;
                    if (currNodeList != null) {
                        currNodeList.setDisableChildTouchAtRunTime("borderView", false);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                EditorListener2 editListener;
                // Moves are ignored without a sticker or while it is interactive.
                if (customImageView == null || customImageView.interactive) {
                    break;
                }
                final StickerEditFragment fragment = ((StickerEditorCallbacks) onStickerOperationListener).host;
                // Both zoom cases make the same call, so pager swiping is disabled during any move
                // of a sticker.
                if (fragment.getCurrentZoom() == fragment.getMinZoom()) {
                    editListener = fragment.editListener;
                    if (editListener != null) {
                        ((EditorFragment) editListener).setPagerSwipeEnabled(false);
                    }
                } else {
                    editListener = fragment.editListener;
                    if (editListener != null) {
                        ((EditorFragment) editListener).setPagerSwipeEnabled(false);
                    }
                }
                // Snap flags are cleared on every move, so guides show only when this move snaps
                // again.
                isRotationSnapped = false;
                isSnappedY = false;
                isSnappedX = false;
                float distX1;
                float distY1;
                switch (touchMode) {
                    case 2:
                        // After a handle has moved, a pinch-mode move ends the action: the handle
                        // gets an up event, or the touch state is reset when no handle is active.
                        if (iconActionMoved) {
                            if (activeIcon != null) {
                                activeIcon.onActionUp(this, event);
                            } else {
                                resetTouchState(event);
                            }
                            touchMode = 0;
                            iconActionMoved = false;
                            break;
                        } else {
                            if (customImageView == null) {
                                break;
                            }
                            final float newSpacing = getFingerSpacing(event);
                            final float newRotation = getFingerAngle(event);
                            // Rebuilt from initialMatrix each time, so the scale is the current
                            // spacing over the starting spacing and the rotation is the change in
                            // finger angle, both about the pivot. For example, spacing 200 to 300
                            // gives 1.5, and angle 10 to 40 adds 30 degrees.
                            transformMatrix.set(initialMatrix);
                            final float scale = newSpacing / initialSpacing;
                            transformMatrix.postScale(scale, scale, centerPoint.x, centerPoint.y);
                            transformMatrix.postRotate(newRotation - initialRotation, centerPoint.x, centerPoint.y);
                            // Size is applied through layout params rather than view scale, and
                            // the view shifts by half the growth so its centre stays put: a width
                            // growing from 200 to 300 moves x left by 50. currentWidth is read
                            // before requestLayout takes effect.
                            float currentWidth = customImageView.getWidth();
                            float currentHeight = customImageView.getHeight();
                            float newWidth = (int) (initialWidth * getMatrixScale(transformMatrix));
                            float newHeight = (int) (initialHeight * getMatrixScale(transformMatrix));
                            ViewGroup.LayoutParams params = customImageView.getLayoutParams();
                            params.width = (int) (initialWidth * getMatrixScale(transformMatrix));
                            params.height = (int) (initialHeight * getMatrixScale(transformMatrix));
                            customImageView.requestLayout();
                            customImageView.setX(customImageView.getX() - ((newWidth - currentWidth) / 2));
                            customImageView.setY(customImageView.getY() - ((newHeight - currentHeight) / 2));
                            // Snapping runs before setRotation, so the sticker shows the snapped
                            // angle. Both arguments are the matrix rotation in -180..180, which
                            // snapToAngle also needs as the signed value.
                            snapToAngle(getMatrixRotation(transformMatrix), getMatrixRotation(transformMatrix));
                            customImageView.setRotation(getMatrixRotation(transformMatrix));
                            break;
                        }
                    case 1:
                        if (customImageView == null) {
                            break;
                        }
                        final float MARGIN_X = event.getX();
                        final float MARGIN_Y = parentView.getY();
                        final float nodeY = parentView.getY();
                        float angle = customImageView.getRotation();
                        snapToRightAngle();
                        isMoving = true;
                        // The snapToRightAngle result decides whether the edge and centre snapping
                        // below applies. With the sticker more than 5 degrees from a right angle,
                        // it simply follows the finger.
                        if (snapToRightAngle()) {
                            float snapThreshold = this.snapThreshold;
                            // Finger travel since ACTION_DOWN, negated, so startViewX - distX1 is
                            // where the left edge would be if it followed the finger.
                            distX1 = touchDownX - event.getX();
                            distY1 = touchDownY - event.getY();
                            // Horizontal order: a centre within 50 px of the parent's centre line
                            // snaps to centre and flags a guide. Otherwise, a right edge within 50
                            // px of the parent's right side snaps right, or to 0 if the left edge
                            // is also within 50 px of 0. Otherwise, a left edge within 50 px of 0
                            // snaps to 0, and failing all that the sticker follows the finger. For
                            // example, with parent 1000, sticker 200, start 380 and finger +30,
                            // the centre 510 is near 500, so translation becomes 400.
                            if ((startViewX - distX1) + (customImageView.getWidth() / 2f) > halfParentWidth - snapThreshold && (startViewX - distX1) + (customImageView.getWidth() / 2f) < halfParentWidth) {
                                isSnappedX = true;
                                customImageView.setTranslationX(centerTranslateX);
                            } else if ((startViewX - distX1) + (customImageView.getWidth() / 2f) < halfParentWidth + snapThreshold && (startViewX - distX1) + (customImageView.getWidth() / 2f) > halfParentWidth) {
                                isSnappedX = true;
                                customImageView.setTranslationX(centerTranslateX);
                            } else if ((startViewX - distX1) + customImageView.getWidth() > parentView.getWidth() - snapThreshold && (startViewX - distX1) + customImageView.getWidth() < parentView.getWidth() || (startViewX - distX1) + customImageView.getWidth() < parentView.getWidth() + snapThreshold && (startViewX - distX1) + customImageView.getWidth() > parentView.getWidth()) {
                                if (Math.abs((startViewX - distX1)) < snapThreshold) {
                                    customImageView.setTranslationX(0);
                                } else {
                                    customImageView.setTranslationX(parentView.getWidth() - customImageView.getWidth());
                                }
                            } else if (Math.abs((startViewX - distX1)) < snapThreshold) {
                                customImageView.setTranslationX(0);
                            } else {
                                customImageView.setTranslationX(event.getX() + this.offsetX);
                            }
                            // Vertical checks mirror the horizontal ones, but the centre tests use
                            // inclusive bounds, so a centre exactly on the midline snaps here,
                            // while the strict horizontal tests pass that exact case on to the
                            // later branches.
                            if ((startViewY - distY1) + (customImageView.getHeight() / 2f) >= halfParentHeight - snapThreshold && (startViewY - distY1) + (customImageView.getHeight() / 2f) <= halfParentHeight) {
                                isSnappedY = true;
                                customImageView.setTranslationY(centerTranslateY);
                            } else if ((startViewY - distY1) + (customImageView.getHeight() / 2f) <= halfParentHeight + snapThreshold && (startViewY - distY1) + (customImageView.getHeight() / 2f) >= halfParentHeight) {
                                isSnappedY = true;
                                customImageView.setTranslationY(centerTranslateY);
                            } else if ((startViewY - distY1) + customImageView.getHeight() > parentView.getHeight() - snapThreshold && (startViewY - distY1) + customImageView.getHeight() < parentView.getHeight() || (startViewY - distY1) + customImageView.getHeight() < parentView.getHeight() + snapThreshold && (startViewY - distY1) + customImageView.getHeight() > parentView.getHeight()) {
                                if (Math.abs((startViewY - distY1)) < snapThreshold) {
                                    customImageView.setTranslationY(0);
                                } else {
                                    customImageView.setTranslationY(parentView.getHeight() - customImageView.getHeight());
                                }
                            } else if (Math.abs((startViewY - distY1)) < snapThreshold) {
                                customImageView.setTranslationY(0);
                            } else {
                                customImageView.setTranslationY(event.getY() + this.offsetY);
                            }
                            break;
                        } else {
                            // Away from right angles, no snapping is done and the grabbed spot
                            // simply stays under the finger.
                            customImageView.setTranslationX(event.getX() + offsetX);
                            customImageView.setTranslationY(event.getY() + offsetY);
                            break;
                        }
                    case 3:
                        // Handle mode passes every move to the active handle and records that it
                        // has moved.
                        if (activeIcon != null) {
                            activeIcon.onActionMove(this, event);
                            iconActionMoved = true;
                            break;
                        } else {
                            break;
                        }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Finger lifted: clears the move flags so the handles reappear and the outline
                // returns to full opacity, then ends the gesture through resetTouchState.
                iconActionMoved = false;
                isMoving = false;
                resetTouchState(event);
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel clears the snap flags and the handle-drag flag, and removes the active
                // handle's highlight.
                isRotationSnapped = false;
                isSnappedY = false;
                isSnappedX = false;
                isDraggingIcon = false;
                if (activeIcon != null) {
                    activeIcon.onTouchUpToRemoveHighLighter();
                }
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * Radius given to handles built in the constructor; later changes through setIconSize do not
     * reach handles that already exist.
     */
    public float iconSize = 30;
    /**
     * Initial stroke width for both paints, read only in the constructor.
     */
    public float borderSize = 3;
    /**
     * When false, dispatchDraw paints only the children.
     */
    public boolean showBorderAndIcon = true;
    /**
     * While true, only the active handle is drawn and the outline is dimmed; ACTION_CANCEL clears
     * it.
     */
    public boolean isDraggingIcon = false;

    public void setBorderSize(float borderSize) {
        this.borderSize = borderSize;
    }

    public void setIconSize(float iconSize) {
        this.iconSize = iconSize;
    }

    /**
     * Attaches the sticker to edit, seeds transformMatrix from its matrix and clears axis
     * snapping; the argument must not be null.
     */
    public void setCustomRelativeLayout(CustomImageView customImageView) {
        isSnappedY = false;
        isSnappedX = false;
        this.customImageView = customImageView;
        this.transformMatrix.set(customImageView.getMatrix());
        invalidate();
    }

    /**
     * Must be a StickerEditorCallbacks, because touch handling casts it to reach its host
     * fragment.
     */
    public StickerOperationListener onStickerOperationListener;

    public void setOnStickerOperationListener(StickerOperationListener onStickerOperationListener) {
        this.onStickerOperationListener = onStickerOperationListener;
    }

    /**
     * Sets the container whose position converts sticker points into this view's space and whose
     * bounds are framed in dispatchDraw.
     */
    public void setParentViewMask(View parentView) {
        this.parentView = parentView;
        invalidate();
    }

    /**
     * Only stores the flag; the change shows at the next redraw.
     */
    public void setShowBorderAndIcon(boolean showBorderAndIcon) {
        this.showBorderAndIcon = showBorderAndIcon;
    }

    /**
     * Stores the canvas zoom used to divide stroke widths and handle sizes; no redraw is
     * requested.
     */
    public void setZoomScale(float zoomValue) {
        this.zoomScale = zoomValue;
    }
}
