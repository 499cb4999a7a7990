package unnamed;

import java.io.File;

/**
 * Gives the folder the disk cache lives in.
 */
public interface CacheDirProvider {
    File getCacheDirectory();
}
