package unnamed;

import android.view.Choreographer;

/**
 * Runs the given task on the next frame (FrameUtils.postFrame).
 */
public final class FrameCallbackWrapper implements Choreographer.FrameCallback {
    public final Runnable task;

    public FrameCallbackWrapper(Runnable task) {
        this.task = task;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        task.run();
    }
}
