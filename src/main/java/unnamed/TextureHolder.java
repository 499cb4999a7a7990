package unnamed;

import android.opengl.GLES20;

/**
 * Filter with a second input image (e.g. a blend or overlay bitmap) in texture unit 3, read by
 * the fragment shader as inputImageTexture2. The texture is uploaded once on the GL thread;
 * textureId stays -1 until then.
 */
public class TextureHolder extends GpuFilter {
    public int textureId = -1;
    public int secondTextureLocation;

    public TextureHolder(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        secondTextureLocation = GLES20.glGetUniformLocation(programHandle, "inputImageTexture2");
    }

    @Override
    public void onDrawArraysBegin() {
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(secondTextureLocation, 3);
        }
    }
}
