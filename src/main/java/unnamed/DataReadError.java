package unnamed;

import java.io.IOException;

/**
 * Stored data could not be read back; handed to a DataRecoveryHandler.
 */
public class DataReadError extends IOException {
    public DataReadError(String message, Throwable cause) {
        super(message, cause);
    }
}
