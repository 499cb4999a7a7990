/*
 * Applies white balance on the GPU. The shader converts each pixel to YIQ, shifts its Q component
 * by the tint and clamps it, then converts back. It then blends between that colour and an overlay
 * of it with a fixed warm colour, weighted by the temperature uniform. setTemperature and setTint
 * turn user values into those uniforms, warmth scales the temperature uniform, and setupShaderData
 * replays the stored values.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * White balance: temperature in Kelvin (5000 leaves the image as it is; lower is cooler, higher
 * warmer) and tint from -100 (green) to 100 (magenta).
 */
public class WhiteBalanceFilter extends GpuFilter {
    public static final String WHITE_BALANCE_FRAGMENT_SHADER =
            "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform lowp float temperature;\n"
            + "uniform lowp float tint;\n"
            + "const lowp vec3 warmFilter = vec3(0.93, 0.54, 0.0);\n"
            + "const mediump mat3 RGBtoYIQ = mat3(0.299, 0.596, 0.212, 0.587, -0.274, -0.523, 0.114, -0.322, 0.311);\n"
            + "const mediump mat3 YIQtoRGB = mat3(1.0, 1.0, 1.0, 0.956, -0.272, -1.105, 0.621, -0.647, 1.702);\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    mediump vec3 yiq = RGBtoYIQ * c.rgb;\n"
            + "    yiq.b = clamp(yiq.b + tint * 0.5226 * 0.1, -0.5226, 0.5226);\n"
            + "    lowp vec3 rgb = YIQtoRGB * yiq;\n"
            + "    lowp vec3 warm = vec3(\n"
            + "        (rgb.r < 0.5 ? (2.0 * rgb.r * warmFilter.r) : (1.0 - 2.0 * (1.0 - rgb.r) * (1.0 - warmFilter.r))),\n"
            + "        (rgb.g < 0.5 ? (2.0 * rgb.g * warmFilter.g) : (1.0 - 2.0 * (1.0 - rgb.g) * (1.0 - warmFilter.g))),\n"
            + "        (rgb.b < 0.5 ? (2.0 * rgb.b * warmFilter.b) : (1.0 - 2.0 * (1.0 - rgb.b) * (1.0 - warmFilter.b))));\n"
            + "    gl_FragColor = vec4(mix(rgb, warm, temperature), c.a);\n"
            + "}";

    public float temperature = 5000.0f;
    public float tint;
    // Strength of the temperature change, from 0 (none) to 256 (full).
    public float warmth = 256.0f;
    public int temperatureLocation;
    public int tintLocation;

    public WhiteBalanceFilter() {
        super(PASS_THROUGH_VERTEX_SHADER, WHITE_BALANCE_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        // These names must match the uniform declarations in WHITE_BALANCE_FRAGMENT_SHADER; a name
        // absent from the linked program yields location -1.
        temperatureLocation = GLES20.glGetUniformLocation(programHandle, "temperature");
        tintLocation = GLES20.glGetUniformLocation(programHandle, "tint");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        setTemperature(temperature);
        setTint(tint);
    }

    public void setTemperature(float kelvin) {
        this.temperature = kelvin;
        // The shader takes the strength of the warm mix; cooling is stronger per Kelvin.
        float mix = kelvin < 5000.0f ? 0.0004f * (kelvin - 5000.0f) : 0.00006f * (kelvin - 5000.0f);
        // Example: 4000 K gives 0.0004 × -1000 = -0.4, which pushes the mix away from the warm
        // overlay. 6000 K gives 0.06, and with warmth 128 the uniform is halved to 0.03. 5000 K
        // gives 0, leaving the YIQ round-trip colour.
        setFloat(mix * warmth / 256.0f, temperatureLocation);
    }

    public void setKelvin(float kelvin) {
        setTemperature(kelvin);
    }

    /** 0 leaves the colours as they are; 256 applies the full temperature change. */
    public void setWarmth(float warmth) {
        this.warmth = warmth;
        // Re-applies the stored temperature so the new scale reaches the uniform at once.
        setTemperature(temperature);
    }

    public void setTint(float tint) {
        this.tint = tint;
        // Tint 100 becomes 1.0, which the shader turns into a Q shift of 0.05226 before clamping
        // to ±0.5226.
        setFloat(tint / 100.0f, tintLocation);
    }

    public void release() {
        destroy();
    }
}
