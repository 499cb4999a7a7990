/*
 * Packages one event delivery as a Runnable, with kind choosing how owner and payload are read.
 * Kind 0 passes eventId and payload to the EventReceiver held by an AnalyticsTracker owner. Kind
 * 1, which the second constructor sets, hands a DRM EventDispatcher, its listener and eventId to
 * the static d method. Any other kind calls ListenerSet.a with a listener set, eventId and event.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

public final class EventDispatchRunnable implements Runnable {
  public final Object owner;
  public final int eventId;
  public final Object payload;
  /**
   * Must match the runtime types of owner and payload; otherwise the casts in run throw
   * ClassCastException.
   */
  public final int kind;

  public EventDispatchRunnable(Object owner, int eventId, Object payload, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.eventId = eventId;
    this.payload = payload;
  }

  public EventDispatchRunnable(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener drmSessionEventListener, int eventId) {
    this.kind = 1;
    this.owner = dispatcher;
    this.payload = drmSessionEventListener;
    this.eventId = eventId;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        EventReceiver receiver = (EventReceiver) ((AnalyticsTracker) owner).receiver;
        receiver.onEvent(eventId, payload);
      } break;
      case 1: {
        DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) owner;
        DrmSessionEventListener drmSessionEventListener = (DrmSessionEventListener) payload;
        DrmSessionEventListener.EventDispatcher.d(dispatcher, drmSessionEventListener,eventId);
      } break;
      default: {
        ListenerSet.Event event;
        CopyOnWriteArraySet listeners;
        // This local copy shadows the field of the same name.
        int eventId;
        eventId = this.eventId;
        event = (ListenerSet.Event) this.payload;
        listeners = (CopyOnWriteArraySet) owner;
        ListenerSet.a(listeners, eventId, event);
      }
    }
  }
}
