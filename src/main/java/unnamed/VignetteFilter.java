/*
 * Darkens or tints pixels on the GPU by their distance from a centre point. The constructor builds
 * a fragment shader with four uniforms, and onInit looks up their locations in the linked program.
 * Each setter stores its value and sends it to its location. setupShaderData replays the stored
 * fields through the same setters, and the radius, smoothness, center, start and end methods route
 * to those setters.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLES20;

/**
 * Darkens the image towards its edges: from vignetteStart to vignetteEnd (distances from the
 * centre, in texture units) the colour fades to the vignette colour (black).
 */
public class VignetteFilter extends GpuFilter {
    public PointF vignetteCenter = new PointF(0.5f, 0.5f);
    public float[] vignetteColor = {0.0f, 0.0f, 0.0f};
    /**
     * Below this distance a pixel keeps its colour. With start 0.3 and end 0.75, a pixel 0.5 from
     * the centre gets smoothstep weight 0.417, so it moves about 42% toward the vignette colour.
     */
    public float vignetteStart = 0.3f;
    public float vignetteEnd = 0.75f;
    /**
     * These uniform locations stay 0 until onInit fills them from programHandle.
     */
    public int centerLocation;
    public int colorLocation;
    public int startLocation;
    public int endLocation;

    public VignetteFilter() {
        super(PASS_THROUGH_VERTEX_SHADER, colorShader("uniform lowp vec2 vignetteCenter;\n"
                        + "uniform lowp vec3 vignetteColor;\n"
                        + "uniform highp float vignetteStart;\n"
                        + "uniform highp float vignetteEnd;\n",
                "    lowp float d = distance(textureCoordinate, vec2(vignetteCenter.x, vignetteCenter.y));\n"
                        + "    lowp float percent = smoothstep(vignetteStart, vignetteEnd, d);\n"
                        + "    gl_FragColor = vec4(mix(c.rgb, vignetteColor, percent), c.a);\n"));
    }

    @Override
    public void onInit() {
        super.onInit();
        centerLocation = GLES20.glGetUniformLocation(programHandle, "vignetteCenter");
        colorLocation = GLES20.glGetUniformLocation(programHandle, "vignetteColor");
        startLocation = GLES20.glGetUniformLocation(programHandle, "vignetteStart");
        endLocation = GLES20.glGetUniformLocation(programHandle, "vignetteEnd");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        // Each stored field is passed to its setter again so the program receives the current
        // values.
        setVignetteCenter(vignetteCenter);
        runOnDraw(new UniformTask(this, colorLocation, vignetteColor, 4));
        setVignetteStart(vignetteStart);
        setVignetteEnd(vignetteEnd);
    }

    public void setVignetteCenter(PointF center) {
        this.vignetteCenter = center;
        runOnDraw(new UniformTask(this, centerLocation, new float[]{center.x, center.y}, 1));
    }

    public void setVignetteStart(float start) {
        this.vignetteStart = start;
        setFloat(start, startLocation);
    }

    public void setVignetteEnd(float end) {
        this.vignetteEnd = end;
        setFloat(end, endLocation);
    }

    /** The editor's vignette tool: radius and smoothness set the two fade distances. */
    public void setRadius(float radius) {
        // The radius is used unchanged as the start distance.
        setVignetteStart(radius);
    }

    public void setSmoothness(float smoothness) {
        // Smoothness is used unchanged as the end distance, not as a width added to the radius.
        setVignetteEnd(smoothness);
    }

    public void setCenter(PointF center) {
        setVignetteCenter(center);
    }

    public void setStart(float start) {
        setVignetteStart(start);
    }

    public void setEnd(float end) {
        setVignetteEnd(end);
    }
}
