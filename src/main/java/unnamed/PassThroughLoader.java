package unnamed;

import com.bumptech.glide.load.Options;

/**
 * Loader whose data is the model itself, for models that already are the data (a Uri handed on
 * to a Uri loader, a bitmap, a drawable).
 */
public final class PassThroughLoader implements ModelLoader {
    public static final PassThroughLoader INSTANCE = new PassThroughLoader();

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
