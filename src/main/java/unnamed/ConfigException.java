package unnamed;

/**
 * A picker could not be started or its result could not be read (no camera app, no folder to
 * write the photo to, ...).
 */
public class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
