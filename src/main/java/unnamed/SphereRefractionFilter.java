/*
 * Draws a glass sphere on the GPU: inside a circle round the image centre, the texture is sampled
 * along a view ray refracted by the sphere's surface normal, and outside it the output is
 * transparent black. The Java fields hold radius and refraction, and onInit finds their uniforms.
 * setupShaderData sends them again, and onOutputSizeChanged supplies the aspect ratio.
 */
package unnamed;

import android.opengl.GLES20;

/** Shows the image refracted through a glass sphere in the middle; outside the sphere is clear. */
public class SphereRefractionFilter extends GpuFilter {
    /**
     * Radius is measured in texture units along x, so 0.25 gives a sphere half the image width
     * across.
     */
    public float radius = 0.25f;
    public float refraction = 0.71f;
    public int radiusLocation;
    public int refractionLocation;
    public int aspectRatioLocation;

    public SphereRefractionFilter() {
        // p stretches y about 0.5 by aspectRatio so that the circle is round in pixels. inside is
        // 1 only while dist is at most radius, and the colour is multiplied by it, which zeroes
        // every channel outside.
        super(PASS_THROUGH_VERTEX_SHADER,
                "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform highp float radius;\n"
                + "uniform highp float aspectRatio;\n"
                + "uniform highp float refractiveIndex;\n"
                + "void main() {\n"
                + "    highp vec2 center = vec2(0.5, 0.5);\n"
                + "    highp vec2 p = vec2(textureCoordinate.x, textureCoordinate.y * aspectRatio + 0.5 - 0.5 * aspectRatio);\n"
                + "    highp float dist = distance(center, p);\n"
                + "    lowp float inside = step(dist, radius);\n"
                + "    dist = dist / radius;\n"
                + "    highp float depth = radius * sqrt(max(0.0, 1.0 - dist * dist));\n"
                + "    highp vec3 normal = normalize(vec3(p - center, depth));\n"
                + "    highp vec3 refracted = refract(vec3(0.0, 0.0, -1.0), normal, refractiveIndex);\n"
                + "    gl_FragColor = texture2D(inputImageTexture, (refracted.xy + 1.0) * 0.5) * inside;\n"
                + "}");
    }

    @Override
    public void onInit() {
        super.onInit();
        radiusLocation = GLES20.glGetUniformLocation(programHandle, "radius");
        refractionLocation = GLES20.glGetUniformLocation(programHandle, "refractiveIndex");
        aspectRatioLocation = GLES20.glGetUniformLocation(programHandle, "aspectRatio");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        setRadius(radius);
        setRefraction(refraction);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // The aspect ratio is height over width, for example 1920/1080 ≈ 1.78. A zero width is
        // skipped, which leaves the previous value in the uniform.
        if (width > 0) setFloat((float) height / width, aspectRatioLocation);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        setFloat(radius, radiusLocation);
    }

    public void setRefraction(float refraction) {
        this.refraction = refraction;
        setFloat(refraction, refractionLocation);
    }
}
