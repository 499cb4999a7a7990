/*
 * A GLES20 shader filter that drives two uniforms: a float factor pushed before each draw, and a
 * one-texel step offset derived from the output size whenever that size changes.
 */
package unnamed;

import android.opengl.GLES20;

public final class DistanceNormalizedFilter extends GpuFilter {

    public float normalizationFactor;
    public int normalizationLocation;
    public int stepOffsetLocation;

    @Override
    public final void onInit() {
        super.onInit();
        // Uniform locations can only be looked up after super.onInit has set programHandle, so
        // they must come after it.
        this.normalizationLocation = GLES20.glGetUniformLocation(this.programHandle, "distanceNormalizationFactor");
        this.stepOffsetLocation = GLES20.glGetUniformLocation(this.programHandle, "singleStepOffset");
    }

    @Override
    public final void onDrawArraysBegin() {
        setFloat(this.normalizationFactor, this.normalizationLocation);
    }

    @Override
    public final void onOutputSizeChanged(int width, int height) {
        this.outputWidth = width;
        this.outputHeight = height;
        // One texel in normalized coordinates: for 1080x1920 this is about 0.000926 by 0.000521.
        // It is queued through runOnDraw rather than set at once, and a zero width or height gives
        // Infinity in that component.
        this.runOnDraw(new GlRunnable(this, this.stepOffsetLocation, new float[]{1.0f / (((float) width)), 1.0f / (((float) height))}, 0));
    }

    public DistanceNormalizedFilter(String vertex, String fragment) {
        super(vertex, fragment);
    }
}
