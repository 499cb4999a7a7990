/*
 * A Runnable that, when run, passes its stored event dispatcher and decoder counters to one of two
 * static EventDispatcher methods, chosen by the event type fixed at construction.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class AudioDispatchTask implements Runnable {

    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;


    public AudioDispatchTask(AudioRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int eventType) {
        this.eventType = eventType;

        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public final void run() {
        // Type 0 calls e; every other value, negative ones included, calls i.
        switch (this.eventType) {
            case 0:





                AudioRendererEventListener.EventDispatcher.e(this.dispatcher, this.counters);

                break;
            default:

                AudioRendererEventListener.EventDispatcher.i(this.dispatcher, this.counters);

        }
    }

    public final int eventType;
}
