package unnamed;

/**
 * Supplies the schema of protobuf message types.
 */
public interface MessageInfoSource {
    boolean isSupported(Class messageType);

    Object messageInfoFor(Class messageType);
}
