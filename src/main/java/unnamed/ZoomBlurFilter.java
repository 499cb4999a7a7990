/*
 * Blurs each pixel on the GPU by averaging nine samples along the line through it and the image
 * centre (0.5, 0.5). blurSize sets the spacing of the samples and is sent to the shader by
 * setBlurSize, which setupShaderData calls again with the stored value.
 */
package unnamed;

import android.opengl.GLES20;

/** Blurs outwards from the centre, as if zooming while taking the picture. */
public class ZoomBlurFilter extends GpuFilter {
    public float blurSize = 1.0f;
    public int blurSizeLocation;

    public ZoomBlurFilter() {
        // The weights 0.18 + 2 × (0.15 + 0.12 + 0.09 + 0.05) sum to 1.0, so overall brightness is
        // kept. For a pixel at (0.9, 0.5) with blurSize 1, the step is (-0.004, 0), so samples
        // reach 0.016 either side. At the centre the step is zero and the pixel is unchanged, as
        // every pixel is at blurSize 0.
        super(PASS_THROUGH_VERTEX_SHADER,
                "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform highp float blurSize;\n"
                + "void main() {\n"
                + "    highp vec2 step = (vec2(0.5, 0.5) - textureCoordinate) * blurSize / 100.0;\n"
                + "    lowp vec4 sum = texture2D(inputImageTexture, textureCoordinate) * 0.18;\n"
                + "    sum += texture2D(inputImageTexture, textureCoordinate + step) * 0.15;\n"
                + "    sum += texture2D(inputImageTexture, textureCoordinate + 2.0 * step) * 0.12;\n"
                + "    sum += texture2D(inputImageTexture, textureCoordinate + 3.0 * step) * 0.09;\n"
                + "    sum += texture2D(inputImageTexture, textureCoordinate + 4.0 * step) * 0.05;\n"
                + "    sum += texture2D(inputImageTexture, textureCoordinate - step) * 0.15;\n"
                + "    sum += texture2D(inputImageTexture, textureCoordinate - 2.0 * step) * 0.12;\n"
                + "    sum += texture2D(inputImageTexture, textureCoordinate - 3.0 * step) * 0.09;\n"
                + "    sum += texture2D(inputImageTexture, textureCoordinate - 4.0 * step) * 0.05;\n"
                + "    gl_FragColor = sum;\n"
                + "}");
    }

    @Override
    public void onInit() {
        super.onInit();
        blurSizeLocation = GLES20.glGetUniformLocation(programHandle, "blurSize");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        setBlurSize(blurSize);
    }

    public void setBlurSize(float blurSize) {
        this.blurSize = blurSize;
        setFloat(blurSize, blurSizeLocation);
    }
}
