/*
 * Runs a 3x3 convolution on the GPU. The vertex shader works out the eight neighbour coordinates
 * one texel away from each vertex's coordinate. The fragment shader weights the nine samples by
 * convolutionMatrix and keeps the centre's alpha. onInit looks up the three uniform locations,
 * setupShaderData queues the kernel upload and sends the texel step once an output size is known,
 * and onOutputSizeChanged resends the step. kernel is read when setupShaderData runs, so it must
 * hold the wanted weights by then.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * 3x3 convolution filter: each output pixel is the sum of its 3x3 neighbourhood weighted by
 * kernel (row by row). The texel step follows the output size.
 */
public abstract class Gw extends GpuFilter {
    /**
     * Neighbour coordinates are computed per vertex and interpolated, which gives the same offsets
     * at every fragment, so the fragment shader needs no offset arithmetic; top uses c - dy and
     * bottom uses c + dy.
     */
    public static final String SAMPLING_VERTEX_SHADER =
            "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "uniform highp float texelWidth;\n"
            + "uniform highp float texelHeight;\n"
            + "varying vec2 textureCoordinate;\n"
            + "varying vec2 leftTextureCoordinate;\n"
            + "varying vec2 rightTextureCoordinate;\n"
            + "varying vec2 topTextureCoordinate;\n"
            + "varying vec2 topLeftTextureCoordinate;\n"
            + "varying vec2 topRightTextureCoordinate;\n"
            + "varying vec2 bottomTextureCoordinate;\n"
            + "varying vec2 bottomLeftTextureCoordinate;\n"
            + "varying vec2 bottomRightTextureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    vec2 dx = vec2(texelWidth, 0.0);\n"
            + "    vec2 dy = vec2(0.0, texelHeight);\n"
            + "    vec2 c = inputTextureCoordinate.xy;\n"
            + "    textureCoordinate = c;\n"
            + "    leftTextureCoordinate = c - dx;\n"
            + "    rightTextureCoordinate = c + dx;\n"
            + "    topTextureCoordinate = c - dy;\n"
            + "    topLeftTextureCoordinate = c - dx - dy;\n"
            + "    topRightTextureCoordinate = c + dx - dy;\n"
            + "    bottomTextureCoordinate = c + dy;\n"
            + "    bottomLeftTextureCoordinate = c - dx + dy;\n"
            + "    bottomRightTextureCoordinate = c + dx + dy;\n"
            + "}";
    /**
     * GLSL indexes a mat3 column first, and the upload passes transpose false, so
     * convolutionMatrix[0][0..2] are kernel[0..2]. That makes kernel[0], kernel[1] and kernel[2]
     * weight top-left, top and top-right, kernel[4] the centre and kernel[8] bottom-right. The sum
     * is not clamped in the shader.
     */
    public static final String CONVOLUTION_FRAGMENT_SHADER =
            "precision highp float;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform mediump mat3 convolutionMatrix;\n"
            + "varying vec2 textureCoordinate;\n"
            + "varying vec2 leftTextureCoordinate;\n"
            + "varying vec2 rightTextureCoordinate;\n"
            + "varying vec2 topTextureCoordinate;\n"
            + "varying vec2 topLeftTextureCoordinate;\n"
            + "varying vec2 topRightTextureCoordinate;\n"
            + "varying vec2 bottomTextureCoordinate;\n"
            + "varying vec2 bottomLeftTextureCoordinate;\n"
            + "varying vec2 bottomRightTextureCoordinate;\n"
            + "void main() {\n"
            + "    vec4 centre = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 sum = texture2D(inputImageTexture, topLeftTextureCoordinate).rgb * convolutionMatrix[0][0]\n"
            + "        + texture2D(inputImageTexture, topTextureCoordinate).rgb * convolutionMatrix[0][1]\n"
            + "        + texture2D(inputImageTexture, topRightTextureCoordinate).rgb * convolutionMatrix[0][2]\n"
            + "        + texture2D(inputImageTexture, leftTextureCoordinate).rgb * convolutionMatrix[1][0]\n"
            + "        + centre.rgb * convolutionMatrix[1][1]\n"
            + "        + texture2D(inputImageTexture, rightTextureCoordinate).rgb * convolutionMatrix[1][2]\n"
            + "        + texture2D(inputImageTexture, bottomLeftTextureCoordinate).rgb * convolutionMatrix[2][0]\n"
            + "        + texture2D(inputImageTexture, bottomTextureCoordinate).rgb * convolutionMatrix[2][1]\n"
            + "        + texture2D(inputImageTexture, bottomRightTextureCoordinate).rgb * convolutionMatrix[2][2];\n"
            + "    gl_FragColor = vec4(sum, centre.a);\n"
            + "}";

    /** The 3x3 weights, row by row; the identity kernel leaves the image as it is. */
    public float[] kernel = {0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f};
    /**
     * Filled by onInit; a name the linked program lacks gives -1, and GL uniform uploads to -1 are
     * ignored.
     */
    public int kernelLocation;
    public int texelWidthLocation;
    public int texelHeightLocation;

    public Gw() {
        super(SAMPLING_VERTEX_SHADER, CONVOLUTION_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        kernelLocation = GLES20.glGetUniformLocation(programHandle, "convolutionMatrix");
        texelWidthLocation = GLES20.glGetUniformLocation(programHandle, "texelWidth");
        texelHeightLocation = GLES20.glGetUniformLocation(programHandle, "texelHeight");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        // The array reference is captured now, so assigning a new array to kernel later does not
        // change this queued upload; element edits made before the upload runs are included.
        final int location = kernelLocation;
        final float[] values = kernel;
        runOnDraw(() -> GLES20.glUniformMatrix3fv(location, 1, false, values, 0));
        // While no output size is known outputWidth is 0, and 1.0f / 0 would give Infinity, so the
        // step waits for onOutputSizeChanged.
        if (outputWidth != 0) updateTexelSize();
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        updateTexelSize();
    }

    /**
     * One texel step is one output pixel: an 800x600 output gives 0.00125 by about 0.001667. The
     * step comes from the outputWidth and outputHeight fields, not from the arguments of
     * onOutputSizeChanged.
     */
    private void updateTexelSize() {
        final float texelWidth = 1.0f / outputWidth;
        final float texelHeight = 1.0f / outputHeight;
        setFloat(texelWidth, texelWidthLocation);
        setFloat(texelHeight, texelHeightLocation);
    }
}
