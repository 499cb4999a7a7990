/*
 * Deferred "decoder initialized" notice for ExoPlayer renderers. When run, it forwards the
 * renderer name, start timestamp and init duration to an audio event dispatcher when eventType is
 * 0, and to a video event dispatcher otherwise. The dispatcher is stored as Object and cast only
 * in run, so pairing a type code with the wrong dispatcher fails there with ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class DecoderEventTask implements Runnable {
    /**
     * 0 means audio; every other value is treated as video.
     */
    public final int eventType;
    public final Object dispatcher;
    public final long initDuration;
    public final long initTimestamp;
    public final String rendererName;

    public DecoderEventTask(Object dispatcher, String rendererName, long initTimestamp, long initDuration, int eventType) {
        this.eventType = eventType;
        this.dispatcher = dispatcher;
        this.rendererName = rendererName;
        this.initTimestamp = initTimestamp;
        this.initDuration = initDuration;
    }

    @Override
    public final void run() {
        switch (this.eventType) {
            case 0:
                ((AudioRendererEventListener.EventDispatcher) this.dispatcher).decoderInitialized(this.rendererName, this.initTimestamp, this.initDuration);
                return;
            default:
                ((VideoRendererEventListener.EventDispatcher) this.dispatcher).decoderInitialized(this.rendererName, this.initTimestamp, this.initDuration);
                return;
        }
    }
}
