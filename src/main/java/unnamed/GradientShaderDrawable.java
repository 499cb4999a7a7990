/*
 * Draws a linear, radial or sweep gradient filling the drawable's bounds, starting from a fixed
 * two-colour default and CLAMP tiling. draw builds the shader and the paint lazily, and only when
 * dirty is set. The constructor sets dirty, and setAlpha sets it again, so the next draw rebuilds
 * the shader. The centre is taken from the bounds on the first rebuild and is kept after that.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;

public final class GradientShaderDrawable extends Drawable {

    public final Matrix matrix;
    public final Paint paint;
    public final float scaleX;
    public final float scaleY;
    public final float[] stops;
    public final Float radius;
    public final GradientType gradientType;
    public final Shader.TileMode tileMode;
    public float centerX;
    public float centerY;
    public float angle;
    /**
     * true means the shader and paint must be rebuilt on the next draw; a rebuild clears it.
     */
    public boolean dirty;
    /**
     * Once the centre has been taken from the first rebuild's bounds, later size changes do not
     * move it.
     */
    public boolean centerSet;
    public int[] colors;
    public int alpha;
    public Shader shader;

    public GradientShaderDrawable(GradientType gradientType, Float radius) {
        int[] colors = {-1, -16777216};
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        Logger.checkNotNull(gradientType, "type");
        Logger.checkNotNull(tileMode, "tileMode");
        this.gradientType = gradientType;
        this.radius = radius;
        this.alpha = 255;
        this.matrix = new Matrix();
        this.dirty = true;
        this.paint = new Paint();
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.colors = colors;
        this.stops = null;
        this.angle = 0.0f;
        this.tileMode = tileMode;
    }

    @Override
    public final void draw(Canvas canvas) {
        Logger.checkNotNull(canvas, "canvas");
        int width = getBounds().width();
        int height = getBounds().height();
        if (this.dirty) {
            if (!this.centerSet) {
                this.centerX = ((float) width) / 2.0f;
                this.centerY = ((float) height) / 2.0f;
                this.centerSet = true;
            }
            Matrix matrix2 = this.matrix;
            // The scale is applied about the centre. The copy is taken before rotation, so the
            // linear shader gets the unrotated matrix because its angle is built into its
            // endpoints, while the radial and sweep shaders get the rotated matrix.
            matrix2.setScale(this.scaleX, this.scaleY, this.centerX, this.centerY);
            Matrix shaderMatrix = new Matrix(matrix2);
            matrix2.postRotate(this.angle, this.centerX, this.centerY);
            Shader shader;
            switch (this.gradientType) {
                case LINEAR:
                    // The endpoints lie symmetrically around the centre. With a 200×100 box and
                    // centre (100,50), angle 0 gives (0,50)→(200,50), and angle 90 gives roughly
                    // (100,0)→(100,100).
                    double radians = Math.toRadians((double) this.angle);
                    float cos = (float) Math.cos(radians);
                    float f = (float) width;
                    float halfDx = (cos * f) / ((float) 2);
                    float sin = ((float) Math.sin(radians)) * ((float) height);
                    float f3 = (float) 2;
                    float centerX = this.centerX;
                    float centerY = this.centerY;
                    shader = new LinearGradient(centerX - halfDx, centerY - (sin / f3), centerX + halfDx, centerY + (sin / f3), this.colors, this.stops, this.tileMode);
                    shader.setLocalMatrix(shaderMatrix);
                    break;
                case RADIAL:
                    Float radius = this.radius;
                    float gradientRadius;
                    if (radius != null) {
                        gradientRadius = radius.floatValue();
                        // keep the radius at least 0.1
                        if (!(0.1f < gradientRadius)) {
                            gradientRadius = 0.1f;
                        }
                    } else {
                        // With no explicit radius, half the longer side is used: 200×100 gives
                        // 100.
                        gradientRadius = (width < height ? (float) height : (float) width) / 2.0f;
                    }
                    shader = new RadialGradient(this.centerX, this.centerY, gradientRadius, this.colors, this.stops, this.tileMode);
                    shader.setLocalMatrix(matrix2);
                    break;
                case SWEEP:
                    // SweepGradient takes no tile mode, so tileMode is ignored for this type.
                    shader = new SweepGradient(this.centerX, this.centerY, this.colors, this.stops);
                    shader.setLocalMatrix(matrix2);
                    break;
                default:
                    throw new WrappedRuntimeException();
            }
            this.shader = shader;
            // The reset drops any earlier paint state before the new shader and alpha are applied.
            this.paint.reset();
            this.paint.setShader(this.shader);
            this.paint.setAlpha(this.alpha);
            this.dirty = false;
        }
        Paint paint2 = this.paint;
        if (paint2 != null) {
            // Fills a rectangle at the canvas origin, sized to the bounds' width and height.
            canvas.drawRect(0.0f, 0.0f, (float) getBounds().width(), (float) getBounds().height(), paint2);
        }
    }

    @Override
    public final int getOpacity() {
        int i = this.alpha;
        if (i == 0) {
            // Opacity values: 0 gives TRANSPARENT (-2), alpha 255 gives OPAQUE (-1), and anything
            // else gives TRANSLUCENT (-3).
            return -2;
        }
        if (i != 255) {
            return -3;
        }
        return -1;
    }

    @Override
    public final void setAlpha(int i) {
        // Alpha is only applied to the paint during a rebuild, so the whole shader is marked for
        // rebuilding.
        this.alpha = i;
        this.dirty = true;
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        throw new kotlin.NotImplementedError();
    }
}
