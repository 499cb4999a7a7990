/*
 * onInit finds the threshold and texel uniforms, and setupShaderData pushes the current threshold.
 * Before each draw, onDrawArraysBegin sets texel to one output pixel, so the shader's 3x3 Sobel
 * taps land on neighbouring pixels. The luminance weights turn each tap into a single brightness.
 */
package unnamed;

import android.opengl.GLES20;

/** Cartoon look: black outlines where the Sobel edge passes threshold, colours cut to 10 levels. */
public class ToonFilter extends GpuFilter {
    /**
     * Default edge strength; setupShaderData sends it to the program.
     */
    public float threshold = 0.2f;
    public int thresholdLocation;
    public int texelLocation;

    public ToonFilter() {
        // step(threshold, mag) is 1 once the gradient reaches threshold, so that pixel goes black.
        // Otherwise a channel of 0.34 becomes floor(3.9)/10 = 0.3.
        super(PASS_THROUGH_VERTEX_SHADER,
                "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform highp float threshold;\n"
                + "uniform highp vec2 texel;\n"
                + "highp float lum(highp vec2 offset) {\n"
                + "    return dot(texture2D(inputImageTexture, textureCoordinate + offset * texel).rgb, vec3(0.2125, 0.7154, 0.0721));\n"
                + "}\n"
                + "void main() {\n"
                + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    highp float h = -lum(vec2(-1.0, -1.0)) - 2.0 * lum(vec2(0.0, -1.0)) - lum(vec2(1.0, -1.0))\n"
                + "        + lum(vec2(-1.0, 1.0)) + 2.0 * lum(vec2(0.0, 1.0)) + lum(vec2(1.0, 1.0));\n"
                + "    highp float v = -lum(vec2(-1.0, 1.0)) - 2.0 * lum(vec2(-1.0, 0.0)) - lum(vec2(-1.0, -1.0))\n"
                + "        + lum(vec2(1.0, 1.0)) + 2.0 * lum(vec2(1.0, 0.0)) + lum(vec2(1.0, -1.0));\n"
                + "    highp float mag = length(vec2(h, v));\n"
                + "    highp vec3 posterized = floor(c.rgb * 10.0 + 0.5) / 10.0;\n"
                + "    gl_FragColor = vec4(posterized * (1.0 - step(threshold, mag)), c.a);\n"
                + "}");
    }

    @Override
    public void onInit() {
        super.onInit();
        thresholdLocation = GLES20.glGetUniformLocation(programHandle, "threshold");
        texelLocation = GLES20.glGetUniformLocation(programHandle, "texel");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        setThreshold(threshold);
    }

    @Override
    public void onDrawArraysBegin() {
        // Skipped until the output size is known, which avoids dividing by zero. A width of 1080
        // gives a texel x of 1/1080.
        if (outputWidth > 0 && outputHeight > 0) {
            GLES20.glUniform2f(texelLocation, 1.0f / outputWidth, 1.0f / outputHeight);
        }
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
        // Sends the value to the program's threshold uniform.
        setFloat(threshold, thresholdLocation);
    }
}
