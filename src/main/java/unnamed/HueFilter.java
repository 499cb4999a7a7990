/*
 * Rotates each colour about the grey axis (1,1,1)/√3, with 0.57735 being 1/√3, by Rodrigues'
 * rotation formula, so greys stay the same, and clamps to 0..1. hue 0 leaves colours alone; 120
 * turns red (1,0,0) into green (0,1,0).
 */
package unnamed;

import android.opengl.GLES20;

/** Rotates the hue of every pixel by hue degrees. */
public class HueFilter extends GpuFilter {
    public float hue = 90.0f;
    public int hueLocation;

    public HueFilter() {
        super(PASS_THROUGH_VERTEX_SHADER, colorShader("uniform highp float hue;\n",
                "    highp float a = radians(hue);\n"
                + "    highp vec3 k = vec3(0.57735);\n"
                + "    highp float ca = cos(a);\n"
                + "    highp vec3 rgb = c.rgb * ca + cross(k, c.rgb) * sin(a) + k * dot(k, c.rgb) * (1.0 - ca);\n"
                + "    gl_FragColor = vec4(clamp(rgb, 0.0, 1.0), c.a);\n"));
    }

    @Override
    public void onInit() {
        super.onInit();
        hueLocation = GLES20.glGetUniformLocation(programHandle, "hue");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        // Resends the stored angle so a newly set-up program gets it.
        setHue(hue);
    }

    public void setHue(float hue) {
        this.hue = hue;
        setFloat(hue, hueLocation);
    }
}
