package unnamed;

import android.content.res.AssetManager;

/**
 * Makes the fetcher that loads a typeface from an asset path.
 */
public interface LoaderFactory {
    DataFetcher createTypeface(AssetManager assets, String path);
}
