/*
 * Builds a GPU colour filter whose fragment shader maps each channel c to (c - 0.5) * contrast +
 * 0.5 and keeps alpha. onInit finds the uniform, and setupShaderData sends the stored value again.
 */
package unnamed;

import android.opengl.GLES20;

/** Scales the colours away from mid grey: contrast 1 leaves the image as it is, 0 gives grey. */
public class ContrastFilter extends GpuFilter {
    public float contrast;
    public int contrastLocation;

    public ContrastFilter() {
        // The default 1.2 stretches colours a little: a channel of 0.8 becomes (0.8 - 0.5) * 1.2 +
        // 0.5 = 0.86.
        this(1.2f);
    }

    public ContrastFilter(float contrast) {
        super(PASS_THROUGH_VERTEX_SHADER, colorShader("uniform lowp float contrast;\n",
                "    gl_FragColor = vec4((c.rgb - vec3(0.5)) * contrast + vec3(0.5), c.a);\n"));
        this.contrast = contrast;
    }

    @Override
    public void onInit() {
        super.onInit();
        contrastLocation = GLES20.glGetUniformLocation(programHandle, "contrast");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        setContrast(contrast);
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
        setFloat(contrast, contrastLocation);
    }
}
