package unnamed;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Opens a file as the stream type a file loader hands on (an InputStream or a
 * ParcelFileDescriptor).
 */
public interface FileOpener {
    Class getStreamClass();

    Object openStream(File file) throws FileNotFoundException;
}
