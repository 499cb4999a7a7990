/*
 * Draws a stroke filled with a linear or radial gradient whose start point, end point and colors
 * are animated. The constructor creates the three animations, registers this object as their
 * update listener and adds them to the layer. drawContent builds a shader from the current values,
 * caches it under a key derived from animation progress, and then lets the base renderer draw with
 * it. A color callback set through addValueCallback can replace the animated colors when a new
 * shader is built.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientStrokeRenderer extends BaseStrokeRenderer {
    public final GradientType2 gradientType;
    public final KeyframeValueAnimation colorsAnimation;
    public final KeyframeValueAnimation startPointAnimation;
    public final KeyframeValueAnimation endPointAnimation;
    public final String name;
    public final boolean hidden;
    /**
     * Shaders for each gradient type are cached separately, keyed by gradientHash, so a frame
     * whose progress values round to an earlier key reuses that shader.
     */
    public final LongSparseCache linearGradientCache = new LongSparseCache();
    public final LongSparseCache radialGradientCache = new LongSparseCache();
    public final RectF boundsRect = new RectF();
    /**
     * Sets how finely progress is quantised for cache keys: one step per 32 units of composition
     * duration. For example, a duration of 3200 gives 100 steps.
     */
    public final int cacheSteps;
    public CallbackValueAnimation colorCallbackAnimation;

    public GradientStrokeRenderer(DispatchTarget lottieDrawable, DrawLayer baseLayer, GradientStrokeSpec gradientStroke) {
        super(lottieDrawable, baseLayer, gradientStroke.capType.toPaintCap(), gradientStroke.joinType.toPaintJoin(),
                gradientStroke.miterLimit, gradientStroke.opacity, gradientStroke.width, gradientStroke.dashPattern,
                gradientStroke.dashOffset);
        this.name = gradientStroke.name;
        this.gradientType = gradientStroke.gradientType;
        this.hidden = gradientStroke.hidden;
        // The division truncates toward zero, so a duration under 32 gives zero steps, and every
        // progress value then rounds to zero.
        this.cacheSteps = (int) (lottieDrawable.composition.getDuration() / 32.0F);
        BaseValueAnimation gradientColorAnimation = gradientStroke.gradientColors.createAnimation();
        this.colorsAnimation = (KeyframeValueAnimation) gradientColorAnimation;
        gradientColorAnimation.addUpdateListener(this);
        baseLayer.addAnimation(gradientColorAnimation);
        BaseValueAnimation startPointAnimation = gradientStroke.startPoint.createAnimation();
        this.startPointAnimation = (KeyframeValueAnimation) startPointAnimation;
        startPointAnimation.addUpdateListener(this);
        baseLayer.addAnimation(startPointAnimation);
        BaseValueAnimation endPointAnimation = gradientStroke.endPoint.createAnimation();
        this.endPointAnimation = (KeyframeValueAnimation) endPointAnimation;
        endPointAnimation.addUpdateListener(this);
        baseLayer.addAnimation(endPointAnimation);
    }

    @Override
    public final void addValueCallback(ChildFontSelectListener callback, Object property) {
        super.addValueCallback(callback, property);
        // The property is compared by identity, so only that exact shared object routes the
        // callback to the colors.
        if (property == TextStickerDefaults.emptyIntegerArray) {
            CallbackValueAnimation previousCallbackAnimation = this.colorCallbackAnimation;
            DrawLayer baseLayer = this.layer;
            // The old callback animation is removed from the layer before it is replaced, so at
            // most one color callback stays attached.
            if (previousCallbackAnimation != null) {
                baseLayer.removeAnimation(previousCallbackAnimation);
            }
            // Passing a null callback clears the override, and resolveColors then returns the
            // animated colors unchanged.
            if (callback == null) {
                this.colorCallbackAnimation = null;
            } else {
                CallbackValueAnimation callbackAnimation = new CallbackValueAnimation(callback, null);
                this.colorCallbackAnimation = callbackAnimation;
                callbackAnimation.addUpdateListener(this);
                baseLayer.addAnimation(this.colorCallbackAnimation);
            }
        }
    }

    /**
     * Each progress is scaled by cacheSteps and rounded. Starting from 17, every non-zero value
     * multiplies the hash by 31 and by itself, and zeros are skipped so they don't collapse the
     * key to zero. Example with 100 steps: start 0.5 gives 50, end 0 is skipped, and colors 1.0
     * gives 100. The hash is then 17·31·50 = 26350, and after that 26350·31·100 = 81,685,000.
     */
    public final int gradientHash() {
        int startPointProgress = Math.round(this.startPointAnimation.progress * (float) this.cacheSteps);
        int endPointProgress = Math.round(this.endPointAnimation.progress * (float) this.cacheSteps);
        int colorProgress = Math.round(this.colorsAnimation.progress * (float) this.cacheSteps);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = 17 * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            return hash * 31 * colorProgress;
        }
        return hash;
    }

    /**
     * When a callback is set, its Integer values are unboxed into the array passed in if the
     * lengths match; otherwise a new array of the callback's length is built. With no callback,
     * the input array is returned as it is.
     */
    public final int[] resolveColors(int[] colors) {
        CallbackValueAnimation callback = this.colorCallbackAnimation;
        if (callback != null) {
            // A null element in the callback result would throw a NullPointerException during
            // unboxing.
            Integer[] callbackColors = (Integer[]) callback.getValue();
            if (colors.length == callbackColors.length) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = callbackColors[i];
                }
            } else {
                colors = new int[callbackColors.length];
                for (int i = 0; i < callbackColors.length; i++) {
                    colors[i] = callbackColors[i];
                }
            }
        }
        return colors;
    }

    @Override
    public void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        Shader shader;
        if (!this.hidden) {
            // Fills boundsRect from the parent matrix before the shader is chosen.
            getBounds(this.boundsRect, parentMatrix, false);
            if (this.gradientType == GradientType2.LINEAR) {
                long gradientHash = gradientHash();
                // A cache miss returns null here, and only then is a new gradient built and
                // stored.
                shader = (LinearGradient) this.linearGradientCache.getOrDefault(null, gradientHash);
                if (shader == null) {
                    PointF startPoint = (PointF) this.startPointAnimation.getValue();
                    PointF endPoint = (PointF) this.endPointAnimation.getValue();
                    GradientValues gradientColor = (GradientValues) this.colorsAnimation.getValue();
                    shader = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y,
                            resolveColors(gradientColor.colors), gradientColor.positions, Shader.TileMode.CLAMP);
                    this.linearGradientCache.put(gradientHash, shader);
                }
            } else {
                long gradientHash2 = gradientHash();
                shader = (RadialGradient) this.radialGradientCache.getOrDefault(null, gradientHash2);
                if (shader == null) {
                    PointF startPoint2 = (PointF) this.startPointAnimation.getValue();
                    PointF endPoint2 = (PointF) this.endPointAnimation.getValue();
                    GradientValues gradientColor2 = (GradientValues) this.colorsAnimation.getValue();
                    // The radial radius is the distance from the start point to the end point. For
                    // example, a start of (0,0) and an end of (3,4) give a radius of 5.
                    shader = new RadialGradient(startPoint2.x, startPoint2.y, (float) Math.hypot(endPoint2.x - startPoint2.x, endPoint2.y - startPoint2.y),
                            resolveColors(gradientColor2.colors), gradientColor2.positions, Shader.TileMode.CLAMP);
                    this.radialGradientCache.put(gradientHash2, shader);
                }
            }
            // The shader takes the parent matrix as its local matrix, and it must be set on the
            // paint before the base class draws.
            shader.setLocalMatrix(parentMatrix);
            this.paint.setShader(shader);
            super.drawContent(canvas, parentMatrix, parentAlpha);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }
}
