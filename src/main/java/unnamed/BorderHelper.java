/*
 * The fragment shader is built once in the constructor from kind, so kind cannot change for the
 * filter's life. onInit then looks up the two uniforms, and setupShaderData re-sends the stored
 * strength. Each draw sets the texel step from the current output size. Luminance is a weighted
 * sum of red, green and blue.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * Edge filters on the 3x3 Sobel gradient of the luminance; kind 1 shows the edges as white on
 * black scaled by the edge strength, kind 2 keeps only edges above a fixed threshold.
 */
public class BorderHelper extends GpuFilter {
    public final int kind;
    public float edgeStrength = 1.0f;
    public int edgeStrengthLocation;
    public int texelLocation;

    public BorderHelper(int kind) {
        // The eight neighbours are sampled one output pixel apart, and h and v are the row and
        // column Sobel sums; any kind other than 2 keeps the scaled magnitude. For example, black
        // above and white below gives h = 1 + 2 + 1 = 4 and v = 0, so mag is 4 at strength 1,
        // written as 1, and step(0.9, 4) is also 1.
        super(PASS_THROUGH_VERTEX_SHADER,
                "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform highp float edgeStrength;\n"
                + "uniform highp vec2 texel;\n"
                + "highp float lum(highp vec2 offset) {\n"
                + "    return dot(texture2D(inputImageTexture, textureCoordinate + offset * texel).rgb, vec3(0.2125, 0.7154, 0.0721));\n"
                + "}\n"
                + "void main() {\n"
                + "    highp float tl = lum(vec2(-1.0, -1.0));\n"
                + "    highp float t = lum(vec2(0.0, -1.0));\n"
                + "    highp float tr = lum(vec2(1.0, -1.0));\n"
                + "    highp float l = lum(vec2(-1.0, 0.0));\n"
                + "    highp float r = lum(vec2(1.0, 0.0));\n"
                + "    highp float bl = lum(vec2(-1.0, 1.0));\n"
                + "    highp float b = lum(vec2(0.0, 1.0));\n"
                + "    highp float br = lum(vec2(1.0, 1.0));\n"
                + "    highp float h = -tl - 2.0 * t - tr + bl + 2.0 * b + br;\n"
                + "    highp float v = -bl - 2.0 * l - tl + br + 2.0 * r + tr;\n"
                + "    highp float mag = length(vec2(h, v)) * edgeStrength;\n"
                + (kind == 2 ? "    mag = step(0.9, mag);\n" : "")
                + "    gl_FragColor = vec4(vec3(mag), 1.0);\n"
                + "}");
        this.kind = kind;
    }

    @Override
    public void onInit() {
        super.onInit();
        edgeStrengthLocation = GLES20.glGetUniformLocation(programHandle, "edgeStrength");
        texelLocation = GLES20.glGetUniformLocation(programHandle, "texel");
    }

    @Override
    public void setupShaderData() {
        super.setupShaderData();
        // Sends the stored strength once the program exists, so a value set before then still
        // reaches the shader.
        setEdgeStrength(edgeStrength);
    }

    @Override
    public void onDrawArraysBegin() {
        // Skipped while the output size is unknown, since 1/0 would give an infinite step; the
        // texel uniform is then left as it was.
        if (outputWidth > 0 && outputHeight > 0) {
            GLES20.glUniform2f(texelLocation, 1.0f / outputWidth, 1.0f / outputHeight);
        }
    }

    public void setEdgeStrength(float edgeStrength) {
        this.edgeStrength = edgeStrength;
        setFloat(edgeStrength, edgeStrengthLocation);
    }
}
