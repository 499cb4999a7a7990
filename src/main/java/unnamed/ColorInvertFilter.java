package unnamed;

/** Inverts the colours, keeping the alpha. */
public class ColorInvertFilter extends GpuFilter {

    public ColorInvertFilter() {
        super(PASS_THROUGH_VERTEX_SHADER, colorShader("",
                "    gl_FragColor = vec4(vec3(1.0) - c.rgb, c.a);\n"));
    }
}
