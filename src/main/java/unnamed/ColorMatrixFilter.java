package unnamed;

import android.opengl.GLES20;

/**
 * Tints the image: values holds the tint's RGB and its strength; count is the uniform location
 * of the mix with the original image (1 gives the full tint).
 */
public class ColorMatrixFilter extends GpuFilter {
    public float[] values = {0.6f, 0.45f, 0.3f, 1.0f};
    public float intensity = 1.0f;
    public int valuesLocation;
    public int count;

    public ColorMatrixFilter() {
        super(PASS_THROUGH_VERTEX_SHADER, colorShader(
                "uniform lowp vec4 tint;\nuniform lowp float intensity;\n",
                "    lowp float l = dot(c.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
                + "    lowp vec3 toned = l * tint.rgb * (1.0 + tint.a);\n"
                + "    gl_FragColor = vec4(mix(c.rgb, clamp(toned, 0.0, 1.0), intensity), c.a);\n"));
    }

    @Override
    public void onInit() {
        super.onInit();
        valuesLocation = GLES20.glGetUniformLocation(programHandle, "tint");
        count = GLES20.glGetUniformLocation(programHandle, "intensity");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        setValues(values);
        update(intensity, count);
    }

    public void setValues(float[] values) {
        this.values = values;
        setFloatArray(valuesLocation, values);
    }
}
