/*
 * Keeps remote callbacks for a MultiInstanceInvalidationService. When a registered callback's
 * process dies, onCallbackDied drops that client's entry from a map held by the service.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

import java.util.HashMap;

public final class InvalidationCallbackList extends RemoteCallbackList
{
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService service)
    {
        this.service = service;
    }

    @Override
    public final void onCallbackDied(IInterface callbackInterface, Object cookie)
    {
        // The cookie given at registration must be an Integer. It is the key removed from the
        // HashMap read from service.b.
        InvalidationCallback callback = (InvalidationCallback)callbackInterface;
        Integer clientId = (Integer)cookie;
        HashMap callbackNames = this.service.b;
        clientId.intValue();
        callbackNames.remove(clientId);
    }
}
