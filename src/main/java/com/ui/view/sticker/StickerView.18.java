package com.ui.view.sticker;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.BitmapFilterProcessor;
import unnamed.ColorSticker;
import unnamed.DrawableSticker;
import unnamed.FilterGroup;
import unnamed.SessionManager;
import unnamed.Sticker;
import unnamed.StickerDrawable;
import unnamed.StickerEventListener;
import unnamed.StickerIcon;
import unnamed.StickerTouchHandler;
import unnamed.StickerTouchListener2;
import unnamed.StickerUpdateTask;
import unnamed.TextSticker;

public class StickerView extends FrameLayout {
    public StickerIcon currentIcon;
    public float downX;
    public float centerX;
    public float downY;
    public float centerY1;
    public float baseHeight;
    public float baseWidth;
    public Sticker currentSticker;
    public StickerEventListener stickerListener;
    public float lastRotation;
    public float baseWidth2 = 0.0F;
    public float baseHeight2 = 0.0F;
    public boolean hasMoved = false;
    public boolean hasScaled = false;
    public final FilterGroup filter;
    public boolean hasFilter;
    public boolean isTouchHandled;
    public final ArrayList stickers;
    public final ArrayList icons;
    public final Paint borderPaint2;
    public final Paint clearPaint;
    public final Paint dashedPaint;
    public final Paint dashedHighlightPaint;
    public final RectF bounds;
    public final Matrix drawMatrix;
    public final float[] touchPoints;
    public PointF midPoint;
    public float baseTextSize;
    public float startAngle;
    /**
     * Touch modes set in onTouchEvent: 1 after a plain down, 3 when the down lands on an icon, 2
     * when a second finger lands inside the current sticker, 4 for a second finger elsewhere, 5
     * once a gesture ends or is cancelled.
     */
    public int touchMode;
    public boolean isDrawingEnabled;
    public boolean isBrushShown;
    public Canvas drawCanvas;
    public Canvas maskCanvas;
    public Bitmap maskBitmap;
    public Bitmap maskBitmap2;
    public Bitmap deleteBitmap;
    public Bitmap backgroundBitmap;
    public BitmapDrawable stickerDrawable;
    public Paint paint;
    public Paint brushPreviewPaint;
    public Paint shadowPaint;
    public Path borderPath;
    public final int minStickerWidth;
    public final int minStickerHeight;
    public final float blurRadius;
    public int baseStrokeWidth;
    public int cornerPadding;
    public float blurRadius2;
    public int selectedIndex;
    public float brushCenterX;
    public float brushCenterY;
    public int canvasPaddingX;
    public int anchorEdgeX;
    public int drawableWidth;
    public int drawableHeight;
    public int brushType;
    public float downX4;
    public float snapMinY;
    public boolean hasGuide;
    public float snapMinX;
    public float startScaleX;
    public float startScaleY;
    public float startSpacingHorizontal;
    public float startSpacingVertical;
    public boolean isCanvasSnapping;
    public boolean isCanvasGridlines;
    public boolean isComponentGridlines;
    public boolean isComponentSnapping;
    public boolean isHapticEnabled;
    public boolean isSafeAreaEnabled;
    public final Paint borderPaint;
    public final int snapThreshold;
    public final float borderStrokeWidth;
    public final float dashedWidth;
    public final float dashStrokeWidth;
    public final float borderStrokeWidth2;
    public final float cornerStrokeWidth;
    public float snapX;
    public float snapY;
    public float snapOffset;
    public float diagonalLineStartY;
    public Boolean bottomHit;
    public float lastSnapX;
    public float lastSnapY;
    public float bottomLineY;
    public float centerLineX;
    public float centerLineY;
    public boolean isSnapped;
    public boolean isInsideSticker;
    public boolean isClickCandidate;
    public boolean drawAsync;
    public final BitmapFilterProcessor canvasHelper;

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

    public final float getBoundaryCoordinate(Sticker sticker, float f6) {
        if (sticker.getMappedBoundPoints() == null) {
            return 0.0f;
        }
        float[] mappedBoundPoints = sticker.getMappedBoundPoints();
        float height = (sticker.getHeight() * sticker.getCurrentScaleY()) / 2.0f;
        float f7 = mappedBoundPoints[1];
        float f8 = mappedBoundPoints[3];
        float f9 = mappedBoundPoints[5];
        float f10 = mappedBoundPoints[7];
        // At multiples of 90 degrees the box is axis-aligned, so the top is simply the smallest
        // corner y. The result is that top plus half the scaled height, which is the centre y.
        float fRound = Math.round(sticker.getCurrentAngle());
        if (fRound == -0.0f || fRound == -90.0f || fRound == -180.0f || fRound == 90.0f || fRound == 180.0f) {
            return height + Math.min(Math.min(Math.round(f7), Math.round(f8)), Math.min(Math.round(f9), Math.round(f10)));
        }
        // Snap to the bound point whose y lies within the threshold of the given value
        int threshold = this.snapThreshold;
        // The corners are checked in order 0 to 3, and the first one within snapThreshold wins. If
        // no corner is within range, the result is 0. A result of 0 therefore means both "no snap"
        // and "no mapped points".
        float fRound2;
        if (f6 >= Math.round(f7) - threshold && f6 <= Math.round(f7) + threshold) {
            fRound2 = Math.round(f7);
        } else if (f6 >= Math.round(f8) - threshold && f6 <= Math.round(f8) + threshold) {
            fRound2 = Math.round(f8);
        } else if (f6 >= Math.round(f9) - threshold && f6 <= Math.round(f9) + threshold) {
            fRound2 = Math.round(f9);
        } else if (!(f6 >= Math.round(f10) - threshold) || !(f6 <= Math.round(f10) + threshold)) {
            return 0.0f;
        } else {
            fRound2 = Math.round(f10);
        }
        return fRound2 + height;
    }

    public final void applyColorFilter(int i6, CustomImageView customImageView) {
        if (customImageView != null) {
            // -2 clears any filter instead of tinting. Any other colour multiplies the drawable.
            if (i6 != -2) {
                customImageView.setColor(i6);
                String.format("#%06X", (new Object[]{0xFFFFFF & i6}));
                if (customImageView.getDrawable() != null) {
                    customImageView.getDrawable().setColorFilter(new PorterDuffColorFilter(i6, PorterDuff.Mode.MULTIPLY));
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
        if (motionEvent.getActionMasked() != 0) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        this.downX = motionEvent.getX();
        this.downY = motionEvent.getY();
        // Keep stroke widths constant on screen regardless of the zoom level
        this.baseStrokeWidth = Math.round(this.minStickerWidth / getCurrentZoom());
        this.cornerPadding = Math.round(this.minStickerHeight / getCurrentZoom());
        this.blurRadius2 = this.blurRadius / getCurrentZoom();
        this.borderPaint2.setStrokeWidth(this.borderStrokeWidth / getCurrentZoom());
        this.clearPaint.setStrokeWidth(this.cornerStrokeWidth / getCurrentZoom());
        this.dashedPaint.setStrokeWidth(this.dashStrokeWidth / getCurrentZoom());
        this.dashedPaint.setPathEffect(new DashPathEffect(new float[]{15.0F / getCurrentZoom(), (15.0F / getCurrentZoom()) / 2.0f}, 0.0f));
        this.borderPaint.setStrokeWidth(this.borderStrokeWidth2 / getCurrentZoom());
        this.dashedHighlightPaint.setStrokeWidth(this.dashedWidth / getCurrentZoom());
        this.dashedHighlightPaint.setPathEffect(new DashPathEffect(new float[]{15.0F / getCurrentZoom(), (15.0F / getCurrentZoom()) / 2.0f}, 0.0f));

        // The gesture is taken from children only when the down hits an icon or a sticker.
        return findTouchedIcon() != null || findTouchedSticker() != null;
    }

    @Override
    public final void onLayout(boolean z6, int i6, int i7, int i8, int i9) {
        super.onLayout(z6, i6, i7, i8, i9);
        // Bounds are updated only when the layout actually changed.
        if (z6) {
            this.bounds.left = i6;
            this.bounds.top = i7;
            this.bounds.right = i8;
            this.bounds.bottom = i9;
        }

        invalidate();
        Objects.toString(this.bounds);
    }

    @Override
    public final void onSizeChanged(int i6, int i7, int i8, int i9) {
        super.onSizeChanged(i6, i7, i8, i9);
        for (int i10 = 0; i10 < this.stickers.size(); i10++) {
            Sticker sticker = (Sticker) this.stickers.get(i10);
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
            if (actionMasked == 0 || actionMasked == 2) {
                isBrushShown = true;
                if (currentSticker != null && paint != null && isDrawingEnabled && drawCanvas != null && maskCanvas != null && currentSticker instanceof DrawableSticker) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        return true;
                    }
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    brushCenterX = x;
                    brushCenterY = y;

                    float f1 = x - centerX;
                    float f2 = y - centerY1;

                    // Map the touch point from view space into the drawable's pixel space
                    float f3 = (float) drawableWidth / baseHeight * f1 / (float) canvasPaddingX;
                    float f4 = (float) drawableHeight / baseWidth * f2 / (float) anchorEdgeX;

                    // downX4 and snapMinY are both -1 only before the first point of a stroke, so
                    // only then is the path restarted at the touch point. Every later move extends
                    // the same path, and ACTION_UP resets both to -1.
                    if (downX4 == -1 && snapMinY == -1) {
                        borderPath.reset();
                        borderPath.moveTo(f3, f4);
                    }

                    borderPath.lineTo(f3, f4);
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
                        downX4 = f3;
                        snapMinY = f4;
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
        } else if (hasGuide) {
            int actionMasked = motionEvent.getActionMasked();
            if (actionMasked == 0) {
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
                this.isCanvasSnapping = SessionManager.getInstance().preferences.getBoolean("is_canvas_snapping_enable", true);
                this.isCanvasGridlines = SessionManager.getInstance().preferences.getBoolean("is_canvas_gridlines_enable", true);
                this.isComponentGridlines = SessionManager.getInstance().preferences.getBoolean("is_component_gridlines_enable", true);
                this.isComponentSnapping = SessionManager.getInstance().preferences.getBoolean("is_component_snapping_enable", true);
                this.isHapticEnabled = SessionManager.getInstance().preferences.getBoolean("is_haptic_enable", true);
                this.isSafeAreaEnabled = SessionManager.getInstance().preferences.getBoolean("is_safe_area_enable", false);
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
                    this.startScaleX = this.currentSticker.getCurrentScaleX();
                    this.startScaleY = this.currentSticker.getCurrentScaleY();
                    this.startSpacingHorizontal = ((ColorSticker) this.currentSticker).getItemSpacingHorizontal();
                    this.startSpacingVertical = ((ColorSticker) this.currentSticker).getItemSpacingVertical();
                }
                // A down that hits neither an icon nor a sticker is declined so the event passes
                // through, and draw mode is switched off.
                if (this.currentIcon == null && findTouchedSticker() == null) {
                    if (this.stickerListener != null) {
                        this.stickerListener.onDrawModeChanged(false);
                    }
                    return false;
                }
                boolean inside = false;
                if (this.currentSticker != null) {
                    touchPoints[0] = this.downX;
                    touchPoints[1] = this.downY;
                    inside = this.currentSticker.contains(touchPoints);
                }
                // A touch on an icon counts as inside even when the icon lies outside the
                // sticker's shape.
                if (!inside && this.currentIcon != null) {
                    inside = true;
                }
                this.isInsideSticker = inside;
                invalidate();
                handleTouchDown(motionEvent);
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
            } else if (actionMasked == 2) {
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
            } else if (actionMasked == 3) {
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
            } else if (actionMasked == 5) {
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
                    baseTextSize = pointerDistance(motionEvent);
                    startAngle = pointerAngle(motionEvent);

                    PointF mappedCenter;
                    // With fewer than two pointers the midpoint is reset to the origin instead of
                    // reading pointer 1, which would not exist.
                    if (motionEvent.getPointerCount() < 2) {
                        midPoint.set(0.0F, 0.0F);
                        mappedCenter = midPoint;
                    } else {
                        float f1 = (motionEvent.getX(1) + motionEvent.getX(0)) / 2.0F;
                        float f2 = (motionEvent.getY(1) + motionEvent.getY(0)) / 2.0F;
                        midPoint.set(f1, f2);
                        mappedCenter = midPoint;
                    }
                    midPoint = mappedCenter;

                    if (currentSticker != null) {
                        // Pointer 1 is the newly landed second finger. If it is inside the sticker
                        // and not on an icon, the gesture becomes a pinch (mode 2).
                        touchPoints[0] = motionEvent.getX(1);
                        touchPoints[1] = motionEvent.getY(1);
                        if (currentSticker.contains(touchPoints) && findTouchedIcon() == null) {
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
            } else if (actionMasked == 6) {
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

    public final void setupEditorView(TextSticker textSticker, int i6, float f6, float f7, float f8, float f9, float f10, double d7, boolean z6) {
        // The base size must be set before the posted task runs. addSvgSticker and the snapping
        // maths divide by these values.
        this.baseWidth2 = f8;
        this.baseHeight2 = f9;
        post(new StickerUpdateTask(this, textSticker, i6, f6, f7, f8, f9, f10, d7, z6, 0));
    }
}
