package com.ui.view.sticker;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import unnamed.ColorSticker;
import unnamed.EditorDefaults;
import unnamed.PatternSticker;
import unnamed.Sticker;
import unnamed.StickerIcon;
import unnamed.TextSticker3;

/**
 * Editor view that holds the stickers and turns touch gestures into changes to the selected
 * sticker's matrix: drag with snapping, two-finger zoom and rotate, icon drags, and clicks that
 * drop the selection.
 */
public class StickerView extends FrameLayout {
    public StickerIcon currentIcon;
    public float downX;
    public float downY;
    public Sticker handlingSticker;
    public boolean constrained;
    public float rotationOffset = 0.0F;
    public boolean zoomHandled = false;
    public boolean moveHandled = false;
    public Bitmap backgroundBitmap;
    public boolean isTouchIcon;
    public boolean iconsVisible;
    public final ArrayList stickers;
    public final Paint borderPaint;
    public final Paint auxiliaryLinePaint;
    public final RectF stickerRect;
    public final Matrix downMatrix;
    public final Matrix moveMatrix;
    public final float[] boundPoints;
    public final float[] tempPoints;
    public final PointF currentCenterPoint;
    public final float[] touchPoint;
    public PointF midPoint;
    public float oldDistance;
    public float oldRotation;
    public int currentMode;
    public Paint guidePaint;
    public Paint highlightGuidePaint;
    public int guideColor;
    public float baseScaleX;
    public float baseScaleY;
    public float baseSpacingHorizontal;
    public float baseSpacingVertical;
    public boolean snapEnabled;
    public boolean guidelinesEnabled;
    public boolean keepInsideEnabled;
    public boolean marginGuidesEnabled;
    public boolean snappedLeft;
    public boolean snappedTop;
    public boolean snappedRight;
    public boolean snappedBottom;
    public boolean snappedCenterX;
    public boolean snappedCenterY;
    public boolean snappedMargin;
    public float marginHorizontal;
    public float marginVertical;
    public final int snapThreshold;
    public final float touchTolerance;
    public float touchStartX;
    public float touchStartY;
    public float touchEndX;
    public float touchEndY;
    public boolean stickerOptionsShown;
    public boolean stickerSelected;
    public final PorterDuffXfermode clearXfermode;

    /**
     * Runs one step of the current gesture. Modes: 0 none, 1 drag, 2 two-finger zoom/rotate, 3
     * icon drag, 4 click, 5 cancel (cancel only logs). Both handled flags are cleared first, so a
     * caller reading them afterwards sees only what this call did.
     */
    public final void handleCurrentMode(MotionEvent event) {
        this.moveHandled = false;
        zoomHandled = false;
        int mode = this.currentMode;
        if (mode != 0) {
            Matrix startMatrix = downMatrix;
            Matrix matrix = moveMatrix;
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
                    } else if (this.handlingSticker != null) {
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
                        Sticker sticker = this.handlingSticker;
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
                                onStickerTouchUp(event);
                            }
                            this.currentMode = 0;
                            this.isTouchIcon = false;
                            return;
                        }
                    }
                    if (this.handlingSticker != null) {
                        // Distance and rotation come from the two pointers. The change is measured
                        // against oldDistance and oldRotation, captured when the gesture began.
                        float distance = calculateDistance(event);
                        float rotation = calculateRotation(event);
                        // Starting each step from downMatrix makes scale and rotation absolute
                        // relative to the gesture's start, so no error builds up across move
                        // events.
                        matrix.set(startMatrix);
                        Sticker sticker = this.handlingSticker;
                        // Text and color stickers change their own size from the raw finger
                        // distance instead of being scaled in the matrix. For them, only rotation
                        // goes into the matrix.
                        if (sticker instanceof TextSticker3) {
                            updateTextSize(sticker, distance);
                        } else if (sticker instanceof ColorSticker) {
                            updateStickerSize(Math.round(distance));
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
                        this.handlingSticker.setStickerAngle(rotation - oldRotation);
                        // The same angle is passed for both arguments.
                        updateRotationGuides(this.handlingSticker.getMatrixAngle(matrix), this.handlingSticker.getMatrixAngle(matrix));
                        this.handlingSticker.setMatrix(matrix);
                        Sticker current = this.handlingSticker;
                        if (current != null && current instanceof PatternSticker) {
                            // item spacing follows the sticker's scale
                            PatternSticker pattern = (PatternSticker) current;
                            // Spacing keeps its ratio to scale. Example: base spacing 10 at base
                            // scale 1, and a current scale of 2, give spacing 20.
                            float spacingHorizontal = this.baseSpacingHorizontal;
                            pattern.setItemSpacingHorizontal(current.getCurrentScaleX() * spacingHorizontal / this.baseScaleX);
                            Sticker refreshed = this.handlingSticker;
                            PatternSticker refreshedPattern = (PatternSticker) refreshed;
                            float spacingVertical = this.baseSpacingVertical;
                            refreshedPattern.setItemSpacingVertical(refreshed.getCurrentScaleY() * spacingVertical / baseScaleY);
                        }
                    }
                }
            } else if (this.handlingSticker != null) {
                // drag: move the sticker and snap it to edges, center lines and margins
                matrix.set(startMatrix);
                matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                // Layout as read here: corners are (0,1), (2,3), (4,5), (6,7); the snap tests also
                // use the x at 8 and 12 and the y at 11 and 15.
                float[] points = boundPoints;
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
                // The corners and midpoints were read from boundPoints before this refresh. Every
                // snap test below therefore uses the sticker's bounds from before this move, not
                // the just-translated matrix.
                updateBoundPoints();
                boolean guides = this.guidelinesEnabled;
                int threshold = snapThreshold;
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
                            performSnapFeedback();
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
                                matrix.postRotate(this.handlingSticker.getCurrentAngle(), offset, translateY);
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
                            performSnapFeedback();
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
                                matrix.postRotate(this.handlingSticker.getCurrentAngle(), translateX, offset);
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
                            performSnapFeedback();
                        }
                        if (snapEnabled) {
                            float snappedX = translateX + offset;
                            // The test uses translation plus offset, but the snap sets width minus
                            // offset. These are the same point only when the offset is zero.
                            if (snappedX >= getWidth() - threshold && snappedX <= getWidth() + threshold) {
                                matrix.setTranslate(getWidth() - offset, translateY);
                                matrix.postRotate(this.handlingSticker.getCurrentAngle(), getWidth() - offset, translateY);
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
                            performSnapFeedback();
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
                                matrix.postRotate(this.handlingSticker.getCurrentAngle(), translateX, getHeight() - offset);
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
                            performSnapFeedback();
                        }
                        if (snapEnabled) {
                            // Target is the view center shifted by the gap from corner 0 to the
                            // closest candidate. Example: width 1000 and offset -50 give a target
                            // of 450.
                            float target = centerX + offset;
                            if (translateX >= target - tolerance && translateX <= target + tolerance) {
                                matrix.setTranslate(target, translateY);
                                matrix.postRotate(this.handlingSticker.getCurrentAngle(), target, translateY);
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
                            performSnapFeedback();
                        }
                        if (snapEnabled) {
                            float target = centerY + offset;
                            if (translateY >= target - tolerance && translateY <= tolerance + target) {
                                matrix.setTranslate(translateX, target);
                                matrix.postRotate(this.handlingSticker.getCurrentAngle(), translateX, target);
                                matrix.postScale(scaleX, scaleY, translateX, target);
                            }
                        }
                    } else {
                        snappedCenterY = false;
                    }
                }
                if (marginGuidesEnabled) {
                    // the smaller of the two margins is used on all four sides
                    float margin = marginHorizontal;
                    float otherMargin = marginVertical;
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
                            performSnapFeedback();
                        }
                        // The four margin snaps run in order, each reading back the translation
                        // the previous one may have set. So a horizontal snap and a vertical snap
                        // can both apply in one move.
                        if (snapEnabled) {
                            float leftTarget = leftOffset + margin;
                            if (translateX >= leftTarget - tolerance && translateX <= leftTarget + tolerance) {
                                matrix.setTranslate(leftTarget, translateY);
                                matrix.postRotate(this.handlingSticker.getCurrentAngle(), leftTarget, translateY);
                                matrix.postScale(scaleX, scaleY, leftTarget, translateY);
                            }
                            float rightTranslateX = getMatrixTranslateX(matrix);
                            float rightTranslateY = getMatrixTranslateY(matrix);
                            if (rightTranslateX >= getWidth() - margin - rightOffset - tolerance && rightTranslateX <= getWidth() - margin - rightOffset + tolerance) {
                                matrix.setTranslate(getWidth() - margin - rightOffset, rightTranslateY);
                                matrix.postRotate(this.handlingSticker.getCurrentAngle(), getWidth() - margin - rightOffset, rightTranslateY);
                                matrix.postScale(scaleX, scaleY, getWidth() - margin - rightOffset, rightTranslateY);
                            }
                            float topTranslateX = getMatrixTranslateX(matrix);
                            float topTranslateY = getMatrixTranslateY(matrix);
                            float topTarget = margin + topOffset;
                            if (topTranslateY >= topTarget - tolerance && topTranslateY <= topTarget + tolerance) {
                                matrix.setTranslate(topTranslateX, topTarget);
                                matrix.postRotate(this.handlingSticker.getCurrentAngle(), topTranslateX, topTarget);
                                matrix.postScale(scaleX, scaleY, topTranslateX, topTarget);
                            }
                            float bottomTranslateX = getMatrixTranslateX(matrix);
                            float bottomTranslateY = getMatrixTranslateY(matrix);
                            if (bottomTranslateY >= getHeight() - margin - bottomOffset - tolerance && bottomTranslateY <= getHeight() - margin - bottomOffset + tolerance) {
                                matrix.setTranslate(bottomTranslateX, getHeight() - margin - bottomOffset);
                                matrix.postRotate(this.handlingSticker.getCurrentAngle(), bottomTranslateX, getHeight() - margin - bottomOffset);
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
                    applyBoundsConstraint(points);
                }
                // The matrix is committed before constrainSticker, so the constraint sees the
                // snapped position.
                this.handlingSticker.setMatrix(matrix);
                float lastCenterX = currentCenterPoint.x;
                this.moveHandled = true;
                if (constrained) {
                    constrainSticker(this.handlingSticker);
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
}
