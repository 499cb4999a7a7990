/*
 * Wraps one call that hands a stored exception to an audio renderer event dispatcher; run() makes
 * the call, and eventType picks which static dispatcher method receives it.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class AudioEventDispatchTask implements Runnable {
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final int eventType;
    public final Exception error;

    public AudioEventDispatchTask(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exc, int eventType) {
        this.eventType = eventType;
        this.dispatcher = eventDispatcher;
        this.error = exc;
    }

    @Override
    public final void run() {
        // Only 0 selects b; every other value, including unexpected ones, falls to h.
        switch (this.eventType) {
            case 0:
                AudioRendererEventListener.EventDispatcher.b(this.dispatcher, this.error);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.h(this.dispatcher, this.error);
                return;
        }
    }
}
