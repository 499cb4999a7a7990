package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.jsibbold.zoomage.ZoomageView;

/**
 * Animates the view's image matrix from targetMatrix toward targetMatrix plus the given
 * translation and scale deltas.
 */
public final class MatrixAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final float[] valuesBuffer;
    public final float dx;
    public final float dy;
    public final float scaleXDelta;
    public final float scaleYDelta;
    public final Matrix targetMatrix;
    public final Matrix workMatrix;
    public final ZoomageView view;

    public MatrixAnimationUpdater(ZoomageView zoomageView, Matrix matrix, float f, float f2, float f3, float f4) {
        this.view = zoomageView;
        this.targetMatrix = matrix;
        this.dx = f;
        this.dy = f2;
        this.scaleXDelta = f3;
        this.scaleYDelta = f4;
        this.workMatrix = new Matrix(this.view.getImageMatrix());
        this.valuesBuffer = new float[9];
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        float faction = ((Float) animation.getAnimatedValue()).floatValue();
        Matrix workingMatrix = this.workMatrix;
        workingMatrix.set(this.targetMatrix);
        float[] values = this.valuesBuffer;
        workingMatrix.getValues(values);
        float f = values[2];
        float f2 = this.dx;
        values[2] = f + (f2 * faction);
        float f3 = values[5];
        float f4 = this.dy;
        values[5] = f3 + (f4 * faction);
        float f5 = values[0];
        float f6 = this.scaleXDelta;
        values[0] = f5 + (f6 * faction);
        float f7 = values[4];
        float f8 = this.scaleYDelta;
        values[4] = f7 + (faction * f8);
        workingMatrix.setValues(values);
        // The same matrix instance is reused for every frame to avoid allocating one per update.
        this.view.setImageMatrix(workingMatrix);
    }
}
