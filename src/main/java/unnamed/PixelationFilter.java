/*
 * Pixelates an image on the GPU: the fragment shader snaps each texture coordinate down to the
 * corner of its block, so every pixel in a block samples the same texel, with alpha forced to 1.
 * onInit looks up the three uniform locations. onOutputSizeChanged supplies the size of one pixel
 * in texture units, and setupShaderData resends the stored block size.
 */
package unnamed;

import android.opengl.GLES20;

/** Pixelates the image into square blocks of the given size in pixels. */
public class PixelationFilter extends GpuFilter {
    /**
     * Block size in pixels; the default of 1 makes each block one pixel, so the image looks
     * unchanged.
     */
    public float pixel = 1.0f;
    public int widthFactorLocation;
    public int heightFactorLocation;
    public int pixelLocation;

    public PixelationFilter() {
        super(PASS_THROUGH_VERTEX_SHADER,
                "precision highp float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform float imageWidthFactor;\n"
                + "uniform float imageHeightFactor;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float pixel;\n"
                + "void main() {\n"
                + "    float dx = pixel * imageWidthFactor;\n"
                + "    float dy = pixel * imageHeightFactor;\n"
                + "    vec2 coord = vec2(dx * floor(textureCoordinate.x / dx), dy * floor(textureCoordinate.y / dy));\n"
                + "    gl_FragColor = vec4(texture2D(inputImageTexture, coord).rgb, 1.0);\n"
                + "}");
    }

    @Override
    public void onInit() {
        super.onInit();
        // These locations stay unset until onInit runs, so the setFloat calls below rely on it
        // having run first.
        widthFactorLocation = GLES20.glGetUniformLocation(programHandle, "imageWidthFactor");
        heightFactorLocation = GLES20.glGetUniformLocation(programHandle, "imageHeightFactor");
        pixelLocation = GLES20.glGetUniformLocation(programHandle, "pixel");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        setPixel(pixel);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // Converts pixels to texture units: for width 800 the factor is 1/800, so pixel 10 gives
        // dx = 0.0125, and x = 0.02 floors to 0.0125.
        setFloat(1.0f / width, widthFactorLocation);
        setFloat(1.0f / height, heightFactorLocation);
    }

    public void setPixel(float pixel) {
        // Kept in the field so that setupShaderData can send it again later.
        this.pixel = pixel;
        setFloat(pixel, pixelLocation);
    }
}
