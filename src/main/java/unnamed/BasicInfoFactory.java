package unnamed;

import java.lang.reflect.Method;

/**
 * Source of message schemas for the preferences data store. Kind 0 (generated) serves message
 * classes that carry their own default instance; kind 1 is the empty fallback that serves none.
 */
public class BasicInfoFactory implements MessageInfoSource {
    public static final BasicInfoFactory generated = new BasicInfoFactory(0);
    public final int kind;

    public BasicInfoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class messageType) {
        if (kind != 0) {
            return false;
        }
        try {
            Method method = messageType.getDeclaredMethod("getDefaultInstance");
            return method != null;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    @Override
    public Object messageInfoFor(Class messageType) {
        if (!isSupported(messageType)) {
            throw new IllegalStateException("No message info for " + messageType.getName());
        }
        try {
            return messageType.getDeclaredMethod("getDefaultInstance").invoke(null);
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
        }
    }
}
