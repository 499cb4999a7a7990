package unnamed;

import android.opengl.GLES20;

/** Queued on a BlendSettings filter: sets its int uniform on the GL thread before the next draw. */
public final class BlendUpdater implements Runnable {
    public final BlendSettings filter;
    public final int value;
    public final int location;

    public BlendUpdater(BlendSettings filter, int value, int location) {
        this.filter = filter;
        this.value = value;
        this.location = location;
    }

    @Override
    public final void run() {
        GLES20.glUseProgram(filter.programHandle);
        GLES20.glUniform1i(location, value);
    }
}
