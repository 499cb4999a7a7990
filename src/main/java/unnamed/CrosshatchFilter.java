/*
 * Builds a GPU filter that takes each pixel's luminance, weighted 0.2125, 0.7154 and 0.0721. It
 * paints the pixel black where it falls on one of up to four diagonal line sets, and white
 * elsewhere. onInit finds both uniform locations, and setupShaderData pushes spacing and
 * lineWidth.
 */
package unnamed;

import android.opengl.GLES20;

/** Draws the image as black hatching lines on white: darker areas get more line directions. */
public class CrosshatchFilter extends GpuFilter {
    /** Distance between the lines, as a fraction of the image. */
    public float spacing = 0.03f;
    /**
     * Uses the same texture-coordinate units as spacing. With 0.003 against 0.03, about a tenth of
     * each period is black.
     */
    public float lineWidth = 0.003f;
    public int spacingLocation;
    public int lineWidthLocation;

    public CrosshatchFilter() {
        // Line sets are added as luminance falls. Below 1.0 come the p.x+p.y diagonals, and below
        // 0.75 the crossing p.x-p.y ones. Below 0.5 and 0.3 come both directions shifted by half a
        // spacing. A pixel of luminance 1.0 stays white.
        super(PASS_THROUGH_VERTEX_SHADER,
                "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform highp float crossHatchSpacing;\n"
                + "uniform highp float lineWidth;\n"
                + "void main() {\n"
                + "    highp float l = dot(texture2D(inputImageTexture, textureCoordinate).rgb, vec3(0.2125, 0.7154, 0.0721));\n"
                + "    highp vec2 p = textureCoordinate;\n"
                + "    lowp vec4 color = vec4(1.0);\n"
                + "    if (l < 1.00 && mod(p.x + p.y, crossHatchSpacing) <= lineWidth) color = vec4(0.0, 0.0, 0.0, 1.0);\n"
                + "    if (l < 0.75 && mod(p.x - p.y, crossHatchSpacing) <= lineWidth) color = vec4(0.0, 0.0, 0.0, 1.0);\n"
                + "    if (l < 0.50 && mod(p.x + p.y - crossHatchSpacing / 2.0, crossHatchSpacing) <= lineWidth) color = vec4(0.0, 0.0, 0.0, 1.0);\n"
                + "    if (l < 0.30 && mod(p.x - p.y - crossHatchSpacing / 2.0, crossHatchSpacing) <= lineWidth) color = vec4(0.0, 0.0, 0.0, 1.0);\n"
                + "    gl_FragColor = color;\n"
                + "}");
    }

    @Override
    public void onInit() {
        super.onInit();
        spacingLocation = GLES20.glGetUniformLocation(programHandle, "crossHatchSpacing");
        lineWidthLocation = GLES20.glGetUniformLocation(programHandle, "lineWidth");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        // Spacing has no setter here; the field is sent through update each time this runs.
        update(spacing, spacingLocation);
        setLineWidth(lineWidth);
    }

    /**
     * This stores the width and uploads it, so the next setupShaderData sends the same value.
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        setFloat(lineWidth, lineWidthLocation);
    }
}
