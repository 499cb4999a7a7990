/*
 * Dilates an image on the GPU: the fragment shader keeps the per-channel maximum over a square of
 * (2·radius+1)² samples around each pixel. The constructor clamps the radius, onInit finds the
 * uniform slots, setupShaderData sends the radius and onOutputSizeChanged sends the size of one
 * texel. The shader loops run a fixed −4 to 4 because GLSL ES 2.0 loops need constant bounds, and
 * the radius test skips the samples outside the square. With radius 2 that is 25 of the 81
 * iterations.
 */
package unnamed;

import android.opengl.GLES20;

/** Spreads the bright areas: each pixel takes the brightest value within radius texels. */
public class DilationFilter extends GpuFilter {
    public int radius;
    public int texelWidthLocation;
    public int texelHeightLocation;
    public int radiusLocation;

    public DilationFilter() {
        // Radius 1 compares a 3×3 block.
        this(1);
    }

    public DilationFilter(int radius) {
        super(PASS_THROUGH_VERTEX_SHADER,
                "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform highp float texelWidth;\n"
                + "uniform highp float texelHeight;\n"
                + "uniform int radius;\n"
                + "void main() {\n"
                + "    lowp vec4 result = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    for (int i = -4; i <= 4; i++) {\n"
                + "        for (int j = -4; j <= 4; j++) {\n"
                + "            if (i >= -radius && i <= radius && j >= -radius && j <= radius) {\n"
                + "                result = max(result, texture2D(inputImageTexture,\n"
                + "                    textureCoordinate + vec2(float(i) * texelWidth, float(j) * texelHeight)));\n"
                + "            }\n"
                + "        }\n"
                + "    }\n"
                + "    gl_FragColor = result;\n"
                + "}");
        // The shader looks at most 4 texels away.
        this.radius = Math.max(0, Math.min(4, radius));
    }

    @Override
    public void onInit() {
        super.onInit();
        // Looked up after the parent's init, in the program named by programHandle.
        texelWidthLocation = GLES20.glGetUniformLocation(programHandle, "texelWidth");
        texelHeightLocation = GLES20.glGetUniformLocation(programHandle, "texelHeight");
        radiusLocation = GLES20.glGetUniformLocation(programHandle, "radius");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        setInt(radiusLocation, radius);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // One texel in texture coordinates; a width of 1080 gives about 0.000926.
        setFloat(1.0f / width, texelWidthLocation);
        setFloat(1.0f / height, texelHeightLocation);
    }
}
