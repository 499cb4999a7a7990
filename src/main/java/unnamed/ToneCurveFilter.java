/*
 * Builds the curve's lookup on the CPU and hands the upload to runOnDraw; the fragment shader then
 * reads each channel's new value from the texture at that channel's old value. onInit finds the
 * sampler uniform and creates the texture, and setupShaderData bakes the current points. Before
 * each draw, onDrawArraysBegin binds the texture to unit 3. onDestroy deletes the texture and
 * resets the handle to -1, which stops that binding.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.nio.ByteBuffer;

/**
 * Tone curve: each channel is remapped through a curve given by control points (x and y from 0 to
 * 1, in rising x), joined by straight lines. The curve is baked into a 256 x 1 lookup texture.
 */
public class ToneCurveFilter extends GpuFilter {
    public static final String TONE_CURVE_FRAGMENT_SHADER =
            "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D toneCurveTexture;\n"
            + "void main() {\n"
            + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp float r = texture2D(toneCurveTexture, vec2(c.r, 0.0)).r;\n"
            + "    lowp float g = texture2D(toneCurveTexture, vec2(c.g, 0.0)).g;\n"
            + "    lowp float b = texture2D(toneCurveTexture, vec2(c.b, 0.0)).b;\n"
            + "    gl_FragColor = vec4(r, g, b, c.a);\n"
            + "}";

    /**
     * The default pair gives a straight identity curve, so level 128 maps to 128/255 and rounds
     * back to 128.
     */
    public PointF[] controlPoints = {new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
    public int curveTextureLocation;
    /**
     * -1 marks "no texture"; onDrawArraysBegin skips binding while it holds.
     */
    public int[] curveTexture = {-1};

    public ToneCurveFilter() {
        super(PASS_THROUGH_VERTEX_SHADER, TONE_CURVE_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        curveTextureLocation = GLES20.glGetUniformLocation(programHandle, "toneCurveTexture");
        GLES20.glGenTextures(1, curveTexture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, curveTexture[0]);
        // Linear filtering blends neighbouring entries for inputs between two levels, and clamping
        // keeps 0 and 1 from wrapping to the opposite end.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        setRgbCompositeControlPoints(controlPoints);
    }

    /** Sets the curve used for all three channels. */
    public void setRgbCompositeControlPoints(PointF[] points) {
        this.controlPoints = points;
        // Four RGBA bytes per level, 1024 in all.
        final byte[] lookup = new byte[256 * 4];
        for (int i = 0; i < 256; i++) {
            // With points (0,0), (0.5,0.8) and (1,1), i = 64 gives x ≈ 0.251, a curve value ≈
            // 0.402 and a level of 102.
            int value = Math.round(curveAt(points, i / 255.0f) * 255.0f);
            // The clamp covers points whose y lies outside 0 to 1. Levels above 127 become
            // negative Java bytes but are read back as unsigned.
            byte level = (byte) Math.max(0, Math.min(255, value));
            lookup[i * 4] = level;
            lookup[i * 4 + 1] = level;
            lookup[i * 4 + 2] = level;
            lookup[i * 4 + 3] = (byte) 255;
        }
        // The lambda captures the finished lookup array and binds unit 3, the unit
        // onDrawArraysBegin uses.
        runOnDraw(() -> {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, curveTexture[0]);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 256, 1, 0, GLES20.GL_RGBA,
                    GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(lookup));
        });
    }

    /** The curve's value at x: straight lines between the points, flat beyond the ends. */
    public static float curveAt(PointF[] points, float x) {
        // Needs at least one point, sorted by rising x; an empty array throws here.
        if (x <= points[0].x) {
            return points[0].y;
        }
        for (int i = 1; i < points.length; i++) {
            PointF a = points[i - 1];
            PointF b = points[i];
            if (x <= b.x) {
                // Equal x values would divide by zero, so the upper point's y is taken. For a =
                // (0.5, 0.8), b = (1, 1) and x = 0.75, this gives 0.9.
                return b.x == a.x ? b.y : a.y + (b.y - a.y) * (x - a.x) / (b.x - a.x);
            }
        }
        return points[points.length - 1].y;
    }

    @Override
    public void onDrawArraysBegin() {
        if (curveTexture[0] != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, curveTexture[0]);
            // The sampler is given unit 3 to match GL_TEXTURE3.
            GLES20.glUniform1i(curveTextureLocation, 3);
        }
    }

    @Override
    public void onDestroy() {
        GLES20.glDeleteTextures(1, curveTexture, 0);
        curveTexture[0] = -1;
    }
}
