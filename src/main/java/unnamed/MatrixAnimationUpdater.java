/*
 * Animates a ZoomageView's image matrix from one ValueAnimator. On each frame it starts again from
 * the fixed target matrix, adds each delta scaled by the animated fraction to translation and
 * scale, and applies the result to the view. The work matrix and value array are reused from frame
 * to frame, and the animated value must be a Float.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.jsibbold.zoomage.ZoomageView;

public final class MatrixAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final float[] valuesBuffer;
    public final float dx;
    public final float dy;
    public final float scaleXDelta;
    public final float scaleYDelta;
    public final Matrix targetMatrix;
    public final Matrix workMatrix;
    public final ZoomageView view;

    public MatrixAnimationUpdater(ZoomageView zoomageView, Matrix matrix, float dx, float dy, float scaleXDelta, float scaleYDelta) {
        this.view = zoomageView;
        this.targetMatrix = matrix;
        this.dx = dx;
        this.dy = dy;
        this.scaleXDelta = scaleXDelta;
        this.scaleYDelta = scaleYDelta;
        // Starts as a copy of the view's current matrix, but every frame overwrites it from
        // targetMatrix.
        this.workMatrix = new Matrix(this.view.getImageMatrix());
        this.valuesBuffer = new float[9];
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        float faction = ((Float) animation.getAnimatedValue()).floatValue();
        Matrix workingMatrix = this.workMatrix;
        // Values are rebuilt from targetMatrix each frame, so the deltas never build up; indexes 2
        // and 5 are the translations and 0 and 4 the scales. With base transX 10, dx 40 and
        // fraction 0.5, values[2] becomes 30.
        workingMatrix.set(this.targetMatrix);
        float[] values = this.valuesBuffer;
        workingMatrix.getValues(values);
        float transX = values[2];
        float dx = this.dx;
        values[2] = transX + (dx * faction);
        float transY = values[5];
        float dy = this.dy;
        values[5] = transY + (dy * faction);
        float scaleX = values[0];
        float scaleXDelta = this.scaleXDelta;
        values[0] = scaleX + (scaleXDelta * faction);
        float scaleY = values[4];
        float scaleYDelta = this.scaleYDelta;
        values[4] = scaleY + (faction * scaleYDelta);
        workingMatrix.setValues(values);
        this.view.setImageMatrix(workingMatrix);
    }
}
