package unnamed;

import android.opengl.GLES20;

/**
 * Swirl filter: twists the image around a centre point, most strongly at the centre and not at
 * all beyond the radius. The angle (the "level" of the editor's swirl effect) sets how far it
 * turns.
 */
public class PresenterHolder extends GpuFilter {
    public static final String SWIRL_FRAGMENT_SHADER =
            "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform highp vec2 center;\n"
            + "uniform highp float radius;\n"
            + "uniform highp float angle;\n"
            + "void main() {\n"
            + "    highp vec2 coordinate = textureCoordinate;\n"
            + "    highp float dist = distance(center, textureCoordinate);\n"
            + "    if (dist < radius) {\n"
            + "        coordinate -= center;\n"
            + "        highp float percent = (radius - dist) / radius;\n"
            + "        highp float theta = percent * percent * angle * 8.0;\n"
            + "        highp float s = sin(theta);\n"
            + "        highp float c = cos(theta);\n"
            + "        coordinate = vec2(dot(coordinate, vec2(c, -s)), dot(coordinate, vec2(s, c)));\n"
            + "        coordinate += center;\n"
            + "    }\n"
            + "    gl_FragColor = texture2D(inputImageTexture, coordinate);\n"
            + "}";

    public float angle = 1.0f;
    public float radius = 0.5f;
    public float centerX = 0.5f;
    public float centerY = 0.5f;
    public int angleLocation;
    public int radiusLocation;
    public int centerLocation;

    public PresenterHolder() {
        super(PASS_THROUGH_VERTEX_SHADER, SWIRL_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        angleLocation = GLES20.glGetUniformLocation(programHandle, "angle");
        radiusLocation = GLES20.glGetUniformLocation(programHandle, "radius");
        centerLocation = GLES20.glGetUniformLocation(programHandle, "center");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        setAngle(angle);
        setRadius(radius);
        setCenter(centerX, centerY);
    }

    public void setAngle(float angle) {
        this.angle = angle;
        setFloat(angle, angleLocation);
    }

    /**
     * The editor's swirl level is the angle.
     */
    public void setLevel(float level) {
        setAngle(level);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        setFloat(radius, radiusLocation);
    }

    /**
     * Centre of the swirl in texture coordinates (0 to 1).
     */
    public void setCenter(float x, float y) {
        this.centerX = x;
        this.centerY = y;
        runOnDraw(() -> {
            GLES20.glUseProgram(programHandle);
            GLES20.glUniform2f(centerLocation, x, y);
        });
    }
}
