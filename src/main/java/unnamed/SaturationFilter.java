/*
 * Blends each pixel between its luminance grey and its own colour by a saturation factor in a GPU
 * pass. Both field pairs always hold the same number and uniform location. setSaturation updates
 * them and uploads the float, and setupShaderData uploads the stored value again so it reaches the
 * program after onInit has looked up the location.
 */
package unnamed;

import android.opengl.GLES20;

/** Saturation from 0 (grey) through 1 (unchanged) to 2 (doubled). */
public class SaturationFilter extends GpuFilter {
    public float saturation;
    public int saturationLocation;
    // The same value and uniform under the names the bitmap renderer uses.
    public float value;
    public int valueLocation;

    public SaturationFilter() {
        this(1.0f);
    }

    public SaturationFilter(float saturation) {
        // Worked example of the mix: a channel of 0.7 with luminance 0.5 at saturation 2 becomes
        // 0.5 + 2 × 0.2 = 0.9.
        super(PASS_THROUGH_VERTEX_SHADER, colorShader("uniform lowp float saturation;\n"
                        + "const mediump vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n",
                "    lowp float luminance = dot(c.rgb, luminanceWeighting);\n"
                        + "    gl_FragColor = vec4(mix(vec3(luminance), c.rgb, saturation), c.a);\n"));
        this.saturation = saturation;
        this.value = saturation;
    }

    @Override
    public void onInit() {
        super.onInit();
        saturationLocation = GLES20.glGetUniformLocation(programHandle, "saturation");
        valueLocation = saturationLocation;
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        setSaturation(saturation);
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
        this.value = saturation;
        setFloat(saturation, saturationLocation);
    }

    /** The vibrance tool's amount, used as the saturation. */
    public void setAmount(float amount) {
        setSaturation(amount);
    }

    public void release() {
        destroy();
    }
}
