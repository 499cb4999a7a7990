/*
 * Routes Android GestureDetector callbacks to one of several editor views, buttons, activities and
 * fragments, and acts on each one's fields directly. The integer kind chosen at construction
 * selects which target type the stored object is cast to and which branch of each callback runs.
 * Kinds a callback does not handle fall through to the SimpleOnGestureListener defaults. Double
 * taps refit the tapped cell's bitmap, long presses arm drag state, and down and single-tap-up
 * keep a floating button and its label pressed together. Confirmed single taps on the preview and
 * editor screens switch child touch and pager swiping on or off depending on zoom.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.SystemClock;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager2.widget.ViewPager2;

import com.jsibbold.zoomage.ZoomageView;
import com.nra.productmarketingmaker.R;
import com.ui.activity.FullScreenActivity;
import com.ui.activity.FullScreenToolsActivity;
import com.ui.view.fab.FloatingActionButton;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.ParentFrameLayout;
import com.ui.view.sticker.StickerView;
import com.ui.view.zoomview.PreviewZoomLayout;
import com.ui.view.zoomview.ZoomLayout;

import java.util.ArrayList;
import java.util.Objects;

public final class DispatchingGestureListener extends GestureDetector.SimpleOnGestureListener {
    // Selects which target type and gesture handling this listener applies
    public final int kind;
    /**
     * Cast anew in each callback to the type its kind expects: 0 CustomImageView, 1
     * FloatingActionButton, 2 FullScreenActivity, 3 FullScreenToolsActivity, 4 FabLabel, 5
     * CollageView2, 6 GridCollageView, 7 PatternView, 8 PatternCanvasView, 9 ParentFrameLayout, 10
     * StickerEditFragment. If target and kind don't match, the first cast an event reaches throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Nothing is checked here, so the caller must pair each target with the kind that matches its
     * type.
     */
    public DispatchingGestureListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreEvent(MotionEvent motionEvent) {
    }

    /**
     * A double tap on an image cell refits that cell's bitmap to its bounds. The return value
     * tells the detector whether the tap was consumed, and it differs by kind: true, false or a
     * flag on the target.
     */
    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTap(MotionEvent motionEvent) {
        // Cell index that the kind 6 loop walks. It starts at the first region.
        int i = 0;
        Object obj = this.target;
        switch (this.kind) {
            // Kind 0 consumes the double tap and leaves the image view unchanged.
            case 0:
                int defaultState = CustomImageView.DEFAULT_MODE;
                return true;
            case 5:
                // Clears the lock flag, then looks for a cell under the tap point. Returns false
                // whether or not a cell was refitted.
                CollageView2 collageView = (CollageView2) obj;
                if (collageView.locked) {
                    collageView.locked = false;
                }
                // Scans from the last cell down to the first, so where regions overlap the highest
                // index wins. With count 0, or when no region contains the point, no matrix
                // changes.
                for (int index = collageView.count - 1; index >= 0; index--) {
                    if (collageView.regions[index].contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                        // bounds2, bitmapCache, matrices and regions are parallel by index, and
                        // each must cover at least count entries.
                        collageView.fitBitmap(collageView.bounds2[index], collageView.bitmapCache.get(index), collageView.matrices[index]);
                        // Both shared matrices get a copy of the refitted cell matrix, so later
                        // gesture math starts from the fitted state.
                        collageView.baseMatrix.set(collageView.matrices[index]);
                        collageView.inverseMatrix.set(collageView.matrices[index]);
                        break;
                    }
                }
                return false;
            case 6:
                // Unlocks and stops scaling, then refits the first region under the tap. The drag
                // flags are cleared whatever the outcome, and drawBorders is returned as the
                // consumed result.
                GridCollageView regularGridView = (GridCollageView) obj;
                regularGridView.isLocked = false;
                if (regularGridView.isScaling) {
                    regularGridView.isScaling = false;
                }
                // The loop only skips forward. It stops at the first containing region, and it
                // passes over every region while bitmaps is null.
                while (i < regularGridView.regions.size()) {
                    Objects.toString(regularGridView.regions.get(i));
                    Region region = (Region) regularGridView.regions.get(i);
                    if (!region.contains((int) motionEvent.getX(), (int) motionEvent.getY()) || regularGridView.bitmaps == null) {
                        i++;
                        continue;
                    }
                    Rect bounds = region.getBounds();
                    Bitmap bitmap = (Bitmap) regularGridView.bitmaps.get(i);
                    Matrix matrix = (Matrix) regularGridView.matrices.get(i);
                    if (bitmap != null) {
                        Objects.toString(bounds);
                        // Center-crop scale: the larger of the two ratios makes the bitmap cover
                        // the whole cell. For a 400x300 cell and an 800x400 bitmap the ratios are
                        // 0.5 and 0.75, so max is 0.75 and the bitmap is drawn 600x300.
                        float max = Math.max((bounds.width() * 1.0f) / (bitmap.getWidth() * 1.0f), (bounds.height() * 1.0f) / (bitmap.getHeight() * 1.0f));
                        // Leftover space on each axis. It is zero or negative after a cover scale;
                        // in the example it is 400 - 600 = -200 wide and 0 high.
                        float width = bounds.width() - (bitmap.getWidth() * max);
                        float height = bounds.height() - (bitmap.getHeight() * max);
                        // The order matters: move to the cell's corner, scale about that corner so
                        // it stays put, then shift by half the leftover. In the example that shift
                        // is -100, 0, which trims the overflow evenly from both sides.
                        matrix.setTranslate(bounds.left, bounds.top);
                        matrix.postScale(max, max, bounds.left, bounds.top);
                        matrix.postTranslate(width / 2.0f, height / 2.0f);
                        // The same scale is written at index i into cellClips, cellRegions and
                        // scales. Each list must already hold an entry at i, because set does not
                        // grow a list.
                        ArrayList cellClips = regularGridView.cellClips;
                        cellClips.set(i, Float.valueOf(max));
                        ArrayList cellRegions = regularGridView.cellRegions;
                        cellRegions.set(i, Float.valueOf(max));
                        // Logs both lists after the update under the RegularGrids tag.
                        Log.i("RegularGrids", "fitToRectOrg:#1 minDownScaleListOld " + cellClips.toString());
                        Log.i("RegularGrids", "fitToRectOrg:#1 minDownScaleList " + cellRegions.toString());
                        regularGridView.scales.set(i, Float.valueOf(max));
                        ((Matrix) regularGridView.matrices.get(i)).set(matrix);
                        ((Matrix) regularGridView.displayMatrices.get(i)).set(matrix);
                    }
                    // Runs even when the cell's bitmap is null. The shared matrices then take the
                    // cell's existing matrix unchanged.
                    regularGridView.currentMatrix.set((Matrix) regularGridView.matrices.get(i));
                    regularGridView.inverseMatrix.set((Matrix) regularGridView.matrices.get(i));
                    break;
                }
                // Ends any pending drag, whether or not a cell was matched.
                regularGridView.dragPending = false;
                regularGridView.dragControlTouch = false;
                return regularGridView.drawBorders;
            case 7:
                // Refits using the view's stored touchDownX and touchDownY rather than this
                // event's coordinates.
                PatternView patternView = (PatternView) obj;
                // A redraw armed by an earlier long press is dropped before the refit.
                if (patternView.pendingRedraw) {
                    patternView.pendingRedraw = false;
                }
                // Regions are tried in order one to five and only the first match is refitted.
                // Each region is paired with the cached bitmap drawn in it (region one with bitmap
                // two, region two with bitmap one, the others with their own), as PatternView draws them.
                if (patternView.shapeRegionOne.contains((int) patternView.touchDownX, (int) patternView.touchDownY)) {
                    PatternView.fitBitmapToRect(patternView, patternView.shapeRegionOne.getBounds(), patternView.cachedBitmapTwo);
                } else if (patternView.shapeRegionTwo.contains((int) patternView.touchDownX, (int) patternView.touchDownY)) {
                    PatternView.fitBitmapToRect(patternView, patternView.shapeRegionTwo.getBounds(), patternView.cachedBitmapOne);
                } else if (patternView.shapeRegionThree.contains((int) patternView.touchDownX, (int) patternView.touchDownY)) {
                    PatternView.fitBitmapToRect(patternView, patternView.shapeRegionThree.getBounds(), patternView.cachedBitmapThree);
                } else if (patternView.shapeRegionFour.contains((int) patternView.touchDownX, (int) patternView.touchDownY)) {
                    PatternView.fitBitmapToRect(patternView, patternView.shapeRegionFour.getBounds(), patternView.cachedBitmapFour);
                } else if (patternView.shapeRegionFive.contains((int) patternView.touchDownX, (int) patternView.touchDownY)) {
                    PatternView.fitBitmapToRect(patternView, patternView.shapeRegionFive.getBounds(), patternView.cachedBitmapFive);
                }
                // Consumed only while the pattern view accepts touch.
                return patternView.touchEnabled;
            case 8:
                // Tests the top and bottom areas independently, so a point inside both refits
                // both. A null area is skipped.
                PatternCanvasView patternCanvasView = (PatternCanvasView) obj;
                RectF rectF = patternCanvasView.topRect;
                // Coordinates are truncated to int before the test, so a tap at x 99.7 is tested
                // as 99.
                if (rectF != null && rectF.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                    patternCanvasView.fitBitmapCenter(patternCanvasView.topRect, patternCanvasView.topMatrix);
                    // After centering, the area's scale factor goes back to 1 and its saved matrix
                    // takes the fitted matrix, which resets later gestures on that half.
                    patternCanvasView.fitScaleTop = 1.0f;
                    patternCanvasView.savedTopMatrix.set(patternCanvasView.topMatrix);
                }
                RectF bottomRectF = patternCanvasView.bottomRect;
                if (bottomRectF != null && bottomRectF.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                    patternCanvasView.fitBitmapCenter(patternCanvasView.bottomRect, patternCanvasView.bottomMatrix);
                    patternCanvasView.fitScaleBottom = 1.0f;
                    patternCanvasView.savedBottomMatrix.set(patternCanvasView.bottomMatrix);
                }
                // Consumed only while the canvas accepts touch.
                return patternCanvasView.touchEnabled;
            case 9:
                int defaultFlag = ParentFrameLayout.DEFAULT_FLAG;
                // Passes the double tap to the layout's operation listener if one is set, and
                // always consumes it.
                ParentFrameOperationListener operationListener = ((ParentFrameLayout) obj).parentFrameOperationListener;
                if (operationListener != null) {
                    operationListener.onDoubleTap();
                }
                return true;
            case 10:
                // Kind 10 behaves the same as unhandled kinds here.
                return super.onDoubleTap(motionEvent);
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    /**
     * Called for the down, move and up events inside a double tap. Kinds 9 and 11 report them as
     * not consumed, and other kinds use the superclass default.
     */
    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        switch (this.kind) {
            case 9:
                int defaultFlag = ParentFrameLayout.DEFAULT_FLAG;
                return false;
            case 11:
                // The served ZoomageView keeps these tap flags private and sets them in its own
                // gesture listener, so this copy leaves them to it.
                return false;
            default:
                return super.onDoubleTapEvent(motionEvent);
        }
    }

    /**
     * A press on either a floating button or its label presses both. onSingleTapUp mirrors this
     * with the release calls.
     */
    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent motionEvent) {
        switch (this.kind) {
            // The label is found through the button's fab_label view tag and may be absent. It is
            // notified before the button's own call.
            case 1:
                FloatingActionButton floatingActionButton = (FloatingActionButton) this.target;
                FabLabel fabLabel = (FabLabel) floatingActionButton.getTag(R.id.fab_label);
                if (fabLabel != null) {
                    fabLabel.onActionDown();
                }
                floatingActionButton.h();
                return super.onDown(motionEvent);
            case 4:
                // Reverse direction: the label is the target, and its fab field, when set, gets
                // the same call that case 1 makes on the button.
                FabLabel labelTarget = (FabLabel) this.target;
                labelTarget.onActionDown();
                FloatingActionButton labelFab = labelTarget.fab;
                if (labelFab != null) {
                    labelFab.h();
                }
                return super.onDown(motionEvent);
            // Kinds 9 and 11 return true from down, unlike the superclass. A caller that returns
            // the detector's result from onTouchEvent then keeps receiving the rest of the
            // gesture.
            case 9:
                return true;
            case 11:
                return true;
            default:
                return super.onDown(motionEvent);
        }
    }

    /**
     * A long press starts a cell drag or swap on the collage, grid and pattern views, and always
     * gives a short vibration first. Kind 8 ignores long presses.
     */
    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public void onLongPress(MotionEvent motionEvent) {
        switch (this.kind) {
            case 5:
                CollageView2 collageView = (CollageView2) this.target;
                // Acts only while the collage reports dragging. The hit test uses the stored downX
                // and downY, not this event's position.
                if (collageView.dragging) {
                    motionEvent.getX();
                    motionEvent.getY();
                    // The vibration fires before any cell is found, so it happens even when no
                    // cell is hit.
                    collageView.vibrator.vibrate(100L);
                    float pressX = collageView.downX;
                    float pressY = collageView.downY;
                    // Scans from the highest index down and stops at the first cell that contains
                    // the press. When nothing matches, no state changes.
                    for (int i = collageView.count - 1; i >= 0; i--) {
                        if (collageView.regions[i].contains((int) pressX, (int) pressY)) {
                            Paint[] paints = collageView.paints;
                            // A cell whose paint has no shader ends the long press without arming
                            // anything.
                            if (paints[i].getShader() == null) {
                                return;
                            }
                            // Arms the drag: locked and moved are set, and markerIndex records the
                            // picked cell. The flags are set even when the cell's cached bitmap is
                            // null.
                            collageView.locked = true;
                            collageView.moved = true;
                            collageView.markerIndex = i;
                            RectF rectF = collageView.bounds2[i];
                            Bitmap bitmap = collageView.bitmapCache.get(i);
                            Matrix matrix = collageView.markerMatrix;
                            if (bitmap != null) {
                                matrix.setTranslate(rectF.left, rectF.top);
                                // widthScale is overwritten with the width ratio as a side effect
                                // here, so any other use of widthScale sees this value after a long
                                // press.
                                collageView.widthScale = (rectF.width() * 1.0f) / (bitmap.getWidth() * 1.0f);
                                float height = (rectF.height() * 1.0f) / (bitmap.getHeight() * 1.0f);
                                // Cover scale for the marker, the larger of the two ratios. For a
                                // 300x200 cell and a 600x200 bitmap the ratios are 0.5 and 1.0, so
                                // max is 1.0.
                                float max = Math.max(collageView.widthScale, height);
                                matrix.postScale(max, max, rectF.centerX(), rectF.centerY());
                                // The second scale halves the result about the cell center. In the
                                // example the net scale is 0.5, so the marker bitmap is 300x100.
                                matrix.postScale(0.5f, 0.5f, rectF.centerX(), rectF.centerY());
                            }
                            collageView.invalidate();
                            // The picked cell's paint becomes the highlight paint after the
                            // invalidate call.
                            collageView.highlightPaint = paints[i];
                            return;
                        }
                    }
                    return;
                }
                return;
            case 6:
                GridCollageView regularGridView = (GridCollageView) this.target;
                // Needs borders drawn and at least two bitmaps, since with a single bitmap there
                // is nothing to swap with.
                if (regularGridView.drawBorders && regularGridView.bitmaps.size() > 1) {
                    regularGridView.vibrator.vibrate(50L);
                    regularGridView.dragPending = true;
                    regularGridView.isScaling = true;
                    // The loop does not break, so with overlapping regions the last matching index
                    // becomes layoutMode. If none matches, layoutMode keeps its previous value.
                    // regions must have at least as many entries as bitmaps.
                    for (int index = 0; index < regularGridView.bitmaps.size(); index++) {
                        // Uses the view's stored touchX and touchY for the hit test.
                        if (((Region) regularGridView.regions.get(index)).contains((int) regularGridView.touchX, (int) regularGridView.touchY)) {
                            regularGridView.layoutMode = index;
                        }
                    }
                    regularGridView.invalidate();
                    return;
                }
                return;
            case 7:
                PatternView patternView = (PatternView) this.target;
                // Works only while the pattern view accepts touch. The number of selected points
                // decides how many regions are tested.
                if (patternView.touchEnabled) {
                    patternView.vibrator.vibrate(100L);
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    // A size of 2, 3, 4 or 5 tests that many regions, from region one upward. Any
                    // other size, such as 0, 1 or 6, only vibrates.
                    int size = patternView.selectedPoints.size();
                    Region regionTwo = patternView.shapeRegionTwo;
                    Region regionOne = patternView.shapeRegionOne;
                    Paint paintTwo = patternView.fillPaintTwo;
                    Paint paintOne = patternView.fillPaintOne;
                    // In every size branch the first region containing the press wins. If that
                    // region's paint has no shader, nothing is armed and the later regions are not
                    // tried.
                    if (size != 2) {
                        Region regionThree = patternView.shapeRegionThree;
                        Paint paintThree = patternView.fillPaintThree;
                        if (size != 3) {
                            Region regionFour = patternView.shapeRegionFour;
                            Paint paintFour = patternView.fillPaintFour;
                            if (size != 4) {
                                // Five regions. Arming sets magnifierActive and pendingRedraw,
                                // stores the zero-based region index in pendingIndex and keeps the
                                // region's paint as shaderPaintFirst.
                                if (size == 5) {
                                    int px = (int) x;
                                    int py = (int) y;
                                    // Example: with five points, a press inside region three whose
                                    // paint has a shader sets pendingIndex to 2.
                                    if (regionOne.contains(px, py)) {
                                        if (paintOne.getShader() != null) {
                                            patternView.magnifierActive = true;
                                            patternView.pendingRedraw = true;
                                            patternView.pendingIndex = 0;
                                            patternView.shaderPaintFirst = paintOne;
                                        }
                                    } else if (regionTwo.contains(px, py)) {
                                        if (paintTwo.getShader() != null) {
                                            patternView.magnifierActive = true;
                                            patternView.pendingRedraw = true;
                                            patternView.pendingIndex = 1;
                                            patternView.shaderPaintFirst = paintTwo;
                                        }
                                    } else if (regionThree.contains(px, py)) {
                                        if (paintThree.getShader() != null) {
                                            patternView.magnifierActive = true;
                                            patternView.pendingRedraw = true;
                                            patternView.pendingIndex = 2;
                                            patternView.shaderPaintFirst = paintThree;
                                        }
                                    } else if (regionFour.contains(px, py)) {
                                        if (paintFour.getShader() != null) {
                                            patternView.magnifierActive = true;
                                            patternView.pendingRedraw = true;
                                            patternView.pendingIndex = 3;
                                            patternView.shaderPaintFirst = paintFour;
                                        }
                                    } else if (patternView.shapeRegionFive.contains(px, py)) {
                                        Paint paintFive = patternView.fillPaintFive;
                                        if (paintFive.getShader() != null) {
                                            patternView.magnifierActive = true;
                                            patternView.pendingRedraw = true;
                                            patternView.pendingIndex = 4;
                                            patternView.shaderPaintFirst = paintFive;
                                        }
                                    }
                                }
                            } else {
                                // Four regions, armed the same way, with indices 0 to 3.
                                int px = (int) x;
                                int py = (int) y;
                                if (regionOne.contains(px, py)) {
                                    if (paintOne.getShader() != null) {
                                        patternView.magnifierActive = true;
                                        patternView.pendingRedraw = true;
                                        patternView.pendingIndex = 0;
                                        patternView.shaderPaintFirst = paintOne;
                                    }
                                } else if (regionTwo.contains(px, py)) {
                                    if (paintTwo.getShader() != null) {
                                        patternView.magnifierActive = true;
                                        patternView.pendingRedraw = true;
                                        patternView.pendingIndex = 1;
                                        patternView.shaderPaintFirst = paintTwo;
                                    }
                                } else if (regionThree.contains(px, py)) {
                                    if (paintThree.getShader() != null) {
                                        patternView.magnifierActive = true;
                                        patternView.pendingRedraw = true;
                                        patternView.pendingIndex = 2;
                                        patternView.shaderPaintFirst = paintThree;
                                    }
                                } else if (regionFour.contains(px, py) && paintFour.getShader() != null) {
                                    patternView.magnifierActive = true;
                                    patternView.pendingRedraw = true;
                                    patternView.pendingIndex = 3;
                                    patternView.shaderPaintFirst = paintFour;
                                }
                            }
                        } else {
                            // Three regions, with indices 0 to 2.
                            int px = (int) x;
                            int py = (int) y;
                            if (regionOne.contains(px, py)) {
                                if (paintOne.getShader() != null) {
                                    patternView.magnifierActive = true;
                                    patternView.pendingRedraw = true;
                                    patternView.pendingIndex = 0;
                                    patternView.shaderPaintFirst = paintOne;
                                }
                            } else if (regionTwo.contains(px, py)) {
                                if (paintTwo.getShader() != null) {
                                    patternView.magnifierActive = true;
                                    patternView.pendingRedraw = true;
                                    patternView.pendingIndex = 1;
                                    patternView.shaderPaintFirst = paintTwo;
                                }
                            } else if (regionThree.contains(px, py) && paintThree.getShader() != null) {
                                patternView.magnifierActive = true;
                                patternView.pendingRedraw = true;
                                patternView.pendingIndex = 2;
                                patternView.shaderPaintFirst = paintThree;
                            }
                        }
                    } else {
                        // Two regions, with index 0 or 1. Only the order of the two flag writes
                        // differs from the other branches, and the result is the same.
                        int px = (int) x;
                        int py = (int) y;
                        if (regionOne.contains(px, py)) {
                            if (paintOne.getShader() != null) {
                                patternView.pendingRedraw = true;
                                patternView.magnifierActive = true;
                                patternView.pendingIndex = 0;
                                patternView.shaderPaintFirst = paintOne;
                            }
                        } else if (regionTwo.contains(px, py) && paintTwo.getShader() != null) {
                            patternView.pendingRedraw = true;
                            patternView.magnifierActive = true;
                            patternView.pendingIndex = 1;
                            patternView.shaderPaintFirst = paintTwo;
                        }
                    }
                }
                return;
            // Kind 8 returns without calling the superclass. Since the superclass long press does
            // nothing, the effect is the same as the default.
            case 8:
                return;
            default:
                super.onLongPress(motionEvent);
                return;
        }
    }

    /**
     * A confirmed single tap (one that is not followed by a second tap) is handled per screen:
     * preview screens switch touch locking by zoom, and the sticker editor switches its panels and
     * sticker layers by action.
     */
    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        int kind = this.kind;
        Object obj = this.target;
        boolean handled = false;
        switch (kind) {
            // Kind 0 consumes the tap and leaves the image view unchanged.
            case 0:
                int defaultState = CustomImageView.DEFAULT_MODE;
                ((CustomImageView) obj).getClass();
                return true;
            case 2:
                // On a down event, the activity's fields record the press position and its uptime
                // in milliseconds.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    FullScreenActivity fullScreenActivity = (FullScreenActivity) obj;
                    fullScreenActivity.touchDownX = motionEvent.getX();
                    fullScreenActivity.touchDownY = motionEvent.getY();
                    fullScreenActivity.lastTapTime = SystemClock.uptimeMillis();
                } else {
                    if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                        // On a move event, zoom decides whether the content pans or the pages
                        // swipe.
                        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                            FullScreenActivity moveActivity = (FullScreenActivity) obj;
                            PreviewZoomLayout previewZoomLayout = moveActivity.zoomLayout;
                            // Any zoom other than exactly the minimum, or a missing zoom layout,
                            // counts as zoomed. The comparison is an exact float match, so a
                            // minimum of 1.0 and a current zoom of 1.0001 still locks. When
                            // zoomed, child touch is disabled and the pager stops taking input.
                            if (previewZoomLayout == null || previewZoomLayout.getCurrentZoom() != moveActivity.getMinZoomScale()) {
                                String tag = FullScreenActivity.TAG;
                                PreviewZoomLayout zoomLayoutToLock = moveActivity.zoomLayout;
                                if (zoomLayoutToLock != null) {
                                    zoomLayoutToLock.setDisableChildTouchAtRunTime(tag, true);
                                }
                                ViewPager2 viewPager = moveActivity.imagePager;
                                if (viewPager != null) {
                                    viewPager.setUserInputEnabled(false);
                                }
                            } else {
                                String tag = FullScreenActivity.TAG;
                                // This branch is reached only when zoomLayout is non-null, because
                                // a null layout takes the first branch, so the direct call needs
                                // no null check.
                                moveActivity.zoomLayout.setDisableChildTouchAtRunTime(tag, false);
                                ViewPager2 viewPager = moveActivity.imagePager;
                                if (viewPager != null) {
                                    viewPager.setUserInputEnabled(true);
                                }
                            }
                            String tag = FullScreenActivity.TAG;
                        }
                    } else {
                        String tag = FullScreenActivity.TAG;
                        FullScreenActivity upActivity = (FullScreenActivity) obj;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // An up event counts as a tap when it moved less than touchSlop on both
                        // axes and came less than 150 ms after the recorded down.
                        if (Math.abs(motionEvent.getX() - upActivity.touchDownX) < upActivity.touchSlop && Math.abs(motionEvent.getY() - upActivity.touchDownY) < upActivity.touchSlop && uptimeMillis - upActivity.lastTapTime < 150) {
                            String tapTag = FullScreenActivity.TAG;
                        }
                    }
                }
                // Kind 2 never reports the tap as consumed.
                return false;
            case 3:
                motionEvent.getAction();
                String toolsTag = FullScreenToolsActivity.TAG;
                // Same zoom rule as kind 2, but with the tools activity's minZoom and without a
                // pager to toggle.
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        FullScreenToolsActivity fullScreenToolsActivity = (FullScreenToolsActivity) obj;
                        PreviewZoomLayout toolsZoomLayout = fullScreenToolsActivity.zoomLayout;
                        // Locks child touch whenever the zoom differs from the minimum or the zoom
                        // layout is null. The else branch is reached only with a non-null layout.
                        if (toolsZoomLayout == null || toolsZoomLayout.getCurrentZoom() != fullScreenToolsActivity.minZoom()) {
                            String tag = FullScreenToolsActivity.TAG;
                            PreviewZoomLayout zoomLayoutToLock = fullScreenToolsActivity.zoomLayout;
                            if (zoomLayoutToLock != null) {
                                zoomLayoutToLock.setDisableChildTouchAtRunTime(tag, true);
                            }
                        } else {
                            String tag = FullScreenToolsActivity.TAG;
                            fullScreenToolsActivity.zoomLayout.setDisableChildTouchAtRunTime(tag, false);
                        }
                        String tag = FullScreenToolsActivity.TAG;
                    }
                } else {
                    String tag = FullScreenToolsActivity.TAG;
                }
                // Kind 3 never reports the tap as consumed.
                return false;
            case 9:
                // Kind 9 consumes the tap without any other effect.
                int defaultFlag = ParentFrameLayout.DEFAULT_FLAG;
                return true;
            case 10:
                motionEvent.getAction();
                StickerEditFragment stickerEditFragment = (StickerEditFragment) obj;
                // While panelIndex is 12 the tap is ignored and false is returned.
                if (stickerEditFragment.panelIndex != 12) {
                    // An open tool panel or color picker takes the tap first: it is closed, and
                    // the method still returns false. Only when neither is open does the
                    // action-based handling below run and return true.
                    if (stickerEditFragment.isToolPanelVisible()) {
                        stickerEditFragment.hideToolPanel();
                    } else if (stickerEditFragment.colorPicker2 != null) {
                        stickerEditFragment.hideColorPickerFromCanvas();
                    } else {
                        // Dispatches on the masked action, so pointer index bits are ignored.
                        int actionMasked = motionEvent.getActionMasked();
                        if (actionMasked != MotionEvent.ACTION_DOWN) {
                            if (actionMasked != MotionEvent.ACTION_UP) {
                                if (actionMasked != MotionEvent.ACTION_MOVE) {
                                    if (actionMasked != MotionEvent.ACTION_CANCEL) {
                                        // A second finger going down or up only disables child
                                        // touch on the zoom layout.
                                        if (actionMasked == MotionEvent.ACTION_POINTER_DOWN || actionMasked == MotionEvent.ACTION_POINTER_UP) {
                                            ZoomLayout zoomLayout = stickerEditFragment.zoomLayout;
                                            if (zoomLayout != null) {
                                                zoomLayout.setDisableChildTouchAtRunTime("Single Tap", true);
                                            }
                                        }
                                    } else {
                                        // Cancel: each sticker layer that holds stickers is made
                                        // editable and then cleared. Copy is then turned off on
                                        // the editor.
                                        StickerView secondaryView = stickerEditFragment.secondaryStickerView;
                                        if (secondaryView != null && secondaryView.getStickerCount() > 0) {
                                            stickerEditFragment.secondaryStickerView.setEditable(true);
                                            stickerEditFragment.secondaryStickerView.clearSticker();
                                        }
                                        StickerView mainView = stickerEditFragment.stickerView;
                                        if (mainView != null && mainView.getStickerCount() > 0) {
                                            stickerEditFragment.stickerView.setEditable(true);
                                            stickerEditFragment.stickerView.clearSticker();
                                        }
                                        StickerView frameView = stickerEditFragment.frameStickerView;
                                        if (frameView != null && frameView.getStickerCount() > 0) {
                                            stickerEditFragment.frameStickerView.setEditable(true);
                                            stickerEditFragment.frameStickerView.clearSticker();
                                        }
                                        EditorListener2 bulletListener = stickerEditFragment.editListener;
                                        if (bulletListener != null) {
                                            ((EditorFragment) bulletListener).setCopyEnabled(false, false);
                                        }
                                        // Cancel also applies the zoom rule: child touch is
                                        // disabled either way, and pager swipe is enabled only at
                                        // exactly the minimum zoom.
                                        if (stickerEditFragment.editListener != null) {
                                            if (stickerEditFragment.getCurrentZoom() == stickerEditFragment.getMinZoom()) {
                                                ZoomLayout zoomLayout = stickerEditFragment.zoomLayout;
                                                if (zoomLayout != null) {
                                                    zoomLayout.setDisableChildTouchAtRunTime("Single Tap", true);
                                                }
                                                EditorListener2 listener = stickerEditFragment.editListener;
                                                if (listener != null) {
                                                    ((EditorFragment) listener).setPagerSwipeEnabled(true);
                                                }
                                            } else {
                                                ZoomLayout zoomLayout = stickerEditFragment.zoomLayout;
                                                if (zoomLayout != null) {
                                                    zoomLayout.setDisableChildTouchAtRunTime("Single Tap", true);
                                                }
                                                EditorListener2 listener = stickerEditFragment.editListener;
                                                if (listener != null) {
                                                    ((EditorFragment) listener).setPagerSwipeEnabled(false);
                                                }
                                            }
                                        }
                                        // When borders are on, they are switched off by passing
                                        // the negated flag, which is false in this branch.
                                        boolean borderEnabled = stickerEditFragment.borderEnabled;
                                        if (borderEnabled) {
                                            stickerEditFragment.applyBorderState(!borderEnabled);
                                        }
                                        // The remaining cleanup runs in this order: clear the
                                        // sticker borders, hide the tool panel, reset the canvas,
                                        // and set the shared colorQ default back to -1. The same
                                        // sequence ends the up branch.
                                        stickerEditFragment.clearStickerBorders();
                                        stickerEditFragment.hideToolPanel();
                                        stickerEditFragment.resetCanvas();
                                        EditorDefaults.colorQ = -1;
                                    }
                                } else if (stickerEditFragment.editListener != null) {
                                    // Move: pager swipe is allowed only at exactly the minimum
                                    // zoom, and child touch is disabled either way. Nothing
                                    // happens when there is no edit listener.
                                    if (stickerEditFragment.getCurrentZoom() == stickerEditFragment.getMinZoom()) {
                                        ZoomLayout zoomLayout = stickerEditFragment.zoomLayout;
                                        if (zoomLayout != null) {
                                            zoomLayout.setDisableChildTouchAtRunTime("Single Tap", true);
                                        }
                                        EditorListener2 listener = stickerEditFragment.editListener;
                                        if (listener != null) {
                                            ((EditorFragment) listener).setPagerSwipeEnabled(true);
                                        }
                                    } else {
                                        ZoomLayout zoomLayout = stickerEditFragment.zoomLayout;
                                        if (zoomLayout != null) {
                                            zoomLayout.setDisableChildTouchAtRunTime("Single Tap", true);
                                        }
                                        EditorListener2 listener = stickerEditFragment.editListener;
                                        if (listener != null) {
                                            ((EditorFragment) listener).setPagerSwipeEnabled(false);
                                        }
                                    }
                                }
                            } else {
                                // Up: pager swipe is disabled first, then the sticker layers and
                                // copy state are cleared as in the cancel branch.
                                EditorListener2 bulletListener = stickerEditFragment.editListener;
                                if (bulletListener != null) {
                                    ((EditorFragment) bulletListener).setPagerSwipeEnabled(false);
                                }
                                StickerView secondaryView = stickerEditFragment.secondaryStickerView;
                                if (secondaryView != null && secondaryView.getStickerCount() > 0) {
                                    stickerEditFragment.secondaryStickerView.setEditable(true);
                                    stickerEditFragment.secondaryStickerView.clearSticker();
                                }
                                StickerView mainView = stickerEditFragment.stickerView;
                                if (mainView != null && mainView.getStickerCount() > 0) {
                                    stickerEditFragment.stickerView.setEditable(true);
                                    stickerEditFragment.stickerView.clearSticker();
                                }
                                StickerView frameView = stickerEditFragment.frameStickerView;
                                if (frameView != null && frameView.getStickerCount() > 0) {
                                    stickerEditFragment.frameStickerView.setEditable(true);
                                    stickerEditFragment.frameStickerView.clearSticker();
                                }
                                EditorListener2 copyListener = stickerEditFragment.editListener;
                                if (copyListener != null) {
                                    ((EditorFragment) copyListener).setCopyEnabled(false, false);
                                }
                                // Where cancel switches borders off, up schedules the option panel
                                // while borders are enabled.
                                if (stickerEditFragment.borderEnabled) {
                                    stickerEditFragment.scheduleOptionPanel();
                                }
                                stickerEditFragment.clearStickerBorders();
                                stickerEditFragment.hideToolPanel();
                                stickerEditFragment.resetCanvas();
                                EditorDefaults.colorQ = -1;
                            }
                        } else {
                            // Down: calls clearGuideFlags on each sticker layer that exists, and re-enables
                            // pager swipe only when the canvas is at minimum zoom.
                            StickerView stickerView = stickerEditFragment.secondaryStickerView;
                            if (stickerView != null) {
                                stickerView.clearGuideFlags();
                            }
                            StickerView stickerView2 = stickerEditFragment.stickerView;
                            if (stickerView2 != null) {
                                stickerView2.clearGuideFlags();
                            }
                            StickerView frameStickerView = stickerEditFragment.frameStickerView;
                            if (frameStickerView != null) {
                                frameStickerView.clearGuideFlags();
                            }
                            // Pager swipe is re-enabled only when an edit listener exists and the
                            // zoom is exactly at its minimum. Otherwise it is left as it was.
                            if (stickerEditFragment.editListener != null && stickerEditFragment.getCurrentZoom() == stickerEditFragment.getMinZoom()) {
                                ((EditorFragment) stickerEditFragment.editListener).setPagerSwipeEnabled(true);
                            }
                        }
                        // Reached only after the action dispatch, so any action, even one that
                        // matched no branch, reports the tap as consumed.
                        handled = true;
                    }
                }
                return handled;
            case 11:
                // Left to the served ZoomageView's own listener (its tap flags are private).
                return false;
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // On release, each press state set in onDown is released. Every handled kind except 11
        // still returns the superclass result.
        Object obj = this.target;
        switch (this.kind) {
            // Kind 0 adds nothing to the default release.
            case 0:
                int defaultState = CustomImageView.DEFAULT_MODE;
                return super.onSingleTapUp(motionEvent);
            case 1:
                // Same lookup as in onDown: the optional label hears the release first, then the
                // button gets its own call.
                FloatingActionButton floatingActionButton = (FloatingActionButton) obj;
                FabLabel fabLabel = (FabLabel) floatingActionButton.getTag(R.id.fab_label);
                if (fabLabel != null) {
                    fabLabel.onActionUp();
                }
                floatingActionButton.i();
                return super.onSingleTapUp(motionEvent);
            // The label's release is mirrored to its fab when that field is set.
            case 4:
                FabLabel labelTarget = (FabLabel) obj;
                labelTarget.onActionUp();
                FloatingActionButton labelFab = labelTarget.fab;
                if (labelFab != null) {
                    labelFab.i();
                }
                return super.onSingleTapUp(motionEvent);
            case 11:
                // Left to the served ZoomageView's own listener (its tap flags are private).
                return false;
            // Any kind not listed above uses the superclass default.
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }
}
