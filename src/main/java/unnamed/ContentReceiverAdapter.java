/*
 * Bridges the platform OnReceiveContentListener to a ContentReceiver by wrapping the incoming
 * ContentInfo in a ContentPayload and mapping the receiver's answer back.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

import java.util.Objects;

public final class ContentReceiverAdapter implements OnReceiveContentListener {
    public final ContentReceiver owner;

    public ContentReceiverAdapter(ContentReceiver owner) {
        this.owner = owner;
    }

    public final ContentInfo onReceiveContent(View view, ContentInfo info) {
        ContentPayload payload = new ContentPayload(new TypedValueWrapper(info));
        ContentPayload received = this.owner.onReceiveContent(payload);
        ContentInfo result;
        // Null means all content was consumed. The same payload object means none was consumed, so
        // the original info is returned unchanged. Any other payload is converted back.
        if (received == null) {
            result = null;
        } else if (received == payload) {
            result = info;
        } else {
            ContentInfo converted = received.wrapper.toContentInfo();
            Objects.requireNonNull(converted);
            result = converted;
        }

        return result;
    }
}
