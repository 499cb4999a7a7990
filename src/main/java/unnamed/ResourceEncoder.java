package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * Writes a decoded resource to a file, and tells which data the cache keeps for it.
 */
public interface ResourceEncoder {
    boolean writeGifData(Object obj, File file, Options options);

    DataSourceKind getEncodeStrategy(Options options);
}
