/*
 * Thrown when no source encoder exists for a data class; the message names that class.
 */
package unnamed;

public final class EncoderNotFoundException extends InvalidStateException {
    public EncoderNotFoundException(Class<?> dataClass) {
        super("Failed to find source encoder for data class: " + dataClass);
    }
}
