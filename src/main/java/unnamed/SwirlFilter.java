/*
 * Builds a GPU fragment shader that rotates each pixel inside radius 0.5 of the texture centre by
 * an angle that falls off with the square of its distance from the centre. onInit looks up the
 * angle uniform, and setupShaderData pushes the stored angle again each time the shader data is
 * set.
 */
package unnamed;

import android.opengl.GLES20;

/** Twists the image around its centre by angle, strongest in the middle and fading to the radius. */
public class SwirlFilter extends GpuFilter {
    public float angle = 1.0f;
    public int angleLocation;

    public SwirlFilter() {
        // At dist 0.25, percent is 0.5, so theta = 0.25 * angle * 8 = 2 radians for the default
        // angle 1; pixels at the radius or beyond are sampled unmoved.
        super(PASS_THROUGH_VERTEX_SHADER,
                "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform highp float angle;\n"
                + "void main() {\n"
                + "    highp vec2 center = vec2(0.5, 0.5);\n"
                + "    highp float radius = 0.5;\n"
                + "    highp vec2 p = textureCoordinate - center;\n"
                + "    highp float dist = length(p);\n"
                + "    if (dist < radius) {\n"
                + "        highp float percent = (radius - dist) / radius;\n"
                + "        highp float theta = percent * percent * angle * 8.0;\n"
                + "        highp float s = sin(theta);\n"
                + "        highp float co = cos(theta);\n"
                + "        p = vec2(dot(p, vec2(co, -s)), dot(p, vec2(s, co)));\n"
                + "    }\n"
                + "    gl_FragColor = texture2D(inputImageTexture, p + center);\n"
                + "}");
    }

    @Override
    public void onInit() {
        super.onInit();
        angleLocation = GLES20.glGetUniformLocation(programHandle, "angle");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        setAngle(angle);
    }

    public void setAngle(float angle) {
        this.angle = angle;
        // Also stores angle, so setupShaderData can send it to the shader again later.
        setFloat(angle, angleLocation);
    }
}
