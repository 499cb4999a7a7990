/*
 * Scales the red, green and blue of every pixel by three separate gains in a fragment shader and
 * leaves alpha as it is. The constructor stores the gains, onInit looks up the three uniform
 * locations after the base class has built the program, and setupShaderData passes the current
 * gains to those locations through update before a draw.
 */
package unnamed;

import android.opengl.GLES20;

/** Multiplies the red, green and blue channels by their own gains (1 leaves a channel as it is). */
public class LayerPanel extends GpuFilter {
    public float red;
    public float green;
    public float blue;
    public int redLocation;
    public int greenLocation;
    public int blueLocation;

    public LayerPanel() {
        this(1.0f, 1.0f, 1.0f);
    }

    public LayerPanel(float red, float green, float blue) {
        // For example, gains (1, 0.5, 0) turn a colour (0.8, 0.6, 0.4) into (0.8, 0.3, 0.0).
        super(PASS_THROUGH_VERTEX_SHADER, colorShader(
                "uniform highp float red;\nuniform highp float green;\nuniform highp float blue;\n",
                "    gl_FragColor = vec4(c.r * red, c.g * green, c.b * blue, c.a);\n"));
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void onInit() {
        super.onInit();
        redLocation = GLES20.glGetUniformLocation(programHandle, "red");
        greenLocation = GLES20.glGetUniformLocation(programHandle, "green");
        blueLocation = GLES20.glGetUniformLocation(programHandle, "blue");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        update(red, redLocation);
        update(green, greenLocation);
        update(blue, blueLocation);
    }
}
