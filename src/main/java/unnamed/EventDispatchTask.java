/*
 * Packs one of two video renderer events into a Runnable for later delivery to a
 * VideoRendererEventListener.EventDispatcher: dropped frames or a frame processing offset. The
 * constructor that is called fixes eventType, and run reads it to pick the dispatcher call.
 */
package unnamed;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class EventDispatchTask implements Runnable {
    public final int eventType;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int count;
    public final long timeUs;
    /**
     * Taking count before timeUs selects type 0, dropped frames.
     */
    public EventDispatchTask(VideoRendererEventListener.EventDispatcher dispatcher, int count, long timeUs) {
        eventType = 0;
        this.dispatcher = dispatcher;
        this.count = count;
        this.timeUs = timeUs;
    }

    /**
     * Taking timeUs before count selects type 1, the processing offset report.
     */
    public EventDispatchTask(VideoRendererEventListener.EventDispatcher dispatcher, long timeUs, int count) {
        eventType = 1;
        this.dispatcher = dispatcher;
        this.timeUs = timeUs;
        this.count = count;
    }

    @Override
    public void run() {
        switch(eventType) {
            case 0:
                dispatcher.droppedFrames(count, timeUs);
                break;
            // Every type other than 0 reports the frame processing offset.
            default:
                dispatcher.reportVideoFrameProcessingOffset(timeUs, count);
                break;
        }
    }
}
