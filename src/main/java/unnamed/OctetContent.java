package unnamed;

/**
 * The octets of encapsulated content (empty for detached content).
 */
public final class OctetContent {
    public final byte[] value;

    public OctetContent(byte[] value) {
        this.value = value;
    }
}
