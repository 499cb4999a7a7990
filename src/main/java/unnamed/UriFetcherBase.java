package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Fetches local data for the image loader: kind 0 opens an asset path through the AssetManager
 * (openSource / closeResource), kind 1 a content uri through the ContentResolver
 * (loadResource / closeUriResource). Subclasses implement the pair of their kind.
 */
public abstract class UriFetcherBase implements DataFetcher {
    public final int kind;
    public final Object model;
    public final Object resolver;
    // What was opened, closed again in cleanup.
    public Object data;

    public UriFetcherBase(int kind, Object model, Object resolver) {
        this.kind = kind;
        this.model = model;
        this.resolver = resolver;
    }

    public Object openSource(AssetManager assetManager, String path) throws IOException {
        throw new UnsupportedOperationException("not an asset fetcher");
    }

    public void closeResource(Object data) throws IOException {
        throw new UnsupportedOperationException("not an asset fetcher");
    }

    public Object loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        throw new UnsupportedOperationException("not a uri fetcher");
    }

    public void closeUriResource(Object data) throws IOException {
        throw new UnsupportedOperationException("not a uri fetcher");
    }

    @Override
    public void loadData(LoadPriority priority, DataCallback callback) {
        try {
            data = kind == 0 ? openSource((AssetManager) resolver, (String) model)
                    : loadResource((Uri) model, (ContentResolver) resolver);
            callback.onDataReady(data);
        } catch (IOException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        if (data == null) {
            return;
        }
        try {
            if (kind == 0) {
                closeResource(data);
            } else {
                closeUriResource(data);
            }
        } catch (IOException ignored) {
            // Closing a local stream or descriptor may fail; nothing is left to release.
        }
    }

    @Override
    public void cancel() {
        // A local open cannot be interrupted.
    }

    @Override
    public DataSource2 getDataSource() {
        return DataSource2.LOCAL;
    }
}
