/*
 * Shader filter that multiplies each pixel's RGB by 2 raised to exposure and keeps alpha. onInit
 * finds the uniform, and setupShaderData writes the stored exposure into it.
 */
package unnamed;

import android.opengl.GLES20;

/** Brightens or darkens by exposure stops: each stop doubles or halves the light. */
public class ExposureFilter extends GpuFilter {
    public float exposure = 0.0f;
    public int exposureLocation;

    public ExposureFilter() {
        // For example, exposure 1 gives rgb × 2, -1 gives rgb × 0.5, and the default 0 leaves the
        // colour as it is.
        super(PASS_THROUGH_VERTEX_SHADER, colorShader("uniform highp float exposure;\n",
                "    gl_FragColor = vec4(c.rgb * pow(2.0, exposure), c.a);\n"));
    }

    @Override
    public void onInit() {
        super.onInit();
        exposureLocation = GLES20.glGetUniformLocation(programHandle, "exposure");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        setExposure(exposure);
    }

    public void setExposure(float exposure) {
        this.exposure = exposure;
        setFloat(exposure, exposureLocation);
    }
}
