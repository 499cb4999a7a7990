/*
 * Runs a GPU pass that turns the image into a black-and-white edge map. The fragment shader reads
 * the luminance of a pixel's eight neighbours through varyings, applies horizontal and vertical
 * Sobel kernels, and thresholds the gradient length. onInit looks up the uniform locations once
 * the base program is linked, and setupShaderData sends the stored threshold again.
 * onOutputSizeChanged hands the program a one-texel step.
 */
package unnamed;

import android.opengl.GLES20;

/** Edge detection: pixels whose Sobel edge strength passes the threshold turn white, the rest black. */
public class SobelThresholdFilter extends GpuFilter {
    /**
     * mag is 1 minus the gradient length, and step gives 1 where mag reaches threshold, so weak
     * edges come out white and strong ones black. With threshold 0.9, a pixel is white only while
     * its gradient length stays at or below 0.1.
     */
    public static final String SOBEL_THRESHOLD_FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "varying vec2 leftTextureCoordinate;\n"
            + "varying vec2 rightTextureCoordinate;\n"
            + "varying vec2 topTextureCoordinate;\n"
            + "varying vec2 topLeftTextureCoordinate;\n"
            + "varying vec2 topRightTextureCoordinate;\n"
            + "varying vec2 bottomTextureCoordinate;\n"
            + "varying vec2 bottomLeftTextureCoordinate;\n"
            + "varying vec2 bottomRightTextureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform lowp float threshold;\n"
            + "const highp vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
            + "float lum(vec2 p) { return dot(texture2D(inputImageTexture, p).rgb, W); }\n"
            + "void main() {\n"
            + "    float bl = lum(bottomLeftTextureCoordinate);\n"
            + "    float tr = lum(topRightTextureCoordinate);\n"
            + "    float tl = lum(topLeftTextureCoordinate);\n"
            + "    float br = lum(bottomRightTextureCoordinate);\n"
            + "    float l = lum(leftTextureCoordinate);\n"
            + "    float r = lum(rightTextureCoordinate);\n"
            + "    float b = lum(bottomTextureCoordinate);\n"
            + "    float t = lum(topTextureCoordinate);\n"
            + "    float h = -tl - 2.0 * t - tr + bl + 2.0 * b + br;\n"
            + "    float v = -bl - 2.0 * l - tl + br + 2.0 * r + tr;\n"
            + "    float mag = 1.0 - length(vec2(h, v));\n"
            + "    mag = step(threshold, mag);\n"
            + "    gl_FragColor = vec4(vec3(mag), 1.0);\n"
            + "}";

    /**
     * The threshold is kept on the Java side so that setupShaderData can send it again; it is 0.9
     * by default.
     */
    public float intensity = 0.9f;
    public int intensityLocation;
    public int texelWidthLocation;
    public int texelHeightLocation;

    public SobelThresholdFilter() {
        super(Gw.SAMPLING_VERTEX_SHADER, SOBEL_THRESHOLD_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        intensityLocation = GLES20.glGetUniformLocation(programHandle, "threshold");
        // The fragment shader declares neither texel uniform, so only the program's vertex stage
        // can read them.
        texelWidthLocation = GLES20.glGetUniformLocation(programHandle, "texelWidth");
        texelHeightLocation = GLES20.glGetUniformLocation(programHandle, "texelHeight");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        setThreshold(intensity);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // One texel in texture coordinates: an output 1080 wide gives a step of 1/1080, about
        // 0.000926.
        setFloat(1.0f / width, texelWidthLocation);
        setFloat(1.0f / height, texelHeightLocation);
    }

    public void setThreshold(float threshold) {
        this.intensity = threshold;
        setFloat(threshold, intensityLocation);
    }
}
