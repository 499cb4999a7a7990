/*
 * The shader adds the same brightness to red, green and blue and keeps alpha as it was read. A
 * channel at 0.5 with brightness 0.3 becomes 0.8, and sums above 1 are clamped when written.
 */
package unnamed;

import android.opengl.GLES20;

/** Adds brightness (-1 to 1, 0 leaves the image as it is) to every colour channel. */
public class BrightnessFilter extends GpuFilter {
    public float brightness;
    public int brightnessLocation;

    public BrightnessFilter() {
        this(0.0f);
    }

    public BrightnessFilter(float brightness) {
        super(PASS_THROUGH_VERTEX_SHADER, colorShader("uniform lowp float brightness;\n",
                "    gl_FragColor = vec4(c.rgb + vec3(brightness), c.a);\n"));
        this.brightness = brightness;
    }

    @Override
    public void onInit() {
        super.onInit();
        brightnessLocation = GLES20.glGetUniformLocation(programHandle, "brightness");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        // Pushes the value given to the constructor now that the uniform location exists.
        setBrightness(brightness);
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
        setFloat(brightness, brightnessLocation);
    }
}
