package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * Common type of the encoders that write a decoded resource to a cache file.
 */
public interface BaseFactory {
    /** Writes the data to the file; false when it could not be written. */
    boolean writeBitmap(Object source, File file, Options options);
}
