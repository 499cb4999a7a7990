package com.ui.view.sticker;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import unnamed.Sticker;
import unnamed.StickerIcon;
import unnamed.PaintUtils;
import unnamed.DrawableSticker;

public class StickerView extends FrameLayout {
    public Bitmap alphaBitmap;
    public float downX;
    public float centerX;
    public float downY;
    public float drawStartY;
    public float pointX1;
    public float downX3;
    public float minScale;
    public float downY3;
    public float baseHeight;
    public float baseWidth;
    public Sticker currentSticker;
    public boolean dragging2;
    public float baseWidth2 = 0.0F;
    public float baseHeight2 = 0.0F;
    public boolean hasCenterLine = false;
    public final ArrayList stickers;
    public final ArrayList icons;
    public final Matrix stickerMatrix;
    public final float[] boundPoints;
    public final float[] touchPoints;
    public float downDistance;
    public boolean isDrawingEnabled;
    public Canvas drawCanvas;
    public Canvas maskCanvas;
    public Bitmap maskBitmap;
    public Bitmap maskBitmap2;
    public Bitmap deleteBitmap;
    public Bitmap scaledOriginalBitmap;
    public BitmapDrawable bitmapDrawable;
    public Paint shadowPaint;
    public Path borderPath;
    public float brushCenterX;
    public float brushCenterY;
    public int maskEdgeWidth;
    public int anchorEdgeX;
    public int drawableWidth;
    public int drawableHeight;
    public float snapMinY;
    public float downX4;
    public final int snapThreshold;
    public Boolean enabledFlag;
    public float downX2;
    public float downY2;
    public float baseTextSize;
    public Boolean guideFlag;
    public float previousWidth;
    public float baseScale;
    public final Matrix offsetMatrix;
    public final Matrix revertMatrix;
    public final Canvas snapCanvas;
    public final Canvas glowCanvas;
    public final Paint snapPaint;
    public final Paint glowPaint;
    public float strokeOffsetX;
    public float strokeOffsetY;
    public float newWidth;
    public float newHeight;
    public final PorterDuffXfermode clearXfermode;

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
            float[] fArr = new float[16];

            if (sticker == null) {
                Arrays.fill(fArr, 0.0f);
            } else {
                float[] bounds = boundPoints;
                sticker.getBoundPoints(bounds);
                sticker.getMappedPoints(fArr, bounds);
            }

            float x1 = centerX = fArr[0];
            float y1 = drawStartY = fArr[1];
            float x2 = pointX1 = fArr[2];
            float y2 = downX3 = fArr[3];
            minScale = fArr[4];
            downY3 = fArr[5];

            // maskEdgeWidth is the on-screen length of edge corner0–corner1. anchorEdgeX is the
            // length of edge corner0–corner2. Both are truncated to whole pixels.
            maskEdgeWidth = (int) distance(x1, y1, x2, y2);
            anchorEdgeX = (int) distance(centerX, drawStartY, minScale, downY3);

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
            if (Build.VERSION.SDK_INT >= 29) {
                if (this.currentSticker.getStickerBlendFilter().equals("None")) {
                    PaintUtils.clearBlendMode(((BitmapDrawable) this.currentSticker.getDrawable()).getPaint());
                } else {
                    ((BitmapDrawable) this.currentSticker.getDrawable()).getPaint().setBlendMode(parseBlendMode(this.currentSticker.getStickerBlendFilter()));
                }
            } else {
                if (this.currentSticker.getStickerBlendFilter().equals("None")) {
                    ((BitmapDrawable) this.currentSticker.getDrawable()).getPaint().setXfermode(null);
                } else {
                    ((BitmapDrawable) this.currentSticker.getDrawable()).getPaint().setXfermode(new PorterDuffXfermode(parsePorterDuffMode(this.currentSticker.getStickerBlendFilter())));
                }
            }
        } else {
            ((BitmapDrawable) this.currentSticker.getDrawable()).getPaint().setXfermode(null);
        }
        if (this.currentSticker.isShadowEnable()) {
            updateShadow();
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
        float f2 = this.currentSticker.getCurrentScale() * (stickerRight / 2.0f);
        float w5 = this.currentSticker.getCurrentScale() * (stickerBottom / 2.0f);
        this.stickerMatrix.set(this.currentSticker.getMatrix());

        // keep the enlarged sticker centred on its previous position
        if (this.currentSticker.getCurrentAngle() == 0.0f) {
            this.stickerMatrix.postTranslate(-f2, -w5);
        } else if (this.currentSticker.getCurrentAngle() == 90.0f) {
            this.stickerMatrix.postTranslate(f2, -w5);
        } else if (this.currentSticker.getCurrentAngle() == -180.0f) {
            this.stickerMatrix.postTranslate(f2, w5);
        } else if (this.currentSticker.getCurrentAngle() == -90.0f) {
            this.stickerMatrix.postTranslate(-f2, w5);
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
        Bitmap bitmap3 = Bitmap.createBitmap((int) guideWidth, (int) guideHeight, Bitmap.Config.ARGB_8888);
        int sc = snapCanvas.save();
        snapCanvas.setBitmap(bitmap3);

        this.offsetMatrix.reset();
        this.offsetMatrix.postTranslate(strokeOffsetX, strokeOffsetY);

        int[] alphaOffset = new int[2];
        this.alphaBitmap = this.alphaBitmap.extractAlpha(this.snapPaint, alphaOffset);
        // Draws only on every third step. Step 0 draws the alpha offset by the glow amount, and
        // later steps redraw the accumulated result.
        for (int i = 0; i < baseRadius; i++) {
            Bitmap bitmap4 = this.alphaBitmap;
            if (bitmap4 != null && i % 3 == 0) {
                int sc1 = snapCanvas.save();
                if (i == 0) {
                    snapCanvas.drawBitmap(bitmap4, this.currentSticker.getStickerStrokeGlow(), this.currentSticker.getStickerStrokeGlow(), this.snapPaint);
                } else {
                    snapCanvas.drawBitmap(bitmap3, this.revertMatrix, this.snapPaint);
                }
                snapCanvas.restoreToCount(sc1);
            }
        }
        snapCanvas.restoreToCount(sc);
        // A glow is a NORMAL blur of the stroke outline. The original bitmap is then drawn on top
        // at the padding offset so it sits centred.
        if (this.currentSticker.getStickerStrokeGlow() > 0.0f) {
            int width = bitmap3.getWidth();
            int height = bitmap3.getHeight();

            int sc1 = glowCanvas.save();
            Bitmap bitmap5 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            glowCanvas.setBitmap(bitmap5);
            this.glowPaint.setMaskFilter(new BlurMaskFilter(this.currentSticker.getStickerStrokeGlow(), BlurMaskFilter.Blur.NORMAL));

            this.glowPaint.setColor(this.currentSticker.getStickerStrokeColor().intValue());
            int sc8 = glowCanvas.save();
            int[] glowOffset = new int[2];
            glowCanvas.drawBitmap(bitmap3.extractAlpha(this.glowPaint, glowOffset), glowOffset[0], glowOffset[1], this.glowPaint);
            glowCanvas.restoreToCount(sc8);
            int sc7 = glowCanvas.save();
            glowCanvas.drawBitmap(bitmap, offsetMatrix, null);
            glowCanvas.restoreToCount(sc7);
            glowCanvas.restoreToCount(sc1);

            return bitmap5;
        }
        // Without glow the outline is drawn unblurred in the stroke colour, again with the
        // original on top.
        int width2 = bitmap3.getWidth();
        int height2 = bitmap3.getHeight();

        int sc2 = glowCanvas.save();
        Bitmap bitmap6 = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
        glowCanvas.setBitmap(bitmap6);
        this.glowPaint.setMaskFilter(null);
        this.glowPaint.setColor(this.currentSticker.getStickerStrokeColor().intValue());
        int sc3 = glowCanvas.save();
        glowCanvas.drawBitmap(bitmap3.extractAlpha(), this.revertMatrix, this.glowPaint);
        glowCanvas.restoreToCount(sc3);
        int sc4 = glowCanvas.save();
        glowCanvas.drawBitmap(bitmap, offsetMatrix, null);
        glowCanvas.restoreToCount(sc4);
        glowCanvas.restoreToCount(sc2);

        return bitmap6;
    }

    /**
     * Y-snap test. coordinates must hold at least eight values; odd indices are the corner y
     * values. For a rotated sticker any corner within snapThreshold matches; for a right angle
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
            if (x >= Math.round(p3) - snapThreshold && x <= Math.round(p3) + snapThreshold) {
                isHorizontal = true;
            }
            if (x >= Math.round(p1) - snapThreshold && x <= Math.round(p1) + snapThreshold) {
                isHorizontal = true;
            }
            if (x >= Math.round(p2) - snapThreshold && x <= Math.round(p2) + snapThreshold) {
                isHorizontal = true;
            }
            if (x >= Math.round(p4) - snapThreshold && x <= Math.round(p4) + snapThreshold) {
                isHorizontal = true;
            }
        } else {
            // axis-aligned: snap to the lowest edge
            float maxY = Math.max(Math.max(Math.round(p3), Math.round(p1)), Math.max(Math.round(p2), Math.round(p4)));
            if (x >= maxY - snapThreshold && x <= maxY + snapThreshold) {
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
            float f3 = (iconY * iconY) + (iconX * iconX);
            float f4 = icon.getIconRadius();
            float iconRadius = icon.getIconRadius() + f4;
            double sqrt = Math.pow(iconRadius, 2.0d);
            if (f3 <= sqrt) {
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
            if (pointX >= Math.round(p3) - snapThreshold && pointX <= Math.round(p3) + snapThreshold) {
                isHorizontal = true;
            }
            if (pointX >= Math.round(p1) - snapThreshold && pointX <= Math.round(p1) + snapThreshold) {
                isHorizontal = true;
            }
            if (pointX >= Math.round(p2) - snapThreshold && pointX <= Math.round(p2) + snapThreshold) {
                isHorizontal = true;
            }
            if (pointX >= Math.round(p4) - snapThreshold && pointX <= Math.round(p4) + snapThreshold) {
                isHorizontal = true;
            }
        } else {
            // axis-aligned: snap to the lowest edge
            float maxY = Math.max(Math.max(Math.round(p3), Math.round(p1)), Math.max(Math.round(p2), Math.round(p4)));
            if (pointX >= maxY - snapThreshold && pointX <= maxY + snapThreshold) {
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
        float d = this.baseWidth2;
        float d2 = this.baseHeight2;

        float scaleX = viewWidth / d;
        float scaleY = viewHeight / d2;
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
            touchPoints[0] = downX;
            touchPoints[1] = downY;
            if (sticker.contains(touchPoints) && !((Sticker) list.get(i)).isDrawingSticker()) {
                return (Sticker) list.get(i);
            }
        }
        return null;
    }

    /**
     * X-snap to the sticker's horizontal centre, computed only at right angles. Example: left edge
     * 100, scaled width 80 gives centre 140, matched within ±snapThreshold.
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
            if (x >= minLeft + halfWidth - snapThreshold && x <= minLeft + halfWidth + snapThreshold) {
                isInRange = true;
            }
        }

        return isInRange;
    }

}
