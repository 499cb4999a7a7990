package unnamed;

import android.content.res.AssetManager;

/**
 * Asset fetcher for a font or other file read from the assets (kind as in AssetPathFetcher).
 */
public class AssetFileFetcher extends AssetPathFetcher {
    public AssetFileFetcher(AssetManager assetManager, String assetPath, int kind) {
        super(assetManager, assetPath, kind);
    }
}
