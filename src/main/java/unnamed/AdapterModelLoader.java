package unnamed;

import com.bumptech.glide.load.Options;

/**
 * Loader made by the shared adapter factory: a model that already is the data (a bitmap, a
 * drawable, a byte buffer) is handed on as it is.
 */
public final class AdapterModelLoader implements ModelLoader {
    public final ListenerAdapter factory;

    public AdapterModelLoader(ListenerAdapter factory) {
        this.factory = factory;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        // Kind 1 of the fetcher returns the source object unchanged.
        return new LoadData(new ObjectKey(model), new ByteBufferFetcher(model, 1));
    }

    @Override
    public boolean isHandled(Object model) {
        return true;
    }
}
