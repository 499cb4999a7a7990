/*
 * Two-pass filter that sets texel step sizes on its first two child programs: the first pass steps
 * horizontally and the second vertically. The offsets are refreshed after init and after every
 * output size change, because they depend on outputWidth and outputHeight.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.List;

public class TexelOffsetFilter extends BorderHelper {
    @Override
    public final void onInitialized() {
        super.onInitialized();
        this.updateTexelOffsets();
    }

    @Override
    public final void onOutputSizeChanged(final int width, final int height) {
        super.onOutputSizeChanged(width, height);
        this.updateTexelOffsets();
    }

    /**
     * Subclasses can override the ratios to scale the step; 1 means one texel.
     */
    public float getWidthRatio() {
        return 1.0f;
    }

    public float getHeightRatio() {
        return 1.0f;
    }

    public final void updateTexelOffsets() {
        final float widthRatio = this.getWidthRatio();
        final List filters = this.filters;
        // The filters list needs at least two entries; index 0 gets the horizontal offset.
        final GpuFilter firstFilter = (GpuFilter) filters.get(0);
        final int widthLocation = GLES20.glGetUniformLocation(firstFilter.program, "texelWidthOffset");
        final int heightLocation = GLES20.glGetUniformLocation(firstFilter.program, "texelHeightOffset");
        // Example: ratio 1 and width 1080 give a width offset of 1/1080 and a height offset of 0.
        firstFilter.setFloat(widthRatio / outputWidth, widthLocation);
        firstFilter.setFloat(0.0f, heightLocation);
        final float heightRatio = this.getHeightRatio();
        final GpuFilter secondFilter = (GpuFilter) filters.get(1);
        final int secondWidthLocation = GLES20.glGetUniformLocation(secondFilter.program, "texelWidthOffset");
        final int secondHeightLocation = GLES20.glGetUniformLocation(secondFilter.program, "texelHeightOffset");
        secondFilter.setFloat(0.0f, secondWidthLocation);
        secondFilter.setFloat(heightRatio / outputHeight, secondHeightLocation);
    }

    public TexelOffsetFilter(String firstShader, String secondShader, String thirdShader, String fourthShader) {
        super(firstShader, secondShader, thirdShader, fourthShader);
    }
}
