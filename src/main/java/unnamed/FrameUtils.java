/*
 * Posts a runnable to the calling thread's Choreographer for its next frame.
 */
package unnamed;

import android.view.Choreographer;

public abstract class FrameUtils {

    public static void postFrame(Runnable runnable) {
        Choreographer.getInstance().postFrameCallback(new FrameCallbackWrapper(runnable));
    }
}
