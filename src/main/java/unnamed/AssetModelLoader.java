/*
 * Turns an asset uri into Glide load data. isHandled accepts uris whose scheme is file and whose
 * first path segment is android_asset. buildLoadData strips the fixed prefix and asks the factory
 * for a fetcher over the remaining asset path.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import android.content.res.AssetManager;
import android.net.Uri;

/**
 * Loads "file:///android_asset/..." uris: the path after the asset prefix is opened by the
 * factory's fetcher. Kind 0 is the only kind in use.
 */
public final class AssetModelLoader implements ModelLoader {
    public static final String ASSET_PREFIX = "file:///android_asset/";
    public final int kind;
    public final AssetManager assetManager;
    public final AssetFetcherFactory factory;

    public AssetModelLoader(int kind, AssetManager assetManager, AssetFetcherFactory factory) {
        this.kind = kind;
        this.assetManager = assetManager;
        this.factory = factory;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        String assetPath = model.toString().substring(ASSET_PREFIX.length());
        return new LoadData(new ObjectKey(model), factory.createDataFetcher(assetManager, assetPath));
    }

    @Override
    public boolean isHandled(Object model) {
        // A model that is not a Uri fails this cast.
        Uri uri = (Uri) model;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }
}
