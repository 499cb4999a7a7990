/*
 * Samples a 5x5 grid around each pixel and weights each tap by the product of the row 1 4 6 4 1
 * divided by 16; the 25 weights add up to 1, so overall brightness stays the same. The step
 * between taps, in texture coordinates, comes from amount and the output size.
 */
package unnamed;

import android.opengl.GLES20;

/** Blurs with a 5x5 binomial (gaussian-like) kernel; amount is the tap distance in texels. */
public class GaussianBlurFilter extends GpuFilter {
    public float amount = 1.0f;
    public int texelWidthLocation;
    public int texelHeightLocation;

    public GaussianBlurFilter() {
        super(PASS_THROUGH_VERTEX_SHADER,
                "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform highp float texelWidth;\n"
                + "uniform highp float texelHeight;\n"
                + "void main() {\n"
                + "    highp vec2 dx = vec2(texelWidth, 0.0);\n"
                + "    highp vec2 dy = vec2(0.0, texelHeight);\n"
                + "    lowp vec4 sum = vec4(0.0);\n"
                + "    highp float w[5];\n"
                + "    w[0] = 0.0625; w[1] = 0.25; w[2] = 0.375; w[3] = 0.25; w[4] = 0.0625;\n"
                + "    for (int i = 0; i < 5; i++) {\n"
                + "        for (int j = 0; j < 5; j++) {\n"
                + "            sum += texture2D(inputImageTexture, textureCoordinate\n"
                + "                + dx * float(i - 2) + dy * float(j - 2)) * w[i] * w[j];\n"
                + "        }\n"
                + "    }\n"
                + "    gl_FragColor = sum;\n"
                + "}");
    }

    @Override
    public void onInit() {
        super.onInit();
        texelWidthLocation = GLES20.glGetUniformLocation(programHandle, "texelWidth");
        texelHeightLocation = GLES20.glGetUniformLocation(programHandle, "texelHeight");
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // The step depends on the size, so it is recomputed whenever the output size changes.
        setAmount(amount);
    }

    public void setAmount(float amount) {
        this.amount = amount;
        // Before a size is known there is nothing to divide by; the call from onOutputSizeChanged
        // sets the uniforms later.
        if (outputWidth == 0 || outputHeight == 0) return;
        // Example: amount 2 and width 1000 give 0.002, so the outer taps reach 4 pixels to either
        // side.
        setFloat(amount / outputWidth, texelWidthLocation);
        setFloat(amount / outputHeight, texelHeightLocation);
    }
}
