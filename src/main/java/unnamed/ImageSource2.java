package unnamed;

import android.opengl.GLES20;

/**
 * The editor's one-value colour filters in one class; kind picks the effect: 0 gamma, 1 hue
 * (value in radians, set in degrees through setHue), 2 luminance threshold, 3 opacity,
 * 4 solarize, 5 vibrance.
 */
public class ImageSource2 extends GpuFilter {
    public final int kind;
    public float value;
    public int valueLocation;

    public ImageSource2(int kind) {
        this(defaultValue(kind), kind);
    }

    public ImageSource2(float value, int kind) {
        super(PASS_THROUGH_VERTEX_SHADER, colorShader("uniform highp float value;\n", body(kind)));
        this.kind = kind;
        this.value = value;
    }

    // The neutral setting of each kind, so a filter built without a value leaves the image as it is.
    private static float defaultValue(int kind) {
        switch (kind) {
            case 0:
            case 3:
                return 1.0f;
            case 2:
            case 4:
                return 0.5f;
            default:
                return 0.0f;
        }
    }

    private static String body(int kind) {
        switch (kind) {
            case 0:
                return "    gl_FragColor = vec4(pow(c.rgb, vec3(value)), c.a);\n";
            case 1:
                // Rotates the colour around the luma axis in YIQ space.
                return "    highp float y = dot(c, vec4(0.299, 0.587, 0.114, 0.0));\n"
                        + "    highp float i = dot(c, vec4(0.595716, -0.274453, -0.321263, 0.0));\n"
                        + "    highp float q = dot(c, vec4(0.211456, -0.522591, 0.31135, 0.0));\n"
                        + "    highp float hue = atan(q, i) - value;\n"
                        + "    highp float chroma = sqrt(i * i + q * q);\n"
                        + "    highp vec4 yiq = vec4(y, chroma * cos(hue), chroma * sin(hue), 0.0);\n"
                        + "    gl_FragColor = vec4(dot(yiq, vec4(1.0, 0.9563, 0.6210, 0.0)),\n"
                        + "        dot(yiq, vec4(1.0, -0.2721, -0.6474, 0.0)),\n"
                        + "        dot(yiq, vec4(1.0, -1.1070, 1.7046, 0.0)), c.a);\n";
            case 2:
                return "    highp float l = dot(c.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
                        + "    gl_FragColor = vec4(vec3(step(value, l)), c.a);\n";
            case 3:
                return "    gl_FragColor = vec4(c.rgb, c.a * value);\n";
            case 4:
                return "    highp float l = dot(c.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
                        + "    gl_FragColor = vec4(abs(vec3(step(l, value)) - c.rgb), c.a);\n";
            default:
                // Vibrance pulls the weaker channels towards the strongest one, more for dull colours.
                return "    lowp float average = (c.r + c.g + c.b) / 3.0;\n"
                        + "    lowp float strongest = max(c.r, max(c.g, c.b));\n"
                        + "    lowp float amount = (strongest - average) * (-value * 3.0);\n"
                        + "    gl_FragColor = vec4(mix(c.rgb, vec3(strongest), amount), c.a);\n";
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        valueLocation = GLES20.glGetUniformLocation(programHandle, "value");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        update(value, valueLocation);
    }

    /** Hue turn in degrees. */
    public void setHue(float degrees) {
        value = (float) Math.toRadians(degrees % 360.0f);
        update(value, valueLocation);
    }

    public void setLevel(float level) {
        value = level;
        update(value, valueLocation);
    }
}
