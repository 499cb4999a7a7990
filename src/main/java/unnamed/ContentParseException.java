package unnamed;

/**
 * Signed content that could not be read: missing, malformed or not decodable.
 */
public class ContentParseException extends Exception {
    public ContentParseException(String message) {
        super(message);
    }

    public ContentParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
