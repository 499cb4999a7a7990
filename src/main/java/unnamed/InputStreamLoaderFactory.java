/*
 * Factory for InputStream models: getDataClass reports InputStream, and wrap puts each stream into
 * a StockSettingsListener that shares the one ArrayPool given at construction.
 */
package unnamed;

import java.io.InputStream;

public final class InputStreamLoaderFactory implements StreamWrapperFactory {
    public final ArrayPool streamCache;

    public InputStreamLoaderFactory(ArrayPool streamCache) {
        this.streamCache = streamCache;
    }

    @Override // unnamed.StreamWrapperFactory
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override // unnamed.StreamWrapperFactory
    public final StateHolder wrap(Object model) {
        // A model that is not an InputStream throws ClassCastException.
        InputStream stream = (InputStream) model;
        return new StockSettingsListener(stream, this.streamCache);
    }
}
