package com.ui.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Objects;
import unnamed.BitmapFilterProcessor;
import unnamed.BlurFilter;
import unnamed.DrawableSticker;
import unnamed.FilterGroup;
import unnamed.Sticker;
import unnamed.StickerEventListener;

public class StickerView extends FrameLayout {
    public float lastTouchX;
    public float lastTouchY;
    public Sticker currentSticker;
    public StickerEventListener stickerEventListener;
    public float downX;
    public float downY;
    public float oldDistance = 0.0F;
    public boolean dragging = false;
    public final FilterGroup filterGroup;
    public final ArrayList stickers;
    public final Paint borderPaint;
    public final float[] bounds;
    public final float[] point;
    public PointF midPoint;
    public boolean showBorder;
    public Canvas drawCanvas;
    public Canvas maskCanvas;
    public Bitmap maskBitmap;
    public Bitmap scaledMaskBitmap;
    public Bitmap sourceBitmap;
    public Bitmap scaledSourceBitmap;
    public Paint maskPaint;
    public final int borderColor;
    public int currentMode;
    public int drawableWidth;
    public int drawableHeight;
    public float oldRotation;
    public boolean bringToFrontEnabled;
    public boolean constrained;
    public boolean locked;
    public final Paint guidePaint;
    public boolean showVerticalGuide;
    public boolean showHorizontalGuide;
    public final int snapThreshold;
    public final float guideStrokeWidth;
    public final int guideColor;
    public float startX;
    public float startY;
    public float lastX;
    public Boolean touchedInside;
    public float lastY;
    public float deltaX;
    public float deltaY;
    public float stickerCenterX;
    public float stickerCenterY;
    public float currentScale;
    public float strokeOffsetX;
    public float strokeOffsetY;
    public final Context context;
    public final boolean showIcons;
    public final BitmapFilterProcessor filterProcessor;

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
    public final void applyStickerEffects() {
        Objects.toString(this.currentSticker);
        Sticker sticker = this.currentSticker;
        // Only DrawableStickers whose drawable is a BitmapDrawable are rebuilt; anything else
        // leaves the view unchanged.
        if (sticker != null && sticker instanceof DrawableSticker && sticker.getDrawable() instanceof BitmapDrawable) {
            // Work always starts from the original drawable, so effects applied on earlier passes
            // are not stacked again.
            Bitmap bitmap = flipBitmap(((BitmapDrawable) ((DrawableSticker) this.currentSticker).getOriginalDrawable()).getBitmap());
            String stickerFilterName = this.currentSticker.getStickerFilterName();
            BitmapFilterProcessor processor = this.filterProcessor;
            // The filter is applied only when a filter name is set, and only when the processor
            // and the filter group exist and the bitmap is still usable.
            if (stickerFilterName != null && !this.currentSticker.getStickerFilterName().isEmpty()) {
                String filterName = this.currentSticker.getStickerFilterName();
                applyStickerFilter(this.currentSticker.getStickerFilterValue(), filterName);
                if (processor != null) {
                    FilterGroup filter = this.filterGroup;
                    if (filter != null && bitmap != null && !bitmap.isRecycled()) {
                        processor.setFilter(filter);
                        bitmap = processor.getBitmapWithFilterApplied(bitmap);
                    }
                }
            }
            Bitmap adjusted = applyStickerAdjustments(bitmap);
            if (adjusted != null && !adjusted.isRecycled()) {
                // The blur setting is stored on a 0 to 100 scale; 50 becomes a BlurFilter of 0.5.
                if (this.currentSticker.getStickerBlurChange() != 0.0F) {
                    float blur = this.currentSticker.getStickerBlurChange() * 0.01F;
                    // This uses the processor without a null check, unlike the filter step above.
                    processor.setFilter(new BlurFilter(blur));
                    adjusted = processor.getBitmapWithFilterApplied(adjusted);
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
                Bitmap finalBitmap = this.currentSticker.isStickerStrokeEnable().booleanValue() ? applyStroke(adjusted) : adjusted;
                this.currentSticker.setDrawable(new BitmapDrawable(getResources(), finalBitmap));
                // The new drawable may have a different size after stroke or mask, so the sticker
                // size is refreshed before the overlays that use it run.
                refreshStickerSize();
                // Order matters here: gradient, pattern, effect and mask color are each applied to
                // the drawable left by the step before, and sticker color and opacity come last.
                if (this.currentSticker.getStickerMaskObGradientColor() != null) {
                    Sticker target = this.currentSticker;
                    applyMaskGradient(target, target.getStickerMaskObGradientColor());
                }
                if (this.currentSticker.getStickerMaskPattern() != null && !this.currentSticker.getStickerMaskPattern().isEmpty()) {
                    Sticker target = this.currentSticker;
                    applyMaskPattern(target, target.getStickerMaskPattern(), this.currentSticker.getStickerMaskPatternType());
                }
                if (this.currentSticker.getStickerMaskEffect() != null && !this.currentSticker.getStickerMaskEffect().isEmpty()) {
                    Sticker target = this.currentSticker;
                    applyMaskEffect(target, target.getStickerMaskEffect());
                }
                // -2 marks that no mask color is set.
                if (this.currentSticker.getStickerMaskColor() != -2) {
                    Sticker target = this.currentSticker;
                    applyMaskColor(target.getStickerMaskColor(), target);
                }
                Sticker target = this.currentSticker;
                applyStickerColor(target.getColor(), target);
                Sticker faded = this.currentSticker;
                faded.setAlpha((int) ((DrawableSticker) faded).getOpacity());
            } else if (bitmap != null && !bitmap.isRecycled()) {
                if (this.currentSticker.getStickerBlurChange() != 0.0F) {
                    float blur = this.currentSticker.getStickerBlurChange() * 0.01F;
                    processor.setFilter(new BlurFilter(blur));
                    bitmap = processor.getBitmapWithFilterApplied(bitmap);
                }
                this.currentSticker.setMaskingOriginalBitmap(bitmap);
                if (this.currentSticker.getMaskImage() != null && !this.currentSticker.getMaskImage().isEmpty()) {
                    bitmap = applyMask(BitmapFactory.decodeFile(this.currentSticker.getMaskImage().replace("file://", "")), bitmap);
                } else {
                    this.currentSticker.setMaskBitmap(null);
                }
                Bitmap finalBitmap = this.currentSticker.isStickerStrokeEnable().booleanValue() ? applyStroke(bitmap) : bitmap;
                this.currentSticker.setDrawable(new BitmapDrawable(getResources(), finalBitmap));
                refreshStickerSize();
                if (this.currentSticker.getStickerMaskObGradientColor() != null) {
                    Sticker target = this.currentSticker;
                    applyMaskGradient(target, target.getStickerMaskObGradientColor());
                }
                if (this.currentSticker.getStickerMaskPattern() != null && !this.currentSticker.getStickerMaskPattern().isEmpty()) {
                    Sticker target = this.currentSticker;
                    applyMaskPattern(target, target.getStickerMaskPattern(), this.currentSticker.getStickerMaskPatternType());
                }
                if (this.currentSticker.getStickerMaskEffect() != null && !this.currentSticker.getStickerMaskEffect().isEmpty()) {
                    Sticker target = this.currentSticker;
                    applyMaskEffect(target, target.getStickerMaskEffect());
                }
                if (this.currentSticker.getStickerMaskColor() != -2) {
                    Sticker target = this.currentSticker;
                    applyMaskColor(target.getStickerMaskColor(), target);
                }
                Sticker target = this.currentSticker;
                applyStickerColor(target.getColor(), target);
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
                    applyShadow();
                    ((DrawableSticker) this.currentSticker).hideSticker();
                } else {
                    applyShadow();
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

    // Returns the corner x within snapThreshold of x, or the right-most edge when the sticker is axis-aligned.
    public final float getSnapRight(Sticker sticker, float x) {
        // Returns 0 when the sticker has no mapped bounds or when no corner falls within the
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
                int threshold = snapThreshold;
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
                    // applyStickerEffects, so both line up.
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
                StickerEventListener listener = this.stickerEventListener;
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

    // Returns the view's corner y within snapThreshold of y, or its top edge when the view is axis-aligned.
    public final float getViewSnapTop(float y, View view) {
        // The first call's result is not used; only the second call's bounds are read.
        getViewBoundPoints(view);
        float[] boundPoints = getViewBoundPoints(view);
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
            int threshold = snapThreshold;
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

    public final float[] computeStrokeBounds(Sticker sticker) {
        float[] size = new float[2];
        // Returns {0, 0} unless the stroke is enabled and the drawable holds a bitmap that is
        // still usable.
        if (sticker != null && sticker.isStickerStrokeEnable() != null && sticker.isStickerStrokeEnable()) {
            // The glow is cut to an int here, while computeStrokeOffset keeps it as a float, so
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

    public final PointF calculateMidPoint() {
        Sticker sticker = this.currentSticker;
        if (sticker == null) {
            midPoint.set(0.0F, 0.0F);
            return midPoint;
        }
        sticker.getMappedCenterPoint(midPoint, bounds, point);
        return midPoint;
    }

    // Returns the corner y within snapThreshold of y, or the top edge when the sticker is axis-aligned.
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
                int threshold = snapThreshold;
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

    public final float[] computeStrokeOffset(Sticker sticker) {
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
}
