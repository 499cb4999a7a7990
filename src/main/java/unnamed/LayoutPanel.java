/*
 * Turns the image sepia in a fragment shader and blends the result with the original colour by
 * intensity: 1 gives full sepia, 0 the original, and 0.5 an even mix. onInit finds the uniform
 * after the base class has built the program, and setupShaderData passes the current intensity
 * through update.
 */
package unnamed;

import android.opengl.GLES20;

/** Sepia tone: the sepia colour matrix result mixed with the original by intensity (0 to 1). */
public class LayoutPanel extends GpuFilter {
    public float intensity;
    public int intensityLocation;

    public LayoutPanel() {
        this(1.0f);
    }

    public LayoutPanel(float intensity) {
        // Multiplying the colour row vector by this column-major matrix makes red equal 0.3588r +
        // 0.7044g + 0.1368b, so white (1, 1, 1) becomes (1.2, 1.0, 0.8) and alpha stays unchanged.
        super(PASS_THROUGH_VERTEX_SHADER, colorShader("uniform lowp float intensity;\n",
                "    lowp vec4 sepia = c * mat4(0.3588, 0.7044, 0.1368, 0.0,\n"
                + "                               0.2990, 0.5870, 0.1140, 0.0,\n"
                + "                               0.2392, 0.4696, 0.0912, 0.0,\n"
                + "                               0.0, 0.0, 0.0, 1.0);\n"
                + "    gl_FragColor = intensity * sepia + (1.0 - intensity) * c;\n"));
        this.intensity = intensity;
    }

    @Override
    public void onInit() {
        super.onInit();
        intensityLocation = GLES20.glGetUniformLocation(programHandle, "intensity");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        update(intensity, intensityLocation);
    }
}
