/*
 * Converts one Glide Resource into another, using the load's Options.
 */
package unnamed;

import com.bumptech.glide.load.Options;

public interface Mapper {
    Resource transcode(Resource resource, Options options);
}
