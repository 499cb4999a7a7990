package unnamed;

import android.content.res.AssetManager;

/**
 * Makes the fetcher that opens one asset path.
 */
public interface AssetFetcherFactory {
    DataFetcher createDataFetcher(AssetManager assetManager, String path);
}
