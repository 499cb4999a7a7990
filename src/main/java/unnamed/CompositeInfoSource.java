/*
 * Spreads a message-type query over the factories array; isSupported and messageInfoFor scan in
 * the same order, so both agree on which source wins.
 */
package unnamed;

/**
 * Asks each schema source in turn; the first that supports a message type serves it.
 */
public class CompositeInfoSource implements MessageInfoSource {
    /**
     * Must be set before either method runs; a null array throws on the first scan, and an empty
     * one supports nothing.
     */
    public MessageInfoSource[] factories;

    @Override
    public boolean isSupported(Class messageType) {
        for (MessageInfoSource factory : factories) {
            if (factory.isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object messageInfoFor(Class messageType) {
        for (MessageInfoSource factory : factories) {
            if (factory.isSupported(messageType)) {
                return factory.messageInfoFor(messageType);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
    }
}
