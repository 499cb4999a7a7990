package unnamed;

import java.io.File;

/**
 * Writes a loaded model (e.g. an InputStream) to a file; false when writing failed.
 */
public interface StreamWriter {
    boolean writeStreamToFile(Object model, File file, EncodeOptions options);
}
