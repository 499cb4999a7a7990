/*
 * Opens one asset on the caller's thread and hands the open descriptor or stream to the callback.
 * The opened object is kept in data so cleanup can close it afterwards. getDataClass reports the
 * type that loadData produces for the same kind.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens one asset path. Kind 0 gives an AssetFileDescriptor, any other kind an InputStream.
 */
public class AssetPathFetcher implements DataFetcher {
    public final AssetManager assetManager;
    public final String assetPath;
    public final int kind;
    public Object data;

    public AssetPathFetcher(AssetManager assetManager, String assetPath, int kind) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
        this.kind = kind;
    }

    @Override
    public void loadData(LoadPriority priority, DataCallback callback) {
        try {
            // Stored in the field before the callback runs, so cleanup can later close what the
            // consumer received; if opening throws, data keeps its previous value.
            data = kind == 0 ? assetManager.openFd(assetPath) : assetManager.open(assetPath);
            callback.onDataReady(data);
        } catch (IOException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        // Null when loadData has never opened anything, so there is nothing to close.
        if (data == null) return;
        try {
            if (data instanceof AssetFileDescriptor) {
                ((AssetFileDescriptor) data).close();
            } else {
                ((InputStream) data).close();
            }
        } catch (IOException ignored) {
            // Nothing more can be done with a stream that fails to close.
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class getDataClass() {
        return kind == 0 ? AssetFileDescriptor.class : InputStream.class;
    }

    @Override
    public DataSource2 getDataSource() {
        return DataSource2.LOCAL;
    }
}
