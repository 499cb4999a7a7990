/*
 * Shader filter that takes each pixel's luminance and blends from the first colour to the second
 * by it, keeping alpha. setupShaderData sends both colours from params to their uniforms.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * Maps the brightness of each pixel onto a gradient between two colours. params holds the dark
 * colour's RGB followed by the light colour's RGB.
 */
public class FalseColorFilter extends GpuFilter {
    public float[] params = {0.0f, 0.0f, 0.5f, 1.0f, 0.0f, 0.0f};
    public int firstColorLocation;
    public int secondColorLocation;

    public FalseColorFilter() {
        super(PASS_THROUGH_VERTEX_SHADER, colorShader(
                "uniform lowp vec3 firstColor;\nuniform lowp vec3 secondColor;\n",
                "    lowp float l = dot(c.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
                + "    gl_FragColor = vec4(mix(firstColor, secondColor, l), c.a);\n"));
    }

    @Override
    public void onInit() {
        super.onInit();
        firstColorLocation = GLES20.glGetUniformLocation(programHandle, "firstColor");
        secondColorLocation = GLES20.glGetUniformLocation(programHandle, "secondColor");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        setParams(params);
    }

    public void setParams(float[] params) {
        // The array is kept as given, and its first six entries are read, so a shorter array
        // throws.
        this.params = params;
        setFloatArray(firstColorLocation, new float[]{params[0], params[1], params[2]});
        setFloatArray(secondColorLocation, new float[]{params[3], params[4], params[5]});
    }
}
