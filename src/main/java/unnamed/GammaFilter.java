/*
 * Raises each colour channel to the power gamma in the fragment shader and keeps alpha: gamma 2
 * maps 0.5 to 0.25, which is darker, and gamma 0.5 maps it to about 0.71.
 */
package unnamed;

import android.opengl.GLES20;

/** Applies a gamma curve to the colours: 1 leaves the image as it is. */
public class GammaFilter extends GpuFilter {
    public float gamma = 1.0f;
    public int gammaLocation;

    public GammaFilter() {
        super(PASS_THROUGH_VERTEX_SHADER, colorShader("uniform highp float gamma;\n",
                "    gl_FragColor = vec4(pow(c.rgb, vec3(gamma)), c.a);\n"));
    }

    @Override
    public void onInit() {
        super.onInit();
        gammaLocation = GLES20.glGetUniformLocation(programHandle, "gamma");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        // Pushes the stored gamma again to the program that was just set up.
        setGamma(gamma);
    }

    public void setGamma(float gamma) {
        this.gamma = gamma;
        setFloat(gamma, gammaLocation);
    }
}
