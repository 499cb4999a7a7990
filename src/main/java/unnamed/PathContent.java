/*
 * Fills the combined outline of its sibling path sources with one paint whose colour, opacity,
 * blur, colour filter and drop shadow come from animations registered on the owning layer. The
 * constructor creates those animations and subscribes to them, so each value change reaches
 * invalidate, which invalidates the drawable. onContentsChanged collects the path sources, and
 * getBounds and draw each rebuild the shared Path from them under the given matrix.
 * setValueCallback lets a caller replace single properties with supplied values.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class PathContent implements DrawableContent, ContentChangeListener, CompositeContract {
    /**
     * Comes from the layer's blur source when it has one, or is created later by setValueCallback.
     */
    public Renderer blurAnimation;
    public ConstantValueAnimation colorFilterAnimation;
    /**
     * Opacity animation built from shapeFill.opacity; draw reads it as a percentage.
     */
    public final RowRenderer endPoints;
    public DropShadow dropShadow;
    public final ArrayList<PathSource> contents = new ArrayList<>();
    public final DispatchTarget drawable;
    public final boolean hidden;
    public final ItemCallback layer;
    /**
     * Radius used by the last draw, so an unchanged radius leaves the paint's mask filter as it
     * is; starts at 0.
     */
    public float lastBlurRadius;
    public final String name;
    /**
     * Scratch path reused by getBounds and draw, reset before each use.
     */
    public final Path path = new Path();
    public final AlphaPaint paint = new AlphaPaint(1, 0);
    /**
     * Colour animation built from shapeFill.color; draw takes only its RGB bits.
     */
    public final RowRenderer startPoints;

    /**
     * Sets up blur, drop shadow, blend mode, fill type and the colour and opacity animations from
     * the layer and the shape fill; every animation is both listened to and added to the layer.
     */
    public PathContent(DispatchTarget lottieDrawable, ItemCallback baseLayer, ShapeFill shapeFill) {
        this.layer = baseLayer;
        this.name = shapeFill.name;
        this.hidden = shapeFill.hidden;
        this.drawable = lottieDrawable;
        if (baseLayer.getBlurSource() != null) {
            Renderer createAnimation = ((FloatAnimationSource) baseLayer.getBlurSource().blurriness).createAnimation();
            this.blurAnimation = createAnimation;
            createAnimation.addUpdateListener(this);
            baseLayer.addAnimation(this.blurAnimation);
        }
        if (baseLayer.getDropShadowSource() != null) {
            this.dropShadow = new DropShadow(this, baseLayer, baseLayer.getDropShadowSource());
        }
        PorterDuffXfermode xfermode = null;
        ListFactory colorAnimation = shapeFill.color;
        if (colorAnimation != null) {
            ListFactory opacityAnimation = shapeFill.opacity;
            // Colour and opacity are set up only when the fill has both; otherwise both fields end
            // up null.
            if (opacityAnimation != null) {
                BlendMode3 blendMode = baseLayer.layerData.blendMode.toNativeBlendMode();
                int supportVersion = FeatureFlags.flag;
                // From Android Q the paint takes a blend mode directly, and a null mode clears it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    PaintBlendHelper.setBlendMode(this.paint, blendMode != null ? BlendModeConverter.toBlendMode(blendMode) : null);
                } else if (blendMode != null) {
                    PorterDuff.Mode mode = GraphicsUtils.toPorterDuffMode(blendMode);
                    if (mode != null) {
                        xfermode = new PorterDuffXfermode(mode);
                    }
                    this.paint.setXfermode(xfermode);
                } else {
                    this.paint.setXfermode(null);
                }
                this.path.setFillType(shapeFill.fillType);
                Renderer startPoints2 = colorAnimation.create();
                this.startPoints = (RowRenderer) startPoints2;
                startPoints2.addUpdateListener(this);
                baseLayer.addAnimation(startPoints2);
                Renderer endPoints2 = opacityAnimation.create();
                this.endPoints = (RowRenderer) endPoints2;
                endPoints2.addUpdateListener(this);
                baseLayer.addAnimation(endPoints2);
                // Returns early so the final fields assigned above are not set to null below.
                return;
            }
        }
        this.endPoints = null;
        this.startPoints = null;
    }

    @Override
    public final void invalidate() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void onContentsChanged(List list, List list2) {
        // Only the second list is read; each PathSource in it is appended in order and other
        // content types are ignored.
        for (int i = 0; i < list2.size(); i++) {
            NamedListObserver content = (NamedListObserver) list2.get(i);
            if (content instanceof PathSource) {
                this.contents.add((PathSource) content);
            }
        }
    }

    @Override
    public final void setValueCallback(ChildFontSelectListener lottieValueCallback, Object obj) {
        PointF scratchPointA = TextStickerDefaults.scratchPointA;
        // Keys are compared by reference; for small Integer keys this still matches because
        // Integer.valueOf returns the same cached instance for values from -128 to 127.
        if (obj == Integer.valueOf(1)) {
            this.startPoints.setValueCallback(lottieValueCallback);
        } else if (obj == Integer.valueOf(4)) {
            this.endPoints.setValueCallback(lottieValueCallback);
        } else if (obj == TextStickerDefaults.defaultColorFilter) {
            ConstantValueAnimation constantValueAnimation = this.colorFilterAnimation;
            if (constantValueAnimation != null) {
                // Any earlier colour filter animation is taken off the layer first, so a null
                // callback removes the filter animation altogether.
                this.layer.removeAnimation(constantValueAnimation);
            }
            if (lottieValueCallback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            ConstantValueAnimation constantValueAnimation2 = new ConstantValueAnimation(lottieValueCallback, null);
            this.colorFilterAnimation = constantValueAnimation2;
            constantValueAnimation2.addUpdateListener(this);
            this.layer.addAnimation(this.colorFilterAnimation);
        } else if (obj == TextStickerDefaults.fontSizeSmall) {
            Renderer renderer = this.blurAnimation;
            // An existing blur animation just gets the new callback; otherwise a constant
            // animation is created, subscribed and added to the layer.
            if (renderer != null) {
                renderer.setValueCallback(lottieValueCallback);
                return;
            }
            ConstantValueAnimation constantValueAnimation3 = new ConstantValueAnimation(lottieValueCallback, null);
            this.blurAnimation = constantValueAnimation3;
            constantValueAnimation3.addUpdateListener(this);
            this.layer.addAnimation(this.blurAnimation);
        } else if (obj == Integer.valueOf(5) && this.dropShadow != null) {
            this.dropShadow.colorRenderer.setValueCallback(lottieValueCallback);
        } else if (obj == TextStickerDefaults.largeFontSizeAlias && this.dropShadow != null) {
            this.dropShadow.setOpacityCallback(lottieValueCallback);
        } else if (obj == TextStickerDefaults.mediumFontSizeAlias && this.dropShadow != null) {
            this.dropShadow.distanceRenderer.setValueCallback(lottieValueCallback);
        } else if (obj == TextStickerDefaults.smallFontSizeAlias && this.dropShadow != null) {
            this.dropShadow.angleRenderer.setValueCallback(lottieValueCallback);
        } else if (obj == TextStickerDefaults.valueEighteen && this.dropShadow != null) {
            this.dropShadow.blurRenderer.setValueCallback(lottieValueCallback);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        // Each call rebuilds the path, so bounds always match the current sources and matrix.
        this.path.reset();
        for (int i = 0; i < this.contents.size(); i++) {
            this.path.addPath(this.contents.get(i).getPath(), matrix);
        }
        this.path.computeBounds(rectF, false);
        // Grows the bounds by one pixel on every side, e.g. (10, 20, 110, 70) becomes (9, 19, 111,
        // 71).
        rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        // Hidden fills draw nothing and leave the paint untouched.
        if (this.hidden) {
            return;
        }
        ToggleState traceState = TraceUtils.state;
        RowRenderer rowRenderer = this.startPoints;
        int intValue = rowRenderer.getColor(rowRenderer.getStartValue(), rowRenderer.getEndValue());
        float f = 255;
        // The parent alpha i (0 to 255) and the opacity percentage are multiplied and scaled back
        // to 0 to 255; for i = 255 and opacity 40 that is 1.0 × 40 / 100 × 255 = 102.
        int intValue2 = (int) ((((i / 255.0f) * ((Integer) this.endPoints.getValue()).intValue()) / 100.0f) * f);
        PointF scratchPoint = MiscUtils.scratchPoint;
        // The clamped alpha replaces the colour's own alpha byte: 0xFF3366CC with alpha 102 (0x66)
        // becomes 0x663366CC.
        this.paint.setColor((Math.max(0, Math.min(255, intValue2)) << 24) | (intValue & 16777215));
        ConstantValueAnimation constantValueAnimation = this.colorFilterAnimation;
        if (constantValueAnimation != null) {
            this.paint.setColorFilter((ColorFilter) constantValueAnimation.getValue());
        }
        Renderer renderer = this.blurAnimation;
        if (renderer != null) {
            float floatValue = (Float) renderer.getValue();
            // A radius of 0 removes the mask; a changed radius reuses the layer's cached filter
            // when the radii match, or builds one with half the radius, so radius 8 gives a filter
            // radius of 4.
            if (floatValue == 0.0f) {
                this.paint.setMaskFilter(null);
            } else if (floatValue != this.lastBlurRadius) {
                // The layer caches one blur filter per radius
                ItemCallback layer = this.layer;
                BlurMaskFilter filter;
                if (layer.blurMaskFilterRadius == floatValue) {
                    filter = layer.blurMaskFilter;
                } else {
                    filter = layer.blurMaskFilter = new BlurMaskFilter(floatValue / 2.0f, BlurMaskFilter.Blur.NORMAL);
                    layer.blurMaskFilterRadius = floatValue;
                }
                this.paint.setMaskFilter(filter);
            }
            this.lastBlurRadius = floatValue;
        }
        DropShadow dropShadow = this.dropShadow;
        if (dropShadow != null) {
            // The drop shadow is applied after colour and blur, so it works on the final paint.
            dropShadow.apply(this.paint);
        }
        this.path.reset();
        for (int i2 = 0; i2 < this.contents.size(); i2++) {
            this.path.addPath(this.contents.get(i2).getPath(), matrix);
        }
        // One drawPath call fills the union of all sources using the path's fill type.
        canvas.drawPath(this.path, this.paint);
        ToggleState endState = TraceUtils.state;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
