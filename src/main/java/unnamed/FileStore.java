/*
 * Resolves an entry key to a file, and stores a file for a key through a callback.
 */
package unnamed;

import java.io.File;

public interface FileStore {

    File resolveFile(EntryKey key);

    void storeFile(EntryKey key, DownloadCallback2 callback);

}
