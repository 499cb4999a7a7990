/*
 * Builds one of two fragment shaders in the constructor and feeds it a single integer setting held
 * in mode. onInit looks up the value and texel uniforms, setupShaderData resends mode, and for
 * kind 0 onDrawArraysBegin sets texel to one pixel's size in texture coordinates. Any kind other
 * than 0 builds the colour-level shader, which receives its value as a float. count only holds a
 * real location after onInit, so setupShaderData depends on onInit having run first.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * The editor's one-integer filters; kind 0 is the Kuwahara (oil paint) filter with mode as its
 * radius, kind 2 posterizes to mode colour levels. count holds the uniform's location.
 */
public class BlendSettings extends GpuFilter {
    public final int kind;
    public int mode;
    public int count;
    /**
     * The colour-level shader declares no texel uniform, so there glGetUniformLocation gives -1;
     * it is only used for kind 0.
     */
    public int texelLocation;

    /**
     * The loops run to a fixed bound of 6 because GLSL ES needs constant loop limits; the check on
     * value keeps only offsets up to the radius, so radii above 6 act as 6. For radius 2 each
     * quadrant sums a 3 by 3 block, so n is 9. abs keeps rounding from making a variance negative,
     * and best starts at 100.0, above any reachable sum since each channel's variance is at most
     * 0.25. Alpha is taken from the centre pixel.
     */
    private static final String KUWAHARA =
            "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform int value;\n"
            + "uniform highp vec2 texel;\n"
            + "void main() {\n"
            + "    highp vec3 m[4];\n"
            + "    highp vec3 s[4];\n"
            + "    for (int k = 0; k < 4; k++) { m[k] = vec3(0.0); s[k] = vec3(0.0); }\n"
            + "    highp float n = 0.0;\n"
            // Four overlapping quadrants around the pixel; the one with the least variance wins.
            + "    for (int j = 0; j <= 6; j++) {\n"
            + "        for (int i = 0; i <= 6; i++) {\n"
            + "            if (i <= value && j <= value) {\n"
            + "                highp vec3 a = texture2D(inputImageTexture, textureCoordinate + vec2(-float(i), -float(j)) * texel).rgb;\n"
            + "                highp vec3 b = texture2D(inputImageTexture, textureCoordinate + vec2(float(i), -float(j)) * texel).rgb;\n"
            + "                highp vec3 c = texture2D(inputImageTexture, textureCoordinate + vec2(float(i), float(j)) * texel).rgb;\n"
            + "                highp vec3 d = texture2D(inputImageTexture, textureCoordinate + vec2(-float(i), float(j)) * texel).rgb;\n"
            + "                m[0] += a; s[0] += a * a;\n"
            + "                m[1] += b; s[1] += b * b;\n"
            + "                m[2] += c; s[2] += c * c;\n"
            + "                m[3] += d; s[3] += d * d;\n"
            + "                n += 1.0;\n"
            + "            }\n"
            + "        }\n"
            + "    }\n"
            + "    highp float best = 100.0;\n"
            + "    highp vec3 result = texture2D(inputImageTexture, textureCoordinate).rgb;\n"
            + "    for (int k = 0; k < 4; k++) {\n"
            + "        highp vec3 mean = m[k] / n;\n"
            + "        highp vec3 v = abs(s[k] / n - mean * mean);\n"
            + "        highp float sigma = v.r + v.g + v.b;\n"
            + "        if (sigma < best) { best = sigma; result = mean; }\n"
            + "    }\n"
            + "    gl_FragColor = vec4(result, texture2D(inputImageTexture, textureCoordinate).a);\n"
            + "}";

    public BlendSettings(int value, int kind) {
        // Each channel is rounded to one of value steps: with value 4, a channel of 0.6 gives
        // floor(2.4 + 0.5) / 4 = 0.5.
        super(PASS_THROUGH_VERTEX_SHADER, kind == 0 ? KUWAHARA : colorShader("uniform highp float value;\n",
                "    gl_FragColor = floor((c * value) + vec4(0.5)) / value;\n"));
        this.kind = kind;
        this.mode = value;
    }

    @Override
    public void onInit() {
        super.onInit();
        // Both locations are looked up by name in programHandle after the base setup has run.
        count = GLES20.glGetUniformLocation(programHandle, "value");
        texelLocation = GLES20.glGetUniformLocation(programHandle, "texel");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        // Resends the stored value at each setup, so the value given to the constructor reaches
        // the shader.
        updateInt(mode, count);
    }

    @Override
    public void onDrawArraysBegin() {
        if (kind == 0 && outputWidth > 0 && outputHeight > 0) {
            // One texel is 1 over the output size: at 1080 pixels wide the step is about 0.000926.
            // Skipped while a size is still 0, which would give an infinite step.
            GLES20.glUniform2f(texelLocation, 1.0f / outputWidth, 1.0f / outputHeight);
        }
    }

    /** Queues a new value for the uniform at location; posterize reads it as a float level count. */
    public void updateInt(int value, int location) {
        // Kind 0 declares value as an int, so it goes through BlendUpdater and glUniform1i; the
        // other shader declares a float, clamped to at least 1 because 0 levels would divide by
        // zero in the shader.
        if (kind == 0) {
            apply(new BlendUpdater(this, value, location));
        } else {
            setFloat(Math.max(1, value), location);
        }
    }

    public void apply(Runnable change) {
        // Deferred through runOnDraw, so the GL calls are made when the filter draws, not on the
        // calling thread.
        runOnDraw(change);
    }
}
