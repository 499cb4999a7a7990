/*
 * Factory that yields a DataSourceKind for the given Glide Options.
 */
package unnamed;

import com.bumptech.glide.load.Options;

public interface ResourceFactory extends BaseFactory {
    DataSourceKind provide(Options options);
}
