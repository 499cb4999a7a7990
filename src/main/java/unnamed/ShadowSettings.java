package unnamed;

import android.opengl.GLES20;

/**
 * Haze: lightens (positive) or darkens (negative) the image by a distance that changes down the
 * picture by a slope. The editor keeps the distance in lineWidth and the slope in spacing.
 */
public class ShadowSettings extends GpuFilter {
    public float lineWidth;
    public float spacing;
    public int lineWidthLocation;
    public int spacingLocation;

    public ShadowSettings() {
        this(0.2f, 0.0f);
    }

    public ShadowSettings(float distance, float slope) {
        super(PASS_THROUGH_VERTEX_SHADER, colorShader("uniform lowp float distance;\nuniform highp float slope;\n",
                "    highp float d = textureCoordinate.y * slope + distance;\n"
                + "    gl_FragColor = (c - d * vec4(1.0)) / (1.0 - d);\n"));
        this.lineWidth = distance;
        this.spacing = slope;
    }

    @Override
    public void onInit() {
        super.onInit();
        lineWidthLocation = GLES20.glGetUniformLocation(programHandle, "distance");
        spacingLocation = GLES20.glGetUniformLocation(programHandle, "slope");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        update(lineWidth, lineWidthLocation);
        update(spacing, spacingLocation);
    }
}
