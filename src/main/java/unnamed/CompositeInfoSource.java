package unnamed;

/**
 * Asks each schema source in turn; the first that supports a message type serves it.
 */
public class CompositeInfoSource implements MessageInfoSource {
    public MessageInfoSource[] factories;

    public boolean isSupported(Class messageType) {
        for (MessageInfoSource factory : factories) {
            if (factory instanceof BasicInfoFactory && ((BasicInfoFactory) factory).isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }

    public Object messageInfoFor(Class messageType) {
        for (MessageInfoSource factory : factories) {
            if (factory instanceof BasicInfoFactory && ((BasicInfoFactory) factory).isSupported(messageType)) {
                return ((BasicInfoFactory) factory).messageInfoFor(messageType);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
    }
}
