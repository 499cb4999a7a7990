/*
 * Draws a shape's stroke whose paint color is read each frame from an animation built from the
 * shape's color, with an optional color filter installed through value callbacks. The constructor
 * passes the stroke settings to the base class. It registers the color animation both with this
 * object as update listener and with the owning layer, so the layer drives its progress. Drawing
 * skips hidden strokes, updates the paint, then lets the base class draw with it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;

public final class ColorStrokeContent extends BaseStrokeContent {
    public final ItemCallback owner;
    public final String name;
    public final boolean hidden;
    public final RowRenderer colorAnimation;

    public ConstantValueAnimation colorFilterAnimation;

    public ColorStrokeContent(DispatchTarget dispatchTarget, ItemCallback baseLayer, StrokeShape shapeStroke) {
        super(dispatchTarget, baseLayer, shapeStroke.capType.toPaintCap(), shapeStroke.joinType.toPaintJoin(), shapeStroke.miterLimit, shapeStroke.opacity, shapeStroke.width,
                shapeStroke.dashPattern, shapeStroke.dashOffset);
        this.owner = baseLayer;
        this.name = shapeStroke.name;
        this.hidden = shapeStroke.hidden;

        // The cast to RowRenderer is needed because draw reads the color through getColorValue.
        colorAnimation = (RowRenderer) shapeStroke.color.createAnimation();
        colorAnimation.addUpdateListener(this);
        baseLayer.addAnimation(colorAnimation);
    }

    @Override
    public final void addValueCallback(ChildFontSelectListener callback, Object t) {
        super.addValueCallback(callback, t);
        PointF scratchPointA = AnimatableProperty.scratchPointA;
        // the boxed value 2 identifies the stroke color property
        Integer strokeColorProperty = 2;

        // Comparison is by reference; it matches a caller's autoboxed 2 because Integer caches
        // small values, but it would not match a separately constructed Integer.
        if (t == strokeColorProperty) {
            colorAnimation.setCallback(callback);
        } else if (t == AnimatableProperty.defaultColorFilter) {
            // The old filter animation is taken off the layer first, so the layer stops updating
            // one that has been replaced.
            if (colorFilterAnimation != null) {
                owner.removeAnimation(colorFilterAnimation);
            }

            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ConstantValueAnimation(callback, null);
                colorFilterAnimation.addUpdateListener(this);
                // This registers the new filter animation with the owning layer.
                owner.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }

        int color = colorAnimation.getColorValue(colorAnimation.getCurrentKeyframe(), colorAnimation.getInterpolatedProgress());
        paint.setColor(color);

        // Without a filter animation the paint's filter is left as it already is.
        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.computeValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final String getName() { return name; }
}
