package unnamed;

import android.opengl.GLES20;

/**
 * Dissolve: blends the image by mix (0 to 1) into an empty, transparent layer, the second image
 * of this blend, so the picture fades out as mix grows.
 */
public class ImageDecoder extends GpuFilter {
    public float mix;
    public int mixLocation;

    public ImageDecoder() {
        this(0.5f);
    }

    public ImageDecoder(float mix) {
        super(PASS_THROUGH_VERTEX_SHADER, colorShader("uniform lowp float mixturePercent;\n",
                "    gl_FragColor = mix(c, vec4(0.0), mixturePercent);\n"));
        this.mix = mix;
    }

    @Override
    public void onInit() {
        super.onInit();
        mixLocation = GLES20.glGetUniformLocation(programHandle, "mixturePercent");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        update(mix, mixLocation);
    }
}
