/*
 * Applies a colour-balance shift on the GPU. The fragment shader weights each pixel's shadow,
 * midtone and highlight shifts by its luma, adds them, and when preserveLuminosity is set moves
 * the result back to the original luma. The Java side keeps the three shift vectors and the flag
 * in fields, looks up their uniform locations in onInit and uploads all four in setupShaderData,
 * so onInit must run before setupShaderData or any setter.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * Shifts the red, green and blue balance separately in the shadows, midtones and highlights;
 * with preserveLuminosity the brightness of each pixel is kept.
 */
public class ColorBalanceFilter extends GpuFilter {
    /**
     * Three entries each, one per RGB channel, matching the shader's vec3 uniforms; all zero means
     * no shift.
     */
    public float[] shadows = {0.0f, 0.0f, 0.0f};
    public float[] midtones = {0.0f, 0.0f, 0.0f};
    public float[] highlights = {0.0f, 0.0f, 0.0f};
    public boolean preserveLuminosity = true;
    public int shadowsLocation;
    public int midtonesLocation;
    public int highlightsLocation;
    public int preserveLuminosityLocation;

    public ColorBalanceFilter() {
        // The luma weights split the tones. At l=0.5, s=clamp(1-2)=0 and h=clamp(2-3)=0, so m=1
        // and only midtones apply. At l=0.1, s=0.6 and m=0.4. At l=0.9, h=0.6 and m=0.4.
        super(PASS_THROUGH_VERTEX_SHADER, colorShader(
                "uniform lowp vec3 shadowsShift;\nuniform lowp vec3 midtonesShift;\n"
                + "uniform lowp vec3 highlightsShift;\nuniform int preserveLuminosity;\n",
                "    lowp float l = dot(c.rgb, vec3(0.299, 0.587, 0.114));\n"
                + "    lowp float s = clamp(1.0 - l * 4.0, 0.0, 1.0);\n"
                + "    lowp float h = clamp(l * 4.0 - 3.0, 0.0, 1.0);\n"
                + "    lowp float m = 1.0 - s - h;\n"
                + "    lowp vec3 rgb = clamp(c.rgb + shadowsShift * s + midtonesShift * m + highlightsShift * h, 0.0, 1.0);\n"
                + "    if (preserveLuminosity == 1) {\n"
                + "        rgb = clamp(rgb + vec3(l - dot(rgb, vec3(0.299, 0.587, 0.114))), 0.0, 1.0);\n"
                + "    }\n"
                + "    gl_FragColor = vec4(rgb, c.a);\n"));
    }

    @Override
    public void onInit() {
        super.onInit();
        shadowsLocation = GLES20.glGetUniformLocation(programHandle, "shadowsShift");
        midtonesLocation = GLES20.glGetUniformLocation(programHandle, "midtonesShift");
        highlightsLocation = GLES20.glGetUniformLocation(programHandle, "highlightsShift");
        preserveLuminosityLocation = GLES20.glGetUniformLocation(programHandle, "preserveLuminosity");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        // Pushes the stored values through the setters, so a freshly set up program gets the
        // current settings.
        setShadows(shadows);
        setMidtones(midtones);
        setHighlights(highlights);
        setPreserveLuminosity(preserveLuminosity);
    }

    /**
     * Keeps the array reference it is given and uploads it to the shader.
     */
    public void setShadows(float[] shadows) {
        this.shadows = shadows;
        setFloatArray(shadowsLocation, shadows);
    }

    public void setMidtones(float[] midtones) {
        this.midtones = midtones;
        setFloatArray(midtonesLocation, midtones);
    }

    public void setHighlights(float[] highlights) {
        this.highlights = highlights;
        setFloatArray(highlightsLocation, highlights);
    }

    public void setPreserveLuminosity(boolean preserveLuminosity) {
        this.preserveLuminosity = preserveLuminosity;
        // The shader declares the flag as an int, so true is sent as 1 and false as 0.
        setInt(preserveLuminosityLocation, preserveLuminosity ? 1 : 0);
    }
}
