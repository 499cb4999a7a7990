package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * A handler that ignores every message it receives.
 */
public final class NoOpHandler extends Handler {
    /**
     * Empty on purpose: messages posted here are dropped.
     */
    @Override
    public final void handleMessage(Message m) {}
}
