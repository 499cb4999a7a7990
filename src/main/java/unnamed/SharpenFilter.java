/*
 * Sharpens or softens a GPU-filtered image by weighing each pixel against its left, right, top and
 * bottom neighbours. The value lives in two mirrored fields and one uniform. setSharpness and
 * setupShaderData push the value to the shader. onOutputSizeChanged supplies the one-pixel texel
 * steps that the neighbour lookups need.
 */
package unnamed;

import android.opengl.GLES20;

/** Sharpness from -4 (softer) through 0 (unchanged) to 4 (sharper), against the four neighbours. */
public class SharpenFilter extends GpuFilter {
    /**
     * The output works out to centre*(1+s) minus the neighbour sum times s/4. With s=2, a 0.6
     * centre and four 0.5 neighbours give 0.6*3 - 2.0*0.5 = 0.8, while an even area stays
     * unchanged.
     */
    public static final String SHARPEN_FRAGMENT_SHADER =
            "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform highp float texelWidth;\n"
            + "uniform highp float texelHeight;\n"
            + "uniform mediump float sharpness;\n"
            + "void main() {\n"
            + "    mediump vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    mediump vec3 l = texture2D(inputImageTexture, textureCoordinate - vec2(texelWidth, 0.0)).rgb;\n"
            + "    mediump vec3 r = texture2D(inputImageTexture, textureCoordinate + vec2(texelWidth, 0.0)).rgb;\n"
            + "    mediump vec3 t = texture2D(inputImageTexture, textureCoordinate - vec2(0.0, texelHeight)).rgb;\n"
            + "    mediump vec3 b = texture2D(inputImageTexture, textureCoordinate + vec2(0.0, texelHeight)).rgb;\n"
            + "    mediump float edge = sharpness / 4.0;\n"
            + "    gl_FragColor = vec4(c.rgb * (1.0 + 4.0 * edge) - (l + r + t + b) * edge, c.a);\n"
            + "}";

    public float sharpness;
    public int sharpnessLocation;
    // The same value and uniform under the names the bitmap renderer uses.
    public float value;
    public int valueLocation;
    public int texelWidthLocation;
    public int texelHeightLocation;

    public SharpenFilter() {
        this(0.0f);
    }

    public SharpenFilter(float sharpness) {
        super(PASS_THROUGH_VERTEX_SHADER, SHARPEN_FRAGMENT_SHADER);
        this.sharpness = sharpness;
        this.value = sharpness;
    }

    @Override
    public void onInit() {
        super.onInit();
        sharpnessLocation = GLES20.glGetUniformLocation(programHandle, "sharpness");
        // Both location fields point at the one sharpness uniform, so a write through either name
        // sets the same shader value.
        valueLocation = sharpnessLocation;
        texelWidthLocation = GLES20.glGetUniformLocation(programHandle, "texelWidth");
        texelHeightLocation = GLES20.glGetUniformLocation(programHandle, "texelHeight");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        // Re-sends the stored value so the uniform holds it each time the base class sets up
        // shader data.
        setSharpness(sharpness);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // One texel is 1/width of texture space, so a width of 1080 gives about 0.000926 and the
        // lookups land exactly one pixel away.
        setFloat(1.0f / width, texelWidthLocation);
        setFloat(1.0f / height, texelHeightLocation);
    }

    public void setSharpness(float sharpness) {
        // Keeps both fields in step with the uniform.
        this.sharpness = sharpness;
        this.value = sharpness;
        setFloat(sharpness, sharpnessLocation);
    }

    public void release() {
        destroy();
    }
}
