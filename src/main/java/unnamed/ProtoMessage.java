package unnamed;

/**
 * Base of the protocol-buffer messages; a MessageSchema knows how to write each kind.
 */
public abstract class ProtoMessage {
}
