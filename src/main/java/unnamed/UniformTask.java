package unnamed;

import android.opengl.GLES20;

/**
 * Sets a float-array uniform of a filter program on the GL thread. kind picks the uniform type:
 * 1 a vec2, 4 a vec3, 2 a 3x3 matrix, 3 a 4x4 matrix, anything else a float array.
 */
public final class UniformTask implements Runnable {
    public final GpuFilter filter;
    public final int location;
    public final float[] values;
    public final int kind;

    public UniformTask(GpuFilter filter, int location, float[] values, int kind) {
        this.filter = filter;
        this.location = location;
        this.values = values;
        this.kind = kind;
    }

    @Override
    public void run() {
        GLES20.glUseProgram(filter.programHandle);
        switch (kind) {
            case 1:
                GLES20.glUniform2fv(location, 1, values, 0);
                return;
            case 2:
                GLES20.glUniformMatrix3fv(location, 1, false, values, 0);
                return;
            case 3:
                GLES20.glUniformMatrix4fv(location, 1, false, values, 0);
                return;
            case 4:
                GLES20.glUniform3fv(location, 1, values, 0);
                return;
            default:
                GLES20.glUniform1fv(location, values.length, values, 0);
        }
    }
}
