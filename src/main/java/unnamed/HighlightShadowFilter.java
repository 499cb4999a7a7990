/*
 * Takes luminance l = 0.3R + 0.59G + 0.11B, adds highlights·(1−l)² and subtracts highlights·l²,
 * each term clamped to 0..1. With highlights 0.5, a pixel of l 0.2 rises by 0.30 and one of l 0.8
 * falls by 0.30. A negative value clamps both terms to 0.
 */
package unnamed;

import android.opengl.GLES20;

/** Lightens the shadows and darkens the highlights; 0 leaves the image as it is. */
public class HighlightShadowFilter extends GpuFilter {
    public float highlights = 0.0f;
    public int highlightsLocation;

    public HighlightShadowFilter() {
        super(PASS_THROUGH_VERTEX_SHADER, colorShader("uniform highp float highlights;\n",
                "    lowp float l = dot(c.rgb, vec3(0.3, 0.59, 0.11));\n"
                + "    lowp float shadow = clamp(highlights * (1.0 - l) * (1.0 - l), 0.0, 1.0);\n"
                + "    lowp float light = clamp(highlights * l * l, 0.0, 1.0);\n"
                + "    gl_FragColor = vec4(clamp(c.rgb + vec3(shadow) - vec3(light), 0.0, 1.0), c.a);\n"));
    }

    @Override
    public void onInit() {
        super.onInit();
        highlightsLocation = GLES20.glGetUniformLocation(programHandle, "highlights");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        // Resends the stored value so a newly set-up program gets it.
        setHighlights(highlights);
    }

    public void setHighlights(float highlights) {
        this.highlights = highlights;
        setFloat(highlights, highlightsLocation);
    }
}
