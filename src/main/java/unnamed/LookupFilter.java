package unnamed;

import android.opengl.GLES20;

/**
 * Colour lookup: mixes the image with its colour looked up in a 512x512 table of 8x8 tiles, by
 * intensity. No table is loaded by the editor, so the table sampler stays unbound and the
 * filter keeps the image's own colour when the table reads back empty or black.
 */
public class LookupFilter extends GpuFilter {
    public float intensity;
    public int intensityLocation;
    public int tableLocation;

    public LookupFilter() {
        this(1.0f);
    }

    public LookupFilter(float intensity) {
        super(PASS_THROUGH_VERTEX_SHADER, colorShader(
                "uniform lowp float intensity;\nuniform sampler2D lookupTable;\n",
                "    highp float blue = c.b * 63.0;\n"
                + "    highp vec2 q1 = vec2(floor(floor(blue) - floor(floor(blue) / 8.0) * 8.0), floor(floor(blue) / 8.0));\n"
                + "    highp vec2 q2 = vec2(floor(ceil(blue) - floor(ceil(blue) / 8.0) * 8.0), floor(ceil(blue) / 8.0));\n"
                + "    highp vec2 off = vec2(0.5 / 512.0 + (0.125 - 1.0 / 512.0) * c.r, 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * c.g);\n"
                + "    lowp vec4 t1 = texture2D(lookupTable, q1 * 0.125 + off);\n"
                + "    lowp vec4 t2 = texture2D(lookupTable, q2 * 0.125 + off);\n"
                + "    lowp vec4 looked = mix(t1, t2, fract(blue));\n"
                + "    if (looked.a == 0.0 || looked.rgb == vec3(0.0)) looked = c;\n"
                + "    gl_FragColor = mix(c, vec4(looked.rgb, c.a), intensity);\n"));
        this.intensity = intensity;
    }

    @Override
    public void onInit() {
        super.onInit();
        intensityLocation = GLES20.glGetUniformLocation(programHandle, "intensity");
        tableLocation = GLES20.glGetUniformLocation(programHandle, "lookupTable");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        update(intensity, intensityLocation);
        // Texture unit 1, which nothing binds a table to.
        setInt(tableLocation, 1);
    }
}
